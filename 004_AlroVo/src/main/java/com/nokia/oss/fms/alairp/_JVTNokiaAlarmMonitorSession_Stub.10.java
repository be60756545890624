package com.nokia.oss.fms.alairp;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.oss.ManagedEntityValueIterator;
import javax.oss.NamedQueryValue;
import javax.oss.OssIllegalArgumentException;
import javax.oss.OssUnsupportedOperationException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Stub for JVTNokiaAlarmMonitorSession. Each method works the same way: a remote IIOP call when
 * the target is not local, otherwise a direct call on the collocated servant.
 */
public class _JVTNokiaAlarmMonitorSession_Stub extends Stub implements JVTNokiaAlarmMonitorSession {
    /**
     * These Class fields are filled on first use and then reused by all three methods.
     */
    static Class array$Ljava$lang$String;
    static Class class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession;
    static Class class$javax$oss$OssIllegalArgumentException;
    static Class class$javax$oss$NamedQueryValue;
    static Class class$javax$oss$OssUnsupportedOperationException;
    static Class array$Ljavax$oss$NamedQueryValue;
    static Class class$javax$oss$ManagedEntityValueIterator;
    static Class class$com$nokia$oss$fms$alairp$NokiaIteratorWrapper;

    public NokiaIteratorWrapper queryAlarmListWithCount(NamedQueryValue[] namedQueryValueArray, String[] stringArray)
            throws OssIllegalArgumentException, OssUnsupportedOperationException, RemoteException {
        try {
            // The loop ends only by return or throw. A remarshal request or a refused local
            // dispatch starts the call again from the isLocal test.
            while (true) {
                if (!Util.isLocal(this)) {
                    // Remote call over IIOP; a remarshal request retries the call
                    InputStream inputStream = null;
                    // inputStream is declared inside the loop, so every attempt starts with null.
                    // The finally below can run before any reply exists.
                    try {
                        try {
                            // The true flag means a reply is expected. _invoke blocks until the
                            // reply or an exception arrives.
                            OutputStream outputStream = (OutputStream) _request("queryAlarmListWithCount", true);
                            // The Class argument gives the declared type to marshal against. An
                            // element whose runtime type differs still travels with its own type
                            // information.
                            outputStream.write_value(cast_array(namedQueryValueArray), array$Ljavax$oss$NamedQueryValue != null ? array$Ljavax$oss$NamedQueryValue : (array$Ljavax$oss$NamedQueryValue = class$("[Ljavax.oss.NamedQueryValue;")));
                            outputStream.write_value(cast_array(stringArray), array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                            inputStream = (InputStream) _invoke(outputStream);
                            // NokiaIteratorWrapper is read as a value type, so the caller gets its
                            // own unmarshalled copy.
                            return (NokiaIteratorWrapper) inputStream.read_value(class$com$nokia$oss$fms$alairp$NokiaIteratorWrapper != null ? class$com$nokia$oss$fms$alairp$NokiaIteratorWrapper : (class$com$nokia$oss$fms$alairp$NokiaIteratorWrapper = class$("com.nokia.oss.fms.alairp.NokiaIteratorWrapper")));
                        }
                        catch (ApplicationException applicationException) {
                            inputStream = (InputStream) applicationException.getInputStream();
                            // The reply body starts with the repository id string. It must be read
                            // before the exception value that follows it.
                            String exceptionId = inputStream.read_string();
                            if (exceptionId.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                                throw (OssIllegalArgumentException) inputStream.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                            }
                            if (exceptionId.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
                                throw (OssUnsupportedOperationException) inputStream.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                            }
                            // Any id not matched above, including one this method does not
                            // declare, ends as UnexpectedException carrying the id.
                            throw new UnexpectedException(exceptionId);
                        }
                        catch (RemarshalException remarshalException) {
                            continue;
                        }
                        finally {
                            // This also runs on continue and on normal return, so every reply
                            // stream is released before the next attempt.
                            _releaseReply(inputStream);
                        }
                    }
                    catch (SystemException systemException) {
                        // CORBA system exceptions reach the caller as RemoteException subclasses,
                        // not as CORBA types.
                        throw Util.mapSystemException(systemException);
                    }
                }
                // Collocated servant: call it directly on copies of the arguments
                ServantObject servantObject = _servant_preinvoke("queryAlarmListWithCount", class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession != null ? class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession : (class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession = class$("com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSession")));
                // A null servant means local dispatch is not possible now. The loop re-tests
                // isLocal instead of failing.
                if (servantObject == null) continue;
                try {
                    // Both arguments are copied in one call so that a reference shared between
                    // them stays shared in the copies. This matches by-value remote semantics.
                    Object[] copies = Util.copyObjects(new Object[]{namedQueryValueArray, stringArray}, _orb());
                    NamedQueryValue[] namedQueryValueArrayCopy = (NamedQueryValue[]) copies[0];
                    String[] stringArrayCopy = (String[]) copies[1];
                    // The result is copied as well, so the caller and the servant never hold the
                    // same mutable objects.
                    return (NokiaIteratorWrapper) Util.copyObject(((JVTNokiaAlarmMonitorSession) servantObject.servant).queryAlarmListWithCount(namedQueryValueArrayCopy, stringArrayCopy), _orb());
                }
                catch (Throwable thrown) {
                    // The exception is copied before its type is checked, for the same isolation
                    // reason as the result.
                    Throwable throwable = (Throwable) Util.copyObject(thrown, _orb());
                    if (throwable instanceof OssIllegalArgumentException) {
                        throw (OssIllegalArgumentException) throwable;
                    }
                    if (throwable instanceof OssUnsupportedOperationException) {
                        throw (OssUnsupportedOperationException) throwable;
                    }
                    // Undeclared exceptions are wrapped here. Only the two declared OSS exceptions
                    // pass through unchanged.
                    throw Util.wrapException(throwable);
                }
                finally {
                    // This is reached only after a non-null preinvoke, so every preinvoke is
                    // paired with exactly one postinvoke.
                    _servant_postinvoke(servantObject);
                }
            }
        }
        catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Same protocol as queryAlarmListWithCount, but only OssIllegalArgumentException is declared.
     * An unsupported-operation reply becomes UnexpectedException here.
     */
    public ManagedEntityValueIterator queryAlarmPipeStatus(NamedQueryValue namedQueryValue, String[] stringArray)
            throws OssIllegalArgumentException, RemoteException {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    // Remote call over IIOP; a remarshal request retries the call
                    InputStream inputStream = null;
                    try {
                        try {
                            OutputStream outputStream = (OutputStream) _request("queryAlarmPipeStatus", true);
                            outputStream.write_value(namedQueryValue, class$javax$oss$NamedQueryValue != null ? class$javax$oss$NamedQueryValue : (class$javax$oss$NamedQueryValue = class$("javax.oss.NamedQueryValue")));
                            outputStream.write_value(cast_array(stringArray), array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                            inputStream = (InputStream) _invoke(outputStream);
                            // The iterator is read as an abstract interface. The reply may hold
                            // either an object reference or a value, and the stream decides which.
                            return (ManagedEntityValueIterator) inputStream.read_abstract_interface(class$javax$oss$ManagedEntityValueIterator != null ? class$javax$oss$ManagedEntityValueIterator : (class$javax$oss$ManagedEntityValueIterator = class$("javax.oss.ManagedEntityValueIterator")));
                        }
                        catch (ApplicationException applicationException) {
                            inputStream = (InputStream) applicationException.getInputStream();
                            String exceptionId = inputStream.read_string();
                            if (exceptionId.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                                throw (OssIllegalArgumentException) inputStream.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                            }
                            throw new UnexpectedException(exceptionId);
                        }
                        catch (RemarshalException remarshalException) {
                            continue;
                        }
                        finally {
                            _releaseReply(inputStream);
                        }
                    }
                    catch (SystemException systemException) {
                        throw Util.mapSystemException(systemException);
                    }
                }
                // Collocated servant: call it directly on copies of the arguments
                ServantObject servantObject = _servant_preinvoke("queryAlarmPipeStatus", class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession != null ? class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession : (class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession = class$("com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSession")));
                // A null servant re-enters the loop, as in queryAlarmListWithCount.
                if (servantObject == null) continue;
                try {
                    Object[] copies = Util.copyObjects(new Object[]{namedQueryValue, stringArray}, _orb());
                    NamedQueryValue namedQueryValueCopy = (NamedQueryValue) copies[0];
                    String[] stringArrayCopy = (String[]) copies[1];
                    // The iterator result is copied before return. If it arrives as a remote
                    // reference, the copy is a stub for the same object.
                    return (ManagedEntityValueIterator) Util.copyObject(((JVTNokiaAlarmMonitorSession) servantObject.servant).queryAlarmPipeStatus(namedQueryValueCopy, stringArrayCopy), _orb());
                }
                catch (Throwable thrown) {
                    Throwable throwable = (Throwable) Util.copyObject(thrown, _orb());
                    if (throwable instanceof OssIllegalArgumentException) {
                        throw (OssIllegalArgumentException) throwable;
                    }
                    // Everything except OssIllegalArgumentException is wrapped, including OSS
                    // exceptions this method does not declare.
                    throw Util.wrapException(throwable);
                }
                finally {
                    _servant_postinvoke(servantObject);
                }
            }
        }
        catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Marshalling, exception mapping and retry are identical to queryAlarmPipeStatus. Only the
     * operation name sent and the servant method called differ.
     */
    public ManagedEntityValueIterator queryManagedEntities(NamedQueryValue namedQueryValue, String[] stringArray)
            throws OssIllegalArgumentException, RemoteException {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    // Remote call over IIOP; a remarshal request retries the call
                    InputStream inputStream = null;
                    try {
                        try {
                            // The operation name must match the name the server skeleton
                            // dispatches on.
                            OutputStream outputStream = (OutputStream) _request("queryManagedEntities", true);
                            outputStream.write_value(namedQueryValue, class$javax$oss$NamedQueryValue != null ? class$javax$oss$NamedQueryValue : (class$javax$oss$NamedQueryValue = class$("javax.oss.NamedQueryValue")));
                            outputStream.write_value(cast_array(stringArray), array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                            inputStream = (InputStream) _invoke(outputStream);
                            return (ManagedEntityValueIterator) inputStream.read_abstract_interface(class$javax$oss$ManagedEntityValueIterator != null ? class$javax$oss$ManagedEntityValueIterator : (class$javax$oss$ManagedEntityValueIterator = class$("javax.oss.ManagedEntityValueIterator")));
                        }
                        catch (ApplicationException applicationException) {
                            inputStream = (InputStream) applicationException.getInputStream();
                            String exceptionId = inputStream.read_string();
                            if (exceptionId.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                                throw (OssIllegalArgumentException) inputStream.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                            }
                            throw new UnexpectedException(exceptionId);
                        }
                        catch (RemarshalException remarshalException) {
                            continue;
                        }
                        finally {
                            _releaseReply(inputStream);
                        }
                    }
                    catch (SystemException systemException) {
                        throw Util.mapSystemException(systemException);
                    }
                }
                // Collocated servant: call it directly on copies of the arguments
                ServantObject servantObject = _servant_preinvoke("queryManagedEntities", class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession != null ? class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession : (class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession = class$("com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSession")));
                // A null servant re-enters the loop, so this method falls back to the remote path
                // the same way.
                if (servantObject == null) continue;
                try {
                    Object[] copies = Util.copyObjects(new Object[]{namedQueryValue, stringArray}, _orb());
                    NamedQueryValue namedQueryValueCopy = (NamedQueryValue) copies[0];
                    String[] stringArrayCopy = (String[]) copies[1];
                    return (ManagedEntityValueIterator) Util.copyObject(((JVTNokiaAlarmMonitorSession) servantObject.servant).queryManagedEntities(namedQueryValueCopy, stringArrayCopy), _orb());
                }
                catch (Throwable thrown) {
                    Throwable throwable = (Throwable) Util.copyObject(thrown, _orb());
                    if (throwable instanceof OssIllegalArgumentException) {
                        throw (OssIllegalArgumentException) throwable;
                    }
                    throw Util.wrapException(throwable);
                }
                finally {
                    _servant_postinvoke(servantObject);
                }
            }
        }
        catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

}
