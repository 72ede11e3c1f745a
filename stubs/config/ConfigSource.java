// Stand-in for the measurement flags' config source (Phenotype): the values set for flag keys.
package config;

import java.util.concurrent.ConcurrentHashMap;

public final class ConfigSource {
    public static final ConfigSource MEASUREMENT = new ConfigSource();

    public final ConcurrentHashMap<String, String> values = new ConcurrentHashMap<>();

    public String get(String key) {
        return values.get(key);
    }
}
