/*
 * Produces an Oracle execution plan for a SQL string by running EXPLAIN PLAN into PLAN_TABLE under
 * a generated statement id, reading the rows tagged with that id back, and then deleting them. The
 * public explainPlan drives the whole sequence on one pooled connection: getStatementId makes the
 * tag, the private explainPlan writes the plan rows, getExecutionPlan turns them into a tree of
 * OracleExecutionPlanItem objects linked by PARENT_ID, and deleteExecutionPlan removes them. The
 * SELECT and DELETE statements are built from static column and table definitions through
 * SQLProvider, and both bind the same stmtId parameter. The statement counter is the only mutable
 * instance state, and it is guarded by synchronized.
 */
package com.jalrorio.oss.nasda.common.jdbc.stats;

import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.jdbc.ConnectionPool;
import com.jalrorio.oss.nasda.common.jdbc.JDBCHelper;
import com.jalrorio.oss.nasda.common.jdbc.SQLNamedParameterStmt;
import com.jalrorio.oss.nasda.common.sql.stmt.DbColumn;
import com.jalrorio.oss.nasda.common.sql.stmt.DbColumnImpl;
import com.jalrorio.oss.nasda.common.sql.stmt.DbTable;
import com.jalrorio.oss.nasda.common.sql.stmt.DbTableAlias;
import com.jalrorio.oss.nasda.common.sql.stmt.DbTableImpl;
import com.jalrorio.oss.nasda.common.sql.stmt.QDbTable;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLDatatype;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLDelete;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLParameter;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLProvider;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLSelect;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLStmt;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLUtils;
import com.jalrorio.oss.nasda.common.util.ComponentId;
import com.jalrorio.oss.nasda.common.util.IntHashMap;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public final class OracleExecutionPlanProvider implements ExecutionPlanProvider {

    /**
     * The fetch must run on the same connection after the EXPLAIN and before the delete, because
     * the rows are found only by the tag just written. The connection is closed through
     * JDBCHelper.close in the finally block whether or not a step fails.
     */
    @Override
    public ExecutionPlan explainPlan(String sqlStmt) {
        ValidateArgument.notNull(sqlStmt);

        Connection conn = myConnPool.getConnection();
        try {
            String stmtId = getStatementId();
            explainPlan(conn, stmtId, sqlStmt);
            ExecutionPlan executionPlan = getExecutionPlan(conn, stmtId, sqlStmt);
            // Deleting after reading keeps PLAN_TABLE from holding rows under tags that are never
            // queried again; this step is reached only when the fetch succeeded.
            deleteExecutionPlan(conn, stmtId);
            return executionPlan;
        } finally {
            JDBCHelper.close(conn);
        }
    }

    public OracleExecutionPlanProvider(ConnectionPool connPool) {
        ValidateArgument.notNull(connPool);
        myConnPool = connPool;
    }
    /**
     * Columns of PLAN_TABLE; only their names and SQL types are used, to build the generated
     * SELECT and DELETE statements.
     */
    private static final DbColumn STATEMENT_ID = new DbColumnImpl("STATEMENT_ID", SQLDatatype.STRING);
    private static final DbColumn TIMESTAMP = new DbColumnImpl("TIMESTAMP", SQLDatatype.TIMESTAMP);
    private static final DbColumn REMARKS = new DbColumnImpl("REMARKS", SQLDatatype.STRING);
    private static final DbColumn OPERATION = new DbColumnImpl("OPERATION", SQLDatatype.STRING);
    private static final DbColumn OPTIONS = new DbColumnImpl("OPTIONS", SQLDatatype.STRING);
    private static final DbColumn OBJECT_NODE = new DbColumnImpl("OBJECT_NODE", SQLDatatype.STRING);
    private static final DbColumn OBJECT_OWNER = new DbColumnImpl("OBJECT_OWNER", SQLDatatype.STRING);
    private static final DbColumn OBJECT_NAME = new DbColumnImpl("OBJECT_NAME", SQLDatatype.STRING);
    private static final DbColumn OBJECT_INSTANCE = new DbColumnImpl("OBJECT_INSTANCE", SQLDatatype.NUMBER);
    private static final DbColumn OBJECT_TYPE = new DbColumnImpl("OBJECT_TYPE", SQLDatatype.STRING);
    private static final DbColumn SEARCH_COLUMNS = new DbColumnImpl("SEARCH_COLUMNS", SQLDatatype.NUMBER);
    private static final DbColumn ID = new DbColumnImpl("ID", SQLDatatype.NUMBER);
    private static final DbColumn COST = new DbColumnImpl("COST", SQLDatatype.NUMBER);
    private static final DbColumn PARENT_ID = new DbColumnImpl("PARENT_ID", SQLDatatype.NUMBER);
    private static final DbColumn POSITION = new DbColumnImpl("POSITION", SQLDatatype.NUMBER);
    private static final DbColumn CARDINALITY = new DbColumnImpl("CARDINALITY", SQLDatatype.NUMBER);
    private static final DbColumn OPTIMIZER = new DbColumnImpl("OPTIMIZER", SQLDatatype.STRING);
    private static final DbColumn BYTES = new DbColumnImpl("BYTES", SQLDatatype.NUMBER);
    private static final DbColumn OTHER_TAG = new DbColumnImpl("OTHER_TAG", SQLDatatype.STRING);
    private static final DbColumn PARTITION_ID = new DbColumnImpl("PARTITION_ID", SQLDatatype.NUMBER);
    private static final DbColumn PARTITION_START = new DbColumnImpl("PARTITION_START", SQLDatatype.STRING);
    private static final DbColumn PARTITION_STOP = new DbColumnImpl("PARTITION_STOP", SQLDatatype.STRING);
    private static final DbColumn DISTRIBUTION = new DbColumnImpl("DISTRIBUTION", SQLDatatype.STRING);

    /**
     * Component id shared by both generated statements, which are told apart by the keys GET_EP
     * and DELETE_EP.
     */
    private static final ComponentId compId = new ComponentId("RACCOM","EP");

    private static final String PLAN_TABLE_NAME = "PLAN_TABLE";
    private static final DbTable PLAN_TABLE = new DbTableImpl(PLAN_TABLE_NAME);
    /**
     * Named string parameter that both the SELECT and the DELETE bind to the statement id in their
     * conditions.
     */
    private static final SQLParameter STMT_ID_SQLPAR = SQLParameter.getStringParameter("stmtId");

    /**
     * The order of the addExpr calls fixes the 1-based column indexes read later: ID is 1,
     * PARENT_ID 2, TIMESTAMP 3, and so on through DISTRIBUTION at 22. Inserting or reordering a
     * column therefore means shifting every index in getExecutionPlan and getExecutionPlanItem.
     */
    private static final SQLProvider GET_EXEC_PLAN_SQL = new SQLProvider.GenerateSQL(compId, "GET_EP", "Fetch execution plan") {

        @Override
        protected SQLStmt generateSQL() {
            SQLSelect sql = SQLUtils.selectStmt();
            QDbTable qTbl = sql.join(PLAN_TABLE, DbTableAlias.UNDEF);
            sql.addExpr(qTbl.qualify(ID));
            sql.addExpr(qTbl.qualify(PARENT_ID));
            sql.addExpr(qTbl.qualify(TIMESTAMP));
            sql.addExpr(qTbl.qualify(REMARKS));
            sql.addExpr(qTbl.qualify(OPERATION));
            sql.addExpr(qTbl.qualify(OPTIONS));
            sql.addExpr(qTbl.qualify(OBJECT_NODE));
            sql.addExpr(qTbl.qualify(OBJECT_OWNER));
            sql.addExpr(qTbl.qualify(OBJECT_NAME));
            sql.addExpr(qTbl.qualify(OBJECT_INSTANCE));
            sql.addExpr(qTbl.qualify(OBJECT_TYPE));
            sql.addExpr(qTbl.qualify(SEARCH_COLUMNS));
            sql.addExpr(qTbl.qualify(COST));
            sql.addExpr(qTbl.qualify(POSITION));
            sql.addExpr(qTbl.qualify(CARDINALITY));
            sql.addExpr(qTbl.qualify(OPTIMIZER));
            sql.addExpr(qTbl.qualify(BYTES));
            sql.addExpr(qTbl.qualify(OTHER_TAG));
            sql.addExpr(qTbl.qualify(PARTITION_ID));
            sql.addExpr(qTbl.qualify(PARTITION_START));
            sql.addExpr(qTbl.qualify(PARTITION_STOP));
            sql.addExpr(qTbl.qualify(DISTRIBUTION));

            sql.addEqualsCondition(qTbl.qualify(STATEMENT_ID), STMT_ID_SQLPAR);

            // Sorting by ID is what getExecutionPlan relies on to have read a parent row before
            // its children, as long as each parent id is lower than its children's ids.
            sql.addOrderByItem(qTbl.qualify(ID));
            return sql;
        }
    };
    /**
     * Removes exactly the rows written under one statement id, so plans tagged by other calls stay
     * in PLAN_TABLE.
     */
    private static final SQLProvider DELETE_EXEC_PLAN_SQL = new SQLProvider.GenerateSQL(compId, "DELETE_EP", "Delete execution plan") {

        @Override
        protected SQLStmt generateSQL() {
            QDbTable qTbl = PLAN_TABLE.qualify(DbTableAlias.UNDEF);
            SQLDelete sql = SQLUtils.deleteStmt(qTbl);
            sql.addEqualsCondition(qTbl.qualify(STATEMENT_ID), STMT_ID_SQLPAR);
            return sql;
        }
    };

    /**
     * Pool from which each public explainPlan call takes its own connection.
     */
    private final ConnectionPool myConnPool;

    /**
     * Generates explain plan
     * @param conn connection
     * @param stmtId statement ID
     * @param sqlStmt query statement
     */
    private void explainPlan(Connection conn, String stmtId, String sqlStmt) {
        ValidateArgument.notNull(conn);
        ValidateArgument.notNull(stmtId);
        ValidateArgument.notNull(sqlStmt);

        // The command is sent as plain text through a Statement, since the SQL being explained is
        // spliced into the command text rather than bound.
        String sql = getExplainPlanSQL(stmtId, sqlStmt);
        PreparedStatement pstmt = null;
        try {
            Statement stmt = conn.createStatement();
            try {
                stmt.execute(sql);
            } finally {
                stmt.close();
            }
        } catch (SQLException e) {
            // Failures roll the connection back before rethrowing. SQL errors are wrapped together
            // with the failing command text, while runtime exceptions pass through unchanged.
            JDBCHelper.rollback(conn, e);
            throw JDBCHelper.getDbException(e, sql);
        } catch (RuntimeException e) {
            JDBCHelper.rollback(conn, e);
            throw e;
        } finally {
            JDBCHelper.close(pstmt);
        }
    }

    /**
     * Gets execution plan from PLAN_TABLE
     */
    private ExecutionPlan getExecutionPlan(Connection conn, String stmtId, String sqlStmt) {
        ValidateArgument.notNull(conn);
        ValidateArgument.notNull(stmtId);
        ValidateArgument.notNull(sqlStmt);

        SQLNamedParameterStmt sql = GET_EXEC_PLAN_SQL.getSql();
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        try {
            // Unlike the EXPLAIN and DELETE steps, a failure in this read-only query is wrapped
            // and rethrown without a rollback.
            pstmt = conn.prepareStatement(sql.getSQLStmt());
            sql.setString(pstmt, STMT_ID_SQLPAR, stmtId);
            rs = pstmt.executeQuery();

            // Maps each plan row ID to its item, so that a child row can find its parent as the
            // rows arrive.
            IntHashMap<OracleExecutionPlanItem> itemById = new IntHashMap<OracleExecutionPlanItem>();
            while (rs.next()) {
                int id = rs.getInt(1);
                // getInt returns 0 for SQL NULL, so wasNull, called right after it, decides
                // whether the row has a parent; the root row has none.
                int parentId = rs.getInt(2);
                boolean hasParent = !rs.wasNull();
                OracleExecutionPlanItem item = getExecutionPlanItem(rs);
                itemById.put(id, item);
                // Add to parent
                if (hasParent) {
                    // The parent is looked up among the rows already read. Example: rows with (ID,
                    // PARENT_ID) of (0, null), (1, 0) and (2, 1) give root 0 with child 1, and
                    // item 1 has child 2.
                    OracleExecutionPlanItem parentItem = itemById.get(parentId);
                    parentItem.addSubItem(item);
                }
            }
            // Root item
            OracleExecutionPlanItem rootItem = itemById.get(0);
            // The row with ID 0 is taken as the root, and the whole tree is reached through it.
            return new OracleExecutionPlan(rootItem);
        } catch (SQLException e) {
            throw JDBCHelper.getDbException(e, sql);
        } finally {
            JDBCHelper.close(rs);
            JDBCHelper.close(pstmt);
        }
    }

    /**
     * Delete execution plan from PLAN_TABLE
     */
    private void deleteExecutionPlan(Connection conn, String stmtId) {
        ValidateArgument.notNull(conn);
        ValidateArgument.notNull(stmtId);

        SQLNamedParameterStmt sql = DELETE_EXEC_PLAN_SQL.getSql();
        PreparedStatement pstmt = null;
        try {
            pstmt = conn.prepareStatement(sql.getSQLStmt());
            sql.setString(pstmt, STMT_ID_SQLPAR, stmtId);
            // The count of deleted rows is not checked, so deleting zero rows is not treated as an
            // error.
            pstmt.executeUpdate();
        } catch (SQLException e) {
            JDBCHelper.rollback(conn, e);
            throw JDBCHelper.getDbException(e, sql);
        } catch (RuntimeException e) {
            JDBCHelper.rollback(conn, e);
            throw e;
        } finally {
            JDBCHelper.close(pstmt);
        }
    }

    /**
     * Creates an execution plan item from <code>ResultSet rs</code>
     */
    private OracleExecutionPlanItem getExecutionPlanItem(ResultSet rs) throws SQLException {
        // Columns are read by their position in the SELECT. A null TIMESTAMP becomes 0 rather than
        // null, so callers cannot tell it apart from the epoch.
        Date date = rs.getDate(3);
        long timestamp = date == null ? 0 : date.getTime();
        String remarks = rs.getString(4);
        String operation = rs.getString(5);
        String options = rs.getString(6);
        String objectNode = rs.getString(7);
        String objectOwner = rs.getString(8);
        String objectName = rs.getString(9);
        long objectInstance = rs.getLong(10);
        // getLong yields 0 for SQL NULL, so each numeric column is checked with wasNull straight
        // after its own read and kept as a null Long. This keeps a missing cost distinct from a
        // cost of 0; any read placed between the two calls would break the check.
        Long objectInstanceLong = rs.wasNull() ? null : new Long(objectInstance);
        String objectType = rs.getString(11);
        long searchColumns = rs.getLong(12);
        Long searchColumnsLong = rs.wasNull() ? null : new Long(searchColumns);
        long cost = rs.getLong(13);
        Long costLong = rs.wasNull() ? null : new Long(cost);
        long position = rs.getLong(14);
        Long positionLong = rs.wasNull() ? null : new Long(position);
        long cardinality = rs.getLong(15);
        Long cardinalityLong = rs.wasNull() ? null : new Long(cardinality);
        String optimizer = rs.getString(16);
        long bytes = rs.getLong(17);
        Long bytesLong = rs.wasNull() ? null : new Long(bytes);
        String otherTag = rs.getString(18);
        long partitionId = rs.getLong(19);
        Long partitionIdLong = rs.wasNull() ? null : new Long(partitionId);
        String partitionStart = rs.getString(20);
        String partitionStop = rs.getString(21);
        String distribution = rs.getString(22);

        return new OracleExecutionPlanItem(timestamp,
                remarks,
                operation,
                options,
                objectNode,
                objectOwner,
                objectName,
                objectInstanceLong,
                objectType,
                searchColumnsLong,
                costLong,
                positionLong,
                cardinalityLong,
                optimizer,
                bytesLong,
                otherTag,
                partitionIdLong,
                partitionStart,
                partitionStop,
                distribution);
    }

    /**
     * Returns the EXPLAIN PLAN statement for the given SQL statement
     */
    private String getExplainPlanSQL( String stmtId, String sqlStmt) {
        ValidateArgument.notNull(stmtId);
        ValidateArgument.notNull(sqlStmt);

        // Example: stmtId RAC_0_12345 and SELECT 1 FROM DUAL give "EXPLAIN PLAN SET STATEMENT_ID =
        // 'RAC_0_12345' INTO PLAN_TABLE FOR", then a newline, then the query. The id sits inside
        // single quotes, so the text must stay free of quotes.
        StringBuilder sb = new StringBuilder(1000);
        sb.append("EXPLAIN PLAN ");
        sb.append("SET STATEMENT_ID = '");
        sb.append(stmtId);
        sb.append("' ");
        sb.append("INTO ");
        sb.append(PLAN_TABLE_NAME);
        sb.append(" FOR \n");
        sb.append(sqlStmt);
        return sb.toString();
    }

    /**
     * Returns unique statement id
     */
    private synchronized String getStatementId() {
        // The counter is shared across threads, so the method is synchronized, which keeps two
        // calls from reading the same value. The identity hash of this provider keeps tags from
        // different provider instances writing to the same PLAN_TABLE apart. Example: counter 3
        // and hash 12345 give RAC_3_12345, and the counter becomes 4.
        String stmtId = "RAC_"+myStmtCounter+"_"+System.identityHashCode(this);
        myStmtCounter++;
        return stmtId;
    }
    /**
     * Read and incremented only inside getStatementId, under this instance's lock.
     */
    private int myStmtCounter = 0;
}
