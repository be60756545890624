/*
 * Quick-launch handler for the MoList entity table. It opens the Properties action of a single
 * selected row, and it refreshes the list on F5 by handing the model its current working set
 * again.
 */
package com.nokia.oss.tpftpt.tptmol.event;

import com.nokia.oss.desexp.explor.table.EntityTable;
import com.nokia.oss.desexp.explor.table.QuickLaunchAdapter;
import com.nokia.oss.tpftpt.tptmol.MoList;

import java.awt.event.KeyEvent;

import javax.swing.Action;

import org.openide.nodes.Node;
import org.openide.nodes.NodeOp;

public class MoListQuickLaunchAdapter extends QuickLaunchAdapter {

    private final String ACTION_NAME = "org.openide.actions.PropertiesAction";
	private MoList myMoList;
	
	public MoListQuickLaunchAdapter(MoList moList) {
		myMoList = moList;
	}
	
    /**
     * getQuickLaunchAction
     * @param et EntityTable
     *
     * @return Action
     */
    protected Action getQuickLaunchAction(EntityTable et) {
        Node[] selectedNodes = et.getSelectedNodes();
		Action[] actions = NodeOp.findActions(selectedNodes);
		// The action is only offered when at most one row is selected.
		if ((et.getSelectedRowCount() <= 1) && (actions.length > 0)) {
			for (int i = 0; i < actions.length; i++) {
				if(actions[i] != null) {
					Class actionClass = actions[i].getClass();
					if (actionClass != null) {
						// Actions are matched by class name, so only the platform's Properties
						// action is returned.
						if (actionClass.getName().equals(ACTION_NAME)) {
							return actions[i];
						}
					}
				}
			}
		}
        // Reached when several rows are selected or no Properties action was found.
        return null;
    }

    public void keyPressed(KeyEvent kEvent) {
    	super.keyPressed(kEvent);
    	// Listen to F5 key to perform refresh action
        if(kEvent.getKeyCode() == KeyEvent.VK_F5 && myMoList != null ) {
            // Setting the working set it already has is the refresh; nothing happens when no
            // MoList was given.
            myMoList.getModel().setWorkingSet(myMoList.getModel().getWorkingSet());
        }            	
    }

}
