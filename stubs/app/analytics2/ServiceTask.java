// Stand-in for an R8-merged runnable: kind 10 is appcompat's delayed submenu open of a hovered item; kinds 6 and 7 ask the measurement service
// (events for the client state's values, the config of a client type) and fill the caller's result when the service answers.
package app.analytics2;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.view.MenuItem;

import java.util.concurrent.atomic.AtomicReference;

import menu.MenuModel;
import menu.PopupInfo;

public final class ServiceTask implements Runnable {
    public final Object owner;
    public final PopupInfo next;
    public final MenuItem item;
    public final MenuModel menu;
    public final int kind;
    public AtomicReference result;
    public AppMetadata metadata;
    public Object request;

    public ServiceTask(Object owner, PopupInfo next, MenuItem item, MenuModel menu, int kind) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    public ServiceTask(ServiceBridge bridge, AtomicReference result, AppMetadata metadata, Bundle values, int kind) {
        this(bridge, (PopupInfo) null, null, null, kind);
        this.result = result;
        this.metadata = metadata;
        this.request = values;
    }

    public ServiceTask(ServiceBridge bridge, AtomicReference result, AppMetadata metadata, ClientConfig config) {
        this(bridge, result, metadata, null, 7);
        this.request = config;
    }

    @Override
    public void run() {
        if (kind == 10) {
            // The real appcompat runnable wraps this close in its close-immediately flag and
            // closes only that menu, passing false for closing all menus.
            if (next != null) next.menu.close();
            if (item.isEnabled() && item.hasSubMenu()) menu.performIdentifierAction(item.getItemId(), 4);
            return;
        }
        ServiceBridge bridge = (ServiceBridge) owner;
        // ServiceBridge.submit runs this only while the service is bound.
        RemoteServiceInterface remote = bridge.remoteService;
        Answer answer = new Answer(result);
        if (kind == 6) remote.queryEventsWithCallback(metadata, (Bundle) request, answer);
        else remote.setConsentWithCallback(metadata, (ClientConfig) request, answer);
        bridge.notifyStateChanged();
    }

    /** The callback binder the service answers through: the answer becomes the result. */
    static final class Answer extends Binder implements EventCallback, ConsentCallback {
        final AtomicReference result;

        Answer(AtomicReference result) {
            this.result = result;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // Any code counts as the answer and no interface token is read; the real callback
            // binder checks its descriptor first.
            synchronized (result) {
                result.set(data.readValue(Answer.class.getClassLoader()));
                result.notifyAll();
            }
            return true;
        }
    }
}
