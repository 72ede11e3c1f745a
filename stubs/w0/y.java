// Stand-in for androidx.fragment's FragmentActivity under its renamed name: fragment.FragmentActivity.
package w0;

public class y extends fragment.FragmentActivity {
}
