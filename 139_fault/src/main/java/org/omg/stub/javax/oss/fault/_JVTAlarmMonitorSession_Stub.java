/*
 * Client-side RMI-IIOP proxy for the alarm monitor session remote interface: each remote method
 * sends one call either through the ORB or straight to a servant held by the same ORB. When
 * Util.isLocal is false, a method opens a request named after the operation (getters without
 * parameters use a "_get_" name), writes its arguments in declaration order, invokes it, and
 * either reads the result or turns a user-exception reply back into a declared Java exception by
 * its repository id. When the target is local, the method borrows the servant with
 * _servant_preinvoke, hands it copies of non-String arguments, copies the result or exception
 * back, and releases the servant with _servant_postinvoke in a finally block. The static Class
 * fields are a lazily filled cache shared by all methods and filled through class$.
 */
package org.omg.stub.javax.oss.fault;

import javax.rmi.CORBA.Util;
import javax.oss.fault.AlarmValue;
import javax.oss.fault.AlarmValueIterator;
import javax.oss.fault.JVTAlarmMonitorSession;
import java.rmi.UnexpectedException;
import javax.ejb.Handle;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import java.rmi.RemoteException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import javax.ejb.EJBObject;
import javax.oss.fault.AlarmCountRequestMask;
import javax.oss.shared.alarm.AlarmSpecificInfo;
import org.omg.CORBA_2_3.portable.OutputStream;
import javax.oss.OssIllegalArgumentException;
import javax.oss.fault.Comment;
import javax.oss.ManagedEntityValue;
import javax.oss.NamedQueryValue;
import javax.oss.fault.TrackingRecord;
import javax.oss.UpdateProcedureValue;
import javax.oss.NamedQueryResponse;
import javax.ejb.RemoveException;
import javax.oss.fault.AlarmKey;
import javax.oss.fault.AlarmKeyResult;
import javax.oss.fault.OssAlarmDelegatedException;
import javax.oss.OssUnsupportedOperationException;
import javax.oss.UpdateProcedureResponse;

/**
 * Implements the remote interface so callers use it like the session itself. Request building,
 * invocation, reply release, servant borrowing and ORB access all come from the inherited
 * javax.rmi.CORBA.Stub and ObjectImpl methods (_request, _invoke, _releaseReply,
 * _servant_preinvoke, _servant_postinvoke, _orb). Stub state lives in that superclass; this class
 * adds only static caches.
 */
public class _JVTAlarmMonitorSession_Stub extends javax.rmi.CORBA.Stub implements javax.oss.fault.JVTAlarmMonitorSession {

    /**
     * Repository ids this proxy reports through _ids, with the alarm monitor session id first and
     * two further interface ids after it. The ORB compares these strings against the ids a type
     * check asks for, so they must match exactly.
     */
    private static final java.lang.String[] _type_ids = { "RMI:javax.oss.fault.JVTAlarmMonitorSession:0000000000000000", "RMI:javax.oss.JVTSession:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000" };

    /**
     * This field and every static Class field below start as null. Each is filled on first use by
     * the pattern field != null ? field : (field = class$(name)), so later calls skip the name
     * lookup. Fields whose names begin with array$ hold array classes, looked up by names in the
     * JVM "[L...;" form.
     */
    static java.lang.Class class$javax$ejb$EJBHome;

    static java.lang.Class class$javax$oss$fault$JVTAlarmMonitorSession;

    static java.lang.Class class$javax$ejb$RemoveException;

    static java.lang.Class array$Ljava$lang$String;

    static java.lang.Class class$java$lang$String;

    static java.lang.Class class$javax$oss$EventPropertyDescriptor;

    static java.lang.Class class$javax$oss$OssIllegalArgumentException;

    static java.lang.Class class$javax$oss$ManagedEntityValue;

    static java.lang.Class class$javax$oss$UpdateProcedureValue;

    static java.lang.Class class$javax$oss$UpdateProcedureResponse;

    static java.lang.Class class$javax$oss$NamedQueryValue;

    static java.lang.Class class$javax$oss$fault$AlarmValue;

    static java.lang.Class array$Ljavax$oss$fault$AlarmKey;

    static java.lang.Class array$Ljavax$oss$fault$AlarmValue;

    static java.lang.Class class$javax$ejb$FinderException;

    static java.lang.Class class$javax$oss$fault$TrackingRecord;

    static java.lang.Class array$Ljavax$oss$fault$AlarmKeyResult;

    static java.lang.Class class$javax$oss$fault$OssAlarmDelegatedException;

    static java.lang.Class class$javax$oss$OssUnsupportedOperationException;

    static java.lang.Class class$javax$oss$fault$Comment;

    static java.lang.Class class$javax$oss$shared$alarm$AlarmSpecificInfo;

    static java.lang.Class class$javax$oss$fault$AlarmCountRequestMask;

    static java.lang.Class class$javax$oss$fault$AlarmCounts;

    /**
     * Returns the shared static id array itself, not a copy; the ORB uses it when it needs to know
     * which interfaces this reference supports.
     */
    public java.lang.String[] _ids() {
        return _type_ids;
    }

    private java.io.Serializable cast_array(java.lang.Object obj) {
        // The Serializable static type makes write_value pick its (Serializable, Class) overload
        // for array arguments. Every Java array implements Serializable, and a null argument also
        // passes the cast, so the cast cannot fail.
        return (java.io.Serializable) obj;
    }

    /**
     * Resolves a class by name for the Class caches. The checked ClassNotFoundException becomes a
     * NoClassDefFoundError carrying the same message, so the caching expressions can sit inside
     * method bodies and field assignments without try blocks or throws clauses.
     */
    static java.lang.Class class$(java.lang.String s) {
        try {
            return java.lang.Class.forName(s);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Sends requestMask as a value, reads an AlarmCounts value back, and recognises only the
     * OssIllegalArgumentException repository id among user-exception replies.
     */
    public javax.oss.fault.AlarmCounts getAlarmCount(javax.oss.fault.AlarmCountRequestMask requestMask) throws java.rmi.RemoteException, javax.oss.OssIllegalArgumentException {
        try {
            // Util.isLocal is true only when the target object lives in this ORB and the local
            // shortcut is allowed; otherwise the call goes through a marshalled request.
            if (!Util.isLocal(this)) {
                try {
                    org.omg.CORBA_2_3.portable.InputStream in = null;
                    try {
                        // The second argument true asks for a reply, so _invoke blocks until the
                        // result or an exception comes back.
                        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) this._request("getAlarmCount", true);
                        // Passing the declared Class tells the stream which type the value is
                        // expected as, so the receiver can read it with the same declared type.
                        out.write_value(requestMask, class$javax$oss$fault$AlarmCountRequestMask != null ? class$javax$oss$fault$AlarmCountRequestMask : (class$javax$oss$fault$AlarmCountRequestMask = class$("javax.oss.fault.AlarmCountRequestMask")));
                        in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(out);
                        // The reply body holds only the return value, read with the declared
                        // result class; any mismatch in what the server wrote shows up here as a
                        // marshalling error.
                        return (javax.oss.fault.AlarmCounts) in.read_value(class$javax$oss$fault$AlarmCounts != null ? class$javax$oss$fault$AlarmCounts : (class$javax$oss$fault$AlarmCounts = class$("javax.oss.fault.AlarmCounts")));
                    } catch (org.omg.CORBA.portable.ApplicationException ex) {
                        in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                        // A user-exception reply starts with the exception's repository id, and
                        // the exception value follows it on the same stream, so the id must be
                        // read first.
                        java.lang.String _id = in.read_string();
                        // For example, an id of "IDL:javax/oss/OssIllegalArgumentEx:1.0" makes the
                        // stream yield an OssIllegalArgumentException, which is thrown as is. Any
                        // other id becomes a java.rmi.UnexpectedException whose message is that
                        // id.
                        if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) throw (javax.oss.OssIllegalArgumentException) in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException"))); else throw new java.rmi.UnexpectedException(_id);
                    } catch (org.omg.CORBA.portable.RemarshalException rm) {
                        // The ORB signals with RemarshalException that the request has to be sent
                        // again, for example after a forward; the method calls itself with the
                        // same arguments, so the whole path, including the isLocal test, runs
                        // again.
                        return getAlarmCount(requestMask);
                    } finally {
                        // Runs on every exit from the remote path. in is still null if _invoke
                        // failed before a reply arrived, and otherwise holds either the normal
                        // reply or the exception stream.
                        this._releaseReply(in);
                    }
                } catch (org.omg.CORBA.SystemException ex) {
                    // CORBA system exceptions from marshalling or transport are mapped to the
                    // matching java.rmi.RemoteException subclass, so callers see the RMI exception
                    // types declared by the interface.
                    throw Util.mapSystemException(ex);
                }
            } else {
                // Asks the ORB for the servant behind this reference and names the operation and
                // the interface it must implement. A non-null result must later be handed back
                // with _servant_postinvoke.
                org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("getAlarmCount", class$javax$oss$fault$JVTAlarmMonitorSession != null ? class$javax$oss$fault$JVTAlarmMonitorSession : (class$javax$oss$fault$JVTAlarmMonitorSession = class$("javax.oss.fault.JVTAlarmMonitorSession")));
                if (so == null) {
                    // A null ServantObject means the local shortcut cannot be used for this call,
                    // so the method starts over and isLocal is checked again.
                    return getAlarmCount(requestMask);
                }
                try {
                    // The servant gets its own copy of the mask, as RMI-IIOP pass-by-value
                    // requires, so changes made by the servant do not reach the caller's object.
                    javax.oss.fault.AlarmCountRequestMask requestMask_copy = (javax.oss.fault.AlarmCountRequestMask) Util.copyObject(requestMask, _orb());
                    // The result is copied too, while the servant is still held, so the caller and
                    // the servant never share the returned value.
                    return (javax.oss.fault.AlarmCounts) Util.copyObject(((javax.oss.fault.JVTAlarmMonitorSession) so.servant).getAlarmCount(requestMask_copy), _orb());
                } catch (java.lang.Throwable ex) {
                    // The exception is copied before it is examined, so the caller receives its
                    // own copy rather than the servant's object.
                    java.lang.Throwable ex_copy = (java.lang.Throwable) Util.copyObject(ex, _orb());
                    // Only the declared checked exception is rethrown unchanged; anything else,
                    // runtime exceptions and errors included, goes through Util.wrapException
                    // below.
                    if (ex_copy instanceof javax.oss.OssIllegalArgumentException) throw (javax.oss.OssIllegalArgumentException) ex_copy;
                    // Util.wrapException turns a throwable from the implementation into the
                    // matching client-side exception, which is then thrown.
                    throw Util.wrapException(ex_copy);
                } finally {
                    // Releases the servant borrowed by _servant_preinvoke on every exit, whether
                    // the call returned normally or threw.
                    _servant_postinvoke(so);
                }
            }
        } catch (java.lang.Throwable thrown) {
            // passes any exception on unchanged
            throw rethrow$(thrown);
        }
    }

    /**
     * Reads the supported alarm-specific info type names through the "_get_alarmSpecificInfoTypes"
     * operation. The call has no arguments and declares no user exceptions.
     */
    public java.lang.String[] getAlarmSpecificInfoTypes() throws java.rmi.RemoteException {
        try {
            if (!Util.isLocal(this)) {
                try {
                    org.omg.CORBA_2_3.portable.InputStream in = null;
                    try {
                        in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(this._request("_get_alarmSpecificInfoTypes", true));
                        // The result is read as a String array value, using the cached array class
                        // named "[Ljava.lang.String;".
                        return (java.lang.String[]) in.read_value(array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                    } catch (org.omg.CORBA.portable.ApplicationException ex) {
                        in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                        java.lang.String _id = in.read_string();
                        // No user exceptions are declared, so every application-exception reply
                        // becomes an UnexpectedException. Even an
                        // "IDL:javax/oss/OssIllegalArgumentEx:1.0" id ends up only as that
                        // exception's message here.
                        throw new java.rmi.UnexpectedException(_id);
                    } catch (org.omg.CORBA.portable.RemarshalException rm) {
                        return getAlarmSpecificInfoTypes();
                    } finally {
                        this._releaseReply(in);
                    }
                } catch (org.omg.CORBA.SystemException ex) {
                    throw Util.mapSystemException(ex);
                }
            } else {
                // The local path uses the same "_get_" operation name as the remote request when
                // it borrows the servant.
                org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("_get_alarmSpecificInfoTypes", class$javax$oss$fault$JVTAlarmMonitorSession != null ? class$javax$oss$fault$JVTAlarmMonitorSession : (class$javax$oss$fault$JVTAlarmMonitorSession = class$("javax.oss.fault.JVTAlarmMonitorSession")));
                if (so == null) {
                    return getAlarmSpecificInfoTypes();
                }
                try {
                    // With no arguments there is nothing to copy on the way in; only the returned
                    // array is copied for the caller.
                    return (java.lang.String[]) Util.copyObject(((javax.oss.fault.JVTAlarmMonitorSession) so.servant).getAlarmSpecificInfoTypes(), _orb());
                } catch (java.lang.Throwable ex) {
                    java.lang.Throwable ex_copy = (java.lang.Throwable) Util.copyObject(ex, _orb());
                    throw Util.wrapException(ex_copy);
                } finally {
                    _servant_postinvoke(so);
                }
            }
        } catch (java.lang.Throwable thrown) {
            // passes any exception on unchanged
            throw rethrow$(thrown);
        }
    }

    /**
     * Sends an array of alarm keys and an array of attribute names, and reads back an array of
     * alarm values. Both OssIllegalArgumentException and FinderException replies are recognised.
     */
    public javax.oss.fault.AlarmValue[] getAlarmsByKeys(javax.oss.fault.AlarmKey[] alarmKey, java.lang.String[] attributeNames) throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.FinderException {
        try {
            if (!Util.isLocal(this)) {
                try {
                    org.omg.CORBA_2_3.portable.InputStream in = null;
                    try {
                        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) this._request("getAlarmsByKeys", true);
                        // Arguments are written in parameter order, keys first, and the receiving
                        // side reads them back in that same order.
                        out.write_value(cast_array(alarmKey), array$Ljavax$oss$fault$AlarmKey != null ? array$Ljavax$oss$fault$AlarmKey : (array$Ljavax$oss$fault$AlarmKey = class$("[Ljavax.oss.fault.AlarmKey;")));
                        // The attribute names go second and are cast to Serializable for the same
                        // overload choice as the keys.
                        out.write_value(cast_array(attributeNames), array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                        in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(out);
                        // The reply is read as an AlarmValue array, using the class cached under
                        // the "[Ljavax.oss.fault.AlarmValue;" name.
                        return (javax.oss.fault.AlarmValue[]) in.read_value(array$Ljavax$oss$fault$AlarmValue != null ? array$Ljavax$oss$fault$AlarmValue : (array$Ljavax$oss$fault$AlarmValue = class$("[Ljavax.oss.fault.AlarmValue;")));
                    } catch (org.omg.CORBA.portable.ApplicationException ex) {
                        in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                        java.lang.String _id = in.read_string();
                        // The ids are tried in order. For example, "IDL:javax/ejb/FinderEx:1.0"
                        // fails the first test, matches the second, and yields a FinderException.
                        // An unknown id falls through to UnexpectedException.
                        if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) throw (javax.oss.OssIllegalArgumentException) in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException"))); else if (_id.equals("IDL:javax/ejb/FinderEx:1.0")) throw (javax.ejb.FinderException) in.read_value(class$javax$ejb$FinderException != null ? class$javax$ejb$FinderException : (class$javax$ejb$FinderException = class$("javax.ejb.FinderException"))); else throw new java.rmi.UnexpectedException(_id);
                    } catch (org.omg.CORBA.portable.RemarshalException rm) {
                        // On a remarshal request the call is repeated with the caller's original
                        // arrays, which the remote path never replaced.
                        return getAlarmsByKeys(alarmKey, attributeNames);
                    } finally {
                        this._releaseReply(in);
                    }
                } catch (org.omg.CORBA.SystemException ex) {
                    throw Util.mapSystemException(ex);
                }
            } else {
                org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("getAlarmsByKeys", class$javax$oss$fault$JVTAlarmMonitorSession != null ? class$javax$oss$fault$JVTAlarmMonitorSession : (class$javax$oss$fault$JVTAlarmMonitorSession = class$("javax.oss.fault.JVTAlarmMonitorSession")));
                if (so == null) {
                    return getAlarmsByKeys(alarmKey, attributeNames);
                }
                try {
                    // Both arguments are copied in one Util.copyObjects call, so any object shared
                    // between the two arrays stays shared in the copies the servant receives.
                    java.lang.Object[] copiedObjects = Util.copyObjects(new java.lang.Object[] { alarmKey, attributeNames }, _orb());
                    javax.oss.fault.AlarmKey[] alarmKey_copy = (javax.oss.fault.AlarmKey[]) copiedObjects[0];
                    java.lang.String[] attributeNames_copy = (java.lang.String[]) copiedObjects[1];
                    // Both the copied arguments and the copied result keep the servant's and the
                    // caller's objects apart in both directions.
                    return (javax.oss.fault.AlarmValue[]) Util.copyObject(((javax.oss.fault.JVTAlarmMonitorSession) so.servant).getAlarmsByKeys(alarmKey_copy, attributeNames_copy), _orb());
                } catch (java.lang.Throwable ex) {
                    java.lang.Throwable ex_copy = (java.lang.Throwable) Util.copyObject(ex, _orb());
                    // The two declared checked exceptions are tested in turn and rethrown as their
                    // own types; any other throwable is wrapped on the next line.
                    if (ex_copy instanceof javax.oss.OssIllegalArgumentException) throw (javax.oss.OssIllegalArgumentException) ex_copy; else if (ex_copy instanceof javax.ejb.FinderException) throw (javax.ejb.FinderException) ex_copy;
                    throw Util.wrapException(ex_copy);
                } finally {
                    _servant_postinvoke(so);
                }
            }
        } catch (java.lang.Throwable thrown) {
            // passes any exception on unchanged
            throw rethrow$(thrown);
        }
    }

  /**
   * Sends a template alarm value and a list of event field names, and returns an
   * AlarmValueIterator. This method has no outer catch that passes throwables through rethrow$, so
   * exceptions leave it directly.
   */
  public AlarmValueIterator getAlarmsByTemplate(AlarmValue template, String[] eventFieldNames) throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.FinderException {
    // Declared outside both branches so the remote path's finally block can release whichever
    // reply stream was last assigned.
    org.omg.CORBA_2_3.portable.InputStream _str = null;
    if (!javax.rmi.CORBA.Util.isLocal(this)) {
      try {
        try {
          org.omg.CORBA_2_3.portable.OutputStream _os = null;
          _os = (org.omg.CORBA_2_3.portable.OutputStream) this._request("getAlarmsByTemplate", true);

          // The template is written as a value of the declared AlarmValue class, followed by the
          // field names as a String array.
          _os.write_value(template, class$javax$oss$fault$AlarmValue != null ? class$javax$oss$fault$AlarmValue : (class$javax$oss$fault$AlarmValue = class$("javax.oss.fault.AlarmValue")));

          _os.write_value(cast_array(eventFieldNames), array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));

          _str = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(_os);

          // The iterator is read with read_abstract_interface, which accepts either an object
          // reference or a value on the wire, depending on what the server sent.
          return
        (javax.oss.fault.AlarmValueIterator)_str.read_abstract_interface();
        } catch (org.omg.CORBA.portable.ApplicationException _aex) {
          _str = (org.omg.CORBA_2_3.portable.InputStream) _aex.getInputStream();
          String _id = _str.read_string();

          // The three exits below are separate if statements, each of which throws, so at most one
          // applies. An unmatched id reaches the UnexpectedException at the end.
          if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
            throw (javax.oss.OssIllegalArgumentException) _str.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));

          if (_id.equals("IDL:javax/ejb/FinderEx:1.0"))
            throw (javax.ejb.FinderException) _str.read_value(class$javax$ejb$FinderException != null ? class$javax$ejb$FinderException : (class$javax$ejb$FinderException = class$("javax.ejb.FinderException")));

          throw new java.rmi.UnexpectedException(_id);
        } catch (org.omg.CORBA.portable.RemarshalException _rm) {
          // The retry uses the same template and field names, since the remote path does not
          // replace the parameters.
          return getAlarmsByTemplate(template, eventFieldNames);
        } finally {
          this._releaseReply(_str);
        }
      } catch (org.omg.CORBA.SystemException ex) {
        throw javax.rmi.CORBA.Util.mapSystemException(ex);
      }
    } else {
      org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getAlarmsByTemplate", class$javax$oss$fault$JVTAlarmMonitorSession != null ? class$javax$oss$fault$JVTAlarmMonitorSession : (class$javax$oss$fault$JVTAlarmMonitorSession = class$("javax.oss.fault.JVTAlarmMonitorSession")));

      // With no usable servant the call restarts from the isLocal test.
      if (_so == null)   
        return getAlarmsByTemplate(template, eventFieldNames);
      try {
        java.lang.Object[] _arguments;
        _arguments = new java.lang.Object[2];
        _arguments[0] = template;
        _arguments[1] = eventFieldNames;

        // Both arguments are copied together and the parameters are then overwritten with the
        // copies, so from this point on the method only works with the copies.
        _arguments = (java.lang.Object[])javax.rmi.CORBA.Util.copyObjects(_arguments, _orb());
        template = (javax.oss.fault.AlarmValue)_arguments[0];
        eventFieldNames = (String[])_arguments[1];

        // The iterator returned by the servant is copied for the caller before the servant is
        // released in the finally block.
        return           (javax.oss.fault.AlarmValueIterator)javax.rmi.CORBA.Util.copyObject(((JVTAlarmMonitorSession)_so.servant).getAlarmsByTemplate(template,eventFieldNames), _orb());

      } catch (java.lang.Throwable _ex) {
        _ex = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(_ex, _orb());
        // OssIllegalArgumentException and FinderException keep their types; every other throwable
        // is wrapped by Util.wrapException.
        if (_ex instanceof javax.oss.OssIllegalArgumentException)
          throw (javax.oss.OssIllegalArgumentException) _ex;
        if (_ex instanceof javax.ejb.FinderException)
          throw (javax.ejb.FinderException) _ex;
        throw javax.rmi.CORBA.Util.wrapException(_ex);
      } finally {
        _servant_postinvoke(_so);
      }
    }
  }

  /**
   * Fetches the home object of this session through the "_get_EJBHome" operation. The plain
   * org.omg.CORBA.portable streams are enough here because the reply holds an object reference,
   * not a value.
   */
  public javax.ejb.EJBHome getEJBHome() throws java.rmi.RemoteException {
    org.omg.CORBA.portable.InputStream _str = null;
    if (!javax.rmi.CORBA.Util.isLocal(this)) {
      try {
        try {
          org.omg.CORBA.portable.OutputStream _os = null;
          _os = this._request("_get_EJBHome", true);
          _str = this._invoke(_os);
          // read_Object returns a generic CORBA reference, and PortableRemoteObject.narrow checks
          // it against EJBHome and gives back a reference usable as that type before the cast.
          return           (javax.ejb.EJBHome)javax.rmi.PortableRemoteObject.narrow(_str.read_Object(), class$javax$ejb$EJBHome != null ? class$javax$ejb$EJBHome : (class$javax$ejb$EJBHome = class$("javax.ejb.EJBHome")));
        } catch (org.omg.CORBA.portable.ApplicationException _aex) {
          _str = _aex.getInputStream();
          String _id = _str.read_string();
          // No user exceptions are declared for this getter, so any application-exception reply
          // becomes an UnexpectedException carrying its id.
          throw new java.rmi.UnexpectedException(_id);
        } catch (org.omg.CORBA.portable.RemarshalException _rm) {
          return getEJBHome();
        } finally {
          this._releaseReply(_str);
        }
      } catch (org.omg.CORBA.SystemException ex) {
        throw javax.rmi.CORBA.Util.mapSystemException(ex);
      }
    } else {
      org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_EJBHome", class$javax$oss$fault$JVTAlarmMonitorSession != null ? class$javax$oss$fault$JVTAlarmMonitorSession : (class$javax$oss$fault$JVTAlarmMonitorSession = class$("javax.oss.fault.JVTAlarmMonitorSession")));

      if (_so == null)   
        return getEJBHome();
      try {
        // The home returned by the local servant still goes through Util.copyObject before it
        // reaches the caller.
        return                 (javax.ejb.EJBHome)javax.rmi.CORBA.Util.copyObject(((JVTAlarmMonitorSession)_so.servant).getEJBHome(), _orb());

      } catch (java.lang.Throwable _ex) {
        _ex = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(_ex, _orb());
        throw javax.rmi.CORBA.Util.wrapException(_ex);
      } finally {
        _servant_postinvoke(_so);
      }
    }
  }

  /**
   * Sends an event type name and reads back its EventPropertyDescriptor. An
   * OssIllegalArgumentException reply is recognised.
   */
  public javax.oss.EventPropertyDescriptor getEventDescriptor(String eventType) throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException {
    org.omg.CORBA_2_3.portable.InputStream _str = null;
    if (!javax.rmi.CORBA.Util.isLocal(this)) {
      try {
        try {
          org.omg.CORBA_2_3.portable.OutputStream _os = null;
          _os = (org.omg.CORBA_2_3.portable.OutputStream) this._request("getEventDescriptor", true);

          // The String goes on the wire through write_value with the String class, that is, as a
          // value, not through write_string.
          _os.write_value(eventType, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));

          _str = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(_os);

          return
        (javax.oss.EventPropertyDescriptor)_str.read_value(class$javax$oss$EventPropertyDescriptor != null ? class$javax$oss$EventPropertyDescriptor : (class$javax$oss$EventPropertyDescriptor = class$("javax.oss.EventPropertyDescriptor")));
        } catch (org.omg.CORBA.portable.ApplicationException _aex) {
          _str = (org.omg.CORBA_2_3.portable.InputStream) _aex.getInputStream();
          String _id = _str.read_string();

          if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
            throw (javax.oss.OssIllegalArgumentException) _str.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));

          // Any id other than the one checked above becomes an UnexpectedException.
          throw new java.rmi.UnexpectedException(_id);
        } catch (org.omg.CORBA.portable.RemarshalException _rm) {
          return getEventDescriptor(eventType);
        } finally {
          this._releaseReply(_str);
        }
      } catch (org.omg.CORBA.SystemException ex) {
        throw javax.rmi.CORBA.Util.mapSystemException(ex);
      }
    } else {
      org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getEventDescriptor", class$javax$oss$fault$JVTAlarmMonitorSession != null ? class$javax$oss$fault$JVTAlarmMonitorSession : (class$javax$oss$fault$JVTAlarmMonitorSession = class$("javax.oss.fault.JVTAlarmMonitorSession")));

      if (_so == null)   
        return getEventDescriptor(eventType);
      try {
        java.lang.Object[] _arguments;
        _arguments = new java.lang.Object[1];
        _arguments[0] = eventType;

        // A one-element array is copied with copyObjects, and the copied String then replaces the
        // parameter before the servant call.
        _arguments = (java.lang.Object[])javax.rmi.CORBA.Util.copyObjects(_arguments, _orb());
        eventType = (String)_arguments[0];

        // The descriptor from the servant is copied before being returned, while the servant is
        // still held.
        return           (javax.oss.EventPropertyDescriptor)javax.rmi.CORBA.Util.copyObject(((JVTAlarmMonitorSession)_so.servant).getEventDescriptor(eventType), _orb());

      } catch (java.lang.Throwable _ex) {
        _ex = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(_ex, _orb());
        if (_ex instanceof javax.oss.OssIllegalArgumentException)
          throw (javax.oss.OssIllegalArgumentException) _ex;
        throw javax.rmi.CORBA.Util.wrapException(_ex);
      } finally {
        _servant_postinvoke(_so);
      }
    }
  }

  /**
   * Reads the supported event type names through the "_get_eventTypes" operation, with no
   * arguments and no declared user exceptions.
   */
  public String[] getEventTypes() throws java.rmi.RemoteException {
    org.omg.CORBA_2_3.portable.InputStream _str = null;
    if (!javax.rmi.CORBA.Util.isLocal(this)) {
      try {
        try {
          org.omg.CORBA.portable.OutputStream _os = null;
          _os = this._request("_get_eventTypes", true);
          _str = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(_os);
          // The reply is read as a String array value.
          return           (String[])_str.read_value(array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
        } catch (org.omg.CORBA.portable.ApplicationException _aex) {
          _str = (org.omg.CORBA_2_3.portable.InputStream) _aex.getInputStream();
          String _id = _str.read_string();
          throw new java.rmi.UnexpectedException(_id);
        } catch (org.omg.CORBA.portable.RemarshalException _rm) {
          return getEventTypes();
        } finally {
          this._releaseReply(_str);
        }
      } catch (org.omg.CORBA.SystemException ex) {
        throw javax.rmi.CORBA.Util.mapSystemException(ex);
      }
    } else {
      org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_eventTypes", class$javax$oss$fault$JVTAlarmMonitorSession != null ? class$javax$oss$fault$JVTAlarmMonitorSession : (class$javax$oss$fault$JVTAlarmMonitorSession = class$("javax.oss.fault.JVTAlarmMonitorSession")));

      if (_so == null)   
        return getEventTypes();
      try {
        // The array is copied, so the caller cannot change the servant's array through the
        // returned reference.
        return                 (String[])javax.rmi.CORBA.Util.copyObject(((JVTAlarmMonitorSession)_so.servant).getEventTypes(), _orb());

      } catch (java.lang.Throwable _ex) {
        _ex = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(_ex, _orb());
        throw javax.rmi.CORBA.Util.wrapException(_ex);
      } finally {
        _servant_postinvoke(_so);
      }
    }
  }

    /**
     * Returns a handle for this session object through the "_get_handle" operation. Unlike the
     * methods above, the local branch is tested first and returns from inside it, so the remote
     * code after it runs only when isLocal is false.
     */
    public javax.ejb.Handle getHandle()
        throws java.rmi.RemoteException {
        try {
            if (Util.isLocal(this)) {
                ServantObject so = (ServantObject) _servant_preinvoke(
                    "_get_handle",
                    class$javax$oss$fault$JVTAlarmMonitorSession != null ? class$javax$oss$fault$JVTAlarmMonitorSession : (class$javax$oss$fault$JVTAlarmMonitorSession = class$(
                            "javax.oss.fault.JVTAlarmMonitorSession")));

                if (so == null) {
                    // Without a usable servant the method restarts, and isLocal is evaluated
                    // again.
                    return getHandle();
                }

                try {
                    javax.ejb.Handle result = ((JVTAlarmMonitorSession) so.servant).getHandle();
                    // The servant's handle is copied before being returned, so the caller never
                    // holds the servant's own object.
                    return (javax.ejb.Handle) Util.copyObject(result, _orb());
                } catch (java.lang.Throwable ex) {
                    java.lang.Throwable exCopy = (java.lang.Throwable) Util.copyObject(ex,
                            _orb());
                    // No checked exceptions besides RemoteException are declared, so every
                    // throwable from the servant is copied and wrapped.
                    throw Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(so);
                }
            }

            try {
                InputStream _in = null;

                try {
                    org.omg.CORBA.portable.OutputStream _out = _request("_get_handle",
                            true);
                    // The handle is read back with read_abstract_interface, so it may arrive
                    // either as a value or as an object reference.
                    _in = (InputStream) _invoke(_out);

                    // read and return value

                    final Handle result = (Handle) _in.read_abstract_interface();

                    return result;
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    _in = (InputStream) ex.getInputStream();

                    // As in the other getters, any user-exception id is reported only as the
                    // message of an UnexpectedException.
                    String id = _in.read_string();
                    UnexpectedException unex = new UnexpectedException(id);
                    throw unex;
                } catch (org.omg.CORBA.portable.RemarshalException rm) {
                    // On remarshal the whole call, including the local check, is repeated.
                    return getHandle();
                } finally {
                    _releaseReply(_in);
                }
            } catch (SystemException sysEx) {
                // System exceptions from the remote request are mapped to RemoteException
                // subclasses; the local branch above is not inside this catch.
                throw Util.mapSystemException(sysEx);
            }
        } catch (java.lang.Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Reads the managed entity type names through "_get_managedEntityTypes", taking the local
     * branch first when the target lives in this ORB.
     */
    public java.lang.String[] getManagedEntityTypes()
        throws java.rmi.RemoteException {
        try {
            if (Util.isLocal(this)) {
                ServantObject so = (ServantObject) _servant_preinvoke(
                    "_get_managedEntityTypes",
                    class$javax$oss$fault$JVTAlarmMonitorSession != null ? class$javax$oss$fault$JVTAlarmMonitorSession : (class$javax$oss$fault$JVTAlarmMonitorSession = class$(
                            "javax.oss.fault.JVTAlarmMonitorSession")));

                if (so == null) {
                    return getManagedEntityTypes();
                }

                try {
                    java.lang.String[] result = ((JVTAlarmMonitorSession) so.servant).getManagedEntityTypes();
                    // The returned array is copied before it reaches the caller.
                    return (java.lang.String[]) Util.copyObject(result,
                        _orb());
                } catch (java.lang.Throwable ex) {
                    java.lang.Throwable exCopy = (java.lang.Throwable) Util.copyObject(ex,
                            _orb());
                    throw Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(so);
                }
            }

            try {
                InputStream _in = null;

                try {
                    org.omg.CORBA.portable.OutputStream _out = _request(
                            "_get_managedEntityTypes", true);
                    _in = (InputStream) _invoke(_out);

                    // read and return value

                    final String[] result = (String[]) _in.read_value((array$Ljava$lang$String != null)
                            ? array$Ljava$lang$String
                            : (array$Ljava$lang$String = class$(
                                "[Ljava.lang.String;")));

                    // The value read from the reply is returned directly; on the remote path there
                    // is no servant object to copy from.
                    return result;
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    _in = (InputStream) ex.getInputStream();

                    String id = _in.read_string();
                    UnexpectedException unex = new UnexpectedException(id);
                    throw unex;
                } catch (org.omg.CORBA.portable.RemarshalException rm) {
                    return getManagedEntityTypes();
                } finally {
                    _releaseReply(_in);
                }
            } catch (SystemException sysEx) {
                throw Util.mapSystemException(sysEx);
            }
        } catch (java.lang.Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Reads the named query type names through "_get_namedQueryTypes", with the same local-first
     * structure as getManagedEntityTypes.
     */
    public java.lang.String[] getNamedQueryTypes()
        throws java.rmi.RemoteException {
        try {
            if (Util.isLocal(this)) {
                ServantObject so = (ServantObject) _servant_preinvoke(
                    "_get_namedQueryTypes",
                    class$javax$oss$fault$JVTAlarmMonitorSession != null ? class$javax$oss$fault$JVTAlarmMonitorSession : (class$javax$oss$fault$JVTAlarmMonitorSession = class$(
                            "javax.oss.fault.JVTAlarmMonitorSession")));

                if (so == null) {
                    return getNamedQueryTypes();
                }

                try {
                    java.lang.String[] result = ((JVTAlarmMonitorSession) so.servant).getNamedQueryTypes();
                    // The copy of the servant's array is made while the servant is still held.
                    return (java.lang.String[]) Util.copyObject(result,
                        _orb());
                } catch (java.lang.Throwable ex) {
                    java.lang.Throwable exCopy = (java.lang.Throwable) Util.copyObject(ex,
                            _orb());
                    throw Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(so);
                }
            }

            try {
                InputStream _in = null;

                try {
                    org.omg.CORBA.portable.OutputStream _out = _request(
                            "_get_namedQueryTypes", true);
                    _in = (InputStream) _invoke(_out);

                    // read and return value

                    final String[] result = (String[]) _in.read_value((array$Ljava$lang$String != null)
                            ? array$Ljava$lang$String
                            : (array$Ljava$lang$String = class$(
                                "[Ljava.lang.String;")));

                    return result;
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    _in = (InputStream) ex.getInputStream();

                    String id = _in.read_string();
                    UnexpectedException unex = new UnexpectedException(id);
                    throw unex;
                } catch (org.omg.CORBA.portable.RemarshalException rm) {
                    // A remarshal request repeats the call from the start.
                    return getNamedQueryTypes();
                } finally {
                    _releaseReply(_in);
                }
            } catch (SystemException sysEx) {
                throw Util.mapSystemException(sysEx);
            }
        } catch (java.lang.Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Reads the primary key through "_get_primaryKey". The declared result type is Object, so it
     * travels as a CORBA any, not as a typed value.
     */
    public java.lang.Object getPrimaryKey()
        throws java.rmi.RemoteException {
        try {
            if (Util.isLocal(this)) {
                ServantObject so = (ServantObject) _servant_preinvoke(
                    "_get_primaryKey",
                    class$javax$oss$fault$JVTAlarmMonitorSession != null ? class$javax$oss$fault$JVTAlarmMonitorSession : (class$javax$oss$fault$JVTAlarmMonitorSession = class$(
                            "javax.oss.fault.JVTAlarmMonitorSession")));

                if (so == null) {
                    return getPrimaryKey();
                }

                try {
                    java.lang.Object result = ((JVTAlarmMonitorSession) so.servant).getPrimaryKey();
                    // The servant's key is copied before it is returned; the cast to Object only
                    // satisfies the return type.
                    return (java.lang.Object) Util.copyObject(result,
                        _orb());
                } catch (java.lang.Throwable ex) {
                    java.lang.Throwable exCopy = (java.lang.Throwable) Util.copyObject(ex,
                            _orb());
                    throw Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(so);
                }
            }

            try {
                org.omg.CORBA.portable.InputStream _in = null;

                try {
                    org.omg.CORBA.portable.OutputStream _out = _request(
                            "_get_primaryKey", true);
                    // The plain portable streams are used because Util.readAny needs nothing from
                    // the 2.3 stream interface.
                    _in = _invoke(_out);

                    // read and return value

                    final Object result = Util.readAny(_in);

                    // The value was read with Util.readAny, which unpacks the any from the reply
                    // into a Java object of whatever type it holds.
                    return result;
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    _in = ex.getInputStream();

                    String id = _in.read_string();
                    UnexpectedException unex = new UnexpectedException(id);
                    throw unex;
                } catch (org.omg.CORBA.portable.RemarshalException rm) {
                    return getPrimaryKey();
                } finally {
                    _releaseReply(_in);
                }
            } catch (SystemException sysEx) {
                throw Util.mapSystemException(sysEx);
            }
        } catch (java.lang.Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Reads the names of supported optional operations through "_get_supportedOptionalOperations",
     * local branch first.
     */
    public java.lang.String[] getSupportedOptionalOperations()
        throws java.rmi.RemoteException {
        try {
            if (Util.isLocal(this)) {
                ServantObject so = (ServantObject) _servant_preinvoke(
                    "_get_supportedOptionalOperations",
                    class$javax$oss$fault$JVTAlarmMonitorSession != null ? class$javax$oss$fault$JVTAlarmMonitorSession : (class$javax$oss$fault$JVTAlarmMonitorSession = class$(
                            "javax.oss.fault.JVTAlarmMonitorSession")));

                if (so == null) {
                    return getSupportedOptionalOperations();
                }

                try {
                    java.lang.String[] result = ((JVTAlarmMonitorSession) so.servant).getSupportedOptionalOperations();
                    // The array is copied so the servant's instance stays private to it.
                    return (java.lang.String[]) Util.copyObject(result,
                        _orb());
                } catch (java.lang.Throwable ex) {
                    java.lang.Throwable exCopy = (java.lang.Throwable) Util.copyObject(ex,
                            _orb());
                    throw Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(so);
                }
            }

            try {
                InputStream _in = null;

                try {
                    org.omg.CORBA.portable.OutputStream _out = _request(
                            "_get_supportedOptionalOperations", true);
                    _in = (InputStream) _invoke(_out);

                    // read and return value

                    final String[] result = (String[]) _in.read_value((array$Ljava$lang$String != null)
                            ? array$Ljava$lang$String
                            : (array$Ljava$lang$String = class$(
                                "[Ljava.lang.String;")));

                    return result;
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    _in = (InputStream) ex.getInputStream();

                    String id = _in.read_string();
                    UnexpectedException unex = new UnexpectedException(id);
                    throw unex;
                } catch (org.omg.CORBA.portable.RemarshalException rm) {
                    // On remarshal the request is sent again through a new call.
                    return getSupportedOptionalOperations();
                } finally {
                    _releaseReply(_in);
                }
            } catch (SystemException sysEx) {
                throw Util.mapSystemException(sysEx);
            }
        } catch (java.lang.Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    
    //-------------------------------------------------------------------------
    // Attributes.
    //-------------------------------------------------------------------------
        
    /**
     * Available update procedure types.
     * @return Update procedure types.
     * @exception java.rmi.RemoteException If an exception occurs.
     */
    public String[] getUpdateProcedureTypes() 
        throws RemoteException {
    
        // Check for local usage.
        if (Util.isLocal(this)) {
        
            // Try it locally.
            final ServantObject so = _servant_preinvoke("_get_updateProcedureTypes", 
                _JVTAlarmMonitorSession_Stub.class$javax$oss$fault$JVTAlarmMonitorSession != null ?
                    _JVTAlarmMonitorSession_Stub.class$javax$oss$fault$JVTAlarmMonitorSession :
                    (_JVTAlarmMonitorSession_Stub.class$javax$oss$fault$JVTAlarmMonitorSession = _JVTAlarmMonitorSession_Stub.class$("javax.oss.fault.JVTAlarmMonitorSession")));
            // No servant is available for the shortcut, so the call starts over and may take the
            // remote branch.
            if (so == null) {
                return getUpdateProcedureTypes();
            }
            
            try {
                final JVTAlarmMonitorSession jvtAlarmMonitorSession = 
                    (JVTAlarmMonitorSession)so.servant;
                // The servant's array is copied with this stub's ORB before being returned.
                final String[] updateProcedureTypes = 
                    (String[])Util.copyObject(jvtAlarmMonitorSession.getUpdateProcedureTypes(), this._orb());
                return updateProcedureTypes;
            } catch (final Throwable t) {
                // With only RemoteException declared, every throwable is copied and wrapped; none
                // is rethrown as its own type.
                throw Util.wrapException((Throwable)Util.copyObject(t, this._orb()));
            } finally {
                this._servant_postinvoke(so);
            }

        } else {
        
            // Try it remotely.
            try {
                InputStream in = null;
                try {
                    in = (InputStream)this._invoke(this._request("_get_updateProcedureTypes", true));
                    // The reply carries one String array value, read with the cached array class.
                    final String[] updateProcedureTypes = 
                        (String[])in.read_value(_JVTAlarmMonitorSession_Stub.array$Ljava$lang$String != null ?
                            _JVTAlarmMonitorSession_Stub.array$Ljava$lang$String :
                            (_JVTAlarmMonitorSession_Stub.array$Ljava$lang$String = _JVTAlarmMonitorSession_Stub.class$("[Ljava.lang.String;")));
                    return updateProcedureTypes;
                } catch (final ApplicationException ae) {
                    in = (InputStream)ae.getInputStream();
                    final String id = in.read_string();
                    // Any user-exception reply is unexpected for this attribute and is reported
                    // with its id.
                    throw new UnexpectedException(id);
                } catch (final RemarshalException re) {
                    // A remarshal request sends the request again by calling the method anew.
                    final String[] updateProcedureTypes = this.getUpdateProcedureTypes();
                    return updateProcedureTypes;
                } finally {
                    this._releaseReply(in);
                }
            } catch (final SystemException se) {
                throw Util.mapSystemException(se);
            }
        
        }

    }

    
    /**
     * Available alarmMonitor versions.
     * @return Version[].
     * @exception java.rmi.RemoteException If an exception occurs.
     */
    public String[] getVersion() 
        throws RemoteException {
    
        // Check for local usage.
        if (Util.isLocal(this)) {
        
            // Try it locally.
            final ServantObject so = _servant_preinvoke("_get_version", 
                _JVTAlarmMonitorSession_Stub.class$javax$oss$fault$JVTAlarmMonitorSession != null ?
                    _JVTAlarmMonitorSession_Stub.class$javax$oss$fault$JVTAlarmMonitorSession :
                    (_JVTAlarmMonitorSession_Stub.class$javax$oss$fault$JVTAlarmMonitorSession = _JVTAlarmMonitorSession_Stub.class$("javax.oss.fault.JVTAlarmMonitorSession")));
            // A null ServantObject sends the call back to the start, where isLocal is tested
            // again.
            if (so == null) {
                return getVersion();
            }
            
            try {
                final JVTAlarmMonitorSession jvtAlarmMonitorSession = 
                    (JVTAlarmMonitorSession)so.servant;
                // Copies the version array for the caller while the servant is still held.
                final String[] version = 
                    (String[])Util.copyObject(jvtAlarmMonitorSession.getVersion(), this._orb());
                return version;
            } catch (final Throwable t) {
                throw Util.wrapException((Throwable)Util.copyObject(t, this._orb()));
            } finally {
                this._servant_postinvoke(so);
            }

        } else {
        
            // Try it remotely.
            try {
                InputStream in = null;
                try {
                    in = (InputStream)this._invoke(this._request("_get_version", true));
                    final String[] version = 
                        (String[])in.read_value(_JVTAlarmMonitorSession_Stub.array$Ljava$lang$String != null ?
                        _JVTAlarmMonitorSession_Stub.array$Ljava$lang$String :
                            (_JVTAlarmMonitorSession_Stub.array$Ljava$lang$String = _JVTAlarmMonitorSession_Stub.class$("[Ljava.lang.String;")));
                    // The read array is returned directly to the caller.
                    return version;
                } catch (final ApplicationException ae) {
                    in = (InputStream)ae.getInputStream();
                    final String id = in.read_string();
                    throw new UnexpectedException(id);
                } catch (final RemarshalException re) {
                    // Repeats the request when the ORB asks for it to be sent again.
                    final String[] version = this.getVersion();
                    return version;
                } finally {
                    this._releaseReply(in);
                }
            } catch (final SystemException se) {
                throw Util.mapSystemException(se);
            }
        
        }

    }

    
    //-------------------------------------------------------------------------
    // Operations.
    //-------------------------------------------------------------------------

    /**
     * @param ejbObject EJBObject.
     * @return Whether the argument is identical.
     * @exception java.rmi.RemoteException If an exception occurs.
     */
    public boolean isIdentical(final EJBObject ejbObject) 
        throws RemoteException {
    
        // Check for local usage.
        if (Util.isLocal(this)) {
        
            // Try it locally.
            final ServantObject so = _servant_preinvoke("isIdentical", 
                _JVTAlarmMonitorSession_Stub.class$javax$oss$fault$JVTAlarmMonitorSession != null ?
                    _JVTAlarmMonitorSession_Stub.class$javax$oss$fault$JVTAlarmMonitorSession :
                    (_JVTAlarmMonitorSession_Stub.class$javax$oss$fault$JVTAlarmMonitorSession = _JVTAlarmMonitorSession_Stub.class$("javax.oss.fault.JVTAlarmMonitorSession")));
            // Without a usable servant the comparison restarts from the isLocal test.
            if (so == null) {
                return isIdentical(ejbObject);
            }
            
            try {
                // The argument is an object reference, so Util.copyObject copies or connects it
                // for this ORB, rather than passing the caller's instance to the servant.
                final EJBObject newEJBObject = 
                    (EJBObject)Util.copyObject(ejbObject, this._orb());
                final JVTAlarmMonitorSession jvtAlarmMonitorSession = 
                    (JVTAlarmMonitorSession)so.servant;
                // The servant decides identity; this method only passes its boolean answer
                // through, and a primitive needs no copy.
                final boolean identical = 
                    jvtAlarmMonitorSession.isIdentical(newEJBObject);
                return identical;
            } catch (final Throwable t) {
                throw Util.wrapException((Throwable)Util.copyObject(t, this._orb()));
            } finally {
                this._servant_postinvoke(so);
            }

        } else {
        
            // Try it remotely.
            try {
                org.omg.CORBA.portable.OutputStream out;
                org.omg.CORBA.portable.InputStream  in = null;
                try {
                    out = this._request("isIdentical", true);
                    // The argument goes on the wire through Util.writeRemoteObject, which writes
                    // it as an object reference, not as a value, unlike the arguments of the other
                    // methods.
                    Util.writeRemoteObject(out, ejbObject);
                    in = this._invoke(out);
                    // The reply holds a single primitive boolean, so read_boolean suffices and no
                    // class is needed.
                    final boolean identical = in.read_boolean();
                    return identical;
                } catch(final ApplicationException ae) {
                    in = ae.getInputStream();
                    final String id = in.read_string();
                    throw new UnexpectedException(id);
                } catch(final RemarshalException re) {
                    // A remarshal request repeats the comparison with the same argument.
                    final boolean identical = this.isIdentical(ejbObject);
                    return identical;
                } finally {
                   this._releaseReply(in);
                }
            } catch (final SystemException se) {
                throw Util.mapSystemException(se);
            }
        
        }

    }

    
    /**
     * @return AlarmCountRequestMask.
     * @exception java.rmi.RemoteException If an exception occurs.
     */
    public AlarmCountRequestMask makeAlarmCountRequestMask() 
        throws RemoteException {
    
        // Check for local usage.
        if (Util.isLocal(this)) {
        
            // Try it locally.
            final ServantObject so = _servant_preinvoke("makeAlarmCountRequestMask", 
                _JVTAlarmMonitorSession_Stub.class$javax$oss$fault$JVTAlarmMonitorSession != null ?
                    _JVTAlarmMonitorSession_Stub.class$javax$oss$fault$JVTAlarmMonitorSession :
                    (_JVTAlarmMonitorSession_Stub.class$javax$oss$fault$JVTAlarmMonitorSession = _JVTAlarmMonitorSession_Stub.class$("javax.oss.fault.JVTAlarmMonitorSession")));
            // No usable servant sends the call back to its start.
            if (so == null) {
                return makeAlarmCountRequestMask();
            }
            
            try {
                final JVTAlarmMonitorSession jvtAlarmMonitorSession = 
                    (JVTAlarmMonitorSession)so.servant;
                // Asks the servant for a new mask and copies it for the caller.
                final AlarmCountRequestMask alarmCountRequestMask = 
                    (AlarmCountRequestMask)Util.copyObject(jvtAlarmMonitorSession.makeAlarmCountRequestMask(), this._orb());
                return alarmCountRequestMask;
            } catch (final Throwable t) {
                throw Util.wrapException((Throwable)Util.copyObject(t, this._orb()));
            } finally {
                this._servant_postinvoke(so);
            }

        } else {
        
            // Try it remotely.
            try {
                InputStream in = null;
                try {
                    in = (InputStream)this._invoke(this._request("makeAlarmCountRequestMask", true));
                    // The request has no arguments, so it is invoked directly, and the reply is
                    // read as an AlarmCountRequestMask value.
                    final AlarmCountRequestMask alarmCountRequestMask = (AlarmCountRequestMask)in.read_value(_JVTAlarmMonitorSession_Stub.class$javax$oss$fault$AlarmCountRequestMask != null ? _JVTAlarmMonitorSession_Stub.class$javax$oss$fault$AlarmCountRequestMask : (_JVTAlarmMonitorSession_Stub.class$javax$oss$fault$AlarmCountRequestMask = _JVTAlarmMonitorSession_Stub.class$("javax.oss.fault.AlarmCountRequestMask")));
                    return alarmCountRequestMask;
                } catch (ApplicationException ae) {
                    in = (InputStream)ae.getInputStream();
                    final String id = in.read_string();
                    throw new UnexpectedException(id);
                } catch (RemarshalException re) {
                    // The request is repeated when the ORB asks for it to be sent again.
                    final AlarmCountRequestMask alarmCountRequestMask = this.makeAlarmCountRequestMask();
                    return alarmCountRequestMask;
                } finally {
                    this._releaseReply(in);
                }
            } catch (final SystemException se) {
                throw Util.mapSystemException(se);
            }
        
        }

    }

    
    /**
     * @param specificInfo Specific information.
     * @return AlarmSpecificInfo.
     * @exception java.rmi.RemoteException If an exception occurs.
     */
    public AlarmSpecificInfo makeAlarmSpecificInfo(final String specificInfo) 
        throws RemoteException {
    
        // Check for local usage.
        if (Util.isLocal(this)) {
        
            // Try it locally.
            final ServantObject so = _servant_preinvoke("makeAlarmSpecificInfo", 
                _JVTAlarmMonitorSession_Stub.class$javax$oss$fault$JVTAlarmMonitorSession != null ?
                    _JVTAlarmMonitorSession_Stub.class$javax$oss$fault$JVTAlarmMonitorSession :
                    (_JVTAlarmMonitorSession_Stub.class$javax$oss$fault$JVTAlarmMonitorSession = _JVTAlarmMonitorSession_Stub.class$("javax.oss.fault.JVTAlarmMonitorSession")));
            // A null ServantObject restarts the call.
            if (so == null) {
                return makeAlarmSpecificInfo(specificInfo);
            }
            
            try {
                final JVTAlarmMonitorSession jvtAlarmMonitorSession = 
                    (JVTAlarmMonitorSession)so.servant;
                // The String argument goes to the servant uncopied; Strings are immutable, so the
                // servant cannot change the caller's value. Only the result is copied.
                final AlarmSpecificInfo alarmSpecificInfo = 
                    (AlarmSpecificInfo)Util.copyObject(jvtAlarmMonitorSession.makeAlarmSpecificInfo(specificInfo), this._orb());
                return alarmSpecificInfo;
            } catch (final Throwable t) {
                throw Util.wrapException((Throwable)Util.copyObject(t, this._orb()));
            } finally {
                this._servant_postinvoke(so);
            }

        } else {
        
            // Try it remotely.
            try {
                OutputStream out;
                InputStream in = null;
                try {
                    out = (OutputStream)this._request("makeAlarmSpecificInfo", true);
                    // The argument is written as a String value with the cached String class.
                    out.write_value(specificInfo, _JVTAlarmMonitorSession_Stub.class$java$lang$String != null ? _JVTAlarmMonitorSession_Stub.class$java$lang$String : (_JVTAlarmMonitorSession_Stub.class$java$lang$String = _JVTAlarmMonitorSession_Stub.class$("java.lang.String")));
                    in = (InputStream)this._invoke(out);
                    // The result is read as the declared AlarmSpecificInfo class.
                    final AlarmSpecificInfo alarmSpecificInfo = 
                        (AlarmSpecificInfo)in.read_value(_JVTAlarmMonitorSession_Stub.class$javax$oss$shared$alarm$AlarmSpecificInfo != null ? 
                            _JVTAlarmMonitorSession_Stub.class$javax$oss$shared$alarm$AlarmSpecificInfo : 
                            (_JVTAlarmMonitorSession_Stub.class$javax$oss$shared$alarm$AlarmSpecificInfo = _JVTAlarmMonitorSession_Stub.class$("javax.oss.shared.alarm.AlarmSpecificInfo")));
                    return alarmSpecificInfo;
                } catch (final ApplicationException ae) {
                    in = (InputStream)ae.getInputStream();
                    final String id = in.read_string();
                    throw new UnexpectedException(id);
                } catch (final RemarshalException re) {
                    // On remarshal the method calls itself with the same argument.
                    final AlarmSpecificInfo alarmSpecificInfo = this.makeAlarmSpecificInfo(specificInfo);
                    return alarmSpecificInfo;
                } finally {
                    this._releaseReply(in);
                }
            } catch (final SystemException se) {
                throw Util.mapSystemException(se);
            }
        
        }

    }

	/**
	 * Sends a type name and reads back an AlarmValue. OssIllegalArgumentException is the one user
	 * exception recognised, on both the remote and the local path.
	 */
	public AlarmValue makeAlarmValue(java.lang.String arg0) throws OssIllegalArgumentException,RemoteException {
		if (!Util.isLocal(this)) {
			try {
				org.omg.CORBA_2_3.portable.InputStream _in = null;
				try {
					org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request("makeAlarmValue", true);
					_out.write_value(arg0, (Class) (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))));
					_in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
					// The reply value is read as AlarmValue, the declared result type.
					return (AlarmValue)_in.read_value(class$javax$oss$fault$AlarmValue != null ? class$javax$oss$fault$AlarmValue : (class$javax$oss$fault$AlarmValue = class$("javax.oss.fault.AlarmValue")));
				} catch (ApplicationException _ex) {
					_in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
					String _id = _in.read_string();
					// Only the illegal-argument id is matched; any other id reaches the
					// UnexpectedException below.
					if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
						throw (OssIllegalArgumentException) _in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
					throw new UnexpectedException(_id);
				} catch (RemarshalException _rm) {
					// the ORB asked for the request to be sent again
					return makeAlarmValue(arg0);
				} finally {
					_releaseReply(_in);
				}
			} catch (SystemException ex) {
				throw Util.mapSystemException(ex);
			}
		} else {
			// co-located servant: call it directly and copy the result
			ServantObject _so = _servant_preinvoke("makeAlarmValue", class$javax$oss$fault$JVTAlarmMonitorSession != null ? class$javax$oss$fault$JVTAlarmMonitorSession : (class$javax$oss$fault$JVTAlarmMonitorSession = class$("javax.oss.fault.JVTAlarmMonitorSession")));
			if (_so == null) {
				return makeAlarmValue(arg0);
			}
			try {
				// arg0 is a String and is passed to the servant as is; the result is copied on the
				// next line.
				AlarmValue result = ((JVTAlarmMonitorSession) _so.servant).makeAlarmValue(arg0);
				return (AlarmValue) Util.copyObject(result, _orb());
			} catch (Throwable result) {
				Throwable ex = (Throwable) Util.copyObject(result, _orb());
				// OssIllegalArgumentException is rethrown unchanged; any other throwable is
				// wrapped.
				if (ex instanceof OssIllegalArgumentException)
					throw (OssIllegalArgumentException) ex;
				throw Util.wrapException(ex);
			} finally {
				_servant_postinvoke(_so);
			}
		}
	}

	/**
	 * Sends a String and reads back a Comment value. No user exceptions are declared, so any
	 * application-exception reply is unexpected.
	 */
	public Comment makeComment(java.lang.String arg0) throws RemoteException {
		if (!Util.isLocal(this)) {
			try {
				org.omg.CORBA_2_3.portable.InputStream _in = null;
				try {
					org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request("makeComment", true);
					_out.write_value(arg0, (Class) (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))));
					_in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
					return (Comment)_in.read_value(class$javax$oss$fault$Comment != null ? class$javax$oss$fault$Comment : (class$javax$oss$fault$Comment = class$("javax.oss.fault.Comment")));
				} catch (ApplicationException _ex) {
					_in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
					String _id = _in.read_string();
					// Every user-exception id becomes the message of an UnexpectedException.
					throw new UnexpectedException(_id);
				} catch (RemarshalException _rm) {
					return makeComment(arg0);
				} finally {
					_releaseReply(_in);
				}
			} catch (SystemException ex) {
				throw Util.mapSystemException(ex);
			}
		} else {
			ServantObject _so = _servant_preinvoke("makeComment", class$javax$oss$fault$JVTAlarmMonitorSession != null ? class$javax$oss$fault$JVTAlarmMonitorSession : (class$javax$oss$fault$JVTAlarmMonitorSession = class$("javax.oss.fault.JVTAlarmMonitorSession")));
			if (_so == null) {
				return makeComment(arg0);
			}
			try {
				// The servant builds the comment from the uncopied String, and the result is
				// copied before return.
				Comment result = ((JVTAlarmMonitorSession) _so.servant).makeComment(arg0);
				return (Comment) Util.copyObject(result, _orb());
			} catch (Throwable result) {
				Throwable ex = (Throwable) Util.copyObject(result, _orb());
				throw Util.wrapException(ex);
			} finally {
				_servant_postinvoke(_so);
			}
		}
	}

	/**
	 * Sends a type name and reads back a ManagedEntityValue; OssIllegalArgumentException replies
	 * are recognised.
	 */
	public ManagedEntityValue makeManagedEntityValue(java.lang.String arg0) throws  OssIllegalArgumentException,RemoteException {
		if (!Util.isLocal(this)) {
			try {
				org.omg.CORBA_2_3.portable.InputStream _in = null;
				try {
					org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request("makeManagedEntityValue", true);
					_out.write_value(arg0,(Class) (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))));
					_in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
					// The result is read as ManagedEntityValue with the cached class.
					return (ManagedEntityValue)_in.read_value(class$javax$oss$ManagedEntityValue!=null?class$javax$oss$ManagedEntityValue:(class$javax$oss$ManagedEntityValue=class$("javax.oss.ManagedEntityValue")));
				} catch (ApplicationException _ex) {
					_in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
					String _id = _in.read_string();
					// The illegal-argument id is the only one turned into its own exception type.
					if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
						throw (OssIllegalArgumentException) _in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException: (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
					throw new UnexpectedException(_id);
				} catch (RemarshalException _rm) {
					return makeManagedEntityValue(arg0);
				} finally {
					_releaseReply(_in);
				}
			} catch (SystemException ex) {
				throw Util.mapSystemException(ex);
			}
		} else {
			ServantObject _so = _servant_preinvoke("makeManagedEntityValue", class$javax$oss$fault$JVTAlarmMonitorSession != null ? class$javax$oss$fault$JVTAlarmMonitorSession: (class$javax$oss$fault$JVTAlarmMonitorSession = class$("javax.oss.fault.JVTAlarmMonitorSession")));
			if (_so == null) {
				return makeManagedEntityValue(arg0);
			}
			try {
				// Calls the servant directly with the String argument and copies the value it
				// returns.
				ManagedEntityValue result = ((JVTAlarmMonitorSession) _so.servant).makeManagedEntityValue(arg0);
				return (ManagedEntityValue) Util.copyObject(result, _orb());
			} catch (Throwable result) {
				Throwable ex = (Throwable) Util.copyObject(result, _orb());
				if (ex instanceof OssIllegalArgumentException)
					throw (OssIllegalArgumentException) ex;
				throw Util.wrapException(ex);
			} finally {
				_servant_postinvoke(_so);
			}
		}
	}

	/**
	 * Sends a type name and reads back a NamedQueryValue, which query accepts as its argument.
	 */
	public NamedQueryValue makeNamedQueryValue(java.lang.String arg0) throws OssIllegalArgumentException,RemoteException {
		if (!Util.isLocal(this)) {
			try {
				org.omg.CORBA_2_3.portable.InputStream _in = null;
				try {
					org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request("makeNamedQueryValue", true);
					_out.write_value(arg0,(Class) (class$java$lang$String!=null?class$java$lang$String:(class$java$lang$String=class$("java.lang.String"))));
					_in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
					// Reads the reply as a NamedQueryValue value.
					return (NamedQueryValue)_in.read_value(class$javax$oss$NamedQueryValue!=null?class$javax$oss$NamedQueryValue:(class$javax$oss$NamedQueryValue=class$("javax.oss.NamedQueryValue")));
				} catch (ApplicationException _ex) {
					_in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
					String _id = _in.read_string();
					// Only the illegal-argument id is mapped; others are unexpected.
					if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
						throw (OssIllegalArgumentException) _in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
					throw new UnexpectedException(_id);
				} catch (RemarshalException _rm) {
					return makeNamedQueryValue(arg0);
				} finally {
					_releaseReply(_in);
				}
			} catch (SystemException ex) {
				throw Util.mapSystemException(ex);
			}
		} else {
			ServantObject _so = _servant_preinvoke("makeNamedQueryValue", class$javax$oss$fault$JVTAlarmMonitorSession != null ? class$javax$oss$fault$JVTAlarmMonitorSession : (class$javax$oss$fault$JVTAlarmMonitorSession = class$("javax.oss.fault.JVTAlarmMonitorSession")));
			if (_so == null) {
				return makeNamedQueryValue(arg0);
			}
			try {
				// The servant's query value is copied before it reaches the caller.
				NamedQueryValue result = ((JVTAlarmMonitorSession) _so.servant).makeNamedQueryValue(arg0);
				return (NamedQueryValue) Util.copyObject(result, _orb());
			} catch (Throwable result) {
				Throwable ex = (Throwable) Util.copyObject(result, _orb());
				if (ex instanceof OssIllegalArgumentException)
					throw (OssIllegalArgumentException) ex;
				throw Util.wrapException(ex);
			} finally {
				_servant_postinvoke(_so);
			}
		}
	}

    /**
     * Sends a String and reads back a TrackingRecord, which the acknowledge, clear and
     * un-acknowledge calls below take as their second argument.
     */
    public TrackingRecord makeTrackingRecord(String input0) throws RemoteException {
        if (!Util.isLocal(this)) {
            try {
                InputStream _in = null;
                try {
                    OutputStream _out = (OutputStream) _request("makeTrackingRecord", true);
                    // The class lookup is qualified with the class name here; it is the same
                    // static cache the other methods use.
                    _out.write_value(input0, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = _JVTAlarmMonitorSession_Stub.class$("java.lang.String")));
                    _in = (InputStream) _invoke(_out);
                    TrackingRecord _result = (TrackingRecord) _in.read_value(class$javax$oss$fault$TrackingRecord != null ? class$javax$oss$fault$TrackingRecord : (class$javax$oss$fault$TrackingRecord = _JVTAlarmMonitorSession_Stub.class$("javax.oss.fault.TrackingRecord")));
                    return _result;
                } catch (ApplicationException _ex) {
                    _in = (InputStream) _ex.getInputStream();
                    String _id = _in.read_string();
                    // No user exceptions are declared, so every id becomes an UnexpectedException.
                    throw new UnexpectedException(_id);
                } catch (RemarshalException _rm) {
                    return makeTrackingRecord(input0);
                } finally {
                    _releaseReply(_in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            ServantObject so = this._servant_preinvoke("makeTrackingRecord", class$javax$oss$fault$JVTAlarmMonitorSession != null ? class$javax$oss$fault$JVTAlarmMonitorSession : (class$javax$oss$fault$JVTAlarmMonitorSession = _JVTAlarmMonitorSession_Stub.class$("javax.oss.fault.JVTAlarmMonitorSession")));
            // Without a usable servant the call restarts.
            if (so == null) return makeTrackingRecord(input0);
            try {
                  JVTAlarmMonitorSession theServant = (JVTAlarmMonitorSession)(so.servant);
                  // The record from the servant is copied for the caller before the servant is
                  // released.
                  return (TrackingRecord) Util.copyObject(theServant.makeTrackingRecord(input0), _orb());
            } catch (Throwable _ex) {
                  Throwable th = (Throwable) Util.copyObject(_ex, _orb());
                  throw Util.wrapException(th);
            } finally {
                  this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Sends a type name and reads back an UpdateProcedureValue, the argument type taken by update.
     */
    public UpdateProcedureValue makeUpdateProcedureValue(String input0) throws OssIllegalArgumentException, RemoteException {
        if (!Util.isLocal(this)) {
            try {
                InputStream _in = null;
                try {
                    OutputStream _out = (OutputStream) _request("makeUpdateProcedureValue", true);
                    _out.write_value(input0, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = _JVTAlarmMonitorSession_Stub.class$("java.lang.String")));
                    _in = (InputStream) _invoke(_out);
                    UpdateProcedureValue _result = (UpdateProcedureValue) _in.read_value(class$javax$oss$UpdateProcedureValue != null ? class$javax$oss$UpdateProcedureValue : (class$javax$oss$UpdateProcedureValue = _JVTAlarmMonitorSession_Stub.class$("javax.oss.UpdateProcedureValue")));
                    return _result;
                } catch (ApplicationException _ex) {
                    _in = (InputStream) _ex.getInputStream();
                    String _id = _in.read_string();
                    // An illegal-argument id turns into that exception; any other id into
                    // UnexpectedException.
                    if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) throw (OssIllegalArgumentException) _in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = _JVTAlarmMonitorSession_Stub.class$("javax.oss.OssIllegalArgumentException")));
                    throw new UnexpectedException(_id);
                } catch (RemarshalException _rm) {
                    return makeUpdateProcedureValue(input0);
                } finally {
                    _releaseReply(_in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            ServantObject so = this._servant_preinvoke("makeUpdateProcedureValue", class$javax$oss$fault$JVTAlarmMonitorSession != null ? class$javax$oss$fault$JVTAlarmMonitorSession : (class$javax$oss$fault$JVTAlarmMonitorSession = _JVTAlarmMonitorSession_Stub.class$("javax.oss.fault.JVTAlarmMonitorSession")));
            if (so == null) return makeUpdateProcedureValue(input0);
            try {
                  JVTAlarmMonitorSession theServant = (JVTAlarmMonitorSession)(so.servant);
                  // The servant's result is copied while the servant is held.
                  return (UpdateProcedureValue) Util.copyObject(theServant.makeUpdateProcedureValue(input0), _orb());
            } catch (Throwable _ex) {
                  Throwable th = (Throwable) Util.copyObject(_ex, _orb());
                  // OssIllegalArgumentException keeps its type; any other throwable is wrapped.
                  if (th instanceof OssIllegalArgumentException)
                        throw (OssIllegalArgumentException) th;
                  throw Util.wrapException(th);
            } finally {
                  this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Runs a named query. The argument goes as a value and the NamedQueryResponse comes back as an
     * abstract interface.
     */
    public NamedQueryResponse query(NamedQueryValue input0) throws OssIllegalArgumentException, RemoteException {
        if (!Util.isLocal(this)) {
            try {
                InputStream _in = null;
                try {
                    OutputStream _out = (OutputStream) _request("query", true);
                    // The query value is written with its declared class.
                    _out.write_value(input0, class$javax$oss$NamedQueryValue != null ? class$javax$oss$NamedQueryValue : (class$javax$oss$NamedQueryValue = _JVTAlarmMonitorSession_Stub.class$("javax.oss.NamedQueryValue")));
                    _in = (InputStream) _invoke(_out);
                    // read_abstract_interface accepts the response either as a value or as an
                    // object reference.
                    NamedQueryResponse _result = (NamedQueryResponse) _in.read_abstract_interface();
                    return _result;
                } catch (ApplicationException _ex) {
                    _in = (InputStream) _ex.getInputStream();
                    String _id = _in.read_string();
                    // Only the illegal-argument id is mapped to its exception type.
                    if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) throw (OssIllegalArgumentException) _in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = _JVTAlarmMonitorSession_Stub.class$("javax.oss.OssIllegalArgumentException")));
                    throw new UnexpectedException(_id);
                } catch (RemarshalException _rm) {
                    return query(input0);
                } finally {
                    _releaseReply(_in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            ServantObject so = this._servant_preinvoke("query", class$javax$oss$fault$JVTAlarmMonitorSession != null ? class$javax$oss$fault$JVTAlarmMonitorSession : (class$javax$oss$fault$JVTAlarmMonitorSession = _JVTAlarmMonitorSession_Stub.class$("javax.oss.fault.JVTAlarmMonitorSession")));
            if (so == null) return query(input0);
            try {
                  // The parameter is replaced by its copy, so the servant never sees the caller's
                  // query object.
                  input0 = (NamedQueryValue) Util.copyObject(input0, _orb());
                  JVTAlarmMonitorSession theServant = (JVTAlarmMonitorSession)(so.servant);
                  // The response is copied before being returned to the caller.
                  return (NamedQueryResponse) Util.copyObject(theServant.query(input0), _orb());
            } catch (Throwable _ex) {
                  Throwable th = (Throwable) Util.copyObject(_ex, _orb());
                  if (th instanceof OssIllegalArgumentException)
                        throw (OssIllegalArgumentException) th;
                  throw Util.wrapException(th);
            } finally {
                  this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Asks for this session to be removed. It returns nothing, and RemoveException is the one user
     * exception recognised.
     */
    public void remove() throws RemoteException, RemoveException {
        if (!Util.isLocal(this)) {
            try {
                InputStream _in = null;
                try {
                    OutputStream _out = (OutputStream) _request("remove", true);
                    // The reply carries no value, so _invoke's returned stream is not kept. On
                    // success _in stays null when it is released.
                    _invoke(_out);
                } catch (ApplicationException _ex) {
                    _in = (InputStream) _ex.getInputStream();
                    String _id = _in.read_string();
                    // A "IDL:javax/ejb/RemoveEx:1.0" id yields a RemoveException; any other id
                    // yields an UnexpectedException.
                    if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) throw (RemoveException) _in.read_value(class$javax$ejb$RemoveException != null ? class$javax$ejb$RemoveException : (class$javax$ejb$RemoveException = _JVTAlarmMonitorSession_Stub.class$("javax.ejb.RemoveException")));
                    throw new UnexpectedException(_id);
                } catch (RemarshalException _rm) {
                    // On remarshal the removal is requested again; once that call finishes
                    // normally the method ends, since there is no result to return.
                    remove();
                } finally {
                    _releaseReply(_in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            ServantObject so = this._servant_preinvoke("remove", class$javax$oss$fault$JVTAlarmMonitorSession != null ? class$javax$oss$fault$JVTAlarmMonitorSession : (class$javax$oss$fault$JVTAlarmMonitorSession = _JVTAlarmMonitorSession_Stub.class$("javax.oss.fault.JVTAlarmMonitorSession")));
            if (so == null) {
                  // A void method cannot return the retried call's result, so it calls remove()
                  // and then returns explicitly.
                  remove();
                  return;
            }
            try {
                  JVTAlarmMonitorSession theServant = (JVTAlarmMonitorSession)(so.servant);
                  // There is no argument to copy and no result to copy back; only exceptions are
                  // copied.
                  theServant.remove();
            } catch (Throwable _ex) {
                  Throwable th = (Throwable) Util.copyObject(_ex, _orb());
                  // RemoveException keeps its type after copying; every other throwable is
                  // wrapped.
                  if (th instanceof RemoveException)
                        throw (RemoveException) th;
                  throw Util.wrapException(th);
            } finally {
                 this._servant_postinvoke(so);
            }
        }
    }

        
	/**
	 * Tries to acknowledge the alarms named by the keys, recording tr, and returns one result
	 * array. The recognised user exceptions are OssAlarmDelegatedException and
	 * OssIllegalArgumentException.
	 */
	public AlarmKeyResult[] tryAcknowledgeAlarmsByKeys(AlarmKey[] alarmKeys, TrackingRecord tr) throws OssAlarmDelegatedException ,OssIllegalArgumentException ,RemoteException
	{
	    try {
		if (!Util.isLocal(this)) {
		    try {
			org.omg.CORBA_2_3.portable.InputStream _in = null;
			try {
			    OutputStream _out = (OutputStream) _request("tryAcknowledgeAlarmsByKeys", true);
		            // The key array goes first, cast to Serializable, and the tracking record
		            // second; the receiver reads them in this order.
		            _out.write_value(cast_array(alarmKeys),(array$Ljavax$oss$fault$AlarmKey !=null)?array$Ljavax$oss$fault$AlarmKey:(array$Ljavax$oss$fault$AlarmKey = class$("[Ljavax.oss.fault.AlarmKey;")));
                             _out.write_value(tr,(class$javax$oss$fault$TrackingRecord !=null)?class$javax$oss$fault$TrackingRecord:(class$javax$oss$fault$TrackingRecord = class$("javax.oss.fault.TrackingRecord")));
			    _in =(org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
			    // The reply is read as an AlarmKeyResult array value.
			    AlarmKeyResult[] _result = (AlarmKeyResult[])_in.read_value(((array$Ljavax$oss$fault$AlarmKeyResult !=null)?array$Ljavax$oss$fault$AlarmKeyResult:(array$Ljavax$oss$fault$AlarmKeyResult = class$("[Ljavax.oss.fault.AlarmKeyResult;"))));
			    return _result;
			} catch (ApplicationException _ex) {
			    _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
			    String _id = _in.read_string();
                            // The ids are tested in order. For example,
                            // "IDL:javax/oss/OssIllegalArgumentEx:1.0" fails the delegated test,
                            // matches the second, and yields an OssIllegalArgumentException;
                            // anything else yields an UnexpectedException.
                            if (_id.equals("IDL:javax/oss/fault/OssAlarmDelegatedEx:1.0"))
                                 throw (OssAlarmDelegatedException)_in.read_value((class$javax$oss$fault$OssAlarmDelegatedException !=null)?class$javax$oss$fault$OssAlarmDelegatedException:(class$javax$oss$fault$OssAlarmDelegatedException = class$("javax.oss.fault.OssAlarmDelegatedException")));
                            else
                            if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                             throw (OssIllegalArgumentException)_in.read_value((class$javax$oss$OssIllegalArgumentException !=null)?class$javax$oss$OssIllegalArgumentException:(class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                            else
                                 throw new UnexpectedException(_id);
			} catch (RemarshalException _rx) {
			    // Remarshal repeats the call with the same keys and record.
			    return tryAcknowledgeAlarmsByKeys(alarmKeys,tr);
			} finally {
			    _releaseReply(_in);
			}
		    } catch (SystemException ex) {
			throw Util.mapSystemException(ex);
		    }
		} else {
		    ServantObject _so = _servant_preinvoke("tryAcknowledgeAlarmsByKeys", (class$javax$oss$fault$JVTAlarmMonitorSession != null) ? class$javax$oss$fault$JVTAlarmMonitorSession : (class$javax$oss$fault$JVTAlarmMonitorSession = class$("javax.oss.fault.JVTAlarmMonitorSession")));
		    if (_so == null) {
		       return tryAcknowledgeAlarmsByKeys(alarmKeys,tr);
		    }
		    try {
			// Keys and record are copied together, so any object they share stays shared in the
			// copies.
			Object[] _arguments = Util.copyObjects(new Object[]{alarmKeys,tr}, _orb());
			AlarmKey[] alarmKeysCopy = (AlarmKey[])_arguments[0];
			TrackingRecord trCopy = (TrackingRecord)_arguments[1];
			// The servant works on the copies, and its result array is copied again for the
			// caller.
			Object copy = Util.copyObject(((JVTAlarmMonitorSession)_so.servant).tryAcknowledgeAlarmsByKeys(alarmKeysCopy,trCopy), _orb());
			return (AlarmKeyResult[])copy;
		    } catch (Throwable _ex) {
			    Throwable copyEx = (Throwable)Util.copyObject(_ex, _orb());
                            // The delegated exception is tested before the illegal-argument one;
                            // neither match sends the throwable to Util.wrapException.
                            if (copyEx instanceof OssAlarmDelegatedException)
			        throw (OssAlarmDelegatedException)copyEx;
                            else
                            if (copyEx instanceof OssIllegalArgumentException)
			        throw (OssIllegalArgumentException)copyEx;    
			    throw Util.wrapException(copyEx);    
		    } finally {
			_servant_postinvoke(_so);
		    }
		}
	    } catch (Throwable thrown) {
		throw rethrow$(thrown);
	    }
	}

	
	/**
	 * Tries to clear the alarms named by the keys, recording tr. It mirrors
	 * tryAcknowledgeAlarmsByKeys, differing only in the operation name and the servant method
	 * called.
	 */
	public AlarmKeyResult[] tryClearAlarmsByKeys(AlarmKey[] alarmKeys, TrackingRecord tr) throws OssAlarmDelegatedException ,OssIllegalArgumentException ,RemoteException
	{
	    try {
		if (!Util.isLocal(this)) {
		    try {
			org.omg.CORBA_2_3.portable.InputStream _in = null;
			try {
			    OutputStream _out = (OutputStream) _request("tryClearAlarmsByKeys", true);
		            // Writes the key array, then the tracking record, in the order the receiver
		            // expects.
		            _out.write_value(cast_array(alarmKeys),(array$Ljavax$oss$fault$AlarmKey !=null)?array$Ljavax$oss$fault$AlarmKey:(array$Ljavax$oss$fault$AlarmKey = class$("[Ljavax.oss.fault.AlarmKey;")));
                             _out.write_value(tr,(class$javax$oss$fault$TrackingRecord !=null)?class$javax$oss$fault$TrackingRecord:(class$javax$oss$fault$TrackingRecord = class$("javax.oss.fault.TrackingRecord")));
			    _in =(org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
			    AlarmKeyResult[] _result = (AlarmKeyResult[])_in.read_value(((array$Ljavax$oss$fault$AlarmKeyResult !=null)?array$Ljavax$oss$fault$AlarmKeyResult:(array$Ljavax$oss$fault$AlarmKeyResult = class$("[Ljavax.oss.fault.AlarmKeyResult;"))));
			    return _result;
			} catch (ApplicationException _ex) {
			    _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
			    String _id = _in.read_string();
                            // Delegated and illegal-argument ids are mapped to their exceptions;
                            // other ids are unexpected.
                            if (_id.equals("IDL:javax/oss/fault/OssAlarmDelegatedEx:1.0"))
                                 throw (OssAlarmDelegatedException)_in.read_value((class$javax$oss$fault$OssAlarmDelegatedException !=null)?class$javax$oss$fault$OssAlarmDelegatedException:(class$javax$oss$fault$OssAlarmDelegatedException = class$("javax.oss.fault.OssAlarmDelegatedException")));
                            else
                            if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                             throw (OssIllegalArgumentException)_in.read_value((class$javax$oss$OssIllegalArgumentException !=null)?class$javax$oss$OssIllegalArgumentException:(class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                            else
                                 throw new UnexpectedException(_id);
			} catch (RemarshalException _rx) {
			    // On remarshal the clear is requested again with the same arguments.
			    return tryClearAlarmsByKeys(alarmKeys,tr);
			} finally {
			    _releaseReply(_in);
			}
		    } catch (SystemException ex) {
			throw Util.mapSystemException(ex);
		    }
		} else {
		    ServantObject _so = _servant_preinvoke("tryClearAlarmsByKeys", (class$javax$oss$fault$JVTAlarmMonitorSession != null) ? class$javax$oss$fault$JVTAlarmMonitorSession : (class$javax$oss$fault$JVTAlarmMonitorSession = class$("javax.oss.fault.JVTAlarmMonitorSession")));
		    if (_so == null) {
		       return tryClearAlarmsByKeys(alarmKeys,tr);
		    }
		    try {
			// Both arguments are copied in one call, keeping any sharing between them.
			Object[] _arguments = Util.copyObjects(new Object[]{alarmKeys,tr}, _orb());
			AlarmKey[] alarmKeysCopy = (AlarmKey[])_arguments[0];
			TrackingRecord trCopy = (TrackingRecord)_arguments[1];
			Object copy = Util.copyObject(((JVTAlarmMonitorSession)_so.servant).tryClearAlarmsByKeys(alarmKeysCopy,trCopy), _orb());
			return (AlarmKeyResult[])copy;
		    } catch (Throwable _ex) {
			    Throwable copyEx = (Throwable)Util.copyObject(_ex, _orb());
                            // Copied exceptions of the two declared types are rethrown as
                            // themselves; any other throwable is wrapped.
                            if (copyEx instanceof OssAlarmDelegatedException)
			        throw (OssAlarmDelegatedException)copyEx;
                            else
                            if (copyEx instanceof OssIllegalArgumentException)
			        throw (OssIllegalArgumentException)copyEx;    
			    throw Util.wrapException(copyEx);    
		    } finally {
			_servant_postinvoke(_so);
		    }
		}
	    } catch (Throwable thrown) {
		throw rethrow$(thrown);
	    }
	}

	
	/**
	 * Tries to attach a comment to the alarms named by the keys. Besides the delegated and
	 * illegal-argument exceptions it also recognises OssUnsupportedOperationException.
	 */
	public AlarmKeyResult[] tryCommentAlarmsByKeys(AlarmKey[] alarmKeys, Comment comment) throws OssUnsupportedOperationException ,OssAlarmDelegatedException ,OssIllegalArgumentException ,RemoteException
	{
	    try {
		if (!Util.isLocal(this)) {
		    try {
			org.omg.CORBA_2_3.portable.InputStream _in = null;
			try {
			    OutputStream _out = (OutputStream) _request("tryCommentAlarmsByKeys", true);
		            _out.write_value(cast_array(alarmKeys),(array$Ljavax$oss$fault$AlarmKey !=null)?array$Ljavax$oss$fault$AlarmKey:(array$Ljavax$oss$fault$AlarmKey = class$("[Ljavax.oss.fault.AlarmKey;")));
                             // The comment is written second, as a value of the declared Comment
                             // class.
                             _out.write_value(comment,(class$javax$oss$fault$Comment !=null)?class$javax$oss$fault$Comment:(class$javax$oss$fault$Comment = class$("javax.oss.fault.Comment")));
			    _in =(org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
			    AlarmKeyResult[] _result = (AlarmKeyResult[])_in.read_value(((array$Ljavax$oss$fault$AlarmKeyResult !=null)?array$Ljavax$oss$fault$AlarmKeyResult:(array$Ljavax$oss$fault$AlarmKeyResult = class$("[Ljavax.oss.fault.AlarmKeyResult;"))));
			    return _result;
			} catch (ApplicationException _ex) {
			    _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
			    String _id = _in.read_string();
                            // Three ids are checked in order: unsupported operation, delegated,
                            // illegal argument. For example,
                            // "IDL:javax/oss/fault/OssAlarmDelegatedEx:1.0" fails the first test
                            // and matches the second.
                            if (_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0"))
                                 throw (OssUnsupportedOperationException)_in.read_value((class$javax$oss$OssUnsupportedOperationException !=null)?class$javax$oss$OssUnsupportedOperationException:(class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                            else
                            if (_id.equals("IDL:javax/oss/fault/OssAlarmDelegatedEx:1.0"))
                             throw (OssAlarmDelegatedException)_in.read_value((class$javax$oss$fault$OssAlarmDelegatedException !=null)?class$javax$oss$fault$OssAlarmDelegatedException:(class$javax$oss$fault$OssAlarmDelegatedException = class$("javax.oss.fault.OssAlarmDelegatedException")));
                            else
                            if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                             throw (OssIllegalArgumentException)_in.read_value((class$javax$oss$OssIllegalArgumentException !=null)?class$javax$oss$OssIllegalArgumentException:(class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                            else
                                 throw new UnexpectedException(_id);
			} catch (RemarshalException _rx) {
			    // A remarshal request repeats the comment call with the same keys and comment.
			    return tryCommentAlarmsByKeys(alarmKeys,comment);
			} finally {
			    _releaseReply(_in);
			}
		    } catch (SystemException ex) {
			throw Util.mapSystemException(ex);
		    }
		} else {
		    ServantObject _so = _servant_preinvoke("tryCommentAlarmsByKeys", (class$javax$oss$fault$JVTAlarmMonitorSession != null) ? class$javax$oss$fault$JVTAlarmMonitorSession : (class$javax$oss$fault$JVTAlarmMonitorSession = class$("javax.oss.fault.JVTAlarmMonitorSession")));
		    if (_so == null) {
		       return tryCommentAlarmsByKeys(alarmKeys,comment);
		    }
		    try {
			// The keys and the comment are copied together before the servant sees them.
			Object[] _arguments = Util.copyObjects(new Object[]{alarmKeys,comment}, _orb());
			AlarmKey[] alarmKeysCopy = (AlarmKey[])_arguments[0];
			Comment commentCopy = (Comment)_arguments[1];
			Object copy = Util.copyObject(((JVTAlarmMonitorSession)_so.servant).tryCommentAlarmsByKeys(alarmKeysCopy,commentCopy), _orb());
			return (AlarmKeyResult[])copy;
		    } catch (Throwable _ex) {
			    Throwable copyEx = (Throwable)Util.copyObject(_ex, _orb());
                            // The copied exception is tested against the three declared types in
                            // the same order as the remote path; anything else is wrapped.
                            if (copyEx instanceof OssUnsupportedOperationException)
			        throw (OssUnsupportedOperationException)copyEx;
                            else
                            if (copyEx instanceof OssAlarmDelegatedException)
			        throw (OssAlarmDelegatedException)copyEx;
                            else
                            if (copyEx instanceof OssIllegalArgumentException)
			        throw (OssIllegalArgumentException)copyEx;    
			    throw Util.wrapException(copyEx);    
		    } finally {
			_servant_postinvoke(_so);
		    }
		}
	    } catch (Throwable thrown) {
		throw rethrow$(thrown);
	    }
	}

    /**
     * Tries to un-acknowledge the alarms named by arg0, recording arg1. The local branch comes
     * first, and the remote code below runs only when isLocal is false.
     */
    public AlarmKeyResult[] tryUnAcknowledgeAlarmsByKeys(AlarmKey[] arg0, TrackingRecord arg1)
        throws OssUnsupportedOperationException, OssAlarmDelegatedException, OssIllegalArgumentException,
        RemoteException {
        if (Util.isLocal(this)) {
            ServantObject _so = _servant_preinvoke("tryUnAcknowledgeAlarmsByKeys", class$javax$oss$fault$JVTAlarmMonitorSession != null ? class$javax$oss$fault$JVTAlarmMonitorSession : (class$javax$oss$fault$JVTAlarmMonitorSession = class$("javax.oss.fault.JVTAlarmMonitorSession")));
            if (_so == null) {
                // A null ServantObject restarts the call with the original arguments.
                return tryUnAcknowledgeAlarmsByKeys(arg0, arg1);
            }
            try {
                // The parameters are overwritten with their copies, so the servant and anything
                // later in this branch use only the copies.
                Object[] _args = Util.copyObjects(new Object[] {arg0, arg1}, _orb());
                arg0 = (AlarmKey[])_args[0];
                arg1 = (TrackingRecord)_args[1];
                AlarmKeyResult[] _result = ((JVTAlarmMonitorSession)_so.servant).tryUnAcknowledgeAlarmsByKeys(arg0, arg1);
                return (AlarmKeyResult[])Util.copyObject(_result, _orb());
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                // Three separate tests, each throwing, keep the declared types of the copied
                // exception; anything else is wrapped.
                if(exCopy instanceof OssUnsupportedOperationException) throw (OssUnsupportedOperationException)exCopy;
                if(exCopy instanceof OssAlarmDelegatedException) throw (OssAlarmDelegatedException)exCopy;
                if(exCopy instanceof OssIllegalArgumentException) throw (OssIllegalArgumentException)exCopy;
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(_so);
            }
        }
        try {
            InputStream _is = null;
            try {
                OutputStream _os = (OutputStream) _request("tryUnAcknowledgeAlarmsByKeys", true);
                // The remote path writes the caller's key array and then the tracking record.
                _os.write_value(cast_array(arg0), array$Ljavax$oss$fault$AlarmKey != null ? array$Ljavax$oss$fault$AlarmKey : (array$Ljavax$oss$fault$AlarmKey = class$("[Ljavax.oss.fault.AlarmKey;")));
                _os.write_value(arg1, class$javax$oss$fault$TrackingRecord != null ? class$javax$oss$fault$TrackingRecord : (class$javax$oss$fault$TrackingRecord = class$("javax.oss.fault.TrackingRecord")));
                _is = (InputStream) _invoke(_os);
                AlarmKeyResult[] _result = (AlarmKeyResult[])_is.read_value(array$Ljavax$oss$fault$AlarmKeyResult != null ? array$Ljavax$oss$fault$AlarmKeyResult : (array$Ljavax$oss$fault$AlarmKeyResult = class$("[Ljavax.oss.fault.AlarmKeyResult;")));
                return _result;
            } catch (ApplicationException _ax) {
                _is = (InputStream) _ax.getInputStream();
                String _id = _is.read_string();
                // Each if throws on a match, so at most one fires; an unmatched id falls to
                // UnexpectedException.
                if (_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) throw (OssUnsupportedOperationException)_is.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                if (_id.equals("IDL:javax/oss/fault/OssAlarmDelegatedEx:1.0")) throw (OssAlarmDelegatedException)_is.read_value(class$javax$oss$fault$OssAlarmDelegatedException != null ? class$javax$oss$fault$OssAlarmDelegatedException : (class$javax$oss$fault$OssAlarmDelegatedException = class$("javax.oss.fault.OssAlarmDelegatedException")));
                if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) throw (OssIllegalArgumentException)_is.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                throw new UnexpectedException(_id);
            } catch (RemarshalException _rx) {
                // On remarshal the arguments are unchanged, since only the local branch reassigns
                // them.
                AlarmKeyResult[] _result = tryUnAcknowledgeAlarmsByKeys(arg0, arg1);
                return _result;
            } finally {
                _releaseReply(_is);
            }
        } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        }
    }

    /**
     * Tries to un-clear the alarms named by arg0, recording arg1. It has the same local-first
     * structure and the same three recognised exceptions as tryUnAcknowledgeAlarmsByKeys.
     */
    public AlarmKeyResult[] tryUnClearAlarmsByKeys(AlarmKey[] arg0, TrackingRecord arg1)
        throws OssUnsupportedOperationException, OssAlarmDelegatedException, OssIllegalArgumentException,
        RemoteException {
        if (Util.isLocal(this)) {
            ServantObject _so = _servant_preinvoke("tryUnClearAlarmsByKeys", class$javax$oss$fault$JVTAlarmMonitorSession != null ? class$javax$oss$fault$JVTAlarmMonitorSession : (class$javax$oss$fault$JVTAlarmMonitorSession = class$("javax.oss.fault.JVTAlarmMonitorSession")));
            if (_so == null) {
                return tryUnClearAlarmsByKeys(arg0, arg1);
            }
            try {
                // Both arguments are copied in one call, and the parameters then point at the
                // copies.
                Object[] _args = Util.copyObjects(new Object[] {arg0, arg1}, _orb());
                arg0 = (AlarmKey[])_args[0];
                arg1 = (TrackingRecord)_args[1];
                AlarmKeyResult[] _result = ((JVTAlarmMonitorSession)_so.servant).tryUnClearAlarmsByKeys(arg0, arg1);
                // The servant's result is copied for the caller while the servant is held.
                return (AlarmKeyResult[])Util.copyObject(_result, _orb());
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                if(exCopy instanceof OssUnsupportedOperationException) throw (OssUnsupportedOperationException)exCopy;
                if(exCopy instanceof OssAlarmDelegatedException) throw (OssAlarmDelegatedException)exCopy;
                if(exCopy instanceof OssIllegalArgumentException) throw (OssIllegalArgumentException)exCopy;
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(_so);
            }
        }
        try {
            InputStream _is = null;
            try {
                OutputStream _os = (OutputStream) _request("tryUnClearAlarmsByKeys", true);
                // Writes the key array and then the tracking record for the remote request.
                _os.write_value(cast_array(arg0), array$Ljavax$oss$fault$AlarmKey != null ? array$Ljavax$oss$fault$AlarmKey : (array$Ljavax$oss$fault$AlarmKey = class$("[Ljavax.oss.fault.AlarmKey;")));
                _os.write_value(arg1, class$javax$oss$fault$TrackingRecord != null ? class$javax$oss$fault$TrackingRecord : (class$javax$oss$fault$TrackingRecord = class$("javax.oss.fault.TrackingRecord")));
                _is = (InputStream) _invoke(_os);
                AlarmKeyResult[] _result = (AlarmKeyResult[])_is.read_value(array$Ljavax$oss$fault$AlarmKeyResult != null ? array$Ljavax$oss$fault$AlarmKeyResult : (array$Ljavax$oss$fault$AlarmKeyResult = class$("[Ljavax.oss.fault.AlarmKeyResult;")));
                return _result;
            } catch (ApplicationException _ax) {
                _is = (InputStream) _ax.getInputStream();
                String _id = _is.read_string();
                // The ids are matched in order: unsupported operation, delegated, illegal
                // argument; others are unexpected.
                if (_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) throw (OssUnsupportedOperationException)_is.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                if (_id.equals("IDL:javax/oss/fault/OssAlarmDelegatedEx:1.0")) throw (OssAlarmDelegatedException)_is.read_value(class$javax$oss$fault$OssAlarmDelegatedException != null ? class$javax$oss$fault$OssAlarmDelegatedException : (class$javax$oss$fault$OssAlarmDelegatedException = class$("javax.oss.fault.OssAlarmDelegatedException")));
                if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) throw (OssIllegalArgumentException)_is.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                throw new UnexpectedException(_id);
            } catch (RemarshalException _rx) {
                // The request is repeated when the ORB asks for it to be sent again.
                AlarmKeyResult[] _result = tryUnClearAlarmsByKeys(arg0, arg1);
                return _result;
            } finally {
                _releaseReply(_is);
            }
        } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        }
    }

    /**
     * Applies an update procedure and returns its response. OssIllegalArgumentException is the one
     * user exception recognised; the local branch is tried first.
     */
    public UpdateProcedureResponse update(UpdateProcedureValue arg0)
        throws OssIllegalArgumentException, RemoteException {
        if (Util.isLocal(this)) {
            ServantObject _so = _servant_preinvoke("update", class$javax$oss$fault$JVTAlarmMonitorSession != null ? class$javax$oss$fault$JVTAlarmMonitorSession : (class$javax$oss$fault$JVTAlarmMonitorSession = class$("javax.oss.fault.JVTAlarmMonitorSession")));
            if (_so == null) {
                return update(arg0);
            }
            try {
                // The servant receives a copy of the procedure value, not the caller's object.
                UpdateProcedureValue argCopy = (UpdateProcedureValue)Util.copyObject(arg0, _orb());
                UpdateProcedureResponse result = ((JVTAlarmMonitorSession)_so.servant).update(argCopy);
                // The response is copied for the caller before the servant is released.
                return (UpdateProcedureResponse)Util.copyObject(result, _orb());
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                // A copied OssIllegalArgumentException keeps its type; any other throwable is
                // wrapped.
                if(exCopy instanceof OssIllegalArgumentException) throw (OssIllegalArgumentException)exCopy;
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(_so);
            }
        }
        try {
            InputStream _is = null;
            try {
                OutputStream _os = (OutputStream) _request("update", true);
                // The procedure value is written with its declared class.
                _os.write_value(arg0, class$javax$oss$UpdateProcedureValue != null ? class$javax$oss$UpdateProcedureValue : (class$javax$oss$UpdateProcedureValue = class$("javax.oss.UpdateProcedureValue")));
                _is = (InputStream) _invoke(_os);
                // The response is read as an UpdateProcedureResponse value.
                UpdateProcedureResponse _result = (UpdateProcedureResponse)_is.read_value(class$javax$oss$UpdateProcedureResponse != null ? class$javax$oss$UpdateProcedureResponse : (class$javax$oss$UpdateProcedureResponse = class$("javax.oss.UpdateProcedureResponse")));
                return _result;
            } catch (ApplicationException _ax) {
                _is = (InputStream) _ax.getInputStream();
                String _id = _is.read_string();
                // The illegal-argument id yields its exception; other ids yield
                // UnexpectedException.
                if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) throw (OssIllegalArgumentException)_is.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                throw new UnexpectedException(_id);
            } catch (RemarshalException _rx) {
                // A remarshal request sends the update again with the same argument.
                UpdateProcedureResponse _result = update(arg0);
                return _result;
            } finally {
                _releaseReply(_is);
            }
        } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        }
    }

    // Rethrows any throwable without it having to be declared.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased at run time, so no ClassCastException occurs and the original
        // throwable, stack trace included, is thrown as is. At the call sites T is inferred as
        // RuntimeException, so no checked exception needs declaring, and writing throw rethrow$(x)
        // lets the compiler treat each call site as ending the method.
        throw (T) thrown;
    }
}
