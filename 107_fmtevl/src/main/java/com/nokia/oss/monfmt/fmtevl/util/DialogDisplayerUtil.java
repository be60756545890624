/*
 * Builds and shows NetBeans modal dialogs for tools: a filter-deleted notice posted to the Swing
 * event thread, a blocking notice with caller-chosen message type and help, and an information
 * dialog with a check box whose state is returned to the caller. The first two share
 * getDialogDescriptor, which fixes a single OK option, the modal flag and default alignment. The
 * check-box dialog puts a read-only text area and a check box on a panel and offers one custom OK
 * button. A listener on that button writes the static flag isDialogToBedisplayed, which is reset
 * to true before each display and read after setVisible returns; all calls share that one flag.
 */
package com.nokia.oss.monfmt.fmtevl.util;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFButton;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.util.HelpCtx;
import org.openide.windows.WindowManager;

/**
 * Provide few dialog display methods which can be used by the tools.
 */
public final class  DialogDisplayerUtil {
    /**
     *default private constructor
     */
    private DialogDisplayerUtil() {
    }

    /**
     * Notifies the tools for the deletion of the filter.
     * @param filterName name of the deleted filter
     */
    public static void notifyFilterDeleted(final String filterName) {
        // Title and message come from this class's resource bundle, with the filter name passed as
        // the message argument.
        final String title = PropertiesHandler.getMessage(DialogDisplayerUtil.class,
                                                          "FilterEntityDeleted.Title");
        final String message = PropertiesHandler.getMessage(DialogDisplayerUtil.class,
                                                            "FilterEntityDeleted.Msg", filterName);
        final DialogDescriptor dialogDescriptor = getDialogDescriptor(message,
                                                                      title, DialogDescriptor.INFORMATION_MESSAGE, null);
        // The notify call is deferred to the event dispatch thread, so this method returns at once
        // instead of blocking on the modal dialog.
        SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    DialogDisplayer.getDefault().notify(dialogDescriptor);
                }
            });
    }

    /**
     * Displays a modal notification message.
     * @param title Title of the message
     * @param message Message is the message to be displayed
     * @param messageType is the type of notification message
     * @param helpCtx the help information.
     *
     */
    public static void notifyMessage(final String title, final String message,
                                     final int messageType, final HelpCtx helpCtx) {
        final DialogDescriptor dialogDescriptor = getDialogDescriptor(message,
                                                                      title, messageType, helpCtx);
        // Unlike notifyFilterDeleted, notify runs on the calling thread and blocks until the modal
        // dialog is closed.
        DialogDisplayer.getDefault().notify(dialogDescriptor);
    }


    // false once the user has checked the check box and pressed OK
    private static boolean isDialogToBedisplayed;

    /**
     * Displays a modal information dialog with a check box.
     * @return false if the check box was selected when OK was pressed
     */
    public static boolean displayDialogWithCheckBoxOption(final String info,
                                                          final String title) {

        final JTextArea textArea = getTextArea(info);

        final JCheckBox checkBox = getCheckBoxInstance();

        final DFButton okButton = getOkButton();

        // This must run before the dialog is shown, since it resets the flag to true and attaches
        // the listener that may clear it.
        addActionToBePerformedByOkButton(checkBox, okButton);

        final DFPanel panel = addCompToPanel(checkBox, textArea);

        // The custom OK button is the only option and there is no initial value; dismissing the
        // dialog without pressing that button never runs its listener, so the result stays true.
        final DialogDescriptor descriptor = getDescriptor(panel, okButton, title);
        descriptor.setMessageType(DialogDescriptor.INFORMATION_MESSAGE);

        Dialog dialog = createDialog(descriptor);
        dialog.pack();
        // The descriptor is modal, so setVisible blocks until the dialog closes, and the flag read
        // next already holds the user's choice.
        dialog.setVisible(true);
        return isDialogToBedisplayed;
    }

    private static DialogDescriptor getDescriptor(final DFPanel panel,
                                                  final DFButton okButton, final String title) {
        return new DialogDescriptor(panel,
                                    title,
                                    true,
                                    new Object[] { okButton },
                                    null,
                                    DialogDescriptor.DEFAULT_ALIGN,
                                    null,
                                    null);
    }

    private static JTextArea getTextArea(final String info) {
        final JTextArea textArea = getTextAreaInstance(info);
        // A transparent, non-editable text area shows the information like a multi-line label on
        // the panel background.
        textArea.setOpaque(false);
        textArea.setEditable(false);
        return textArea;
    }

    private static JCheckBox getCheckBoxInstance() {
        return new JCheckBox(PropertiesHandler.getMessage(DialogDisplayerUtil.class,
                                                          "CheckBoxMessage"));
    }

    private static void addActionToBePerformedByOkButton(final JCheckBox checkBox,
                                                         final DFButton okButton) {
        // Resetting here keeps a flag cleared by an earlier call from leaking into this one.
        isDialogToBedisplayed = true;
        okButton.addActionListener(new ActionListener() {
                public void actionPerformed(final ActionEvent e) {
                    // The check box is read when OK is pressed: checked then OK makes
                    // displayDialogWithCheckBoxOption return false, unchecked then OK returns
                    // true.
                    if (checkBox.isSelected())
                        isDialogToBedisplayed = false;
                }
            });
    }

    private static JTextArea getTextAreaInstance(final String info) {
        return new JTextArea(info);
    }

    private static DFButton getOkButton() {
        DFButton okButton = getOkButtonInstance();
        // The component name is set so the button can be found by name, separately from its
        // localized text.
        okButton.setName("OkButton");
        okButton.setDefaultCapable(true);
        return okButton;
    }

    private static DFButton getOkButtonInstance() {
        return new DFButton(PropertiesHandler.getMessage(DialogDisplayerUtil.class,
                                                         "OkPopupMenu"));
    }

    private static DFPanel addCompToPanel(final JCheckBox checkBox,
                                          final JTextArea textArea) {
        final DFPanel panel = getDFPanelInstance();
        panel.setLayout(new BorderLayout());
        // BorderLayout places the text above the check box, each taking the full panel width.
        panel.add(textArea, BorderLayout.NORTH);
        panel.add(checkBox, BorderLayout.SOUTH);
        return panel;
    }

    private static DFPanel getDFPanelInstance() {
        return new DFPanel();
    }

    private static Dialog createDialog(final DialogDescriptor dialogDescriptor) {
        Dialog dialog = DialogDisplayer.getDefault().createDialog(dialogDescriptor);
        // The dialog takes the icon of the main application window.
        dialog.setIconImage(WindowManager.getDefault().getMainWindow().getIconImage());
        return dialog;
    }

    private static DialogDescriptor getDialogDescriptor(final String message,
                                                        final String title,
                                                        final int messageType,
                                                        final HelpCtx helpCtx) {
        final DialogDescriptor dialogDescriptor =
                                                 new DialogDescriptor(message,
                                                                      title);
        dialogDescriptor.setMessageType(messageType);
        // The options are replaced by a single OK option, so the user has no other choice to make.
        dialogDescriptor.setOptions(new Object[] { DialogDescriptor.OK_OPTION });
        dialogDescriptor.setModal(true);
        dialogDescriptor.setOptionsAlign(DialogDescriptor.DEFAULT_ALIGN);
        dialogDescriptor.setHelpCtx(helpCtx);
        return dialogDescriptor;
    }
}
