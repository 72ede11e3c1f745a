// Stand-in for the measurement SDK's per-app flag override source.
package app.analytics2;

public interface FlagOverrideSource {
    String resolveString(String appId, String flagName);
}
