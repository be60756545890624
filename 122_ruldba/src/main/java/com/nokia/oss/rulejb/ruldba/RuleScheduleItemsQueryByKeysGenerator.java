/*
 * Builds Oracle hierarchical SELECTs over FM.RULE_TREE_ITEM that return one tree item and every
 * item below it. The constructor stores the requested attribute names and builds the shared map
 * from attribute names to SQL column expressions. getQueryByKeyStatement turns those names into a
 * column list and leaves one placeholder for the root id. bindQueryByKeyStatement then fills that
 * placeholder from the key, so the statement text and its binding must keep the same single
 * parameter.
 */
package com.nokia.oss.rulejb.ruldba;

import com.nokia.flexi.logging.Level;
import com.nokia.oss.ods.odssql.QueryByKeysSQLStatementGenerator;
import com.nokia.oss.ods.odssql.SQLMap;
import com.nokia.oss.rulejb.rulirp.RuleTreeItemKey;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.logging.Logger;

import javax.oss.ManagedEntityKey;

/**
 * SQL Generator class for QueryByKeys SQL statements of RuleScheduleItemsImpl.
 */
public class RuleScheduleItemsQueryByKeysGenerator extends QueryByKeysSQLStatementGenerator {

  private static final long serialVersionUID = 1L;
  /**
   * Static, so every constructor call replaces the map for all instances; each call builds the
   * same contents, so earlier instances see an equal mapping.
   */
  private static SQLMap myAttributeMap = null;
  /**
   * Attribute names requested by the caller, translated into columns at query time; held per
   * instance, unlike the map.
   */
  private String[] attrNames = null;
  private static final Logger traceLogger = Logger.getLogger("com.nokia.oss.rulejb");

  /**
   * Constructor for this generator class.
  * @param attributes The attribute names.
   */
  public RuleScheduleItemsQueryByKeysGenerator(String[] attributes) {
    // Sets the attribute names.
    attrNames = attributes;
    // Initializes the attribute map.
    myAttributeMap =
        new SQLMap(new String[] {"TI_ID", "TI_PARENT_ID", "TI_NAME", "TI_TYPE", "TI_RULE_ID",
         "TI_PACKAGE_ID", "R_ID", "R_NAME",
            "R_VERSION", "R_DESCRIPTION", "R_SCRIPT", "R_CHANGE_LOG", "R_MODE", "R_PACKAGE_ID",
            "RP_ID", "RP_NAME", "RP_VERSION", "RP_DESCRIPTION", "RP_CHANGE_LOG",
              "from_tz(cast(RP_CREATION_TIME as timestamp) , '+00:00') RP_CREATION_TIME",
             "RP_OWNER", "RD_SERVER_ID"},
            new String[] {"key", "parentFolder", "name", "treeItemType", "fkRuleId", "fkPackageId",
             "ruleId", "ruleName", "version",
                "description", "script", "changeLog", "mode", "rulePackageId", "packageId",
                "packageName", "packageVersion", "packageDescription", "packageChangeLog", "packageCreationTime",
                "packageOwner", "packageServer"});

  }

  /**
   * Implementation of getQueryByKeysStatement of QueryByKeysSQLStatementGenerator.
   * 
   * @see com.nokia.oss.ods.odssql.QueryByKeysSQLStatementGenerator#getQueryByKeysStatement(ManagedEntityKey[])
   */
  public String getQueryByKeysStatement(ManagedEntityKey[] meks) {

    traceLogger.entering(this.getClass().getName(), "getQueryByKeysStatement");

    StringBuffer buf = new StringBuffer();

    return buf.toString();
  }

  /**
   * Implementation of getQueryByKeyStatement method of
   * QueryByKeysSQLStatementGenerator.
   * 
   * @see com.nokia.oss.ods.odssql.QueryByKeysSQLStatementGenerator#getQueryByKeyStatement()
   */
  public String getQueryByKeyStatement() {

    traceLogger.entering(this.getClass().getName(), "getQueryByKeyStatement");

    StringBuffer buf = new StringBuffer();
    // Builds the query-statement.
    buf.append("SELECT ");
    // Maps each requested name to its column, e.g. {"name", "key"} gives "SELECT TI_NAME, TI_ID,
    // TI_TYPE ...".
    buf.append(super.joinStringArrayToString(myAttributeMap.getSQLAttributeNames(attrNames), ", ")); // append
                                                                                                     // Attributes
    buf.append(", TI_TYPE");
    // START WITH takes the root id as the only parameter, and CONNECT BY PRIOR follows children
    // through TI_PARENT_ID; the TI_ID!=0 condition keeps row 0 out of the walk.
    buf.append(" FROM FM.RULE_TREE_ITEM START WITH TI_ID=?  CONNECT BY PRIOR TI_ID=TI_PARENT_ID and TI_ID!=0");
    return buf.toString();

  }

  /**
   * Implementation of bindQueryByKeyStatement method of
   * QueryByKeysSQLStatementGenerator.
   * 
   * @see com.nokia.oss.ods.odssql.QueryByKeysSQLStatementGenerator#bindQueryByKeyStatement(ManagedEntityKey,
   *      PreparedStatement)
   */
  public PreparedStatement bindQueryByKeyStatement(ManagedEntityKey mek, PreparedStatement stmt) throws SQLException {
    // Gets attribute values from the key.
    long tiId = ((RuleTreeItemKey) mek).getPrimaryRuleTreeItemKey();

    // Index 1 is the START WITH placeholder; a key that is not a RuleTreeItemKey fails at the cast
    // above with ClassCastException.
    stmt.setLong(1, tiId);

    traceLogger.log(Level.DEBUG, "Variable 1 set to " + tiId);

    return stmt;

  }

}
