// Stand-in for the measurement SDK's per-app flag override source.
package app.analytics2;

public interface FlagSource2 {
    String resolveString(String appId, String flagName);
}
