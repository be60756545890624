// Stand-in for NetBeans' org.netbeans.modules.zeroadmin.actions.ResetConfigAction (zeroadmin module, served by no registry): replaces the user's configuration by the operator's.
package org.netbeans.modules.zeroadmin.actions;

import java.io.IOException;

import org.netbeans.modules.zeroadmin.ConfigConnection;
import org.openide.util.Exceptions;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.util.actions.CallableSystemAction;

/** Through the ConfigConnection in the default Lookup, replaces the user's configuration by the operator's (an empty one when the operator has none). */
public class ResetConfigAction extends CallableSystemAction {

    public String getName() {
        return NbBundle.getMessage(ResetConfigAction.class, "Reset");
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
            char[] data = connection.getOperatorData();
            UserConfig.apply(data);
        } catch (IOException e) {
            Exceptions.printStackTrace(e);
        }
    }
}
