// Stand-in for the measurement SDK's service connection: a bound measurement service becomes the bridge's remote service on the worker.
package app.analytics2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class ServiceConnector implements ServiceConnection {
    public final ServiceBridge bridge;
    public boolean connecting;

    public ServiceConnector(ServiceBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        ((AppContext) bridge.wrapped).executor.execute(new ServiceConnectTask(this, new MeasurementServiceProxy(service), 0));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        ((AppContext) bridge.wrapped).executor.execute(() -> bridge.remoteService = null);
    }
}
