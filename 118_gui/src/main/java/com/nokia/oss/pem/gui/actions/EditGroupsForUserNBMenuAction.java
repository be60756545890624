/*
 * Menu action that, for a user node chosen in the NetBeans context, loads that user's groups and
 * then the full group list, and opens GroupsForUserEditor with both. createContextAwareInstance
 * builds an instance bound to a Lookup; that constructor takes the first Node, treats it as a
 * UserNode, puts its UId into the label and enables the action only when exactly one node is
 * present. actionPerformed starts a chain of two SwingRequest workers: getGroupsForUser stores
 * currentGroups and, only on success, calls getAllGroups, whose finished step opens the editor.
 * The fields carry state between the two workers, so the editor never opens when the first load
 * fails.
 */
package com.nokia.oss.pem.gui.actions;

import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;
import com.nokia.oss.pem.gui.PEMDataModel;
import com.nokia.oss.pem.gui.nbdialogs.GroupsForUserEditor;
import com.nokia.oss.pem.gui.nodes.UserNode;

import java.awt.event.ActionEvent;
import java.io.PrintWriter;
import java.io.StringWriter;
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

public class EditGroupsForUserNBMenuAction extends AbstractAction implements HelpCtx.Provider, ContextAwareAction {
    private static final long serialVersionUID = 1L;
    private Logger myTraceLogger = Logger.getLogger("com.nokia.oss.pem.gui.traceloggers");
    private Logger myErrorLogger = Logger.getLogger("com.nokia.oss.pem.gui.errorloggers");
    /**
     * Filled by the first worker and read by the second worker's finished step when it builds the
     * editor.
     */
    private List currentGroups = null;
    private List allGroups = null;
    private UserNode myUser = null;
    private String myUserName = null;

    private Lookup context = null;

    public EditGroupsForUserNBMenuAction() {
        super();
    }

    public EditGroupsForUserNBMenuAction(Lookup l) {
        this();
        context = l;

        // The first Node in the context is cast to UserNode, so that node must be a UserNode; its
        // data object's UId becomes both the label argument and the key for the group lookup.
        Lookup.Template nodeTempl = new Lookup.Template(Node.class);
        Lookup.Result result = context.lookup(nodeTempl);
        Iterator iterator = result.allInstances().iterator();
        myUser = (UserNode) iterator.next();
        myUserName = myUser.getDataObject().getUId();
        putValue(Action.NAME, NbBundle.getMessage(PEMDataModel.class, "EditGroupsForUserActionLabel", myUserName));

        // Enabled only when exactly one node is in the context; with several nodes the label still
        // shows the first node's user.
        if (context.lookup(nodeTempl).allInstances().size() == 1) {
            setEnabled(true);
        } else {
            setEnabled(false);
        }
    }

    @Override
    public HelpCtx getHelpCtx() {
        return new HelpCtx(NbBundle.getMessage(PEMDataModel.class, "EditGroupsForUserDialogHelp"));
    }

    /**
     * Returns the key constant Action.NAME, not the label stored under that key.
     */
    public String getName() {
        return Action.NAME;
    }

    @Override
    public void actionPerformed(ActionEvent arg0) {
        getGroupsForUser();
    }

    private void getGroupsForUser() {
        SwingRequest worker = new SwingRequest() {
            List groups = null;
            Exception ex = null;

            @Override
            protected Object construct() {
                try {
                    // Any exception is kept in ex instead of propagating, so finished() can choose
                    // between logging and continuing the chain.
                    groups = PEMDataModel.getInstance().getGroupsForUser(myUserName);
                } catch (Exception e) {
                    ex = e;
                    ex.printStackTrace();
                }
                return groups;
            }

            @Override
            protected void finished() {
                // On failure the full stack trace is written to the error logger as WARNING, and
                // getAllGroups is not called, so no editor opens.
                if (ex != null) {
                    ex.printStackTrace();

                    StringWriter sw = new StringWriter();
                    PrintWriter pw = new PrintWriter(sw);
                    ex.printStackTrace(pw);
                    myErrorLogger.log(Level.WARNING, sw.toString());

                } else {
                    try {
                        // If get() throws, groups keeps the value construct() assigned.
                        groups = (List) get();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        Thread.currentThread().interrupt();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                    // A null result becomes an empty list so the editor always receives a list.
                    if (groups == null) {
                        groups = new ArrayList();
                    }
                    currentGroups = groups;
                    // Chaining here guarantees currentGroups is set before the second worker
                    // builds the editor.
                    getAllGroups();
                }
                myTraceLogger.finer("Finished the worker in getGroupsForUser()");
            }
        };
        myTraceLogger.finer("Starting the worker in getGroupsForUser()");
        worker.post();
    }

    public void getAllGroups() {
        SwingRequest worker = new SwingRequest() {
            Exception ex = null;

            @Override
            protected Object construct() {
                try {
                    // The field is written directly in construct() and then replaced by the result
                    // of get() in finished().
                    allGroups = PEMDataModel.getInstance().getAllGroups();
                } catch (Exception e) {
                    ex = e;
                }

                return allGroups;
            }

            @Override
            protected void finished() {
                if (ex != null) {
                    StringWriter sw = new StringWriter();
                    PrintWriter pw = new PrintWriter(sw);
                    ex.printStackTrace(pw);
                    myErrorLogger.log(Level.WARNING, sw.toString());

                } else {
                    try {
                        allGroups = (List) get();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        Thread.currentThread().interrupt();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                    if (allGroups == null) {
                        System.out.println("User list is empty");
                        allGroups = new ArrayList();
                    }
                    // The editor gets the user's current groups, every group and the user node.
                    new GroupsForUserEditor(currentGroups, allGroups, myUser).show();
                }
                myTraceLogger.finer("Finished the worker in getAllGroups()");
            }
        };
        myTraceLogger.finer("Starting the worker in getAllGroups()");
        worker.post();
    }

    @Override
    public Action createContextAwareInstance(Lookup arg0) {
        return new EditGroupsForUserNBMenuAction(arg0);
    }
}
