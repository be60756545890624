/*
 * Serves one job session object over IIOP. _invoke maps the operation name to a private handler,
 * which reads any argument from the input stream, calls the session wrapper held in target, and
 * writes the return value or a RemoveException into the reply. execute carries the job's
 * JobSessionContext in and out as values, while the other handlers answer the standard EJB object
 * calls through the EJSWrapper methods. setTarget must run before requests arrive, and
 * _set_delegate keeps orb matched to the delegate for deactivate.
 */
package com.nokia.oss.interfaces.scheduler.jobsession;

import java.rmi.Remote;

import javax.rmi.CORBA.Tie;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA.portable.UnknownException;
import org.omg.CORBA_2_3.portable.ObjectImpl;

public class _EJSRemoteStatelessViewStateCalculationJobSessionEJ_cb170450_Tie extends ObjectImpl implements Tie {
  /**
   * Session wrapper that all handlers call. It is null until setTarget runs; a request that
   * arrives before then fails and reaches the caller as UnknownException.
   */
  private EJSRemoteStatelessViewStateCalculationJobSessionEJ_cb170450 target = null;
  private ORB orb = null;
  
  /**
   * Repository ids returned, as a copy, by _ids.
   */
  private static final String[] _type_ids = {
      "RMI:com.nokia.oss.interfaces.scheduler.jobsession.JobSession:0000000000000000",
      "RMI:javax.ejb.EJBObject:0000000000000000",
      "RMI:com.nokia.oss.interfaces.scheduler.jobsession.JobSessionIF:0000000000000000",
      "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000",
      "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000"
  };
  
  /**
   * Loaded on first use through classForName and kept for later requests. jobSessionContextClass
   * serves both for reading the argument and for writing the result of execute.
   */
  static java.lang.Class removeExceptionClass;
  static java.lang.Class ejbObjectClass;
  static java.lang.Class jobSessionContextClass;
  
  public _EJSRemoteStatelessViewStateCalculationJobSessionEJ_cb170450_Tie() {
  }
  
  /**
   * Returns the home as a remote object reference.
   */
  private OutputStream _get_EJBHome(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler reply) throws Throwable {
    javax.ejb.EJBHome retVal = ((com.ibm.ejs.container.EJSWrapper)target).getEJBHome();
    OutputStream out = reply.createReply();
    Util.writeRemoteObject(out, retVal);
    return out;
  }
  /**
   * Writes the handle as an abstract object.
   */
  private OutputStream _get_handle(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler reply) throws Throwable {
    javax.ejb.Handle retVal = ((com.ibm.ejs.container.EJSWrapper)target).getHandle();
    OutputStream out = reply.createReply();
    Util.writeAbstractObject(out, retVal);
    return out;
  }
  /**
   * The primary key is written as a CORBA any, so its runtime type travels with it.
   */
  private OutputStream _get_primaryKey(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler reply) throws Throwable {
    java.lang.Object retVal = ((com.ibm.ejs.container.EJSWrapper)target).getPrimaryKey();
    OutputStream out = reply.createReply();
    Util.writeAny(out, retVal);
    return out;
  }
  public String[] _ids() {
    return (String[])_type_ids.clone();
  }
  public OutputStream _invoke(String s, org.omg.CORBA.portable.InputStream in, ResponseHandler reply) throws SystemException {
    try {
      org.omg.CORBA_2_3.portable.InputStream _in = (org.omg.CORBA_2_3.portable.InputStream)in;
      // Operations are told apart by their sixth character
      switch (s.charAt(5)) {
        case 'E':
          if (s.equals("_get_EJBHome")) {
            return _get_EJBHome(_in, reply);
          }
          break;
        case 'e':
          if (s.equals("remove")) {
            return remove(_in, reply);
          }
          break;
        case 'h':
          if (s.equals("_get_handle")) {
            return _get_handle(_in, reply);
          }
          break;
        case 'n':
          if (s.equals("isIdentical")) {
            return isIdentical(_in, reply);
          }
          break;
        case 'p':
          if (s.equals("_get_primaryKey")) {
            return _get_primaryKey(_in, reply);
          }
          break;
        case 't':
          if (s.equals("execute")) {
            return execute(_in, reply);
          }
          break;
        default:
          break;
      } // end switch
      // Reached when the sixth character matches no case, or when the full name differs from the
      // one tested for that character.
      throw new BAD_OPERATION();
    } catch (SystemException e) {
      throw e;
    } catch (Throwable e) {
      throw new UnknownException(e);
    }
  } // end _invoke
  /**
   * Tracks the ORB of the current delegate so deactivate can tell whether the servant is
   * connected.
   */
  public void _set_delegate(Delegate delegate) {
    super._set_delegate(delegate);
    if (delegate != null) {
      orb = _orb();
    } else {
      orb = null;
    }
  }
  /**
   * Turns a missing class into NoClassDefFoundError, which _invoke then wraps in UnknownException.
   */
  static java.lang.Class classForName(String className) {
    try {
      return java.lang.Class.forName(className);
    } catch (ClassNotFoundException ex) {
      throw new java.lang.NoClassDefFoundError(ex.getMessage());
    }
  }
  /**
   * Does nothing without a delegate. Otherwise it disconnects and clears the delegate, which also
   * resets orb.
   */
  public void deactivate() {
    if (orb != null) {
      orb.disconnect(this);
      _set_delegate(null);
    }
  }
  private OutputStream execute(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler reply) throws Throwable {
    // The context is read as a value typed with the JobSessionContext class, and the same cached
    // class types the returned value written below.
    com.nokia.oss.interfaces.scheduler.jobsession.JobSessionContext arg0 = (com.nokia.oss.interfaces.scheduler.jobsession.JobSessionContext)in.read_value(jobSessionContextClass != null ? jobSessionContextClass :  (jobSessionContextClass = classForName("com.nokia.oss.interfaces.scheduler.jobsession.JobSessionContext")));
    com.nokia.oss.interfaces.scheduler.jobsession.JobSessionContext retVal = target.execute(arg0);
    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
    out.write_value((java.io.Serializable)retVal, jobSessionContextClass != null ? jobSessionContextClass :  (jobSessionContextClass = classForName("com.nokia.oss.interfaces.scheduler.jobsession.JobSessionContext")));
    return out;
  }
  public Remote getTarget() {
    return target;
  }
  private OutputStream isIdentical(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler reply) throws Throwable {
    // The argument is read as an object reference of type EJBObject and compared by the wrapper;
    // the reply carries only the boolean.
    javax.ejb.EJBObject arg0 = (javax.ejb.EJBObject)in.read_Object(ejbObjectClass != null ? ejbObjectClass :  (ejbObjectClass = classForName("javax.ejb.EJBObject")));
    boolean retVal = ((com.ibm.ejs.container.EJSWrapper)target).isIdentical(arg0);
    OutputStream out = reply.createReply();
    out.write_boolean(retVal);
    return out;
  }
  public ORB orb() {
    return _orb();
  }
  public void orb(ORB orb) {
    orb.connect(this);
  }
  private OutputStream remove(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler reply) throws Throwable {
    // remove reads no arguments. Only RemoveException becomes an exception reply, written as its
    // id string followed by the exception value; other failures propagate to _invoke.
    try {
      ((com.ibm.ejs.container.EJSWrapper)target).remove();
    } catch(javax.ejb.RemoveException ex) {
      String _id = "IDL:javax/ejb/RemoveEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
      out.write_string(_id);
      out.write_value((java.io.Serializable)ex, removeExceptionClass != null ? removeExceptionClass :  (removeExceptionClass = classForName("javax.ejb.RemoveException")));
      return out;
    }
    // Success sends an empty normal reply.
    OutputStream out = reply.createReply();
    return out;
  }
  public void setTarget(Remote target) {
    // Throws ClassCastException for any Remote that is not this session wrapper.
    this.target = (EJSRemoteStatelessViewStateCalculationJobSessionEJ_cb170450)target;
  }
  public org.omg.CORBA.Object thisObject() {
    return this;
  }
}
