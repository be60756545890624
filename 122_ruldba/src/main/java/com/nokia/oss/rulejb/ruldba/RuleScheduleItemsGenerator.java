package com.nokia.oss.rulejb.ruldba;

import com.nokia.oss.ods.odssql.QuerySQLStatementGenerator;
import com.nokia.oss.ods.odssql.SQLMap;

import java.util.logging.Logger;

import javax.oss.ManagedEntityValue;

/**
 *
 * Rule Schedule SQL generator
 *
 */
public class RuleScheduleItemsGenerator extends QuerySQLStatementGenerator {

  private static final long serialVersionUID = 1L;

  /**
   * Static, so every constructor replaces the one map shared by all instances. The contents are
   * the same each time.
   */
  protected static SQLMap ctiAttributeMap = null;

  // List of given Rule attribute names
  protected String[] attrNames = null;

  private static final Logger traceLogger = Logger.getLogger("com.nokia.oss.rulejb");

  public RuleScheduleItemsGenerator(String[] attributes) {
    // These names choose which mapped columns a query built from this generator returns.
    attrNames = attributes;

    // Initialize the attribute map
    ctiAttributeMap = new SQLMap( new String[] {
        "TI_ID", "TI_PARENT_ID", "TI_NAME",
        "TI_RULE_ID", "TI_PACKAGE_ID", "R_ID",
        "R_NAME", "R_VERSION", "R_PACKAGE_ID",
        "R_CHANGE_LOG", "R_DESCRIPTION", "R_SCRIPT", "R_MODE",
        "RP_NAME", "RP_VERSION", "RP_DESCRIPTION", "RP_CHANGE_LOG",
        "from_tz(cast(RP_CREATION_TIME as timestamp) , '+00:00') RP_CREATION_TIME", "RP_OWNER",
        "RD_SERVER_ID"},
        new String[] {
        "key", "parentFolder",
        "name",  "fkRuleId", "fkPackageId",
        "ruleId", "ruleName", "version", "rulePackageId",
        "changeLog", "description", "script", "mode",
        "packageName", "packageVersion", "packageDescription",
        "packageChangeLog", "packageCreationTime", "packageOwner", "packageServer"
    });
  }

  /**
   * <p>Full query statement; always empty here</p>
   * @param attrNames attribute names
   * @return an empty string
   */

  @Override
  public String getFullQueryStatement(String[] attrNames) {

    traceLogger.entering(this.getClass().getName(), "getFullQueryStatement");

    // The full query is always empty, whatever attributes are passed in.
    StringBuffer buf = new StringBuffer();

    return buf.toString();
  }

  /**
   * <p>Slice query is not supported</p>
   * @param attrNames attribute names
   * @param lastMev last value of the previous slice
   * @param numMevs slice size
   * @return null always
   */
  @Override
  public String getSliceQueryStatement(String[] attrNames, ManagedEntityValue lastMev, int numMevs) {
    // Slice queries are not supported; this always returns null.
    return null;
  }

  /**
   * <p>Count the rule tree items</p>
   * @return count statement as string
   */
  @Override
  public String getCountQueryStatement() {

    StringBuffer buf = new StringBuffer();

    // Counts every tree item, whatever its type or package.
    buf.append("SELECT COUNT(*) FROM FM.RULE_TREE_ITEM");
    return buf.toString();
  }

}
