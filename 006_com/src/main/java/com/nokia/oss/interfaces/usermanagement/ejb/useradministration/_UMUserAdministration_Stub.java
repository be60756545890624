/*
 * Client-side RMI-IIOP stub for UMUserAdministration: each interface method either calls a servant
 * that lives in the same ORB or sends an IIOP request to a remote one, and returns the same result
 * type either way. Each such method first asks Util.isLocal. The local path brackets the servant
 * call with _servant_preinvoke and _servant_postinvoke and passes argument, result and exception
 * objects through Util.copyObject or copyObjects, which gives pass-by-value behaviour like a
 * remote call. The remote path writes arguments to a request stream in parameter order, calls
 * _invoke, reads the typed reply and hands the reply stream back with _releaseReply. Declared
 * application exceptions are rebuilt from their repository id, other ids become
 * UnexpectedException, CORBA system exceptions become RemoteException, and a RemarshalException or
 * a null ServantObject makes the method call itself again; the static Class fields are caches
 * shared by all methods and filled on first use through class$.
 */
package com.nokia.oss.interfaces.usermanagement.ejb.useradministration;

import com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO;
import com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserAccountDetailsDTO;
import com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserAuditProfileDTO;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.List;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.OutputStream;
import org.omg.CORBA_2_3.portable.InputStream;
import com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserGroupDTO;
import org.omg.CORBA.portable.ObjectImpl;
import com.nokia.oss.interfaces.usermanagement.exceptions.UMException;
import javax.ejb.EJBHome;
import javax.rmi.PortableRemoteObject;
import javax.ejb.Handle;
import javax.ejb.EJBObject;
import com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserPreferencesDTO;
import javax.ejb.RemoveException;
import com.nokia.oss.interfaces.usermanagement.dtos.useradministration.LoginDetailsDTO;
import com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserCredentialDTO;

// RMI-IIOP client stub for the UMUserAdministration remote interface.
public class _UMUserAdministration_Stub extends Stub implements
		UMUserAdministration {

	/**
	 * Repository ids of the target: the first for the UMUserAdministration interface, the second
	 * for EJBObject. _ids returns them to the ORB layer whenever it asks which types the target
	 * object supports. The array is static, so every stub instance reports the same list.
	 */
	private static final String[] _type_ids = {
			"RMI:com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration:0000000000000000",
			"RMI:javax.ejb.EJBObject:0000000000000000" };

	/**
	 * Answers the ORB's question about supported types. The try and rethrow$ pair only passes any
	 * throwable on as the same object, so this method behaves as if it had no handler.
	 */
	public String[] _ids() {
		try {
			// A clone is handed out, so a caller that writes into the returned array cannot change
			// the shared static list that every instance reports.
			String[] as = (String[]) _type_ids.clone();
			return as;
		} catch (Throwable undeclared) {
			throw rethrow$(undeclared);
		}
	}

	/**
	 * Carries activateAccounts, with an audit profile and a list of account ids, to the servant or
	 * the server, and returns the UMStatusDTO that comes back. The local branch returns on every
	 * path, so the remote code below it runs only when Util.isLocal is false. For example, a
	 * profile and a list of three ids become two values written in that order, and the reply is
	 * read as exactly one UMStatusDTO value.
	 */
	public UMStatusDTO activateAccounts(UserAuditProfileDTO userAuditProfile,
			List accountIdList) throws RemoteException {
		// The outer try exists only so that every throwable, declared or not, leaves through
		// rethrow$ at the end as the same object.
		try {
			// Same JVM: call the servant directly on copies of the arguments
			if (Util.isLocal(this)) {
				// Asks the ORB for the servant under the operation name; the Class argument,
				// cached in a static field after its first use, names the interface the servant is
				// expected to implement, which is why servantobject.servant can be cast to
				// UMUserAdministration below.
				ServantObject servantobject = _servant_preinvoke("activateAccounts",
						class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration != null ? class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration
								: (class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration")));
				// A null ServantObject means the local call cannot go ahead now; calling the
				// method again re-runs Util.isLocal, so the call may take the remote path instead.
				if (servantobject == null)
					return activateAccounts(userAuditProfile, accountIdList);
				try {
					// The element order of this array fixes the indexes read below: index 0 is the
					// audit profile and index 1 the id list. Reordering one side without the other
					// would break the casts.
					Object aobj[] = Util.copyObjects(new Object[] {
							userAuditProfile, accountIdList }, _orb());
					UserAuditProfileDTO copiedAuditProfile = (UserAuditProfileDTO) aobj[0];
					List copiedIdList = (List) aobj[1];
					UMStatusDTO umstatusdto = ((UMUserAdministration) servantobject.servant)
							.activateAccounts(copiedAuditProfile, copiedIdList);
					// The status is copied before it is returned, so later changes the servant
					// makes to its own object do not show through to the caller.
					return (UMStatusDTO) Util.copyObject(umstatusdto, _orb());
				} catch (Throwable throwable) {
					// Whatever the servant throws is copied first so the caller never holds the
					// servant's exception object; activateAccounts declares no application
					// exception, so no instanceof check comes before the wrapping.
					Throwable throwable1 = (Throwable) Util.copyObject(throwable,
							_orb());
					// wrapException yields the exception a remote caller would receive for this
					// throwable, and it is thrown in place of the original.
					throw Util.wrapException(throwable1);
				} finally {
					// Runs on success and on failure and closes the bracket opened by
					// _servant_preinvoke; leaving it out would leave the servant call unfinished
					// as far as the ORB is concerned.
					_servant_postinvoke(servantobject);
				}
			}
			// Declared outside the try so the finally step can release whichever reply stream was
			// assigned last, the normal reply or the exception's; it stays null if _invoke never
			// returned, and _releaseReply does nothing with null.
			org.omg.CORBA_2_3.portable.InputStream mc_in = null;
			try {
				// The second argument true asks for a response; the returned stream is the request
				// body the arguments are written into.
				OutputStream _output = (OutputStream) _request("activateAccounts",
						true);
				// Written as a value type with its declared Class so the receiving side can
				// unmarshal it as a UserAuditProfileDTO.
				_output.write_value(userAuditProfile,
						class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO != null ? class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO
								: (class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserAuditProfileDTO")));
				// The list is cast to Serializable because write_value takes a Serializable; a
				// precondition is that the List object really is Serializable, otherwise this cast
				// throws ClassCastException before anything is sent.
				_output.write_value((Serializable) accountIdList,
						class$java$util$List != null ? class$java$util$List
								: (class$java$util$List = class$("java.util.List")));
				// _invoke sends the request and blocks until the reply stream arrives; the cast is
				// to the CORBA_2_3 InputStream because read_value with a Class argument is defined
				// there.
				mc_in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_output);
				// The only reply content is one UMStatusDTO value, read with its Class as the
				// expected type.
				UMStatusDTO result = (UMStatusDTO) mc_in
						.read_value(class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO != null ? class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO
								: (class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO")));
				return result;
			} catch (ApplicationException mc_ex) {
				// The exception's own stream replaces mc_in, so the finally step releases this
				// stream rather than the null left by the failed _invoke.
				mc_in = (org.omg.CORBA_2_3.portable.InputStream) mc_ex
						.getInputStream();
				// The repository id is the first thing in an application-exception reply.
				String mc_id = mc_in.read_string();
				// activateAccounts declares no application exception, so whatever id arrives only
				// becomes the message of an UnexpectedException.
				throw new UnexpectedException(mc_id);
			} catch (RemarshalException rm_ec) {
				// The ORB asks for the request to be sent again; the method calls itself with the
				// original arguments, so the resend writes exactly the same values in a fresh
				// request.
				return activateAccounts(userAuditProfile, accountIdList);
			} catch (SystemException mc_ex) {
				// CORBA system exceptions, for example a communication failure, are turned into
				// the matching RemoteException so callers only deal with the declared throws
				// clause.
				throw Util.mapSystemException(mc_ex);
			} finally {
				// Hands the reply stream back to the ORB once unmarshalling is done; this runs on
				// the normal return, on both catch branches and on the retry return.
				_releaseReply(mc_in);
			}
		} catch (Throwable undeclared) {
			// The same throwable object is rethrown; nothing is wrapped here, so RemoteException
			// and unchecked exceptions from above reach the caller as they were thrown.
			throw rethrow$(undeclared);
		}
	}

	/**
	 * Same dispatch as activateAccounts, under the operation name activateUsers and with
	 * userIdList as the second value. The operation string is what the server dispatches on, so it
	 * has to match the server's name exactly; an unknown name comes back as a CORBA system
	 * exception, which reaches the caller as a RemoteException through mapSystemException.
	 */
	public UMStatusDTO activateUsers(UserAuditProfileDTO userAuditProfile,
			List userIdList) throws RemoteException {
		try {
			// Util.isLocal asks the stub's delegate whether the target object lives in this ORB;
			// only then may the servant be reached directly.
			if (Util.isLocal(this)) {
				ServantObject servantobject = _servant_preinvoke("activateUsers",
						class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration != null ? class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration
								: (class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration")));
				// A null ServantObject sends the call round again; each round repeats the isLocal
				// test before anything else.
				if (servantobject == null)
					return activateUsers(userAuditProfile, userIdList);
				try {
					// Both arguments are copied in one copyObjects call, which keeps any sharing
					// between them in the copies, for example a list object that is also reachable
					// from the profile.
					Object aobj[] = Util.copyObjects(new Object[] {
							userAuditProfile, userIdList }, _orb());
					UserAuditProfileDTO copiedAuditProfile = (UserAuditProfileDTO) aobj[0];
					List copiedIdList = (List) aobj[1];
					UMStatusDTO umstatusdto = ((UMUserAdministration) servantobject.servant)
							.activateUsers(copiedAuditProfile, copiedIdList);
					// Copying the returned status keeps the servant's own object out of the
					// caller's hands.
					return (UMStatusDTO) Util.copyObject(umstatusdto, _orb());
				} catch (Throwable throwable) {
					// The thrown object is copied for the same reason as the result, then
					// converted by wrapException into what a remote caller would see.
					Throwable throwable1 = (Throwable) Util.copyObject(throwable,
							_orb());
					throw Util.wrapException(throwable1);
				} finally {
					_servant_postinvoke(servantobject);
				}
			}
			org.omg.CORBA_2_3.portable.InputStream mc_in = null;
			try {
				// The request is opened with a response expected; the stream is the body the
				// profile and the id list are written into.
				OutputStream _output = (OutputStream) _request("activateUsers",
						true);
				_output.write_value(userAuditProfile,
						class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO != null ? class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO
								: (class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserAuditProfileDTO")));
				// userIdList follows the profile; the server reads values in this same order, so
				// swapping the two writes would make it read the list where it expects the
				// profile.
				_output.write_value((Serializable) userIdList,
						class$java$util$List != null ? class$java$util$List
								: (class$java$util$List = class$("java.util.List")));
				// Blocks until the reply arrives; assigning mc_in here is what lets the finally
				// step release it.
				mc_in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_output);
				UMStatusDTO result = (UMStatusDTO) mc_in
						.read_value(class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO != null ? class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO
								: (class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO")));
				return result;
			} catch (ApplicationException mc_ex) {
				// Replaces mc_in with the exception's stream so the finally step releases the
				// stream that was actually read.
				mc_in = (org.omg.CORBA_2_3.portable.InputStream) mc_ex
						.getInputStream();
				String mc_id = mc_in.read_string();
				throw new UnexpectedException(mc_id);
			} catch (RemarshalException rm_ec) {
				// A resend reuses the caller's original references, not copies, and builds a new
				// request from them.
				return activateUsers(userAuditProfile, userIdList);
			} catch (SystemException mc_ex) {
				throw Util.mapSystemException(mc_ex);
			} finally {
				// Called on every exit of the inner try, including the retry return and the
				// UnexpectedException, and does nothing when mc_in is still null.
				_releaseReply(mc_in);
			}
		} catch (Throwable undeclared) {
			// Passes every throwable on unchanged; declared RemoteException subclasses and
			// unchecked exceptions keep their type.
			throw rethrow$(undeclared);
		}
	}

	/**
	 * Carries addAccount with an audit profile and a UserAccountDetailsDTO and returns the
	 * UMStatusDTO. Unlike the list operations, both arguments are value-type DTOs, so neither
	 * needs a Serializable cast before write_value. For example, a call with a profile P and
	 * details D writes P then D, and on the local path the servant receives copies of P and D
	 * rather than the caller's objects.
	 */
	public UMStatusDTO addAccount(UserAuditProfileDTO userAuditProfile,
			UserAccountDetailsDTO userAccountDetails) throws RemoteException {
		try {
			// Local branch: entered when the delegate reports the target in this ORB.
			if (Util.isLocal(this)) {
				ServantObject servantobject = _servant_preinvoke("addAccount",
						class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration != null ? class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration
								: (class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration")));
				// No servant available right now; the recursive call starts the whole decision
				// over, local test included.
				if (servantobject == null)
					return addAccount(userAuditProfile, userAccountDetails);
				try {
					// Profile and account details are copied together so the servant cannot change
					// the caller's objects through its parameters.
					Object aobj[] = Util.copyObjects(new Object[] {
							userAuditProfile, userAccountDetails }, _orb());
					UserAuditProfileDTO copiedAuditProfile = (UserAuditProfileDTO) aobj[0];
					// Index 1 holds the details because they were placed second in the array
					// above.
					UserAccountDetailsDTO copiedAccountDetails = (UserAccountDetailsDTO) aobj[1];
					UMStatusDTO umstatusdto = ((UMUserAdministration) servantobject.servant)
							.addAccount(copiedAuditProfile,
									copiedAccountDetails);
					// Only the copy of the servant's status object leaves this method.
					return (UMStatusDTO) Util.copyObject(umstatusdto, _orb());
				} catch (Throwable throwable) {
					Throwable throwable1 = (Throwable) Util.copyObject(throwable,
							_orb());
					throw Util.wrapException(throwable1);
				} finally {
					_servant_postinvoke(servantobject);
				}
			}
			org.omg.CORBA_2_3.portable.InputStream mc_in = null;
			try {
				// Opens the addAccount request with a response expected.
				OutputStream _output = (OutputStream) _request("addAccount", true);
				// The profile goes first; the server reads the arguments back in parameter order.
				_output.write_value(userAuditProfile,
						class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO != null ? class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO
								: (class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserAuditProfileDTO")));
				// The account details are written with their own Class so they unmarshal as
				// UserAccountDetailsDTO on the receiving side.
				_output.write_value(userAccountDetails,
						class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAccountDetailsDTO != null ? class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAccountDetailsDTO
								: (class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAccountDetailsDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserAccountDetailsDTO")));
				// _invoke returns the reply stream once the server has answered.
				mc_in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_output);
				UMStatusDTO result = (UMStatusDTO) mc_in
						.read_value(class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO != null ? class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO
								: (class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO")));
				return result;
			} catch (ApplicationException mc_ex) {
				mc_in = (org.omg.CORBA_2_3.portable.InputStream) mc_ex
						.getInputStream();
				String mc_id = mc_in.read_string();
				// No declared application exception: any id becomes an UnexpectedException
				// carrying that id.
				throw new UnexpectedException(mc_id);
			} catch (RemarshalException rm_ec) {
				// Resend requested by the ORB; the same two arguments are marshalled again.
				return addAccount(userAuditProfile, userAccountDetails);
			} catch (SystemException mc_ex) {
				// Maps a CORBA system exception onto the matching RemoteException.
				throw Util.mapSystemException(mc_ex);
			} finally {
				// Returns the reply stream to the ORB on every exit of the try.
				_releaseReply(mc_in);
			}
		} catch (Throwable undeclared) {
			// Rethrows as the same object, whether it is a RemoteException or an unchecked
			// exception.
			throw rethrow$(undeclared);
		}
	}
	/**
	 * Class caches used as expected types in write_value, read_value and _servant_preinvoke. Each
	 * starts null; the first use of an expression of the form x != null ? x : (x = class$(name))
	 * loads the class and stores it, so later calls skip the lookup. For example, the first list
	 * write finds class$java$util$List null, calls class$ with java.util.List and keeps the result
	 * for every later call from any method.
	 */
	static Class class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO;
	static Class class$java$util$List;
	static Class class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO;
	static Class class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration;
	static Class class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAccountDetailsDTO;
	/**
	 * Shared by every String argument and String result; String travels as the wide-string value
	 * type, the CORBA_WStringValue that appears in the overloaded operation names.
	 */
	static Class class$java$lang$String;
	static Class class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserGroupDTO;
	/**
	 * Expected type for the Map results of the two getAllAssignedAndUnassigned operations.
	 */
	static Class class$java$util$Map;
	/**
	 * Read type used only when an application-exception reply carries the UMException repository
	 * id and its body must be rebuilt as that exception.
	 */
	static Class class$com$nokia$oss$interfaces$usermanagement$exceptions$UMException;
	static Class class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$LoginDetailsDTO;
	/**
	 * Expected type for the credential argument of the UserCredentialDTO overload of
	 * retrieveLoginDetails.
	 */
	static Class class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserCredentialDTO;
	static Class class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserPreferencesDTO;
	/**
	 * Target type for PortableRemoteObject.narrow in getEJBHome.
	 */
	static Class class$javax$ejb$EJBHome;
	/**
	 * Read type for the body of a RemoveException reply in remove.
	 */
	static Class class$javax$ejb$RemoveException;

	/**
	 * Carries checkAccountPolicy with two Strings and returns the UMStatusDTO. The branches are
	 * written in the opposite order to activateAccounts, remote first, but follow the same rules.
	 * On the local path s and s1 reach the servant uncopied; String is immutable, so sharing the
	 * objects lets neither side see changes made by the other. For example, s is written first and
	 * s1 second, and the server reads them in that order.
	 */
	public UMStatusDTO checkAccountPolicy(String s, String s1) throws RemoteException {
		try {
			// Remote branch, taken when the target object is not in this ORB.
			if (!Util.isLocal(this)) {
				try {
					InputStream _in = null;
					try {
						OutputStream _out = (OutputStream) _request("checkAccountPolicy", true);
						// Qualifying class$ with the class name is the same static call as the
						// bare class$ used in other methods.
						_out.write_value(s,
								(class$java$lang$String == null ? (class$java$lang$String = _UMUserAdministration_Stub.class$("java.lang.String")) : class$java$lang$String));
						_out.write_value(s1,
								(class$java$lang$String == null ? (class$java$lang$String = _UMUserAdministration_Stub.class$("java.lang.String")) : class$java$lang$String));
						// _invoke sends the two Strings and returns the reply stream once the
						// server answers.
						_in = (InputStream) _invoke(_out);
						UMStatusDTO umstatusdto1 = (UMStatusDTO) _in.read_value(
								(class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO == null ? (class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO = _UMUserAdministration_Stub.class$("com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO")) : class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO));
						return umstatusdto1;
					} catch (ApplicationException applicationexception) {
						// The exception's stream replaces _in, so the finally step below releases
						// it rather than the null left by the failed _invoke.
						_in = (InputStream) applicationexception.getInputStream();
						String s4 = _in.read_string();
						// This operation declares no application exception, so the repository id
						// only becomes the message of an UnexpectedException.
						throw new UnexpectedException(s4);
					} catch (RemarshalException remarshalexception) {
						// The ORB asked for the request to be sent again.
						UMStatusDTO umstatusdto = checkAccountPolicy(s,
								s1);
						// The ORB asked for a resend, so the retried call's result is returned as
						// this call's result.
						return umstatusdto;
					} finally {
						// Runs on every exit of the inner try, including the retry return, and
						// releases whatever _in holds at that point.
						_releaseReply(_in);
					}
				} catch (SystemException _rex) {
					// Only CORBA system exceptions are caught here; the UnexpectedException above
					// is not one and passes straight out to the outer catch.
					throw Util.mapSystemException(_rex);
				}
			} else {
				// Local branch: the ORB is asked for the servant of the collocated object under
				// this operation name.
				ServantObject _so = _servant_preinvoke(
						"checkAccountPolicy",
						(class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration == null ? (class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = _UMUserAdministration_Stub.class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration")) : class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration));

				// Null means no direct call now; the method starts over, testing Util.isLocal
				// again.
				if (_so == null) {
					UMStatusDTO umstatusdto2 = checkAccountPolicy(s, s1);
					return umstatusdto2;
				}
				try {
							// The servant's status is copied before it leaves, so the caller and
							// the servant never hold the same UMStatusDTO object.
							return (UMStatusDTO) Util
							.copyObject(
									((UMUserAdministration) _so.servant)
											.checkAccountPolicy(s,
													s1),
									_orb());
				} catch (Throwable throwable) {

					// The thrown object is copied and converted into the exception a remote caller
					// would get; no declared application exception needs passing through.
					Throwable throwable1 = (Throwable) Util.copyObject(throwable, _orb());
					throw Util.wrapException(throwable1);
				} finally {
					// Ends the servant call whether it returned or threw.
					_servant_postinvoke(_so);
				}
			}
		} catch (Throwable undeclared) {
			// Any throwable leaves as the same object.
			throw rethrow$(undeclared);
		}
	}

	/**
	 * Loads a class by fully qualified name for the Class caches. A missing class surfaces as
	 * NoClassDefFoundError, an Error, so the expressions that fill the caches need no
	 * checked-exception handling; its message is the message of the ClassNotFoundException.
	 */
	static Class class$(String s) {
		try {
			// Class.forName here uses the class loader that loaded this stub class.
			return Class.forName(s);
		} catch (ClassNotFoundException _ex) {
			throw new NoClassDefFoundError(_ex.getMessage());
		}
	}

	
	/**
	 * Carries createUserGroup with three arguments, an audit profile, a UserGroupDTO and a list,
	 * and returns the UMStatusDTO. On the remote path the three are written in that order; on the
	 * local path they are copied together and read back by index 0, 1 and 2. For example, a group
	 * with two member entries in the list sends three values and receives one status value.
	 */
	public UMStatusDTO createUserGroup(UserAuditProfileDTO userauditprofiledto,
			UserGroupDTO usergroupdto, List list) throws RemoteException {
		try {
			// Remote branch first; it ends by returning or throwing, so the else branch holds the
			// whole local path.
			if (!Util.isLocal(this)) {
				try {
					InputStream _in = null;
					try {
						// Opens the createUserGroup request with a response expected.
						OutputStream _out = (OutputStream) _request("createUserGroup", true);
						_out.write_value(userauditprofiledto,
								(class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO == null ? (class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO = _UMUserAdministration_Stub.class$("com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserAuditProfileDTO")) : class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO));
						// The group DTO is second; the server reads the values in the same order
						// they are written here.
						_out.write_value(usergroupdto,
								(class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserGroupDTO == null ? (class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserGroupDTO = _UMUserAdministration_Stub.class$("com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserGroupDTO")) : class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserGroupDTO));
						// The list must be a Serializable object for this cast to succeed;
						// otherwise ClassCastException is thrown before the request goes out.
						_out.write_value((Serializable) list,
								(class$java$util$List == null ? (class$java$util$List = _UMUserAdministration_Stub.class$("java.util.List")) : class$java$util$List));
						// The reply stream becomes available only after the server has answered.
						_in = (InputStream) _invoke(_out);
						UMStatusDTO umstatusdto1 = (UMStatusDTO) _in.read_value(
								(class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO == null ? (class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO = _UMUserAdministration_Stub.class$("com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO")) : class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO));
						return umstatusdto1;
					} catch (ApplicationException applicationexception) {
						// The exception's stream is kept in _in so the finally step releases it.
						_in = (InputStream) applicationexception.getInputStream();
						String s = _in.read_string();
						// No application exception is declared for this operation, so every id
						// ends as UnexpectedException.
						throw new UnexpectedException(s);
					} catch (RemarshalException remarshalexception) {
						// Resend requested by the ORB: the three original arguments are written
						// into a new request.
						UMStatusDTO umstatusdto = createUserGroup(
								userauditprofiledto, usergroupdto, list);
						return umstatusdto;
					} finally {
						_releaseReply(_in);
					}
				} catch (SystemException _ex) {
					// Turns a CORBA system exception into the matching RemoteException.
					throw Util.mapSystemException(_ex);
				}
			} else {
				// Local branch: looks up the collocated servant under createUserGroup.
				ServantObject _so = _servant_preinvoke(
						"createUserGroup",
						(class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration == null ? (class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = _UMUserAdministration_Stub.class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration")) : class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration));
				// With no servant object the call is retried from the top, which may now take the
				// remote branch.
				if (_so == null) {
					return createUserGroup(userauditprofiledto, usergroupdto,
							list);
				}
				try {
					// The three arguments are copied in one call so any sharing between them, such
					// as the same object reachable from the group DTO and the list, is kept in the
					// copies.
					Object obj[] = Util.copyObjects(new Object[] {
							userauditprofiledto, usergroupdto, list }, _orb());
					UserAuditProfileDTO userauditprofiledto1 = (UserAuditProfileDTO) obj[0];
					UserGroupDTO usergroupdto1 = (UserGroupDTO) obj[1];
					// obj[2] is the list because it was placed third in the array above.
					List list1 = (List) obj[2];
			// The servant works only on the copies, and its result is copied again before being
			// returned.
			return (UMStatusDTO) Util.copyObject(
									((UMUserAdministration) _so.servant)
											.createUserGroup(userauditprofiledto1,
													usergroupdto1,
													list1),
									_orb());
				} catch (Throwable throwable) {
					// Copies the thrown object and converts it into the form a remote caller would
					// see.
					Throwable throwable1 = (Throwable) Util.copyObject(throwable, _orb());
					throw Util.wrapException(throwable1);
				} finally {
					// Closes the servant call on both the normal and the exceptional exit.
					_servant_postinvoke(_so);
				}
			}
		} catch (Throwable undeclared) {
			// Rethrows the same throwable object unchanged.
			throw rethrow$(undeclared);
		}
	}

	
	/**
	 * Carries createUserProfiles with an audit profile and a list and returns the UMStatusDTO.
	 * Here the parameter s holds the UserAuditProfileDTO, not a String, which is why it is written
	 * with the UserAuditProfileDTO Class. For example, a profile and a list of two entries are
	 * written as two values, and the servant or server answers with one status.
	 */
	public UMStatusDTO createUserProfiles(UserAuditProfileDTO s, List list)
			throws RemoteException {
		try {
			// Remote branch for a target outside this ORB.
			if (!Util.isLocal(this)) {
				try {
					InputStream _in = null;
					try {
						// Opens the createUserProfiles request with a response expected.
						OutputStream _out = (OutputStream) _request("createUserProfiles", true);
						// The audit profile is written first, matching the parameter order the
						// server reads.
						_out.write_value(s,
								(class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO == null ? (class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO = _UMUserAdministration_Stub.class$("com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserAuditProfileDTO")) : class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO));
						// The list is written second; it must be Serializable for the cast to
						// succeed.
						_out.write_value((Serializable) list,
								(class$java$util$List == null ? (class$java$util$List = _UMUserAdministration_Stub.class$("java.util.List")) : class$java$util$List));
						// Sends the request and waits for the reply stream.
						_in = (InputStream) _invoke(_out);
						UMStatusDTO umstatusdto1 = (UMStatusDTO) _in.read_value(
								(class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO == null ? (class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO = _UMUserAdministration_Stub.class$("com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO")) : class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO));
						return umstatusdto1;
					} catch (ApplicationException applicationexception) {

						// The exception's stream replaces _in so that exactly this stream is
						// released in the finally step.
						_in = (InputStream) applicationexception.getInputStream();
						String s1 = _in.read_string();
						// No application exception is declared, so the repository id becomes an
						// UnexpectedException message.
						throw new UnexpectedException(s1);
					} catch (RemarshalException remarshalexception) {

						// The ORB wants the request sent again; a fresh request is built from s
						// and list.
						UMStatusDTO umstatusdto = createUserProfiles(s,
								list);
						return umstatusdto;
					} finally {
						// Releases the reply stream on each exit from the inner try, retry
						// included.
						_releaseReply(_in);
					}
				} catch (SystemException _ex) {
				
					// Maps CORBA system exceptions to RemoteException.
					throw Util.mapSystemException(_ex);
				}
			} else {

				// Local branch: requests the collocated servant for createUserProfiles.
				ServantObject _so = _servant_preinvoke(
						"createUserProfiles",
						(class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration == null ? (class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = _UMUserAdministration_Stub.class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration")) : class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration));

				// No servant object: the method starts over, testing locality again.
				if (_so == null) {
					return createUserProfiles(s, list);
				}
				try {
							// The profile and the list are copied together before the servant sees
							// them.
							Object obj[] = Util.copyObjects(new Object[] {
							s, list }, _orb());
					// Index 0 is the profile and index 1 the list, following the array built
					// above.
					UserAuditProfileDTO userauditprofiledto1 = (UserAuditProfileDTO) obj[0];
					List list1 = (List) obj[1];
					 // The servant's status is copied before returning so the caller gets its own
					 // object.
					 return (UMStatusDTO) Util.copyObject(
									((UMUserAdministration) _so.servant)
											.createUserProfiles(userauditprofiledto1,
													list1),
									_orb());
				} catch (Throwable throwable) {
					
					 // The exception is copied first, then converted into what a remote caller
					 // would receive.
					 Throwable throwable1 = (Throwable) Util.copyObject(throwable,_orb());
					 throw Util.wrapException(throwable1);
				} finally {

					// Ends the servant call on every exit.
					_servant_postinvoke(_so);
				}
			}
		} catch (Throwable undeclared) {
			// Rethrows the same object.
			throw rethrow$(undeclared);
		}

	}

    /**
     * Carries deactivateAccounts with an audit profile and a list and returns the UMStatusDTO. The
     * request, reply, retry and release rules are those of the other list operations, but the
     * steps are laid out with labelled blocks instead of finally clauses: break l1 leads to the
     * application-exception handling, break l2 to the resend, and each exit calls _releaseReply or
     * _servant_postinvoke itself before returning or throwing. For example, a RemarshalException
     * skips the normal return, the method runs again with dto and list unchanged, and the stream
     * is released afterwards.
     */
    public UMStatusDTO deactivateAccounts(UserAuditProfileDTO dto, List list) throws RemoteException {
        try {
            // Remote branch; it returns or throws on every path, so the local code after it runs
            // only for a collocated target.
            if (!Util.isLocal(this)) {
                try {
                    // Declared before the labelled blocks so every exit, including those after l1
                    // and l2, releases the same variable; it stays null if _invoke did not return.
                    InputStream stream = null;
                    // Set only on the path that breaks out of l1; the code after l1 reads the
                    // exception id from it.
                    ApplicationException appEx;
                    // Holds the throwable that is about to leave, so the stream can be released
                    // first and the same object then rethrown.
                    Throwable failure;
                    // Leaving l1 by break means an application exception arrived; every other path
                    // inside l1 returns or throws.
                    l1: {
                        // Leaving l2 by break means the ORB asked for the request to be sent
                        // again.
                        l2: {
                            UMStatusDTO dto1;
                            RemarshalException remarshalEx;
                            try {
                                try {
                                    // The cast to ObjectImpl has no effect at run time: Stub
                                    // extends the CORBA_2_3 ObjectImpl, so this is the same
                                    // _request call the other methods make directly.
                                    OutputStream stream1 = (OutputStream) ((ObjectImpl) this)
                                            ._request("deactivateAccounts", true);
                                    // The audit profile goes first, in the order the server reads
                                    // the arguments.
                                    stream1.write_value(dto,
                                            class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO != null
                                            ? class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO
                                            : (class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserAuditProfileDTO")));
                                    // The list must be Serializable for this cast; a
                                    // non-Serializable list fails here before anything is sent.
                                    stream1.write_value((Serializable) list,
                                            class$java$util$List != null ? class$java$util$List
                                            : (class$java$util$List = class$("java.util.List")));
                                    // stream is set as soon as the reply exists, so a failure in
                                    // read_value below still has a stream to release in the
                                    // Throwable handler.
                                    stream = (InputStream) ((ObjectImpl) this)._invoke(stream1);
                                    dto1 = (UMStatusDTO) stream.read_value(class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO != null ? class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO
                                            : (class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO")));
                                } catch (ApplicationException ex) {
                                    // Records the exception and jumps past l1 without releasing
                                    // anything; the exception's stream is read and released after
                                    // the jump.
                                    appEx = ex;
                                    break l1;
                                } catch (RemarshalException ex) {
                                    // Jumps past l2 to the resend code.
                                    remarshalEx = ex;
                                    break l2;
                                }
                            } catch (Throwable ex) {
                                // Any other failure, such as a CORBA system exception or a bad
                                // cast, releases the stream and is rethrown; a system exception is
                                // then mapped by the catch at the end of the remote branch.
                                failure = ex;
                                ((ObjectImpl) this)._releaseReply(stream);
                                throw failure;
                            }
                            ((ObjectImpl) this)._releaseReply(stream);
                            try {
                                try {
                                    if (false) {
                                        throw (ApplicationException) null;
                                    }
                                    if (false) {
                                        throw (RemarshalException) null;
                                    }
                                    // The success path returns here, after the reply stream was
                                    // released just before this block.
                                    return dto1;
                                } catch (ApplicationException ex) {
                                    appEx = ex;
                                    break l1;
                                } catch (RemarshalException ex) {
                                    remarshalEx = ex;
                                }
                            } catch (Throwable ex) {
                                failure = ex;
                                ((ObjectImpl) this)._releaseReply(stream);
                                throw failure;
                            }
                        }
                        // Resend path: a new local that is unrelated to the dto1 declared inside
                        // l2.
                        UMStatusDTO dto1;
                        try {
                            // The retry runs before this call's stream is released; after a
                            // RemarshalException from _invoke the stream is still null, so the
                            // later release does nothing.
                            dto1 = deactivateAccounts(dto, list);
                        } catch (Throwable ex) {
                            // A failure in the retry still releases this call's stream before the
                            // same throwable leaves.
                            failure = ex;
                            ((ObjectImpl) this)._releaseReply(stream);
                            throw failure;
                        }
                        ((ObjectImpl) this)._releaseReply(stream);
                        try {
                            return dto1;
                        } catch (Throwable ex) {
                            failure = ex;
                            ((ObjectImpl) this)._releaseReply(stream);
                            throw failure;
                        }
                    }
                    // Application-exception path: the exception's own stream is stored in stream
                    // so the release below covers it.
                    try {
                        stream = (InputStream) appEx.getInputStream();
                        // The repository id is the first item of the exception's stream.
                        String s = stream.read_string();
                        // No application exception is declared, so every id becomes an
                        // UnexpectedException; the catch right after captures it only so the
                        // stream can be released before it is thrown.
                        throw new UnexpectedException(s);
                    } catch (Throwable ex) {
                        failure = ex;
                    }
                    ((ObjectImpl) this)._releaseReply(stream);
                    // Leaves with the UnexpectedException, or with whatever reading the id threw;
                    // neither is a SystemException, so the catch below does not touch it.
                    throw failure;
                } catch (SystemException sysEx) {
                    // CORBA system exceptions from any path above, including those rethrown
                    // through failure, are mapped to RemoteException.
                    throw Util.mapSystemException(sysEx);
                }
            }
            // Reached only for a collocated target; asks the ORB for the servant under
            // deactivateAccounts.
            ServantObject object = ((ObjectImpl) this)
                    ._servant_preinvoke("deactivateAccounts",
                    class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration != null
                    ? class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration
                    : (class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration")));
            // No servant object: the whole method is run again, locality test included.
            if (object == null) {
                return deactivateAccounts(dto, list);
            }
            // Set only when the copy, the servant call or the copy of its result throws.
            Throwable servantEx;
            Throwable failure;
            // Breaking out of l3 means the servant side failed; the normal path returns from
            // inside the block.
            l3: {
                UMStatusDTO dto1;
                try {
                    try {
                        // Both arguments are copied together so the servant never works on the
                        // caller's profile or list.
                        Object[] os = Util.copyObjects(new Object[]{dto, list}, ((ObjectImpl) this)._orb());
                        UserAuditProfileDTO dto2 = (UserAuditProfileDTO) os[0];
                        List list1 = (List) os[1];
                        // The servant call and the copy of its result sit in the same try, so a
                        // failure in either is handled as a servant exception.
                        dto1 = (UMStatusDTO) Util.copyObject(((UMUserAdministration) object.servant)
                                .deactivateAccounts(dto2, list1), ((ObjectImpl) this)._orb());
                    } catch (Throwable ex) {
                        // Captured here and handled after l3, where _servant_postinvoke is still
                        // pending.
                        servantEx = ex;
                        break l3;
                    }
                } catch (Throwable ex) {
                    // Closes the servant call before the throwable leaves.
                    failure = ex;
                    ((ObjectImpl) this)._servant_postinvoke(object);
                    throw failure;
                }
                ((ObjectImpl) this)._servant_postinvoke(object);
                try {
                    try {
                        // Returned after _servant_postinvoke on the line before this block has
                        // closed the servant call.
                        return dto1;
                    } catch (Throwable ex) {
                        servantEx = ex;
                    }
                } catch (Throwable ex) {
                    failure = ex;
                    ((ObjectImpl) this)._servant_postinvoke(object);
                    throw failure;
                }
            }
            // Whether Util.wrapException returns the exception to throw or throws one itself, the
            // resulting throwable lands in failure, so _servant_postinvoke runs before it leaves.
            try {
                throw Util.wrapException((Throwable) Util.copyObject(servantEx, ((ObjectImpl) this)._orb()));
            } catch (Throwable ex) {
                failure = ex;
            }
            ((ObjectImpl) this)._servant_postinvoke(object);
            // The converted exception leaves only after the servant call has been closed.
            throw failure;
        } catch (Throwable thrown) {
            // Every throwable from both branches passes through rethrow$ as the same object.
            throw rethrow$(thrown);
        }
    }

    /**
     * Carries deactivateUsers with an audit profile and a list and returns the UMStatusDTO, laid
     * out with the same labelled blocks as deactivateAccounts: break l1 for an application
     * exception, break l2 for a resend, and an explicit _releaseReply or _servant_postinvoke on
     * each exit. Only the operation name sent to the server and passed to _servant_preinvoke
     * differs, and it must match the server's deactivateUsers operation exactly.
     */
    public UMStatusDTO deactivateUsers(UserAuditProfileDTO dto, List list) throws RemoteException {
        try {
            // Remote branch; every path in it returns or throws.
            if (!Util.isLocal(this)) {
                try {
                    // One stream variable serves every exit path below, so each release refers to
                    // the same reply.
                    InputStream stream = null;
                    ApplicationException appEx;
                    Throwable failure;
                    // Exited by break only when an application exception has been recorded in
                    // appEx.
                    l1: {
                        // Exited by break only when the ORB has asked for a resend.
                        l2: {
                            UMStatusDTO dto1;
                            RemarshalException remarshalEx;
                            try {
                                try {
                                    // Opens the request with a response expected; the cast to
                                    // ObjectImpl is a no-op because the stub already is one.
                                    OutputStream stream1 = (OutputStream) ((ObjectImpl) this)
                                            ._request("deactivateUsers", true);
                                    // The profile is written first, then the list, which is the
                                    // order the server reads them.
                                    stream1.write_value(dto,
                                            class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO != null
                                            ? class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO
                                            : (class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserAuditProfileDTO")));
                                    // Requires a Serializable list, otherwise the cast throws
                                    // before sending.
                                    stream1.write_value((Serializable) list,
                                            class$java$util$List != null ? class$java$util$List
                                            : (class$java$util$List = class$("java.util.List")));
                                    // Assigning stream right after _invoke lets a failing
                                    // read_value still release the reply.
                                    stream = (InputStream) ((ObjectImpl) this)._invoke(stream1);
                                    dto1 = (UMStatusDTO) stream.read_value(class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO != null ? class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO
                                            : (class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO")));
                                } catch (ApplicationException ex) {
                                    // The exception's stream is fetched after the jump, not here.
                                    appEx = ex;
                                    break l1;
                                } catch (RemarshalException ex) {
                                    remarshalEx = ex;
                                    // The resend happens after l2.
                                    break l2;
                                }
                            } catch (Throwable ex) {
                                // Releases the reply and rethrows anything that is neither an
                                // application exception nor a resend request.
                                failure = ex;
                                ((ObjectImpl) this)._releaseReply(stream);
                                throw failure;
                            }
                            ((ObjectImpl) this)._releaseReply(stream);
                            try {
                                try {
                                    if (false) {
                                        throw (ApplicationException) null;
                                    }
                                    if (false) {
                                        throw (RemarshalException) null;
                                    }
                                    // Normal exit; the reply was released just before this block.
                                    return dto1;
                                } catch (ApplicationException ex) {
                                    appEx = ex;
                                    break l1;
                                } catch (RemarshalException ex) {
                                    remarshalEx = ex;
                                }
                            } catch (Throwable ex) {
                                failure = ex;
                                ((ObjectImpl) this)._releaseReply(stream);
                                throw failure;
                            }
                        }
                        UMStatusDTO dto1;
                        try {
                            // Sends the whole call again with the original arguments; the stream,
                            // still null after a failed _invoke, is released afterwards.
                            dto1 = deactivateUsers(dto, list);
                        } catch (Throwable ex) {
                            // A failure in the retry releases this call's stream before the
                            // throwable leaves.
                            failure = ex;
                            ((ObjectImpl) this)._releaseReply(stream);
                            throw failure;
                        }
                        ((ObjectImpl) this)._releaseReply(stream);
                        try {
                            return dto1;
                        } catch (Throwable ex) {
                            failure = ex;
                            ((ObjectImpl) this)._releaseReply(stream);
                            throw failure;
                        }
                    }
                    try {
                        // The stream of the exception reply is stored so the release below covers
                        // it.
                        stream = (InputStream) appEx.getInputStream();
                        String s = stream.read_string();
                        // Every repository id becomes an UnexpectedException here; the catch that
                        // follows only delays the throw until the stream is released.
                        throw new UnexpectedException(s);
                    } catch (Throwable ex) {
                        failure = ex;
                    }
                    ((ObjectImpl) this)._releaseReply(stream);
                    // Thrown after the release; it passes the SystemException catch because it is
                    // not one.
                    throw failure;
                } catch (SystemException sysEx) {
                    // Maps CORBA system exceptions to RemoteException.
                    throw Util.mapSystemException(sysEx);
                }
            }
            // Local branch: asks the ORB for the collocated servant under deactivateUsers.
            ServantObject object = ((ObjectImpl) this)
                    ._servant_preinvoke("deactivateUsers",
                    class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration != null
                    ? class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration
                    : (class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration")));
            // A null servant object restarts the call, locality test first.
            if (object == null) {
                return deactivateUsers(dto, list);
            }
            // Carries the servant-side failure from inside l3 to the handling after it.
            Throwable servantEx;
            Throwable failure;
            l3: {
                UMStatusDTO dto1;
                try {
                    try {
                        // Copies the profile and the list together before the servant sees them.
                        Object[] os = Util.copyObjects(new Object[]{dto, list}, ((ObjectImpl) this)._orb());
                        UserAuditProfileDTO dto2 = (UserAuditProfileDTO) os[0];
                        List list1 = (List) os[1];
                        // The servant's status is copied in the same try as the call, so a failing
                        // copy counts as a servant exception too.
                        dto1 = (UMStatusDTO) Util.copyObject(((UMUserAdministration) object.servant)
                                .deactivateUsers(dto2, list1), ((ObjectImpl) this)._orb());
                    } catch (Throwable ex) {
                        // Jumps to the handling after l3 with _servant_postinvoke still pending.
                        servantEx = ex;
                        break l3;
                    }
                } catch (Throwable ex) {
                    // Closes the servant call before rethrowing.
                    failure = ex;
                    ((ObjectImpl) this)._servant_postinvoke(object);
                    throw failure;
                }
                ((ObjectImpl) this)._servant_postinvoke(object);
                try {
                    try {
                        // Returned after the servant call has been closed just before this block.
                        return dto1;
                    } catch (Throwable ex) {
                        servantEx = ex;
                    }
                } catch (Throwable ex) {
                    failure = ex;
                    ((ObjectImpl) this)._servant_postinvoke(object);
                    throw failure;
                }
            }
            try {
                // The copied throwable is converted, and whatever comes out, returned or thrown,
                // is caught into failure.
                throw Util.wrapException((Throwable) Util.copyObject(servantEx, ((ObjectImpl) this)._orb()));
            } catch (Throwable ex) {
                failure = ex;
            }
            ((ObjectImpl) this)._servant_postinvoke(object);
            // Thrown only after _servant_postinvoke has run.
            throw failure;
        } catch (Throwable thrown) {
            // Rethrows the same object.
            throw rethrow$(thrown);
        }
    }

    /**
     * Carries deleteAccounts with an audit profile and a list and returns the UMStatusDTO, using
     * the labelled-block layout of deactivateAccounts: each exit releases the reply stream or
     * closes the servant call itself, break l1 handles an application exception and break l2 a
     * resend. For example, a reply carrying any application exception id is read, the stream
     * released, and an UnexpectedException with that id is thrown.
     */
    public UMStatusDTO deleteAccounts(UserAuditProfileDTO dto, List list) throws RemoteException {
        try {
            // Remote branch for a target outside this ORB.
            if (!Util.isLocal(this)) {
                try {
                    // Remains null until _invoke returns, so releases before that point do
                    // nothing.
                    InputStream stream = null;
                    ApplicationException appEx;
                    Throwable failure;
                    l1: {
                        l2: {
                            UMStatusDTO dto1;
                            RemarshalException remarshalEx;
                            try {
                                try {
                                    // Opens the deleteAccounts request; the cast to ObjectImpl
                                    // changes nothing at run time.
                                    OutputStream stream1 = (OutputStream) ((ObjectImpl) this)
                                            ._request("deleteAccounts", true);
                                    // The profile is written before the list, matching the
                                    // server's read order.
                                    stream1.write_value(dto,
                                            class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO != null
                                            ? class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO
                                            : (class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserAuditProfileDTO")));
                                    // The list must be Serializable for this cast to succeed.
                                    stream1.write_value((Serializable) list,
                                            class$java$util$List != null ? class$java$util$List
                                            : (class$java$util$List = class$("java.util.List")));
                                    // Set immediately so a failure while reading the result still
                                    // releases the reply.
                                    stream = (InputStream) ((ObjectImpl) this)._invoke(stream1);
                                    // The reply body is one UMStatusDTO value.
                                    dto1 = (UMStatusDTO) stream.read_value(class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO != null ? class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO
                                            : (class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO")));
                                } catch (ApplicationException ex) {
                                    // Handled after l1, where the exception's stream is read and
                                    // released.
                                    appEx = ex;
                                    break l1;
                                } catch (RemarshalException ex) {
                                    remarshalEx = ex;
                                    // Handled after l2 by a fresh call.
                                    break l2;
                                }
                            } catch (Throwable ex) {
                                // Releases the reply and rethrows other failures; system
                                // exceptions among them are mapped by the catch at the end of the
                                // branch.
                                failure = ex;
                                ((ObjectImpl) this)._releaseReply(stream);
                                throw failure;
                            }
                            ((ObjectImpl) this)._releaseReply(stream);
                            try {
                                try {
                                    if (false) {
                                        throw (ApplicationException) null;
                                    }
                                    if (false) {
                                        throw (RemarshalException) null;
                                    }
                                    // Normal exit after the release just before this block.
                                    return dto1;
                                } catch (ApplicationException ex) {
                                    appEx = ex;
                                    break l1;
                                } catch (RemarshalException ex) {
                                    remarshalEx = ex;
                                }
                            } catch (Throwable ex) {
                                failure = ex;
                                ((ObjectImpl) this)._releaseReply(stream);
                                throw failure;
                            }
                        }
                        UMStatusDTO dto1;
                        try {
                            // Resends the whole call with the same arguments; this call's stream,
                            // still null after the failed _invoke, is released afterwards.
                            dto1 = deleteAccounts(dto, list);
                        } catch (Throwable ex) {
                            failure = ex;
                            ((ObjectImpl) this)._releaseReply(stream);
                            throw failure;
                        }
                        ((ObjectImpl) this)._releaseReply(stream);
                        try {
                            return dto1;
                        } catch (Throwable ex) {
                            failure = ex;
                            ((ObjectImpl) this)._releaseReply(stream);
                            throw failure;
                        }
                    }
                    try {
                        // The exception's stream goes into stream so the release below covers it.
                        stream = (InputStream) appEx.getInputStream();
                        String s = stream.read_string();
                        // No application exception is declared, so the id becomes an
                        // UnexpectedException, captured so the stream can be released first.
                        throw new UnexpectedException(s);
                    } catch (Throwable ex) {
                        failure = ex;
                    }
                    ((ObjectImpl) this)._releaseReply(stream);
                    // Leaves after the release.
                    throw failure;
                } catch (SystemException sysEx) {
                    // Maps CORBA system exceptions to RemoteException.
                    throw Util.mapSystemException(sysEx);
                }
            }
            // Local branch: asks the ORB for the collocated servant under deleteAccounts.
            ServantObject object = ((ObjectImpl) this)
                    ._servant_preinvoke("deleteAccounts",
                    class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration != null
                    ? class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration
                    : (class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration")));
            // Without a servant object the call restarts, testing locality again.
            if (object == null) {
                return deleteAccounts(dto, list);
            }
            Throwable servantEx;
            Throwable failure;
            l3: {
                UMStatusDTO dto1;
                try {
                    try {
                        // Profile and list are copied together before the servant is called.
                        Object[] os = Util.copyObjects(new Object[]{dto, list}, ((ObjectImpl) this)._orb());
                        UserAuditProfileDTO dto2 = (UserAuditProfileDTO) os[0];
                        List list1 = (List) os[1];
                        // The result is copied in the same try as the call, so either failure is
                        // handled as a servant exception.
                        dto1 = (UMStatusDTO) Util.copyObject(((UMUserAdministration) object.servant)
                                .deleteAccounts(dto2, list1), ((ObjectImpl) this)._orb());
                    } catch (Throwable ex) {
                        servantEx = ex;
                        // Leaves l3 with _servant_postinvoke still to run.
                        break l3;
                    }
                } catch (Throwable ex) {
                    failure = ex;
                    ((ObjectImpl) this)._servant_postinvoke(object);
                    throw failure;
                }
                ((ObjectImpl) this)._servant_postinvoke(object);
                try {
                    try {
                        // Returned after _servant_postinvoke has run just before this block.
                        return dto1;
                    } catch (Throwable ex) {
                        servantEx = ex;
                    }
                } catch (Throwable ex) {
                    failure = ex;
                    ((ObjectImpl) this)._servant_postinvoke(object);
                    throw failure;
                }
            }
            try {
                // Converts the copied throwable; what comes out, returned or thrown, is captured
                // in failure.
                throw Util.wrapException((Throwable) Util.copyObject(servantEx, ((ObjectImpl) this)._orb()));
            } catch (Throwable ex) {
                failure = ex;
            }
            ((ObjectImpl) this)._servant_postinvoke(object);
            // Thrown after the servant call has been closed.
            throw failure;
        } catch (Throwable thrown) {
            // Rethrows the same object.
            throw rethrow$(thrown);
        }
    }

    /**
     * Carries deleteUserGroup with an audit profile and the list profilesToBeDeleted and returns
     * the UMStatusDTO, written with ordinary try and finally blocks. For example, on the local
     * path the servant receives copies of both arguments, and the UMStatusDTO it returns is copied
     * again before the caller sees it.
     */
    public UMStatusDTO deleteUserGroup(UserAuditProfileDTO userAuditProfileDTO, List profilesToBeDeleted) throws RemoteException {
        try {
            // Remote branch for a target outside this ORB.
            if (!Util.isLocal(this)) {
                try {
                    // Stays null until a reply or an exception stream exists; releasing null does
                    // nothing.
                    InputStream in = null;
                    try {
                        // Opens the deleteUserGroup request with a response expected.
                        OutputStream out = (OutputStream) _request("deleteUserGroup", true);
                        // The audit profile is written first, in the parameter order the server
                        // reads.
                        out.write_value(userAuditProfileDTO, class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO != null ? class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO : (class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserAuditProfileDTO")));
                        // The list is written second and must be Serializable for the cast to
                        // succeed.
                        out.write_value((Serializable) profilesToBeDeleted, class$java$util$List != null ? class$java$util$List : (class$java$util$List = class$("java.util.List")));
                        in = (InputStream) _invoke(out);
                        // The single reply value is read and returned directly; the finally step
                        // still releases the stream.
                        return (UMStatusDTO) in.read_value(class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO != null ? class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO : (class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO")));
                    } catch (ApplicationException e) {
                        in = (InputStream) e.getInputStream();
                        // The repository id leads the exception reply; no application exception is
                        // declared, so it only becomes the message below.
                        String id = in.read_string();
                        throw new UnexpectedException(id);
                    } catch (RemarshalException e) {
                        // the request has to be sent again
                        return deleteUserGroup(userAuditProfileDTO, profilesToBeDeleted);
                    } finally {
                        // Releases whichever stream in holds, reply or exception, on every exit.
                        _releaseReply(in);
                    }
                } catch (SystemException ex) {
                    // Maps CORBA system exceptions to RemoteException.
                    throw Util.mapSystemException(ex);
                }
            } else {
                // Local branch: asks the ORB for the collocated servant under deleteUserGroup.
                ServantObject so = _servant_preinvoke("deleteUserGroup", class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration != null ? class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration : (class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration")));
                // A null servant object restarts the call, which tests locality again.
                if (so == null) {
                    return deleteUserGroup(userAuditProfileDTO, profilesToBeDeleted);
                }
                try {
                    // Both arguments are copied in one call before the servant sees them.
                    Object[] args = Util.copyObjects(new Object[] { userAuditProfileDTO, profilesToBeDeleted }, _orb());
                    UserAuditProfileDTO localUserAuditProfileDTO = (UserAuditProfileDTO) args[0];
                    List localProfilesToBeDeleted = (List) args[1];
                    UMStatusDTO _result = ((UMUserAdministration) so.servant).deleteUserGroup(localUserAuditProfileDTO, localProfilesToBeDeleted);
                    // The servant's result is copied before it leaves.
                    return (UMStatusDTO) Util.copyObject(_result, _orb());
                } catch (Throwable ex) {
                    // The thrown object is copied and then converted into what a remote caller
                    // would see.
                    Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                    throw Util.wrapException(exCopy);
                } finally {
                    // Ends the servant call on both exits.
                    _servant_postinvoke(so);
                }
            }
        } catch (Throwable thrown) {
            // Rethrows the same object.
            throw rethrow$(thrown);
        }
    }

    /**
     * Carries the two-argument deleteUserProfiles, with an audit profile and a list, and returns
     * the UMStatusDTO. Because deleteUserProfiles is overloaded, the operation name sent to the
     * server and to _servant_preinvoke has the parameter types appended, the audit-profile type
     * and java.util.List; the three-argument overload adds a boolean suffix, so the server can
     * tell the two apart.
     */
    public UMStatusDTO deleteUserProfiles(UserAuditProfileDTO userAuditProfileDTO, List profilesToBeDeleted) throws RemoteException {
        try {
            // Remote branch for a target outside this ORB.
            if (!Util.isLocal(this)) {
                try {
                    InputStream in = null;
                    try {
                        // The qualified name must match the server's name for this overload
                        // exactly; the short name alone would not identify one of the two
                        // overloads.
                        OutputStream out = (OutputStream) _request("deleteUserProfiles__com_nokia_oss_interfaces_usermanagement_dtos_useradministration_UserAuditProfileDTO__java_util_List", true);
                        out.write_value(userAuditProfileDTO, class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO != null ? class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO : (class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserAuditProfileDTO")));
                        // The list is written after the profile and must be Serializable.
                        out.write_value((Serializable) profilesToBeDeleted, class$java$util$List != null ? class$java$util$List : (class$java$util$List = class$("java.util.List")));
                        in = (InputStream) _invoke(out);
                        // Reads and returns the single status value; the stream is released in the
                        // finally step.
                        return (UMStatusDTO) in.read_value(class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO != null ? class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO : (class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO")));
                    } catch (ApplicationException e) {
                        in = (InputStream) e.getInputStream();
                        String id = in.read_string();
                        // No declared application exception, so any id becomes an
                        // UnexpectedException.
                        throw new UnexpectedException(id);
                    } catch (RemarshalException e) {
                        // the request has to be sent again
                        return deleteUserProfiles(userAuditProfileDTO, profilesToBeDeleted);
                    } finally {
                        // Releases the reply or exception stream on every exit.
                        _releaseReply(in);
                    }
                } catch (SystemException ex) {
                    // Maps CORBA system exceptions to RemoteException.
                    throw Util.mapSystemException(ex);
                }
            } else {
                // The local lookup uses the same qualified overload name as the remote request.
                ServantObject so = _servant_preinvoke("deleteUserProfiles__com_nokia_oss_interfaces_usermanagement_dtos_useradministration_UserAuditProfileDTO__java_util_List", class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration != null ? class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration : (class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration")));
                // A null servant object restarts the call.
                if (so == null) {
                    return deleteUserProfiles(userAuditProfileDTO, profilesToBeDeleted);
                }
                try {
                    // The two arguments are copied together so the servant works on its own
                    // objects.
                    Object[] args = Util.copyObjects(new Object[] { userAuditProfileDTO, profilesToBeDeleted }, _orb());
                    UserAuditProfileDTO localUserAuditProfileDTO = (UserAuditProfileDTO) args[0];
                    List localProfilesToBeDeleted = (List) args[1];
                    // Calls the two-argument overload on the servant.
                    UMStatusDTO _result = ((UMUserAdministration) so.servant).deleteUserProfiles(localUserAuditProfileDTO, localProfilesToBeDeleted);
                    // The status object is copied before the caller receives it.
                    return (UMStatusDTO) Util.copyObject(_result, _orb());
                } catch (Throwable ex) {
                    // Copies the thrown object before converting it.
                    Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                    throw Util.wrapException(exCopy);
                } finally {
                    // Closes the servant call on both exits.
                    _servant_postinvoke(so);
                }
            }
        } catch (Throwable thrown) {
            // Rethrows the same object.
            throw rethrow$(thrown);
        }
    }

    /**
     * Carries the three-argument deleteUserProfiles, with an audit profile, a list and the boolean
     * synchronous, and returns the UMStatusDTO. Its operation name ends with the boolean suffix
     * that separates it from the two-argument overload. For example, synchronous true is written
     * as one boolean after the list, and on the local path it reaches the servant as is, since a
     * primitive needs no copy.
     */
    public UMStatusDTO deleteUserProfiles(UserAuditProfileDTO userAuditProfileDTO, List profilesToBeDeleted, boolean synchronous) throws RemoteException {
        try {
            // Remote branch for a target outside this ORB.
            if (!Util.isLocal(this)) {
                try {
                    InputStream in = null;
                    try {
                        // The qualified name ending in boolean must match the server's name for
                        // this overload.
                        OutputStream out = (OutputStream) _request("deleteUserProfiles__com_nokia_oss_interfaces_usermanagement_dtos_useradministration_UserAuditProfileDTO__java_util_List__boolean", true);
                        out.write_value(userAuditProfileDTO, class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO != null ? class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO : (class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserAuditProfileDTO")));
                        // The list is written second and must be Serializable.
                        out.write_value((Serializable) profilesToBeDeleted, class$java$util$List != null ? class$java$util$List : (class$java$util$List = class$("java.util.List")));
                        // The boolean is a primitive, so it goes with write_boolean rather than
                        // write_value, and it comes last, matching the server's read order.
                        out.write_boolean(synchronous);
                        in = (InputStream) _invoke(out);
                        // One status value makes up the reply.
                        return (UMStatusDTO) in.read_value(class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO != null ? class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO : (class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO")));
                    } catch (ApplicationException e) {
                        in = (InputStream) e.getInputStream();
                        String id = in.read_string();
                        // Every application-exception id becomes an UnexpectedException here.
                        throw new UnexpectedException(id);
                    } catch (RemarshalException e) {
                        // the request has to be sent again
                        return deleteUserProfiles(userAuditProfileDTO, profilesToBeDeleted, synchronous);
                    } finally {
                        // Releases the reply or exception stream on every exit.
                        _releaseReply(in);
                    }
                } catch (SystemException ex) {
                    // Maps CORBA system exceptions to RemoteException.
                    throw Util.mapSystemException(ex);
                }
            } else {
                // The local lookup uses the same qualified name as the remote request.
                ServantObject so = _servant_preinvoke("deleteUserProfiles__com_nokia_oss_interfaces_usermanagement_dtos_useradministration_UserAuditProfileDTO__java_util_List__boolean", class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration != null ? class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration : (class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration")));
                // A null servant object restarts the call, locality test first.
                if (so == null) {
                    return deleteUserProfiles(userAuditProfileDTO, profilesToBeDeleted, synchronous);
                }
                try {
                    // Only the two objects are copied; synchronous is passed by value to the
                    // servant below.
                    Object[] args = Util.copyObjects(new Object[] { userAuditProfileDTO, profilesToBeDeleted }, _orb());
                    UserAuditProfileDTO localUserAuditProfileDTO = (UserAuditProfileDTO) args[0];
                    List localProfilesToBeDeleted = (List) args[1];
                    // Calls the three-argument overload with the copies and the original boolean.
                    UMStatusDTO _result = ((UMUserAdministration) so.servant).deleteUserProfiles(localUserAuditProfileDTO, localProfilesToBeDeleted, synchronous);
                    // The status object is copied before returning.
                    return (UMStatusDTO) Util.copyObject(_result, _orb());
                } catch (Throwable ex) {
                    // The thrown object is copied before it is converted.
                    Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                    throw Util.wrapException(exCopy);
                } finally {
                    // Ends the servant call on both exits.
                    _servant_postinvoke(so);
                }
            }
        } catch (Throwable thrown) {
            // Rethrows the same object.
            throw rethrow$(thrown);
        }
    }

    /**
     * Carries the one-argument generatePassword and returns the String result. The operation name
     * appends CORBA_WStringValue once per String parameter, so the one-, two- and three-argument
     * overloads travel as distinct operations. On the local path neither the argument nor the
     * result is copied, since Strings are immutable. This method has no outer rethrow$ wrapper, so
     * its exceptions leave directly, which gives the same result as in the wrapped methods.
     */
    public String generatePassword(String arg1) throws RemoteException {
        // Local branch for a collocated target.
        if(Util.isLocal(this)) {
            // The local lookup uses the same one-parameter name as the remote request below.
            ServantObject so = _servant_preinvoke("generatePassword__CORBA_WStringValue", class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration != null ? class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration : (class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration")));
            // No servant object: the call starts over, testing locality again.
            if(so == null) {
                return generatePassword(arg1);
            } else {
                try {
                    // The servant receives arg1 itself; as a String it cannot be changed by either
                    // side.
                    String $result = ((UMUserAdministration)so.servant).generatePassword(arg1);
                    return $result;
                } catch (Throwable thrown) {
                    // The thrown object is copied before wrapping so the caller never holds the
                    // servant's exception.
                    thrown = (Throwable)Util.copyObject(thrown, this._orb());
                    throw Util.wrapException(thrown);
                } finally {
                    // Closes the servant call on both exits.
                    _servant_postinvoke(so);
                }
            }
        } else {
            try {
                InputStream in = null;

                // Set only when read_value completes; every catch branch throws or returns, so the
                // variable is always assigned when the code after the finally block runs.
                String $result1;
                try {
                    // One CORBA_WStringValue suffix marks the one-String overload.
                    OutputStream $out = (OutputStream)this._request("generatePassword__CORBA_WStringValue", true);
                    // The String argument travels as a wide-string value.
                    $out.write_value(arg1, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                    in = (InputStream)this._invoke($out);
                    // The reply holds a single String value.
                    $result1 = (String)in.read_value(class$java$lang$String != null?class$java$lang$String:(class$java$lang$String = class$("java.lang.String")));
                } catch (ApplicationException appEx) {
                    in = (InputStream)appEx.getInputStream();
                    String $_id = in.read_string();
                    // No application exception is declared, so the id only becomes the message of
                    // an UnexpectedException.
                    throw new UnexpectedException($_id);
                } catch (RemarshalException remarshalEx) {
                    // the ORB asked for the request to be sent again
                    String retried = this.generatePassword(arg1);
                    return retried;
                } finally {
                    // Releases the reply or exception stream on every exit from the try.
                    this._releaseReply(in);
                }

                // Returned after the stream has been released.
                return $result1;
            } catch (SystemException sysEx) {
                // Maps CORBA system exceptions from the request to RemoteException.
                throw Util.mapSystemException(sysEx);
            }
        }
    }

    /**
     * Carries the two-argument generatePassword and returns the String result. The operation name
     * carries two CORBA_WStringValue suffixes,
     * generatePassword__CORBA_WStringValue__CORBA_WStringValue, which is what separates it from
     * the one- and three-argument overloads on the wire. For example, arg1 and arg2 are written in
     * that order and one String is read back.
     */
    public String generatePassword(String arg1, String arg2) throws RemoteException {
        // Local branch for a collocated target.
        if(Util.isLocal(this)) {
            // The local lookup uses the same two-parameter name as the remote request.
            ServantObject so = _servant_preinvoke("generatePassword__CORBA_WStringValue__CORBA_WStringValue", class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration != null ? class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration : (class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration")));
            // A null servant object restarts the call.
            if(so == null) {
                return generatePassword(arg1, arg2);
            } else {
                try {
                    // Both Strings reach the servant uncopied; they are immutable.
                    String $result = ((UMUserAdministration)so.servant).generatePassword(arg1, arg2);
                    return $result;
                } catch (Throwable thrown) {
                    // The thrown object is copied before being converted.
                    thrown = (Throwable)Util.copyObject(thrown, this._orb());
                    throw Util.wrapException(thrown);
                } finally {
                    // Closes the servant call on both exits.
                    _servant_postinvoke(so);
                }
            }
        } else {
            try {
                InputStream in = null;

                // Assigned only by a successful read; all catch branches leave the method, so it
                // is set when returned after the finally block.
                String $result2;
                try {
                    // Two suffixes select the two-String overload.
                    OutputStream $out = (OutputStream)this._request("generatePassword__CORBA_WStringValue__CORBA_WStringValue", true);
                    $out.write_value(arg1, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                    // arg2 follows arg1, the order the server reads them.
                    $out.write_value(arg2, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                    in = (InputStream)this._invoke($out);
                    // One String value makes up the reply.
                    $result2 = (String)in.read_value(class$java$lang$String != null?class$java$lang$String:(class$java$lang$String = class$("java.lang.String")));
                } catch (ApplicationException appEx) {
                    in = (InputStream)appEx.getInputStream();
                    String $_id = in.read_string();
                    // Every repository id becomes an UnexpectedException message.
                    throw new UnexpectedException($_id);
                } catch (RemarshalException remarshalEx) {
                    // the ORB asked for the request to be sent again
                    String retried = this.generatePassword(arg1, arg2);
                    return retried;
                } finally {
                    // Releases the reply or exception stream on every exit.
                    this._releaseReply(in);
                }

                // Returned after the stream has been released.
                return $result2;
            } catch (SystemException sysEx) {
                // Maps CORBA system exceptions to RemoteException.
                throw Util.mapSystemException(sysEx);
            }
        }
    }

    /**
     * Carries the three-argument generatePassword and returns the String result. Three
     * CORBA_WStringValue suffixes in the operation name select this overload on the server; the
     * arguments are written as arg1, arg2, arg3, in that order. On the local path all three are
     * passed uncopied since Strings are immutable.
     */
    public String generatePassword(String arg1, String arg2, String arg3) throws RemoteException {
        // Local branch for a collocated target.
        if(Util.isLocal(this)) {
            // The local lookup uses the same three-parameter name as the remote request.
            ServantObject so = _servant_preinvoke("generatePassword__CORBA_WStringValue__CORBA_WStringValue__CORBA_WStringValue", class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration != null ? class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration : (class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration")));
            // A null servant object restarts the call.
            if(so == null) {
                return generatePassword(arg1, arg2, arg3);
            } else {
                try {
                    // The servant receives the caller's three Strings directly.
                    String $result = ((UMUserAdministration)so.servant).generatePassword(arg1, arg2, arg3);
                    return $result;
                } catch (Throwable thrown) {
                    // The thrown object is copied before being converted.
                    thrown = (Throwable)Util.copyObject(thrown, this._orb());
                    throw Util.wrapException(thrown);
                } finally {
                    // Closes the servant call on both exits.
                    _servant_postinvoke(so);
                }
            }
        } else {
            try {
                InputStream in = null;

                // Assigned only when the read succeeds; every catch branch leaves the method
                // first.
                String $result3;
                try {
                    // Three suffixes select the three-String overload.
                    OutputStream $out = (OutputStream)this._request("generatePassword__CORBA_WStringValue__CORBA_WStringValue__CORBA_WStringValue", true);
                    $out.write_value(arg1, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                    $out.write_value(arg2, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                    // arg3 is written last, matching the server's read order.
                    $out.write_value(arg3, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                    in = (InputStream)this._invoke($out);
                    // One String value makes up the reply.
                    $result3 = (String)in.read_value(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                } catch (ApplicationException appEx) {
                    in = (InputStream)appEx.getInputStream();
                    String $_id = in.read_string();
                    // Any repository id becomes an UnexpectedException message.
                    throw new UnexpectedException($_id);
                } catch (RemarshalException remarshalEx) {
                    // the ORB asked for the request to be sent again
                    String retried = this.generatePassword(arg1, arg2, arg3);
                    return retried;
                } finally {
                    // Releases the reply or exception stream on every exit.
                    this._releaseReply(in);
                }

                // Returned after the stream has been released.
                return $result3;
            } catch (SystemException sysEx) {
                // Maps CORBA system exceptions to RemoteException.
                throw Util.mapSystemException(sysEx);
            }
        }
    }

    /**
     * Carries expirePassword with an audit profile and two Strings and returns the UMStatusDTO.
     * Unlike checkAccountPolicy, the local path here copies the Strings too, together with the
     * profile, in one copyObjects call. There is no outer rethrow$ wrapper; exceptions leave
     * directly. For example, profile, arg1 and arg2 are written in that order and one status value
     * is read back.
     */
    public UMStatusDTO expirePassword(UserAuditProfileDTO profile, String arg1, String arg2) throws RemoteException {
        // Local branch for a collocated target.
        if(Util.isLocal(this)) {
            // Asks the ORB for the collocated servant under expirePassword.
            ServantObject so = _servant_preinvoke("expirePassword", class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration != null ? class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration : (class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration")));
            // A null servant object restarts the call.
            if(so == null) {
                return expirePassword(profile, arg1, arg2);
            } else {
                try {
                    // arguments are copied so the servant cannot share state with the caller
                    Object[] copies = Util.copyObjects(new Object[]{profile, arg1, arg2}, this._orb());
                    // Indexes 0 to 2 follow the order of the array built on the line above.
                    UserAuditProfileDTO profileCopy = (UserAuditProfileDTO)copies[0];
                    String arg1Copy = (String)copies[1];
                    String arg2Copy = (String)copies[2];
                    UMStatusDTO $result = ((UMUserAdministration)so.servant).expirePassword(profileCopy, arg1Copy, arg2Copy);
                    // The status is copied before it is returned, so the caller never holds the
                    // servant's object.
                    $result = (UMStatusDTO)Util.copyObject($result, this._orb());
                    return $result;
                } catch (Throwable thrown) {
                    // The thrown object is copied before being converted into what a remote caller
                    // would see.
                    thrown = (Throwable)Util.copyObject(thrown, this._orb());
                    throw Util.wrapException(thrown);
                } finally {
                    // Ends the servant call on both exits.
                    _servant_postinvoke(so);
                }
            }
        } else {
            try {
                InputStream in = null;

                // Assigned only on a successful read; the catch branches all leave the method.
                UMStatusDTO $result4;
                try {
                    // Opens the expirePassword request with a response expected.
                    OutputStream $out = (OutputStream)this._request("expirePassword", true);
                    // The profile is written first, in the parameter order the server reads.
                    $out.write_value(profile, class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO != null ? class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO : (class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserAuditProfileDTO")));
                    $out.write_value(arg1, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                    // arg2 follows arg1; the server reads the Strings in this order.
                    $out.write_value(arg2, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                    in = (InputStream)this._invoke($out);
                    // One UMStatusDTO value makes up the reply.
                    $result4 = (UMStatusDTO)in.read_value(class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO != null ? class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO : (class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO")));
                } catch (ApplicationException appEx) {
                    in = (InputStream)appEx.getInputStream();
                    String $_id = in.read_string();
                    // No declared application exception, so any id becomes an UnexpectedException.
                    throw new UnexpectedException($_id);
                } catch (RemarshalException remarshalEx) {
                    // the ORB asked for the request to be sent again
                    UMStatusDTO retried = this.expirePassword(profile, arg1, arg2);
                    return retried;
                } finally {
                    // Releases the reply or exception stream on every exit.
                    this._releaseReply(in);
                }

                // Returned after the stream has been released.
                return $result4;
            } catch (SystemException sysEx) {
                // Maps CORBA system exceptions to RemoteException.
                throw Util.mapSystemException(sysEx);
            }
        }
    }

  /**
   * Carries generatePasswordWithRestriction with two Strings and returns the String result. It is
   * not overloaded, so it travels under its plain name. On the local path neither the arguments
   * nor the result are copied, since all are immutable Strings; only a thrown object is copied.
   * For example, a0 and a1 are written in that order and one String is read back.
   */
  public String generatePasswordWithRestriction(String a0, String a1) throws java.rmi.RemoteException
  {
    try
    {
      // Remote branch for a target outside this ORB.
      if (!Util.isLocal(this))
      {
        try
        {
          // Stays null until a reply or an exception stream exists.
          InputStream _in = null;
          try
          {
            // Opens the request with a response expected.
            OutputStream _out = (OutputStream)this._request("generatePasswordWithRestriction", true);
            _out.write_value(a0, (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))));
            // a1 follows a0, matching the server's read order.
            _out.write_value(a1, (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))));
            _in = (InputStream)this._invoke(_out);
            // Reads the single String reply; the finally step still releases the stream.
            return ((String)_in.read_value((class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")))));

          }
          catch(ApplicationException _ex)
          {
            // The exception's stream replaces _in so it is the stream released.
            _in = (InputStream)_ex.getInputStream();
            String _id = _in.read_string();
            // No application exception is declared, so the id becomes an UnexpectedException.
            throw new UnexpectedException(_id);
          }
          catch(RemarshalException _ex)
          {
            // The ORB asked for a resend; a new request is built from a0 and a1.
            return generatePasswordWithRestriction(a0,a1);
          }
          finally
          {
            // Releases the reply or exception stream on every exit.
            _releaseReply(_in);
          }
        }
        catch (SystemException _ex)
        {
          // Maps CORBA system exceptions to RemoteException.
          throw Util.mapSystemException(_ex);
        }
      }
      else
      {
        // Local branch: asks the ORB for the collocated servant.
        ServantObject so = _servant_preinvoke("generatePasswordWithRestriction", (class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration != null ? class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration : (class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration"))));
        // A null servant object restarts the call, locality test first.
        if (so == null)
           return generatePasswordWithRestriction(a0,a1);

        String _result;
        Throwable wrapTarget = null;
        try
        {
          // The Strings and the String result pass between caller and servant uncopied; they are
          // immutable.
          _result =((com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration)so.servant).generatePasswordWithRestriction(a0, a1);
          return _result;
        }
        catch(Throwable ex)
        {
          // Kept in a variable first, then copied and converted into the exception a remote caller
          // would receive.
          wrapTarget = ex;
          throw Util.wrapException((Throwable)Util.copyObject(wrapTarget, _orb()));
        }
        finally
        {
          // Closes the servant call on both exits.
          _servant_postinvoke(so);
        }
      }
    }
    catch (Throwable undeclared$)
    {
      // Rethrows the same object.
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Reads the ADDefaultGroup String. As a no-argument getter that declares only RemoteException,
   * it travels as the attribute read _get_ADDefaultGroup rather than under the method name, and
   * the same name is used for the local lookup; the name must stay exactly as written to match the
   * server. Nothing is written to the request, so it goes straight from _request to _invoke.
   */
  public String getADDefaultGroup() throws java.rmi.RemoteException
  {
    try
    {
      // Remote branch for a target outside this ORB.
      if (!Util.isLocal(this))
      {
        try
        {
          InputStream _in = null;
          try
          {
             // No argument follows, so the request body is empty.
             org.omg.CORBA.portable.OutputStream _out = this._request("_get_ADDefaultGroup", true);
            // Sends the attribute read and waits for the reply stream.
            _in = (InputStream)this._invoke(_out);
            // The reply holds one String value.
            return ((String)_in.read_value((class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")))));

          }
          catch(ApplicationException _ex)
          {
            // The exception's stream replaces _in so the finally step releases it.
            _in = (InputStream)_ex.getInputStream();
            String _id = _in.read_string();
            // No application exception is declared, so every id becomes an UnexpectedException.
            throw new UnexpectedException(_id);
          }
          catch(RemarshalException _ex)
          {
            // Resend requested by the ORB.
            return getADDefaultGroup();
          }
          finally
          {
            // Releases the reply or exception stream on every exit.
            _releaseReply(_in);
          }
        }
        catch (SystemException _ex)
        {
          // Maps CORBA system exceptions to RemoteException.
          throw Util.mapSystemException(_ex);
        }
      }
      else
      {
        // The local lookup uses the same _get_ attribute name as the remote request.
        ServantObject so = _servant_preinvoke("_get_ADDefaultGroup", (class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration != null ? class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration : (class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration"))));
        // A null servant object restarts the call.
        if (so == null)
           return getADDefaultGroup();

        String _result;
        Throwable wrapTarget = null;
        try
        {
          // The String result is returned uncopied; String is immutable.
          _result =((com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration)so.servant).getADDefaultGroup();
          return _result;
        }
        catch(Throwable ex)
        {
          wrapTarget = ex;
          // The thrown object is copied and converted before it leaves.
          throw Util.wrapException((Throwable)Util.copyObject(wrapTarget, _orb()));
        }
        finally
        {
          // Ends the servant call on both exits.
          _servant_postinvoke(so);
        }
      }
    }
    catch (Throwable undeclared$)
    {
      // Rethrows the same object.
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Carries getAllAssignedAndUnassignedAccounts with one String and returns a Map. The remote
   * reply is read with Map as the expected type; on the local path the String goes uncopied, but
   * the Map is copied, since it is mutable and the caller must not hold the servant's object. For
   * example, a0 is written as one String value and the whole Map arrives as one value.
   */
  public java.util.Map getAllAssignedAndUnassignedAccounts(String a0) throws java.rmi.RemoteException
  {
    try
    {
      // Remote branch for a target outside this ORB.
      if (!Util.isLocal(this))
      {
        try
        {
          InputStream _in = null;
          try
          {
             // Opens the request with a response expected.
             OutputStream _out = (OutputStream)this._request("getAllAssignedAndUnassignedAccounts", true);
            // The single String argument is the whole request body.
            _out.write_value(a0, (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))));
            _in = (InputStream)this._invoke(_out);
            // The Map arrives as one value, read with the cached Map class.
            return ((java.util.Map)_in.read_value((class$java$util$Map != null ? class$java$util$Map : (class$java$util$Map = class$("java.util.Map")))));

          }
          catch(ApplicationException _ex)
          {
            // The exception's stream replaces _in so the finally step releases it.
            _in = (InputStream)_ex.getInputStream();
            String _id = _in.read_string();
            // Any application-exception id becomes an UnexpectedException.
            throw new UnexpectedException(_id);
          }
          catch(RemarshalException _ex)
          {
            // Resend requested by the ORB with the same argument.
            return getAllAssignedAndUnassignedAccounts(a0);
          }
          finally
          {
            // Releases the reply or exception stream on every exit.
            _releaseReply(_in);
          }
        }
        catch (SystemException _ex)
        {
          // Maps CORBA system exceptions to RemoteException.
          throw Util.mapSystemException(_ex);
        }
      }
      else
      {
        // Local branch: asks the ORB for the collocated servant.
        ServantObject so = _servant_preinvoke("getAllAssignedAndUnassignedAccounts", (class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration != null ? class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration : (class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration"))));
        // A null servant object restarts the call.
        if (so == null)
           return getAllAssignedAndUnassignedAccounts(a0);

        java.util.Map _result;
        Throwable wrapTarget = null;
        try
        {
          // The servant's Map is copied before it is returned, so later changes on either side do
          // not reach the other.
          _result =(java.util.Map)Util.copyObject(((com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration)so.servant).getAllAssignedAndUnassignedAccounts(a0), _orb());
          return _result;
        }
        catch(Throwable ex)
        {
          wrapTarget = ex;
          // The thrown object is copied and converted before it leaves.
          throw Util.wrapException((Throwable)Util.copyObject(wrapTarget, _orb()));
        }
        finally
        {
          // Ends the servant call on both exits.
          _servant_postinvoke(so);
        }
      }
    }
    catch (Throwable undeclared$)
    {
      // Rethrows the same object.
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Carries getAllAssignedAndUnassignedGroups with one String and returns a Map, in the same form
   * as the accounts variant: the String is sent or passed as is, and the Map is read from the
   * reply or copied from the servant. Only the operation name differs, and it must match the
   * server's name exactly.
   */
  public java.util.Map getAllAssignedAndUnassignedGroups(String a0) throws java.rmi.RemoteException
  {
    try
    {
      // Remote branch for a target outside this ORB.
      if (!Util.isLocal(this))
      {
        try
        {
          InputStream _in = null;
          try
          {
             // Opens the request with a response expected.
             OutputStream _out = (OutputStream)this._request("getAllAssignedAndUnassignedGroups", true);
            // The String argument is the only value written.
            _out.write_value(a0, (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))));
            _in = (InputStream)this._invoke(_out);
            // Reads the Map value, with the Map class as the expected type.
            return ((java.util.Map)_in.read_value((class$java$util$Map != null ? class$java$util$Map : (class$java$util$Map = class$("java.util.Map")))));

          }
          catch(ApplicationException _ex)
          {
            // Keeps the exception's stream in _in so it is released.
            _in = (InputStream)_ex.getInputStream();
            String _id = _in.read_string();
            // No application exception is declared, so the id becomes an UnexpectedException.
            throw new UnexpectedException(_id);
          }
          catch(RemarshalException _ex)
          {
            // Resend requested by the ORB.
            return getAllAssignedAndUnassignedGroups(a0);
          }
          finally
          {
            // Releases the reply or exception stream on every exit.
            _releaseReply(_in);
          }
        }
        catch (SystemException _ex)
        {
          // Maps CORBA system exceptions to RemoteException.
          throw Util.mapSystemException(_ex);
        }
      }
      else
      {
        // Local lookup under the same operation name.
        ServantObject so = _servant_preinvoke("getAllAssignedAndUnassignedGroups", (class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration != null ? class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration : (class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration"))));
        // A null servant object restarts the call.
        if (so == null)
           return getAllAssignedAndUnassignedGroups(a0);

        java.util.Map _result;
        Throwable wrapTarget = null;
        try
        {
          // The Map is copied so the caller gets its own object.
          _result =(java.util.Map)Util.copyObject(((com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration)so.servant).getAllAssignedAndUnassignedGroups(a0), _orb());
          return _result;
        }
        catch(Throwable ex)
        {
          wrapTarget = ex;
          // The thrown object is copied and converted.
          throw Util.wrapException((Throwable)Util.copyObject(wrapTarget, _orb()));
        }
        finally
        {
          // Ends the servant call on both exits.
          _servant_postinvoke(so);
        }
      }
    }
    catch (Throwable undeclared$)
    {
      // Rethrows the same object.
      throw rethrow$(undeclared$);
    }
  }

	/**
	 * Reads the list of local and external user accounts. As a no-argument getter declaring only
	 * RemoteException, it travels as the attribute read _get_allLocalAndExternalUserAccounts, with
	 * the first letter after get lowercased; the local lookup uses the same name. The returned
	 * List is copied on the local path so the caller never holds the servant's list.
	 */
	public java.util.List getAllLocalAndExternalUserAccounts()
		throws RemoteException {
		try {
		// Remote branch for a target outside this ORB.
		if (!Util.isLocal(this)) {
			try {
				InputStream inputstream = null;
				try {
					// No arguments, so the request body stays empty before _invoke.
					org.omg.CORBA.portable.OutputStream outputstream = 
						_request("_get_allLocalAndExternalUserAccounts", true);
					inputstream = (InputStream)this._invoke(outputstream);
					// The reply holds one List value, read with the cached List class.
					return (List)
						inputstream.read_value(
							(class$java$util$List == null
								? _UMUserAdministration_Stub.class$java$util$List = 
									_UMUserAdministration_Stub.class$("java.util.List")
								: _UMUserAdministration_Stub.class$java$util$List));
				} catch (ApplicationException applicationexception) {
					// The exception's stream replaces inputstream so the finally step releases it.
					inputstream = (InputStream)applicationexception.getInputStream();
					String msg = inputstream.read_string();
					// No application exception is declared, so every id becomes an
					// UnexpectedException.
					throw new UnexpectedException(msg);
				} catch (RemarshalException remarshalexception) {
					// Resend requested by the ORB.
					return getAllLocalAndExternalUserAccounts();
				} finally {
					// Releases the reply or exception stream on every exit.
					_releaseReply(inputstream);
				}
			} catch (SystemException systemexception) {
				// Maps CORBA system exceptions to RemoteException.
				throw Util.mapSystemException(systemexception);
			}
		} 
		// Reached only for a collocated target, since the remote branch returns or throws on every
		// path.
		ServantObject servantobject = 
			_servant_preinvoke("_get_allLocalAndExternalUserAccounts",
				(class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration == null
					? class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration =
						class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration")
					: class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration));
		// A null servant object restarts the call.
		if (servantobject == null) {
			return getAllLocalAndExternalUserAccounts();
		}
		try {
			UMUserAdministration _umuseradministration =
				(UMUserAdministration)servantobject.servant;
			java.util.List result =
				_umuseradministration.getAllLocalAndExternalUserAccounts();
			// The List is copied before it is returned.
			return (java.util.List) Util.copyObject(result, _orb());
		} catch (Throwable throwable) {
			// The thrown object is copied and converted before it leaves.
			throw Util.wrapException((Throwable) Util.copyObject(throwable, _orb()));
		} finally {
			// Ends the servant call on both exits.
			_servant_postinvoke(servantobject);
		}
		} catch (Throwable undeclared$) {
			// Rethrows the same object.
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Reads the non-default groups as a List. Unlike the getters that travel as _get_ attribute
	 * reads, this one is sent under its plain method name, as the Java-to-IDL mapping does for
	 * getters that declare an application exception; here that exception is UMException, and both
	 * branches deliver it to the caller as a UMException rather than as an UnexpectedException or
	 * a wrapped one.
	 */
	public java.util.List getAllNonDefaultGroups() throws UMException,RemoteException {
		try {
		// Remote branch for a target outside this ORB.
		if (!Util.isLocal(this)) {
			try {
				InputStream inputstream = null;
				try {
					// No arguments: the request goes straight to _invoke.
					org.omg.CORBA.portable.OutputStream outputstream =
						_request("getAllNonDefaultGroups", true);
					// The cast to the CORBA_2_3 ObjectImpl is the stub's own type, so this is the
					// ordinary _invoke.
					inputstream =
						(InputStream)
							((org.omg.CORBA_2_3.portable.ObjectImpl) this)._invoke(outputstream);
					// One List value makes up the reply.
					return (List)
						inputstream.read_value(
							(class$java$util$List == null
								? _UMUserAdministration_Stub.class$java$util$List =
									class$("java.util.List")
								: _UMUserAdministration_Stub.class$java$util$List));
				} catch (ApplicationException applicationexception) {
					// The exception's stream replaces inputstream so the finally step releases it.
					inputstream = (InputStream)applicationexception.getInputStream();
					String s = inputstream.read_string();
					// Compares the reply's repository id with the one for UMException; on a match
					// the body is read as a UMException and thrown as such. For example, a
					// server-side UMException arrives as that id and leaves here as a UMException,
					// while any other id falls through.
					if (s.equals("IDL:com/nokia/oss/interfaces/usermanagement/exceptions/UMEx:1.0"))
						throw (UMException)
							inputstream.read_value(
								(class$com$nokia$oss$interfaces$usermanagement$exceptions$UMException == null
									? _UMUserAdministration_Stub.class$com$nokia$oss$interfaces$usermanagement$exceptions$UMException =
										class$(
											"com.nokia.oss.interfaces.usermanagement.exceptions.UMException")
									: _UMUserAdministration_Stub.class$com$nokia$oss$interfaces$usermanagement$exceptions$UMException));
					// Every id other than the UMException one ends as UnexpectedException.
					throw new UnexpectedException(s);
				} catch (RemarshalException remarshalexception) {
					// Resend requested by the ORB.
					return getAllNonDefaultGroups();
				} finally {
					// Releases the reply or exception stream on every exit.
					this._releaseReply(inputstream);
				}
			} catch (SystemException systemexception) {
				// Maps CORBA system exceptions to RemoteException.
				throw Util.mapSystemException(systemexception);
			}
		} 
		// Local branch: asks the ORB for the collocated servant.
		ServantObject servantobject =
			_servant_preinvoke("getAllNonDefaultGroups",
				(class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration == null
					? class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration =
						class$(
							"com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration")
					: class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration));
		// A null servant object restarts the call.
		if (servantobject == null) {
			return getAllNonDefaultGroups();
		}
		try {
			UMUserAdministration _umuseradministration =
				(UMUserAdministration)servantobject.servant;
			java.util.List result = _umuseradministration.getAllNonDefaultGroups();
			// The servant's List is copied before returning.
			return (java.util.List) Util.copyObject(result,
					(org.omg.CORBA.ORB) _orb());
		} catch (Throwable throwable) {
			// The thrown object is copied before it is examined.
			Throwable copied = (Throwable) Util.copyObject(throwable,
					(org.omg.CORBA.ORB) _orb());
			// A declared UMException is thrown as the copy itself, so callers can catch it by
			// type; anything else is converted by wrapException.
			if (copied instanceof UMException)
				throw (UMException) copied;
			throw Util.wrapException(copied);
		} finally {
			// Ends the servant call on both exits.
			_servant_postinvoke(servantobject);
		}
		} catch (Throwable undeclared$) {
			// Rethrows the same object, UMException included.
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Reads every user account as a List. As a no-argument getter declaring only RemoteException,
	 * it travels as the attribute read _get_allUserAccounts, and the local lookup uses the same
	 * name. The local result is copied before it is returned.
	 */
	public java.util.List getAllUserAccounts()
		throws RemoteException {
		try {
		// Remote branch for a target outside this ORB.
		if (!Util.isLocal(this)) {
			try {
				InputStream inputstream = null;
				try {
					// No arguments follow the attribute read.
					org.omg.CORBA.portable.OutputStream outputstream = _request("_get_allUserAccounts", true);
					inputstream = (InputStream)this._invoke(outputstream);
					// One List value makes up the reply.
					return (List)
						inputstream.read_value(
							(class$java$util$List == null
								? _UMUserAdministration_Stub.class$java$util$List =
									class$("java.util.List")
								: _UMUserAdministration_Stub.class$java$util$List));
				} catch (ApplicationException applicationexception) {
					// The exception's stream replaces inputstream so it is released.
					inputstream = (InputStream)applicationexception.getInputStream();
					String s = inputstream.read_string();
					// No application exception is declared, so every id becomes an
					// UnexpectedException.
					throw new UnexpectedException(s);
				} catch (RemarshalException remarshalexception) {
					// Resend requested by the ORB.
					return getAllUserAccounts();
				} finally {
					// Releases the reply or exception stream on every exit.
					this._releaseReply(inputstream);
				}
			} catch (SystemException systemexception) {
				// Maps CORBA system exceptions to RemoteException.
				throw Util.mapSystemException(systemexception);
			}
		} 
		// Reached only for a collocated target.
		ServantObject servantobject =
			_servant_preinvoke("_get_allUserAccounts",
				(class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration == null
					? class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration =
						class$(
							"com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration")
					: class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration));
		// A null servant object restarts the call.
		if (servantobject == null) {
			return getAllUserAccounts();
		}
		try {
			UMUserAdministration _umuseradministration =
				(UMUserAdministration)servantobject.servant;
			java.util.List result = _umuseradministration.getAllUserAccounts();
			// The List is copied so the caller gets its own object.
			return (java.util.List) Util.copyObject(result,
					(org.omg.CORBA.ORB) _orb());
		} catch (Throwable throwable) {
			// The thrown object is copied and converted before it leaves.
			throw Util.wrapException((Throwable) Util.copyObject(throwable,
					(org.omg.CORBA.ORB) _orb()));
		} finally {
			// Ends the servant call on both exits.
			_servant_postinvoke(servantobject);
		}
		} catch (Throwable undeclared$) {
			// Rethrows the same object.
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Reads all user groups as a List. It declares UMException, so, as with
	 * getAllNonDefaultGroups, it travels under its plain method name and both branches hand a
	 * UMException to the caller unchanged in type. For example, a remote UMException is recognised
	 * by its repository id and rebuilt with read_value, and a local one is caught as a copy and
	 * thrown as it is.
	 */
	public java.util.List getAllUserGroup()
		throws UMException, RemoteException {
		try {
		// Remote branch for a target outside this ORB.
		if (!Util.isLocal(this)) {
			try {
				InputStream inputstream = null;
				try {
					// No arguments: the request goes straight to _invoke.
					org.omg.CORBA.portable.OutputStream outputstream =
						_request("getAllUserGroup", true);
					inputstream =
						(InputStream)
							((org.omg.CORBA_2_3.portable.ObjectImpl) this)._invoke(outputstream);
					// One List value makes up the reply.
					return (List)
						inputstream.read_value(
							(class$java$util$List == null
								? _UMUserAdministration_Stub.class$java$util$List =
									class$("java.util.List")
								: _UMUserAdministration_Stub.class$java$util$List));
				} catch (ApplicationException applicationexception) {
					// The exception's stream replaces inputstream so the finally step releases it.
					inputstream = (InputStream)applicationexception.getInputStream();
					String s = inputstream.read_string();
					// A match with the UMException repository id means the body is a UMException
					// value, which is read and thrown.
					if (s.equals("IDL:com/nokia/oss/interfaces/usermanagement/exceptions/UMEx:1.0"))
						throw (UMException)
							inputstream.read_value(
								(class$com$nokia$oss$interfaces$usermanagement$exceptions$UMException == null
									? _UMUserAdministration_Stub.class$com$nokia$oss$interfaces$usermanagement$exceptions$UMException =
										class$(
											"com.nokia.oss.interfaces.usermanagement.exceptions.UMException")
									: _UMUserAdministration_Stub.class$com$nokia$oss$interfaces$usermanagement$exceptions$UMException));
					// Any other id becomes an UnexpectedException.
					throw new UnexpectedException(s);
				} catch (RemarshalException remarshalexception) {
					// Resend requested by the ORB.
					return getAllUserGroup();
				} finally {
					// Releases the reply or exception stream on every exit.
					this._releaseReply(inputstream);
				}
			} catch (SystemException systemexception) {
				// Maps CORBA system exceptions to RemoteException.
				throw Util.mapSystemException(systemexception);
			}
		} 
		// Local branch: asks the ORB for the collocated servant.
		ServantObject servantobject =
			_servant_preinvoke("getAllUserGroup",
				(class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration == null
					? class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration =
						class$(
							"com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration")
					: class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration));
		// A null servant object restarts the call.
		if (servantobject == null) {
			return getAllUserGroup();
		}
		try {
			UMUserAdministration _umuseradministration =
				(UMUserAdministration)servantobject.servant;
			java.util.List result = _umuseradministration.getAllUserGroup();
			// The List is copied before returning.
			return (java.util.List) Util.copyObject(result,
					(org.omg.CORBA.ORB) _orb());
		} catch (Throwable throwable) {
			// The thrown object is copied before its type is checked.
			Throwable copied = (Throwable) Util.copyObject(throwable,
					(org.omg.CORBA.ORB) _orb());
			// The declared UMException passes through as the copy; everything else is converted.
			if (copied instanceof UMException)
				throw (UMException) copied;
			throw Util.wrapException(copied);
		} finally {
			// Ends the servant call on both exits.
			_servant_postinvoke(servantobject);
		}
		} catch (Throwable undeclared$) {
			// Rethrows the same object.
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Returns the EJBHome of the target. It travels as the attribute read _get_EJBHome. The remote
	 * reply carries an object reference, not a value, so it is read with read_Object and narrowed
	 * to EJBHome; the local path copies the servant's result with Util.copyObject instead. There
	 * is no outer rethrow$ wrapper; exceptions leave directly.
	 */
	public EJBHome getEJBHome() throws RemoteException
	{
		// Servant in the same ORB: call it directly and copy the result
		if(Util.isLocal(this))
		{
			// The local lookup uses the same _get_EJBHome name as the remote request.
			ServantObject _so = _servant_preinvoke("_get_EJBHome", ((class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration != null) ? class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration : ( class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration"))));
			// A null servant object restarts the call.
			if(_so == null)
				return getEJBHome();
			try
			{
				// The servant's home is passed through Util.copyObject before it is returned.
				EJBHome $result = (EJBHome)Util.copyObject(((UMUserAdministration) (_so.servant)).getEJBHome(), _orb());
				return $result;
			}
			catch(Throwable thrown)
			{
				// The thrown object is copied and converted before it leaves.
				throw Util.wrapException((Throwable)Util.copyObject(thrown, _orb()));
			}
			finally
			{
				// Ends the servant call on both exits.
				_servant_postinvoke(_so);
			}
		}
		// Stays null until a reply or an exception stream exists.
		org.omg.CORBA.portable.InputStream _input = null;
		try
		{
			try
			{
				// The attribute read has no arguments.
				org.omg.CORBA.portable.OutputStream _output = _request("_get_EJBHome", true);
				_input = (org.omg.CORBA.portable.InputStream)_invoke(_output);
				// read_Object returns a plain CORBA reference; PortableRemoteObject.narrow turns
				// it into an EJBHome, and fails with ClassCastException if the reference is not of
				// that type.
				EJBHome $result = (EJBHome)PortableRemoteObject.narrow(_input.read_Object(), (class$javax$ejb$EJBHome != null) ? class$javax$ejb$EJBHome : (class$javax$ejb$EJBHome = class$("javax.ejb.EJBHome")));
				return $result;
			}
			catch(ApplicationException ae)
			{
				// The exception's stream replaces _input so the finally step releases it.
				_input = ae.getInputStream();
				String _id = _input.read_string();
				// No application exception is declared, so every id becomes an
				// UnexpectedException.
				throw new UnexpectedException(_id);
			}
			catch(RemarshalException e)
			{
				// The ORB asks for the request to be sent again
				EJBHome ejbhome = getEJBHome();
				return ejbhome;
			}
			finally
			{
				// Releases the reply or exception stream on every exit.
				_releaseReply(_input);
			}
		}
		catch(org.omg.CORBA.SystemException ex)
		{
			// Maps CORBA system exceptions to RemoteException.
			throw Util.mapSystemException(ex);
		}
	}

	/**
	 * Returns a Handle for the target, read through the _get_handle attribute. The remote reply is
	 * read with read_abstract_interface, which yields either a value or an object reference
	 * depending on what was sent; the result is cast to Handle. The local path copies the
	 * servant's Handle. There is no outer rethrow$ wrapper.
	 */
	public Handle getHandle() throws RemoteException
	{
		// Local branch for a collocated target.
		if(Util.isLocal(this))
		{
			// The local lookup uses the same _get_handle name.
			ServantObject _so = _servant_preinvoke("_get_handle", ((class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration != null) ? class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration : ( class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration"))));
			// A null servant object restarts the call.
			if(_so == null)
				return getHandle();
			try
			{
				// The Handle is copied before returning.
				Handle $result = (Handle)Util.copyObject(((UMUserAdministration) (_so.servant)).getHandle(), _orb());
				return $result;
			}
			catch(Throwable thrown)
			{
				// The thrown object is copied and converted before it leaves.
				throw Util.wrapException((Throwable)Util.copyObject(thrown, _orb()));
			}
			finally
			{
				// Ends the servant call on both exits.
				_servant_postinvoke(_so);
			}
		}
		// Stays null until a reply or an exception stream exists.
		InputStream _input = null;
		try
		{
			try
			{
				// The attribute read has no arguments.
				org.omg.CORBA.portable.OutputStream _output = _request("_get_handle", true);
				_input = (InputStream)_invoke(_output);
				// Reads the abstract-interface form and casts it to Handle; a reply of another
				// type fails the cast.
				Handle $result = (Handle)_input.read_abstract_interface();
				return $result;
			}
			catch(ApplicationException ae)
			{
				// The exception's stream replaces _input so it is released.
				_input = (InputStream)ae.getInputStream();
				String _id = _input.read_string();
				// No application exception is declared, so every id becomes an
				// UnexpectedException.
				throw new UnexpectedException(_id);
			}
			catch(RemarshalException e)
			{
				// Resend requested by the ORB.
				Handle handle = getHandle();
				return handle;
			}
			finally
			{
				// Releases the reply or exception stream on every exit.
				_releaseReply(_input);
			}
		}
		catch(org.omg.CORBA.SystemException ex)
		{
			// Maps CORBA system exceptions to RemoteException.
			throw Util.mapSystemException(ex);
		}
	}

	/**
	 * Returns the target's primary key as an Object, read through the _get_primaryKey attribute.
	 * Because the key may be of any type, the remote reply is read as a CORBA any with
	 * Util.readAny; the local path copies the servant's key with Util.copyObject. There is no
	 * outer rethrow$ wrapper.
	 */
	public Object getPrimaryKey() throws RemoteException
	{
		// Local branch for a collocated target.
		if(Util.isLocal(this))
		{
			// The local lookup uses the same _get_primaryKey name.
			ServantObject _so = _servant_preinvoke("_get_primaryKey", ((class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration != null) ? class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration : ( class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration"))));
			// A null servant object restarts the call.
			if(_so == null)
				return getPrimaryKey();
			try
			{
				// The key is copied before returning, so the caller gets its own object.
				Object $result = Util.copyObject(((UMUserAdministration) (_so.servant)).getPrimaryKey(), _orb());
				return $result;
			}
			catch(Throwable thrown)
			{
				// The thrown object is copied and converted before it leaves.
				throw Util.wrapException((Throwable)Util.copyObject(thrown, _orb()));
			}
			finally
			{
				// Ends the servant call on both exits.
				_servant_postinvoke(_so);
			}
		}
		// Stays null until a reply or an exception stream exists.
		org.omg.CORBA.portable.InputStream _input = null;
		try
		{
			try
			{
				// _self is just this under its ObjectImpl type; the calls through it are the
				// stub's own.
				ObjectImpl _self = this;
				org.omg.CORBA.portable.OutputStream _output = _self._request("_get_primaryKey", true);
				_input = _self._invoke(_output);
				// Util.readAny yields whatever type the any carries, hence the Object result.
				Object $result = Util.readAny(_input);
				return $result;
			}
			catch(ApplicationException ae)
			{
				// The exception's stream replaces _input so it is released.
				_input = ae.getInputStream();
				String _id = _input.read_string();
				// No application exception is declared, so every id becomes an
				// UnexpectedException.
				throw new UnexpectedException(_id);
			}
			catch(RemarshalException e)
			{
				// Resend requested by the ORB.
				Object object = getPrimaryKey();
				return object;
			}
			finally
			{
				// Releases the reply or exception stream on every exit.
				_releaseReply(_input);
			}
		}
		catch(org.omg.CORBA.SystemException ex)
		{
			// Maps CORBA system exceptions to RemoteException.
			throw Util.mapSystemException(ex);
		}
	}

	/**
	 * Carries getUserProfile with one String and returns a List; it declares UMException, and both
	 * branches deliver that exception to the caller as a UMException. The String goes uncopied on
	 * the local path, since it is immutable, while the returned List is copied. There is no outer
	 * rethrow$ wrapper.
	 */
	public List getUserProfile(String User) throws UMException, RemoteException
	{
		// Local branch for a collocated target.
		if(Util.isLocal(this))
		{
			// Asks the ORB for the collocated servant under getUserProfile.
			ServantObject _so = _servant_preinvoke("getUserProfile", ((class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration != null) ? class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration : ( class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration"))));
			// A null servant object restarts the call.
			if(_so == null)
				return getUserProfile(User);
			try
			{
				// The servant's List is copied before it is returned.
				List $result = (List)Util.copyObject(((UMUserAdministration) (_so.servant)).getUserProfile(User), _orb());
				return $result;
			}
			catch(Throwable thrown)
			{
				// The thrown object is copied before its type is checked.
				Throwable copied = (Throwable)Util.copyObject(thrown, _orb());
				// Declared application exception is passed on as is
				if(copied instanceof UMException)
					throw (UMException)copied;
				// Anything other than UMException is converted into what a remote caller would
				// receive.
				throw Util.wrapException(copied);
			}
			finally
			{
				// Ends the servant call on both exits.
				_servant_postinvoke(_so);
			}
		}
		// Stays null until a reply or an exception stream exists.
		InputStream _input = null;
		try
		{
			try
			{
				ObjectImpl _self = this;
				// Opens the getUserProfile request with a response expected.
				OutputStream _output = (OutputStream)_self._request("getUserProfile", true);
				// The user String is the only argument.
				_output.write_value(User, (class$java$lang$String != null) ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
				_input = (InputStream)_self._invoke(_output);
				// One List value makes up the reply.
				List $result = (List)_input.read_value((class$java$util$List != null) ? class$java$util$List : (class$java$util$List = class$("java.util.List")));
				return $result;
			}
			catch(ApplicationException ae)
			{
				// The exception's stream replaces _input so the finally step releases it.
				_input = (InputStream)ae.getInputStream();
				String _id = _input.read_string();
				// The UMException repository id leads to reading the body as a UMException and
				// throwing it; any other id becomes an UnexpectedException.
				if(_id.equals("IDL:com/nokia/oss/interfaces/usermanagement/exceptions/UMEx:1.0"))
					throw (UMException)_input.read_value((class$com$nokia$oss$interfaces$usermanagement$exceptions$UMException != null) ? class$com$nokia$oss$interfaces$usermanagement$exceptions$UMException : (class$com$nokia$oss$interfaces$usermanagement$exceptions$UMException = class$("com.nokia.oss.interfaces.usermanagement.exceptions.UMException")));
				else
					throw new UnexpectedException(_id);
			}
			catch(RemarshalException e)
			{
				// Resend requested by the ORB.
				List list = getUserProfile(User);
				return list;
			}
			finally
			{
				// Releases the reply or exception stream on every exit.
				_releaseReply(_input);
			}
		}
		catch(org.omg.CORBA.SystemException ex)
		{
			// Maps CORBA system exceptions to RemoteException.
			throw Util.mapSystemException(ex);
		}
	}

  /**
   * Carries isADGroupExisting with one String and returns a UMStatusDTO, not a boolean, despite
   * the is prefix; since it takes an argument, it is sent under its plain name and not as an
   * attribute read. The String goes uncopied locally, while the status is copied. There is no
   * outer rethrow$ wrapper.
   */
  public UMStatusDTO isADGroupExisting(String paramString) throws RemoteException
  {
    // Local branch for a collocated target.
    if (Util.isLocal(this))
    {
      // The cast to ObjectImpl has no effect at run time; this is the stub's own
      // _servant_preinvoke.
      ServantObject localServantObject = ((ObjectImpl) this)._servant_preinvoke(
        "isADGroupExisting", 
        class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration == null ? 
        class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = class$(
        "com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration") : 
        class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration);
      // A null servant object restarts the call.
      if (localServantObject == null) return isADGroupExisting(paramString);
      try
      {
        // The servant's status is copied before returning.
        UMStatusDTO localUMStatusDTO = 
          (UMStatusDTO)Util.copyObject(
          ((UMUserAdministration) localServantObject.servant)
          .isADGroupExisting(paramString), 
          _orb());
        return localUMStatusDTO;
      } catch (Throwable localThrowable1) {
        // The thrown object is copied and converted before it leaves.
        Throwable localThrowable2 = 
          (Throwable)Util.copyObject(localThrowable1, 
          _orb());
        throw Util.wrapException(localThrowable2);
      } finally {
        // Ends the servant call on both exits.
        _servant_postinvoke(localServantObject);
      }
    }
    try {
      // Stays null until a reply or an exception stream exists.
      InputStream localInputStream = null;
      try {
        // Opens the request with a response expected.
        OutputStream localOutputStream = 
          (OutputStream)_request("isADGroupExisting", 
          true);
        // The String is the only value written.
        localOutputStream.write_value(paramString, 
          class$java$lang$String == null ? 
          class$java$lang$String = class$("java.lang.String") : 
          class$java$lang$String);
        localInputStream = (InputStream)_invoke(localOutputStream);
        // One UMStatusDTO value makes up the reply.
        UMStatusDTO localUMStatusDTO1 = 
          (UMStatusDTO)localInputStream.read_value(
          class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO == null ? 
          class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO = class$(
          "com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO") : 
          class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO);
        return localUMStatusDTO1;
      } catch (ApplicationException localApplicationException) {
        // The exception's stream replaces localInputStream so it is released.
        localInputStream = (InputStream)localApplicationException.getInputStream();
        String str = localInputStream.read_string();
        // No application exception is declared, so every id becomes an UnexpectedException.
        throw new UnexpectedException(str);
      } catch (RemarshalException localRemarshalException) {
        // Resend requested by the ORB.
        return isADGroupExisting(paramString);
      } finally {
        // Releases the reply or exception stream on every exit.
        _releaseReply(localInputStream);
      }
    } catch (SystemException localSystemException) {
      // Maps CORBA system exceptions to RemoteException.
      throw Util.mapSystemException(localSystemException);
    }
  }

  /**
   * Returns the ADSyncEnabled flag. As a boolean is-getter with no arguments that declares only
   * RemoteException, it travels as the attribute read _get_ADSyncEnabled. A boolean is a
   * primitive, so the remote reply is read with read_boolean and the local result needs no copy.
   * There is no outer rethrow$ wrapper.
   */
  public boolean isADSyncEnabled() throws RemoteException
  {
    // Local branch for a collocated target.
    if (Util.isLocal(this)) {
      // The local lookup uses the same _get_ADSyncEnabled name.
      ServantObject localServantObject = _servant_preinvoke(
        "_get_ADSyncEnabled", 
        class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration == null ? 
        class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = class$(
        "com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration") : 
        class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration);
      // A null servant object restarts the call.
      if (localServantObject == null) return isADSyncEnabled();
      try
      {
        // The primitive result is returned as is.
        boolean bool = ((UMUserAdministration) localServantObject.servant)
          .isADSyncEnabled();

        return bool;
      } catch (Throwable localThrowable1) {
        // The thrown object is copied and converted before it leaves.
        Throwable localThrowable2 = 
          (Throwable)Util.copyObject(localThrowable1, 
          _orb());
        throw Util.wrapException(localThrowable2);
      } finally {
        // Ends the servant call on both exits.
        _servant_postinvoke(localServantObject);
      }
    }
    try {
      // The plain CORBA InputStream type is enough here, since read_boolean needs no value-type
      // support.
      org.omg.CORBA.portable.InputStream localInputStream = null;
      try {
        // The attribute read has no arguments.
        org.omg.CORBA.portable.OutputStream localOutputStream = 
          _request("_get_ADSyncEnabled", 
          true);
        localInputStream = _invoke(localOutputStream);
        // The reply holds one boolean.
        boolean bool1 = localInputStream.read_boolean();
        return bool1;
      } catch (ApplicationException localApplicationException) {
        // The exception's stream replaces localInputStream so it is released.
        localInputStream = localApplicationException.getInputStream();
        String str = localInputStream.read_string();
        // No application exception is declared, so every id becomes an UnexpectedException.
        throw new UnexpectedException(str);
      } catch (RemarshalException localRemarshalException) {
        // Resend requested by the ORB.
        return isADSyncEnabled();
      } finally {
        // Releases the reply or exception stream on every exit.
        _releaseReply(localInputStream);
      }
    } catch (SystemException localSystemException) {
      // Maps CORBA system exceptions to RemoteException.
      throw Util.mapSystemException(localSystemException);
    }
  }

  /**
   * Carries isExternalUser with one String and returns a boolean; it declares UMException, which
   * both branches deliver to the caller as a UMException. The String goes uncopied and the boolean
   * needs no copy on the local path. There is no outer rethrow$ wrapper.
   */
  public boolean isExternalUser(String paramString)
    throws UMException, RemoteException
  {
    // Local branch for a collocated target.
    if (Util.isLocal(this)) {
      // Asks the ORB for the collocated servant under isExternalUser.
      ServantObject localServantObject = _servant_preinvoke(
        "isExternalUser", 
        class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration == null ? 
        class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = class$(
        "com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration") : 
        class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration);
      // A null servant object restarts the call.
      if (localServantObject == null) return isExternalUser(paramString);
      try
      {
        // The primitive result is returned as is.
        boolean bool = ((UMUserAdministration) localServantObject.servant)
          .isExternalUser(paramString);

        return bool;
      } catch (Throwable localThrowable1) {
        // The thrown object is copied before its type is checked.
        Throwable localThrowable2 = 
          (Throwable)Util.copyObject(localThrowable1, 
          _orb());
        // The declared UMException is thrown as the copy; any other throwable is converted below.
        if ((localThrowable2 instanceof UMException)) {
          throw ((UMException)localThrowable2);
        }
        throw Util.wrapException(localThrowable2);
      } finally {
        // Ends the servant call on both exits.
        _servant_postinvoke(localServantObject);
      }
    }
    try {
      // Stays null until a reply or an exception stream exists.
      InputStream localInputStream = null;
      try {
        // Opens the request with a response expected.
        OutputStream localOutputStream = 
          (OutputStream)_request("isExternalUser", 
          true);
        // The String is the only value written.
        localOutputStream.write_value(paramString, 
          class$java$lang$String == null ? 
          class$java$lang$String = class$("java.lang.String") : 
          class$java$lang$String);
        localInputStream = (InputStream)_invoke(localOutputStream);
        // The reply holds one boolean, read as a primitive.
        boolean bool1 = localInputStream.read_boolean();
        return bool1;
      } catch (ApplicationException localApplicationException) {
        // The exception's stream replaces localInputStream so it is released.
        localInputStream = (InputStream)localApplicationException.getInputStream();
        String str = localInputStream.read_string();
        // The UMException repository id means the body is a UMException value, which is read and
        // thrown.
        if (str.equals(
          "IDL:com/nokia/oss/interfaces/usermanagement/exceptions/UMEx:1.0")) {
          throw ((UMException)localInputStream.read_value(
            class$com$nokia$oss$interfaces$usermanagement$exceptions$UMException == null ? 
            class$com$nokia$oss$interfaces$usermanagement$exceptions$UMException = class$(
            "com.nokia.oss.interfaces.usermanagement.exceptions.UMException") : 
            class$com$nokia$oss$interfaces$usermanagement$exceptions$UMException));
        }
        // Any other id becomes an UnexpectedException.
        throw new UnexpectedException(str);
      } catch (RemarshalException localRemarshalException) {
        // Resend requested by the ORB.
        return isExternalUser(paramString);
      } finally {
        // Releases the reply or exception stream on every exit.
        _releaseReply(localInputStream);
      }
    } catch (SystemException localSystemException) {
      // Maps CORBA system exceptions to RemoteException.
      throw Util.mapSystemException(localSystemException);
    }
  }

  /**
   * Carries isGroupExisting with one String and returns a UMStatusDTO; it takes an argument, so it
   * is sent under its plain name. The String goes uncopied locally and the status is copied. No
   * application exception is declared, so every application-exception id becomes an
   * UnexpectedException. There is no outer rethrow$ wrapper.
   */
  public UMStatusDTO isGroupExisting(String paramString) throws RemoteException
  {
    // Local branch for a collocated target.
    if (Util.isLocal(this)) {
      // Asks the ORB for the collocated servant under isGroupExisting.
      ServantObject localServantObject = _servant_preinvoke(
        "isGroupExisting", 
        class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration == null ? 
        class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = class$(
        "com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration") : 
        class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration);
      // A null servant object restarts the call.
      if (localServantObject == null) return isGroupExisting(paramString);
      try
      {
        // The servant's status is copied before returning.
        UMStatusDTO localUMStatusDTO = 
          (UMStatusDTO)Util.copyObject(
          ((UMUserAdministration) localServantObject.servant)
          .isGroupExisting(paramString), 
          _orb());
        return localUMStatusDTO;
      } catch (Throwable localThrowable1) {
        // The thrown object is copied and converted before it leaves.
        Throwable localThrowable2 = 
          (Throwable)Util.copyObject(localThrowable1, 
          _orb());
        throw Util.wrapException(localThrowable2);
      } finally {
        // Ends the servant call on both exits.
        _servant_postinvoke(localServantObject);
      }
    }
    try {
      // Stays null until a reply or an exception stream exists.
      InputStream localInputStream = null;
      try {
        // Opens the request with a response expected.
        OutputStream localOutputStream = 
          (OutputStream)_request("isGroupExisting", 
          true);
        // The String is the only value written.
        localOutputStream.write_value(paramString, 
          class$java$lang$String == null ? 
          class$java$lang$String = class$("java.lang.String") : 
          class$java$lang$String);
        localInputStream = (InputStream)_invoke(localOutputStream);
        // One UMStatusDTO value makes up the reply.
        UMStatusDTO localUMStatusDTO1 = 
          (UMStatusDTO)localInputStream.read_value(
          class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO == null ? 
          class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO = class$(
          "com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO") : 
          class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO);
        return localUMStatusDTO1;
      } catch (ApplicationException localApplicationException) {
        // The exception's stream replaces localInputStream so it is released.
        localInputStream = (InputStream)localApplicationException.getInputStream();
        String str = localInputStream.read_string();
        throw new UnexpectedException(str);
      } catch (RemarshalException localRemarshalException) {
        // Resend requested by the ORB.
        return isGroupExisting(paramString);
      } finally {
        // Releases the reply or exception stream on every exit.
        _releaseReply(localInputStream);
      }
    } catch (SystemException localSystemException) {
      // Maps CORBA system exceptions to RemoteException.
      throw Util.mapSystemException(localSystemException);
    }
  }

 
    /**
     * Asks the target whether it is identical to another EJBObject and returns the boolean. The
     * argument is a remote reference, so the remote path writes it with Util.writeRemoteObject
     * rather than as a value, while the local path copies it before the servant sees it. There is
     * no outer rethrow$ wrapper.
     */
    public boolean isIdentical(EJBObject parm1) throws RemoteException {
        if (Util.isLocal(this)) {
                // colocated servant: call it directly with copied arguments
                ServantObject so = _servant_preinvoke("isIdentical", _UMUserAdministration_Stub.class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration != null ? _UMUserAdministration_Stub.class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration : (_UMUserAdministration_Stub.class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = _UMUserAdministration_Stub.class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration")));
                // A null servant object restarts the call.
                if (so == null)
                    return this.isIdentical(parm1);
                try {
                    UMUserAdministration servant = (UMUserAdministration) so.servant;
                    // The argument is copied on its own, since it is the only one.
                    EJBObject parm1Copy = (EJBObject) Util.copyObject(parm1, _orb());
                    // The primitive result needs no copy.
                    boolean $result = servant.isIdentical(parm1Copy);
                    return $result;
                } catch (Throwable ex) {
                    // The thrown object is copied and converted before it leaves.
                    Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                    throw Util.wrapException(exCopy);
                } finally {
                    // Ends the servant call on both exits.
                    _servant_postinvoke(so);
                }
        } else {
            // remote call over IIOP
            try {
                // Stays null until a reply or an exception stream exists.
                org.omg.CORBA.portable.InputStream in = null;
                try {
                    // Opens the isIdentical request with a response expected.
                    org.omg.CORBA.portable.OutputStream out = _request("isIdentical", true);
                    // Writes the EJBObject as an object reference, so the server compares against
                    // the same remote object rather than a copy.
                    Util.writeRemoteObject(out, parm1);
                    in = _invoke(out);
                    // The reply holds one boolean.
                    boolean $result = in.read_boolean();
                    return $result;
                } catch (ApplicationException ex) {
                    in = ex.getInputStream();
                    String _id = in.read_string();
                    // No application exception is declared, so every id becomes an
                    // UnexpectedException.
                    throw new UnexpectedException(_id);
                } catch (RemarshalException ex) {
                    // Resend requested by the ORB.
                    return isIdentical(parm1);
                } finally {
                    // Releases the reply or exception stream on every exit.
                    this._releaseReply(in);
                }
            } catch (SystemException ex) {
                // Maps CORBA system exceptions to RemoteException.
                throw Util.mapSystemException(ex);
            }
        }
    }

    /**
     * Carries a system-user check with one String and returns a boolean, under the operation name
     * given in the request below. The String goes uncopied and the boolean needs no copy on the
     * local path. No application exception is declared. There is no outer rethrow$ wrapper.
     */
    public boolean isNetActSystemUser(String parm1) throws RemoteException {
        if (Util.isLocal(this)) {
                // Asks the ORB for the collocated servant under the same operation name used
                // remotely.
                ServantObject so = _servant_preinvoke("isNetActSystemUser", _UMUserAdministration_Stub.class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration != null ? _UMUserAdministration_Stub.class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration : (_UMUserAdministration_Stub.class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = _UMUserAdministration_Stub.class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration")));
                // A null servant object restarts the call.
                if (so == null)
                    return this.isNetActSystemUser(parm1);
                try {
                    UMUserAdministration servant = (UMUserAdministration) so.servant;
                    // The servant receives the caller's String, which is immutable.
                    boolean $result = servant.isNetActSystemUser(parm1);
                    return $result;
                } catch (Throwable ex) {
                    // The thrown object is copied and converted before it leaves.
                    Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                    throw Util.wrapException(exCopy);
                } finally {
                    // Ends the servant call on both exits.
                    _servant_postinvoke(so);
                }
        } else {
            try {
                // Stays null until a reply or an exception stream exists.
                InputStream in = null;
                try {
                    // Opens the request with a response expected.
                    OutputStream out = (OutputStream) _request("isNetActSystemUser", true);
                    // The String is the only value written.
                    out.write_value(parm1, _UMUserAdministration_Stub.class$java$lang$String != null ? _UMUserAdministration_Stub.class$java$lang$String : (_UMUserAdministration_Stub.class$java$lang$String = _UMUserAdministration_Stub.class$("java.lang.String")));
                    in = (InputStream) _invoke(out);
                    // The reply holds one boolean.
                    boolean $result = in.read_boolean();
                    return $result;
                } catch (ApplicationException ex) {
                    in = (InputStream) ex.getInputStream();
                    String _id = in.read_string();
                    // Every application-exception id becomes an UnexpectedException.
                    throw new UnexpectedException(_id);
                } catch (RemarshalException ex) {
                    return isNetActSystemUser(parm1);
                } finally {
                    // Releases the reply or exception stream on every exit.
                    this._releaseReply(in);
                }
            } catch (SystemException ex) {
                // Maps CORBA system exceptions to RemoteException.
                throw Util.mapSystemException(ex);
            }
        }
    }

    /**
     * Carries isUserActive with one String and returns a boolean; it declares UMException, and
     * both branches deliver that exception as a UMException. For example, a server-side
     * UMException arrives under its repository id and is rebuilt with read_value, while any other
     * id becomes an UnexpectedException. There is no outer rethrow$ wrapper.
     */
    public boolean isUserActive(String parm1) throws UMException, RemoteException {
        if (Util.isLocal(this)) {
                // Asks the ORB for the collocated servant under isUserActive.
                ServantObject so = _servant_preinvoke("isUserActive", _UMUserAdministration_Stub.class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration != null ? _UMUserAdministration_Stub.class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration : (_UMUserAdministration_Stub.class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = _UMUserAdministration_Stub.class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration")));
                // A null servant object restarts the call.
                if (so == null)
                    return this.isUserActive(parm1);
                try {
                    UMUserAdministration servant = (UMUserAdministration) so.servant;
                    // The String argument and the boolean result pass uncopied.
                    boolean $result = servant.isUserActive(parm1);
                    return $result;
                } catch (Throwable ex) {
                    // The thrown object is copied before its type is checked.
                    Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                    // The declared UMException is thrown as the copy; other throwables are
                    // converted.
                    if (exCopy instanceof UMException) throw (UMException)exCopy;
                    throw Util.wrapException(exCopy);
                } finally {
                    // Ends the servant call on both exits.
                    _servant_postinvoke(so);
                }
        } else {
            try {
                // Stays null until a reply or an exception stream exists.
                InputStream in = null;
                try {
                    // Opens the request with a response expected.
                    OutputStream out = (OutputStream) _request("isUserActive", true);
                    // The String is the only value written.
                    out.write_value(parm1, _UMUserAdministration_Stub.class$java$lang$String != null ? _UMUserAdministration_Stub.class$java$lang$String : (_UMUserAdministration_Stub.class$java$lang$String = _UMUserAdministration_Stub.class$("java.lang.String")));
                    in = (InputStream) _invoke(out);
                    // The reply holds one boolean.
                    boolean $result = in.read_boolean();
                    return $result;
                } catch (ApplicationException ex) {
                    in = (InputStream) ex.getInputStream();
                    String _id = in.read_string();
                    // On the UMException repository id the body is read as a UMException and
                    // thrown.
                    if (_id.equals("IDL:com/nokia/oss/interfaces/usermanagement/exceptions/UMEx:1.0")) {
                        throw (UMException) in.read_value(_UMUserAdministration_Stub.class$com$nokia$oss$interfaces$usermanagement$exceptions$UMException != null ? _UMUserAdministration_Stub.class$com$nokia$oss$interfaces$usermanagement$exceptions$UMException : (_UMUserAdministration_Stub.class$com$nokia$oss$interfaces$usermanagement$exceptions$UMException = _UMUserAdministration_Stub.class$("com.nokia.oss.interfaces.usermanagement.exceptions.UMException")));
                    } else {
                        // Any other id becomes an UnexpectedException.
                        throw new UnexpectedException(_id);
                    }
                } catch (RemarshalException ex) {
                    return isUserActive(parm1);
                } finally {
                    // Releases the reply or exception stream on every exit.
                    this._releaseReply(in);
                }
            } catch (SystemException ex) {
                // Maps CORBA system exceptions to RemoteException.
                throw Util.mapSystemException(ex);
            }
        }
    }

    /**
     * Carries listAccountControllers with one String and returns a List. The String goes uncopied,
     * while the servant's List is copied before it reaches the caller. No application exception is
     * declared. There is no outer rethrow$ wrapper.
     */
    public List listAccountControllers(String parm1) throws RemoteException {
        if (Util.isLocal(this)) {
                // Asks the ORB for the collocated servant under listAccountControllers.
                ServantObject so = _servant_preinvoke("listAccountControllers", _UMUserAdministration_Stub.class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration != null ? _UMUserAdministration_Stub.class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration : (_UMUserAdministration_Stub.class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = _UMUserAdministration_Stub.class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration")));
                // A null servant object restarts the call.
                if (so == null)
                    return this.listAccountControllers(parm1);
                try {
                    UMUserAdministration servant = (UMUserAdministration) so.servant;
                    List $result = servant.listAccountControllers(parm1);
                    // The List is copied so the caller and the servant hold different objects.
                    return (List) Util.copyObject($result, _orb());
                } catch (Throwable ex) {
                    // The thrown object is copied and converted before it leaves.
                    Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                    throw Util.wrapException(exCopy);
                } finally {
                    // Ends the servant call on both exits.
                    _servant_postinvoke(so);
                }
        } else {
            try {
                // Stays null until a reply or an exception stream exists.
                InputStream in = null;
                try {
                    // Opens the request with a response expected.
                    OutputStream out = (OutputStream) _request("listAccountControllers", true);
                    // The String is the only value written.
                    out.write_value(parm1, _UMUserAdministration_Stub.class$java$lang$String != null ? _UMUserAdministration_Stub.class$java$lang$String : (_UMUserAdministration_Stub.class$java$lang$String = _UMUserAdministration_Stub.class$("java.lang.String")));
                    in = (InputStream) _invoke(out);
                    // One List value makes up the reply.
                    List $result = (List) in.read_value(_UMUserAdministration_Stub.class$java$util$List != null ? _UMUserAdministration_Stub.class$java$util$List : (_UMUserAdministration_Stub.class$java$util$List = _UMUserAdministration_Stub.class$("java.util.List")));
                    return $result;
                } catch (ApplicationException ex) {
                    in = (InputStream) ex.getInputStream();
                    String _id = in.read_string();
                    // Every application-exception id becomes an UnexpectedException.
                    throw new UnexpectedException(_id);
                } catch (RemarshalException ex) {
                    return listAccountControllers(parm1);
                } finally {
                    // Releases the reply or exception stream on every exit.
                    this._releaseReply(in);
                }
            } catch (SystemException ex) {
                // Maps CORBA system exceptions to RemoteException.
                throw Util.mapSystemException(ex);
            }
        }
    }

    /**
     * Returns a List from listTargets, which takes no arguments. Since its name does not start
     * with get, it is sent as a plain operation rather than an attribute read. The local result is
     * copied before it is returned.
     */
    public java.util.List listTargets()
        throws java.rmi.RemoteException
    {
        // The outer try only sends any throwable on through rethrow$ unchanged.
        try {
        // Collocated servant: call it directly and copy the result.
        if (Util.isLocal(this)) {
            // Asks the ORB for the collocated servant under listTargets.
            final ServantObject __so = _servant_preinvoke("listTargets", class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration != null ? class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration : (class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration")));
            // A null servant object restarts the call.
            if (__so == null) {
                return listTargets();
            }
            try {
                java.util.List returnValue;
                try {
                    // The servant's List is copied before returning.
                    returnValue = (java.util.List) Util.copyObject(((com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration) __so.servant).listTargets(), _orb());
                    return returnValue;
                    
                }
                catch (Throwable throwable) {
                    // The thrown object is copied and converted before it leaves.
                    Throwable clone = (Throwable) Util.copyObject(throwable, _orb());
                    throw Util.wrapException(clone);
                    
                }
                
            }
            finally {
                // Ends the servant call on both exits.
                _servant_postinvoke(__so);
            }
            
        }
        try {
            // Stays null until a reply or an exception stream exists.
            org.omg.CORBA_2_3.portable.InputStream __is = null;
            java.util.List result;
            try {
                // With no arguments the request goes straight from _request into _invoke.
                __is = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_request("listTargets", true));
                // One List value makes up the reply.
                result = (java.util.List) __is.read_value(class$java$util$List != null ? class$java$util$List : (class$java$util$List = class$("java.util.List")));
                return result;
                
            }
            catch (org.omg.CORBA.portable.ApplicationException __ex) {
                // The exception's stream replaces __is so it is released.
                __is = (org.omg.CORBA_2_3.portable.InputStream) __ex.getInputStream();
                String __id = __is.read_string();
                // No application exception is declared, so every id becomes an
                // UnexpectedException.
                throw new UnexpectedException(__id);
                
            }
            catch (org.omg.CORBA.portable.RemarshalException __rm) {
                // The ORB asks for the request to be sent again.
                result = listTargets();
                return result;
                
            }
            finally {
                // Releases the reply or exception stream on every exit.
                _releaseReply(__is);
                
            }
            
        }
        catch (SystemException __ex) {
            // Maps CORBA system exceptions to RemoteException.
            throw Util.mapSystemException(__ex);
        }
        } catch (Throwable undeclared$) {
            // Rethrows the same object.
            throw rethrow$(undeclared$);
        }
        
    }

    /**
     * Carries lookupUser with two Strings and a boolean and returns a List; it declares
     * UMException, which both branches deliver as a UMException. For example, accountID, className
     * and isInternal are written in that order, the boolean last with write_boolean, and the
     * server reads them back the same way. On the local path the arguments pass uncopied while the
     * returned List is copied.
     */
    public java.util.List lookupUser(String accountID, String className, boolean isInternal)
        throws com.nokia.oss.interfaces.usermanagement.exceptions.UMException,
java.rmi.RemoteException
    {
        // The outer try only sends any throwable on through rethrow$ unchanged.
        try {
        if (Util.isLocal(this)) {
            // Asks the ORB for the collocated servant under lookupUser.
            final ServantObject __so = _servant_preinvoke("lookupUser", class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration != null ? class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration : (class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration")));
            // A null servant object restarts the call.
            if (__so == null) {
                return lookupUser(accountID, className, isInternal);
            }
            try {
                java.util.List returnValue;
                try {
                    // The List is copied before returning.
                    returnValue = (java.util.List) Util.copyObject(((com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration) __so.servant).lookupUser(accountID, className, isInternal), _orb());
                    return returnValue;
                    
                }
                catch (Throwable throwable) {
                    // The thrown object is copied before its type is checked.
                    Throwable clone = (Throwable) Util.copyObject(throwable, _orb());
                    // The declared UMException is thrown as the copy; anything else is converted.
                    if (clone instanceof com.nokia.oss.interfaces.usermanagement.exceptions.UMException) {
                        throw (com.nokia.oss.interfaces.usermanagement.exceptions.UMException) clone;
                    }
                    
                    throw Util.wrapException(clone);
                    
                }
                
            }
            finally {
                // Ends the servant call on both exits.
                _servant_postinvoke(__so);
            }
            
        }
        try {
            // Stays null until a reply or an exception stream exists.
            org.omg.CORBA_2_3.portable.InputStream __is = null;
            org.omg.CORBA_2_3.portable.OutputStream __os;
            java.util.List result;
            try {
                // Opens the lookupUser request with a response expected.
                __os = (org.omg.CORBA_2_3.portable.OutputStream) _request("lookupUser", true);
                __os.write_value(accountID, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                // className follows accountID, the order the server reads them.
                __os.write_value(className, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                // The primitive flag is written last with write_boolean.
                __os.write_boolean(isInternal);
                __is = (org.omg.CORBA_2_3.portable.InputStream) _invoke(__os);
                // One List value makes up the reply.
                result = (java.util.List) __is.read_value(class$java$util$List != null ? class$java$util$List : (class$java$util$List = class$("java.util.List")));
                return result;
                
            }
            catch (org.omg.CORBA.portable.ApplicationException __ex) {
                // The exception's stream replaces __is so it is released.
                __is = (org.omg.CORBA_2_3.portable.InputStream) __ex.getInputStream();
                String __id = __is.read_string();
                // The UMException repository id means the body is read as a UMException and
                // thrown.
                if (__id.equals("IDL:com/nokia/oss/interfaces/usermanagement/exceptions/UMEx:1.0")) {
                    throw (com.nokia.oss.interfaces.usermanagement.exceptions.UMException) __is.read_value(class$com$nokia$oss$interfaces$usermanagement$exceptions$UMException != null ? class$com$nokia$oss$interfaces$usermanagement$exceptions$UMException : (class$com$nokia$oss$interfaces$usermanagement$exceptions$UMException = class$("com.nokia.oss.interfaces.usermanagement.exceptions.UMException")));
                }
                // Any other id becomes an UnexpectedException.
                throw new UnexpectedException(__id);
                
            }
            catch (org.omg.CORBA.portable.RemarshalException __rm) {
                // Resend requested by the ORB, with the same three arguments.
                result = lookupUser(accountID, className, isInternal);
                return result;
                
            }
            finally {
                // Releases the reply or exception stream on every exit.
                _releaseReply(__is);
                
            }
            
        }
        catch (SystemException __ex) {
            // Maps CORBA system exceptions to RemoteException.
            throw Util.mapSystemException(__ex);
        }
        } catch (Throwable undeclared$) {
            // Rethrows the same object.
            throw rethrow$(undeclared$);
        }
        
    }

    /**
     * Carries modifyAccount with an audit profile and a UserAccountDetailsDTO and returns the
     * UMStatusDTO. Both arguments are value types, written profile first, then details; on the
     * local path both are copied in one call and the status is copied back. No application
     * exception is declared.
     */
    public com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO modifyAccount(com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserAuditProfileDTO auditProfileDTO, com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserAccountDetailsDTO userAccountDetailsDTO)
        throws java.rmi.RemoteException
    {
        // The outer try only sends any throwable on through rethrow$ unchanged.
        try {
        if (Util.isLocal(this)) {
            // Asks the ORB for the collocated servant under modifyAccount.
            final ServantObject __so = _servant_preinvoke("modifyAccount", class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration != null ? class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration : (class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration")));
            // A null servant object restarts the call.
            if (__so == null) {
                return modifyAccount(auditProfileDTO, userAccountDetailsDTO);
            }
            try {
                com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO returnValue;
                try {
                    // Arguments are copied so the servant never shares them with the caller.
                    Object[] __args = Util.copyObjects(new Object[]{auditProfileDTO, userAccountDetailsDTO}, _orb());
                    // __args[0] and __args[1] follow the order of the array built on the line
                    // above; the status is copied before returning.
                    returnValue = (com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO) Util.copyObject(((com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration) __so.servant).modifyAccount((com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserAuditProfileDTO) __args[0], (com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserAccountDetailsDTO) __args[1]), _orb());
                    
                    return returnValue;
                    
                }
                catch (Throwable throwable) {
                    // The thrown object is copied and converted before it leaves.
                    Throwable clone = (Throwable) Util.copyObject(throwable, _orb());
                    throw Util.wrapException(clone);
                    
                }
                
            }
            finally {
                // Ends the servant call on both exits.
                _servant_postinvoke(__so);
            }
            
        }
        try {
            // Stays null until a reply or an exception stream exists.
            org.omg.CORBA_2_3.portable.InputStream __is = null;
            org.omg.CORBA_2_3.portable.OutputStream __os;
            com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO result;
            try {
                // Opens the modifyAccount request with a response expected.
                __os = (org.omg.CORBA_2_3.portable.OutputStream) _request("modifyAccount", true);
                // The profile is written first.
                __os.write_value(auditProfileDTO, class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO != null ? class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO : (class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserAuditProfileDTO")));
                // The account details follow, with their own Class as the expected type.
                __os.write_value(userAccountDetailsDTO, class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAccountDetailsDTO != null ? class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAccountDetailsDTO : (class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAccountDetailsDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserAccountDetailsDTO")));
                __is = (org.omg.CORBA_2_3.portable.InputStream) _invoke(__os);
                // One UMStatusDTO value makes up the reply.
                result = (com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO) __is.read_value(class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO != null ? class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO : (class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO")));
                return result;
                
            }
            catch (org.omg.CORBA.portable.ApplicationException __ex) {
                // The exception's stream replaces __is so it is released.
                __is = (org.omg.CORBA_2_3.portable.InputStream) __ex.getInputStream();
                String __id = __is.read_string();
                // Every application-exception id becomes an UnexpectedException.
                throw new UnexpectedException(__id);
                
            }
            catch (org.omg.CORBA.portable.RemarshalException __rm) {
                // Resend requested by the ORB.
                result = modifyAccount(auditProfileDTO, userAccountDetailsDTO);
                return result;
                
            }
            finally {
                // Releases the reply or exception stream on every exit.
                _releaseReply(__is);
                
            }
            
        }
        catch (SystemException __ex) {
            // Maps CORBA system exceptions to RemoteException.
            throw Util.mapSystemException(__ex);
        }
        } catch (Throwable undeclared$) {
            // Rethrows the same object.
            throw rethrow$(undeclared$);
        }
        
    }

    /**
     * Carries modifyUserGroup with an audit profile, a UserGroupDTO and a list and returns the
     * UMStatusDTO. The argument array is built before the locality test, but only the local branch
     * uses it, to copy all three arguments in one call. There is no outer rethrow$ wrapper. For
     * example, the remote path writes the profile, the group and the list in that order and reads
     * one status value.
     */
    public UMStatusDTO modifyUserGroup(UserAuditProfileDTO auditProfileDTO, UserGroupDTO userGroupDTO, List users)
        throws RemoteException
    {
        // args holds the three arguments in parameter order for the local copy below.
        Object args[] = new Object[3];
        args[0] = auditProfileDTO;
        args[1] = userGroupDTO;
        args[2] = users;
        // Declared before the branch; only the remote branch assigns it.
        org.omg.CORBA_2_3.portable.InputStream inputStream = null;
        // Remote branch for a target outside this ORB; it returns or throws on every path.
        if(!Util.isLocal(this))
        {
            try
            {
                try
                {
                    // Opens the modifyUserGroup request with a response expected.
                    OutputStream out = (OutputStream)_request("modifyUserGroup", true);
                    out.write_value(auditProfileDTO, class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO != null ? class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO : (class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserAuditProfileDTO")));
                    // The group DTO is the second value.
                    out.write_value(userGroupDTO, class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserGroupDTO != null ? class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserGroupDTO : (class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserGroupDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserGroupDTO")));
                    // The list is written last and must be Serializable for the cast to succeed.
                    out.write_value((Serializable)users, class$java$util$List != null ? class$java$util$List : (class$java$util$List = class$("java.util.List")));
                    inputStream = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
                    // One UMStatusDTO value makes up the reply.
                    return (UMStatusDTO)inputStream.read_value(class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO != null ? class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO : (class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO")));
                }
                catch(ApplicationException ex)
                {
                    // The exception's stream replaces inputStream so it is released.
                    inputStream = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    String id = inputStream.read_string();
                    // No application exception is declared, so every id becomes an
                    // UnexpectedException.
                    throw new UnexpectedException(id);
                }
                catch(RemarshalException remarshalEx)
                {
                    // Resend requested by the ORB.
                    return modifyUserGroup(auditProfileDTO, userGroupDTO, users);
                }
                finally
                {
                    // Releases the reply or exception stream on every exit.
                    _releaseReply(inputStream);
                }
            }
            catch(SystemException ex)
            {
                // Maps CORBA system exceptions to RemoteException.
                throw Util.mapSystemException(ex);
            }
        }
        // Local branch: asks the ORB for the collocated servant.
        ServantObject so = _servant_preinvoke("modifyUserGroup", class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration != null ? class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration : (class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration")));
        // A null servant object restarts the call.
        if(so == null)
            return modifyUserGroup(auditProfileDTO, userGroupDTO, users);
        try
        {
            // Copies the three arguments together, keeping any sharing between them.
            Object args2[] = Util.copyObjects(args, _orb());
            UserAuditProfileDTO tmpUserAuditProfileDTO = (UserAuditProfileDTO)args2[0];
            UserGroupDTO tmpUserGroupDTO = (UserGroupDTO)args2[1];
            // Index 2 is the list because it was stored third in args.
            List tmpList = (List)args2[2];
            // The servant's status is copied before it is returned.
            Object obj = Util.copyObject(((UMUserAdministration)so.servant).modifyUserGroup(tmpUserAuditProfileDTO, tmpUserGroupDTO, tmpList), _orb());
            return (UMStatusDTO)obj;
        }
        catch(Throwable ex)
        {
            // The thrown object is copied and converted before it leaves.
            Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
            throw Util.wrapException(exCopy);
        }
        finally
        {
            // Ends the servant call on both exits.
            _servant_postinvoke(so);
        }
    }

    /**
     * Carries modifyUserProfile with an audit profile and a list and returns the UMStatusDTO. As
     * in modifyUserGroup, the argument array is built up front and used only by the local branch
     * for the copy. There is no outer rethrow$ wrapper.
     */
    public UMStatusDTO modifyUserProfile(UserAuditProfileDTO userAuditProfile, List userProfiles)
        throws RemoteException
    {
        // args holds the profile and the list in parameter order.
        Object args[] = new Object[2];
        args[0] = userAuditProfile;
        args[1] = userProfiles;
        // Declared before the branch; only the remote branch assigns it.
        org.omg.CORBA_2_3.portable.InputStream inputStream = null;
        // Remote branch for a target outside this ORB.
        if(!Util.isLocal(this))
        {
            try
            {
                try
                {
                    // Opens the modifyUserProfile request with a response expected.
                    OutputStream out = (OutputStream)_request("modifyUserProfile", true);
                    out.write_value(userAuditProfile, class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO != null ? class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO : (class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserAuditProfileDTO")));
                    // The list is written after the profile and must be Serializable.
                    out.write_value((Serializable)userProfiles, class$java$util$List != null ? class$java$util$List : (class$java$util$List = class$("java.util.List")));
                    inputStream = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
                    // One UMStatusDTO value makes up the reply.
                    return (UMStatusDTO)inputStream.read_value(class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO != null ? class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO : (class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO")));
                }
                catch(ApplicationException ex)
                {
                    // The exception's stream replaces inputStream so it is released.
                    inputStream = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    String id = inputStream.read_string();
                    // Every application-exception id becomes an UnexpectedException.
                    throw new UnexpectedException(id);
                }
                catch(RemarshalException remarshalEx)
                {
                    // Resend requested by the ORB.
                    return modifyUserProfile(userAuditProfile, userProfiles);
                }
                finally
                {
                    // Releases the reply or exception stream on every exit.
                    _releaseReply(inputStream);
                }
            }
            catch(SystemException ex)
            {
                // Maps CORBA system exceptions to RemoteException.
                throw Util.mapSystemException(ex);
            }
        }
        // Local branch: asks the ORB for the collocated servant.
        ServantObject so = _servant_preinvoke("modifyUserProfile", class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration != null ? class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration : (class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration")));
        // A null servant object restarts the call.
        if(so == null)
            return modifyUserProfile(userAuditProfile, userProfiles);
        try
        {
            // Copies both arguments together before the servant sees them.
            Object args2[] = Util.copyObjects(args, _orb());
            UserAuditProfileDTO tmpUserAuditProfile = (UserAuditProfileDTO)args2[0];
            List tmpList = (List)args2[1];
            // The servant's status is copied before it is returned.
            Object obj = Util.copyObject(((UMUserAdministration)so.servant).modifyUserProfile(tmpUserAuditProfile, tmpList), _orb());
            return (UMStatusDTO)obj;
        }
        catch(Throwable ex)
        {
            // The thrown object is copied and converted before it leaves.
            Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
            throw Util.wrapException(exCopy);
        }
        finally
        {
            // Ends the servant call on both exits.
            _servant_postinvoke(so);
        }
    }

    /**
     * Carries modifyUserPreferences with an audit profile, a UserPreferencesDTO and the String
     * modifiedBy, and returns the UMStatusDTO. The local branch copies all three, the String
     * included, through the array built before the locality test. There is no outer rethrow$
     * wrapper.
     */
    public UMStatusDTO modifyUserPreferences(UserAuditProfileDTO userAuditProfileDTO, UserPreferencesDTO userPreferencesDTO, String modifiedBy)
        throws RemoteException
    {
        // args holds the three arguments in parameter order.
        Object args[] = new Object[3];
        args[0] = userAuditProfileDTO;
        args[1] = userPreferencesDTO;
        args[2] = modifiedBy;
        // Declared before the branch; only the remote branch assigns it.
        org.omg.CORBA_2_3.portable.InputStream inputStream = null;
        // Remote branch for a target outside this ORB.
        if(!Util.isLocal(this))
        {
            try
            {
                try
                {
                    // Opens the modifyUserPreferences request with a response expected.
                    OutputStream out = (OutputStream)_request("modifyUserPreferences", true);
                    out.write_value(userAuditProfileDTO, class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO != null ? class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO : (class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserAuditProfileDTO")));
                    // The preferences DTO is the second value.
                    out.write_value(userPreferencesDTO, class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserPreferencesDTO != null ? class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserPreferencesDTO : (class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserPreferencesDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserPreferencesDTO")));
                    // modifiedBy is written last, matching the server's read order.
                    out.write_value(modifiedBy, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                    inputStream = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
                    // One UMStatusDTO value makes up the reply.
                    return (UMStatusDTO)inputStream.read_value(class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO != null ? class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO : (class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO")));
                }
                catch(ApplicationException ex)
                {
                    // The exception's stream replaces inputStream so it is released.
                    inputStream = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    String id = inputStream.read_string();
                    // Every application-exception id becomes an UnexpectedException.
                    throw new UnexpectedException(id);
                }
                catch(RemarshalException remarshalEx)
                {
                    // Resend requested by the ORB.
                    return modifyUserPreferences(userAuditProfileDTO, userPreferencesDTO, modifiedBy);
                }
                finally
                {
                    // Releases the reply or exception stream on every exit.
                    _releaseReply(inputStream);
                }
            }
            catch(SystemException ex)
            {
                // Maps CORBA system exceptions to RemoteException.
                throw Util.mapSystemException(ex);
            }
        }
        // Local branch: asks the ORB for the collocated servant.
        ServantObject so = _servant_preinvoke("modifyUserPreferences", class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration != null ? class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration : (class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration")));
        // A null servant object restarts the call.
        if(so == null)
            return modifyUserPreferences(userAuditProfileDTO, userPreferencesDTO, modifiedBy);
        try
        {
            // Copies all three arguments together.
            Object args2[] = Util.copyObjects(args, _orb());
            UserAuditProfileDTO tmpUserAuditProfileDTO = (UserAuditProfileDTO)args2[0];
            UserPreferencesDTO tmpUserPreferencesDTO = (UserPreferencesDTO)args2[1];
            // Index 2 is modifiedBy because it was stored third in args.
            String tmpModifiedBy = (String)args2[2];
            // The servant's status is copied before it is returned.
            Object obj = Util.copyObject(((UMUserAdministration)so.servant).modifyUserPreferences(tmpUserAuditProfileDTO, tmpUserPreferencesDTO, tmpModifiedBy), _orb());
            return (UMStatusDTO)obj;
        }
        catch(Throwable ex)
        {
            // The thrown object is copied and converted before it leaves.
            Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
            throw Util.wrapException(exCopy);
        }
        finally
        {
            // Ends the servant call on both exits.
            _servant_postinvoke(so);
        }
    }

    /**
     * Asks the target to remove itself; nothing is returned. It declares RemoveException, which
     * both branches deliver as a RemoveException. For example, a remote reply carrying the
     * RemoveException repository id is read into a RemoveException and thrown; any other id
     * becomes an UnexpectedException. There is no outer rethrow$ wrapper.
     */
    public void remove()
        throws RemoteException, RemoveException
    {
        // Remote branch for a target outside this ORB; it ends at the return after the try.
        if(!Util.isLocal(this))
        {
            try
            {
                // Stays null unless an application exception supplies a stream.
                org.omg.CORBA_2_3.portable.InputStream inputStream = null;
                try
                {
                    // No arguments and no result: the reply is not read, so nothing is assigned
                    // from _invoke.
                    _invoke(_request("remove", true));
                }
                catch(ApplicationException ex)
                {
                    // The exception's stream is stored so the finally step releases it.
                    inputStream = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    String id = inputStream.read_string();
                    // The RemoveException repository id means the body is read as a
                    // RemoveException and thrown.
                    if(id.equals("IDL:javax/ejb/RemoveEx:1.0"))
                        throw (RemoveException)inputStream.read_value(class$javax$ejb$RemoveException != null ? class$javax$ejb$RemoveException : (class$javax$ejb$RemoveException = class$("javax.ejb.RemoveException")));
                    // Any other id becomes an UnexpectedException.
                    throw new UnexpectedException(id);
                }
                catch(RemarshalException remarshalEx)
                {
                    // Resend requested by the ORB; after the retry the code falls through the
                    // finally step to the return.
                    remove();
                }
                finally
                {
                    // Releases the exception stream if there was one; otherwise it does nothing.
                    _releaseReply(inputStream);
                }
            }
            catch(SystemException ex)
            {
                // Maps CORBA system exceptions to RemoteException.
                throw Util.mapSystemException(ex);
            }
            return;
        }
        // Local branch: asks the ORB for the collocated servant.
        ServantObject so = _servant_preinvoke("remove", class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration != null ? class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration : (class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration")));
        // A null servant object restarts the call, then returns, since remove has no result.
        if(so == null)
        {
            remove();
            return;
        }
        try
        {
            ((UMUserAdministration)so.servant).remove();
        }
        catch(Throwable ex)
        {
            // The thrown object is copied before its type is checked.
            Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
            // The declared RemoveException is thrown as the copy; anything else is converted.
            if(exCopy instanceof RemoveException)
                throw (RemoveException)exCopy;
            throw Util.wrapException(exCopy);
        }
        finally
        {
            // Ends the servant call on both exits.
            _servant_postinvoke(so);
        }
        return;
    }

  /**
   * Carries resetPassword with an audit profile, a password String and a UserAccountDetailsDTO and
   * returns the UMStatusDTO. The remote path writes them in that order; the local path copies all
   * three in one copyObjects call, so the servant receives its own profile and details. No
   * application exception is declared.
   */
  public UMStatusDTO resetPassword(UserAuditProfileDTO auditProfile, String password, UserAccountDetailsDTO accountDetails)  throws java.rmi.RemoteException {
   // The outer try only sends any throwable on through rethrow$ unchanged.
   try {
    // Remote branch for a target outside this ORB.
    if (!javax.rmi.CORBA.Util.isLocal(this)) {
      try {
        // Stays null until a reply or an exception stream exists.
        org.omg.CORBA_2_3.portable.InputStream _in_stream = null;
        try {
          // Opens the resetPassword request with a response expected.
          org.omg.CORBA_2_3.portable.OutputStream _out_stream =
            (org.omg.CORBA_2_3.portable.OutputStream) _request( "resetPassword", true );
          _out_stream.write_value(auditProfile, class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO == null ? (class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserAuditProfileDTO")) : class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO); 
          // The password String is the second value.
          _out_stream.write_value(password, class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String); 
          // The account details are written last.
          _out_stream.write_value(accountDetails, class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAccountDetailsDTO == null ? (class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAccountDetailsDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserAccountDetailsDTO")) : class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAccountDetailsDTO); 
          _in_stream = 
            (org.omg.CORBA_2_3.portable.InputStream) _invoke( _out_stream );
          // One UMStatusDTO value makes up the reply.
          return (UMStatusDTO) _in_stream.read_value(class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO == null ? (class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO")) : class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO); 
        } catch( org.omg.CORBA.portable.ApplicationException _ex ) {
          // The exception's stream replaces _in_stream so it is released.
          _in_stream = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
          String _id = _in_stream.read_string();
          // Every application-exception id becomes an UnexpectedException.
          throw new UnexpectedException(_id);
        } catch( org.omg.CORBA.portable.RemarshalException _ex ) {
          // Resend requested by the ORB.
          return resetPassword( auditProfile, password, accountDetails );
        } finally {
          // Releases the reply or exception stream on every exit.
          _releaseReply( _in_stream );
        }
      } catch( org.omg.CORBA.SystemException _ex ) {
        // Maps CORBA system exceptions to RemoteException.
        throw javax.rmi.CORBA.Util.mapSystemException(_ex );
      }
    } else {
      // Local branch: asks the ORB for the collocated servant.
      org.omg.CORBA.portable.ServantObject _so_ = _servant_preinvoke( "resetPassword", class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration == null ? (class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration")) : class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration ); 
      // A null servant object restarts the call.
      if (_so_ == null) {
        return resetPassword( auditProfile, password, accountDetails);
      }
      try {
        // Copies the three arguments together.
        Object[] _copies =
          javax.rmi.CORBA.Util.copyObjects(new Object[]{auditProfile, password, accountDetails}, _orb() );
        UserAuditProfileDTO auditProfileCopy = (UserAuditProfileDTO) _copies[0];
        String passwordCopy = (String) _copies[1];
        UserAccountDetailsDTO accountDetailsCopy = (UserAccountDetailsDTO) _copies[2];
        // The servant works on the copies and its status is copied before returning.
        return (UMStatusDTO)
          javax.rmi.CORBA.Util.copyObject( ((UMUserAdministration) _so_.servant).resetPassword( auditProfileCopy, passwordCopy, accountDetailsCopy), _orb() );
      } catch( java.lang.Throwable _ex ) {
        // The thrown object is copied and converted before it leaves.
        java.lang.Throwable _exCopy = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(_ex, _orb() );
        throw javax.rmi.CORBA.Util.wrapException(_exCopy);
      } finally {
        // Ends the servant call on both exits.
        _servant_postinvoke( _so_ );
      }

    }
   } catch( java.lang.Throwable undeclared$ ) {
    // Rethrows the same object.
    throw rethrow$(undeclared$);
   }
  }

  /**
   * Carries the UserCredentialDTO overload of retrieveLoginDetails and returns a LoginDetailsDTO;
   * it declares UMException, which both branches deliver as a UMException. Because
   * retrieveLoginDetails is overloaded, the operation name has the credential type appended, which
   * separates it from the String overload. The credential is copied on the local path and the
   * result copied back.
   */
  public LoginDetailsDTO retrieveLoginDetails(UserCredentialDTO credential)  throws UMException, java.rmi.RemoteException {
   // The outer try only sends any throwable on through rethrow$ unchanged.
   try {
    // Remote branch for a target outside this ORB.
    if (!javax.rmi.CORBA.Util.isLocal(this)) {
      try {
        org.omg.CORBA_2_3.portable.InputStream _in_stream = null;
        try {
          // The qualified overload name must match the server's name exactly.
          org.omg.CORBA_2_3.portable.OutputStream _out_stream =
            (org.omg.CORBA_2_3.portable.OutputStream) _request( "retrieveLoginDetails__com_nokia_oss_interfaces_usermanagement_dtos_useradministration_UserCredentialDTO", true );
          // The credential is the only value written.
          _out_stream.write_value(credential, class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserCredentialDTO == null ? (class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserCredentialDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserCredentialDTO")) : class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserCredentialDTO); 
          _in_stream = 
            (org.omg.CORBA_2_3.portable.InputStream) _invoke( _out_stream );
          // One LoginDetailsDTO value makes up the reply.
          return (LoginDetailsDTO) _in_stream.read_value(class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$LoginDetailsDTO == null ? (class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$LoginDetailsDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.useradministration.LoginDetailsDTO")) : class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$LoginDetailsDTO); 
        } catch( org.omg.CORBA.portable.ApplicationException _ex ) {
          // The exception's stream replaces _in_stream so it is released.
          _in_stream = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
          String _id = _in_stream.read_string();
          // The UMException repository id means the body is read as a UMException and thrown.
          if (_id.equals("IDL:com/nokia/oss/interfaces/usermanagement/exceptions/UMEx:1.0"))  {
            throw (UMException)
              _in_stream.read_value(class$com$nokia$oss$interfaces$usermanagement$exceptions$UMException == null ? (class$com$nokia$oss$interfaces$usermanagement$exceptions$UMException = class$("com.nokia.oss.interfaces.usermanagement.exceptions.UMException")) : class$com$nokia$oss$interfaces$usermanagement$exceptions$UMException);
          } else {
          // Any other id becomes an UnexpectedException.
          throw new UnexpectedException(_id);
          }
        } catch( org.omg.CORBA.portable.RemarshalException _ex ) {
          // Resend requested by the ORB.
          return retrieveLoginDetails( credential );
        } finally {
          // Releases the reply or exception stream on every exit.
          _releaseReply( _in_stream );
        }
      } catch( org.omg.CORBA.SystemException _ex ) {
        // Maps CORBA system exceptions to RemoteException.
        throw javax.rmi.CORBA.Util.mapSystemException(_ex );
      }
    } else {
      // The local lookup uses the same qualified overload name.
      org.omg.CORBA.portable.ServantObject _so_ = _servant_preinvoke( "retrieveLoginDetails__com_nokia_oss_interfaces_usermanagement_dtos_useradministration_UserCredentialDTO", class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration == null ? (class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration")) : class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration ); 
      // A null servant object restarts the call.
      if (_so_ == null) {
        return retrieveLoginDetails( credential);
      }
      try {
        // The single argument is copied on its own with copyObject.
        UserCredentialDTO credentialCopy = (UserCredentialDTO)
          javax.rmi.CORBA.Util.copyObject(credential, _orb() );
        // The servant's login details are copied before returning.
        return (LoginDetailsDTO)
          javax.rmi.CORBA.Util.copyObject( ((UMUserAdministration) _so_.servant).retrieveLoginDetails( credentialCopy), _orb() );
      } catch( java.lang.Throwable _ex ) {
        // The thrown object is copied before its type is checked.
        java.lang.Throwable _exCopy = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(_ex, _orb() );
        // A UMException copy is thrown as it is; anything else is converted.
        if (_exCopy instanceof UMException) throw (UMException)_exCopy;
        throw javax.rmi.CORBA.Util.wrapException(_exCopy);
      } finally {
        // Ends the servant call on both exits.
        _servant_postinvoke( _so_ );
      }

    }
   } catch( java.lang.Throwable undeclared$ ) {
    // Rethrows the same object.
    throw rethrow$(undeclared$);
   }
  }

  /**
   * Carries the String overload of retrieveLoginDetails and returns a LoginDetailsDTO; its
   * operation name ends in CORBA_WStringValue, the String type, which separates it from the
   * credential overload. The user name goes uncopied locally, since Strings are immutable, while
   * the result is copied. UMException reaches the caller as a UMException from both branches.
   */
  public LoginDetailsDTO retrieveLoginDetails(String userName)  throws UMException, java.rmi.RemoteException {
   // The outer try only sends any throwable on through rethrow$ unchanged.
   try {
    // Remote branch for a target outside this ORB.
    if (!javax.rmi.CORBA.Util.isLocal(this)) {
      try {
        org.omg.CORBA_2_3.portable.InputStream _in_stream = null;
        try {
          // The qualified overload name must match the server's name exactly.
          org.omg.CORBA_2_3.portable.OutputStream _out_stream =
            (org.omg.CORBA_2_3.portable.OutputStream) _request( "retrieveLoginDetails__CORBA_WStringValue", true );
          // The user name is the only value written.
          _out_stream.write_value(userName, class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String); 
          _in_stream = 
            (org.omg.CORBA_2_3.portable.InputStream) _invoke( _out_stream );
          // One LoginDetailsDTO value makes up the reply.
          return (LoginDetailsDTO) _in_stream.read_value(class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$LoginDetailsDTO == null ? (class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$LoginDetailsDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.useradministration.LoginDetailsDTO")) : class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$LoginDetailsDTO); 
        } catch( org.omg.CORBA.portable.ApplicationException _ex ) {
          // The exception's stream replaces _in_stream so it is released.
          _in_stream = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
          String _id = _in_stream.read_string();
          // The UMException repository id means the body is read as a UMException and thrown.
          if (_id.equals("IDL:com/nokia/oss/interfaces/usermanagement/exceptions/UMEx:1.0"))  {
            throw (UMException)
              _in_stream.read_value(class$com$nokia$oss$interfaces$usermanagement$exceptions$UMException == null ? (class$com$nokia$oss$interfaces$usermanagement$exceptions$UMException = class$("com.nokia.oss.interfaces.usermanagement.exceptions.UMException")) : class$com$nokia$oss$interfaces$usermanagement$exceptions$UMException);
          } else {
          // Any other id becomes an UnexpectedException.
          throw new UnexpectedException(_id);
          }
        } catch( org.omg.CORBA.portable.RemarshalException _ex ) {
          // Resend requested by the ORB.
          return retrieveLoginDetails( userName );
        } finally {
          // Releases the reply or exception stream on every exit.
          _releaseReply( _in_stream );
        }
      } catch( org.omg.CORBA.SystemException _ex ) {
        // Maps CORBA system exceptions to RemoteException.
        throw javax.rmi.CORBA.Util.mapSystemException(_ex );
      }
    } else {
      // The local lookup uses the same qualified overload name.
      org.omg.CORBA.portable.ServantObject _so_ = _servant_preinvoke( "retrieveLoginDetails__CORBA_WStringValue", class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration == null ? (class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration")) : class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration ); 
      // A null servant object restarts the call.
      if (_so_ == null) {
        return retrieveLoginDetails( userName);
      }
      try {
        // The String passes uncopied; the returned details are copied.
        return (LoginDetailsDTO)
          javax.rmi.CORBA.Util.copyObject( ((UMUserAdministration) _so_.servant).retrieveLoginDetails( userName), _orb() );
      } catch( java.lang.Throwable _ex ) {
        // The thrown object is copied before its type is checked.
        java.lang.Throwable _exCopy = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(_ex, _orb() );
        // A UMException copy is thrown as it is; anything else is converted.
        if (_exCopy instanceof UMException) throw (UMException)_exCopy;
        throw javax.rmi.CORBA.Util.wrapException(_exCopy);
      } finally {
        // Ends the servant call on both exits.
        _servant_postinvoke( _so_ );
      }

    }
   } catch( java.lang.Throwable undeclared$ ) {
    // Rethrows the same object.
    throw rethrow$(undeclared$);
   }
  }

    /**
     * Carries retrieveUserPreferences with a user name and returns a UserPreferencesDTO. The user
     * name goes uncopied locally while the returned preferences are copied. No application
     * exception is declared. There is no outer rethrow$ wrapper; exceptions leave directly.
     */
    @Override
    public UserPreferencesDTO retrieveUserPreferences(String userName) throws RemoteException {
        // Local branch for a collocated target.
        if (Util.isLocal(this)) {
            // Asks the ORB for the collocated servant under retrieveUserPreferences.
            ServantObject servantObject = _servant_preinvoke("retrieveUserPreferences", ((class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration != null) ? class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration : (class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration"))));
            // A null servant object restarts the call.
            if (servantObject == null) {
                return retrieveUserPreferences(userName);
            }
            try {
                UMUserAdministration servant = (UMUserAdministration) servantObject.servant;
                // The preferences object is copied so the caller does not hold the servant's
                // object.
                return (UserPreferencesDTO) Util.copyObject(servant.retrieveUserPreferences(userName), _orb());
            } catch (Throwable throwable) {
                // The thrown object is copied and converted before it leaves.
                Throwable apiException = (Throwable) Util.copyObject(throwable, _orb());
                throw Util.wrapException(apiException);
            } finally {
                // Ends the servant call on both exits.
                _servant_postinvoke(servantObject);
            }
        } else {
            try {
                // Stays null until a reply or an exception stream exists.
                InputStream in = null;
                try {
                    // Opens the request with a response expected.
                    OutputStream out = (OutputStream) _request("retrieveUserPreferences", true);
                    // The user name is the only value written.
                    out.write_value(userName, ((class$java$lang$String != null) ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))));
                    in = (InputStream) _invoke(out);
                    // One UserPreferencesDTO value makes up the reply.
                    return (UserPreferencesDTO) in.read_value(((class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserPreferencesDTO != null) ? class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserPreferencesDTO : (class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserPreferencesDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserPreferencesDTO"))));
                } catch (ApplicationException ex) {
                    in = (InputStream) ex.getInputStream();
                    String id = in.read_string();
                    // Every application-exception id becomes an UnexpectedException.
                    throw new UnexpectedException(id);
                } catch (RemarshalException ex) {
                    return retrieveUserPreferences(userName);
                } finally {
                    // Releases the reply or exception stream on every exit.
                    _releaseReply(in);
                }
            } catch (SystemException ex) {
                // Maps CORBA system exceptions to RemoteException.
                throw Util.mapSystemException(ex);
            }
        }
    }

    /**
     * Carries unlockUserAccounts with an audit profile and a user list and returns the
     * UMStatusDTO. On the local path the parameters themselves are overwritten with their copies,
     * so the servant call below sees only the copies. There is no outer rethrow$ wrapper.
     */
    @Override
    public UMStatusDTO unlockUserAccounts(UserAuditProfileDTO userAuditProfileDTO, List userList) throws RemoteException {
        // Local branch for a collocated target.
        if (Util.isLocal(this)) {
            // Asks the ORB for the collocated servant under unlockUserAccounts.
            ServantObject servantObject = _servant_preinvoke("unlockUserAccounts", ((class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration != null) ? class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration : (class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration"))));
            // A null servant object restarts the call with the caller's original arguments.
            if (servantObject == null) {
                return unlockUserAccounts(userAuditProfileDTO, userList);
            }
            try {
                // Both arguments are copied together before the parameters are replaced.
                Object copyObjectArgs[] = Util.copyObjects(new Object[]{userAuditProfileDTO, userList}, _orb());
                // From here on the parameter names refer to the copies, not to the caller's
                // objects.
                userAuditProfileDTO = (UserAuditProfileDTO) copyObjectArgs[0];
                userList = (List) copyObjectArgs[1];
                UMUserAdministration servant = (UMUserAdministration) servantObject.servant;
                UMStatusDTO msgStatusDTO = servant.unlockUserAccounts(userAuditProfileDTO, userList);
                // The servant's status is copied before returning.
                return (UMStatusDTO) Util.copyObject(msgStatusDTO, _orb());
            } catch (Throwable throwable) {
                // The thrown object is copied and converted before it leaves.
                Throwable apiException = (Throwable) Util.copyObject(throwable, _orb());
                throw Util.wrapException(apiException);
            } finally {
                // Ends the servant call on both exits.
                _servant_postinvoke(servantObject);
            }
        } else {
            try {
                // Stays null until a reply or an exception stream exists.
                InputStream in = null;
                try {
                    // Opens the request with a response expected.
                    OutputStream out = (OutputStream) _request("unlockUserAccounts", true);
                    // The profile is written first.
                    out.write_value(userAuditProfileDTO, ((class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO != null) ? class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO : (class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserAuditProfileDTO"))));
                    // The user list follows and must be Serializable for the cast to succeed.
                    out.write_value((Serializable) userList, ((class$java$util$List != null) ? class$java$util$List : (class$java$util$List = class$("java.util.List"))));
                    in = (InputStream) _invoke(out);
                    // One UMStatusDTO value makes up the reply.
                    return (UMStatusDTO) in.read_value(((class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO != null) ? class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO : (class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO"))));
                } catch (ApplicationException ex) {
                    in = (InputStream) ex.getInputStream();
                    String id = in.read_string();
                    // Every application-exception id becomes an UnexpectedException.
                    throw new UnexpectedException(id);
                } catch (RemarshalException ex) {
                    return unlockUserAccounts(userAuditProfileDTO, userList);
                } finally {
                    // Releases the reply or exception stream on every exit.
                    _releaseReply(in);
                }
            } catch (SystemException ex) {
                // Maps CORBA system exceptions to RemoteException.
                throw Util.mapSystemException(ex);
            }
        }
    }

    /**
     * Carries validatePassword with a user name, the old password and the new password and returns
     * the UMStatusDTO. The three Strings are written in that order remotely and passed uncopied
     * locally, since they are immutable; the status is copied. No application exception is
     * declared. There is no outer rethrow$ wrapper.
     */
    @Override
    public UMStatusDTO validatePassword(String userName, String oldPassword, String newPassword) throws RemoteException {
        // Local branch for a collocated target.
        if (Util.isLocal(this)) {
            // Asks the ORB for the collocated servant under validatePassword.
            ServantObject servantObject = _servant_preinvoke("validatePassword", ((class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration != null) ? class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration : (class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration"))));
            // A null servant object restarts the call.
            if (servantObject == null) {
                return validatePassword(userName, oldPassword, newPassword);
            }
            try {
                UMUserAdministration servant = (UMUserAdministration) servantObject.servant;
                // The servant's status is copied before returning.
                return (UMStatusDTO) Util.copyObject(servant.validatePassword(userName, oldPassword, newPassword), _orb());
            } catch (Throwable throwable) {
                // The thrown object is copied and converted before it leaves.
                Throwable apiException = (Throwable) Util.copyObject(throwable, _orb());
                throw Util.wrapException(apiException);
            } finally {
                // Ends the servant call on both exits.
                _servant_postinvoke(servantObject);
            }
        } else {
            try {
                // Stays null until a reply or an exception stream exists.
                InputStream in = null;
                try {
                    // Opens the request with a response expected.
                    OutputStream out = (OutputStream) _request("validatePassword", true);
                    out.write_value(userName, ((class$java$lang$String != null) ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))));
                    // The old password follows the user name.
                    out.write_value(oldPassword, ((class$java$lang$String != null) ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))));
                    // The new password is written last, matching the server's read order.
                    out.write_value(newPassword, ((class$java$lang$String != null) ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))));
                    in = (InputStream) _invoke(out);
                    // One UMStatusDTO value makes up the reply.
                    return (UMStatusDTO) in.read_value(((class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO != null) ? class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO : (class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO"))));
                } catch (ApplicationException ex) {
                    in = (InputStream) ex.getInputStream();
                    String id = in.read_string();
                    // Every application-exception id becomes an UnexpectedException.
                    throw new UnexpectedException(id);
                } catch (RemarshalException ex) {
                    return validatePassword(userName, oldPassword, newPassword);
                } finally {
                    // Releases the reply or exception stream on every exit.
                    _releaseReply(in);
                }
            } catch (SystemException ex) {
                // Maps CORBA system exceptions to RemoteException.
                throw Util.mapSystemException(ex);
            }
        }
    }

    // Rethrows any throwable without the compiler requiring it to be declared.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable leaves as itself, with its
        // original type. Callers write throw rethrow$(x) only so the compiler sees their statement
        // end; this method never returns normally.
        throw (T) thrown;
    }

}
