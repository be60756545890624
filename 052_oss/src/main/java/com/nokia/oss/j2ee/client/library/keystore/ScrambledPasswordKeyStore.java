/*
 * Reads a keystore's path and password lazily from a Properties object, using keys formed by
 * appending a suffix to the given property key, and unscrambles the password through Scrambler on
 * each call. Both getters reject a missing or empty value with a RuntimeException. The KeyStore
 * object and name prefix are not available from this class.
 */
package com.nokia.oss.j2ee.client.library.keystore;

import com.nokia.oss.j2ee.client.library.legacy.Scrambler;

import java.security.KeyStore;
import java.util.Properties;

public class ScrambledPasswordKeyStore implements KeyStoreInfo {
    private final transient Properties configuration;
    private final transient String propertyKey;

    public ScrambledPasswordKeyStore(Properties configuration, String propertyKey) {
        this.configuration = configuration;
        this.propertyKey = propertyKey;
    }
    
    public String getKeyStorePassword() {
        // For propertyKey "client" the key read is "client.storepass.xor"; the null check must
        // come before the empty check, since calling equals on a null value would throw
        // NullPointerException instead of the descriptive message.
        String scrambledPassword = configuration.getProperty(propertyKey + ".storepass.xor");
        assertNotNull(scrambledPassword, "Properties did not contain property with key " + propertyKey + ".storepass.xor");
        assertNotEmpty(scrambledPassword, "Properties value with key " + propertyKey + ".storepass.xor was empty"); 

        // Uses the platform default charset both for getBytes and for building the result String.
        return new String(Scrambler.decrypt(scrambledPassword.getBytes()));
    }

    public String getKeyStorePath() {
        String keyStorePath = configuration.getProperty(propertyKey + ".keystore");
        assertNotNull(keyStorePath, "Properties did not contain property with key " + propertyKey + ".keystore");
        assertNotEmpty(keyStorePath, "Properties value with key " + propertyKey + ".keystore was empty"); 

        return keyStorePath;
    }

	private void assertNotEmpty(String property, String message) {
		if (property.equals("")) {
			throw new RuntimeException(message);
		}
	}

	private void assertNotNull(String keyStorePath, String message) {
		if (keyStorePath == null) {
			throw new RuntimeException(message);
		}
	}
   
    public KeyStore getKeyStoreInstance() {
        throw new UnsupportedOperationException("not yet implemented");
    }

	public String getKeyStoreNamePrefix() {
        throw new UnsupportedOperationException("not yet implemented");
	}
}
