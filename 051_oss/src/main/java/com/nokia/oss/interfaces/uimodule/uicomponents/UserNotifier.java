package com.nokia.oss.interfaces.uimodule.uicomponents;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.windows.WindowManager;

/**
 * <p>
 * Handles all notifications shown to the user. <br> The dialog is shown
 * on the Swing event dispatch thread.
 */
public class UserNotifier extends DFPanel {

    private static final long serialVersionUID = 7459054305553195746L;

    /**
     * Simple class name, used for logging.
     */
    private static final String CLASS_NAME = UserNotifier.class.getSimpleName();
    /**
     * Class logger.
     */
    private static final Logger LOGGER = Logger.getLogger(UserNotifier.class.getName());
    /**
     * Dialog width.
     */
    private static final int SIZE_PREFERRED_WIDTH = 550;
    /**
     * Dialog height.
     */
    private static final int SIZE_PREFERRED_HEIGHT = 250;
    /**
     * Text area width
     */
    private static final int TEXTAREA_WIDTH = 300;
    /**
     * Text area height
     */
    private static final int TEXTAREA_HEIGHT = 100;
    /**
     * Null until the first addMessage, and null again after closeDialog.
     */
    private ArrayListPositionTracker<String> messagesList;
    private String currentMessage;
    private DialogDescriptor dialogDescriptor;
    private Dialog dialog;
    private DFButton previousButton;
    private DFButton nextButton;
    private DFButton closeButton;
    /**
     * Null until the first closeDialog. Once set, ensurePreferredSize leaves the dialog size
     * alone.
     */
    private Rectangle lastBounds;
    private String title;
    private String helpID;
    private int messageType;
    private JTextArea textArea;
    private ButtonListener buttonListener = new ButtonListener();
    private boolean addWrkSpaceBtns;
    private DFButton srWorkpsaceBtn;
    private DFButton reloadWorkpsaceBtn;
    private String status;
    private DFPanel dfPanel;
    /*
     * The key is the status and the value is Boolean which indicates whether
     * the dialog box should not be shown again.
     */
    private static Map<String, Boolean> dontShowStatus = new HashMap<String, Boolean>();

    /**
     * Creates a new instance of <code>UserNotifier</code> having empty dialog list
     *
     * @param title       
     * The dialog title
     * @param messageType 
     * The message type as defined on <code>DialogDescriptor</code> (INFORMATION, ERROR, etc) 
     * @param helpID      
     * The help ID to use in case of a question in the Help button
     */
    public UserNotifier(String title, int messageType, String helpID) {
        this(title, messageType, helpID, false);
    }

    /**
     * Creates a new instance of <code>UserNotifier</code> having empty dialog list
     *
     * @param title       
     * The dialog title
     * @param messageType 
     * The message type as defined on <code>DialogDescriptor</code> (INFORMATION, ERROR, etc) 
     * @param helpID      
     * The help ID to use in case of a question in the Help button
     * @param addWrkSpaceBtns 
     * the flag to determine whether the two "Save and Reload workspace" and "Reload Workspace" buttons are added
     */
    public UserNotifier(String title, int messageType, String helpID, boolean addWrkSpaceBtns) {
        this.title = title;
        this.messageType = messageType;
        this.helpID = helpID;
        this.addWrkSpaceBtns = addWrkSpaceBtns;
        setPreferredSize(new Dimension(SIZE_PREFERRED_WIDTH, SIZE_PREFERRED_HEIGHT));
        // createTextArea reads addWrkSpaceBtns, so that field must be assigned first.
        createTextArea();
        createPreviousJButton();
        createNextJButton();
        createSaveAndReloadButtons();
        createCloseButton();
        setLayout(new BorderLayout());
        setBorder(new BevelBorder(BevelBorder.LOWERED));
        getAccessibleContext().setAccessibleDescription(NbBundle.getMessage(UserNotifier.class, "UserNotifier.ACSD_UserNotifierPanel"));
        // Must come after all buttons, the text area and dfPanel exist, because the descriptor
        // takes them as its content and options.
        createDialogDescriptor();
        // One dialog is built per notifier and reused. closeDialog disposes it, and a later
        // setVisible shows it again.
        dialog = DialogDisplayer.getDefault().createDialog(dialogDescriptor);
        dialog.setPreferredSize(new Dimension(SIZE_PREFERRED_WIDTH, SIZE_PREFERRED_HEIGHT));
        dialog.setIconImage(WindowManager.getDefault().getMainWindow().getIconImage());
        if (null != lastBounds) {
            dialog.setBounds(lastBounds);
        }
    }

    /**
     * Creates the text area with fixed size, background, border, etc.
     */
    private void createTextArea() {
        textArea = new JTextArea();
        textArea.setPreferredSize(new Dimension(TEXTAREA_WIDTH, TEXTAREA_HEIGHT));
        textArea.setBackground((UIManager.getColor("Label.background")));
        textArea.setBorder(BorderFactory.createEmptyBorder());
        textArea.setLineWrap(true);
        textArea.setWrapStyleWord(true);
        textArea.setEditable(false);
        // Not editable and not focusable, so keyboard focus stays on the buttons.
        textArea.setFocusable(false);

        /*
         * Text area plus a "don't show again" checkbox, stacked vertically.
         */
        if (PropertyUtil.showOverloadDialogByDefault() && addWrkSpaceBtns) {
            dfPanel = new DFPanel();
            BoxLayout bl = new BoxLayout(dfPanel, BoxLayout.Y_AXIS);
            dfPanel.setLayout(bl);
            textArea.setPreferredSize(new Dimension(TEXTAREA_WIDTH, 33));
            textArea.setAlignmentX(LEFT_ALIGNMENT);

            dfPanel.add(textArea);
            JCheckBox dontShowAgain = new JCheckBox(NbBundle.getMessage(UserNotifier.class, "DontShowAginMsg"));
            dontShowAgain.setName("dont_show_again");
            dontShowAgain.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    JCheckBox dontShow = (JCheckBox) e.getSource();
                    boolean selected = dontShow.isSelected();
                    // The choice is stored under the status current at click time.
                    dontShowStatus.put(status, selected);
                    LOGGER.log(Level.INFO, "Status: {0}, Do not show this message box again: {1}", new Object[]{status, selected});
                }
            });
            dontShowAgain.setAlignmentX(LEFT_ALIGNMENT); //Set the position of the component


            dfPanel.add(dontShowAgain);
        }
    }

    /**
     * Sets dimension for dialog (if not null)
     *
     * @param lastBounds the dimension for dialog
     */
    private void setLastBounds(Rectangle lastBounds) {
        this.lastBounds = lastBounds;
    }

    /**
     * The list containing all the messages to show to the user
     *
     * @param arrayListPositionTracker the messages
     */
    private void setMessageList(ArrayListPositionTracker<String> arrayListPositionTracker) {
        this.messagesList = arrayListPositionTracker;
    }

    /**
     * Creates Previous button
     */
    private void createPreviousJButton() {
        previousButton = getNewDFButton(NbBundle.getMessage(UserNotifier.class, "UserNotifier.CTL_PreviousMessage"));
        previousButton.setName("Previous_Button");
        previousButton.setToolTipText(NbBundle.getMessage(UserNotifier.class, "UserNotifier.CTL_PreviousMessage_Tooltip"));
        // Uses the first character of the bundle text; an empty string would throw
        // StringIndexOutOfBoundsException.
        previousButton.setMnemonic(NbBundle.getMessage(UserNotifier.class, "UserNotifier.CTL_PreviousMessage_Mnemonic").charAt(0));
        previousButton.getAccessibleContext().setAccessibleDescription(NbBundle.getMessage(UserNotifier.class, "UserNotifier.ACSD_PreviousMessage"));
        previousButton.setFocusable(true);
        previousButton.addFocusListener(new FocusLostGainAction(this));
    }

    /**
     * Creates Next button
     */
    private void createNextJButton() {
        nextButton = getNewDFButton(NbBundle.getMessage(UserNotifier.class, "UserNotifier.CTL_NextMessage"));
        nextButton.setName("Next_Button");
        nextButton.setToolTipText(NbBundle.getMessage(UserNotifier.class, "UserNotifier.CTL_NextMessage_Tooltip"));
        nextButton.setMnemonic(NbBundle.getMessage(UserNotifier.class, "UserNotifier.CTL_NextMessage_Mnemonic").charAt(0));
        nextButton.getAccessibleContext().setAccessibleDescription(NbBundle.getMessage(UserNotifier.class, "UserNotifier.ACSD_NextMessage"));
        nextButton.setFocusable(true);
        nextButton.addFocusListener(new FocusLostGainAction(this));
    }

    /**
     * Creates the save&reload buttons.
     */
    private void createSaveAndReloadButtons() {
        // Save And Reload Workspace
        String saveAndReload = NbBundle.getMessage(UserNotifier.class, "SaveAndReloadWorkspace");
        srWorkpsaceBtn = getNewDFButton(saveAndReload);
        srWorkpsaceBtn.setName("Save_Reload_Workspace_Btn");
        srWorkpsaceBtn.setMnemonic(saveAndReload.charAt(0));
        srWorkpsaceBtn.setFocusable(true);
        srWorkpsaceBtn.addFocusListener(new FocusLostGainAction(this));

        // Reload Workspace
        String reload = NbBundle.getMessage(UserNotifier.class, "ReloadWorkspace");
        reloadWorkpsaceBtn = new DFButton(reload);
        reloadWorkpsaceBtn.setName("Reload_Workspace_Btn");
        reloadWorkpsaceBtn.setMnemonic(reload.charAt(0));
        reloadWorkpsaceBtn.setFocusable(true);
        reloadWorkpsaceBtn.addFocusListener(new FocusLostGainAction(this));
    }

    /**
     * Creates Close Button
     */
    private void createCloseButton() {
        closeButton = getNewDFButton(NbBundle.getMessage(UserNotifier.class, "UserNotifier.CTL_Close"));
        closeButton.setName("Close_Button");
        closeButton.setMnemonic(NbBundle.getMessage(UserNotifier.class, "UserNotifier.CTL_Close_Mnemonic").charAt(0));
        closeButton.getAccessibleContext().setAccessibleDescription(NbBundle.getMessage(UserNotifier.class, "UserNotifier.ACSD_Close"));
        closeButton.setFocusable(true);
        closeButton.addFocusListener(new FocusLostGainAction(this));
        closeButton.requestFocus();
    }

    /**
     * Creates the DialogDescriptor to display the messages
     */
    private void createDialogDescriptor() {
        // This order is the button order in the dialog, and objects[4] below must stay the close
        // button. The workspace buttons are always options; updateButtons only toggles their
        // visibility.
        Object[] objects = new Object[]{previousButton, nextButton, srWorkpsaceBtn, reloadWorkpsaceBtn, closeButton};
        Object object = null;
        if (PropertyUtil.showOverloadDialogByDefault() && addWrkSpaceBtns) {
            object = dfPanel;
        } else {
            object = textArea;
        }
        dialogDescriptor = new DialogDescriptor(object, title, true, objects, objects[4], DialogDescriptor.DEFAULT_ALIGN, new HelpCtx(helpID), createButtonListener());
        dialogDescriptor.setMessageType(messageType);
        dialogDescriptor.setClosingOptions(new Object[]{srWorkpsaceBtn, reloadWorkpsaceBtn, closeButton});
        // Overrides the modal flag passed above, so setVisible does not block and new messages can
        // arrive while the dialog is open.
        dialogDescriptor.setModal(false);
    }

    /**
     * Creates the button listener for the buttons
     *
     * @return
     * The ActionListener instance.
     */
    private ActionListener createButtonListener() {
        return buttonListener;
    }

    /**
     * Sets the message at Previous position to currentMessage and updates the content shown to the
     * user.
     */
    private void setPreviousMessage() {
        messagesList.setPreviousElement();
        this.currentMessage = (String) messagesList.get();
        updateContent();
        // Focus moves to a button that is still visible; at the first message Previous is hidden.
        if (previousButton.isVisible()) {
            previousButton.requestFocus();
        } else {
            //if there is no previous. Give focus to next
            nextButton.requestFocus();
        }
    }

    /**
     * Sets the message at Next position to currentMessage and updates the content shown to the user.
     */
    protected void setNextMessage() {
        messagesList.setNextElement();
        this.currentMessage = (String) messagesList.get();
        updateContent();
        if (nextButton.isVisible())
            nextButton.requestFocus();
        else //if there is no next. Give focus to previous
            previousButton.requestFocus();
    }

    /**
     * Close the underlying dialog
     */
    public void closeDialog() {
        try {
            // The list is emptied and then dropped in finally, even if dispose throws. A later
            // addMessage starts a fresh list, and notifyMessages shows nothing until then.
            if (this.messagesList != null) {
                messagesList.removeAll();
            }
            if (dialog != null) {
                // The bounds are kept so a later show does not force the preferred size again.
                setLastBounds(dialog.getBounds());
                dialog.dispose();
            }
        } finally {
            this.messagesList = null;
        }
    }

    /**
     * Displays message list (if not empty).
     * The "Don't show this message box again" checkbox will not be visible
     */
    public void notifyMessages() {
        notifyMessages(false);
    }

    /**
     * Displays message list (if not empty).
     *
     * @param shouldDontShowVisible
     * When <code>true</code>, the "Don't show this message box again" checkbox (if present)
     * will be visible
     */
    public void notifyMessages(final boolean shouldDontShowVisible) {
        LOGGER.entering(CLASS_NAME, "notifyMessages");
        // The list is checked on the caller's thread. showDialogBox reads it again later, on the
        // event dispatch thread.
        if (messagesList != null && !messagesList.isEmpty()) {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    showDialogBox(shouldDontShowVisible);
                }
            });
            LOGGER.exiting(CLASS_NAME, "notify");
        }
    }

    /**
     * Removes messages list.
     */
    public void removeExistingMessages() {
        if (messagesList != null) {
            // Unlike closeDialog, the list object is kept, and addMessage reuses it.
            messagesList.removeAll();
        }
    }

    /**
     * Adds message to list
     *
     * @param message The not <code>null</code> message
     */
    public void addMessage(String message) {
        if (null == messagesList) {
            setMessageList(new ArrayListPositionTracker<String>());
        }
        messagesList.add(message);
        // While the dialog is open, only the navigation buttons are refreshed, so Next can appear
        // for the new message; the shown text is unchanged.
        if (isOpen()) {
            updateButtons();
        }
    }

    /**
     * Sets the current message. Shows and updates the underlying dialog.
     */
    private void showDialogBox(boolean shouldDontShowVisible) {
        LOGGER.entering(CLASS_NAME, "updateState");
        // Each show starts from the first message.
        this.currentMessage = messagesList.get(0);
        updateContent();
        /*
         * Set the checkbox visible/invisible.
         */
        if (dfPanel != null && dfPanel.getComponentCount() >= 2) {
            // Child 1 is the checkbox, added second in createTextArea. The count check covers the
            // case where dfPanel has no checkbox.
            dfPanel.getComponent(1).setVisible(shouldDontShowVisible);
        }
        // Sizing comes before setLocationRelativeTo, so centering uses the final size.
        ensurePreferredSize();
        dialog.setLocationRelativeTo(WindowManager.getDefault().getMainWindow());
        dialog.setVisible(true);
        closeButton.requestFocus();
        LOGGER.exiting(CLASS_NAME, "updateState");
    }

    /**
     * Ensure dialog preferred size at the first show.
     */
    private void ensurePreferredSize() {
        if (null != lastBounds) { //if lastBounds != null the bounds were already set and the preferredSize is ignored
            return;
        }

        Dimension dialogSize = dialog.getSize();
        Dimension dialogPreferredSize = dialog.getPreferredSize();
        if (!dialogSize.equals(dialogPreferredSize)) {
            // Only the first show forces SIZE_PREFERRED_WIDTH x SIZE_PREFERRED_HEIGHT, 550 x 250.
            dialog.setSize(dialogPreferredSize.width, dialogPreferredSize.height);
            dialog.validate();
            dialog.repaint();
        }
    }

    /**
     * Updates the contents of the view - JTextArea.
     */
    private void updateContent() {
        updateButtons();
        textArea.setText(this.currentMessage);
        LOGGER.exiting(CLASS_NAME, "update");
    }

    /**
     * Controls the navigation buttons
     */
    private void updateButtons() {
        nextButton.setVisible(messagesList.existsNextElement());
        previousButton.setVisible(messagesList.existsPreviousElement());
        // The comparison is case-sensitive, and a null status hides the workspace buttons.
        // getButtons applies the same rule, so the two must stay in step.
        if (addWrkSpaceBtns && "Stable".equals(getStatus())) {
            srWorkpsaceBtn.setVisible(true);
            reloadWorkpsaceBtn.setVisible(true);
            srWorkpsaceBtn.requestFocus();
        } else {
            srWorkpsaceBtn.setVisible(false);
            reloadWorkpsaceBtn.setVisible(false);
        }
    }

    /**
     * @param text The label to be shown
     * @return The button to be added to the dialog
     */
    private DFButton getNewDFButton(String text) {
        return new DFButton(text);
    }

    /**
     * @return Returns the dialog.
     */
    public Dialog getDialog() {
        return dialog;
    }

    /**
     * Determines if the Dialog is open or not
     *
     * @return <code>true</code> if, and only if, the dialog is visible on the screen.
     */
    public boolean isOpen() {
        boolean open = false;
        if (dialog != null) {
            // False after dispose as well as before the first show.
            open = dialog.isVisible();
        }
        return open;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Get whether the message box for the status should be not be shown.
     * @param status
     * @return true if the message box should not be shown and false otherwise
     */
    public boolean getDontShowStatus(String status) {
        Boolean statusValue = dontShowStatus.get(status);
        // An unknown status gives false, so the message box is shown by default.
        return statusValue == null ? false : statusValue.booleanValue();
    }

    /**
     * Registered with the DialogDescriptor; handles the <code>ActionEvent</code>s of the
     * dialog's buttons.
     */
    private class ButtonListener implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            Object source = e.getSource();
            // Component does not override equals, so this is an identity match against the option
            // buttons.
            if (source.equals(nextButton)) {
                setNextMessage();
            } else if (source.equals(previousButton)) {
                setPreviousMessage();
            } else if (source.equals(srWorkpsaceBtn)) {
                // The dialog is closed and its messages dropped before the workspace operation
                // starts.
                closeDialog();
                createWorkspaceOptions().saveAndReload();
            } else if (source.equals(reloadWorkpsaceBtn)) {
                closeDialog();
                createWorkspaceOptions().reload();
            } else {
                // any other button, including the close button, just closes the dialog box
                closeDialog();
            }
        }
    }

    /**
     * @return the class for saving and reloading operation.
     */
    WorkspaceOptions createWorkspaceOptions() {
        // Package-private and non-final, so a subclass in this package can supply another
        // WorkspaceOptions. A new instance is made per click.
        return new WorkspaceOptions();
    }

    /**
     * @return the corresponding buttons based on addWrkSpaceBtns and status
     */
    public DFButton[] getButtons() {
        DFButton[] buttons = null;
        if (addWrkSpaceBtns && "Stable".equals(this.status)) {
            buttons = new DFButton[]{previousButton, nextButton, srWorkpsaceBtn, reloadWorkpsaceBtn, closeButton};
        } else {
            buttons = new DFButton[]{previousButton, nextButton, closeButton};
        }
        return buttons;

    }
}
