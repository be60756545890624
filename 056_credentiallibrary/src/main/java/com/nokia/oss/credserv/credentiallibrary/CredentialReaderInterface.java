/*
 * Contract for reading an account's password by access type, optionally naming the instance, and
 * for closing the context.
 */
package com.nokia.oss.credserv.credentiallibrary;

public interface CredentialReaderInterface {
    String getPassword(final String username, final String type);

    String getPassword(final String username, final String type, final String instance);

    void closeContext();
}
