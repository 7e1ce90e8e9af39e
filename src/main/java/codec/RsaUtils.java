/*
 * Encrypts text under an RSA public key supplied as Base64 text. The key string is Base64-decoded
 * into X.509 bytes and turned into a PublicKey. The text's bytes are encrypted with RSA and PKCS#1
 * v1.5 padding, and the ciphertext is returned Base64-encoded. Any parsing or cipher failure
 * propagates out of encrypt as an exception.
 */
package codec;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaUtils {
    private static byte[] decodeBase64(String str) {return new Base64Codec().decodeString(str);}

    /**
     * Encrypt plain text with RSA algorithm.
     *
     * @param plainText The plain text need to be encrypted.
     *
     * @param publicKey Base64 encoded X.509 public key.
     */
    public static String encrypt(String plainText, String publicKey) throws Exception {
        PublicKey key = parsePublicKey(publicKey);
        return encryptWithKey(plainText, key);
    }

    private static String encryptWithKey(String plainText, PublicKey publicKey) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // With PKCS#1 padding the input may be at most the key length in bytes minus 11, or
        // doFinal throws.
        byte[] result = cipher.doFinal(plainText.getBytes());
        return new Base64Codec().encodeToString(result);
    }

    private static PublicKey parsePublicKey(String publicKeyStr) throws Exception {
        byte[] byteKey = decodeBase64(publicKeyStr);

        X509EncodedKeySpec spec = new X509EncodedKeySpec(byteKey);
        KeyFactory kf = KeyFactory.getInstance("RSA");

        return kf.generatePublic(spec);
    }
}
