/*
 * Serves the remote home of the job session over IIOP. The ORB calls _invoke with an operation
 * name, and _invoke picks a private handler. Each handler reads its arguments from the input
 * stream, calls the home wrapper held in target, and writes the result or a declared exception
 * into a reply made by the ResponseHandler. setTarget must run before any request arrives.
 * _set_delegate keeps the orb field in step with the delegate, so deactivate knows whether there
 * is a connection to drop.
 */
package com.nokia.oss.interfaces.scheduler.jobsession;

import java.rmi.Remote;

import javax.ejb.EJBMetaData;
import javax.ejb.HomeHandle;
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

public class _EJSRemoteStatelessViewStateCalculationJobSessionEJHome_cb170450_Tie extends ObjectImpl implements Tie {
  /**
   * Home wrapper that every handler delegates to. It is null until setTarget runs, and a request
   * that arrives before then fails with a NullPointerException, which _invoke turns into
   * UnknownException.
   */
  private EJSRemoteStatelessViewStateCalculationJobSessionEJHome_cb170450 target = null;
  private ORB orb = null;
  
  /**
   * Repository ids this servant reports through _ids.
   */
  private static final String[] _type_ids = {
      "RMI:com.nokia.oss.interfaces.scheduler.jobsession.JobSessionHome:0000000000000000",
      "RMI:javax.ejb.EJBHome:0000000000000000",
      "RMI:javax.ejb.EJBObject:0000000000000000",
      "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000",
      "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000"
  };
  
  /**
   * Class objects looked up on first use through classForName and then reused by later requests in
   * any instance of this class.
   */
  static java.lang.Class handleClass;
  static java.lang.Class removeExceptionClass;
  static java.lang.Class ejbMetaDataClass;
  static java.lang.Class createExceptionClass;
  
  public _EJSRemoteStatelessViewStateCalculationJobSessionEJHome_cb170450_Tie() {
  }
  
  /**
   * Takes no arguments and writes the metadata as a value typed with the EJBMetaData class.
   */
  private OutputStream _get_EJBMetaData(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler reply) throws Throwable {
    EJBMetaData retVal = target.getEJBMetaData();
    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
    out.write_value((java.io.Serializable)retVal, ejbMetaDataClass != null ? ejbMetaDataClass :  (ejbMetaDataClass = classForName("javax.ejb.EJBMetaData")));
    return out;
  }
  /**
   * The home handle is written as an abstract object rather than as a typed value.
   */
  private OutputStream _get_homeHandle(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler reply) throws Throwable {
    HomeHandle retVal = target.getHomeHandle();
    OutputStream out = reply.createReply();
    Util.writeAbstractObject(out, retVal);
    return out;
  }
  public String[] _ids() {
    // Returns a copy so callers cannot change the shared static array.
    return (String[])_type_ids.clone();
  }
  public OutputStream _invoke(String s, org.omg.CORBA.portable.InputStream in, ResponseHandler reply) throws SystemException {
    try {
      org.omg.CORBA_2_3.portable.InputStream _in = (org.omg.CORBA_2_3.portable.InputStream)in;
      // Dispatches on the name length first and then confirms with equals. For example, "create"
      // has length 6 and "_get_homeHandle" has length 15. Both remove overloads have length 24, so
      // that case tests each full name in turn.
      switch (s.length()) {
        case 6:
          if (s.equals("create")) {
            return create(_in, reply);
          }
          break;
        case 15:
          if (s.equals("_get_homeHandle")) {
            return _get_homeHandle(_in, reply);
          }
          break;
        case 16:
          if (s.equals("_get_EJBMetaData")) {
            return _get_EJBMetaData(_in, reply);
          }
          break;
        case 24:
          if (s.equals("remove__java_lang_Object")) {
            return remove__java_lang_Object(_in, reply);
          } else if (s.equals("remove__javax_ejb_Handle")) {
            return remove__javax_ejb_Handle(_in, reply);
          }
          break;
        default:
          break;
      } // end switch
      // Reached by any name that no case matched, including a name whose length matches but whose
      // text differs.
      throw new BAD_OPERATION();
    } catch (SystemException e) {
      throw e;
    } catch (Throwable e) {
      throw new UnknownException(e);
    }
  } // end _invoke
  public void _set_delegate(Delegate delegate) {
    super._set_delegate(delegate);
    // Caches the ORB while a delegate is set and clears it when the delegate is removed;
    // deactivate relies on this field.
    if (delegate != null) {
      orb = _orb();
    } else {
      orb = null;
    }
  }
  /**
   * A missing class is reported as NoClassDefFoundError, which is not a SystemException, so it
   * leaves the handler and _invoke wraps it in UnknownException.
   */
  static java.lang.Class classForName(String className) {
    try {
      return java.lang.Class.forName(className);
    } catch (ClassNotFoundException ex) {
      throw new java.lang.NoClassDefFoundError(ex.getMessage());
    }
  }
  private OutputStream create(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler reply) throws Throwable {
    JobSession retVal;
    try {
      retVal = target.create();
    } catch(javax.ejb.CreateException ex) {
      String _id = "IDL:javax/ejb/CreateEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
      out.write_string(_id);
      out.write_value((java.io.Serializable)ex, createExceptionClass != null ? createExceptionClass :  (createExceptionClass = classForName("javax.ejb.CreateException")));
      return out;
    }
    OutputStream out = reply.createReply();
    Util.writeRemoteObject(out, retVal);
    return out;
  }
  public void deactivate() {
    // Does nothing when no delegate is set. Otherwise it disconnects and clears the delegate,
    // which also nulls orb, so a second call does nothing.
    if (orb != null) {
      orb.disconnect(this);
      _set_delegate(null);
    }
  }
  public Remote getTarget() {
    return target;
  }
  public ORB orb() {
    return _orb();
  }
  public void orb(ORB orb) {
    orb.connect(this);
  }
  private OutputStream remove__java_lang_Object(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler reply) throws Throwable {
    // The key arrives as a CORBA any and is passed to the wrapper unchanged.
    java.lang.Object arg0 = (java.lang.Object)Util.readAny(in);
    try {
      target.remove(arg0);
    } catch(javax.ejb.RemoveException ex) {
      String _id = "IDL:javax/ejb/RemoveEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
      out.write_string(_id);
      out.write_value((java.io.Serializable)ex, removeExceptionClass != null ? removeExceptionClass :  (removeExceptionClass = classForName("javax.ejb.RemoveException")));
      return out;
    }
    // A successful remove answers with an empty normal reply.
    OutputStream out = reply.createReply();
    return out;
  }
  private OutputStream remove__javax_ejb_Handle(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler reply) throws Throwable {
    // Unlike the Object overload, the handle is read as an abstract interface typed with the
    // Handle class.
    javax.ejb.Handle arg0 = (javax.ejb.Handle)in.read_abstract_interface(handleClass != null ? handleClass :  (handleClass = classForName("javax.ejb.Handle")));
    try {
      target.remove(arg0);
    } catch(javax.ejb.RemoveException ex) {
      String _id = "IDL:javax/ejb/RemoveEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
      out.write_string(_id);
      out.write_value((java.io.Serializable)ex, removeExceptionClass != null ? removeExceptionClass :  (removeExceptionClass = classForName("javax.ejb.RemoveException")));
      return out;
    }
    OutputStream out = reply.createReply();
    return out;
  }
  public void setTarget(Remote target) {
    // The cast throws ClassCastException for any Remote that is not this home wrapper.
    this.target = (EJSRemoteStatelessViewStateCalculationJobSessionEJHome_cb170450)target;
  }
  public org.omg.CORBA.Object thisObject() {
    return this;
  }
}
