/*
 * Creates a filter folder in the filter editor's explorer tree through the wizard flow of
 * AbstractCreateNewAction. The base performAction queries this class for its default name, node
 * filter, properties and initial parent, then shows the wizard. On finish it passes the chosen
 * parent on to the inherited creation logic. The fillAttributes hook sets the folder's parent, its
 * FilterFolderValue implementation type and its name. postProcessingHook then sleeps briefly and
 * runs a find-in-explorer action on the new entity. The action is enabled for at most one selected
 * node and only with an approving Authorizer.
 */
package com.nokia.oss.desfil.fledit.actions;

import com.nokia.flexi.logging.Level;
import com.nokia.oss.descor.coraut.authorizer.Authorizer;
import com.nokia.oss.desexp.explor.FindInExplorerAction;
import com.nokia.oss.desexp.explor.NodeFilter;
import com.nokia.oss.desfil.flclie.agents.FilterEntityKey;
import com.nokia.oss.desfil.flclie.agents.FilterGeneralAspect;
import com.nokia.oss.desfil.fledit.util.EntityFilter;
import com.nokia.oss.desfil.fledit.util.PropertiesHandler;
import com.nokia.oss.desfis.filtif.FilterFolderValue;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desser.serreg.MenuUtils;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.interfaces.uimodule.authorization.actions.AuthorizableAction;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;

import java.util.Properties;
import java.util.logging.Logger;

import javax.swing.Action;

import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;
import org.openide.util.lookup.Lookups;

/**
 * Action for creating folders in the Filter Editor explorer tree.
 * 
 *
 */
public class CreateNewFolderAction 
    extends AbstractCreateNewAction 
    implements HelpCtx.Provider, AuthorizableAction {
    
    //Sleep time to wait before calling the find in explorer action.
	private static final int SLEEP_TIME = 500;
	//Action type for this action.
	private static final String ACTION_TYPE = "FilterFolder";
	//Help context for this action.
	private static final HelpCtx helpCtx = new HelpCtx("mondtools,Creating New Filter Folders Help");
	private static Logger logger = Logger.getLogger(CreateNewFolderAction.class.getPackage().getName());
	/**
	 * @see org.openide.util.actions.CallableSystemAction#getName()
	 */
	public String getName() {
		// The bundle name doubles as the display name of the find action built in
		// createFindInExplorerAction.
		return PropertiesHandler.getMessage(CreateNewFolderAction.class,
				"createNewFilterFolderActionName");
	}

	/**
	 * @see org.openide.util.HelpCtx.Provider#getHelpCtx()
	 */
	public HelpCtx getHelpCtx() {
		// A single static HelpCtx is shared by every instance of this action.
		return helpCtx;
	}

	/**
	 * Reports the same object and operation names as the filter creation action; the setters below
	 * reject any change.
	 */
	public String getObjectName() {
		return "EVENT_FILTER";
	}

	public String getOperationName() {
		return "FILTER_CREATE";
	}

	/**
	 * Not implemented
	 */
    public void setObjectName(String objectName) {
        throw new UnsupportedOperationException();
    }

    /**
     * Not implemented
     */
    public void setOperationName(String operationName) {
        throw new UnsupportedOperationException();
    }

    /**
     * Enabled for zero or one selected node, and then only if an Authorizer is registered and
     * approves this action. With no Authorizer the action stays disabled.
     */
    public boolean enable(final Node[] nodes) {
        boolean enable = nodes.length <= 1;
        if (enable) {
            Authorizer authorizer = Lookup.getDefault().lookup(Authorizer.class);
            if (authorizer != null) {
                enable = authorizer.authorize(this);
            } else {
                enable = false;
            }
        }
        return enable;
    }

    /**
     * @see com.nokia.oss.desexp.explor.AbstractCreateAndFocusO2MLAction#fillAttributes(com.nokia.oss.desmdl.mdlcor.model.DomainEntity, org.openide.nodes.Node[])
     */
	protected boolean fillAttributes(DomainEntity template, Node[] selection)
			throws AgentException {
		// The cast assumes the aspect cached under this name on the template is a
		// FilterGeneralAspect.
		FilterGeneralAspect treeItem = (FilterGeneralAspect) template
				.getCachedAspect("DESFIL_FilterGeneralAspect");
		//A single selected service registry node becomes the parent folder, otherwise the root is used.
		if ((selection.length == 1 && selection[0] instanceof ServiceRegistryNode)) {
			DomainEntity parent = ((ServiceRegistryNode) selection[0])
					.getDomainEntity();
			treeItem.setParentFolder(parent);
		} else {
			treeItem.setParentFolder(null);
		}
		

		// The implementation class name is the only attribute set here that differs from the
		// filter action, so it is what marks the entity as a folder.
		treeItem.setImplementationType(FilterFolderValue.class.getName());
		// Uses the name stored from the wizard once performAction has finished, otherwise the
		// default name.
		treeItem.setName(getInstanceName());
       return true;
    }

	/**
	 * @see com.nokia.oss.desfil.fledit.actions.AbstractCreateNewAction#getDefaultInstanceName()
	 */
	protected String getDefaultInstanceName() {
		// Default folder name read through PropertiesHandler, whereas the filter action reads its
		// default name from Messages.
		return PropertiesHandler.getMessage(CreateNewFolderAction.class,
				"defaultNewFolderName");
	}

	/**
	 * @see com.nokia.oss.desfil.fledit.actions.AbstractCreateNewAction#getActionType()
	 */
	protected String getActionType() {
		// The base class sets rootEnable only when this value equals "Folder", so with
		// "FilterFolder" it passes false to the wizard and to getNodeFilter.
		return ACTION_TYPE;
	}

	/**
	 * @see com.nokia.oss.desfil.fledit.actions.AbstractCreateNewAction#findParent(org.openide.nodes.Node[])
	 */
	protected Node findParent(Node[] allNodes) {
		Node parent = null;
		//Returns the first selected service registry node whose filter key has primary key 0,
		//or null if there is none.
		for (int i = 0; i < allNodes.length; i++) {
            if (allNodes[i] instanceof ServiceRegistryNode) {
                DomainEntityKey entityKey = ((ServiceRegistryNode)allNodes[i]).getDomainEntityKey();
                if (entityKey instanceof FilterEntityKey &&
                    ((FilterEntityKey) entityKey).getPrimaryKey() == 0) {
                	// The break keeps the first match. For example, with nodes keyed 5, 0 and 0
                	// the middle node is returned and the last is ignored.
                	parent = allNodes[i];
                    break;
                }
            }
        }
        return parent;
	}

	/**
	 * @see com.nokia.oss.desfil.fledit.actions.AbstractCreateNewAction#getNodeFilter(boolean)
	 */
	protected NodeFilter getNodeFilter(boolean rootEnable) {
		// Ignores rootEnable and builds EntityFilter(false), whereas the filter action passes
		// true.
		return new EntityFilter(false);
	}

	/**
	 * @see com.nokia.oss.desfil.fledit.actions.AbstractCreateNewAction#getProperties()
	 */
	protected Properties getProperties() {
		// set properties
        Properties myProperties = new Properties();
        // These properties are identical to the filter action's, so folders use the same relation
        // and entity type as filters.
        myProperties.setProperty("relation", "DESFIL_Filter#children"); 
        myProperties.setProperty("domainEntityType", 
                "DESFIL_Filter");
        return myProperties;
	}

	/**
	 * @see com.nokia.oss.desexp.explor.AbstractCreateAndFocusO2MLAction#getEntityType()
	 */
	protected String getEntityType() {
		// Folders share the filter entity type; only the implementation type set in fillAttributes
		// tells them apart.
		return "DESFIL_Filter";
	}
	
	//do any post processing after the entity is created
	protected void postProcessingHook(DomainEntity entity) {
		FindInExplorerAction findAction;
		
		// Wraps the new entity in a registry node and binds a find action to a one-node context
		// built from it.
		ServiceRegistryNode node = createServiceRegistryNode(entity);
		findAction = createFindInExplorerAction();
		Node[] context = createContext(node);
		Action action = findAction.createContextAwareInstance(Lookups.fixed(context));
		//wait for a while before the find in explorer action is executed
		try {
			// Blocks the calling thread for 500 ms before the find action runs.
			Thread.sleep(SLEEP_TIME);
		} catch (InterruptedException e) {
			logger.log(Level.INFO, "Watiting exception occurred: {0} ", e.getMessage());
			// Restores the interrupt flag so code further up the call stack can still see the
			// interruption.
			Thread.currentThread().interrupt();
		}
		// Unlike the filter action, this hook does not call the inherited postProcessingHook after
		// the find.
		MenuUtils.executeAction(action, context);
	}

	private Node[] createContext(ServiceRegistryNode node) {
		return new Node[] {node};
	}

	private FindInExplorerAction createFindInExplorerAction() {
		// Looks for the new folder by its instance name under the same relation and explorer
		// string that the filter action uses.
		return new FindInExplorerAction(
				getName(), getInstanceName(), 
				"DESFIL_Filter#children", "com_nokia_oss_desfil_flclie_filter_explorer");
	}

	private ServiceRegistryNode createServiceRegistryNode(DomainEntity entity) {
		return new ServiceRegistryNode(entity);
	}
	
	/**
     * Not implemented
     */
	protected DomainEntityKey makeKey(ClassDef clazz, String[] nodes) {
		// Key-based creation is not used by this action; any call fails with
		// UnsupportedOperationException.
		throw new UnsupportedOperationException();
	}
	
}
