package com.nokia.oss.desexp.explor.table;

import com.nokia.oss.desexp.utility.PopupSupportHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Action;
import javax.swing.JPopupMenu;

import org.openide.nodes.Node;
import org.openide.util.Utilities;

/**
 * Builds the table popup from the actions of the selected nodes plus the trailing actions of the
 * helper.
 */
public class DefaultPopupSupport implements PopupSupport {

    /**
     * Creates popup menu for Table.
     */
	public JPopupMenu createPopup(EntityTable table) {
        Action[] nodeactions = createActions(table.getSelectedNodes());
		return createPopupMenu( table, nodeactions);
	}
	
	/**
	 * Create popup menu
	 * 
	 * @param table
	 * @param actions
	 * @return the popup menu
	 */
	JPopupMenu createPopupMenu( EntityTable table, Action[] actions) {
		return Utilities.actionsToPopup(actions, table);
	}
	
	/**
	 * Create actions. The node specific actions come first,
	 * followed by the last actions provided by the PopupSupportHelper.
	 * @param nodes 
	 * @return A list of Actions that will be added to the JPopupMenu
	 */
    protected Action[] createActions( Node[] nodes) 
    {
       //Get the actions from the defined node lookups
       Map<String, Action> actionMap = new HashMap<String, Action>();
       List<Action> actionList = new ArrayList<Action>();
       PopupSupportHelper helper = getHelperInstance(); 
              
       // The node-specific actions go in first, then the last actions. Both calls receive the same
       // actionMap.
       actionList.addAll (helper.addNodeSpecificActions( nodes, actionMap));
       actionList.addAll (helper.addLastActions(actionMap));
       
       // The zero-length array only sets the element type; toArray allocates an array of the right
       // size.
       Action[] actions = new Action[0];
       
       actions = actionList.toArray(actions);
       
       return actions;
    }

	/**
	 * Get PopupSupport helper instance.
	 *  
	 * @return PopupSupportHelper
	 */
	PopupSupportHelper getHelperInstance() {
		// A new helper is created for each popup.
		return new PopupSupportHelper();
	}
}
