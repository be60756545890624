package com.nokia.oss.desmmt.mmtgui.action;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFTextField;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.TransferHandler;

/**
 * This class is an action used to perform "paste" operation on Command Editor Text Field. The clipboard string contents are imported
 * through the transfer handler of the text field that is the source of the action event.
 */
public class CommandEditorPasteAction implements Action {
    private static final Logger LOGGER = Logger.getLogger(CommandEditorPasteAction.class.getName());

    /**
     * Method invoked when an action occurs.
     */
    @Override
    public void actionPerformed(final ActionEvent event) {
        paste(event);
    }

    private void paste(final ActionEvent event) {
        // The clipboard is read through a package-level method, so a subclass can supply the
        // content instead of the system clipboard.
        final Transferable contents = getTransferableContent();
        try {
            // Only string content is pasted; any other clipboard flavor is ignored without a log
            // entry.
            if (contents.isDataFlavorSupported(DataFlavor.stringFlavor)) {
                final Object transferData = contents.getTransferData(DataFlavor.stringFlavor);
                if (null != transferData) {
                    // The event source must be a DFTextField, and the text goes into whichever
                    // field fired the event.
                    final DFTextField commandEditorTextField = (DFTextField) event.getSource();
                    final TransferHandler transferHandler = commandEditorTextField.getTransferHandler();
                    // The field's own transfer handler performs the import, so the field's normal
                    // paste handling applies rather than its text being set directly.
                    transferHandler.importData(getTransferSupport(contents, commandEditorTextField));
                }
            }
        } catch (final UnsupportedFlavorException exception) {
            LOGGER.log(Level.SEVERE, "The selected data Falvour is not supported for command Editor TextField ", exception);
        } catch (final IOException exception) {
            LOGGER.log(Level.SEVERE, "Exception while pasting contents from clipboard ", exception);
        }
    }

    /**
     * Wraps the clipboard content together with the target field, which is what the transfer
     * handler expects.
     */
    TransferHandler.TransferSupport getTransferSupport(final Transferable contents, final DFTextField source) {
        return new TransferHandler.TransferSupport(source, contents);
    }

    /**
     * Returns the instance of Transferable to access the clipboard contents.
     * 
     * @return the current contents of the system clipboard
     */
    Transferable getTransferableContent() {
        // A null requestor is accepted by Clipboard.getContents.
        return Toolkit.getDefaultToolkit().getSystemClipboard().getContents(null);
    }

    // below implemented methods are not used but must be present to implement the Action interface
    @Override
    public Object getValue(final String key) {
        return null;
    }

    @Override
    public void putValue(final String key, final Object value) {
    }

    @Override
    public void setEnabled(final boolean b) {
    }

    @Override
    public boolean isEnabled() {
        // This always reports disabled and ignores setEnabled, but actionPerformed pastes
        // regardless of this value.
        return false;
    }

    @Override
    public void addPropertyChangeListener(final PropertyChangeListener listener) {
    }

    @Override
    public void removePropertyChangeListener(final PropertyChangeListener listener) {
    }
}
