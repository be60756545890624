package com.nokia.oss.credserv.credentiallibrary;

import com.jalrorio.oss.interfaces.extendedlogger.ExtLogger;

import java.util.Hashtable;

import javax.naming.NamingException;
import javax.naming.directory.DirContext;

/**
 * Abstract class which all classes that
 * implement credential operations must extend.
 * <p>
 * It mainly handles discovering a list of supported authentication system
 * types together with their default instances.
 */
public abstract class CredentialObject {

    protected Hashtable<String, String> properties = null;
    protected DirContext context = null;
    protected ConnectionInitializer initializer = null;
    private PasswordEncryption passwordEncryption;

    private static final ExtLogger<?> LOGGER =
            ExtLogger.getLogger(CredentialObject.class.getPackage());

    /**
     * Constructor using the default password encryption configuration.
     */
    public CredentialObject() {
        initLDAPConnection();
        setPasswordEncryption(new PasswordEncryption());
    }

    /**
     * Constructor using a specific key file for password encryption.
     *
     * @param configFilePath path to file that provides secret key.
     */
    public CredentialObject(String configFilePath) {
        initLDAPConnection();
        setPasswordEncryption(new PasswordEncryption(configFilePath));
    }

    /**
     * Initializes LDAP connection and reads the supported authentication system types.
     */
    private void initLDAPConnection() {
        try {
            constructConnectionInitializer();
            context = initializer.getInitializedLdapAccess();
            properties = initializer.getTypes();
        } catch (RuntimeException e) {
            LOGGER.severe("Credential Object: Exception while creating LDAP context " + e.getMessage());
            throw e;
        }
    }

    /**
     * Constructs a ConnectionInitializer object used to establish LDAP connection.
     */
    protected void constructConnectionInitializer() {
        initializer = new ConnectionInitializer();
    }

    /**
     * Closes the LDAP connection and, if closing connection fails, sets the
     * context to be null.
     */
    public void closeContext() {
        try {
            if (context != null) {
                context.close();
            }
        } catch (NamingException e) {
            LOGGER.warning("closeLdapConnection(): Exception while closing connection - " + e.getMessage());
            context = null;
        }
    }

    /**
     * Method that checks whether the given parameters are null or empty - if yes,
     * runtime exception is thrown.
     * <p>
     * These exceptions are running time exceptions as they are not expected to happen
     * in correctly programmed library client. If library client allows these exceptions
     * to be shown, then it is considered a programming error which needs to be fixed
     * rather than errors which need to be handled.
     * <p>
     * @param params the parameters to be checked.
     * @param method the method for which the parameters are checked.
     *
     */
    protected void checkParameters(String[] params, String method) {
            for (int i = 0; i < params.length; i++) {
                if (params[i] == null) {
                    throw new RuntimeException(
                            method + " called with parameter null pointer as a parameter!");
                }

                if (params[i].equals("")) {
                    throw new RuntimeException(method + " called with empty parameter!");
                }
            }
    }

    protected void setPasswordEncryption(PasswordEncryption passwordEncryption) {
        this.passwordEncryption = passwordEncryption;
    }

    protected PasswordEncryption getPasswordEncryption() {
        return passwordEncryption;
    }
}
