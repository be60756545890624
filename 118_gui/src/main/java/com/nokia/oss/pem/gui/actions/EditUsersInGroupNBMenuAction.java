/*
 * Opens the users-in-group editor for the group node selected in a context menu. The context-aware
 * instance is enabled only when its lookup holds exactly one Node. actionPerformed takes the first
 * node as a GroupNode, and getUsersForGroup posts a worker that loads that group's users. Its
 * finished() stores them in currentUsers and calls getAllUsers, whose worker loads every user and
 * opens a UsersInGroupEditor with both lists and the node. An exception at either step is logged
 * as a full stack trace, and the chain stops there.
 */
package com.nokia.oss.pem.gui.actions;

import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;
import com.nokia.oss.pem.gui.PEMDataModel;
import com.nokia.oss.pem.gui.nbdialogs.UsersInGroupEditor;
import com.nokia.oss.pem.gui.nodes.GroupNode;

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

/**
 * The action to open Edit Users In Group dialog.
 * Used from context menu in the group explorer.
 */
public class EditUsersInGroupNBMenuAction extends AbstractAction implements HelpCtx.Provider, ContextAwareAction {

	private static final long serialVersionUID = 1L;
	private Logger myTraceLogger = Logger.getLogger("com.nokia.oss.pem.gui.traceloggers");
	private Logger myErrorLogger = Logger.getLogger("com.nokia.oss.pem.gui.errorloggers");

	/**
	 * Users in the group; copied from the first worker's local list, and empty rather than null
	 * when the data model returns null.
	 */
	private List currentUsers = null;
	/**
	 * Every user, written by the second worker; set to an empty list on null before the editor
	 * opens.
	 */
	private List allUsers = null;
	private GroupNode myGroupNode = null;
	private String myGroupName = null;
	/**
	 * Selection lookup from createContextAwareInstance; null on instances built with the no-arg
	 * constructor.
	 */
	private Lookup context;

	/**
	 * Create EditUsersInGroupAction
	 */
	public EditUsersInGroupNBMenuAction() {
		putValue(Action.NAME, NbBundle.getMessage(PEMDataModel.class, "EditUsersInGroupActionLabel"));
	}
	
	public EditUsersInGroupNBMenuAction(Lookup lookup){
		this();
		context = lookup;
		Lookup.Template nodeTempl = new Lookup.Template(Node.class);
		// One selected node enables the action; any other count disables it.
		if (context.lookup(nodeTempl).allInstances().size() == 1) {
			setEnabled(true);
		} else {
			setEnabled(false);
		}
	}

	public HelpCtx getHelpCtx() {
		return new HelpCtx(NbBundle.getMessage(PEMDataModel.class, "EditUsersInGroupDialogHelp"));
	}

	public String getName() {
		return Action.NAME;
	}
	
    /**
     * Handle the action. Get the users for selected group and show editor dialog.
     */
    @Override
    public void actionPerformed(ActionEvent evt) {
        Lookup.Template nodeTempl = new Lookup.Template(Node.class);
        Lookup.Result result = context.lookup(nodeTempl);
        // No count check here, so the first node in the lookup is used and cast to GroupNode; the
        // constructor's enabled check is what limits this to a single selection.
        Iterator iterator = result.allInstances().iterator();
        myGroupNode = (GroupNode)iterator.next();
        myGroupName = myGroupNode.getName(); 
        // Starts the chain of group users, then all users, that ends in the editor.
        getUsersForGroup();
    }

	/**
	 * get users for selected group
	 * 
	 */
	public void getUsersForGroup() {

		SwingRequest worker = new SwingRequest() {
		  // Local result holder, so the group's users reach currentUsers only on the success path
		  // in finished().
		  List users = null;
		  Exception ex = null;
			protected Object construct() {
				 try {
                     users = PEMDataModel.getInstance().getUsersForGroup(myGroupName);	                     	
	            } catch (Exception e) {
	                ex = e;
	            }
				return users;
			}

			@SuppressWarnings("unchecked")
			protected void finished() {
                if (ex != null) {
                	// The stack trace is written into a string so the whole trace goes into one
                	// WARNING log record.
                	StringWriter sw = new StringWriter();
                	PrintWriter pw = new PrintWriter(sw);
                	ex.printStackTrace(pw);
                	myErrorLogger.log(Level.WARNING, sw.toString());
                } else {
                	try {
		               // Reads construct()'s return value again; if get() throws, users keeps what
		               // construct() already assigned.
		               users = (List) get();		               
		            } catch (InterruptedException ie) {
		               ie.printStackTrace();
		               //Propagate the thread interruption so that upper level interrupt handling
		               //code can do its job.
		               Thread.currentThread().interrupt();
		            } catch (InvocationTargetException ite) {
		               ite.printStackTrace();
		            }                  
		               
		               
		            if ( users == null )
		            {                	
		            	System.out.println("User list is empty");                 	  
		            	users = new ArrayList();
		            }
	               
		               
	                // Must be set before getAllUsers runs, because that worker's finished() passes
	                // currentUsers to the editor.
	                currentUsers = users;
	                getAllUsers();
                }
				myTraceLogger.finer("Finished the worker in getUsersForGroup()");                
			}
		};
    myTraceLogger.finer("Starting the worker in getUsersForGroup()");
		worker.post();
	}

	
	/**
	 * Get all users defined from the data model. Open users in group editor
	 * 
	 */
	private void getAllUsers() {
		// Second step, called only from getUsersForGroup's finished() after currentUsers is
		// non-null.
		SwingRequest worker = new SwingRequest() {
					Exception ex = null;
			
		            protected Object construct()  {
						try {
							allUsers = PEMDataModel.getInstance().getAllUsers();
						} catch (Exception e) {
							ex = e;
						}
						return allUsers;
					}

					
					protected void finished() {
					  
						if ( ex != null ) {
							StringWriter sw = new StringWriter();
							PrintWriter pw = new PrintWriter(sw);
							ex.printStackTrace(pw);
							myErrorLogger.log(Level.WARNING, sw.toString());
						} else {
							try {
								// On a failed get(), allUsers keeps the value construct() stored
								// in the field.
								allUsers = (List) get();
							} catch (InterruptedException ie) {
								ie.printStackTrace();
								// Propagate the thread interruption so that upper
								// level interrupt handling code can do its job.
								Thread.currentThread().interrupt();
							} catch (InvocationTargetException ite) {
								ite.printStackTrace();
							}

							// The null-to-empty replacement means the editor gets two non-null
							// lists.
							if (allUsers == null) {
								System.out.println("User list is empty");
								allUsers = new ArrayList();									
							}

							/* Open editor */
							new UsersInGroupEditor(currentUsers, allUsers, myGroupNode).show();
						}
						myTraceLogger.finer("Finished the worker in getAllUsers()");
					}
				};
	  myTraceLogger.finer("Starting the worker in getAllUsers()");
		worker.post();
	}

	/* (non-Javadoc)
	 * @see org.openide.util.ContextAwareAction#createContextAwareInstance(org.openide.util.Lookup)
	 */
	public Action createContextAwareInstance(Lookup lookup) {
		// The platform calls this with the current selection; the new instance's enabled state
		// follows the single-node rule.
		return new EditUsersInGroupNBMenuAction(lookup);
	}
}
