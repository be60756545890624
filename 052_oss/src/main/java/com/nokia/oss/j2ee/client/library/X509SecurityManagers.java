/*
 * Builds JSSE key and trust managers from a given key store using the platform's default
 * algorithms, logging each step to both standard output and a logger. Trust managers are narrowed
 * to the first X509 one found. Any checked or runtime failure is rethrown as a RuntimeException,
 * and the no-argument key manager method always throws.
 */
package com.nokia.oss.j2ee.client.library;

import java.security.KeyStore;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class X509SecurityManagers implements SecurityManagers {
private static Logger logger = Logger.getLogger(X509SecurityManagers.class.getName());
        public KeyManager[] getKeyManagers() {
                throw new UnsupportedOperationException("not yet implemented");
        }

	public X509TrustManager[] getTrustManagers(KeyStore keyStore) {
		try {
			System.out.println("calling getTrustManagers() with default algo");
			logger.log(Level.INFO, "Calling getTrustManagers with default algo");
			TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// The factory is initialised from the given store, so the returned managers trust the
			// certificates that store holds.
			factory.init(keyStore);
			
			TrustManager[] managers = factory.getTrustManagers();
			System.out.println("End getTrustManagers() with default algo");
			logger.log(Level.INFO, "End getTrustManagers ");
			return extractFirstX509Certificate(managers);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Returns a one-element array holding the first X509TrustManager in array order and ignores
	 * any later ones; if none is present it throws instead of returning an empty array.
	 */
	private X509TrustManager[] extractFirstX509Certificate(TrustManager[] managers) {

		System.out.println("calling extractFirstX509Certificate() with default algo");
		logger.log(Level.INFO, "Calling extractFirstX509Certificate from IbmX509");
		for (int i = 0; i < managers.length; i++) {
			if (managers[i] instanceof X509TrustManager) {
				return new X509TrustManager[] {(X509TrustManager) managers[i] };
			}
		}
		
		System.out.println("calling extractFirstX509Certificate() with default algo");
		logger.log(Level.INFO, "End extractFirstX509Certificate from IbmX509");
		throw new RuntimeException("No IbmX509 trust managers found");
	}

	public KeyManager[] getKeyManagers(KeyStore keyStore, String password) {
		try {
			System.out.println("calling getKeyManagers() with default algo");
			logger.log(Level.INFO, "calling getKeyManagers() with default algo");
			KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			// A null password fails with NullPointerException at toCharArray, and the catch below
			// wraps it like any other failure.
			keyManagerFactory.init(keyStore, password.toCharArray());
			System.out.println("End getKeyManagers() with default algo");
			logger.log(Level.INFO, "End KeyManager with default algo");
			return keyManagerFactory.getKeyManagers();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
