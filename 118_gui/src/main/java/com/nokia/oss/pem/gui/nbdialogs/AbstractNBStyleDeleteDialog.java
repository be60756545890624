package com.nokia.oss.pem.gui.nbdialogs;

import com.nokia.oss.pem.gui.PEMDataModel;
import com.nokia.oss.pem.gui.utils.CommonUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.util.List;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

/**
 * The NB style dialog that asks for confirmation before deleting entities.
 * The actual deletion is done in the subclass's {@link #actionOnDelete}
 * implementation.
 */
public abstract class AbstractNBStyleDeleteDialog {

    /**
     * Lists are kept as passed, not copied.
     */
    protected final List itemsToDelete;
    protected final List nodesToDelete;
    private final String titleKey;
    private final String promptTextKey;
    private final String multiDeletePromptKey;
    /**
     * Literal text, not a bundle key; null shows no warning.
     */
    private final String warningText;

    /**
     * @param items the items to be deleted
     * @param nodes the nodes to be deleted
     * @param titleKey key of the dialog title
     * @param yesKey
     * @param noKey
     * @param promptTextKey key of the message when one item is deleted
     * @param multiDeletePromptKey key of the message when several items are deleted
     * @param warningText optional warning if needed.pass null if not
     * needed.
     */
    public AbstractNBStyleDeleteDialog(List items, List nodes,
            String titleKey, String yesKey, String noKey,
            String promptTextKey,
            String multiDeletePromptKey,
            String warningText) {
        itemsToDelete = items;
        nodesToDelete = nodes;
        this.titleKey = titleKey;
        this.promptTextKey = promptTextKey;
        this.multiDeletePromptKey = multiDeletePromptKey;
        this.warningText = warningText;
        CommonUtils.logTrace("AbstractNBStyleDeleteDialog created..");
    }

    /**
     * Must contain implementation of any actions that need to be performed once the
     * user says yes.
     */
    public abstract void actionOnDelete();

    /**
     * Shows the confirmation dialog and calls actionOnDelete() if the user
     * confirms.
     */
    public void buildUIAsNBDialog() {
        Object message = null;
        String title = NbBundle.getMessage(PEMDataModel.class, titleKey);
        int optionType = DialogDescriptor.OK_CANCEL_OPTION;
        int messageType = DialogDescriptor.QUESTION_MESSAGE;

        //if only one item is deleted,pick text from promptTextKey
        if (itemsToDelete.size() == 1) {
            message = NbBundle.getMessage(PEMDataModel.class, promptTextKey);
            // Example: prompt "Delete" and item "G1" give "Delete G1 ?".
            message = (String) message + " " + getFirstItemName() + " ?";
            if (warningText != null) {
                // With a warning the message becomes a box with two labels, the warning in red.
                message = buildSingleMessagePanelWithWarning((String) message);
            }

        } //if more than one item is deleted, list them in a scroll pane
        else {
            message = buildMultiMessagePanel();
        }

        DialogDescriptor dd = new DialogDescriptor(message, title);
        dd.setOptionType(optionType);
        dd.setMessageType(messageType);
        dd.setHelpCtx(getHelpContext());

        Object result = DialogDisplayer.getDefault().notify(dd);
        System.out.println("Delete dialog returned " + result + ". Assumed " + NotifyDescriptor.OK_OPTION);
        // Only OK runs actionOnDelete(); cancel or closing the dialog deletes nothing.
        if (result.equals(NotifyDescriptor.OK_OPTION)) {
            CommonUtils.logTrace("AbstractNBStyleDeleteDialog - buildUIAsNBDialog() - User said yes to delete..");
            actionOnDelete();
        }
    }

    protected String getFirstItemName() {
        // Needs a non-empty list; called only when exactly one item is deleted.
        return itemsToDelete.get(0).toString();
    }

    /**
     * All dialogs require help context..*
     */
    protected abstract HelpCtx getHelpContext();

    private Box buildSingleMessagePanelWithWarning(String message) {
        Box panel = Box.createVerticalBox();

        JLabel origMsg = new JLabel(message);
        JLabel warLabelMsg = new JLabel(warningText);
        warLabelMsg.setForeground(Color.RED);

        panel.add(origMsg);
        panel.add(warLabelMsg);
        return panel;

    }

    private JPanel buildMultiMessagePanel() {
        JPanel multiDeletePanel = new JPanel(new BorderLayout());

        String origMessage = NbBundle.getMessage(PEMDataModel.class, multiDeletePromptKey);

        Box labelbox = Box.createHorizontalBox();
        // A 5 px vertical strut gives this otherwise empty box its height, spacing the prompt from
        // the list.
        labelbox.add(Box.createVerticalStrut(5));//spacing

        if (warningText != null) {//put warning with the same label..
            Box withWarning = buildSingleMessagePanelWithWarning(origMessage);
            multiDeletePanel.add(withWarning, BorderLayout.NORTH);
        } else {
            JLabel delLabel = new JLabel(origMessage);
            multiDeletePanel.add(delLabel, BorderLayout.NORTH);
        }

        multiDeletePanel.add(labelbox, BorderLayout.CENTER);
        multiDeletePanel.add(buildScrollPane(), BorderLayout.SOUTH);
        return multiDeletePanel;
    }

    /**
     * Supplies the scrolling list of the items to delete.
     */
    protected abstract JScrollPane buildScrollPane();

}
