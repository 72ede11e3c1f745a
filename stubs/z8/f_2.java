// Stand-in for FirebaseApp: a name and its options; no Firebase backend is reached.
package z8;

public class f_2 {
    public final String name;
    public final h_2 c;
    public boolean deleted;

    public f_2(String name, h_2 options) {
        this.name = name;
        this.c = options;
    }

    /** checkNotDeleted. */
    public final void a() {
        if (deleted) throw new IllegalStateException("FirebaseApp was deleted");
    }
}
