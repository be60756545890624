package com.nokia.oss.rulejb.ruldba;

import com.nokia.oss.ods.odsdaf.DBAccessFrameworkException;
import com.nokia.oss.ods.odsitr.PrefetchManagedEntityValueIteratorImpl;
import com.nokia.oss.rulejb.rulirp.RuleTreeItemValue;
import com.nokia.oss.rulejb.rulirp.RuleTreeItemValueIterator;

import java.rmi.RemoteException;

import javax.oss.ManagedEntityValueIterator;

/**
 * <p>
 * Title: </p>PrefetchedLocalRuleTreeItemIteratorImpl<p>
 * <p>
 * Description:  It will wrap a normal value iterator, which knows nothing about the values that will be next time returned.</p>
 * <p>
 *
 */
public class PrefetchedLocalRuleTreeItemIteratorImpl extends PrefetchManagedEntityValueIteratorImpl implements RuleTreeItemValueIterator {

  private static final long serialVersionUID = 1L;


  /**
   * <p>Constructor with a host value iterator</p>
   * @param aHostValueIterator ValueIterator
   * @throws DBAccessFrameworkException  If getting data fails
   */
  public PrefetchedLocalRuleTreeItemIteratorImpl(ManagedEntityValueIterator aHostValueIterator) throws
      DBAccessFrameworkException {
    // Per the exception signature, the superclass may read data from the host iterator while the
    // object is being built. A DBAccessFrameworkException is raised here rather than on the first
    // read.
    super(aHostValueIterator);
  }


  /**
   * <p>Get next values</p>
   * @param numberOfManagedEntities How many values to return
   * @throws RemoteException Thrown when the remote call fails.
   * @return the values
   */
  public RuleTreeItemValue[] getNextRuleTreeItemValues(int numberOfManagedEntities) throws
      RemoteException {

    // Get the values
    Object[] objects = getNext(numberOfManagedEntities);

    // As in the local iterator, the cast needs the prefetched array's runtime type to be
    // RuleTreeItemValue[]. Otherwise it throws ClassCastException.
    return (RuleTreeItemValue[]) objects;
  }
}
