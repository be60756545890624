package com.nokia.oss.fms.alairp;
import javax.ejb.EJBObject;
import javax.oss.JVTSessionRemoteBusiness;
import javax.oss.fault.AlarmCountRequestMask;
import javax.oss.fault.JVTAlarmMonitorSession;

import org.omg.CORBA_2_3.portable.InputStream;

/**
 * Client stub for JVTNokiaAlarmMonitorSession. Each call goes over IIOP, or straight to the
 * servant when it runs in the same ORB, and retries on the paths that ask for it.
 */
public class _JVTNokiaAlarmMonitorSession_Stub extends javax.rmi.CORBA.Stub implements JVTNokiaAlarmMonitorSession {
	/**
	 * The Class fields start null and are looked up by class$ on first use, then cached for every
	 * later call.
	 */
	static Class class$javax$ejb$EJBObject;
	static Class array$Ljava$lang$String;
	static Class class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession;
	static Class class$javax$oss$JVTSessionRemoteBusiness;
	static Class class$javax$oss$fault$JVTAlarmMonitorSession;
	static Class class$javax$oss$fault$AlarmCountRequestMask;
            
    // public String[] getUpdateProcedureTypes()
    public String[] getUpdateProcedureTypes() throws java.rmi.RemoteException {
		// This loop only retries. A RemarshalException or a null servant starts another pass, and
		// every other path returns or throws.
		while (true) {
			// isLocal is checked again on each pass, so a retry can switch between the remote and
			// local paths.
			if (!javax.rmi.CORBA.Util.isLocal(this)) {
				InputStream _in = null;
				try {
					// The operation name must match what the server side dispatches on. Attribute
					// getters use the "_get_" form.
					org.omg.CORBA.portable.OutputStream _out = _request(
							"_get_updateProcedureTypes", true);
					_in = (InputStream) _invoke(_out);
					// read and return result from stream
					return (String[]) _in
							.read_value((array$Ljava$lang$String != null) ? array$Ljava$lang$String
									: (array$Ljava$lang$String = class$("[Ljava.lang.String;"))); 
				} catch (org.omg.CORBA.portable.ApplicationException _ex) {
					// The reply stream starts with the exception's id. Only RemoteException is
					// declared, so any application exception is reported as UnexpectedException
					// carrying that id.
					_in = (InputStream) _ex.getInputStream();
					String _exName = _in.read_string();
					throw new java.rmi.UnexpectedException(_exName);
				} catch (org.omg.CORBA.portable.RemarshalException _rm) {
					continue;  // try to reestablish connection
				} catch (org.omg.CORBA.SystemException _ex) {
					throw javax.rmi.CORBA.Util
							.mapSystemException(_ex);
				} finally {
					// This runs on every exit. _in is still null if the call failed before a reply
					// arrived.
					_releaseReply(_in);
				}
			} else {
				// local servant gets invoked directly 
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke(
						"_get_updateProcedureTypes", (class$javax$oss$JVTSessionRemoteBusiness != null) ? class$javax$oss$JVTSessionRemoteBusiness
										: (class$javax$oss$JVTSessionRemoteBusiness = class$("javax.oss.JVTSessionRemoteBusiness")));
				// A null result means the servant cannot take this call locally, so the loop tries
				// again.
				if (_so != null) {
					// The cast type must match the class passed to _servant_preinvoke above.
					final JVTSessionRemoteBusiness _self = (JVTSessionRemoteBusiness) _so.servant;
					try {
						// The result is copied so the caller and the servant never share the
						// array, as with a remote call.
						return (String[]) javax.rmi.CORBA.Util.
								copyObject(_self.getUpdateProcedureTypes(), _orb());
					} catch (Throwable _ex) {
						// The exception is copied first, then wrapException turns it into what the
						// remote path would throw.
						Throwable _exCopy = (Throwable) javax.rmi.CORBA.Util.copyObject(_ex, 
								_orb());
						throw javax.rmi.CORBA.Util.wrapException(_exCopy);
					} finally {
						// Every successful preinvoke must be paired with a postinvoke, even when
						// the servant throws.
						_servant_postinvoke(_so);
					}
				}
			}
		}
	}

    // public String[] getVersion()
    public String[] getVersion() throws java.rmi.RemoteException {
		while (true) {
			if (!javax.rmi.CORBA.Util.isLocal(this)) {
				InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request(
							"_get_version", true
					);
					_in = (InputStream) _invoke(_out);
					// read and return result from stream
					return (String[])_in.read_value( (array$Ljava$lang$String != null) ? array$Ljava$lang$String
									: (array$Ljava$lang$String = class$("[Ljava.lang.String;")) );
				} catch (org.omg.CORBA.portable.ApplicationException _ex) {
					_in = (InputStream) _ex.getInputStream();
					String _exName = _in.read_string();
					throw new java.rmi.UnexpectedException(_exName);
				} catch (org.omg.CORBA.portable.RemarshalException _rm) {
					continue;
				} catch (org.omg.CORBA.SystemException _ex) {
					throw javax.rmi.CORBA.Util
							.mapSystemException(_ex);
				} finally {
					_releaseReply(_in);
				}
			} else {
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke(
						"_get_version", (class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession != null) ? class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession
										: (class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession = class$("com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSession")) );
				if (_so != null) {
					final JVTNokiaAlarmMonitorSession _self = (JVTNokiaAlarmMonitorSession) _so.servant;
					try {
						return (String[]) javax.rmi.CORBA.Util.copyObject(
								_self.getVersion(),	_orb());
					} catch (Throwable _ex) {
						Throwable _exCopy = (Throwable) javax.rmi.CORBA.Util
								.copyObject(_ex, _orb());
						throw javax.rmi.CORBA.Util.wrapException(_exCopy);
					} finally {
						_servant_postinvoke(_so);
					}
				}
			}
		}
	}

    // public boolean isIdentical( javax.ejb.EJBObject ejbObject)
    public boolean isIdentical(
    		javax.ejb.EJBObject ejbObject)
            throws java.rmi.RemoteException {
		while (true) {
			if (!javax.rmi.CORBA.Util.isLocal(this)) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request("isIdentical", true);
					// The argument is sent as a remote object reference, not as a serialized
					// value.
					javax.rmi.CORBA.Util.writeRemoteObject(_out, ejbObject);
					_in = _invoke(_out);
					// The reply body is a single boolean.
					return _in.read_boolean();
				} catch (org.omg.CORBA.portable.ApplicationException _ex) {
					_in = _ex.getInputStream();
					String _exName = _in.read_string();
					throw new java.rmi.UnexpectedException(_exName);
				} catch (org.omg.CORBA.portable.RemarshalException _rm) {
					continue;
				} catch (org.omg.CORBA.SystemException _ex) {
					throw javax.rmi.CORBA.Util
							.mapSystemException(_ex);
				} finally {
					_releaseReply(_in);
				}
			} else {
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("isIdentical", 
									(class$javax$ejb$EJBObject != null) ? class$javax$ejb$EJBObject
										: (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
				if (_so != null) {
					final EJBObject _self = (EJBObject) _so.servant;
					try {
						// The argument is copied so the servant cannot change the caller's object.
						javax.ejb.EJBObject copyOfEjbObject = 
								(javax.ejb.EJBObject) javax.rmi.CORBA.Util
										.copyObject(ejbObject, _orb()); 
						return _self.isIdentical(copyOfEjbObject);
					} catch (Throwable _ex) {
						Throwable _exCopy = (Throwable) javax.rmi.CORBA.Util
								.copyObject(_ex, _orb());
						throw javax.rmi.CORBA.Util.wrapException(_exCopy);
					} finally {
						_servant_postinvoke(_so);
					}
				}
			}
		}
	}

    // public javax.oss.fault.AlarmCountRequestMask makeAlarmCountRequestMask ()
    public javax.oss.fault.AlarmCountRequestMask makeAlarmCountRequestMask()
            throws java.rmi.RemoteException {
		while (true) {
			if (!javax.rmi.CORBA.Util.isLocal(this)) {
				InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request(
							"makeAlarmCountRequestMask", true);
					_in = (InputStream) _invoke(_out);
					// read and return result from stream
					return (AlarmCountRequestMask) _in.read_value(
									(class$javax$oss$fault$AlarmCountRequestMask != null) ? class$javax$oss$fault$AlarmCountRequestMask
											: (class$javax$oss$fault$AlarmCountRequestMask = class$("javax.oss.fault.AlarmCountRequestMask")));
				} catch (org.omg.CORBA.portable.ApplicationException _ex) {
					_in = (InputStream) _ex.getInputStream();
					String _exName = _in.read_string();
					throw new java.rmi.UnexpectedException(_exName);
				} catch (org.omg.CORBA.portable.RemarshalException _rm) {
					continue;
				} catch (org.omg.CORBA.SystemException _ex) {
					throw javax.rmi.CORBA.Util.mapSystemException(_ex);
				} finally {
					_releaseReply(_in);
				}
			} else {
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke(
						"makeAlarmCountRequestMask",
						(class$javax$oss$fault$JVTAlarmMonitorSession != null) ? class$javax$oss$fault$JVTAlarmMonitorSession
										: (class$javax$oss$fault$JVTAlarmMonitorSession = class$("javax.oss.fault.JVTAlarmMonitorSession")));
				if (_so != null) {
					final JVTAlarmMonitorSession _self = (JVTAlarmMonitorSession) _so.servant;
					try {
						return (AlarmCountRequestMask) javax.rmi.CORBA.Util
								.copyObject(_self.makeAlarmCountRequestMask(), _orb());
					} catch (Throwable _ex) {
						Throwable _exCopy = (Throwable) javax.rmi.CORBA.Util
								.copyObject(_ex, _orb());
						throw javax.rmi.CORBA.Util.wrapException(_exCopy);
					} finally {
						_servant_postinvoke(_so);
					}
				}
			}
		}
	}

}
