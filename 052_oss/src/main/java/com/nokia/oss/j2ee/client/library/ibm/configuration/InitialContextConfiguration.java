/*
 * Creates certificate-authentication configuration by building the thin-client configuration for
 * the given stores and running its create step, which writes the result to the supplied property
 * storage.
 */
package com.nokia.oss.j2ee.client.library.ibm.configuration;

import com.nokia.oss.j2ee.client.library.CertificateAuthenticationConfiguration;
import com.nokia.oss.j2ee.client.library.keystore.KeyStoreInfo;

import java.util.ArrayList;
import java.util.List;

public class InitialContextConfiguration implements CertificateAuthenticationConfiguration {

	private final transient PropertyStorage sslPropertyStorage;
	
	private transient String factory;
	
	public InitialContextConfiguration(
			PropertyStorage propertyStorage,
			String factory) {
		this.sslPropertyStorage = propertyStorage;
		this.factory = factory;
	}
	
	/**
	 * The parameter order differs from the constructor call: trustStore comes first here but is
	 * passed second, so keyStore becomes the SSL key store and trustStore the trust store.
	 */
	public void create(KeyStoreInfo trustStore, KeyStoreInfo keyStore) {
		
		List<Configuration> configurations = new ArrayList<Configuration>();
		
		configurations.add(new IBMThinClientConfiguration(
				keyStore, trustStore, sslPropertyStorage, factory));
		createConfigurations(configurations);
	}
	
	private void createConfigurations(List<Configuration> configurations) {
		for (Configuration configuration : configurations) {
			configuration.create();
		}
	}

}
