/*
 * Answers two lookups for callers of the local Configuration interface: getUserId reads an
 * environment entry, and getHostFromLDAP reads the role entry, searches LDAP for a host or package
 * object with that role (or the BACKEND role when none is set) and returns its ossAttrFQDN value.
 * Both read their entries through getEnvValue, which uses the JNDI context that getContext creates
 * once. ejbCreate must run before the other methods, because it assigns the traceLogger they all
 * log through.
 */
package com.nokia.oss.rulejb.unirul;

import com.nokia.flexi.logging.Level;
import com.nokia.oss.mpflibs.javalibs.LdapAccess;

import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;

/**
 * ConfigurationBean provides the host found in LDAP for the configured role and the user id stored in the environment.
 */
public class ConfigurationBean implements SessionBean {
	private static final long serialVersionUID = 1L;
	/**
	 * Null until ejbCreate assigns it.
	 */
	private Logger traceLogger = null;
	private SessionContext mySessionCtx;
	/**
	 * JNDI context for env entries, separate from the LDAP context opened in getHostFromLDAP.
	 */
	private transient javax.naming.Context myContext;
	
    // Env entries:
    private static final String TIER3_ROLE_NAME= "java:comp/env/roleName";
    private static final String USER_ID= "java:comp/env/userId";

    public SessionContext getSessionContext() {
		return mySessionCtx;
	}

    public void setSessionContext(SessionContext ctx) {
		mySessionCtx = ctx;
	}

	/**
	 * @throws CreateException 
	 * @ejb.create-method
	 */
	public void ejbCreate() throws CreateException 
	{
		final String componentName = "com.nokia.oss.rulejb";
		if (traceLogger == null)
		{
			traceLogger = Logger.getLogger(componentName);
		}
    }

    public void ejbActivate() {
    	
    	
    }
	
	public void ejbPassivate() {
		
		
	}

	/** Called by the container when the bean instance is removed (destroyed).
	 */
	public void ejbRemove() {
	
	}
	
	/**
	 * This method would contact the LDAP to get the current host to contact, based on the role from the environment.
	 * It performs the lookup on the attribute ossAttrFQDN
	 * 
	 * @return the hostname to send the request to.
	 */
	public String getHostFromLDAP() {
		String role = getEnvValue(TIER3_ROLE_NAME);
		// A missing role is only logged; the null-or-empty check below then switches to the
		// BACKEND filter.
		if(role == null )
		{
			traceLogger.log(Level.DEBUG,"Couldn't get role name from environment variable....");
		}

		traceLogger.entering(this.getClass().getName(), "getHostFromLDAP");
		LdapAccess ldapAccess = new LdapAccess();
		InitialDirContext myContext = ldapAccess.getInitialDirContext();
        // With role X, this filter matches host or package objects whose ossAttrRole is X or
        // ALL_ROLES.
        String ldapSearchFilter = "(&(|(objectClass=ossHostObject)(objectClass=ossPackageObject))(|(ossAttrRole=" + role + ")(ossAttrRole=ALL_ROLES)))";
        String ldapSearchFilterWithoutRole = "(&(|(objectClass=ossHostObject)(objectClass=ossPackageObject))(|(ossAttrRole=BACKEND)(ossAttrRole=ALL_ROLES)))";
        String ldapAttributeRequiredAttribute = "ossAttrFQDN";
		String ldapInitSearchLevel = "ou=cluster, ou=config";
		// Stays empty unless an entry and its attribute are read, so callers get an empty string
		// on any failure.
		String tier3Host = "";
		String searchFilter;
		
		if(role == null || role.equals("") )
		{
			searchFilter = ldapSearchFilterWithoutRole;
		}
		else
		{
			searchFilter = ldapSearchFilter;
		}
		
		NamingEnumeration nEnum = null;
		try {
			String[] attributeID = {ldapAttributeRequiredAttribute};
			SearchControls ctls = new SearchControls();                             //creating the SearchControls object
			ctls.setReturningAttributes(attributeID);                               //setting the required attribute to the control
			ctls.setSearchScope(SearchControls.SUBTREE_SCOPE);                      //setting the searchScope parameter to the control
			// Subtree search under ou=cluster, ou=config that returns only ossAttrFQDN.
			nEnum = myContext.search(ldapInitSearchLevel, searchFilter, ctls);
			
			// Only the first match is used; with no match next() throws NoSuchElementException and
			// a missing attribute causes NullPointerException, both caught below so the method
			// returns an empty string.
			SearchResult entry = (SearchResult) nEnum.next();
			Attributes att = entry.getAttributes();
			Attribute attribute = att.get(ldapAttributeRequiredAttribute);

			tier3Host = (String) attribute.get();
		} catch (NamingException ne) {
			traceLogger.log(Level.DEBUG,"NamingException while searching LDAP, for hostname\n" + ne.getMessage());
	    }
	    catch (Exception exception) {
    		traceLogger.log(Level.DEBUG,"Exception while searching LDAP, for hostname\n" + exception.getMessage());
	    }
	    finally {
	    	try {
	    		// The enumeration and the LDAP context are closed on every path, so each call
	    		// opens and closes its own LDAP context.
	    		if (nEnum != null) {
	    			nEnum.close();
	    		}
	    	} catch (NamingException ne) {
	    		traceLogger.log(Level.DEBUG,"NamingException while closing LDAP search results\n" + ne.getMessage());
	    	}
	    	try {
	    		if (myContext != null) {
	    			myContext.close();
	    		}
	    	} catch (NamingException ne) {
	    		traceLogger.log(Level.DEBUG,"NamingException while closing LDAP context\n" + ne.getMessage());
	    	}
	    }
		traceLogger.exiting(this.getClass().getName(), "getHostFromLDAP");

		return tier3Host;
	}
	
	/**
	 * This method would contact the environment varible to get the user identification.
	 * @return the user identification
	 */
	public String getUserId()
	{
		String userId=getEnvValue(USER_ID);
		
		// Null when the entry is missing or the lookup failed; getEnvValue has already logged the
		// cause.
		if(userId == null ){
			traceLogger.log(Level.DEBUG,"Couldn't get uid from environment variable....");
		}
		return userId;
	}
	
	private String getEnvValue(String envEntry)
	{
		// Any lookup failure yields null instead of an exception, so callers must check for null.
		String envValue = null;

		try {
			envValue = (String) getContext().lookup(envEntry);
		} 
		catch (NamingException ne) {
			traceLogger.log(Level.CRITICAL,"NamingException on getting environment entry value : \n" + ne.getMessage());
	    }
	    catch (Exception exc) {
    		traceLogger.log(Level.CRITICAL,"Exception on getting environment entry value : \n" + exc.getMessage());
	    }
		return envValue;
	}

	/**
	 * Creates the InitialContext once and reuses it; a NamingException is rethrown as an
	 * EJBException.
	 */
	protected Context getContext() {
		traceLogger.entering(this.getClass().getName(), "getContext");

		if (myContext == null) { 
			try {
				myContext = new InitialContext();
			} catch (NamingException e) {
				
				traceLogger.log(Level.CRITICAL,"Could not create initial context", e);
				throw new EJBException("InitialContext could not be created", e);
			}
		}
		traceLogger.exiting(this.getClass().getName(), "getContext" + myContext);
		return myContext;
	}


}
