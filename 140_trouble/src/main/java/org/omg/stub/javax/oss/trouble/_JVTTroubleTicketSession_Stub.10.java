package org.omg.stub.javax.oss.trouble;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.ejb.EJBObject;
import javax.oss.ManagedEntityValue;
import javax.oss.NamedQueryValue;
import javax.oss.OssIllegalArgumentException;
import javax.oss.trouble.JVTTroubleTicketSession;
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
 * Client stub for JVTTroubleTicketSession. Each method calls the servant directly when it lives in
 * the same ORB process, or marshals an IIOP request when it does not.
 */
public class _JVTTroubleTicketSession_Stub extends Stub implements JVTTroubleTicketSession
{
    /**
     * Class objects used in marshalling are looked up lazily on first use and cached in these
     * fields.
     */
    static java.lang.Class class$javax$oss$trouble$JVTTroubleTicketSession;
    static java.lang.Class array$Ljava$lang$String;
    static java.lang.Class class$java$lang$String;
    static java.lang.Class class$javax$oss$OssIllegalArgumentException;
    static java.lang.Class class$javax$oss$ManagedEntityValue;
    static java.lang.Class class$javax$oss$NamedQueryValue;

    /**
     * The operation name follows the IDL attribute accessor form, _get_ plus the property name, so
     * it must stay in step with the servant side.
     */
    public String[] getUpdateProcedureTypes()
        throws RemoteException
    {
        // The local path skips marshalling. Values are copied with copyObject so that caller and
        // servant never share mutable objects, as they would not over the wire.
        if(Util.isLocal(this))
        {
            ServantObject so = _servant_preinvoke("_get_updateProcedureTypes", 
                class$javax$oss$trouble$JVTTroubleTicketSession == null ? (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")) : class$javax$oss$trouble$JVTTroubleTicketSession);
            // When no servant object is handed back, the whole call is repeated from the top, and
            // isLocal is checked again.
            if(so == null)
                return getUpdateProcedureTypes();
            String result[];
            try
            {
                String types[] = ((JVTTroubleTicketSession)so.servant).getUpdateProcedureTypes();
                // The result is copied before it is returned, so later changes by the servant
                // cannot reach the caller.
                result = (String[])Util.copyObject(types, _orb());
            }
            catch(Throwable thrown) { throw Util.wrapException((Throwable)Util.copyObject(thrown, _orb())); }
            finally { _servant_postinvoke(so); }
            return result;
        } else
        {
            try
            {
                // Starts as null because _invoke may throw before a reply exists. _releaseReply
                // must accept that.
                InputStream in = null;
                try
                {
                    // The true flag asks for a reply, so _invoke blocks until one comes back.
                    org.omg.CORBA.portable.OutputStream out = _request("_get_updateProcedureTypes", true);
                    in = (InputStream)_invoke(out);
                    // The array is read as a value type of the String[] class, not element by
                    // element.
                    Object ret = in.read_value(array$Ljava$lang$String == null ? (array$Ljava$lang$String = class$("[Ljava.lang.String;")) : array$Ljava$lang$String);
                    return (String[])ret;
                }
                catch(RemarshalException ex)
                {
                    // the request has to be sent again
                    return getUpdateProcedureTypes();
                }
                catch(ApplicationException ex)
                {
                    in = (InputStream)ex.getInputStream();
                    // A user exception reply starts with its repository id. No exception is
                    // declared here, so any id becomes UnexpectedException.
                    String id = in.read_string();
                    throw new UnexpectedException(id);
                }
                finally
                {
                    // Releases whichever stream was last assigned: the normal reply or the
                    // exception reply.
                    _releaseReply(in);
                }
            }
            catch(SystemException sysEx)
            {
                // CORBA system exceptions are turned into RemoteException subclasses for RMI
                // callers.
                throw Util.mapSystemException(sysEx);
            }
        }
    }

    public boolean isIdentical(EJBObject ejbobject)
        throws RemoteException
    {
        if(Util.isLocal(this))
        {
            ServantObject so = _servant_preinvoke("isIdentical", 
                class$javax$oss$trouble$JVTTroubleTicketSession == null ? (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")) : class$javax$oss$trouble$JVTTroubleTicketSession);
            if(so == null)
                return isIdentical(ejbobject);
            boolean identical;
            try
            {
                // The argument is copied as well, so the servant cannot change the caller's
                // EJBObject.
                boolean servantResult = ((JVTTroubleTicketSession)so.servant).isIdentical((EJBObject)Util.copyObject(ejbobject, _orb()));
                identical = servantResult;
            }
            catch(Throwable thrown) { throw Util.wrapException((Throwable)Util.copyObject(thrown, _orb())); }
            finally { _servant_postinvoke(so); }
            return identical;
        } else
        {
            try
            {
                org.omg.CORBA.portable.InputStream in = null;
                try
                {
                    org.omg.CORBA.portable.OutputStream out = _request("isIdentical", true);
                    // The EJBObject is written as an object reference, not as a copied value.
                    Util.writeRemoteObject(out, ejbobject);
                    in = _invoke(out);
                    boolean identical = in.read_boolean();
                    return identical;
                }
                catch(RemarshalException ex)
                {
                    // the request has to be sent again
                    return isIdentical(ejbobject);
                }
                catch(ApplicationException ex)
                {
                    in = ex.getInputStream();
                    String id = in.read_string();
                    throw new UnexpectedException(id);
                }
                finally
                {
                    _releaseReply(in);
                }
            }
            catch(SystemException sysEx)
            {
                throw Util.mapSystemException(sysEx);
            }
        }
    }

    /**
     * A rejected string comes back as OssIllegalArgumentException on both the local and the remote
     * path.
     */
    public ManagedEntityValue makeManagedEntityValue(String s)
        throws OssIllegalArgumentException, RemoteException
    {
        if(Util.isLocal(this))
        {
            ServantObject so = _servant_preinvoke("makeManagedEntityValue", 
                class$javax$oss$trouble$JVTTroubleTicketSession == null ? (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")) : class$javax$oss$trouble$JVTTroubleTicketSession);
            if(so == null)
                return makeManagedEntityValue(s);
            ManagedEntityValue result;
            try
            {
                ManagedEntityValue value = ((JVTTroubleTicketSession)so.servant).makeManagedEntityValue(s);
                result = (ManagedEntityValue)Util.copyObject(value, _orb());
            }
            catch(Throwable thrown)
            {
                // Copy first so that the checked exception the caller receives is not the
                // servant's own instance.
                Throwable throwable = (Throwable)Util.copyObject(thrown, _orb());
                if(throwable instanceof OssIllegalArgumentException)
                    throw (OssIllegalArgumentException)throwable;
                else
                    throw Util.wrapException(throwable);
            }
            finally { _servant_postinvoke(so); }
            return result;
        } else
        {
            try
            {
                InputStream in = null;
                try
                {
                    OutputStream out = (OutputStream)_request("makeManagedEntityValue", true);
                    out.write_value(s, class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String);
                    in = (InputStream)_invoke(out);
                    Object ret = in.read_value(class$javax$oss$ManagedEntityValue == null ? (class$javax$oss$ManagedEntityValue = class$("javax.oss.ManagedEntityValue")) : class$javax$oss$ManagedEntityValue);
                    return (ManagedEntityValue)ret;
                }
                catch(RemarshalException ex)
                {
                    // the request has to be sent again
                    return makeManagedEntityValue(s);
                }
                catch(ApplicationException ex)
                {
                    in = (InputStream)ex.getInputStream();
                    String id = in.read_string();
                    // Only this repository id maps to the declared exception, whose body follows
                    // the id. Any other id means a user exception the interface does not declare.
                    if(id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException == null ? (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")) : class$javax$oss$OssIllegalArgumentException);
                    else
                        throw new UnexpectedException(id);
                }
                finally
                {
                    _releaseReply(in);
                }
            }
            catch(SystemException sysEx)
            {
                throw Util.mapSystemException(sysEx);
            }
        }
    }

    /**
     * Same pattern as makeManagedEntityValue, with a NamedQueryValue result.
     */
    public NamedQueryValue makeNamedQueryValue(String s)
        throws OssIllegalArgumentException, RemoteException
    {
        if(Util.isLocal(this))
        {
            ServantObject so = _servant_preinvoke("makeNamedQueryValue", 
                class$javax$oss$trouble$JVTTroubleTicketSession == null ? (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")) : class$javax$oss$trouble$JVTTroubleTicketSession);
            if(so == null)
                return makeNamedQueryValue(s);
            NamedQueryValue result;
            try
            {
                NamedQueryValue value = ((JVTTroubleTicketSession)so.servant).makeNamedQueryValue(s);
                result = (NamedQueryValue)Util.copyObject(value, _orb());
            }
            catch(Throwable thrown)
            {
                Throwable throwable = (Throwable)Util.copyObject(thrown, _orb());
                if(throwable instanceof OssIllegalArgumentException)
                    throw (OssIllegalArgumentException)throwable;
                else
                    throw Util.wrapException(throwable);
            }
            finally { _servant_postinvoke(so); }
            return result;
        } else
        {
            try
            {
                InputStream in = null;
                try
                {
                    OutputStream out = (OutputStream)_request("makeNamedQueryValue", true);
                    out.write_value(s, class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String);
                    in = (InputStream)_invoke(out);
                    Object ret = in.read_value(class$javax$oss$NamedQueryValue == null ? (class$javax$oss$NamedQueryValue = class$("javax.oss.NamedQueryValue")) : class$javax$oss$NamedQueryValue);
                    return (NamedQueryValue)ret;
                }
                catch(RemarshalException ex)
                {
                    // the request has to be sent again
                    return makeNamedQueryValue(s);
                }
                catch(ApplicationException ex)
                {
                    in = (InputStream)ex.getInputStream();
                    String id = in.read_string();
                    if(id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException == null ? (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")) : class$javax$oss$OssIllegalArgumentException);
                    else
                        throw new UnexpectedException(id);
                }
                finally
                {
                    _releaseReply(in);
                }
            }
            catch(SystemException sysEx)
            {
                throw Util.mapSystemException(sysEx);
            }
        }
    }

}
