package com.nokia.oss.pem.gui.nbdialogs;

import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.logging.Logger;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.util.HelpCtx;

/**
 * An abstract class that must be inherited so as to build a custom dialog with
 * NB's look and feel. Subclasses supply the panel in createPanel(), then
 * constructEditor() and show() are called.
 */
public abstract class AbstractEditor {

    //the actual dialog
    private DialogDescriptor dialogDesc = null;
    /**
     * Null until constructEditor() runs; show, closeDialog, setValid and removeListeners need it
     * first.
     */
    private Dialog dialog = null;

    //the panel supplied by the subclass
    private JPanel panel = null;
    //support window listener
    private WindowListener windowListener;

    //optional dialog size
    private Integer dialogWidth = null;
    /**
     * show() resizes only when both width and height have been set.
     */
    private Integer dialogHeight = null;

    private final String windowHeader;
    /**
     * Set by OK, cancel, a confirmed exit or closeDialog(); show() keeps redisplaying the dialog
     * until it is true.
     */
    private boolean dialogClosed = false;

    protected Logger myTraceLogger = Logger.getLogger("com.nokia.oss.pem.gui.traceloggers");

    /**
     * pass the window title here.
     */
    public AbstractEditor(String w) {
        windowHeader = w;
    }

    /**
     * The user relevant UI must be created here.Be careful not to call
     * constructEditor() prematurely.
     */
    protected abstract void createPanel();

    /**
     * The subclass panel is passed to this by the subclass.
     */
    protected void setPanel(JPanel p) {
        panel = p;
    }

    /**
     * Get the internal panel
     */
    protected JPanel getPanel() {
        return panel;
    }

    /**
     * Subclass must address what must be done.
     */
    protected abstract void onOKClick();

    /* any helpCtx necessary for the UI,keep null if there is none*/
    protected abstract HelpCtx getHelpContext();

    /**
     * It is best to call this AFTER call to super, since createPanel() gets
     * called...
     */
    public void constructEditor() {
        // Two separate EditorListener instances, one for window events and one for the dialog
        // buttons.
        constructEditor(new EditorListener(), new EditorListener());
    }

    /**
     * Alternative to constructEditor(void) by passing in listeners to
     * use.
     */
    public void constructEditor(WindowListener wl, ActionListener al) {
        // createPanel() must call setPanel() here, because the panel is wrapped by the descriptor
        // on the next line.
        createPanel();
        dialogDesc = new DialogDescriptor(panel, windowHeader);
        dialogDesc.setHelpCtx(getHelpContext());
        // The dialog starts invalid; subclasses call setValid(true) once the input is acceptable.
        dialogDesc.setValid(false);
        dialog = DialogDisplayer.getDefault().createDialog(dialogDesc);
        windowListener = wl;
        dialogDesc.setButtonListener(al);

        dialog.addWindowListener(windowListener);
        dialog.setResizable(false);
    }

    /**
     * Show the editor
     */
    public void show() {
        if ((dialogWidth != null) && (dialogHeight != null)) {
            dialog.setSize(dialogWidth.intValue(), dialogHeight.intValue());
            dialog.setLocationRelativeTo(null);//make the dialog centered
        }
        // setVisible blocks while the modal dialog is shown; if it is hidden without dialogClosed
        // being set, for example after the user declines the quit confirmation, it is shown again.
        while (!dialogClosed) {
            dialog.setVisible(true);
        }
    }

    /**
     * Not needed in most situations, but here it is for completeness*
     */
    public void closeDialog() {
        // The flag is set before dispose so windowClosed removes the listeners instead of calling
        // exit().
        dialogClosed = true;
        dialog.dispose();
    }

    /**
     * Set your own dialog size here instead of extending from AbstractEditor*
     */
    public void setDialogSize(int w, int h) {
        dialogWidth = w;
        dialogHeight = h;
    }

    public void setValid(boolean b) {
        dialogDesc.setValid(b);
    }


    protected void removeListeners() {
        dialog.removeWindowListener(windowListener);
        windowListener = null;
        dialogDesc.setButtonListener(null);
    }

    //------------------------------------------------------------------------------
    /**
     * inner class and the dispatcher for dialog button and window events.
     */
    private class EditorListener extends WindowAdapter implements ActionListener {

        public void actionPerformed(ActionEvent arg0) {
            // Any value other than OK or cancel, or null, leaves the dialog open.
            Object val = dialogDesc.getValue();
            // the action performed by the user
            if (val != null) {
                //user says OK
                if (val.equals(DialogDescriptor.OK_OPTION)) {
                    onOKClick();
                    dialogClosed = true;
                } //user says not now
                else if (val.equals(DialogDescriptor.CANCEL_OPTION)) {
                    dialogClosed = true;
                    dialog.dispose();
                }
            }
        }

        //<-------------------------------------------->
        //WINDOW LISTENER METHODS
        //<-------------------------------------------->
        /**
         * In this case closing the editor does not do anything other than exit().*
         */
        public void windowClosing(WindowEvent evt) {
            exit();
        }

        /**
         * If the editor was closed for some reason other than the user
         * explicitly dismissing it, exit.*
         */
        public void windowClosed(WindowEvent evt) {
            // Not an else: exit() may set dialogClosed, and then the listeners are removed in the
            // same call.
            if (!dialogClosed) {
                exit();
            }
            if (dialogClosed) {
                removeListeners();
            }
        }

        private void exit() {
            // A valid dialog holds input worth keeping, so the user is asked first; answering no
            // leaves dialogClosed false.
            if (dialogDesc.isValid()) {
                int confirmed = JOptionPane.showConfirmDialog(null,
                        "Your input will be lost. Are you sure you want to quit?", "Confirm Quit", JOptionPane.YES_NO_OPTION);
                if ((confirmed == JOptionPane.YES_OPTION)) {
                    dialogClosed = true;
                    dialog.dispose();
                }
            } else {
                dialogClosed = true;
                dialog.dispose();
            }
        }

    }
}
