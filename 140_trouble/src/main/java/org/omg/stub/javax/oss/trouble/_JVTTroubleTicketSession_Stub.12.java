package org.omg.stub.javax.oss.trouble;

/**
 * Client stub for JVTTroubleTicketSession. Each method either sends the call over IIOP or, when
 * the target lives in this VM, calls the servant directly. On the local path it copies arguments
 * and exceptions so both paths behave the same way.
 */
public class _JVTTroubleTicketSession_Stub extends javax.rmi.CORBA.Stub implements javax.oss.trouble.JVTTroubleTicketSession
{
    /**
     * These Class objects are looked up by name on first use and cached in shared static fields. A
     * null entry only means no method has needed that class yet.
     */
    static Class class$javax$oss$trouble$JVTTroubleTicketSession;
    static Class class$javax$ejb$RemoveException;
    static Class class$javax$oss$OssIllegalArgumentException;
    static Class class$javax$oss$cbe$trouble$TroubleTicketValue;
    static Class class$javax$oss$OssUnsupportedOperationException;
    static Class class$javax$ejb$ObjectNotFoundException;
    static Class class$javax$ejb$FinderException;
    static Class class$javax$oss$OssSetException;
    static Class class$javax$oss$OssResyncRequiredException;
    static Class class$javax$oss$cbe$trouble$TroubleTicketItemValue;
    static Class class$javax$oss$cbe$trouble$TroubleTicketItemKey;
    static Class array$Ljavax$oss$cbe$trouble$TroubleTicketItemKey;
    
    public void remove()
        throws java.rmi.RemoteException, javax.ejb.RemoveException
    {
        if (!javax.rmi.CORBA.Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    // The true flag tells the ORB a reply is expected. _invoke then blocks until
                    // the reply or an exception arrives.
                    org.omg.CORBA.portable.OutputStream out = _request("remove", true);
                    _invoke(out);
                } catch (org.omg.CORBA.portable.RemarshalException ex) {
                    // RemarshalException means the ORB wants the request sent again. The whole
                    // call is re-entered, so the request is rebuilt and the arguments are
                    // marshalled again. The retry's own result or exception is what the caller
                    // sees. `in` is still null here, so the finally block releases nothing.
                    remove();
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                    // The reply carries the repository id before the exception value. It must be
                    // read first, or read_value starts at the wrong place in the stream.
                    String id = in.read_string();
                    // Each id must match, character for character, the one the server writes for
                    // the declared exception. These ids shorten the trailing "Exception" to "Ex".
                    // Any id not listed becomes an UnexpectedException, which the caller sees as a
                    // RemoteException.
                    if (id.equals("IDL:javax/ejb/RemoveEx:1.0"))
                        throw (javax.ejb.RemoveException) in.read_value(class$javax$ejb$RemoveException != null ? class$javax$ejb$RemoveException : (class$javax$ejb$RemoveException = class$("javax.ejb.RemoveException")));
                    else throw new java.rmi.UnexpectedException(id);
                } finally {
                    // This runs on success, on retry and on every throw, so the reply stream is
                    // always handed back. It is null unless an ApplicationException supplied one.
                    _releaseReply(in);
                }
            } catch (org.omg.CORBA.SystemException ex) {
                // mapSystemException returns the mapped RemoteException rather than throwing it,
                // hence the explicit throw. This also catches system errors from marshalling and
                // from reading the reply.
                throw javax.rmi.CORBA.Util.mapSystemException(ex);
            }
        } else {
            // This is the same-VM path. The ORB hands over the servant only if it can serve this
            // operation locally for this interface type.
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("remove", class$javax$oss$trouble$JVTTroubleTicketSession != null ? class$javax$oss$trouble$JVTTroubleTicketSession : (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")));
            // A null ServantObject means the ORB refused a local call. The method is re-entered,
            // and isLocal decides the path again.
            if (so == null) {
                remove();
                return;
            }
            try {
                ((javax.oss.trouble.JVTTroubleTicketSession) so.servant).remove();
            } catch (Throwable ex) {
                // The exception is copied through the ORB, as the server does on the remote path,
                // so the caller never shares an object with the servant.
                Throwable exCopy = (Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
                if (exCopy instanceof javax.ejb.RemoveException)
                    throw (javax.ejb.RemoveException) exCopy;
                // Any throwable not declared by this method is handed to Util.wrapException, which
                // turns it into the RemoteException form used for remote calls.
                throw javax.rmi.CORBA.Util.wrapException(exCopy);
            } finally {
                // Every successful _servant_preinvoke must be paired with _servant_postinvoke.
                // Doing it in finally keeps the pair intact when the servant throws.
                _servant_postinvoke(so);
            }
        }
    }
    
    public void removeTroubleTicketItemByKey(javax.oss.cbe.trouble.TroubleTicketItemKey troubleTicketItemKey)
        throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.ObjectNotFoundException, javax.ejb.RemoveException
    {
        if (!javax.rmi.CORBA.Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    // The cast to the CORBA 2.3 stream is needed because only that stream type
                    // offers write_value for value types.
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _request("removeTroubleTicketItemByKey", true);
                    out.write_value(troubleTicketItemKey, class$javax$oss$cbe$trouble$TroubleTicketItemKey != null ? class$javax$oss$cbe$trouble$TroubleTicketItemKey : (class$javax$oss$cbe$trouble$TroubleTicketItemKey = class$("javax.oss.cbe.trouble.TroubleTicketItemKey")));
                    _invoke(out);
                } catch (org.omg.CORBA.portable.RemarshalException ex) {
                    removeTroubleTicketItemByKey(troubleTicketItemKey);
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                    String id = in.read_string();
                    if (id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0"))
                        throw (javax.oss.OssUnsupportedOperationException) in.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                    if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (javax.oss.OssIllegalArgumentException) in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    if (id.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0"))
                        throw (javax.ejb.ObjectNotFoundException) in.read_value(class$javax$ejb$ObjectNotFoundException != null ? class$javax$ejb$ObjectNotFoundException : (class$javax$ejb$ObjectNotFoundException = class$("javax.ejb.ObjectNotFoundException")));
                    if (id.equals("IDL:javax/ejb/RemoveEx:1.0"))
                        throw (javax.ejb.RemoveException) in.read_value(class$javax$ejb$RemoveException != null ? class$javax$ejb$RemoveException : (class$javax$ejb$RemoveException = class$("javax.ejb.RemoveException")));
                    else throw new java.rmi.UnexpectedException(id);
                } finally {
                    _releaseReply(in);
                }
            } catch (org.omg.CORBA.SystemException ex) {
                throw javax.rmi.CORBA.Util.mapSystemException(ex);
            }
        } else {
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("removeTroubleTicketItemByKey", class$javax$oss$trouble$JVTTroubleTicketSession != null ? class$javax$oss$trouble$JVTTroubleTicketSession : (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")));
            if (so == null) {
                removeTroubleTicketItemByKey(troubleTicketItemKey);
                return;
            }
            try {
                // The key is copied before the servant sees it, which keeps pass-by-value
                // behaviour. Changes the servant makes to its copy never reach the caller's key.
                javax.oss.cbe.trouble.TroubleTicketItemKey troubleTicketItemKeyCopy = (javax.oss.cbe.trouble.TroubleTicketItemKey)javax.rmi.CORBA.Util.copyObject(troubleTicketItemKey, _orb());
                ((javax.oss.trouble.JVTTroubleTicketSession) so.servant).removeTroubleTicketItemByKey(troubleTicketItemKeyCopy);
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
                // Only exceptions this method declares are rethrown with their own type, matching
                // the ids checked on the remote path.
                if (exCopy instanceof javax.oss.OssUnsupportedOperationException)
                    throw (javax.oss.OssUnsupportedOperationException) exCopy;
                if (exCopy instanceof javax.oss.OssIllegalArgumentException)
                    throw (javax.oss.OssIllegalArgumentException) exCopy;
                if (exCopy instanceof javax.ejb.ObjectNotFoundException)
                    throw (javax.ejb.ObjectNotFoundException) exCopy;
                if (exCopy instanceof javax.ejb.RemoveException)
                    throw (javax.ejb.RemoveException) exCopy;
                throw javax.rmi.CORBA.Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }
    
    public void removeTroubleTicketItemsByKeys(javax.oss.cbe.trouble.TroubleTicketItemKey[] troubleTicketItemKeys)
        throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.FinderException, javax.ejb.RemoveException
    {
        if (!javax.rmi.CORBA.Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _request("removeTroubleTicketItemsByKeys", true);
                    // The whole array is written as one value typed by its array class, so the
                    // server receives it as a single argument rather than as separate keys.
                    out.write_value(cast_array(troubleTicketItemKeys), array$Ljavax$oss$cbe$trouble$TroubleTicketItemKey != null ? array$Ljavax$oss$cbe$trouble$TroubleTicketItemKey : (array$Ljavax$oss$cbe$trouble$TroubleTicketItemKey = class$("[Ljavax.oss.cbe.trouble.TroubleTicketItemKey;")));
                    _invoke(out);
                } catch (org.omg.CORBA.portable.RemarshalException ex) {
                    removeTroubleTicketItemsByKeys(troubleTicketItemKeys);
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                    String id = in.read_string();
                    if (id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0"))
                        throw (javax.oss.OssUnsupportedOperationException) in.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                    if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (javax.oss.OssIllegalArgumentException) in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    if (id.equals("IDL:javax/ejb/FinderEx:1.0"))
                        throw (javax.ejb.FinderException) in.read_value(class$javax$ejb$FinderException != null ? class$javax$ejb$FinderException : (class$javax$ejb$FinderException = class$("javax.ejb.FinderException")));
                    if (id.equals("IDL:javax/ejb/RemoveEx:1.0"))
                        throw (javax.ejb.RemoveException) in.read_value(class$javax$ejb$RemoveException != null ? class$javax$ejb$RemoveException : (class$javax$ejb$RemoveException = class$("javax.ejb.RemoveException")));
                    else throw new java.rmi.UnexpectedException(id);
                } finally {
                    _releaseReply(in);
                }
            } catch (org.omg.CORBA.SystemException ex) {
                throw javax.rmi.CORBA.Util.mapSystemException(ex);
            }
        } else {
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("removeTroubleTicketItemsByKeys", class$javax$oss$trouble$JVTTroubleTicketSession != null ? class$javax$oss$trouble$JVTTroubleTicketSession : (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")));
            if (so == null) {
                removeTroubleTicketItemsByKeys(troubleTicketItemKeys);
                return;
            }
            try {
                // The array is copied through the ORB, and the servant works on that copy rather
                // than on the caller's array.
                javax.oss.cbe.trouble.TroubleTicketItemKey[] troubleTicketItemKeysCopy = (javax.oss.cbe.trouble.TroubleTicketItemKey[])javax.rmi.CORBA.Util.copyObject(troubleTicketItemKeys, _orb());
                ((javax.oss.trouble.JVTTroubleTicketSession) so.servant).removeTroubleTicketItemsByKeys(troubleTicketItemKeysCopy);
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
                // ObjectNotFoundException is a subclass of FinderException, so the FinderException
                // test also catches it. Any new subclass test must go above its superclass or it
                // never matches.
                if (exCopy instanceof javax.oss.OssUnsupportedOperationException)
                    throw (javax.oss.OssUnsupportedOperationException) exCopy;
                if (exCopy instanceof javax.oss.OssIllegalArgumentException)
                    throw (javax.oss.OssIllegalArgumentException) exCopy;
                if (exCopy instanceof javax.ejb.FinderException)
                    throw (javax.ejb.FinderException) exCopy;
                if (exCopy instanceof javax.ejb.RemoveException)
                    throw (javax.ejb.RemoveException) exCopy;
                throw javax.rmi.CORBA.Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }
    
    /**
     * Both arguments go on the wire in declaration order, value first and boolean second, and the
     * server reads them back in that order. The boolean is a primitive, so only the value is
     * copied on the local path.
     */
    public void setTroubleTicketByValue(javax.oss.cbe.trouble.TroubleTicketValue troubleTicketValue, boolean updateTroubleTicketItems)
        throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.ObjectNotFoundException, javax.oss.OssSetException, javax.oss.OssResyncRequiredException
    {
        if (!javax.rmi.CORBA.Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _request("setTroubleTicketByValue", true);
                    out.write_value(troubleTicketValue, class$javax$oss$cbe$trouble$TroubleTicketValue != null ? class$javax$oss$cbe$trouble$TroubleTicketValue : (class$javax$oss$cbe$trouble$TroubleTicketValue = class$("javax.oss.cbe.trouble.TroubleTicketValue")));
                    out.write_boolean(updateTroubleTicketItems);
                    _invoke(out);
                } catch (org.omg.CORBA.portable.RemarshalException ex) {
                    setTroubleTicketByValue(troubleTicketValue, updateTroubleTicketItems);
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                    String id = in.read_string();
                    if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (javax.oss.OssIllegalArgumentException) in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    if (id.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0"))
                        throw (javax.ejb.ObjectNotFoundException) in.read_value(class$javax$ejb$ObjectNotFoundException != null ? class$javax$ejb$ObjectNotFoundException : (class$javax$ejb$ObjectNotFoundException = class$("javax.ejb.ObjectNotFoundException")));
                    if (id.equals("IDL:javax/oss/OssSetEx:1.0"))
                        throw (javax.oss.OssSetException) in.read_value(class$javax$oss$OssSetException != null ? class$javax$oss$OssSetException : (class$javax$oss$OssSetException = class$("javax.oss.OssSetException")));
                    if (id.equals("IDL:javax/oss/OssResyncRequiredEx:1.0"))
                        throw (javax.oss.OssResyncRequiredException) in.read_value(class$javax$oss$OssResyncRequiredException != null ? class$javax$oss$OssResyncRequiredException : (class$javax$oss$OssResyncRequiredException = class$("javax.oss.OssResyncRequiredException")));
                    else throw new java.rmi.UnexpectedException(id);
                } finally {
                    _releaseReply(in);
                }
            } catch (org.omg.CORBA.SystemException ex) {
                throw javax.rmi.CORBA.Util.mapSystemException(ex);
            }
        } else {
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("setTroubleTicketByValue", class$javax$oss$trouble$JVTTroubleTicketSession != null ? class$javax$oss$trouble$JVTTroubleTicketSession : (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")));
            if (so == null) {
                setTroubleTicketByValue(troubleTicketValue, updateTroubleTicketItems);
                return;
            }
            try {
                // The ticket value is copied before the call, so the servant can change its copy
                // without affecting the caller's object.
                javax.oss.cbe.trouble.TroubleTicketValue troubleTicketValueCopy = (javax.oss.cbe.trouble.TroubleTicketValue)javax.rmi.CORBA.Util.copyObject(troubleTicketValue, _orb());
                ((javax.oss.trouble.JVTTroubleTicketSession) so.servant).setTroubleTicketByValue(troubleTicketValueCopy, updateTroubleTicketItems);
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
                if (exCopy instanceof javax.oss.OssIllegalArgumentException)
                    throw (javax.oss.OssIllegalArgumentException) exCopy;
                if (exCopy instanceof javax.ejb.ObjectNotFoundException)
                    throw (javax.ejb.ObjectNotFoundException) exCopy;
                if (exCopy instanceof javax.oss.OssSetException)
                    throw (javax.oss.OssSetException) exCopy;
                if (exCopy instanceof javax.oss.OssResyncRequiredException)
                    throw (javax.oss.OssResyncRequiredException) exCopy;
                throw javax.rmi.CORBA.Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }
    
    /**
     * Same wire order as setTroubleTicketByValue: the item value first, then the flag. The flag is
     * a primitive and is passed to a local servant without copying.
     */
    public void setTroubleTicketItemByValue(javax.oss.cbe.trouble.TroubleTicketItemValue troubleTicketItemValue, boolean addToTroubleTicket)
        throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.ObjectNotFoundException, javax.oss.OssSetException, javax.oss.OssResyncRequiredException
    {
        if (!javax.rmi.CORBA.Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _request("setTroubleTicketItemByValue", true);
                    out.write_value(troubleTicketItemValue, class$javax$oss$cbe$trouble$TroubleTicketItemValue != null ? class$javax$oss$cbe$trouble$TroubleTicketItemValue : (class$javax$oss$cbe$trouble$TroubleTicketItemValue = class$("javax.oss.cbe.trouble.TroubleTicketItemValue")));
                    out.write_boolean(addToTroubleTicket);
                    _invoke(out);
                } catch (org.omg.CORBA.portable.RemarshalException ex) {
                    setTroubleTicketItemByValue(troubleTicketItemValue, addToTroubleTicket);
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                    String id = in.read_string();
                    if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (javax.oss.OssIllegalArgumentException) in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    if (id.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0"))
                        throw (javax.ejb.ObjectNotFoundException) in.read_value(class$javax$ejb$ObjectNotFoundException != null ? class$javax$ejb$ObjectNotFoundException : (class$javax$ejb$ObjectNotFoundException = class$("javax.ejb.ObjectNotFoundException")));
                    if (id.equals("IDL:javax/oss/OssSetEx:1.0"))
                        throw (javax.oss.OssSetException) in.read_value(class$javax$oss$OssSetException != null ? class$javax$oss$OssSetException : (class$javax$oss$OssSetException = class$("javax.oss.OssSetException")));
                    if (id.equals("IDL:javax/oss/OssResyncRequiredEx:1.0"))
                        throw (javax.oss.OssResyncRequiredException) in.read_value(class$javax$oss$OssResyncRequiredException != null ? class$javax$oss$OssResyncRequiredException : (class$javax$oss$OssResyncRequiredException = class$("javax.oss.OssResyncRequiredException")));
                    else throw new java.rmi.UnexpectedException(id);
                } finally {
                    _releaseReply(in);
                }
            } catch (org.omg.CORBA.SystemException ex) {
                throw javax.rmi.CORBA.Util.mapSystemException(ex);
            }
        } else {
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("setTroubleTicketItemByValue", class$javax$oss$trouble$JVTTroubleTicketSession != null ? class$javax$oss$trouble$JVTTroubleTicketSession : (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")));
            if (so == null) {
                setTroubleTicketItemByValue(troubleTicketItemValue, addToTroubleTicket);
                return;
            }
            try {
                // Same copy rule as for whole tickets: the servant gets a copy of the item value.
                javax.oss.cbe.trouble.TroubleTicketItemValue troubleTicketItemValueCopy = (javax.oss.cbe.trouble.TroubleTicketItemValue)javax.rmi.CORBA.Util.copyObject(troubleTicketItemValue, _orb());
                ((javax.oss.trouble.JVTTroubleTicketSession) so.servant).setTroubleTicketItemByValue(troubleTicketItemValueCopy, addToTroubleTicket);
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
                if (exCopy instanceof javax.oss.OssIllegalArgumentException)
                    throw (javax.oss.OssIllegalArgumentException) exCopy;
                if (exCopy instanceof javax.ejb.ObjectNotFoundException)
                    throw (javax.ejb.ObjectNotFoundException) exCopy;
                if (exCopy instanceof javax.oss.OssSetException)
                    throw (javax.oss.OssSetException) exCopy;
                if (exCopy instanceof javax.oss.OssResyncRequiredException)
                    throw (javax.oss.OssResyncRequiredException) exCopy;
                throw javax.rmi.CORBA.Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

}
