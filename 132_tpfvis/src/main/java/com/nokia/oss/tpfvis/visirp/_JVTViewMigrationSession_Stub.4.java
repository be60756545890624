package com.nokia.oss.tpfvis.visirp;
import java.rmi.RemoteException;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.oss.JVTSessionRemoteBusiness;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ServantObject;

/**
 * Client stub for JVTViewMigrationSession. Each getter either sends an IIOP request or, when the
 * target servant lives in the same ORB, calls it directly. Both paths must return equivalent
 * results.
 */
public class _JVTViewMigrationSession_Stub extends Stub implements
		JVTViewMigrationSession {
	// Lazily resolved classes, looked up by name through class$
	static Class class$javax$ejb$EJBObject;
	static Class class$javax$ejb$Handle;
	static Class array$Ljava$lang$String;
	static Class class$javax$oss$JVTSessionRemoteBusiness;
	static Class class$com$nokia$oss$tpfvis$visirp$JVTViewSession;
	static Class class$com$nokia$oss$tpfvis$visirp$FolderKey;

	public Handle getHandle() throws RemoteException {
		try {
			// Retries after a remarshal, or when no local servant is available
			while (true) {
				if (!Util.isLocal(this)) {
					org.omg.CORBA_2_3.portable.InputStream _input = null;
					try {

						// "_get_" plus the attribute name is the IDL attribute accessor. The
						// second argument says a reply is expected.
						OutputStream _output = this._request("_get_handle", true);

						_input = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_output);

						// Handle is read as an abstract interface, so the reply may hold either an
						// object reference or a value.
						javax.ejb.Handle _result = (javax.ejb.Handle) _input.read_abstract_interface(class$javax$ejb$Handle != null ? class$javax$ejb$Handle : (class$javax$ejb$Handle = class$("javax.ejb.Handle")));
						return _result;
					}
					catch (org.omg.CORBA.portable.RemarshalException _exception) {
						// The ORB asked for the request to be resent, so the whole call is retried
						// from the top.
						continue;
					}
					catch (org.omg.CORBA.portable.ApplicationException _exception) {
						try {
							_input = (org.omg.CORBA_2_3.portable.InputStream) _exception.getInputStream();
							// This interface declares no application exceptions. Any user
							// exception is therefore reported as UnexpectedException carrying its
							// repository id.
							String _exception_id = _input.read_string();
							throw new java.rmi.UnexpectedException(_exception_id);
						} catch (org.omg.CORBA.SystemException _sysExcap) {
							throw Util.mapSystemException(_sysExcap);
						}
					}
					catch (org.omg.CORBA.SystemException _sysExcap) {
						throw Util.mapSystemException(_sysExcap);
					} finally {
						// Releases the reply stream on every exit, including the exception paths.
						// The stream may be the one taken from the ApplicationException.
						this._releaseReply(_input);
					}
				}
				else {

					// A null ServantObject means the local call cannot go ahead, so the loop
					// starts over. The next pass may take the remote branch instead.
					ServantObject _so = this._servant_preinvoke("_get_handle", class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
					if (_so == null) continue;
					try {

						EJBObject _servant = (EJBObject) _so.servant;
						// The result is copied through the ORB so the caller gets pass-by-value
						// semantics, as on the remote path. The caller cannot change the servant's
						// own object.
						javax.ejb.Handle result = (javax.ejb.Handle) Util.copyObject(_servant.getHandle(), this._orb());
						return (javax.ejb.Handle) result;
					}
					catch (Throwable _exception) {

						// The exception is copied for the same reason, then wrapped so the stub
						// throws RemoteException-compatible types.
						throw Util.wrapException( (Throwable) Util.copyObject(_exception, this._orb()) );

					}
					finally {

						// Pairs with the successful preinvoke above. It sits after the null check,
						// so it never runs for a null ServantObject.
						this._servant_postinvoke(_so);

					}
				}
			}
		} catch (Throwable undeclared$) {
			// Any Throwable escaping the loop passes through rethrow$ before leaving the method.
			throw rethrow$(undeclared$);
		}
	}

	public String[] getManagedEntityTypes() throws RemoteException {
		try {
			while (true) {
				if (!Util.isLocal(this)) {
					org.omg.CORBA_2_3.portable.InputStream _input = null;
					try {

						OutputStream _output = this._request("_get_managedEntityTypes", true);

						_input = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_output);

						// String[] travels as a value type, so it is read with its class to pick
						// the right unmarshaller.
						String[] _result = (String[]) _input.read_value(array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
						return _result;
					}
					catch (org.omg.CORBA.portable.RemarshalException _exception) {
						continue;
					}
					catch (org.omg.CORBA.portable.ApplicationException _exception) {
						try {
							_input = (org.omg.CORBA_2_3.portable.InputStream) _exception.getInputStream();
							String _exception_id = _input.read_string();
							throw new java.rmi.UnexpectedException(_exception_id);
						} catch (org.omg.CORBA.SystemException _sysExcap) {
							throw Util.mapSystemException(_sysExcap);
						}
					}
					catch (org.omg.CORBA.SystemException _sysExcap) {
						throw Util.mapSystemException(_sysExcap);
					} finally {
						this._releaseReply(_input);
					}
				}
				else {

					// The expected type passed to preinvoke is the interface that declares this
					// method, so it differs from method to method.
					ServantObject _so = this._servant_preinvoke("_get_managedEntityTypes", class$javax$oss$JVTSessionRemoteBusiness != null ? class$javax$oss$JVTSessionRemoteBusiness : (class$javax$oss$JVTSessionRemoteBusiness = class$("javax.oss.JVTSessionRemoteBusiness")));
					if (_so == null) continue;
					try {

						JVTSessionRemoteBusiness _servant = (JVTSessionRemoteBusiness) _so.servant;
						String[] result = (String[]) Util.copyObject(_servant.getManagedEntityTypes(), this._orb());
						return (String[]) result;
					}
					catch (Throwable _exception) {

						throw Util.wrapException( (Throwable) Util.copyObject(_exception, this._orb()) );

					}
					finally {

						this._servant_postinvoke(_so);

					}
				}
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	public String[] getNamedQueryTypes() throws RemoteException {
		try {
			while (true) {
				if (!Util.isLocal(this)) {
					org.omg.CORBA_2_3.portable.InputStream _input = null;
					try {

						OutputStream _output = this._request("_get_namedQueryTypes", true);

						_input = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_output);

						String[] _result = (String[]) _input.read_value(array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
						return _result;
					}
					catch (org.omg.CORBA.portable.RemarshalException _exception) {
						continue;
					}
					catch (org.omg.CORBA.portable.ApplicationException _exception) {
						try {
							_input = (org.omg.CORBA_2_3.portable.InputStream) _exception.getInputStream();
							String _exception_id = _input.read_string();
							throw new java.rmi.UnexpectedException(_exception_id);
						} catch (org.omg.CORBA.SystemException _sysExcap) {
							throw Util.mapSystemException(_sysExcap);
						}
					}
					catch (org.omg.CORBA.SystemException _sysExcap) {
						throw Util.mapSystemException(_sysExcap);
					} finally {
						this._releaseReply(_input);
					}
				}
				else {

					ServantObject _so = this._servant_preinvoke("_get_namedQueryTypes", class$com$nokia$oss$tpfvis$visirp$JVTViewSession != null ? class$com$nokia$oss$tpfvis$visirp$JVTViewSession : (class$com$nokia$oss$tpfvis$visirp$JVTViewSession = class$("com.nokia.oss.tpfvis.visirp.JVTViewSession")));
					if (_so == null) continue;
					try {

						JVTViewSession _servant = (JVTViewSession) _so.servant;
						String[] result = (String[]) Util.copyObject(_servant.getNamedQueryTypes(), this._orb());
						return (String[]) result;
					}
					catch (Throwable _exception) {

						throw Util.wrapException( (Throwable) Util.copyObject(_exception, this._orb()) );

					}
					finally {

						this._servant_postinvoke(_so);

					}
				}
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	public Object getPrimaryKey() throws RemoteException {
		try {
			while (true) {
				if (!Util.isLocal(this)) {
					org.omg.CORBA.portable.InputStream _input = null;
					try {

						OutputStream _output = this._request("_get_primaryKey", true);

						_input = _invoke(_output);

						// The declared type is Object, so the reply is read as a CORBA any. The
						// CORBA_2_3 stream used by the other getters is not needed.
						java.lang.Object _result = (java.lang.Object) Util.readAny(_input);
						return _result;
					}
					catch (org.omg.CORBA.portable.RemarshalException _exception) {
						continue;
					}
					catch (org.omg.CORBA.portable.ApplicationException _exception) {
						try {
							_input = _exception.getInputStream();
							String _exception_id = _input.read_string();
							throw new java.rmi.UnexpectedException(_exception_id);
						} catch (org.omg.CORBA.SystemException _sysExcap) {
							throw Util.mapSystemException(_sysExcap);
						}
					}
					catch (org.omg.CORBA.SystemException _sysExcap) {
						throw Util.mapSystemException(_sysExcap);
					} finally {
						this._releaseReply(_input);
					}
				}
				else {

					ServantObject _so = this._servant_preinvoke("_get_primaryKey", class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
					if (_so == null) continue;
					try {

						EJBObject _servant = (EJBObject) _so.servant;
						java.lang.Object result = (java.lang.Object) Util.copyObject(_servant.getPrimaryKey(), this._orb());
						return (java.lang.Object) result;
					}
					catch (Throwable _exception) {

						throw Util.wrapException( (Throwable) Util.copyObject(_exception, this._orb()) );

					}
					finally {

						this._servant_postinvoke(_so);

					}
				}
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	public FolderKey getRootFolderKey() throws RemoteException {
		try {
			while (true) {
				if (!Util.isLocal(this)) {
					org.omg.CORBA_2_3.portable.InputStream _input = null;
					try {

						OutputStream _output = this._request("_get_rootFolderKey", true);

						_input = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_output);

						com.nokia.oss.tpfvis.visirp.FolderKey _result = (com.nokia.oss.tpfvis.visirp.FolderKey) _input.read_value(class$com$nokia$oss$tpfvis$visirp$FolderKey != null ? class$com$nokia$oss$tpfvis$visirp$FolderKey : (class$com$nokia$oss$tpfvis$visirp$FolderKey = class$("com.nokia.oss.tpfvis.visirp.FolderKey")));
						return _result;
					}
					catch (org.omg.CORBA.portable.RemarshalException _exception) {
						continue;
					}
					catch (org.omg.CORBA.portable.ApplicationException _exception) {
						try {
							_input = (org.omg.CORBA_2_3.portable.InputStream) _exception.getInputStream();
							String _exception_id = _input.read_string();
							throw new java.rmi.UnexpectedException(_exception_id);
						} catch (org.omg.CORBA.SystemException _sysExcap) {
							throw Util.mapSystemException(_sysExcap);
						}
					}
					catch (org.omg.CORBA.SystemException _sysExcap) {
						throw Util.mapSystemException(_sysExcap);
					} finally {
						this._releaseReply(_input);
					}
				}
				else {

					ServantObject _so = this._servant_preinvoke("_get_rootFolderKey", class$com$nokia$oss$tpfvis$visirp$JVTViewSession != null ? class$com$nokia$oss$tpfvis$visirp$JVTViewSession : (class$com$nokia$oss$tpfvis$visirp$JVTViewSession = class$("com.nokia.oss.tpfvis.visirp.JVTViewSession")));
					if (_so == null) continue;
					try {

						JVTViewSession _servant = (JVTViewSession) _so.servant;
						com.nokia.oss.tpfvis.visirp.FolderKey result = (com.nokia.oss.tpfvis.visirp.FolderKey) Util.copyObject(_servant.getRootFolderKey(), this._orb());
						return (com.nokia.oss.tpfvis.visirp.FolderKey) result;
					}
					catch (Throwable _exception) {

						throw Util.wrapException( (Throwable) Util.copyObject(_exception, this._orb()) );

					}
					finally {

						this._servant_postinvoke(_so);

					}
				}
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}


}
