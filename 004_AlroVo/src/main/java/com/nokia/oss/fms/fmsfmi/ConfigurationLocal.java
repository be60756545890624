package com.nokia.oss.fms.fmsfmi;

import AlroVo.IFR.ClientInfo;

import com.nokia.oss.ods.odsitr.IteratorFactory;
import com.nokia.oss.ods.odsmet.Repository;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import javax.ejb.EJBLocalObject;
import javax.naming.NamingException;
import javax.sql.DataSource;

import org.omg.CORBA.ORB;

/**
 * Configuration bean does the looking up for resources and contexts, to avoid
 * genericity problems with naming and so on.
 */
public interface ConfigurationLocal
    extends EJBLocalObject {


  /**
   * Local view of ConfigurationBean. The getters read java:comp/env entries once and cache them. A
   * missing entry throws MissingResourceException.
   */
  public String getApplicationDN();
  public String getFactoryClass();
  public String getURL();
  public String getDataSourceName();
  public String getCachedIteratorHomeName();
  /**
   * A configured value of 0 is not cached and is looked up again on each call.
   */
  public int getKeyQueryLimit();
  public String getSlicedIteratorHomeName();
  /**
   * Needs a caller principal in the bean's session context. Audit and credential are set to empty
   * anys.
   */
  public ClientInfo makeClientInfo (String user);
  public ORB getORB();
  public DataSource getDataSource() throws NamingException, SQLException;
  public IteratorFactory getIteratorFactory() throws NamingException;
  /**
   * Creates a new RepositoryServices session on every call, and failures arrive as EJBException.
   */
  public Repository getRepository();
    /**
     * retrieve the min and max polling interval for the pipe status from the preferences
     * will return the min and max values of the polling interval for pipe status
     * if no value can be found the default values will be the return values are:
     * 0 - min value
     * 1 - max value
     * @return the min and max polling interval
     */
    public String[] getMinMaxPollingIntervalSelfMonitoring() throws Exception, NoSuchFieldException;

    /**
     * retrieve the min and max polling interval for the fm client from the preferences
     * will return the min and max values of the polling interval for fm client
     * if no value can be found the default values will be the return values are:
     * 0 - min value
     * 1 - max value
     * @return the min and max polling interval
     */
    public String[] getMinMaxPollingIntervalFMClient() throws Exception, NoSuchFieldException ;

    /**
     * get all adminStateType string codes and descriptions
     * @throws RemoteException
     */
    public Map<String, List<String>> getAllAdminStateType() throws RemoteException;

    /**
     * return a map with the known probable causes
     * @return the probable causes by code
     * @throws RemoteException
     */
    public Map<Short, String> getProbableCauseTypes() throws RemoteException;
}
