/*
 * Supplies a password string for each key store built.
 */
package com.nokia.oss.j2ee.client.library.ibm.initializations;

public interface PasswordGenerator {

    String generatePassword();
}
