/*
 * Client-side RMI-IIOP proxy for a remote filter-tree service that also carries the standard
 * EJBObject operations. Each method first asks Util.isLocal whether the target object lives in
 * this process. If it does not, the method marshals its arguments into a CORBA request named after
 * the operation, invokes it, and then either unmarshals the reply or rebuilds a declared exception
 * from the repository ID at the head of the error reply. If the target is local, the method gets
 * the servant through _servant_preinvoke, calls it directly on copies of the arguments, copies the
 * result back, and releases the servant with _servant_postinvoke in a finally block. Class objects
 * needed for marshalling are loaded lazily through loadClass and cached in static fields that all
 * instances share.
 */
package com.nokia.oss.desfis.filtif;

import java.io.Serializable;
import java.rmi.UnexpectedException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.RemoveException;
import javax.oss.OssIllegalArgumentException;
import javax.oss.OssIllegalStateException;
import javax.oss.OssResyncRequiredException;
import javax.oss.OssSetException;
import javax.oss.OssUnsupportedOperationException;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Extends javax.rmi.CORBA.Stub, whose ORB delegate supplies _request, _invoke, _releaseReply,
 * _servant_preinvoke, _servant_postinvoke and _orb. Apart from the ID array, the only state is the
 * static class cache at the bottom of the class.
 */
public class _FilterServices_Stub extends javax.rmi.CORBA.Stub implements com.nokia.oss.desfis.filtif.FilterServices {
   
  
  /**
   * Returns a clone so that a caller who edits the returned array cannot change the interface IDs
   * this stub reports to the ORB.
   */
  public String[] _ids() {
    return (String[])__ids.clone();
  }
  
  /**
   * Repository IDs of the interfaces this reference supports, most derived first: the service
   * interface, then EJBObject, then the business-methods interface. The ORB matches these strings
   * against the server's, so they must stay exactly as written.
   */
  private String[] __ids = {
    "RMI:com.nokia.oss.desfis.filtif.FilterServices:0000000000000000",
    "RMI:javax.ejb.EJBObject:0000000000000000",
    "RMI:com.nokia.oss.desfis.filtif.FilterServicesBusinessMethods:0000000000000000"};
  
  /**
   * Builds a bare stub with no delegate; every remote or local call below goes through the
   * delegate, so one must be attached, by the ORB or by Stub.connect, before use.
   */
  public _FilterServices_Stub() {
  }
  
  /**
   * Widens an array argument to Serializable so that the write_value(Serializable, Class) overload
   * of the output stream is chosen; every Java array is Serializable, so the cast holds for each
   * array passed here, and null passes through unchanged.
   */
  private Serializable cast_array(Object obj) {
      return (Serializable) obj;
  }
  
  /**
   * Sends item by value and returns the key the service produces for it.
   * OssIllegalArgumentException is the only declared application exception, so any other exception
   * ID in an error reply becomes an UnexpectedException.
   */
  public com.nokia.oss.desfis.filtif.FilterTreeItemKey createFilterTreeItemByValue(com.nokia.oss.desfis.filtif.FilterTreeItemValue item) throws java.rmi.RemoteException    , javax.oss.OssIllegalArgumentException  {
      // Util.isLocal picks the path: false leads to a marshalled network request, and true means
      // the servant may be callable in this process.
      if (!Util.isLocal(this)) {
          InputStream _in = null;
          try {
              // The operation name carries a parameter-type suffix because this method is
              // overloaded; the Java-to-IDL mapping tells overloads apart by appending mangled
              // parameter types, so the string must match the server side exactly. The true flag
              // asks for a reply.
              OutputStream _out = (OutputStream)_request("createFilterTreeItemByValue__com_nokia_oss_desfis_filtif_FilterTreeItemValue",true);
              // Writes item as a valuetype of the declared class; the ternary loads that Class
              // once and keeps it in filterTreeItemValueClass for every later call.
              _out.write_value(item, filterTreeItemValueClass != null ? filterTreeItemValueClass : (filterTreeItemValueClass = loadClass("com.nokia.oss.desfis.filtif.FilterTreeItemValue")));
              // _invoke sends the request and waits; a declared exception comes back as
              // ApplicationException, and a request the ORB wants sent again comes back as
              // RemarshalException.
              _in = (InputStream)_invoke(_out);
              // The reply body holds only the returned FilterTreeItemKey, read as a value of that
              // class.
              com.nokia.oss.desfis.filtif.FilterTreeItemKey __result = (com.nokia.oss.desfis.filtif.FilterTreeItemKey)_in.read_value(filterTreeItemKeyClass != null ? filterTreeItemKeyClass : (filterTreeItemKeyClass = loadClass("com.nokia.oss.desfis.filtif.FilterTreeItemKey")));
              return __result;
          } catch (org.omg.CORBA.portable.ApplicationException _ex) {
              try {
                // An error reply stream starts with the exception's repository ID string, followed
                // by the marshalled exception itself.
                _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
                String _id = _in.read_string();
                // IDs follow the Java-to-IDL form, in which a trailing "Exception" becomes "Ex".
                // For example, OssIllegalArgumentException travels as
                // "IDL:javax/oss/OssIllegalArgumentEx:1.0" and is read back as its own class.
                if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                  throw (javax.oss.OssIllegalArgumentException)_in.read_value(illegalArgumentExceptionClass != null ? illegalArgumentExceptionClass : (illegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")));
                else
                  throw new UnexpectedException(_id);
              } catch (org.omg.CORBA.SystemException _ex2) {
                  // A system exception raised while decoding the error reply is mapped the same
                  // way as one from the call itself.
                  throw Util.mapSystemException(_ex2);
              }
          } catch (org.omg.CORBA.portable.RemarshalException _ex) {
              // The ORB asks for the request to be marshalled again, for example after a location
              // forward, so the method calls itself with the same arguments and returns what that
              // attempt returns.
              return createFilterTreeItemByValue(item);
          } catch (org.omg.CORBA.SystemException _ex) {
              // Util.mapSystemException turns a CORBA system exception, such as a communication
              // failure, into the RMI-side exception the caller sees, normally a RemoteException.
              throw Util.mapSystemException(_ex);
          } finally {
              // Runs on every exit, so the reply stream goes back to the ORB whether the call
              // returned, threw, or failed before _in was set.
              _releaseReply(_in);
          }
      } else {
          // Asks the ORB for the in-process servant for this operation, typed as
          // FilterServicesBusinessMethods, the interface whose methods the servant will be called
          // through.
          ServantObject _so = _servant_preinvoke("createFilterTreeItemByValue__com_nokia_oss_desfis_filtif_FilterTreeItemValue",
                      businessMethodsClass != null ? businessMethodsClass : (businessMethodsClass = loadClass("com.nokia.oss.desfis.filtif.FilterServicesBusinessMethods")));
          // A null ServantObject means the servant cannot be used directly right now; calling the
          // method again starts over at the isLocal test.
          if (_so == null) {
              return createFilterTreeItemByValue(item);
          }
          try {
            FilterTreeItemValue ___arg0;
            // The argument is copied with Util.copyObject so the servant works on its own object
            // and cannot alter the caller's, which matches the by-value behaviour of the remote
            // path.
            ___arg0 = (FilterTreeItemValue)Util.copyObject(item, _orb());
            // The returned key is copied as well, so the caller and the servant never share the
            // result object.
            return (FilterTreeItemKey)Util.copyObject(((FilterServicesBusinessMethods) _so.servant).createFilterTreeItemByValue(___arg0), _orb());
          } catch (Throwable ex) {
              // A thrown exception is copied before it is rethrown, for the same isolation as
              // arguments and results.
              Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                // A declared exception is rethrown as its own type, just as the remote path does
                // after reading its ID.
                if (exCopy instanceof OssIllegalArgumentException) {
                  throw (OssIllegalArgumentException)exCopy;
                }
                // Any undeclared throwable goes through Util.wrapException, which maps it to the
                // client-side RMI form a remote caller would have seen.
                throw Util.wrapException(exCopy);
          } finally {
              // Pairs the successful _servant_preinvoke with its release, whether the servant
              // returned or threw.
              _servant_postinvoke(_so);
          }
      }
  }
  
  /**
   * Same flow as the one-argument overload, with an extra overWrite flag; the flag is a primitive,
   * so it is written straight to the stream and passed to the servant without copying.
   */
  public com.nokia.oss.desfis.filtif.FilterTreeItemKey createFilterTreeItemByValue(com.nokia.oss.desfis.filtif.FilterTreeItemValue item, boolean overWrite) throws java.rmi.RemoteException    , javax.oss.OssIllegalArgumentException  {
      if (!Util.isLocal(this)) {
          InputStream _in = null;
          try {
              // The "__boolean" suffix is what tells this overload apart from the one-argument
              // version on the server, so a wrong name would reach the other method or fail.
              OutputStream _out = (OutputStream)_request("createFilterTreeItemByValue__com_nokia_oss_desfis_filtif_FilterTreeItemValue__boolean",true);
              _out.write_value(item, filterTreeItemValueClass != null ? filterTreeItemValueClass : (filterTreeItemValueClass = loadClass("com.nokia.oss.desfis.filtif.FilterTreeItemValue")));
              // Arguments are written in parameter order, item first and then the flag, which is
              // the order the receiving side reads them.
              _out.write_boolean(overWrite);
              _in = (InputStream)_invoke(_out);
              com.nokia.oss.desfis.filtif.FilterTreeItemKey __result = (com.nokia.oss.desfis.filtif.FilterTreeItemKey)_in.read_value(filterTreeItemKeyClass != null ? filterTreeItemKeyClass : (filterTreeItemKeyClass = loadClass("com.nokia.oss.desfis.filtif.FilterTreeItemKey")));
              return __result;
          } catch (org.omg.CORBA.portable.ApplicationException _ex) {
              try {
                _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
                String _id = _in.read_string();
                if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                  throw (javax.oss.OssIllegalArgumentException)_in.read_value(illegalArgumentExceptionClass != null ? illegalArgumentExceptionClass : (illegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")));
                else
                  throw new UnexpectedException(_id);
              } catch (org.omg.CORBA.SystemException _ex2) {
                  throw Util.mapSystemException(_ex2);
              }
          } catch (org.omg.CORBA.portable.RemarshalException _ex) {
              // On remarshal, resends the same item and flag by calling the method again.
              return createFilterTreeItemByValue(item, overWrite);
          } catch (org.omg.CORBA.SystemException _ex) {
              throw Util.mapSystemException(_ex);
          } finally {
              _releaseReply(_in);
          }
      } else {
          ServantObject _so = _servant_preinvoke("createFilterTreeItemByValue__com_nokia_oss_desfis_filtif_FilterTreeItemValue__boolean",
                      businessMethodsClass != null ? businessMethodsClass : (businessMethodsClass = loadClass("com.nokia.oss.desfis.filtif.FilterServicesBusinessMethods")));
          if (_so == null) {
              // No usable local servant, so the method starts over and may take the remote path.
              return createFilterTreeItemByValue(item, overWrite);
          }
          try {
            FilterTreeItemValue ___arg0;
            ___arg0 = (FilterTreeItemValue)Util.copyObject(item, _orb());
            // Only item needed copying; overWrite reaches the servant as the caller's value.
            return (FilterTreeItemKey)Util.copyObject(((FilterServicesBusinessMethods) _so.servant).createFilterTreeItemByValue(___arg0, overWrite), _orb());
          } catch (Throwable ex) {
              Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                if (exCopy instanceof OssIllegalArgumentException) {
                  throw (OssIllegalArgumentException)exCopy;
                }
                throw Util.wrapException(exCopy);
          } finally {
              _servant_postinvoke(_so);
          }
      }
  }
  
  /**
   * Deletes the items named by keys. It returns nothing and declares three application exceptions,
   * each decoded by ID in the remote path and by type in the local path.
   */
  public void deleteFilterTreeItemsByKeys(com.nokia.oss.desfis.filtif.FilterTreeItemKey[] keys) throws javax.oss.OssIllegalStateException     , javax.ejb.ObjectNotFoundException    , javax.oss.OssIllegalArgumentException    , java.rmi.RemoteException  {
      if (!Util.isLocal(this)) {
          InputStream _in = null;
          try {
              OutputStream _out = (OutputStream)_request("deleteFilterTreeItemsByKeys",true);
              // The key array is written as a value whose class is "[L...FilterTreeItemKey;", the
              // JVM binary name of FilterTreeItemKey[], which Class.forName accepts.
              _out.write_value(cast_array(keys), filterTreeItemKeyArrayClass != null ? filterTreeItemKeyArrayClass : (filterTreeItemKeyArrayClass = loadClass("[Lcom.nokia.oss.desfis.filtif.FilterTreeItemKey;")));
              // The reply carries no result, so it is not kept; _in stays null here, and the
              // finally still releases it.
              _invoke(_out);
              return;
          } catch (org.omg.CORBA.portable.ApplicationException _ex) {
            try {
              _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
              String _id = _in.read_string();
            // IDs are compared in turn, and the first match has its value read and thrown; an ID
            // that matches none of the three reaches the UnexpectedException below.
            if (_id.equals("IDL:javax/oss/OssIllegalStateEx:1.0"))
              throw (javax.oss.OssIllegalStateException)_in.read_value(illegalStateExceptionClass != null ? illegalStateExceptionClass : (illegalStateExceptionClass = loadClass("javax.oss.OssIllegalStateException")));
            if (_id.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0"))
              throw (javax.ejb.ObjectNotFoundException)_in.read_value(objectNotFoundExceptionClass != null ? objectNotFoundExceptionClass : (objectNotFoundExceptionClass = loadClass("javax.ejb.ObjectNotFoundException")));
            if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
              throw (javax.oss.OssIllegalArgumentException)_in.read_value(illegalArgumentExceptionClass != null ? illegalArgumentExceptionClass : (illegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")));
            throw new UnexpectedException(_id);
            } catch (org.omg.CORBA.SystemException _ex2) {
              throw Util.mapSystemException(_ex2);
            }
          } catch (org.omg.CORBA.portable.RemarshalException _ex) {
              // The recursive call does the whole delete; this void method then leaves the catch
              // and returns normally through the finally.
              deleteFilterTreeItemsByKeys(keys);
          } catch (org.omg.CORBA.SystemException _ex) {
              throw Util.mapSystemException(_ex);
          } finally {
              _releaseReply(_in);
          }
      } else {
          ServantObject _so = _servant_preinvoke("deleteFilterTreeItemsByKeys",
                      businessMethodsClass != null ? businessMethodsClass : (businessMethodsClass = loadClass("com.nokia.oss.desfis.filtif.FilterServicesBusinessMethods")));
          if (_so == null) {
              // Retries from the top when no local servant is available.
              deleteFilterTreeItemsByKeys(keys);
              // The explicit return is needed; without it, execution would go on to the try block
              // and dereference the null _so.
              return;
          }
          try {
            FilterTreeItemKey[] ___arg0;
            // Copying the array also copies the keys it holds, so the servant cannot alter the
            // caller's keys.
            ___arg0 = (FilterTreeItemKey[])Util.copyObject(keys, _orb());
            ((FilterServicesBusinessMethods) _so.servant).deleteFilterTreeItemsByKeys(___arg0);
          } catch (Throwable ex) {
              Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                // Each declared type is tested and rethrown in the same set as the remote path
                // decodes, so local and remote callers see the same exceptions.
                if (exCopy instanceof OssIllegalStateException) {
                  throw (OssIllegalStateException)exCopy;
                }
                if (exCopy instanceof ObjectNotFoundException) {
                  throw (ObjectNotFoundException)exCopy;
                }
                if (exCopy instanceof OssIllegalArgumentException) {
                  throw (OssIllegalArgumentException)exCopy;
                }
                throw Util.wrapException(exCopy);
          } finally {
              _servant_postinvoke(_so);
          }
      }
  }
  
  /**
   * Getter for the EJBObject home attribute, sent under the attribute-style name "_get_EJBHome".
   * No application exception is declared, so any error reply with an exception ID becomes an
   * UnexpectedException.
   */
  public javax.ejb.EJBHome getEJBHome() throws java.rmi.RemoteException  {
      if (!Util.isLocal(this)) {
          // Uses the plain org.omg.CORBA.portable streams, because this method reads an object
          // reference rather than a valuetype.
          org.omg.CORBA.portable.InputStream _in = null;
          try {
              org.omg.CORBA.portable.OutputStream _out = _request("_get_EJBHome",true);
              _in = _invoke(_out);
              // EJBHome is a remote interface, so the reply holds an object reference; read_Object
              // with the class returns a stub for that type.
              javax.ejb.EJBHome __result = (javax.ejb.EJBHome)_in.read_Object(ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
              return __result;
          } catch (org.omg.CORBA.portable.ApplicationException _ex) {
            try {
              _in = _ex.getInputStream();
              String _id = _in.read_string();
              // With nothing declared, whatever ID the reply names is reported only as an
              // UnexpectedException.
              throw new UnexpectedException(_id);
            } catch (org.omg.CORBA.SystemException _ex2) {
              throw Util.mapSystemException(_ex2);
            }
          } catch (org.omg.CORBA.portable.RemarshalException _ex) {
              return getEJBHome();
          } catch (org.omg.CORBA.SystemException _ex) {
              throw Util.mapSystemException(_ex);
          } finally {
              _releaseReply(_in);
          }
      } else {
          // This operation belongs to EJBObject, so the servant is looked up and cast as
          // javax.ejb.EJBObject rather than as the business interface.
          ServantObject _so = _servant_preinvoke("_get_EJBHome",
                      ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
          if (_so == null) {
              return getEJBHome();
          }
          try {
            // The home returned by the servant goes through copyObject before reaching the caller,
            // as results do on every local path.
            return (EJBHome)Util.copyObject(((EJBObject) _so.servant).getEJBHome(), _orb());
          } catch (Throwable ex) {
              Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                // Every servant exception is wrapped here, since only RemoteException is declared.
                throw Util.wrapException(exCopy);
          } finally {
              _servant_postinvoke(_so);
          }
      }
  }
  
  /**
   * Batch read: sends an array of keys and an array of attribute names, and receives one array of
   * FilterTreeItemValue. It declares three application exceptions.
   */
  public com.nokia.oss.desfis.filtif.FilterTreeItemValue[] getFilterTreeItemsByKeys(com.nokia.oss.desfis.filtif.FilterTreeItemKey[] keys, String[] attributes) throws javax.oss.OssIllegalArgumentException     , javax.ejb.ObjectNotFoundException    , javax.oss.OssUnsupportedOperationException    , java.rmi.RemoteException  {
      if (!Util.isLocal(this)) {
          InputStream _in = null;
          try {
              OutputStream _out = (OutputStream)_request("getFilterTreeItemsByKeys",true);
              _out.write_value(cast_array(keys), filterTreeItemKeyArrayClass != null ? filterTreeItemKeyArrayClass : (filterTreeItemKeyArrayClass = loadClass("[Lcom.nokia.oss.desfis.filtif.FilterTreeItemKey;")));
              // Attribute names go out as a String[] value, using the binary class name
              // "[Ljava.lang.String;".
              _out.write_value(cast_array(attributes), stringArrayClass != null ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")));
              _in = (InputStream)_invoke(_out);
              // The reply is read back as a FilterTreeItemValue[] value, using the array class
              // cached in filterTreeItemValueArrayClass.
              com.nokia.oss.desfis.filtif.FilterTreeItemValue[] __result = (com.nokia.oss.desfis.filtif.FilterTreeItemValue[])_in.read_value(filterTreeItemValueArrayClass != null ? filterTreeItemValueArrayClass : (filterTreeItemValueArrayClass = loadClass("[Lcom.nokia.oss.desfis.filtif.FilterTreeItemValue;")));
              return __result;
          } catch (org.omg.CORBA.portable.ApplicationException _ex) {
            try {
              _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
              String _id = _in.read_string();
            if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
              throw (javax.oss.OssIllegalArgumentException)_in.read_value(illegalArgumentExceptionClass != null ? illegalArgumentExceptionClass : (illegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")));
            if (_id.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0"))
              throw (javax.ejb.ObjectNotFoundException)_in.read_value(objectNotFoundExceptionClass != null ? objectNotFoundExceptionClass : (objectNotFoundExceptionClass = loadClass("javax.ejb.ObjectNotFoundException")));
            // This is the only method here that also decodes OssUnsupportedOperationException.
            if (_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0"))
              throw (javax.oss.OssUnsupportedOperationException)_in.read_value(unsupportedOperationExceptionClass != null ? unsupportedOperationExceptionClass : (unsupportedOperationExceptionClass = loadClass("javax.oss.OssUnsupportedOperationException")));
            throw new UnexpectedException(_id);
            } catch (org.omg.CORBA.SystemException _ex2) {
              throw Util.mapSystemException(_ex2);
            }
          } catch (org.omg.CORBA.portable.RemarshalException _ex) {
              // Resends both arrays unchanged after a remarshal request.
              return getFilterTreeItemsByKeys(keys,attributes);
          } catch (org.omg.CORBA.SystemException _ex) {
              throw Util.mapSystemException(_ex);
          } finally {
              _releaseReply(_in);
          }
      } else {
          ServantObject _so = _servant_preinvoke("getFilterTreeItemsByKeys",
                      businessMethodsClass != null ? businessMethodsClass : (businessMethodsClass = loadClass("com.nokia.oss.desfis.filtif.FilterServicesBusinessMethods")));
          if (_so == null) {
              return getFilterTreeItemsByKeys(keys,attributes);
          }
          try {
            FilterTreeItemKey[] ___arg0;
            String[] ___arg1;
            // Both object arguments are placed in one array so that they can be copied together.
            Object[] args = new Object[2];
            args[0] = keys;
            args[1] = attributes;
            // Util.copyObjects copies all the arguments in one pass and keeps any references they
            // share shared in the copies, as a single remote marshal would; it returns a new array
            // whose positions match args.
            args = Util.copyObjects(args, _orb());
            ___arg0 = (FilterTreeItemKey[])args[0];
            ___arg1 = (String[])args[1];
            // The returned array, and the values in it, are copied before being handed to the
            // caller.
            return (FilterTreeItemValue[])Util.copyObject(((FilterServicesBusinessMethods) _so.servant).getFilterTreeItemsByKeys(___arg0,___arg1), _orb());
          } catch (Throwable ex) {
              Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                if (exCopy instanceof OssIllegalArgumentException) {
                  throw (OssIllegalArgumentException)exCopy;
                }
                if (exCopy instanceof ObjectNotFoundException) {
                  throw (ObjectNotFoundException)exCopy;
                }
                if (exCopy instanceof OssUnsupportedOperationException) {
                  throw (OssUnsupportedOperationException)exCopy;
                }
                throw Util.wrapException(exCopy);
          } finally {
              _servant_postinvoke(_so);
          }
      }
  }
  
  /**
   * Query by example: sends a template item and the names of the attributes to return, and gets
   * back an iterator over the matching values.
   */
  public com.nokia.oss.desfis.filtif.FilterTreeItemValueIterator getFilterTreeItemsByTemplate(com.nokia.oss.desfis.filtif.FilterTreeItemValue filterItem, String[] attributeNames) throws javax.oss.OssIllegalArgumentException     , javax.ejb.ObjectNotFoundException    , java.rmi.RemoteException  {
      if (!Util.isLocal(this)) {
          InputStream _in = null;
          try {
              OutputStream _out = (OutputStream)_request("getFilterTreeItemsByTemplate",true);
              _out.write_value(filterItem, filterTreeItemValueClass != null ? filterTreeItemValueClass : (filterTreeItemValueClass = loadClass("com.nokia.oss.desfis.filtif.FilterTreeItemValue")));
              _out.write_value(cast_array(attributeNames), stringArrayClass != null ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")));
              _in = (InputStream)_invoke(_out);
              // The iterator type is read with read_abstract_interface, which accepts either an
              // object reference or a value in the reply, so the result may be a remote stub or a
              // local object, depending on what the server sent.
              com.nokia.oss.desfis.filtif.FilterTreeItemValueIterator __result = (com.nokia.oss.desfis.filtif.FilterTreeItemValueIterator)_in.read_abstract_interface(filterTreeItemValueIteratorClass != null ? filterTreeItemValueIteratorClass : (filterTreeItemValueIteratorClass = loadClass("com.nokia.oss.desfis.filtif.FilterTreeItemValueIterator")));
              return __result;
          } catch (org.omg.CORBA.portable.ApplicationException _ex) {
            try {
              _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
              String _id = _in.read_string();
            if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
              throw (javax.oss.OssIllegalArgumentException)_in.read_value(illegalArgumentExceptionClass != null ? illegalArgumentExceptionClass : (illegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")));
            if (_id.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0"))
              throw (javax.ejb.ObjectNotFoundException)_in.read_value(objectNotFoundExceptionClass != null ? objectNotFoundExceptionClass : (objectNotFoundExceptionClass = loadClass("javax.ejb.ObjectNotFoundException")));
            throw new UnexpectedException(_id);
            } catch (org.omg.CORBA.SystemException _ex2) {
              throw Util.mapSystemException(_ex2);
            }
          } catch (org.omg.CORBA.portable.RemarshalException _ex) {
              // Resends the template and attribute names after a remarshal request.
              return getFilterTreeItemsByTemplate(filterItem,attributeNames);
          } catch (org.omg.CORBA.SystemException _ex) {
              throw Util.mapSystemException(_ex);
          } finally {
              _releaseReply(_in);
          }
      } else {
          ServantObject _so = _servant_preinvoke("getFilterTreeItemsByTemplate",
                      businessMethodsClass != null ? businessMethodsClass : (businessMethodsClass = loadClass("com.nokia.oss.desfis.filtif.FilterServicesBusinessMethods")));
          if (_so == null) {
              return getFilterTreeItemsByTemplate(filterItem,attributeNames);
          }
          try {
            FilterTreeItemValue ___arg0;
            String[] ___arg1;
            Object[] args = new Object[2];
            args[0] = filterItem;
            args[1] = attributeNames;
            // The template and attribute names are copied together, so the servant gets its own
            // instances of both.
            args = Util.copyObjects(args, _orb());
            ___arg0 = (FilterTreeItemValue)args[0];
            ___arg1 = (String[])args[1];
            // The iterator the servant returns also goes through copyObject, so the caller does
            // not hold the servant's object.
            return (FilterTreeItemValueIterator)Util.copyObject(((FilterServicesBusinessMethods) _so.servant).getFilterTreeItemsByTemplate(___arg0,___arg1), _orb());
          } catch (Throwable ex) {
              Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                if (exCopy instanceof OssIllegalArgumentException) {
                  throw (OssIllegalArgumentException)exCopy;
                }
                if (exCopy instanceof ObjectNotFoundException) {
                  throw (ObjectNotFoundException)exCopy;
                }
                throw Util.wrapException(exCopy);
          } finally {
              _servant_postinvoke(_so);
          }
      }
  }
  
  /**
   * Getter for the EJBObject handle attribute, sent as "_get_handle".
   */
  public javax.ejb.Handle getHandle() throws java.rmi.RemoteException  {
      if (!Util.isLocal(this)) {
          InputStream _in = null;
          try {
              org.omg.CORBA.portable.OutputStream _out = _request("_get_handle",true);
              _in = (InputStream)_invoke(_out);
              // Handle is read as an abstract interface, because the server may send it either by
              // value or as a reference.
              javax.ejb.Handle __result = (javax.ejb.Handle)_in.read_abstract_interface(handleClass != null ? handleClass : (handleClass = loadClass("javax.ejb.Handle")));
              return __result;
          } catch (org.omg.CORBA.portable.ApplicationException _ex) {
            try {
              _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
              String _id = _in.read_string();
              throw new UnexpectedException(_id);
            } catch (org.omg.CORBA.SystemException _ex2) {
              throw Util.mapSystemException(_ex2);
            }
          } catch (org.omg.CORBA.portable.RemarshalException _ex) {
              // Resends the attribute read after a remarshal request.
              return getHandle();
          } catch (org.omg.CORBA.SystemException _ex) {
              throw Util.mapSystemException(_ex);
          } finally {
              _releaseReply(_in);
          }
      } else {
          // As with the other EJBObject operations, the servant is requested as
          // javax.ejb.EJBObject.
          ServantObject _so = _servant_preinvoke("_get_handle",
                      ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
          if (_so == null) {
              return getHandle();
          }
          try {
            // The handle from the servant is copied before it is returned.
            return (Handle)Util.copyObject(((EJBObject) _so.servant).getHandle(), _orb());
          } catch (Throwable ex) {
              Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                throw Util.wrapException(exCopy);
          } finally {
              _servant_postinvoke(_so);
          }
      }
  }
  
  /**
   * Getter for the primary key, sent as "_get_primaryKey". Its declared type is Object, so it
   * travels as a CORBA any.
   */
  public Object getPrimaryKey() throws java.rmi.RemoteException  {
      if (!Util.isLocal(this)) {
          org.omg.CORBA.portable.InputStream _in = null;
          try {
              org.omg.CORBA.portable.OutputStream _out = _request("_get_primaryKey",true);
              _in = _invoke(_out);
              // Util.readAny reads the type code and then the value, so the Java type of the
              // result depends on what the server put in the any.
              java.lang.Object __result = Util.readAny(_in);
              return __result;
          } catch (org.omg.CORBA.portable.ApplicationException _ex) {
            try {
              _in = _ex.getInputStream();
              String _id = _in.read_string();
              throw new UnexpectedException(_id);
            } catch (org.omg.CORBA.SystemException _ex2) {
              throw Util.mapSystemException(_ex2);
            }
          } catch (org.omg.CORBA.portable.RemarshalException _ex) {
              return getPrimaryKey();
          } catch (org.omg.CORBA.SystemException _ex) {
              throw Util.mapSystemException(_ex);
          } finally {
              _releaseReply(_in);
          }
      } else {
          ServantObject _so = _servant_preinvoke("_get_primaryKey",
                      ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
          if (_so == null) {
              return getPrimaryKey();
          }
          try {
            // The key is copied, so the caller cannot change the servant's instance.
            return Util.copyObject(((EJBObject) _so.servant).getPrimaryKey(), _orb());
          } catch (Throwable ex) {
              Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                throw Util.wrapException(exCopy);
          } finally {
              _servant_postinvoke(_so);
          }
      }
  }
  
  /**
   * Asks whether ejbObject refers to the same object as this reference. The argument is a remote
   * object rather than a value.
   */
  public boolean isIdentical(javax.ejb.EJBObject ejbObject) throws java.rmi.RemoteException  {
      if (!Util.isLocal(this)) {
          org.omg.CORBA.portable.InputStream _in = null;
          try {
              org.omg.CORBA.portable.OutputStream _out = _request("isIdentical",true);
              // Util.writeRemoteObject marshals ejbObject as a CORBA object reference, not as a
              // serialized value.
              Util.writeRemoteObject(_out,ejbObject);
              _in = _invoke(_out);
              // The reply body is a single boolean.
              boolean __result = _in.read_boolean();
              return __result;
          } catch (org.omg.CORBA.portable.ApplicationException _ex) {
            try {
              _in = _ex.getInputStream();
              String _id = _in.read_string();
              throw new UnexpectedException(_id);
            } catch (org.omg.CORBA.SystemException _ex2) {
              throw Util.mapSystemException(_ex2);
            }
          } catch (org.omg.CORBA.portable.RemarshalException _ex) {
              return isIdentical(ejbObject);
          } catch (org.omg.CORBA.SystemException _ex) {
              throw Util.mapSystemException(_ex);
          } finally {
              _releaseReply(_in);
          }
      } else {
          ServantObject _so = _servant_preinvoke("isIdentical",
                      ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
          if (_so == null) {
              return isIdentical(ejbObject);
          }
          try {
            EJBObject ___arg0;
            // The argument is passed through copyObject like any other object argument before the
            // servant sees it.
            ___arg0 = (EJBObject)Util.copyObject(ejbObject, _orb());
            // A boolean result is a primitive, so unlike the other local paths there is nothing to
            // copy on return.
            return ((EJBObject) _so.servant).isIdentical(___arg0);
          } catch (Throwable ex) {
              Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                throw Util.wrapException(exCopy);
          } finally {
              _servant_postinvoke(_so);
          }
      }
  }
  
  /**
   * Builds a key from a unique name; it declares OssIllegalArgumentException and CreateException.
   */
  public com.nokia.oss.desfis.filtif.FilterTreeItemKey makeFilterTreeItemKey(String uniqueName) throws javax.oss.OssIllegalArgumentException    , javax.ejb.CreateException    , java.rmi.RemoteException  {
      if (!Util.isLocal(this)) {
          InputStream _in = null;
          try {
              OutputStream _out = (OutputStream)_request("makeFilterTreeItemKey",true);
              // A String is a Java object, so RMI-IIOP writes it as a value of class
              // java.lang.String rather than as a plain IDL string.
              _out.write_value(uniqueName, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
              _in = (InputStream)_invoke(_out);
              com.nokia.oss.desfis.filtif.FilterTreeItemKey __result = (com.nokia.oss.desfis.filtif.FilterTreeItemKey)_in.read_value(filterTreeItemKeyClass != null ? filterTreeItemKeyClass : (filterTreeItemKeyClass = loadClass("com.nokia.oss.desfis.filtif.FilterTreeItemKey")));
              return __result;
          } catch (org.omg.CORBA.portable.ApplicationException _ex) {
            try {
              _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
              String _id = _in.read_string();
            if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
              throw (javax.oss.OssIllegalArgumentException)_in.read_value(illegalArgumentExceptionClass != null ? illegalArgumentExceptionClass : (illegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")));
            // CreateException arrives with the ID "IDL:javax/ejb/CreateEx:1.0".
            if (_id.equals("IDL:javax/ejb/CreateEx:1.0"))
              throw (javax.ejb.CreateException)_in.read_value(createExceptionClass != null ? createExceptionClass : (createExceptionClass = loadClass("javax.ejb.CreateException")));
            throw new UnexpectedException(_id);
            } catch (org.omg.CORBA.SystemException _ex2) {
              throw Util.mapSystemException(_ex2);
            }
          } catch (org.omg.CORBA.portable.RemarshalException _ex) {
              // Resends the name after a remarshal request.
              return makeFilterTreeItemKey(uniqueName);
          } catch (org.omg.CORBA.SystemException _ex) {
              throw Util.mapSystemException(_ex);
          } finally {
              _releaseReply(_in);
          }
      } else {
          ServantObject _so = _servant_preinvoke("makeFilterTreeItemKey",
                      businessMethodsClass != null ? businessMethodsClass : (businessMethodsClass = loadClass("com.nokia.oss.desfis.filtif.FilterServicesBusinessMethods")));
          if (_so == null) {
              return makeFilterTreeItemKey(uniqueName);
          }
          try {
            // uniqueName is passed without a copy; Strings are immutable, so the servant cannot
            // change what the caller holds. The returned key is still copied.
            return (FilterTreeItemKey)Util.copyObject(((FilterServicesBusinessMethods) _so.servant).makeFilterTreeItemKey(uniqueName), _orb());
          } catch (Throwable ex) {
              Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                if (exCopy instanceof OssIllegalArgumentException) {
                  throw (OssIllegalArgumentException)exCopy;
                }
                // A CreateException from the servant is rethrown as itself rather than wrapped.
                if (exCopy instanceof CreateException) {
                  throw (CreateException)exCopy;
                }
                throw Util.wrapException(exCopy);
          } finally {
              _servant_postinvoke(_so);
          }
      }
  }
  
  /**
   * Builds a value object from a unique name, with the same two declared exceptions as
   * makeFilterTreeItemKey.
   */
  public com.nokia.oss.desfis.filtif.FilterTreeItemValue makeFilterTreeItemValue(String uniqueName) throws javax.oss.OssIllegalArgumentException    , javax.ejb.CreateException    , java.rmi.RemoteException  {
      if (!Util.isLocal(this)) {
          InputStream _in = null;
          try {
              OutputStream _out = (OutputStream)_request("makeFilterTreeItemValue",true);
              _out.write_value(uniqueName, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
              _in = (InputStream)_invoke(_out);
              // The reply is read as a FilterTreeItemValue, the same value class used for
              // arguments elsewhere in this stub.
              com.nokia.oss.desfis.filtif.FilterTreeItemValue __result = (com.nokia.oss.desfis.filtif.FilterTreeItemValue)_in.read_value(filterTreeItemValueClass != null ? filterTreeItemValueClass : (filterTreeItemValueClass = loadClass("com.nokia.oss.desfis.filtif.FilterTreeItemValue")));
              return __result;
          } catch (org.omg.CORBA.portable.ApplicationException _ex) {
            try {
              _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
              String _id = _in.read_string();
            if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
              throw (javax.oss.OssIllegalArgumentException)_in.read_value(illegalArgumentExceptionClass != null ? illegalArgumentExceptionClass : (illegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")));
            if (_id.equals("IDL:javax/ejb/CreateEx:1.0"))
              throw (javax.ejb.CreateException)_in.read_value(createExceptionClass != null ? createExceptionClass : (createExceptionClass = loadClass("javax.ejb.CreateException")));
            throw new UnexpectedException(_id);
            } catch (org.omg.CORBA.SystemException _ex2) {
              throw Util.mapSystemException(_ex2);
            }
          } catch (org.omg.CORBA.portable.RemarshalException _ex) {
              // Resends the name after a remarshal request.
              return makeFilterTreeItemValue(uniqueName);
          } catch (org.omg.CORBA.SystemException _ex) {
              throw Util.mapSystemException(_ex);
          } finally {
              _releaseReply(_in);
          }
      } else {
          ServantObject _so = _servant_preinvoke("makeFilterTreeItemValue",
                      businessMethodsClass != null ? businessMethodsClass : (businessMethodsClass = loadClass("com.nokia.oss.desfis.filtif.FilterServicesBusinessMethods")));
          if (_so == null) {
              return makeFilterTreeItemValue(uniqueName);
          }
          try {
            // The new value is copied, so later edits by the caller do not reach the servant's
            // instance.
            return (FilterTreeItemValue)Util.copyObject(((FilterServicesBusinessMethods) _so.servant).makeFilterTreeItemValue(uniqueName), _orb());
          } catch (Throwable ex) {
              Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                if (exCopy instanceof OssIllegalArgumentException) {
                  throw (OssIllegalArgumentException)exCopy;
                }
                if (exCopy instanceof CreateException) {
                  throw (CreateException)exCopy;
                }
                throw Util.wrapException(exCopy);
          } finally {
              _servant_postinvoke(_so);
          }
      }
  }
  
  /**
   * Builds a FilterValue for an attribute name; OssIllegalArgumentException is its only declared
   * exception.
   */
  public com.nokia.oss.desfis.filtif.FilterValue makeFilterValue(String attributeName) throws javax.oss.OssIllegalArgumentException    , java.rmi.RemoteException  {
      if (!Util.isLocal(this)) {
          InputStream _in = null;
          try {
              OutputStream _out = (OutputStream)_request("makeFilterValue",true);
              _out.write_value(attributeName, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
              _in = (InputStream)_invoke(_out);
              // The reply is read as a FilterValue, using the class cached in filterValueClass.
              com.nokia.oss.desfis.filtif.FilterValue __result = (com.nokia.oss.desfis.filtif.FilterValue)_in.read_value(filterValueClass != null ? filterValueClass : (filterValueClass = loadClass("com.nokia.oss.desfis.filtif.FilterValue")));
              return __result;
          } catch (org.omg.CORBA.portable.ApplicationException _ex) {
            try {
              _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
              String _id = _in.read_string();
              if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                throw (javax.oss.OssIllegalArgumentException)_in.read_value(illegalArgumentExceptionClass != null ? illegalArgumentExceptionClass : (illegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")));
              else
                throw new UnexpectedException(_id);
            } catch (org.omg.CORBA.SystemException _ex2) {
              throw Util.mapSystemException(_ex2);
            }
          } catch (org.omg.CORBA.portable.RemarshalException _ex) {
              // Resends the attribute name after a remarshal request.
              return makeFilterValue(attributeName);
          } catch (org.omg.CORBA.SystemException _ex) {
              throw Util.mapSystemException(_ex);
          } finally {
              _releaseReply(_in);
          }
      } else {
          ServantObject _so = _servant_preinvoke("makeFilterValue",
                      businessMethodsClass != null ? businessMethodsClass : (businessMethodsClass = loadClass("com.nokia.oss.desfis.filtif.FilterServicesBusinessMethods")));
          if (_so == null) {
              return makeFilterValue(attributeName);
          }
          try {
            // Same copy rule as the other factories: the name goes in as is, and the result is
            // copied out.
            return (FilterValue)Util.copyObject(((FilterServicesBusinessMethods) _so.servant).makeFilterValue(attributeName), _orb());
          } catch (Throwable ex) {
              Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                if (exCopy instanceof OssIllegalArgumentException) {
                  throw (OssIllegalArgumentException)exCopy;
                }
                throw Util.wrapException(exCopy);
          } finally {
              _servant_postinvoke(_so);
          }
      }
  }
  
  /**
   * EJBObject removal of the object this reference points to; RemoveException is the only declared
   * application exception.
   */
  public void remove() throws java.rmi.RemoteException    , javax.ejb.RemoveException  {
      if (!Util.isLocal(this)) {
          InputStream _in = null;
          try {
              // The request carries no arguments, so the plain portable output stream from
              // _request is used directly.
              org.omg.CORBA.portable.OutputStream _out = _request("remove",true);
              _invoke(_out);
              return;
          } catch (org.omg.CORBA.portable.ApplicationException _ex) {
            try {
              _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
              String _id = _in.read_string();
            // RemoveException arrives with the ID "IDL:javax/ejb/RemoveEx:1.0"; any other ID
            // becomes an UnexpectedException.
            if (_id.equals("IDL:javax/ejb/RemoveEx:1.0"))
              throw (javax.ejb.RemoveException)_in.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
            throw new UnexpectedException(_id);
            } catch (org.omg.CORBA.SystemException _ex2) {
              throw Util.mapSystemException(_ex2);
            }
          } catch (org.omg.CORBA.portable.RemarshalException _ex) {
              // The recursive call performs the removal; this call then returns normally through
              // the finally.
              remove();
          } catch (org.omg.CORBA.SystemException _ex) {
              throw Util.mapSystemException(_ex);
          } finally {
              _releaseReply(_in);
          }
      } else {
          // The servant is requested as javax.ejb.EJBObject, since remove belongs to that
          // interface.
          ServantObject _so = _servant_preinvoke("remove",
                      ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
          if (_so == null) {
              remove();
              // Returns right after the retry so that the null _so below is never used.
              return;
          }
          try {
            ((EJBObject) _so.servant).remove();
          } catch (Throwable ex) {
              Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                // A RemoveException is rethrown as itself; everything else is wrapped.
                if (exCopy instanceof RemoveException) {
                  throw (RemoveException)exCopy;
                }
                throw Util.wrapException(exCopy);
          } finally {
              _servant_postinvoke(_so);
          }
      }
  }
  
  /**
   * Applies filterValue to the items named by keys, with overWrite passed through. It declares
   * four application exceptions and returns nothing.
   */
  public void setFilterByValue(com.nokia.oss.desfis.filtif.FilterValue filterValue, com.nokia.oss.desfis.filtif.FilterTreeItemKey[] keys, boolean overWrite) throws javax.oss.OssIllegalArgumentException     , javax.oss.OssSetException    , javax.ejb.ObjectNotFoundException    , javax.oss.OssResyncRequiredException    , java.rmi.RemoteException  {
      if (!Util.isLocal(this)) {
          InputStream _in = null;
          try {
              OutputStream _out = (OutputStream)_request("setFilterByValue",true);
              // Writes the filter value, then the key array, then the flag; the server reads them
              // in that same order.
              _out.write_value(filterValue, filterValueClass != null ? filterValueClass : (filterValueClass = loadClass("com.nokia.oss.desfis.filtif.FilterValue")));
              _out.write_value(cast_array(keys), filterTreeItemKeyArrayClass != null ? filterTreeItemKeyArrayClass : (filterTreeItemKeyArrayClass = loadClass("[Lcom.nokia.oss.desfis.filtif.FilterTreeItemKey;")));
              _out.write_boolean(overWrite);
              _invoke(_out);
              return;
          } catch (org.omg.CORBA.portable.ApplicationException _ex) {
            try {
              _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
              String _id = _in.read_string();
            // The four declared IDs are checked in turn; an ID that matches none of them becomes
            // an UnexpectedException.
            if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
              throw (javax.oss.OssIllegalArgumentException)_in.read_value(illegalArgumentExceptionClass != null ? illegalArgumentExceptionClass : (illegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")));
            if (_id.equals("IDL:javax/oss/OssSetEx:1.0"))
              throw (javax.oss.OssSetException)_in.read_value(setExceptionClass != null ? setExceptionClass : (setExceptionClass = loadClass("javax.oss.OssSetException")));
            if (_id.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0"))
              throw (javax.ejb.ObjectNotFoundException)_in.read_value(objectNotFoundExceptionClass != null ? objectNotFoundExceptionClass : (objectNotFoundExceptionClass = loadClass("javax.ejb.ObjectNotFoundException")));
            if (_id.equals("IDL:javax/oss/OssResyncRequiredEx:1.0"))
              throw (javax.oss.OssResyncRequiredException)_in.read_value(resyncRequiredExceptionClass != null ? resyncRequiredExceptionClass : (resyncRequiredExceptionClass = loadClass("javax.oss.OssResyncRequiredException")));
            throw new UnexpectedException(_id);
            } catch (org.omg.CORBA.SystemException _ex2) {
              throw Util.mapSystemException(_ex2);
            }
          } catch (org.omg.CORBA.portable.RemarshalException _ex) {
              // The retried call does the work, and this void method then returns through the
              // finally.
              setFilterByValue(filterValue,keys,overWrite);
          } catch (org.omg.CORBA.SystemException _ex) {
              throw Util.mapSystemException(_ex);
          } finally {
              _releaseReply(_in);
          }
      } else {
          ServantObject _so = _servant_preinvoke("setFilterByValue",
                      businessMethodsClass != null ? businessMethodsClass : (businessMethodsClass = loadClass("com.nokia.oss.desfis.filtif.FilterServicesBusinessMethods")));
          if (_so == null) {
              setFilterByValue(filterValue,keys,overWrite);
              // Returns so that execution does not fall into the servant call with a null _so.
              return;
          }
          try {
            FilterValue ___arg0;
            FilterTreeItemKey[] ___arg1;
            // Only the two object arguments go into the copy array; overWrite is a primitive and
            // is passed as is.
            Object[] args = new Object[2];
            args[0] = filterValue;
            args[1] = keys;
            // The filter value and the key array are copied together, keeping any references they
            // share shared in the copies.
            args = Util.copyObjects(args, _orb());
            ___arg0 = (FilterValue)args[0];
            ___arg1 = (FilterTreeItemKey[])args[1];
            ((FilterServicesBusinessMethods) _so.servant).setFilterByValue(___arg0,___arg1,overWrite);
          } catch (Throwable ex) {
              Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                // Each of the four declared exceptions is rethrown under its own type, matching
                // the set the remote path decodes.
                if (exCopy instanceof OssIllegalArgumentException) {
                  throw (OssIllegalArgumentException)exCopy;
                }
                if (exCopy instanceof OssSetException) {
                  throw (OssSetException)exCopy;
                }
                if (exCopy instanceof ObjectNotFoundException) {
                  throw (ObjectNotFoundException)exCopy;
                }
                if (exCopy instanceof OssResyncRequiredException) {
                  throw (OssResyncRequiredException)exCopy;
                }
                throw Util.wrapException(exCopy);
          } finally {
              _servant_postinvoke(_so);
          }
      }
  }
  
  /**
   * Writes back a whole item. With five declared application exceptions, it is the method with the
   * most here.
   */
  public void setFilterTreeItemByValue(com.nokia.oss.desfis.filtif.FilterTreeItemValue item) throws javax.oss.OssIllegalArgumentException     , javax.oss.OssSetException    , javax.oss.OssIllegalStateException    , javax.ejb.ObjectNotFoundException    , javax.oss.OssResyncRequiredException    , java.rmi.RemoteException  {
      if (!Util.isLocal(this)) {
          InputStream _in = null;
          try {
              OutputStream _out = (OutputStream)_request("setFilterTreeItemByValue",true);
              // The item is the only argument and is written as a FilterTreeItemValue value.
              _out.write_value(item, filterTreeItemValueClass != null ? filterTreeItemValueClass : (filterTreeItemValueClass = loadClass("com.nokia.oss.desfis.filtif.FilterTreeItemValue")));
              _invoke(_out);
              return;
          } catch (org.omg.CORBA.portable.ApplicationException _ex) {
            try {
              _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
              String _id = _in.read_string();
            // All five IDs are checked in order before falling back to UnexpectedException.
            if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
              throw (javax.oss.OssIllegalArgumentException)_in.read_value(illegalArgumentExceptionClass != null ? illegalArgumentExceptionClass : (illegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")));
            if (_id.equals("IDL:javax/oss/OssSetEx:1.0"))
              throw (javax.oss.OssSetException)_in.read_value(setExceptionClass != null ? setExceptionClass : (setExceptionClass = loadClass("javax.oss.OssSetException")));
            if (_id.equals("IDL:javax/oss/OssIllegalStateEx:1.0"))
              throw (javax.oss.OssIllegalStateException)_in.read_value(illegalStateExceptionClass != null ? illegalStateExceptionClass : (illegalStateExceptionClass = loadClass("javax.oss.OssIllegalStateException")));
            if (_id.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0"))
              throw (javax.ejb.ObjectNotFoundException)_in.read_value(objectNotFoundExceptionClass != null ? objectNotFoundExceptionClass : (objectNotFoundExceptionClass = loadClass("javax.ejb.ObjectNotFoundException")));
            if (_id.equals("IDL:javax/oss/OssResyncRequiredEx:1.0"))
              throw (javax.oss.OssResyncRequiredException)_in.read_value(resyncRequiredExceptionClass != null ? resyncRequiredExceptionClass : (resyncRequiredExceptionClass = loadClass("javax.oss.OssResyncRequiredException")));
            throw new UnexpectedException(_id);
            } catch (org.omg.CORBA.SystemException _ex2) {
              throw Util.mapSystemException(_ex2);
            }
          } catch (org.omg.CORBA.portable.RemarshalException _ex) {
              // Resends the item after a remarshal request; returns normally afterwards.
              setFilterTreeItemByValue(item);
          } catch (org.omg.CORBA.SystemException _ex) {
              throw Util.mapSystemException(_ex);
          } finally {
              _releaseReply(_in);
          }
      } else {
          ServantObject _so = _servant_preinvoke("setFilterTreeItemByValue",
                      businessMethodsClass != null ? businessMethodsClass : (businessMethodsClass = loadClass("com.nokia.oss.desfis.filtif.FilterServicesBusinessMethods")));
          if (_so == null) {
              setFilterTreeItemByValue(item);
              // Returns after the retry so that the servant call below never runs with a null _so.
              return;
          }
          try {
            FilterTreeItemValue ___arg0;
            // The item is copied, so the servant cannot change the caller's object while it
            // updates the stored one.
            ___arg0 = (FilterTreeItemValue)Util.copyObject(item, _orb());
            ((FilterServicesBusinessMethods) _so.servant).setFilterTreeItemByValue(___arg0);
          } catch (Throwable ex) {
              // The copied exception is tested against the five declared types before being
              // wrapped.
              Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                if (exCopy instanceof OssIllegalArgumentException) {
                  throw (OssIllegalArgumentException)exCopy;
                }
                if (exCopy instanceof OssSetException) {
                  throw (OssSetException)exCopy;
                }
                if (exCopy instanceof OssIllegalStateException) {
                  throw (OssIllegalStateException)exCopy;
                }
                if (exCopy instanceof ObjectNotFoundException) {
                  throw (ObjectNotFoundException)exCopy;
                }
                if (exCopy instanceof OssResyncRequiredException) {
                  throw (OssResyncRequiredException)exCopy;
                }
                throw Util.wrapException(exCopy);
          } finally {
              _servant_postinvoke(_so);
          }
      }
  }
  
  
    /**
     * Cache of Class objects used for marshalling and servant lookup. Each field is static, shared
     * by every stub instance, null until first use, and then set by the ternary at the call site
     * that needs it.
     */
    static Class filterTreeItemValueClass;
    static Class removeExceptionClass;
    static Class objectNotFoundExceptionClass;
    static Class resyncRequiredExceptionClass;
    static Class createExceptionClass;
    static Class unsupportedOperationExceptionClass;
    static Class ejbObjectClass;
    static Class filterValueClass;
    static Class filterTreeItemKeyClass;
    static Class filterTreeItemValueIteratorClass;
    static Class illegalArgumentExceptionClass;
    static Class ejbHomeClass;
    static Class stringClass;
    /**
     * Holds the FilterTreeItemKey[] class, loaded from its binary name, for writing key arrays.
     */
    static Class filterTreeItemKeyArrayClass;
    static Class stringArrayClass;
    static Class illegalStateExceptionClass;
    static Class filterTreeItemValueArrayClass;
    /**
     * The interface type passed to _servant_preinvoke for all business operations; the EJBObject
     * operations use ejbObjectClass instead.
     */
    static Class businessMethodsClass;
    static Class handleClass;
    static Class setExceptionClass;

    /**
     * Loads a class by name through Class.forName and turns ClassNotFoundException into
     * NoClassDefFoundError, an unchecked Error. The call sites can therefore load classes inline
     * without a try block, and a missing class escapes the stub method as that Error; the catch
     * clauses for CORBA exceptions do not handle it, though the finally blocks still run.
     */
    static Class loadClass (String className) {
        try {
            return Class.forName (className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError (e.getMessage());
        }
    }
  
}
