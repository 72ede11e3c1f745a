// Stand-in for androidx.fragment's Fragment: the view lifecycle owner (o0) and the saved view-registry state (C).
package w0;

import android.os.Bundle;

public class v_2 {
    public y0_2 o0 = new y0_2();
    public Bundle C;
}
