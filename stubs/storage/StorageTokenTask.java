// Stand-in for a flutter_secure_storage task that writes a value under a storage key and resumes with whether it was stored.
package storage;

public final class StorageTokenTask implements Runnable {
    public final SecureStorage storage;
    public final String key;
    public final String value;
    public final ResultCallback callback;

    public StorageTokenTask(SecureStorage storage, String key, String value, ResultCallback callback) {
        this.storage = storage;
        this.key = key;
        this.value = value;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.resume(storage.preferences.edit().putString(key, value).commit());
    }
}
