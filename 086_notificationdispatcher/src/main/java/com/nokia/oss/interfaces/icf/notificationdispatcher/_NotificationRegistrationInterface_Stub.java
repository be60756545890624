/*
 * Client-side RMI-IIOP stub for the notification registration remote interface, which also carries
 * the standard EJBObject operations. Every method first asks Util.isLocal whether the target lives
 * in this ORB. If not, it marshals the arguments into a request, invokes it, unmarshals the reply
 * and retries on RemarshalException. If so, it calls the servant directly and copies arguments,
 * results and exceptions through the ORB. Class references used in marshalling are loaded lazily
 * into static fields by class$ and reused afterwards, and application exceptions are matched by
 * repository id and rebuilt as their declared types.
 */
package com.nokia.oss.interfaces.icf.notificationdispatcher;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.List;

import javax.ejb.EJBHome;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

public class _NotificationRegistrationInterface_Stub extends Stub implements NotificationRegistrationInterface {
  // Repository ids of this interface and its super-interfaces
  private static final String _type_ids[] = {
    "RMI:com.nokia.oss.interfaces.icf.notificationdispatcher.NotificationRegistrationInterface:0000000000000000",
    "RMI:javax.ejb.EJBObject:0000000000000000",
  };

  /**
   * Returns a copy of the repository ids so callers cannot change the shared static array; these
   * ids name the interface and its EJBObject super-interface for type checks on the reference.
   */
  public String[] _ids() { return (String[]) _type_ids.clone(); }

  /**
   * Lazily filled Class caches: each stays null until the first call that needs it, which sets it
   * through class$ and reuses it afterwards.
   */
  static Class class$javax$ejb$RemoveException;
  static Class class$javax$ejb$EJBHome;
  static Class class$com$nokia$oss$interfaces$icf$notificationdispatcher$NotificationRegistrationInterface;
  static Class class$java$lang$String;
  static Class class$java$util$List;
  static Class class$com$nokia$oss$interfaces$icf$notificationdispatcher$NotificationRegistrationException;

  /**
   * Loads a class by name for the caches above, turning a missing class into NoClassDefFoundError
   * so callers need not handle the checked exception.
   */
  static Class class$(String s) {
	try {
	  return Class.forName(s);
	} catch(ClassNotFoundException e) {
	  throw new NoClassDefFoundError(e.getMessage());
	}
  }


  /**
   * Returns the registration details for the given group id as reported by the servant; the stub
   * only moves the string out and the List back and does not inspect either.
   */
  public List getAllRegistrationDetails(String groupID) throws NotificationRegistrationException, RemoteException {
    // Remote path, taken when the target is not in this ORB; the else branch below skips
    // marshalling entirely.
    if(!Util.isLocal(this)) {
      try {
        // Loops only to resend after a RemarshalException; every other outcome returns or throws
        // out of the loop.
        while(true) {
          InputStream in = null;
          try {
            // Passing true asks for a response, since the call returns a value and may raise
            // NotificationRegistrationException.
            OutputStream out = (OutputStream) _request("getAllRegistrationDetails",true);
            // The class argument tells the stream which value type is being written; the cached
            // String class is resolved once and then reused.
            out.write_value(groupID, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
            in = (InputStream) _invoke(out);
            // The reply body is read back as a List value; the cast fails with ClassCastException
            // if the reply holds another type.
            List _arg_result = (List) in.read_value(class$java$util$List != null ? class$java$util$List : (class$java$util$List = class$("java.util.List")));
            return _arg_result;
          } catch(ApplicationException ex) {
            in = (InputStream) ex.getInputStream();
            // An application exception reply begins with the repository id of the thrown
            // exception, which must be read before the exception body.
            String _id = in.read_string();
            // Only this id is a declared exception, so only it is unmarshalled and rethrown as
            // NotificationRegistrationException.
            if(_id.equals("IDL:com/nokia/oss/interfaces/icf/notificationdispatcher/NotificationRegistrationEx:1.0")) {
              throw (NotificationRegistrationException)in.read_value(class$com$nokia$oss$interfaces$icf$notificationdispatcher$NotificationRegistrationException != null ? class$com$nokia$oss$interfaces$icf$notificationdispatcher$NotificationRegistrationException : (class$com$nokia$oss$interfaces$icf$notificationdispatcher$NotificationRegistrationException = class$("com.nokia.oss.interfaces.icf.notificationdispatcher.NotificationRegistrationException")));
            }

            // Any other id is not declared by the interface, so the caller gets
            // UnexpectedException carrying that id.
            throw new UnexpectedException(_id);
          } catch(RemarshalException ex) {
            // The ORB asked for the request to be rebuilt, as after a location forward, so the
            // loop builds and sends it again with fresh streams.
            continue;
          } finally {
            // Runs on return, throw and retry alike, so each reply stream is released before the
            // next attempt or exit.
            _releaseReply(in);
          }
        }
      } catch(SystemException ex) {
        // CORBA system exceptions become the matching RemoteException subclass for RMI callers.
        throw Util.mapSystemException(ex);
      }
    } else {
      // Same-ORB path: asks the ORB for the servant, passing the expected interface class so the
      // servant can be checked against it.
      ServantObject so = _servant_preinvoke("getAllRegistrationDetails",class$com$nokia$oss$interfaces$icf$notificationdispatcher$NotificationRegistrationInterface != null ? class$com$nokia$oss$interfaces$icf$notificationdispatcher$NotificationRegistrationInterface : (class$com$nokia$oss$interfaces$icf$notificationdispatcher$NotificationRegistrationInterface = class$("com.nokia.oss.interfaces.icf.notificationdispatcher.NotificationRegistrationInterface")));
      // A null servant means a direct call is not possible now, so the method calls itself and
      // starts over from the locality check.
      if(so == null) { return getAllRegistrationDetails(groupID); }
      List _result;
      try {
        _result = ((NotificationRegistrationInterface)so.servant).getAllRegistrationDetails(groupID);
        // The result is copied through the ORB so the caller never holds the servant's own list,
        // keeping the by-value behaviour of the remote path.
        _result = (List) Util.copyObject(_result,_orb());
      } catch(Throwable ex) {
        // Exceptions are copied too; the declared type is rethrown as is, and anything else goes
        // through wrapException to the exception a remote caller would see.
        Throwable exCopy = (Throwable) Util.copyObject(ex,_orb());
        if(exCopy instanceof NotificationRegistrationException) {
          throw (NotificationRegistrationException)exCopy;
        }
        throw Util.wrapException(exCopy);
      } finally {
        // Paired with the pre-invoke above on every exit, even when the servant throws.
        _servant_postinvoke(so);
      }
      return _result;
    }
  }

  /**
   * Reads the EJB home through the _get_EJBHome operation; no arguments are sent.
   */
  public EJBHome getEJBHome() throws RemoteException {
    if(!Util.isLocal(this)) {
      try {
        while(true) {
          InputStream in = null;
          try {
            in = (InputStream) _invoke(_request("_get_EJBHome",true));
            // The reference read from the reply is narrowed to EJBHome, since a plain CORBA object
            // reference cannot simply be cast.
            EJBHome _result = (EJBHome) PortableRemoteObject.narrow(in.read_Object(),class$javax$ejb$EJBHome != null ? class$javax$ejb$EJBHome : (class$javax$ejb$EJBHome = class$("javax.ejb.EJBHome")));
            return _result;
          } catch(ApplicationException ex) {
            in = (InputStream) ex.getInputStream();
            String _id = in.read_string();
            // getEJBHome declares no application exceptions, so any id read here ends as
            // UnexpectedException.
            throw new UnexpectedException(_id);
          } catch(RemarshalException ex) {
            continue;
          } finally {
            _releaseReply(in);
          }
        }
      } catch(SystemException ex) {
        throw Util.mapSystemException(ex);
      }
    } else {
      ServantObject so = _servant_preinvoke("_get_EJBHome",class$com$nokia$oss$interfaces$icf$notificationdispatcher$NotificationRegistrationInterface != null ? class$com$nokia$oss$interfaces$icf$notificationdispatcher$NotificationRegistrationInterface : (class$com$nokia$oss$interfaces$icf$notificationdispatcher$NotificationRegistrationInterface = class$("com.nokia.oss.interfaces.icf.notificationdispatcher.NotificationRegistrationInterface")));
      if(so == null) { return getEJBHome(); }
      EJBHome _result;
      try {
        _result = ((NotificationRegistrationInterface)so.servant).getEJBHome();
        // The home reference is copied like any other result before being handed back.
        _result = (EJBHome) Util.copyObject(_result,_orb());
      } catch(Throwable ex) {
        Throwable exCopy = (Throwable) Util.copyObject(ex,_orb());
        throw Util.wrapException(exCopy);
      } finally {
        _servant_postinvoke(so);
      }
      return _result;
    }
  }

  /**
   * Returns the handle through the _get_handle operation, with no arguments.
   */
  public Handle getHandle() throws RemoteException {
    if(!Util.isLocal(this)) {
      try {
        while(true) {
          InputStream in = null;
          try {
            in = (InputStream) _invoke(_request("_get_handle",true));
            // The handle travels as an abstract interface, so the reply may carry an object
            // reference or a value; the cast then requires a Handle.
            Handle _result = (Handle) in.read_abstract_interface();
            return _result;
          } catch(ApplicationException ex) {
            in = (InputStream) ex.getInputStream();
            String _id = in.read_string();
            // No declared application exceptions, so every id becomes UnexpectedException.
            throw new UnexpectedException(_id);
          } catch(RemarshalException ex) {
            continue;
          } finally {
            _releaseReply(in);
          }
        }
      } catch(SystemException ex) {
        throw Util.mapSystemException(ex);
      }
    } else {
      ServantObject so = _servant_preinvoke("_get_handle",class$com$nokia$oss$interfaces$icf$notificationdispatcher$NotificationRegistrationInterface != null ? class$com$nokia$oss$interfaces$icf$notificationdispatcher$NotificationRegistrationInterface : (class$com$nokia$oss$interfaces$icf$notificationdispatcher$NotificationRegistrationInterface = class$("com.nokia.oss.interfaces.icf.notificationdispatcher.NotificationRegistrationInterface")));
      if(so == null) { return getHandle(); }
      Handle _result;
      try {
        _result = ((NotificationRegistrationInterface)so.servant).getHandle();
        // Copied so the caller holds its own handle instance rather than the servant's.
        _result = (Handle) Util.copyObject(_result,_orb());
      } catch(Throwable ex) {
        Throwable exCopy = (Throwable) Util.copyObject(ex,_orb());
        throw Util.wrapException(exCopy);
      } finally {
        _servant_postinvoke(so);
      }
      return _result;
    }
  }

  /**
   * Returns the primary key through the _get_primaryKey operation.
   */
  public Object getPrimaryKey() throws RemoteException {
    if(!Util.isLocal(this)) {
      try {
        while(true) {
          InputStream in = null;
          try {
            in = (InputStream) _invoke(_request("_get_primaryKey",true));
            // The key is read as a CORBA any and unwrapped to a Java object, since the interface
            // does not fix its type.
            Object _result = (java.lang.Object) Util.readAny(in);
            return _result;
          } catch(ApplicationException ex) {
            in = (InputStream) ex.getInputStream();
            String _id = in.read_string();
            throw new UnexpectedException(_id);
          } catch(RemarshalException ex) {
            continue;
          } finally {
            _releaseReply(in);
          }
        }
      } catch(SystemException ex) {
        throw Util.mapSystemException(ex);
      }
    } else {
      ServantObject so = _servant_preinvoke("_get_primaryKey",class$com$nokia$oss$interfaces$icf$notificationdispatcher$NotificationRegistrationInterface != null ? class$com$nokia$oss$interfaces$icf$notificationdispatcher$NotificationRegistrationInterface : (class$com$nokia$oss$interfaces$icf$notificationdispatcher$NotificationRegistrationInterface = class$("com.nokia.oss.interfaces.icf.notificationdispatcher.NotificationRegistrationInterface")));
      if(so == null) { return getPrimaryKey(); }
      Object _result;
      try {
        _result = ((NotificationRegistrationInterface)so.servant).getPrimaryKey();
        // Copied so the caller cannot change the servant's key object.
        _result = Util.copyObject(_result,_orb());
      } catch(Throwable ex) {
        Throwable exCopy = (Throwable) Util.copyObject(ex,_orb());
        throw Util.wrapException(exCopy);
      } finally {
        _servant_postinvoke(so);
      }
      return _result;
    }
  }

  /**
   * Asks the target whether the given EJB object refers to the same bean; the parameter is named
   * like the type it holds.
   */
  public boolean isIdentical(javax.ejb.EJBObject EJBObject) throws RemoteException {
    if(!Util.isLocal(this)) {
      try {
        while(true) {
          InputStream in = null;
          try {
            OutputStream out = (OutputStream) _request("isIdentical",true);
            // The argument is written as a remote object reference rather than by value, so the
            // servant receives a reference to compare.
            Util.writeRemoteObject(out,EJBObject);
            in = (InputStream) _invoke(out);
            // The whole reply body is a single boolean.
            boolean _result = in.read_boolean();
            return _result;
          } catch(ApplicationException ex) {
            in = (InputStream) ex.getInputStream();
            String _id = in.read_string();
            throw new UnexpectedException(_id);
          } catch(RemarshalException ex) {
            continue;
          } finally {
            _releaseReply(in);
          }
        }
      } catch(SystemException ex) {
        throw Util.mapSystemException(ex);
      }
    } else {
      ServantObject so = _servant_preinvoke("isIdentical",class$com$nokia$oss$interfaces$icf$notificationdispatcher$NotificationRegistrationInterface != null ? class$com$nokia$oss$interfaces$icf$notificationdispatcher$NotificationRegistrationInterface : (class$com$nokia$oss$interfaces$icf$notificationdispatcher$NotificationRegistrationInterface = class$("com.nokia.oss.interfaces.icf.notificationdispatcher.NotificationRegistrationInterface")));
      if(so == null) { return isIdentical(EJBObject); }
      boolean _result;
      try {
        // Only the argument is copied here; the boolean result is a primitive and needs no copy.
        EJBObject = (javax.ejb.EJBObject) Util.copyObject(EJBObject,_orb());
        _result = ((NotificationRegistrationInterface)so.servant).isIdentical(EJBObject);
      } catch(Throwable ex) {
        Throwable exCopy = (Throwable) Util.copyObject(ex,_orb());
        throw Util.wrapException(exCopy);
      } finally {
        _servant_postinvoke(so);
      }
      return _result;
    }
  }

  /**
   * Sends a list of members to be registered; nothing is returned on success.
   */
  public void register(List member) throws NotificationRegistrationException, RemoteException {
    if(!Util.isLocal(this)) {
      try {
        while(true) {
          InputStream in = null;
          try {
            OutputStream out = (OutputStream) _request("register",true);
            // The list is cast to Serializable for write_value, so a List implementation that is
            // not Serializable fails with ClassCastException before anything is sent.
            out.write_value((Serializable)member, class$java$util$List != null ? class$java$util$List : (class$java$util$List = class$("java.util.List")));
            // The reply of this void call is not read, so in stays null on success.
            _invoke(out);
            // Leaves the retry loop after one successful invocation.
            break;
          } catch(ApplicationException ex) {
            in = (InputStream) ex.getInputStream();
            String _id = in.read_string();
            if(_id.equals("IDL:com/nokia/oss/interfaces/icf/notificationdispatcher/NotificationRegistrationEx:1.0")) {
              throw (NotificationRegistrationException)in.read_value(class$com$nokia$oss$interfaces$icf$notificationdispatcher$NotificationRegistrationException != null ? class$com$nokia$oss$interfaces$icf$notificationdispatcher$NotificationRegistrationException : (class$com$nokia$oss$interfaces$icf$notificationdispatcher$NotificationRegistrationException = class$("com.nokia.oss.interfaces.icf.notificationdispatcher.NotificationRegistrationException")));
            }

            throw new UnexpectedException(_id);
          } catch(RemarshalException ex) {
            continue;
          } finally {
            _releaseReply(in);
          }
        }
      } catch(SystemException ex) {
        throw Util.mapSystemException(ex);
      }
    } else {
      ServantObject so = _servant_preinvoke("register",class$com$nokia$oss$interfaces$icf$notificationdispatcher$NotificationRegistrationInterface != null ? class$com$nokia$oss$interfaces$icf$notificationdispatcher$NotificationRegistrationInterface : (class$com$nokia$oss$interfaces$icf$notificationdispatcher$NotificationRegistrationInterface = class$("com.nokia.oss.interfaces.icf.notificationdispatcher.NotificationRegistrationInterface")));
      // As elsewhere, a null servant restarts the whole call; the return keeps this frame from
      // falling into the direct call.
      if(so == null) { register(member); return; }
      try {
        // The argument list is copied before the servant sees it, so changes the servant makes do
        // not reach the caller's list.
        member = (List) Util.copyObject(member,_orb());
        ((NotificationRegistrationInterface)so.servant).register(member);
      } catch(Throwable ex) {
        Throwable exCopy = (Throwable) Util.copyObject(ex,_orb());
        if(exCopy instanceof NotificationRegistrationException) {
          throw (NotificationRegistrationException)exCopy;
        }
        throw Util.wrapException(exCopy);
      } finally {
        _servant_postinvoke(so);
      }
    }
  }

  /**
   * Removes the EJB object; RemoveException is its only declared application exception.
   */
  public void remove() throws RemoteException, RemoveException {
    if(!Util.isLocal(this)) {
      try {
        while(true) {
          InputStream in = null;
          try {
            _invoke(_request("remove",true));
            break;
          } catch(ApplicationException ex) {
            in = (InputStream) ex.getInputStream();
            String _id = in.read_string();
            // Matches the RemoveException repository id and rebuilds that exception from the
            // reply.
            if(_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
              throw (RemoveException)in.read_value(class$javax$ejb$RemoveException != null ? class$javax$ejb$RemoveException : (class$javax$ejb$RemoveException = class$("javax.ejb.RemoveException")));
            }

            throw new UnexpectedException(_id);
          } catch(RemarshalException ex) {
            continue;
          } finally {
            _releaseReply(in);
          }
        }
      } catch(SystemException ex) {
        throw Util.mapSystemException(ex);
      }
    } else {
      ServantObject so = _servant_preinvoke("remove",class$com$nokia$oss$interfaces$icf$notificationdispatcher$NotificationRegistrationInterface != null ? class$com$nokia$oss$interfaces$icf$notificationdispatcher$NotificationRegistrationInterface : (class$com$nokia$oss$interfaces$icf$notificationdispatcher$NotificationRegistrationInterface = class$("com.nokia.oss.interfaces.icf.notificationdispatcher.NotificationRegistrationInterface")));
      if(so == null) { remove(); return; }
      // There is no argument or result to copy here, only a thrown exception below.
      try {
        ((NotificationRegistrationInterface)so.servant).remove();
      } catch(Throwable ex) {
        Throwable exCopy = (Throwable) Util.copyObject(ex,_orb());
        // A copied RemoveException is rethrown with its declared type; any other throwable is
        // wrapped.
        if(exCopy instanceof RemoveException) {
          throw (RemoveException)exCopy;
        }
        throw Util.wrapException(exCopy);
      } finally {
        _servant_postinvoke(so);
      }
    }
  }

  /**
   * Mirror of register for removing members, with the same marshalling, exception id and copy
   * rules.
   */
  public void unregister(List member) throws NotificationRegistrationException, RemoteException {
    if(!Util.isLocal(this)) {
      try {
        while(true) {
          InputStream in = null;
          try {
            OutputStream out = (OutputStream) _request("unregister",true);
            // Same Serializable cast as in register, with the same ClassCastException for lists
            // that are not serializable.
            out.write_value((Serializable)member, class$java$util$List != null ? class$java$util$List : (class$java$util$List = class$("java.util.List")));
            _invoke(out);
            break;
          } catch(ApplicationException ex) {
            in = (InputStream) ex.getInputStream();
            String _id = in.read_string();
            if(_id.equals("IDL:com/nokia/oss/interfaces/icf/notificationdispatcher/NotificationRegistrationEx:1.0")) {
              throw (NotificationRegistrationException)in.read_value(class$com$nokia$oss$interfaces$icf$notificationdispatcher$NotificationRegistrationException != null ? class$com$nokia$oss$interfaces$icf$notificationdispatcher$NotificationRegistrationException : (class$com$nokia$oss$interfaces$icf$notificationdispatcher$NotificationRegistrationException = class$("com.nokia.oss.interfaces.icf.notificationdispatcher.NotificationRegistrationException")));
            }

            throw new UnexpectedException(_id);
          } catch(RemarshalException ex) {
            continue;
          } finally {
            _releaseReply(in);
          }
        }
      } catch(SystemException ex) {
        throw Util.mapSystemException(ex);
      }
    } else {
      ServantObject so = _servant_preinvoke("unregister",class$com$nokia$oss$interfaces$icf$notificationdispatcher$NotificationRegistrationInterface != null ? class$com$nokia$oss$interfaces$icf$notificationdispatcher$NotificationRegistrationInterface : (class$com$nokia$oss$interfaces$icf$notificationdispatcher$NotificationRegistrationInterface = class$("com.nokia.oss.interfaces.icf.notificationdispatcher.NotificationRegistrationInterface")));
      if(so == null) { unregister(member); return; }
      try {
        // Copied before the call so the servant works on its own list.
        member = (List) Util.copyObject(member,_orb());
        ((NotificationRegistrationInterface)so.servant).unregister(member);
      } catch(Throwable ex) {
        Throwable exCopy = (Throwable) Util.copyObject(ex,_orb());
        if(exCopy instanceof NotificationRegistrationException) {
          throw (NotificationRegistrationException)exCopy;
        }
        throw Util.wrapException(exCopy);
      } finally {
        // Released on every exit, matching the pre-invoke of this call.
        _servant_postinvoke(so);
      }
    }
  }

}
