// Stand-in for the one-argument callback a capability waiter is (Kotlin's Function1 shape).
package cb;

public interface d_2 {
    Object invoke(Object value);
}
