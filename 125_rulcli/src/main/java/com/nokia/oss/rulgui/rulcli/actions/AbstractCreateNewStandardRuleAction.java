/*
 * Base for actions that create a new rule from a template. The subclass sets the type name and the
 * rule XML during construction, and the inherited create flow calls fillAttributes to set the
 * parent folder, implementation type and name on the new entity. After the entity exists,
 * postProcessingHook writes the XML, with its placeholder replaced by the instance name, into the
 * special aspect in inactive mode. It then reveals the node in the rule explorer, opens its tool
 * and records the creation in the audit log. enable combines an Authorizer lookup with a check on
 * the selected node.
 */
package com.nokia.oss.rulgui.rulcli.actions;

import com.nokia.oss.descor.coraut.authorizer.Authorizer;
import com.nokia.oss.desexp.explor.FindInExplorerAction;
import com.nokia.oss.desexp.explor.NodeFilter;
import com.nokia.oss.desfil.fledit.actions.AbstractCreateNewAction;
import com.nokia.oss.desmdl.mdlcor.LookupException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.desser.serreg.MenuUtils;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.desser.serreg.actions.OpenActionTag;
import com.nokia.oss.interfaces.uimodule.authorization.actions.AuthorizableAction;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.nokia.oss.rulejb.rulirp.RuleValue;
import com.nokia.oss.rulgui.rulcli.rule.RuleEntityKey;
import com.nokia.oss.rulgui.rulcli.rule.RuleGeneralAspect;
import com.nokia.oss.rulgui.rulcli.rule.RuleSpecialAspect;
import com.nokia.oss.rulgui.rulcli.util.AuditLoggerUtil;
import com.nokia.oss.rulgui.rulcli.util.RuleEntityFilter;

import java.text.CharacterIterator;
import java.text.StringCharacterIterator;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.swing.Action;

import org.openide.ErrorManager;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;
import org.openide.util.lookup.Lookups;

/**
 * 
 * Action class which carry operations for creation of rules 
 */
public abstract class AbstractCreateNewStandardRuleAction extends AbstractCreateNewAction implements AuthorizableAction{
	private Logger toolLogger = Logger.getLogger("com.nokia.oss.acgui");
    /**
     * Template set by the subclass through setRuleXML in the constructor; fillRuleAttributes
     * replaces each occurrence of dummy in it with the rule name.
     */
    private String myRuleXML = null;

    public String getMyRuleXML() {
        return myRuleXML;
    }

    public void setMyRuleXML(String ruleXML) {
        myRuleXML = ruleXML;
    }
	protected String myRuleName = null;
	protected String myRuleTypeName = null;
	private static final String ACTION_TYPE = "Rule";
	/**
	 * When true, any authorized user gets the action enabled regardless of the selection check in
	 * enable.
	 */
	protected boolean enable = false;
	private static final String CLASS_NAME = AbstractCreateNewStandardRuleAction.class.getName();

	/**
	 * construct a drop in rule action
	 */
	public AbstractCreateNewStandardRuleAction() {
		super();
		// These subclass hooks run from this constructor, before the subclass's own field
		// initializers, so they cannot rely on those fields being set.
		setRuleTypeName();
		setRuleXML();
	}

	@Override
	public String getName() {
		return myRuleTypeName;
	}

	@Override
	public HelpCtx getHelpCtx() {
		return new HelpCtx("mondtools,Creating New Rule Help");
	}
	
	/**
	 * Returns the object name on which given activity will be performed
	 */
	public String getObjectName() {
		return "RUL_Rule";
	}

	/**
	 * Returns the operation which will be performed on an object
	 */
	public String getOperationName() {

		return "RUL_Create";
	}
	
	
	/**
	 * API unsupported. Object name is fixed to rule UT Action
	 */
	public void setObjectName(String objectName) {
		throw new UnsupportedOperationException();
	}

	/**
	 * API unsupported . Operation name is fixed to rule UT Action
	 */
	public void setOperationName(String operationName) {
		throw new UnsupportedOperationException();
	}

	@Override
	protected boolean enable(Node[] nodes) {
		boolean enabled = false;
		
		// Get an instance of the Authorization service
		Authorizer authorizer = Lookup.getDefault().lookup(Authorizer.class);
		boolean authorized = false;
		// With no Authorizer registered, authorized stays false and the action is always disabled.
		if (authorizer != null) {
			authorized = authorizer.authorize(this);
		}
			
		// A single selection must be a rule folder, not a rule, whose folder has a parent folder;
		// several selected nodes skip this check.
		if(nodes.length == 1) {
			if (nodes[0] instanceof ServiceRegistryNode) {
				ServiceRegistryNode srNode = (ServiceRegistryNode) nodes[0];
				DomainEntity entity = srNode.getDomainEntity();
				RuleGeneralAspect treeItem = null;
				try {
					// A failed cast or lookup is logged and shown through ErrorManager, leaving
					// enabled false.
					treeItem = (RuleGeneralAspect) entity.getCachedAspect("RULCLI_RuleGeneralAspect");
					if (entity.getTypeId().equals("RULCLI_Rule")) {
						final RuleEntityKey key = (RuleEntityKey)entity.getKey(); 
						//Enabled for folders that are not directly under the top-level folder
						enabled = ((!key.isRule()) && (!isUnderTopLevelFolder(treeItem)));			
					}
				} catch (Exception exe) {
					toolLogger.log(Level.SEVERE, exe.getMessage());
					ErrorManager.getDefault().notify(ErrorManager.ERROR, exe);
				}
			}
			// A root node, one with no parent, qualifies even if the folder check above failed.
			if(nodes[0].getParentNode()==null) {
			enabled=true;
			}
		} else {
			enabled = true;
		}
		
		// Authorization is required in every case; then either the enable field or the selection
		// check decides.
		return (enable && authorized) || (enabled && authorized);
	}

	@Override
	protected DomainEntityKey makeKey(ClassDef clazz, String[] key) {
		throw new UnsupportedOperationException();
	}

	@Override
	protected void postProcessingHook(DomainEntity entity) {

		// The XML is written before the explorer and tool are opened for the new node.
		fillRuleAttributes(entity);		
		
		ServiceRegistryNode node = createServiceRegistryNode(entity);
		
		FindInExplorerAction findAction = createFindInExplorerAction();
		
		final Node[] context = createContext(node);

		// Binds the explorer action to a fixed lookup holding only the new entity's node.
		Action openExplorerAction = findAction.createContextAwareInstance(Lookups.fixed(context));

		// A missing explorer or open action is logged at FINEST and skipped; the other steps still
		// run.
		if (openExplorerAction != null) {
			MenuUtils.executeAction(openExplorerAction, context);
		} else {
			toolLogger.log(Level.FINEST,"The openExplorerAction value: {0}", openExplorerAction);
		}

		Action openToolAction = MenuUtils.findActiveContextAction(OpenActionTag.class, context);
		
		if (openToolAction != null) {
			MenuUtils.executeAction(openToolAction, context);
		} else {
			toolLogger.log(Level.FINEST,"The openToolAction value: {0}", openToolAction);
		}
		
		// An audit failure is shown through ErrorManager and does not undo the creation.
		try {
			logInAuditLogger(entity);
		} catch (AgentException e) {
			ErrorManager.getDefault().notify(ErrorManager.ERROR, e);
		}
		
	}
	
	private void logInAuditLogger(final DomainEntity entity) throws AgentException
	{
		// Audit logger
		final AuditLoggerUtil audit = new AuditLoggerUtil();
		
		// Converting the entity to a list.
		List<DomainEntity> entitiesForAuditLog = new ArrayList<DomainEntity>();
		entitiesForAuditLog.add(entity);
		
		getAuditLoggerAndLog(audit, entitiesForAuditLog);
	}

	protected void getAuditLoggerAndLog(final AuditLoggerUtil audit, final List<DomainEntity> entitiesForAuditLog) throws AgentException {
		// To log details for audit logger
		final LogRecord logRecord = new LogRecord(Level.INFO, AuditLoggerUtil.RuleAuditOperation.RULE_CREATE.getMessage());
		
		audit.logRuleOperation(entitiesForAuditLog, AuditLoggerUtil.RuleAuditOperation.RULE_CREATE, logRecord, CLASS_NAME, "getAuditLoggerAndLog");
	}

	private Node[] createContext(ServiceRegistryNode node) {
		final Node[] context = new Node[] { node };
		return context;
	}

	private FindInExplorerAction createFindInExplorerAction() {
		return new FindInExplorerAction(getName(),getInstanceName(),
				                               "RULCLI_RuleFolder#children",
				                               "com_nokia_oss_rulgui_rulcli_rule_explorer");
	}

	private ServiceRegistryNode createServiceRegistryNode(DomainEntity entity) {
		return new ServiceRegistryNode(entity);
	}

	@Override
	protected DomainEntityType getType() {
		return DomainModel.getDefault().lookupDomainType(getEntityType());
	}

	protected String getEntityType() {
		return "RULCLI_Rule";
	}
	
	@Override
	protected String getInstanceName() {
        // myInstanceName comes from the parent class; while it is unset, the subclass's default
        // name is used.
        if (myInstanceName == null) 
        {
		    return getDefaultInstanceName();
        }
        return myInstanceName;
	}

	protected String getActionType() {
		return ACTION_TYPE;
	}

	protected NodeFilter getNodeFilter(boolean rootEnabled) {
		return new RuleEntityFilter(rootEnabled);
	}

	/*
	 * The action properties
	 */
	protected Properties getProperties() {
		Properties myProperties = new Properties();
		myProperties.setProperty("relation","RULCLI_RuleFolder#children");
        myProperties.setProperty("domainEntityType","RULCLI_Rule");
        return myProperties;
	}
	
	@Override
	protected Node findParent(Node[] allNodes) 
	{
		Node parent = null;
		
		// Returns the first selected folder node whose parent is also a ServiceRegistryNode; rules
		// and root-level nodes are skipped, and the result is null when none match.
		for (int i = 0; parent == null && i < allNodes.length; ++i) 
		{
			if (allNodes[i] instanceof ServiceRegistryNode) {

				final DomainEntityKey entityKey = ((ServiceRegistryNode)allNodes[i]).getDomainEntityKey();

				if (entityKey instanceof RuleEntityKey) {
					if (!((RuleEntityKey)entityKey).isRule() && allNodes[i].getParentNode() instanceof ServiceRegistryNode) {
						parent = allNodes[i];
						break;
					}
				}
			}
		}
		return parent;
	}

	@Override
	protected boolean fillAttributes(DomainEntity template, Node[] selection)
			throws AgentException, ModelException {
		
        RuleGeneralAspect generalAspect = (RuleGeneralAspect) template.getCachedAspect("RULCLI_RuleGeneralAspect");

		if (selection.length == 1 && selection[0] instanceof ServiceRegistryNode) {
			DomainEntity parent = ((ServiceRegistryNode) selection[0]).getDomainEntity();
			try {
				// The aspect is read under a pin that is released right after. A folder with key 0
				// counts as no parent, so the rule goes to the top level; on failure a warning is
				// shown and the selected entity stays the parent.
				Pin pin = parent.pin();
				RuleGeneralAspect item = (RuleGeneralAspect) parent.getAspect("RULCLI_RuleGeneralAspect", pin);
				parent.unpin(pin);

				if (item.getKey() == 0)
				{
					parent = null;
				}
			} catch (Exception exe) {
				ErrorManager.getDefault().notify(ErrorManager.WARNING, exe);
			}
			generalAspect.setParentFolder(parent);
		} else {
			// Several selected nodes, or one that is not a ServiceRegistryNode, give the new rule
			// no parent folder.
			generalAspect.setParentFolder(null);
		}

		generalAspect.setImplementationType(RuleValue.class.getName());		
		generalAspect.setName(getInstanceName());

		return true;
	}
	
	protected abstract String getDefaultInstanceName();
	
	protected abstract void setRuleTypeName();
	
	protected abstract void setRuleXML();

	private boolean isUnderTopLevelFolder(RuleGeneralAspect item) {
		boolean isUnderTopLevelFolder = false;
		try {
			if (item != null) {
				// A null item gives false, and a model or lookup failure is logged and also gives
				// false.
				if (item.getParentFolder() == null) {
					isUnderTopLevelFolder = true;
				}
			}
		} catch (ModelException e) {
			toolLogger.log(Level.SEVERE, e.getMessage());			
			
		} catch (LookupException e) {
			toolLogger.log(Level.SEVERE, e.getMessage());			
		}
		return isUnderTopLevelFolder;
	}
	
	protected void fillRuleAttributes(DomainEntity entity) {
		 DomainEntity clone = null;
		 Pin pin = null;
		 try {
			 
           clone = entity.getModifiableClone();
           pin = clone.pin();
           RuleSpecialAspect specialAspect = (RuleSpecialAspect) clone.getAspect("RULCLI_RuleSpecialAspect", pin);
           
           String ruleName = getInstanceName();
           // String.replaceAll reads $ in the replacement as a group reference, so a name like a$1
           // is escaped to a\$1 first.
           if(ruleName.contains("$"))
           {
           	ruleName = prefixSpecialChars(ruleName);
           	toolLogger.log(Level.FINEST,"The given rule name contains $. Hence, adding \\$ avoid failure in string parsing.");
           }

           // Every literal occurrence of dummy in the template becomes the rule name, e.g. the
           // name R1 replaces each one.
           String ruleXML = myRuleXML.replaceAll("dummy", ruleName);
           
           // Every & in the resulting XML becomes &amp;, so a name like A&B does not break XML
           // parsing.
           if (ruleXML.contains("&")) {
               ruleXML = ruleXML.replaceAll("&", "&amp;");
               toolLogger.log(Level.FINEST,"The given rule name contains &. Hence, adding &amp; in xml to avoid failure in xml parsing.");
           }

           specialAspect.setAttributeValue("script",ruleXML);
           // New rules are always stored inactive; updateEntity persists the modified clone, not
           // the original entity.
           specialAspect.setMode("inactive");
           DomainModel.getDefault().updateEntity(clone);
		 }
		 catch (Exception exe) {
	            ErrorManager.getDefault().notify(ErrorManager.EXCEPTION, exe);
	     } finally {
			if (entity != null && pin != null) {
				entity.unpin(pin);
			}
		 }
	}
	
	/**
	 * Walks the string one character at a time and puts a backslash before each $, e.g. a$b gives
	 * a\$b; other characters are copied unchanged, and an empty string gives an empty result.
	 */
	public static String  prefixSpecialChars( String aRegexFragment ){
		final StringBuilder result = new StringBuilder();

		final StringCharacterIterator iterator = 
			new StringCharacterIterator( aRegexFragment );
		char character =  iterator.current();
		while (character != CharacterIterator.DONE ){
			if (character == '$') {
				result.append("\\$");
			} else {
				result.append(character);
			}
			character = iterator.next();
		}
		return result.toString();
	}
}
