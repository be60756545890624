/*
 * Sets the notes indicator flag of one row in FM.FX_ALARM, picked by its consec number, and stamps
 * the row's update time in UTC. The constructor looks up a DataSource through JNDI using the name
 * held by the configuration bean. Each setNotesIndicator call then takes a fresh connection,
 * prepares and runs the update, and closes both the connection and the statement in a finally
 * block, so no connection is held between calls.
 */
package com.nokia.oss.fms.fmsfmi;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

public class NotesIndicatorActionDelegate {
    
    private static final String INSERT_NOTES_INDICATOR_COMMAND = "UPDATE FM.FX_ALARM SET NOTES_INDICATOR = ?, UPDATE_TIMESTAMP = sys_extract_utc(systimestamp) WHERE CONSEC_NBR = ?";
    
    /**
     * Set once by initializeDataSource; while it is null, getConnection leaves conn as it is, so a
     * connection given through setConnection is used instead.
     */
    private DataSource dataSource = null;
    
    private Connection conn = null;
    
    private PreparedStatement updateStmt = null;
    
    public NotesIndicatorActionDelegate(ConfigurationLocal myConfigBean) throws NamingException {        
        this.initializeDataSource(myConfigBean.getDataSourceName());
    }
    
    /**
     * Protected, like getContext, so a subclass can supply its own naming context; a failed lookup
     * throws NamingException out of the constructor.
     */
    protected void initializeDataSource(String dataSourceName) throws NamingException {
        Context ctx = getContext();
        this.dataSource = (DataSource) ctx.lookup(dataSourceName);
    }
    
    protected Context getContext() throws NamingException {
        return new InitialContext();
    }
    
    public void setNotesIndicator(boolean notesIndicator, long consecNumber) throws SQLException {
        try {
            this.getConnection();
            this.updateStmt = conn.prepareStatement(INSERT_NOTES_INDICATOR_COMMAND);
            this.updateStmt.setBoolean(1, notesIndicator);
            this.updateStmt.setLong(2, consecNumber);
            this.updateStmt.executeUpdate();
        } finally {
            this.close();
        }
    }
    
    public void close() {
        try {
            if (this.conn != null) {
                this.conn.close();
            }
            if (this.updateStmt != null) {
                this.updateStmt.close();
            }
        } catch (Exception e) {
            Logger.getLogger(NotesIndicatorActionDelegate.class.getName()).log(Level.FINE, e.toString());
        }
    }
    
    private void getConnection() {
        try {
            if (this.dataSource != null) {
                this.conn = dataSource.getConnection();
            }
        } catch (SQLException e) {
            // Wrapping the failure in IllegalStateException makes it unchecked, so it leaves
            // setNotesIndicator as something other than a SQLException, though the finally block
            // still runs close.
            throw new IllegalStateException("Could not obtain a connection from the data source", e);
        }
    }
    
    protected void setConnection(Connection connection) {
        this.conn = connection;
    }
}
