package org.omg.stub.javax.oss.inventory;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.RemoveException;
import javax.oss.OssIllegalArgumentException;
import javax.oss.OssResyncRequiredException;
import javax.oss.OssSetException;
import javax.oss.OssUnsupportedOperationException;
import javax.oss.cbe.AssociationValue;
import javax.oss.cbe.EntityKey;
import javax.oss.cbe.EntitySpecificationKey;
import javax.oss.cbe.EntitySpecificationValue;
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
 * Client stub for JVTInventorySession over RMI-IIOP. Each method either marshals a remote request
 * or, when the object lives in this ORB, calls the servant directly with copied arguments. Both
 * paths surface the same checked exceptions.
 */
public class _JVTInventorySession_Stub extends Stub implements JVTInventorySession {
    /**
     * Class lookups are cached lazily. Each field starts null, is filled by its first class$ call,
     * and is then reused by every later call.
     */
    static Class class$javax$oss$inventory$JVTInventorySession;
    static Class class$javax$ejb$RemoveException;
    static Class class$javax$oss$OssIllegalArgumentException;
    static Class class$javax$oss$cbe$EntityKey;
    static Class class$javax$oss$OssUnsupportedOperationException;
    static Class class$javax$ejb$ObjectNotFoundException;
    static Class class$javax$ejb$FinderException;
    static Class class$javax$oss$OssSetException;
    static Class class$javax$oss$OssResyncRequiredException;
    static Class class$javax$oss$cbe$EntitySpecificationValue;
    static Class class$javax$oss$cbe$EntitySpecificationKey;
    static Class array$Ljavax$oss$cbe$EntitySpecificationKey;
    static Class class$javax$oss$cbe$AssociationValue;

    /**
     * The request sends the key and expects no return value. Failures come back as one of the
     * three declared exceptions or as a RemoteException.
     */
    public void removeEntityByKey(EntityKey key) throws OssIllegalArgumentException, RemoteException, ObjectNotFoundException, RemoveException {
        // Outside this ORB the call is marshalled. Otherwise the servant is called in-process.
        if (!Util.isLocal(this)) {
            try {
                InputStream  in = null;
                try {
                    // The second argument asks for a reply, so _invoke waits and can report
                    // server-side exceptions.
                    OutputStream  out = (OutputStream ) this._request("removeEntityByKey", true);
                    // Arguments are written in declaration order, and the receiving side reads
                    // them in that same order.
                    out.write_value(key, class$javax$oss$cbe$EntityKey != null ? class$javax$oss$cbe$EntityKey : (class$javax$oss$cbe$EntityKey = class$("javax.oss.cbe.EntityKey")));
                    this._invoke(out);
                } catch (ApplicationException e) {
                    in = (InputStream  ) e.getInputStream();
                    // An application exception reply starts with the repository id string. The id
                    // must be read before the exception value that follows it.
                    String id = in.read_string();

                    // These ids must match the server's exactly. The Java-to-IDL mapping replaces
                    // the trailing "Exception" of a class name with "Ex", which gives
                    // "ObjectNotFoundEx".
                    if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                        throw (OssIllegalArgumentException) in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    } else if (id.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0")) {
                        throw (ObjectNotFoundException) in.read_value(class$javax$ejb$ObjectNotFoundException != null ? class$javax$ejb$ObjectNotFoundException : (class$javax$ejb$ObjectNotFoundException = class$("javax.ejb.ObjectNotFoundException")));
                    } else if (id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                        throw (RemoveException) in.read_value(class$javax$ejb$RemoveException != null ? class$javax$ejb$RemoveException : (class$javax$ejb$RemoveException = class$("javax.ejb.RemoveException")));
                    } else {
                        // Any id not declared for this operation becomes UnexpectedException, a
                        // RemoteException, so the throws clause still holds.
                        throw new UnexpectedException(id);
                    }
                } catch (RemarshalException e) {
                    // The ORB asked for the request to be sent again, so the whole call is
                    // repeated with the same key. Each retry is a fresh recursive call.
                    this.removeEntityByKey(key);
                } finally {
                    // in stays null on a normal reply. It is only set when an application
                    // exception reply was read.
                    this._releaseReply(in);
                }
            } catch (SystemException e) {
                // CORBA system exceptions are turned into the matching RemoteException subclass.
                throw Util.mapSystemException(e);
            }
        } else {
            // Obtains the local servant for this operation, checked against the
            // JVTInventorySession interface.
            ServantObject so = this._servant_preinvoke("removeEntityByKey", class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
            // Null means the servant can't be used in-process right now. Repeating the call lets
            // isLocal choose the path again.
            if (so == null) {
                this.removeEntityByKey(key);
                return;
            }
            try {
                // The argument is copied so the servant gets pass-by-value semantics, as a remote
                // call would. Changes the servant makes to the key are not seen by the caller.
                javax.oss.cbe.EntityKey key_copy = (javax.oss.cbe.EntityKey) Util.copyObject(key, this._orb());
                ((JVTInventorySession ) so.servant).removeEntityByKey(key_copy);
            } catch (Throwable ex) {
                // The exception is copied for the same reason, so the caller shares no objects
                // with the servant.
                Throwable exCopy = (Throwable) Util.copyObject(ex, this._orb());
                // Only the declared checked exceptions are rethrown as they are. Anything else
                // goes through Util.wrapException to become a client-side exception.
                if (exCopy instanceof OssIllegalArgumentException)
                    throw (OssIllegalArgumentException) exCopy;
                else if (exCopy instanceof ObjectNotFoundException)
                    throw (ObjectNotFoundException) exCopy;
                else if (exCopy instanceof RemoveException)
                    throw (RemoveException) exCopy;
                else
                    throw Util.wrapException(exCopy);
            } finally {
                // Must pair with _servant_preinvoke on every exit, including throws, to release
                // the servant.
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Same pattern as removeEntityByKey, but the key is an EntitySpecificationKey.
     */
    public void removeEntitySpecificationByKey(EntitySpecificationKey key) throws OssIllegalArgumentException, RemoteException, ObjectNotFoundException, RemoveException {
        if (!Util.isLocal(this)) {
            try {
                InputStream  in = null;
                try {
                    OutputStream  out = (OutputStream ) this._request("removeEntitySpecificationByKey", true);
                    out.write_value(key, class$javax$oss$cbe$EntitySpecificationKey != null ? class$javax$oss$cbe$EntitySpecificationKey : (class$javax$oss$cbe$EntitySpecificationKey = class$("javax.oss.cbe.EntitySpecificationKey")));
                    this._invoke(out);
                } catch (ApplicationException e) {
                    in = (InputStream  ) e.getInputStream();
                    String id = in.read_string();

                    if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                        throw (OssIllegalArgumentException) in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    } else if (id.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0")) {
                        throw (ObjectNotFoundException) in.read_value(class$javax$ejb$ObjectNotFoundException != null ? class$javax$ejb$ObjectNotFoundException : (class$javax$ejb$ObjectNotFoundException = class$("javax.ejb.ObjectNotFoundException")));
                    } else if (id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                        throw (RemoveException) in.read_value(class$javax$ejb$RemoveException != null ? class$javax$ejb$RemoveException : (class$javax$ejb$RemoveException = class$("javax.ejb.RemoveException")));
                    } else {
                        throw new UnexpectedException(id);
                    }
                } catch (RemarshalException e) {
                    // Retry after RemarshalException, with the same key.
                    this.removeEntitySpecificationByKey(key);
                } finally {
                    this._releaseReply(in);
                }
            } catch (SystemException e) {
                throw Util.mapSystemException(e);
            }
        } else {
            ServantObject so = this._servant_preinvoke("removeEntitySpecificationByKey", class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
            // No servant is available in-process, so the call is repeated and may go remote.
            if (so == null) {
                this.removeEntitySpecificationByKey(key);
                return;
            }
            try {
                // The key is copied before the servant sees it, which keeps pass-by-value
                // semantics.
                javax.oss.cbe.EntitySpecificationKey key_copy = (javax.oss.cbe.EntitySpecificationKey) Util.copyObject(key, this._orb());
                ((JVTInventorySession ) so.servant).removeEntitySpecificationByKey(key_copy);
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable) Util.copyObject(ex, this._orb());
                if (exCopy instanceof OssIllegalArgumentException)
                    throw (OssIllegalArgumentException) exCopy;
                else if (exCopy instanceof ObjectNotFoundException)
                    throw (ObjectNotFoundException) exCopy;
                else if (exCopy instanceof RemoveException)
                    throw (RemoveException) exCopy;
                else
                    throw Util.wrapException(exCopy);
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Bulk removal by an array of keys. Unlike the single-key removals, this declares
     * FinderException and OssUnsupportedOperationException rather than ObjectNotFoundException.
     */
    public void removeEntitySpecificationsByKeys(EntitySpecificationKey[] keys) throws OssUnsupportedOperationException, OssIllegalArgumentException, RemoteException, FinderException, RemoveException {
        if (!Util.isLocal(this)) {
            try {
                InputStream  in = null;
                try {
                    OutputStream  out = (OutputStream ) this._request("removeEntitySpecificationsByKeys", true);
                    // The array is passed through cast_array and written as a value of the
                    // EntitySpecificationKey[] class. The server reads the whole array as one
                    // value.
                    out.write_value(cast_array(keys), array$Ljavax$oss$cbe$EntitySpecificationKey != null ? array$Ljavax$oss$cbe$EntitySpecificationKey : (array$Ljavax$oss$cbe$EntitySpecificationKey = class$("[Ljavax.oss.cbe.EntitySpecificationKey;")));
                    this._invoke(out);
                } catch (ApplicationException e) {
                    in = (InputStream  ) e.getInputStream();
                    String id = in.read_string();

                    // Exception ids and their order differ from the single-key methods. They
                    // follow this operation's throws clause.
                    if (id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
                        throw (OssUnsupportedOperationException) in.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                    } else if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                        throw (OssIllegalArgumentException) in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    } else if (id.equals("IDL:javax/ejb/FinderEx:1.0")) {
                        throw (FinderException) in.read_value(class$javax$ejb$FinderException != null ? class$javax$ejb$FinderException : (class$javax$ejb$FinderException = class$("javax.ejb.FinderException")));
                    } else if (id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                        throw (RemoveException) in.read_value(class$javax$ejb$RemoveException != null ? class$javax$ejb$RemoveException : (class$javax$ejb$RemoveException = class$("javax.ejb.RemoveException")));
                    } else {
                        throw new UnexpectedException(id);
                    }
                } catch (RemarshalException e) {
                    this.removeEntitySpecificationsByKeys(keys);
                } finally {
                    this._releaseReply(in);
                }
            } catch (SystemException e) {
                throw Util.mapSystemException(e);
            }
        } else {
            ServantObject so = this._servant_preinvoke("removeEntitySpecificationsByKeys", class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
            if (so == null) {
                this.removeEntitySpecificationsByKeys(keys);
                return;
            }
            try {
                // The whole array is copied, so the servant can't change the caller's array or its
                // keys.
                javax.oss.cbe.EntitySpecificationKey[] keys_copy = (javax.oss.cbe.EntitySpecificationKey[]) Util.copyObject(keys, this._orb());
                ((JVTInventorySession ) so.servant).removeEntitySpecificationsByKeys(keys_copy);
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable) Util.copyObject(ex, this._orb());
                // Checks follow the declared exceptions. Anything undeclared is wrapped.
                if (exCopy instanceof OssUnsupportedOperationException)
                    throw (OssUnsupportedOperationException) exCopy;
                else if (exCopy instanceof OssIllegalArgumentException)
                    throw (OssIllegalArgumentException) exCopy;
                else if (exCopy instanceof FinderException)
                    throw (FinderException) exCopy;
                else if (exCopy instanceof RemoveException)
                    throw (RemoveException) exCopy;
                else
                    throw Util.wrapException(exCopy);
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Removes the entity specifications that match a template value. Its exception set is the same
     * as the bulk key removal.
     */
    public void removeEntitySpecificationsByTemplate(EntitySpecificationValue template) throws OssUnsupportedOperationException, OssIllegalArgumentException, RemoteException, FinderException, RemoveException {
        if (!Util.isLocal(this)) {
            try {
                InputStream  in = null;
                try {
                    OutputStream  out = (OutputStream ) this._request("removeEntitySpecificationsByTemplate", true);
                    // The template is sent as a value, and the server gets its own copy.
                    out.write_value(template, class$javax$oss$cbe$EntitySpecificationValue != null ? class$javax$oss$cbe$EntitySpecificationValue : (class$javax$oss$cbe$EntitySpecificationValue = class$("javax.oss.cbe.EntitySpecificationValue")));
                    this._invoke(out);
                } catch (ApplicationException e) {
                    in = (InputStream  ) e.getInputStream();
                    String id = in.read_string();

                    if (id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
                        throw (OssUnsupportedOperationException) in.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                    } else if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                        throw (OssIllegalArgumentException) in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    } else if (id.equals("IDL:javax/ejb/FinderEx:1.0")) {
                        throw (FinderException) in.read_value(class$javax$ejb$FinderException != null ? class$javax$ejb$FinderException : (class$javax$ejb$FinderException = class$("javax.ejb.FinderException")));
                    } else if (id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                        throw (RemoveException) in.read_value(class$javax$ejb$RemoveException != null ? class$javax$ejb$RemoveException : (class$javax$ejb$RemoveException = class$("javax.ejb.RemoveException")));
                    } else {
                        throw new UnexpectedException(id);
                    }
                } catch (RemarshalException e) {
                    this.removeEntitySpecificationsByTemplate(template);
                } finally {
                    this._releaseReply(in);
                }
            } catch (SystemException e) {
                throw Util.mapSystemException(e);
            }
        } else {
            ServantObject so = this._servant_preinvoke("removeEntitySpecificationsByTemplate", class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
            if (so == null) {
                this.removeEntitySpecificationsByTemplate(template);
                return;
            }
            try {
                // The template is copied, so matching on the servant side can't modify the
                // caller's template.
                javax.oss.cbe.EntitySpecificationValue template_copy = (javax.oss.cbe.EntitySpecificationValue) Util.copyObject(template, this._orb());
                ((JVTInventorySession ) so.servant).removeEntitySpecificationsByTemplate(template_copy);
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable) Util.copyObject(ex, this._orb());
                if (exCopy instanceof OssUnsupportedOperationException)
                    throw (OssUnsupportedOperationException) exCopy;
                else if (exCopy instanceof OssIllegalArgumentException)
                    throw (OssIllegalArgumentException) exCopy;
                else if (exCopy instanceof FinderException)
                    throw (FinderException) exCopy;
                else if (exCopy instanceof RemoveException)
                    throw (RemoveException) exCopy;
                else
                    throw Util.wrapException(exCopy);
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Sets an association and passes the doResync flag. This is the only operation here that
     * declares OssSetException and OssResyncRequiredException.
     */
    public void setAssociationByValue(AssociationValue association, boolean doResync) throws OssUnsupportedOperationException, OssIllegalArgumentException, RemoteException, ObjectNotFoundException, OssSetException, OssResyncRequiredException {
        if (!Util.isLocal(this)) {
            try {
                InputStream  in = null;
                try {
                    OutputStream  out = (OutputStream ) this._request("setAssociationByValue", true);
                    out.write_value(association, class$javax$oss$cbe$AssociationValue != null ? class$javax$oss$cbe$AssociationValue : (class$javax$oss$cbe$AssociationValue = class$("javax.oss.cbe.AssociationValue")));
                    // The flag is written after the association, and the server must read it in
                    // that order.
                    out.write_boolean(doResync);
                    this._invoke(out);
                } catch (ApplicationException e) {
                    in = (InputStream  ) e.getInputStream();
                    String id = in.read_string();

                    // Five declared exceptions are matched by id. Unknown ids fall through to
                    // UnexpectedException.
                    if (id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
                        throw (OssUnsupportedOperationException) in.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                    } else if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                        throw (OssIllegalArgumentException) in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    } else if (id.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0")) {
                        throw (ObjectNotFoundException) in.read_value(class$javax$ejb$ObjectNotFoundException != null ? class$javax$ejb$ObjectNotFoundException : (class$javax$ejb$ObjectNotFoundException = class$("javax.ejb.ObjectNotFoundException")));
                    } else if (id.equals("IDL:javax/oss/OssSetEx:1.0")) {
                        throw (OssSetException) in.read_value(class$javax$oss$OssSetException != null ? class$javax$oss$OssSetException : (class$javax$oss$OssSetException = class$("javax.oss.OssSetException")));
                    } else if (id.equals("IDL:javax/oss/OssResyncRequiredEx:1.0")) {
                        throw (OssResyncRequiredException) in.read_value(class$javax$oss$OssResyncRequiredException != null ? class$javax$oss$OssResyncRequiredException : (class$javax$oss$OssResyncRequiredException = class$("javax.oss.OssResyncRequiredException")));
                    } else {
                        throw new UnexpectedException(id);
                    }
                } catch (RemarshalException e) {
                    // The retry passes both arguments unchanged.
                    this.setAssociationByValue(association, doResync);
                } finally {
                    this._releaseReply(in);
                }
            } catch (SystemException e) {
                throw Util.mapSystemException(e);
            }
        } else {
            ServantObject so = this._servant_preinvoke("setAssociationByValue", class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
            if (so == null) {
                // Repeats the call with both arguments so isLocal can pick the path again.
                this.setAssociationByValue(association, doResync);
                return;
            }
            try {
                // Only the association is copied. The boolean is already passed by value.
                javax.oss.cbe.AssociationValue association_copy = (javax.oss.cbe.AssociationValue) Util.copyObject(association, this._orb());
                ((JVTInventorySession ) so.servant).setAssociationByValue(association_copy, doResync);
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable) Util.copyObject(ex, this._orb());
                // Each declared checked exception is rethrown as its own type. Everything else is
                // wrapped into a client-side exception.
                if (exCopy instanceof OssUnsupportedOperationException)
                    throw (OssUnsupportedOperationException) exCopy;
                else if (exCopy instanceof OssIllegalArgumentException)
                    throw (OssIllegalArgumentException) exCopy;
                else if (exCopy instanceof ObjectNotFoundException)
                    throw (ObjectNotFoundException) exCopy;
                else if (exCopy instanceof OssSetException)
                    throw (OssSetException) exCopy;
                else if (exCopy instanceof OssResyncRequiredException)
                    throw (OssResyncRequiredException) exCopy;
                else
                    throw Util.wrapException(exCopy);
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }
}
