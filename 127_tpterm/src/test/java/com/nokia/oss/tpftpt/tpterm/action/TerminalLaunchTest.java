/*
 * Starts the local server with a failure reply and builds a telnet terminal window through
 * TerminalFactory from an IPPanel and its properties. It then connects, waits through a
 * ConnectionTimeout, and checks that RecordingDialogDisplayer holds exactly the terminal window's
 * connection-failure message.
 */
package com.nokia.oss.tpftpt.tpterm.action;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.nokia.oss.desmmt.mmtgui.view.TerminalWindow;
import com.nokia.oss.tpftpt.tpterm.factory.TerminalFactory;
import com.nokia.oss.tpftpt.tpterm.panel.IPPanel;

import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.openide.util.NbBundle;

class TerminalLaunchTest {

    @AfterEach
    void stopServer() {
        // Stopping after each test frees the server, and the next start binds a new port.
        RefusingTerminalServer.stop();
    }

    /**
     * When the server cannot reach the network element, the launched terminal tells the user so
     * and the launch stops waiting for it.
     */
    @Test
    void refusedConnectionIsShownAndEndsTheLaunchsWait() throws Exception {
        // Every request to the service path gets this exact text back.
        RefusingTerminalServer.start("S-4\nERROR_CODE:3#@#CONNECTION_FAILURE");
        System.setProperty("netbeans.appuser", "monitor");
        IPPanel panel = new IPPanel();
        Properties properties = new Properties();
        properties.setProperty("DB_LOOKUP_CONTEXT", "telnet");
        properties.setProperty("ACTION_URL", "telnet $internalId");
        panel.setProperties(properties);
        TerminalWindow window = TerminalFactory.create(panel, "telnet", "Telnet", null, "rexec://telnet $internalId", "operator");
        ConnectionTimeout timeout = new ConnectionTimeout(window);

        window.connect(false);
        timeout.waitOnDisconnect();

        // Comparing with a one-element list requires exactly one shown message; SHOWN is static,
        // so messages recorded by earlier tests in the same JVM would also count.
        assertEquals(List.of(NbBundle.getMessage(TerminalWindow.class, "TerminalWindow.ConnectionFailureException")),
                RecordingDialogDisplayer.SHOWN);
    }
}
