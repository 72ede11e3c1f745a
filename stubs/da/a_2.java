// Stand-in for Firebase's Deferred.DeferredHandler.
package da;

public interface a_2 {
    void f(b_2 provider);
}
