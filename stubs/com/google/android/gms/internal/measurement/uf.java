// Stand-in for the measurement storage's OpenContext: the backend and the file to open.
package com.google.android.gms.internal.measurement;

import android.net.Uri;

import java.io.OutputStream;
import java.util.ArrayList;

public final class uf {
    public final ng a;
    public final Uri d;

    public uf(ng backend, Uri uri) {
        this.a = backend;
        this.d = uri;
    }

    /** The streams to write through, outermost first; no transforms are set here. */
    public ArrayList a(OutputStream out) {
        ArrayList streams = new ArrayList();
        streams.add(out);
        return streams;
    }
}
