/*
 * Answers repository requests as a session bean. ejbCreate builds the single business-methods
 * object, and both forms of getRepository forward to it, with or without a locale.
 */
package com.nokia.oss.ods.odsrep;

import com.nokia.oss.ods.odsmet.Repository;
import com.nokia.oss.ods.odsmet.RepositoryServicesBusinessMethods;

import java.util.Locale;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Session bean facade of the metadata repository. Every business method delegates to the
 * RepositoryServicesBusinessMethodsImpl created in ejbCreate.
 */
public class RepositoryServicesBean implements SessionBean, RepositoryServicesBusinessMethods {

  private static final long serialVersionUID = 1L;
  /**
   * Null until ejbCreate runs, so getRepository needs the container to have created the bean
   * first.
   */
  private RepositoryServicesBusinessMethodsImpl myRepositoryServices;
  private SessionContext mySessionCtx;

  public SessionContext getSessionContext() {
    return mySessionCtx;
  }

  public void setSessionContext(SessionContext ctx) {
    mySessionCtx = ctx;
  }

  public void ejbCreate() throws CreateException {
    myRepositoryServices = new RepositoryServicesBusinessMethodsImpl(new RepositoryServicesBean$1(this));
  }

  /**
   * The lifecycle callbacks do nothing, so the business-methods object lasts as long as the bean.
   */
  public void ejbActivate() {}

  public void ejbPassivate() {}

  public void ejbRemove() {}

  public Repository getRepository(Locale locale) {
    return myRepositoryServices.getRepository(locale);
  }

  public Repository getRepository() {
    return myRepositoryServices.getRepository();
  }
}
