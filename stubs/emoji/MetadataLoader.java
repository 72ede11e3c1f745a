// Stand-in for emoji2's MetadataRepoLoader: loads the emoji metadata and tells the callback.
package emoji;

public interface MetadataLoader {
    void initEmoji(MetadataLoaderCallback callback);
}
