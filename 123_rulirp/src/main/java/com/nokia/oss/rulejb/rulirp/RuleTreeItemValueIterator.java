package com.nokia.oss.rulejb.rulirp;

/**
 * RuleTreeItemValue iterator.
 *
 * When RuleTreeItemValue are returned from a method of session
 * bean, they are encapsulated in a RuleTreeItemValueIterator object.
 * For that operation, this interface is used
 *
 * @see com.nokia.oss.rulejb.rulirp.JVTRuleSession#getRuleTreeItemsByTemplate
 * @see com.nokia.oss.rulejb.rulirp.JVTRuleSession#queryRuleTreeItems
 *
 */
public interface RuleTreeItemValueIterator
    extends java.io.Serializable {

    /**
     *  Get values of the next numRequired RuleTreeItems
     */
    public RuleTreeItemValue[] getNextRuleTreeItemValues(int numRequired)
        throws java.rmi.RemoteException;

    /**
     * Declares RemoteException and RemoveException, so releasing the iterator is a remote call
     * that can fail.
     */
    public void remove()
        throws java.rmi.RemoteException, javax.ejb.RemoveException;
}
