// Stand-in for the server's certificate generator (cell/persistent/SM.CertGenCertifier), with the
// methods that the client's key store renewal (052_oss) calls: the CA certificate is the stand-in
// server's (the URL that the system property certgen.ca.url names), and a user's key store is made as
// the stand-in server makes the user's (the JDK's keytool: a key pair with a self-signed certificate).
package com.nokia.oss.interfaces.certificateaccess;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.rmi.RemoteException;
import java.security.GeneralSecurityException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class CertGenCertifierBean {

    /** The system property that names the URL of the CA certificate. */
    public static final String CA = "certgen.ca.url";

    public void ejbCreate(String caName) {
    }

    public X509Certificate getCACertificate() throws RemoteException {
        String url = System.getProperty(CA);
        if (url == null) {
            throw new RemoteException("no CA certificate: " + CA + " is not set");
        }
        try (InputStream in = new URL(url).openStream()) {
            return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(in);
        } catch (IOException | GeneralSecurityException e) {
            throw new RemoteException("cannot read the CA certificate at " + url, e);
        }
    }

    /** A key store of the type given with the user's key pair (alias: the user), valid for the days given. */
    public byte[] createUserCertificate(String userName, long timeInDays, char[] pw, String storeType) throws RemoteException {
        try {
            Path folder = Files.createTempDirectory("certgen");
            Path store = folder.resolve("user.ks");
            try {
                String password = new String(pw);
                Process keytool = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool",
                        "-genkeypair", "-alias", userName, "-keyalg", "RSA", "-validity", Long.toString(timeInDays),
                        "-dname", "CN=" + userName, "-storetype", storeType, "-keystore", store.toString(),
                        "-storepass", password, "-keypass", password).redirectErrorStream(true).start();
                byte[] output = keytool.getInputStream().readAllBytes();
                if (keytool.waitFor() != 0) {
                    throw new RemoteException("keytool failed: " + new String(output, StandardCharsets.UTF_8));
                }
                return Files.readAllBytes(store);
            } finally {
                Files.deleteIfExists(store);
                Files.delete(folder);
            }
        } catch (IOException e) {
            throw new RemoteException("cannot make the key store of " + userName, e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new RemoteException("interrupted", e);
        }
    }

    /** Nothing is held. */
    public void remove() {
    }
}
