package com.jalrorio.oss.nasda.common.sql.stmt;

import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.db.oracle.OracleUtils;
import com.jalrorio.oss.nasda.common.jdbc.ConnectionPool;
import com.jalrorio.oss.nasda.common.jdbc.stats.ExecutionPlanProvider;
import com.jalrorio.oss.nasda.common.jdbc.stats.OracleExecutionPlanProvider;
import com.jalrorio.oss.nasda.common.jdbc.stats.PostgreExecutionPlanProvider;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Common base class for database engines. Database engines define
 * interaction with dependent objects.
 */
public abstract class DbEngine {

    /**
     * Oracle database engine.
     */
    public static final DbEngine ORACLE;
    /**
     * PostgreSQL database engine.
     */
    public static final DbEngine POSTGRE;

    /**
     * Default database engine. Defined based on system property
     * com.jalrorio.oss.nasda.DB_ENGINE.
     */
    public static final DbEngine DEFAULT;

    /**
     * Whether the default database engine is Oracle.
     */
    public static final boolean SQL_ORACLE;

    /**
     * Returns the execution plan provider this database engine.
     * 
     * @param connPool pool to lookup the execution plans
     * @return the execution plan provider
     */
    public abstract ExecutionPlanProvider getExecutionPlanProvider(ConnectionPool connPool);

    /**
     * Return a dummy database table.
     * 
     * @return the dummy table
     */
    public QDbTable getDummyDbTable() {
        // Only the Oracle engine overrides this. Callers get null for PostgreSQL.
        return null;
    }

    @Override
    public String toString() {
        return myName;
    }

    private static Map<String, DbEngine> theDbEnginesByName;

    static {
        // The assignments inside the initializer set the final ORACLE and POSTGRE fields. They
        // must run before the map is filled and before DEFAULT is chosen.
        DbEngine[] dbEngines = { ORACLE = new OracleDbEngine(), POSTGRE = new PostgreDbEngine() };
        theDbEnginesByName = new HashMap<String, DbEngine>(dbEngines.length);
        for (DbEngine db : dbEngines) {
            theDbEnginesByName.put(db.myName, db);
        }
        // The property must match an engine name exactly, "Oracle" or "PostgreSQL", because the
        // HashMap lookup is case-sensitive. A missing or unknown value selects Oracle.
        String name = System.getProperty("com.jalrorio.oss.nasda.DB_ENGINE"); // NOI18N
        DbEngine dbEngine = theDbEnginesByName.get(name);
        DEFAULT = (dbEngine != null) ? dbEngine : ORACLE;
        // This is fixed at class initialization. Changing the property later has no effect.
        SQL_ORACLE = (DEFAULT == ORACLE);
    }

    /**
     * Dependent object without a value (has no ANSI SQL equivalent).
     */
    public static abstract class DependentObject extends SQLObject {

        /**
         * {@inheritDoc}
         */
        @Override
        public final void appendTo(SQLBuffer buf) {
            // The current engine calls back the matching appendToForX method. This method is
            // final, so subclasses override those methods instead.
            buf.getDbEngine().doAppend(this, buf);
        }

        /**
         * Append Oracle SQL to a buffer. By default, method appendToForDefault is
         * called.
         * 
         * @param buf where the SQL is written to
         */
        protected void appendToForOracle(SQLBuffer buf) {
            appendToForDefault(buf);
        }

        /**
         * Append PostgreSQL to a buffer. By default, method appendToForDefault is
         * called.
         * 
         * @param buf where the SQL is written to
         */
        protected void appendToForPostgre(SQLBuffer buf) {
            appendToForDefault(buf);
        }

        /**
         * Append ANSI SQL to a buffer. By default, this method throw
         * UnsupportedSQLException.
         * 
         * @param buf where the SQL is written to
         */
        protected void appendToForDefault(SQLBuffer buf) {
            // A DependentObject that overrides none of the dialect methods fails for every engine.
            throw new UnsupportedSQLException(buf.getDbEngine(), "class: " + getClass());
        }

        private static final long serialVersionUID = 1L;
    }

    /**
     * Dependent expression.
     */
    public static abstract class DependentExpr extends DependentObject implements SQLExpr {

        /**
         * Constructor.
         * 
         * @param datatype SQL datatype
         */
        public DependentExpr(SQLDatatype datatype) {
            myDatatype = datatype;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public SQLDatatype getDatatype() {
            return myDatatype;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        protected void appendToForOracle(SQLBuffer buf) {
            // If no Oracle expression is given, rendering falls back to appendToForDefault.
            appendTo(buf, getExprForOracle());
        }

        /**
         * {@inheritDoc}
         */
        @Override
        protected void appendToForPostgre(SQLBuffer buf) {
            appendTo(buf, getExprForPostgre());
        }

        /**
         * {@inheritDoc}
         */
        @Override
        protected void appendToForDefault(SQLBuffer buf) {
            // If no default expression is defined either, the superclass throws
            // UnsupportedSQLException.
            SQLExpr expr = getExprForDefault();
            if (expr != UNDEF_EXPR) {
                buf.append(expr);
            } else {
                super.appendToForDefault(buf);
            }
        }

        /**
         * Return the expression for Oracle SQL. By default, return undefined
         * value.
         * 
         * @return the expression
         */
        protected SQLExpr getExprForOracle() {
            return UNDEF_EXPR;
        }

        /**
         * Return the expression for PostgreSQL. By default, return undefined
         * value.
         * 
         * @return the expression
         */
        protected SQLExpr getExprForPostgre() {
            return UNDEF_EXPR;
        }

        /**
         * Return the expression for ANSI SQL. By default, return undefined value.
         * 
         * @return the expression
         */
        protected SQLExpr getExprForDefault() {
            return UNDEF_EXPR;
        }

        private void appendTo(SQLBuffer buf, SQLExpr expr) {
            if (expr != UNDEF_EXPR) {
                buf.append(expr);
            } else {
                // This is the virtual appendToForDefault, so a subclass override of it is used as
                // the fallback.
                appendToForDefault(buf);
            }
        }

        /**
         * Undefined is represented by null, so returning null from a getExprForX method means "not
         * defined for this engine".
         */
        private static final SQLExpr UNDEF_EXPR = null;
        private final SQLDatatype myDatatype;

        private static final long serialVersionUID = 1L;
    }

    /**
     * Dependent constant expression (no ANSI SQL equivalent).
     */
    public static final class DependentConstant extends DependentExpr implements Serializable {

        /**
         * Constructor.
         * 
         * @param datatype SQL datatype
         * @param defaultVal expression (non null)
         * @param oracleVal expression (null to use the default)
         * @param postgreVal expression (null to use the default)
         */
        DependentConstant(SQLDatatype datatype, SQLExpr defaultVal, SQLExpr oracleVal, SQLExpr postgreVal) {
            super(datatype);
            // Only the default value is required. A null Oracle or PostgreSQL value falls back to
            // it.
            ValidateArgument.notNull(defaultVal);
            myDefaultVal = defaultVal;
            myOracleVal = oracleVal;
            myPostgreVal = postgreVal;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        protected void appendToForOracle(SQLBuffer buf) {
            appendTo(buf, myOracleVal);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        protected void appendToForPostgre(SQLBuffer buf) {
            appendTo(buf, myPostgreVal);
        }

        private void appendTo(SQLBuffer buf, SQLItem val) {
            if (val == null) {
                val = myDefaultVal;
            }
            val.appendTo(buf);
        }

        private final SQLExpr myDefaultVal;
        private final SQLExpr myOracleVal;
        private final SQLExpr myPostgreVal;

        private static final long serialVersionUID = 1L;
    }

    /**
     * Dependent SQL function definition.
     */
    public static abstract class DependentFunctionDef extends SQLFunction.FunctionDef {

        /**
         * Constructor.
         * 
         * @param name (not null) of the function
         */
        public DependentFunctionDef(String name) {
            myName = name;
        }

        /**
         *  {@inheritDoc}
         */
        @Override
        final void appendTo(SQLBuffer buf, SQLExpr[] args) {
            // Function calls use the same dispatch: the engine picks handleOracle or
            // handlePostgre.
            buf.getDbEngine().doAppend(this, buf, args);
        }

        /**
         * Handle Oracle SQL. Invoke handleDefault by default.
         * 
         * @param buf where the SQL is written to
         * @param args arguments for the function call
         */
        protected void handleOracle(SQLBuffer buf, SQLExpr[] args) {
            handleDefault(buf, args);
        }

        /**
         * Handle PostgreSQL. Invoke handleDefault by default.
         * 
         * @param buf where the SQL is written to
         * @param args arguments for the function call
         */
        protected void handlePostgre(SQLBuffer buf, SQLExpr[] args) {
            handleDefault(buf, args);
        }

        /**
         * Handle ANSI SQL. By default, throw UnsupportedSQLException.
         * 
         * @param buf where the SQL is written to
         * @param args arguments for the function call
         */
        protected void handleDefault(SQLBuffer buf, SQLExpr[] args) {
            throw new UnsupportedSQLException(buf.getDbEngine(), "function: " + myName);
        }

        private final String myName;
    }

    private final String myName;

    abstract void doAppend(DependentObject o, SQLBuffer buf);

    abstract void doAppend(DependentFunctionDef func, SQLBuffer buf, SQLExpr[] args);

    /**
     * The constructor is private, so only classes nested in DbEngine can extend it.
     */
    private DbEngine(String name) {
        myName = name;
    }

    private static final class OracleDbEngine extends DbEngine {

        OracleDbEngine() {
            // This name is the registry key matched against the com.jalrorio.oss.nasda.DB_ENGINE
            // property.
            super("Oracle");
        }

        @Override
        public ExecutionPlanProvider getExecutionPlanProvider(ConnectionPool connPool) {
            return new OracleExecutionPlanProvider(connPool);
        }

        @Override
        public QDbTable getDummyDbTable() {
            return OracleUtils.DUAL_QTBL;
        }

        @Override
        void doAppend(DependentObject o, SQLBuffer buf) {
            o.appendToForOracle(buf);
        }

        @Override
        void doAppend(DependentFunctionDef func, SQLBuffer buf, SQLExpr[] args) {
            func.handleOracle(buf, args);
        }
    }

    private static final class PostgreDbEngine extends DbEngine {

        PostgreDbEngine() {
            // This name is the registry key matched against the com.jalrorio.oss.nasda.DB_ENGINE
            // property.
            super("PostgreSQL");
        }

        @Override
        public ExecutionPlanProvider getExecutionPlanProvider(ConnectionPool connPool) {
            return new PostgreExecutionPlanProvider(connPool);
        }

        @Override
        void doAppend(DependentObject o, SQLBuffer buf) {
            o.appendToForPostgre(buf);
        }

        @Override
        void doAppend(DependentFunctionDef func, SQLBuffer buf, SQLExpr[] args) {
            func.handlePostgre(buf, args);
        }
    }
}
