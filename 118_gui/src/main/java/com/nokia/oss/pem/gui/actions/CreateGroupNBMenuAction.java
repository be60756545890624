/*
 * A plain Swing menu action that opens the new-group wizard when it is invoked. Its label and its
 * help topic both come from resource bundle keys that are looked up against PEMDataModel.
 */
package com.nokia.oss.pem.gui.actions;

import com.nokia.oss.pem.gui.PEMDataModel;
import com.nokia.oss.pem.gui.wizards.NewGroupWizard;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

public class CreateGroupNBMenuAction extends AbstractAction implements HelpCtx.Provider {

    private static final long serialVersionUID = 1L;

    @SuppressWarnings("unchecked")
    public CreateGroupNBMenuAction() {
        super();
        // NbBundle resolves this key in the bundle of PEMDataModel's package, so that bundle must
        // define the key.
        putValue(NAME, NbBundle.getMessage(PEMDataModel.class, "CreateGroupActionLabel"));
    }

    @Override
    public HelpCtx getHelpCtx() {
        return new HelpCtx(NbBundle.getMessage(PEMDataModel.class, "CreateNewGroupDialogHelp"));
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        // Building the wizard is the whole effect of the click.
        NewGroupWizard createNewGroup = new NewGroupWizard();

    }

}
