// Stand-in for a measurement protobuf message.
package com.google.android.gms.internal.measurement;

import java.io.IOException;
import java.io.OutputStream;

public abstract class v0_2 {
    public abstract void e(OutputStream out) throws IOException;
}
