package com.nokia.oss.fms.alairp;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.oss.fault.JVTAlarmMonitorSession;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Client-side proxy for the session interface over RMI-IIOP. Each call first tries an in-process
 * servant and otherwise marshals a request to the remote object.
 */
public class _JVTNokiaAlarmMonitorSession_Stub extends javax.rmi.CORBA.Stub implements com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSession {
	/**
	 * These are the repository ids reported by _ids. The first entry names this stub's own
	 * interface and the rest name the interfaces it inherits.
	 */
	private static final String[] _type_ids = {
		"RMI:com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSession:0000000000000000",
		"RMI:javax.oss.fault.JVTAlarmMonitorSession:0000000000000000",
		"RMI:javax.oss.JVTSession:0000000000000000",
		"RMI:javax.ejb.EJBObject:0000000000000000",
		"RMI:javax.oss.JVTSessionRemoteBusiness:0000000000000000",
		"RMI:com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSessionExtension:0000000000000000"
	};

	public String[] _ids() {
		try {
			// Hands out a copy so callers cannot change the shared static array.
			return (String[])_type_ids.clone();
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	private Serializable cast_array( Object obj )
	{
		return (Serializable) obj;
	}

	public int countAlarmUpdates( javax.oss.NamedQueryValue in_nqv ) throws RemoteException,javax.oss.OssIllegalArgumentException {
		try {
			// repeats the call while no local servant is available or the request has to be remarshalled
			while (true) {
				if( Util.isLocal(this) ) {
					// The class passed here must be one the servant implements, because the cast
					// below relies on it. A null result sends the loop back to re-test isLocal.
					ServantObject so = _servant_preinvoke("countAlarmUpdates", class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession != null ? class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession : (class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession = class$( "com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSession" )) );
					if( so == null ) {
						continue;
					} else {
						try {
							// The servant gets a copy of the argument, so it sees the same
							// pass-by-value behaviour as a remote call and cannot alter the
							// caller's object.
							javax.oss.NamedQueryValue in_nqv_copy = (javax.oss.NamedQueryValue) Util.copyObject(in_nqv, _orb());
							return ((JVTNokiaAlarmMonitorSession)so.servant).countAlarmUpdates(in_nqv_copy);
						} catch (Throwable ex) {
							// The exception is copied for the same reason. Only the declared
							// OssIllegalArgumentException is rethrown as is, and anything else is
							// wrapped.
							Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
							if (exCopy instanceof javax.oss.OssIllegalArgumentException) {
								throw (javax.oss.OssIllegalArgumentException)exCopy;
							}
							throw Util.wrapException(exCopy);
						} finally {
							// Always paired with the preinvoke above, including when the servant
							// throws.
							_servant_postinvoke(so);
						}
					}
				}
				InputStream in = null;
				try {
					try {
						// True means a reply is expected, so _invoke waits for the result.
						OutputStream out = (OutputStream) _request("countAlarmUpdates", true);
						out.write_value(in_nqv, class$javax$oss$NamedQueryValue != null ? class$javax$oss$NamedQueryValue : (class$javax$oss$NamedQueryValue = class$( "javax.oss.NamedQueryValue" )) );
						in = (InputStream)_invoke(out);
						// An IDL long is 32 bits, which matches the int return type.
						return in.read_long();

					}
					catch(ApplicationException _ex) {
						in = (InputStream)_ex.getInputStream();
						// The body of an application exception starts with its repository id. It
						// must match exactly to be read back as the declared exception, and any
						// other id becomes an UnexpectedException carrying that id.
						String id = in.read_string();
						if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
							throw (javax.oss.OssIllegalArgumentException)in.read_value( class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$( "javax.oss.OssIllegalArgumentException" )) );
						}
						else {
							throw new UnexpectedException(id);
						}
					}
				}
				catch(RemarshalException _rm) {
					// The ORB asks for the request to be sent again, so the loop restarts from the
					// isLocal check.
					continue;
				}
				catch(SystemException ex) {
					// Turns CORBA system exceptions into RemoteException subclasses for RMI
					// callers.
					throw Util.mapSystemException(ex);
				}
				finally {
					// Runs on every path. in is still null when no reply stream was obtained.
					_releaseReply(in);
				}
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	public javax.oss.fault.AlarmCounts getAlarmCount( javax.oss.fault.AlarmCountRequestMask in_arcm ) throws RemoteException,javax.oss.OssIllegalArgumentException {
		try {
			// repeats the call while no local servant is available or the request has to be remarshalled
			while (true) {
				if( Util.isLocal(this) ) {
					ServantObject so = _servant_preinvoke("getAlarmCount", class$javax$oss$fault$JVTAlarmMonitorSession != null ? class$javax$oss$fault$JVTAlarmMonitorSession : (class$javax$oss$fault$JVTAlarmMonitorSession = class$( "javax.oss.fault.JVTAlarmMonitorSession" )) );
					if( so == null ) {
						continue;
					} else {
						try {
							javax.oss.fault.AlarmCountRequestMask in_arcm_copy = (javax.oss.fault.AlarmCountRequestMask) Util.copyObject(in_arcm, _orb());
							// The result is copied as well, unlike the int result of
							// countAlarmUpdates.
							return (javax.oss.fault.AlarmCounts)Util.copyObject(((JVTAlarmMonitorSession)so.servant).getAlarmCount(in_arcm_copy), _orb());
						} catch (Throwable ex) {
							Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
							if (exCopy instanceof javax.oss.OssIllegalArgumentException) {
								throw (javax.oss.OssIllegalArgumentException)exCopy;
							}
							throw Util.wrapException(exCopy);
						} finally {
							_servant_postinvoke(so);
						}
					}
				}
				InputStream in = null;
				try {
					try {
						OutputStream out = (OutputStream) _request("getAlarmCount", true);
						out.write_value(in_arcm, class$javax$oss$fault$AlarmCountRequestMask != null ? class$javax$oss$fault$AlarmCountRequestMask : (class$javax$oss$fault$AlarmCountRequestMask = class$( "javax.oss.fault.AlarmCountRequestMask" )) );
						in = (InputStream)_invoke(out);
						return (javax.oss.fault.AlarmCounts)in.read_value( class$javax$oss$fault$AlarmCounts != null ? class$javax$oss$fault$AlarmCounts : (class$javax$oss$fault$AlarmCounts = class$( "javax.oss.fault.AlarmCounts" )) );

					}
					catch(ApplicationException _ex) {
						in = (InputStream)_ex.getInputStream();
						String id = in.read_string();
						if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
							throw (javax.oss.OssIllegalArgumentException)in.read_value( class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$( "javax.oss.OssIllegalArgumentException" )) );
						}
						else {
							throw new UnexpectedException(id);
						}
					}
				}
				catch(RemarshalException _rm) {
					continue;
				}
				catch(SystemException ex) {
					throw Util.mapSystemException(ex);
				}
				finally {
					_releaseReply(in);
				}
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	public String[] getAlarmSpecificInfoTypes() throws RemoteException {
		try {
			// repeats the call while no local servant is available or the request has to be remarshalled
			while (true) {
				if( Util.isLocal(this) ) {
					// The operation name carries the _get_ prefix because this getter is an IDL
					// attribute accessor.
					ServantObject so = _servant_preinvoke("_get_alarmSpecificInfoTypes", class$javax$oss$fault$JVTAlarmMonitorSession != null ? class$javax$oss$fault$JVTAlarmMonitorSession : (class$javax$oss$fault$JVTAlarmMonitorSession = class$( "javax.oss.fault.JVTAlarmMonitorSession" )) );
					if( so == null ) {
						continue;
					} else {
						try {
							return (String[])Util.copyObject(((JVTAlarmMonitorSession)so.servant).getAlarmSpecificInfoTypes(), _orb());
						} catch (Throwable ex) {
							// No application exceptions are declared, so every servant failure is
							// wrapped.
							throw Util.wrapException((Throwable)Util.copyObject(ex, _orb()));
						} finally {
							_servant_postinvoke(so);
						}
					}
				}
				InputStream in = null;
				try {
					try {
						in = (InputStream)_invoke(_request("_get_alarmSpecificInfoTypes", true));
						return (String[])in.read_value( array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$( "[Ljava.lang.String;" )) );

					}
					catch(ApplicationException _ex) {
						in = (InputStream)_ex.getInputStream();
						String id = in.read_string();
						// This operation declares no exceptions, so every application exception id
						// is unexpected.
						throw new UnexpectedException(id);
					}
				}
				catch(RemarshalException _rm) {
					continue;
				}
				catch(SystemException ex) {
					throw Util.mapSystemException(ex);
				}
				finally {
					_releaseReply(in);
				}
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Resolves the class cache fields below on first use. A missing class surfaces as the
	 * unchecked NoClassDefFoundError.
	 */
	static Class class$(String className) {
		try {
			return Class.forName(className);
		}
		catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

	/**
	 * Each field stays null until its first lookup, and every later lookup reuses the stored
	 * Class.
	 */
	static Class class$javax$ejb$EJBHome;
	static Class class$javax$ejb$EJBObject;
	static Class class$javax$ejb$RemoveException;
	static Class class$javax$ejb$Handle;
	static Class array$Ljava$lang$String;
	static Class class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession;
	static Class class$java$lang$String;
	static Class class$javax$oss$EventPropertyDescriptor;
	static Class class$javax$oss$OssIllegalArgumentException;
	static Class class$javax$oss$ManagedEntityValue;
	static Class class$javax$oss$UpdateProcedureValue;
	static Class class$javax$oss$JVTSessionRemoteBusiness;
	static Class class$javax$oss$UpdateProcedureResponse;
	static Class class$javax$oss$NamedQueryValue;
	static Class class$javax$oss$NamedQueryResponse;
	static Class class$javax$oss$fault$AlarmValue;
	static Class class$javax$oss$fault$JVTAlarmMonitorSession;
	static Class array$Ljavax$oss$fault$AlarmKey;
	static Class array$Ljavax$oss$fault$AlarmValue;
	static Class class$javax$ejb$FinderException;
	static Class class$javax$oss$fault$AlarmValueIterator;
	static Class class$javax$oss$fault$TrackingRecord;
	static Class array$Ljavax$oss$fault$AlarmKeyResult;
	static Class class$javax$oss$fault$OssAlarmDelegatedException;
	static Class class$javax$oss$OssUnsupportedOperationException;
	static Class class$javax$oss$fault$Comment;
	static Class class$javax$oss$shared$alarm$AlarmSpecificInfo;
	static Class class$javax$oss$fault$AlarmCountRequestMask;
	static Class class$javax$oss$fault$AlarmCounts;
	static Class array$Lcom$nsn$oss$fm$ejb$data$MaMoValue;
	static Class class$com$nsn$oss$fm$ejb$exceptions$MaMoException;
	static Class class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSessionExtension;
	static Class class$java$util$Map;
	static Class array$Ljavax$oss$NamedQueryValue;
	static Class class$javax$oss$ManagedEntityValueIterator;
	static Class class$com$nokia$oss$fms$alairp$NokiaIteratorWrapper;
	static Class class$java$sql$Timestamp;
}
