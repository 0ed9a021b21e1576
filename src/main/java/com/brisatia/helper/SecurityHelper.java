package com.brisatia.helper;

import android.util.Base64;

import com.brisatia.util.Logger;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The DRM of the EPUBs: each encrypted resource is AES-256-GCM under the SHA-256 of the book's DRM
 * key, its 12-byte nonce first, then the cipher text and its tag.
 */
public final class SecurityHelper {
    static final int NONCE_SIZE = 12;
    static final int TAG_BITS = 128;

    private SecurityHelper() {
    }

    /**
     * The resource's plain bytes; base64 tells that the data is Base64 text of the encrypted bytes.
     * An empty key, or data that the key does not open, gives an empty array.
     */
    public static byte[] decryptEpubData(byte[] data, boolean base64, String key) {
        if (key == null || key.isEmpty()) {
            return new byte[0];
        }
        try {
            byte[] encrypted = base64 ? Base64.decode(data, Base64.DEFAULT) : data;
            byte[] keyBytes = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "AES"),
                    new GCMParameterSpec(TAG_BITS, Arrays.copyOfRange(encrypted, 0, NONCE_SIZE)));
            return cipher.doFinal(encrypted, NONCE_SIZE, encrypted.length - NONCE_SIZE);
        } catch (Exception e) {
            Logger.e("[SecurityHelper : decryptEpubData] " + e);
            return new byte[0];
        }
    }
}
