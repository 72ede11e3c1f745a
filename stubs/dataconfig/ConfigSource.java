// Stand-in for the config source of a datatransport Dagger component.
package dataconfig;

public class ConfigSource {
}
