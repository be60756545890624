/*
 * Client-side RMI-IIOP stub that forwards calls on the notification callback remote interface,
 * including the inherited EJBObject operations, to a CORBA object. Every operation has the same
 * two paths. When Util.isLocal reports the target is in this process, the call goes straight to
 * the servant from _servant_preinvoke, with arguments, results and exceptions passed through
 * Util.copyObject to keep pass-by-value semantics. Otherwise a request is built with _request,
 * arguments are marshalled, _invoke sends it and the reply is unmarshalled. The static Class
 * fields are filled lazily by loadClass and shared by all instances.
 */
package com.nokia.oss.interfaces.icf.notificationdispatcher;

import java.rmi.UnexpectedException;

import javax.ejb.RemoveException;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _NotificationCallbackInterface_Stub extends javax.rmi.CORBA.Stub implements com.nokia.oss.interfaces.icf.notificationdispatcher.NotificationCallbackInterface  {
    /**
     * Repository ids of the interfaces this stub claims, most derived first; the ORB matches these
     * against the target when narrowing.
     */
    private String[]    _type_ids;
    
    public _NotificationCallbackInterface_Stub() {
        _type_ids = new String[] { 
                        "RMI:com.nokia.oss.interfaces.icf.notificationdispatcher.NotificationCallbackInterface:0000000000000000", 
                        "RMI:javax.ejb.EJBObject:0000000000000000"};
    }
    
    /**
     * Returns a clone so callers that modify the array cannot alter the ids this stub reports.
     */
    public String[] _ids() { 
        return (String[])_type_ids.clone();
    } 

    public javax.ejb.EJBHome getEJBHome() throws java.rmi.RemoteException
    {
        // Util.isLocal chooses the path: true means the servant can be invoked in this process
        // without marshalling.
        if(Util.isLocal(this)) {
            // The operation name must match the one used on the remote path. The class argument
            // lets the ORB check that the servant implements the interface; it is loaded once and
            // cached in the static field.
            ServantObject so = _servant_preinvoke("_get_EJBHome", ((callbackInterfaceClass != null) ? callbackInterfaceClass : (callbackInterfaceClass = loadClass("com.nokia.oss.interfaces.icf.notificationdispatcher.NotificationCallbackInterface"))));
            // A null servant means the local shortcut is not available for this call, so the
            // method re-enters itself and Util.isLocal is checked again.
            if(so == null)
                return this.getEJBHome();
            try {
                // The result is copied with the stub's ORB so the caller gets a value copy, as it
                // would over the wire, rather than the servant's own object.
                javax.ejb.EJBHome _result = 
                   (javax.ejb.EJBHome)Util.copyObject(((com.nokia.oss.interfaces.icf.notificationdispatcher.NotificationCallbackInterface)so.servant).getEJBHome(), _orb());
                return _result;
            } catch(Throwable ex) {
                // Throwables are copied as well, then converted by Util.wrapException into an
                // unchecked form that is thrown.
                Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                throw Util.wrapException(exCopy);
            } finally {
                // Pairs with _servant_preinvoke on every exit from the try block, normal or
                // exceptional.
                _servant_postinvoke(so);
            }
        }
        try {
            InputStream in = null;
            try {
                // Attribute reads use the IDL accessor name _get_EJBHome; the true flag asks for a
                // reply, which _invoke waits for.
                OutputStream out = _request("_get_EJBHome", true);
                in = _invoke(out);
                // The reply carries an object reference, which is narrowed to EJBHome so the
                // returned proxy has the right remote type.
                javax.ejb.EJBHome _result = (javax.ejb.EJBHome) javax.rmi.PortableRemoteObject.narrow(in.read_Object(), ((ejbHomeClass != null) ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome"))));
                return _result;
            } catch  (ApplicationException ex) {
                in = ex.getInputStream();
                // An ApplicationException reply begins with the repository id of the thrown user
                // exception. This operation declares none, so any id is reported as an
                // UnexpectedException carrying that id.
                String id = in.read_string();
                throw new UnexpectedException(id);
            } catch  (RemarshalException ex) {
                // RemarshalException asks the stub to send the request again; the call is repeated
                // through the same method and its result returned.
                return getEJBHome();
            } finally {
                // Releases the reply stream. in stays null when no reply was obtained, and that
                // null is passed through.
                _releaseReply(in);
            }
        } catch(SystemException ex) {
            // CORBA system exceptions are mapped to the matching java.rmi RemoteException types
            // that the interface declares.
            throw Util.mapSystemException(ex);
        }
    }
    
    public javax.ejb.Handle getHandle() throws java.rmi.RemoteException
    {
        if(Util.isLocal(this)) {
            ServantObject so = _servant_preinvoke("_get_handle", ((callbackInterfaceClass != null) ? callbackInterfaceClass : (callbackInterfaceClass = loadClass("com.nokia.oss.interfaces.icf.notificationdispatcher.NotificationCallbackInterface"))));
            if(so == null)
                return this.getHandle();
            try {
                javax.ejb.Handle _result = 
                   (javax.ejb.Handle)Util.copyObject(((com.nokia.oss.interfaces.icf.notificationdispatcher.NotificationCallbackInterface)so.servant).getHandle(), _orb());
                return _result;
            } catch(Throwable ex) {
                Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
        try {
            // The CORBA_2_3 stream type is needed because the handle is read with
            // read_abstract_interface, which the base InputStream lacks.
            org.omg.CORBA_2_3.portable.InputStream in = null;
            try {
                OutputStream out = _request("_get_handle", true);
                in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
                // Handle is an abstract interface, so the reply may hold either an object
                // reference or a value type; read_abstract_interface reads either form.
                javax.ejb.Handle _result = (javax.ejb.Handle) in.read_abstract_interface();
                return _result;
            } catch  (ApplicationException ex) {
                in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                String id = in.read_string();
                throw new UnexpectedException(id);
            } catch  (RemarshalException ex) {
                return getHandle();
            } finally {
                _releaseReply(in);
            }
        } catch(SystemException ex) {
            throw Util.mapSystemException(ex);
        }
    }
    
    public java.lang.Object getPrimaryKey() throws java.rmi.RemoteException
    {
        if(Util.isLocal(this)) {
            ServantObject so = _servant_preinvoke("_get_primaryKey", ((callbackInterfaceClass != null) ? callbackInterfaceClass : (callbackInterfaceClass = loadClass("com.nokia.oss.interfaces.icf.notificationdispatcher.NotificationCallbackInterface"))));
            if(so == null)
                return this.getPrimaryKey();
            try {
                java.lang.Object _result = 
                   (java.lang.Object)Util.copyObject(((com.nokia.oss.interfaces.icf.notificationdispatcher.NotificationCallbackInterface)so.servant).getPrimaryKey(), _orb());
                return _result;
            } catch(Throwable ex) {
                Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
        try {
            InputStream in = null;
            try {
                OutputStream out = _request("_get_primaryKey", true);
                in = _invoke(out);
                // The primary key may be any Java type, so it travels as a CORBA any, and
                // Util.readAny turns it back into a Java object.
                java.lang.Object _result = (java.lang.Object) Util.readAny(in);
                return _result;
            } catch  (ApplicationException ex) {
                in = ex.getInputStream();
                String id = in.read_string();
                throw new UnexpectedException(id);
            } catch  (RemarshalException ex) {
                return getPrimaryKey();
            } finally {
                _releaseReply(in);
            }
        } catch(SystemException ex) {
            throw Util.mapSystemException(ex);
        }
    }
    
    public boolean isIdentical(javax.ejb.EJBObject em1) throws java.rmi.RemoteException
    {
        if(Util.isLocal(this)) {
            ServantObject so = _servant_preinvoke("isIdentical", ((callbackInterfaceClass != null) ? callbackInterfaceClass : (callbackInterfaceClass = loadClass("com.nokia.oss.interfaces.icf.notificationdispatcher.NotificationCallbackInterface"))));
            if(so == null)
                return this.isIdentical(em1);
            try {
                // Only the argument is copied on the local path; the boolean result needs no copy.
                javax.ejb.EJBObject em1Copy = 
                   (javax.ejb.EJBObject)Util.copyObject(em1, _orb());
                boolean _result = 
                   ((com.nokia.oss.interfaces.icf.notificationdispatcher.NotificationCallbackInterface)so.servant).isIdentical(em1Copy);
                return _result;
            } catch(Throwable ex) {
                Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
        try {
            InputStream in = null;
            try {
                OutputStream out = _request("isIdentical", true);
                // The argument is written as a remote object reference rather than by value, so
                // the target receives a reference to compare against itself.
                Util.writeRemoteObject(out,em1);
                in = _invoke(out);
                boolean _result = (boolean) in.read_boolean();
                return _result;
            } catch  (ApplicationException ex) {
                in = ex.getInputStream();
                String id = in.read_string();
                throw new UnexpectedException(id);
            } catch  (RemarshalException ex) {
                return isIdentical(em1);
            } finally {
                _releaseReply(in);
            }
        } catch(SystemException ex) {
            throw Util.mapSystemException(ex);
        }
    }
    
    public void remove() throws java.rmi.RemoteException, javax.ejb.RemoveException
    {
        if(Util.isLocal(this)) {
            ServantObject so = _servant_preinvoke("remove", ((callbackInterfaceClass != null) ? callbackInterfaceClass : (callbackInterfaceClass = loadClass("com.nokia.oss.interfaces.icf.notificationdispatcher.NotificationCallbackInterface"))));
            if(so == null) {
                this.remove();
                return;
            }
            try {
                ((com.nokia.oss.interfaces.icf.notificationdispatcher.NotificationCallbackInterface)so.servant).remove();
                return;
            } catch(Throwable ex) {
                Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                // RemoveException is declared by remove, so it is rethrown unwrapped; all other
                // throwables go through Util.wrapException.
                if(exCopy instanceof RemoveException)
                    throw (RemoveException)exCopy;
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
        try {
            org.omg.CORBA_2_3.portable.InputStream in = null;
            try {
                OutputStream out = _request("remove", true);
                _invoke(out);
            } catch  (ApplicationException ex) {
                in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                String id = in.read_string();
                // Only this repository id maps to a checked exception. The value that follows is
                // unmarshalled as a RemoveException and thrown as is; any other id becomes an
                // UnexpectedException.
                if(id.equals("IDL:javax/ejb/RemoveEx:1.0"))
                    throw (javax.ejb.RemoveException) in.read_value(((removeExceptionClass != null) ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException"))));
                throw new UnexpectedException(id);
            } catch  (RemarshalException ex) {
                // Void operation: after the repeated call returns, control leaves the try, and the
                // finally releases this attempt's reply.
                remove();
            } finally {
                _releaseReply(in);
            }
        } catch(SystemException ex) {
            throw Util.mapSystemException(ex);
        }
    }
    
    public void processNotification(com.nokia.oss.interfaces.icf.notificationdispatcher.dtos.NotificationDTO notificationDTO) throws java.rmi.RemoteException
    {
        if(Util.isLocal(this)) {
            ServantObject so = _servant_preinvoke("processNotification", ((callbackInterfaceClass != null) ? callbackInterfaceClass : (callbackInterfaceClass = loadClass("com.nokia.oss.interfaces.icf.notificationdispatcher.NotificationCallbackInterface"))));
            if(so == null) {
                this.processNotification(notificationDTO);
                return;
            }
            try {
                // The DTO is copied so changes the servant makes to its argument are not seen by
                // the caller, matching remote pass-by-value.
                com.nokia.oss.interfaces.icf.notificationdispatcher.dtos.NotificationDTO notificationDTOCopy = 
                   (com.nokia.oss.interfaces.icf.notificationdispatcher.dtos.NotificationDTO)Util.copyObject(notificationDTO, _orb());
                ((com.nokia.oss.interfaces.icf.notificationdispatcher.NotificationCallbackInterface)so.servant).processNotification(notificationDTOCopy);
                return;
            } catch(Throwable ex) {
                Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
        try {
            InputStream in = null;
            try {
                org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _request("processNotification", true);
                // The DTO is written as a value type, which needs the CORBA_2_3 output stream; its
                // class is cached in notificationDtoClass.
                out.write_value(notificationDTO, ((notificationDtoClass != null) ? notificationDtoClass : (notificationDtoClass = loadClass("com.nokia.oss.interfaces.icf.notificationdispatcher.dtos.NotificationDTO"))));
                // No reply body is read for this void operation, so in is set only when an
                // ApplicationException supplies a stream.
                _invoke(out);
            } catch  (ApplicationException ex) {
                in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                String id = in.read_string();
                throw new UnexpectedException(id);
            } catch  (RemarshalException ex) {
                processNotification(notificationDTO);
            } finally {
                _releaseReply(in);
            }
        } catch(SystemException ex) {
            throw Util.mapSystemException(ex);
        }
    }
    /**
     * Resolves a class by name with Class.forName and turns a missing class into
     * NoClassDefFoundError, so callers need not handle a checked exception.
     */
    static Class loadClass(String name)
    {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    /**
     * Caches for loadClass, filled on first use by the conditional expressions in the methods.
     * There is no synchronization, so concurrent first calls may each call loadClass before the
     * field is set.
     */
    static Class ejbHomeClass;
    static Class callbackInterfaceClass;
    static Class removeExceptionClass;
    static Class notificationDtoClass;
}
