/*
 * Produces the SQL text of one statement, tagged with an id built from a component id and a
 * statement id. getSql renders into a buffer for a given database engine: first an optional
 * comment line holding that id, then the body from doAppendSQLStmt. It wraps the result as a
 * named-parameter statement. GenerateSQL subclasses build the body from an SQLStmt tree, with
 * nested variants for select, insert, update, delete and lock-table statements, while StaticSQL
 * appends a fixed string. Failures while rendering are rethrown as SQLProviderException naming the
 * id.
 */
package com.jalrorio.oss.nasda.common.sql.stmt;

import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.jdbc.SQLNamedParameterStmt;
import com.jalrorio.oss.nasda.common.sql.stmt.impl.SQLLockTable;
import com.jalrorio.oss.nasda.common.util.ComponentId;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class SQLProvider {
    /**
     * Zero until setFetchSize is called; this class only stores the value for callers.
     */
    private int myFetchSize;

    public String getDescription() {
	return null;
    }

    public abstract ComponentId getComponentId();

    public abstract Object getStatementId();

    /**
     * Both parts are required. If either is null there is no id, so getSql writes no comment and
     * toString returns null.
     */
    public final Object getSQLId() {
	ComponentId compId = getComponentId();
	Object stmtId = getStatementId();
	return (compId != null) && (stmtId != null) ? new SQLId(compId, stmtId) : null;
    }

    public final SQLNamedParameterStmt getSql(DbEngine dbEngine) {
	final SQLBuffer buf = new SQLBuffer(dbEngine, 2000);
	Object sqlId = getSQLId();
	// The id is wrapped as comment start, space, the id as SQLId renders it (component, '_',
	// statement id), space, comment end, then a newline before the body.
	if (sqlId != null) {
	    buf.appendCommentStart();
	    buf.appendSpace();
	    buf.appendObject(sqlId);
	    buf.appendSpace();
	    buf.appendCommentEnd();
	    buf.newLine();
	}
	appendSQLStmt(buf);
	return new SQLNamedParameterStmt(buf.toString());
    }

    public final SQLNamedParameterStmt getSql() {
	// Renders for DbEngine.DEFAULT.
	return getSql(DbEngine.DEFAULT);
    }

    public int getFetchSize() {
	return myFetchSize;
    }

    public void setFetchSize(int fetchSize) {
	myFetchSize = fetchSize;
    }

    @Override
    public String toString() {
	// Returns null when the provider has no id.
	Object sqlId = getSQLId();
	return sqlId != null ? sqlId.toString() : null;
    }

    /**
     * Wraps a prebuilt statement, and every rendering uses that same SQLStmt object. stmtId is
     * checked here and GenerateSQL checks componentId, so getSQLId is never null, which equals and
     * hashCode below rely on.
     */
    public static SQLProvider getInstance(ComponentId componentId, Object stmtId, final SQLStmt sqlStmt) {
	ValidateArgument.notNull(stmtId);
	return new GenerateSQL(componentId, stmtId, null) {
	    @Override
	    protected SQLStmt generateSQL() {
		return sqlStmt;
	    }

	    @Override
	    public boolean equals(Object o) {
		// Equal to any provider with the same id, including a StaticSQL or another subclass; a
		// provider without an id is never equal to this one.
		return ((o == this) || (o instanceof SQLProvider) && getSQLId().equals(((SQLProvider) o).getSQLId()));
	    }

	    @Override
	    public int hashCode() {
		return getSQLId().hashCode();
	    }
	};
    }

    /**
     * Fixed SQL text; StaticSQL rejects a null component id, statement id or text.
     */
    public static SQLProvider getInstance(ComponentId componentId, Object stmtId, String desc, String sql) {
	return new StaticSQL(componentId, stmtId, desc, sql);
    }

    public static SQLProvider getInstance(ComponentId componentId, Object stmtId, String sql) {
	return getInstance(componentId, stmtId, null, sql);
    }

    /**
     * Renders the body only, without the id comment that getSql adds.
     */
    protected String getSQLStmt(DbEngine dbEngine) {
	final SQLBuffer buf = new SQLBuffer(dbEngine, 2000);
	appendSQLStmt(buf);
	return buf.toString();
    }

    protected abstract void doAppendSQLStmt(SQLBuffer sql);

    /**
     * Any exception from the subclass, checked or unchecked, becomes an SQLProviderException whose
     * message carries the id, or "null" when there is none.
     */
    private void appendSQLStmt(SQLBuffer sql) {
	try {
	    doAppendSQLStmt(sql);
	} catch (Exception ex) {
	    throw new SQLProviderException("SQL generation failed, id: " + getSQLId(), ex);
	}
    }

    /**
     * Base for providers whose body is built by generateSQL; generateSQL is called again on each
     * rendering, and the returned statement writes itself into the buffer.
     */
    public abstract static class GenerateSQL extends SQLProvider {
	private final ComponentId myCompId;
	private final Object myStmtId;
	private final String myDesc;

	public GenerateSQL(ComponentId compId, Object stmtId, String desc) {
	    // The component id is required. The statement id may be null, and then the provider has no
	    // id and gets no leading comment.
	    ValidateArgument.notNull(compId);
	    /* allow stmtId to be null */
	    myCompId = compId;
	    myStmtId = stmtId;
	    myDesc = desc;
	}

	public GenerateSQL(ComponentId compId, Object stmtId) {
	    this(compId, stmtId, null);
	}

	public GenerateSQL(ComponentId compId) {
	    this(compId, null, null);
	}

	@Override
	public ComponentId getComponentId() {
	    return myCompId;
	}

	@Override
	public Object getStatementId() {
	    return myStmtId;
	}

	@Override
	public String getDescription() {
	    return myDesc;
	}

	@Override
	protected void doAppendSQLStmt(SQLBuffer sql) {
	    generateSQL().appendTo(sql);
	}

	protected abstract SQLStmt generateSQL();
    }

    /**
     * Single-table SELECT of chosen columns with an optional filter and optional ORDER BY items,
     * plus a hook for subclasses to add more.
     */
    public static class SimpleQuerySQL extends GenerateSQL {
	private final DbTable myDbTable;
	private final List<? extends DbColumn> myDbCols;
	private final DbTableExprFilter myFilter;
	private final List<SQLOrderByItem> myOrderByItems;

	public SimpleQuerySQL(ComponentId compId, Object stmtId, String desc, DbTable dbTable,
		List<? extends DbColumn> dbCols, DbTableExprFilter filter, List<SQLOrderByItem> orderByItems) {
	    super(compId, stmtId, desc);
	    ValidateArgument.notNull(dbTable);
	    // A null column list means all of the table's columns; a given list is checked element by
	    // element against DbColumn.
	    if (dbCols == null) {
		dbCols = dbTable.getDbColumns();
	    } else {
		ValidateArgument.elementsInstanceOf(dbCols, DbColumn.class);
	    }
	    myDbTable = dbTable;
	    myDbCols = dbCols;
	    myFilter = filter;
	    myOrderByItems = orderByItems;
	}

	public SimpleQuerySQL(ComponentId compId, Object stmtId, String desc, DbTable dbTable,
		List<? extends DbColumn> dbCols, DbTableExprFilter filter) {
	    this(compId, stmtId, desc, dbTable, dbCols, filter, null);
	}

	public SimpleQuerySQL(ComponentId compId, Object stmtId, String desc, DbTable dbTable, DbColumn[] dbCols,
		DbTableExprFilter filter, SQLOrderByItem[] orderByItems) {
	    this(compId, stmtId, desc, dbTable, asList(dbCols), filter, asList(orderByItems));
	}

	public SimpleQuerySQL(ComponentId compId, Object stmtId, String desc, DbTable dbTable, DbColumn[] dbCols,
		DbTableExprFilter filter) {
	    this(compId, stmtId, desc, dbTable, asList(dbCols), filter, null);
	}

	public SimpleQuerySQL(ComponentId compId, Object stmtId, String desc, DbTable dbTable, DbTableExprFilter filter) {
	    this(compId, stmtId, desc, dbTable, dbTable.getDbColumns(), filter, null);
	}

	@Override
	protected SQLStmt generateSQL() {
	    final SQLSelect sql = SQLUtils.selectStmt();
	    // The table is joined with DbTableAlias.UNDEF, and the returned qualified table is used
	    // both for the column list and for building the filter condition.
	    QDbTable qTbl = sql.join(myDbTable, DbTableAlias.UNDEF);
	    sql.addColumns(qTbl, myDbCols);
	    if (myFilter != null) {
		sql.addCondition(myFilter.getCondition(qTbl));
	    }
	    // Items are added in list order; null means no ORDER BY items.
	    if (myOrderByItems != null) {
		for (SQLOrderByItem item : myOrderByItems) {
		    sql.addOrderByItem(item);
		}
	    }
	    // Hook called last with the same qualified table; it does nothing by default.
	    addItems(sql, qTbl);
	    return sql;
	}

	protected void addItems(SQLSelect sql, QDbTable qTbl) {
	}

	/**
	 * Keeps null as null, so the main constructor can still default null columns to all table
	 * columns. Otherwise the list is backed by the caller's array.
	 */
	private static <T> List<T> asList(T[] items) {
	    return items != null ? Arrays.asList(items) : null;
	}
    }

    /**
     * INSERT into one table, adding each column-value pair in list order.
     */
    public static class InsertSQL extends GenerateSQL {
	private final DbTable myDbTable;
	private final List<SQLColumnValuePair> myColVals;

	public InsertSQL(ComponentId compId, Object stmtId, String desc, DbTable dbTable,
		List<SQLColumnValuePair> colVals) {
	    super(compId, stmtId, desc);
	    myDbTable = dbTable;
	    myColVals = colVals;
	}

	public InsertSQL(ComponentId compId, Object stmtId, String desc, DbTable dbTable, SQLColumnValuePair[] colVals) {
	    this(compId, stmtId, desc, dbTable, Arrays.asList(colVals));
	}

	@Override
	protected SQLStmt generateSQL() {
	    SQLInsert sql = SQLUtils.insertStmt(myDbTable);
	    // A null list fails only at render time and surfaces as SQLProviderException; an empty
	    // list adds no columns.
	    for (SQLColumnValuePair colVal : myColVals) {
		sql.addColumn(colVal);
	    }
	    return sql;
	}
    }

    /**
     * UPDATE of one table: sets column values through an overridable hook, then adds the filter's
     * condition.
     */
    public static class UpdateSQL extends GenerateSQL {
	private final DbTable myDbTable;
	private final List<SQLColumnValuePair> myColVals;
	private final DbTableExprFilter myFilter;

	public UpdateSQL(ComponentId compId, Object stmtId, String desc, DbTable dbTable,
		List<SQLColumnValuePair> colVals, DbTableExprFilter filter) {
	    super(compId, stmtId, desc);
	    myDbTable = dbTable;
	    myColVals = colVals;
	    myFilter = filter;
	}

	public UpdateSQL(ComponentId compId, Object stmtId, String desc, DbTable dbTable, SQLColumnValuePair[] colVals,
		DbTableExprFilter filter) {
	    this(compId, stmtId, desc, dbTable, Arrays.asList(colVals), filter);
	}

	public UpdateSQL(ComponentId compId, Object stmtId, String desc, DbTable dbTable, SQLColumnValuePair colVal,
		DbTableExprFilter filter) {
	    this(compId, stmtId, desc, dbTable, Collections.singletonList(colVal), filter);
	}

	@Override
	protected SQLStmt generateSQL() {
	    // The table is qualified, not joined, and that qualified table goes to both the column
	    // hook and the filter.
	    final QDbTable qTbl = myDbTable.qualify(DbTableAlias.UNDEF);
	    final SQLUpdate sql = SQLUtils.updateStmt(qTbl);
	    addColumns(sql, qTbl);
	    // A filter is required here: a null one fails during rendering and surfaces as
	    // SQLProviderException.
	    sql.addCondition(myFilter.getCondition(qTbl));
	    return sql;
	}

	/**
	 * Overridable hook; the default adds the stored pairs in order and does not use qTbl.
	 */
	protected void addColumns(SQLColumnValueSetter colSetter, QDbTable qTbl) {
	    for (SQLColumnValuePair colVal : myColVals) {
		colSetter.addColumn(colVal);
	    }
	}
    }

    /**
     * DELETE from one table, built by SQLUtils.deleteStmt from the table and filter.
     */
    public static final class DeleteSQL extends GenerateSQL {
	private final DbTable myDbTable;
	private final DbTableExprFilter myFilter;

	public DeleteSQL(ComponentId compId, Object stmtId, String desc, DbTable dbTable, DbTableExprFilter filter) {
	    super(compId, stmtId, desc);
	    myDbTable = dbTable;
	    myFilter = filter;
	}

	@Override
	protected SQLStmt generateSQL() {
	    return SQLUtils.deleteStmt(myDbTable, myFilter);
	}
    }

    /**
     * Builds the lock statement once in the constructor and returns that same object on every
     * rendering; its description is always null.
     */
    public static final class LockTableSQL extends GenerateSQL {
	private final SQLStmt myStmt;

	public LockTableSQL(ComponentId compId, Object stmtId, DbTable dbTable, SQLLockMode lockMode, boolean wait) {
	    super(compId, stmtId);
	    myStmt = new SQLLockTable(dbTable, lockMode, wait);
	}

	public LockTableSQL(ComponentId compId, Object stmtId, DbTable dbTable, SQLLockMode lockMode) {
	    // Waits for the lock by default.
	    this(compId, stmtId, dbTable, lockMode, true);
	}

	@Override
	protected SQLStmt generateSQL() {
	    return myStmt;
	}
    }

    /**
     * Provider whose body is a fixed string, appended as-is to the buffer for whatever engine
     * getSql was given.
     */
    private static final class StaticSQL extends SQLProvider {
	private final ComponentId myCompId;
	private final Object myStmtId;
	private final String myDesc;
	private final String mySql;

	public StaticSQL(ComponentId compId, Object stmtId, String desc, String sql) {
	    ValidateArgument.notNull(compId);
	    ValidateArgument.notNull(stmtId);
	    ValidateArgument.notNull(sql);
	    myCompId = compId;
	    myStmtId = stmtId;
	    myDesc = desc;
	    mySql = sql;
	}

	@Override
	public ComponentId getComponentId() {
	    return myCompId;
	}

	@Override
	public Object getStatementId() {
	    return myStmtId;
	}

	@Override
	public String getDescription() {
	    return myDesc;
	}

	@Override
	protected void doAppendSQLStmt(SQLBuffer buf) {
	    buf.append(mySql);
	}
    }

    /**
     * Identifies a statement by component id and statement id. Both are required to be non-null,
     * which equals and hashCode depend on.
     */
    private static final class SQLId implements SQLItem {
	private final ComponentId myCompId;
	private final Object myStmtId;

	SQLId(ComponentId compId, Object stmtId) {
	    ValidateArgument.notNull(compId);
	    ValidateArgument.notNull(stmtId);
	    myCompId = compId;
	    myStmtId = stmtId;
	}

	@Override
	public boolean equals(Object o) {
	    return ((o == this) || (o instanceof SQLId) && equalsInstance((SQLId) o));
	}

	@Override
	public int hashCode() {
	    // Combines both parts' hashes with the usual multiplier of 31.
	    return myCompId.hashCode() * 31 + myStmtId.hashCode();
	}

	@Override
	public String toString() {
	    // Renders through appendTo, so the string form matches the text placed in the SQL comment.
	    return SQLBuffer.toString(this);
	}

	@Override
	public void appendTo(SQLBuffer buf) {
	    // Writes the component, an underscore, then the statement id.
	    myCompId.appendTo(buf);
	    buf.append('_');
	    buf.appendObject(myStmtId);
	}

	private boolean equalsInstance(SQLId b) {
	    return myCompId.equals(b.myCompId) && myStmtId.equals(b.myStmtId);
	}
    }
}
