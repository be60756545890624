/*
 * Provides a context action that is enabled when exactly one selected node offers a NewCookie, and
 * running it calls createNew on that cookie. The display name comes from the resource bundle and
 * the icon from a classpath image.
 */
package com.nokia.oss.interfaces.uimodule.utilities.newobjects.actions;

import com.nokia.oss.interfaces.uimodule.utilities.newobjects.cookies.NewCookie;

import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.util.actions.CookieAction;

public class NewAction extends CookieAction {

    @Override
    public String getName() {
        return NbBundle.getMessage(NewAction.class, "NewAction.New");
    }

    @Override
    public HelpCtx getHelpCtx() {
        return new HelpCtx(NewAction.class);
    }

    @Override
    protected Class[] cookieClasses() {
        return new Class[]{
            NewCookie.class
        };
    }

    @Override
    protected final int mode() {
        // With this mode the action is only enabled for one selected node carrying the cookie, so
        // performAction reads index 0 without a null check.
        return CookieAction.MODE_EXACTLY_ONE;
    }

    @Override
    protected final void performAction(Node[] activatedNodes) {
        NewCookie newCookie = activatedNodes[0].getCookie(NewCookie.class);
        newCookie.createNew();
    }

    @Override
    protected String iconResource() {
        return "com/nokia/oss/interfaces/uimodule/utilities/newobjects/actions/new.gif";
    }

    @Override
    protected boolean asynchronous() {
        // Returning false runs performAction on the invoking thread rather than in the background.
        return false;
    }
}
