/*
 * Builds and binds the SQL that inserts, updates, deletes and reads rows of FM.RULE_TREE_ITEM.
 * Those rows are tree items linked to their parents by TI_PARENT_ID. Each get...Statement method
 * returns SQL with ? placeholders, and its matching bind... method fills them in the same order
 * from the same populated attributes of the value object. The update pair also shares the
 * parentChanged field, so getUpdateStatement must run before bindUpdateStatement on the same
 * instance. executeDeletion and executeCleanUp delete FM.FM_RULES, FM.RULE_PACKAGE and tree rows
 * directly on one connection obtained through getConnection. They close it in finally and give
 * every statement the timeout from TimeOutPreferenceReader.
 */
package com.nokia.oss.rulejb.ruldba;

import com.nokia.flexi.logging.Level;
import com.nokia.oss.ods.odsoci.ManagedEntityValueImpl;
import com.nokia.oss.ods.odssql.SQLMap;
import com.nokia.oss.ods.odssql.UpdateSQLStatementGenerator;
import com.nokia.oss.rulejb.rulirp.RuleFolderKey;
import com.nokia.oss.rulejb.rulirp.RuleFolderValue;
import com.nokia.oss.rulejb.rulirp.RulePackageValue;
import com.nokia.oss.rulejb.rulirp.RuleTreeItemKey;
import com.nokia.oss.rulejb.rulirp.RuleTreeItemValue;
import com.nokia.oss.rulejb.rulirp.RuleValue;
import com.nokia.oss.rulejb.rulirp.util.TimeOutPreferenceReader;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.logging.Logger;

import javax.oss.ManagedEntityKey;
import javax.oss.ManagedEntityValue;
import javax.sql.DataSource;

/*
*  Generates the update, insert and delete statements for rule tree items
*/


public class RuleTreeItemUpdateGenerator extends UpdateSQLStatementGenerator {

    /**
     * Prefixes of the debug trace lines written for each bound placeholder, e.g. "Variable #2 set
     * to 17".
     */
    private static final String VARIABLE_BOUND_TO = "Variable bound to ";
    private static final String VARIABLE = "Variable #";
    private static final String SET_TO = " set to ";
    private static final long serialVersionUID = 1L;
    /**
     * Maps bean attribute names to SQL column expressions by position. The field is static, so
     * each constructor replaces the map for all instances, though every constructor builds the
     * same content.
     */
    private static SQLMap myAttributeMap = null;
    /**
     * Attributes requested by the caller; getQueryByKeyStatement turns them into the selected
     * columns through myAttributeMap. Stays null with the no-argument constructor.
     */
    private String[] attrNames = null;

    /**
     * Set to true by getUpdateStatement when the parent folder key differs from its original
     * value. bindUpdateStatement reads it to decide whether to bind the extra parent placeholders.
     */
    private boolean parentChanged = false;

    private static final String DEFAULT_PACKAGE_ID = "1";

    private static final Logger traceLogger = Logger.getLogger("com.nokia.oss.rulejb"); //$NON-NLS-1$

    /**
     * Supplies the query timeout, which setQueryTimeout takes in seconds, for each statement
     * prepared in this class.
     */
    private TimeOutPreferenceReader timeOutPreferenceReader = new TimeOutPreferenceReader();

    private final static int DEFAULT_TIMEOUT = 180;

    private final static Logger LOGGER = Logger
            .getLogger(RuleTreeItemUpdateGenerator.class.getName());


    public RuleTreeItemUpdateGenerator() {

        // The two arrays are parallel: the column expression at index i is the SQL side of the
        // attribute name at index i, e.g. TI_PARENT_ID and parentFolder at index 1.
        // RP_CREATION_TIME goes through Oracle's from_tz as a timestamp in the +00:00 zone and
        // keeps its column name as an alias.
        myAttributeMap = new SQLMap(new String[] {
                "TI_ID",
                "TI_PARENT_ID",
                "TI_NAME",
                "TI_TYPE",
                "TI_RULE_ID",
                "TI_PACKAGE_ID",
                "R_ID",
                "R_NAME",
                "R_VERSION",
                "R_DESCRIPTION",
                "R_SCRIPT",
                "R_CHANGE_LOG",
                "R_MODE",
                "R_PACKAGE_ID",
                "RP_ID",
                "RP_NAME",
                "RP_VERSION",
                "RP_DESCRIPTION",
                "RP_CHANGE_LOG",
                "from_tz(cast(RP_CREATION_TIME as timestamp) , '+00:00') RP_CREATION_TIME",
                "RP_OWNER",
                "RD_SERVER_ID"
        }, new String[] {
                "key",
                "parentFolder",
                "name",
                "treeItemType",
                "fkRuleId",
                "fkPackageId",
                "ruleId",
                "ruleName",
                "version",
                "description",
                "script",
                "changeLog",
                "mode",
                "rulePackageId",
                "packageId",
                "packageName",
                "packageVersion",
                "packageDescription",
                "packageChangeLog",
                "packageCreationTime",
                "packageOwner",
                "packageServer"

        });
    }

    public RuleTreeItemUpdateGenerator(String[] attributes) {

        // Builds the shared column map first, then keeps the attribute list used when building the
        // select.
        this();

        attrNames = attributes;

    }

    public RuleTreeItemUpdateGenerator(String[] attributes, int type) {

        // type is not used; this behaves as the one-argument constructor.
        this(attributes);

    }

    /**
     * Builds the UPDATE from whichever of name and parentFolder are populated. A parent move
     * becomes a guarded update with three conditions. The new parent's TI_TYPE must not be 1, the
     * type bindInsertStatement gives rule items. The row must still have the original parent. The
     * item must not be the new parent or one of its ancestors, so a folder cannot be moved into
     * its own subtree. If any condition fails, the statement updates no row.
     */
    public String getUpdateStatement(ManagedEntityValueImpl mev) {
        // Build a string buffer for the managed entity base class


        StringBuffer buf = new StringBuffer();
        // Records whether a SET clause was written, so the parent clause gets a leading comma only
        // when needed.
        boolean alreadySetSomething = false;
        RuleTreeItemValue ruleItem = (RuleTreeItemValue) mev;


        buf.append("UPDATE FM.RULE_TREE_ITEM SET ");

        if (ruleItem.isPopulated("name")) {
            buf.append("TI_NAME=? ");
            alreadySetSomething = true;
        }

        if (ruleItem.isPopulated("parentFolder")) {

            // A move is detected by comparing the primary keys of the new parent and the original
            // parentFolder value. That original must be a RuleFolderKey or the cast fails.
            long newParent = ruleItem.getParentFolder().getPrimaryRuleTreeItemKey();
            long oldParent = ((RuleFolderKey) ruleItem.getOriginalAttributeValue("parentFolder")).getPrimaryRuleTreeItemKey();

            if (newParent != oldParent) {
                parentChanged = true;
                if (alreadySetSomething) {
                    buf.append(", ");
                }
                // Placeholder order here is new parent, new parent again for the type check, old
                // parent, item id; bindUpdateStatement binds in exactly that order. The
                // TI_PARENT_ID=? test matches only while the stored parent still equals the
                // original value.
                buf.append("TI_PARENT_ID=? WHERE ((SELECT TI_TYPE from FM.RULE_TREE_ITEM WHERE TI_ID=?)<>1) "
                        + " AND TI_PARENT_ID=? AND TI_ID=?");
            } else {
                // Parent populated but unchanged: only the item id is bound, as when parentFolder
                // is not populated.
                buf.append("WHERE TI_ID=?");
            }

        } else {
            buf.append(" WHERE TI_ID=?");
        }


        // Example: moving item 5 under folder 9, whose chain of parents is 9, 4, 0, excludes ids 9
        // and 4. So if the item were 4 or 9, nothing is updated. The walk leaves out id 0 because
        // of TI_ID!=0 in the CONNECT BY condition.
        if (parentChanged) {
            // the item must not be an ancestor of its new parent

            buf
                    .append(" and TI_ID not in (");
            buf.append("SELECT TI_ID FROM FM.RULE_TREE_ITEM START WITH TI_ID=? CONNECT BY PRIOR TI_PARENT_ID=TI_ID AND TI_ID!=0");
            buf.append(")");
        }

        return buf.toString();
    }

    /**
     * Binds in the order getUpdateStatement wrote the placeholders and relies on parentChanged as
     * that call left it; a mismatch shifts every index. Example with a name and a move: 1 name, 2
     * new parent, 3 new parent, 4 old parent, 5 item id, 6 new parent.
     */
    public PreparedStatement bindUpdateStatement(ManagedEntityValueImpl mev,
            PreparedStatement preparedStatement) throws SQLException {
        // Set the PreparedStatement variables for the managed entity base class

        int count = 1;
        RuleTreeItemValue ruleItem = (RuleTreeItemValue) mev;

        if (ruleItem.isPopulated("name")) {

            preparedStatement.setString(count, ruleItem.getName());
            traceLogger.log(Level.DEBUG, VARIABLE + count + SET_TO + ruleItem.getName());

            count++;
        }

        if (parentChanged) {

            // Fills TI_PARENT_ID=? in the SET clause.
            preparedStatement.setLong(count, ruleItem.getParentFolder()
                    .getPrimaryRuleTreeItemKey());
            traceLogger.log(Level.DEBUG, VARIABLE + count + SET_TO + ruleItem.getParentFolder()
                    .getPrimaryRuleTreeItemKey());
            count++;

            // Fills the subselect that reads the new parent's TI_TYPE.
            preparedStatement.setLong(count, ruleItem.getParentFolder()
                    .getPrimaryRuleTreeItemKey());
            traceLogger.log(Level.DEBUG, VARIABLE + count + SET_TO + ruleItem.getParentFolder()
                    .getPrimaryRuleTreeItemKey());
            count++;

            // The original parent fills TI_PARENT_ID=? in the WHERE clause.
            RuleFolderKey oldParent = (RuleFolderKey) ruleItem.getOriginalAttributeValue("parentFolder");

            preparedStatement.setLong(count, oldParent.getPrimaryRuleTreeItemKey());
            traceLogger.log(Level.DEBUG, VARIABLE + count + SET_TO + oldParent.getPrimaryRuleTreeItemKey());
            count++;

        }

        // The item's own id for TI_ID=?, bound in every case.
        preparedStatement.setLong(count, ruleItem.getKey()
                .getPrimaryRuleTreeItemKey());
        traceLogger.log(Level.DEBUG, VARIABLE + count + SET_TO + ruleItem.getKey()
                .getPrimaryRuleTreeItemKey());

        count++;


        if (parentChanged) {

            // Last placeholder: START WITH TI_ID=? of the ancestor walk, which starts at the new
            // parent.
            preparedStatement.setLong(count, ruleItem.getParentFolder()
                    .getPrimaryRuleTreeItemKey());
            traceLogger.log(Level.DEBUG, VARIABLE + count + SET_TO + ruleItem.getParentFolder()
                    .getPrimaryRuleTreeItemKey());
            count++;
        }

        return preparedStatement;

    }

    /**
     * Takes nothing from the value: all six columns are always inserted, and bindInsertStatement
     * fills them.
     */
    public String getInsertStatement(ManagedEntityValue mev) {
        // Create the Insert query

        StringBuffer buf = new StringBuffer();


        buf.append("INSERT INTO FM.RULE_TREE_ITEM (TI_ID, TI_NAME, TI_PARENT_ID, TI_RULE_ID, TI_PACKAGE_ID, TI_TYPE) VALUES(?,?,?,?,?,?)");

        return buf.toString();
    }

    /**
     * Binds the id from sequence, then the name and parent key. It picks the rule and package
     * references and TI_TYPE from the first interface of the value's runtime class:
     * RuleFolderValue gives type 0, RuleValue type 1, anything else type 2. The class must
     * implement at least one interface, since getInterfaces()[0] is read.
     */
    public PreparedStatement bindInsertStatement(ManagedEntityValueImpl mev,
            long sequence,
            PreparedStatement preparedStatement)
            throws SQLException {

        preparedStatement.setLong(1, sequence);
        traceLogger.log(Level.DEBUG, "Variable 1" + SET_TO + sequence);
        preparedStatement.setString(2, ((RuleTreeItemValue) mev).getName());
        traceLogger.log(Level.DEBUG, "Variable 2" + SET_TO + ((RuleTreeItemValue) mev).getName());
        preparedStatement.setLong(3, ((RuleTreeItemValue) mev).getParentFolder().getPrimaryRuleTreeItemKey());
        traceLogger.log(Level.DEBUG, "Variable 3" + SET_TO + ((RuleTreeItemValue) mev).getParentFolder().getPrimaryRuleTreeItemKey());

        if (mev.getClass().getInterfaces()[0].getName().equals(RuleFolderValue.class.getName())) {
            // Folder: no rule reference. A package id of 0 is stored as NULL and any other as
            // given; fkPackageId 7 binds 7, fkPackageId 0 binds NULL.
            preparedStatement.setNull(4, Types.INTEGER);
            traceLogger.log(Level.DEBUG, "Variable 4" + SET_TO + "NULL");
            int packageId = ((RuleTreeItemValue) mev).getFkPackageId();
            if (packageId == 0) {
                preparedStatement.setNull(5, Types.INTEGER);
                traceLogger.log(Level.DEBUG, "Variable 5" + SET_TO + "NULL");
            } else {
                preparedStatement.setInt(5, packageId);
                traceLogger.log(Level.DEBUG, "Variable 5" + SET_TO + packageId);
            }
            preparedStatement.setInt(6, 0);
            traceLogger.log(Level.DEBUG, "Variable 6" + SET_TO + "0");

        } else if (mev.getClass().getInterfaces()[0].getName().equals(RuleValue.class.getName())) {
            // Rule: refers to its rule row by fkRuleId and to no package.
            preparedStatement.setInt(4, ((RuleTreeItemValue) mev).getFkRuleId());
            traceLogger.log(Level.DEBUG, "Variable 4" + SET_TO + ((RuleTreeItemValue) mev).getFkRuleId());

            preparedStatement.setNull(5, Types.INTEGER);
            traceLogger.log(Level.DEBUG, "Variable 5" + SET_TO + "NULL");
            preparedStatement.setInt(6, 1);
            traceLogger.log(Level.DEBUG, "Variable 6" + SET_TO + "1");
        } else {
            // Any other item refers to a package by fkPackageId. Here 0 is bound as 0, without the
            // NULL mapping of the folder branch.
            preparedStatement.setNull(4, Types.INTEGER);
            traceLogger.log(Level.DEBUG, "Variable 4" + SET_TO + "NULL");
            preparedStatement.setInt(5, ((RuleTreeItemValue) mev).getFkPackageId());
            traceLogger.log(Level.DEBUG, "Variable 5" + SET_TO + ((RuleTreeItemValue) mev).getFkPackageId());
            preparedStatement.setInt(6, 2);
            traceLogger.log(Level.DEBUG, "Variable 6" + SET_TO + "2");
        }
        return preparedStatement;

    }


    /**
     * Always matches on the id. Name and parent conditions are added only for populated
     * attributes, so a name or parent that differs from the stored row makes the delete match no
     * row.
     */
    public String getDeleteStatement(ManagedEntityValueImpl mev) {
        // Create the Delete query in order
        // delete from FM.RULE_TREE_ITEM WHERE TI_ID = ?


        StringBuffer buf = new StringBuffer();
        buf.append("DELETE FROM FM.RULE_TREE_ITEM WHERE TI_ID = ?");

        if (((RuleTreeItemValue) mev).isPopulated("name")) {
            buf.append(" AND TI_NAME=?");
        }
        if (((RuleTreeItemValue) mev).isPopulated("parentFolder")) {
            buf.append(" AND TI_PARENT_ID=? ");
        }
        return buf.toString();
    }


    /**
     * Binds the id first, then name and parent if populated. It uses the same isPopulated checks
     * as getDeleteStatement, so the indexes line up; with only parentFolder populated, 1 is the id
     * and 2 the parent.
     */
    public PreparedStatement bindDeleteStatement(ManagedEntityValueImpl mev,
            PreparedStatement preparedStatement)
            throws SQLException {

        int count = 1;
        preparedStatement.setLong(count,
                ((RuleTreeItemValue) mev).getKey()
                .getPrimaryRuleTreeItemKey());

        traceLogger.log(Level.DEBUG, VARIABLE + count + SET_TO + ((RuleTreeItemValue) mev).getKey()
                .getPrimaryRuleTreeItemKey());
        count++;
        if (((RuleTreeItemValue) mev).isPopulated("name")) {
            preparedStatement.setString(count, ((RuleTreeItemValue) mev).getName());
            traceLogger.log(Level.DEBUG, VARIABLE + count + SET_TO + ((RuleTreeItemValue) mev).getName());
            count++;

        }
        if (((RuleTreeItemValue) mev).isPopulated("parentFolder")) {
            preparedStatement.setLong(count, ((RuleTreeItemValue) mev).getParentFolder()
                    .getPrimaryRuleTreeItemKey());
            traceLogger.log(Level.DEBUG, VARIABLE + count + SET_TO + ((RuleTreeItemValue) mev).getParentFolder()
                    .getPrimaryRuleTreeItemKey());
            count++;
        }
        return preparedStatement;


    }

    // Removes packages and rules that are no longer referenced by any tree item
    public void executeCleanUp(DataSource dataSource)
            throws SQLException {

        // Each query and delete has its own variable, so the finally block can close whatever each
        // one holds.
        PreparedStatement stmtForRules = null;
        PreparedStatement stmtForFkRules = null;
        PreparedStatement stmtForSubRules = null;
        PreparedStatement stmtForDeletionOfRules = null;

        PreparedStatement stmtForRulePackages = null;
        PreparedStatement stmtForFkPackages = null;
        PreparedStatement stmtForDeletionOfPackages = null;

        ResultSet rsForPackages = null;
        ResultSet rsForFkPackages = null;
        ResultSet rs = null;
        ResultSet rsForFkRules = null;

        String last = null;

        Connection conn = null;

        try {

            StringBuffer selectionOfPackagesString = new StringBuffer();

            // Package 1 is left out of the candidates, so this method never deletes it.
            selectionOfPackagesString.append("SELECT RP_ID FROM FM.RULE_PACKAGE WHERE RP_ID!=1");

            // getConnection opens a connection on first use. Assigning it back to conn lets later
            // calls reuse it and lets finally close it.
            stmtForRulePackages = (conn = getConnection(dataSource, conn)).prepareStatement(selectionOfPackagesString.toString());
            stmtForRulePackages.setQueryTimeout(getTimeOut());

            rsForPackages = stmtForRulePackages.executeQuery();
            ArrayList rulePackageIds = new ArrayList();
            int count = 0;
            while (rsForPackages.next()) {

                // Ids are collected as strings and parsed back into an int array below.
                rulePackageIds.add(count++, "" + rsForPackages.getInt(1));

            }

            traceLogger.log(Level.DEBUG, "resultsetObtained");
            int[] rulePackageIdsList = new int[rulePackageIds.size()];

            int packageIndex = 0;
            for (packageIndex = 0; packageIndex < rulePackageIds.size(); packageIndex++) {
                rulePackageIdsList[packageIndex] = Integer.parseInt("" + rulePackageIds.get(packageIndex));
                traceLogger.log(Level.DEBUG, rulePackageIdsList[packageIndex] + "\n");

            }

            StringBuffer selectionOfFkPackagesStr = new StringBuffer();
            // getInt returns 0 for SQL NULL, so items with no package yield 0, which is skipped.
            // DISTINCT removes repeated ids.
            selectionOfFkPackagesStr.append("SELECT DISTINCT TI_PACKAGE_ID FROM FM.RULE_TREE_ITEM");


            stmtForFkPackages = (conn = getConnection(dataSource, conn)).prepareStatement(selectionOfFkPackagesStr.toString());
            stmtForFkPackages.setQueryTimeout(getTimeOut());

            rsForFkPackages = stmtForFkPackages.executeQuery();
            ArrayList fkPackageIds = new ArrayList();
            count = 0;
            while (rsForFkPackages.next()) {
                int fkPackageId = rsForFkPackages.getInt(1);
                if (fkPackageId != 0) {
                    fkPackageIds.add(count++, "" + fkPackageId);
                }
            }

            int[] fkPackageIdsList = new int[fkPackageIds.size()];
            int fkPackageIndex = 0;
            for (fkPackageIndex = 0; fkPackageIndex < fkPackageIds.size(); fkPackageIndex++) {
                fkPackageIdsList[fkPackageIndex] = Integer.parseInt("" + fkPackageIds.get(fkPackageIndex));

            }

            // A package is deleted when no referenced id equals it. The inner loop sets the flag
            // on each mismatch and clears it on a match before breaking, so a match anywhere wins.
            // Example: packages 2 and 3 with references [3]: 2 only mismatches and is deleted, 3
            // matches and is kept.
            for (int i = 0; i < rulePackageIdsList.length; i++) {

                boolean flagForDeletion = false;
                int deletionId = 0;

                for (int j = 0; j < fkPackageIdsList.length; j++) {

                    if (rulePackageIdsList[i] == fkPackageIdsList[j]) {
                        flagForDeletion = false;
                        break;
                    } else {
                        flagForDeletion = true;
                        deletionId = rulePackageIdsList[i];
                    }

                }

                // With no references the inner loop never runs, so the flag is set here and every
                // candidate package is deleted.
                if (fkPackageIds.size() == 0) {
                    flagForDeletion = true;
                    deletionId = rulePackageIdsList[i];
                }

                if (flagForDeletion) {

                    StringBuffer deletionOfPackagesStr = new StringBuffer();
                    deletionOfPackagesStr.append("DELETE FROM FM.RULE_PACKAGE WHERE RP_ID=?");

                    // A new statement is prepared for each deletion on the shared connection.
                    stmtForDeletionOfPackages = (conn = getConnection(dataSource, conn)).prepareStatement(deletionOfPackagesStr.toString());
                    stmtForDeletionOfPackages.setQueryTimeout(getTimeOut());

                    stmtForDeletionOfPackages.setInt(1, deletionId);
                    traceLogger.log(Level.DEBUG, "\nThe following stmt is executed" + deletionOfPackagesStr.toString());
                    traceLogger.log(Level.DEBUG, "\nthe rule deleted is " + deletionId);
                    stmtForDeletionOfPackages.executeUpdate();

                }

            }

            StringBuffer selectionOfRulesString = new StringBuffer();
            // Rules in package 1 are never candidates.
            selectionOfRulesString.append("SELECT R_ID FROM FM.FM_RULES WHERE R_PACKAGE_ID !=1");

            stmtForRules = (conn = getConnection(dataSource, conn)).prepareStatement(selectionOfRulesString.toString());
            stmtForRules.setQueryTimeout(getTimeOut());

            rs = stmtForRules.executeQuery();
            ArrayList ruleIds = new ArrayList();
            count = 0;
            while (rs.next()) {

                ruleIds.add(count++, "" + rs.getInt(1));

            }

            traceLogger.log(Level.DEBUG, "resultset obtained");
            int[] ruleIdsList = new int[ruleIds.size()];

            int ruleIndex = 0;
            for (ruleIndex = 0; ruleIndex < ruleIds.size(); ruleIndex++) {
                ruleIdsList[ruleIndex] = Integer.parseInt("" + ruleIds.get(ruleIndex));
                traceLogger.log(Level.DEBUG, ruleIdsList[ruleIndex] + "\n");

            }

            StringBuffer selectionOfTreeItemsString = new StringBuffer();
            // Without DISTINCT, a rule referenced by several items appears several times, which
            // only repeats matches. NULL references read as 0 and are skipped below.
            selectionOfTreeItemsString.append("SELECT TI_RULE_ID FROM FM.RULE_TREE_ITEM");

            stmtForFkRules = (conn = getConnection(dataSource, conn)).prepareStatement(selectionOfTreeItemsString.toString());
            stmtForFkRules.setQueryTimeout(getTimeOut());

            rsForFkRules = stmtForFkRules.executeQuery();
            ArrayList fkRuleIds = new ArrayList();
            count = 0;
            while (rsForFkRules.next()) {
                int fkRuleId = rsForFkRules.getInt(1);
                traceLogger.log(Level.DEBUG, "** " + fkRuleId);
                if (fkRuleId != 0) {
                    fkRuleIds.add(count++, "" + fkRuleId);
                    traceLogger.log(Level.DEBUG, "\nthe item is added" + fkRuleId);
                }
            }
            traceLogger.log(Level.DEBUG, "\n The size is " + fkRuleIds.size());
            int[] fkRuleIdsList = new int[fkRuleIds.size()];
            int fkRuleIndex = 0;
            for (fkRuleIndex = 0; fkRuleIndex < fkRuleIds.size(); fkRuleIndex++) {
                fkRuleIdsList[fkRuleIndex] = Integer.parseInt("" + fkRuleIds.get(fkRuleIndex));
                traceLogger.log(Level.DEBUG, fkRuleIdsList[fkRuleIndex] + "\n");
            }

            // Same matching as for packages: a rule is deleted when no tree item refers to its id.
            for (int i = 0; i < ruleIdsList.length; i++) {

                boolean flagForDeletion = false;
                int deletionId = 0;

                for (int j = 0; j < fkRuleIdsList.length; j++) {

                    if (ruleIdsList[i] == fkRuleIdsList[j]) {
                        flagForDeletion = false;
                        break;
                    } else {
                        flagForDeletion = true;
                        deletionId = ruleIdsList[i];
                    }

                }

                // No referencing items at all: every candidate rule is deleted.
                if (fkRuleIds.size() == 0) {
                    flagForDeletion = true;
                    deletionId = ruleIdsList[i];
                }

                if (flagForDeletion) {

                    StringBuffer deletionOfRulesStr = new StringBuffer();
                    deletionOfRulesStr.append("DELETE FROM FM.FM_RULES WHERE R_ID=?");

                    stmtForDeletionOfRules = (conn = getConnection(dataSource, conn)).prepareStatement(deletionOfRulesStr.toString());
                    stmtForDeletionOfRules.setQueryTimeout(getTimeOut());


                    stmtForDeletionOfRules.setInt(1, deletionId);
                    traceLogger.log(Level.DEBUG, "\nThe following stmt is executed" + deletionOfRulesStr.toString());
                    traceLogger.log(Level.DEBUG, "\nthe rule deleted is " + deletionId);
                    stmtForDeletionOfRules.executeUpdate();
                }

            }
        } catch (SQLException e) {

            // Only the original message is carried into the new exception.
            throw new SQLException(e.getMessage() + " occured during execution of\n" + last);
        } finally {

            // Result sets are closed first, then statements, then the connection.
            if (rsForPackages != null) {
                rsForPackages.close();
            }
            if (rsForFkPackages != null) {
                rsForFkPackages.close();
            }
            if (rs != null) {
                rs.close();
            }
            if (rsForFkRules != null) {
                rsForFkRules.close();
            }

            closePreparedStatement(stmtForRules);

            closePreparedStatement(stmtForFkRules);

            closePreparedStatement(stmtForSubRules);

            closePreparedStatement(stmtForDeletionOfRules);

            closePreparedStatement(stmtForRulePackages);

            closePreparedStatement(stmtForFkPackages);

            closePreparedStatement(stmtForDeletionOfPackages);

            // Closed only if still open, so the connection from getConnection is released on both
            // success and failure.
            if (conn != null && !conn.isClosed()) {
                conn.close();
            }
        }

    }

    /**
     * Deletes the item's tree row. When the key type names RuleValue or RulePackageValue, it first
     * deletes the rule or package row the item refers to. That row is found through a subselect on
     * the tree row, so it must go first. In the other order the subselect finds nothing and the
     * rule or package row stays.
     */
    public void executeDeletion(DataSource dataSource, RuleTreeItemValue item)
            throws SQLException {

        traceLogger.entering(this.getClass().getName(), "executeDeletion");
        PreparedStatement stmt = null;
        String last = null;
        Connection conn = null;

        try {
            // getType is compared with the fully qualified interface name, and item must then be a
            // RuleValue for the casts below.
            if (item.getKey().getType().equals(RuleValue.class.getName())) {

                String deleteString = "DELETE FROM FM.FM_RULES WHERE R_ID= (SELECT TI_RULE_ID FROM FM.RULE_TREE_ITEM WHERE TI_ID=?)";
                traceLogger.log(Level.DEBUG, "generated SQL statement:\n" + deleteString);
                stmt = (conn = getConnection(dataSource, conn)).prepareStatement(deleteString);
                stmt.setQueryTimeout(getTimeOut());


                (stmt).setLong(1, ((RuleValue) item).getKey().getPrimaryRuleTreeItemKey());
                // last records the statement text so a failure can report which statement was
                // running.
                last = deleteString;
                traceLogger.log(Level.DEBUG, VARIABLE_BOUND_TO + ((RuleValue) item).getKey().getPrimaryRuleTreeItemKey());
                stmt.executeUpdate();

                String deleteString2 = "DELETE FROM FM.FM_RULES WHERE R_ID= (SELECT TI_RULE_ID FROM FM.RULE_TREE_ITEM WHERE TI_ID=?)";
                traceLogger.log(Level.DEBUG, "generated SQL statement:\n" + deleteString2);
                stmt = (conn = getConnection(dataSource, conn)).prepareStatement(deleteString2);
                (stmt).setLong(1, ((RuleValue) item).getKey().getPrimaryRuleTreeItemKey());
                stmt.setQueryTimeout(getTimeOut());

                last = deleteString2;
                traceLogger.log(Level.DEBUG, VARIABLE_BOUND_TO + ((RuleValue) item).getKey().getPrimaryRuleTreeItemKey());
                stmt.executeUpdate();
            }
            if (item.getKey().getType().equals(RulePackageValue.class.getName())) {
                // Package item: removes the package that TI_PACKAGE_ID of this tree row refers to.
                String deleteString3 = "DELETE FROM FM.RULE_PACKAGE WHERE RP_ID= (SELECT TI_PACKAGE_ID FROM FM.RULE_TREE_ITEM WHERE TI_ID=?)";
                traceLogger.log(Level.DEBUG, "generated SQL statement:\n" + deleteString3);
                stmt = (conn = getConnection(dataSource, conn)).prepareStatement(deleteString3);
                (stmt).setLong(1, ((RulePackageValue) item).getKey().getPrimaryRuleTreeItemKey());
                stmt.setQueryTimeout(getTimeOut());

                last = deleteString3;
                traceLogger.log(Level.DEBUG, VARIABLE_BOUND_TO + ((RulePackageValue) item).getKey().getPrimaryRuleTreeItemKey());
                stmt.executeUpdate();
            }
            // Runs for every item type, after any referenced row has been removed.
            String deleteString4 = "DELETE FROM FM.RULE_TREE_ITEM WHERE TI_ID=?";
            traceLogger.log(Level.DEBUG, "generated SQL statement:\n" + deleteString4);
            stmt = (conn = getConnection(dataSource, conn)).prepareStatement(deleteString4);
            (stmt).setLong(1, (item).getKey().getPrimaryRuleTreeItemKey());
            last = deleteString4;
            traceLogger.log(Level.DEBUG, VARIABLE_BOUND_TO + (item).getKey().getPrimaryRuleTreeItemKey());
            stmt.setQueryTimeout(getTimeOut());

            stmt.executeUpdate();
        } catch (SQLException e) {

            // The rethrown exception carries the message plus the text recorded in last.
            throw new SQLException(e.getMessage() + " occured during execution of\n" + last);
        } finally {
            closePreparedStatement(stmt);

            if (conn != null && !conn.isClosed()) {
                conn.close();
            }
        }
    }

    /**
     * Returns conn when it is open, otherwise a new connection from ds. Callers assign the result
     * back, so one connection serves all their statements.
     */
    protected Connection getConnection(DataSource ds, Connection conn) throws SQLException {
        if (ds == null) {
            throw new SQLException("cannot get connection from a null data source");
        }

        if ((conn == null) || (conn.isClosed())) {
            conn = ds.getConnection();
        }

        return conn;
    }


    /**
     * Null is ignored so finally blocks can pass statements that were never prepared.
     */
    protected void closePreparedStatement(PreparedStatement prpStmt) throws SQLException {
        PreparedStatement myPrpStmt = prpStmt;
        if (myPrpStmt != null) {
            myPrpStmt.close();
        }
    }

    /**
     * Does nothing for a null or already closed connection.
     */
    protected void closeConnection(Connection conn) throws SQLException {
        if (conn != null && !conn.isClosed()) {
            conn.close();
        }
    }


    /**
     * Returns null; no multi-key query is built here.
     */
    public String getQueryByKeysStatement(ManagedEntityKey[] keys) {
        return null;
    }


    /**
     * Selects the requested columns plus R_PACKAGE_ID and TI_TYPE for items in the subtree rooted
     * at the bound id. CONNECT BY PRIOR TI_ID=TI_PARENT_ID walks from a row to its children. The
     * join on TI_RULE_ID=R_ID keeps only items that refer to a rule. Example: folder 5 with child
     * folder 8 holding rule item 12 returns only the row for 12.
     */
    public String getQueryByKeyStatement() {

        traceLogger.entering(this.getClass().getName(), "getQueryByKeyStatement");
        StringBuffer queryString = new StringBuffer();

        queryString.append("SELECT ");
        // Requested attribute names become column expressions through myAttributeMap and are
        // joined with commas.
        queryString.append(super.joinStringArrayToString(myAttributeMap.getSQLAttributeNames(attrNames), ", "));
        queryString.append(", R_PACKAGE_ID, TI_TYPE");
        queryString.append(" FROM ");
        queryString.append("(SELECT TI_ID, TI_NAME, TI_TYPE, TI_RULE_ID, TI_PACKAGE_ID, TI_PARENT_ID FROM FM.RULE_TREE_ITEM START WITH TI_ID=? CONNECT BY PRIOR TI_ID=TI_PARENT_ID)");


        queryString.append(", FM.FM_RULES WHERE TI_RULE_ID=R_ID");
        return (queryString.toString());
    }

    public PreparedStatement bindQueryByKeyStatement(ManagedEntityKey key, PreparedStatement preparedStatement)
            throws SQLException {

        // Binds the single START WITH placeholder with the root item's id.
        preparedStatement.setLong(1, ((RuleTreeItemKey) key).getPrimaryRuleTreeItemKey());


        return (preparedStatement);
    }

    public String getSequenceStatement() {
        // Yields the next value of the Oracle sequence FM.RULE_S_TREE_ITEM; bindInsertStatement
        // binds its sequence argument as the new TI_ID.
        return "SELECT FM.RULE_S_TREE_ITEM.NEXTVAL FROM DUAL";
    }

    /**
     * Delegates to the reader each time a statement is prepared.
     */
    private int getTimeOut() {
        return (timeOutPreferenceReader.getTimeOut());

    }

}
