/*
 * Inherited save-user-configuration action, with only its display name taken from the "SaveUser"
 * bundle entry.
 */
package com.nokia.oss.descor.corzea;

import org.netbeans.modules.zeroadmin.actions.SaveUserConfigAction;
import org.openide.util.NbBundle;

public class SaveCurrentWorkspaceAction extends SaveUserConfigAction
{
    public String getName()
    {
        return NbBundle.getMessage(getClass(), "SaveUser");
    }
}
