/*
 * Produces a thin-client SSL and security property set and passes it to a PropertyStorage. create
 * fills the placeholder tags in a fixed template with the paths and passwords of the two key
 * stores, appends the naming factory line, and stores the resulting newline-separated text. The
 * TLS protocol comes from a system property read when the instance is created.
 */
package com.nokia.oss.j2ee.client.library.ibm.configuration;

import com.nokia.oss.j2ee.client.library.keystore.KeyStoreInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class IBMThinClientConfiguration implements Configuration {
	/**
	 * Each line is name=value ending in a newline, and some lines carry nothing after the = sign;
	 * values of the form %{...}% are placeholders filled by create. The protocol line uses the
	 * TLS_For_ExternalCommunication system property, defaulting to TLSv1.3, and is evaluated once
	 * per instance.
	 */
	private final transient String template = "" +
		"com.ibm.ssl.alias=DefaultSystemProperties\n" +
		"com.ibm.ssl.protocol=" + System.getProperty("TLS_For_ExternalCommunication", "TLSv1.3") +"\n" +
		"com.ibm.ssl.contextProvider=SunJSSE\n" +
		"javax.net.ssl.keyStorePassword=%{javax.net.ssl.keyStorePassword}%\n" +
		"javax.net.ssl.keyStoreType=JKS\n" +
		"javax.net.ssl.keyStoreProvider=SUN\n" +
		"javax.net.ssl.trustStorePassword=%{javax.net.ssl.trustStorePassword}%\n" +
		"javax.net.ssl.trustStoreProvider=SUN\n" +
		"javax.net.ssl.trustStoreType=JKS\n" +
		"com.ibm.CORBA.securityEnabled=true\n" +
		"com.ibm.CORBA.authenticationTarget=BasicAuth\n" +
		"com.ibm.CORBA.authenticationRetryEnabled=false\n" +
		"com.ibm.CORBA.authenticationRetryCount=3\n" +
		"com.ibm.CORBA.enableClientCallbacks=true\n" +
		"com.ibm.CORBA.validateBasicAuth=false\n" +
		"com.ibm.CORBA.securityServerHost=\n" +
		"com.ibm.CORBA.securityServerPort=\n" +
		"com.ibm.CORBA.loginTimeout=300\n" +
		"com.ibm.CORBA.loginSource=prompt\n" +
		"com.ibm.CORBA.krb5ConfigFile=\n" +
		"com.ibm.CORBA.krb5CcacheFile=\n" +
		"com.ibm.CSI.performStateful=true\n" +
		"com.ibm.CSI.performClientAuthenticationRequired=false\n" +
		"com.ibm.CSI.performClientAuthenticationSupported=false\n" +
		"com.ibm.CSI.performTLClientAuthenticationRequired=false\n" +
		"com.ibm.CSI.performTLClientAuthenticationSupported=true\n" +
		"com.ibm.CSI.performTransportAssocSSLTLSRequired=true\n" +
		"com.ibm.CSI.performTransportAssocSSLTLSSupported=true\n" +
		"com.ibm.CSI.claimTransportAssocSSLTLSSupported=false\n" +
		"com.ibm.CSI.performMessageIntegrityRequired=true\n" +
		"com.ibm.CSI.performMessageIntegritySupported=true\n" +
		"com.ibm.CSI.performMessageConfidentialityRequired=true\n" +
		"com.ibm.CSI.performMessageConfidentialitySupported=true\n" +
		"javax.net.ssl.keyStore=%{javax.net.ssl.keyStore}%\n" +
		"javax.net.ssl.trustStore=%{javax.net.ssl.trustStore}%\n";
	
	private final transient PropertyStorage storage;
	
	private final transient KeyStoreInfo sslKeyStore;
	
	private final transient KeyStoreInfo trustKeyStore;

	/**
	 * Value written as java.naming.factory.initial, the last line of the stored text.
	 */
	private final transient String factory;
	
	public IBMThinClientConfiguration(KeyStoreInfo sslKeyStore, KeyStoreInfo trustKeyStore, 
			PropertyStorage storage, String factory) {
		this.sslKeyStore = sslKeyStore;
		this.trustKeyStore = trustKeyStore;
		this.storage = storage;
		this.factory = factory;
	}

	@Override
	public void create() {
		Map<String, String> tagReplacements = new HashMap<String, String>();
		// Backslashes in key store paths become forward slashes, so C:\keys\a.jks becomes
		// C:/keys/a.jks; passwords are inserted unchanged.
		tagReplacements.put("%{javax.net.ssl.keyStore}%", sslKeyStore.getKeyStorePath().replaceAll("\\\\", "/"));
		tagReplacements.put("%{javax.net.ssl.keyStorePassword}%", sslKeyStore.getKeyStorePassword());
		tagReplacements.put("%{javax.net.ssl.trustStore}%", trustKeyStore.getKeyStorePath().replaceAll("\\\\", "/"));
		tagReplacements.put("%{javax.net.ssl.trustStorePassword}%", trustKeyStore.getKeyStorePassword());

		StringBuffer buffer = new StringBuffer(replaceTags(template, tagReplacements));
		
		// Appended after tag replacement, so the factory value itself is never scanned for
		// placeholders.
		buffer.append("java.naming.factory.initial");
		buffer.append('=');
		buffer.append(factory);
		buffer.append('\n');

		storage.store(buffer.toString());
	}
	
	/**
	 * Replaces every literal occurrence of each key with its mapped value, one key after another,
	 * and returns the new string; the template passed in is not modified.
	 */
	private String replaceTags(String template, Map<String, String> tagReplacements) {
		String configuration = template;
		Set<String> keys = tagReplacements.keySet();
		Iterator<String> iterator = keys.iterator();
		
		while (iterator.hasNext()) {
			String key = iterator.next();
			configuration = configuration.replace(key, tagReplacements.get(key));
		}
		
		return configuration;
	}
}
