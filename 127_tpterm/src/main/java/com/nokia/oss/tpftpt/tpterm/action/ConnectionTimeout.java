package com.nokia.oss.tpftpt.tpterm.action;

import com.nokia.oss.desmmt.mmtgui.event.TerminalEvent;
import com.nokia.oss.desmmt.mmtgui.event.TerminalListener;
import com.nokia.oss.desmmt.mmtgui.view.TerminalWindow;

import java.lang.reflect.InvocationTargetException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;

/**
 * Waits for a terminal connection to be disconnected, giving up after a fixed
 * timeout.
 */
public class ConnectionTimeout implements TerminalListener {

    /** The timeout we set for connections. */
    private static final long TIMEOUT = 20 * 60 * 1000L;

    /** The connection we are timing out. */
    private TerminalWindow myTerminalWindow;

    /** Runtime logger instance */
    private static final Logger theLogger = Logger
            .getLogger(ConnectionTimeout.class.getPackage().getName());

    /**
     * Constructor, all this does is connect this object as a terminal listener.
     * 
     * @param tw
     *            the terminal window we are connected to.
     */
    public ConnectionTimeout(TerminalWindow tw) {

        // invokeAndWait cannot be used on the event thread, so this constructor must be called
        // from another thread.
        assert !SwingUtilities.isEventDispatchThread() : "Must not be called from AWT Event Thread";

        try {
            // The listener is registered on the event thread, and the constructor waits until
            // registration has finished.
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    tw.addTerminalListener(ConnectionTimeout.this);
                }
            });
            // The window is published under the lock that waitOnDisconnect and disconnected also
            // hold.
            synchronized (this) {
                myTerminalWindow = tw;
            }
        } catch (InterruptedException e) {
            // When interrupted, the window stays null, so waitOnDisconnect returns at once without
            // a timeout message.
            myTerminalWindow = null;
        } catch (InvocationTargetException e) {
            throw (RuntimeException) e.getCause();
        }
    }

    /** Ignore. */
    public void connected(TerminalEvent event) {
    }

    /** Ignore. */
    public void connecting(TerminalEvent event) {
    }

    /**
     * When this event occurs we are free to return.
     * 
     * @param event
     *            the event to wake up
     */
    public void disconnected(TerminalEvent event) {

        // Clearing the window and notifying under the same lock stops a waiter from missing the
        // disconnect.
        synchronized (this) {
            myTerminalWindow = null;
            this.notifyAll();
        }
        // Removing the listener outside the lock avoids holding this monitor while calling into
        // the terminal.
        event.getTool().removeTerminalListener(this);
    }

    /**
     * Sets the terminal window to time out upon and registers this object as
     * its listener.
     * 
     * @param tw
     *            the terminal window to time out upon
     */
    public void setTerminalWindow(TerminalWindow tw) {

        synchronized (this) {
            myTerminalWindow = tw;
        }
        myTerminalWindow.addTerminalListener(this);
    }

    /**
     * Waits until the terminal is disconnected or the timeout expires. Can be
     * called multiple times.
     */
    public synchronized void waitOnDisconnect() {
        // Loop because the wait may return before the timeout has elapsed
        // without a disconnect.
        try {
            long start = System.currentTimeMillis();
            long wait = TIMEOUT;
            // TIMEOUT is 1,200,000 ms (20 minutes). Each pass subtracts the time actually waited,
            // so spurious wakeups do not extend the total.
            while (myTerminalWindow != null && wait > 0L) {
                long end = waitUntilTimeout(wait);
                wait -= end - start;
                start = end;
            }
        } catch (InterruptedException e) {
        }
        // If we didn't register a disconnected
        // myTerminalWindow will still be set. And that will
        // be interpreted as a timeout.
        if (myTerminalWindow != null
                && theLogger.isLoggable(Level.INFO))
            theLogger.info("OEITPT002: Terminal "
                            + myTerminalWindow.getDisplayName()
                            + " timed out");
    }

    /*
     * Allows unit tests to override the wait behavior.
     * 
     * @param wait
     *            the time to wait in milliseconds
     * @return the current time after waiting
     * @throws InterruptedException
     *             thrown if wait was interrupted
     */
    protected long waitUntilTimeout(long wait) throws InterruptedException {
        // The caller must hold this object's monitor, as waitOnDisconnect does; overrides must
        // keep that rule.
        wait(wait);
        long end = System.currentTimeMillis();
        return end;
    }
}
