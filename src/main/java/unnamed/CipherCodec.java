/*
 * Encrypts strings to bytes and decrypts them back using a given IV.
 */
package unnamed;

public interface CipherCodec {
  String decrypt(byte[] data, byte[] iv);
  
  byte[] encrypt(String data, byte[] iv);
  
  boolean isValid(String data);
}
