/*
 * Holds an original string, handed to the superclass constructor, together with a caller-supplied
 * MD5 string.
 */
package unnamed;

public final class Md5CacheKey extends MessageException2 {
    private final String mMd5;

    public Md5CacheKey(String original, String md5) {
        super(original);
        this.mMd5 = md5;
    }

    public String getMd5() {
        return this.mMd5;
    }
}
