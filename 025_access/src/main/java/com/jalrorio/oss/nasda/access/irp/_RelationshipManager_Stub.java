/*
 * Client-side RMI-IIOP stub for the RelationshipManager remote interface, letting callers use it
 * like a local object. Each business method loops until it returns or throws: when the target
 * lives in another ORB it marshals the arguments into a CORBA request, invokes it and unmarshals
 * the reply; when it is colocated it calls the servant directly on copies of the arguments and
 * result. CORBA system exceptions and remote failures are turned into EJB runtime exceptions, and
 * only PartialFailureException is surfaced as a checked application error. The static Class fields
 * are caches shared by all instances and filled lazily through classForName.
 */
package com.jalrorio.oss.nasda.access.irp;

import com.jalrorio.oss.nasda.access.model.MOLite;
import com.jalrorio.oss.nasda.common.PartialFailureException;

import java.io.Serializable;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.Collection;
import java.util.Map;

import javax.ejb.EJBException;
import javax.ejb.EJBTransactionRolledbackException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;
import javax.transaction.TransactionRolledbackException;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Extends javax.rmi.CORBA.Stub, which supplies the request, invoke, reply release and servant
 * pre/post invoke hooks used by every method below.
 */
public class _RelationshipManager_Stub extends Stub implements RelationshipManager, Remote {

   /**
    * Lazily filled Class caches: each use checks for null and loads the class once; a race only
    * loads the same Class twice and stores the same value.
    */
   static Class collectionClass;
   static Class relationshipManagerClass;
   static Class stringClass;
   static Class mapClass;
   static Class partialFailureExceptionClass;
   /**
    * Single repository id that the ORB uses to match this stub with the remote interface type.
    */
   private static final String[] _type_ids = new String[]{"RMI:com.jalrorio.oss.nasda.access.irp.RelationshipManager:0000000000000000"};


   /**
    * Returns a clone so a caller that edits the array cannot change the shared static id list.
    */
   public String[] _ids() {
      String[] ids = _type_ids;
      return (String[])ids.clone();
   }

   /**
    * Read of the relationshipIds attribute; the Java-to-IDL getter mapping sends it as the
    * operation "_get_relationshipIds" with no arguments.
    */
   public Collection getRelationshipIds() {
      try {
         while(true) {
            // Util.isLocal is asked on every loop pass, so a stub whose target moves between local
            // and remote takes the right path on a retry.
            if(!Util.isLocal(this)) {
               try {
                  InputStream in = null;

                  try {
                     in = (InputStream)this._invoke((OutputStream)this._request("_get_relationshipIds", true));
                     // The reply is read as an abstract interface because Collection may arrive
                     // either as an object reference or as a serialized value.
                     Collection result = (Collection)in.read_abstract_interface(collectionClass != null?collectionClass:(collectionClass =  classForName("java.util.Collection")));
                     return result;
                  } catch (ApplicationException ex) {
                     in = (InputStream)ex.getInputStream();
                     // Any user exception reaching here is undeclared, so its repository id is
                     // wrapped in UnexpectedException, a RemoteException that the outer handler
                     // turns into EJBException.
                     String id = in.read_string();
                     throw new UnexpectedException(id);
                  } catch (RemarshalException ex) {
                     // the request is sent again on the next pass of the loop
                  } finally {
                     // Releases the reply stream on success, retry and failure alike; in is still
                     // null if the invoke itself threw.
                     this._releaseReply(in);
                  }
               } catch (SystemException ex) {
                  // Converts the CORBA system exception to its RMI RemoteException form so the
                  // outer catch blocks can map it to an EJB exception.
                  throw Util.mapSystemException(ex);
               }
            } else {
               // Asks the ORB for the colocated servant; the operation name and expected interface
               // let it check that the servant can serve this call.
               ServantObject servantObject = this._servant_preinvoke("_get_relationshipIds", relationshipManagerClass != null?relationshipManagerClass:(relationshipManagerClass =  classForName("com.jalrorio.oss.nasda.access.irp.RelationshipManager")));
               // A null servant means the local call cannot be made now, so the loop runs again
               // and may take the remote path.
               if(servantObject != null) {
                  try {
                     // The result is copied through the ORB so the caller gets pass-by-value
                     // semantics, as it would over the wire, and cannot share state with the
                     // servant.
                     Collection result = (Collection)Util.copyObject(((RelationshipManager)servantObject.servant).getRelationshipIds(), this._orb());
                     return result;
                  } catch (Throwable ex) {
                     // The throwable is copied for the same reason as results, then wrapException
                     // converts it into the exception the client should see.
                     Throwable copy = (Throwable)Util.copyObject(ex, this._orb());
                     throw Util.wrapException(copy);
                  } finally {
                     this._servant_postinvoke(servantObject);
                  }
               }
            }
         }
      } catch (TransactionRolledbackException ex) {
         // The narrower TransactionRolledbackException must be caught before RemoteException, so a
         // rolled-back transaction yields EJBTransactionRolledbackException instead of a plain
         // EJBException.
         throw new EJBTransactionRolledbackException((String)null, ex);
      } catch (RemoteException ex) {
         throw new EJBException(ex);
      }
   }

   /**
    * Overload taking one MOLite; the overloads share a Java name, so each uses its own operation
    * name with the parameter types appended.
    */
   public Collection getRelatedMOLites(String name, MOLite lite) {
      try {
         while(true) {
            if(!Util.isLocal(this)) {
               try {
                  InputStream in = null;

                  try {
                     // Operation name mangled per Java-to-IDL overloading rules: String maps to
                     // CORBA WStringValue and the MOLite class name has dots replaced by
                     // underscores.
                     OutputStream out = (OutputStream)this._request("getRelatedMOLites__CORBA_WStringValue__com_jalrorio_oss_nasda_access_model_MOLite", true);
                     // The String is written as a valuetype of class String, which lets a null
                     // name be sent.
                     out.write_value((Serializable)name, stringClass != null?stringClass:(stringClass =  classForName("java.lang.String")));
                     // Written as an abstract object so the stream chooses between a reference and
                     // a value for lite.
                     Util.writeAbstractObject(out, lite);
                     in = (InputStream)this._invoke(out);
                     Collection result = (Collection)in.read_abstract_interface(collectionClass != null?collectionClass:(collectionClass =  classForName("java.util.Collection")));
                     return result;
                  } catch (ApplicationException ex) {
                     in = (InputStream)ex.getInputStream();
                     String id = in.read_string();
                     throw new UnexpectedException(id);
                  } catch (RemarshalException ex) {
                     // the request is sent again on the next pass of the loop
                  } finally {
                     this._releaseReply(in);
                  }
               } catch (SystemException ex) {
                  throw Util.mapSystemException(ex);
               }
            } else {
               org.omg.CORBA.portable.ServantObject servantObject = this._servant_preinvoke("getRelatedMOLites__CORBA_WStringValue__com_jalrorio_oss_nasda_access_model_MOLite", relationshipManagerClass != null?relationshipManagerClass:(relationshipManagerClass =  classForName("com.jalrorio.oss.nasda.access.irp.RelationshipManager")));
               if(servantObject != null) {
                  try {
                     // Only lite is copied; name is passed as it stands since a String cannot be
                     // changed by the servant.
                     MOLite liteCopy = (MOLite)Util.copyObject(lite, this._orb());
                     Collection result = (Collection)Util.copyObject(((RelationshipManager)servantObject.servant).getRelatedMOLites(name, liteCopy), this._orb());
                     return result;
                  } catch (Throwable ex) {
                     Throwable copy = (Throwable)Util.copyObject(ex, this._orb());
                     throw Util.wrapException(copy);
                  } finally {
                     this._servant_postinvoke(servantObject);
                  }
               }
            }
         }
      } catch (TransactionRolledbackException ex) {
         throw new EJBTransactionRolledbackException((String)null, ex);
      } catch (RemoteException ex) {
         throw new EJBException(ex);
      }
   }

   /**
    * Collection overload: it sends many MOLites at once and reads a Map back in place of a
    * Collection, presumably keyed per input, though the servant defines its contents.
    */
   public Map getRelatedMOLites(String name, Collection lites) {
      try {
         while(true) {
            if(!Util.isLocal(this)) {
               try {
                  InputStream in = null;

                  try {
                     // Mangled name differs from the single-MOLite overload only in the last
                     // parameter type, which is how the server tells them apart.
                     OutputStream out = (OutputStream)this._request("getRelatedMOLites__CORBA_WStringValue__java_util_Collection", true);
                     out.write_value((Serializable)name, stringClass != null?stringClass:(stringClass =  classForName("java.lang.String")));
                     // The whole collection is marshalled as one abstract object, so all its
                     // elements must be serializable by the ORB.
                     Util.writeAbstractObject(out, lites);
                     in = (InputStream)this._invoke(out);
                     Map result = (Map)in.read_abstract_interface(mapClass != null?mapClass:(mapClass =  classForName("java.util.Map")));
                     return result;
                  } catch (ApplicationException ex) {
                     in = (InputStream)ex.getInputStream();
                     String id = in.read_string();
                     throw new UnexpectedException(id);
                  } catch (RemarshalException ex) {
                     // the request is sent again on the next pass of the loop
                  } finally {
                     this._releaseReply(in);
                  }
               } catch (SystemException ex) {
                  throw Util.mapSystemException(ex);
               }
            } else {
               org.omg.CORBA.portable.ServantObject servantObject = this._servant_preinvoke("getRelatedMOLites__CORBA_WStringValue__java_util_Collection", relationshipManagerClass != null?relationshipManagerClass:(relationshipManagerClass =  classForName("com.jalrorio.oss.nasda.access.irp.RelationshipManager")));
               if(servantObject != null) {
                  try {
                     // The collection is deep-copied before the servant sees it, so changes the
                     // servant makes to the argument do not reach the caller's collection.
                     Collection litesCopy = (Collection)Util.copyObject(lites, this._orb());
                     Map result = (Map)Util.copyObject(((RelationshipManager)servantObject.servant).getRelatedMOLites(name, litesCopy), this._orb());
                     return result;
                  } catch (Throwable ex) {
                     Throwable copy = (Throwable)Util.copyObject(ex, this._orb());
                     throw Util.wrapException(copy);
                  } finally {
                     this._servant_postinvoke(servantObject);
                  }
               }
            }
         }
      } catch (TransactionRolledbackException ex) {
         throw new EJBTransactionRolledbackException((String)null, ex);
      } catch (RemoteException ex) {
         throw new EJBException(ex);
      }
   }

   /**
    * Void operation: on success the reply carries no result, so invoke is called only for its
    * effect and its returned stream is not kept.
    */
   public void createRelationships(Collection relationships) throws PartialFailureException {
      try {
         while(true) {
            if(!Util.isLocal(this)) {
               try {
                  InputStream in = null;

                  try {
                     OutputStream out = (OutputStream)this._request("createRelationships", true);
                     Util.writeAbstractObject(out, relationships);
                     this._invoke(out);
                     return;
                  } catch (ApplicationException ex) {
                     in = (InputStream)ex.getInputStream();
                     String id = in.read_string();
                     // The only user exception declared for this operation is matched by its IDL
                     // repository id; any other id becomes UnexpectedException.
                     if(!id.equals("IDL:com/jalrorio/oss/nasda/common/PartialFailureEx:1.0")) {
                        throw new UnexpectedException(id);
                     }

                     // After the id, the stream holds the exception as a valuetype, read back as
                     // the declared Java class and thrown to the caller.
                     PartialFailureException failure = (PartialFailureException)in.read_value((Class)(partialFailureExceptionClass != null?partialFailureExceptionClass:(partialFailureExceptionClass =  classForName("com.jalrorio.oss.nasda.common.PartialFailureException"))));
                     throw failure;
                  } catch (RemarshalException ex) {
                     // the request is sent again on the next pass of the loop
                  } finally {
                     this._releaseReply(in);
                  }
               } catch (SystemException ex) {
                  throw Util.mapSystemException(ex);
               }
            } else {
               ServantObject servantObject = this._servant_preinvoke("createRelationships", relationshipManagerClass != null?relationshipManagerClass:(relationshipManagerClass =  classForName("com.jalrorio.oss.nasda.access.irp.RelationshipManager")));
               if(servantObject != null) {
                  try {
                     // Copying the input collection keeps the servant from holding or changing the
                     // caller's objects, matching remote semantics.
                     Collection relationshipsCopy = (Collection)Util.copyObject(relationships, this._orb());
                     ((RelationshipManager)servantObject.servant).createRelationships(relationshipsCopy);
                     return;
                  } catch (Throwable ex) {
                     Throwable copy = (Throwable)Util.copyObject(ex, this._orb());
                     // A copied PartialFailureException is thrown as the declared checked
                     // exception; any other throwable goes through wrapException.
                     if(!(copy instanceof PartialFailureException)) {
                        throw Util.wrapException(copy);
                     }

                     throw (PartialFailureException)copy;
                  } finally {
                     this._servant_postinvoke(servantObject);
                  }
               }
            }
         }
      } catch (TransactionRolledbackException ex) {
         throw new EJBTransactionRolledbackException((String)null, ex);
      } catch (RemoteException ex) {
         throw new EJBException(ex);
      }
   }

   /**
    * Same request, error and local-call handling as createRelationships, differing only in the
    * operation name and the servant method invoked.
    */
   public void deleteRelationships(Collection relationships) throws PartialFailureException {
      try {
         while(true) {
            if(!Util.isLocal(this)) {
               try {
                  InputStream in = null;

                  try {
                     OutputStream out = (OutputStream)this._request("deleteRelationships", true);
                     Util.writeAbstractObject(out, relationships);
                     this._invoke(out);
                     return;
                  } catch (ApplicationException ex) {
                     in = (InputStream)ex.getInputStream();
                     String id = in.read_string();
                     // As in createRelationships, only the PartialFailureException id is decoded
                     // into a typed exception.
                     if(!id.equals("IDL:com/jalrorio/oss/nasda/common/PartialFailureEx:1.0")) {
                        throw new UnexpectedException(id);
                     }

                     PartialFailureException failure = (PartialFailureException)in.read_value((Class)(partialFailureExceptionClass != null?partialFailureExceptionClass:(partialFailureExceptionClass =  classForName("com.jalrorio.oss.nasda.common.PartialFailureException"))));
                     throw failure;
                  } catch (RemarshalException ex) {
                     // the request is sent again on the next pass of the loop
                  } finally {
                     this._releaseReply(in);
                  }
               } catch (SystemException ex) {
                  throw Util.mapSystemException(ex);
               }
            } else {
               ServantObject servantObject = this._servant_preinvoke("deleteRelationships", relationshipManagerClass != null?relationshipManagerClass:(relationshipManagerClass =  classForName("com.jalrorio.oss.nasda.access.irp.RelationshipManager")));
               if(servantObject != null) {
                  try {
                     Collection relationshipsCopy = (Collection)Util.copyObject(relationships, this._orb());
                     ((RelationshipManager)servantObject.servant).deleteRelationships(relationshipsCopy);
                     return;
                  } catch (Throwable ex) {
                     Throwable copy = (Throwable)Util.copyObject(ex, this._orb());
                     // A non-declared throwable from the servant is wrapped; a
                     // PartialFailureException passes through after being copied.
                     if(!(copy instanceof PartialFailureException)) {
                        throw Util.wrapException(copy);
                     }

                     throw (PartialFailureException)copy;
                  } finally {
                     this._servant_postinvoke(servantObject);
                  }
               }
            }
         }
      } catch (TransactionRolledbackException ex) {
         throw new EJBTransactionRolledbackException((String)null, ex);
      } catch (RemoteException ex) {
         throw new EJBException(ex);
      }
   }

   /**
    * Loads a class by name for the Class caches above, turning the checked lookup failure into a
    * linkage error.
    */
   static Class classForName(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException ex) {
         // NoClassDefFoundError is unchecked, so callers need no throws clause, and it carries the
         // class lookup message.
         throw new NoClassDefFoundError(ex.getMessage());
      }
   }
}
