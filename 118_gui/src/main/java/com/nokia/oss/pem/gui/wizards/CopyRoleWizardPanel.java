/*
 * Wizard page for copying a role. It lazily creates a NewRoleNamePanel as its view, tagged with
 * the copy-dialog help ID, and a CopyRoleWizardController that drives that view.
 */
package com.nokia.oss.pem.gui.wizards;

import com.nokia.oss.pem.gui.PEMDataModel;

import org.openide.WizardDescriptor;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

public class CopyRoleWizardPanel extends AbstractRoleWizardPanel implements WizardDescriptor.FinishablePanel
{
    public CopyRoleWizardPanel()
    {
        myController = new CopyRoleWizardController(getPanelUI());
        // The listeners forward edits to the view's controller, so setController must come before
        // createAndAddListeners.
        getPanelUI().setController(myController);
        getPanelUI().createAndAddListeners();
    }
    
    public AbstractWizardController getController()
    {
        return myController;
    }
    @Override
    protected AbstractNamePanel getPanelUI()
    {
        if (panelUI == null)
        {
            panelUI = new NewRoleNamePanel();
            HelpCtx.setHelpIDString(panelUI, NbBundle.getMessage(PEMDataModel.class, "CopyRoleDialogHelp"));
        }
        return panelUI;
    }
}
