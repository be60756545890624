package org.omg.stub.javax.oss.fault;
import javax.oss.fault.AlarmValue;
import javax.oss.fault.AlarmValueIterator;
import javax.oss.fault.JVTAlarmMonitorSession;

/**
 * Client stub for JVTAlarmMonitorSession over RMI-IIOP. Each method marshals a GIOP request when
 * the target is remote and calls the servant directly when it is colocated.
 */
public class _JVTAlarmMonitorSession_Stub extends javax.rmi.CORBA.Stub implements javax.oss.fault.JVTAlarmMonitorSession {
  /**
   * Class objects used for marshalling. Each one is looked up on first use and then cached. If two
   * threads race, both simply resolve the same class.
   */
  static java.lang.Class class$javax$ejb$EJBHome, class$javax$oss$fault$JVTAlarmMonitorSession, array$Ljava$lang$String, class$java$lang$String, class$javax$oss$EventPropertyDescriptor, class$javax$oss$OssIllegalArgumentException, class$javax$oss$fault$AlarmValue, class$javax$ejb$FinderException;

  public AlarmValueIterator getAlarmsByTemplate(AlarmValue template, String[] eventFieldNames) throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.FinderException {
    org.omg.CORBA_2_3.portable.InputStream _str = null;
    // When the target is remote, the request is marshalled and sent. When it is colocated, the
    // servant is invoked in-process.
    if (!javax.rmi.CORBA.Util.isLocal(this)) {
      try {
        try {
          org.omg.CORBA_2_3.portable.OutputStream _os = null;
          _os = (org.omg.CORBA_2_3.portable.OutputStream) this._request("getAlarmsByTemplate", true);

          _os.write_value(template, class$javax$oss$fault$AlarmValue != null ? class$javax$oss$fault$AlarmValue : (class$javax$oss$fault$AlarmValue = class$("javax.oss.fault.AlarmValue")));

          // The order of writes must match the order the servant reads its parameters.
          _os.write_value(cast_array(eventFieldNames), array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));

          _str = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(_os);

          // The result is read as an abstract interface, so the reply may hold either an object
          // reference or a value.
          return
        (javax.oss.fault.AlarmValueIterator)_str.read_abstract_interface();
        } catch (org.omg.CORBA.portable.ApplicationException _aex) {
          _str = (org.omg.CORBA_2_3.portable.InputStream) _aex.getInputStream();
          String _id = _str.read_string();

          // The reply carries the exception's repository id first and then its value. Only the
          // declared exceptions are read back. Any other id becomes an UnexpectedException,
          // because its value type cannot be known.
          if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
            throw (javax.oss.OssIllegalArgumentException) _str.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));

          if (_id.equals("IDL:javax/ejb/FinderEx:1.0"))
            throw (javax.ejb.FinderException) _str.read_value(class$javax$ejb$FinderException != null ? class$javax$ejb$FinderException : (class$javax$ejb$FinderException = class$("javax.ejb.FinderException")));

          throw new java.rmi.UnexpectedException(_id);
        } catch (org.omg.CORBA.portable.RemarshalException _rm) {
          // A RemarshalException means the ORB wants the request sent again (for example to a
          // forwarded location), so the whole call restarts from the isLocal test. No retry limit
          // exists here, so an endlessly forwarding peer keeps this recursing.
          return getAlarmsByTemplate(template, eventFieldNames);
        } finally {
          // This runs on every exit, including retries and thrown exceptions. _str is still null
          // if the failure came before a reply arrived.
          this._releaseReply(_str);
        }
      } catch (org.omg.CORBA.SystemException ex) {
        // CORBA system exceptions reach callers as the matching RemoteException subclass, as the
        // remote interface contract requires.
        throw javax.rmi.CORBA.Util.mapSystemException(ex);
      }
    } else {
      org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getAlarmsByTemplate", class$javax$oss$fault$JVTAlarmMonitorSession != null ? class$javax$oss$fault$JVTAlarmMonitorSession : (class$javax$oss$fault$JVTAlarmMonitorSession = class$("javax.oss.fault.JVTAlarmMonitorSession")));

      // A null ServantObject means the servant cannot be called in-process after all, so the call
      // restarts and isLocal picks the path again.
      if (_so == null)   
        return getAlarmsByTemplate(template, eventFieldNames);
      try {
        java.lang.Object[] _arguments;
        _arguments = new java.lang.Object[2];
        _arguments[0] = template;
        _arguments[1] = eventFieldNames;

        // Arguments are copied through the ORB so a colocated call keeps pass-by-value semantics.
        // Without this, the servant could change the caller's template or array. The return value
        // and any exception are copied the same way.
        _arguments = (java.lang.Object[])javax.rmi.CORBA.Util.copyObjects(_arguments, _orb());
        template = (javax.oss.fault.AlarmValue)_arguments[0];
        eventFieldNames = (String[])_arguments[1];

        return           (javax.oss.fault.AlarmValueIterator)javax.rmi.CORBA.Util.copyObject(((JVTAlarmMonitorSession)_so.servant).getAlarmsByTemplate(template,eventFieldNames), _orb());

      } catch (java.lang.Throwable _ex) {
        _ex = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(_ex, _orb());
        if (_ex instanceof javax.oss.OssIllegalArgumentException)
          throw (javax.oss.OssIllegalArgumentException) _ex;
        if (_ex instanceof javax.ejb.FinderException)
          throw (javax.ejb.FinderException) _ex;
        // Throwables that are not declared, including runtime exceptions, are mapped to their
        // client-side RMI form.
        throw javax.rmi.CORBA.Util.wrapException(_ex);
      } finally {
        // This always pairs with a successful _servant_preinvoke. It is not reached when preinvoke
        // returned null, since that branch returns before the try.
        _servant_postinvoke(_so);
      }
    }
  }

  public javax.ejb.EJBHome getEJBHome() throws java.rmi.RemoteException {
    org.omg.CORBA.portable.InputStream _str = null;
    if (!javax.rmi.CORBA.Util.isLocal(this)) {
      try {
        try {
          org.omg.CORBA.portable.OutputStream _os = null;
          // Attribute getters go over the wire under the "_get_" name, not the Java method name.
          _os = this._request("_get_EJBHome", true);
          _str = this._invoke(_os);
          // EJBHome arrives as an object reference, not a value, so it must be narrowed rather
          // than cast.
          return           (javax.ejb.EJBHome)javax.rmi.PortableRemoteObject.narrow(_str.read_Object(), class$javax$ejb$EJBHome != null ? class$javax$ejb$EJBHome : (class$javax$ejb$EJBHome = class$("javax.ejb.EJBHome")));
        } catch (org.omg.CORBA.portable.ApplicationException _aex) {
          _str = _aex.getInputStream();
          String _id = _str.read_string();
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
        return                 (javax.ejb.EJBHome)javax.rmi.CORBA.Util.copyObject(((JVTAlarmMonitorSession)_so.servant).getEJBHome(), _orb());

      } catch (java.lang.Throwable _ex) {
        _ex = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(_ex, _orb());
        throw javax.rmi.CORBA.Util.wrapException(_ex);
      } finally {
        _servant_postinvoke(_so);
      }
    }
  }

  public javax.oss.EventPropertyDescriptor getEventDescriptor(String eventType) throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException {
    org.omg.CORBA_2_3.portable.InputStream _str = null;
    if (!javax.rmi.CORBA.Util.isLocal(this)) {
      try {
        try {
          org.omg.CORBA_2_3.portable.OutputStream _os = null;
          _os = (org.omg.CORBA_2_3.portable.OutputStream) this._request("getEventDescriptor", true);

          _os.write_value(eventType, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));

          _str = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(_os);

          return
        (javax.oss.EventPropertyDescriptor)_str.read_value(class$javax$oss$EventPropertyDescriptor != null ? class$javax$oss$EventPropertyDescriptor : (class$javax$oss$EventPropertyDescriptor = class$("javax.oss.EventPropertyDescriptor")));
        } catch (org.omg.CORBA.portable.ApplicationException _aex) {
          _str = (org.omg.CORBA_2_3.portable.InputStream) _aex.getInputStream();
          String _id = _str.read_string();

          if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
            throw (javax.oss.OssIllegalArgumentException) _str.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));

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

        _arguments = (java.lang.Object[])javax.rmi.CORBA.Util.copyObjects(_arguments, _orb());
        eventType = (String)_arguments[0];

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

  public String[] getEventTypes() throws java.rmi.RemoteException {
    org.omg.CORBA_2_3.portable.InputStream _str = null;
    if (!javax.rmi.CORBA.Util.isLocal(this)) {
      try {
        try {
          org.omg.CORBA.portable.OutputStream _os = null;
          _os = this._request("_get_eventTypes", true);
          _str = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(_os);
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
        return                 (String[])javax.rmi.CORBA.Util.copyObject(((JVTAlarmMonitorSession)_so.servant).getEventTypes(), _orb());

      } catch (java.lang.Throwable _ex) {
        _ex = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(_ex, _orb());
        throw javax.rmi.CORBA.Util.wrapException(_ex);
      } finally {
        _servant_postinvoke(_so);
      }
    }
  }
}
