/*
 * Declares the remote session operations clients call to work on a tree of rule items made of
 * folders, packages and rules. Each item is reached through a RuleTreeItemKey, and its data
 * travels as a RuleTreeItemValue. Reads come by key, key array, template or named query.
 * Multi-item reads return a RuleTreeItemValueIterator, which the caller pages with
 * getNextRuleTreeItemValues and then releases with remove. Rule-specific calls add lock checks,
 * XML conversion of rule content and change notification. Every method declares RemoteException,
 * so callers must handle transport failures.
 */
package com.nokia.oss.rulejb.rulirp;

import com.nokia.oss.rulejb.rulrgt.NotImplementedException;
import com.nokia.oss.rulejb.rulrgt.ToBeImplementedException;

import javax.ejb.EJBException;
import javax.oss.OssIllegalArgumentException;
import javax.oss.OssIllegalStateException;
import javax.oss.OssResyncRequiredException;
import javax.oss.OssSetException;
import javax.oss.OssUnsupportedOperationException;

public interface JVTRuleSession
    extends javax.oss.JVTSession
{
    /**
     * Builds an empty value for the given type string; an unknown type is reported through
     * OssIllegalArgumentException.
     */
    public RuleTreeItemValue makeRuleTreeItemValue(String type)
            throws OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.CreateException;
    public RuleTreeItemKey makeRuleTreeItemKey(String type)
            throws OssIllegalArgumentException, javax.ejb.CreateException, java.rmi.RemoteException;
    /**
     * The query is a javax.oss NamedQueryValue, such as QueryRulesByAlarms or QueryRulesByObjects,
     * and attributeNames narrows which attributes are filled.
     */
    public com.nokia.oss.rulejb.rulirp.RuleTreeItemValueIterator queryRuleTreeItems(javax.oss.NamedQueryValue query, String[] attributeNames)
            throws OssIllegalArgumentException, java.rmi.RemoteException;
    public RuleTreeItemValue getRuleTreeItemByKey(RuleTreeItemKey key, String[] attributeNames, boolean flag)
            throws OssIllegalArgumentException, javax.ejb.ObjectNotFoundException, javax.ejb.EJBException, java.rmi.RemoteException;
    /**
     * Batch form of the single-key lookup that returns a whole array instead of an iterator.
     */
    public RuleTreeItemValue[] getRuleTreeItemsByKeys(RuleTreeItemKey[] keys, String[] attributeNames)
            throws OssIllegalArgumentException, OssUnsupportedOperationException, javax.ejb.ObjectNotFoundException, java.rmi.RemoteException;
    public RuleTreeItemKey createRuleTreeItemByValue(RuleTreeItemValue value)
            throws java.rmi.RemoteException, OssIllegalArgumentException;
    /**
     * Overload with an unnamed boolean; the single-argument form leaves it out.
     */
    public RuleTreeItemKey createRuleTreeItemByValue(RuleTreeItemValue value, boolean flag)
            throws java.rmi.RemoteException, OssIllegalArgumentException;
    /**
     * Callers must handle XML parse (SAXException) and I/O failures as well as the OSS state, set
     * and resync errors.
     */
    public void setRuleTreeItemByValue(RuleTreeItemValue value)
            throws OssIllegalArgumentException, OssSetException, OssIllegalStateException, javax.ejb.ObjectNotFoundException, java.rmi.RemoteException, OssResyncRequiredException, org.xml.sax.SAXException, ToBeImplementedException, NotImplementedException, java.io.IOException;
    public void setScheduleChangeModeByValue(RuleTreeItemValue value)
            throws OssIllegalArgumentException, OssSetException, OssIllegalStateException, javax.ejb.ObjectNotFoundException, java.rmi.RemoteException, OssResyncRequiredException, org.xml.sax.SAXException, ToBeImplementedException, NotImplementedException;
    public void sendRuleValueChangeMessage(RuleValue ruleValue)
            throws OssIllegalArgumentException, java.rmi.RemoteException;
    public RuleFolderKey getRootFolderKey()
            throws EJBException, java.rmi.RemoteException;
    /**
     * Moves the items in place and returns nothing, unlike copyRuleTreeItemsByKeys.
     */
    public void moveRuleTreeItemsByKeys(RuleTreeItemKey[] keys, RuleFolderKey targetFolder)
            throws OssIllegalArgumentException, javax.ejb.EJBException, java.rmi.RemoteException;
    /**
     * Also declares NamingException, so a directory lookup failure can reach the caller.
     */
    public void deleteRuleTreeItemsByKeys(RuleTreeItemKey[] keys)
            throws javax.ejb.EJBException, OssIllegalStateException, OssIllegalArgumentException, javax.naming.NamingException, java.rmi.RemoteException;
    public RuleTreeItemValueIterator getRuleTreeItemsByTemplate(RuleTreeItemValue template, String[] attributeNames)
            throws OssIllegalArgumentException, javax.ejb.ObjectNotFoundException, java.rmi.RemoteException;
    public RuleTreeItemValueIterator getRuleTreeItemsByTemplates(RuleTreeItemValue[] templates, String[] attributeNames)
            throws OssIllegalArgumentException, OssUnsupportedOperationException, javax.ejb.EJBException, java.rmi.RemoteException;
    public String[] getRuleTreeItemTypes()
            throws java.rmi.RemoteException;
    /**
     * Returns an array of keys, whereas the move operation returns nothing.
     */
    public RuleTreeItemKey[] copyRuleTreeItemsByKeys(RuleTreeItemKey[] keys, RuleFolderKey targetFolder)
            throws java.rmi.RemoteException, OssIllegalArgumentException;
    public String[] getEntityTypes()
            throws java.rmi.RemoteException;
    /**
     * Takes the same inputs as getRuleTreeItemsByTemplate but returns every match at once rather
     * than through an iterator.
     */
    public RuleTreeItemValue[] getRuleTreeItemArrayByTemplate(RuleTreeItemValue template, String[] attributeNames)
            throws OssIllegalArgumentException, javax.ejb.ObjectNotFoundException, java.rmi.RemoteException;
    /**
     * Pairs with getRuleContent: this call turns a Rule into a String, and getRuleContent turns a
     * String into a Rule.
     */
    public String getXMLString(String name, String version, String type, String mode, com.nokia.oss.rulejb.rulirp.rulestructure.irp.Rule rule)
            throws java.rmi.RemoteException, NotImplementedException;
    public com.nokia.oss.rulejb.rulirp.rulestructure.irp.Rule getRuleContent(String content)
            throws java.rmi.RemoteException;
    /**
     * Takes a RuleKey rather than a general tree item key, so folders and packages cannot be
     * passed.
     */
    public void unlockRuleByKey(RuleKey ruleKey)
			throws java.rmi.RemoteException, OssIllegalStateException;
	public boolean isRuleLockedByKey(RuleKey ruleKey)
			throws java.rmi.RemoteException, OssIllegalArgumentException;
	public String[] getPreferenceFilteringTargets() throws java.rmi.RemoteException;
	/**
	 * Narrows the result to RuleValue[], unlike the other key lookups, which return
	 * RuleTreeItemValue[].
	 */
	public RuleValue[] getRuleTreeItemsWithValuesByKeys(RuleTreeItemKey[] rkArr, String[] attributes)
			throws java.rmi.RemoteException, OssIllegalArgumentException, javax.ejb.ObjectNotFoundException, javax.ejb.EJBException;
}
