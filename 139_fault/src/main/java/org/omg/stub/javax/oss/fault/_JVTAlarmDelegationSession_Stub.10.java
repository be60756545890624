package org.omg.stub.javax.oss.fault;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.oss.OssIllegalArgumentException;
import javax.oss.OssUnsupportedOperationException;
import javax.oss.UpdateProcedureResponse;
import javax.oss.UpdateProcedureValue;
import javax.oss.fault.AlarmDelegationID;
import javax.oss.fault.AlarmKey;
import javax.oss.fault.AlarmKeyResult;
import javax.oss.fault.JVTAlarmDelegationSession;
import javax.oss.fault.OssAlarmDelegationIDMismatchException;
import javax.oss.fault.TrackingRecord;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * RMI-IIOP client stub for JVTAlarmDelegationSession. Each method calls the servant directly when
 * it is in the same process, and marshals a GIOP request otherwise.
 */
public class _JVTAlarmDelegationSession_Stub extends Stub implements JVTAlarmDelegationSession {

	@Override
	public AlarmKeyResult[] tryUnAcknowledgeAlarmsByKeys(AlarmDelegationID argd,
			AlarmKey[] argalarmKeys, TrackingRecord argtr)
			throws OssUnsupportedOperationException, RemoteException,
			OssAlarmDelegationIDMismatchException,
			OssIllegalArgumentException {
		if (Util.isLocal(this)) {
			ServantObject _so = _servant_preinvoke("tryUnAcknowledgeAlarmsByKeys", class$javax$oss$fault$JVTAlarmDelegationSession == null ? (class$javax$oss$fault$JVTAlarmDelegationSession = class$("javax.oss.fault.JVTAlarmDelegationSession")) : class$javax$oss$fault$JVTAlarmDelegationSession);
			if (_so == null) {
				// A null servant means the call cannot be made in-process. Calling the method
				// again rechecks locality and may take the remote path below.
				return tryUnAcknowledgeAlarmsByKeys( argd, argalarmKeys, argtr );
			} 
			try {
				// Arguments are copied together, even in-process, so the servant cannot change the
				// caller's objects. Copying them in one call keeps any references they share with
				// each other.
				Object[] copies = Util.copyObjects( new Object[]{ argd, argalarmKeys, argtr }, _orb() );
				final javax.oss.fault.AlarmDelegationID argd2 = (javax.oss.fault.AlarmDelegationID) copies[0];
				final javax.oss.fault.AlarmKey[] argalarmKeys2 = (javax.oss.fault.AlarmKey[]) copies[1];
				final javax.oss.fault.TrackingRecord argtr2 = (javax.oss.fault.TrackingRecord) copies[2];
				// The result is copied as well, so the caller never shares state with the servant.
				return (AlarmKeyResult[]) Util.copyObject( ((JVTAlarmDelegationSession)_so.servant).tryUnAcknowledgeAlarmsByKeys( argd2,argalarmKeys2,argtr2 ), _orb() );
			} catch (Throwable e) {
				// The exception is copied like any other result. Only the declared checked
				// exceptions are rethrown as they are; anything else is wrapped by
				// Util.wrapException.
				Throwable exCopy = (Throwable) Util.copyObject( e, _orb() );
				if (exCopy instanceof OssUnsupportedOperationException) throw (OssUnsupportedOperationException) exCopy;
				if (exCopy instanceof OssAlarmDelegationIDMismatchException) throw (OssAlarmDelegationIDMismatchException) exCopy;
				if (exCopy instanceof OssIllegalArgumentException) throw (OssIllegalArgumentException) exCopy;
				throw Util.wrapException(exCopy);
			} finally {
				// Always pairs with the _servant_preinvoke above, whether the call returns or
				// throws.
				_servant_postinvoke(_so);
			}
		} 
		try {
			org.omg.CORBA_2_3.portable.InputStream _in = null;
			try {
				// The second argument asks for a reply, so _invoke waits for the result or an
				// exception.
				org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request( "tryUnAcknowledgeAlarmsByKeys", true );
				// These values are written in the order the server reads them. Reordering or
				// dropping one breaks the call.
				_out.write_value( argd, class$javax$oss$fault$AlarmDelegationID == null ? (class$javax$oss$fault$AlarmDelegationID = class$("javax.oss.fault.AlarmDelegationID")) : class$javax$oss$fault$AlarmDelegationID );
				_out.write_value( cast_array(argalarmKeys), array$Ljavax$oss$fault$AlarmKey == null ? (array$Ljavax$oss$fault$AlarmKey = class$("[Ljavax.oss.fault.AlarmKey;")) : array$Ljavax$oss$fault$AlarmKey );
				_out.write_value( argtr, class$javax$oss$fault$TrackingRecord == null ? (class$javax$oss$fault$TrackingRecord = class$("javax.oss.fault.TrackingRecord")) : class$javax$oss$fault$TrackingRecord );
				_in = (org.omg.CORBA_2_3.portable.InputStream) _invoke( _out );
				return (AlarmKeyResult[]) _in.read_value( array$Ljavax$oss$fault$AlarmKeyResult == null ? (array$Ljavax$oss$fault$AlarmKeyResult = class$("[Ljavax.oss.fault.AlarmKeyResult;")) : array$Ljavax$oss$fault$AlarmKeyResult );
			} catch (org.omg.CORBA.portable.ApplicationException _exception) {
				_in = (org.omg.CORBA_2_3.portable.InputStream) _exception.getInputStream();
				// The reply carries the repository ID first and the exception value after it. The
				// ID must be read before the value. An ID not listed here becomes an
				// UnexpectedException carrying that ID.
				String _exception_rep_id = _in.read_string();
				if ( _exception_rep_id .equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) throw (javax.oss.OssUnsupportedOperationException) _in.read_value( class$javax$oss$OssUnsupportedOperationException == null ? (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")) : class$javax$oss$OssUnsupportedOperationException );
				else if ( _exception_rep_id .equals("IDL:javax/oss/fault/OssAlarmDelegationIDMismatchEx:1.0")) throw (javax.oss.fault.OssAlarmDelegationIDMismatchException) _in.read_value( class$javax$oss$fault$OssAlarmDelegationIDMismatchException == null ? (class$javax$oss$fault$OssAlarmDelegationIDMismatchException = class$("javax.oss.fault.OssAlarmDelegationIDMismatchException")) : class$javax$oss$fault$OssAlarmDelegationIDMismatchException );
				else if ( _exception_rep_id .equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) throw (javax.oss.OssIllegalArgumentException) _in.read_value( class$javax$oss$OssIllegalArgumentException == null ? (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")) : class$javax$oss$OssIllegalArgumentException );
				else throw new UnexpectedException(_exception_rep_id);
			} catch (RemarshalException _exception) {
				// A RemarshalException asks for the request to be sent again, so the whole call is
				// rebuilt and re-sent from the original arguments.
				return tryUnAcknowledgeAlarmsByKeys( argd, argalarmKeys, argtr );
			} finally {
				// Runs on every path, including when no reply stream was obtained and _in is still
				// null.
				_releaseReply( _in );
			}
		} catch (org.omg.CORBA.SystemException ex) {
			// CORBA system exceptions reach the caller as the RemoteException that
			// Util.mapSystemException maps them to.
			throw Util.mapSystemException(ex);
		}
	}

	@Override
	public AlarmKeyResult[] tryUnClearAlarmsByKeys(AlarmDelegationID argd,
			AlarmKey[] argalarmKeys, TrackingRecord argtr)
			throws OssUnsupportedOperationException, RemoteException,
			OssAlarmDelegationIDMismatchException,
			OssIllegalArgumentException {
		if (Util.isLocal(this)) {
			ServantObject _so = _servant_preinvoke("tryUnClearAlarmsByKeys", class$javax$oss$fault$JVTAlarmDelegationSession == null ? (class$javax$oss$fault$JVTAlarmDelegationSession = class$("javax.oss.fault.JVTAlarmDelegationSession")) : class$javax$oss$fault$JVTAlarmDelegationSession);
			if (_so == null) {
				// Same in-process fallback as in tryUnAcknowledgeAlarmsByKeys.
				return tryUnClearAlarmsByKeys( argd, argalarmKeys, argtr );
			} 
			try {
				Object[] copies = Util.copyObjects( new Object[]{ argd, argalarmKeys, argtr }, _orb() );
				final javax.oss.fault.AlarmDelegationID argd2 = (javax.oss.fault.AlarmDelegationID) copies[0];
				final javax.oss.fault.AlarmKey[] argalarmKeys2 = (javax.oss.fault.AlarmKey[]) copies[1];
				final javax.oss.fault.TrackingRecord argtr2 = (javax.oss.fault.TrackingRecord) copies[2];
				return (AlarmKeyResult[]) Util.copyObject( ((JVTAlarmDelegationSession)_so.servant).tryUnClearAlarmsByKeys( argd2,argalarmKeys2,argtr2 ), _orb() );
			} catch (Throwable e) {
				Throwable exCopy = (Throwable) Util.copyObject( e, _orb() );
				if (exCopy instanceof OssUnsupportedOperationException) throw (OssUnsupportedOperationException) exCopy;
				if (exCopy instanceof OssAlarmDelegationIDMismatchException) throw (OssAlarmDelegationIDMismatchException) exCopy;
				if (exCopy instanceof OssIllegalArgumentException) throw (OssIllegalArgumentException) exCopy;
				throw Util.wrapException(exCopy);
			} finally {
				_servant_postinvoke(_so);
			}
		} 
		try {
			org.omg.CORBA_2_3.portable.InputStream _in = null;
			try {
				org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request( "tryUnClearAlarmsByKeys", true );
				// Write order must match the server's read order: ID, keys, tracking record.
				_out.write_value( argd, class$javax$oss$fault$AlarmDelegationID == null ? (class$javax$oss$fault$AlarmDelegationID = class$("javax.oss.fault.AlarmDelegationID")) : class$javax$oss$fault$AlarmDelegationID );
				_out.write_value( cast_array(argalarmKeys), array$Ljavax$oss$fault$AlarmKey == null ? (array$Ljavax$oss$fault$AlarmKey = class$("[Ljavax.oss.fault.AlarmKey;")) : array$Ljavax$oss$fault$AlarmKey );
				_out.write_value( argtr, class$javax$oss$fault$TrackingRecord == null ? (class$javax$oss$fault$TrackingRecord = class$("javax.oss.fault.TrackingRecord")) : class$javax$oss$fault$TrackingRecord );
				_in = (org.omg.CORBA_2_3.portable.InputStream) _invoke( _out );
				return (AlarmKeyResult[]) _in.read_value( array$Ljavax$oss$fault$AlarmKeyResult == null ? (array$Ljavax$oss$fault$AlarmKeyResult = class$("[Ljavax.oss.fault.AlarmKeyResult;")) : array$Ljavax$oss$fault$AlarmKeyResult );
			} catch (org.omg.CORBA.portable.ApplicationException _exception) {
				_in = (org.omg.CORBA_2_3.portable.InputStream) _exception.getInputStream();
				String _exception_rep_id = _in.read_string();
				// Same repository-ID dispatch as in tryUnAcknowledgeAlarmsByKeys.
				if ( _exception_rep_id .equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) throw (javax.oss.OssUnsupportedOperationException) _in.read_value( class$javax$oss$OssUnsupportedOperationException == null ? (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")) : class$javax$oss$OssUnsupportedOperationException );
				else if ( _exception_rep_id .equals("IDL:javax/oss/fault/OssAlarmDelegationIDMismatchEx:1.0")) throw (javax.oss.fault.OssAlarmDelegationIDMismatchException) _in.read_value( class$javax$oss$fault$OssAlarmDelegationIDMismatchException == null ? (class$javax$oss$fault$OssAlarmDelegationIDMismatchException = class$("javax.oss.fault.OssAlarmDelegationIDMismatchException")) : class$javax$oss$fault$OssAlarmDelegationIDMismatchException );
				else if ( _exception_rep_id .equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) throw (javax.oss.OssIllegalArgumentException) _in.read_value( class$javax$oss$OssIllegalArgumentException == null ? (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")) : class$javax$oss$OssIllegalArgumentException );
				else throw new UnexpectedException(_exception_rep_id);
			} catch (RemarshalException _exception) {
				// Re-sends the request from the original arguments.
				return tryUnClearAlarmsByKeys( argd, argalarmKeys, argtr );
			} finally {
				_releaseReply( _in );
			}
		} catch (org.omg.CORBA.SystemException ex) {
			throw Util.mapSystemException(ex);
		}
	}

	@Override
	public UpdateProcedureResponse update(UpdateProcedureValue argupv)
			throws OssIllegalArgumentException, RemoteException {
		if (Util.isLocal(this)) {
			ServantObject _so = _servant_preinvoke("update", class$javax$oss$fault$JVTAlarmDelegationSession == null ? (class$javax$oss$fault$JVTAlarmDelegationSession = class$("javax.oss.fault.JVTAlarmDelegationSession")) : class$javax$oss$fault$JVTAlarmDelegationSession);
			if (_so == null) {
				// Same in-process fallback as the other methods.
				return update( argupv );
			} 
			try {
				// A single argument is copied with Util.copyObject rather than copyObjects.
				final javax.oss.UpdateProcedureValue argupv2 = (javax.oss.UpdateProcedureValue) Util.copyObject( argupv, _orb() );
				return (UpdateProcedureResponse) Util.copyObject( ((JVTAlarmDelegationSession)_so.servant).update( argupv2 ), _orb() );
			} catch (Throwable e) {
				Throwable exCopy = (Throwable) Util.copyObject( e, _orb() );
				// OssIllegalArgumentException is the only checked exception declared here.
				// Everything else is wrapped.
				if (exCopy instanceof OssIllegalArgumentException) throw (OssIllegalArgumentException) exCopy;
				throw Util.wrapException(exCopy);
			} finally {
				_servant_postinvoke(_so);
			}
		} 
		try {
			org.omg.CORBA_2_3.portable.InputStream _in = null;
			try {
				org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request( "update", true );
				_out.write_value( argupv, class$javax$oss$UpdateProcedureValue == null ? (class$javax$oss$UpdateProcedureValue = class$("javax.oss.UpdateProcedureValue")) : class$javax$oss$UpdateProcedureValue );
				_in = (org.omg.CORBA_2_3.portable.InputStream) _invoke( _out );
				return (UpdateProcedureResponse) _in.read_value( class$javax$oss$UpdateProcedureResponse == null ? (class$javax$oss$UpdateProcedureResponse = class$("javax.oss.UpdateProcedureResponse")) : class$javax$oss$UpdateProcedureResponse );
			} catch (org.omg.CORBA.portable.ApplicationException _exception) {
				_in = (org.omg.CORBA_2_3.portable.InputStream) _exception.getInputStream();
				String _exception_rep_id = _in.read_string();
				// OssIllegalArgumentException is the only repository ID recognised. Any other ID
				// becomes an UnexpectedException.
				if ( _exception_rep_id .equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) throw (javax.oss.OssIllegalArgumentException) _in.read_value( class$javax$oss$OssIllegalArgumentException == null ? (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")) : class$javax$oss$OssIllegalArgumentException );
				else throw new UnexpectedException(_exception_rep_id);
			} catch (RemarshalException _exception) {
				// Re-sends the request from the original argument.
				return update( argupv );
			} finally {
				_releaseReply( _in );
			}
		} catch (org.omg.CORBA.SystemException ex) {
			throw Util.mapSystemException(ex);
		}
	}

	// Rethrows any throwable, checked or not, without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}
	
	/**
	 * Class objects are looked up by name on first use and kept in these fields. If two threads
	 * race, both store the same Class.
	 */
	static Class class$javax$oss$fault$JVTAlarmDelegationSession;

	static Class class$javax$oss$OssIllegalArgumentException;

	static Class class$javax$oss$UpdateProcedureValue;

	static Class class$javax$oss$UpdateProcedureResponse;

	/**
	 * Array class named by its JVM descriptor.
	 */
	static Class array$Ljavax$oss$fault$AlarmKey;

	static Class class$javax$oss$fault$TrackingRecord;

	static Class class$javax$oss$fault$AlarmDelegationID;

	static Class array$Ljavax$oss$fault$AlarmKeyResult;

	static Class class$javax$oss$fault$OssAlarmDelegationIDMismatchException;

	static Class class$javax$oss$OssUnsupportedOperationException;
}
