/*
 * Client-side proxy for the audit-trail home interface over RMI-IIOP. Each method first asks
 * whether the target is served in this process. If not, it marshals a named request, sends it,
 * reads the reply and maps CORBA failures to RMI exceptions. If so, it calls the servant directly
 * between _servant_preinvoke and _servant_postinvoke, copying arguments, results and exceptions
 * through the ORB so the caller keeps pass-by-value behaviour. Both paths start the whole method
 * over when the request must be remarshalled or no local servant is returned.
 */
package com.nokia.oss.interfaces.audittrail;

import java.rmi.RemoteException;

/**
 * Extends the portable Stub to inherit the _request, _invoke, _releaseReply and servant calls that
 * every method below relies on.
 */
public class _AuditTrailHome_Stub extends javax.rmi.CORBA.Stub implements com.nokia.oss.interfaces.audittrail.AuditTrailHome {
   /**
    * Repository ids this stub reports, most specific first: the audit-trail home interface, then
    * its EJBHome base.
    */
   private static final String _type_ids[] = {"RMI:com.nokia.oss.interfaces.audittrail.AuditTrailHome:0000000000000000", "RMI:javax.ejb.EJBHome:0000000000000000"};

   /**
    * Return a list of additional repository ids that this object has to offer.
    */
   public String[] _ids() throws java.lang.RuntimeException {
      // Returns a clone so callers cannot change the shared static array.
      return (String[]) _type_ids.clone();
   }

   /**
    * Create and return an interface object for EJB AuditTrail
    */
   public com.nokia.oss.interfaces.audittrail.AuditTrail create() throws RemoteException, javax.ejb.CreateException {
      // The else branch skips marshalling entirely and talks to the servant object in this
      // process.
      if (!javax.rmi.CORBA.Util.isLocal(this)) {
         try {
            org.omg.CORBA_2_3.portable.InputStream _is = null;
            try {
               // The true flag asks for a reply; create takes no arguments, so nothing is written
               // before _invoke.
               org.omg.CORBA.portable.OutputStream _os = _request("create", true);
               _is = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_os);
               // The reply holds an object reference, and narrow checks and converts it to the
               // AuditTrail interface, which a plain cast on an IIOP reference would not do.
               com.nokia.oss.interfaces.audittrail.AuditTrail r = (com.nokia.oss.interfaces.audittrail.AuditTrail) javax.rmi.PortableRemoteObject.narrow(_is.read_Object(), com.nokia.oss.interfaces.audittrail.AuditTrail.class);
               return r;
            } catch (org.omg.CORBA.portable.ApplicationException _ax) {
               // A user exception arrives as an ApplicationException whose stream starts with the
               // exception's repository id string, followed by its value.
               _is = (org.omg.CORBA_2_3.portable.InputStream) _ax.getInputStream();
               String _id = _is.read_string();
               // Only the declared CreateException is rebuilt from the stream and rethrown; any
               // other id becomes an UnexpectedException carrying that id.
               if (_id.equals("IDL:javax/ejb/CreateEx:1.0") && true) {
                  throw (javax.ejb.CreateException) _is.read_value(javax.ejb.CreateException.class);
               } else
                  throw new java.rmi.UnexpectedException(_id);
            } catch (org.omg.CORBA.portable.RemarshalException _rx) {
               // The ORB asks for the request to be sent again; recursing repeats the whole call,
               // including the isLocal check.
               return create();
            } finally {
               // Runs on every exit; _is stays null when no reply stream was obtained.
               _releaseReply(_is);
            }
         } catch (org.omg.CORBA.SystemException ex) {
            // Turns CORBA system exceptions into their RemoteException equivalents, so callers see
            // only the RMI exception types this method declares.
            throw javax.rmi.CORBA.Util.mapSystemException(ex);
         }
      } else {
         // A null result means the servant cannot be used locally for this call, and the method
         // recurses to try again from the start.
         org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("create", com.nokia.oss.interfaces.audittrail.AuditTrailHome.class);
         if (_so == null) {
            return create();
         }
         try {
            // The result is copied through the ORB so the caller does not share the instance the
            // servant returned.
            com.nokia.oss.interfaces.audittrail.AuditTrail r = (com.nokia.oss.interfaces.audittrail.AuditTrail) javax.rmi.CORBA.Util.copyObject(((com.nokia.oss.interfaces.audittrail.AuditTrailHome) _so.servant).create(), _orb());
            return r;
         } catch (java.lang.Throwable ex) {
            // Exceptions are copied as well; CreateException is rethrown as declared, and anything
            // else goes through wrapException, which maps it to a RemoteException.
            java.lang.Throwable exCopy = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
            if (exCopy instanceof javax.ejb.CreateException)
               throw (javax.ejb.CreateException) exCopy;
            throw javax.rmi.CORBA.Util.wrapException(exCopy);
         } finally {
            // Must pair with _servant_preinvoke on every exit, including failures.
            _servant_postinvoke(_so);
         }
      }
   }

   /**
    * get the EJBMetaData object from this EJBHome.
    */
   public javax.ejb.EJBMetaData getEJBMetaData() throws java.rmi.RemoteException {
      if (!javax.rmi.CORBA.Util.isLocal(this)) {
         try {
            org.omg.CORBA_2_3.portable.InputStream _is = null;
            try {
               // The operation name is the IDL accessor for the read-only attribute, not the Java
               // method name.
               org.omg.CORBA.portable.OutputStream _os = _request("_get_EJBMetaData", true);
               _is = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_os);
               // The metadata travels as a serialized value, so read_value rebuilds a copy on the
               // client.
               javax.ejb.EJBMetaData r = (javax.ejb.EJBMetaData) _is.read_value(javax.ejb.EJBMetaData.class);
               return r;
            } catch (org.omg.CORBA.portable.ApplicationException _ax) {
               _is = (org.omg.CORBA_2_3.portable.InputStream) _ax.getInputStream();
               String _id = _is.read_string();
               // No application exceptions are declared for this call, so any id received is
               // unexpected.
               throw new java.rmi.UnexpectedException(_id);
            } catch (org.omg.CORBA.portable.RemarshalException _rx) {
               return getEJBMetaData();
            } finally {
               _releaseReply(_is);
            }
         } catch (org.omg.CORBA.SystemException ex) {
            throw javax.rmi.CORBA.Util.mapSystemException(ex);
         }
      } else {
         org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_EJBMetaData", com.nokia.oss.interfaces.audittrail.AuditTrailHome.class);
         if (_so == null) {
            return getEJBMetaData();
         }
         try {
            javax.ejb.EJBMetaData r = (javax.ejb.EJBMetaData) javax.rmi.CORBA.Util.copyObject(((com.nokia.oss.interfaces.audittrail.AuditTrailHome) _so.servant).getEJBMetaData(), _orb());
            return r;
         } catch (java.lang.Throwable ex) {
            java.lang.Throwable exCopy = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
            throw javax.rmi.CORBA.Util.wrapException(exCopy);
         } finally {
            _servant_postinvoke(_so);
         }
      }
   }

   /**
    * Get a handle to the EJBHome.
    */
   public javax.ejb.HomeHandle getHomeHandle() throws java.rmi.RemoteException {
      if (!javax.rmi.CORBA.Util.isLocal(this)) {
         try {
            org.omg.CORBA_2_3.portable.InputStream _is = null;
            try {
               org.omg.CORBA.portable.OutputStream _os = _request("_get_homeHandle", true);
               _is = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_os);
               // The home handle is read as an abstract interface, which may arrive either as an
               // object reference or as a value.
               javax.ejb.HomeHandle r = (javax.ejb.HomeHandle) _is.read_abstract_interface();
               return r;
            } catch (org.omg.CORBA.portable.ApplicationException _ax) {
               _is = (org.omg.CORBA_2_3.portable.InputStream) _ax.getInputStream();
               String _id = _is.read_string();
               throw new java.rmi.UnexpectedException(_id);
            } catch (org.omg.CORBA.portable.RemarshalException _rx) {
               return getHomeHandle();
            } finally {
               _releaseReply(_is);
            }
         } catch (org.omg.CORBA.SystemException ex) {
            throw javax.rmi.CORBA.Util.mapSystemException(ex);
         }
      } else {
         org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_homeHandle", com.nokia.oss.interfaces.audittrail.AuditTrailHome.class);
         if (_so == null) {
            return getHomeHandle();
         }
         try {
            // The handle is copied so the caller does not hold the servant's own instance.
            javax.ejb.HomeHandle r = (javax.ejb.HomeHandle) javax.rmi.CORBA.Util.copyObject(((com.nokia.oss.interfaces.audittrail.AuditTrailHome) _so.servant).getHomeHandle(), _orb());
            return r;
         } catch (java.lang.Throwable ex) {
            java.lang.Throwable exCopy = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
            throw javax.rmi.CORBA.Util.wrapException(exCopy);
         } finally {
            _servant_postinvoke(_so);
         }
      }
   }

   /**
    * Remove EJBObject identified by object key.
    */
   public void remove(java.lang.Object key) throws java.rmi.RemoteException, javax.ejb.RemoveException {
      if (!javax.rmi.CORBA.Util.isLocal(this)) {
         try {
            org.omg.CORBA_2_3.portable.InputStream _is = null;
            try {
               // The two remove overloads are told apart by the parameter type built into the
               // operation name.
               org.omg.CORBA.portable.OutputStream _os = _request("remove__java_lang_Object", true);
               // Because key is declared as Object, it is written as a CORBA any that carries its
               // own type.
               javax.rmi.CORBA.Util.writeAny(_os, key);
               _invoke(_os);
            } catch (org.omg.CORBA.portable.ApplicationException _ax) {
               _is = (org.omg.CORBA_2_3.portable.InputStream) _ax.getInputStream();
               String _id = _is.read_string();
               // Only RemoveException is declared, so it alone is rebuilt from the reply stream.
               if (_id.equals("IDL:javax/ejb/RemoveEx:1.0") && true) {
                  throw (javax.ejb.RemoveException) _is.read_value(javax.ejb.RemoveException.class);
               } else
                  throw new java.rmi.UnexpectedException(_id);
            } catch (org.omg.CORBA.portable.RemarshalException _rx) {
               // Being void, the retry simply runs the full call again, and the finally block
               // still runs afterwards.
               remove(key);
            } finally {
               _releaseReply(_is);
            }
         } catch (org.omg.CORBA.SystemException ex) {
            throw javax.rmi.CORBA.Util.mapSystemException(ex);
         }
      } else {
         org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("remove__java_lang_Object", com.nokia.oss.interfaces.audittrail.AuditTrailHome.class);
         if (_so == null) {
            // The return stops execution from reaching the servant call with a null ServantObject.
            remove(key);
            return;
         }
         try {
            // The key is copied before the servant sees it, so changes the servant makes cannot
            // reach the caller's object.
            java.lang.Object keyCopy = javax.rmi.CORBA.Util.copyObject(key, _orb());
            ((com.nokia.oss.interfaces.audittrail.AuditTrailHome) _so.servant).remove(keyCopy);
         } catch (java.lang.Throwable ex) {
            java.lang.Throwable exCopy = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
            // RemoveException passes through unchanged as a declared exception; every other
            // throwable is wrapped.
            if (exCopy instanceof javax.ejb.RemoveException)
               throw (javax.ejb.RemoveException) exCopy;
            throw javax.rmi.CORBA.Util.wrapException(exCopy);
         } finally {
            _servant_postinvoke(_so);
         }
      }
   }

   /**
    * Remove EJBObject identified by handle.
    */
   public void remove(javax.ejb.Handle handle) throws java.rmi.RemoteException, javax.ejb.RemoveException {
      if (!javax.rmi.CORBA.Util.isLocal(this)) {
         try {
            org.omg.CORBA_2_3.portable.InputStream _is = null;
            try {
               org.omg.CORBA.portable.OutputStream _os = _request("remove__javax_ejb_Handle", true);
               // The handle is written as an abstract object, the same form getHomeHandle reads
               // one in.
               javax.rmi.CORBA.Util.writeAbstractObject(_os, handle);
               _invoke(_os);
            } catch (org.omg.CORBA.portable.ApplicationException _ax) {
               _is = (org.omg.CORBA_2_3.portable.InputStream) _ax.getInputStream();
               String _id = _is.read_string();
               if (_id.equals("IDL:javax/ejb/RemoveEx:1.0") && true) {
                  throw (javax.ejb.RemoveException) _is.read_value(javax.ejb.RemoveException.class);
               } else
                  throw new java.rmi.UnexpectedException(_id);
            } catch (org.omg.CORBA.portable.RemarshalException _rx) {
               remove(handle);
            } finally {
               _releaseReply(_is);
            }
         } catch (org.omg.CORBA.SystemException ex) {
            throw javax.rmi.CORBA.Util.mapSystemException(ex);
         }
      } else {
         org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("remove__javax_ejb_Handle", com.nokia.oss.interfaces.audittrail.AuditTrailHome.class);
         if (_so == null) {
            remove(handle);
            return;
         }
         try {
            // As with the key overload, the handle is copied so the servant works on its own
            // instance.
            javax.ejb.Handle handleCopy = (javax.ejb.Handle) javax.rmi.CORBA.Util.copyObject(handle, _orb());
            ((com.nokia.oss.interfaces.audittrail.AuditTrailHome) _so.servant).remove(handleCopy);
         } catch (java.lang.Throwable ex) {
            java.lang.Throwable exCopy = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
            if (exCopy instanceof javax.ejb.RemoveException)
               throw (javax.ejb.RemoveException) exCopy;
            throw javax.rmi.CORBA.Util.wrapException(exCopy);
         } finally {
            // Releases the servant whether the remove succeeded or threw.
            _servant_postinvoke(_so);
         }
      }
   }
}
