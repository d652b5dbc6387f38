/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, using key and IV bytes
 * read from SecretKeyStore when the process-wide instance is first built. The byte arrays are
 * turned into strings by CipherUtils and then back into UTF-8 bytes for the cipher. Ciphertext
 * travels as Base64 without line wrapping. Decryption is handed to CipherUtils.decrypt with the
 * same two strings.
 */
package unnamed;

import android.content.Context;
import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoHelper {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    public static volatile CryptoHelper instance;
    public byte[] key;
    public byte[] iv;

    public CryptoHelper(final Context context) {
        SecretKeyStore.getInstance().init(ContextUtils.getContext(context));
        final SecretKeyStore secretKeysBox = SecretKeyStore.getInstance();
        this.key = secretKeysBox.getKey();
        this.iv = secretKeysBox.getIv();
    }

    public static CryptoHelper getInstance(final Context context) {
        if(instance == null) {
            synchronized(CryptoHelper.class) {
                if(instance == null) {
                    // Built from the application context, so the long-lived singleton does not
                    // depend on the lifetime of whichever component called first.
                    instance = new CryptoHelper(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public final byte[] getKey() {
        // Falls back to the store's current key when the copy taken at construction is null or
        // empty.
        if(this.key != null && this.key.length > 0) return key;
        return SecretKeyStore.getInstance().getKey();
    }

    public final byte[] getIv() {
        // Same fallback as getKey, applied to the IV.
        if(this.iv != null && this.iv.length > 0) return iv;
        return SecretKeyStore.getInstance().getIv();
    }

    public final String encrypt(String data) throws Exception {
        String key = CipherUtils.bytesToString(this.getKey());
        String iv = CipherUtils.bytesToString(this.getIv());
        byte[] bytes = data.getBytes("utf-8");
        // The value from getIv() is the cipher key and the value from getKey() is the IV.
        SecretKeySpec keySpec = new SecretKeySpec(iv.getBytes("utf-8"), "AES");
        String transformation = "AES/CBC/PKCS5Padding";
        Cipher cipher = Cipher.getInstance(transformation);
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(key.getBytes("utf-8")));
        byte[] result = cipher.doFinal(bytes);
        // NO_WRAP yields a single line with no line breaks, matching the flag decrypt uses when
        // decoding.
        return Base64.encodeToString(result, Base64.NO_WRAP);
    }

    public final String decrypt(String data) throws Exception {
        String key = CipherUtils.bytesToString(this.getKey());
        String iv  = CipherUtils.bytesToString(this.getIv());
        byte[] result = CipherUtils.decrypt(key, iv,
                Base64.decode(data, Base64.NO_WRAP));
        return new String(result, "utf-8");
    }
}
