package com.nokia.oss.rulejb.ruldba;

import com.nokia.oss.ods.odsdaf.DisconnectedRowSet;
import com.nokia.oss.ods.odsitr.LocalManagedEntityValueIteratorImpl;
import com.nokia.oss.rulejb.rulirp.RuleTreeItemValue;
import com.nokia.oss.rulejb.rulirp.RuleTreeItemValueIterator;

import java.rmi.RemoteException;

/**
 * <p>
 * Title: </p>LocalRuleTreeItemValueIteratorImpl<p>
 * <p>
 * Description: </p>implementation for RuleTreeItemValue iterator
 * <p>
 *
 */
public class LocalRuleTreeItemValueIteratorImpl extends LocalManagedEntityValueIteratorImpl implements RuleTreeItemValueIterator {

  private static final long serialVersionUID = 1L;


  /**
   * <p>Constructor with a rowset</p>
   * @param aRowSet RowSet containing data
   */
  public LocalRuleTreeItemValueIteratorImpl(DisconnectedRowSet aRowSet) {
    // The row set is handed to the superclass, which reads the values that getNext returns.
    super(aRowSet);
  }


  /**
   * <p>Get next values</p>
   * @param numberOfManagedEntities How many values to return
   * @throws RemoteException Thrown when the remote call fails.
   * @return the values
   */
  @Override
  public RuleTreeItemValue[] getNextRuleTreeItemValues(int numberOfManagedEntities) throws
      RemoteException {

    // Get the values
    Object[] objects = getNext(numberOfManagedEntities);

    // This cast only works if getNext returns an array whose runtime type is RuleTreeItemValue[].
    // If it returns a plain Object[], the cast throws ClassCastException.
    return (RuleTreeItemValue[]) objects;
  }
}
