// Stand-in for the executor androidx.core delivers font results on.
package executor;

public interface CallbackExecutor extends java.util.concurrent.Executor {
}
