package org.omg.stub.javax.oss.trouble;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.oss.OssIllegalArgumentException;
import javax.oss.OssUnsupportedOperationException;
import javax.oss.cbe.trouble.TroubleTicketItemKey;
import javax.oss.cbe.trouble.TroubleTicketItemKeyResult;
import javax.oss.cbe.trouble.TroubleTicketItemValue;
import javax.oss.cbe.trouble.TroubleTicketKeyResult;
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
 * Client-side RMI-IIOP proxy for JVTTroubleTicketSession. Each method calls a co-located servant
 * directly when one exists; otherwise it marshals the call over IIOP.
 */
public class _JVTTroubleTicketSession_Stub extends Stub implements JVTTroubleTicketSession {

	/**
	 * Class objects are looked up lazily on first use and cached in these fields. Two threads
	 * racing here only repeat the lookup.
	 */
	static Class class$javax$oss$trouble$JVTTroubleTicketSession;
	static Class class$javax$oss$OssIllegalArgumentException;
	static Class array$Ljavax$oss$cbe$trouble$TroubleTicketValue;
	static Class class$javax$oss$OssUnsupportedOperationException;
	static Class array$Ljavax$oss$cbe$trouble$TroubleTicketKeyResult;
	static Class array$Ljavax$oss$cbe$trouble$TroubleTicketItemValue;
	static Class array$Ljavax$oss$cbe$trouble$TroubleTicketItemKey;
	static Class array$Ljavax$oss$cbe$trouble$TroubleTicketItemKeyResult;

	public TroubleTicketItemKeyResult[] tryCreateTroubleTicketItemsByValues(
			TroubleTicketItemValue[] values)
			throws OssUnsupportedOperationException,
			OssIllegalArgumentException, RemoteException {
		
		// Local path: the servant lives in this ORB, so the call skips marshalling but still
		// copies values.
		if (Util.isLocal((Stub) this)) {
			ServantObject servantObject = this._servant_preinvoke(
					"tryCreateTroubleTicketItemsByValues",
					(class$javax$oss$trouble$JVTTroubleTicketSession != null ? class$javax$oss$trouble$JVTTroubleTicketSession
							: (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession"))));
			if (servantObject == null) {
				// No servant is available for local dispatch, so the whole call is repeated,
				// testing isLocal again.
				return tryCreateTroubleTicketItemsByValues(values);
			}
			
			try {
				JVTTroubleTicketSession servant = (JVTTroubleTicketSession) servantObject.servant;
				// Arguments are copied through the ORB before the local servant sees them. This
				// keeps remote pass-by-value semantics, so the servant can't change the caller's
				// array or its elements.
				TroubleTicketItemValue[] values_copy = (TroubleTicketItemValue[]) Util
						.copyObject(values, this._orb());
				// The result is copied too, so the caller never holds an object the servant still
				// references.
				TroubleTicketItemKeyResult[] rvalue_copy = (TroubleTicketItemKeyResult[]) Util
						.copyObject(servant.tryCreateTroubleTicketItemsByValues(
								values_copy), this._orb());
				return rvalue_copy;
				
			} catch (Throwable ex) {
				// The thrown exception is copied before it is inspected, keeping the same
				// isolation for errors. The declared Oss exceptions are rethrown as they are.
				// Anything else goes through wrapException and surfaces as a RemoteException or
				// unchecked error.
				Throwable ex_copy = (Throwable) Util.copyObject(ex, this._orb());
				if (ex_copy instanceof OssUnsupportedOperationException) {
					throw (OssUnsupportedOperationException) ex_copy;
				}
				if (ex_copy instanceof OssIllegalArgumentException) {
					throw (OssIllegalArgumentException) ex_copy;
				}
				throw Util.wrapException(ex_copy);
				
			} finally {
				// Pairs with _servant_preinvoke. It must run even when the servant throws.
				this._servant_postinvoke(servantObject);
			}
		}
		// The loop repeats only on RemarshalException. Every other path returns a result or
		// throws.
		for (;;) {
			try {
				org.omg.CORBA_2_3.portable.InputStream _in = null;
				
				try {
					// The true flag means a reply is expected, so _invoke returns a stream to read
					// the result from.
					org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) this
							._request("tryCreateTroubleTicketItemsByValues",
									true);
					
					// The array goes out as a value type tagged with its array class, so the
					// receiver reads the right element type.
					_out.write_value(cast_array(values), (array$Ljavax$oss$cbe$trouble$TroubleTicketItemValue != null ? array$Ljavax$oss$cbe$trouble$TroubleTicketItemValue
											: (array$Ljavax$oss$cbe$trouble$TroubleTicketItemValue = class$("[Ljavax.oss.cbe.trouble.TroubleTicketItemValue;"))));
					_in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(_out);
					TroubleTicketItemKeyResult[] _result = (TroubleTicketItemKeyResult[]) _in
							.read_value((array$Ljavax$oss$cbe$trouble$TroubleTicketItemKeyResult != null ? array$Ljavax$oss$cbe$trouble$TroubleTicketItemKeyResult
									: (array$Ljavax$oss$cbe$trouble$TroubleTicketItemKeyResult = class$("[Ljavax.oss.cbe.trouble.TroubleTicketItemKeyResult;"))));
					return _result;
				
				} catch (ApplicationException _ex) {
					
					_in = (org.omg.CORBA_2_3.portable.InputStream) _ex
							.getInputStream();
					// An application exception reply starts with the repository ID string. It must
					// be read before the exception value, because the ID selects the class to
					// read.
					String _id = _in.read_string();
					if (_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
						throw (OssUnsupportedOperationException) _in
								.read_value((class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException
										: (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException"))));
					}
					
					if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
						throw (OssIllegalArgumentException) _in
								.read_value((class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException
										: (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException"))));
					}
					
					// A repository ID not declared by this operation is reported as
					// UnexpectedException carrying that ID.
					throw new UnexpectedException(_id);
				} catch (RemarshalException _exception) {
					// the ORB asked for the request to be sent again
					continue;
				} finally {
					// The reply is released on success and failure alike. _in is still null if the
					// request failed before a reply arrived.
					this._releaseReply(_in);
				}
				
			} catch (SystemException ex) {
				// CORBA system exceptions are converted into RemoteException subclasses, matching
				// the RemoteException in the throws clause.
				throw Util.mapSystemException(ex);
			}
		}
    }

    public TroubleTicketKeyResult[] tryCreateTroubleTicketsByValues(
			TroubleTicketValue[] values) throws OssIllegalArgumentException,
			RemoteException {
		
		if (Util.isLocal((Stub) this)) {
			ServantObject servantObject = this
					._servant_preinvoke(
							"tryCreateTroubleTicketsByValues",
							(class$javax$oss$trouble$JVTTroubleTicketSession != null ? class$javax$oss$trouble$JVTTroubleTicketSession
									: (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession"))));
			if (servantObject == null) {
				return tryCreateTroubleTicketsByValues(values);
			}
			
			try {
				JVTTroubleTicketSession servant = (JVTTroubleTicketSession) servantObject.servant;
				
				TroubleTicketValue[] values_copy = (TroubleTicketValue[]) Util
						.copyObject(values, this._orb());
				TroubleTicketKeyResult[] rvalue_copy = (TroubleTicketKeyResult[]) Util
						.copyObject(servant.tryCreateTroubleTicketsByValues(
								values_copy), this._orb());
				return rvalue_copy;
			
			} catch (Throwable ex) {
				Throwable ex_copy = (Throwable) Util.copyObject(ex, this._orb());
				// Only OssIllegalArgumentException is declared for this operation. Any other
				// exception, including OssUnsupportedOperationException, is wrapped.
				if (ex_copy instanceof OssIllegalArgumentException) {
					throw (OssIllegalArgumentException) ex_copy;
				}
				throw Util.wrapException(ex_copy);
			
			} finally {
				this._servant_postinvoke(servantObject);
			}
		}
		for (;;) {
			try {
				org.omg.CORBA_2_3.portable.InputStream _in = null;
				
				try {
					org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) this
							._request("tryCreateTroubleTicketsByValues", true);
					
					_out.write_value(cast_array(values), (array$Ljavax$oss$cbe$trouble$TroubleTicketValue != null ? array$Ljavax$oss$cbe$trouble$TroubleTicketValue
											: (array$Ljavax$oss$cbe$trouble$TroubleTicketValue = class$("[Ljavax.oss.cbe.trouble.TroubleTicketValue;"))));
					_in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(_out);
					TroubleTicketKeyResult[] _result = (TroubleTicketKeyResult[]) _in
							.read_value((array$Ljavax$oss$cbe$trouble$TroubleTicketKeyResult != null ? array$Ljavax$oss$cbe$trouble$TroubleTicketKeyResult
									: (array$Ljavax$oss$cbe$trouble$TroubleTicketKeyResult = class$("[Ljavax.oss.cbe.trouble.TroubleTicketKeyResult;"))));
					return _result;

				} catch (ApplicationException _ex) {
					
					_in = (org.omg.CORBA_2_3.portable.InputStream) _ex
							.getInputStream();
					String _id = _in.read_string();
					// This operation declares only OssIllegalArgumentException, so an
					// OssUnsupportedOperationEx reply ends up as UnexpectedException here.
					if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
						throw (OssIllegalArgumentException) _in
								.read_value((class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException
										: (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException"))));
					}
					
					throw new UnexpectedException(_id);
				} catch (RemarshalException _exception) {
					// the ORB asked for the request to be sent again
					continue;
				} finally {
					this._releaseReply(_in);
				}

			} catch (SystemException ex) {
				throw Util.mapSystemException(ex);
			}
		}
    }

    public TroubleTicketItemKeyResult[] tryRemoveTroubleTicketItemsByKeys(
			TroubleTicketItemKey[] keys)
			throws OssUnsupportedOperationException,
			OssIllegalArgumentException, RemoteException {
		
		if (Util.isLocal((Stub) this)) {
			ServantObject servantObject = this
					._servant_preinvoke(
							"tryRemoveTroubleTicketItemsByKeys",
							(class$javax$oss$trouble$JVTTroubleTicketSession != null ? class$javax$oss$trouble$JVTTroubleTicketSession
									: (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession"))));
			if (servantObject == null) {
				return tryRemoveTroubleTicketItemsByKeys(keys);
			}
			
			try {
				JVTTroubleTicketSession servant = (JVTTroubleTicketSession) servantObject.servant;
				
				TroubleTicketItemKey[] keys_copy = (TroubleTicketItemKey[]) Util
						.copyObject(keys, this._orb());
				TroubleTicketItemKeyResult[] rvalue_copy = (TroubleTicketItemKeyResult[]) Util
						.copyObject(servant.tryRemoveTroubleTicketItemsByKeys(
								keys_copy), this._orb());
				return rvalue_copy;

			} catch (Throwable ex) {
				Throwable ex_copy = (Throwable) Util.copyObject(ex, this._orb());
				if (ex_copy instanceof OssUnsupportedOperationException) {
					throw (OssUnsupportedOperationException) ex_copy;
				}
				if (ex_copy instanceof OssIllegalArgumentException) {
					throw (OssIllegalArgumentException) ex_copy;
				}
				throw Util.wrapException(ex_copy);

			} finally {
				this._servant_postinvoke(servantObject);
			}
		}
		for (;;) {
			try {
				org.omg.CORBA_2_3.portable.InputStream _in = null;
				
				try {
					org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) this
							._request("tryRemoveTroubleTicketItemsByKeys",
									true);
					
					_out.write_value(cast_array(keys), (array$Ljavax$oss$cbe$trouble$TroubleTicketItemKey != null ? array$Ljavax$oss$cbe$trouble$TroubleTicketItemKey
											: (array$Ljavax$oss$cbe$trouble$TroubleTicketItemKey = class$("[Ljavax.oss.cbe.trouble.TroubleTicketItemKey;"))));
					_in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(_out);
					TroubleTicketItemKeyResult[] _result = (TroubleTicketItemKeyResult[]) _in
							.read_value((array$Ljavax$oss$cbe$trouble$TroubleTicketItemKeyResult != null ? array$Ljavax$oss$cbe$trouble$TroubleTicketItemKeyResult
									: (array$Ljavax$oss$cbe$trouble$TroubleTicketItemKeyResult = class$("[Ljavax.oss.cbe.trouble.TroubleTicketItemKeyResult;"))));
					return _result;
				
				} catch (ApplicationException _ex) {
					
					_in = (org.omg.CORBA_2_3.portable.InputStream) _ex
							.getInputStream();
					String _id = _in.read_string();
					if (_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
						throw (OssUnsupportedOperationException) _in
								.read_value((class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException
										: (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException"))));
					}
					
					if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
						throw (OssIllegalArgumentException) _in
								.read_value((class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException
										: (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException"))));
					}
					
					throw new UnexpectedException(_id);
				} catch (RemarshalException _exception) {
					// the ORB asked for the request to be sent again
					continue;
				} finally {
					this._releaseReply(_in);
				}

			} catch (SystemException ex) {
				throw Util.mapSystemException(ex);
			}
		}
    }

}
