// Stand-in for flutter_secure_storage's KeyCipher: wraps and unwraps the storage key.
package keywrap;

import android.content.Context;

import java.security.Key;

import javax.crypto.Cipher;

public interface KeyWrapper {
    byte[] wrap(Key key) throws Exception;

    Key unwrap(byte[] wrapped) throws Exception;

    void deleteKey() throws Exception;

    Cipher getCipher(Context context) throws Exception;
}
