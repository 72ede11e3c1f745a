// Stand-in for an unidentified library's future handler (t, q); nothing here reads what it is handed.
package y8;

public class d0_2 {
    public void t(com.google.common.util.concurrent.ListenableFuture future) {
    }

    public void q(t8.d0_2 value) {
    }
}
