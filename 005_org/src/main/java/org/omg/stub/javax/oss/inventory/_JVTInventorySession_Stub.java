package org.omg.stub.javax.oss.inventory;
import java.io.Serializable;
import java.rmi.UnexpectedException;

import javax.oss.inventory.JVTInventorySession;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;
import java.rmi.RemoteException;
import javax.ejb.CreateException;
import javax.ejb.DuplicateKeyException;
import javax.oss.OssIllegalArgumentException;
import javax.oss.OssUnsupportedOperationException;
import javax.oss.cbe.AssociationKey;
import javax.oss.cbe.AssociationValue;
import javax.oss.cbe.EntityKey;
import javax.oss.cbe.EntityValue;
import javax.oss.cbe.EntitySpecificationKey;
import javax.oss.cbe.EntitySpecificationValue;
import java.io.IOException;
import javax.oss.cbe.report.ReportData;
import javax.oss.cbe.report.ReportInfo;
import javax.oss.inventory.ReportScope;
import javax.oss.inventory.ReportScopeException;
import javax.ejb.ObjectNotFoundException;
import javax.oss.cbe.AssociationValueIterator;
import javax.oss.cbe.AssociationRule;
import javax.ejb.FinderException;
import javax.ejb.EJBHome;
import javax.rmi.PortableRemoteObject;
import javax.oss.cbe.EntityValueIterator;
import javax.oss.cbe.EntitySpecificationValueIterator;
import javax.oss.EventPropertyDescriptor;
import javax.ejb.Handle;
import javax.oss.inventory.ReconciliationPolicy;
import javax.oss.inventory.SemanticRuleViolationException;
import javax.ejb.EJBObject;
import javax.oss.inventory.InventoryUpdateProcedureValue;
import javax.oss.ManagedEntityValue;
import javax.oss.NamedQueryValue;
import javax.ejb.RemoveException;
import javax.oss.OssResyncRequiredException;
import javax.oss.OssSetException;
import org.omg.CORBA.portable.ObjectImpl;
import javax.oss.cbe.EntityKeyResult;
import javax.oss.cbe.EntitySpecificationKeyResult;
import javax.oss.cbe.AssociationKeyResult;
import javax.oss.cbe.AssociationKeyResultIterator;
import javax.oss.cbe.EntityKeyResultIterator;
import javax.oss.cbe.EntitySpecificationKeyResultIterator;
import javax.oss.UpdateProcedureResponse;
import javax.oss.UpdateProcedureValue;
import javax.oss.OssIllegalStateException;

/**
 * Client stub for JVTInventorySession over RMI-IIOP. Each method either marshals the call to a
 * remote object or, when the servant is in the same ORB, calls it directly on copies of the
 * arguments so both paths keep pass-by-value semantics.
 */
public class _JVTInventorySession_Stub extends Stub 
                               implements JVTInventorySession
 {
  
  
  /**
   * Repository IDs, most-derived interface first. _ids hands out this array itself, not a copy, so
   * callers must not modify it.
   */
  private static final String _type_ids[] = {
		 
                 "RMI:javax.oss.inventory.JVTInventorySession:0000000000000000", 
                 "RMI:javax.oss.JVTSession:0000000000000000",
                 "RMI:javax.ejb.EJBObject:0000000000000000"};
  
  
  public String[] _ids () { return _type_ids; }
  
  /**
   * Plain cast with no copy; any non-Serializable argument fails with ClassCastException.
   */
  private Serializable cast_array(Object obj) {
    return (Serializable)obj;
  }
  	   
     
    
    /**
     * Class objects are resolved by name through class$ on first use and cached here. Concurrent
     * first calls can both resolve a class, but both get the same Class, so the race is harmless.
     */
    static Class class$javax$ejb$EJBHome;
    static Class class$javax$oss$inventory$JVTInventorySession;
    static Class class$javax$ejb$RemoveException;
    static Class array$Ljava$lang$String;
    static Class class$java$lang$String;
    static Class class$javax$oss$EventPropertyDescriptor;
    static Class class$javax$oss$OssIllegalArgumentException;
    static Class class$javax$oss$ManagedEntityValue;
    static Class class$javax$oss$UpdateProcedureValue;
    static Class class$javax$oss$UpdateProcedureResponse;
    static Class class$javax$oss$NamedQueryValue;
    static Class class$javax$oss$cbe$EntityValue;
    static Class class$javax$oss$cbe$EntityKey;
    static Class class$javax$ejb$DuplicateKeyException;
    static Class class$javax$ejb$CreateException;
    static Class array$Ljavax$oss$cbe$EntityValue;
    static Class array$Ljavax$oss$cbe$EntityKey;
    static Class class$javax$oss$OssUnsupportedOperationException;
    static Class array$Ljavax$oss$cbe$EntityKeyResult;
    static Class class$javax$ejb$ObjectNotFoundException;
    static Class class$javax$ejb$FinderException;
    static Class class$javax$oss$OssSetException;
    static Class class$javax$oss$OssResyncRequiredException;
    static Class class$javax$oss$cbe$EntitySpecificationValue;
    static Class class$javax$oss$cbe$EntitySpecificationKey;
    static Class array$Ljavax$oss$cbe$EntitySpecificationValue;
    static Class array$Ljavax$oss$cbe$EntitySpecificationKey;
    static Class array$Ljavax$oss$cbe$EntitySpecificationKeyResult;
    static Class class$javax$oss$cbe$AssociationValue;
    static Class class$javax$oss$cbe$AssociationKey;
    static Class array$Ljavax$oss$cbe$AssociationValue;
    static Class array$Ljavax$oss$cbe$AssociationKey;
    static Class array$Ljavax$oss$cbe$AssociationKeyResult;
    static Class class$javax$oss$inventory$SpecificationViolationException;
    static Class class$javax$oss$inventory$ReportScope;
    static Class class$javax$oss$cbe$report$ReportInfo;
    static Class class$javax$oss$cbe$report$ReportData;
    static Class class$java$io$IOException;
    static Class class$javax$oss$inventory$ReportScopeException;
    static Class class$javax$oss$inventory$ReconciliationPolicy;
    static Class class$javax$oss$inventory$SemanticRuleViolationException;
    static Class class$javax$oss$inventory$InventoryUpdateProcedureValue;
    static Class class$javax$oss$cbe$AssociationRule;
    static Class class$javax$oss$OssIllegalStateException;
   public boolean checkEntityComplianceToSpecification(	javax.oss.cbe.EntitySpecificationKey  entitySpecKey,
		 					javax.oss.cbe.EntityKey  entityKey) throws  javax.oss.OssUnsupportedOperationException,  javax.oss.OssIllegalArgumentException,  java.rmi.RemoteException
{
		try {
			  if (!Util.isLocal(this)) {
			    try {
			      InputStream in = null;
			      try {
				// The true flag asks for a reply, which the boolean result needs.
				OutputStream out = (OutputStream) _request("checkEntityComplianceToSpecification", true);
				out.write_value(entitySpecKey, (class$javax$oss$cbe$EntitySpecificationKey != null) ? class$javax$oss$cbe$EntitySpecificationKey : (class$javax$oss$cbe$EntitySpecificationKey = class$("javax.oss.cbe.EntitySpecificationKey")));
				out.write_value(entityKey, (class$javax$oss$cbe$EntityKey != null) ? class$javax$oss$cbe$EntityKey : (class$javax$oss$cbe$EntityKey = class$("javax.oss.cbe.EntityKey")));
				in = (InputStream) _invoke(out);
				boolean __result = (boolean) in.read_boolean();
				return __result;
			      } catch (ApplicationException ex) {
				in = (InputStream) ex.getInputStream();
				// A user exception reply carries its repository ID before the value body, so the
				// ID must be read first to choose the type for read_value. IDs not listed here
				// become UnexpectedException.
				String _id = in.read_string();
				if (_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0"))
				  throw (javax.oss.OssUnsupportedOperationException)in.read_value((class$javax$oss$OssUnsupportedOperationException != null) ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
				else if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
				  throw (javax.oss.OssIllegalArgumentException)in.read_value((class$javax$oss$OssIllegalArgumentException != null) ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
				else
				  throw new UnexpectedException(_id);
			      } catch (RemarshalException _rx ) {
			      } finally {
				  // Runs on return, throw and remarshal alike, so the reply stream is always
				  // handed back before any retry.
				  _releaseReply(in);
			      }
			      // remarshal requested: retry the call
			      return checkEntityComplianceToSpecification(	entitySpecKey,		 					entityKey);
			    } catch (SystemException ex) {
			      // CORBA system exceptions reach the caller as the mapped
			      // java.rmi.RemoteException subtype.
			      throw Util.mapSystemException(ex);
			    }
			  } else {
			    // A null result means the servant cannot be used locally right now. The recursive
			    // call then re-checks Util.isLocal and may take the remote path.
			    ServantObject _so = _servant_preinvoke("checkEntityComplianceToSpecification",(class$javax$oss$inventory$JVTInventorySession != null) ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
			    if (_so == null)  {
			      return checkEntityComplianceToSpecification(	entitySpecKey,		 					entityKey);
			    }
			    try {
			      // Both arguments are copied in a single call, so a reference shared between them
			      // stays shared in the copies. The servant never sees the caller's own objects.
			      Object[] copies = Util.copyObjects(new Object[]{entitySpecKey, entityKey}, _orb());
			      entitySpecKey = (javax.oss.cbe.EntitySpecificationKey)copies[0];	 					entityKey = (javax.oss.cbe.EntityKey)copies[1];
			      // The boolean result is a primitive and needs no copy.
			      boolean __result = ((javax.oss.inventory.JVTInventorySession)_so.servant).	 					checkEntityComplianceToSpecification(		entitySpecKey,		 					entityKey);
			      return __result;
			    } catch (Throwable ex) {
			      // The exception is copied as well, so the caller gets no object the servant
			      // still holds. Declared exceptions are rethrown as is. Util.wrapException
			      // handles everything else, turning checked exceptions into RemoteException.
			      Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
			      if (exCopy instanceof javax.oss.OssUnsupportedOperationException) {
				throw (javax.oss.OssUnsupportedOperationException)exCopy;
			      }
			      else if (exCopy instanceof javax.oss.OssIllegalArgumentException) {
				throw (javax.oss.OssIllegalArgumentException)exCopy;
			      }
			      throw Util.wrapException(exCopy);
			    } finally {
				// Only reached when _servant_preinvoke returned a servant, because the null case
				// returns before this try. Each preinvoke is therefore matched by exactly one
				// postinvoke.
				_servant_postinvoke(_so);
			    }
			  }
		} catch (Throwable undeclared$) {
		  // Every Throwable leaving either path passes through rethrow$.
		  throw rethrow$(undeclared$);
		}
	}


 /**
  * Turns ClassNotFoundException into NoClassDefFoundError. That is an Error, so field initialisers
  * inside the methods need no extra throws clause.
  */
 static Class class$ (String cname)
 {
   try {
     return Class.forName (cname);
   }
   catch (ClassNotFoundException cnfe) {
     throw new NoClassDefFoundError (cnfe.getMessage());
   }
 }

/**
 * Same pattern as checkEntityComplianceToSpecification, with two more declared EJB exceptions
 * mapped on both paths.
 */
public javax.oss.cbe.AssociationKey  createAssociationByValue(	javax.oss.cbe.AssociationValue  associationValue) throws  javax.oss.OssUnsupportedOperationException,  javax.oss.OssIllegalArgumentException,  java.rmi.RemoteException,  javax.ejb.DuplicateKeyException,  javax.ejb.CreateException
{
		try {
			  if (!Util.isLocal(this)) {
			    try {
			      InputStream in = null;
			      try {
				OutputStream out = (OutputStream) _request("createAssociationByValue", true);
				out.write_value(associationValue, (class$javax$oss$cbe$AssociationValue != null) ? class$javax$oss$cbe$AssociationValue : (class$javax$oss$cbe$AssociationValue = class$("javax.oss.cbe.AssociationValue")));
				in = (InputStream) _invoke(out);
				javax.oss.cbe.AssociationKey __result = (javax.oss.cbe.AssociationKey)in.read_value((class$javax$oss$cbe$AssociationKey != null) ? class$javax$oss$cbe$AssociationKey : (class$javax$oss$cbe$AssociationKey = class$("javax.oss.cbe.AssociationKey")));
				return __result;
			      } catch (ApplicationException ex) {
				in = (InputStream) ex.getInputStream();
				String _id = in.read_string();
				if (_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0"))
				  throw (javax.oss.OssUnsupportedOperationException)in.read_value((class$javax$oss$OssUnsupportedOperationException != null) ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
				else if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
				  throw (javax.oss.OssIllegalArgumentException)in.read_value((class$javax$oss$OssIllegalArgumentException != null) ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
				else if (_id.equals("IDL:javax/ejb/DuplicateKeyEx:1.0"))
				  throw (javax.ejb.DuplicateKeyException)in.read_value((class$javax$ejb$DuplicateKeyException != null) ? class$javax$ejb$DuplicateKeyException : (class$javax$ejb$DuplicateKeyException = class$("javax.ejb.DuplicateKeyException")));
				else if (_id.equals("IDL:javax/ejb/CreateEx:1.0"))
				  throw (javax.ejb.CreateException)in.read_value((class$javax$ejb$CreateException != null) ? class$javax$ejb$CreateException : (class$javax$ejb$CreateException = class$("javax.ejb.CreateException")));
				else
				  throw new UnexpectedException(_id);
			      } catch (RemarshalException _rx ) {
			      } finally {
				  _releaseReply(in);
			      }
			      // remarshal requested: retry the call
			      return createAssociationByValue(		associationValue);
			    } catch (SystemException ex) {
			      throw Util.mapSystemException(ex);
			    }
			  } else {
			    ServantObject _so = _servant_preinvoke("createAssociationByValue",(class$javax$oss$inventory$JVTInventorySession != null) ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
			    if (_so == null)  {
			      return createAssociationByValue(		associationValue);
			    }
			    try {
			      associationValue = (javax.oss.cbe.AssociationValue)Util.copyObject(associationValue, _orb());
			      // The returned key is an object, so unlike the boolean result above it is copied
			      // before the caller sees it.
			      javax.oss.cbe.AssociationKey __result = (javax.oss.cbe.AssociationKey)Util.copyObject(((javax.oss.inventory.JVTInventorySession)_so.servant).	 					createAssociationByValue(		associationValue), _orb());
			      return __result;
			    } catch (Throwable ex) {
			      Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
			      if (exCopy instanceof javax.oss.OssUnsupportedOperationException) {
				throw (javax.oss.OssUnsupportedOperationException)exCopy;
			      }
			      else if (exCopy instanceof javax.oss.OssIllegalArgumentException) {
				throw (javax.oss.OssIllegalArgumentException)exCopy;
			      }
			      else if (exCopy instanceof javax.ejb.DuplicateKeyException) {
				throw (javax.ejb.DuplicateKeyException)exCopy;
			      }
			      else if (exCopy instanceof javax.ejb.CreateException) {
				throw (javax.ejb.CreateException)exCopy;
			      }
			      throw Util.wrapException(exCopy);
			    } finally {
				_servant_postinvoke(_so);
			    }
			  }
		} catch (Throwable undeclared$) {
		  throw rethrow$(undeclared$);
		}
	}

    /**
     * Sends the association values and returns one key per created association as the servant
     * reports them. A remote call, an in-process call and a retry all give the caller the same
     * declared exceptions.
     */
    public AssociationKey[] createAssociationsByValues(AssociationValue[] acv) throws OssUnsupportedOperationException, OssIllegalArgumentException, RemoteException, DuplicateKeyException, CreateException {
        try {
        // Uses the ORB path when the target lives in another ORB. Otherwise it calls the servant
        // directly in this JVM.
        if(!Util.isLocal(this)) {
            InputStream _in = null;

            try {
                try {
                    // The operation name must match what the server dispatches on. The flag true
                    // asks for a reply, making this a two-way call.
                    OutputStream ex = (OutputStream)this._request("createAssociationsByValues", true);
                    ex.write_value(cast_array(acv), array$Ljavax$oss$cbe$AssociationValue == null?(array$Ljavax$oss$cbe$AssociationValue = class$("[Ljavax.oss.cbe.AssociationValue;")):array$Ljavax$oss$cbe$AssociationValue);
                    // A user exception raised by the server comes back from here as
                    // ApplicationException rather than as a normal reply.
                    _in = (InputStream)this._invoke(ex);
                    AssociationKey[] keys = (AssociationKey[])_in.read_value(array$Ljavax$oss$cbe$AssociationKey == null?(array$Ljavax$oss$cbe$AssociationKey = class$("[Ljavax.oss.cbe.AssociationKey;")):array$Ljavax$oss$cbe$AssociationKey);
                    return keys;
                } catch (ApplicationException appEx) {
                    _in = (InputStream)appEx.getInputStream();
                    // The reply starts with the repository id of the user exception. The exception
                    // body follows it in the same stream.
                    String id = _in.read_string();
                    // Ids are matched exactly, so the order of these tests does not matter.
                    if(id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
                        throw (OssUnsupportedOperationException)_in.read_value(class$javax$oss$OssUnsupportedOperationException == null?(class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")):class$javax$oss$OssUnsupportedOperationException);
                    } else if(id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                        throw (OssIllegalArgumentException)_in.read_value(class$javax$oss$OssIllegalArgumentException == null?(class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")):class$javax$oss$OssIllegalArgumentException);
                    } else if(id.equals("IDL:javax/ejb/DuplicateKeyEx:1.0")) {
                        throw (DuplicateKeyException)_in.read_value(class$javax$ejb$DuplicateKeyException == null?(class$javax$ejb$DuplicateKeyException = class$("javax.ejb.DuplicateKeyException")):class$javax$ejb$DuplicateKeyException);
                    } else if(id.equals("IDL:javax/ejb/CreateEx:1.0")) {
                        throw (CreateException)_in.read_value(class$javax$ejb$CreateException == null?(class$javax$ejb$CreateException = class$("javax.ejb.CreateException")):class$javax$ejb$CreateException);
                    } else {
                        // An id outside the declared exceptions still reaches the caller as a
                        // RemoteException subtype instead of being dropped.
                        throw new UnexpectedException(id);
                    }
                } catch (RemarshalException remarshal) {
                    // The ORB asked for the request to be sent again, so the whole call is
                    // repeated from the caller's original arguments.
                    AssociationKey[] keys = this.createAssociationsByValues(acv);
                    return keys;
                } finally {
                    // Runs on every exit, including before any reply arrives, when _in is still
                    // null.
                    this._releaseReply(_in);
                }
            } catch (SystemException sysEx) {
                // CORBA system exceptions are turned into Java exceptions, so callers never see
                // org.omg types.
                throw Util.mapSystemException(sysEx);
            }
        } else {
            // A null result means the servant cannot be used locally for this call right now.
            ServantObject servantObject = this._servant_preinvoke("createAssociationsByValues", class$javax$oss$inventory$JVTInventorySession == null?(class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")):class$javax$oss$inventory$JVTInventorySession);
            if(servantObject == null) {
                // Repeating the call re-checks isLocal and may take the remote path instead.
                return this.createAssociationsByValues(acv);
            } else {
                try {
                    // Arguments are copied first, so the servant cannot change the caller's
                    // objects. This keeps the same by-value behaviour as a remote call.
                    AssociationValue[] acvCopy = (AssociationValue[])Util.copyObject(acv, this._orb());
                    AssociationKey[] _result = ((JVTInventorySession)servantObject.servant).createAssociationsByValues(acvCopy);
                    // The result is copied too, so the caller and the servant never share objects.
                    Object copy = Util.copyObject(_result, this._orb());
                    return (AssociationKey[])copy;
                } catch (Throwable thrown) {
                    // Exceptions are copied as well. Only the declared types are rethrown as they
                    // are.
                    Throwable copied = (Throwable)Util.copyObject(thrown, this._orb());
                    if(copied instanceof OssUnsupportedOperationException) {
                        throw (OssUnsupportedOperationException)copied;
                    } else if(copied instanceof OssIllegalArgumentException) {
                        throw (OssIllegalArgumentException)copied;
                    } else if(copied instanceof DuplicateKeyException) {
                        throw (DuplicateKeyException)copied;
                    } else if(copied instanceof CreateException) {
                        throw (CreateException)copied;
                    } else {
                        // Anything undeclared is wrapped for the caller rather than thrown raw.
                        throw Util.wrapException(copied);
                    }
                } finally {
                    // Releases the servant on every exit, including after an exception, to balance
                    // _servant_preinvoke.
                    this._servant_postinvoke(servantObject);
                }
            }
        }
        } catch (Throwable undeclared$) {
            // Anything escaping either path, including the declared exceptions, goes through
            // rethrow$.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Creates entities by auto naming from one template value and returns the keys the servant
     * assigns. It declares no DuplicateKeyException, so that id is not expected in a reply.
     */
    public EntityKey[] createEntitiesByAutoNaming(int _i, EntityValue ev) throws OssUnsupportedOperationException, OssIllegalArgumentException, RemoteException, CreateException {
        try {
        if(!Util.isLocal(this)) {
            InputStream _in = null;

            try {
                try {
                    OutputStream ex = (OutputStream)this._request("createEntitiesByAutoNaming", true);
                    // A CORBA long is 32 bits, the same size as a Java int, so _i goes over the
                    // wire unchanged.
                    ex.write_long(_i);
                    ex.write_value(ev, class$javax$oss$cbe$EntityValue == null?(class$javax$oss$cbe$EntityValue = class$("javax.oss.cbe.EntityValue")):class$javax$oss$cbe$EntityValue);
                    _in = (InputStream)this._invoke(ex);
                    EntityKey[] keys = (EntityKey[])_in.read_value(array$Ljavax$oss$cbe$EntityKey == null?(array$Ljavax$oss$cbe$EntityKey = class$("[Ljavax.oss.cbe.EntityKey;")):array$Ljavax$oss$cbe$EntityKey);
                    return keys;
                } catch (ApplicationException appEx) {
                    _in = (InputStream)appEx.getInputStream();
                    String id = _in.read_string();
                    if(id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
                        throw (OssUnsupportedOperationException)_in.read_value(class$javax$oss$OssUnsupportedOperationException == null?(class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")):class$javax$oss$OssUnsupportedOperationException);
                    } else if(id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                        throw (OssIllegalArgumentException)_in.read_value(class$javax$oss$OssIllegalArgumentException == null?(class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")):class$javax$oss$OssIllegalArgumentException);
                    } else if(id.equals("IDL:javax/ejb/CreateEx:1.0")) {
                        throw (CreateException)_in.read_value(class$javax$ejb$CreateException == null?(class$javax$ejb$CreateException = class$("javax.ejb.CreateException")):class$javax$ejb$CreateException);
                    } else {
                        throw new UnexpectedException(id);
                    }
                } catch (RemarshalException remarshal) {
                    EntityKey[] keys = this.createEntitiesByAutoNaming(_i, ev);
                    return keys;
                } finally {
                    this._releaseReply(_in);
                }
            } catch (SystemException sysEx) {
                throw Util.mapSystemException(sysEx);
            }
        } else {
            ServantObject servantObject = this._servant_preinvoke("createEntitiesByAutoNaming", class$javax$oss$inventory$JVTInventorySession == null?(class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")):class$javax$oss$inventory$JVTInventorySession);
            if(servantObject == null) {
                return this.createEntitiesByAutoNaming(_i, ev);
            } else {
                try {
                    EntityValue evCopy = (EntityValue)Util.copyObject(ev, this._orb());
                    EntityKey[] _result = ((JVTInventorySession)servantObject.servant).createEntitiesByAutoNaming(_i, evCopy);
                    Object copy = Util.copyObject(_result, this._orb());
                    return (EntityKey[])copy;
                } catch (Throwable thrown) {
                    Throwable copied = (Throwable)Util.copyObject(thrown, this._orb());
                    if(copied instanceof OssUnsupportedOperationException) {
                        throw (OssUnsupportedOperationException)copied;
                    } else if(copied instanceof OssIllegalArgumentException) {
                        throw (OssIllegalArgumentException)copied;
                    } else if(copied instanceof CreateException) {
                        throw (CreateException)copied;
                    } else {
                        throw Util.wrapException(copied);
                    }
                } finally {
                    this._servant_postinvoke(servantObject);
                }
            }
        }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Creates one entity per given key from a single template value. It can fail with
     * DuplicateKeyException when a key already exists, as the servant reports it.
     */
    public EntityKey[] createEntitiesByKeys(EntityKey[] ack, EntityValue ev) throws OssUnsupportedOperationException, OssIllegalArgumentException, RemoteException, DuplicateKeyException, CreateException {
        try {
        if(!Util.isLocal(this)) {
            InputStream _in = null;

            try {
                try {
                    OutputStream ex = (OutputStream)this._request("createEntitiesByKeys", true);
                    // The keys go first and the value second. This order must match the order the
                    // server reads them in.
                    ex.write_value(cast_array(ack), array$Ljavax$oss$cbe$EntityKey == null?(array$Ljavax$oss$cbe$EntityKey = class$("[Ljavax.oss.cbe.EntityKey;")):array$Ljavax$oss$cbe$EntityKey);
                    ex.write_value(ev, class$javax$oss$cbe$EntityValue == null?(class$javax$oss$cbe$EntityValue = class$("javax.oss.cbe.EntityValue")):class$javax$oss$cbe$EntityValue);
                    _in = (InputStream)this._invoke(ex);
                    EntityKey[] keys = (EntityKey[])_in.read_value(array$Ljavax$oss$cbe$EntityKey == null?(array$Ljavax$oss$cbe$EntityKey = class$("[Ljavax.oss.cbe.EntityKey;")):array$Ljavax$oss$cbe$EntityKey);
                    return keys;
                } catch (ApplicationException appEx) {
                    _in = (InputStream)appEx.getInputStream();
                    String id = _in.read_string();
                    if(id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
                        throw (OssUnsupportedOperationException)_in.read_value(class$javax$oss$OssUnsupportedOperationException == null?(class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")):class$javax$oss$OssUnsupportedOperationException);
                    } else if(id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                        throw (OssIllegalArgumentException)_in.read_value(class$javax$oss$OssIllegalArgumentException == null?(class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")):class$javax$oss$OssIllegalArgumentException);
                    } else if(id.equals("IDL:javax/ejb/DuplicateKeyEx:1.0")) {
                        throw (DuplicateKeyException)_in.read_value(class$javax$ejb$DuplicateKeyException == null?(class$javax$ejb$DuplicateKeyException = class$("javax.ejb.DuplicateKeyException")):class$javax$ejb$DuplicateKeyException);
                    } else if(id.equals("IDL:javax/ejb/CreateEx:1.0")) {
                        throw (CreateException)_in.read_value(class$javax$ejb$CreateException == null?(class$javax$ejb$CreateException = class$("javax.ejb.CreateException")):class$javax$ejb$CreateException);
                    } else {
                        throw new UnexpectedException(id);
                    }
                } catch (RemarshalException remarshal) {
                    EntityKey[] keys = this.createEntitiesByKeys(ack, ev);
                    return keys;
                } finally {
                    this._releaseReply(_in);
                }
            } catch (SystemException sysEx) {
                throw Util.mapSystemException(sysEx);
            }
        } else {
            ServantObject servantObject = this._servant_preinvoke("createEntitiesByKeys", class$javax$oss$inventory$JVTInventorySession == null?(class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")):class$javax$oss$inventory$JVTInventorySession);
            if(servantObject == null) {
                return this.createEntitiesByKeys(ack, ev);
            } else {
                try {
                    // Both arguments are copied in one call, so an object reached from both ack
                    // and ev stays one shared object in the copies, as it would after marshalling.
                    Object[] copies = Util.copyObjects(new Object[]{ack, ev}, this._orb());
                    EntityKey[] _result = ((JVTInventorySession)servantObject.servant).createEntitiesByKeys((EntityKey[])copies[0], (EntityValue)copies[1]);
                    Object copy = Util.copyObject(_result, this._orb());
                    return (EntityKey[])copy;
                } catch (Throwable thrown) {
                    Throwable copied = (Throwable)Util.copyObject(thrown, this._orb());
                    if(copied instanceof OssUnsupportedOperationException) {
                        throw (OssUnsupportedOperationException)copied;
                    } else if(copied instanceof OssIllegalArgumentException) {
                        throw (OssIllegalArgumentException)copied;
                    } else if(copied instanceof DuplicateKeyException) {
                        throw (DuplicateKeyException)copied;
                    } else if(copied instanceof CreateException) {
                        throw (CreateException)copied;
                    } else {
                        throw Util.wrapException(copied);
                    }
                } finally {
                    this._servant_postinvoke(servantObject);
                }
            }
        }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    
    public EntityKey[] createEntitiesByValues( EntityValue[] entities) 
        throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.DuplicateKeyException, javax.ejb.CreateException {
        // repeats the call after a remarshal request or when no local servant is available
        do {
            if( !Util.isLocal( this ) ) {
                try {
                    org.omg.CORBA_2_3.portable.InputStream in = null;
                    org.omg.CORBA.portable.ApplicationException appEx = null;
                    Throwable runtimeEx = null;
                    try {
                        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) this._request("createEntitiesByValues",true);
                        out.write_value(cast_array( entities ), array$Ljavax$oss$cbe$EntityValue != null ? array$Ljavax$oss$cbe$EntityValue : (array$Ljavax$oss$cbe$EntityValue = class$("[Ljavax.oss.cbe.EntityValue;")));
                        in = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(out);
                        // The result is read before the finally block releases the reply, so the
                        // stream is still valid while it is unmarshalled.
                        return( EntityKey[]) in.read_value(array$Ljavax$oss$cbe$EntityKey != null ? array$Ljavax$oss$cbe$EntityKey : (array$Ljavax$oss$cbe$EntityKey = class$("[Ljavax.oss.cbe.EntityKey;")));
                    } catch (org.omg.CORBA.portable.ApplicationException ex) {
                        appEx = ex;
                    } catch (org.omg.CORBA.portable.RemarshalException ex) {
                        // The finally block releases the reply before the loop restarts, so a
                        // remarshalled call never reuses the old stream.
                        continue;
                    } catch (Throwable ex) {
                        runtimeEx = ex;
                    } finally {
                        // The stream may still be null here if _request or _invoke failed. It is
                        // released before any application exception is decoded, and the exception
                        // stream is released separately below.
                        this._releaseReply(in);
                    }
                    if (appEx != null) {
                        try {
                            in = (org.omg.CORBA_2_3.portable.InputStream) appEx.getInputStream();
                            // The reply carries the repository id first and the exception value
                            // after it. Only exact id matches are decoded into declared
                            // exceptions, and any other id becomes an UnexpectedException carrying
                            // that id.
                            String id = in.read_string();
                            if ( id.equals( "IDL:javax/oss/OssUnsupportedOperationEx:1.0" )) {
                                throw( javax.oss.OssUnsupportedOperationException)in.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                            }
                            if ( id.equals( "IDL:javax/oss/OssIllegalArgumentEx:1.0" )) {
                                throw( javax.oss.OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                            }
                            if ( id.equals( "IDL:javax/ejb/DuplicateKeyEx:1.0" )) {
                                throw( javax.ejb.DuplicateKeyException)in.read_value(class$javax$ejb$DuplicateKeyException != null ? class$javax$ejb$DuplicateKeyException : (class$javax$ejb$DuplicateKeyException = class$("javax.ejb.DuplicateKeyException")));
                            }
                            if ( id.equals( "IDL:javax/ejb/CreateEx:1.0" )) {
                                throw( javax.ejb.CreateException)in.read_value(class$javax$ejb$CreateException != null ? class$javax$ejb$CreateException : (class$javax$ejb$CreateException = class$("javax.ejb.CreateException")));
                            }
                            throw new java.rmi.UnexpectedException( id );
                        } finally {
                            this._releaseReply(in);
                        }
                    } else if( runtimeEx instanceof SystemException ) {
                        // CORBA system exceptions reach callers as RMI exceptions, never as raw
                        // CORBA types.
                        throw Util.mapSystemException((SystemException)runtimeEx);
                    } else if( runtimeEx instanceof RuntimeException ) {
                        throw (RuntimeException)runtimeEx;
                    } else {
                        throw rethrow$(runtimeEx);
                    }
                } catch( SystemException ex ) {
                    // This catches system exceptions raised while decoding the application
                    // exception above, which the inner catch blocks no longer cover.
                    throw Util.mapSystemException( ex );
                }
            } else {
                // A null ServantObject means the colocated servant cannot take this call. The loop
                // then starts again and re-checks isLocal, so the call may go out as a remote
                // invocation instead.
                ServantObject so = this._servant_preinvoke("createEntitiesByValues",class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
                if( so == null ) {
                    continue;
                }
                try {
                    // The argument is copied before the servant sees it, and the result is copied
                    // before it is returned, so neither side can change objects held by the other.
                    // This matches what a remote call would do.
                    EntityValue[] entities_copy=(EntityValue[])javax.rmi.CORBA.Util.copyObject(entities, this._orb());
                    EntityKey[] $result=(EntityKey[])javax.rmi.CORBA.Util.copyObject(((JVTInventorySession)so.servant).createEntitiesByValues(entities_copy), this._orb());
                    return $result;
                } catch( Throwable ex ) {
                    // The exception is copied for the same reason as the arguments. Declared
                    // checked types are rethrown as they are, and anything else is wrapped by
                    // Util.wrapException.
                    Throwable exCopy = (Throwable) javax.rmi.CORBA.Util.copyObject(ex, this._orb());
                    if( exCopy instanceof javax.oss.OssUnsupportedOperationException )
                        throw (javax.oss.OssUnsupportedOperationException)exCopy;
                    if( exCopy instanceof javax.oss.OssIllegalArgumentException )
                        throw (javax.oss.OssIllegalArgumentException)exCopy;
                    if( exCopy instanceof javax.ejb.DuplicateKeyException )
                        throw (javax.ejb.DuplicateKeyException)exCopy;
                    if( exCopy instanceof javax.ejb.CreateException )
                        throw (javax.ejb.CreateException)exCopy;
                    throw javax.rmi.CORBA.Util.wrapException(exCopy);
                } finally {
                    // This runs on every exit from the local path, including returns and throws,
                    // so each successful _servant_preinvoke is paired with exactly one postinvoke.
                    this._servant_postinvoke(so);
                }
            }
        } while (true);
    }

    
    /**
     * Creates one entity from a value and returns its key. This method follows the same remote and
     * local paths as createEntitiesByValues, with a single argument and no
     * OssUnsupportedOperationException.
     */
    public EntityKey createEntityByValue( EntityValue entity) 
        throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.DuplicateKeyException, javax.ejb.CreateException {
        do {
            if( !Util.isLocal( this ) ) {
                try {
                    org.omg.CORBA_2_3.portable.InputStream in = null;
                    org.omg.CORBA.portable.ApplicationException appEx = null;
                    Throwable runtimeEx = null;
                    try {
                        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) this._request("createEntityByValue",true);
                        out.write_value(entity, class$javax$oss$cbe$EntityValue != null ? class$javax$oss$cbe$EntityValue : (class$javax$oss$cbe$EntityValue = class$("javax.oss.cbe.EntityValue")));
                        in = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(out);
                        return( EntityKey) in.read_value(class$javax$oss$cbe$EntityKey != null ? class$javax$oss$cbe$EntityKey : (class$javax$oss$cbe$EntityKey = class$("javax.oss.cbe.EntityKey")));
                    } catch (org.omg.CORBA.portable.ApplicationException ex) {
                        appEx = ex;
                    } catch (org.omg.CORBA.portable.RemarshalException ex) {
                        // A remarshal request restarts the call from the top. The argument is
                        // written again to a fresh request.
                        continue;
                    } catch (Throwable ex) {
                        runtimeEx = ex;
                    } finally {
                        this._releaseReply(in);
                    }
                    // An application exception is decoded only after the first reply has been
                    // released.
                    if (appEx != null) {
                        try {
                            in = (org.omg.CORBA_2_3.portable.InputStream) appEx.getInputStream();
                            String id = in.read_string();
                            if ( id.equals( "IDL:javax/oss/OssIllegalArgumentEx:1.0" )) {
                                throw( javax.oss.OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                            }
                            if ( id.equals( "IDL:javax/ejb/DuplicateKeyEx:1.0" )) {
                                throw( javax.ejb.DuplicateKeyException)in.read_value(class$javax$ejb$DuplicateKeyException != null ? class$javax$ejb$DuplicateKeyException : (class$javax$ejb$DuplicateKeyException = class$("javax.ejb.DuplicateKeyException")));
                            }
                            if ( id.equals( "IDL:javax/ejb/CreateEx:1.0" )) {
                                throw( javax.ejb.CreateException)in.read_value(class$javax$ejb$CreateException != null ? class$javax$ejb$CreateException : (class$javax$ejb$CreateException = class$("javax.ejb.CreateException")));
                            }
                            throw new java.rmi.UnexpectedException( id );
                        } finally {
                            this._releaseReply(in);
                        }
                    } else if( runtimeEx instanceof SystemException ) {
                        throw Util.mapSystemException((SystemException)runtimeEx);
                    } else if( runtimeEx instanceof RuntimeException ) {
                        throw (RuntimeException)runtimeEx;
                    } else {
                        throw rethrow$(runtimeEx);
                    }
                } catch( SystemException ex ) {
                    throw Util.mapSystemException( ex );
                }
            } else {
                ServantObject so = this._servant_preinvoke("createEntityByValue",class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
                if( so == null ) {
                    continue;
                }
                try {
                    // The copy is what the servant receives, so changes the servant makes to it
                    // never reach the caller's entity.
                    EntityValue entity_copy=(EntityValue)javax.rmi.CORBA.Util.copyObject(entity, this._orb());
                    EntityKey $result=(EntityKey)javax.rmi.CORBA.Util.copyObject(((JVTInventorySession)so.servant).createEntityByValue(entity_copy), this._orb());
                    return $result;
                } catch( Throwable ex ) {
                    Throwable exCopy = (Throwable) javax.rmi.CORBA.Util.copyObject(ex, this._orb());
                    if( exCopy instanceof javax.oss.OssIllegalArgumentException )
                        throw (javax.oss.OssIllegalArgumentException)exCopy;
                    if( exCopy instanceof javax.ejb.DuplicateKeyException )
                        throw (javax.ejb.DuplicateKeyException)exCopy;
                    if( exCopy instanceof javax.ejb.CreateException )
                        throw (javax.ejb.CreateException)exCopy;
                    throw javax.rmi.CORBA.Util.wrapException(exCopy);
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        } while (true);
    }

    
    /**
     * Creates an entity from a specification key and a value. Both arguments are written in
     * declaration order, and the receiving side reads them in that same order.
     */
    public EntityKey createEntityFromSpecification( EntitySpecificationKey specId,  EntityValue entity) 
        throws javax.ejb.CreateException, javax.oss.OssIllegalArgumentException, javax.oss.inventory.SpecificationViolationException, java.rmi.RemoteException {
        do {
            if( !Util.isLocal( this ) ) {
                try {
                    org.omg.CORBA_2_3.portable.InputStream in = null;
                    org.omg.CORBA.portable.ApplicationException appEx = null;
                    Throwable runtimeEx = null;
                    try {
                        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) this._request("createEntityFromSpecification",true);
                        // The order matters here: specId must be written before entity, because
                        // the two values are read back in that sequence.
                        out.write_value(specId, class$javax$oss$cbe$EntitySpecificationKey != null ? class$javax$oss$cbe$EntitySpecificationKey : (class$javax$oss$cbe$EntitySpecificationKey = class$("javax.oss.cbe.EntitySpecificationKey")));
                        out.write_value(entity, class$javax$oss$cbe$EntityValue != null ? class$javax$oss$cbe$EntityValue : (class$javax$oss$cbe$EntityValue = class$("javax.oss.cbe.EntityValue")));
                        in = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(out);
                        return( EntityKey) in.read_value(class$javax$oss$cbe$EntityKey != null ? class$javax$oss$cbe$EntityKey : (class$javax$oss$cbe$EntityKey = class$("javax.oss.cbe.EntityKey")));
                    } catch (org.omg.CORBA.portable.ApplicationException ex) {
                        appEx = ex;
                    } catch (org.omg.CORBA.portable.RemarshalException ex) {
                        continue;
                    } catch (Throwable ex) {
                        runtimeEx = ex;
                    } finally {
                        this._releaseReply(in);
                    }
                    if (appEx != null) {
                        try {
                            in = (org.omg.CORBA_2_3.portable.InputStream) appEx.getInputStream();
                            String id = in.read_string();
                            if ( id.equals( "IDL:javax/ejb/CreateEx:1.0" )) {
                                throw( javax.ejb.CreateException)in.read_value(class$javax$ejb$CreateException != null ? class$javax$ejb$CreateException : (class$javax$ejb$CreateException = class$("javax.ejb.CreateException")));
                            }
                            if ( id.equals( "IDL:javax/oss/OssIllegalArgumentEx:1.0" )) {
                                throw( javax.oss.OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                            }
                            // SpecificationViolationException can come back only from this method.
                            // Its id is checked alongside the two shared ones.
                            if ( id.equals( "IDL:javax/oss/inventory/SpecificationViolationEx:1.0" )) {
                                throw( javax.oss.inventory.SpecificationViolationException)in.read_value(class$javax$oss$inventory$SpecificationViolationException != null ? class$javax$oss$inventory$SpecificationViolationException : (class$javax$oss$inventory$SpecificationViolationException = class$("javax.oss.inventory.SpecificationViolationException")));
                            }
                            throw new java.rmi.UnexpectedException( id );
                        } finally {
                            this._releaseReply(in);
                        }
                    } else if( runtimeEx instanceof SystemException ) {
                        throw Util.mapSystemException((SystemException)runtimeEx);
                    } else if( runtimeEx instanceof RuntimeException ) {
                        throw (RuntimeException)runtimeEx;
                    } else {
                        throw rethrow$(runtimeEx);
                    }
                } catch( SystemException ex ) {
                    throw Util.mapSystemException( ex );
                }
            } else {
                ServantObject so = this._servant_preinvoke("createEntityFromSpecification",class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
                if( so == null ) {
                    continue;
                }
                try {
                    // Both arguments are copied in one call, so an object they share stays shared
                    // in the copies instead of being duplicated.
                    Object[] copies = javax.rmi.CORBA.Util.copyObjects(new Object[]{specId, entity}, this._orb());
                    // The copies come back in the order they were passed: specId at index 0 and
                    // entity at index 1.
                    EntitySpecificationKey specId_copy=(EntitySpecificationKey)copies[0];
                    EntityValue entity_copy=(EntityValue)copies[1];
                    EntityKey $result=(EntityKey)javax.rmi.CORBA.Util.copyObject(((JVTInventorySession)so.servant).createEntityFromSpecification(specId_copy, entity_copy), this._orb());
                    return $result;
                } catch( Throwable ex ) {
                    Throwable exCopy = (Throwable) javax.rmi.CORBA.Util.copyObject(ex, this._orb());
                    if( exCopy instanceof javax.ejb.CreateException )
                        throw (javax.ejb.CreateException)exCopy;
                    if( exCopy instanceof javax.oss.OssIllegalArgumentException )
                        throw (javax.oss.OssIllegalArgumentException)exCopy;
                    if( exCopy instanceof javax.oss.inventory.SpecificationViolationException )
                        throw (javax.oss.inventory.SpecificationViolationException)exCopy;
                    throw javax.rmi.CORBA.Util.wrapException(exCopy);
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        } while (true);
    }

    public EntitySpecificationKey createEntitySpecificationByValue(EntitySpecificationValue value)
        throws OssIllegalArgumentException, RemoteException, DuplicateKeyException, CreateException {
        try {
            // A co-located servant is called directly, but arguments, results and exceptions are
            // still copied so callers see pass-by-value behaviour.
            if (Util.isLocal(this)) {
                ServantObject so = _servant_preinvoke("createEntitySpecificationByValue", class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
                // A null servant means the local call cannot go ahead. The whole method is
                // repeated, which checks locality again.
                if (so == null) {
                    return createEntitySpecificationByValue(value);
                }
                try {
                    // The servant gets a copy, so its changes to the value never reach the
                    // caller's object.
                    EntitySpecificationValue valueCopy = (EntitySpecificationValue)Util.copyObject(value, _orb());
                    EntitySpecificationKey result = (EntitySpecificationKey)Util.copyObject(((JVTInventorySession)so.servant).createEntitySpecificationByValue(valueCopy), _orb());
                    return result;
                } catch(Throwable ex) {
                    // The exception is copied for the same reason as the arguments. Declared types
                    // are rethrown unchanged, and anything else goes through Util.wrapException.
                    Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                    if (exCopy instanceof OssIllegalArgumentException) throw (OssIllegalArgumentException)exCopy;
                    // DuplicateKeyException extends CreateException, so it must be tested first or
                    // it would be thrown as a plain CreateException.
                    if (exCopy instanceof DuplicateKeyException) throw (DuplicateKeyException)exCopy;
                    if (exCopy instanceof CreateException) throw (CreateException)exCopy;
                    throw Util.wrapException(exCopy);
                } finally {
                    // Runs on every exit so each _servant_preinvoke is matched by a
                    // _servant_postinvoke.
                    _servant_postinvoke(so);
                }
            }
            try {
                InputStream in = null;
                try {
                    // The true flag asks for a reply, which the read below depends on.
                    OutputStream out = (OutputStream)this._request("createEntitySpecificationByValue", true);
                    // Arguments must be written in the order and with the types the server reads
                    // them.
                    out.write_value(value, class$javax$oss$cbe$EntitySpecificationValue != null ? class$javax$oss$cbe$EntitySpecificationValue : (class$javax$oss$cbe$EntitySpecificationValue = class$("javax.oss.cbe.EntitySpecificationValue")));
                    in = (InputStream)this._invoke(out);
                    EntitySpecificationKey result = (EntitySpecificationKey)in.read_value(class$javax$oss$cbe$EntitySpecificationKey != null ? class$javax$oss$cbe$EntitySpecificationKey : (class$javax$oss$cbe$EntitySpecificationKey = class$("javax.oss.cbe.EntitySpecificationKey")));
                    return result;
                } catch(ApplicationException ex) {
                    in = (InputStream) ex.getInputStream();
                    // The reply starts with the repository id of the user exception. Only ids that
                    // exactly match a declared exception are decoded, and any other id becomes an
                    // UnexpectedException carrying that id.
                    String id = in.read_string();
                    if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) throw (OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    else if (id.equals("IDL:javax/ejb/DuplicateKeyEx:1.0")) throw (DuplicateKeyException)in.read_value(class$javax$ejb$DuplicateKeyException != null ? class$javax$ejb$DuplicateKeyException : (class$javax$ejb$DuplicateKeyException = class$("javax.ejb.DuplicateKeyException")));
                    else if (id.equals("IDL:javax/ejb/CreateEx:1.0")) throw (CreateException)in.read_value(class$javax$ejb$CreateException != null ? class$javax$ejb$CreateException : (class$javax$ejb$CreateException = class$("javax.ejb.CreateException")));
                    else throw new UnexpectedException(id);
                } catch(RemarshalException ex) {
                    // The ORB asked for the request to be sent again, so the whole call is
                    // repeated, including the locality check.
                    return createEntitySpecificationByValue(value);
                } finally {
                    // The reply stream is released on every path. It is still null if the request
                    // failed before a reply arrived.
                    this._releaseReply(in);
                }
            } catch(SystemException ex) {
                // CORBA system exceptions are turned into RemoteException types for the caller.
                throw Util.mapSystemException(ex);
            }
        } catch(Throwable undeclared$) {
            // Every throwable that escapes the paths above ends up in rethrow$.
            throw rethrow$(undeclared$);
        }
    }

    public EntitySpecificationKey[] createEntitySpecificationsByValues(EntitySpecificationValue[] values)
        throws OssUnsupportedOperationException, OssIllegalArgumentException, RemoteException, DuplicateKeyException, CreateException {
        try {
            if (Util.isLocal(this)) {
                ServantObject so = _servant_preinvoke("createEntitySpecificationsByValues", class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
                if (so == null) {
                    return createEntitySpecificationsByValues(values);
                }
                try {
                    // The whole array is copied, so the servant cannot change the caller's
                    // elements.
                    EntitySpecificationValue[] valuesCopy = (EntitySpecificationValue[])Util.copyObject(values, _orb());
                    EntitySpecificationKey[] result = (EntitySpecificationKey[])Util.copyObject(((JVTInventorySession)so.servant).createEntitySpecificationsByValues(valuesCopy), _orb());
                    return result;
                } catch(Throwable ex) {
                    Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                    if (exCopy instanceof OssUnsupportedOperationException) throw (OssUnsupportedOperationException)exCopy;
                    if (exCopy instanceof OssIllegalArgumentException) throw (OssIllegalArgumentException)exCopy;
                    // DuplicateKeyException is a CreateException, so this test must stay ahead of
                    // the CreateException test.
                    if (exCopy instanceof DuplicateKeyException) throw (DuplicateKeyException)exCopy;
                    if (exCopy instanceof CreateException) throw (CreateException)exCopy;
                    throw Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(so);
                }
            }
            try {
                InputStream in = null;
                try {
                    OutputStream out = (OutputStream)this._request("createEntitySpecificationsByValues", true);
                    // The array Class is looked up by its JVM binary name, for example
                    // "[Ljavax.oss.cbe.EntitySpecificationValue;".
                    out.write_value(cast_array(values), array$Ljavax$oss$cbe$EntitySpecificationValue != null ? array$Ljavax$oss$cbe$EntitySpecificationValue : (array$Ljavax$oss$cbe$EntitySpecificationValue = class$("[Ljavax.oss.cbe.EntitySpecificationValue;")));
                    in = (InputStream)this._invoke(out);
                    // The reply is read as an EntitySpecificationKey array and cast to that type.
                    EntitySpecificationKey[] result = (EntitySpecificationKey[])in.read_value(array$Ljavax$oss$cbe$EntitySpecificationKey != null ? array$Ljavax$oss$cbe$EntitySpecificationKey : (array$Ljavax$oss$cbe$EntitySpecificationKey = class$("[Ljavax.oss.cbe.EntitySpecificationKey;")));
                    return result;
                } catch(ApplicationException ex) {
                    in = (InputStream) ex.getInputStream();
                    // The same id-based decoding as the single-value method, with
                    // OssUnsupportedOperationException added.
                    String id = in.read_string();
                    if (id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) throw (OssUnsupportedOperationException)in.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                    else if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) throw (OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    else if (id.equals("IDL:javax/ejb/DuplicateKeyEx:1.0")) throw (DuplicateKeyException)in.read_value(class$javax$ejb$DuplicateKeyException != null ? class$javax$ejb$DuplicateKeyException : (class$javax$ejb$DuplicateKeyException = class$("javax.ejb.DuplicateKeyException")));
                    else if (id.equals("IDL:javax/ejb/CreateEx:1.0")) throw (CreateException)in.read_value(class$javax$ejb$CreateException != null ? class$javax$ejb$CreateException : (class$javax$ejb$CreateException = class$("javax.ejb.CreateException")));
                    else throw new UnexpectedException(id);
                } catch(RemarshalException ex) {
                    return createEntitySpecificationsByValues(values);
                } finally {
                    this._releaseReply(in);
                }
            } catch(SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } catch(Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public ReportData exportInventoryData(ReportScope scope, ReportInfo info)
        throws OssUnsupportedOperationException, IOException, ReportScopeException, OssIllegalArgumentException, RemoteException {
        try {
            if (Util.isLocal(this)) {
                ServantObject so = _servant_preinvoke("exportInventoryData", class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
                if (so == null) {
                    return exportInventoryData(scope, info);
                }
                try {
                    // Both arguments are copied in one call, so an object reachable from both
                    // scope and info stays shared between scopeCopy and infoCopy.
                    Object[] paramsCopy = Util.copyObjects(new Object [] { scope, info}, _orb());
                    ReportScope scopeCopy = (ReportScope)paramsCopy[0];
                    ReportInfo infoCopy = (ReportInfo)paramsCopy[1];
                    ReportData result = (ReportData)Util.copyObject(((JVTInventorySession)so.servant).exportInventoryData(scopeCopy, infoCopy), _orb());
                    return result;
                } catch(Throwable ex) {
                    Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                    if (exCopy instanceof OssUnsupportedOperationException) throw (OssUnsupportedOperationException)exCopy;
                    if (exCopy instanceof IOException) throw (IOException)exCopy;
                    if (exCopy instanceof ReportScopeException) throw (ReportScopeException)exCopy;
                    if (exCopy instanceof OssIllegalArgumentException) throw (OssIllegalArgumentException)exCopy;
                    throw Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(so);
                }
            }
            try {
                InputStream in = null;
                try {
                    OutputStream out = (OutputStream)this._request("exportInventoryData", true);
                    // scope is written before info, matching the parameter order the server reads.
                    out.write_value(scope, class$javax$oss$inventory$ReportScope != null ? class$javax$oss$inventory$ReportScope : (class$javax$oss$inventory$ReportScope = class$("javax.oss.inventory.ReportScope")));
                    out.write_value(info, class$javax$oss$cbe$report$ReportInfo != null ? class$javax$oss$cbe$report$ReportInfo : (class$javax$oss$cbe$report$ReportInfo = class$("javax.oss.cbe.report.ReportInfo")));
                    in = (InputStream)this._invoke(out);
                    ReportData result = (ReportData)in.read_value(class$javax$oss$cbe$report$ReportData != null ? class$javax$oss$cbe$report$ReportData : (class$javax$oss$cbe$report$ReportData = class$("javax.oss.cbe.report.ReportData")));
                    return result;
                } catch(ApplicationException ex) {
                    in = (InputStream) ex.getInputStream();
                    // IOException and ReportScopeException can also arrive here, each recognised
                    // by its own repository id.
                    String id = in.read_string();
                    if (id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) throw (OssUnsupportedOperationException)in.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                    else if (id.equals("IDL:java/io/IOEx:1.0")) throw (IOException)in.read_value(class$java$io$IOException != null ? class$java$io$IOException : (class$java$io$IOException = class$("java.io.IOException")));
                    else if (id.equals("IDL:javax/oss/inventory/ReportScopeEx:1.0")) throw (ReportScopeException)in.read_value(class$javax$oss$inventory$ReportScopeException != null ? class$javax$oss$inventory$ReportScopeException : (class$javax$oss$inventory$ReportScopeException = class$("javax.oss.inventory.ReportScopeException")));
                    else if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) throw (OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    else throw new UnexpectedException(id);
                } catch(RemarshalException ex) {
                    return exportInventoryData(scope, info);
                } finally {
                    this._releaseReply(in);
                }
            } catch(SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } catch(Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public AssociationValueIterator getAllAssociationsRelatedToEntity(
            String[] attributes, EntityKey key, String[] associationNames)
    throws OssUnsupportedOperationException, OssIllegalArgumentException,
            ObjectNotFoundException, RemoteException {
        // The catch below passes exceptions on unchanged.
        try {
            // Chooses between the IIOP path and the local servant path.
            if (!Util.isLocal(this)) {
                try {
                    org.omg.CORBA_2_3.portable.InputStream $in = null;
                    try {
                        org.omg.CORBA_2_3.portable.OutputStream $out =
                                (org.omg.CORBA_2_3.portable.OutputStream) _request("getAllAssociationsRelatedToEntity", true);
                        // The write order must match the order the server reads the arguments.
                        // Reordering these calls breaks decoding on the server.
                        $out.write_value(cast_array(attributes),
                                (array$Ljava$lang$String != null) ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                        $out.write_value(key,
                                (class$javax$oss$cbe$EntityKey != null) ? class$javax$oss$cbe$EntityKey : (class$javax$oss$cbe$EntityKey = class$("javax.oss.cbe.EntityKey")));
                        $out.write_value(cast_array(associationNames),
                                (array$Ljava$lang$String != null) ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                        $in = (org.omg.CORBA_2_3.portable.InputStream) _invoke($out);
                        // The iterator is read as an abstract interface, not as a value like the
                        // other results. The reply may carry an object reference or a value, and
                        // this must agree with how the server writes it.
                        return (AssociationValueIterator) ($in.read_abstract_interface());
                    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                        // A declared exception arrives as a repository id string followed by the
                        // exception value.
                        $in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream();
                        String _id = $in.read_string();
                        // These ids use the Java-to-IDL naming, where a trailing "Exception"
                        // becomes "Ex". Any id not listed surfaces as UnexpectedException.
                        if (_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0"))
                            throw (OssUnsupportedOperationException) $in.read_value((class$javax$oss$OssUnsupportedOperationException != null) ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                        else if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                            throw (OssIllegalArgumentException) $in.read_value((class$javax$oss$OssIllegalArgumentException != null) ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                        else if (_id.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0"))
                            throw (ObjectNotFoundException) $in.read_value((class$javax$ejb$ObjectNotFoundException != null) ? class$javax$ejb$ObjectNotFoundException : (class$javax$ejb$ObjectNotFoundException = class$("javax.ejb.ObjectNotFoundException")));
                        else
                            throw new UnexpectedException(_id);
                    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                        // The ORB asked for the request to be sent again, so the whole call is
                        // retried with the same arguments. There is no limit on the number of
                        // retries.
                        return getAllAssociationsRelatedToEntity(attributes, key, associationNames);
                    } finally {
                        // Runs on every path. $in is still null if no reply was received, for
                        // example when _invoke threw.
                        _releaseReply($in);
                    }
                } catch (SystemException ex) {
                    // CORBA system exceptions reach the caller as RemoteException subclasses.
                    throw Util.mapSystemException(ex);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getAllAssociationsRelatedToEntity", (class$javax$oss$inventory$JVTInventorySession != null) ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
                // A null servant means a direct call is not possible now. The call starts over,
                // which checks isLocal again.
                if (_so == null)
                    return getAllAssociationsRelatedToEntity(attributes, key, associationNames);
                try {
                    Object _arguments[] = new Object[3];
                    _arguments[0] = attributes;
                    _arguments[1] = key;
                    _arguments[2] = associationNames;
                    // The arguments are copied in one call so that references shared between them
                    // stay shared in the copies. The servant gets the same pass-by-value view it
                    // would get over IIOP, and the caller's arrays cannot be changed by it.
                    Object[] copy = Util.copyObjects(_arguments, _orb());
                    attributes = (String[]) copy[0];
                    key = (EntityKey) copy[1];
                    associationNames = (String[]) copy[2];
                    Object returnvalue =
                            ((JVTInventorySession) _so.servant).getAllAssociationsRelatedToEntity(attributes, key, associationNames);
                    // The result is copied too, so the caller and the servant never hold the same
                    // mutable object.
                    return (AssociationValueIterator) Util.copyObject(returnvalue, _orb());
                } catch (Throwable ex) {
                    // This catches whatever the servant or the copying throws. The copy keeps the
                    // servant's exception object away from the caller.
                    Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                    // Only the exceptions declared by the interface are rethrown as they are.
                    // Everything else goes through wrapException.
                    if (exCopy instanceof OssUnsupportedOperationException)
                        throw (OssUnsupportedOperationException) exCopy;
                    else if (exCopy instanceof OssIllegalArgumentException)
                        throw (OssIllegalArgumentException) exCopy;
                    else if (exCopy instanceof ObjectNotFoundException)
                        throw (ObjectNotFoundException) exCopy;
                    else
                        throw Util.wrapException(exCopy);
                } finally {
                    // Must pair with the successful _servant_preinvoke on every exit, including
                    // when an exception is thrown.
                    _servant_postinvoke(_so);
                }
            }
        } catch (Throwable thrown) {
            // passes any exception on unchanged
            throw rethrow$(thrown);
        }

    }

    public AssociationValue getAssociationByKey(AssociationKey key, String[] attributes)
    throws OssUnsupportedOperationException, OssIllegalArgumentException,
            RemoteException, ObjectNotFoundException {
        try {
            if (!Util.isLocal(this)) {
                try {
                    org.omg.CORBA_2_3.portable.InputStream $in = null;
                    try {
                        org.omg.CORBA_2_3.portable.OutputStream $out =
                                (org.omg.CORBA_2_3.portable.OutputStream) _request("getAssociationByKey", true);
                        // Argument order here is key, then attributes. It must match what the
                        // server reads.
                        $out.write_value(key,
                                (class$javax$oss$cbe$AssociationKey != null) ? class$javax$oss$cbe$AssociationKey : (class$javax$oss$cbe$AssociationKey = class$("javax.oss.cbe.AssociationKey")));
                        $out.write_value(cast_array(attributes),
                                (array$Ljava$lang$String != null) ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                        $in = (org.omg.CORBA_2_3.portable.InputStream) _invoke($out);
                        return (AssociationValue) ($in.read_value((class$javax$oss$cbe$AssociationValue != null) ? class$javax$oss$cbe$AssociationValue : (class$javax$oss$cbe$AssociationValue = class$("javax.oss.cbe.AssociationValue"))));
                    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                        $in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream();
                        String _id = $in.read_string();
                        if (_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0"))
                            throw (OssUnsupportedOperationException) $in.read_value((class$javax$oss$OssUnsupportedOperationException != null) ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                        else if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                            throw (OssIllegalArgumentException) $in.read_value((class$javax$oss$OssIllegalArgumentException != null) ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                        else if (_id.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0"))
                            throw (ObjectNotFoundException) $in.read_value((class$javax$ejb$ObjectNotFoundException != null) ? class$javax$ejb$ObjectNotFoundException : (class$javax$ejb$ObjectNotFoundException = class$("javax.ejb.ObjectNotFoundException")));
                        else
                            throw new UnexpectedException(_id);
                    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                        // Retries the same call when the ORB asks for a remarshal.
                        return getAssociationByKey(key, attributes);
                    } finally {
                        _releaseReply($in);
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                }
            } else {
                // Same local path as above, with two arguments.
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getAssociationByKey", (class$javax$oss$inventory$JVTInventorySession != null) ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
                if (_so == null)
                    return getAssociationByKey(key, attributes);
                try {
                    Object _arguments[] = new Object[2];
                    _arguments[0] = key;
                    _arguments[1] = attributes;
                    // The two arguments are copied together to keep any aliasing between them.
                    Object[] copy = Util.copyObjects(_arguments, _orb());
                    key = (AssociationKey) copy[0];
                    attributes = (String[]) copy[1];
                    Object returnvalue =
                            ((JVTInventorySession) _so.servant).getAssociationByKey(key, attributes);
                    return (AssociationValue) Util.copyObject(returnvalue, _orb());
                } catch (Throwable ex) {
                    Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                    if (exCopy instanceof OssUnsupportedOperationException)
                        throw (OssUnsupportedOperationException) exCopy;
                    else if (exCopy instanceof OssIllegalArgumentException)
                        throw (OssIllegalArgumentException) exCopy;
                    else if (exCopy instanceof ObjectNotFoundException)
                        throw (ObjectNotFoundException) exCopy;
                    else
                        throw Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        } catch (Throwable thrown) {
            // passes any exception on unchanged
            throw rethrow$(thrown);
        }

    }

    public AssociationRule getAssociationRule(String iiopName)
    throws OssUnsupportedOperationException, OssIllegalArgumentException,
            RemoteException {
        try {
            if (!Util.isLocal(this)) {
                try {
                    org.omg.CORBA_2_3.portable.InputStream $in = null;
                    try {
                        org.omg.CORBA_2_3.portable.OutputStream $out =
                                (org.omg.CORBA_2_3.portable.OutputStream) _request("getAssociationRule", true);
                        // A single String is sent as a value of type java.lang.String.
                        $out.write_value(iiopName,
                                (class$java$lang$String != null) ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                        $in = (org.omg.CORBA_2_3.portable.InputStream) _invoke($out);
                        return (AssociationRule) ($in.read_value((class$javax$oss$cbe$AssociationRule != null) ? class$javax$oss$cbe$AssociationRule : (class$javax$oss$cbe$AssociationRule = class$("javax.oss.cbe.AssociationRule"))));
                    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                        $in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream();
                        String _id = $in.read_string();
                        // This operation declares no ObjectNotFoundException, so only two ids are
                        // recognised.
                        if (_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0"))
                            throw (OssUnsupportedOperationException) $in.read_value((class$javax$oss$OssUnsupportedOperationException != null) ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                        else if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                            throw (OssIllegalArgumentException) $in.read_value((class$javax$oss$OssIllegalArgumentException != null) ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                        else
                            throw new UnexpectedException(_id);
                    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                        return getAssociationRule(iiopName);
                    } finally {
                        _releaseReply($in);
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                }
            } else {
                // Local call path, same contract as the other methods.
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getAssociationRule", (class$javax$oss$inventory$JVTInventorySession != null) ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
                if (_so == null)
                    return getAssociationRule(iiopName);
                try {
                    // iiopName is passed without copying, because String is immutable and the
                    // servant cannot change it.
                    Object returnvalue =
                            ((JVTInventorySession) _so.servant).getAssociationRule(iiopName);
                    // Only the result needs a copy here.
                    return (AssociationRule) Util.copyObject(returnvalue, _orb());
                } catch (Throwable ex) {
                    Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                    if (exCopy instanceof OssUnsupportedOperationException)
                        throw (OssUnsupportedOperationException) exCopy;
                    else if (exCopy instanceof OssIllegalArgumentException)
                        throw (OssIllegalArgumentException) exCopy;
                    else
                        throw Util.wrapException(exCopy);
                } finally {
                    // Always pairs with _servant_preinvoke above.
                    _servant_postinvoke(_so);
                }
            }
        } catch (Throwable thrown) {
            // passes any exception on unchanged
            throw rethrow$(thrown);
        }
    }

    public String[] getAssociationTypes() throws OssUnsupportedOperationException, RemoteException {
        try {
            // The remote path is taken unless Util.isLocal reports a colocated servant.
            if (!Util.isLocal(this)) {
                try {
                    InputStream __in = null;
                    try {
                        // The true flag means a reply is expected, so _invoke waits for and
                        // returns the reply stream.
                        __in = (InputStream) _invoke(_request("getAssociationTypes", true));
                        return (String[]) __in.read_value(array$Ljava$lang$String != null
                                ? array$Ljava$lang$String
                                : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                    } catch (ApplicationException ex) {
                        // A declared exception arrives as a repository ID followed by the
                        // marshalled exception value. The ID must be read first to know which
                        // class to read next.
                        __in = (InputStream) ex.getInputStream();
                        String _id = __in.read_string();
                        // Repository IDs use the IDL form of the Java name, where a trailing
                        // "Exception" becomes "Ex". A new exception type needs its own ID check
                        // here and a matching instanceof check on the local path.
                        if (_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
                            throw (OssUnsupportedOperationException) __in.read_value(class$javax$oss$OssUnsupportedOperationException != null
                                    ? class$javax$oss$OssUnsupportedOperationException
                                    : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                        }
                        // Any ID not listed is reported as UnexpectedException carrying that ID.
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException ex) {
                        // the ORB asked for the request to be sent again
                        return getAssociationTypes();
                    } finally {
                        // Releases whichever stream was read, either the normal reply or the
                        // exception body, on every exit path.
                        _releaseReply(__in);
                    }
                } catch (SystemException ex) {
                    // Util.mapSystemException turns CORBA system exceptions into the
                    // RemoteException or runtime exceptions RMI callers expect.
                    throw Util.mapSystemException(ex);
                }
            }
            // Returns null when the servant cannot be used locally for this interface.
            ServantObject so__ = _servant_preinvoke("getAssociationTypes",
                    class$javax$oss$inventory$JVTInventorySession != null
                    ? class$javax$oss$inventory$JVTInventorySession
                    : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
            if (so__ == null) {
                // Calling again re-checks isLocal, so this can end up on the remote path. There is
                // no retry limit here.
                return getAssociationTypes();
            }
            // colocated servant: results and exceptions are copied to keep pass-by-value semantics
            try {
                return (String[]) Util.copyObject(((JVTInventorySession) so__.servant).getAssociationTypes(), _orb());
            } catch (Throwable ex__) {
                // The exception is copied before it is tested and thrown, so the caller never
                // holds the servant's own instance.
                Throwable e__ = (Throwable) Util.copyObject(ex__, _orb());
                if (e__ instanceof OssUnsupportedOperationException) {
                    throw (OssUnsupportedOperationException) e__;
                }
                // Util.wrapException turns any other throwable into the form an RMI client
                // expects.
                throw Util.wrapException(e__);
            } finally {
                _servant_postinvoke(so__);
            }
        } catch (Throwable undeclared$) {
            // Every throwable from the body reaches rethrow$, including the declared exceptions
            // thrown above.
            throw rethrow$(undeclared$);
        }
    }

    public AssociationValue[] getAssociationsByKeys(AssociationKey[] keys, String[] caps)
            throws OssUnsupportedOperationException, OssIllegalArgumentException, RemoteException, FinderException {
        try {
            if (!Util.isLocal(this)) {
                try {
                    InputStream __in = null;
                    try {
                        OutputStream __out = (OutputStream) _request("getAssociationsByKeys", true);
                        // Arguments are written in declaration order, keys then caps. The
                        // receiving side reads them in the same order, so swapping these calls
                        // breaks the request.
                        __out.write_value(cast_array(keys), array$Ljavax$oss$cbe$AssociationKey != null
                                ? array$Ljavax$oss$cbe$AssociationKey
                                : (array$Ljavax$oss$cbe$AssociationKey = class$("[Ljavax.oss.cbe.AssociationKey;")));
                        __out.write_value(cast_array(caps), array$Ljava$lang$String != null
                                ? array$Ljava$lang$String
                                : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                        __in = (InputStream) _invoke(__out);
                        return (AssociationValue[]) __in.read_value(array$Ljavax$oss$cbe$AssociationValue != null
                                ? array$Ljavax$oss$cbe$AssociationValue
                                : (array$Ljavax$oss$cbe$AssociationValue = class$("[Ljavax.oss.cbe.AssociationValue;")));
                    } catch (ApplicationException ex) {
                        __in = (InputStream) ex.getInputStream();
                        String _id = __in.read_string();
                        // IDs are compared one at a time, and the first match decides which
                        // exception class is read from the stream.
                        if (_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
                            throw (OssUnsupportedOperationException) __in.read_value(class$javax$oss$OssUnsupportedOperationException != null
                                    ? class$javax$oss$OssUnsupportedOperationException
                                    : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                        }
                        if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                            throw (OssIllegalArgumentException) __in.read_value(class$javax$oss$OssIllegalArgumentException != null
                                    ? class$javax$oss$OssIllegalArgumentException
                                    : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                        }
                        if (_id.equals("IDL:javax/ejb/FinderEx:1.0")) {
                            throw (FinderException) __in.read_value(class$javax$ejb$FinderException != null
                                    ? class$javax$ejb$FinderException
                                    : (class$javax$ejb$FinderException = class$("javax.ejb.FinderException")));
                        }
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException ex) {
                        // the ORB asked for the request to be sent again
                        return getAssociationsByKeys(keys, caps);
                    } finally {
                        _releaseReply(__in);
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                }
            }
            ServantObject so__ = _servant_preinvoke("getAssociationsByKeys",
                    class$javax$oss$inventory$JVTInventorySession != null
                    ? class$javax$oss$inventory$JVTInventorySession
                    : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
            if (so__ == null) {
                return getAssociationsByKeys(keys, caps);
            }
            // colocated servant: arguments, results and exceptions are copied to keep pass-by-value semantics
            try {
                // Both arguments are copied in one call so that objects shared between keys and
                // caps stay shared in the copies.
                Object[] __o_args = Util.copyObjects(new Object[]{keys, caps}, _orb());
                AssociationKey[] keys__ = (AssociationKey[]) __o_args[0];
                String[] caps__ = (String[]) __o_args[1];
                // The result is copied as well, so the servant keeps no alias to the array it
                // returns.
                return (AssociationValue[]) Util.copyObject(((JVTInventorySession) so__.servant)
                        .getAssociationsByKeys(keys__, caps__), _orb());
            } catch (Throwable ex__) {
                Throwable e__ = (Throwable) Util.copyObject(ex__, _orb());
                // The instanceof order matches the remote ID checks. Only the three declared types
                // are rethrown unchanged.
                if (e__ instanceof OssUnsupportedOperationException) {
                    throw (OssUnsupportedOperationException) e__;
                }
                if (e__ instanceof OssIllegalArgumentException) {
                    throw (OssIllegalArgumentException) e__;
                }
                if (e__ instanceof FinderException) {
                    throw (FinderException) e__;
                }
                throw Util.wrapException(e__);
            } finally {
                _servant_postinvoke(so__);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public AssociationValueIterator getAssociationsByTemplate(AssociationValue template, String[] caps)
            throws OssUnsupportedOperationException, OssIllegalArgumentException, RemoteException, FinderException {
        try {
            if (!Util.isLocal(this)) {
                try {
                    InputStream __in = null;
                    try {
                        OutputStream __out = (OutputStream) _request("getAssociationsByTemplate", true);
                        // The template is written before caps, matching the order in which the
                        // server reads them.
                        __out.write_value(template, class$javax$oss$cbe$AssociationValue != null
                                ? class$javax$oss$cbe$AssociationValue
                                : (class$javax$oss$cbe$AssociationValue = class$("javax.oss.cbe.AssociationValue")));
                        __out.write_value(cast_array(caps), array$Ljava$lang$String != null
                                ? array$Ljava$lang$String
                                : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                        __in = (InputStream) _invoke(__out);
                        // The iterator is read as an abstract interface, so the reply may carry
                        // either an object reference or a value.
                        return (AssociationValueIterator) __in.read_abstract_interface();
                    } catch (ApplicationException ex) {
                        __in = (InputStream) ex.getInputStream();
                        String _id = __in.read_string();
                        if (_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
                            throw (OssUnsupportedOperationException) __in.read_value(class$javax$oss$OssUnsupportedOperationException != null
                                    ? class$javax$oss$OssUnsupportedOperationException
                                    : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                        }
                        if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                            throw (OssIllegalArgumentException) __in.read_value(class$javax$oss$OssIllegalArgumentException != null
                                    ? class$javax$oss$OssIllegalArgumentException
                                    : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                        }
                        if (_id.equals("IDL:javax/ejb/FinderEx:1.0")) {
                            throw (FinderException) __in.read_value(class$javax$ejb$FinderException != null
                                    ? class$javax$ejb$FinderException
                                    : (class$javax$ejb$FinderException = class$("javax.ejb.FinderException")));
                        }
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException ex) {
                        // the ORB asked for the request to be sent again
                        return getAssociationsByTemplate(template, caps);
                    } finally {
                        _releaseReply(__in);
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                }
            }
            ServantObject so__ = _servant_preinvoke("getAssociationsByTemplate",
                    class$javax$oss$inventory$JVTInventorySession != null
                    ? class$javax$oss$inventory$JVTInventorySession
                    : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
            if (so__ == null) {
                return getAssociationsByTemplate(template, caps);
            }
            // colocated servant: arguments, results and exceptions are copied to keep pass-by-value semantics
            try {
                Object[] __o_args = Util.copyObjects(new Object[]{template, caps}, _orb());
                AssociationValue template__ = (AssociationValue) __o_args[0];
                String[] caps__ = (String[]) __o_args[1];
                return (AssociationValueIterator) Util.copyObject(((JVTInventorySession) so__.servant)
                        .getAssociationsByTemplate(template__, caps__), _orb());
            } catch (Throwable ex__) {
                Throwable e__ = (Throwable) Util.copyObject(ex__, _orb());
                if (e__ instanceof OssUnsupportedOperationException) {
                    throw (OssUnsupportedOperationException) e__;
                }
                if (e__ instanceof OssIllegalArgumentException) {
                    throw (OssIllegalArgumentException) e__;
                }
                if (e__ instanceof FinderException) {
                    throw (FinderException) e__;
                }
                throw Util.wrapException(e__);
            } finally {
                _servant_postinvoke(so__);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public AssociationValueIterator getAssociationsByTemplates(AssociationValue[] parm1, String[] parm2) throws OssUnsupportedOperationException,OssIllegalArgumentException,RemoteException,FinderException
    {
        // Remote callers are marshalled through the ORB, while same-process callers go straight to
        // the servant.
        if (!Util.isLocal(this))
        {
          try {
            InputStream _in = null;
            try {
                // true asks for a reply, which the caller needs in order to read the result or an
                // exception.
                OutputStream _out = (OutputStream)_request("getAssociationsByTemplates",true);
                _out.write_value(cast_array(parm1), array$Ljavax$oss$cbe$AssociationValue != null ? array$Ljavax$oss$cbe$AssociationValue : (array$Ljavax$oss$cbe$AssociationValue = class$("[Ljavax.oss.cbe.AssociationValue;")));
                _out.write_value(cast_array(parm2), array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                _in = (InputStream)_invoke(_out);
                // The result is read as an abstract interface, so either a remote reference or a
                // value can arrive here.
                AssociationValueIterator ret = (AssociationValueIterator)_in.read_abstract_interface();
                return ret;

            } catch(ApplicationException ex) { 
              _in = (InputStream)ex.getInputStream();
              // The reply body starts with the exception's repository ID. It is matched exactly,
              // including the ":1.0" version, and any unknown ID becomes an UnexpectedException.
              String _id = _in.read_string();
              if( _id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0") )
                throw (OssUnsupportedOperationException)_in.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
              if( _id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0") )
                throw (OssIllegalArgumentException)_in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
              if( _id.equals("IDL:javax/ejb/FinderEx:1.0") )
                throw (FinderException)_in.read_value(class$javax$ejb$FinderException != null ? class$javax$ejb$FinderException : (class$javax$ejb$FinderException = class$("javax.ejb.FinderException")));
              throw new UnexpectedException(_id);
            } catch(RemarshalException _ex) {
              // A remarshal request restarts the whole call, writing the arguments again onto a
              // fresh request.
              return getAssociationsByTemplates(parm1,parm2);
            } finally {
              // The reply is released on every exit. _in is still null if the failure happened
              // before any reply stream was obtained.
              _releaseReply(_in);
            }
          } catch(SystemException ex) {
            // CORBA system exceptions reach the caller as RemoteException, as the interface
            // declares.
            throw Util.mapSystemException(ex);
          }
        } else {
          ServantObject _so = _servant_preinvoke("getAssociationsByTemplates",class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
          // A null servant means the local path cannot be used for this call, so the call starts
          // over and is dispatched again.
          if( _so == null )   
            return getAssociationsByTemplates(parm1,parm2);
          try {
            // Both arguments are copied in one call so the servant cannot change the caller's
            // arrays, and so references shared between the two arguments stay shared in the
            // copies.
            Object[] _args = javax.rmi.CORBA.Util.copyObjects(new Object[] {parm1, parm2},_orb());
            javax.oss.cbe.AssociationValue[] _arg0=(javax.oss.cbe.AssociationValue[])_args[0];
            String[] _arg1=(String[])_args[1];
            return (javax.oss.cbe.AssociationValueIterator)javax.rmi.CORBA.Util.copyObject(((JVTInventorySession)_so.servant).getAssociationsByTemplates(_arg0, _arg1),_orb());
          } catch(Throwable ex) {
            // The exception is copied like a return value, so the caller never holds the servant's
            // own instance.
            Throwable exCopy = (Throwable)javax.rmi.CORBA.Util.copyObject(ex,_orb());

            // Only the declared checked exceptions are rethrown as they are. The checks run from
            // the most specific declared type to the least.
            if( exCopy instanceof javax.oss.OssUnsupportedOperationException)
              throw (OssUnsupportedOperationException)exCopy;
            else
            if( exCopy instanceof javax.oss.OssIllegalArgumentException)
              throw (OssIllegalArgumentException)exCopy;
            else
            if( exCopy instanceof javax.ejb.FinderException)
              throw (FinderException)exCopy;

            // Anything undeclared goes through wrapException, so local callers see it much as they
            // would see a remote failure.
            throw javax.rmi.CORBA.Util.wrapException(exCopy);
          } finally {
            // This runs only after a non-null preinvoke. The null case returns before this try is
            // entered.
            _servant_postinvoke(_so);
          }
        }
    }

    public EJBHome getEJBHome() throws RemoteException
    {
        if (!Util.isLocal(this))
        {
          try {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                // EJBHome is exposed as an attribute, so the operation name carries the "_get_"
                // prefix.
                org.omg.CORBA.portable.OutputStream _out = _request("_get_EJBHome",true);
                _in = _invoke(_out);
                // read_Object gives a generic CORBA reference, so it must be narrowed before the
                // EJBHome cast can work.
                EJBHome ret = (EJBHome)PortableRemoteObject.narrow(_in.read_Object(), class$javax$ejb$EJBHome != null ? class$javax$ejb$EJBHome : (class$javax$ejb$EJBHome = class$("javax.ejb.EJBHome")));
                return ret;

            } catch(ApplicationException ex) { 
              _in = ex.getInputStream();
              String _id = _in.read_string();
                // getEJBHome declares no application exceptions, so every ID here is unexpected.
                throw new UnexpectedException(_id);
            } catch(RemarshalException _ex) {
              return getEJBHome();
            } finally {
              _releaseReply(_in);
            }
          } catch(SystemException ex) {
            throw Util.mapSystemException(ex);
          }
        } else {
          ServantObject _so = _servant_preinvoke("_get_EJBHome",class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
          if( _so == null )   
            return getEJBHome();
          try {
            // The returned home is copied so the caller gets value semantics even on the local
            // path.
            return (javax.ejb.EJBHome)javax.rmi.CORBA.Util.copyObject(((JVTInventorySession)_so.servant).getEJBHome(),_orb());
          } catch(Throwable ex) {
            Throwable exCopy = (Throwable)javax.rmi.CORBA.Util.copyObject(ex,_orb());
            throw javax.rmi.CORBA.Util.wrapException(exCopy);
          } finally {
            _servant_postinvoke(_so);
          }
        }
    }

    public EntityValue[] getEntitiesByKeys(EntityKey[] parm1, String[] parm2) throws OssIllegalArgumentException,RemoteException,FinderException
    {
        if (!Util.isLocal(this))
        {
          try {
            InputStream _in = null;
            try {
                OutputStream _out = (OutputStream)_request("getEntitiesByKeys",true);
                _out.write_value(cast_array(parm1), array$Ljavax$oss$cbe$EntityKey != null ? array$Ljavax$oss$cbe$EntityKey : (array$Ljavax$oss$cbe$EntityKey = class$("[Ljavax.oss.cbe.EntityKey;")));
                _out.write_value(cast_array(parm2), array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                _in = (InputStream)_invoke(_out);
                EntityValue[] ret = (EntityValue[])_in.read_value(array$Ljavax$oss$cbe$EntityValue != null ? array$Ljavax$oss$cbe$EntityValue : (array$Ljavax$oss$cbe$EntityValue = class$("[Ljavax.oss.cbe.EntityValue;")));
                return ret;

            } catch(ApplicationException ex) { 
              _in = (InputStream)ex.getInputStream();
              String _id = _in.read_string();
              if( _id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0") )
                throw (OssIllegalArgumentException)_in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
              if( _id.equals("IDL:javax/ejb/FinderEx:1.0") )
                throw (FinderException)_in.read_value(class$javax$ejb$FinderException != null ? class$javax$ejb$FinderException : (class$javax$ejb$FinderException = class$("javax.ejb.FinderException")));
              throw new UnexpectedException(_id);
            } catch(RemarshalException _ex) {
              return getEntitiesByKeys(parm1,parm2);
            } finally {
              _releaseReply(_in);
            }
          } catch(SystemException ex) {
            throw Util.mapSystemException(ex);
          }
        } else {
          ServantObject _so = _servant_preinvoke("getEntitiesByKeys",class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
          if( _so == null )   
            return getEntitiesByKeys(parm1,parm2);
          try {
            Object[] _args = javax.rmi.CORBA.Util.copyObjects(new Object[] {parm1, parm2},_orb());
            javax.oss.cbe.EntityKey[] _arg0=(javax.oss.cbe.EntityKey[])_args[0];
            String[] _arg1=(String[])_args[1];
            return (javax.oss.cbe.EntityValue[])javax.rmi.CORBA.Util.copyObject(((JVTInventorySession)_so.servant).getEntitiesByKeys(_arg0, _arg1),_orb());
          } catch(Throwable ex) {
            Throwable exCopy = (Throwable)javax.rmi.CORBA.Util.copyObject(ex,_orb());

            if( exCopy instanceof javax.oss.OssIllegalArgumentException)
              throw (OssIllegalArgumentException)exCopy;
            else
            if( exCopy instanceof javax.ejb.FinderException)
              throw (FinderException)exCopy;

            throw javax.rmi.CORBA.Util.wrapException(exCopy);
          } finally {
            _servant_postinvoke(_so);
          }
        }
    }

    public EntityValueIterator getEntitiesByTemplate(EntityValue template,String[] attributeNames) throws OssIllegalArgumentException, RemoteException, FinderException {
        // The loop only repeats after a RemarshalException or a null servant. Both cases go back
        // through Util.isLocal, so a retry can switch between the remote and local paths.
        while(true) {
            if(!Util.isLocal(this)) {
                try {
                    InputStream $in = null;
                    try {
                        // The operation name and the order of the write_value calls must match
                        // what the server reads. Swapping the two arguments would send them in the
                        // wrong order.
                        OutputStream $out = (OutputStream)this._request("getEntitiesByTemplate",true);
                        $out.write_value(template,(class$javax$oss$cbe$EntityValue != null) ? class$javax$oss$cbe$EntityValue : (class$javax$oss$cbe$EntityValue = class$("javax.oss.cbe.EntityValue")));
                        $out.write_value(cast_array(attributeNames),(array$Ljava$lang$String != null) ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                        $in = (InputStream)this._invoke($out);
                        // The iterator is read as an abstract interface, so the reply may hold
                        // either an object reference or a value.
                        return (EntityValueIterator)$in.read_abstract_interface();
                    } catch(ApplicationException $ex) {
                        // A declared exception's reply starts with its repository ID, which must
                        // be read before the exception value.
                        $in = (InputStream)$ex.getInputStream();
                        String $_id = $in.read_string();
                        // These IDs must match exactly what the server writes. Any other ID
                        // becomes an UnexpectedException.
                        if($_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                            throw (OssIllegalArgumentException)$in.read_value((class$javax$oss$OssIllegalArgumentException != null) ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                        }
                        if($_id.equals("IDL:javax/ejb/FinderEx:1.0")) {
                            throw (FinderException)$in.read_value((class$javax$ejb$FinderException != null) ? class$javax$ejb$FinderException : (class$javax$ejb$FinderException = class$("javax.ejb.FinderException")));
                        }
                        throw new UnexpectedException($_id);
                    } catch(RemarshalException $rm) {
                        // fall through and retry
                    } finally {
                        // $in is still null if the failure happened before a reply arrived. The
                        // reply is released here on return, on a thrown exception and on a retry.
                        this._releaseReply($in);
                    }
                } catch(SystemException $sysEx) {
                    // CORBA system exceptions never escape as they are. They are mapped to the
                    // RemoteException subtype that Util picks.
                    throw Util.mapSystemException($sysEx);
                }
            } else {
                // A null ServantObject means the local servant cannot be used for this call, so
                // the loop starts over.
                ServantObject $so = this._servant_preinvoke("getEntitiesByTemplate",(class$javax$oss$inventory$JVTInventorySession != null) ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
                if($so == null) {
                    continue;
                }
                try {
                    // Arguments are copied through the ORB before the servant sees them. This
                    // keeps pass-by-value semantics, so the servant cannot change the caller's
                    // template or array.
                    Object[] $params = Util.copyObjects(new Object[] { template , attributeNames },this._orb());
                    EntityValue template$copy = (EntityValue)$params[0];
                    String[] attributeNames$copy = (String[])$params[1];
                    // The result is copied too, so the caller and the servant never share the
                    // returned object.
                    return (EntityValueIterator)Util.copyObject(((JVTInventorySession)$so.servant).getEntitiesByTemplate(template$copy,attributeNames$copy),this._orb());
                } catch(Throwable $ex) {
                    // The exception is copied before it is checked. Declared types are rethrown as
                    // they are, and everything else goes through Util.wrapException.
                    Throwable $exCopy = (Throwable)Util.copyObject($ex,this._orb());
                    if($exCopy instanceof OssIllegalArgumentException) {
                        throw (OssIllegalArgumentException)$exCopy;
                    }
                    if($exCopy instanceof FinderException) {
                        throw (FinderException)$exCopy;
                    }
                    throw Util.wrapException($exCopy);
                } finally {
                    // This runs only after a non-null _servant_preinvoke, so every preinvoke is
                    // paired with exactly one postinvoke.
                    this._servant_postinvoke($so);
                }
            }
        }
    }

    /**
     * Same remote and local flow as getEntitiesByTemplate. It takes an array of templates and adds
     * OssUnsupportedOperationException to the declared failures.
     */
    public EntityValueIterator getEntitiesByTemplates(EntityValue[] template,String[] attributeNames) throws OssUnsupportedOperationException, OssIllegalArgumentException, RemoteException, FinderException {
        while(true) {
            if(!Util.isLocal(this)) {
                try {
                    InputStream $in = null;
                    try {
                        OutputStream $out = (OutputStream)this._request("getEntitiesByTemplates",true);
                        $out.write_value(cast_array(template),(array$Ljavax$oss$cbe$EntityValue != null) ? array$Ljavax$oss$cbe$EntityValue : (array$Ljavax$oss$cbe$EntityValue = class$("[Ljavax.oss.cbe.EntityValue;")));
                        $out.write_value(cast_array(attributeNames),(array$Ljava$lang$String != null) ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                        $in = (InputStream)this._invoke($out);
                        return (EntityValueIterator)$in.read_abstract_interface();
                    } catch(ApplicationException $ex) {
                        $in = (InputStream)$ex.getInputStream();
                        String $_id = $in.read_string();
                        // The ID checks run in this order, and the first match decides which
                        // exception is thrown.
                        if($_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
                            throw (OssUnsupportedOperationException)$in.read_value((class$javax$oss$OssUnsupportedOperationException != null) ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                        }
                        if($_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                            throw (OssIllegalArgumentException)$in.read_value((class$javax$oss$OssIllegalArgumentException != null) ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                        }
                        if($_id.equals("IDL:javax/ejb/FinderEx:1.0")) {
                            throw (FinderException)$in.read_value((class$javax$ejb$FinderException != null) ? class$javax$ejb$FinderException : (class$javax$ejb$FinderException = class$("javax.ejb.FinderException")));
                        }
                        throw new UnexpectedException($_id);
                    } catch(RemarshalException $rm) {
                        // fall through and retry
                    } finally {
                        this._releaseReply($in);
                    }
                } catch(SystemException $sysEx) {
                    throw Util.mapSystemException($sysEx);
                }
            } else {
                ServantObject $so = this._servant_preinvoke("getEntitiesByTemplates",(class$javax$oss$inventory$JVTInventorySession != null) ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
                if($so == null) {
                    continue;
                }
                try {
                    Object[] $params = Util.copyObjects(new Object[] { template , attributeNames },this._orb());
                    EntityValue[] template$copy = (EntityValue[])$params[0];
                    String[] attributeNames$copy = (String[])$params[1];
                    return (EntityValueIterator)Util.copyObject(((JVTInventorySession)$so.servant).getEntitiesByTemplates(template$copy,attributeNames$copy),this._orb());
                } catch(Throwable $ex) {
                    Throwable $exCopy = (Throwable)Util.copyObject($ex,this._orb());
                    // The instanceof checks run in declaration order, and the first match wins. A
                    // subtype listed after its supertype would never be reached.
                    if($exCopy instanceof OssUnsupportedOperationException) {
                        throw (OssUnsupportedOperationException)$exCopy;
                    }
                    if($exCopy instanceof OssIllegalArgumentException) {
                        throw (OssIllegalArgumentException)$exCopy;
                    }
                    if($exCopy instanceof FinderException) {
                        throw (FinderException)$exCopy;
                    }
                    throw Util.wrapException($exCopy);
                } finally {
                    this._servant_postinvoke($so);
                }
            }
        }
    }

    /**
     * Looks up a single entity. A missing key comes back as ObjectNotFoundException rather than as
     * a null return.
     */
    public EntityValue getEntityByKey(EntityKey entityKey,String[] attributeNames) throws OssIllegalArgumentException, RemoteException, ObjectNotFoundException {
        while(true) {
            if(!Util.isLocal(this)) {
                try {
                    InputStream $in = null;
                    try {
                        OutputStream $out = (OutputStream)this._request("getEntityByKey",true);
                        $out.write_value(entityKey,(class$javax$oss$cbe$EntityKey != null) ? class$javax$oss$cbe$EntityKey : (class$javax$oss$cbe$EntityKey = class$("javax.oss.cbe.EntityKey")));
                        $out.write_value(cast_array(attributeNames),(array$Ljava$lang$String != null) ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                        $in = (InputStream)this._invoke($out);
                        // Unlike the iterator methods, the result here is read as a value type
                        // rather than as an abstract interface.
                        return (EntityValue)$in.read_value((class$javax$oss$cbe$EntityValue != null) ? class$javax$oss$cbe$EntityValue : (class$javax$oss$cbe$EntityValue = class$("javax.oss.cbe.EntityValue")));
                    } catch(ApplicationException $ex) {
                        $in = (InputStream)$ex.getInputStream();
                        String $_id = $in.read_string();
                        if($_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                            throw (OssIllegalArgumentException)$in.read_value((class$javax$oss$OssIllegalArgumentException != null) ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                        }
                        // ObjectNotFoundException has its own repository ID, separate from
                        // FinderEx.
                        if($_id.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0")) {
                            throw (ObjectNotFoundException)$in.read_value((class$javax$ejb$ObjectNotFoundException != null) ? class$javax$ejb$ObjectNotFoundException : (class$javax$ejb$ObjectNotFoundException = class$("javax.ejb.ObjectNotFoundException")));
                        }
                        throw new UnexpectedException($_id);
                    } catch(RemarshalException $rm) {
                        // fall through and retry
                    } finally {
                        this._releaseReply($in);
                    }
                } catch(SystemException $sysEx) {
                    throw Util.mapSystemException($sysEx);
                }
            } else {
                ServantObject $so = this._servant_preinvoke("getEntityByKey",(class$javax$oss$inventory$JVTInventorySession != null) ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
                if($so == null) {
                    continue;
                }
                try {
                    Object[] $params = Util.copyObjects(new Object[] { entityKey , attributeNames },this._orb());
                    EntityKey entityKey$copy = (EntityKey)$params[0];
                    String[] attributeNames$copy = (String[])$params[1];
                    return (EntityValue)Util.copyObject(((JVTInventorySession)$so.servant).getEntityByKey(entityKey$copy,attributeNames$copy),this._orb());
                } catch(Throwable $ex) {
                    Throwable $exCopy = (Throwable)Util.copyObject($ex,this._orb());
                    if($exCopy instanceof OssIllegalArgumentException) {
                        throw (OssIllegalArgumentException)$exCopy;
                    }
                    if($exCopy instanceof ObjectNotFoundException) {
                        throw (ObjectNotFoundException)$exCopy;
                    }
                    throw Util.wrapException($exCopy);
                } finally {
                    this._servant_postinvoke($so);
                }
            }
        }
    }

    public EntitySpecificationValue getEntitySpecificationByKey(EntitySpecificationKey specKey, String[] attrNames)
        throws OssIllegalArgumentException, RemoteException, ObjectNotFoundException {
        try {
        // Util.isLocal chooses between a colocated servant in this JVM, handled in the else
        // branch, and a GIOP request through the ORB.
        if (!Util.isLocal(this)) {
            try {
                InputStream in = null;
                try {
                    // The operation name must match the one the server-side tie dispatches on, and
                    // the true flag asks for a reply. The local branch passes the same name to
                    // _servant_preinvoke.
                    OutputStream out = (OutputStream) _request("getEntitySpecificationByKey", true);
                    out.write_value(specKey, class$javax$oss$cbe$EntitySpecificationKey != null ? class$javax$oss$cbe$EntitySpecificationKey : (class$javax$oss$cbe$EntitySpecificationKey = _JVTInventorySession_Stub.class$("javax.oss.cbe.EntitySpecificationKey")));
                    out.write_value(cast_array(attrNames), array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = _JVTInventorySession_Stub.class$("[Ljava.lang.String;")));
                    in = (InputStream) _invoke(out);
                    EntitySpecificationValue $result = (EntitySpecificationValue)in.read_value(class$javax$oss$cbe$EntitySpecificationValue != null ? class$javax$oss$cbe$EntitySpecificationValue : (class$javax$oss$cbe$EntitySpecificationValue = _JVTInventorySession_Stub.class$("javax.oss.cbe.EntitySpecificationValue")));
                    return $result;
                } catch(ApplicationException err) {
                    in = (InputStream)err.getInputStream();
                    // A user exception reply starts with the repository id, so the id has to be
                    // read before the exception value can be unmarshalled.
                    String id = in.read_string();
                    // Under the Java-to-IDL mapping, the repository id replaces the "Exception"
                    // suffix of the class name with "Ex". Only declared exceptions are matched
                    // here, and any other id becomes UnexpectedException, which is a
                    // RemoteException.
                    if(id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                      throw (OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = _JVTInventorySession_Stub.class$("javax.oss.OssIllegalArgumentException")));
                    if(id.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0"))
                      throw (ObjectNotFoundException)in.read_value(class$javax$ejb$ObjectNotFoundException != null ? class$javax$ejb$ObjectNotFoundException : (class$javax$ejb$ObjectNotFoundException = _JVTInventorySession_Stub.class$("javax.ejb.ObjectNotFoundException")));
                    throw new UnexpectedException(id);
                } catch(RemarshalException _exception) {
                    // A RemarshalException asks the stub to send the request again, so the method
                    // calls itself and marshals the arguments afresh.
                    return getEntitySpecificationByKey(specKey, attrNames);
                } finally {
                    // The reply stream is released on every path. It is still null if _invoke
                    // threw before returning a stream.
                    _releaseReply(in);
                }
            } catch(SystemException _exception) {
                // CORBA system exceptions reach the caller as RemoteException subclasses, as the
                // throws clause requires.
                throw Util.mapSystemException(_exception);
            }
        } else {
            ServantObject $so = _servant_preinvoke("getEntitySpecificationByKey", class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = _JVTInventorySession_Stub.class$("javax.oss.inventory.JVTInventorySession")));
            // A null ServantObject means local dispatch was refused, so the call starts over
            // through the same method.
            if($so == null)
                return getEntitySpecificationByKey(specKey, attrNames);
            try {
                // Copying the arguments together keeps references shared between them shared in
                // the copies. This preserves the pass-by-value behaviour of a remote call, so the
                // servant cannot change the caller's objects.
                Object[] args = Util.copyObjects(new Object[] {
                    specKey, attrNames }, _orb());
                EntitySpecificationKey specKey$copy = (EntitySpecificationKey)args[0];
                String[] attrNames$copy = (String[])args[1];
                // The result is copied for the same reason, so the caller never holds the
                // servant's own instance.
                EntitySpecificationValue entityspecificationvalue = (EntitySpecificationValue)Util.copyObject(((JVTInventorySession)$so.servant).getEntitySpecificationByKey(specKey$copy, attrNames$copy), _orb());
                return entityspecificationvalue;
            } catch(Throwable ex) {
                // The exception is copied before its type is tested. Declared checked exceptions
                // are rethrown as they are, and anything else goes to Util.wrapException.
                ex = (Throwable)Util.copyObject(ex, _orb());
                if(ex instanceof OssIllegalArgumentException)
                    throw (OssIllegalArgumentException)ex;
                if(ex instanceof ObjectNotFoundException)
                    throw (ObjectNotFoundException)ex;
                throw Util.wrapException(ex);
            } finally {
                // Every non-null _servant_preinvoke is paired with this call, whether the servant
                // returned or threw.
                _servant_postinvoke($so);
            }
        }
        } catch(Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public String getEntitySpecificationType(String specName)
        throws RemoteException {
        try {
        if (!Util.isLocal(this)) {
            try {
                InputStream in = null;
                try {
                    OutputStream out = (OutputStream) _request("getEntitySpecificationType", true);
                    out.write_value(specName, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = _JVTInventorySession_Stub.class$("java.lang.String")));
                    in = (InputStream) _invoke(out);
                    String $result = (String)in.read_value(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = _JVTInventorySession_Stub.class$("java.lang.String")));
                    return $result;
                } catch(ApplicationException err) {
                    in = (InputStream)err.getInputStream();
                    // This operation declares no application exceptions, so any user exception id
                    // is reported as unexpected.
                    String id = in.read_string();
                    throw new UnexpectedException(id);
                } catch(RemarshalException _exception) {
                    return getEntitySpecificationType(specName);
                } finally {
                    _releaseReply(in);
                }
            } catch(SystemException _exception) {
                throw Util.mapSystemException(_exception);
            }
        } else {
            ServantObject $so = _servant_preinvoke("getEntitySpecificationType", class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = _JVTInventorySession_Stub.class$("javax.oss.inventory.JVTInventorySession")));
            if($so == null)
                return getEntitySpecificationType(specName);
            try {
                // Neither the String argument nor the String result is copied. Strings are
                // immutable, so sharing them cannot let either side alter the other's view.
                String type = ((JVTInventorySession)$so.servant).getEntitySpecificationType(specName);
                return type;
            } catch(Throwable ex) {
                ex = (Throwable)Util.copyObject(ex, _orb());
                throw Util.wrapException(ex);
            } finally {
                _servant_postinvoke($so);
            }
        }
        } catch(Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public String[] getEntitySpecificationTypes()
        throws RemoteException {
        try {
        if (!Util.isLocal(this)) {
            try {
                InputStream in = null;
                try {
                    in = (InputStream) _invoke(_request("_get_entitySpecificationTypes", true));
                    String[] $result = (String[])in.read_value(array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = _JVTInventorySession_Stub.class$("[Ljava.lang.String;")));
                    return $result;
                } catch(ApplicationException err) {
                    in = (InputStream)err.getInputStream();
                    String id = in.read_string();
                    throw new UnexpectedException(id);
                } catch(RemarshalException _exception) {
                    return getEntitySpecificationTypes();
                } finally {
                    _releaseReply(in);
                }
            } catch(SystemException _exception) {
                throw Util.mapSystemException(_exception);
            }
        } else {
            ServantObject $so = _servant_preinvoke("_get_entitySpecificationTypes", class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = _JVTInventorySession_Stub.class$("javax.oss.inventory.JVTInventorySession")));
            if($so == null)
                return getEntitySpecificationTypes();
            try {
                // The returned array is copied so that the caller cannot modify the servant's
                // array.
                String types[] = (String[])Util.copyObject(((JVTInventorySession)$so.servant).getEntitySpecificationTypes(), _orb());
                return types;
            } catch(Throwable ex) {
                ex = (Throwable)Util.copyObject(ex, _orb());
                throw Util.wrapException(ex);
            } finally {
                _servant_postinvoke($so);
            }
        }
        } catch(Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public EntitySpecificationValueIterator getEntitySpecificationsByEntityType(String entitySpecType, String[] attrNames)
        throws OssUnsupportedOperationException, OssIllegalArgumentException, RemoteException {
        try {
        if (!Util.isLocal(this)) {
            try {
                InputStream in = null;
                try {
                    OutputStream out = (OutputStream) _request("getEntitySpecificationsByEntityType", true);
                    out.write_value(entitySpecType, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = _JVTInventorySession_Stub.class$("java.lang.String")));
                    out.write_value(cast_array(attrNames), array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = _JVTInventorySession_Stub.class$("[Ljava.lang.String;")));
                    in = (InputStream) _invoke(out);
                    // The iterator is read as an abstract interface, so the reply may carry either
                    // an object reference or a value.
                    EntitySpecificationValueIterator $result = (EntitySpecificationValueIterator)in.read_abstract_interface();
                    return $result;
                } catch(ApplicationException err) {
                    in = (InputStream)err.getInputStream();
                    String id = in.read_string();
                    if(id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0"))
                      throw (OssUnsupportedOperationException)in.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = _JVTInventorySession_Stub.class$("javax.oss.OssUnsupportedOperationException")));
                    if(id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                      throw (OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = _JVTInventorySession_Stub.class$("javax.oss.OssIllegalArgumentException")));
                    throw new UnexpectedException(id);
                } catch(RemarshalException _exception) {
                    return getEntitySpecificationsByEntityType(entitySpecType, attrNames);
                } finally {
                    _releaseReply(in);
                }
            } catch(SystemException _exception) {
                throw Util.mapSystemException(_exception);
            }
        } else {
            ServantObject $so = _servant_preinvoke("getEntitySpecificationsByEntityType", class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = _JVTInventorySession_Stub.class$("javax.oss.inventory.JVTInventorySession")));
            if($so == null)
                return getEntitySpecificationsByEntityType(entitySpecType, attrNames);
            try {
                Object copies[] = Util.copyObjects(new Object[] {
                    entitySpecType, attrNames
                }, _orb());
                String entitySpecType$copy = (String)copies[0];
                String attrNames$copy[] = (String[])copies[1];
                EntitySpecificationValueIterator entityspecificationvalueiterator = (EntitySpecificationValueIterator)Util.copyObject(((JVTInventorySession)$so.servant).getEntitySpecificationsByEntityType(entitySpecType$copy, attrNames$copy), _orb());
                return entityspecificationvalueiterator;
            } catch(Throwable ex) {
                ex = (Throwable)Util.copyObject(ex, _orb());
                if(ex instanceof OssUnsupportedOperationException)
                    throw (OssUnsupportedOperationException)ex;
                if(ex instanceof OssIllegalArgumentException)
                    throw (OssIllegalArgumentException)ex;
                throw Util.wrapException(ex);
            } finally {
                _servant_postinvoke($so);
            }
        }
        } catch(Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

	/**
	 * Looks up entity specification values for the given keys and string array. It throws
	 * OssIllegalArgumentException or FinderException if the remote side or local servant raises
	 * them.
	 */
	public EntitySpecificationValue[] getEntitySpecificationsByKeys(javax.oss.cbe.EntitySpecificationKey[] arg0, java.lang.String[] arg1) throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.FinderException {
		if (!Util.isLocal(this)) {
			try {
				InputStream in = null;
				try {
					OutputStream out = (OutputStream) this._request("getEntitySpecificationsByKeys",true);
					// The arguments must be written in the order the server reads them: keys
					// first, then the string array.
					out.write_value(cast_array(arg0), (array$Ljavax$oss$cbe$EntitySpecificationKey != null ? array$Ljavax$oss$cbe$EntitySpecificationKey : (array$Ljavax$oss$cbe$EntitySpecificationKey = class$ ("[Ljavax.oss.cbe.EntitySpecificationKey;"))));
					out.write_value(cast_array(arg1), (array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$ ("[Ljava.lang.String;"))));
					in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(out);
					// The array's Class is looked up once and cached in the static field. Later
					// calls reuse it.
					javax.oss.cbe.EntitySpecificationValue[] $result = (javax.oss.cbe.EntitySpecificationValue[]) in.read_value((array$Ljavax$oss$cbe$EntitySpecificationValue != null ? array$Ljavax$oss$cbe$EntitySpecificationValue : (array$Ljavax$oss$cbe$EntitySpecificationValue = class$ ("[Ljavax.oss.cbe.EntitySpecificationValue;"))));
					return $result;
				} 
				catch (ApplicationException ex) {
					in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
					// The reply stream starts with the repository id, and the exception value
					// follows it. The id must be read first to pick the class to read the value
					// as.
					String id = in.read_string();
					// Any id not listed here becomes an UnexpectedException carrying that id.
					if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) throw (javax.oss.OssIllegalArgumentException)in.read_value((class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$ ("javax.oss.OssIllegalArgumentException"))));
					else if (id.equals("IDL:javax/ejb/FinderEx:1.0")) throw (javax.ejb.FinderException)in.read_value((class$javax$ejb$FinderException != null ? class$javax$ejb$FinderException : (class$javax$ejb$FinderException = class$ ("javax.ejb.FinderException"))));
					else throw new UnexpectedException(id);
				} 
				catch (RemarshalException ex) {
					// The ORB asked for the request to be sent again, so the method calls itself
					// and builds a fresh request from the start.
					return getEntitySpecificationsByKeys(arg0,arg1);
				} 
				finally {
					// in is still null if the failure came before a reply arrived. That case
					// passes a null reply here.
					this._releaseReply(in);
				}
			} 
			catch (SystemException ex) {
				// CORBA system exceptions are turned into RemoteException subclasses that the
				// caller sees.
				throw Util.mapSystemException(ex);
			}
		} else {
			ServantObject so = _servant_preinvoke("getEntitySpecificationsByKeys",(class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$ ("javax.oss.inventory.JVTInventorySession"))));
			if (so == null) {
				// A null ServantObject means the local servant cannot take this call. The method
				// calls itself again and re-checks Util.isLocal, so the retry may go out over the
				// wire.
				return getEntitySpecificationsByKeys(arg0,arg1);
			}
			try {
				// Arguments are copied through the ORB so the local servant gets the same by-value
				// behaviour as a remote call, and changes it makes to the arrays never reach the
				// caller's arrays.
				Object[] args = Util.copyObjects(new java.lang.Object[] { arg0, arg1},this._orb());
				javax.oss.cbe.EntitySpecificationKey[] _arg0 = (javax.oss.cbe.EntitySpecificationKey[]) args[0];
				java.lang.String[] _arg1 = (java.lang.String[]) args[1];
				javax.oss.cbe.EntitySpecificationValue[] x = ((JVTInventorySession)so.servant).getEntitySpecificationsByKeys(_arg0,_arg1);
				// The result is copied for the same reason, so the caller and the servant never
				// share the returned array.
				javax.oss.cbe.EntitySpecificationValue[] $result = (javax.oss.cbe.EntitySpecificationValue[]) Util.copyObject(x, this._orb());
				return $result;
			} 
			catch (Throwable ex) {
				// The exception is copied as well, then rethrown as its declared type if it
				// matches. Anything else is wrapped by Util.wrapException.
				Throwable exCopy = (Throwable) Util.copyObject(ex, this._orb());
				if (exCopy instanceof javax.oss.OssIllegalArgumentException) throw (javax.oss.OssIllegalArgumentException)exCopy;
				if (exCopy instanceof javax.ejb.FinderException) throw (javax.ejb.FinderException)exCopy;
				throw Util.wrapException(exCopy);
			} 
			finally {
				// This must pair with the _servant_preinvoke above on every exit path, including a
				// thrown exception, so it sits in finally.
				this._servant_postinvoke(so);
			}
		}
	}

	/**
	 * Same call path as getEntitySpecificationsByKeys, but it takes a single template value and
	 * returns an iterator.
	 */
	public EntitySpecificationValueIterator getEntitySpecificationsByTemplate(EntitySpecificationValue arg0, String[] arg1) throws OssIllegalArgumentException, RemoteException, FinderException {
		if (!Util.isLocal(this)) {
			try {
				InputStream in = null;
				try {
					OutputStream out = (OutputStream) this._request("getEntitySpecificationsByTemplate",true);
					out.write_value(arg0, (class$javax$oss$cbe$EntitySpecificationValue != null ? class$javax$oss$cbe$EntitySpecificationValue : (class$javax$oss$cbe$EntitySpecificationValue = class$ ("javax.oss.cbe.EntitySpecificationValue"))));
					out.write_value(cast_array(arg1), (array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$ ("[Ljava.lang.String;"))));
					in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(out);
					// The iterator comes back as an abstract interface. It may arrive either as an
					// object reference or as a value.
					javax.oss.cbe.EntitySpecificationValueIterator $result = (javax.oss.cbe.EntitySpecificationValueIterator) in.read_abstract_interface();
					return $result;
				} 
				catch (ApplicationException ex) {
					in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
					String id = in.read_string();
					if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) throw (javax.oss.OssIllegalArgumentException)in.read_value((class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$ ("javax.oss.OssIllegalArgumentException"))));
					else if (id.equals("IDL:javax/ejb/FinderEx:1.0")) throw (javax.ejb.FinderException)in.read_value((class$javax$ejb$FinderException != null ? class$javax$ejb$FinderException : (class$javax$ejb$FinderException = class$ ("javax.ejb.FinderException"))));
					else throw new UnexpectedException(id);
				} 
				catch (RemarshalException ex) {
					return getEntitySpecificationsByTemplate(arg0,arg1);
				} 
				finally {
					this._releaseReply(in);
				}
			} 
			catch (SystemException ex) {
				throw Util.mapSystemException(ex);
			}
		} else {
			ServantObject so = _servant_preinvoke("getEntitySpecificationsByTemplate",(class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$ ("javax.oss.inventory.JVTInventorySession"))));
			if (so == null) {
				// Retry when no local servant is available, as in getEntitySpecificationsByKeys.
				return getEntitySpecificationsByTemplate(arg0,arg1);
			}
			try {
				Object[] args = Util.copyObjects(new java.lang.Object[] { arg0, arg1},this._orb());
				EntitySpecificationValue _arg0 = (EntitySpecificationValue) args[0];
				String[] _arg1 = (java.lang.String[]) args[1];
				EntitySpecificationValueIterator x = ((JVTInventorySession)so.servant).getEntitySpecificationsByTemplate(_arg0,_arg1);
				EntitySpecificationValueIterator $result = (EntitySpecificationValueIterator) Util.copyObject(x, this._orb());
				return $result;
			} 
			catch (Throwable ex) {
				Throwable exCopy = (Throwable) Util.copyObject(ex, this._orb());
				if (exCopy instanceof OssIllegalArgumentException) throw (OssIllegalArgumentException)exCopy;
				if (exCopy instanceof FinderException) throw (FinderException)exCopy;
				throw Util.wrapException(exCopy);
			} 
			finally {
				this._servant_postinvoke(so);
			}
		}
	}

	/**
	 * Like getEntitySpecificationsByTemplate, but it takes an array of templates. It can also
	 * throw OssUnsupportedOperationException, which is checked first among the reply ids.
	 */
	public EntitySpecificationValueIterator getEntitySpecificationsByTemplates(EntitySpecificationValue[] arg0, String[] arg1) throws OssUnsupportedOperationException, OssIllegalArgumentException, RemoteException, FinderException {
		if (!Util.isLocal(this)) {
			try {
				InputStream in = null;
				try {
					OutputStream out = (OutputStream) this._request("getEntitySpecificationsByTemplates",true);
					out.write_value(cast_array(arg0), (array$Ljavax$oss$cbe$EntitySpecificationValue != null ? array$Ljavax$oss$cbe$EntitySpecificationValue : (array$Ljavax$oss$cbe$EntitySpecificationValue = class$ ("[Ljavax.oss.cbe.EntitySpecificationValue;"))));
					out.write_value(cast_array(arg1), (array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$ ("[Ljava.lang.String;"))));
					in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(out);
					javax.oss.cbe.EntitySpecificationValueIterator $result = (javax.oss.cbe.EntitySpecificationValueIterator) in.read_abstract_interface();
					return $result;
				} 
				catch (ApplicationException ex) {
					in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
					String id = in.read_string();
					// The ids are tested in this order. An id that matches none of them becomes an
					// UnexpectedException.
					if (id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) throw (javax.oss.OssUnsupportedOperationException)in.read_value((class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$ ("javax.oss.OssUnsupportedOperationException"))));
					else if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) throw (javax.oss.OssIllegalArgumentException)in.read_value((class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$ ("javax.oss.OssIllegalArgumentException"))));
					else if (id.equals("IDL:javax/ejb/FinderEx:1.0")) throw (javax.ejb.FinderException)in.read_value((class$javax$ejb$FinderException != null ? class$javax$ejb$FinderException : (class$javax$ejb$FinderException = class$ ("javax.ejb.FinderException"))));
					else throw new UnexpectedException(id);
				} 
				catch (RemarshalException ex) {
					return getEntitySpecificationsByTemplates(arg0,arg1);
				} 
				finally {
					this._releaseReply(in);
				}
			} 
			catch (SystemException ex) {
				throw Util.mapSystemException(ex);
			}
		} else {
			ServantObject so = _servant_preinvoke("getEntitySpecificationsByTemplates",(class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$ ("javax.oss.inventory.JVTInventorySession"))));
			if (so == null) {
				return getEntitySpecificationsByTemplates(arg0,arg1);
			}
			try {
				Object[] args = Util.copyObjects(new java.lang.Object[] { arg0, arg1},this._orb());
				EntitySpecificationValue[] _arg0 = (EntitySpecificationValue[]) args[0];
				String[] _arg1 = (java.lang.String[]) args[1];
				EntitySpecificationValueIterator x = ((JVTInventorySession)so.servant).getEntitySpecificationsByTemplates(_arg0,_arg1);
				EntitySpecificationValueIterator $result = (EntitySpecificationValueIterator) Util.copyObject(x, this._orb());
				return $result;
			} 
			catch (Throwable ex) {
				Throwable exCopy = (Throwable) Util.copyObject(ex, this._orb());
				// The declared exceptions are tested in this order before falling back to
				// Util.wrapException.
				if (exCopy instanceof OssUnsupportedOperationException) throw (OssUnsupportedOperationException)exCopy;
				if (exCopy instanceof OssIllegalArgumentException) throw (OssIllegalArgumentException)exCopy;
				if (exCopy instanceof FinderException) throw (FinderException)exCopy;
				throw Util.wrapException(exCopy);
			} 
			finally {
				this._servant_postinvoke(so);
			}
		}
	}

    /**
     * Java getters map to IDL attributes, so this operation is sent as "_get_entityTypes". That
     * name must match what the server expects, or the call cannot be dispatched.
     */
    @Override
    public String[] getEntityTypes() throws RemoteException {
        try {
            // A colocated servant is called directly in this process, without marshalling the call
            // through the ORB.
            if(Util.isLocal(this)) {
                ServantObject servantObject = _servant_preinvoke("_get_entityTypes", class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
                // A null servant means the local call cannot be made. The method is re-entered so
                // the locality check runs again before any remote attempt.
                if(servantObject == null) {
                    return getEntityTypes();
                }
                try {
                    // The result is copied through the ORB to keep pass-by-value semantics.
                    // Without the copy, the caller would share the servant's array.
                    return (String[]) Util.copyObject(((JVTInventorySession)servantObject.servant).getEntityTypes(), _orb());
                } catch(Throwable throwable) {
                    // The throwable is copied for the same reason. It is then wrapped, because
                    // this method declares only RemoteException.
                    throw Util.wrapException((Throwable)Util.copyObject(throwable, _orb()));
                } finally {
                    // This must pair with every successful preinvoke, including when the servant
                    // throws.
                    _servant_postinvoke(servantObject);
                }
            } else {
                try {
                    InputStream inputStream = null;
                    try {
                        // The flag true marks a request that expects a reply.
                        inputStream = (InputStream)_invoke(_request("_get_entityTypes", true));
                        String[] entityTypes = (String[]) inputStream.read_value(array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                        return entityTypes;
                    } catch(ApplicationException applicationException) {
                        // A user exception reply starts with its repository id. This method
                        // declares no such exception, so any id becomes UnexpectedException.
                        inputStream = (InputStream) applicationException.getInputStream();
                        String string = inputStream.read_string();
                        throw new UnexpectedException(string);
                    } catch(RemarshalException remarshalException) {
                        return getEntityTypes();
                    } finally {
                        // The reply stream is released on every exit path. It is still null if the
                        // invoke itself failed.
                        _releaseReply(inputStream);
                    }
                } catch(SystemException systemException) {
                    // CORBA system exceptions are converted to the RemoteException family the
                    // interface declares.
                    throw Util.mapSystemException(systemException);
                }
            }
        } catch(Throwable thrown) {
            // Every throwable from the local and remote paths ends up here.
            throw rethrow$(thrown);
        }
    }

    /**
     * The local and remote paths differ from the getters because this method declares
     * OssIllegalArgumentException.
     */
    @Override
    public EventPropertyDescriptor getEventDescriptor(String string) throws OssIllegalArgumentException, RemoteException {
        try {
            if(Util.isLocal(this)) {
                ServantObject servantObject = _servant_preinvoke("getEventDescriptor", class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
                if(servantObject == null) {
                    return getEventDescriptor(string);
                }
                try {
                    return (EventPropertyDescriptor) Util.copyObject(((JVTInventorySession)servantObject.servant).getEventDescriptor(string), _orb());
                } catch(Throwable throwable) {
                    throwable = (Throwable)Util.copyObject(throwable, _orb());
                    // The declared exception is rethrown as-is so callers can catch it. Anything
                    // else is wrapped as remote.
                    if(throwable instanceof OssIllegalArgumentException) {
                        throw (OssIllegalArgumentException)throwable;
                    } else {
                        throw Util.wrapException(throwable);
                    }
                } finally {
                    _servant_postinvoke(servantObject);
                }
            } else {
                try {
                    InputStream inputStream = null;
                    try {
                        OutputStream outputStream = (OutputStream)_request("getEventDescriptor", true);
                        // The argument is written as a value type, which is the Java-to-IDL form
                        // for String parameters.
                        outputStream.write_value(string, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                        inputStream = (InputStream)_invoke(outputStream);
                        EventPropertyDescriptor eventPropertyDescriptor = (EventPropertyDescriptor) inputStream.read_value(class$javax$oss$EventPropertyDescriptor != null ? class$javax$oss$EventPropertyDescriptor : (class$javax$oss$EventPropertyDescriptor = class$("javax.oss.EventPropertyDescriptor")));
                        return eventPropertyDescriptor;
                    } catch(ApplicationException applicationException) {
                        inputStream = (InputStream) applicationException.getInputStream();
                        String string1 = inputStream.read_string();
                        // Only this exact repository id is unmarshalled as
                        // OssIllegalArgumentException. It must match the id the server writes, or
                        // the exception arrives as UnexpectedException.
                        if(string1.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                            throw (OssIllegalArgumentException) inputStream.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                        } else {
                            throw new UnexpectedException(string1);
                        }
                    } catch(RemarshalException remarshalException) {
                        // Retrying resends the same argument in a fresh request.
                        return getEventDescriptor(string);
                    } finally {
                        _releaseReply(inputStream);
                    }
                } catch(SystemException systemException) {
                    throw Util.mapSystemException(systemException);
                }
            }
        } catch(Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * This method follows the same pattern as getEntityTypes, using the operation
     * "_get_eventTypes".
     */
    @Override
    public String[] getEventTypes() throws RemoteException {
        try {
            if(Util.isLocal(this)) {
                ServantObject servantObject = _servant_preinvoke("_get_eventTypes", class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
                if(servantObject == null) {
                    return getEventTypes();
                }
                try {
                    return (String[]) Util.copyObject(((JVTInventorySession)servantObject.servant).getEventTypes(), _orb());
                } catch(Throwable throwable) {
                    throw Util.wrapException((Throwable)Util.copyObject(throwable, _orb()));
                } finally {
                    _servant_postinvoke(servantObject);
                }
            } else {
                try {
                    InputStream inputStream = null;
                    try {
                        inputStream = (InputStream)_invoke(_request("_get_eventTypes", true));
                        String[] eventTypes = (String[]) inputStream.read_value(array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                        return eventTypes;
                    } catch(ApplicationException applicationException) {
                        inputStream = (InputStream) applicationException.getInputStream();
                        String string = inputStream.read_string();
                        throw new UnexpectedException(string);
                    } catch(RemarshalException remarshalException) {
                        return getEventTypes();
                    } finally {
                        _releaseReply(inputStream);
                    }
                } catch(SystemException systemException) {
                    throw Util.mapSystemException(systemException);
                }
            }
        } catch(Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * The handle is a copy when served locally and unmarshalled when served remotely.
     */
    @Override
    public Handle getHandle() throws RemoteException {
        try {
            if(Util.isLocal(this)) {
                ServantObject servantObject = _servant_preinvoke("_get_handle", class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
                if(servantObject == null) {
                    return getHandle();
                }
                try {
                    return (Handle) Util.copyObject(((JVTInventorySession)servantObject.servant).getHandle(), _orb());
                } catch(Throwable throwable) {
                    throw Util.wrapException((Throwable)Util.copyObject(throwable, _orb()));
                } finally {
                    _servant_postinvoke(servantObject);
                }
            } else {
                try {
                    InputStream inputStream = null;
                    try {
                        inputStream = (InputStream)_invoke(_request("_get_handle", true));
                        // Handle is an abstract interface in the IDL mapping, so the reply may
                        // carry either an object reference or a value. Reading it as a plain value
                        // would fail.
                        Handle handle = (Handle) inputStream.read_abstract_interface();
                        return handle;
                    } catch(ApplicationException applicationException) {
                        inputStream = (InputStream) applicationException.getInputStream();
                        String string = inputStream.read_string();
                        throw new UnexpectedException(string);
                    } catch(RemarshalException remarshalException) {
                        return getHandle();
                    } finally {
                        _releaseReply(inputStream);
                    }
                } catch(SystemException systemException) {
                    throw Util.mapSystemException(systemException);
                }
            }
        } catch(Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * This method follows the same pattern as getEntityTypes. The operation name
     * "_get_inventoryUpdateProcedureTypes" must match the server's.
     */
    @Override
    public String[] getInventoryUpdateProcedureTypes() throws RemoteException {
        try {
            if(Util.isLocal(this)) {
                ServantObject servantObject = _servant_preinvoke("_get_inventoryUpdateProcedureTypes", class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
                if(servantObject == null) {
                    return getInventoryUpdateProcedureTypes();
                }
                try {
                    return (String[]) Util.copyObject(((JVTInventorySession)servantObject.servant).getInventoryUpdateProcedureTypes(), _orb());
                } catch(Throwable throwable) {
                    throw Util.wrapException((Throwable)Util.copyObject(throwable, _orb()));
                } finally {
                    _servant_postinvoke(servantObject);
                }
            } else {
                try {
                    InputStream inputStream = null;
                    try {
                        inputStream = (InputStream)_invoke(_request("_get_inventoryUpdateProcedureTypes", true));
                        String[] procedureTypes = (String[]) inputStream.read_value(array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                        return procedureTypes;
                    } catch(ApplicationException applicationException) {
                        inputStream = (InputStream) applicationException.getInputStream();
                        String string = inputStream.read_string();
                        throw new UnexpectedException(string);
                    } catch(RemarshalException remarshalException) {
                        return getInventoryUpdateProcedureTypes();
                    } finally {
                        _releaseReply(inputStream);
                    }
                } catch(SystemException systemException) {
                    throw Util.mapSystemException(systemException);
                }
            }
        } catch(Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

	public String[] getManagedEntityTypes() throws RemoteException
	{
		if (Util.isLocal(this))
		{
			ServantObject so = _servant_preinvoke("_get_managedEntityTypes",
					(class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession
							: (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession"))));
			String managedEntityTypes[];
			// A null servant means the local shortcut is unavailable right now, so the call
			// re-enters this method, which checks locality again and may go through the ORB
			// instead.
			if (so == null)
				managedEntityTypes = getManagedEntityTypes();
			else
				try
				{
					// The result is copied so the caller never shares the servant's array, keeping
					// the same by-value behaviour as a remote call.
					managedEntityTypes = (String[]) Util
							.copyObject(((JVTInventorySession) so.servant).getManagedEntityTypes(), _orb());
				}
				catch (Throwable ex)
				{
					// The exception is copied for the same reason as results, so the caller cannot
					// reach the servant's exception object.
					Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
					throw Util.wrapException(exCopy);
				}
				finally
				{
					// This runs on every path after a non-null preinvoke, including exceptions, so
					// each preinvoke has a matching postinvoke.
					_servant_postinvoke(so);
				}
			return managedEntityTypes;
		}
		else
		{
			try
			{
				org.omg.CORBA_2_3.portable.InputStream in = null;
				String managedEntityTypes[];
				try
				{
					// The true flag means a reply is expected, because each of these calls returns
					// a value.
					org.omg.CORBA.portable.OutputStream out = _request("_get_managedEntityTypes", true);
					in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
					// Arrays travel as value types, so the expected class is passed in to rebuild
					// a String array.
					managedEntityTypes = (String[]) in.read_value((array$Ljava$lang$String != null ? array$Ljava$lang$String
							: (array$Ljava$lang$String = class$("[Ljava.lang.String;"))));
					return managedEntityTypes;
				}
				catch (ApplicationException ex)
				{
					in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
					// The interface declares no application exceptions, so any exception in the
					// reply is read only as its repository id and reported as unexpected.
					String _id = in.read_string();
					throw new UnexpectedException(_id);
				}
				catch (RemarshalException ex)
				{
					// The ORB asked for the request to be sent again, so the whole call is
					// repeated, including the locality check; the reply stream is released first
					// by the finally block.
					managedEntityTypes = getManagedEntityTypes();
				}
				finally
				{
					// The variable is still null if sending the request failed, and a normal
					// return also passes through here, so the reply is released once on every
					// path.
					_releaseReply(in);
				}
				return managedEntityTypes;
			}
			catch (SystemException ex)
			{
				// ORB system exceptions are turned into the matching RemoteException subtype the
				// interface declares.
				throw Util.mapSystemException(ex);
			}
		}
	}

	public String[] getNamedQueryTypes() throws RemoteException
	{
		if (Util.isLocal(this))
		{
			ServantObject so = _servant_preinvoke("_get_namedQueryTypes",
					(class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession
							: (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession"))));
			String namedQueryTypes[];
			if (so == null)
				namedQueryTypes = getNamedQueryTypes();
			else
				try
				{
					namedQueryTypes = (String[]) Util.copyObject(((JVTInventorySession) so.servant).getNamedQueryTypes(),
							_orb());
				}
				catch (Throwable ex)
				{
					Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
					throw Util.wrapException(exCopy);
				}
				finally
				{
					_servant_postinvoke(so);
				}
			return namedQueryTypes;
		}
		else
		{
			try
			{
				org.omg.CORBA_2_3.portable.InputStream in = null;
				String namedQueryTypes[];
				try
				{
					org.omg.CORBA.portable.OutputStream out = _request("_get_namedQueryTypes", true);
					in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
					namedQueryTypes = (String[]) in.read_value((array$Ljava$lang$String != null ? array$Ljava$lang$String
							: (array$Ljava$lang$String = class$("[Ljava.lang.String;"))));
					return namedQueryTypes;
				}
				catch (ApplicationException ex)
				{
					in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
					String _id = in.read_string();
					throw new UnexpectedException(_id);
				}
				catch (RemarshalException ex)
				{
					namedQueryTypes = getNamedQueryTypes();
				}
				finally
				{
					_releaseReply(in);
				}
				return namedQueryTypes;
			}
			catch (SystemException ex)
			{
				throw Util.mapSystemException(ex);
			}
		}
	}

	public int getNamingMode() throws RemoteException
	{
		if (Util.isLocal(this))
		{
			ServantObject so = _servant_preinvoke("_get_namingMode",
					(class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession
							: (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession"))));
			int namingMode;
			if (so == null)
				namingMode = getNamingMode();
			else
				try
				{
					// No copy is needed here because an int is returned by value.
					namingMode = ((JVTInventorySession) so.servant).getNamingMode();
				}
				catch (Throwable ex)
				{
					Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
					throw Util.wrapException(exCopy);
				}
				finally
				{
					_servant_postinvoke(so);
				}
			return namingMode;
		}
		else
		{
			try
			{
				org.omg.CORBA.portable.InputStream in = null;
				int namingMode;
				try
				{
					org.omg.CORBA.portable.OutputStream out = _request("_get_namingMode", true);
					in = _invoke(out);
					// A CORBA long is 32 bits, matching the Java int.
					namingMode = in.read_long();
					return namingMode;
				}
				catch (ApplicationException ex)
				{
					in = ex.getInputStream();
					String _id = in.read_string();
					throw new UnexpectedException(_id);
				}
				catch (RemarshalException ex)
				{
					namingMode = getNamingMode();
				}
				finally
				{
					_releaseReply(in);
				}
				return namingMode;
			}
			catch (SystemException ex)
			{
				throw Util.mapSystemException(ex);
			}
		}
	}

	public Object getPrimaryKey() throws RemoteException
	{
		if (Util.isLocal(this))
		{
			ServantObject so = _servant_preinvoke("_get_primaryKey",
					(class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession
							: (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession"))));
			Object primaryKey;
			if (so == null)
				primaryKey = getPrimaryKey();
			else
				try
				{
					primaryKey = Util.copyObject(((JVTInventorySession) so.servant).getPrimaryKey(), _orb());
				}
				catch (Throwable ex)
				{
					Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
					throw Util.wrapException(exCopy);
				}
				finally
				{
					_servant_postinvoke(so);
				}
			return primaryKey;
		}
		else
		{
			try
			{
				org.omg.CORBA.portable.InputStream in = null;
				Object primaryKey;
				try
				{
					org.omg.CORBA.portable.OutputStream out = _request("_get_primaryKey", true);
					in = _invoke(out);
					// The declared type is Object, so the value is read as a self-describing any.
					primaryKey = Util.readAny(in);
					return primaryKey;
				}
				catch (ApplicationException ex)
				{
					in = ex.getInputStream();
					String _id = in.read_string();
					throw new UnexpectedException(_id);
				}
				catch (RemarshalException ex)
				{
					primaryKey = getPrimaryKey();
				}
				finally
				{
					_releaseReply(in);
				}
				return primaryKey;
			}
			catch (SystemException ex)
			{
				throw Util.mapSystemException(ex);
			}
		}
	}

	public String[] getSpecificationDefinedEntityTypes() throws RemoteException
	{
		if (Util.isLocal(this))
		{
			ServantObject so = _servant_preinvoke("_get_specificationDefinedEntityTypes",
					(class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession
							: (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession"))));
			String specificationDefinedEntityTypes[];
			if (so == null)
				specificationDefinedEntityTypes = getSpecificationDefinedEntityTypes();
			else
				try
				{
					specificationDefinedEntityTypes = (String[]) Util.copyObject(
							((JVTInventorySession) so.servant).getSpecificationDefinedEntityTypes(), _orb());
				}
				catch (Throwable ex)
				{
					Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
					throw Util.wrapException(exCopy);
				}
				finally
				{
					_servant_postinvoke(so);
				}
			return specificationDefinedEntityTypes;
		}
		else
		{
			try
			{
				org.omg.CORBA_2_3.portable.InputStream in = null;
				String specificationDefinedEntityTypes[];
				try
				{
					org.omg.CORBA.portable.OutputStream out = _request("_get_specificationDefinedEntityTypes", true);
					in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
					specificationDefinedEntityTypes = (String[]) in.read_value((array$Ljava$lang$String != null ? array$Ljava$lang$String
							: (array$Ljava$lang$String = class$("[Ljava.lang.String;"))));
					return specificationDefinedEntityTypes;
				}
				catch (ApplicationException ex)
				{
					in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
					String _id = in.read_string();
					throw new UnexpectedException(_id);
				}
				catch (RemarshalException ex)
				{
					specificationDefinedEntityTypes = getSpecificationDefinedEntityTypes();
				}
				finally
				{
					_releaseReply(in);
				}
				return specificationDefinedEntityTypes;
			}
			catch (SystemException ex)
			{
				throw Util.mapSystemException(ex);
			}
		}
	}

    public String[] getSupportedOptionalOperations() throws java.rmi.RemoteException {
        try {
            // A local object skips marshalling, but it still goes through copy steps in the else
            // branch so argument and result sharing behaves as it would remotely.
            if (!Util.isLocal(this)) {
                try {
                    InputStream in = null;
                    try {
                        // The getter maps to the IDL attribute operation
                        // "_get_supportedOptionalOperations". The second argument asks the ORB to
                        // wait for a reply.
                        org.omg.CORBA.portable.OutputStream out = _request("_get_supportedOptionalOperations",true);
                        in = (InputStream) _invoke(out);
                        return (String[]) in.read_value((array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;"))));            
                    }  catch (ApplicationException ex) {
                        in = (InputStream) ex.getInputStream();
                        // A user exception reply starts with its repository id. This operation
                        // declares no user exceptions, so any id is reported as unexpected.
                        String id = in.read_string();
                        throw new UnexpectedException(id);
                    } catch (RemarshalException ex) { 
                        // The ORB asked for the request to be sent again, for example after a
                        // location forward. The method retries by calling itself.
                        return getSupportedOptionalOperations();
                    } finally {
                        // This runs on every path. The reply stream is still null if _invoke threw
                        // before returning one.
                        this._releaseReply(in);
                    }
                } catch (SystemException ex) {
                    // Turns a CORBA system exception into the matching RemoteException subtype
                    // that the interface declares.
                    throw Util.mapSystemException(ex);
                }
            } else {
                ServantObject so = this._servant_preinvoke("_get_supportedOptionalOperations", (class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession"))));
                // A null result means the servant cannot be used locally. The retry calls the
                // method again, which runs the isLocal check again.
                if (so == null) {
                    return getSupportedOptionalOperations();
                }
                try {
                    String[] result = ((JVTInventorySession)so.servant).getSupportedOptionalOperations();
                    // Copying the result means the caller never shares the servant's array.
                    return (String[]) Util.copyObject(result, _orb());
                } catch (Throwable ex) {
                    // The exception is copied too, so the caller holds no reference into the
                    // servant's state.
                    Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                    throw Util.wrapException(exCopy);
                } finally {
                    // Pairs with _servant_preinvoke and must run on every path, including after
                    // exceptions.
                    this._servant_postinvoke(so);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    public String[] getUpdateProcedureTypes() throws java.rmi.RemoteException {
        try {
            if (!Util.isLocal(this)) {
                try {
                    InputStream in = null;
                    try {
                        org.omg.CORBA.portable.OutputStream out = _request("_get_updateProcedureTypes",true);
                        in = (InputStream) _invoke(out);
                        return (String[]) in.read_value((array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;"))));            
                    }  catch (ApplicationException ex) {
                        in = (InputStream) ex.getInputStream();
                        String id = in.read_string();
                        throw new UnexpectedException(id);
                    } catch (RemarshalException ex) { 
                        return getUpdateProcedureTypes();
                    } finally {
                        this._releaseReply(in);
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                }
            } else {
                ServantObject so = this._servant_preinvoke("_get_updateProcedureTypes", (class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession"))));
                if (so == null) {
                    return getUpdateProcedureTypes();
                }
                try {
                    String[] result = ((JVTInventorySession)so.servant).getUpdateProcedureTypes();
                    return (String[]) Util.copyObject(result, _orb());
                } catch (Throwable ex) {
                    Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                    throw Util.wrapException(exCopy);
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    public int getValidationMode() throws java.rmi.RemoteException {
        try {
            if (!Util.isLocal(this)) {
                try {
                    org.omg.CORBA.portable.InputStream in = null;
                    try {
                        org.omg.CORBA.portable.OutputStream out = _request("_get_validationMode",true);
                        in = _invoke(out);
                        // IDL long is 32 bits, which matches Java int.
                        return in.read_long();
                    }  catch (ApplicationException ex) {
                        in = ex.getInputStream();
                        String id = in.read_string();
                        throw new UnexpectedException(id);
                    } catch (RemarshalException ex) { 
                        return getValidationMode();
                    } finally {
                        this._releaseReply(in);
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                }
            } else {
                ServantObject so = _servant_preinvoke("_get_validationMode", (class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession"))));
                if (so == null) {
                    return getValidationMode();
                }
                try {
                    int result = ((JVTInventorySession)so.servant).getValidationMode();
                    // A primitive is already passed by value, so no copy is needed here, unlike
                    // the array getters.
                    return (int) result;
                } catch (Throwable ex) {
                    Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                    throw Util.wrapException(exCopy);
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    public ReportInfo importInventoryData(ReportData data, ReconciliationPolicy policy, ReportInfo info) throws OssUnsupportedOperationException, SemanticRuleViolationException, IOException, ReportScopeException, OssIllegalArgumentException, java.rmi.RemoteException {
        try {
            if (!Util.isLocal(this)) {
                try {
                    InputStream in = null;
                    try {
                        // The arguments must be written in the same order as the parameters,
                        // because the server reads them in that order.
                        OutputStream out = (OutputStream) _request("importInventoryData",true);
                        out.write_value(data, (class$javax$oss$cbe$report$ReportData != null ? class$javax$oss$cbe$report$ReportData : (class$javax$oss$cbe$report$ReportData = class$("javax.oss.cbe.report.ReportData"))));
                        out.write_value(policy, (class$javax$oss$inventory$ReconciliationPolicy != null ? class$javax$oss$inventory$ReconciliationPolicy : (class$javax$oss$inventory$ReconciliationPolicy = class$("javax.oss.inventory.ReconciliationPolicy"))));
                        out.write_value(info, (class$javax$oss$cbe$report$ReportInfo != null ? class$javax$oss$cbe$report$ReportInfo : (class$javax$oss$cbe$report$ReportInfo = class$("javax.oss.cbe.report.ReportInfo"))));
                        in = (InputStream) _invoke(out);
                        return (ReportInfo) in.read_value((class$javax$oss$cbe$report$ReportInfo != null ? class$javax$oss$cbe$report$ReportInfo : (class$javax$oss$cbe$report$ReportInfo = class$("javax.oss.cbe.report.ReportInfo"))));            
                    }  catch (ApplicationException ex) {
                        in = (InputStream) ex.getInputStream();
                        String id = in.read_string();
                        // The id strings are compared exactly. Each declared exception is
                        // unmarshalled as its own type. An id that matches none of these becomes
                        // an UnexpectedException.
                        if (id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
                            throw (OssUnsupportedOperationException) in.read_value((class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException"))));
                        }
                        if (id.equals("IDL:javax/oss/inventory/SemanticRuleViolationEx:1.0")) {
                            throw (SemanticRuleViolationException) in.read_value((class$javax$oss$inventory$SemanticRuleViolationException != null ? class$javax$oss$inventory$SemanticRuleViolationException : (class$javax$oss$inventory$SemanticRuleViolationException = class$("javax.oss.inventory.SemanticRuleViolationException"))));
                        }
                        if (id.equals("IDL:java/io/IOEx:1.0")) {
                            throw (IOException) in.read_value((class$java$io$IOException != null ? class$java$io$IOException : (class$java$io$IOException = class$("java.io.IOException"))));
                        }
                        if (id.equals("IDL:javax/oss/inventory/ReportScopeEx:1.0")) {
                            throw (ReportScopeException) in.read_value((class$javax$oss$inventory$ReportScopeException != null ? class$javax$oss$inventory$ReportScopeException : (class$javax$oss$inventory$ReportScopeException = class$("javax.oss.inventory.ReportScopeException"))));
                        }
                        if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                            throw (OssIllegalArgumentException) in.read_value((class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException"))));
                        }
                        throw new UnexpectedException(id);
                    } catch (RemarshalException ex) { 
                        // The same arguments are marshalled again from scratch on retry.
                        return importInventoryData(data,policy,info);
                    } finally {
                        this._releaseReply(in);
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                }
            } else {
                ServantObject so = this._servant_preinvoke("importInventoryData", (class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession"))));
                if (so == null) {
                    return importInventoryData(data,policy,info);
                }
                try {
                    // All three arguments are copied in one call, so objects shared between them
                    // stay shared in the copies. The servant only ever sees these copies, never
                    // the caller's originals.
                    Object[] _params = Util.copyObjects(new Object[] {data,policy,info}, _orb());
                    ReportData dataCopy = (ReportData) _params[0];
                    ReconciliationPolicy policyCopy = (ReconciliationPolicy) _params[1];
                    ReportInfo infoCopy = (ReportInfo) _params[2];
                    ReportInfo result = ((JVTInventorySession)so.servant).importInventoryData(dataCopy,policyCopy,infoCopy);
                    return (ReportInfo) Util.copyObject(result, _orb());
                } catch (Throwable ex) {
                    Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                    // Declared checked exceptions are rethrown as themselves, so callers can catch
                    // them by type. Any other throwable is wrapped.
                    if (exCopy instanceof OssUnsupportedOperationException) {
                        throw (OssUnsupportedOperationException)exCopy;
                    }
                    if (exCopy instanceof SemanticRuleViolationException) {
                        throw (SemanticRuleViolationException)exCopy;
                    }
                    if (exCopy instanceof IOException) {
                        throw (IOException)exCopy;
                    }
                    if (exCopy instanceof ReportScopeException) {
                        throw (ReportScopeException)exCopy;
                    }
                    if (exCopy instanceof OssIllegalArgumentException) {
                        throw (OssIllegalArgumentException)exCopy;
                    }
                    throw Util.wrapException(exCopy);
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    public boolean isIdentical(EJBObject object)
        throws RemoteException
    {
        boolean flag;
        // Remote path when the servant is in another JVM or cannot be reached through a local
        // call; the colocated path starts after this block.
        if(!Util.isLocal(this))
            try
            {
                org.omg.CORBA.portable.InputStream inputstream = null;
                try
                {
                    // The second argument asks the ORB for a reply, which this call needs to read
                    // the boolean result.
                    org.omg.CORBA.portable.OutputStream outputstream = _request("isIdentical", true);
                    // The argument goes as a remote object reference, not as a serialized copy of
                    // the bean.
                    Util.writeRemoteObject(outputstream, object);
                    inputstream = _invoke(outputstream);
                    boolean flag1 = inputstream.read_boolean();
                    flag = flag1;
                    return flag;
                }
                catch(ApplicationException applicationexception)
                {
                    // The reply stream starts with the exception's repository ID; this method
                    // declares no application exceptions, so any ID ends up as
                    // UnexpectedException.
                    inputstream = applicationexception.getInputStream();
                    String s = inputstream.read_string();
                    throw new UnexpectedException(s);
                }
                catch(RemarshalException _ex)
                {
                    // the ORB asked for the request to be sent again
                    flag = isIdentical(object);
                }
                finally
                {
                    // Runs on every exit, including after decoding an exception, so the reply
                    // stream goes back to the ORB once per attempt.
                    _releaseReply(inputstream);
                }
                return flag;
            }
            catch(SystemException systemexception)
            {
                // CORBA system failures reach the caller as the RemoteException form the RMI
                // interface declares.
                throw Util.mapSystemException(systemexception);
            }
        // Asks to run the call directly on a servant in this ORB; the class names the interface
        // the servant must implement.
        ServantObject servantobject = _servant_preinvoke("isIdentical",
                class$javax$oss$inventory$JVTInventorySession != null
                ? class$javax$oss$inventory$JVTInventorySession
                : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
        // Null means the local servant cannot take this call; calling again re-runs the isLocal
        // check and may fall back to the remote path.
        if(servantobject == null)
            return isIdentical(object);
        boolean flag2;
        try
        {
            // The argument is copied before the servant sees it, so a colocated call keeps the
            // by-value behaviour of a remote one.
            EJBObject ejbobject = (EJBObject)Util.copyObject(object, _orb());
            JVTInventorySession jvtinventorysession = (JVTInventorySession)servantobject.servant;
            // The boolean result is a primitive and needs no copy.
            boolean flag3 = jvtinventorysession.isIdentical(ejbobject);
            flag2 = flag3;
            return flag2;
        }
        catch(Throwable throwable)
        {
            // The exception is copied first, so the caller never holds the servant's own instance.
            Throwable throwable2 = (Throwable)Util.copyObject(throwable, _orb());
            throw Util.wrapException(throwable2);
        }
        finally
        {
            // Must pair with every non-null preinvoke, even when the servant throws.
            _servant_postinvoke(servantobject);
        }
    }

    public AssociationValue makeAssociationValue(String s)
        throws OssUnsupportedOperationException, OssIllegalArgumentException, RemoteException
    {
        AssociationValue associationvalue;
        if(!Util.isLocal(this))
            try
            {
                InputStream inputstream = null;
                try
                {
                    OutputStream outputstream = (OutputStream)_request("makeAssociationValue", true);
                    // The String is written as a value type rather than with write_string, so the
                    // encoding can also carry null.
                    outputstream.write_value(s, class$java$lang$String != null ? class$java$lang$String
                            : (class$java$lang$String = class$("java.lang.String")));
                    inputstream = (InputStream)_invoke(outputstream);
                    // read_value is given the expected class so the unmarshalled value can be
                    // checked against AssociationValue.
                    AssociationValue associationvalue1 = (AssociationValue)inputstream.read_value(class$javax$oss$cbe$AssociationValue != null
                            ? class$javax$oss$cbe$AssociationValue
                            : (class$javax$oss$cbe$AssociationValue = class$("javax.oss.cbe.AssociationValue")));
                    associationvalue = associationvalue1;
                    return associationvalue;
                }
                catch(ApplicationException applicationexception)
                {
                    inputstream = (InputStream)applicationexception.getInputStream();
                    // The repository ID must be read before the exception body that follows it on
                    // the same stream.
                    String s1 = inputstream.read_string();
                    // IDs are compared exactly; only these two map back to the declared checked
                    // exceptions.
                    if(s1.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0"))
                    {
                        OssUnsupportedOperationException ossunsupportedoperationexception = (OssUnsupportedOperationException)inputstream.read_value(class$javax$oss$OssUnsupportedOperationException != null
                                ? class$javax$oss$OssUnsupportedOperationException
                                : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                        throw ossunsupportedoperationexception;
                    }
                    if(s1.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                    {
                        OssIllegalArgumentException ossillegalargumentexception = (OssIllegalArgumentException)inputstream.read_value(class$javax$oss$OssIllegalArgumentException != null
                                ? class$javax$oss$OssIllegalArgumentException
                                : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                        throw ossillegalargumentexception;
                    }
                    // Any other ID is not declared by this method and is reported as
                    // UnexpectedException carrying that ID.
                    throw new UnexpectedException(s1);
                }
                catch(RemarshalException _ex)
                {
                    // Retries from the start, repeating both the isLocal check and the
                    // marshalling; the finally block still releases this attempt's reply.
                    associationvalue = makeAssociationValue(s);
                }
                finally
                {
                    _releaseReply(inputstream);
                }
                return associationvalue;
            }
            catch(SystemException systemexception)
            {
                throw Util.mapSystemException(systemexception);
            }
        ServantObject servantobject = _servant_preinvoke("makeAssociationValue",
                class$javax$oss$inventory$JVTInventorySession != null
                ? class$javax$oss$inventory$JVTInventorySession
                : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
        if(servantobject == null)
            return makeAssociationValue(s);
        AssociationValue associationvalue2;
        try
        {
            // A String argument is passed without a copy because it is immutable, so the servant
            // cannot change the caller's value.
            JVTInventorySession jvtinventorysession = (JVTInventorySession)servantobject.servant;
            AssociationValue associationvalue3 = jvtinventorysession.makeAssociationValue(s);
            // The result is copied so that the caller and the servant never share a mutable value
            // object.
            AssociationValue associationvalue4 = (AssociationValue)Util.copyObject(associationvalue3, _orb());
            associationvalue2 = associationvalue4;
            return associationvalue2;
        }
        catch(Throwable throwable)
        {
            Throwable throwable1 = (Throwable)Util.copyObject(throwable, _orb());
            // Declared checked exceptions are rethrown with their own types after copying;
            // everything else goes through Util.wrapException.
            if(throwable1 instanceof OssUnsupportedOperationException)
                throw (OssUnsupportedOperationException)throwable1;
            if(throwable1 instanceof OssIllegalArgumentException)
                throw (OssIllegalArgumentException)throwable1;
            else
                throw Util.wrapException(throwable1);
        }
        finally
        {
            _servant_postinvoke(servantobject);
        }
    }

    public EntitySpecificationValue makeEntitySpecificationValue(String s)
        throws OssIllegalArgumentException, RemoteException
    {
        EntitySpecificationValue entityspecificationvalue;
        if(!Util.isLocal(this))
            try
            {
                InputStream inputstream = null;
                try
                {
                    OutputStream outputstream = (OutputStream)_request("makeEntitySpecificationValue", true);
                    outputstream.write_value(s, class$java$lang$String != null ? class$java$lang$String
                            : (class$java$lang$String = class$("java.lang.String")));
                    inputstream = (InputStream)_invoke(outputstream);
                    // As in makeAssociationValue, the expected class guides how the returned value
                    // is unmarshalled.
                    EntitySpecificationValue entityspecificationvalue1 = (EntitySpecificationValue)inputstream.read_value(class$javax$oss$cbe$EntitySpecificationValue != null
                            ? class$javax$oss$cbe$EntitySpecificationValue
                            : (class$javax$oss$cbe$EntitySpecificationValue = class$("javax.oss.cbe.EntitySpecificationValue")));
                    entityspecificationvalue = entityspecificationvalue1;
                    return entityspecificationvalue;
                }
                catch(ApplicationException applicationexception)
                {
                    inputstream = (InputStream)applicationexception.getInputStream();
                    String s1 = inputstream.read_string();
                    // This method declares only OssIllegalArgumentException, so every other ID
                    // becomes UnexpectedException.
                    if(s1.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                    {
                        OssIllegalArgumentException ossillegalargumentexception = (OssIllegalArgumentException)inputstream.read_value(class$javax$oss$OssIllegalArgumentException != null
                                ? class$javax$oss$OssIllegalArgumentException
                                : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                        throw ossillegalargumentexception;
                    }
                    throw new UnexpectedException(s1);
                }
                catch(RemarshalException _ex)
                {
                    entityspecificationvalue = makeEntitySpecificationValue(s);
                }
                finally
                {
                    _releaseReply(inputstream);
                }
                return entityspecificationvalue;
            }
            catch(SystemException systemexception)
            {
                throw Util.mapSystemException(systemexception);
            }
        ServantObject servantobject = _servant_preinvoke("makeEntitySpecificationValue",
                class$javax$oss$inventory$JVTInventorySession != null
                ? class$javax$oss$inventory$JVTInventorySession
                : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
        if(servantobject == null)
            return makeEntitySpecificationValue(s);
        EntitySpecificationValue entityspecificationvalue2;
        try
        {
            JVTInventorySession jvtinventorysession = (JVTInventorySession)servantobject.servant;
            EntitySpecificationValue entityspecificationvalue3 = jvtinventorysession.makeEntitySpecificationValue(s);
            // The copy keeps later changes made by the servant out of the returned value.
            EntitySpecificationValue entityspecificationvalue4 = (EntitySpecificationValue)Util.copyObject(entityspecificationvalue3, _orb());
            entityspecificationvalue2 = entityspecificationvalue4;
            return entityspecificationvalue2;
        }
        catch(Throwable throwable)
        {
            Throwable throwable1 = (Throwable)Util.copyObject(throwable, _orb());
            // Only the declared exception keeps its type; runtime errors and undeclared exceptions
            // are wrapped.
            if(throwable1 instanceof OssIllegalArgumentException)
                throw (OssIllegalArgumentException)throwable1;
            else
                throw Util.wrapException(throwable1);
        }
        finally
        {
            _servant_postinvoke(servantobject);
        }
    }

    public EntityValue makeEntityValue(String s)
        throws OssIllegalArgumentException, RemoteException
    {
        EntityValue entityvalue;
        if(!Util.isLocal(this))
            try
            {
                InputStream inputstream = null;
                try
                {
                    OutputStream outputstream = (OutputStream)_request("makeEntityValue", true);
                    outputstream.write_value(s, class$java$lang$String != null ? class$java$lang$String
                            : (class$java$lang$String = class$("java.lang.String")));
                    inputstream = (InputStream)_invoke(outputstream);
                    // The returned value is read with its expected class so it can be checked
                    // against EntityValue.
                    EntityValue entityvalue1 = (EntityValue)inputstream.read_value(class$javax$oss$cbe$EntityValue != null
                            ? class$javax$oss$cbe$EntityValue
                            : (class$javax$oss$cbe$EntityValue = class$("javax.oss.cbe.EntityValue")));
                    entityvalue = entityvalue1;
                    return entityvalue;
                }
                catch(ApplicationException applicationexception)
                {
                    inputstream = (InputStream)applicationexception.getInputStream();
                    String s1 = inputstream.read_string();
                    // A single declared application exception; the ID check must match the string
                    // exactly.
                    if(s1.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                    {
                        OssIllegalArgumentException ossillegalargumentexception = (OssIllegalArgumentException)inputstream.read_value(class$javax$oss$OssIllegalArgumentException != null
                                ? class$javax$oss$OssIllegalArgumentException
                                : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                        throw ossillegalargumentexception;
                    }
                    throw new UnexpectedException(s1);
                }
                catch(RemarshalException _ex)
                {
                    entityvalue = makeEntityValue(s);
                }
                finally
                {
                    _releaseReply(inputstream);
                }
                return entityvalue;
            }
            catch(SystemException systemexception)
            {
                throw Util.mapSystemException(systemexception);
            }
        ServantObject servantobject = _servant_preinvoke("makeEntityValue",
                class$javax$oss$inventory$JVTInventorySession != null
                ? class$javax$oss$inventory$JVTInventorySession
                : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
        if(servantobject == null)
            return makeEntityValue(s);
        EntityValue entityvalue2;
        try
        {
            JVTInventorySession jvtinventorysession = (JVTInventorySession)servantobject.servant;
            EntityValue entityvalue3 = jvtinventorysession.makeEntityValue(s);
            // The result is copied before the return, as in the other make methods.
            EntityValue entityvalue4 = (EntityValue)Util.copyObject(entityvalue3, _orb());
            entityvalue2 = entityvalue4;
            return entityvalue2;
        }
        catch(Throwable throwable)
        {
            Throwable throwable1 = (Throwable)Util.copyObject(throwable, _orb());
            // The copied throwable is tested, not the original, so the caller gets only the copy.
            if(throwable1 instanceof OssIllegalArgumentException)
                throw (OssIllegalArgumentException)throwable1;
            else
                throw Util.wrapException(throwable1);
        }
        finally
        {
            _servant_postinvoke(servantobject);
        }
    }

    /**
     * Argument, result and declared exceptions cross the boundary as copies on both the remote and
     * the colocated path, so caller and servant never share these objects.
     */
    @Override // javax.oss.inventory.JVTInventorySession
    public EntityValue makeEntityValueFromSpecification(EntitySpecificationKey entityspecificationkey) throws OssUnsupportedOperationException, CreateException, OssIllegalArgumentException, RemoteException {
        // Only a non-local target takes the marshalled path. A colocated target skips marshalling
        // and falls through to the servant call below.
        if (!Util.isLocal(this))
            try {
                OutputStream _os = null;
                InputStream _is = null;
                try {
                    // The true flag asks for a reply, because the result has to be read back.
                    _os = (OutputStream) _request("makeEntityValueFromSpecification", true);
                    _os.write_value(entityspecificationkey, class$javax$oss$cbe$EntitySpecificationKey == null ? (class$javax$oss$cbe$EntitySpecificationKey = class$("javax.oss.cbe.EntitySpecificationKey")) : class$javax$oss$cbe$EntitySpecificationKey);
                    // A reply that carries a declared user exception does not return here. It
                    // surfaces as ApplicationException instead.
                    _is = (InputStream) _invoke(_os);
                    EntityValue _result = (EntityValue) _is.read_value(class$javax$oss$cbe$EntityValue == null ? (class$javax$oss$cbe$EntityValue = class$("javax.oss.cbe.EntityValue")) : class$javax$oss$cbe$EntityValue);
                    return _result;
                } catch (ApplicationException _ex) {
                    _is = (InputStream) _ex.getInputStream();
                    // The repository id comes first in the exception stream, so it must be read
                    // before the exception value it describes.
                    String _id = _is.read_string();
                    if (_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0"))
                        throw (OssUnsupportedOperationException) _is.read_value(class$javax$oss$OssUnsupportedOperationException == null ? (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")) : class$javax$oss$OssUnsupportedOperationException);
                    if (_id.equals("IDL:javax/ejb/CreateEx:1.0"))
                        throw (CreateException) _is.read_value(class$javax$ejb$CreateException == null ? (class$javax$ejb$CreateException = class$("javax.ejb.CreateException")) : class$javax$ejb$CreateException);
                    if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (OssIllegalArgumentException) _is.read_value(class$javax$oss$OssIllegalArgumentException == null ? (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")) : class$javax$oss$OssIllegalArgumentException);
                    // Any id not matched above is not a declared exception of this method, so it
                    // reaches the caller as an UnexpectedException carrying that id.
                    throw new UnexpectedException(_id);
                } catch (RemarshalException _exception) {
                    // The ORB asked for the request to be sent again. The whole call restarts,
                    // including the isLocal check.
                    return makeEntityValueFromSpecification(entityspecificationkey);
                } finally {
                    // _is is still null if the call failed before a reply arrived. It holds the
                    // exception stream when the failure was an application exception.
                    _releaseReply(_is);
                }
            } catch (SystemException ex) {
                // CORBA system exceptions are mapped to RemoteException subtypes, so callers only
                // see the checked exceptions of the RMI interface.
                throw Util.mapSystemException(ex);
            }
        // A null result means the servant cannot be called directly right now.
        ServantObject _so = _servant_preinvoke("makeEntityValueFromSpecification", class$javax$oss$inventory$JVTInventorySession == null ? (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")) : class$javax$oss$inventory$JVTInventorySession);
        if (_so == null)
            return makeEntityValueFromSpecification(entityspecificationkey);
        try {
            // The servant receives its own copy of the key, so changes it makes do not reach the
            // caller's object, just as over the wire.
            entityspecificationkey = (EntitySpecificationKey) Util.copyObject(entityspecificationkey, _orb());
            EntityValue _result = ((JVTInventorySession) _so.servant).makeEntityValueFromSpecification(entityspecificationkey);
            // The result is copied for the same reason, so the servant keeps no reference to what
            // the caller gets back.
            return (EntityValue) Util.copyObject(_result, _orb());
        } catch (Throwable ex) {
            // The exception is copied before it is tested, so the declared types are matched
            // against the copy rather than the servant's original.
            Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
            if (exCopy instanceof OssUnsupportedOperationException)
                throw (OssUnsupportedOperationException) exCopy;
            if (exCopy instanceof CreateException)
                throw (CreateException) exCopy;
            if (exCopy instanceof OssIllegalArgumentException)
                throw (OssIllegalArgumentException) exCopy;
            // Anything else, whether unchecked or undeclared, is wrapped, and the caller receives
            // it as a RemoteException or as an unchecked throwable.
            throw Util.wrapException(exCopy);
        } finally {
            // Each successful preinvoke must be matched by a postinvoke, whether the servant
            // returns or throws.
            _servant_postinvoke(_so);
        }
    }

    /**
     * Same two-path pattern as makeEntityValueFromSpecification, with OssIllegalArgumentException
     * as the only declared user exception.
     */
    @Override // javax.oss.inventory.JVTInventorySession
    public InventoryUpdateProcedureValue makeInventoryUpdateProcedureValue(String string) throws OssIllegalArgumentException, RemoteException {
        if (!Util.isLocal(this))
            try {
                OutputStream _os = null;
                InputStream _is = null;
                try {
                    _os = (OutputStream) _request("makeInventoryUpdateProcedureValue", true);
                    _os.write_value(string, class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String);
                    _is = (InputStream) _invoke(_os);
                    InventoryUpdateProcedureValue _result = (InventoryUpdateProcedureValue) _is.read_value(class$javax$oss$inventory$InventoryUpdateProcedureValue == null ? (class$javax$oss$inventory$InventoryUpdateProcedureValue = class$("javax.oss.inventory.InventoryUpdateProcedureValue")) : class$javax$oss$inventory$InventoryUpdateProcedureValue);
                    return _result;
                } catch (ApplicationException _ex) {
                    _is = (InputStream) _ex.getInputStream();
                    String _id = _is.read_string();
                    if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (OssIllegalArgumentException) _is.read_value(class$javax$oss$OssIllegalArgumentException == null ? (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")) : class$javax$oss$OssIllegalArgumentException);
                    throw new UnexpectedException(_id);
                } catch (RemarshalException _exception) {
                    return makeInventoryUpdateProcedureValue(string);
                } finally {
                    _releaseReply(_is);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        ServantObject _so = _servant_preinvoke("makeInventoryUpdateProcedureValue", class$javax$oss$inventory$JVTInventorySession == null ? (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")) : class$javax$oss$inventory$JVTInventorySession);
        if (_so == null)
            return makeInventoryUpdateProcedureValue(string);
        try {
            // The String argument is passed without copying because String is immutable. Only the
            // result and any exception are copied.
            InventoryUpdateProcedureValue _result = ((JVTInventorySession) _so.servant).makeInventoryUpdateProcedureValue(string);
            return (InventoryUpdateProcedureValue) Util.copyObject(_result, _orb());
        } catch (Throwable ex) {
            Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
            if (exCopy instanceof OssIllegalArgumentException)
                throw (OssIllegalArgumentException) exCopy;
            throw Util.wrapException(exCopy);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Same pattern as makeInventoryUpdateProcedureValue. Only the operation name and the result
     * type differ.
     */
    @Override // javax.oss.inventory.JVTInventorySession
    public ManagedEntityValue makeManagedEntityValue(String string) throws OssIllegalArgumentException, RemoteException {
        if (!Util.isLocal(this))
            try {
                OutputStream _os = null;
                InputStream _is = null;
                try {
                    _os = (OutputStream) _request("makeManagedEntityValue", true);
                    _os.write_value(string, class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String);
                    _is = (InputStream) _invoke(_os);
                    ManagedEntityValue _result = (ManagedEntityValue) _is.read_value(class$javax$oss$ManagedEntityValue == null ? (class$javax$oss$ManagedEntityValue = class$("javax.oss.ManagedEntityValue")) : class$javax$oss$ManagedEntityValue);
                    return _result;
                } catch (ApplicationException _ex) {
                    _is = (InputStream) _ex.getInputStream();
                    String _id = _is.read_string();
                    if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (OssIllegalArgumentException) _is.read_value(class$javax$oss$OssIllegalArgumentException == null ? (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")) : class$javax$oss$OssIllegalArgumentException);
                    throw new UnexpectedException(_id);
                } catch (RemarshalException _exception) {
                    return makeManagedEntityValue(string);
                } finally {
                    _releaseReply(_is);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        ServantObject _so = _servant_preinvoke("makeManagedEntityValue", class$javax$oss$inventory$JVTInventorySession == null ? (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")) : class$javax$oss$inventory$JVTInventorySession);
        if (_so == null)
            return makeManagedEntityValue(string);
        try {
            ManagedEntityValue _result = ((JVTInventorySession) _so.servant).makeManagedEntityValue(string);
            return (ManagedEntityValue) Util.copyObject(_result, _orb());
        } catch (Throwable ex) {
            Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
            if (exCopy instanceof OssIllegalArgumentException)
                throw (OssIllegalArgumentException) exCopy;
            throw Util.wrapException(exCopy);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Same pattern as makeInventoryUpdateProcedureValue, returning a NamedQueryValue.
     */
    @Override // javax.oss.inventory.JVTInventorySession
    public NamedQueryValue makeNamedQueryValue(String string) throws OssIllegalArgumentException, RemoteException {
        if (!Util.isLocal(this))
            try {
                OutputStream _os = null;
                InputStream _is = null;
                try {
                    _os = (OutputStream) _request("makeNamedQueryValue", true);
                    _os.write_value(string, class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String);
                    _is = (InputStream) _invoke(_os);
                    NamedQueryValue _result = (NamedQueryValue) _is.read_value(class$javax$oss$NamedQueryValue == null ? (class$javax$oss$NamedQueryValue = class$("javax.oss.NamedQueryValue")) : class$javax$oss$NamedQueryValue);
                    return _result;
                } catch (ApplicationException _ex) {
                    _is = (InputStream) _ex.getInputStream();
                    String _id = _is.read_string();
                    if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (OssIllegalArgumentException) _is.read_value(class$javax$oss$OssIllegalArgumentException == null ? (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")) : class$javax$oss$OssIllegalArgumentException);
                    throw new UnexpectedException(_id);
                } catch (RemarshalException _exception) {
                    return makeNamedQueryValue(string);
                } finally {
                    _releaseReply(_is);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        ServantObject _so = _servant_preinvoke("makeNamedQueryValue", class$javax$oss$inventory$JVTInventorySession == null ? (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")) : class$javax$oss$inventory$JVTInventorySession);
        if (_so == null)
            return makeNamedQueryValue(string);
        try {
            NamedQueryValue _result = ((JVTInventorySession) _so.servant).makeNamedQueryValue(string);
            return (NamedQueryValue) Util.copyObject(_result, _orb());
        } catch (Throwable ex) {
            Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
            if (exCopy instanceof OssIllegalArgumentException)
                throw (OssIllegalArgumentException) exCopy;
            throw Util.wrapException(exCopy);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Creates an UpdateProcedureValue of the given type. Only OssIllegalArgumentException is
     * passed through as itself. Other failures reach the caller as RemoteException or unchecked
     * exceptions.
     */
    @Override
    public javax.oss.UpdateProcedureValue makeUpdateProcedureValue(String type) throws javax.oss.OssIllegalArgumentException, RemoteException {
        InputStream in = null;
        // Same-process path: the servant is called directly instead of over the wire.
        if (Util.isLocal(this)) {
            ServantObject so = _servant_preinvoke("makeUpdateProcedureValue", class$javax$oss$inventory$JVTInventorySession == null ? (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")) : class$javax$oss$inventory$JVTInventorySession);
            // A null ServantObject means the local servant can't serve this call, so the whole
            // method is started again.
            if (so == null) {
                return this.makeUpdateProcedureValue(type);
            }
            else {
                try {
                    // The result is copied through the ORB so the caller never shares an object
                    // with the servant, as remote pass-by-value would require. The String argument
                    // isn't copied because Strings are immutable.
                    javax.oss.UpdateProcedureValue result = (javax.oss.UpdateProcedureValue)Util.copyObject(((javax.oss.inventory.JVTInventorySession)so.servant).makeUpdateProcedureValue(type), this._orb());
                    return result;
                }
                catch (Throwable throwable) {
                    Throwable copied = throwable;
                    // The exception is also copied, so the caller can't reach the servant's state
                    // through it.
                    copied = (Throwable)Util.copyObject(copied, this._orb());
                    if (copied instanceof javax.oss.OssIllegalArgumentException) {
                        throw (javax.oss.OssIllegalArgumentException)copied;
                    }
                    // Anything not declared on the method becomes the matching client-side
                    // exception.
                    throw Util.wrapException(copied);
                }
                finally {
                    // Pairs with _servant_preinvoke and must run on every exit, including throws.
                    this._servant_postinvoke(so);
                }
            }
        }
        try {
            try {
                // The true flag requests a reply, which is needed both for the result and for any
                // exception.
                OutputStream out = (OutputStream)this._request("makeUpdateProcedureValue", true);
                out.write_value(type, class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String);
                in = (InputStream)this._invoke(out);
                javax.oss.UpdateProcedureValue updateProcedureValue = (javax.oss.UpdateProcedureValue)in.read_value(class$javax$oss$UpdateProcedureValue == null ? (class$javax$oss$UpdateProcedureValue = class$("javax.oss.UpdateProcedureValue")) : class$javax$oss$UpdateProcedureValue);
                javax.oss.UpdateProcedureValue result = updateProcedureValue;
                return result;
            }
            catch (ApplicationException applicationException) {
                in = (InputStream)applicationException.getInputStream();
                // A user-exception reply starts with the repository ID, which must be read before
                // the body. The "Ex" suffix in these IDs comes from the Java-to-IDL exception
                // naming rule.
                String repId = in.read_string();
                if (repId.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                    throw (javax.oss.OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException == null ? (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")) : class$javax$oss$OssIllegalArgumentException);
                }
                // An ID not declared for this method can't be unmarshalled into a known type, so
                // only the ID is reported.
                throw new UnexpectedException(repId);
            }
            catch (RemarshalException remarshalException) {
                // The ORB asked for the request to be sent again, so the whole call is retried
                // from the start.
                javax.oss.UpdateProcedureValue updateProcedureValue = this.makeUpdateProcedureValue(type);
                return updateProcedureValue;
            }
            finally {
                // Releases the reply stream on every path. It is null when no reply body was read.
                this._releaseReply(in);
            }
        }
        catch (SystemException systemException) {
            // CORBA system exceptions are turned into the RemoteException subclasses callers of a
            // remote interface expect.
            throw Util.mapSystemException(systemException);
        }
    }

    /**
     * Runs a named query. The argument and result are copied on the local path, just as over the
     * wire.
     */
    @Override
    public javax.oss.NamedQueryResponse query(javax.oss.NamedQueryValue value) throws javax.oss.OssIllegalArgumentException, RemoteException {
        InputStream in = null;
        if (Util.isLocal(this)) {
            ServantObject so = _servant_preinvoke("query", class$javax$oss$inventory$JVTInventorySession == null ? (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")) : class$javax$oss$inventory$JVTInventorySession);
            if (so == null) {
                return this.query(value);
            }
            else {
                try {
                    // The argument is copied before the call, so the servant can't change the
                    // caller's NamedQueryValue.
                    javax.oss.NamedQueryValue valueCopy = (javax.oss.NamedQueryValue)Util.copyObject(value, this._orb());
                    javax.oss.NamedQueryResponse namedQueryResponse = (javax.oss.NamedQueryResponse)Util.copyObject(((javax.oss.inventory.JVTInventorySession)so.servant).query(valueCopy), this._orb());
                    return namedQueryResponse;
                }
                catch (Throwable throwable) {
                    Throwable copied = throwable;
                    copied = (Throwable)Util.copyObject(copied, this._orb());
                    if (copied instanceof javax.oss.OssIllegalArgumentException) {
                        throw (javax.oss.OssIllegalArgumentException)copied;
                    }
                    throw Util.wrapException(copied);
                }
                finally {
                    this._servant_postinvoke(so);
                }
            }
        }
        try {
            try {
                OutputStream out = (OutputStream)this._request("query", true);
                out.write_value(value, class$javax$oss$NamedQueryValue == null ? (class$javax$oss$NamedQueryValue = class$("javax.oss.NamedQueryValue")) : class$javax$oss$NamedQueryValue);
                in = (InputStream)this._invoke(out);
                // The response is read as an abstract interface rather than with read_value. The
                // reader must match how the response is marshalled.
                javax.oss.NamedQueryResponse result = (javax.oss.NamedQueryResponse)in.read_abstract_interface();
                javax.oss.NamedQueryResponse namedQueryResponse = result;
                return namedQueryResponse;
            }
            catch (ApplicationException applicationException) {
                in = (InputStream)applicationException.getInputStream();
                String repId = in.read_string();
                if (repId.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                    throw (javax.oss.OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException == null ? (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")) : class$javax$oss$OssIllegalArgumentException);
                }
                throw new UnexpectedException(repId);
            }
            catch (RemarshalException remarshalException) {
                javax.oss.NamedQueryResponse namedQueryResponse = this.query(value);
                return namedQueryResponse;
            }
            finally {
                this._releaseReply(in);
            }
        }
        catch (SystemException systemException) {
            throw Util.mapSystemException(systemException);
        }
    }

    /**
     * Removes this session. There are no arguments or result, so the local path copies only a
     * thrown exception.
     */
    public void remove() throws RemoteException, RemoveException {
        InputStream in = null;
        if (Util.isLocal(this)) {
            ServantObject so = _servant_preinvoke("remove", class$javax$oss$inventory$JVTInventorySession == null ? (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")) : class$javax$oss$inventory$JVTInventorySession);
            if (so == null) {
                this.remove();
                return;
            }
            else {
                try {
                    ((javax.oss.inventory.JVTInventorySession)so.servant).remove();
                    return;
                }
                catch (Throwable throwable) {
                    Throwable copied = throwable;
                    copied = (Throwable)Util.copyObject(copied, this._orb());
                    if (copied instanceof RemoveException) {
                        throw (RemoveException)copied;
                    }
                    throw Util.wrapException(copied);
                }
                finally {
                    this._servant_postinvoke(so);
                }
            }
        }
        try {
            try {
                OutputStream out = (OutputStream)this._request("remove", true);
                // No result is read, so in stays null unless an exception reply arrives.
                this._invoke(out);
                return;
            }
            catch (ApplicationException applicationException) {
                in = (InputStream)applicationException.getInputStream();
                String repId = in.read_string();
                if (repId.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                    throw (RemoveException)in.read_value(class$javax$ejb$RemoveException == null ? (class$javax$ejb$RemoveException = class$("javax.ejb.RemoveException")) : class$javax$ejb$RemoveException);
                }
                throw new UnexpectedException(repId);
            }
            catch (RemarshalException remarshalException) {
                this.remove();
                return;
            }
            finally {
                this._releaseReply(in);
            }
        }
        catch (SystemException systemException) {
            throw Util.mapSystemException(systemException);
        }
    }

    /**
     * Removes one association by key. Four checked exceptions are declared, and each is rethrown
     * as itself on both paths.
     */
    @Override
    public void removeAssociationByKey(javax.oss.cbe.AssociationKey key) throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, RemoteException, ObjectNotFoundException, RemoveException {
        InputStream in = null;
        if (Util.isLocal(this)) {
            ServantObject so = _servant_preinvoke("removeAssociationByKey", class$javax$oss$inventory$JVTInventorySession == null ? (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")) : class$javax$oss$inventory$JVTInventorySession);
            if (so == null) {
                this.removeAssociationByKey(key);
                return;
            }
            else {
                try {
                    // The key is copied so the servant works on its own instance.
                    javax.oss.cbe.AssociationKey keyCopy = (javax.oss.cbe.AssociationKey)Util.copyObject(key, this._orb());
                    ((javax.oss.inventory.JVTInventorySession)so.servant).removeAssociationByKey(keyCopy);
                    return;
                }
                catch (Throwable throwable) {
                    Throwable copied = throwable;
                    copied = (Throwable)Util.copyObject(copied, this._orb());
                    // Each declared exception is tested separately so its concrete type reaches
                    // the caller. Only what matches none of them is wrapped.
                    if (copied instanceof javax.oss.OssUnsupportedOperationException) {
                        throw (javax.oss.OssUnsupportedOperationException)copied;
                    }
                    if (copied instanceof javax.oss.OssIllegalArgumentException) {
                        throw (javax.oss.OssIllegalArgumentException)copied;
                    }
                    if (copied instanceof ObjectNotFoundException) {
                        throw (ObjectNotFoundException)copied;
                    }
                    if (copied instanceof RemoveException) {
                        throw (RemoveException)copied;
                    }
                    throw Util.wrapException(copied);
                }
                finally {
                    this._servant_postinvoke(so);
                }
            }
        }
        try {
            try {
                OutputStream out = (OutputStream)this._request("removeAssociationByKey", true);
                out.write_value(key, class$javax$oss$cbe$AssociationKey == null ? (class$javax$oss$cbe$AssociationKey = class$("javax.oss.cbe.AssociationKey")) : class$javax$oss$cbe$AssociationKey);
                this._invoke(out);
                return;
            }
            catch (ApplicationException applicationException) {
                in = (InputStream)applicationException.getInputStream();
                String repId = in.read_string();
                // The IDs are compared exactly, one per declared exception. A subclass with its
                // own ID will not match its parent's entry.
                if (repId.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
                    throw (javax.oss.OssUnsupportedOperationException)in.read_value(class$javax$oss$OssUnsupportedOperationException == null ? (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")) : class$javax$oss$OssUnsupportedOperationException);
                }
                if (repId.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                    throw (javax.oss.OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException == null ? (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")) : class$javax$oss$OssIllegalArgumentException);
                }
                if (repId.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0")) {
                    throw (ObjectNotFoundException)in.read_value(class$javax$ejb$ObjectNotFoundException == null ? (class$javax$ejb$ObjectNotFoundException = class$("javax.ejb.ObjectNotFoundException")) : class$javax$ejb$ObjectNotFoundException);
                }
                if (repId.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                    throw (RemoveException)in.read_value(class$javax$ejb$RemoveException == null ? (class$javax$ejb$RemoveException = class$("javax.ejb.RemoveException")) : class$javax$ejb$RemoveException);
                }
                throw new UnexpectedException(repId);
            }
            catch (RemarshalException remarshalException) {
                this.removeAssociationByKey(key);
                return;
            }
            finally {
                this._releaseReply(in);
            }
        }
        catch (SystemException systemException) {
            throw Util.mapSystemException(systemException);
        }
    }

    /**
     * Removes several associations in one call. FinderException is declared here where the
     * single-key method declares ObjectNotFoundException.
     */
    @Override
    public void removeAssociationsByKeys(javax.oss.cbe.AssociationKey[] keys) throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, RemoteException, FinderException, RemoveException {
        InputStream in = null;
        if (Util.isLocal(this)) {
            ServantObject so = _servant_preinvoke("removeAssociationsByKeys", class$javax$oss$inventory$JVTInventorySession == null ? (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")) : class$javax$oss$inventory$JVTInventorySession);
            if (so == null) {
                this.removeAssociationsByKeys(keys);
                return;
            }
            else {
                try {
                    // The whole array is copied, so changes the servant makes to the array or its
                    // elements don't reach the caller.
                    javax.oss.cbe.AssociationKey[] keysCopy = (javax.oss.cbe.AssociationKey[])Util.copyObject(keys, this._orb());
                    ((javax.oss.inventory.JVTInventorySession)so.servant).removeAssociationsByKeys(keysCopy);
                    return;
                }
                catch (Throwable throwable) {
                    Throwable copied = throwable;
                    copied = (Throwable)Util.copyObject(copied, this._orb());
                    if (copied instanceof javax.oss.OssUnsupportedOperationException) {
                        throw (javax.oss.OssUnsupportedOperationException)copied;
                    }
                    if (copied instanceof javax.oss.OssIllegalArgumentException) {
                        throw (javax.oss.OssIllegalArgumentException)copied;
                    }
                    // ObjectNotFoundException extends FinderException. On this path it is rethrown
                    // unchanged by this check.
                    if (copied instanceof FinderException) {
                        throw (FinderException)copied;
                    }
                    if (copied instanceof RemoveException) {
                        throw (RemoveException)copied;
                    }
                    throw Util.wrapException(copied);
                }
                finally {
                    this._servant_postinvoke(so);
                }
            }
        }
        try {
            try {
                OutputStream out = (OutputStream)this._request("removeAssociationsByKeys", true);
                // The keys are written as a value of the AssociationKey array class, so the
                // receiver gets an array of that element type.
                out.write_value(cast_array(keys), array$Ljavax$oss$cbe$AssociationKey == null ? (array$Ljavax$oss$cbe$AssociationKey = class$("[Ljavax.oss.cbe.AssociationKey;")) : array$Ljavax$oss$cbe$AssociationKey);
                this._invoke(out);
                return;
            }
            catch (ApplicationException applicationException) {
                in = (InputStream)applicationException.getInputStream();
                String repId = in.read_string();
                if (repId.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
                    throw (javax.oss.OssUnsupportedOperationException)in.read_value(class$javax$oss$OssUnsupportedOperationException == null ? (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")) : class$javax$oss$OssUnsupportedOperationException);
                }
                if (repId.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                    throw (javax.oss.OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException == null ? (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")) : class$javax$oss$OssIllegalArgumentException);
                }
                if (repId.equals("IDL:javax/ejb/FinderEx:1.0")) {
                    throw (FinderException)in.read_value(class$javax$ejb$FinderException == null ? (class$javax$ejb$FinderException = class$("javax.ejb.FinderException")) : class$javax$ejb$FinderException);
                }
                if (repId.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                    throw (RemoveException)in.read_value(class$javax$ejb$RemoveException == null ? (class$javax$ejb$RemoveException = class$("javax.ejb.RemoveException")) : class$javax$ejb$RemoveException);
                }
                throw new UnexpectedException(repId);
            }
            catch (RemarshalException remarshalException) {
                // Retrying resends the same array. If the caller changes it in the meantime, the
                // new contents are what gets sent.
                this.removeAssociationsByKeys(keys);
                return;
            }
            finally {
                this._releaseReply(in);
            }
        }
        catch (SystemException systemException) {
            throw Util.mapSystemException(systemException);
        }
    }

  /**
   * Sends a single association template to the session. A local servant is called directly;
   * otherwise the call goes over IIOP. Both paths surface the same four checked exceptions.
   */
  public void removeAssociationsByTemplate(AssociationValue associationValue)
    throws OssUnsupportedOperationException, OssIllegalArgumentException, RemoteException, FinderException, RemoveException  {
    // True only when the target servant lives in this ORB, so the local branch can skip
    // marshalling entirely.
    if (!Util.isLocal(this)) {
      try {
        InputStream jiopin = null;
        try {
          // The operation name must match the one the server side dispatches on. The true flag
          // asks for a reply, so failures come back to the caller.
          OutputStream jiopout = (OutputStream) _request("removeAssociationsByTemplate", true);
          // Writing the template as a value of the named class lets the stream marshal it by value
          // and resolve the expected type.
          jiopout.write_value(associationValue, (class$javax$oss$cbe$AssociationValue != null) ? class$javax$oss$cbe$AssociationValue : (class$javax$oss$cbe$AssociationValue = class$("javax.oss.cbe.AssociationValue")));
          _invoke(jiopout);
        }
        catch( ApplicationException jiopae ) {
          // jiopin is set only here, so on a normal reply the finally block releases null.
          jiopin = (InputStream) jiopae.getInputStream();
          // The repository id has to be read before the exception body, because the body's layout
          // depends on which exception it is.
          String id = jiopin.read_string();
          // These ids must match the ones the server writes for each exception. A mismatch falls
          // through to UnexpectedException, and the caller loses the typed exception.
          if (id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
            throw (OssUnsupportedOperationException) jiopin.read_value((class$javax$oss$OssUnsupportedOperationException != null) ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
          }
          else if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
            throw (OssIllegalArgumentException) jiopin.read_value((class$javax$oss$OssIllegalArgumentException != null) ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
          }
          else if (id.equals("IDL:javax/ejb/FinderEx:1.0")) {
            throw (FinderException) jiopin.read_value((class$javax$ejb$FinderException != null) ? class$javax$ejb$FinderException : (class$javax$ejb$FinderException = class$("javax.ejb.FinderException")));
          }
          else if (id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
            throw (RemoveException) jiopin.read_value((class$javax$ejb$RemoveException != null) ? class$javax$ejb$RemoveException : (class$javax$ejb$RemoveException = class$("javax.ejb.RemoveException")));
          }
          // Any id not listed above becomes an UnexpectedException that carries only the id, never
          // the server's exception object.
          throw new UnexpectedException(id);
        }
        catch( RemarshalException jiopre ) {
          // The ORB asks for the whole request to be sent again, for example after it is forwarded
          // to another location. This retries by recursion, and the retry count is not limited
          // here.
          removeAssociationsByTemplate(associationValue);
        }
        finally {
          // Runs on every outcome so the reply stream goes back to the ORB; skipping it would hold
          // the reply's resources.
          _releaseReply(jiopin);
        }
      }
      catch( SystemException jiopse ) {
        // CORBA system failures reach the caller as RemoteException types, which the interface
        // declares.
        throw Util.mapSystemException(jiopse);
      }
    }
    else {
      // The interface class lets the ORB confirm that the local servant can serve this operation.
      ServantObject jiopso = _servant_preinvoke("removeAssociationsByTemplate", (class$javax$oss$inventory$JVTInventorySession != null) ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
      // A null ServantObject means the local call is not allowed right now. Calling the method
      // again re-checks Util.isLocal and may take the remote path.
      if (jiopso == null) {
        removeAssociationsByTemplate(associationValue);
        return;
      }
      try {
        // The servant gets a copy so that it sees pass-by-value arguments, just as a remote call
        // would. Changes it makes to the template never reach the caller's object.
        AssociationValue associationValue1 = (AssociationValue) Util.copyObject(associationValue, _orb());
        ((JVTInventorySession) jiopso.servant).removeAssociationsByTemplate(associationValue1);
      }
      catch (Throwable jiopexc) {
        // The exception is copied as well, so the caller shares no objects with the servant.
        Throwable jiopue = (Throwable) Util.copyObject(jiopexc, _orb());
        // Typed checks run in the declared order. If one of these types ever extends another, the
        // subclass must be tested first or it is caught under its parent.
        if (jiopue instanceof OssUnsupportedOperationException) {
            throw (OssUnsupportedOperationException) jiopue;
        }
        else if (jiopue instanceof OssIllegalArgumentException) {
            throw (OssIllegalArgumentException) jiopue;
        }
        else if (jiopue instanceof FinderException) {
            throw (FinderException) jiopue;
        }
        else if (jiopue instanceof RemoveException) {
          throw (RemoveException) jiopue;
        }
        // Anything that is not a declared checked exception is mapped to the exception the client
        // would see from a remote call.
        throw Util.wrapException(jiopue);
      }
      finally {
        // Each successful _servant_preinvoke must be paired with this call, including when the
        // servant throws.
        _servant_postinvoke(jiopso);
      }
    }
  }

  /**
   * Array form of removeAssociationsByTemplate, with the same remote, retry and local rules.
   */
  public void removeAssociationsByTemplates(AssociationValue[] associationValue)
    throws OssUnsupportedOperationException, OssIllegalArgumentException, RemoteException, FinderException, RemoveException  {
    if (!Util.isLocal(this)) {
      try {
        InputStream jiopin = null;
        try {
          OutputStream jiopout = (OutputStream) _request("removeAssociationsByTemplates", true);
          // The whole array is sent as one value of the array class, so its element type is kept
          // on the wire.
          jiopout.write_value(cast_array(associationValue), (array$Ljavax$oss$cbe$AssociationValue != null) ? array$Ljavax$oss$cbe$AssociationValue : (array$Ljavax$oss$cbe$AssociationValue = class$("[Ljavax.oss.cbe.AssociationValue;")));
          _invoke(jiopout);
        }
        catch( ApplicationException jiopae ) {
          jiopin = (InputStream) jiopae.getInputStream();
          String id = jiopin.read_string();
          if (id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
            throw (OssUnsupportedOperationException) jiopin.read_value((class$javax$oss$OssUnsupportedOperationException != null) ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
          }
          else if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
            throw (OssIllegalArgumentException) jiopin.read_value((class$javax$oss$OssIllegalArgumentException != null) ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
          }
          else if (id.equals("IDL:javax/ejb/FinderEx:1.0")) {
            throw (FinderException) jiopin.read_value((class$javax$ejb$FinderException != null) ? class$javax$ejb$FinderException : (class$javax$ejb$FinderException = class$("javax.ejb.FinderException")));
          }
          else if (id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
            throw (RemoveException) jiopin.read_value((class$javax$ejb$RemoveException != null) ? class$javax$ejb$RemoveException : (class$javax$ejb$RemoveException = class$("javax.ejb.RemoveException")));
          }
          throw new UnexpectedException(id);
        }
        catch( RemarshalException jiopre ) {
          removeAssociationsByTemplates(associationValue);
        }
        finally {
          _releaseReply(jiopin);
        }
      }
      catch( SystemException jiopse ) {
        throw Util.mapSystemException(jiopse);
      }
    }
    else {
      ServantObject jiopso = _servant_preinvoke("removeAssociationsByTemplates", (class$javax$oss$inventory$JVTInventorySession != null) ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
      if (jiopso == null) {
        removeAssociationsByTemplates(associationValue);
        return;
      }
      try {
        // Copying the array copies its elements too, so the servant cannot alter the caller's
        // templates.
        AssociationValue[] associationValue1 = (AssociationValue[]) Util.copyObject(associationValue, _orb());
        ((JVTInventorySession) jiopso.servant).removeAssociationsByTemplates(associationValue1);
      }
      catch (Throwable jiopexc) {
        Throwable jiopue = (Throwable) Util.copyObject(jiopexc, _orb());
        if (jiopue instanceof OssUnsupportedOperationException) {
            throw (OssUnsupportedOperationException) jiopue;
        }
        else if (jiopue instanceof OssIllegalArgumentException) {
            throw (OssIllegalArgumentException) jiopue;
        }
        else if (jiopue instanceof FinderException) {
            throw (FinderException) jiopue;
        }
        else if (jiopue instanceof RemoveException) {
          throw (RemoveException) jiopue;
        }
        throw Util.wrapException(jiopue);
      }
      finally {
        _servant_postinvoke(jiopso);
      }
    }
  }

  /**
   * Removes entities by key, with the same remote, retry and local rules as
   * removeAssociationsByTemplate.
   */
  public void removeEntitiesByKeys(EntityKey[] entityKey)
    throws OssUnsupportedOperationException, OssIllegalArgumentException, RemoteException, FinderException, RemoveException  {
    if (!Util.isLocal(this)) {
      try {
        InputStream jiopin = null;
        try {
          OutputStream jiopout = (OutputStream) _request("removeEntitiesByKeys", true);
          // Keys are marshalled as a single array value, not one at a time.
          jiopout.write_value(cast_array(entityKey), (array$Ljavax$oss$cbe$EntityKey != null) ? array$Ljavax$oss$cbe$EntityKey : (array$Ljavax$oss$cbe$EntityKey = class$("[Ljavax.oss.cbe.EntityKey;")));
          _invoke(jiopout);
        }
        catch( ApplicationException jiopae ) {
          jiopin = (InputStream) jiopae.getInputStream();
          String id = jiopin.read_string();
          if (id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
            throw (OssUnsupportedOperationException) jiopin.read_value((class$javax$oss$OssUnsupportedOperationException != null) ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
          }
          else if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
            throw (OssIllegalArgumentException) jiopin.read_value((class$javax$oss$OssIllegalArgumentException != null) ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
          }
          else if (id.equals("IDL:javax/ejb/FinderEx:1.0")) {
            throw (FinderException) jiopin.read_value((class$javax$ejb$FinderException != null) ? class$javax$ejb$FinderException : (class$javax$ejb$FinderException = class$("javax.ejb.FinderException")));
          }
          else if (id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
            throw (RemoveException) jiopin.read_value((class$javax$ejb$RemoveException != null) ? class$javax$ejb$RemoveException : (class$javax$ejb$RemoveException = class$("javax.ejb.RemoveException")));
          }
          throw new UnexpectedException(id);
        }
        catch( RemarshalException jiopre ) {
          removeEntitiesByKeys(entityKey);
        }
        finally {
          _releaseReply(jiopin);
        }
      }
      catch( SystemException jiopse ) {
        throw Util.mapSystemException(jiopse);
      }
    }
    else {
      ServantObject jiopso = _servant_preinvoke("removeEntitiesByKeys", (class$javax$oss$inventory$JVTInventorySession != null) ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
      if (jiopso == null) {
        removeEntitiesByKeys(entityKey);
        return;
      }
      try {
        // The keys are copied before the servant sees them, as in the other local paths.
        EntityKey[] entityKey1 = (EntityKey[]) Util.copyObject(entityKey, _orb());
        ((JVTInventorySession) jiopso.servant).removeEntitiesByKeys(entityKey1);
      }
      catch (Throwable jiopexc) {
        Throwable jiopue = (Throwable) Util.copyObject(jiopexc, _orb());
        if (jiopue instanceof OssUnsupportedOperationException) {
            throw (OssUnsupportedOperationException) jiopue;
        }
        else if (jiopue instanceof OssIllegalArgumentException) {
            throw (OssIllegalArgumentException) jiopue;
        }
        else if (jiopue instanceof FinderException) {
            throw (FinderException) jiopue;
        }
        else if (jiopue instanceof RemoveException) {
          throw (RemoveException) jiopue;
        }
        throw Util.wrapException(jiopue);
      }
      finally {
        _servant_postinvoke(jiopso);
      }
    }
  }

  /**
   * Template-based entity removal, with the same remote, retry and local rules as
   * removeAssociationsByTemplate.
   */
  public void removeEntitiesByTemplate(EntityValue entityValue)
    throws OssUnsupportedOperationException, OssIllegalArgumentException, RemoteException, FinderException, RemoveException  {
    if (!Util.isLocal(this)) {
      try {
        InputStream jiopin = null;
        try {
          OutputStream jiopout = (OutputStream) _request("removeEntitiesByTemplate", true);
          jiopout.write_value(entityValue, (class$javax$oss$cbe$EntityValue != null) ? class$javax$oss$cbe$EntityValue : (class$javax$oss$cbe$EntityValue = class$("javax.oss.cbe.EntityValue")));
          _invoke(jiopout);
        }
        catch( ApplicationException jiopae ) {
          jiopin = (InputStream) jiopae.getInputStream();
          String id = jiopin.read_string();
          if (id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
            throw (OssUnsupportedOperationException) jiopin.read_value((class$javax$oss$OssUnsupportedOperationException != null) ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
          }
          else if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
            throw (OssIllegalArgumentException) jiopin.read_value((class$javax$oss$OssIllegalArgumentException != null) ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
          }
          else if (id.equals("IDL:javax/ejb/FinderEx:1.0")) {
            throw (FinderException) jiopin.read_value((class$javax$ejb$FinderException != null) ? class$javax$ejb$FinderException : (class$javax$ejb$FinderException = class$("javax.ejb.FinderException")));
          }
          else if (id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
            throw (RemoveException) jiopin.read_value((class$javax$ejb$RemoveException != null) ? class$javax$ejb$RemoveException : (class$javax$ejb$RemoveException = class$("javax.ejb.RemoveException")));
          }
          throw new UnexpectedException(id);
        }
        catch( RemarshalException jiopre ) {
          removeEntitiesByTemplate(entityValue);
        }
        finally {
          _releaseReply(jiopin);
        }
      }
      catch( SystemException jiopse ) {
        throw Util.mapSystemException(jiopse);
      }
    }
    else {
      ServantObject jiopso = _servant_preinvoke("removeEntitiesByTemplate", (class$javax$oss$inventory$JVTInventorySession != null) ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
      if (jiopso == null) {
        removeEntitiesByTemplate(entityValue);
        return;
      }
      try {
        // The servant receives a copy of the template, never the caller's instance.
        EntityValue entityValue1 = (EntityValue) Util.copyObject(entityValue, _orb());
        ((JVTInventorySession) jiopso.servant).removeEntitiesByTemplate(entityValue1);
      }
      catch (Throwable jiopexc) {
        Throwable jiopue = (Throwable) Util.copyObject(jiopexc, _orb());
        if (jiopue instanceof OssUnsupportedOperationException) {
            throw (OssUnsupportedOperationException) jiopue;
        }
        else if (jiopue instanceof OssIllegalArgumentException) {
            throw (OssIllegalArgumentException) jiopue;
        }
        else if (jiopue instanceof FinderException) {
            throw (FinderException) jiopue;
        }
        else if (jiopue instanceof RemoveException) {
          throw (RemoveException) jiopue;
        }
        throw Util.wrapException(jiopue);
      }
      finally {
        _servant_postinvoke(jiopso);
      }
    }
  }

  /**
   * Array form of removeEntitiesByTemplate, with the same remote, retry and local rules.
   */
  public void removeEntitiesByTemplates(EntityValue[] entityValue)
    throws OssUnsupportedOperationException, OssIllegalArgumentException, RemoteException, FinderException, RemoveException  {
    if (!Util.isLocal(this)) {
      try {
        InputStream jiopin = null;
        try {
          OutputStream jiopout = (OutputStream) _request("removeEntitiesByTemplates", true);
          // The template array travels as one value of the EntityValue array class.
          jiopout.write_value(cast_array(entityValue), (array$Ljavax$oss$cbe$EntityValue != null) ? array$Ljavax$oss$cbe$EntityValue : (array$Ljavax$oss$cbe$EntityValue = class$("[Ljavax.oss.cbe.EntityValue;")));
          _invoke(jiopout);
        }
        catch( ApplicationException jiopae ) {
          jiopin = (InputStream) jiopae.getInputStream();
          String id = jiopin.read_string();
          if (id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
            throw (OssUnsupportedOperationException) jiopin.read_value((class$javax$oss$OssUnsupportedOperationException != null) ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
          }
          else if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
            throw (OssIllegalArgumentException) jiopin.read_value((class$javax$oss$OssIllegalArgumentException != null) ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
          }
          else if (id.equals("IDL:javax/ejb/FinderEx:1.0")) {
            throw (FinderException) jiopin.read_value((class$javax$ejb$FinderException != null) ? class$javax$ejb$FinderException : (class$javax$ejb$FinderException = class$("javax.ejb.FinderException")));
          }
          else if (id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
            throw (RemoveException) jiopin.read_value((class$javax$ejb$RemoveException != null) ? class$javax$ejb$RemoveException : (class$javax$ejb$RemoveException = class$("javax.ejb.RemoveException")));
          }
          throw new UnexpectedException(id);
        }
        catch( RemarshalException jiopre ) {
          removeEntitiesByTemplates(entityValue);
        }
        finally {
          _releaseReply(jiopin);
        }
      }
      catch( SystemException jiopse ) {
        throw Util.mapSystemException(jiopse);
      }
    }
    else {
      ServantObject jiopso = _servant_preinvoke("removeEntitiesByTemplates", (class$javax$oss$inventory$JVTInventorySession != null) ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
      if (jiopso == null) {
        removeEntitiesByTemplates(entityValue);
        return;
      }
      try {
        EntityValue[] entityValue1 = (EntityValue[]) Util.copyObject(entityValue, _orb());
        ((JVTInventorySession) jiopso.servant).removeEntitiesByTemplates(entityValue1);
      }
      catch (Throwable jiopexc) {
        Throwable jiopue = (Throwable) Util.copyObject(jiopexc, _orb());
        if (jiopue instanceof OssUnsupportedOperationException) {
            throw (OssUnsupportedOperationException) jiopue;
        }
        else if (jiopue instanceof OssIllegalArgumentException) {
            throw (OssIllegalArgumentException) jiopue;
        }
        else if (jiopue instanceof FinderException) {
            throw (FinderException) jiopue;
        }
        else if (jiopue instanceof RemoveException) {
          throw (RemoveException) jiopue;
        }
        throw Util.wrapException(jiopue);
      }
      finally {
        _servant_postinvoke(jiopso);
      }
    }
  }

    /**
     * The request sends the key and expects no return value. Failures come back as one of the
     * three declared exceptions or as a RemoteException.
     */
    public void removeEntityByKey(EntityKey key) throws OssIllegalArgumentException, RemoteException, ObjectNotFoundException, RemoveException {
        // Outside this ORB the call is marshalled. Otherwise the servant is called in-process.
        if (!Util.isLocal(this)) {
            try {
                InputStream  in = null;
                try {
                    // The second argument asks for a reply, so _invoke waits and can report
                    // server-side exceptions.
                    OutputStream  out = (OutputStream ) this._request("removeEntityByKey", true);
                    // Arguments are written in declaration order, and the receiving side reads
                    // them in that same order.
                    out.write_value(key, class$javax$oss$cbe$EntityKey != null ? class$javax$oss$cbe$EntityKey : (class$javax$oss$cbe$EntityKey = class$("javax.oss.cbe.EntityKey")));
                    this._invoke(out);
                } catch (ApplicationException e) {
                    in = (InputStream  ) e.getInputStream();
                    // An application exception reply starts with the repository id string. The id
                    // must be read before the exception value that follows it.
                    String id = in.read_string();

                    // These ids must match the server's exactly. The Java-to-IDL mapping replaces
                    // the trailing "Exception" of a class name with "Ex", which gives
                    // "ObjectNotFoundEx".
                    if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                        throw (OssIllegalArgumentException) in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    } else if (id.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0")) {
                        throw (ObjectNotFoundException) in.read_value(class$javax$ejb$ObjectNotFoundException != null ? class$javax$ejb$ObjectNotFoundException : (class$javax$ejb$ObjectNotFoundException = class$("javax.ejb.ObjectNotFoundException")));
                    } else if (id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                        throw (RemoveException) in.read_value(class$javax$ejb$RemoveException != null ? class$javax$ejb$RemoveException : (class$javax$ejb$RemoveException = class$("javax.ejb.RemoveException")));
                    } else {
                        // Any id not declared for this operation becomes UnexpectedException, a
                        // RemoteException, so the throws clause still holds.
                        throw new UnexpectedException(id);
                    }
                } catch (RemarshalException e) {
                    // The ORB asked for the request to be sent again, so the whole call is
                    // repeated with the same key. Each retry is a fresh recursive call.
                    this.removeEntityByKey(key);
                } finally {
                    // in stays null on a normal reply. It is only set when an application
                    // exception reply was read.
                    this._releaseReply(in);
                }
            } catch (SystemException e) {
                // CORBA system exceptions are turned into the matching RemoteException subclass.
                throw Util.mapSystemException(e);
            }
        } else {
            // Obtains the local servant for this operation, checked against the
            // JVTInventorySession interface.
            ServantObject so = this._servant_preinvoke("removeEntityByKey", class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
            // Null means the servant can't be used in-process right now. Repeating the call lets
            // isLocal choose the path again.
            if (so == null) {
                this.removeEntityByKey(key);
                return;
            }
            try {
                // The argument is copied so the servant gets pass-by-value semantics, as a remote
                // call would. Changes the servant makes to the key are not seen by the caller.
                javax.oss.cbe.EntityKey key_copy = (javax.oss.cbe.EntityKey) Util.copyObject(key, this._orb());
                ((JVTInventorySession ) so.servant).removeEntityByKey(key_copy);
            } catch (Throwable ex) {
                // The exception is copied for the same reason, so the caller shares no objects
                // with the servant.
                Throwable exCopy = (Throwable) Util.copyObject(ex, this._orb());
                // Only the declared checked exceptions are rethrown as they are. Anything else
                // goes through Util.wrapException to become a client-side exception.
                if (exCopy instanceof OssIllegalArgumentException)
                    throw (OssIllegalArgumentException) exCopy;
                else if (exCopy instanceof ObjectNotFoundException)
                    throw (ObjectNotFoundException) exCopy;
                else if (exCopy instanceof RemoveException)
                    throw (RemoveException) exCopy;
                else
                    throw Util.wrapException(exCopy);
            } finally {
                // Must pair with _servant_preinvoke on every exit, including throws, to release
                // the servant.
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Same pattern as removeEntityByKey, but the key is an EntitySpecificationKey.
     */
    public void removeEntitySpecificationByKey(EntitySpecificationKey key) throws OssIllegalArgumentException, RemoteException, ObjectNotFoundException, RemoveException {
        if (!Util.isLocal(this)) {
            try {
                InputStream  in = null;
                try {
                    OutputStream  out = (OutputStream ) this._request("removeEntitySpecificationByKey", true);
                    out.write_value(key, class$javax$oss$cbe$EntitySpecificationKey != null ? class$javax$oss$cbe$EntitySpecificationKey : (class$javax$oss$cbe$EntitySpecificationKey = class$("javax.oss.cbe.EntitySpecificationKey")));
                    this._invoke(out);
                } catch (ApplicationException e) {
                    in = (InputStream  ) e.getInputStream();
                    String id = in.read_string();

                    if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                        throw (OssIllegalArgumentException) in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    } else if (id.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0")) {
                        throw (ObjectNotFoundException) in.read_value(class$javax$ejb$ObjectNotFoundException != null ? class$javax$ejb$ObjectNotFoundException : (class$javax$ejb$ObjectNotFoundException = class$("javax.ejb.ObjectNotFoundException")));
                    } else if (id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                        throw (RemoveException) in.read_value(class$javax$ejb$RemoveException != null ? class$javax$ejb$RemoveException : (class$javax$ejb$RemoveException = class$("javax.ejb.RemoveException")));
                    } else {
                        throw new UnexpectedException(id);
                    }
                } catch (RemarshalException e) {
                    // Retry after RemarshalException, with the same key.
                    this.removeEntitySpecificationByKey(key);
                } finally {
                    this._releaseReply(in);
                }
            } catch (SystemException e) {
                throw Util.mapSystemException(e);
            }
        } else {
            ServantObject so = this._servant_preinvoke("removeEntitySpecificationByKey", class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
            // No servant is available in-process, so the call is repeated and may go remote.
            if (so == null) {
                this.removeEntitySpecificationByKey(key);
                return;
            }
            try {
                // The key is copied before the servant sees it, which keeps pass-by-value
                // semantics.
                javax.oss.cbe.EntitySpecificationKey key_copy = (javax.oss.cbe.EntitySpecificationKey) Util.copyObject(key, this._orb());
                ((JVTInventorySession ) so.servant).removeEntitySpecificationByKey(key_copy);
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable) Util.copyObject(ex, this._orb());
                if (exCopy instanceof OssIllegalArgumentException)
                    throw (OssIllegalArgumentException) exCopy;
                else if (exCopy instanceof ObjectNotFoundException)
                    throw (ObjectNotFoundException) exCopy;
                else if (exCopy instanceof RemoveException)
                    throw (RemoveException) exCopy;
                else
                    throw Util.wrapException(exCopy);
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Bulk removal by an array of keys. Unlike the single-key removals, this declares
     * FinderException and OssUnsupportedOperationException rather than ObjectNotFoundException.
     */
    public void removeEntitySpecificationsByKeys(EntitySpecificationKey[] keys) throws OssUnsupportedOperationException, OssIllegalArgumentException, RemoteException, FinderException, RemoveException {
        if (!Util.isLocal(this)) {
            try {
                InputStream  in = null;
                try {
                    OutputStream  out = (OutputStream ) this._request("removeEntitySpecificationsByKeys", true);
                    // The array is passed through cast_array and written as a value of the
                    // EntitySpecificationKey[] class. The server reads the whole array as one
                    // value.
                    out.write_value(cast_array(keys), array$Ljavax$oss$cbe$EntitySpecificationKey != null ? array$Ljavax$oss$cbe$EntitySpecificationKey : (array$Ljavax$oss$cbe$EntitySpecificationKey = class$("[Ljavax.oss.cbe.EntitySpecificationKey;")));
                    this._invoke(out);
                } catch (ApplicationException e) {
                    in = (InputStream  ) e.getInputStream();
                    String id = in.read_string();

                    // Exception ids and their order differ from the single-key methods. They
                    // follow this operation's throws clause.
                    if (id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
                        throw (OssUnsupportedOperationException) in.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                    } else if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                        throw (OssIllegalArgumentException) in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    } else if (id.equals("IDL:javax/ejb/FinderEx:1.0")) {
                        throw (FinderException) in.read_value(class$javax$ejb$FinderException != null ? class$javax$ejb$FinderException : (class$javax$ejb$FinderException = class$("javax.ejb.FinderException")));
                    } else if (id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                        throw (RemoveException) in.read_value(class$javax$ejb$RemoveException != null ? class$javax$ejb$RemoveException : (class$javax$ejb$RemoveException = class$("javax.ejb.RemoveException")));
                    } else {
                        throw new UnexpectedException(id);
                    }
                } catch (RemarshalException e) {
                    this.removeEntitySpecificationsByKeys(keys);
                } finally {
                    this._releaseReply(in);
                }
            } catch (SystemException e) {
                throw Util.mapSystemException(e);
            }
        } else {
            ServantObject so = this._servant_preinvoke("removeEntitySpecificationsByKeys", class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
            if (so == null) {
                this.removeEntitySpecificationsByKeys(keys);
                return;
            }
            try {
                // The whole array is copied, so the servant can't change the caller's array or its
                // keys.
                javax.oss.cbe.EntitySpecificationKey[] keys_copy = (javax.oss.cbe.EntitySpecificationKey[]) Util.copyObject(keys, this._orb());
                ((JVTInventorySession ) so.servant).removeEntitySpecificationsByKeys(keys_copy);
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable) Util.copyObject(ex, this._orb());
                // Checks follow the declared exceptions. Anything undeclared is wrapped.
                if (exCopy instanceof OssUnsupportedOperationException)
                    throw (OssUnsupportedOperationException) exCopy;
                else if (exCopy instanceof OssIllegalArgumentException)
                    throw (OssIllegalArgumentException) exCopy;
                else if (exCopy instanceof FinderException)
                    throw (FinderException) exCopy;
                else if (exCopy instanceof RemoveException)
                    throw (RemoveException) exCopy;
                else
                    throw Util.wrapException(exCopy);
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Removes the entity specifications that match a template value. Its exception set is the same
     * as the bulk key removal.
     */
    public void removeEntitySpecificationsByTemplate(EntitySpecificationValue template) throws OssUnsupportedOperationException, OssIllegalArgumentException, RemoteException, FinderException, RemoveException {
        if (!Util.isLocal(this)) {
            try {
                InputStream  in = null;
                try {
                    OutputStream  out = (OutputStream ) this._request("removeEntitySpecificationsByTemplate", true);
                    // The template is sent as a value, and the server gets its own copy.
                    out.write_value(template, class$javax$oss$cbe$EntitySpecificationValue != null ? class$javax$oss$cbe$EntitySpecificationValue : (class$javax$oss$cbe$EntitySpecificationValue = class$("javax.oss.cbe.EntitySpecificationValue")));
                    this._invoke(out);
                } catch (ApplicationException e) {
                    in = (InputStream  ) e.getInputStream();
                    String id = in.read_string();

                    if (id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
                        throw (OssUnsupportedOperationException) in.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                    } else if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                        throw (OssIllegalArgumentException) in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    } else if (id.equals("IDL:javax/ejb/FinderEx:1.0")) {
                        throw (FinderException) in.read_value(class$javax$ejb$FinderException != null ? class$javax$ejb$FinderException : (class$javax$ejb$FinderException = class$("javax.ejb.FinderException")));
                    } else if (id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                        throw (RemoveException) in.read_value(class$javax$ejb$RemoveException != null ? class$javax$ejb$RemoveException : (class$javax$ejb$RemoveException = class$("javax.ejb.RemoveException")));
                    } else {
                        throw new UnexpectedException(id);
                    }
                } catch (RemarshalException e) {
                    this.removeEntitySpecificationsByTemplate(template);
                } finally {
                    this._releaseReply(in);
                }
            } catch (SystemException e) {
                throw Util.mapSystemException(e);
            }
        } else {
            ServantObject so = this._servant_preinvoke("removeEntitySpecificationsByTemplate", class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
            if (so == null) {
                this.removeEntitySpecificationsByTemplate(template);
                return;
            }
            try {
                // The template is copied, so matching on the servant side can't modify the
                // caller's template.
                javax.oss.cbe.EntitySpecificationValue template_copy = (javax.oss.cbe.EntitySpecificationValue) Util.copyObject(template, this._orb());
                ((JVTInventorySession ) so.servant).removeEntitySpecificationsByTemplate(template_copy);
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable) Util.copyObject(ex, this._orb());
                if (exCopy instanceof OssUnsupportedOperationException)
                    throw (OssUnsupportedOperationException) exCopy;
                else if (exCopy instanceof OssIllegalArgumentException)
                    throw (OssIllegalArgumentException) exCopy;
                else if (exCopy instanceof FinderException)
                    throw (FinderException) exCopy;
                else if (exCopy instanceof RemoveException)
                    throw (RemoveException) exCopy;
                else
                    throw Util.wrapException(exCopy);
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Sets an association and passes the doResync flag. This is the only operation here that
     * declares OssSetException and OssResyncRequiredException.
     */
    public void setAssociationByValue(AssociationValue association, boolean doResync) throws OssUnsupportedOperationException, OssIllegalArgumentException, RemoteException, ObjectNotFoundException, OssSetException, OssResyncRequiredException {
        if (!Util.isLocal(this)) {
            try {
                InputStream  in = null;
                try {
                    OutputStream  out = (OutputStream ) this._request("setAssociationByValue", true);
                    out.write_value(association, class$javax$oss$cbe$AssociationValue != null ? class$javax$oss$cbe$AssociationValue : (class$javax$oss$cbe$AssociationValue = class$("javax.oss.cbe.AssociationValue")));
                    // The flag is written after the association, and the server must read it in
                    // that order.
                    out.write_boolean(doResync);
                    this._invoke(out);
                } catch (ApplicationException e) {
                    in = (InputStream  ) e.getInputStream();
                    String id = in.read_string();

                    // Five declared exceptions are matched by id. Unknown ids fall through to
                    // UnexpectedException.
                    if (id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
                        throw (OssUnsupportedOperationException) in.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                    } else if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                        throw (OssIllegalArgumentException) in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    } else if (id.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0")) {
                        throw (ObjectNotFoundException) in.read_value(class$javax$ejb$ObjectNotFoundException != null ? class$javax$ejb$ObjectNotFoundException : (class$javax$ejb$ObjectNotFoundException = class$("javax.ejb.ObjectNotFoundException")));
                    } else if (id.equals("IDL:javax/oss/OssSetEx:1.0")) {
                        throw (OssSetException) in.read_value(class$javax$oss$OssSetException != null ? class$javax$oss$OssSetException : (class$javax$oss$OssSetException = class$("javax.oss.OssSetException")));
                    } else if (id.equals("IDL:javax/oss/OssResyncRequiredEx:1.0")) {
                        throw (OssResyncRequiredException) in.read_value(class$javax$oss$OssResyncRequiredException != null ? class$javax$oss$OssResyncRequiredException : (class$javax$oss$OssResyncRequiredException = class$("javax.oss.OssResyncRequiredException")));
                    } else {
                        throw new UnexpectedException(id);
                    }
                } catch (RemarshalException e) {
                    // The retry passes both arguments unchanged.
                    this.setAssociationByValue(association, doResync);
                } finally {
                    this._releaseReply(in);
                }
            } catch (SystemException e) {
                throw Util.mapSystemException(e);
            }
        } else {
            ServantObject so = this._servant_preinvoke("setAssociationByValue", class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
            if (so == null) {
                // Repeats the call with both arguments so isLocal can pick the path again.
                this.setAssociationByValue(association, doResync);
                return;
            }
            try {
                // Only the association is copied. The boolean is already passed by value.
                javax.oss.cbe.AssociationValue association_copy = (javax.oss.cbe.AssociationValue) Util.copyObject(association, this._orb());
                ((JVTInventorySession ) so.servant).setAssociationByValue(association_copy, doResync);
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable) Util.copyObject(ex, this._orb());
                // Each declared checked exception is rethrown as its own type. Everything else is
                // wrapped into a client-side exception.
                if (exCopy instanceof OssUnsupportedOperationException)
                    throw (OssUnsupportedOperationException) exCopy;
                else if (exCopy instanceof OssIllegalArgumentException)
                    throw (OssIllegalArgumentException) exCopy;
                else if (exCopy instanceof ObjectNotFoundException)
                    throw (ObjectNotFoundException) exCopy;
                else if (exCopy instanceof OssSetException)
                    throw (OssSetException) exCopy;
                else if (exCopy instanceof OssResyncRequiredException)
                    throw (OssResyncRequiredException) exCopy;
                else
                    throw Util.wrapException(exCopy);
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    // This operation sets the specified association values.
    public void setAssociationsByValues(AssociationValue[] associations, boolean mustAlreadyExist)
            throws OssUnsupportedOperationException,
            OssIllegalArgumentException,
            RemoteException,
            FinderException,
            OssSetException,
            OssResyncRequiredException,
            DuplicateKeyException {
        // Picks between marshalling a request and calling a servant in this process. Both branches
        // raise the same declared exception types, so callers cannot tell which path ran.
        if (!Util.isLocal(this)) {
            try {
                InputStream $in = null;
                try {
                    // The true flag asks for a reply. The method returns nothing, but the caller
                    // still has to learn of declared exceptions.
                    OutputStream $out = (OutputStream) _request("setAssociationsByValues", true);
                    // Arguments are written in the parameter order of the remote method and read
                    // back in that same order. Reordering these writes breaks the call.
                    $out.write_value(cast_array(associations), array$Ljavax$oss$cbe$AssociationValue != null ? array$Ljavax$oss$cbe$AssociationValue : (array$Ljavax$oss$cbe$AssociationValue = class$("[Ljavax.oss.cbe.AssociationValue;")));
                    // A primitive is written directly, with no type information.
                    $out.write_boolean(mustAlreadyExist);
                    _invoke($out);
                } catch (ApplicationException $ex) {
                    $in = (InputStream) $ex.getInputStream();
                    // A user exception reply starts with its repository id. It has to be read
                    // before the value, because read_value continues from the position after it.
                    String $id = $in.read_string();
                    if ($id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
                        throw (OssUnsupportedOperationException) $in.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                    } else if ($id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                        throw (OssIllegalArgumentException) $in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    } else if ($id.equals("IDL:javax/ejb/FinderEx:1.0")) {
                        throw (FinderException) $in.read_value(class$javax$ejb$FinderException != null ? class$javax$ejb$FinderException : (class$javax$ejb$FinderException = class$("javax.ejb.FinderException")));
                    } else if ($id.equals("IDL:javax/oss/OssSetEx:1.0")) {
                        throw (OssSetException) $in.read_value(class$javax$oss$OssSetException != null ? class$javax$oss$OssSetException : (class$javax$oss$OssSetException = class$("javax.oss.OssSetException")));
                    } else if ($id.equals("IDL:javax/oss/OssResyncRequiredEx:1.0")) {
                        throw (OssResyncRequiredException) $in.read_value(class$javax$oss$OssResyncRequiredException != null ? class$javax$oss$OssResyncRequiredException : (class$javax$oss$OssResyncRequiredException = class$("javax.oss.OssResyncRequiredException")));
                    } else if ($id.equals("IDL:javax/ejb/DuplicateKeyEx:1.0")) {
                        throw (DuplicateKeyException) $in.read_value(class$javax$ejb$DuplicateKeyException != null ? class$javax$ejb$DuplicateKeyException : (class$javax$ejb$DuplicateKeyException = class$("javax.ejb.DuplicateKeyException")));
                    } else {
                        // An id with no matching branch means the server raised a user exception
                        // this method does not declare.
                        throw new UnexpectedException($id);
                    }
                } catch (RemarshalException $rm) {
                    // The ORB asked for the request to be sent again. The whole method is
                    // re-entered, which rebuilds the request from the original arguments.
                    setAssociationsByValues(associations, mustAlreadyExist);
                } finally {
                    // Runs on every path; $in stays null unless an application exception supplied
                    // a reply stream.
                    _releaseReply($in);
                }
            } catch (SystemException $ex) {
                // CORBA system exceptions, including those raised while marshalling, reach the
                // caller as RemoteException subtypes.
                throw Util.mapSystemException($ex);
            }
        } else {
            ServantObject $so = _servant_preinvoke("setAssociationsByValues", class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
            // No usable local servant was handed out, so the call starts over and the locality
            // check runs again.
            if ($so == null) {
                setAssociationsByValues(associations, mustAlreadyExist);
                return;
            }
            try {
                // The servant runs in this process, so the array is copied through the ORB first.
                // Without the copy the servant could change the caller's AssociationValue objects,
                // which a remote call never can.
                AssociationValue[] copyAssociations = (AssociationValue[]) Util.copyObject(associations, _orb());
                ((JVTInventorySession) $so.servant).setAssociationsByValues(copyAssociations, mustAlreadyExist);
            } catch (Throwable $ex) {
                // The thrown exception is copied too, so the caller never holds an object the
                // servant may still reference.
                Throwable $ex2 = (Throwable) Util.copyObject($ex, _orb());
                // The first matching branch wins. If one of these exception types extends another,
                // the subclass branch has to stay above its superclass or it is never reached.
                if ($ex2 instanceof OssUnsupportedOperationException) {
                    throw (OssUnsupportedOperationException) $ex2;
                } else if ($ex2 instanceof OssIllegalArgumentException) {
                    throw (OssIllegalArgumentException) $ex2;
                } else if ($ex2 instanceof FinderException) {
                    throw (FinderException) $ex2;
                } else if ($ex2 instanceof OssSetException) {
                    throw (OssSetException) $ex2;
                } else if ($ex2 instanceof OssResyncRequiredException) {
                    throw (OssResyncRequiredException) $ex2;
                } else if ($ex2 instanceof DuplicateKeyException) {
                    throw (DuplicateKeyException) $ex2;
                } else {
                    // Anything not declared, including runtime exceptions and errors, is converted
                    // by Util.wrapException instead of escaping unchanged.
                    throw Util.wrapException($ex2);
                }
            } finally {
                // Pairs with _servant_preinvoke and runs even when the servant throws, so the
                // servant obtained above is always handed back.
                _servant_postinvoke($so);
            }
        }
    }

    // This operation sets the entities specified by the entity keys to have the entity
    // values specified by the entityValue argument.
    public void setEntitiesByKeys(EntityKey[] entityKeys, EntityValue entityValue)
            throws OssUnsupportedOperationException,
            OssIllegalArgumentException,
            RemoteException,
            FinderException,
            OssSetException {
        if (!Util.isLocal(this)) {
            try {
                InputStream $in = null;
                try {
                    OutputStream $out = (OutputStream) _request("setEntitiesByKeys", true);
                    // Keys are written before the value, matching the parameter order on the
                    // receiving side.
                    $out.write_value(cast_array(entityKeys), array$Ljavax$oss$cbe$EntityKey != null ? array$Ljavax$oss$cbe$EntityKey : (array$Ljavax$oss$cbe$EntityKey = class$("[Ljavax.oss.cbe.EntityKey;")));
                    $out.write_value(entityValue, class$javax$oss$cbe$EntityValue != null ? class$javax$oss$cbe$EntityValue : (class$javax$oss$cbe$EntityValue = class$("javax.oss.cbe.EntityValue")));
                    _invoke($out);
                } catch (ApplicationException $ex) {
                    $in = (InputStream) $ex.getInputStream();
                    String $id = $in.read_string();
                    if ($id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
                        throw (OssUnsupportedOperationException) $in.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                    } else if ($id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                        throw (OssIllegalArgumentException) $in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    } else if ($id.equals("IDL:javax/ejb/FinderEx:1.0")) {
                        throw (FinderException) $in.read_value(class$javax$ejb$FinderException != null ? class$javax$ejb$FinderException : (class$javax$ejb$FinderException = class$("javax.ejb.FinderException")));
                    } else if ($id.equals("IDL:javax/oss/OssSetEx:1.0")) {
                        throw (OssSetException) $in.read_value(class$javax$oss$OssSetException != null ? class$javax$oss$OssSetException : (class$javax$oss$OssSetException = class$("javax.oss.OssSetException")));
                    } else {
                        // Only four ids are recognized here. A DuplicateKeyEx id would also end in
                        // UnexpectedException, since this method does not declare it.
                        throw new UnexpectedException($id);
                    }
                } catch (RemarshalException $rm) {
                    // Re-sends the whole request after the ORB signalled a remarshal.
                    setEntitiesByKeys(entityKeys, entityValue);
                } finally {
                    _releaseReply($in);
                }
            } catch (SystemException $ex) {
                throw Util.mapSystemException($ex);
            }
        } else {
            ServantObject $so = _servant_preinvoke("setEntitiesByKeys", class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
            if ($so == null) {
                // No usable local servant; start over so the locality check runs again.
                setEntitiesByKeys(entityKeys, entityValue);
                return;
            }
            try {
                // Both arguments go through one copyObjects call rather than two copyObject calls.
                // An object reachable from both the keys and the value then stays a single shared
                // object in the copies, as it would after marshalling.
                Object[] copyArgs = Util.copyObjects(new Object[]{entityKeys, entityValue}, _orb());
                EntityKey[] copyEntityKeys = (EntityKey[]) copyArgs[0];
                EntityValue copyEntityValue = (EntityValue) copyArgs[1];
                ((JVTInventorySession) $so.servant).setEntitiesByKeys(copyEntityKeys, copyEntityValue);
            } catch (Throwable $ex) {
                Throwable $ex2 = (Throwable) Util.copyObject($ex, _orb());
                if ($ex2 instanceof OssUnsupportedOperationException) {
                    throw (OssUnsupportedOperationException) $ex2;
                } else if ($ex2 instanceof OssIllegalArgumentException) {
                    throw (OssIllegalArgumentException) $ex2;
                } else if ($ex2 instanceof FinderException) {
                    throw (FinderException) $ex2;
                } else if ($ex2 instanceof OssSetException) {
                    throw (OssSetException) $ex2;
                } else {
                    // Undeclared types such as DuplicateKeyException land here, unlike in
                    // setAssociationsByValues.
                    throw Util.wrapException($ex2);
                }
            } finally {
                // Always returns the servant taken by _servant_preinvoke, even after an exception.
                _servant_postinvoke($so);
            }
        }
    }

    // This operation sets the entities specified by the entity template to have
    // the entity values specified by the entityValue argument.
    public void setEntitiesByTemplate(EntityValue entityTemplate, EntityValue entityValue)
            throws OssUnsupportedOperationException,
            OssIllegalArgumentException,
            RemoteException,
            FinderException,
            OssSetException {
        if (!Util.isLocal(this)) {
            try {
                InputStream $in = null;
                try {
                    OutputStream $out = (OutputStream) _request("setEntitiesByTemplate", true);
                    // Template and value share one declared type, so only the write order tells
                    // the receiver which is which. Swapping these two writes would still marshal
                    // without error.
                    $out.write_value(entityTemplate, class$javax$oss$cbe$EntityValue != null ? class$javax$oss$cbe$EntityValue : (class$javax$oss$cbe$EntityValue = class$("javax.oss.cbe.EntityValue")));
                    $out.write_value(entityValue, class$javax$oss$cbe$EntityValue != null ? class$javax$oss$cbe$EntityValue : (class$javax$oss$cbe$EntityValue = class$("javax.oss.cbe.EntityValue")));
                    _invoke($out);
                } catch (ApplicationException $ex) {
                    $in = (InputStream) $ex.getInputStream();
                    String $id = $in.read_string();
                    if ($id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
                        throw (OssUnsupportedOperationException) $in.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                    } else if ($id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                        throw (OssIllegalArgumentException) $in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    } else if ($id.equals("IDL:javax/ejb/FinderEx:1.0")) {
                        throw (FinderException) $in.read_value(class$javax$ejb$FinderException != null ? class$javax$ejb$FinderException : (class$javax$ejb$FinderException = class$("javax.ejb.FinderException")));
                    } else if ($id.equals("IDL:javax/oss/OssSetEx:1.0")) {
                        throw (OssSetException) $in.read_value(class$javax$oss$OssSetException != null ? class$javax$oss$OssSetException : (class$javax$oss$OssSetException = class$("javax.oss.OssSetException")));
                    } else {
                        throw new UnexpectedException($id);
                    }
                } catch (RemarshalException $rm) {
                    // Re-sends the whole request after the ORB signalled a remarshal.
                    setEntitiesByTemplate(entityTemplate, entityValue);
                } finally {
                    _releaseReply($in);
                }
            } catch (SystemException $ex) {
                throw Util.mapSystemException($ex);
            }
        } else {
            ServantObject $so = _servant_preinvoke("setEntitiesByTemplate", class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
            if ($so == null) {
                // No usable local servant; start over so the locality check runs again.
                setEntitiesByTemplate(entityTemplate, entityValue);
                return;
            }
            try {
                // Template and value may be the same object; copying them together keeps them one
                // object in the copies, so the servant sees the same aliasing a remote receiver
                // would.
                Object[] copyArgs = Util.copyObjects(new Object[]{entityTemplate, entityValue}, _orb());
                EntityValue copyEntityTemplate = (EntityValue) copyArgs[0];
                EntityValue copyEntityValue = (EntityValue) copyArgs[1];
                ((JVTInventorySession) $so.servant).setEntitiesByTemplate(copyEntityTemplate, copyEntityValue);
            } catch (Throwable $ex) {
                Throwable $ex2 = (Throwable) Util.copyObject($ex, _orb());
                if ($ex2 instanceof OssUnsupportedOperationException) {
                    throw (OssUnsupportedOperationException) $ex2;
                } else if ($ex2 instanceof OssIllegalArgumentException) {
                    throw (OssIllegalArgumentException) $ex2;
                } else if ($ex2 instanceof FinderException) {
                    throw (FinderException) $ex2;
                } else if ($ex2 instanceof OssSetException) {
                    throw (OssSetException) $ex2;
                } else {
                    throw Util.wrapException($ex2);
                }
            } finally {
                // Always returns the servant taken by _servant_preinvoke, even after an exception.
                _servant_postinvoke($so);
            }
        }
    }

    // This operation sets the entities specified by entity templates to have the
    // entity values specified by the entityValue argument.
    public void setEntitiesByTemplates(EntityValue[] entityTemplates, EntityValue entityValue)
            throws OssUnsupportedOperationException,
            OssIllegalArgumentException,
            RemoteException,
            FinderException,
            OssSetException,
            DuplicateKeyException {
        if (!Util.isLocal(this)) {
            try {
                InputStream $in = null;
                try {
                    OutputStream $out = (OutputStream) _request("setEntitiesByTemplates", true);
                    // The template array goes first and the single value second, the same order
                    // the local path passes them to the servant.
                    $out.write_value(cast_array(entityTemplates), array$Ljavax$oss$cbe$EntityValue != null ? array$Ljavax$oss$cbe$EntityValue : (array$Ljavax$oss$cbe$EntityValue = class$("[Ljavax.oss.cbe.EntityValue;")));
                    $out.write_value(entityValue, class$javax$oss$cbe$EntityValue != null ? class$javax$oss$cbe$EntityValue : (class$javax$oss$cbe$EntityValue = class$("javax.oss.cbe.EntityValue")));
                    _invoke($out);
                } catch (ApplicationException $ex) {
                    $in = (InputStream) $ex.getInputStream();
                    String $id = $in.read_string();
                    if ($id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
                        throw (OssUnsupportedOperationException) $in.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                    } else if ($id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                        throw (OssIllegalArgumentException) $in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    } else if ($id.equals("IDL:javax/ejb/FinderEx:1.0")) {
                        throw (FinderException) $in.read_value(class$javax$ejb$FinderException != null ? class$javax$ejb$FinderException : (class$javax$ejb$FinderException = class$("javax.ejb.FinderException")));
                    } else if ($id.equals("IDL:javax/oss/OssSetEx:1.0")) {
                        throw (OssSetException) $in.read_value(class$javax$oss$OssSetException != null ? class$javax$oss$OssSetException : (class$javax$oss$OssSetException = class$("javax.oss.OssSetException")));
                    } else if ($id.equals("IDL:javax/ejb/DuplicateKeyEx:1.0")) {
                        // This method declares DuplicateKeyException, so its id is recognized
                        // here, unlike in the two methods above.
                        throw (DuplicateKeyException) $in.read_value(class$javax$ejb$DuplicateKeyException != null ? class$javax$ejb$DuplicateKeyException : (class$javax$ejb$DuplicateKeyException = class$("javax.ejb.DuplicateKeyException")));
                    } else {
                        throw new UnexpectedException($id);
                    }
                } catch (RemarshalException $rm) {
                    // Re-enters the method with the caller's original arguments, so nothing
                    // written to the abandoned request carries over.
                    setEntitiesByTemplates(entityTemplates, entityValue);
                } finally {
                    _releaseReply($in);
                }
            } catch (SystemException $ex) {
                throw Util.mapSystemException($ex);
            }
        } else {
            ServantObject $so = _servant_preinvoke("setEntitiesByTemplates", class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
            if ($so == null) {
                // No usable local servant; start over so the locality check runs again.
                setEntitiesByTemplates(entityTemplates, entityValue);
                return;
            }
            try {
                // Copied in one call for the same reason as in setEntitiesByKeys: an object shared
                // between a template and the value stays shared.
                Object[] copyArgs = Util.copyObjects(new Object[]{entityTemplates, entityValue}, _orb());
                EntityValue[] copyEntityTemplates = (EntityValue[]) copyArgs[0];
                EntityValue copyEntityValue = (EntityValue) copyArgs[1];
                ((JVTInventorySession) $so.servant).setEntitiesByTemplates(copyEntityTemplates, copyEntityValue);
            } catch (Throwable $ex) {
                Throwable $ex2 = (Throwable) Util.copyObject($ex, _orb());
                if ($ex2 instanceof OssUnsupportedOperationException) {
                    throw (OssUnsupportedOperationException) $ex2;
                } else if ($ex2 instanceof OssIllegalArgumentException) {
                    throw (OssIllegalArgumentException) $ex2;
                } else if ($ex2 instanceof FinderException) {
                    throw (FinderException) $ex2;
                } else if ($ex2 instanceof OssSetException) {
                    throw (OssSetException) $ex2;
                } else if ($ex2 instanceof DuplicateKeyException) {
                    // Kept in step with the remote branch, which also raises
                    // DuplicateKeyException.
                    throw (DuplicateKeyException) $ex2;
                } else {
                    throw Util.wrapException($ex2);
                }
            } finally {
                // Always returns the servant taken by _servant_preinvoke, even after an exception.
                _servant_postinvoke($so);
            }
        }
    }

	
    /**
     * Sends the entity array and flag to the session. When the stub is local, it hands copies to
     * the servant instead. A RemarshalException, or a servant that cannot be obtained, restarts
     * the whole call, so the local or remote choice is made again.
     */
    public void setEntitiesByValues(javax.oss.cbe.EntityValue[] values, boolean flag) throws javax.oss.OssIllegalArgumentException,
                                                                    java.rmi.RemoteException,
                                                                    javax.ejb.FinderException,
                                                                    javax.oss.OssSetException,
                                                                    javax.oss.OssResyncRequiredException,
                                                                    javax.ejb.DuplicateKeyException
    {
        // The local or remote choice is made on each call rather than fixed when the stub is
        // created.
        if (!javax.rmi.CORBA.Util.isLocal(this)) {
            try {
                InputStream in = null;
                try {
                    // Passing true asks the ORB for a reply, which is needed to receive the
                    // declared exceptions.
                    OutputStream out = (OutputStream)_request("setEntitiesByValues",true);
                    // The array goes first and the flag second. The receiving side reads them in
                    // that order.
                    out.write_value(
                        cast_array(values)
                        ,array$Ljavax$oss$cbe$EntityValue != null ? array$Ljavax$oss$cbe$EntityValue : 
                            (array$Ljavax$oss$cbe$EntityValue = class$("[Ljavax.oss.cbe.EntityValue;")));
                    out.write_boolean(flag);
                    _invoke(out);
                }
                catch(ApplicationException ex) {
                    in = (InputStream) ex.getInputStream();
                    // A user-exception reply starts with the repository id. Only the ids listed
                    // below are turned back into declared exceptions. Any other id becomes an
                    // UnexpectedException, which is a RemoteException.
                    String id = in.read_string();
                    if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (javax.oss.OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : 
                            (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    else if (id.equals("IDL:javax/ejb/FinderEx:1.0"))
                        throw (javax.ejb.FinderException)in.read_value(class$javax$ejb$FinderException != null ? class$javax$ejb$FinderException : 
                            (class$javax$ejb$FinderException = class$("javax.ejb.FinderException")));
                    else if (id.equals("IDL:javax/oss/OssSetEx:1.0"))
                        throw (javax.oss.OssSetException)in.read_value(class$javax$oss$OssSetException != null ? class$javax$oss$OssSetException : 
                            (class$javax$oss$OssSetException = class$("javax.oss.OssSetException")));
                    else if (id.equals("IDL:javax/oss/OssResyncRequiredEx:1.0"))
                        throw (javax.oss.OssResyncRequiredException)in.read_value(class$javax$oss$OssResyncRequiredException != null ? class$javax$oss$OssResyncRequiredException : 
                            (class$javax$oss$OssResyncRequiredException = class$("javax.oss.OssResyncRequiredException")));
                    else if (id.equals("IDL:javax/ejb/DuplicateKeyEx:1.0"))
                        throw (javax.ejb.DuplicateKeyException)in.read_value(class$javax$ejb$DuplicateKeyException != null ? class$javax$ejb$DuplicateKeyException : 
                            (class$javax$ejb$DuplicateKeyException = class$("javax.ejb.DuplicateKeyException")));
                    else
                        throw new UnexpectedException(id);
                }
                catch (RemarshalException rm) {
                    // The ORB has asked for the request to be sent again. The method restarts from
                    // the top, and the retry's outcome is what the caller sees.
                    setEntitiesByValues(values,flag);
                }
                finally {
                    // in stays null after a normal reply and after a remarshal. Only the
                    // user-exception path sets it, and the reply is released in every case.
                    _releaseReply(in);
                }
            }
            catch(SystemException ex) {
                // CORBA system exceptions from sending or from reading the reply leave as
                // RemoteException, matching the throws clause.
                throw Util.mapSystemException(ex);
            }
        } else {
            // Returns null when the servant cannot be used locally for this operation.
            ServantObject so = _servant_preinvoke("setEntitiesByValues",
                    (class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : 
                        (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession"))));
            // Calling itself re-runs the isLocal test, so the call may go out remotely this time.
            if (so == null) {
                setEntitiesByValues(values,flag);
                return;
            }

            try {
                // The array is copied through the ORB, so the servant gets the same by-value
                // semantics as a remote call. Changes it makes do not reach the caller's array.
                // The flag is a primitive and needs no copy.
                javax.oss.cbe.EntityValue[] valuesCopy = (javax.oss.cbe.EntityValue[])Util.copyObject(values, _orb());
                ((javax.oss.inventory.JVTInventorySession)so.servant).setEntitiesByValues(valuesCopy,flag);
            } catch(Throwable ex) {
                // The thrown exception is copied as well, so the caller never holds the servant's
                // own object. Declared types are rethrown as they are. Anything else goes through
                // Util.wrapException.
                Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                if (exCopy instanceof javax.oss.OssIllegalArgumentException)
                    throw (javax.oss.OssIllegalArgumentException)exCopy;
                else if (exCopy instanceof javax.ejb.FinderException)
                    throw (javax.ejb.FinderException)exCopy;
                else if (exCopy instanceof javax.oss.OssSetException)
                    throw (javax.oss.OssSetException)exCopy;
                else if (exCopy instanceof javax.oss.OssResyncRequiredException)
                    throw (javax.oss.OssResyncRequiredException)exCopy;
                else if (exCopy instanceof javax.ejb.DuplicateKeyException)
                    throw (javax.ejb.DuplicateKeyException)exCopy;
                else
                    throw Util.wrapException(exCopy);
            } finally {
                // Pairs with the preinvoke above. It runs whether the servant returns or throws.
                _servant_postinvoke(so);
            }
        }
        return;
    }

    /**
     * This is the single-entity form. Its declared exceptions are ObjectNotFoundException in place
     * of FinderException, with no DuplicateKeyException. The restart rules match the array form.
     */
    public void setEntityByValue(javax.oss.cbe.EntityValue value, boolean flag) throws javax.oss.OssIllegalArgumentException,
                                                               java.rmi.RemoteException,
                                                               javax.ejb.ObjectNotFoundException,
                                                               javax.oss.OssSetException,
                                                               javax.oss.OssResyncRequiredException
    {
        if (!javax.rmi.CORBA.Util.isLocal(this)) {
            try {
                InputStream in = null;
                try {
                    OutputStream out = (OutputStream)_request("setEntityByValue",true);
                    // The value is written before the flag. The receiving side reads them in that
                    // order.
                    out.write_value(
                        value, 
                        class$javax$oss$cbe$EntityValue != null ? class$javax$oss$cbe$EntityValue : 
                            (class$javax$oss$cbe$EntityValue = class$("javax.oss.cbe.EntityValue")));
                    out.write_boolean(flag);
                    _invoke(out);
                }
                catch(ApplicationException ex) {
                    in = (InputStream) ex.getInputStream();
                    // Only these four repository ids map to declared exceptions. Any other id
                    // becomes an UnexpectedException.
                    String id = in.read_string();
                    if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (javax.oss.OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : 
                            (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    else if (id.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0"))
                        throw (javax.ejb.ObjectNotFoundException)in.read_value(class$javax$ejb$ObjectNotFoundException != null ? class$javax$ejb$ObjectNotFoundException : 
                            (class$javax$ejb$ObjectNotFoundException = class$("javax.ejb.ObjectNotFoundException")));
                    else if (id.equals("IDL:javax/oss/OssSetEx:1.0"))
                        throw (javax.oss.OssSetException)in.read_value(class$javax$oss$OssSetException != null ? class$javax$oss$OssSetException : 
                            (class$javax$oss$OssSetException = class$("javax.oss.OssSetException")));
                    else if (id.equals("IDL:javax/oss/OssResyncRequiredEx:1.0"))
                        throw (javax.oss.OssResyncRequiredException)in.read_value(class$javax$oss$OssResyncRequiredException != null ? class$javax$oss$OssResyncRequiredException : 
                            (class$javax$oss$OssResyncRequiredException = class$("javax.oss.OssResyncRequiredException")));
                    else
                        throw new UnexpectedException(id);
                }
                catch (RemarshalException rm) {
                    // The request is re-sent from the top on the ORB's request. The retry's
                    // outcome is what the caller sees.
                    setEntityByValue(value,flag);
                }
                finally {
                    // in is set only when a user exception came back. It is released on every
                    // path.
                    _releaseReply(in);
                }
            }
            catch(SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            // A null result means there is no usable local servant.
            ServantObject so = _servant_preinvoke("setEntityByValue",
                    (class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : 
                        (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession"))));
            if (so == null) {
                // Re-entering re-checks isLocal and may take the remote path.
                setEntityByValue(value,flag);
                return;
            }

            try {
                // Copying keeps by-value semantics, so the servant cannot change the caller's
                // object.
                javax.oss.cbe.EntityValue valueCopy = (javax.oss.cbe.EntityValue)Util.copyObject(value, _orb());
                ((javax.oss.inventory.JVTInventorySession)so.servant).setEntityByValue(valueCopy,flag);
            } catch(Throwable ex) {
                // The exception is copied before rethrowing. Undeclared types are wrapped by
                // Util.wrapException.
                Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                if (exCopy instanceof javax.oss.OssIllegalArgumentException)
                    throw (javax.oss.OssIllegalArgumentException)exCopy;
                else if (exCopy instanceof javax.ejb.ObjectNotFoundException)
                    throw (javax.ejb.ObjectNotFoundException)exCopy;
                else if (exCopy instanceof javax.oss.OssSetException)
                    throw (javax.oss.OssSetException)exCopy;
                else if (exCopy instanceof javax.oss.OssResyncRequiredException)
                    throw (javax.oss.OssResyncRequiredException)exCopy;
                else
                    throw Util.wrapException(exCopy);
            } finally {
                // Always paired with the preinvoke, even when the servant throws.
                _servant_postinvoke(so);
            }
        }
        return;
    }

    /**
     * Same pattern as setEntityByValue, but for a specification value. It declares the same
     * exceptions.
     */
    public void setEntitySpecificationByValue(javax.oss.cbe.EntitySpecificationValue value, boolean flag) throws javax.oss.OssIllegalArgumentException,
                                           java.rmi.RemoteException,
                                           javax.ejb.ObjectNotFoundException,
                                           javax.oss.OssSetException,
                                           javax.oss.OssResyncRequiredException
    {
        if (!javax.rmi.CORBA.Util.isLocal(this)) {
            try {
                InputStream in = null;
                try {
                    OutputStream out = (OutputStream)_request("setEntitySpecificationByValue",true);
                    // The specification value is written first, then the flag.
                    out.write_value(
                        value, 
                        class$javax$oss$cbe$EntitySpecificationValue != null ? class$javax$oss$cbe$EntitySpecificationValue : 
                            (class$javax$oss$cbe$EntitySpecificationValue = class$("javax.oss.cbe.EntitySpecificationValue")));
                    out.write_boolean(flag);
                    _invoke(out);
                }
                catch(ApplicationException ex) {
                    in = (InputStream) ex.getInputStream();
                    // Unlisted repository ids surface as UnexpectedException.
                    String id = in.read_string();
                    if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (javax.oss.OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : 
                            (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    else if (id.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0"))
                        throw (javax.ejb.ObjectNotFoundException)in.read_value(class$javax$ejb$ObjectNotFoundException != null ? class$javax$ejb$ObjectNotFoundException : 
                            (class$javax$ejb$ObjectNotFoundException = class$("javax.ejb.ObjectNotFoundException")));
                    else if (id.equals("IDL:javax/oss/OssSetEx:1.0"))
                        throw (javax.oss.OssSetException)in.read_value(class$javax$oss$OssSetException != null ? class$javax$oss$OssSetException : 
                            (class$javax$oss$OssSetException = class$("javax.oss.OssSetException")));
                    else if (id.equals("IDL:javax/oss/OssResyncRequiredEx:1.0"))
                        throw (javax.oss.OssResyncRequiredException)in.read_value(class$javax$oss$OssResyncRequiredException != null ? class$javax$oss$OssResyncRequiredException : 
                            (class$javax$oss$OssResyncRequiredException = class$("javax.oss.OssResyncRequiredException")));
                    else
                        throw new UnexpectedException(id);
                }
                catch (RemarshalException rm) {
                    // This is a remarshal retry. It restarts the method, including the isLocal
                    // test.
                    setEntitySpecificationByValue(value,flag);
                }
                finally {
                    // in is non-null only on the user-exception path.
                    _releaseReply(in);
                }
            }
            catch(SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            // A null return sends the call back through the top of the method.
            ServantObject so = _servant_preinvoke("setEntitySpecificationByValue",
                    (class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : 
                        (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession"))));
            if (so == null) {
                setEntitySpecificationByValue(value,flag);
                return;
            }

            try {
                // The specification value is copied so the servant's changes do not reach the
                // caller.
                javax.oss.cbe.EntitySpecificationValue valueCopy = (javax.oss.cbe.EntitySpecificationValue)Util.copyObject(value, _orb());
                ((javax.oss.inventory.JVTInventorySession)so.servant).setEntitySpecificationByValue(valueCopy,flag);
            } catch(Throwable ex) {
                // The copied exception is rethrown if declared. Otherwise it is wrapped.
                Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                if (exCopy instanceof javax.oss.OssIllegalArgumentException)
                    throw (javax.oss.OssIllegalArgumentException)exCopy;
                else if (exCopy instanceof javax.ejb.ObjectNotFoundException)
                    throw (javax.ejb.ObjectNotFoundException)exCopy;
                else if (exCopy instanceof javax.oss.OssSetException)
                    throw (javax.oss.OssSetException)exCopy;
                else if (exCopy instanceof javax.oss.OssResyncRequiredException)
                    throw (javax.oss.OssResyncRequiredException)exCopy;
                else
                    throw Util.wrapException(exCopy);
            } finally {
                // Must follow every preinvoke that returned a servant.
                _servant_postinvoke(so);
            }
        }
        return;
    }

    
    /**
     * This is the array form for specifications. It mirrors setEntitiesByValues, including
     * FinderException and DuplicateKeyException.
     */
    public void setEntitySpecificationsByValues(javax.oss.cbe.EntitySpecificationValue[] values, boolean flag) throws javax.oss.OssIllegalArgumentException,
                                            java.rmi.RemoteException,
                                            javax.ejb.FinderException,
                                            javax.oss.OssSetException,
                                            javax.oss.OssResyncRequiredException,
                                            javax.ejb.DuplicateKeyException
    {
        if (!javax.rmi.CORBA.Util.isLocal(this)) {
            try {
                InputStream in = null;
                try {
                    OutputStream out = (OutputStream)_request("setEntitySpecificationsByValues",true);
                    // The specification array goes first and the flag second, in the order the
                    // receiving side reads them.
                    out.write_value(
                        cast_array(values)
                        ,array$Ljavax$oss$cbe$EntitySpecificationValue != null ? array$Ljavax$oss$cbe$EntitySpecificationValue : 
                            (array$Ljavax$oss$cbe$EntitySpecificationValue = class$("[Ljavax.oss.cbe.EntitySpecificationValue;")));
                    out.write_boolean(flag);
                    _invoke(out);
                }
                catch(ApplicationException ex) {
                    in = (InputStream) ex.getInputStream();
                    // Five repository ids map to declared exceptions. Any other id becomes an
                    // UnexpectedException.
                    String id = in.read_string();
                    if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (javax.oss.OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : 
                            (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    else if (id.equals("IDL:javax/ejb/FinderEx:1.0"))
                        throw (javax.ejb.FinderException)in.read_value(class$javax$ejb$FinderException != null ? class$javax$ejb$FinderException : 
                            (class$javax$ejb$FinderException = class$("javax.ejb.FinderException")));
                    else if (id.equals("IDL:javax/oss/OssSetEx:1.0"))
                        throw (javax.oss.OssSetException)in.read_value(class$javax$oss$OssSetException != null ? class$javax$oss$OssSetException : 
                            (class$javax$oss$OssSetException = class$("javax.oss.OssSetException")));
                    else if (id.equals("IDL:javax/oss/OssResyncRequiredEx:1.0"))
                        throw (javax.oss.OssResyncRequiredException)in.read_value(class$javax$oss$OssResyncRequiredException != null ? class$javax$oss$OssResyncRequiredException : 
                            (class$javax$oss$OssResyncRequiredException = class$("javax.oss.OssResyncRequiredException")));
                    else if (id.equals("IDL:javax/ejb/DuplicateKeyEx:1.0"))
                        throw (javax.ejb.DuplicateKeyException)in.read_value(class$javax$ejb$DuplicateKeyException != null ? class$javax$ejb$DuplicateKeyException : 
                            (class$javax$ejb$DuplicateKeyException = class$("javax.ejb.DuplicateKeyException")));
                    else
                        throw new UnexpectedException(id);
                }
                catch (RemarshalException rm) {
                    // This retry restarts the whole method at the ORB's request.
                    setEntitySpecificationsByValues(values,flag);
                }
                finally {
                    // The reply is released on success, on remarshal and on a user exception.
                    _releaseReply(in);
                }
            }
            catch(SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            // A null result means no local servant can take this call.
            ServantObject so = _servant_preinvoke("setEntitySpecificationsByValues",
                    (class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : 
                        (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession"))));
            if (so == null) {
                setEntitySpecificationsByValues(values,flag);
                return;
            }

            try {
                // The whole array is copied through the ORB before the servant sees it.
                javax.oss.cbe.EntitySpecificationValue[] valuesCopy = (javax.oss.cbe.EntitySpecificationValue[])Util.copyObject(values, _orb());
                ((javax.oss.inventory.JVTInventorySession)so.servant).setEntitySpecificationsByValues(valuesCopy,flag);
            } catch(Throwable ex) {
                // Exceptions are copied too. Anything outside the five declared types goes through
                // Util.wrapException.
                Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                if (exCopy instanceof javax.oss.OssIllegalArgumentException)
                    throw (javax.oss.OssIllegalArgumentException)exCopy;
                else if (exCopy instanceof javax.ejb.FinderException)
                    throw (javax.ejb.FinderException)exCopy;
                else if (exCopy instanceof javax.oss.OssSetException)
                    throw (javax.oss.OssSetException)exCopy;
                else if (exCopy instanceof javax.oss.OssResyncRequiredException)
                    throw (javax.oss.OssResyncRequiredException)exCopy;
                else if (exCopy instanceof javax.ejb.DuplicateKeyException)
                    throw (javax.ejb.DuplicateKeyException)exCopy;
                else
                    throw Util.wrapException(exCopy);
            } finally {
                // Releases the servant obtained by preinvoke on every exit path.
                _servant_postinvoke(so);
            }
        }
        return;
    }

    /**
     * Invokes setEntityToDefault on the co-located servant or over IIOP.
     */
    public void setEntityToDefault(javax.oss.cbe.EntityKey param0, javax.oss.cbe.EntitySpecificationKey param1, boolean param2) throws javax.oss.OssUnsupportedOperationException, javax.oss.inventory.SemanticRuleViolationException, javax.oss.OssIllegalArgumentException, javax.ejb.ObjectNotFoundException, javax.oss.OssSetException, javax.oss.inventory.SpecificationViolationException, java.rmi.RemoteException {
        // A co-located servant is called directly instead of through the ORB, but arguments,
        // results and exceptions are still copied so the caller sees the same pass-by-value
        // behaviour as a remote call.
        if (Util.isLocal(this)) {
            // The interface Class is looked up once and kept in a static field, which starts null
            // and is filled on its first use.
            ServantObject so = ((ObjectImpl)this)._servant_preinvoke("setEntityToDefault",
                    (class$javax$oss$inventory$JVTInventorySession != null) ?
                    class$javax$oss$inventory$JVTInventorySession :
                    (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
            // A null servant object means the local call cannot go ahead, so the whole call starts
            // again from the top and re-checks whether the target is local.
            if (so == null) { 
                setEntityToDefault(param0, param1, param2);
            } else {
                try {
                    // Both object arguments go through one copyObjects call so any object
                    // reachable from both stays shared in the copies. The servant therefore cannot
                    // change the caller's instances. The boolean is a primitive and needs no copy.
                    Object args[] = Util.copyObjects(new Object[] {param0, param1}, ((ObjectImpl)this)._orb());
                    param0 = (javax.oss.cbe.EntityKey)args[0];
                    param1 = (javax.oss.cbe.EntitySpecificationKey)args[1];
                    ((JVTInventorySession)so.servant).setEntityToDefault(param0, param1, param2);
                } catch (Throwable ex) {
                    // The exception is copied too, so the caller never holds the instance the
                    // servant threw.
                    Throwable exCopy = (Throwable)Util.copyObject(ex, ((ObjectImpl)this)._orb());
                    // Only the exception types this method declares are rethrown as they are.
                    // Anything else goes to wrapException and reaches the caller as a
                    // RemoteException or an unchecked throwable.
                    if (exCopy instanceof javax.oss.OssUnsupportedOperationException) throw (javax.oss.OssUnsupportedOperationException)exCopy;
                    if (exCopy instanceof javax.oss.inventory.SemanticRuleViolationException) throw (javax.oss.inventory.SemanticRuleViolationException)exCopy;
                    if (exCopy instanceof javax.oss.OssIllegalArgumentException) throw (javax.oss.OssIllegalArgumentException)exCopy;
                    if (exCopy instanceof javax.ejb.ObjectNotFoundException) throw (javax.ejb.ObjectNotFoundException)exCopy;
                    if (exCopy instanceof javax.oss.OssSetException) throw (javax.oss.OssSetException)exCopy;
                    if (exCopy instanceof javax.oss.inventory.SpecificationViolationException) throw (javax.oss.inventory.SpecificationViolationException)exCopy;
                    // A declared exception that is not in the checks above would reach the caller
                    // wrapped instead of as its own type.
                    throw Util.wrapException(exCopy);
                } finally {
                    ((ObjectImpl)this)._servant_postinvoke(so);
                }
            }
            // Without this return the remote path below would run again after a completed local
            // call.
            return;
        }

        try {
            org.omg.CORBA_2_3.portable.InputStream in = null;
            try {
                // The true flag asks for a reply. The ORB needs it to deliver the declared
                // exceptions.
                org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)
                    ((ObjectImpl)this)._request("setEntityToDefault",true);
                // Arguments are written in declaration order, and the receiving side reads them in
                // that same order. Changing the order or a type here breaks the wire format.
                out.write_value(param0, 
                                (class$javax$oss$cbe$EntityKey != null) ? 
                                class$javax$oss$cbe$EntityKey : 
                                (class$javax$oss$cbe$EntityKey = class$("javax.oss.cbe.EntityKey")));
                out.write_value(param1, 
                                (class$javax$oss$cbe$EntitySpecificationKey != null) ? 
                                class$javax$oss$cbe$EntitySpecificationKey : 
                                (class$javax$oss$cbe$EntitySpecificationKey = class$("javax.oss.cbe.EntitySpecificationKey")));
                // The reply of a void operation is never read, so in stays null unless an
                // application exception arrives.
                out.write_boolean(param2);
                ((ObjectImpl)this)._invoke(out);
            } catch (ApplicationException ex) {
                in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                // A user exception reply starts with its repository id string, and the exception
                // value follows it. Each id must match the one the server writes for that
                // exception type.
                String id = in.read_string();
                // An id that matches none of the declared exceptions becomes an
                // UnexpectedException carrying that id.
                if (id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0"))
                    throw (javax.oss.OssUnsupportedOperationException)in.read_value((class$javax$oss$OssUnsupportedOperationException != null) ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                else if (id.equals("IDL:javax/oss/inventory/SemanticRuleViolationEx:1.0"))
                    throw (javax.oss.inventory.SemanticRuleViolationException)in.read_value((class$javax$oss$inventory$SemanticRuleViolationException != null) ? class$javax$oss$inventory$SemanticRuleViolationException : (class$javax$oss$inventory$SemanticRuleViolationException = class$("javax.oss.inventory.SemanticRuleViolationException")));
                else if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                    throw (javax.oss.OssIllegalArgumentException)in.read_value((class$javax$oss$OssIllegalArgumentException != null) ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                else if (id.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0"))
                    throw (javax.ejb.ObjectNotFoundException)in.read_value((class$javax$ejb$ObjectNotFoundException != null) ? class$javax$ejb$ObjectNotFoundException : (class$javax$ejb$ObjectNotFoundException = class$("javax.ejb.ObjectNotFoundException")));
                else if (id.equals("IDL:javax/oss/OssSetEx:1.0"))
                    throw (javax.oss.OssSetException)in.read_value((class$javax$oss$OssSetException != null) ? class$javax$oss$OssSetException : (class$javax$oss$OssSetException = class$("javax.oss.OssSetException")));
                else if (id.equals("IDL:javax/oss/inventory/SpecificationViolationEx:1.0"))
                    throw (javax.oss.inventory.SpecificationViolationException)in.read_value((class$javax$oss$inventory$SpecificationViolationException != null) ? class$javax$oss$inventory$SpecificationViolationException : (class$javax$oss$inventory$SpecificationViolationException = class$("javax.oss.inventory.SpecificationViolationException")));
                else throw new UnexpectedException(id);
            } catch (RemarshalException ex) {
                // A RemarshalException means the ORB wants the request sent again, for example
                // after a location forward. The retry starts over, including the locality check.
                setEntityToDefault(param0, param1, param2);
            } finally {
                ((ObjectImpl)this)._releaseReply(in);
            }
        } catch (SystemException ex) {
            // CORBA system exceptions are turned into their RMI equivalents, such as
            // RemoteException subclasses, so callers deal only with the Java interface's
            // exceptions.
            throw Util.mapSystemException(ex);
        }
    }

    /**
     * Invokes setOverridingSpecificationConstraints on the co-located servant or over IIOP.
     */
    public void setOverridingSpecificationConstraints(javax.oss.cbe.EntityValue param0, boolean param1) throws javax.oss.OssUnsupportedOperationException, javax.oss.inventory.SemanticRuleViolationException, javax.oss.OssIllegalArgumentException, javax.ejb.ObjectNotFoundException, javax.oss.OssSetException, java.rmi.RemoteException, javax.oss.OssResyncRequiredException {
        if (Util.isLocal(this)) {
            ServantObject so = ((ObjectImpl)this)._servant_preinvoke("setOverridingSpecificationConstraints",
                    (class$javax$oss$inventory$JVTInventorySession != null) ?
                    class$javax$oss$inventory$JVTInventorySession :
                    (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
            if (so == null) { 
                setOverridingSpecificationConstraints(param0, param1);
            } else {
                try {
                    // A single argument is enough for copyObject. The boolean is passed as it is.
                    param0 = (javax.oss.cbe.EntityValue)Util.copyObject(param0, ((ObjectImpl)this)._orb());
                    ((JVTInventorySession)so.servant).setOverridingSpecificationConstraints(param0, param1);
                } catch (Throwable ex) {
                    Throwable exCopy = (Throwable)Util.copyObject(ex, ((ObjectImpl)this)._orb());
                    if (exCopy instanceof javax.oss.OssUnsupportedOperationException) throw (javax.oss.OssUnsupportedOperationException)exCopy;
                    if (exCopy instanceof javax.oss.inventory.SemanticRuleViolationException) throw (javax.oss.inventory.SemanticRuleViolationException)exCopy;
                    if (exCopy instanceof javax.oss.OssIllegalArgumentException) throw (javax.oss.OssIllegalArgumentException)exCopy;
                    if (exCopy instanceof javax.ejb.ObjectNotFoundException) throw (javax.ejb.ObjectNotFoundException)exCopy;
                    if (exCopy instanceof javax.oss.OssSetException) throw (javax.oss.OssSetException)exCopy;
                    // This operation declares OssResyncRequiredException in place of
                    // SpecificationViolationException, so its exception checks differ from
                    // setEntityToDefault's.
                    if (exCopy instanceof javax.oss.OssResyncRequiredException) throw (javax.oss.OssResyncRequiredException)exCopy;
                    throw Util.wrapException(exCopy);
                } finally {
                    ((ObjectImpl)this)._servant_postinvoke(so);
                }
            }
            return;
        }

        try {
            org.omg.CORBA_2_3.portable.InputStream in = null;
            try {
                org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)
                    ((ObjectImpl)this)._request("setOverridingSpecificationConstraints",true);
                // The EntityValue goes out as a valuetype using its declared class, and the
                // boolean follows it. The order must match what the receiving side reads.
                out.write_value(param0, 
                                (class$javax$oss$cbe$EntityValue != null) ? 
                                class$javax$oss$cbe$EntityValue : 
                                (class$javax$oss$cbe$EntityValue = class$("javax.oss.cbe.EntityValue")));
                out.write_boolean(param1);
                ((ObjectImpl)this)._invoke(out);
            } catch (ApplicationException ex) {
                in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                String id = in.read_string();
                if (id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0"))
                    throw (javax.oss.OssUnsupportedOperationException)in.read_value((class$javax$oss$OssUnsupportedOperationException != null) ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                else if (id.equals("IDL:javax/oss/inventory/SemanticRuleViolationEx:1.0"))
                    throw (javax.oss.inventory.SemanticRuleViolationException)in.read_value((class$javax$oss$inventory$SemanticRuleViolationException != null) ? class$javax$oss$inventory$SemanticRuleViolationException : (class$javax$oss$inventory$SemanticRuleViolationException = class$("javax.oss.inventory.SemanticRuleViolationException")));
                else if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                    throw (javax.oss.OssIllegalArgumentException)in.read_value((class$javax$oss$OssIllegalArgumentException != null) ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                else if (id.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0"))
                    throw (javax.ejb.ObjectNotFoundException)in.read_value((class$javax$ejb$ObjectNotFoundException != null) ? class$javax$ejb$ObjectNotFoundException : (class$javax$ejb$ObjectNotFoundException = class$("javax.ejb.ObjectNotFoundException")));
                else if (id.equals("IDL:javax/oss/OssSetEx:1.0"))
                    throw (javax.oss.OssSetException)in.read_value((class$javax$oss$OssSetException != null) ? class$javax$oss$OssSetException : (class$javax$oss$OssSetException = class$("javax.oss.OssSetException")));
                else if (id.equals("IDL:javax/oss/OssResyncRequiredEx:1.0"))
                    throw (javax.oss.OssResyncRequiredException)in.read_value((class$javax$oss$OssResyncRequiredException != null) ? class$javax$oss$OssResyncRequiredException : (class$javax$oss$OssResyncRequiredException = class$("javax.oss.OssResyncRequiredException")));
                else throw new UnexpectedException(id);
            } catch (RemarshalException ex) {
                setOverridingSpecificationConstraints(param0, param1);
            } finally {
                ((ObjectImpl)this)._releaseReply(in);
            }
        } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        }
    }

    /**
     * Invokes tryCreateAssociationsByValues on the co-located servant or over IIOP.
     */
    public javax.oss.cbe.AssociationKeyResult[] tryCreateAssociationsByValues(javax.oss.cbe.AssociationValue[] param0) throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException {
        // Unlike the two methods above, the whole body sits inside a catch of every throwable, so
        // anything thrown, declared or not, passes through rethrow$.
        try {
            if (Util.isLocal(this)) {
                ServantObject so = ((ObjectImpl)this)._servant_preinvoke("tryCreateAssociationsByValues",
                        (class$javax$oss$inventory$JVTInventorySession != null) ?
                        class$javax$oss$inventory$JVTInventorySession :
                        (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
                if (so == null) { 
                    // The return is needed here because this method has a result. A plain retry
                    // call would fall through to the remote path.
                    return tryCreateAssociationsByValues(param0);
                } else {
                    try {
                        // The array is copied as a whole, so the servant cannot change the
                        // caller's array or its elements.
                        param0 = (javax.oss.cbe.AssociationValue[])Util.copyObject(param0, ((ObjectImpl)this)._orb());
                        // The result is copied before it is returned, so the caller does not share
                        // the array the servant built.
                        return (javax.oss.cbe.AssociationKeyResult[])Util.copyObject(((JVTInventorySession)so.servant).tryCreateAssociationsByValues(param0), ((ObjectImpl)this)._orb());
                    } catch (Throwable ex) {
                        Throwable exCopy = (Throwable)Util.copyObject(ex, ((ObjectImpl)this)._orb());
                        if (exCopy instanceof javax.oss.OssUnsupportedOperationException) throw (javax.oss.OssUnsupportedOperationException)exCopy;
                        if (exCopy instanceof javax.oss.OssIllegalArgumentException) throw (javax.oss.OssIllegalArgumentException)exCopy;
                        throw Util.wrapException(exCopy);
                    } finally {
                        ((ObjectImpl)this)._servant_postinvoke(so);
                    }
                }
            }

            try {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)
                        ((ObjectImpl)this)._request("tryCreateAssociationsByValues",true);
                    // The array is written with its array Class, and the reply is read back with
                    // the AssociationKeyResult array Class. Both must match the types the server
                    // uses.
                    out.write_value(cast_array(param0), 
                                    (array$Ljavax$oss$cbe$AssociationValue != null) ? 
                                    array$Ljavax$oss$cbe$AssociationValue : 
                                    (array$Ljavax$oss$cbe$AssociationValue = class$("[Ljavax.oss.cbe.AssociationValue;")));
                    in = (org.omg.CORBA_2_3.portable.InputStream)((ObjectImpl)this)._invoke(out);
                    return (javax.oss.cbe.AssociationKeyResult[])in.read_value((array$Ljavax$oss$cbe$AssociationKeyResult != null) ? array$Ljavax$oss$cbe$AssociationKeyResult : (array$Ljavax$oss$cbe$AssociationKeyResult = class$("[Ljavax.oss.cbe.AssociationKeyResult;")));
                } catch (ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    String id = in.read_string();
                    // Only the two exceptions this method declares are recognised. Any other
                    // repository id becomes an UnexpectedException.
                    if (id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0"))
                        throw (javax.oss.OssUnsupportedOperationException)in.read_value((class$javax$oss$OssUnsupportedOperationException != null) ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                    else if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (javax.oss.OssIllegalArgumentException)in.read_value((class$javax$oss$OssIllegalArgumentException != null) ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    else throw new UnexpectedException(id);
                } catch (RemarshalException ex) {
                    // A remarshal retry returns the result of the fresh call. Because the finally
                    // block runs first, the reply from the failed attempt is released before the
                    // new request goes out.
                    return tryCreateAssociationsByValues(param0);
                } finally {
                    ((ObjectImpl)this)._releaseReply(in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Each method calls the servant directly and copies the data when it shares the JVM with it,
     * and otherwise sends a GIOP request. Both paths throw the same exceptions.
     */
    public EntityKeyResult[] tryCreateEntitiesByKeys(
        EntityKey[] keys,
        EntityValue value
    ) throws javax.oss.OssUnsupportedOperationException ,javax.oss.OssIllegalArgumentException ,  java.rmi.RemoteException {
        // In-process calls still pass arguments and results by value. Each object is copied
        // through the ORB, so neither side can change the other's objects.
        if ( Util.isLocal( (javax.rmi.CORBA.Stub) this ) ) {
            ServantObject
                _so = _servant_preinvoke( "tryCreateEntitiesByKeys"
                                         ,class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : ( class$javax$oss$inventory$JVTInventorySession = class$( "javax.oss.inventory.JVTInventorySession" ) ) ) ;
            // A null servant means the local call cannot be made now, so the method starts over
            // and checks again whether the target is local.
            if (_so == null)
                return tryCreateEntitiesByKeys( keys,  value );
            try {
                // Both arguments are copied in one call so that any object shared between keys and
                // value stays shared in the copies, as it would after a remote call.
                Object[] _arg = Util.copyObjects( new Object[] {keys, value},_orb() ) ;
                EntityKey[] keysCopy=(EntityKey[])_arg[0] ;
                EntityValue valueCopy=(EntityValue)_arg[1] ;
                return
                    (EntityKeyResult[])Util.copyObject( ((JVTInventorySession) _so.servant).tryCreateEntitiesByKeys( keysCopy, valueCopy),_orb() ) ;
            } catch ( javax.oss.OssUnsupportedOperationException ex) {
                // Declared exceptions are copied and rethrown as they are, so the caller never
                // gets the servant's own exception instance.
                throw (javax.oss.OssUnsupportedOperationException)Util.copyObject(ex ,_orb() ) ;
            } catch ( javax.oss.OssIllegalArgumentException ex) {
                throw (javax.oss.OssIllegalArgumentException)Util.copyObject(ex ,_orb() ) ;
            } catch (Throwable ex) {
                // Any other throwable from the servant is copied first, then wrapped, so the
                // caller gets a RemoteException (or the unchecked original) just as in the remote
                // case.
                throw Util.wrapException( (Throwable)Util.copyObject(ex, _orb() ) ) ;
            } finally {
                // This must run on every exit, including a throw, so that each preinvoke is
                // matched by a postinvoke.
                _servant_postinvoke(_so);
            }
        } else {
            try {
                // This stays null until a reply or an exception stream exists. The finally block
                // releases whatever was set, null included.
                InputStream _in = null;
                try {
                    OutputStream _out = (OutputStream)_request("tryCreateEntitiesByKeys",true);
                    // Arguments must be written in the same order as in the signature (keys, then
                    // value). The servant reads them back in that order.
                    _out.write_value( cast_array( keys ) ,array$Ljavax$oss$cbe$EntityKey != null ? array$Ljavax$oss$cbe$EntityKey : ( array$Ljavax$oss$cbe$EntityKey = class$( "[Ljavax.oss.cbe.EntityKey;" ) ) )  ;
                    _out.write_value( value ,class$javax$oss$cbe$EntityValue != null ? class$javax$oss$cbe$EntityValue : ( class$javax$oss$cbe$EntityValue = class$( "javax.oss.cbe.EntityValue" ) ) )  ;
                    _in = (InputStream)_invoke(_out);
                    EntityKeyResult[] _ret  = (EntityKeyResult[] )_in.read_value( array$Ljavax$oss$cbe$EntityKeyResult != null ? array$Ljavax$oss$cbe$EntityKeyResult : ( array$Ljavax$oss$cbe$EntityKeyResult = class$( "[Ljavax.oss.cbe.EntityKeyResult;" ) ) ) ;
                    return _ret ;
                } catch(ApplicationException ex) {
                    _in = (InputStream)ex.getInputStream();
                    // The repository id is read first and picks the Java type to read the
                    // exception body as. The ids must match exactly what the servant writes.
                    String _id = _in.read_string();
                    if (_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0"))
                        throw (javax.oss.OssUnsupportedOperationException)_in.read_value( class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : ( class$javax$oss$OssUnsupportedOperationException = class$( "javax.oss.OssUnsupportedOperationException" ) ) ) ;
                    if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (javax.oss.OssIllegalArgumentException)_in.read_value( class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : ( class$javax$oss$OssIllegalArgumentException = class$( "javax.oss.OssIllegalArgumentException" ) ) ) ;
                    // A user exception with any other id is not declared by this method, so it is
                    // reported as UnexpectedException carrying that id.
                    throw new UnexpectedException(_id);
                } catch(RemarshalException _rx ) {
                    // The ORB asked for the request to be sent again, for example after a forward.
                    // The whole call is redone from the start.
                    return tryCreateEntitiesByKeys( keys,  value );
                } finally {
                    _releaseReply(_in);
                }
            } catch( SystemException ex ) {
                // CORBA system exceptions are turned into the matching java.rmi.RemoteException
                // subclass.
                throw Util.mapSystemException(ex);
            }
        }
    }

    public EntityKeyResult[] tryCreateEntitiesByValues(
        EntityValue[] values
    ) throws javax.oss.OssUnsupportedOperationException ,javax.oss.OssIllegalArgumentException ,  java.rmi.RemoteException {
        if ( Util.isLocal( (javax.rmi.CORBA.Stub) this ) ) {
            ServantObject
                _so = _servant_preinvoke( "tryCreateEntitiesByValues"
                                         ,class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : ( class$javax$oss$inventory$JVTInventorySession = class$( "javax.oss.inventory.JVTInventorySession" ) ) ) ;
            if (_so == null)
                return tryCreateEntitiesByValues( values );
            try {
                // There is only one argument, so no sharing between arguments has to be kept and a
                // single copyObject is enough.
                EntityValue[] _arg = (EntityValue[])Util.copyObject(values ,_orb() ) ;
                return
                    (EntityKeyResult[])Util.copyObject( ((JVTInventorySession) _so.servant).tryCreateEntitiesByValues( _arg),_orb() ) ;
            } catch ( javax.oss.OssUnsupportedOperationException ex) {
                throw (javax.oss.OssUnsupportedOperationException)Util.copyObject(ex ,_orb() ) ;
            } catch ( javax.oss.OssIllegalArgumentException ex) {
                throw (javax.oss.OssIllegalArgumentException)Util.copyObject(ex ,_orb() ) ;
            } catch (Throwable ex) {
                throw Util.wrapException( (Throwable)Util.copyObject(ex, _orb() ) ) ;
            } finally {
                _servant_postinvoke(_so);
            }
        } else {
            try {
                InputStream _in = null;
                try {
                    OutputStream _out = (OutputStream)_request("tryCreateEntitiesByValues",true);
                    // The array is written with its array Class so that it is marshalled as a
                    // value of that array type.
                    _out.write_value( cast_array( values ) ,array$Ljavax$oss$cbe$EntityValue != null ? array$Ljavax$oss$cbe$EntityValue : ( array$Ljavax$oss$cbe$EntityValue = class$( "[Ljavax.oss.cbe.EntityValue;" ) ) )  ;
                    _in = (InputStream)_invoke(_out);
                    EntityKeyResult[] _ret  = (EntityKeyResult[] )_in.read_value( array$Ljavax$oss$cbe$EntityKeyResult != null ? array$Ljavax$oss$cbe$EntityKeyResult : ( array$Ljavax$oss$cbe$EntityKeyResult = class$( "[Ljavax.oss.cbe.EntityKeyResult;" ) ) ) ;
                    return _ret ;
                } catch(ApplicationException ex) {
                    _in = (InputStream)ex.getInputStream();
                    String _id = _in.read_string();
                    if (_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0"))
                        throw (javax.oss.OssUnsupportedOperationException)_in.read_value( class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : ( class$javax$oss$OssUnsupportedOperationException = class$( "javax.oss.OssUnsupportedOperationException" ) ) ) ;
                    if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (javax.oss.OssIllegalArgumentException)_in.read_value( class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : ( class$javax$oss$OssIllegalArgumentException = class$( "javax.oss.OssIllegalArgumentException" ) ) ) ;
                    throw new UnexpectedException(_id);
                } catch(RemarshalException _rx ) {
                    return tryCreateEntitiesByValues( values );
                } finally {
                    _releaseReply(_in);
                }
            } catch( SystemException ex ) {
                throw Util.mapSystemException(ex);
            }
        }
    }

    public EntitySpecificationKeyResult[] tryCreateEntitySpecificationsByValues(
        EntitySpecificationValue[] values
    ) throws javax.oss.OssUnsupportedOperationException ,javax.oss.OssIllegalArgumentException ,  java.rmi.RemoteException {
        if ( Util.isLocal( (javax.rmi.CORBA.Stub) this ) ) {
            ServantObject
                _so = _servant_preinvoke( "tryCreateEntitySpecificationsByValues"
                                         ,class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : ( class$javax$oss$inventory$JVTInventorySession = class$( "javax.oss.inventory.JVTInventorySession" ) ) ) ;
            if (_so == null)
                return tryCreateEntitySpecificationsByValues( values );
            try {
                EntitySpecificationValue[] _arg = (EntitySpecificationValue[])Util.copyObject(values ,_orb() ) ;
                return
                    (EntitySpecificationKeyResult[])Util.copyObject( ((JVTInventorySession) _so.servant).tryCreateEntitySpecificationsByValues( _arg),_orb() ) ;
            } catch ( javax.oss.OssUnsupportedOperationException ex) {
                throw (javax.oss.OssUnsupportedOperationException)Util.copyObject(ex ,_orb() ) ;
            } catch ( javax.oss.OssIllegalArgumentException ex) {
                throw (javax.oss.OssIllegalArgumentException)Util.copyObject(ex ,_orb() ) ;
            } catch (Throwable ex) {
                throw Util.wrapException( (Throwable)Util.copyObject(ex, _orb() ) ) ;
            } finally {
                _servant_postinvoke(_so);
            }
        } else {
            try {
                InputStream _in = null;
                try {
                    OutputStream _out = (OutputStream)_request("tryCreateEntitySpecificationsByValues",true);
                    _out.write_value( cast_array( values ) ,array$Ljavax$oss$cbe$EntitySpecificationValue != null ? array$Ljavax$oss$cbe$EntitySpecificationValue : ( array$Ljavax$oss$cbe$EntitySpecificationValue = class$( "[Ljavax.oss.cbe.EntitySpecificationValue;" ) ) )  ;
                    _in = (InputStream)_invoke(_out);
                    EntitySpecificationKeyResult[] _ret  = (EntitySpecificationKeyResult[] )_in.read_value( array$Ljavax$oss$cbe$EntitySpecificationKeyResult != null ? array$Ljavax$oss$cbe$EntitySpecificationKeyResult : ( array$Ljavax$oss$cbe$EntitySpecificationKeyResult = class$( "[Ljavax.oss.cbe.EntitySpecificationKeyResult;" ) ) ) ;
                    return _ret ;
                } catch(ApplicationException ex) {
                    _in = (InputStream)ex.getInputStream();
                    String _id = _in.read_string();
                    if (_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0"))
                        throw (javax.oss.OssUnsupportedOperationException)_in.read_value( class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : ( class$javax$oss$OssUnsupportedOperationException = class$( "javax.oss.OssUnsupportedOperationException" ) ) ) ;
                    if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (javax.oss.OssIllegalArgumentException)_in.read_value( class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : ( class$javax$oss$OssIllegalArgumentException = class$( "javax.oss.OssIllegalArgumentException" ) ) ) ;
                    throw new UnexpectedException(_id);
                } catch(RemarshalException _rx ) {
                    return tryCreateEntitySpecificationsByValues( values );
                } finally {
                    _releaseReply(_in);
                }
            } catch( SystemException ex ) {
                throw Util.mapSystemException(ex);
            }
        }
    }

    public AssociationKeyResult[] tryRemoveAssociationsByKeys(AssociationKey[] keys) throws OssUnsupportedOperationException, OssIllegalArgumentException, RemoteException {
        if (!Util.isLocal(this)) {
            try {
                InputStream in = null;

                AssociationKeyResult[] results;
                try {
                    // true asks for a reply; the call blocks in _invoke until the result or an
                    // exception arrives.
                    OutputStream out = (OutputStream)this._request("tryRemoveAssociationsByKeys", true);
                    // Arguments must be written in the order the server reads them: here the
                    // single key array.
                    out.write_value(cast_array(keys), array$Ljavax$oss$cbe$AssociationKey != null ? array$Ljavax$oss$cbe$AssociationKey : (array$Ljavax$oss$cbe$AssociationKey = class$("[Ljavax.oss.cbe.AssociationKey;")));
                    in = (InputStream)this._invoke(out);
                    results = (AssociationKeyResult[])in.read_value(array$Ljavax$oss$cbe$AssociationKeyResult != null ? array$Ljavax$oss$cbe$AssociationKeyResult : (array$Ljavax$oss$cbe$AssociationKeyResult = class$("[Ljavax.oss.cbe.AssociationKeyResult;")));
                } catch (ApplicationException ex) {
                    in = (InputStream)ex.getInputStream();
                    // The reply holds the exception's repository id first, then the exception
                    // value. The id must be read before read_value, and it decides which class to
                    // unmarshal.
                    String id = in.read_string();
                    if (id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
                        throw (OssUnsupportedOperationException)in.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                    }

                    if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                        throw (OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    }

                    // Any repository id not declared by this operation reaches the caller as
                    // UnexpectedException.
                    throw new UnexpectedException(id);
                } catch (RemarshalException ex) {
                    // The ORB asked for the request to be sent again
                    results = this.tryRemoveAssociationsByKeys(keys);
                } finally {
                    // Runs on every exit path, including normal return, thrown exceptions and the
                    // remarshal retry. in is still null if the failure came before a reply stream
                    // existed.
                    this._releaseReply(in);
                }

                return results;
            } catch (SystemException ex) {
                // CORBA system exceptions from the ORB are turned into RemoteException subclasses,
                // so callers only see the RMI exception types.
                throw Util.mapSystemException(ex);
            }
        } else {
            ServantObject servantObject = this._servant_preinvoke("tryRemoveAssociationsByKeys", class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
            if (servantObject == null) {
                // A null ServantObject means the local servant cannot take this call, so the whole
                // method runs again from the isLocal check.
                return this.tryRemoveAssociationsByKeys(keys);
            } else {
                AssociationKeyResult[] results;
                try {
                    // The local path copies the arguments in, and the result back out, so the
                    // caller and the servant never share mutable objects. This keeps the same
                    // pass-by-value behaviour as the remote path.
                    AssociationKey[] keysCopy = (AssociationKey[])Util.copyObject(keys, this._orb());
                    results = (AssociationKeyResult[])Util.copyObject(((JVTInventorySession)servantObject.servant).tryRemoveAssociationsByKeys(keysCopy), this._orb());
                } catch (Throwable thrown) {
                    // The thrown exception is copied as well. Only the two declared OSS exceptions
                    // reach the caller unchanged. Anything else goes through Util.wrapException.
                    Throwable copied = (Throwable)Util.copyObject(thrown, this._orb());
                    if (copied instanceof OssUnsupportedOperationException) {
                        throw (OssUnsupportedOperationException)copied;
                    }

                    if (copied instanceof OssIllegalArgumentException) {
                        throw (OssIllegalArgumentException)copied;
                    }

                    throw Util.wrapException(copied);
                } finally {
                    // Must pair with the _servant_preinvoke above on every path, including when
                    // the servant throws, so the ORB can end the local dispatch.
                    this._servant_postinvoke(servantObject);
                }

                return results;
            }
        }
    }

    public AssociationKeyResultIterator tryRemoveAssociationsByTemplate(AssociationValue value, boolean z) throws OssUnsupportedOperationException, OssIllegalArgumentException, RemoteException {
        if (!Util.isLocal(this)) {
            try {
                InputStream in = null;

                // Only set when the ORB asks for a remarshal; a normal reply returns directly from
                // inside the try.
                AssociationKeyResultIterator retried;
                try {
                    // Arguments go on the wire as the value first and then the boolean. The server
                    // reads them in that order, so they must not be reordered.
                    OutputStream out = (OutputStream)this._request("tryRemoveAssociationsByTemplate", true);
                    out.write_value(value, class$javax$oss$cbe$AssociationValue != null ? class$javax$oss$cbe$AssociationValue : (class$javax$oss$cbe$AssociationValue = class$("javax.oss.cbe.AssociationValue")));
                    out.write_boolean(z);
                    in = (InputStream)this._invoke(out);
                    // The result is read as an abstract interface, not as a value. Unlike the
                    // array results of the other two operations, it can arrive as either a remote
                    // reference or a value.
                    AssociationKeyResultIterator iterator = (AssociationKeyResultIterator)in.read_abstract_interface();
                    // Returning from inside the try still runs the finally below, so the reply
                    // stream is released before the iterator reaches the caller.
                    return iterator;
                } catch (ApplicationException ex) {
                    in = (InputStream)ex.getInputStream();
                    String id = in.read_string();
                    if (id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
                        throw (OssUnsupportedOperationException)in.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                    }

                    if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                        throw (OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    }

                    throw new UnexpectedException(id);
                } catch (RemarshalException ex) {
                    // The ORB asked for the request to be sent again
                    retried = this.tryRemoveAssociationsByTemplate(value, z);
                } finally {
                    this._releaseReply(in);
                }

                return retried;
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            ServantObject servantObject = this._servant_preinvoke("tryRemoveAssociationsByTemplate", class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
            if (servantObject == null) {
                return this.tryRemoveAssociationsByTemplate(value, z);
            } else {
                AssociationKeyResultIterator iterator;
                try {
                    AssociationValue valueCopy = (AssociationValue)Util.copyObject(value, this._orb());
                    iterator = (AssociationKeyResultIterator)Util.copyObject(((JVTInventorySession)servantObject.servant).tryRemoveAssociationsByTemplate(valueCopy, z), this._orb());
                } catch (Throwable thrown) {
                    Throwable copied = (Throwable)Util.copyObject(thrown, this._orb());
                    if (copied instanceof OssUnsupportedOperationException) {
                        throw (OssUnsupportedOperationException)copied;
                    }

                    if (copied instanceof OssIllegalArgumentException) {
                        throw (OssIllegalArgumentException)copied;
                    }

                    throw Util.wrapException(copied);
                } finally {
                    this._servant_postinvoke(servantObject);
                }

                return iterator;
            }
        }
    }

    public EntityKeyResult[] tryRemoveEntitiesByKeys(EntityKey[] keys) throws OssUnsupportedOperationException, OssIllegalArgumentException, RemoteException {
        if (!Util.isLocal(this)) {
            try {
                InputStream in = null;
                EntityKeyResult[] results;

                try {
                    OutputStream out = (OutputStream)this._request("tryRemoveEntitiesByKeys", true);
                    // The key array is sent as one value of type EntityKey[]; the result is read
                    // back as an EntityKeyResult[] array in the same way.
                    out.write_value(cast_array(keys), array$Ljavax$oss$cbe$EntityKey != null ? array$Ljavax$oss$cbe$EntityKey : (array$Ljavax$oss$cbe$EntityKey = class$("[Ljavax.oss.cbe.EntityKey;")));
                    in = (InputStream)this._invoke(out);
                    results = (EntityKeyResult[])in.read_value(array$Ljavax$oss$cbe$EntityKeyResult != null ? array$Ljavax$oss$cbe$EntityKeyResult : (array$Ljavax$oss$cbe$EntityKeyResult = class$("[Ljavax.oss.cbe.EntityKeyResult;")));
                } catch (ApplicationException ex) {
                    in = (InputStream)ex.getInputStream();
                    String id = in.read_string();
                    if (id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
                        throw (OssUnsupportedOperationException)in.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                    }

                    if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                        throw (OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    }

                    throw new UnexpectedException(id);
                } catch (RemarshalException ex) {
                    // The ORB asked for the request to be sent again
                    results = this.tryRemoveEntitiesByKeys(keys);
                } finally {
                    this._releaseReply(in);
                }

                return results;
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            ServantObject servantObject = this._servant_preinvoke("tryRemoveEntitiesByKeys", class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
            if (servantObject == null) {
                return this.tryRemoveEntitiesByKeys(keys);
            } else {
                EntityKeyResult[] results;
                try {
                    EntityKey[] keysCopy = (EntityKey[])Util.copyObject(keys, this._orb());
                    results = (EntityKeyResult[])Util.copyObject(((JVTInventorySession)servantObject.servant).tryRemoveEntitiesByKeys(keysCopy), this._orb());
                } catch (Throwable thrown) {
                    Throwable copied = (Throwable)Util.copyObject(thrown, this._orb());
                    if (copied instanceof OssUnsupportedOperationException) {
                        throw (OssUnsupportedOperationException)copied;
                    }

                    if (copied instanceof OssIllegalArgumentException) {
                        throw (OssIllegalArgumentException)copied;
                    }

                    throw Util.wrapException(copied);
                } finally {
                    this._servant_postinvoke(servantObject);
                }

                return results;
            }
        }
    }

    @Override
    public EntityKeyResultIterator tryRemoveEntitiesByTemplate(EntityValue entityValue, boolean checkTemplate) throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, RemoteException {
        try {
            // Util.isLocal decides the path. A remote target gets the arguments marshalled onto
            // the wire. A target in the same ORB gets a direct call on the servant with copied
            // arguments.
            if (!Util.isLocal(this)) {
                try {
                    org.omg.CORBA_2_3.portable.InputStream $in = null;

                    try {
                        // The operation name must match the name the server dispatches on. The
                        // second argument asks for a reply, since a result is returned.
                        org.omg.CORBA_2_3.portable.OutputStream $out = (org.omg.CORBA_2_3.portable.OutputStream) _request("tryRemoveEntitiesByTemplate", true);
                        // Arguments are written in declaration order: the value first, then the
                        // flag. The receiving side reads them in that same order, so reordering
                        // these writes corrupts the request.
                        $out.write_value(entityValue, class$javax$oss$cbe$EntityValue != null ? class$javax$oss$cbe$EntityValue
                                : (class$javax$oss$cbe$EntityValue = class$("javax.oss.cbe.EntityValue")));
                        $out.write_boolean(checkTemplate);
                        $in = (org.omg.CORBA_2_3.portable.InputStream) _invoke($out);
                        // The iterator is read as an abstract interface, so it may arrive either
                        // as a remote reference or as a value.
                        EntityKeyResultIterator $result = ((EntityKeyResultIterator) ($in.read_abstract_interface()));
                        return $result;
                    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                        // An application exception reply starts with the repository id as a
                        // string, followed by the exception value.
                        $in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream();
                        String _id = $in.read_string();

                        // These ids must match the ones the server writes. They end in "Ex", not
                        // the Java class name.
                        if (_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
                            throw (javax.oss.OssUnsupportedOperationException) $in.read_value(class$javax$oss$OssUnsupportedOperationException != null
                                    ? class$javax$oss$OssUnsupportedOperationException
                                    : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                        } else if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                            throw (javax.oss.OssIllegalArgumentException) $in.read_value(class$javax$oss$OssIllegalArgumentException != null
                                    ? class$javax$oss$OssIllegalArgumentException
                                    : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                        } else {
                            // Any id not declared for this operation is surfaced as an
                            // UnexpectedException carrying that id.
                            throw new UnexpectedException(_id);
                        }
                    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                        // The ORB asked for the request to be sent again. Calling the method anew
                        // builds a fresh request and repeats the isLocal check.
                        return tryRemoveEntitiesByTemplate(entityValue, checkTemplate);
                    } finally {
                        // This runs on every exit, including the result, exception and retry
                        // paths, so the reply stream is always handed back. If _invoke failed
                        // before a reply arrived, $in is still null here.
                        _releaseReply($in);
                    }
                } catch (SystemException $ex) {
                    // CORBA system exceptions become the RemoteException form the RMI interface
                    // declares.
                    throw Util.mapSystemException($ex);
                }
            } else {
                // A null result means the servant cannot be called directly for this operation.
                ServantObject so = _servant_preinvoke("tryRemoveEntitiesByTemplate", class$javax$oss$inventory$JVTInventorySession != null
                        ? class$javax$oss$inventory$JVTInventorySession
                        : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));

                if (so == null) {
                    // Falls back by calling the method again from the top rather than using the
                    // servant.
                    return tryRemoveEntitiesByTemplate(entityValue, checkTemplate);
                } else {
                    try {
                        // The argument is copied so the servant never shares mutable state with
                        // the caller. This keeps the same by-value behaviour as the remote path.
                        EntityValue $arg0 = (EntityValue) Util.copyObject(entityValue, _orb());
                        EntityKeyResultIterator $result = ((JVTInventorySession) so.servant).tryRemoveEntitiesByTemplate($arg0, checkTemplate);
                        // The result is copied back for the same reason, so the caller cannot
                        // alter the servant's object.
                        $result = (EntityKeyResultIterator) Util.copyObject($result, _orb());
                        return $result;
                    } catch (java.lang.Throwable e1) {
                        Throwable $ex = e1;
                        // The exception is copied too, so its fields are not shared with the
                        // servant.
                        $ex = (Throwable) Util.copyObject($ex, _orb());

                        // Only the declared exceptions are rethrown as they are. Everything else
                        // goes through Util.wrapException.
                        if ($ex instanceof javax.oss.OssUnsupportedOperationException) {
                            throw (javax.oss.OssUnsupportedOperationException) $ex;
                        } else if ($ex instanceof javax.oss.OssIllegalArgumentException) {
                            throw (javax.oss.OssIllegalArgumentException) $ex;
                        }

                        throw Util.wrapException($ex);
                    } finally {
                        // Every successful _servant_preinvoke must be paired with this call,
                        // whether the servant returned or threw.
                        _servant_postinvoke(so);
                    }
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public EntityKeyResultIterator tryRemoveEntitiesByTemplates(EntityValue[] entityValues, boolean checkTemplate) throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, RemoteException {
        try {
            if (!Util.isLocal(this)) {
                try {
                    org.omg.CORBA_2_3.portable.InputStream $in = null;

                    try {
                        org.omg.CORBA_2_3.portable.OutputStream $out = (org.omg.CORBA_2_3.portable.OutputStream) _request("tryRemoveEntitiesByTemplates", true);
                        // The array is written with its array class as the expected type.
                        // "[Ljavax.oss.cbe.EntityValue;" is the JVM name for EntityValue[].
                        $out.write_value(cast_array(entityValues), array$Ljavax$oss$cbe$EntityValue != null ? array$Ljavax$oss$cbe$EntityValue
                                : (array$Ljavax$oss$cbe$EntityValue = class$("[Ljavax.oss.cbe.EntityValue;")));
                        $out.write_boolean(checkTemplate);
                        $in = (org.omg.CORBA_2_3.portable.InputStream) _invoke($out);
                        EntityKeyResultIterator $result = ((EntityKeyResultIterator) ($in.read_abstract_interface()));
                        return $result;
                    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                        $in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream();
                        String _id = $in.read_string();

                        if (_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
                            throw (javax.oss.OssUnsupportedOperationException) $in.read_value(class$javax$oss$OssUnsupportedOperationException != null
                                    ? class$javax$oss$OssUnsupportedOperationException
                                    : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                        } else if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                            throw (javax.oss.OssIllegalArgumentException) $in.read_value(class$javax$oss$OssIllegalArgumentException != null
                                    ? class$javax$oss$OssIllegalArgumentException
                                    : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                        } else {
                            throw new UnexpectedException(_id);
                        }
                    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                        return tryRemoveEntitiesByTemplates(entityValues, checkTemplate);
                    } finally {
                        _releaseReply($in);
                    }
                } catch (SystemException $ex) {
                    throw Util.mapSystemException($ex);
                }
            } else {
                // Same local path as the single-template method, keyed by this operation's name.
                ServantObject so = _servant_preinvoke("tryRemoveEntitiesByTemplates", class$javax$oss$inventory$JVTInventorySession != null
                        ? class$javax$oss$inventory$JVTInventorySession
                        : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));

                if (so == null) {
                    return tryRemoveEntitiesByTemplates(entityValues, checkTemplate);
                } else {
                    try {
                        // The whole array is copied, not just the reference. Servant changes to
                        // elements therefore never reach the caller's array.
                        EntityValue[] $arg0 = (EntityValue[]) Util.copyObject(entityValues, _orb());
                        EntityKeyResultIterator $result = ((JVTInventorySession) so.servant).tryRemoveEntitiesByTemplates($arg0, checkTemplate);
                        $result = (EntityKeyResultIterator) Util.copyObject($result, _orb());
                        return $result;
                    } catch (java.lang.Throwable e1) {
                        Throwable $ex = e1;
                        $ex = (Throwable) Util.copyObject($ex, _orb());

                        if ($ex instanceof javax.oss.OssUnsupportedOperationException) {
                            throw (javax.oss.OssUnsupportedOperationException) $ex;
                        } else if ($ex instanceof javax.oss.OssIllegalArgumentException) {
                            throw (javax.oss.OssIllegalArgumentException) $ex;
                        }

                        throw Util.wrapException($ex);
                    } finally {
                        _servant_postinvoke(so);
                    }
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public EntitySpecificationKeyResult[] tryRemoveEntitySpecificationsByKeys(EntitySpecificationKey[] entitySpecificationKeys) throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, RemoteException {
        try {
            if (!Util.isLocal(this)) {
                try {
                    org.omg.CORBA_2_3.portable.InputStream $in = null;

                    try {
                        org.omg.CORBA_2_3.portable.OutputStream $out = (org.omg.CORBA_2_3.portable.OutputStream) _request("tryRemoveEntitySpecificationsByKeys", true);
                        // This is the only argument, so nothing else is written after it.
                        $out.write_value(cast_array(entitySpecificationKeys), array$Ljavax$oss$cbe$EntitySpecificationKey != null
                                ? array$Ljavax$oss$cbe$EntitySpecificationKey
                                : (array$Ljavax$oss$cbe$EntitySpecificationKey = class$("[Ljavax.oss.cbe.EntitySpecificationKey;")));
                        $in = (org.omg.CORBA_2_3.portable.InputStream) _invoke($out);
                        // Unlike the iterator methods, the result here is a plain value array read
                        // with read_value. It is not an abstract interface.
                        EntitySpecificationKeyResult[] $result = ((EntitySpecificationKeyResult[]) $in.read_value(array$Ljavax$oss$cbe$EntitySpecificationKeyResult != null
                                ? array$Ljavax$oss$cbe$EntitySpecificationKeyResult
                                : (array$Ljavax$oss$cbe$EntitySpecificationKeyResult = class$("[Ljavax.oss.cbe.EntitySpecificationKeyResult;"))));
                        return $result;
                    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                        $in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream();
                        String _id = $in.read_string();

                        if (_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
                            throw (javax.oss.OssUnsupportedOperationException) $in.read_value(class$javax$oss$OssUnsupportedOperationException != null
                                    ? class$javax$oss$OssUnsupportedOperationException
                                    : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                        } else if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                            throw (javax.oss.OssIllegalArgumentException) $in.read_value(class$javax$oss$OssIllegalArgumentException != null
                                    ? class$javax$oss$OssIllegalArgumentException
                                    : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                        } else {
                            throw new UnexpectedException(_id);
                        }
                    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                        return tryRemoveEntitySpecificationsByKeys(entitySpecificationKeys);
                    } finally {
                        _releaseReply($in);
                    }
                } catch (SystemException $ex) {
                    throw Util.mapSystemException($ex);
                }
            } else {
                ServantObject so = _servant_preinvoke("tryRemoveEntitySpecificationsByKeys", class$javax$oss$inventory$JVTInventorySession != null
                        ? class$javax$oss$inventory$JVTInventorySession
                        : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));

                if (so == null) {
                    return tryRemoveEntitySpecificationsByKeys(entitySpecificationKeys);
                } else {
                    try {
                        // The keys are copied for the same by-value reason as in the other local
                        // paths.
                        EntitySpecificationKey[] $arg0 = (EntitySpecificationKey[]) Util.copyObject(entitySpecificationKeys, _orb());
                        EntitySpecificationKeyResult[] $result = ((JVTInventorySession) so.servant).tryRemoveEntitySpecificationsByKeys($arg0);
                        // The result array is copied back before it is returned.
                        $result = (EntitySpecificationKeyResult[]) Util.copyObject($result, _orb());
                        return $result;
                    } catch (java.lang.Throwable e1) {
                        Throwable $ex = e1;
                        $ex = (Throwable) Util.copyObject($ex, _orb());

                        if ($ex instanceof javax.oss.OssUnsupportedOperationException) {
                            throw (javax.oss.OssUnsupportedOperationException) $ex;
                        } else if ($ex instanceof javax.oss.OssIllegalArgumentException) {
                            throw (javax.oss.OssIllegalArgumentException) $ex;
                        }

                        throw Util.wrapException($ex);
                    } finally {
                        _servant_postinvoke(so);
                    }
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

	public EntitySpecificationKeyResultIterator tryRemoveEntitySpecificationsByTemplate(
			EntitySpecificationValue filterSpecification, boolean selectActiveEntities)
			throws OssUnsupportedOperationException, OssIllegalArgumentException, RemoteException {
		try {
			// Util.isLocal picks the path: remote calls go through request streams, local ones go
			// through _servant_preinvoke.
			if (!Util.isLocal(this)) {
				try {
					InputStream in = null;
					try {
						// The true flag asks for a reply, since a result or exception must come
						// back.
						OutputStream out = (OutputStream) this._request("tryRemoveEntitySpecificationsByTemplate", true);
						// Arguments must be written in the same order the server reads them:
						// filter first, then the boolean.
						out.write_value(filterSpecification,
								(class$javax$oss$cbe$EntitySpecificationValue == null ? (class$javax$oss$cbe$EntitySpecificationValue = class$("javax.oss.cbe.EntitySpecificationValue"))
										: class$javax$oss$cbe$EntitySpecificationValue));
						out.write_boolean(selectActiveEntities);
						in = (InputStream) this._invoke(out);
						// An abstract interface may arrive as either an object reference or a
						// value, so it is read with read_abstract_interface rather than
						// read_value.
						EntitySpecificationKeyResultIterator _result = (EntitySpecificationKeyResultIterator) in
								.read_abstract_interface();
						return _result;
					} catch (ApplicationException ex) {
						in = (InputStream) ex.getInputStream();
						// A user exception reply starts with its repository ID; only the two
						// declared IDs are decoded, and any other ID becomes UnexpectedException.
						String _id = in.read_string();
						if (_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
							throw (OssUnsupportedOperationException) in
									.read_value((class$javax$oss$OssUnsupportedOperationException == null ? (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException"))
											: class$javax$oss$OssUnsupportedOperationException));
						} else if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
							throw (OssIllegalArgumentException) in
									.read_value((class$javax$oss$OssIllegalArgumentException == null ? (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException"))
											: class$javax$oss$OssIllegalArgumentException));
						} else {
							throw new UnexpectedException(_id);
						}
					} catch (RemarshalException _exRm) {
						// RemarshalException asks for the request to be sent again, so the whole
						// call is repeated with the same arguments; there is no retry limit here.
						return tryRemoveEntitySpecificationsByTemplate(filterSpecification, selectActiveEntities);
					} finally {
						// in stays null when _invoke fails before any reply arrives, and it is
						// still released here.
						this._releaseReply(in);
					}
				} catch (SystemException ex) {
					// CORBA system exceptions are turned into RemoteException subclasses so
					// callers only see the declared exception types.
					throw Util.mapSystemException(ex);
				}
			} else {
				org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke(
						"tryRemoveEntitySpecificationsByTemplate",
						(class$javax$oss$inventory$JVTInventorySession == null ? (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession"))
								: class$javax$oss$inventory$JVTInventorySession));
				// A null ServantObject means the servant cannot be used locally right now; calling
				// the method again re-checks isLocal and may take the remote path.
				if (so == null) {
					return tryRemoveEntitySpecificationsByTemplate(filterSpecification, selectActiveEntities);
				}
				try {
					try {
						// The servant gets its own copy, so changes it makes to the filter do not
						// reach the caller's object.
						EntitySpecificationValue filterSpecificationcopy = (EntitySpecificationValue) Util.copyObject(
								filterSpecification, this._orb());
						// The result is copied as well, so the caller never holds an object the
						// servant still owns.
						EntitySpecificationKeyResultIterator ret = (EntitySpecificationKeyResultIterator) Util
								.copyObject(
										((JVTInventorySession) so.servant).tryRemoveEntitySpecificationsByTemplate(
												filterSpecificationcopy, selectActiveEntities), this._orb());
						return ret;
					} catch (Throwable ex) {
						// Exceptions are copied for the same reason; only the two declared types
						// are rethrown as they are, and anything else is wrapped.
						Throwable exCopy = (Throwable) Util.copyObject(ex, this._orb());
						if (exCopy instanceof OssUnsupportedOperationException) {
							throw (OssUnsupportedOperationException) exCopy;
						}
						if (exCopy instanceof OssIllegalArgumentException) {
							throw (OssIllegalArgumentException) exCopy;
						}
						throw Util.wrapException(exCopy);
					}
				} finally {
					// _servant_postinvoke must pair with every successful _servant_preinvoke,
					// including when the servant throws.
					this._servant_postinvoke(so);
				}
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	public EntityKeyResult[] trySetEntitiesByKeys(EntityKey[] entitiesKey, EntityValue values)
			throws OssUnsupportedOperationException, OssIllegalArgumentException, RemoteException {
		try {
			if (!Util.isLocal(this)) {
				try {
					InputStream in = null;
					try {
						OutputStream out = (OutputStream) this._request("trySetEntitiesByKeys", true);
						// The key array and the value are written as two separate values, in
						// declaration order.
						out.write_value(cast_array(entitiesKey), (array$Ljavax$oss$cbe$EntityKey == null ? (array$Ljavax$oss$cbe$EntityKey = class$("[Ljavax.oss.cbe.EntityKey;"))
								: array$Ljavax$oss$cbe$EntityKey));
						out.write_value(values,
								(class$javax$oss$cbe$EntityValue == null ? (class$javax$oss$cbe$EntityValue = class$("javax.oss.cbe.EntityValue"))
										: class$javax$oss$cbe$EntityValue));
						in = (InputStream) this._invoke(out);
						// The reply is read as a value of the EntityKeyResult array class,
						// matching how the server writes it.
						EntityKeyResult[] _result = (EntityKeyResult[]) in
								.read_value((array$Ljavax$oss$cbe$EntityKeyResult == null ? (array$Ljavax$oss$cbe$EntityKeyResult = class$("[Ljavax.oss.cbe.EntityKeyResult;"))
										: array$Ljavax$oss$cbe$EntityKeyResult));
						return _result;
					} catch (ApplicationException ex) {
						in = (InputStream) ex.getInputStream();
						String _id = in.read_string();
						if (_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
							throw (OssUnsupportedOperationException) in
									.read_value((class$javax$oss$OssUnsupportedOperationException == null ? (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException"))
											: class$javax$oss$OssUnsupportedOperationException));
						} else if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
							throw (OssIllegalArgumentException) in
									.read_value((class$javax$oss$OssIllegalArgumentException == null ? (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException"))
											: class$javax$oss$OssIllegalArgumentException));
						} else {
							throw new UnexpectedException(_id);
						}
					} catch (RemarshalException _exRm) {
						return trySetEntitiesByKeys(entitiesKey, values);
					} finally {
						this._releaseReply(in);
					}
				} catch (SystemException ex) {
					throw Util.mapSystemException(ex);
				}
			} else {
				org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("trySetEntitiesByKeys",
						(class$javax$oss$inventory$JVTInventorySession == null ? (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession"))
								: class$javax$oss$inventory$JVTInventorySession));
				if (so == null) {
					return trySetEntitiesByKeys(entitiesKey, values);
				}
				try {
					try {
						// Both arguments are copied in one call, so any object shared between them
						// is still shared in the copies the servant receives.
						Object[] objs = Util.copyObjects(new Object[] { entitiesKey, values }, this._orb());
						EntityKey[] p1 = (EntityKey[]) objs[0];
						EntityValue p2 = (EntityValue) objs[1];
						EntityKeyResult[] ret = (EntityKeyResult[]) Util.copyObject(
								((JVTInventorySession) so.servant).trySetEntitiesByKeys(p1, p2), this._orb());
						return ret;
					} catch (Throwable ex) {
						Throwable exCopy = (Throwable) Util.copyObject(ex, this._orb());
						if (exCopy instanceof OssUnsupportedOperationException) {
							throw (OssUnsupportedOperationException) exCopy;
						}
						if (exCopy instanceof OssIllegalArgumentException) {
							throw (OssIllegalArgumentException) exCopy;
						}
						throw Util.wrapException(exCopy);
					}
				} finally {
					this._servant_postinvoke(so);
				}
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	public EntityKeyResultIterator trySetEntitiesByTemplate(EntityValue filterSpecification,
			EntityValue setSpecification, boolean selectActiveEntities)
			throws OssUnsupportedOperationException, OssIllegalArgumentException, RemoteException {
		try {
			if (!Util.isLocal(this)) {
				try {
					InputStream in = null;
					try {
						OutputStream out = (OutputStream) this._request("trySetEntitiesByTemplate", true);
						out.write_value(filterSpecification,
								(class$javax$oss$cbe$EntityValue == null ? (class$javax$oss$cbe$EntityValue = class$("javax.oss.cbe.EntityValue"))
										: class$javax$oss$cbe$EntityValue));
						// setSpecification uses the same cached EntityValue class as the filter;
						// the order must remain filter, set, then the boolean.
						out.write_value(setSpecification,
								(class$javax$oss$cbe$EntityValue == null ? (class$javax$oss$cbe$EntityValue = class$("javax.oss.cbe.EntityValue"))
										: class$javax$oss$cbe$EntityValue));
						out.write_boolean(selectActiveEntities);
						in = (InputStream) this._invoke(out);
						EntityKeyResultIterator _result = (EntityKeyResultIterator) in
								.read_abstract_interface();
						return _result;
					} catch (ApplicationException ex) {
						in = (InputStream) ex.getInputStream();
						String _id = in.read_string();
						if (_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
							throw (OssUnsupportedOperationException) in
									.read_value((class$javax$oss$OssUnsupportedOperationException == null ? (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException"))
											: class$javax$oss$OssUnsupportedOperationException));
						} else if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
							throw (OssIllegalArgumentException) in
									.read_value((class$javax$oss$OssIllegalArgumentException == null ? (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException"))
											: class$javax$oss$OssIllegalArgumentException));
						} else {
							throw new UnexpectedException(_id);
						}
					} catch (RemarshalException _exRm) {
						return trySetEntitiesByTemplate(filterSpecification, setSpecification, selectActiveEntities);
					} finally {
						this._releaseReply(in);
					}
				} catch (SystemException ex) {
					throw Util.mapSystemException(ex);
				}
			} else {
				org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("trySetEntitiesByTemplate",
						(class$javax$oss$inventory$JVTInventorySession == null ? (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession"))
								: class$javax$oss$inventory$JVTInventorySession));
				if (so == null) {
					return trySetEntitiesByTemplate(filterSpecification, setSpecification, selectActiveEntities);
				}
				try {
					try {
						// Both specifications are copied together so that sharing between them is
						// preserved, as in trySetEntitiesByKeys.
						Object[] objs = Util.copyObjects(new Object[] { filterSpecification, setSpecification },
								this._orb());
						EntityValue p1 = (EntityValue) objs[0];
						EntityValue p2 = (EntityValue) objs[1];
						EntityKeyResultIterator ret = (EntityKeyResultIterator) Util.copyObject(
								((JVTInventorySession) so.servant).trySetEntitiesByTemplate(p1, p2,
										selectActiveEntities), this._orb());
						return ret;
					} catch (Throwable ex) {
						Throwable exCopy = (Throwable) Util.copyObject(ex, this._orb());
						if (exCopy instanceof OssUnsupportedOperationException) {
							throw (OssUnsupportedOperationException) exCopy;
						}
						if (exCopy instanceof OssIllegalArgumentException) {
							throw (OssIllegalArgumentException) exCopy;
						}
						throw Util.wrapException(exCopy);
					}
				} finally {
					this._servant_postinvoke(so);
				}
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

   /**
    * Sets entities from templates; p1 and p2 go by value and p3 as a plain boolean.
    */
   public EntityKeyResultIterator trySetEntitiesByTemplates(EntityValue[] p1,EntityValue p2,boolean p3)
   throws OssUnsupportedOperationException,OssIllegalArgumentException, RemoteException
      {
      if (!Util.isLocal(this))
         {
         try {
            InputStream in = null;
            try
               {
               OutputStream out = (OutputStream)_request("trySetEntitiesByTemplates", true);
                  // Arguments are written in the order the server reads them; changing the order
                  // or types breaks the wire contract.
                  out.write_value(
                cast_array(p1)
                , array$Ljavax$oss$cbe$EntityValue != null ? array$Ljavax$oss$cbe$EntityValue : ( array$Ljavax$oss$cbe$EntityValue = class$("[Ljavax.oss.cbe.EntityValue;") ));
                  out.write_value(
                p2
                , class$javax$oss$cbe$EntityValue != null ? class$javax$oss$cbe$EntityValue : ( class$javax$oss$cbe$EntityValue = class$("javax.oss.cbe.EntityValue") ));
               out.write_boolean(p3);
               in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
               // The iterator comes back as an abstract interface, so it may arrive either as an
               // object reference or as a value.
               return (EntityKeyResultIterator)in.read_abstract_interface();
               }

            catch( org.omg.CORBA.portable.ApplicationException e) {
               in = (org.omg.CORBA_2_3.portable.InputStream)e.getInputStream();
               // The reply carries the repository id first; it must match the id the server
               // writes, or the caller gets an UnexpectedException carrying that id.
               String id = in.read_string();
                  if (id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0"))
                     throw (OssUnsupportedOperationException)in.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                  else if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                     throw (OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                  else throw new UnexpectedException(id);
               }
            catch( org.omg.CORBA.portable.RemarshalException e) {
               // The ORB asked for the request to be sent again; the retry rebuilds the request
               // from scratch with the same arguments.
               return trySetEntitiesByTemplates(p1, p2, p3);
               }
            finally {
               // Here in is still null if the failure came before any reply, and is set on both
               // the normal and the application-exception path.
               _releaseReply(in);
               }
            }

         catch( org.omg.CORBA.SystemException e) {
            // CORBA system failures reach the caller as the matching RemoteException rather than a
            // CORBA exception.
            throw Util.mapSystemException(e);
            }
         }
      else {
         ServantObject so = _servant_preinvoke(
            "trySetEntitiesByTemplates",
            class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : ( class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
         // With no servant object, calling the method again re-runs the isLocal check, so the call
         // may take the remote path instead.
         if (so == null)
            return trySetEntitiesByTemplates(  p1,   p2,   p3);
         try {
            // both arguments are copied together so that shared references are kept
            java.lang.Object[] copies = Util.copyObjects(new java.lang.Object[]{p1,p2},_orb());
            EntityValue[] copyOfp1= (EntityValue[])copies[0];
            EntityValue copyOfp2= (EntityValue)copies[1];
            

            // The result is copied too, so the caller and the servant never share it.
            return (EntityKeyResultIterator)Util.copyObject(((JVTInventorySession)so.servant).trySetEntitiesByTemplates(copyOfp1,copyOfp2,p3),_orb());
            }

         catch (Throwable ex) {
            // The exception is copied as well, so the caller gets the same detached object a
            // remote call would produce.
            Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
            // Only the two declared exceptions are rethrown unchanged; anything else goes through
            // Util.wrapException.
            if (exCopy instanceof OssUnsupportedOperationException) throw (OssUnsupportedOperationException)exCopy;
            if (exCopy instanceof OssIllegalArgumentException) throw (OssIllegalArgumentException)exCopy;
            throw Util.wrapException(exCopy);
            }
         finally {
            // Must pair with _servant_preinvoke on every exit, including when the servant throws.
            _servant_postinvoke(so);
            }
         }
      }

   /**
    * Same remote and local paths as trySetEntitiesByTemplates, but with a single array argument
    * and an array of key results returned.
    */
   public EntityKeyResult[] trySetEntitiesByValues(EntityValue[] p1,boolean p2)
   throws OssUnsupportedOperationException,OssIllegalArgumentException, RemoteException
      {
      if (!Util.isLocal(this))
         {
         try {
            InputStream in = null;
            try
               {
               OutputStream out = (OutputStream)_request("trySetEntitiesByValues", true);
                  out.write_value(
                cast_array(p1)
                , array$Ljavax$oss$cbe$EntityValue != null ? array$Ljavax$oss$cbe$EntityValue : ( array$Ljavax$oss$cbe$EntityValue = class$("[Ljavax.oss.cbe.EntityValue;") ));
               out.write_boolean(p2);
               in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
               return (EntityKeyResult[])in.read_value( array$Ljavax$oss$cbe$EntityKeyResult != null ? array$Ljavax$oss$cbe$EntityKeyResult : ( array$Ljavax$oss$cbe$EntityKeyResult = class$("[Ljavax.oss.cbe.EntityKeyResult;")));
               }

            catch( org.omg.CORBA.portable.ApplicationException e) {
               in = (org.omg.CORBA_2_3.portable.InputStream)e.getInputStream();
               String id = in.read_string();
                  if (id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0"))
                     throw (OssUnsupportedOperationException)in.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                  else if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                     throw (OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                  else throw new UnexpectedException(id);
               }
            catch( org.omg.CORBA.portable.RemarshalException e) {
               return trySetEntitiesByValues(p1, p2);
               }
            finally {
               _releaseReply(in);
               }
            }

         catch( org.omg.CORBA.SystemException e) {
            throw Util.mapSystemException(e);
            }
         }
      else {
         ServantObject so = _servant_preinvoke(
            "trySetEntitiesByValues",
            class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : ( class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
         if (so == null)
            return trySetEntitiesByValues(  p1,   p2);
         try {
            // Only the array needs copying; p2 is a primitive.
            EntityValue[] copyOfp1=(EntityValue[])Util.copyObject(p1, _orb());
            

            return (EntityKeyResult[])Util.copyObject(((JVTInventorySession)so.servant).trySetEntitiesByValues(copyOfp1,p2),_orb());
            }

         catch (Throwable ex) {
            Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
            if (exCopy instanceof OssUnsupportedOperationException) throw (OssUnsupportedOperationException)exCopy;
            if (exCopy instanceof OssIllegalArgumentException) throw (OssIllegalArgumentException)exCopy;
            throw Util.wrapException(exCopy);
            }
         finally {
            _servant_postinvoke(so);
            }
         }
      }

   /**
    * Same structure as trySetEntitiesByValues, for entity specifications.
    */
   public EntitySpecificationKeyResult[] trySetEntitySpecificationsByValues(EntitySpecificationValue[] p1,boolean p2)
   throws OssUnsupportedOperationException,OssIllegalArgumentException, RemoteException
      {
      if (!Util.isLocal(this))
         {
         try {
            InputStream in = null;
            try
               {
               OutputStream out = (OutputStream)_request("trySetEntitySpecificationsByValues", true);
                  out.write_value(
                cast_array(p1)
                , array$Ljavax$oss$cbe$EntitySpecificationValue != null ? array$Ljavax$oss$cbe$EntitySpecificationValue : ( array$Ljavax$oss$cbe$EntitySpecificationValue = class$("[Ljavax.oss.cbe.EntitySpecificationValue;") ));
               out.write_boolean(p2);
               in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
               return (EntitySpecificationKeyResult[])in.read_value( array$Ljavax$oss$cbe$EntitySpecificationKeyResult != null ? array$Ljavax$oss$cbe$EntitySpecificationKeyResult : ( array$Ljavax$oss$cbe$EntitySpecificationKeyResult = class$("[Ljavax.oss.cbe.EntitySpecificationKeyResult;")));
               }

            catch( org.omg.CORBA.portable.ApplicationException e) {
               in = (org.omg.CORBA_2_3.portable.InputStream)e.getInputStream();
               String id = in.read_string();
                  if (id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0"))
                     throw (OssUnsupportedOperationException)in.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                  else if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                     throw (OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                  else throw new UnexpectedException(id);
               }
            catch( org.omg.CORBA.portable.RemarshalException e) {
               return trySetEntitySpecificationsByValues(p1, p2);
               }
            finally {
               _releaseReply(in);
               }
            }

         catch( org.omg.CORBA.SystemException e) {
            throw Util.mapSystemException(e);
            }
         }
      else {
         ServantObject so = _servant_preinvoke(
            "trySetEntitySpecificationsByValues",
            class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : ( class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
         if (so == null)
            return trySetEntitySpecificationsByValues(  p1,   p2);
         try {
            // The copy keeps the servant from changing the caller's array.
            EntitySpecificationValue[] copyOfp1=(EntitySpecificationValue[])Util.copyObject(p1, _orb());
            

            return (EntitySpecificationKeyResult[])Util.copyObject(((JVTInventorySession)so.servant).trySetEntitySpecificationsByValues(copyOfp1,p2),_orb());
            }

         catch (Throwable ex) {
            Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
            if (exCopy instanceof OssUnsupportedOperationException) throw (OssUnsupportedOperationException)exCopy;
            if (exCopy instanceof OssIllegalArgumentException) throw (OssIllegalArgumentException)exCopy;
            throw Util.wrapException(exCopy);
            }
         finally {
            _servant_postinvoke(so);
            }
         }
      }

	//------------------------------------------------------------
	// JVTInventorySession interface business methods
	//------------------------------------------------------------

	public UpdateProcedureResponse update(UpdateProcedureValue value) throws OssIllegalArgumentException, java.rmi.RemoteException
	{
		// The loop only repeats when the ORB asks for a remarshal or the local servant cannot be
		// obtained; every other path returns or throws.
		while(true) {
			if(!Util.isLocal(this)) {
				try {
					InputStream _is = null;
					try {
						// The second argument says a reply is expected, so _invoke waits for a
						// response stream.
						OutputStream _os = (OutputStream)_request("update", true);
								_os.write_value(value, class$javax$oss$UpdateProcedureValue != null ? class$javax$oss$UpdateProcedureValue : (class$javax$oss$UpdateProcedureValue = class$("javax.oss.UpdateProcedureValue")));
						_is = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_os);
						return (UpdateProcedureResponse)_is.read_value(class$javax$oss$UpdateProcedureResponse != null ? class$javax$oss$UpdateProcedureResponse : (class$javax$oss$UpdateProcedureResponse = class$("javax.oss.UpdateProcedureResponse")));
					} catch(org.omg.CORBA.portable.ApplicationException _aex) {
						// An application exception reply starts with the repository id, followed
						// by the exception value itself.
						_is = (org.omg.CORBA_2_3.portable.InputStream)_aex.getInputStream();
						String _id = _is.read_string();
						if(_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
							throw (OssIllegalArgumentException)_is.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
						} else {
							// Only ids for exceptions the method declares are unmarshalled; any
							// other id becomes UnexpectedException carrying that id.
							throw new UnexpectedException(_id);
						}
					} catch(org.omg.CORBA.portable.RemarshalException _rex) {
					// RemarshalException asks for the request to be sent again, so the next pass
					// builds a new request from the start.
					continue;
					} finally {
						// Runs on every exit, including after a normal read. _is is still null
						// when no reply stream was obtained.
						_releaseReply(_is);
					}
				} catch(org.omg.CORBA.SystemException ex) {
					// CORBA system exceptions reach callers as RemoteException subclasses,
					// matching the remote interface contract.
					throw Util.mapSystemException(ex);
				}
			} else {
				// Tried only when Util.isLocal reports a colocated servant.
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("update", class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
				// A null result means the servant cannot be used for this call, so the call is
				// attempted again from the top of the loop.
				if (_so == null) {
					continue;
				}
				try {
					// The servant gets a copy, so changes it makes to the argument are not seen by
					// the caller, just as in a remote call.
					UpdateProcedureValue _value = (UpdateProcedureValue)Util.copyObject(value, _orb());
					JVTInventorySession _self = (JVTInventorySession)_so.servant;
					// The result is copied as well, so the caller and the servant never share a
					// returned object.
					return (UpdateProcedureResponse)Util.copyObject(_self.update(_value), _orb());
				} catch (Throwable _ex) {
					// Thrown exceptions are copied too. Declared types are rethrown as they are,
					// and anything else goes through Util.wrapException.
					Throwable _exCopy = (Throwable)Util.copyObject(_ex, _orb());
					if (_exCopy instanceof OssIllegalArgumentException) {
						throw (OssIllegalArgumentException)_exCopy;
					} else {
						throw Util.wrapException(_exCopy);
					}
				} finally {
					// Must pair with the successful _servant_preinvoke on every exit, so it sits
					// in finally.
					_servant_postinvoke(_so);
				}
			}
		}
	}

	public void validateEntityValueByKey(EntityKey entityKey) throws OssUnsupportedOperationException, OssIllegalArgumentException, javax.ejb.ObjectNotFoundException, java.rmi.RemoteException, OssIllegalStateException
	{
		while(true) {
			if(!Util.isLocal(this)) {
				try {
					InputStream _is = null;
					try {
						OutputStream _os = (OutputStream)_request("validateEntityValueByKey", true);
								_os.write_value(entityKey, class$javax$oss$cbe$EntityKey != null ? class$javax$oss$cbe$EntityKey : (class$javax$oss$cbe$EntityKey = class$("javax.oss.cbe.EntityKey")));
						// The operation returns nothing, so the reply stream is not kept and _is
						// stays null on success.
						_invoke(_os);
						return;
					} catch(org.omg.CORBA.portable.ApplicationException _aex) {
						_is = (org.omg.CORBA_2_3.portable.InputStream)_aex.getInputStream();
						String _id = _is.read_string();
						if(_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
							throw (OssUnsupportedOperationException)_is.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
						} else if(_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
							throw (OssIllegalArgumentException)_is.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
						} else if(_id.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0")) {
							throw (javax.ejb.ObjectNotFoundException)_is.read_value(class$javax$ejb$ObjectNotFoundException != null ? class$javax$ejb$ObjectNotFoundException : (class$javax$ejb$ObjectNotFoundException = class$("javax.ejb.ObjectNotFoundException")));
						} else if(_id.equals("IDL:javax/oss/OssIllegalStateEx:1.0")) {
							throw (OssIllegalStateException)_is.read_value(class$javax$oss$OssIllegalStateException != null ? class$javax$oss$OssIllegalStateException : (class$javax$oss$OssIllegalStateException = class$("javax.oss.OssIllegalStateException")));
						} else {
							throw new UnexpectedException(_id);
						}
					} catch(org.omg.CORBA.portable.RemarshalException _rex) {
					continue;
					} finally {
						_releaseReply(_is);
					}
				} catch(org.omg.CORBA.SystemException ex) {
					throw Util.mapSystemException(ex);
				}
			} else {
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("validateEntityValueByKey", class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
				if (_so == null) {
					continue;
				}
				try {
					EntityKey _key = (EntityKey)Util.copyObject(entityKey, _orb());
					JVTInventorySession _self = (JVTInventorySession)_so.servant;
					_self.validateEntityValueByKey(_key);
					return;
				} catch (Throwable _ex) {
					Throwable _exCopy = (Throwable)Util.copyObject(_ex, _orb());
					// The branches are tested in order, so if one of these exception types
					// extended another, the earlier branch would catch it.
					if (_exCopy instanceof OssUnsupportedOperationException) {
						throw (OssUnsupportedOperationException)_exCopy;
					} else if (_exCopy instanceof OssIllegalArgumentException) {
						throw (OssIllegalArgumentException)_exCopy;
					} else if (_exCopy instanceof javax.ejb.ObjectNotFoundException) {
						throw (javax.ejb.ObjectNotFoundException)_exCopy;
					} else if (_exCopy instanceof OssIllegalStateException) {
						throw (OssIllegalStateException)_exCopy;
					} else {
						throw Util.wrapException(_exCopy);
					}
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	public EntityKeyResult[] validateEntityValuesByKeys(EntityKey[] entityKeyArray) throws OssUnsupportedOperationException, OssIllegalArgumentException, java.rmi.RemoteException
	{
		while(true) {
			if(!Util.isLocal(this)) {
				try {
					InputStream _is = null;
					try {
						OutputStream _os = (OutputStream)_request("validateEntityValuesByKeys", true);
								_os.write_value(cast_array(entityKeyArray), array$Ljavax$oss$cbe$EntityKey != null ? array$Ljavax$oss$cbe$EntityKey : (array$Ljavax$oss$cbe$EntityKey = class$("[Ljavax.oss.cbe.EntityKey;")));
						_is = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_os);
						return (EntityKeyResult[])_is.read_value(array$Ljavax$oss$cbe$EntityKeyResult != null ? array$Ljavax$oss$cbe$EntityKeyResult : (array$Ljavax$oss$cbe$EntityKeyResult = class$("[Ljavax.oss.cbe.EntityKeyResult;")));
					} catch(org.omg.CORBA.portable.ApplicationException _aex) {
						_is = (org.omg.CORBA_2_3.portable.InputStream)_aex.getInputStream();
						String _id = _is.read_string();
						if(_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
							throw (OssUnsupportedOperationException)_is.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
						} else if(_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
							throw (OssIllegalArgumentException)_is.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
						} else {
							throw new UnexpectedException(_id);
						}
					} catch(org.omg.CORBA.portable.RemarshalException _rex) {
					continue;
					} finally {
						_releaseReply(_is);
					}
				} catch(org.omg.CORBA.SystemException ex) {
					throw Util.mapSystemException(ex);
				}
			} else {
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("validateEntityValuesByKeys", class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
				if (_so == null) {
					continue;
				}
				try {
					// The whole array is copied before the servant sees it, so the caller's array
					// and its elements are left unchanged.
					EntityKey[] _key = (EntityKey[])Util.copyObject(entityKeyArray, _orb());
					JVTInventorySession _self = (JVTInventorySession)_so.servant;
					return (EntityKeyResult[])Util.copyObject(_self.validateEntityValuesByKeys(_key), _orb());
				} catch (Throwable _ex) {
					Throwable _exCopy = (Throwable)Util.copyObject(_ex, _orb());
					if (_exCopy instanceof OssUnsupportedOperationException) {
						throw (OssUnsupportedOperationException)_exCopy;
					} else if (_exCopy instanceof OssIllegalArgumentException) {
						throw (OssIllegalArgumentException)_exCopy;
					} else {
						throw Util.wrapException(_exCopy);
					}
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	public EntityKeyResultIterator validateEntityValuesByTemplates(EntityValue[] valueArray) throws OssUnsupportedOperationException, OssIllegalArgumentException, java.rmi.RemoteException
	{
		while(true) {
			if(!Util.isLocal(this)) {
				try {
					InputStream _is = null;
					try {
						OutputStream _os = (OutputStream)_request("validateEntityValuesByTemplates", true);
								_os.write_value(cast_array(valueArray), array$Ljavax$oss$cbe$EntityValue != null ? array$Ljavax$oss$cbe$EntityValue : (array$Ljavax$oss$cbe$EntityValue = class$("[Ljavax.oss.cbe.EntityValue;")));
						_is = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_os);
						// The iterator comes back as an abstract interface, which the stream may
						// carry either as an object reference or as a value.
						return (EntityKeyResultIterator)_is.read_abstract_interface();
					} catch(org.omg.CORBA.portable.ApplicationException _aex) {
						_is = (org.omg.CORBA_2_3.portable.InputStream)_aex.getInputStream();
						String _id = _is.read_string();
						if(_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
							throw (OssUnsupportedOperationException)_is.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
						} else if(_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
							throw (OssIllegalArgumentException)_is.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
						} else {
							throw new UnexpectedException(_id);
						}
					} catch(org.omg.CORBA.portable.RemarshalException _rex) {
					continue;
					} finally {
						_releaseReply(_is);
					}
				} catch(org.omg.CORBA.SystemException ex) {
					throw Util.mapSystemException(ex);
				}
			} else {
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("validateEntityValuesByTemplates", class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
				if (_so == null) {
					continue;
				}
				try {
					EntityValue[] _key = (EntityValue[])Util.copyObject(valueArray, _orb());
					JVTInventorySession _self = (JVTInventorySession)_so.servant;
					return (EntityKeyResultIterator)Util.copyObject(_self.validateEntityValuesByTemplates(_key), _orb());
				} catch (Throwable _ex) {
					Throwable _exCopy = (Throwable)Util.copyObject(_ex, _orb());
					if (_exCopy instanceof OssUnsupportedOperationException) {
						throw (OssUnsupportedOperationException)_exCopy;
					} else if (_exCopy instanceof OssIllegalArgumentException) {
						throw (OssIllegalArgumentException)_exCopy;
					} else {
						throw Util.wrapException(_exCopy);
					}
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	// Rethrows any throwable without the compiler checking it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
