/*
 * Always enabled; both forms ignore the access arguments and return the netbeans.appuser system
 * property, or null when it is unset.
 */
package com.nokia.oss.mofcli.client.functions;

import com.nokia.oss.interfaces.cmui.FlexibleFunction;

import javax.oss.AttributeAccess;

public class UserNameFunction extends FlexibleFunction {

    public boolean isEnabled(AttributeAccess access) {
        return true;
    }

    @Override
    public boolean isEnabled(AttributeAccess[] access) {
        return true;
    }

    public Object perform(AttributeAccess access) {
        return System.getProperty("netbeans.appuser");   //$NON-NLS-1$
    }

    @Override
    public Object perform(AttributeAccess[] access) {
        return System.getProperty("netbeans.appuser");  //$NON-NLS-1$
    }
}
