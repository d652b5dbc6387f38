/*
 * Decrypts DES ciphertext given as Base64 text, with a key that is also Base64 text; decrypt
 * builds its key through createDesKey and returns the plaintext as a trimmed string.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 *
 * 类描述：对称加密（DES 解密）
 *
 */
public abstract class DesCipher {


    public static String decrypt(final String msg, final String key)
            throws InvalidKeyException,
            NoSuchAlgorithmException,
            InvalidKeySpecException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        // Only the algorithm is named, so the block mode and padding are the security provider's
        // defaults for DES.
        final Cipher cipher = Cipher.getInstance("DES");
        cipher.init(Cipher.DECRYPT_MODE, createDesKey(key));
        // The bytes are read with the platform default charset, and trim drops leading and
        // trailing characters at or below U+0020.
        String str=new String(cipher.doFinal(Base64.decode(msg,Base64.DEFAULT)),Charset.defaultCharset()).trim();
        return str;
    }

    public static Key createDesKey(final String key)
            throws InvalidKeyException,
            NoSuchAlgorithmException,
            InvalidKeySpecException {

        final byte[] keyb = Base64.decode(key,Base64.DEFAULT);
        // DESKeySpec uses the first 8 decoded bytes and throws InvalidKeyException if fewer than 8
        // are given.
        final DESKeySpec des = new DESKeySpec(keyb);
        return SecretKeyFactory.getInstance("DES").generateSecret(des);
    }
}
