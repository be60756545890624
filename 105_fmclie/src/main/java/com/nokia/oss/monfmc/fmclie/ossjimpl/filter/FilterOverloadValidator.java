package com.nokia.oss.monfmc.fmclie.ossjimpl.filter;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFButton;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;
import com.nokia.oss.monfmc.fmclie.util.ClientUtilities;

import java.awt.Dialog;
import java.text.MessageFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JTextArea;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.util.HelpCtx;
import org.openide.windows.WindowManager;

/**
 * DN limit validator class to validate and show messages accordingly.
 */

public class FilterOverloadValidator {

    private static final Logger LOGGER = Logger.getLogger(FilterOverloadValidator.class.getName());
    private static final int DEFAULT_HARD_LIMIT = 10000;
    /**
     * This flag is static, so it is shared by every validator in the JVM. Once the user ticks the
     * checkbox, no later soft-limit overrun asks again during this run.
     */
    private static boolean showConfirmDialog = true;
    private final int dnCount;
    private final String filterName;
    private JCheckBox checkBox;
    private DFButton yesButton;

    /**
     * dnCount is unboxed here, so a null count throws a NullPointerException.
     */
    public FilterOverloadValidator(Integer dnCount, String filterName) {
        this.filterName = filterName;
        this.dnCount = dnCount;
    }

    /**
     * Validates the number of DNs against the maximum limit (the working set object limit) and
     * the hard limit (system property <code>monitor.DnCriteria.hardlimit</code>).
     * If the number of
     * DNs exceeds the hard limit it displays an info message dialog box
     * and throws the <code>AgentException</code>.
     * If the number of DNs exceeds the maximum limit and is less than or equal to the hard limit,
     * a confirmation dialog is displayed to the user.
     *
     * @throws AgentException When the number of DN found exceeds hard-limit, or the user does not confirm.
     */

    public void validateDnOverloadLimit() throws AgentException {

        // The hard limit is checked first, so a count above both limits only gets the info dialog.
        // Both comparisons are strict: with the default of 10000, a count of 10000 passes and
        // 10001 is rejected.
        int hardLimit = getHardLimit();
        int softLimit = getMaxDnLimit();
        if (dnCount > hardLimit) {
            String infoMessage = getMessage("AssociationLimit.MaxAssociationHardLimit", hardLimit);
            showInfoDialog(infoMessage);
            // The exception message is empty. The user-facing text travels in the
            // InterruptedException cause.
            throw new AgentException("", new InterruptedException(infoMessage));
        } else if (dnCount > softLimit) {
            LOGGER.log(Level.FINEST, "Applied Filter {0} crossed maximum association limit {1}",
                    new Object[]{filterName, softLimit});
            // With the dialog suppressed, a soft-limit overrun passes without any prompt.
            if (showConfirmDialog) {
                String warningMessage = getMessage("AssociationLimit.MaxAssociationLimitWarning", softLimit);
                // Building the descriptor must come before the check below, because it is what
                // assigns yesButton.
                DialogDescriptor dialogDescriptor = getDialogDescriptorForSoftLimit(warningMessage);
                showConfirmDialog(dialogDescriptor);
                // Any outcome other than the yes button, such as No or closing the window, rejects
                // the filter.
                if (!getYesButton().equals(dialogDescriptor.getValue())) {
                    throw new AgentException("", new InterruptedException(warningMessage));
                }
            }
        }

    }

    /**
     * Returns the formatted message for a supplied key.
     *
     * @param string the key for which the message needs to be fetched.
     * @param limit  the limit attached to the message that needs to be displayed to the user.
     * @return message for a supplied key.
     */
    private String getMessage(String string, int limit) {

        return MessageFormat.format(PropertiesHandler.getMessage(FilterOverloadValidator.class, string), limit);
    }

    /**
     * Opens a Confirmation dialog box for the supplied descriptor.
     *
     * @param dialogDescriptor the descriptor of the dialog that needs to be displayed.
     * @throws AgentException if the creation of dialog fails.
     */
    void showConfirmDialog(DialogDescriptor dialogDescriptor) throws AgentException {

        // The descriptor is modal, so setVisible blocks until the user answers, and the checkbox
        // is read only afterwards.
        JDialog dialog = (JDialog) createDialog(dialogDescriptor);
        getYesButton().setDefaultCapable(true);
        dialog.pack();
        dialog.setVisible(true);
        // A ticked checkbox turns off every later confirmation, including those from other
        // instances.
        setConfirmationDialog(!getCheckBox().isSelected());
    }

    private static void setConfirmationDialog(boolean isSelected) {
        showConfirmDialog = isSelected;
    }

    /**
     * Returns the checkBox of Dialog
     * @return the checkBox of Dialog
     */
    public JCheckBox getCheckBox() {
        return checkBox;
    }

    /**
     * Returns the YesButton of Dialog
     * @return the YesButton of Dialog
     */
    public DFButton getYesButton() {
        return yesButton;
    }

    /**
     * Opens an Info dialog with the supplied message.
     *
     * @param infoMessage the message that needs to be displayed.
     */
    void showInfoDialog(String infoMessage) {

        DialogDescriptor dialogDescriptor = getDialogDescriptorForHardLimit(infoMessage);
        Dialog dialog = createDialog(dialogDescriptor);
        dialog.pack();
        dialog.setVisible(true);
    }

    /**
     * Returns the singleton instance of windowsManager.
     *
     * @return windowManager instance
     */
    WindowManager getWindowManager() {

        return WindowManager.getDefault();
    }

    /**
     * Creates the dialog for the supplied dialogDescriptor and returns the same.
     *
     * @return the created dialog
     */
    Dialog createDialog(DialogDescriptor dialogDescriptor) {

        Dialog dialog = DialogDisplayer.getDefault().createDialog(dialogDescriptor);
        dialog.setIconImage(getWindowManager().getMainWindow().getIconImage());
        return dialog;
    }

    /**
     * Returns the dialog descriptor with a JCheckBox to suppress the message.
     */
    private DialogDescriptor getDialogDescriptorForSoftLimit(String message) {
        // New buttons and a new checkbox are created on each call, overwriting the fields that the
        // getters return.
        yesButton = new DFButton(PropertiesHandler.getMessage(FilterOverloadValidator.class, "YesButton.Displayname"));
        yesButton.setName("YesButton");
        yesButton.setDefaultCapable(false);
        DFButton noButton =
                new DFButton(PropertiesHandler.getMessage(FilterOverloadValidator.class, "NoButton.Displayname"));
        noButton.setName("NoButton");
        noButton.setDefaultCapable(true);
        checkBox =
                new JCheckBox(PropertiesHandler.getMessage(FilterOverloadValidator.class, "checkBox.message"));
        JTextArea textArea = getTextArea(message);
        Object params[] = new Object[]{textArea, checkBox};
        String title = PropertiesHandler.getMessage(FilterOverloadValidator.class, "ConfirmDialog.Title");
        DialogDescriptor descriptor =
                new DialogDescriptor(params, title, true, new Object[]{yesButton, noButton}, null, 0, getHelpCtx(), null);
        descriptor.setMessageType(NotifyDescriptor.WARNING_MESSAGE);
        return descriptor;
    }

    /**
     * Applies the UI requirements on the text area for a supplied message.
     *
     * @param message the message for which text area needs to be created.
     * @return the text area created for message.
     */
    private JTextArea getTextArea(String message) {

        JTextArea textArea = new JTextArea(message);
        textArea.setEditable(false);
        textArea.setWrapStyleWord(true);
        textArea.setFocusable(false);
        return textArea;
    }

    /**
     * Returns the dialog descriptor for the corresponding message displayed..
     *
     * @param message the message that needs to be displayed.
     */
    private DialogDescriptor getDialogDescriptorForHardLimit(String message) {
        String title = PropertiesHandler.getMessage(FilterOverloadValidator.class, "InfoDialog.Title");
        DialogDescriptor descriptor =
                new DialogDescriptor(message, title, true, new Object[]{NotifyDescriptor.OK_OPTION}, null, 0, getHelpCtx(), null);
        descriptor.setMessageType(NotifyDescriptor.INFORMATION_MESSAGE);
        return descriptor;
    }


    /**
     * Retrieves the configured hard limit which is configured by the admin.
     *
     * @return DN hard limit to be validated. If 'monitor.DnCriteria.hardlimit' is not set,
     * it means the default value will be used.
     */
    protected int getHardLimit() {
        // A missing or empty property falls back to 10000. A non-numeric value throws a
        // NumberFormatException.
        final String property = System.getProperty("monitor.DnCriteria.hardlimit");
        final int limit;
        if (property != null && !property.isEmpty()) {
            limit = Integer.parseInt(property);
        } else {
            limit = DEFAULT_HARD_LIMIT;
        }
        return limit;
    }

    /**
     * Returns dn maximum limit to apply filter.
     *
     * @return the maximum limit for DN
     */
    int getMaxDnLimit() {
        // A non-numeric working set object limit throws a NumberFormatException.
        return Integer.parseInt(ClientUtilities.getWorkingSetObjectLimit());
    }

    public HelpCtx getHelpCtx() {
        return new HelpCtx(PropertiesHandler.getMessage(FilterOverloadValidator.class, "HelpContext.FilterLimitWarning"));
    }

    public int getDnCount() {
        return dnCount;
    }

    public String getFilterName() {
        return filterName;
    }

}
