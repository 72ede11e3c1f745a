// Stand-in for Play services' Task under its readable name: the renamed m8.t_2 does the work.
package tasks;

public class Task extends m8.t_2 {
    public Exception getException() {
        return i();
    }
}
