/*
 * Opens the roles-in-group editor for the single group node selected in a context menu. The
 * platform calls createContextAwareInstance with the selection lookup, and the constructor enables
 * the action only when that lookup holds exactly one Node. actionPerformed stores the node and its
 * name in fields. getRolesForGroup then posts a worker that loads the group's roles, and its
 * finished() chains into getAllRoles, whose own finished() builds a RolesInGroupEditor from both
 * lists. The fields carry state between these steps, so the all-roles step must start only after
 * currentRoles has been filled.
 */
package com.nokia.oss.pem.gui.actions;

import com.nokia.oss.interfaces.pemmanagement.PEMRole;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;
import com.nokia.oss.pem.gui.PEMDataModel;
import com.nokia.oss.pem.gui.nbdialogs.RolesInGroupEditor;
import com.nokia.oss.pem.gui.nodes.GroupNode;
import com.nokia.oss.pem.gui.utils.CommonUtils;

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

/**
 * The action to open Edit Roles In Group dialog.
 * Used from context menu in the group explorer.
 */
public class EditRolesInGroupNBMenuAction extends AbstractAction implements HelpCtx.Provider, ContextAwareAction { 

  private static final long serialVersionUID = 1L;
  private Logger myTraceLogger = Logger.getLogger("com.nokia.oss.pem.gui.traceloggers");
  private Logger myErrorLogger = Logger.getLogger("com.nokia.oss.pem.gui.errorloggers");
  private static final String CLASS_NAME = EditRolesInGroupNBMenuAction.class.getSimpleName();
  /**
   * Roles already in the group, written by the first worker and read when the editor opens;
   * replaced by an empty list if the data model returns null.
   */
  private List<PEMRole> currentRoles = null;
  /**
   * Every defined role, written by the second worker; also replaced by an empty list on null, so
   * the editor always gets two non-null lists.
   */
  private List<PEMRole> allRoles = null;
  /**
   * Group chosen in actionPerformed; handed unchanged to the editor.
   */
  private GroupNode myGroupNode = null;
  private String myGroupName = null;
  /**
   * Selection lookup given by createContextAwareInstance; stays null on instances built with the
   * no-arg constructor.
   */
  private Lookup context;
  
  /**
   * Create EditRolesInGroupAction
   */
  public EditRolesInGroupNBMenuAction() {
      putValue(Action.NAME, NbBundle.getMessage(PEMDataModel.class, "EditRolesInGroupActionLabel"));
  }

  public EditRolesInGroupNBMenuAction(Lookup lookup){
      this();
      context = lookup;
      Lookup.Template nodeTempl = new Lookup.Template(Node.class);
      
      // Exactly one selected node enables the action; with none, or with three nodes selected, the
      // size check fails and the menu item is disabled.
      if (context.lookup(nodeTempl).allInstances().size() == 1) {
          setEnabled(true);
      } else {
          setEnabled(false);
      }
  }
  
  public String	getName() {
      return Action.NAME;
  }
  
  /**
   * Handle the action.
   * 
   * Get the roles for selected group and show editor dialog.
   */
  @Override
  public void actionPerformed(ActionEvent evt) {
      Lookup.Template nodeTempl = new Lookup.Template(Node.class);
      Lookup.Result result = context.lookup(nodeTempl);
      
      // Checks the count again at click time, so a selection that is not exactly one node does
      // nothing beyond disabling the action.
      if (result.allInstances().size() == 1) {
          setEnabled(true);
          // The iterator is typed as GroupNode, so the single node is treated as a group node, and
          // its name becomes the key for the data-model query.
          Iterator<GroupNode> iterator = result.allInstances().iterator();
          
          myGroupNode = iterator.next();
          myGroupName = myGroupNode.getName();
          CommonUtils.logTrace("Selected group: "+myGroupName);
          // Starts the chain of group roles, then all roles, that ends with the editor opening.
          getRolesForGroup();
      } else {
          setEnabled(false);
      }
  }
  
  /**
   * Return helpcontext
   */
  public HelpCtx getHelpCtx() {
      return new HelpCtx(NbBundle.getMessage(PEMDataModel.class, "EditRolesInGroupDialogHelp"));
  }

  /**
   * Get all roles defined from the data model. Open roles in group editor
   *
   */
  private void getAllRoles() {
	  // Second step of the chain, called only from getRolesForGroup's finished() after
	  // currentRoles has been made non-null.
	  String FUNC_NAME = "getAllRoles";
	  
	  myTraceLogger.entering(CLASS_NAME, FUNC_NAME);
      SwingRequest worker = new SwingRequest()
      {
    	  // Holds any exception from construct() so that finished() logs it instead of opening the
    	  // editor.
    	  Exception ex = null;
          protected Object construct()  {
              try {
              	allRoles = PEMDataModel.getInstance().getAllRoles();
              } catch (Exception e) {
            	  ex = e;
              }
              return allRoles;
          }
          protected void finished()  {
        	  
      		  final String CLASS_AND_FUNC_NAME = CLASS_NAME + "." + FUNC_NAME 
      			+ ":: SwingRequest.finished()";
      		  
              if (ex != null) {
            	  myErrorLogger.log(Level.WARNING, 
            			  "Error occurred during construct()",ex);
              } else {
                  
                  try {
                  	// Reads the value returned by construct() again; if get() fails, allRoles
                  	// keeps the value that construct() already stored in the field.
                  	allRoles = (List)get();
                  } catch (InterruptedException ie) {
                  	ie.printStackTrace();
                    //Propagate the thread interruption so that upper level interrupt handling
                    //code can do its job.
                    Thread.currentThread().interrupt();
                  } catch (InvocationTargetException ite) {
                    ite.printStackTrace();
                  }                  
                  
                  
                  // A null result becomes an empty list, so the editor never receives null for the
                  // full role list.
                  if ( allRoles == null )
                  {
                	  CommonUtils.logTrace(CLASS_AND_FUNC_NAME + " - allRoles was null. " +
                			  "Creating new list.");                 	  
                	  allRoles = new ArrayList<PEMRole>();                 	  
                  }
                  
              	  // By this point both currentRoles and allRoles are non-null, and myGroupNode is
              	  // the node set in actionPerformed.
              	  CommonUtils.logTrace(CLASS_AND_FUNC_NAME + " - going to create editor.");                 
                  /* Open editor */
                  new RolesInGroupEditor(currentRoles, allRoles, myGroupNode).show();
              	  CommonUtils.logTrace(CLASS_AND_FUNC_NAME + " - creating editor succeeded");                 
                  
              }
          }
      };
      myTraceLogger.finer("Starting the worker in getAllRoles()");
      worker.post();
      myTraceLogger.exiting(CLASS_NAME, FUNC_NAME);
  }

  /**
   * get roles for selected group
   *
   */
  public void getRolesForGroup() {
	  // First step of the chain; it queries by myGroupName, so actionPerformed must set that field
	  // before this is called.
	  String FUNC_NAME = "getRolesForGroup";
	  
	  myTraceLogger.entering(CLASS_NAME, FUNC_NAME);
	  SwingRequest worker = new SwingRequest()
      {
    	Exception ex = null;
    	
        protected Object construct()  { 
            try {
            	currentRoles = PEMDataModel.getInstance().getRolesForGroup(myGroupName);
            } catch (Exception e) {
            	ex = e;
            }
            return currentRoles;
        }
        protected void finished()  {
        	
            if (ex != null) {
            	// Only RuntimeExceptions are logged; a checked exception ends the chain with no
            	// log entry and no editor.
            	if(ex instanceof RuntimeException) {
            		myErrorLogger.log(Level.WARNING, 
          			  "Error occurred during construct()",ex);
            	}
            } else {
              
                try {
                	// Takes the value returned by construct(); on failure currentRoles keeps
                	// whatever construct() stored.
                	currentRoles = (List)get();
                	
                } catch (InterruptedException ie) {
                	ie.printStackTrace();
                  //Propagate the thread interruption so that upper level interrupt handling
                  //code can do its job.
                  Thread.currentThread().interrupt();
                } catch (InvocationTargetException ite) {
                  ite.printStackTrace();
                }                  
                
                
                if ( currentRoles == null )
                {                	
                	System.out.println("Role list is empty"); 
                	currentRoles = new ArrayList<PEMRole>(); 
                }
                // Chained from finished() so that the all-roles load begins only after
                // currentRoles is set; starting it earlier could give the editor a null or
                // outdated list.
                getAllRoles();
				
            } 
			myTraceLogger.finer("Finished the worker in getRolesForGroup()");
        }
    };
    
    myTraceLogger.finer("Starting the worker in getRolesForGroup()");
    worker.post();
    myTraceLogger.exiting(CLASS_NAME, FUNC_NAME);
  }

	@Override
	public Action createContextAwareInstance(Lookup lookup) {
		
		// Called by the platform with the current selection; each call returns a new instance
		// whose enabled state reflects that selection.
		return new EditRolesInGroupNBMenuAction(lookup);
	}
    
}
