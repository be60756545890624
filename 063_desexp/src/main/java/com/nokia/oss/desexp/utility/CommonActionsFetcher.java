/*
 * Finds the element management launch entries that every selected node shares. It reads each
 * node's entries from the SubMenuAction whose name equals the localized element management label.
 * It then narrows the first node's list against each following node's list using ActionComparator,
 * so the result keeps the first node's entries in their original order.
 */
package com.nokia.oss.desexp.utility;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;

import org.netbeans.modules.enode.SubMenuAction;
import org.netbeans.modules.enode.SubMenuCache;
import org.openide.nodes.Node;
import org.openide.util.NbBundle;

public final class CommonActionsFetcher {
    private static final String ELEMENT_MANAGEMENT = NbBundle.getMessage(CommonActionsFetcher.class, "ExtensibleNode/SubMenu/core-1-elementManagementSubmenu");
    private static ActionComparator actionComparator = new ActionComparator();

    private CommonActionsFetcher(){
    }

    /**
     * At least one node is required: an empty array throws ArrayIndexOutOfBoundsException at index
     * 0. A single node returns its own entries unchanged.
     */
    public static List<SubMenuCache.ActionEntry> getCommonActionEntries(Node[] selectedNodes) {
        List<SubMenuCache.ActionEntry> commonActions = new ArrayList<SubMenuCache.ActionEntry>();

        //pick first node element management action commands
        commonActions.addAll(getElementManagementLaunches(selectedNodes[0]));

        //compare remaining selected node element management action and collect common ones
        for (int i = 1; i < selectedNodes.length; i++) {
            List<SubMenuCache.ActionEntry> actionEntries = getElementManagementLaunches(selectedNodes[i]);
            commonActions = getCommonActions(commonActions, actionEntries);
        }
        return commonActions;
    }

    /**
     * Keeps the entries of the first list that match any entry of the second. An entry is added
     * once per match, so two matching entries in the second list add it twice. Each entry's action
     * object must be an Action or the cast fails.
     */
    private static List<SubMenuCache.ActionEntry> getCommonActions(final List<SubMenuCache.ActionEntry> firstActions, final List<SubMenuCache.ActionEntry> secondAction) {
        List<SubMenuCache.ActionEntry> commonActions = new ArrayList<SubMenuCache.ActionEntry>();

        for (SubMenuCache.ActionEntry actionEntry1 : firstActions) {
            for (SubMenuCache.ActionEntry actionEntry2 : secondAction) {

                final Action action1 = (Action) actionEntry1.getActionObject();

                final Action action2 = (Action) actionEntry2.getActionObject();

                if (actionComparator.compare(action1, action2)) {
                    commonActions.add(actionEntry1);
                }
            }
        }

        return commonActions;
    }

    private static List<SubMenuCache.ActionEntry> getElementManagementLaunches(final Node node) {
        final Action[] actions = node.getActions(false);
        List<SubMenuCache.ActionEntry> nodeActionEntryList = new ArrayList<SubMenuCache.ActionEntry>();
        for (Action action : actions) {
            // If several element management submenus are present, the last one's entries win. With
            // none, the empty list created above is returned.
            if (action instanceof SubMenuAction) {
                final SubMenuAction subMenuAction = (SubMenuAction) action;
                if (isElementManagementSubmenu(subMenuAction)) {
                    nodeActionEntryList = ((SubMenuAction) action).getCacheItries();
                }
            }
        }
        return nodeActionEntryList;
    }

    private static boolean isElementManagementSubmenu(final SubMenuAction subMenuAction) {
        final Object actionName = subMenuAction.getName();
        return actionName != null ? actionName.equals(ELEMENT_MANAGEMENT) : false;
    }
}
