/*
 * Serves RMI-IIOP requests for a home object whose remote interface creates JobSession objects:
 * _invoke matches the operation name to one private handler, which reads any arguments from the
 * request, calls the target and returns the reply stream it wrote. A CreateException or
 * RemoveException from the target is sent as an exception reply, a repository id string followed
 * by the exception value, and anything else ends as a CORBA system exception. The target must be
 * set through setTarget before requests are dispatched, and the ORB recorded by _set_delegate is
 * what deactivate disconnects from. Marshaling classes are cached in static fields after first
 * use.
 */
package com.nokia.oss.irp.common.scheduler;

import com.nokia.oss.interfaces.scheduler.jobsession.JobSession;
import java.io.Serializable;
import java.rmi.Remote;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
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
 * com.nokia.oss.interfaces.scheduler.jobsession.JobSessionHome
 **/

public class _EJSRemoteStatelessQueueEventSenderHome_bb42a1d2_Tie
  extends ObjectImpl
  implements Tie
{

  /**
   * Assigned only in setTarget; until then each handler would fail with a NullPointerException
   * that _invoke wraps as UnknownException.
   */
  private EJSRemoteStatelessQueueEventSenderHome_bb42a1d2 target = null;
  /**
   * Written only by _set_delegate, so it is non-null exactly while the tie holds a delegate.
   */
  private ORB orb = null;

  private static final String[] _type_ids =
  {
    "RMI:com.nokia.oss.interfaces.scheduler.jobsession.JobSessionHome:0000000000000000",
    "RMI:javax.ejb.EJBHome:0000000000000000",
    "RMI:javax.ejb.EJBObject:0000000000000000",
    "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000",
    "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000"
  };

  public String[] _ids()
  {
    try
    {
      // The clone stops callers from modifying the static id array shared across instances.
      return (String[])_type_ids.clone();
    }
    
    catch(Throwable ex)
    {
      // rethrow throws ex itself; the RuntimeException result exists only so this line can be a
      // throw statement.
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

      // Switching on length narrows the choice before equals checks the full name;
      // "_get_homeHandle" is 15 characters, and both remove overloads are 24, so that case
      // compares twice.
      switch(method.length())
      {

        case 6: //create
          if(method.equals("create")) return create(in, reply);
        break;

        case 15: //_get_homeHandle
          if(method.equals("_get_homeHandle")) return _get_homeHandle(in, reply);
        break;

        case 16: //_get_EJBMetaData
          if(method.equals("_get_EJBMetaData")) return _get_EJBMetaData(in, reply);
        break;

        case 24: //remove__java_lang_Object,remove__javax_ejb_Handle
          if(method.equals("remove__java_lang_Object")) return remove__java_lang_Object(in, reply);
          if(method.equals("remove__javax_ejb_Handle")) return remove__javax_ejb_Handle(in, reply);
        break;

      }
      // Unknown names land here; the catches below let SystemExceptions through as they are and
      // wrap every other Throwable in UnknownException.
      throw new BAD_OPERATION();
    }
    catch(SystemException ex) { throw ex; }
    catch(Throwable ex) { throw new UnknownException(ex); }
  }

  // ------------------------------------------------------------
  // get_homeHandle
  // ------------------------------------------------------------
  private OutputStream _get_homeHandle(
    InputStream in,
    ResponseHandler reply)
    throws Throwable
  {

    HomeHandle result = target.getHomeHandle();

    OutputStream _out = reply.createReply();
    // The home handle is marshaled as an abstract interface, which may be sent as an object
    // reference or as a value.
    Util.writeAbstractObject( _out, result);

    return _out;
  }

  // ------------------------------------------------------------
  // get_EJBMetaData
  // ------------------------------------------------------------
  private OutputStream _get_EJBMetaData(
    InputStream in,
    ResponseHandler reply)
    throws Throwable
  {

    EJBMetaData result = target.getEJBMetaData();

    org.omg.CORBA_2_3.portable.OutputStream _out =
      (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();

    // The cast to Serializable is needed for write_value; the EJBMetaData class is looked up once
    // and cached in ejbMetaDataClass.
    _out.write_value((Serializable)result, ejbMetaDataClass != null ? ejbMetaDataClass : (ejbMetaDataClass = loadClass("javax.ejb.EJBMetaData")));

    return _out;
  }

  // ------------------------------------------------------------
  // remove(java.lang.Object) type methods
  // ------------------------------------------------------------
  private OutputStream remove__java_lang_Object(
    InputStream in,
    ResponseHandler reply)
    throws Throwable
  {

    // A primary key of static type Object travels as a CORBA any.
    Object primaryKey=Util.readAny( in);

    try
    { 
      target.remove( primaryKey);

    }
    catch (RemoveException _ex0)
    {
      // RemoveException alone is mapped to an exception reply, repository id string first and
      // exception value second; other throwables go up to _invoke.
      String ex_name = "IDL:javax/ejb/RemoveEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream _out =
        (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
      _out.write_string(ex_name);
      _out.write_value(_ex0, removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
      return _out;
    }

    // Success for this void operation is an empty normal reply.
    return reply.createReply();
  }

  // ------------------------------------------------------------
  // remove(javax.ejb.Handle) type methods
  // ------------------------------------------------------------
  private OutputStream remove__javax_ejb_Handle(
    InputStream in,
    ResponseHandler reply)
    throws Throwable
  {

    // The handle class tells read_abstract_interface which type to produce from the abstract
    // interface in the stream.
    Handle handle=(javax.ejb.Handle)in.read_abstract_interface(handleClass != null ? handleClass : (handleClass = loadClass("javax.ejb.Handle")));

    try
    { 
      target.remove( handle);

    }
    catch (RemoveException _ex0)
    {
      String ex_name = "IDL:javax/ejb/RemoveEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream _out =
        (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
      _out.write_string(ex_name);
      _out.write_value(_ex0, removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
      return _out;
    }

    return reply.createReply();
  }

  // ------------------------------------------------------------
  // create methods
  // ------------------------------------------------------------
  static Class handleClass;
  /**
   * Each cache is null until its first use, when a handler's conditional expression calls
   * loadClass and stores the result.
   */
  static Class removeExceptionClass;
  static Class ejbMetaDataClass;
  static Class createExceptionClass;
  private OutputStream create(
    InputStream in,
    ResponseHandler reply)
    throws Throwable
  {

    JobSession result;
    try
    {

      // A CreateException becomes an exception reply; a returned session is written as a remote
      // reference below.
      result = target.create();
    }
    catch (CreateException _ex0)
    {
      String ex_name = "IDL:javax/ejb/CreateEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream _out =
        (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
      _out.write_string(ex_name);
      _out.write_value(_ex0, createExceptionClass != null ? createExceptionClass : (createExceptionClass = loadClass("javax.ejb.CreateException")));
      return _out;
    }

    OutputStream _out = reply.createReply();
    Util.writeRemoteObject( _out, result);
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
        // A missing class is reported as NoClassDefFoundError, which _invoke turns into
        // UnknownException.
        throw new NoClassDefFoundError(_ex0.getMessage());
      }
  }

  // ------------------------------------------------------------
  // RMI-IIOP operation __set_delegate
  // ------------------------------------------------------------

  public void _set_delegate(Delegate delegate) 
  {
    super._set_delegate(delegate);
    // The ORB is captured when a delegate is attached and forgotten when it is removed.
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
    // Skipped when no ORB is recorded; since _set_delegate(null) clears orb, repeated calls do
    // nothing after the first.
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
    // A target of any other type throws ClassCastException here.
    this.target = (EJSRemoteStatelessQueueEventSenderHome_bb42a1d2)target;
  }

  // ------------------------------------------------------------
  // Set the ORB for this tie
  // ------------------------------------------------------------
  public void orb(ORB orb)
  {
    // The orb field is not set here; it changes only through _set_delegate.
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
    // The unchecked cast to T lets a checked Throwable leave without being declared.
    throw (T)x;
  }
}
