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
 * This is an RMI-IIOP client stub for JVTViewSession. Every method tries a local servant when the
 * object is in the same ORB, and otherwise sends a CORBA request.
 */
public class _JVTViewSession_Stub extends Stub implements JVTViewSession
{

    public String[] _ids()
    {
        try {
            // A clone is returned so callers cannot change the shared static array.
            return (String[]) _type_ids.clone();
        }
        catch (Throwable t) {
            throw rethrow$(t);
        }
    }

    /**
     * The cast always succeeds for arrays, since every Java array is Serializable. Its only
     * purpose is to select the write_value overload.
     */
    private Serializable cast_array(Object obj)
    {
        return (Serializable) obj;
    }

    /**
     * This resolves a class by name for the lazily cached Class fields below. A missing class is
     * rethrown as NoClassDefFoundError, so callers never have to handle a checked exception.
     */
    static Class class$(String s)
    {
        Class class1;
        try {
            class1 = Class.forName(s);
        }
        catch (ClassNotFoundException classnotfoundexception) {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
        return class1;
    }

    public ViewItemKey[] copyViewItemsByKeys(ViewItemKey aviewitemkey[], FolderKey folderkey)
        throws RemoteException, OssIllegalArgumentException
    {
        try {
            // retried after a remarshal or when no local servant is available
            while (true) {
            if (!Util.isLocal(this)) {
                InputStream inputstream = null;
                try {
                    try {
                        // copyViewItemsByKeys is not overloaded, so its operation name is the
                        // plain method name. The second argument of _request asks for a response.
                        OutputStream outputstream = (OutputStream) ((ObjectImpl) this)._request("copyViewItemsByKeys", true);
                        // cast_array makes sure the Serializable overload of write_value is chosen
                        // for the array. Its Class argument is resolved once and then cached in
                        // the static field.
                        outputstream.write_value(cast_array(aviewitemkey), array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey != null ? array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey : (array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey = class$("[Lcom.nokia.oss.tpfvis.visirp.ViewItemKey;")));
                        outputstream.write_value(folderkey, class$com$nokia$oss$tpfvis$visirp$FolderKey != null ? class$com$nokia$oss$tpfvis$visirp$FolderKey : (class$com$nokia$oss$tpfvis$visirp$FolderKey = class$("com.nokia.oss.tpfvis.visirp.FolderKey")));
                        inputstream = (InputStream) ((ObjectImpl) this)._invoke(outputstream);
                        ViewItemKey aviewitemkey1[] = (ViewItemKey[])inputstream.read_value(array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey != null ? array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey : (array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey = class$("[Lcom.nokia.oss.tpfvis.visirp.ViewItemKey;")));
                        return aviewitemkey1;
                    } catch (ApplicationException applicationexception) {
                        inputstream = (InputStream) applicationexception.getInputStream();
                        // The reply body starts with the repository ID of the thrown exception,
                        // and the exception value follows it. The ID must be read first so the
                        // stream is positioned to read the value.
                        String s = inputstream.read_string();
                        if (s.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                            throw (OssIllegalArgumentException) inputstream.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                        }
                        // Any ID that this method does not declare becomes an UnexpectedException
                        // carrying that ID string.
                        throw new UnexpectedException(s);
                    } catch (RemarshalException remarshalexception) {
                        // RemarshalException means the ORB wants the request sent again, for
                        // example after a forward. The loop rebuilds the request from the start.
                        continue;
                    }
                    finally {
                        ((ObjectImpl) this)._releaseReply(inputstream);
                    }
                } catch (SystemException systemexception) {
                    // CORBA system exceptions are mapped to their RMI equivalents, such as
                    // RemoteException subclasses.
                    throw Util.mapSystemException(systemexception);
                }
            }
            // A null ServantObject means the local servant cannot take this call right now, so the
            // loop starts over and checks again whether the object is local.
            ServantObject servantobject = ((ObjectImpl) this)._servant_preinvoke("copyViewItemsByKeys", class$com$nokia$oss$tpfvis$visirp$JVTViewSession != null ? class$com$nokia$oss$tpfvis$visirp$JVTViewSession : (class$com$nokia$oss$tpfvis$visirp$JVTViewSession = class$("com.nokia.oss.tpfvis.visirp.JVTViewSession")));
            if (servantobject == null)
                continue;
            try {
                // Arguments are copied through the ORB before the servant sees them, so a local
                // call keeps RMI pass-by-value behaviour. Both values go in one copyObjects call
                // so that any object shared between them is still shared after copying.
                Object aobj[] = Util.copyObjects(new Object[] {
                    aviewitemkey, folderkey
                }, ((ObjectImpl) this)._orb());
                ViewItemKey aviewitemkey2[] = ((JVTViewSession) servantobject.servant).copyViewItemsByKeys((ViewItemKey[])aobj[0], (FolderKey)aobj[1]);
				// The result is copied too, so the caller never holds an object that the servant
				// still references.
				return (ViewItemKey[])Util.copyObject(aviewitemkey2, ((ObjectImpl) this)._orb());
            }
            catch (Throwable throwable) {
                // The exception is copied before it is rethrown, for the same reason. Only
                // OssIllegalArgumentException passes through as it is. Everything else is wrapped
                // by Util.wrapException, which turns checked exceptions into an unchecked or
                // remote form.
                Throwable throwable1 = (Throwable) Util.copyObject(throwable, ((ObjectImpl) this)._orb());
                if (throwable1 instanceof OssIllegalArgumentException)
                    throw (OssIllegalArgumentException)throwable1;
                else {
                    throw Util.wrapException(throwable1);
                }
            }
            finally {
                ((ObjectImpl) this)._servant_postinvoke(servantobject);
            }
            }
        }
        catch (Throwable t) {
            throw rethrow$(t);
        }
    }

    public ViewItemKey createViewItemByValue(ViewItemValue viewitemvalue)
        throws RemoteException, OssIllegalArgumentException
    {
        try {
            // retried after a remarshal or when no local servant is available
            while (true) {
            if (!Util.isLocal(this)) {
                InputStream inputstream = null;
                try {
                    try {
                        // Overloaded methods use operation names that are mangled with their
                        // parameter types under the Java-to-IDL mapping. This name must match the
                        // servant side exactly, or the call will not reach the one-argument
                        // overload.
                        OutputStream outputstream = (OutputStream) ((ObjectImpl) this)._request("createViewItemByValue__com_nokia_oss_tpfvis_visirp_ViewItemValue", true);
                        outputstream.write_value(viewitemvalue, class$com$nokia$oss$tpfvis$visirp$ViewItemValue != null ? class$com$nokia$oss$tpfvis$visirp$ViewItemValue : (class$com$nokia$oss$tpfvis$visirp$ViewItemValue = class$("com.nokia.oss.tpfvis.visirp.ViewItemValue")));
                        inputstream = (InputStream) ((ObjectImpl) this)._invoke(outputstream);
                        ViewItemKey viewitemkey = (ViewItemKey)inputstream.read_value(class$com$nokia$oss$tpfvis$visirp$ViewItemKey != null ? class$com$nokia$oss$tpfvis$visirp$ViewItemKey : (class$com$nokia$oss$tpfvis$visirp$ViewItemKey = class$("com.nokia.oss.tpfvis.visirp.ViewItemKey")));
                        return viewitemkey;
                    } catch (ApplicationException applicationexception) {
                        inputstream = (InputStream) applicationexception.getInputStream();
                        String s = inputstream.read_string();
                        if (s.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                            throw (OssIllegalArgumentException) inputstream.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                        }
                        throw new UnexpectedException(s);
                    } catch (RemarshalException remarshalexception) {
                        continue;
                    }
                    finally {
                        ((ObjectImpl) this)._releaseReply(inputstream);
                    }
                } catch (SystemException systemexception) {
                    throw Util.mapSystemException(systemexception);
                }
            }
            ServantObject servantobject = ((ObjectImpl) this)._servant_preinvoke("createViewItemByValue__com_nokia_oss_tpfvis_visirp_ViewItemValue", class$com$nokia$oss$tpfvis$visirp$JVTViewSession != null ? class$com$nokia$oss$tpfvis$visirp$JVTViewSession : (class$com$nokia$oss$tpfvis$visirp$JVTViewSession = class$("com.nokia.oss.tpfvis.visirp.JVTViewSession")));
            if (servantobject == null)
                continue;
            try {
                // Only one argument is passed here, so copyObject is used instead of copyObjects.
                ViewItemKey viewitemkey1 = ((JVTViewSession) servantobject.servant).createViewItemByValue((ViewItemValue)Util.copyObject(viewitemvalue, ((ObjectImpl) this)._orb()));
				return (ViewItemKey)Util.copyObject(viewitemkey1, ((ObjectImpl) this)._orb());
            }
            catch (Throwable throwable) {
                Throwable throwable1 = (Throwable) Util.copyObject(throwable, ((ObjectImpl) this)._orb());
                if (throwable1 instanceof OssIllegalArgumentException)
                    throw (OssIllegalArgumentException)throwable1;
                else {
                    throw Util.wrapException(throwable1);
                }
            }
            finally {
                ((ObjectImpl) this)._servant_postinvoke(servantobject);
            }
            }
        }
        catch (Throwable t) {
            throw rethrow$(t);
        }
    }

    public ViewItemKey createViewItemByValue(ViewItemValue viewitemvalue, String s)
        throws OssIllegalArgumentException, RemoteException
    {
        try {
            // retried after a remarshal or when no local servant is available
            while (true) {
            if (!Util.isLocal(this)) {
                InputStream inputstream = null;
                try {
                    try {
                        // The String parameter appears as CORBA_WStringValue in the mangled name,
                        // which keeps this overload separate from the one-argument version.
                        OutputStream outputstream = (OutputStream) ((ObjectImpl) this)._request("createViewItemByValue__com_nokia_oss_tpfvis_visirp_ViewItemValue__CORBA_WStringValue", true);
                        outputstream.write_value(viewitemvalue, class$com$nokia$oss$tpfvis$visirp$ViewItemValue != null ? class$com$nokia$oss$tpfvis$visirp$ViewItemValue : (class$com$nokia$oss$tpfvis$visirp$ViewItemValue = class$("com.nokia.oss.tpfvis.visirp.ViewItemValue")));
                        outputstream.write_value(s, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                        inputstream = (InputStream) ((ObjectImpl) this)._invoke(outputstream);
                        ViewItemKey viewitemkey = (ViewItemKey)inputstream.read_value(class$com$nokia$oss$tpfvis$visirp$ViewItemKey != null ? class$com$nokia$oss$tpfvis$visirp$ViewItemKey : (class$com$nokia$oss$tpfvis$visirp$ViewItemKey = class$("com.nokia.oss.tpfvis.visirp.ViewItemKey")));
                        return viewitemkey;
                    } catch (ApplicationException applicationexception) {
                        inputstream = (InputStream) applicationexception.getInputStream();
                        String s1 = inputstream.read_string();
                        if (s1.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                            throw (OssIllegalArgumentException) inputstream.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                        }
                        throw new UnexpectedException(s1);
                    } catch (RemarshalException remarshalexception) {
                        continue;
                    }
                    finally {
                        ((ObjectImpl) this)._releaseReply(inputstream);
                    }
                } catch (SystemException systemexception) {
                    throw Util.mapSystemException(systemexception);
                }
            }
            ServantObject servantobject = ((ObjectImpl) this)._servant_preinvoke("createViewItemByValue__com_nokia_oss_tpfvis_visirp_ViewItemValue__CORBA_WStringValue", class$com$nokia$oss$tpfvis$visirp$JVTViewSession != null ? class$com$nokia$oss$tpfvis$visirp$JVTViewSession : (class$com$nokia$oss$tpfvis$visirp$JVTViewSession = class$("com.nokia.oss.tpfvis.visirp.JVTViewSession")));
            if (servantobject == null)
                continue;
            try {
                Object aobj[] = Util.copyObjects(new Object[] {
                    viewitemvalue, s
                }, ((ObjectImpl) this)._orb());
                ViewItemKey viewitemkey1 = ((JVTViewSession) servantobject.servant).createViewItemByValue((ViewItemValue)aobj[0], (String)aobj[1]);
				return (ViewItemKey)Util.copyObject(viewitemkey1, ((ObjectImpl) this)._orb());
            }
            catch (Throwable throwable) {
                Throwable throwable1 = (Throwable) Util.copyObject(throwable, ((ObjectImpl) this)._orb());
                if (throwable1 instanceof OssIllegalArgumentException)
                    throw (OssIllegalArgumentException)throwable1;
                else {
                    throw Util.wrapException(throwable1);
                }
            }
            finally {
                ((ObjectImpl) this)._servant_postinvoke(servantobject);
            }
            }
        }
        catch (Throwable t) {
            throw rethrow$(t);
        }
    }

    /**
     * These are the repository IDs this stub reports, with the most derived interface first. The
     * remote object's interface hierarchy must stay in this order and with these names.
     */
    private static final String _type_ids[] = {
        "RMI:com.nokia.oss.tpfvis.visirp.JVTViewSession:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000", "RMI:javax.oss.JVTSession:0000000000000000", "RMI:javax.oss.JVTSessionRemoteBusiness:0000000000000000"
    };
    /**
     * Each field is null until the first call that needs that class. If two threads both find it
     * null, they both resolve and store the same Class.
     */
    static Class class$javax$ejb$EJBHome;
    static Class class$javax$ejb$EJBObject;
    static Class class$javax$ejb$RemoveException;
    static Class class$javax$ejb$Handle;
    static Class array$Ljava$lang$String;
    static Class class$javax$oss$JVTSessionRemoteBusiness;
    static Class class$com$nokia$oss$tpfvis$visirp$JVTViewSession;
    static Class class$java$lang$String;
    static Class class$javax$oss$EventPropertyDescriptor;
    static Class class$javax$oss$OssIllegalArgumentException;
    static Class class$javax$oss$ManagedEntityValue;
    static Class class$javax$oss$UpdateProcedureValue;
    static Class class$javax$oss$UpdateProcedureResponse;
    static Class class$javax$oss$NamedQueryValue;
    static Class class$javax$oss$NamedQueryResponse;
    static Class class$com$nokia$oss$tpfvis$visirp$ViewItemValue;
    static Class class$javax$ejb$CreateException;
    static Class class$com$nokia$oss$tpfvis$visirp$ViewItemKey;
    static Class class$com$nokia$oss$tpfvis$visirp$ViewItemValueIterator;
    static Class class$javax$ejb$ObjectNotFoundException;
    static Class array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey;
    static Class array$Lcom$nokia$oss$tpfvis$visirp$ViewItemValue;
    static Class class$javax$oss$OssUnsupportedOperationException;
    static Class class$javax$ejb$FinderException;
    static Class class$com$nokia$oss$tpfvis$visirp$ViewKey;
    static Class class$javax$oss$OssResyncRequiredException;
    static Class class$javax$oss$OssSetException;
    static Class class$javax$oss$OssIllegalStateException;
    static Class class$com$nokia$oss$tpfvis$visirp$FolderKey;
    static Class class$java$util$Map;
}
