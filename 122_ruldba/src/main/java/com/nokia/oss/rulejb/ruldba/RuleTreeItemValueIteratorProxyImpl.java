package com.nokia.oss.rulejb.ruldba;

import com.nokia.oss.ods.odsitr.ManagedEntityValueIteratorProxyImpl;
import com.nokia.oss.rulejb.rulirp.RuleTreeItemValue;
import com.nokia.oss.rulejb.rulirp.RuleTreeItemValueIterator;

import java.rmi.RemoteException;

import javax.ejb.Handle;

public class RuleTreeItemValueIteratorProxyImpl extends ManagedEntityValueIteratorProxyImpl implements
    RuleTreeItemValueIterator {

  private static final long serialVersionUID = 1L;

  /**
   * Constructor.
  * @param iteratorBeanHandle The handle of the Iterator EJB.
   * @throws RemoteException on remote failure
   */
  public RuleTreeItemValueIteratorProxyImpl(Handle iteratorBeanHandle) throws RemoteException {
    super(iteratorBeanHandle);
  }

  /**
   * Implementation of the getNextRuleTreeItemValues method.
   */
  public RuleTreeItemValue[] getNextRuleTreeItemValues(int howMany) throws RemoteException {
    // The cast needs an array actually created as RuleTreeItemValue[]. An array of a wider element
    // type throws ClassCastException even when every element fits.
    return (RuleTreeItemValue[]) super.getNext(howMany);
  }

}
