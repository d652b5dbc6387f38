/*
 * Passes written bytes through to a wrapped sink while feeding them into either a message digest
 * or a keyed MAC, so the caller can read the hash of everything written. Each constructor fills
 * exactly one of digest and mac and leaves the other null, and hash and write use whichever is
 * set.
 */
package unnamed;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.annotation.Nullable;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class DigestSink extends ForwardingSink {

    @Nullable
    public final MessageDigest digest;
    @Nullable
    public final Mac mac;

    public DigestSink(Sink delegate, String algorithm) {
        super(delegate);
        try {
            this.digest = MessageDigest.getInstance(algorithm);
            this.mac = null;
        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError();
        }
    }

    public static DigestSink md5(Sink sink) {
        return new DigestSink(sink, "MD5");
    }

    public static DigestSink sha1(Sink sink) {
        return new DigestSink(sink, "SHA-1");
    }

    public static DigestSink sha256(Sink sink) {
        return new DigestSink(sink, "SHA-256");
    }

    public static DigestSink sha512(Sink sink) {
        return new DigestSink(sink, "SHA-512");
    }

    public static DigestSink hmacSha1(Sink sink, ByteString2 key) {
        return new DigestSink(sink, key, "HmacSHA1");
    }

    public static DigestSink hmacSha256(Sink sink, ByteString2 key) {
        return new DigestSink(sink, key, "HmacSHA256");
    }

    public static DigestSink hmacSha512(Sink sink, ByteString2 key) {
        return new DigestSink(sink, key, "HmacSHA512");
    }

    /**
     * MessageDigest.digest and Mac.doFinal both reset their engine, so a second call covers only
     * bytes written after the first.
     */
    public final ByteString2 hash() {
        return ByteString2.of(this.digest != null ? this.digest.digest() : this.mac.doFinal());
    }

    @Override
    public void write(Buffer2 source, long byteCount) throws IOException {
        Util.checkOffsetAndCount(source.size, 0L, byteCount);

        // Walks segments from source's head, hashing at most each segment's readable span until
        // byteCount bytes are covered; with byteCount 10 and segments holding 6 and 8 readable
        // bytes, it hashes 6 then 4.
        Segment s;
        long bytesHashed = 0L;
        for(s = source.head; bytesHashed < byteCount; s = s.next) {
            int toHash = (int)Math.min(byteCount - bytesHashed, (long)(s.limit - s.pos));
            if (this.digest != null) {
                this.digest.update(s.data, s.pos, toHash);
            } else {
                this.mac.update(s.data, s.pos, toHash);
            }

            bytesHashed += (long)toHash;
        }

        // The bytes are hashed while still in source, before being forwarded.
        super.write(source, byteCount);
    }

    public DigestSink(Sink delegate, ByteString2 key, String algorithm) {
        super(delegate);

        try {
            this.mac = Mac.getInstance(algorithm);
            this.mac.init(new SecretKeySpec(key.toByteArray(), algorithm));
            this.digest = null;
        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError();
        } catch (InvalidKeyException e) {
            // A key the algorithm rejects surfaces as IllegalArgumentException, while a missing
            // algorithm is treated as impossible.
            throw new IllegalArgumentException(e);
        }
    }
}
