/*
 * Session bean that exposes the filter services business methods by forwarding each call to one
 * FilterServicesBusinessMethodsImpl. That object is built in ejbCreate with a resource factory
 * that looks up the DataSource at java:comp/env/jdbc/oss. The container must call
 * setSessionContext and ejbCreate before any business method. Until then myFilterServices is null,
 * and most forwarding methods would fail with a NullPointerException. The lifecycle callbacks are
 * empty because the bean holds no resources of its own to release or restore.
 */
package com.nokia.oss.desfis.fisejb;

import com.nokia.oss.desfis.filtif.FilterServicesBusinessMethods;
import com.nokia.oss.desfis.filtif.FilterTreeItemKey;
import com.nokia.oss.desfis.filtif.FilterTreeItemValue;
import com.nokia.oss.desfis.filtif.FilterTreeItemValueIterator;
import com.nokia.oss.desfis.filtif.FilterValue;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.oss.OssIllegalArgumentException;
import javax.oss.OssIllegalStateException;
import javax.oss.OssResyncRequiredException;
import javax.oss.OssSetException;
import javax.oss.OssUnsupportedOperationException;

public class FilterServicesBean implements SessionBean,
                                           FilterServicesBusinessMethods {
  /**
   * Needed because SessionBean is Serializable through EnterpriseBean.
   */
  private static final long serialVersionUID = 1L;
  /**
   * Target of every business call; null until ejbCreate runs.
   */
  private FilterServicesBusinessMethodsImpl myFilterServices;
  /**
   * Stored for getSessionContext and not otherwise used by this class.
   */
  private SessionContext mySessionCtx;
  
  
    /**
     * Returns the eJBContext instance for the bean.
     * @return The bean's context.
     */
     public SessionContext getSessionContext() {
       return mySessionCtx;
     }
    /**
     * Associates bean's context with the bean instance.
     */
     public void setSessionContext(SessionContext ctx) {
        mySessionCtx = ctx;
     }    
     
    /**
     * Initialize any resource that will be used by the bean instance.
     */
     public void ejbCreate()
      throws CreateException {
       // Goes through the protected factory method, so a subclass can supply a different
       // implementation or resource factory.
       myFilterServices = getFilterServiceBusinessMethodInstance();
     }

  /**
   * This factory method is used to create and return an instance of the {@link FilterServicesBusinessMethodsImpl}
   * class.
   * @return A newly created instance of the {@link FilterServicesBusinessMethodsImpl} class.
   */
  protected FilterServicesBusinessMethodsImpl getFilterServiceBusinessMethodInstance() {
    return new FilterServicesBusinessMethodsImpl(new BeanResourceFactoryImpl());
  }


    /**
     * Places a bean instance in the ready state.
     */
     public void ejbActivate() {}    
    /**
     * Places a bean instance in the pool state.
     */
     public void ejbPassivate() {}    
    /**
     * Returns the bean to the pool.
     */
     public void ejbRemove() {}

  @Override
  public FilterValue makeFilterValue(String valueType) throws OssIllegalArgumentException {
    return myFilterServices.makeFilterValue(valueType);
  }

  @Override
  public void setFilterByValue(FilterValue filter, 
                               FilterTreeItemKey[] linkedFilterTreeFolders, boolean resyncRequired) throws OssIllegalArgumentException, OssSetException, ObjectNotFoundException, OssResyncRequiredException {
    // Unlike the other methods, this one checks for a missing delegate and then returns without
    // doing anything instead of failing.
    if(myFilterServices != null)
    {
      myFilterServices.setFilterByValue(filter, linkedFilterTreeFolders, resyncRequired);
    }// if
  }

  @Override
  public FilterTreeItemKey makeFilterTreeItemKey(String valueType) throws OssIllegalArgumentException, CreateException, EJBException, RemoteException {
    return myFilterServices.makeFilterTreeItemKey(valueType);
  }

  @Override
  public FilterTreeItemValue makeFilterTreeItemValue(String valueType) throws OssIllegalArgumentException, CreateException, EJBException, RemoteException {
    return myFilterServices.makeFilterTreeItemValue(valueType);
  }


  @Override
  public FilterTreeItemKey createFilterTreeItemByValue(FilterTreeItemValue filterTreeItem) throws EJBException, OssIllegalArgumentException, RemoteException {
    return myFilterServices.createFilterTreeItemByValue(filterTreeItem);
  }

  /**
   * Passes allowDuplicateName through to the delegate, which decides whether a name clash is
   * rejected.
   */
  @Override
  public FilterTreeItemKey createFilterTreeItemByValue(FilterTreeItemValue filterTreeItem, boolean allowDuplicateName) throws EJBException, RemoteException, OssIllegalArgumentException {
    return myFilterServices.createFilterTreeItemByValue(filterTreeItem, allowDuplicateName);
  }

  @Override
  public FilterTreeItemValue[] getFilterTreeItemsByKeys(FilterTreeItemKey[] filterTreeItemKeys, String[] attributeNames) throws OssIllegalArgumentException, EJBException, ObjectNotFoundException, OssUnsupportedOperationException, RemoteException {
    return myFilterServices.getFilterTreeItemsByKeys(filterTreeItemKeys, attributeNames);

  }

  /**
   * The returned iterator is paged with getNextFilterTreeItemValues and ended with remove.
   */
  @Override
  public FilterTreeItemValueIterator  getFilterTreeItemsByTemplate(FilterTreeItemValue template, String[] attributeNames) throws OssIllegalArgumentException, ObjectNotFoundException, EJBException, RemoteException {
    return myFilterServices.getFilterTreeItemsByTemplate(template, attributeNames);
  }

  @Override
  public void setFilterTreeItemByValue(FilterTreeItemValue filterTreeItem) throws OssIllegalArgumentException, OssSetException, OssIllegalStateException, ObjectNotFoundException, OssResyncRequiredException, RemoteException {
    myFilterServices.setFilterTreeItemByValue(filterTreeItem);
  }

  @Override
  public void deleteFilterTreeItemsByKeys(FilterTreeItemKey[] filterTreeItemKeys) throws EJBException, OssIllegalStateException, ObjectNotFoundException, OssIllegalArgumentException, RemoteException {
    myFilterServices.deleteFilterTreeItemsByKeys(filterTreeItemKeys);
  }

}
