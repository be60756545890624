package org.omg.stub.javax.oss.trouble;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.oss.trouble.JVTTroubleTicketSession;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Client stub for JVTTroubleTicketSession over RMI-IIOP. Each method either marshals a remote
 * request or, when the target is in the same ORB, calls the servant directly while keeping copy
 * semantics.
 */
public class _JVTTroubleTicketSession_Stub extends Stub implements JVTTroubleTicketSession {

    /**
     * Builds a TroubleTicketItemValue from the String argument; remote calls may be retried on
     * remarshal, and colocated calls go straight to the servant.
     */
    public javax.oss.cbe.trouble.TroubleTicketItemValue makeTroubleTicketItemValue(String p0) throws javax.oss.OssIllegalArgumentException, RemoteException
    {
        try {
            // The remote path is used only when the target is not local to this ORB.
            if (!Util.isLocal(this)) {
                // Repeats only on RemarshalException; every other outcome returns or throws.
                while(true) {
                    InputStream in = null;
                    try {
                        try {
                            OutputStream out = (OutputStream)_request("makeTroubleTicketItemValue",true);
                            // Each class$ field caches its Class after the first lookup, so the
                            // lookup runs at most once per field unless a race repeats it.
                            out.write_value(p0,class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = _JVTTroubleTicketSession_Stub.class$("java.lang.String")));
                            in = (InputStream)_invoke(out);
                            return (javax.oss.cbe.trouble.TroubleTicketItemValue)in.read_value(class$javax$oss$cbe$trouble$TroubleTicketItemValue != null ? class$javax$oss$cbe$trouble$TroubleTicketItemValue : (class$javax$oss$cbe$trouble$TroubleTicketItemValue = _JVTTroubleTicketSession_Stub.class$("javax.oss.cbe.trouble.TroubleTicketItemValue")));
                        }
                        catch(ApplicationException ax) {
                            in = (InputStream)ax.getInputStream();
                            // The reply for a user exception starts with its repository ID, which
                            // must be read before the exception body.
                            String id = in.read_string();
                            // Only this repository ID maps to a declared exception; any other ID
                            // is reported as an UnexpectedException carrying that ID.
                            if(id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                                throw (javax.oss.OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = _JVTTroubleTicketSession_Stub.class$("javax.oss.OssIllegalArgumentException")));
                            else
                                throw new UnexpectedException(id);
                        }
                        catch(RemarshalException rx) {
                            // A remarshal request means the invocation must be sent again, so the
                            // loop rebuilds the request from scratch.
                            continue;
                        }
                        finally {
                            // Runs on success, exception and remarshal alike, so each reply stream
                            // is released before a retry or return; in is null if _invoke never
                            // returned.
                            _releaseReply(in);
                        }
                    }
                    catch(SystemException ex) {
                        // CORBA system exceptions are turned into RemoteException, the type
                        // callers of this interface expect.
                        throw Util.mapSystemException(ex);
                    }
                }
            } else {
                // This is an optimized call
                ServantObject _so = _servant_preinvoke("makeTroubleTicketItemValue",class$javax$oss$trouble$JVTTroubleTicketSession != null ? class$javax$oss$trouble$JVTTroubleTicketSession : (class$javax$oss$trouble$JVTTroubleTicketSession = _JVTTroubleTicketSession_Stub.class$("javax.oss.trouble.JVTTroubleTicketSession")));
                // A null servant means the local shortcut cannot be used for this call, so the
                // method calls itself and goes through the remote path again.
                if(_so == null)
                    return makeTroubleTicketItemValue(p0);
                try {
                    // The String argument is passed without copying, but the result is copied so
                    // the caller gets its own instance, as it would from a remote reply.
                    return (javax.oss.cbe.trouble.TroubleTicketItemValue)Util.copyObject(((JVTTroubleTicketSession)_so.servant).makeTroubleTicketItemValue(p0), _orb());
                }
                catch(Throwable ex) {
                    // The exception is copied as well, so a thrown exception object is never
                    // shared between the servant and the caller.
                    Throwable ex2 = (Throwable)Util.copyObject(ex, _orb());
                    // Only the declared OSS exception passes through unwrapped; any other
                    // throwable is wrapped by Util.wrapException.
                    if(ex2 instanceof javax.oss.OssIllegalArgumentException)
                        throw (javax.oss.OssIllegalArgumentException)ex2;
                    else
                        throw Util.wrapException(ex2);
                }
                finally {
                    // Always paired with the preinvoke above, even when the servant throws.
                    _servant_postinvoke(_so);
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Same call pattern as makeTroubleTicketItemValue, returning a TroubleTicketValue.
     */
    public javax.oss.cbe.trouble.TroubleTicketValue makeTroubleTicketValue(String p0) throws javax.oss.OssIllegalArgumentException, RemoteException
    {
        try {
            if (!Util.isLocal(this)) {
                while(true) {
                    InputStream in = null;
                    try {
                        try {
                            OutputStream out = (OutputStream)_request("makeTroubleTicketValue",true);
                            out.write_value(p0,class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = _JVTTroubleTicketSession_Stub.class$("java.lang.String")));
                            in = (InputStream)_invoke(out);
                            return (javax.oss.cbe.trouble.TroubleTicketValue)in.read_value(class$javax$oss$cbe$trouble$TroubleTicketValue != null ? class$javax$oss$cbe$trouble$TroubleTicketValue : (class$javax$oss$cbe$trouble$TroubleTicketValue = _JVTTroubleTicketSession_Stub.class$("javax.oss.cbe.trouble.TroubleTicketValue")));
                        }
                        catch(ApplicationException ax) {
                            in = (InputStream)ax.getInputStream();
                            String id = in.read_string();
                            if(id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                                throw (javax.oss.OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = _JVTTroubleTicketSession_Stub.class$("javax.oss.OssIllegalArgumentException")));
                            else
                                throw new UnexpectedException(id);
                        }
                        catch(RemarshalException rx) {
                            continue;
                        }
                        finally {
                            _releaseReply(in);
                        }
                    }
                    catch(SystemException ex) {
                        throw Util.mapSystemException(ex);
                    }
                }
            } else {
                // This is an optimized call
                ServantObject _so = _servant_preinvoke("makeTroubleTicketValue",class$javax$oss$trouble$JVTTroubleTicketSession != null ? class$javax$oss$trouble$JVTTroubleTicketSession : (class$javax$oss$trouble$JVTTroubleTicketSession = _JVTTroubleTicketSession_Stub.class$("javax.oss.trouble.JVTTroubleTicketSession")));
                if(_so == null)
                    return makeTroubleTicketValue(p0);
                try {
                    return (javax.oss.cbe.trouble.TroubleTicketValue)Util.copyObject(((JVTTroubleTicketSession)_so.servant).makeTroubleTicketValue(p0), _orb());
                }
                catch(Throwable ex) {
                    Throwable ex2 = (Throwable)Util.copyObject(ex, _orb());
                    if(ex2 instanceof javax.oss.OssIllegalArgumentException)
                        throw (javax.oss.OssIllegalArgumentException)ex2;
                    else
                        throw Util.wrapException(ex2);
                }
                finally {
                    _servant_postinvoke(_so);
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Same call pattern as makeTroubleTicketItemValue, returning an UpdateProcedureValue.
     */
    public javax.oss.UpdateProcedureValue makeUpdateProcedureValue(String p0) throws javax.oss.OssIllegalArgumentException, RemoteException
    {
        try {
            if (!Util.isLocal(this)) {
                while(true) {
                    InputStream in = null;
                    try {
                        try {
                            OutputStream out = (OutputStream)_request("makeUpdateProcedureValue",true);
                            out.write_value(p0,class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = _JVTTroubleTicketSession_Stub.class$("java.lang.String")));
                            in = (InputStream)_invoke(out);
                            return (javax.oss.UpdateProcedureValue)in.read_value(class$javax$oss$UpdateProcedureValue != null ? class$javax$oss$UpdateProcedureValue : (class$javax$oss$UpdateProcedureValue = _JVTTroubleTicketSession_Stub.class$("javax.oss.UpdateProcedureValue")));
                        }
                        catch(ApplicationException ax) {
                            in = (InputStream)ax.getInputStream();
                            String id = in.read_string();
                            if(id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                                throw (javax.oss.OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = _JVTTroubleTicketSession_Stub.class$("javax.oss.OssIllegalArgumentException")));
                            else
                                throw new UnexpectedException(id);
                        }
                        catch(RemarshalException rx) {
                            continue;
                        }
                        finally {
                            _releaseReply(in);
                        }
                    }
                    catch(SystemException ex) {
                        throw Util.mapSystemException(ex);
                    }
                }
            } else {
                // This is an optimized call
                ServantObject _so = _servant_preinvoke("makeUpdateProcedureValue",class$javax$oss$trouble$JVTTroubleTicketSession != null ? class$javax$oss$trouble$JVTTroubleTicketSession : (class$javax$oss$trouble$JVTTroubleTicketSession = _JVTTroubleTicketSession_Stub.class$("javax.oss.trouble.JVTTroubleTicketSession")));
                if(_so == null)
                    return makeUpdateProcedureValue(p0);
                try {
                    return (javax.oss.UpdateProcedureValue)Util.copyObject(((JVTTroubleTicketSession)_so.servant).makeUpdateProcedureValue(p0), _orb());
                }
                catch(Throwable ex) {
                    Throwable ex2 = (Throwable)Util.copyObject(ex, _orb());
                    if(ex2 instanceof javax.oss.OssIllegalArgumentException)
                        throw (javax.oss.OssIllegalArgumentException)ex2;
                    else
                        throw Util.wrapException(ex2);
                }
                finally {
                    _servant_postinvoke(_so);
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Runs a named query; unlike the make methods, the argument is a value object, so the
     * colocated path copies it too.
     */
    public javax.oss.NamedQueryResponse query(javax.oss.NamedQueryValue p0) throws javax.oss.OssIllegalArgumentException, RemoteException
    {
        try {
            if (!Util.isLocal(this)) {
                while(true) {
                    InputStream in = null;
                    try {
                        try {
                            OutputStream out = (OutputStream)_request("query",true);
                            out.write_value(p0,class$javax$oss$NamedQueryValue != null ? class$javax$oss$NamedQueryValue : (class$javax$oss$NamedQueryValue = _JVTTroubleTicketSession_Stub.class$("javax.oss.NamedQueryValue")));
                            in = (InputStream)_invoke(out);
                            // The reply is read as an abstract interface, so it may arrive as
                            // either an object reference or a value; the cast assumes the server
                            // sends a NamedQueryResponse.
                            return (javax.oss.NamedQueryResponse)in.read_abstract_interface();
                        }
                        catch(ApplicationException ax) {
                            in = (InputStream)ax.getInputStream();
                            String id = in.read_string();
                            if(id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                                throw (javax.oss.OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = _JVTTroubleTicketSession_Stub.class$("javax.oss.OssIllegalArgumentException")));
                            else
                                throw new UnexpectedException(id);
                        }
                        catch(RemarshalException rx) {
                            continue;
                        }
                        finally {
                            _releaseReply(in);
                        }
                    }
                    catch(SystemException ex) {
                        throw Util.mapSystemException(ex);
                    }
                }
            } else {
                // This is an optimized call
                ServantObject _so = _servant_preinvoke("query",class$javax$oss$trouble$JVTTroubleTicketSession != null ? class$javax$oss$trouble$JVTTroubleTicketSession : (class$javax$oss$trouble$JVTTroubleTicketSession = _JVTTroubleTicketSession_Stub.class$("javax.oss.trouble.JVTTroubleTicketSession")));
                if(_so == null)
                    return query(p0);
                try {
                    // Unlike the String-argument methods, the argument is copied before a
                    // colocated call so the servant cannot see or mutate the caller's object,
                    // keeping the same pass-by-value rule as a remote call.
                    javax.oss.NamedQueryValue copy1 = (javax.oss.NamedQueryValue)Util.copyObject(p0, _orb());
                    javax.oss.NamedQueryResponse copy2 = (javax.oss.NamedQueryResponse)Util.copyObject(((JVTTroubleTicketSession)_so.servant).query(copy1), _orb());
                    return (copy2);
                }
                catch(Throwable ex) {
                    Throwable ex2 = (Throwable)Util.copyObject(ex, _orb());
                    if(ex2 instanceof javax.oss.OssIllegalArgumentException)
                        throw (javax.oss.OssIllegalArgumentException)ex2;
                    else
                        throw Util.wrapException(ex2);
                }
                finally {
                    _servant_postinvoke(_so);
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Lazily filled Class caches shared by all methods of this stub; a null field means the lookup
     * has not run yet.
     */
    static Class class$javax$oss$trouble$JVTTroubleTicketSession;
    static Class class$java$lang$String;
    static Class class$javax$oss$OssIllegalArgumentException;
    static Class class$javax$oss$UpdateProcedureValue;
    static Class class$javax$oss$NamedQueryValue;
    static Class class$javax$oss$cbe$trouble$TroubleTicketValue;
    static Class class$javax$oss$cbe$trouble$TroubleTicketItemValue;
}
