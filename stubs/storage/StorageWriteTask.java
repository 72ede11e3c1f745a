// Stand-in for a flutter_secure_storage task; mode 1 reads the value under a storage key.
package storage;

public final class StorageWriteTask implements Runnable {
    public final SecureStorage storage;
    public final ResultCallback callback;
    public final String key;
    public final int mode;

    public StorageWriteTask(SecureStorage storage, ResultCallback callback, String key, int mode) {
        this.storage = storage;
        this.callback = callback;
        this.key = key;
        this.mode = mode;
    }

    @Override
    public void run() {
        callback.resume(storage.preferences.getString(key, null));
    }
}
