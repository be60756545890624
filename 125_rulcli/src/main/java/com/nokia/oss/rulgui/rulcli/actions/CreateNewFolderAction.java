package com.nokia.oss.rulgui.rulcli.actions;

import com.nokia.flexi.logging.Level;
import com.nokia.oss.descor.coraut.authorizer.Authorizer;
import com.nokia.oss.desexp.explor.FindInExplorerAction;
import com.nokia.oss.desexp.explor.NodeFilter;
import com.nokia.oss.desfil.fledit.actions.AbstractCreateNewAction;
import com.nokia.oss.desmdl.mdlcor.LookupException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.desser.serreg.MenuUtils;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.interfaces.uimodule.authorization.actions.AuthorizableAction;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.nokia.oss.rulejb.rulirp.RuleFolderValue;
import com.nokia.oss.rulejb.rulirp.RulePackageValue;
import com.nokia.oss.rulgui.rulcli.model.RuleEntityKeyImp;
import com.nokia.oss.rulgui.rulcli.rule.RuleEntityKey;
import com.nokia.oss.rulgui.rulcli.rule.RuleGeneralAspect;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.rulcli.util.RuleEntityFilter;

import java.util.Properties;
import java.util.logging.Logger;

import javax.swing.Action;

import org.openide.filesystems.FileObject;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;
import org.openide.util.lookup.Lookups;

/**
 * This action is used to create a new folder/package in a rule explorer tree.
 *
 */
public class CreateNewFolderAction extends AbstractCreateNewAction implements AuthorizableAction {

    /** a logger */
    private static final Logger toolLogger = Logger.getLogger(CreateNewFolderAction.class.getName());

    /**
     * Action Type
     */
    private final String ACTION_TYPE = "Folder";

    /**
     * Set from the "fromFileMenu" attribute; when true the action is enabled
     * for authorized users regardless of the selection
     */
    private boolean enable = false;

    /** The help context for this action */
    private HelpCtx helpCtx = new HelpCtx("mondtools,Creating New Folder Help");


    /**
     * Factory method; the "fromFileMenu" attribute of the file object, if present,
     * sets whether the action is always enabled.
     *
     * @param obj instance
     * @return the object
     */
    public static Object instance(FileObject obj) {
        // When the file object has no "fromFileMenu" attribute, enable keeps its default of false
        // and only the selection rules in enable(Node[]) apply.
        CreateNewFolderAction action = new CreateNewFolderAction();
        Object isCallFromFileMenu = obj.getAttribute("fromFileMenu");
        if (isCallFromFileMenu != null) {
            // Only "true", in any letter case, sets the flag; any other string clears it. A
            // non-String attribute value fails the cast.
            action.enable = new Boolean((String)isCallFromFileMenu);
        }
        return action;
    }

    /////////////////////////////////////////////////////////////////////////////////
    //                            Overriden operations
    //////////////////////////////////////////////////////////////////////////////

    /**
     * Get the name of the action
     *
     * @return  String - action name
     */
    public String getName() {
        return PropertiesHandler.getMessage(CreateNewFolderAction.class, "createNewFolderActionName");
    }

    /**
     * Help context
     */
    public HelpCtx getHelpCtx() {
        return new HelpCtx("mondtools,Creating New Folder Help");
    }

    /**
     * Get the name of the object in the authorization roles
     *
     * @return  String - the object name
     */
    public String getObjectName() {
       // The Authorizer checks this object name together with the operation name below, so both
       // must match the configured authorization roles.
       return "RUL_Rule";
    }

    /**
     * Get the name of the operation in the authorization roles
     *
     * @return  String - the operation name
     */
    public String getOperationName() {
        return "RUL_Create";
    }

    /**
     * Set the object name - operation not supported.
     */
    public void setObjectName(String arg0) {
        // The object name is fixed at RUL_Rule and cannot be changed at run time.
        throw new UnsupportedOperationException();
    }

    /**
     * Set the operation name - operation not supported.
     */
    public void setOperationName(String arg0) {
        // The operation name is fixed at RUL_Create and cannot be changed at run time.
        throw new UnsupportedOperationException();
    }

    /**
     * Is the action enabled?
     * The user must be authorized to create rules. The action is then enabled
     * when it was created from the file menu, or when all the nodes are
     * ServiceRegistryNodes and the selection is empty, has several nodes, or is
     * a single root node or a folder or package.
     *
     * @param nodes Node[]
     * @return boolean - whether or not this action should be enabled
     */
    protected boolean enable(Node[] nodes) {
        // Are all the selected nodes ServiceRegistryNodes?
        boolean result = true;

        // An empty selection enables the action.
        boolean enabled = (nodes.length == 0);


        // Get the authorizer - check security permission
        Authorizer authorizer = Lookup.getDefault().lookup(Authorizer.class);
        // With no Authorizer in the default lookup, authorized stays false, and both branches of
        // the final expression then disable the action.
        boolean authorized = false;
        if (authorizer != null) {
            authorized  = authorizer.authorize(this);
        }

        // An empty selection is always enabled here. Several nodes are also enabled. A single node
        // is enabled only if it is a folder or package rule entity, or if it has no parent node.
        if (enabled == false) {
            if (nodes.length == 1) {
                if (nodes[0] instanceof ServiceRegistryNode) {
                    ServiceRegistryNode srNode = (ServiceRegistryNode)nodes[0];
                    DomainEntity entity = srNode.getDomainEntity();
                    // Only entities of type RULCLI_Rule are checked for being a rule. A node of
                    // any other type stays disabled unless the root check below applies.
                    if(entity.getTypeId().equals("RULCLI_Rule")) {
                    	RuleEntityKey key = (RuleEntityKey)entity.getKey();
                    	enabled = !key.isRule();
                    }
                }
                // This check runs last, so a root node enables the action whatever its entity
                // type.
                if(nodes[0].getParentNode()==null) {
                	enabled = true;
                }
            } else {
                enabled = true;
            }
        } else {
            enabled = true;
        }

        if (nodes.length > 0) {
        	for (int i = 0; i < nodes.length; i++) {
        		// The non-short-circuit & keeps result false once any node is not a
        		// ServiceRegistryNode. Later nodes are still visited, but the guard below skips
        		// the cast for them.
        		result = result & (nodes[i] instanceof ServiceRegistryNode);
        		if (result) {
        			ServiceRegistryNode nodeInstance = (ServiceRegistryNode)nodes[i];
        			if (nodeInstance.getDomainEntityKey() instanceof RuleEntityKey) {
        				// a folder or package is selected: use the folder help context
        			    RuleEntityKey RuleNode = (RuleEntityKey) nodeInstance.getDomainEntityKey();
        			    if (RuleNode.isPackage() || RuleNode.isFolder() ) {
        			        helpCtx = new HelpCtx("mondtools,Creating New Folder Help");
        			    }
        			}
        		}
        	}
        }

        // The file-menu flag bypasses the selection checks but not authorization. Without the
        // flag, the action also needs an accepted selection in which every node is a
        // ServiceRegistryNode.
        return (enable && authorized) || (enabled && authorized && result);
    }


    /**
     * Fill the Rule attributes.
     *
     * @param template DomainEntity
     * @param selection Node[]
     * @return boolean
     * @exception AgentException
     *
     */
    protected boolean fillAttributes(DomainEntity template, Node[] selection) throws AgentException {

        // Get the general aspect
        RuleGeneralAspect item =
                (RuleGeneralAspect)template.getCachedAspect("RULCLI_RuleGeneralAspect");

        // A parent folder is taken only from a single selected ServiceRegistryNode. An empty or
        // multiple selection creates the folder with no parent.
        if (selection.length == 1 && selection[0] instanceof ServiceRegistryNode) {
            DomainEntity parent = ((ServiceRegistryNode)selection[0]).getDomainEntity();

            Pin pin;
            try {
                // Pin the entity and get a copy of the aspect from the datastore.
                pin = parent.pin();
                RuleGeneralAspect pinnedItem = (RuleGeneralAspect)parent.getAspect("RULCLI_RuleGeneralAspect", pin);
                parent.unpin(pin);
                // A stored key of 0 clears the parent, so the new folder is created without a
                // parent folder.
                if (pinnedItem.getKey() == 0L) {
                    parent = null;
                }

            } catch (EntityDeletedException e) {
                 // If the entity was deleted or the agent call fails, the error is only logged.
                 // The unchanged selected entity is still used as the parent.
                 toolLogger.log(Level.SEVERE, e.getMessage());
            } catch (AgentException e) {
                 toolLogger.log(Level.SEVERE, e.getMessage());
            }

            // Set the parent entity on the general aspect of the new Rule
            item.setParentFolder(parent);
        } else {
            item.setParentFolder(null);
        }

        // The implementation type depends on depth. Under root > A, with A selected, A's parent is
        // the root, so the new item becomes a package. Under root > A > B, with B selected, it
        // becomes a folder. With no parent at all it is also a folder.
        if (isPackageFolder(item)) {
            item.setImplementationType(RulePackageValue.class.getName());
        } else {
            item.setImplementationType(RuleFolderValue.class.getName());
        }

        // Set the new Rule's name.
        item.setName(getInstanceName());

        return true;
    }

    /**
     * Get the default name for the new Rule to be created
     * @return  String - the default rule instance name
     */
    protected String getDefaultInstanceName() {
        return PropertiesHandler.getMessage(CreateNewFolderAction.class, "defaultNewFolderName");
    }

    /**
     * Get the action type.
     *
     * @return  String - the action type
     */
    protected String getActionType() {
        return ACTION_TYPE;
    }


    protected Node findParent(Node[] nodes) {
        // Find the first folder or package node.
        Node parent = null;
        // The first selected folder or package wins. Rules and non-ServiceRegistry nodes are
        // skipped. An empty selection, or one with no folder, returns null.
        for (int i = 0; (parent == null) && (i < nodes.length); i++) {
            // Get the DomainEntityKey of the current node.
            if (nodes[i] instanceof ServiceRegistryNode) {
                DomainEntityKey entityKey = ((ServiceRegistryNode)nodes[i]).getDomainEntityKey();

                // Is the Domain Entity Key a RuleEntityKey of a folder or package?
                if (entityKey instanceof RuleEntityKey) {
                    RuleEntityKey key = (RuleEntityKey) entityKey;
                    if (!key.isRule()) {
                        // Yes, set the parent to the current node.
                        parent = nodes[i];
                        break;
                    }
                }
            }
        }
        return parent;
    }

    /**
     * Get the node filter.
     * @param rootEnable true if it should only show the root service registry node and its children(not sub-children)
     * @return  NodeFilter - the node filter
     */
    protected NodeFilter getNodeFilter(boolean rootEnable) {
        return new RuleEntityFilter(rootEnable);
    }

    /**
     * Get the properties to be passed to the addTemplate() method of the createNewNodeAction.
     *
     * @return  Properties - the properties
     */
    protected Properties getProperties() {
        // Create the properties and add the property containing the relation
        // and domain entity type
        Properties myProperties = new Properties();
        // This relation name must match the one passed to FindInExplorerAction in
        // createFindInExplorerAction, or the new node cannot be located.
        myProperties.setProperty("relation", "RULCLI_RuleFolder#children");


        // Add the domainEntityType property...
        myProperties.setProperty("domainEntityType", "RULCLI_Rule");

        return myProperties;
    }

    /**
     * Get the entity type for the entity to be created.
     *
     * @return  String - the entity type
     */
    protected String getEntityType() {
        return "RULCLI_Rule";
    }

    /**
     * The new entity is wrapped in a node and a find action is bound to a lookup holding only that
     * node. After a short wait the action runs to select the new node in the rule explorer. Each
     * step is a package-private method, so a subclass in this package can replace a single step.
     */
    protected void postProcessingHook(DomainEntity entity) {

        ServiceRegistryNode modelParent = createServiceRegistryNode(entity);
        FindInExplorerAction explorerAction = createFindInExplorerAction();
        final org.openide.nodes.Node[] actionContext = createContext(modelParent);
        final javax.swing.Action action = explorerAction.createContextAwareInstance(lookup(actionContext));
        // The wait happens on the calling thread before the find action runs.
        sleep();
        execute(actionContext, action);

    }

    void execute(Node[] actionContext, final Action action) {
        MenuUtils.executeAction(action, actionContext);
    }

    void sleep() {
        // wait briefly before locating the new node in the explorer
        try {
            // This waits for 500 ms. An interruption only cuts the wait short and is logged;
            // execution still continues.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            toolLogger.log(Level.WARNING, "postProcessingHook interupted", e);
        }
    }

    Lookup lookup(Node[] actionContext) {
        return Lookups.fixed(actionContext);
    }

    Node[] createContext(ServiceRegistryNode modelParent) {
        return new Node[] { modelParent};
    }

    FindInExplorerAction createFindInExplorerAction() {
        // The relation name and the explorer identifier must match the rule explorer in which the
        // new folder should be found.
        return new com.nokia.oss.desexp.explor.FindInExplorerAction
                (getName(), getInstanceName(), "RULCLI_RuleFolder#children", "com_nokia_oss_rulgui_rulcli_rule_explorer");
    }

    ServiceRegistryNode createServiceRegistryNode(DomainEntity entity) {
        return new ServiceRegistryNode(entity);
    }

    /**
     * Not supported.
     *
     * @param arg0 the class
     * @param arg1 the keys
     * @return key
     */
    protected DomainEntityKey makeKey(ClassDef arg0, String[] arg1) {
        // Keys are never built by this action. Any call fails with UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    /**
     * Any model, lookup, agent or deleted-entity exception is logged and yields false, so the item
     * is then treated as a folder.
     */
    private boolean isPackageFolder(RuleGeneralAspect item) {
        boolean isPackage = false;

        try {
            DomainEntity parent = null;
            if (item.getParentFolder() == null) {
                isPackage = false;
            } else {
                // The parent is looked up again by the key of the parent folder, as an entity of
                // type RULCLI_Rule.
                parent = DomainEntity.instance("RULCLI_Rule", item.getParentFolder().getKey());
                if ((parent == null) || (parent.getKey().equals(RuleEntityKeyImp.rootKey()))) {
                    isPackage = false;
                } else {
                    Pin pin = parent.pin();
                    RuleGeneralAspect parentItem =
                            (RuleGeneralAspect)parent.getAspect("RULCLI_RuleGeneralAspect", pin);
                    DomainEntity grandparent = parentItem.getParentFolder();

                    // A parent whose own parent is missing or is the root sits at the top level,
                    // which makes the new item a package.
                    if ((grandparent == null) || (grandparent.getKey().equals(RuleEntityKeyImp.rootKey()))) {
                        isPackage = true;
                    } else {
                        isPackage = false;
                    }
                    // The pin taken above is released only after the grandparent has been read
                    // from the pinned aspect.
                    parent.unpin(pin);
                }
            }
        } catch (ModelException e) {
            toolLogger.log(Level.SEVERE, e.getMessage());
        } catch (LookupException e) {
            toolLogger.log(Level.SEVERE, e.getMessage());
        } catch (AgentException e) {
            toolLogger.log(Level.SEVERE, e.getMessage());
        } catch (EntityDeletedException e) {
            toolLogger.log(Level.SEVERE, e.getMessage());
        }

        return isPackage;
    }

}
