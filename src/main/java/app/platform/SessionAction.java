/*
 * Adapts a ResultCallback into a SecureStorage job on the owner's store. Kind 0 submits a write
 * task for the storage key derived from key. Any other kind passes key together with the
 * access-token storage key to a token task.
 */
package app.platform;

import kotlin.jvm.functions.Function1;

public final class SessionAction implements Function1 {
    public final int kind;
    public final String key;
    public final secure.RequestCallback owner;

    public SessionAction(secure.RequestCallback session, String str, int i) {
        this.kind = i;
        this.owner = session;
        this.key = str;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        String str = this.key;
        secure.RequestCallback requestCallback = this.owner;
        // The argument must be a ResultCallback; any other type fails this cast with
        // ClassCastException.
        storage.ResultCallback callback = (storage.ResultCallback) obj;
        switch (i) {
            case 0:
                // The owner's store must be a SecureStorage, or this cast throws; both branches
                // submit with false and return Unit.
                storage.SecureStorage secureStorage = (storage.SecureStorage) requestCallback.store;
                String c = secureStorage.storageKey(str);
                secureStorage.submit(new storage.StorageWriteTask(secureStorage, callback, c, 1), false);
                return kotlin.Unit.INSTANCE;
            default:
                storage.SecureStorage secureStorage2 = (storage.SecureStorage) requestCallback.store;
                String c2 = secureStorage2.storageKey("auth.access_token");
                secureStorage2.submit(new storage.StorageTokenTask(secureStorage2, c2, str, callback), false);
                return kotlin.Unit.INSTANCE;
        }
    }
}
