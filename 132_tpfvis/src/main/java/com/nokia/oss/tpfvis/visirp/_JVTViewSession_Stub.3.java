package com.nokia.oss.tpfvis.visirp;

/**
 * Client stub for JVTViewSession: each method either marshals a request to the remote object or,
 * when the object is in the same process, calls the servant directly.
 */
public class _JVTViewSession_Stub extends javax.rmi.CORBA.Stub implements JVTViewSession {
	/**
	 * Class objects used for marshalling are looked up on first use and cached here; a race only
	 * repeats the lookup and stores the same Class.
	 */
	static java.lang.Class class$javax$ejb$EJBHome;
	static java.lang.Class class$javax$ejb$EJBObject;
	static java.lang.Class array$Ljava$lang$String;
	static java.lang.Class class$javax$oss$JVTSessionRemoteBusiness;
	static java.lang.Class class$com$nokia$oss$tpfvis$visirp$JVTViewSession;
	static java.lang.Class class$java$lang$String;
	static java.lang.Class class$javax$oss$EventPropertyDescriptor;
	static java.lang.Class class$javax$oss$OssIllegalArgumentException;
	public javax.ejb.EJBHome getEJBHome() throws java.rmi.RemoteException {
		for (;;) {
			if (!javax.rmi.CORBA.Util.isLocal(this)) {
				org.omg.CORBA.portable.InputStream $in = null;
				try {
					// Operation names such as "_get_EJBHome" must match the names the server side
					// dispatches on; renaming one breaks the call.
					org.omg.CORBA.portable.OutputStream $out = _request("_get_EJBHome", true);
					$in = _invoke($out);
					javax.ejb.EJBHome $result = (javax.ejb.EJBHome) $in.read_Object(class$javax$ejb$EJBHome == null ? (class$javax$ejb$EJBHome = com.nokia.oss.tpfvis.visirp._JVTViewSession_Stub.class$("javax.ejb.EJBHome")) : class$javax$ejb$EJBHome);
					return $result;
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					$in = $ex.getInputStream();
					String $id = $in.read_string();
					throw new java.rmi.UnexpectedException($id);
				} catch (org.omg.CORBA.portable.RemarshalException $rm) {
					// RemarshalException asks for the request to be sent again, so the whole call
					// is retried from the top of the loop.
					continue;
				} catch (org.omg.CORBA.SystemException $ex) {
					throw javax.rmi.CORBA.Util.mapSystemException($ex);
				} finally {
					// The reply stream is released on every exit path, including returns and
					// rethrows.
					_releaseReply($in);
				}
			} else {
				// The expected type passed here must match the cast of so.servant below; this
				// getter is served through EJBObject, not the session interface.
				org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("_get_EJBHome", class$javax$ejb$EJBObject == null ? (class$javax$ejb$EJBObject = com.nokia.oss.tpfvis.visirp._JVTViewSession_Stub.class$("javax.ejb.EJBObject")) : class$javax$ejb$EJBObject);
				// A null servant object means the local call cannot be served in process, so the
				// loop starts over and checks isLocal again.
				if (so == null)
					continue;
				try {
					javax.ejb.EJBObject $servant = (javax.ejb.EJBObject) so.servant;
					// The result is copied through the ORB so a local call keeps the pass-by-value
					// behaviour of a remote one and the caller never shares state with the
					// servant.
					javax.ejb.EJBHome $result = (javax.ejb.EJBHome) javax.rmi.CORBA.Util.copyObject($servant.getEJBHome(), _orb());
					return $result;
				} catch (java.lang.Throwable ex) {
					// Thrown exceptions are copied for the same reason as results before being
					// mapped.
					java.lang.Throwable exCopy = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
					throw javax.rmi.CORBA.Util.wrapException(exCopy);
				} finally {
					// Every successful _servant_preinvoke must be paired with this call, whatever
					// the outcome.
					_servant_postinvoke(so);
				}
			}
		}
	}
	public java.lang.String[] getEntityTypes() throws java.rmi.RemoteException {
		for (;;) {
			if (!javax.rmi.CORBA.Util.isLocal(this)) {
				org.omg.CORBA_2_3.portable.InputStream $in = null;
				try {
					org.omg.CORBA.portable.OutputStream $out = _request("_get_entityTypes", true);
					$in = (org.omg.CORBA_2_3.portable.InputStream) _invoke($out);
					java.lang.String[] $result = (java.lang.String[]) $in.read_value(array$Ljava$lang$String == null ? (array$Ljava$lang$String = com.nokia.oss.tpfvis.visirp._JVTViewSession_Stub.class$("[Ljava.lang.String;")) : array$Ljava$lang$String);
					return $result;
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					$in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream();
					String $id = $in.read_string();
					throw new java.rmi.UnexpectedException($id);
				} catch (org.omg.CORBA.portable.RemarshalException $rm) {
					continue;
				} catch (org.omg.CORBA.SystemException $ex) {
					throw javax.rmi.CORBA.Util.mapSystemException($ex);
				} finally {
					_releaseReply($in);
				}
			} else {
				org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("_get_entityTypes", class$com$nokia$oss$tpfvis$visirp$JVTViewSession == null ? (class$com$nokia$oss$tpfvis$visirp$JVTViewSession = com.nokia.oss.tpfvis.visirp._JVTViewSession_Stub.class$("com.nokia.oss.tpfvis.visirp.JVTViewSession")) : class$com$nokia$oss$tpfvis$visirp$JVTViewSession);
				if (so == null)
					continue;
				try {
					com.nokia.oss.tpfvis.visirp.JVTViewSession $servant = (com.nokia.oss.tpfvis.visirp.JVTViewSession) so.servant;
					java.lang.String[] $result = (java.lang.String[]) javax.rmi.CORBA.Util.copyObject($servant.getEntityTypes(), _orb());
					return $result;
				} catch (java.lang.Throwable ex) {
					java.lang.Throwable exCopy = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
					throw javax.rmi.CORBA.Util.wrapException(exCopy);
				} finally {
					_servant_postinvoke(so);
				}
			}
		}
	}
	public javax.oss.EventPropertyDescriptor getEventDescriptor(java.lang.String eventType) throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException {
		for (;;) {
			if (!javax.rmi.CORBA.Util.isLocal(this)) {
				org.omg.CORBA_2_3.portable.InputStream $in = null;
				try {
					org.omg.CORBA_2_3.portable.OutputStream $out = (org.omg.CORBA_2_3.portable.OutputStream) _request("getEventDescriptor", true);
					// The argument is written as a value type, so a null eventType is sent as a
					// null value rather than rejected here.
					$out.write_value(eventType, class$java$lang$String == null ? (class$java$lang$String = com.nokia.oss.tpfvis.visirp._JVTViewSession_Stub.class$("java.lang.String")) : class$java$lang$String);
					$in = (org.omg.CORBA_2_3.portable.InputStream) _invoke($out);
					javax.oss.EventPropertyDescriptor $result = (javax.oss.EventPropertyDescriptor) $in.read_value(class$javax$oss$EventPropertyDescriptor == null ? (class$javax$oss$EventPropertyDescriptor = com.nokia.oss.tpfvis.visirp._JVTViewSession_Stub.class$("javax.oss.EventPropertyDescriptor")) : class$javax$oss$EventPropertyDescriptor);
					return $result;
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					$in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream();
					String $id = $in.read_string();
					// Only this repository id is unmarshalled as the declared
					// OssIllegalArgumentException; any other user exception id becomes an
					// UnexpectedException carrying the id.
					if ($id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
						throw (javax.oss.OssIllegalArgumentException) $in.read_value(class$javax$oss$OssIllegalArgumentException == null ? (class$javax$oss$OssIllegalArgumentException = com.nokia.oss.tpfvis.visirp._JVTViewSession_Stub.class$("javax.oss.OssIllegalArgumentException")) : class$javax$oss$OssIllegalArgumentException);
					} else
						throw new java.rmi.UnexpectedException($id);
				} catch (org.omg.CORBA.portable.RemarshalException $rm) {
					continue;
				} catch (org.omg.CORBA.SystemException $ex) {
					throw javax.rmi.CORBA.Util.mapSystemException($ex);
				} finally {
					_releaseReply($in);
				}
			} else {
				// getEventDescriptor is served through JVTSessionRemoteBusiness, so that type is
				// requested and cast to.
				org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("getEventDescriptor", class$javax$oss$JVTSessionRemoteBusiness == null ? (class$javax$oss$JVTSessionRemoteBusiness = com.nokia.oss.tpfvis.visirp._JVTViewSession_Stub.class$("javax.oss.JVTSessionRemoteBusiness")) : class$javax$oss$JVTSessionRemoteBusiness);
				if (so == null)
					continue;
				try {
					javax.oss.JVTSessionRemoteBusiness $servant = (javax.oss.JVTSessionRemoteBusiness) so.servant;
					javax.oss.EventPropertyDescriptor $result = (javax.oss.EventPropertyDescriptor) javax.rmi.CORBA.Util.copyObject($servant.getEventDescriptor(eventType), _orb());
					return $result;
				} catch (java.lang.Throwable ex) {
					java.lang.Throwable exCopy = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
					// The declared exception is rethrown as is; anything else goes through
					// wrapException so callers see the same RemoteException mapping as on the
					// remote path.
					if (exCopy instanceof javax.oss.OssIllegalArgumentException)
						throw (javax.oss.OssIllegalArgumentException) exCopy;
					throw javax.rmi.CORBA.Util.wrapException(exCopy);
				} finally {
					_servant_postinvoke(so);
				}
			}
		}
	}
	public java.lang.String[] getEventTypes() throws java.rmi.RemoteException {
		for (;;) {
			if (!javax.rmi.CORBA.Util.isLocal(this)) {
				org.omg.CORBA_2_3.portable.InputStream $in = null;
				try {
					org.omg.CORBA.portable.OutputStream $out = _request("_get_eventTypes", true);
					$in = (org.omg.CORBA_2_3.portable.InputStream) _invoke($out);
					java.lang.String[] $result = (java.lang.String[]) $in.read_value(array$Ljava$lang$String == null ? (array$Ljava$lang$String = com.nokia.oss.tpfvis.visirp._JVTViewSession_Stub.class$("[Ljava.lang.String;")) : array$Ljava$lang$String);
					return $result;
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					$in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream();
					String $id = $in.read_string();
					throw new java.rmi.UnexpectedException($id);
				} catch (org.omg.CORBA.portable.RemarshalException $rm) {
					continue;
				} catch (org.omg.CORBA.SystemException $ex) {
					throw javax.rmi.CORBA.Util.mapSystemException($ex);
				} finally {
					_releaseReply($in);
				}
			} else {
				org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("_get_eventTypes", class$com$nokia$oss$tpfvis$visirp$JVTViewSession == null ? (class$com$nokia$oss$tpfvis$visirp$JVTViewSession = com.nokia.oss.tpfvis.visirp._JVTViewSession_Stub.class$("com.nokia.oss.tpfvis.visirp.JVTViewSession")) : class$com$nokia$oss$tpfvis$visirp$JVTViewSession);
				if (so == null)
					continue;
				try {
					com.nokia.oss.tpfvis.visirp.JVTViewSession $servant = (com.nokia.oss.tpfvis.visirp.JVTViewSession) so.servant;
					java.lang.String[] $result = (java.lang.String[]) javax.rmi.CORBA.Util.copyObject($servant.getEventTypes(), _orb());
					return $result;
				} catch (java.lang.Throwable ex) {
					java.lang.Throwable exCopy = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
					throw javax.rmi.CORBA.Util.wrapException(exCopy);
				} finally {
					_servant_postinvoke(so);
				}
			}
		}
	}
}
