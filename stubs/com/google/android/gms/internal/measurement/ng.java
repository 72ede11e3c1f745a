// Stand-in for the measurement storage's file backend.
package com.google.android.gms.internal.measurement;

import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ng {
    public OutputStream d(Uri uri) throws IOException {
        return new FileOutputStream(uri.getPath());
    }

    public void e(Uri uri) throws IOException {
        if (!new File(uri.getPath()).delete()) throw new FileNotFoundException(uri.getPath());
    }

    public void g(Uri from, Uri to) throws IOException {
        if (!new File(from.getPath()).renameTo(new File(to.getPath()))) throw new IOException("Unable to rename " + from + " to " + to);
    }
}
