/*
 * Reads the database server's current time with single-row queries, once converted to UTC and once
 * as the server's local timestamp. Each public getter passes its SQL to query. On every call,
 * query looks up the data source in JNDI, opens a connection, statement and result set that
 * try-with-resources closes, and returns the first column. The lifecycle methods do nothing.
 */
package com.nokia.oss.interfaces.uimodule.utilities.database;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * The session bean behind DatabaseUtilities: the database's clock, in UTC and in its own time zone.
 */
public class DatabaseUtilitiesBean implements SessionBean {

    private static final long serialVersionUID = 1L;

    /**
     * This name is resolved in the component's java:comp/env namespace.
     */
    private static final String DATA_SOURCE = "java:comp/env/jdbc/DatabaseUtilities";

    public void ejbCreate() {
    }

    public Timestamp getDatabaseUTCTime() {
        return query("SELECT CAST(CURRENT_TIMESTAMP AT TIME ZONE 'UTC' AS TIMESTAMP)");
    }

    public Timestamp getDatabaseSysTime() {
        return query("SELECT LOCALTIMESTAMP");
    }

    private Timestamp query(String sql) {
        try {
            DataSource dataSource = (DataSource) new InitialContext().lookup(DATA_SOURCE);
            try (Connection connection = dataSource.getConnection();
                    Statement statement = connection.createStatement();
                    ResultSet result = statement.executeQuery(sql)) {
                // Both SELECTs have no FROM clause and give one row, so the cursor is moved onto
                // it. JDBC columns count from 1.
                result.next();
                return result.getTimestamp(1);
            }
        } catch (NamingException | SQLException e) {
            // EJBException is unchecked, so neither getter has to declare NamingException or
            // SQLException.
            throw new EJBException(e);
        }
    }

    public void setSessionContext(SessionContext context) {
    }

    public void ejbRemove() {
    }

    public void ejbActivate() {
    }

    public void ejbPassivate() {
    }
}
