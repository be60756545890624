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
 * SQL Generator class for QueryByKeys SQL statements of RuleTreeItemImpl.
 * 
 */
public class RuleTreeItemQueryByKeysGenerator extends QueryByKeysSQLStatementGenerator {

  private static final long serialVersionUID = 1L;

  /**
   * Static, yet every constructor replaces it with the same content, so all instances read
   * identical mappings.
   */
  private static SQLMap myAttributeMap = null;
  private String[] attrNames = null;

  /**
   * determines which type of ruletreeItems have been searched
   */
  private int ruleType = 0;

  private static final Logger traceLogger = Logger.getLogger("com.nokia.oss.rulejb");

  /**
   * Constructor for this generator class.
  * @param attributes The attribute names.
  * @param ruleType The rule type = 1 for a RuleValue / 2 for a PackageValue.
   */

  public RuleTreeItemQueryByKeysGenerator(String[] attributes, int ruleType) {
    // Sets the attribute names.
    attrNames = attributes;

    // 1 joins rules and 2 joins packages and deployments. Any other value reads tree items alone.
    this.ruleType = ruleType;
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

    // Builds the query-statement.
    buf.append("SELECT ");
    buf.append(super.joinStringArrayToString(myAttributeMap.getSQLAttributeNames(attrNames), ", ")); // append
                                                                                                     // Attributes
    buf.append(", TI_TYPE");

    // Every branch ends with "AND " or "WHERE " so the key restriction can follow directly. For
    // packages, each deployment row of the package yields its own result row.
    if (ruleType == 1) {
      // add the JOIN condition to the StringBuffer
      buf.append(" FROM FM.RULE_TREE_ITEM, FM.FM_RULES WHERE TI_RULE_ID=R_ID AND ");
    } else if (ruleType == 2) {
      // add the JOIN condition to the StringBuffer
      buf.append(" FROM FM.RULE_TREE_ITEM, FM.RULE_PACKAGE, FM.RULE_DEPLOYMENT WHERE TI_PACKAGE_ID=RP_ID AND RD_PACKAGE_ID=RP_ID AND ");
    } else {
      buf.append(" FROM FM.RULE_TREE_ITEM WHERE ");
    }

    // The restriction on TI_ID for the given keys is built by the superclass.
    buf.append(getDefaultWhereClause(meks, "TI_ID"));

    // Rows come back in ascending TI_ID order, not in the order of the given keys.
    buf.append(" ORDER BY TI_ID ASC");
    return buf.toString();

  }

  /**
   * Implementation of getQueryByKeyStatement method of QueryByKeysSQLStatementGenerator.
   * 
   * @see com.nokia.oss.ods.odssql.QueryByKeysSQLStatementGenerator#getQueryByKeyStatement()
   */
  public String getQueryByKeyStatement() {

    traceLogger.entering(this.getClass().getName(), "getQueryByKeyStatement");

    StringBuffer buf = new StringBuffer();
    // Builds the query-statement.
    buf.append("SELECT ");

    // SQL names are added according to the default attributes and the
    // attributes requested by client
    buf.append(super.joinStringArrayToString(myAttributeMap.getSQLAttributeNames(attrNames), ", ")); // append
                                                                                                     // Attributes
    buf.append(", TI_TYPE");

    // These are the same table sets as in getQueryByKeysStatement, each ending in the one
    // placeholder TI_ID=?.
    if (ruleType == 1) {
      // add the JOIN condition to the StringBuffer
      buf.append(" FROM FM.RULE_TREE_ITEM, FM.FM_RULES WHERE TI_RULE_ID=R_ID AND TI_ID=?");
    } else if (ruleType == 2) {
      // add the JOIN condition to the StringBuffer
      buf.append(" FROM FM.RULE_TREE_ITEM, FM.RULE_PACKAGE, FM.RULE_DEPLOYMENT WHERE TI_PACKAGE_ID=RP_ID AND RD_PACKAGE_ID=RP_ID AND TI_ID=?");
    } else {
      buf.append(" FROM FM.RULE_TREE_ITEM WHERE TI_ID=?");
    }

    traceLogger.log(Level.DEBUG, RuleTreeItemQueryByKeysGenerator.class.getName(),
        "getQueryByKeyStatement : Query " + buf.toString());

    return buf.toString();

  }

  /**
   * Implementation of bindQueryByKeyStatement method of QueryByKeysSQLStatementGenerator.
   * 
   * @see com.nokia.oss.ods.odssql.QueryByKeysSQLStatementGenerator#bindQueryByKeyStatement(ManagedEntityKey,
   *      PreparedStatement)
   */
  public PreparedStatement bindQueryByKeyStatement(ManagedEntityKey mek, PreparedStatement stmt) throws SQLException {
    // Gets attribute values from the key.
    long tiId = ((RuleTreeItemKey) mek).getPrimaryRuleTreeItemKey();

    // Sets all variables.
    stmt.setLong(1, tiId);

    // Parameter 1 is the only placeholder in every variant of the single-key query. A key that is
    // not a RuleTreeItemKey fails at the cast with ClassCastException.
    traceLogger.log(Level.DEBUG, RuleTreeItemQueryByKeysGenerator.class.getName(),
        "bindQueryByKeyStatement + Variable 1 set to " + tiId);
    return stmt;

  }

}
