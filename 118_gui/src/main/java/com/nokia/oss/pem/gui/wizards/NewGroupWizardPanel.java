package com.nokia.oss.pem.gui.wizards;

import org.openide.WizardDescriptor;

/**
 * Panel representing first wizard step (New Group dialog)
 *
 */
public class NewGroupWizardPanel extends AbstractWizardPanel implements
		WizardDescriptor.FinishablePanel {

	public NewGroupWizardPanel() {
		System.out.println("Entered NewGroupWizardPanel()");
		this.getPanelUI();
		// The panel UI must exist before the controller, which takes it as its view. Listeners are
		// added only after the controller is set on the UI.
		this.myController = new NewGroupWizardController(this.getPanelUI());
		this.getPanelUI().setController(myController);
		this.getPanelUI().createAndAddListeners();
	}

	public AbstractWizardController getController() {
		return myController;
	}

	/**
	 * Lazily creates the name panel used by this wizard step.
	 * 
	 * @return the wizard panel visual component
	 */
	protected AbstractNamePanel getPanelUI() {
		if (panelUI == null) {
			panelUI = new NewGroupNamePanel();
		}
		return panelUI;
	}

}
