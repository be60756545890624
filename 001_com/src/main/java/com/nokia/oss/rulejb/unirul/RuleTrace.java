package com.nokia.oss.rulejb.unirul;

import com.nokia.flexi.logging.Level;
import com.nokia.oss.rulejb.rulrgt.Trace;

import java.util.logging.Logger;

/** Implements the {@link Trace} interface for the unirul package.
 */
public class RuleTrace implements Trace {

    /** Trace logger for unirul EJBs. */
    private static final Logger traceLogger = Logger.getLogger("com.nokia.oss.rulejb");

    /**
     * Implement the trace method.
     *
     * @param aMessage Message to trace.
     */
    public void trace(String aMessage) {
        // Every message is logged at MAJOR, regardless of its content.
        traceLogger.log(Level.MAJOR, aMessage);
    }
}
