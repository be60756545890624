/*
 * Produces the SQL text and parameter bindings that the surrounding update framework uses to
 * insert, update and delete rows of FM.RULE_DEPLOYMENT, which pairs a rule package id with a
 * server id. Each get...Statement method returns fixed SQL with ? placeholders, and the matching
 * bind... method fills them from the same value, cast to RulePackageValue, so the placeholder
 * order in each SQL string and the index order in its binder must stay in step.
 */
package com.nokia.oss.rulejb.ruldba;

import com.nokia.flexi.logging.Level;
import com.nokia.oss.ods.odsoci.ManagedEntityValueImpl;
import com.nokia.oss.ods.odssql.UpdateSQLStatementGenerator;
import com.nokia.oss.rulejb.rulirp.RulePackageValue;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.logging.Logger;

import javax.oss.ManagedEntityKey;
import javax.oss.ManagedEntityValue;

/**
 * {@docRoot}
 *
 * <P><b>RuleDeploymentUpdateGenerator</b></P>
 */
public class RuleDeploymentUpdateGenerator extends UpdateSQLStatementGenerator {

  private static final long serialVersionUID = 1L;
  private static final Logger traceLogger = Logger.getLogger("com.nokia.oss.rulejb");

  @Override
  public String getSequenceStatement() {
    // No sequence is used here; a constant row is returned
    return "SELECT 1 FROM DUAL";
  }

  /**
   * The value is not read; the statement is the same for every call and moves every deployment row
   * of one package to one server. Placeholder 1 is the server id and 2 the package id, matching
   * bindUpdateStatement.
   */
  @Override
  public String getUpdateStatement(ManagedEntityValueImpl mev) {
    StringBuffer buf = new StringBuffer();

    buf.append("UPDATE FM.RULE_DEPLOYMENT SET ");
    buf.append("RD_SERVER_ID = ? ");
    buf.append("WHERE RD_PACKAGE_ID = ?");

    return buf.toString();
  }

  /**
   * Any value that is not a RulePackageValue fails with ClassCastException at the first cast,
   * before anything is bound.
   */
  @Override
  public PreparedStatement bindUpdateStatement(ManagedEntityValueImpl mev,
      PreparedStatement preparedStatement) throws SQLException {
    // packageserver
    preparedStatement.setLong(1, ( (RulePackageValue) mev).getPackageServer());
    traceLogger.log(Level.DEBUG, "Variable #1 set to " +
                    ( (RulePackageValue) mev).getPackageServer());
    // rulepackage id
    preparedStatement.setLong(2, ( (RulePackageValue) mev).getFkPackageId());
    traceLogger.log(Level.DEBUG, "Variable #2 set to " +
                    ( (RulePackageValue) mev).getFkPackageId());

    return preparedStatement;
  }

  /**
   * Column order here is package id first, server id second, the reverse of the update statement;
   * bindInsertStatement follows this order.
   */
  @Override
  public String getInsertStatement(ManagedEntityValue mev) {
    StringBuffer buf = new StringBuffer();
    buf.append("INSERT INTO FM.RULE_DEPLOYMENT (RD_PACKAGE_ID, RD_SERVER_ID) VALUES(?, ?)");
    return buf.toString();
  }

  public PreparedStatement bindInsertStatement(ManagedEntityValueImpl mev,
      PreparedStatement preparedStatement) throws SQLException {
    preparedStatement.setInt(1, ( (RulePackageValue) mev).getFkPackageId());
    traceLogger.log(Level.DEBUG, "Variable 1 set to " +
                    ( (RulePackageValue) mev).getFkPackageId());
    preparedStatement.setInt(2, ( (RulePackageValue) mev).getPackageServer());
    traceLogger.log(Level.DEBUG, "Variable 2 set to " +
                    ( (RulePackageValue) mev).getPackageServer());

    return preparedStatement;
  }

  /**
   * Deletes every deployment row of the package, whatever its server id.
   */
  @Override
  public String getDeleteStatement(ManagedEntityValueImpl mev) {
    StringBuffer buf = new StringBuffer();
    buf.append("DELETE FROM FM.RULE_DEPLOYMENT WHERE RD_PACKAGE_ID=?");
    return buf.toString();
  }

  @Override
  public PreparedStatement bindDeleteStatement(ManagedEntityValueImpl mev,
      PreparedStatement preparedStatement) throws SQLException {
    preparedStatement.setLong(1, ( (RulePackageValue) mev).getFkPackageId());
    traceLogger.log(Level.DEBUG, "Variable #1 set to " +
                    ( (RulePackageValue) mev).getFkPackageId());
    return preparedStatement;
  }

  @Override
  public String getQueryByKeysStatement(ManagedEntityKey[] meks) {
    return null;
  }
}
