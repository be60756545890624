/*
 * Builds the "create subview with link" submenu for a network view. The public no-arg instance
 * acts as a factory: createContextAwareInstance makes a new instance for a lookup and binds it to
 * the lookup's NetworkViewContext. The constructor labels that instance and fills its submenu with
 * the CreateSubViewsAction objects registered under VIEW_PATH, in registry order, each given the
 * same lookup and a help id. The menu entry is enabled only after view loading finishes and when
 * at least one selected view item has a domain entity. The work is done by the submenu items, so
 * selecting this action itself only logs.
 */
package com.nokia.oss.avg.avgguicli.action;

import com.nokia.oss.tpfvwt.vwtvie.NetworkViewContext;
import com.nokia.oss.tpfvwt.vwtvie.NetworkViewController;
import com.nokia.oss.tpfvwt.vwtvie.view.AbstractViewContextAction;
import com.nokia.oss.tpfvwt.vwtvie.view.SubmenuViewContextAction;
import com.nokia.oss.tpfvwt.vwtvie.view.ViewItem;

import java.awt.event.ActionEvent;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.JMenuItem;

import org.netbeans.api.registry.Context;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;

public class CreateSubviewWithLinkAction extends SubmenuViewContextAction implements HelpCtx.Provider {

    private static final long serialVersionUID = 1L;

    private static final Logger LOGGER = Logger.getLogger(CreateSubviewWithLinkAction.class.getName());
    
    /** Registry folder holding the create-subviews submenu actions. */
    private static final String VIEW_PATH = "/ExtensibleNode/SubMenu/CREATE_SUBVIEW_WITH_LINK";
    
    public CreateSubviewWithLinkAction() { // Needs to be public no-arg constructor!
    }

    /**
     * @param actionContext
     */
    protected CreateSubviewWithLinkAction(Lookup actionContext) {
        final String label = NbBundle.getMessage(CreateSubviewWithLinkAction.class,
                                           "CreateSubviewWithLinkAction.createSubviewWithLink");
        putValue(NAME, label);
        // The submenu is filled once, when a context-aware instance is built, so each instance
        // carries items bound to its own lookup.
        buildUI(actionContext);
    }
    
    @Override
    public boolean isEnabled() {
        // The superclass state is checked first, and only then is the selection scanned. Example:
        // with loading done and two selected items where only the second has a domain entity, the
        // loop sets true and stops; an empty selection leaves false.
        boolean enabled = isViewLoadingDone();
        if (enabled) {
            enabled = false;
            final NetworkViewController controller = getNetworkViewController();
            final ViewItem[] selection = controller.getSelectedViewItems();
            for (final ViewItem viewItem : selection) {
                if (viewItem.hasDomainEntity()) {
                    enabled = true;
                    break;
                }
            }
        }
        return enabled;
    }
    
    /**
     * Package-private so the controller lookup can be replaced without a real view context.
     */
    NetworkViewController getNetworkViewController() {
        return getContext().getController();
    }
    
    boolean isViewLoadingDone() {
        return super.isEnabled();
    }

    public Action createContextAwareInstance(Lookup actionContext) {
        final NetworkViewContext context = actionContext.lookup(NetworkViewContext.class);
        final AbstractViewContextAction contextAction = new CreateSubviewWithLinkAction(actionContext);
        // The context must be set here because getNetworkViewController reads getContext(), which
        // isEnabled uses on this new instance.
        contextAction.setContext(context);
        return contextAction;
    }
    
    /**
     * Adds the registered create-subviews actions to the submenu.
     * @param actionContextForsubmenu
     */
    private void buildUI(final Lookup actionContextForsubmenu){
        final List subMenuItemList = getOrderedSubMenus();
        
        // A null or empty registry folder leaves the submenu with no items.
        if(subMenuItemList == null || subMenuItemList.isEmpty()){
            return;
        }
        
        for(final Object subMenuAction : subMenuItemList){
            // Registry entries of any other type are skipped and never added to the menu.
            if(isSubViewsAction(subMenuAction)){
                final CreateSubViewsAction action = (CreateSubViewsAction)subMenuAction;
                action.setActionContext(actionContextForsubmenu);               
                final JMenuItem menuItem = getMenuItem(action);              
                setHelpCtx(action,menuItem);
            }
        }
    }

    private JMenuItem getMenuItem(final CreateSubViewsAction action){
        // The JMenuItem that add returns wraps the action, and it is the object that receives the
        // help id.
        return getMenu().add(action);
    }
    
    private void setHelpCtx(final CreateSubViewsAction action, final JMenuItem menuItem){
        HelpCtx.setHelpIDString(menuItem, action.getHelpCtxtID());
    }

    private boolean isSubViewsAction(final Object subMenuAction) {
        return subMenuAction instanceof CreateSubViewsAction;
    }
    
    /**
     * @return the ordered, registered create-subviews submenu actions.
     */
    private List getOrderedSubMenus() {
        final Context folder = Context.getDefault().getSubcontext(VIEW_PATH);
        return folder.getOrderedObjects();
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        // Only a FINE log entry; the real work runs from the submenu items.
        LOGGER.log(Level.FINE, "No action performed");
    }
    
    }
