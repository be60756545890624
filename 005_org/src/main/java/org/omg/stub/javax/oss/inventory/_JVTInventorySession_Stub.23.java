package org.omg.stub.javax.oss.inventory;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.oss.OssIllegalArgumentException;
import javax.oss.OssUnsupportedOperationException;
import javax.oss.cbe.AssociationKey;
import javax.oss.cbe.AssociationKeyResult;
import javax.oss.cbe.AssociationKeyResultIterator;
import javax.oss.cbe.AssociationValue;
import javax.oss.cbe.EntityKey;
import javax.oss.cbe.EntityKeyResult;
import javax.oss.inventory.JVTInventorySession;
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
 * Client-side proxy for JVTInventorySession. Each call goes out over IIOP when the target is
 * remote, or straight to the servant in this process when it is local, with the same argument and
 * exception semantics either way.
 */
public class _JVTInventorySession_Stub extends Stub implements JVTInventorySession {
    /**
     * Class objects used for marshalling, looked up by name the first time they are needed and
     * reused after that.
     */
    static Class class$javax$oss$inventory$JVTInventorySession;
    static Class class$javax$oss$OssIllegalArgumentException;
    static Class array$Ljavax$oss$cbe$EntityKey;
    static Class class$javax$oss$OssUnsupportedOperationException;
    static Class array$Ljavax$oss$cbe$EntityKeyResult;
    static Class class$javax$oss$cbe$AssociationValue;
    static Class array$Ljavax$oss$cbe$AssociationKey;
    static Class array$Ljavax$oss$cbe$AssociationKeyResult;

    public AssociationKeyResult[] tryRemoveAssociationsByKeys(AssociationKey[] keys) throws OssUnsupportedOperationException, OssIllegalArgumentException, RemoteException {
        if (!Util.isLocal(this)) {
            try {
                InputStream in = null;

                AssociationKeyResult[] results;
                try {
                    // true asks for a reply; the call blocks in _invoke until the result or an
                    // exception arrives.
                    OutputStream out = (OutputStream)this._request("tryRemoveAssociationsByKeys", true);
                    // Arguments must be written in the order the server reads them: here the
                    // single key array.
                    out.write_value(cast_array(keys), array$Ljavax$oss$cbe$AssociationKey != null ? array$Ljavax$oss$cbe$AssociationKey : (array$Ljavax$oss$cbe$AssociationKey = class$("[Ljavax.oss.cbe.AssociationKey;")));
                    in = (InputStream)this._invoke(out);
                    results = (AssociationKeyResult[])in.read_value(array$Ljavax$oss$cbe$AssociationKeyResult != null ? array$Ljavax$oss$cbe$AssociationKeyResult : (array$Ljavax$oss$cbe$AssociationKeyResult = class$("[Ljavax.oss.cbe.AssociationKeyResult;")));
                } catch (ApplicationException ex) {
                    in = (InputStream)ex.getInputStream();
                    // The reply holds the exception's repository id first, then the exception
                    // value. The id must be read before read_value, and it decides which class to
                    // unmarshal.
                    String id = in.read_string();
                    if (id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
                        throw (OssUnsupportedOperationException)in.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                    }

                    if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                        throw (OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    }

                    // Any repository id not declared by this operation reaches the caller as
                    // UnexpectedException.
                    throw new UnexpectedException(id);
                } catch (RemarshalException ex) {
                    // The ORB asked for the request to be sent again
                    results = this.tryRemoveAssociationsByKeys(keys);
                } finally {
                    // Runs on every exit path, including normal return, thrown exceptions and the
                    // remarshal retry. in is still null if the failure came before a reply stream
                    // existed.
                    this._releaseReply(in);
                }

                return results;
            } catch (SystemException ex) {
                // CORBA system exceptions from the ORB are turned into RemoteException subclasses,
                // so callers only see the RMI exception types.
                throw Util.mapSystemException(ex);
            }
        } else {
            ServantObject servantObject = this._servant_preinvoke("tryRemoveAssociationsByKeys", class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
            if (servantObject == null) {
                // A null ServantObject means the local servant cannot take this call, so the whole
                // method runs again from the isLocal check.
                return this.tryRemoveAssociationsByKeys(keys);
            } else {
                AssociationKeyResult[] results;
                try {
                    // The local path copies the arguments in, and the result back out, so the
                    // caller and the servant never share mutable objects. This keeps the same
                    // pass-by-value behaviour as the remote path.
                    AssociationKey[] keysCopy = (AssociationKey[])Util.copyObject(keys, this._orb());
                    results = (AssociationKeyResult[])Util.copyObject(((JVTInventorySession)servantObject.servant).tryRemoveAssociationsByKeys(keysCopy), this._orb());
                } catch (Throwable thrown) {
                    // The thrown exception is copied as well. Only the two declared OSS exceptions
                    // reach the caller unchanged. Anything else goes through Util.wrapException.
                    Throwable copied = (Throwable)Util.copyObject(thrown, this._orb());
                    if (copied instanceof OssUnsupportedOperationException) {
                        throw (OssUnsupportedOperationException)copied;
                    }

                    if (copied instanceof OssIllegalArgumentException) {
                        throw (OssIllegalArgumentException)copied;
                    }

                    throw Util.wrapException(copied);
                } finally {
                    // Must pair with the _servant_preinvoke above on every path, including when
                    // the servant throws, so the ORB can end the local dispatch.
                    this._servant_postinvoke(servantObject);
                }

                return results;
            }
        }
    }

    public AssociationKeyResultIterator tryRemoveAssociationsByTemplate(AssociationValue value, boolean z) throws OssUnsupportedOperationException, OssIllegalArgumentException, RemoteException {
        if (!Util.isLocal(this)) {
            try {
                InputStream in = null;

                // Only set when the ORB asks for a remarshal; a normal reply returns directly from
                // inside the try.
                AssociationKeyResultIterator retried;
                try {
                    // Arguments go on the wire as the value first and then the boolean. The server
                    // reads them in that order, so they must not be reordered.
                    OutputStream out = (OutputStream)this._request("tryRemoveAssociationsByTemplate", true);
                    out.write_value(value, class$javax$oss$cbe$AssociationValue != null ? class$javax$oss$cbe$AssociationValue : (class$javax$oss$cbe$AssociationValue = class$("javax.oss.cbe.AssociationValue")));
                    out.write_boolean(z);
                    in = (InputStream)this._invoke(out);
                    // The result is read as an abstract interface, not as a value. Unlike the
                    // array results of the other two operations, it can arrive as either a remote
                    // reference or a value.
                    AssociationKeyResultIterator iterator = (AssociationKeyResultIterator)in.read_abstract_interface();
                    // Returning from inside the try still runs the finally below, so the reply
                    // stream is released before the iterator reaches the caller.
                    return iterator;
                } catch (ApplicationException ex) {
                    in = (InputStream)ex.getInputStream();
                    String id = in.read_string();
                    if (id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
                        throw (OssUnsupportedOperationException)in.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                    }

                    if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                        throw (OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    }

                    throw new UnexpectedException(id);
                } catch (RemarshalException ex) {
                    // The ORB asked for the request to be sent again
                    retried = this.tryRemoveAssociationsByTemplate(value, z);
                } finally {
                    this._releaseReply(in);
                }

                return retried;
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            ServantObject servantObject = this._servant_preinvoke("tryRemoveAssociationsByTemplate", class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
            if (servantObject == null) {
                return this.tryRemoveAssociationsByTemplate(value, z);
            } else {
                AssociationKeyResultIterator iterator;
                try {
                    AssociationValue valueCopy = (AssociationValue)Util.copyObject(value, this._orb());
                    iterator = (AssociationKeyResultIterator)Util.copyObject(((JVTInventorySession)servantObject.servant).tryRemoveAssociationsByTemplate(valueCopy, z), this._orb());
                } catch (Throwable thrown) {
                    Throwable copied = (Throwable)Util.copyObject(thrown, this._orb());
                    if (copied instanceof OssUnsupportedOperationException) {
                        throw (OssUnsupportedOperationException)copied;
                    }

                    if (copied instanceof OssIllegalArgumentException) {
                        throw (OssIllegalArgumentException)copied;
                    }

                    throw Util.wrapException(copied);
                } finally {
                    this._servant_postinvoke(servantObject);
                }

                return iterator;
            }
        }
    }

    public EntityKeyResult[] tryRemoveEntitiesByKeys(EntityKey[] keys) throws OssUnsupportedOperationException, OssIllegalArgumentException, RemoteException {
        if (!Util.isLocal(this)) {
            try {
                InputStream in = null;
                EntityKeyResult[] results;

                try {
                    OutputStream out = (OutputStream)this._request("tryRemoveEntitiesByKeys", true);
                    // The key array is sent as one value of type EntityKey[]; the result is read
                    // back as an EntityKeyResult[] array in the same way.
                    out.write_value(cast_array(keys), array$Ljavax$oss$cbe$EntityKey != null ? array$Ljavax$oss$cbe$EntityKey : (array$Ljavax$oss$cbe$EntityKey = class$("[Ljavax.oss.cbe.EntityKey;")));
                    in = (InputStream)this._invoke(out);
                    results = (EntityKeyResult[])in.read_value(array$Ljavax$oss$cbe$EntityKeyResult != null ? array$Ljavax$oss$cbe$EntityKeyResult : (array$Ljavax$oss$cbe$EntityKeyResult = class$("[Ljavax.oss.cbe.EntityKeyResult;")));
                } catch (ApplicationException ex) {
                    in = (InputStream)ex.getInputStream();
                    String id = in.read_string();
                    if (id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
                        throw (OssUnsupportedOperationException)in.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                    }

                    if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                        throw (OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    }

                    throw new UnexpectedException(id);
                } catch (RemarshalException ex) {
                    // The ORB asked for the request to be sent again
                    results = this.tryRemoveEntitiesByKeys(keys);
                } finally {
                    this._releaseReply(in);
                }

                return results;
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            ServantObject servantObject = this._servant_preinvoke("tryRemoveEntitiesByKeys", class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
            if (servantObject == null) {
                return this.tryRemoveEntitiesByKeys(keys);
            } else {
                EntityKeyResult[] results;
                try {
                    EntityKey[] keysCopy = (EntityKey[])Util.copyObject(keys, this._orb());
                    results = (EntityKeyResult[])Util.copyObject(((JVTInventorySession)servantObject.servant).tryRemoveEntitiesByKeys(keysCopy), this._orb());
                } catch (Throwable thrown) {
                    Throwable copied = (Throwable)Util.copyObject(thrown, this._orb());
                    if (copied instanceof OssUnsupportedOperationException) {
                        throw (OssUnsupportedOperationException)copied;
                    }

                    if (copied instanceof OssIllegalArgumentException) {
                        throw (OssIllegalArgumentException)copied;
                    }

                    throw Util.wrapException(copied);
                } finally {
                    this._servant_postinvoke(servantObject);
                }

                return results;
            }
        }
    }
}
