/*
 * Shows a dialog that asks for a new group name and creates that group when OK is pressed. The
 * name field accepts ASCII letters only. onOKClick trims the text and hands it to a SwingRequest:
 * construct() calls the data model and keeps any exception, and finished() decides what happens
 * next. On success the group explorer is opened and told about the new group. A duplicate name
 * reopens the dialog with the rejected name, a missing-object error refreshes the group views, and
 * a runtime error is only logged.
 */
package com.nokia.oss.pem.gui.nbdialogs;

import com.nokia.oss.interfaces.pem.PEMObjectDoesNotExistException;
import com.nokia.oss.interfaces.pemmanagement.PEMObjectAlreadyExistsException;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;
import com.nokia.oss.pem.gui.PEMDataModel;
import com.nokia.oss.pem.gui.groupexp.GroupExplorerTool;
import com.nokia.oss.pem.gui.nodes.GroupsChangeNotifier;
import com.nokia.oss.pem.gui.utils.CommonUtils;
import com.nokia.oss.pem.gui.utils.GuiUtils;

import java.util.logging.Level;

import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.windows.WindowManager;

public class CreateGroupDialog extends AbstractNBCreateDialog implements HelpCtx.Provider {
    private static final String DIALOG_VIEW_NAME = "CreateGroupDialogView";  
    private static final String NEW_GROUP_TEXT_FIELD = "NewGroupTextField";
    
    /** Creates new CreateGroupDialog */
    public CreateGroupDialog(String groupName) {
        // The title and prompt are resolved from the PEMDataModel bundle, but the third argument
        // is passed to the base class as a raw key string.
        super(NbBundle.getMessage(PEMDataModel.class, "CreateGroupDialogView_Title"),
            NbBundle.getMessage(PEMDataModel.class, "CreateGroupPrompt_Text"),
            "AbstractNBCreateDialog_InvalidGroupNameRedText");
        // Prefilling the field lets the retry after a duplicate-name error show the rejected name
        // again, ready to edit.
        textField.setText(groupName);
        mainPanel.setName(DIALOG_VIEW_NAME);
        textField.setName(NEW_GROUP_TEXT_FIELD);
    }


    /**
     * Creates the group when OK is clicked.
     */
    @Override
    protected void onOKClick(){
        createGroup();
    }
    
    @Override
    public HelpCtx getHelpCtx() {
        return new HelpCtx(NbBundle.getMessage(PEMDataModel.class, "CreateNewGroupDialogHelp"));
    }

    /**
     * Create the group with created name
     */
    private void createGroup() {

        // The name is trimmed, so surrounding spaces never reach the model. It is final because
        // the anonymous worker captures it.
        final String theGroup = textField.getText().trim();

        SwingRequest worker = new SwingRequest() {
            // This field carries the outcome from construct() to finished(); null means the create
            // call returned normally.
            java.lang.Exception ex = null;

            protected Object construct() {
                // Every exception is caught here, so finished() can choose the reaction instead of
                // the failure escaping the worker.
                try {
                    PEMDataModel.getInstance().createGroup(theGroup);
                } catch (java.lang.Exception e) {
                        ex = e;
                }
                return null;
            }

            protected void finished() {
                if (ex != null) {
                    if (ex instanceof PEMObjectAlreadyExistsException) {
                        String grpNameExistsMessage = NbBundle.getMessage(PEMDataModel.class, "GroupNameExistsMessage");
                         
                        GuiUtils.showErrorDialogUsingMessage(grpNameExistsMessage + " (" + theGroup + ")");
                        // A fresh dialog is opened with the same name after the error call, so the
                        // user can correct the name and try again.
                        new CreateGroupDialog(theGroup).show();
                    } else if (ex instanceof PEMObjectDoesNotExistException) {
                        // The group views are refreshed before the failure is shown, since the
                        // model reported that an object it needed no longer exists.
                        GroupsChangeNotifier.changed();
                        String grpCreationFailed = NbBundle.getMessage(PEMDataModel.class, "GroupCreationFailedMessage");
                        GuiUtils.showErrorDialogUsingMessage(grpCreationFailed + "(" + theGroup + ")");
                    } else if (ex instanceof RuntimeException) {
                        CommonUtils.logException(ex, Level.WARNING);
                    }
                } else {
                    selectGroupFromTree(theGroup);
                }
            }
        };
        worker.post();

    }


    
    /* (non-Javadoc)
     * @see com.nokia.oss.pem.gui.nbdialogs.AbstractNBCreateDialog#initAllowedCharacters()
     */
    @Override
    protected void initAllowedCharacters() {
        // The two loops add the 52 ASCII letters; no digits, spaces or punctuation are added to
        // the set.
        for (char c = 'a'; c <= 'z'; c++) {
            allowedCharacters.add(c);
        }
        for (char c = 'A'; c <= 'Z'; c++) {
            allowedCharacters.add(c);
        }
    }

    
    /**
     * Opens the group explorer and notifies it of the newly created group.
     * @param group  name of the group 
     */
    private void selectGroupFromTree(String group) {
        // The explorer is looked up by its registered id. The result is cast and dereferenced with
        // no null check, so the lookup must find a GroupExplorerTool.
        GroupExplorerTool groupExplorerTool = (GroupExplorerTool) WindowManager.getDefault().findTopComponent("com-nokia-oss-pem-gui-groupexp-GroupExplorerTool");

        if (!groupExplorerTool.isOpened()) {
            // if the explorer was not yet opened, open it
            groupExplorerTool.open();
        }

        // The notifier is called only after the explorer is open.
        GroupsChangeNotifier.addedGroup(group);
    }

}
