/*
 * Lets remote clients call a session object through RMI-IIOP: _invoke picks a handler from the
 * operation name, and the handler unmarshals arguments from the request, calls the target and
 * writes the result into a reply stream it returns. The standard object operations reach the
 * target through its EJSWrapper view, while execute calls it through its own type, passing a
 * JobSessionContext value in and getting one back. RemoveException is the only exception turned
 * into an exception reply. setTarget must precede dispatch, and _set_delegate tracks the ORB that
 * deactivate uses.
 */
package com.nokia.oss.irp.common.scheduler;

import com.nokia.oss.interfaces.scheduler.jobsession.JobSessionContext;
import com.ibm.ejs.container.EJSWrapper;

import java.rmi.Remote;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Tie;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA.portable.UnknownException;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.ObjectImpl;

/**
 * Tie class for RMI-IIOP interface
 * com.nokia.oss.interfaces.scheduler.jobsession.JobSession
 **/

public class _EJSRemoteStatelessApplyScheduling_5dc0c3ec_Tie
  extends ObjectImpl
  implements Tie
{

  /**
   * Set only by setTarget; every handler dereferences it, so it must be assigned before the tie
   * receives requests.
   */
  private EJSRemoteStatelessApplyScheduling_5dc0c3ec target = null;
  /**
   * Cached by _set_delegate and non-null only while a delegate is attached.
   */
  private ORB orb = null;

  private static final String[] _type_ids =
  {
    "RMI:com.nokia.oss.interfaces.scheduler.jobsession.JobSession:0000000000000000",
    "RMI:javax.ejb.EJBObject:0000000000000000",
    "RMI:com.nokia.oss.interfaces.scheduler.jobsession.JobSessionIF:0000000000000000",
    "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000",
    "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000"
  };

  public String[] _ids()
  {
    try
    {
      // Cloning keeps callers from altering the static array shared by all instances.
      return (String[])_type_ids.clone();
    }
    
    catch(Throwable ex)
    {
      // rethrow rethrows ex as is; the return type only allows the throw keyword here.
      throw rethrow(ex);
    }
  }

  public org.omg.CORBA.portable.OutputStream _invoke(
    String method,
    org.omg.CORBA.portable.InputStream _in,
    ResponseHandler reply)
    throws SystemException
  {
    try
    {
      InputStream in = (InputStream)_in;

      // The character at index 5 differs for every supported name, so one switch picks the
      // candidate and equals confirms it; for example "execute" has 't' there and "isIdentical"
      // has 'n'. A name shorter than six characters makes charAt throw, and the catch below
      // reports that as UnknownException.
      switch(method.charAt(5))
      {

        case 'E': //_get_EJBHome
          if(method.equals("_get_EJBHome")) return _get_EJBHome(in, reply);
        break;

        case 'e': //remove
          if(method.equals("remove")) return remove(in, reply);
        break;

        case 'h': //_get_handle
          if(method.equals("_get_handle")) return _get_handle(in, reply);
        break;

        case 'n': //isIdentical
          if(method.equals("isIdentical")) return isIdentical(in, reply);
        break;

        case 'p': //_get_primaryKey
          if(method.equals("_get_primaryKey")) return _get_primaryKey(in, reply);
        break;

        case 't': //execute
          if(method.equals("execute")) return execute(in, reply);
        break;

      }
      // Reached when no case matches or the full name differs from the one its index-5 character
      // suggested.
      throw new BAD_OPERATION();
    }
    catch(SystemException ex) { throw ex; }
    catch(Throwable ex) { throw new UnknownException(ex); }
  }

  // ------------------------------------------------------------
  // get_EJBHome
  // ------------------------------------------------------------
  private OutputStream _get_EJBHome(
    InputStream in,
    ResponseHandler reply)
    throws Throwable
  {

    // Object-level operations go through the EJSWrapper view of the target, so setTarget must
    // supply an object of that type; the home travels back as a remote reference.
    EJBHome result = ((EJSWrapper)target).getEJBHome();

    OutputStream _out = reply.createReply();
    Util.writeRemoteObject( _out, result);

    return _out;
  }

  // ------------------------------------------------------------
  // get_handle
  // ------------------------------------------------------------
  private OutputStream _get_handle(
    InputStream in,
    ResponseHandler reply)
    throws Throwable
  {

    // Written as an abstract interface, letting the stream carry a reference or a value.
    Handle result = ((EJSWrapper)target).getHandle();

    OutputStream _out = reply.createReply();
    Util.writeAbstractObject( _out, result);

    return _out;
  }

  // ------------------------------------------------------------
  // get_primaryKey
  // ------------------------------------------------------------
  private OutputStream _get_primaryKey(
    InputStream in,
    ResponseHandler reply)
    throws Throwable
  {

    // The key's static type is Object, so it is written as a CORBA any.
    Object result = ((EJSWrapper)target).getPrimaryKey();

    OutputStream _out = reply.createReply();
    Util.writeAny( _out, result);

    return _out;
  }

  // ------------------------------------------------------------
  // remove
  // ------------------------------------------------------------
  static Class removeExceptionClass;
  private OutputStream remove(
    InputStream in,
    ResponseHandler reply)
    throws Throwable
  {

    try
    { 
      ((EJSWrapper)target).remove();

    }
    catch (RemoveException _ex0)
    {
      // RemoveException becomes an exception reply with the repository id string first and the
      // exception value second; other throwables propagate to _invoke.
      String ex_name = "IDL:javax/ejb/RemoveEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream _out =
        (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
      _out.write_string(ex_name);
      _out.write_value(_ex0, removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
      return _out;
    }

    // With no return value, success is an empty normal reply.
    return reply.createReply();
  }

  // ------------------------------------------------------------
  // execute
  // ------------------------------------------------------------
  static Class jobSessionContextClass;
  /**
   * Reads the context as a value type, calls execute on the target and writes the returned context
   * back as a value; both directions share jobSessionContextClass, which is loaded on first use.
   */
  private OutputStream execute(
    InputStream in,
    ResponseHandler reply)
    throws Throwable
  {

    JobSessionContext context=(com.nokia.oss.interfaces.scheduler.jobsession.JobSessionContext)in.read_value(jobSessionContextClass != null ? jobSessionContextClass : (jobSessionContextClass = loadClass("com.nokia.oss.interfaces.scheduler.jobsession.JobSessionContext")));

    // No exception from execute is mapped to an exception reply here; it reaches _invoke, which
    // rethrows system exceptions and wraps the rest as UnknownException.
    JobSessionContext result = target.execute( context);

    org.omg.CORBA_2_3.portable.OutputStream _out =
      (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();

    _out.write_value(result, jobSessionContextClass != null ? jobSessionContextClass : (jobSessionContextClass = loadClass("com.nokia.oss.interfaces.scheduler.jobsession.JobSessionContext")));

    return _out;
  }

  // ------------------------------------------------------------
  // isIdentical
  // ------------------------------------------------------------
  static Class ejbObjectClass;
  private OutputStream isIdentical(
    InputStream in,
    ResponseHandler reply)
    throws Throwable
  {

    // read_Object is given the EJBObject class so the incoming reference comes back as a stub of
    // that type.
    EJBObject arg1=(EJBObject) in.read_Object(ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));

    boolean result = ((EJSWrapper)target).isIdentical( arg1);

    OutputStream _out = reply.createReply();
    // The reply body is just the single boolean from the comparison.
    _out.write_boolean( result);

    return _out;
  }

  // ------------------------------------------------------------
  // Helper method 'loadClass'
  // ------------------------------------------------------------
  static Class loadClass( String class_name)
  {
    try
      {
        return Class.forName(class_name);
      }
      catch (ClassNotFoundException _ex0)
      {
        // ClassNotFoundException is turned into NoClassDefFoundError, an unchecked Error that
        // _invoke wraps as UnknownException.
        throw new NoClassDefFoundError(_ex0.getMessage());
      }
  }

  // ------------------------------------------------------------
  // RMI-IIOP operation __set_delegate
  // ------------------------------------------------------------

  public void _set_delegate(Delegate delegate) 
  {
    super._set_delegate(delegate);
    // Keeps orb in step with the delegate: set on attach, cleared on detach.
    if (delegate != null)
      orb = _orb();
    else
      orb = null;
  }

  // ------------------------------------------------------------
  // deactivate
  // ------------------------------------------------------------

  public void deactivate()
  {
    // A tie that was never connected, or was already deactivated, has a null orb, so this call
    // then does nothing.
    if (orb != null)
    {
      orb.disconnect(this);
      _set_delegate(null);
    }
  }

  // ------------------------------------------------------------
  // Get the target for this tie
  // ------------------------------------------------------------
  public Remote getTarget()
  {
    return (Remote)target;
  }

  // ------------------------------------------------------------
  // Get the ORB for this tie
  // ------------------------------------------------------------
  public ORB orb()
  {
    return _orb();
  }

  // ------------------------------------------------------------
  // Set the target for this tie
  // ------------------------------------------------------------
  public void setTarget(Remote target)
  {
    // The cast fails with ClassCastException for any object of another type.
    this.target = (EJSRemoteStatelessApplyScheduling_5dc0c3ec)target;
  }

  // ------------------------------------------------------------
  // Set the ORB for this tie
  // ------------------------------------------------------------
  public void orb(ORB orb)
  {
    // Connecting does not set the orb field directly; only _set_delegate does.
    orb.connect(this);
  }

  /**
   * Get the corba object associated with this RMI  object impl tie.
   * @return org.omg.CORBA.Object
   **/
  public org.omg.CORBA.Object thisObject()
  {
    return this;
  }

  private static <T extends Throwable> RuntimeException rethrow( Throwable x) throws T
  {
    // Because the cast is erased, checked exceptions pass through without being declared.
    throw (T)x;
  }
}
