/*
 * Menu action that, for a role node chosen in the NetBeans context, loads the groups assigned to
 * that role and then all groups, and opens GroupsInRoleEditor with both lists. The Lookup-bound
 * constructor takes the first Node as a RoleNode, uses its presentation name for the label and its
 * role name for the data lookups, and enables the action only when exactly one node is present.
 * actionPerformed runs getGroupsForRole, whose finished step calls getAllGroups only after a
 * successful load; that second worker opens the editor. currentGroups and allGroups are shared
 * between the two workers through fields.
 */
package com.nokia.oss.pem.gui.actions;

import com.nokia.oss.interfaces.pemmanagement.PEMGroup;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;
import com.nokia.oss.pem.gui.PEMDataModel;
import com.nokia.oss.pem.gui.nbdialogs.GroupsInRoleEditor;
import com.nokia.oss.pem.gui.nodes.RoleNode;

import java.awt.event.ActionEvent;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.Action;

import org.openide.nodes.Node;
import org.openide.util.ContextAwareAction;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;

public class EditGroupsInRoleNBMenuAction extends AbstractAction implements HelpCtx.Provider, ContextAwareAction {
    private static final long serialVersionUID = 1L;
    private Logger myTraceLogger = Logger.getLogger("com.nokia.oss.pem.gui.traceloggers");
    private Logger myErrorLogger = Logger.getLogger("com.nokia.oss.pem.gui.errorloggers");
    private List<PEMGroup> currentGroups = null;
    private List<PEMGroup> allGroups = null;
    private RoleNode myRoleNode = null;
    private String myRoleName = null;
    /**
     * Shown in the menu label, while myRoleName is what the data model is queried with.
     */
    private String myRolePresentation = null;

    private Lookup context = null;

    public EditGroupsInRoleNBMenuAction() {
        super();
    }

    public EditGroupsInRoleNBMenuAction(Lookup l) {
        this();
        context = l;

        Lookup.Template nodeTempl = new Lookup.Template(Node.class);
        Lookup.Result result = context.lookup(nodeTempl);
        // The iterator's element type is asserted without a check, so the first node in the
        // context must be a RoleNode.
        Iterator<RoleNode> iterator = result.allInstances().iterator();
        this.myRoleNode = iterator.next();
        this.myRoleName = myRoleNode.getRoleName();
        myRolePresentation = myRoleNode.getPresentationName();

        putValue(Action.NAME, NbBundle.getMessage(PEMDataModel.class, "EditGroupsInRoleActionLabel", myRolePresentation));

        // Enabled only when the context holds exactly one node; with more, the label still names
        // the first role.
        if (context.lookup(nodeTempl).allInstances().size() == 1) {
            setEnabled(true);
        } else {
            setEnabled(false);
        }
    }

    @Override
    public HelpCtx getHelpCtx() {
        return new HelpCtx(NbBundle.getMessage(PEMDataModel.class, "EditGroupsInRoleDialogHelp"));
    }

    public String getName() {
        // Returns the key constant Action.NAME rather than the label text.
        return Action.NAME;
    }

    @Override
    public void actionPerformed(ActionEvent arg0) {
        getGroupsForRole();
    }

    public void getGroupsForRole() {
        SwingRequest worker = new SwingRequest() {
            Exception ex = null;

            @Override
            protected Object construct() {
                try {
                    // Exceptions are stored in ex so finished() can decide whether to continue to
                    // getAllGroups.
                    currentGroups = PEMDataModel.getInstance().getGroupsForRole(myRoleName);
                } catch (Exception e) {
                    ex = e;
                }
                return currentGroups;
            }

            @Override
            protected void finished() {
                if (ex != null) {
                    // Only a RuntimeException is logged; a checked exception from the data model
                    // is dropped without a log entry, and in both cases the chain stops and no
                    // editor opens.
                    if (ex instanceof RuntimeException) {
                        myErrorLogger.log(Level.WARNING, "Error occurred during construct()", ex);
                    }
                } else {
                    try {
                        // If get() throws, currentGroups keeps what construct() assigned.
                        currentGroups = (List<PEMGroup>) get();
                        System.out.println("groupsforrole: " + currentGroups);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        Thread.currentThread().interrupt();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                    // A null result becomes an empty list so the editor never receives null.
                    if (currentGroups == null) {
                        currentGroups = new ArrayList<PEMGroup>();
                    }
                    // Called only after currentGroups has been set, so the editor built by the
                    // next worker sees the role's groups.
                    getAllGroups();
                }
                myTraceLogger.finer("Finished the worker in getGroupsForRole()");
            }
        };
        myTraceLogger.finer("Starting the worker in getGroupsForRole()");
        worker.post();
    }

    public void getAllGroups() {

        SwingRequest worker = new SwingRequest() {
            Exception ex = null;

            @Override
            protected Object construct() {
                try {
                    allGroups = PEMDataModel.getInstance().getAllGroups();
                } catch (Exception e) {
                    ex = e;
                }

                return allGroups;
            }

            @Override
            protected void finished() {
                if (ex != null) {
                    // Unlike getGroupsForRole, every exception type is logged here.
                    myErrorLogger.log(Level.WARNING, "Error occurred during construct()", ex);
                } else {
                    try {
                        allGroups = (List<PEMGroup>) get();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        Thread.currentThread().interrupt();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                    if (allGroups == null) {
                        allGroups = new ArrayList<PEMGroup>();
                    }

                    // Opens the editor with the role's groups, all groups and the role node.
                    new GroupsInRoleEditor(currentGroups, allGroups, myRoleNode).show();
                }
                myTraceLogger.finer("Finished the worker in getAllGroups()");
            }
        };
        myTraceLogger.finer("Starting the worker in getAllGroups()");
        worker.post();
    }

    @Override
    public Action createContextAwareInstance(Lookup arg0) {
        return new EditGroupsInRoleNBMenuAction(arg0);
    }
}
