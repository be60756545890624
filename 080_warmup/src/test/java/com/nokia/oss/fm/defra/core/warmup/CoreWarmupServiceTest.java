/*
 * Runs CoreWarmupService against a local HttpServer that serves monitor.properties. pointAtServer
 * starts the server on a free loopback port and sets the jnlp.defra system properties for the
 * host, the properties URL and the two session cookie values. tearDown stops the server and clears
 * every property the tests may set, because system properties are shared by the whole JVM and
 * would carry over into the next test. The three tests cover a missing server configuration, a
 * successful download with cookies, and an error status.
 */
package com.nokia.oss.fm.defra.core.warmup;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.nokia.oss.fm.defra.core.warmup.service.WarmupException;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class CoreWarmupServiceTest {

    /**
     * The test expects warmup to move this value to "OESClientPreferences/parallelExecution", that
     * is, without the jnlp.defra.OESClientSystemProperties/ part and without the backslash before
     * the slash.
     */
    private static final String OES_KEY = "jnlp.defra.OESClientSystemProperties/OESClientPreferences\\/parallelExecution";

    private HttpServer server;
    /**
     * Cookie header of the last request; String.valueOf turns a missing header into "null".
     */
    private String cookies;

    @AfterEach
    void tearDown() {
        if (server != null) {
            server.stop(0);
        }
        for (String key : new String[] {"jnlp.defra.netbeans.apphost", "jnlp.defra.monitor.properties.url",
                "jnlp.defra.JSESSIONID", "jnlp.defra.LtpaToken2", OES_KEY,
                "OESClientPreferences/parallelExecution", "monitor.DnCriteria.hardlimit"}) {
            System.clearProperty(key);
        }
    }

    @Test
    void withoutServerPropertiesReportsNoWarmupAndReducesPrefixedKeys() throws Exception {
        System.setProperty(OES_KEY, "true");

        // With neither host nor URL set, the first warmup service reports false, yet the prefixed
        // keys are still reduced.
        assertFalse(new CoreWarmupService().getWarmupServices().get(0).warmup());

        assertEquals("true", System.getProperty("OESClientPreferences/parallelExecution"));
        assertNull(System.getProperty(OES_KEY));
    }

    @Test
    void downloadedPropertiesLandInSystemPropertiesWithSessionCookies() throws Exception {
        pointAtServer(200, "monitor.DnCriteria.hardlimit=1000\n");

        new CoreWarmupService().warmupStartup();

        assertEquals("1000", System.getProperty("monitor.DnCriteria.hardlimit"));
        // The cookies are passed as the failure message so a mismatch shows what was actually
        // sent.
        assertTrue(cookies.contains("JSESSIONID=session") && cookies.contains("LtpaToken2=token"), cookies);
    }

    @Test
    void errorStatusFailsTheWarmup() throws Exception {
        pointAtServer(404, "");

        // A 404 from the server must surface as a WarmupException from warmupStartup.
        assertThrows(WarmupException.class, () -> new CoreWarmupService().warmupStartup());
    }

    private void pointAtServer(int status, String body) throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/monitor.properties", exchange -> {
            cookies = String.valueOf(exchange.getRequestHeaders().getFirst("Cookie"));
            byte[] bytes = body.getBytes(StandardCharsets.ISO_8859_1);
            // A length of -1 tells HttpServer that no body follows; otherwise the exact byte count
            // is sent.
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.setProperty("jnlp.defra.netbeans.apphost", "127.0.0.1");
        System.setProperty("jnlp.defra.monitor.properties.url",
                "http://127.0.0.1:" + server.getAddress().getPort() + "/monitor.properties");
        // These two become the request cookies JSESSIONID=session and LtpaToken2=token.
        System.setProperty("jnlp.defra.JSESSIONID", "session");
        System.setProperty("jnlp.defra.LtpaToken2", "token");
    }
}
