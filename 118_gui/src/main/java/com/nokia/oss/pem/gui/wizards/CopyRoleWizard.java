package com.nokia.oss.pem.gui.wizards;

import com.nokia.oss.interfaces.pemmanagement.PEMRole;

import java.awt.Dialog;

import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.WizardDescriptor;

public class CopyRoleWizard
{
    Dialog wizard = null;
    CopyRoleWizardPanel myPanel1 = null;
    Object result = null;
    
    public CopyRoleWizard(PEMRole oldRole)
    {
        this(oldRole, "", "", "");
    }
    
    /** Opens the wizard with its fields filled in, e.g. again after the given ID was refused. */
    public CopyRoleWizard(PEMRole oldRole, String id, String presentation, String description)
    {
        //Set up the panels
        myPanel1 = new CopyRoleWizardPanel();

        // Create a wizard descriptor.
        WizardDescriptor wd = new WizardDescriptor(new WizardDescriptor.Panel[]
                {
                    myPanel1, 
                });
        
        // The descriptor is passed in before the old role so validation can report errors; the
        // title and content data set below replace those set by setWizardDescriptor.
        getController().setWizardDescriptor(wd);
        getController().setOldRole(oldRole);
        getController().setID(id);
        getController().setPresentation(presentation);
        getController().setDescription(description);
        
        wd.setTitle("Copy Role");
        wd.putProperty("WizardPanel_contentData", new String[] {"Input textual data"});
        wd.putProperty("WizardPanel_contentDisplayed", Boolean.TRUE);
        wd.putProperty("WizardPanel_autoWizardStyle", Boolean.TRUE);
        wd.setOptions(new Object[] {WizardDescriptor.FINISH_OPTION, NotifyDescriptor.CANCEL_OPTION});

        // Create the dialog for the wizard.
        wizard = DialogDisplayer.getDefault().createDialog(wd);
        // For a modal dialog, show returns only after it closes, so getValue below holds the
        // chosen option.
        wizard.show();
        
        // The component is the NewRoleNamePanel built by CopyRoleWizardPanel, which makes the cast
        // below hold.
        result = wd.getValue();
        //else the user has pressed cancel and the results wont be used
        if ( result != null &&  result.equals(WizardDescriptor.FINISH_OPTION))
        {
            ((NewRoleNamePanel)myPanel1.getComponent()).getController().onOKClick();
        }
        
    }
    
    public AbstractRoleWizardController getController()
    {
        // The cast holds because CopyRoleWizardPanel always builds a CopyRoleWizardController.
        return (AbstractRoleWizardController)myPanel1.getController();
    }
}
