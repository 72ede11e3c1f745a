// Stand-in for flutter_secure_storage's options: the suffix of the key alias.
package storage;

public class StorageOptions {
    public final String keySuffix;

    public StorageOptions(String keySuffix) {
        this.keySuffix = keySuffix;
    }

    public String keySuffix() {
        return keySuffix;
    }
}
