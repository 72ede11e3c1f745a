// Stand-in for Play services' DynamiteModule.VersionPolicy.IVersions.
package modules;

public interface VersionSource {
}
