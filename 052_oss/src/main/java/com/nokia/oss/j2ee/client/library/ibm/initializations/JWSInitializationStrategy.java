/*
 * Sets up a client-certificate connection from Base64 data held in properties. execute routes
 * CORBA debug output to the null device when unset, copies the bootstrap URL into the JNDI
 * provider URL, builds a trust store and a long-term key store from system properties, hands both
 * to the two context configurations, then calls the server to check connectivity.
 * reInitializeContexts repeats only the store and context step with the given properties. Each
 * time the stores are built, the expiry of the client certificate is read and a renewal is
 * scheduled for that date.
 */
package com.nokia.oss.j2ee.client.library.ibm.initializations;

import com.nokia.oss.j2ee.client.library.CertificateAuthenticationConfiguration;
import com.nokia.oss.j2ee.client.library.InitializationStrategy;
import com.nokia.oss.j2ee.client.library.SSLContextConfiguration;
import com.nokia.oss.j2ee.client.library.ibm.Call;
import com.nokia.oss.j2ee.client.library.keystore.KeyStoreInfo;
import com.nokia.oss.j2ee.client.library.keystore.renewal.KeyStoreRenewScheduler;
import com.nokia.oss.j2ee.client.library.keystore.renewal.KeyStoreRenewalData;
import com.nokia.oss.j2ee.client.library.legacy.Base64;

import java.security.KeyStoreException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

public class JWSInitializationStrategy implements InitializationStrategy {

    private static final String CLASS_NAME = JWSInitializationStrategy.class.getSimpleName();
    private static final Logger LOGGER = Logger.getLogger(JWSInitializationStrategy.class.getName());
    /**
     * Passed as the data password when the trust store is created.
     */
    private static final String PASSWORD_FOR_KEYSTORE_DATA = "nFy3XQ%awKo";

    private final CertificateAuthenticationConfiguration initialContextConfiguration;
    private final KeyStoreCreator keyStoreCreator;
    private final PasswordGenerator passwordGenerator;
    private final SSLContextConfiguration sslContextConfiguration;
    private final Call serverCall;

    public JWSInitializationStrategy(
            final CertificateAuthenticationConfiguration certificateAuthenticationConfiguration,
            final KeyStoreCreator keyStoreCreator,
            final PasswordGenerator passwordGenerator,
            final SSLContextConfiguration sslContextConfiguration,
            final Call serverCall) {

        initialContextConfiguration = certificateAuthenticationConfiguration;
        this.keyStoreCreator = keyStoreCreator;
        this.passwordGenerator = passwordGenerator;
        this.sslContextConfiguration = sslContextConfiguration;
        this.serverCall = serverCall;
    }

    @Override
    public void execute(final Properties environment) {
        // Order matters: system properties and the provider URL are set before contexts are
        // created, and the server call comes last so it uses the new contexts.
        editSystemProperties();
        setContextProvider();
        createContextConfigurations(environment);
        verifyConnectivity();
    }

    @Override
    public void reInitializeContexts(final Properties properties) {
        LOGGER.entering(CLASS_NAME, "reInitializeContexts", properties);
        initializeContexts(properties);
        LOGGER.exiting(CLASS_NAME, "reInitializeContexts");
    }

    private void createContextConfigurations(final Properties environment) {
        // Reads System.getProperties(), not the environment argument, for the certificate data.
        initializeContexts(System.getProperties());
    }

    private void initializeContexts(final Properties properties) {
        // sso.trustdata holds the server CA certificate, longtermcertdata1 the client key store,
        // and longtermcertdata2 that store's password, all Base64 encoded.
        final byte[] sslCertData = getDecodedDataFromProperty(properties, "sso.trustdata");
        final byte[] longTermCertData = getDecodedDataFromProperty(properties, "sso.longtermcertdata1");
        final byte[] longTermCertPasswd = getDecodedDataFromProperty(properties, "sso.longtermcertdata2");
        initializeConfigurations(sslCertData, longTermCertData, longTermCertPasswd);
    }

    private void initializeConfigurations(final byte[] sslCertData, final byte[] longTermCertData,
            final byte[] longTermCertPasswd) {
        final KeyStoreInfo longTermKeyStore = processCertData(sslCertData, longTermCertData, longTermCertPasswd);
        final Date notValidAfter = getNotValidAfter(longTermKeyStore);
        schedule(notValidAfter);
    }

    private KeyStoreInfo processCertData(final byte[] sslCertData, final byte[] longTermCertData,
            final byte[] longTermCertPasswd) {
        // The trust store file is saved under the literal password given here.
        final KeyStoreInfo sslTrustStoreInfo = keyStoreCreator.createAndContainCertificate(sslCertData,
                PASSWORD_FOR_KEYSTORE_DATA, "password");
        // A fresh random password per build means each re-initialization yields a new temporary
        // file with its own password.
        final String passwd = passwordGenerator.generatePassword();
        // The decoded password bytes become a String using the platform default charset.
        final KeyStoreInfo longTermKeyStore = createKeyStoreFrom(longTermCertData, new String(longTermCertPasswd), passwd, "Permanent");
        // Both configurations receive the same pair, the initial context first.
        createContexts(sslTrustStoreInfo, longTermKeyStore);
        return longTermKeyStore;
    }

    private Date getNotValidAfter(final KeyStoreInfo longTermKeyStore) {
        Certificate certificate = null;
        try {
            // The alias comes from the netbeans.appuser system property; when no entry exists the
            // certificate is null and the getNotAfter call below throws NullPointerException.
            certificate = longTermKeyStore.getKeyStoreInstance().getCertificate(System.getProperty("netbeans.appuser"));
        } catch (final KeyStoreException e) {
            LOGGER.log(Level.SEVERE, e.getMessage(), e);
            throw new RuntimeException(e.getMessage(), e);
        }
        Date notValidAfter = ((X509Certificate) certificate).getNotAfter();
        LOGGER.log(Level.FINE, "KeyStore is not valid after: {0}", notValidAfter);
        return notValidAfter;
    }

    private void schedule(final Date notValidAfter) {
        LOGGER.log(Level.INFO, "Client authentication certificate validity: {0}", notValidAfter);
        // A new scheduler is created for every build, including each re-initialization.
        KeyStoreRenewScheduler task = new KeyStoreRenewScheduler();
        task.schedule(new KeyStoreRenewalData(notValidAfter));
    }

    private void createContexts(final KeyStoreInfo sslTrustStoreInfo, final KeyStoreInfo longTermKeyStore) {
        initialContextConfiguration.create(sslTrustStoreInfo, longTermKeyStore);
        sslContextConfiguration.create(sslTrustStoreInfo, longTermKeyStore);
    }

    private void setContextProvider() {
        // System.setProperty throws NullPointerException when the bootstrap URL property is not
        // set.
        System.setProperty("java.naming.provider.url", System.getProperties().getProperty("com.nokia.oss.dfconnmgr.url.bootstrap"));
    }

    private KeyStoreInfo createKeyStoreFrom(final byte[] keyStoreBytes,
            final String dataPassword, final String password, final String keystoreNamePrefix) {
        return keyStoreCreator.create(keyStoreBytes, dataPassword, password, keystoreNamePrefix);
    }

    private byte[] getDecodedDataFromProperty(final Properties properties, final String propertyKey) {
        return Base64.decode(properties.getProperty(propertyKey));
    }

    protected void editSystemProperties() {
        // An existing user-supplied value is kept; only an absent one is replaced.
        if (System.getProperties().getProperty("com.ibm.CORBA.Debug.Output") == null) {
            System.setProperty("com.ibm.CORBA.Debug.Output", getDevNull());
        }
    }

    private String getDevNull() {
        // For example, os.name "Windows 10" upper-cased contains WIN and gives NUL:, while "Linux"
        // gives /dev/null.
        if (System.getProperty("os.name").toUpperCase().contains("WIN")) {
            return "NUL:";
        } else {
            return "/dev/null";
        }
    }

    private void verifyConnectivity() {
        // Any exception from the call propagates out of execute.
        serverCall.execute();
    }
}
