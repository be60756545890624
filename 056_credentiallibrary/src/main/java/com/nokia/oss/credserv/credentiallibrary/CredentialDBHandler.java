/*
 * Stores and reads RSA key pairs per user id in the TOKENINFO table, with KEY1 holding the encoded
 * public key and KEY2 the encoded private key. Each public operation opens its own JDBC connection
 * through getConnection, runs prepared statements, and closes result set, statement and connection
 * in finally blocks. getConnection looks up a JNDI data source, caches it in the shared singleton,
 * and falls back to a direct Oracle driver connection whose URL comes from a properties file. Key
 * generation and byte conversion go through RSAHandler, and SQL failures reach callers as
 * InformationalException.
 */
package com.nokia.oss.credserv.credentiallibrary;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.KeyPair;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

public class CredentialDBHandler {


    private static final int THREE = 3;
    /**
     * Starting capacity of the StringBuilders that assemble queries; a longer query, such as a
     * delete for many users, simply grows the builder.
     */
    private static final int CAPACITY = 100;
    /**
     * Created when the class loads; every caller of getInstance shares its cached dataSource and
     * rsaHandler.
     */
    private static CredentialDBHandler instance = new CredentialDBHandler();
    /**
     * Stays null while JNDI lookups fail, so each getConnection call retries the lookup before
     * falling back to the driver.
     */
    private DataSource dataSource = null;
    public static final String STMT_INSERT_INTO = "INSERT INTO ";
    public static final String STMT_SELECT = "SELECT ";
    public static final String STMT_DELETE = "DELETE ";
    public static final String STMT_WHERE = " WHERE ";
    public static final String STMT_FROM = " FROM ";
    public static final String STMT_AND = " AND ";
    public static final String COLUMN_NAME_PUBLIC_KEY = "KEY1";
    public static final String COLUMN_NAME_PRIVATE_KEY = "KEY2";
    public static final String COLUMN_NAME_UNIQUEID = "ID";
    public static final String STMT_IN = " IN ";
    public static final String TABLE_NAME_TOKEN_INFO = "TOKENINFO";
    /**
     * Can match several rows for one id; retrieveKeyPair uses only the first row, while
     * getRSAKeyPairList collects all of them.
     */
    private static final String FIND_KEYS_BY_ID = "SELECT KEY1, KEY2 FROM TOKENINFO WHERE ID = ?";
    private static final String DELETE_KEYS_BY_ID = "DELETE  FROM TOKENINFO WHERE ID = ?";
    private static final String DELETE_KEYS_BY_ID_AND_PRIVATE_KEY = "DELETE  FROM TOKENINFO WHERE ID = ? AND KEY2 = ?";
    /**
     * getPropertyFile reads only the url entry from this file for the driver fallback.
     */
    private static final String DBCONNECTION_PROPERTY_FILE = "/opt/oss/NSN-cse_systemcredential_cli/conf/dbconnection.properties";

    private static final Logger LOGGER = Logger.getLogger(CredentialDBHandler.class.getPackage().getName());
    private RSAHandler rsaHandler = new RSAHandler();

    public static CredentialDBHandler getInstance() {
        return instance;
    }

    /**
     * Retrieves the public and private key from generic tokeninfo table,
     * generating and storing a new key pair if none exists.
     *
     * @param user
     * @return KeyPair - object of key-pair
     */
    public KeyPair retrieveKeyPair(String user) {

        // Stays null and is returned as null when user is null.
        KeyPair keyPair = null;

        if (user != null) {

            Connection db = null;
            PreparedStatement ps = null;
            ResultSet rs = null;

            try {
                db = getConnection();
                ps = db.prepareStatement(FIND_KEYS_BY_ID);
                ps.setString(1, user);
                rs = ps.executeQuery();

                // With no stored row, a pair is generated and inserted over a second connection
                // from getConnection while this query's result set is still open.
                if (!rs.next()) {

                    keyPair = generateAndStoreKeyPair(user);
                } else {

                    // The column labels equal COLUMN_NAME_PUBLIC_KEY and COLUMN_NAME_PRIVATE_KEY,
                    // the same columns generateAndStoreKeyPair writes.
                    byte[] encodedPublicKey = rs.getBytes("KEY1");
                    byte[] encodedPrivateKey = rs.getBytes("KEY2");
                    keyPair = rsaHandler.convertByteArrayToKeyPair(encodedPublicKey, encodedPrivateKey);

                }
            } catch (SQLException e) {
                // Failures in the lookup and in the nested insert both surface as
                // InformationalException with an empty message and the SQLException as cause.
                throw new InformationalException("", e);
            } finally {
                close(rs);
                close(ps);
                close(db);
            }
        }else {
            // Only null is rejected here; an empty string is looked up like any other id.
            LOGGER.warning("Retrieving KeyPair for given (empty) user failed. Invalid input parameters.");
        }
        return keyPair;
    }

    /**
     * Generates keypair for User and store in Generic token table
     *
     * @param user
     * @return KeyPair - object of key-pair
     */
    private KeyPair generateAndStoreKeyPair(String user) {

        Connection db = null;
        PreparedStatement ps = null;

        try {
            db = getConnection();
            KeyPair keyPair = rsaHandler.createKeyPair(user);
            // For RSA keys from the standard providers, getEncoded gives X.509 bytes for the
            // public key and PKCS#8 bytes for the private key, and these arrays are what later
            // reads hand back to convertByteArrayToKeyPair.
            byte[] publicKey = keyPair.getPublic().getEncoded();
            byte[] privateKey = keyPair.getPrivate().getEncoded();

            // With both arrays present the text is "INSERT INTO TOKENINFO(ID, KEY1, KEY2) VALUES
            // (?, ?, ?)", and the three bindings below follow that column order.
            ps = db.prepareStatement(getStoreKeyPairQuery(publicKey, privateKey));
            int index = 1;
            ps.setString(index++, user);
            ps.setBytes(index++, publicKey);
            ps.setBytes(index++, privateKey);
            ps.executeUpdate();
            return keyPair;
        } catch (SQLException e) {
            throw new InformationalException("", e);
        } finally {

            close(ps);
            close(db);
        }

    }

    /**
     * Deletes the keypair from generic token table
     *
     * @param user
     * @return Boolean - status of Keypair deletion
     */
    public boolean deleteKeyPair(String user) {

        Connection db = null;
        PreparedStatement ps = null;

        try {
            db = getConnection();
            ps = db.prepareStatement(DELETE_KEYS_BY_ID);
            int index = 1;
            ps.setString(index++, user);
            ps.execute();

            // True only when exactly one row was removed; an unknown user removes zero rows and
            // returns false, and duplicate rows for one id remove several rows and also return
            // false.
            return ps.getUpdateCount() == 1;
        } catch (SQLException e) {
            throw new InformationalException("While deleting keys:", e);
        } finally {
            close(ps);
            close(db);
        }
    }

    /**
     * Deletes the keypair from generic token table using bulk user credential
     * request
     *
     * @param users
     * @return Boolean - status of Keypair deletion
     */
    public boolean deleteMultipleKeyPairs(List<String> users) {

        Connection db = null;
        PreparedStatement ps = null;

        try {
            db = getConnection();
            // For users [a, b, c] the statement is "DELETE  FROM TOKENINFO WHERE ID IN ( ?, ?,
            // ?)"; an empty list produces "IN ()".
            ps = db.prepareStatement(getDeleteMultipleKeyPairsQuery(users));
            populatePreparedStatementForDeleteMultipleKeyPairs(ps, users);
            ps.execute();
            // A user listed twice counts twice in size but matches its rows once, so [a, a] with
            // one stored row deletes 1 row and returns false.
            return ps.getUpdateCount() == users.size();

        } catch (SQLException e) {
            throw new InformationalException("While deleting multiple keys:", e);
        } finally {

            close(ps);
            close(db);
        }
    }

    /**
     * Retrieves the query string for deleting keypair using bulk user request.
     *
     * @param users
     * @return String - query
     */
    private String getDeleteMultipleKeyPairsQuery(List<String> users) {

        StringBuilder query = new StringBuilder(CAPACITY);
        query.append(STMT_DELETE);
        query.append(STMT_FROM);
        query.append(TABLE_NAME_TOKEN_INFO);
        query.append(STMT_WHERE);
        query.append(COLUMN_NAME_UNIQUEID);

        query.append(STMT_IN);
        query.append('(');

        for (int i = 0; i < users.size(); i++) {
            if (i > 0) {
                query.append(',');
            }
            query.append(" ?");
        }

        query.append(')');
        return query.toString();
    }

    /**
     * Gets public and private keys for a given accountID.
     * Since there is a possibility of having multiple keypair
     * for same accountID, result is list of keypair.
     *
     * @param accountId
     * @return List of Keypair
     */
    public List<KeyPair> getRSAKeyPairList(String accountId) {
        KeyPair keyPair = null;
        List<KeyPair> keyPairList = new ArrayList<KeyPair>();
        Connection db = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            db = getConnection();
            ps = db.prepareStatement(FIND_KEYS_BY_ID);
            int index = 1;
            ps.setString(index++, accountId);
            rs = ps.executeQuery();
            // One KeyPair per matching row, in the order the database returns them; no match gives
            // an empty list, not null.
            while (rs.next()) {

                byte[] encodedPublicKey = rs.getBytes("KEY1");
                byte[] encodedPrivateKey = rs.getBytes("KEY2");
                keyPair = rsaHandler.convertByteArrayToKeyPair(encodedPublicKey, encodedPrivateKey);
                keyPairList.add(keyPair);

            }
            return keyPairList;
        } catch (SQLException e) {
            throw new InformationalException("while retrieving keypair list: ", e);
        } finally {
            close(rs);
            close(ps);
            close(db);
        }
    }

    /**
     * Deletes the keypair from generic token table by Id and
     * PrivateKey.
     *
     * @param accountId
     * @param encodedPrivateKey
     * @return Boolean - status of Keypair deletion
     */
    public boolean deleteRSAKeyPairByIdAndPrivateKey(String accountId, byte[] encodedPrivateKey) {

        Connection db = null;
        PreparedStatement ps = null;

        try {
            db = getConnection();
            ps = db.prepareStatement(DELETE_KEYS_BY_ID_AND_PRIVATE_KEY);

            int index = 1;
            ps.setString(index++, accountId);
            // The bytes must equal the stored KEY2 value exactly, for example the getEncoded
            // output of a private key from getRSAKeyPairList.
            ps.setBytes(2, encodedPrivateKey);
            ps.execute();

            return ps.getUpdateCount() == 1;
        } catch (SQLException e) {
            throw new InformationalException("While deleting keypair by ID and PrivateKey: ", e);
        } finally {
            close(ps);
            close(db);
        }

    }

    /**
     * Populates prepared statement for deleting Keypair using bulk user request
     *
     * @param ps
     * @param users
     *
     */
    private void populatePreparedStatementForDeleteMultipleKeyPairs(PreparedStatement ps, List<String> users)
            throws SQLException {

        // Placeholders are numbered from 1 in list order, matching the " ?" markers built by
        // getDeleteMultipleKeyPairsQuery for the same list.
        int index = 1;
        for (String user : users) {
            ps.setString(index++, user);
        }

    }

    /**
     * Get database connection using data source configured in server.
     * It fetches Connection using datasource or by executing
     * getConnectionUsingDriver() method.
     *
     * @throws SQLException
     * @return database connection
     */
    public Connection getConnection() throws SQLException {

        try {

            // After one successful lookup, later calls skip JNDI and go straight to the cached
            // data source.
            if (dataSource == null) {
                LOGGER.info("Fetch Connection using Datasource configured in Application Server");
                dataSource = (DataSource) new InitialContext()
                        .lookup("jdbc/MERC_OMC_ThinJDBCDataSource_XA");
                LOGGER.finest(" Data source connection used: jdbc/MERC_OMC_ThinJDBCDataSource_XA ");
                LOGGER.info("Got Connection using Datasource configured in Application Server");

            }
            // A failed JNDI lookup and a failed getConnection on the data source both fall back to
            // getConnectionUsingDriver; an SQLException from that fallback propagates to the
            // caller.
            return dataSource.getConnection();
        } catch (NamingException e) {
            return getConnectionUsingDriver();

        } catch (SQLException sqe) {
            return getConnectionUsingDriver();

        }
    }

    /**
     * Close failures are logged and swallowed so they cannot replace the method's result or an
     * exception already thrown.
     */
    private void close(Connection db) {
        if (db != null) {
            try {
                db.close();
            } catch (SQLException e) {
                LOGGER.warning("While closing connection: " + e);
            }
        }
    }

    private void close(PreparedStatement ps) {
        if (ps != null) {
            try {
                ps.close();
            } catch (SQLException e) {
                LOGGER.warning("While closing prepared statement: " + e);
            }
        }
    }

    private void close(ResultSet rs) {
        if (rs != null) {
            try {
                rs.close();
            } catch (SQLException e) {
                LOGGER.warning("While closing result set: " + e);
            }
        }

    }

    /**
     * Retrieves the query for storing the keyPair
     *
     * @param publicKey
     * @param privateKey
     * @return String - Query
     */
    private String getStoreKeyPairQuery(byte[] publicKey, byte[] privateKey) {
        StringBuilder query = new StringBuilder(CAPACITY);
        query.append(STMT_INSERT_INTO).append(TABLE_NAME_TOKEN_INFO);
        query.append('(');
        query.append(COLUMN_NAME_UNIQUEID);

        // Columns and their placeholders are appended in the same order, so the binding order in
        // generateAndStoreKeyPair stays ID, KEY1, KEY2.
        if (publicKey != null) {
            query.append(", ").append(COLUMN_NAME_PUBLIC_KEY);
        }

        if (privateKey != null) {
            query.append(", ").append(COLUMN_NAME_PRIVATE_KEY);
        }

        query.append(") VALUES (?");
        if (publicKey != null) {
            query.append(", ?");
        }
        if (privateKey != null) {
            query.append(", ?)");
        }

        return query.toString();
    }

    /**
     * Retrieves database connection . This method is being executed,
     * if the method getConnection fails.
     *
     * @return database Connection
     * @throws SQLException
     */
    private Connection getConnectionUsingDriver() throws SQLException {
        CredentialReader credentialReader;
        String user;
        String password;
        String url;
        Properties prop;
        try {
            LOGGER.info("Trying to fetch Connection using getConnectionUsingDriver method: ");

            // Loads the Oracle driver class so DriverManager can find it; if the class is absent
            // the failure becomes InformationalException.
            Class.forName("oracle.jdbc.driver.OracleDriver");
            credentialReader = new CredentialReader();
            user = "omc";
            // Only the password comes from CredentialReader; the URL is taken from the properties
            // file.
            password = credentialReader.getPassword(user, "db");
            prop = getPropertyFile();

            url = prop.getProperty("url");
            // If the properties file is missing, url is null and DriverManager.getConnection
            // throws SQLException, which is logged below and rethrown.
            return DriverManager.getConnection(url, user, password);
        } catch (ClassNotFoundException e) {
            LOGGER.warning("Cannot load database driver: " + e);
            throw new InformationalException("While load database driver: ", e);
        } catch (SQLException qe) {

            LOGGER.warning("SQLException while fetching connection: " + qe.getMessage());
            throw qe;
        }

    }

    /**
     * Retrieves Property file containing JDBC database/user information.
     *
     * @return properties
     */
    public Properties getPropertyFile() {

        // A missing or unreadable file yields these empty Properties instead of an exception; in
        // every path the stream is closed in finally.
        Properties props = new Properties();
        FileInputStream in = null;

        try {
            in = new FileInputStream(DBCONNECTION_PROPERTY_FILE);
            props.load(in);
        } catch (FileNotFoundException e) {
            LOGGER.warning("Unable to open Db connection - Property file is  not found");

            return props;
        } catch (IOException e) {
            LOGGER.warning("Unable to open Db connection - Property file is  not found");

            return props;
        } finally {
            close(in);
        }

        return props;

    }

    /**
     * Closing failures are logged only, so the loaded or empty Properties are still returned.
     */
    private void close(FileInputStream in) {
        try {
            if (in != null){
                in.close();
            }
        } catch (IOException e) {
              LOGGER.warning("While closing input stream: " + e);
        }
    }

}
