package com.nokia.oss.credserv.credentiallibrary;

import java.text.MessageFormat;
import java.util.logging.Logger;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;

/**
 * This class provides API for Credential Server users to read access passwords.
 * 
 */
public class CredentialReader extends CredentialObject implements CredentialReaderInterface {
    private static final Logger LOGGER = Logger.getLogger(CredentialReader.class.getPackage().getName());

    private boolean parameterCheck = false;

    public CredentialReader() {
    }

    public CredentialReader(String keyFile) {
        super(keyFile);
    }

    /**
     * Get password using access type. The instance name is taken from the type definitions.
     * 
     * @param username Account name whose password is wanted
     * @param type Access type
     * @return password Password for account
     * @throws RuntimeException Describes problems in reading password
     */
    @Override
    public String getPassword(final String username, final String type) {
        String password = null;

        // Check if the list of parameters are null or empty
        checkParameters(new String[] { username, type }, "getPassword(String username, String type)");

        // Check if type is defined in configuration file (case insensitive)
        if (properties.containsKey(type.toUpperCase()) && properties.get(type.toUpperCase()) != null) {
            parameterCheck = true;
            password = getPassword(username, type, properties.get(type.toUpperCase()));
        } else if (properties.containsKey(type.toLowerCase()) && properties.get(type.toLowerCase()) != null) {
            parameterCheck = true;
            password = getPassword(username, type, properties.get(type.toLowerCase()));
        } else {
            indicateProblem(
                    "The access type \"{0}\" is not recognized as a supported access types or its definitions are not complete in the credentials repository!",
                    type);
        }

        return password;
    }

    private static void indicateProblem(final String pattern, final Object... arguments) {
        LOGGER.severe(MessageFormat.format(pattern, arguments));
        throw new RuntimeException(MessageFormat.format(pattern, arguments));
    }

    /**
     * Get password using access type and instance name.
     * 
     * @param username Account name whose password is wanted
     * @param type Access type
     * @param instance Name of the instance on which this account is used
     * @return password Password for account
     * @throws RuntimeException Describes problems in reading password
     */
    @Override
    public String getPassword(final String username, final String type, final String instance) {
        if (parameterCheck) {
            checkParameters(new String[] { instance },
                    "getPassword(String username, String type, String instance)");
            parameterCheck = false;
        } else {
            // Check if type is defined in configuration file (case insensitive)
            if (!properties.containsKey(type.toLowerCase()) && !properties.containsKey(type.toUpperCase())) {
                indicateProblem("The access type \"{0}\" is not recognized as a supported access type!", type);
            }
            checkParameters(new String[] { username, type, instance },
                    "getPassword(String username, String type, String instance)");
        }

        return decryptSCAPassword(getPasswordFromLdapSearch(username, type, instance));
    }

    /**
     * Method to perform ldap search in order to get password.
     * 
     * @param username Account name whose password is wanted
     * @param type Access type
     * @param instance Name of the instance on which this account is used
     */
    private String getPasswordFromLdapSearch(final String username, final String type, final String instance) {
        String password = null;
        final SearchControls ctls = new SearchControls();

        // LDAP query; the values are passed as filter arguments so that they get escaped
        final String filter = "(&(ossAuthSysUsername={0})(ossAuthSysService={1})(ossAuthSysInstance={2}))";

        try {
            // Seach for value in LDAP.
            final NamingEnumeration<SearchResult> answer = context.search("", filter,
                    new Object[] { username, type, instance }, ctls);

            if (!answer.hasMore()) {
                indicateProblem("Password not found with the query parameters given!");
            }

            // Retrieve the queried password
            final SearchResult sr = answer.next();
            final Attributes attrs = sr.getAttributes();

            if (answer.hasMore()) {
                indicateProblem(
                        "Multiple records with different cn has the same username, type and instance name! Data in LDAP must be corrected!");
            } else {
                final Attribute passwordAttr = attrs.get("ossAuthSysPassword");
                password = (String) passwordAttr.get();
            }
        } catch (NamingException e) {
            indicateProblem("Cannot read password from LDAP: {0}", e.getMessage());
        }
        return password;
    }

    /**
     * Decrypts a password using DES. This method is risky, because older DBs might not have DES encrypted but SCA encrypted passwords.
     * In case of exception, when decrypting an SCA encrypted password via DES, a runtime exception is thrown to indicate the problem.
     * 
     * @param passwd Password.
     * @return decrypted password
     */
    @Deprecated
    public static String decryptPassword(final String passwd) {
        return PasswordEncryption.decryptPasswordViaDes(passwd);
    }

    /**
     * Decrypts a password using SCA key file. If SCA key file is missing, DES is used instead.
     * 
     * @param passwd Password.
     * @return decrypted password
     */
    public String decryptSCAPassword(final String passwd) {
        return getPasswordEncryption().decryptPassword(passwd);
    }

    /**
     * Decrypts a string using RSA.
     * 
     * @param uniqueID Unique key for private key retrieval
     * @param stringToBeDecrypted byte[] that will be decrypted
     * @return Decrypted string
     */
    public static String decryptUsingRSA(final String uniqueID, final byte[] stringToBeDecrypted) {
        return PasswordEncryption.decryptUsingRSA(uniqueID, stringToBeDecrypted);
    }
}
