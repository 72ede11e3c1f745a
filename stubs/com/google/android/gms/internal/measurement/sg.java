// Stand-in for the measurement SDK's async initializer: its name, tracer and pending init functions.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public final class sg {
    public Object a;
    public r1_2 h = new r1_2();
    public final Object g = new Object();
    public List i = new ArrayList();
}
