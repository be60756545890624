package com.nokia.oss.fms.alairp;

import com.jalrorio.oss.fm.ejb.data.MaMoValue;
import com.jalrorio.oss.fm.ejb.exceptions.MaMoException;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.oss.OssIllegalArgumentException;
import javax.oss.OssUnsupportedOperationException;
import javax.oss.fault.AlarmKey;
import javax.oss.fault.AlarmKeyResult;
import javax.oss.fault.JVTAlarmMonitorSession;
import javax.oss.fault.OssAlarmDelegatedException;
import javax.oss.fault.TrackingRecord;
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
 * Stub that forwards remote calls to the alarm monitor session. The methods here marshal
 * their arguments, invoke the remote servant or a local one, and map returned exceptions
 * back to their Java types.
 */
public class _JVTNokiaAlarmMonitorSession_Stub
    extends Stub
    implements JVTNokiaAlarmMonitorSession
{

    /**
     * Each Class field starts null and is filled the first time its null-check ternary runs; later
     * calls reuse the cached value instead of looking the name up again.
     */
    static Class class$java$lang$String;
    static Class class$javax$oss$OssIllegalArgumentException;
    static Class class$javax$oss$fault$JVTAlarmMonitorSession;
    static Class array$Ljavax$oss$fault$AlarmKey;
    static Class class$javax$oss$fault$TrackingRecord;
    static Class array$Ljavax$oss$fault$AlarmKeyResult;
    static Class class$javax$oss$fault$OssAlarmDelegatedException;
    static Class class$javax$oss$OssUnsupportedOperationException;
    static Class array$Lcom$nsn$oss$fm$ejb$data$MaMoValue;
    static Class class$com$nsn$oss$fm$ejb$exceptions$MaMoException;
    static Class class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSessionExtension;
    public MaMoValue[] trySetMaintenanceMode(MaMoValue aDesiredMaintenance[], boolean aToNmsDomainOnly, boolean aResetPrevious, String aMode)
        throws MaMoException, RemoteException
    {
        try
        {
        do
        {
            if(Util.isLocal(this))
            {
                // The operation is checked against JVTNokiaAlarmMonitorSessionExtension here,
                // while tryUnAcknowledgeAlarmsByKeys checks against JVTAlarmMonitorSession. The
                // servant must implement the type named here for the cast below to succeed.
                ServantObject _so = ((ObjectImpl)this)._servant_preinvoke("trySetMaintenanceMode", (class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSessionExtension != null ? class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSessionExtension : (class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSessionExtension = class$("com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSessionExtension"))));
                // A null servant means a local call cannot be made this time. The loop starts over
                // and checks Util.isLocal again, so the retry may go through the remote path.
                if(_so == null)
                    continue;
                try
                {
                    // Reference arguments are copied so the local call keeps the same
                    // pass-by-value meaning as a remote one. The servant never shares the caller's
                    // array or string. The two booleans are primitives and are passed directly.
                    Object __copyobj[] = Util.copyObjects(new Object[] {
                        aDesiredMaintenance, aMode
                    }, ((ObjectImpl)this)._orb());
                    MaMoValue aDesiredMaintenance_copy[] = (MaMoValue[])__copyobj[0];
                    String aMode_copy = (String)__copyobj[1];
                    // The result is copied as well, so the caller and the servant never hold the
                    // same array.
                    MaMoValue __result[] = (MaMoValue[])Util.copyObject(((JVTNokiaAlarmMonitorSessionExtension)_so.servant).trySetMaintenanceMode(aDesiredMaintenance_copy, aToNmsDomainOnly, aResetPrevious, aMode_copy), ((ObjectImpl)this)._orb());
                    return __result;
                }
                catch(Throwable ex)
                {
                    Throwable exCopy = (Throwable)Util.copyObject(ex, ((ObjectImpl)this)._orb());
                    // Only the declared MaMoException reaches the caller unchanged. Any other
                    // throwable goes through Util.wrapException.
                    if(exCopy instanceof MaMoException)
                        throw (MaMoException)exCopy;
                    else
                        throw Util.wrapException(exCopy);
                }
                finally
                {
                    ((ObjectImpl)this)._servant_postinvoke(_so);
                }
            }
            // _is stays null until a reply or error stream exists. The finally block releases it
            // on every way out, including when it is still null.
            InputStream _is = null;
            OutputStream _os;
            MaMoValue maMoValue[];
            try
            {
                try
                {
                    _os = (OutputStream)((ObjectImpl)this)._request("trySetMaintenanceMode", true);
                    // The write order (array, two booleans, string) must match the order in which
                    // the receiving side reads the request. Reordering these lines or changing a
                    // type garbles every argument after the change.
                    _os.write_value(cast_array(aDesiredMaintenance), array$Lcom$nsn$oss$fm$ejb$data$MaMoValue != null ? array$Lcom$nsn$oss$fm$ejb$data$MaMoValue : (array$Lcom$nsn$oss$fm$ejb$data$MaMoValue = class$("[Lcom.jalrorio.oss.fm.ejb.data.MaMoValue;")));
                    _os.write_boolean(aToNmsDomainOnly);
                    _os.write_boolean(aResetPrevious);
                    _os.write_value(aMode, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                    _is = (InputStream)((ObjectImpl)this)._invoke(_os);
                    maMoValue = (MaMoValue[])_is.read_value(array$Lcom$nsn$oss$fm$ejb$data$MaMoValue != null ? array$Lcom$nsn$oss$fm$ejb$data$MaMoValue : (array$Lcom$nsn$oss$fm$ejb$data$MaMoValue = class$("[Lcom.jalrorio.oss.fm.ejb.data.MaMoValue;")));
                    return maMoValue;
                }
                catch(ApplicationException e)
                {
                    _is = (InputStream)e.getInputStream();
                    // An application error reply starts with a repository ID, which selects the
                    // exception type to read next. An ID not listed here becomes
                    // UnexpectedException, with the ID as its message.
                    String _id = _is.read_string();
                    if(_id.equals("IDL:com/jalrorio/oss/fm/ejb/exceptions/MaMoEx:1.0"))
                        throw (MaMoException)_is.read_value(class$com$nsn$oss$fm$ejb$exceptions$MaMoException != null ? class$com$nsn$oss$fm$ejb$exceptions$MaMoException : (class$com$nsn$oss$fm$ejb$exceptions$MaMoException = class$("com.jalrorio.oss.fm.ejb.exceptions.MaMoException")));
                    throw new UnexpectedException(_id);
                }
                catch(RemarshalException _rm)
                {
                    // A remarshal request restarts the whole call from the top of the loop,
                    // including the local-or-remote choice.
                    continue;
                }
            }
            catch(SystemException ex)
            {
                // CORBA system errors are turned into RemoteException subclasses, which this
                // method declares.
                throw Util.mapSystemException(ex);
            }
            finally
            {
                ((ObjectImpl)this)._releaseReply(_is);
            }
        }
        while(true);
        }
        catch(Throwable undeclared$)
        {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Both arguments are primitives, so the local path makes no argument copies. There is no
     * return value to copy either.
     */
    public void trySetNotesIndicator(boolean aResetNotesIndicator, long aIndicatorTaskId)
        throws RemoteException
    {
        try
        {
        do
        {
            if(Util.isLocal(this))
            {
                ServantObject _so = ((ObjectImpl)this)._servant_preinvoke("trySetNotesIndicator", (class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSessionExtension != null ? class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSessionExtension : (class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSessionExtension = class$("com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSessionExtension"))));
                if(_so == null)
                    continue;
                try
                {
                    ((JVTNokiaAlarmMonitorSessionExtension)_so.servant).trySetNotesIndicator(aResetNotesIndicator, aIndicatorTaskId);
                    return;
                }
                catch(Throwable ex)
                {
                    // This method declares no application exceptions, so every throwable from the
                    // local servant is wrapped.
                    throw Util.wrapException((Throwable)Util.copyObject(ex, ((ObjectImpl)this)._orb()));
                }
                finally
                {
                    ((ObjectImpl)this)._servant_postinvoke(_so);
                }
            }
            org.omg.CORBA.portable.OutputStream _os = null;
            org.omg.CORBA.portable.InputStream _is = null;
            try
            {
                try
                {
                    _os = ((ObjectImpl)this)._request("trySetNotesIndicator", true);
                    _os.write_boolean(aResetNotesIndicator);
                    // The task id is written as a 64-bit CORBA long long, which matches the Java
                    // long.
                    _os.write_longlong(aIndicatorTaskId);
                    ((ObjectImpl)this)._invoke(_os);
                    return;
                }
                catch(ApplicationException e)
                {
                    _is = e.getInputStream();
                    String _id = _is.read_string();
                    // With no declared exceptions, every repository ID in an error reply ends up
                    // as UnexpectedException.
                    throw new UnexpectedException(_id);
                }
                catch(RemarshalException _rm)
                {
                    continue;
                }
            }
            catch(SystemException ex)
            {
                throw Util.mapSystemException(ex);
            }
            finally
            {
                ((ObjectImpl)this)._releaseReply(_is);
            }
        }
        while(true);
        }
        catch(Throwable undeclared$)
        {
            throw rethrow$(undeclared$);
        }
    }

    public AlarmKeyResult[] tryUnAcknowledgeAlarmsByKeys(AlarmKey aAlarmKey[], TrackingRecord aTrackingRecord)
        throws OssUnsupportedOperationException, OssAlarmDelegatedException, OssIllegalArgumentException, RemoteException
    {
        try
        {
        do
        {
            if(Util.isLocal(this))
            {
                ServantObject _so = ((ObjectImpl)this)._servant_preinvoke("tryUnAcknowledgeAlarmsByKeys", (class$javax$oss$fault$JVTAlarmMonitorSession != null ? class$javax$oss$fault$JVTAlarmMonitorSession : (class$javax$oss$fault$JVTAlarmMonitorSession = class$("javax.oss.fault.JVTAlarmMonitorSession"))));
                if(_so == null)
                    continue;
                try
                {
                    // The key array and the tracking record are copied before the local call, so
                    // the servant cannot change the caller's objects.
                    Object __copyobj[] = Util.copyObjects(new Object[] {
                        aAlarmKey, aTrackingRecord
                    }, ((ObjectImpl)this)._orb());
                    AlarmKey aAlarmKey_copy[] = (AlarmKey[])__copyobj[0];
                    TrackingRecord aTrackingRecord_copy = (TrackingRecord)__copyobj[1];
                    AlarmKeyResult __result[] = (AlarmKeyResult[])Util.copyObject(((JVTAlarmMonitorSession)_so.servant).tryUnAcknowledgeAlarmsByKeys(aAlarmKey_copy, aTrackingRecord_copy), ((ObjectImpl)this)._orb());
                    return __result;
                }
                catch(Throwable ex)
                {
                    Throwable exCopy = (Throwable)Util.copyObject(ex, ((ObjectImpl)this)._orb());
                    // Each declared exception is rethrown with its own type. Anything else is
                    // wrapped.
                    if(exCopy instanceof OssUnsupportedOperationException)
                        throw (OssUnsupportedOperationException)exCopy;
                    if(exCopy instanceof OssAlarmDelegatedException)
                        throw (OssAlarmDelegatedException)exCopy;
                    if(exCopy instanceof OssIllegalArgumentException)
                        throw (OssIllegalArgumentException)exCopy;
                    else
                        throw Util.wrapException(exCopy);
                }
                finally
                {
                    ((ObjectImpl)this)._servant_postinvoke(_so);
                }
            }
            InputStream _is = null;
            OutputStream _os;
            AlarmKeyResult alarmKeyResult[];
            try
            {
                try
                {
                    _os = (OutputStream)((ObjectImpl)this)._request("tryUnAcknowledgeAlarmsByKeys", true);
                    // The keys must be written before the tracking record, in the order the
                    // receiving side reads them.
                    _os.write_value(cast_array(aAlarmKey), array$Ljavax$oss$fault$AlarmKey != null ? array$Ljavax$oss$fault$AlarmKey : (array$Ljavax$oss$fault$AlarmKey = class$("[Ljavax.oss.fault.AlarmKey;")));
                    _os.write_value(aTrackingRecord, class$javax$oss$fault$TrackingRecord != null ? class$javax$oss$fault$TrackingRecord : (class$javax$oss$fault$TrackingRecord = class$("javax.oss.fault.TrackingRecord")));
                    _is = (InputStream)((ObjectImpl)this)._invoke(_os);
                    alarmKeyResult = (AlarmKeyResult[])_is.read_value(array$Ljavax$oss$fault$AlarmKeyResult != null ? array$Ljavax$oss$fault$AlarmKeyResult : (array$Ljavax$oss$fault$AlarmKeyResult = class$("[Ljavax.oss.fault.AlarmKeyResult;")));
                    return alarmKeyResult;
                }
                catch(ApplicationException e)
                {
                    _is = (InputStream)e.getInputStream();
                    String _id = _is.read_string();
                    // These three IDs match the three declared checked exceptions. Each one is
                    // read back as its own Java type.
                    if(_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0"))
                        throw (OssUnsupportedOperationException)_is.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                    if(_id.equals("IDL:javax/oss/fault/OssAlarmDelegatedEx:1.0"))
                        throw (OssAlarmDelegatedException)_is.read_value(class$javax$oss$fault$OssAlarmDelegatedException != null ? class$javax$oss$fault$OssAlarmDelegatedException : (class$javax$oss$fault$OssAlarmDelegatedException = class$("javax.oss.fault.OssAlarmDelegatedException")));
                    if(_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (OssIllegalArgumentException)_is.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    throw new UnexpectedException(_id);
                }
                catch(RemarshalException _rm)
                {
                    continue;
                }
            }
            catch(SystemException ex)
            {
                throw Util.mapSystemException(ex);
            }
            finally
            {
                ((ObjectImpl)this)._releaseReply(_is);
            }
        }
        while(true);
        }
        catch(Throwable undeclared$)
        {
            throw rethrow$(undeclared$);
        }
    }

}
