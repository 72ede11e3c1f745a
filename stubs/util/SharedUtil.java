// Stand-in for androidx.biometric's CryptoObjectUtils: a crypto object around a cipher with a throwaway key.
package util;

import android.hardware.biometrics.BiometricPrompt;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

public final class SharedUtil {
    public static Object createFakeCryptoObject() {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The key is made in memory; androidx.biometric makes its fake key in the Android
            // Keystore.
            cipher.init(Cipher.ENCRYPT_MODE, KeyGenerator.getInstance("AES").generateKey());
            return new BiometricPrompt.CryptoObject(cipher);
        } catch (Exception e) {
            return null;
        }
    }
}
