package org.omg.stub.javax.oss.fault;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.EJBHome;
import javax.ejb.FinderException;
import javax.oss.OssIllegalArgumentException;
import javax.oss.fault.AlarmDelegationRequest;
import javax.oss.fault.AlarmDelegationResult;
import javax.oss.fault.AlarmValue;
import javax.oss.fault.AlarmValueIterator;
import javax.oss.fault.JVTAlarmDelegationSession;
import javax.oss.fault.OssAlarmDelegationIDMismatchException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * RMI-IIOP client stub for JVTAlarmDelegationSession. Each call is sent over IIOP unless
 * Util.isLocal reports a co-located servant, in which case the servant is called directly.
 */
public class _JVTAlarmDelegationSession_Stub
    extends Stub
    implements JVTAlarmDelegationSession
{
    /**
     * Class objects are looked up by name on first use and cached in these fields, so each field
     * stays null until the first call that needs it.
     */
    static Class class$javax$ejb$EJBHome;
    static Class class$javax$oss$fault$JVTAlarmDelegationSession;
    static Class array$Ljava$lang$String;
    static Class class$javax$oss$OssIllegalArgumentException;
    static Class class$javax$oss$fault$AlarmValue;
    static Class class$javax$ejb$FinderException;
    static Class class$javax$oss$fault$AlarmDelegationRequest;
    static Class class$javax$oss$fault$AlarmDelegationResult;
    static Class class$javax$oss$fault$OssAlarmDelegationIDMismatchException;

    public AlarmValueIterator getAlarmsByTemplate(AlarmValue template, String attributeNames[])
        throws OssIllegalArgumentException, RemoteException, FinderException
    {
        try
        {
            if(!Util.isLocal(this))
            {
                // Remote call over IIOP
                try
                {
                    // in stays null if the call fails before a reply arrives, and the finally
                    // block passes it to _releaseReply in either case.
                    InputStream in = null;
                    try
                    {
                        // The argument write order here must match the order the server reads
                        // them: template first, then attributeNames.
                        OutputStream out = (OutputStream)((ObjectImpl)this)._request("getAlarmsByTemplate", true);
                        out.write_value(template, class$javax$oss$fault$AlarmValue != null ? class$javax$oss$fault$AlarmValue : (class$javax$oss$fault$AlarmValue = class$("javax.oss.fault.AlarmValue")));
                        out.write_value(cast_array(attributeNames), array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                        in = (InputStream)((ObjectImpl)this)._invoke(out);
                        // The result is read as an abstract interface, so it may arrive as either
                        // an object reference or a value.
                        return (AlarmValueIterator)in.read_abstract_interface();
                    }
                    catch(ApplicationException ex)
                    {
                        in = (InputStream)ex.getInputStream();
                        // The reply stream of an ApplicationException starts with the repository
                        // ID of the thrown exception. Known IDs are turned back into declared
                        // exceptions, and any other ID becomes UnexpectedException.
                        String id = in.read_string();
                        if(id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                            throw (OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                        if(id.equals("IDL:javax/ejb/FinderEx:1.0"))
                            throw (FinderException)in.read_value(class$javax$ejb$FinderException != null ? class$javax$ejb$FinderException : (class$javax$ejb$FinderException = class$("javax.ejb.FinderException")));
                        throw new UnexpectedException(id);
                    }
                    catch(RemarshalException remarshalex)
                    {
                        // RemarshalException asks for the request to be sent again, so the whole
                        // call is repeated. This code sets no limit on how many times that
                        // happens.
                        return getAlarmsByTemplate(template, attributeNames);
                    }
                    finally
                    {
                        ((ObjectImpl)this)._releaseReply(in);
                    }
                }
                catch(SystemException ex)
                {
                    // CORBA system exceptions reach the caller as RemoteException.
                    throw Util.mapSystemException(ex);
                }
            }
            // Co-located servant: call it directly on copies of the arguments
            ServantObject servantobject = ((ObjectImpl)this)._servant_preinvoke("getAlarmsByTemplate", class$javax$oss$fault$JVTAlarmDelegationSession != null ? class$javax$oss$fault$JVTAlarmDelegationSession : (class$javax$oss$fault$JVTAlarmDelegationSession = class$("javax.oss.fault.JVTAlarmDelegationSession")));
            // A null servant means the local call cannot go ahead. Calling the method again
            // re-tests isLocal, so it may take the remote path.
            if(servantobject == null)
                return getAlarmsByTemplate(template, attributeNames);
            // Every non-null preinvoke must be matched by _servant_postinvoke, which is why that
            // call sits in finally.
            try
            {
                // Both arguments are copied in one call so that objects they share stay shared in
                // the copies. Copying keeps by-value semantics, so the servant cannot change the
                // caller's objects.
                Object obj_copy[] = Util.copyObjects(new Object[] {
                    template, attributeNames
                }, ((ObjectImpl)this)._orb());
                AlarmValue alarmvalue = (AlarmValue)obj_copy[0];
                String as[] = (String[])obj_copy[1];
                // The result is copied too, so the caller does not share state with the servant.
                return (AlarmValueIterator)Util.copyObject(((JVTAlarmDelegationSession)servantobject.servant).getAlarmsByTemplate(alarmvalue, as), ((ObjectImpl)this)._orb());
            }
            catch(Throwable exception)
            {
                // The exception is copied like any result. Declared types are rethrown as they
                // are, and anything else is wrapped by Util.wrapException.
                Throwable obj = (Throwable)Util.copyObject(exception, ((ObjectImpl)this)._orb());
                if(obj instanceof OssIllegalArgumentException)
                    throw (OssIllegalArgumentException)obj;
                if(obj instanceof FinderException)
                    throw (FinderException)obj;
                throw Util.wrapException(obj);
            }
            finally
            {
                ((ObjectImpl)this)._servant_postinvoke(servantobject);
            }
        }
        catch(Throwable undeclared$)
        {
            throw rethrow$(undeclared$);
        }
    }

    public AlarmDelegationResult getDelegatedAlarms(AlarmDelegationRequest param)
        throws RemoteException, OssAlarmDelegationIDMismatchException, OssIllegalArgumentException
    {
        try
        {
            if(!Util.isLocal(this))
            {
                // Remote call over IIOP
                try
                {
                    InputStream in = null;
                    try
                    {
                        OutputStream out = (OutputStream)((ObjectImpl)this)._request("getDelegatedAlarms", true);
                        out.write_value(param, class$javax$oss$fault$AlarmDelegationRequest != null ? class$javax$oss$fault$AlarmDelegationRequest : (class$javax$oss$fault$AlarmDelegationRequest = class$("javax.oss.fault.AlarmDelegationRequest")));
                        in = (InputStream)((ObjectImpl)this)._invoke(out);
                        // AlarmDelegationResult is received as a value type, not as a remote
                        // reference.
                        return (AlarmDelegationResult)in.read_value(class$javax$oss$fault$AlarmDelegationResult != null ? class$javax$oss$fault$AlarmDelegationResult : (class$javax$oss$fault$AlarmDelegationResult = class$("javax.oss.fault.AlarmDelegationResult")));
                    }
                    catch(ApplicationException ex)
                    {
                        in = (InputStream)ex.getInputStream();
                        String s1 = in.read_string();
                        // The ID checks here must cover each exception the method declares; any ID
                        // they miss reaches the caller as UnexpectedException.
                        if(s1.equals("IDL:javax/oss/fault/OssAlarmDelegationIDMismatchEx:1.0"))
                            throw (OssAlarmDelegationIDMismatchException)in.read_value(class$javax$oss$fault$OssAlarmDelegationIDMismatchException != null ? class$javax$oss$fault$OssAlarmDelegationIDMismatchException : (class$javax$oss$fault$OssAlarmDelegationIDMismatchException = class$("javax.oss.fault.OssAlarmDelegationIDMismatchException")));
                        if(s1.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                            throw (OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                        throw new UnexpectedException(s1);
                    }
                    catch(RemarshalException remarshalex)
                    {
                        return getDelegatedAlarms(param);
                    }
                    finally
                    {
                        ((ObjectImpl)this)._releaseReply(in);
                    }
                }
                catch(SystemException ex1)
                {
                    throw Util.mapSystemException(ex1);
                }
            }
            // Co-located servant: call it directly on a copy of the argument
            ServantObject servantobject = ((ObjectImpl)this)._servant_preinvoke("getDelegatedAlarms", class$javax$oss$fault$JVTAlarmDelegationSession != null ? class$javax$oss$fault$JVTAlarmDelegationSession : (class$javax$oss$fault$JVTAlarmDelegationSession = class$("javax.oss.fault.JVTAlarmDelegationSession")));
            if(servantobject == null)
                return getDelegatedAlarms(param);
            try
            {
                // There is a single argument, so copyObject is enough; there is no sharing between
                // arguments to preserve.
                AlarmDelegationRequest alarmdelegationrequest = (AlarmDelegationRequest)Util.copyObject(param, ((ObjectImpl)this)._orb());
                return (AlarmDelegationResult)Util.copyObject(((JVTAlarmDelegationSession)servantobject.servant).getDelegatedAlarms(alarmdelegationrequest), ((ObjectImpl)this)._orb());
            }
            catch(Throwable exception3)
            {
                Throwable obj = (Throwable)Util.copyObject(exception3, ((ObjectImpl)this)._orb());
                if(obj instanceof OssAlarmDelegationIDMismatchException)
                    throw (OssAlarmDelegationIDMismatchException)obj;
                if(obj instanceof OssIllegalArgumentException)
                    throw (OssIllegalArgumentException)obj;
                throw Util.wrapException(obj);
            }
            finally
            {
                ((ObjectImpl)this)._servant_postinvoke(servantobject);
            }
        }
        catch(Throwable undeclared$)
        {
            throw rethrow$(undeclared$);
        }
    }

    public EJBHome getEJBHome()
        throws RemoteException
    {
        try
        {
            if(!Util.isLocal(this))
            {
                // Remote call over IIOP
                try
                {
                    // "_get_EJBHome" is the IIOP operation name for reading the EJBHome attribute.
                    org.omg.CORBA.portable.InputStream in = null;
                    try
                    {
                        in = ((ObjectImpl)this)._invoke(((ObjectImpl)this)._request("_get_EJBHome", true));
                        // The reference is narrowed rather than cast, because a plain IIOP object
                        // reference has to be turned into a stub of the requested type.
                        return (EJBHome)PortableRemoteObject.narrow(in.read_Object(), class$javax$ejb$EJBHome != null ? class$javax$ejb$EJBHome : (class$javax$ejb$EJBHome = class$("javax.ejb.EJBHome")));
                    }
                    catch(ApplicationException ex)
                    {
                        in = ex.getInputStream();
                        // No application exceptions are declared here, so every ID is unexpected.
                        String s1 = in.read_string();
                        throw new UnexpectedException(s1);
                    }
                    catch(RemarshalException remarshalex)
                    {
                        return getEJBHome();
                    }
                    finally
                    {
                        ((ObjectImpl)this)._releaseReply(in);
                    }
                }
                catch(SystemException ex1)
                {
                    throw Util.mapSystemException(ex1);
                }
            }
            // Co-located servant: call it directly
            ServantObject servantobject = ((ObjectImpl)this)._servant_preinvoke("_get_EJBHome", class$javax$oss$fault$JVTAlarmDelegationSession != null ? class$javax$oss$fault$JVTAlarmDelegationSession : (class$javax$oss$fault$JVTAlarmDelegationSession = class$("javax.oss.fault.JVTAlarmDelegationSession")));
            if(servantobject == null)
                return getEJBHome();
            try
            {
                // There are no arguments to copy; only the returned home is copied.
                return (EJBHome)Util.copyObject(((JVTAlarmDelegationSession)servantobject.servant).getEJBHome(), ((ObjectImpl)this)._orb());
            }
            catch(Throwable exception5)
            {
                throw Util.wrapException((Throwable)Util.copyObject(exception5, ((ObjectImpl)this)._orb()));
            }
            finally
            {
                ((ObjectImpl)this)._servant_postinvoke(servantobject);
            }
        }
        catch(Throwable undeclared$)
        {
            throw rethrow$(undeclared$);
        }
    }
}
