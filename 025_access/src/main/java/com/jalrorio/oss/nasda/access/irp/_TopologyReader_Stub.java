/*
 * Client-side RMI-IIOP stub for the TopologyReader interface, through which callers query MOLite
 * objects, their descendants, their related objects and the objects of a class key. Each method
 * first asks the ORB whether the target lives in the same process. If it does not, the method
 * writes its arguments into a CORBA request, invokes it and reads the result or a marshalled
 * exception from the reply. If it does, the method calls the servant directly on copies of the
 * arguments and returns a copy of the result, so both paths keep pass-by-value semantics. Every
 * method loops until a path completes and turns remote failures into EJB runtime exceptions. The
 * methods share only the static Class cache, which loadClass fills on first use.
 */
package com.jalrorio.oss.nasda.access.irp;

import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.ejb.EJBException;
import javax.ejb.EJBTransactionRolledbackException;
import javax.rmi.CORBA.Util;
import javax.transaction.TransactionRolledbackException;

import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Extends the standard CORBA stub base, which supplies _request, _invoke, _releaseReply,
 * _servant_preinvoke, _servant_postinvoke and _orb used below; a stub instance must be connected
 * to an ORB before any of those calls work.
 */
public class _TopologyReader_Stub extends javax.rmi.CORBA.Stub implements com.jalrorio.oss.nasda.access.irp.TopologyReader, Remote {

   /**
    * Single repository id naming the remote interface this stub speaks for; the ORB compares it
    * with the ids a servant or reference reports when checking or narrowing types.
    */
   private static final String[] _type_ids = {
              "RMI:com.jalrorio.oss.nasda.access.irp.TopologyReader:0000000000000000" };

   /**
    * Returns a clone so a caller that modifies the returned array cannot change the static array
    * shared by every stub instance.
    */
   public String[] _ids()
   { return (String[])_type_ids.clone(); }

   /**
    * Looks up MOLites for an array of long values; the body is the pattern every method here
    * follows: an endless loop that leaves only by returning or throwing, with a remote branch, a
    * local branch, and outer handlers that convert RemoteException into EJB exceptions.
    */
   public java.util.Collection getMOLites(long[] p0) throws com.jalrorio.oss.nasda.access.irp.InvalidArgumentException {
      try {
         while (true) {
            // Re-evaluated on every loop pass, so after a remarshal or a failed local preinvoke
            // the choice of path can differ from the previous pass.
            if(!javax.rmi.CORBA.Util.isLocal(this)) {
               InputStream _in = null;
               try {
                  // Overloaded interface methods need distinct operation names on the wire, so
                  // this name carries the parameter type; it must match the name the receiving
                  // side dispatches on. The second argument asks for a reply, which this method
                  // needs because it returns a value.
                  OutputStream _out = (OutputStream)_request("getMOLites__org_omg_boxedRMI_seq1_long_long",true);
                  // The array travels as a value type; "[J" is the JVM name for long[], loaded
                  // once and then reused from longArrayClass on later calls.
                  _out.write_value((java.io.Serializable)p0,(longArrayClass != null ? longArrayClass : (longArrayClass = loadClass("[J"))));
                  // Sends the request and blocks until the reply arrives; a user exception reply
                  // surfaces as ApplicationException, and a redirect of the target surfaces as
                  // RemarshalException.
                  _in = (InputStream)_invoke(_out);
                  java.util.Collection _result;
                  // Collection is an interface, so the reply may hold either a remote reference or
                  // a serialized value; read_abstract_interface accepts both forms.
                  _result = (java.util.Collection)_in.read_abstract_interface((collectionClass != null ? collectionClass : (collectionClass = loadClass("java.util.Collection"))));
                  return _result;
               } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                  // For an exception reply the stream starts with the repository id of the
                  // exception, followed by its marshalled state, so the id must be read before the
                  // value.
                  _in = (InputStream)_ex.getInputStream();
                  String _id = _in.read_string();
                  // Only the declared exception is rebuilt from the stream. Any other id becomes
                  // java.rmi.UnexpectedException, which is itself a RemoteException, so it is
                  // caught by the outer handler and reaches the caller as EJBException; for
                  // example, an unknown id yields an EJBException whose cause is
                  // UnexpectedException carrying that id.
                  if (_id.equals("IDL:com/jalrorio/oss/nasda/access/irp/InvalidArgumentEx:1.0"))
                     throw (com.jalrorio.oss.nasda.access.irp.InvalidArgumentException)_in.read_value((invalidArgumentExceptionClass != null ? invalidArgumentExceptionClass : (invalidArgumentExceptionClass = loadClass("com.jalrorio.oss.nasda.access.irp.InvalidArgumentException"))));
                  else
                     throw new java.rmi.UnexpectedException(_id);
               } catch (org.omg.CORBA.portable.RemarshalException _rx) {
                  // retry the request
               } catch (org.omg.CORBA.SystemException _sysEx) {
                  // Converts the CORBA system exception into its RMI equivalent and throws it into
                  // the outer handlers; for example, TRANSACTION_ROLLEDBACK maps to
                  // TransactionRolledbackException and ends as EJBTransactionRolledbackException,
                  // while a COMM_FAILURE maps to a plain RemoteException and ends as EJBException.
                  throw Util.mapSystemException(_sysEx);
               } finally {
                  // Runs on every exit from the remote branch, including the remarshal retry, so
                  // each reply stream is handed back before the next request is built; _in is
                  // still null when the failure came before _invoke returned.
                  _releaseReply(_in);
               }
            } else {
               // Asks the ORB for the co-located servant, passing the interface class it must
               // implement; the call can return null, for example when the servant cannot be used
               // directly this time.
               org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getMOLites__org_omg_boxedRMI_seq1_long_long",topologyReaderClass != null ? topologyReaderClass : (topologyReaderClass = loadClass("com.jalrorio.oss.nasda.access.irp.TopologyReader")));
               if (_so == null) {
                  // No servant object, so the loop goes round again and isLocal decides afresh
                  // whether to try the remote path instead.
                  continue;
               }
               try {
                  // The servant gets its own copy, so changes it makes to the array elements are
                  // not visible to the caller, matching what a remote call would do.
                  long[] p0_copy = (long[])javax.rmi.CORBA.Util.copyObject(p0,_orb());
                  // Direct Java call on the servant, with no marshalling; the cast holds because
                  // preinvoke was given the TopologyReader class.
                  java.util.Collection _result = ((com.jalrorio.oss.nasda.access.irp.TopologyReader)_so.servant).getMOLites(p0_copy);
                  // The result is copied before it leaves, so the caller never shares mutable
                  // objects with the servant.
                  return (java.util.Collection)javax.rmi.CORBA.Util.copyObject(_result,_orb());
               } catch (Throwable _ex) {
                  // Exceptions are copied as well, so anything the servant stored in them stays
                  // out of the caller's reach; this catch takes every Throwable, including Errors.
                  Throwable _exCopy = (Throwable)javax.rmi.CORBA.Util.copyObject(_ex,_orb());
                  // The declared exception passes straight through to the caller, as it would from
                  // the remote branch.
                  if (_exCopy instanceof com.jalrorio.oss.nasda.access.irp.InvalidArgumentException)
                     throw (com.jalrorio.oss.nasda.access.irp.InvalidArgumentException)_exCopy;
                  // wrapException turns the copied Throwable into the exception a remote caller
                  // would see; a RemoteException it returns is thrown here and caught by the outer
                  // handlers below.
                  throw javax.rmi.CORBA.Util.wrapException(_exCopy);
               } finally {
                  // Must pair with the successful preinvoke above and runs even when the servant
                  // throws, releasing what the ORB set up for the local call.
                  _servant_postinvoke(_so);
               }
            }
         }
      } catch (TransactionRolledbackException _trx) {
         // This handler must stay ahead of the RemoteException handler because
         // TransactionRolledbackException is a subclass of it; the null message leaves the wrapped
         // exception as the only detail.
         throw new EJBTransactionRolledbackException(null, _trx);
      } catch (RemoteException _rex) {
         // Every other RemoteException leaves as the unchecked EJBException, so callers see only
         // InvalidArgumentException as a checked exception even though the stub implements Remote.
         throw new EJBException(_rex);
      }
   }

   /**
    * Fetches one MOLite by a String argument; the remote path is the same as above, but the local
    * path passes the argument without copying it.
    */
   public com.jalrorio.oss.nasda.access.model.MOLite getMOLite(String p0) throws com.jalrorio.oss.nasda.access.irp.InvalidArgumentException {
      try {
         while (true) {
            if(!javax.rmi.CORBA.Util.isLocal(this)) {
               InputStream _in = null;
               try {
                  OutputStream _out = (OutputStream)_request("getMOLite",true);
                  // The String is written as a value of class String, cached in stringClass after
                  // the first lookup.
                  _out.write_value((java.io.Serializable)p0,(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))));
                  _in = (InputStream)_invoke(_out);
                  com.jalrorio.oss.nasda.access.model.MOLite _result;
                  // MOLite is read as an abstract interface, so the server may send it either as a
                  // reference or by value.
                  _result = (com.jalrorio.oss.nasda.access.model.MOLite)_in.read_abstract_interface((moLiteClass != null ? moLiteClass : (moLiteClass = loadClass("com.jalrorio.oss.nasda.access.model.MOLite"))));
                  return _result;
               } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                  _in = (InputStream)_ex.getInputStream();
                  String _id = _in.read_string();
                  // Same repository id check as the other methods; the id and the exception class
                  // read after it must match what the servant side writes.
                  if (_id.equals("IDL:com/jalrorio/oss/nasda/access/irp/InvalidArgumentEx:1.0"))
                     throw (com.jalrorio.oss.nasda.access.irp.InvalidArgumentException)_in.read_value((invalidArgumentExceptionClass != null ? invalidArgumentExceptionClass : (invalidArgumentExceptionClass = loadClass("com.jalrorio.oss.nasda.access.irp.InvalidArgumentException"))));
                  else
                     throw new java.rmi.UnexpectedException(_id);
               } catch (org.omg.CORBA.portable.RemarshalException _rx) {
                  // retry the request
               } catch (org.omg.CORBA.SystemException _sysEx) {
                  throw Util.mapSystemException(_sysEx);
               } finally {
                  _releaseReply(_in);
               }
            } else {
               // Same operation name as the remote request, since this method has no overload that
               // needs a mangled name.
               org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getMOLite",topologyReaderClass != null ? topologyReaderClass : (topologyReaderClass = loadClass("com.jalrorio.oss.nasda.access.irp.TopologyReader")));
               if (_so == null) {
                  // Null servant object means no direct call is possible right now; the loop
                  // retries from the isLocal test.
                  continue;
               }
               try {
                  // Unlike the other methods, the argument is handed over as-is; a String cannot
                  // be altered, so the servant still sees exactly the caller's value.
                  com.jalrorio.oss.nasda.access.model.MOLite _result = ((com.jalrorio.oss.nasda.access.irp.TopologyReader)_so.servant).getMOLite(p0);
                  // Only the result is copied here, keeping the returned MOLite separate from any
                  // object the servant holds.
                  return (com.jalrorio.oss.nasda.access.model.MOLite)javax.rmi.CORBA.Util.copyObject(_result,_orb());
               } catch (Throwable _ex) {
                  Throwable _exCopy = (Throwable)javax.rmi.CORBA.Util.copyObject(_ex,_orb());
                  if (_exCopy instanceof com.jalrorio.oss.nasda.access.irp.InvalidArgumentException)
                     throw (com.jalrorio.oss.nasda.access.irp.InvalidArgumentException)_exCopy;
                  // Any Throwable other than InvalidArgumentException goes through wrapException,
                  // the same as in every other method.
                  throw javax.rmi.CORBA.Util.wrapException(_exCopy);
               } finally {
                  _servant_postinvoke(_so);
               }
            }
         }
      } catch (TransactionRolledbackException _trx) {
         // Rolled-back transactions stay distinguishable from other failures through this
         // dedicated EJB exception type.
         throw new EJBTransactionRolledbackException(null, _trx);
      } catch (RemoteException _rex) {
         throw new EJBException(_rex);
      }
   }

   /**
    * Looks up MOLites for a Collection of keys; the Collection is sent as an abstract object
    * rather than as a value with a fixed class.
    */
   public java.util.Collection getMOLites(java.util.Collection p0) throws com.jalrorio.oss.nasda.access.irp.InvalidArgumentException {
      try {
         while (true) {
            if(!javax.rmi.CORBA.Util.isLocal(this)) {
               InputStream _in = null;
               try {
                  // The mangled name names java.util.Collection, telling this overload apart from
                  // the long[] and MOClassKey forms.
                  OutputStream _out = (OutputStream)_request("getMOLites__java_util_Collection",true);
                  // writeAbstractObject writes a remote reference when the object is a remote
                  // object and a value otherwise, so the Collection's runtime type decides its
                  // encoding.
                  Util.writeAbstractObject(_out,p0);
                  _in = (InputStream)_invoke(_out);
                  java.util.Collection _result;
                  // The reply uses the same abstract interface form as the argument, so it too may
                  // be a reference or a value.
                  _result = (java.util.Collection)_in.read_abstract_interface((collectionClass != null ? collectionClass : (collectionClass = loadClass("java.util.Collection"))));
                  return _result;
               } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                  _in = (InputStream)_ex.getInputStream();
                  String _id = _in.read_string();
                  if (_id.equals("IDL:com/jalrorio/oss/nasda/access/irp/InvalidArgumentEx:1.0"))
                     throw (com.jalrorio.oss.nasda.access.irp.InvalidArgumentException)_in.read_value((invalidArgumentExceptionClass != null ? invalidArgumentExceptionClass : (invalidArgumentExceptionClass = loadClass("com.jalrorio.oss.nasda.access.irp.InvalidArgumentException"))));
                  else
                     throw new java.rmi.UnexpectedException(_id);
               } catch (org.omg.CORBA.portable.RemarshalException _rx) {
                  // retry the request
               } catch (org.omg.CORBA.SystemException _sysEx) {
                  throw Util.mapSystemException(_sysEx);
               } finally {
                  // Released on success, on exception and before each retry, the same as in the
                  // other methods.
                  _releaseReply(_in);
               }
            } else {
               org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getMOLites__java_util_Collection",topologyReaderClass != null ? topologyReaderClass : (topologyReaderClass = loadClass("com.jalrorio.oss.nasda.access.irp.TopologyReader")));
               if (_so == null) {
                  // A missing servant object makes the loop start over from the isLocal test.
                  continue;
               }
               try {
                  // The caller's Collection is deep-copied through the ORB, so the servant cannot
                  // add or remove elements in the original.
                  java.util.Collection p0_copy = (java.util.Collection)javax.rmi.CORBA.Util.copyObject(p0,_orb());
                  java.util.Collection _result = ((com.jalrorio.oss.nasda.access.irp.TopologyReader)_so.servant).getMOLites(p0_copy);
                  // The returned Collection is copied too, so later changes by either side stay on
                  // that side.
                  return (java.util.Collection)javax.rmi.CORBA.Util.copyObject(_result,_orb());
               } catch (Throwable _ex) {
                  Throwable _exCopy = (Throwable)javax.rmi.CORBA.Util.copyObject(_ex,_orb());
                  if (_exCopy instanceof com.jalrorio.oss.nasda.access.irp.InvalidArgumentException)
                     throw (com.jalrorio.oss.nasda.access.irp.InvalidArgumentException)_exCopy;
                  throw javax.rmi.CORBA.Util.wrapException(_exCopy);
               } finally {
                  _servant_postinvoke(_so);
               }
            }
         }
      } catch (TransactionRolledbackException _trx) {
         // Same outer conversion as the other methods: rollback first, then any remaining
         // RemoteException.
         throw new EJBTransactionRolledbackException(null, _trx);
      } catch (RemoteException _rex) {
         throw new EJBException(_rex);
      }
   }

   /**
    * Returns the descendants of one MOLite as a Collection, using the second argument as a further
    * input; both arguments are sent as abstract objects.
    */
   public java.util.Collection getDescendantMOLites(com.jalrorio.oss.nasda.access.model.MOLite p0, java.util.Collection p1) throws com.jalrorio.oss.nasda.access.irp.InvalidArgumentException {
      try {
         while (true) {
            if(!javax.rmi.CORBA.Util.isLocal(this)) {
               InputStream _in = null;
               try {
                  OutputStream _out = (OutputStream)_request("getDescendantMOLites__com_jalrorio_oss_nasda_access_model_MOLite__java_util_Collection",true);
                  // Arguments are written in declaration order, and the servant side reads them in
                  // that order, so reordering these two writes would hand each value to the wrong
                  // parameter.
                  Util.writeAbstractObject(_out,p0);
                  Util.writeAbstractObject(_out,p1);
                  _in = (InputStream)_invoke(_out);
                  java.util.Collection _result;
                  // The result is read the same way as in the other Collection-returning methods.
                  _result = (java.util.Collection)_in.read_abstract_interface((collectionClass != null ? collectionClass : (collectionClass = loadClass("java.util.Collection"))));
                  return _result;
               } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                  _in = (InputStream)_ex.getInputStream();
                  String _id = _in.read_string();
                  if (_id.equals("IDL:com/jalrorio/oss/nasda/access/irp/InvalidArgumentEx:1.0"))
                     throw (com.jalrorio.oss.nasda.access.irp.InvalidArgumentException)_in.read_value((invalidArgumentExceptionClass != null ? invalidArgumentExceptionClass : (invalidArgumentExceptionClass = loadClass("com.jalrorio.oss.nasda.access.irp.InvalidArgumentException"))));
                  else
                     throw new java.rmi.UnexpectedException(_id);
               } catch (org.omg.CORBA.portable.RemarshalException _rx) {
                  // retry the request
               } catch (org.omg.CORBA.SystemException _sysEx) {
                  throw Util.mapSystemException(_sysEx);
               } finally {
                  _releaseReply(_in);
               }
            } else {
               // The operation name here must equal the one used in the remote request above.
               org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getDescendantMOLites__com_jalrorio_oss_nasda_access_model_MOLite__java_util_Collection",topologyReaderClass != null ? topologyReaderClass : (topologyReaderClass = loadClass("com.jalrorio.oss.nasda.access.irp.TopologyReader")));
               if (_so == null) {
                  continue;
               }
               try {
                  // Both arguments are copied in one call, which preserves sharing between them:
                  // if p1 contains the same object as p0, the copies share one copy too, as they
                  // would after marshalling.
                  Object[] _tmpObjs = Util.copyObjects(new Object[] {p0,p1},_orb());
                  // The copied array keeps the input order, so index 0 is p0 and index 1 is p1.
                  com.jalrorio.oss.nasda.access.model.MOLite p0_copy = (com.jalrorio.oss.nasda.access.model.MOLite)_tmpObjs[0];
                  java.util.Collection p1_copy = (java.util.Collection)_tmpObjs[1];
                  java.util.Collection _result = ((com.jalrorio.oss.nasda.access.irp.TopologyReader)_so.servant).getDescendantMOLites(p0_copy,p1_copy);
                  // Only the result needs a separate copy, since the arguments were already copied
                  // together.
                  return (java.util.Collection)javax.rmi.CORBA.Util.copyObject(_result,_orb());
               } catch (Throwable _ex) {
                  // The copy keeps the servant's exception object out of the caller's hands.
                  Throwable _exCopy = (Throwable)javax.rmi.CORBA.Util.copyObject(_ex,_orb());
                  if (_exCopy instanceof com.jalrorio.oss.nasda.access.irp.InvalidArgumentException)
                     throw (com.jalrorio.oss.nasda.access.irp.InvalidArgumentException)_exCopy;
                  throw javax.rmi.CORBA.Util.wrapException(_exCopy);
               } finally {
                  _servant_postinvoke(_so);
               }
            }
         }
      } catch (TransactionRolledbackException _trx) {
         throw new EJBTransactionRolledbackException(null, _trx);
      } catch (RemoteException _rex) {
         throw new EJBException(_rex);
      }
   }

   /**
    * Batch form of getDescendantMOLites that takes a Collection of MOLites and answers with a Map
    * instead of a Collection; its operation name differs from the single-MOLite overload only in
    * the first parameter type.
    */
   public java.util.Map getDescendantMOLites(java.util.Collection p0, java.util.Collection p1) throws com.jalrorio.oss.nasda.access.irp.InvalidArgumentException {
      try {
         while (true) {
            if(!javax.rmi.CORBA.Util.isLocal(this)) {
               InputStream _in = null;
               try {
                  OutputStream _out = (OutputStream)_request("getDescendantMOLites__java_util_Collection__java_util_Collection",true);
                  Util.writeAbstractObject(_out,p0);
                  // Second argument written after the first, matching the order the servant reads
                  // them.
                  Util.writeAbstractObject(_out,p1);
                  _in = (InputStream)_invoke(_out);
                  java.util.Map _result;
                  // Map is an interface, so the reply is read as an abstract interface and cached
                  // as mapClass for the other Map-returning methods.
                  _result = (java.util.Map)_in.read_abstract_interface((mapClass != null ? mapClass : (mapClass = loadClass("java.util.Map"))));
                  return _result;
               } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                  _in = (InputStream)_ex.getInputStream();
                  String _id = _in.read_string();
                  // A reply carrying this repository id is read back as InvalidArgumentException;
                  // any other id leads to the UnexpectedException path and so to EJBException.
                  if (_id.equals("IDL:com/jalrorio/oss/nasda/access/irp/InvalidArgumentEx:1.0"))
                     throw (com.jalrorio.oss.nasda.access.irp.InvalidArgumentException)_in.read_value((invalidArgumentExceptionClass != null ? invalidArgumentExceptionClass : (invalidArgumentExceptionClass = loadClass("com.jalrorio.oss.nasda.access.irp.InvalidArgumentException"))));
                  else
                     throw new java.rmi.UnexpectedException(_id);
               } catch (org.omg.CORBA.portable.RemarshalException _rx) {
                  // retry the request
               } catch (org.omg.CORBA.SystemException _sysEx) {
                  throw Util.mapSystemException(_sysEx);
               } finally {
                  _releaseReply(_in);
               }
            } else {
               org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getDescendantMOLites__java_util_Collection__java_util_Collection",topologyReaderClass != null ? topologyReaderClass : (topologyReaderClass = loadClass("com.jalrorio.oss.nasda.access.irp.TopologyReader")));
               if (_so == null) {
                  // No usable co-located servant, so the loop goes round again.
                  continue;
               }
               try {
                  // The two Collections are copied together, so an element present in both still
                  // appears as one shared object in the copies.
                  Object[] _tmpObjs = Util.copyObjects(new Object[] {p0,p1},_orb());
                  java.util.Collection p0_copy = (java.util.Collection)_tmpObjs[0];
                  java.util.Collection p1_copy = (java.util.Collection)_tmpObjs[1];
                  java.util.Map _result = ((com.jalrorio.oss.nasda.access.irp.TopologyReader)_so.servant).getDescendantMOLites(p0_copy,p1_copy);
                  // The Map returned by the servant is copied along with its keys and values
                  // before it leaves.
                  return (java.util.Map)javax.rmi.CORBA.Util.copyObject(_result,_orb());
               } catch (Throwable _ex) {
                  Throwable _exCopy = (Throwable)javax.rmi.CORBA.Util.copyObject(_ex,_orb());
                  if (_exCopy instanceof com.jalrorio.oss.nasda.access.irp.InvalidArgumentException)
                     throw (com.jalrorio.oss.nasda.access.irp.InvalidArgumentException)_exCopy;
                  throw javax.rmi.CORBA.Util.wrapException(_exCopy);
               } finally {
                  _servant_postinvoke(_so);
               }
            }
         }
      } catch (TransactionRolledbackException _trx) {
         // The rolled-back transaction travels as the cause of the EJB exception.
         throw new EJBTransactionRolledbackException(null, _trx);
      } catch (RemoteException _rex) {
         throw new EJBException(_rex);
      }
   }

   /**
    * Finds MOLites linked to one MOLite through a Relationship, returning a Collection; both
    * arguments are written as abstract objects.
    */
   public java.util.Collection getRelatedMOLites(com.jalrorio.oss.nasda.access.model.relationship.Relationship p0, com.jalrorio.oss.nasda.access.model.MOLite p1) throws com.jalrorio.oss.nasda.access.irp.InvalidArgumentException {
      try {
         while (true) {
            if(!javax.rmi.CORBA.Util.isLocal(this)) {
               InputStream _in = null;
               try {
                  OutputStream _out = (OutputStream)_request("getRelatedMOLites__com_jalrorio_oss_nasda_access_model_relationship_Relationship__com_jalrorio_oss_nasda_access_model_MOLite",true);
                  // Relationship first, MOLite second: the same order the servant reads them.
                  Util.writeAbstractObject(_out,p0);
                  Util.writeAbstractObject(_out,p1);
                  _in = (InputStream)_invoke(_out);
                  java.util.Collection _result;
                  // Collection result read in abstract interface form, the same as the other
                  // Collection-returning methods.
                  _result = (java.util.Collection)_in.read_abstract_interface((collectionClass != null ? collectionClass : (collectionClass = loadClass("java.util.Collection"))));
                  return _result;
               } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                  _in = (InputStream)_ex.getInputStream();
                  String _id = _in.read_string();
                  // The declared exception is rebuilt from the reply; other ids take the
                  // UnexpectedException path.
                  if (_id.equals("IDL:com/jalrorio/oss/nasda/access/irp/InvalidArgumentEx:1.0"))
                     throw (com.jalrorio.oss.nasda.access.irp.InvalidArgumentException)_in.read_value((invalidArgumentExceptionClass != null ? invalidArgumentExceptionClass : (invalidArgumentExceptionClass = loadClass("com.jalrorio.oss.nasda.access.irp.InvalidArgumentException"))));
                  else
                     throw new java.rmi.UnexpectedException(_id);
               } catch (org.omg.CORBA.portable.RemarshalException _rx) {
                  // retry the request
               } catch (org.omg.CORBA.SystemException _sysEx) {
                  throw Util.mapSystemException(_sysEx);
               } finally {
                  _releaseReply(_in);
               }
            } else {
               org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getRelatedMOLites__com_jalrorio_oss_nasda_access_model_relationship_Relationship__com_jalrorio_oss_nasda_access_model_MOLite",topologyReaderClass != null ? topologyReaderClass : (topologyReaderClass = loadClass("com.jalrorio.oss.nasda.access.irp.TopologyReader")));
               if (_so == null) {
                  // Loop retries when the ORB gives no servant object.
                  continue;
               }
               try {
                  // Copying the Relationship and MOLite together keeps any object they share
                  // shared in the copies.
                  Object[] _tmpObjs = Util.copyObjects(new Object[] {p0,p1},_orb());
                  com.jalrorio.oss.nasda.access.model.relationship.Relationship p0_copy = (com.jalrorio.oss.nasda.access.model.relationship.Relationship)_tmpObjs[0];
                  com.jalrorio.oss.nasda.access.model.MOLite p1_copy = (com.jalrorio.oss.nasda.access.model.MOLite)_tmpObjs[1];
                  java.util.Collection _result = ((com.jalrorio.oss.nasda.access.irp.TopologyReader)_so.servant).getRelatedMOLites(p0_copy,p1_copy);
                  // The result copy separates the caller's Collection from the servant's.
                  return (java.util.Collection)javax.rmi.CORBA.Util.copyObject(_result,_orb());
               } catch (Throwable _ex) {
                  Throwable _exCopy = (Throwable)javax.rmi.CORBA.Util.copyObject(_ex,_orb());
                  if (_exCopy instanceof com.jalrorio.oss.nasda.access.irp.InvalidArgumentException)
                     throw (com.jalrorio.oss.nasda.access.irp.InvalidArgumentException)_exCopy;
                  // Non-declared failures are converted through wrapException.
                  throw javax.rmi.CORBA.Util.wrapException(_exCopy);
               } finally {
                  _servant_postinvoke(_so);
               }
            }
         }
      } catch (TransactionRolledbackException _trx) {
         throw new EJBTransactionRolledbackException(null, _trx);
      } catch (RemoteException _rex) {
         // Any other RemoteException from either branch reaches the caller as EJBException.
         throw new EJBException(_rex);
      }
   }

   /**
    * Batch form of getRelatedMOLites: a Relationship with a Collection of MOLites, answered with a
    * Map instead of a Collection.
    */
   public java.util.Map getRelatedMOLites(com.jalrorio.oss.nasda.access.model.relationship.Relationship p0, java.util.Collection p1) throws com.jalrorio.oss.nasda.access.irp.InvalidArgumentException {
      try {
         while (true) {
            if(!javax.rmi.CORBA.Util.isLocal(this)) {
               InputStream _in = null;
               try {
                  // Its mangled name differs from the single-MOLite overload only in the last
                  // parameter type, which is how the receiver tells them apart.
                  OutputStream _out = (OutputStream)_request("getRelatedMOLites__com_jalrorio_oss_nasda_access_model_relationship_Relationship__java_util_Collection",true);
                  Util.writeAbstractObject(_out,p0);
                  Util.writeAbstractObject(_out,p1);
                  _in = (InputStream)_invoke(_out);
                  java.util.Map _result;
                  // Map result read as an abstract interface, reusing the cached mapClass.
                  _result = (java.util.Map)_in.read_abstract_interface((mapClass != null ? mapClass : (mapClass = loadClass("java.util.Map"))));
                  return _result;
               } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                  _in = (InputStream)_ex.getInputStream();
                  String _id = _in.read_string();
                  if (_id.equals("IDL:com/jalrorio/oss/nasda/access/irp/InvalidArgumentEx:1.0"))
                     throw (com.jalrorio.oss.nasda.access.irp.InvalidArgumentException)_in.read_value((invalidArgumentExceptionClass != null ? invalidArgumentExceptionClass : (invalidArgumentExceptionClass = loadClass("com.jalrorio.oss.nasda.access.irp.InvalidArgumentException"))));
                  else
                     throw new java.rmi.UnexpectedException(_id);
               } catch (org.omg.CORBA.portable.RemarshalException _rx) {
                  // retry the request
               } catch (org.omg.CORBA.SystemException _sysEx) {
                  throw Util.mapSystemException(_sysEx);
               } finally {
                  _releaseReply(_in);
               }
            } else {
               // Operation name matches the one used on the remote path.
               org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getRelatedMOLites__com_jalrorio_oss_nasda_access_model_relationship_Relationship__java_util_Collection",topologyReaderClass != null ? topologyReaderClass : (topologyReaderClass = loadClass("com.jalrorio.oss.nasda.access.irp.TopologyReader")));
               if (_so == null) {
                  continue;
               }
               try {
                  // The Relationship and the Collection are copied together, preserving any object
                  // shared between them.
                  Object[] _tmpObjs = Util.copyObjects(new Object[] {p0,p1},_orb());
                  com.jalrorio.oss.nasda.access.model.relationship.Relationship p0_copy = (com.jalrorio.oss.nasda.access.model.relationship.Relationship)_tmpObjs[0];
                  java.util.Collection p1_copy = (java.util.Collection)_tmpObjs[1];
                  java.util.Map _result = ((com.jalrorio.oss.nasda.access.irp.TopologyReader)_so.servant).getRelatedMOLites(p0_copy,p1_copy);
                  // The returned Map is copied before it leaves the stub.
                  return (java.util.Map)javax.rmi.CORBA.Util.copyObject(_result,_orb());
               } catch (Throwable _ex) {
                  Throwable _exCopy = (Throwable)javax.rmi.CORBA.Util.copyObject(_ex,_orb());
                  if (_exCopy instanceof com.jalrorio.oss.nasda.access.irp.InvalidArgumentException)
                     throw (com.jalrorio.oss.nasda.access.irp.InvalidArgumentException)_exCopy;
                  throw javax.rmi.CORBA.Util.wrapException(_exCopy);
               } finally {
                  // Paired with preinvoke on every exit from the local branch.
                  _servant_postinvoke(_so);
               }
            }
         }
      } catch (TransactionRolledbackException _trx) {
         throw new EJBTransactionRolledbackException(null, _trx);
      } catch (RemoteException _rex) {
         throw new EJBException(_rex);
      }
   }

   /**
    * Looks up the MOLites of one MOClassKey; unlike the Collection and MOLite arguments, the key
    * is sent as a value of a fixed class.
    */
   public java.util.Collection getMOLites(com.jalrorio.oss.nasda.access.model.metadata.MOClassKey p0) throws com.jalrorio.oss.nasda.access.irp.InvalidArgumentException {
      try {
         while (true) {
            if(!javax.rmi.CORBA.Util.isLocal(this)) {
               InputStream _in = null;
               try {
                  OutputStream _out = (OutputStream)_request("getMOLites__com_jalrorio_oss_nasda_access_model_metadata_MOClassKey",true);
                  // The cast to Serializable and the explicit class mean the key always travels by
                  // value, never as a remote reference.
                  _out.write_value((java.io.Serializable)p0,(moClassKeyClass != null ? moClassKeyClass : (moClassKeyClass = loadClass("com.jalrorio.oss.nasda.access.model.metadata.MOClassKey"))));
                  _in = (InputStream)_invoke(_out);
                  java.util.Collection _result;
                  // The result is read in the same abstract interface form as the other
                  // Collection-returning methods.
                  _result = (java.util.Collection)_in.read_abstract_interface((collectionClass != null ? collectionClass : (collectionClass = loadClass("java.util.Collection"))));
                  return _result;
               } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                  _in = (InputStream)_ex.getInputStream();
                  String _id = _in.read_string();
                  // The same repository id decides between InvalidArgumentException and the
                  // UnexpectedException path.
                  if (_id.equals("IDL:com/jalrorio/oss/nasda/access/irp/InvalidArgumentEx:1.0"))
                     throw (com.jalrorio.oss.nasda.access.irp.InvalidArgumentException)_in.read_value((invalidArgumentExceptionClass != null ? invalidArgumentExceptionClass : (invalidArgumentExceptionClass = loadClass("com.jalrorio.oss.nasda.access.irp.InvalidArgumentException"))));
                  else
                     throw new java.rmi.UnexpectedException(_id);
               } catch (org.omg.CORBA.portable.RemarshalException _rx) {
                  // retry the request
               } catch (org.omg.CORBA.SystemException _sysEx) {
                  throw Util.mapSystemException(_sysEx);
               } finally {
                  _releaseReply(_in);
               }
            } else {
               org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getMOLites__com_jalrorio_oss_nasda_access_model_metadata_MOClassKey",topologyReaderClass != null ? topologyReaderClass : (topologyReaderClass = loadClass("com.jalrorio.oss.nasda.access.irp.TopologyReader")));
               if (_so == null) {
                  // A null servant object sends the loop back to the isLocal test.
                  continue;
               }
               try {
                  // A single argument is copied with copyObject; no sharing between arguments
                  // needs preserving.
                  com.jalrorio.oss.nasda.access.model.metadata.MOClassKey p0_copy = (com.jalrorio.oss.nasda.access.model.metadata.MOClassKey)javax.rmi.CORBA.Util.copyObject(p0,_orb());
                  java.util.Collection _result = ((com.jalrorio.oss.nasda.access.irp.TopologyReader)_so.servant).getMOLites(p0_copy);
                  // The returned Collection is copied before it reaches the caller.
                  return (java.util.Collection)javax.rmi.CORBA.Util.copyObject(_result,_orb());
               } catch (Throwable _ex) {
                  Throwable _exCopy = (Throwable)javax.rmi.CORBA.Util.copyObject(_ex,_orb());
                  if (_exCopy instanceof com.jalrorio.oss.nasda.access.irp.InvalidArgumentException)
                     throw (com.jalrorio.oss.nasda.access.irp.InvalidArgumentException)_exCopy;
                  throw javax.rmi.CORBA.Util.wrapException(_exCopy);
               } finally {
                  _servant_postinvoke(_so);
               }
            }
         }
      } catch (TransactionRolledbackException _trx) {
         throw new EJBTransactionRolledbackException(null, _trx);
      } catch (RemoteException _rex) {
         // Remaining RemoteExceptions are converted to EJBException here, as in every method.
         throw new EJBException(_rex);
      }
   }

   /**
    * Three-argument overload answering with a Map; it mixes both marshalling styles, writing the
    * MOLite and the Collection as abstract objects and the MOClassKey as a value.
    */
   public java.util.Map getMOLites(com.jalrorio.oss.nasda.access.model.MOLite p0, com.jalrorio.oss.nasda.access.model.metadata.MOClassKey p1, java.util.Collection p2) throws com.jalrorio.oss.nasda.access.irp.InvalidArgumentException {
      try {
         while (true) {
            if(!javax.rmi.CORBA.Util.isLocal(this)) {
               InputStream _in = null;
               try {
                  // The mangled name lists all three parameter types in order, separating it from
                  // the single-MOClassKey overload.
                  OutputStream _out = (OutputStream)_request("getMOLites__com_jalrorio_oss_nasda_access_model_MOLite__com_jalrorio_oss_nasda_access_model_metadata_MOClassKey__java_util_Collection",true);
                  // The three writes must follow the parameter order MOLite, MOClassKey,
                  // Collection, since the servant reads them positionally.
                  Util.writeAbstractObject(_out,p0);
                  // The key is written by value with its fixed class, the same as in the
                  // single-key overload.
                  _out.write_value((java.io.Serializable)p1,(moClassKeyClass != null ? moClassKeyClass : (moClassKeyClass = loadClass("com.jalrorio.oss.nasda.access.model.metadata.MOClassKey"))));
                  Util.writeAbstractObject(_out,p2);
                  _in = (InputStream)_invoke(_out);
                  java.util.Map _result;
                  // Map result read as an abstract interface.
                  _result = (java.util.Map)_in.read_abstract_interface((mapClass != null ? mapClass : (mapClass = loadClass("java.util.Map"))));
                  return _result;
               } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                  _in = (InputStream)_ex.getInputStream();
                  String _id = _in.read_string();
                  if (_id.equals("IDL:com/jalrorio/oss/nasda/access/irp/InvalidArgumentEx:1.0"))
                     throw (com.jalrorio.oss.nasda.access.irp.InvalidArgumentException)_in.read_value((invalidArgumentExceptionClass != null ? invalidArgumentExceptionClass : (invalidArgumentExceptionClass = loadClass("com.jalrorio.oss.nasda.access.irp.InvalidArgumentException"))));
                  else
                     throw new java.rmi.UnexpectedException(_id);
               } catch (org.omg.CORBA.portable.RemarshalException _rx) {
                  // retry the request
               } catch (org.omg.CORBA.SystemException _sysEx) {
                  throw Util.mapSystemException(_sysEx);
               } finally {
                  _releaseReply(_in);
               }
            } else {
               org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getMOLites__com_jalrorio_oss_nasda_access_model_MOLite__com_jalrorio_oss_nasda_access_model_metadata_MOClassKey__java_util_Collection",topologyReaderClass != null ? topologyReaderClass : (topologyReaderClass = loadClass("com.jalrorio.oss.nasda.access.irp.TopologyReader")));
               if (_so == null) {
                  continue;
               }
               try {
                  // All three arguments are copied in one call, so any object reachable from more
                  // than one of them stays a single shared object in the copies.
                  Object[] _tmpObjs = Util.copyObjects(new Object[] {p0,p1,p2},_orb());
                  // The indices follow the input array: 0 is the MOLite, 1 the key, 2 the
                  // Collection.
                  com.jalrorio.oss.nasda.access.model.MOLite p0_copy = (com.jalrorio.oss.nasda.access.model.MOLite)_tmpObjs[0];
                  com.jalrorio.oss.nasda.access.model.metadata.MOClassKey p1_copy = (com.jalrorio.oss.nasda.access.model.metadata.MOClassKey)_tmpObjs[1];
                  java.util.Collection p2_copy = (java.util.Collection)_tmpObjs[2];
                  java.util.Map _result = ((com.jalrorio.oss.nasda.access.irp.TopologyReader)_so.servant).getMOLites(p0_copy,p1_copy,p2_copy);
                  // The result Map is copied so the caller and the servant hold separate
                  // instances.
                  return (java.util.Map)javax.rmi.CORBA.Util.copyObject(_result,_orb());
               } catch (Throwable _ex) {
                  Throwable _exCopy = (Throwable)javax.rmi.CORBA.Util.copyObject(_ex,_orb());
                  if (_exCopy instanceof com.jalrorio.oss.nasda.access.irp.InvalidArgumentException)
                     throw (com.jalrorio.oss.nasda.access.irp.InvalidArgumentException)_exCopy;
                  // Any Throwable other than InvalidArgumentException is converted through
                  // wrapException.
                  throw javax.rmi.CORBA.Util.wrapException(_exCopy);
               } finally {
                  _servant_postinvoke(_so);
               }
            }
         }
      } catch (TransactionRolledbackException _trx) {
         throw new EJBTransactionRolledbackException(null, _trx);
      } catch (RemoteException _rex) {
         // Last handler of the last method: as everywhere in this stub, a RemoteException becomes
         // EJBException.
         throw new EJBException(_rex);
      }
   }

   /**
    * Loads a class by name for the marshalling calls; callers store the result in one of the
    * static fields below, so each name is normally looked up once per class load.
    */
   static Class loadClass(String className) {
      try {
         // Class.forName resolves the name through the class loader that defined this stub.
         return Class.forName(className);
      } catch (ClassNotFoundException ex) {
         // A missing class becomes NoClassDefFoundError, an unchecked Error, so the stub methods
         // need not declare ClassNotFoundException; the error is not caught by their
         // RemoteException handlers.
         throw new NoClassDefFoundError(ex.getMessage());
      }
   }

   /**
    * Lazily filled Class cache shared by all instances; each field stays null until a method first
    * needs it and is assigned without synchronization, so concurrent first calls may each perform
    * the lookup.
    */
   static java.lang.Class longArrayClass;
   static java.lang.Class collectionClass;
   static java.lang.Class invalidArgumentExceptionClass;
   /**
    * Passed to _servant_preinvoke as the type the co-located servant must implement, which is what
    * lets every local branch cast the servant to TopologyReader.
    */
   static java.lang.Class topologyReaderClass;
   static java.lang.Class stringClass;
   static java.lang.Class moLiteClass;
   static java.lang.Class mapClass;
   static java.lang.Class moClassKeyClass;
}
