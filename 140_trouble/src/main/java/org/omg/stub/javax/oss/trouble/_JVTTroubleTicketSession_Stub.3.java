package org.omg.stub.javax.oss.trouble;

import javax.oss.cbe.trouble.TroubleTicketItemKey;
import javax.oss.cbe.trouble.TroubleTicketItemValue;
import javax.oss.cbe.trouble.TroubleTicketKey;
import javax.oss.cbe.trouble.TroubleTicketValue;
import javax.oss.trouble.JVTTroubleTicketSession;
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
 * Client stub for JVTTroubleTicketSession. Each call goes either over IIOP or straight to a
 * servant in the same ORB, and both paths throw the same declared exceptions.
 */
public class _JVTTroubleTicketSession_Stub extends Stub implements JVTTroubleTicketSession{

		// Lazily resolved Class instances, filled in on first use through class$
		static Class class$javax$oss$trouble$JVTTroubleTicketSession;
		static Class class$javax$oss$OssIllegalArgumentException;
		static Class class$javax$oss$cbe$trouble$TroubleTicketValue;
		static Class class$javax$oss$cbe$trouble$TroubleTicketKey;
		static Class class$javax$ejb$DuplicateKeyException;
		static Class class$javax$ejb$CreateException;
		static Class class$javax$oss$cbe$trouble$TroubleTicketItemValue;
		static Class class$javax$oss$cbe$trouble$TroubleTicketItemKey;
		/**
		 Method : public javax.oss.cbe.trouble.TroubleTicketKey createTroubleTicketByValue (javax.oss.cbe.trouble.TroubleTicketValue troubleTicketValue)throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.DuplicateKeyException, javax.ejb.CreateException
		*/
		public TroubleTicketKey createTroubleTicketByValue(TroubleTicketValue troubleTicketValue)throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.DuplicateKeyException, javax.ejb.CreateException {
			if (!Util.isLocal(this)) {
				try {
                	InputStream	_in = null;
					try {
						OutputStream	_out = (OutputStream) this._request("createTroubleTicketByValue", true);
						_out.write_value(troubleTicketValue, (class$javax$oss$cbe$trouble$TroubleTicketValue != null) ? class$javax$oss$cbe$trouble$TroubleTicketValue : (class$javax$oss$cbe$trouble$TroubleTicketValue = class$("javax.oss.cbe.trouble.TroubleTicketValue")));
						_in = (InputStream) this._invoke(_out);
						return (TroubleTicketKey)_in.read_value((class$javax$oss$cbe$trouble$TroubleTicketKey != null) ? class$javax$oss$cbe$trouble$TroubleTicketKey : (class$javax$oss$cbe$trouble$TroubleTicketKey = class$("javax.oss.cbe.trouble.TroubleTicketKey")));
					} catch(ApplicationException _exception) {
						_in = (InputStream) _exception.getInputStream();
						// The reply starts with the repository id of the exception, which picks
						// the type to read next; only exact matches are recognised.
						String _exception_id = _in.read_string();
						if(_exception_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
							throw (javax.oss.OssIllegalArgumentException) _in.read_value((class$javax$oss$OssIllegalArgumentException != null) ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
						if(_exception_id.equals("IDL:javax/ejb/DuplicateKeyEx:1.0"))
							throw (javax.ejb.DuplicateKeyException) _in.read_value((class$javax$ejb$DuplicateKeyException != null) ? class$javax$ejb$DuplicateKeyException : (class$javax$ejb$DuplicateKeyException = class$("javax.ejb.DuplicateKeyException")));
						if(_exception_id.equals("IDL:javax/ejb/CreateEx:1.0"))
							throw (javax.ejb.CreateException) _in.read_value((class$javax$ejb$CreateException != null) ? class$javax$ejb$CreateException : (class$javax$ejb$CreateException = class$("javax.ejb.CreateException")));
						// A repository id not declared for this method is reported as
						// UnexpectedException, carrying that id.
						throw new java.rmi.UnexpectedException(_exception_id);
					} catch(RemarshalException _retry) {
						// The ORB asks for the request to be sent again, so the whole call is
						// repeated from the start with the same argument.
						return this.createTroubleTicketByValue(troubleTicketValue);
					} finally{
						// Runs on success, on error and on retry, so every reply stream is handed
						// back; _in is still null if the call failed before a reply arrived.
						this._releaseReply(_in);
					}
				} catch(SystemException ex) {
					// CORBA system errors reach the caller as the RemoteException type chosen by
					// Util.mapSystemException.
					throw Util.mapSystemException(ex);
				}}		else {
				ServantObject _so = this._servant_preinvoke("createTroubleTicketByValue", (class$javax$oss$trouble$JVTTroubleTicketSession != null) ? class$javax$oss$trouble$JVTTroubleTicketSession : (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")));
				if(_so == null)
					return this.createTroubleTicketByValue(troubleTicketValue);
				try {
					// The argument is copied through the ORB so that the local servant gets
					// by-value semantics and cannot change the caller's object, matching a remote
					// call.
					TroubleTicketValue troubleTicketValue_copy = (TroubleTicketValue) Util.copyObject(troubleTicketValue, this._orb());
					return (TroubleTicketKey) Util.copyObject(((JVTTroubleTicketSession)_so.servant).createTroubleTicketByValue(troubleTicketValue_copy), this._orb());
				} catch (Throwable _ex1) {
					try {
						// The thrown object is copied as well, so the caller never shares state
						// with the servant's exception.
						Throwable ex = (Throwable) Util.copyObject(_ex1, this._orb());
						if(ex instanceof javax.oss.OssIllegalArgumentException)
							throw (javax.oss.OssIllegalArgumentException) ex;
						// DuplicateKeyException is a subclass of CreateException, so this check
						// has to stay ahead of the CreateException one or duplicate keys would
						// surface as plain create failures.
						if(ex instanceof javax.ejb.DuplicateKeyException)
							throw (javax.ejb.DuplicateKeyException) ex;
						if(ex instanceof javax.ejb.CreateException)
							throw (javax.ejb.CreateException) ex;
						// Anything not declared by the interface is wrapped by Util rather than
						// thrown as is.
						throw Util.wrapException(ex);
					} catch (Throwable _ex2) {
						throw rethrow$(_ex2);
					}
				} finally {
				// Always paired with the preinvoke above; the null case returns before this try,
				// so postinvoke only ever sees a servant object.
				this._servant_postinvoke(_so);
				}
			}
		}
		/**
		 Method : public javax.oss.cbe.trouble.TroubleTicketItemKey createTroubleTicketItemByValue (javax.oss.cbe.trouble.TroubleTicketItemValue troubleTicketItemValue)throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.DuplicateKeyException, javax.ejb.CreateException
		*/
		public TroubleTicketItemKey createTroubleTicketItemByValue(TroubleTicketItemValue troubleTicketItemValue)throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.DuplicateKeyException, javax.ejb.CreateException {
			if (!Util.isLocal(this)) {
				try {
                	InputStream	_in = null;
					try {
						OutputStream	_out = (OutputStream) this._request("createTroubleTicketItemByValue", true);
						_out.write_value(troubleTicketItemValue, (class$javax$oss$cbe$trouble$TroubleTicketItemValue != null) ? class$javax$oss$cbe$trouble$TroubleTicketItemValue : (class$javax$oss$cbe$trouble$TroubleTicketItemValue = class$("javax.oss.cbe.trouble.TroubleTicketItemValue")));
						_in = (InputStream) this._invoke(_out);
						return (TroubleTicketItemKey)_in.read_value((class$javax$oss$cbe$trouble$TroubleTicketItemKey != null) ? class$javax$oss$cbe$trouble$TroubleTicketItemKey : (class$javax$oss$cbe$trouble$TroubleTicketItemKey = class$("javax.oss.cbe.trouble.TroubleTicketItemKey")));
					} catch(ApplicationException _exception) {
						_in = (InputStream) _exception.getInputStream();
						String _exception_id = _in.read_string();
						if(_exception_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
							throw (javax.oss.OssIllegalArgumentException) _in.read_value((class$javax$oss$OssIllegalArgumentException != null) ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
						if(_exception_id.equals("IDL:javax/ejb/DuplicateKeyEx:1.0"))
							throw (javax.ejb.DuplicateKeyException) _in.read_value((class$javax$ejb$DuplicateKeyException != null) ? class$javax$ejb$DuplicateKeyException : (class$javax$ejb$DuplicateKeyException = class$("javax.ejb.DuplicateKeyException")));
						if(_exception_id.equals("IDL:javax/ejb/CreateEx:1.0"))
							throw (javax.ejb.CreateException) _in.read_value((class$javax$ejb$CreateException != null) ? class$javax$ejb$CreateException : (class$javax$ejb$CreateException = class$("javax.ejb.CreateException")));
						throw new java.rmi.UnexpectedException(_exception_id);
					} catch(RemarshalException _retry) {
						return this.createTroubleTicketItemByValue(troubleTicketItemValue);
					} finally{
						this._releaseReply(_in);
					}
				} catch(SystemException ex) {
					throw Util.mapSystemException(ex);
				}}		else {
				ServantObject _so = this._servant_preinvoke("createTroubleTicketItemByValue", (class$javax$oss$trouble$JVTTroubleTicketSession != null) ? class$javax$oss$trouble$JVTTroubleTicketSession : (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")));
				if(_so == null)
					return this.createTroubleTicketItemByValue(troubleTicketItemValue);
				try {
					TroubleTicketItemValue troubleTicketItemValue_copy = (TroubleTicketItemValue) Util.copyObject(troubleTicketItemValue, this._orb());
					return (TroubleTicketItemKey) Util.copyObject(((JVTTroubleTicketSession)_so.servant).createTroubleTicketItemByValue(troubleTicketItemValue_copy), this._orb());
				} catch (Throwable _ex1) {
					try {
						Throwable ex = (Throwable) Util.copyObject(_ex1, this._orb());
						if(ex instanceof javax.oss.OssIllegalArgumentException)
							throw (javax.oss.OssIllegalArgumentException) ex;
						// Must come before the CreateException check, since DuplicateKeyException
						// extends it.
						if(ex instanceof javax.ejb.DuplicateKeyException)
							throw (javax.ejb.DuplicateKeyException) ex;
						if(ex instanceof javax.ejb.CreateException)
							throw (javax.ejb.CreateException) ex;
						throw Util.wrapException(ex);
					} catch (Throwable _ex2) {
						throw rethrow$(_ex2);
					}
				} finally {
				this._servant_postinvoke(_so);
				}
			}
		}
                }
