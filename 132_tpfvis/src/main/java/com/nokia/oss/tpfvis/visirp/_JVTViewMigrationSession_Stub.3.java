package com.nokia.oss.tpfvis.visirp;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.oss.EventPropertyDescriptor;
import javax.oss.JVTSessionRemoteBusiness;
import javax.oss.OssIllegalArgumentException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Client-side stub for JVTViewMigrationSession. Each call either goes through the ORB as a
 * request, or, when Util.isLocal reports the target in this ORB, calls the servant directly and
 * copies values so the caller never shares objects with the servant.
 */
public class _JVTViewMigrationSession_Stub extends Stub
        implements JVTViewMigrationSession
{
	/**
	 * Class objects are looked up on first use and cached here. The check-then-assign is
	 * unsynchronized, so a race only repeats the lookup.
	 */
	static Class class$javax$ejb$EJBHome;
	static Class class$javax$ejb$EJBObject;
	static Class array$Ljava$lang$String;

	static Class class$javax$oss$JVTSessionRemoteBusiness;
	static Class class$com$nokia$oss$tpfvis$visirp$JVTViewSession;
	static Class class$java$lang$String;
	static Class class$javax$oss$EventPropertyDescriptor;
	static Class class$javax$oss$OssIllegalArgumentException;

    /**
     * Reads the EJBHome attribute. The home is a remote reference, so it is read with read_Object
     * rather than read_value.
     */
    public EJBHome getEJBHome()
            throws RemoteException
    {
        try {
            // retried when the ORB asks for remarshalling or no local servant is available
            while (true) {
                if (!Util.isLocal(this)) {
                    org.omg.CORBA.portable.InputStream in = null;
                    try {
                        try {
                            in = _invoke(_request("_get_EJBHome", true));
                            EJBHome home = (EJBHome)in.read_Object(class$javax$ejb$EJBHome != null ? class$javax$ejb$EJBHome : (class$javax$ejb$EJBHome = class$("javax.ejb.EJBHome")));
                            return home;
                        } catch (ApplicationException ex) {
                            in = ex.getInputStream();
                            // An application exception reply starts with the repository id string.
                            // This method declares no application exceptions, so every id becomes
                            // UnexpectedException.
                            String _id = in.read_string();
                            throw new UnexpectedException(_id);
                        } catch (RemarshalException _exception) {
                            continue;
                        }
                    } catch (SystemException ex) {
                        // CORBA system exceptions are mapped to RemoteException subtypes so
                        // callers see only the declared RMI exceptions.
                        throw Util.mapSystemException(ex);
                    } finally {
                        // Runs on every exit path, including the retry on remarshal, so each reply
                        // stream is released before the next attempt.
                        _releaseReply(in);
                    }
                } else {
                    // The expected type passed here must match the cast applied to _so.servant
                    // below. That is EJBObject here, but JVTViewSession or
                    // JVTSessionRemoteBusiness in the other methods.
                    ServantObject _so = _servant_preinvoke("_get_EJBHome", class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
                    if (_so == null) {
                        continue;
                    }
                    try {
                        // The result is copied through the ORB so a local call returns the same
                        // independent value a remote call would.
                        return (EJBHome)Util.copyObject(((EJBObject)_so.servant).getEJBHome(), _orb());
                    } catch (Throwable ex) {
                        // Exceptions are copied as well before wrapping, so the caller cannot
                        // alias the servant's exception objects.
                        Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                        throw Util.wrapException(exCopy);
                    } finally {
                        // Pairs every non-null preinvoke; it runs even when the servant call
                        // throws.
                        _servant_postinvoke(_so);
                    }
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Reads the entityTypes attribute as a String array value; the local path returns a copy of
     * the servant's array.
     */
    public String[] getEntityTypes()
            throws RemoteException
    {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    InputStream in = null;
                    try {
                        try {
                            in = (InputStream)_invoke(_request("_get_entityTypes", true));
                            String[] types = (String[])in.read_value(array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                            return types;
                        } catch (ApplicationException ex) {
                            in = (InputStream)ex.getInputStream();
                            String _id = in.read_string();
                            throw new UnexpectedException(_id);
                        } catch (RemarshalException _exception) {
                            continue;
                        }
                    } catch (SystemException ex) {
                        throw Util.mapSystemException(ex);
                    } finally {
                        _releaseReply(in);
                    }
                } else {
                    ServantObject _so = _servant_preinvoke("_get_entityTypes", class$com$nokia$oss$tpfvis$visirp$JVTViewSession != null ? class$com$nokia$oss$tpfvis$visirp$JVTViewSession : (class$com$nokia$oss$tpfvis$visirp$JVTViewSession = class$("com.nokia.oss.tpfvis.visirp.JVTViewSession")));
                    if (_so == null) {
                        continue;
                    }
                    try {
                        return (String[])Util.copyObject(((JVTViewSession)_so.servant).getEntityTypes(), _orb());
                    } catch (Throwable ex) {
                        Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                        throw Util.wrapException(exCopy);
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Unlike the getters, this is an operation with an argument. OssIllegalArgumentException is
     * the only application exception passed back typed; anything else surfaces as
     * UnexpectedException or RemoteException.
     */
    public EventPropertyDescriptor getEventDescriptor(String eventType)
            throws OssIllegalArgumentException, RemoteException
    {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    InputStream in = null;
                    try {
                        try {
                            OutputStream out = (OutputStream)_request("getEventDescriptor", true);
                            // The argument is written before _invoke; write order must match the
                            // order the server reads parameters.
                            out.write_value(eventType, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                            in = (InputStream)_invoke(out);
                            EventPropertyDescriptor descriptor = (EventPropertyDescriptor)in.read_value(class$javax$oss$EventPropertyDescriptor != null ? class$javax$oss$EventPropertyDescriptor : (class$javax$oss$EventPropertyDescriptor = class$("javax.oss.EventPropertyDescriptor")));
                            return descriptor;
                        } catch (ApplicationException ex) {
                            in = (InputStream)ex.getInputStream();
                            String _id = in.read_string();
                            // Only this exact repository id is decoded as
                            // OssIllegalArgumentException; any other id falls through to
                            // UnexpectedException.
                            if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) throw (OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                            throw new UnexpectedException(_id);
                        } catch (RemarshalException _exception) {
                            continue;
                        }
                    } catch (SystemException ex) {
                        throw Util.mapSystemException(ex);
                    } finally {
                        _releaseReply(in);
                    }
                } else {
                    ServantObject _so = _servant_preinvoke("getEventDescriptor", class$javax$oss$JVTSessionRemoteBusiness != null ? class$javax$oss$JVTSessionRemoteBusiness : (class$javax$oss$JVTSessionRemoteBusiness = class$("javax.oss.JVTSessionRemoteBusiness")));
                    if (_so == null) {
                        continue;
                    }
                    try {
                        return (EventPropertyDescriptor)Util.copyObject(((JVTSessionRemoteBusiness)_so.servant).getEventDescriptor(eventType), _orb());
                    } catch (Throwable ex) {
                        Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                        // The declared exception is rethrown unwrapped so local callers see the
                        // same type as remote callers do.
                        if (exCopy instanceof OssIllegalArgumentException)
                            throw (OssIllegalArgumentException)exCopy;
                        throw Util.wrapException(exCopy);
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Reads the eventTypes attribute; same handling as getEntityTypes, with the same expected
     * servant type.
     */
    public String[] getEventTypes()
            throws RemoteException
    {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    InputStream in = null;
                    try {
                        try {
                            in = (InputStream)_invoke(_request("_get_eventTypes", true));
                            String[] types = (String[])in.read_value(array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                            return types;
                        } catch (ApplicationException ex) {
                            in = (InputStream)ex.getInputStream();
                            String _id = in.read_string();
                            throw new UnexpectedException(_id);
                        } catch (RemarshalException _exception) {
                            continue;
                        }
                    } catch (SystemException ex) {
                        throw Util.mapSystemException(ex);
                    } finally {
                        _releaseReply(in);
                    }
                } else {
                    ServantObject _so = _servant_preinvoke("_get_eventTypes", class$com$nokia$oss$tpfvis$visirp$JVTViewSession != null ? class$com$nokia$oss$tpfvis$visirp$JVTViewSession : (class$com$nokia$oss$tpfvis$visirp$JVTViewSession = class$("com.nokia.oss.tpfvis.visirp.JVTViewSession")));
                    if (_so == null) {
                        continue;
                    }
                    try {
                        return (String[])Util.copyObject(((JVTViewSession)_so.servant).getEventTypes(), _orb());
                    } catch (Throwable ex) {
                        Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                        throw Util.wrapException(exCopy);
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
}
