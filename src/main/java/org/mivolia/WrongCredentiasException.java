/*
 * Unchecked exception that wraps a cause; PasswordEncrypterImpl throws it when decryption fails.
 */
package org.mivolia;

public class WrongCredentiasException extends RuntimeException {

    public WrongCredentiasException(Throwable e) {
        super(e);
    }
}
