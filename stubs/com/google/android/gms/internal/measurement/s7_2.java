// Stand-in for the Analytics resetAnalyticsData operation: drops the instance id, user id and session.
package com.google.android.gms.internal.measurement;

public final class s7_2 implements Runnable {
    public final e8_2 client;

    public s7_2(e8_2 client) {
        this.client = client;
    }

    @Override
    public void run() {
        client.appInstanceId = null;
        client.userId = null;
        client.sessionId = null;
    }
}
