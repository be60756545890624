/*
 * CORBA server-side tie for a remote bean object. _invoke routes each incoming operation name to a
 * handler that reads the arguments and calls the bean's own methods (send, sendRebuildEvent) on
 * target. The standard EJBObject methods are called instead through the EJSWrapper view of the
 * same object, and the handler then writes the reply. Declared checked exceptions
 * (RemoveException, JMSException, NamingException) go back as exception replies tagged with an IDL
 * repository ID, and anything else becomes UnknownException. setTarget must supply the object
 * before requests arrive, and the ORB reference tracked by _set_delegate lets deactivate
 * disconnect the tie.
 */
package com.nokia.oss.tpfvis.visimp;

import com.ibm.ejs.container.EJSWrapper;

import java.rmi.Remote;
import java.util.ArrayList;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.jms.JMSException;
import javax.naming.NamingException;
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

public class _EJSRemoteStatelessViewEventSender_018bf4a9_Tie extends ObjectImpl
  implements Tie
{
  /**
   * Marshalling classes that loadClass loads on first use; they stay cached in these static fields
   * for every later request.
   */
  static Class jmsExceptionClass;
  static Class namingExceptionClass;
  static Class arrayListClass;
  static Class booleanClass;
  static Class removeExceptionClass;
  static Class ejbObjectClass;
  private EJSRemoteStatelessViewEventSender_018bf4a9 target = null;
  private ORB orb = null;
  /**
   * IDs returned by _ids; listing the EJBObject ID lets clients narrow the reference to the
   * generic bean interface as well as to the specific one.
   */
  private static final String[] _type_ids = { "RMI:com.nokia.oss.tpfvis.visimp.ViewEventSender:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000", "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000", "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000" };

  private OutputStream _get_EJBHome(InputStream in, ResponseHandler handler)
    throws Throwable
  {
    // The standard EJBObject operations cast target to EJSWrapper, so target must be an instance
    // of it as well as of its declared type.
    EJBHome ejbHome = ((EJSWrapper)this.target).getEJBHome();
    OutputStream out = handler.createReply();

    Util.writeRemoteObject(out, ejbHome);

    return out;
  }

  private OutputStream _get_handle(InputStream in, ResponseHandler handler) throws Throwable
  {
    Handle handle = ((EJSWrapper)this.target).getHandle();
    OutputStream out = handler.createReply();

    Util.writeAbstractObject(out, handle);

    return out;
  }

  private OutputStream _get_primaryKey(InputStream in, ResponseHandler handler) throws Throwable
  {
    Object primaryKey = ((EJSWrapper)this.target).getPrimaryKey();
    OutputStream out = handler.createReply();

    // Written as an any because the key's type is not fixed.
    Util.writeAny(out, primaryKey);

    return out;
  }

  public String[] _ids()
  {
    try
    {
      return (String[])_type_ids.clone();
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream input, ResponseHandler handler)
    throws SystemException
  {
    try
    {
      InputStream in = (InputStream)input;
      // Dispatch goes by name length first, then by exact match. "isIdentical" and "_get_handle"
      // are both 11 characters long, so case 11 compares both.
      switch (method.length())
      {
      case 4:
        if (method.equals("send")) {
          return send(in, handler); }
        break;
      case 6:
        if (method.equals("remove")) {
          return remove(in, handler); }
        break;
      case 11:
        if (method.equals("isIdentical")) {
          return isIdentical(in, handler); }
        if (method.equals("_get_handle")) {
          return _get_handle(in, handler); }
        break;
      case 12:
        if (method.equals("_get_EJBHome")) {
          return _get_EJBHome(in, handler); }
        break;
      case 15:
        if (method.equals("_get_primaryKey")) {
          return _get_primaryKey(in, handler); }
        break;
      case 16:
        if (method.equals("sendRebuildEvent")) {
          return sendRebuildEvent(in, handler); }
        break;
      }
      // Reached when no name matches; the client receives BAD_OPERATION.
      throw new BAD_OPERATION();
    } catch (SystemException e) {
      throw e;
    } catch (Throwable e) {
      throw new UnknownException(e);
    }
  }

  public void _set_delegate(Delegate delegate)
  {
    super._set_delegate(delegate);

    // orb mirrors whether a delegate is attached, so deactivate knows whether the tie is still
    // connected.
    if (delegate != null)
      this.orb = _orb();
    else
      this.orb = null;
  }

  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // Becomes an Error, so a missing class fails the request as UnknownException through
      // _invoke.
      throw new NoClassDefFoundError(e.getMessage()); }
  }

  public void deactivate() {
    if (this.orb != null) {
      this.orb.disconnect(this);

      _set_delegate(null);
    }
  }

  public Remote getTarget() {
    return this.target;
  }

  private OutputStream isIdentical(InputStream in, ResponseHandler handler) throws Throwable {
    // Reads the other bean as an object reference, compares it with this one through the container
    // wrapper and replies with a single boolean.
    EJBObject other = (EJBObject)in.read_Object(ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
    boolean identical = ((EJSWrapper)this.target).isIdentical(other);
    OutputStream out = handler.createReply();

    out.write_boolean(identical);

    return out;
  }

  public ORB orb() {
    return _orb();
  }

  /**
   * Registers this tie with the given ORB.
   */
  public void orb(ORB orb) {
    orb.connect(this);
  }

  private OutputStream remove(InputStream in, ResponseHandler handler) throws Throwable {
    try {
      ((EJSWrapper)this.target).remove();
      return handler.createReply();
    } catch (RemoveException e) {
      String id = "IDL:javax/ejb/RemoveEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();

      out.write_string(id);
      out.write_value(e, removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));

      return out;
    }
  }

  private OutputStream send(InputStream in, ResponseHandler handler) throws Throwable {
    // Arguments must be read in the order the client wrote them: the list value first, then the
    // Boolean.
    ArrayList list = (ArrayList)in.read_value(arrayListClass != null ? arrayListClass : (arrayListClass = loadClass("java.util.ArrayList")));

    Boolean flag = (Boolean)in.read_value(booleanClass != null ? booleanClass : (booleanClass = loadClass("java.lang.Boolean")));

    try
    {
      this.target.send(list, flag);
      return handler.createReply();
    }
    catch (JMSException e) {
      String id = "IDL:javax/jms/JMSEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();

      out.write_string(id);
      out.write_value(e, jmsExceptionClass != null ? jmsExceptionClass : (jmsExceptionClass = loadClass("javax.jms.JMSException")));

      return out;
    }
    catch (NamingException e) {
      String id = "IDL:javax/naming/NamingEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();

      out.write_string(id);
      out.write_value(e, namingExceptionClass != null ? namingExceptionClass : (namingExceptionClass = loadClass("javax.naming.NamingException")));

      return out;
    }
  }

  private OutputStream sendRebuildEvent(InputStream in, ResponseHandler handler) throws Throwable {
    try {
      // The operation takes no arguments, so nothing is read from the input stream before the
      // call.
      this.target.sendRebuildEvent();
      return handler.createReply();
    } catch (JMSException e) {
      String id = "IDL:javax/jms/JMSEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();

      out.write_string(id);
      out.write_value(e, jmsExceptionClass != null ? jmsExceptionClass : (jmsExceptionClass = loadClass("javax.jms.JMSException")));

      return out;
    }
    catch (NamingException e) {
      String id = "IDL:javax/naming/NamingEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();

      out.write_string(id);
      out.write_value(e, namingExceptionClass != null ? namingExceptionClass : (namingExceptionClass = loadClass("javax.naming.NamingException")));

      return out;
    }
  }

  public void setTarget(Remote remote) {
    // Any other Remote type fails here with ClassCastException; target stays null until this runs.
    this.target = ((EJSRemoteStatelessViewEventSender_018bf4a9)remote);
  }

  public org.omg.CORBA.Object thisObject() {
    return this;
  }

  // Rethrows any throwable without having to declare checked exceptions.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T)thrown;
  }
}
