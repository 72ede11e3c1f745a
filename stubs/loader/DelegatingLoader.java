// Stand-in for a Glide ModelLoader that opens its models through a Source, merged by R8 (kind).
package loader;

public final class DelegatingLoader implements ModelLoader {
    public final resource.Source source;
    public final int kind;

    public DelegatingLoader(resource.Source source, int kind) {
        this.source = source;
        this.kind = kind;
    }
}
