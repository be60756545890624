package com.nokia.oss.tpfvis.visirp;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.oss.OssIllegalArgumentException;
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
 * Client stub for JVTViewMigrationSession over RMI-IIOP. Each call either marshals the request
 * through the ORB or, when the target servant lives in the same ORB, calls it directly on copies
 * of the arguments, so both paths keep pass-by-value semantics.
 */
public class _JVTViewMigrationSession_Stub
    extends Stub
    implements JVTViewMigrationSession
{

    /**
     * Repository IDs this stub claims, most derived interface first, followed by the interfaces it
     * inherits. Narrowing and type checks compare against these strings, so they must match the
     * server's IDs exactly.
     */
    private static final String _type_ids[] = {
        "RMI:com.nokia.oss.tpfvis.visirp.JVTViewMigrationSession:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000", "RMI:com.nokia.oss.tpfvis.visirp.JVTViewSession:0000000000000000", "RMI:javax.oss.JVTSession:0000000000000000", "RMI:javax.oss.JVTSessionRemoteBusiness:0000000000000000"
    };
    /**
     * Class objects cached on first use by class$; null means not yet loaded. Access is
     * unsynchronized, so two threads may both call class$, but they store the same Class.
     */
    static java.lang.Class class$javax$ejb$EJBHome;
    static java.lang.Class class$javax$ejb$EJBObject;
    static java.lang.Class class$javax$ejb$RemoveException;
    static java.lang.Class class$javax$ejb$Handle;
    static java.lang.Class array$Ljava$lang$String;
    static java.lang.Class class$javax$oss$JVTSessionRemoteBusiness;
    static java.lang.Class class$com$nokia$oss$tpfvis$visirp$JVTViewSession;
    static java.lang.Class class$java$lang$String;
    static java.lang.Class class$javax$oss$EventPropertyDescriptor;
    static java.lang.Class class$javax$oss$OssIllegalArgumentException;
    static java.lang.Class class$javax$oss$ManagedEntityValue;
    static java.lang.Class class$javax$oss$UpdateProcedureValue;
    static java.lang.Class class$javax$oss$UpdateProcedureResponse;
    static java.lang.Class class$javax$oss$NamedQueryValue;
    static java.lang.Class class$javax$oss$NamedQueryResponse;
    static java.lang.Class class$com$nokia$oss$tpfvis$visirp$ViewItemValue;
    static java.lang.Class class$javax$ejb$CreateException;
    static java.lang.Class class$com$nokia$oss$tpfvis$visirp$ViewItemKey;
    static java.lang.Class class$com$nokia$oss$tpfvis$visirp$ViewItemValueIterator;
    static java.lang.Class class$javax$ejb$ObjectNotFoundException;
    static java.lang.Class array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey;
    static java.lang.Class array$Lcom$nokia$oss$tpfvis$visirp$ViewItemValue;
    static java.lang.Class class$javax$oss$OssUnsupportedOperationException;
    static java.lang.Class class$javax$ejb$FinderException;
    static java.lang.Class class$com$nokia$oss$tpfvis$visirp$ViewKey;
    static java.lang.Class class$javax$oss$OssResyncRequiredException;
    static java.lang.Class class$javax$oss$OssSetException;
    static java.lang.Class class$javax$oss$OssIllegalStateException;
    static java.lang.Class class$com$nokia$oss$tpfvis$visirp$FolderKey;
    static java.lang.Class class$java$util$Map;
    static java.lang.Class class$com$nokia$oss$tpfvis$visirp$JVTViewMigrationSession;

    public String[] _ids()
    {
        try {
            // Return a clone so callers cannot alter the shared static array.
            return (String[])_type_ids.clone();
        } catch(Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * write_value takes a Serializable; every Java array is one, so this cast cannot fail for a
     * non-null array.
     */
    private Serializable cast_array(Object obj)
    {
        return (Serializable)obj;
    }

    /**
     * Turns the checked ClassNotFoundException into an Error, so the inline caching expressions
     * need no try/catch.
     */
    static java.lang.Class class$(String s)
    {
        try {
            return java.lang.Class.forName(s);
        }
        catch (ClassNotFoundException classNotFoundException) {
            throw new NoClassDefFoundError(classNotFoundException.getMessage());
        }
    }

    /**
     * The loop repeats the whole call when the ORB asks for a remarshal, or when the local servant
     * cannot be obtained.
     */
    public ViewItemKey[] copyViewItemsByKeys(ViewItemKey keys[], FolderKey folderKey)
        throws RemoteException, OssIllegalArgumentException
    {
        try {
            while (true) {
                // True only when the servant is reachable in this ORB; otherwise the call goes
                // over the wire.
                if (!Util.isLocal(this)) {
                    InputStream in = null;
                    try {
                        try {
                            // The operation name must match what the server's skeleton dispatches
                            // on. True means a reply is expected.
                            OutputStream out = (OutputStream)((ObjectImpl) this)._request("copyViewItemsByKeys", true);
                            // Arguments are written in declaration order, and the server reads
                            // them back in that same order.
                            out.write_value(cast_array(keys), (array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey != null ? array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey : (array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey = class$("[Lcom.nokia.oss.tpfvis.visirp.ViewItemKey;"))));
                            out.write_value(folderKey, (class$com$nokia$oss$tpfvis$visirp$FolderKey != null ? class$com$nokia$oss$tpfvis$visirp$FolderKey : (class$com$nokia$oss$tpfvis$visirp$FolderKey = class$("com.nokia.oss.tpfvis.visirp.FolderKey"))));
                            in = (InputStream)((ObjectImpl) this)._invoke(out);
                            return (ViewItemKey[])in.read_value((array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey != null ? array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey : (array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey = class$("[Lcom.nokia.oss.tpfvis.visirp.ViewItemKey;"))));
                        }
                        catch(ApplicationException applicationException) {
                            in = (InputStream)applicationException.getInputStream();
                            // A user exception reply starts with the repository ID, followed by
                            // the exception value.
                            String id = in.read_string();
                            // Only the declared checked exception is rebuilt. Any other ID
                            // surfaces as UnexpectedException carrying that ID.
                            if(id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                                throw (OssIllegalArgumentException)in.read_value((class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException"))));
                            }
                            throw new UnexpectedException(id);
                        }
                        catch(RemarshalException remarshalException) {
                            // the request has to be sent again
                            continue;
                        }
                    }
                    catch(SystemException systemException) {
                        // Converts CORBA system exceptions into the matching RemoteException
                        // subclasses callers expect.
                        throw Util.mapSystemException(systemException);
                    }
                    finally {
                        ((ObjectImpl) this)._releaseReply(in);
                    }
                }
                // Asks for the co-located servant, typed as JVTViewSession, which declares this
                // method.
                ServantObject servantObject = ((ObjectImpl) this)._servant_preinvoke("copyViewItemsByKeys", (class$com$nokia$oss$tpfvis$visirp$JVTViewSession != null ? class$com$nokia$oss$tpfvis$visirp$JVTViewSession : (class$com$nokia$oss$tpfvis$visirp$JVTViewSession = class$("com.nokia.oss.tpfvis.visirp.JVTViewSession"))));
                // Null means the local servant is unavailable right now, so go round again;
                // Util.isLocal may then send the call remotely.
                if (servantObject == null) {
                    continue;
                }
                try {
                    // Both arguments are copied in one call so that objects shared between them
                    // stay shared in the copies. The servant then cannot change the caller's
                    // objects, as with a remote call.
                    Object copies[] = Util.copyObjects(new Object[] {
                        keys, folderKey
                    }, ((ObjectImpl) this)._orb());
                    ViewItemKey keysCopy[] = (ViewItemKey[])copies[0];
                    FolderKey folderKeyCopy = (FolderKey)copies[1];
                    // The result is copied as well, so the caller and servant never share a
                    // returned object.
                    return (ViewItemKey[])Util.copyObject(((JVTViewSession) servantObject.servant).copyViewItemsByKeys(keysCopy, folderKeyCopy), ((ObjectImpl) this)._orb());
                }
                catch(Throwable throwable) {
                    // Exceptions are copied too. Only the declared OssIllegalArgumentException is
                    // rethrown as is; everything else goes through wrapException, which yields a
                    // RemoteException or an unchecked throwable.
                    Throwable throwableCopy = (Throwable)Util.copyObject(throwable, ((ObjectImpl) this)._orb());
                    if(throwableCopy instanceof OssIllegalArgumentException)
                        throw (OssIllegalArgumentException)throwableCopy;
                    throw Util.wrapException(throwableCopy);
                }
                finally {
                    ((ObjectImpl) this)._servant_postinvoke(servantObject);
                }
            }
        }
        catch(Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Single-argument overload. Its mangled operation name tells it apart on the wire from the
     * two-argument form.
     */
    public ViewItemKey createViewItemByValue(ViewItemValue value)
        throws RemoteException, OssIllegalArgumentException
    {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    InputStream in = null;
                    try {
                        try {
                            // Overloaded methods carry their parameter types in the operation
                            // name. Renaming or reordering parameters changes this string and
                            // breaks the match with the server.
                            OutputStream out = (OutputStream)((ObjectImpl) this)._request("createViewItemByValue__com_nokia_oss_tpfvis_visirp_ViewItemValue", true);
                            out.write_value(value, (class$com$nokia$oss$tpfvis$visirp$ViewItemValue != null ? class$com$nokia$oss$tpfvis$visirp$ViewItemValue : (class$com$nokia$oss$tpfvis$visirp$ViewItemValue = class$("com.nokia.oss.tpfvis.visirp.ViewItemValue"))));
                            in = (InputStream)((ObjectImpl) this)._invoke(out);
                            return (ViewItemKey)in.read_value((class$com$nokia$oss$tpfvis$visirp$ViewItemKey != null ? class$com$nokia$oss$tpfvis$visirp$ViewItemKey : (class$com$nokia$oss$tpfvis$visirp$ViewItemKey = class$("com.nokia.oss.tpfvis.visirp.ViewItemKey"))));
                        }
                        catch(ApplicationException applicationException) {
                            in = (InputStream)applicationException.getInputStream();
                            String id = in.read_string();
                            if(id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                                throw (OssIllegalArgumentException)in.read_value((class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException"))));
                            }
                            throw new UnexpectedException(id);
                        }
                        catch(RemarshalException remarshalException) {
                            // the request has to be sent again
                            continue;
                        }
                    }
                    catch(SystemException systemException) {
                        throw Util.mapSystemException(systemException);
                    }
                    finally {
                        ((ObjectImpl) this)._releaseReply(in);
                    }
                }
                ServantObject servantObject = ((ObjectImpl) this)._servant_preinvoke("createViewItemByValue__com_nokia_oss_tpfvis_visirp_ViewItemValue", (class$com$nokia$oss$tpfvis$visirp$JVTViewSession != null ? class$com$nokia$oss$tpfvis$visirp$JVTViewSession : (class$com$nokia$oss$tpfvis$visirp$JVTViewSession = class$("com.nokia.oss.tpfvis.visirp.JVTViewSession"))));
                if (servantObject == null) {
                    continue;
                }
                try {
                    // A single argument needs only copyObject; there is no cross-argument sharing
                    // to preserve.
                    ViewItemValue valueCopy = (ViewItemValue)Util.copyObject(value, ((ObjectImpl) this)._orb());
                    return (ViewItemKey)Util.copyObject(((JVTViewSession) servantObject.servant).createViewItemByValue(valueCopy), ((ObjectImpl) this)._orb());
                }
                catch(Throwable throwable) {
                    Throwable throwableCopy = (Throwable)Util.copyObject(throwable, ((ObjectImpl) this)._orb());
                    if(throwableCopy instanceof OssIllegalArgumentException)
                        throw (OssIllegalArgumentException)throwableCopy;
                    throw Util.wrapException(throwableCopy);
                }
                finally {
                    ((ObjectImpl) this)._servant_postinvoke(servantObject);
                }
            }
        }
        catch(Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Two-argument overload. The String travels as a CORBA WStringValue, as the operation name
     * says.
     */
    public ViewItemKey createViewItemByValue(ViewItemValue value, String stringArg)
        throws OssIllegalArgumentException, RemoteException
    {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    InputStream in = null;
                    try {
                        try {
                            OutputStream out = (OutputStream)((ObjectImpl) this)._request("createViewItemByValue__com_nokia_oss_tpfvis_visirp_ViewItemValue__CORBA_WStringValue", true);
                            out.write_value(value, (class$com$nokia$oss$tpfvis$visirp$ViewItemValue != null ? class$com$nokia$oss$tpfvis$visirp$ViewItemValue : (class$com$nokia$oss$tpfvis$visirp$ViewItemValue = class$("com.nokia.oss.tpfvis.visirp.ViewItemValue"))));
                            // Written as a value type rather than a plain IDL string, so the
                            // server reads it with read_value.
                            out.write_value(stringArg, (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))));
                            in = (InputStream)((ObjectImpl) this)._invoke(out);
                            return (ViewItemKey)in.read_value((class$com$nokia$oss$tpfvis$visirp$ViewItemKey != null ? class$com$nokia$oss$tpfvis$visirp$ViewItemKey : (class$com$nokia$oss$tpfvis$visirp$ViewItemKey = class$("com.nokia.oss.tpfvis.visirp.ViewItemKey"))));
                        }
                        catch(ApplicationException applicationException) {
                            in = (InputStream)applicationException.getInputStream();
                            String id = in.read_string();
                            if(id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                                throw (OssIllegalArgumentException)in.read_value((class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException"))));
                            }
                            throw new UnexpectedException(id);
                        }
                        catch(RemarshalException remarshalException) {
                            // the request has to be sent again
                            continue;
                        }
                    }
                    catch(SystemException systemException) {
                        throw Util.mapSystemException(systemException);
                    }
                    finally {
                        ((ObjectImpl) this)._releaseReply(in);
                    }
                }
                ServantObject servantObject = ((ObjectImpl) this)._servant_preinvoke("createViewItemByValue__com_nokia_oss_tpfvis_visirp_ViewItemValue__CORBA_WStringValue", (class$com$nokia$oss$tpfvis$visirp$JVTViewSession != null ? class$com$nokia$oss$tpfvis$visirp$JVTViewSession : (class$com$nokia$oss$tpfvis$visirp$JVTViewSession = class$("com.nokia.oss.tpfvis.visirp.JVTViewSession"))));
                if (servantObject == null) {
                    continue;
                }
                try {
                    // Copied together with value so any sharing between the two arguments is kept.
                    Object copies[] = Util.copyObjects(new Object[] {
                        value, stringArg
                    }, ((ObjectImpl) this)._orb());
                    ViewItemValue valueCopy = (ViewItemValue)copies[0];
                    String stringArgCopy = (String)copies[1];
                    return (ViewItemKey)Util.copyObject(((JVTViewSession) servantObject.servant).createViewItemByValue(valueCopy, stringArgCopy), ((ObjectImpl) this)._orb());
                }
                catch(Throwable throwable) {
                    Throwable throwableCopy = (Throwable)Util.copyObject(throwable, ((ObjectImpl) this)._orb());
                    if(throwableCopy instanceof OssIllegalArgumentException)
                        throw (OssIllegalArgumentException)throwableCopy;
                    throw Util.wrapException(throwableCopy);
                }
                finally {
                    ((ObjectImpl) this)._servant_postinvoke(servantObject);
                }
            }
        }
        catch(Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

}
