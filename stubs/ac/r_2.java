// Stand-in for Flutter's MethodChannel.MethodCallHandler (the app's handlers declare these checked exceptions).
package ac;

import android.content.pm.PackageManager;

import org.json.JSONException;

public interface r_2 {
    void onMethodCall(p_2 call, s_2 result) throws PackageManager.NameNotFoundException, JSONException;
}
