/*
 * Turns a password into a 128-character hex string: the 64 bytes of scrypt output over the NFC
 * UTF-8 password with one constant salt, so equal passwords always give equal hashes.
 */
package org.mivolia.impl;

import com.lambdaworks.crypto.SCrypt;

import java.security.GeneralSecurityException;

import org.mivolia.PasswordHasher;
import org.spongycastle.pqc.math.linearalgebra.ByteUtils;

class ScryptPasswordHasher implements PasswordHasher {

    // Scrypt cost parameters
    private static final int N = 16384;
    private static final int R = 8;
    private static final int P = 1;

    // Scrypt derived key length
    private static final int DKLEN = 64;

    private static final byte[] SALT = Utils.getBytesFromString("/j>3@N6rL3bN^E<:");

    @Override
    public String hashPassword(String password) {
        try {
            return ByteUtils.toHexString(SCrypt.scrypt(Utils.getBytesFromString(password), SALT, N, R, P, DKLEN));
        } catch (GeneralSecurityException e) {
            // Scrypt failures surface as IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
    }
}
