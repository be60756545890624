/*
 * Wizard step that ties a NewRoleNamePanel to a NewRoleWizardController.
 */
package com.nokia.oss.pem.gui.wizards;

import com.nokia.oss.pem.gui.PEMDataModel;

import org.openide.WizardDescriptor;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

/**
 * Panel representing first wizard step (New Role dialog) 
 *
 */
public class NewRoleWizardPanel extends AbstractRoleWizardPanel implements WizardDescriptor.FinishablePanel {
	
	public NewRoleWizardPanel(){
		System.out.println("Entered NewRoleWizardPanel()");
		// Makes the panel exist before the controller is built around it.
		this.getPanelUI();
		this.myController = new NewRoleWizardController(this.getPanelUI());
		// The panel gets its controller before its listeners are attached.
		this.getPanelUI().setController(myController);
		this.getPanelUI().createAndAddListeners();
	}
	
    public AbstractWizardController getController() {
        return myController;
    }
    
    protected AbstractNamePanel getPanelUI() {
        if (panelUI == null) {
            panelUI = new NewRoleNamePanel();
            // The help ID is attached only when the panel is first created, since later calls
            // return the same panel.
            HelpCtx.setHelpIDString(panelUI, NbBundle.getMessage(PEMDataModel.class, "CreateNewRoleDialogHelp"));
        }

		return panelUI;
		
    }
    
}
