package com.nokia.oss.rulejb.ruldba;

import com.nokia.flexi.logging.Level;
import com.nokia.oss.ods.odsoci.ManagedEntityValueImpl;
import com.nokia.oss.ods.odssql.SQLMap;
import com.nokia.oss.ods.odssql.UpdateSQLStatementGenerator;
import com.nokia.oss.rulejb.rulirp.RulePackageValue;
import com.nokia.oss.rulejb.rulirp.RulePackageValueUpdater;
import com.nokia.oss.rulejb.rulirp.RuleTreeItemKey;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.logging.Logger;

import javax.oss.ManagedEntityKey;
import javax.oss.ManagedEntityValue;

/**
 * <p>Rule Packages Update SQL generator</p>
 */
public class RulePackageUpdateGenerator extends UpdateSQLStatementGenerator implements
    RulePackageValueUpdater {

  private static final String SET_TO = " set to ";
  private static final String VARIABLE = "Variable #";
  private static final long serialVersionUID = 1L;
  /**
   * Pairs SQL columns with value attribute names by position. Both arrays must keep the same order
   * and length (13 entries).
   */
  protected SQLMap myAttributeMap = null;
  protected String[] attrNames = null;
  /**
   * The package id for update and delete comes from here, not from the value object. It stays 0
   * until setPackageId is called.
   */
  private int myPackageId = 0;
  private static final Logger traceLogger = Logger.getLogger("com.nokia.oss.rulejb");

  /**
   * <p>Constructor initializes the attribute map</p>
   */
  public RulePackageUpdateGenerator() {

    // Initialize the attribute map category parts
    myAttributeMap = new SQLMap(new String[] {
        "TI_ID", "TI_PARENT_ID", "TI_NAME", "TI_TYPE", "TI_RULE_ID", "TI_PACKAGE_ID", "RP_ID",
        "RP_NAME", "RP_VERSION", "RP_DESCRIPTION", "RP_CHANGE_LOG", "RP_CREATION_TIME", "RP_OWNER"},
        new String[] {
        "key", "parentFolder", "name",
        "treeItemType", "fkRuleId", "fkPackageId",
        "packageId", "packageName", "packageVersion", "packageDescription",
        "packageChangeLog", "packageCreationTime", "packageOwner"});
  }

  /**
   * <p>Constructor with a list of attributes</p>
   * @param attributes Names for fields to be fetched
   */
  public RulePackageUpdateGenerator(String[] attributes) {
    // Calls this() first so the attribute map exists before the attribute names are stored.
    this();
    // Selects which mapped columns the query statements return.
    attrNames = attributes;
  }

  /**
   * Must be called before bindUpdateStatement or bindDeleteStatement, because both bind this value
   * as RP_ID.
   */
  public void setPackageId(int packageId) {
    myPackageId = packageId;
  }

  /**
   * <p>Generate SQL statement for an update</p>
   * @param mev ManagedEntityValue holding values
   * @return SQL statement as a string
   */
  @Override
  public String getUpdateStatement(ManagedEntityValueImpl mev) {
    StringBuffer buf = new StringBuffer();
    // Makes sure a comma goes only between SET clauses, never before the first one.
    boolean alreadySetSomething = false;

    buf.append("UPDATE FM.RULE_PACKAGE SET ");

    // The order of these checks must match bindUpdateStatement: name, version, description, change
    // log, owner. At least one attribute must be populated, or the SET list is empty.
    if (mev.isPopulated("packageName")) {
      if (alreadySetSomething) {
        buf.append(", ");
      }
      buf.append("RP_NAME=? ");
      alreadySetSomething = true;
    }
    if (mev.isPopulated("packageVersion")) {
      if (alreadySetSomething) {
        buf.append(", ");
      }
      buf.append("RP_VERSION=? ");
      alreadySetSomething = true;
    }
    if (mev.isPopulated("packageDescription")) {
      if (alreadySetSomething) {
        buf.append(", ");
      }
      buf.append("RP_DESCRIPTION=? ");
      alreadySetSomething = true;
    }
    if (mev.isPopulated("packageChangeLog")) {
      if (alreadySetSomething) {
        buf.append(", ");
      }
      buf.append("RP_CHANGE_LOG=? ");
      alreadySetSomething = true;
    }
    if (mev.isPopulated("packageCreationTime")) {
      if (alreadySetSomething) {
        buf.append(", ");
      }
      // Creation time is set to the current database UTC time, not bound
      buf.append("RP_CREATION_TIME=SYS_EXTRACT_UTC(systimestamp) ");
      alreadySetSomething = true;
    }
    if (mev.isPopulated("packageOwner")) {
      if (alreadySetSomething) {
        buf.append(", ");
      }
      buf.append("RP_OWNER=? ");
      alreadySetSomething = true;
    }

    // The RP_ID placeholder is always last, so it is bound after all the SET values.
    buf.append("WHERE RP_ID = ?");

    return buf.toString();
  }

  /**
   * <p>Binds the parameters into a PreparedStatement</p>
   * @param mev  The value object to get data
   * @param preparedStatement  A PreparedStatement to bind the values into
   * @throws SQLException If binding fails
   * @return PreparedStatement with bound values
   */
  @Override
  public PreparedStatement bindUpdateStatement(ManagedEntityValueImpl mev,
                                               PreparedStatement preparedStatement) throws
      SQLException {

    // Running placeholder index. Example: with only the name and the owner populated, the name is
    // 1, the owner is 2 and the package id is 3.
    int count = 1;

    if ( ( (RulePackageValue) mev).isPopulated("packageName")) {
      preparedStatement.setString(count, ( (RulePackageValue) mev).getPackageName());
      traceLogger.log(Level.DEBUG, VARIABLE + count + SET_TO +
                      ( (RulePackageValue) mev).getPackageName());
      count++;
    }

    if ( ( (RulePackageValue) mev).isPopulated("packageVersion")) {
      preparedStatement.setString(count, ( (RulePackageValue) mev).getPackageVersion());
      traceLogger.log(Level.DEBUG, VARIABLE + count + SET_TO +
                      ( (RulePackageValue) mev).getPackageVersion());
      count++;
    }

    if ( ( (RulePackageValue) mev).isPopulated("packageDescription")) {
      preparedStatement.setString(count, ( (RulePackageValue) mev).getPackageDescription());
      traceLogger.log(Level.DEBUG, VARIABLE + count + SET_TO +
                      ( (RulePackageValue) mev).getPackageDescription());
      count++;
    }

    if ( ( (RulePackageValue) mev).isPopulated("packageChangeLog")) {
      preparedStatement.setString(count, ( (RulePackageValue) mev).getPackageChangeLog());
      traceLogger.log(Level.DEBUG, VARIABLE + count + SET_TO +
                      ( (RulePackageValue) mev).getPackageChangeLog());
      count++;
    }

    if ( ( (RulePackageValue) mev).isPopulated("packageOwner")) {
      String myOwner = ( (RulePackageValue) mev).getPackageOwner();
      preparedStatement.setString(count, myOwner);
      traceLogger.log(Level.DEBUG, VARIABLE + count + SET_TO + myOwner);
      count++;
    }

    // Creation time has no placeholder and is skipped above. The package id therefore takes the
    // index right after the last populated attribute.
    preparedStatement.setLong(count, myPackageId);
    traceLogger.log(Level.DEBUG, VARIABLE + count + SET_TO + myPackageId);
    count++;

    return preparedStatement;
  }

  /**
   * <p>Get the SQL statement for an insert</p>
   * @param mev ManagedEntityValue holding values
   * @return SQL statement as a String
   */
  @Override
  public String getInsertStatement(ManagedEntityValue mev) {
    StringBuffer buf = new StringBuffer();
    // Six placeholders. RP_CREATION_TIME is taken from the database clock in UTC, not from the
    // value object.
    buf.append(
        "INSERT INTO FM.RULE_PACKAGE (RP_ID, RP_NAME, RP_VERSION, RP_DESCRIPTION, RP_CHANGE_LOG, RP_CREATION_TIME, RP_OWNER) VALUES(?,?,?,?,?,SYS_EXTRACT_UTC(systimestamp),?)");
    return buf.toString();

  }

  /**
   * <p>Bind a PreparedStatement with the given values</p>
   * @param mev Value to use
   * @param sequence Identification sequence for the value
   * @param preparedStatement A PreparedStatement to bind values in
   * @throws SQLException If binding fails in the PreparedStatement
   * @return The PreparedStatement with the bound values
   */
  @Override
  public PreparedStatement bindInsertStatement(ManagedEntityValueImpl mev, long sequence,
                                               PreparedStatement preparedStatement) throws
      SQLException {

    // ID
    preparedStatement.setLong(1, sequence);
    // The sequence value becomes RP_ID. It is the caller's number, not read from the value object.
    traceLogger.log(Level.DEBUG, "Variable 1 set to " + sequence);

    // Package name
    if ( ( (RulePackageValue) mev).isPopulated("packageName")) {
      preparedStatement.setString(2, ( (RulePackageValue) mev).getPackageName());
      traceLogger.log(Level.DEBUG, "Variable 2 set to " +
                      ( (RulePackageValue) mev).getPackageName());
    }
    else if ( ( (RulePackageValue) mev).isPopulated("name")) {
      preparedStatement.setString(2, ( (RulePackageValue) mev).getName());
      traceLogger.log(Level.DEBUG, "Variable 2 set to " +
                      ( (RulePackageValue) mev).getName());
    }

    // Package version
    if ( ( (RulePackageValue) mev).isPopulated("packageVersion")) {
      preparedStatement.setString(3, ( (RulePackageValue) mev).getPackageVersion());
      traceLogger.log(Level.DEBUG, "Variable 3 set to " +
                      ( (RulePackageValue) mev).getPackageVersion());
    }
    else {
      // The defaults keep the insert complete: version "1", a single space for description and
      // change log, and "unknown" as owner.
      preparedStatement.setString(3, "1");
      traceLogger.log(Level.DEBUG, "Variable 3 set to 1 (default: version 1)");
    }

    // Package description
    if ( ( (RulePackageValue) mev).isPopulated("packageDescription")) {
      preparedStatement.setString(4, ( (RulePackageValue) mev).getPackageDescription());
      traceLogger.log(Level.DEBUG, "Variable 4 set to " +
                      ( (RulePackageValue) mev).getPackageDescription());
    }

    else {
      preparedStatement.setString(4, " ");
      traceLogger.log(Level.DEBUG, "Variable 4 set to empty (no description)");
    }

    // Package Change Log
    if ( ( (RulePackageValue) mev).isPopulated("packageChangeLog")) {
      preparedStatement.setString(5, ( (RulePackageValue) mev).getPackageChangeLog());
      traceLogger.log(Level.DEBUG, "Variable 5 set to " +
                      ( (RulePackageValue) mev).getPackageChangeLog());
    }
    else {
      preparedStatement.setString(5, " ");
      traceLogger.log(Level.DEBUG, "Variable 5 set to empty (change log empty)");
    }

    // Owner
    if ( ( (RulePackageValue) mev).isPopulated("packageOwner")) {
      preparedStatement.setString(6, ( (RulePackageValue) mev).getPackageOwner());
      traceLogger.log(Level.DEBUG, "Variable 6 set to " +
                      ( (RulePackageValue) mev).getPackageOwner());
    }
    else {
      preparedStatement.setString(6, "unknown");
      traceLogger.log(Level.DEBUG, "Variable 6 set to unknown owner");
    }

    return preparedStatement;
  }

  /**
   * <p>Sequence generator</p>
   * @return sequence name
   */
  @Override
  public String getSequenceStatement() {
    // Supplies new RP_ID values for inserts.
    return "SELECT FM.RULE_S_RULE_PACKAGE.NEXTVAL FROM DUAL";
  }

  /**
   * <p>Generate the delete statement. It only deletes the package, not items in it!</p>.
   * @param mev value object
   * @return delete statement as string
   */
  @Override
  public String getDeleteStatement(ManagedEntityValueImpl mev) {
    StringBuffer buf = new StringBuffer();
    // Rows in FM.RULE_TREE_ITEM and FM.RULE_DEPLOYMENT that refer to this package are not touched.
    buf.append("DELETE FROM FM.RULE_PACKAGE WHERE RP_ID=?");
    return buf.toString();
  }

  /**
   * <p>Bind delete statement</p>
   * @param mev value object
   * @param preparedStatement PreparedStatement to bind values into
   * @throws SQLException  If binding fails
   * @return PreparedStatement with bound values
   */
  @Override
  public PreparedStatement bindDeleteStatement(ManagedEntityValueImpl mev,
                                               PreparedStatement preparedStatement) throws
      SQLException {
    // Uses the id from setPackageId; the value object is not read.
    preparedStatement.setLong(1, myPackageId);
    traceLogger.log(Level.DEBUG, VARIABLE + 1 + SET_TO + myPackageId);
    return preparedStatement;
  }

  /**
   * <p>Query the packages below a tree item</p>
   * @param meks Managed entity keys
   * @return query statement as string
   */
  @Override
  public String getQueryByKeysStatement(ManagedEntityKey[] meks) {

    traceLogger.entering(this.getClass().getName(), "getQueryByKeysStatement");

    StringBuffer queryString = new StringBuffer();

    queryString.append("SELECT ");

    // The columns follow attrNames through the attribute map. TI_TYPE is appended in every case.
    queryString.append(super.joinStringArrayToString(myAttributeMap.getSQLAttributeNames(attrNames),
                                                     ", "));

    queryString.append( ", TI_TYPE");

    // Walks the tree from the bound TI_ID down. The outer filter keeps only type 2 items, so the
    // start item is returned only if it is type 2 itself. The keys argument is ignored, and the
    // single placeholder is bound in bindQueryByKeysStatement.
    queryString.append( " FROM (SELECT TI_ID, TI_NAME, TI_TYPE, TI_RULE_ID, TI_PACKAGE_ID, TI_PARENT_ID FROM FM.RULE_TREE_ITEM START WITH TI_ID=? CONNECT BY PRIOR TI_ID=TI_PARENT_ID) WHERE TI_TYPE=2");

    return queryString.toString();
  }

  /**
   * <p>Bind the tree item key into the query</p>
   * @param meks Managed Entity keys to find; the first is bound
   * @param preparedStatement PreparedStatement to bind values into
   * @throws SQLException If binding values fails
   * @return PreparedStatement with bound values
   */
  @Override
  public PreparedStatement bindQueryByKeysStatement(ManagedEntityKey[] meks,
                                                    PreparedStatement preparedStatement) throws
      SQLException {
    // One key binds the only placeholder; other keys in the batch do not add conditions.
    preparedStatement.setLong(1, ( (RuleTreeItemKey) meks[0]).getPrimaryRuleTreeItemKey());
    return preparedStatement;
  }

  /**
   * <p>Query the packages below a single tree item</p>
   * @return query statement as string
   */
  @Override
  public String getQueryByKeyStatement() {

    traceLogger.entering(this.getClass().getName(), "getQueryByKeyStatement");

    StringBuffer queryString = new StringBuffer();

    queryString.append("SELECT ");

    // Same statement as getQueryByKeysStatement. A change to one should also be made to the other.
    queryString.append(super.joinStringArrayToString(myAttributeMap.getSQLAttributeNames(attrNames),
                                                     ", "));

    queryString.append( ", TI_TYPE");

    queryString.append( " FROM (SELECT TI_ID, TI_NAME, TI_TYPE, TI_RULE_ID, TI_PACKAGE_ID, TI_PARENT_ID FROM FM.RULE_TREE_ITEM START WITH TI_ID=? CONNECT BY PRIOR TI_ID=TI_PARENT_ID) WHERE TI_TYPE=2");

    return queryString.toString();
  }


  /**
   * <p>Bind the tree item key into the query</p>
   * @param mek Managed Entity key to find
   * @param preparedStatement PreparedStatement to bind values into
   * @throws SQLException If binding values fails
   * @return PreparedStatement with bound values
   */
  @Override
  public PreparedStatement bindQueryByKeyStatement(ManagedEntityKey mek,
                                                   PreparedStatement preparedStatement) throws
      SQLException {
    preparedStatement.setLong(1, ( (RuleTreeItemKey) mek).getPrimaryRuleTreeItemKey());
    return preparedStatement;
  }

}
