package com.nokia.oss.credserv.credentiallibrary;

import com.jalrorio.oss.interfaces.extendedlogger.ExtLogger;

import java.text.MessageFormat;
import java.util.List;

import javax.naming.NameAlreadyBoundException;
import javax.naming.NameNotFoundException;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;

/**
 * Used for LDAP write operations. This class provides API for Credential Server users to add, modify or delete accounts and access
 * types.
 * 
 */
public class CredentialWriter extends CredentialObject {
    private static final String DELETE_ACCOUNT_SIGNATURE = "deleteAccount(String username, String type, String instance)";
    private static final String MODIFY_ACCOUNT_SIGNATURE = "modifyAccount(String username, String newPassword, String type, String instance)";
    private static final String CREATE_ACCOUNT_SIGNATURE = "createAccount(String username, String password, String type, String instance)";
    private static final ExtLogger<?> LOGGER = ExtLogger.getLogger(CredentialWriter.class.getPackage());

    // Doing sanity check once for overloaded methods.
    private boolean parameterCheck = false;

    public CredentialWriter() {
    }

    public CredentialWriter(String keyFile) {
        super(keyFile);
    }

    /**
     * Add access type to the credentials repository. The access type and instance name are stored as uppercase. If type is
     * already in repository, throws an exception and cannot be used.
     * 
     * @param type Access type.
     * @param instance Name of the instance
     */
    public void addType(String type, String instance) {
        checkParameters(new String[] { type, instance }, "addType(String type, String instance)");

        writeTypeToLdap(type.toUpperCase(), instance.toUpperCase());
    }

    /**
     * This method is internal usage only for CredentialWriter and prevents inconsistency. The method(s) sending data to LDAP for adding
     * types uses this method to write type to repository.
     * 
     * @param type Access type.
     * @param instance Name of the instance
     */
    private void writeTypeToLdap(String type, String instance) {
        try {
            // Create the object class to be assigned
            final Attribute objectClass = new BasicAttribute("objectClass");
            objectClass.add("top");
            objectClass.add("ossAuthSysCredentialType");

            // Create the attributes to be assigned
            final Attributes attrs = new BasicAttributes();
            attrs.put(objectClass);
            final String typeLowerCased = type.toLowerCase();
            attrs.put(new BasicAttribute("cn", typeLowerCased));
            // For case insensitive cases
            attrs.put(new BasicAttribute("ossAuthSysType", type));
            attrs.put(new BasicAttribute("ossAuthSysInstance", instance));

            context.createSubcontext(MessageFormat.format("cn={0},ou=types", typeLowerCased), attrs);
            // Adding type to the properties to enable creating accounts without using configuration file.
            properties.put(type, instance);
        } catch (NameAlreadyBoundException e) {
            throw new InformationalException(MessageFormat.format(
                    "The type: \"{0}\" is already defined as a supported access type.", type));
        } catch (NamingException e) {
            indicateProblem("Error adding the type to credentials repository: {0}", e.getMessage());
        }
    }

    /**
     * Removes access type from credentials repository. Throws an exception and cannot be used if there are still users of the access
     * type in the repository.
     * 
     * @param type Access type
     */
    public void dropType(String type) {
        checkParameters(new String[] { type }, "dropType(String type)");

        removeTypeFromLdap(type.toUpperCase());
    }

    /**
     * This method is internal usage only for CredentialWriter and prevents inconsistency. The method(s) sending data to LDAP for
     * deleting types uses this method to remove type from repository.
     * 
     * @param type Access type.
     */
    private void removeTypeFromLdap(String type) {
        try {
            // Check if there is entries with the same type. If there are, these entries should be removed first.
            checkForExistingUsersBeforeDeletion(type);

            // Name of the subcontext to be erased.
            String criteria = MessageFormat.format("cn={0},ou=types", type.toLowerCase());

            // Check if the subcontext exists or not. If not, it throws an exception.
            context.lookup(criteria);

            // If it exists, remove from LDAP.
            context.destroySubcontext(criteria);

            // Remove type from current properties, so it won't be accepted as an access type.
            properties.remove(type);
        } catch (NameNotFoundException e) {
            throw new InformationalException(MessageFormat.format(
                    "Type \"{0}\" does not exist in the credentials repository.", type));
        } catch (NamingException e) {
            indicateProblem("Unable to remove the type \"{0}\" from credentials repository.", type);
        }
    }

    /**
     * This method is only used internally for CredentialWriter to check if there are users of the access type to be removed.
     * 
     * @param type Access type
     */
    private void checkForExistingUsersBeforeDeletion(String type) throws NamingException {

        // Create the attributes to be matched by search
        final Attributes matchAttrs = new BasicAttributes();
        matchAttrs.put(new BasicAttribute("ossAuthSysService", type));

        // Search for the attributes
        final NamingEnumeration<SearchResult> result = context.search("", matchAttrs);

        // If there is a user.
        if (result.hasMore()) {
            indicateProblem(
                    "Cannot remove the access type: \"{0}\". There is users for this access type in the credentials repository.",
                    type);
        }

    }

    /**
     * Methods creates an account in repository for the username and password given for the access type that is defined in the
     * configuration file. Throws an exception if the type is not in repository or username already exist in repository.
     * 
     * @param username Account name whose password is wanted
     * @param password Password for the account.
     * @param type Access type.
     */
    public void createAccount(String username, String password, String type) {
        // Sanity check
        checkParameters(new String[] { username, password, type },
                "createAccount(String username, String password, String type)");

        final String typeUpperCased = type.toUpperCase();
        if (hasType(typeUpperCased)) {
            parameterCheck = true;
            createAccount(username, password, type, properties.get(typeUpperCased));
        } else {
            final String typeLowerCased = type.toLowerCase();
            if (hasType(typeLowerCased)) {
                parameterCheck = true;
                createAccount(username, password, type, properties.get(typeLowerCased));
            } else {
                indicateProblem(
                        "The access type \"{0}\" is not recognized as a supported access types or its definitions are not complete in the credentials repository!",
                        type);
            }
        }

    }

    private boolean hasType(final String type) {
        return properties.containsKey(type) && properties.get(type) != null;
    }

    /**
     * Methods creates an account in the repository. Throws an exception if the type is not in properties or username already exist in
     * repository. This method stores username as lowercase, instance as uppercase.
     * 
     * @param username Account name whose password is wanted
     * @param password Password for the account.
     * @param type Access type
     * @param instance Name of the instance
     */
    public void createAccount(String username, String password, String type, String instance) {
        final String typeUpperCased = type.toUpperCase();

        if (parameterCheck) {
            // Sanity check
            checkParameters(new String[] { instance },
                    "createAccount(String username, String password, String type, String instance)");
            parameterCheck = false;
        } else {
            // Check if type is defined in configuration file (case insensitive)
            checkForSupportedAccessType(type);
            checkParameters(new String[] { username, password, type, instance },
                    "createAccount(String username, String password, String type, String instance)");
        }

        writeAccountToLdap(username.toLowerCase(), password, typeUpperCased, instance.toUpperCase());
    }

    /**
     * This method is internal usage only for CredentialWriter and prevents inconsistency. The method(s) sending data to LDAP for adding
     * account uses this method to write account data to repository.
     * 
     * @param username Account name whose password is wanted
     * @param password Password for the account.
     * @param type Access type
     * @param instance Name of the instance
     */
    private void writeAccountToLdap(String username, String password, String type, String instance) {
        try {
            // Create the object class to be assigned
            final Attribute objectClass = new BasicAttribute("objectClass");
            objectClass.add("top");
            objectClass.add("ossAuthSysUser");

            final String encryptedPasswd = encryptSCAPassword(password);

            final String prefixRemovedUsername = getPrefixRemovedUsername(username);

            // Create the attributes to be assigned
            final Attributes attrs = new BasicAttributes();
            attrs.put(objectClass);
            attrs.put(new BasicAttribute("ossAuthSysService", type));
            attrs.put(new BasicAttribute("ossAuthSysInstance", instance));
            attrs.put(new BasicAttribute("ossAuthSysPassword", encryptedPasswd));
            attrs.put(new BasicAttribute("ossAuthSysUsername", username));
            attrs.put(new BasicAttribute("cn", prefixRemovedUsername
                    + instance));
            // Create the entry
            context.createSubcontext("cn=" + prefixRemovedUsername + instance, attrs);

        } catch (NameAlreadyBoundException e) {
            indicateProblem("The username \"{0}\" is already in the credentials repository.", username);
        } catch (NamingException e) {
            indicateProblem("Unable to add the account \"{0}\" to credentials repository: {1}", username, e);
        }
    }

    private static void indicateProblem(final String pattern, final Object... arguments) {
        throw new RuntimeException(MessageFormat.format(pattern, arguments));
    }

    /**
     * This method removes the "cn=" prefix and everything from the first comma on from the given username.
     * 
     * @param username User name in distinguished format, e.g. cn=user,ou=people,o=site.
     * @return String Username with "cn=" prefix removed
     */
    private String getPrefixRemovedUsername(String username) {
        String name = username;
        int index = name.indexOf(',');
        if (name.startsWith("cn=")) {
            if (index == -1) {
                name = name.substring("cn=".length(), name.length());
            } else {
                name = name.substring("cn=".length(), index);
            }
        }
        return name;
    }

    /**
     * Encrypts a password using DES. {@link #encryptSCAPassword(String)} can be used instead.
     * 
     * @param passwd Password.
     * @return encrypted password with DES
     */
    @Deprecated
    public static String encryptPassword(final String passwd) {
        return PasswordEncryption.encryptPasswordViaDes(passwd);
    }

    /**
     * Encrypts a password using DES. {@link #encryptSCAPassword(String)} can be used instead.
     * 
     * @param passwd Password.
     * @return encrypted password with DES
     */
    public static String encryptPasswordViaDes(final String passwd) {
        return PasswordEncryption.encryptPasswordViaDes(passwd);
    }

    /**
     * Encrypts a password using SCA key file if found and otherwise uses DES.
     * 
     * @param passwd Password.
     * @return encrypted password with with SCA or DES method
     */
    public String encryptSCAPassword(final String passwd) {
        return getPasswordEncryption().encryptPassword(passwd);
    }

    /**
     * Modifies an account password using access type that is defined in configuration file and instance name. Throws an exception if the
     * type is not in the list of types. This method stores instance as uppercase, username as lowercase.
     * 
     * @param username Account name whose password is wanted
     * @param newPassword Password for the account.
     * @param type Access type
     */
    public void modifyAccount(final String username, final String newPassword, final String type) {
        // Sanity check
        checkParameters(new String[] { username, newPassword, type },
                "modifyAccount(String username, String newPassword, String type)");
        final String typeUpperCased = type.toUpperCase();

        if (hasType(typeUpperCased)) {
            parameterCheck = true;
            modifyAccount(username, newPassword, typeUpperCased, properties.get(typeUpperCased));
        } else {
            final String typeLowerCase = type.toLowerCase();
            if (hasType(typeLowerCase)) {
                parameterCheck = true;
                modifyAccount(username, newPassword, typeLowerCase, properties.get(typeLowerCase));
            } else {
                indicateProblem(
                        "The access type \"{0}\" is not recognized as a supported access types or its definitions are not complete in the credentials repository!",
                        type);
            }
        }
    }

    /**
     * Modifies an account password in the credentials repository. Throws an exeception if the requested type is not in repository.
     * 
     * @param username Account name whose password is wanted
     * @param newPassword Password for the account.
     * @param type Access type
     * @param instance Name of the instance
     * @throws RuntimeException if there is no such user nor type in repository.
     */
    public void modifyAccount(final String username, final String newPassword, final String type, final String instance) {
        if (parameterCheck) {
            // Sanity check
            checkParameters(new String[] { instance },
                    "modifyAccount(String username, String newPassword, String type, String instance)");
            parameterCheck = false;

        } else {
            // Check if type is defined in configuration file (case insensitive)
            checkForSupportedAccessType(type);
            checkParameters(new String[] { username, newPassword, type, instance },
                    "modifyAccount(String username, String newPassword, String type, String instance)");
        }

        modifyPasswordInLdap(username.toLowerCase(), newPassword, type.toUpperCase(), instance.toUpperCase());
    }

    private void modifyPasswordInLdap(String username, String newPassword, String type, String instance) {

        if (!checkIfUserExists(username, type, instance)) {
            indicateProblem("No user found with the given parameters. Check, if instance is correct.");
        }

        final Attributes modifyAttrs = new BasicAttributes();
        modifyAttrs.put(new BasicAttribute("ossAuthSysPassword", encryptSCAPassword(newPassword)));

        try {
            // Modify attributes based on given credentials.
            context.modifyAttributes("cn=" + getPrefixRemovedUsername(username) + instance, DirContext.REPLACE_ATTRIBUTE,
                    modifyAttrs);

        } catch (NameNotFoundException e) {
            indicateProblem(
                    "\"{0}\" access account for user \"{1}\" to instance \"{2}\" cannot be found from credentials repository!",
                    type, username, instance);
        } catch (NamingException e) {
            indicateProblem("Unable to modify users password: {0}", e.getMessage());
        }
    }

    /**
     * Deletes an account from repository using access type and username. use this function ONLY if your access type is defined without
     * instance name. Otherwise use deleteAccount(username, type, instance) function. Throws an exception and cannot be used if there are
     * more than one accounts of the access type in repository or requested user/type is not found. This method stores instance as
     * uppercase, username as lowercase.
     * 
     * @param username Account name whose password is wanted
     * @param type Access type used
     * @throws RuntimeException if there are more than one accounts with the same type or use/type is not found
     */
    public void deleteAccount(final String username, final String type) {
        // Sanity check
        checkParameters(new String[] { username, type }, "deleteAccount(String username, String type)");

        final String typeUpperCased = type.toUpperCase();

        if (hasType(typeUpperCased)) {
            parameterCheck = true;
            deleteAccount(username, typeUpperCased, properties.get(typeUpperCased));
        } else {
            final String typeLowerCased = type.toLowerCase();
            if (hasType(typeLowerCased)) {
                parameterCheck = true;
                deleteAccount(username, typeLowerCased, properties.get(typeLowerCased));
            } else {
                indicateProblem(
                        "The access type \"{0}\" is not recognized as a supported access types or its definitions are not complete in the credentials repository!",
                        type);
            }
        }
    }

    /**
     * Deletes an account from repository using credentials repository information. Throws an exception and cannot be used if requested
     * user/type is not found. This method stores instance as uppercase, username as lowercase.
     * 
     * @param username Account name whose password is wanted
     * @param type Access type used in credentials repository
     * @param instance Name of the instance on which this account is used
     * @throws RuntimeException if user/type is not found
     */
    public void deleteAccount(final String username, final String type, final String instance) {
        final String typeUpperCased = type.toUpperCase();

        if (parameterCheck) {
            // Sanity check
            checkParameters(new String[] { instance },
                    "deleteAccount(String username, String type, String instance)");
            parameterCheck = false;
        } else {
            // Check if type is defined in configuration file (case insensitive)
            checkForSupportedAccessType(type);
            checkParameters(new String[] { username, type, instance },
                    "deleteAccount(String username, String type, String instance)");
        }

        eraseAccountFromLdap(username.toLowerCase(), typeUpperCased, instance.toUpperCase());
    }

    /**
     * This method is used for checking if the access type is within the properties file. If according type cannot be found from the
     * credentials repository, the action is terminated with an exception indicating problem.
     * 
     * @param type Access type.
     * @throws RuntimeException shows if there is a problem with finding the type from credentials repository.
     */
    private void checkForSupportedAccessType(String type) {
        if (!properties.containsKey(type.toLowerCase()) && !properties.containsKey(type.toUpperCase())) {
            indicateProblem("The access type \"{0}\" is not recognized as a supported access type!", type);
        }
    }

    /**
     * This method is internal usage only for CredentialWriter and prevents inconsistency. The method(s) sending data to LDAP for
     * removing account uses this method to erase account data from repository.
     * 
     * @param username Account name whose password is wanted
     * @param type Access type, stored as uppercase, case insensitive
     * @param instance Name of the instance on which this account is used
     */
    private void eraseAccountFromLdap(String username, String type, String instance) {

        // Abort if no user matches the given parameters
        if (!checkIfUserExists(username.toLowerCase(), type.toUpperCase(), instance.toUpperCase())) {
            throw new InformationalException(
                    "No user found with the given parameters. Check, if instance is correct.");
        }

        try {
            // LDAP lookup string
            final String criteria = "cn=" + getPrefixRemovedUsername(username) + instance;

            // Check if subcontext exists or not.
            context.lookup(criteria);

            // Delete the subcontext, if exists.
            context.destroySubcontext(criteria);
        } catch (NameNotFoundException e) {
            throw new InformationalException(MessageFormat.format(
                    "Account \"{0}\" does not exist in credentials repository!", username));
        } catch (NamingException e) {
            indicateProblem("Unable to remove \"{0}\" found from credentials repository: {1}", username,
                    e.getMessage());
        }
    }

    /**
     * Checks if there is a user with the username, type and instance combination. Since the username,type and instance is given, there
     * should be exactly one found with the query. Does not detect if there is duplicates with different uid, username, type and instance
     * but the same cn.
     * 
     * @param username Account name whose password is wanted
     * @param type Access type stored as uppercase, case insensitive
     * @param instance Name of the instance on which this account is used
     * @return boolean True if there is a user, false if there is no such user
     */
    private boolean checkIfUserExists(final String username, final String type, final String instance) {
        // The values are passed as filter arguments so that they get escaped
        final String searchFilter = "(&(ossAuthSysUsername={0})(ossAuthSysService={1})(ossAuthSysInstance={2}))";

        boolean userExists;
        try {
            final NamingEnumeration<SearchResult> answer = context.search("", searchFilter,
                    new Object[] { username, type, instance }, new SearchControls());

            // If there is a user successfully queried
            if (answer.hasMore()) {
                userExists = true;
                answer.next();
                if (answer.hasMore()) {
                    indicateProblem(
                            "Multiple records with different cn has the same username, type and instance name! Data in LDAP must be corrected!");
                }
            } else {
                userExists = false;
            }

        } catch (NamingException e) {
            LOGGER.warning("While checking for user: " + e);
            userExists = false;
        }

        return userExists;
    }

    /**
     * Encrypts a string with the RSA public key stored in the DB for the given unique ID.
     * 
     * @param uniqueID Unique key for key pair retrieval
     * @param stringToBeEncrypted String that will be encrypted
     * @return Encrypted string in form of byte array
     */
    public static byte[] encryptUsingRSA(final String uniqueID, final String stringToBeEncrypted) {
        return PasswordEncryption.encryptUsingRSA(uniqueID, stringToBeEncrypted);
    }

    /**
     * Deletes a private-public RSA key pair from the DB.
     * 
     * @param uniqueID Unique key for private key retrieval
     * @return True if key is successfully deleted, otherwise false.
     */
    public static boolean deleteRSAKeyPair(final String uniqueID) {
        return PasswordEncryption.deleteRSAKeyPair(uniqueID);
    }

    /**
     * Deletes a list of private-public RSA key pairs from the DB.
     * 
     * @param uniqueID List of unique keys to be deleted
     * @return True if key is successfully deleted, otherwise false.
     */
    public static boolean deleteMultipleRSAKeys(final List<String> uniqueID) {
        return PasswordEncryption.deleteMultipleRSAKeys(uniqueID);
    }
}
