package com.nokia.oss.rulejb.ruldba;

import com.nokia.flexi.logging.Level;
import com.nokia.oss.ods.odssql.QuerySQLStatementGenerator;
import com.nokia.oss.ods.odssql.SQLMap;
import com.nokia.oss.rulejb.rulirp.RuleFolderValue;
import com.nokia.oss.rulejb.rulirp.RulePackageValue;
import com.nokia.oss.rulejb.rulirp.RuleTreeItemValue;
import com.nokia.oss.rulejb.rulirp.RuleValue;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Logger;

import javax.oss.ManagedEntityValue;

/**
 * SQL Generator class for Query SQL statements of RuleTreeItemImpl.
 * 
 * @see com.nokia.oss.ods.odssql.QuerySQLStatementGenerator
 * 
 */
public class RuleTreeItemQueryGenerator extends QuerySQLStatementGenerator {

  private static final long serialVersionUID = 1L;
  /**
   * mapping between the value attribute names and the SQL column names
   */
  protected static SQLMap ctiAttributeMap = null;
  /**
   * attribute names which have to be taken into account for the query
   */
  protected String[] attrNames = null;

  /**
   * This template decides the tables and filters of both the full query and the count query, so it
   * must be set before either is built.
   */
  private RuleTreeItemValue template;

  private static final Logger traceLogger = Logger.getLogger("com.nokia.oss.rulejb");

  /**
   * Constructor for this generator class.
  * @param attributes The attribute names.
  * @param template the template to use for lookup
   */
  public RuleTreeItemQueryGenerator(String[] attributes, RuleTreeItemValue template) {
    // Sets the attribute names.
    this.attrNames = attributes;
    this.template = template;

    // Initializes the attribute map.
    ctiAttributeMap =
        new SQLMap(new String[] {"TI_ID", "TI_PARENT_ID", "TI_NAME", "TI_RULE_ID", "TI_PACKAGE_ID", "R_ID", "R_NAME",
            "R_VERSION", "R_PACKAGE_ID", "R_CHANGE_LOG", "R_DESCRIPTION", "R_SCRIPT", "R_MODE", "RP_NAME",
            "RP_VERSION", "RP_DESCRIPTION", "RP_CHANGE_LOG",
            "from_tz(cast(RP_CREATION_TIME as timestamp) , '+00:00') RP_CREATION_TIME",
            "RP_OWNER", "RD_SERVER_ID"},
            new String[] {"key", "parentFolder", "name", "fkRuleId", "fkPackageId", "ruleId", "ruleName", "version",
                "rulePackageId", "changeLog", "description", "script", "mode", "packageName", "packageVersion",
                "packageDescription", "packageChangeLog", "packageCreationTime", "packageOwner", "packageServer"});
  }

  /**
   * Implementation of getFullQueryStatement of QuerySQLStatementGenerator with several switches depending
   * on the template
   * 
   * @see com.nokia.oss.ods.odssql.QuerySQLStatementGenerator#getFullQueryStatement(String[])
   */
  public String getFullQueryStatement(String[] attrNames) {
    traceLogger.entering(this.getClass().getName(), "getFullQueryStatement");

    StringBuffer buf = new StringBuffer();
    // Builds the query-statement.
    buf.append("SELECT DISTINCT ");

    // SQL names are added according to the default attributes and the
    // attributes requested by client

    buf.append(super.joinStringArrayToString(ctiAttributeMap.getSQLAttributeNames(attrNames), ", ")); // append
                                                                                                     // Attributes
    buf.append(", TI_TYPE");

    traceLogger.log(Level.DEBUG, "Type to be found: " + template.getClass().getName());
    // Class names are compared exactly, so a subclass of these implementations falls through to
    // the last branch. WHERE 1=1 lets every later filter begin with AND.
    if (template.getClass().getName().equals("com.nokia.oss.rulejb.unirul.impl.RuleTreeItemValueImpl")) {
      buf.append(" FROM FM.RULE_TREE_ITEM WHERE 1=1 ");
    } else if (template.getClass().getName().equals("com.nokia.oss.rulejb.unirul.impl.RuleValueImpl")) {
      // add the JOIN condition to the StringBuffer
      buf.append(" FROM FM.RULE_TREE_ITEM, FM.FM_RULES WHERE TI_RULE_ID=R_ID ");
    } else if (template.getClass().getName().equals("com.nokia.oss.rulejb.unirul.impl.RulePackageValueImpl")) {
      // add the JOIN condition to the StringBuffer
      buf.append(" FROM FM.RULE_TREE_ITEM, FM.RULE_PACKAGE, FM.RULE_DEPLOYMENT WHERE TI_PACKAGE_ID=RP_ID AND RD_PACKAGE_ID=RP_ID ");
    } else {
      // Any other template class restricts the result to folders.
      buf.append(" FROM FM.RULE_TREE_ITEM WHERE TI_TYPE=0 ");
    }

    // The key set of this map records all attributes which were set
    // within the RuleTreeItemValue template object
    Map attributesMap = template.getAllPopulatedAttributes();
    // iterate over all set attributes
    Iterator attriter = attributesMap.keySet().iterator();
    // Each recognised populated attribute appends one filter starting with "AND ". Other populated
    // attributes add nothing.
    while (attriter.hasNext()) {
      String iterVal = (String) attriter.next();
      String sqlName;
      // the internal java getter attribute name also is held in this
      // map
      sqlName = ctiAttributeMap.getSQLAttributeName(iterVal);
      // special attribute: the primary key
      if (iterVal.equals("key")) {
        // A key of 0 adds no key filter, but its type can still narrow TI_TYPE below.
        if (template.getKey().getPrimaryRuleTreeItemKey() != 0) {
          buf.append("AND " + sqlName + "=" + template.getKey().getPrimaryRuleTreeItemKey());
        }
        // The type information recorded within the key restricts
        // the tree item type
        if (template.getKey().getType().equals(RuleValue.class.getName())) {
          // The key's type narrows TI_TYPE: rule is 1, package is 2, folder is 0. Any other type
          // adds no type filter.
          buf.append(" AND TI_TYPE=1 ");
        } else if (template.getKey().getType().equals(RulePackageValue.class.getName())) {
          buf.append(" AND TI_TYPE=2 ");
        } else if (template.getKey().getType().equals(RuleFolderValue.class.getName())) {
          buf.append(" AND TI_TYPE=0 ");
        }
      } // End if (iterVal.equals("key"))
      // The name of the ruleTreeItem is set within the template
      else if (iterVal.equals("name")) {
        // This is an exact, case-sensitive match, unlike the UPPER comparison in the count query.
        buf.append("AND " + sqlName + "='" + escapeLiteral(template.getName()) + "'");
      } else if (iterVal.equals("fkRuleId")) {
        // The numeric id is turned into text and compared as a quoted literal.
        buf.append("AND " + sqlName + "='" + escapeLiteral(String.valueOf(template.getFkRuleId())) + "'");
      } else if (iterVal.equals("parentFolder")) {
        // The parent key is numeric and placed unquoted.
        buf.append("AND " + sqlName + "=" + template.getParentFolder().getPrimaryRuleTreeItemKey());
      } // End else if (iterVal.equals("parentFolder"))
    } // end while
    // Item 0 is excluded from every result of this query.
    buf.append(" AND TI_ID != 0");
    traceLogger.log(Level.DEBUG, "Generated SQL statement: " + buf.toString());

    return buf.toString();

  }

  /**
   * Doubles single quotes so the value can be placed inside an SQL string literal.
   */
  private static String escapeLiteral(String value) {
    // For example, it's becomes it''s. A null value stays null, and string concatenation writes it
    // as the text null.
    return value == null ? null : value.replace("'", "''");
  }

  /**
   * Implementation of getSliceQueryStatement of QuerySQLStatementGenerator.
   * 
   * @see com.nokia.oss.ods.odssql.QuerySQLStatementGenerator#getSliceQueryStatement(String[],
   *      ManagedEntityValue, int)
   */
  public String getSliceQueryStatement(String[] attrNames, ManagedEntityValue lastMev, int pageSize) {

    return null;

  } // end getSliceQueryStatement()

  /**
   * to count query results
   * 
   * @see com.nokia.oss.ods.odssql.QuerySQLStatementGenerator#getCountQueryStatement()
   */
  public String getCountQueryStatement() {
    StringBuffer buf = new StringBuffer();
    // Names match case-insensitively. Placeholder 1 is the name and placeholder 2 the parent id,
    // both bound by bindCountQueryStatement.
    buf.append("SELECT COUNT(*) FROM FM.RULE_TREE_ITEM WHERE UPPER(TI_NAME)=UPPER(?)");
    buf.append(" AND TI_TYPE");

    // The type comes from the template key: folder is 0, rule is 1, package is 2.
    if (template.getKey().getType().equals(RuleFolderValue.class.getName())) {
      buf.append("=0");
    } else if (template.getKey().getType().equals(RuleValue.class.getName())) {
      buf.append("=1");
    } else if (template.getKey().getType().equals(RulePackageValue.class.getName())) {
      buf.append("=2");
    }
    buf.append(" AND TI_PARENT_ID=?");
    return buf.toString();
  }

  /**
   * binds the count statement:
   * 
   * @see com.nokia.oss.ods.odssql.QuerySQLStatementGenerator#bindCountQueryStatement(PreparedStatement)
   */
  public PreparedStatement bindCountQueryStatement(PreparedStatement stmt) throws SQLException {
    // The binding order must match the placeholders: name first, then parent folder key.
    stmt.setString(1, template.getName());
    traceLogger.log(Level.DEBUG, "Variable #1 set to " + template.getName());

    stmt.setLong(2, template.getParentFolder().getPrimaryRuleTreeItemKey());
    traceLogger.log(Level.DEBUG, "Variable #2 set to " + template.getParentFolder().getPrimaryRuleTreeItemKey());

    return stmt;

  }
}
