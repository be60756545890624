/*
 * Client-side RMI-IIOP stub for the sliced-iterator home interface. Each method takes one of two
 * paths. When Util.isLocal is false it marshals the arguments into a CORBA request, sends it
 * through the ORB and unmarshals the reply. Otherwise it calls the servant in the same ORB
 * directly, copying arguments, results and exceptions so that pass-by-value semantics still hold.
 * On the remote path, a user-exception reply is turned back into the declared exception by its
 * repository id, a RemarshalException resends by calling the same method again, and CORBA system
 * exceptions are mapped to RemoteException. Class objects used for marshalling are looked up
 * lazily and cached in static fields.
 */
package com.nokia.oss.ods.odsitr;

import com.nokia.oss.ods.odssql.SQLResultSetSerializer;
import com.nokia.oss.ods.odssql.SQLStatementGenerator;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

public class _SlicedIteratorHome_Stub extends Stub implements SlicedIteratorHome {

	/**
	 * Repository ids this stub reports, most specific first: the home interface, then the EJBHome
	 * it extends. The ORB uses them when narrowing references.
	 */
	private static final String[] _type_ids = {
			"RMI:com.nokia.oss.ods.odsitr.SlicedIteratorHome:0000000000000000",
			"RMI:javax.ejb.EJBHome:0000000000000000" };

	@Override
	public String[] _ids() {
		// Cloned so a caller cannot change the shared static array seen by every stub instance.
		return _type_ids.clone();
	}

	@Override
	public SlicedIterator create(String query,
			SQLStatementGenerator generator, SQLResultSetSerializer serializer)
			throws CreateException, RemoteException {
		// Util.isLocal selects the path: false means the servant must be reached through a
		// marshalled request.
		if (!Util.isLocal(this)) {

			InputStream _in = null;

			try {
				try {
					// The true flag asks for a reply. The operation name must match the one the
					// server side dispatches on.
					OutputStream _out = (OutputStream) _request("create", true);

					// The write order query, generator, serializer is the order the receiver reads
					// them back in, so it must not change. Each Class field is filled by _class$
					// the first time it is needed.
					_out.write_value(query, _class$java$lang$String != null ? _class$java$lang$String
							: (_class$java$lang$String = _class$("java.lang.String")));
					_out.write_value(
							generator,
							_class$com$nokia$oss$ods$odssql$SQLStatementGenerator != null ? _class$com$nokia$oss$ods$odssql$SQLStatementGenerator
									: (_class$com$nokia$oss$ods$odssql$SQLStatementGenerator = _class$("com.nokia.oss.ods.odssql.SQLStatementGenerator")));
					_out.write_value(
							serializer,
							_class$com$nokia$oss$ods$odssql$SQLResultSetSerializer != null ? _class$com$nokia$oss$ods$odssql$SQLResultSetSerializer
									: (_class$com$nokia$oss$ods$odssql$SQLResultSetSerializer = _class$("com.nokia.oss.ods.odssql.SQLResultSetSerializer")));
					// _invoke sends the request and returns the reply stream. That stream is kept
					// in _in so the finally block can release it.
					_in = (InputStream) _invoke(_out);
					// Passing the class makes read_Object return a reference narrowed to
					// SlicedIterator rather than a plain CORBA object.
					SlicedIterator _result = (SlicedIterator) _in
							.read_Object(_class$com$nokia$oss$ods$odsitr$SlicedIterator != null ? _class$com$nokia$oss$ods$odsitr$SlicedIterator
									: (_class$com$nokia$oss$ods$odsitr$SlicedIterator = _class$("com.nokia.oss.ods.odsitr.SlicedIterator")));
					return _result;
				} catch (ApplicationException _exception) {
					// A user-exception reply begins with the exception's repository id string,
					// followed by the marshalled exception value.
					_in = (InputStream) _exception.getInputStream();
					String _exception_id = _in.read_string();
					// CreateException is the only declared exception. Any other id is reported as
					// an UnexpectedException carrying that id.
					if (_exception_id.equals("IDL:javax/ejb/CreateEx:1.0"))
						throw (CreateException) _in
								.read_value(_class$javax$ejb$CreateException != null ? _class$javax$ejb$CreateException
										: (_class$javax$ejb$CreateException = _class$("javax.ejb.CreateException")));
					else
						throw new UnexpectedException(_exception_id);
				} catch (RemarshalException _exception) {
					// The ORB wants the request sent again
					return create(query, generator, serializer);
				} finally {
					// Runs on every exit from the inner try, including returns and the remarshal
					// retry, so the reply stream is handed back to the ORB.
					_releaseReply(_in);
				}
			} catch (SystemException _ex) {
				// Converts a CORBA system exception into a RemoteException (or a subclass) so
				// callers only see RMI exceptions.
				throw Util.mapSystemException(_ex);
			}

		} else {
			// Colocated servant: call it directly with copied arguments
			ServantObject _so = _servant_preinvoke(
					"create",
					_class$com$nokia$oss$ods$odsitr$SlicedIteratorHome != null ? _class$com$nokia$oss$ods$odsitr$SlicedIteratorHome
							: (_class$com$nokia$oss$ods$odsitr$SlicedIteratorHome = _class$("com.nokia.oss.ods.odsitr.SlicedIteratorHome")));

			// A null ServantObject means the local servant cannot be used for this call. Calling
			// the method again re-evaluates Util.isLocal and may take the remote path.
			if (_so == null)
				return create(query, generator, serializer);

			try {
				Object _args[] = new Object[3];
				_args[0] = query;
				_args[1] = generator;
				_args[2] = serializer;
				// Copying all three arguments in one copyObjects call preserves aliasing among
				// them. For example, if generator and serializer are the same object, they remain
				// one shared copy.
				Object _arguments[] = Util.copyObjects(_args, _orb());
				query = (String) ((Object[]) _arguments)[0];
				generator = (SQLStatementGenerator) ((Object[]) _arguments)[1];
				serializer = (SQLResultSetSerializer) ((Object[]) _arguments)[2];
				SlicedIterator _result = ((SlicedIteratorHome) _so.servant)
						.create(query, generator, serializer);
				// The result is copied back so the caller does not hold an object the servant may
				// still modify.
				return (SlicedIterator) Util.copyObject(_result, _orb());
			} catch (Throwable _ex) {
				// The exception is copied before it is inspected. A CreateException is rethrown as
				// declared; anything else goes through Util.wrapException.
				Throwable _exception = (Throwable) Util.copyObject(_ex, _orb());
				if (_exception instanceof CreateException)
					throw (CreateException) _exception;
				else
					throw Util.wrapException(_exception);
			} finally {
				// Must pair every successful _servant_preinvoke, on both normal and exceptional
				// exits.
				_servant_postinvoke(_so);
			}
		}
	}

	@Override
	public EJBMetaData getEJBMetaData() throws RemoteException {
		if (!Util.isLocal(this)) {

			InputStream _in = null;

			try {
				try {
					// Attribute-style operation: the wire name carries the _get_ prefix and no
					// arguments are written.
					org.omg.CORBA.portable.OutputStream _out = _request(
							"_get_EJBMetaData", true);
					_in = (InputStream) _invoke(_out);
					// EJBMetaData travels as a serializable value type, so it is read with
					// read_value rather than read_Object.
					EJBMetaData _result = (EJBMetaData) _in
							.read_value(_class$javax$ejb$EJBMetaData != null ? _class$javax$ejb$EJBMetaData
									: (_class$javax$ejb$EJBMetaData = _class$("javax.ejb.EJBMetaData")));
					return _result;
				} catch (ApplicationException _exception) {
					_in = (InputStream) _exception.getInputStream();
					String _exception_id = _in.read_string();
					// This operation declares no exceptions, so any user-exception id becomes an
					// UnexpectedException.
					throw new UnexpectedException(_exception_id);
				} catch (RemarshalException _exception) {
					return getEJBMetaData();
				} finally {
					_releaseReply(_in);
				}
			} catch (SystemException _ex) {
				throw Util.mapSystemException(_ex);
			}

		} else {
			// The expected servant type is EJBHome because this operation is inherited from it
			// rather than declared on the home interface.
			ServantObject _so = _servant_preinvoke(
					"_get_EJBMetaData",
					_class$javax$ejb$EJBHome != null ? _class$javax$ejb$EJBHome
							: (_class$javax$ejb$EJBHome = _class$("javax.ejb.EJBHome")));

			if (_so == null)
				return getEJBMetaData();

			try {
				EJBMetaData _result = ((EJBHome) _so.servant)
						.getEJBMetaData();
				return (EJBMetaData) Util.copyObject(_result, _orb());
			} catch (Throwable _ex) {
				Throwable _exception = (Throwable) Util.copyObject(_ex, _orb());
				throw Util.wrapException(_exception);
			} finally {
				_servant_postinvoke(_so);
			}
		}
	}

	@Override
	public HomeHandle getHomeHandle() throws RemoteException {
		if (!Util.isLocal(this)) {

			InputStream _in = null;

			try {
				try {
					org.omg.CORBA.portable.OutputStream _out = _request(
							"_get_homeHandle", true);
					_in = (InputStream) _invoke(_out);
					// HomeHandle is read as an abstract interface because it may arrive either as
					// an object reference or as a value.
					HomeHandle _result = (HomeHandle) _in
							.read_abstract_interface(_class$javax$ejb$HomeHandle != null ? _class$javax$ejb$HomeHandle
									: (_class$javax$ejb$HomeHandle = _class$("javax.ejb.HomeHandle")));
					return _result;
				} catch (ApplicationException _exception) {
					_in = (InputStream) _exception.getInputStream();
					String _exception_id = _in.read_string();
					throw new UnexpectedException(_exception_id);
				} catch (RemarshalException _exception) {
					return getHomeHandle();
				} finally {
					_releaseReply(_in);
				}
			} catch (SystemException _ex) {
				throw Util.mapSystemException(_ex);
			}

		} else {
			ServantObject _so = _servant_preinvoke(
					"_get_homeHandle",
					_class$javax$ejb$EJBHome != null ? _class$javax$ejb$EJBHome
							: (_class$javax$ejb$EJBHome = _class$("javax.ejb.EJBHome")));

			if (_so == null)
				return getHomeHandle();

			try {
				HomeHandle _result = ((EJBHome) _so.servant)
						.getHomeHandle();
				return (HomeHandle) Util.copyObject(_result, _orb());
			} catch (Throwable _ex) {
				Throwable _exception = (Throwable) Util.copyObject(_ex, _orb());
				throw Util.wrapException(_exception);
			} finally {
				_servant_postinvoke(_so);
			}
		}
	}

	@Override
	public void remove(Object primaryKey) throws RemoteException,
			RemoveException {
		if (!Util.isLocal(this)) {

			InputStream _in = null;

			try {
				try {
					// The parameter type is appended to the wire name to tell the overloads
					// remove(Object) and remove(Handle) apart on the server.
					org.omg.CORBA.portable.OutputStream _out = _request(
							"remove__java_lang_Object", true);
					// The primary key is typed only as Object, so it is sent as a CORBA any that
					// carries its own type information.
					Util.writeAny(_out, primaryKey);
					_invoke(_out);
					return;
				} catch (ApplicationException _exception) {
					_in = (InputStream) _exception.getInputStream();
					String _exception_id = _in.read_string();
					if (_exception_id.equals("IDL:javax/ejb/RemoveEx:1.0"))
						throw (RemoveException) _in
								.read_value(_class$javax$ejb$RemoveException != null ? _class$javax$ejb$RemoveException
										: (_class$javax$ejb$RemoveException = _class$("javax.ejb.RemoveException")));
					else
						throw new UnexpectedException(_exception_id);
				} catch (RemarshalException _exception) {
					// Resends the request. After this call returns, the finally block runs and
					// control leaves the method, since the method is void.
					remove(primaryKey);
				} finally {
					_releaseReply(_in);
				}
			} catch (SystemException _ex) {
				throw Util.mapSystemException(_ex);
			}

		} else {
			ServantObject _so = _servant_preinvoke(
					"remove__java_lang_Object",
					_class$javax$ejb$EJBHome != null ? _class$javax$ejb$EJBHome
							: (_class$javax$ejb$EJBHome = _class$("javax.ejb.EJBHome")));

			if (_so == null) {
				remove(primaryKey);
				return;
			}

			try {
				// Only one argument exists here, so copyObject is enough; there is no aliasing
				// between arguments to preserve.
				Object _arguments = Util.copyObject(primaryKey, _orb());
				primaryKey = _arguments;
				((EJBHome) _so.servant).remove(primaryKey);
			} catch (Throwable _ex) {
				Throwable _exception = (Throwable) Util.copyObject(_ex, _orb());
				if (_exception instanceof RemoveException)
					throw (RemoveException) _exception;
				else
					throw Util.wrapException(_exception);
			} finally {
				_servant_postinvoke(_so);
			}

			return;

		}
	}

	@Override
	public void remove(Handle handle) throws RemoteException, RemoveException {
		if (!Util.isLocal(this)) {

			InputStream _in = null;

			try {
				try {
					org.omg.CORBA.portable.OutputStream _out = _request(
							"remove__javax_ejb_Handle", true);
					// Handle is an abstract interface, so it is written with writeAbstractObject,
					// which sends either a reference or a value.
					Util.writeAbstractObject(_out, handle);
					_invoke(_out);
					return;
				} catch (ApplicationException _exception) {
					_in = (InputStream) _exception.getInputStream();
					String _exception_id = _in.read_string();
					if (_exception_id.equals("IDL:javax/ejb/RemoveEx:1.0"))
						throw (RemoveException) _in
								.read_value(_class$javax$ejb$RemoveException != null ? _class$javax$ejb$RemoveException
										: (_class$javax$ejb$RemoveException = _class$("javax.ejb.RemoveException")));
					else
						throw new UnexpectedException(_exception_id);
				} catch (RemarshalException _exception) {
					remove(handle);
				} finally {
					_releaseReply(_in);
				}
			} catch (SystemException _ex) {
				throw Util.mapSystemException(_ex);
			}

		} else {
			ServantObject _so = _servant_preinvoke(
					"remove__javax_ejb_Handle",
					_class$javax$ejb$EJBHome != null ? _class$javax$ejb$EJBHome
							: (_class$javax$ejb$EJBHome = _class$("javax.ejb.EJBHome")));

			if (_so == null) {
				remove(handle);
				return;
			}

			try {
				Handle _arguments = (Handle) Util.copyObject(handle, _orb());
				handle = _arguments;
				((EJBHome) _so.servant).remove(handle);
			} catch (Throwable _ex) {
				Throwable _exception = (Throwable) Util.copyObject(_ex, _orb());
				if (_exception instanceof RemoveException)
					throw (RemoveException) _exception;
				else
					throw Util.wrapException(_exception);
			} finally {
				_servant_postinvoke(_so);
			}

			return;

		}
	}

	/**
	 * Resolves a class by name for the lazy Class caches. The checked ClassNotFoundException is
	 * rethrown as NoClassDefFoundError so the call can sit inside expressions.
	 */
	static Class _class$(String s) {
		try {
			return Class.forName(s);
		} catch (ClassNotFoundException classnotfoundexception) {
			throw new NoClassDefFoundError(classnotfoundexception.getMessage());
		}
	}

	/**
	 * The cache fields start as null and are set the first time each class is needed. Concurrent
	 * first uses may each call _class$ and store the same Class.
	 */
	static Class _class$java$lang$String;
	static Class _class$com$nokia$oss$ods$odssql$SQLStatementGenerator;
	static Class _class$com$nokia$oss$ods$odssql$SQLResultSetSerializer;
	static Class _class$com$nokia$oss$ods$odsitr$SlicedIterator;
	static Class _class$javax$ejb$CreateException;
	static Class _class$com$nokia$oss$ods$odsitr$SlicedIteratorHome;
	static Class _class$javax$ejb$EJBMetaData;
	static Class _class$javax$ejb$EJBHome;
	static Class _class$javax$ejb$HomeHandle;
	static Class _class$javax$ejb$RemoveException;
}
