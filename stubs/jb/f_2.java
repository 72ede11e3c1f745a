// Stand-in for sqflite's DatabaseTask: the work (b) to run on a database worker.
package jb;

public class f_2 {
    public final Runnable b;
    /** The database it runs on (A), or null. */
    public ae.b_2 a;

    public f_2(Runnable work) {
        this.b = work;
    }

    /** getDatabaseId */
    public Integer a() {
        return a == null ? null : ((e_2) a.A).id;
    }
}
