/*
 * XOR codec: text becomes UTF-8 bytes XORed with a repeating key, and decrypting XORs again, which
 * restores the bytes.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

public final class XorCipher implements CipherCodec {

	@Override
	public byte[] encrypt(String text, byte[] key) {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		return xor(bytes, key);
	}

	@Override
	public String decrypt(byte[] data, byte[] key) {
		return new String(xor(data, key), StandardCharsets.UTF_8);
	}

	/**
	 * Modifies data in place; an empty key throws on the first byte.
	 */
	public static byte[] xor(byte[] data, byte[] key) {
		int keyIndex = 0;
		for (int i = 0, len = data.length, keyLen = key.length; i < len; i++) {
			if (keyIndex >= keyLen) {
				keyIndex = 0;
			}
			data[i] = (byte) (data[i] ^ key[keyIndex++]);
		}
		return data;
	}

	@Override
	public boolean isValid(String key) {
		return true;
	}
}
