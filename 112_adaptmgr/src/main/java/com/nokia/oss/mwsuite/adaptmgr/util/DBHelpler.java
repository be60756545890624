/*
 * Declares the four database operations of the helper together with the JNDI name and SQL text
 * they rely on, as interface constants visible to implementations. Each SQL string uses positional
 * placeholders that the implementation binds, and UUID selects the row in ADAPTATION_STATE_LOG or
 * ADAPTATION_DEPLOYMENT.
 */
package com.nokia.oss.mwsuite.adaptmgr.util;

public interface DBHelpler {

	String DB_JNDI = "jdbc/MERC_OMC_ThinJDBCDataSource_XA";

	String FETCH_FLAGS = "SELECT ERROR_MSG FROM COMMODEL.ADAPTATION_STATE_LOG where UUID=?";

	String INSERT_END_OF_DEPLOYMENT_TIME = "insert into COMMODEL.ADAPTATION_DEPLOYMENT (UUID, DEPL_DATE) values (?, ?)";

	String UPDATE_END_OF_DEPLOYMENT_TIME = "update COMMODEL.ADAPTATION_DEPLOYMENT set DEPL_DATE = ? where UUID=?";

	String SELECT_FROM_ADAPTATION_DEPLOYMENT = "select * from COMMODEL.ADAPTATION_DEPLOYMENT where UUID=?";

	String INSERT_SYSTEM_STATE = "insert into COMMODEL.ADAPTATION_STATE_LOG (UUID, UPDATE_TIME, ERROR_MSG) values (?, ?, ?)";

	String UPDATE_SYSTEM_STATE = "update COMMODEL.ADAPTATION_STATE_LOG set UPDATE_TIME=?, ERROR_MSG=? where UUID=?";

	public abstract String fetchHotDeploymentConditions() throws Exception;

	public abstract void markDeploymentComplete() throws Exception;

	public abstract void setSystemState(String state) throws Exception;

	public abstract String getSystemState() throws Exception;
}
