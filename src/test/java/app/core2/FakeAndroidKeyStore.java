/*
 * Stands in for the device keystore on the JVM so that code asking for "AndroidKeyStore" works in
 * host tests. install registers two providers once per JVM: one maps the KeyStore and RSA
 * KeyPairGenerator names to Store and Generator, and the other forwards every cipher lookup to
 * SunJCE. Generator creates a real RSA pair and records it in the static entries map under the
 * alias from its spec, while Store only reads and deletes from that map. Keys therefore enter only
 * by generation, and because the map is static they persist across tests in the same JVM until
 * deleted.
 */
package app.core2;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;

/** The device's AndroidKeyStore, which the host lacks: RSA pairs kept in memory, OAEP done by the JDK. */
public final class FakeAndroidKeyStore {
    /**
     * Maps each alias to a two-element array: index 0 is the private key and index 1 a Cert
     * holding the public key. Every Generator and Store instance shares it.
     */
    static final HashMap<String, Object[]> entries = new HashMap<>();

    public static void install() {
        // Makes install idempotent: a second call finds the provider by name and adds nothing, so
        // every test may call it.
        if (Security.getProvider("AndroidKeyStore") != null) return;
        // The anonymous subclass is needed because Provider's constructor is protected.
        Provider store = new Provider("AndroidKeyStore", "1", "test") {
        };
        // The values are class names, so the JCA creates a fresh Store or Generator by reflection
        // for each getInstance call; that is why their state lives in the static map.
        store.put("KeyStore.AndroidKeyStore", Store.class.getName());
        store.put("KeyPairGenerator.RSA", Generator.class.getName());
        Provider cipher = new Provider("AndroidKeyStoreBCWorkaround", "1", "test") {
            @Override
            public Service getService(String type, String algorithm) {
                return Security.getProvider("SunJCE").getService(type, algorithm);
            }
        };
        Security.addProvider(store);
        Security.addProvider(cipher);
    }

    public static final class Generator extends KeyPairGeneratorSpi {
        private String alias;

        @Override
        public void initialize(int keysize, SecureRandom random) {
        }

        @Override
        public void initialize(AlgorithmParameterSpec params, SecureRandom random) {
            // Throws ClassCastException for any spec that isn't a KeyGenParameterSpec.
            alias = ((KeyGenParameterSpec) params).getKeystoreAlias();
        }

        @Override
        public KeyPair generateKeyPair() {
            try {
                // Asks for SunRsaSign by name so this call doesn't resolve back to this fake's own
                // RSA generator.
                KeyPairGenerator rsa = KeyPairGenerator.getInstance("RSA", "SunRsaSign");
                rsa.initialize(2048);
                KeyPair pair = rsa.generateKeyPair();
                // Overwrites any existing entry under the same alias, so regenerating replaces the
                // old pair.
                entries.put(alias, new Object[]{pair.getPrivate(), new Cert(pair.getPublic())});
                return pair;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    static final class Cert extends Certificate {
        private final PublicKey key;

        Cert(PublicKey key) {
            super("X.509");
            this.key = key;
        }

        @Override
        public byte[] getEncoded() {
            // Returns the public key's encoding rather than a certificate encoding; the callers
            // here only need getPublicKey.
            return key.getEncoded();
        }

        @Override
        public void verify(PublicKey key) {
        }

        @Override
        public void verify(PublicKey key, String sigProvider) {
        }

        @Override
        public String toString() {
            return "cert";
        }

        @Override
        public PublicKey getPublicKey() {
            return key;
        }
    }

    public static final class Store extends KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) {
            Object[] e = entries.get(alias);
            return e == null ? null : (Key) e[0];
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            Object[] e = entries.get(alias);
            return e == null ? null : (Certificate) e[1];
        }

        @Override
        public void engineDeleteEntry(String alias) {
            entries.remove(alias);
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return entries.containsKey(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(entries.keySet());
        }

        @Override
        public int engineSize() {
            return entries.size();
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            // Always returns a single-element chain built from the stored Cert.
            return new Certificate[]{engineGetCertificate(alias)};
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            return null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            // Writing entries is refused; keys arrive only through Generator.
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return entries.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
            throw new UnsupportedOperationException();
        }
    }
}
