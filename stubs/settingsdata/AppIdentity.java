// Stand-in for Crashlytics' SettingsRequest identity: the instance identifier.
package settingsdata;

public final class AppIdentity {
    public final String instanceId;

    public AppIdentity(String instanceId) {
        this.instanceId = instanceId;
    }
}
