// Stand-in for the config a dependency-injection component is built with.
package configuration;

public interface ConfigSource {
}
