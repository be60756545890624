package org.omg.stub.javax.oss.fault;

import java.rmi.UnexpectedException;
import javax.oss.fault.JVTAlarmDelegationSession;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

/**
 * Client stub for JVTAlarmDelegationSession. Each call either goes out over IIOP or, when the
 * target lives in the same process, calls the servant directly on copied values.
 */
public class _JVTAlarmDelegationSession_Stub extends Stub
    implements JVTAlarmDelegationSession
{
  // Class objects, looked up lazily through class$
  static Class class$javax$oss$fault$JVTAlarmDelegationSession;
  static Class class$javax$oss$OssIllegalArgumentException;
  static Class array$Ljavax$oss$fault$AlarmKey;
  static Class class$javax$oss$fault$AlarmDelegationRequest;
  static Class class$javax$oss$fault$AlarmDelegationResult;
  static Class class$javax$oss$fault$OssAlarmDelegationPatternOverlapException;
  static Class class$javax$oss$fault$OssAlarmDelegationPatternDuplicateException;
  static Class class$javax$oss$fault$OssAlarmDelegationRefusedException;
  static Class class$javax$oss$fault$OssAlarmDelegationSecurityException;
  static Class class$javax$oss$fault$TrackingRecord;
  static Class class$javax$oss$fault$AlarmDelegationID;
  static Class array$Ljavax$oss$fault$AlarmKeyResult;
  static Class class$javax$oss$fault$OssAlarmDelegationIDMismatchException;

  // Methods
	// implementation of requestAlarmDelegation(AlarmDelegationRequest)
	public javax.oss.fault.AlarmDelegationResult requestAlarmDelegation(javax.oss.fault.AlarmDelegationRequest request)
throws javax.oss.fault.OssAlarmDelegationPatternOverlapException, java.rmi.RemoteException, javax.oss.fault.OssAlarmDelegationPatternDuplicateException, javax.oss.OssIllegalArgumentException, javax.oss.fault.OssAlarmDelegationRefusedException, javax.oss.fault.OssAlarmDelegationSecurityException
	{
		try {
		// Util.isLocal is checked on every call, so the same stub can take either path from one
		// call to the next.
		if (!Util.isLocal(this))
			try {
				// Stays null if the call fails before a reply arrives; _releaseReply in the
				// finally block is reached with that null.
				org.omg.CORBA_2_3.portable.InputStream in = null;
				try {
					// True asks for a response, which the return value and the declared exceptions
					// both need.
					org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request("requestAlarmDelegation",true);
					out.write_value(request,class$javax$oss$fault$AlarmDelegationRequest == null ? (class$javax$oss$fault$AlarmDelegationRequest = class$("javax.oss.fault.AlarmDelegationRequest")) : class$javax$oss$fault$AlarmDelegationRequest);
					in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
					return (javax.oss.fault.AlarmDelegationResult)in.read_value(class$javax$oss$fault$AlarmDelegationResult == null ? (class$javax$oss$fault$AlarmDelegationResult = class$("javax.oss.fault.AlarmDelegationResult")) : class$javax$oss$fault$AlarmDelegationResult);
				}
				catch(org.omg.CORBA.portable.ApplicationException ex) {
					in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
					// A user-exception reply starts with the repository id, so it must be read
					// before the exception body.
					String _id = in.read_string();
					if (_id.equals("IDL:javax/oss/fault/OssAlarmDelegationPatternOverlapEx:1.0"))
						throw (javax.oss.fault.OssAlarmDelegationPatternOverlapException)in.read_value(class$javax$oss$fault$OssAlarmDelegationPatternOverlapException == null ? (class$javax$oss$fault$OssAlarmDelegationPatternOverlapException = class$("javax.oss.fault.OssAlarmDelegationPatternOverlapException")) : class$javax$oss$fault$OssAlarmDelegationPatternOverlapException);
					if (_id.equals("IDL:javax/oss/fault/OssAlarmDelegationPatternDuplicateEx:1.0"))
						throw (javax.oss.fault.OssAlarmDelegationPatternDuplicateException)in.read_value(class$javax$oss$fault$OssAlarmDelegationPatternDuplicateException == null ? (class$javax$oss$fault$OssAlarmDelegationPatternDuplicateException = class$("javax.oss.fault.OssAlarmDelegationPatternDuplicateException")) : class$javax$oss$fault$OssAlarmDelegationPatternDuplicateException);
					if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
						throw (javax.oss.OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException == null ? (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")) : class$javax$oss$OssIllegalArgumentException);
					if (_id.equals("IDL:javax/oss/fault/OssAlarmDelegationRefusedEx:1.0"))
						throw (javax.oss.fault.OssAlarmDelegationRefusedException)in.read_value(class$javax$oss$fault$OssAlarmDelegationRefusedException == null ? (class$javax$oss$fault$OssAlarmDelegationRefusedException = class$("javax.oss.fault.OssAlarmDelegationRefusedException")) : class$javax$oss$fault$OssAlarmDelegationRefusedException);
					if (_id.equals("IDL:javax/oss/fault/OssAlarmDelegationSecurityEx:1.0"))
						throw (javax.oss.fault.OssAlarmDelegationSecurityException)in.read_value(class$javax$oss$fault$OssAlarmDelegationSecurityException == null ? (class$javax$oss$fault$OssAlarmDelegationSecurityException = class$("javax.oss.fault.OssAlarmDelegationSecurityException")) : class$javax$oss$fault$OssAlarmDelegationSecurityException);
					// A repository id that matches none of the declared exceptions is reported
					// with the id as the message.
					throw new UnexpectedException(_id);
				} 
				catch(org.omg.CORBA.portable.RemarshalException ex) {
					// RemarshalException means the request has to be sent again; the recursive
					// call starts over, including the isLocal check.
					return requestAlarmDelegation(request);
				} 
				finally {
					// Runs on every path, including the retry and the exception cases.
					_releaseReply(in);
				}
			} 
			catch(org.omg.CORBA.SystemException ex) {
				// Util.mapSystemException turns a CORBA system exception into the matching
				// RemoteException form.
				throw Util.mapSystemException(ex); 
			} 
		else {
			org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("requestAlarmDelegation",class$javax$oss$fault$JVTAlarmDelegationSession == null ? (class$javax$oss$fault$JVTAlarmDelegationSession = class$("javax.oss.fault.JVTAlarmDelegationSession")) : class$javax$oss$fault$JVTAlarmDelegationSession);
			// A null ServantObject means the servant cannot be used in-process, so the whole call
			// is retried from the top.
			if (so == null)
				return requestAlarmDelegation(request);
			try {
				// Copying keeps pass-by-value semantics: the servant cannot change the caller's
				// request, and the caller cannot change the servant's result.
				javax.oss.fault.AlarmDelegationRequest request_copy = (javax.oss.fault.AlarmDelegationRequest)Util.copyObject(request,_orb());
				return (javax.oss.fault.AlarmDelegationResult)Util.copyObject(((JVTAlarmDelegationSession)so.servant).requestAlarmDelegation(request_copy),_orb());
			}
			catch(java.lang.Throwable ex) {
				// The exception is copied too, so the caller holds no object shared with the
				// servant.
				java.lang.Throwable ex_copy = (java.lang.Throwable)Util.copyObject(ex,_orb());
				// The first match wins. If one of these exception types extends another, the
				// subtype must be tested first.
				if (ex_copy instanceof javax.oss.fault.OssAlarmDelegationPatternOverlapException)
					throw (javax.oss.fault.OssAlarmDelegationPatternOverlapException)ex_copy;
				if (ex_copy instanceof javax.oss.fault.OssAlarmDelegationPatternDuplicateException)
					throw (javax.oss.fault.OssAlarmDelegationPatternDuplicateException)ex_copy;
				if (ex_copy instanceof javax.oss.OssIllegalArgumentException)
					throw (javax.oss.OssIllegalArgumentException)ex_copy;
				if (ex_copy instanceof javax.oss.fault.OssAlarmDelegationRefusedException)
					throw (javax.oss.fault.OssAlarmDelegationRefusedException)ex_copy;
				if (ex_copy instanceof javax.oss.fault.OssAlarmDelegationSecurityException)
					throw (javax.oss.fault.OssAlarmDelegationSecurityException)ex_copy;
				// Any other throwable is handed to Util.wrapException, which gives the client-side
				// form of an exception thrown by the implementation.
				throw Util.wrapException(ex_copy);
			}
			finally {
				// Must run on every path after _servant_preinvoke, including when the servant
				// throws.
				_servant_postinvoke(so);
			}
		}
		}
		catch(java.lang.Throwable undeclared$) {
			// This also catches the declared exceptions thrown above, so every failure from either
			// path passes through rethrow$.
			throw rethrow$(undeclared$);
		}
	}

	// implementation of tryAcknowledgeAlarmsByKeys(AlarmDelegationID,AlarmKey[],TrackingRecord)
	public javax.oss.fault.AlarmKeyResult[] tryAcknowledgeAlarmsByKeys(javax.oss.fault.AlarmDelegationID id, javax.oss.fault.AlarmKey[] keys, javax.oss.fault.TrackingRecord record)
throws java.rmi.RemoteException, javax.oss.fault.OssAlarmDelegationIDMismatchException, javax.oss.OssIllegalArgumentException
	{
		try {
		if (!Util.isLocal(this))
			try {
				org.omg.CORBA_2_3.portable.InputStream in = null;
				try {
					org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request("tryAcknowledgeAlarmsByKeys",true);
					// The arguments are written in parameter order; the receiving side reads them
					// in that same order.
					out.write_value(id,class$javax$oss$fault$AlarmDelegationID == null ? (class$javax$oss$fault$AlarmDelegationID = class$("javax.oss.fault.AlarmDelegationID")) : class$javax$oss$fault$AlarmDelegationID);
					out.write_value(cast_array(keys),array$Ljavax$oss$fault$AlarmKey == null ? (array$Ljavax$oss$fault$AlarmKey = class$("[Ljavax.oss.fault.AlarmKey;")) : array$Ljavax$oss$fault$AlarmKey);
					out.write_value(record,class$javax$oss$fault$TrackingRecord == null ? (class$javax$oss$fault$TrackingRecord = class$("javax.oss.fault.TrackingRecord")) : class$javax$oss$fault$TrackingRecord);
					in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
					return (javax.oss.fault.AlarmKeyResult[])in.read_value(array$Ljavax$oss$fault$AlarmKeyResult == null ? (array$Ljavax$oss$fault$AlarmKeyResult = class$("[Ljavax.oss.fault.AlarmKeyResult;")) : array$Ljavax$oss$fault$AlarmKeyResult);
				}
				catch(org.omg.CORBA.portable.ApplicationException ex) {
					in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
					String _id = in.read_string();
					if (_id.equals("IDL:javax/oss/fault/OssAlarmDelegationIDMismatchEx:1.0"))
						throw (javax.oss.fault.OssAlarmDelegationIDMismatchException)in.read_value(class$javax$oss$fault$OssAlarmDelegationIDMismatchException == null ? (class$javax$oss$fault$OssAlarmDelegationIDMismatchException = class$("javax.oss.fault.OssAlarmDelegationIDMismatchException")) : class$javax$oss$fault$OssAlarmDelegationIDMismatchException);
					if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
						throw (javax.oss.OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException == null ? (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")) : class$javax$oss$OssIllegalArgumentException);
					throw new UnexpectedException(_id);
				} 
				catch(org.omg.CORBA.portable.RemarshalException ex) {
					return tryAcknowledgeAlarmsByKeys(id,keys,record);
				} 
				finally {
					_releaseReply(in);
				}
			} 
			catch(org.omg.CORBA.SystemException ex) {
				throw Util.mapSystemException(ex); 
			} 
		else {
			org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("tryAcknowledgeAlarmsByKeys",class$javax$oss$fault$JVTAlarmDelegationSession == null ? (class$javax$oss$fault$JVTAlarmDelegationSession = class$("javax.oss.fault.JVTAlarmDelegationSession")) : class$javax$oss$fault$JVTAlarmDelegationSession);
			if (so == null)
				return tryAcknowledgeAlarmsByKeys(id,keys,record);
			try {
				// Util.copyObjects copies all three arguments in one pass. If id, keys and record
				// share an object, the copies still share it.
				Object[] copies = Util.copyObjects(new Object[]{id, keys, record},_orb());
				javax.oss.fault.AlarmDelegationID id_copy = (javax.oss.fault.AlarmDelegationID)copies[0];
				javax.oss.fault.AlarmKey[] keys_copy = (javax.oss.fault.AlarmKey[])copies[1];
				javax.oss.fault.TrackingRecord record_copy = (javax.oss.fault.TrackingRecord)copies[2];
				// The result array is copied before it is returned, for the same reason as the
				// arguments.
				return (javax.oss.fault.AlarmKeyResult[])Util.copyObject(((JVTAlarmDelegationSession)so.servant).tryAcknowledgeAlarmsByKeys(id_copy,keys_copy,record_copy),_orb());
			}
			catch(java.lang.Throwable ex) {
				java.lang.Throwable ex_copy = (java.lang.Throwable)Util.copyObject(ex,_orb());
				if (ex_copy instanceof javax.oss.fault.OssAlarmDelegationIDMismatchException)
					throw (javax.oss.fault.OssAlarmDelegationIDMismatchException)ex_copy;
				if (ex_copy instanceof javax.oss.OssIllegalArgumentException)
					throw (javax.oss.OssIllegalArgumentException)ex_copy;
				throw Util.wrapException(ex_copy);
			}
			finally {
				_servant_postinvoke(so);
			}
		}
		}
		catch(java.lang.Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

}
