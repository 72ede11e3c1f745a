package firebase.messaging.support;

/**
 * Exposes the shared PluginDefaults instance as a constant.
 */
public interface PluginConstants {

  PluginDefaults defaults = PluginDefaults.INSTANCE;
}
