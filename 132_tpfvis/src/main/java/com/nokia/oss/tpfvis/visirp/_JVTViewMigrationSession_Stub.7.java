package com.nokia.oss.tpfvis.visirp;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.ejb.EJBObject;
import javax.ejb.FinderException;
import javax.oss.OssIllegalArgumentException;
import javax.oss.OssUnsupportedOperationException;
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
 * Stub for JVTViewMigrationSession. Each call either sends a CORBA request or, when the target is
 * in the same ORB, calls the servant directly while copying arguments, results and exceptions so
 * callers see by-value semantics either way.
 */
public class _JVTViewMigrationSession_Stub extends Stub implements JVTViewMigrationSession {
    /**
     * Class objects for marshalling are looked up on first use and kept in these static fields, so
     * later calls skip the lookup.
     */
    static Class class$javax$ejb$EJBObject;
    static Class array$Ljava$lang$String;
    static Class class$com$nokia$oss$tpfvis$visirp$JVTViewSession;
    static Class class$javax$oss$OssIllegalArgumentException;
    static Class class$com$nokia$oss$tpfvis$visirp$ViewItemValueIterator;
    static Class array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey;
    static Class array$Lcom$nokia$oss$tpfvis$visirp$ViewItemValue;
    static Class class$javax$oss$OssUnsupportedOperationException;
    static Class class$javax$ejb$FinderException;
    static Class class$com$nokia$oss$tpfvis$visirp$FolderKey;
    static Class class$com$nokia$oss$tpfvis$visirp$JVTViewMigrationSession;

    public ViewItemValueIterator getViewItemsByTemplates(final ViewItemValue[] values, final String[] strings) throws OssIllegalArgumentException, OssUnsupportedOperationException, FinderException, RemoteException {
        try {
            // retry until the call is not remarshalled or a local servant is available
            while (true) {
                if (!Util.isLocal(this)) {
                    InputStream inputStream = null;
                    try {
                        try {
                            final OutputStream outputStream = (OutputStream)this._request("getViewItemsByTemplates", true);
                            // Arguments must be written in the order the server reads them;
                            // swapping these two writes breaks the call on the wire.
                            outputStream.write_value(this.cast_array(values), (_JVTViewMigrationSession_Stub.array$Lcom$nokia$oss$tpfvis$visirp$ViewItemValue != null) ? _JVTViewMigrationSession_Stub.array$Lcom$nokia$oss$tpfvis$visirp$ViewItemValue : (_JVTViewMigrationSession_Stub.array$Lcom$nokia$oss$tpfvis$visirp$ViewItemValue = class$("[Lcom.nokia.oss.tpfvis.visirp.ViewItemValue;")));
                            outputStream.write_value(this.cast_array(strings), (_JVTViewMigrationSession_Stub.array$Ljava$lang$String != null) ? _JVTViewMigrationSession_Stub.array$Ljava$lang$String : (_JVTViewMigrationSession_Stub.array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                            inputStream = (InputStream)this._invoke((org.omg.CORBA.portable.OutputStream)outputStream);
                            // Read as an abstract interface, so the server may send back either an
                            // object reference or a value.
                            final ViewItemValueIterator viewItemValueIterator = (ViewItemValueIterator)inputStream.read_abstract_interface((_JVTViewMigrationSession_Stub.class$com$nokia$oss$tpfvis$visirp$ViewItemValueIterator != null) ? _JVTViewMigrationSession_Stub.class$com$nokia$oss$tpfvis$visirp$ViewItemValueIterator : (_JVTViewMigrationSession_Stub.class$com$nokia$oss$tpfvis$visirp$ViewItemValueIterator = class$("com.nokia.oss.tpfvis.visirp.ViewItemValueIterator")));
                            return viewItemValueIterator;
                        }
                        catch (ApplicationException ex) {
                            // An application exception reply starts with the repository ID of the
                            // exception, followed by its value.
                            inputStream = (InputStream)ex.getInputStream();
                            final String read_string = inputStream.read_string();
                            // RMI-IIOP maps a Java name ending in "Exception" to an ID ending in
                            // "Ex", so these IDs must match exactly. Any other ID becomes an
                            // UnexpectedException.
                            if (read_string.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                                throw (OssIllegalArgumentException)inputStream.read_value((_JVTViewMigrationSession_Stub.class$javax$oss$OssIllegalArgumentException != null) ? _JVTViewMigrationSession_Stub.class$javax$oss$OssIllegalArgumentException : (_JVTViewMigrationSession_Stub.class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                            }
                            if (read_string.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
                                throw (OssUnsupportedOperationException)inputStream.read_value((_JVTViewMigrationSession_Stub.class$javax$oss$OssUnsupportedOperationException != null) ? _JVTViewMigrationSession_Stub.class$javax$oss$OssUnsupportedOperationException : (_JVTViewMigrationSession_Stub.class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                            }
                            if (read_string.equals("IDL:javax/ejb/FinderEx:1.0")) {
                                throw (FinderException)inputStream.read_value((_JVTViewMigrationSession_Stub.class$javax$ejb$FinderException != null) ? _JVTViewMigrationSession_Stub.class$javax$ejb$FinderException : (_JVTViewMigrationSession_Stub.class$javax$ejb$FinderException = class$("javax.ejb.FinderException")));
                            }
                            throw new UnexpectedException(read_string);
                        }
                        catch (RemarshalException ex2) {
                            // The ORB asked for the request to be sent again. The finally block
                            // still releases the reply before the loop retries, and isLocal is
                            // checked again.
                            continue;
                        }
                    }
                    catch (SystemException ex3) {
                        // Converts a CORBA system exception into the matching RemoteException.
                        throw Util.mapSystemException(ex3);
                    }
                    finally {
                        // Runs on every path, including when no reply was read and the stream is
                        // still null.
                        this._releaseReply((InputStream)inputStream);
                    }
                }
                else {
                    // The expected type is JVTViewSession because the servant is cast to that
                    // interface below. A null result means no usable local servant, so the loop
                    // tries again.
                    final ServantObject servant_preinvoke = this._servant_preinvoke("getViewItemsByTemplates", (_JVTViewMigrationSession_Stub.class$com$nokia$oss$tpfvis$visirp$JVTViewSession != null) ? _JVTViewMigrationSession_Stub.class$com$nokia$oss$tpfvis$visirp$JVTViewSession : (_JVTViewMigrationSession_Stub.class$com$nokia$oss$tpfvis$visirp$JVTViewSession = class$("com.nokia.oss.tpfvis.visirp.JVTViewSession")));
                    if (servant_preinvoke != null) {
                        try {
                            // Both arguments are copied in one call so that any object shared
                            // between them stays shared in the copies.
                            final Object[] copyObjects = Util.copyObjects(new Object[] { values, strings }, this._orb());
                            // The result is copied as well, so the caller cannot change the
                            // servant's state.
                            return (ViewItemValueIterator)Util.copyObject(((JVTViewSession)servant_preinvoke.servant).getViewItemsByTemplates((ViewItemValue[])copyObjects[0], (String[])copyObjects[1]), this._orb());
                        }
                        catch (Throwable t) {
                            // The exception is copied before its type is checked. Declared types
                            // are rethrown as they are; anything else is wrapped as a remote
                            // exception.
                            final Throwable t2 = (Throwable)Util.copyObject(t, this._orb());
                            if (t2 instanceof OssIllegalArgumentException) {
                                throw (OssIllegalArgumentException)t2;
                            }
                            if (t2 instanceof OssUnsupportedOperationException) {
                                throw (OssUnsupportedOperationException)t2;
                            }
                            if (t2 instanceof FinderException) {
                                throw (FinderException)t2;
                            }
                            throw Util.wrapException(t2);
                        }
                        finally {
                            // Every non-null preinvoke must be paired with this postinvoke,
                            // whether the call returns or throws.
                            this._servant_postinvoke(servant_preinvoke);
                        }
                    }
                }
            }
        }
        catch (Throwable t3) {
            // Every throwable that leaves the retry loop passes through rethrow$.
            throw rethrow$(t3);
        }
    }

    public ViewItemKey[] importViewFilesToFolder(final String[] files, final FolderKey folderKey) throws RemoteException, OssIllegalArgumentException {
        try {
            // retry until the call is not remarshalled or a local servant is available
            while (true) {
                if (!Util.isLocal(this)) {
                    InputStream inputStream = null;
                    try {
                        try {
                            final OutputStream outputStream = (OutputStream)this._request("importViewFilesToFolder", true);
                            outputStream.write_value(this.cast_array(files), (_JVTViewMigrationSession_Stub.array$Ljava$lang$String != null) ? _JVTViewMigrationSession_Stub.array$Ljava$lang$String : (_JVTViewMigrationSession_Stub.array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                            // The folder key is sent as a value after the file array, matching the
                            // parameter order.
                            outputStream.write_value(folderKey, (_JVTViewMigrationSession_Stub.class$com$nokia$oss$tpfvis$visirp$FolderKey != null) ? _JVTViewMigrationSession_Stub.class$com$nokia$oss$tpfvis$visirp$FolderKey : (_JVTViewMigrationSession_Stub.class$com$nokia$oss$tpfvis$visirp$FolderKey = class$("com.nokia.oss.tpfvis.visirp.FolderKey")));
                            inputStream = (InputStream)this._invoke((OutputStream)outputStream);
                            final ViewItemKey[] array = (ViewItemKey[])inputStream.read_value((_JVTViewMigrationSession_Stub.array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey != null) ? _JVTViewMigrationSession_Stub.array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey : (_JVTViewMigrationSession_Stub.array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey = class$("[Lcom.nokia.oss.tpfvis.visirp.ViewItemKey;")));
                            return array;
                        }
                        catch (ApplicationException ex) {
                            inputStream = (InputStream)ex.getInputStream();
                            final String read_string = inputStream.read_string();
                            if (read_string.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                                throw (OssIllegalArgumentException)inputStream.read_value((_JVTViewMigrationSession_Stub.class$javax$oss$OssIllegalArgumentException != null) ? _JVTViewMigrationSession_Stub.class$javax$oss$OssIllegalArgumentException : (_JVTViewMigrationSession_Stub.class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                            }
                            // OssIllegalArgumentException is the only application exception this
                            // operation declares. Any other ID becomes an UnexpectedException.
                            throw new UnexpectedException(read_string);
                        }
                        catch (RemarshalException ex2) {
                            continue;
                        }
                    }
                    catch (SystemException ex3) {
                        throw Util.mapSystemException(ex3);
                    }
                    finally {
                        this._releaseReply((InputStream)inputStream);
                    }
                }
                else {
                    // Here the servant is cast to JVTViewMigrationSession, so that is the type
                    // requested.
                    final ServantObject servant_preinvoke = this._servant_preinvoke("importViewFilesToFolder", (_JVTViewMigrationSession_Stub.class$com$nokia$oss$tpfvis$visirp$JVTViewMigrationSession != null) ? _JVTViewMigrationSession_Stub.class$com$nokia$oss$tpfvis$visirp$JVTViewMigrationSession : (_JVTViewMigrationSession_Stub.class$com$nokia$oss$tpfvis$visirp$JVTViewMigrationSession = class$("com.nokia.oss.tpfvis.visirp.JVTViewMigrationSession")));
                    if (servant_preinvoke != null) {
                        try {
                            final Object[] copyObjects = Util.copyObjects(new Object[] { files, folderKey }, this._orb());
                            return (ViewItemKey[])Util.copyObject(((JVTViewMigrationSession)servant_preinvoke.servant).importViewFilesToFolder((String[])copyObjects[0], (FolderKey)copyObjects[1]), this._orb());
                        }
                        catch (Throwable t) {
                            final Throwable t2 = (Throwable)Util.copyObject(t, this._orb());
                            if (t2 instanceof OssIllegalArgumentException) {
                                throw (OssIllegalArgumentException)t2;
                            }
                            // Only OssIllegalArgumentException passes through unwrapped;
                            // everything else becomes a remote exception.
                            throw Util.wrapException(t2);
                        }
                        finally {
                            this._servant_postinvoke(servant_preinvoke);
                        }
                    }
                }
            }
        }
        catch (Throwable t3) {
            throw rethrow$(t3);
        }
    }

    public boolean isIdentical(final EJBObject object) throws RemoteException {
        try {
            // retry until the call is not remarshalled or a local servant is available
            while (true) {
                if (!Util.isLocal(this)) {
                    org.omg.CORBA.portable.InputStream inputStream = null;
                    try {
                        try {
                            final org.omg.CORBA.portable.OutputStream outputStream = this._request("isIdentical", true);
                            // The EJBObject is written as a remote object reference, not copied by
                            // value.
                            Util.writeRemoteObject(outputStream, object);
                            inputStream = this._invoke(outputStream);
                            final boolean identical = inputStream.read_boolean();
                            return identical;
                        }
                        catch (ApplicationException ex) {
                            inputStream = ex.getInputStream();
                            final String read_string = inputStream.read_string();
                            // isIdentical declares no application exceptions, so any reply of this
                            // kind is unexpected.
                            throw new UnexpectedException(read_string);
                        }
                        catch (RemarshalException ex2) {
                            continue;
                        }
                    }
                    catch (SystemException ex3) {
                        throw Util.mapSystemException(ex3);
                    }
                    finally {
                        this._releaseReply(inputStream);
                    }
                }
                else {
                    // A null servant means the call is retried, and the remote path may be taken.
                    final ServantObject servant_preinvoke = this._servant_preinvoke("isIdentical", (_JVTViewMigrationSession_Stub.class$javax$ejb$EJBObject != null) ? _JVTViewMigrationSession_Stub.class$javax$ejb$EJBObject : (_JVTViewMigrationSession_Stub.class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
                    if (servant_preinvoke != null) {
                        try {
                            // Only the argument is copied. The boolean result is a primitive and
                            // needs no copy.
                            return ((EJBObject)servant_preinvoke.servant).isIdentical((EJBObject)Util.copyObject(object, this._orb()));
                        }
                        catch (Throwable t) {
                            // With no declared application exceptions, every throwable is copied
                            // and then wrapped.
                            throw Util.wrapException((Throwable)Util.copyObject(t, this._orb()));
                        }
                        finally {
                            this._servant_postinvoke(servant_preinvoke);
                        }
                    }
                }
            }
        }
        catch (Throwable t2) {
            throw rethrow$(t2);
        }
    }
}
