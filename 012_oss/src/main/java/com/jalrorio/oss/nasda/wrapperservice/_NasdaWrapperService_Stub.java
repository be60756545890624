/*
 * Client-side RMI-IIOP stub for the NasdaWrapperService remote interface. Each interface method
 * first asks Util.isLocal which path to take. On the remote path it marshals the arguments into a
 * CORBA request, sends it, and unmarshals either the reply or a user exception whose repository id
 * is matched against the exceptions the method declares. On the local path it calls the servant in
 * the same ORB directly, copying arguments, results and exceptions so callers still get
 * pass-by-value behaviour. Class objects needed for marshalling are looked up by name once and
 * cached in static fields that all methods share.
 */
package com.jalrorio.oss.nasda.wrapperservice;

import com.jalrorio.oss.nasda.access.model.ManagedObject;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.Collection;
import java.util.List;

import javax.ejb.EJBException;
import javax.ejb.EJBTransactionRolledbackException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;
import javax.transaction.TransactionRolledbackException;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Extends javax.rmi.CORBA.Stub, which supplies the ORB delegate and the _request, _invoke,
 * _releaseReply and _servant_preinvoke/_servant_postinvoke calls that every method below relies
 * on. Implementing NasdaWrapperService lets callers use the stub as the interface itself.
 */
public class _NasdaWrapperService_Stub extends Stub implements NasdaWrapperService, Remote {
	public String[] _ids() {
		// Returns a clone so a caller that changes the returned array cannot alter the shared
		// static id list that every instance reports.
		return _type_ids.clone();
	}

	/**
	 * Because RemoteException is declared, mapped CORBA system exceptions, UnexpectedException and
	 * wrapped local failures all reach the caller unchanged as RemoteException subclasses.
	 */
	public Collection queryNasdaMOLiteObjects(java.util.List objects) throws java.rmi.RemoteException, javax.naming.NamingException, javax.ejb.CreateException, com.jalrorio.oss.nasda.access.irp.InvalidArgumentException {
		// Util.isLocal is true when the delegate reports that the target object lives in this
		// process's ORB; only then is the direct servant call in the else branch attempted.
		if (!Util.isLocal(this)) {
			InputStream in = null;
			try {
				// A two-way request (responseExpected true) keyed by the operation name; the
				// server dispatches on this exact string, so it must match the name the server
				// expects.
				OutputStream out = (OutputStream)_request("queryNasdaMOLiteObjects", true);
				// The parameter is typed as the List interface, so it is written as an abstract
				// object: Util.writeAbstractObject sends it as an object reference if it is a
				// remote object and as a value otherwise.
				Util.writeAbstractObject(out, objects);
				in = (InputStream)_invoke(out);
				// The reply is read as an abstract interface and cast to Collection; the ternary
				// loads the Collection class on first use and reuses the cached field after that.
				return (Collection)in.read_abstract_interface(collectionClass == null ? (collectionClass = _NasdaWrapperService_Stub.loadClass("java.util.Collection")) : collectionClass);
			} catch (final ApplicationException ex) {
				in = (InputStream)ex.getInputStream();
				// A user exception's stream starts with its repository id. Each id is compared by
				// exact string match, so the order of the checks does not change which exception
				// is thrown.
				final String id = in.read_string();
				if (id.equals("IDL:javax/naming/NamingEx:1.0")) {
					throw (javax.naming.NamingException)in.read_value(namingExceptionClass == null ? (namingExceptionClass = _NasdaWrapperService_Stub.loadClass("javax.naming.NamingException")) : namingExceptionClass);
				}
				else if (id.equals("IDL:javax/ejb/CreateEx:1.0")) {
					throw (javax.ejb.CreateException)in.read_value(createExceptionClass == null ? (createExceptionClass = _NasdaWrapperService_Stub.loadClass("javax.ejb.CreateException")) : createExceptionClass);
				}
				else if (id.equals("IDL:com/jalrorio/oss/nasda/access/irp/InvalidArgumentEx:1.0")) {
					throw (com.jalrorio.oss.nasda.access.irp.InvalidArgumentException)in.read_value(invalidArgumentExceptionClass == null ? (invalidArgumentExceptionClass = _NasdaWrapperService_Stub.loadClass("com.jalrorio.oss.nasda.access.irp.InvalidArgumentException")) : invalidArgumentExceptionClass);
				}
				// An id that matches none of the declared exceptions becomes an
				// UnexpectedException carrying that id, which is itself a RemoteException.
				throw new UnexpectedException(id);
			} catch (final RemarshalException ex) {
				// RemarshalException means the ORB wants the request sent again; the method calls
				// itself with the same arguments, which repeats the whole choice between remote
				// and local paths.
				return queryNasdaMOLiteObjects(objects);
			} catch (final SystemException ex) {
				// Util.mapSystemException converts the CORBA system exception into the
				// RemoteException it returns, which is then thrown here.
				throw Util.mapSystemException(ex);
			} finally {
				// Runs on return and on every exception. in is assigned only when an
				// ApplicationException hands over its reply stream, because the success path
				// returns straight from the read.
				_releaseReply(in);
			}
		}
		else {
			// Asks the ORB for the local servant, passing the expected interface class. A null
			// result means the servant cannot be used directly for this call.
			final ServantObject so = _servant_preinvoke("queryNasdaMOLiteObjects", nasdaWrapperServiceClass == null ? (nasdaWrapperServiceClass = _NasdaWrapperService_Stub.loadClass("com.jalrorio.oss.nasda.wrapperservice.NasdaWrapperService")) : nasdaWrapperServiceClass);
			if (so == null) {
				// Retrying goes back through Util.isLocal, so this call may then take the remote
				// path.
				return queryNasdaMOLiteObjects(objects);
			}
			try {
				// The argument list is copied through the ORB before the servant sees it, so
				// neither side's later changes to the list leak to the other, just as they would
				// not across the wire.
				objects = (java.util.List)Util.copyObject(objects, _orb());
				// The servant's result is copied the same way before it is returned, for the same
				// reason.
				final Collection $result = (java.util.Collection)Util.copyObject(((NasdaWrapperService)so.servant).queryNasdaMOLiteObjects(objects), _orb());
				return $result;
			} catch (final Throwable ex) {
				// The thrown exception is copied before it is rethrown. It is then tested with
				// instanceof against each declared type and thrown as that type.
				Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
				if (exCopy instanceof javax.naming.NamingException) {
					throw (javax.naming.NamingException)exCopy;
				}
				else if (exCopy instanceof javax.ejb.CreateException) {
					throw (javax.ejb.CreateException)exCopy;
				}
				else if (exCopy instanceof com.jalrorio.oss.nasda.access.irp.InvalidArgumentException) {
					throw (com.jalrorio.oss.nasda.access.irp.InvalidArgumentException)exCopy;
				}
				// Anything not declared, such as a RuntimeException or Error, goes through
				// Util.wrapException, which returns a RemoteException to throw.
				throw Util.wrapException(exCopy);
			} finally {
				// Pairs with _servant_preinvoke. Being in finally, it runs on both normal and
				// exceptional exit, so the servant obtained above is always handed back.
				_servant_postinvoke(so);
			}
		}
	}

	/**
	 * ClassCastException is a RuntimeException, but because it is declared it crosses the wire as
	 * a user exception with its own repository id instead of being wrapped.
	 */
	public List queryInstancesFromNasda(final String className) throws java.rmi.RemoteException, java.lang.ClassCastException, javax.naming.NamingException, com.jalrorio.oss.nasda.access.irp.InvalidArgumentException {
		if (!Util.isLocal(this)) {
			InputStream in = null;
			try {
				OutputStream out = (OutputStream)_request("queryInstancesFromNasda", true);
				// The String is written as a value of class String, which the server reads back
				// with the same class.
				out.write_value(className, stringClass == null ? (stringClass = _NasdaWrapperService_Stub.loadClass("java.lang.String")) : stringClass);
				in = (InputStream)_invoke(out);
				// The reply is read as an abstract interface and cast to List.
				return (List)in.read_abstract_interface(listClass == null ? (listClass = _NasdaWrapperService_Stub.loadClass("java.util.List")) : listClass);
			} catch (final ApplicationException ex) {
				in = (InputStream)ex.getInputStream();
				final String id = in.read_string();
				// This id maps a server-side ClassCastException back to the same type on the
				// client.
				if (id.equals("IDL:java/lang/ClassCastEx:1.0")) {
					throw (java.lang.ClassCastException)in.read_value(classCastExceptionClass == null ? (classCastExceptionClass = _NasdaWrapperService_Stub.loadClass("java.lang.ClassCastException")) : classCastExceptionClass);
				}
				else if (id.equals("IDL:javax/naming/NamingEx:1.0")) {
					throw (javax.naming.NamingException)in.read_value(namingExceptionClass == null ? (namingExceptionClass = _NasdaWrapperService_Stub.loadClass("javax.naming.NamingException")) : namingExceptionClass);
				}
				else if (id.equals("IDL:com/jalrorio/oss/nasda/access/irp/InvalidArgumentEx:1.0")) {
					throw (com.jalrorio.oss.nasda.access.irp.InvalidArgumentException)in.read_value(invalidArgumentExceptionClass == null ? (invalidArgumentExceptionClass = _NasdaWrapperService_Stub.loadClass("com.jalrorio.oss.nasda.access.irp.InvalidArgumentException")) : invalidArgumentExceptionClass);
				}
				// Undeclared ids end here as UnexpectedException.
				throw new UnexpectedException(id);
			} catch (final RemarshalException ex) {
				// Re-sends the whole call after a RemarshalException, as in the other methods.
				return queryInstancesFromNasda(className);
			} catch (final SystemException ex) {
				throw Util.mapSystemException(ex);
			} finally {
				_releaseReply(in);
			}
		}
		else {
			// Same local-servant lookup as the other methods, keyed by this operation name.
			final ServantObject so = _servant_preinvoke("queryInstancesFromNasda", nasdaWrapperServiceClass == null ? (nasdaWrapperServiceClass = _NasdaWrapperService_Stub.loadClass("com.jalrorio.oss.nasda.wrapperservice.NasdaWrapperService")) : nasdaWrapperServiceClass);
			if (so == null) {
				return queryInstancesFromNasda(className);
			}
			try {
				// className is passed without copying because Strings are immutable; only the
				// returned list is copied.
				final List $result = (List)Util.copyObject(((NasdaWrapperService)so.servant).queryInstancesFromNasda(className), _orb());
				return $result;
			} catch (final Throwable ex) {
				Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
				// Checked before the wrap at the end, so a ClassCastException from the servant
				// reaches the caller as itself rather than inside a RemoteException.
				if (exCopy instanceof java.lang.ClassCastException) {
					throw (java.lang.ClassCastException)exCopy;
				}
				else if (exCopy instanceof javax.naming.NamingException) {
					throw (javax.naming.NamingException)exCopy;
				}
				else if (exCopy instanceof com.jalrorio.oss.nasda.access.irp.InvalidArgumentException) {
					throw (com.jalrorio.oss.nasda.access.irp.InvalidArgumentException)exCopy;
				}
				// Other throwables are wrapped into a RemoteException.
				throw Util.wrapException(exCopy);
			} finally {
				// Always releases the servant taken above.
				_servant_postinvoke(so);
			}
		}
	}

	/**
	 * Takes the concrete ArrayList type and returns nothing. It is the only method here that
	 * declares both CreateException and PartialFailureException alongside the naming and argument
	 * exceptions.
	 */
	public void deleteMO(java.util.ArrayList objects) throws java.rmi.RemoteException, javax.naming.NamingException, javax.ejb.CreateException, com.jalrorio.oss.nasda.access.irp.InvalidArgumentException, com.jalrorio.oss.nasda.common.PartialFailureException {
		if (!Util.isLocal(this)) {
			InputStream in = null;
			try {
				OutputStream out = (OutputStream)_request("deleteMO", true);
				// The concrete ArrayList class is written as a value with write_value, not as an
				// abstract object like the List parameters elsewhere.
				out.write_value(objects, arrayListClass == null ? (arrayListClass = _NasdaWrapperService_Stub.loadClass("java.util.ArrayList")) : arrayListClass);
				// No result is read, so the reply stream from _invoke is not kept; in stays null
				// on success.
				_invoke(out);
				// Returns only after _invoke completes, so the caller waits for the server's reply
				// even though it carries no value.
				return;
			} catch (final ApplicationException ex) {
				in = (InputStream)ex.getInputStream();
				final String id = in.read_string();
				if (id.equals("IDL:javax/naming/NamingEx:1.0")) {
					throw (javax.naming.NamingException)in.read_value(namingExceptionClass == null ? (namingExceptionClass = _NasdaWrapperService_Stub.loadClass("javax.naming.NamingException")) : namingExceptionClass);
				}
				else if (id.equals("IDL:javax/ejb/CreateEx:1.0")) {
					throw (javax.ejb.CreateException)in.read_value(createExceptionClass == null ? (createExceptionClass = _NasdaWrapperService_Stub.loadClass("javax.ejb.CreateException")) : createExceptionClass);
				}
				else if (id.equals("IDL:com/jalrorio/oss/nasda/access/irp/InvalidArgumentEx:1.0")) {
					throw (com.jalrorio.oss.nasda.access.irp.InvalidArgumentException)in.read_value(invalidArgumentExceptionClass == null ? (invalidArgumentExceptionClass = _NasdaWrapperService_Stub.loadClass("com.jalrorio.oss.nasda.access.irp.InvalidArgumentException")) : invalidArgumentExceptionClass);
				}
				else if (id.equals("IDL:com/jalrorio/oss/nasda/common/PartialFailureEx:1.0")) {
					// PartialFailureException is decoded only in deleteMO and updateMO, the two
					// methods that declare it.
					throw (com.jalrorio.oss.nasda.common.PartialFailureException)in.read_value(partialFailureExceptionClass == null ? (partialFailureExceptionClass = _NasdaWrapperService_Stub.loadClass("com.jalrorio.oss.nasda.common.PartialFailureException")) : partialFailureExceptionClass);
				}
				// Undeclared ids become UnexpectedException.
				throw new UnexpectedException(id);
			} catch (final RemarshalException ex) {
				// The retry is a plain call followed by return because there is no value to pass
				// back.
				deleteMO(objects);
				return;
			} catch (final SystemException ex) {
				// CORBA system exceptions become RemoteException.
				throw Util.mapSystemException(ex);
			} finally {
				// Releases whatever reply stream an ApplicationException supplied.
				_releaseReply(in);
			}
		}
		else {
			// Looks up the local servant for deleteMO.
			final ServantObject so = _servant_preinvoke("deleteMO", nasdaWrapperServiceClass == null ? (nasdaWrapperServiceClass = _NasdaWrapperService_Stub.loadClass("com.jalrorio.oss.nasda.wrapperservice.NasdaWrapperService")) : nasdaWrapperServiceClass);
			if (so == null) {
				// Falls back to a full re-dispatch when no local servant is available.
				deleteMO(objects);
				return;
			}
			try {
				// The list is copied so the servant cannot change the caller's instance.
				objects = (java.util.ArrayList)Util.copyObject(objects, _orb());
				((NasdaWrapperService)so.servant).deleteMO(objects);
			} catch (final Throwable ex) {
				Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
				if (exCopy instanceof javax.naming.NamingException) {
					throw (javax.naming.NamingException)exCopy;
				}
				else if (exCopy instanceof javax.ejb.CreateException) {
					throw (javax.ejb.CreateException)exCopy;
				}
				else if (exCopy instanceof com.jalrorio.oss.nasda.access.irp.InvalidArgumentException) {
					throw (com.jalrorio.oss.nasda.access.irp.InvalidArgumentException)exCopy;
				}
				else if (exCopy instanceof com.jalrorio.oss.nasda.common.PartialFailureException) {
					// The last declared exception is checked before falling through to the wrap.
					throw (com.jalrorio.oss.nasda.common.PartialFailureException)exCopy;
				}
				// Undeclared throwables are wrapped into a RemoteException.
				throw Util.wrapException(exCopy);
			} finally {
				// Releases the servant on every exit.
				_servant_postinvoke(so);
			}
		}
	}

	/**
	 * Same marshalling as queryNasdaMOLiteObjects, but the reply is read as a List and the
	 * declared exceptions are checked in a different order, which does not affect the result
	 * because ids match exactly.
	 */
	public List queryNasdaManagedObjects(java.util.List objects) throws java.rmi.RemoteException, com.jalrorio.oss.nasda.access.irp.InvalidArgumentException, javax.naming.NamingException, javax.ejb.CreateException {
		if (!Util.isLocal(this)) {
			InputStream in = null;
			try {
				OutputStream out = (OutputStream)_request("queryNasdaManagedObjects", true);
				// The List parameter is written as an abstract object.
				Util.writeAbstractObject(out, objects);
				in = (InputStream)_invoke(out);
				// The reply is cast to List.
				return (List)in.read_abstract_interface(listClass == null ? (listClass = _NasdaWrapperService_Stub.loadClass("java.util.List")) : listClass);
			} catch (final ApplicationException ex) {
				in = (InputStream)ex.getInputStream();
				final String id = in.read_string();
				if (id.equals("IDL:com/jalrorio/oss/nasda/access/irp/InvalidArgumentEx:1.0")) {
					throw (com.jalrorio.oss.nasda.access.irp.InvalidArgumentException)in.read_value(invalidArgumentExceptionClass == null ? (invalidArgumentExceptionClass = _NasdaWrapperService_Stub.loadClass("com.jalrorio.oss.nasda.access.irp.InvalidArgumentException")) : invalidArgumentExceptionClass);
				}
				else if (id.equals("IDL:javax/naming/NamingEx:1.0")) {
					throw (javax.naming.NamingException)in.read_value(namingExceptionClass == null ? (namingExceptionClass = _NasdaWrapperService_Stub.loadClass("javax.naming.NamingException")) : namingExceptionClass);
				}
				else if (id.equals("IDL:javax/ejb/CreateEx:1.0")) {
					throw (javax.ejb.CreateException)in.read_value(createExceptionClass == null ? (createExceptionClass = _NasdaWrapperService_Stub.loadClass("javax.ejb.CreateException")) : createExceptionClass);
				}
				// Undeclared ids become UnexpectedException.
				throw new UnexpectedException(id);
			} catch (final RemarshalException ex) {
				// Re-sends on RemarshalException.
				return queryNasdaManagedObjects(objects);
			} catch (final SystemException ex) {
				throw Util.mapSystemException(ex);
			} finally {
				// Releases the reply stream of a user exception.
				_releaseReply(in);
			}
		}
		else {
			// Local-servant lookup for this operation.
			final ServantObject so = _servant_preinvoke("queryNasdaManagedObjects", nasdaWrapperServiceClass == null ? (nasdaWrapperServiceClass = _NasdaWrapperService_Stub.loadClass("com.jalrorio.oss.nasda.wrapperservice.NasdaWrapperService")) : nasdaWrapperServiceClass);
			if (so == null) {
				return queryNasdaManagedObjects(objects);
			}
			try {
				// Copies the argument before handing it to the servant.
				objects = (java.util.List)Util.copyObject(objects, _orb());
				// Copies the result before returning it.
				final List $result = (java.util.List)Util.copyObject(((NasdaWrapperService)so.servant).queryNasdaManagedObjects(objects), _orb());
				return $result;
			} catch (final Throwable ex) {
				Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
				if (exCopy instanceof com.jalrorio.oss.nasda.access.irp.InvalidArgumentException) {
					throw (com.jalrorio.oss.nasda.access.irp.InvalidArgumentException)exCopy;
				}
				else if (exCopy instanceof javax.naming.NamingException) {
					throw (javax.naming.NamingException)exCopy;
				}
				else if (exCopy instanceof javax.ejb.CreateException) {
					throw (javax.ejb.CreateException)exCopy;
				}
				// Anything undeclared is wrapped.
				throw Util.wrapException(exCopy);
			} finally {
				// Releases the servant.
				_servant_postinvoke(so);
			}
		}
	}

	/**
	 * Same arguments and exceptions as queryInstancesFromNasda, but the reply is typed as a
	 * Collection instead of a List.
	 */
	public Collection queryInstancesOf(final String className) throws java.rmi.RemoteException, java.lang.ClassCastException, javax.naming.NamingException, com.jalrorio.oss.nasda.access.irp.InvalidArgumentException {
		if (!Util.isLocal(this)) {
			InputStream in = null;
			try {
				OutputStream out = (OutputStream)_request("queryInstancesOf", true);
				// The single String argument is written as a value.
				out.write_value(className, stringClass == null ? (stringClass = _NasdaWrapperService_Stub.loadClass("java.lang.String")) : stringClass);
				in = (InputStream)_invoke(out);
				// The reply is read as an abstract interface and cast to Collection.
				return (Collection)in.read_abstract_interface(collectionClass == null ? (collectionClass = _NasdaWrapperService_Stub.loadClass("java.util.Collection")) : collectionClass);
			} catch (final ApplicationException ex) {
				in = (InputStream)ex.getInputStream();
				final String id = in.read_string();
				if (id.equals("IDL:java/lang/ClassCastEx:1.0")) {
					throw (java.lang.ClassCastException)in.read_value(classCastExceptionClass == null ? (classCastExceptionClass = _NasdaWrapperService_Stub.loadClass("java.lang.ClassCastException")) : classCastExceptionClass);
				}
				else if (id.equals("IDL:javax/naming/NamingEx:1.0")) {
					throw (javax.naming.NamingException)in.read_value(namingExceptionClass == null ? (namingExceptionClass = _NasdaWrapperService_Stub.loadClass("javax.naming.NamingException")) : namingExceptionClass);
				}
				else if (id.equals("IDL:com/jalrorio/oss/nasda/access/irp/InvalidArgumentEx:1.0")) {
					throw (com.jalrorio.oss.nasda.access.irp.InvalidArgumentException)in.read_value(invalidArgumentExceptionClass == null ? (invalidArgumentExceptionClass = _NasdaWrapperService_Stub.loadClass("com.jalrorio.oss.nasda.access.irp.InvalidArgumentException")) : invalidArgumentExceptionClass);
				}
				// Undeclared ids become UnexpectedException.
				throw new UnexpectedException(id);
			} catch (final RemarshalException ex) {
				// Re-sends on RemarshalException.
				return queryInstancesOf(className);
			} catch (final SystemException ex) {
				throw Util.mapSystemException(ex);
			} finally {
				_releaseReply(in);
			}
		}
		else {
			// Local-servant lookup for queryInstancesOf.
			final ServantObject so = _servant_preinvoke("queryInstancesOf", nasdaWrapperServiceClass == null ? (nasdaWrapperServiceClass = _NasdaWrapperService_Stub.loadClass("com.jalrorio.oss.nasda.wrapperservice.NasdaWrapperService")) : nasdaWrapperServiceClass);
			if (so == null) {
				return queryInstancesOf(className);
			}
			try {
				// Only the result is copied; the String argument is immutable.
				final Collection $result = (java.util.Collection)Util.copyObject(((NasdaWrapperService)so.servant).queryInstancesOf(className), _orb());
				return $result;
			} catch (final Throwable ex) {
				Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
				if (exCopy instanceof java.lang.ClassCastException) {
					throw (java.lang.ClassCastException)exCopy;
				}
				else if (exCopy instanceof javax.naming.NamingException) {
					throw (javax.naming.NamingException)exCopy;
				}
				else if (exCopy instanceof com.jalrorio.oss.nasda.access.irp.InvalidArgumentException) {
					throw (com.jalrorio.oss.nasda.access.irp.InvalidArgumentException)exCopy;
				}
				// Anything undeclared is wrapped.
				throw Util.wrapException(exCopy);
			} finally {
				// Releases the servant.
				_servant_postinvoke(so);
			}
		}
	}

	/**
	 * RemoteException is not declared, so the whole body sits in an outer try that turns every
	 * RemoteException raised inside into an unchecked EJB exception.
	 */
	public List queryNasdaObjectsWithHierarchy(final long objectId) throws javax.naming.NamingException, com.jalrorio.oss.nasda.access.irp.InvalidArgumentException {
		try {
			if (!Util.isLocal(this)) {
				InputStream in = null;
				try {
					OutputStream out = (OutputStream)_request("queryNasdaObjectsWithHierarchy", true);
					// The id is written as a CORBA long long, which holds all 64 bits of a Java
					// long, so the full range including negative values passes unchanged.
					out.write_longlong(objectId);
					in = (InputStream)_invoke(out);
					// The reply is read and cast to List.
					return (List)in.read_abstract_interface(listClass == null ? (listClass = _NasdaWrapperService_Stub.loadClass("java.util.List")) : listClass);
				} catch (final ApplicationException ex) {
					in = (InputStream)ex.getInputStream();
					final String id = in.read_string();
					if (id.equals("IDL:javax/naming/NamingEx:1.0")) {
						throw (javax.naming.NamingException)in.read_value(namingExceptionClass == null ? (namingExceptionClass = _NasdaWrapperService_Stub.loadClass("javax.naming.NamingException")) : namingExceptionClass);
					}
					else if (id.equals("IDL:com/jalrorio/oss/nasda/access/irp/InvalidArgumentEx:1.0")) {
						throw (com.jalrorio.oss.nasda.access.irp.InvalidArgumentException)in.read_value(invalidArgumentExceptionClass == null ? (invalidArgumentExceptionClass = _NasdaWrapperService_Stub.loadClass("com.jalrorio.oss.nasda.access.irp.InvalidArgumentException")) : invalidArgumentExceptionClass);
					}
					// Undeclared ids become UnexpectedException, which the outer catch then turns
					// into an EJBException.
					throw new UnexpectedException(id);
				} catch (final RemarshalException ex) {
					// The retry runs inside the outer try, so its failures are converted the same
					// way.
					return queryNasdaObjectsWithHierarchy(objectId);
				} catch (final SystemException ex) {
					// The mapped RemoteException is caught by the outer handlers below rather than
					// escaping as is.
					throw Util.mapSystemException(ex);
				} finally {
					_releaseReply(in);
				}
			}
			else {
				// Local-servant lookup for this operation.
				final ServantObject so = _servant_preinvoke("queryNasdaObjectsWithHierarchy", nasdaWrapperServiceClass == null ? (nasdaWrapperServiceClass = _NasdaWrapperService_Stub.loadClass("com.jalrorio.oss.nasda.wrapperservice.NasdaWrapperService")) : nasdaWrapperServiceClass);
				if (so == null) {
					return queryNasdaObjectsWithHierarchy(objectId);
				}
				try {
					// The long argument is a primitive, so only the result needs copying.
					final List $result = (java.util.List)Util.copyObject(((NasdaWrapperService)so.servant).queryNasdaObjectsWithHierarchy(objectId), _orb());
					return $result;
				} catch (final Throwable ex) {
					Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
					if (exCopy instanceof javax.naming.NamingException) {
						throw (javax.naming.NamingException)exCopy;
					}
					else if (exCopy instanceof com.jalrorio.oss.nasda.access.irp.InvalidArgumentException) {
						throw (com.jalrorio.oss.nasda.access.irp.InvalidArgumentException)exCopy;
					}
					// The wrapped RemoteException is also converted by the outer catch.
					throw Util.wrapException(exCopy);
				} finally {
					_servant_postinvoke(so);
				}
			}
		} catch (final TransactionRolledbackException ex) {
			// TransactionRolledbackException is a RemoteException subclass, so this catch has to
			// come before the general one or it would never run. It passes a null message and
			// keeps the original as the cause.
			throw new EJBTransactionRolledbackException(null, ex);
		} catch (final RemoteException ex) {
			// Every other RemoteException becomes an EJBException, since this signature cannot
			// declare it.
			throw new EJBException(ex);
		}
	}

	/**
	 * Takes no arguments and declares only DesktopServiceException, so RemoteException is
	 * converted by the outer try as in the hierarchy queries.
	 */
	public List queryAgentObjects() throws com.jalrorio.oss.desktop.service.exception.DesktopServiceException {
		try {
			if (!Util.isLocal(this)) {
				InputStream in = null;
				try {
					// The request carries only the operation name; no arguments are written before
					// _invoke.
					OutputStream out = (OutputStream)_request("queryAgentObjects", true);
					in = (InputStream)_invoke(out);
					// The reply is read and cast to List.
					return (List)in.read_abstract_interface(listClass == null ? (listClass = _NasdaWrapperService_Stub.loadClass("java.util.List")) : listClass);
				} catch (final ApplicationException ex) {
					in = (InputStream)ex.getInputStream();
					final String id = in.read_string();
					// Either this id or the one checked next is decoded as DesktopServiceException
					// through the same cached class.
					if (id.equals("IDL:com/jalrorio/oss/desktop/service/exception/DesktopServiceEx:1.0")) {
						throw (com.jalrorio.oss.desktop.service.exception.DesktopServiceException)in.read_value(desktopServiceExceptionClass == null ? (desktopServiceExceptionClass = _NasdaWrapperService_Stub.loadClass("com.jalrorio.oss.desktop.service.exception.DesktopServiceException")) : desktopServiceExceptionClass);
					}
					else if (id.equals("IDL:com/jalrorio/oss/desktop/service/_exception/DesktopServiceEx:1.0")) {
						throw (com.jalrorio.oss.desktop.service.exception.DesktopServiceException)in.read_value(desktopServiceExceptionClass == null ? (desktopServiceExceptionClass = _NasdaWrapperService_Stub.loadClass("com.jalrorio.oss.desktop.service.exception.DesktopServiceException")) : desktopServiceExceptionClass);
					}
					// Any other id becomes UnexpectedException, which is then converted to
					// EJBException.
					throw new UnexpectedException(id);
				} catch (final RemarshalException ex) {
					// Re-sends inside the outer try.
					return queryAgentObjects();
				} catch (final SystemException ex) {
					throw Util.mapSystemException(ex);
				} finally {
					_releaseReply(in);
				}
			}
			else {
				// Local-servant lookup for queryAgentObjects.
				final ServantObject so = _servant_preinvoke("queryAgentObjects", nasdaWrapperServiceClass == null ? (nasdaWrapperServiceClass = _NasdaWrapperService_Stub.loadClass("com.jalrorio.oss.nasda.wrapperservice.NasdaWrapperService")) : nasdaWrapperServiceClass);
				if (so == null) {
					return queryAgentObjects();
				}
				try {
					// With no arguments, only the result is copied.
					final List $result = (java.util.List)Util.copyObject(((NasdaWrapperService)so.servant).queryAgentObjects(), _orb());
					return $result;
				} catch (final Throwable ex) {
					Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
					// DesktopServiceException is the only exception rethrown by type; everything
					// else is wrapped.
					if (exCopy instanceof com.jalrorio.oss.desktop.service.exception.DesktopServiceException) {
						throw (com.jalrorio.oss.desktop.service.exception.DesktopServiceException)exCopy;
					}
					throw Util.wrapException(exCopy);
				} finally {
					_servant_postinvoke(so);
				}
			}
		} catch (final TransactionRolledbackException ex) {
			// Checked before the general RemoteException because TransactionRolledbackException is
			// a subclass of it.
			throw new EJBTransactionRolledbackException(null, ex);
		} catch (final RemoteException ex) {
			// Other remote failures become EJBException.
			throw new EJBException(ex);
		}
	}

	/**
	 * Mirrors queryNasdaObjectsWithHierarchy, with the same outer conversion of RemoteException,
	 * but reads the reply as a Collection.
	 */
	public Collection queryObjectsWithHierarchy(final long objectId) throws javax.naming.NamingException, com.jalrorio.oss.nasda.access.irp.InvalidArgumentException {
		try {
			if (!Util.isLocal(this)) {
				InputStream in = null;
				try {
					OutputStream out = (OutputStream)_request("queryObjectsWithHierarchy", true);
					// The 64-bit id is written as a CORBA long long.
					out.write_longlong(objectId);
					in = (InputStream)_invoke(out);
					// The reply is cast to Collection.
					return (Collection)in.read_abstract_interface(collectionClass == null ? (collectionClass = _NasdaWrapperService_Stub.loadClass("java.util.Collection")) : collectionClass);
				} catch (final ApplicationException ex) {
					in = (InputStream)ex.getInputStream();
					final String id = in.read_string();
					if (id.equals("IDL:javax/naming/NamingEx:1.0")) {
						throw (javax.naming.NamingException)in.read_value(namingExceptionClass == null ? (namingExceptionClass = _NasdaWrapperService_Stub.loadClass("javax.naming.NamingException")) : namingExceptionClass);
					}
					else if (id.equals("IDL:com/jalrorio/oss/nasda/access/irp/InvalidArgumentEx:1.0")) {
						throw (com.jalrorio.oss.nasda.access.irp.InvalidArgumentException)in.read_value(invalidArgumentExceptionClass == null ? (invalidArgumentExceptionClass = _NasdaWrapperService_Stub.loadClass("com.jalrorio.oss.nasda.access.irp.InvalidArgumentException")) : invalidArgumentExceptionClass);
					}
					// Undeclared ids become UnexpectedException and are then converted below.
					throw new UnexpectedException(id);
				} catch (final RemarshalException ex) {
					// The retry stays inside the outer try.
					return queryObjectsWithHierarchy(objectId);
				} catch (final SystemException ex) {
					throw Util.mapSystemException(ex);
				} finally {
					_releaseReply(in);
				}
			}
			else {
				// Local-servant lookup for this operation.
				final ServantObject so = _servant_preinvoke("queryObjectsWithHierarchy", nasdaWrapperServiceClass == null ? (nasdaWrapperServiceClass = _NasdaWrapperService_Stub.loadClass("com.jalrorio.oss.nasda.wrapperservice.NasdaWrapperService")) : nasdaWrapperServiceClass);
				if (so == null) {
					return queryObjectsWithHierarchy(objectId);
				}
				try {
					// Only the result is copied.
					final Collection $result = (java.util.Collection)Util.copyObject(((NasdaWrapperService)so.servant).queryObjectsWithHierarchy(objectId), _orb());
					return $result;
				} catch (final Throwable ex) {
					Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
					if (exCopy instanceof javax.naming.NamingException) {
						throw (javax.naming.NamingException)exCopy;
					}
					else if (exCopy instanceof com.jalrorio.oss.nasda.access.irp.InvalidArgumentException) {
						throw (com.jalrorio.oss.nasda.access.irp.InvalidArgumentException)exCopy;
					}
					// Undeclared throwables are wrapped, then converted to EJBException by the
					// outer catch.
					throw Util.wrapException(exCopy);
				} finally {
					_servant_postinvoke(so);
				}
			}
		} catch (final TransactionRolledbackException ex) {
			// Must precede the general RemoteException catch because it is a subclass.
			throw new EJBTransactionRolledbackException(null, ex);
		} catch (final RemoteException ex) {
			// Remaining remote failures become EJBException.
			throw new EJBException(ex);
		}
	}

	/**
	 * Like deleteMO it returns nothing, but it takes the List interface and so marshals the
	 * argument as an abstract object.
	 */
	public void updateMO(java.util.List objects) throws java.rmi.RemoteException, com.jalrorio.oss.nasda.access.irp.InvalidArgumentException, com.jalrorio.oss.nasda.common.PartialFailureException, javax.naming.NamingException, javax.ejb.CreateException {
		if (!Util.isLocal(this)) {
			InputStream in = null;
			try {
				OutputStream out = (OutputStream)_request("updateMO", true);
				// The list goes out as an abstract object: a reference if it is remote, a value
				// otherwise.
				Util.writeAbstractObject(out, objects);
				// The reply carries no value, so its stream is not kept.
				_invoke(out);
				return;
			} catch (final ApplicationException ex) {
				in = (InputStream)ex.getInputStream();
				final String id = in.read_string();
				if (id.equals("IDL:com/jalrorio/oss/nasda/access/irp/InvalidArgumentEx:1.0")) {
					throw (com.jalrorio.oss.nasda.access.irp.InvalidArgumentException)in.read_value(invalidArgumentExceptionClass == null ? (invalidArgumentExceptionClass = _NasdaWrapperService_Stub.loadClass("com.jalrorio.oss.nasda.access.irp.InvalidArgumentException")) : invalidArgumentExceptionClass);
				}
				else if (id.equals("IDL:com/jalrorio/oss/nasda/common/PartialFailureEx:1.0")) {
					throw (com.jalrorio.oss.nasda.common.PartialFailureException)in.read_value(partialFailureExceptionClass == null ? (partialFailureExceptionClass = _NasdaWrapperService_Stub.loadClass("com.jalrorio.oss.nasda.common.PartialFailureException")) : partialFailureExceptionClass);
				}
				else if (id.equals("IDL:javax/naming/NamingEx:1.0")) {
					throw (javax.naming.NamingException)in.read_value(namingExceptionClass == null ? (namingExceptionClass = _NasdaWrapperService_Stub.loadClass("javax.naming.NamingException")) : namingExceptionClass);
				}
				else if (id.equals("IDL:javax/ejb/CreateEx:1.0")) {
					throw (javax.ejb.CreateException)in.read_value(createExceptionClass == null ? (createExceptionClass = _NasdaWrapperService_Stub.loadClass("javax.ejb.CreateException")) : createExceptionClass);
				}
				// Undeclared ids become UnexpectedException.
				throw new UnexpectedException(id);
			} catch (final RemarshalException ex) {
				// Re-sends, then returns, because there is no value.
				updateMO(objects);
				return;
			} catch (final SystemException ex) {
				throw Util.mapSystemException(ex);
			} finally {
				// Releases the reply stream of a user exception.
				_releaseReply(in);
			}
		}
		else {
			// Local-servant lookup for updateMO.
			final ServantObject so = _servant_preinvoke("updateMO", nasdaWrapperServiceClass == null ? (nasdaWrapperServiceClass = _NasdaWrapperService_Stub.loadClass("com.jalrorio.oss.nasda.wrapperservice.NasdaWrapperService")) : nasdaWrapperServiceClass);
			if (so == null) {
				// Re-dispatches when no local servant is available.
				updateMO(objects);
				return;
			}
			try {
				// Copies the list so the servant updates a separate instance.
				objects = (java.util.List)Util.copyObject(objects, _orb());
				((NasdaWrapperService)so.servant).updateMO(objects);
			} catch (final Throwable ex) {
				Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
				if (exCopy instanceof com.jalrorio.oss.nasda.access.irp.InvalidArgumentException) {
					throw (com.jalrorio.oss.nasda.access.irp.InvalidArgumentException)exCopy;
				}
				else if (exCopy instanceof com.jalrorio.oss.nasda.common.PartialFailureException) {
					throw (com.jalrorio.oss.nasda.common.PartialFailureException)exCopy;
				}
				else if (exCopy instanceof javax.naming.NamingException) {
					throw (javax.naming.NamingException)exCopy;
				}
				else if (exCopy instanceof javax.ejb.CreateException) {
					throw (javax.ejb.CreateException)exCopy;
				}
				// Anything undeclared is wrapped into a RemoteException.
				throw Util.wrapException(exCopy);
			} finally {
				// Releases the servant.
				_servant_postinvoke(so);
			}
		}
	}

	/**
	 * It declares more exceptions than any other method here, and it is the only one that can
	 * report DuplicateManagedObjectException.
	 */
	public ManagedObject createMO(final String firstArg, final String secondArg, final String thirdArg) throws java.rmi.RemoteException, com.jalrorio.oss.nasda.access.irp.DuplicateManagedObjectException, com.jalrorio.oss.nasda.access.irp.InvalidArgumentException, java.lang.ClassCastException, javax.naming.NamingException, javax.ejb.CreateException {
		if (!Util.isLocal(this)) {
			InputStream in = null;
			try {
				OutputStream out = (OutputStream)_request("createMO", true);
				// The three Strings are written in parameter order and the server reads them back
				// in the same order, so reordering these writes would hand each value to the wrong
				// parameter.
				out.write_value(firstArg, stringClass == null ? (stringClass = _NasdaWrapperService_Stub.loadClass("java.lang.String")) : stringClass);
				out.write_value(secondArg, stringClass == null ? (stringClass = _NasdaWrapperService_Stub.loadClass("java.lang.String")) : stringClass);
				out.write_value(thirdArg, stringClass == null ? (stringClass = _NasdaWrapperService_Stub.loadClass("java.lang.String")) : stringClass);
				in = (InputStream)_invoke(out);
				// The reply is read as an abstract interface and cast to ManagedObject.
				return (ManagedObject)in.read_abstract_interface(managedObjectClass == null ? (managedObjectClass = _NasdaWrapperService_Stub.loadClass("com.jalrorio.oss.nasda.access.model.ManagedObject")) : managedObjectClass);
			} catch (final ApplicationException ex) {
				in = (InputStream)ex.getInputStream();
				final String id = in.read_string();
				// Decodes the duplicate-object exception, which only this method declares.
				if (id.equals("IDL:com/jalrorio/oss/nasda/access/irp/DuplicateManagedObjectEx:1.0")) {
					throw (com.jalrorio.oss.nasda.access.irp.DuplicateManagedObjectException)in.read_value(duplicateManagedObjectExceptionClass == null ? (duplicateManagedObjectExceptionClass = _NasdaWrapperService_Stub.loadClass("com.jalrorio.oss.nasda.access.irp.DuplicateManagedObjectException")) : duplicateManagedObjectExceptionClass);
				}
				else if (id.equals("IDL:com/jalrorio/oss/nasda/access/irp/InvalidArgumentEx:1.0")) {
					throw (com.jalrorio.oss.nasda.access.irp.InvalidArgumentException)in.read_value(invalidArgumentExceptionClass == null ? (invalidArgumentExceptionClass = _NasdaWrapperService_Stub.loadClass("com.jalrorio.oss.nasda.access.irp.InvalidArgumentException")) : invalidArgumentExceptionClass);
				}
				else if (id.equals("IDL:java/lang/ClassCastEx:1.0")) {
					throw (java.lang.ClassCastException)in.read_value(classCastExceptionClass == null ? (classCastExceptionClass = _NasdaWrapperService_Stub.loadClass("java.lang.ClassCastException")) : classCastExceptionClass);
				}
				else if (id.equals("IDL:javax/naming/NamingEx:1.0")) {
					throw (javax.naming.NamingException)in.read_value(namingExceptionClass == null ? (namingExceptionClass = _NasdaWrapperService_Stub.loadClass("javax.naming.NamingException")) : namingExceptionClass);
				}
				else if (id.equals("IDL:javax/ejb/CreateEx:1.0")) {
					throw (javax.ejb.CreateException)in.read_value(createExceptionClass == null ? (createExceptionClass = _NasdaWrapperService_Stub.loadClass("javax.ejb.CreateException")) : createExceptionClass);
				}
				// Undeclared ids become UnexpectedException.
				throw new UnexpectedException(id);
			} catch (final RemarshalException ex) {
				// Re-sends with the same three arguments.
				return createMO(firstArg,secondArg,thirdArg);
			} catch (final SystemException ex) {
				throw Util.mapSystemException(ex);
			} finally {
				_releaseReply(in);
			}
		}
		else {
			// Local-servant lookup for createMO.
			final ServantObject so = _servant_preinvoke("createMO", nasdaWrapperServiceClass == null ? (nasdaWrapperServiceClass = _NasdaWrapperService_Stub.loadClass("com.jalrorio.oss.nasda.wrapperservice.NasdaWrapperService")) : nasdaWrapperServiceClass);
			if (so == null) {
				return createMO(firstArg,secondArg,thirdArg);
			}
			try {
				// The String arguments are not copied; only the returned ManagedObject is copied
				// before it is returned.
				final ManagedObject $result = (com.jalrorio.oss.nasda.access.model.ManagedObject)Util.copyObject(((NasdaWrapperService)so.servant).createMO(firstArg,secondArg,thirdArg), _orb());
				return $result;
			} catch (final Throwable ex) {
				Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
				if (exCopy instanceof com.jalrorio.oss.nasda.access.irp.DuplicateManagedObjectException) {
					throw (com.jalrorio.oss.nasda.access.irp.DuplicateManagedObjectException)exCopy;
				}
				else if (exCopy instanceof com.jalrorio.oss.nasda.access.irp.InvalidArgumentException) {
					throw (com.jalrorio.oss.nasda.access.irp.InvalidArgumentException)exCopy;
				}
				else if (exCopy instanceof java.lang.ClassCastException) {
					throw (java.lang.ClassCastException)exCopy;
				}
				else if (exCopy instanceof javax.naming.NamingException) {
					throw (javax.naming.NamingException)exCopy;
				}
				else if (exCopy instanceof javax.ejb.CreateException) {
					throw (javax.ejb.CreateException)exCopy;
				}
				// Anything undeclared is wrapped into a RemoteException.
				throw Util.wrapException(exCopy);
			} finally {
				// Releases the servant on every exit.
				_servant_postinvoke(so);
			}
		}
	}

	/**
	 * The single repository id this stub reports through _ids; it is kept private and handed out
	 * only as a clone.
	 */
	private static final String[] _type_ids = {"RMI:com.jalrorio.oss.nasda.wrapperservice.NasdaWrapperService:0000000000000000"};

	/**
	 * Each of these class fields starts as null and is filled by the inline ternaries on first use
	 * through loadClass, then reused by every later call in any method.
	 */
	static Class collectionClass;
	static Class namingExceptionClass;
	static Class createExceptionClass;
	static Class invalidArgumentExceptionClass;
	static Class nasdaWrapperServiceClass;
	static Class stringClass;
	static Class listClass;
	static Class classCastExceptionClass;
	static Class arrayListClass;
	static Class partialFailureExceptionClass;
	static Class desktopServiceExceptionClass;
	static Class managedObjectClass;
	static Class duplicateManagedObjectExceptionClass;

	// Resolves the lazily cached class fields above by name.
	static Class loadClass(final String className) {
		// Class.forName resolves the name with the class loader that defined this stub.
		try {
			return Class.forName(className);
		} catch (final ClassNotFoundException ex) {
			// Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so
			// the inline ternaries in every method can call loadClass without their own try
			// blocks.
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

}
