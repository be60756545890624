package org.omg.stub.javax.oss.inventory;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.RemoveException;
import javax.oss.NamedQueryResponse;
import javax.oss.NamedQueryValue;
import javax.oss.OssIllegalArgumentException;
import javax.oss.OssUnsupportedOperationException;
import javax.oss.UpdateProcedureValue;
import javax.oss.cbe.AssociationKey;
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
 * Client stub for JVTInventorySession over RMI-IIOP. Each method first tries a direct call on a
 * servant in the same process and otherwise sends a CORBA request. Either way the caller sees the
 * same by-value, exception-mapped behavior.
 */
public class _JVTInventorySession_Stub extends Stub implements javax.oss.inventory.JVTInventorySession {
    /**
     * Class objects are looked up by name on first use and cached in these fields. They serve as
     * the expected types when writing and reading values.
     */
    static Class class$javax$oss$inventory$JVTInventorySession;
    static Class class$javax$ejb$RemoveException;
    static Class class$java$lang$String;
    static Class class$javax$oss$OssIllegalArgumentException;
    static Class class$javax$oss$UpdateProcedureValue;
    static Class class$javax$oss$NamedQueryValue;
    static Class class$javax$oss$OssUnsupportedOperationException;
    static Class class$javax$ejb$ObjectNotFoundException;
    static Class class$javax$ejb$FinderException;
    static Class class$javax$oss$cbe$AssociationKey;
    static Class array$Ljavax$oss$cbe$AssociationKey;

    /**
     * Creates an UpdateProcedureValue of the given type. Only OssIllegalArgumentException is
     * passed through as itself. Other failures reach the caller as RemoteException or unchecked
     * exceptions.
     */
    @Override
    public javax.oss.UpdateProcedureValue makeUpdateProcedureValue(String type) throws javax.oss.OssIllegalArgumentException, RemoteException {
        InputStream in = null;
        // Same-process path: the servant is called directly instead of over the wire.
        if (Util.isLocal(this)) {
            ServantObject so = _servant_preinvoke("makeUpdateProcedureValue", class$javax$oss$inventory$JVTInventorySession == null ? (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")) : class$javax$oss$inventory$JVTInventorySession);
            // A null ServantObject means the local servant can't serve this call, so the whole
            // method is started again.
            if (so == null) {
                return this.makeUpdateProcedureValue(type);
            }
            else {
                try {
                    // The result is copied through the ORB so the caller never shares an object
                    // with the servant, as remote pass-by-value would require. The String argument
                    // isn't copied because Strings are immutable.
                    javax.oss.UpdateProcedureValue result = (javax.oss.UpdateProcedureValue)Util.copyObject(((javax.oss.inventory.JVTInventorySession)so.servant).makeUpdateProcedureValue(type), this._orb());
                    return result;
                }
                catch (Throwable throwable) {
                    Throwable copied = throwable;
                    // The exception is also copied, so the caller can't reach the servant's state
                    // through it.
                    copied = (Throwable)Util.copyObject(copied, this._orb());
                    if (copied instanceof javax.oss.OssIllegalArgumentException) {
                        throw (javax.oss.OssIllegalArgumentException)copied;
                    }
                    // Anything not declared on the method becomes the matching client-side
                    // exception.
                    throw Util.wrapException(copied);
                }
                finally {
                    // Pairs with _servant_preinvoke and must run on every exit, including throws.
                    this._servant_postinvoke(so);
                }
            }
        }
        try {
            try {
                // The true flag requests a reply, which is needed both for the result and for any
                // exception.
                OutputStream out = (OutputStream)this._request("makeUpdateProcedureValue", true);
                out.write_value(type, class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String);
                in = (InputStream)this._invoke(out);
                javax.oss.UpdateProcedureValue updateProcedureValue = (javax.oss.UpdateProcedureValue)in.read_value(class$javax$oss$UpdateProcedureValue == null ? (class$javax$oss$UpdateProcedureValue = class$("javax.oss.UpdateProcedureValue")) : class$javax$oss$UpdateProcedureValue);
                javax.oss.UpdateProcedureValue result = updateProcedureValue;
                return result;
            }
            catch (ApplicationException applicationException) {
                in = (InputStream)applicationException.getInputStream();
                // A user-exception reply starts with the repository ID, which must be read before
                // the body. The "Ex" suffix in these IDs comes from the Java-to-IDL exception
                // naming rule.
                String repId = in.read_string();
                if (repId.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                    throw (javax.oss.OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException == null ? (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")) : class$javax$oss$OssIllegalArgumentException);
                }
                // An ID not declared for this method can't be unmarshalled into a known type, so
                // only the ID is reported.
                throw new UnexpectedException(repId);
            }
            catch (RemarshalException remarshalException) {
                // The ORB asked for the request to be sent again, so the whole call is retried
                // from the start.
                javax.oss.UpdateProcedureValue updateProcedureValue = this.makeUpdateProcedureValue(type);
                return updateProcedureValue;
            }
            finally {
                // Releases the reply stream on every path. It is null when no reply body was read.
                this._releaseReply(in);
            }
        }
        catch (SystemException systemException) {
            // CORBA system exceptions are turned into the RemoteException subclasses callers of a
            // remote interface expect.
            throw Util.mapSystemException(systemException);
        }
    }

    /**
     * Runs a named query. The argument and result are copied on the local path, just as over the
     * wire.
     */
    @Override
    public javax.oss.NamedQueryResponse query(javax.oss.NamedQueryValue value) throws javax.oss.OssIllegalArgumentException, RemoteException {
        InputStream in = null;
        if (Util.isLocal(this)) {
            ServantObject so = _servant_preinvoke("query", class$javax$oss$inventory$JVTInventorySession == null ? (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")) : class$javax$oss$inventory$JVTInventorySession);
            if (so == null) {
                return this.query(value);
            }
            else {
                try {
                    // The argument is copied before the call, so the servant can't change the
                    // caller's NamedQueryValue.
                    javax.oss.NamedQueryValue valueCopy = (javax.oss.NamedQueryValue)Util.copyObject(value, this._orb());
                    javax.oss.NamedQueryResponse namedQueryResponse = (javax.oss.NamedQueryResponse)Util.copyObject(((javax.oss.inventory.JVTInventorySession)so.servant).query(valueCopy), this._orb());
                    return namedQueryResponse;
                }
                catch (Throwable throwable) {
                    Throwable copied = throwable;
                    copied = (Throwable)Util.copyObject(copied, this._orb());
                    if (copied instanceof javax.oss.OssIllegalArgumentException) {
                        throw (javax.oss.OssIllegalArgumentException)copied;
                    }
                    throw Util.wrapException(copied);
                }
                finally {
                    this._servant_postinvoke(so);
                }
            }
        }
        try {
            try {
                OutputStream out = (OutputStream)this._request("query", true);
                out.write_value(value, class$javax$oss$NamedQueryValue == null ? (class$javax$oss$NamedQueryValue = class$("javax.oss.NamedQueryValue")) : class$javax$oss$NamedQueryValue);
                in = (InputStream)this._invoke(out);
                // The response is read as an abstract interface rather than with read_value. The
                // reader must match how the response is marshalled.
                javax.oss.NamedQueryResponse result = (javax.oss.NamedQueryResponse)in.read_abstract_interface();
                javax.oss.NamedQueryResponse namedQueryResponse = result;
                return namedQueryResponse;
            }
            catch (ApplicationException applicationException) {
                in = (InputStream)applicationException.getInputStream();
                String repId = in.read_string();
                if (repId.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                    throw (javax.oss.OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException == null ? (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")) : class$javax$oss$OssIllegalArgumentException);
                }
                throw new UnexpectedException(repId);
            }
            catch (RemarshalException remarshalException) {
                javax.oss.NamedQueryResponse namedQueryResponse = this.query(value);
                return namedQueryResponse;
            }
            finally {
                this._releaseReply(in);
            }
        }
        catch (SystemException systemException) {
            throw Util.mapSystemException(systemException);
        }
    }

    /**
     * Removes this session. There are no arguments or result, so the local path copies only a
     * thrown exception.
     */
    public void remove() throws RemoteException, RemoveException {
        InputStream in = null;
        if (Util.isLocal(this)) {
            ServantObject so = _servant_preinvoke("remove", class$javax$oss$inventory$JVTInventorySession == null ? (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")) : class$javax$oss$inventory$JVTInventorySession);
            if (so == null) {
                this.remove();
                return;
            }
            else {
                try {
                    ((javax.oss.inventory.JVTInventorySession)so.servant).remove();
                    return;
                }
                catch (Throwable throwable) {
                    Throwable copied = throwable;
                    copied = (Throwable)Util.copyObject(copied, this._orb());
                    if (copied instanceof RemoveException) {
                        throw (RemoveException)copied;
                    }
                    throw Util.wrapException(copied);
                }
                finally {
                    this._servant_postinvoke(so);
                }
            }
        }
        try {
            try {
                OutputStream out = (OutputStream)this._request("remove", true);
                // No result is read, so in stays null unless an exception reply arrives.
                this._invoke(out);
                return;
            }
            catch (ApplicationException applicationException) {
                in = (InputStream)applicationException.getInputStream();
                String repId = in.read_string();
                if (repId.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                    throw (RemoveException)in.read_value(class$javax$ejb$RemoveException == null ? (class$javax$ejb$RemoveException = class$("javax.ejb.RemoveException")) : class$javax$ejb$RemoveException);
                }
                throw new UnexpectedException(repId);
            }
            catch (RemarshalException remarshalException) {
                this.remove();
                return;
            }
            finally {
                this._releaseReply(in);
            }
        }
        catch (SystemException systemException) {
            throw Util.mapSystemException(systemException);
        }
    }

    /**
     * Removes one association by key. Four checked exceptions are declared, and each is rethrown
     * as itself on both paths.
     */
    @Override
    public void removeAssociationByKey(javax.oss.cbe.AssociationKey key) throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, RemoteException, ObjectNotFoundException, RemoveException {
        InputStream in = null;
        if (Util.isLocal(this)) {
            ServantObject so = _servant_preinvoke("removeAssociationByKey", class$javax$oss$inventory$JVTInventorySession == null ? (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")) : class$javax$oss$inventory$JVTInventorySession);
            if (so == null) {
                this.removeAssociationByKey(key);
                return;
            }
            else {
                try {
                    // The key is copied so the servant works on its own instance.
                    javax.oss.cbe.AssociationKey keyCopy = (javax.oss.cbe.AssociationKey)Util.copyObject(key, this._orb());
                    ((javax.oss.inventory.JVTInventorySession)so.servant).removeAssociationByKey(keyCopy);
                    return;
                }
                catch (Throwable throwable) {
                    Throwable copied = throwable;
                    copied = (Throwable)Util.copyObject(copied, this._orb());
                    // Each declared exception is tested separately so its concrete type reaches
                    // the caller. Only what matches none of them is wrapped.
                    if (copied instanceof javax.oss.OssUnsupportedOperationException) {
                        throw (javax.oss.OssUnsupportedOperationException)copied;
                    }
                    if (copied instanceof javax.oss.OssIllegalArgumentException) {
                        throw (javax.oss.OssIllegalArgumentException)copied;
                    }
                    if (copied instanceof ObjectNotFoundException) {
                        throw (ObjectNotFoundException)copied;
                    }
                    if (copied instanceof RemoveException) {
                        throw (RemoveException)copied;
                    }
                    throw Util.wrapException(copied);
                }
                finally {
                    this._servant_postinvoke(so);
                }
            }
        }
        try {
            try {
                OutputStream out = (OutputStream)this._request("removeAssociationByKey", true);
                out.write_value(key, class$javax$oss$cbe$AssociationKey == null ? (class$javax$oss$cbe$AssociationKey = class$("javax.oss.cbe.AssociationKey")) : class$javax$oss$cbe$AssociationKey);
                this._invoke(out);
                return;
            }
            catch (ApplicationException applicationException) {
                in = (InputStream)applicationException.getInputStream();
                String repId = in.read_string();
                // The IDs are compared exactly, one per declared exception. A subclass with its
                // own ID will not match its parent's entry.
                if (repId.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
                    throw (javax.oss.OssUnsupportedOperationException)in.read_value(class$javax$oss$OssUnsupportedOperationException == null ? (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")) : class$javax$oss$OssUnsupportedOperationException);
                }
                if (repId.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                    throw (javax.oss.OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException == null ? (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")) : class$javax$oss$OssIllegalArgumentException);
                }
                if (repId.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0")) {
                    throw (ObjectNotFoundException)in.read_value(class$javax$ejb$ObjectNotFoundException == null ? (class$javax$ejb$ObjectNotFoundException = class$("javax.ejb.ObjectNotFoundException")) : class$javax$ejb$ObjectNotFoundException);
                }
                if (repId.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                    throw (RemoveException)in.read_value(class$javax$ejb$RemoveException == null ? (class$javax$ejb$RemoveException = class$("javax.ejb.RemoveException")) : class$javax$ejb$RemoveException);
                }
                throw new UnexpectedException(repId);
            }
            catch (RemarshalException remarshalException) {
                this.removeAssociationByKey(key);
                return;
            }
            finally {
                this._releaseReply(in);
            }
        }
        catch (SystemException systemException) {
            throw Util.mapSystemException(systemException);
        }
    }

    /**
     * Removes several associations in one call. FinderException is declared here where the
     * single-key method declares ObjectNotFoundException.
     */
    @Override
    public void removeAssociationsByKeys(javax.oss.cbe.AssociationKey[] keys) throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, RemoteException, FinderException, RemoveException {
        InputStream in = null;
        if (Util.isLocal(this)) {
            ServantObject so = _servant_preinvoke("removeAssociationsByKeys", class$javax$oss$inventory$JVTInventorySession == null ? (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")) : class$javax$oss$inventory$JVTInventorySession);
            if (so == null) {
                this.removeAssociationsByKeys(keys);
                return;
            }
            else {
                try {
                    // The whole array is copied, so changes the servant makes to the array or its
                    // elements don't reach the caller.
                    javax.oss.cbe.AssociationKey[] keysCopy = (javax.oss.cbe.AssociationKey[])Util.copyObject(keys, this._orb());
                    ((javax.oss.inventory.JVTInventorySession)so.servant).removeAssociationsByKeys(keysCopy);
                    return;
                }
                catch (Throwable throwable) {
                    Throwable copied = throwable;
                    copied = (Throwable)Util.copyObject(copied, this._orb());
                    if (copied instanceof javax.oss.OssUnsupportedOperationException) {
                        throw (javax.oss.OssUnsupportedOperationException)copied;
                    }
                    if (copied instanceof javax.oss.OssIllegalArgumentException) {
                        throw (javax.oss.OssIllegalArgumentException)copied;
                    }
                    // ObjectNotFoundException extends FinderException. On this path it is rethrown
                    // unchanged by this check.
                    if (copied instanceof FinderException) {
                        throw (FinderException)copied;
                    }
                    if (copied instanceof RemoveException) {
                        throw (RemoveException)copied;
                    }
                    throw Util.wrapException(copied);
                }
                finally {
                    this._servant_postinvoke(so);
                }
            }
        }
        try {
            try {
                OutputStream out = (OutputStream)this._request("removeAssociationsByKeys", true);
                // The keys are written as a value of the AssociationKey array class, so the
                // receiver gets an array of that element type.
                out.write_value(cast_array(keys), array$Ljavax$oss$cbe$AssociationKey == null ? (array$Ljavax$oss$cbe$AssociationKey = class$("[Ljavax.oss.cbe.AssociationKey;")) : array$Ljavax$oss$cbe$AssociationKey);
                this._invoke(out);
                return;
            }
            catch (ApplicationException applicationException) {
                in = (InputStream)applicationException.getInputStream();
                String repId = in.read_string();
                if (repId.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
                    throw (javax.oss.OssUnsupportedOperationException)in.read_value(class$javax$oss$OssUnsupportedOperationException == null ? (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")) : class$javax$oss$OssUnsupportedOperationException);
                }
                if (repId.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                    throw (javax.oss.OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException == null ? (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")) : class$javax$oss$OssIllegalArgumentException);
                }
                if (repId.equals("IDL:javax/ejb/FinderEx:1.0")) {
                    throw (FinderException)in.read_value(class$javax$ejb$FinderException == null ? (class$javax$ejb$FinderException = class$("javax.ejb.FinderException")) : class$javax$ejb$FinderException);
                }
                if (repId.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                    throw (RemoveException)in.read_value(class$javax$ejb$RemoveException == null ? (class$javax$ejb$RemoveException = class$("javax.ejb.RemoveException")) : class$javax$ejb$RemoveException);
                }
                throw new UnexpectedException(repId);
            }
            catch (RemarshalException remarshalException) {
                // Retrying resends the same array. If the caller changes it in the meantime, the
                // new contents are what gets sent.
                this.removeAssociationsByKeys(keys);
                return;
            }
            finally {
                this._releaseReply(in);
            }
        }
        catch (SystemException systemException) {
            throw Util.mapSystemException(systemException);
        }
    }

}
