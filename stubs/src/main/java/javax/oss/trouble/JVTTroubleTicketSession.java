// Stand-in for the OSS through Java API type javax.oss.trouble.JVTTroubleTicketSession: the remote session, as its client stub calls it
package javax.oss.trouble;

public interface JVTTroubleTicketSession extends javax.oss.JVTSession {
    void cancelTroubleTicketByKey(javax.oss.cbe.trouble.TroubleTicketKey arg0, String arg1)
        throws CancelException, javax.oss.OssIllegalArgumentException, javax.ejb.ObjectNotFoundException, java.rmi.RemoteException;

    void cancelTroubleTicketsByKeys(javax.oss.cbe.trouble.TroubleTicketKey[] arg0, String arg1)
        throws javax.oss.OssUnsupportedOperationException, CancelException, javax.ejb.FinderException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException;

    void cancelTroubleTicketsByTemplate(javax.oss.cbe.trouble.TroubleTicketValue arg0, String arg1)
        throws javax.oss.OssUnsupportedOperationException, CancelException, javax.ejb.FinderException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException;

    void cancelTroubleTicketsByTemplates(javax.oss.cbe.trouble.TroubleTicketValue[] arg0, String arg1)
        throws javax.oss.OssUnsupportedOperationException, CancelException, javax.ejb.DuplicateKeyException, javax.ejb.FinderException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException;

    void closeTroubleTicketByKey(javax.oss.cbe.trouble.TroubleTicketKey troubletKey, String note)
        throws javax.oss.OssIllegalArgumentException, CloseException, javax.ejb.ObjectNotFoundException, java.rmi.RemoteException;

    void closeTroubleTicketsByKeys(javax.oss.cbe.trouble.TroubleTicketKey[] troubletKeys, String note)
        throws javax.oss.OssUnsupportedOperationException, javax.ejb.FinderException, javax.oss.OssIllegalArgumentException, CloseException, java.rmi.RemoteException;

    void closeTroubleTicketsByTemplate(javax.oss.cbe.trouble.TroubleTicketValue troubleTicketTemplate, String note)
        throws javax.oss.OssUnsupportedOperationException, javax.ejb.FinderException, javax.oss.OssIllegalArgumentException, CloseException, java.rmi.RemoteException;

    void closeTroubleTicketsByTemplates(javax.oss.cbe.trouble.TroubleTicketValue[] troubleTicketTemplates, String note)
        throws javax.oss.OssUnsupportedOperationException, javax.ejb.DuplicateKeyException, javax.ejb.FinderException, javax.oss.OssIllegalArgumentException, CloseException, java.rmi.RemoteException;

    javax.oss.cbe.trouble.TroubleTicketKey createTroubleTicketByValue(javax.oss.cbe.trouble.TroubleTicketValue troubleTicketValue)
        throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.DuplicateKeyException, javax.ejb.CreateException;

    javax.oss.cbe.trouble.TroubleTicketItemKey createTroubleTicketItemByValue(javax.oss.cbe.trouble.TroubleTicketItemValue troubleTicketItemValue)
        throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.DuplicateKeyException, javax.ejb.CreateException;

    javax.oss.cbe.trouble.TroubleTicketItemKey[] createTroubleTicketItemsByValues(javax.oss.cbe.trouble.TroubleTicketItemValue[] value)
        throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.DuplicateKeyException, javax.ejb.CreateException;

    javax.oss.cbe.trouble.TroubleTicketKey[] createTroubleTicketsByValues(javax.oss.cbe.trouble.TroubleTicketValue[] value)
        throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.DuplicateKeyException, javax.ejb.CreateException;

    javax.oss.cbe.trouble.TroubleTicketValue getTroubleTicketByKey(javax.oss.cbe.trouble.TroubleTicketKey key, String[] mapFilter)
        throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.ObjectNotFoundException;

    javax.oss.cbe.trouble.TroubleTicketItemValue getTroubleTicketItemByKey(javax.oss.cbe.trouble.TroubleTicketItemKey troubleTicketItemKey, String[] attributes)
        throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.ObjectNotFoundException;

    String[] getTroubleTicketItemTypes()
        throws java.rmi.RemoteException;

    javax.oss.cbe.trouble.TroubleTicketItemValue[] getTroubleTicketItemsByKeys(javax.oss.cbe.trouble.TroubleTicketItemKey[] troubleTicketItemKeys, String[] attributes)
        throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.FinderException;

    javax.oss.cbe.trouble.TroubleTicketItemValueIterator getTroubleTicketItemsByTemplate(javax.oss.cbe.trouble.TroubleTicketItemValue p1, String[] p2)
        throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.ObjectNotFoundException;

    javax.oss.cbe.trouble.TroubleTicketItemValueIterator getTroubleTicketItemsByTemplates(javax.oss.cbe.trouble.TroubleTicketItemValue[] p1, String[] p2)
        throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.FinderException;

    String[] getTroubleTicketTypes()
        throws java.rmi.RemoteException;

    javax.oss.cbe.trouble.TroubleTicketValue[] getTroubleTicketsByKeys(javax.oss.cbe.trouble.TroubleTicketKey[] _arg0, String[] _arg1)
        throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.FinderException;

    javax.oss.cbe.trouble.TroubleTicketValueIterator getTroubleTicketsByTemplate(javax.oss.cbe.trouble.TroubleTicketValue _arg0, String[] _arg1)
        throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.ObjectNotFoundException;

    javax.oss.cbe.trouble.TroubleTicketValueIterator getTroubleTicketsByTemplates(javax.oss.cbe.trouble.TroubleTicketValue[] _arg0, String[] _arg1)
        throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.FinderException;

    javax.oss.cbe.trouble.TroubleTicketItemValue makeTroubleTicketItemValue(String p0)
        throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException;

    javax.oss.cbe.trouble.TroubleTicketValue makeTroubleTicketValue(String p0)
        throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException;

    void removeTroubleTicketItemByKey(javax.oss.cbe.trouble.TroubleTicketItemKey troubleTicketItemKey)
        throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.ObjectNotFoundException, javax.ejb.RemoveException;

    void removeTroubleTicketItemsByKeys(javax.oss.cbe.trouble.TroubleTicketItemKey[] troubleTicketItemKeys)
        throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.FinderException, javax.ejb.RemoveException;

    void setTroubleTicketByValue(javax.oss.cbe.trouble.TroubleTicketValue troubleTicketValue, boolean updateTroubleTicketItems)
        throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.ObjectNotFoundException, javax.oss.OssSetException, javax.oss.OssResyncRequiredException;

    void setTroubleTicketItemByValue(javax.oss.cbe.trouble.TroubleTicketItemValue troubleTicketItemValue, boolean addToTroubleTicket)
        throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.ObjectNotFoundException, javax.oss.OssSetException, javax.oss.OssResyncRequiredException;

    void setTroubleTicketItemsByKeys(javax.oss.cbe.trouble.TroubleTicketItemKey[] _arg0, javax.oss.cbe.trouble.TroubleTicketItemValue _arg1)
        throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.FinderException, javax.oss.OssSetException;

    void setTroubleTicketItemsByTemplate(javax.oss.cbe.trouble.TroubleTicketItemValue _arg0, javax.oss.cbe.trouble.TroubleTicketItemValue _arg1)
        throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.ObjectNotFoundException, javax.oss.OssSetException;

    void setTroubleTicketItemsByTemplates(javax.oss.cbe.trouble.TroubleTicketItemValue[] _arg0, javax.oss.cbe.trouble.TroubleTicketItemValue _arg1)
        throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.FinderException, javax.oss.OssSetException, javax.ejb.DuplicateKeyException;

    void setTroubleTicketItemsByValues(javax.oss.cbe.trouble.TroubleTicketItemValue[] _arg0, boolean _arg1)
        throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.FinderException, javax.oss.OssSetException, javax.oss.OssResyncRequiredException, javax.ejb.DuplicateKeyException;

    void setTroubleTicketsByKeys(javax.oss.cbe.trouble.TroubleTicketKey[] _arg0, javax.oss.cbe.trouble.TroubleTicketValue _arg1)
        throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.FinderException, javax.oss.OssSetException;

    void setTroubleTicketsByTemplate(javax.oss.cbe.trouble.TroubleTicketValue _arg0, javax.oss.cbe.trouble.TroubleTicketValue _arg1)
        throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.ObjectNotFoundException, javax.oss.OssSetException;

    void setTroubleTicketsByTemplates(javax.oss.cbe.trouble.TroubleTicketValue[] _arg0, javax.oss.cbe.trouble.TroubleTicketValue _arg1)
        throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.FinderException, javax.oss.OssSetException, javax.ejb.DuplicateKeyException;

    void setTroubleTicketsByValues(javax.oss.cbe.trouble.TroubleTicketValue[] _arg0, boolean _arg1)
        throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.FinderException, javax.oss.OssSetException, javax.oss.OssResyncRequiredException, javax.ejb.DuplicateKeyException;

    javax.oss.cbe.trouble.TroubleTicketKeyResult[] tryCancelTroubleTicketsByKeys(javax.oss.cbe.trouble.TroubleTicketKey[] param0, String param1)
        throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException;

    javax.oss.cbe.trouble.TroubleTicketKeyResultIterator tryCancelTroubleTicketsByTemplate(javax.oss.cbe.trouble.TroubleTicketValue param0, String param1, boolean param2)
        throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException;

    javax.oss.cbe.trouble.TroubleTicketKeyResultIterator tryCancelTroubleTicketsByTemplates(javax.oss.cbe.trouble.TroubleTicketValue[] param0, String param1, boolean param2)
        throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException;

    javax.oss.cbe.trouble.TroubleTicketKeyResult[] tryCloseTroubleTicketsByKeys(javax.oss.cbe.trouble.TroubleTicketKey[] param0, String param1)
        throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException;

    javax.oss.cbe.trouble.TroubleTicketKeyResultIterator tryCloseTroubleTicketsByTemplate(javax.oss.cbe.trouble.TroubleTicketValue param0, String param1, boolean param2)
        throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException;

    javax.oss.cbe.trouble.TroubleTicketKeyResultIterator tryCloseTroubleTicketsByTemplates(javax.oss.cbe.trouble.TroubleTicketValue[] param0, String param1, boolean param2)
        throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException;

    javax.oss.cbe.trouble.TroubleTicketItemKeyResult[] tryCreateTroubleTicketItemsByValues(javax.oss.cbe.trouble.TroubleTicketItemValue[] values)
        throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException;

    javax.oss.cbe.trouble.TroubleTicketKeyResult[] tryCreateTroubleTicketsByValues(javax.oss.cbe.trouble.TroubleTicketValue[] values)
        throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException;

    javax.oss.cbe.trouble.TroubleTicketItemKeyResult[] tryRemoveTroubleTicketItemsByKeys(javax.oss.cbe.trouble.TroubleTicketItemKey[] keys)
        throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException;

    javax.oss.cbe.trouble.TroubleTicketItemKeyResult[] trySetTroubleTicketItemsByKeys(javax.oss.cbe.trouble.TroubleTicketItemKey[] a_troubleTicketItemKey, javax.oss.cbe.trouble.TroubleTicketItemValue a_troubleTicketItemValue)
        throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException;

    javax.oss.cbe.trouble.TroubleTicketItemKeyResultIterator trySetTroubleTicketItemsByTemplate(javax.oss.cbe.trouble.TroubleTicketItemValue a_troubleTicketItemValue, javax.oss.cbe.trouble.TroubleTicketItemValue a_troubleTicketItemValue1, boolean bln)
        throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException;

    javax.oss.cbe.trouble.TroubleTicketItemKeyResultIterator trySetTroubleTicketItemsByTemplates(javax.oss.cbe.trouble.TroubleTicketItemValue[] a_troubleTicketItemValue, javax.oss.cbe.trouble.TroubleTicketItemValue a_troubleTicketItemValue1, boolean bln1)
        throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException;

    javax.oss.cbe.trouble.TroubleTicketItemKeyResult[] trySetTroubleTicketItemsByValues(javax.oss.cbe.trouble.TroubleTicketItemValue[] troubleTicketItemValue, boolean flag)
        throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException;

    javax.oss.cbe.trouble.TroubleTicketKeyResult[] trySetTroubleTicketsByKeys(javax.oss.cbe.trouble.TroubleTicketKey[] troubleTicketKey, javax.oss.cbe.trouble.TroubleTicketValue troubleTicketValue)
        throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException;

    javax.oss.cbe.trouble.TroubleTicketKeyResultIterator trySetTroubleTicketsByTemplate(javax.oss.cbe.trouble.TroubleTicketValue troubleTicketValue, javax.oss.cbe.trouble.TroubleTicketValue troubleTicketValue1, boolean flag)
        throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException;

    javax.oss.cbe.trouble.TroubleTicketKeyResultIterator trySetTroubleTicketsByTemplates(javax.oss.cbe.trouble.TroubleTicketValue[] aTroubleTickets, javax.oss.cbe.trouble.TroubleTicketValue requiredUpdateTroubleTicket, boolean returnResults)
        throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException;

    javax.oss.cbe.trouble.TroubleTicketKeyResult[] trySetTroubleTicketsByValues(javax.oss.cbe.trouble.TroubleTicketValue[] aTroubleTickets, boolean returnResults)
        throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException;
}
