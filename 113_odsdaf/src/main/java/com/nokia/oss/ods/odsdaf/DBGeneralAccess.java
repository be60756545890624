/*
 * Runs JDBC queries, counts, inserts, updates, deletes and CLOB/BLOB writes for managed entity
 * values and keys. A pluggable statement generator supplies the SQL text and binds its parameters,
 * and a result set serializer turns query rows into value objects. Each operation first checks
 * that the generator implements the interface it needs, then gets a connection (opened from the
 * DataSource when none is open), prepares and binds the statement, applies the shared query
 * timeout and executes it. Writes go through runSQLUpdate, which checks the affected row count
 * and, when managed transactions are on, wraps the statement in an explicit commit or rollback.
 * The CLOB and BLOB writes keep that transaction open across a second select so the column streams
 * are written before a single commit. SQL and framework failures are logged in detail and rethrown
 * as DBAccessFrameworkException with a shorter message.
 */
package com.nokia.oss.ods.odsdaf;

import com.nokia.oss.ods.odsdaf.util.DBAccessUtil;
import com.nokia.oss.ods.odsoci.ManagedEntityValueImpl;
import com.nokia.oss.ods.odssql.QueryByKeysSQLStatementGenerator;
import com.nokia.oss.ods.odssql.QuerySQLStatementGenerator;
import com.nokia.oss.ods.odssql.SQLResultSetSerializer;
import com.nokia.oss.ods.odssql.SQLStatementGenerator;
import com.nokia.oss.ods.odssql.UpdateSQLStatementGenerator;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.oss.ManagedEntityKey;
import javax.oss.ManagedEntityValue;
import javax.sql.DataSource;

/**
 * Default implementation of DBGeneralAccess interface.
 * 
 */
public class DBGeneralAccess implements DBGeneralAccessIF {
	/**
	 * Prefixes for runSQLUpdate's row count mismatch message: the insert text is used by all three
	 * insert methods, and the optimistic lock text by the single-mev update and the CLOB and BLOB
	 * writes.
	 */
	private static final String INSERT_FAILED_POSSIBLY_DUE_TO_DB_TABLE_INTEGRITY_VIOLATION = "Insert failed, possibly due to DB table integrity violation.";
	private static final String UPDATE_FAILED_DUE_TO_VIOLATION_OF_OPTIMISTIC_LOCK = "Update failed due to violation of optimistic lock.";
	/**
	 * The caller's exception carries only this text, while the SQL statement and the original
	 * SQLException go to the log.
	 */
	private static final String SQL_EXCEPTION_OCCURRED_DURING_QUERY_EXECUTION = "SQLException occurred during query execution";
	
	private static final String SQL_EXCEPTION_OCCURRED_DURING_DELETE_QUERY_EXECUTION = "SQLException occurred during delete query execution";
	/**
	 * Separates the grouping column values inside each key of executeComplexCountQuery's map, e.g.
	 * the values EAST and 4 give the key "EAST|4".
	 */
	public static final char COMPLEX_COUNT_KEY_DELIMITER = '|';

	/**
	 * Current JDBC connection. It is set directly by the Connection constructors or opened lazily
	 * by getConnection, and closed and nulled by closeConnection at the end of each operation. The
	 * transaction methods read this field directly, so they depend on getConnection having run
	 * first.
	 */
	private Connection connection = null;

	/**
	 * Source of new connections. It is null for instances built on a Connection, so getConnection
	 * cannot open a replacement once that connection is closed.
	 */
	private DataSource dataSource = null;

	/**
	 * Builds and binds the SQL. Operations downcast it to the query, query-by-keys or update
	 * interface only after checkGenerator has confirmed the type.
	 */
	protected SQLStatementGenerator generator = null;

	/**
	 * Turns rows of the current result set into mevs. Query methods hand it their ResultSet, and
	 * createDisconnectedRowset reads that result set back through it.
	 */
	protected SQLResultSetSerializer serializer = null;

	/**
	 * Auto-commit value saved by startTransaction and put back by commitTransaction or
	 * rollbackTransaction.
	 */
	private boolean commitModeBackup = true; // connection default should be true			

	/**
	 * When true, runSQLUpdate turns auto-commit off and commits or rolls back explicitly. When
	 * false, the transaction methods do nothing and the connection's own auto-commit mode decides.
	 */
	private boolean managedTransaction = false;
	
	private static final Logger LOGGER = Logger.getLogger(DBGeneralAccess.class.getName());
	private static final String CLASSNAME = DBGeneralAccess.class.getName();
    protected static final String TIMEOUT_SERVICES_MOFD = "timeoutServices/mofd";
    protected static final String SQL_TIMEOUT = "sqlTimeout";
    protected static final int DEFAULT_TIMEOUT = 180; // 3 minutes

	/**
	 * Opaque object held for callers through getSavedData and setSavedData; no operation in this
	 * class reads or changes it.
	 */
	private Object savedData;
	
	/**
	 * Creates a new instance of DBGeneralAccess with no serializer.
	 * 
	 * @param dataSource
	 *            to connect to the database
	 * @param generator
	 *            to create SQL for query/update
	 */
	public DBGeneralAccess(DataSource dataSource, SQLStatementGenerator generator) {
		// No connection is opened yet; getConnection takes one from this DataSource on first use
		// and again after each closeConnection.
		this.dataSource = dataSource;
		// The serializer stays null here, and the row-returning query methods call
		// serializer.setResultSet, so they need a constructor that takes a serializer.
		setStatementGenerator(generator);
	}

	/**
	 * Creates a new instance of DBGeneralAccess.
	 * 
	 * @param dataSource
	 *            to connect to the database
	 * @param generator
	 *            to create SQL for query/update
	 * @param serializer
	 *            to convert sql resultset into MEVs
	 */
	public DBGeneralAccess(DataSource dataSource, SQLStatementGenerator generator, SQLResultSetSerializer serializer) {
		// Delegates so the data source and generator are set the same way as in the two-argument
		// form, then adds the serializer.
		this(dataSource,generator);
		setSerializer(serializer);
	}

	/**
	 * Creates a new instance of DBGeneralAccess with no serializer. <br>
	 * <b>Caution please note the consequences of setting the connection on
	 * transaction handling. See {@link DBGeneralAccessIF} for more
	 * information.</b>
	 * 
	 * @param connection
	 *            to connect to the database
	 * @param generator
	 *            to create SQL for query/update
	 */
	public DBGeneralAccess(Connection connection, SQLStatementGenerator generator) {
		// The supplied connection is used as is. Every operation ends in closeConnection and
		// dataSource stays null, so once the first operation has closed this connection, later
		// calls fail in getConnection.
		this.connection = connection;
		setStatementGenerator(generator);
	}

	/**
	 * Creates a new instance of DBGeneralAccess <br>
	 * <b>Caution please note the consequences of setting the connection on
	 * transaction handling. See {@link DBGeneralAccessIF} for more
	 * information.</b>
	 * 
	 * @param connection
	 *            to connect to the database
	 * @param generator
	 *            to create SQL for query/update
	 * @param serializer
	 *            to convert sql resultset into MEVs
	 */
	public DBGeneralAccess(Connection connection, SQLStatementGenerator generator, SQLResultSetSerializer serializer) {
		// Same as the two-argument Connection constructor, plus a serializer for the row-returning
		// queries.
		this(connection,generator);
		setSerializer(serializer);
	}

	/**
	 * {@inheritDoc}
	 */
	protected final void setSerializer(SQLResultSetSerializer serializer) {
		// Subclasses may swap the serializer; the next query hands its result set to whichever
		// serializer is set at that moment.
		this.serializer = serializer;
	}

	/**
	 * {@inheritDoc}
	 */
	public final SQLResultSetSerializer getSerializer() {
		return serializer;
	}

	/**
	 * {@inheritDoc}
	 */
	protected final void setStatementGenerator(SQLStatementGenerator generator) {
		// No type check happens here; checkGenerator tests the generator against the interface
		// each operation needs, at the time of the call.
		this.generator = generator;
	}

	/**
	 * Checks whether the assigned {@link SQLStatementGenerator} is of a valid
	 * type for a particular requested operation. If no, a
	 * {@link DBAccessFrameworkException} is thrown.
	 * 
	 * @param whichClass
	 *            for which the generator should implement the corresponding
	 *            interface {@link QuerySQLStatementGenerator}/
	 *            {@link QueryByKeysSQLStatementGenerator}/
	 *            {@link UpdateSQLStatementGenerator}.
	 * @throws DBAccessFrameworkException
	 *             if the assigned {@link SQLStatementGenerator} is of an invalid
	 *             type
	 */
	protected final void checkGenerator(Class whichClass) throws DBAccessFrameworkException {
		String methodName = "checkGenerator() ";
		// isInstance accepts any implementation of the requested interface. For example, a
		// generator implementing only UpdateSQLStatementGenerator fails here when
		// executeCountQuery asks for QuerySQLStatementGenerator.
		if (!whichClass.isInstance(generator)) {
			DBAccessFrameworkException ex= new DBAccessFrameworkException("Generator " + generator.getClass().getName() + " is not valid for the requested operation. => " + whichClass.getName());
			// The generator's class name and the wanted interface appear only in the logged
			// exception; the thrown one carries a generic message.
			LOGGER.log(Level.SEVERE, "MOFDODS0012:DBAccessFrameworkException occured.MethodName " + methodName,ex);
			throwDBAccessFrameworkException("DBAccessFrameworkException occurred as assigned SQLStatementGenerator is not of a valid type");
		}
	}

	/**
	 * Finalizes a mev after it has been changed in the database. Sets the
	 * last update version number to zero if the mev has no last modification
	 * date or no version number, then cleans up the list of modified
	 * attributes.
	 * 
	 * @param mev
	 *            the entity to be finalized
	 */
	protected final void finalizeMev(ManagedEntityValueImpl mev) {
		// With no last modification date the version is forced to 0: a null date with version 7
		// becomes 0, while a date with version 7 keeps 7. A version that is already 0 stays 0.
		if (mev.getLastModifiedOnServer() == null || mev.getLastUpdateVersionNumber() == 0L) {
			mev.setLastUpdateVersionNumber(0L);
		}
		mev.cleanAttributes();
	}

	/**
	 * Finalizes an array of mevs after they have been changed in the database.
	 * 
	 * @see #finalizeMev(ManagedEntityValueImpl)
	 * @param mevs
	 *            the entities to be finalized
	 */
	protected final void finalizeMevs(ManagedEntityValueImpl[] mevs) {
		// A null array throws NullPointerException at mevs.length; otherwise each element is
		// finalized in array order.
		for (int i = 0; i < mevs.length; i++) {
			finalizeMev(mevs[i]);
		}
	}

	/** {@inheritDoc} */
	@Override
	public final int executeCountQuery() throws DBAccessFrameworkException {

		String methodName = "executeCountQuery";
		// Stays 0 only until a row is read; an empty result set throws instead of returning 0.
		int count = 0;
		String countQuery = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;

		try {
			// Each operation confirms the generator type before calling getConnection, so a wrong
			// generator fails without opening a connection.
			checkGenerator(QuerySQLStatementGenerator.class);
			if (LOGGER.isLoggable(Level.FINEST)) {
		            LOGGER.log(Level.FINEST, "MOFDODS0051: Method Name {0}, generator class OK", methodName);
		        }
			countQuery = ((QuerySQLStatementGenerator) generator)
					.getCountQueryStatement();
			if (LOGGER.isLoggable(Level.FINEST)) {
	            LOGGER.log(Level.FINEST, "MOFDODS0052: Method Name {0},generated SQL statement:\n {1}", new Object[] { methodName, countQuery });
	        }
			// getConnection opens a connection from the data source if none is open. The statement
			// is prepared from the generator's SQL before its parameters are bound.
			stmt = getConnection().prepareStatement(countQuery);
			// The bind call returns the statement to use. It replaces stmt, so the returned one is
			// what gets executed and later closed.
			stmt = ((QuerySQLStatementGenerator) generator)
					.bindCountQueryStatement(stmt);
			// The timeout, in seconds as JDBC defines it, is applied after binding and comes from
			// the shared utility.
			stmt.setQueryTimeout(DBAccessUtil.getTimeOut());
			rs = stmt.executeQuery();
			if (rs.next()) {
				// Only the first column of the first row is read; any further rows are ignored.
				count = rs.getInt(1);
				LOGGER.log(Level.FINEST, "MOFDODS0053: Method Name {0},retrieved count = {1}", new Object[] { methodName, count });
			} else {
				// An empty result set counts as an error. The detailed exception is logged, and a
				// generic DBAccessFrameworkException is thrown that the SQLException handler below
				// does not catch.
				DBAccessFrameworkException dbaccessFrameworkException = new DBAccessFrameworkException(
						"Count query\n" + countQuery
								+ "\nreturned empty result set.");
			 				LOGGER.log(Level.SEVERE, "MOFDODS0013 : DBAccessFrameworkException occured. \nMethodName " + methodName,dbaccessFrameworkException);
				
				throwDBAccessFrameworkException("DBAccessFrameworkException occurred as the returned result set is null");
			}
		} catch (SQLException e) {
			
			// The SQL text and the original exception are kept only in the log; the caller gets
			// the shorter message.
			LOGGER.log(Level.SEVERE, "MOFDODS0014: SQLException occured while executing count query: " + countQuery + " \nMethodName " + methodName,e);
			throwDBAccessFrameworkException("SQLException occurred while executing count query");
		} finally {
			// Runs on success and on every failure, closing in reverse order of opening, so each
			// call gives up its connection before returning or throwing.
			close(rs);
			close(stmt);
			closeConnection();
		}
		return count;
	}

	/** {@inheritDoc} */
    @Override
    @SuppressWarnings("unchecked")
	public final Map executeComplexCountQuery() throws DBAccessFrameworkException {

		String methodName = "executeCountQuery";
		// Maps each joined grouping key to its count. An empty result set gives an empty map
		// rather than an error, unlike executeCountQuery.
		Map map = new HashMap();
		String countQuery = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			checkGenerator(QuerySQLStatementGenerator.class);
            if (LOGGER.isLoggable(Level.FINEST)) {
                LOGGER.log(Level.FINEST, "MOFDODS0054: Method Name {0}, generator class OK", methodName);

            }
            countQuery = ((QuerySQLStatementGenerator) generator).getCountQueryStatement();
            if (LOGGER.isLoggable(Level.FINEST)) {
                LOGGER.log(Level.FINEST, "MOFDODS0055: Method Name {0},generated SQL statement:\n {1}", new Object[] { methodName, countQuery });
            }
	      	

            stmt = getConnection().prepareStatement(countQuery);
            stmt = ((QuerySQLStatementGenerator) generator).bindCountQueryStatement(stmt);
            stmt.setQueryTimeout(DBAccessUtil.getTimeOut());
			rs = stmt.executeQuery();
			ResultSetMetaData rsmt = rs.getMetaData();
			// Column 1 holds the count, and columns 2 up to columns hold the grouping values that
			// make up the key.
			int columns = rsmt.getColumnCount();

			while (rs.next()) {
				// rs.getInt returns 0 for a SQL NULL count, and that 0 is what gets boxed.
				Integer count = rs.getInt(1);
				StringBuilder key = new StringBuilder();
				// Joins the grouping values with the delimiter. A row (12, 'EAST', 4) gives the
				// key "EAST|4" with count 12, a one-column result gives the empty key "", and a
				// NULL value becomes the text "null".
				for (int i = 2; i <= columns; i++) {
					if (i > 2) {
						key.append(COMPLEX_COUNT_KEY_DELIMITER);
					}
					key.append(String.valueOf(rs.getObject(i)));
				}
				if (key.length() >= 0) {
					// A repeated key replaces the earlier count, so the last row with that key
					// wins.
					map.put(key.toString(), count);
					if (LOGGER.isLoggable(Level.FINEST)) {
						LOGGER.log(Level.FINEST, "MOFDODS0056: Method Name {0},retrieved complex count for key:  {1} =  {2}", new Object[] { methodName, key, count });
					}
				} else {
					DBAccessFrameworkException dbaccessFrameworkException = new DBAccessFrameworkException("Count query\n" + countQuery + "\nreturned an invalid result set.");
					LOGGER.log(Level.SEVERE, "MOFDODS0057: DBAccessFrameworkException occured. \nMethodName " + methodName, dbaccessFrameworkException);
					throwDBAccessFrameworkException("DBAccessFrameworkException occurred as the count query returned an invalid result set.");
				}
			}
		} catch (SQLException e) {
			
			LOGGER.log(Level.SEVERE, "MOFDODS0058: SQLException occured during execution of \n" + countQuery + " \nMethodName " + methodName, e);
			throwDBAccessFrameworkException("SQLException occurred during execution of complex count query");
		} finally {
			close(rs);
			close(stmt);
			closeConnection();
		}
		return map;
	}

	/** {@inheritDoc} */
	@Override
	public final ManagedEntityValue[] executeQueryAsArray(String[] attrNames)
			throws DBAccessFrameworkException {

		String methodName = "executeQueryAsArray";
		LOGGER.entering(CLASSNAME, methodName);
		ManagedEntityValueImpl[] mevArray = null;
		String fullQuery = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			checkGenerator(QuerySQLStatementGenerator.class);
            if (LOGGER.isLoggable(Level.FINEST)) {
                LOGGER.log(Level.FINEST, "MOFDODS0059: Method Name {0}, generator class OK", methodName);
            }
            // The generator builds the SELECT from the requested attribute names and later binds
            // its parameters on the prepared statement.
            fullQuery = ((QuerySQLStatementGenerator) generator).getFullQueryStatement(attrNames);
            if (LOGGER.isLoggable(Level.FINEST)) {
                LOGGER.log(Level.FINEST, "MOFDODS0060: Method Name {0} generated SQL statement:\n {1}", new Object[] { methodName, fullQuery });
            }
			stmt = getConnection().prepareStatement(fullQuery);
			stmt = ((QuerySQLStatementGenerator) generator)
					.bindFullQueryStatement(stmt);
			stmt.setQueryTimeout(DBAccessUtil.getTimeOut());
			rs = stmt.executeQuery();
			// The serializer must hold the result set before createDisconnectedRowset runs,
			// because that method reads the rows back through getResultset().
			serializer.setResultSet(rs);
			// All rows are read and turned into mevs here, while the connection is still open; the
			// finally block closes it afterwards.
			DisconnectedRowSet rowSet = createDisconnectedRowset();
			// Asks the rowset for up to Integer.MAX_VALUE entries, so no page limit applies to
			// this query.
			mevArray = rowSet
					.getNext(Integer.MAX_VALUE);
			if (LOGGER.isLoggable(Level.FINE)) {
				LOGGER.log(Level.FINE, "MOFDODS0061: Method Name {0} got {1} MEVs from rowset", new Object[] { methodName, mevArray.length });
			}
		} catch (SQLException e) {
			LOGGER.log(Level.SEVERE, "MOFDODS0062: SQLException occured during execution of\n" + fullQuery + "\nMethodName " + methodName,e);
			throwDBAccessFrameworkException(SQL_EXCEPTION_OCCURRED_DURING_QUERY_EXECUTION);
		} catch (DBAccessFrameworkException ex) {
			LOGGER.log(Level.SEVERE, "MOFDODS0063: DBAccessFrameworkException occured during execution of\n" + fullQuery + "\nMethodName " + methodName,ex);
			throwDBAccessFrameworkException("DBAccessFrameworkException occured due to serialization failure");			
		} finally {
			close(rs);
			close(stmt);
			closeConnection();
		}
		return mevArray;
	}

	/** {@inheritDoc} */
	@Override
	public final ManagedEntityValue[] executeQueryByKeys(
			ManagedEntityKey[] meks) throws DBAccessFrameworkException {

		String methodName = "executeQueryByKeys";
		LOGGER.entering(CLASSNAME, methodName);
		ManagedEntityValueImpl[] mevArray = null;
		String singleQuery = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			// Needs the query-by-keys interface rather than the plain query interface.
			checkGenerator(QueryByKeysSQLStatementGenerator.class);
            if (LOGGER.isLoggable(Level.FINEST)) {
                LOGGER.log(Level.FINEST, "MOFDODS0064: Method Name {0}, generator class OK", methodName);
            }
            // The statement is built from the key array and then bound with that same array, so
            // both calls see the same keys.
            singleQuery = ((QueryByKeysSQLStatementGenerator) generator).getQueryByKeysStatement(meks);
            if (LOGGER.isLoggable(Level.FINEST)) {
                LOGGER.log(Level.FINEST, "MOFDODS0065: Method Name {0}, query {1}", new Object[] { methodName, singleQuery });
            }
			stmt = getConnection().prepareStatement(singleQuery);
			stmt = ((QueryByKeysSQLStatementGenerator) generator)
					.bindQueryByKeysStatement(meks,stmt);
			stmt.setQueryTimeout(DBAccessUtil.getTimeOut());
			rs = stmt.executeQuery();
			serializer.setResultSet(rs);
			DisconnectedRowSet rowSet = createDisconnectedRowset();
			mevArray = rowSet
					.getNext(Integer.MAX_VALUE);
			if (LOGGER.isLoggable(Level.FINE)) {
				LOGGER.log(Level.FINE, "MOFDODS0066: Method Name {0} got {1} MEVs from rowset", new Object[] { methodName, mevArray.length });
			}
		} catch (SQLException e) {
			LOGGER.log(Level.SEVERE, "MOFDODS0019: SQLException occured during execution of\n" + singleQuery + "\nMethodName " + methodName,e);
			throwDBAccessFrameworkException(SQL_EXCEPTION_OCCURRED_DURING_QUERY_EXECUTION);
		} catch (DBAccessFrameworkException ex) {
			LOGGER.log(Level.SEVERE, "MOFDODS0020: DBAccessFrameworkException occured during execution of\n" + singleQuery + "\nMethodName " + methodName,ex);
			throwDBAccessFrameworkException("DBAccessFrameworkException occurred due to serialization failure.");
		}finally {
			close(rs);
			close(stmt);
			closeConnection();
		}
		// Exit is logged only on a normal return; a thrown exception skips this line.
		LOGGER.exiting(CLASSNAME, methodName);
		return mevArray;
	}

	/** {@inheritDoc} */
	@Override
	public final ManagedEntityValue[] executeQueryByKey(ManagedEntityKey mek)
			throws DBAccessFrameworkException {

		String methodName = "executeQueryByKey";
		ManagedEntityValueImpl[] mevArray = null;
		String singleQuery = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			checkGenerator(QueryByKeysSQLStatementGenerator.class);
            if (LOGGER.isLoggable(Level.FINEST)) {
                LOGGER.log(Level.FINEST, "MOFDODS0067: Method Name {0}, generator class OK", methodName);
            }
            // Unlike executeQueryByKeys, the SQL text does not depend on the key; only the bind
            // step receives mek.
            singleQuery = ((QueryByKeysSQLStatementGenerator) generator).getQueryByKeyStatement();
            if (LOGGER.isLoggable(Level.FINEST)) {
                LOGGER.log(Level.FINEST, "MOFDODS0068: Method Name {0}, query {1}", new Object[] { methodName, singleQuery });
            }
			stmt = getConnection().prepareStatement(singleQuery);
			stmt = ((QueryByKeysSQLStatementGenerator) generator)
					.bindQueryByKeyStatement(mek,stmt);
			stmt.setQueryTimeout(DBAccessUtil.getTimeOut());
			rs = stmt.executeQuery();
			serializer.setResultSet(rs);
			DisconnectedRowSet rowSet = createDisconnectedRowset();
			mevArray = rowSet
					.getNext(Integer.MAX_VALUE);
			if (LOGGER.isLoggable(Level.FINE)) {
				LOGGER.log(Level.FINE, "MOFDODS0069: Method Name {0} got {1} MEVs from rowset", new Object[] { methodName, mevArray.length });
			}
		} catch (SQLException e) {
			LOGGER.log(Level.SEVERE, "MOFDODS0021: SQLException occured during execution of\n" + singleQuery + "\nMethodName " + methodName,e);
			throwDBAccessFrameworkException(SQL_EXCEPTION_OCCURRED_DURING_QUERY_EXECUTION);
		} catch (DBAccessFrameworkException ex) {
			LOGGER.log(Level.SEVERE, "MOFDODS0022: DBAccessFrameworkException occured during execution of\n" + singleQuery + "\nMethodName " + methodName,ex);
			throwDBAccessFrameworkException("DBAccessFrameworkException occurred due to serilization failure");
		}finally {
			close(rs);
			close(stmt);
			closeConnection();
		}
		return mevArray;		
	}

	/** {@inheritDoc} */
	@Override
	public final void executeUpdate(ManagedEntityValueImpl mev)
			throws DBAccessFrameworkException {
		// Expects exactly one affected row for a single mev.
		executeUpdate(mev, 1);
	}

	/** {@inheritDoc} */
	@Override
	public final void executeUpdate(ManagedEntityValueImpl mev,
			int expectedCount) throws DBAccessFrameworkException {

		String methodName = "executeUpdate";
		String updateQuery = null;
		PreparedStatement stmt = null;
		try {
			checkGenerator(UpdateSQLStatementGenerator.class);
            if (LOGGER.isLoggable(Level.FINEST)) {
                LOGGER.log(Level.FINEST, "MOFDODS0070: Method Name {0}, generator class OK", methodName);
            }
            updateQuery = ((UpdateSQLStatementGenerator) generator).getUpdateStatement(mev);
            if (LOGGER.isLoggable(Level.FINEST)) {
                LOGGER.log(Level.FINEST, "MOFDODS0071: Method Name {0}, query {1}", new Object[] { methodName, updateQuery });
            }
			stmt = getConnection().prepareStatement(updateQuery);
			stmt = ((UpdateSQLStatementGenerator) generator)
					.bindUpdateStatement(mev,stmt);			
			// runSQLUpdate commits in managed mode and closes the statement and connection. If it
			// throws, finalizeMev is skipped and the mev keeps its state.
			runSQLUpdate(stmt,expectedCount,
					UPDATE_FAILED_DUE_TO_VIOLATION_OF_OPTIMISTIC_LOCK, true);
			// finalize mev only if action succeeded
			finalizeMev(mev);
			if (LOGGER.isLoggable(Level.FINEST)) {
	            LOGGER.log(Level.FINEST, "MOFDODS0072: Method Name {0}, FinalizeMEV called", methodName);
	        }
		} catch (SQLException e) {
			LOGGER.log(Level.SEVERE, "MOFDODS0023: SQLException occured during execution of\n" + updateQuery + "\nMethodName " + methodName,e);
			throwDBAccessFrameworkException(SQL_EXCEPTION_OCCURRED_DURING_QUERY_EXECUTION);
		} catch (DBAccessFrameworkException ex) {
			LOGGER.log(Level.SEVERE, "MOFDODS0024: DBAccessFrameworkException occured during execution of\n" + updateQuery + "\nMethodName " + methodName,ex);
			throwDBAccessFrameworkException("DBAccessFrameworkException occurred due to serialization failure");
		}
	}

	/** {@inheritDoc} */
	@Override
	public final void executeUpdate(ManagedEntityKey[] meks,
			boolean rollbackOnError) throws DBAccessFrameworkException {
		// Expects one affected row per key. meks must not be null, since its length is read here.
		executeUpdate(meks, meks.length, rollbackOnError);
	}

	/** {@inheritDoc} */
	@Override
	public final void executeUpdate(final ManagedEntityKey[] meks,
			int expectedCount, boolean rollbackOnError) throws DBAccessFrameworkException
 {
		final String methodName = "executeUpdate";
		String updateQuery = null;

		try {
			checkGenerator(UpdateSQLStatementGenerator.class);
			if (LOGGER.isLoggable(Level.FINEST)) {
	            LOGGER.log(Level.FINEST, "MOFDODS0073: Method Name {0}, generator class OK", methodName);
	        }
			updateQuery = ((UpdateSQLStatementGenerator) generator)
					.getUpdateStatement(meks);
			if (LOGGER.isLoggable(Level.FINEST)) {
	            LOGGER.log(Level.FINEST, "MOFDODS0074: Method Name {0}, query {1}", new Object[] { methodName, updateQuery });
	        }
			// A null statement from the generator is rejected before any connection is opened.
			if (updateQuery != null) {
				PreparedStatement stmt = getConnection().prepareStatement(updateQuery);
				stmt = ((UpdateSQLStatementGenerator) generator).bindUpdateStatement(meks,stmt);
				// rollbackOnError is passed through, so with false a count mismatch throws without
				// rolling back in managed mode.
				runSQLUpdate(stmt, expectedCount, "Update failed.",rollbackOnError);
			} else {
				LOGGER.log(Level.SEVERE, "MOFDODS0025: Update statement must not be null.Method Name {0} UpdateQuery = {1}", new Object[] { methodName, updateQuery });
				DBAccessFrameworkException ex= new  DBAccessFrameworkException("update statement must not be null");
				LOGGER.log(Level.SEVERE, "MOFDODS0026: Exception occured MethodName {0},Exception {1}", new Object[] { methodName, ex });
				// Thrown directly. The handler below rewraps only SQLException, so this exception
				// reaches the caller unchanged.
				throw ex;
			}
		} catch (SQLException e) {
			LOGGER.log(Level.SEVERE, "MOFDODS0027: SQLException occured during update query execution of\n" + updateQuery + "\nMethodName " + methodName,e);
			throwDBAccessFrameworkException("SQLException occurred during update query execution ");
		}
	}
	/** {@inheritDoc} */
	@Override
	public final void executeUpdateClob(ManagedEntityValueImpl mev, String[] clobData)
			throws DBAccessFrameworkException {
		
		// The generator check runs outside any try block, so a wrong generator throws its own
		// exception straight to the caller.
		String methodName = "executeUpdateClob";
		LOGGER.entering(CLASSNAME, methodName);
		
		// check generator
		checkGenerator(UpdateSQLStatementGenerator.class);
        if (LOGGER.isLoggable(Level.FINEST)) {
            LOGGER.log(Level.FINEST, "MOFDODS0075: Method Name {0}, generator class OK", methodName);
        }
		
        // Declared before both phases so that either phase's error message can include both SQL
        // texts.
        String updateQuery= null;
        String selectUpdateQuery= null;
		// atomic update mevs
		try {			
            // Phase one runs the generator's CLOB update statement through runSQLUpdate and
            // expects exactly one row.
            updateQuery = ((UpdateSQLStatementGenerator) generator).getUpdateClobStatement(mev);
            if (LOGGER.isLoggable(Level.FINEST)) {
                LOGGER.log(Level.FINEST, "MOFDODS0076: Method Name {0}, updatequery {1}", new Object[] { methodName, updateQuery });
            }
			
			PreparedStatement stmt = getConnection().prepareStatement(updateQuery);
			stmt = ((UpdateSQLStatementGenerator) generator).bindUpdateClobStatement(mev,stmt);
			// The last argument keeps the transaction and connection open only when there is CLOB
			// data to write. With null clobData, runSQLUpdate ends the transaction and closes the
			// connection, and phase two neither writes nor finalizes the mev.
			runSQLUpdate(stmt,1, UPDATE_FAILED_DUE_TO_VIOLATION_OF_OPTIMISTIC_LOCK, true, clobData != null);
		} catch (SQLException e) {
			LOGGER.log(Level.SEVERE, "MOFDODS0028: SQLException occured during execution of\n" + updateQuery + "\nMethodName " + methodName,e);
			throwDBAccessFrameworkException(SQL_EXCEPTION_OCCURRED_DURING_QUERY_EXECUTION);
		}
		
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		try {	
			// write clob
			if (clobData != null) {
				// runSQLUpdate above kept the connection and its transaction open, so the locking
				// select and the stream writes run in the update's transaction, committed or rolled
				// back here together with it.
				selectUpdateQuery = ((UpdateSQLStatementGenerator) generator).getSelectForUpdateStatement(mev);
				 if (LOGGER.isLoggable(Level.FINEST)) {
		                LOGGER.log(Level.FINEST, "MOFDODS0076: Method Name {0}, selectupdatequery {1}", new Object[] { methodName, selectUpdateQuery });
		            }
				// getConnection returns the connection runSQLUpdate left open, so this select runs
				// inside the still uncommitted update.
				pstmt = getConnection().prepareStatement(selectUpdateQuery);
				pstmt= ((UpdateSQLStatementGenerator) generator).bindSelectForUpdateStatement(mev,pstmt);
				pstmt.setQueryTimeout(DBAccessUtil.getTimeOut());
	       			rs = pstmt.executeQuery();
	       			Clob myClob = null;
				// If the select finds no row, nothing is written, but the transaction is still
				// committed and the mev finalized.
				if (rs.next()) {
				    Writer outWriter = null;
					try {
						// clobData[i] goes to result column i + 1, so the select's column order
						// must match the array, e.g. clobData[0] fills column 1. Null entries
						// write nothing to their column.
						for (int i = 0; i < clobData.length; i++) {
							if (clobData[i] != null) {
								if (LOGGER.isLoggable(Level.FINE)) {
		                                LOGGER.log(Level.FINE, "MOFDODS0077: Method Name {0}, clob {1} : {2}", new Object[] { methodName, i, clobData[i] });
		                            }
								myClob = rs.getClob(i + 1);
								// setCharacterStream(1) starts writing at the first character of
								// the column's CLOB value.
								outWriter = myClob.setCharacterStream(1);
								outWriter.write(clobData[i]);
								// Flushing pushes the text into the CLOB before outWriter is
								// reused for the next column.
								outWriter.flush();
							} else {
								if (LOGGER.isLoggable(Level.FINE)) {
		                                LOGGER.log(Level.FINE, "MOFDODS0078: Method Name {0}, clob {1} :null", new Object[] { methodName, i, clobData[i] });
		                            }
							}
						}
					} catch (IOException e) {
						DBAccessFrameworkException ex= new DBAccessFrameworkException("could not write CLOB for mev with key "
								+ mev.getManagedEntityKey().getPrimaryKey()
								+ "in execution of statement\n"
								+ selectUpdateQuery + e);
						LOGGER.log(Level.SEVERE, "MOFDODS0029: Exception occured MethodName {0},Exception {1}", new Object[] { methodName, ex });
						// Rolls back the update together with any column writes already made, then
						// throws. In unmanaged mode rollbackTransaction does nothing.
						rollbackTransaction();
						throw ex;
					}finally{
					    // Closes the writer held in outWriter whether or not the writes succeeded;
					    // a close failure is logged, not thrown.
					    close("executeUpdateClob", outWriter);
					}
				}
				// One commit covers the phase-one update and all CLOB writes, and only after it is
				// the mev finalized.
				commitTransaction();
				// Optimistic locking: finalize mev only if action
				// succeeded
				finalizeMev(mev);
				if (LOGGER.isLoggable(Level.FINEST)) {
	                LOGGER.log(Level.FINEST, "MOFDODS0079: Method Name {0}, FinalizeMEV called", methodName);
	            }
			}
		} catch (SQLException e) {
		   	// The message carries the driver's text and the select SQL. The phase-one update is
		   	// rolled back along with the writes.
		   	DBAccessFrameworkException ex= new DBAccessFrameworkException("\"" + e.getMessage()
					+ "\" occured during execution of\n" + selectUpdateQuery);
			LOGGER.log(Level.SEVERE, "MOFDODS0030: Exception occured MethodName {0},Exception {1}", new Object[] { methodName, ex });
			rollbackTransaction();
			throw ex;
		}finally {
			close(rs);
			close(pstmt);
			// Runs for every outcome of phase two. With null clobData the connection is already
			// closed and nulled, so closeConnection does nothing.
			closeConnection();
		}
	}

	/**
	 * Closes the given writer, logging a failure instead of throwing it.
	 * 
	 * @param methodName
	 * @param outWriter
	 */
	private void close(String methodName, Writer outWriter) {
		// A null writer means no column was written, e.g. every entry was null or getClob failed
		// first, so there is nothing to close.
		if (outWriter != null) {
			try {
				outWriter.close();
			} catch (IOException e) {
				LOGGER.log(Level.SEVERE, "MOFDODS0024: Exception occured MethodName {0},IOException while closing OutputStreamWriter.Exception {1}", new Object[] { methodName, e });
			}
		}
	}
	
	/**
	 * Checks whether the assigned {@link SQLStatementGenerator} is a {@link UpdateSQLStatementGenerator}.
	 * If no, a {@link DBAccessFrameworkException} is thrown
	 * @see #checkGenerator(Class)
	 */
	/** {@inheritDoc} */
	@Override
	public final void executeUpdateBlob(ManagedEntityValueImpl mev, String[] blobData)
			throws DBAccessFrameworkException {
		
		final String methodName = "executeUpdateBlob";
		LOGGER.entering(CLASSNAME, methodName);
		
		// check generator
		checkGenerator(UpdateSQLStatementGenerator.class);
	      if (LOGGER.isLoggable(Level.FINEST)) {
	          LOGGER.logp(Level.FINEST,CLASSNAME, methodName,"generator class OK");
	      }
		
		String updateQuery = null;
		String selectUpdateQuery = null;
		// atomic update mevs
		try {
		   
			// Same two-phase flow as executeUpdateClob: the BLOB update statement runs first, and
			// runSQLUpdate keeps the transaction open only when blobData is non-null.
			updateQuery = ((UpdateSQLStatementGenerator) generator).getUpdateBlobStatement(mev);
			if (LOGGER.isLoggable(Level.FINEST)) {
	            LOGGER.log(Level.FINEST, "MOFDODS0080: Method Name {0}, updatequery {1}", new Object[] { methodName, updateQuery });
	        }
			
			PreparedStatement stmt = getConnection().prepareStatement(updateQuery);
			stmt = ((UpdateSQLStatementGenerator) generator).bindUpdateBlobStatement(mev,stmt);		
			runSQLUpdate(stmt,1, UPDATE_FAILED_DUE_TO_VIOLATION_OF_OPTIMISTIC_LOCK, true, blobData != null);
		} catch (SQLException e) {
			LOGGER.log(Level.SEVERE, "MOFDODS0031: SQLException occured during execution of\n" + updateQuery + "\nMethodName " + methodName,e);
			throwDBAccessFrameworkException("SQLException occurred during update blob execution");
		}

		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		try {	
			// write blob
			if (blobData != null) {
				// As with CLOBs, the update's runSQLUpdate kept the connection and its transaction
				// open, so this select and the writes run in the update's transaction.
				selectUpdateQuery = ((UpdateSQLStatementGenerator) generator).getSelectForUpdateBlobStatement(mev);
				if (LOGGER.isLoggable(Level.FINEST)) {
		                LOGGER.log(Level.FINEST, "MOFDODS0081: Method Name {0}, generatedsqlquery {1}", new Object[] { methodName, selectUpdateQuery });
		            }
				// Reuses the connection runSQLUpdate left open, so the select and the byte writes
				// stay in the update's transaction.
				pstmt = getConnection().prepareStatement(selectUpdateQuery);
				pstmt= ((UpdateSQLStatementGenerator) generator).bindSelectForUpdateBlobStatement(mev,pstmt);
				pstmt.setQueryTimeout(DBAccessUtil.getTimeOut());
	       			rs = pstmt.executeQuery();
	       			Blob myBlob = null;
				if (rs.next()) {
				    OutputStreamWriter outWriter = null;
					try {
						for (int i = 0; i < blobData.length; i++) {
							if (blobData[i] != null) {
								if (LOGGER.isLoggable(Level.FINE)) {
		                                LOGGER.log(Level.FINE, "MOFDODS0082: Method Name {0}, blob {1} : {2}", new Object[] { methodName, i, blobData[i] });
		                            }
								// blobData[i] is written to result column i + 1, e.g. blobData[2]
								// goes to column 3.
								myBlob = rs.getBlob(i + 1);
								// The string is encoded as UTF-8 bytes and written from the first
								// byte of the BLOB through setBinaryStream(1).
								outWriter = new OutputStreamWriter(
									       myBlob.setBinaryStream(1), "UTF-8");
								outWriter.write(blobData[i]);
								outWriter.flush();
							} else {
								if (LOGGER.isLoggable(Level.FINE)) {
		                                LOGGER.log(Level.FINE, "MOFDODS0083: Method Name {0}, blob {1} : null", new Object[] { methodName, i, blobData[i] });
		                            }
							}
						}
					} catch (IOException e) {
											
						DBAccessFrameworkException ex= new DBAccessFrameworkException("could not write BLOB for mev with key "
								+ mev.getManagedEntityKey().getPrimaryKey()
								+ "in execution of statement\n"
								+ selectUpdateQuery + e);
						LOGGER.log(Level.SEVERE, "MOFDODS0032: Exception occured MethodName {0},Exception {1}", new Object[] { methodName, ex });
						// Rolls back in managed mode, then throws. The outer handler catches only
						// SQLException, so this reaches the caller, and the outer finally still
						// closes the result set, statement and connection.
						rollbackTransaction();
						throw ex;
					}finally {
					   close("executeUpdateBlob",outWriter);
					}
				}
				// One commit covers the update and all byte writes; the mev is finalized only
				// after it succeeds.
				commitTransaction();
				// Optimistic locking: finalize mev only if action
				// succeeded
				finalizeMev(mev);
				LOGGER.log(Level.FINEST, "MOFDODS0084: Method Name {0}, FinalizeMEV called", methodName);
			}
		} catch (SQLException e) {
		   	DBAccessFrameworkException ex= new DBAccessFrameworkException("\"" + e.getMessage()
					+ "\" occured during execution of\n" + selectUpdateQuery);
			LOGGER.log(Level.SEVERE, "MOFDODS0033: Exception occured MethodName {0},Exception {1}", new Object[] { methodName, ex });
			// Undoes the phase-one update and any byte writes before the wrapped exception is
			// thrown.
			rollbackTransaction();
			throw ex;
		}finally {
			close(rs);
			close(pstmt);
			closeConnection();
		}
	}

	/**
	 * Checks whether the assigned {@link SQLStatementGenerator} is of a valid type for a certain 
	 * operation. If no a {@link DBAccessFrameworkException} is thrown.
	 * @see #checkGenerator(Class)
	 */
	/** {@inheritDoc} */
	@Override
	public final void executeDelete(ManagedEntityValueImpl mev)
	        throws DBAccessFrameworkException {
		// Expects exactly one deleted row for a single mev.
		executeDelete(mev, 1);
	}

	/** {@inheritDoc} */
	@Override
	public final void executeDelete(ManagedEntityValueImpl mev,
			int expectedCount) throws DBAccessFrameworkException {

		final String methodName="executeDelete";
		String deleteQuery = null;
		try {
			checkGenerator(UpdateSQLStatementGenerator.class);
		      if (LOGGER.isLoggable(Level.FINEST)) {
		          LOGGER.log(Level.FINEST, "MOFDODS0085: Method Name {0}, generator class OK", methodName);
		      }
			deleteQuery = ((UpdateSQLStatementGenerator) generator).getDeleteStatement(mev);
			if (LOGGER.isLoggable(Level.FINEST)) {
	            LOGGER.log(Level.FINEST, "MOFDODS0086: Method Name {0}, deletequery {1}", new Object[] { methodName, deleteQuery });
	        }
			
			PreparedStatement stmt = getConnection().prepareStatement(deleteQuery);
			stmt = ((UpdateSQLStatementGenerator) generator).bindDeleteStatement(mev,stmt);
			// Deletes in its own transaction and closes the connection. A count other than
			// expectedCount rolls back and throws before the mev is touched.
			runSQLUpdate(stmt, expectedCount,
					"Delete failed due to violation of optimistic lock.",true);
			// On success the mev's attributes are unpopulated and finalizeMev then runs on it. On
			// failure the mev is left as it was.
			mev.unpopulateAllAttributes();
			finalizeMev(mev);
			if (LOGGER.isLoggable(Level.FINEST)) {
		          LOGGER.log(Level.FINEST, "MOFDODS0087: Method Name {0}, FinalizeMEV called", methodName);
		      }
		} catch (SQLException e) {
			LOGGER.log(Level.SEVERE, "MOFDODS0034: SQLException occured during execution of\n" + deleteQuery + "\nMethodName " + methodName,e);
			throwDBAccessFrameworkException(SQL_EXCEPTION_OCCURRED_DURING_DELETE_QUERY_EXECUTION);
		}
	}

	
	/** {@inheritDoc} */
	@Override
	public final void executeDelete(ManagedEntityKey[] meks)
			throws DBAccessFrameworkException {
		// Expects one deleted row per key; a null array throws NullPointerException here.
		executeDelete(meks, meks.length);
	}

	/**
	 * Checks whether the assigned {@link SQLStatementGenerator} is of a valid type for a certain 
	 * operation. If not a {@link DBAccessFrameworkException} is thrown.
	 * @see #checkGenerator(Class)
	 */	
	/** {@inheritDoc} */
	@Override
	public final void executeDelete(ManagedEntityKey[] meks, int expectedCount)
			throws DBAccessFrameworkException{

		String methodName = "executeDelete";
		LOGGER.entering(CLASSNAME,methodName);

		String deleteQuery = null;
		try {
			checkGenerator(UpdateSQLStatementGenerator.class);
		      if (LOGGER.isLoggable(Level.FINEST)) {
		          LOGGER.log(Level.FINEST, "MOFDODS0088: Method Name {0}, generator class OK", methodName);
		      }
			deleteQuery = ((UpdateSQLStatementGenerator) generator)
					.getDeleteStatement(meks);
			if (LOGGER.isLoggable(Level.FINEST)) {
	            LOGGER.log(Level.FINEST, "MOFDODS0089: Method Name {0}, deletequery {1}", new Object[] { methodName, deleteQuery });
	        }
			// A null statement is rejected before any connection is opened, and the exception
			// reaches the caller unchanged.
			if (deleteQuery != null) {
				PreparedStatement stmt = getConnection().prepareStatement(deleteQuery);
				stmt = ((UpdateSQLStatementGenerator) generator)
						.bindDeleteStatement(meks,stmt);
				// All keys are deleted by one statement in one transaction. In managed mode a
				// short count rolls back every row, e.g. 3 keys with only 2 rows found undoes both
				// deletions.
				runSQLUpdate(stmt, expectedCount, "Delete failed.",true);
			} else {
			        DBAccessFrameworkException ex=  new DBAccessFrameworkException(
						"delete statement must not be null");
			        LOGGER.log(Level.SEVERE, "MOFDODS0035: Exception occured MethodName {0},Delete statement must not be null.Exception {1}", new Object[] { methodName, ex });
				throw ex;
			}
			
		} catch (SQLException e) {
			LOGGER.log(Level.SEVERE, "MOFDODS0037: SQLException occured during execution of\n" + deleteQuery + "\nMethodName " + methodName,e);
			throwDBAccessFrameworkException(SQL_EXCEPTION_OCCURRED_DURING_DELETE_QUERY_EXECUTION);
		}
	}

	/** {@inheritDoc}
	 * Checks if the assigned {@link SQLStatementGenerator} is of a valid type for a certain operations.
	 * If not a {@link DBAccessFrameworkException} is thrown.
	 * @see #finalizeMev(ManagedEntityValueImpl)
	 * @see #checkGenerator(Class)
	 * @see #throwDBAccessFrameworkException(String errorMessage) 
	 */
	@Override
	public final void executeInsert(ManagedEntityValueImpl mev)
			throws DBAccessFrameworkException {

		String methodName = "executeInsert";
		String insertQuery = null;
		
		try {			
			checkGenerator(UpdateSQLStatementGenerator.class);
	      if (LOGGER.isLoggable(Level.FINEST)) {
	          LOGGER.log(Level.FINEST, "MOFDODS0090: Method Name {0}, generator class OK", methodName);
	      }
			insertQuery = ((UpdateSQLStatementGenerator) generator).getInsertStatement(mev);
			if (LOGGER.isLoggable(Level.FINEST)) {
	            LOGGER.log(Level.FINEST, "MOFDODS0091: Method Name {0}, insertquery {1}", new Object[] { methodName, insertQuery });
	        }
			PreparedStatement stmt = getConnection().prepareStatement(insertQuery);
			stmt = ((UpdateSQLStatementGenerator) generator).bindInsertStatement(mev, stmt);
			// Exactly one inserted row is expected. A constraint violation arrives as an
			// SQLException from executeUpdate, which runSQLUpdate wraps after rolling back in
			// managed mode.
			runSQLUpdate(stmt, 1, INSERT_FAILED_POSSIBLY_DUE_TO_DB_TABLE_INTEGRITY_VIOLATION, true);
			// Optimistic locking: finalize mev only if action
			// succeeded
			finalizeMev(mev);
			if (LOGGER.isLoggable(Level.FINEST)) {
		          LOGGER.log(Level.FINEST, "MOFDODS0092: Method Name {0}, FinalizeMEV called", methodName);
		      }
		} catch (SQLException e) {
			LOGGER.log(Level.SEVERE, "MOFDODS0038: SQLException occured during execution of\n" + insertQuery + "\nMethodName " + methodName,e);
			throwDBAccessFrameworkException(SQL_EXCEPTION_OCCURRED_DURING_DELETE_QUERY_EXECUTION);
		} 
	}
	
	public final void executeInsert(ManagedEntityKey[] key) throws DBAccessFrameworkException
    {
	   // A null or empty array inserts nothing.
	   if (key != null)
	   {
	   	 for (ManagedEntityKey managedEntityKey : key)
            {
	   		 // Each key goes through its own runSQLUpdate call and connection. A failure stops the
	   		 // loop without this method undoing keys already inserted.
	   		 executeInsert(managedEntityKey);
            }
	   }
    }

	/**
	 * Checks whether the assigned {@link SQLStatementGenerator} is a {@link UpdateSQLStatementGenerator}.
	 * If no, a {@link DBAccessFrameworkException} is thrown
	 * @see #checkGenerator(Class)
	 */
	/** {@inheritDoc} */
	@Override
	public final void executeInsert(ManagedEntityKey key) throws DBAccessFrameworkException {

		String methodName = "executeInsert";
		LOGGER.log(Level.FINEST, "MOFDODS0093: Method Name {0},key {1}", new Object[] { methodName, key });
		String insertQuery = null;
		
		try {
			checkGenerator(UpdateSQLStatementGenerator.class);
	        if (LOGGER.isLoggable(Level.FINEST)) {
	            LOGGER.log(Level.FINEST, "MOFDODS0094: Method Name {0}, generator class OK", methodName);
	        }
			// The insert is built from the key alone, and no finalize step follows it.
			insertQuery = ((UpdateSQLStatementGenerator) generator).getInsertStatement(key);
			if (LOGGER.isLoggable(Level.FINEST)) {
	            LOGGER.log(Level.FINEST, "MOFDODS0095: Method Name {0}, query {1}", new Object[] { methodName, insertQuery });
	        }
			PreparedStatement stmt = getConnection().prepareStatement(insertQuery);
			stmt = ((UpdateSQLStatementGenerator) generator).bindInsertStatement(key,stmt);
			runSQLUpdate(stmt, 1, INSERT_FAILED_POSSIBLY_DUE_TO_DB_TABLE_INTEGRITY_VIOLATION, true);
		} catch (SQLException e) {
			LOGGER.log(Level.SEVERE, "MOFDODS0039: SQLException occured during execution of\n" + insertQuery + "\nMethodName " + methodName,e);
			throwDBAccessFrameworkException("SQLException occurred during insert query execution");
		} 		
	}

	/**
	 * Checks whether the assigned {@link SQLStatementGenerator} is a {@link UpdateSQLStatementGenerator}.
	 * If no, a {@link DBAccessFrameworkException} is thrown
	 * @see #finalizeMev(ManagedEntityValueImpl)
	 * @see #throwDBAccessFrameworkException(String)
	 * @see #checkGenerator(Class)
	 */
	/** {@inheritDoc} */
	@Override
	public final long executeInsertAndReturnValue(ManagedEntityValueImpl mev)
			throws DBAccessFrameworkException {

         String methodName = "executeInsertAndReturnValue";
	 	 String insertQuery = null;
		 long sequence = 0;

		// The generator check and the sequence SQL lookup run before the try block, so their
		// exceptions are not rewrapped; no connection is open yet at that point.
		checkGenerator(UpdateSQLStatementGenerator.class);
        if (LOGGER.isLoggable(Level.FINEST)) {
            LOGGER.log(Level.FINEST, "MOFDODS0096: Method Name {0}, generator class OK", methodName);
        }
		String sequenceQuery = ((UpdateSQLStatementGenerator) generator).getSequenceStatement();
		try {		
			// A null sequence statement is thrown as is; the finally block still runs but finds no
			// open connection.
			if (sequenceQuery == null) {
				 DBAccessFrameworkException ex= new DBAccessFrameworkException("Method getSequenceStatement() must not return null.");
				 LOGGER.log(Level.SEVERE, "MOFDODS0040: Exception occured MethodName {0},Exception {1}", new Object[] { methodName, ex });
				throw ex;
			}
			// Reads the sequence value on the connection the insert then reuses. If the query
			// returns no row, the passed-in 0 comes back and the insert binds 0.
			sequence = getSequenceNumber(sequence, sequenceQuery);

			insertQuery = ((UpdateSQLStatementGenerator) generator).getInsertStatement(mev);			
			if (LOGGER.isLoggable(Level.FINEST)) {
	            LOGGER.log(Level.FINEST, "MOFDODS0097: Method Name {0}, insertquery {1}", new Object[] { methodName, insertQuery });
	        }
			PreparedStatement stmt = getConnection().prepareStatement(insertQuery);
			// The sequence value is bound along with the mev's values, and the same number is
			// returned to the caller.
			stmt = ((UpdateSQLStatementGenerator) generator).bindInsertStatement(mev, sequence, stmt);
					
			runSQLUpdate(stmt, 1, INSERT_FAILED_POSSIBLY_DUE_TO_DB_TABLE_INTEGRITY_VIOLATION, true);
			// Optimistic locking: finalize mev only if action succeeded
			finalizeMev(mev);
			if (LOGGER.isLoggable(Level.FINEST)) {
		          LOGGER.log(Level.FINEST, "MOFDODS0098: Method Name {0}, FinalizeMEV called", methodName);
		      }
		} catch (SQLException e) {
			LOGGER.log(Level.SEVERE, "MOFDODS0041: SQLException occured during execution of\n" + insertQuery + "\nMethodName " + methodName,e);
			throwDBAccessFrameworkException("SQLException occurred during insert query execution");
		} finally{
		    // runSQLUpdate closes the connection on its own paths; this covers failures before it,
		    // such as in getSequenceNumber or prepareStatement.
		    closeConnection();
		}
		return sequence;
	}
	
	/**
	 * The new exception has only the message and no cause; the detail is in the log entry each
	 * caller writes just before calling this.
	 */
	private void throwDBAccessFrameworkException(String msg) throws DBAccessFrameworkException {
		throw new DBAccessFrameworkException(msg);
	}

	
    /**
     * The sequence parameter is only the fallback result for when the query returns no row. The
     * statement and result set are closed here, but the connection stays open for the caller's
     * insert.
     */
    private long getSequenceNumber(long sequence, String sequenceQuery) throws SQLException,DBAccessFrameworkException {
	PreparedStatement seqStmt = null;
	ResultSet rs = null;
	try{
	    seqStmt = getConnection().prepareStatement(sequenceQuery);
	    seqStmt.setQueryTimeout(DBAccessUtil.getTimeOut());
	    rs = seqStmt.executeQuery();
	    if (rs.next()) {
		    // Only column 1 of the first row is read.
		    sequence = rs.getLong(1);
	    }
	}finally{
	    close(rs);
	    close(seqStmt);		
	}
	return sequence;
    }

	/** {@inheritDoc} */
	public void release() {
		if (LOGGER.isLoggable(Level.FINEST)) {
		      LOGGER.log(Level.FINEST, "MOFDODS0099: Method Name : release , releasing stored data");
		  }
		// The serializer and generator are released before the references to them are dropped, and
		// then any open connection is closed.
		serializer.release();
		generator.release();
		serializer = null;
		generator = null;
		closeConnection();
		// With dataSource null, getConnection throws for any later call on this instance that
		// needs a new connection.
		dataSource = null;
	}

    /**
     * Runs one insert, update or delete, inside a transaction when managed mode is on. A negative
     * expectedCount skips the row count check. Otherwise any other count fails the operation, e.g.
     * 0 rows when 1 is expected. The mismatch exception is thrown inside the inner try, so it is
     * caught there too. It is rolled back if rollbackOnError is set, then rethrown as the cause of
     * a new exception. With keepTransaction a successful statement is neither committed nor its
     * connection closed: the caller goes on in the same transaction on the same connection, then
     * commits or rolls back and closes it.
     */
    private final void runSQLUpdate(PreparedStatement sqlStatement, int expectedCount,
			String failureReason, boolean rollbackOnError, boolean keepTransaction) throws DBAccessFrameworkException {
		
	final String methodName = "runSQLUpdate";		
	int count = 0;
	// kept turns true only after the statement and count check succeed with keepTransaction set.
	// Until then the finally block closes the connection, so on any failure the connection is
	// closed here even with keepTransaction.
	boolean kept = false;
	try {
		// In managed mode this turns auto-commit off on the same connection the statement was
		// prepared on. If it fails, kept stays false and the statement and connection are still
		// closed.
		startTransaction();
		try {
			sqlStatement.setQueryTimeout(DBAccessUtil.getTimeOut());
			count = sqlStatement.executeUpdate();
			// For example, an update with expectedCount 3 that changes 2 rows throws here; an
			// expectedCount of 0 is checked like any other.
			if (expectedCount > -1 && count != expectedCount) {
				DBAccessFrameworkException ex= new DBAccessFrameworkException(failureReason + "\nOnly " + count + " out of " + expectedCount
						+ " items were found. As a result no item was deleted.");
				LOGGER.log(Level.SEVERE, "MOFDODS0043: Exception occured MethodName {0},Exception {1}", new Object[] { methodName, ex });
				throw ex;
			}
		}catch (Exception e) {
			if (rollbackOnError) {
			    // If the rollback itself fails, its exception replaces the wrapped one, and the
			    // finally block still closes the statement and connection.
			    rollbackTransaction();
			}
			DBAccessFrameworkException ex=new DBAccessFrameworkException("failed to perform SQL operation", e);
			LOGGER.log(Level.SEVERE, "MOFDODS0044: Exception occured MethodName {0},Exception {1}", new Object[] { methodName, ex });
			throw ex;
		}
		kept = keepTransaction;
		if (!kept) {
			// In unmanaged mode this does nothing, and the statement's outcome depends on the
			// connection's auto-commit setting.
			commitTransaction();
		}
	}finally {
	    // The statement is closed in every case, even when the transaction is kept; a caller that
	    // goes on prepares its own further statements.
	    close(sqlStatement);
	    if (!kept) {
		    closeConnection();
	    }
	}
}

    private final void runSQLUpdate(PreparedStatement sqlStatement, int expectedCount,
			String failureReason, boolean rollbackOnError) throws DBAccessFrameworkException {
	// Passes false for keepTransaction, so the transaction ends and the connection is closed
	// before this returns.
	runSQLUpdate(sqlStatement, expectedCount, failureReason, rollbackOnError, false);
}

	protected final void startTransaction() throws DBAccessFrameworkException {

		String methodName = "startTransaction";
		// Does nothing unless managed transactions are on.
		if (isManagedTransaction()) {
			try {
				// The previous auto-commit value is saved so that commit or rollback can restore
				// it. connection must already be open; every caller here prepares its statement
				// through getConnection first.
				commitModeBackup = connection.getAutoCommit();
				connection.setAutoCommit(false);
				if (LOGGER.isLoggable(Level.FINEST)) {
		            LOGGER.log(Level.FINEST, "MOFDODS0100: Method Name : startTransaction ,transaction started");
		        }
			} catch (SQLException e) {
				DBAccessFrameworkException ex= new DBAccessFrameworkException(
						"failed to start DB transaction", e);
				LOGGER.log(Level.SEVERE, "MOFDODS0045: Exception occured MethodName {0},Exception {1}", new Object[] { methodName, ex });
				throw ex;
			}
		}
	}

	protected final void commitTransaction() throws DBAccessFrameworkException {

		String methodName = "commitTransaction";
		if (isManagedTransaction()) {
			try {
				// Commits, then restores the saved auto-commit mode; if commit throws, the mode is
				// not restored.
				connection.commit();
				connection.setAutoCommit(commitModeBackup);
				if (LOGGER.isLoggable(Level.FINEST)) {
		            LOGGER.log(Level.FINEST, "MOFDODS0101: Method Name : commitTransaction ,transaction committed");
		        }
			} catch (SQLException e) {
				DBAccessFrameworkException ex= new DBAccessFrameworkException(
						"failed to commit DB transaction", e);
				LOGGER.log(Level.SEVERE, "MOFDODS0046: Exception occured MethodName {0},Exception {1}", new Object[] { methodName, ex });
				throw ex;
			}
		}
	}

	protected final void rollbackTransaction() throws DBAccessFrameworkException {

		String methodName = "rollbackTransaction";
		if (isManagedTransaction()) {
			try {
				// Rolls back, then restores the saved auto-commit mode; if rollback throws, the
				// mode is not restored.
				connection.rollback();
				connection.setAutoCommit(commitModeBackup);
				if (LOGGER.isLoggable(Level.FINEST)) {
		            LOGGER.log(Level.FINEST, "MOFDODS0102: Method Name : rollbackTransaction ,transaction rolled back");
		        }
			} catch (SQLException e) {
				DBAccessFrameworkException ex= new DBAccessFrameworkException(
						"failed to rollback DB transaction", e);
				LOGGER.log(Level.SEVERE, "MOFDODS0047: Exception occured MethodName {0},Exception {1}", new Object[] { methodName, ex });
				throw ex;
			}
		}
	}

	/** {@inheritDoc} */
	protected final DisconnectedRowSet createDisconnectedRowset()
			throws SQLException, DBAccessFrameworkException {

		String methodName = "createDisconnectedRowset";
		// Reads the result set the calling query stored in the serializer; a subclass can override
		// getResultset to supply a different one.
		ResultSet rs = getResultset();
		DisconnectedRowSet rowSet = getDisconnectRowSetInstance();
		// The loop advances the serializer's result set, and deserializeMev, which takes no row
		// argument, is called once per row.
		while (rs.next()) {
			ManagedEntityValueImpl mevValue = null;
			try {
				mevValue = serializer.deserializeMev();
				// A null mev is treated as an error rather than a skipped row.
				if (mevValue == null) {
					DBAccessFrameworkException ex= new DBAccessFrameworkException(
							"deserializeMev() from class "
									+ serializer.getClass() + " returned null");
					LOGGER.log(Level.SEVERE, "MOFDODS0048: Exception occured MethodName {0},Exception {1}", new Object[] { methodName, ex });
					throw ex;
				}
				// Optimistic locking: finalize mev (i.e. client call)
				finalizeMev(mevValue);
			} catch (Exception e) {
				// Any failure, including the null check above, is rewrapped as a serialization
				// failure with the original as its cause.
				DBAccessFrameworkException ex= new DBAccessFrameworkException("serialization failed", e);
				LOGGER.log(Level.SEVERE, "MOFDODS0049: Exception occured MethodName {0},Exception {1}", new Object[] { methodName, ex });
				throw ex;
			}
			rowSet.add(mevValue);
		}
		// Post-processing sees the complete rowset. If the serializer then reports a processed
		// rowset, that one is returned instead, and it must be a DisconnectedRowSet or the cast
		// throws ClassCastException.
		serializer.doPostProcessing(rowSet);
		if (serializer.getProcessedRowSet() != null) {
			LOGGER
					.log(Level.FINE,
							"RowSet is modified in serializer and returning the modified rowset from serializer");
			return (DisconnectedRowSet) serializer.getProcessedRowSet();
		}
		return rowSet;
	}

	/**
	 * Returns the ResultSet from serializer
	 * 
	 * @return ResultSet
	 */
	protected ResultSet getResultset() {
		return serializer.getResultSet();
	}

	/**
	 * Use this method to get DisconnectedRowSet instance. If extended class
	 * needs to hold more information from serializer class next to mev array,
	 * then extended class should override this method to provide their own
	 * concrete DisconnectedRowSet concrete implementation.
	 * 
	 * @return DisconnectedRowSet
	 */
	protected DisconnectedRowSet getDisconnectRowSetInstance() {
		// The rowset is typed by the mev class the serializer reports.
		Class mevClass = serializer.getManagedEntityValueClass();
		return new DisconnectedRowSet(mevClass);
	}

	public boolean isManagedTransaction() {
		return managedTransaction;
	}

	/**
	 * Read by startTransaction, commitTransaction and rollbackTransaction each time they run.
	 */
	public void setManagedTransaction(boolean managedTransaction) {
		this.managedTransaction = managedTransaction;
	}

	protected Connection getConnection() throws DBAccessFrameworkException, SQLException {
	    String methodName = "getConnection";
	    // A missing or closed connection is replaced from the data source. An open one is reused,
	    // as the CLOB and BLOB writes and the sequence query before an insert do.
	    if (this.connection == null || this.connection.isClosed()){
		if (this.dataSource != null) {
			this.connection = this.dataSource.getConnection();
		} else {
			// Reached by instances built on a Connection once that connection has been closed, and
			// by any instance after release().
			DBAccessFrameworkException ex= new DBAccessFrameworkException("cannot get connection from a null data source");
			LOGGER.log(Level.SEVERE, "MOFDODS0050: Exception occured MethodName {0},Exception {1}", new Object[] { methodName, ex });
			throw ex;
		}
	    }
	    return this.connection;		
    }	 

	protected void closeConnection() {
		try {
			// Nulls the field after closing so the next getConnection opens a fresh connection; an
			// already closed connection is left in the field, and getConnection replaces it.
			if (connection != null && !connection.isClosed()) {
				connection.close();
				connection = null;
			}
		} catch (SQLException e) {
			LOGGER.log(Level.SEVERE, "MOFDODS0103: Exception occured MethodName closeConnection ,Exception {0}.Close connection failed", e);
			// The field is dropped even if close failed, so the next getConnection opens a new
			// connection.
			connection = null;
		}
	}
	
	public Object getSavedData(){
		return savedData;
	}
	
	public void setSavedData(Object savedData){
		this.savedData = savedData;
	}    	

	/**
	 * Close failures are logged and swallowed, so the finally blocks that call this do not throw
	 * from it.
	 */
	protected void close(PreparedStatement stmt) {
		if (stmt!= null) {
            try {
                stmt.close();
            } catch (SQLException e) {
                LOGGER.log(Level.SEVERE, "MOFDODS0104: Exception occured MethodName closeConnection ,Exception {0}.Close statement failed", e);
            }
        }
	}

    /**
     * Same logging and swallowing as for statements, so closing a result set in a finally block
     * does not throw from it.
     */
    protected void close(ResultSet rs) {
        if (rs!= null) {
            try {
             	rs.close(); 
            } catch (SQLException e) {
            	LOGGER.log(Level.SEVERE, "MOFDODS0105: Exception occured MethodName closeConnection ,Exception {0}.Close result failed", e);
            }
        }
	}
}
