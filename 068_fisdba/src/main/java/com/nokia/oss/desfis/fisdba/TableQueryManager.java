/*
 * Assembles a SELECT statement from per-alias TableQuery buffers filled through findAddTableInfo,
 * plus a WHERE clause and join conditions set as plain strings. getSQLQuery joins the buffers'
 * fragments with commas in first-registration order and passes true only for the first, so only
 * that one writes FROM. For example, alias a with column x and table T1, then alias b with table
 * T2, gives SELECT x FROM T1, T2.
 */
package com.nokia.oss.desfis.fisdba;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.logging.Logger;

public class TableQueryManager implements Serializable{
  private static final long serialVersionUID = 1L;
	public static final int SELECT_STATEMENT = 1;
	public static final int FROM_STATEMENT = 2;
	/**
	 * The LinkedHashMap keeps first-insertion order, which decides the table that carries the FROM
	 * keyword.
	 */
	private HashMap<String, TableQuery> myTableBuffers = new LinkedHashMap<String, TableQuery>();
	private String whereClauseExcludingJoins="";
	private String joinConditions="";
	private boolean isAllConditionsFromAlarmTable=true;
	private static Logger logger = Logger.getLogger(TableQueryManager.class.getPackage().getName());
	/**
	 * Creates the alias buffer on first use; a type other than the two constants leaves it
	 * unchanged, and a buffer without a FROM table makes getSQLQuery throw IllegalStateException.
	 */
	public void findAddTableInfo(String tableAlias, int type, String statement) {
		TableQuery tableQuery = getBuffer(tableAlias);
		if (tableQuery == null) {
			tableQuery = new TableQueryImpl();
			myTableBuffers.put(tableAlias, tableQuery);
		}
		if (type == SELECT_STATEMENT) {
			tableQuery.addToSelect(statement);
		} else if (type == FROM_STATEMENT) {
			tableQuery.setFromTable(statement);
		}
	}
	private TableQuery getBuffer(String tableInfo) 	{
		return myTableBuffers.get(tableInfo);
	}

	public boolean isAllConditionsFromAlarmTable() {
	    return isAllConditionsFromAlarmTable;
	  }
	  public void setAllConditionsFromAlarmTable(boolean isAllConditionsFromAlarmTable) {
	    this.isAllConditionsFromAlarmTable = isAllConditionsFromAlarmTable;
	  }

	public String getJoinConditions(){
		return this.joinConditions;
	}

	public void setJoinConditions(String joinConditions){
		this.joinConditions = joinConditions;
	}
	public String getWhereClauseExcludingJoins() {
		return whereClauseExcludingJoins;
	}
	public void setWhereClauseExcludingJoins(String whereClauseExcludingJoins) {
		this.whereClauseExcludingJoins = whereClauseExcludingJoins;
	}
	public String getSQLQuery() {
		StringBuffer sqlQuery = new StringBuffer();
		Iterator<String>itr = myTableBuffers.keySet().iterator();
		boolean first=true;
		while(itr.hasNext()) {
			String key = itr.next();
			TableQuery tableQuery = myTableBuffers.get(key);
			sqlQuery.append(tableQuery.getTableQuery(first));
			if(itr.hasNext()){
				sqlQuery.append(", ");
			}
		  first=false;
		}
    if (whereClauseExcludingJoins.length()>0) {
			sqlQuery.append(" WHERE ").append(whereClauseExcludingJoins);
		}
    //Append the Join Conditions to the where Clause
    if(joinConditions!=null && joinConditions.trim().length()>0) {
    	// The join conditions are joined with AND to an existing WHERE clause, or otherwise start
    	// one; null or blank conditions were skipped by the check above.
    	if(sqlQuery.toString().contains("WHERE"))
    		sqlQuery.append(" AND " + joinConditions);
    	else
    		sqlQuery.append(" WHERE " + joinConditions);
    }
		return sqlQuery.toString();
	}
  /**
   * Row limiting is not implemented here; the value is ignored and only a trace message is logged.
   *
   * @param rownum ignored
   */
  public void setRownum(long rownum){
    logger.finest("setRownum in TableQueryManager doesn't set rownum");
  }
}
