// Stand-in for the companion object of a Firebase plugin's pigeon interface.
package firebase.messaging.support;

public final class PluginDefaults {
    public static final PluginDefaults INSTANCE = new PluginDefaults();

    private PluginDefaults() {
    }
}
