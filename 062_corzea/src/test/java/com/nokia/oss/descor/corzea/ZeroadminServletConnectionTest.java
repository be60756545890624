/*
 * Starts a Python HTTP/HTTPS server as a child process, then saves the monitor user's layout
 * through ZeroadminServletConnection and loads it back. startServer picks two free ports, passes
 * them and a key directory to the script, and waits until the key files appear. It then builds an
 * SSLContext that trusts only server.crt. Posting reaches the connection through a one-item Lookup
 * and sends each POST as a URL-encoded form over that context, so startServer must finish before
 * the first request. stopServer destroys the process after all tests.
 */
package com.nokia.oss.descor.corzea;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.util.Map;
import java.util.StringJoiner;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.netbeans.modules.conmgr.HTTPConnectionService;
import org.openide.util.lookup.Lookups;

/**
 * Window > Save Workspace and Reload Workspace: the user's configuration goes to the stand-in server's
 * configuration storage (stubs/server/server.py, /zeroadmin/nbconfig) and comes back as it was saved.
 */
class ZeroadminServletConnectionTest {

    private static Process server;
    private static URI https;
    private static SSLContext trust;

    @BeforeAll
    static void startServer() throws Exception {
        System.setProperty("netbeans.appuser", "monitor");
        // The key directory under target and the ../stubs script path are both relative to the
        // working directory, so the test must run from its module directory.
        Path keys = Files.createTempDirectory(Paths.get("target"), "server").toAbsolutePath();
        int httpPort = freePort();
        int httpsPort = freePort();
        server = new ProcessBuilder("python3", "../stubs/server/server.py", "--http-port", "" + httpPort,
                "--https-port", "" + httpsPort, "--keys", keys.toString()).inheritIO().start();
        https = URI.create("https://127.0.0.1:" + httpsPort);
        // Checks every 200 ms for at most 100 rounds, about 20 s, and stops once trust is set.
        // user.jks only signals that the files are ready; the certificate itself is read from
        // server.crt.
        for (int i = 0; i < 100 && trust == null; i++) {
            Thread.sleep(200);
            if (Files.exists(keys.resolve("user.jks"))) {
                KeyStore store = KeyStore.getInstance(KeyStore.getDefaultType());
                // load(null, null) creates an empty keystore, which then holds only the server's
                // certificate.
                store.load(null, null);
                try (InputStream cert = new FileInputStream(keys.resolve("server.crt").toFile())) {
                    store.setCertificateEntry("server", CertificateFactory.getInstance("X.509").generateCertificate(cert));
                }
                TrustManagerFactory trusted = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                trusted.init(store);
                // Setting trust ends the polling loop. If user.jks never appears within the 100
                // rounds, trust stays null.
                trust = SSLContext.getInstance("TLS");
                trust.init(null, trusted.getTrustManagers(), null);
            }
        }
        // After the key files appear, a further 500 ms pause passes before any test sends a
        // request.
        Thread.sleep(500);
    }

    @AfterAll
    static void stopServer() {
        server.destroy();
    }

    @Test
    void aSavedConfigurationIsLoadedBackAndTheOperatorHasNone() throws Exception {
        // Lookups.singleton gives a Lookup whose only instance is Posting.
        ZeroadminServletConnection connection = new ZeroadminServletConnection(Lookups.singleton(new Posting()));
        connection.init();
        char[] layout = "Windows2Local/Modes/explorer/DESFIL_FilterExplorer.wstcref=PHRjLXJlZj4=".toCharArray();

        connection.saveUserData(layout);

        // The loaded layout must hold exactly the saved characters. No operator data was stored,
        // so getOperatorData gives null.
        assertArrayEquals(layout, connection.getUserData());
        assertNull(connection.getOperatorData());
    }

    /**
     * Binding port 0 lets the system choose a port. The socket closes when the try block ends,
     * leaving the port for the script to bind.
     */
    private static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** The connection service's form POST over HTTPS to the stand-in server. */
    private static final class Posting implements HTTPConnectionService {

        /**
         * Joins key=value pairs with &. Only the values are URL-encoded as UTF-8 and the keys go
         * as they are, so a value "x y" becomes x+y. params is a raw Map, so each entry is cast.
         */
        public HttpURLConnection postURL(String urlString, Map params) throws IOException {
            StringJoiner form = new StringJoiner("&");
            for (Object entry : params.entrySet()) {
                Map.Entry<?, ?> field = (Map.Entry<?, ?>) entry;
                form.add(field.getKey() + "=" + URLEncoder.encode(String.valueOf(field.getValue()), StandardCharsets.UTF_8));
            }
            HttpsURLConnection post = (HttpsURLConnection) new URL(urlString).openConnection();
            // With the test's SSLContext, the connection accepts the server only if it presents
            // the certificate loaded from server.crt.
            post.setSSLSocketFactory(trust.getSocketFactory());
            post.setDoOutput(true);
            // Writing and then closing the body sends the form. The caller reads the response from
            // the returned connection.
            try (OutputStream out = post.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            return post;
        }

        public HttpURLConnection getURL(String urlString) {
            throw new UnsupportedOperationException();
        }

        public void setFollowRedirect(boolean followRedirect) {
        }

        public boolean isFollowRedirect() {
            return false;
        }

        public void clearCookies() {
        }

        /**
         * This service reports only HTTPS addresses; the plain HTTP address is null.
         */
        public URI getDefaultURL() {
            return https;
        }

        public URI getHttpServerURL() {
            return null;
        }

        public URI getHttpsServerURL() {
            return https;
        }

        public String getHttpsServerLocation() {
            return https.toString();
        }
    }
}
