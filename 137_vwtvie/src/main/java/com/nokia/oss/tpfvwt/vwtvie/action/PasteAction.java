/*
 * Runs the controller's paste at the point held by the view context, and lets the controller
 * decide whether the action is enabled.
 */
package com.nokia.oss.tpfvwt.vwtvie.action;

import com.nokia.oss.tpfvwt.vwtvie.NetworkViewContext;
import com.nokia.oss.tpfvwt.vwtvie.view.AbstractViewContextAction;

import ilog.cpl.graphic.IlpPoint;

import java.awt.event.ActionEvent;

import org.openide.util.HelpCtx;

public class PasteAction extends AbstractViewContextAction {
    
    private static final String HELP_CTX = "mofdesktop,Cutting, copying and pasting objects";

    public PasteAction() {
        copyPropertiesFromGlobalAction(org.openide.actions.PasteAction.class);
    }

    /**
     * Use this constructor when a context is at hand. The no-argument one leaves the context
     * unset, yet actionPerformed and isEnabled both read it.
     */
    public PasteAction(NetworkViewContext context) {
        this();
        copyPropertiesFromGlobalAction(org.openide.actions.PasteAction.class);
        setContext(context);
    }

    public void actionPerformed(ActionEvent e) {
        IlpPoint point = getContext().getPoint();
        getContext().getController().paste(point);
    }
    
    public boolean isEnabled() {
        return getContext().getController().isPasteEnabled();
    }
    
    public HelpCtx getHelpCtx() {
        return new HelpCtx(HELP_CTX);
    }
    
}
