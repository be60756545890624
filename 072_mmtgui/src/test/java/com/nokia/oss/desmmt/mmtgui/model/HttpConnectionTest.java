/*
 * Tests the terminal connection against a local HTTP server that each test starts with a scripted
 * answer function and that is stopped after every test. Each test builds the launch properties and
 * opens an HttpConnection. It then checks what the connection returns or throws, or the forms the
 * server recorded in arrival order.
 */
package com.nokia.oss.desmmt.mmtgui.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Properties;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class HttpConnectionTest {

    /**
     * Runs after every test, failing ones included, so each server is shut down before the next
     * start replaces the static server reference.
     */
    @AfterEach
    void stopServer() {
        LocalMmtServer.stop();
    }

    /**
     * The system property is set alongside the returned properties; the test expects "monitor" to
     * arrive as REMOTE_USER in the OPEN form.
     */
    private static Properties launchProperties() {
        System.setProperty("netbeans.appuser", "monitor");
        Properties properties = new Properties();
        properties.setProperty("DB_LOOKUP_CONTEXT", "telnet");
        properties.setProperty("userName", "monitor");
        properties.setProperty("clientIP", "127.0.0.1");
        properties.setProperty("dnList", "PLMN-PLMN/BSC-1");
        return properties;
    }

    /** A session opened through the connection manager reads the element's output and sends typed bytes under its ID. */
    @Test
    void sessionReadsAndWritesThroughTheConnectionManager() throws Exception {
        // OPEN answers with the session ID on its first line and a status line after it, READ
        // answers with terminal output, and any other action gets an empty reply.
        LocalMmtServer.start(form -> {
            switch (form.get("ACTION")) {
            case "OPEN":
                return "S-17\nCODE_NO_ERROR\n";
            case "READ":
                return "BSC-1 login ok\r\n< ";
            default:
                return "";
            }
        });
        HttpConnection connection = new HttpConnection(launchProperties());

        connection.open(false);
        String shown = new String(connection.read().readAllBytes(), StandardCharsets.UTF_8);
        connection.write("ZEEI; \r".getBytes(StandardCharsets.UTF_8), 7);
        connection.close();

        assertEquals("BSC-1 login ok\r\n< ", shown);
        // After close the connection holds no session ID any more.
        assertNull(connection.getConnectionId());
        // Recorded forms are in arrival order: index 2 is the WRITE and 3 the CLOSE, and the OPEN
        // form carries no SESSION because none is known yet.
        Map<String, String> open = LocalMmtServer.REQUESTS.get(0);
        assertEquals("monitor", open.get("REMOTE_USER"));
        assertEquals("telnet", open.get("DB_LOOKUP_CONTEXT"));
        assertNull(open.get("SESSION"));
        Map<String, String> write = LocalMmtServer.REQUESTS.get(2);
        assertEquals("WRITE", write.get("ACTION"));
        assertEquals("S-17", write.get("SESSION"));
        assertEquals("ZEEI; \r", java.net.URLDecoder.decode(write.get("DATA"), "UTF-8"));
        // DATA_LENGTH is the count passed to write, 7, which is the byte length of "ZEEI; \r".
        assertEquals("7", write.get("DATA_LENGTH"));
        assertEquals("PLMN-PLMN/BSC-1", write.get("dnList"));
        assertEquals("CLOSE", LocalMmtServer.REQUESTS.get(3).get("ACTION"));
        assertEquals("S-17", LocalMmtServer.REQUESTS.get(3).get("SESSION"));
    }

    /** A refusal from the server reaches the caller as its own text. */
    @Test
    void refusedOpenReportsTheServersText() throws Exception {
        // The reply carries a session line and then an error line; only the text after the "#@#"
        // separator is expected as the exception message.
        LocalMmtServer.start(form -> "S-18\nERROR_CODE:12#@#BSC-1 does not answer");
        HttpConnection connection = new HttpConnection(launchProperties());

        IOException refused = assertThrows(IOException.class, () -> connection.open(false));

        assertEquals("BSC-1 does not answer", refused.getMessage());
    }

    /** An empty reply to the open request reaches the caller as an I/O failure. */
    @Test
    void emptyOpenReplyIsAnIOFailure() throws Exception {
        // The server answers with no body at all, and open must fail with IOException rather than
        // return.
        LocalMmtServer.start(form -> "");
        HttpConnection connection = new HttpConnection(launchProperties());

        assertThrows(IOException.class, () -> connection.open(false));
    }
}
