/*
 * Exposes a keystore's password, file path and loaded KeyStore object.
 */
package com.nokia.oss.j2ee.client.library.keystore;

import java.security.KeyStore;

public interface KeyStoreInfo {
	String getKeyStorePassword();
	String getKeyStorePath();
	KeyStore getKeyStoreInstance();
}
