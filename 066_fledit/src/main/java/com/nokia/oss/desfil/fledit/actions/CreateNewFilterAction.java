/*
 * Creates a new filter entity in the filter explorer tree through the wizard flow of
 * AbstractCreateNewAction. The base performAction asks this class for the default name, node
 * filter, dialog properties and starting parent, then shows the wizard. On finish it hands the
 * chosen parent to the inherited create-and-focus logic, whose fillAttributes hook here sets the
 * entity's parent folder, implementation type and name. After creation, postProcessingHook waits
 * briefly and then runs a find-in-explorer action on the new entity. Enablement depends on
 * selection size and on an Authorizer looked up at runtime.
 */
package com.nokia.oss.desfil.fledit.actions;

import com.nokia.flexi.logging.Level;
import com.nokia.oss.descor.coraut.authorizer.Authorizer;
import com.nokia.oss.desexp.explor.FindInExplorerAction;
import com.nokia.oss.desexp.explor.NodeFilter;
import com.nokia.oss.desfil.flclie.agents.FilterEntityKey;
import com.nokia.oss.desfil.flclie.agents.FilterGeneralAspect;
import com.nokia.oss.desfil.flclie.util.Messages;
import com.nokia.oss.desfil.fledit.util.EntityFilter;
import com.nokia.oss.desfis.filtif.FilterValue;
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
 * CreateNewFilterAction extends AbstractCreateNewAction implements HelpCtx.Provider. Creates a new filter service instance.
 */
public class CreateNewFilterAction extends AbstractCreateNewAction implements HelpCtx.Provider, AuthorizableAction {

    /**
     * Returned by getActionType. The base class enables root selection only when this equals
     * "Folder", so rootEnable is false for this action. The value is also passed to the wizard
     * panel.
     */
    private static final String NEW_FILTER_ACTION_TYPE = "Filter";
	
	//Sleep time before calling the find in explorer in post processing.
	private static final int DELAY_FOR_FILTER_SELECT_FUNCTION = 500;
    private static Logger logger = Logger.getLogger(CreateNewFilterAction.class.getPackage().getName());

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
    protected boolean fillAttributes(DomainEntity template,
            Node[] selection) throws AgentException {
        // The cast assumes the aspect cached under this name on the template is a
        // FilterGeneralAspect.
        FilterGeneralAspect generalAspect = (FilterGeneralAspect)
            template.getCachedAspect("DESFIL_FilterGeneralAspect");
        // Only a single selected registry node becomes the parent folder. No selection, several
        // nodes or a non-registry node all leave the parent null.
        if ((selection.length == 1 &&
                selection[0] instanceof ServiceRegistryNode)) {
            DomainEntity parent = ((ServiceRegistryNode)selection[0]).getDomainEntity();
                generalAspect.setParentFolder(parent);
        } else {
            generalAspect.setParentFolder(null);
        }
        generalAspect.setImplementationType(FilterValue.class.getName()); 
		// Uses the name stored from the wizard once performAction has finished, otherwise the
		// default name.
		generalAspect.setName(getInstanceName());
       return true;
    }
    
    //Post processing after entity is created.
	protected void postProcessingHook(DomainEntity entity) {
		// Wraps the new entity in a registry node and builds a context-aware find action for it on
		// the filter children relation, using the same instance name as the entity.
		ServiceRegistryNode node = new ServiceRegistryNode(entity);
		FindInExplorerAction findAction = new FindInExplorerAction(
				getName(), getInstanceName(), 
				"DESFIL_Filter#children", "com_nokia_oss_desfil_flclie_filter_explorer");
		Node[] context = new Node[] {node};
		Action action = findAction.createContextAwareInstance(Lookups.fixed(context));
		//wait for a while before the find in explorer action is executed
		try {
			// Blocks the calling thread for 500 ms before the find action runs.
			Thread.sleep(DELAY_FOR_FILTER_SELECT_FUNCTION);
		} catch (InterruptedException e) {
			logger.log(Level.INFO, "Watiting exception occurred: {0} ", e.getMessage());
			// Restores the interrupt flag so code further up the call stack can still see the
			// interruption.
			Thread.currentThread().interrupt();
		}
		MenuUtils.executeAction(action, context);
		
		//invoke super's post processing
		super.postProcessingHook(entity);
	}
	
    
    public CreateNewFilterAction() {
    }
    /**
     * @see org.openide.util.actions.CallableSystemAction#getName()
     */
    public String getName() {
        // The bundle name doubles as the display name of the find action built in
        // postProcessingHook.
        return Messages.getString
            (CreateNewFilterAction.class, "CreateNewFilterAction.actionName");
    }
    /**
     * @see com.nokia.oss.desexp.explor.AbstractCreateAndFocusO2MLAction#getEntityType()
     */
    protected String getEntityType() {
        return "DESFIL_Filter";
    }
    
    /**
     * @see org.openide.util.HelpCtx.Provider#getHelpCtx()
     */
    public HelpCtx getHelpCtx() {
        return new HelpCtx("mondtools,Creating New Alarm Filter Help");
    }

    /**
     * Fixed object and operation names this action reports as an AuthorizableAction; the setters
     * below reject any change.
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
     * Not supported.
     * @see com.nokia.oss.desexp.explor.AbstractCreateAndFocusO2MLAction#makeKey(com.nokia.oss.mofmet.metaif.cm.ClassDef, java.lang.String[])
     */
    protected DomainEntityKey makeKey(ClassDef clazz, String[] key) {
        // Key-based creation is not used by this action; any call fails with
        // UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }


	@Override
	protected Node findParent(Node[] allNodes) {
		Node parent = null;
        for (int i = 0; i < allNodes.length; i++) {
            if (allNodes[i] instanceof ServiceRegistryNode) {
                DomainEntityKey entityKey = ((ServiceRegistryNode)allNodes[i]).getDomainEntityKey();
                if (entityKey instanceof FilterEntityKey &&
                    ! ((FilterEntityKey) entityKey).isFilter()) {
                	parent = allNodes[i];
                    break;
                }
            }
        }
        return parent;
	}


	@Override
	protected String getActionType() {
		return NEW_FILTER_ACTION_TYPE;
	}


	@Override
	protected String getDefaultInstanceName() {
		return Messages.getString
        (CreateNewFilterAction.class, "CreateNewFilterAction.defaultFilterName");
	}


	@Override
	protected NodeFilter getNodeFilter(boolean rootEnable) {
		 // Ignores rootEnable and always builds EntityFilter(true), the opposite flag to the
		 // folder action.
		 return new EntityFilter(true);
	}


	@Override
	protected Properties getProperties() {
		// set properties
        Properties myProperties = new Properties();
        // These properties are passed to the wizard panel. The same relation name is used by the
        // find action in postProcessingHook.
        myProperties.setProperty("relation", "DESFIL_Filter#children"); 
        myProperties.setProperty("domainEntityType", 
                "DESFIL_Filter");
        return myProperties;
	}

}
