/*
 * Replaces the element management submenu of a popup with one holding only the launch entries
 * shared by all selected nodes, found through CommonActionsFetcher; any other submenu is returned
 * unchanged. The replacement is a new SubMenuAction with the same localized label. It holds the
 * common entries followed by the original submenu's current cache entry.
 */
package com.nokia.oss.desexp.utility;

import java.util.List;

import javax.swing.Action;

import org.netbeans.modules.enode.SubMenuAction;
import org.netbeans.modules.enode.SubMenuCache;
import org.openide.nodes.Node;
import org.openide.util.NbBundle;

public class SubMenuPopulator {

    protected static final String ELEMENT_MANAGEMENT = NbBundle.getMessage(SubMenuPopulator.class, "ExtensibleNode/SubMenu/core-1-elementManagementSubmenu");

    public Action populateSubMenuActions(final Node[] selectedNodes, final SubMenuAction subMenuAction) {
        SubMenuAction menuAction = subMenuAction;
        // Matching is by name equality against the bundle string loaded once into
        // ELEMENT_MANAGEMENT.
        if (isElementManagementSubmenu(subMenuAction)) {
            final List<SubMenuCache.ActionEntry> commonActions = getCommonActionEntries(selectedNodes);
            menuAction = createSubmenuAction(commonActions, subMenuAction);
        }
        return menuAction;
    }

    private boolean isElementManagementSubmenu(final SubMenuAction subMenuAction) {
        final Object actionName = subMenuAction.getName();
        return actionName != null ? actionName.equals(ELEMENT_MANAGEMENT) : false;
    }

    private List<SubMenuCache.ActionEntry> getCommonActionEntries(final Node[] selectedNodes) {
        return CommonActionsFetcher.getCommonActionEntries(selectedNodes);
    }

    private SubMenuAction createSubmenuAction(final List<SubMenuCache.ActionEntry> actionEntryList, final SubMenuAction subMenuAction) {

        final SubMenuAction action = new SubMenuAction(ELEMENT_MANAGEMENT);
        action.addAllCacheItems(actionEntryList);
        action.addChacheEntry(subMenuAction.getCurrentCacheEntry());
        return action;
    }
}
