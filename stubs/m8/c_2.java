// Stand-in for Play services' Continuation: q(task) runs when the task completes.
package m8;

public interface c_2 {
    Object q(j task) throws Exception;
}
