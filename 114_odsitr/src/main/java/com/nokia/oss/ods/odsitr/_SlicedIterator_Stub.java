/*
 * Acts as the client-side RMI-IIOP proxy for a SlicedIterator bean, turning each interface call
 * into either a CORBA request on the wire or a direct call on a servant in the same ORB. Every
 * method runs the same loop: when the object is remote it marshals arguments, invokes, and
 * unmarshals the reply; when local it obtains the servant through _servant_preinvoke, copies
 * arguments and results with Util.copyObject, and releases the servant in a finally block. A
 * RemarshalException, or a null servant on the local path, sends control back round the loop to
 * try again. The static Class fields are filled lazily through loadClass and shared by all methods
 * and instances.
 */
package com.nokia.oss.ods.odsitr;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.oss.ManagedEntityValue;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _SlicedIterator_Stub extends Stub implements SlicedIterator {
	/**
	 * Hands back a clone so a caller that edits the returned array cannot change the shared
	 * _type_ids list.
	 */
	public String[] _ids() {
		return (String[]) (_type_ids.clone());
	}

	/**
	 * Narrows the String array to Serializable so it matches the parameter type of write_value in
	 * loadValues.
	 */
	private Serializable cast_array(Object obj) {
		return (Serializable) obj;
	}

	/**
	 * Resolves a class by name for the lazily filled Class fields; a missing class becomes
	 * NoClassDefFoundError, an unchecked Error, so the stub methods need not declare a checked
	 * exception for it.
	 */
	static Class loadClass(String s) {
		try {
			return Class.forName(s);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Repository ids this stub reports from _ids: the SlicedIterator interface, then
	 * IteratorObject, then EJBObject.
	 */
	private static final String[] _type_ids = { "RMI:com.nokia.oss.ods.odsitr.SlicedIterator:0000000000000000",
			"RMI:com.nokia.oss.ods.odsitr.IteratorObject:0000000000000000",
			"RMI:javax.ejb.EJBObject:0000000000000000" };

	/**
	 * Reads the home as a CORBA object reference, narrowed to EJBHome by the class passed to
	 * read_Object; the loop below exits only by return or throw.
	 */
	public EJBHome getEJBHome() throws RemoteException {
		// Each pass rechecks Util.isLocal, so a retry may take a different path from the previous
		// attempt.
		while (true) {
			if (!Util.isLocal(this)) {
				InputStream inputstream = null;
				try {
					try {
						// The attribute getter travels under the operation name _get_EJBHome; the
						// true flag asks for a reply, which _invoke waits for.
						OutputStream outputstream = _request("_get_EJBHome", true);
						inputstream = (InputStream) _invoke(outputstream);
						EJBHome ejbhome;
						// The ternary loads javax.ejb.EJBHome once and caches it in ejbHomeClass;
						// later calls reuse the cached Class.
						ejbhome = (EJBHome) inputstream
								.read_Object(_SlicedIterator_Stub.ejbHomeClass != null ? _SlicedIterator_Stub.ejbHomeClass
										: (_SlicedIterator_Stub.ejbHomeClass = _SlicedIterator_Stub
												.loadClass("javax.ejb.EJBHome")));
						return ejbhome;
					} catch (ApplicationException applicationexception) {
						// A user exception reply starts with its repository id string; since
						// getEJBHome declares no checked exception of its own, any id is reported
						// as an UnexpectedException carrying that id.
						inputstream = (InputStream) applicationexception.getInputStream();
						String s = inputstream.read_string();
						throw new UnexpectedException(s);
					} catch (RemarshalException _ex) { // catching remarshalexception will cause reinvocation of
														// method
					}
				} catch (SystemException systemexception) {
					// CORBA system exceptions are converted into a RemoteException, the only
					// checked exception this method may throw.
					throw Util.mapSystemException(systemexception);
				} finally {
					// Runs on every exit of the remote path, including the retry after
					// RemarshalException; inputstream may still be null here when the failure came
					// before a reply was read.
					_releaseReply(inputstream);
				}
			} else {
				// Asks the ORB for the co-located servant, passing EJBObject as the expected type
				// because getEJBHome is declared there; a null result skips the local call and the
				// loop starts over.
				ServantObject _so = _servant_preinvoke("_get_EJBHome",
						(_SlicedIterator_Stub.ejbObjectClass != null ? _SlicedIterator_Stub.ejbObjectClass
								: (_SlicedIterator_Stub.ejbObjectClass = _SlicedIterator_Stub
										.loadClass("javax.ejb.EJBObject"))));
				if (_so != null) {
					try {
						EJBHome ejbhome1;
						// The returned home is copied through the ORB so the caller gets the same
						// value semantics a remote call would give, not a shared reference to the
						// servant's object.
						ejbhome1 = (EJBHome) Util
								.copyObject(((EJBObject) _so.servant).getEJBHome(), ((javax.rmi.CORBA.Stub) this)._orb());
						return ejbhome1;
					} catch (Throwable throwable) {
						// The exception is copied for the same reason before Util.wrapException
						// turns it into the client-side exception this method throws.
						Throwable throwable1 = (Throwable) Util.copyObject(throwable, ((javax.rmi.CORBA.Stub) this)._orb());
						throw Util.wrapException(throwable1);
					} finally {
						// Pairs with _servant_preinvoke and runs whether the servant call returned
						// or threw.
						_servant_postinvoke(_so);
					}
				}
			}
		}
	}

	/**
	 * Follows the getEJBHome pattern, but the handle is read with read_abstract_interface from a
	 * CORBA 2.3 stream, so the reply may carry either an object reference or a value.
	 */
	public Handle getHandle() throws RemoteException {
		while (true) {
			if (!Util.isLocal(this)) {
				org.omg.CORBA_2_3.portable.InputStream inputstream = null;
				try {
					try {
						OutputStream outputstream = _request("_get_handle", true);
						inputstream = (org.omg.CORBA_2_3.portable.InputStream) _invoke(outputstream);
						Handle handle;
						handle = (Handle) inputstream
								.read_abstract_interface(_SlicedIterator_Stub.handleClass != null ? _SlicedIterator_Stub.handleClass
										: (_SlicedIterator_Stub.handleClass = _SlicedIterator_Stub
												.loadClass("javax.ejb.Handle")));
						return handle;
					} catch (ApplicationException applicationexception) {
						inputstream = (org.omg.CORBA_2_3.portable.InputStream) applicationexception.getInputStream();
						String s = inputstream.read_string();
						throw new UnexpectedException(s);
					} catch (RemarshalException _ex) { // catching remarshalexception will cause reinvocation of
														// method
					}
				} catch (SystemException systemexception) {
					throw Util.mapSystemException(systemexception);
				} finally {
					_releaseReply(inputstream);
				}
			} else {
				ServantObject _so = _servant_preinvoke("_get_handle",
						(_SlicedIterator_Stub.ejbObjectClass != null ? _SlicedIterator_Stub.ejbObjectClass
								: (_SlicedIterator_Stub.ejbObjectClass = _SlicedIterator_Stub
										.loadClass("javax.ejb.EJBObject"))));
				if (_so != null) {
					try {
						Handle handle1;
						handle1 = (Handle) Util.copyObject(((EJBObject) _so.servant).getHandle(),
								((javax.rmi.CORBA.Stub) this)._orb());
						return handle1;
					} catch (Throwable throwable) {
						Throwable throwable1 = (Throwable) Util.copyObject(throwable, ((javax.rmi.CORBA.Stub) this)._orb());
						throw Util.wrapException(throwable1);
					} finally {
						_servant_postinvoke(_so);
					}
				}
			}
		}
	}

	/**
	 * Fetches the next slice of entities; the count i is sent as an IDL long, the 32-bit CORBA
	 * integer, and the reply is read back as a value-type array.
	 */
	public ManagedEntityValue[] getNext(int i) throws RemoteException {
		while (true) {
			if (!Util.isLocal(this)) {
				org.omg.CORBA_2_3.portable.InputStream inputstream = null;
				try {
					try {
						OutputStream outputstream = _request("getNext", true);
						outputstream.write_long(i);
						inputstream = (org.omg.CORBA_2_3.portable.InputStream) _invoke(outputstream);
						ManagedEntityValue amanagedentityvalue[];
						// The class is loaded by its JVM descriptor name
						// "[Ljavax.oss.ManagedEntityValue;" because read_value needs the array
						// type, not the element type.
						amanagedentityvalue = (ManagedEntityValue[]) inputstream
								.read_value(_SlicedIterator_Stub.managedEntityValueArrayClass != null
										? _SlicedIterator_Stub.managedEntityValueArrayClass
										: (_SlicedIterator_Stub.managedEntityValueArrayClass = _SlicedIterator_Stub
												.loadClass("[Ljavax.oss.ManagedEntityValue;")));
						return amanagedentityvalue;
					} catch (ApplicationException applicationexception) {
						inputstream = (org.omg.CORBA_2_3.portable.InputStream) applicationexception.getInputStream();
						String s = inputstream.read_string();
						throw new UnexpectedException(s);
					} catch (RemarshalException _ex) { // catching remarshalexception will cause reinvocation of
														// method
					}
				} catch (SystemException systemexception) {
					throw Util.mapSystemException(systemexception);
				} finally {
					_releaseReply(inputstream);
				}
			} else {
				// getNext and loadValues are requested and cast against IteratorObject rather than
				// EJBObject, as the servant's interface for these operations.
				ServantObject _so = _servant_preinvoke("getNext",
						(_SlicedIterator_Stub.iteratorObjectClass != null ? _SlicedIterator_Stub.iteratorObjectClass
								: (_SlicedIterator_Stub.iteratorObjectClass = _SlicedIterator_Stub
										.loadClass("com.nokia.oss.ods.odsitr.IteratorObject"))));
				if (_so != null) {
					try {
						ManagedEntityValue amanagedentityvalue1[];
						// Copying the result array keeps the caller from sharing, and later
						// changing, the servant's own array.
						amanagedentityvalue1 = (ManagedEntityValue[]) Util
								.copyObject(((IteratorObject) _so.servant).getNext(i), ((javax.rmi.CORBA.Stub) this)._orb());
						return amanagedentityvalue1;
					} catch (Throwable throwable) {
						Throwable throwable1 = (Throwable) Util.copyObject(throwable, ((javax.rmi.CORBA.Stub) this)._orb());
						throw Util.wrapException(throwable1);
					} finally {
						_servant_postinvoke(_so);
					}
				}
			}
		}
	}

	/**
	 * The primary key has static type Object, so it travels as a CORBA any and is read back with
	 * Util.readAny.
	 */
	public Object getPrimaryKey() throws RemoteException {
		while (true) {
			if (!Util.isLocal(this)) {
				InputStream inputstream = null;
				try {
					try {
						OutputStream outputstream = _request("_get_primaryKey", true);
						inputstream = _invoke(outputstream);
						Object obj;
						obj = Util.readAny(inputstream);
						return obj;
					} catch (ApplicationException applicationexception) {
						inputstream = applicationexception.getInputStream();
						String s = inputstream.read_string();
						throw new UnexpectedException(s);
					} catch (RemarshalException _ex) { // catching remarshalexception will cause reinvocation of
														// method
					}
				} catch (SystemException systemexception) {
					throw Util.mapSystemException(systemexception);
				} finally {
					_releaseReply(inputstream);
				}
			} else {
				ServantObject _so = _servant_preinvoke("_get_primaryKey",
						(_SlicedIterator_Stub.ejbObjectClass != null ? _SlicedIterator_Stub.ejbObjectClass
								: (_SlicedIterator_Stub.ejbObjectClass = _SlicedIterator_Stub
										.loadClass("javax.ejb.EJBObject"))));
				if (_so != null) {
					try {
						Object obj1;
						obj1 = Util.copyObject(((EJBObject) _so.servant).getPrimaryKey(), ((javax.rmi.CORBA.Stub) this)._orb());
						return obj1;
					} catch (Throwable throwable) {
						Throwable throwable1 = (Throwable) Util.copyObject(throwable, ((javax.rmi.CORBA.Stub) this)._orb());
						throw Util.wrapException(throwable1);
					} finally {
						_servant_postinvoke(_so);
					}
				}
			}
		}
	}

	/**
	 * Compares this bean with another; the argument is written as a remote object reference and
	 * the reply is a single boolean.
	 */
	public boolean isIdentical(EJBObject ejbobject) throws RemoteException {
		while (true) {
			if (!Util.isLocal(this)) {
				InputStream inputstream = null;
				try {
					try {
						OutputStream outputstream = _request("isIdentical", true);
						Util.writeRemoteObject(outputstream, ejbobject);
						inputstream = _invoke(outputstream);
						boolean flag;
						flag = inputstream.read_boolean();
						return flag;
					} catch (ApplicationException applicationexception) {
						inputstream = applicationexception.getInputStream();
						String s = inputstream.read_string();
						throw new UnexpectedException(s);
					} catch (RemarshalException _ex) { // catching remarshalexception will cause reinvocation of
														// method
					}
				} catch (SystemException systemexception) {
					throw Util.mapSystemException(systemexception);
				} finally {
					_releaseReply(inputstream);
				}
			} else {
				ServantObject _so = _servant_preinvoke("isIdentical",
						(_SlicedIterator_Stub.ejbObjectClass != null ? _SlicedIterator_Stub.ejbObjectClass
								: (_SlicedIterator_Stub.ejbObjectClass = _SlicedIterator_Stub
										.loadClass("javax.ejb.EJBObject"))));
				if (_so != null) {
					try {
						boolean flag1;
						// The argument is copied before the local call so the servant does not
						// hold or alter the caller's object.
						EJBObject ejbobject1 = (EJBObject) Util.copyObject(ejbobject, ((javax.rmi.CORBA.Stub) this)._orb());
						flag1 = ((EJBObject) _so.servant).isIdentical(ejbobject1);
						return flag1;
					} catch (Throwable throwable) {
						Throwable throwable1 = (Throwable) Util.copyObject(throwable, ((javax.rmi.CORBA.Stub) this)._orb());
						throw Util.wrapException(throwable1);
					} finally {
						_servant_postinvoke(_so);
					}
				}
			}
		}
	}

	/**
	 * Sends the names as one value-type String array; the operation returns nothing, so no reply
	 * body is read.
	 */
	public void loadValues(String as[]) throws RemoteException {
		while (true) {
			if (!Util.isLocal(this)) {
				InputStream inputstream = null;
				try {
					try {
						org.omg.CORBA_2_3.portable.OutputStream outputstream = (org.omg.CORBA_2_3.portable.OutputStream) _request(
								"loadValues", true);
						// stringArrayClass caches the class for "[Ljava.lang.String;", the array
						// type write_value marshals the argument as.
						outputstream.write_value(cast_array(as), _SlicedIterator_Stub.stringArrayClass != null
								? _SlicedIterator_Stub.stringArrayClass
								: (_SlicedIterator_Stub.stringArrayClass = _SlicedIterator_Stub
										.loadClass("[Ljava.lang.String;")));
						_invoke(outputstream);
						return;
					} catch (ApplicationException applicationexception) {
						inputstream = (org.omg.CORBA_2_3.portable.InputStream) applicationexception.getInputStream();
						String s = inputstream.read_string();
						throw new UnexpectedException(s);
					} catch (RemarshalException _ex) { // catching remarshalexception will cause reinvocation of
														// method
					}
				} catch (SystemException systemexception) {
					throw Util.mapSystemException(systemexception);
				} finally {
					_releaseReply(inputstream);
				}
			} else {
				ServantObject _so = _servant_preinvoke("loadValues",
						(_SlicedIterator_Stub.iteratorObjectClass != null ? _SlicedIterator_Stub.iteratorObjectClass
								: (_SlicedIterator_Stub.iteratorObjectClass = _SlicedIterator_Stub
										.loadClass("com.nokia.oss.ods.odsitr.IteratorObject"))));
				if (_so != null) {
					try {
						// The array is copied first, so changes the servant makes to it are not
						// seen by the caller, matching the remote behaviour.
						String as1[] = (String[]) Util.copyObject(as, ((javax.rmi.CORBA.Stub) this)._orb());
						((IteratorObject) _so.servant).loadValues(as1);
						return;
					} catch (Throwable throwable) {
						Throwable throwable1 = (Throwable) Util.copyObject(throwable, ((javax.rmi.CORBA.Stub) this)._orb());
						throw Util.wrapException(throwable1);
					} finally {
						_servant_postinvoke(_so);
					}
				}
			}
		}
	}

	/**
	 * Unlike the other methods, remove declares RemoveException, so both paths pass that exception
	 * through instead of reporting it as unexpected.
	 */
	public void remove() throws RemoteException, RemoveException {
		while (true) {
			if (!Util.isLocal(this)) {
				org.omg.CORBA_2_3.portable.InputStream inputstream = null;
				try {
					try {
						OutputStream outputstream = _request("remove", true);
						_invoke(outputstream);
						return;
					} catch (ApplicationException applicationexception) {
						inputstream = (org.omg.CORBA_2_3.portable.InputStream) applicationexception.getInputStream();
						String s = inputstream.read_string();
						// Only this repository id is unmarshalled as a RemoveException value; any
						// other id still becomes an UnexpectedException.
						if (s.equals("IDL:javax/ejb/RemoveEx:1.0"))
							throw (RemoveException) ((org.omg.CORBA_2_3.portable.InputStream) inputstream)
									.read_value(_SlicedIterator_Stub.removeExceptionClass != null
											? _SlicedIterator_Stub.removeExceptionClass
											: (_SlicedIterator_Stub.removeExceptionClass = _SlicedIterator_Stub
													.loadClass("javax.ejb.RemoveException")));
						throw new UnexpectedException(s);
					} catch (RemarshalException _ex) { // catching remarshalexception will cause reinvocation of
														// method
					}
				} catch (SystemException systemexception) {
					throw Util.mapSystemException(systemexception);
				} finally {
					_releaseReply(inputstream);
				}
			} else {
				ServantObject _so = _servant_preinvoke("remove",
						(_SlicedIterator_Stub.ejbObjectClass != null ? _SlicedIterator_Stub.ejbObjectClass
								: (_SlicedIterator_Stub.ejbObjectClass = _SlicedIterator_Stub
										.loadClass("javax.ejb.EJBObject"))));
				if (_so != null) {
					try {
						((EJBObject) _so.servant).remove();
						return;
					} catch (Throwable throwable) {
						Throwable throwable1 = (Throwable) Util.copyObject(throwable, ((javax.rmi.CORBA.Stub) this)._orb());
						// The copied exception is rethrown as is when it is a RemoveException; any
						// other Throwable is wrapped as in the other methods.
						if (throwable1 instanceof RemoveException)
							throw (RemoveException) throwable1;
						else
							throw Util.wrapException(throwable1);
					} finally {
						_servant_postinvoke(_so);
					}
				}
			}
		}
	}

	/**
	 * Caches of Class objects shared by all stub instances; each stays null until the first call
	 * that needs it loads it through loadClass.
	 */
	static Class ejbHomeClass;
	static Class ejbObjectClass;
	static Class removeExceptionClass;
	static Class handleClass;
	static Class stringArrayClass;
	static Class iteratorObjectClass;
	static Class managedEntityValueArrayClass;

}
