// Stand-in for emoji2's MetadataRepoLoaderCallback: told once that the emoji metadata loaded or failed.
package emoji;

public abstract class LoaderCallback {
    public abstract void onLoaded(Object metadataRepo);

    public abstract void onFailed(Throwable throwable);
}
