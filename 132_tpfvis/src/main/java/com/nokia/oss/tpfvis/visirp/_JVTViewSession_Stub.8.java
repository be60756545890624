package com.nokia.oss.tpfvis.visirp;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.CreateException;
import javax.oss.JVTSessionRemoteBusiness;
import javax.oss.NamedQueryValue;
import javax.oss.OssIllegalArgumentException;
import javax.oss.UpdateProcedureValue;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * RMI-IIOP stub for the view session. Each remote method either sends the call to the
 * server or, when the servant is co-located, invokes it directly on a copy of the arguments.
 */
public class _JVTViewSession_Stub extends Stub
    implements JVTViewSession
{

    public NamedQueryValue makeNamedQueryValue(String _$string)
        throws OssIllegalArgumentException, RemoteException
    {
        try
        {
        // The loop repeats only when the request must be sent again or the co-located servant
        // cannot be obtained; each pass checks again whether the target is local.
        while(true) 
        {
            // Util.isLocal picks the path: marshal the call over IIOP, or call the servant in this
            // JVM.
            if(!Util.isLocal(this))
            {
            InputStream _$is = null;
            try
            {
                try
                {
                    // The true flag asks for a reply, so _invoke waits for the result or an
                    // exception.
                    OutputStream _output = (OutputStream)_request("makeNamedQueryValue", true);
                    // The argument is written as a String value type, so a null argument is
                    // marshalled too.
                    _output.write_value(_$string, class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String);
                    _$is = (InputStream)_invoke(_output);
                    NamedQueryValue _result = (NamedQueryValue)_$is.read_value(class$javax$oss$NamedQueryValue == null ? (class$javax$oss$NamedQueryValue = class$("javax.oss.NamedQueryValue")) : class$javax$oss$NamedQueryValue);
                    return _result;
                }
                catch(ApplicationException _ex)
                {
                    _$is = (InputStream)_ex.getInputStream();
                    // A user exception reply starts with its repository id; the exception body is
                    // read only after the id is matched.
                    String _id = _$is.read_string();
                    // Only this id maps to a declared exception; any other id becomes an
                    // UnexpectedException carrying the id.
                    if(_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (OssIllegalArgumentException)_$is.read_value(class$javax$oss$OssIllegalArgumentException == null ? (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")) : class$javax$oss$OssIllegalArgumentException);
                    else
                        throw new UnexpectedException(_id);
                }
                catch(RemarshalException _ex)
                {
                    // the request has to be sent again
                    continue;
                }
            }
            catch(SystemException _ex)
            {
                // CORBA system exceptions are mapped to RemoteException or one of its subclasses.
                throw Util.mapSystemException(_ex);
            }
            finally
            {
                // This runs on return, throw and retry alike; the stream is still null if _invoke
                // failed before a reply arrived.
                _releaseReply(_$is);
            }
            }
            // Returns null when the servant cannot be used locally; the loop then retries,
            // possibly over the remote path.
            ServantObject _servantObj = _servant_preinvoke("makeNamedQueryValue", class$com$nokia$oss$tpfvis$visirp$JVTViewSession == null ? (class$com$nokia$oss$tpfvis$visirp$JVTViewSession = class$("com.nokia.oss.tpfvis.visirp.JVTViewSession")) : class$com$nokia$oss$tpfvis$visirp$JVTViewSession);
            if(_servantObj == null)
                continue;
            try
            {
                // The result is copied so the caller gets pass-by-value behaviour, as if the call
                // had gone over the wire.
                NamedQueryValue _result = (NamedQueryValue)Util.copyObject(((JVTViewSession)_servantObj.servant).makeNamedQueryValue(_$string), _orb());
                return _result;
            }
            catch(Throwable throwable)
            {
                // The exception is copied for the same reason; declared exceptions are rethrown as
                // they are, and anything else is wrapped.
                Throwable _$ex = (Throwable)Util.copyObject(throwable, _orb());
                if(_$ex instanceof OssIllegalArgumentException)
                    throw (OssIllegalArgumentException)_$ex;
                else
                    throw Util.wrapException(_$ex);
            }
            finally
            {
                // Every servant obtained by _servant_preinvoke is handed back here, whether the
                // call returned or threw.
                _servant_postinvoke(_servantObj);
            }
        }
        }
        catch(Throwable undeclared$)
        {
            throw rethrow$(undeclared$);
        }
    }

    public UpdateProcedureValue makeUpdateProcedureValue(String _$string)
        throws OssIllegalArgumentException, RemoteException
    {
        try
        {
        while(true) 
        {
            if(!Util.isLocal(this))
            {
            InputStream _$is = null;
            try
            {
                try
                {
                    OutputStream _output = (OutputStream)_request("makeUpdateProcedureValue", true);
                    _output.write_value(_$string, class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String);
                    _$is = (InputStream)_invoke(_output);
                    UpdateProcedureValue _result = (UpdateProcedureValue)_$is.read_value(class$javax$oss$UpdateProcedureValue == null ? (class$javax$oss$UpdateProcedureValue = class$("javax.oss.UpdateProcedureValue")) : class$javax$oss$UpdateProcedureValue);
                    return _result;
                }
                catch(ApplicationException _ex)
                {
                    _$is = (InputStream)_ex.getInputStream();
                    String _id = _$is.read_string();
                    if(_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (OssIllegalArgumentException)_$is.read_value(class$javax$oss$OssIllegalArgumentException == null ? (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")) : class$javax$oss$OssIllegalArgumentException);
                    else
                        throw new UnexpectedException(_id);
                }
                catch(RemarshalException _ex)
                {
                    // the request has to be sent again
                    continue;
                }
            }
            catch(SystemException _ex)
            {
                throw Util.mapSystemException(_ex);
            }
            finally
            {
                _releaseReply(_$is);
            }
            }
            // The servant is looked up against JVTSessionRemoteBusiness and cast to it below, so
            // these two types must stay the same.
            ServantObject _servantObj = _servant_preinvoke("makeUpdateProcedureValue", class$javax$oss$JVTSessionRemoteBusiness == null ? (class$javax$oss$JVTSessionRemoteBusiness = class$("javax.oss.JVTSessionRemoteBusiness")) : class$javax$oss$JVTSessionRemoteBusiness);
            if(_servantObj == null)
                continue;
            try
            {
                UpdateProcedureValue _result = (UpdateProcedureValue)Util.copyObject(((JVTSessionRemoteBusiness)_servantObj.servant).makeUpdateProcedureValue(_$string), _orb());
                return _result;
            }
            catch(Throwable throwable)
            {
                Throwable _$ex = (Throwable)Util.copyObject(throwable, _orb());
                if(_$ex instanceof OssIllegalArgumentException)
                    throw (OssIllegalArgumentException)_$ex;
                else
                    throw Util.wrapException(_$ex);
            }
            finally
            {
                _servant_postinvoke(_servantObj);
            }
        }
        }
        catch(Throwable undeclared$)
        {
            throw rethrow$(undeclared$);
        }
    }

    public ViewItemKey makeViewItemKey(String _$string)
        throws OssIllegalArgumentException, CreateException, RemoteException
    {
        try
        {
        while(true) 
        {
            if(!Util.isLocal(this))
            {
            InputStream _$is = null;
            try
            {
                try
                {
                    OutputStream _output = (OutputStream)_request("makeViewItemKey", true);
                    _output.write_value(_$string, class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String);
                    _$is = (InputStream)_invoke(_output);
                    ViewItemKey _result = (ViewItemKey)_$is.read_value(class$com$nokia$oss$tpfvis$visirp$ViewItemKey == null ? (class$com$nokia$oss$tpfvis$visirp$ViewItemKey = class$("com.nokia.oss.tpfvis.visirp.ViewItemKey")) : class$com$nokia$oss$tpfvis$visirp$ViewItemKey);
                    return _result;
                }
                catch(ApplicationException _ex)
                {
                    _$is = (InputStream)_ex.getInputStream();
                    String _id = _$is.read_string();
                    if(_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (OssIllegalArgumentException)_$is.read_value(class$javax$oss$OssIllegalArgumentException == null ? (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")) : class$javax$oss$OssIllegalArgumentException);
                    // The ids are tested in turn; an id that matches neither check ends in
                    // UnexpectedException.
                    if(_id.equals("IDL:javax/ejb/CreateEx:1.0"))
                        throw (CreateException)_$is.read_value(class$javax$ejb$CreateException == null ? (class$javax$ejb$CreateException = class$("javax.ejb.CreateException")) : class$javax$ejb$CreateException);
                    else
                        throw new UnexpectedException(_id);
                }
                catch(RemarshalException _ex)
                {
                    // the request has to be sent again
                    continue;
                }
            }
            catch(SystemException _ex)
            {
                throw Util.mapSystemException(_ex);
            }
            finally
            {
                _releaseReply(_$is);
            }
            }
            ServantObject _servantObj = _servant_preinvoke("makeViewItemKey", class$com$nokia$oss$tpfvis$visirp$JVTViewSession == null ? (class$com$nokia$oss$tpfvis$visirp$JVTViewSession = class$("com.nokia.oss.tpfvis.visirp.JVTViewSession")) : class$com$nokia$oss$tpfvis$visirp$JVTViewSession);
            if(_servantObj == null)
                continue;
            try
            {
                ViewItemKey _result = (ViewItemKey)Util.copyObject(((JVTViewSession)_servantObj.servant).makeViewItemKey(_$string), _orb());
                return _result;
            }
            catch(Throwable throwable)
            {
                Throwable _$ex = (Throwable)Util.copyObject(throwable, _orb());
                if(_$ex instanceof OssIllegalArgumentException)
                    throw (OssIllegalArgumentException)_$ex;
                // Checked after OssIllegalArgumentException; anything that is neither is wrapped.
                if(_$ex instanceof CreateException)
                    throw (CreateException)_$ex;
                else
                    throw Util.wrapException(_$ex);
            }
            finally
            {
                _servant_postinvoke(_servantObj);
            }
        }
        }
        catch(Throwable undeclared$)
        {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Each of these Class fields starts as null. The first call that needs one looks it up by name
     * and stores it, and later calls reuse the stored value.
     */
    static Class class$javax$oss$JVTSessionRemoteBusiness;
    static Class class$com$nokia$oss$tpfvis$visirp$JVTViewSession;
    static Class class$java$lang$String;
    static Class class$javax$oss$OssIllegalArgumentException;
    static Class class$javax$oss$UpdateProcedureValue;
    static Class class$javax$oss$NamedQueryValue;
    static Class class$javax$ejb$CreateException;
    static Class class$com$nokia$oss$tpfvis$visirp$ViewItemKey;
}
