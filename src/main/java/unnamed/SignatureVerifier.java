/*
 * A BaseService contract for transforming strings, supplying a public key and verifying signatures
 * over raw bytes.
 */
package unnamed;

import java.security.PublicKey;

public interface SignatureVerifier extends BaseService {

    String transform(String data);

    PublicKey getPublicKey();

    boolean verify(byte[] content, PublicKey publicKey, byte[] signature);
}
