// Stand-in for FirebaseApp: the apps by name, each with its options; no Firebase backend is reached.
package z8;

import java.util.concurrent.ConcurrentHashMap;

public class f_2 {
    static final ConcurrentHashMap<String, f_2> APPS = new ConcurrentHashMap<>();

    public final String name;
    public final h_2 c;
    public boolean deleted;

    public f_2(String name, h_2 options) {
        this.name = name;
        this.c = options;
        // A second app of the same name replaces the first here; FirebaseApp.initializeApp throws
        // for a name already in use.
        APPS.put(name, this);
    }

    /** getInstance. */
    public static f_2 f(String name) {
        f_2 app = APPS.get(name);
        if (app == null) throw new IllegalStateException("FirebaseApp with name " + name + " doesn't exist.");
        return app;
    }

    /** checkNotDeleted. */
    public final void a() {
        if (deleted) throw new IllegalStateException("FirebaseApp was deleted");
    }

    /** delete. */
    public final void b() {
        deleted = true;
        APPS.remove(name, this);
    }
}
