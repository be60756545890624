package com.nokia.oss.tpfvwt.vwtmol.action;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.tpfvwt.vwtmol.TopologyLink;
import com.nokia.oss.tpfvwt.vwtvie.view.AbstractViewContextAction;
import com.nokia.oss.tpfvwt.vwtvie.view.ViewItem;

import java.awt.event.ActionEvent;

import javax.swing.Action;

import org.openide.ErrorManager;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

/**
 * Removes the managed objects attached to the selected links of a view
 * in edit mode.
 *
 */
public class RemoveLinkObjectAction extends AbstractViewContextAction {

    /** The ID for the help context. */
    private static final String HELP_CTX = 
        "mofdesktop,Removing a managed object from the link";
    
    /** Construct a new RemoveLinkObjectAction object and sets the Action name. */
    public RemoveLinkObjectAction() {
        super();
        String label = NbBundle.getMessage(
                RemoveLinkObjectAction.class, "RemoveLinkObjectLabel");
        putValue(Action.NAME, label);
    }
    
    /** Invoked when an action occurs. */
    public void actionPerformed(ActionEvent p1) {
        try {
            ViewItem[] selected = getContext().getController().getSelectedViewItems();
            removeLinkObjects(selected);
            // The view is marked modified only after every selected link has been cleared. An
            // exception skips this.
            getContext().getController().setModifiedInEditMode(true);
        } catch (Exception e) {
            ErrorManager ex = ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt");
            ex.notify(e);
        }
    }
    
    private void removeLinkObjects(ViewItem[] viewItems) throws AgentException {

        for(int idx=0; idx < viewItems.length; idx++) {
            if(viewItems[idx] instanceof TopologyLink) {
                // Only the attached managed object is removed. The link itself stays in the view,
                // and non-link items are left unchanged.
                viewItems[idx].setDomainEntity(null);
            }
        }
    }

    /** Return the enablement criteria for the action. */
    public boolean isEnabled() {
        ViewItem[] selected = getContext().getController().getSelectedViewItems();
        // The base enablement is checked first, and the selection must then contain a link that
        // has a domain entity.
        return super.isEnabled() && hasLinkObjects(selected);
    }
    
    private static boolean hasLinkObjects(ViewItem[] viewItems) {
        boolean has = false;
        // The loop stops at the first link that has a domain entity. An empty selection gives
        // false.
        for(int idx = 0; !has && idx < viewItems.length; idx++) {
            has = viewItems[idx].hasDomainEntity() && viewItems[idx] instanceof TopologyLink;
        }
        return has;
    }

    /** Gets the help context for this action. */
    public HelpCtx getHelpCtx() {
        return new HelpCtx(HELP_CTX);
    }    
    
}
