package com.nokia.oss.desmmt.mmtgui.stream;

import com.nokia.oss.desmmt.mmtgui.view.PanelControllerIF;
import com.nokia.oss.desmmt.mmtgui.view.TerminalWindow;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;

import org.openide.ErrorManager;

/**
 * The EndOfStreamWatcher terminates the terminal window even on
 * CommandConsole unavailable . This class helps  to display the  available
 * text in the terminal window even on CommandConsole unavailable.
 */

public class EnhancedEndOfStreamWatcher extends EndOfStreamWatcher {

    private String myEndOfStreamText;
    private TerminalWindow myTerminal;
    private PanelControllerIF myPanelController;

    public EnhancedEndOfStreamWatcher(final TerminalWindow tw,
            final PanelControllerIF pif, final InputStream in,
            final String streamEndString) {
        super(in);
        myTerminal = tw;
        myPanelController = pif;
        // This text is turned into bytes with the platform default charset when the stream ends,
        // so it must not be null by then.
        myEndOfStreamText = streamEndString;
    }

    protected void endOfStream() {
        try {
            // invokeAndWait blocks this reading thread until the terminal and panel are disabled
            // on the Swing thread, so the end text is only read after the window is disabled.
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    myTerminal.disableComponent();
                    myPanelController.disablePanelItem();
                }
            });
        } catch (InterruptedException e) {
            ErrorManager.getDefault().getInstance("com.nokia.oss.desmmt")
                    .notify(ErrorManager.INFORMATIONAL, e);
        } catch (InvocationTargetException e) {
            // Rethrow the exception raised in the Swing thread
            throw (RuntimeException) e.getCause();
        }

        // The old stream is closed before it is replaced. A failed close is only logged, and the
        // replacement still happens.
        try {
            in.close();
        } catch (IOException ignored) {
            ErrorManager.getDefault().getInstance("com.nokia.oss.desmmt")
                    .notify(ErrorManager.INFORMATIONAL, ignored);
        }
        in = new ByteArrayInputStream(myEndOfStreamText.getBytes());
    }

    /**
     * This method is used by the parent to process the read result.
     * 
     * @return true if this watcher has replaced the input stream after the
     *         provided read result.
     */
    @Override
    public boolean processReadResult(int readStatus) {
        boolean changedStream = false;
        // The instanceof check limits the swap to once. When the replacement ByteArrayInputStream
        // is exhausted, its -1 is passed on as a normal end instead of triggering endOfStream
        // again.
        if (readStatus == -1 && !(in instanceof ByteArrayInputStream)) {
            endOfStream();
            changedStream = true;
        }
        return changedStream;
    }
}
