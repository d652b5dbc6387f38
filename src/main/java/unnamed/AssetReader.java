/*
 * Loads the whole content of a named file as a byte array.
 */
package unnamed;

public interface AssetReader {
byte[] loadBytes(String fileName);
}
