/*
 * Shows a modal information dialog with an icon, a read-only message and a single Close button,
 * and records whether the user ended it with that button. The constructor stores the message,
 * title and help ID, then buildDialog lays out the panels and creates the dialog through the
 * platform DialogDisplayer, and showDialog displays it. Because the dialog is modal, the
 * constructor returns only after the dialog is disposed, so isRefreshConfirmed can be read right
 * after construction. Clicks and Space or Enter key releases on the button go to handleEvent,
 * which sets the flag and disposes the dialog.
 */
package com.nokia.oss.pem.gui.scopeeditor;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFButton;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFTextArea;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.border.EmptyBorder;

import org.netbeans.spi.enode.NbIcon;
import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.util.HelpCtx;
import org.openide.windows.WindowManager;

public class ScopeEditorApplyDialogue implements HelpCtx.Provider {

    private String customMessage;
    private String dialogTitle;
    private String helpCtx;
    /**
     * Stays false unless handleEvent sees the Close button; closing the window any other way never
     * reaches handleEvent, so the result is then false.
     */
    private boolean confirmApply = false;

    final private static String INFORMATION_ICON_PATH =
            "com/nokia/oss/interfaces/uimodule/imagelibrary/dialogs/dialog_information.gif";
    /**
     * Loaded once when the class initialises and shared by every dialog instance.
     */
    final private static Icon INFORMATION_ICON = NbIcon.loadIcon(
            INFORMATION_ICON_PATH,
            32, null);

    final private static String CLOSE_BUTTON_TEXT = "Close";
    final private static String NO_BUTTON_TEXT = "No";

    /**
     * Set by createDialogDisplayer and null until buildDialog has run, which is why handleEvent
     * and showDialog check it.
     */
    private Dialog myInformationDialogue = null;
    private DFButton myCloseButton = null;

    /**
     * This Constructor creates and shows the Apply Group Role Dialog.
     */
    public ScopeEditorApplyDialogue(String customMessage, String dialogTitle, String HelpID) {
        this.customMessage  = customMessage;
        this.dialogTitle    = dialogTitle;
        this.helpCtx        = HelpID;
        // Order matters: buildDialog must create the dialog before showDialog, which does nothing
        // while the dialog is null.
        buildDialog();
        showDialog();
    }

    /**
     * Reacts only to clicks on an enabled DFButton; clicks from other sources or on a disabled
     * button are ignored.
     */
    private MouseAdapter myMouseListener = new MouseAdapter() {
        @Override
        public void mouseClicked(MouseEvent event) {
            Object eventSrc = event.getSource();

            if (eventSrc instanceof DFButton) {
                DFButton component = (DFButton) eventSrc;
                if(component.isEnabled()) {
                    handleEvent(eventSrc);
                }
            }
        }
    };

    /**
     * Registered only on the Close button, so the source passed on is that button; unlike the
     * mouse listener it does not check whether the button is enabled.
     */
    private KeyAdapter myKeyListener = new KeyAdapter() {
        @Override
        public void keyReleased(KeyEvent event) {
            if(event.getKeyCode() == KeyEvent.VK_SPACE || event.getKeyCode() == KeyEvent.VK_ENTER ) {
                handleEvent(event.getSource());
            }
        }
    };

    /**
     * The text comparison ignores case, so a button labelled "close" also confirms, while any
     * other source clears the flag. Disposing the dialog ends the modal show call and lets the
     * constructor return.
     */
    private void handleEvent(Object eventSource) {

        if (eventSource instanceof DFButton
                && ((DFButton)eventSource).getText().equalsIgnoreCase(CLOSE_BUTTON_TEXT)) {
            confirmApply = true;
        } else {
            confirmApply = false;
        }

        if (myInformationDialogue!=null) {
            myInformationDialogue.dispose();
        }
    }

    @Override
    public HelpCtx getHelpCtx() {
        return new HelpCtx(helpCtx);
    }

    /**
     * True only after the Close button was clicked or activated with Space or Enter.
     */
    public boolean isRefreshConfirmed() {
        return confirmApply;
    }
    /**
     * Builds the dialog.
     */
    private void buildDialog() {

        String deleteMsg = customMessage;
        String dialogTitle = this.dialogTitle;
        Icon icon = INFORMATION_ICON;


        // Worked sizes: the message panel gets 700 - 56 = 644 by 150 - 70 = 80, the button panel
        // 700 by 70, and the dialog is requested at 715 by 165.
        int mainPanelWidth = 700;
        int mainPanelHeight = 150;

        int buttonPanelWidth = mainPanelWidth;
        int buttonPanelHeight = 70;

        //this is needed to get the icon at 32x32 within the 52 high panel
        int iconPanelWidth = 56;
        int iconPanelHeight = 52;

        int msgPanelWidth   = mainPanelWidth - iconPanelWidth;
        int msgPanelHeight  = mainPanelHeight - buttonPanelHeight;

        int dialogWidth = mainPanelWidth + 15;
        int dialogHeight = mainPanelHeight + 15;

        DFLabel iconLabel = new DFLabel(icon);
        iconLabel.setName("iconLabel");

        // create the icon panel which responsible for displaying the icon
        EmptyBorder emptyBorder = new EmptyBorder(new Insets(12,12,12,6));
        Dimension iconPanelDimension = new Dimension(iconPanelWidth,iconPanelHeight);
        // Zero weights keep the icon panel at its own size, so any surplus width goes to the
        // message area.
        GridBagConstraints gbc = getGridBagConstraints(0, 0);
        gbc.weightx = 0.0;
        gbc.weighty = 0.0;
        GridBagLayout gbLayoutIconPanel = new GridBagLayout();
        DFPanel iconPanel = new DFPanel(gbLayoutIconPanel);
        iconPanel.setName("iconPanel");
        iconPanel.setBorder(emptyBorder);
        iconPanel.setPreferredSize(iconPanelDimension);
        iconPanel.add(iconLabel, gbc);

        gbc = getGridBagConstraints(0, 0);

        gbc.fill = GridBagConstraints.BOTH;
        gbc.gridwidth = 3;
        gbc.weightx = 1; // Give all extra horizontal space to text area.
        // The message sits in a non-editable text area that fills its cell in both directions and
        // spans three columns of the message panel.
        DFTextArea deleteMsgText = new DFTextArea(deleteMsg);
        deleteMsgText.setEditable(false);
        deleteMsgText.setName("deleteMsgText");

        // message panel which will display instructions to the user
        Dimension msgPanelDimension = new Dimension(msgPanelWidth,msgPanelHeight);
        GridBagLayout gbLayoutMessagePanel = new GridBagLayout();
        DFPanel msgPanel = new DFPanel(gbLayoutMessagePanel);
        msgPanel.setName("msgPanel");

        emptyBorder = new EmptyBorder(new Insets(12,6,12,12));
        msgPanel.setBorder(emptyBorder);
        msgPanel.setPreferredSize(msgPanelDimension);
        msgPanel.add(deleteMsgText, gbc);

        // buttons panel which is responsible for showing the Close button.
        DFPanel buttonPanel = new DFPanel();
        buttonPanel.setName("buttonPanel");
        emptyBorder = new EmptyBorder(new Insets(0,18,18,18));
        buttonPanel.setBorder(emptyBorder);
        Dimension buttonPanelDimension = new Dimension(buttonPanelWidth,buttonPanelHeight);
        buttonPanel.setPreferredSize(buttonPanelDimension);

        // This button is both the only control added to the button panel and the initial value
        // handed to the dialog descriptor; its text must stay equal to CLOSE_BUTTON_TEXT for
        // handleEvent to confirm.
        myCloseButton = new DFButton(CLOSE_BUTTON_TEXT);
        myCloseButton.setName("myYesButton");
        myCloseButton.setEnabled(true);

        gbc = getGridBagConstraints(0, 1);
        gbc.insets.top = 12;
        gbc.weightx = 1;

        GridBagLayout gbLayoutButtonPanel = new GridBagLayout();
        buttonPanel.setLayout(gbLayoutButtonPanel);

        gbc = getGridBagConstraints(0, 0);
        gbc.weightx = 1;

        gbc = getGridBagConstraints(3, 0);
        gbc.insets.right = 5;
        buttonPanel.add(myCloseButton, gbc);

        gbc = getGridBagConstraints(4, 0);
        buttonPanel.add(myCloseButton);

        // Both listeners feed handleEvent, so mouse and keyboard activation end the dialog the
        // same way.
        myCloseButton.addMouseListener(myMouseListener);
        myCloseButton.addKeyListener(myKeyListener);

        // Main grid: icon at column 0 row 0, message at column 1 spanning four columns, and the
        // button panel on row 1 spanning all five columns under both.
        DFPanel mainPanel = new DFPanel(new GridBagLayout());
        mainPanel.setName("mainPanel");

        gbc = getGridBagConstraints(0, 0);
        gbc.gridwidth = 1;
        mainPanel.add(iconPanel, gbc);

        gbc = getGridBagConstraints(1, 0);
        gbc.gridwidth = 4;
        mainPanel.add(msgPanel, gbc);

        gbc = getGridBagConstraints(0, 1);
        gbc.gridwidth = 5;
        mainPanel.add(buttonPanel, gbc);

        createDialogDisplayer(dialogTitle, dialogWidth, dialogHeight, myCloseButton, mainPanel);
        // Attaches the help ID to the content panel itself, in addition to the HelpCtx given to
        // the descriptor.
        HelpCtx.setHelpIDString(mainPanel, helpCtx);
    }

    /**
     * An empty options array is passed, so the descriptor adds no option buttons and the dialog is
     * ended by the Close button inside mainPanel; the true flag makes it modal.
     */
    private void createDialogDisplayer(String dialogTitle, int dialogWidth, int dialogHeight, DFButton noButton,
                                       DFPanel mainPanel) {

        Frame f = WindowManager.getDefault().getMainWindow();
        DialogDescriptor dialogDescriptor = new DialogDescriptor(mainPanel, dialogTitle, true, new Object[]{},
                                                                noButton, -1, this.getHelpCtx(), null, false);
        myInformationDialogue = DialogDisplayer.getDefault().createDialog(dialogDescriptor);
        myInformationDialogue.setSize(dialogWidth, dialogHeight);
        myInformationDialogue.setResizable(false);
        // pack resizes the window to its components' preferred sizes after setSize, so the panel
        // dimensions set in buildDialog shape the final size.
        myInformationDialogue.pack();

        // Centres the dialog over the application's main window.
        myInformationDialogue.setLocationRelativeTo(f);
        myInformationDialogue.setName("myDeleteDialog");
    }

    /**
     * A utility method which sets the common grid bag constraints for the use of the dialog components.
     *
     * @param gridx  the grid x position.
     * @param gridy  the grid y position.
     *
     * @return  <code>GridBagConstraints</code>,  gridbag constraints.
     */
    private GridBagConstraints getGridBagConstraints(int gridx, int gridy) {
        // A new object per call, so callers can change fill, weights and insets without affecting
        // other components; the defaults are top-left anchoring and no stretching.
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.fill = GridBagConstraints.NONE;
        gbc.gridx = gridx;
        gbc.gridy = gridy;

        return gbc;
    }

    /**
     * Showing the Dialog.
     */
    protected void showDialog() {

        // For this modal dialog, show blocks until handleEvent or the window system disposes it.
        if ( myInformationDialogue != null ){
            myInformationDialogue.show();
        }
    }

}
