/*
 * Builds the right-click menu for the network view. createPopupMenu records the click point and
 * interaction context on the controller's context. It starts from an empty menu in edit mode or
 * from the ILOG default menu otherwise. It then appends actions from a configured folder, plus
 * open or navigate entries for selected items with subviews. showPopupMenu opens the menu from
 * code on the event thread, and a listener empties each menu when it closes.
 */
package com.nokia.oss.tpfvwt.vwtvie;

import com.nokia.oss.desilg.ilgtgo.serreg.IlogPopupMenuFactory;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.tpfvwt.vwtvie.action.LoadSubviewAction;
import com.nokia.oss.tpfvwt.vwtvie.view.ViewItem;

import ilog.cpl.graph.IlpGraphView;
import ilog.cpl.graph.internal.IlpGraphUtilities;
import ilog.cpl.graphic.IlpPoint;
import ilog.cpl.graphic.views.IlpManagerView;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.network.IlpNetworkView;
import ilog.cpl.util.selection.IlpObjectSelectionModel;
import ilog.views.IlvRect;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import org.netbeans.api.enode.ExtensibleActions;
import org.openide.ErrorManager;
import org.openide.util.ContextAwareAction;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.util.Utilities;

/**
 * A class that provides ILOG's context menu capability as well as PF's dynamic
 * context menu capability. The popup factory is responsible for creating the
 * context menu and putting items on the menu.
 */

public class PopupFactory extends IlogPopupMenuFactory {
    /**
     * Look in the system folders named <I>TPFVWT_*</i> for configured actions to
     * place on the context menu.
     */
    public static final String TYPE_TRAIT = "Type";
    /**
     * Trait value that marks an item's subview as a navigation link rather than an ordinary
     * subview; it is compared with the item's Type trait.
     */
    public static final Object NAVIGATION_LINK_TYPE = "NAV_LINK";
    /**
     * Action folder read in edit mode; NETWORK_VIEW_ACTIONS is read otherwise.
     */
    public static final String VIEW_COMPOSER_ACTIONS = "TPFVWT_ViewComposer";
    public static final String NETWORK_VIEW_ACTIONS = "TPFVWT_NetworkView";

    private NetworkViewController myController;
    /**
     * Set once a separator has been placed between the base items and the added ones, so the
     * configured and default groups share one separator; extendMenu resets it for the next menu.
     */
    private Boolean isSeparatorAdded = false;

    /**
     * Menu location in manager-view coordinates, computed by showContextMenu.
     */
    private Point position;

    PopupFactory(NetworkViewController controller) {
        this.myController = controller;
    }

    
    // ========================================================================
    // ILOG class overrides
    // ========================================================================
    /**
     * Create and return the context menu. This method is intended only for the
     * ILOG context-menu utiltity and should not be called by PF code.
     */
    public JPopupMenu createPopupMenu(IlpObjectSelectionModel ilpSelectionModel) {
        // When the inherited position is present, it is floored to integer pixels and stored as
        // the click point.
        IlpPoint p = getPosition();
        NetworkViewContext context = myController.getContext();
        if (p != null) {
            context.setClickPoint(new java.awt.Point(p.xFloor(), p.yFloor()));
        }
        context.setInteractionContext(getInteractionContext());

        JPopupMenu menu;
        // In edit mode the ILOG default items are left out, so only composer actions and subview
        // entries appear.
        if (myController.isEditMode())
            menu = new JPopupMenu();
        else
            menu = super.createPopupMenu(ilpSelectionModel);

        ViewItem[] items = myController.getSelectedViewItems();
        menu = extendMenu(menu, items);
        if (menu != null)
            menu.addPopupMenuListener(new PopupAdapter());
        return menu;
    }

    public NetworkViewController getMyController() {
		return myController;
	}
    
    public void showPopupMenu() {
        // Deferred to the event thread because it builds and shows Swing components.
        SwingUtilities.invokeLater( new Runnable() {
            public void run() { showContextMenu(); } } );
    }

    public void dispose() {
        super.dispose();
        myController = null;
    }

    void showContextMenu() {
        IlpNetworkView ilpNetworkView = getIlpNetworkView();
        IlpManagerView managerView = ilpNetworkView.getManagerView();
        JPopupMenu popUpMenu = createPopupMenu(ilpNetworkView.getSelectionModel());
        Collection selectedRepresentationObjects = ilpNetworkView.getSelectedRepresentationObjects();
        Rectangle networkViewVisibleRect = myController.getViewComponent().getVisibleRect();

        // Only a single selection gives an anchor object; with none or several selected, the menu
        // opens at the view centre.
        if (selectedRepresentationObjects.size() == 1) {
            IlpGraphView graphicView = (IlpGraphView) managerView.getGraphicView();
            position = getObjectPosition(selectedRepresentationObjects, networkViewVisibleRect, graphicView);
        }
        else {
            position = getNetWorkViewCenterPoint(networkViewVisibleRect);
        }
        popUpMenu.show(managerView, position.x, position.y);
    }

    private Point getObjectPosition(Collection selectedObjects, Rectangle networkViewVisibleRect, IlpGraphView graphicView) {
        // The menu goes at the centre of the object's base rectangle only if the whole rectangle
        // lies inside the visible area. For example, x=10, y=20, width 31, height 10 gives (10+15,
        // 20+5) = (25, 25), using integer halves.
        IlvRect selectedObjectRect = getSelectedObjectRectangle(graphicView, selectedObjects.iterator().next());
        if (networkViewVisibleRect.contains(selectedObjectRect))
            position = new Point(selectedObjectRect.xFloor() + (selectedObjectRect.widthFloor() / 2), selectedObjectRect.yFloor() + (selectedObjectRect.heightFloor() / 2));
        else
            position = getNetWorkViewCenterPoint(networkViewVisibleRect);
        return position;
    }

	private Point getNetWorkViewCenterPoint(Rectangle networkViewVisibleRect) {
		// Built from the width and height only: a visible area of 800 by 600 gives (400, 300).
		int centerX = networkViewVisibleRect.width / 2;
		int centerY = networkViewVisibleRect.height / 2;
		return new Point(centerX, centerY);
	}

	IlpNetworkView getIlpNetworkView() {
		return myController.getViewComponent().getIlpNetworkView();
	}

	IlvRect getSelectedObjectRectangle(IlpGraphView graphicView, Object object) {
		return IlpGraphUtilities.getBaseRectangle(graphicView, (IlpRepresentationObject) object);
	}

    private Action[] getConfiguredActions(String folder) throws AgentException {
        // Each ContextAwareAction from the folder is replaced in the array by an instance bound to
        // the view component's lookup; other actions are kept unchanged.
        ExtensibleActions lookup = ExtensibleActions.getInstance(folder, false);
        Action[] actions = lookup.getActions();
        Lookup context = myController.getViewComponent().getLookup();
        for (int i = 0; i < actions.length; i++) {
            if (actions[i] instanceof ContextAwareAction) {
                ContextAwareAction contextAction = (ContextAwareAction) actions[i];
                actions[i] = contextAction.createContextAwareInstance(context);
            }
        }
        return actions;
    }

    private JPopupMenu extendMenu(JPopupMenu menu, ViewItem[] items) {
        try {
            // Configured actions go first and default subview entries after them. An
            // AgentException from either is reported as informational, and the menu is returned
            // with whatever was already added.
            addConfiguredActions(menu, items);
            addDefaultActions(menu, items);
            // Reset so the next menu built by this factory can receive its own separator.
            isSeparatorAdded = false;
        } catch (AgentException agentExp) {
            ErrorManager manager =
                    ErrorManager.getDefault().getInstance(
                    "com.nokia.oss.tpfwvt"); //NOI18N
            manager.notify(ErrorManager.INFORMATIONAL, agentExp);
        }
        return menu;
    }
    
    /**
     *  This method adds the default context menu items 
     */
    private void addDefaultActions(JPopupMenu menu, ViewItem[] items) throws AgentException {
		ArrayList<DomainEntity> listOfNavigationViews = new ArrayList<DomainEntity>();
		ArrayList<DomainEntity> listOfSubViews = new ArrayList<DomainEntity>();
		for (int i = 0; i < items.length; i++) {
			// Only items with a subview contribute; the Type trait decides between the navigation
			// list and the subview list.
			if (items[i].hasSubview()) {
				if (NAVIGATION_LINK_TYPE.equals(items[i].getTraits(myController).get(TYPE_TRAIT)))
					listOfNavigationViews.add(items[i].getSubview());
				else
					listOfSubViews.add(items[i].getSubview());
			}
		}
		// Subview entries are added before navigation entries. Each key pair selects the
		// single-entry label and the submenu title.
		addPopUpMenuForViews(menu, listOfSubViews, "OpenSubviewLabel", "SubViewSubmenu"); //$NON-NLS-1$ //$NON-NLS-2$
		addPopUpMenuForViews(menu, listOfNavigationViews, "NavigateSubviewLabel", "NavigationViewSubmenu"); //$NON-NLS-1$ //$NON-NLS-2$
	}

    /**
     * This method adds the Context menu items to open or navigate other views. 
     * Menu bundles for these default items are overridden by the specified message in the parameter.
     * 
     * @param menu
     * @param listOfViews
     * @param bundleMessageArgumentForSingleView
     * @param bundleMessageArgumentForMultipleViews
     * @throws AgentException
     */
	private void addPopUpMenuForViews(JPopupMenu menu, ArrayList<DomainEntity> listOfViews, String bundleMessageArgumentForSingleView, String bundleMessageArgumentForMultipleViews) throws AgentException {
		// An empty list adds nothing, not even a separator.
		if (!listOfViews.isEmpty()) {
			if (menu == null)
				menu = new JPopupMenu();
			// The separator is inserted only if neither the configured actions nor an earlier
			// group has already added one.
			if (!isSeparatorAdded) {
				addSeparatorIfNeeded(menu);
				isSeparatorAdded = true;
			}
			// A single view becomes a direct menu item labelled with the bundle text formatted
			// with the view's display name; a deleted view is logged and left out.
			if (listOfViews.size() == 1) {
				try {
					DomainEntity navigationView = listOfViews.get(0);
					Object[] args = { navigationView.getDisplayName() };
					String message = NbBundle.getMessage(PopupFactory.class, bundleMessageArgumentForSingleView, args);
					menu.add(new LoadSubviewAction(myController, navigationView, message));
				} catch (EntityDeletedException ignore) {
					Logger logger = Logger.getLogger(PopupFactory.class.getPackage().getName());
					logger.log(Level.FINEST, " Don't add deleted view to menu " + ignore.getLocalizedMessage()); //$NON-NLS-1$
				}
			}
			else {
				// Several views go into a submenu sorted by action name.
				Action[] actions = new Action[listOfViews.size()];
				for (int i = 0; i < listOfViews.size(); i++) {
					DomainEntity navigationView = listOfViews.get(i);
					try {
						actions[i] = new LoadSubviewAction(myController, navigationView, navigationView.getDisplayName());
					} catch (EntityDeletedException e) {
						// A deleted view is dropped from both the list and the array, and i is
						// stepped back so the view now shifted to index i is not skipped. With
						// three views and the second one deleted, the array shrinks to two slots
						// keeping slot 0, and the third view is then placed in slot 1.
						listOfViews.remove(i);
						Action[] clone = new Action[actions.length - 1];
						System.arraycopy(actions, 0, clone, 0, i);
						actions = clone;
						i--;
					}
				}
				java.util.Arrays.sort(actions, new ActionComparator());
				String label = NbBundle.getMessage(PopupFactory.class, bundleMessageArgumentForMultipleViews);
				JMenu submenu = new JMenu(label);
				for (int i = 0; i < actions.length; i++) {
					submenu.add(actions[i]);
				}
				menu.add(submenu);
			}
		}
	}

    private void addConfiguredActions(JPopupMenu menu, ViewItem[] items) throws AgentException {
    	// The folder depends on edit mode, matching the choice of base menu in createPopupMenu.
    	Action[] actions = null;
    	if (myController.isEditMode()) {
    		actions = getConfiguredActions(VIEW_COMPOSER_ACTIONS);
    	}
    	else {
    		actions = getConfiguredActions(NETWORK_VIEW_ACTIONS);
    	}
        Lookup lookup = myController.getViewComponent().getLookup();
        // The lookup-aware popup only turns the actions into menu components, which are then moved
        // into the real menu.
        JPopupMenu extension = Utilities.actionsToPopup(actions, lookup);
        Component[] components = extension.getComponents();
        // A separator is added only when configured items follow it.
        if (components.length > 0 && !isSeparatorAdded) {
            addSeparatorIfNeeded( menu );
            isSeparatorAdded = true;
        }
        for (int i = 0; i < components.length; i++)
            menu.add(components[i]);
    }

    private static void addSeparatorIfNeeded(JPopupMenu menu) {
        int count = menu.getComponentCount();
        // Avoids a leading separator on an empty menu and two separators in a row.
        if( count > 0 && !(menu.getComponent(count-1) instanceof JSeparator) ) {
            menu.addSeparator();
        }
    }

    /**
     * Orders actions by their Action.NAME string using case-sensitive String.compareTo.
     */
    private static class ActionComparator implements Comparator,
            Serializable {

        public int compare(Object o1, Object o2) {
            String label1 = (String) ((Action) o1).getValue(Action.NAME);
            String label2 = (String) ((Action) o2).getValue(Action.NAME);
            return label1.compareTo(label2);
        }
    }

    private static class PopupAdapter implements PopupMenuListener {

        /**
         * Unregisters itself and removes all items, so the closed menu keeps no actions built for
         * this selection.
         */
        private void destroyPopup(PopupMenuEvent e) {
            JPopupMenu menu = (JPopupMenu) e.getSource();
            menu.removePopupMenuListener(this);
            menu.removeAll();
        }

        public void popupMenuCanceled(PopupMenuEvent e) {
            destroyPopup(e);
        }

        public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
            destroyPopup(e);
        }

        public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
        }
    }
}
