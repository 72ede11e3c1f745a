// Stand-in for the Analytics setMeasurementEnabled operation.
package com.google.android.gms.internal.measurement;

public final class r7_2 implements Runnable {
    public final e8_2 client;
    public final boolean enabled;

    public r7_2(e8_2 client, boolean enabled) {
        this.client = client;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        client.collectionEnabled = enabled;
        if (!enabled) client.sessionId = null;
    }
}
