// Stand-in for NetBeans' org.netbeans.modules.zeroadmin.actions.ReloadConfigAction (zeroadmin module, served by no registry): loads the user's saved configuration.
package org.netbeans.modules.zeroadmin.actions;

import java.io.IOException;

import org.netbeans.modules.zeroadmin.ConfigConnection;
import org.openide.util.Exceptions;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.util.actions.CallableSystemAction;

/** Through the ConfigConnection in the default Lookup, loads the user's saved configuration (the operator's when the user has none) in place of the current one. */
public class ReloadConfigAction extends CallableSystemAction {

    public String getName() {
        return NbBundle.getMessage(ReloadConfigAction.class, "Reload");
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
            char[] data = connection.getUserData();
            if (data == null) {
                data = connection.getOperatorData();
            }
            UserConfig.apply(data);
        } catch (IOException e) {
            Exceptions.printStackTrace(e);
        }
    }
}
