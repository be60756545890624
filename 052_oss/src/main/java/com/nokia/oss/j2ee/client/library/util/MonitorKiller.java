package com.nokia.oss.j2ee.client.library.util;

import java.util.logging.Level;
import java.util.logging.Logger;

/**Monitor Killer, it kills Monitor
 */
public class MonitorKiller {

    private static final Logger LOGGER = Logger.getLogger(MonitorKiller.class.getName());

    /**
     * Logs and terminates the JVM.
     * @param args main args (not used)
     */
    public static void main(String[] args) {
	LOGGER.log(Level.INFO, "Killing monitor...");
	System.exit(0);
    }
    
    /** method to kill monitor
    */
    public void killMonitor() {
	// Delegates to main, so this ends the whole JVM with exit status 0, not just one monitor.
	MonitorKiller.main(new String[] {});
    }
}
