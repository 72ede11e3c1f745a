// Stand-in for a datatransport Dagger component built from its config source.
package injected;

import dataconfig.ConfigSource;

public final class ConfigComponent {
    public final ConfigSource source;

    public ConfigComponent(ConfigSource source) {
        this.source = source;
    }
}
