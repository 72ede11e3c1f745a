// Stand-in for emoji2's EmojiCompat.MetadataRepoLoaderCallback.
package r0;

public abstract class j {
    /** onLoaded */
    public abstract void b(ja.z metadataRepo);

    /** onFailed */
    public abstract void a(Throwable throwable);
}
