// Stand-in for the application server's configured JDBC data sources: connections through DriverManager.
package com.ibm.websphere.naming;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.logging.Logger;

import javax.sql.DataSource;

/**
 * The data source {@code jdbc/X} connects to the system property {@code jdbc.X.url} as
 * {@code jdbc.X.user} with {@code jdbc.X.password}; each falls back to {@code jdbc.url},
 * {@code jdbc.user}, {@code jdbc.password}.
 */
final class DriverDataSource implements DataSource {

    private final String url;
    private final String user;
    private final String password;

    private DriverDataSource(String url, String user, String password) {
        this.url = url;
        this.user = user;
        this.password = password;
    }

    /** The data source of a name jdbc/X, or null where no URL is configured for it. */
    static DataSource forName(String name) {
        String source = name.substring("jdbc/".length());
        String url = setting(source, "url");
        return url == null ? null : new DriverDataSource(url, setting(source, "user"), setting(source, "password"));
    }

    private static String setting(String source, String key) {
        return System.getProperty("jdbc." + source + "." + key, System.getProperty("jdbc." + key));
    }

    public Connection getConnection() throws SQLException {
        return getConnection(user, password);
    }

    public Connection getConnection(String username, String pass) throws SQLException {
        return DriverManager.getConnection(url, username, pass);
    }

    public PrintWriter getLogWriter() {
        return DriverManager.getLogWriter();
    }

    public void setLogWriter(PrintWriter out) {
        DriverManager.setLogWriter(out);
    }

    public void setLoginTimeout(int seconds) {
        DriverManager.setLoginTimeout(seconds);
    }

    public int getLoginTimeout() {
        return DriverManager.getLoginTimeout();
    }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException();
    }

    public <T> T unwrap(Class<T> iface) throws SQLException {
        if (iface.isInstance(this)) {
            return iface.cast(this);
        }
        throw new SQLException("not a wrapper of " + iface.getName());
    }

    public boolean isWrapperFor(Class<?> iface) {
        return iface.isInstance(this);
    }
}
