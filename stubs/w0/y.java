// Stand-in for androidx.fragment's FragmentActivity: the activity that holds the Flutter view.
package w0;

public class y extends android.app.Activity {
}
