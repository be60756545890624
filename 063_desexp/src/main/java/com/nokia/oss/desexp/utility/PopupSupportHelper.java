/*
 * Builds popup menu action lists for selected nodes in two passes. addNodeSpecificActions takes
 * the actions common to the nodes from NodeOp and rebuilds submenus through SubMenuPopulator. It
 * also moves the properties, delete and notes actions into the caller's map instead of the list.
 * addLastActions then reads that map to append those actions at the end, so addNodeSpecificActions
 * has to run first.
 */
package com.nokia.oss.desexp.utility;

import com.nokia.oss.desser.serreg.actions.CustomDeleteAction;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.Action;

import org.netbeans.modules.enode.SubMenuAction;
import org.openide.actions.PropertiesAction;
import org.openide.nodes.Node;
import org.openide.nodes.NodeOp;

public class PopupSupportHelper {

    protected static final String DELETE = "&Delete";
    protected static final String PROPERTIES = "&Properties";
    protected static final String NOTES = "Notes";
    protected static final Action SEPARATOR = null;

    /**
     * The tail order is delete, a null separator, notes, then properties. A key never put in the
     * map becomes a null entry at its position.
     */
    public List<Action> addLastActions(final Map<String, Action> actionMap) {
        final List<Action> actionList = new ArrayList<Action>();
        actionList.add(actionMap.get(DELETE));
        actionList.add(SEPARATOR);
        actionList.add(actionMap.get(NOTES));
        actionList.add(actionMap.get(PROPERTIES));
        return actionList;
    }

    public List<Action> addNodeSpecificActions(final Node[] selectedNodes, final Map<String, Action> actionMap) {

        final Action[] nodeSpecificActions = findActions(selectedNodes);
        final List<Action> actionList = new ArrayList<Action>();
        final SubMenuPopulator menuPopulator = new SubMenuPopulator();

        for (int i = 0; i < nodeSpecificActions.length; i++) {
            Action obj = nodeSpecificActions[i];
            // Null entries stand for separators and are kept in place.
            if (obj == null) {
                actionList.add(nodeSpecificActions[i]);
            } else {
                segregateActions(selectedNodes, actionMap, nodeSpecificActions, actionList, menuPopulator, i, obj);
            }
        }
        return actionList;
    }

    private void segregateActions(final Node[] selectedNodes, final Map<String, Action> actionMap, final Action[] nodeSpecificActions, final List<Action> actionList, final SubMenuPopulator menuPopulator, final int i,
            Action obj) {
        if (obj instanceof SubMenuAction) {
            obj = menuPopulator.populateSubMenuActions(selectedNodes, (SubMenuAction) obj);
            actionList.add(obj);

        } else {
            separateLastActions(actionMap, nodeSpecificActions, actionList, i, obj);
        }
    }

    private void separateLastActions(final Map<String, Action> actionMap, final Action[] nodeSpecificActions, final List<Action> actionList, final int i, final Action obj) {
        if (obj instanceof PropertiesAction) {
            actionMap.put(PROPERTIES, obj);
        } else if (obj instanceof CustomDeleteAction) {
            actionMap.put(DELETE, obj);
        } else if (obj.toString().contains("NoteAction")) {
            actionMap.put(NOTES, obj);
        } else {
            actionList.add(nodeSpecificActions[i]);
        }
    }

    public Action[] findActions(final Node[] selectedNodes) {
        return NodeOp.findActions(selectedNodes);
    }
}
