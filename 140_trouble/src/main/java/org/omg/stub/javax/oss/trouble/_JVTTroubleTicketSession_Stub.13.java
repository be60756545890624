package org.omg.stub.javax.oss.trouble;

import javax.oss.trouble.JVTTroubleTicketSession;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Client stub for JVTTroubleTicketSession. Each method marshals the call over IIOP when the target
 * is in another ORB, or calls the servant directly when it is local. On the local path it copies
 * arguments and exceptions, so both paths behave as pass-by-value.
 */
public class _JVTTroubleTicketSession_Stub extends javax.rmi.CORBA.Stub
    implements javax.oss.trouble.JVTTroubleTicketSession {

    /**
     * Class objects are looked up by name the first time they are needed and kept in these fields.
     * A null field only means it has not been looked up yet; every use tests for null first.
     */
    static Class class$javax$oss$trouble$JVTTroubleTicketSession;
    static Class class$javax$oss$OssIllegalArgumentException;
    static Class class$javax$ejb$DuplicateKeyException;
    static Class class$javax$oss$OssUnsupportedOperationException;
    static Class class$javax$ejb$ObjectNotFoundException;
    static Class class$javax$ejb$FinderException;
    static Class class$javax$oss$OssSetException;
    static Class class$javax$oss$OssResyncRequiredException;
    static Class class$javax$oss$cbe$trouble$TroubleTicketItemValue;
    static Class array$Ljavax$oss$cbe$trouble$TroubleTicketItemValue;
    static Class array$Ljavax$oss$cbe$trouble$TroubleTicketItemKey;

    /**
     * Applies one TroubleTicketItemValue to the items named by the key array. The server may
     * answer with any of the four declared application exceptions.
     */
    public void setTroubleTicketItemsByKeys(
        javax.oss.cbe.trouble.TroubleTicketItemKey[] _arg0,
        javax.oss.cbe.trouble.TroubleTicketItemValue _arg1
    )throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, 
             java.rmi.RemoteException, javax.ejb.FinderException, javax.oss.OssSetException
    {
        // Only when the target is not in this ORB is the call marshalled onto the wire.
        if(!javax.rmi.CORBA.Util.isLocal(this)) {
            try {
                InputStream in = null;
                try {
                    // true asks for a reply. Even with a void result, the reply is how a
                    // server-side exception gets back.
                    OutputStream _request_out = (OutputStream)_request("setTroubleTicketItemsByKeys", true);
                    // Arguments are written in parameter order, and the receiving side reads them
                    // in that order. Changing the order of these writes breaks the call.
                    _request_out.write_value(cast_array(_arg0), (array$Ljavax$oss$cbe$trouble$TroubleTicketItemKey != null ? array$Ljavax$oss$cbe$trouble$TroubleTicketItemKey : (array$Ljavax$oss$cbe$trouble$TroubleTicketItemKey=class$("[Ljavax.oss.cbe.trouble.TroubleTicketItemKey;"))));
                    _request_out.write_value(_arg1, (class$javax$oss$cbe$trouble$TroubleTicketItemValue != null ? class$javax$oss$cbe$trouble$TroubleTicketItemValue : (class$javax$oss$cbe$trouble$TroubleTicketItemValue=class$("javax.oss.cbe.trouble.TroubleTicketItemValue"))));
                    _invoke(_request_out);
                } catch(ApplicationException e) {
                    in = (InputStream)e.getInputStream();
                    // The reply starts with the repository ID of the exception. The value after it
                    // is read only once the ID has picked its class. IDs are compared exactly, so
                    // any ID not listed here, even one for a subclass, ends as UnexpectedException
                    // carrying that ID.
                    String _id = in.read_string();
                    if(_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0"))
                        throw (javax.oss.OssUnsupportedOperationException)in.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException=class$("javax.oss.OssUnsupportedOperationException")));
                    if(_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (javax.oss.OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException=class$("javax.oss.OssIllegalArgumentException")));
                    if(_id.equals("IDL:javax/ejb/FinderEx:1.0"))
                        throw (javax.ejb.FinderException)in.read_value(class$javax$ejb$FinderException != null ? class$javax$ejb$FinderException : (class$javax$ejb$FinderException=class$("javax.ejb.FinderException")));
                    if(_id.equals("IDL:javax/oss/OssSetEx:1.0"))
                        throw (javax.oss.OssSetException)in.read_value(class$javax$oss$OssSetException != null ? class$javax$oss$OssSetException : (class$javax$oss$OssSetException=class$("javax.oss.OssSetException")));
                    throw new java.rmi.UnexpectedException(_id);
                } catch(RemarshalException e) {
                    // A RemarshalException means the request must be sent again. The whole call,
                    // including the locality test, is repeated with the same arguments, and each
                    // further RemarshalException repeats it once more.
                    setTroubleTicketItemsByKeys(_arg0, _arg1);
                } finally {
                    // in stays null unless an application exception supplied a reply stream. The
                    // reply is released on success and on every throw, including the typed
                    // exceptions above.
                    _releaseReply(in);
                }
            } catch(SystemException e) {
                // System exceptions raised while marshalling, invoking or reading an exception
                // value are all mapped to their RemoteException form here.
                throw javax.rmi.CORBA.Util.mapSystemException(e);
            }
        } else {
            // The interface class is passed so that only a servant of that type is handed back;
            // otherwise the result is null.
            ServantObject so = _servant_preinvoke("setTroubleTicketItemsByKeys", (class$javax$oss$trouble$JVTTroubleTicketSession != null ? class$javax$oss$trouble$JVTTroubleTicketSession : (class$javax$oss$trouble$JVTTroubleTicketSession=class$("javax.oss.trouble.JVTTroubleTicketSession"))));
            // A null ServantObject means the servant cannot be called in place. Calling the method
            // again re-runs the isLocal test, and the call may then go through the remote path.
            if(so == null) {
                setTroubleTicketItemsByKeys(_arg0, _arg1);
                return;
            }
            try {
                Object args[] = new Object[2];
                args[0] = _arg0;
                args[1] = _arg1;
                // Copied before the servant sees them, so anything the servant changes stays out
                // of the caller's key array and value.
                Object ret[] = javax.rmi.CORBA.Util.copyObjects(args, _orb());
                _arg0 = (javax.oss.cbe.trouble.TroubleTicketItemKey[])ret[0];
                _arg1 = (javax.oss.cbe.trouble.TroubleTicketItemValue)ret[1];
                ((JVTTroubleTicketSession)so.servant).setTroubleTicketItemsByKeys(_arg0, _arg1);
            } catch(Throwable e) {
                // The exception is copied for the same reason as the arguments, so the caller
                // never holds the servant's own instance. Declared types are rethrown unchanged.
                // The FinderException test also matches subclasses such as
                // ObjectNotFoundException, which keep their own type.
                Throwable ex = (Throwable)javax.rmi.CORBA.Util.copyObject(e, _orb());
                if(ex instanceof javax.oss.OssUnsupportedOperationException)
                    throw (javax.oss.OssUnsupportedOperationException)ex;
                if(ex instanceof javax.oss.OssIllegalArgumentException)
                    throw (javax.oss.OssIllegalArgumentException)ex;
                if(ex instanceof javax.ejb.FinderException)
                    throw (javax.ejb.FinderException)ex;
                if(ex instanceof javax.oss.OssSetException)
                    throw (javax.oss.OssSetException)ex;
                // Anything outside the throws clause goes through wrapException, so no undeclared
                // checked exception reaches the caller.
                throw javax.rmi.CORBA.Util.wrapException(ex);
            } finally {
                // Must run on every exit, including a throw, to pair with _servant_preinvoke.
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Applies the second value to the items matching the first value used as a template.
     * ObjectNotFoundException is expected here in place of FinderException.
     */
    public void setTroubleTicketItemsByTemplate(
        javax.oss.cbe.trouble.TroubleTicketItemValue _arg0,
        javax.oss.cbe.trouble.TroubleTicketItemValue _arg1
    )throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, 
             java.rmi.RemoteException, javax.ejb.ObjectNotFoundException, 
             javax.oss.OssSetException
    {
        if(!javax.rmi.CORBA.Util.isLocal(this)) {
            try {
                InputStream in = null;
                try {
                    OutputStream _request_out = (OutputStream)_request("setTroubleTicketItemsByTemplate", true);
                    _request_out.write_value(_arg0, (class$javax$oss$cbe$trouble$TroubleTicketItemValue != null ? class$javax$oss$cbe$trouble$TroubleTicketItemValue : (class$javax$oss$cbe$trouble$TroubleTicketItemValue=class$("javax.oss.cbe.trouble.TroubleTicketItemValue"))));
                    _request_out.write_value(_arg1, (class$javax$oss$cbe$trouble$TroubleTicketItemValue != null ? class$javax$oss$cbe$trouble$TroubleTicketItemValue : (class$javax$oss$cbe$trouble$TroubleTicketItemValue=class$("javax.oss.cbe.trouble.TroubleTicketItemValue"))));
                    _invoke(_request_out);
                } catch(ApplicationException e) {
                    in = (InputStream)e.getInputStream();
                    String _id = in.read_string();
                    if(_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0"))
                        throw (javax.oss.OssUnsupportedOperationException)in.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException=class$("javax.oss.OssUnsupportedOperationException")));
                    if(_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (javax.oss.OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException=class$("javax.oss.OssIllegalArgumentException")));
                    if(_id.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0"))
                        throw (javax.ejb.ObjectNotFoundException)in.read_value(class$javax$ejb$ObjectNotFoundException != null ? class$javax$ejb$ObjectNotFoundException : (class$javax$ejb$ObjectNotFoundException=class$("javax.ejb.ObjectNotFoundException")));
                    if(_id.equals("IDL:javax/oss/OssSetEx:1.0"))
                        throw (javax.oss.OssSetException)in.read_value(class$javax$oss$OssSetException != null ? class$javax$oss$OssSetException : (class$javax$oss$OssSetException=class$("javax.oss.OssSetException")));
                    throw new java.rmi.UnexpectedException(_id);
                } catch(RemarshalException e) {
                    // Same retry as in the other methods: the whole call is repeated with the same
                    // arguments.
                    setTroubleTicketItemsByTemplate(_arg0, _arg1);
                } finally {
                    _releaseReply(in);
                }
            } catch(SystemException e) {
                throw javax.rmi.CORBA.Util.mapSystemException(e);
            }
        } else {
            ServantObject so = _servant_preinvoke("setTroubleTicketItemsByTemplate", (class$javax$oss$trouble$JVTTroubleTicketSession != null ? class$javax$oss$trouble$JVTTroubleTicketSession : (class$javax$oss$trouble$JVTTroubleTicketSession=class$("javax.oss.trouble.JVTTroubleTicketSession"))));
            if(so == null) {
                // As above, a null servant sends the call through the method again.
                setTroubleTicketItemsByTemplate(_arg0, _arg1);
                return;
            }
            try {
                Object args[] = new Object[2];
                args[0] = _arg0;
                args[1] = _arg1;
                // Both values are copied together. Passing the same TroubleTicketItemValue as
                // template and as new value yields one shared copy, just as it would after remote
                // unmarshalling.
                Object ret[] = javax.rmi.CORBA.Util.copyObjects(args, _orb());
                _arg0 = (javax.oss.cbe.trouble.TroubleTicketItemValue)ret[0];
                _arg1 = (javax.oss.cbe.trouble.TroubleTicketItemValue)ret[1];
                ((JVTTroubleTicketSession)so.servant).setTroubleTicketItemsByTemplate(_arg0, _arg1);
            } catch(Throwable e) {
                Throwable ex = (Throwable)javax.rmi.CORBA.Util.copyObject(e, _orb());
                if(ex instanceof javax.oss.OssUnsupportedOperationException)
                    throw (javax.oss.OssUnsupportedOperationException)ex;
                if(ex instanceof javax.oss.OssIllegalArgumentException)
                    throw (javax.oss.OssIllegalArgumentException)ex;
                if(ex instanceof javax.ejb.ObjectNotFoundException)
                    throw (javax.ejb.ObjectNotFoundException)ex;
                if(ex instanceof javax.oss.OssSetException)
                    throw (javax.oss.OssSetException)ex;
                throw javax.rmi.CORBA.Util.wrapException(ex);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Applies one value to the items matching any of several templates. It adds
     * DuplicateKeyException to the exceptions of the key-based variant.
     */
    public void setTroubleTicketItemsByTemplates(
        javax.oss.cbe.trouble.TroubleTicketItemValue[] _arg0,
        javax.oss.cbe.trouble.TroubleTicketItemValue _arg1
    )throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, 
             java.rmi.RemoteException, javax.ejb.FinderException, 
             javax.oss.OssSetException, javax.ejb.DuplicateKeyException
    {
        if(!javax.rmi.CORBA.Util.isLocal(this)) {
            try {
                InputStream in = null;
                try {
                    OutputStream _request_out = (OutputStream)_request("setTroubleTicketItemsByTemplates", true);
                    _request_out.write_value(cast_array(_arg0), (array$Ljavax$oss$cbe$trouble$TroubleTicketItemValue != null ? array$Ljavax$oss$cbe$trouble$TroubleTicketItemValue : (array$Ljavax$oss$cbe$trouble$TroubleTicketItemValue=class$("[Ljavax.oss.cbe.trouble.TroubleTicketItemValue;"))));
                    _request_out.write_value(_arg1, (class$javax$oss$cbe$trouble$TroubleTicketItemValue != null ? class$javax$oss$cbe$trouble$TroubleTicketItemValue : (class$javax$oss$cbe$trouble$TroubleTicketItemValue=class$("javax.oss.cbe.trouble.TroubleTicketItemValue"))));
                    _invoke(_request_out);
                } catch(ApplicationException e) {
                    in = (InputStream)e.getInputStream();
                    String _id = in.read_string();
                    if(_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0"))
                        throw (javax.oss.OssUnsupportedOperationException)in.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException=class$("javax.oss.OssUnsupportedOperationException")));
                    if(_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (javax.oss.OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException=class$("javax.oss.OssIllegalArgumentException")));
                    if(_id.equals("IDL:javax/ejb/FinderEx:1.0"))
                        throw (javax.ejb.FinderException)in.read_value(class$javax$ejb$FinderException != null ? class$javax$ejb$FinderException : (class$javax$ejb$FinderException=class$("javax.ejb.FinderException")));
                    if(_id.equals("IDL:javax/oss/OssSetEx:1.0"))
                        throw (javax.oss.OssSetException)in.read_value(class$javax$oss$OssSetException != null ? class$javax$oss$OssSetException : (class$javax$oss$OssSetException=class$("javax.oss.OssSetException")));
                    // Checked by its own ID like the others; the order of these tests only matters
                    // for speed, since each ID matches one type.
                    if(_id.equals("IDL:javax/ejb/DuplicateKeyEx:1.0"))
                        throw (javax.ejb.DuplicateKeyException)in.read_value(class$javax$ejb$DuplicateKeyException != null ? class$javax$ejb$DuplicateKeyException : (class$javax$ejb$DuplicateKeyException=class$("javax.ejb.DuplicateKeyException")));
                    throw new java.rmi.UnexpectedException(_id);
                } catch(RemarshalException e) {
                    setTroubleTicketItemsByTemplates(_arg0, _arg1);
                } finally {
                    _releaseReply(in);
                }
            } catch(SystemException e) {
                throw javax.rmi.CORBA.Util.mapSystemException(e);
            }
        } else {
            ServantObject so = _servant_preinvoke("setTroubleTicketItemsByTemplates", (class$javax$oss$trouble$JVTTroubleTicketSession != null ? class$javax$oss$trouble$JVTTroubleTicketSession : (class$javax$oss$trouble$JVTTroubleTicketSession=class$("javax.oss.trouble.JVTTroubleTicketSession"))));
            if(so == null) {
                setTroubleTicketItemsByTemplates(_arg0, _arg1);
                return;
            }
            try {
                Object args[] = new Object[2];
                args[0] = _arg0;
                args[1] = _arg1;
                // copyObjects copies both arguments in one call. If the caller passes the same
                // object twice, the servant gets one shared copy, not two unrelated ones. Copying
                // also keeps servant changes from reaching the caller's objects.
                Object ret[] = javax.rmi.CORBA.Util.copyObjects(args, _orb());
                _arg0 = (javax.oss.cbe.trouble.TroubleTicketItemValue[])ret[0];
                _arg1 = (javax.oss.cbe.trouble.TroubleTicketItemValue)ret[1];
                ((JVTTroubleTicketSession)so.servant).setTroubleTicketItemsByTemplates(_arg0, _arg1);
            } catch(Throwable e) {
                Throwable ex = (Throwable)javax.rmi.CORBA.Util.copyObject(e, _orb());
                if(ex instanceof javax.oss.OssUnsupportedOperationException)
                    throw (javax.oss.OssUnsupportedOperationException)ex;
                if(ex instanceof javax.oss.OssIllegalArgumentException)
                    throw (javax.oss.OssIllegalArgumentException)ex;
                if(ex instanceof javax.ejb.FinderException)
                    throw (javax.ejb.FinderException)ex;
                if(ex instanceof javax.oss.OssSetException)
                    throw (javax.oss.OssSetException)ex;
                if(ex instanceof javax.ejb.DuplicateKeyException)
                    throw (javax.ejb.DuplicateKeyException)ex;
                throw javax.rmi.CORBA.Util.wrapException(ex);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Writes each value in the array. The boolean travels as a plain IDL boolean, and
     * OssResyncRequiredException is the one extra exception this call can raise.
     */
    public void setTroubleTicketItemsByValues(
        javax.oss.cbe.trouble.TroubleTicketItemValue[] _arg0,
        boolean _arg1
    )throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, 
             java.rmi.RemoteException, javax.ejb.FinderException, 
             javax.oss.OssSetException, javax.oss.OssResyncRequiredException, 
             javax.ejb.DuplicateKeyException
    {
        if(!javax.rmi.CORBA.Util.isLocal(this)) {
            try {
                InputStream in = null;
                try {
                    OutputStream _request_out = (OutputStream)_request("setTroubleTicketItemsByValues", true);
                    _request_out.write_value(cast_array(_arg0), (array$Ljavax$oss$cbe$trouble$TroubleTicketItemValue != null ? array$Ljavax$oss$cbe$trouble$TroubleTicketItemValue : (array$Ljavax$oss$cbe$trouble$TroubleTicketItemValue=class$("[Ljavax.oss.cbe.trouble.TroubleTicketItemValue;"))));
                    // Written as a primitive with no type information, unlike the value-type
                    // arguments.
                    _request_out.write_boolean(_arg1);
                    _invoke(_request_out);
                } catch(ApplicationException e) {
                    in = (InputStream)e.getInputStream();
                    String _id = in.read_string();
                    if(_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0"))
                        throw (javax.oss.OssUnsupportedOperationException)in.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException=class$("javax.oss.OssUnsupportedOperationException")));
                    if(_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (javax.oss.OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException=class$("javax.oss.OssIllegalArgumentException")));
                    if(_id.equals("IDL:javax/ejb/FinderEx:1.0"))
                        throw (javax.ejb.FinderException)in.read_value(class$javax$ejb$FinderException != null ? class$javax$ejb$FinderException : (class$javax$ejb$FinderException=class$("javax.ejb.FinderException")));
                    if(_id.equals("IDL:javax/oss/OssSetEx:1.0"))
                        throw (javax.oss.OssSetException)in.read_value(class$javax$oss$OssSetException != null ? class$javax$oss$OssSetException : (class$javax$oss$OssSetException=class$("javax.oss.OssSetException")));
                    if(_id.equals("IDL:javax/oss/OssResyncRequiredEx:1.0"))
                        throw (javax.oss.OssResyncRequiredException)in.read_value(class$javax$oss$OssResyncRequiredException != null ? class$javax$oss$OssResyncRequiredException : (class$javax$oss$OssResyncRequiredException=class$("javax.oss.OssResyncRequiredException")));
                    if(_id.equals("IDL:javax/ejb/DuplicateKeyEx:1.0"))
                        throw (javax.ejb.DuplicateKeyException)in.read_value(class$javax$ejb$DuplicateKeyException != null ? class$javax$ejb$DuplicateKeyException : (class$javax$ejb$DuplicateKeyException=class$("javax.ejb.DuplicateKeyException")));
                    throw new java.rmi.UnexpectedException(_id);
                } catch(RemarshalException e) {
                    setTroubleTicketItemsByValues(_arg0, _arg1);
                } finally {
                    _releaseReply(in);
                }
            } catch(SystemException e) {
                throw javax.rmi.CORBA.Util.mapSystemException(e);
            }
        } else {
            ServantObject so = _servant_preinvoke("setTroubleTicketItemsByValues", (class$javax$oss$trouble$JVTTroubleTicketSession != null ? class$javax$oss$trouble$JVTTroubleTicketSession : (class$javax$oss$trouble$JVTTroubleTicketSession=class$("javax.oss.trouble.JVTTroubleTicketSession"))));
            if(so == null) {
                setTroubleTicketItemsByValues(_arg0, _arg1);
                return;
            }
            try {
                // Only the array is copied; the boolean is a primitive and is already passed by
                // value.
                _arg0 = (javax.oss.cbe.trouble.TroubleTicketItemValue[])javax.rmi.CORBA.Util.copyObject(_arg0, _orb());
                ((JVTTroubleTicketSession)so.servant).setTroubleTicketItemsByValues(_arg0, _arg1);
            } catch(Throwable e) {
                Throwable ex = (Throwable)javax.rmi.CORBA.Util.copyObject(e, _orb());
                if(ex instanceof javax.oss.OssUnsupportedOperationException)
                    throw (javax.oss.OssUnsupportedOperationException)ex;
                if(ex instanceof javax.oss.OssIllegalArgumentException)
                    throw (javax.oss.OssIllegalArgumentException)ex;
                if(ex instanceof javax.ejb.FinderException)
                    throw (javax.ejb.FinderException)ex;
                if(ex instanceof javax.oss.OssSetException)
                    throw (javax.oss.OssSetException)ex;
                if(ex instanceof javax.oss.OssResyncRequiredException)
                    throw (javax.oss.OssResyncRequiredException)ex;
                if(ex instanceof javax.ejb.DuplicateKeyException)
                    throw (javax.ejb.DuplicateKeyException)ex;
                throw javax.rmi.CORBA.Util.wrapException(ex);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }
}
