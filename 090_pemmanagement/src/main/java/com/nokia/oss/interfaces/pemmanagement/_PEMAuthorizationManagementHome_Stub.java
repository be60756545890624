/*
 * Client-side RMI-IIOP stub for the PEMAuthorizationManagementHome EJB home. Each home operation
 * either marshals a CORBA request to a remote servant or, when Util.isLocal reports the target is
 * in the same ORB, calls the servant directly through _servant_preinvoke. Remote paths read the
 * reply stream and turn an ApplicationException's repository id into the declared exception or an
 * UnexpectedException. They repeat the whole call on RemarshalException and map CORBA
 * SystemExceptions to RemoteExceptions. Local paths copy arguments, results and exceptions with
 * Util.copyObject to keep pass-by-value semantics. The static Class fields are shared caches that
 * loadClass fills on first need.
 */
package com.nokia.oss.interfaces.pemmanagement;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;

/**
 * Extends javax.rmi.CORBA.Stub, which supplies the _request, _invoke, _releaseReply,
 * _servant_preinvoke and _orb calls that every method below relies on.
 */
public class _PEMAuthorizationManagementHome_Stub extends Stub implements PEMAuthorizationManagementHome {

  /**
   * Repository ids of the interfaces this stub supports, most-derived first, which the ORB uses
   * for type checks.
   */
  private static final String _type_ids[] =
      { "RMI:com.nokia.oss.interfaces.pemmanagement.PEMAuthorizationManagementHome:0000000000000000",
          "RMI:javax.ejb.EJBHome:0000000000000000" };
  // Classes resolved lazily on first use for narrowing and unmarshalling
  static Class homeClass;
  static Class managementClass;
  static Class metaDataClass;
  static Class createExceptionClass;
  static Class removeExceptionClass;
  
  
 
  
  /**
   * Returns a clone so callers cannot alter the shared static array.
   */
  public String[] _ids(){
    return (String[]) _type_ids.clone();
  }

 
  /**
   * No checked application exception is declared here, so any exception id in the reply becomes an
   * UnexpectedException.
   */
  public EJBMetaData getEJBMetaData() throws RemoteException { 
    if (!Util.isLocal(this)) {
      try {
        InputStream _in = null;
        try {
            // Passing true asks for a response; _invoke throws ApplicationException or
            // RemarshalException instead of returning when the reply is not normal.
            _in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(this._request("_get_EJBMetaData", true));
            return (EJBMetaData) _in.read_value(metaDataClass==null?(metaDataClass=loadClass("javax.ejb.EJBMetaData")):metaDataClass);
        } catch (ApplicationException _ex) {
          _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
          // The exception reply stream begins with the repository id of the thrown exception.
          String _id = _in.read_string();
          throw new UnexpectedException(_id);
        } catch (RemarshalException _rm) {
          // RemarshalException means the ORB wants the request sent again, for example after a
          // location forward, so the whole call is repeated.
          return getEJBMetaData();
        } finally {
            // Runs on every exit; _in is still null if _invoke threw before a reply stream
            // existed.
            this._releaseReply(_in);
        }
      } catch (SystemException ex) {
          // Converts the CORBA system exception into the matching RemoteException subtype for the
          // caller.
          throw Util.mapSystemException(ex);
      }
    } else {
        // Local path: asks the ORB for the in-process servant, checked against the home interface
        // class.
        ServantObject _so = _servant_preinvoke("_get_EJBMetaData", homeClass==null?(homeClass=loadClass("com.nokia.oss.interfaces.pemmanagement.PEMAuthorizationManagementHome")):homeClass);
        // A null ServantObject means the servant cannot be used in-process now, so the call
        // restarts and takes whichever path Util.isLocal then chooses.
        if (_so == null) {
           return getEJBMetaData();   
        }
        try {
            // The result is copied through the ORB so the caller gets its own instance, as it
            // would from a remote call.
            EJBMetaData _result = (EJBMetaData) Util.copyObject(((com.nokia.oss.interfaces.pemmanagement.PEMAuthorizationManagementHome) _so.servant).getEJBMetaData(), _orb());
            return _result;
        } catch (Throwable _ex) {
            // Anything the servant throws is copied, then Util.wrapException turns it into what a
            // remote caller would see.
            throw Util.wrapException((Throwable) Util.copyObject(_ex, _orb()));
       } finally {
           // Each successful preinvoke must be paired with postinvoke so the ORB can release the
           // servant.
           this._servant_postinvoke(_so);
       }
    }
  }

 
  public HomeHandle getHomeHandle() throws RemoteException {
    if (!Util.isLocal(this)) {
      try {
        InputStream _in = null;
        try {
            _in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(this._request("_get_homeHandle", true));
            // Home handles travel as abstract interfaces, so read_abstract_interface decodes
            // either an object reference or a value.
            return (HomeHandle) _in.read_abstract_interface();
        } catch (ApplicationException _ex) {
           _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
           String _id = _in.read_string();
           throw new UnexpectedException(_id);
        } catch (RemarshalException _rm) {
           return getHomeHandle();
        } finally {
            this._releaseReply(_in);
        }
      } catch (SystemException ex) {
          throw Util.mapSystemException(ex);
      }
    } else {
        ServantObject _so = _servant_preinvoke("_get_homeHandle", homeClass==null?(homeClass=loadClass("com.nokia.oss.interfaces.pemmanagement.PEMAuthorizationManagementHome")):homeClass);
        if (_so == null) {
            return getHomeHandle();
        } 
        try {
            HomeHandle _result = (HomeHandle) Util.copyObject(((com.nokia.oss.interfaces.pemmanagement.PEMAuthorizationManagementHome) _so.servant).getHomeHandle(), _orb());
            return _result;
        } catch (Throwable _ex) {
          throw Util.wrapException((Throwable) Util.copyObject(_ex, _orb()));
        } finally {
            this._servant_postinvoke(_so);
        }
    }
  }

 
  /**
   * The reply holds an object reference that is narrowed to PEMAuthorizationManagement rather than
   * simply cast.
   */
  public PEMAuthorizationManagement create() throws CreateException, RemoteException {
    if (!Util.isLocal(this)) {
        try {
            InputStream _in = null;
            try {
              _in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(this._request("create", true));
              return (PEMAuthorizationManagement) javax.rmi.PortableRemoteObject.narrow(
                  _in.read_Object(), managementClass==null?(managementClass=loadClass("com.nokia.oss.interfaces.pemmanagement.PEMAuthorizationManagement")):managementClass);
            } catch (ApplicationException _ex) {
              _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
              String _id = _in.read_string();
              // Only the CreateException id is rebuilt as the declared exception; any other id
              // becomes an UnexpectedException.
              if (_id.equals("IDL:javax/ejb/CreateEx:1.0")) {
                  throw (CreateException) _in.read_value(createExceptionClass==null?(createExceptionClass=loadClass("javax.ejb.CreateException")):createExceptionClass);
              } else {
                  throw new UnexpectedException(_id);
              }
            } catch (RemarshalException _rm) {
               return create();
            } finally {
                this._releaseReply(_in);
            }
        } catch (SystemException ex) {
          throw Util.mapSystemException(ex);
        }
    } else {
        ServantObject _so = _servant_preinvoke("create", homeClass==null?(homeClass=loadClass("com.nokia.oss.interfaces.pemmanagement.PEMAuthorizationManagementHome")):homeClass);
        if (_so == null) {
            return create();   
        }
        try {
            PEMAuthorizationManagement result = 
              ((com.nokia.oss.interfaces.pemmanagement.PEMAuthorizationManagementHome) _so.servant).create();
            // The local result is copied so it behaves like a reference obtained over the wire.
            return (PEMAuthorizationManagement) Util.copyObject(result, _orb());
        } catch (Throwable _ex) {
            Throwable _exCopy = (Throwable)Util.copyObject(_ex, _orb());
            // A declared CreateException passes through unwrapped; anything else goes to
            // Util.wrapException.
            if (_exCopy instanceof CreateException){  
                throw (CreateException)_exCopy;
           }
            throw Util.wrapException(_exCopy);
        } finally {
            this._servant_postinvoke(_so);
        }
    }       
  }

 
  public void remove(Handle handle) throws RemoteException, RemoveException {
    if (!Util.isLocal(this)) {
      try {
        InputStream _in = null;
        try {
          // The operation name carries the parameter type because remove is overloaded.
          org.omg.CORBA.portable.OutputStream _out = _request("remove__javax_ejb_Handle", true);
          // The Handle is written as an abstract interface, matching how handles are read
          // elsewhere.
          Util.writeAbstractObject(_out, handle);
          // No result is read back; _in is set only when an ApplicationException supplies a reply
          // stream.
          _invoke(_out);
        } catch (ApplicationException  _ex) {
          _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
          String _id = _in.read_string();
          if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
            throw (RemoveException) _in.read_value(removeExceptionClass==null?(removeExceptionClass=loadClass("javax.ejb.RemoveException")):removeExceptionClass);
          } else {
            throw new UnexpectedException(_id);
          }
      } catch (RemarshalException _rm) {
          // Repeats the request on remarshal; the method is void, so nothing is returned.
          remove(handle);
      } finally {
          _releaseReply(_in);
      }
      } catch (SystemException ex) {
          throw Util.mapSystemException(ex);
      }
    } else {
        ServantObject _so = _servant_preinvoke("remove__javax_ejb_Handle", homeClass==null?(homeClass=loadClass("com.nokia.oss.interfaces.pemmanagement.PEMAuthorizationManagementHome")):homeClass);
        if (_so == null) {
           // Retries through the full method, then returns so the local call below is skipped.
           remove(handle);
           return;
        }
        try {
          // The handle is copied before the servant sees it, so the servant cannot change the
          // caller's object.
          Handle handleCopy = (Handle) Util.copyObject(handle, _orb());
          ((PEMAuthorizationManagementHome) _so.servant).remove(handleCopy);
        } catch (Throwable _ex) {
          Throwable _exCopy = (Throwable)Util.copyObject(_ex, _orb());
          if ( _exCopy instanceof RemoveException) {
              throw (RemoveException) _exCopy;
          }
          throw Util.wrapException(_exCopy);
        } 
       finally {
           this._servant_postinvoke(_so);
       }
    }
  }

      
  public void remove(Object primaryKey) throws RemoteException, RemoveException {
    if (!Util.isLocal(this)) {
        try {
            InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = _request("remove__java_lang_Object", true);
                // The primary key may be of any type, so it is marshalled as a CORBA any.
                Util.writeAny(_out, primaryKey);
                _invoke(_out);
            } catch (ApplicationException _ex) {
                _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                String _id = _in.read_string();
                if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                    throw (RemoveException) _in.read_value(removeExceptionClass==null?(removeExceptionClass=loadClass("javax.ejb.RemoveException")):removeExceptionClass);
                } else {
                    throw new UnexpectedException(_id);
                }
            } catch (RemarshalException _rm) {
                remove(primaryKey);
            } finally {
                _releaseReply(_in);
            }
        } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        }
    } else {
        ServantObject _so = _servant_preinvoke("remove__java_lang_Object", homeClass==null?(homeClass=loadClass("com.nokia.oss.interfaces.pemmanagement.PEMAuthorizationManagementHome")):homeClass);
        if (_so == null) {
            remove(primaryKey);
            return;
        }
        try {
            // Copied for the same pass-by-value reason as the handle in the other remove.
            Object primaryKeyCopy = Util.copyObject(primaryKey, _orb());
            ((PEMAuthorizationManagementHome) _so.servant).remove(primaryKeyCopy);
        } catch (Throwable _ex) {
            Throwable _exCopy = (Throwable)Util.copyObject(_ex, _orb());
            if ( _exCopy instanceof RemoveException) {
                throw (RemoveException) _exCopy;
            }
            throw Util.wrapException(_exCopy);
        } finally {
            this._servant_postinvoke(_so);
        }
    }
  }

  /**
   * Resolves a class by name for the lazy caches; a missing class surfaces as
   * NoClassDefFoundError, an Error, so no caller has to declare a checked exception.
   */
  static Class loadClass(String type) {
    try {
        return Class.forName(type);
    } catch (ClassNotFoundException cnfe) {  
        throw new NoClassDefFoundError(cnfe.getMessage());
    }    
  }
}
