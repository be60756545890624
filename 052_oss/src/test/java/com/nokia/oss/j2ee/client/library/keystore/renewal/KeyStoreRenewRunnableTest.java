/*
 * Drives one key store renewal run with its outside collaborators replaced. The app user and the
 * CA certificate's location come from system properties, a single proxy serves as both connection
 * services, and stubs stand in for the preferences and the dialogs. The strategy stub captures the
 * properties handed to reInitializeContexts, and the success dialog stub sets a flag. Afterwards
 * the test decodes those properties. sso.trustdata must hold the same certificate as the ca.crt
 * resource. sso.longtermcertdata1, opened as a JKS store with sso.longtermcertdata2 as its
 * password, must hold a certificate for the user.
 */
package com.nokia.oss.j2ee.client.library.keystore.renewal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.nokia.oss.j2ee.client.library.InitializationStrategy;
import com.nokia.oss.j2ee.client.library.legacy.Base64;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.util.Date;
import java.util.Properties;

import javax.naming.InitialContext;

import org.junit.jupiter.api.Test;
import org.netbeans.modules.conmgr.IIOPConnectionService;
import org.netbeans.modules.conmgr.JMSConnectionService;
import org.openide.util.Lookup;
import org.openide.util.lookup.Lookups;

/**
 * Renew asks the certificate generator for the CA certificate and a new user key store and hands them
 * to the initialization strategy, which makes the client's contexts from them.
 */
class KeyStoreRenewRunnableTest {

    @Test
    void renewalHandsOnTheNewUserKeyStore() throws Exception {
        System.setProperty("java.naming.factory.initial", "com.ibm.websphere.naming.WsnInitialContextFactory");
        System.setProperty("netbeans.appuser", "monitor");
        System.setProperty("certgen.ca.url", getClass().getResource("/ca.crt").toString());
        // One-element arrays let the anonymous classes below hand results out, because captured
        // locals must stay effectively final.
        final Properties[] renewed = new Properties[1];
        final boolean[] succeeded = new boolean[1];
        final InitializationStrategy strategy = new InitializationStrategy() {
            // Left empty, because the test looks only at what reInitializeContexts receives.
            public void execute(Properties configProps) {
            }

            public void reInitializeContexts(Properties configProps) {
                renewed[0] = configProps;
            }
        };
        // One proxy implements both connection service interfaces, so a single Lookup entry
        // answers either lookup. Each getInitialContext call returns a new context built from the
        // naming factory property, and all other methods return null.
        final Object connections = Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { IIOPConnectionService.class, JMSConnectionService.class },
                (proxy, method, args) -> method.getName().equals("getInitialContext") ? new InitialContext() : null);

        // The hooks are package-private, so this same-package subclass can swap in the stubs
        // before run is called.
        new KeyStoreRenewRunnable(new KeyStoreRenewalData(new Date())) {
            Lookup getLookup() {
                return Lookups.singleton(connections);
            }

            KeyStoreRenewalPreferences getKeystoreRenewalPreferences() {
                return new KeyStoreRenewalPreferences() {
                    public InitializationStrategy getInitializationStrategy() {
                        return strategy;
                    }
                };
            }

            KeyStoreRenewalDialogUtil getKeyStoreRenewalDialogUtil() {
                return new KeyStoreRenewalDialogUtil() {
                    public Object showKeyStoreRenewSuccess(KeyStoreRenewalData data) {
                        succeeded[0] = true;
                        return null;
                    }

                    public Object showKeyStoreRenewFailure(KeyStoreRenewalData data) {
                        return null;
                    }
                };
            }
        }.run();

        // The success dialog must have been reached.
        assertTrue(succeeded[0]);
        // Both sides are parsed as X.509 certificates, and certificate equality compares their
        // encoded forms.
        assertEquals(CertificateFactory.getInstance("X.509").generateCertificate(getClass().getResourceAsStream("/ca.crt")),
                CertificateFactory.getInstance("X.509").generateCertificate(
                        new ByteArrayInputStream(Base64.decode(renewed[0].getProperty("sso.trustdata")))));
        KeyStore userStore = KeyStore.getInstance("JKS");
        // The password is the Base64-decoded bytes of sso.longtermcertdata2, read as characters in
        // the platform's default charset.
        userStore.load(new ByteArrayInputStream(Base64.decode(renewed[0].getProperty("sso.longtermcertdata1"))),
                new String(Base64.decode(renewed[0].getProperty("sso.longtermcertdata2"))).toCharArray());
        // The alias is the app user set through netbeans.appuser above.
        assertNotNull(userStore.getCertificate("monitor"));
    }
}
