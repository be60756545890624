package org.omg.stub.javax.oss.fault;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.oss.OssIllegalArgumentException;
import javax.oss.OssUnsupportedOperationException;
import javax.oss.fault.AlarmKey;
import javax.oss.fault.AlarmKeyResult;
import javax.oss.fault.Comment;
import javax.oss.fault.JVTAlarmMonitorSession;
import javax.oss.fault.OssAlarmDelegatedException;
import javax.oss.fault.TrackingRecord;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.OutputStream;

// RMI-IIOP stub methods that acknowledge, clear and comment on alarms by key,
// each with local-call and remote-call handling.
public class _JVTAlarmMonitorSession_Stub extends Stub implements JVTAlarmMonitorSession {

        //cache of class references
        static Class class$javax$oss$fault$JVTAlarmMonitorSession;
         /**
          * Each field stays null until first use and then holds the Class, so later calls skip the
          * lookup.
          */
         static Class class$javax$oss$OssIllegalArgumentException;
         static Class array$Ljavax$oss$fault$AlarmKey;
         static Class class$javax$oss$fault$TrackingRecord;
         static Class array$Ljavax$oss$fault$AlarmKeyResult;
         static Class class$javax$oss$fault$OssAlarmDelegatedException;
         static Class class$javax$oss$OssUnsupportedOperationException;
         static Class class$javax$oss$fault$Comment;
        
	/**
	 * Each call either runs on a colocated servant with copied arguments or is marshalled to the
	 * remote object. Both paths raise the same declared exceptions.
	 */
	public AlarmKeyResult[] tryAcknowledgeAlarmsByKeys(AlarmKey[] alarmKeys, TrackingRecord tr) throws OssAlarmDelegatedException ,OssIllegalArgumentException ,RemoteException
	{
	    try {
		if (!Util.isLocal(this)) {
		    try {
			org.omg.CORBA_2_3.portable.InputStream _in = null;
			try {
			    // Passing true means a reply is expected, so _invoke below waits for results or an
			    // exception.
			    OutputStream _out = (OutputStream) _request("tryAcknowledgeAlarmsByKeys", true);
		            // Arguments are written keys first, then the tracking record. The receiving
		            // side reads them in that order, so swapping these lines breaks the call.
		            _out.write_value(cast_array(alarmKeys),(array$Ljavax$oss$fault$AlarmKey !=null)?array$Ljavax$oss$fault$AlarmKey:(array$Ljavax$oss$fault$AlarmKey = class$("[Ljavax.oss.fault.AlarmKey;")));
                             _out.write_value(tr,(class$javax$oss$fault$TrackingRecord !=null)?class$javax$oss$fault$TrackingRecord:(class$javax$oss$fault$TrackingRecord = class$("javax.oss.fault.TrackingRecord")));
			    _in =(org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
			    AlarmKeyResult[] _result = (AlarmKeyResult[])_in.read_value(((array$Ljavax$oss$fault$AlarmKeyResult !=null)?array$Ljavax$oss$fault$AlarmKeyResult:(array$Ljavax$oss$fault$AlarmKeyResult = class$("[Ljavax.oss.fault.AlarmKeyResult;"))));
			    return _result;
			} catch (ApplicationException _ex) {
			    // A declared exception arrives as a reply stream that starts with its repository
			    // ID, followed by the exception value.
			    _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
			    String _id = _in.read_string();
                            // Only repository IDs of exceptions in the throws clause are mapped.
                            // Any other ID becomes UnexpectedException, a RemoteException, so
                            // callers still see only declared types.
                            if (_id.equals("IDL:javax/oss/fault/OssAlarmDelegatedEx:1.0"))
                                 throw (OssAlarmDelegatedException)_in.read_value((class$javax$oss$fault$OssAlarmDelegatedException !=null)?class$javax$oss$fault$OssAlarmDelegatedException:(class$javax$oss$fault$OssAlarmDelegatedException = class$("javax.oss.fault.OssAlarmDelegatedException")));
                            else
                            if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                             throw (OssIllegalArgumentException)_in.read_value((class$javax$oss$OssIllegalArgumentException !=null)?class$javax$oss$OssIllegalArgumentException:(class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                            else
                                 throw new UnexpectedException(_id);
			} catch (RemarshalException _rx) {
			    // The ORB has asked for the request to be sent again, so recursing repeats the
			    // whole dispatch, including the local check.
			    return tryAcknowledgeAlarmsByKeys(alarmKeys,tr);
			} finally {
			    // This runs on success, on declared exceptions and on errors. _in is still null if
			    // the failure came before _invoke returned.
			    _releaseReply(_in);
			}
		    } catch (SystemException ex) {
			// CORBA system exceptions reach RMI callers as RemoteException subclasses.
			throw Util.mapSystemException(ex);
		    }
		} else {
		    ServantObject _so = _servant_preinvoke("tryAcknowledgeAlarmsByKeys", (class$javax$oss$fault$JVTAlarmMonitorSession != null) ? class$javax$oss$fault$JVTAlarmMonitorSession : (class$javax$oss$fault$JVTAlarmMonitorSession = class$("javax.oss.fault.JVTAlarmMonitorSession")));
		    // A null means the servant cannot be used in-process for this call, so the method is
		    // called again and dispatch starts over.
		    if (_so == null) {
		       return tryAcknowledgeAlarmsByKeys(alarmKeys,tr);
		    }
		    try {
			// Copying both arguments in one call keeps any references shared between them shared
			// in the copies. It also gives the servant pass-by-value semantics, so it cannot
			// change the caller's objects.
			Object[] _arguments = Util.copyObjects(new Object[]{alarmKeys,tr}, _orb());
			AlarmKey[] alarmKeysCopy = (AlarmKey[])_arguments[0];
			TrackingRecord trCopy = (TrackingRecord)_arguments[1];
			// The result is copied too, so the caller never holds objects the servant can still
			// modify.
			Object copy = Util.copyObject(((JVTAlarmMonitorSession)_so.servant).tryAcknowledgeAlarmsByKeys(alarmKeysCopy,trCopy), _orb());
			return (AlarmKeyResult[])copy;
		    } catch (Throwable _ex) {
			    // The exception is copied before its type is tested, so the caller gets its own
			    // instance. Declared types are rethrown as they are and anything else is wrapped.
			    Throwable copyEx = (Throwable)Util.copyObject(_ex, _orb());
                            if (copyEx instanceof OssAlarmDelegatedException)
			        throw (OssAlarmDelegatedException)copyEx;
                            else
                            if (copyEx instanceof OssIllegalArgumentException)
			        throw (OssIllegalArgumentException)copyEx;    
			    throw Util.wrapException(copyEx);    
		    } finally {
			// This must pair with every non-null _servant_preinvoke, including when the servant
			// throws.
			_servant_postinvoke(_so);
		    }
		}
	    } catch (Throwable thrown) {
		throw rethrow$(thrown);
	    }
	}

	
	/**
	 * This has the same structure as tryAcknowledgeAlarmsByKeys. The operation name passed to
	 * _request and _servant_preinvoke must match the remote operation.
	 */
	public AlarmKeyResult[] tryClearAlarmsByKeys(AlarmKey[] alarmKeys, TrackingRecord tr) throws OssAlarmDelegatedException ,OssIllegalArgumentException ,RemoteException
	{
	    try {
		if (!Util.isLocal(this)) {
		    try {
			org.omg.CORBA_2_3.portable.InputStream _in = null;
			try {
			    OutputStream _out = (OutputStream) _request("tryClearAlarmsByKeys", true);
		            _out.write_value(cast_array(alarmKeys),(array$Ljavax$oss$fault$AlarmKey !=null)?array$Ljavax$oss$fault$AlarmKey:(array$Ljavax$oss$fault$AlarmKey = class$("[Ljavax.oss.fault.AlarmKey;")));
                             _out.write_value(tr,(class$javax$oss$fault$TrackingRecord !=null)?class$javax$oss$fault$TrackingRecord:(class$javax$oss$fault$TrackingRecord = class$("javax.oss.fault.TrackingRecord")));
			    _in =(org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
			    AlarmKeyResult[] _result = (AlarmKeyResult[])_in.read_value(((array$Ljavax$oss$fault$AlarmKeyResult !=null)?array$Ljavax$oss$fault$AlarmKeyResult:(array$Ljavax$oss$fault$AlarmKeyResult = class$("[Ljavax.oss.fault.AlarmKeyResult;"))));
			    return _result;
			} catch (ApplicationException _ex) {
			    _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
			    String _id = _in.read_string();
                            if (_id.equals("IDL:javax/oss/fault/OssAlarmDelegatedEx:1.0"))
                                 throw (OssAlarmDelegatedException)_in.read_value((class$javax$oss$fault$OssAlarmDelegatedException !=null)?class$javax$oss$fault$OssAlarmDelegatedException:(class$javax$oss$fault$OssAlarmDelegatedException = class$("javax.oss.fault.OssAlarmDelegatedException")));
                            else
                            if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                             throw (OssIllegalArgumentException)_in.read_value((class$javax$oss$OssIllegalArgumentException !=null)?class$javax$oss$OssIllegalArgumentException:(class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                            else
                                 throw new UnexpectedException(_id);
			} catch (RemarshalException _rx) {
			    // A remarshal request resends the clear operation with the same arguments.
			    return tryClearAlarmsByKeys(alarmKeys,tr);
			} finally {
			    _releaseReply(_in);
			}
		    } catch (SystemException ex) {
			throw Util.mapSystemException(ex);
		    }
		} else {
		    ServantObject _so = _servant_preinvoke("tryClearAlarmsByKeys", (class$javax$oss$fault$JVTAlarmMonitorSession != null) ? class$javax$oss$fault$JVTAlarmMonitorSession : (class$javax$oss$fault$JVTAlarmMonitorSession = class$("javax.oss.fault.JVTAlarmMonitorSession")));
		    if (_so == null) {
		       return tryClearAlarmsByKeys(alarmKeys,tr);
		    }
		    try {
			// Both arguments are copied together so the servant works on its own instances.
			Object[] _arguments = Util.copyObjects(new Object[]{alarmKeys,tr}, _orb());
			AlarmKey[] alarmKeysCopy = (AlarmKey[])_arguments[0];
			TrackingRecord trCopy = (TrackingRecord)_arguments[1];
			Object copy = Util.copyObject(((JVTAlarmMonitorSession)_so.servant).tryClearAlarmsByKeys(alarmKeysCopy,trCopy), _orb());
			return (AlarmKeyResult[])copy;
		    } catch (Throwable _ex) {
			    Throwable copyEx = (Throwable)Util.copyObject(_ex, _orb());
                            if (copyEx instanceof OssAlarmDelegatedException)
			        throw (OssAlarmDelegatedException)copyEx;
                            else
                            if (copyEx instanceof OssIllegalArgumentException)
			        throw (OssIllegalArgumentException)copyEx;    
			    // Anything not declared by this method leaves as a RemoteException.
			    throw Util.wrapException(copyEx);    
		    } finally {
			_servant_postinvoke(_so);
		    }
		}
	    } catch (Throwable thrown) {
		throw rethrow$(thrown);
	    }
	}

	
	/**
	 * Besides the exceptions of the other two methods, this one can raise
	 * OssUnsupportedOperationException, which both paths test for first.
	 */
	public AlarmKeyResult[] tryCommentAlarmsByKeys(AlarmKey[] alarmKeys, Comment comment) throws OssUnsupportedOperationException ,OssAlarmDelegatedException ,OssIllegalArgumentException ,RemoteException
	{
	    try {
		if (!Util.isLocal(this)) {
		    try {
			org.omg.CORBA_2_3.portable.InputStream _in = null;
			try {
			    OutputStream _out = (OutputStream) _request("tryCommentAlarmsByKeys", true);
		            _out.write_value(cast_array(alarmKeys),(array$Ljavax$oss$fault$AlarmKey !=null)?array$Ljavax$oss$fault$AlarmKey:(array$Ljavax$oss$fault$AlarmKey = class$("[Ljavax.oss.fault.AlarmKey;")));
                             // The comment is written after the keys, matching the order the
                             // receiving side reads them.
                             _out.write_value(comment,(class$javax$oss$fault$Comment !=null)?class$javax$oss$fault$Comment:(class$javax$oss$fault$Comment = class$("javax.oss.fault.Comment")));
			    _in =(org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
			    AlarmKeyResult[] _result = (AlarmKeyResult[])_in.read_value(((array$Ljavax$oss$fault$AlarmKeyResult !=null)?array$Ljavax$oss$fault$AlarmKeyResult:(array$Ljavax$oss$fault$AlarmKeyResult = class$("[Ljavax.oss.fault.AlarmKeyResult;"))));
			    return _result;
			} catch (ApplicationException _ex) {
			    _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
			    String _id = _in.read_string();
                            if (_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0"))
                                 throw (OssUnsupportedOperationException)_in.read_value((class$javax$oss$OssUnsupportedOperationException !=null)?class$javax$oss$OssUnsupportedOperationException:(class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                            else
                            if (_id.equals("IDL:javax/oss/fault/OssAlarmDelegatedEx:1.0"))
                             throw (OssAlarmDelegatedException)_in.read_value((class$javax$oss$fault$OssAlarmDelegatedException !=null)?class$javax$oss$fault$OssAlarmDelegatedException:(class$javax$oss$fault$OssAlarmDelegatedException = class$("javax.oss.fault.OssAlarmDelegatedException")));
                            else
                            if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                             throw (OssIllegalArgumentException)_in.read_value((class$javax$oss$OssIllegalArgumentException !=null)?class$javax$oss$OssIllegalArgumentException:(class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                            else
                                 throw new UnexpectedException(_id);
			} catch (RemarshalException _rx) {
			    return tryCommentAlarmsByKeys(alarmKeys,comment);
			} finally {
			    _releaseReply(_in);
			}
		    } catch (SystemException ex) {
			throw Util.mapSystemException(ex);
		    }
		} else {
		    ServantObject _so = _servant_preinvoke("tryCommentAlarmsByKeys", (class$javax$oss$fault$JVTAlarmMonitorSession != null) ? class$javax$oss$fault$JVTAlarmMonitorSession : (class$javax$oss$fault$JVTAlarmMonitorSession = class$("javax.oss.fault.JVTAlarmMonitorSession")));
		    if (_so == null) {
		       return tryCommentAlarmsByKeys(alarmKeys,comment);
		    }
		    try {
			// Keys and comment are copied together so the servant works on its own instances.
			Object[] _arguments = Util.copyObjects(new Object[]{alarmKeys,comment}, _orb());
			AlarmKey[] alarmKeysCopy = (AlarmKey[])_arguments[0];
			Comment commentCopy = (Comment)_arguments[1];
			Object copy = Util.copyObject(((JVTAlarmMonitorSession)_so.servant).tryCommentAlarmsByKeys(alarmKeysCopy,commentCopy), _orb());
			return (AlarmKeyResult[])copy;
		    } catch (Throwable _ex) {
			    Throwable copyEx = (Throwable)Util.copyObject(_ex, _orb());
                            if (copyEx instanceof OssUnsupportedOperationException)
			        throw (OssUnsupportedOperationException)copyEx;
                            else
                            if (copyEx instanceof OssAlarmDelegatedException)
			        throw (OssAlarmDelegatedException)copyEx;
                            else
                            if (copyEx instanceof OssIllegalArgumentException)
			        throw (OssIllegalArgumentException)copyEx;    
			    // Anything not declared by this method leaves as a RemoteException.
			    throw Util.wrapException(copyEx);    
		    } finally {
			_servant_postinvoke(_so);
		    }
		}
	    } catch (Throwable thrown) {
		throw rethrow$(thrown);
	    }
	}

	
}
