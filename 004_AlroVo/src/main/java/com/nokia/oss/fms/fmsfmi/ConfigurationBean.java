package com.nokia.oss.fms.fmsfmi;

import AlroVo.IFR.ClientInfo;

import com.nokia.flexi.logging.Level;
import com.nokia.oss.fms.fmsdba.LocalNokiaAlarmValueIteratorImpl;
import com.nokia.oss.fms.fmsdba.NokiaAlarmValueIteratorProxyImpl;
import com.nokia.oss.libs.preferences.RtePrefsFactory;
import com.nokia.oss.mpflibs.javalibs.LdapAccess;
import com.nokia.oss.ods.odsitr.IteratorFactory;
import com.nokia.oss.ods.odsmet.Repository;
import com.nokia.oss.ods.odsmet.RepositoryServices;
import com.nokia.oss.ods.odsmet.RepositoryServicesHome;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.logging.Logger;
import java.util.prefs.Preferences;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;
import javax.sql.DataSource;

import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;

/**
 * Configuration bean does the looking up for resources and contexts, to avoid
 * genericity problems with naming and so on.
 */
public class ConfigurationBean implements SessionBean {

  /** LOGGER for this class */
  private static final Logger LOGGER = Logger.getLogger(ConfigurationBean.class.getName());

  public static final String LOG_ENTERED   = ">>> METHOD ENTERED";
  public static final String LOG_LEAVING   = "<<< LEAVING METHOD";
  public static final String LOG_RETURNING = LOG_LEAVING + "; returning value ";
  public static final String LOG_EXCEPTION = "XXX THROWING EXCEPTION; ";
  public static final String LOG_ILL_ARG_EXC = LOG_EXCEPTION + "IllegalArgumentException: ";
  public static final String LOG_EJB_EXC = LOG_EXCEPTION + "EJBException: ";

  /** The serial version uid for this class. */
  private static final long serialVersionUID=1L;

  private static final String JNDI_ORB = "java:comp/ORB";
  private static final String JNDI_NS_ROOT_IOR = "java:comp/env/nsRootIOR";
  /**
   * If the descriptor's nsRootIOR entry holds exactly this text, the root IOR is read from LDAP
   * instead.
   */
  private static final String MERCURY_LDAP_OVERRIDE = "<put IOR here to override mercury LDAP library>";
  private static final String JNDI_KEY_QUERY_LIMIT = "java:comp/env/keyQueryLimit";
  private static final String JNDI_NAME_CACHED_ITERATOR = "java:comp/env/nameCachedIterator";
  private static final String JNDI_NAME_SLICED_ITERATOR = "java:comp/env/nameJVTSlicedIterator";
  private static final String JNDI_NAME_REPOSITORY_SERVICES = "java:comp/env/nameRepositoryServices";
  private static final String JNDI_DATASOURCE="java:comp/env/DataSource";
  private static final String JNDI_URL = "java:comp/env/URL" ;
  private static final String JNDI_FACTORY_CLASS = "java:comp/env/FactoryClass";
  private static final String JNDI_APPLICATION_DN = "java:comp/env/ApplicationDN";

  /** SessionContext instance for the EJB. */
  private SessionContext mySessionCtx;

  /** Enterprise JNDI environment variable. */
  private transient Context myContext;

  /** ORB */
  private ORB myORB;

  /** The query limit for key queries. Identified by "keyQueryLimit" in the
   * deployment descriptor.
   */
  private int myKeyQueryLimit;

  /** The JNDI name of the data source.
   */
  private String myDataSourceName;
  
  /** 
   * The URL.
   */
  private String myURL;
  
  /** 
   * The FactoryClass.
   */
  private String myFactoryClass;
  
  /** The Subsystem 
   */
  private String mySubSystem;

  /** The application DN 
   */
  private String myApplicationDN;

  /** The Naming Service root IOR 
   */
  private String myNsRootIOR;
  

  /**
   * Built on first use from the data source and iterator home names, then reused.
   */
  private IteratorFactory iteratorFactory;

  /** The javax.sql data source */
  private DataSource myDataSource;

  /** The name of the sliced iterator home. */
  private String mySlicedIteratorHomeName;

  /** The name of the cached iterator home. */
  private String myCachedIteratorHomeName;

  /**
   * minimum value: 1000 ms
   */
  private static final String MIN_VALUE_FOR_POLLING_INTERVAL_IN_MILISECONDS = "1000";
  
  /**
   * maximum value: 70000 ms
   */
  private static final String MAX_VALUE_FOR_POLLING_INTERVAL_IN_MILISECONDS = "70000";

  public SessionContext getSessionContext() {
    return mySessionCtx;
  }
  //end getSessionContext

  public void setSessionContext(SessionContext ctx) { 
    mySessionCtx = ctx;
  }
  //end setSessionContext

  public void ejbCreate() {
  }
  //end ejbCreate

  public void ejbActivate() {
  }
  //end ejbActivate

  public void ejbPassivate() {
  }
  //end ejbPassivate

  public void ejbRemove() {
  }
  //end ejbRemove

  protected Context getContext(){
    LOGGER.log(Level.FINEST,LOG_ENTERED);
    // Created lazily. The field is transient, so after deserialization it is null and a new
    // InitialContext is made on the next call. A NamingException becomes the unchecked
    // EJBException.
    if (null == myContext) {
      try {
        myContext = new InitialContext();        
      } catch (NamingException e) {
        LOGGER.log(Level.CRITICAL,"Could not create initial context",e);
        throw new EJBException("InitialContext could not be created",e);
      }
    }
    LOGGER.log(Level.FINEST,LOG_RETURNING+ myContext );
    return myContext;
  }

  /**
   * Every missing env entry surfaces as the unchecked MissingResourceException, keyed by the JNDI
   * name with ConfigurationLocal as the class name. The NamingException is kept as its cause.
   */
  protected Object lookup(String name) {
    try {
      return getContext().lookup(name);
    } catch (NamingException e) {
      LOGGER.log(Level.CRITICAL,"Could not get environment variable \"" + name + "\"",e);
      Exception mre = new MissingResourceException(e.getMessage(),
                              ConfigurationLocal.class.getName(), name);
      mre.initCause(e);
      throw (MissingResourceException)mre;
    }
  }
  
  /**
   * The String getters below look up their env entry once and cache it. A lookup that returns null
   * is not cached, so it is retried on the next call.
   */
  public String getApplicationDN(){
	  LOGGER.log(Level.FINEST,LOG_ENTERED);
	  if (null == myApplicationDN) {
		  myApplicationDN = (String)lookup(JNDI_APPLICATION_DN);
	  }
	  LOGGER.log(Level.FINEST,LOG_RETURNING+ myApplicationDN );
	  return myApplicationDN;
  }
  public String getFactoryClass() {
	  LOGGER.log(Level.FINEST,LOG_ENTERED);
	  if (null == myFactoryClass) {
		  myFactoryClass =(String)lookup(JNDI_FACTORY_CLASS);
		  
	  }
	  LOGGER.log(Level.FINEST,LOG_RETURNING+ myFactoryClass );
	  return myFactoryClass;
  }
  
  public String getURL() {
	  LOGGER.log(Level.FINEST,LOG_ENTERED);
	  if (null == myURL) {
		  myURL =(String)lookup(JNDI_URL);
		  
	  }
	  LOGGER.log(Level.FINEST,LOG_RETURNING+ myURL );
	  return myURL;
  }
  
  public String getDataSourceName() {
    LOGGER.log(Level.FINEST,LOG_ENTERED);
    if (null == myDataSourceName) {
      myDataSourceName = (String)lookup(JNDI_DATASOURCE);
    }
    LOGGER.log(Level.FINEST,LOG_RETURNING+ myDataSourceName );
    return myDataSourceName;
  }

  public String getCachedIteratorHomeName() {
    LOGGER.log(Level.FINEST,LOG_ENTERED);
    if (null == myCachedIteratorHomeName) {
      myCachedIteratorHomeName = (String)lookup(JNDI_NAME_CACHED_ITERATOR);
    }
    LOGGER.log(Level.FINEST,LOG_RETURNING+ myCachedIteratorHomeName );
    return myCachedIteratorHomeName;
  }
  //end getCachedIteratorHomeName

  public String getSlicedIteratorHomeName() {
    LOGGER.log(Level.FINEST,LOG_ENTERED);
    if (null == mySlicedIteratorHomeName) {
      mySlicedIteratorHomeName = (String)lookup(JNDI_NAME_SLICED_ITERATOR);
    }
    LOGGER.log(Level.FINEST,LOG_RETURNING+ mySlicedIteratorHomeName );
    return mySlicedIteratorHomeName;
  }
  //end getSlicedIteratorHomeName

  public int getKeyQueryLimit() {
    LOGGER.log(Level.FINEST,LOG_ENTERED);
    // Zero means not yet loaded, so a configured limit of 0 is looked up again on every call. The
    // entry must be an Integer or the cast fails.
    if (0 == myKeyQueryLimit) {
      myKeyQueryLimit = ((Integer)lookup(JNDI_KEY_QUERY_LIMIT)).intValue();
    }
    LOGGER.log(Level.FINEST,LOG_RETURNING+ myKeyQueryLimit );
    return myKeyQueryLimit;
  }
  //end getKeyQueryLimit

  protected String getNsRootIOR() {
    LOGGER.log(Level.FINEST,LOG_ENTERED);
    //first try to read from deployment descriptor
    if (myNsRootIOR == null){
      // The descriptor value wins. Any failure reading it, not only a missing entry, is logged at
      // FINEST and left to the LDAP fallback below.
      try{        
        LOGGER.log(Level.FINEST,"Try to read rootIOR from deplyoment descriptor");
        myNsRootIOR = (String)getContext().lookup(JNDI_NS_ROOT_IOR);		
      }catch(Exception e)
      {    // No exception handling, as own IOR handling shall be active anyway
          LOGGER.log(Level.FINEST,"Exception occured  :" + e);
      }
    }	
        
	// LDAP is used when the descriptor has no value or still holds the MERCURY_LDAP_OVERRIDE text.
	// Once a non-null IOR is cached, neither source is read again.
	if(  myNsRootIOR == null ||  myNsRootIOR.equals(MERCURY_LDAP_OVERRIDE)) 
	{
         LOGGER.log(Level.FINEST,"Use Mercury Convenience Library to read rootIOR.");
         LdapAccess ldapAccess = new LdapAccess();
         myNsRootIOR = ldapAccess.getRootIOR();
         //check if valid value was returned from the mercury library
         if (myNsRootIOR == null){
            // A null from LDAP ends the call with EJBException rather than returning null.
            EJBException newExc = new EJBException("LDAP does not return a valid value. The value is null. ");
            LOGGER.log(Level.CRITICAL,newExc.getMessage(),newExc);
            throw newExc;

         }
     }		
    LOGGER.log(Level.FINEST,LOG_RETURNING+ myNsRootIOR );
    return myNsRootIOR;
  }

  protected String getSubSystem(){
    LOGGER.log(Level.FINEST,LOG_ENTERED);
    if (null == mySubSystem) {
        // Takes the second-to-last package segment in upper case: for package a.b.fms.fmsfmi the
        // result is FMS. getClass() is the runtime class, so a subclass uses its own package. With
        // one dot the first segment is used; with no dot substring throws.
        String packageName = getClass().getPackage().getName();
        int lastDot = packageName.lastIndexOf('.');
        int secondLastDot = packageName.lastIndexOf('.', lastDot - 1);
      mySubSystem = packageName.substring(secondLastDot + 1, lastDot).toUpperCase();
    }
    LOGGER.log(Level.FINEST,LOG_RETURNING+ mySubSystem );
    return mySubSystem;
  }
  
  public ORB getORB() 
  {
    LOGGER.log(Level.FINEST,LOG_ENTERED);
    
    // The container's ORB is bound at java:comp/ORB. It is narrowed once and reused.
    if ( null == myORB )
    {
      LOGGER.log(Level.FINEST,"ORB instance is looked up in the context");
      Object o = lookup(JNDI_ORB);
      LOGGER.log(Level.FINEST,"Local ORB was found in the context");
      myORB = (ORB) PortableRemoteObject.narrow(o, ORB.class);
      LOGGER.log(Level.FINER,"Local ORB successfully looked up and narrowed");
    }
    
    LOGGER.log(Level.FINEST,LOG_RETURNING+ myORB );
    return myORB;
  }
  
  
  /**
   * Creates a ClientInfo with the given parameters from the caller context.
   * 
   * @param user The user name that is entered in the login dialog or server side login
   * @return A ClientInfo structure
   */
  public ClientInfo makeClientInfo (String user) {

    LOGGER.log(Level.FINEST,LOG_ENTERED);

    LOGGER.log(Level.FINEST,"Creating new ClientInfo");
    // Every field is filled because CORBA cannot marshal a null string or a null any, which is why
    // client_computer is the empty string.
    ClientInfo clientInfo = new ClientInfo();

    LOGGER.log(Level.FINEST,"Setting client_subsystem to " + getSubSystem());
    clientInfo.client_subsystem = getSubSystem();

    LOGGER.log(Level.FINEST,"Setting client_computer to ");
    clientInfo.client_computer = "";

    // Needs setSessionContext to have run. client_id is the authenticated caller, while user is
    // the name passed in, and the two may differ.
    String clientId = mySessionCtx.getCallerPrincipal().getName();
    LOGGER.log(Level.FINEST,"Setting client_id to " + clientId);
    clientInfo.client_id = clientId;

    LOGGER.log(Level.FINEST,"Setting audit and credential to empty any");
    try {
      // Each field gets its own empty any. An ORB SystemException becomes EJBException.
      clientInfo.audit = getORB().create_any();
      clientInfo.credential = getORB().create_any();
    } catch (SystemException se) {
      LOGGER.log(Level.CRITICAL,"Any could not be instanciated with ORB",se);
      throw new EJBException(se);
    }

    LOGGER.log(Level.FINEST,"Setting user to " + user);
    clientInfo.user = user;

    LOGGER.log(Level.FINEST,LOG_LEAVING + " returning clientInfo. client_id: " + clientInfo.client_id +
                                ", user: " + clientInfo.user);
    return clientInfo;
  }

  /** Returns the data source.
   * 
   * @return the javax.sql data source.
   */
  public DataSource getDataSource() throws NamingException, SQLException
  {    
    if (myDataSource == null) {
      // Two-step lookup: the env entry holds a JNDI name, and that name is looked up to get the
      // DataSource. Cached after the first success.
      myDataSource = (DataSource)getContext().lookup(getDataSourceName());
    }
    return myDataSource;
  }


  /** Returns the iterator factory.
   * 
   * @return the iterator factory
   */
  public IteratorFactory getIteratorFactory() throws NamingException
  {
    if (iteratorFactory == null) {
      // Built once. The three names come from env entries, so a missing one throws
      // MissingResourceException here.
      iteratorFactory = new IteratorFactory(LocalNokiaAlarmValueIteratorImpl.class, NokiaAlarmValueIteratorProxyImpl.class,
                                            getDataSourceName(),getCachedIteratorHomeName(), getSlicedIteratorHomeName());
    }
    return iteratorFactory;

  }

  private RepositoryServices getRepositoryServices() {
    LOGGER.log(Level.FINEST,LOG_ENTERED);
    RepositoryServices repo = null;
    try {
      // Same two-step lookup as the data source: the env entry names the home, which is narrowed
      // and used to create a bean. Nothing is cached, so each call creates a new
      // RepositoryServices.
      String repoName = (String)getContext().lookup(JNDI_NAME_REPOSITORY_SERVICES);
      Object o = getContext().lookup(repoName);
      RepositoryServicesHome home = (RepositoryServicesHome) PortableRemoteObject.narrow(o,
              RepositoryServicesHome.class);
      repo = home.create();
      
    } catch (NamingException e) {
      LOGGER.log(Level.CRITICAL,"FilterServices could not be found under name 'java:comp/env/nameRepositoryServices'. ",e);
      throw new EJBException(e);
    } catch (RemoteException e) {
      LOGGER.log(Level.CRITICAL,"FilterServices could not be accessed. ",e);
      throw new EJBException(e);
    } catch (CreateException e) {
      LOGGER.log(Level.MAJOR,"FilterServices bean could not be instantiated ",e);
      throw new EJBException(e);
    }
    return repo;
  }

  public Repository getRepository() {
    LOGGER.log(Level.FINEST,LOG_ENTERED);
    
    // All remote failures, including those from creating the session, become EJBException.
    RepositoryServices repo = getRepositoryServices();
    try {
      return repo.getRepository();
    } catch (RemoteException e) {
      LOGGER.log(Level.CRITICAL,"Repository from FilterServices could not be accessed. ",e);
      throw new EJBException(e);
    }
  }

  protected Preferences getDesktopClientSettings() {
    // Reads the system root of the monitoringDesktop application data, not a per-user node.
    return 
    	RtePrefsFactory.loadAppData("monitoringDesktop", true).systemRoot().node("/faultManagementDesktop/clientSettings");
  }


  /**
   * retrieve the min and max polling interval for the pipe status from the preferences
   * will return the min and max values of the polling interval for pipe status
   * if no value can be found the default values will be the return values are:
   * 0 - min value
   * 1 - max value
   * @return the min and max polling interval
   */
   public String[] getMinMaxPollingIntervalSelfMonitoring() throws Exception, NoSuchFieldException {
     String min = null;
     String max = null;
     String[] returnString = new String[2];
     // Defaults are filled first, so the result always has two entries: 0 is min, 1 is max. Values
     // come back as stored strings and are not parsed, range-checked or compared here.
     returnString[0] = MIN_VALUE_FOR_POLLING_INTERVAL_IN_MILISECONDS;
     returnString[1] = MAX_VALUE_FOR_POLLING_INTERVAL_IN_MILISECONDS;
     Preferences desktopPreferences = getDesktopClientSettings();
     if (desktopPreferences != null) {
        // Preferences.get returns the given default when the key is absent. With non-null
        // defaults, min and max are never null and the check below always passes.
        max = desktopPreferences.get("pipeStatusMaxPollingInterval", MAX_VALUE_FOR_POLLING_INTERVAL_IN_MILISECONDS);
        min = desktopPreferences.get("pipeStatusMinPollingInterval", MIN_VALUE_FOR_POLLING_INTERVAL_IN_MILISECONDS);
         
        if(!(min == null || max == null)) {
          returnString[0] = min;
          returnString[1] = max;
        }
     }
     return returnString;
   }

   /**
    * get all adminStateType string codes and descriptions
    * @throws RemoteException
    */
  public Map<String, List<String>> getAllAdminStateType() throws RemoteException {
    // A new PreferenceLoader is made for each call; nothing is cached here.
    return getPreferenceLoader().loadAdminState();
  }

  /**
   * retrieve the min and max polling interval for the fm client from the preferences
   * will return the min and max values of the polling interval for fm client
   * if no value can be found the default values will be the return values are:
   * 0 - min value
   * 1 - max value
   * @return the min and max polling interval
   */
   public String[] getMinMaxPollingIntervalFMClient() throws Exception, NoSuchFieldException {
     String min = null;
     String max = null;
     String[] returnString = new String[2];
     returnString[0] = MIN_VALUE_FOR_POLLING_INTERVAL_IN_MILISECONDS;
     // Same scheme as the self-monitoring interval, read from the alarm keys, with the same 1000
     // and 70000 defaults.
     returnString[1] = MAX_VALUE_FOR_POLLING_INTERVAL_IN_MILISECONDS;
     Preferences desktopPreferences = getDesktopClientSettings();

     if (desktopPreferences != null) {
         max = desktopPreferences.get("alarmMaxPollingInterval", MAX_VALUE_FOR_POLLING_INTERVAL_IN_MILISECONDS);
         min = desktopPreferences.get("alarmMinPollingInterval", MIN_VALUE_FOR_POLLING_INTERVAL_IN_MILISECONDS);

       if(!(min == null || max == null)) {
         returnString[0] = min;
         returnString[1] = max;
       }
     }
     return returnString;
   }

  /**
   * return a map with the known probable causes
   * @return the probable causes by code
   * @throws RemoteException
   */
  public Map<Short, String> getProbableCauseTypes() throws RemoteException {
    return getPreferenceLoader().loadProbableCauseTypes();
  }

  private PreferenceLoader getPreferenceLoader() {
    return new PreferenceLoader();
  }
}
