/*
 * Unchecked exception that carries another exception as its cause, for credential failures.
 */
package org.mivolia;

public class InvalidCredentialsException extends RuntimeException {

    public InvalidCredentialsException(Exception e) {
        super(e);
    }
}
