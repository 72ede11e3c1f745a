// Stand-in for datastore's preferencesDataStore delegate: one DataStore per delegate, made on first use.
package q0;

import android.content.Context;

import java.io.File;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class c_2 {
    public final String name;
    public final l1.w_2 corruptionHandler;
    public final Function1 produceMigrations;
    private m0.h_2 instance;

    public c_2(String name, l1.w_2 corruptionHandler, Function1 produceMigrations) {
        this.name = name;
        this.corruptionHandler = corruptionHandler;
        this.produceMigrations = produceMigrations;
    }

    /** getValue. */
    public synchronized m0.h_2 a(Context context, Object property) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new m0.h_2(new File(app.getFilesDir(), "datastore/" + name + ".preferences_pb"),
                    corruptionHandler, (List) produceMigrations.invoke(app));
        }
        return instance;
    }
}
