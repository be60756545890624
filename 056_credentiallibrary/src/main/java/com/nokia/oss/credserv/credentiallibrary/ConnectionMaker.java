package com.nokia.oss.credserv.credentiallibrary;

import com.nokia.oss.mpflibs.javalibs.LdapAccess;

import java.text.MessageFormat;

import javax.naming.directory.InitialDirContext;

/**
 * Implements grabbing user credentials and opening LDAP connection.
 */
public class ConnectionMaker {

    /**
     * Tries to open LDAP connection using internally grabbed credentials.
     * <p>
     * @param isDirMasterRequired specifies if ssp connection is NBI or MASTER.
     * @return the initial directory context
     */
    public InitialDirContext getInitialDirContext(boolean isDirMasterRequired) {
        try {
            return constructLdapAccess(isDirMasterRequired).getInitialDirContext();

        } catch (Exception e) {
            throw new RuntimeException("Unable to open LDAP connection!\n message: " + e, e);
        }
    }

    /**
     * Method constructs a LDAP connection to be able to read and write data
     * from and to Openldap.
     * @param isDirMasterRequired specifies if ssp connection is NBI or MASTER.
     * @return the ldap access
     */
    protected LdapAccess constructLdapAccess(boolean isDirMasterRequired) {
        return new LdapAccess(true, isDirMasterRequired);
    }

    /**
     * Returns a connection to the master LDAP instance.
     * <p>
     * @param username used for authentication.
     * @param password used for authentication.
     * @return initial directory context generated using credentials specified.
     */
    @Deprecated
    public InitialDirContext getInitialMasterDirContext(String username, String password) {
        LdapAccess ldapAccess = new LdapAccess(true, true);
        ldapAccess.setCredentials(username, password);

        try {
            return ldapAccess.getInitialDirContext();

        } catch (Exception e) {
            throw new RuntimeException(MessageFormat.format(
                    "Unable to open connection to LDAP master!\nserver: {0}\nusername: {1}\nmessage: {2}",
                    ldapAccess.getLdapMasterUrl(), username, e.getMessage()), e);
        }
    }
}
