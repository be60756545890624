package org.omg.stub.javax.oss.inventory;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.CreateException;
import javax.ejb.DuplicateKeyException;
import javax.oss.OssIllegalArgumentException;
import javax.oss.OssUnsupportedOperationException;
import javax.oss.cbe.AssociationKey;
import javax.oss.cbe.AssociationValue;
import javax.oss.cbe.EntityKey;
import javax.oss.cbe.EntityValue;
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

// RMI-IIOP client stub for JVTInventorySession. Remote calls are marshalled
// over the ORB; local servants are invoked directly on copied arguments.
public class _JVTInventorySession_Stub extends Stub implements JVTInventorySession {
    /**
     * Class objects for the marshalled value types and this interface, each filled on first use
     * and reused by every later call.
     */
    static Class class$javax$oss$inventory$JVTInventorySession;
    static Class class$javax$oss$OssIllegalArgumentException;
    static Class class$javax$oss$cbe$EntityValue;
    static Class class$javax$ejb$DuplicateKeyException;
    static Class class$javax$ejb$CreateException;
    static Class array$Ljavax$oss$cbe$EntityKey;
    static Class class$javax$oss$OssUnsupportedOperationException;
    static Class array$Ljavax$oss$cbe$AssociationValue;
    static Class array$Ljavax$oss$cbe$AssociationKey;


    /**
     * Sends the association values and returns one key per created association as the servant
     * reports them. A remote call, an in-process call and a retry all give the caller the same
     * declared exceptions.
     */
    public AssociationKey[] createAssociationsByValues(AssociationValue[] acv) throws OssUnsupportedOperationException, OssIllegalArgumentException, RemoteException, DuplicateKeyException, CreateException {
        try {
        // Uses the ORB path when the target lives in another ORB. Otherwise it calls the servant
        // directly in this JVM.
        if(!Util.isLocal(this)) {
            InputStream _in = null;

            try {
                try {
                    // The operation name must match what the server dispatches on. The flag true
                    // asks for a reply, making this a two-way call.
                    OutputStream ex = (OutputStream)this._request("createAssociationsByValues", true);
                    ex.write_value(cast_array(acv), array$Ljavax$oss$cbe$AssociationValue == null?(array$Ljavax$oss$cbe$AssociationValue = class$("[Ljavax.oss.cbe.AssociationValue;")):array$Ljavax$oss$cbe$AssociationValue);
                    // A user exception raised by the server comes back from here as
                    // ApplicationException rather than as a normal reply.
                    _in = (InputStream)this._invoke(ex);
                    AssociationKey[] keys = (AssociationKey[])_in.read_value(array$Ljavax$oss$cbe$AssociationKey == null?(array$Ljavax$oss$cbe$AssociationKey = class$("[Ljavax.oss.cbe.AssociationKey;")):array$Ljavax$oss$cbe$AssociationKey);
                    return keys;
                } catch (ApplicationException appEx) {
                    _in = (InputStream)appEx.getInputStream();
                    // The reply starts with the repository id of the user exception. The exception
                    // body follows it in the same stream.
                    String id = _in.read_string();
                    // Ids are matched exactly, so the order of these tests does not matter.
                    if(id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
                        throw (OssUnsupportedOperationException)_in.read_value(class$javax$oss$OssUnsupportedOperationException == null?(class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")):class$javax$oss$OssUnsupportedOperationException);
                    } else if(id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                        throw (OssIllegalArgumentException)_in.read_value(class$javax$oss$OssIllegalArgumentException == null?(class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")):class$javax$oss$OssIllegalArgumentException);
                    } else if(id.equals("IDL:javax/ejb/DuplicateKeyEx:1.0")) {
                        throw (DuplicateKeyException)_in.read_value(class$javax$ejb$DuplicateKeyException == null?(class$javax$ejb$DuplicateKeyException = class$("javax.ejb.DuplicateKeyException")):class$javax$ejb$DuplicateKeyException);
                    } else if(id.equals("IDL:javax/ejb/CreateEx:1.0")) {
                        throw (CreateException)_in.read_value(class$javax$ejb$CreateException == null?(class$javax$ejb$CreateException = class$("javax.ejb.CreateException")):class$javax$ejb$CreateException);
                    } else {
                        // An id outside the declared exceptions still reaches the caller as a
                        // RemoteException subtype instead of being dropped.
                        throw new UnexpectedException(id);
                    }
                } catch (RemarshalException remarshal) {
                    // The ORB asked for the request to be sent again, so the whole call is
                    // repeated from the caller's original arguments.
                    AssociationKey[] keys = this.createAssociationsByValues(acv);
                    return keys;
                } finally {
                    // Runs on every exit, including before any reply arrives, when _in is still
                    // null.
                    this._releaseReply(_in);
                }
            } catch (SystemException sysEx) {
                // CORBA system exceptions are turned into Java exceptions, so callers never see
                // org.omg types.
                throw Util.mapSystemException(sysEx);
            }
        } else {
            // A null result means the servant cannot be used locally for this call right now.
            ServantObject servantObject = this._servant_preinvoke("createAssociationsByValues", class$javax$oss$inventory$JVTInventorySession == null?(class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")):class$javax$oss$inventory$JVTInventorySession);
            if(servantObject == null) {
                // Repeating the call re-checks isLocal and may take the remote path instead.
                return this.createAssociationsByValues(acv);
            } else {
                try {
                    // Arguments are copied first, so the servant cannot change the caller's
                    // objects. This keeps the same by-value behaviour as a remote call.
                    AssociationValue[] acvCopy = (AssociationValue[])Util.copyObject(acv, this._orb());
                    AssociationKey[] _result = ((JVTInventorySession)servantObject.servant).createAssociationsByValues(acvCopy);
                    // The result is copied too, so the caller and the servant never share objects.
                    Object copy = Util.copyObject(_result, this._orb());
                    return (AssociationKey[])copy;
                } catch (Throwable thrown) {
                    // Exceptions are copied as well. Only the declared types are rethrown as they
                    // are.
                    Throwable copied = (Throwable)Util.copyObject(thrown, this._orb());
                    if(copied instanceof OssUnsupportedOperationException) {
                        throw (OssUnsupportedOperationException)copied;
                    } else if(copied instanceof OssIllegalArgumentException) {
                        throw (OssIllegalArgumentException)copied;
                    } else if(copied instanceof DuplicateKeyException) {
                        throw (DuplicateKeyException)copied;
                    } else if(copied instanceof CreateException) {
                        throw (CreateException)copied;
                    } else {
                        // Anything undeclared is wrapped for the caller rather than thrown raw.
                        throw Util.wrapException(copied);
                    }
                } finally {
                    // Releases the servant on every exit, including after an exception, to balance
                    // _servant_preinvoke.
                    this._servant_postinvoke(servantObject);
                }
            }
        }
        } catch (Throwable undeclared$) {
            // Anything escaping either path, including the declared exceptions, goes through
            // rethrow$.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Creates entities by auto naming from one template value and returns the keys the servant
     * assigns. It declares no DuplicateKeyException, so that id is not expected in a reply.
     */
    public EntityKey[] createEntitiesByAutoNaming(int _i, EntityValue ev) throws OssUnsupportedOperationException, OssIllegalArgumentException, RemoteException, CreateException {
        try {
        if(!Util.isLocal(this)) {
            InputStream _in = null;

            try {
                try {
                    OutputStream ex = (OutputStream)this._request("createEntitiesByAutoNaming", true);
                    // A CORBA long is 32 bits, the same size as a Java int, so _i goes over the
                    // wire unchanged.
                    ex.write_long(_i);
                    ex.write_value(ev, class$javax$oss$cbe$EntityValue == null?(class$javax$oss$cbe$EntityValue = class$("javax.oss.cbe.EntityValue")):class$javax$oss$cbe$EntityValue);
                    _in = (InputStream)this._invoke(ex);
                    EntityKey[] keys = (EntityKey[])_in.read_value(array$Ljavax$oss$cbe$EntityKey == null?(array$Ljavax$oss$cbe$EntityKey = class$("[Ljavax.oss.cbe.EntityKey;")):array$Ljavax$oss$cbe$EntityKey);
                    return keys;
                } catch (ApplicationException appEx) {
                    _in = (InputStream)appEx.getInputStream();
                    String id = _in.read_string();
                    if(id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
                        throw (OssUnsupportedOperationException)_in.read_value(class$javax$oss$OssUnsupportedOperationException == null?(class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")):class$javax$oss$OssUnsupportedOperationException);
                    } else if(id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                        throw (OssIllegalArgumentException)_in.read_value(class$javax$oss$OssIllegalArgumentException == null?(class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")):class$javax$oss$OssIllegalArgumentException);
                    } else if(id.equals("IDL:javax/ejb/CreateEx:1.0")) {
                        throw (CreateException)_in.read_value(class$javax$ejb$CreateException == null?(class$javax$ejb$CreateException = class$("javax.ejb.CreateException")):class$javax$ejb$CreateException);
                    } else {
                        throw new UnexpectedException(id);
                    }
                } catch (RemarshalException remarshal) {
                    EntityKey[] keys = this.createEntitiesByAutoNaming(_i, ev);
                    return keys;
                } finally {
                    this._releaseReply(_in);
                }
            } catch (SystemException sysEx) {
                throw Util.mapSystemException(sysEx);
            }
        } else {
            ServantObject servantObject = this._servant_preinvoke("createEntitiesByAutoNaming", class$javax$oss$inventory$JVTInventorySession == null?(class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")):class$javax$oss$inventory$JVTInventorySession);
            if(servantObject == null) {
                return this.createEntitiesByAutoNaming(_i, ev);
            } else {
                try {
                    EntityValue evCopy = (EntityValue)Util.copyObject(ev, this._orb());
                    EntityKey[] _result = ((JVTInventorySession)servantObject.servant).createEntitiesByAutoNaming(_i, evCopy);
                    Object copy = Util.copyObject(_result, this._orb());
                    return (EntityKey[])copy;
                } catch (Throwable thrown) {
                    Throwable copied = (Throwable)Util.copyObject(thrown, this._orb());
                    if(copied instanceof OssUnsupportedOperationException) {
                        throw (OssUnsupportedOperationException)copied;
                    } else if(copied instanceof OssIllegalArgumentException) {
                        throw (OssIllegalArgumentException)copied;
                    } else if(copied instanceof CreateException) {
                        throw (CreateException)copied;
                    } else {
                        throw Util.wrapException(copied);
                    }
                } finally {
                    this._servant_postinvoke(servantObject);
                }
            }
        }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Creates one entity per given key from a single template value. It can fail with
     * DuplicateKeyException when a key already exists, as the servant reports it.
     */
    public EntityKey[] createEntitiesByKeys(EntityKey[] ack, EntityValue ev) throws OssUnsupportedOperationException, OssIllegalArgumentException, RemoteException, DuplicateKeyException, CreateException {
        try {
        if(!Util.isLocal(this)) {
            InputStream _in = null;

            try {
                try {
                    OutputStream ex = (OutputStream)this._request("createEntitiesByKeys", true);
                    // The keys go first and the value second. This order must match the order the
                    // server reads them in.
                    ex.write_value(cast_array(ack), array$Ljavax$oss$cbe$EntityKey == null?(array$Ljavax$oss$cbe$EntityKey = class$("[Ljavax.oss.cbe.EntityKey;")):array$Ljavax$oss$cbe$EntityKey);
                    ex.write_value(ev, class$javax$oss$cbe$EntityValue == null?(class$javax$oss$cbe$EntityValue = class$("javax.oss.cbe.EntityValue")):class$javax$oss$cbe$EntityValue);
                    _in = (InputStream)this._invoke(ex);
                    EntityKey[] keys = (EntityKey[])_in.read_value(array$Ljavax$oss$cbe$EntityKey == null?(array$Ljavax$oss$cbe$EntityKey = class$("[Ljavax.oss.cbe.EntityKey;")):array$Ljavax$oss$cbe$EntityKey);
                    return keys;
                } catch (ApplicationException appEx) {
                    _in = (InputStream)appEx.getInputStream();
                    String id = _in.read_string();
                    if(id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
                        throw (OssUnsupportedOperationException)_in.read_value(class$javax$oss$OssUnsupportedOperationException == null?(class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")):class$javax$oss$OssUnsupportedOperationException);
                    } else if(id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                        throw (OssIllegalArgumentException)_in.read_value(class$javax$oss$OssIllegalArgumentException == null?(class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")):class$javax$oss$OssIllegalArgumentException);
                    } else if(id.equals("IDL:javax/ejb/DuplicateKeyEx:1.0")) {
                        throw (DuplicateKeyException)_in.read_value(class$javax$ejb$DuplicateKeyException == null?(class$javax$ejb$DuplicateKeyException = class$("javax.ejb.DuplicateKeyException")):class$javax$ejb$DuplicateKeyException);
                    } else if(id.equals("IDL:javax/ejb/CreateEx:1.0")) {
                        throw (CreateException)_in.read_value(class$javax$ejb$CreateException == null?(class$javax$ejb$CreateException = class$("javax.ejb.CreateException")):class$javax$ejb$CreateException);
                    } else {
                        throw new UnexpectedException(id);
                    }
                } catch (RemarshalException remarshal) {
                    EntityKey[] keys = this.createEntitiesByKeys(ack, ev);
                    return keys;
                } finally {
                    this._releaseReply(_in);
                }
            } catch (SystemException sysEx) {
                throw Util.mapSystemException(sysEx);
            }
        } else {
            ServantObject servantObject = this._servant_preinvoke("createEntitiesByKeys", class$javax$oss$inventory$JVTInventorySession == null?(class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")):class$javax$oss$inventory$JVTInventorySession);
            if(servantObject == null) {
                return this.createEntitiesByKeys(ack, ev);
            } else {
                try {
                    // Both arguments are copied in one call, so an object reached from both ack
                    // and ev stays one shared object in the copies, as it would after marshalling.
                    Object[] copies = Util.copyObjects(new Object[]{ack, ev}, this._orb());
                    EntityKey[] _result = ((JVTInventorySession)servantObject.servant).createEntitiesByKeys((EntityKey[])copies[0], (EntityValue)copies[1]);
                    Object copy = Util.copyObject(_result, this._orb());
                    return (EntityKey[])copy;
                } catch (Throwable thrown) {
                    Throwable copied = (Throwable)Util.copyObject(thrown, this._orb());
                    if(copied instanceof OssUnsupportedOperationException) {
                        throw (OssUnsupportedOperationException)copied;
                    } else if(copied instanceof OssIllegalArgumentException) {
                        throw (OssIllegalArgumentException)copied;
                    } else if(copied instanceof DuplicateKeyException) {
                        throw (DuplicateKeyException)copied;
                    } else if(copied instanceof CreateException) {
                        throw (CreateException)copied;
                    } else {
                        throw Util.wrapException(copied);
                    }
                } finally {
                    this._servant_postinvoke(servantObject);
                }
            }
        }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
}
