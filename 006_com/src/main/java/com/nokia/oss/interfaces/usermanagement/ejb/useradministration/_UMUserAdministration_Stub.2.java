package com.nokia.oss.interfaces.usermanagement.ejb.useradministration;

import com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO;
import com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserAuditProfileDTO;
import com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserGroupDTO;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.List;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * RMI-IIOP client stub for UMUserAdministration. Each call either marshals the request through the
 * ORB or, when the servant shares this process, calls it directly on copies of the arguments.
 */
public class _UMUserAdministration_Stub extends Stub implements UMUserAdministration {
	/**
	 * These Class caches are filled lazily by class$ on first use and reused after that.
	 */
	static Class class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO;
	static Class class$java$util$List;
	static Class class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO;
	static Class class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration;
	static Class class$java$lang$String;
	static Class class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserGroupDTO;

	public UMStatusDTO checkAccountPolicy(String s, String s1) throws RemoteException {
		try {
			// isLocal picks the path: remote marshalling, or a direct call on the servant in this
			// process.
			if (!Util.isLocal(this)) {
				try {
					InputStream _in = null;
					try {
						// The true flag means a reply is expected, so _invoke waits for it.
						OutputStream _out = (OutputStream) _request("checkAccountPolicy", true);
						// Arguments must be written in the same order the server reads them.
						// Reordering these writes breaks the call.
						_out.write_value(s,
								(class$java$lang$String == null ? (class$java$lang$String = _UMUserAdministration_Stub.class$("java.lang.String")) : class$java$lang$String));
						_out.write_value(s1,
								(class$java$lang$String == null ? (class$java$lang$String = _UMUserAdministration_Stub.class$("java.lang.String")) : class$java$lang$String));
						_in = (InputStream) _invoke(_out);
						UMStatusDTO umstatusdto1 = (UMStatusDTO) _in.read_value(
								(class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO == null ? (class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO = _UMUserAdministration_Stub.class$("com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO")) : class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO));
						return umstatusdto1;
					} catch (ApplicationException applicationexception) {
						// The reply stream starts with the repository id of the user exception. No
						// user exception is expected here, so the id becomes the message.
						_in = (InputStream) applicationexception.getInputStream();
						String s4 = _in.read_string();
						throw new UnexpectedException(s4);
					} catch (RemarshalException remarshalexception) {
						// The ORB asked for the request to be sent again.
						UMStatusDTO umstatusdto = checkAccountPolicy(s,
								s1);
						return umstatusdto;
					} finally {
						// Runs on every exit, including when _in is still null because _invoke
						// threw.
						_releaseReply(_in);
					}
				} catch (SystemException _rex) {
					// CORBA system exceptions are mapped to RemoteException types for the caller.
					throw Util.mapSystemException(_rex);
				}
			} else {
				ServantObject _so = _servant_preinvoke(
						"checkAccountPolicy",
						(class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration == null ? (class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = _UMUserAdministration_Stub.class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration")) : class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration));

				// A null servant means this call cannot be dispatched locally. The method is
				// called again, and isLocal decides afresh.
				if (_so == null) {
					UMStatusDTO umstatusdto2 = checkAccountPolicy(s, s1);
					return umstatusdto2;
				}
				try {
							// The result is copied so the caller never shares state with the
							// servant, as a remote call would behave. The String arguments are
							// passed without copying.
							return (UMStatusDTO) Util
							.copyObject(
									((UMUserAdministration) _so.servant)
											.checkAccountPolicy(s,
													s1),
									_orb());
				} catch (Throwable throwable) {

					// The exception is copied for the same reason as results, then wrapped into a
					// form this method can throw.
					Throwable throwable1 = (Throwable) Util.copyObject(throwable, _orb());
					throw Util.wrapException(throwable1);
				} finally {
					// Every successful _servant_preinvoke must be paired with this call on all
					// paths.
					_servant_postinvoke(_so);
				}
			}
		} catch (Throwable undeclared) {
			throw rethrow$(undeclared);
		}
	}

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, so the lazy lookups can
	 * sit inside expressions.
	 */
	static Class class$(String s) {
		try {
			return Class.forName(s);
		} catch (ClassNotFoundException _ex) {
			throw new NoClassDefFoundError(_ex.getMessage());
		}
	}

	
	public UMStatusDTO createUserGroup(UserAuditProfileDTO userauditprofiledto,
			UserGroupDTO usergroupdto, List list) throws RemoteException {
		try {
			if (!Util.isLocal(this)) {
				try {
					InputStream _in = null;
					try {
						OutputStream _out = (OutputStream) _request("createUserGroup", true);
						_out.write_value(userauditprofiledto,
								(class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO == null ? (class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO = _UMUserAdministration_Stub.class$("com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserAuditProfileDTO")) : class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO));
						_out.write_value(usergroupdto,
								(class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserGroupDTO == null ? (class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserGroupDTO = _UMUserAdministration_Stub.class$("com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserGroupDTO")) : class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserGroupDTO));
						// A List that does not implement Serializable fails this cast with
						// ClassCastException before anything is sent. A null list passes the cast.
						_out.write_value((Serializable) list,
								(class$java$util$List == null ? (class$java$util$List = _UMUserAdministration_Stub.class$("java.util.List")) : class$java$util$List));
						_in = (InputStream) _invoke(_out);
						UMStatusDTO umstatusdto1 = (UMStatusDTO) _in.read_value(
								(class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO == null ? (class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO = _UMUserAdministration_Stub.class$("com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO")) : class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO));
						return umstatusdto1;
					} catch (ApplicationException applicationexception) {
						_in = (InputStream) applicationexception.getInputStream();
						String s = _in.read_string();
						throw new UnexpectedException(s);
					} catch (RemarshalException remarshalexception) {
						UMStatusDTO umstatusdto = createUserGroup(
								userauditprofiledto, usergroupdto, list);
						return umstatusdto;
					} finally {
						_releaseReply(_in);
					}
				} catch (SystemException _ex) {
					throw Util.mapSystemException(_ex);
				}
			} else {
				ServantObject _so = _servant_preinvoke(
						"createUserGroup",
						(class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration == null ? (class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = _UMUserAdministration_Stub.class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration")) : class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration));
				if (_so == null) {
					return createUserGroup(userauditprofiledto, usergroupdto,
							list);
				}
				try {
					// All arguments are copied in one call so objects shared between them stay
					// shared in the copies. Copying them one by one would split such aliases.
					Object obj[] = Util.copyObjects(new Object[] {
							userauditprofiledto, usergroupdto, list }, _orb());
					UserAuditProfileDTO userauditprofiledto1 = (UserAuditProfileDTO) obj[0];
					UserGroupDTO usergroupdto1 = (UserGroupDTO) obj[1];
					List list1 = (List) obj[2];
			return (UMStatusDTO) Util.copyObject(
									((UMUserAdministration) _so.servant)
											.createUserGroup(userauditprofiledto1,
													usergroupdto1,
													list1),
									_orb());
				} catch (Throwable throwable) {
					Throwable throwable1 = (Throwable) Util.copyObject(throwable, _orb());
					throw Util.wrapException(throwable1);
				} finally {
					_servant_postinvoke(_so);
				}
			}
		} catch (Throwable undeclared) {
			throw rethrow$(undeclared);
		}
	}

	
	public UMStatusDTO createUserProfiles(UserAuditProfileDTO s, List list)
			throws RemoteException {
		try {
			if (!Util.isLocal(this)) {
				try {
					InputStream _in = null;
					try {
						OutputStream _out = (OutputStream) _request("createUserProfiles", true);
						_out.write_value(s,
								(class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO == null ? (class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO = _UMUserAdministration_Stub.class$("com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserAuditProfileDTO")) : class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO));
						// A List that does not implement Serializable fails this cast before the
						// request is sent. A null list passes the cast.
						_out.write_value((Serializable) list,
								(class$java$util$List == null ? (class$java$util$List = _UMUserAdministration_Stub.class$("java.util.List")) : class$java$util$List));
						_in = (InputStream) _invoke(_out);
						UMStatusDTO umstatusdto1 = (UMStatusDTO) _in.read_value(
								(class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO == null ? (class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO = _UMUserAdministration_Stub.class$("com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO")) : class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO));
						return umstatusdto1;
					} catch (ApplicationException applicationexception) {

						_in = (InputStream) applicationexception.getInputStream();
						String s1 = _in.read_string();
						throw new UnexpectedException(s1);
					} catch (RemarshalException remarshalexception) {

						UMStatusDTO umstatusdto = createUserProfiles(s,
								list);
						return umstatusdto;
					} finally {
						_releaseReply(_in);
					}
				} catch (SystemException _ex) {
				
					throw Util.mapSystemException(_ex);
				}
			} else {

				ServantObject _so = _servant_preinvoke(
						"createUserProfiles",
						(class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration == null ? (class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = _UMUserAdministration_Stub.class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration")) : class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration));

				if (_so == null) {
					return createUserProfiles(s, list);
				}
				try {
							// Both arguments are copied together so any object they share stays
							// shared in the copies.
							Object obj[] = Util.copyObjects(new Object[] {
							s, list }, _orb());
					UserAuditProfileDTO userauditprofiledto1 = (UserAuditProfileDTO) obj[0];
					List list1 = (List) obj[1];
					 return (UMStatusDTO) Util.copyObject(
									((UMUserAdministration) _so.servant)
											.createUserProfiles(userauditprofiledto1,
													list1),
									_orb());
				} catch (Throwable throwable) {
					
					 Throwable throwable1 = (Throwable) Util.copyObject(throwable,_orb());
					 throw Util.wrapException(throwable1);
				} finally {

					_servant_postinvoke(_so);
				}
			}
		} catch (Throwable undeclared) {
			throw rethrow$(undeclared);
		}

	}

}
