package org.omg.stub.javax.oss.trouble;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;
import javax.oss.OssIllegalArgumentException;
import javax.oss.OssUnsupportedOperationException;
import javax.oss.cbe.trouble.TroubleTicketItemValue;
import javax.oss.cbe.trouble.TroubleTicketItemValueIterator;
import javax.oss.trouble.JVTTroubleTicketSession;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Client stub for JVTTroubleTicketSession. Each call either goes over IIOP or, when the target is
 * in the same ORB, goes straight to the servant with copied arguments, results and exceptions.
 */
public class _JVTTroubleTicketSession_Stub extends Stub implements JVTTroubleTicketSession
{
    /**
     * These Class fields start as null and are filled by name the first time a call needs them.
     */
    static Class class$javax$oss$trouble$JVTTroubleTicketSession;
    static Class array$Ljava$lang$String;
    static Class class$javax$oss$OssIllegalArgumentException;
    static Class class$javax$oss$OssUnsupportedOperationException;
    static Class class$javax$ejb$ObjectNotFoundException;
    static Class class$javax$ejb$FinderException;
    static Class class$javax$oss$cbe$trouble$TroubleTicketItemValue;
    static Class array$Ljavax$oss$cbe$trouble$TroubleTicketItemValue;

    public TroubleTicketItemValueIterator getTroubleTicketItemsByTemplate(TroubleTicketItemValue p1, String[] p2)
        throws OssUnsupportedOperationException, OssIllegalArgumentException, RemoteException, ObjectNotFoundException
    {
        // rethrow$ passes any throwable on without declaring it
        try
        {
            if(!Util.isLocal(this))
                try
                {
                    org.omg.CORBA_2_3.portable.InputStream _stream = null;
                    try
                    {
                        // The second argument is true because every operation here waits for a
                        // reply.
                        org.omg.CORBA_2_3.portable.OutputStream _request = (OutputStream)_request("getTroubleTicketItemsByTemplate", true);
                        _request.write_value(p1, class$javax$oss$cbe$trouble$TroubleTicketItemValue == null ? (class$javax$oss$cbe$trouble$TroubleTicketItemValue = class$("javax.oss.cbe.trouble.TroubleTicketItemValue")) : class$javax$oss$cbe$trouble$TroubleTicketItemValue);
                        _request.write_value(cast_array(p2), array$Ljava$lang$String == null ? (array$Ljava$lang$String = class$("[Ljava.lang.String;")) : array$Ljava$lang$String);
                        _stream = (InputStream)_invoke(_request);
                        // The result is read as an abstract interface, so the iterator may arrive
                        // either as an object reference or as a value.
                        return (TroubleTicketItemValueIterator) _stream.read_abstract_interface();
                    }
                    catch(ApplicationException _ax)
                    {
                        // The reply stream is also stored in _stream so the finally block releases
                        // the exception reply as well as a normal one.
                        org.omg.CORBA_2_3.portable.InputStream _xstream = _stream = (InputStream) _ax.getInputStream();
                        String _id = _xstream.read_string();
                        // Exception ids are matched exactly. An id that is not listed ends in
                        // UnexpectedException carrying the id, and nothing more is read from the
                        // stream.
                        if(_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0"))
                            throw (OssUnsupportedOperationException) _xstream.read_value(class$javax$oss$OssUnsupportedOperationException == null ? (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")) : class$javax$oss$OssUnsupportedOperationException);
                        if(_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                            throw (OssIllegalArgumentException) _xstream.read_value(class$javax$oss$OssIllegalArgumentException == null ? (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")) : class$javax$oss$OssIllegalArgumentException);
                        if(_id.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0"))
                            throw (ObjectNotFoundException) _xstream.read_value(class$javax$ejb$ObjectNotFoundException == null ? (class$javax$ejb$ObjectNotFoundException = class$("javax.ejb.ObjectNotFoundException")) : class$javax$ejb$ObjectNotFoundException);
                        else
                            throw new UnexpectedException(_id);
                    }
                    catch(RemarshalException _rx)
                    {
                        // A RemarshalException means the request must be sent again, so the method
                        // calls itself with the same arguments and starts over from the isLocal
                        // check.
                        return getTroubleTicketItemsByTemplate(p1, p2);
                    }
                    finally
                    {
                        _releaseReply(_stream);
                    }
                }
                catch(SystemException ex)
                {
                    // CORBA system exceptions from the remote path are mapped to RemoteException
                    // types before they leave the method.
                    throw Util.mapSystemException(ex);
                }
            ServantObject _so = _servant_preinvoke("getTroubleTicketItemsByTemplate", class$javax$oss$trouble$JVTTroubleTicketSession == null ? (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")) : class$javax$oss$trouble$JVTTroubleTicketSession);
            // No local servant was obtained, so the call is repeated, which checks locality again
            // and may go remote.
            if(_so == null)
                return getTroubleTicketItemsByTemplate(p1, p2);
            try
            {
                // Both arguments are copied in one call so the servant never shares objects with
                // the caller, while any sharing between p1 and p2 is kept in the copies.
                Object _args[] = Util.copyObjects(new Object[] {
                    p1, p2
                }, _orb());
                p1 = (TroubleTicketItemValue)_args[0];
                p2 = (String[])_args[1];
                // The result is copied as well, so the caller gets no object the servant still
                // holds.
                TroubleTicketItemValueIterator _grv = (TroubleTicketItemValueIterator) Util.copyObject(((JVTTroubleTicketSession)_so.servant).getTroubleTicketItemsByTemplate(p1, p2), _orb());
                return _grv;
            }
            catch(Throwable _ex)
            {
                // The exception is copied for the same reason as the arguments. Types not declared
                // by this method are passed to wrapException rather than thrown as they are.
                _ex = (Throwable) Util.copyObject(_ex, _orb());
                if(_ex instanceof OssUnsupportedOperationException)
                    throw (OssUnsupportedOperationException) _ex;
                if(_ex instanceof OssIllegalArgumentException)
                    throw (OssIllegalArgumentException) _ex;
                if(_ex instanceof ObjectNotFoundException)
                    throw (ObjectNotFoundException) _ex;
                else
                    throw Util.wrapException(_ex);
            }
            finally
            {
                // This runs on every exit from the local path, so each _servant_preinvoke is
                // matched by exactly one postinvoke.
                _servant_postinvoke(_so);
            }
        }
        catch(Throwable undeclared$)
        {
            // Every throwable leaves through here, including the declared ones rethrown above, so
            // exception types are decided in the inner blocks and not here.
            throw rethrow$(undeclared$);
        }
    }

    public TroubleTicketItemValueIterator getTroubleTicketItemsByTemplates(TroubleTicketItemValue p1[], String p2[])
        throws OssUnsupportedOperationException, OssIllegalArgumentException, RemoteException, FinderException
    {
        try
        {
            if(!Util.isLocal(this))
                try
                {
                    org.omg.CORBA_2_3.portable.InputStream _stream = null;
                    try
                    {
                        org.omg.CORBA_2_3.portable.OutputStream _request = (OutputStream)_request("getTroubleTicketItemsByTemplates", true);
                        _request.write_value(cast_array(p1), array$Ljavax$oss$cbe$trouble$TroubleTicketItemValue == null ? (array$Ljavax$oss$cbe$trouble$TroubleTicketItemValue = class$("[Ljavax.oss.cbe.trouble.TroubleTicketItemValue;")) : array$Ljavax$oss$cbe$trouble$TroubleTicketItemValue);
                        _request.write_value(cast_array(p2), array$Ljava$lang$String == null ? (array$Ljava$lang$String = class$("[Ljava.lang.String;")) : array$Ljava$lang$String);
                        _stream = (InputStream)_invoke(_request);
                        return (TroubleTicketItemValueIterator) _stream.read_abstract_interface();
                    }
                    catch(ApplicationException _ax)
                    {
                        org.omg.CORBA_2_3.portable.InputStream _xstream = _stream = (InputStream) _ax.getInputStream();
                        String _id = _xstream.read_string();
                        if(_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0"))
                            throw (OssUnsupportedOperationException) _xstream.read_value(class$javax$oss$OssUnsupportedOperationException == null ? (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")) : class$javax$oss$OssUnsupportedOperationException);
                        if(_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                            throw (OssIllegalArgumentException) _xstream.read_value(class$javax$oss$OssIllegalArgumentException == null ? (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")) : class$javax$oss$OssIllegalArgumentException);
                        // This method lists FinderException where the single-template version
                        // lists ObjectNotFoundException. The local path below keeps the same three
                        // declared types.
                        if(_id.equals("IDL:javax/ejb/FinderEx:1.0"))
                            throw (FinderException) _xstream.read_value(class$javax$ejb$FinderException == null ? (class$javax$ejb$FinderException = class$("javax.ejb.FinderException")) : class$javax$ejb$FinderException);
                        else
                            throw new UnexpectedException(_id);
                    }
                    catch(RemarshalException _rx)
                    {
                        // Same retry as the single-template version: the whole call is resent with
                        // unchanged arguments.
                        return getTroubleTicketItemsByTemplates(p1, p2);
                    }
                    finally
                    {
                        _releaseReply(_stream);
                    }
                }
                catch(SystemException ex)
                {
                    throw Util.mapSystemException(ex);
                }
            ServantObject _so = _servant_preinvoke("getTroubleTicketItemsByTemplates", class$javax$oss$trouble$JVTTroubleTicketSession == null ? (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")) : class$javax$oss$trouble$JVTTroubleTicketSession);
            // Without a servant the call starts again from the locality check.
            if(_so == null)
                return getTroubleTicketItemsByTemplates(p1, p2);
            try
            {
                Object _args[] = Util.copyObjects(new Object[] {
                    p1, p2
                }, _orb());
                p1 = (TroubleTicketItemValue[])_args[0];
                p2 = (String[])_args[1];
                TroubleTicketItemValueIterator _grv = (TroubleTicketItemValueIterator) Util.copyObject(((JVTTroubleTicketSession)_so.servant).getTroubleTicketItemsByTemplates(p1, p2), _orb());
                return _grv;
            }
            catch(Throwable _ex)
            {
                _ex = (Throwable) Util.copyObject(_ex, _orb());
                if(_ex instanceof OssUnsupportedOperationException)
                    throw (OssUnsupportedOperationException) _ex;
                if(_ex instanceof OssIllegalArgumentException)
                    throw (OssIllegalArgumentException) _ex;
                if(_ex instanceof FinderException)
                    throw (FinderException) _ex;
                else
                    throw Util.wrapException(_ex);
            }
            finally
            {
                _servant_postinvoke(_so);
            }
        }
        catch(Throwable undeclared$)
        {
            throw rethrow$(undeclared$);
        }
    }

    public String[] getTroubleTicketTypes()
        throws RemoteException
    {
        try
        {
            if(!Util.isLocal(this))
                try
                {
                    org.omg.CORBA_2_3.portable.InputStream _stream = null;
                    try
                    {
                        // The getter is sent as the attribute operation _get_troubleTicketTypes,
                        // not as the Java method name. The local path below uses the same name.
                        _stream = (InputStream)_invoke(_request("_get_troubleTicketTypes", true));
                        return (String[])_stream.read_value(array$Ljava$lang$String == null ? (array$Ljava$lang$String = class$("[Ljava.lang.String;")) : array$Ljava$lang$String);
                    }
                    catch(ApplicationException _ax)
                    {
                        _stream = (InputStream) _ax.getInputStream();
                        String _id = _stream.read_string();
                        // This operation declares no application exceptions, so any reply
                        // exception id becomes an UnexpectedException.
                        throw new UnexpectedException(_id);
                    }
                    catch(RemarshalException _rx)
                    {
                        return getTroubleTicketTypes();
                    }
                    finally
                    {
                        _releaseReply(_stream);
                    }
                }
                catch(SystemException ex)
                {
                    throw Util.mapSystemException(ex);
                }
            ServantObject _so = _servant_preinvoke("_get_troubleTicketTypes", class$javax$oss$trouble$JVTTroubleTicketSession == null ? (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")) : class$javax$oss$trouble$JVTTroubleTicketSession);
            if(_so == null)
                return getTroubleTicketTypes();
            try
            {
                String _grv[] = (String[])Util.copyObject(((JVTTroubleTicketSession)_so.servant).getTroubleTicketTypes(), _orb());
                return _grv;
            }
            catch(Throwable _ex)
            {
                _ex = (Throwable) Util.copyObject(_ex, _orb());
                // Any exception from the local servant is wrapped here, since only RemoteException
                // is declared.
                throw Util.wrapException(_ex);
            }
            finally
            {
                _servant_postinvoke(_so);
            }
        }
        catch(Throwable undeclared$)
        {
            throw rethrow$(undeclared$);
        }
    }
}
