// Stand-in for Play services' SuccessContinuation.
package tasks;

public interface SuccessStep {
    m8.j then(Object result) throws Exception;
}
