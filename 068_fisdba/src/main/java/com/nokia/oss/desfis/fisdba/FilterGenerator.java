package com.nokia.oss.desfis.fisdba;

import com.nokia.flexi.logging.Level;
import com.nokia.oss.desfis.filtif.FilterValue;
import com.nokia.oss.desfis.filtif.JoinCondition;
import com.nokia.oss.desfis.fisdba.preprocessor.FVPreProcessor;
import com.nokia.oss.ods.odsmet.AspectKey;
import com.nokia.oss.ods.odsmet.JoinedAspect;
import com.nokia.oss.ods.odsmet.Repository;
import com.nokia.oss.ods.odsmet.RepositoryKey;
import com.nokia.oss.ods.odssql.QuerySQLStatementGenerator;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.oss.ManagedEntityValue;

/**
 * Generator class for query statements (SQL strings), plus getting filter
 * parameters.
 * 
 */
public class FilterGenerator extends QuerySQLStatementGenerator {

	private static final long serialVersionUID = -2576298310243122455L;
	private static final String CLASS_NAME = FilterGenerator.class.getName();
	private static final Logger LOGGER = Logger.getLogger(CLASS_NAME);

	private static final String ROWNUM_CLAUSE = " ROWNUM <= ";
	private static final String ORDER_CLAUSE = " ORDER BY ";
	private static final String ORDER_DESC = " DESC ";
	private static final String START_OF_SELECT = "SELECT * FROM ( ";
	private static final String START_OF_WHERE = ") WHERE ";
	private static final int ORACLE_MAX_IDENTIFIER_LENGTH = 30;


	private SelectStatementGenerator mySelectStatementGenerator;
	private FromStatementGenerator myFromStatementGenerator;
	private WhereStatementGenerator myWhereStatementGenerator;	
	
	private Map tableInfoMap;
	private List parameterValueList;
	private FilterValueImpl alarmAttributeFilter;
	private ResultSelector resultSelector;
	private Map assignedAlias;

	private TableQueryManager tableManager;
	private long rownum;
	private boolean isInitialized;

	private FVPreProcessor fvPreProcessor;

	/**
	 * Must be created with a resultSelector
	 */
	public FilterGenerator(FilterValue filter, ResultSelector rs) {

		LOGGER.entering(CLASS_NAME, "FilterGenerator");		
		parameterValueList = new ArrayList();
		assignedAlias = new HashMap();
		resultSelector = rs;
		rownum = -1;
		
		fvPreProcessor = new FVPreProcessor();
		
		/**If 'Alarm Attributes' filter is present then add it to CR filter list.
		 * It will handle both 'Alarm Categories' and 'Alarm Attributes' filter..*/
		if(filter instanceof FilterValueImpl){
			alarmAttributeFilter = (FilterValueImpl)filter;
			LOGGER.log(Level.FINE,"Alarm attributes filter is not null");
			checkValidFilter(alarmAttributeFilter);
		}

		isInitialized = false;		
		LOGGER.exiting(CLASS_NAME, "FilterGenerator");
	}

	/**
	 * @param rownum number of records user wants to fetch.
	 */
	public FilterGenerator(FilterValue filter, ResultSelector rs, long rownum) {

		this(filter, rs);
		this.rownum = rownum;
	}

	protected void initSlicing() {
		
		init();
	}
	
	protected void init() {
		LOGGER.finest(CLASS_NAME+" init BEGINS !!!");
		if (isInitialized) {
			
			LOGGER.finest(CLASS_NAME+" Already initialized. Leaving !!!");
			return;
		}
		/*Clearing the old parameter informations*/		
		parameterValueList.clear();
		
		/*Creating new TableQueryManager to add the where clause, collect 
		 * the attribute values.*/
		tableManager = new TableQueryManager();
		tableManager.setRownum(rownum);
				
		TableCollector aTableCollector;		
		aTableCollector = new TableCollector(resultSelector.getRepository());
		resultSelector.accept(aTableCollector);
				
		if(alarmAttributeFilter != null){
			alarmAttributeFilter.accept(aTableCollector);			
		}
		
		/*Collects all the table names and their apect or entity class representation into a tableInformation Object.*/
		tableInfoMap = aTableCollector.getTableInformation();
		
		createInitialAliases();
		
		// Create and initialize the statement element generators
		mySelectStatementGenerator = new SelectStatementGenerator();
		mySelectStatementGenerator.setRepository(resultSelector.getRepository());
		mySelectStatementGenerator.setTableManager(tableManager);	

		myFromStatementGenerator = new FromStatementGenerator();
		myFromStatementGenerator.setRepository(resultSelector.getRepository());
		myFromStatementGenerator.setTableManager(tableManager);
		
		myWhereStatementGenerator = new WhereStatementGenerator();
		myWhereStatementGenerator.setRepository(resultSelector.getRepository());
		myWhereStatementGenerator.setParameterList(parameterValueList);	
		myWhereStatementGenerator.setTableManager(tableManager);


		isInitialized = true;
		LOGGER.finest(CLASS_NAME+" init DONE !!!");
	}

	/**
	 * Find any defects in the filter value and report as errors if any.
	 */
	private void checkValidFilter(FilterValueImpl filterValue) {
		
		filterValue.accept(new FilterValidator(resultSelector.getRepository()));
	}

	/**
	 * Logic for creating the initial aliases for the tables
	 */
	private void createInitialAliases() {
		
		LOGGER.finest("BEGIN createInitialAliases");
		
		int tableCounter = 0;
		
		for (Iterator iter = tableInfoMap.entrySet().iterator(); iter.hasNext(); ) {

			Map.Entry element = (Map.Entry) iter.next();
			//Getting the Aspect Class or EntityClass representation of the table.
			TableInformation tableInfo = (TableInformation)element.getValue();
			
			// If the table already has an alias, use that
			String currentAlias = tableInfo.getAlias();
			if (currentAlias != null && !"".equals(currentAlias)) {
				
				continue;
			}
					
			if (tableInfo.isRoot() && resultSelector.getAlias() != null) {
				
				tableInfo.setAlias(resultSelector.getAlias());
				continue;
			}
					
			AspectKey aspectKey = tableInfo.getAspectKey();
			RepositoryKey[] repositoryKeys = null;
			/*Fetching the associated aspect/entityClass information from the repository.*/
			String table = null;			
			if(aspectKey != null) {
				
				table = ((JoinedAspect) resultSelector.getRepository().getAspectByKey(aspectKey)).getDbTableName();
				repositoryKeys = aspectKey.getKeys();
			} else {
				
				table = resultSelector.getRepository().getEntityClassByKey(tableInfo.getEntityClassKey()).getDbTableName();
			}
			/* Need to truncate to 28 so that can add up to 2 numerics */
			table = table.substring(0, Math.min(table.length(), 28));
			/**Creating initial aliases by prefixing it will tableNames and suffixing it with integer value.*/
			tableInfo.setAlias(table + (tableCounter > 9 ? "0" : "") + tableCounter);
			tableCounter++;
		}
		
		LOGGER.finest("END createInitialAliases");
	}

	/**
	 * Initializes this generator. No count statement is generated, so
	 * <code>null</code> is always returned.
	 * 
	 * @return <code>null</code>.
	 */
	public String getCountQueryStatement() {

		init();
		return null;
	}

	/**
	 * Get the SQL statement that can be used with this slice query generator.
	 * 
	 * @param attrNames
	 *            Not used.
	 * @return A SQL string that can be executed.
	 */
	public String getFullQueryStatement(String[] attrNames) {

		LOGGER.entering(CLASS_NAME, "getFullQueryStatement");
		init();
		StringBuffer sql = new StringBuffer("");
		
		/*Delegating the work to the individual statement generator classes.*/
		if(alarmAttributeFilter != null){
			
			iterateOver(alarmAttributeFilter);	
		}
		
		/* Check if an order by is specified. */
		String orderBy = mySelectStatementGenerator.getOrderByString();
		String whereStatement = tableManager.getWhereClauseExcludingJoins();
		tableManager.setWhereClauseExcludingJoins(whereStatement);
		
		//Handling rownum query for oracle.
		if (rownum > 0) {

			sql.append(START_OF_SELECT);
			sql.append(tableManager.getSQLQuery());
			if (orderBy != null) {
				sql.append(ORDER_CLAUSE).append(orderBy).append(ORDER_DESC);
			}
			sql.append(START_OF_WHERE).append(ROWNUM_CLAUSE).append(rownum);
		} else {
			
			sql.append(tableManager.getSQLQuery());
			if (orderBy != null) {
				
				sql.append(ORDER_CLAUSE).append(orderBy).append(ORDER_DESC);
			}
		}

		logSQLQueryAndParameters(sql);
		LOGGER.exiting(CLASS_NAME, "getFullQueryStatement");
		return sql.toString();
	}

	private void iterateOver(FilterValueImpl filterValue) {

		/* Delegating the work to the individual statement generator classes. */
		mySelectStatementGenerator.iterateOver(filterValue, resultSelector, tableInfoMap);
		myFromStatementGenerator.iterateOver(filterValue, resultSelector, tableInfoMap);
		myWhereStatementGenerator.iterateOver(filterValue, resultSelector, tableInfoMap);
	}

	/**
	 * Log the sql query after building it.
	 * @param sql
	 */
	private void logSQLQueryAndParameters(StringBuffer sql) {
		
		if ( LOGGER.isLoggable(Level.FINEST)) {
			
			LOGGER.log(Level.FINEST, "Generated SQL:\n", sql.toString());			
			LOGGER.log(Level.FINEST, "parameterValueList:\n", parameterValueList);
		}

	}

	/**
	 * Get the SQL statement that can be used to handle a chunk of the result
	 * set for this slice query generator.
	 * 
	 * @param attrNames
	 *            Not used.
	 * @param lastMev
	 *            The MEV that was last obtained by a previous slice, or null if
	 *            this is the first slice to get.
	 * @param pageSize
	 *            The size of the chunk to get.
	 * @return A SQL string that can be executed.
	 */
	public String getSliceQueryStatement(String[] attrNames, ManagedEntityValue lastMev, int pageSize) {

		LOGGER.entering(CLASS_NAME, "getSliceQueryStatement", new Object[] {Arrays.toString(attrNames), lastMev, pageSize});

		String finalSQLQuery = null;
	
		rownum = pageSize;
		
		if (alarmAttributeFilter != null) {
			
			finalSQLQuery = createAlarmAttributeQuery(attrNames, lastMev);
		} else {

			if (lastMev == null) {
				
				finalSQLQuery = "select * from (select * from fms_fx_alarm order by consec_nbr desc) where rownum <= ?";
			} else {
				
				finalSQLQuery = "select * from (select * from fms_fx_alarm where consec_nbr < ? order by consec_nbr desc) where rownum <= ?";
			}
		}

		LOGGER.exiting(CLASS_NAME, "getSliceQueryStatement", finalSQLQuery);
		return finalSQLQuery;
	}

	private String createAlarmAttributeQuery(String[] attrNames, ManagedEntityValue lastMev) {
		
		LOGGER.log(Level.FINE, "Alarm attributes are available in filter");
		return createFilterQuery(attrNames, lastMev, alarmAttributeFilter);
	}
	
	private String createFilterQuery(String[] attrNames, ManagedEntityValue lastMev, FilterValue filterValue) {
		
		isInitialized = false;
		addConsecNbrToFilter(lastMev, filterValue);
		return getFullQueryStatement(attrNames);
	}

	private void addConsecNbrToFilter(ManagedEntityValue lastMev, FilterValue filterValue) {
		
		if (lastMev != null) {
			
			fvPreProcessor.preProcessFV(filterValue, getConsecNbr(lastMev));
		}
	}

	/**
	 * Bind a statement, returned as string by
	 * {@link #getSliceQueryStatement(String[], ManagedEntityValue, int)} with
	 * the actual arguments prepared by this generator.
	 * 
	 * @param lastMev
	 *            The MEV that was last obtained by a previous slice, or null if
	 *            this is the first slice to get.
	 * @param stmt
	 *            A PreparedStatement to bind.
	 * @return The given PreparedStatement with arguments bound.
	 */
	public PreparedStatement bindSliceQueryStatement(int pageSize, ManagedEntityValue lastMev, PreparedStatement stmt) throws SQLException {

		LOGGER.entering(CLASS_NAME, "bindSliceQueryStatement", new Object[] {pageSize, lastMev});

		if (alarmAttributeFilter != null) {

			bindFullQueryStatement(stmt);
		} else {

			if (lastMev == null) {

				stmt.setInt(1, pageSize);
			} else {

				int consecNbr = Long.valueOf(getConsecNbr(lastMev)).intValue();
				stmt.setInt(1, consecNbr);
				stmt.setInt(2, pageSize);
			}
		}
		LOGGER.exiting(CLASS_NAME, "bindSliceQueryStatement");
		return stmt;
	}

	private long getConsecNbr(ManagedEntityValue managedEntityValue) {

		final Object consecNumber = managedEntityValue.getAttributeValue("consecNumber");
		LOGGER.log(Level.FINER, "Consec Number: {0}", new Object[] {consecNumber});

		if (consecNumber == null) {

			throw new IllegalStateException("Consecutive number value is null, unable to proceed furthur");
		}

		long consecNbr = ((Long)consecNumber).intValue();

		return consecNbr;
	}

	/**
	 * Bind a statement, returned by
	 * {@link #getFullQueryStatement(String[])} with the actual arguments
	 * prepared by this generator.
	 * 
	 * @param stmt
	 *            A PreparedStatement to bind.
	 * @return The given PreparedStatement with arguments bound.
	 */
	public PreparedStatement bindFullQueryStatement(PreparedStatement stmt) throws SQLException {

		final int length = parameterValueList.size();
		
		LOGGER.finest("in bindFullQueryStatement parameterValueList size: " + length);
		
		for (int i = 0; i < length; i++) {

			stmt.setObject(i + 1, parameterValueList.get(i));
		}
		
		return stmt;
	}

	public FilterValue getFilter() {

		return alarmAttributeFilter;
	}

	public Repository getRepository() {

		return resultSelector.getRepository();
	}

	public String getAlias() {

		return getAliasForFilter(alarmAttributeFilter);
	}

	/**
	 * Get an alias to be used in the query for the given attributeKey and
	 * combination, or with the add actions (insert, remove) the given key.
	 * 
	 * @param key
	 *            Something that maps to the alias to be returned. Could be e.g.
	 *            a filter or key object.
	 */
	public String getAliasForTable(String key, String tableName) {

		if (!assignedAlias.containsKey(key)) {

			/* Search for aliases that start with the table name */
			int assignedCounter = 0;
			for (Iterator iter = assignedAlias.values().iterator(); iter.hasNext();) {

				String alias = (String)iter.next();
				if (alias.startsWith(tableName)) {

					assignedCounter++;
				}
			}
			assignedAlias.put(key, tableName + Integer.toString(assignedCounter));
		}

		return (String)assignedAlias.get(key);
	}

	/**
	 * Get an Alias to be used in the query for the given filter.
	 * 
	 * @param simpleFilter
	 *            FilterValue to get the alias for.
	 */
	public String getAliasForFilter(FilterValue simpleFilter) {

		if (!assignedAlias.containsKey(simpleFilter)) {

			assignedAlias.put(simpleFilter, getResultSelector().getAlias());
		}

		return (String)assignedAlias.get(simpleFilter);
	}

	/**
	 * Get an Alias to be used in the query for the given join condition.
	 * 
	 * @param aJoinCondition
	 *            JoinCondition to get the alias for.
	 */
	protected String getAliasForJoin(JoinCondition aJoinCondition) {

		if (!assignedAlias.containsKey(aJoinCondition)) {

			/*
			 * The Join condition will be a one to one relation so we take only
			 * the name of that Relation.
			 */
			assignedAlias.put(aJoinCondition, getRepository().getRelationshipByKey(aJoinCondition.getRelationshipKey()).getName());
		}

		return (String)assignedAlias.get(aJoinCondition);
	}

	public ResultSelector getResultSelector() {

		return resultSelector;
	}

	/*package*/ List getParameterValueList() {

		return parameterValueList;
	}

	public void release() {
		super.release();
		fvPreProcessor = null;
		mySelectStatementGenerator = null;
		myFromStatementGenerator = null;
		myWhereStatementGenerator = null;
		resultSelector = null;
		tableManager = null;

		if (tableInfoMap != null) {
			
			tableInfoMap.clear();
			tableInfoMap = null;
		}	

		parameterValueList.clear();
		parameterValueList = null;
		alarmAttributeFilter = null;
		assignedAlias = null;
	}
}
