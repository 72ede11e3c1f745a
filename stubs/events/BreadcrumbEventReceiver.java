// Stand-in for Crashlytics' breadcrumb receiver: keeps each analytics event as a "$A$:" JSON breadcrumb.
package events;

import android.os.Bundle;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class BreadcrumbEventReceiver implements AnalyticsEventReceiver {
    public final ArrayList<String> breadcrumbs = new ArrayList<>();

    @Override
    public void onEvent(String name, Bundle params) {
        try {
            JSONObject parameters = new JSONObject();
            for (String key : params.keySet()) parameters.put(key, JSONObject.wrap(params.get(key)));
            // Kept in a list here; Crashlytics hands it to its breadcrumb handler.
            breadcrumbs.add("$A$:" + new JSONObject().put("name", name).put("parameters", parameters));
        } catch (JSONException e) {
            android.util.Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", e);
        }
    }
}
