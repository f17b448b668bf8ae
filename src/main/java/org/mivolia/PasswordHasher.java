/*
 * Contract for turning a password into a hashed string.
 */
package org.mivolia;

public interface PasswordHasher {

    String hashPassword(String password);
}
