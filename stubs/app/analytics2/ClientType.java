// Stand-in for measurement's client types.
package app.analytics2;

public enum ClientType {
    SGTM_CLIENT
}
