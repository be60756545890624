package org.omg.stub.javax.oss.inventory;

import java.rmi.UnexpectedException;
import javax.oss.OssIllegalArgumentException;
import javax.oss.OssIllegalStateException;
import javax.oss.OssUnsupportedOperationException;
import javax.oss.UpdateProcedureResponse;
import javax.oss.UpdateProcedureValue;
import javax.oss.cbe.EntityKey;
import javax.oss.cbe.EntityKeyResult;
import javax.oss.cbe.EntityKeyResultIterator;
import javax.oss.cbe.EntityValue;
import javax.oss.inventory.JVTInventorySession;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Client stub for JVTInventorySession over RMI-IIOP. Each business method either sends a request
 * through the ORB or, when the servant is colocated, calls it directly while copying arguments and
 * results to keep pass-by-value semantics.
 */
public class _JVTInventorySession_Stub 
		   extends Stub
		   implements JVTInventorySession 
{
	/**
	 * Class objects are filled in on first use and reused afterwards; null means not yet looked
	 * up.
	 */
	static Class class$javax$oss$inventory$JVTInventorySession;
	static Class class$javax$oss$OssIllegalArgumentException;
	static Class class$javax$oss$UpdateProcedureValue;
	static Class class$javax$oss$UpdateProcedureResponse;
	static Class class$javax$oss$cbe$EntityKey;
	static Class array$Ljavax$oss$cbe$EntityValue;
	static Class array$Ljavax$oss$cbe$EntityKey;
	static Class class$javax$oss$OssUnsupportedOperationException;
	static Class array$Ljavax$oss$cbe$EntityKeyResult;
	static Class class$javax$ejb$ObjectNotFoundException;
	static Class class$javax$oss$OssIllegalStateException;

	//------------------------------------------------------------
	// JVTInventorySession interface business methods
	//------------------------------------------------------------

	public UpdateProcedureResponse update(UpdateProcedureValue value) throws OssIllegalArgumentException, java.rmi.RemoteException
	{
		// The loop only repeats when the ORB asks for a remarshal or the local servant cannot be
		// obtained; every other path returns or throws.
		while(true) {
			if(!Util.isLocal(this)) {
				try {
					InputStream _is = null;
					try {
						// The second argument says a reply is expected, so _invoke waits for a
						// response stream.
						OutputStream _os = (OutputStream)_request("update", true);
								_os.write_value(value, class$javax$oss$UpdateProcedureValue != null ? class$javax$oss$UpdateProcedureValue : (class$javax$oss$UpdateProcedureValue = class$("javax.oss.UpdateProcedureValue")));
						_is = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_os);
						return (UpdateProcedureResponse)_is.read_value(class$javax$oss$UpdateProcedureResponse != null ? class$javax$oss$UpdateProcedureResponse : (class$javax$oss$UpdateProcedureResponse = class$("javax.oss.UpdateProcedureResponse")));
					} catch(org.omg.CORBA.portable.ApplicationException _aex) {
						// An application exception reply starts with the repository id, followed
						// by the exception value itself.
						_is = (org.omg.CORBA_2_3.portable.InputStream)_aex.getInputStream();
						String _id = _is.read_string();
						if(_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
							throw (OssIllegalArgumentException)_is.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
						} else {
							// Only ids for exceptions the method declares are unmarshalled; any
							// other id becomes UnexpectedException carrying that id.
							throw new UnexpectedException(_id);
						}
					} catch(org.omg.CORBA.portable.RemarshalException _rex) {
					// RemarshalException asks for the request to be sent again, so the next pass
					// builds a new request from the start.
					continue;
					} finally {
						// Runs on every exit, including after a normal read. _is is still null
						// when no reply stream was obtained.
						_releaseReply(_is);
					}
				} catch(org.omg.CORBA.SystemException ex) {
					// CORBA system exceptions reach callers as RemoteException subclasses,
					// matching the remote interface contract.
					throw Util.mapSystemException(ex);
				}
			} else {
				// Tried only when Util.isLocal reports a colocated servant.
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("update", class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
				// A null result means the servant cannot be used for this call, so the call is
				// attempted again from the top of the loop.
				if (_so == null) {
					continue;
				}
				try {
					// The servant gets a copy, so changes it makes to the argument are not seen by
					// the caller, just as in a remote call.
					UpdateProcedureValue _value = (UpdateProcedureValue)Util.copyObject(value, _orb());
					JVTInventorySession _self = (JVTInventorySession)_so.servant;
					// The result is copied as well, so the caller and the servant never share a
					// returned object.
					return (UpdateProcedureResponse)Util.copyObject(_self.update(_value), _orb());
				} catch (Throwable _ex) {
					// Thrown exceptions are copied too. Declared types are rethrown as they are,
					// and anything else goes through Util.wrapException.
					Throwable _exCopy = (Throwable)Util.copyObject(_ex, _orb());
					if (_exCopy instanceof OssIllegalArgumentException) {
						throw (OssIllegalArgumentException)_exCopy;
					} else {
						throw Util.wrapException(_exCopy);
					}
				} finally {
					// Must pair with the successful _servant_preinvoke on every exit, so it sits
					// in finally.
					_servant_postinvoke(_so);
				}
			}
		}
	}

	public void validateEntityValueByKey(EntityKey entityKey) throws OssUnsupportedOperationException, OssIllegalArgumentException, javax.ejb.ObjectNotFoundException, java.rmi.RemoteException, OssIllegalStateException
	{
		while(true) {
			if(!Util.isLocal(this)) {
				try {
					InputStream _is = null;
					try {
						OutputStream _os = (OutputStream)_request("validateEntityValueByKey", true);
								_os.write_value(entityKey, class$javax$oss$cbe$EntityKey != null ? class$javax$oss$cbe$EntityKey : (class$javax$oss$cbe$EntityKey = class$("javax.oss.cbe.EntityKey")));
						// The operation returns nothing, so the reply stream is not kept and _is
						// stays null on success.
						_invoke(_os);
						return;
					} catch(org.omg.CORBA.portable.ApplicationException _aex) {
						_is = (org.omg.CORBA_2_3.portable.InputStream)_aex.getInputStream();
						String _id = _is.read_string();
						if(_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
							throw (OssUnsupportedOperationException)_is.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
						} else if(_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
							throw (OssIllegalArgumentException)_is.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
						} else if(_id.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0")) {
							throw (javax.ejb.ObjectNotFoundException)_is.read_value(class$javax$ejb$ObjectNotFoundException != null ? class$javax$ejb$ObjectNotFoundException : (class$javax$ejb$ObjectNotFoundException = class$("javax.ejb.ObjectNotFoundException")));
						} else if(_id.equals("IDL:javax/oss/OssIllegalStateEx:1.0")) {
							throw (OssIllegalStateException)_is.read_value(class$javax$oss$OssIllegalStateException != null ? class$javax$oss$OssIllegalStateException : (class$javax$oss$OssIllegalStateException = class$("javax.oss.OssIllegalStateException")));
						} else {
							throw new UnexpectedException(_id);
						}
					} catch(org.omg.CORBA.portable.RemarshalException _rex) {
					continue;
					} finally {
						_releaseReply(_is);
					}
				} catch(org.omg.CORBA.SystemException ex) {
					throw Util.mapSystemException(ex);
				}
			} else {
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("validateEntityValueByKey", class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
				if (_so == null) {
					continue;
				}
				try {
					EntityKey _key = (EntityKey)Util.copyObject(entityKey, _orb());
					JVTInventorySession _self = (JVTInventorySession)_so.servant;
					_self.validateEntityValueByKey(_key);
					return;
				} catch (Throwable _ex) {
					Throwable _exCopy = (Throwable)Util.copyObject(_ex, _orb());
					// The branches are tested in order, so if one of these exception types
					// extended another, the earlier branch would catch it.
					if (_exCopy instanceof OssUnsupportedOperationException) {
						throw (OssUnsupportedOperationException)_exCopy;
					} else if (_exCopy instanceof OssIllegalArgumentException) {
						throw (OssIllegalArgumentException)_exCopy;
					} else if (_exCopy instanceof javax.ejb.ObjectNotFoundException) {
						throw (javax.ejb.ObjectNotFoundException)_exCopy;
					} else if (_exCopy instanceof OssIllegalStateException) {
						throw (OssIllegalStateException)_exCopy;
					} else {
						throw Util.wrapException(_exCopy);
					}
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	public EntityKeyResult[] validateEntityValuesByKeys(EntityKey[] entityKeyArray) throws OssUnsupportedOperationException, OssIllegalArgumentException, java.rmi.RemoteException
	{
		while(true) {
			if(!Util.isLocal(this)) {
				try {
					InputStream _is = null;
					try {
						OutputStream _os = (OutputStream)_request("validateEntityValuesByKeys", true);
								_os.write_value(cast_array(entityKeyArray), array$Ljavax$oss$cbe$EntityKey != null ? array$Ljavax$oss$cbe$EntityKey : (array$Ljavax$oss$cbe$EntityKey = class$("[Ljavax.oss.cbe.EntityKey;")));
						_is = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_os);
						return (EntityKeyResult[])_is.read_value(array$Ljavax$oss$cbe$EntityKeyResult != null ? array$Ljavax$oss$cbe$EntityKeyResult : (array$Ljavax$oss$cbe$EntityKeyResult = class$("[Ljavax.oss.cbe.EntityKeyResult;")));
					} catch(org.omg.CORBA.portable.ApplicationException _aex) {
						_is = (org.omg.CORBA_2_3.portable.InputStream)_aex.getInputStream();
						String _id = _is.read_string();
						if(_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
							throw (OssUnsupportedOperationException)_is.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
						} else if(_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
							throw (OssIllegalArgumentException)_is.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
						} else {
							throw new UnexpectedException(_id);
						}
					} catch(org.omg.CORBA.portable.RemarshalException _rex) {
					continue;
					} finally {
						_releaseReply(_is);
					}
				} catch(org.omg.CORBA.SystemException ex) {
					throw Util.mapSystemException(ex);
				}
			} else {
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("validateEntityValuesByKeys", class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
				if (_so == null) {
					continue;
				}
				try {
					// The whole array is copied before the servant sees it, so the caller's array
					// and its elements are left unchanged.
					EntityKey[] _key = (EntityKey[])Util.copyObject(entityKeyArray, _orb());
					JVTInventorySession _self = (JVTInventorySession)_so.servant;
					return (EntityKeyResult[])Util.copyObject(_self.validateEntityValuesByKeys(_key), _orb());
				} catch (Throwable _ex) {
					Throwable _exCopy = (Throwable)Util.copyObject(_ex, _orb());
					if (_exCopy instanceof OssUnsupportedOperationException) {
						throw (OssUnsupportedOperationException)_exCopy;
					} else if (_exCopy instanceof OssIllegalArgumentException) {
						throw (OssIllegalArgumentException)_exCopy;
					} else {
						throw Util.wrapException(_exCopy);
					}
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	public EntityKeyResultIterator validateEntityValuesByTemplates(EntityValue[] valueArray) throws OssUnsupportedOperationException, OssIllegalArgumentException, java.rmi.RemoteException
	{
		while(true) {
			if(!Util.isLocal(this)) {
				try {
					InputStream _is = null;
					try {
						OutputStream _os = (OutputStream)_request("validateEntityValuesByTemplates", true);
								_os.write_value(cast_array(valueArray), array$Ljavax$oss$cbe$EntityValue != null ? array$Ljavax$oss$cbe$EntityValue : (array$Ljavax$oss$cbe$EntityValue = class$("[Ljavax.oss.cbe.EntityValue;")));
						_is = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_os);
						// The iterator comes back as an abstract interface, which the stream may
						// carry either as an object reference or as a value.
						return (EntityKeyResultIterator)_is.read_abstract_interface();
					} catch(org.omg.CORBA.portable.ApplicationException _aex) {
						_is = (org.omg.CORBA_2_3.portable.InputStream)_aex.getInputStream();
						String _id = _is.read_string();
						if(_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
							throw (OssUnsupportedOperationException)_is.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
						} else if(_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
							throw (OssIllegalArgumentException)_is.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
						} else {
							throw new UnexpectedException(_id);
						}
					} catch(org.omg.CORBA.portable.RemarshalException _rex) {
					continue;
					} finally {
						_releaseReply(_is);
					}
				} catch(org.omg.CORBA.SystemException ex) {
					throw Util.mapSystemException(ex);
				}
			} else {
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("validateEntityValuesByTemplates", class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
				if (_so == null) {
					continue;
				}
				try {
					EntityValue[] _key = (EntityValue[])Util.copyObject(valueArray, _orb());
					JVTInventorySession _self = (JVTInventorySession)_so.servant;
					return (EntityKeyResultIterator)Util.copyObject(_self.validateEntityValuesByTemplates(_key), _orb());
				} catch (Throwable _ex) {
					Throwable _exCopy = (Throwable)Util.copyObject(_ex, _orb());
					if (_exCopy instanceof OssUnsupportedOperationException) {
						throw (OssUnsupportedOperationException)_exCopy;
					} else if (_exCopy instanceof OssIllegalArgumentException) {
						throw (OssIllegalArgumentException)_exCopy;
					} else {
						throw Util.wrapException(_exCopy);
					}
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

}
