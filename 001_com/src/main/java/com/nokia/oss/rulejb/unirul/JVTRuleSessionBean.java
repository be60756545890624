/*
 * Stores and manages a tree of rule folders, rule packages and rules in a database, exposed as a
 * session bean that makes value and key objects, reads items by key or template, and creates,
 * updates, moves and deletes them. ejbCreate must run first: it reads the data source name and the
 * SendJMS flag from the environment, builds the root folder key and hostname, and creates the
 * RuleQueryUtility that most reads go through. Each write builds an update generator and a
 * DBGeneralAccess for one statement, then rereads the touched items and sends create, change,
 * content, package or remove event lists through a freshly created local event sender. When the
 * SendJMS flag is true, the same changes are also passed to an ACSMessagingUtility after the
 * database work. Most write paths mark the container transaction rollback-only before wrapping a
 * failure in EJBException or an OSS exception.
 */
package com.nokia.oss.rulejb.unirul;

import com.nokia.flexi.logging.Level;
import com.nokia.oss.fm.ac.rulexml.AlarmDefException;
import com.nokia.oss.fm.ac.rulexml.RelationDefException;
import com.nokia.oss.libs.preferences.RtePrefsFactory;
import com.nokia.oss.ods.odsdaf.DBAccessFrameworkException;
import com.nokia.oss.ods.odsdaf.DBGeneralAccess;
import com.nokia.oss.ods.odsoci.ArrayWriter;
import com.nokia.oss.ods.odsoci.ManagedEntityValueImpl;
import com.nokia.oss.ods.odssql.SQLResultSetSerializer;
import com.nokia.oss.ods.odssql.SQLStatementGenerator;
import com.nokia.oss.rulejb.ruldba.RuleDeploymentUpdateGenerator;
import com.nokia.oss.rulejb.ruldba.RulePackageUpdateGenerator;
import com.nokia.oss.rulejb.ruldba.RuleTreeItemQueryByKeysGenerator;
import com.nokia.oss.rulejb.ruldba.RuleTreeItemQueryGenerator;
import com.nokia.oss.rulejb.ruldba.RuleTreeItemUpdateGenerator;
import com.nokia.oss.rulejb.ruldba.RuleUpdateGenerator;
import com.nokia.oss.rulejb.rulirp.JVTRuleSession;
import com.nokia.oss.rulejb.rulirp.QueryPathToRootFolder;
import com.nokia.oss.rulejb.rulirp.RuleFolderKey;
import com.nokia.oss.rulejb.rulirp.RuleFolderValue;
import com.nokia.oss.rulejb.rulirp.RuleKey;
import com.nokia.oss.rulejb.rulirp.RulePackageChangeEvent;
import com.nokia.oss.rulejb.rulirp.RulePackageValue;
import com.nokia.oss.rulejb.rulirp.RulePackageValueUpdater;
import com.nokia.oss.rulejb.rulirp.RuleTreeItemKey;
import com.nokia.oss.rulejb.rulirp.RuleTreeItemValue;
import com.nokia.oss.rulejb.rulirp.RuleTreeItemValueAttributeValueChangeEvent;
import com.nokia.oss.rulejb.rulirp.RuleTreeItemValueCreateEvent;
import com.nokia.oss.rulejb.rulirp.RuleTreeItemValueIterator;
import com.nokia.oss.rulejb.rulirp.RuleTreeItemValueRemoveEvent;
import com.nokia.oss.rulejb.rulirp.RuleValue;
import com.nokia.oss.rulejb.rulirp.RuleValueContentChangeEvent;
import com.nokia.oss.rulejb.rulirp.RuleValueUpdater;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.Rule;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAction;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleCreateNewAlarm;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleRelationGroup;
import com.nokia.oss.rulejb.rulrgt.NotImplementedException;
import com.nokia.oss.rulejb.rulrgt.ToBeImplementedException;
import com.nokia.oss.rulejb.unirul.acs.RequestToACLocal;
import com.nokia.oss.rulejb.unirul.acs.RequestToACLocalHome;
import com.nokia.oss.rulejb.unirul.dbi.RuleTreeItemValueSerializer;
import com.nokia.oss.rulejb.unirul.events.RuleEventSenderLocal;
import com.nokia.oss.rulejb.unirul.events.RuleEventSenderLocalHome;
import com.nokia.oss.rulejb.unirul.events.RuleTreeItemValueEventCreator;
import com.nokia.oss.rulejb.unirul.impl.RuleFolderValueImpl;
import com.nokia.oss.rulejb.unirul.impl.RuleKeyImpl;
import com.nokia.oss.rulejb.unirul.impl.RulePackageValueImpl;
import com.nokia.oss.rulejb.unirul.impl.RuleTreeItemValueImpl;
import com.nokia.oss.rulejb.unirul.impl.RuleValueImpl;
import com.nokia.oss.rulejb.util.XMLRuleActionChecker;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import java.util.prefs.Preferences;
import java.util.regex.Matcher;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.FinderException;
import javax.ejb.Handle;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.RemoveException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.jms.JMSException;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.oss.EventPropertyDescriptor;
import javax.oss.ManagedEntityKey;
import javax.oss.ManagedEntityValue;
import javax.oss.ManagedEntityValueIterator;
import javax.oss.NamedQueryValue;
import javax.oss.OssIllegalArgumentException;
import javax.oss.OssIllegalStateException;
import javax.oss.OssResyncRequiredException;
import javax.oss.OssSetException;
import javax.oss.OssUnsupportedOperationException;
import javax.oss.UpdateProcedureResponse;
import javax.oss.UpdateProcedureValue;
import javax.sql.DataSource;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import org.xml.sax.SAXException;

/**
 * Session bean managing the rule tree items (folders, packages and rules).
 * 
 */
public class JVTRuleSessionBean implements SessionBean, JVTRuleSession {

	private static final long serialVersionUID = 1L;

	/**
	 * Action name read from a rule script by doSaveRuleValue; it is bean state, so the value from
	 * the last saved FM script stays here between calls, and it is written nowhere else in the
	 * bean.
	 */
	private String setFMAction;

	/**
	 * Labels put into the change comment by generateChangedAttributesString;
	 * setRuleTreeItemByValue also searches the comment for RULE_NAME so that a rename is never
	 * listed twice.
	 */
	private static final String RULE_NAME = "rule name";

	private static final String PACKAGE_NAME = "package name";

	/**
	 * The trailing space lets the mode value follow directly, so mode "active" is recorded as
	 * "rule mode active".
	 */
	private static final String RULE_MODE = "rule mode ";

	/**
	 * Constant true handed to every ACSMessagingUtility; in doDelete it guards the ACS calls
	 * together with isRuleJMSEnabled, so there the JMS flag alone decides.
	 */
	private static final boolean acsAvailable = true;

	/**
	 * Created in ejbCreate and replaceable through setMyQueryUtility; the key, template and
	 * deletion queries all go through it, while getLock and the count queries use DBGeneralAccess
	 * directly.
	 */
	private RuleQueryUtility myQueryUtility = null;

	/**
	 * Handed out as is by getNamedQueryTypes.
	 */
	private static final String[] SUPPORTED_QUERY_TYPES = new String[] { QueryPathToRootFolder.class.getName() };

	/**
	 * The same four class names that makeRuleTreeItemValue and makeRuleTreeItemKey accept;
	 * getRuleTreeItemTypes and getEntityTypes return this array itself.
	 */
	private static final String[] SUPPORTED_ENTITY_TYPES = new String[] { RuleFolderValue.class.getName(), RuleTreeItemValue.class.getName(),
			RulePackageValue.class.getName(), RuleValue.class.getName() };

	/**
	 * Set by the container; used to mark the transaction rollback-only and to read the caller
	 * principal name for owners and change logs.
	 */
	private SessionContext mySessionCtx = null;

	private static final Logger TRACE_LOGGER = Logger.getLogger(JVTRuleSessionBean.class.getName());

	/**
	 * Cached by getDataSource, which ejbCreate already calls, so doSave, doInsertRuleValue and
	 * doInsertRulePackageValue can read the field directly and still get a filled value; other
	 * methods reassign it from getDataSource before use.
	 */
	private DataSource dataSource = null;

	/**
	 * Created lazily by getContext during ejbCreate; getEventSender and initializeRequestBean read
	 * this field directly, so they depend on ejbCreate having run.
	 */
	private transient Context myContext;

	/**
	 * JNDI name read from java:comp/env/DataSource in ejbCreate and used by getDataSource for the
	 * actual lookup.
	 */
	private String dataSourceContextName = null;

	/**
	 * Local host name from ejbCreate, passed to the query utility and to the serializer in
	 * getLock.
	 */
	private String hostname = null;

	/**
	 * Folder-typed key with primary key 0, built once in ejbCreate; getRootFolderKey hands out
	 * clones so callers cannot change this shared instance.
	 */
	private RuleFolderKey rootFolderKey = null;

	/**
	 * Limit applied by checkName: a 250-character name passes, a 251-character name is rejected.
	 */
	private static final int MAX_NAME_LENGTH = 250;

	/**
	 * Read after a rule save: when it is non-null and the save status is below 2, its class name
	 * selects whether a SAXException, NotImplementedException or ToBeImplementedException is
	 * thrown.
	 */
	private Exception exceptionToBeThrown = null;

	/**
	 * Searched for in DBAccessFrameworkException messages; when found, the failure is reported as
	 * OssResyncRequiredException for the item key instead of a plain EJBException.
	 */
	private static final String OPTIMISTIC_LOCK_ERROR = "violation of optimistic lock";

	/**
	 * With NAME_COUNT_SUFFIX this forms the rename suffix of checkRuleForInsert: a clashing
	 * "Alarm" becomes "Alarm (1)", then "Alarm (2)".
	 */
	private static final String NAME_COUNT_PREFIX = " (";

	private static final String NAME_COUNT_SUFFIX = ")";

	/**
	 * Limit applied by checkDescription: 4000 characters pass, 4001 are rejected.
	 */
	private static final int MAX_DESCRIPTION_LENGTH = 4000;

	private static final String IS_NOT_SUPPORTED = " is not supported";

	/**
	 * Method-name strings used as the source method in logp and exiting calls; some are shared, so
	 * getRuleTreeItemsByKeys logs under the template query name.
	 */
	private static final String GET_RULE_TREE_ITEM_BY_KEY = "getRuleTreeItemByKey";

	private static final String PROBLEM_DB = "Problem with the database or database query. ";

	private static final String GET_RULES_VALUES_FROM_DB = "getRuleTreeItemsWithValuesByKeys";

	private static final String GET_ITEM_BY_TEMPLATE = "getCRuleTreeItemsByTemplate";

	private static final String CHANGE_MODE_BY_VALUE = "setScheduleChangeModeByValue";

	private static final String SET_CRULE_TREEITEM_VALUE = "setCRuleTreeItemByValue";

	private static final String EVENT_SENDING_FAILED = "event sending failed ";

	private static final String DELETE_CRULE_TREE_ITEM_BY_KEYS = "deleteCRuleTreeItemsByKeys";

	private static final String MOVE_CRULE_TREE_ITEM_BY_KEYS = "moveCRuleTreeItemsByKeys";

	private static final String UNEXPECTED_EXCEPTION = "unexpected exception caught ";

	private static final String CREATE_CRULE_VALUE = "createCRuleTreeItemByValue";

	private static final String CREATION_FAILED_ITEM = "Creation failed for item ";

	private static final String GET_LOCK = "getLock";

	private static final String STRING_DO_INSERT = "doInsert";

	private static final String CHECK_RULE_FOR_INSERT = "checkRuleForInsert";

	private static final String MANDATORY_ATTRIBUTE = "Mandatory attribute ";

	private static final String IS_NOT_SET = "is not set";

	private static final String NOT_NULL_KEY = "key must not be null";

	private static final String INTERNAL_PROBLEM = "internal problem on tier 2:";

	private static final String GET_XML_STR = "getXMLString";

	/**
	 * Inspects rule script XML in doSaveRuleValue to decide the rule type from the actions it
	 * contains.
	 */
	private XMLRuleActionChecker xmlRuleActionChecker = new XMLRuleActionChecker();

	/**
	 * Boolean from java:comp/env/SendJMS; when true, inserts, updates and deletes are also
	 * forwarded through ACSMessagingUtility, while event sending through the event sender happens
	 * either way.
	 */
	private Boolean isRuleJMSEnabled;

	public SessionContext getSessionContext() {
		return mySessionCtx;
	}

	/**
	 * The container calls this before ejbCreate, so the stored context is there for the rollback
	 * and principal calls of every business method.
	 */
	public void setSessionContext(SessionContext ctx) {
		mySessionCtx = ctx;
	}

	/**
	 * The order matters: the context must exist before the environment lookups, and the query
	 * utility is built last because it needs the data source name, the data source and the
	 * hostname read before it.
	 */
	public void ejbCreate() throws CreateException {
		try {
			Context ctx = getContext();
			dataSourceContextName = (String) ctx.lookup("java:comp/env/DataSource");
			isRuleJMSEnabled = (Boolean) ctx.lookup("java:comp/env/SendJMS");
			rootFolderKey = new RuleKeyImpl();
			rootFolderKey.setType(RuleFolderValue.class.getName());
			rootFolderKey.setPrimaryRuleTreeItemKey(0L);
			InetAddress address = InetAddress.getLocalHost();
			hostname = address.getHostName();
			// getDataSource here also fills the dataSource field that later methods read without a
			// lookup.
			myQueryUtility = new RuleQueryUtility(dataSourceContextName, getDataSource(), hostname, TRACE_LOGGER);

		} catch (NamingException exe) {
			TRACE_LOGGER.logp(Level.MAJOR, this.getClass().getName(), "ejbCreate", "cannot create bean " + exe.getMessage());
			// NamingException and UnknownHostException are both turned into a CreateException that
			// keeps the original as its cause, built through an Exception variable and cast back
			// for the throw.
			Exception ex = new CreateException(exe.getMessage());
			ex.initCause(exe);
			throw (CreateException) ex;
		} catch (UnknownHostException exe) {
			TRACE_LOGGER.logp(Level.MAJOR, this.getClass().getName(), "ejbCreate", "cannot create bean " + exe.getMessage());
			Exception ex = new CreateException(exe.getMessage());
			ex.initCause(exe);
			throw (CreateException) ex;
		}
	}

	/**
	 * The lifecycle callbacks do no work; the context, data source and query utility stay as
	 * ejbCreate set them.
	 */
	public void ejbActivate() {
	}

	public void ejbPassivate() {
	}

	public void ejbRemove() {
	}

	/*
	 * RuleTreeItemValue makeRuleTreeItemValue (String)
	 */
	public RuleTreeItemValue makeRuleTreeItemValue(String valueType) throws OssIllegalArgumentException, CreateException, EJBException {
		// Compares against the exact interface class names; any other name, including an
		// implementation class name, is logged and rejected, and a null valueType throws
		// NullPointerException on the first equals.
		TRACE_LOGGER.log(Level.FINE, "RTF log: Entering makeRuleTreeItemValue" + valueType);
		// The result is an empty implementation object with nothing populated, for example
		// RuleValueImpl for the RuleValue class name.
		if (valueType.equals(RuleTreeItemValue.class.getName())) {
			return new RuleTreeItemValueImpl();
		} else if (valueType.equals(RuleValue.class.getName())) {
			return new RuleValueImpl();
		} else if (valueType.equals(RulePackageValue.class.getName())) {
			return new RulePackageValueImpl();
		} else if (valueType.equals(RuleFolderValue.class.getName())) {
			return new RuleFolderValueImpl();
		} else {
			TRACE_LOGGER.logp(Level.MINOR, this.getClass().getName(), "makeRuleTreeItemValue", "Type " + valueType + " is not supported");
			throw new OssIllegalArgumentException("Type " + valueType + " is not supported");
		}
	}

	/**
	 * Builds a RuleKeyImpl and sets only its type; the primary key is left for the caller or the
	 * insert code to set.
	 */
	public RuleTreeItemKey makeRuleTreeItemKey(String valueType) throws OssIllegalArgumentException, CreateException, EJBException {
		TRACE_LOGGER.log(Level.FINE, "RTF log: Entering makeRuleTreeItemKey " + valueType);
		RuleTreeItemKey key = new RuleKeyImpl();

		if (valueType.equals(RuleTreeItemValue.class.getName())) {
			key.setType(RuleTreeItemValue.class.getName());
		} else if (valueType.equals(RuleValue.class.getName())) {
			key.setType(RuleValue.class.getName());
		} else if (valueType.equals(RulePackageValue.class.getName())) {
			key.setType(RulePackageValue.class.getName());
		} else if (valueType.equals(RuleFolderValue.class.getName())) {
			key.setType(RuleFolderValue.class.getName());
		} else {
			OssIllegalArgumentException ex = new OssIllegalArgumentException("Type " + valueType + " is not supported");
			TRACE_LOGGER.logp(Level.MINOR, this.getClass().getName(), "makeRuleTreeItemKey", ex.getMessage());
			throw ex;
		}
		return key;
	}

	public RuleTreeItemValueIterator queryRuleTreeItems(NamedQueryValue query, String[] attrNames) throws OssIllegalArgumentException,
			EJBException {
		return null;
	}

	/*
	 * RuleTreeItemValue getRuleTreeItemByKey (RuleTreeItemKey, String[],
	 * boolean)
	 * 
	 * returns an RuleTreeItemValue with the given attrNames populated
	 */
	public RuleTreeItemValue getRuleTreeItemByKey(RuleTreeItemKey key, String[] attrNames, boolean lock) throws OssIllegalArgumentException,
			ObjectNotFoundException, EJBException {
		// Rejects a null key and any request to lock before touching the database, then queries
		// exactly one key and returns the first result.
		TRACE_LOGGER.log(Level.FINE, "RTF log: Entering getRuleTreeItemByKey" + "RuleTreeItemKey: " + key);
		RuleTreeItemValue cruleTreeItemValue = null;
		String[] extendedAttributes;
		try {
			if (key == null) {
				TRACE_LOGGER.logp(Level.MINOR, this.getClass().getName(), GET_RULE_TREE_ITEM_BY_KEY, NOT_NULL_KEY);
				throw new OssIllegalArgumentException(NOT_NULL_KEY);
			}
			if (lock) {
				TRACE_LOGGER.logp(Level.MINOR, this.getClass().getName(), GET_RULE_TREE_ITEM_BY_KEY, "locking not yet supported");
				throw new OssIllegalArgumentException("locking not yet supported");
			}

			TRACE_LOGGER.log(Level.DEBUG, "Key is: " + key.getPrimaryRuleTreeItemKey());

			// A null or empty attribute list passes unchanged to the query; otherwise fkRuleId and
			// fkPackageId are added, so ["name"] is queried as ["name", "fkRuleId", "fkPackageId"]
			// and the returned value also carries the rule and package ids.
			if (attrNames == null || attrNames.length <= 0) {
				TRACE_LOGGER.log(Level.DEBUG, "no attributes given");
				extendedAttributes = attrNames;
			} else {
				TRACE_LOGGER.log(Level.DEBUG, "Attributes are: " + ArrayWriter.toString(attrNames));
				extendedAttributes = new String[attrNames.length + 2];
				System.arraycopy(attrNames, 0, extendedAttributes, 0, attrNames.length);
				extendedAttributes[attrNames.length] = "fkRuleId";
				extendedAttributes[attrNames.length + 1] = "fkPackageId";
			}

			RuleTreeItemKey[] keys = new RuleTreeItemKey[] { key };
			TRACE_LOGGER.log(Level.DEBUG, "K1 keys" + ArrayWriter.toString(keys));

			ManagedEntityValue[] mevs = myQueryUtility.queryByKeys(keys, extendedAttributes);
			// Only the first returned value is used; an empty or null result raises
			// ObjectNotFoundException naming the primary key.
			if (mevs != null && mevs.length > 0) {
				TRACE_LOGGER.exiting(this.getClass().getName(), GET_RULE_TREE_ITEM_BY_KEY);
				cruleTreeItemValue = (RuleTreeItemValue) mevs[0];
				return cruleTreeItemValue;
			} else {
				ObjectNotFoundException obEx = new ObjectNotFoundException("no rule item with key " + key.getPrimaryRuleTreeItemKey());
				TRACE_LOGGER.logp(Level.MINOR, this.getClass().getName(), GET_RULE_TREE_ITEM_BY_KEY, obEx.getMessage());
				// ObjectNotFoundException is a FinderException, so this throw is caught by the
				// FinderException handler below and rethrown as a new ObjectNotFoundException with
				// the message "Object not found for key" and this one as cause.
				throw new ObjectNotFoundException("no rule item with key " + key.getPrimaryRuleTreeItemKey());
			}

		} catch (NamingException nexe) {
			TRACE_LOGGER.logp(Level.MINOR, this.getClass().getName(), GET_RULE_TREE_ITEM_BY_KEY, INTERNAL_PROBLEM + nexe.getMessage());
			throw new EJBException(INTERNAL_PROBLEM + nexe.getMessage(), nexe);
		} catch (SQLException sqe) {
			// Database errors from the query reach the caller as OssIllegalArgumentException with
			// the generic text; the SQL detail is only in the log.
			TRACE_LOGGER.logp(Level.MAJOR, this.getClass().getName(), GET_RULE_TREE_ITEM_BY_KEY, PROBLEM_DB + sqe.getMessage(), sqe);
			Exception ex = new OssIllegalArgumentException(PROBLEM_DB);
			throw (OssIllegalArgumentException) ex;

		} catch (DBAccessFrameworkException dbe) {
			TRACE_LOGGER.logp(Level.MAJOR, this.getClass().getName(), GET_RULE_TREE_ITEM_BY_KEY, PROBLEM_DB + dbe.getMessage());
			throw new EJBException(PROBLEM_DB + dbe.getMessage(), dbe);
		} catch (RuntimeException re) {
			TRACE_LOGGER.logp(Level.MAJOR, this.getClass().getName(), GET_RULE_TREE_ITEM_BY_KEY, re.getMessage());
			throw re;
		} catch (FinderException fe) {
			TRACE_LOGGER.logp(Level.MINOR, this.getClass().getName(), GET_RULE_TREE_ITEM_BY_KEY, "Object not found for key "
					+ key.getPrimaryRuleTreeItemKey());
			TRACE_LOGGER.exiting(this.getClass().getName(), GET_RULE_TREE_ITEM_BY_KEY);
			Exception ex = new ObjectNotFoundException("Object not found for key " + key.getPrimaryRuleTreeItemKey());
			ex.initCause(fe);
			throw (ObjectNotFoundException) ex;
		}

	}

	public RuleTreeItemValue[] getRuleTreeItemsByKeys(RuleTreeItemKey[] keys, String[] attrNames) throws OssIllegalArgumentException, EJBException,
			ObjectNotFoundException, OssUnsupportedOperationException {
		// Unlike getRuleTreeItemByKey, the attribute list is passed to the query as given, without
		// adding the id attributes.
		TRACE_LOGGER.log(Level.FINE, "RTF log: Entering getRuleTreeItemsByKeys " + "RuleTreeItemKey: " + Arrays.toString(keys));

		// A null or empty key array is rejected; a null element inside it would fail in the
		// logging loop below with NullPointerException.
		if (keys == null || keys.length == 0) {
			TRACE_LOGGER.logp(Level.MINOR, this.getClass().getName(), "getRuleTreeItemsByKeys", "keys must not be null or empty");
			throw new OssIllegalArgumentException("key must not be null or empty");
		}

		TRACE_LOGGER.log(Level.DEBUG, "Keys are: ");
		for (int count = 0; count < keys.length; count++) {
			TRACE_LOGGER.log(Level.DEBUG, " " + keys[count].getPrimaryRuleTreeItemKey());
		}
		if (attrNames != null) {
			TRACE_LOGGER.log(Level.DEBUG, "Attributes are: " + ArrayWriter.toString(attrNames));
		} else {
			TRACE_LOGGER.log(Level.DEBUG, "no attributes given");
		}

		ManagedEntityValue[] mevs = null;

		try {
			mevs = myQueryUtility.queryByKeys(keys, attrNames);
		} catch (NamingException ne) {
			throw new EJBException(INTERNAL_PROBLEM + ne.getMessage(), ne);
		} catch (SQLException sqe) {
			TRACE_LOGGER.logp(Level.MAJOR, this.getClass().getName(), "getRuleTreeItemsByKeys", PROBLEM_DB + sqe.getMessage(), sqe);
			Exception ex = new OssIllegalArgumentException(PROBLEM_DB);
			throw (OssIllegalArgumentException) ex;
		} catch (DBAccessFrameworkException sqe) {
			TRACE_LOGGER.logp(Level.MAJOR, this.getClass().getName(), "getCRuleTreeItemsByKeys", PROBLEM_DB + sqe.getMessage());
			throw new EJBException(PROBLEM_DB + sqe.getMessage(), sqe);
		} catch (RuntimeException re) {
			TRACE_LOGGER.logp(Level.MAJOR, this.getClass().getName(), GET_ITEM_BY_TEMPLATE, re.getMessage());
			throw re;
		}

		RuleTreeItemValue[] ctis = null;
		// Results are copied into an array whose runtime type is RuleTreeItemValueImpl[], so a
		// query value of another class would raise ArrayStoreException; no match yields a
		// zero-length array rather than ObjectNotFoundException.
		if (mevs != null && mevs.length > 0) {
			ctis = new RuleTreeItemValueImpl[mevs.length];
			System.arraycopy(mevs, 0, ctis, 0, mevs.length);
			TRACE_LOGGER.exiting(this.getClass().getName(), GET_ITEM_BY_TEMPLATE);

		} else {
			ctis = new RuleTreeItemValueImpl[0];
			TRACE_LOGGER.exiting(this.getClass().getName(), GET_ITEM_BY_TEMPLATE);
		}

		return ctis;
	}

	/*
	 * RuleTreeItemValueIterator getRuleTreeItemsByTemplate (RuleTreeItemValue,
	 * String [])
	 */
	public RuleTreeItemValueIterator getRuleTreeItemsByTemplate(RuleTreeItemValue template, String[] attrNames) throws OssIllegalArgumentException,
			ObjectNotFoundException, EJBException {
		/*
		 * if attributes are given, "key" must be one of them
		 */
		TRACE_LOGGER.log(Level.FINE, "RTF log: Entering getRuleTreeItemsByTemplate " + "RuleTreeItemValue: " + template);

		// A template whose populated-attribute map is null is rejected, while an empty map passes
		// on to the query.
		if (template == null || template.getAllPopulatedAttributes() == null) {
			TRACE_LOGGER.logp(Level.MINOR, this.getClass().getName(), GET_ITEM_BY_TEMPLATE, "template must not be null or empty");
			throw new OssIllegalArgumentException("template must not be null or empty");
		}

		if (attrNames != null && attrNames.length > 0) {
			// Sorting is needed for binarySearch and reorders the caller's array in place; for
			// example ["name", "key"] is left as ["key", "name"].
			Arrays.sort(attrNames);
			if (Arrays.binarySearch(attrNames, "key") < 0) {
				String error = "queryByTemplate must contain \"" + "key" + "\" as attribute";
				TRACE_LOGGER.logp(Level.MINOR, this.getClass().getName(), GET_ITEM_BY_TEMPLATE, error);

				throw new OssIllegalArgumentException(error);
			}
			TRACE_LOGGER.log(Level.DEBUG, "Attributes are: " + ArrayWriter.toString(attrNames));
		} else {
			TRACE_LOGGER.log(Level.DEBUG, "no attributes given");
		}
		RuleTreeItemValueIterator ctii = null;

		// The query utility's iterator is returned directly, and a null from it is passed back to
		// the caller as null.
		ctii = myQueryUtility.queryByTemplate(template, attrNames);
		if (ctii != null) {
			TRACE_LOGGER.logp(Level.DEBUG, this.getClass().getName(), GET_ITEM_BY_TEMPLATE, "returning iterator: " + ctii.toString());
		} else {
			TRACE_LOGGER.logp(Level.DEBUG, this.getClass().getName(), GET_ITEM_BY_TEMPLATE, "returning null iterator");
		}

		TRACE_LOGGER.exiting(this.getClass().getName(), GET_ITEM_BY_TEMPLATE);
		return ctii;
	}

	public RuleTreeItemValue[] getRuleTreeItemArrayByTemplate(RuleTreeItemValue template, String[] attrNames) throws OssIllegalArgumentException,
			ObjectNotFoundException, EJBException {
		// Goes through getRuleTreeItemsByTemplate, so the same template and "key" checks apply,
		// then reads one batch of at most 10 values: with 25 matches only the first 10 come back.
		TRACE_LOGGER.log(Level.FINE, "RTF log: Entering getRuleTreeItemArrayByTemplate " + "RuleTreeItemValue: " + template);
		RuleTreeItemValueIterator tmpIterator = getRuleTreeItemsByTemplate(template, attrNames);
		RuleTreeItemValue[] returnValue = null;
		try {
			returnValue = tmpIterator.getNextRuleTreeItemValues(10);
		} catch (RemoteException re) {
			TRACE_LOGGER.fine(re.getMessage());
		}
		if (returnValue != null)
			TRACE_LOGGER.logp(Level.DEBUG, this.getClass().getName(), "getRuleTreeItemArrayByTemplate", "returning array of length "
					+ returnValue.length);

		return returnValue;
	}

	public RuleTreeItemValueIterator getRuleTreeItemsByTemplates(RuleTreeItemValue[] templates, String[] attrNames)
			throws OssIllegalArgumentException, OssUnsupportedOperationException, EJBException {
		throw new EJBException(new OssUnsupportedOperationException("getCRuleTreeItemsByTemplates is not yet implemented"));
	}

	/*
	 * String[] getRuleTreeItemTypes ()
	 */
	public String[] getRuleTreeItemTypes() throws EJBException {

		// The shared static array is returned itself, not a copy.
		return SUPPORTED_ENTITY_TYPES;
	}

	/*
	 * void setScheduleChangeModeByValue(RuleTreeItemValue) throws
	 * OssIllegalArgumentException, OssSetException, OssIllegalStateException,
	 * ObjectNotFoundException, OssResyncRequiredException, SAXException,
	 * ToBeImplementedException, NotImplementedException
	 */
	public void setScheduleChangeModeByValue(RuleTreeItemValue value) throws OssIllegalArgumentException, OssSetException,
			OssIllegalStateException, ObjectNotFoundException, OssResyncRequiredException, SAXException, ToBeImplementedException,
			NotImplementedException {
		// Writes only the mode of a rule: values that are not RuleValueImpl, or whose mode is not
		// populated, return without any database work or error, and no change events are sent on
		// this path.
		TRACE_LOGGER.log(Level.FINE, "RTF log: Entering setScheduleChangeModeByValue " + "RuleTreeItemValue: " + value);

		generateChangedAttributesString(value);
		// The populated-attribute map is taken before the update so ACS receives the attributes
		// the caller set.
		Map changedAttributes = value.getAllPopulatedAttributes();
		try {
			if (value instanceof RuleValueImpl) {
				// The rule row is addressed by the rule id taken from fkRuleId, which is also
				// passed to the generator before executeUpdate.
				int ruleId = value.getFkRuleId();
				((RuleValue) value).setRuleId(ruleId);
				if (value.isPopulated("mode")) {
					RuleUpdateGenerator generator = new RuleUpdateGenerator();
					DBGeneralAccess dbRuleAccess = new DBGeneralAccess(getDataSource(), generator);
					((RuleValueUpdater) generator).setRuleId(ruleId);
					dbRuleAccess.executeUpdate((ManagedEntityValueImpl) value);
					// The ACS request is made only after the database update succeeded; if it
					// fails, the handlers below mark the transaction rollback-only so the mode
					// change is undone too.
					if (isRuleJMSEnabled) {
						RequestToACLocal acsRequestBean = initializeRequestBean();
						ACSMessagingUtility acsRequest = initializeACSRequest(acsRequestBean);
						acsRequest.updateScheduleChangeModeInACS(value, changedAttributes);
					}
				}
			}
		} catch (DBAccessFrameworkException dbe) {
			mySessionCtx.setRollbackOnly();
			// A message containing the optimistic lock phrase becomes OssResyncRequiredException
			// carrying the item key; other database errors become EJBException with the generic
			// text only.
			if (dbe.getMessage().indexOf(OPTIMISTIC_LOCK_ERROR) > 0) {
				TRACE_LOGGER.logp(Level.MAJOR, this.getClass().getName(), CHANGE_MODE_BY_VALUE,
						"Rule tree item with id " + value.getKey().getPrimaryRuleTreeItemKey()
								+ " could not be updated due to violation of optimistic lock. " + dbe.getMessage());
				throw new OssResyncRequiredException((ManagedEntityKey) value.getKey(),
						" could not be updated due to violation of optimistic lock. Problem with DB");
			} else {
				TRACE_LOGGER.logp(Level.MAJOR, this.getClass().getName(), CHANGE_MODE_BY_VALUE,
						"Problem with the database or database query. " + dbe.getMessage());
				throw new EJBException(PROBLEM_DB);
			}
		} catch (NamingException ne) {
			mySessionCtx.setRollbackOnly();
			TRACE_LOGGER.logp(Level.MAJOR, this.getClass().getName(), CHANGE_MODE_BY_VALUE, "Problem with the database or database query. "
					+ ne.getMessage());
			throw new EJBException(PROBLEM_DB);
		} catch (JMSException jme) {
			mySessionCtx.setRollbackOnly();
			TRACE_LOGGER.logp(Level.MAJOR, this.getClass().getName(), CHANGE_MODE_BY_VALUE, "Problem with JMS. " + jme.getMessage());
			throw new EJBException("a JMS exception occured while initializing RequestToACLocal. " + jme.getMessage(), jme);
		} catch (CreateException ce) {
			mySessionCtx.setRollbackOnly();
			TRACE_LOGGER.logp(Level.MAJOR, this.getClass().getName(), CHANGE_MODE_BY_VALUE, "Problem with Creation of Bean. " + ce.getMessage());
			throw new EJBException("a create exception occured while initializing RequestToACLocal. " + ce.getMessage(), ce);
		}
	}

	/*
	 * void setRuleTreeItemByValue (RuleTreeItemValue)
	 */
	public void setRuleTreeItemByValue(RuleTreeItemValue value) throws OssIllegalStateException, ObjectNotFoundException, EJBException,
			OssSetException, OssResyncRequiredException, OssIllegalArgumentException, SAXException, IOException, ToBeImplementedException,
			NotImplementedException {
		TRACE_LOGGER.log(Level.FINE, "RTF log: Entering setRuleTreeItemByValue " + "RuleTreeItemValue: " + value);

		// Validation runs before any database access: a null value, a missing key or key type, an
		// invalid name or an over-long rule description all fail with OssIllegalArgumentException.
		if (value == null) {
			String msg = "null object cannot be set";
			TRACE_LOGGER.logp(Level.MAJOR, this.getClass().getName(), SET_CRULE_TREEITEM_VALUE, msg);
			throw new OssIllegalArgumentException(msg);
		}
		// The change comment is derived from what the caller populated, before any stored values
		// are merged in; a rule with description and mode "active" populated gives "modified: rule
		// description, rule mode active".
		String changeComment = generateChangedAttributesString(value);
		Map changedAttributes = value.getAllPopulatedAttributes();
		TRACE_LOGGER.fine("ChangeComment : " + changeComment);
		// The key type is required because it selects which stored attributes are read below and
		// whether a rule or package save follows.
		if (!value.isPopulated("key") || value.getKey().getType() == null) {
			String msg = "rule item without a key cannot be set.";
			TRACE_LOGGER.logp(Level.MAJOR, this.getClass().getName(), SET_CRULE_TREEITEM_VALUE, msg);
			throw new OssIllegalArgumentException(msg);
		}

		checkName(value);
		/**
		 * check the length of a changed description before saving
		 */

		if (value instanceof RuleValue && changedAttributes.containsKey("description")) {
			String description = ((RuleValue) value).getDescription();
			if (description != null && description.length() != 0) {
				TRACE_LOGGER.log(Level.DEBUG, "Description is :" + description);
				checkDescription(description);
			}
		}

		try {
			// These flags are taken before the save and decide which of the three event lists are
			// sent afterwards.
			boolean changed = isTreeItemAttributeChanged(value);
			boolean contentChanged = false;
			boolean packageChanged = false;
			if (value instanceof RuleValueImpl) {
				contentChanged = ((RuleValueImpl) value).isRuleAttributeChanged();
				if (contentChanged) {
					TRACE_LOGGER.log(Level.DEBUG, "The rule is changed in setCRuleTreeItem function");
				}
			}
			if (value instanceof RulePackageValueImpl) {
				packageChanged = ((RulePackageValueImpl) value).isPackageAttributeChanged();
			}
			RuleTreeItemKey[] keys = new RuleTreeItemKey[] { value.getKey() };
			RuleTreeItemValue[] oldChanges = null;
			// The stored item is read by type: rules and packages get their missing attributes
			// filled from the stored values, folders only get the base attributes; in every case
			// the result also serves as the before-state for change events.
			if (value.getKey().getType().equals(RuleValue.class.getName())) {
				oldChanges = getOriginalRule(value, keys);
			} else if (value.getKey().getType().equals(RulePackageValue.class.getName())) {
				oldChanges = getOriginalPackage(value, keys);
			} else {
				oldChanges = (RuleTreeItemValue[]) myQueryUtility.queryByKeys(keys, myQueryUtility.getBaseAttributes());
			}
			// doSave compares the current parent folder with the original one, so an item sent
			// without parentFolder gets its stored folder here.
			if (!value.isPopulated("parentFolder")) {
				value.setParentFolder(oldChanges[0].getParentFolder());
			}

			// A rename is added to the comment when the name differs from the stored rule name and
			// the comment lacks it, which happens when the caller also populated fkRuleId;
			// "modified: rule description" then becomes "modified: rule description, rule name".
			if (value instanceof RuleValue) {
				String oldName = ((RuleValue) oldChanges[0]).getRuleName();
				if (value.isPopulated("name") && !value.getName().equals(oldName)) {
					if (changeComment.indexOf(RULE_NAME) < 0) {

						TRACE_LOGGER.log(Level.DEBUG, "Old name is :" + oldName + " and New name is : " + value.getName());
						changeComment += ", " + RULE_NAME;
					}

				}
			}

			int saveStatus = 0;
			// doSave returns 1 for folders, 3 for packages and, for rules, 1 when the script
			// handling succeeded plus 2 when the mode was not forced to developing; zero or less
			// is reported as nothing to save.
			saveStatus = doSave(value, changeComment);
			if (saveStatus <= 0) {
				String errorMessage = "Nothing changed in the rule tree item. No save necessary for object with id "
						+ value.getKey().getPrimaryRuleTreeItemKey();
				TRACE_LOGGER.logp(Level.MINOR, this.getClass().getName(), SET_CRULE_TREEITEM_VALUE, errorMessage);
				throw new OssIllegalArgumentException(errorMessage);
			}
			// The item is reread after the save so the events carry the stored after-state rather
			// than the caller's object.
			RuleTreeItemValue[] newChanges = (RuleTreeItemValue[]) myQueryUtility.queryByKeys(keys, myQueryUtility.getBaseAttributes());
			// Events go out in a fixed order: attribute change from before and after states, then
			// rule content change, then package change, each through a newly created event sender.
			if (changed) {
				List changeEventList = RuleTreeItemValueEventCreator.makeChangeEventList(oldChanges, newChanges);
				getEventSender().send(changeEventList);
			}
			if (contentChanged) {
				RuleValue[] newValues = new RuleValue[] { (RuleValue) newChanges[0] };
				List contentChangeEventList = RuleTreeItemValueEventCreator.makeContentChangeEventList(newValues);
				getEventSender().send(contentChangeEventList);
			}
			if (packageChanged) {
				RulePackageValue[] newValues = new RulePackageValue[] { (RulePackageValue) newChanges[0] };
				List packageChangeEventList = RuleTreeItemValueEventCreator.makePackageChangeEventList(newValues);
				getEventSender().send(packageChangeEventList);
			}
			// A status below 2 means the rule was forced to developing mode; with a stored
			// exception its class picks the exception thrown, and a class matching none of the
			// three falls through to the ACS update.
			if (value.getKey().getType().equals(RuleValue.class.getName()) && saveStatus < 2 && exceptionToBeThrown != null) {
				String errorMessage = "Problems during Java code generation. No code was generated and the rule mode was set to "
						+ "\"developing\". " + ArrayWriter.toString(exceptionToBeThrown.getStackTrace());
				TRACE_LOGGER.logp(Level.MINOR, this.getClass().getName(), SET_CRULE_TREEITEM_VALUE, errorMessage);

				if (exceptionToBeThrown.getClass().getName().startsWith("org.xml.sax")) {
					throw new SAXException(errorMessage, exceptionToBeThrown);
				} else if (exceptionToBeThrown.getClass().getName().equals(NotImplementedException.class.getName())) {
					throw new NotImplementedException(errorMessage, exceptionToBeThrown);
				} else if (exceptionToBeThrown.getClass().getName().equals(ToBeImplementedException.class.getName())) {
					throw new ToBeImplementedException(errorMessage, exceptionToBeThrown);
				}

			}

			// The ACS update is the last step, after the database save and the events, and uses
			// the attribute map taken before saving.
			if (isRuleJMSEnabled) {
				RequestToACLocal acsRequestBean = initializeRequestBean();
				ACSMessagingUtility acsRequest = initializeACSRequest(acsRequestBean);
				acsRequest.updateInACS(value, changedAttributes);
			}

		} catch (DBAccessFrameworkException exe) {
			// Every handler except the one for OssUnsupportedOperationException marks the
			// transaction rollback-only before converting the exception.
			mySessionCtx.setRollbackOnly();
			// As in setScheduleChangeModeByValue, the optimistic lock phrase turns the failure
			// into OssResyncRequiredException, here with the database message appended.
			if (exe.getMessage().indexOf(OPTIMISTIC_LOCK_ERROR) > 0) {
				TRACE_LOGGER.logp(Level.MAJOR, this.getClass().getName(), SET_CRULE_TREEITEM_VALUE,
						"Rule tree item with id " + value.getKey().getPrimaryRuleTreeItemKey()
								+ " could not be updated due to violation of optimistic lock. " + exe.getMessage());
				throw new OssResyncRequiredException((ManagedEntityKey) value.getKey(),
						" could not be updated due to violation of optimistic lock. " + exe.getMessage());
			} else {
				TRACE_LOGGER.logp(Level.MAJOR, this.getClass().getName(), SET_CRULE_TREEITEM_VALUE, PROBLEM_DB + exe.getMessage());
				throw new EJBException(PROBLEM_DB + exe.getMessage(), exe);
			}
		} catch (NamingException exe) {
			mySessionCtx.setRollbackOnly();
			TRACE_LOGGER.logp(Level.MAJOR, this.getClass().getName(), SET_CRULE_TREEITEM_VALUE, PROBLEM_DB + exe.getMessage());
			throw new EJBException(PROBLEM_DB + exe.getMessage(), exe);
		} catch (SQLException exe) {
			mySessionCtx.setRollbackOnly();
			TRACE_LOGGER.logp(Level.MAJOR, this.getClass().getName(), SET_CRULE_TREEITEM_VALUE, PROBLEM_DB + exe.getMessage(), exe);
			throw new EJBException(PROBLEM_DB);
		} catch (JMSException exe) {
			mySessionCtx.setRollbackOnly();
			TRACE_LOGGER.logp(Level.MINOR, this.getClass().getName(), SET_CRULE_TREEITEM_VALUE, EVENT_SENDING_FAILED, exe);
			throw new EJBException(EVENT_SENDING_FAILED + exe, exe);
		} catch (CreateException exe) {
			mySessionCtx.setRollbackOnly();
			TRACE_LOGGER.logp(Level.MINOR, this.getClass().getName(), SET_CRULE_TREEITEM_VALUE, EVENT_SENDING_FAILED, exe);
			throw new EJBException("Creation failed " + exe, exe);

		} catch (OssUnsupportedOperationException exe) {
			throw new EJBException("Unsupported Operation Exception Occured " + exe.getMessage(), exe);
		}
	}

	/**
	 * Casts to RuleTreeItemValueImpl, so any other implementation of the interface fails here with
	 * ClassCastException.
	 */
	boolean isTreeItemAttributeChanged(RuleTreeItemValue value) {
		return ((RuleTreeItemValueImpl) value).isTreeItemAttributeChanged();
	}

	RuleTreeItemValue[] getOriginalPackage(RuleTreeItemValue value, RuleTreeItemKey[] keys) throws OssIllegalArgumentException, NamingException,
			SQLException, DBAccessFrameworkException {
		// Reads the stored package and copies its version, change log, package id, server and
		// package name into each of these attributes the caller left unpopulated; the stored
		// values are returned as the before-state.
		TRACE_LOGGER.log(Level.FINE, "RTF log: Entering getOriginalPackage " + "RuleTreeItemValue: " + value);
		RuleTreeItemValue[] oldChanges = getOldChanges(keys);
		if (!value.isPopulated("packageVersion")) {
			((RulePackageValue) value).setPackageVersion(((RulePackageValue) oldChanges[0]).getPackageVersion());
		}
		if (!value.isPopulated("packageChangeLog")) {
			((RulePackageValue) value).setPackageChangeLog(((RulePackageValue) oldChanges[0]).getPackageChangeLog());
		}
		if (!value.isPopulated("fkPackageId")) {
			value.setFkPackageId(oldChanges[0].getFkPackageId());
		}
		if (!value.isPopulated("packageServer")) {
			((RulePackageValue) value).setPackageServer(((RulePackageValue) oldChanges[0]).getPackageServer());
		}
		if (!value.isPopulated("packageName")) {
			((RulePackageValue) value).setPackageName(((RulePackageValue) oldChanges[0]).getPackageName());
		}
		return oldChanges;
	}

	RuleTreeItemValue[] getOldChanges(RuleTreeItemKey[] keys) throws OssIllegalArgumentException, NamingException, SQLException,
			DBAccessFrameworkException {
		// Package reads use the package attribute set of the query utility, unlike folders, which
		// use the base attributes.
		return (RuleTreeItemValue[]) myQueryUtility.queryByKeys(keys, myQueryUtility.getPackageAttributes());
	}

	private RuleTreeItemValue[] getOriginalRule(RuleTreeItemValue value, RuleTreeItemKey[] keys) throws OssIllegalArgumentException,
			NamingException, SQLException, DBAccessFrameworkException {
		// Fills unpopulated rule attributes from the stored rule and returns the stored values;
		// the script is copied only in the two cases below, because doSaveRuleValue and cleanName
		// act on the script only when it is populated.
		TRACE_LOGGER.log(Level.FINE, "RTF log: Entering getOriginalRule " + "RuleTreeItemValue: " + value);
		RuleTreeItemValue[] oldChanges = (RuleTreeItemValue[]) myQueryUtility.queryByKeys(keys, myQueryUtility.getRuleAttributes());
		if (!value.isPopulated("ruleName")) {
			((RuleValue) value).setRuleName(((RuleValue) oldChanges[0]).getRuleName());
		}
		// A rename needs the script populated so that cleanName can rewrite the name attribute
		// inside it.
		if (value.isPopulated("name") && !value.isPopulated("script")) {
			((RuleValue) value).setScript(((RuleValue) oldChanges[0]).getScript());
		}
		if (!value.isPopulated("version")) {
			((RuleValue) value).setVersion(((RuleValue) oldChanges[0]).getVersion());
		}
		if (value.isPopulated("mode")) {
			TRACE_LOGGER.log(Level.DEBUG, "Mode is populated");
			TRACE_LOGGER.log(Level.DEBUG, "the new mode of the rule is" + ((RuleValue) value).getMode());
			TRACE_LOGGER.log(Level.DEBUG, "the old mode of the rule is" + ((RuleValue) oldChanges[0]).getMode());

			// For a move from developing or invalid to a running mode, the stored script is copied
			// in so the save bumps the version, logs the change, sets the rule type and rewrites
			// the script; developing to active qualifies, active to inactive does not.
			if (criticalModeChange(((RuleValue) oldChanges[0]).getMode(), ((RuleValue) value).getMode()) && !value.isPopulated("script")) {
				((RuleValue) value).setScript(((RuleValue) oldChanges[0]).getScript());
			}

		}
		if (!value.isPopulated("changeLog")) {
			((RuleValue) value).setChangeLog(((RuleValue) oldChanges[0]).getChangeLog());
		}
		if (!value.isPopulated("fkRuleId")) {
			value.setFkRuleId(oldChanges[0].getFkRuleId());
		}
		if (!value.isPopulated("rulePackageId")) {
			((RuleValue) value).setRulePackageId(((RuleValue) oldChanges[0]).getRulePackageId());
		}
		return oldChanges;
	}

	public void sendRuleValueChangeMessage(RuleValue rule) throws OssIllegalArgumentException {
		TRACE_LOGGER.log(Level.FINE, "RTF log: Entering sendRuleValueChangeMessage " + "RuleValue: " + rule);

		// Sends only a content-change event for the given rule as the caller built it; nothing is
		// read from or written to the database.
		if (rule == null) {
			String msg = "message about null object cannot be sent";
			TRACE_LOGGER.logp(Level.MAJOR, this.getClass().getName(), "sendRuleValueChangeMessage", msg);
			throw new OssIllegalArgumentException(msg);
		}
		if (!rule.isPopulated("key") || rule.getKey().getType() == null) {
			String msg = "message about rule item without a key cannot be sent.";
			TRACE_LOGGER.logp(Level.MAJOR, this.getClass().getName(), "sendRuleValueChangeMessage", msg);
			throw new OssIllegalArgumentException(msg);
		}

		try {
			RuleValue[] newValues = new RuleValue[] { rule };
			List contentChangeEventList = RuleTreeItemValueEventCreator.makeContentChangeEventList(newValues);
			getEventSender().send(contentChangeEventList);
		} catch (NamingException e) {
			// Lookup and send failures still mark the transaction rollback-only and surface as
			// EJBException.
			mySessionCtx.setRollbackOnly();
			TRACE_LOGGER.logp(Level.MAJOR, this.getClass().getName(), SET_CRULE_TREEITEM_VALUE, PROBLEM_DB + e.getMessage());
			throw new EJBException(PROBLEM_DB + e.getMessage(), e);
		} catch (JMSException e) {
			mySessionCtx.setRollbackOnly();
			TRACE_LOGGER.logp(Level.MINOR, this.getClass().getName(), SET_CRULE_TREEITEM_VALUE, EVENT_SENDING_FAILED, e);
			throw new EJBException("Event sending failed  " + e, e);
		} catch (CreateException e) {
			mySessionCtx.setRollbackOnly();
			TRACE_LOGGER.logp(Level.MINOR, this.getClass().getName(), SET_CRULE_TREEITEM_VALUE, "Creation failed ", e);
			throw new EJBException("Event sending failed  " + e, e);
		}

	}

	/**
	 * checks whether the change from the old mode to the new mode is a
	 * critical mode change
	 * 
	 * @param oldMode
	 * @param newMode
	 * @return true if it is a critical mode change; false otherweise
	 */
	private boolean criticalModeChange(String oldMode, String newMode) {
		// The change is critical only when both sides match: old mode developing or invalid, new
		// mode one of the six listed running or testing modes.
		boolean oldModeCritical = oldMode.equals("developing") || oldMode.equals("invalid");
		boolean newModeCritical = newMode.equals("offlineTesting") || newMode.equals("onlineTesting")
				|| newMode.equals("active") || newMode.equals("inactive")
				|| newMode.equals("transient") || newMode.equals("dormant");
		return oldModeCritical && newModeCritical;
	}

	protected String generateChangedAttributesString(RuleTreeItemValue item) {
		// Builds "modified: " plus labels for the populated attributes; with nothing relevant
		// populated the result is just "modified: ".
		Map populatedAttrs = item.getAllPopulatedAttributes();

		// The map gives each attribute its label, while the list fixes the output order, since
		// iterating a HashMap gives no defined order.
		Map<String, String> rulePropertiesMap = new HashMap<String, String>();
		rulePropertiesMap.put("description", "rule description");
		rulePropertiesMap.put("script", "rule content");
		rulePropertiesMap.put("packageDescription", "package description");
		rulePropertiesMap.put("packageOwner", "package owner");
		rulePropertiesMap.put("packageServer", "package server");
		rulePropertiesMap.put("packageCreationTime", "package creation time");

		List<String> ruleProps = Arrays.asList(new String[] { "description", "script", "packageDescription",
				"packageOwner", "packageServer", "packageCreationTime" });

		boolean alreadySomething = false;
		StringBuffer attributeList = new StringBuffer();
		attributeList.append("modified: ");
		for (int i = 0; i < ruleProps.size(); i++) {
			if (populatedAttrs.containsKey(ruleProps.get(i))) {
				appendToAttributeList(alreadySomething, attributeList, rulePropertiesMap.get(ruleProps.get(i)));
				alreadySomething = true;
			}
		}
		// The name counts as changed only when fkRuleId is not populated, and it is labelled by
		// the item type; a folder rename adds no label.
		if (populatedAttrs.containsKey("name") && !populatedAttrs.containsKey("fkRuleId")) {
			if (item instanceof RulePackageValue) {
				appendToAttributeList(alreadySomething, attributeList, PACKAGE_NAME);
				alreadySomething = true;
			} else if (item instanceof RuleValue) {
				appendToAttributeList(alreadySomething, attributeList, RULE_NAME);
				alreadySomething = true;
			}
		}
		// The mode label includes the new mode value and is added only for RuleValueImpl items.
		if (populatedAttrs.containsKey("mode") && (item instanceof RuleValueImpl)) {
			String ruleModeValue = ((RuleValue) item).getMode();
			appendToAttributeList(alreadySomething, attributeList, RULE_MODE + ruleModeValue);
			alreadySomething = true;

		}
		return attributeList.toString();

	}

	/**
	 * Adds ", " before every label except the first, which the caller signals with
	 * alreadySomething false.
	 */
	protected void appendToAttributeList(boolean alreadySomething, StringBuffer attributeList, String stringToAppend) {
		if (alreadySomething)
			attributeList.append(", ");
		attributeList.append(stringToAppend);
	}

	public void deleteRuleTreeItemsByKeys(RuleTreeItemKey[] keys) throws EJBException, OssIllegalStateException, OssIllegalArgumentException,
			NamingException {
		// Rejects a null or empty key array, lets doDelete do the work and converts its failures
		// to EJBException after marking rollback-only; NamingException and the OSS exceptions pass
		// through unchanged.
		TRACE_LOGGER.log(Level.INFO, "RTF log: Entering deleteRuleTreeItemsByKeys " + "RuleTreeItemKey" + Arrays.toString(keys));
		if (keys == null || keys.length == 0) {
			TRACE_LOGGER.logp(Level.MINOR, this.getClass().getName(), "deleteRuleTreeItemsByKeys", "no keys given to be deleted");
			throw new OssIllegalArgumentException("no keys given to be deleted");
		}
		try {
			doDelete(keys);
		} catch (SQLException e) {
			mySessionCtx.setRollbackOnly();
			TRACE_LOGGER.logp(Level.MAJOR, this.getClass().getName(), DELETE_CRULE_TREE_ITEM_BY_KEYS,
					"Problem with the database or database query. " + e.getMessage(), e);
			throw new EJBException(PROBLEM_DB);
		} catch (DBAccessFrameworkException e) {
			mySessionCtx.setRollbackOnly();
			TRACE_LOGGER.logp(Level.MAJOR, this.getClass().getName(), DELETE_CRULE_TREE_ITEM_BY_KEYS,
					"Problem with the database or database query. " + e.getMessage());
			throw new EJBException(PROBLEM_DB + e.getMessage(), e);
		} catch (JMSException e) {
			mySessionCtx.setRollbackOnly();
			TRACE_LOGGER.logp(Level.MAJOR, this.getClass().getName(), DELETE_CRULE_TREE_ITEM_BY_KEYS, EVENT_SENDING_FAILED + e);
			throw new EJBException(EVENT_SENDING_FAILED + e, e);
		} catch (CreateException e) {
			mySessionCtx.setRollbackOnly();
			TRACE_LOGGER.logp(Level.MAJOR, this.getClass().getName(), DELETE_CRULE_TREE_ITEM_BY_KEYS, "creatin failed " + e);
			throw new EJBException("Creation failed " + e, e);
		} catch (RemoteException e) {
			mySessionCtx.setRollbackOnly();
			TRACE_LOGGER.logp(Level.MAJOR, this.getClass().getName(), DELETE_CRULE_TREE_ITEM_BY_KEYS, "RemoteException occured " + e);
			throw new EJBException("RemoteException occured " + e, e);
		}

	}

	public void moveRuleTreeItemsByKeys(RuleTreeItemKey[] cruleTreeItemKeys, RuleFolderKey destinationFolderKey)
			throws OssIllegalArgumentException, EJBException {
		// Both arguments are required; a null or empty key array or a null destination is rejected
		// before any query.
		TRACE_LOGGER.log(Level.FINE, "RTF log: Entering moveRuleTreeItemsByKeys " + "RuleTreeItemKey" + Arrays.toString(cruleTreeItemKeys));
		if (cruleTreeItemKeys == null || cruleTreeItemKeys.length == 0) {
			TRACE_LOGGER.logp(Level.MINOR, this.getClass().getName(), MOVE_CRULE_TREE_ITEM_BY_KEYS, "no keys given to be moved");
			throw new OssIllegalArgumentException("no keys given to be moved");
		}
		if (destinationFolderKey == null) {
			TRACE_LOGGER.logp(Level.MINOR, this.getClass().getName(), MOVE_CRULE_TREE_ITEM_BY_KEYS, "no destination folder given");
			throw new OssIllegalArgumentException("no destination folder given");
		}
		try {
			// The items are read twice because doMove changes itemsToBeMoved in place, setting the
			// new folder and possibly a new name, while beforeMove keeps the old state for the
			// change events.
			RuleTreeItemValue[] itemsToBeMoved = (RuleTreeItemValue[]) myQueryUtility.queryByKeys(cruleTreeItemKeys, myQueryUtility
					.getBaseAttributes());
			RuleTreeItemValue[] beforeMove = (RuleTreeItemValue[]) myQueryUtility.queryByKeys(cruleTreeItemKeys, myQueryUtility
					.getBaseAttributes());
			doMove(itemsToBeMoved, destinationFolderKey);
			// After the move the items are read a third time so the change events compare stored
			// states before and after.
			RuleTreeItemValue[] movedItems = (RuleTreeItemValue[]) myQueryUtility.queryByKeys(cruleTreeItemKeys, myQueryUtility
					.getBaseAttributes());
			List changeEventList = RuleTreeItemValueEventCreator.makeChangeEventList(beforeMove, movedItems);
			getEventSender().send(changeEventList);
		} catch (RemoteException e) {
			mySessionCtx.setRollbackOnly();
			TRACE_LOGGER.logp(Level.MINOR, this.getClass().getName(), MOVE_CRULE_TREE_ITEM_BY_KEYS, UNEXPECTED_EXCEPTION, e);
			throw new EJBException(UNEXPECTED_EXCEPTION, e);
		} catch (NamingException e) {
			mySessionCtx.setRollbackOnly();
			TRACE_LOGGER.logp(Level.MINOR, this.getClass().getName(), MOVE_CRULE_TREE_ITEM_BY_KEYS, UNEXPECTED_EXCEPTION, e);
			throw new EJBException(UNEXPECTED_EXCEPTION, e);
		} catch (SQLException e) {
			mySessionCtx.setRollbackOnly();
			TRACE_LOGGER.logp(Level.MINOR, this.getClass().getName(), MOVE_CRULE_TREE_ITEM_BY_KEYS, UNEXPECTED_EXCEPTION, e);
			throw new EJBException(UNEXPECTED_EXCEPTION);
		} catch (DBAccessFrameworkException e) {
			mySessionCtx.setRollbackOnly();
			TRACE_LOGGER.logp(Level.MINOR, this.getClass().getName(), MOVE_CRULE_TREE_ITEM_BY_KEYS, UNEXPECTED_EXCEPTION, e);
			throw new EJBException(UNEXPECTED_EXCEPTION, e);
		} catch (JMSException e) {
			TRACE_LOGGER.logp(Level.MINOR, this.getClass().getName(), MOVE_CRULE_TREE_ITEM_BY_KEYS, EVENT_SENDING_FAILED, e);
			throw new EJBException(UNEXPECTED_EXCEPTION, e);
		} catch (CreateException e) {
			TRACE_LOGGER.logp(Level.MINOR, this.getClass().getName(), MOVE_CRULE_TREE_ITEM_BY_KEYS, EVENT_SENDING_FAILED, e);
			throw new EJBException(UNEXPECTED_EXCEPTION, e);
		}
	}

	public RuleTreeItemKey[] copyRuleTreeItemsByKeys(RuleTreeItemKey[] cruleTreeItemKeys, RuleFolderKey destinationFolderKey)
			throws EJBException, OssIllegalArgumentException {
		return null;
	}

	public String[] getEventTypes() throws EJBException {
		// A new array is built on each call, listing the five event classes this bean sends.
		String[] eventTypes = new String[] { RuleTreeItemValueCreateEvent.class.getName(), RuleTreeItemValueAttributeValueChangeEvent.class.getName(),
				RuleValueContentChangeEvent.class.getName(), RulePackageChangeEvent.class.getName(), RuleTreeItemValueRemoveEvent.class.getName() };
		return eventTypes;
	}

	public String[] getNamedQueryTypes() throws EJBException {
		return SUPPORTED_QUERY_TYPES;
	}

	public NamedQueryValue makeNamedQueryValue(String type) throws OssIllegalArgumentException, EJBException {
		throw new OssIllegalArgumentException("support for queries not yet implemented");
	}

	public String[] getEntityTypes() throws EJBException {
		TRACE_LOGGER.entering(this.getClass().getName(), "getEntityTypes");
		return SUPPORTED_ENTITY_TYPES;
	}

	public RuleTreeItemKey createRuleTreeItemByValue(RuleTreeItemValue cruleTreeItem) throws EJBException, OssIllegalArgumentException {
		// With newCopy false, a clashing name is renamed automatically instead of being rejected.
		return createRuleTreeItemByValue(cruleTreeItem, false);
	}

	public RuleTreeItemKey createRuleTreeItemByValue(RuleTreeItemValue cruleTreeItem, boolean newCopy) throws EJBException,
			OssIllegalArgumentException {
		// The name is validated and a parent folder required before doInsert; the new item is then
		// reread by its key and a create event sent with the stored values.
		TRACE_LOGGER.log(Level.FINE, "RTF log: Entering createRuleTreeItemByValue " + "RuleTreeItemValue" + cruleTreeItem);
		RuleTreeItemKey insertedKey = null;
		try {
			checkName(cruleTreeItem);
			if (!cruleTreeItem.isPopulated("parentFolder")) {
				String error = "parent folder must be populated";
				TRACE_LOGGER.logp(Level.MINOR, this.getClass().getName(), CREATE_CRULE_VALUE, error);
				throw new OssIllegalArgumentException(error);
			}

			insertedKey = doInsert(cruleTreeItem, newCopy);
			RuleTreeItemKey[] keys = new RuleTreeItemKey[] { insertedKey };
			RuleTreeItemValue[] itemList = null;

			itemList = (RuleTreeItemValue[]) myQueryUtility.queryByKeys(keys, myQueryUtility.getBaseAttributes());
			List createEventList = RuleTreeItemValueEventCreator.makeCreateEventList(itemList);
			getEventSender().send(createEventList);

		} catch (OssIllegalArgumentException e) {
			// Validation failures also mark the transaction rollback-only before being rethrown
			// unchanged.
			mySessionCtx.setRollbackOnly();
			throw e;
		} catch (NamingException e) {
			String error = "Exception caught when creating item " + cruleTreeItem.getName();
			mySessionCtx.setRollbackOnly();
			TRACE_LOGGER.logp(Level.MINOR, this.getClass().getName(), CREATE_CRULE_VALUE, error, e);
			throw new EJBException(error, e);
		} catch (JMSException e) {
			mySessionCtx.setRollbackOnly();
			TRACE_LOGGER.logp(Level.MINOR, this.getClass().getName(), CREATE_CRULE_VALUE, EVENT_SENDING_FAILED + "for item "
					+ cruleTreeItem.getName(), e);
			throw new EJBException("Event sending failed for item " + cruleTreeItem.getName(), e);
		} catch (CreateException e) {
			mySessionCtx.setRollbackOnly();
			TRACE_LOGGER.logp(Level.MINOR, this.getClass().getName(), CREATE_CRULE_VALUE, CREATION_FAILED_ITEM + cruleTreeItem.getName(), e);
			throw new EJBException(CREATION_FAILED_ITEM + cruleTreeItem.getName(), e);
		} catch (SQLException e) {
			String error = "Problem with the database or database query creating item " + cruleTreeItem.getName() + ". ";
			mySessionCtx.setRollbackOnly();
			TRACE_LOGGER.logp(Level.MAJOR, this.getClass().getName(), CREATE_CRULE_VALUE, error + e.getMessage(), e);
			throw new EJBException(error);
		} catch (DBAccessFrameworkException e) {
			String error = "Problem with the database or database query creating item " + cruleTreeItem.getName() + ". ";
			mySessionCtx.setRollbackOnly();
			TRACE_LOGGER.logp(Level.MAJOR, this.getClass().getName(), CREATE_CRULE_VALUE, error + e.getMessage());
			throw new EJBException(error + e.getMessage(), e);
		}

		return insertedKey;
	}

	public void unlockRuleByKey(RuleKey key) throws EJBException, OssIllegalStateException {
		throw new EJBException(new OssUnsupportedOperationException("unlockFMRuleByKey is not yet implemented"));

	}

	public boolean isRuleLockedByKey(RuleKey key) throws OssIllegalArgumentException {
		// Any non-null lock value counts as locked, including an empty string; no matching row
		// means not locked.
		boolean locked = false;
		String lock = getLock(key);
		if (lock != null) {
			locked = true;
		}
		return locked;
	}

	private String getLock(RuleKey key) {
		// Queries only the key and lock columns for one key, with a generator and serializer sized
		// for one key, and casts the result to RuleValueImpl to read the lock.
		TRACE_LOGGER.entering(this.getClass().getName(), GET_LOCK);
		try {
			String[] attrs = new String[] { "key", "lock" };
			SQLStatementGenerator generator = new RuleTreeItemQueryByKeysGenerator(attrs, 1);
			SQLResultSetSerializer serializer = new RuleTreeItemValueSerializer(attrs, hostname, 1);
			dataSource = getDataSource();
			DBGeneralAccess dbAccess = new DBGeneralAccess(dataSource, generator, serializer);

			ManagedEntityKey[] meks = new ManagedEntityKey[] { (ManagedEntityKey) key };
			ManagedEntityValue[] mevs = dbAccess.executeQueryByKeys(meks);

			if (mevs != null && mevs.length > 0) {
				return ((RuleValueImpl) mevs[0]).getLock();
			}
		} catch (NamingException e) {
			TRACE_LOGGER.logp(Level.MINOR, this.getClass().getName(), GET_LOCK, UNEXPECTED_EXCEPTION, e);
			throw new EJBException(UNEXPECTED_EXCEPTION, e);
		} catch (DBAccessFrameworkException e) {
			TRACE_LOGGER.logp(Level.MINOR, this.getClass().getName(), GET_LOCK, UNEXPECTED_EXCEPTION, e);
			throw new EJBException(UNEXPECTED_EXCEPTION, e);
		}
		TRACE_LOGGER.exiting(this.getClass().getName(), GET_LOCK);
		return null;
	}

	public RuleFolderKey getRootFolderKey() throws EJBException {
		// The shared root key is cloned so callers cannot change it.
		return (RuleFolderKey) rootFolderKey.clone();
	}

	public String[] getSupportedOptionalOperations() throws EJBException {
		return new String[] {};
	}

	public String[] getManagedEntityTypes() throws EJBException {
		return new String[] {};
	}

	public EventPropertyDescriptor getEventDescriptor(String eventType) throws OssIllegalArgumentException, EJBException {
		throw new EJBException(new OssUnsupportedOperationException("getEventDescriptor is not yet impleted"));
	}

	public ManagedEntityValue makeManagedEntityValue(String valueType) throws OssIllegalArgumentException, EJBException {
		// Delegates to makeRuleTreeItemValue, so the same four type names are accepted; a
		// CreateException is wrapped in EJBException.
		try {
			return (ManagedEntityValue) makeRuleTreeItemValue(valueType);
		} catch (CreateException e) {
			throw new EJBException(e.getMessage(), e);
		}
	}

	public ManagedEntityValueIterator query(NamedQueryValue query) throws OssIllegalArgumentException, EJBException {
		throw new EJBException(new OssUnsupportedOperationException("queryManagedEntities is not yet implemented"));
	}

	// methods required by EJBObject interface

	public EJBHome getEJBHome() throws EJBException {
		return null;
	}

	public Object getPrimaryKey() throws EJBException {
		return null;
	}

	public void remove() throws EJBException, RemoveException {
	}

	public Handle getHandle() throws EJBException {
		return null;
	}

	public boolean isIdentical(EJBObject ejbObject) throws EJBException {
		return false;
	}

	private Context getContext() throws NamingException {
		// The InitialContext is created once and reused for the lifetime of the bean instance.
		if (myContext == null) {
			myContext = new InitialContext();
		}
		return myContext;
	}

	private RuleEventSenderLocal getEventSender() throws NamingException, CreateException {
		// A new local event sender is created on each call; the lookup starts from the myContext
		// field rather than getContext, so the field must already be set by ejbCreate.
		RuleEventSenderLocal myEventSender = null;

		Context myContext = (Context) this.myContext.lookup("java:comp/env");
		RuleEventSenderLocalHome home = (RuleEventSenderLocalHome) myContext.lookup("ejb/RuleEventSender");
		TRACE_LOGGER.log(Level.DEBUG, "In getEventSender" + home);
		myEventSender = home.create();

		TRACE_LOGGER.log(Level.DEBUG, "In getEventSender" + myEventSender);

		return myEventSender;
	}

	private final DataSource getDataSource() throws NamingException {
		// The data source is looked up once by the name read in ejbCreate and cached in the field.
		if (dataSource == null) {
			dataSource = (DataSource) getContext().lookup(dataSourceContextName);
		}
		return dataSource;
	}

	private RequestToACLocal initializeRequestBean() throws NamingException, CreateException {
		// Like getEventSender, this creates a new local bean on each call and relies on myContext
		// having been set in ejbCreate.
		RequestToACLocal requestBean = null;

		TRACE_LOGGER.log(Level.DEBUG, "Initializing requestBean");
		Context myContext = (Context) this.myContext.lookup("java:comp/env");
		RequestToACLocalHome home = (RequestToACLocalHome) myContext.lookup("ejb/RequestToAC");

		requestBean = home.create();

		return requestBean;
	}

	private RuleTreeItemKey doInsert(RuleTreeItemValue cruleTreeItem, boolean newCopy) throws OssIllegalArgumentException, NamingException,
			JMSException, SQLException, CreateException {
		RuleTreeItemKey insertKey = null;
		TRACE_LOGGER.log(Level.FINE, "RTF log: Entering doInsert " + "RuleTreeItemValue" + cruleTreeItem);
		try {
			int ruleType = checkRuleForInsert(cruleTreeItem, newCopy);
			checkForNameCollision(cruleTreeItem);
			RuleTreeItemValue[] parents = (RuleTreeItemValue[]) myQueryUtility.queryByKeys(
					new RuleTreeItemKey[] { cruleTreeItem.getParentFolder() }, new String[] { "fkPackageId" });
			if (parents[0].isPopulated("fkPackageId")) {
				cruleTreeItem.setFkPackageId(parents[0].getFkPackageId());
				if (ruleType == 1) {
					((RuleValue) cruleTreeItem).setRulePackageId(parents[0].getFkPackageId());
				}
			}
			if (ruleType == 1) {
				TRACE_LOGGER.log(Level.DEBUG, "Before inserting rule in DB in doInsertMethod ");
				// For rules the parent's package id is passed whether or not it was populated, and
				// the new rule id becomes the item's fkRuleId before the tree item row is written.
				cruleTreeItem.setFkRuleId(doInsertRuleValue((RuleValue) cruleTreeItem, parents[0].getFkPackageId()));
				TRACE_LOGGER.log(Level.DEBUG, "After inserting rule in DB in doInsertMethod ");
			}
			// A package gets the server number from getServerToDeploy, and its new package id
			// becomes fkPackageId.
			if (ruleType == 2) {
				((RulePackageValue) cruleTreeItem).setPackageServer(getServerToDeploy((RulePackageValue) cruleTreeItem));
				cruleTreeItem.setFkPackageId(doInsertRulePackageValue((RulePackageValue) cruleTreeItem));
			}
			RuleTreeItemUpdateGenerator generator = new RuleTreeItemUpdateGenerator();
			DBGeneralAccess dbItemAccess = new DBGeneralAccess(getDataSource(), generator);

			// The tree item row is inserted after the rule or package row so it is written with
			// the fkRuleId or fkPackageId set above.
			long keyId = dbItemAccess.executeInsertAndReturnValue((ManagedEntityValueImpl) cruleTreeItem);
			insertKey = new RuleKeyImpl();
			insertKey.setPrimaryRuleTreeItemKey(keyId);
			// The key is attached to the item before the type is set; the item and the key are the
			// same object, so ACS sees the final type.
			cruleTreeItem.setKey(insertKey);

			switch (ruleType) {
				case 1: {
					insertKey.setType(RuleValue.class.getName());
					break;
				}
				case 2: {
					insertKey.setType(RulePackageValue.class.getName());
					break;
				}
				default: {
					insertKey.setType(RuleFolderValue.class.getName());
				}
			}
			// Folders have type code 0 and are never sent to ACS; rules and packages are sent only
			// when JMS is enabled.
			if (ruleType > 0) {
				if (isRuleJMSEnabled) {
					RequestToACLocal acsRequestBean = initializeRequestBean();
					ACSMessagingUtility acsRequest = initializeACSRequest(acsRequestBean);
					acsRequest.insertToACS(cruleTreeItem, ruleType);
				}
			}
		} catch (NamingException e) {
			mySessionCtx.setRollbackOnly();
			TRACE_LOGGER.logp(Level.MINOR, this.getClass().getName(), STRING_DO_INSERT, UNEXPECTED_EXCEPTION, e);
			throw new EJBException(UNEXPECTED_EXCEPTION, e);
		} catch (SQLException e) {
			mySessionCtx.setRollbackOnly();
			TRACE_LOGGER.logp(Level.MINOR, this.getClass().getName(), STRING_DO_INSERT, UNEXPECTED_EXCEPTION, e);
			throw new EJBException(UNEXPECTED_EXCEPTION);
		} catch (DBAccessFrameworkException e) {
			mySessionCtx.setRollbackOnly();
			TRACE_LOGGER.logp(Level.MINOR, this.getClass().getName(), STRING_DO_INSERT, UNEXPECTED_EXCEPTION, e);
			throw new EJBException(UNEXPECTED_EXCEPTION, e);
		} catch (ObjectNotFoundException e) {
			TRACE_LOGGER.fine(e.getMessage());
		} catch (OssSetException e) {
			throw new EJBException(e);
		} catch (OssUnsupportedOperationException e) {
			throw new EJBException(e);
		} catch (OssResyncRequiredException e) {
			throw new EJBException(e);
		}

		return insertKey;
	}

	private int getServerToDeploy(RulePackageValue value) {
		// Returns 1 for any package; every place in this bean that sets a package server uses this
		// value.
		return 1;
	}

	private int doInsertRuleValue(RuleValue rule, int rulePackageId) throws SQLException, DBAccessFrameworkException,
			OssIllegalArgumentException {

		boolean modeDisabled = false;

		// A new rule starts at version "1" with an "Initial version" change log entry by the
		// caller, the given package id and rule type 999.
		rule.setVersion("1");
		String changeComment = "Initial version";
		rule.updateChangeLog(mySessionCtx.getCallerPrincipal().getName(), new Date(), changeComment);
		rule.setRulePackageId(rulePackageId);
		
		rule.setRuleType(999);
		
		TRACE_LOGGER.log(Level.DEBUG, "The value of rule after adding version is:" + rule.getVersion() + "and the PackageIS is::"
				+ rule.getRulePackageId());

		RuleUpdateGenerator generator = new RuleUpdateGenerator();
		// Uses the dataSource field directly, filled in ejbCreate, rather than getDataSource.
		DBGeneralAccess dbRuleAccess = new DBGeneralAccess(dataSource, generator);
		TRACE_LOGGER.log(Level.DEBUG, "The value of dbRuleAccess is: " + dbRuleAccess);
		// The generated id is returned as long and narrowed to int; it then serves as rule id and
		// fkRuleId.
		int ruleId = (int) dbRuleAccess.executeInsertAndReturnValue((ManagedEntityValueImpl) rule);
		TRACE_LOGGER.log(Level.DEBUG, "The value of ruleId is: " + ruleId);
		((RuleValueUpdater) generator).setRuleId(ruleId);
		rule.setRuleId(ruleId);
		rule.setFkRuleId(ruleId);
		// cleanName derives the rule name from the item name and rewrites the name attribute
		// inside a populated script.
		rule.setRuleName(cleanName(rule));
		if (rule.isPopulated("script")) {
			TRACE_LOGGER.log(Level.DEBUG, "Inside isPopulated");
			// A script that is populated but null puts the new rule into developing mode.
			if (rule.getScript() == null) {
				modeDisabled = true;
			}
		}
		if (modeDisabled) {
			rule.setMode("developing");
		}
		// The row is written a second time to store the values that are known only after the
		// insert, such as the rule id and cleaned name.
		dbRuleAccess.executeUpdate((ManagedEntityValueImpl) rule);
		if (rule.isPopulated("script")) {
			// The script is written through the clob update only when populated.
			doUpdateRuleClob(rule, dbRuleAccess, true);
		}
		return ruleId;
	}

	protected int doInsertRulePackageValue(RulePackageValue rulePackage) throws SQLException, DBAccessFrameworkException,
			ObjectNotFoundException, EJBException, OssIllegalArgumentException, OssSetException, OssUnsupportedOperationException,
			OssResyncRequiredException {

		// A new package starts at version "1", owned by the caller, with an "Initial version"
		// change log entry.
		rulePackage.setPackageVersion("1");
		String changeComment = "Initial version";
		rulePackage.setPackageOwner(mySessionCtx.getCallerPrincipal().getName());
		rulePackage.updatePackageChangeLog(mySessionCtx.getCallerPrincipal().getName(), new Date(), changeComment);
		RulePackageUpdateGenerator generator = new RulePackageUpdateGenerator();
		DBGeneralAccess dbPackageAccess = new DBGeneralAccess(dataSource, generator);
		// As with rules, the generated id is narrowed to int and becomes both package id and
		// fkPackageId, then the package row is updated with the cleaned name.
		int packageId = (int) dbPackageAccess.executeInsertAndReturnValue((ManagedEntityValueImpl) rulePackage);
		((RulePackageValueUpdater) generator).setPackageId(packageId);
		rulePackage.setPackageId(packageId);
		rulePackage.setFkPackageId(packageId);
		rulePackage.setPackageName(cleanPackageName(rulePackage));
		dbPackageAccess.executeUpdate((ManagedEntityValueImpl) rulePackage);
		RuleDeploymentUpdateGenerator generator1 = new RuleDeploymentUpdateGenerator();
		DBGeneralAccess dbDeploymentAccess = new DBGeneralAccess(dataSource, generator1);
		// A deployment row is inserted for the package after its own row, using the server set by
		// doInsert.
		dbDeploymentAccess.executeInsert((ManagedEntityValueImpl) rulePackage);

		return packageId;

	}

	private int checkRuleForInsert(RuleTreeItemValue cruleTreeItem, boolean newCopy) throws OssIllegalArgumentException, NamingException,
			SQLException, DBAccessFrameworkException {
		int ruleType = 0;
		TRACE_LOGGER.entering(this.getClass().getName(), CHECK_RULE_FOR_INSERT);

		if (cruleTreeItem == null) {
			TRACE_LOGGER.logp(Level.MINOR, this.getClass().getName(), CHECK_RULE_FOR_INSERT, "null value cannot be created");
			throw new OssIllegalArgumentException("null value cannot be created");
		}
		if (cruleTreeItem instanceof RuleValue) {
			ruleType = 1;
		} else if (cruleTreeItem instanceof RulePackageValue) {
			ruleType = 2;
		} else if (cruleTreeItem instanceof RuleFolderValue) {
			ruleType = 0;
		} else {
			TRACE_LOGGER
					.logp(Level.MINOR, this.getClass().getName(), CHECK_RULE_FOR_INSERT, cruleTreeItem.getClass().getName() + IS_NOT_SUPPORTED);
			throw new OssIllegalArgumentException(cruleTreeItem.getClass().getName() + IS_NOT_SUPPORTED);
		}

		// Parent folder and name are both mandatory; either missing is rejected before any count
		// query.
		if (!cruleTreeItem.isPopulated("parentFolder")) {
			TRACE_LOGGER.logp(Level.MINOR, this.getClass().getName(), CHECK_RULE_FOR_INSERT, MANDATORY_ATTRIBUTE + "parentFolder"
					+ IS_NOT_SET);
			throw new OssIllegalArgumentException(MANDATORY_ATTRIBUTE + "parentFolder" + IS_NOT_SET);
		}
		if (!cruleTreeItem.isPopulated("name")) {
			TRACE_LOGGER.logp(Level.MINOR, this.getClass().getName(), CHECK_RULE_FOR_INSERT, MANDATORY_ATTRIBUTE + "name" + IS_NOT_SET);
			throw new OssIllegalArgumentException(MANDATORY_ATTRIBUTE + "name" + IS_NOT_SET);
		}
		RuleTreeItemQueryGenerator generator = new RuleTreeItemQueryGenerator(null, cruleTreeItem);

		dataSource = getDataSource();
		DBGeneralAccess dbCountItemAccess = new DBGeneralAccess(dataSource, generator);

		boolean newNameFound = false;
		int newIndex = 1;
		String oldName = cruleTreeItem.getName();
		// The count query for the item is repeated until it finds no clash; with newCopy true a
		// clash is rejected, otherwise each suffix is built from the original name, so "Alarm"
		// becomes "Alarm (1)", then "Alarm (2)", never "Alarm (1) (2)".
		while (!newNameFound) {
			int count = dbCountItemAccess.executeCountQuery();
			if (count > 0) {
				if (newCopy) {
					throw new OssIllegalArgumentException("Rule item " + cruleTreeItem.getName() + " already exists in the given folder");
				} else {
					cruleTreeItem.setName(oldName.concat(NAME_COUNT_PREFIX + newIndex++ + NAME_COUNT_SUFFIX));
				}
			} else {
				newNameFound = true;
			}
		}
		return ruleType;

	}

	/**
	 * deletes the given items
	 * 
	 * @throws NamingException
	 * @throws OssIllegalArgumentException
	 */
	private void doDelete(RuleTreeItemKey[] keys) throws OssIllegalStateException, SQLException, DBAccessFrameworkException, JMSException,
			CreateException, RemoteException, NamingException, OssIllegalArgumentException {
		// Reads the given items and, separately, the packages and rules involved in the deletion,
		// swaps richer rule or package values into the item list, deletes, informs ACS, sends
		// remove events and cleans up.
		TRACE_LOGGER.log(Level.FINE, "RTF log: Entering doDelete " + "RuleTreeItemKey" + Arrays.toString(keys));
		dataSource = getDataSource();
		RuleTreeItemValue[] toBeDeleted = (RuleTreeItemValue[]) myQueryUtility.queryByKeys(keys, null);
		RuleTreeItemValue[] packagesToBeDeleted = myQueryUtility.queryByKeysPackagesForDeletion(keys, null);
		RuleTreeItemValue[] rulesToBeDeleted = myQueryUtility.queryByKeysRulesForDeletion(keys, null);
		StringBuffer messageBuf = new StringBuffer();
		// Each given item is replaced by the matching rule or package value with the same primary
		// key, and that entry is nulled so those arrays keep only extra entries; with keys 5 and 9
		// and rules 5 and 12 returned, item 5 becomes the rule value and rule 12 stays as an
		// extra.
		for (int i = 0; i < toBeDeleted.length; i++) {
			messageBuf.append(toBeDeleted[i].getKey().getPrimaryRuleTreeItemKey());
			messageBuf.append(" ");
			if (rulesToBeDeleted != null) {
				for (int j = 0; j < rulesToBeDeleted.length; j++) {
					if (rulesToBeDeleted[j] != null) {
						if (rulesToBeDeleted[j].getKey().getPrimaryRuleTreeItemKey() == toBeDeleted[i].getKey().getPrimaryRuleTreeItemKey()) {
							toBeDeleted[i] = rulesToBeDeleted[j];
							rulesToBeDeleted[j] = null;
						}
					}
				}
			}
			if (packagesToBeDeleted != null) {
				for (int j = 0; j < packagesToBeDeleted.length; j++) {
					if (packagesToBeDeleted[j] != null) {
						if (packagesToBeDeleted[j].getKey().getPrimaryRuleTreeItemKey() == toBeDeleted[i].getKey().getPrimaryRuleTreeItemKey()) {
							((RulePackageValue) packagesToBeDeleted[j]).setPackageServer(getServerToDeploy((RulePackageValue) packagesToBeDeleted[j]));
							toBeDeleted[i] = packagesToBeDeleted[j];
							packagesToBeDeleted[j] = null;
						}
					}
				}
			}

		}

		// Fewer stored items than keys means some key does not exist; the whole deletion is then
		// rejected and rolled back before anything is deleted.
		if (keys.length > toBeDeleted.length) {
			mySessionCtx.setRollbackOnly();
			OssIllegalArgumentException ex = new OssIllegalArgumentException("at least one of the given keys does not exist");
			TRACE_LOGGER.logp(Level.MINOR, this.getClass().getName(), "doDelete", ex.getMessage());
			throw ex;
		}
		List allDeletedItems = new ArrayList();
		// Extra rules are listed for removal events; ACS gets the whole rules array, in which
		// matched entries are null.
		if (rulesToBeDeleted != null) {
			for (int i = 0; i < rulesToBeDeleted.length; i++) {
				if (rulesToBeDeleted[i] != null) {
					messageBuf.append("\nRules to be deleted: ");
					messageBuf.append(rulesToBeDeleted[i].getKey().getPrimaryRuleTreeItemKey());
					messageBuf.append(" ");
					allDeletedItems.add(rulesToBeDeleted[i]);
				}
			}
			if (acsAvailable) {
				if (isRuleJMSEnabled) {
					RequestToACLocal acsRequestBean = initializeRequestBean();
					ACSMessagingUtility acsRequest = initializeACSRequest(acsRequestBean);
					acsRequest.unloadRulesFromACS(rulesToBeDeleted);
				}
			}
		}
		if (packagesToBeDeleted != null) {
			for (int i = 0; i < packagesToBeDeleted.length; i++) {
				if (packagesToBeDeleted[i] != null) {
					messageBuf.append("\nPackage to be deleted: ");
					messageBuf.append(packagesToBeDeleted[i].getKey().getPrimaryRuleTreeItemKey());
					messageBuf.append(" ");
					((RulePackageValue) packagesToBeDeleted[i]).setPackageServer(getServerToDeploy((RulePackageValue) packagesToBeDeleted[i]));

					if (acsAvailable) {
						if (isRuleJMSEnabled) {
							RequestToACLocal acsRequestBean = initializeRequestBean();
							ACSMessagingUtility acsRequest = initializeACSRequest(acsRequestBean);
							acsRequest.deleteFromACS(packagesToBeDeleted[i]);
						}
					}
				}
			}
		}
		TRACE_LOGGER.log(Level.DEBUG, "Keys for deletion: " + messageBuf.toString());
		// The earlier check ensures toBeDeleted has at least keys.length entries; only the given
		// items are passed to executeDeletion, and each is also deleted from ACS.
		for (int i = 0; i < keys.length; i++) {
			RuleTreeItemUpdateGenerator itemGenerator = new RuleTreeItemUpdateGenerator();
			if (toBeDeleted[i] != null) {
				if (toBeDeleted[i].getKey().getType().equals(RulePackageValue.class.getName())) {
					((RulePackageValue) toBeDeleted[i]).setPackageServer(getServerToDeploy((RulePackageValue) toBeDeleted[i]));
				}
				itemGenerator.executeDeletion(getDataSource(), toBeDeleted[i]);
				allDeletedItems.add(toBeDeleted[i]);
				if (acsAvailable) {
					if (isRuleJMSEnabled) {
						RequestToACLocal acsRequestBean = initializeRequestBean();
						ACSMessagingUtility acsRequest = initializeACSRequest(acsRequestBean);
						acsRequest.deleteFromACS(toBeDeleted[i]);
					}
				}
			}
		}

		// Remove events carry the keys of the extra rules first, then the given items, in one list
		// sent after all deletions.
		if (allDeletedItems.size() > 0) {
			RuleTreeItemKey[] deleted = new RuleTreeItemKey[allDeletedItems.size()];
			for (int j = 0; j < allDeletedItems.size(); j++) {
				deleted[j] = ((RuleTreeItemValue) allDeletedItems.get(j)).getKey();
			}
			List removeEventList = RuleTreeItemValueEventCreator.makeRemoveEventList(deleted);
			getEventSender().send(removeEventList);
		}
		// The cleanup runs last, after the deletions and the remove events.
		cleanUpDB();
	}

	private void cleanUpDB() throws SQLException, DBAccessFrameworkException, NamingException {
		// Runs the generator's cleanup against the data source, with no item-specific input.
		RuleTreeItemUpdateGenerator itemGenerator = new RuleTreeItemUpdateGenerator();
		itemGenerator.executeCleanUp(getDataSource());

	}

	/**
	 * saves the changed attributes of the given item.
	 * 
	 * @param item
	 * @param changeComment
	 * @return the save status of the item
	 * @throws DBAccessFrameworkException
	 * @throws SQLException
	 */

	private int doSave(RuleTreeItemValue item, String changeComment) throws OssSetException, OssUnsupportedOperationException,
			OssResyncRequiredException, ObjectNotFoundException, EJBException, NamingException, SQLException, DBAccessFrameworkException,
			OssIllegalArgumentException, SAXException, IOException, ToBeImplementedException, NotImplementedException {
		TRACE_LOGGER.log(Level.FINE, "RTF log: Entering doSave " + "RuleTreeItemValue" + item + "ChangeComment: " + changeComment);
		// Folder saves return 1; for rules and packages the result of their own save replaces this
		// value.
		int saved = 1;
		// Compares the current parent folder with the original one held by the implementation
		// object, so the value must be a RuleTreeItemValueImpl with both parentFolder values
		// present.
		long currentFolderId = item.getParentFolder().getPrimaryRuleTreeItemKey();
		long oldFolderId = ((RuleFolderKey) ((RuleTreeItemValueImpl) item).getOriginalAttributeValue("parentFolder"))
				.getPrimaryRuleTreeItemKey();
		if (currentFolderId != oldFolderId || item.isPopulated("name")) {
			// The name clash check runs only when the name really changed, so saving an item with
			// its unchanged name does not collide with itself.
			if (item.isPopulated("name")
					&& !item.getName().equals(((RuleTreeItemValueImpl) item).getOriginalAttributeValue("name"))) {
				checkForNameCollision(item);
			}
			if (item.isPopulated("name") || item.isPopulated("parentFolder")) {
				RuleTreeItemUpdateGenerator generator = new RuleTreeItemUpdateGenerator();
				// Uses the dataSource field directly, filled in ejbCreate.
				DBGeneralAccess dbItemAccess = new DBGeneralAccess(dataSource, generator);
				dbItemAccess.executeUpdate((ManagedEntityValueImpl) item);
				saved = 1;
			}
		}

		if (item instanceof RuleValueImpl) {
			// The rule row is addressed by fkRuleId, copied into ruleId before the rule save.
			int ruleId = item.getFkRuleId();
			((RuleValue) item).setRuleId(ruleId);
			saved = doSaveRuleValue((RuleValue) item, ruleId, changeComment);
		}
		if (item instanceof RulePackageValueImpl) {
			saved = doSaveRulePackageValue((RulePackageValue) item, changeComment);
		}
		return saved;
	}

	/**
	 * Saves the given changes to the rule.
	 * 
	 * @param rule
	 *            the rule to be saved
	 * @param ruleId
	 * @param changeComment
	 * @return 1 if the script update succeeded, plus 2 if the rule was not set
	 *         to developing mode
	 * @throws DBAccessFrameworkException
	 * @throws SQLException
	 * @throws NamingException
	 * @throws ObjectNotFoundException
	 * @throws SAXException
	 * @throws IOException
	 * @throws NotImplementedException
	 * @throws ToBeImplementedException
	 * @throws EJBException
	 */
	int doSaveRuleValue(RuleValue rule, int ruleId, String changeComment) throws ObjectNotFoundException, NamingException, SQLException,
			DBAccessFrameworkException, OssIllegalArgumentException, EJBException, SAXException, IOException, ToBeImplementedException,
			NotImplementedException {

		TRACE_LOGGER.log(Level.FINE, "RTF log: Entering doSaveRuleValue " + "RuleValue: " + rule + "ID: " + ruleId);

		boolean updateClobOk = true;

		// cleanName runs first so the rule name, and the name inside a populated script, follow
		// the item name before anything is written.
		rule.setRuleName(cleanName(rule));
		boolean modeDisabled = false;
		if (rule.isPopulated("script")) {

			// A populated script bumps a positive numeric version, "3" to "4", keeps "0" or a
			// negative one unchanged, and throws NumberFormatException for text that is not a
			// number; without a version the rule gets "1".
			if (rule.isPopulated("version")) {
				String versionString = rule.getVersion();
				int versionNbr = Integer.valueOf(versionString).intValue();
				if (versionNbr > 0) {
					rule.setVersion(String.valueOf(versionNbr + 1));
				}
			} else {
				rule.setVersion("1");
			}

			TRACE_LOGGER.fine("updating the db - changeComment : " + changeComment);
			// The change log entry is added only when the script is populated, with the caller
			// principal, the current time and the change comment.
			rule.updateChangeLog(mySessionCtx.getCallerPrincipal().getName(), new Date(), changeComment);
			// a populated but empty script sets the rule to developing mode
			String xmlScript = rule.getScript();
			if (xmlScript == null) {
				modeDisabled = true;
			}

		}
		if (modeDisabled) {
			TRACE_LOGGER.log(Level.DEBUG, "MARVIN setting to Developing");
			rule.setMode("developing");
		}

		// derive the rule type from the actions found in the script
		if (rule.isPopulated("script")) {
			String uniRuleScript = rule.getScript();
			if (uniRuleScript != null) {

				// Both checks run, so for a script with both kinds of action the FM result
				// replaces type 0; FM actions map reclassification to 1, filter 2, trigger 3,
				// autoack 5, ackwithcancel 8 and emailfwd 25, and any other FM action name leaves
				// the type unchanged.
				if (xmlRuleActionChecker.isACAction(uniRuleScript)) {
					rule.setRuleType(0);
				}
				if (xmlRuleActionChecker.isFMAction(uniRuleScript)) {
					setFMAction = xmlRuleActionChecker.getFMRuleActionName(uniRuleScript);
					if (setFMAction.equals("reclassification")) {
						rule.setRuleType(1);
					}
					if (setFMAction.equals("filter")) {
						rule.setRuleType(2);
					}
					if (setFMAction.equals("trigger")) {
						rule.setRuleType(3);
					}
					if (setFMAction.equals("autoack")) {
						rule.setRuleType(5);
					}
					if (setFMAction.equals("ackwithcancel")) {
						rule.setRuleType(8);
					}
					if (setFMAction.equals("emailfwd")) {
						rule.setRuleType(25);
					}

				}
			}
		}

		// a change to active mode keeps an already transient, dormant or
		// active mode
		if (rule.isPopulated("mode")) {
			String oldMode = null;
			String newMode = null;
			newMode = rule.getMode();

			RuleTreeItemKey[] keys = new RuleTreeItemKey[1];

			keys[0] = rule.getKey();

			// The stored mode is read fresh from the database; with stored mode "dormant" and
			// requested mode "active", the rule keeps "dormant".
			RuleTreeItemValue[] oldRules = (RuleTreeItemValue[]) myQueryUtility.queryByKeys(keys, myQueryUtility.getRuleAttributes());

			newMode = rule.getMode();
			oldMode = ((RuleValue) oldRules[0]).getMode();
			if (oldMode != null && newMode != null && (oldMode.equals("transient") || oldMode.equals("dormant") || oldMode.equals("active"))
					&& newMode.equals("active")) {

				rule.setAttributeValue("mode", oldMode);
			}

		}
		// The rule row is updated only when at least one of these rule attributes is populated.
		if (rule.isPopulated("ruleName") || rule.isPopulated("version") || rule.isPopulated("description")
				|| rule.isPopulated("rulePackageId") || rule.isPopulated("changeLog") || rule.isPopulated("mode")
				|| rule.isPopulated("subrules") || rule.isPopulated("script") || rule.isPopulated("ruleType")) {

			RuleUpdateGenerator generator = new RuleUpdateGenerator();
			DBGeneralAccess dbRuleAccess = new DBGeneralAccess(getDataSource(), generator);
			((RuleValueUpdater) generator).setRuleId(ruleId);
			dbRuleAccess.executeUpdate((ManagedEntityValueImpl) rule);
		}
		// The script goes through a separate clob update with its own generator, after the row
		// update.
		if (rule.isPopulated("script")) {
			RuleUpdateGenerator generator = new RuleUpdateGenerator();
			DBGeneralAccess dbRuleAccess = new DBGeneralAccess(getDataSource(), generator);
			((RuleValueUpdater) generator).setRuleId(ruleId);

			updateClobOk = doUpdateRuleClob(rule, dbRuleAccess, false);

		}

		// Example: a written script with a non-null value gives 1 + 2 = 3; a populated null script
		// forces developing mode and gives 1.
		int updateStatus = 0;
		if (updateClobOk) {
			updateStatus = 1;
		}
		if (!modeDisabled) {
			updateStatus += 2;
		}

		return updateStatus;
	}

	private int doSaveRulePackageValue(RulePackageValue rulePackage, String changeComment) throws NamingException, SQLException,
			DBAccessFrameworkException, ObjectNotFoundException, EJBException, OssIllegalArgumentException, OssSetException,
			OssUnsupportedOperationException, OssResyncRequiredException {

		// The package name follows the item name when one is populated, otherwise the stored
		// package name.
		rulePackage.setPackageName(cleanPackageName(rulePackage));

		TRACE_LOGGER.log(Level.FINE, "RTF log: Entering doSaveRulePackageValue " + "RulePackageValue: " + rulePackage);
		// The version is bumped the same way as for rules: "2" becomes "3", a missing version
		// becomes "1".
		if (rulePackage.isPopulated("packageVersion")) {
			String versionString = rulePackage.getPackageVersion();
			int versionNbr = Integer.valueOf(versionString).intValue();
			if (versionNbr > 0) {
				rulePackage.setPackageVersion(String.valueOf(versionNbr + 1));
			}
		} else {
			rulePackage.setPackageVersion("1");
		}

		// The owner is set to the caller on every package save.
		rulePackage.setPackageOwner(mySessionCtx.getCallerPrincipal().getName());
		int packageId = rulePackage.getFkPackageId();
		if (rulePackage.isPopulated("packageName") || rulePackage.isPopulated("packageVersion")
				|| rulePackage.isPopulated("packageDescription") || rulePackage.isPopulated("packageChangeLog")
				|| rulePackage.isPopulated("packageCreationTime") || rulePackage.isPopulated("packageOwner")) {

			// A change log entry is added before the package row update, and again before the
			// deployment update when the server is populated.
			rulePackage.updatePackageChangeLog(mySessionCtx.getCallerPrincipal().getName(), new Date(), changeComment);
			RulePackageUpdateGenerator generator = new RulePackageUpdateGenerator();
			DBGeneralAccess dbPackageAccess = new DBGeneralAccess(getDataSource(), generator);
			((RulePackageValueUpdater) generator).setPackageId(packageId);
			dbPackageAccess.executeUpdate((ManagedEntityValueImpl) rulePackage);
		}
		if (rulePackage.isPopulated("packageServer")) {
			rulePackage.updatePackageChangeLog(mySessionCtx.getCallerPrincipal().getName(), new Date(), changeComment);
			RuleDeploymentUpdateGenerator generator = new RuleDeploymentUpdateGenerator();
			DBGeneralAccess dbPackageAccess = new DBGeneralAccess(getDataSource(), generator);
			dbPackageAccess.executeUpdate((ManagedEntityValueImpl) rulePackage);

		}

		// Package saves always report 3, which counts as a successful save that did not force
		// developing mode.
		return 3;

	}

	/**
	 * moves all the given rule items to the new folder. If names are clashing
	 * in the new folder the names will be automatically changed.
	 * 
	 * @param itemsToBeMoved
	 *            the rule items that have to be moved
	 * @param destinationFolderKey
	 *            the key of the destination folder
	 * @throws OssIllegalArgumentException
	 * @throws RemoteException
	 * @throws EJBException
	 * @throws DBAccessFrameworkException
	 * @throws SQLException
	 * @throws NamingException
	 */
	private void doMove(RuleTreeItemValue[] itemsToBeMoved, RuleFolderKey destinationFolderKey) throws OssIllegalArgumentException,
			RemoteException, NamingException, SQLException, DBAccessFrameworkException {
		// Only key and name are read for the destination and for the items already in it.
		String[] attributeNames = new String[] { "key", "name" };
		RuleTreeItemKey[] destKeys = new RuleTreeItemKey[] { destinationFolderKey };
		RuleTreeItemValue[] destination = (RuleTreeItemValue[]) myQueryUtility.queryByKeys(destKeys, attributeNames);

		// Moving into anything that is not a folder is rejected, naming the destination in the
		// message.
		if (!destination[0].getKey().getType().equals(RuleFolderValue.class.getName())) {
			throw new OssIllegalArgumentException("given destination Folder with id=" + destinationFolderKey.getPrimaryRuleTreeItemKey()
					+ " and name " + destination[0].getName() + " is no folder");
		}
		RuleTreeItemValue template = new RuleTreeItemValueImpl();
		template.setParentFolder(destinationFolderKey);
		List folders = null;
		List rules = null;
		try {
			// Items already in the destination are found with a template holding only the parent
			// folder; at most 1000 are read, and the iterator is removed right after.
			RuleTreeItemValueIterator itemsIter = myQueryUtility.queryByTemplate(template, attributeNames);
			RuleTreeItemValue[] existingItems = itemsIter.getNextRuleTreeItemValues(1000);
			itemsIter.remove();

			folders = new ArrayList(existingItems.length);
			rules = new ArrayList(existingItems.length);
			// Existing names are split so that a moved folder clashes only with folder names, and
			// a moved rule or package only with the non-folder names.
			for (int i = 0; i < existingItems.length; i++) {
				if (existingItems[i].getKey().getType().equals(RuleFolderValue.class.getName())) {
					folders.add(existingItems[i].getName());
				} else {
					rules.add(existingItems[i].getName());
				}
			}

		} catch (ObjectNotFoundException e) {
			TRACE_LOGGER.log(Level.DEBUG, "Inside catch ObjectNotFoundException in doMove method");
		} catch (RemoteException e) {
			mySessionCtx.setRollbackOnly();
			throw new EJBException(UNEXPECTED_EXCEPTION, e);
		} catch (RemoveException e) {
			mySessionCtx.setRollbackOnly();
			throw new EJBException(UNEXPECTED_EXCEPTION, e);
		}

		// Each moved item's new name is added to its list, so two moved items with the same name
		// get different names.
		for (int j = 0; j < itemsToBeMoved.length; j++) {
			itemsToBeMoved[j].setParentFolder(destinationFolderKey);
			String itemType = itemsToBeMoved[j].getKey().getType();

			if (itemType.equals(RuleFolderValue.class.getName())) {
				if (folders != null) {
					itemsToBeMoved[j].setName(assignNewNameIfNecessary(itemsToBeMoved[j].getName(), folders));
					folders.add(itemsToBeMoved[j].getName());
				}
			} else {
				if (rules != null) {
					itemsToBeMoved[j].setName(assignNewNameIfNecessary(itemsToBeMoved[j].getName(), rules));
					rules.add(itemsToBeMoved[j].getName());
				}
			}
		}
		dataSource = getDataSource();
		// Each item is written with its own generator and access object, carrying the new parent
		// folder and name.
		for (int j = 0; j < itemsToBeMoved.length; j++) {
			RuleTreeItemUpdateGenerator generator = new RuleTreeItemUpdateGenerator();
			DBGeneralAccess dbItemAccess = new DBGeneralAccess(dataSource, generator);
			dbItemAccess.executeUpdate((ManagedEntityValueImpl) itemsToBeMoved[j]);
		}

	}

	/**
	 * updates the script clob of the given rule
	 * 
	 * @param rule
	 *            the rule that contains the new clob values
	 * @param dbRuleAccess
	 *            the DB access for rules
	 * @param insertion
	 *            if a dummy clob should be inserted in db
	 * @return true if the clob was written
	 * @throws DBAccessFrameworkException
	 * @throws SQLException
	 */
	private boolean doUpdateRuleClob(RuleValue rule, DBGeneralAccess dbRuleAccess, boolean insertion) throws SQLException,
			DBAccessFrameworkException, OssIllegalArgumentException {
		// A populated script is written as one clob, and a populated null script with no clobs;
		// when inserting a rule without a script, a single space is written and stored on the
		// rule.
		boolean updated = false;
		boolean toBeUpdated = false;
		List clobList = new ArrayList();

		if (rule.isPopulated("script")) {
			toBeUpdated = true;
			String xmlScript = rule.getScript();
			if (xmlScript != null) {
				clobList.add(((RuleValueImpl) rule).getScript());
			}
		} else if (insertion) {
			toBeUpdated = true;
			clobList.add(" ");
			rule.setScript(" ");
		}

		if (toBeUpdated) {
			String[] clobs = null;
			if (clobList.size() > 0) {
				clobs = new String[clobList.size()];
				clobs = (String[]) clobList.toArray(clobs);
			}

			// The clob array is null when the script is null; the return value is true whenever an
			// update was made.
			dbRuleAccess.executeUpdateClob((ManagedEntityValueImpl) rule, clobs);
			updated = true;
		}
		return updated;

	}

	private String assignNewNameIfNecessary(String oldName, List nameList) {
		// Appends a number directly, without space or brackets: with "Rule" and "Rule1" already
		// taken, "Rule" becomes "Rule2"; a name not in the list is kept.
		TRACE_LOGGER.log(Level.FINE, "RTF log: Entering assignNewNameIfNecessary " + "Old name: " + oldName + "List: " + nameList);
		int count = 1;
		boolean change = false;

		if (nameList.contains(oldName)) {
			while (nameList.contains(oldName + count))
				count++;
			change = true;
		}
		return change ? oldName + count : oldName;
	}

	/**
	 * checks if there are any other rule items with the rule name of the given
	 * item.
	 * 
	 * @param item
	 * @throws DBAccessFrameworkException
	 * @throws SQLException
	 * @throws NamingException
	 * @throws OssIllegalArgumentException
	 *             if the name is already used
	 */
	private void checkForNameCollision(RuleTreeItemValue item) throws NamingException, SQLException, DBAccessFrameworkException,
			OssIllegalArgumentException {
		// Counts stored items matching the query built from the item; any match is rejected, and
		// the message says folder for RuleFolderValueImpl and rule for everything else.
		TRACE_LOGGER.log(Level.FINE, "RTF log: Entering checkForNameCollision " + "RuleTreeItemValue: " + item);
		dataSource = getDataSource();
		RuleTreeItemQueryGenerator generator = new RuleTreeItemQueryGenerator(null, item);

		DBGeneralAccess dbItemQueryAccess = new DBGeneralAccess(dataSource, generator);

		int itemsWithName = dbItemQueryAccess.executeCountQuery();
		if (itemsWithName > 0) {
			String type = null;
			if (item instanceof RuleFolderValueImpl) {
				type = "folder";
			} else {
				type = "rule";
			}
			TRACE_LOGGER.logp(Level.MAJOR, this.getClass().getName(), "checkForNameCollision", "Name must be unique for rules and folders within a folder. "
					+ item.getName() + " already used for a " + type);
			throw new OssIllegalArgumentException("Name must be unique for rules and folders within a folder. " + item.getName()
					+ " already used for a " + type);
		}
	}

	private void checkName(RuleTreeItemValue value) throws OssIllegalArgumentException {
		// Only a populated name is checked; a missing name passes here, while a populated null
		// name or one longer than 250 characters is rejected.
		TRACE_LOGGER.log(Level.FINE, "RTF log: Entering checkName " + "RuleTreeItemValue: " + value);
		if (value.isPopulated("name")) {
			TRACE_LOGGER.log(Level.DEBUG, "Name is :name");
			if (value.getName() == null) {
				String error = "Name must not be null";
				TRACE_LOGGER.logp(Level.MAJOR, this.getClass().getName(), "checkName", error);
				throw new OssIllegalArgumentException(error);
			} else if (value.getName().length() > MAX_NAME_LENGTH) {
				String error = "Name cannot be longer than " + MAX_NAME_LENGTH;
				TRACE_LOGGER.logp(Level.MAJOR, this.getClass().getName(), "checkName", error);
				throw new OssIllegalArgumentException(error);
			}
		}

	}

	private String cleanName(RuleValue item) {
		// With a populated name, that name becomes the rule name; without one the stored rule name
		// is kept, and a null rule name comes back as the text "null" through the StringBuffer.
		TRACE_LOGGER.log(Level.FINE, "RTF log: Entering cleanName " + "RuleValue: " + item);
		String newName = null;
		if (item.isPopulated("name")) {
			newName = item.getName();
			if (item.isPopulated("script") && item.getScript() != null) {
				String script = item.getScript();
				TRACE_LOGGER.log(Level.DEBUG, this.getClass().getName(), "Setting the script value..." + newName);
				// Replaces the first name attribute whose value uses only letters, digits, space,
				// hyphen, dot, underscore or slash; quoteReplacement keeps "$" or "\" in the new
				// name literal, so name "New" turns name="Old" into name="New".
				script = script.replaceFirst("name=\"[- ._a-zA-Z0-9/]+\"", Matcher.quoteReplacement("name=\"" + newName + "\""));
				item.setScript(script);
			}
		} else {
			StringBuffer buf = new StringBuffer();
			buf.append(item.getRuleName());
			newName = buf.toString();
		}
		TRACE_LOGGER.log(Level.DEBUG, this.getClass().getName(), "Rule Name is(cleanName) :" + newName);
		return newName;
	}

	private String cleanPackageName(RulePackageValue item) throws ObjectNotFoundException, EJBException, OssIllegalArgumentException, OssSetException,
			OssUnsupportedOperationException, OssResyncRequiredException {
		// A populated item name wins over the stored package name.
		String newName = null;

		if (item.isPopulated("name")) {
			newName = item.getName();
		} else {
			newName = item.getPackageName();
		}

		TRACE_LOGGER.log(Level.DEBUG, this.getClass().getName(), "Package Name is(cleanPackageName) :" + newName);
		return newName;
	}

	public String getXMLString(String ruleName, String ruleVersion, String ruleDescription, String ruleStatus, Rule rule)
			throws NotImplementedException {
		// XMLGenerator builds the XML from the five arguments; its four checked exceptions are all
		// wrapped in EJBException.
		TRACE_LOGGER.log(Level.FINE, "RTF log: Entering getXMLString " + "Rule Name: " + ruleName);
		XMLGenerator generator = new XMLGenerator(ruleName, ruleVersion, ruleDescription, ruleStatus, rule);
		String xmlString = null;
		try {
			xmlString = generator.getXMLString();
			TRACE_LOGGER.log(Level.DEBUG, "The value of xml String is " + xmlString);
			return xmlString;
		} catch (ParserConfigurationException e) {
			TRACE_LOGGER.logp(Level.MINOR, this.getClass().getName(), GET_XML_STR, UNEXPECTED_EXCEPTION, e);
			throw new EJBException(UNEXPECTED_EXCEPTION, e);
		} catch (TransformerException e) {
			TRACE_LOGGER.logp(Level.MINOR, this.getClass().getName(), GET_XML_STR, UNEXPECTED_EXCEPTION, e);
			throw new EJBException(UNEXPECTED_EXCEPTION, e);
		} catch (AlarmDefException e) {
			TRACE_LOGGER.logp(Level.MINOR, this.getClass().getName(), GET_XML_STR, UNEXPECTED_EXCEPTION, e);
			throw new EJBException(UNEXPECTED_EXCEPTION, e);
		} catch (RelationDefException e) {
			TRACE_LOGGER.logp(Level.MINOR, this.getClass().getName(), GET_XML_STR, UNEXPECTED_EXCEPTION, e);
			throw new EJBException(UNEXPECTED_EXCEPTION, e);
		}
	}

	public Rule getRuleContent(String xmlString) {
		TRACE_LOGGER.log(Level.DEBUG, "Inside getRuleContent UNI ");
		TRACE_LOGGER.log(Level.FINE, "RTF log: Entering getRuleContent " + "XML String: " + xmlString);
		// The user.dir property is saved, the working directory set through the query utility for
		// parsing, and the saved value put back after a successful parse.
		String oldUserDir = System.getProperty("user.dir");

		myQueryUtility.setWorkingDirectory();
		TRACE_LOGGER.log(Level.DEBUG, "After setWorking Directory UNI");
		RuleParser ruleParser = new RuleParser();
		Rule rule = null;
		try {
			TRACE_LOGGER.log(Level.DEBUG, "Value of XML strring UNI " + xmlString);
			rule = ruleParser.getRule(xmlString);
			// After parsing, relation variables are updated from the actions and the count cancel
			// time is copied into a createNewAlarm action.
			rule.updateRelationWithActionAlarmVariables();
			cleanCountRule(rule);
		} catch (SAXException e) {
			TRACE_LOGGER.logp(Level.MINOR, this.getClass().getName(), "getRuleContent", "XML parsing failed", e);
			throw new EJBException("XML parsing failed", e);
		} catch (IOException e) {
			TRACE_LOGGER.logp(Level.MINOR, this.getClass().getName(), "getRuleContent", UNEXPECTED_EXCEPTION, e);
			throw new EJBException(UNEXPECTED_EXCEPTION, e);
		}

		System.setProperty("user.dir", oldUserDir);
		return rule;
	}

	/**
	 * copies the cancel time of the count conditions of the relations to the
	 * createNewAlarm action of the rule, if there is such an action.
	 * 
	 * @param rule
	 */
	private void cleanCountRule(Rule rule) {
		// The last createNewAlarm action found is used; each relation with a count condition then
		// overwrites its cancel time, so relations with 60 and 120 seconds, in that order, leave
		// 120.
		TRACE_LOGGER.log(Level.FINE, "RTF log: Entering cleanCountRule " + "Rule: " + rule);
		Iterator actionIterator = rule.getActions().getActionSet().iterator();
		RuleCreateNewAlarm newAlarmAction = null;
		RuleAction action = null;
		while (actionIterator.hasNext()) {
			action = (RuleAction) actionIterator.next();
			if (action.getActionType().equals("createNewAlarm")) {
				newAlarmAction = (RuleCreateNewAlarm) action;
			}
		}
		if (newAlarmAction != null) {
			Iterator relationIterator = rule.getRelations().getRelationsGroupSet().iterator();
			RuleRelationGroup relation = null;
			while (relationIterator.hasNext()) {
				relation = (RuleRelationGroup) relationIterator.next();
				if (relation.getCountCondition() != null) {
					newAlarmAction.setCancelTimeSeconds(relation.getCountCondition().getCancelTimeSeconds());
				}
			}

		}
	}

	public void setWorkingDirectory() {
		// The path of the schema resource loses its last 10 characters, the length of
		// "rulemx.xsd"; inside the jar, the first 5 and last 16 characters are also cut and
		// "/rulejb.war/" appended, so "file:/opt/app.ear/unirulEJB.jar!/rulemx.xsd" becomes
		// "/opt/app.ear/rulejb.war/".
		String schemaPath = this.getClass().getResource("/rulemx.xsd").getPath();
		schemaPath = schemaPath.substring(0, schemaPath.length() - 10);
		if (schemaPath.endsWith("unirulEJB.jar!/")) {
			schemaPath = schemaPath.substring(5, schemaPath.length() - 16).concat("/rulejb.war/");
		}

		System.setProperty("user.dir", schemaPath);
	}

	private ACSMessagingUtility initializeACSRequest(RequestToACLocal acsRequestBean) throws NamingException, CreateException {
		 // A new messaging utility is built for each request, holding this bean, the request bean
		 // and the logger.
		 return new ACSMessagingUtility(acsAvailable, this, acsRequestBean, TRACE_LOGGER);
	}

	public String[] getPreferenceFilteringTargets() {
		// The child node names under the filter targets path are returned; no children, or any
		// exception, gives the four built-in names instead.
		try {
			String path = "/services/fm/filterTargets";
			Preferences root = getMonitoringDesktopPreferences();
			Preferences pref = root.node(path);
			String children[] = pref.childrenNames();

			if (children.length >= 1)
				return children;

			return new String[] { "ossUserInterface", "ossDatabase", "ossAlarmCorrelationServer", "ossNMIFilter" };
		} catch (Exception e) {
			return new String[] { "ossUserInterface", "ossDatabase", "ossAlarmCorrelationServer", "ossNMIFilter" };
		}
	}

	public Preferences getMonitoringDesktopPreferences() {
		// Loads the system root of the monitoringDesktop application preferences.
		return RtePrefsFactory.loadAppData("monitoringDesktop", false).systemRoot();
	}

	public String[] getUpdateProcedureTypes() throws RemoteException {
		throw new UnsupportedOperationException();
	}

	public UpdateProcedureValue makeUpdateProcedureValue(String type) throws OssIllegalArgumentException, RemoteException {
		throw new UnsupportedOperationException();
	}

	public UpdateProcedureResponse update(UpdateProcedureValue updateValue) throws OssIllegalArgumentException, RemoteException {
		throw new UnsupportedOperationException();
	}

	private void checkDescription(String description) throws OssIllegalArgumentException {

		// The limit applies to the character count of a non-empty description.
		int descriptionLength = description.length();
		if (descriptionLength > MAX_DESCRIPTION_LENGTH) {
			String error = "Description Length :" + descriptionLength + ": exceeds the description limit " + MAX_DESCRIPTION_LENGTH;
			TRACE_LOGGER.logp(Level.MAJOR, this.getClass().getName(), "CheckDescription", error);
			throw new OssIllegalArgumentException(error);
		}
	}

	public RuleValue[] getRuleTreeItemsWithValuesByKeys(RuleTreeItemKey[] keys, String[] parentPath) throws RemoteException,
			OssIllegalArgumentException, ObjectNotFoundException, EJBException {

		// A null key array is rejected, but an empty one is passed on to the query; no result
		// raises ObjectNotFoundException.
		TRACE_LOGGER.log(Level.FINE, " Inside getRulesValuesFromDB in Server Side ");
		RuleValue ruleValue[] = new RuleValue[0];
		try {
			if (keys == null) {
				TRACE_LOGGER.logp(Level.MINOR, this.getClass().getName(), GET_RULES_VALUES_FROM_DB, NOT_NULL_KEY);
				throw new OssIllegalArgumentException(NOT_NULL_KEY);
			}

			TRACE_LOGGER.log(Level.DEBUG, "K1 keys" + ArrayWriter.toString(keys));

			ManagedEntityValue[] mevs = myQueryUtility.queryByKeysForRules(keys, parentPath);
			if (mevs == null || mevs.length <= 0) {

				ObjectNotFoundException obEx = new ObjectNotFoundException("No rule item found in DB ");
				TRACE_LOGGER.logp(Level.MINOR, this.getClass().getName(), GET_RULES_VALUES_FROM_DB, obEx.getMessage());
				throw obEx;
			}
			// The query results are copied into a RuleValue array of the same length.
			ruleValue = new RuleValue[mevs.length];
			System.arraycopy(mevs, 0, ruleValue, 0, mevs.length);
			return ruleValue;

		} catch (NamingException ne) {
			TRACE_LOGGER.logp(Level.MINOR, this.getClass().getName(), GET_RULES_VALUES_FROM_DB, INTERNAL_PROBLEM + ne.getMessage());
			throw new EJBException(INTERNAL_PROBLEM + ne.getMessage(), ne);
		} catch (SQLException sqle) {
			// As in the other key reads, SQL errors reach the caller as
			// OssIllegalArgumentException with the generic text.
			TRACE_LOGGER.logp(Level.MAJOR, this.getClass().getName(), GET_RULES_VALUES_FROM_DB, PROBLEM_DB + sqle.getMessage(), sqle);
			throw new OssIllegalArgumentException(PROBLEM_DB);
		} catch (DBAccessFrameworkException dbe) {
			TRACE_LOGGER.logp(Level.MAJOR, this.getClass().getName(), GET_RULES_VALUES_FROM_DB, PROBLEM_DB + dbe.getMessage());
			throw new EJBException(PROBLEM_DB + dbe.getMessage(), dbe);
		}
	}

	public void setMyQueryUtility(RuleQueryUtility myQueryUtility) {
		// Replaces the query utility created in ejbCreate; every later query made through the
		// utility uses this one.
		this.myQueryUtility = myQueryUtility;
	}
}
