package com.nokia.oss.desfis.fisejb;

import javax.sql.DataSource;

/**
 * Factory interface for creating resources required by the
 * filter services, primarily a DataSource instance.
 */
interface FilterServicesResourceFactory {
  /**
   * Implementations return a DataSource or throw. BeanResourceFactoryImpl wraps lookup failures in
   * EJBException.
   */
  public DataSource createDataSource();


}// FilterServicesResourceFactory
