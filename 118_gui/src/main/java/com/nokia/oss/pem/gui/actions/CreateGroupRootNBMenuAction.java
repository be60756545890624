/*
 * An authorization-gated create-group action that also carries an icon. The work is done in
 * performAuthorizedAction, the hook declared by AuthorizedAction: it builds the new-group wizard
 * and reports any exception through the NetBeans ErrorManager instead of letting it escape.
 */
package com.nokia.oss.pem.gui.actions;

import com.nokia.oss.interfaces.uimodule.authorization.actions.AuthorizedAction;
import com.nokia.oss.pem.gui.PEMConstants;
import com.nokia.oss.pem.gui.PEMDataModel;
import com.nokia.oss.pem.gui.wizards.NewGroupWizard;

import org.openide.ErrorManager;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

public class CreateGroupRootNBMenuAction extends AuthorizedAction implements HelpCtx.Provider {

    private static final long serialVersionUID = 1L;

    public CreateGroupRootNBMenuAction() {
        super();
        putValue(NAME, NbBundle.getMessage(PEMDataModel.class, "CreateGroupRootActionLabel"));
        // iconBase is the NetBeans action key for an icon resource path. Here the path is the
        // objects image folder joined with the file name.
        putValue("iconBase", PEMConstants.RESOURCE_BASE_OBJECTS + "oes_group_explorer.png");
    }

    @Override
    public HelpCtx getHelpCtx() {
        return new HelpCtx(NbBundle.getMessage(PEMDataModel.class, "CreateNewGroupDialogHelp"));
    }

    @Override
    public void performAuthorizedAction() {
        try {
            NewGroupWizard createNewGroup = new NewGroupWizard();
        } catch (Exception e) {
            // A failure while building the wizard is reported here and then swallowed, so the
            // action returns normally.
            ErrorManager.getDefault().notify(e);
        }
    }

}
