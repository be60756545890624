package com.nokia.oss.interfaces.usermanagement.ejb.useradministration;

import com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO;
import com.nokia.oss.interfaces.usermanagement.dtos.useradministration.LoginDetailsDTO;
import com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserAccountDetailsDTO;
import com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserAuditProfileDTO;
import com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserCredentialDTO;
import com.nokia.oss.interfaces.usermanagement.exceptions.UMException;
import java.rmi.UnexpectedException;

/**
 * Client-side IIOP stub for UMUserAdministration. Each method either marshals the call to a remote
 * server or, when the target lives in this ORB, invokes the servant directly on copies of the
 * arguments.
 */
public class _UMUserAdministration_Stub extends javax.rmi.CORBA.Stub
  implements UMUserAdministration {

 /**
  * Class objects are looked up by name through class$ on first use and cached in these fields for
  * later calls.
  */
 static Class class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO;
 static Class class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO;
 static Class class$java$lang$String;
 static Class class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAccountDetailsDTO;
 static Class class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration;
 static Class class$com$nokia$oss$interfaces$usermanagement$exceptions$UMException;
 static Class class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$LoginDetailsDTO;
 static Class class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserCredentialDTO;

  public UMStatusDTO resetPassword(UserAuditProfileDTO auditProfile, String password, UserAccountDetailsDTO accountDetails)  throws java.rmi.RemoteException {
   try {
    if (!javax.rmi.CORBA.Util.isLocal(this)) {
      try {
        org.omg.CORBA_2_3.portable.InputStream _in_stream = null;
        try {
          org.omg.CORBA_2_3.portable.OutputStream _out_stream =
            (org.omg.CORBA_2_3.portable.OutputStream) _request( "resetPassword", true );
          // Arguments are written in declaration order, and the server reads them back in the same
          // order. Reordering these writes breaks decoding.
          _out_stream.write_value(auditProfile, class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO == null ? (class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserAuditProfileDTO")) : class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO); 
          _out_stream.write_value(password, class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String); 
          _out_stream.write_value(accountDetails, class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAccountDetailsDTO == null ? (class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAccountDetailsDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserAccountDetailsDTO")) : class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAccountDetailsDTO); 
          _in_stream = 
            (org.omg.CORBA_2_3.portable.InputStream) _invoke( _out_stream );
          return (UMStatusDTO) _in_stream.read_value(class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO == null ? (class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO")) : class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO); 
        } catch( org.omg.CORBA.portable.ApplicationException _ex ) {
          // resetPassword declares no application exception, so any user exception id in the reply
          // is surfaced as an UnexpectedException.
          _in_stream = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
          String _id = _in_stream.read_string();
          throw new UnexpectedException(_id);
        } catch( org.omg.CORBA.portable.RemarshalException _ex ) {
          // The ORB asks for the request to be sent again, so the whole call is repeated from the
          // start, including the local or remote choice.
          return resetPassword( auditProfile, password, accountDetails );
        } finally {
          // This runs on every exit from the try block, even when no reply was received and
          // _in_stream is still null.
          _releaseReply( _in_stream );
        }
      } catch( org.omg.CORBA.SystemException _ex ) {
        // CORBA system exceptions are mapped to the RemoteException subtypes the interface
        // declares.
        throw javax.rmi.CORBA.Util.mapSystemException(_ex );
      }
    } else {
      // The servant is obtained for this operation name and interface type.
      org.omg.CORBA.portable.ServantObject _so_ = _servant_preinvoke( "resetPassword", class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration == null ? (class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration")) : class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration ); 
      // A null result means the servant cannot be used in process. Calling the method again
      // re-checks isLocal and may take the remote path.
      if (_so_ == null) {
        return resetPassword( auditProfile, password, accountDetails);
      }
      try {
        // Arguments are copied in one call so that references shared between them stay shared in
        // the copies. The servant never sees the caller's own objects, which keeps the same
        // pass-by-value behaviour as a remote call.
        Object[] _copies =
          javax.rmi.CORBA.Util.copyObjects(new Object[]{auditProfile, password, accountDetails}, _orb() );
        UserAuditProfileDTO auditProfileCopy = (UserAuditProfileDTO) _copies[0];
        String passwordCopy = (String) _copies[1];
        UserAccountDetailsDTO accountDetailsCopy = (UserAccountDetailsDTO) _copies[2];
        // The result is also copied, so changes the caller makes cannot reach the servant's state.
        return (UMStatusDTO)
          javax.rmi.CORBA.Util.copyObject( ((UMUserAdministration) _so_.servant).resetPassword( auditProfileCopy, passwordCopy, accountDetailsCopy), _orb() );
      } catch( java.lang.Throwable _ex ) {
        // The exception is copied like any other value before it crosses back to the caller.
        java.lang.Throwable _exCopy = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(_ex, _orb() );
        throw javax.rmi.CORBA.Util.wrapException(_exCopy);
      } finally {
        // Pairs with _servant_preinvoke and runs whether the servant call returned or threw.
        _servant_postinvoke( _so_ );
      }

    }
   } catch( java.lang.Throwable undeclared$ ) {
    // Every throwable from both paths passes through rethrow$, the declared RemoteException and
    // UMException included.
    throw rethrow$(undeclared$);
   }
  }

  public LoginDetailsDTO retrieveLoginDetails(UserCredentialDTO credential)  throws UMException, java.rmi.RemoteException {
   try {
    if (!javax.rmi.CORBA.Util.isLocal(this)) {
      try {
        org.omg.CORBA_2_3.portable.InputStream _in_stream = null;
        try {
          org.omg.CORBA_2_3.portable.OutputStream _out_stream =
            (org.omg.CORBA_2_3.portable.OutputStream) _request( "retrieveLoginDetails__com_nokia_oss_interfaces_usermanagement_dtos_useradministration_UserCredentialDTO", true );
          _out_stream.write_value(credential, class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserCredentialDTO == null ? (class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserCredentialDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserCredentialDTO")) : class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserCredentialDTO); 
          _in_stream = 
            (org.omg.CORBA_2_3.portable.InputStream) _invoke( _out_stream );
          return (LoginDetailsDTO) _in_stream.read_value(class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$LoginDetailsDTO == null ? (class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$LoginDetailsDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.useradministration.LoginDetailsDTO")) : class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$LoginDetailsDTO); 
        } catch( org.omg.CORBA.portable.ApplicationException _ex ) {
          _in_stream = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
          String _id = _in_stream.read_string();
          // Only this repository id is turned back into a UMException. Any other application
          // exception id becomes an UnexpectedException carrying that id.
          if (_id.equals("IDL:com/nokia/oss/interfaces/usermanagement/exceptions/UMEx:1.0"))  {
            throw (UMException)
              _in_stream.read_value(class$com$nokia$oss$interfaces$usermanagement$exceptions$UMException == null ? (class$com$nokia$oss$interfaces$usermanagement$exceptions$UMException = class$("com.nokia.oss.interfaces.usermanagement.exceptions.UMException")) : class$com$nokia$oss$interfaces$usermanagement$exceptions$UMException);
          } else {
          throw new UnexpectedException(_id);
          }
        } catch( org.omg.CORBA.portable.RemarshalException _ex ) {
          return retrieveLoginDetails( credential );
        } finally {
          _releaseReply( _in_stream );
        }
      } catch( org.omg.CORBA.SystemException _ex ) {
        throw javax.rmi.CORBA.Util.mapSystemException(_ex );
      }
    } else {
      org.omg.CORBA.portable.ServantObject _so_ = _servant_preinvoke( "retrieveLoginDetails__com_nokia_oss_interfaces_usermanagement_dtos_useradministration_UserCredentialDTO", class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration == null ? (class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration")) : class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration ); 
      if (_so_ == null) {
        return retrieveLoginDetails( credential);
      }
      try {
        // Only the argument is copied here. The result is copied on the next line.
        UserCredentialDTO credentialCopy = (UserCredentialDTO)
          javax.rmi.CORBA.Util.copyObject(credential, _orb() );
        return (LoginDetailsDTO)
          javax.rmi.CORBA.Util.copyObject( ((UMUserAdministration) _so_.servant).retrieveLoginDetails( credentialCopy), _orb() );
      } catch( java.lang.Throwable _ex ) {
        java.lang.Throwable _exCopy = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(_ex, _orb() );
        // UMException is declared, so it is rethrown as is. Anything else is wrapped.
        if (_exCopy instanceof UMException) throw (UMException)_exCopy;
        throw javax.rmi.CORBA.Util.wrapException(_exCopy);
      } finally {
        _servant_postinvoke( _so_ );
      }

    }
   } catch( java.lang.Throwable undeclared$ ) {
    throw rethrow$(undeclared$);
   }
  }

  public LoginDetailsDTO retrieveLoginDetails(String userName)  throws UMException, java.rmi.RemoteException {
   try {
    if (!javax.rmi.CORBA.Util.isLocal(this)) {
      try {
        org.omg.CORBA_2_3.portable.InputStream _in_stream = null;
        try {
          org.omg.CORBA_2_3.portable.OutputStream _out_stream =
            (org.omg.CORBA_2_3.portable.OutputStream) _request( "retrieveLoginDetails__CORBA_WStringValue", true );
          _out_stream.write_value(userName, class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String); 
          _in_stream = 
            (org.omg.CORBA_2_3.portable.InputStream) _invoke( _out_stream );
          return (LoginDetailsDTO) _in_stream.read_value(class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$LoginDetailsDTO == null ? (class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$LoginDetailsDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.useradministration.LoginDetailsDTO")) : class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$LoginDetailsDTO); 
        } catch( org.omg.CORBA.portable.ApplicationException _ex ) {
          _in_stream = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
          String _id = _in_stream.read_string();
          if (_id.equals("IDL:com/nokia/oss/interfaces/usermanagement/exceptions/UMEx:1.0"))  {
            throw (UMException)
              _in_stream.read_value(class$com$nokia$oss$interfaces$usermanagement$exceptions$UMException == null ? (class$com$nokia$oss$interfaces$usermanagement$exceptions$UMException = class$("com.nokia.oss.interfaces.usermanagement.exceptions.UMException")) : class$com$nokia$oss$interfaces$usermanagement$exceptions$UMException);
          } else {
          throw new UnexpectedException(_id);
          }
        } catch( org.omg.CORBA.portable.RemarshalException _ex ) {
          return retrieveLoginDetails( userName );
        } finally {
          _releaseReply( _in_stream );
        }
      } catch( org.omg.CORBA.SystemException _ex ) {
        throw javax.rmi.CORBA.Util.mapSystemException(_ex );
      }
    } else {
      org.omg.CORBA.portable.ServantObject _so_ = _servant_preinvoke( "retrieveLoginDetails__CORBA_WStringValue", class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration == null ? (class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration")) : class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration ); 
      if (_so_ == null) {
        return retrieveLoginDetails( userName);
      }
      try {
        // No argument copy is made, because a String cannot be changed by the servant.
        return (LoginDetailsDTO)
          javax.rmi.CORBA.Util.copyObject( ((UMUserAdministration) _so_.servant).retrieveLoginDetails( userName), _orb() );
      } catch( java.lang.Throwable _ex ) {
        java.lang.Throwable _exCopy = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(_ex, _orb() );
        if (_exCopy instanceof UMException) throw (UMException)_exCopy;
        throw javax.rmi.CORBA.Util.wrapException(_exCopy);
      } finally {
        _servant_postinvoke( _so_ );
      }

    }
   } catch( java.lang.Throwable undeclared$ ) {
    throw rethrow$(undeclared$);
   }
  }

}
