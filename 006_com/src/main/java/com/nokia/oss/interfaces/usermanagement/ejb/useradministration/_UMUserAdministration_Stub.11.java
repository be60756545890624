package com.nokia.oss.interfaces.usermanagement.ejb.useradministration;

import java.rmi.UnexpectedException;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ServantObject;

public class _UMUserAdministration_Stub extends javax.rmi.CORBA.Stub implements com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration {

    static Class class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO;
    static Class class$java$util$List;
    static Class class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO;
    static Class class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration;
    static Class class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAccountDetailsDTO;
    static Class class$java$lang$String;
    static Class class$com$nokia$oss$interfaces$usermanagement$exceptions$UMException;

    public java.util.List listTargets()
        throws java.rmi.RemoteException
    {
        try {
        // Collocated servant: call it directly and copy the result.
        if (Util.isLocal(this)) {
            // The interface Class is looked up only on first use and kept in this static field; a
            // null field just means it has not been looked up yet.
            final ServantObject __so = _servant_preinvoke("listTargets", class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration != null ? class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration : (class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration")));
            if (__so == null) {
                // No servant was handed out for a local call, so the whole method starts again
                // from the top.
                return listTargets();
            }
            try {
                java.util.List returnValue;
                try {
                    // The result is copied so the caller never shares the servant's objects, the
                    // same as when it arrives over the wire.
                    returnValue = (java.util.List) Util.copyObject(((com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration) __so.servant).listTargets(), _orb());
                    return returnValue;
                    
                }
                catch (Throwable throwable) {
                    // The exception is copied for the same reason before it is wrapped.
                    Throwable clone = (Throwable) Util.copyObject(throwable, _orb());
                    throw Util.wrapException(clone);
                    
                }
                
            }
            finally {
                // Every successful _servant_preinvoke must be matched by this call, whether the
                // servant returned or threw.
                _servant_postinvoke(__so);
            }
            
        }
        try {
            org.omg.CORBA_2_3.portable.InputStream __is = null;
            java.util.List result;
            try {
                // There are no arguments, so the request stream goes straight to _invoke.
                __is = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_request("listTargets", true));
                result = (java.util.List) __is.read_value(class$java$util$List != null ? class$java$util$List : (class$java$util$List = class$("java.util.List")));
                return result;
                
            }
            catch (org.omg.CORBA.portable.ApplicationException __ex) {
                __is = (org.omg.CORBA_2_3.portable.InputStream) __ex.getInputStream();
                // The reply starts with the repository id of the exception the server raised.
                String __id = __is.read_string();
                // This method declares no application exception, so every id ends up here.
                throw new UnexpectedException(__id);
                
            }
            catch (org.omg.CORBA.portable.RemarshalException __rm) {
                // The ORB asks for the request to be sent again.
                result = listTargets();
                return result;
                
            }
            finally {
                // __is is still null if the request failed before a reply stream was obtained.
                _releaseReply(__is);
                
            }
            
        }
        catch (SystemException __ex) {
            // CORBA system exceptions become java.rmi.RemoteException subclasses for the caller.
            throw Util.mapSystemException(__ex);
        }
        } catch (Throwable undeclared$) {
            // Anything thrown in the body, including the declared exceptions above, passes through
            // rethrow$.
            throw rethrow$(undeclared$);
        }
        
    }

    public java.util.List lookupUser(String accountID, String className, boolean isInternal)
        throws com.nokia.oss.interfaces.usermanagement.exceptions.UMException,
java.rmi.RemoteException
    {
        try {
        if (Util.isLocal(this)) {
            final ServantObject __so = _servant_preinvoke("lookupUser", class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration != null ? class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration : (class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration")));
            if (__so == null) {
                return lookupUser(accountID, className, isInternal);
            }
            try {
                java.util.List returnValue;
                try {
                    returnValue = (java.util.List) Util.copyObject(((com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration) __so.servant).lookupUser(accountID, className, isInternal), _orb());
                    return returnValue;
                    
                }
                catch (Throwable throwable) {
                    Throwable clone = (Throwable) Util.copyObject(throwable, _orb());
                    // UMException is declared, so it reaches the caller unwrapped; any other
                    // throwable is wrapped.
                    if (clone instanceof com.nokia.oss.interfaces.usermanagement.exceptions.UMException) {
                        throw (com.nokia.oss.interfaces.usermanagement.exceptions.UMException) clone;
                    }
                    
                    throw Util.wrapException(clone);
                    
                }
                
            }
            finally {
                _servant_postinvoke(__so);
            }
            
        }
        try {
            org.omg.CORBA_2_3.portable.InputStream __is = null;
            org.omg.CORBA_2_3.portable.OutputStream __os;
            java.util.List result;
            try {
                __os = (org.omg.CORBA_2_3.portable.OutputStream) _request("lookupUser", true);
                // The arguments must be written in the order the server reads them: accountID,
                // className, then isInternal.
                __os.write_value(accountID, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                __os.write_value(className, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                // isInternal is a primitive and goes on the wire as a plain boolean, not as a
                // value.
                __os.write_boolean(isInternal);
                __is = (org.omg.CORBA_2_3.portable.InputStream) _invoke(__os);
                result = (java.util.List) __is.read_value(class$java$util$List != null ? class$java$util$List : (class$java$util$List = class$("java.util.List")));
                return result;
                
            }
            catch (org.omg.CORBA.portable.ApplicationException __ex) {
                __is = (org.omg.CORBA_2_3.portable.InputStream) __ex.getInputStream();
                String __id = __is.read_string();
                // Only this exact id is turned back into a UMException; any other id gives an
                // UnexpectedException.
                if (__id.equals("IDL:com/nokia/oss/interfaces/usermanagement/exceptions/UMEx:1.0")) {
                    throw (com.nokia.oss.interfaces.usermanagement.exceptions.UMException) __is.read_value(class$com$nokia$oss$interfaces$usermanagement$exceptions$UMException != null ? class$com$nokia$oss$interfaces$usermanagement$exceptions$UMException : (class$com$nokia$oss$interfaces$usermanagement$exceptions$UMException = class$("com.nokia.oss.interfaces.usermanagement.exceptions.UMException")));
                }
                throw new UnexpectedException(__id);
                
            }
            catch (org.omg.CORBA.portable.RemarshalException __rm) {
                // The retry sends the same three arguments again.
                result = lookupUser(accountID, className, isInternal);
                return result;
                
            }
            finally {
                _releaseReply(__is);
                
            }
            
        }
        catch (SystemException __ex) {
            throw Util.mapSystemException(__ex);
        }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
        
    }

    public com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO modifyAccount(com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserAuditProfileDTO auditProfileDTO, com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserAccountDetailsDTO userAccountDetailsDTO)
        throws java.rmi.RemoteException
    {
        try {
        if (Util.isLocal(this)) {
            final ServantObject __so = _servant_preinvoke("modifyAccount", class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration != null ? class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration : (class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration")));
            if (__so == null) {
                return modifyAccount(auditProfileDTO, userAccountDetailsDTO);
            }
            try {
                com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO returnValue;
                try {
                    // Arguments are copied so the servant never shares them with the caller.
                    Object[] __args = Util.copyObjects(new Object[]{auditProfileDTO, userAccountDetailsDTO}, _orb());
                    // The servant receives the copies from __args, never the caller's own DTOs.
                    returnValue = (com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO) Util.copyObject(((com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration) __so.servant).modifyAccount((com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserAuditProfileDTO) __args[0], (com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserAccountDetailsDTO) __args[1]), _orb());
                    
                    return returnValue;
                    
                }
                catch (Throwable throwable) {
                    Throwable clone = (Throwable) Util.copyObject(throwable, _orb());
                    // modifyAccount declares no application exception, so every servant exception
                    // is wrapped.
                    throw Util.wrapException(clone);
                    
                }
                
            }
            finally {
                _servant_postinvoke(__so);
            }
            
        }
        try {
            org.omg.CORBA_2_3.portable.InputStream __is = null;
            org.omg.CORBA_2_3.portable.OutputStream __os;
            com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO result;
            try {
                __os = (org.omg.CORBA_2_3.portable.OutputStream) _request("modifyAccount", true);
                // The audit profile is written before the account details, matching the parameter
                // order.
                __os.write_value(auditProfileDTO, class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO != null ? class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO : (class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserAuditProfileDTO")));
                __os.write_value(userAccountDetailsDTO, class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAccountDetailsDTO != null ? class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAccountDetailsDTO : (class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAccountDetailsDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserAccountDetailsDTO")));
                __is = (org.omg.CORBA_2_3.portable.InputStream) _invoke(__os);
                result = (com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO) __is.read_value(class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO != null ? class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO : (class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO")));
                return result;
                
            }
            catch (org.omg.CORBA.portable.ApplicationException __ex) {
                __is = (org.omg.CORBA_2_3.portable.InputStream) __ex.getInputStream();
                String __id = __is.read_string();
                // Any application exception from the server, whatever its id, arrives here as an
                // UnexpectedException.
                throw new UnexpectedException(__id);
                
            }
            catch (org.omg.CORBA.portable.RemarshalException __rm) {
                result = modifyAccount(auditProfileDTO, userAccountDetailsDTO);
                return result;
                
            }
            finally {
                _releaseReply(__is);
                
            }
            
        }
        catch (SystemException __ex) {
            throw Util.mapSystemException(__ex);
        }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
        
    }

}
