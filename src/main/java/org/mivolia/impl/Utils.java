/*
 * Byte helpers: string-to-bytes conversion with NFC normalization and UTF-8 encoding, and
 * concatenation or splitting of byte arrays.
 */
package org.mivolia.impl;

import java.nio.charset.StandardCharsets;
import java.text.Normalizer;

class Utils {

    private Utils() {
    }

    public static byte[] getBytesFromSalt(String salt) {
        return getBytesFromString(salt);
    }

    /**
     * NFC makes canonically equivalent text encode alike. For example, é typed as one code point
     * or as e plus a combining accent both become bytes C3 A9.
     */
    public static byte[] getBytesFromString(String input) {
        return Normalizer.normalize(input, Normalizer.Form.NFC).getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Copies iv, then encryptedData, into one new array, so 16 and 32 bytes give 48.
     */
    public static byte[] joinBytes(byte[] iv, byte[] encryptedData) {
        byte[] ivAndEncryptedData = new byte[iv.length + encryptedData.length];
        System.arraycopy(
                iv, 0,
                ivAndEncryptedData, 0,
                iv.length
        );

        System.arraycopy(
                encryptedData, 0,
                ivAndEncryptedData, iv.length,
                encryptedData.length
        );

        return ivAndEncryptedData;
    }

    /**
     * Inverse of joinBytes: returns the first position bytes and the rest. Position must lie
     * between 0 and result.length, or the arrays cannot be sized or filled.
     */
    public static byte[][] splitBytes(byte[] result, int position) {
        byte[] left = new byte[position];
        byte[] right = new byte[result.length - position];

        System.arraycopy(
                result, 0,
                left, 0,
                position
        );
        System.arraycopy(
                result, position,
                right, 0,
                right.length
        );

        return new byte[][]{left, right};
    }
}
