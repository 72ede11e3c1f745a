// Stand-in for the measurement SDK's flag value supplier.
package app.analytics2;

public interface FlagProvider {
    Object getValue();
}
