/*
 * Drives the command editor end to end. It starts LocalMmtServer and opens an HttpConnection to
 * it, then hooks up a TerminalLineDiscipline whose output toward the element is captured. Next it
 * types two commands into a CommandEditorPanel and presses Enter. It asserts on the characters
 * sent and on the WRITE requests the server recorded. reset runs after each test to switch key
 * casing off and stop the server, so neither carries over into other tests.
 */
package com.nokia.oss.desmmt.mmtgui.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.nokia.oss.desmmt.mmtgui.model.HttpConnection;
import com.nokia.oss.desmmt.mmtgui.model.LocalMmtServer;
import com.nokia.oss.desmmt.mmtgui.view.CommandEditorPanel;
import com.nokia.oss.mofcli.client.explorer.ObjectExplorerSettings;

import java.net.URLDecoder;
import java.util.List;
import java.util.Properties;
import java.util.stream.Collectors;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.netbeans.lib.terminalemulator.TermStream;

class CommandEditorTest {

    @AfterEach
    void reset() {
        ObjectExplorerSettings.getDefault().setTerminalWindowKeyCasingMode(false);
        LocalMmtServer.stop();
    }

    /**
     * Commands entered in the command editor (several split by a typed \n) go to the element in
     * upper case when the Managed Objects options ask for it, and each is written to the audit log.
     */
    @Test
    void enteredCommandsReachTheElementAndTheAuditLog() throws Exception {
        // The handler answers the OPEN action with a fixed reply and every other request with an
        // empty string.
        LocalMmtServer.start(form -> "OPEN".equals(form.get("ACTION")) ? "S-3\nCODE_NO_ERROR\n" : "");
        System.setProperty("netbeans.appuser", "monitor");
        Properties properties = new Properties();
        properties.setProperty("DB_LOOKUP_CONTEXT", "telnet");
        properties.setProperty("userName", "monitor");
        properties.setProperty("clientIP", "127.0.0.1");
        properties.setProperty("dnList", "PLMN-PLMN/BSC-1");
        HttpConnection connection = new HttpConnection(properties);
        connection.open(false);
        // Upper-casing is switched on after the connection is open and before any command is
        // entered.
        ObjectExplorerSettings.getDefault().setTerminalWindowKeyCasingMode(true);

        StringBuilder toElement = new StringBuilder();
        TerminalLineDiscipline discipline = new TerminalLineDiscipline();
        discipline.setMyHttpConnection(connection);
        // Only sendChar and sendChars record anything, so toElement holds only what goes toward
        // the element; the put methods and flush, which carry the other direction, are ignored.
        discipline.setToDCE(new TermStream() {
            public void sendChar(char c) {
                toElement.append(c);
            }
            public void sendChars(char[] c, int offset, int count) {
                toElement.append(c, offset, count);
            }
            public void putChar(char c) {
            }
            public void putChars(char[] c, int offset, int count) {
            }
            public void flush() {
            }
        });
        SwingUtilities.invokeAndWait(() -> {
            CommandEditorPanel editor = new CommandEditorPanel(discipline);
            // In source, \\n is a backslash followed by n, typed as text. The editor splits on it,
            // giving two commands, each ended by \r in the expected output.
            editor.getCommandEditorTextField().setText("zeei;\\nzdda:bsc1;");
            editor.getEnterButton().doClick();
        });

        assertEquals("ZEEI;\rZDDA:BSC1;\r", toElement.toString());
        // Only WRITE requests are kept, with their DATA URL-decoded; each audited command carries
        // the #AUDITLOGS# prefix.
        List<String> audited = LocalMmtServer.REQUESTS.stream().filter(form -> "WRITE".equals(form.get("ACTION")))
                .map(form -> decode(form.get("DATA"))).collect(Collectors.toList());
        assertEquals(List.of("#AUDITLOGS#ZEEI;", "#AUDITLOGS#ZDDA:BSC1;"), audited);
    }

    private static String decode(String data) {
        try {
            // UTF-8 is a charset every Java platform must support, so the catch is not reached in
            // practice. It is rethrown unchecked so decode can be used inside the stream's map.
            return URLDecoder.decode(data, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
