/*
 * Builds the SQL text for the FM.FM_RULES table, and binds its parameters, to insert, update,
 * delete and lock a rule's row from a rule value object. Each get...Statement method returns SQL
 * with ? placeholders, and its matching bind... method fills them in the same order on a
 * PreparedStatement the caller supplies, so each pair must stay in step. Update, delete, script
 * and lock binds take the rule id from myRuleId, which setRuleId must set first; inserts take the
 * id as a parameter instead. Mode names are turned into numbers before binding, and the script
 * column is left out of the plain insert and update, being handled only by the CLOB statements.
 */
package com.nokia.oss.rulejb.ruldba;

import com.nokia.flexi.logging.Level;
import com.nokia.oss.ods.odsoci.ManagedEntityValueImpl;
import com.nokia.oss.ods.odssql.SQLMap;
import com.nokia.oss.ods.odssql.UpdateSQLStatementGenerator;
import com.nokia.oss.rulejb.rulirp.RuleValue;
import com.nokia.oss.rulejb.rulirp.RuleValueUpdater;

import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.logging.Logger;

import javax.oss.ManagedEntityKey;
import javax.oss.ManagedEntityValue;

/**
 * Every bind method casts its argument to RuleValue, so any value passed in that is not a
 * RuleValue ends in a ClassCastException.
 */
public class RuleUpdateGenerator extends
		UpdateSQLStatementGenerator implements RuleValueUpdater {

	/**
	 * Together with VARIABLE, builds debug lines such as "Variable #3 set to 2".
	 */
	private static final String SET_TO = " set to ";
	private static final String VARIABLE = "Variable #";
	private static final long serialVersionUID = 1L;
	/**
	 * Built in the constructor from two parallel arrays: the table's column names, and the
	 * attribute names in the same order.
	 */
	protected SQLMap ciAttributeMap = null;
	protected String[] attrNames = null;
	/**
	 * Rule id bound into the WHERE clause of the update, delete, CLOB and lock statements; it
	 * stays 0 until setRuleId is called, and one instance keeps it across calls.
	 */
	private int myRuleId = 0;
	private static final Logger traceLogger = Logger
			.getLogger("com.nokia.oss.rulejb");

	public RuleUpdateGenerator() {
		// The column at each position goes with the attribute at the same position, for example
		// R_MODE with mode, so the two lists must be edited together.
		ciAttributeMap = new SQLMap(new String[] { "R_ID", "R_NAME",
				"R_VERSION", "R_DESCRIPTION", "R_SCRIPT", "R_CHANGE_LOG",
				"R_MODE", "R_PACKAGE_ID", "R_TYPE" }, new String[] { "ruleId",
				"ruleName", "version", "description", "script", "changeLog",
				"mode", "rulePackageId", "ruleType" });
	}

	public void setRuleId(int ruleId) {
		this.myRuleId = ruleId;
	}

	/**
	 * Adds a "COLUMN=? " item for each populated attribute, in a fixed order; bindUpdateStatement
	 * checks the same attributes in the same order, so that placeholder numbers match.
	 */
	public String getUpdateStatement(ManagedEntityValueImpl mev) {
		StringBuffer buf = new StringBuffer();
		// Tells whether a comma is needed before the next SET item.
		boolean alreadySetSomething = false;
		buf.append("UPDATE FM.FM_RULES SET ");

		if (mev.isPopulated("ruleName")) {
			if (alreadySetSomething) {
				buf.append(", ");
			}
			buf.append("R_NAME=? ");
			alreadySetSomething = true;
		}
		if (mev.isPopulated("version")) {
			if (alreadySetSomething) {
				buf.append(", ");
			}
			buf.append("R_VERSION=? ");
			alreadySetSomething = true;
		}
		if (mev.isPopulated("description")) {
			if (alreadySetSomething) {
				buf.append(", ");
			}
			buf.append("R_DESCRIPTION=? ");
			alreadySetSomething = true;
		}
		if (mev.isPopulated("changeLog")) {
			if (alreadySetSomething) {
				buf.append(", ");
			}
			buf.append("R_CHANGE_LOG=? ");
			alreadySetSomething = true;
		}
		if (mev.isPopulated("mode")) {
			if (alreadySetSomething) {
				buf.append(", ");
			}
			buf.append("R_MODE=? ");
			alreadySetSomething = true;
		}
		if (mev.isPopulated("rulePackageId")) {
			if (alreadySetSomething) {
				buf.append(", ");
			}
			buf.append("R_PACKAGE_ID=? ");
			alreadySetSomething = true;
		}
		if (mev.isPopulated("ruleType")) {
			if (alreadySetSomething) {
				buf.append(", ");
			}
			buf.append("R_TYPE=? ");
			alreadySetSomething = true;
		}
		// The modification time is always set, so the SET list is never empty; with only version
		// and mode populated the result is "UPDATE FM.FM_RULES SET R_VERSION=? , R_MODE=? ,
		// R_LAST_MODIFICATION_TIME=? WHERE R_ID = ?".
		if (alreadySetSomething) {
			buf.append(", ");
		}
		buf.append("R_LAST_MODIFICATION_TIME=? ");
		buf.append("WHERE R_ID = ?");
		return buf.toString();
	}

	public PreparedStatement bindUpdateStatement(ManagedEntityValueImpl mev,
			PreparedStatement preparedStatement) throws SQLException {
		// Placeholder index, moved on only when an attribute is bound, so it tracks the items
		// getUpdateStatement wrote; in the version-and-mode example, version is 1, mode 2, time 3
		// and rule id 4.
		int count = 1;
		
		if (((RuleValue)mev).isPopulated("ruleName")) {
			preparedStatement.setString(count, ((RuleValue)mev).getRuleName());
			traceLogger.log(Level.DEBUG, VARIABLE + count + SET_TO + ((RuleValue)mev).getRuleName());
			count++;
		}
		if (((RuleValue)mev).isPopulated("version")) {
			preparedStatement.setString(count, ((RuleValue)mev).getVersion());
			traceLogger.log(Level.DEBUG, VARIABLE + count + SET_TO + ((RuleValue)mev).getVersion() );
			count++;
		}
		if (((RuleValue)mev).isPopulated("description")) {
			preparedStatement.setString(count, ((RuleValue)mev).getDescription());
			traceLogger.log(Level.DEBUG, VARIABLE + count + SET_TO + ((RuleValue)mev).getDescription() );
			count++;
		}
		if (((RuleValue)mev).isPopulated("changeLog")) {
			preparedStatement.setString(count, ((RuleValue)mev).getChangeLog());
			traceLogger.log(Level.DEBUG, VARIABLE + count + SET_TO + ((RuleValue)mev).getChangeLog() );
			count++;
		}
		if (((RuleValue)mev).isPopulated("mode")) {
			// The mode name is stored as a number from 0 to 7, in the order of the comparisons
			// below.
			int numericalMode;
			String myMode = ((RuleValue)mev).getMode();
			 if ("developing".equals(myMode) ){
			   numericalMode = 0;
			} else if ("invalid".equals(myMode)){
			   numericalMode = 1;
			} else if ("offlineTesting".equals(myMode)){
			   numericalMode = 2;
			} else if ("onlineTesting".equals(myMode)){
			   numericalMode = 3;
			} else if ("active".equals(myMode)){
			   numericalMode = 4;
			} else if ( "inactive".equals(myMode)){
			   numericalMode = 5;
			} else if ("transient".equals(myMode)){
			   numericalMode = 6;
			} else if ("dormant".equals(myMode)) {
			   numericalMode = 7;
			} else {
				numericalMode = 1;
			}
				
									
			preparedStatement.setInt(count, numericalMode);
			traceLogger.log(Level.DEBUG, VARIABLE + count + SET_TO + numericalMode);
			count++;
		}
		if (((RuleValue)mev).isPopulated("rulePackageId")) {
			preparedStatement.setInt(count, ((RuleValue)mev)
					.getRulePackageId());
			traceLogger.log(Level.DEBUG, VARIABLE + count + SET_TO + ((RuleValue)mev)
					.getRulePackageId());
			count++;
		}
		if (((RuleValue)mev).isPopulated("ruleType")) {
			preparedStatement.setInt(count, ((RuleValue)mev).getRuleType());
			traceLogger.log(Level.DEBUG, VARIABLE + count + SET_TO + ((RuleValue)mev).getRuleType());
			count++;
		}
		// The last two placeholders are always the modification time and then the rule id from
		// setRuleId.
		preparedStatement.setDate(count, getSystemTime());
		count++;
		preparedStatement.setLong(count, myRuleId);
		traceLogger.log(Level.DEBUG, VARIABLE + count + SET_TO + myRuleId);
		count++;
		return preparedStatement;
	}

	/**
	 * The nine placeholders are R_ID first, then the columns in the order listed; R_SCRIPT is not
	 * among them.
	 */
	public String getInsertStatement(ManagedEntityValue mev) {
		StringBuffer buf = new StringBuffer();
		buf
				.append("INSERT INTO FM.FM_RULES (R_ID, R_NAME, R_VERSION, R_DESCRIPTION, R_CHANGE_LOG, R_MODE, R_PACKAGE_ID,R_TYPE,R_LAST_MODIFICATION_TIME) VALUES(?,?,?,?,?,?,?,?,?)");
		return buf.toString();
	}

	/**
	 * The sequence argument becomes R_ID; attributes that are not populated get fixed defaults
	 * rather than being left out, because the column list is fixed.
	 */
	public PreparedStatement bindInsertStatement(ManagedEntityValueImpl mev,
			long sequence, PreparedStatement preparedStatement)
			throws SQLException {
		preparedStatement.setLong(1, sequence);
		traceLogger.log(Level.DEBUG, "Variable 1 set to " + sequence);
		// If ruleName is not populated, the generic name attribute is used for R_NAME instead.
		if (((RuleValue)mev).isPopulated("ruleName")) {
			preparedStatement.setString(2, ((RuleValue)mev).getRuleName());
			traceLogger.log(Level.DEBUG, "Variable 2 set to " +  ((RuleValue)mev).getRuleName());
		} else if (((RuleValue)mev).isPopulated("name")) {
			preparedStatement.setString(2, ((RuleValue)mev).getName());
			traceLogger.log(Level.DEBUG, "Variable 2 set to " +  ((RuleValue)mev).getName());
		}
		if (((RuleValue)mev).isPopulated("version")) {
			preparedStatement.setString(3, ((RuleValue)mev).getVersion());
			traceLogger.log(Level.DEBUG, "Variable 3 set to " +  ((RuleValue)mev).getVersion());
		} else {
			preparedStatement.setString(3, "1");// default version 1
			traceLogger.log(Level.DEBUG, "Variable 3 set to 1 (default: version 1)");
		}
		if (((RuleValue)mev).isPopulated("description")) {
			preparedStatement.setString(4, ((RuleValue)mev).getDescription());
			traceLogger.log(Level.DEBUG, "Variable 4 set to " +  ((RuleValue)mev).getDescription());
		} else {
			// Description and change log default to a single space.
			preparedStatement.setString(4, " ");
			traceLogger.log(Level.DEBUG, "Variable 4 set to empty (no description)");
		}
        if (((RuleValue)mev).isPopulated("changeLog")) {
			preparedStatement.setString(5, ((RuleValue)mev).getChangeLog());
			traceLogger.log(Level.DEBUG, "Variable 5 set to " +  ((RuleValue)mev).getChangeLog());
		} else {
			preparedStatement.setString(5, " ");
			traceLogger.log(Level.DEBUG, "Variable 5 set to empty (change log empty)");
		}
		// Same mode-to-number mapping as in bindUpdateStatement; both copies must be changed
		// together.
		if (((RuleValue)mev).isPopulated("mode")) {
			int numericalMode;
			String myMode = ((RuleValue)mev).getMode();
			 if ("developing".equals(myMode)){
			   numericalMode = 0;
 			} else if ("invalid".equals(myMode)){
 			   numericalMode = 1;
			} else if ("offlineTesting".equals(myMode)){
			   numericalMode = 2;
			} else if ("onlineTesting".equals(myMode)){
			   numericalMode = 3;
			} else if ("active".equals(myMode)){
			   numericalMode = 4;
			} else if ( "inactive".equals(myMode)){
			   numericalMode = 5;
			} else if ("transient".equals(myMode)){
			   numericalMode = 6;
			} else if ("dormant".equals(myMode)) {
			   numericalMode = 7;
			} else {
				numericalMode = 1;
			}
			preparedStatement.setInt(6, numericalMode);
			traceLogger.log(Level.DEBUG, "Variable 6 set to " + numericalMode );
		} else {
			preparedStatement.setString(6, "0");
			traceLogger.log(Level.DEBUG, "Variable 6 set to 0 (rule developing)" );
		}
		if (((RuleValue)mev).isPopulated("rulePackageId")) {
			preparedStatement.setInt(7, ((RuleValue)mev)
					.getRulePackageId());
			traceLogger.log(Level.DEBUG, "Variable 9 set to " + ((RuleValue)mev)
					.getRulePackageId());
		} else {
			preparedStatement.setString(7, "0");
			traceLogger.log(Level.DEBUG, "Variable 9 set to 0 (default package)" );
		}
		if (((RuleValue)mev).isPopulated("ruleType")) {
			preparedStatement.setInt(8, ((RuleValue)mev).getRuleType());
			traceLogger.log(Level.DEBUG, "Variable 10 set to " + ((RuleValue)mev).getRuleType());
		} else {
			preparedStatement.setString(8, "0");
			traceLogger.log(Level.DEBUG, "Variable 10 set to 0 (default )" );
		}
		// Placeholder 9 is the creation time, written to the last-modification column.
		preparedStatement.setDate(9, getSystemTime());
		return preparedStatement;
	}

	public String getQueryByKeysStatement(ManagedEntityKey[] keys) {
		return null;
	}

	/**
	 * Query for the next value of the rule sequence; bindInsertStatement takes that kind of long
	 * value as its sequence argument.
	 */
	public String getSequenceStatement() {
		return "SELECT FX_RULE_EDITOR_SEQ.NEXTVAL FROM DUAL";
	}

	/**
	 * Resets R_SCRIPT to an empty CLOB when the script attribute is populated; its single
	 * placeholder is the rule id.
	 */
	public String getUpdateClobStatement(ManagedEntityValueImpl mev) {
		StringBuffer buf = new StringBuffer();
		buf.append("UPDATE FM.FM_RULES SET ");
		RuleValue rule = (RuleValue) mev;
		if (rule.isPopulated("script")) {
			buf.append("R_SCRIPT=EMPTY_CLOB()");
		}

		buf.append(" WHERE R_ID=?");
		return buf.toString();
	}

	/**
	 * Binds myRuleId as the only placeholder of the CLOB update.
	 */
	public PreparedStatement bindUpdateClobStatement(
			ManagedEntityValueImpl mev, PreparedStatement preparedStatement)
			throws SQLException {
		preparedStatement.setLong(1, myRuleId);
		traceLogger.log(Level.DEBUG, "Variable 1 set to " + myRuleId);
		return preparedStatement;
	}

	/**
	 * Deletes by id alone; the value argument is not read.
	 */
	public String getDeleteStatement(ManagedEntityValueImpl mev) {
		StringBuffer buf = new StringBuffer();
		buf.append("DELETE FROM FM.FM_RULES WHERE R_ID=?");
		return buf.toString();
	}

	/**
	 * Binds myRuleId, not a field of the value, so setRuleId must name the row to delete.
	 */
	public PreparedStatement bindDeleteStatement(ManagedEntityValueImpl mev,
			PreparedStatement preparedStatement) throws SQLException {
		preparedStatement.setLong(1, myRuleId);
		traceLogger.log(Level.DEBUG, "Variable #1 set to " + myRuleId);
		return preparedStatement;
	}

	/**
	 * Selects R_SCRIPT for the rule's row with FOR UPDATE, which locks that row until the
	 * transaction ends.
	 */
	public String getSelectForUpdateStatement(ManagedEntityValueImpl mev) {
		StringBuffer buf = new StringBuffer();
		buf.append("SELECT ");
		if (((RuleValue)mev).isPopulated("script")) {
			buf.append("R_SCRIPT");
		}
		buf.append(" FROM FM.FM_RULES WHERE R_ID=? FOR UPDATE");
	
		return buf.toString();
	}

	/**
	 * Binds myRuleId as the only placeholder of the locking select.
	 */
	public PreparedStatement bindSelectForUpdateStatement(
			ManagedEntityValueImpl mev, PreparedStatement preparedStatement)
			throws SQLException {
		preparedStatement.setLong(1, myRuleId);
		traceLogger.log(Level.DEBUG, "Variable 1 set to " + myRuleId);
		return preparedStatement;
	}

    /**
     * Current time as a java.sql.Date, used for R_LAST_MODIFICATION_TIME in both inserts and
     * updates.
     */
    private Date getSystemTime(){
        return new Date(System.currentTimeMillis());
    }

}
