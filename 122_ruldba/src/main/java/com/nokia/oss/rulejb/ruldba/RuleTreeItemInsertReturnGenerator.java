package com.nokia.oss.rulejb.ruldba;

import com.nokia.oss.ods.odssql.QuerySQLStatementGenerator;

import javax.oss.ManagedEntityValue;

public class RuleTreeItemInsertReturnGenerator extends QuerySQLStatementGenerator {

  private static final long serialVersionUID = 1L;

  /**
   * Implementation of getFullQueryStatement of QuerySQLStatementGenerator.
   * 
   * @see com.nokia.oss.ods.odssql.QuerySQLStatementGenerator#getFullQueryStatement(String[])
   */
  public String getFullQueryStatement(String[] attributes) {

    // CURRVAL returns the sequence value last drawn in this session, so it must run on the same
    // connection after the insert that drew NEXTVAL. TI_TYPE is the constant 0, and the attributes
    // are ignored.
    return "SELECT FM.RULE_S_TREE_ITEM.CURRVAL AS TI_ID, 0 AS TI_TYPE FROM DUAL";

  }

  /**
   * Implementation of getSliceQueryStatement of
   * QuerySQLStatementGenerator.
   * 
   * @see com.nokia.oss.ods.odssql.QuerySQLStatementGenerator#getSliceQueryStatement(String[],
   *      ManagedEntityValue, int)
   */
  public String getSliceQueryStatement(String[] attributes, ManagedEntityValue lastMev, int pageSize) {

    return null;

  } // end getSliceQueryStatement()

  /**
   * Implementation of getCountQueryStatement method of QuerySQLStatementGenerator.
   * 
   * @see com.nokia.oss.ods.odssql.QuerySQLStatementGenerator#getCountQueryStatement()
   */
  public String getCountQueryStatement() {

    return null;

  } // end getCountQueryStatement()
}
