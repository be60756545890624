package com.nokia.oss.mpflibs.javalibs;

import java.util.Hashtable;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;

/**
 * Opens connections to the system's directory server: the replica for reading, or the master
 * where one is required, anonymously or with the system account's credentials.
 * <p>
 * The addresses and the system account come from the settings ldap.url, ldap.master.url,
 * ldap.principal and ldap.credentials; both addresses default to this machine.
 */
public class LdapAccess {

    private static final Logger LOGGER = Logger.getLogger(LdapAccess.class.getName());

    private static final String DEFAULT_URL = "ldap://127.0.0.1:389";

    private final boolean authenticated;
    private final boolean masterRequired;
    private String username;
    private String password;

    /**
     * Anonymous access to the replica.
     */
    public LdapAccess() {
        this(false, false);
    }

    /**
     * @param authenticated whether to bind with credentials (the system account unless
     *            {@link #setCredentials} gives others)
     * @param masterRequired whether the master directory server is to be used
     */
    public LdapAccess(boolean authenticated, boolean masterRequired) {
        this.authenticated = authenticated;
        this.masterRequired = masterRequired;
        this.username = System.getProperty("ldap.principal");
        this.password = System.getProperty("ldap.credentials");
    }

    public void setCredentials(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public String getLdapUrl() {
        return System.getProperty("ldap.url", DEFAULT_URL);
    }

    public String getLdapMasterUrl() {
        return System.getProperty("ldap.master.url", getLdapUrl());
    }

    /**
     * @return a connection to the directory, or null when it cannot be opened
     */
    public InitialDirContext getInitialDirContext() {
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
        env.put(Context.PROVIDER_URL, masterRequired ? getLdapMasterUrl() : getLdapUrl());
        if (authenticated && username != null) {
            env.put(Context.SECURITY_AUTHENTICATION, "simple");
            env.put(Context.SECURITY_PRINCIPAL, username);
            env.put(Context.SECURITY_CREDENTIALS, password == null ? "" : password);
        }
        try {
            return new InitialDirContext(env);
        } catch (NamingException e) {
            LOGGER.log(Level.WARNING, "Cannot connect to directory server " + env.get(Context.PROVIDER_URL), e);
            return null;
        }
    }

    /**
     * Reads the root IOR of the naming service from the directory's configuration.
     *
     * @return the IOR, or null when the directory cannot be read or holds none
     */
    public String getRootIOR() {
        InitialDirContext context = getInitialDirContext();
        if (context == null) {
            return null;
        }
        try {
            SearchControls controls = new SearchControls();
            controls.setReturningAttributes(new String[] { "ossAttrRootIOR" });
            controls.setSearchScope(SearchControls.SUBTREE_SCOPE);
            NamingEnumeration<SearchResult> results = context.search("ou=config", "(ossAttrRootIOR=*)", controls);
            if (results.hasMore()) {
                Attribute attribute = results.next().getAttributes().get("ossAttrRootIOR");
                return attribute == null ? null : (String) attribute.get();
            }
            return null;
        } catch (NamingException e) {
            LOGGER.log(Level.WARNING, "Cannot read the root IOR from the directory", e);
            return null;
        } finally {
            try {
                context.close();
            } catch (NamingException e) {
                LOGGER.log(Level.FINE, "While closing directory connection", e);
            }
        }
    }
}
