/*
 * Presents a submenu, named by menuname, that lists the actions of the entities reached through
 * the configured relationship from the selected service registry nodes. createContextAwareInstance
 * gathers the nodes from a Lookup and reuses this action when their entity set matches. Otherwise
 * it makes a new action and calls enable. enableNodes resolves each related entity, wraps it in a
 * ServiceRegistryNode and calls constructPopupMenu. That method builds the JMenu from those nodes'
 * actions and drops items whose text matches a hidden menu's localized name. Both presenters
 * return that same menu, and equality depends on menuname, relationship and entity set.
 */
package com.nokia.oss.desser.serreg;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.desmdl.mdlcor.model.Relationship;
import com.nokia.oss.desmdl.mdlcor.model.RelationshipKey;
import com.nokia.oss.desmdl.mdlcor.model.RelationshipType;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import org.openide.ErrorManager;
import org.openide.filesystems.FileObject;
import org.openide.nodes.Node;
import org.openide.nodes.NodeOp;
import org.openide.util.ContextAwareAction;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.util.Utilities;
import org.openide.util.actions.Presenter;
import org.openide.util.lookup.Lookups;

public class RelationshipMenuAction extends AbstractAction
        implements Presenter.Popup, Presenter.Menu, ContextAwareAction {

    private static final long serialVersionUID = -4623347530951962237L;

    /**
     * For this relationship name the related entity is read through the relationship type's
     * foreign key instead of getRelationship.
     */
    private static final String UPLOAD_AGENT = "UploadAgent";

    /**
     * Keys into hideMenuMap naming the menu items to leave out of the submenu.
     */
    private String[] myHideMenu;

    /**
     * Built lazily by enableNodes. Once it is set, enable keeps it and does not rebuild it for new
     * nodes.
     */
    private JMenu myMenuItem = null;

    private String myMenuname;

    /**
     * Domain entities of the context nodes; it decides reuse in createContextAwareInstance and is
     * part of equals and hashCode.
     */
    private Set myNodeSet = new HashSet();

    private String myRelationship;

    /**
     * Maps each hide key to the bundle key of the localized item text it must match.
     */
    private Map<String, String> hideMenuMap = new HashMap<String, String>();

    private static final Logger LOGGER = Logger.getLogger(
            RelationshipMenuAction.class.getName());

    /**
     * The file needs the attributes menuname, relation and hideMenu, where hideMenu is
     * comma-separated, so "Properties,Notes" becomes {"Properties", "Notes"}. A missing attribute
     * fails here with a NullPointerException.
     */
    public static RelationshipMenuAction instance(final FileObject file) {
        return new RelationshipMenuAction(
                file.getAttribute("menuname").toString(),
                file.getAttribute("relation").toString(),
                ((String) file.getAttribute("hideMenu")).split(","));
    }

    public RelationshipMenuAction(
            final String menuname,
            final String relation,
            final String[] hideMenu) {
        myMenuname = menuname;
        myRelationship = relation;
        // Cloned so that later changes to the caller's array do not change the filtering.
        myHideMenu = hideMenu.clone();
        addMenusToMap();

    }

    /**
     * Choosing the action itself does nothing; the work is done by the items of the submenu its
     * presenters return.
     */
    public void actionPerformed(final ActionEvent e) {
    }

    /**
     * Called to get the action to use for the given Lookup.
     *
     * @param l Lookup to query
     * @return the actual action implementation to use
     */
    public Action createContextAwareInstance(final Lookup l) {
        LOGGER.log(Level.FINE, "createContextAwareInstance(Lookup l)");

        // Copies the lookup's nodes into an array in iteration order. Every node must be a
        // ServiceRegistryNode, because createNodeSet casts each one.
        Lookup.Result lr = l.lookup(new Lookup.Template(Node.class));
        Collection allInstances = lr.allInstances();
        Node[] nodes = new Node[allInstances.size()];
        Iterator iterator = allInstances.iterator();
        for (int i = 0; i < nodes.length; i++) {
            nodes[i] = (Node) iterator.next();
        }
        // check if a separate one is needed for the set of nodes
        if (createNodeSet(nodes).equals(myNodeSet)) {
            // Same entities, so the menu already built for them is reused.
            return this;
        }
        // create new instance and enable it
        RelationshipMenuAction action = new RelationshipMenuAction(
                this.myMenuname, this.myRelationship, myHideMenu);
        action.enable(nodes);
        return action;
    }

    /**
     * Enable this action for the given nodes, building the menu if needed.
     *
     * @param nodes
     *            the nodes providing the context
     * @return true if a menu with related actions exists
     */
    public boolean enable(final Node[] nodes) {
        LOGGER.log(Level.FINEST, "enable with " + nodes.length + " nodes");

        // set new node map keys
        myNodeSet = createNodeSet(nodes);

        // refresh the menu - to the state considering the nodes
        if (myMenuItem != null) {
            // A menu exists already: it is kept with its current enabled state and reported as
            // present.
            boolean isEnabled;
            isEnabled = myMenuItem.isEnabled();
            myMenuItem.setEnabled(isEnabled);
            return true;
        }
        return enableNodes(nodes);
    }

    /**
     * Ignores the hide list and the built menu; two actions for the same name, relation and
     * entities are equal.
     */
    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj instanceof RelationshipMenuAction) {
            RelationshipMenuAction rma = (RelationshipMenuAction) obj;
            if (!rma.myMenuname.equals(this.myMenuname)) {
                return false;
            }
            if (!rma.myRelationship.equals(this.myRelationship)) {
                return false;
            }
            if (!rma.myNodeSet.equals(this.myNodeSet)) {
                return false;
            }
            return true;
        } else {
            return false;
        }

    }

    public HelpCtx getHelpCtx() {
        return null;
    }

    /**
     * Method called to get the JMenu
     *
     * @see javax.swing.JMenuItem
     * @return A JMenuItem representing this action for a JMenuBar
     */
    public JMenuItem getMenuPresenter() {
        LOGGER.log(Level.FINEST, "getMenuPresenter() called");
        return myMenuItem;
    }

    public String getName() {
        return myMenuname;
    }

    /**
     * Method called to get the JmenuItem for right click menu
     *
     * @see javax.swing.JMenuItem
     * @return A JMenuItem representing this action for a Popupmenu
     */
    public JMenuItem getPopupPresenter() {
        LOGGER.log(Level.FINEST, "getPopupPresenter() called");
        return myMenuItem;
    }

    /**
     * Only NAME is answered; every other key, including values stored through putValue, gives
     * null.
     */
    @Override
    public Object getValue(final String key) {
        if (key.equals(Action.NAME)) {
            return getName();
        }
        return null;
    }

    @Override
    public int hashCode() {
        // Combines the same three fields that equals compares, keeping the two consistent.
        return myMenuname.hashCode() + myRelationship.hashCode() * 31
                + myNodeSet.hashCode() * 11;
    }

    private Set createNodeSet(final Node[] nodes) {
        HashSet nodeSet = new HashSet();

        for (int i = 0; i < nodes.length; i++) {
            // Throws ClassCastException for any node that is not a ServiceRegistryNode.
            ServiceRegistryNode node = (ServiceRegistryNode) nodes[i];
            // collect the domain entities of the nodes
            nodeSet.add(node.getDomainEntity());

        }

        return nodeSet;
    }

    /**
     * Build the menu from the entities related to the given nodes.
     * @param nodes the nodes providing the context
     * @return true if a menu with related actions exists
     */
    private boolean enableNodes(final Node[] nodes) {

        try {
            if (myMenuItem == null) {
                // Both arrays are indexed like nodes; a slot stays null when its node is not a
                // ServiceRegistryNode or has no related entity.
                ServiceRegistryNode[] relatedNodes
                        = new ServiceRegistryNode[nodes.length];
                DomainEntity[] relatedEntities
                        = new DomainEntity[nodes.length];
                for (int i = 0; i < nodes.length; i++) {
                    if (nodes[i] instanceof ServiceRegistryNode) {
                        LOGGER.finest("node is SRN");
                        ServiceRegistryNode node
                                = (ServiceRegistryNode) nodes[i];
                        DomainEntity de = node.getDomainEntity();
                        // The entity stays pinned while its relationship is read and is unpinned
                        // afterwards.
                        Pin pin = de.pin();
                        if (myRelationship.equals(UPLOAD_AGENT)) {
                            RelationshipType type = de.getType()
                                    .getRelationship(UPLOAD_AGENT);
                            RelationshipKey foreignKey = type.getForeignKey();
                            // The related entity is the value of the foreign-key attribute on this
                            // entity.
                            relatedEntities[i] = foreignKey
                                    .getAttributeValue(de);
                        } else {
                            Relationship rel = de.getRelationship(
                                    myRelationship, pin);

                            if (rel.getEntity() != null) {
                                relatedEntities[i] = rel.getEntity();
                            }
                        }
                        de.unpin(pin);
                    }

                }

                int count = 0;

                // relatedNodes is filled from the front with the related entities that exist, and
                // only that filled part is used for the menu.
                for (int i = 0; i < nodes.length; i++) {
                    if (relatedEntities[i] != null) {
                        relatedNodes[count++] = new ServiceRegistryNode(
                                relatedEntities[i]);
                    }
                }

                // For example, with three nodes where the middle one has no related entity, count
                // is 2 and only the two filled slots are passed on.
                if (count > 0) {
                    constructPopupMenu(Arrays.copyOf(relatedNodes, count));
                }

            }

        } catch (EntityDeletedException e) {
            // A deleted entity is reported only as information. Both failures clear the menu, so
            // the disabled placeholder below is used.
            ErrorManager.getDefault().notify(ErrorManager.INFORMATIONAL, e);
            myMenuItem = null;
        } catch (AgentException e) {
            ErrorManager.getDefault().notify(ErrorManager.UNKNOWN, e);
            myMenuItem = null;
        }

        if (myMenuItem != null) {
            boolean isEnabled;
            isEnabled = myMenuItem.isEnabled();
            myMenuItem.setEnabled(isEnabled);
            return true;
        }
        // No related entities, no actions or a failure leave a disabled, empty menu with the menu
        // name. Because it is now non-null, later calls to enable return true without rebuilding.
        myMenuItem = getJMenu();
        myMenuItem.setEnabled(false);
        return false;
    }

    /**
     * Fill the menu with the visible actions of the related nodes.
     * @param relatedNodes the related nodes
     */
    void constructPopupMenu(final ServiceRegistryNode[] relatedNodes) {
        Action[] actions = getActions(relatedNodes);

        // With no actions myMenuItem is left as it was, so enableNodes falls back to the disabled
        // placeholder.
        if (actions.length <= 0) {
            return;
        }

        // Builds popup items whose actions are bound to a lookup of the related nodes.
        JPopupMenu submenu = getSubMenus(relatedNodes, actions);

        myMenuItem = getJMenu();

        Component[] elements = submenu.getComponents();
        // getComponents returns a copy, so moving items into the new menu does not disturb the
        // loop. Any component that is not a JMenuItem becomes a separator.
        for (int j = 0; j < elements.length; j++) {
            if (elements[j] instanceof JMenuItem) {
                JMenuItem menuItem = (JMenuItem) elements[j];
                if (myHideMenu != null && isVisibleMenu(menuItem)) {
                    myMenuItem.add(elements[j]);
                }
            } else {
                myMenuItem.addSeparator();
            }
        }
    }

    /**
     * These three hooks are package-private, so subclasses in the package can replace menu
     * creation, action lookup and popup building.
     */
    JMenu getJMenu() {
        return new JMenu(myMenuname);
    }

    Action[] getActions(final ServiceRegistryNode[] relatedNodes) {
        return NodeOp.findActions(relatedNodes);
    }

    JPopupMenu getSubMenus(final ServiceRegistryNode[] relatedNodes,
            final Action[] actions) {
        return Utilities.actionsToPopup(actions, Lookups.fixed(relatedNodes));
    }

    /**
     * For example, the key "Notes" maps to NoteAction.DisplayName; an item whose text equals that
     * localized string is dropped.
     */
    private boolean isVisibleMenu(final JMenuItem menuItem) {
        boolean result = true;
        for (String hiddenMenu : myHideMenu) {
            if (menuItem.getText().equals(getHiddenMenuName(hiddenMenu))) {
                // hidden menu is same as the actual menu display name
                // so flag it as not visible
                result = false;
            }
        }
        return result;
    }

    private String getHiddenMenuName(final String hideMenuName) {
        String menuName = null;

        // A key that is not in the map yields null, which never equals an item's text, so it hides
        // nothing.
        if (hideMenuMap.get(hideMenuName) != null) {
            menuName = NbBundle.getMessage(RelationshipMenuAction.class,
                    hideMenuMap.get(hideMenuName));
        }

        return menuName;

    }

    /**
     * Only these three hide keys are recognised.
     */
    private void addMenusToMap() {
        hideMenuMap.put("Properties", "Properties");
        hideMenuMap.put("New", "ExtensibleNode/SubMenu/New");
        hideMenuMap.put("Notes", "NoteAction.DisplayName");
    }

}
