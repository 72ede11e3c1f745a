// Stand-in for a library's listenable future: a java Future.
package futures;

public interface CancellableFuture<V> extends java.util.concurrent.Future<V> {
}
