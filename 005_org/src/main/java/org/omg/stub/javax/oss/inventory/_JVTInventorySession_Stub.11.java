package org.omg.stub.javax.oss.inventory;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.ejb.Handle;
import javax.oss.EventPropertyDescriptor;
import javax.oss.OssIllegalArgumentException;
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
 * RMI/CORBA stub for the inventory session interface. Each remote method is
 * routed either through the ORB or to a local servant.
 */
public class _JVTInventorySession_Stub extends Stub implements JVTInventorySession {

    // Class objects, resolved lazily on first use
    static Class <?> class$javax$oss$inventory$JVTInventorySession;
    /**
     * Each cached Class is filled on first use without locking, so two threads may both resolve
     * it. Both store the same value, which makes the race harmless.
     */
    static Class <?> array$Ljava$lang$String;
    static Class <?> class$java$lang$String;
    static Class <?> class$javax$oss$EventPropertyDescriptor;
    static Class <?> class$javax$oss$OssIllegalArgumentException;

    /**
     * Java getters map to IDL attributes, so this operation is sent as "_get_entityTypes". That
     * name must match what the server expects, or the call cannot be dispatched.
     */
    @Override
    public String[] getEntityTypes() throws RemoteException {
        try {
            // A colocated servant is called directly in this process, without marshalling the call
            // through the ORB.
            if(Util.isLocal(this)) {
                ServantObject servantObject = _servant_preinvoke("_get_entityTypes", class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
                // A null servant means the local call cannot be made. The method is re-entered so
                // the locality check runs again before any remote attempt.
                if(servantObject == null) {
                    return getEntityTypes();
                }
                try {
                    // The result is copied through the ORB to keep pass-by-value semantics.
                    // Without the copy, the caller would share the servant's array.
                    return (String[]) Util.copyObject(((JVTInventorySession)servantObject.servant).getEntityTypes(), _orb());
                } catch(Throwable throwable) {
                    // The throwable is copied for the same reason. It is then wrapped, because
                    // this method declares only RemoteException.
                    throw Util.wrapException((Throwable)Util.copyObject(throwable, _orb()));
                } finally {
                    // This must pair with every successful preinvoke, including when the servant
                    // throws.
                    _servant_postinvoke(servantObject);
                }
            } else {
                try {
                    InputStream inputStream = null;
                    try {
                        // The flag true marks a request that expects a reply.
                        inputStream = (InputStream)_invoke(_request("_get_entityTypes", true));
                        String[] entityTypes = (String[]) inputStream.read_value(array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                        return entityTypes;
                    } catch(ApplicationException applicationException) {
                        // A user exception reply starts with its repository id. This method
                        // declares no such exception, so any id becomes UnexpectedException.
                        inputStream = (InputStream) applicationException.getInputStream();
                        String string = inputStream.read_string();
                        throw new UnexpectedException(string);
                    } catch(RemarshalException remarshalException) {
                        return getEntityTypes();
                    } finally {
                        // The reply stream is released on every exit path. It is still null if the
                        // invoke itself failed.
                        _releaseReply(inputStream);
                    }
                } catch(SystemException systemException) {
                    // CORBA system exceptions are converted to the RemoteException family the
                    // interface declares.
                    throw Util.mapSystemException(systemException);
                }
            }
        } catch(Throwable thrown) {
            // Every throwable from the local and remote paths ends up here.
            throw rethrow$(thrown);
        }
    }

    /**
     * The local and remote paths differ from the getters because this method declares
     * OssIllegalArgumentException.
     */
    @Override
    public EventPropertyDescriptor getEventDescriptor(String string) throws OssIllegalArgumentException, RemoteException {
        try {
            if(Util.isLocal(this)) {
                ServantObject servantObject = _servant_preinvoke("getEventDescriptor", class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
                if(servantObject == null) {
                    return getEventDescriptor(string);
                }
                try {
                    return (EventPropertyDescriptor) Util.copyObject(((JVTInventorySession)servantObject.servant).getEventDescriptor(string), _orb());
                } catch(Throwable throwable) {
                    throwable = (Throwable)Util.copyObject(throwable, _orb());
                    // The declared exception is rethrown as-is so callers can catch it. Anything
                    // else is wrapped as remote.
                    if(throwable instanceof OssIllegalArgumentException) {
                        throw (OssIllegalArgumentException)throwable;
                    } else {
                        throw Util.wrapException(throwable);
                    }
                } finally {
                    _servant_postinvoke(servantObject);
                }
            } else {
                try {
                    InputStream inputStream = null;
                    try {
                        OutputStream outputStream = (OutputStream)_request("getEventDescriptor", true);
                        // The argument is written as a value type, which is the Java-to-IDL form
                        // for String parameters.
                        outputStream.write_value(string, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                        inputStream = (InputStream)_invoke(outputStream);
                        EventPropertyDescriptor eventPropertyDescriptor = (EventPropertyDescriptor) inputStream.read_value(class$javax$oss$EventPropertyDescriptor != null ? class$javax$oss$EventPropertyDescriptor : (class$javax$oss$EventPropertyDescriptor = class$("javax.oss.EventPropertyDescriptor")));
                        return eventPropertyDescriptor;
                    } catch(ApplicationException applicationException) {
                        inputStream = (InputStream) applicationException.getInputStream();
                        String string1 = inputStream.read_string();
                        // Only this exact repository id is unmarshalled as
                        // OssIllegalArgumentException. It must match the id the server writes, or
                        // the exception arrives as UnexpectedException.
                        if(string1.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                            throw (OssIllegalArgumentException) inputStream.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                        } else {
                            throw new UnexpectedException(string1);
                        }
                    } catch(RemarshalException remarshalException) {
                        // Retrying resends the same argument in a fresh request.
                        return getEventDescriptor(string);
                    } finally {
                        _releaseReply(inputStream);
                    }
                } catch(SystemException systemException) {
                    throw Util.mapSystemException(systemException);
                }
            }
        } catch(Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * This method follows the same pattern as getEntityTypes, using the operation
     * "_get_eventTypes".
     */
    @Override
    public String[] getEventTypes() throws RemoteException {
        try {
            if(Util.isLocal(this)) {
                ServantObject servantObject = _servant_preinvoke("_get_eventTypes", class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
                if(servantObject == null) {
                    return getEventTypes();
                }
                try {
                    return (String[]) Util.copyObject(((JVTInventorySession)servantObject.servant).getEventTypes(), _orb());
                } catch(Throwable throwable) {
                    throw Util.wrapException((Throwable)Util.copyObject(throwable, _orb()));
                } finally {
                    _servant_postinvoke(servantObject);
                }
            } else {
                try {
                    InputStream inputStream = null;
                    try {
                        inputStream = (InputStream)_invoke(_request("_get_eventTypes", true));
                        String[] eventTypes = (String[]) inputStream.read_value(array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                        return eventTypes;
                    } catch(ApplicationException applicationException) {
                        inputStream = (InputStream) applicationException.getInputStream();
                        String string = inputStream.read_string();
                        throw new UnexpectedException(string);
                    } catch(RemarshalException remarshalException) {
                        return getEventTypes();
                    } finally {
                        _releaseReply(inputStream);
                    }
                } catch(SystemException systemException) {
                    throw Util.mapSystemException(systemException);
                }
            }
        } catch(Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * The handle is a copy when served locally and unmarshalled when served remotely.
     */
    @Override
    public Handle getHandle() throws RemoteException {
        try {
            if(Util.isLocal(this)) {
                ServantObject servantObject = _servant_preinvoke("_get_handle", class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
                if(servantObject == null) {
                    return getHandle();
                }
                try {
                    return (Handle) Util.copyObject(((JVTInventorySession)servantObject.servant).getHandle(), _orb());
                } catch(Throwable throwable) {
                    throw Util.wrapException((Throwable)Util.copyObject(throwable, _orb()));
                } finally {
                    _servant_postinvoke(servantObject);
                }
            } else {
                try {
                    InputStream inputStream = null;
                    try {
                        inputStream = (InputStream)_invoke(_request("_get_handle", true));
                        // Handle is an abstract interface in the IDL mapping, so the reply may
                        // carry either an object reference or a value. Reading it as a plain value
                        // would fail.
                        Handle handle = (Handle) inputStream.read_abstract_interface();
                        return handle;
                    } catch(ApplicationException applicationException) {
                        inputStream = (InputStream) applicationException.getInputStream();
                        String string = inputStream.read_string();
                        throw new UnexpectedException(string);
                    } catch(RemarshalException remarshalException) {
                        return getHandle();
                    } finally {
                        _releaseReply(inputStream);
                    }
                } catch(SystemException systemException) {
                    throw Util.mapSystemException(systemException);
                }
            }
        } catch(Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * This method follows the same pattern as getEntityTypes. The operation name
     * "_get_inventoryUpdateProcedureTypes" must match the server's.
     */
    @Override
    public String[] getInventoryUpdateProcedureTypes() throws RemoteException {
        try {
            if(Util.isLocal(this)) {
                ServantObject servantObject = _servant_preinvoke("_get_inventoryUpdateProcedureTypes", class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
                if(servantObject == null) {
                    return getInventoryUpdateProcedureTypes();
                }
                try {
                    return (String[]) Util.copyObject(((JVTInventorySession)servantObject.servant).getInventoryUpdateProcedureTypes(), _orb());
                } catch(Throwable throwable) {
                    throw Util.wrapException((Throwable)Util.copyObject(throwable, _orb()));
                } finally {
                    _servant_postinvoke(servantObject);
                }
            } else {
                try {
                    InputStream inputStream = null;
                    try {
                        inputStream = (InputStream)_invoke(_request("_get_inventoryUpdateProcedureTypes", true));
                        String[] procedureTypes = (String[]) inputStream.read_value(array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                        return procedureTypes;
                    } catch(ApplicationException applicationException) {
                        inputStream = (InputStream) applicationException.getInputStream();
                        String string = inputStream.read_string();
                        throw new UnexpectedException(string);
                    } catch(RemarshalException remarshalException) {
                        return getInventoryUpdateProcedureTypes();
                    } finally {
                        _releaseReply(inputStream);
                    }
                } catch(SystemException systemException) {
                    throw Util.mapSystemException(systemException);
                }
            }
        } catch(Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

}
