package com.nokia.oss.rulgui.rulcli.session;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyIterator;
import com.nokia.oss.rulejb.rulirp.RuleTreeItemKey;
import com.nokia.oss.rulejb.rulirp.RuleTreeItemValue;
import com.nokia.oss.rulejb.rulirp.RuleTreeItemValueIterator;
import com.nokia.oss.rulejb.rulirp.RuleValue;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.Rule;
import com.nokia.oss.rulejb.rulrgt.NotImplementedException;
import com.nokia.oss.rulgui.rulcli.rule.RuleEntityKey;

/**
 *  Interface for the ruleSession
 */
public interface RuleSession 
{
    /**
     * sets a RuleTreeItemValue for the creation or value update of RuleTreeItemValue ( by name ) 
     * Only to be used when CRuleTreeItemValue exists
     * @param inRuleTreeItemValue RuleTreeItemValue
     * @exception AgentException
     */ 
    void setCRuleTreeItemByValue(RuleTreeItemValue inRuleTreeItemValue)
        throws AgentException;
    
    /** 
     * Returns the rootFolderKey
     * @exception AgentException
     * @return EntityKey the folder key
     */ 
    RuleEntityKey getRootFolderKey() throws AgentException;

    /** 
     * Returns the TreeKey of the rootFolder.
     * @return The RuleTreeItemKey of the root folder.
     * @throws AgentException
     * @see #getRootFolderKey()
     */ 
    RuleTreeItemKey getRootFolderTreeKey() throws AgentException;

    /**
     * Returns RuleTreeItemValues for RuleTreeItem keys
     * @param inRuleTreeItemEntityKeys Array of RuleEntityKeys for RuleTreeItems
     * @param inRuleTreeItemAttributes Array of RuleTreeItem Attribute names. If "*" specified, all attribute values will be returned.
     * @return Array of RuleTreeItemValues requested
     * @exception AgentException
     */ 
    RuleTreeItemValue[] getCRuleTreeItemsByKeys(RuleEntityKey[] inRuleTreeItemEntityKeys, String[] inRuleTreeItemAttributes)
        throws AgentException;
    
    /**
     * Returns EntityKeys and values for RuleTreeItems matching a template
     * @param inCRuleTreeItemValueTemplate Template RuleTreeItemValue
     * @param inRuleTreeItemAttributes Array of RuleTreeItem Attribute names. If "*" specified, all attribute values will be returned.
     * @return EntityBodyIterator RuleTreeItem Iterator
     * @exception AgentException 
     */
    EntityBodyIterator getCRuleTreeItemsByTemplate(RuleTreeItemValue inCRuleTreeItemValueTemplate, String[] inRuleTreeItemAttributes)
        throws AgentException;
    
    /**
     * This method does the same that getCRuleTreeItemsByTemplate but 
     * iterator will bring the attributes from RuleTreeItemValue
     */
    RuleTreeItemValueIterator getCRuleTreeItemsByRuleTreeItemValueTemplate(RuleTreeItemValue inTemplate, String[] inRuleTreeItemAttributes)
        throws AgentException;
    
    /**
     * Returns RuleTreeItemValue with new RuleItem key, but without child items
     * and name set to inName
     * @param inName Name of new RuleTreeItem
     * @exception AgentException
     */ 
    RuleTreeItemValue makeCRuleTreeItemValue(String inName)
        throws AgentException;
    
    /**
     * Returns a RuleTreeItemKey for a given name
     * @param inName Name of new RuleTreeItemKey
     * @exception AgentException
     */ 
    RuleTreeItemKey makeCRuleTreeItemKey(String inName)
        throws AgentException;
    
    /**
     * Deletes the CRuleTreeItems for given keys
     * @param inRuleTreeItemEntityKeys Array of RuleEntityKeys for RuleTreeItems
     * @exception AgentException
     */ 
    void deleteCRuleTreeItemsByKeys(RuleEntityKey[] inRuleTreeItemEntityKeys )
        throws AgentException;
    /**
     * Creates a cruletreeItem
     * @param inRuleTreeItemValue RuleTreeItemValue 
     * @exception AgentException
     */
    RuleEntityKey createCRuleTreeItemByValue(RuleTreeItemValue inRuleTreeItemValue)
        throws AgentException;
    
    /**
     * Creates a cruletreeItem
     * @param inRuleTreeItemValue RuleTreeItemValue 
     * @exception AgentException
     */
    RuleEntityKey createCRuleTreeItemByValue(RuleTreeItemValue inRuleTreeItemValue, boolean inCreateSubTree)
        throws AgentException;

    /**
     * Besides AgentException this may throw NotImplementedException, which callers must handle
     * too.
     */
    String getXMLString( String inRuleName,
                         String inRulePackage,
                         String inReference,
                         String inRuleClass,
                         Rule inRule )
        throws AgentException,
               NotImplementedException;

    /**
     * Takes a rule name, not a RuleEntityKey, unlike the key-based lookups above.
     */
    Rule getRuleContent(String ruleName)
        throws AgentException;

    /**
     * The only method in this interface that declares no checked exception.
     */
    void remove();

    /**
     * Takes the same arguments as getCRuleTreeItemsByKeys but returns RuleValue objects instead of
     * RuleTreeItemValue.
     */
    RuleValue[] getRuleTreeItemsWithValuesByKeys(RuleEntityKey[]
                inRuleTreeItemEntityKeys, String[] inRuleTreeItemAttributes )
        throws AgentException;

    
    /**
     * Returns plain strings; failures surface as AgentException.
     */
    String[] getPreferenceFilteringTargets() throws AgentException;
}
