/*
 * Serves as the RMI-IIOP client proxy for the AuditTrail remote interface and its inherited
 * EJBObject methods. Each method first asks Util.isLocal whether the target lives in the caller's
 * ORB. If it does not, the method writes its arguments into a CORBA request named after the
 * operation and invokes it. An application-exception reply is turned into the declared checked
 * exception when its repository id matches, and into UnexpectedException otherwise. If the target
 * is local, the method gets the servant through _servant_preinvoke, copies arguments, results and
 * exceptions with Util.copyObject to keep pass-by-value semantics, and releases the servant in a
 * finally block. Class objects used for value marshalling are loaded on first use and cached in
 * static fields.
 */
package com.nokia.oss.interfaces.audittrail;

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
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

public class _AuditTrail_Stub extends Stub implements com.nokia.oss.interfaces.audittrail.AuditTrail
{

  /**
   * Repository ids this stub reports to the ORB, the AuditTrail interface first and then its
   * EJBObject parent.
   */
  private static final String [] _type_ids = {
    "RMI:com.nokia.oss.interfaces.audittrail.AuditTrail:0000000000000000",
    "RMI:javax.ejb.EJBObject:0000000000000000"

  };

  public String[] _ids ()
  {
    // A clone is returned so that callers cannot alter the shared static array.
    return (String[])_type_ids.clone ();
  }

 public void audit(boolean p0, List p1) throws RemoteException, com.nokia.oss.interfaces.audittrail.AuditException{
  if (!Util.isLocal (this)) // remote case
    {
      try
	{
      InputStream in = null;
      try
        {
          // The operation name encodes the parameter types so the server can tell the two audit
          // overloads apart; true asks for a reply.
          OutputStream out  = (OutputStream) this._request ("audit__boolean__java_util_List", true);
          out.write_boolean (p0);
          // The list is sent as a value type, so it must be Serializable; its Class is looked up
          // once and cached in listClass.
          out.write_value ((Serializable) p1, (listClass != null) ? listClass : ( listClass = classForName("java.util.List")) );
          _invoke (out);
        }
      catch (ApplicationException e)
        {
          in = (InputStream) e.getInputStream ();
          // An application-exception reply starts with the exception's repository id, which must
          // be read before the exception value itself.
          String id = in.read_string();
          // Only this id maps to the declared AuditException; the value is unmarshalled using the
          // cached AuditException class.
          if (id.equals ("IDL:com/nokia/oss/interfaces/audittrail/AuditEx:1.0"))
            throw (com.nokia.oss.interfaces.audittrail.AuditException) in.read_value ((auditExceptionClass != null) ? auditExceptionClass : ( auditExceptionClass = classForName("com.nokia.oss.interfaces.audittrail.AuditException")) );
          else
            throw new UnexpectedException (id);
	}
      catch (RemarshalException e)
	{
	  // RemarshalException means the ORB wants the request sent again, so the whole call is
	  // repeated from the start.
	  audit (p0, p1);
	}
      finally
	{
	  // Runs on every path; on a normal return in is still null because the void reply is never
	  // read.
	  this._releaseReply (in);
	}
	}
      catch (SystemException ex)
	{
	  // Converts CORBA system exceptions into the RemoteException subclasses that RMI callers
	  // expect.
	  throw Util.mapSystemException (ex);
	}
    }

  else // local case
    {

      // Returns null when the servant cannot be called locally; the method then calls itself
      // again, which re-tests isLocal and may take the remote path.
      ServantObject so = _servant_preinvoke ("audit__boolean__java_util_List",
                    (auditTrailClass != null) ? auditTrailClass : ( auditTrailClass = classForName("com.nokia.oss.interfaces.audittrail.AuditTrail")));
      if (so == null) {
    	  audit (p0, p1);
    	  return;
      }
      try {
    	  // The servant gets a copy, so changes it makes to the list are not seen by the caller.
    	  List copyOfp1 = (List) Util.copyObject(p1, _orb());
    	  ((com.nokia.oss.interfaces.audittrail.AuditTrail)so.servant).audit(p0, copyOfp1);
      } catch (Throwable ex) {
    	  // The exception is copied before it is rethrown; anything that is not the declared
    	  // AuditException is passed to Util.wrapException, which yields a RemoteException.
    	  Throwable copyOfEx = (Throwable) Util.copyObject(ex, _orb());
    	  if (copyOfEx instanceof AuditException) throw (AuditException) copyOfEx;
    	  else throw Util.wrapException (copyOfEx);
      } finally {
       	  _servant_postinvoke(so);
      }
    }
  }


  /**
   * Follows the same remote and local flow as the two-argument audit, with the operation enum sent
   * as a third value.
   */
  public void audit(boolean p0, List p1, com.nokia.oss.interfaces.audittrail.AuditTrailConstants.AuditOperationEnum p2) throws RemoteException, com.nokia.oss.interfaces.audittrail.AuditException{
  if (!Util.isLocal (this)) // remote case
    {
      try
	{
      InputStream in = null;
      try
        {
          OutputStream out  = (OutputStream) this._request ("audit__boolean__java_util_List__com_nokia_oss_interfaces_audittrail_AuditTrailConstants__AuditOperationEnum", true);
          out.write_boolean (p0);
          out.write_value ((Serializable) p1, (listClass != null) ? listClass : ( listClass = classForName("java.util.List")) );
          // The nested enum class is loaded by its binary name, with $ before the inner class
          // name.
          out.write_value (p2 , (auditOperationEnumClass != null) ? auditOperationEnumClass : ( auditOperationEnumClass = classForName("com.nokia.oss.interfaces.audittrail.AuditTrailConstants$AuditOperationEnum")) );
          _invoke (out);
        }
      catch (ApplicationException e)
        {
          in = (InputStream) e.getInputStream ();
          String id = in.read_string();
          if (id.equals ("IDL:com/nokia/oss/interfaces/audittrail/AuditEx:1.0"))
            throw (com.nokia.oss.interfaces.audittrail.AuditException) in.read_value ( (auditExceptionClass != null) ? auditExceptionClass : (auditExceptionClass = classForName("com.nokia.oss.interfaces.audittrail.AuditException")) );
          else
            throw new UnexpectedException (id);
        }
      catch (RemarshalException e)
        {
          audit (p0, p1, p2);
        }
      finally
        {
          this._releaseReply (in);
        }
	}
      catch (SystemException ex)
	  {
	    throw Util.mapSystemException (ex);
	  }
    }

  else // local case
    {
      ServantObject so = _servant_preinvoke ("audit__boolean__java_util_List__com_nokia_oss_interfaces_audittrail_AuditTrailConstants__AuditOperationEnum",
                    (auditTrailClass != null) ? auditTrailClass : (auditTrailClass = classForName("com.nokia.oss.interfaces.audittrail.AuditTrail")));
      if (so == null) {
    	  audit (p0, p1, p2);
    	  return;
      }
      try {
    	  // copyObjects copies both arguments in one call, so an object shared by p1 and p2 stays
    	  // shared between the two copies.
    	  Object[] tmpObjs = Util.copyObjects(new Object[] {p1,p2}, _orb());
    	  List copyOfp1 = (List)tmpObjs[0];
    	  com.nokia.oss.interfaces.audittrail.AuditTrailConstants.AuditOperationEnum copyOfp2 = (com.nokia.oss.interfaces.audittrail.AuditTrailConstants.AuditOperationEnum)tmpObjs[1];
    	  ((com.nokia.oss.interfaces.audittrail.AuditTrail)so.servant).audit(p0, copyOfp1, copyOfp2);
      } catch (Throwable ex) {
    	  Throwable copyOfEx = (Throwable) Util.copyObject(ex, _orb());
    	  if (copyOfEx instanceof AuditException) throw (AuditException) copyOfEx;
    	  else throw Util.wrapException (copyOfEx);
      } finally {
       	  _servant_postinvoke(so);
      }
    }
  }


  // Constructors
  public _AuditTrail_Stub() {}


  /**
   * Wraps the checked ClassNotFoundException in NoClassDefFoundError, so the marshalling
   * expressions that call this need no catch block.
   */
  static Class classForName(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException cnfe) {
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }

  /**
   * These fields stay null until first use and are filled without locking; a race only repeats
   * Class.forName, which returns the same Class for the same loader.
   */
  static Class ejbHomeClass;
  static Class auditTrailClass;
  static Class removeExceptionClass;
  static Class listClass;
  static Class auditExceptionClass;
  static Class auditOperationEnumClass;

    public EJBHome getEJBHome() throws RemoteException{
  if (!Util.isLocal (this)) // remote case
    {
      try
	{
      org.omg.CORBA.portable.InputStream in = null;
      try
        {
          org.omg.CORBA.portable.OutputStream out  = this._request ("_get_EJBHome", true);
          in    = this._invoke (out);
          // The home arrives as a plain object reference and must be narrowed to EJBHome before it
          // can be cast.
          EJBHome result = (EJBHome) PortableRemoteObject.narrow(in.read_Object (), ejbHomeClass != null ? ejbHomeClass : ( ejbHomeClass = classForName("javax.ejb.EJBHome")) );
          return result;
        }
      catch (ApplicationException e)
        {
          in = e.getInputStream ();
          String id = in.read_string();
          // This method declares no checked exceptions, so every application exception is reported
          // as unexpected.
          throw new UnexpectedException (id);
        }
      catch (RemarshalException e)
	{
	  // Resends the request, as in audit, and returns the result of the new attempt.
	  return getEJBHome ();
	}
      finally
	{
	  this._releaseReply (in);
	}
	}
      catch (SystemException ex)
	{
	  throw Util.mapSystemException (ex);
	}
    }

  else // local case
    {

      ServantObject so = _servant_preinvoke ("_get_EJBHome",
                    (auditTrailClass != null) ? auditTrailClass : ( auditTrailClass = classForName("com.nokia.oss.interfaces.audittrail.AuditTrail")));
      if (so == null) {
    	  return getEJBHome();
      }
      try {
    	      // The servant's home is copied before it is returned, as results are on every local
    	      // path.
    	      EJBHome copyOfp0 = ((com.nokia.oss.interfaces.audittrail.AuditTrail)so.servant).getEJBHome();
    	      return (EJBHome)Util.copyObject(copyOfp0, _orb());
       } catch (Throwable ex) {
    	   throw Util.wrapException ((Throwable) Util.copyObject(ex, _orb()));
       } finally {
    	  _servant_postinvoke(so);
       }
    }  

  }





    public Handle getHandle() throws RemoteException{
  if (!Util.isLocal (this)) // remote case
    {
      try
	{
      InputStream in = null;
      try
        {
          org.omg.CORBA.portable.OutputStream out  = this._request ("_get_handle", true);
          in    = (InputStream) this._invoke (out);
          // Handle is read as an abstract interface, so it may arrive either as an object
          // reference or as a value.
          Handle result = (Handle) in.read_abstract_interface();
          return result;
        }
      catch (ApplicationException e)
        {
          in = (InputStream) e.getInputStream ();
          String id = in.read_string();
          throw new UnexpectedException (id);
        }
      catch (RemarshalException e)
	{
	  return getHandle ();
	}
      finally
	{
	  this._releaseReply (in);
	}
	}
      catch (SystemException ex)
	{
	  throw Util.mapSystemException (ex);
	}
    }

  else // local case
    {

      ServantObject so = _servant_preinvoke ("_get_handle",
                    (auditTrailClass != null) ? auditTrailClass : ( auditTrailClass = classForName("com.nokia.oss.interfaces.audittrail.AuditTrail")));
      if (so == null) {
    	  return getHandle();
      }
      try {
    	  Handle copyOfp0 = ((com.nokia.oss.interfaces.audittrail.AuditTrail)so.servant).getHandle();
    	  return (Handle)Util.copyObject(copyOfp0, _orb());
       } catch (Throwable ex) {
    	   	throw Util.wrapException ((Throwable) Util.copyObject(ex, _orb()));
       } finally {
       	_servant_postinvoke(so);
       }
    }  

  }





    public java.lang.Object getPrimaryKey() throws RemoteException{
  if (!Util.isLocal (this)) // remote case
    {
      try
	{
      org.omg.CORBA.portable.InputStream in = null;
      try
        {
          org.omg.CORBA.portable.OutputStream out  = this._request ("_get_primaryKey", true);
          in    = this._invoke (out);
          // The primary key is read as a CORBA any, so its Java type is not fixed in advance.
          java.lang.Object result = Util.readAny(in);
          return result;
        }
      catch (ApplicationException e)
        {
          in = e.getInputStream ();
          String id = in.read_string();
          throw new UnexpectedException (id);
        }
      catch (RemarshalException e)
	{
	  return getPrimaryKey ();
	}
      finally
	{
	  this._releaseReply (in);
	}
	}
      catch (SystemException ex)
	{
	  throw Util.mapSystemException (ex);
	}
    }

  else // local case
    {

      ServantObject so = _servant_preinvoke ("_get_primaryKey",
                    (auditTrailClass != null) ? auditTrailClass : ( auditTrailClass = classForName("com.nokia.oss.interfaces.audittrail.AuditTrail")));
      if (so == null) {
    	  return getPrimaryKey();
      }
      try {
    	  java.lang.Object copyOfp0 = ((com.nokia.oss.interfaces.audittrail.AuditTrail)so.servant).getPrimaryKey();
          return Util.copyObject(copyOfp0, _orb());
       } catch (Throwable ex) {
   	   		throw Util.wrapException ((Throwable) Util.copyObject(ex, _orb()));
       } finally {
       	_servant_postinvoke(so);
       }
    }  

  }








  public boolean isIdentical(EJBObject p0) throws RemoteException{
  if (!Util.isLocal (this)) // remote case
    {
      try
	{
      org.omg.CORBA.portable.InputStream in = null;
      try
        {
          org.omg.CORBA.portable.OutputStream out  = this._request ("isIdentical", true);
          // p0 is written as a remote object reference rather than being serialized by value.
          Util.writeRemoteObject (out, p0);
          in    = this._invoke (out);
          boolean result = (boolean) in.read_boolean ();
          return result;
        }
      catch (ApplicationException e)
        {
          in = e.getInputStream ();
          String id = in.read_string();
          throw new UnexpectedException (id);
        }
      catch (RemarshalException e)
	{
	  return isIdentical (p0);
	}
      finally
	{
	  this._releaseReply (in);
	}
	}
      catch (SystemException ex)
	{
	  throw Util.mapSystemException (ex);
	}
    }

  else // local case
    {
      ServantObject so = _servant_preinvoke ("isIdentical",
                    (auditTrailClass != null) ? auditTrailClass : (auditTrailClass = classForName("com.nokia.oss.interfaces.audittrail.AuditTrail")));
      if (so == null) {
	  return isIdentical(p0);
      }
      try {
    	  // The argument is copied so that the servant compares against its own copy of the
    	  // reference.
    	  EJBObject copyOfp0 = (EJBObject)Util.copyObject(p0, _orb());
    	  return ((com.nokia.oss.interfaces.audittrail.AuditTrail)so.servant).isIdentical(copyOfp0);
       } catch (Throwable ex) {
   	   		throw Util.wrapException ((Throwable) Util.copyObject(ex, _orb()));
       } finally {
       	_servant_postinvoke(so);
       }
    }  

  }





  public void remove() throws RemoteException, RemoveException{
  if (!Util.isLocal (this)) // remote case
    {
      try
	{
      InputStream in = null;
      try
        {
          org.omg.CORBA.portable.OutputStream out  = this._request ("remove", true);
          _invoke (out);
        }
      catch (ApplicationException e)
        {
          in = (InputStream) e.getInputStream ();
          String id = in.read_string();
          // Only RemoveException's repository id is mapped to the declared exception; any other id
          // becomes UnexpectedException.
          if (id.equals ("IDL:javax/ejb/RemoveEx:1.0"))
            throw (RemoveException) in.read_value ((removeExceptionClass != null) ? removeExceptionClass : ( removeExceptionClass = classForName("javax.ejb.RemoveException")) );
          else
            throw new UnexpectedException (id);
        }
      catch (RemarshalException e)
	  {
	    remove ();
	  }
      finally
	  {
	    this._releaseReply (in);
	  }
	}
      catch (SystemException ex)
	{
	  throw Util.mapSystemException (ex);
	}
    }

  else // local case
    {
      ServantObject so = _servant_preinvoke ("remove",
                    (auditTrailClass != null) ? auditTrailClass : (auditTrailClass = classForName("com.nokia.oss.interfaces.audittrail.AuditTrail")));
      if (so == null) {
    	  // The return is needed so that the retried call does not fall through into the servant
    	  // block with a null servant.
    	  remove ();
    	  return;
      }
      try {
       ((com.nokia.oss.interfaces.audittrail.AuditTrail)so.servant).remove();
      } catch (Throwable ex) {
    	  Throwable copyOfEx = (Throwable) Util.copyObject(ex, _orb());
    	  // Errors and runtime exceptions from the servant are wrapped like any other non-declared
    	  // exception.
    	  if (copyOfEx instanceof RemoveException) throw (RemoveException)copyOfEx;
    	  else throw Util.wrapException (copyOfEx);
      } finally {
       	_servant_postinvoke(so);
      }
    }  

  }
}
