// Stand-in for emoji2's MetadataRepoLoaderCallback, under the name the loader uses (LoaderCallback is the same).
package emoji;

public abstract class MetadataLoaderCallback extends LoaderCallback {
}
