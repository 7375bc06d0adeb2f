// Stand-in for the base SDK's EncryptUtils (outside code): AES-128/CBC under a fresh key (the random IV
// goes first), the key itself wrapped with the gateway's RSA public key, read from the system property
// onesdk.gateway.key (Base64 of its X.509 form).
package com.didichuxing.dfbasesdk.crypto;

import android.util.Base64;

import com.didichuxing.dfbasesdk.utils.LogUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class EncryptUtils {
    public static final String KEY_PROPERTY = "onesdk.gateway.key";
    private static final SecureRandom RANDOM = new SecureRandom();

    public static byte[] generateKey() {
        byte[] key = new byte[16];
        RANDOM.nextBytes(key);
        return key;
    }

    public static String encryptKey(byte[] key) {
        try {
            byte[] publicKey = Base64.decode(System.getProperty(KEY_PROPERTY, ""), Base64.DEFAULT);
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(publicKey)));
            return Base64.encodeToString(rsa.doFinal(key), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("no usable gateway key in " + KEY_PROPERTY, e);
        }
    }

    public static byte[] encryptBytes(byte[] data, byte[] key) {
        try {
            byte[] iv = new byte[16];
            RANDOM.nextBytes(iv);
            Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
            aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            byte[] body = aes.doFinal(data);
            byte[] out = new byte[iv.length + body.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(body, 0, out, iv.length, body.length);
            return out;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Writes the encrypted file next to the plain one; null when the plain one can't be read. */
    public static File encryptFile(String path, byte[] key) {
        try {
            File out = new File(path + ".enc");
            Files.write(out.toPath(), encryptBytes(Files.readAllBytes(new File(path).toPath()), key));
            return out;
        } catch (IOException e) {
            LogUtils.logError(e);
            return null;
        }
    }
}
