/*
 * Client-side proxy for the job session home, with the operations create, getEJBMetaData,
 * getHomeHandle and both remove overloads. Each method runs a loop. When Util.isLocal is false it
 * marshals a request, invokes it and reads the reply or translates the exception that came back.
 * When it is true it asks the ORB for the servant with _servant_preinvoke, calls the servant
 * directly, passes values and exceptions through Util.copyObject, and ends with
 * _servant_postinvoke. The static Class fields below cache, for all instances, the classes that
 * loadClass resolves on first use.
 */
package com.nokia.oss.interfaces.scheduler.jobsession;

import javax.ejb.EJBHome;
import javax.rmi.CORBA.Util;

public class _JobSessionHome_Stub
        extends javax.rmi.CORBA.Stub
        implements com.nokia.oss.interfaces.scheduler.jobsession.JobSessionHome {

	/**
	 * Repository ids reported by _ids: the job session home first, then the EJBHome it extends.
	 */
	private static final String[] _type_ids = {
			"RMI:com.nokia.oss.interfaces.scheduler.jobsession.JobSessionHome:0000000000000000",
			"RMI:javax.ejb.EJBHome:0000000000000000"	};

	/**
	 * Cloning hands each caller its own array, so changes made by a caller cannot reach the shared
	 * static one.
	 */
	public String[] _ids() { return (String[])_type_ids.clone(); }

	/**
	 * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the lazy
	 * lookups inside the stub methods need no extra checked handling.
	 */
	private static Class loadClass(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

	public com.nokia.oss.interfaces.scheduler.jobsession.JobSession create() 
			throws java.rmi.RemoteException, javax.ejb.CreateException {
		// The loop runs again only when a RemarshalException is caught or no local servant is
		// available; every other path returns or throws.
		while (true) {
			if (!Util.isLocal(this)) {
				com.nokia.oss.interfaces.scheduler.jobsession.JobSession result = null;
				org.omg.CORBA_2_3.portable.InputStream _in_stream = null;
				try {
					// Passing true marks the request as expecting a reply, which _invoke then
					// returns as the input stream.
					org.omg.CORBA.portable.OutputStream _out_stream = _request("create", true);
					_in_stream = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out_stream);
					// The class is resolved once and kept in the static field; later calls reuse
					// the cached value.
					Class cls = jobSessionClass != null ? jobSessionClass :
						(jobSessionClass = loadClass("com.nokia.oss.interfaces.scheduler.jobsession.JobSession"));
					// The result arrives as an object reference, so read_Object is used with
					// JobSession as the expected type.
					Object object = _in_stream.read_Object(cls);
					result = (com.nokia.oss.interfaces.scheduler.jobsession.JobSession)object;
					return result;
				} catch (org.omg.CORBA.portable.ApplicationException _ex) {
					try {
						_in_stream = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
						// The reply body starts with the repository id of the thrown exception;
						// only the CreateException id is decoded into a CreateException, any other
						// id becomes an UnexpectedException carrying that id.
						String _id = _in_stream.read_string();
						if (_id.equals("IDL:javax/ejb/CreateEx:1.0")) {
							Class cls = createExceptionClass != null ? createExceptionClass :
								(createExceptionClass = loadClass("javax.ejb.CreateException"));
							javax.ejb.CreateException obj = (javax.ejb.CreateException)_in_stream.read_value(cls);
							throw obj;
						}
						else {
							throw new java.rmi.UnexpectedException(_id);
						}
					} catch (org.omg.CORBA.SystemException ex) {
						// A CORBA failure while reading the exception body is turned into a
						// RemoteException by Util.mapSystemException, like the failures in the
						// outer catch.
						throw Util.mapSystemException(ex);
					}
				} catch (org.omg.CORBA.portable.RemarshalException _rm) {
					// retry the request
				} catch (org.omg.CORBA.SystemException ex) {
					throw Util.mapSystemException(ex);
				} finally {
					// Runs on every exit, including return, throw and the remarshal retry, so each
					// reply stream is released before the next attempt.
					_releaseReply(_in_stream);
				}
			}
			else {
				// The expected type passed here lets the ORB check the servant; a null result
				// means it cannot be called in-process right now.
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("create", jobSessionHomeClass != null ? jobSessionHomeClass :
                    (jobSessionHomeClass = loadClass("com.nokia.oss.interfaces.scheduler.jobsession.JobSessionHome")));
				if (_so == null) {
					// Goes back to the top of the loop, where isLocal is tested again, so the call
					// may take the remote path instead.
					continue;
				}
				try {
					JobSessionHome src = (JobSessionHome) _so.servant;
					com.nokia.oss.interfaces.scheduler.jobsession.JobSession result = src.create();
					// The result is passed through copyObject before it reaches the caller.
					return (com.nokia.oss.interfaces.scheduler.jobsession.JobSession)Util.copyObject(result, _orb());
				} catch (Throwable ex) {
					// The thrown value is also passed through copyObject; a CreateException is
					// rethrown as itself, and anything else goes through Util.wrapException.
					Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
					if (exCopy instanceof javax.ejb.CreateException) {
						throw (javax.ejb.CreateException)exCopy;
					}
					throw Util.wrapException(exCopy);
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	public javax.ejb.EJBMetaData getEJBMetaData() throws java.rmi.RemoteException {
		while (true) {
			if (!Util.isLocal(this)) {
				javax.ejb.EJBMetaData result = null;
				org.omg.CORBA_2_3.portable.InputStream _in_stream = null;
				try {
					// Attribute-style getter, so the operation name on the wire is
					// _get_EJBMetaData instead of the Java method name.
					org.omg.CORBA.portable.OutputStream _out_stream = _request("_get_EJBMetaData", true);
					_in_stream = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out_stream);
					Class cls = ejbMetaDataClass != null ? ejbMetaDataClass :
						(ejbMetaDataClass = loadClass("javax.ejb.EJBMetaData"));
					// Metadata comes back as a value type, so read_value is used, not read_Object.
					Object object = _in_stream.read_value(cls);
					result = (javax.ejb.EJBMetaData)object;
					return result;
				} catch (org.omg.CORBA.portable.ApplicationException _ex) {
					try {
						_in_stream = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
						String _id = _in_stream.read_string();
						// No checked exception besides RemoteException is declared, so every
						// application exception id is reported as unexpected.
						throw new java.rmi.UnexpectedException(_id);
					} catch (org.omg.CORBA.SystemException ex) {
						throw Util.mapSystemException(ex);
					}
				} catch (org.omg.CORBA.portable.RemarshalException _rm) {
					// retry the request
				} catch (org.omg.CORBA.SystemException ex) {
					throw Util.mapSystemException(ex);
				} finally {
					_releaseReply(_in_stream);
				}
			}
			else {
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_EJBMetaData", ejbHomeClass != null ? ejbHomeClass :
                    (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
				if (_so == null) {
					continue;
				}
				try {
					EJBHome src = (EJBHome) _so.servant;
					javax.ejb.EJBMetaData result = src.getEJBMetaData();
					return (javax.ejb.EJBMetaData)Util.copyObject(result, _orb());
				} catch (Throwable ex) {
					Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
					throw Util.wrapException(exCopy);
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	public javax.ejb.HomeHandle getHomeHandle() throws java.rmi.RemoteException {
		while (true) {
			if (!Util.isLocal(this)) {
				javax.ejb.HomeHandle result = null;
				org.omg.CORBA_2_3.portable.InputStream _in_stream = null;
				try {
					// Also an attribute-style getter, sent as _get_homeHandle.
					org.omg.CORBA.portable.OutputStream _out_stream = _request("_get_homeHandle", true);
					_in_stream = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out_stream);
					Class cls = homeHandleClass != null ? homeHandleClass :
						(homeHandleClass = loadClass("javax.ejb.HomeHandle"));
					// read_abstract_interface is used because the reply may hold a handle as
					// either an object reference or a value, and it reads either.
					Object object = _in_stream.read_abstract_interface(cls);
					result = (javax.ejb.HomeHandle)object;
					return result;
				} catch (org.omg.CORBA.portable.ApplicationException _ex) {
					try {
						_in_stream = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
						String _id = _in_stream.read_string();
						throw new java.rmi.UnexpectedException(_id);
					} catch (org.omg.CORBA.SystemException ex) {
						throw Util.mapSystemException(ex);
					}
				} catch (org.omg.CORBA.portable.RemarshalException _rm) {
					// retry the request
				} catch (org.omg.CORBA.SystemException ex) {
					throw Util.mapSystemException(ex);
				} finally {
					_releaseReply(_in_stream);
				}
			}
			else {
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_homeHandle", ejbHomeClass != null ? ejbHomeClass :
                    (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
				if (_so == null) {
					continue;
				}
				try {
					EJBHome src = (EJBHome) _so.servant;
					javax.ejb.HomeHandle result = src.getHomeHandle();
					return (javax.ejb.HomeHandle)Util.copyObject(result, _orb());
				} catch (Throwable ex) {
					Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
					throw Util.wrapException(exCopy);
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	public void remove(Object arg1) throws java.rmi.RemoteException, javax.ejb.RemoveException {
		while (true) {
			if (!Util.isLocal(this)) {
				org.omg.CORBA_2_3.portable.InputStream _in_stream = null;
				try {
					// Overloaded remove methods are told apart on the wire by operation names that
					// carry their parameter type.
					org.omg.CORBA.portable.OutputStream _out_stream = _request("remove__java_lang_Object", true);
					// The parameter is declared as Object, so writeAny encodes it together with
					// its type information.
					Util.writeAny(_out_stream, arg1);
					// The reply stream is not read because the method returns nothing, which
					// leaves _in_stream null for the finally block on success.
					_invoke(_out_stream);
					return;
				} catch (org.omg.CORBA.portable.ApplicationException _ex) {
					try {
						_in_stream = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
						String _id = _in_stream.read_string();
						// Same id check as in create, here matching RemoveException.
						if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
							Class cls = removeExceptionClass != null ? removeExceptionClass :
								(removeExceptionClass = loadClass("javax.ejb.RemoveException"));
							javax.ejb.RemoveException obj = (javax.ejb.RemoveException)_in_stream.read_value(cls);
							throw obj;
						}
						else {
							throw new java.rmi.UnexpectedException(_id);
						}
					} catch (org.omg.CORBA.SystemException ex) {
						throw Util.mapSystemException(ex);
					}
				} catch (org.omg.CORBA.portable.RemarshalException _rm) {
					// retry the request
				} catch (org.omg.CORBA.SystemException ex) {
					throw Util.mapSystemException(ex);
				} finally {
					_releaseReply(_in_stream);
				}
			}
			else {
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("remove__java_lang_Object", ejbHomeClass != null ? ejbHomeClass :
                    (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
				if (_so == null) {
					continue;
				}
				try {
					// The argument is passed through copyObject before the servant receives it.
					Object tmpArg1 = Util.copyObject(arg1, _orb());
					EJBHome src = (EJBHome) _so.servant;
					src.remove(tmpArg1);
					return;
				} catch (Throwable ex) {
					Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
					// RemoveException keeps its own type, which the caller catches; every other
					// throwable is wrapped.
					if (exCopy instanceof javax.ejb.RemoveException) {
						throw (javax.ejb.RemoveException)exCopy;
					}
					throw Util.wrapException(exCopy);
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	public void remove(javax.ejb.Handle arg1) throws java.rmi.RemoteException, javax.ejb.RemoveException {
		while (true) {
			if (!Util.isLocal(this)) {
				org.omg.CORBA_2_3.portable.InputStream _in_stream = null;
				try {
					org.omg.CORBA.portable.OutputStream _out_stream = _request("remove__javax_ejb_Handle", true);
					// A Handle is encoded with writeAbstractObject, which writes it as either a
					// reference or a value depending on the object.
					Util.writeAbstractObject(_out_stream, arg1);
					_invoke(_out_stream);
					return;
				} catch (org.omg.CORBA.portable.ApplicationException _ex) {
					try {
						_in_stream = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
						String _id = _in_stream.read_string();
						if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
							Class cls = removeExceptionClass != null ? removeExceptionClass :
								(removeExceptionClass = loadClass("javax.ejb.RemoveException"));
							javax.ejb.RemoveException obj = (javax.ejb.RemoveException)_in_stream.read_value(cls);
							throw obj;
						}
						else {
							throw new java.rmi.UnexpectedException(_id);
						}
					} catch (org.omg.CORBA.SystemException ex) {
						throw Util.mapSystemException(ex);
					}
				} catch (org.omg.CORBA.portable.RemarshalException _rm) {
					// retry the request
				} catch (org.omg.CORBA.SystemException ex) {
					throw Util.mapSystemException(ex);
				} finally {
					_releaseReply(_in_stream);
				}
			}
			else {
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("remove__javax_ejb_Handle", ejbHomeClass != null ? ejbHomeClass :
                    (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
				if (_so == null) {
					continue;
				}
				try {
					// The handle argument is passed through copyObject before the servant call,
					// like the Object overload.
					javax.ejb.Handle tmpArg1 = (javax.ejb.Handle)Util.copyObject(arg1, _orb());
					EJBHome src = (EJBHome) _so.servant;
					src.remove(tmpArg1);
					return;
				} catch (Throwable ex) {
					Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
					if (exCopy instanceof javax.ejb.RemoveException) {
						throw (javax.ejb.RemoveException)exCopy;
					}
					throw Util.wrapException(exCopy);
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}
	/**
	 * Lazily filled cache of resolved classes, shared by all stub instances; each field stays null
	 * until the first method that needs it runs.
	 */
	static Class removeExceptionClass;
	static Class ejbHomeClass;
	static Class ejbMetaDataClass;
	static Class homeHandleClass;
	static Class jobSessionClass;
	static Class createExceptionClass;
	static Class jobSessionHomeClass;
}
