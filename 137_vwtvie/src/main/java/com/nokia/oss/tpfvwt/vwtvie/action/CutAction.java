/*
 * Cuts the selected network view objects by delegating to the view context's controller, with its
 * presentation copied from the platform's global cut action.
 */
package com.nokia.oss.tpfvwt.vwtvie.action;

import com.nokia.oss.tpfvwt.vwtvie.NetworkViewContext;
import com.nokia.oss.tpfvwt.vwtvie.view.AbstractViewContextAction;

import java.awt.event.ActionEvent;

import org.openide.ErrorManager;
import org.openide.util.HelpCtx;

public class CutAction extends AbstractViewContextAction
{
    private static final String HELP_CTX = "mofdesktop,Cutting, copying and pasting objects";

    public CutAction()
    {
        copyPropertiesFromGlobalAction(org.openide.actions.CutAction.class);
    }

    public CutAction(NetworkViewContext context)
    {
        this();
        copyPropertiesFromGlobalAction(org.openide.actions.CutAction.class);
        // The context is attached after the global properties are copied; this() has already
        // copied them once.
        setContext(context);
    }

    public void actionPerformed(ActionEvent event)
    {
        try
        {
            // Exceptions from the cut go to the ErrorManager instance for this module rather than
            // out of the event handler.
            getContext().getController().cut();
        }
        catch (Exception e)
        {
            ErrorManager manager = ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt");
            manager.notify(e);
        }
    }

    public boolean isEnabled()
    {
        return getContext().getController().isCutEnabled();
    }

    public HelpCtx getHelpCtx() {
        return new HelpCtx(HELP_CTX);
    }
}
