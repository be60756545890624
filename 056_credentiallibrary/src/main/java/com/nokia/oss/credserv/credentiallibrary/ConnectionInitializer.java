/*
 * Opens an LDAP directory context through ConnectionMaker, moves into the ou=sysauth,ou=accounts
 * subtree, and loads a map from each ossAuthSysType value to its ossAuthSysInstance value found
 * under ou=types. getInitializedLdapAccess runs connect, lookup and readTypes in that order and
 * returns the subtree context, and getTypes then exposes the map filled as a side effect.
 * requireDirMaster only affects connections made after it is called. A lookup failure whose
 * message reports a reset or closed socket is retried with new connections, and other failures
 * become RuntimeExceptions.
 */
package com.nokia.oss.credserv.credentiallibrary;

import java.util.Hashtable;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.SearchResult;

/**
 * Supports functionality of CredentialObject by providing fast access
 * to LDAP connection and supported types.
 */
public class ConnectionInitializer {

    /**
     * Passed to ConnectionMaker on every connect, including reconnect attempts; once set by
     * requireDirMaster it is never cleared.
     */
    private boolean isDirMasterRequired = false;
    /**
     * Empty until readTypes runs; a later read overwrites entries with the same type but never
     * removes entries that have disappeared from the directory.
     */
    protected Hashtable<String, String> properties = null;

    /**
     * Constructor. Initializes the properties structure.
     */
    public ConnectionInitializer() {
        properties = new Hashtable<String, String>();
    }

    /**
     * Method opens and initializes LDAP connection and the authentication system types.
     * 
     * @return open and initialized LDAP connection.
     */
    protected DirContext getInitializedLdapAccess() {
        DirContext context = getInitialDirContext();

        if (null == context) {
            throw new RuntimeException(
                    "Internal server error has occurred. Could not connect to directory server.");
        }

        try {
            context = (DirContext) context
                    .lookup("ou=sysauth,ou=accounts");
        } catch (NamingException e) {
            if (e.getMessage().contains("Connection reset") || e.getMessage().contains("socket closed")) {
                // Reconnect up to three times after a dropped connection.
                for (int i = 0; i < 3; i++) {
                    try {
                        // Each attempt opens a brand-new context, and any failure, including the
                        // RuntimeException ConnectionMaker throws, is swallowed before the next
                        // attempt; break leaves the loop on the first successful lookup.
                        context = getInitialDirContext();
                        context = (DirContext) context
                                .lookup("ou=sysauth,ou=accounts");
                        break;
                    } catch (Exception ee) {
                        continue;
                    }
                }
                if (context == null) {
                    throw new RuntimeException(
                            "Cannot change to ou=sysauth, ou=accounts context: ");
                }
            } else {
                throw new RuntimeException(
                        "Cannot change to ou=sysauth, ou=accounts context: " + e.getMessage());
            }

        }

        // The types are read relative to the sysauth context, so ou=types resolves to
        // ou=types,ou=sysauth,ou=accounts.
        readTypes(context);

        return context;
    }

    /**
     * Method reads authentication system types.
     *
     * @param context initialized LDAP connection.
     */
    protected void readTypes(DirContext context) {

        DirContext typesContext = null;

        // Attributes given without values match any entry that has those attributes, so the search
        // returns every child of ou=types that carries both a type and an instance.
        Attributes matchAttributes = new BasicAttributes();

        matchAttributes.put(new BasicAttribute("ossAuthSysType"));
        matchAttributes.put(new BasicAttribute("ossAuthSysInstance"));

        try {
            typesContext = (DirContext) context
                    .lookup("ou=types");
            NamingEnumeration<SearchResult> types = typesContext.search("", matchAttributes);

            while (types.hasMore()) {
                SearchResult sr = types.next();
                Attributes attrs = sr.getAttributes();
                // Only the first value of each attribute is kept; two entries with the same type
                // leave the instance of whichever the enumeration returns last.
                properties.put(attrs.get("ossAuthSysType").get().toString(),
                        attrs.get("ossAuthSysInstance").get().toString());
            }
        } catch (NamingException e) {
            throw new RuntimeException(
                    "Unable to read supported access types and their default instances from ou=types, ou=sysauth, ou=accounts context: "
                            + e.getMessage());
        }
    }

    /**
     * A new ConnectionMaker is created per call, and the master flag is read at this moment.
     */
    protected InitialDirContext getInitialDirContext() {
        ConnectionMaker connMaker = new ConnectionMaker();
        return connMaker.getInitialDirContext(isDirMasterRequired);
    }

    /**
     * Method returns authentication system types.
     *
     * @return authentication system types.
     */
    protected Hashtable<String, String> getTypes() {
        return properties;
    }

    protected void requireDirMaster() {
        isDirMasterRequired = true;
    }

}
