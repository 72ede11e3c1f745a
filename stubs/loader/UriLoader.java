// Stand-in for Glide's UriLoader: local Uris through a fetcher factory.
package loader;

public final class UriLoader implements ModelLoader {
    public final UriFetcherFactory factory;

    public UriLoader(UriFetcherFactory factory) {
        this.factory = factory;
    }
}
