package com.nokia.oss.interfaces.usermanagement.ejb.useradministration;

import com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO;
import com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserAuditProfileDTO;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Client-side RMI-IIOP stub for UMUserAdministration. Every method either calls the servant
 * directly when the target is in this process, or marshals a GIOP request. Both paths surface
 * failures only as RemoteException or its subclasses.
 */
public class _UMUserAdministration_Stub extends Stub implements UMUserAdministration {
    /**
     * Class objects cached on first use. A null field only causes another lookup, so these never
     * need explicit initialisation.
     */
    static Class class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO;
    static Class class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO;
    static Class class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration;
    static Class class$java$lang$String;

    public String generatePassword(String arg1) throws RemoteException {
        // Chooses the in-process path when the ORB reports the target object lives in this JVM.
        if(Util.isLocal(this)) {
            // The operation name carries one __CORBA_WStringValue suffix per String parameter
            // because generatePassword is overloaded. It must match the name the server side
            // dispatches on exactly.
            ServantObject so = _servant_preinvoke("generatePassword__CORBA_WStringValue", class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration != null ? class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration : (class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration")));
            // A null servant means the local call cannot go ahead. Calling the method again
            // re-runs the local or remote decision from the start.
            if(so == null) {
                return generatePassword(arg1);
            } else {
                try {
                    // The String argument and result are not copied here, since Java strings are
                    // immutable and cannot carry shared state.
                    String $result = ((UMUserAdministration)so.servant).generatePassword(arg1);
                    return $result;
                } catch (Throwable thrown) {
                    // The exception is copied so the caller never holds an object shared with the
                    // servant. It is then wrapped into a form the caller can receive.
                    thrown = (Throwable)Util.copyObject(thrown, this._orb());
                    throw Util.wrapException(thrown);
                } finally {
                    // Runs on every exit from the local path, including exceptions, so each
                    // preinvoke is paired with a postinvoke.
                    _servant_postinvoke(so);
                }
            }
        } else {
            try {
                InputStream in = null;

                String $result1;
                try {
                    // The true flag asks the ORB to wait for a reply, so _invoke returns an input
                    // stream for the result.
                    OutputStream $out = (OutputStream)this._request("generatePassword__CORBA_WStringValue", true);
                    // Arguments must be written in parameter order, because the server reads them
                    // back in the same order.
                    $out.write_value(arg1, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                    in = (InputStream)this._invoke($out);
                    $result1 = (String)in.read_value(class$java$lang$String != null?class$java$lang$String:(class$java$lang$String = class$("java.lang.String")));
                } catch (ApplicationException appEx) {
                    in = (InputStream)appEx.getInputStream();
                    // The interface declares no application exceptions, so any user exception is
                    // reported as UnexpectedException. Its message is the repository id read from
                    // the reply.
                    String $_id = in.read_string();
                    throw new UnexpectedException($_id);
                } catch (RemarshalException remarshalEx) {
                    // the ORB asked for the request to be sent again
                    String retried = this.generatePassword(arg1);
                    return retried;
                } finally {
                    // Releases the reply on every path. in is still null if the request failed
                    // before a reply arrived.
                    this._releaseReply(in);
                }

                return $result1;
            } catch (SystemException sysEx) {
                // Turns CORBA system exceptions into RemoteException subclasses. This covers
                // failures while marshalling, invoking or reading the reply.
                throw Util.mapSystemException(sysEx);
            }
        }
    }

    /**
     * The two-argument overload, named with two WStringValue suffixes so it stays distinct from
     * the one- and three-argument versions.
     */
    public String generatePassword(String arg1, String arg2) throws RemoteException {
        if(Util.isLocal(this)) {
            ServantObject so = _servant_preinvoke("generatePassword__CORBA_WStringValue__CORBA_WStringValue", class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration != null ? class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration : (class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration")));
            if(so == null) {
                return generatePassword(arg1, arg2);
            } else {
                try {
                    String $result = ((UMUserAdministration)so.servant).generatePassword(arg1, arg2);
                    return $result;
                } catch (Throwable thrown) {
                    thrown = (Throwable)Util.copyObject(thrown, this._orb());
                    throw Util.wrapException(thrown);
                } finally {
                    _servant_postinvoke(so);
                }
            }
        } else {
            try {
                InputStream in = null;

                String $result2;
                try {
                    OutputStream $out = (OutputStream)this._request("generatePassword__CORBA_WStringValue__CORBA_WStringValue", true);
                    $out.write_value(arg1, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                    $out.write_value(arg2, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                    in = (InputStream)this._invoke($out);
                    $result2 = (String)in.read_value(class$java$lang$String != null?class$java$lang$String:(class$java$lang$String = class$("java.lang.String")));
                } catch (ApplicationException appEx) {
                    in = (InputStream)appEx.getInputStream();
                    String $_id = in.read_string();
                    throw new UnexpectedException($_id);
                } catch (RemarshalException remarshalEx) {
                    // the ORB asked for the request to be sent again
                    String retried = this.generatePassword(arg1, arg2);
                    return retried;
                } finally {
                    this._releaseReply(in);
                }

                return $result2;
            } catch (SystemException sysEx) {
                throw Util.mapSystemException(sysEx);
            }
        }
    }

    /**
     * The three-argument overload, using three WStringValue suffixes in its operation name.
     */
    public String generatePassword(String arg1, String arg2, String arg3) throws RemoteException {
        if(Util.isLocal(this)) {
            ServantObject so = _servant_preinvoke("generatePassword__CORBA_WStringValue__CORBA_WStringValue__CORBA_WStringValue", class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration != null ? class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration : (class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration")));
            if(so == null) {
                return generatePassword(arg1, arg2, arg3);
            } else {
                try {
                    String $result = ((UMUserAdministration)so.servant).generatePassword(arg1, arg2, arg3);
                    return $result;
                } catch (Throwable thrown) {
                    thrown = (Throwable)Util.copyObject(thrown, this._orb());
                    throw Util.wrapException(thrown);
                } finally {
                    _servant_postinvoke(so);
                }
            }
        } else {
            try {
                InputStream in = null;

                String $result3;
                try {
                    OutputStream $out = (OutputStream)this._request("generatePassword__CORBA_WStringValue__CORBA_WStringValue__CORBA_WStringValue", true);
                    $out.write_value(arg1, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                    $out.write_value(arg2, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                    $out.write_value(arg3, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                    in = (InputStream)this._invoke($out);
                    $result3 = (String)in.read_value(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                } catch (ApplicationException appEx) {
                    in = (InputStream)appEx.getInputStream();
                    String $_id = in.read_string();
                    throw new UnexpectedException($_id);
                } catch (RemarshalException remarshalEx) {
                    // the ORB asked for the request to be sent again
                    String retried = this.generatePassword(arg1, arg2, arg3);
                    return retried;
                } finally {
                    this._releaseReply(in);
                }

                return $result3;
            } catch (SystemException sysEx) {
                throw Util.mapSystemException(sysEx);
            }
        }
    }

    public UMStatusDTO expirePassword(UserAuditProfileDTO profile, String arg1, String arg2) throws RemoteException {
        if(Util.isLocal(this)) {
            // expirePassword is not overloaded, so its operation name has no type suffix.
            ServantObject so = _servant_preinvoke("expirePassword", class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration != null ? class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration : (class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration")));
            if(so == null) {
                return expirePassword(profile, arg1, arg2);
            } else {
                try {
                    // arguments are copied so the servant cannot share state with the caller
                    Object[] copies = Util.copyObjects(new Object[]{profile, arg1, arg2}, this._orb());
                    // The copies come back in the order the arguments were passed in the array:
                    // profile, then arg1, then arg2.
                    UserAuditProfileDTO profileCopy = (UserAuditProfileDTO)copies[0];
                    String arg1Copy = (String)copies[1];
                    String arg2Copy = (String)copies[2];
                    UMStatusDTO $result = ((UMUserAdministration)so.servant).expirePassword(profileCopy, arg1Copy, arg2Copy);
                    // The result is copied too, so the caller cannot change the servant's object
                    // and the servant cannot change the caller's.
                    $result = (UMStatusDTO)Util.copyObject($result, this._orb());
                    return $result;
                } catch (Throwable thrown) {
                    thrown = (Throwable)Util.copyObject(thrown, this._orb());
                    throw Util.wrapException(thrown);
                } finally {
                    _servant_postinvoke(so);
                }
            }
        } else {
            try {
                InputStream in = null;

                UMStatusDTO $result4;
                try {
                    OutputStream $out = (OutputStream)this._request("expirePassword", true);
                    // The profile is marshalled by value. The servant receives its own copy, and
                    // changes made on the server are not seen by the caller.
                    $out.write_value(profile, class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO != null ? class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO : (class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserAuditProfileDTO")));
                    $out.write_value(arg1, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                    $out.write_value(arg2, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                    in = (InputStream)this._invoke($out);
                    // The reply holds only the UMStatusDTO value. Any outcome beyond that arrives
                    // as an exception.
                    $result4 = (UMStatusDTO)in.read_value(class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO != null ? class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO : (class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO")));
                } catch (ApplicationException appEx) {
                    in = (InputStream)appEx.getInputStream();
                    String $_id = in.read_string();
                    throw new UnexpectedException($_id);
                } catch (RemarshalException remarshalEx) {
                    // the ORB asked for the request to be sent again
                    UMStatusDTO retried = this.expirePassword(profile, arg1, arg2);
                    return retried;
                } finally {
                    this._releaseReply(in);
                }

                return $result4;
            } catch (SystemException sysEx) {
                throw Util.mapSystemException(sysEx);
            }
        }
    }
}
