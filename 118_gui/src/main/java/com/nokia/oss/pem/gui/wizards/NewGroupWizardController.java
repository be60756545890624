/*
 * Creates a group from the name typed into the wizard and, on success, opens the group explorer
 * and announces the new group. onOKClick passes the trimmed name to createGroup. There a
 * SwingRequest makes the model call in construct and reacts in finished, and the ex field carries
 * any failure from one to the other.
 */
package com.nokia.oss.pem.gui.wizards;

import com.nokia.oss.interfaces.pemmanagement.PEMObjectAlreadyExistsException;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;
import com.nokia.oss.pem.gui.PEMDataModel;
import com.nokia.oss.pem.gui.groupexp.GroupExplorerTool;
import com.nokia.oss.pem.gui.nodes.GroupsChangeNotifier;
import com.nokia.oss.pem.gui.utils.GuiUtils;

import org.openide.util.NbBundle;
import org.openide.windows.WindowManager;

public class NewGroupWizardController extends AbstractWizardController {
	
	
    public NewGroupWizardController(AbstractNamePanel view) {
        super(view);
    }
    
    protected void onOKClick() {
      	createGroup(myView.nameTextField.getText().trim());
	}
    

    
	/**
	 * Returns an error text, or an empty string when the name passes; an empty name gets the
	 * minimum-length message followed by 1.
	 */
	protected String isNameValid(String name) {
		final int namelength = name.length();
		if (namelength < 1)
			return NbBundle.getMessage(PEMDataModel.class, "AbstractNBCreateDialog_MinNameLengthLabel") + "" + 1;

		for (int charNO = 0; charNO < namelength; charNO++) {
			char charAt = name.charAt(charNO);
			// Each character must be a digit or in allowedCharacters, so "ab1" passes only if 'a'
			// and 'b' are both in that set; the first failing character ends the check.
			if (!Character.isDigit(charAt)
					&& !allowedCharacters.contains(charAt))
				return NbBundle.getMessage(PEMDataModel.class, "AbstractNBCreateDialog_InvalidGroupNameRedText");
		}
		return "";
	}
	
    private void createGroup(final String groupName) {
    	
		SwingRequest worker = new SwingRequest() {
			Exception ex = null;

			protected Object construct() {
				
				try {
					PEMDataModel.getInstance().createGroup(groupName);
				} catch (Exception e) {
					ex = e;
				}
				return null;
			}
			protected void finished() {
				if (ex != null) {
					if (ex instanceof PEMObjectAlreadyExistsException) {
						String roleNameExistsMessage = NbBundle.getMessage(PEMDataModel.class, "RoleNameExistsMessage");
						GuiUtils.showErrorDialogUsingMessage(roleNameExistsMessage
								+ " (" + groupName + ")");
						// A duplicate name shows the error with the name in brackets and then
						// builds a new NewGroupWizard with that name.
						new NewGroupWizard(groupName);
					} else {
						GuiUtils.showErrorDialogUsingMessage(ex.getLocalizedMessage() != null
								? ex.getLocalizedMessage() : ex.toString());
					}
				} else {
					NewGroupWizardController.this.selectFromTree(groupName);
				}
			}
		};
		worker.post();
    }

	protected void selectFromTree(Object group) {
		GroupExplorerTool ret = (GroupExplorerTool) WindowManager.getDefault()
				.findTopComponent("com-nokia-oss-pem-gui-groupexp-GroupExplorerTool");
		if (!ret.isOpened()) {
			ret.open();
		}
		// group must be a String here, or this cast throws.
		GroupsChangeNotifier.addedGroup((String)group);
	}

}
