/*
 * Fetches new values from one database sequence, either one value or a batch of cnt values. Both
 * paths run SQL built lazily by two inner SQLProvider classes, which read mySeq from the enclosing
 * instance, and both read results through getSequenceValue. For Oracle the batch comes from one
 * query that returns a row per value. For other engines the single-value statement is prepared
 * once and run cnt times.
 */
package com.jalrorio.oss.nasda.common.jdbc;

import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.db.oracle.OracleUtils;
import com.jalrorio.oss.nasda.common.sql.stmt.DbEngine;
import com.jalrorio.oss.nasda.common.sql.stmt.DbSequence;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLComparisonOperator;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLParameter;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLProvider;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLSelect;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLStmt;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLUtils;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public final class SequenceValueProvider {

    public SequenceValueProvider(DbSequence seq) {
        ValidateArgument.notNull(seq);
        mySeq = seq;
    }

    public SequenceValueProvider(String seqName) {
        this(new DbSequence(seqName));
    }

    /**
     * Runs the single-value query with no parameters; the shared extractor reads the first row or
     * throws SQLException when there is none.
     */
    public long nextValue(DbOperations dbOp) {
        Long val = dbOp.query(getSeqValueSql(), null, 0, SEQUENCE_VALUE_RSE);
        return val.longValue();
    }

    /**
     * A negative cnt fails when the result array is allocated, and a cnt of zero yields an empty
     * array because both loops then run zero times.
     */
    public long[] nextValues(DbOperations dbOp, int cnt) {
        DbEngine dbEngine = dbOp.getDbEngine();
        long[] nextValues;
        if (dbEngine == DbEngine.ORACLE) {
            SQLParameterMap sqlPars = new SQLParameterMap();
            sqlPars.setInt(CNT_SQLPAR, cnt);
            // One query returns the whole batch. With cnt = 3, the LEVEL <= 3 condition yields
            // three rows, each carrying its own next value. The extractor reads exactly cnt rows
            // and throws if fewer come back.
            nextValues = dbOp.query(getOracleSeqValuesSql(), sqlPars, cnt, new ResultSetExtractor<long[]>() {
                    @Override
                    public long[] extractData(ResultSet rs) throws SQLException {
                        long[] nextValues = new long[cnt];
                        for (int i = 0; i < cnt; i++) {
                            nextValues[i] = getSequenceValue(rs);
                        }
                        return nextValues;
                    }
                });
        } else {
            // Each pass re-executes the same prepared statement and reads its single row, so cnt
            // values take cnt executions.
            nextValues = dbOp.execute(getSeqValueSql(), new PreparedStatementCallback<long[]>() {
                    @Override
                    public long[] doInPreparedStatement(PreparedStatement pstmt,
                                                        NamedParameterValueSetter vs) throws SQLException {
                        long[] nextValues = new long[cnt];
                        for (int i = 0; i < cnt; i++) {
                            Long nextVal = dbOp.query(pstmt, SEQUENCE_VALUE_RSE);
                            nextValues[i] = nextVal.longValue();
                        }
                        return nextValues;
                    }
                });
        }
        return nextValues;
    }


    private final class GetSeqValueSQLProvider extends SQLProvider.GenerateSQL {
        GetSeqValueSQLProvider() {
            super(JDBCHelper.COMPONENT_ID, "GET_SEQ_VALUE", "Get sequence value");
        }

        @Override
        protected SQLStmt generateSQL() {
            SQLSelect sql = SQLUtils.selectStmt();
            sql.addExpr(mySeq.nextVal());
            return sql;
        }
     }


     private final class GetOracleSeqValuesSQLProvider extends SQLProvider.GenerateSQL {
         GetOracleSeqValuesSQLProvider() {
             super(JDBCHelper.COMPONENT_ID, "GET_SEQ_VALUES_ORACLE", "Get sequence values");
        }

        @Override
        protected SQLStmt generateSQL() {
            SQLSelect sql = SQLUtils.selectStmt();
            sql.addExpr(mySeq.nextVal());
            // The hierarchical clause gets no start condition and compares Oracle's LEVEL
            // pseudo-column with the cnt parameter, which is what lets this one select return
            // several rows.
            sql.setHierarchicalQueryClause(null,
                SQLUtils.comparisonCondition(OracleUtils.LEVEL, SQLComparisonOperator.LESS_EQUAL, CNT_SQLPAR));
            return sql;
        }
    }


    private static final SQLParameter CNT_SQLPAR = SQLParameter.getNumberParameter("cnt");

    /**
     * Stateless, so one instance is shared by every provider and every call.
     */
    private static final ResultSetExtractor<Long> SEQUENCE_VALUE_RSE = new ResultSetExtractor<Long>() {
            @Override
            public Long extractData(ResultSet rs) throws SQLException {
                return new Long(getSequenceValue(rs));
            }
        };

    private static long getSequenceValue(ResultSet rs) throws SQLException {
        if (rs.next()) {
            return rs.getLong(1);
        }
        throw new SQLException("no sequence value created");
    }

    /**
     * Synchronized, so concurrent callers build at most one provider per instance and later calls
     * reuse it.
     */
    private synchronized SQLProvider getSeqValueSql() {
        if (myGetSeqSql == null) {
            myGetSeqSql = new GetSeqValueSQLProvider();
        }
        return myGetSeqSql;
    }

    private synchronized SQLProvider getOracleSeqValuesSql() {
        if (myGetOracleSeqValuesSql == null) {
            myGetOracleSeqValuesSql = new GetOracleSeqValuesSQLProvider();
        }
        return myGetOracleSeqValuesSql;
    }

    private final DbSequence mySeq;
    private SQLProvider myGetSeqSql;

    private SQLProvider myGetOracleSeqValuesSql;
}
