// Stand-in for Play services' OnCompleteListener: v(task) runs when the task completes.
package m8;

public interface e_2 {
    void v(j task);
}
