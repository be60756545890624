/*
 * Builds JKS key stores from raw bytes, writes each one to a temporary .jks file, and returns the
 * file path, password and in-memory store wrapped in a PlainPasswordKeyStore. create loads a
 * serialized store, copies only its key entries into a fresh store re-protected with a new
 * password, and saves that. createAndContainCertificate parses one X.509 certificate and places it
 * as the only trusted entry of an empty store. Checked failures from the KeyStore, certificate and
 * file APIs are rethrown as RuntimeException.
 */
package com.nokia.oss.j2ee.client.library.ibm.initializations;

import com.nokia.oss.j2ee.client.library.keystore.KeyStoreInfo;
import com.nokia.oss.j2ee.client.library.keystore.PlainPasswordKeyStore;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.Enumeration;

public class DesktopKeyStoreCreator implements KeyStoreCreator {

    private static final String OES_SERVER_CA_ALIAS = "oes_server_ca";

    @Override
    public final KeyStoreInfo create(final byte[] keyStoreData, final String keyStorePassword,
            final String newPassword, final String keystoreNamePrefix) {
        // Fails here, wrapped as RuntimeException, when the bytes are not a JKS store or the
        // password does not match.
        final KeyStore keyStore = createKeyStore(keyStorePassword, new ByteArrayInputStream(keyStoreData));
        // Trusted-certificate entries of the source store are not copied, only key entries with
        // their chains.
        final KeyStore authenticationData = getAuthenticationKeyStore(keyStore, keyStorePassword, newPassword);
        final File tempFile = createTempFileForKeyStore("dfconnmgrks-");
        // The file and every key entry in it are protected by newPassword, so a single password
        // opens both.
        storeKeyStoreToFile(authenticationData, tempFile, newPassword);
        return new PlainPasswordKeyStore(tempFile.getAbsolutePath(), newPassword, authenticationData,
                keystoreNamePrefix);
    }

    @Override
    public final KeyStoreInfo createAndContainCertificate(final byte[] certificate, final String dataPassword,
            final String password) {
        final Certificate serverCaCert = generateCertificate(certificate);
        // dataPassword only reaches the load of an empty store; the file written below is
        // protected with password instead.
        final KeyStore trustStore = createTrustStore(serverCaCert, dataPassword);
        final File tempFile = createTempFileForKeyStore("dfconnmgrds-");
        storeKeyStoreToFile(trustStore, tempFile, password);
        return new PlainPasswordKeyStore(tempFile.getAbsolutePath(), password, trustStore, "");
    }

    private KeyStore getAuthenticationKeyStore(final KeyStore keyStore, final String keyStorePassword,
            final String newPassword) {
        try {
            KeyStore returnStore = KeyStore.getInstance("JKS");
            // Loading with a null stream initializes an empty store; without a load, setKeyEntry
            // throws KeyStoreException because the store is not initialized.
            returnStore.load(null, newPassword.toCharArray());
            Enumeration<String> aliases = keyStore.aliases();
            while (aliases.hasMoreElements()) {
                String alias = aliases.nextElement();
                if (keyStore.isKeyEntry(alias)) {
                    Certificate[] chain = keyStore.getCertificateChain(alias);
                    // Keys are read with the source store password, so an entry protected by a
                    // different key password fails with an exception wrapped below.
                    Key key = keyStore.getKey(alias, keyStorePassword.toCharArray());
                    returnStore.setKeyEntry(alias, key, newPassword.toCharArray(), chain);
                }
            }
            return returnStore;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private void storeKeyStoreToFile(final KeyStore keyStore, final File tempFile, final String usePassword) {
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(tempFile);
            keyStore.store(fileOutputStream, usePassword.toCharArray());
        } catch (final Exception e) {
            throw new RuntimeException(e);
        } finally {
            if (fileOutputStream != null) {
                try {
                    // A close failure is ignored, so only errors from opening or storing reach the
                    // caller.
                    fileOutputStream.close();
                } catch (final IOException e) {
                }
            }
        }
    }

    private KeyStore createKeyStore(final String usePassword, final ByteArrayInputStream keyStoreData) {
        try {
            final KeyStore keyStore = KeyStore.getInstance("JKS");
            // A null stream yields an empty, initialized store instead of reading data.
            keyStore.load(keyStoreData, usePassword.toCharArray());
            return keyStore;
        } catch (final Exception e) {
            throw new RuntimeException("Failed to create and load keystore", e);
        }
    }

    private KeyStore createTrustStore(final Certificate serverCaCert, final String dataPassword) {
        final KeyStore keyStore = createKeyStore(dataPassword, null);
        addCertificateToKeyStore(serverCaCert, keyStore);
        return keyStore;
    }

    private void addCertificateToKeyStore(final Certificate serverCaCert, final KeyStore keyStore) {
        try {
            // The store is always freshly created by the caller, so this fixed alias is its single
            // entry.
            keyStore.setCertificateEntry(OES_SERVER_CA_ALIAS, serverCaCert);
        } catch (final KeyStoreException e) {
            throw new RuntimeException("Failed to create trust store", e);
        }
    }

    private File createTempFileForKeyStore(final String prefix) {
        try {
            // The file gets a unique name in the default temporary directory, e.g.
            // dfconnmgrks-123.jks.
            final File tempFile = File.createTempFile(prefix, ".jks");
            // Removal happens only when the JVM terminates normally; until then the file stays on
            // disk.
            tempFile.deleteOnExit();
            return tempFile;
        } catch (final IOException e) {
            throw new RuntimeException(e);
        }
    }

    private Certificate generateCertificate(final byte[] trustBytes) {
        try {
            final CertificateFactory factory = CertificateFactory.getInstance("X.509");
            return factory.generateCertificate(new ByteArrayInputStream(trustBytes));
        } catch (final CertificateException e) {
            throw new RuntimeException("Failed to generate certificate", e);
        }
    }

}
