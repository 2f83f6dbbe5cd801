package com.dorvavo.magclonerbase.billingutils;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

/**
 * The app's store licence key: the Base64 X.509 form of the RSA public key that the store signs
 * purchase data with.
 */
public class Security {

    private static final String KEY_FACTORY_ALGORITHM = "RSA";

    /**
     * @throws IllegalArgumentException when the string is not a valid Base64 RSA public key
     */
    public static PublicKey generatePublicKey(String encodedPublicKey) {
        try {
            byte[] decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT);
            KeyFactory keyFactory = KeyFactory.getInstance(KEY_FACTORY_ALGORITHM);
            return keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeySpecException e) {
            throw new IllegalArgumentException("Invalid licence key", e);
        }
    }
}
