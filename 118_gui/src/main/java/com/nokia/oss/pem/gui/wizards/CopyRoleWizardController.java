package com.nokia.oss.pem.gui.wizards;

import com.nokia.oss.interfaces.pemmanagement.PEMRole;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;
import com.nokia.oss.pem.gui.PEMDataModel;
import com.nokia.oss.pem.gui.common.PEMGUIObjectAlreadyExistsException;
import com.nokia.oss.pem.gui.utils.GuiUtils;

import org.openide.util.NbBundle;

/**
 * Copies the role given by setOldRole into a new role named from the trimmed field values.
 */
public class CopyRoleWizardController extends AbstractRoleWizardController
{

    /** Creates a new instance of CopyRoleWizardController 
     * 
     * @param view the view belonging to the controller
     */
    public CopyRoleWizardController(AbstractNamePanel view) 
    {
        super(view);
    }
       
    /**Should be called by the AbstractWizardPanel when the OK button is hit
     * in the controlled wizard. Copies the old role into a new role
     * with the data provided in the wizard-view
     */
    protected void onOKClick()
    {
        // Trimmed the same way as during validation, so the stored values match what was checked.
        copyRole(myView.nameTextField.getText().trim(), 
                myView.presentationNameTextField.getText().trim(), 
                myView.descriptionTextField.getText().trim());
    }
    
    private void copyRole(String roleID, String presentation, String description)
    {
        SwingRequest worker = new SwingRequest()
        {
            Exception ex = null;
            PEMRole role = null;
            @Override
            protected Object construct()
            {
                // Every exception is caught and kept in ex, so finished decides what to show.
                try
                {
                    // Requires setOldRole to have been called; the old role's name identifies the
                    // source.
                    role = PEMDataModel.getInstance().duplicateRole(getOldRole().getName(), roleID, presentation, description);
                }
                catch(Exception e)
                {
                    ex  = e;
                }
                return null;
            }
            
            @Override
            protected void finished()
            {
                if(ex != null)
                {
                    if(ex instanceof PEMGUIObjectAlreadyExistsException)
                    {
                        // A duplicate ID is reported with the rejected ID appended, e.g. message +
                        // " (abc)", and another copy wizard is opened for the same source role.
                        String roleNameExistsMessage = NbBundle.getMessage(PEMDataModel.class, "RoleNameExistsMessage");
                        GuiUtils.showErrorDialogUsingMessage(roleNameExistsMessage + " (" + roleID +")");

                        //show another dialog to retry the input if this id exists
                        new CopyRoleWizard(getOldRole(), roleID, presentation, description);
                        
                    }
                    else
                    {
                        GuiUtils.showErrorDialogUsingMessage(ex.toString());
                    }
                }
                else
                {
                    // Only on success is the new role passed on for selection in the role
                    // explorer.
                    selectFromTree(role);
                }
            }
        };
        worker.post();
    }
}
