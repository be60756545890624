/*
 * Lists the roles of one group under that group's role folder. The group name is the name of the
 * folder node's parent, and roles are fetched from PEMDataModel in a SwingRequest with wait
 * cursors on the main window and the group explorer. The folder refetches whenever
 * GroupsChangeNotifier reports a change. The node type for each role depends on the parent's exact
 * class and on whether the role is customized. On failure the current keys stay in place, and
 * removeKey and setNewKeys let other code change the list without a fetch.
 */
package com.nokia.oss.pem.gui.nodes;

import com.nokia.oss.interfaces.pem.PEMObjectDoesNotExistException;
import com.nokia.oss.interfaces.pemmanagement.PEMRole;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;
import com.nokia.oss.pem.gui.PEMDataModel;
import com.nokia.oss.pem.gui.utils.GuiUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.openide.nodes.Children;
import org.openide.nodes.Node;

public class RoleFolderChildren extends Children.Keys {
    private static Logger traceLogger = Logger.getLogger("com.nokia.oss.pem.gui."
            + "tracelogger");

    private static Logger errorLogger =  Logger.getLogger("com.nokia.oss.pem.gui.errorlogger");
    
    /**
     * The list last passed to setKeys by a fetch; null until one finishes, and setNewKeys does not
     * update it.
     */
    private List<PEMRole> roleCache = null;

    private ChangeListener groupListener;

    @Override
    public Node[] createNodes(Object key) {
        PEMRole role = (PEMRole) key;
        // Compares class names exactly, so a parent that is a subclass of GroupNode falls to the
        // second branch.
        String parentNode = getNode().getParentNode().getClass().getName();
        String groupNode = GroupNode.class.getName();
        // A parent of exactly GroupNode gets the power-group role nodes
        if (parentNode.equals(groupNode)) {
            if (role.isCustomized()) {
                // true is passed as the leaf flag, so role nodes under a group have no children.
                return new Node[] { new CustomRoleInAPowerGroupNode(role, true) };
            } else {
                return new Node[] { new RoleInAPowerGroupNode(role, true) };
            }
        } else
        {
            
            if (role.isCustomized()) {
                return new Node[] { new CustomRoleInAGroupNode(role, true) };
            } else {
                return new Node[] { new RoleInAGroupNode(role, true) };
            }
        }
    }
    

    @Override
    protected void addNotify() {
        refreshList();

        // Listens for group changes, not role changes; each event refetches this group's roles.
        GroupsChangeNotifier.addChangeListener(groupListener = new ChangeListener() {

            public void stateChanged(ChangeEvent ev) {

                refreshList();

            }
        });
    }

    @Override
    protected void removeNotify() {
        if (groupListener != null) {
            GroupsChangeNotifier.removeChangeListener(groupListener);
            groupListener = null;
        }
        // Empty keys drop all role nodes once the children are no longer needed.
        setKeys(Collections.EMPTY_SET);

    }

    private void refreshList() {
        // The folder sits under a group node, so the parent's name is the group name used for the
        // query.
        getRolesForGroup(getNode().getParentNode().getName());
    }

    void getRolesForGroup(String group) {
        GuiUtils.useWaitCursorForMainWindow();
        traceLogger.entering(this.getClass().getName(), "getRolesForGroup()", group);
        // Copied into a final local so the anonymous request can read it.
        final String theGroup = group;

        SwingRequest request = new SwingRequest() {
            List<PEMRole> roles;
            Exception ex = null;

            @Override
            protected Object construct() {
                try {
                    roles = PEMDataModel.getInstance()
                            .getRolesForGroup(theGroup);
                } catch (Exception e) {
                    ex = e;
                }
                // The main-window cursor is reset here on both success and failure; the group
                // explorer cursor is reset in finished().
                GuiUtils.useDefaultCursorForMainWindow();
                return roles;
            }

            @Override
            protected void finished() {
                GuiUtils.useDefaultCursorForTool("com-nokia-oss-pem-gui-groupexp-GroupExplorerTool");
                // On any error the keys are not touched, so the folder keeps its previous roles.
                if (ex != null) {
                    // Only runtime exceptions get a stack trace in the error log.
                    if (ex instanceof RuntimeException) {
                        StringWriter sw = new StringWriter();
                        PrintWriter pw = new PrintWriter(sw);
                        ex.printStackTrace(pw);
                        errorLogger.log(Level.WARNING, sw.toString());
                    }
                    // A group that does not exist is only traced at finer level and is not shown
                    // to the user.
                    if (ex instanceof PEMObjectDoesNotExistException) {
                        traceLogger.finer("Group " + theGroup
                                + " is not in LDAP?");
                    }
                }
                else {
                    try {
                        // Replaces roles with the request result; if that fails, the list stored
                        // by construct is kept.
                        roles = (List<PEMRole>) get();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        // Restores the interrupt flag so later code on this thread can see it.
                        Thread.currentThread().interrupt();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                    // A null result becomes an empty list, so the folder shows no roles instead of
                    // keeping old ones.
                    if (roles == null) {
                        traceLogger.finer("Roles for Group " + theGroup
                                + " list is empty");
                        roles = new ArrayList<PEMRole>();
                    }
                    setKeys(roles);
                    roleCache = roles;
                }
                traceLogger.finer("Finished the request in getRolesForGroup()");
            }
        };
        traceLogger.finer("Starting the request in getRolesForGroup()");
        GuiUtils.useWaitCursorForTool("com-nokia-oss-pem-gui-groupexp-GroupExplorerTool");
        request.post();
        traceLogger.exiting(this.getClass().getName(), "getRolesForGroup()");
    }

    /**
     * Removes a role from the cached keys so the GUI is refreshed without
     * pressing a refresh button after a role is deleted.
     * 
     * @param role stands for the role that will be deleted.
     */
    public void removeKey(PEMRole role) {
            System.out.println ("CurrentRoles: "+ roleCache);
        // Removal uses the role's equals and needs a finished fetch, since roleCache starts null.
        roleCache.remove(role);
        System.out.println ("CurrentRoles after removing key "+role+": "+ roleCache);
        setKeys(roleCache);
    }
    /**
     * Replaces the shown keys without touching roleCache, so a later removeKey works from the last
     * fetched list, not from these keys.
     */
    public void setNewKeys(List<PEMRole> newKeys) {
        setKeys(newKeys);
    }
}
