// Stand-in for permission_handler's AppSettingsManager / ServiceManager, whose work the method handler does itself.
package plugin;

public final class PluginHost {
}
