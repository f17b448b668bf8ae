/*
 * Contract to encrypt a password string to bytes and decrypt it back.
 */
package org.mivolia;

public interface PasswordEncrypter {

    String decryptPassword(byte[] encodedPassword, long password, String key)
            throws WrongCredentiasException;

    byte[] encryptPassword(String password, long salt, String key);
}
