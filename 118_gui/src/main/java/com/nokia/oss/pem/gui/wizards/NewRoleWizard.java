/*
 * Shows a one-step New Role wizard, optionally prefilled, and starts role creation when the user
 * picks Finish.
 */
package com.nokia.oss.pem.gui.wizards;

import java.awt.Dialog;

import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.WizardDescriptor;

public class NewRoleWizard {
    Dialog wizard = null;
    NewRoleWizardPanel myPanel1 = null;
    Object result = null;
	
    public NewRoleWizard(){
        // Opens the wizard with all three fields empty.
        this("", "", "");
    }

    /** Opens the wizard with its fields filled in, e.g. again after the given ID was refused. */
    public NewRoleWizard(String id, String presentation, String description){
        /* Make panels and create wizard */
        myPanel1 = new NewRoleWizardPanel();
		
        WizardDescriptor wd = new WizardDescriptor(new WizardDescriptor.Panel[] { myPanel1 });
        myPanel1.getController().setWizardDescriptor(wd);
        getController().setID(id);
        getController().setPresentation(presentation);
        getController().setDescription(description);
        wd.setTitle("New Role");
        wd.putProperty ("WizardPanel_contentData", new String[] {"Input textual data"}); //NOI18N
        wd.putProperty ("WizardPanel_contentDisplayed", Boolean.TRUE); //NOI18N
        wd.putProperty ("WizardPanel_autoWizardStyle", Boolean.TRUE); //NOI18N
        // Only Finish and Cancel are offered, so the value read after show is one of these or the
        // value set by closing the window.
        wd.setOptions(new Object[] { WizardDescriptor.FINISH_OPTION, NotifyDescriptor.CANCEL_OPTION });
        
        wizard = DialogDisplayer.getDefault().createDialog(wd);
        wizard.setResizable(false);
        wizard.show();
        // The result is read once show returns; any value other than FINISH_OPTION, including
        // null, creates nothing.
        result = wd.getValue();
		if (result != null && result.equals(WizardDescriptor.FINISH_OPTION)) {
			((NewRoleNamePanel)myPanel1.getComponent()).getController().onOKClick();
		}
        
    }

    public NewRoleWizardController getController() {
			// The cast holds because NewRoleWizardPanel builds a NewRoleWizardController.
			return (NewRoleWizardController) myPanel1.getController();
	}

}
