/*
 * CORBA server-side tie that receives IIOP requests for a remote home, calls the home object held
 * in target and encodes the reply. The ORB calls _invoke with an operation name, and _invoke
 * routes it to one private handler per operation. Each handler reads its arguments from the input
 * stream in the order the client wrote them. It then writes either the result or a declared
 * exception into a reply created by the ResponseHandler. setTarget must run before any request is
 * served, and _set_delegate keeps the ORB reference in orb so that deactivate can disconnect the
 * tie.
 */
package com.nokia.oss.tpfvis.visimp;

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

public class _EJSRemoteStatelessViewEventSenderHome_018bf4a9_Tie extends ObjectImpl
  implements Tie
{
  /**
   * Class objects used for marshalling; loadClass resolves each one the first time a handler needs
   * it, and it is cached for later requests.
   */
  static Class ejbMetaDataClass;
  static Class handleClass;
  static Class removeExceptionClass;
  static Class createExceptionClass;
  private EJSRemoteStatelessViewEventSenderHome_018bf4a9 target = null;
  private ORB orb = null;
  /**
   * Repository IDs reported through _ids, so a client can narrow the reference to the home
   * interface or to any of the listed super-interfaces.
   */
  private static final String[] _type_ids = { "RMI:com.nokia.oss.tpfvis.visimp.ViewEventSenderHome:0000000000000000", "RMI:javax.ejb.EJBHome:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000", "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000", "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000" };

  private OutputStream _get_EJBMetaData(InputStream in, ResponseHandler handler)
    throws Throwable
  {
    EJBMetaData metaData = this.target.getEJBMetaData();
    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createReply();

    out.write_value((Serializable)metaData, ejbMetaDataClass != null ? ejbMetaDataClass : (ejbMetaDataClass = loadClass("javax.ejb.EJBMetaData")));

    return out;
  }

  private OutputStream _get_homeHandle(InputStream in, ResponseHandler handler) throws Throwable
  {
    HomeHandle homeHandle = this.target.getHomeHandle();
    OutputStream out = handler.createReply();

    Util.writeAbstractObject(out, homeHandle);

    return out;
  }

  public String[] _ids()
  {
    try
    {
      // Returns a clone so that callers cannot alter the shared static array.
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
      // Switching on the name length first cuts the string comparisons down to one or two
      // candidates. For example, "create" has length 6, and both remove overloads have length 24,
      // so that case tests each name in turn.
      switch (method.length())
      {
      case 6:
        if (method.equals("create")) {
          return create(in, handler); } break;
      case 15:
        if (method.equals("_get_homeHandle")) {
          return _get_homeHandle(in, handler); }
        break;
      case 16:
        if (method.equals("_get_EJBMetaData")) {
          return _get_EJBMetaData(in, handler); }
        break;
      case 24:
        // The two remove overloads share one name, so the operation name carries the argument type
        // to tell them apart.
        if (method.equals("remove__java_lang_Object")) {
          return remove__java_lang_Object(in, handler); }
        if (method.equals("remove__javax_ejb_Handle")) {
          return remove__javax_ejb_Handle(in, handler); }
        break;
      }
      // An unknown name, or a known length with no matching name, ends here and the client gets
      // BAD_OPERATION.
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

    // Caches the ORB while a delegate is attached and clears it when detached; deactivate depends
    // on this.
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
      // A missing class surfaces as an Error rather than a checked exception, and when it happens
      // inside a handler, _invoke wraps it in UnknownException.
      throw new NoClassDefFoundError(e.getMessage()); }
  }

  private OutputStream create(InputStream in, ResponseHandler handler) throws Throwable {
    try {
      ViewEventSender sender = this.target.create();
      OutputStream out = handler.createReply();

      Util.writeRemoteObject(out, sender);

      return out;
    } catch (CreateException e) {
      String id = "IDL:javax/ejb/CreateEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();

      out.write_string(id);
      out.write_value(e, createExceptionClass != null ? createExceptionClass : (createExceptionClass = loadClass("javax.ejb.CreateException")));

      return out;
    }
  }

  public void deactivate() {
    // Only a connected tie is disconnected; clearing the delegate then sets orb to null, so a
    // second call does nothing.
    if (this.orb != null) {
      this.orb.disconnect(this);

      _set_delegate(null);
    }
  }

  public Remote getTarget() {
    return this.target;
  }

  public ORB orb() {
    return _orb();
  }

  public void orb(ORB orb) {
    orb.connect(this);
  }

  private OutputStream remove__java_lang_Object(InputStream in, ResponseHandler handler) throws Throwable {
    // The primary key arrives as a CORBA any, so its type is not fixed by the signature.
    Object primaryKey = Util.readAny(in);
    try {
      this.target.remove(primaryKey);

      return handler.createReply();
    }
    catch (RemoveException e) {
      String id = "IDL:javax/ejb/RemoveEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();

      out.write_string(id);
      out.write_value(e, removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));

      return out;
    }
  }

  private OutputStream remove__javax_ejb_Handle(InputStream in, ResponseHandler handler) throws Throwable
  {
    // The handle is read as an abstract interface, matching the way _get_homeHandle writes
    // handles.
    Handle handle = (Handle)in.read_abstract_interface(handleClass != null ? handleClass : (handleClass = loadClass("javax.ejb.Handle")));
    try {
      this.target.remove(handle);

      return handler.createReply();
    }
    catch (RemoveException e) {
      String id = "IDL:javax/ejb/RemoveEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();

      out.write_string(id);
      out.write_value(e, removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));

      return out;
    }
  }

  public void setTarget(Remote remote) {
    // Any other Remote type fails here with ClassCastException; until this runs, target is null
    // and every handler would fail.
    this.target = ((EJSRemoteStatelessViewEventSenderHome_018bf4a9)remote);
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
