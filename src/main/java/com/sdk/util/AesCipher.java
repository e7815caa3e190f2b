package com.sdk.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES encryption of report fields: the same input always gives the same Base64 text.
 */
public final class AesCipher {
    private static final byte[] KEY = "RedSdkReportKey1".getBytes(StandardCharsets.US_ASCII);

    private final Cipher cipher;

    public AesCipher() throws Exception {
        cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"));
    }

    public synchronized String encrypt(byte[] data) throws Exception {
        return Base64.encodeToString(cipher.doFinal(data), Base64.NO_WRAP);
    }
}
