package com.nokia.oss.monfmt.fmtevl.util;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.monfmc.fmclie.actions.AlarmServiceRegistryNode;
import com.nokia.oss.monfmc.fmclie.model.AlarmKey;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;
import com.nokia.oss.monfmt.fmtevl.EventListException;
import com.nokia.oss.monfmt.fmtevl.ToolLogger;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import org.netbeans.api.enode.ExtensibleActions;
import org.netbeans.api.enode.ExtensibleNode;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.nodes.NodeOp;
import org.openide.util.Utilities;
import org.openide.util.lookup.Lookups;

/**
 * Builds the context popup for the selected rows. A single row gets a ServiceRegistryNode menu
 * with empty folders disabled. Several rows get an AlarmServiceRegistryNode menu in which only
 * trouble ticket, acknowledge, unacknowledge and cancel stay enabled.
 */
public class DefaultPopupMenuFactory implements PopupMenuFactory {

    private final String myFolder;
    /**
     * Holds the last domain entity processed. The EntityDeletedException handler also reads it to
     * name the alarm that was not found.
     */
    private DomainEntity de = null;

    private JPopupMenu popupMenu = null;

    /**
     * Creates a default Popup menu factory to create popup for alarm and trouble ticket
     * on alarm.
     */
    public DefaultPopupMenuFactory() {
        // No tool folder is given, so createMenuItems adds no tool-specific actions from a named
        // folder.
        myFolder = null;
    }

    /**
     * Creates a Popup menu factory with capability to create applications specific
     * Popup menu.
     *
     * @param folder The name of folder from where the applications specific 
     * Popup menu actions has to be created.
     * The name of the folder name should be either the application name or
     * the name of the application specific module.
     */
    public DefaultPopupMenuFactory(String folder) {
        myFolder = folder;
    }

    /**
     * Based on the selected object return the popup menu.
     * @param objectSelectionModel instance of ObjectListSelectionModel
     *
     */
    public JPopupMenu createPopupMenu(ObjectListSelectionModel objectSelectionModel) {
        List listOfSelectedObjects = objectSelectionModel.getSelectedObjects();
        ToolLogger.getTraceLog().fine("Creating Popup Menu for "+listOfSelectedObjects.size() + " selected objects");
        // When nothing is selected, the menu from the previous call is returned. That may be
        // null. When an exception is caught, null is returned.
        if (listOfSelectedObjects.size() > 0) {
            popupMenu = null;
            try {
                if (listOfSelectedObjects.size()==1) {
                    popupMenu = singleSelectionProcess(listOfSelectedObjects);
                } else {
                    popupMenu = multipleSelectionProcess(listOfSelectedObjects);
                }
            } catch (EntityDeletedException excep) {
                // The association between the alarm event message and alarm entity has been removed already.
                EventListException exception =
                    new EventListException(PropertiesHandler.getMessage(DefaultPopupMenuFactory.class, "Default.AlarmNotFound"),
                                           new Object[] { ((AlarmKey)de.getKey()).keyInfo() },
                                           excep);
                ToolLogger.notifyError(exception, 256);
            } catch( AgentException excep ) {
                ToolLogger.notifyError(excep);
            } // end try-catch
        }

        return popupMenu;
    }

    protected JPopupMenu multipleSelectionProcess(List selectedObjects)
    throws EntityDeletedException,
           AgentException {
        // No node is added for objects that are not PopupMenuCallback or whose entity is
        // null.
        List<AlarmServiceRegistryNode> nodeList = new ArrayList<AlarmServiceRegistryNode>();
        // Nodes are added in list order, skipping objects that give no node.
        for (Object obj : selectedObjects) {
            if (obj instanceof PopupMenuCallback) {
                PopupMenuCallback callback = (PopupMenuCallback)obj;
                de = callback.getDomainEntity();
                if (de != null) {
                    nodeList.add(createAlarmServiceRegistryNode());
                } else {
                    ToolLogger.getTraceLog().info("Domain entity used for menu creation is null");
                }
            }
        }
        AlarmServiceRegistryNode[] alarmServiceRegistryNodes =
            nodeList.toArray(new AlarmServiceRegistryNode[nodeList.size()]);
        // Node actions are collected and tool actions merged before the popup is built. Disabling
        // comes last because it works on the built menu components.
        Action[] actions = getAction(alarmServiceRegistryNodes);
        actions = createMenuItems(actions);
        popupMenu = getActionsToPopUp(alarmServiceRegistryNodes, actions);
        Component[] components = popupMenu.getComponents();

        disableMenuItems(components);
        return popupMenu;
    }

    protected JPopupMenu singleSelectionProcess(List selectedObjects)
    throws EntityDeletedException,
           AgentException {
        // The array holds one node for the single object, or stays empty when no node can be
        // created; the caller passes this method exactly one object.
        ServiceRegistryNode [] serviceRegistryNode = new ServiceRegistryNode[0];
        Object obj =  selectedObjects.get(0);
        if(obj instanceof PopupMenuCallback) {
            PopupMenuCallback callback = (PopupMenuCallback)obj;
            de = callback.getDomainEntity();
            if(de != null) {
                serviceRegistryNode = new ServiceRegistryNode[] { getServiceRegistryNode() };
            }
        }

        Action[] actions = getAction(serviceRegistryNode);
        actions = createMenuItems(actions);
        popupMenu = getActionsToPopUp(serviceRegistryNode, actions);
        Component[] components = popupMenu.getComponents();
        autoDisableMenuFolder(components);

        return popupMenu;
    }

    /**
     * Method to create instance of Default service registry node
     * @return ServiceRegistryNode instance of ServiceRegistryNode
     */
    protected ServiceRegistryNode getServiceRegistryNode()
    {
        return new ServiceRegistryNode(de,Children.LEAF);
    }

    /**
     * Method get the instance of JPopupMenu from actions and node
     * @param node instance of ServiceRegistryNode
     * @param actions instance of Action
     * @return JPopupMenu instance of JPopupMenu
     */
    protected  JPopupMenu getActionsToPopUp(ExtensibleNode[] node ,
                                            Action [] actions)
    {
        // The nodes are placed in a fixed lookup as the context that context-aware actions act on.
        return Utilities.actionsToPopup(actions,Lookups.fixed(node));
    }

    /**
     * Method get the action based on ServiceRegistryNode
     * @param node instance of ServiceRegistryNode
     * @return Action[] instance of Action
     */
    protected Action[] getAction(ExtensibleNode[] node) {
        return NodeOp.findActions(node);
    }

    /**
     * Method to create an instance of AlarmServiceRegistrynode
     * @return instance of AlarmServiceRegistryNode
     */
    protected AlarmServiceRegistryNode createAlarmServiceRegistryNode()
    {
        return new AlarmServiceRegistryNode(de);
    }

    protected void setPopUpMenuInstance(JPopupMenu popUp)
    {
        this.popupMenu = popUp;
    }

    /**
     * method to disable the menu items specific to multiple selection
     * @param components Component[] instance of Component[]
     */
    public void disableMenuItems(Component[] components) {
        boolean istroubleTicket  = false;
        boolean isAck  = false;
        boolean isUnack  = false;
        boolean isCancel = false;

        String ttPopUpMenu =PropertiesHandler.getMessage(DefaultPopupMenuFactory.class,
                                                         "TroubleTicketPopupMenu");

        String ackPopUpMenu =PropertiesHandler.getMessage(DefaultPopupMenuFactory.class,
                                                          "AcknowledgeAction.AcknowledgeActionTitle");

        String unackPopUpMenu =PropertiesHandler.getMessage(DefaultPopupMenuFactory.class,
                                                            "UnacknowledgeAction.UnAcknowledgeActionTitle");

        String cancelPopUpMenu =PropertiesHandler.getMessage(DefaultPopupMenuFactory.class,
                                                             "CancelAction.CancelActionTitle");

        // Disabling menu items; TroubleTicket, Acknowledge, Unacknowledge and Cancel should not be disabled
        for (int menuItemPosition=0; menuItemPosition < components.length; menuItemPosition++) {

            if (components[menuItemPosition] instanceof JMenu) {
                JMenu jmenu = (JMenu)components[menuItemPosition];
                // The trouble ticket submenu is kept as a submenu; only its empty folders are
                // disabled.
                istroubleTicket = isMenuToBeEnabled(jmenu,ttPopUpMenu);

                if (istroubleTicket) {
                    Component [] troubleTicketComponent = new Component[1];
                    troubleTicketComponent[0] = jmenu;
                    autoDisableMenuFolder(troubleTicketComponent);
                    istroubleTicket = false;
                } else {
                    // The JMenu must be converted to JMenuItem in order to disable the properties
                    String menuText = jmenu.getText();
                    JMenuItem menuItem = getJMenuItem(menuText);
                    // The submenu is replaced by a plain item at the same position, so popupMenu
                    // positions keep matching the indexes of the components array.
                    popupMenu.remove(menuItemPosition);
                    popupMenu.insert(menuItem,menuItemPosition);
                }
            }

            // A JMenu is also a JMenuItem, so a submenu from the array is checked here as well. A
            // replaced submenu matches none of the four labels, and its replacement at that
            // position is disabled.
            if (components[menuItemPosition] instanceof JMenuItem) {
                JMenuItem jMenuItem = (JMenuItem)components[menuItemPosition];
                isAck = isMenuToBeEnabled(jMenuItem,ackPopUpMenu);
                isUnack = isMenuToBeEnabled(jMenuItem,unackPopUpMenu);
                isCancel = isMenuToBeEnabled(jMenuItem,cancelPopUpMenu);
                istroubleTicket = isMenuToBeEnabled(jMenuItem,ttPopUpMenu);

                if (!istroubleTicket &&
                    !isAck &&
                    !isUnack &&
                    !isCancel) {
                    setComponentDisable(menuItemPosition);
                }
            }
        }
    }

    private boolean isMenuToBeEnabled(JMenuItem jMenuItem,String popUpMenu) {
        if (jMenuItem.getText().equals(popUpMenu)) {
            return true;
        }

        return false;
    }

    private void setComponentDisable(int menuItemPosition) {
        // The lookup is by position in popupMenu, not in the components array, so it reaches any
        // replacement item inserted there.
        Component component = popupMenu.getComponent(menuItemPosition);
        component.setEnabled(false);

    }

    JMenuItem getJMenuItem(String menuText)
    {
        return new JMenuItem(menuText);

    }


    /**
     * Tool actions from myFolder are inserted before the last three actions. For example, 8
     * actions plus 2 tool actions are merged at index 5, giving 10. With no tool actions, the
     * input array is returned unchanged.
     */
    protected Action[] createMenuItems(Action[] actions)
    {
        Action[] newActions = actions;
        ArrayList<Action> actionList = new ArrayList<Action>(Arrays.asList(newActions));
        ExtensibleActions toolActionRegistry = ExtensibleActions.getInstance(myFolder, false);
        Action[] toolActions = toolActionRegistry.getActions();
        ArrayList<Action> toolActionsList = new ArrayList<Action>(Arrays.asList(toolActions));

        if (toolActions.length > 0) {

            // The tool actions are inserted just before the last three actions.
            int mergeIndex = actionList.size() - 3;

            actionList.addAll(mergeIndex, toolActionsList);

            // Reset actions to match action list with tool actions added
            Action[] mergedActionArray = new Action[newActions.length + toolActions.length];
            mergedActionArray = actionList.toArray(mergedActionArray);

            newActions = mergedActionArray;
        } // end if

        return newActions;
    } // end createMenuItems

    /**
     * Method to auto disable menu folder based on child menu isEnabled.
     * A folder is enabled only if at least one of its children is enabled.
     *
     * @param components instance of component []
     * @return true if any of the given components is enabled
     */
    protected boolean autoDisableMenuFolder(Component[] components) {
        boolean enabled = false;

        for (int i = 0; i < components.length; i++) {
            if (components[i] instanceof JMenu) {
                boolean compEnabled;
                Component[] menuComponents = ((JMenu)components[i]).getMenuComponents();

                /* Only recurse if there are sub-components or the menu is currently
                 * enabled; an enabled menu without sub-components ends up disabled.
                 */
                if ((menuComponents.length > 0) || (components[i].isEnabled())) {
                    compEnabled = autoDisableMenuFolder(menuComponents);
                    components[i].setEnabled(compEnabled);
                } else {
                    compEnabled = false;
                }

                enabled |= compEnabled;
            } else if (components[i] instanceof JMenuItem) {
                enabled |= components[i].isEnabled();
            }
        } // end for

        return enabled;
    }

}
