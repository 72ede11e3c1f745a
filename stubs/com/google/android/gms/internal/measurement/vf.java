// Stand-in for the measurement storage's Opener.
package com.google.android.gms.internal.measurement;

import java.io.IOException;

public interface vf {
    Object a(uf target) throws IOException;
}
