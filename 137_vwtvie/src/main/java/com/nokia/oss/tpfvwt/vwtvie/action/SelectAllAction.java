/*
 * Selects every object in the context's view through its controller, and lets the controller
 * decide whether the action is enabled.
 */
package com.nokia.oss.tpfvwt.vwtvie.action;

import com.nokia.oss.tpfvwt.vwtvie.NetworkViewContext;
import com.nokia.oss.tpfvwt.vwtvie.view.AbstractViewContextAction;

import java.awt.event.ActionEvent;

public class SelectAllAction extends AbstractViewContextAction {
    
    public SelectAllAction() {
    }
    
    /**
     * The no-argument constructor sets no context, yet actionPerformed and isEnabled both need
     * one.
     */
    public SelectAllAction(NetworkViewContext context) {
        this();
        setContext(context);
    }

    public void actionPerformed(ActionEvent e) {
        getContext().getController().selectAll();
    }
    
    public boolean isEnabled() {
        return getContext().getController().isSelectAllEnabled();
    }


}
