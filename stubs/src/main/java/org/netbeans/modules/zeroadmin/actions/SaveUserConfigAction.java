// Stand-in for NetBeans' org.netbeans.modules.zeroadmin.actions.SaveUserConfigAction (zeroadmin module, served by no registry): stores the user's current configuration through the ConfigConnection.
package org.netbeans.modules.zeroadmin.actions;

import java.io.IOException;

import org.netbeans.modules.zeroadmin.ConfigConnection;
import org.openide.util.Exceptions;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.util.actions.CallableSystemAction;

/** Through the ConfigConnection in the default Lookup, stores the user's current configuration through the ConfigConnection. */
public class SaveUserConfigAction extends CallableSystemAction {

    public String getName() {
        return NbBundle.getMessage(SaveUserConfigAction.class, "SaveUser");
    }

    public HelpCtx getHelpCtx() {
        return HelpCtx.DEFAULT_HELP;
    }

    protected boolean asynchronous() {
        return false;
    }

    public void performAction() {
        try {
            ConfigConnection connection = UserConfig.connection();
            connection.saveUserData(UserConfig.read());
        } catch (IOException e) {
            Exceptions.printStackTrace(e);
        }
    }
}
