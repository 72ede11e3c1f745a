// Stand-in for the Analytics setUserId operation.
package com.google.android.gms.internal.measurement;

public final class q7_2 implements Runnable {
    public final e8_2 client;
    public final String userId;

    public q7_2(e8_2 client, String userId, int kind) {
        this.client = client;
        this.userId = userId;
    }

    @Override
    public void run() {
        client.userId = userId;
    }
}
