/*
 * Holds a keystore's path, password, KeyStore object and name prefix exactly as passed to the
 * constructor and returns them unchanged; nothing is read, decoded or validated here.
 */
package com.nokia.oss.j2ee.client.library.keystore;

import java.security.KeyStore;

public class PlainPasswordKeyStore implements KeyStoreInfo {
    private final transient String fileName;
    private final transient String password;
    private final transient KeyStore keyStore;    
    private final transient String prefix;

    public PlainPasswordKeyStore(String fileName, String password, KeyStore keyStore, String prefix) {
        this.fileName = fileName;
        this.password = password;
        this.keyStore = keyStore;
        this.prefix=prefix;
    }
    
    public String getKeyStorePassword() {
        return password;
    }

    public String getKeyStorePath() {
        return fileName;
    }
   
    public KeyStore getKeyStoreInstance() {
        return keyStore;
    }
    
    /**
     * Not part of the KeyStoreInfo interface, so callers need the concrete type to reach it.
     */
    public String getKeyStoreNamePrefix(){
    	return prefix;
    }
}
