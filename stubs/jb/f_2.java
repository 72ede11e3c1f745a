// Stand-in for sqflite's DatabaseTask: the work (b) to run on a database worker.
package jb;

public class f_2 {
    public final Runnable b;

    public f_2(Runnable work) {
        this.b = work;
    }
}
