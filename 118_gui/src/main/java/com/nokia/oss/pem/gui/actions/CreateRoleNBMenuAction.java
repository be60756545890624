/*
 * A plain Swing menu action that opens the new-role wizard. It takes its label and its help topic
 * from bundle keys that are looked up against PEMDataModel.
 */
package com.nokia.oss.pem.gui.actions;

import com.nokia.oss.pem.gui.PEMDataModel;
import com.nokia.oss.pem.gui.wizards.NewRoleWizard;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

public class CreateRoleNBMenuAction extends AbstractAction implements HelpCtx.Provider{

    private static final long serialVersionUID = 1L;

    @SuppressWarnings("unchecked")
    public CreateRoleNBMenuAction() {
        super();
        putValue(NAME, NbBundle.getMessage(PEMDataModel.class, "CreateRoleActionLabel"));
    }

    /**
     * The help ID is itself read from the bundle, so changing the help topic means editing that
     * bundle entry.
     */
    public HelpCtx getHelpCtx() {
        return new HelpCtx(NbBundle.getMessage(PEMDataModel.class, "CreateNewRoleDialogHelp"));
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        // Creating the wizard is all this handler does.
        NewRoleWizard createNewRole = new NewRoleWizard();
    }
}
