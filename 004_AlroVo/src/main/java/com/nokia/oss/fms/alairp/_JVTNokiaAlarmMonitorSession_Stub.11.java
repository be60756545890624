package com.nokia.oss.fms.alairp;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.ejb.EJBObject;
import javax.ejb.RemoveException;
import javax.oss.OssIllegalArgumentException;
import javax.oss.fault.AlarmKey;
import javax.oss.fault.AlarmKeyResult;
import javax.oss.fault.JVTAlarmMonitorSession;
import javax.oss.fault.OssAlarmDelegatedException;
import javax.oss.fault.TrackingRecord;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Client stub for JVTNokiaAlarmMonitorSession. Each call goes out over IIOP when the target is
 * remote, or straight to the servant when it lives in the same ORB, and keeps looping until one
 * path returns or throws.
 */
public class _JVTNokiaAlarmMonitorSession_Stub extends Stub implements JVTNokiaAlarmMonitorSession {
	/**
	 * Class objects are looked up on first use and cached here; null means not looked up yet.
	 */
	static Class class$javax$ejb$EJBObject;
	static Class class$javax$ejb$RemoveException;
	static Class class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession;
	static Class class$java$lang$String;
	static Class class$javax$oss$OssIllegalArgumentException;
	static Class class$javax$oss$fault$JVTAlarmMonitorSession;
	static Class array$Ljavax$oss$fault$AlarmKey;
	static Class class$javax$oss$fault$TrackingRecord;
	static Class array$Ljavax$oss$fault$AlarmKeyResult;
	static Class class$javax$oss$fault$OssAlarmDelegatedException;

	public void remove() throws RemoteException, RemoveException {
		try {
			// Repeats only after a RemarshalException, or when no local servant was handed out;
			// isLocal is checked again on every pass.
			while (true) {
				if (!Util.isLocal(this)) {
					InputStream _in = null;
					try {
						// The operation name must match the server side exactly; true asks for a
						// reply.
						_invoke(_request("remove", true));
						return;
					} catch (ApplicationException _ex) {
						try {
							_in = (InputStream)_ex.getInputStream();
							String _id = _in.read_string();
							// The repository ID at the head of the reply picks the exception type;
							// any other ID becomes an UnexpectedException.
							if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
								throw (RemoveException)_in.read_value((class$javax$ejb$RemoveException != null ? class$javax$ejb$RemoveException : (class$javax$ejb$RemoveException = class$("javax.ejb.RemoveException"))));
							} else {
								throw new UnexpectedException(_id);
							}
						} catch (SystemException _sysEx) {
							throw Util.mapSystemException(_sysEx);
						}
					} catch (RemarshalException _rm) {
						// retry the request
					} catch (SystemException _sysEx) {
						throw Util.mapSystemException(_sysEx);
					} finally {
						// _in is still null here if no reply stream was ever read.
						_releaseReply(_in);
					}
				} else {
					ServantObject _so = _servant_preinvoke("remove", (class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject"))));
					// A null servant means local dispatch was refused, so the loop tries again and
					// may take the remote path.
					if (_so != null) {
						try {
							((EJBObject)_so.servant).remove();
							return;
						} catch (Throwable _ex) {
							// The exception is copied so local callers see the same by-value
							// behaviour as remote ones.
							Throwable _resEx = (Throwable)Util.copyObject(_ex, _orb());
							if (_resEx instanceof RemoveException) {
								throw (RemoveException)_resEx;
							} else {
								throw Util.wrapException(_resEx);
							}
						} finally {
							// Must run after every preinvoke that returned a servant, including
							// when the call throws.
							_servant_postinvoke(_so);
						}
					}
				}
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Acknowledges the given alarms as ackUser with ackCode and returns one result per key as
	 * produced by the server.
	 */
	public AlarmKeyResult[] tryAcknowledgeAlarms(AlarmKey[] alarmKeys, String ackUser, String ackCode) throws OssIllegalArgumentException, RemoteException {
		try {
			while (true) {
				if (!Util.isLocal(this)) {
					InputStream _in = null;
					try {
						OutputStream _out = (OutputStream)_request("tryAcknowledgeAlarms", true);
						// Arguments are written in the order the server reads them: keys, user,
						// code.
						_out.write_value(cast_array(alarmKeys), (array$Ljavax$oss$fault$AlarmKey != null ? array$Ljavax$oss$fault$AlarmKey : (array$Ljavax$oss$fault$AlarmKey = class$("[Ljavax.oss.fault.AlarmKey;"))));
						_out.write_value(ackUser, (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))));
						_out.write_value(ackCode, (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))));
						_in = (InputStream)_invoke(_out);
						return (AlarmKeyResult[])(_in.read_value((array$Ljavax$oss$fault$AlarmKeyResult != null ? array$Ljavax$oss$fault$AlarmKeyResult : (array$Ljavax$oss$fault$AlarmKeyResult = class$("[Ljavax.oss.fault.AlarmKeyResult;")))));
					} catch (ApplicationException _ex) {
						try {
							_in = (InputStream)_ex.getInputStream();
							String _id = _in.read_string();
							if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
								throw (OssIllegalArgumentException)_in.read_value((class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException"))));
							} else {
								throw new UnexpectedException(_id);
							}
						} catch (SystemException _sysEx) {
							throw Util.mapSystemException(_sysEx);
						}
					} catch (RemarshalException _rm) {
						// retry the request
					} catch (SystemException _sysEx) {
						throw Util.mapSystemException(_sysEx);
					} finally {
						_releaseReply(_in);
					}
				} else {
					// The servant is cast to the same type named here.
					ServantObject _so = _servant_preinvoke("tryAcknowledgeAlarms", (class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession != null ? class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession : (class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession = class$("com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSession"))));
					if (_so != null) {
						try {
							// All arguments are copied in one call so references shared between
							// them stay shared, and the servant cannot change the caller's array.
							Object[] _copies = Util.copyObjects(new Object[]{alarmKeys, ackUser, ackCode}, _orb());
							AlarmKey[] alarmKeysCopy = (AlarmKey[])_copies[0];
							String ackUserCopy = (String)_copies[1];
							String ackCodeCopy = (String)_copies[2];
							Object _obj = ((JVTNokiaAlarmMonitorSession)_so.servant).tryAcknowledgeAlarms(alarmKeysCopy, ackUserCopy, ackCodeCopy);
							// The result is copied too, so caller and servant never share objects.
							return (AlarmKeyResult[])(Util.copyObject(_obj, _orb()));
						} catch (Throwable _ex) {
							Throwable _resEx = (Throwable)Util.copyObject(_ex, _orb());
							if (_resEx instanceof OssIllegalArgumentException) {
								throw (OssIllegalArgumentException)_resEx;
							} else {
								throw Util.wrapException(_resEx);
							}
						} finally {
							_servant_postinvoke(_so);
						}
					}
				}
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Acknowledges the given alarms using a tracking record. It can also fail with
	 * OssAlarmDelegatedException.
	 */
	public AlarmKeyResult[] tryAcknowledgeAlarmsByKeys(AlarmKey[] alarmKeys, TrackingRecord trackingRec) throws OssAlarmDelegatedException, OssIllegalArgumentException, RemoteException {
		try {
			while (true) {
				if (!Util.isLocal(this)) {
					InputStream _in = null;
					try {
						OutputStream _out = (OutputStream)_request("tryAcknowledgeAlarmsByKeys", true);
						_out.write_value(cast_array(alarmKeys), (array$Ljavax$oss$fault$AlarmKey != null ? array$Ljavax$oss$fault$AlarmKey : (array$Ljavax$oss$fault$AlarmKey = class$("[Ljavax.oss.fault.AlarmKey;"))));
						_out.write_value(trackingRec, (class$javax$oss$fault$TrackingRecord != null ? class$javax$oss$fault$TrackingRecord : (class$javax$oss$fault$TrackingRecord = class$("javax.oss.fault.TrackingRecord"))));
						_in = (InputStream)_invoke(_out);
						return (AlarmKeyResult[])(_in.read_value((array$Ljavax$oss$fault$AlarmKeyResult != null ? array$Ljavax$oss$fault$AlarmKeyResult : (array$Ljavax$oss$fault$AlarmKeyResult = class$("[Ljavax.oss.fault.AlarmKeyResult;")))));
					} catch (ApplicationException _ex) {
						try {
							_in = (InputStream)_ex.getInputStream();
							String _id = _in.read_string();
							// The delegated ID is checked first, then the illegal-argument ID.
							// Anything else becomes UnexpectedException.
							if (_id.equals("IDL:javax/oss/fault/OssAlarmDelegatedEx:1.0")) {
								throw (OssAlarmDelegatedException)_in.read_value((class$javax$oss$fault$OssAlarmDelegatedException != null ? class$javax$oss$fault$OssAlarmDelegatedException : (class$javax$oss$fault$OssAlarmDelegatedException = class$("javax.oss.fault.OssAlarmDelegatedException"))));
							} else if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
								throw (OssIllegalArgumentException)_in.read_value((class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException"))));
							} else {
								throw new UnexpectedException(_id);
							}
						} catch (SystemException _sysEx) {
							throw Util.mapSystemException(_sysEx);
						}
					} catch (RemarshalException _rm) {
						// retry the request
					} catch (SystemException _sysEx) {
						throw Util.mapSystemException(_sysEx);
					} finally {
						_releaseReply(_in);
					}
				} else {
					// Unlike tryAcknowledgeAlarms, this dispatches through the
					// JVTAlarmMonitorSession type, and the servant cast below matches it.
					ServantObject _so = _servant_preinvoke("tryAcknowledgeAlarmsByKeys", (class$javax$oss$fault$JVTAlarmMonitorSession != null ? class$javax$oss$fault$JVTAlarmMonitorSession : (class$javax$oss$fault$JVTAlarmMonitorSession = class$("javax.oss.fault.JVTAlarmMonitorSession"))));
					if (_so != null) {
						try {
							Object[] _copies = Util.copyObjects(new Object[]{alarmKeys, trackingRec}, _orb());
							AlarmKey[] alarmKeysCopy = (AlarmKey[])_copies[0];
							TrackingRecord trackingRecCopy = (TrackingRecord)_copies[1];
							Object _obj = ((JVTAlarmMonitorSession)_so.servant).tryAcknowledgeAlarmsByKeys(alarmKeysCopy, trackingRecCopy);
							return (AlarmKeyResult[])(Util.copyObject(_obj, _orb()));
						} catch (Throwable _ex) {
							Throwable _resEx = (Throwable)Util.copyObject(_ex, _orb());
							// Local exceptions are tested in the same order as the remote IDs, so
							// both paths throw the same declared types.
							if (_resEx instanceof OssAlarmDelegatedException) {
								throw (OssAlarmDelegatedException)_resEx;
							} else if (_resEx instanceof OssIllegalArgumentException) {
								throw (OssIllegalArgumentException)_resEx;
							} else {
								throw Util.wrapException(_resEx);
							}
						} finally {
							_servant_postinvoke(_so);
						}
					}
				}
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
}
