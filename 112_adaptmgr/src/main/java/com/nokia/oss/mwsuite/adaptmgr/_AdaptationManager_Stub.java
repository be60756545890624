/*
 * Client-side RMI-IIOP stub that carries each AdaptationManager call either across the ORB or
 * directly to a servant in the same process. Every method first asks Util.isLocal which path to
 * take. On the remote path it opens a request named after the operation, writes the arguments in
 * declaration order, invokes it and unmarshals the reply, mapping error replies back to Java
 * exceptions by their repository id. On the local path it borrows the servant through
 * _servant_preinvoke, calls it directly and copies results and exceptions with Util.copyObject, so
 * the caller never shares objects with the servant. The static Class fields are shared caches that
 * any method fills on first use through loadClass.
 */
package com.nokia.oss.mwsuite.adaptmgr;

import com.nokia.oss.mwsuite.adaptmgr.irp.AdaptationStatus;
import com.nokia.oss.mwsuite.adaptmgr.irp.SupportedFragments;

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
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;

// RMI-IIOP client stub for the AdaptationManager remote interface.
public class _AdaptationManager_Stub extends Stub implements AdaptationManager {
   /**
    * Repository ids this stub reports through _ids, first the AdaptationManager interface and then
    * its EJBObject base; the ORB compares these against target types when it checks or narrows a
    * reference.
    */
   private static final String[] _type_ids = new String[]{"RMI:com.nokia.oss.mwsuite.adaptmgr.AdaptationManager:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000"};
   /**
    * Each Class cache starts null; every use site tests it in a ternary and on the first use
    * stores the result of loadClass, so later calls skip the lookup; concurrent first uses may
    * each call loadClass before one store wins.
    */
   static Class class$javax$ejb$EJBHome;
   static Class class$com$nokia$oss$mwsuite$adaptmgr$AdaptationManager;
   static Class class$javax$ejb$RemoveException;
   static Class array$Lcom$nokia$oss$mwsuite$adaptmgr$irp$AdaptationStatus;
   static Class class$java$lang$String;
   static Class class$com$nokia$oss$mwsuite$adaptmgr$irp$AdaptationStatus;
   static Class class$com$nokia$oss$mwsuite$adaptmgr$irp$SupportedFragments;
   static Class class$java$util$List;
   static Class class$com$nokia$oss$mwsuite$adaptmgr$AdaptationDeploymentException;

   /**
    * Returns a clone so a caller that modifies the returned array cannot alter the shared static
    * id list seen by every stub instance.
    */
   public String[] _ids() {
      return (String[])_type_ids.clone();
   }

   /**
    * Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError, keeping the
    * missing name as the message; this lets the inline ternaries run inside methods whose throws
    * clauses list only RemoteException and the declared application exceptions.
    */
   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   /**
    * Sends one string and returns the resulting AdaptationStatus; with undeploy and validate it is
    * one of the three methods that turn a server-side AdaptationDeploymentException back into that
    * type instead of an UnexpectedException.
    */
   public AdaptationStatus deploy(String argument) throws RemoteException, AdaptationDeploymentException {
      // Util.isLocal is true only when the target object can be served inside this process, in
      // which case the marshalling branch is skipped and the servant is called directly in the
      // else branch.
      if (!Util.isLocal(this)) {
         try {
            // Declared outside the inner try and started as null so the finally block has a value
            // to hand to _releaseReply even when _request or _invoke fails before any reply stream
            // exists.
            org.omg.CORBA_2_3.portable.InputStream in = null;

            try {
               // The operation name must match what the server-side skeleton dispatches on, and
               // true asks for a reply, since the result or an exception has to come back.
               org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)this._request("deploy", true);
               // Writes the argument as a value of type String, so the server reads it back with
               // the same type in the same position.
               out.write_value(argument, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")));
               in = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(out);
               // Reads the reply body as an AdaptationStatus value; the explicit class tells the
               // stream which value type to expect before the cast.
               AdaptationStatus result = (AdaptationStatus)in.read_value(class$com$nokia$oss$mwsuite$adaptmgr$irp$AdaptationStatus != null ? class$com$nokia$oss$mwsuite$adaptmgr$irp$AdaptationStatus : (class$com$nokia$oss$mwsuite$adaptmgr$irp$AdaptationStatus = loadClass("com.nokia.oss.mwsuite.adaptmgr.irp.AdaptationStatus")));
               return result;
            } catch (ApplicationException ex) {
               in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
               // An ApplicationException reply begins with the repository id of the thrown
               // exception, so the id must be read before the exception body; for example a
               // server-side AdaptationDeploymentException arrives with the AdaptationDeploymentEx
               // id, matches here and its body is read and thrown as that type.
               String id = in.read_string();
               if (id.equals("IDL:com/nokia/oss/mwsuite/adaptmgr/AdaptationDeploymentEx:1.0")) {
                  throw (AdaptationDeploymentException)in.read_value(class$com$nokia$oss$mwsuite$adaptmgr$AdaptationDeploymentException != null ? class$com$nokia$oss$mwsuite$adaptmgr$AdaptationDeploymentException : (class$com$nokia$oss$mwsuite$adaptmgr$AdaptationDeploymentException = loadClass("com.nokia.oss.mwsuite.adaptmgr.AdaptationDeploymentException")));
               }

               // Any id other than the one declared for this method is reported as an
               // UnexpectedException whose message is that id, because the stub has no class to
               // unmarshal it into.
               throw new UnexpectedException(id);
            } catch (RemarshalException ex) {
               // A RemarshalException means the ORB wants the request sent again, for instance
               // after the object moved; calling the method again with the same argument builds a
               // fresh request from scratch.
               return this.deploy(argument);
            } finally {
               // Runs on the normal, exception and retry paths alike, returning the reply stream
               // to the ORB; on the retry path the recursive call has already finished and
               // released its own reply before this runs.
               this._releaseReply(in);
            }
         } catch (SystemException ex) {
            // CORBA system exceptions are mapped to the matching java.rmi exception;
            // mapSystemException returns a RemoteException, which is thrown here so the method
            // keeps its declared exception types.
            throw Util.mapSystemException(ex);
         }
      } else {
         // Asks the ORB for the local servant by operation name and expected interface; a null
         // result means the servant cannot be used locally for this call, so the method calls
         // itself and Util.isLocal is consulted again.
         ServantObject servantObject = this._servant_preinvoke("deploy", class$com$nokia$oss$mwsuite$adaptmgr$AdaptationManager != null ? class$com$nokia$oss$mwsuite$adaptmgr$AdaptationManager : (class$com$nokia$oss$mwsuite$adaptmgr$AdaptationManager = loadClass("com.nokia.oss.mwsuite.adaptmgr.AdaptationManager")));
         if (servantObject == null) {
            return this.deploy(argument);
         } else {
            try {
               // The String argument is passed as is since strings are immutable, while the
               // returned AdaptationStatus is copied within this stub's ORB so the caller gets its
               // own instance, as it would after remote unmarshalling.
               AdaptationStatus result = (AdaptationStatus)Util.copyObject(((AdaptationManager)servantObject.servant).deploy(argument), this._orb());
               return result;
            } catch (Throwable thrown) {
               // The thrown object is copied for the same reason as results; a copied
               // AdaptationDeploymentException keeps its declared type and anything else goes
               // through Util.wrapException, which converts it into the client-side exception the
               // caller would see after a remote call.
               Throwable copy = (Throwable)Util.copyObject(thrown, this._orb());
               if (copy instanceof AdaptationDeploymentException) {
                  throw (AdaptationDeploymentException)copy;
               } else {
                  throw Util.wrapException(copy);
               }
            } finally {
               // Every successful _servant_preinvoke must be paired with this call, which releases
               // the servant whether the call returned or threw.
               this._servant_postinvoke(servantObject);
            }
         }
      }
   }

   /**
    * Reads the EJBHome attribute through the _get_EJBHome operation; the reply holds an object
    * reference, so it is read with read_Object and narrowed with PortableRemoteObject.narrow
    * rather than cast, which a plain reference need not support.
    */
   public EJBHome getEJBHome() throws RemoteException {
      if (!Util.isLocal(this)) {
         try {
            org.omg.CORBA.portable.InputStream in = null;

            try {
               in = this._invoke(this._request("_get_EJBHome", true));
               EJBHome result = (EJBHome)PortableRemoteObject.narrow(in.read_Object(), class$javax$ejb$EJBHome != null ? class$javax$ejb$EJBHome : (class$javax$ejb$EJBHome = loadClass("javax.ejb.EJBHome")));
               return result;
            } catch (ApplicationException ex) {
               in = ex.getInputStream();
               // No application exceptions are declared here, so every ApplicationException id
               // ends up in an UnexpectedException.
               String id = in.read_string();
               throw new UnexpectedException(id);
            } catch (RemarshalException ex) {
               return this.getEJBHome();
            } finally {
               this._releaseReply(in);
            }
         } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
         }
      } else {
         // Same local path as the other methods: a null servant sends control back through isLocal
         // by calling getEJBHome again.
         ServantObject servantObject = this._servant_preinvoke("_get_EJBHome", class$com$nokia$oss$mwsuite$adaptmgr$AdaptationManager != null ? class$com$nokia$oss$mwsuite$adaptmgr$AdaptationManager : (class$com$nokia$oss$mwsuite$adaptmgr$AdaptationManager = loadClass("com.nokia.oss.mwsuite.adaptmgr.AdaptationManager")));
         if (servantObject == null) {
            return this.getEJBHome();
         } else {
            try {
               // The home returned by the servant is copied before it reaches the caller,
               // mirroring the remote path where it would be unmarshalled.
               EJBHome result = (EJBHome)Util.copyObject(((AdaptationManager)servantObject.servant).getEJBHome(), this._orb());
               return result;
            } catch (Throwable thrown) {
               Throwable copy = (Throwable)Util.copyObject(thrown, this._orb());
               throw Util.wrapException(copy);
            } finally {
               this._servant_postinvoke(servantObject);
            }
         }
      }
   }

   /**
    * Reads the handle attribute through _get_handle; read_abstract_interface is used because a
    * Handle may be sent either as an object reference or as a value, and the stream decides which
    * from the reply.
    */
   public Handle getHandle() throws RemoteException {
      if (!Util.isLocal(this)) {
         try {
            org.omg.CORBA_2_3.portable.InputStream in = null;

            try {
               in = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(this._request("_get_handle", true));
               Handle result = (Handle)in.read_abstract_interface();
               return result;
            } catch (ApplicationException ex) {
               in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
               String id = in.read_string();
               throw new UnexpectedException(id);
            } catch (RemarshalException ex) {
               // The retry rebuilds the whole _get_handle request, since it carries no arguments
               // there is nothing else to resend.
               return this.getHandle();
            } finally {
               this._releaseReply(in);
            }
         } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
         }
      } else {
         ServantObject servantObject = this._servant_preinvoke("_get_handle", class$com$nokia$oss$mwsuite$adaptmgr$AdaptationManager != null ? class$com$nokia$oss$mwsuite$adaptmgr$AdaptationManager : (class$com$nokia$oss$mwsuite$adaptmgr$AdaptationManager = loadClass("com.nokia.oss.mwsuite.adaptmgr.AdaptationManager")));
         if (servantObject == null) {
            return this.getHandle();
         } else {
            try {
               // The handle produced by the servant is copied so the caller and the servant do not
               // share one object.
               Handle result = (Handle)Util.copyObject(((AdaptationManager)servantObject.servant).getHandle(), this._orb());
               return result;
            } catch (Throwable thrown) {
               Throwable copy = (Throwable)Util.copyObject(thrown, this._orb());
               throw Util.wrapException(copy);
            } finally {
               this._servant_postinvoke(servantObject);
            }
         }
      }
   }

   /**
    * Sends two strings, first then second, and the server must read them in that same order;
    * unlike deploy, no application exception is declared, so any ApplicationException becomes an
    * UnexpectedException.
    */
   public AdaptationStatus getLatestStatusOf(String first, String second) throws RemoteException {
      if (!Util.isLocal(this)) {
         try {
            org.omg.CORBA_2_3.portable.InputStream in = null;

            try {
               org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)this._request("getLatestStatusOf", true);
               // Both arguments reuse the same cached String class; the second write sees the
               // cache already filled by the first.
               out.write_value(first, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")));
               out.write_value(second, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")));
               in = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(out);
               AdaptationStatus result = (AdaptationStatus)in.read_value(class$com$nokia$oss$mwsuite$adaptmgr$irp$AdaptationStatus != null ? class$com$nokia$oss$mwsuite$adaptmgr$irp$AdaptationStatus : (class$com$nokia$oss$mwsuite$adaptmgr$irp$AdaptationStatus = loadClass("com.nokia.oss.mwsuite.adaptmgr.irp.AdaptationStatus")));
               return result;
            } catch (ApplicationException ex) {
               in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
               String id = in.read_string();
               throw new UnexpectedException(id);
            } catch (RemarshalException ex) {
               // The retry resends both arguments unchanged in the same order.
               return this.getLatestStatusOf(first, second);
            } finally {
               this._releaseReply(in);
            }
         } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
         }
      } else {
         ServantObject servantObject = this._servant_preinvoke("getLatestStatusOf", class$com$nokia$oss$mwsuite$adaptmgr$AdaptationManager != null ? class$com$nokia$oss$mwsuite$adaptmgr$AdaptationManager : (class$com$nokia$oss$mwsuite$adaptmgr$AdaptationManager = loadClass("com.nokia.oss.mwsuite.adaptmgr.AdaptationManager")));
         if (servantObject == null) {
            return this.getLatestStatusOf(first, second);
         } else {
            try {
               // Both strings go to the servant uncopied because they are immutable; only the
               // returned AdaptationStatus is copied.
               AdaptationStatus result = (AdaptationStatus)Util.copyObject(((AdaptationManager)servantObject.servant).getLatestStatusOf(first, second), this._orb());
               return result;
            } catch (Throwable thrown) {
               Throwable copy = (Throwable)Util.copyObject(thrown, this._orb());
               throw Util.wrapException(copy);
            } finally {
               this._servant_postinvoke(servantObject);
            }
         }
      }
   }

   /**
    * Reads the latestStatuses attribute through _get_latestStatuses; the org.omg.CORBA_2_3 input
    * stream is needed because the result is read as a value type with read_value.
    */
   public AdaptationStatus[] getLatestStatuses() throws RemoteException {
      if (!Util.isLocal(this)) {
         try {
            InputStream in = null;

            try {
               in = (InputStream)this._invoke(this._request("_get_latestStatuses", true));
               // The class name uses the array form, "[L" plus the element class name plus ";", so
               // Class.forName loads the AdaptationStatus[] class and read_value expects a whole
               // array value rather than a single status.
               AdaptationStatus[] result = (AdaptationStatus[])in.read_value(array$Lcom$nokia$oss$mwsuite$adaptmgr$irp$AdaptationStatus != null ? array$Lcom$nokia$oss$mwsuite$adaptmgr$irp$AdaptationStatus : (array$Lcom$nokia$oss$mwsuite$adaptmgr$irp$AdaptationStatus = loadClass("[Lcom.nokia.oss.mwsuite.adaptmgr.irp.AdaptationStatus;")));
               return result;
            } catch (ApplicationException ex) {
               in = (InputStream)ex.getInputStream();
               String id = in.read_string();
               throw new UnexpectedException(id);
            } catch (RemarshalException ex) {
               // The retry rebuilds the attribute request, which carries no arguments.
               return this.getLatestStatuses();
            } finally {
               this._releaseReply(in);
            }
         } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
         }
      } else {
         ServantObject servantObject = this._servant_preinvoke("_get_latestStatuses", class$com$nokia$oss$mwsuite$adaptmgr$AdaptationManager != null ? class$com$nokia$oss$mwsuite$adaptmgr$AdaptationManager : (class$com$nokia$oss$mwsuite$adaptmgr$AdaptationManager = loadClass("com.nokia.oss.mwsuite.adaptmgr.AdaptationManager")));
         if (servantObject == null) {
            return this.getLatestStatuses();
         } else {
            try {
               // The whole array is copied, so the caller can change it or its elements without
               // affecting what the servant holds.
               AdaptationStatus[] result = (AdaptationStatus[])Util.copyObject(((AdaptationManager)servantObject.servant).getLatestStatuses(), this._orb());
               return result;
            } catch (Throwable thrown) {
               Throwable copy = (Throwable)Util.copyObject(thrown, this._orb());
               throw Util.wrapException(copy);
            } finally {
               this._servant_postinvoke(servantObject);
            }
         }
      }
   }

   /**
    * Reads the primaryKey attribute through _get_primaryKey; the key type is not known to the
    * stub, so the reply is read as a CORBA any and Util.readAny turns it into a Java object.
    */
   public Object getPrimaryKey() throws RemoteException {
      if (!Util.isLocal(this)) {
         try {
            org.omg.CORBA.portable.InputStream in = null;

            try {
               in = this._invoke(this._request("_get_primaryKey", true));
               Object result = Util.readAny(in);
               return result;
            } catch (ApplicationException ex) {
               in = ex.getInputStream();
               String id = in.read_string();
               throw new UnexpectedException(id);
            } catch (RemarshalException ex) {
               return this.getPrimaryKey();
            } finally {
               this._releaseReply(in);
            }
         } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
         }
      } else {
         ServantObject servantObject = this._servant_preinvoke("_get_primaryKey", class$com$nokia$oss$mwsuite$adaptmgr$AdaptationManager != null ? class$com$nokia$oss$mwsuite$adaptmgr$AdaptationManager : (class$com$nokia$oss$mwsuite$adaptmgr$AdaptationManager = loadClass("com.nokia.oss.mwsuite.adaptmgr.AdaptationManager")));
         if (servantObject == null) {
            return this.getPrimaryKey();
         } else {
            try {
               // No cast is needed since the result is returned as Object, but it is still copied
               // so the caller holds its own key object.
               Object result = Util.copyObject(((AdaptationManager)servantObject.servant).getPrimaryKey(), this._orb());
               return result;
            } catch (Throwable thrown) {
               Throwable copy = (Throwable)Util.copyObject(thrown, this._orb());
               throw Util.wrapException(copy);
            } finally {
               this._servant_postinvoke(servantObject);
            }
         }
      }
   }

   /**
    * Reads the status attribute through _get_status and, like getLatestStatuses, unmarshals an
    * AdaptationStatus array from the same cached array class.
    */
   public AdaptationStatus[] getStatus() throws RemoteException {
      if (!Util.isLocal(this)) {
         try {
            InputStream in = null;

            try {
               in = (InputStream)this._invoke(this._request("_get_status", true));
               AdaptationStatus[] result = (AdaptationStatus[])in.read_value(array$Lcom$nokia$oss$mwsuite$adaptmgr$irp$AdaptationStatus != null ? array$Lcom$nokia$oss$mwsuite$adaptmgr$irp$AdaptationStatus : (array$Lcom$nokia$oss$mwsuite$adaptmgr$irp$AdaptationStatus = loadClass("[Lcom.nokia.oss.mwsuite.adaptmgr.irp.AdaptationStatus;")));
               return result;
            } catch (ApplicationException ex) {
               in = (InputStream)ex.getInputStream();
               String id = in.read_string();
               throw new UnexpectedException(id);
            } catch (RemarshalException ex) {
               // The retry rebuilds the _get_status request from scratch.
               return this.getStatus();
            } finally {
               this._releaseReply(in);
            }
         } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
         }
      } else {
         ServantObject servantObject = this._servant_preinvoke("_get_status", class$com$nokia$oss$mwsuite$adaptmgr$AdaptationManager != null ? class$com$nokia$oss$mwsuite$adaptmgr$AdaptationManager : (class$com$nokia$oss$mwsuite$adaptmgr$AdaptationManager = loadClass("com.nokia.oss.mwsuite.adaptmgr.AdaptationManager")));
         if (servantObject == null) {
            return this.getStatus();
         } else {
            try {
               // The returned array is copied before it is handed to the caller.
               AdaptationStatus[] result = (AdaptationStatus[])Util.copyObject(((AdaptationManager)servantObject.servant).getStatus(), this._orb());
               return result;
            } catch (Throwable thrown) {
               Throwable copy = (Throwable)Util.copyObject(thrown, this._orb());
               throw Util.wrapException(copy);
            } finally {
               this._servant_postinvoke(servantObject);
            }
         }
      }
   }

   /**
    * Sends first and then second as String values and reads back an AdaptationStatus array; the
    * argument order has to match the server's reading order.
    */
   public AdaptationStatus[] getStatusesOf(String first, String second) throws RemoteException {
      if (!Util.isLocal(this)) {
         try {
            org.omg.CORBA_2_3.portable.InputStream in = null;

            try {
               org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)this._request("getStatusesOf", true);
               out.write_value(first, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")));
               out.write_value(second, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")));
               in = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(out);
               AdaptationStatus[] result = (AdaptationStatus[])in.read_value(array$Lcom$nokia$oss$mwsuite$adaptmgr$irp$AdaptationStatus != null ? array$Lcom$nokia$oss$mwsuite$adaptmgr$irp$AdaptationStatus : (array$Lcom$nokia$oss$mwsuite$adaptmgr$irp$AdaptationStatus = loadClass("[Lcom.nokia.oss.mwsuite.adaptmgr.irp.AdaptationStatus;")));
               return result;
            } catch (ApplicationException ex) {
               in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
               String id = in.read_string();
               throw new UnexpectedException(id);
            } catch (RemarshalException ex) {
               // The retry resends both strings in the same order.
               return this.getStatusesOf(first, second);
            } finally {
               this._releaseReply(in);
            }
         } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
         }
      } else {
         ServantObject servantObject = this._servant_preinvoke("getStatusesOf", class$com$nokia$oss$mwsuite$adaptmgr$AdaptationManager != null ? class$com$nokia$oss$mwsuite$adaptmgr$AdaptationManager : (class$com$nokia$oss$mwsuite$adaptmgr$AdaptationManager = loadClass("com.nokia.oss.mwsuite.adaptmgr.AdaptationManager")));
         if (servantObject == null) {
            return this.getStatusesOf(first, second);
         } else {
            try {
               // Strings are passed through uncopied; the array result is copied as in the other
               // array getters.
               AdaptationStatus[] result = (AdaptationStatus[])Util.copyObject(((AdaptationManager)servantObject.servant).getStatusesOf(first, second), this._orb());
               return result;
            } catch (Throwable thrown) {
               Throwable copy = (Throwable)Util.copyObject(thrown, this._orb());
               throw Util.wrapException(copy);
            } finally {
               this._servant_postinvoke(servantObject);
            }
         }
      }
   }

   /**
    * Reads the supportedAdaptationFragmentTypes attribute through
    * _get_supportedAdaptationFragmentTypes and unmarshals the reply as a single SupportedFragments
    * value.
    */
   public SupportedFragments getSupportedAdaptationFragmentTypes() throws RemoteException {
      if (!Util.isLocal(this)) {
         try {
            org.omg.CORBA_2_3.portable.InputStream in = null;

            try {
               in = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(this._request("_get_supportedAdaptationFragmentTypes", true));
               SupportedFragments result = (SupportedFragments)in.read_value(class$com$nokia$oss$mwsuite$adaptmgr$irp$SupportedFragments != null ? class$com$nokia$oss$mwsuite$adaptmgr$irp$SupportedFragments : (class$com$nokia$oss$mwsuite$adaptmgr$irp$SupportedFragments = loadClass("com.nokia.oss.mwsuite.adaptmgr.irp.SupportedFragments")));
               return result;
            } catch (ApplicationException ex) {
               in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
               String id = in.read_string();
               throw new UnexpectedException(id);
            } catch (RemarshalException ex) {
               // The retry rebuilds the argument-free attribute request.
               return this.getSupportedAdaptationFragmentTypes();
            } finally {
               this._releaseReply(in);
            }
         } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
         }
      } else {
         ServantObject servantObject = this._servant_preinvoke("_get_supportedAdaptationFragmentTypes", class$com$nokia$oss$mwsuite$adaptmgr$AdaptationManager != null ? class$com$nokia$oss$mwsuite$adaptmgr$AdaptationManager : (class$com$nokia$oss$mwsuite$adaptmgr$AdaptationManager = loadClass("com.nokia.oss.mwsuite.adaptmgr.AdaptationManager")));
         if (servantObject == null) {
            return this.getSupportedAdaptationFragmentTypes();
         } else {
            try {
               // The SupportedFragments object from the servant is copied before it reaches the
               // caller.
               SupportedFragments result = (SupportedFragments)Util.copyObject(((AdaptationManager)servantObject.servant).getSupportedAdaptationFragmentTypes(), this._orb());
               return result;
            } catch (Throwable thrown) {
               Throwable copy = (Throwable)Util.copyObject(thrown, this._orb());
               throw Util.wrapException(copy);
            } finally {
               this._servant_postinvoke(servantObject);
            }
         }
      }
   }

   /**
    * Sends one string and reads the reply as a value of the List interface type; the concrete list
    * class comes from the marshalled value itself, and the list is untyped so callers cast its
    * elements.
    */
   public List getUnsupportedResourceFileTypes(String argument) throws RemoteException {
      if (!Util.isLocal(this)) {
         try {
            org.omg.CORBA_2_3.portable.InputStream in = null;

            try {
               org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)this._request("getUnsupportedResourceFileTypes", true);
               out.write_value(argument, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")));
               in = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(out);
               List result = (List)in.read_value(class$java$util$List != null ? class$java$util$List : (class$java$util$List = loadClass("java.util.List")));
               return result;
            } catch (ApplicationException ex) {
               in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
               String id = in.read_string();
               throw new UnexpectedException(id);
            } catch (RemarshalException ex) {
               // The retry resends the same string argument.
               return this.getUnsupportedResourceFileTypes(argument);
            } finally {
               this._releaseReply(in);
            }
         } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
         }
      } else {
         ServantObject servantObject = this._servant_preinvoke("getUnsupportedResourceFileTypes", class$com$nokia$oss$mwsuite$adaptmgr$AdaptationManager != null ? class$com$nokia$oss$mwsuite$adaptmgr$AdaptationManager : (class$com$nokia$oss$mwsuite$adaptmgr$AdaptationManager = loadClass("com.nokia.oss.mwsuite.adaptmgr.AdaptationManager")));
         if (servantObject == null) {
            return this.getUnsupportedResourceFileTypes(argument);
         } else {
            try {
               // The list is copied so the caller can modify it without touching the servant's
               // list.
               List result = (List)Util.copyObject(((AdaptationManager)servantObject.servant).getUnsupportedResourceFileTypes(argument), this._orb());
               return result;
            } catch (Throwable thrown) {
               Throwable copy = (Throwable)Util.copyObject(thrown, this._orb());
               throw Util.wrapException(copy);
            } finally {
               this._servant_postinvoke(servantObject);
            }
         }
      }
   }

   /**
    * Asks whether another EJBObject denotes the same bean; the argument is written with
    * Util.writeRemoteObject, which sends it as an object reference rather than as a copied value,
    * and the reply is a single boolean.
    */
   public boolean isIdentical(EJBObject object) throws RemoteException {
      if (!Util.isLocal(this)) {
         try {
            org.omg.CORBA.portable.InputStream in = null;

            try {
               org.omg.CORBA.portable.OutputStream out = this._request("isIdentical", true);
               Util.writeRemoteObject(out, object);
               in = this._invoke(out);
               boolean result = in.read_boolean();
               return result;
            } catch (ApplicationException ex) {
               in = ex.getInputStream();
               String id = in.read_string();
               throw new UnexpectedException(id);
            } catch (RemarshalException ex) {
               // The retry resends the same object reference.
               return this.isIdentical(object);
            } finally {
               this._releaseReply(in);
            }
         } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
         }
      } else {
         ServantObject servantObject = this._servant_preinvoke("isIdentical", class$com$nokia$oss$mwsuite$adaptmgr$AdaptationManager != null ? class$com$nokia$oss$mwsuite$adaptmgr$AdaptationManager : (class$com$nokia$oss$mwsuite$adaptmgr$AdaptationManager = loadClass("com.nokia.oss.mwsuite.adaptmgr.AdaptationManager")));
         if (servantObject == null) {
            return this.isIdentical(object);
         } else {
            try {
               // Unlike the string arguments elsewhere, the EJBObject argument is copied before
               // the servant sees it, so the servant gets the same kind of reference it would
               // receive remotely; the boolean result is a primitive and needs no copy.
               EJBObject objectCopy = (EJBObject)Util.copyObject(object, this._orb());
               boolean result = ((AdaptationManager)servantObject.servant).isIdentical(objectCopy);
               return result;
            } catch (Throwable thrown) {
               Throwable copy = (Throwable)Util.copyObject(thrown, this._orb());
               throw Util.wrapException(copy);
            } finally {
               this._servant_postinvoke(servantObject);
            }
         }
      }
   }

   /**
    * Returns nothing, so on success no reply body is read and in stays null; the only declared
    * application exception is RemoveException.
    */
   public void remove() throws RemoteException, RemoveException {
      if (!Util.isLocal(this)) {
         try {
            InputStream in = null;

            try {
               // The reply stream returned by _invoke is not kept here, so only an
               // ApplicationException path assigns in for the finally block to release.
               this._invoke(this._request("remove", true));
            } catch (ApplicationException ex) {
               in = (InputStream)ex.getInputStream();
               String id = in.read_string();
               // The id test is inverted compared with deploy but the effect matches: any id other
               // than the RemoveEx repository id becomes an UnexpectedException and only that id
               // has its body read as a RemoveException.
               if (!id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                  throw new UnexpectedException(id);
               }

               throw (RemoveException)in.read_value(class$javax$ejb$RemoveException != null ? class$javax$ejb$RemoveException : (class$javax$ejb$RemoveException = loadClass("javax.ejb.RemoveException")));
            } catch (RemarshalException ex) {
               // The retry has no result to return, so the method falls through to the finally
               // block after the recursive call completes.
               this.remove();
            } finally {
               this._releaseReply(in);
            }
         } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
         }
      } else {
         ServantObject servantObject = this._servant_preinvoke("remove", class$com$nokia$oss$mwsuite$adaptmgr$AdaptationManager != null ? class$com$nokia$oss$mwsuite$adaptmgr$AdaptationManager : (class$com$nokia$oss$mwsuite$adaptmgr$AdaptationManager = loadClass("com.nokia.oss.mwsuite.adaptmgr.AdaptationManager")));
         if (servantObject == null) {
            // A null servant leads to calling remove again so Util.isLocal decides the path anew.
            this.remove();
         } else {
            // The servant's remove has no result to copy; only a thrown exception is copied, a
            // RemoveException is rethrown as itself and anything else goes through
            // Util.wrapException.
            try {
               ((AdaptationManager)servantObject.servant).remove();
            } catch (Throwable thrown) {
               Throwable copy = (Throwable)Util.copyObject(thrown, this._orb());
               if (copy instanceof RemoveException) {
                  throw (RemoveException)copy;
               }

               throw Util.wrapException(copy);
            } finally {
               this._servant_postinvoke(servantObject);
            }
         }

      }
   }

   /**
    * Sends first and then second and returns the AdaptationStatus; like deploy, a reply carrying
    * the AdaptationDeploymentEx repository id is rebuilt as an AdaptationDeploymentException and
    * any other id becomes an UnexpectedException.
    */
   public AdaptationStatus undeploy(String first, String second) throws RemoteException, AdaptationDeploymentException {
      if (!Util.isLocal(this)) {
         try {
            org.omg.CORBA_2_3.portable.InputStream in = null;

            try {
               org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)this._request("undeploy", true);
               out.write_value(first, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")));
               out.write_value(second, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")));
               in = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(out);
               AdaptationStatus result = (AdaptationStatus)in.read_value(class$com$nokia$oss$mwsuite$adaptmgr$irp$AdaptationStatus != null ? class$com$nokia$oss$mwsuite$adaptmgr$irp$AdaptationStatus : (class$com$nokia$oss$mwsuite$adaptmgr$irp$AdaptationStatus = loadClass("com.nokia.oss.mwsuite.adaptmgr.irp.AdaptationStatus")));
               return result;
            } catch (ApplicationException ex) {
               in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
               String id = in.read_string();
               if (id.equals("IDL:com/nokia/oss/mwsuite/adaptmgr/AdaptationDeploymentEx:1.0")) {
                  throw (AdaptationDeploymentException)in.read_value(class$com$nokia$oss$mwsuite$adaptmgr$AdaptationDeploymentException != null ? class$com$nokia$oss$mwsuite$adaptmgr$AdaptationDeploymentException : (class$com$nokia$oss$mwsuite$adaptmgr$AdaptationDeploymentException = loadClass("com.nokia.oss.mwsuite.adaptmgr.AdaptationDeploymentException")));
               }

               throw new UnexpectedException(id);
            } catch (RemarshalException ex) {
               // The retry resends both strings in their original order.
               return this.undeploy(first, second);
            } finally {
               this._releaseReply(in);
            }
         } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
         }
      } else {
         ServantObject servantObject = this._servant_preinvoke("undeploy", class$com$nokia$oss$mwsuite$adaptmgr$AdaptationManager != null ? class$com$nokia$oss$mwsuite$adaptmgr$AdaptationManager : (class$com$nokia$oss$mwsuite$adaptmgr$AdaptationManager = loadClass("com.nokia.oss.mwsuite.adaptmgr.AdaptationManager")));
         if (servantObject == null) {
            return this.undeploy(first, second);
         } else {
            try {
               // The strings reach the servant unchanged and only the status result is copied.
               AdaptationStatus result = (AdaptationStatus)Util.copyObject(((AdaptationManager)servantObject.servant).undeploy(first, second), this._orb());
               return result;
            } catch (Throwable thrown) {
               Throwable copy = (Throwable)Util.copyObject(thrown, this._orb());
               // A copied AdaptationDeploymentException is rethrown with its declared type; any
               // other throwable is converted by Util.wrapException.
               if (copy instanceof AdaptationDeploymentException) {
                  throw (AdaptationDeploymentException)copy;
               } else {
                  throw Util.wrapException(copy);
               }
            } finally {
               this._servant_postinvoke(servantObject);
            }
         }
      }
   }

   /**
    * Sends one string and returns an AdaptationStatus, using the same request shape and the same
    * AdaptationDeploymentException mapping as deploy.
    */
   public AdaptationStatus validate(String argument) throws RemoteException, AdaptationDeploymentException {
      if (!Util.isLocal(this)) {
         try {
            org.omg.CORBA_2_3.portable.InputStream in = null;

            try {
               org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)this._request("validate", true);
               out.write_value(argument, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")));
               in = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(out);
               AdaptationStatus result = (AdaptationStatus)in.read_value(class$com$nokia$oss$mwsuite$adaptmgr$irp$AdaptationStatus != null ? class$com$nokia$oss$mwsuite$adaptmgr$irp$AdaptationStatus : (class$com$nokia$oss$mwsuite$adaptmgr$irp$AdaptationStatus = loadClass("com.nokia.oss.mwsuite.adaptmgr.irp.AdaptationStatus")));
               return result;
            } catch (ApplicationException ex) {
               in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
               String id = in.read_string();
               if (id.equals("IDL:com/nokia/oss/mwsuite/adaptmgr/AdaptationDeploymentEx:1.0")) {
                  throw (AdaptationDeploymentException)in.read_value(class$com$nokia$oss$mwsuite$adaptmgr$AdaptationDeploymentException != null ? class$com$nokia$oss$mwsuite$adaptmgr$AdaptationDeploymentException : (class$com$nokia$oss$mwsuite$adaptmgr$AdaptationDeploymentException = loadClass("com.nokia.oss.mwsuite.adaptmgr.AdaptationDeploymentException")));
               }

               throw new UnexpectedException(id);
            } catch (RemarshalException ex) {
               // The retry resends the same string argument.
               return this.validate(argument);
            } finally {
               this._releaseReply(in);
            }
         } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
         }
      } else {
         ServantObject servantObject = this._servant_preinvoke("validate", class$com$nokia$oss$mwsuite$adaptmgr$AdaptationManager != null ? class$com$nokia$oss$mwsuite$adaptmgr$AdaptationManager : (class$com$nokia$oss$mwsuite$adaptmgr$AdaptationManager = loadClass("com.nokia.oss.mwsuite.adaptmgr.AdaptationManager")));
         if (servantObject == null) {
            return this.validate(argument);
         } else {
            try {
               // The servant's status is copied before it is returned, as on the remote path where
               // it would be unmarshalled.
               AdaptationStatus result = (AdaptationStatus)Util.copyObject(((AdaptationManager)servantObject.servant).validate(argument), this._orb());
               return result;
            } catch (Throwable thrown) {
               Throwable copy = (Throwable)Util.copyObject(thrown, this._orb());
               // Only a copied AdaptationDeploymentException keeps its type; every other throwable
               // goes through Util.wrapException before reaching the caller.
               if (copy instanceof AdaptationDeploymentException) {
                  throw (AdaptationDeploymentException)copy;
               } else {
                  throw Util.wrapException(copy);
               }
            } finally {
               this._servant_postinvoke(servantObject);
            }
         }
      }
   }
}
