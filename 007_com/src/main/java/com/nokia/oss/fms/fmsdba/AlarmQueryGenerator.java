package com.nokia.oss.fms.fmsdba;

import com.nokia.flexi.logging.Level;
import com.nokia.oss.fms.alairp.OrderedQueryValue;
import com.nokia.oss.fms.fmsdba.preferences.PreferenceDataHandler;
import com.nokia.oss.ods.odssql.QuerySQLStatementGenerator;
import com.nokia.oss.ods.odssql.SQLMap;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.oss.NamedQueryValue;
import javax.oss.OssUnsupportedAttributeException;

/**
 * Builds a nested SELECT over FMS_FX_ALARM: the inner query filters and orders alarm columns, and
 * the outer query filters the columns of outerMap. Clause lists are built lazily, once per
 * instance, by processQueryValue.
 */
public abstract class AlarmQueryGenerator extends QuerySQLStatementGenerator {

	private static final String CLASS_NAME = AlarmQueryGenerator.class.getName();

	private static final Logger LOGGER = Logger.getLogger(CLASS_NAME);

	public static final String LOG_ENTERED = ">>> METHOD ENTERED";
	public static final String LOG_LEAVING = "<<< LEAVING METHOD";
	private static final String GET_OUTER_WHERE_CLAUSE_LOG = " getOuterWhereClause";
	
	private static final long serialVersionUID = 1l;

	/**
	 * Initial StringBuffer capacity only; the buffer grows past it when needed.
	 */
	private static final int LENGTH = 1024;
	
	protected static final String MSG_CRITERION_NOT_SUPPORTED = " ordering criterion is not supported.";

	protected static final String INNER_WHERE_CLAUSE_JOIN_CONSTRAINT_AND = " AND ";
	protected static final String INNER_WHERE_CLAUSE_JOIN_CONSTRAINT_OR = " OR ";

	protected static final String OUTER_WHERE_CLAUSE_JOIN_CONSTRAINT_AND = " AND ";

	/**
	 * getFullQueryStatement always orders the inner query by this column, whatever ordering
	 * criteria were requested; only the direction follows the request.
	 */
	protected static final String[] ORDER_BY_CRITERIA = {"CONSEC_NBR"};


	/**
	 * Each SQL column is paired with the attribute name at the same index, e.g. "sender" with
	 * MO#CO_NAME, so both arrays must keep the same length and order.
	 */
	private static SQLMap outerMap = new SQLMap(new String[] { "NE_CONT_GID", "OCL#OC_ABBREVIATION",
	        "MO#CO_OBJECT_INSTANCE", "MO#CO_NAME", },
	        new String[] { "controllingObjectGID", "managedObjectClass", "managedObjectInstance", "sender", });

	/**
	 * Checked before outerMap when ordering, so an attribute found here always orders the inner
	 * query. An attribute in neither map makes processQueryValue throw
	 * OssUnsupportedAttributeException.
	 */
	private static SQLMap innerMap = new SQLMap(new String[] { "ACK_TIME", "ACKED_BY", "TEXT",
	        "ACK_STATUS", "SUPPLEMENTARY_INFO", "ALARM_STATUS", "CANCEL_TIME", "ALARM_TIME",
	        "ALARM_TYPE", "CANCELLED_BY", "DIAGNOSTIC_INFO", "EXTRA_TEXT", "FILTERED_FROM",
	        "INTERNAL_ALARM", "NOTIFICATION_ID", "ORIGINAL_SEVERITY", "PERCEIVED_SEVERITY",
	        "SEVERITY", "DN", "USER_ADDITIONAL_INFO", "PROBABLE_CAUSE", "CORRELATED_ALARM",
	        "CORRELATING_ALARM", "ADDITIONAL_TEXT5", "ADDITIONAL_TEXT6" , "ADDITIONAL_TEXT7",
	        "ALARM_DN", "ALARM_GID", "NOTES_INDICATOR", "INSERT_TIME", "ALARM_COUNT","CONSEC_NBR","EVENT_TIME", },
	        new String[] { "ackTime", "ackUserId", "additionalText", "alarmAckStatus",
	                "alarmAdditionalInfo", "alarmClearStatus", "alarmClearedTime",
	                "alarmRaisedTime", "alarmType", "clearedUserId", "diagnosticInfo", "extraText",
	                "filterStatus", "internalAlarm", "notificationId", "originalSeverity",
	                "perceivedSeverity", "severity", "systemDN", "userAdditionalInfo",
	                "probableCause", "hiddenAlarm", "correlatingAlarm", "additionalText5",
	                "additionalText6", "additionalText7", "distinguishedName", "globalId",
	                "notesIndicator", "alarmInsertionTime", "instanceCounter","consecNumber", "eventTime", });


	/**
	 * Changing this after the first getter call has no effect, because the derived lists are built
	 * only once.
	 */
	public NamedQueryValue queryValue;

	// per-instance state, filled in by processQueryValue()
	private List whereInner = null;
	private List whereOuter = null;

	/**
	 * orderAll receives both inner and outer ordering snippets, in the order they were appended.
	 */
	private List orderInner = null;
	private List orderOuter = null;
	private List orderAll = null;

	/**
	 * Only -1 yields DESC; every other value, including 0, gives ASC.
	 */
	private int orderingDirection;

	private static final String WHERE_CLAUSE = " WHERE ";

	private static final String SPACE = " ";

	/**
	 * While this is false the lists are null. Resetting it to false makes the next getter rebuild
	 * every list from queryValue.
	 */
	public boolean processedQueryValue = false;

	/**
	 *
	 * @param queryValue
	 *            the named query object
	 *
	 */
	public AlarmQueryGenerator(NamedQueryValue queryValue) {
		this.queryValue = queryValue;
	}

	/**
	 *
	 * @param snippet
	 *            ones this was invoked, the snippet will be appended to the <code>orderInner</code> and
	 *            <code> orderAll</code> lists
	 */

	protected void appendToInnerOrder(String snippet) {
		// The lists only exist after processQueryValue, so calling this earlier throws
		// NullPointerException.
		orderInner.add(snippet);
		orderAll.add(snippet);
	}

	/**
	 * once this method was invoked, the snippet will be appended to the <code>orderOuter</code> and <code>orderAll
	 * </code> lists
	 *
	 * @param snippet
	 */

	protected void appendToOuterOrder(String snippet) {
		orderOuter.add(snippet);
		orderAll.add(snippet);
	}

	/**
	 * once this method was invoked, the snippet will be appended to the <code>whereInner</code> list
	 *
	 * @param snippet
	 */
	protected void appendToInnerWhere(String snippet) {
		whereInner.add(snippet);
	}

	/**
	 * once this method was invoked, the snippet will be appended to the <code>whereOuter</code> list
	 *
	 * @param snippet
	 */
	protected void appendToOuterWhere(String snippet) {
		whereOuter.add(snippet);
	}

	/**
	 * returns the join constraint to join multiple criteria in the where clause of the inner query
	 *
	 * @return the join constraint used to join
	 *         multiple inner where clause criteria
	 */
	protected String getInnerWhereClauseJoinConstraint() {
		// by default join with AND
		return INNER_WHERE_CLAUSE_JOIN_CONSTRAINT_AND;
	}

	/**
	 * returns the where clause for the inner (contained) query (populated from requested filtering criteria)
	 *
	 * @return the inner query where clause containing sql where
	 *         attributes, or an empty string if there were no
	 *         appropriate filtering criteria in the requested query value
	 *
	 */
	protected String getInnerWhereClause() {
		LOGGER.log(Level.FINEST, LOG_ENTERED + " " + CLASS_NAME + " getInnerWhereClause");
		this.processQueryValue();
		String[] snippets = new String[whereInner.size()];
		snippets = (String[]) whereInner.toArray(snippets);
		// Joined with AND unless a subclass overrides getInnerWhereClauseJoinConstraint, e.g. to
		// OR.
		String sql = joinStringArrayToString(snippets, getInnerWhereClauseJoinConstraint());
		LOGGER.log(Level.FINEST, LOG_LEAVING + CLASS_NAME + " getInnerWhereClause is returning: " + sql);
		LOGGER.log(Level.FINEST, LOG_LEAVING + CLASS_NAME + " getInnerWhereClause ");
		return sql;
	}

	/**
	 * returns the where clause for the outer (containing) query (populated from requested filtering criteria)
	 *
	 * @return
	 *         the where clause containing sql where attributes
	 */
	protected String getOuterWhereClause() {
		LOGGER.log(Level.FINEST, LOG_ENTERED + CLASS_NAME + GET_OUTER_WHERE_CLAUSE_LOG);
		this.processQueryValue();
		String[] snippets = new String[whereOuter.size()];
		snippets = (String[]) whereOuter.toArray(snippets);
		String sql = joinStringArrayToString(snippets, OUTER_WHERE_CLAUSE_JOIN_CONSTRAINT_AND);
		LOGGER.log(Level.FINEST, LOG_LEAVING + CLASS_NAME + GET_OUTER_WHERE_CLAUSE_LOG + " returned: " + sql);
		LOGGER.log(Level.FINEST, LOG_LEAVING + CLASS_NAME + GET_OUTER_WHERE_CLAUSE_LOG);
		return sql;
	}

	/**
	 * returns the list of ORDER BY clause snippets from
	 * populated from requested sort criteria
	 *
	 * @return an array of sql order by attributes
	 */
	protected String[] getInnerOrderBySnippets() {
		this.processQueryValue();
		String[] snippets = new String[orderInner.size()];
		return (String[]) orderInner.toArray(snippets);
	}

	/**
	 * returns the order by clause for the inner (contained) query (populated from requested sort criteria)
	 *
	 * @return
	 *         the order by clause, containing sql order by attributes
	 */
	protected String getInnerOrderByClause() {
		return joinStringArrayToString(this.getInnerOrderBySnippets(), ", ");
	}

	/**
	 * returns the order by clause for the outer (containing) query (populated from requested sort criteria)
	 *
	 * @return
	 *         the order by clause, containing sql order by attributes
	 */
	protected String getOuterOrderByClause() {
		this.processQueryValue();
		String[] snippets = new String[orderOuter.size()];
		snippets = (String[]) orderOuter.toArray(snippets);
		// The direction follows every snippet, including the last. For MO#CO_NAME, NE_CONT_GID
		// with direction -1 this gives "MO#CO_NAME DESC  , NE_CONT_GID DESC ".
		return joinStringArrayToString(snippets, getOrderingDirection() + " , ") + getOrderingDirection();
	}

	/**
	 * returns a simple predicate indicating the sort order (ASC or DESC)
	 *
	 * @return ASC or DESC depending on type of sorting requested in the user query value
	 */
	protected String getOrderingDirection() {
		processQueryValue();
		// -1 means descending
		if (orderingDirection == -1) {
			return " DESC ";
		}
		return " ASC ";
	}

	protected void processQueryValue() {
		LOGGER.log(Level.FINEST, LOG_ENTERED + " " + CLASS_NAME + " processQueryValue ");
		if (processedQueryValue) { // already done
			return;
		}
		// The flag is set before the lists are built. If processOrderedQueryValue throws, later
		// calls return early and see the lists filled only up to the failing criterion.
		processedQueryValue = true;

		whereInner = new ArrayList();
		orderInner = new ArrayList();
		whereOuter = new ArrayList();
		orderOuter = new ArrayList();
		orderAll = new ArrayList();

		// default: descending
		orderingDirection = -1;
		// Runs after the reset, so a requested direction and requested criteria replace the
		// defaults.
		processOrderedQueryValue();
		LOGGER.log(Level.FINEST, LOG_LEAVING + " " + CLASS_NAME + " processQueryValue");
	}

	/**
	 * Processes the attributes defined in the Ordered Query Value mapping these to the sort order requested by setting
	 * the orderingDirection to be ascending or descending, depending on the path taken; and the list of ordering
	 * criteria to be those from the OrderedQueryValue, mapped to the appropriate name according to whether it needs to
	 * be ordered in the inner, or the outer, query
	 */
	private void processOrderedQueryValue() {
		LOGGER.log(Level.FINEST, LOG_ENTERED + " " + CLASS_NAME + " processOrderedQueryValue");
		// Any other query value type keeps the descending default and empty order lists.
		if (queryValue instanceof OrderedQueryValue) {
			// sorting is defined
			OrderedQueryValue oqValue = (OrderedQueryValue) queryValue;
			if (oqValue.isPopulated("orderingCriteria")) {
				orderingDirection = oqValue.getOrderingDirection();
				String[] orderAttrs = oqValue.getOrderingCriteria();
				LOGGER.log(Level.FINE, "going to process " + orderAttrs.length + " ordering criteria");
				for (int i = 0; i < orderAttrs.length; i++) {
					// The inner mapping wins, so the attribute goes to orderInner and orderAll and
					// never to orderOuter.
					if (innerMap.containsMevAttribute(orderAttrs[i])) {
						appendToInnerOrder(innerMap.getSQLAttributeName(orderAttrs[i]));
					} else if (outerMap.containsMevAttribute(orderAttrs[i])) {
						appendToOuterOrder(outerMap.getSQLAttributeName(orderAttrs[i]));
					} else {
						throw (new OssUnsupportedAttributeException(orderAttrs[i],
						        MSG_CRITERION_NOT_SUPPORTED));
					}
				}
			}
		}
		LOGGER.log(Level.FINEST, LOG_LEAVING + " " + CLASS_NAME + " processOrderedQueryValue ");
	}
	
	public String getFullQueryStatement(String[] attrNames) {
		LOGGER.log(Level.FINEST, LOG_ENTERED);
		LOGGER.log(Level.FINE, "Entered AlarmQueryGenerator.getFullQueryStatement()");
		StringBuffer fmsFxAlarmSql = new StringBuffer(LENGTH);
		fmsFxAlarmSql.append("SELECT * FROM (");
		fmsFxAlarmSql.append(" SELECT * FROM FMS_FX_ALARM");
		String innerWhereClause = getInnerWhereClause();
		// Computed before the inner WHERE is appended but used only when the preference allows it.
		String innerOrderingClause = " ORDER BY "+ ORDER_BY_CRITERIA[0] +" "+ getOrderingDirection();
		String outerWhereClause = getOuterWhereClause();
		LOGGER.log(Level.FINE, "Inner Where Clause is " + innerWhereClause);
		LOGGER.log(Level.FINE, "Outer Where Clause is " + outerWhereClause);
		// WHERE is prefixed only when the inner clause is not empty. An empty clause is
		// appended after a single space.
		if (innerWhereClause.trim().length() == 0) {
			fmsFxAlarmSql.append(SPACE + innerWhereClause);
		} else {
			fmsFxAlarmSql.append(WHERE_CLAUSE + innerWhereClause);
		}
		StringBuilder newSqlString = new StringBuilder(fmsFxAlarmSql.toString());
		// removeOrderByClause = "true" means no inner order by clause is added
		if(!getPreferenceValue()) {
			newSqlString.append(innerOrderingClause);
		}
		newSqlString.append(")");
		if (outerWhereClause.trim().length() > 0) {
			newSqlString.append(WHERE_CLAUSE);
			newSqlString.append(outerWhereClause);
		}
		LOGGER.log(Level.FINE, " Generated SQL in AlarmQueryGenerator.getFullQueryStatement():\n" + newSqlString);
		LOGGER.log(Level.FINE, " Exiting AlarmQueryGenerator.getFullQueryStatement()");
		return newSqlString.toString();
	}

	/**
	 * @return the "removeOrderByClause" polling preference, false if not set
	 */
	boolean getPreferenceValue() {
		// Read on every call. Boolean.valueOf accepts "true" in any letter case; any other value
		// gives false.
		return Boolean.valueOf(PreferenceDataHandler.getPreferenceData("monitoring/alarms/polling",
				"removeOrderByClause", "false")).booleanValue();
	}
}
