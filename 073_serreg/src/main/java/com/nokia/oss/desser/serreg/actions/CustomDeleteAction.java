/*
 * Deletes the selected nodes of a service registry view after a confirmation dialog. The path is
 * chosen from the first node's cookies: a DefaultDeleteCookie supplies the dialog's message, title
 * and help id; an EnhancedDeleteCookie hands enabling and performing to its own action; with
 * neither, a generic dialog and a structural check are used. Before any of these, performAction
 * blocks the whole deletion when a selected MofObject entity's object class, or its class path
 * built from the distinguished name, is switched off by a system property set to true. A shared
 * instance is available through instance().
 */
package com.nokia.oss.desser.serreg.actions;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.desser.serreg.cookies.DefaultDeleteCookie;
import com.nokia.oss.desser.serreg.cookies.EnhancedDeleteCookie;
import com.nokia.oss.desser.serreg.dialog.DeleteDialog;
import com.nokia.oss.desser.serreg.dialog.ObjectDeletionDialog;
import com.nokia.oss.interfaces.uimodule.o2ml.nodes.O2MLDomainNodeIF;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;

import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.ErrorManager;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

public class CustomDeleteAction extends O2MLNodeAction implements HelpCtx.Provider, Serializable
{

    private static final Logger LOGGER = Logger.getLogger(CustomDeleteAction.class.getName());

    private static final long serialVersionUID = 3551990365793510548L;
    
    /**
     * Shared by all instances and overwritten on each getHelpCtx call; doConfirm does not read it.
     */
    private static String helpID = "X29N70001";

 	private static final String ACTION_NAME = NbBundle.getMessage(CustomDeleteAction.class, 
    	"CustomDeleteAction.Delete");
   
   /**
    * Created lazily by instance() under double-checked locking; volatile lets threads that skip
    * the lock see a fully built action.
    */
   private static volatile CustomDeleteAction theCustomDeleteAction = null;

    public CustomDeleteAction()
    {
        putValue("ActionId", "Delete");
    }
    
    
	/**
	 * Falls back to bundle texts only for the parts the cookie left null: one node shows its
	 * display name, several show their count. Callers destroy nodes only when this returns true.
	 */
	private boolean doConfirm(Node[] sel, String customMessage, String title)
    {   
		String dialogTitle = title;
		String message = customMessage;
		if ( sel.length == 1 )
		{
            if(message == null){
                message = NbBundle.getMessage(CustomDeleteAction.class, 
                        "CustomDeleteAction.ConfirmDeleteSingleObject",sel[0].getDisplayName() );
            }         
            if(dialogTitle == null){
                dialogTitle = NbBundle.getMessage(CustomDeleteAction.class, 
                        "CustomDeleteAction.ConfirmDeleteSingleObjectTitle");
            }   
        }
		else
		{
            if(message == null){
                message = NbBundle.getMessage(CustomDeleteAction.class, 
                        "CustomDeleteAction.ConfirmDeleteMultipleObjects", sel.length);	
            }
            if(dialogTitle == null){
                dialogTitle = NbBundle.getMessage(CustomDeleteAction.class, 
                        "CustomDeleteAction.ConfirmDeleteMultipleObjectsTitle");
            }	
        }
        
        // The help id comes from the first node's DefaultDeleteCookie alone and is empty when that
        // node has none.
        DefaultDeleteCookie defaultCookie = getDefaultDeleteCookie(sel[0]);
        String helpId = defaultCookie != null ? defaultCookie.getHelpCtxID() : "";
        DeleteDialog delDailog = createDeleteDialog();
        return delDailog.showDialog(dialogTitle, message, helpId);
        
	}

    /**
     * Package-private so code in this package can substitute the dialog.
     */
    DeleteDialog createDeleteDialog() {
        return new DeleteDialog();
    }

	/** Perform the delete. */
	private void doDestroy(Node[] sel)
    {
		// Each node is destroyed on its own; an IOException from one is reported and the loop goes
		// on, so a partial deletion is possible, and the log line below is written either way.
		for (int i = 0; i < sel.length; i++)
        {
			try
            {
				sel[i].destroy();
			}
			catch (IOException e)
            {   
				ErrorManager.getDefault().getInstance(CustomDeleteAction.class.getPackage().getName()).notify(e);
			}
		}
                 
		LOGGER.log(Level.INFO,"Objects are deleted.");
	
	}
    

	/**
	 *	True if neither the node nor any of its parents is already in the map.
	 */
	private boolean checkParents(Node node, Map nodeMap)
    {
		// A node already present was selected earlier or is an ancestor of an earlier selected
		// node, so it overlaps the selection.
		if (nodeMap.get(node) != null)
		{
			return false;
		}
		
	    // Selected nodes map to this action, ancestors map to themselves, which lets the walk
	    // below tell them apart.
	    nodeMap.put(node, this);	
		
		while (true)
		{
			node = node.getParentNode();
			if (node == null)
				break;
				
			// put returns the previous value; getting this action back means the ancestor is
			// itself selected. Example: with parent P checked first, checking its child C puts P
			// again, gets this back and fails.
			if (nodeMap.put(node, node) == this)
				return false;
		}
		
		return true;
	}

    /**
     * Look at all the selected nodes to see if they can all be deleted.
     */
    protected boolean enable(org.openide.nodes.Node[] nodes)
    {   
          // Null or empty input disables. On the enhanced path, the delegate action receives this
          // action's context before its own enabled state is asked for.
          if(nodes != null && nodes.length > 0 )
          {
            DefaultDeleteCookie defaultCookie = getDefaultDeleteCookie(nodes[0]);
            if(defaultCookie != null) {
              return defaultIsEnable(nodes);
            }
            EnhancedDeleteCookie enhancedDeleteCookie = getEnhancedDeleteCookie(nodes[0]);
            if(enhancedDeleteCookie != null) 
            {
              O2MLNodeAction o2mlNodeAction = enhancedDeleteCookie.getEnhancedDeleteAction();
              o2mlNodeAction.setContext(this.getContext());
              return o2mlNodeAction.isEnabled();
              
            }else{
              return defaultIsEnable(nodes);
            }
          }else{
              return false;
          }   
    }
    
	/**
	 * True only if every node is a destroyable O2MLDomainNodeIF and, for two or more nodes, none
	 * is an ancestor of another.
	 */
	private boolean defaultIsEnable(Node[] nodes) 
    {
		int nodeLength = 0;
		
		if (nodes != null) 
		{
			nodeLength = nodes.length;
		}
		
		if (nodeLength == 0)
		{
			// not enabled if no instances can be deleted
			return false;
		}
		
		if (nodeLength == 1) 
		{
			// common case; just 1 node here
				return nodes[0] instanceof O2MLDomainNodeIF && nodes[0].canDestroy();
		} 
		else if (nodeLength > 1) 
		{
	    	// create a map; fail if a selected node is a parent of another selected node
	    	// optimum size for pulling out parents
			HashMap map = new HashMap(nodeLength * 2);
			// One map is shared across all iterations, so order doesn't matter: a child seen
			// before its parent is caught when the parent is itself found in the map.
			for (int i = 0; i < nodeLength; i++) 
			{
				if (!(nodes[i] instanceof O2MLDomainNodeIF) || !nodes[i].canDestroy() || !checkParents(nodes[i], map))
				{
					return false;
				}
			}
		} 
		else 
		{
			return false;
		}
		
		return true;
                
        
    }

    protected DomainEntityType getType() {
        return null;
    }

    protected DomainEntityKey makeKey(ClassDef clazz, String[] key)
    {
        return null;
    }

    /**
     * All-or-nothing: if any selected entity's class is blocked, nothing is deleted and a dialog
     * lists the blocked classes instead. A null or empty selection is only reported as an
     * informational IllegalStateException.
     */
    protected void performAction(Node[] nodes)
    {
        if (nodes != null && nodes.length > 0 ) 
        {
            Set<String> objectclasses = getDeletionDisabledObjectClasses(nodes);
            
            if ( objectclasses.isEmpty()) 
            {
                performDeleteOperation(nodes);
            }
            else
            {
                ObjectDeletionDialog dialog = getCustomDeletionDialog();

                String message = NbBundle.getMessage(CustomDeleteAction.class,
                        "CustomDeleteAction.defaultDeletionDisableMsg",
                        getObjectClassNames(objectclasses));

                String title = NbBundle.getMessage(CustomDeleteAction.class,
                        "CustomDeleteAction.defaultDeletionTitle");

                dialog.notifyMessage(message, title);
            }
        }
        else 
        {
            String message = NbBundle.getMessage(
                CustomDeleteAction.class,
                "CustomDeleteAction.NoObjectsSelected");
            IllegalStateException iSExc = new IllegalStateException(message);
            ErrorManager.getDefault().notify(ErrorManager.INFORMATIONAL, iSExc);        
        }
    }

    ObjectDeletionDialog getCustomDeletionDialog()
    {
        return new ObjectDeletionDialog();
    }

    /**
     * Package-private so the property source can be replaced within this package.
     */
    String getSystemProperty(String objectClass)
    {
        return System.getProperty(objectClass);
    }
    
    /**
     * Joins the classes with ", " in the TreeSet's alphabetical order; for {"B", "A"} the result
     * is "A, B".
     */
    private String getObjectClassNames(Set<String> objectclasses) 
    { 
        StringBuilder ocsname = new StringBuilder();
        String sep = "";
        for (String oc: objectclasses ) 
        { 
            ocsname.append(sep);
            ocsname.append(oc);
            sep = ", ";
        }
        
        return ocsname.toString();
    }
    
   
    /**
     * Get MOFObject objectClasses from selected nodes having deletion disabled.
     */
    private Set<String> getDeletionDisabledObjectClasses(Node [] nodes )
    {    
       // Only ServiceRegistryNode instances whose entity type is named MOFCLI_MofObject are
       // checked; other nodes never block deletion.
       Set<String> objectClasses = new TreeSet<String>();
        
        for (Node node : nodes)
        { 
            if (node instanceof ServiceRegistryNode) 
            {  
                ServiceRegistryNode srnode = (ServiceRegistryNode) node;
                
                DomainEntity entity = srnode.getDomainEntity();
                
                if (isMofObjectEntity(entity))
                { 
                    objectClasses = checkAndAddObjectClasses(entity, objectClasses);   
                }
            }
        }
       return objectClasses; 
    }

    /**
     * Even when only the class-path property matches, the plain objectClass value is what gets
     * added and shown to the user.
     */
    private Set<String> checkAndAddObjectClasses(DomainEntity entity , Set<String> objectClasses) 
    {         
        String oc = (String) entity.getAttributeValue("objectClass");
        
        String dn = (String)entity.getAttributeValue("distinguishedName");
        // deletion can be disabled either for the object class or for its class hierarchy
        if (isDisabled(oc) || isDisabled(getObjClsAndHierarchy(dn)))
        {
            objectClasses.add(oc);
        }    
        return objectClasses;
    }

    /**
     * Keeps the part before the first '-' of each '/'-separated segment and joins them with dots.
     * Example: "A-1/B-2/C-3" gives A, B, C, builds "A.B.C.", and the trailing dot is cut to
     * "A.B.C".
     */
    private String getObjClsAndHierarchy(String dn) 
    {
       String[] lstDNs = dn.split("/");
        
        String objClsWithHierarchy = "";
        
        for (String rdn : lstDNs)
        { 
           String oc = rdn.split("-")[0];
            
            objClsWithHierarchy = objClsWithHierarchy + oc + ".";
        }
        
        objClsWithHierarchy = objClsWithHierarchy.substring(0, objClsWithHierarchy.length() - 1);
        
       return objClsWithHierarchy;
    }
  
    private boolean isMofObjectEntity(DomainEntity entity) 
    {
        return "MOFCLI_MofObject".equals(entity.getType().getName());
    }

    private boolean isDisabled(String objectClass)
    {
        boolean isDisabled = false;
        
        String value =getSystemProperty(objectClass);
        if(value != null )
        {    
            // Boolean.valueOf is true only for "true" in any letter case; any other value leaves
            // deletion enabled.
            isDisabled = Boolean.valueOf(value);
        }

        LOGGER.log(Level.INFO, "Preference value for delete operation of object class {0} = {1}", 
            new Object[]
            {
                objectClass,
                isDisabled
            });
        
        return isDisabled;
    } 
    
    
    /**
     * Expects at least one node, as performAction ensures. Only the first node's cookies pick the
     * path, so a mixed selection is handled entirely by that node's kind; the enhanced path
     * bypasses this class's confirmation and destruction.
     */
    void performDeleteOperation(org.openide.nodes.Node[] nodes) {
       DefaultDeleteCookie defaultCookie = getDefaultDeleteCookie(nodes[0]);
        if (defaultCookie != null) {
            String customMessage = defaultCookie.getCustomMessage(nodes);
            
            String title = defaultCookie.getTitle(nodes);
            
            LOGGER.log(Level.FINEST, "DefaultDeleteCookie is found. Customizing the delete dialog message.");
            
            if (doConfirm(nodes,customMessage, title)) {
                doDestroy(nodes);
            }
        } else {
            EnhancedDeleteCookie enhancedDeleteCookie = getEnhancedDeleteCookie(nodes[0]);
            
            if (enhancedDeleteCookie != null) {
                LOGGER.log(Level.FINEST, "EnahncedDeleteCookie is found. Redirecting the call to custom delete action");
                enhancedDeleteCookie.getEnhancedDeleteAction().performAction(nodes);
            } else {
                if (doConfirm(nodes, null, null)) {
                    doDestroy(nodes);
                }
            }
        }
    }

    /**
     * Get the shared instance.
     *
     * @return  the default action instance
     */
    public static CustomDeleteAction instance() 
    {
        if ( theCustomDeleteAction == null) {
            synchronized(CustomDeleteAction.class) {
                if ( theCustomDeleteAction == null ) {
                    theCustomDeleteAction = new CustomDeleteAction();
                }
            }
        }
        return theCustomDeleteAction;
    }

    
    public String getName() {
        return ACTION_NAME;
    }
    
    /**
     * Uses the window system's current nodes, not this action's context, so the help id follows
     * the selection at call time; DefaultDeleteCookie wins over EnhancedDeleteCookie, and no
     * selection or no cookie yields an empty id.
     */
    public HelpCtx getHelpCtx() {
        TopComponent.Registry registry;
        WindowManager manager = WindowManager.getDefault();
        registry = manager.getRegistry();
        Node[] selectedNodes = registry.getCurrentNodes();
        if(selectedNodes != null && selectedNodes.length > 0 ) {
            DefaultDeleteCookie defaultCookie = getDefaultDeleteCookie(selectedNodes[0]);
            if(defaultCookie != null) {
                helpID = defaultCookie.getHelpCtxID();
            }else {
                EnhancedDeleteCookie enhancedDeleteCookie = getEnhancedDeleteCookie(selectedNodes[0]);
                if(enhancedDeleteCookie != null) {
                    helpID = enhancedDeleteCookie.getHelpCtxID();
                }else {
                    helpID = "";
                }
            }
        }else {
            helpID = "";
        }
        return new HelpCtx(helpID);
    }
     
    /**
     * Both cookie lookups yield null when the node offers no such cookie, which the dispatch
     * branches test for.
     */
    private EnhancedDeleteCookie getEnhancedDeleteCookie(org.openide.nodes.Node node) {
        return node.getCookie(com.nokia.oss.desser.serreg.cookies.EnhancedDeleteCookie.class);
    }
    
    private DefaultDeleteCookie getDefaultDeleteCookie(org.openide.nodes.Node node) {
        return node.getCookie(com.nokia.oss.desser.serreg.cookies.DefaultDeleteCookie.class);
    }
}
