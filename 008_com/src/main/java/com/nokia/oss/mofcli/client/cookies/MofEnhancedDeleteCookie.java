package com.nokia.oss.mofcli.client.cookies;

import com.nokia.oss.desser.serreg.actions.O2MLNodeAction;
import com.nokia.oss.desser.serreg.cookies.EnhancedDeleteCookie;
import com.nokia.oss.mofcli.client.actions.MODeleteAction;

import org.openide.nodes.Node;

/**
 *  Implementation of EnhancedDeleteCookie.
 *  It provides the Action handler required to handle deletion of Objects.
 */
public class MofEnhancedDeleteCookie implements EnhancedDeleteCookie, Node.Cookie {

    /**
     * Returned unchanged as the help context for deleting objects.
     */
    private static final String HELP_ID = "mofdesktop,About object deletion";

    /**
     * Returns O2MLNodeAction handler for deletion of MO objects
     * @return The action handler for deletion
     */
    public O2MLNodeAction getEnhancedDeleteAction(){
        // The delete handler is obtained from MODeleteAction.instance() on every call.
        return MODeleteAction.instance();
    }

    /**
     * Returns HelpCtx Id used during the deletion of an Object.
     * @return HelpCtx Id string.
     */
    public String getHelpCtxID() {
        return HELP_ID;
    }
}
