/*
 * Declares the local home for the fragment status bean and a static Factory that wraps it. Each
 * Factory call looks the home up afresh in JNDI under the local prefix plus the bean name, then
 * creates or removes an entry through it. Checked naming, create and remove exceptions are logged
 * at SEVERE with an ADAM message code. They are then rethrown wrapped in the unchecked
 * EJBException, so callers need no throws clauses and see any failure as a runtime error.
 */
package com.nokia.oss.mwsuite.adaptmgr.irp;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

public interface AdaptationFragmentStatusLocalHome extends EJBLocalHome {
    /**
     * Creates a persistent entry from the transfer values; entries are keyed by the Long taken by
     * findByPrimaryKey.
     */
    public AdaptationFragmentStatusLocal create(AdaptationFragmentStatus value) throws CreateException;
    public AdaptationFragmentStatusLocal findByPrimaryKey(Long uuid) throws FinderException;
    
    static public class Factory {
        
        /**
         * Prepended to JNDI_NAME at lookup time, so the full lookup name is this prefix followed
         * by ejb/com/....
         */
        private static final String LOCAL_PREFIX = "local:ejb/";
        
        // JNDI_NAME is the name of the JNDI name of the EJB's local home. 
        private static final String JNDI_NAME = "ejb/com/nokia/oss/mwsuite/adaptmgr/irp/AdaptationFragmentStatusLocalHome";
        
        // Exception strings 
        private static final String NAMING_EXCEPTION = "ADAM0010:NamingException: ";
        private static final String CREATE_EXCEPTION = "ADAM0015:CreateException: ";
        private static final String REMOVE_EXCEPTION = "ADAM0031:RemoveException: ";
        
        // Common variables necessary for logging.
        private static final Logger LOGGER = Logger.getLogger(
                Factory.class.getPackage().getName());
        private static final String CLAZZ = Factory.class.getName();
    
        /**
         * This method returns home interface.
         * 
         * @return the AdaptationFragmentStatusLocalHome
         */
        public static AdaptationFragmentStatusLocalHome getHome() {
            // A new InitialContext is built on every call, and nothing is cached between calls.
            AdaptationFragmentStatusLocalHome home = null;
            try{
                final Context ctx = new InitialContext();
    
                final Object obj = ctx.lookup(LOCAL_PREFIX + JNDI_NAME);
                // narrow returns an object castable to the home type or throws ClassCastException,
                // which is not caught here.
                home = (AdaptationFragmentStatusLocalHome) PortableRemoteObject.narrow(obj,
                        AdaptationFragmentStatusLocalHome.class);
            }
            catch (NamingException e) {
                LOGGER.logp(Level.SEVERE, CLAZZ, "getHome", NAMING_EXCEPTION   + e.getMessage(), e);
                throw new EJBException(e);
            }
            return home;    
        }
    
        /**
         * remove the specified AdaptationFragmentStatus
         * 
         * @param uuid the primary key of the entry to remove
         */
        public static void remove(final Long uuid) {
            try{
                // Removal goes through the home by primary key, so no local object has to be found
                // first; a lookup failure surfaces as EJBException from getHome.
                getHome().remove(uuid);
            }
            catch (RemoveException e) {
                LOGGER.logp(Level.SEVERE, CLAZZ, "remove", REMOVE_EXCEPTION + e.getMessage(), e);
                throw new EJBException(e);
            }
        }
        
        /**
         * Create an AdaptationFragmentStatus.
         * 
         * @param values the values of the new entry
         * 
         * @return the created local object
         */
        public static AdaptationFragmentStatusLocal create(AdaptationFragmentStatus values) {
            AdaptationFragmentStatusLocal local = null;
            try{
                local = getHome().create(values);
            }
            catch (CreateException e) {
                LOGGER.logp(Level.SEVERE, CLAZZ, "create", CREATE_EXCEPTION + e.getMessage(), e);
                throw new EJBException(e);
            }
            return local;
        }
    }       
}
