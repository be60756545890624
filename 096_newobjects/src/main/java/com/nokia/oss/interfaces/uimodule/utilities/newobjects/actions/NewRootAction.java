/*
 * Base for callable actions that run synchronously on the invoking thread; subclasses supply the
 * work in performAction.
 */
package com.nokia.oss.interfaces.uimodule.utilities.newobjects.actions;

import org.openide.util.actions.CallableSystemAction;

public abstract class NewRootAction extends CallableSystemAction {

    public abstract void performAction();

    @Override
    protected boolean asynchronous() {
        return false;
    }

}
