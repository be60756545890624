package com.nokia.oss.pem.gui.wizards;

import java.awt.Dialog;

import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.WizardDescriptor;

public class NewGroupWizard
{
    Dialog wizard = null;
    NewGroupWizardPanel myPanel1 = null;
    Object result = null;
    
    public NewGroupWizard()
    {
        this("");
    }
    
    /** Opens the wizard with the name filled in, e.g. again after the given name was refused. */
    public NewGroupWizard(String name)
    {
        //Set up the panels
        myPanel1 = new NewGroupWizardPanel();

        // Create a wizard descriptor.
        WizardDescriptor wd = new WizardDescriptor(new WizardDescriptor.Panel[]
                {
                    myPanel1, 
                });
        
        // Passed in before the dialog opens, since validation writes its error message into this
        // descriptor.
        myPanel1.getController().setWizardDescriptor(wd);
        myPanel1.getController().setID(name);
        
        wd.setTitle("New Group");
        wd.putProperty("WizardPanel_contentData", new String[] {"Input textual data"});
        wd.putProperty("WizardPanel_contentDisplayed", Boolean.TRUE);
        wd.putProperty("WizardPanel_autoWizardStyle", Boolean.TRUE);
        wd.setOptions(new Object[] {WizardDescriptor.FINISH_OPTION, NotifyDescriptor.CANCEL_OPTION});

        // Create the dialog for the wizard.
        wizard = DialogDisplayer.getDefault().createDialog(wd);
        wizard.setResizable(false);
        // For a modal dialog, show returns only after it closes, so getValue below holds the
        // chosen option.
        wizard.show();
        
        // The cast below requires the panel's component to be a NewGroupNamePanel.
        result = wd.getValue();
        //else the user has pressed cancel and the results wont be used
        if ( result != null &&  result.equals(WizardDescriptor.FINISH_OPTION))
        {
            ((NewGroupNamePanel)myPanel1.getComponent()).getController().onOKClick();
        }
        
    }
    
    public AbstractWizardController getController()
    {
        return myPanel1.getController();
    }
}
