/*
 * Inherited reset-configuration action, with only its display name taken from the "Reset" bundle
 * entry.
 */
package com.nokia.oss.descor.corzea;

import org.netbeans.modules.zeroadmin.actions.ResetConfigAction;
import org.openide.util.NbBundle;

public class ResetWorkspaceAction extends ResetConfigAction
{
    public String getName()
    {
        return NbBundle.getMessage(getClass(), "Reset");
    }
}
