package org.omg.stub.javax.oss.inventory;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.CreateException;
import javax.oss.ManagedEntityValue;
import javax.oss.NamedQueryValue;
import javax.oss.OssIllegalArgumentException;
import javax.oss.OssUnsupportedOperationException;
import javax.oss.cbe.EntitySpecificationKey;
import javax.oss.cbe.EntityValue;
import javax.oss.inventory.InventoryUpdateProcedureValue;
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
 * Client-side proxy for JVTInventorySession. Each call either goes over the ORB or, when the
 * target is in this process, calls the servant directly, while keeping the by-value argument and
 * result rules of a remote call.
 */
public class _JVTInventorySession_Stub extends Stub implements JVTInventorySession {

    /**
     * Argument, result and declared exceptions cross the boundary as copies on both the remote and
     * the colocated path, so caller and servant never share these objects.
     */
    @Override // javax.oss.inventory.JVTInventorySession
    public EntityValue makeEntityValueFromSpecification(EntitySpecificationKey entityspecificationkey) throws OssUnsupportedOperationException, CreateException, OssIllegalArgumentException, RemoteException {
        // Only a non-local target takes the marshalled path. A colocated target skips marshalling
        // and falls through to the servant call below.
        if (!Util.isLocal(this))
            try {
                OutputStream _os = null;
                InputStream _is = null;
                try {
                    // The true flag asks for a reply, because the result has to be read back.
                    _os = (OutputStream) _request("makeEntityValueFromSpecification", true);
                    _os.write_value(entityspecificationkey, class$javax$oss$cbe$EntitySpecificationKey == null ? (class$javax$oss$cbe$EntitySpecificationKey = class$("javax.oss.cbe.EntitySpecificationKey")) : class$javax$oss$cbe$EntitySpecificationKey);
                    // A reply that carries a declared user exception does not return here. It
                    // surfaces as ApplicationException instead.
                    _is = (InputStream) _invoke(_os);
                    EntityValue _result = (EntityValue) _is.read_value(class$javax$oss$cbe$EntityValue == null ? (class$javax$oss$cbe$EntityValue = class$("javax.oss.cbe.EntityValue")) : class$javax$oss$cbe$EntityValue);
                    return _result;
                } catch (ApplicationException _ex) {
                    _is = (InputStream) _ex.getInputStream();
                    // The repository id comes first in the exception stream, so it must be read
                    // before the exception value it describes.
                    String _id = _is.read_string();
                    if (_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0"))
                        throw (OssUnsupportedOperationException) _is.read_value(class$javax$oss$OssUnsupportedOperationException == null ? (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")) : class$javax$oss$OssUnsupportedOperationException);
                    if (_id.equals("IDL:javax/ejb/CreateEx:1.0"))
                        throw (CreateException) _is.read_value(class$javax$ejb$CreateException == null ? (class$javax$ejb$CreateException = class$("javax.ejb.CreateException")) : class$javax$ejb$CreateException);
                    if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (OssIllegalArgumentException) _is.read_value(class$javax$oss$OssIllegalArgumentException == null ? (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")) : class$javax$oss$OssIllegalArgumentException);
                    // Any id not matched above is not a declared exception of this method, so it
                    // reaches the caller as an UnexpectedException carrying that id.
                    throw new UnexpectedException(_id);
                } catch (RemarshalException _exception) {
                    // The ORB asked for the request to be sent again. The whole call restarts,
                    // including the isLocal check.
                    return makeEntityValueFromSpecification(entityspecificationkey);
                } finally {
                    // _is is still null if the call failed before a reply arrived. It holds the
                    // exception stream when the failure was an application exception.
                    _releaseReply(_is);
                }
            } catch (SystemException ex) {
                // CORBA system exceptions are mapped to RemoteException subtypes, so callers only
                // see the checked exceptions of the RMI interface.
                throw Util.mapSystemException(ex);
            }
        // A null result means the servant cannot be called directly right now.
        ServantObject _so = _servant_preinvoke("makeEntityValueFromSpecification", class$javax$oss$inventory$JVTInventorySession == null ? (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")) : class$javax$oss$inventory$JVTInventorySession);
        if (_so == null)
            return makeEntityValueFromSpecification(entityspecificationkey);
        try {
            // The servant receives its own copy of the key, so changes it makes do not reach the
            // caller's object, just as over the wire.
            entityspecificationkey = (EntitySpecificationKey) Util.copyObject(entityspecificationkey, _orb());
            EntityValue _result = ((JVTInventorySession) _so.servant).makeEntityValueFromSpecification(entityspecificationkey);
            // The result is copied for the same reason, so the servant keeps no reference to what
            // the caller gets back.
            return (EntityValue) Util.copyObject(_result, _orb());
        } catch (Throwable ex) {
            // The exception is copied before it is tested, so the declared types are matched
            // against the copy rather than the servant's original.
            Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
            if (exCopy instanceof OssUnsupportedOperationException)
                throw (OssUnsupportedOperationException) exCopy;
            if (exCopy instanceof CreateException)
                throw (CreateException) exCopy;
            if (exCopy instanceof OssIllegalArgumentException)
                throw (OssIllegalArgumentException) exCopy;
            // Anything else, whether unchecked or undeclared, is wrapped, and the caller receives
            // it as a RemoteException or as an unchecked throwable.
            throw Util.wrapException(exCopy);
        } finally {
            // Each successful preinvoke must be matched by a postinvoke, whether the servant
            // returns or throws.
            _servant_postinvoke(_so);
        }
    }

    /**
     * Same two-path pattern as makeEntityValueFromSpecification, with OssIllegalArgumentException
     * as the only declared user exception.
     */
    @Override // javax.oss.inventory.JVTInventorySession
    public InventoryUpdateProcedureValue makeInventoryUpdateProcedureValue(String string) throws OssIllegalArgumentException, RemoteException {
        if (!Util.isLocal(this))
            try {
                OutputStream _os = null;
                InputStream _is = null;
                try {
                    _os = (OutputStream) _request("makeInventoryUpdateProcedureValue", true);
                    _os.write_value(string, class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String);
                    _is = (InputStream) _invoke(_os);
                    InventoryUpdateProcedureValue _result = (InventoryUpdateProcedureValue) _is.read_value(class$javax$oss$inventory$InventoryUpdateProcedureValue == null ? (class$javax$oss$inventory$InventoryUpdateProcedureValue = class$("javax.oss.inventory.InventoryUpdateProcedureValue")) : class$javax$oss$inventory$InventoryUpdateProcedureValue);
                    return _result;
                } catch (ApplicationException _ex) {
                    _is = (InputStream) _ex.getInputStream();
                    String _id = _is.read_string();
                    if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (OssIllegalArgumentException) _is.read_value(class$javax$oss$OssIllegalArgumentException == null ? (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")) : class$javax$oss$OssIllegalArgumentException);
                    throw new UnexpectedException(_id);
                } catch (RemarshalException _exception) {
                    return makeInventoryUpdateProcedureValue(string);
                } finally {
                    _releaseReply(_is);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        ServantObject _so = _servant_preinvoke("makeInventoryUpdateProcedureValue", class$javax$oss$inventory$JVTInventorySession == null ? (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")) : class$javax$oss$inventory$JVTInventorySession);
        if (_so == null)
            return makeInventoryUpdateProcedureValue(string);
        try {
            // The String argument is passed without copying because String is immutable. Only the
            // result and any exception are copied.
            InventoryUpdateProcedureValue _result = ((JVTInventorySession) _so.servant).makeInventoryUpdateProcedureValue(string);
            return (InventoryUpdateProcedureValue) Util.copyObject(_result, _orb());
        } catch (Throwable ex) {
            Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
            if (exCopy instanceof OssIllegalArgumentException)
                throw (OssIllegalArgumentException) exCopy;
            throw Util.wrapException(exCopy);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Same pattern as makeInventoryUpdateProcedureValue. Only the operation name and the result
     * type differ.
     */
    @Override // javax.oss.inventory.JVTInventorySession
    public ManagedEntityValue makeManagedEntityValue(String string) throws OssIllegalArgumentException, RemoteException {
        if (!Util.isLocal(this))
            try {
                OutputStream _os = null;
                InputStream _is = null;
                try {
                    _os = (OutputStream) _request("makeManagedEntityValue", true);
                    _os.write_value(string, class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String);
                    _is = (InputStream) _invoke(_os);
                    ManagedEntityValue _result = (ManagedEntityValue) _is.read_value(class$javax$oss$ManagedEntityValue == null ? (class$javax$oss$ManagedEntityValue = class$("javax.oss.ManagedEntityValue")) : class$javax$oss$ManagedEntityValue);
                    return _result;
                } catch (ApplicationException _ex) {
                    _is = (InputStream) _ex.getInputStream();
                    String _id = _is.read_string();
                    if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (OssIllegalArgumentException) _is.read_value(class$javax$oss$OssIllegalArgumentException == null ? (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")) : class$javax$oss$OssIllegalArgumentException);
                    throw new UnexpectedException(_id);
                } catch (RemarshalException _exception) {
                    return makeManagedEntityValue(string);
                } finally {
                    _releaseReply(_is);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        ServantObject _so = _servant_preinvoke("makeManagedEntityValue", class$javax$oss$inventory$JVTInventorySession == null ? (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")) : class$javax$oss$inventory$JVTInventorySession);
        if (_so == null)
            return makeManagedEntityValue(string);
        try {
            ManagedEntityValue _result = ((JVTInventorySession) _so.servant).makeManagedEntityValue(string);
            return (ManagedEntityValue) Util.copyObject(_result, _orb());
        } catch (Throwable ex) {
            Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
            if (exCopy instanceof OssIllegalArgumentException)
                throw (OssIllegalArgumentException) exCopy;
            throw Util.wrapException(exCopy);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Same pattern as makeInventoryUpdateProcedureValue, returning a NamedQueryValue.
     */
    @Override // javax.oss.inventory.JVTInventorySession
    public NamedQueryValue makeNamedQueryValue(String string) throws OssIllegalArgumentException, RemoteException {
        if (!Util.isLocal(this))
            try {
                OutputStream _os = null;
                InputStream _is = null;
                try {
                    _os = (OutputStream) _request("makeNamedQueryValue", true);
                    _os.write_value(string, class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String);
                    _is = (InputStream) _invoke(_os);
                    NamedQueryValue _result = (NamedQueryValue) _is.read_value(class$javax$oss$NamedQueryValue == null ? (class$javax$oss$NamedQueryValue = class$("javax.oss.NamedQueryValue")) : class$javax$oss$NamedQueryValue);
                    return _result;
                } catch (ApplicationException _ex) {
                    _is = (InputStream) _ex.getInputStream();
                    String _id = _is.read_string();
                    if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (OssIllegalArgumentException) _is.read_value(class$javax$oss$OssIllegalArgumentException == null ? (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")) : class$javax$oss$OssIllegalArgumentException);
                    throw new UnexpectedException(_id);
                } catch (RemarshalException _exception) {
                    return makeNamedQueryValue(string);
                } finally {
                    _releaseReply(_is);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        ServantObject _so = _servant_preinvoke("makeNamedQueryValue", class$javax$oss$inventory$JVTInventorySession == null ? (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")) : class$javax$oss$inventory$JVTInventorySession);
        if (_so == null)
            return makeNamedQueryValue(string);
        try {
            NamedQueryValue _result = ((JVTInventorySession) _so.servant).makeNamedQueryValue(string);
            return (NamedQueryValue) Util.copyObject(_result, _orb());
        } catch (Throwable ex) {
            Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
            if (exCopy instanceof OssIllegalArgumentException)
                throw (OssIllegalArgumentException) exCopy;
            throw Util.wrapException(exCopy);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    // Class objects, loaded lazily through class$ on first use.
    static Class class$javax$oss$inventory$JVTInventorySession;
    static Class class$java$lang$String;
    static Class class$javax$oss$OssIllegalArgumentException;
    static Class class$javax$oss$ManagedEntityValue;
    static Class class$javax$oss$NamedQueryValue;
    static Class class$javax$oss$cbe$EntityValue;
    static Class class$javax$ejb$CreateException;
    static Class class$javax$oss$OssUnsupportedOperationException;
    static Class class$javax$oss$cbe$EntitySpecificationKey;
    static Class class$javax$oss$inventory$InventoryUpdateProcedureValue;
}
