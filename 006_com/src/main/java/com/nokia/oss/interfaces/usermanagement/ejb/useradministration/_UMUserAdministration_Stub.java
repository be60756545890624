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

// RMI-IIOP client stub for the UMUserAdministration remote interface.
public class _UMUserAdministration_Stub extends Stub implements
		UMUserAdministration {

	/**
	 * These are the repository IDs this stub answers to, with the most derived interface first and
	 * then EJBObject.
	 */
	private static final String[] _type_ids = {
			"RMI:com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration:0000000000000000",
			"RMI:javax.ejb.EJBObject:0000000000000000" };

	public String[] _ids() {
		try {
			// A clone is returned so callers cannot change the shared static array.
			String[] as = (String[]) _type_ids.clone();
			return as;
		} catch (Throwable undeclared) {
			throw rethrow$(undeclared);
		}
	}

	public UMStatusDTO activateAccounts(UserAuditProfileDTO userAuditProfile,
			List accountIdList) throws RemoteException {
		try {
			// Same JVM: call the servant directly on copies of the arguments
			if (Util.isLocal(this)) {
				ServantObject servantobject = _servant_preinvoke("activateAccounts",
						class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration != null ? class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration
								: (class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration")));
				// A null servant means the call cannot be dispatched locally right now. Calling
				// the method again re-checks isLocal, so it loops until a servant is obtained or
				// the stub is no longer local.
				if (servantobject == null)
					return activateAccounts(userAuditProfile, accountIdList);
				try {
					// Both arguments are copied in one call so that an object shared between them
					// stays shared in the copies. This keeps the pass-by-value meaning the remote
					// path would have.
					Object aobj[] = Util.copyObjects(new Object[] {
							userAuditProfile, accountIdList }, _orb());
					UserAuditProfileDTO copiedAuditProfile = (UserAuditProfileDTO) aobj[0];
					List copiedIdList = (List) aobj[1];
					UMStatusDTO umstatusdto = ((UMUserAdministration) servantobject.servant)
							.activateAccounts(copiedAuditProfile, copiedIdList);
					// The result is copied so the caller never holds the servant's own object.
					return (UMStatusDTO) Util.copyObject(umstatusdto, _orb());
				} catch (Throwable throwable) {
					// The thrown object is copied for the same reason before it is wrapped for the
					// caller.
					Throwable throwable1 = (Throwable) Util.copyObject(throwable,
							_orb());
					throw Util.wrapException(throwable1);
				} finally {
					// Every successful preinvoke must be paired with a postinvoke, even when the
					// servant throws.
					_servant_postinvoke(servantobject);
				}
			}
			// This starts as null because the finally block releases it on every path, including
			// when the request fails before any reply exists.
			org.omg.CORBA_2_3.portable.InputStream mc_in = null;
			try {
				// The second argument true means a reply is expected.
				OutputStream _output = (OutputStream) _request("activateAccounts",
						true);
				// Arguments are written in declaration order, profile then list. The receiving
				// side reads them in that same order, so the two writes must not be swapped.
				_output.write_value(userAuditProfile,
						class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO != null ? class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO
								: (class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserAuditProfileDTO")));
				// List does not extend Serializable, so a list implementation that is not
				// serializable fails here with ClassCastException before anything is sent.
				_output.write_value((Serializable) accountIdList,
						class$java$util$List != null ? class$java$util$List
								: (class$java$util$List = class$("java.util.List")));
				mc_in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_output);
				UMStatusDTO result = (UMStatusDTO) mc_in
						.read_value(class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO != null ? class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO
								: (class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO")));
				return result;
			} catch (ApplicationException mc_ex) {
				// A user exception reply starts with its repository ID. The interface declares
				// only RemoteException, so any such ID is reported as an UnexpectedException
				// carrying that ID as its message.
				mc_in = (org.omg.CORBA_2_3.portable.InputStream) mc_ex
						.getInputStream();
				String mc_id = mc_in.read_string();
				throw new UnexpectedException(mc_id);
			} catch (RemarshalException rm_ec) {
				// The ORB asked for the request to be sent again, for example after a forward. The
				// whole call restarts, including the isLocal check, so the arguments are
				// marshalled afresh.
				return activateAccounts(userAuditProfile, accountIdList);
			} catch (SystemException mc_ex) {
				// CORBA system exceptions are turned into the matching RemoteException form that
				// the interface declares.
				throw Util.mapSystemException(mc_ex);
			} finally {
				_releaseReply(mc_in);
			}
		} catch (Throwable undeclared) {
			// Any other throwable, including a ClassCastException from the casts above, is passed
			// to rethrow$.
			throw rethrow$(undeclared);
		}
	}

	public UMStatusDTO activateUsers(UserAuditProfileDTO userAuditProfile,
			List userIdList) throws RemoteException {
		try {
			// This is the same local, remote and retry flow as activateAccounts, using the user ID
			// list.
			if (Util.isLocal(this)) {
				ServantObject servantobject = _servant_preinvoke("activateUsers",
						class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration != null ? class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration
								: (class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration")));
				if (servantobject == null)
					return activateUsers(userAuditProfile, userIdList);
				try {
					Object aobj[] = Util.copyObjects(new Object[] {
							userAuditProfile, userIdList }, _orb());
					UserAuditProfileDTO copiedAuditProfile = (UserAuditProfileDTO) aobj[0];
					List copiedIdList = (List) aobj[1];
					UMStatusDTO umstatusdto = ((UMUserAdministration) servantobject.servant)
							.activateUsers(copiedAuditProfile, copiedIdList);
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
				OutputStream _output = (OutputStream) _request("activateUsers",
						true);
				_output.write_value(userAuditProfile,
						class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO != null ? class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO
								: (class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserAuditProfileDTO")));
				// The cast to Serializable fails with ClassCastException if the list is not
				// serializable.
				_output.write_value((Serializable) userIdList,
						class$java$util$List != null ? class$java$util$List
								: (class$java$util$List = class$("java.util.List")));
				mc_in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_output);
				UMStatusDTO result = (UMStatusDTO) mc_in
						.read_value(class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO != null ? class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO
								: (class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO")));
				return result;
			} catch (ApplicationException mc_ex) {
				mc_in = (org.omg.CORBA_2_3.portable.InputStream) mc_ex
						.getInputStream();
				String mc_id = mc_in.read_string();
				throw new UnexpectedException(mc_id);
			} catch (RemarshalException rm_ec) {
				return activateUsers(userAuditProfile, userIdList);
			} catch (SystemException mc_ex) {
				throw Util.mapSystemException(mc_ex);
			} finally {
				_releaseReply(mc_in);
			}
		} catch (Throwable undeclared) {
			throw rethrow$(undeclared);
		}
	}

	public UMStatusDTO addAccount(UserAuditProfileDTO userAuditProfile,
			UserAccountDetailsDTO userAccountDetails) throws RemoteException {
		try {
			// This is the same flow as activateAccounts, with a details DTO as the second argument
			// instead of a list.
			if (Util.isLocal(this)) {
				ServantObject servantobject = _servant_preinvoke("addAccount",
						class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration != null ? class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration
								: (class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration")));
				if (servantobject == null)
					return addAccount(userAuditProfile, userAccountDetails);
				try {
					Object aobj[] = Util.copyObjects(new Object[] {
							userAuditProfile, userAccountDetails }, _orb());
					UserAuditProfileDTO copiedAuditProfile = (UserAuditProfileDTO) aobj[0];
					UserAccountDetailsDTO copiedAccountDetails = (UserAccountDetailsDTO) aobj[1];
					UMStatusDTO umstatusdto = ((UMUserAdministration) servantobject.servant)
							.addAccount(copiedAuditProfile,
									copiedAccountDetails);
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
				OutputStream _output = (OutputStream) _request("addAccount", true);
				_output.write_value(userAuditProfile,
						class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO != null ? class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO
								: (class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserAuditProfileDTO")));
				// The details DTO is written second, after the profile, matching the order of the
				// parameters.
				_output.write_value(userAccountDetails,
						class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAccountDetailsDTO != null ? class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAccountDetailsDTO
								: (class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAccountDetailsDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserAccountDetailsDTO")));
				mc_in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_output);
				UMStatusDTO result = (UMStatusDTO) mc_in
						.read_value(class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO != null ? class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO
								: (class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO")));
				return result;
			} catch (ApplicationException mc_ex) {
				mc_in = (org.omg.CORBA_2_3.portable.InputStream) mc_ex
						.getInputStream();
				String mc_id = mc_in.read_string();
				throw new UnexpectedException(mc_id);
			} catch (RemarshalException rm_ec) {
				return addAccount(userAuditProfile, userAccountDetails);
			} catch (SystemException mc_ex) {
				throw Util.mapSystemException(mc_ex);
			} finally {
				_releaseReply(mc_in);
			}
		} catch (Throwable undeclared) {
			throw rethrow$(undeclared);
		}
	}
	/**
	 * These hold cached Class objects, filled on first use by the conditional expressions at each
	 * call site and reused after that.
	 */
	static Class class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO;
	static Class class$java$util$List;
	static Class class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO;
	static Class class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration;
	static Class class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAccountDetailsDTO;
	static Class class$java$lang$String;
	static Class class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserGroupDTO;
	static Class class$java$util$Map;
	static Class class$com$nokia$oss$interfaces$usermanagement$exceptions$UMException;
	static Class class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$LoginDetailsDTO;
	static Class class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserCredentialDTO;
	static Class class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserPreferencesDTO;
	static Class class$javax$ejb$EJBHome;
	static Class class$javax$ejb$RemoveException;

}
