// Stand-in for FirebaseInstallations: the installation id is made once and kept in the app's preferences.
package ea;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class d_2 implements e_2 {
    public final Context context;

    public d_2(Context context) {
        this.context = context;
    }

    /** getId. */
    public Task c() {
        android.content.SharedPreferences prefs = context.getSharedPreferences("firebase_installations", 0);
        String id = prefs.getString("fid", null);
        if (id == null) {
            // Made and kept here at once, where FirebaseInstallations stores its own id format in
            // its own file and registers it with its backend.
            id = UUID.randomUUID().toString();
            prefs.edit().putString("fid", id).apply();
        }
        return Tasks.forResult(id);
    }
}
