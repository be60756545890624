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
}
