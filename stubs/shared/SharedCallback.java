// Stand-in for an unidentified library callback type.
package shared;

public interface SharedCallback {
}
