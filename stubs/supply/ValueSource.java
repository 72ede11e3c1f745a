// Stand-in for javax.inject.Provider under the name the datatransport graph uses.
package supply;

public interface ValueSource<T> extends javax.inject.Provider<T> {
}
