// Stand-in for the Analytics operation that logs an error through the client.
package com.google.android.gms.internal.measurement;

import android.util.Log;

public final class u7_2 implements Runnable {
    public final e8_2 client;
    public final String message;
    public final Object detail;

    public u7_2(e8_2 client, String message, Object detail) {
        this.client = client;
        this.message = message;
        this.detail = detail;
    }

    @Override
    public void run() {
        Log.e("FA", message + (detail == null ? "" : ": " + detail));
    }
}
