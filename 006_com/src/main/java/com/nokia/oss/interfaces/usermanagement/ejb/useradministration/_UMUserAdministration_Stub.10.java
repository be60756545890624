package com.nokia.oss.interfaces.usermanagement.ejb.useradministration;
import com.nokia.oss.interfaces.usermanagement.exceptions.UMException;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.List;
import javax.ejb.EJBObject;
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
 * Client stub for UMUserAdministration. Each method calls a servant in the same ORB directly when
 * one is reachable, and otherwise sends an IIOP request. Both paths keep remote-call semantics:
 * the callee never shares mutable objects with the caller.
 */
public class _UMUserAdministration_Stub extends Stub implements UMUserAdministration
{
    /**
     * These Class fields are filled on first use by the conditional expressions below and reused
     * after that.
     */
    static Class class$java$util$List;
    static Class class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration;
    static Class class$java$lang$String;
    static Class class$com$nokia$oss$interfaces$usermanagement$exceptions$UMException;
 
    public boolean isIdentical(EJBObject parm1) throws RemoteException {
        if (Util.isLocal(this)) {
                // colocated servant: call it directly with copied arguments
                ServantObject so = _servant_preinvoke("isIdentical", _UMUserAdministration_Stub.class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration != null ? _UMUserAdministration_Stub.class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration : (_UMUserAdministration_Stub.class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = _UMUserAdministration_Stub.class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration")));
                // A null ServantObject means the colocated servant cannot take this call.
                // Re-entering the method repeats the isLocal check and the dispatch.
                if (so == null)
                    return this.isIdentical(parm1);
                try {
                    UMUserAdministration servant = (UMUserAdministration) so.servant;
                    // The copy keeps by-value semantics, so the servant cannot change the caller's
                    // object.
                    EJBObject parm1Copy = (EJBObject) Util.copyObject(parm1, _orb());
                    boolean $result = servant.isIdentical(parm1Copy);
                    return $result;
                } catch (Throwable ex) {
                    // The exception is copied too, so the caller gets no object the servant still
                    // holds.
                    Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                    throw Util.wrapException(exCopy);
                } finally {
                    // Every successful _servant_preinvoke must be paired with this call, whether
                    // the servant returned or threw.
                    _servant_postinvoke(so);
                }
        } else {
            // remote call over IIOP
            try {
                org.omg.CORBA.portable.InputStream in = null;
                try {
                    org.omg.CORBA.portable.OutputStream out = _request("isIdentical", true);
                    // An EJBObject travels as a remote object reference, not as a serialized
                    // value.
                    Util.writeRemoteObject(out, parm1);
                    in = _invoke(out);
                    // The reply is read in the same order and with the same types the server
                    // writes it.
                    boolean $result = in.read_boolean();
                    return $result;
                } catch (ApplicationException ex) {
                    in = ex.getInputStream();
                    // A user exception reply starts with its repository id. This method declares
                    // no application exceptions, so any id ends as UnexpectedException.
                    String _id = in.read_string();
                    throw new UnexpectedException(_id);
                } catch (RemarshalException ex) {
                    // The ORB asked for the request to be sent again. The whole call is repeated,
                    // including the local check.
                    return isIdentical(parm1);
                } finally {
                    // in is still null if _request or _invoke failed. The reply is released on
                    // every path.
                    this._releaseReply(in);
                }
            } catch (SystemException ex) {
                // CORBA system exceptions reach the caller as RemoteException subclasses.
                throw Util.mapSystemException(ex);
            }
        }
    }

    public boolean isNetActSystemUser(String parm1) throws RemoteException {
        if (Util.isLocal(this)) {
                ServantObject so = _servant_preinvoke("isNetActSystemUser", _UMUserAdministration_Stub.class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration != null ? _UMUserAdministration_Stub.class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration : (_UMUserAdministration_Stub.class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = _UMUserAdministration_Stub.class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration")));
                if (so == null)
                    return this.isNetActSystemUser(parm1);
                try {
                    UMUserAdministration servant = (UMUserAdministration) so.servant;
                    // A String argument needs no copy because strings are immutable.
                    boolean $result = servant.isNetActSystemUser(parm1);
                    return $result;
                } catch (Throwable ex) {
                    Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                    throw Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(so);
                }
        } else {
            try {
                InputStream in = null;
                try {
                    OutputStream out = (OutputStream) _request("isNetActSystemUser", true);
                    // The String is marshalled as a value, not with write_string, so a null
                    // argument can be sent.
                    out.write_value(parm1, _UMUserAdministration_Stub.class$java$lang$String != null ? _UMUserAdministration_Stub.class$java$lang$String : (_UMUserAdministration_Stub.class$java$lang$String = _UMUserAdministration_Stub.class$("java.lang.String")));
                    in = (InputStream) _invoke(out);
                    boolean $result = in.read_boolean();
                    return $result;
                } catch (ApplicationException ex) {
                    in = (InputStream) ex.getInputStream();
                    String _id = in.read_string();
                    throw new UnexpectedException(_id);
                } catch (RemarshalException ex) {
                    return isNetActSystemUser(parm1);
                } finally {
                    this._releaseReply(in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
    }

    public boolean isUserActive(String parm1) throws UMException, RemoteException {
        if (Util.isLocal(this)) {
                ServantObject so = _servant_preinvoke("isUserActive", _UMUserAdministration_Stub.class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration != null ? _UMUserAdministration_Stub.class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration : (_UMUserAdministration_Stub.class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = _UMUserAdministration_Stub.class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration")));
                if (so == null)
                    return this.isUserActive(parm1);
                try {
                    UMUserAdministration servant = (UMUserAdministration) so.servant;
                    boolean $result = servant.isUserActive(parm1);
                    return $result;
                } catch (Throwable ex) {
                    Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                    // UMException is declared by this method, so it is rethrown as itself.
                    // Anything else is wrapped.
                    if (exCopy instanceof UMException) throw (UMException)exCopy;
                    throw Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(so);
                }
        } else {
            try {
                InputStream in = null;
                try {
                    OutputStream out = (OutputStream) _request("isUserActive", true);
                    out.write_value(parm1, _UMUserAdministration_Stub.class$java$lang$String != null ? _UMUserAdministration_Stub.class$java$lang$String : (_UMUserAdministration_Stub.class$java$lang$String = _UMUserAdministration_Stub.class$("java.lang.String")));
                    in = (InputStream) _invoke(out);
                    boolean $result = in.read_boolean();
                    return $result;
                } catch (ApplicationException ex) {
                    in = (InputStream) ex.getInputStream();
                    String _id = in.read_string();
                    // Only this exact repository id is decoded as UMException. Any other id
                    // becomes UnexpectedException.
                    if (_id.equals("IDL:com/nokia/oss/interfaces/usermanagement/exceptions/UMEx:1.0")) {
                        // The exception body follows the id in the same stream and is read as a
                        // value of the UMException class.
                        throw (UMException) in.read_value(_UMUserAdministration_Stub.class$com$nokia$oss$interfaces$usermanagement$exceptions$UMException != null ? _UMUserAdministration_Stub.class$com$nokia$oss$interfaces$usermanagement$exceptions$UMException : (_UMUserAdministration_Stub.class$com$nokia$oss$interfaces$usermanagement$exceptions$UMException = _UMUserAdministration_Stub.class$("com.nokia.oss.interfaces.usermanagement.exceptions.UMException")));
                    } else {
                        throw new UnexpectedException(_id);
                    }
                } catch (RemarshalException ex) {
                    return isUserActive(parm1);
                } finally {
                    this._releaseReply(in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
    }

    public List listAccountControllers(String parm1) throws RemoteException {
        if (Util.isLocal(this)) {
                ServantObject so = _servant_preinvoke("listAccountControllers", _UMUserAdministration_Stub.class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration != null ? _UMUserAdministration_Stub.class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration : (_UMUserAdministration_Stub.class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = _UMUserAdministration_Stub.class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration")));
                if (so == null)
                    return this.listAccountControllers(parm1);
                try {
                    UMUserAdministration servant = (UMUserAdministration) so.servant;
                    List $result = servant.listAccountControllers(parm1);
                    // The result list is copied so the caller cannot alter state the servant
                    // keeps.
                    return (List) Util.copyObject($result, _orb());
                } catch (Throwable ex) {
                    Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                    throw Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(so);
                }
        } else {
            try {
                InputStream in = null;
                try {
                    OutputStream out = (OutputStream) _request("listAccountControllers", true);
                    out.write_value(parm1, _UMUserAdministration_Stub.class$java$lang$String != null ? _UMUserAdministration_Stub.class$java$lang$String : (_UMUserAdministration_Stub.class$java$lang$String = _UMUserAdministration_Stub.class$("java.lang.String")));
                    in = (InputStream) _invoke(out);
                    // The list is read as a value, so a null list sent by the server arrives as
                    // null.
                    List $result = (List) in.read_value(_UMUserAdministration_Stub.class$java$util$List != null ? _UMUserAdministration_Stub.class$java$util$List : (_UMUserAdministration_Stub.class$java$util$List = _UMUserAdministration_Stub.class$("java.util.List")));
                    return $result;
                } catch (ApplicationException ex) {
                    in = (InputStream) ex.getInputStream();
                    String _id = in.read_string();
                    throw new UnexpectedException(_id);
                } catch (RemarshalException ex) {
                    return listAccountControllers(parm1);
                } finally {
                    this._releaseReply(in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
    }

}
