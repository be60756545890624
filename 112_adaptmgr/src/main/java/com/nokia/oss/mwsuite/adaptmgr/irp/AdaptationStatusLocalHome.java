/*
 * Local home interface for the adaptation status entity, declaring creation from an
 * AdaptationStatus value object, finders, and lookup by a Long primary key. Its nested Factory
 * wraps these calls. Each Factory method fetches the home from JNDI through getHome, logs checked
 * naming and EJB exceptions at SEVERE with a coded prefix, and rethrows them as unchecked
 * EJBException, so callers need no try blocks.
 */
package com.nokia.oss.mwsuite.adaptmgr.irp;

import java.util.Collection;
import java.util.Iterator;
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

public interface AdaptationStatusLocalHome extends EJBLocalHome {
  public AdaptationStatusLocal create(AdaptationStatus anAdaptationStatus)
  throws CreateException;
 
  public Collection findAllAdaptationStatus() throws FinderException;
  
  public Collection findAllPreparingandDeploying() throws FinderException;
  
  public Collection findAdaptationStatusesBy(String adaptationBd, String adaptationRelease) throws FinderException;
  
  public AdaptationStatusLocal findByPrimaryKey(java.lang.Long pk) throws FinderException;
  
  public static class Factory {
    
    /**
     * Prefixed to JNDI_NAME to form the local lookup name.
     */
    private static final String LOCAL_PREFIX = "local:ejb/";
    
    private static final String JNDI_NAME = "ejb/com/nokia/oss/mwsuite/"+
      "adaptmgr/irp/AdaptationStatusLocalHome";
    
    /**
     * Fixed codes placed before the exception message in log entries.
     */
    private static final String NAMING_EXCEPTION = "ADAM0010:NamingException: ";    
    private static final String CREATE_EXCEPTION = "ADAM0015:CreateException: ";
    private static final String REMOVE_EXCEPTION = "ADAM0031:RemoveException: ";
    
    private static final Logger LOGGER = 
      Logger.getLogger(Factory.class.getPackage().getName());
    
    private static final String CLAZZ = Factory.class.getName();
    
    /**
     * Each call builds a new InitialContext and repeats the lookup, with nothing cached; being
     * static synchronized, concurrent calls wait on the Factory class lock.
     */
    public synchronized static AdaptationStatusLocalHome getHome() {
      try {
        Context ctx = new InitialContext() ;
        Object obj = ctx.lookup(LOCAL_PREFIX + JNDI_NAME);
        return (AdaptationStatusLocalHome) PortableRemoteObject.narrow( obj,
            AdaptationStatusLocalHome.class);  
      }
      catch (NamingException e) {
        LOGGER.logp(Level.SEVERE, CLAZZ, "getHome", 
            NAMING_EXCEPTION + e.getMessage(), e);
        // The NamingException is logged first, then rethrown wrapped in the unchecked
        // EJBException.
        throw new EJBException(e);
        
      }
    }
    
    /**
     * Removes the entity with this primary key; a RemoveException is logged and rethrown as
     * EJBException.
     */
    public static void remove(Long uuid) {
      try {
        getHome().remove( uuid );
      }
      catch (RemoveException e) {
        LOGGER.logp(Level.SEVERE, CLAZZ, "remove", 
            REMOVE_EXCEPTION + e.getMessage(), e);
        throw new EJBException(e);
      }
    }
    /**
     * Public method, which allows the user to delete daata of the specific
     * adaptation. It means that data with the specific adaptation ID and the
     * speific adaptation release will be removed from db.
     * @param adapId - adaptation ID
     * @param adapRelease - adaptation release
     */
    public static void removeStatusesOfAdaptation( String adapId, String adapRelease ) {
      try {
        // The finder and each remove go through getHome, so every iteration repeats the JNDI
        // lookup.
        Collection statuses = getHome().findAdaptationStatusesBy( adapId, adapRelease );
        for ( Iterator iter = statuses.iterator(); iter.hasNext(); ) {
          AdaptationStatusLocal status = (AdaptationStatusLocal)iter.next();
          getHome().remove( status.getPrimaryKey() );
        }
      }
      catch ( RemoveException e ) {
        LOGGER.logp(Level.SEVERE, CLAZZ, "removeStatusesOfAdaptation", 
            REMOVE_EXCEPTION + e.getMessage(), e);
        throw new EJBException(e);
      }
      catch ( FinderException e ) { // not an error in this usecase
      }
    }

    /**
     * Creates the entity from the value object; a CreateException is logged and rethrown as
     * EJBException.
     */
    public static AdaptationStatusLocal create( AdaptationStatus pAdaptationStatus ) {
      try {
        return getHome().create( pAdaptationStatus );
      }
      catch ( CreateException e ) {
        LOGGER.logp(Level.SEVERE, CLAZZ, "create", CREATE_EXCEPTION + e.getMessage(), e );
        throw new EJBException(e);
      }
    }
  }
}
