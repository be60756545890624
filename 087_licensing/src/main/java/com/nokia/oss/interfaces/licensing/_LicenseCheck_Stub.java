/*
 * Client-side RMI-IIOP stub for the LicenseCheck remote EJB interface: each method forwards one
 * call to the bean and hands back the result or a declared exception. Every method first asks
 * Util.isLocal whether the target shares this ORB. If it does not, the method marshals its
 * arguments into a request stream, sends it with _invoke and unmarshals the reply. Application
 * exceptions are matched by repository id, a RemarshalException reissues the call, and CORBA
 * system exceptions are mapped to RemoteException. If the target is local, the servant is called
 * directly between _servant_preinvoke and _servant_postinvoke, with arguments, results and
 * exceptions copied through the ORB. The static class$ fields are a lazily filled cache of Class
 * objects that all methods share.
 */
package com.nokia.oss.interfaces.licensing;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.List;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _LicenseCheck_Stub extends Stub implements LicenseCheck {
   /**
    * Repository ids this stub claims, most-derived first: the licensing interface, then EJBObject.
    */
   private static final String[] _type_ids = new String[]{"RMI:com.nokia.oss.interfaces.licensing.LicenseCheck:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000"};
   /**
    * Each class$ field starts null and is filled on first use by loadClass at the call site, so
    * only the first call that needs a class pays for Class.forName.
    */
   static Class class$javax$ejb$EJBHome;
   static Class class$com$nokia$oss$interfaces$licensing$LicenseCheck;
   static Class class$javax$ejb$RemoveException;
   static Class class$com$nokia$oss$interfaces$licensing$FeatureStatus;
   static Class class$com$nokia$oss$interfaces$licensing$IllegalFeatureInfoException;
   static Class class$com$nokia$oss$interfaces$licensing$LicenseSystemErrorException;
   static Class class$java$util$List;
   static Class class$java$lang$String;

   /**
    * Returns a clone so callers cannot alter the shared static id array.
    */
   public String[] _ids() {
      return (String[])_type_ids.clone();
   }

   // Resolves a class by name for the lazily cached class references above.
   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         // Turns the checked ClassNotFoundException into an Error, so the lazy lookups can sit
         // inside expressions without a throws clause.
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   /**
    * Returns the home interface of the bean this stub refers to.
    */
   public EJBHome getEJBHome() throws RemoteException {
      // Remote path: taken when the target is not in this ORB.
      if (!Util.isLocal(this)) {
         try {
            // in stays null until a reply stream exists, so the finally block releases null when
            // _request or _invoke throws before any reply arrives.
            InputStream in = null;

            EJBHome home;
            try {
               // Attribute-style operation name for the getter; true asks for a reply.
               OutputStream out = this._request("_get_EJBHome", true);
               in = this._invoke(out);
               // read_Object yields a plain CORBA reference, and narrow turns it into an EJBHome
               // stub; a plain cast could fail on the raw reference.
               home = (EJBHome)PortableRemoteObject.narrow(in.read_Object(), class$javax$ejb$EJBHome == null ? (class$javax$ejb$EJBHome = loadClass("javax.ejb.EJBHome")) : class$javax$ejb$EJBHome);
               return home;
            } catch (ApplicationException ex) {
               in = ex.getInputStream();
               // An application exception's reply stream begins with the exception's repository
               // id. This method declares no application exceptions, so any id ends up in an
               // UnexpectedException.
               String id = in.read_string();
               throw new UnexpectedException(id);
            } catch (RemarshalException ex) {
               // The ORB asks for the request to be sent again, so the method re-enters itself and
               // builds a fresh request.
               home = this.getEJBHome();
               return home;
            } finally {
               // Hands the reply stream back to the ORB on every exit, normal or thrown.
               this._releaseReply(in);
            }
         } catch (SystemException ex) {
            // Converts the CORBA system exception into the matching RemoteException subtype.
            throw Util.mapSystemException(ex);
         }
      } else {
         // Local path: the ORB supplies the servant for this operation, checked against the
         // LicenseCheck interface.
         ServantObject servantObject = this._servant_preinvoke("_get_EJBHome", class$com$nokia$oss$interfaces$licensing$LicenseCheck == null ? (class$com$nokia$oss$interfaces$licensing$LicenseCheck = loadClass("com.nokia.oss.interfaces.licensing.LicenseCheck")) : class$com$nokia$oss$interfaces$licensing$LicenseCheck);
         if (servantObject == null) {
            // With no servant available, the whole call is redone from the top, which checks
            // isLocal again.
            return this.getEJBHome();
         } else {
            try {
               // The result is copied through the ORB, so the caller gets the same by-value object
               // it would get over the wire.
               EJBHome home = (EJBHome)Util.copyObject(((LicenseCheck)servantObject.servant).getEJBHome(), this._orb());
               return home;
            } catch (Throwable t) {
               // The exception is copied too, then wrapException gives the client-side form that
               // is thrown here.
               Throwable copied = (Throwable)Util.copyObject(t, this._orb());
               throw Util.wrapException(copied);
            } finally {
               // Every successful preinvoke is paired with this postinvoke, even when the servant
               // throws.
               this._servant_postinvoke(servantObject);
            }
         }
      }
   }

   /**
    * Single-feature lookup. The operation name encodes the overload, and the Java long travels as
    * an IDL long long.
    */
   public FeatureStatus getFeatureStatus(long featureId) throws IllegalFeatureInfoException, LicenseSystemErrorException, RemoteException {
      if (!Util.isLocal(this)) {
         try {
            org.omg.CORBA_2_3.portable.InputStream in = null;

            FeatureStatus status;
            try {
               OutputStream out = this._request("getFeatureStatus__long_long", true);
               out.write_longlong(featureId);
               in = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(out);
               // FeatureStatus is read as a value type, which needs the CORBA_2_3 stream that the
               // reply is cast to.
               status = (FeatureStatus)in.read_value(class$com$nokia$oss$interfaces$licensing$FeatureStatus == null ? (class$com$nokia$oss$interfaces$licensing$FeatureStatus = loadClass("com.nokia.oss.interfaces.licensing.FeatureStatus")) : class$com$nokia$oss$interfaces$licensing$FeatureStatus);
               return status;
            } catch (ApplicationException ex) {
               in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
               String id = in.read_string();
               // The id is matched against the two declared exceptions. The exception object
               // itself follows the id as a value and is read and thrown as its Java type.
               if (id.equals("IDL:com/nokia/oss/interfaces/licensing/IllegalFeatureInfoEx:1.0")) {
                  throw (IllegalFeatureInfoException)in.read_value(class$com$nokia$oss$interfaces$licensing$IllegalFeatureInfoException == null ? (class$com$nokia$oss$interfaces$licensing$IllegalFeatureInfoException = loadClass("com.nokia.oss.interfaces.licensing.IllegalFeatureInfoException")) : class$com$nokia$oss$interfaces$licensing$IllegalFeatureInfoException);
               } else if (id.equals("IDL:com/nokia/oss/interfaces/licensing/LicenseSystemErrorEx:1.0")) {
                  throw (LicenseSystemErrorException)in.read_value(class$com$nokia$oss$interfaces$licensing$LicenseSystemErrorException == null ? (class$com$nokia$oss$interfaces$licensing$LicenseSystemErrorException = loadClass("com.nokia.oss.interfaces.licensing.LicenseSystemErrorException")) : class$com$nokia$oss$interfaces$licensing$LicenseSystemErrorException);
               } else {
                  // Any other id is not declared by this method and becomes an UnexpectedException
                  // naming it.
                  throw new UnexpectedException(id);
               }
            } catch (RemarshalException ex) {
               // Retry with the same argument after a remarshal request.
               status = this.getFeatureStatus(featureId);
               return status;
            } finally {
               this._releaseReply(in);
            }
         } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
         }
      } else {
         ServantObject servantObject = this._servant_preinvoke("getFeatureStatus__long_long", class$com$nokia$oss$interfaces$licensing$LicenseCheck == null ? (class$com$nokia$oss$interfaces$licensing$LicenseCheck = loadClass("com.nokia.oss.interfaces.licensing.LicenseCheck")) : class$com$nokia$oss$interfaces$licensing$LicenseCheck);
         if (servantObject == null) {
            // No usable servant, so the call is redone from the start.
            return this.getFeatureStatus(featureId);
         } else {
            try {
               // featureId is a primitive and passes without copying; only the returned status is
               // copied.
               FeatureStatus copy = (FeatureStatus)Util.copyObject(((LicenseCheck)servantObject.servant).getFeatureStatus(featureId), this._orb());
               FeatureStatus status = copy;
               return status;
            } catch (Throwable t) {
               Throwable copied = (Throwable)Util.copyObject(t, this._orb());
               // The declared checked exceptions are rethrown unchanged after copying. Everything
               // else goes through wrapException.
               if (copied instanceof IllegalFeatureInfoException) {
                  throw (IllegalFeatureInfoException)copied;
               } else if (copied instanceof LicenseSystemErrorException) {
                  throw (LicenseSystemErrorException)copied;
               } else {
                  throw Util.wrapException(copied);
               }
            } finally {
               this._servant_postinvoke(servantObject);
            }
         }
      }
   }

   /**
    * Overload that also takes a String. The String is marshalled as a boxed wide-string value
    * type, which is why the operation name ends in CORBA_WStringValue.
    */
   public FeatureStatus getFeatureStatus(long featureId, String value) throws IllegalFeatureInfoException, LicenseSystemErrorException, RemoteException {
      if (!Util.isLocal(this)) {
         try {
            org.omg.CORBA_2_3.portable.InputStream in = null;

            FeatureStatus status;
            try {
               org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)this._request("getFeatureStatus__long_long__CORBA_WStringValue", true);
               out.write_longlong(featureId);
               // Writes the String as a value of class String, after the 64-bit featureId; the
               // server reads the arguments in this same order.
               out.write_value(value, class$java$lang$String == null ? (class$java$lang$String = loadClass("java.lang.String")) : class$java$lang$String);
               in = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(out);
               // The reply is read the same way as in the single-argument overload.
               status = (FeatureStatus)in.read_value(class$com$nokia$oss$interfaces$licensing$FeatureStatus == null ? (class$com$nokia$oss$interfaces$licensing$FeatureStatus = loadClass("com.nokia.oss.interfaces.licensing.FeatureStatus")) : class$com$nokia$oss$interfaces$licensing$FeatureStatus);
               return status;
            } catch (ApplicationException ex) {
               in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
               String id = in.read_string();
               // Same exception mapping as the other getFeatureStatus overloads.
               if (id.equals("IDL:com/nokia/oss/interfaces/licensing/IllegalFeatureInfoEx:1.0")) {
                  throw (IllegalFeatureInfoException)in.read_value(class$com$nokia$oss$interfaces$licensing$IllegalFeatureInfoException == null ? (class$com$nokia$oss$interfaces$licensing$IllegalFeatureInfoException = loadClass("com.nokia.oss.interfaces.licensing.IllegalFeatureInfoException")) : class$com$nokia$oss$interfaces$licensing$IllegalFeatureInfoException);
               } else if (id.equals("IDL:com/nokia/oss/interfaces/licensing/LicenseSystemErrorEx:1.0")) {
                  throw (LicenseSystemErrorException)in.read_value(class$com$nokia$oss$interfaces$licensing$LicenseSystemErrorException == null ? (class$com$nokia$oss$interfaces$licensing$LicenseSystemErrorException = loadClass("com.nokia.oss.interfaces.licensing.LicenseSystemErrorException")) : class$com$nokia$oss$interfaces$licensing$LicenseSystemErrorException);
               } else {
                  throw new UnexpectedException(id);
               }
            } catch (RemarshalException ex) {
               // Retry after a remarshal request with both original arguments.
               status = this.getFeatureStatus(featureId, value);
               return status;
            } finally {
               this._releaseReply(in);
            }
         } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
         }
      } else {
         ServantObject servantObject = this._servant_preinvoke("getFeatureStatus__long_long__CORBA_WStringValue", class$com$nokia$oss$interfaces$licensing$LicenseCheck == null ? (class$com$nokia$oss$interfaces$licensing$LicenseCheck = loadClass("com.nokia.oss.interfaces.licensing.LicenseCheck")) : class$com$nokia$oss$interfaces$licensing$LicenseCheck);
         if (servantObject == null) {
            // No usable servant, so the call is redone from the start.
            return this.getFeatureStatus(featureId, value);
         } else {
            try {
               // The String argument goes to the servant uncopied, as Strings are immutable; the
               // result is copied.
               FeatureStatus copy = (FeatureStatus)Util.copyObject(((LicenseCheck)servantObject.servant).getFeatureStatus(featureId, value), this._orb());
               FeatureStatus status = copy;
               return status;
            } catch (Throwable t) {
               Throwable copied = (Throwable)Util.copyObject(t, this._orb());
               // Declared exceptions pass through unchanged; others are wrapped.
               if (copied instanceof IllegalFeatureInfoException) {
                  throw (IllegalFeatureInfoException)copied;
               } else if (copied instanceof LicenseSystemErrorException) {
                  throw (LicenseSystemErrorException)copied;
               } else {
                  throw Util.wrapException(copied);
               }
            } finally {
               this._servant_postinvoke(servantObject);
            }
         }
      }
   }

   /**
    * Batch lookup: sends a whole List and gets back a List, its elements as the servant returns
    * them.
    */
   public List getFeatureStatus(List features) throws IllegalFeatureInfoException, LicenseSystemErrorException, RemoteException {
      if (!Util.isLocal(this)) {
         try {
            org.omg.CORBA_2_3.portable.InputStream in = null;

            List result;
            try {
               org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)this._request("getFeatureStatus__java_util_List", true);
               // write_value needs a Serializable. A List implementation that is not Serializable
               // fails this cast with ClassCastException before anything is sent, and that
               // exception is not caught here.
               out.write_value((Serializable)features, class$java$util$List == null ? (class$java$util$List = loadClass("java.util.List")) : class$java$util$List);
               in = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(out);
               // The returned list is unmarshalled as a value, so the caller gets a new List, not
               // a reference into the server.
               result = (List)in.read_value(class$java$util$List == null ? (class$java$util$List = loadClass("java.util.List")) : class$java$util$List);
               return result;
            } catch (ApplicationException ex) {
               in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
               String id = in.read_string();
               // Same exception mapping by repository id as the single-feature lookups.
               if (id.equals("IDL:com/nokia/oss/interfaces/licensing/IllegalFeatureInfoEx:1.0")) {
                  throw (IllegalFeatureInfoException)in.read_value(class$com$nokia$oss$interfaces$licensing$IllegalFeatureInfoException == null ? (class$com$nokia$oss$interfaces$licensing$IllegalFeatureInfoException = loadClass("com.nokia.oss.interfaces.licensing.IllegalFeatureInfoException")) : class$com$nokia$oss$interfaces$licensing$IllegalFeatureInfoException);
               } else if (id.equals("IDL:com/nokia/oss/interfaces/licensing/LicenseSystemErrorEx:1.0")) {
                  throw (LicenseSystemErrorException)in.read_value(class$com$nokia$oss$interfaces$licensing$LicenseSystemErrorException == null ? (class$com$nokia$oss$interfaces$licensing$LicenseSystemErrorException = loadClass("com.nokia.oss.interfaces.licensing.LicenseSystemErrorException")) : class$com$nokia$oss$interfaces$licensing$LicenseSystemErrorException);
               } else {
                  throw new UnexpectedException(id);
               }
            } catch (RemarshalException ex) {
               // Retry with the same list after a remarshal request.
               result = this.getFeatureStatus(features);
               return result;
            } finally {
               this._releaseReply(in);
            }
         } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
         }
      } else {
         ServantObject servantObject = this._servant_preinvoke("getFeatureStatus__java_util_List", class$com$nokia$oss$interfaces$licensing$LicenseCheck == null ? (class$com$nokia$oss$interfaces$licensing$LicenseCheck = loadClass("com.nokia.oss.interfaces.licensing.LicenseCheck")) : class$com$nokia$oss$interfaces$licensing$LicenseCheck);
         if (servantObject == null) {
            // No usable servant, so the call is redone from the start.
            return this.getFeatureStatus(features);
         } else {
            try {
               // The argument list is copied before the servant sees it, so changes the servant
               // makes to its list do not reach the caller's list.
               List featuresCopy = (List)Util.copyObject(features, ((ObjectImpl)this)._orb());
               // The servant's result is copied as well, matching the remote path where both
               // directions are by value.
               List copy = (List)Util.copyObject(((LicenseCheck)servantObject.servant).getFeatureStatus(featuresCopy), this._orb());
               List result = copy;
               return result;
            } catch (Throwable t) {
               Throwable copied = (Throwable)Util.copyObject(t, this._orb());
               // Declared exceptions pass through unchanged; others are wrapped.
               if (copied instanceof IllegalFeatureInfoException) {
                  throw (IllegalFeatureInfoException)copied;
               } else if (copied instanceof LicenseSystemErrorException) {
                  throw (LicenseSystemErrorException)copied;
               } else {
                  throw Util.wrapException(copied);
               }
            } finally {
               this._servant_postinvoke(servantObject);
            }
         }
      }
   }

   /**
    * Returns a serializable handle for the bean reference.
    */
   public Handle getHandle() throws RemoteException {
      if (!Util.isLocal(this)) {
         try {
            org.omg.CORBA_2_3.portable.InputStream in = null;

            Handle handle;
            try {
               OutputStream out = this._request("_get_handle", true);
               in = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(out);
               // Handle is read as an abstract interface, which lets the reply carry either an
               // object reference or a value.
               handle = (Handle)in.read_abstract_interface();
               return handle;
            } catch (ApplicationException ex) {
               in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
               String id = in.read_string();
               // getHandle declares no application exceptions, so every id is unexpected.
               throw new UnexpectedException(id);
            } catch (RemarshalException ex) {
               handle = this.getHandle();
               return handle;
            } finally {
               this._releaseReply(in);
            }
         } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
         }
      } else {
         // Local path, same pattern as getEJBHome.
         ServantObject servantObject = this._servant_preinvoke("_get_handle", class$com$nokia$oss$interfaces$licensing$LicenseCheck == null ? (class$com$nokia$oss$interfaces$licensing$LicenseCheck = loadClass("com.nokia.oss.interfaces.licensing.LicenseCheck")) : class$com$nokia$oss$interfaces$licensing$LicenseCheck);
         if (servantObject == null) {
            return this.getHandle();
         } else {
            try {
               // The handle is copied before it is returned.
               Handle handle = (Handle)Util.copyObject(((LicenseCheck)servantObject.servant).getHandle(), this._orb());
               return handle;
            } catch (Throwable t) {
               Throwable copied = (Throwable)Util.copyObject(t, this._orb());
               throw Util.wrapException(copied);
            } finally {
               this._servant_postinvoke(servantObject);
            }
         }
      }
   }

   /**
    * Returns the bean's primary key. Its declared type is Object, so it travels as a CORBA any.
    */
   public Object getPrimaryKey() throws RemoteException {
      if (!Util.isLocal(this)) {
         try {
            InputStream in = null;

            Object key;
            try {
               OutputStream out = this._request("_get_primaryKey", true);
               in = this._invoke(out);
               // readAny unpacks the any into the matching Java object.
               key = Util.readAny(in);
               return key;
            } catch (ApplicationException ex) {
               in = ex.getInputStream();
               String id = in.read_string();
               throw new UnexpectedException(id);
            } catch (RemarshalException ex) {
               // Retry after a remarshal request.
               key = this.getPrimaryKey();
               return key;
            } finally {
               this._releaseReply(in);
            }
         } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
         }
      } else {
         ServantObject servantObject = this._servant_preinvoke("_get_primaryKey", class$com$nokia$oss$interfaces$licensing$LicenseCheck == null ? (class$com$nokia$oss$interfaces$licensing$LicenseCheck = loadClass("com.nokia.oss.interfaces.licensing.LicenseCheck")) : class$com$nokia$oss$interfaces$licensing$LicenseCheck);
         if (servantObject == null) {
            return this.getPrimaryKey();
         } else {
            try {
               // The key is copied so the caller cannot modify the servant's own key object.
               Object key = Util.copyObject(((LicenseCheck)servantObject.servant).getPrimaryKey(), this._orb());
               return key;
            } catch (Throwable t) {
               Throwable copied = (Throwable)Util.copyObject(t, this._orb());
               throw Util.wrapException(copied);
            } finally {
               this._servant_postinvoke(servantObject);
            }
         }
      }
   }

   /**
    * Asks the bean whether other refers to the same EJB object.
    */
   public boolean isIdentical(EJBObject other) throws RemoteException {
      if (!Util.isLocal(this)) {
         try {
            InputStream in = null;

            boolean identical;
            try {
               OutputStream out = this._request("isIdentical", true);
               // other is written as a remote object reference, not as a value.
               Util.writeRemoteObject(out, other);
               in = this._invoke(out);
               // The answer is a single boolean in the reply.
               identical = in.read_boolean();
               return identical;
            } catch (ApplicationException ex) {
               in = ex.getInputStream();
               String id = in.read_string();
               throw new UnexpectedException(id);
            } catch (RemarshalException ex) {
               // Retry with the same argument after a remarshal request.
               identical = this.isIdentical(other);
               return identical;
            } finally {
               this._releaseReply(in);
            }
         } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
         }
      } else {
         ServantObject servantObject = this._servant_preinvoke("isIdentical", class$com$nokia$oss$interfaces$licensing$LicenseCheck == null ? (class$com$nokia$oss$interfaces$licensing$LicenseCheck = loadClass("com.nokia.oss.interfaces.licensing.LicenseCheck")) : class$com$nokia$oss$interfaces$licensing$LicenseCheck);
         if (servantObject == null) {
            return this.isIdentical(other);
         } else {
            try {
               // other is copied through the ORB before being passed, matching what the remote
               // path delivers to the server.
               EJBObject otherCopy = (EJBObject)Util.copyObject(other, this._orb());
               boolean identical = ((LicenseCheck)servantObject.servant).isIdentical(otherCopy);
               // A primitive boolean needs no copying on the way back.
               boolean result = identical;
               return result;
            } catch (Throwable t) {
               Throwable copied = (Throwable)Util.copyObject(t, this._orb());
               throw Util.wrapException(copied);
            } finally {
               this._servant_postinvoke(servantObject);
            }
         }
      }
   }

   /**
    * Removes the bean. There is no result, so the reply stream is never read on success and in
    * stays null.
    */
   public void remove() throws RemoteException, RemoveException {
      if (!Util.isLocal(this)) {
         try {
            org.omg.CORBA_2_3.portable.InputStream in = null;

            try {
               OutputStream out = this._request("remove", true);
               this._invoke(out);
            } catch (ApplicationException ex) {
               in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
               String id = in.read_string();
               // RemoveException is the only application exception mapped to a Java type. Its
               // value follows the id in the reply.
               if (id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                  throw (RemoveException)in.read_value(class$javax$ejb$RemoveException == null ? (class$javax$ejb$RemoveException = loadClass("javax.ejb.RemoveException")) : class$javax$ejb$RemoveException);
               }

               // Reached for every id that is not the RemoveException id.
               throw new UnexpectedException(id);
            } catch (RemarshalException ex) {
               // After the retry completes, the method returns normally.
               this.remove();
            } finally {
               this._releaseReply(in);
            }
         } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
         }
      } else {
         ServantObject servantObject = this._servant_preinvoke("remove", class$com$nokia$oss$interfaces$licensing$LicenseCheck == null ? (class$com$nokia$oss$interfaces$licensing$LicenseCheck = loadClass("com.nokia.oss.interfaces.licensing.LicenseCheck")) : class$com$nokia$oss$interfaces$licensing$LicenseCheck);
         if (servantObject == null) {
            // No usable servant, so the call is redone from the start.
            this.remove();
         } else {
            try {
               ((LicenseCheck)servantObject.servant).remove();
            } catch (Throwable t) {
               Throwable copied = (Throwable)Util.copyObject(t, this._orb());
               // The declared RemoveException passes through unchanged after copying; anything
               // else is wrapped.
               if (copied instanceof RemoveException) {
                  throw (RemoveException)copied;
               }

               // Non-declared throwables reach the caller in their wrapped client-side form.
               throw Util.wrapException(copied);
            } finally {
               this._servant_postinvoke(servantObject);
            }

         }
      }
   }
}
