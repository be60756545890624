/*
 * Creates a role from the trimmed ID, presentation name and description in the panel. It uses a
 * SwingRequest whose construct calls the model and whose finished acts on the outcome.
 */
package com.nokia.oss.pem.gui.wizards;

import com.nokia.oss.interfaces.pemmanagement.PEMObjectAlreadyExistsException;
import com.nokia.oss.interfaces.pemmanagement.PEMRole;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;
import com.nokia.oss.pem.gui.PEMDataModel;
import com.nokia.oss.pem.gui.utils.GuiUtils;

import org.openide.util.NbBundle;

public class NewRoleWizardController extends AbstractRoleWizardController {
	
    public NewRoleWizardController(AbstractNamePanel view) {
        super(view);
    }
    
	protected void onOKClick() {
        createRole(myView.nameTextField.getText().trim(), 
                   myView.presentationNameTextField.getText().trim(), 
                   myView.descriptionTextField.getText().trim());

	}
	
	
	private void createRole(final String roleID, final String presentation, final String description) {
		SwingRequest worker = new SwingRequest() {
			// construct fills either ex or role, and finished reads them to choose a path.
			Exception ex = null;
			PEMRole role = null;
			protected Object construct() {
				
				try {
					role = PEMDataModel.getInstance().createRole(roleID,
							presentation, description);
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
								+ " (" + roleID + ")");
						// On a duplicate ID the error names the ID, and the wizard reopens with
						// all three values, so the user can change the ID and keep the rest.
						new NewRoleWizard(roleID, presentation, description);
					}
				} else {
					// selectFromTree gets the role object returned by the model.
					NewRoleWizardController.this.selectFromTree(role);
				}
			}
		};
		worker.post();
	}
	
}
