/*
 * Clears the subview link on every selected view item and marks the controller as modified in edit
 * mode. The action is enabled only when the inherited check passes and at least one selected item
 * has a subview.
 */
package com.nokia.oss.tpfvwt.vwtvie.action;

import com.nokia.oss.tpfvwt.vwtvie.view.AbstractViewContextAction;
import com.nokia.oss.tpfvwt.vwtvie.view.ViewItem;

import java.awt.event.ActionEvent;

import javax.swing.Action;

import org.openide.ErrorManager;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

public class RemoveSubviewAction extends AbstractViewContextAction {
    
    private static final String HELP_CTX = "mofdesktop,Linking and Unlinking SubView";
    
    public RemoveSubviewAction() {
        String label = NbBundle.getMessage(RemoveSubviewAction.class, "RemoveSubviewLabel");
        putValue(Action.NAME, label);
    }


    /**
     * Any exception from reading the selection or clearing subviews is reported through the
     * module's error manager instead of propagating. Items processed before the failure stay
     * cleared.
     */
    public void actionPerformed(ActionEvent event) {
        try {
            ViewItem[] selection = getContext().getController().getSelectedViewItems();
            removeSubviews(selection);
        } catch (Exception e) {
            ErrorManager errMgr = ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt");
            errMgr.notify(e);
        }
    }
    
    /**
     * Every item is cleared, including ones without a subview. The modified flag is set once per
     * item, so an empty array leaves it unchanged.
     */
    private void removeSubviews(ViewItem[] items) {
        for (int i = 0; i < items.length; i++) {
            items[i].setSubview(null);
            getContext().getController().setModifiedInEditMode(true);
        }
    }
    
    public boolean isEnabled() {
        ViewItem[] selection = getContext().getController().getSelectedViewItems();
        return super.isEnabled() && hasSubviews(selection);
    }
    
    /**
     * Stops at the first item that has a subview; an empty selection gives false.
     */
    private static boolean hasSubviews(ViewItem[] selection) {
        boolean result = false;
        for (int i = 0; !result && i < selection.length; i++) {
            result = selection[i].hasSubview();
        }
        return result;
    }
    
    public HelpCtx getHelpCtx() {
        return new HelpCtx(HELP_CTX);
    }


}
