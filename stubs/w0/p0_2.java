// Stand-in for an androidx.fragment class whose collection n must be empty when a posted check runs.
package w0;

import java.util.ArrayList;

public final class p0_2 {
    public final ArrayList<Object> n = new ArrayList<>();
}
