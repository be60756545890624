package com.nokia.oss.rulgui.rulcli.session;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.util.CachingEntityBodyIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyIterator;
import com.nokia.oss.ods.odsoci.ArrayWriter;
import com.nokia.oss.rulejb.rulirp.JVTRuleSession;
import com.nokia.oss.rulejb.rulirp.RuleFolderKey;
import com.nokia.oss.rulejb.rulirp.RuleTreeItemKey;
import com.nokia.oss.rulejb.rulirp.RuleTreeItemValue;
import com.nokia.oss.rulejb.rulirp.RuleTreeItemValueIterator;
import com.nokia.oss.rulejb.rulirp.RuleValue;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.Rule;
import com.nokia.oss.rulejb.rulrgt.NotImplementedException;
import com.nokia.oss.rulejb.rulrgt.ToBeImplementedException;
import com.nokia.oss.rulgui.rulcli.model.RuleEntityKeyImp;
import com.nokia.oss.rulgui.rulcli.rule.RuleEntityKey;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;

import java.rmi.RemoteException;
import java.util.Arrays;
import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.ObjectNotFoundException;
import javax.naming.NamingException;

import org.openide.ErrorManager;
import org.xml.sax.SAXException;

/**
 * The class implements the RuleSession interface and is used to access the
 * session bean remote interface and methods.
 */

public class RuleSessionImp implements RuleSession {
    // The Logger object
    private Logger toolLogger = Logger.getLogger("com.nokia.oss.acgui");

    /**
     * Every remote call in this class goes through this bean handle via getCRuleSession(). It is
     * set once in the constructor and never replaced, so a dropped session in SessionManager does
     * not change what this instance points to.
     */
    private JVTRuleSession myCRuleSession;

    private static final String RULE_SESSION_EXCEPTION_KEY = "RuleSessionImp.Exception_key";

    private static final String RULE_SESSION_OBJ_NOT_FOUND = "RuleSessionImp.ObjectNotFoundException";

    /**
     * Constructor
     * 
     * @param ruleSession
     *            The rule session bean
     */
    public RuleSessionImp(JVTRuleSession ruleSession) {
        myCRuleSession = ruleSession;
    }

    /**
     * This method gives the creation of a Rule/Folder.
     * 
     * @param value
     *            The tree value object to be created
     * @return The tree node key.
     * @throws AgentException
     *             if it is unable to create an item
     */

    @Override
    public RuleEntityKey createCRuleTreeItemByValue(RuleTreeItemValue value) throws AgentException {
        if (getLogger().isLoggable(Level.FINE)) {
            getLogger().fine("RuleSession.createCRuleTreeItemByValue( " + value.toString() + " )");
        }

        RuleTreeItemKey key = null;

        try {
            key = getCRuleSession().createRuleTreeItemByValue(value);
            getLogger().fine("Created " + key);
        } catch (RemoteException e) {
            // handleRemoteException always ends by throwing an AgentException, so the return below
            // runs only after the remote create has returned.
            handleRemoteException(e);
        } catch (Exception e) {
            throwAgentException(RULE_SESSION_EXCEPTION_KEY, new Object[] { value }, e);
        }

        // The key is wrapped even when the bean returned null, so a non-throwing call always
        // yields a RuleEntityKeyImp.
        return new RuleEntityKeyImp(key);
    }

    @Override
    public RuleEntityKey createCRuleTreeItemByValue(RuleTreeItemValue value, boolean isParentAttr) throws AgentException {
        if (getLogger().isLoggable(Level.FINE)) {
            getLogger().fine("RuleSession.createCRuleTreeItemByValue( " + value.toString() + ", " + isParentAttr + " )");
        }

        RuleTreeItemKey key = null;

        try {
            // This overload handles errors the same way as the single-argument one; isParentAttr
            // is passed to the bean unchanged.
            key = getCRuleSession().createRuleTreeItemByValue(value, isParentAttr);
            getLogger().fine("Created " + key);
        } catch (RemoteException e) {
            handleRemoteException(e);
        } catch (Exception e) {
            throwAgentException(RULE_SESSION_EXCEPTION_KEY, new Object[] { value }, e);
        }

        return new RuleEntityKeyImp(key);
    }

    /**
     * This method gives the deletion of the rule tree item(s) by the given
     * <code>RuleTreeItemKey</code>
     * 
     * @param keys
     *            A list of keys to remove
     * @throws AgentException
     *             if an keys error occurs
     */
    @Override
    public void deleteCRuleTreeItemsByKeys(RuleEntityKey[] keys) throws AgentException {
        if (getLogger().isLoggable(Level.FINE)) {
            Collection keyCollection = java.util.Arrays.asList(keys);
            getLogger().fine("RuleSession.deleteCRuleTreeItemsByKeys( " + keyCollection + " )");
        }

        try {
            RuleTreeItemKey ruleTreeItemKeys[] = new RuleTreeItemKey[keys.length];

            for (int i = 0; i < keys.length; i++) {
                // Every element must be a RuleEntityKeyImp. Any other RuleEntityKey implementation
                // raises ClassCastException, which the last catch turns into an AgentException
                // with RULE_SESSION_EXCEPTION_KEY.
                RuleEntityKeyImp entityKey = (RuleEntityKeyImp) keys[i];
                ruleTreeItemKeys[i] = entityKey.getCRuleTreeItemKey();
            }
            getCRuleSession().deleteRuleTreeItemsByKeys(ruleTreeItemKeys);
        } catch (RemoteException e) {
            handleRemoteException(e);
        } catch (NamingException e) {
            // These key strings are looked up verbatim in the RuleSessionImp bundle and must match
            // its entries exactly, spelling included.
            throwAgentException("NamingExeption_key", new Object[] { keys }, e);
        } catch (EJBException e) {
            throwAgentException("EJBException_key", new Object[] { keys }, e);
        } catch (Exception e) {
            throwAgentException(RULE_SESSION_EXCEPTION_KEY, new Object[] { keys }, e);
        }
    }

    /**
     * This method returns the XML string for a particular Rule/Rule folder.
     * 
     * @param sName
     *            Name of the Rule
     * @param sVersion
     *            Version information of the Rule
     * @param sDescription
     *            Description for the Rule
     * @param sStatusInfo
     *            Status of the Rule
     * @param rContent
     *            The rule content
     * @return The XML String
     * @throws AgentException
     *             if an error occurs
     * @throws NotImplementedException
     *             if the functionality is not yet implemented
     */
    @Override
    public String getXMLString(String sName, String sVersion, String sDescription, String sStatusInfo, Rule rContent)
            throws AgentException, NotImplementedException {
        String xml = null;

        try {
            // Only RemoteException is translated here. NotImplementedException and runtime
            // exceptions from the bean reach the caller unchanged.
            xml = getCRuleSession().getXMLString(sName, sVersion, sDescription, sStatusInfo, rContent);
        } catch (RemoteException e) {
            handleRemoteException(e);
        }

        return xml;
    }

    /**
     * This method returns the rule content parsed from the given XML string.
     * 
     * @param xml
     *            The XML String
     * @return The rule content
     * @throws AgentException
     *             if an error occurs
     */
    @Override
    public Rule getRuleContent(String xml) throws AgentException {
        Rule rRuleContent = null;

        try {
            // Only RemoteException is translated here; a runtime exception from the bean reaches
            // the caller as it is.
            rRuleContent = getCRuleSession().getRuleContent(xml);
        } catch (RemoteException e) {
            handleRemoteException(e);
        }

        return rRuleContent;
    }

    /**
     * This method gets the root folder of the current CRule Cell.
     * 
     * @return The current Cell root folder key.
     * @throws AgentException
     *             if a remote error occurs
     */

    @Override
    public RuleEntityKey getRootFolderKey() throws AgentException {
        getLogger().fine("RuleSession.getRootFolderKey()");

        RuleFolderKey key = null;

        try {
            key = getCRuleSession().getRootFolderKey();
            // This message is built on every call, not only when FINE is enabled. A null key
            // therefore throws NullPointerException here, and this catch does not handle it.
            getLogger().fine("RootfolderKey=" + key.toString());
        } catch (RemoteException e) {
            handleRemoteException(e);
        }

        // RuleFolderKey must also be a RuleTreeItemKey for this cast to succeed.
        return new RuleEntityKeyImp((RuleTreeItemKey) key);
    }

    /**
     * This does the same lookup as getRootFolderKey but returns the raw bean key without the
     * RuleEntityKeyImp wrapper.
     */
    @Override
    public RuleTreeItemKey getRootFolderTreeKey() throws AgentException {
        getLogger().fine("RuleSession.getRootFolderKey()");

        RuleFolderKey key = null;

        try {
            key = getCRuleSession().getRootFolderKey();
            getLogger().fine("RootfolderKey=" + key.toString());
        } catch (RemoteException e) {
            handleRemoteException(e);
        }

        return (RuleTreeItemKey) key;
    }

    /**
     * This method gets the corresponding RuleTreeItems by keys
     * 
     * @param entityKeys
     *            The RuleTreeItemKeys
     * @param attrNames
     *            The attribute names to set for CRuleTreeItemValue object
     * @return The CRuleTreeItemValue[]
     * @throws AgentException
     *             if an objectnotfound error occurs
     */
    @Override
    public RuleTreeItemValue[] getCRuleTreeItemsByKeys(RuleEntityKey[] entityKeys, String[] attrNames)
            throws AgentException {

        if (getLogger().isLoggable(Level.FINE)) {
            getLogger().fine(
                    "getCRuleTreeItemsByKeys( " + java.util.Arrays.asList(entityKeys).toString() + ", "
                            + java.util.Arrays.asList(attrNames).toString() + " )");
        }

        RuleTreeItemKey[] itemKeys = new RuleTreeItemKey[entityKeys.length];

        // This conversion runs outside the try. A key that is not a RuleEntityKeyImp therefore
        // raises ClassCastException to the caller instead of an AgentException.
        for (int i = 0; i < itemKeys.length; i++) {
            RuleEntityKeyImp keyImp = (RuleEntityKeyImp) entityKeys[i];
            itemKeys[i] = keyImp.getCRuleTreeItemKey();
        }

        RuleTreeItemValue[] items = null;

        try {
            items = getCRuleSession().getRuleTreeItemsByKeys(itemKeys, attrNames);

            if (getLogger().isLoggable(Level.FINE)) {
                getLogger().fine("getViewItemByKey returned " + Arrays.asList(items).toString());
            }
        } catch (RemoteException e) {
            handleRemoteException(e);
        } catch (javax.ejb.ObjectNotFoundException e) {
            // This branch must stay ahead of the generic Exception branch. It uses its own message
            // key with the requested keys as argument.
            throwAgentException("RuleSessionImp.ObjectNotFoundException_value", new Object[] { entityKeys }, e);
        } catch (Exception e) {
            throwAgentException(RULE_SESSION_EXCEPTION_KEY, new Object[] { entityKeys }, e);
        }

        return items;
    }

    /**
     * This method gets the CRuleTreeItems by template object.
     * 
     * @param rTempl
     *            RuleTreeItemValue
     * @param attrNames
     *            The attribute names to set for CRuleTreeItemValue object
     * @return EntityBodyIterator
     * @throws AgentException
     *             if an ObjectNotFoundException error occurs
     */
    @Override
    public EntityBodyIterator getCRuleTreeItemsByTemplate(RuleTreeItemValue rTempl, String[] attrNames)
            throws AgentException {

        CachingEntityBodyIterator oReturnValue = null;
        if (getLogger().isLoggable(Level.FINE)) {
            getLogger().fine(
                    "CRuleSession.getCruleTreeItemsByTemplate( " + rTempl.toString() + " (parent folder key: "
                            + rTempl.getParentFolder().toString() + ") , "
                            + java.util.Arrays.asList(attrNames).toString() + " )");
        }

        try {
            // The bean's iterator is wrapped below so callers see an EntityBodyIterator, with the
            // CachingEntityBodyIterator as the outer layer.
            RuleTreeItemValueIterator Temp = getCRuleSession().getRuleTreeItemsByTemplate(rTempl, attrNames);
            RuleTreeItemValue[] x = getCRuleSession().getRuleTreeItemArrayByTemplate(rTempl, attrNames);

            if (getLogger().isLoggable(Level.FINE)) {
                if (x.length != 0) {
                    getLogger().fine("CRuleSession.getCruleTreeItemsByTemplate: received: " + x[0].getName() + " )");
                } else {
                    getLogger().fine("CRuleSession.getCruleTreeItemsByTemplate: received: 0 elements.");
                }
            }
            oReturnValue = new CachingEntityBodyIterator(new RuleEntityBodyIterator(Temp));

            if (getLogger().isLoggable(Level.FINE)) {
                getLogger().fine("Iterator=" + oReturnValue.toString());
            }
        } catch (ObjectNotFoundException e) {
            throwAgentException(RULE_SESSION_OBJ_NOT_FOUND, new Object[] {}, e);
        } catch (RemoteException e) {
            handleRemoteException(e);
        } catch (Exception e) {
            throwAgentException(RULE_SESSION_EXCEPTION_KEY, new Object[] {}, e);
        }

        return oReturnValue != null ? (EntityBodyIterator) oReturnValue : null;
    }

    /**
     * This method gives the corresponding Rules and Folders as RuleTreeItem
     * Iterator with containing all variables for the specified RuleTreeItem, by
     * passing a template.
     * 
     * @param template
     *            RuleTreeItemValue template
     * @param attrNames
     *            The attribute names to set for RuleTreeItemValue object
     * @return The RuleTreeItemIterator object.
     * @throws AgentException
     *             if an ObjectNotFoundException error occurs
     */
    @Override
    public RuleTreeItemValueIterator getCRuleTreeItemsByRuleTreeItemValueTemplate(RuleTreeItemValue template,
            String[] attrNames) throws AgentException {

        if (getLogger().isLoggable(Level.FINE)) {
            getLogger().fine(
                    "Calling JVTRuleSession Bean getRuleTreeItemsByTemplate " + template + " "
                            + ArrayWriter.toString(attrNames));
        }

        RuleTreeItemValueIterator ruleTreeItemValueIter = null;

        try {
            // Unlike getCRuleTreeItemsByTemplate, this returns the bean iterator unwrapped.
            ruleTreeItemValueIter = getCRuleSession().getRuleTreeItemsByTemplate(template, attrNames);
        } catch (javax.ejb.ObjectNotFoundException e) {
            throwAgentException(RULE_SESSION_OBJ_NOT_FOUND, new Object[] {}, e);
        } catch (RemoteException e) {
            handleRemoteException(e);
        } catch (Exception e) {
            throwAgentException(RULE_SESSION_EXCEPTION_KEY, new Object[] {}, e);
        }

        return ruleTreeItemValueIter;
    }

    /**
     * This method is used to get the aspects for which preferences are
     * available.
     * 
     * @return String array with aspect names
     */
    @Override
    public String[] getPreferenceFilteringTargets() throws AgentException {
        try {
            return getCRuleSession().getPreferenceFilteringTargets();
        } catch (RemoteException e) {
            handleRemoteException(e);
        }
        // This is never reached, because handleRemoteException always throws; the return only
        // satisfies the compiler.
        return null;
    }

    /**
     * This method sets a RuleTreeItem with value specified in RuleTreeItemValue
     * object
     * 
     * @param value
     *            rule tree item with name, description etc.
     * @throws AgentException
     *             if any exception occurs
     */
    @Override
    public void setCRuleTreeItemByValue(RuleTreeItemValue value) throws AgentException {
        if (getLogger().isLoggable(Level.FINE)) {
            getLogger().fine("RuleSession.setCRuleTreeItemByValue( " + value.toString() + " )");
        }

        try {
            getCRuleSession().setRuleTreeItemByValue(value);
            getLogger().fine("CRuleTreeItem set.");
        } catch (ObjectNotFoundException e) {
            throwAgentException("RuleSessionImp.ObjectNotFoundException_value", new Object[] { value }, e);
        } catch (RemoteException e) {
            handleRemoteException(e);
        } catch (SAXException e) {
            throwAgentException("RuleSessionImp.SAXException_value", new Object[] { value, e.getLocalizedMessage() },
                    e);
        } catch (NotImplementedException e) {
            // NotImplementedException and ToBeImplementedException are reported through
            // ErrorManager (WARNING and ERROR) and not rethrown. In these two cases the method
            // returns normally to its caller.
            String details = "";
            String msg = PropertiesHandler.getMessage(RuleSessionImp.class, "NotImplementedException_value", new Object[] { value.getName(), details });
            AgentException myEx = new AgentException(msg, e);
            ErrorManager.getDefault().annotate(myEx, msg);
            ErrorManager.getDefault().notify(ErrorManager.WARNING, myEx);
        } catch (ToBeImplementedException e) {
            // The exception must carry a cause; a null cause throws NullPointerException out of
            // this catch block.
            String details = e.getCause().getMessage();
            String msg = PropertiesHandler.getMessage(RuleSessionImp.class, "NotImplementedException_value", new Object[] { value.getName(), details });
            AgentException myEx = new AgentException(msg, e);
            ErrorManager.getDefault().annotate(myEx, msg);
            ErrorManager.getDefault().notify(ErrorManager.ERROR, myEx);
        } catch (Exception e) {
            // The server's message text is matched as a plain substring. If the wording differs,
            // the failure falls through to the generic branch.
            String expression = "Name must be unique for rules and folders within a folder.";
            // renameToOldName also changes the name inside value. Before the warning is thrown,
            // the caller's object holds the stored name, or the placeholder if a write failed.
            if (e.getLocalizedMessage().indexOf(expression) != -1) {

                // Restore the item's previous name before reporting the conflict
                renameToOldName(value);

                // This AgentException carries no message arguments and bypasses
                // throwAgentException, so it is not annotated in ErrorManager.
                String exceptionTobeThrown = PropertiesHandler.getString(PropertiesHandler.getBundle(RuleSessionImp.class),
                        "RuleSessionImp.NameExistsWarning");
                AgentException agentException = new AgentException(exceptionTobeThrown, e);
                throw agentException;
            } else if (e.getLocalizedMessage().indexOf("exceeds the description limit") != -1) {
                String errorMessage = e.getLocalizedMessage();
                // replaceFirst treats the bundle text as a regular expression and removes its
                // first match. The remainder must start with the length followed by ':'. For
                // example, a remainder of "1200: ..." gives length "1200" and currentLength 1200.
                String split = errorMessage.replaceFirst(PropertiesHandler.getString(PropertiesHandler.getBundle(getClass()),
                        "RuleSessionImp.ExtractDescriptionLength"), "");

                // If no ':' remains, substring throws StringIndexOutOfBoundsException; non-digit
                // text makes valueOf throw NumberFormatException. Either one leaves the method
                // without being wrapped.
                String length = split.substring(0, split.indexOf(':'));

                int currentLength = Integer.valueOf(length).intValue();

                String exceptionTobeThrown = PropertiesHandler.getString(PropertiesHandler.getBundle(RuleSessionImp.class),
                        "RuleSessionImp.MaxDescriptionExceeded");

                // The current length becomes the message argument for the MaxDescriptionExceeded
                // text.
                AgentException agentException = new AgentException(exceptionTobeThrown, new Object[] { new Integer(
                        currentLength) }, e);
                throw agentException;
            } else
                throwAgentException(RULE_SESSION_EXCEPTION_KEY, new Object[] { value }, e);

        }
    }

    /**
     * This method creates a RuleTreeItemValue object with given name as type.
     * 
     * @param sName
     *            The type name.
     * @return The RuleTreeItemValue object.
     * @throws AgentException
     *             if an CreateException error occurs
     */
    @Override
    public RuleTreeItemValue makeCRuleTreeItemValue(String sName) throws AgentException {
        if (getLogger().isLoggable(Level.FINE)) {
            getLogger().fine("RuleSession.makeCRuleTreeItemValue( " + sName + " )");
        }

        RuleTreeItemValue itemValue = null;

        try {
            itemValue = getCRuleSession().makeRuleTreeItemValue(sName);

            if (getLogger().isLoggable(Level.FINE)) {
                getLogger().fine("Created object instance " + itemValue.toString());
            }
        } catch (RemoteException e) {
            handleRemoteException(e);
        } catch (CreateException e) {
            throwAgentException("RuleSessionImp.CreateException_value", new Object[] { sName }, e);
        } catch (Exception e) {
            throwAgentException(RULE_SESSION_EXCEPTION_KEY, new Object[] { sName }, e);
        }

        return itemValue;
    }

    /**
     * This method creates a RuleTreeItemKey object with given name as type.
     * 
     * @param sName
     *            The type name.
     * @return The RuleTreeItemKey object.
     * @throws AgentException
     *             if an CreateException error occurs
     */
    @Override
    public RuleTreeItemKey makeCRuleTreeItemKey(String sName) throws AgentException {
        if (getLogger().isLoggable(Level.FINE)) {
            getLogger().fine("RuleSession.makeCRuleTreeItemKey( " + sName + " )");
        }

        RuleTreeItemKey itemValue = null;

        try {
            itemValue = getCRuleSession().makeRuleTreeItemKey(sName);

            if (getLogger().isLoggable(Level.FINE)) {
                getLogger().fine("Created object key instance " + itemValue.toString());
            }
        } catch (RemoteException e) {
            handleRemoteException(e);
        } catch (CreateException e) {
            throwAgentException("RuleSessionImp.CreateException_value", new Object[] { sName }, e);
        } catch (Exception e) {
            throwAgentException(RULE_SESSION_EXCEPTION_KEY, new Object[] { sName }, e);
        }

        return itemValue;
    }

    /**
     * This method removes the Session Bean.
     */
    @Override
    public void remove() {
        getLogger().fine("RuleSession.remove()");

        try {
            // Any failure of the bean remove is logged at FINE and swallowed, so callers such as
            // SessionManager.invalidateCRuleSession never see an exception from here.
            getCRuleSession().remove();
            getLogger().fine("CRule session removed");
        } catch (Exception ignore) {
            getLogger().fine(ignore.toString());
        }
    }

    /**
     * This method gets the Session Bean object.
     * 
     * @return JVTRuleSession object
     */
    private JVTRuleSession getCRuleSession() {
        return myCRuleSession;
    }

    /**
     * Every RemoteException in this class comes here. It first drops the shared session in
     * SessionManager, which calls remove() on the cached RuleSessionImp (possibly this one), and
     * then always throws.
     */
    protected void handleRemoteException(RemoteException rmExc) throws AgentException {
        //Session bean is invalid, force new lookup.
        SessionManager.invalidateCRuleSession();

        String expression = PropertiesHandler.getString(PropertiesHandler.getBundle(RuleSessionImp.class), "ParsingException");
        // The cause's message is searched for the bundle's "ParsingException" text. A match
        // selects the parsing message; anything else gets the generic remote one. Both receive the
        // system property com.nokia.oss.dfconnmgr.url.https as argument, which is null when unset.
        if (rmExc.getCause() != null && rmExc.getCause().getMessage() != null && rmExc.getCause().getMessage().indexOf(expression) != -1)
            throwAgentException("ParsingException", new Object[] { System.getProperty("com.nokia.oss.dfconnmgr.url.https") }, rmExc);
        else
            throwAgentException("RuleSessionImp.RemoteException", new Object[] { System.getProperty("com.nokia.oss.dfconnmgr.url.https") }, rmExc);

    }

    /**
     * Method is used to declare, log & throw an AgentException for given
     * resource bundle key
     * 
     * @param key
     *            the key to lookup resource key
     * @param args
     *            Message arguments
     * @param exc
     *            Exception
     * @throws AgentException
     */
    protected void throwAgentException(String key, Object[] args, Exception exc) throws AgentException {
        // Keys resolve in the RuleSessionImp bundle, and args fill the message placeholders.
        String myExceptionTobeThrown = PropertiesHandler.getString(PropertiesHandler.getBundle(RuleSessionImp.class),
                key);
        AgentException myEx = new AgentException(myExceptionTobeThrown, args, exc);
        ErrorManager.getDefault().annotate(myEx, myEx.getMessage());
        // This always throws; every caller relies on it to skip its normal return path.
        throw myEx;
    }

    /**
     * This uses the same logger name as toolLogger, so both write to one logger.
     */
    private static final Logger getLogger() {
        return Logger.getLogger("com.nokia.oss.acgui");
    }
    
    
  //Called when setting a value failed because the name is not unique.
  //The item name is reverted to its original on the server.
    private void renameToOldName(RuleTreeItemValue value) throws AgentException {
        // An empty attribute list is passed because only the stored item's name is used below.
        String[] attrs = {};
        try {
            // The stored item is read before any write, so its name is the one in force before the
            // failed update.
            RuleTreeItemValue[] oldvalues = getCRuleSession().getRuleTreeItemsByKeys(new RuleTreeItemKey[] { value.getKey() }, attrs);           
            // The item is written first under a placeholder name and then under the stored name.
            // If a write fails after this line, value keeps the placeholder.
            value.setName("_PHi_Dummy_66538");
            getCRuleSession().setRuleTreeItemByValue(value);
            // Exactly one item is expected for the single key. An empty result throws
            // ArrayIndexOutOfBoundsException, which the last catch logs.
            String oldName=oldvalues[0].getName();   //assume we get only one CaRule in this case.          
            value.setName(oldName);
            getCRuleSession().setRuleTreeItemByValue(value);
        } catch (ObjectNotFoundException e1) {
            // Only ObjectNotFoundException is rethrown. Every other failure is logged at SEVERE
            // and swallowed, so the caller goes on to throw its name-exists warning.
            throwAgentException(RULE_SESSION_OBJ_NOT_FOUND, new Object[] {}, e1);
        } catch (RemoteException e1) {            
            toolLogger.log(Level.SEVERE, e1.getMessage());
        } catch (SAXException e1) {            
            toolLogger.log(Level.SEVERE, e1.getMessage());
        } catch (NotImplementedException e1) {          
            toolLogger.log(Level.SEVERE, e1.getMessage());
        } catch (ToBeImplementedException e1) {           
            toolLogger.log(Level.SEVERE, e1.getMessage());
        } catch (Exception e1) {            
            toolLogger.log(Level.SEVERE, e1.getMessage());
        }
        
    }

    /**
     *This method return list of RuleValue beans
     * 
     * @param keys
     *            The rule entity keys
     * @param parentPath
     *            The parent path
     * @return The rule values
     * @throws AgentException
     *                 if the rule values cannot be fetched
     */

    @Override
    public RuleValue[] getRuleTreeItemsWithValuesByKeys(RuleEntityKey[] keys, String[] parentPath) throws AgentException {
    	if(getLogger().isLoggable(Level.FINE)){
    		getLogger().fine("RuleSession.getRuleTreeItemsWithValuesByKeys");
    	}
    	int i = 0;
    	RuleValue[] ruleValues = null;
    	// i indexes ruleTreeItemKeys in step with the for-each over keys. A key that is not a
    	// RuleEntityKeyImp raises ClassCastException, which becomes an AgentException below.
    	RuleTreeItemKey ruleTreeItemKeys[] = new RuleTreeItemKey[keys.length];
    	try {
			for (RuleEntityKey ruleEntityKey : keys) {
				RuleEntityKeyImp entityKey = (RuleEntityKeyImp) ruleEntityKey;
				ruleTreeItemKeys[i++] = entityKey.getCRuleTreeItemKey();
			}
			ruleValues = getCRuleSession().getRuleTreeItemsWithValuesByKeys(ruleTreeItemKeys, parentPath);
			if(getLogger().isLoggable(Level.FINE)){
	    		getLogger().fine("Got the rule value of size " + ruleValues.length);
	    	}
    	} catch (RemoteException e) {
            handleRemoteException(e);
        } catch (Exception e) {
            throwAgentException(RULE_SESSION_EXCEPTION_KEY, new Object[] {}, e);
        }
    	    	
    	return ruleValues;
    }
}
