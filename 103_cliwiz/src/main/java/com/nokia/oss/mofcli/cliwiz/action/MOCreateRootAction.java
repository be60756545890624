package com.nokia.oss.mofcli.cliwiz.action;

import com.nokia.oss.descor.coraut.authorizer.Authorizer;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.interfaces.uimodule.authorization.AuthorizationService;
import com.nokia.oss.mofcli.cliwiz.model.ContextReference;

import java.util.HashMap;

import javax.swing.Action;
import javax.swing.Icon;

import org.netbeans.api.enode.ExtensibleIcons;
import org.netbeans.spi.enode.NbIcon;
import org.openide.filesystems.FileObject;
import org.openide.nodes.Node;
import org.openide.util.Lookup;

/**
 * Create action to be used in the Service Registry.
 * this action creates a root node(i.e. ne, site etc.)
 * we implement a pool of actions here, keyed by file name.
 */


public class MOCreateRootAction extends AbstractMOCreateAction  {

	private static final long serialVersionUID = 1L;
	
	/**
	 * The pool is keyed by the layer file's name. Each name maps to one shared action.
	 */
	private static HashMap theActions  = new HashMap();

	/** file attribute holding the icon url */
	static final String ICON_URL = "SystemFileSystem.icon";

	private ContextReference myContextReference = new ContextReference();
	protected static String myInternalFilter = null;
	
	private static final String SCOPE_TYPE_GLOBAL = "GLOBAL";
	private static final String SCOPE_TYPE_MR = "maintenanceRegion";

	public MOCreateRootAction() {
	}

	/**
	 * Returns the pooled action for the given layer file, creating it if needed.
	 * 
	 * @throws AgentException
	 */
	public static MOCreateRootAction instance(final FileObject fileObject) throws AgentException {
		final String actionName = fileObject.getName();

		// A new action is created only when the name is absent or mapped to null. Otherwise the
		// first instance is reused, and the file's attributes are not read again.
		if ((!theActions.containsKey(actionName)) || (theActions.get(actionName) == null)){
			theActions.put(actionName, new MOCreateRootAction (fileObject));
		}

		return (MOCreateRootAction ) theActions.get(actionName);
	}
	/**
	 * ctor to limit construction; instances are pooled by name.
	 */
	
	private MOCreateRootAction(final FileObject fileObject) {
	
		putValue("SmallIcon", getIcon(fileObject)); // NOI18N
		myRelation = (String)fileObject.getAttribute("relation");
		myTcId = (String)fileObject.getAttribute("topComponentId");
        // This field is static, so the most recently constructed action decides the filter that
        // BrowseObjectsAction uses.
        myInternalFilter = (String)fileObject.getAttribute("attributeAccessFilter");
	
	}
	
	public Action createContextAwareInstance(final Lookup context) {
        try {
            // The context-aware instance is a clone that shares this action's fields.
            // CloneNotSupportedException is rethrown as IllegalStateException, with the original
            // as its cause.
            return (MOCreateRootAction) clone(context);
        } catch (CloneNotSupportedException exc) {
            IllegalStateException ise = new IllegalStateException(exc.getMessage());
            ise.initCause(exc);
            throw ise;
        }
    }
	


     private static Icon getIcon(final FileObject fileObject) {

        Icon icon = null;
        java.net.URL url = (java.net.URL) fileObject.getAttribute(ICON_URL);

        // An explicit icon URL wins and is loaded at size 16. Otherwise the icon repository for
        // rootNodePath supplies its default at size 20. With neither attribute the icon is null.
        if (url != null) {
            icon = NbIcon.loadIcon(url, 16, fileObject.getName());
        } else {
            String topInfoTypeName = (String) fileObject.getAttribute("rootNodePath");
            
            if (topInfoTypeName != null) {
                ExtensibleIcons iconRepository = ExtensibleIcons.getInstance(topInfoTypeName, true);
                icon = iconRepository.getDefaultIcon(20);
            }
        }
            
        return icon;
    }
	protected boolean enable(Node[] nodes) {	
		boolean enabled = false;
		final Authorizer authorizer = new AuthorizationService().getAuthorizer();
		/*
		 * The user must be authorized for the global or maintenance region
		 * scopes, or for any scope.
		 */
		enabled = authorizer.authorize(this, SCOPE_TYPE_GLOBAL, SCOPE_TYPE_MR) ||
		          authorizer.authorize(this, "anyString", "");
		return enabled && super.enable(nodes);
	}
	
	/**
	 * get the per action context reference object.
	 */
	protected ContextReference getContextReference(){
		return myContextReference;
	}
	/**
	 * @see com.nokia.oss.mofcli.cliwiz.action.AbstractMOCreateAction#setContextReference(org.openide.nodes.Node[])
	 */
	
	protected void setContextReference(Node[] nodes) {
		//specifying the action name for our root action.
		myContextReference.setAction("Root Action");
		//specifying the parent name for our root action node.
		myContextReference.setParentName("Root Object");
		//declaring the root node as null for our root action.
		myContextReference.setNodeReference(null);

		// Every call first resets to root creation, so an earlier selection never carries over. A
		// single selected MOFCLI_MofObject ServiceRegistryNode switches it to child creation under
		// that node.
		if ((nodes != null) && (nodes.length == 1) && (nodes[0] instanceof ServiceRegistryNode)){
			//checking the node selection is present in the action state.
			ServiceRegistryNode nodeReference = (ServiceRegistryNode)nodes[0];
			
			if (nodeReference.getDomainEntity().getTypeId().equals("MOFCLI_MofObject")) {
				//checking we are within a context of a node.
				myContextReference.setAction("Child Action");
				//updating the reference for the containing node.
				myContextReference.setNodeReference(nodeReference);
			}
			
		} 
	}
	
	public final Object clone(final Lookup context) throws CloneNotSupportedException {
        final MOCreateRootAction clone = (MOCreateRootAction ) super.clone();
        // Each clone is bound to its own lookup context.
        clone.setContext(context);

        return clone;
    }
}
