package com.nokia.oss.fms.alairp;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.oss.JVTSessionRemoteBusiness;
import javax.oss.OssIllegalArgumentException;
import javax.oss.OssUnsupportedOperationException;
import javax.oss.UpdateProcedureResponse;
import javax.oss.UpdateProcedureValue;
import javax.oss.fault.AlarmKey;
import javax.oss.fault.AlarmKeyResult;
import javax.oss.fault.JVTAlarmMonitorSession;
import javax.oss.fault.OssAlarmDelegatedException;
import javax.oss.fault.TrackingRecord;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Client stub for the alarm monitor session. Each call goes over the ORB when the target is
 * remote, or straight to an in-process servant with copied arguments when it is local.
 */
public class _JVTNokiaAlarmMonitorSession_Stub extends Stub implements JVTNokiaAlarmMonitorSession
{
  /**
   * Class values are looked up on first use and kept in these static fields. Each field is only
   * filled while it is still null.
   */
  static Class class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession;

  static Class class$java$lang$String;
  static Class class$javax$oss$OssIllegalArgumentException;

  static Class class$javax$oss$UpdateProcedureValue;

  static Class class$javax$oss$JVTSessionRemoteBusiness;

  static Class class$javax$oss$UpdateProcedureResponse;

  static Class class$javax$oss$fault$JVTAlarmMonitorSession;
  static Class array$Ljavax$oss$fault$AlarmKey;
  static Class class$javax$oss$fault$TrackingRecord;
  static Class array$Ljavax$oss$fault$AlarmKeyResult;
  static Class class$javax$oss$fault$OssAlarmDelegatedException;
  static Class class$javax$oss$OssUnsupportedOperationException;

  public AlarmKeyResult[] tryUnClearAlarmsByKeys(AlarmKey[] paramArrayOfAlarmKey, TrackingRecord paramTrackingRecord)
    throws OssUnsupportedOperationException, 
    OssAlarmDelegatedException, 
    OssIllegalArgumentException, 
    RemoteException
  {
    // This picks the path. A remote target is marshalled over the ORB; a local one is called
    // through its servant.
    if (!Util.isLocal(this)) {
      InputStream localInputStream = null;
      try
      {
        // The true flag asks for a reply. The operation name must match the name the server side
        // dispatches on.
        OutputStream localOutputStream = (OutputStream)super._request("tryUnClearAlarmsByKeys", true);
        // Arguments are written in declaration order, and the server reads them in that same
        // order. Reordering or retyping them breaks calls to existing servers.
        localOutputStream.write_value(cast_array(paramArrayOfAlarmKey), array$Ljavax$oss$fault$AlarmKey != null ? array$Ljavax$oss$fault$AlarmKey : (array$Ljavax$oss$fault$AlarmKey = _JVTNokiaAlarmMonitorSession_Stub.class$("[Ljavax.oss.fault.AlarmKey;")));
        localOutputStream.write_value(paramTrackingRecord, class$javax$oss$fault$TrackingRecord != null ? class$javax$oss$fault$TrackingRecord : (class$javax$oss$fault$TrackingRecord = _JVTNokiaAlarmMonitorSession_Stub.class$("javax.oss.fault.TrackingRecord")));
        // The reply is held so the finally block can release it on every exit, including the
        // normal return.
        localInputStream = (InputStream)super._invoke(localOutputStream);
        AlarmKeyResult[] arrayOfAlarmKeyResult1 = (AlarmKeyResult[])localInputStream.read_value(array$Ljavax$oss$fault$AlarmKeyResult != null ? array$Ljavax$oss$fault$AlarmKeyResult : (array$Ljavax$oss$fault$AlarmKeyResult = _JVTNokiaAlarmMonitorSession_Stub.class$("[Ljavax.oss.fault.AlarmKeyResult;")));
        AlarmKeyResult[] arrayOfAlarmKeyResult2 = arrayOfAlarmKeyResult1;
        return arrayOfAlarmKeyResult2;
      }
      catch (ApplicationException localApplicationException) {
        // A user exception reply starts with the repository id string, followed by the exception
        // value.
        try { localInputStream = (InputStream)localApplicationException.getInputStream();
          String str = localInputStream.read_string();
          // The ids end in "Ex:1.0", not the Java class name. Each must equal the id the server
          // writes, or the exception falls through to UnexpectedException.
          if (str.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0"))
            throw ((OssUnsupportedOperationException)localInputStream.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = _JVTNokiaAlarmMonitorSession_Stub.class$("javax.oss.OssUnsupportedOperationException"))));
          if (str.equals("IDL:javax/oss/fault/OssAlarmDelegatedEx:1.0"))
            throw ((OssAlarmDelegatedException)localInputStream.read_value(class$javax$oss$fault$OssAlarmDelegatedException != null ? class$javax$oss$fault$OssAlarmDelegatedException : (class$javax$oss$fault$OssAlarmDelegatedException = _JVTNokiaAlarmMonitorSession_Stub.class$("javax.oss.fault.OssAlarmDelegatedException"))));
          if (str.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
            throw ((OssIllegalArgumentException)localInputStream.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = _JVTNokiaAlarmMonitorSession_Stub.class$("javax.oss.OssIllegalArgumentException"))));
          }
          // An id that matches no declared exception becomes an UnexpectedException, which is a
          // RemoteException. A SystemException raised while decoding is mapped to its RMI form as
          // well.
          throw new UnexpectedException(str); } catch (SystemException localSystemException) { throw Util.mapSystemException(localSystemException); 
        }
      } catch (RemarshalException localRemarshalException) {
        // the request is sent again below, once the reply is released
      } catch (SystemException localSystemException) {
        // CORBA system exceptions reach callers as the mapped RMI exception, not as CORBA types.
        throw Util.mapSystemException(localSystemException);
      } finally {
        // This runs after every outcome. A RemarshalException therefore releases the reply before
        // the call is repeated below.
        super._releaseReply(localInputStream);
      }
    }
    else
    {
      // The expected type is the interface that declares this operation. A null result means no
      // usable local servant, and control drops to the retry below.
      ServantObject localServantObject = super._servant_preinvoke("tryUnClearAlarmsByKeys", class$javax$oss$fault$JVTAlarmMonitorSession != null ? class$javax$oss$fault$JVTAlarmMonitorSession : (class$javax$oss$fault$JVTAlarmMonitorSession = _JVTNokiaAlarmMonitorSession_Stub.class$("javax.oss.fault.JVTAlarmMonitorSession")));
      if (localServantObject != null) {
        try
        {
          // Both arguments are copied in a single call so that references shared between them stay
          // shared. The servant then cannot change the caller's objects, which keeps remote-call
          // semantics.
          Object[] arrayOfObject1 = Util.copyObjects(new Object[] { paramArrayOfAlarmKey, paramTrackingRecord }, _orb());
          paramArrayOfAlarmKey = (AlarmKey[])arrayOfObject1[0];
          paramTrackingRecord = (TrackingRecord)arrayOfObject1[1];

          // The result is copied too, so the caller never holds an object the servant still
          // references.
          AlarmKeyResult[] arrayOfAlarmKeyResult3 = 
            (AlarmKeyResult[])Util.copyObject(((JVTAlarmMonitorSession)localServantObject.servant).tryUnClearAlarmsByKeys(paramArrayOfAlarmKey, paramTrackingRecord), _orb());

          return arrayOfAlarmKeyResult3;
        }
        catch (Throwable localThrowable1)
        {
          // The thrown object is copied before it is rethrown, for the same reason the result is
          // copied.
          Throwable localThrowable2 = (Throwable)Util.copyObject(localThrowable1, _orb());
          // Declared exceptions are rethrown as they are. Anything else is turned into the
          // client-side exception by wrapException.
          if ((localThrowable2 instanceof OssUnsupportedOperationException))
            throw ((OssUnsupportedOperationException)localThrowable2);
          if ((localThrowable2 instanceof OssAlarmDelegatedException))
            throw ((OssAlarmDelegatedException)localThrowable2);
          if ((localThrowable2 instanceof OssIllegalArgumentException))
            throw ((OssIllegalArgumentException)localThrowable2);
          throw Util.wrapException(localThrowable2);
        }
        finally {
          // Pairs with the successful preinvoke and runs on return and on throw alike.
          super._servant_postinvoke(localServantObject);
        }
      }
    }
    // remarshalled request or no local servant: try again
    return tryUnClearAlarmsByKeys(paramArrayOfAlarmKey, paramTrackingRecord);
  }

  /**
   * Both strings go over the wire as values of type String, in parameter order. Otherwise this
   * follows the same local or remote pattern as the other operations.
   */
  public AlarmKeyResult[] tryUnacknowledgeAlarms(AlarmKey[] paramArrayOfAlarmKey, String paramString1, String paramString2) throws OssIllegalArgumentException, OssUnsupportedOperationException, RemoteException {
    if (!Util.isLocal(this)) {
      InputStream localInputStream = null;
      try
      {
        OutputStream localOutputStream = (OutputStream)super._request("tryUnacknowledgeAlarms", true);
        localOutputStream.write_value(cast_array(paramArrayOfAlarmKey), array$Ljavax$oss$fault$AlarmKey != null ? array$Ljavax$oss$fault$AlarmKey : (array$Ljavax$oss$fault$AlarmKey = _JVTNokiaAlarmMonitorSession_Stub.class$("[Ljavax.oss.fault.AlarmKey;")));
        localOutputStream.write_value(paramString1, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = _JVTNokiaAlarmMonitorSession_Stub.class$("java.lang.String")));
        localOutputStream.write_value(paramString2, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = _JVTNokiaAlarmMonitorSession_Stub.class$("java.lang.String")));
        localInputStream = (InputStream)super._invoke(localOutputStream);
        AlarmKeyResult[] arrayOfAlarmKeyResult1 = (AlarmKeyResult[])localInputStream.read_value(array$Ljavax$oss$fault$AlarmKeyResult != null ? array$Ljavax$oss$fault$AlarmKeyResult : (array$Ljavax$oss$fault$AlarmKeyResult = _JVTNokiaAlarmMonitorSession_Stub.class$("[Ljavax.oss.fault.AlarmKeyResult;")));
        AlarmKeyResult[] arrayOfAlarmKeyResult2 = arrayOfAlarmKeyResult1;
        return arrayOfAlarmKeyResult2;
      }
      catch (ApplicationException localApplicationException) {
        try { localInputStream = (InputStream)localApplicationException.getInputStream();
          String str = localInputStream.read_string();
          if (str.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
            throw ((OssIllegalArgumentException)localInputStream.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = _JVTNokiaAlarmMonitorSession_Stub.class$("javax.oss.OssIllegalArgumentException"))));
          if (str.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0"))
            throw ((OssUnsupportedOperationException)localInputStream.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = _JVTNokiaAlarmMonitorSession_Stub.class$("javax.oss.OssUnsupportedOperationException"))));
          throw new UnexpectedException(str); } catch (SystemException localSystemException) { throw Util.mapSystemException(localSystemException); 
        }
      } catch (RemarshalException localRemarshalException) {
        // the request is sent again below, once the reply is released
      } catch (SystemException localSystemException) {
        throw Util.mapSystemException(localSystemException);
      } finally {
        super._releaseReply(localInputStream);
      }
    }
    else
    {
      // The expected type here is the Nokia session interface, because this operation is declared
      // there. The cast below must name the same type.
      ServantObject localServantObject = super._servant_preinvoke("tryUnacknowledgeAlarms", class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession != null ? class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession : (class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession = _JVTNokiaAlarmMonitorSession_Stub.class$("com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSession")));
      if (localServantObject != null) {
        try
        {
          // The alarm keys and both strings are copied together, and the copies replace the
          // parameters before the servant sees them.
          Object[] arrayOfObject1 = Util.copyObjects(new Object[] { paramArrayOfAlarmKey, paramString1, paramString2 }, _orb());
          paramArrayOfAlarmKey = (AlarmKey[])arrayOfObject1[0];
          paramString1 = (String)arrayOfObject1[1];
          paramString2 = (String)arrayOfObject1[2];

          AlarmKeyResult[] arrayOfAlarmKeyResult3 = 
            (AlarmKeyResult[])Util.copyObject(((JVTNokiaAlarmMonitorSession)localServantObject.servant).tryUnacknowledgeAlarms(paramArrayOfAlarmKey, paramString1, paramString2), _orb());

          return arrayOfAlarmKeyResult3;
        }
        catch (Throwable localThrowable1)
        {
          Throwable localThrowable2 = (Throwable)Util.copyObject(localThrowable1, _orb());
          if ((localThrowable2 instanceof OssIllegalArgumentException))
            throw ((OssIllegalArgumentException)localThrowable2);
          if ((localThrowable2 instanceof OssUnsupportedOperationException))
            throw ((OssUnsupportedOperationException)localThrowable2);
          throw Util.wrapException(localThrowable2);
        }
        finally {
          super._servant_postinvoke(localServantObject);
        }
      }
    }
    // remarshalled request or no local servant: try again
    return tryUnacknowledgeAlarms(paramArrayOfAlarmKey, paramString1, paramString2);
  }

  /**
   * The update operation comes from the base session interface, so only
   * OssIllegalArgumentException is mapped back.
   */
  public UpdateProcedureResponse update(UpdateProcedureValue paramUpdateProcedureValue)
    throws OssIllegalArgumentException, RemoteException
  {
    if (!Util.isLocal(this)) {
      InputStream localInputStream = null;
      try
      {
        OutputStream localOutputStream = (OutputStream)super._request("update", true);
        localOutputStream.write_value(paramUpdateProcedureValue, class$javax$oss$UpdateProcedureValue != null ? class$javax$oss$UpdateProcedureValue : (class$javax$oss$UpdateProcedureValue = _JVTNokiaAlarmMonitorSession_Stub.class$("javax.oss.UpdateProcedureValue")));
        localInputStream = (InputStream)super._invoke(localOutputStream);
        UpdateProcedureResponse localUpdateProcedureResponse1 = (UpdateProcedureResponse)localInputStream.read_value(class$javax$oss$UpdateProcedureResponse != null ? class$javax$oss$UpdateProcedureResponse : (class$javax$oss$UpdateProcedureResponse = _JVTNokiaAlarmMonitorSession_Stub.class$("javax.oss.UpdateProcedureResponse")));
        UpdateProcedureResponse localUpdateProcedureResponse2 = localUpdateProcedureResponse1;
        return localUpdateProcedureResponse2;
      }
      catch (ApplicationException localApplicationException) {
        // The id check covers OssIllegalArgumentException only. Any other user exception id
        // becomes an UnexpectedException.
        try { localInputStream = (InputStream)localApplicationException.getInputStream();
          String str = localInputStream.read_string();
          if (str.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
            throw ((OssIllegalArgumentException)localInputStream.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = _JVTNokiaAlarmMonitorSession_Stub.class$("javax.oss.OssIllegalArgumentException"))));
          }
          throw new UnexpectedException(str); } catch (SystemException localSystemException) { throw Util.mapSystemException(localSystemException); 
        }
      } catch (RemarshalException localRemarshalException) {
        // the request is sent again below, once the reply is released
      } catch (SystemException localSystemException) {
        throw Util.mapSystemException(localSystemException);
      } finally {
        super._releaseReply(localInputStream);
      }
    }
    else
    {
      // The servant is looked up as JVTSessionRemoteBusiness, since that interface declares
      // update.
      ServantObject localServantObject = super._servant_preinvoke("update", class$javax$oss$JVTSessionRemoteBusiness != null ? class$javax$oss$JVTSessionRemoteBusiness : (class$javax$oss$JVTSessionRemoteBusiness = _JVTNokiaAlarmMonitorSession_Stub.class$("javax.oss.JVTSessionRemoteBusiness")));
      if (localServantObject != null) {
        try
        {
          // There is only one argument, so copyObject is used instead of copyObjects.
          UpdateProcedureValue localUpdateProcedureValue = 
            (UpdateProcedureValue)Util.copyObject(paramUpdateProcedureValue, _orb());

          UpdateProcedureResponse localUpdateProcedureResponse3 = 
            (UpdateProcedureResponse)Util.copyObject(((JVTSessionRemoteBusiness)localServantObject.servant).update(localUpdateProcedureValue), _orb());
          return localUpdateProcedureResponse3; } catch (Throwable localThrowable1) {
          // The thrown object is copied first. Only OssIllegalArgumentException passes through
          // unchanged.
          Throwable localThrowable2 = (Throwable)Util.copyObject(localThrowable1, _orb());
          if ((localThrowable2 instanceof OssIllegalArgumentException))
            throw ((OssIllegalArgumentException)localThrowable2);
          throw Util.wrapException(localThrowable2);
        }
        finally {
          super._servant_postinvoke(localServantObject);
        }
      }
    }
    // remarshalled request or no local servant: try again
    return update(paramUpdateProcedureValue);
  }

  // Rethrows any throwable without having to declare it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
