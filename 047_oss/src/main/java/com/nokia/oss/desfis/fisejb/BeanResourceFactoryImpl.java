package com.nokia.oss.desfis.fisejb;

import java.util.logging.Logger;

import javax.ejb.EJBException;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * This class is used to provide resources
 * to FilterServices when it is running as a EJB Bean 
 * This class deals with looking up the DataSource of the Filter Management Service
 * 		JNDI name = "java:comp/env/jdbc/oss"
 *
 */
class BeanResourceFactoryImpl implements FilterServicesResourceFactory {

	private static final Logger traceLogger =
		Logger.getLogger(BeanResourceFactoryImpl.class.getName());
	//constants for JNDI names
	private static final String DATASOURCE_JNDI = "java:comp/env/jdbc/oss";
	 
	   
   /**
    *  Looks up the DataSource in JNDI.
    * 
    * @throw EJBException - any exception thrown by code used to retrieve a DataSource from
    *         JNDI.
    */
   @Override
   public final DataSource createDataSource()
   {
      // Any NamingException becomes an unchecked EJBException, with the original kept as its
      // cause.
      try
      {
         InitialContext myContext = getInitialContextInstance();
         
         // If the name is bound to something other than a DataSource, the cast throws
         // ClassCastException, which is not wrapped.
         return (DataSource)myContext.lookup(DATASOURCE_JNDI);
         
      }
      catch (NamingException e)
      {
         // Wrap naming exception in a EJBException to be thrown.         
         EJBException ejbE = new EJBException("could not lookup datasource.", e);
         traceLogger.severe("could not lookup datasource");		//the nested stack trace is in the EJBException
         traceLogger.throwing("method", "class", ejbE);
         throw ejbE;
      }
   }// createDataSource
   
   /**   
    * Creates and returns a new instance of {@link InitialContext}.
    *
    * @return A new instance of InitialContext. Never null
    * @throws NamingException
    * @see InitialContext
    */
   protected InitialContext getInitialContextInstance() throws NamingException
   {
      // A new context is made on every call; nothing is cached between lookups.
      return new InitialContext();
   }

}// class
