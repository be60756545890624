/*
 * Acts as the client-side RMI-IIOP proxy for MofdRelationshipService. Each interface call becomes
 * either a CORBA request to a remote servant or a direct call on a servant held by the same ORB.
 * Every method runs the same loop: Util.isLocal picks the path. The remote path marshals the
 * arguments, invokes the operation, and unmarshals either the result or a declared application
 * exception. The local path copies arguments in and results or exceptions out, so the servant
 * never shares objects with the caller. A RemarshalException or a null ServantObject restarts the
 * loop, and every RemoteException is turned into an EJBException or an
 * EJBTransactionRolledbackException before it leaves.
 */
package com.jalrorio.oss.mofd.relationshipservice;

import com.jalrorio.oss.desktop.service.exception.DesktopServiceException;
import com.jalrorio.oss.nasda.access.irp.InvalidArgumentException;
import com.jalrorio.oss.nasda.access.model.MOLite;
import com.jalrorio.oss.nasda.access.model.ManagedObject;
import com.jalrorio.oss.nasda.relationshipservice.irp.MOKey;
import com.jalrorio.oss.nasda.relationshipservice.irp.RelationshipDef;

import java.io.Serializable;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import javax.ejb.EJBException;
import javax.ejb.EJBTransactionRolledbackException;
import javax.naming.NamingException;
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

/**
 * The inherited ObjectImpl methods (_request, _invoke, _releaseReply, _servant_preinvoke, _orb)
 * work through a delegate. That delegate is set when the stub is connected to an ORB or
 * unmarshalled, so a stub must be connected before any business method is called.
 */
public class _MofdRelationshipService_Stub extends Stub implements MofdRelationshipService, Remote {

	/**
	 * The one repository id this stub claims. It is static, so all instances share one array, and
	 * _ids is the only reader.
	 */
	private static final String[] _type_ids = { "RMI:com.jalrorio.oss.mofd.relationshipservice.MofdRelationshipService:0000000000000000" };

	/* (non-Javadoc)
	 * @see org.omg.CORBA.portable.ObjectImpl#_ids()
	 */
	public String[] _ids() {

		// Hands out a clone so that a caller who writes into the returned array cannot change the
		// id that later is_a or narrow checks see on this or any other instance.
		return _type_ids.clone();

	}

	/* (non-Javadoc)
	 * @see com.jalrorio.oss.mofd.relationshipservice.MofdRelationshipService#queryNasdaMOLiteObjects(java.util.List)
	 */
	public Collection queryNasdaMOLiteObjects(List param0)
			throws NamingException, InvalidArgumentException {

		// Receives the copied list on the local path only; on the remote path it stays null and is
		// never read.
		List _param0 = null;

		// This outer try catches every RemoteException raised inside the loop, including those
		// built by mapSystemException, UnexpectedException and wrapException, so none of them
		// escapes unconverted.
		try {
			// The loop repeats only on a remarshal request or when local dispatch is refused; each
			// pass tests locality again, so a retry may take the other path.
			while (true) {
				// Util.isLocal is true when the target servant lives in this ORB, and false for a
				// reference to another process.
				if (!Util.isLocal(this)) {
					// Declared outside the inner try so the finally block can release whichever
					// reply stream was obtained, from a normal reply or from an
					// ApplicationException.
					InputStream _in = null;
					try {
						// The second argument, true, asks for a reply. The operation name must
						// match the name the server side dispatches on, character for character.
						OutputStream _out = (OutputStream) this._request("queryNasdaMOLiteObjects", true);
						// List is an interface type, so it goes through writeAbstractObject, which
						// sends a remote object as a reference and anything else as a serialized
						// value.
						Util.writeAbstractObject(_out, param0);
						// _invoke sends the request and waits. It returns the reply stream on
						// success, or throws ApplicationException for a user exception,
						// RemarshalException when the request must be resent, or SystemException
						// for ORB-level failures.
						_in = (InputStream) this._invoke(_out);
						// The result is read as an abstract interface with Collection as the
						// expected type. The Class is looked up once through loadClass and kept in
						// collectionClass; the same cache-or-load ternary is used for every type
						// below.
						return (Collection) _in.read_abstract_interface(collectionClass != null ? collectionClass : (collectionClass = _MofdRelationshipService_Stub.loadClass("java.util.Collection")));
					} catch (ApplicationException _exception) {
						try {
							// Points _in at the exception's stream so that finally releases this
							// stream too.
							_in = (InputStream) _exception.getInputStream();
							// The first item in the exception body is its repository id. It is
							// matched against the ids of the declared exceptions; for example, the
							// NamingException id leads to a value read as
							// javax.naming.NamingException and thrown as that type.
							String _exception_id = _in.read_string();
							// An id that matches none of the tested ones becomes an
							// UnexpectedException. That is a RemoteException, so the outer handler
							// reports it as an EJBException.
							if (_exception_id.equals("IDL:javax/naming/NamingEx:1.0"))
								throw (NamingException) _in.read_value(namingExceptionClass != null ? namingExceptionClass : (namingExceptionClass = _MofdRelationshipService_Stub.loadClass("javax.naming.NamingException")));
							else if (_exception_id.equals("IDL:com/jalrorio/oss/nasda/access/irp/InvalidArgumentEx:1.0"))
								throw (InvalidArgumentException) _in.read_value(invalidArgumentExceptionClass != null ? invalidArgumentExceptionClass : (invalidArgumentExceptionClass = _MofdRelationshipService_Stub.loadClass("com.jalrorio.oss.nasda.access.irp.InvalidArgumentException")));
							else
								throw new UnexpectedException(_exception_id);
						} catch (SystemException ex) {
							// A SystemException raised while decoding the exception body is mapped
							// the same way as one raised by the call itself.
							throw Util.mapSystemException(ex);
						}
					} catch (RemarshalException _exception) {
						// The ORB signals that the request must be sent again, for example after a
						// location forward. Continue starts a fresh pass after finally has
						// released the old stream.
						continue;
					} catch (SystemException ex) {
						// mapSystemException turns a CORBA system exception into a RemoteException
						// subtype. TRANSACTION_ROLLEDBACK becomes TransactionRolledbackException,
						// which the first outer catch handles separately.
						throw Util.mapSystemException(ex);
					} finally {
						// Runs on return, throw and continue alike, and gives the reply buffers
						// back to the ORB before the method exits or retries.
						this._releaseReply(_in);
					}
				} else {
					// Asks the ORB for a servant that implements MofdRelationshipService for this
					// operation. It returns null when the call cannot be served locally at this
					// moment.
					ServantObject so = _servant_preinvoke("queryNasdaMOLiteObjects", mofdRelationshipServiceClass != null ? mofdRelationshipServiceClass : (mofdRelationshipServiceClass = _MofdRelationshipService_Stub.loadClass("com.jalrorio.oss.mofd.relationshipservice.MofdRelationshipService")));
					// On null, the else branch continues the loop, which re-tests isLocal and may
					// fall back to a remote request.
					if (so != null) {
						try {
							// The copy keeps pass-by-value semantics: changes the servant makes to
							// the list never reach the caller's list, as they could not over the
							// wire.
							_param0 = (List) Util.copyObject(param0, this._orb());
							// The servant is reached through the interface type, so any
							// implementation registered with the ORB is accepted.
							Collection _result = ((MofdRelationshipService) so.servant).queryNasdaMOLiteObjects(_param0);
							// The result is copied on the way back, so the caller cannot alter
							// objects the servant may still hold.
							Collection _oResult = (Collection) Util.copyObject(_result, this._orb());
							return _oResult;
						} catch (java.lang.Throwable _exception) {
							// Any Throwable, including one raised by the argument copy, is copied
							// first so the caller gets its own instance of the exception.
							Object _exOrig = Util.copyObject(_exception, this._orb());
							// The two declared checked exceptions are rethrown as they are.
							// Anything else goes through Util.wrapException, whose RemoteException
							// result reaches the outer handler and becomes an EJBException.
							if (_exOrig instanceof NamingException)
								throw (NamingException) _exOrig;
							else if (_exOrig instanceof InvalidArgumentException)
								throw (InvalidArgumentException) _exOrig;
							else
								throw Util.wrapException((java.lang.Throwable) _exOrig);
						} finally {
							// Every non-null preinvoke must be matched by exactly one postinvoke.
							// Putting it in finally keeps the pair intact when the servant throws.
							this._servant_postinvoke(so);
						}
					} else
						continue;
				}
			}
		} catch (TransactionRolledbackException ex) {
			// TransactionRolledbackException is itself a RemoteException, so this catch must stay
			// above the general one or it could never be reached. The message is null and the
			// original is kept as the cause.
			throw new EJBTransactionRolledbackException(null, ex);
		} catch (RemoteException ex) {
			// Every other remote failure leaves as the unchecked EJBException, which is why the
			// method does not declare RemoteException.
			throw new EJBException(ex);
		}
	}

	/* (non-Javadoc)
	 * @see com.jalrorio.oss.mofd.relationshipservice.MofdRelationshipService#getAssociatedObjectsFM(com.jalrorio.oss.nasda.relationshipservice.irp.MOKey, com.jalrorio.oss.nasda.relationshipservice.irp.RelationshipDef)
	 */
	public Set getAssociatedObjectsFM(MOKey param0, RelationshipDef param1)
			throws ClassCastException, NamingException,
			DesktopServiceException {

		// These hold the local-path copies of the key and the relationship definition; they are
		// unused on the remote path.
		MOKey _param0 = null;
		RelationshipDef _param1 = null;

		// The same retry, locality and conversion structure as queryNasdaMOLiteObjects applies
		// here, but with two value-typed arguments and a Set result.
		try {
			while (true) {
				if (!Util.isLocal(this)) {
					InputStream _in = null;
					try {
						// Requests the getAssociatedObjectsFM operation with a reply expected.
						OutputStream _out = (OutputStream) this._request("getAssociatedObjectsFM", true);
						// The key is written as a value with MOKey as its expected class. If the
						// runtime object is not Serializable, the cast throws ClassCastException
						// before anything is sent, and none of the handlers here catch it.
						_out.write_value((Serializable) param0, moKeyClass != null ? moKeyClass : (moKeyClass = _MofdRelationshipService_Stub.loadClass("com.jalrorio.oss.nasda.relationshipservice.irp.MOKey")));
						// The second argument must follow the first, because the server reads the
						// arguments in declaration order.
						_out.write_value((Serializable) param1, relationshipDefClass != null ? relationshipDefClass : (relationshipDefClass = _MofdRelationshipService_Stub.loadClass("com.jalrorio.oss.nasda.relationshipservice.irp.RelationshipDef")));
						_in = (InputStream) this._invoke(_out);
						// The Set arrives as an abstract interface, as a value or as a remote
						// reference, and is cast to Set.
						return (Set) _in.read_abstract_interface(setClass != null ? setClass : (setClass = _MofdRelationshipService_Stub.loadClass("java.util.Set")));
					} catch (ApplicationException _exception) {
						try {
							_in = (InputStream) _exception.getInputStream();
							String _exception_id = _in.read_string();
							// Four ids are recognised, and the last two both decode as
							// DesktopServiceException. A remote ClassCastException travels as an
							// application exception and is rethrown here as the unchecked
							// ClassCastException.
							if (_exception_id.equals("IDL:java/lang/ClassCastEx:1.0"))
								throw (ClassCastException) _in.read_value(classCastExceptionClass != null ? classCastExceptionClass : (classCastExceptionClass = _MofdRelationshipService_Stub.loadClass("java.lang.ClassCastException")));
							else if (_exception_id.equals("IDL:javax/naming/NamingEx:1.0"))
								throw (NamingException) _in.read_value(namingExceptionClass != null ? namingExceptionClass : (namingExceptionClass = _MofdRelationshipService_Stub.loadClass("javax.naming.NamingException")));
							else if (_exception_id.equals("IDL:com/jalrorio/oss/desktop/service/exception/DesktopServiceEx:1.0"))
								throw (DesktopServiceException) _in.read_value(desktopServiceExceptionClass != null ? desktopServiceExceptionClass : (desktopServiceExceptionClass = _MofdRelationshipService_Stub.loadClass("com.jalrorio.oss.desktop.service.exception.DesktopServiceException")));
							else if (_exception_id.equals("IDL:com/jalrorio/oss/desktop/service/_exception/DesktopServiceEx:1.0"))
								throw (DesktopServiceException) _in.read_value(desktopServiceExceptionClass != null ? desktopServiceExceptionClass : (desktopServiceExceptionClass = _MofdRelationshipService_Stub.loadClass("com.jalrorio.oss.desktop.service.exception.DesktopServiceException")));
							else
								throw new UnexpectedException(_exception_id);
						} catch (SystemException ex) {
							// A failure while reading the exception body becomes a RemoteException
							// like any other ORB failure.
							throw Util.mapSystemException(ex);
						}
					} catch (RemarshalException _exception) {
						// Retries the whole call from the locality test onward.
						continue;
					} catch (SystemException ex) {
						// Maps ORB failures of the request itself, such as a lost connection, into
						// RemoteException.
						throw Util.mapSystemException(ex);
					} finally {
						// Releases the reply stream on every exit; on a failure before any reply,
						// _in is still null.
						this._releaseReply(_in);
					}
				} else {
					// Local dispatch is requested under this operation's own name, with the shared
					// interface class.
					ServantObject so = _servant_preinvoke("getAssociatedObjectsFM", mofdRelationshipServiceClass != null ? mofdRelationshipServiceClass : (mofdRelationshipServiceClass = _MofdRelationshipService_Stub.loadClass("com.jalrorio.oss.mofd.relationshipservice.MofdRelationshipService")));
					if (so != null) {
						try {
							// copyObjects copies both arguments in one pass. An object reachable
							// from both the key and the definition therefore stays a single shared
							// object in the copies, just as it would after marshalling.
							Object[] copies = Util.copyObjects(new Object[] {param0,param1}, this._orb());
							// The copies come back in the order the array was built, so index 0 is
							// the key and index 1 is the definition.
							_param0	= (MOKey) copies[0];
							_param1	= (RelationshipDef) copies[1];
							// The servant receives only the copies and never the caller's objects.
							Set _result = ((MofdRelationshipService) so.servant).getAssociatedObjectsFM(_param0, _param1);
							// Copies the returned Set so that neither side can see the other's
							// later changes.
							Set _oResult = (Set) Util.copyObject(_result, this._orb());
							return _oResult;
						} catch (java.lang.Throwable _exception) {
							// The caught exception is copied before its type is tested, so all
							// checks below look at the caller's own copy.
							Object _exOrig = Util.copyObject(_exception, this._orb());
							// ClassCastException is tested first. Each declared type is then
							// rethrown unchanged, and only undeclared throwables are wrapped.
							if (_exOrig instanceof java.lang.ClassCastException)
								throw (java.lang.ClassCastException) _exOrig;
							else if (_exOrig instanceof NamingException)
								throw (NamingException) _exOrig;
							else if (_exOrig instanceof DesktopServiceException)
								throw (DesktopServiceException) _exOrig;
							else
								throw Util.wrapException((java.lang.Throwable) _exOrig);
						} finally {
							// Ends the local dispatch started by preinvoke, whatever the outcome.
							this._servant_postinvoke(so);
						}
					} else
						continue;
				}
			}
		} catch (TransactionRolledbackException ex) {
			// A rolled-back transaction is reported as EJBTransactionRolledbackException rather
			// than the general EJBException.
			throw new EJBTransactionRolledbackException(null, ex);
		} catch (RemoteException ex) {
			// Turns the remaining RemoteExceptions, including UnexpectedException, into
			// EJBException.
			throw new EJBException(ex);
		}
	}

	/* (non-Javadoc)
	 * @see com.jalrorio.oss.mofd.relationshipservice.MofdRelationshipService#queryNasdaMOLiteObject(java.lang.String)
	 */
	public MOLite queryNasdaMOLiteObject(String param0) throws NamingException,
			InvalidArgumentException {

		// A single String argument and an MOLite result; otherwise the flow matches the other
		// query methods.
		try {
			while (true) {
				if (!Util.isLocal(this)) {
					InputStream _in = null;
					try {
						OutputStream _out = (OutputStream) this._request("queryNasdaMOLiteObject", true);
						// The String is sent as a value typed by the cached String class.
						_out.write_value((java.io.Serializable) param0, stringClass != null ? stringClass : (stringClass = _MofdRelationshipService_Stub.loadClass("java.lang.String")));
						_in = (InputStream) this._invoke(_out);
						// MOLite is read as an abstract interface, so the server may return it
						// either by value or as a reference.
						return (MOLite) _in.read_abstract_interface(moLiteClass != null ? moLiteClass : (moLiteClass = _MofdRelationshipService_Stub.loadClass("com.jalrorio.oss.nasda.access.model.MOLite")));
					} catch (ApplicationException _exception) {
						try {
							_in = (InputStream) _exception.getInputStream();
							String _exception_id = _in.read_string();
							// Only the NamingException and InvalidArgumentException ids are
							// recognised; any other id yields UnexpectedException.
							if (_exception_id.equals("IDL:javax/naming/NamingEx:1.0"))
								throw (NamingException) _in.read_value(namingExceptionClass != null ? namingExceptionClass : (namingExceptionClass = _MofdRelationshipService_Stub.loadClass("javax.naming.NamingException")));
							else if (_exception_id.equals("IDL:com/jalrorio/oss/nasda/access/irp/InvalidArgumentEx:1.0"))
								throw (InvalidArgumentException) _in.read_value(invalidArgumentExceptionClass != null ? invalidArgumentExceptionClass : (invalidArgumentExceptionClass = _MofdRelationshipService_Stub.loadClass("com.jalrorio.oss.nasda.access.irp.InvalidArgumentException")));
							else
								throw new UnexpectedException(_exception_id);
						} catch (SystemException ex) {
							// Decoding failures are mapped to RemoteException here too.
							throw Util.mapSystemException(ex);
						}
					} catch (RemarshalException _exception) {
						continue;
					} catch (SystemException ex) {
						throw Util.mapSystemException(ex);
					} finally {
						this._releaseReply(_in);
					}
				} else {
					// The result is null when the servant cannot be used locally, and the loop
					// then retries.
					ServantObject so = _servant_preinvoke("queryNasdaMOLiteObject", mofdRelationshipServiceClass != null ? mofdRelationshipServiceClass : (mofdRelationshipServiceClass = _MofdRelationshipService_Stub.loadClass("com.jalrorio.oss.mofd.relationshipservice.MofdRelationshipService")));
					if (so != null) {
						try {
							// The String goes to the servant without a copy. Strings are
							// immutable, so sharing one cannot let either side change the other's
							// data.
							MOLite _result = ((MofdRelationshipService) so.servant).queryNasdaMOLiteObject(param0);
							// Only the result needs copying, because the argument was not copied.
							MOLite _oResult = (MOLite) Util.copyObject(_result, this._orb());
							return _oResult;
						} catch (java.lang.Throwable _exception) {
							// Exceptions are still copied before they are rethrown or wrapped.
							Object _exOrig = Util.copyObject(_exception, this._orb());
							if (_exOrig instanceof NamingException)
								throw (NamingException) _exOrig;
							else if (_exOrig instanceof InvalidArgumentException)
								throw (InvalidArgumentException) _exOrig;
							else
								throw Util.wrapException((java.lang.Throwable) _exOrig);
						} finally {
							this._servant_postinvoke(so);
						}
					} else
						continue;
				}
			}
		} catch (TransactionRolledbackException ex) {
			throw new EJBTransactionRolledbackException(null, ex);
		} catch (RemoteException ex) {
			throw new EJBException(ex);
		}
	}

	/* (non-Javadoc)
	 * @see com.jalrorio.oss.mofd.relationshipservice.MofdRelationshipService#queryByMOLites(java.util.List)
	 */
	public List queryByMOLites(List param0) throws NamingException,
			InvalidArgumentException {

		// Holds the copied list of MOLites for the local call.
		List _param0 = null;

		try {
			while (true) {
				if (!Util.isLocal(this)) {
					InputStream _in = null;
					try {
						// Requests the queryByMOLites operation.
						OutputStream _out = (OutputStream) this._request("queryByMOLites", true);
						// The list is sent through writeAbstractObject because its declared type
						// is an interface.
						Util.writeAbstractObject(_out, param0);
						_in = (InputStream) this._invoke(_out);
						// The result is read as an abstract List, and listClass is shared with the
						// other List-returning methods.
						return (List) _in.read_abstract_interface(listClass != null ? listClass : (listClass = _MofdRelationshipService_Stub.loadClass("java.util.List")));
					} catch (ApplicationException _exception) {
						try {
							_in = (InputStream) _exception.getInputStream();
							String _exception_id = _in.read_string();
							if (_exception_id.equals("IDL:javax/naming/NamingEx:1.0"))
								throw (NamingException) _in.read_value(namingExceptionClass != null ? namingExceptionClass : (namingExceptionClass = _MofdRelationshipService_Stub.loadClass("javax.naming.NamingException")));
							else if (_exception_id.equals("IDL:com/jalrorio/oss/nasda/access/irp/InvalidArgumentEx:1.0"))
								throw (InvalidArgumentException) _in.read_value(invalidArgumentExceptionClass != null ? invalidArgumentExceptionClass : (invalidArgumentExceptionClass = _MofdRelationshipService_Stub.loadClass("com.jalrorio.oss.nasda.access.irp.InvalidArgumentException")));
							else
								throw new UnexpectedException(_exception_id);
						} catch (SystemException ex) {
							throw Util.mapSystemException(ex);
						}
					} catch (RemarshalException _exception) {
						continue;
					} catch (SystemException ex) {
						throw Util.mapSystemException(ex);
					} finally {
						this._releaseReply(_in);
					}
				} else {
					ServantObject so = _servant_preinvoke("queryByMOLites", mofdRelationshipServiceClass != null ? mofdRelationshipServiceClass : (mofdRelationshipServiceClass = _MofdRelationshipService_Stub.loadClass("com.jalrorio.oss.mofd.relationshipservice.MofdRelationshipService")));
					if (so != null) {
						try {
							// Copies the caller's list so the servant works on its own instance.
							_param0 = (List) Util.copyObject(param0, this._orb());
							// Passes the copied list to the servant.
							List _result = ((MofdRelationshipService) so.servant).queryByMOLites(_param0);
							// Copies the returned list before handing it to the caller.
							List _oResult = (List) Util.copyObject(_result,	this._orb());
							return _oResult;
						} catch (java.lang.Throwable _exception) {
							// Copies the thrown exception before sorting it into declared and
							// undeclared types.
							Object _exOrig = Util.copyObject(_exception, this._orb());
							if (_exOrig instanceof NamingException)
								throw (NamingException) _exOrig;
							else if (_exOrig instanceof InvalidArgumentException)
								throw (InvalidArgumentException) _exOrig;
							else
								throw Util.wrapException((java.lang.Throwable) _exOrig);
						} finally {
							// Closes the local dispatch even when the servant throws.
							this._servant_postinvoke(so);
						}
					} else
						continue;
				}
			}
		} catch (TransactionRolledbackException ex) {
			// Handles a rollback the same way as in the other operations.
			throw new EJBTransactionRolledbackException(null, ex);
		} catch (RemoteException ex) {
			// All other remote failures surface as EJBException.
			throw new EJBException(ex);
		}
	}

	/* (non-Javadoc)
	 * @see com.jalrorio.oss.mofd.relationshipservice.MofdRelationshipService#associateWorkingSet(java.util.Collection, com.jalrorio.oss.nasda.relationshipservice.irp.MOKey)
	 */
	public void associateWorkingSet(Collection param0, MOKey param1)
			throws DesktopServiceException {

		// Local-path copies of the working-set collection and the key.
		Collection _param0 = null;
		MOKey _param1 = null;

		try {
			while (true) {
				if (!Util.isLocal(this)) {
					InputStream _in = null;
					try {
						// associateWorkingSet returns void, but a reply is still requested so that
						// exceptions can come back.
						OutputStream _out = (OutputStream) this._request("associateWorkingSet", true);
						// The Collection is written first, then the key; the order has to match
						// the server's read order.
						Util.writeAbstractObject(_out, param0);
						// The key is written as a value typed by the shared moKeyClass cache.
						_out.write_value((Serializable) param1,moKeyClass != null ? moKeyClass : (moKeyClass = _MofdRelationshipService_Stub.loadClass("com.jalrorio.oss.nasda.relationshipservice.irp.MOKey")));
						// The reply stream is ignored because a void operation returns nothing to
						// read; _in stays null on this path.
						this._invoke(_out);
						// A normal return still passes through finally, which releases the null
						// _in.
						return;
					} catch (ApplicationException _exception) {
						try {
							// Only exception replies give this method a stream to release.
							_in = (InputStream) _exception.getInputStream();
							String _exception_id = _in.read_string();
							// Only DesktopServiceException is declared, under either of two ids.
							// Any other id, including ClassCastException's, becomes
							// UnexpectedException and then EJBException.
							if (_exception_id.equals("IDL:com/jalrorio/oss/desktop/service/exception/DesktopServiceEx:1.0"))
								throw (DesktopServiceException) _in.read_value(desktopServiceExceptionClass != null ? desktopServiceExceptionClass : (desktopServiceExceptionClass = _MofdRelationshipService_Stub.loadClass("com.jalrorio.oss.desktop.service.exception.DesktopServiceException")));
							else if (_exception_id.equals("IDL:com/jalrorio/oss/desktop/service/_exception/DesktopServiceEx:1.0"))
								throw (DesktopServiceException) _in.read_value(desktopServiceExceptionClass != null ? desktopServiceExceptionClass : (desktopServiceExceptionClass = _MofdRelationshipService_Stub.loadClass("com.jalrorio.oss.desktop.service.exception.DesktopServiceException")));
							else
								throw new UnexpectedException(_exception_id);
						} catch (SystemException ex) {
							throw Util.mapSystemException(ex);
						}
					} catch (RemarshalException _exception) {
						// Resends the request from the top of the loop.
						continue;
					} catch (SystemException ex) {
						throw Util.mapSystemException(ex);
					} finally {
						// Releases the exception reply stream, if any.
						this._releaseReply(_in);
					}
				} else {
					// Asks the ORB for the servant under the associateWorkingSet operation name.
					ServantObject so = _servant_preinvoke("associateWorkingSet", mofdRelationshipServiceClass != null ? mofdRelationshipServiceClass : (mofdRelationshipServiceClass = _MofdRelationshipService_Stub.loadClass("com.jalrorio.oss.mofd.relationshipservice.MofdRelationshipService")));
					if (so != null) {
						try {
							// Both arguments are copied together, so sharing between the
							// collection and the key is kept in the copies.
							Object[] copies = Util.copyObjects(new Object[] {param0,param1}, this._orb());
							_param0	= (Collection) copies[0];
							_param1	= (MOKey) copies[1];
							((MofdRelationshipService) so.servant).associateWorkingSet(_param0, _param1);
							// Returns after the void servant call; finally still runs postinvoke.
							return;
						} catch (java.lang.Throwable _exception) {
							Object _exOrig = Util.copyObject(_exception, this._orb());
							// Only DesktopServiceException passes through unchanged; every other
							// throwable is wrapped and ends up as EJBException.
							if (_exOrig instanceof DesktopServiceException)
								throw (DesktopServiceException) _exOrig;
							else
								throw Util.wrapException((java.lang.Throwable) _exOrig);
						} finally {
							// Paired with the preinvoke above.
							this._servant_postinvoke(so);
						}
					} else
						continue;
				}
			}
		} catch (TransactionRolledbackException ex) {
			// Converts a transaction rollback reported by the ORB.
			throw new EJBTransactionRolledbackException(null, ex);
		} catch (RemoteException ex) {
			// Converts the remaining remote failures.
			throw new EJBException(ex);
		}
	}

	/* (non-Javadoc)
	 * @see com.jalrorio.oss.mofd.relationshipservice.MofdRelationshipService#getAssociatedObjectsOf(com.jalrorio.oss.nasda.relationshipservice.irp.MOKey, com.jalrorio.oss.nasda.relationshipservice.irp.RelationshipDef)
	 */
	public List getAssociatedObjectsOf(MOKey param0, RelationshipDef param1)
			throws ClassCastException, NamingException,
			InvalidArgumentException {

		// Copies for the local path; null on the remote path.
		MOKey _param0 = null;
		RelationshipDef _param1 = null;

		try {
			while (true) {
				if (!Util.isLocal(this)) {
					InputStream _in = null;
					try {
						// Requests getAssociatedObjectsOf; its arguments and exceptions are the
						// same as getAssociatedObjects, but it returns a List.
						OutputStream _out = (OutputStream) this._request("getAssociatedObjectsOf", true);
						// Writes the key first.
						_out.write_value((Serializable) param0, moKeyClass != null ? moKeyClass : (moKeyClass = _MofdRelationshipService_Stub.loadClass("com.jalrorio.oss.nasda.relationshipservice.irp.MOKey")));
						// Writes the relationship definition second.
						_out.write_value((Serializable) param1, relationshipDefClass != null ? relationshipDefClass : (relationshipDefClass = _MofdRelationshipService_Stub.loadClass("com.jalrorio.oss.nasda.relationshipservice.irp.RelationshipDef")));
						_in = (InputStream) this._invoke(_out);
						// Reads the List result as an abstract interface.
						return (List) _in.read_abstract_interface(listClass != null ? listClass : (listClass = _MofdRelationshipService_Stub.loadClass("java.util.List")));
					} catch (ApplicationException _exception) {
						try {
							_in = (InputStream) _exception.getInputStream();
							String _exception_id = _in.read_string();
							// Three declared exception ids are tested in turn; anything else
							// becomes UnexpectedException.
							if (_exception_id.equals("IDL:java/lang/ClassCastEx:1.0"))
								throw (ClassCastException) _in.read_value(classCastExceptionClass != null ? classCastExceptionClass : (classCastExceptionClass = _MofdRelationshipService_Stub.loadClass("java.lang.ClassCastException")));
							else if (_exception_id.equals("IDL:javax/naming/NamingEx:1.0"))
								throw (NamingException) _in.read_value(namingExceptionClass != null ? namingExceptionClass : (namingExceptionClass = _MofdRelationshipService_Stub.loadClass("javax.naming.NamingException")));
							else if (_exception_id.equals("IDL:com/jalrorio/oss/nasda/access/irp/InvalidArgumentEx:1.0"))
								throw (InvalidArgumentException) _in.read_value(invalidArgumentExceptionClass != null ? invalidArgumentExceptionClass : (invalidArgumentExceptionClass = _MofdRelationshipService_Stub.loadClass("com.jalrorio.oss.nasda.access.irp.InvalidArgumentException")));
							else
								throw new UnexpectedException(_exception_id);
						} catch (SystemException ex) {
							// Maps decoding failures of the exception body.
							throw Util.mapSystemException(ex);
						}
					} catch (RemarshalException _exception) {
						// Retries on the ORB's request.
						continue;
					} catch (SystemException ex) {
						throw Util.mapSystemException(ex);
					} finally {
						// Releases the reply stream on every exit.
						this._releaseReply(_in);
					}
				} else {
					// Local dispatch for getAssociatedObjectsOf.
					ServantObject so = _servant_preinvoke("getAssociatedObjectsOf", mofdRelationshipServiceClass != null ? mofdRelationshipServiceClass : (mofdRelationshipServiceClass = _MofdRelationshipService_Stub.loadClass("com.jalrorio.oss.mofd.relationshipservice.MofdRelationshipService")));
					if (so != null) {
						try {
							// Copies the key and definition as one group.
							Object[] copies = Util.copyObjects(new Object[] {param0,param1}, this._orb());
							_param0	= (MOKey) copies[0];
							_param1	= (RelationshipDef) copies[1];
							// Calls the servant with the copies.
							List _result = ((MofdRelationshipService) so.servant).getAssociatedObjectsOf(_param0, _param1);
							// Copies the List so the caller owns it.
							List _oResult = (List) Util.copyObject(_result, this._orb());
							return _oResult;
						} catch (java.lang.Throwable _exception) {
							Object _exOrig = Util.copyObject(_exception, this._orb());
							// ClassCastException, NamingException and InvalidArgumentException are
							// rethrown as they are; any other throwable is wrapped.
							if (_exOrig instanceof java.lang.ClassCastException)
								throw (java.lang.ClassCastException) _exOrig;
							else if (_exOrig instanceof NamingException)
								throw (NamingException) _exOrig;
							else if (_exOrig instanceof InvalidArgumentException)
								throw (InvalidArgumentException) _exOrig;
							else
								throw Util.wrapException((java.lang.Throwable) _exOrig);
						} finally {
							// Ends the local dispatch.
							this._servant_postinvoke(so);
						}
					} else
						continue;
				}
			}
		} catch (TransactionRolledbackException ex) {
			// Rollback conversion.
			throw new EJBTransactionRolledbackException(null, ex);
		} catch (RemoteException ex) {
			// General remote failure conversion.
			throw new EJBException(ex);
		}
	}

	/* (non-Javadoc)
	 * @see com.jalrorio.oss.mofd.relationshipservice.MofdRelationshipService#disassociateWorkingSet(java.util.Collection, com.jalrorio.oss.nasda.relationshipservice.irp.MOKey)
	 */
	public void disassociateWorkingSet(Collection param0, MOKey param1)
			throws DesktopServiceException {

		// Local copies for the disassociation call.
		Collection _param0 = null;
		MOKey _param1 = null;

		try {
			while (true) {
				if (!Util.isLocal(this)) {
					InputStream _in = null;
					try {
						// A reply is requested so that a DesktopServiceException can return even
						// though the operation is void.
						OutputStream _out = (OutputStream) this._request("disassociateWorkingSet", true);
						// The collection goes out as an abstract object.
						Util.writeAbstractObject(_out, param0);
						// The key follows as a value.
						_out.write_value((Serializable) param1,moKeyClass != null ? moKeyClass : (moKeyClass = _MofdRelationshipService_Stub.loadClass("com.jalrorio.oss.nasda.relationshipservice.irp.MOKey")));
						// There is no return value, so the reply stream is not kept.
						this._invoke(_out);
						return;
					} catch (ApplicationException _exception) {
						try {
							// Reads the exception body from the reply.
							_in = (InputStream) _exception.getInputStream();
							String _exception_id = _in.read_string();
							// Both DesktopServiceEx ids decode to the same class; other ids become
							// UnexpectedException.
							if (_exception_id.equals("IDL:com/jalrorio/oss/desktop/service/exception/DesktopServiceEx:1.0"))
								throw (DesktopServiceException) _in.read_value(desktopServiceExceptionClass != null ? desktopServiceExceptionClass : (desktopServiceExceptionClass = _MofdRelationshipService_Stub.loadClass("com.jalrorio.oss.desktop.service.exception.DesktopServiceException")));
							else if (_exception_id.equals("IDL:com/jalrorio/oss/desktop/service/_exception/DesktopServiceEx:1.0"))
								throw (DesktopServiceException) _in.read_value(desktopServiceExceptionClass != null ? desktopServiceExceptionClass : (desktopServiceExceptionClass = _MofdRelationshipService_Stub.loadClass("com.jalrorio.oss.desktop.service.exception.DesktopServiceException")));
							else
								throw new UnexpectedException(_exception_id);
						} catch (SystemException ex) {
							throw Util.mapSystemException(ex);
						}
					} catch (RemarshalException _exception) {
						// Resends on a remarshal request.
						continue;
					} catch (SystemException ex) {
						throw Util.mapSystemException(ex);
					} finally {
						// Releases the exception reply stream.
						this._releaseReply(_in);
					}
				} else {
					// Local dispatch for disassociateWorkingSet.
					ServantObject so = _servant_preinvoke("disassociateWorkingSet", mofdRelationshipServiceClass != null ? mofdRelationshipServiceClass : (mofdRelationshipServiceClass = _MofdRelationshipService_Stub.loadClass("com.jalrorio.oss.mofd.relationshipservice.MofdRelationshipService")));
					if (so != null) {
						try {
							// Copies the collection and key together before the servant sees them.
							Object[] copies = Util.copyObjects(new Object[] {param0,param1}, this._orb());
							_param0	= (Collection) copies[0];
							_param1	= (MOKey) copies[1];
							((MofdRelationshipService) so.servant).disassociateWorkingSet(_param0, _param1);
							// Returns after the void local call.
							return;
						} catch (java.lang.Throwable _exception) {
							Object _exOrig = Util.copyObject(_exception, this._orb());
							// Only DesktopServiceException is declared here, so everything else is
							// wrapped.
							if (_exOrig instanceof DesktopServiceException)
								throw (DesktopServiceException) _exOrig;
							else
								throw Util.wrapException((java.lang.Throwable) _exOrig);
						} finally {
							// Pairs with the preinvoke.
							this._servant_postinvoke(so);
						}
					} else
						continue;
				}
			}
		} catch (TransactionRolledbackException ex) {
			// Rollback conversion.
			throw new EJBTransactionRolledbackException(null, ex);
		} catch (RemoteException ex) {
			// General conversion.
			throw new EJBException(ex);
		}
	}

	/* (non-Javadoc)
	 * @see com.jalrorio.oss.mofd.relationshipservice.MofdRelationshipService#getAssociatedObjects(com.jalrorio.oss.nasda.relationshipservice.irp.MOKey, com.jalrorio.oss.nasda.relationshipservice.irp.RelationshipDef)
	 */
	public ArrayList getAssociatedObjects(MOKey param0, RelationshipDef param1)
			throws ClassCastException, NamingException,
			InvalidArgumentException {

		// Copies used only on the local path.
		MOKey _param0 = null;
		RelationshipDef _param1 = null;

		try {
			while (true) {
				if (!Util.isLocal(this)) {
					InputStream _in = null;
					try {
						// Requests getAssociatedObjects, whose declared return type is the
						// concrete ArrayList.
						OutputStream _out = (OutputStream) this._request("getAssociatedObjects", true);
						// Writes the key as a value.
						_out.write_value((Serializable) param0, moKeyClass != null ? moKeyClass : (moKeyClass = _MofdRelationshipService_Stub.loadClass("com.jalrorio.oss.nasda.relationshipservice.irp.MOKey")));
						// Writes the definition as a value.
						_out.write_value((Serializable) param1, relationshipDefClass != null ? relationshipDefClass : (relationshipDefClass = _MofdRelationshipService_Stub.loadClass("com.jalrorio.oss.nasda.relationshipservice.irp.RelationshipDef")));
						_in = (InputStream) this._invoke(_out);
						// Because the return type is a concrete class, the result is read with
						// read_value against ArrayList rather than as an abstract interface.
						return (ArrayList) _in.read_value(arrayListClass != null ? arrayListClass : (arrayListClass = _MofdRelationshipService_Stub.loadClass("java.util.ArrayList")));
					} catch (ApplicationException _exception) {
						try {
							_in = (InputStream) _exception.getInputStream();
							String _exception_id = _in.read_string();
							// The same three declared exceptions are handled as in
							// getAssociatedObjectsOf.
							if (_exception_id.equals("IDL:java/lang/ClassCastEx:1.0"))
								throw (ClassCastException) _in.read_value(classCastExceptionClass != null ? classCastExceptionClass : (classCastExceptionClass = _MofdRelationshipService_Stub.loadClass("java.lang.ClassCastException")));
							else if (_exception_id.equals("IDL:javax/naming/NamingEx:1.0"))
								throw (NamingException) _in.read_value(namingExceptionClass != null ? namingExceptionClass : (namingExceptionClass = _MofdRelationshipService_Stub.loadClass("javax.naming.NamingException")));
							else if (_exception_id.equals("IDL:com/jalrorio/oss/nasda/access/irp/InvalidArgumentEx:1.0"))
								throw (InvalidArgumentException) _in.read_value(invalidArgumentExceptionClass != null ? invalidArgumentExceptionClass : (invalidArgumentExceptionClass = _MofdRelationshipService_Stub.loadClass("com.jalrorio.oss.nasda.access.irp.InvalidArgumentException")));
							else
								throw new UnexpectedException(_exception_id);
						} catch (SystemException ex) {
							// Maps decoding failures.
							throw Util.mapSystemException(ex);
						}
					} catch (RemarshalException _exception) {
						// Retries.
						continue;
					} catch (SystemException ex) {
						throw Util.mapSystemException(ex);
					} finally {
						// Releases the reply.
						this._releaseReply(_in);
					}
				} else {
					// Local dispatch for getAssociatedObjects.
					ServantObject so = _servant_preinvoke("getAssociatedObjects", mofdRelationshipServiceClass != null ? mofdRelationshipServiceClass : (mofdRelationshipServiceClass = _MofdRelationshipService_Stub.loadClass("com.jalrorio.oss.mofd.relationshipservice.MofdRelationshipService")));
					if (so != null) {
						try {
							// Copies both arguments in one call.
							Object[] copies = Util.copyObjects(new Object[] {param0,param1}, this._orb());
							_param0	= (MOKey) copies[0];
							_param1	= (RelationshipDef) copies[1];
							ArrayList _result = ((MofdRelationshipService) so.servant).getAssociatedObjects(_param0, _param1);
							// Copies the returned ArrayList; the cast keeps the concrete type the
							// interface declares.
							ArrayList _oResult = (ArrayList) Util.copyObject(_result, this._orb());
							return _oResult;
						} catch (java.lang.Throwable _exception) {
							// Copies the exception before it is classified.
							Object _exOrig = Util.copyObject(_exception, this._orb());
							if (_exOrig instanceof java.lang.ClassCastException)
								throw (java.lang.ClassCastException) _exOrig;
							else if (_exOrig instanceof NamingException)
								throw (NamingException) _exOrig;
							else if (_exOrig instanceof InvalidArgumentException)
								throw (InvalidArgumentException) _exOrig;
							else
								throw Util.wrapException((java.lang.Throwable) _exOrig);
						} finally {
							// Ends the local dispatch.
							this._servant_postinvoke(so);
						}
					} else
						continue;
				}
			}
		} catch (TransactionRolledbackException ex) {
			// Rollback conversion.
			throw new EJBTransactionRolledbackException(null, ex);
		} catch (RemoteException ex) {
			// General conversion.
			throw new EJBException(ex);
		}
	}

	/* (non-Javadoc)
	 * @see com.jalrorio.oss.mofd.relationshipservice.MofdRelationshipService#getRelatedDns(com.jalrorio.oss.nasda.relationshipservice.irp.MOKey, com.jalrorio.oss.nasda.relationshipservice.irp.RelationshipDef)
	 */
	public List getRelatedDns(MOKey param0, RelationshipDef param1)
			throws ClassCastException, NamingException,
			InvalidArgumentException {

		// Local copies of the key and definition.
		MOKey _param0 = null;
		RelationshipDef _param1 = null;

		try {
			while (true) {
				if (!Util.isLocal(this)) {
					InputStream _in = null;
					try {
						// Requests getRelatedDns, which takes the same arguments as the
						// getAssociatedObjects family.
						OutputStream _out = (OutputStream) this._request("getRelatedDns", true);
						// Writes the key first.
						_out.write_value((Serializable) param0, moKeyClass != null ? moKeyClass : (moKeyClass = _MofdRelationshipService_Stub.loadClass("com.jalrorio.oss.nasda.relationshipservice.irp.MOKey")));
						// Writes the definition second.
						_out.write_value((Serializable) param1, relationshipDefClass != null ? relationshipDefClass : (relationshipDefClass = _MofdRelationshipService_Stub.loadClass("com.jalrorio.oss.nasda.relationshipservice.irp.RelationshipDef")));
						_in = (InputStream) this._invoke(_out);
						// Reads the List result as an abstract interface.
						return (List) _in.read_abstract_interface(listClass != null ? listClass : (listClass = _MofdRelationshipService_Stub.loadClass("java.util.List")));
					} catch (ApplicationException _exception) {
						try {
							_in = (InputStream) _exception.getInputStream();
							String _exception_id = _in.read_string();
							// Handles the three declared exception ids.
							if (_exception_id.equals("IDL:java/lang/ClassCastEx:1.0"))
								throw (ClassCastException) _in.read_value(classCastExceptionClass != null ? classCastExceptionClass : (classCastExceptionClass = _MofdRelationshipService_Stub.loadClass("java.lang.ClassCastException")));
							else if (_exception_id.equals("IDL:javax/naming/NamingEx:1.0"))
								throw (NamingException) _in.read_value(namingExceptionClass != null ? namingExceptionClass : (namingExceptionClass = _MofdRelationshipService_Stub.loadClass("javax.naming.NamingException")));
							else if (_exception_id.equals("IDL:com/jalrorio/oss/nasda/access/irp/InvalidArgumentEx:1.0"))
								throw (InvalidArgumentException) _in.read_value(invalidArgumentExceptionClass != null ? invalidArgumentExceptionClass : (invalidArgumentExceptionClass = _MofdRelationshipService_Stub.loadClass("com.jalrorio.oss.nasda.access.irp.InvalidArgumentException")));
							else
								throw new UnexpectedException(_exception_id);
						} catch (SystemException ex) {
							// Maps decoding failures.
							throw Util.mapSystemException(ex);
						}
					} catch (RemarshalException _exception) {
						// Retries.
						continue;
					} catch (SystemException ex) {
						throw Util.mapSystemException(ex);
					} finally {
						// Releases the reply.
						this._releaseReply(_in);
					}
				} else {
					// Local dispatch for getRelatedDns.
					ServantObject so = _servant_preinvoke("getRelatedDns", mofdRelationshipServiceClass != null ? mofdRelationshipServiceClass : (mofdRelationshipServiceClass = _MofdRelationshipService_Stub.loadClass("com.jalrorio.oss.mofd.relationshipservice.MofdRelationshipService")));
					if (so != null) {
						try {
							// Copies the arguments together.
							Object[] copies = Util.copyObjects(new Object[] {param0,param1}, this._orb());
							_param0	= (MOKey) copies[0];
							_param1	= (RelationshipDef) copies[1];
							// Calls the servant with the copies.
							List _result = ((MofdRelationshipService) so.servant).getRelatedDns(_param0, _param1);
							// Copies the result list back.
							List _oResult = (List) Util.copyObject(_result,	this._orb());
							return _oResult;
						} catch (java.lang.Throwable _exception) {
							// Copies the exception.
							Object _exOrig = Util.copyObject(_exception, this._orb());
							if (_exOrig instanceof java.lang.ClassCastException)
								throw (java.lang.ClassCastException) _exOrig;
							else if (_exOrig instanceof NamingException)
								throw (NamingException) _exOrig;
							else if (_exOrig instanceof InvalidArgumentException)
								throw (InvalidArgumentException) _exOrig;
							else
								throw Util.wrapException((java.lang.Throwable) _exOrig);
						} finally {
							// Ends the local dispatch.
							this._servant_postinvoke(so);
						}
					} else
						continue;
				}
			}
		} catch (TransactionRolledbackException ex) {
			// Rollback conversion.
			throw new EJBTransactionRolledbackException(null, ex);
		} catch (RemoteException ex) {
			// General conversion.
			throw new EJBException(ex);
		}
	}

	/* (non-Javadoc)
	 * @see com.jalrorio.oss.mofd.relationshipservice.MofdRelationshipService#queryNasdaRelatedMOLite(com.jalrorio.oss.nasda.relationshipservice.irp.RelationshipDef, com.jalrorio.oss.nasda.relationshipservice.irp.MOKey)
	 */
	public ManagedObject queryNasdaRelatedMOLite(RelationshipDef param0, MOKey param1)
			throws ClassCastException, NamingException,
			InvalidArgumentException {

		// Unlike the methods above, the definition comes first and the key second.
		RelationshipDef _param0 = null;
		MOKey _param1 = null;

		try {
			while (true) {
				if (!Util.isLocal(this)) {
					InputStream _in = null;
					try {
						// Requests queryNasdaRelatedMOLite.
						OutputStream _out = (OutputStream) this._request("queryNasdaRelatedMOLite", true);
						// The definition is written first, matching this method's parameter order,
						// which is the reverse of getAssociatedObjects.
						_out.write_value((Serializable) param0, relationshipDefClass != null ? relationshipDefClass : (relationshipDefClass = _MofdRelationshipService_Stub.loadClass("com.jalrorio.oss.nasda.relationshipservice.irp.RelationshipDef")));
						// The key is written second.
						_out.write_value((Serializable) param1, moKeyClass != null ? moKeyClass : (moKeyClass = _MofdRelationshipService_Stub.loadClass("com.jalrorio.oss.nasda.relationshipservice.irp.MOKey")));
						_in = (InputStream) this._invoke(_out);
						// The result is read as an abstract ManagedObject.
						return (ManagedObject) _in.read_abstract_interface(managedObjectClass != null ? managedObjectClass : (managedObjectClass = _MofdRelationshipService_Stub.loadClass("com.jalrorio.oss.nasda.access.model.ManagedObject")));
					} catch (ApplicationException _exception) {
						try {
							_in = (InputStream) _exception.getInputStream();
							String _exception_id = _in.read_string();
							// Recognises the same three declared exception ids.
							if (_exception_id.equals("IDL:java/lang/ClassCastEx:1.0"))
								throw (ClassCastException) _in.read_value(classCastExceptionClass != null ? classCastExceptionClass : (classCastExceptionClass = _MofdRelationshipService_Stub.loadClass("java.lang.ClassCastException")));
							else if (_exception_id.equals("IDL:javax/naming/NamingEx:1.0"))
								throw (NamingException) _in.read_value(namingExceptionClass != null ? namingExceptionClass : (namingExceptionClass = _MofdRelationshipService_Stub.loadClass("javax.naming.NamingException")));
							else if (_exception_id.equals("IDL:com/jalrorio/oss/nasda/access/irp/InvalidArgumentEx:1.0"))
								throw (InvalidArgumentException) _in.read_value(invalidArgumentExceptionClass != null ? invalidArgumentExceptionClass : (invalidArgumentExceptionClass = _MofdRelationshipService_Stub.loadClass("com.jalrorio.oss.nasda.access.irp.InvalidArgumentException")));
							else
								throw new UnexpectedException(_exception_id);
						} catch (SystemException ex) {
							// Maps decoding failures.
							throw Util.mapSystemException(ex);
						}
					} catch (RemarshalException _exception) {
						// Retries.
						continue;
					} catch (SystemException ex) {
						throw Util.mapSystemException(ex);
					} finally {
						// Releases the reply.
						this._releaseReply(_in);
					}
				} else {
					// Local dispatch for queryNasdaRelatedMOLite.
					ServantObject so = _servant_preinvoke("queryNasdaRelatedMOLite", mofdRelationshipServiceClass != null ? mofdRelationshipServiceClass : (mofdRelationshipServiceClass = _MofdRelationshipService_Stub.loadClass("com.jalrorio.oss.mofd.relationshipservice.MofdRelationshipService")));
					if (so != null) {
						try {
							// Index 0 is the definition and index 1 is the key, following this
							// method's argument order.
							Object[] copies = Util.copyObjects(new Object[] {param0,param1}, this._orb());
							_param0	= (RelationshipDef) copies[0];
							_param1	= (MOKey) copies[1];
							// Calls the servant with the copies in declaration order.
							ManagedObject _result = ((MofdRelationshipService) so.servant).queryNasdaRelatedMOLite(_param0, _param1);
							// Copies the ManagedObject before returning it.
							ManagedObject _oResult = (ManagedObject) Util.copyObject(_result, this._orb());
							return _oResult;
						} catch (java.lang.Throwable _exception) {
							// Copies the exception.
							Object _exOrig = Util.copyObject(_exception, this._orb());
							if (_exOrig instanceof java.lang.ClassCastException)
								throw (java.lang.ClassCastException) _exOrig;
							else if (_exOrig instanceof NamingException)
								throw (NamingException) _exOrig;
							else if (_exOrig instanceof InvalidArgumentException)
								throw (InvalidArgumentException) _exOrig;
							else
								throw Util.wrapException((java.lang.Throwable) _exOrig);
						} finally {
							// Ends the local dispatch.
							this._servant_postinvoke(so);
						}
					} else
						continue;
				}
			}
		} catch (TransactionRolledbackException ex) {
			// Rollback conversion.
			throw new EJBTransactionRolledbackException(null, ex);
		} catch (RemoteException ex) {
			// General conversion.
			throw new EJBException(ex);
		}
	}

	/* (non-Javadoc)
	 * @see com.jalrorio.oss.mofd.relationshipservice.MofdRelationshipService#removeRelationshipAssociation(java.util.Set)
	 */
	public void removeRelationshipAssociation(Set param0)
			throws DesktopServiceException {

		// Local copy of the set to be removed.
		Set _param0 = null;

		try {
			while (true) {
				if (!Util.isLocal(this)) {
					InputStream _in = null;
					try {
						// Requests removeRelationshipAssociation with a reply expected so that
						// exceptions can return.
						OutputStream _out = (OutputStream) this._request("removeRelationshipAssociation", true);
						// The Set is written as an abstract object.
						Util.writeAbstractObject(_out, param0);
						// The operation is void, so the reply is not read.
						this._invoke(_out);
						// Finally still runs and releases the null _in.
						return;
					} catch (ApplicationException _exception) {
						try {
							// Reads the exception body.
							_in = (InputStream) _exception.getInputStream();
							String _exception_id = _in.read_string();
							// Both DesktopServiceEx ids decode to DesktopServiceException; other
							// ids become UnexpectedException.
							if (_exception_id.equals("IDL:com/jalrorio/oss/desktop/service/exception/DesktopServiceEx:1.0"))
								throw (DesktopServiceException) _in.read_value(desktopServiceExceptionClass != null ? desktopServiceExceptionClass : (desktopServiceExceptionClass = _MofdRelationshipService_Stub.loadClass("com.jalrorio.oss.desktop.service.exception.DesktopServiceException")));
							else if (_exception_id.equals("IDL:com/jalrorio/oss/desktop/service/_exception/DesktopServiceEx:1.0"))
								throw (DesktopServiceException) _in.read_value(desktopServiceExceptionClass != null ? desktopServiceExceptionClass : (desktopServiceExceptionClass = _MofdRelationshipService_Stub.loadClass("com.jalrorio.oss.desktop.service.exception.DesktopServiceException")));
							else
								throw new UnexpectedException(_exception_id);
						} catch (SystemException ex) {
							throw Util.mapSystemException(ex);
						}
					} catch (RemarshalException _exception) {
						// Retries.
						continue;
					} catch (SystemException ex) {
						throw Util.mapSystemException(ex);
					} finally {
						// Releases the reply.
						this._releaseReply(_in);
					}
				} else {
					// Local dispatch for removeRelationshipAssociation.
					ServantObject so = _servant_preinvoke("removeRelationshipAssociation", mofdRelationshipServiceClass != null ? mofdRelationshipServiceClass : (mofdRelationshipServiceClass = _MofdRelationshipService_Stub.loadClass("com.jalrorio.oss.mofd.relationshipservice.MofdRelationshipService")));
					if (so != null) {
						try {
							// A single argument is copied with copyObject rather than copyObjects.
							_param0	= (Set) Util.copyObject(param0, this._orb());
							((MofdRelationshipService) so.servant).removeRelationshipAssociation(_param0);
							// Returns after the void local call.
							return;
						} catch (java.lang.Throwable _exception) {
							Object _exOrig = Util.copyObject(_exception, this._orb());
							// Only DesktopServiceException is declared; other throwables are
							// wrapped.
							if (_exOrig instanceof DesktopServiceException)
								throw (DesktopServiceException) _exOrig;
							else
								throw Util.wrapException((java.lang.Throwable) _exOrig);
						} finally {
							// Ends the local dispatch.
							this._servant_postinvoke(so);
						}
					} else
						continue;
				}
			}
		} catch (TransactionRolledbackException ex) {
			// Rollback conversion.
			throw new EJBTransactionRolledbackException(null, ex);
		} catch (RemoteException ex) {
			// General conversion.
			throw new EJBException(ex);
		}
	}

	/* (non-Javadoc)
	 * @see com.jalrorio.oss.mofd.relationshipservice.MofdRelationshipService#deleteRelationshipIfAnyBeforeObjectDeletion(java.util.List, com.jalrorio.oss.nasda.relationshipservice.irp.RelationshipDef)
	 */
	public void deleteRelationshipIfAnyBeforeObjectDeletion(List param0,
			RelationshipDef param1) throws ClassCastException, NamingException {

		// Local copies of the list and definition.
		List _param0 = null;
		RelationshipDef _param1 = null;

		try {
			while (true) {
				if (!Util.isLocal(this)) {
					InputStream _in = null;
					try {
						// Requests deleteRelationshipIfAnyBeforeObjectDeletion.
						OutputStream _out = (OutputStream) this._request("deleteRelationshipIfAnyBeforeObjectDeletion", true);
						// The list goes first as an abstract object.
						Util.writeAbstractObject(_out, param0);
						// The definition follows as a value.
						_out.write_value((Serializable) param1, relationshipDefClass != null ? relationshipDefClass : (relationshipDefClass = _MofdRelationshipService_Stub.loadClass("com.jalrorio.oss.nasda.relationshipservice.irp.RelationshipDef")));
						// The operation is void, so the reply body is ignored.
						this._invoke(_out);
						// Returns through finally.
						return;
					} catch (ApplicationException _exception) {
						try {
							// Reads the exception body.
							_in = (InputStream) _exception.getInputStream();
							String _exception_id = _in.read_string();
							// Only ClassCastException and NamingException are recognised here, so
							// a reply carrying InvalidArgumentException's id would surface as
							// UnexpectedException.
							if (_exception_id.equals("IDL:java/lang/ClassCastEx:1.0"))
								throw (ClassCastException) _in.read_value(classCastExceptionClass != null ? classCastExceptionClass : (classCastExceptionClass = _MofdRelationshipService_Stub.loadClass("java.lang.ClassCastException")));
							else if (_exception_id.equals("IDL:javax/naming/NamingEx:1.0"))
								throw (NamingException) _in.read_value(namingExceptionClass != null ? namingExceptionClass : (namingExceptionClass = _MofdRelationshipService_Stub.loadClass("javax.naming.NamingException")));
							else
								throw new UnexpectedException(_exception_id);
						} catch (SystemException ex) {
							// Maps decoding failures.
							throw Util.mapSystemException(ex);
						}
					} catch (RemarshalException _exception) {
						// Retries.
						continue;
					} catch (SystemException ex) {
						throw Util.mapSystemException(ex);
					} finally {
						// Releases the reply.
						this._releaseReply(_in);
					}
				} else {
					// Local dispatch for this operation.
					ServantObject so = _servant_preinvoke("deleteRelationshipIfAnyBeforeObjectDeletion", mofdRelationshipServiceClass != null ? mofdRelationshipServiceClass : (mofdRelationshipServiceClass = _MofdRelationshipService_Stub.loadClass("com.jalrorio.oss.mofd.relationshipservice.MofdRelationshipService")));
					if (so != null) {
						try {
							// Copies the list and definition together.
							Object[] copies = Util.copyObjects(new Object[] {param0,param1}, this._orb());
							_param0	= (List) copies[0];
							_param1	= (RelationshipDef) copies[1];
							((MofdRelationshipService) so.servant).deleteRelationshipIfAnyBeforeObjectDeletion(_param0, _param1);
							// Returns after the void call.
							return;
						} catch (java.lang.Throwable _exception) {
							Object _exOrig = Util.copyObject(_exception, this._orb());
							// The two declared types pass through; anything else is wrapped.
							if (_exOrig instanceof java.lang.ClassCastException)
								throw (java.lang.ClassCastException) _exOrig;
							else if (_exOrig instanceof NamingException)
								throw (NamingException) _exOrig;
							else
								throw Util.wrapException((java.lang.Throwable) _exOrig);
						} finally {
							// Ends the local dispatch.
							this._servant_postinvoke(so);
						}
					} else
						continue;
				}
			}
		} catch (TransactionRolledbackException ex) {
			// Rollback conversion.
			throw new EJBTransactionRolledbackException(null, ex);
		} catch (RemoteException ex) {
			// General conversion.
			throw new EJBException(ex);
		}
	}

	/* (non-Javadoc)
	 * @see com.jalrorio.oss.mofd.relationshipservice.MofdRelationshipService#updateRelationship(com.jalrorio.oss.nasda.relationshipservice.irp.RelationshipDef, com.jalrorio.oss.nasda.relationshipservice.irp.MOKey, com.jalrorio.oss.nasda.relationshipservice.irp.MOKey)
	 */
	public void updateRelationship(RelationshipDef param0, MOKey param1,
			MOKey param2) throws ClassCastException, NamingException {

		// Three copies for the local path: one definition and two keys.
		RelationshipDef _param0 = null;
		MOKey _param1 = null;
		MOKey _param2 = null;

		try {
			while (true) {
				if (!Util.isLocal(this)) {
					InputStream _in = null;
					try {
						// Requests updateRelationship.
						OutputStream _out = (OutputStream) this._request("updateRelationship", true);
						// Writes the definition first.
						_out.write_value((Serializable) param0, relationshipDefClass != null ? relationshipDefClass : (relationshipDefClass = _MofdRelationshipService_Stub.loadClass("com.jalrorio.oss.nasda.relationshipservice.irp.RelationshipDef")));
						// The first key uses the shared moKeyClass cache.
						_out.write_value((Serializable) param1, moKeyClass != null ? moKeyClass : (moKeyClass = _MofdRelationshipService_Stub.loadClass("com.jalrorio.oss.nasda.relationshipservice.irp.MOKey")));
						// The second key reuses the same cache; its position after the first key
						// is what tells the two apart on the server.
						_out.write_value((Serializable) param2, moKeyClass != null ? moKeyClass : (moKeyClass = _MofdRelationshipService_Stub.loadClass("com.jalrorio.oss.nasda.relationshipservice.irp.MOKey")));
						// The operation is void, so the reply is not read.
						this._invoke(_out);
						// Returns through finally.
						return;
					} catch (ApplicationException _exception) {
						try {
							// Reads the exception body.
							_in = (InputStream) _exception.getInputStream();
							String _exception_id = _in.read_string();
							// Only the ClassCastException and NamingException ids are recognised.
							if (_exception_id.equals("IDL:java/lang/ClassCastEx:1.0"))
								throw (ClassCastException) _in.read_value(classCastExceptionClass != null ? classCastExceptionClass : (classCastExceptionClass = _MofdRelationshipService_Stub.loadClass("java.lang.ClassCastException")));
							else if (_exception_id.equals("IDL:javax/naming/NamingEx:1.0"))
								throw (NamingException) _in.read_value(namingExceptionClass != null ? namingExceptionClass : (namingExceptionClass = _MofdRelationshipService_Stub.loadClass("javax.naming.NamingException")));
							else
								throw new UnexpectedException(_exception_id);
						} catch (SystemException ex) {
							// Maps decoding failures.
							throw Util.mapSystemException(ex);
						}
					} catch (RemarshalException _exception) {
						// Retries.
						continue;
					} catch (SystemException ex) {
						throw Util.mapSystemException(ex);
					} finally {
						// Releases the reply.
						this._releaseReply(_in);
					}
				} else {
					// Local dispatch for updateRelationship.
					ServantObject so = _servant_preinvoke("updateRelationship", mofdRelationshipServiceClass != null ? mofdRelationshipServiceClass : (mofdRelationshipServiceClass = _MofdRelationshipService_Stub.loadClass("com.jalrorio.oss.mofd.relationshipservice.MofdRelationshipService")));
					if (so != null) {
						try {
							// Copies all three arguments in one call. If param1 and param2 are the
							// same key object, copies[1] and copies[2] are also one object, as
							// they would be after marshalling.
							Object[] copies = Util.copyObjects(new Object[] {param0,param1,param2}, this._orb());
							// Index 0 holds the definition.
							_param0	= (RelationshipDef) copies[0];
							// Index 1 holds the first key.
							_param1	= (MOKey) copies[1];
							// Index 2 holds the second key.
							_param2	= (MOKey) copies[2];
							((MofdRelationshipService) so.servant).updateRelationship(_param0, _param1, _param2);
							// Returns after the void call.
							return;
						} catch (java.lang.Throwable _exception) {
							Object _exOrig = Util.copyObject(_exception, this._orb());
							// The two declared types pass through; anything else is wrapped.
							if (_exOrig instanceof java.lang.ClassCastException)
								throw (java.lang.ClassCastException) _exOrig;
							else if (_exOrig instanceof NamingException)
								throw (NamingException) _exOrig;
							else
								throw Util.wrapException((java.lang.Throwable) _exOrig);
						} finally {
							// Ends the local dispatch.
							this._servant_postinvoke(so);
						}
					} else
						continue;
				}
			}
		} catch (TransactionRolledbackException ex) {
			// Rollback conversion.
			throw new EJBTransactionRolledbackException(null, ex);
		} catch (RemoteException ex) {
			// General conversion.
			throw new EJBException(ex);
		}
	}

	/**
	 * Resolves a class by its full name with Class.forName, which uses this stub's class loader. A
	 * missing class is rethrown as NoClassDefFoundError, an Error, so the inline cache expressions
	 * need no checked-exception handling. For example, the first queryNasdaMOLiteObjects call
	 * loads java.util.Collection and stores it in collectionClass.
	 */
	static Class loadClass(String className) {

		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}

	}

	/**
	 * These static caches start as null and are each filled on first use by the ternary at the
	 * point of use. They are shared by every instance and every method, so each class is loaded
	 * only once in the normal case.
	 */
	static Class collectionClass = null;
	static Class namingExceptionClass = null;
	static Class invalidArgumentExceptionClass = null;
	/**
	 * Read by the preinvoke step of every local path.
	 */
	static Class mofdRelationshipServiceClass = null;
	/**
	 * Shared by every MOKey argument, including both keys of updateRelationship.
	 */
	static Class moKeyClass = null;
	static Class relationshipDefClass = null;
	static Class setClass = null;
	static Class classCastExceptionClass = null;
	/**
	 * Filled by whichever of the DesktopServiceEx ids is decoded first.
	 */
	static Class desktopServiceExceptionClass = null;
	static Class stringClass = null;
	static Class moLiteClass = null;
	static Class listClass = null;
	/**
	 * Used only by getAssociatedObjects, which reads a concrete ArrayList value.
	 */
	static Class arrayListClass = null;
	/**
	 * Used only for the queryNasdaRelatedMOLite result.
	 */
	static Class managedObjectClass = null;

}
