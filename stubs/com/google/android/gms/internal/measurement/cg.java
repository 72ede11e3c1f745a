// Stand-in for the measurement storage's sync behaviour: finds the file stream under the write streams.
package com.google.android.gms.internal.measurement;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

public final class cg {
    public OutputStream a;
    /** The file-backed stream found by a(List), holding it in z; null when there is none. */
    public cg b;
    public FileOutputStream z;

    public void a(List streams) {
        a = (OutputStream) streams.get(0);
        if (streams.get(streams.size() - 1) instanceof FileOutputStream) {
            b = new cg();
            b.z = (FileOutputStream) streams.get(streams.size() - 1);
        }
    }
}
