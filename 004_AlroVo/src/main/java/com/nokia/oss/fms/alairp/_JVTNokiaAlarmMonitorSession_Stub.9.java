package com.nokia.oss.fms.alairp;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.oss.JVTSessionRemoteBusiness;
import javax.oss.NamedQueryResponse;
import javax.oss.NamedQueryValue;
import javax.oss.OssIllegalArgumentException;
import javax.oss.fault.AlarmValueIterator;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * RMI-IIOP client stub. Each call uses the servant directly when it lives in the same ORB, copying
 * arguments and results to keep pass-by-value semantics. Otherwise it marshals a remote request.
 */
public class _JVTNokiaAlarmMonitorSession_Stub extends Stub implements
		JVTNokiaAlarmMonitorSession {
	/**
	 * Class objects are filled in on first use by the ternaries below and reused afterwards.
	 */
	static Class array$Ljava$lang$String;
	static Class class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession;
	static Class class$javax$oss$OssIllegalArgumentException;
	static Class class$javax$oss$JVTSessionRemoteBusiness;
	static Class class$javax$oss$NamedQueryValue;
	static Class class$javax$oss$NamedQueryResponse;
	static Class class$javax$oss$fault$AlarmValueIterator;
	static Class array$Ljavax$oss$NamedQueryValue;

	@Override
	public String[] minMaxPollingIntervalsSelfMonitoring()
			throws RemoteException {
		try {
			// retried while the servant is unavailable or the request is remarshalled
			while (true) {
				if (Util.isLocal(this)) {
					ServantObject _so = this._servant_preinvoke(
							"minMaxPollingIntervalsSelfMonitoring",
							class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession != null ? class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession
									: (class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession = class$("com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSession")));
					// A null means no local servant was obtained, so the loop runs again and
					// re-checks isLocal.
					if (_so == null) {
						continue;
					}

					try {
						// The result is copied so that the caller never shares the servant's
						// array.
						return (String[]) Util.copyObject(((JVTNokiaAlarmMonitorSession) _so.servant)
								.minMaxPollingIntervalsSelfMonitoring(), _orb());
					} catch (Throwable thrown) {
						throw Util.wrapException((Throwable) Util.copyObject(thrown, _orb()));
					} finally {
						// This must follow every non-null preinvoke, including when the servant
						// throws.
						this._servant_postinvoke(_so);
					}
				}

				// Starts as null so that the finally block can release it even if _request or
				// _invoke fails before a reply arrives.
				InputStream _in = null;

				try {
					org.omg.CORBA.portable.OutputStream _out = this
							._request("minMaxPollingIntervalsSelfMonitoring", true);

					_in = (InputStream) this._invoke(_out);

					String[] _result = (String[]) _in
							.read_value(array$Ljava$lang$String != null ? array$Ljava$lang$String
									: (array$Ljava$lang$String = class$("[Ljava.lang.String;")));

					return _result;
				} catch (ApplicationException _ex) {
					try {
						_in = (InputStream) _ex.getInputStream();
						// An application exception stream starts with the repository id. This
						// method declares no application exception, so every id becomes
						// UnexpectedException.
						String _id = _in.read_string();
						throw new UnexpectedException(_id);
					} catch (SystemException ex) {
						throw Util.mapSystemException(ex);
					}
				} catch (RemarshalException _rm) {
				} catch (SystemException ex) {
					throw Util.mapSystemException(ex);
				} finally {
					this._releaseReply((org.omg.CORBA_2_3.portable.InputStream) _in);
				}
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	@Override
	public NamedQueryResponse query(NamedQueryValue input)
			throws OssIllegalArgumentException, RemoteException {
		try {
			while (true) {
				if (Util.isLocal(this)) {
					ServantObject _so = this
							._servant_preinvoke("query", class$javax$oss$JVTSessionRemoteBusiness != null ? class$javax$oss$JVTSessionRemoteBusiness
									: (class$javax$oss$JVTSessionRemoteBusiness = class$("javax.oss.JVTSessionRemoteBusiness")));
					if (_so == null) {
						continue;
					}
					try {
						// The input is copied before the call so that the servant cannot change
						// the caller's object.
						NamedQueryValue input_copy = (NamedQueryValue) Util
								.copyObject(input, _orb());
						NamedQueryResponse _result = ((JVTSessionRemoteBusiness) _so.servant)
								.query(input_copy);

						return (NamedQueryResponse) Util.copyObject(_result, _orb());
					} catch (Throwable thrown) {
						Throwable ex = (Throwable) Util.copyObject(thrown, _orb());
						// Only the declared checked exception keeps its type. Anything else is
						// wrapped.
						if (ex instanceof OssIllegalArgumentException) {
							throw (OssIllegalArgumentException) ex;
						}
						throw Util.wrapException(ex);
					} finally {
						this._servant_postinvoke(_so);
					}
				}

				InputStream _in = null;
				try {
					OutputStream _out = (OutputStream) this._request("query", true);
					_out.write_value(
							input,
							class$javax$oss$NamedQueryValue != null ? class$javax$oss$NamedQueryValue
									: (class$javax$oss$NamedQueryValue = class$("javax.oss.NamedQueryValue")));

					_in = (InputStream) this._invoke(_out);

					// An abstract interface result may arrive either as an object reference or as
					// a value.
					NamedQueryResponse _result = (NamedQueryResponse) _in
							.read_abstract_interface(class$javax$oss$NamedQueryResponse != null ? class$javax$oss$NamedQueryResponse
									: (class$javax$oss$NamedQueryResponse = class$("javax.oss.NamedQueryResponse")));

					return _result;
				} catch (ApplicationException _ex) {
					try {
						_in = (InputStream) _ex.getInputStream();
						String _id = _in.read_string();

						// Only this repository id is decoded as OssIllegalArgumentException. Any
						// other id is unexpected.
						if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
							throw ((OssIllegalArgumentException) _in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException
									: (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException"))));
						}
						throw new UnexpectedException(_id);
					} catch (SystemException ex) {
						throw Util.mapSystemException(ex);
					}
				} catch (RemarshalException _rm) {
				} catch (SystemException ex) {
					throw Util.mapSystemException(ex);
				} finally {
					this._releaseReply((org.omg.CORBA_2_3.portable.InputStream) _in);
				}
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	@Override
	public AlarmValueIterator queryAlarmList(NamedQueryValue[] input,
			String[] alarmEventAttributeNames)
			throws OssIllegalArgumentException, RemoteException {
		try {
			while (true) {
				if (Util.isLocal(this)) {
					ServantObject _so = this
							._servant_preinvoke(
									"queryAlarmList",
									class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession != null ? class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession
											: (class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession = class$("com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSession")));
					if (_so == null) {
						continue;
					}
					try {
						// Both arguments are copied in one call so that references shared between
						// them stay shared in the copies.
						Object[] tmpObjs = Util.copyObjects(new Object[] { input,
								alarmEventAttributeNames }, _orb());

						NamedQueryValue[] input_copy = (NamedQueryValue[]) tmpObjs[0];
						String[] alarmEventAttributeNames_copy = (String[]) tmpObjs[1];

						AlarmValueIterator _result = ((JVTNokiaAlarmMonitorSession) _so.servant)
								.queryAlarmList(input_copy,
										alarmEventAttributeNames_copy);

						return (AlarmValueIterator) Util.copyObject(_result, _orb());
					} catch (Throwable thrown) {
						Throwable ex = (Throwable) Util.copyObject(thrown, _orb());
						if (ex instanceof OssIllegalArgumentException) {
							throw (OssIllegalArgumentException) ex;
						}
						throw Util.wrapException(ex);
					} finally {
						this._servant_postinvoke(_so);
					}
				}

				InputStream _in = null;
				try {
					OutputStream _out = (OutputStream) this._request("queryAlarmList",
							true);
					// The write order, input then attribute names, must match the order the server
					// reads them.
					_out.write_value(
							cast_array(input),
							array$Ljavax$oss$NamedQueryValue != null ? array$Ljavax$oss$NamedQueryValue
									: (array$Ljavax$oss$NamedQueryValue = class$("[Ljavax.oss.NamedQueryValue;")));
					_out.write_value(
							cast_array(alarmEventAttributeNames),
							array$Ljava$lang$String != null ? array$Ljava$lang$String
									: (array$Ljava$lang$String = class$("[Ljava.lang.String;")));

					_in = (InputStream) this._invoke(_out);

					AlarmValueIterator _result = (AlarmValueIterator) _in
							.read_abstract_interface(class$javax$oss$fault$AlarmValueIterator != null ? class$javax$oss$fault$AlarmValueIterator
									: (class$javax$oss$fault$AlarmValueIterator = class$("javax.oss.fault.AlarmValueIterator")));

					return _result;
				} catch (ApplicationException _ex) {
					try {
						_in = (InputStream) _ex.getInputStream();
						String _id = _in.read_string();

						if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
							throw ((OssIllegalArgumentException) _in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException
									: (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException"))));
						}
						throw new UnexpectedException(_id);
					} catch (SystemException ex) {
						throw Util.mapSystemException(ex);
					}
				} catch (RemarshalException _rm) {
				} catch (SystemException ex) {
					throw Util.mapSystemException(ex);
				} finally {
					this._releaseReply((org.omg.CORBA_2_3.portable.InputStream) _in);
				}
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
}
