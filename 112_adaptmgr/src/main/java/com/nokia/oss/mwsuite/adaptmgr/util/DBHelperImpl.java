/*
 * Reads and writes adaptation deployment and system-state records through one shared instance. Its
 * DataSource is looked up by JNDI on the first connection request and then reused. Each database
 * method takes a fresh connection from getConnection and runs one of the SQL strings declared in
 * DBHelpler. It then releases the connection, statement and result set through closeResources in a
 * finally block. Hot-deployment flags and system state both live in ADAPTATION_STATE_LOG under
 * UUIDs -6 and -10, and the deployment end time lives in ADAPTATION_DEPLOYMENT under UUID 1.
 * Naming and SQL failures are logged at SEVERE with an ADAM code prefix and rethrown wrapped in a
 * plain Exception.
 */
package com.nokia.oss.mwsuite.adaptmgr.util;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;
import javax.sql.DataSource;

public class DBHelperImpl implements DBHelpler {

	private static final String NAMING_EXCEPTION = "ADAM0010:NamingException: ";
	
	private static final String SQL_EXCEPTION = "ADAM0011:SQLException: ";
	
	private static final Logger LOGGER = Logger
			.getLogger(DBHelperImpl.class.getPackage().getName());

	private static final String CLAZZ = DBHelperImpl.class.getName();
	
	/**
	 * Filled lazily by initializeDataSource and then kept, so later connections skip the JNDI
	 * lookup.
	 */
	private DataSource dataSource = null;

	/**
	 * Created at class load; getInstance always returns this same object, so callers share the
	 * cached DataSource.
	 */
	private static DBHelperImpl dbHandler = new DBHelperImpl();

	public static DBHelperImpl getInstance() {

		return dbHandler;
	}

	protected Connection getConnection() throws NamingException, SQLException {

		initializeDataSource();
		return dataSource.getConnection();
	}
	
	private void initializeDataSource() throws NamingException {

		// Once a DataSource is cached the lookup is skipped; if the lookup throws, the field stays
		// null and the next call tries again.
		if (dataSource == null) {

			// get DB connection JNDI component
			InitialContext initialContext = new InitialContext();

			Object obj = initialContext.lookup(DB_JNDI);
			// narrow converts the looked-up object to DataSource in the RMI-IIOP manner instead of
			// a plain cast.
			dataSource = (DataSource) PortableRemoteObject.narrow(obj,
					DataSource.class);
		}
	}

	public String fetchHotDeploymentConditions() throws Exception {

		Connection con = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		
		String flags = null;
		final String methodName = "fetchHotDeploymentConditions";
		
		try {
			con = getConnection();

			// hot deployment flags are kept in the state log row with UUID -6
			ps = con.prepareStatement(FETCH_FLAGS);
			ps.setLong(1, -6);
			rs = ps.executeQuery();
			// If several rows match, flags ends up holding the last row's ERROR_MSG.
			while (rs.next()) {

				flags = rs.getString("ERROR_MSG");
			}
			// A missing row, a null column and an empty string all become this sentinel, so on
			// success the method never returns null or empty.
			if(flags == null || "".equals(flags)) {
				flags= "NO_HOTDEPLOYMENT_ONGOING";
			}
		} catch (NamingException ne) {

			LOGGER.logp(Level.SEVERE, CLAZZ, methodName,
					NAMING_EXCEPTION + ne.getMessage(), ne);
			throw new Exception(ne);
		} catch (SQLException se) {

			LOGGER.logp(Level.SEVERE, CLAZZ, methodName,
					SQL_EXCEPTION + se.getMessage(), se);
			throw new Exception(se);
		} finally {
			closeResources(con, ps, rs);
		}
		return flags;
	}

	
	/**
	 * Each close has its own try, so one failure is only logged and does not stop the others; null
	 * arguments are skipped.
	 */
	private void closeResources(Connection con, Statement ps, ResultSet rs) {

		final String methodName = "closeResources";
		
		try {
			if(con!=null) {
				con.close();
			}
		} catch (SQLException se) {

			LOGGER.logp(Level.SEVERE, CLAZZ, methodName,
					SQL_EXCEPTION + se.getMessage(), se);
		}
		
		try {
			if(ps!=null) {
				ps.close();
			}
		} catch (SQLException se) {

			LOGGER.logp(Level.SEVERE, CLAZZ, methodName,
					SQL_EXCEPTION + se.getMessage(), se);
		}

		try {
			if(rs!=null) {
				rs.close();
			}
		} catch (SQLException se) {

			LOGGER.logp(Level.SEVERE, CLAZZ, methodName,
					SQL_EXCEPTION + se.getMessage(), se);
		}
	}

	public void markDeploymentComplete() throws Exception {

		Connection con = null;
		PreparedStatement ps = null;
		
		final String methodName = "markDeploymentComplete";
		
		try {
			
			con = getConnection();

			// The existence check uses its own connection; no row for UUID 1 leads to an insert,
			// an existing row to an update.
			if (isDeploymentTimeRowExisting() == false) {
				ps = con.prepareStatement(INSERT_END_OF_DEPLOYMENT_TIME);
				ps.setLong(1, 1);
				// The insert binds UUID then date, while the update binds date then UUID,
				// following the placeholder order of each SQL string.
				ps.setDate(2, new Date(System.currentTimeMillis()));
			} else {
				ps = con.prepareStatement(UPDATE_END_OF_DEPLOYMENT_TIME);
				ps.setDate(1, new Date(System.currentTimeMillis()));
				ps.setLong(2, 1);
			}

			ps.executeUpdate();
		} catch (NamingException ne) {
			LOGGER.logp(Level.SEVERE, CLAZZ, methodName,
					NAMING_EXCEPTION + ne.getMessage(), ne);
			throw new Exception(ne);
		} catch (SQLException se) {
			LOGGER.logp(Level.SEVERE, CLAZZ, methodName,
					SQL_EXCEPTION + se.getMessage(), se);
			throw new Exception(se);
		} finally {
			// No result set is opened here, so null is passed for it.
			closeResources(con, ps, null);
		}
	}

	private boolean isDeploymentTimeRowExisting() throws Exception {

		Connection con = null;
		PreparedStatement selectStmt = null;
		ResultSet rs = null;
		
		final String methodName = "isDeploymentTimeRowExisting";

		try {
			con = getConnection();
			selectStmt = con.prepareStatement(SELECT_FROM_ADAPTATION_DEPLOYMENT);
			selectStmt.setLong(1, 1);
			rs = selectStmt.executeQuery();
			if (rs.next()) {
				// The finally block still runs after this return, so resources are closed before
				// the caller sees true.
				return true;
			}
		} catch (NamingException ne) {
			LOGGER.logp(Level.SEVERE, CLAZZ, methodName,
					NAMING_EXCEPTION + ne.getMessage(), ne);
			throw new Exception(ne);
		} catch (SQLException se) {
			LOGGER.logp(Level.SEVERE, CLAZZ, methodName,
					SQL_EXCEPTION + se.getMessage(), se);
			throw new Exception(se);
		} finally {
			closeResources(con, selectStmt, rs);
		}
		return false;
	}

	public void setSystemState(String state) throws Exception {

		Connection con = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		int noOfRowsUpdated = 0;
		
		final String methodName = "setSystemState";
		
		try {
			con = getConnection();
			// The current state is read on a separate connection; a null or empty result leads to
			// an insert for UUID -10, anything else to an update.
			String systemState = getSystemState();
			
			if (null != systemState && !"".equals(systemState)) {
				ps = con.prepareStatement(UPDATE_SYSTEM_STATE);
				ps.setDate(1, new Date(System.currentTimeMillis()));
				ps.setString(2, state);
				ps.setLong(3, -10);
			} else {
				ps = con.prepareStatement(INSERT_SYSTEM_STATE);
				ps.setLong(1, -10);
				ps.setDate(2, new Date(System.currentTimeMillis()));
				ps.setString(3, state);
			}

			noOfRowsUpdated = ps.executeUpdate();
			// Exactly one row must change, e.g. an update that matches 0 rows throws here; this
			// Exception is neither naming nor SQL, so it is not logged.
			if(noOfRowsUpdated != 1) {
				throw new Exception("Unable to update system state in DB");
			}
		} catch (NamingException ne) {
			LOGGER.logp(Level.SEVERE, CLAZZ, methodName,
					NAMING_EXCEPTION + ne.getMessage(), ne);
			throw new Exception(ne);
		} catch (SQLException se) {
			LOGGER.logp(Level.SEVERE, CLAZZ, methodName,
					SQL_EXCEPTION + se.getMessage(), se);
			throw new Exception(se);
		} finally {
			closeResources(con, ps, rs);
		}
	}

	public String getSystemState() throws Exception {

		Connection con = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		String errorMessage = null;
		
		final String methodName = "getSystemState";
		
		try {
			con = getConnection();

			// the system state is kept in the state log row with UUID -10
			ps = con.prepareStatement(FETCH_FLAGS);
			ps.setLong(1, -10);
			rs = ps.executeQuery();
			// The last matching row wins, and null is returned when no row exists, with no
			// sentinel substituted as in fetchHotDeploymentConditions.
			while (rs.next()) {
				errorMessage = rs.getString("ERROR_MSG");
			}

		} catch (NamingException ne) {

			LOGGER.logp(Level.SEVERE, CLAZZ, methodName,
					NAMING_EXCEPTION + ne.getMessage(), ne);
			throw new Exception(ne);
		} catch (SQLException se) {

			LOGGER.logp(Level.SEVERE, CLAZZ, methodName,
					SQL_EXCEPTION + se.getMessage(), se);
			throw new Exception(se);
		} finally {
			closeResources(con, ps, rs);
		}
		return errorMessage;
	}
}
