/*
 * Client-side proxy for the ManagedObjectWriter remote interface that sends each of its four calls
 * either over IIOP or straight to a servant in the same process. Every method runs the same loop.
 * When the target is remote, it writes the arguments into a request, invokes it, and reads back
 * either the result or a declared exception named by its repository id. When the target is local,
 * it passes arguments, results and exceptions through Util.copyObject, so caller and servant each
 * work on their own copies. The static Class fields are filled lazily through classForName and
 * shared by all methods, and remote failures leave every method as EJB runtime exceptions.
 */
package com.jalrorio.oss.desktop.service.nasda;

import com.jalrorio.oss.desktop.service.exception.DesktopServiceException;
import com.jalrorio.oss.desktop.service.exception.DuplicateManagedObjectException;
import com.jalrorio.oss.nasda.access.model.ManagedObject;

import java.io.Serializable;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.List;
import java.util.Map;

import javax.ejb.EJBException;
import javax.ejb.EJBTransactionRolledbackException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;
import javax.transaction.TransactionRolledbackException;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

public class _ManagedObjectWriter_Stub extends Stub implements ManagedObjectWriter, Remote {
	/**
	 * The single repository id this proxy reports for its target; the all-zero hash part is taken
	 * as it stands.
	 */
	private static final String[] _type_ids = { "RMI:com.jalrorio.oss.desktop.service.nasda.ManagedObjectWriter:0000000000000000" };
	/**
	 * Each static Class field stays null until the first call that needs it, is then set by the
	 * inline ternary and reused by every later call.
	 */
	static Class stringClass;
	static Class managedObjectClass;
	static Class desktopServiceExceptionClass;
	static Class managedObjectWriterClass;
	static Class duplicateManagedObjectExceptionClass;

	public String[] _ids() {
		// Returns a clone so a caller that changes the returned array cannot alter the shared
		// static id list.
		return (String[]) _type_ids.clone();
	}

	/**
	 * Creates a managed object from three strings, returning the result or a
	 * DesktopServiceException, while transport failures arrive as EJBException.
	 */
	public ManagedObject createManagedObject(String firstArg, String secondArg, String thirdArg)
			throws DesktopServiceException {
		try {
			// The loop repeats only when the ORB asks for a remarshal or the local servant could
			// not be obtained; every other path returns or throws.
			while (true) {
				// Util.isLocal decides between the IIOP path below and the co-located path in the
				// else branch.
				if (!Util.isLocal(this)) {
					InputStream in = null;

					try {
						try {
							// The operation name must match the one the server side dispatches on,
							// and true asks for a reply.
							OutputStream out = (OutputStream) this._request("createManagedObject", true);
							// The three strings are written as values in argument order, and the
							// receiver reads them back in the same order.
							out.write_value((Serializable) firstArg, stringClass != null ? stringClass
									: (stringClass = classForName("java.lang.String")));
							out.write_value((Serializable) secondArg, stringClass != null ? stringClass
									: (stringClass = classForName("java.lang.String")));
							out.write_value((Serializable) thirdArg, stringClass != null ? stringClass
									: (stringClass = classForName("java.lang.String")));
							in = (InputStream) this._invoke(out);
							// The result is read as an abstract interface, so the stream may carry
							// either an object reference or a value for ManagedObject.
							ManagedObject result = (ManagedObject) in.read_abstract_interface(managedObjectClass != null ? managedObjectClass
									: (managedObjectClass = classForName("com.jalrorio.oss.nasda.access.model.ManagedObject")));
							return result;
						} catch (ApplicationException appException) {
							in = (InputStream) appException.getInputStream();
							// A user exception reply starts with the repository id string, which
							// selects the Java type to read next.
							String id = in.read_string();
							// The id is matched against two spellings, with and without an
							// underscore in the package segment, and both decode as
							// DesktopServiceException.
							if (id.equals("IDL:com/jalrorio/oss/desktop/service/exception/DesktopServiceEx:1.0")) {
								throw (DesktopServiceException) in.read_value(
										desktopServiceExceptionClass != null ? desktopServiceExceptionClass
												: (desktopServiceExceptionClass = classForName(
														"com.jalrorio.oss.desktop.service.exception.DesktopServiceException")));
							}

							if (id.equals("IDL:com/jalrorio/oss/desktop/service/_exception/DesktopServiceEx:1.0")) {
								throw (DesktopServiceException) in.read_value(
										desktopServiceExceptionClass != null ? desktopServiceExceptionClass
												: (desktopServiceExceptionClass = classForName(
														"com.jalrorio.oss.desktop.service.exception.DesktopServiceException")));
							}

							// An unknown id becomes UnexpectedException, a RemoteException, so the
							// outer handler turns it into an EJBException.
							throw new UnexpectedException(id);
						} catch (RemarshalException remarshal) {
							// the request has to be sent again
							continue;
						}
					} catch (SystemException systemException) {
						// CORBA system exceptions are mapped to their RemoteException
						// counterparts, which then reach the outer EJB handlers.
						throw Util.mapSystemException(systemException);
					} finally {
						// Releases the reply stream after success, after a decoded exception, and
						// also when in is still null because no reply was read.
						this._releaseReply(in);
					}
				} else {
					// Returns null when the servant cannot be used locally; the loop then checks
					// isLocal again instead of failing.
					ServantObject servantObject = this._servant_preinvoke("createManagedObject",
							managedObjectWriterClass != null ? managedObjectWriterClass
									: (managedObjectWriterClass = classForName(
											"com.jalrorio.oss.desktop.service.nasda.ManagedObjectWriter")));
					if (servantObject != null) {
						try {
							ManagedObject servantResult = ((ManagedObjectWriter) servantObject.servant).createManagedObject(firstArg,
									secondArg, thirdArg);
							// The servant's result is copied so the caller never holds the object
							// the servant returned.
							ManagedObject result = (ManagedObject) Util.copyObject(servantResult, this._orb());
							return result;
						} catch (Throwable thrown) {
							Throwable copied = thrown;
							// The thrown exception is also copied before it is tested, so the
							// caller gets the copy and not the servant's instance.
							copied = (Throwable) Util.copyObject(copied, this._orb());
							if (copied instanceof DesktopServiceException) {
								throw (DesktopServiceException) copied;
							}

							// Any undeclared throwable goes to wrapException, and a
							// RemoteException from it ends up as EJBException below.
							throw Util.wrapException(copied);
						} finally {
							// Every successful preinvoke is paired with postinvoke, whether the
							// call returned or threw.
							this._servant_postinvoke(servantObject);
						}
					}
				}
			}
		} catch (TransactionRolledbackException rolledBack) {
			// This catch must stay before the RemoteException one: TransactionRolledbackException
			// extends RemoteException and would otherwise become a plain EJBException.
			throw new EJBTransactionRolledbackException((String) null, rolledBack);
		} catch (RemoteException remoteException) {
			throw new EJBException(remoteException);
		}
	}

	/**
	 * Adds a managed object and returns the stored result, reporting a duplicate separately from
	 * other service errors.
	 */
	public ManagedObject addManagedObject(ManagedObject managedObject)
			throws DuplicateManagedObjectException, DesktopServiceException {
		try {
			while (true) {
				if (!Util.isLocal(this)) {
					InputStream in = null;

					try {
						try {
							OutputStream out = (OutputStream) this._request("addManagedObject", true);
							// Written as an abstract object, so the receiver learns from the
							// stream whether a reference or a value follows.
							Util.writeAbstractObject(out, managedObject);
							in = (InputStream) this._invoke(out);
							ManagedObject result = (ManagedObject) in.read_abstract_interface(managedObjectClass != null ? managedObjectClass
									: (managedObjectClass = classForName("com.jalrorio.oss.nasda.access.model.ManagedObject")));
							return result;
						} catch (ApplicationException appException) {
							in = (InputStream) appException.getInputStream();
							String id = in.read_string();
							// The duplicate id is checked before the general service error, and
							// each has an underscore spelling variant further down.
							if (id
									.equals("IDL:com/jalrorio/oss/desktop/service/exception/DuplicateManagedObjectEx:1.0")) {
								throw (DuplicateManagedObjectException) in.read_value(
										duplicateManagedObjectExceptionClass != null ? duplicateManagedObjectExceptionClass
												: (duplicateManagedObjectExceptionClass = classForName(
														"com.jalrorio.oss.desktop.service.exception.DuplicateManagedObjectException")));
							}

							if (id.equals("IDL:com/jalrorio/oss/desktop/service/exception/DesktopServiceEx:1.0")) {
								throw (DesktopServiceException) in.read_value(
										desktopServiceExceptionClass != null ? desktopServiceExceptionClass
												: (desktopServiceExceptionClass = classForName(
														"com.jalrorio.oss.desktop.service.exception.DesktopServiceException")));
							}

							if (id.equals(
									"IDL:com/jalrorio/oss/desktop/service/_exception/DuplicateManagedObjectEx:1.0")) {
								throw (DuplicateManagedObjectException) in.read_value(
										duplicateManagedObjectExceptionClass != null ? duplicateManagedObjectExceptionClass
												: (duplicateManagedObjectExceptionClass = classForName(
														"com.jalrorio.oss.desktop.service.exception.DuplicateManagedObjectException")));
							}

							if (id.equals("IDL:com/jalrorio/oss/desktop/service/_exception/DesktopServiceEx:1.0")) {
								throw (DesktopServiceException) in.read_value(
										desktopServiceExceptionClass != null ? desktopServiceExceptionClass
												: (desktopServiceExceptionClass = classForName(
														"com.jalrorio.oss.desktop.service.exception.DesktopServiceException")));
							}

							throw new UnexpectedException(id);
						} catch (RemarshalException remarshal) {
							// the request has to be sent again
							continue;
						}
					} catch (SystemException systemException) {
						throw Util.mapSystemException(systemException);
					} finally {
						this._releaseReply(in);
					}
				} else {
					ServantObject servantObject = this._servant_preinvoke("addManagedObject",
							managedObjectWriterClass != null ? managedObjectWriterClass
									: (managedObjectWriterClass = classForName(
											"com.jalrorio.oss.desktop.service.nasda.ManagedObjectWriter")));
					if (servantObject != null) {
						try {
							// The argument is copied before the servant sees it, so changes made
							// by the servant do not reach the caller's object.
							ManagedObject argumentCopy = (ManagedObject) Util.copyObject(managedObject, this._orb());
							ManagedObject servantResult = ((ManagedObjectWriter) servantObject.servant)
									.addManagedObject(argumentCopy);
							ManagedObject result = (ManagedObject) Util.copyObject(servantResult, this._orb());
							return result;
						} catch (Throwable thrown) {
							Throwable copied = thrown;
							copied = (Throwable) Util.copyObject(copied, this._orb());
							// The duplicate type is tested first, so it is thrown with its own
							// type rather than as the general service exception.
							if (copied instanceof DuplicateManagedObjectException) {
								throw (DuplicateManagedObjectException) copied;
							}

							if (copied instanceof DesktopServiceException) {
								throw (DesktopServiceException) copied;
							}

							throw Util.wrapException(copied);
						} finally {
							this._servant_postinvoke(servantObject);
						}
					}
				}
			}
		} catch (TransactionRolledbackException rolledBack) {
			throw new EJBTransactionRolledbackException((String) null, rolledBack);
		} catch (RemoteException remoteException) {
			throw new EJBException(remoteException);
		}
	}

	/**
	 * Deletes the managed objects given by a list and returns nothing on success.
	 */
	public void deleteManagedObjects(List list) throws DesktopServiceException {
		try {
			while (true) {
				if (!Util.isLocal(this)) {
					InputStream in = null;

					try {
						try {
							// The __java_util_List suffix separates this overload from the Map
							// version on the wire.
							OutputStream out = (OutputStream) this._request("deleteManagedObjects__java_util_List",
									true);
							Util.writeAbstractObject(out, list);
							// The reply carries no value, so a normal return from _invoke means
							// success.
							this._invoke(out);
							return;
						} catch (ApplicationException appException) {
							in = (InputStream) appException.getInputStream();
							String id = in.read_string();
							if (id.equals("IDL:com/jalrorio/oss/desktop/service/exception/DesktopServiceEx:1.0")) {
								throw (DesktopServiceException) in.read_value(
										desktopServiceExceptionClass != null ? desktopServiceExceptionClass
												: (desktopServiceExceptionClass = classForName(
														"com.jalrorio.oss.desktop.service.exception.DesktopServiceException")));
							}

							if (id.equals("IDL:com/jalrorio/oss/desktop/service/_exception/DesktopServiceEx:1.0")) {
								throw (DesktopServiceException) in.read_value(
										desktopServiceExceptionClass != null ? desktopServiceExceptionClass
												: (desktopServiceExceptionClass = classForName(
														"com.jalrorio.oss.desktop.service.exception.DesktopServiceException")));
							}

							throw new UnexpectedException(id);
						} catch (RemarshalException remarshal) {
							// the request has to be sent again
							continue;
						}
					} catch (SystemException systemException) {
						throw Util.mapSystemException(systemException);
					} finally {
						this._releaseReply(in);
					}
				} else {
					ServantObject servantObject = this._servant_preinvoke("deleteManagedObjects__java_util_List",
							managedObjectWriterClass != null ? managedObjectWriterClass
									: (managedObjectWriterClass = classForName(
											"com.jalrorio.oss.desktop.service.nasda.ManagedObjectWriter")));
					if (servantObject != null) {
						try {
							// The list is copied before the servant sees it, so the servant works
							// on its own copy.
							List listCopy = (List) Util.copyObject(list, this._orb());
							((ManagedObjectWriter) servantObject.servant).deleteManagedObjects(listCopy);
							return;
						} catch (Throwable thrown) {
							Throwable copied = thrown;
							copied = (Throwable) Util.copyObject(copied, this._orb());
							if (copied instanceof DesktopServiceException) {
								throw (DesktopServiceException) copied;
							}

							throw Util.wrapException(copied);
						} finally {
							this._servant_postinvoke(servantObject);
						}
					}
				}
			}
		} catch (TransactionRolledbackException rolledBack) {
			throw new EJBTransactionRolledbackException((String) null, rolledBack);
		} catch (RemoteException remoteException) {
			throw new EJBException(remoteException);
		}
	}

	/**
	 * Deletes the managed objects given by a map, with the same flow as the List overload under
	 * its own operation name.
	 */
	public void deleteManagedObjects(Map map) throws DesktopServiceException {
		try {
			while (true) {
				if (!Util.isLocal(this)) {
					InputStream in = null;

					try {
						try {
							// The __java_util_Map suffix must differ from the List overload's
							// name, or the server could not tell the two calls apart.
							OutputStream out = (OutputStream) this._request("deleteManagedObjects__java_util_Map",
									true);
							Util.writeAbstractObject(out, map);
							this._invoke(out);
							return;
						} catch (ApplicationException appException) {
							in = (InputStream) appException.getInputStream();
							String id = in.read_string();
							if (id.equals("IDL:com/jalrorio/oss/desktop/service/exception/DesktopServiceEx:1.0")) {
								throw (DesktopServiceException) in.read_value(
										desktopServiceExceptionClass != null ? desktopServiceExceptionClass
												: (desktopServiceExceptionClass = classForName(
														"com.jalrorio.oss.desktop.service.exception.DesktopServiceException")));
							}

							if (id.equals("IDL:com/jalrorio/oss/desktop/service/_exception/DesktopServiceEx:1.0")) {
								throw (DesktopServiceException) in.read_value(
										desktopServiceExceptionClass != null ? desktopServiceExceptionClass
												: (desktopServiceExceptionClass = classForName(
														"com.jalrorio.oss.desktop.service.exception.DesktopServiceException")));
							}

							throw new UnexpectedException(id);
						} catch (RemarshalException remarshal) {
							// the request has to be sent again
							continue;
						}
					} catch (SystemException systemException) {
						throw Util.mapSystemException(systemException);
					} finally {
						this._releaseReply(in);
					}
				} else {
					ServantObject servantObject = this._servant_preinvoke("deleteManagedObjects__java_util_Map",
							managedObjectWriterClass != null ? managedObjectWriterClass
									: (managedObjectWriterClass = classForName(
											"com.jalrorio.oss.desktop.service.nasda.ManagedObjectWriter")));
					if (servantObject != null) {
						try {
							// The map is copied before the servant sees it, so changes inside the
							// servant stay in the copy.
							Map mapCopy = (Map) Util.copyObject(map, this._orb());
							((ManagedObjectWriter) servantObject.servant).deleteManagedObjects(mapCopy);
							return;
						} catch (Throwable thrown) {
							Throwable copied = thrown;
							copied = (Throwable) Util.copyObject(copied, this._orb());
							if (copied instanceof DesktopServiceException) {
								throw (DesktopServiceException) copied;
							}

							throw Util.wrapException(copied);
						} finally {
							this._servant_postinvoke(servantObject);
						}
					}
				}
			}
		} catch (TransactionRolledbackException rolledBack) {
			throw new EJBTransactionRolledbackException((String) null, rolledBack);
		} catch (RemoteException remoteException) {
			throw new EJBException(remoteException);
		}
	}

	/**
	 * Loads a class by name for the lazy static fields, turning the checked ClassNotFoundException
	 * into NoClassDefFoundError so the inline lookups need no try blocks.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException notFound) {
			// Only the exception message is kept; the original exception is not attached as a
			// cause.
			throw new NoClassDefFoundError(notFound.getMessage());
		}
	}
}
