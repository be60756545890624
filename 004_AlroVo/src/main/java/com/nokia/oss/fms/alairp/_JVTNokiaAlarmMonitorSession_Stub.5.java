package com.nokia.oss.fms.alairp;

/**
 * Client stub for JVTNokiaAlarmMonitorSession over RMI-IIOP. Each method either sends a remote
 * request or, when the target is in the same ORB, calls the servant directly. It repeats inside
 * its loop until one path returns or throws.
 */
public class _JVTNokiaAlarmMonitorSession_Stub extends
		javax.rmi.CORBA.Stub implements
		com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSession {

	/**
	 * Class objects are looked up on first use and kept here, so later calls skip the lookup.
	 */
	static java.lang.Class array$Ljava$lang$String;

	static java.lang.Class class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession;

	static java.lang.Class class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSessionExtension;

	static java.lang.Class class$java$util$Map;

	static java.lang.Class class$java$sql$Timestamp;

	public java.util.Map getProbableCauseTypes() throws java.rmi.RemoteException {
		while (true) {
			// isLocal is checked again on every pass, so a retry can switch between the remote and
			// local paths.
			if(!javax.rmi.CORBA.Util.isLocal(this)) {
				org.omg.CORBA_2_3.portable.InputStream in = null;
				try {
					// The "_get_" prefix is the IDL attribute name for a Java getter. It must
					// match the operation name the server dispatches on.
					org.omg.CORBA.portable.OutputStream out = _request("_get_probableCauseTypes", true);
					in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
					java.util.Map __result = (java.util.Map) in.read_value((class$java$util$Map == null ? (class$java$util$Map = class$("java.util.Map")) : class$java$util$Map));
					return __result;
				} catch (org.omg.CORBA.portable.ApplicationException ex) {
					try {
						in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
						// Only RemoteException is declared, so any application exception reply
						// becomes an UnexpectedException. It carries the repository id read from
						// the reply.
						throw new java.rmi.UnexpectedException(in.read_string());
					} catch (org.omg.CORBA.SystemException se) {
						throw javax.rmi.CORBA.Util.mapSystemException(se);
					}
				} catch (org.omg.CORBA.portable.RemarshalException re) {
					// The ORB asked for the request to be sent again. The loop rebuilds it from
					// scratch.
					continue;
				} catch (org.omg.CORBA.SystemException ex) {
					throw javax.rmi.CORBA.Util.mapSystemException(ex);
				} finally {
					// This runs on every exit. in is still null when the failure came before a
					// reply.
					_releaseReply(in);
				}
			} else {
				// This operation asks for JVTNokiaAlarmMonitorSessionExtension and casts to it, so
				// a local servant must implement that type.
				org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("_get_probableCauseTypes", (class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSessionExtension == null ? (class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSessionExtension = class$("com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSessionExtension")) : class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSessionExtension));
				// A null ServantObject means a local call cannot be made right now. Looping lets
				// the isLocal check pick a path again.
				if(so == null)
					continue;
				try {
					java.util.Map map;
					try
					{
						java.util.Map probableCauseTypes = ((com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSessionExtension) so.servant).getProbableCauseTypes();
						// Copying keeps pass-by-value semantics, so the caller never shares the
						// servant's map instance.
						map = (java.util.Map) javax.rmi.CORBA.Util.copyObject(probableCauseTypes, _orb());
					}
					catch(Throwable throwable)
					{
						// The throwable is copied for the same reason, then turned by
						// wrapException into the exception the caller sees.
						throw javax.rmi.CORBA.Util.wrapException((Throwable)javax.rmi.CORBA.Util.copyObject(throwable, _orb()));
					}
					return map;
				} finally {
					// This must pair with _servant_preinvoke on every exit, including exceptions.
					_servant_postinvoke(so);
				}
			}
		}
	}

	public java.lang.String[] getQueryTypes() throws java.rmi.RemoteException {
		while (true) {
			if(!javax.rmi.CORBA.Util.isLocal(this)) {
				org.omg.CORBA_2_3.portable.InputStream in = null;
				try {
					org.omg.CORBA.portable.OutputStream out = _request("_get_queryTypes", true);
					in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
					java.lang.String __result[] = (java.lang.String[]) in.read_value((array$Ljava$lang$String == null ? (array$Ljava$lang$String = class$("[Ljava.lang.String;")) : array$Ljava$lang$String));
					return __result;
				} catch (org.omg.CORBA.portable.ApplicationException ex) {
					try {
						in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
						throw new java.rmi.UnexpectedException(in.read_string());
					} catch (org.omg.CORBA.SystemException se) {
						throw javax.rmi.CORBA.Util.mapSystemException(se);
					}
				} catch (org.omg.CORBA.portable.RemarshalException re) {
					continue;
				} catch (org.omg.CORBA.SystemException ex) {
					throw javax.rmi.CORBA.Util.mapSystemException(ex);
				} finally {
					_releaseReply(in);
				}
			} else {
				org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("_get_queryTypes", (class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession == null ? (class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession = class$("com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSession")) : class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession));
				if(so == null)
					continue;
				try {
					java.lang.String[] _arr;
					try
					{
						java.lang.String[] queryTypes = ((com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSession) so.servant).getQueryTypes();
						_arr = (java.lang.String[]) javax.rmi.CORBA.Util.copyObject(queryTypes, _orb());
					}
					catch(Throwable throwable)
					{
						throw javax.rmi.CORBA.Util.wrapException((Throwable)javax.rmi.CORBA.Util.copyObject(throwable, _orb()));
					}
					return ((java.lang.String []) (_arr));
				} finally {
					_servant_postinvoke(so);
				}
			}
		}
	}

	public java.sql.Timestamp getServerDateTime(int capacity, int qualifier, int extentLimit, int conditionLimit, int connectionLimit, int logLimit) throws java.rmi.RemoteException {
		while (true) {
			if(!javax.rmi.CORBA.Util.isLocal(this)) {
				org.omg.CORBA.portable.OutputStream out = null;
				org.omg.CORBA_2_3.portable.InputStream in = null;
				try {
					out = _request("getServerDateTime", true);
					// Each int goes out as a 32-bit IDL long. The order of these writes must match
					// the order in which the server reads the arguments.
					out.write_long(capacity);
					out.write_long(qualifier);
					out.write_long(extentLimit);
					out.write_long(conditionLimit);
					out.write_long(connectionLimit);
					out.write_long(logLimit);
					in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
					java.sql.Timestamp __result = (java.sql.Timestamp) in.read_value((class$java$sql$Timestamp == null ? (class$java$sql$Timestamp = class$("java.sql.Timestamp")) : class$java$sql$Timestamp));
					return __result;
				} catch (org.omg.CORBA.portable.ApplicationException ex) {
					try {
						in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
						throw new java.rmi.UnexpectedException(in.read_string());
					} catch (org.omg.CORBA.SystemException se) {
						throw javax.rmi.CORBA.Util.mapSystemException(se);
					}
				} catch (org.omg.CORBA.portable.RemarshalException re) {
					continue;
				} catch (org.omg.CORBA.SystemException ex) {
					throw javax.rmi.CORBA.Util.mapSystemException(ex);
				} finally {
					_releaseReply(in);
				}
			} else {
				org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("getServerDateTime", (class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession == null ? (class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession = class$("com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSession")) : class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession));
				if(so == null)
					continue;
				try {
					java.sql.Timestamp timestamp;
					try
					{
						java.sql.Timestamp serverDateTime = ((com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSession) so.servant).getServerDateTime(capacity, qualifier, extentLimit, conditionLimit, connectionLimit, logLimit);
						timestamp = (java.sql.Timestamp) javax.rmi.CORBA.Util.copyObject(serverDateTime, _orb());
					}
					catch(Throwable throwable)
					{
						throw javax.rmi.CORBA.Util.wrapException((Throwable)javax.rmi.CORBA.Util.copyObject(throwable, _orb()));
					}
					return timestamp;
				} finally {
					_servant_postinvoke(so);
				}
			}
		}
	}

	public java.lang.String[] getSupportedOptionalOperations() throws java.rmi.RemoteException {
		while (true) {
			if(!javax.rmi.CORBA.Util.isLocal(this)) {
				org.omg.CORBA_2_3.portable.InputStream in = null;
				try {
					org.omg.CORBA.portable.OutputStream out = _request("_get_supportedOptionalOperations", true);
					in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
					java.lang.String __result[] = (java.lang.String[]) in.read_value((array$Ljava$lang$String == null ? (array$Ljava$lang$String = class$("[Ljava.lang.String;")) : array$Ljava$lang$String));
					return __result;
				} catch (org.omg.CORBA.portable.ApplicationException ex) {
					try {
						in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
						throw new java.rmi.UnexpectedException(in.read_string());
					} catch (org.omg.CORBA.SystemException se) {
						throw javax.rmi.CORBA.Util.mapSystemException(se);
					}
				} catch (org.omg.CORBA.portable.RemarshalException re) {
					continue;
				} catch (org.omg.CORBA.SystemException ex) {
					throw javax.rmi.CORBA.Util.mapSystemException(ex);
				} finally {
					_releaseReply(in);
				}
			} else {
				org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("_get_supportedOptionalOperations", (class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession == null ? (class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession = class$("com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSession")) : class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession));
				if(so == null)
					continue;
				try {
					java.lang.String[] _arr;
					try
					{
						java.lang.String[] supportedOptionalOperations = ((com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSession) so.servant).getSupportedOptionalOperations();
						_arr = (java.lang.String[]) javax.rmi.CORBA.Util.copyObject(supportedOptionalOperations, _orb());
					}
					catch(Throwable throwable)
					{
						throw javax.rmi.CORBA.Util.wrapException((Throwable)javax.rmi.CORBA.Util.copyObject(throwable, _orb()));
					}
					return ((java.lang.String []) (_arr));
				} finally {
					_servant_postinvoke(so);
				}
			}
		}
	}

}
