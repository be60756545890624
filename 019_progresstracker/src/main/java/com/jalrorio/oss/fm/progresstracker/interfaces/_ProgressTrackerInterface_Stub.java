/*
 * Client-side RMI-IIOP proxy for the progress tracker service: each method forwards one call
 * either straight to a servant running in the same ORB or across the wire as a CORBA request. On
 * the local path the method asks the ORB for the servant with _servant_preinvoke, copies mutable
 * arguments, results and exceptions through Util.copyObject so that both sides keep pass-by-value
 * semantics, and always ends with _servant_postinvoke. On the remote path it marshals the
 * arguments, calls _invoke, reads the result, turns a reply carrying a known repository id into
 * ProgressTrackerServiceException and always releases the reply stream. CORBA system exceptions
 * become RemoteExceptions, and the outer handlers turn those into
 * EJBTransactionRolledbackException or EJBException. The static Class fields at the end, shared by
 * every method, hold the marshalling classes, which loadClass fills on first use.
 */
package com.jalrorio.oss.fm.progresstracker.interfaces;

import com.jalrorio.oss.fm.progresstracker.exception.ProgressTrackerServiceException;
import com.jalrorio.oss.fm.progresstracker.model.OperationLogModel;
import com.jalrorio.oss.fm.progresstracker.model.OperationStatusModel;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.ejb.EJBException;
import javax.ejb.EJBTransactionRolledbackException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;
import javax.transaction.TransactionRolledbackException;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Stub supplies the ORB plumbing this class relies on: _orb, _request, _invoke, _releaseReply and
 * the servant pre and post invoke hooks. Implementing Remote as well lets the object be handled as
 * an RMI remote reference. Every public method has the same two-path shape, so a change to error
 * mapping or retry handling has to be repeated in each one to keep them consistent.
 */
public class _ProgressTrackerInterface_Stub extends Stub implements ProgressTrackerInterface, Remote {

    /**
     * Sends one Date and gets back a List. On the remote path the List comes back as an abstract
     * interface. On the local path it is deep-copied through the ORB, so in both cases the caller
     * holds a list that is not shared with the servant's own objects.
     */
    public List getAllOngoingOperations(Date operationDateTime) throws ProgressTrackerServiceException {

        // The outer try only converts the RemoteExceptions raised by either path below into
        // unchecked EJB exceptions. ProgressTrackerServiceException passes through untouched
        // because neither outer handler names it.
        try {
            // Util.isLocal reports whether this reference is served in the same ORB process, and
            // only then is a direct call possible. _servant_preinvoke is given the operation name
            // and the interface class the servant must implement, and it yields null when no local
            // servant can take the call.
            if (Util.isLocal(this)) {
                // check if we can execute locally
                ServantObject servObj = _servant_preinvoke("getAllOngoingOperations", (Class) (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.interfaceClass == null ? (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.interfaceClass = com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.loadClass("com.jalrorio.oss.fm.progresstracker.interfaces.ProgressTrackerInterface")) : com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.interfaceClass));

                // if servant available, execute locally
                if (servObj != null) {
                    // This try exists to pair with the finally that calls _servant_postinvoke,
                    // which the ORB needs after any preinvoke that returned a servant. The copied
                    // Date gives the servant its own instance, exactly as unmarshalling would on
                    // the remote path.
                    try {
                        // copie des valeurs d'entree
                        // ce qui assure  une isolation de la couche EJB, garde-fou s'il y a modification
                        // des objet par le client
                        Date duppliqueOperationDateTime = (Date) Util.copyObject(operationDateTime, _orb());

                        // invocation
                        List $result = (java.util.List) Util.copyObject(
                                ((com.jalrorio.oss.fm.progresstracker.interfaces.ProgressTrackerInterface) servObj.servant).getAllOngoingOperations(duppliqueOperationDateTime),
                                _orb()
                        );

                        // The value returned is already an ORB copy of the servant's list, so
                        // neither side sees later changes the other makes to it or to its
                        // elements.
                        return $result;
                    } catch (Throwable ex) {
                        // Every Throwable from the servant, Errors included, is copied first, so
                        // the exception handed back is a separate object with the same content, as
                        // if it had crossed the wire.
                        Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());

                        // Si c'est une exception "systeme" (transaction, ...),
                        // il faut la transformer en un RemoteException.
                        if (exCopy instanceof com.jalrorio.oss.fm.progresstracker.exception.ProgressTrackerServiceException) {
                            // The declared service exception goes back as is, the same outcome the
                            // remote path gives when it decodes that exception's repository id.
                            throw (com.jalrorio.oss.fm.progresstracker.exception.ProgressTrackerServiceException) exCopy;
                        }

                        // Util.wrapException maps anything else to what a remote caller would see:
                        // an unchecked exception is rethrown directly, and other throwables come
                        // back as a RemoteException subtype, which the outer catch turns into
                        // EJBException.
                        throw Util.wrapException(exCopy);
                    } finally {
                        // In finally so the servant is released on return and on throw alike. If
                        // preinvoke returned null instead, the method calls itself, which re-tests
                        // isLocal, so a reference that stopped being local falls through to the
                        // remote path.
                        _servant_postinvoke(servObj);
                    }
                }

                // servant not available, try again
                return getAllOngoingOperations(operationDateTime);
            }

            // Remote path: the catch of SystemException around it turns CORBA runtime failures
            // from any step below into RemoteException subtypes through Util.mapSystemException.
            try {
                // in holds either the normal reply or the exception reply, and it is still null if
                // _request or write_value fails before a reply exists. The finally below receives
                // it in either state.
                InputStream in = null;

                try {
                    // _request opens a request for the operation named by the string, and true
                    // asks for a reply. The name must match what the server side dispatches on for
                    // this method.
                    OutputStream out = (OutputStream) _request("getAllOngoingOperations", true);
                    // The Date is written as a value type of the given class. The class comes from
                    // the lazily filled dateClass cache, which the other Date-taking methods
                    // share.
                    out.write_value(
                            operationDateTime,
                            (Class) (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.dateClass == null
                            ? (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.dateClass = com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.loadClass("java.util.Date"))
                            : com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.dateClass)
                    );

                    in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);

                    // _invoke sends the request and returns the reply stream, or throws
                    // ApplicationException when the server answered with a user exception. The
                    // result is read as an abstract interface because List is an interface type,
                    // not a concrete value class.
                    return (java.util.List) in.read_abstract_interface((Class) (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.listClass == null ? (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.listClass = com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.loadClass("java.util.List")) : com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.listClass));
                } catch (ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();

                    // An exception reply starts with the repository id of the thrown exception,
                    // and that id decides how the rest of the stream is read.
                    String _id = in.read_string();
                    // A match means the remainder of the stream is the serialized service
                    // exception, which is read with its class and thrown to the caller.
                    if (_id.equals("IDL:com/jalrorio/oss/fm/progresstracker/exception/ProgressTrackerServiceEx:1.0")) {
                        throw (com.jalrorio.oss.fm.progresstracker.exception.ProgressTrackerServiceException) in.read_value((Class) (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.serviceExceptionClass == null ? (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.serviceExceptionClass = com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.loadClass("com.jalrorio.oss.fm.progresstracker.exception.ProgressTrackerServiceException")) : com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.serviceExceptionClass));
                    }
                    // This second accepted id differs from the first only in one package segment,
                    // and it decodes into the same exception class. Any other id ends in
                    // UnexpectedException carrying the id, a RemoteException that the outer catch
                    // wraps in EJBException.
                    if (_id.equals("IDL:com/jalrorio/oss/fm/progresstracker/_exception/ProgressTrackerServiceEx:1.0")) {
                        throw (com.jalrorio.oss.fm.progresstracker.exception.ProgressTrackerServiceException) in.read_value((Class) (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.serviceExceptionClass == null ? (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.serviceExceptionClass = com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.loadClass("com.jalrorio.oss.fm.progresstracker.exception.ProgressTrackerServiceException")) : com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.serviceExceptionClass));
                    }
                    // unexpected exception
                    throw new UnexpectedException(_id);
                } catch (RemarshalException re) {
                    // RemarshalException is the ORB asking for the request to be sent again, for
                    // example after being forwarded to another location. The whole method is
                    // re-entered, isLocal test included, with the original argument.
                    return getAllOngoingOperations(operationDateTime);
                } finally {
                    // Hands the reply stream back to the ORB on every exit: normal return, decoded
                    // exception, or retry.
                    _releaseReply(in);
                }
            } catch (SystemException ex) {
                // Util.mapSystemException converts the CORBA exception to its RMI counterpart. A
                // rolled-back transaction maps to TransactionRolledbackException, which the next
                // handler picks up.
                throw Util.mapSystemException(ex);
            }
        } catch (TransactionRolledbackException ex) {
            // This handler must come before the RemoteException one, because
            // TransactionRolledbackException is a subclass and would otherwise be swallowed by the
            // general case. The new exception has no message and keeps the original as its cause.
            throw new EJBTransactionRolledbackException(null, ex);
        } catch (RemoteException ex) {
            // Any other RemoteException becomes the unchecked EJBException with the original
            // attached, so callers deal only with the service exception and runtime exceptions.
            throw new EJBException(ex);
        }
    }
    /**
     * The single repository id this stub answers to, naming the remote interface it speaks for.
     * The whole string is compared as is, so it must stay byte for byte as written.
     */
    private static final String _type_ids[] = new String[]{
        "RMI:com.jalrorio.oss.fm.progresstracker.interfaces.ProgressTrackerInterface:0000000000000000"
    };

    /**
     * Returns a clone so a caller that edits the array cannot change the static ids that every
     * stub instance shares.
     */
    public String[] _ids() {
        return (String[]) _type_ids.clone();
    }

    /**
     * Sends an OperationLogModel and expects no result. Only the argument is copied on the local
     * path, and on the remote path the reply stream is never read on success.
     */
    public void updateOperationLog(OperationLogModel operationLog) throws ProgressTrackerServiceException {

        // As in the other methods, this try turns RemoteExceptions from either path into EJB
        // exceptions at the end.
        try {
            // Same local test as the other methods. The servant lookup is made under this method's
            // own operation name, with the interface class shared through interfaceClass.
            if (Util.isLocal(this)) {
                // check if we can execute locally
                ServantObject servObj = _servant_preinvoke("updateOperationLog", (Class) (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.interfaceClass == null ? (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.interfaceClass = com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.loadClass("com.jalrorio.oss.fm.progresstracker.interfaces.ProgressTrackerInterface")) : com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.interfaceClass));

                // if servant available, execute locally
                if (servObj != null) {
                    // Copying the model before the call means the servant may change its argument
                    // freely without the caller's object changing too, as it would be after a real
                    // remote call.
                    try {
                        // copie des valeurs d'entree
                        // ce qui assure  une isolation de la couche EJB, garde-fou s'il y a modification
                        // des objet par le client
                        OperationLogModel _copy = (OperationLogModel) Util.copyObject(operationLog, _orb());

                        // invocation
                        ((com.jalrorio.oss.fm.progresstracker.interfaces.ProgressTrackerInterface) servObj.servant).updateOperationLog(_copy);

                        // There is no result, so nothing is copied back and the method returns
                        // right after the servant call. The finally still releases the servant.
                        return;
                    } catch (Throwable ex) {
                        // The servant's exception is copied just as in the methods that return
                        // values, so a void call reports errors the same way.
                        Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());

                        // Si c'est une exception "systeme" (transaction, ...),
                        // il faut la transformer en un RemoteException.
                        if (exCopy instanceof com.jalrorio.oss.fm.progresstracker.exception.ProgressTrackerServiceException) {
                            // Rethrown unchanged, which matches the decoding of the service
                            // exception's id on the remote path.
                            throw (com.jalrorio.oss.fm.progresstracker.exception.ProgressTrackerServiceException) exCopy;
                        }

                        // Non-service throwables are wrapped or rethrown by Util.wrapException,
                        // and the RemoteException results reach the outer EJB handlers.
                        throw Util.wrapException(exCopy);
                    } finally {
                        // Must run after every servant obtained by preinvoke, whatever the outcome
                        // of the call.
                        _servant_postinvoke(servObj);
                    }
                }

                // servant not available, try again
                updateOperationLog(operationLog);
                // Returns after the retried call. When a servant could not be had, that retry
                // either finds one or goes remote if isLocal no longer holds.
                return;
            }

            // Remote path for the void update, with CORBA system exceptions mapped to
            // RemoteException by the surrounding catch.
            try {
                // On success in stays null, because the reply of a void call is never kept; it is
                // only set when an exception reply arrives.
                InputStream in = null;

                try {
                    // Opens an updateOperationLog request that waits for a reply, so failures on
                    // the server still surface here even though no value is returned.
                    OutputStream out = (OutputStream) _request("updateOperationLog", true);
                    // The model is marshalled as a value of OperationLogModel, with the class
                    // taken from the cache that insertOperationLog also fills.
                    out.write_value(
                            operationLog,
                            (Class) (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.operationLogModelClass == null
                            ? (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.operationLogModelClass = com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.loadClass("com.jalrorio.oss.fm.progresstracker.model.OperationLogModel"))
                            : com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.operationLogModelClass)
                    );

                    // The reply stream from _invoke is discarded because there is nothing to read;
                    // completing without ApplicationException means the server call succeeded.
                    _invoke(out);
                } catch (ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();

                    // Reads the repository id that tells which exception the server raised.
                    String _id = in.read_string();
                    // Known service exception: the rest of the stream is read as a
                    // ProgressTrackerServiceException value and thrown.
                    if (_id.equals("IDL:com/jalrorio/oss/fm/progresstracker/exception/ProgressTrackerServiceEx:1.0")) {
                        throw (com.jalrorio.oss.fm.progresstracker.exception.ProgressTrackerServiceException) in.read_value((Class) (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.serviceExceptionClass == null ? (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.serviceExceptionClass = com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.loadClass("com.jalrorio.oss.fm.progresstracker.exception.ProgressTrackerServiceException")) : com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.serviceExceptionClass));
                    }
                    // The alternate id maps to the same exception class. Anything unmatched
                    // becomes UnexpectedException and then EJBException.
                    if (_id.equals("IDL:com/jalrorio/oss/fm/progresstracker/_exception/ProgressTrackerServiceEx:1.0")) {
                        throw (com.jalrorio.oss.fm.progresstracker.exception.ProgressTrackerServiceException) in.read_value((Class) (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.serviceExceptionClass == null ? (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.serviceExceptionClass = com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.loadClass("com.jalrorio.oss.fm.progresstracker.exception.ProgressTrackerServiceException")) : com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.serviceExceptionClass));
                    }
                    // unexpected exception
                    throw new UnexpectedException(_id);
                } catch (RemarshalException re) {
                    // Re-sends the whole update through a fresh call. Afterwards control leaves
                    // through the finally and the method ends normally, because nothing follows
                    // the try.
                    updateOperationLog(operationLog);
                } finally {
                    // Releases whatever reply stream was set here. A reply taken inside the nested
                    // retry is released by that call's own finally.
                    _releaseReply(in);
                }
            } catch (SystemException ex) {
                // Maps CORBA runtime errors to RemoteException subtypes so the two handlers below
                // can sort them.
                throw Util.mapSystemException(ex);
            }
        } catch (TransactionRolledbackException ex) {
            // Caught ahead of RemoteException, its superclass, so a rolled-back transaction keeps
            // its own EJB exception type.
            throw new EJBTransactionRolledbackException(null, ex);
        } catch (RemoteException ex) {
            // All other RemoteExceptions are wrapped in the unchecked EJBException.
            throw new EJBException(ex);
        }
    }

    /**
     * Inserts an OperationLogModel and returns a Long from the servant or the server. The argument
     * is copied locally, but the returned Long is not.
     */
    public Long insertOperationLog(OperationLogModel operationLog) throws ProgressTrackerServiceException {

        // Outer try for converting RemoteException into EJB exceptions, as in the sibling methods.
        try {
            // The local path is taken only when this reference lives in the same ORB and preinvoke
            // hands back a servant.
            if (Util.isLocal(this)) {
                // check if we can execute locally
                ServantObject servObj = _servant_preinvoke("insertOperationLog", (Class) (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.interfaceClass == null ? (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.interfaceClass = com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.loadClass("com.jalrorio.oss.fm.progresstracker.interfaces.ProgressTrackerInterface")) : com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.interfaceClass));

                // if servant available, execute locally
                if (servObj != null) {
                    // The copied model keeps whatever the servant does to its argument from
                    // showing up in the caller's object.
                    try {
                        // copie des valeurs d'entree
                        // ce qui assure  une isolation de la couche EJB, garde-fou s'il y a modification
                        // des objet par le client
                        OperationLogModel _copy = (OperationLogModel) Util.copyObject(operationLog, _orb());

                        // invocation
                        java.lang.Long $result = (java.lang.Long) ((com.jalrorio.oss.fm.progresstracker.interfaces.ProgressTrackerInterface) servObj.servant).insertOperationLog(_copy);

                        // The Long is returned without copying because Long is immutable, so
                        // sharing the instance exposes no state that either side could change.
                        return $result;
                    } catch (Throwable ex) {
                        // Exceptions are copied so the caller never holds the servant's own
                        // exception object.
                        Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());

                        // Si c'est une exception "systeme" (transaction, ...),
                        // il faut la transformer en un RemoteException.
                        if (exCopy instanceof com.jalrorio.oss.fm.progresstracker.exception.ProgressTrackerServiceException) {
                            // The service exception reaches the caller unchanged, as on the remote
                            // path.
                            throw (com.jalrorio.oss.fm.progresstracker.exception.ProgressTrackerServiceException) exCopy;
                        }

                        // Other failures go through Util.wrapException into their remote-call
                        // form.
                        throw Util.wrapException(exCopy);
                    } finally {
                        // Releases the servant whether the insert succeeded or threw.
                        _servant_postinvoke(servObj);
                    }
                }

                // servant not available, try again
                return insertOperationLog(operationLog);
            }

            // Remote insert, with CORBA system exceptions mapped to RemoteException by the catch
            // around it.
            try {
                // Assigned once a reply or exception stream exists, and released in the finally
                // below.
                InputStream in = null;

                try {
                    // Opens an insertOperationLog request that expects a reply carrying the Long.
                    OutputStream out = (OutputStream) _request("insertOperationLog", true);
                    // The model goes out as a value of OperationLogModel, the same class cache
                    // that updateOperationLog uses.
                    out.write_value(
                            operationLog,
                            (Class) (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.operationLogModelClass == null
                            ? (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.operationLogModelClass = com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.loadClass("com.jalrorio.oss.fm.progresstracker.model.OperationLogModel"))
                            : com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.operationLogModelClass)
                    );

                    in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);

                    // The reply body is read as a boxed Long value, so a null sent by the server
                    // stays null instead of becoming zero.
                    return (java.lang.Long) in.read_value((Class) (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.longClass == null ? (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.longClass = com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.loadClass("java.lang.Long")) : com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.longClass));
                } catch (ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();

                    // The exception reply begins with the repository id of what the server threw.
                    String _id = in.read_string();
                    // Decodes the service exception from the remaining stream and throws it.
                    if (_id.equals("IDL:com/jalrorio/oss/fm/progresstracker/exception/ProgressTrackerServiceEx:1.0")) {
                        throw (com.jalrorio.oss.fm.progresstracker.exception.ProgressTrackerServiceException) in.read_value((Class) (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.serviceExceptionClass == null ? (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.serviceExceptionClass = com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.loadClass("com.jalrorio.oss.fm.progresstracker.exception.ProgressTrackerServiceException")) : com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.serviceExceptionClass));
                    }
                    // The second accepted id yields the same exception class. Other ids become
                    // UnexpectedException.
                    if (_id.equals("IDL:com/jalrorio/oss/fm/progresstracker/_exception/ProgressTrackerServiceEx:1.0")) {
                        throw (com.jalrorio.oss.fm.progresstracker.exception.ProgressTrackerServiceException) in.read_value((Class) (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.serviceExceptionClass == null ? (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.serviceExceptionClass = com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.loadClass("com.jalrorio.oss.fm.progresstracker.exception.ProgressTrackerServiceException")) : com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.serviceExceptionClass));
                    }
                    // unexpected exception
                    throw new UnexpectedException(_id);
                } catch (RemarshalException re) {
                    // The retry's Long result is returned directly, and this call's finally still
                    // releases its own reply stream.
                    return insertOperationLog(operationLog);
                } finally {
                    // Gives the reply stream back to the ORB on every exit path.
                    _releaseReply(in);
                }
            } catch (SystemException ex) {
                // Converts the CORBA system exception to RemoteException for the outer handlers.
                throw Util.mapSystemException(ex);
            }
        } catch (TransactionRolledbackException ex) {
            // A rolled-back transaction during the insert surfaces as
            // EJBTransactionRolledbackException with the original as its cause.
            throw new EJBTransactionRolledbackException(null, ex);
        } catch (RemoteException ex) {
            // Other remote failures are wrapped in EJBException.
            throw new EJBException(ex);
        }
    }

    /**
     * Takes a Long and returns an OperationStatusModel. The Long argument is handed to the servant
     * without copying, while the returned model is copied.
     */
    public OperationStatusModel getOperationInformation(Long operationId) throws ProgressTrackerServiceException {

        // Outer try mapping RemoteException to EJB exceptions.
        try {
            // Same collocation test. Note that the argument here needs no copy at all on the local
            // path.
            if (Util.isLocal(this)) {
                // check if we can execute locally
                ServantObject servObj = _servant_preinvoke("getOperationInformation", (Class) (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.interfaceClass == null ? (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.interfaceClass = com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.loadClass("com.jalrorio.oss.fm.progresstracker.interfaces.ProgressTrackerInterface")) : com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.interfaceClass));

                // if servant available, execute locally
                if (servObj != null) {
                    // Only the result is copied: a Long argument is immutable and can be shared,
                    // but the returned model is a mutable object owned by the servant.
                    try {
                        // invocation
                        OperationStatusModel $result = (OperationStatusModel) Util.copyObject(((com.jalrorio.oss.fm.progresstracker.interfaces.ProgressTrackerInterface) servObj.servant).getOperationInformation(operationId), _orb());

                        // The caller receives the ORB copy of the model, so edits to it do not
                        // change what the servant holds.
                        return $result;
                    } catch (Throwable ex) {
                        // Exception copy, giving the same isolation as the result copy above.
                        Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());

                        // Si c'est une exception "systeme" (transaction, ...),
                        // il faut la transformer en un RemoteException.
                        if (exCopy instanceof com.jalrorio.oss.fm.progresstracker.exception.ProgressTrackerServiceException) {
                            // Service exception rethrown unchanged.
                            throw (com.jalrorio.oss.fm.progresstracker.exception.ProgressTrackerServiceException) exCopy;
                        }

                        // Any other throwable goes through Util.wrapException, and RemoteException
                        // results reach the EJB handlers.
                        throw Util.wrapException(exCopy);
                    } finally {
                        // Servant released in every case.
                        _servant_postinvoke(servObj);
                    }
                }

                // servant not available, try again
                return getOperationInformation(operationId);
            }

            // Remote lookup, with system exceptions mapped by the catch below.
            try {
                // Holds the reply stream once there is one. It may still be null when the finally
                // runs.
                InputStream in = null;

                try {
                    // Request for getOperationInformation that waits for the model in reply.
                    OutputStream out = (OutputStream) _request("getOperationInformation", true);
                    // The Long goes out as a boxed value, using the longClass cache shared with
                    // the Long-returning methods.
                    out.write_value(
                            operationId,
                            (Class) (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.longClass == null
                            ? (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.longClass = com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.loadClass("java.lang.Long"))
                            : com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.longClass)
                    );

                    in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);

                    // The reply is read as a value of OperationStatusModel, the same class
                    // insertOperationStatus and updateOperationStatus send.
                    return (OperationStatusModel) in.read_value((Class) (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.operationStatusModelClass == null ? (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.operationStatusModelClass = com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.loadClass("com.jalrorio.oss.fm.progresstracker.model.OperationStatusModel")) : com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.operationStatusModelClass));
                } catch (ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();

                    // Reads the repository id of the exception the server raised.
                    String _id = in.read_string();
                    // The service exception is decoded and thrown.
                    if (_id.equals("IDL:com/jalrorio/oss/fm/progresstracker/exception/ProgressTrackerServiceEx:1.0")) {
                        throw (com.jalrorio.oss.fm.progresstracker.exception.ProgressTrackerServiceException) in.read_value((Class) (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.serviceExceptionClass == null ? (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.serviceExceptionClass = com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.loadClass("com.jalrorio.oss.fm.progresstracker.exception.ProgressTrackerServiceException")) : com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.serviceExceptionClass));
                    }
                    // The alternate id gives the same exception class, and unmatched ids give
                    // UnexpectedException.
                    if (_id.equals("IDL:com/jalrorio/oss/fm/progresstracker/_exception/ProgressTrackerServiceEx:1.0")) {
                        throw (com.jalrorio.oss.fm.progresstracker.exception.ProgressTrackerServiceException) in.read_value((Class) (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.serviceExceptionClass == null ? (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.serviceExceptionClass = com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.loadClass("com.jalrorio.oss.fm.progresstracker.exception.ProgressTrackerServiceException")) : com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.serviceExceptionClass));
                    }
                    // unexpected exception
                    throw new UnexpectedException(_id);
                } catch (RemarshalException re) {
                    // Repeats the whole lookup with the same id when the ORB asks for a resend.
                    return getOperationInformation(operationId);
                } finally {
                    // Reply stream released on all exits.
                    _releaseReply(in);
                }
            } catch (SystemException ex) {
                // CORBA system exceptions become RemoteException subtypes here.
                throw Util.mapSystemException(ex);
            }
        } catch (TransactionRolledbackException ex) {
            // Rollback is kept as its own EJB exception type because it is caught before the
            // generic case.
            throw new EJBTransactionRolledbackException(null, ex);
        } catch (RemoteException ex) {
            // Remaining RemoteExceptions become EJBException.
            throw new EJBException(ex);
        }
    }

    /**
     * Takes a Long and returns a List. As in getOperationInformation, only the result needs
     * copying on the local path.
     */
    public List getOperationLog(Long operationId) throws ProgressTrackerServiceException {

        // Outer try converting RemoteException to EJB exceptions.
        try {
            // Collocation test, then a servant lookup under the getOperationLog operation name.
            if (Util.isLocal(this)) {
                // check if we can execute locally
                ServantObject servObj = _servant_preinvoke("getOperationLog", (Class) (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.interfaceClass == null ? (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.interfaceClass = com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.loadClass("com.jalrorio.oss.fm.progresstracker.interfaces.ProgressTrackerInterface")) : com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.interfaceClass));

                // if servant available, execute locally
                if (servObj != null) {
                    // The Long is passed through as is, since it is immutable. The servant's list
                    // is copied so the caller cannot alter the servant's data.
                    try {
                        // invocation
                        java.util.List $result = (java.util.List) Util.copyObject(((com.jalrorio.oss.fm.progresstracker.interfaces.ProgressTrackerInterface) servObj.servant).getOperationLog(operationId), _orb());

                        // Returns the copied list, not the servant's own.
                        return $result;
                    } catch (Throwable ex) {
                        // Exceptions copied before being passed on.
                        Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());

                        // Si c'est une exception "systeme" (transaction, ...),
                        // il faut la transformer en un RemoteException.
                        if (exCopy instanceof com.jalrorio.oss.fm.progresstracker.exception.ProgressTrackerServiceException) {
                            // The declared service exception is rethrown without change.
                            throw (com.jalrorio.oss.fm.progresstracker.exception.ProgressTrackerServiceException) exCopy;
                        }

                        // Other failures are turned into their remote form by Util.wrapException.
                        throw Util.wrapException(exCopy);
                    } finally {
                        // The ORB releases the servant here after every local call.
                        _servant_postinvoke(servObj);
                    }
                }

                // servant not available, try again
                return getOperationLog(operationId);
            }

            // Remote path for reading the log list.
            try {
                // Null until _invoke or an ApplicationException provides a stream.
                InputStream in = null;

                try {
                    // Request for getOperationLog with a reply expected.
                    OutputStream out = (OutputStream) _request("getOperationLog", true);
                    // The id is written as a Long value with the shared longClass cache.
                    out.write_value(
                            operationId,
                            (Class) (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.longClass == null
                            ? (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.longClass = com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.loadClass("java.lang.Long"))
                            : com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.longClass)
                    );

                    in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);

                    // The List comes back as an abstract interface, matching the other
                    // List-returning methods.
                    return (java.util.List) in.read_abstract_interface((Class) (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.listClass == null ? (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.listClass = com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.loadClass("java.util.List")) : com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.listClass));
                } catch (ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();

                    // Reads the thrown exception's repository id.
                    String _id = in.read_string();
                    // Matching id: the stream holds a ProgressTrackerServiceException value.
                    if (_id.equals("IDL:com/jalrorio/oss/fm/progresstracker/exception/ProgressTrackerServiceEx:1.0")) {
                        throw (com.jalrorio.oss.fm.progresstracker.exception.ProgressTrackerServiceException) in.read_value((Class) (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.serviceExceptionClass == null ? (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.serviceExceptionClass = com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.loadClass("com.jalrorio.oss.fm.progresstracker.exception.ProgressTrackerServiceException")) : com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.serviceExceptionClass));
                    }
                    // Same exception for the alternate id. Unknown ids become UnexpectedException,
                    // then EJBException.
                    if (_id.equals("IDL:com/jalrorio/oss/fm/progresstracker/_exception/ProgressTrackerServiceEx:1.0")) {
                        throw (com.jalrorio.oss.fm.progresstracker.exception.ProgressTrackerServiceException) in.read_value((Class) (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.serviceExceptionClass == null ? (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.serviceExceptionClass = com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.loadClass("com.jalrorio.oss.fm.progresstracker.exception.ProgressTrackerServiceException")) : com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.serviceExceptionClass));
                    }
                    // unexpected exception
                    throw new UnexpectedException(_id);
                } catch (RemarshalException re) {
                    // The resend reruns the whole method, including the local check.
                    return getOperationLog(operationId);
                } finally {
                    // Releases the reply stream on every exit.
                    _releaseReply(in);
                }
            } catch (SystemException ex) {
                // System exceptions mapped to RemoteException for the handlers below.
                throw Util.mapSystemException(ex);
            }
        } catch (TransactionRolledbackException ex) {
            // Rollback exceptions keep their own EJB type.
            throw new EJBTransactionRolledbackException(null, ex);
        } catch (RemoteException ex) {
            // All other remote failures become EJBException.
            throw new EJBException(ex);
        }
    }

    /**
     * Takes a Date and returns a List. Both the argument and the result are copied on the local
     * path, like getAllOngoingOperations.
     */
    public List getAllOperationInformation(Date date) throws ProgressTrackerServiceException {

        // Outer try mapping RemoteException to EJB exceptions.
        try {
            // Collocation check before any marshalling is done.
            if (Util.isLocal(this)) {
                // check if we can execute locally
                ServantObject servObj = _servant_preinvoke("getAllOperationInformation", (Class) (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.interfaceClass == null ? (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.interfaceClass = com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.loadClass("com.jalrorio.oss.fm.progresstracker.interfaces.ProgressTrackerInterface")) : com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.interfaceClass));

                // if servant available, execute locally
                if (servObj != null) {
                    // The Date is mutable, so the servant gets its own copy and cannot change the
                    // caller's instance.
                    try {
                        // copie des valeurs d'entree
                        // ce qui assure  une isolation de la couche EJB, garde-fou s'il y a modification
                        // des objet par le client
                        Date _copy = (Date) Util.copyObject(date, _orb());

                        // invocation
                        java.util.List $result = (java.util.List) Util.copyObject(((com.jalrorio.oss.fm.progresstracker.interfaces.ProgressTrackerInterface) servObj.servant).getAllOperationInformation(_copy), _orb());

                        // Returns the copied list, detached from the servant.
                        return $result;
                    } catch (Throwable ex) {
                        // The servant's exception is copied before any rethrow.
                        Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());

                        // Si c'est une exception "systeme" (transaction, ...),
                        // il faut la transformer en un RemoteException.
                        if (exCopy instanceof com.jalrorio.oss.fm.progresstracker.exception.ProgressTrackerServiceException) {
                            // Service exception passed through unchanged.
                            throw (com.jalrorio.oss.fm.progresstracker.exception.ProgressTrackerServiceException) exCopy;
                        }

                        // Other throwables are mapped by Util.wrapException.
                        throw Util.wrapException(exCopy);
                    } finally {
                        // Servant released after the call, in all outcomes.
                        _servant_postinvoke(servObj);
                    }
                }

                // servant not available, try again
                return getAllOperationInformation(date);
            }

            // Remote path for the date query.
            try {
                // Stays null if the request fails before any reply.
                InputStream in = null;

                try {
                    // Opens getAllOperationInformation with a reply expected.
                    OutputStream out = (OutputStream) _request("getAllOperationInformation", true);
                    // The Date is written as a value of java.util.Date through the shared
                    // dateClass cache.
                    out.write_value(
                            date,
                            (Class) (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.dateClass == null
                            ? (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.dateClass = com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.loadClass("java.util.Date"))
                            : com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.dateClass)
                    );

                    in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);

                    // The result is read as an abstract interface typed List.
                    return (java.util.List) in.read_abstract_interface((Class) (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.listClass == null ? (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.listClass = com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.loadClass("java.util.List")) : com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.listClass));
                } catch (ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();

                    // The exception reply starts with the repository id.
                    String _id = in.read_string();
                    // Decodes and throws the service exception.
                    if (_id.equals("IDL:com/jalrorio/oss/fm/progresstracker/exception/ProgressTrackerServiceEx:1.0")) {
                        throw (com.jalrorio.oss.fm.progresstracker.exception.ProgressTrackerServiceException) in.read_value((Class) (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.serviceExceptionClass == null ? (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.serviceExceptionClass = com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.loadClass("com.jalrorio.oss.fm.progresstracker.exception.ProgressTrackerServiceException")) : com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.serviceExceptionClass));
                    }
                    // The alternate id yields the same class, and others become
                    // UnexpectedException.
                    if (_id.equals("IDL:com/jalrorio/oss/fm/progresstracker/_exception/ProgressTrackerServiceEx:1.0")) {
                        throw (com.jalrorio.oss.fm.progresstracker.exception.ProgressTrackerServiceException) in.read_value((Class) (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.serviceExceptionClass == null ? (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.serviceExceptionClass = com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.loadClass("com.jalrorio.oss.fm.progresstracker.exception.ProgressTrackerServiceException")) : com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.serviceExceptionClass));
                    }
                    // unexpected exception
                    throw new UnexpectedException(_id);
                } catch (RemarshalException re) {
                    // Resends the same query when the ORB demands it.
                    return getAllOperationInformation(date);
                } finally {
                    // Releases the reply stream.
                    _releaseReply(in);
                }
            } catch (SystemException ex) {
                // Maps CORBA failures to RemoteException.
                throw Util.mapSystemException(ex);
            }
        } catch (TransactionRolledbackException ex) {
            // Rollback is caught before RemoteException so it keeps its specific type.
            throw new EJBTransactionRolledbackException(null, ex);
        } catch (RemoteException ex) {
            // Generic remote failures are wrapped in EJBException.
            throw new EJBException(ex);
        }
    }

    /**
     * Inserts an OperationStatusModel and returns a Long. It mirrors insertOperationLog, with the
     * status model class in place of the log model class.
     */
    public Long insertOperationStatus(OperationStatusModel operationStatus) throws ProgressTrackerServiceException {

        // Outer try mapping RemoteException to EJB exceptions.
        try {
            // The local path is taken only when collocated and a servant is available.
            if (Util.isLocal(this)) {
                // check if we can execute locally
                ServantObject servObj = _servant_preinvoke("insertOperationStatus", (Class) (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.interfaceClass == null ? (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.interfaceClass = com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.loadClass("com.jalrorio.oss.fm.progresstracker.interfaces.ProgressTrackerInterface")) : com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.interfaceClass));

                // if servant available, execute locally
                if (servObj != null) {
                    // The status model is copied so the servant's changes stay away from the
                    // caller's object.
                    try {
                        // copie des valeurs d'entree
                        // ce qui assure  une isolation de la couche EJB, garde-fou s'il y a modification
                        // des objet par le client
                        OperationStatusModel _copy = (OperationStatusModel) Util.copyObject(operationStatus, _orb());

                        // invocation
                        java.lang.Long $result = (java.lang.Long) ((com.jalrorio.oss.fm.progresstracker.interfaces.ProgressTrackerInterface) servObj.servant).insertOperationStatus(_copy);

                        // The Long result is immutable and is returned as is.
                        return $result;
                    } catch (Throwable ex) {
                        // Exceptions are copied first.
                        Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());

                        // Si c'est une exception "systeme" (transaction, ...),
                        // il faut la transformer en un RemoteException.
                        if (exCopy instanceof com.jalrorio.oss.fm.progresstracker.exception.ProgressTrackerServiceException) {
                            // Service exception rethrown unchanged.
                            throw (com.jalrorio.oss.fm.progresstracker.exception.ProgressTrackerServiceException) exCopy;
                        }

                        // Other throwables are mapped by Util.wrapException.
                        throw Util.wrapException(exCopy);
                    } finally {
                        // Servant released in finally.
                        _servant_postinvoke(servObj);
                    }
                }

                // servant not available, try again
                return insertOperationStatus(operationStatus);
            }

            // Remote insert of the status model.
            try {
                // Reply stream holder, possibly null when the finally runs.
                InputStream in = null;

                try {
                    // Request for insertOperationStatus that expects a Long back.
                    OutputStream out = (OutputStream) _request("insertOperationStatus", true);
                    // The model is sent as an OperationStatusModel value, the class shared with
                    // the get and update status methods.
                    out.write_value(
                            operationStatus,
                            (Class) (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.operationStatusModelClass == null
                            ? (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.operationStatusModelClass = com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.loadClass("com.jalrorio.oss.fm.progresstracker.model.OperationStatusModel"))
                            : com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.operationStatusModelClass)
                    );

                    in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);

                    // Reads the Long result as a boxed value.
                    return (java.lang.Long) in.read_value((Class) (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.longClass == null ? (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.longClass = com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.loadClass("java.lang.Long")) : com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.longClass));
                } catch (ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();

                    // Reads the exception's repository id.
                    String _id = in.read_string();
                    // The service exception is decoded and thrown.
                    if (_id.equals("IDL:com/jalrorio/oss/fm/progresstracker/exception/ProgressTrackerServiceEx:1.0")) {
                        throw (com.jalrorio.oss.fm.progresstracker.exception.ProgressTrackerServiceException) in.read_value((Class) (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.serviceExceptionClass == null ? (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.serviceExceptionClass = com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.loadClass("com.jalrorio.oss.fm.progresstracker.exception.ProgressTrackerServiceException")) : com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.serviceExceptionClass));
                    }
                    // Alternate id, same exception. Anything else becomes UnexpectedException.
                    if (_id.equals("IDL:com/jalrorio/oss/fm/progresstracker/_exception/ProgressTrackerServiceEx:1.0")) {
                        throw (com.jalrorio.oss.fm.progresstracker.exception.ProgressTrackerServiceException) in.read_value((Class) (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.serviceExceptionClass == null ? (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.serviceExceptionClass = com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.loadClass("com.jalrorio.oss.fm.progresstracker.exception.ProgressTrackerServiceException")) : com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.serviceExceptionClass));
                    }
                    // unexpected exception
                    throw new UnexpectedException(_id);
                } catch (RemarshalException re) {
                    // On a resend request the insert is issued again in full.
                    return insertOperationStatus(operationStatus);
                } finally {
                    // Reply stream released on every exit.
                    _releaseReply(in);
                }
            } catch (SystemException ex) {
                // CORBA system exceptions become RemoteException.
                throw Util.mapSystemException(ex);
            }
        } catch (TransactionRolledbackException ex) {
            // Rollback is mapped to EJBTransactionRolledbackException.
            throw new EJBTransactionRolledbackException(null, ex);
        } catch (RemoteException ex) {
            // Other remote failures become EJBException.
            throw new EJBException(ex);
        }
    }

    /**
     * Takes no arguments and returns a List, so the local path copies only the result and the
     * remote request carries no body.
     */
    public List getAllOngoingCLIOperations() throws ProgressTrackerServiceException {

        // Outer try mapping RemoteException to EJB exceptions.
        try {
            // Collocation check under the getAllOngoingCLIOperations operation name.
            if (Util.isLocal(this)) {
                // check if we can execute locally
                ServantObject servObj = _servant_preinvoke("getAllOngoingCLIOperations", (Class) (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.interfaceClass == null ? (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.interfaceClass = com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.loadClass("com.jalrorio.oss.fm.progresstracker.interfaces.ProgressTrackerInterface")) : com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.interfaceClass));

                // if servant available, execute locally
                if (servObj != null) {
                    // With no arguments there is nothing to copy in. The returned list is copied
                    // so the caller gets its own.
                    try {
                        // invocation
                        java.util.List $result = (java.util.List) Util.copyObject(((com.jalrorio.oss.fm.progresstracker.interfaces.ProgressTrackerInterface) servObj.servant).getAllOngoingCLIOperations(), _orb());

                        // Returns the detached copy.
                        return $result;
                    } catch (Throwable ex) {
                        // Exceptions are copied for isolation.
                        Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());

                        // Si c'est une exception "systeme" (transaction, ...),
                        // il faut la transformer en un RemoteException.
                        if (exCopy instanceof com.jalrorio.oss.fm.progresstracker.exception.ProgressTrackerServiceException) {
                            // Service exception passed through unchanged.
                            throw (com.jalrorio.oss.fm.progresstracker.exception.ProgressTrackerServiceException) exCopy;
                        }

                        // Other throwables are mapped to their remote form.
                        throw Util.wrapException(exCopy);
                    } finally {
                        // Servant released after the call.
                        _servant_postinvoke(servObj);
                    }
                }

                // servant not available, try again
                return getAllOngoingCLIOperations();
            }

            // Remote path with no arguments to marshal.
            try {
                // Set only when a reply or exception stream comes back.
                InputStream in = null;

                try {
                    // The request is sent straight away, because with no parameters nothing is
                    // written between _request and _invoke.
                    OutputStream out = (OutputStream) _request("getAllOngoingCLIOperations", true);

                    in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);

                    // The list is read as an abstract interface, the same as the other List
                    // results.
                    return (java.util.List) in.read_abstract_interface((Class) (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.listClass == null ? (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.listClass = com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.loadClass("java.util.List")) : com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.listClass));
                } catch (ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();

                    // Reads the repository id from the exception reply.
                    String _id = in.read_string();
                    // Service exception decoded from the stream and thrown.
                    if (_id.equals("IDL:com/jalrorio/oss/fm/progresstracker/exception/ProgressTrackerServiceEx:1.0")) {
                        throw (com.jalrorio.oss.fm.progresstracker.exception.ProgressTrackerServiceException) in.read_value((Class) (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.serviceExceptionClass == null ? (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.serviceExceptionClass = com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.loadClass("com.jalrorio.oss.fm.progresstracker.exception.ProgressTrackerServiceException")) : com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.serviceExceptionClass));
                    }
                    // Same exception for the alternate id. Others become UnexpectedException.
                    if (_id.equals("IDL:com/jalrorio/oss/fm/progresstracker/_exception/ProgressTrackerServiceEx:1.0")) {
                        throw (com.jalrorio.oss.fm.progresstracker.exception.ProgressTrackerServiceException) in.read_value((Class) (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.serviceExceptionClass == null ? (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.serviceExceptionClass = com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.loadClass("com.jalrorio.oss.fm.progresstracker.exception.ProgressTrackerServiceException")) : com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.serviceExceptionClass));
                    }
                    // unexpected exception
                    throw new UnexpectedException(_id);
                } catch (RemarshalException re) {
                    // Retries the argument-free call when the ORB asks.
                    return getAllOngoingCLIOperations();
                } finally {
                    // Reply stream released.
                    _releaseReply(in);
                }
            } catch (SystemException ex) {
                // Maps system exceptions to RemoteException.
                throw Util.mapSystemException(ex);
            }
        } catch (TransactionRolledbackException ex) {
            // Rollback keeps its own EJB exception type.
            throw new EJBTransactionRolledbackException(null, ex);
        } catch (RemoteException ex) {
            // Remaining remote failures become EJBException.
            throw new EJBException(ex);
        }
    }

    /**
     * Takes a Set and returns a Map. It is the only method whose argument is marshalled as an
     * abstract object instead of a typed value.
     */
    public Map getOlIdsForTheGivenOSIds(Set osIds) throws ProgressTrackerServiceException {

        // Outer try mapping RemoteException to EJB exceptions.
        try {
            // Collocation test before deciding how to pass the Set.
            if (Util.isLocal(this)) {
                // check if we can execute locally
                ServantObject servObj = _servant_preinvoke("getOlIdsForTheGivenOSIds", (Class) (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.interfaceClass == null ? (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.interfaceClass = com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.loadClass("com.jalrorio.oss.fm.progresstracker.interfaces.ProgressTrackerInterface")) : com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.interfaceClass));

                // if servant available, execute locally
                if (servObj != null) {
                    // The Set and its elements are copied so the servant cannot change the
                    // caller's collection.
                    try {
                        // copie des valeurs d'entree
                        // ce qui assure  une isolation de la couche EJB, garde-fou s'il y a modification
                        // des objet par le client
                        Set _copy = (Set) Util.copyObject(osIds, _orb());

                        // invocation
                        java.util.Map $result = (java.util.Map) Util.copyObject(((com.jalrorio.oss.fm.progresstracker.interfaces.ProgressTrackerInterface) servObj.servant).getOlIdsForTheGivenOSIds(_copy), _orb());

                        // The servant's Map is copied before being returned.
                        return $result;
                    } catch (Throwable ex) {
                        // Exceptions copied before rethrow.
                        Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());

                        // Si c'est une exception "systeme" (transaction, ...),
                        // il faut la transformer en un RemoteException.
                        if (exCopy instanceof com.jalrorio.oss.fm.progresstracker.exception.ProgressTrackerServiceException) {
                            // Service exception rethrown unchanged.
                            throw (com.jalrorio.oss.fm.progresstracker.exception.ProgressTrackerServiceException) exCopy;
                        }

                        // Other throwables are mapped by Util.wrapException.
                        throw Util.wrapException(exCopy);
                    } finally {
                        // Servant released in all outcomes.
                        _servant_postinvoke(servObj);
                    }
                }

                // servant not available, try again
                return getOlIdsForTheGivenOSIds(osIds);
            }

            // Remote path for the Set to Map lookup.
            try {
                // Null until a reply stream exists.
                InputStream in = null;

                try {
                    // Opens getOlIdsForTheGivenOSIds with a reply expected.
                    OutputStream out = (OutputStream) _request("getOlIdsForTheGivenOSIds", true);
                    // Set is an interface type, so it is written with Util.writeAbstractObject,
                    // which lets the ORB choose between sending a remote reference and sending a
                    // value. No Class cache is needed for this.
                    Util.writeAbstractObject(out, osIds);
                    in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);

                    // The Map is read as an abstract interface through the mapClass cache, which
                    // only this method uses.
                    return (java.util.Map) in.read_abstract_interface((Class) (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.mapClass == null ? (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.mapClass = com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.loadClass("java.util.Map")) : com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.mapClass));
                } catch (ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();

                    // Reads the thrown exception's repository id.
                    String _id = in.read_string();
                    // Decodes and throws the service exception.
                    if (_id.equals("IDL:com/jalrorio/oss/fm/progresstracker/exception/ProgressTrackerServiceEx:1.0")) {
                        throw (com.jalrorio.oss.fm.progresstracker.exception.ProgressTrackerServiceException) in.read_value((Class) (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.serviceExceptionClass == null ? (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.serviceExceptionClass = com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.loadClass("com.jalrorio.oss.fm.progresstracker.exception.ProgressTrackerServiceException")) : com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.serviceExceptionClass));
                    }
                    // The alternate id maps to the same exception. Unmatched ids become
                    // UnexpectedException.
                    if (_id.equals("IDL:com/jalrorio/oss/fm/progresstracker/_exception/ProgressTrackerServiceEx:1.0")) {
                        throw (com.jalrorio.oss.fm.progresstracker.exception.ProgressTrackerServiceException) in.read_value((Class) (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.serviceExceptionClass == null ? (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.serviceExceptionClass = com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.loadClass("com.jalrorio.oss.fm.progresstracker.exception.ProgressTrackerServiceException")) : com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.serviceExceptionClass));
                    }
                    // unexpected exception
                    throw new UnexpectedException(_id);
                } catch (RemarshalException re) {
                    // The resend reuses the caller's original Set.
                    return getOlIdsForTheGivenOSIds(osIds);
                } finally {
                    // Reply stream released on every exit.
                    _releaseReply(in);
                }
            } catch (SystemException ex) {
                // CORBA system exceptions become RemoteException.
                throw Util.mapSystemException(ex);
            }
        } catch (TransactionRolledbackException ex) {
            // Rollback becomes EJBTransactionRolledbackException.
            throw new EJBTransactionRolledbackException(null, ex);
        } catch (RemoteException ex) {
            throw new EJBException(ex);
        }
    }

    /**
     * Takes a Date and returns nothing, so it follows the void pattern of updateOperationLog, with
     * a Date argument.
     */
    public void cleanOperationHistory(Date date) throws ProgressTrackerServiceException {

        // Outer try mapping RemoteException to EJB exceptions.
        try {
            // Collocation check, then a servant lookup under cleanOperationHistory.
            if (Util.isLocal(this)) {
                // check if we can execute locally
                ServantObject servObj = _servant_preinvoke("cleanOperationHistory", (Class) (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.interfaceClass == null ? (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.interfaceClass = com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.loadClass("com.jalrorio.oss.fm.progresstracker.interfaces.ProgressTrackerInterface")) : com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.interfaceClass));

                // if servant available, execute locally
                if (servObj != null) {
                    // The Date is copied so the servant works on its own instance.
                    try {
                        // copie des valeurs d'entree
                        // ce qui assure  une isolation de la couche EJB, garde-fou s'il y a modification
                        // des objet par le client
                        Date _copy = (Date) Util.copyObject(date, _orb());

                        // invocation
                        ((com.jalrorio.oss.fm.progresstracker.interfaces.ProgressTrackerInterface) servObj.servant).cleanOperationHistory(_copy);

                        // Void call: no result to copy, and the method returns once the servant
                        // finishes.
                        return;
                    } catch (Throwable ex) {
                        // Exceptions copied as in the other methods.
                        Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());

                        // Si c'est une exception "systeme" (transaction, ...),
                        // il faut la transformer en un RemoteException.
                        if (exCopy instanceof com.jalrorio.oss.fm.progresstracker.exception.ProgressTrackerServiceException) {
                            // Service exception passed through unchanged.
                            throw (com.jalrorio.oss.fm.progresstracker.exception.ProgressTrackerServiceException) exCopy;
                        }

                        // Other throwables are mapped by Util.wrapException.
                        throw Util.wrapException(exCopy);
                    } finally {
                        // Servant released after the call.
                        _servant_postinvoke(servObj);
                    }
                }

                // servant not available, try again
                cleanOperationHistory(date);
                // Ends after the retried call has run along the local or remote path.
                return;
            }

            // Remote path for the void call.
            try {
                // Remains null on success, because the void reply is not kept.
                InputStream in = null;

                try {
                    // Request that waits for the server's reply, so server-side failures still
                    // reach this caller.
                    OutputStream out = (OutputStream) _request("cleanOperationHistory", true);
                    // The Date is sent as a java.util.Date value via dateClass.
                    out.write_value(
                            date,
                            (Class) (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.dateClass == null
                            ? (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.dateClass = com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.loadClass("java.util.Date"))
                            : com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.dateClass)
                    );

                    // The reply stream is ignored; returning without ApplicationException means
                    // success.
                    _invoke(out);
                } catch (ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();

                    // Reads the exception's repository id.
                    String _id = in.read_string();
                    // Decodes and throws the service exception.
                    if (_id.equals("IDL:com/jalrorio/oss/fm/progresstracker/exception/ProgressTrackerServiceEx:1.0")) {
                        throw (com.jalrorio.oss.fm.progresstracker.exception.ProgressTrackerServiceException) in.read_value((Class) (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.serviceExceptionClass == null ? (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.serviceExceptionClass = com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.loadClass("com.jalrorio.oss.fm.progresstracker.exception.ProgressTrackerServiceException")) : com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.serviceExceptionClass));
                    }
                    // The alternate id gives the same exception, and other ids give
                    // UnexpectedException.
                    if (_id.equals("IDL:com/jalrorio/oss/fm/progresstracker/_exception/ProgressTrackerServiceEx:1.0")) {
                        throw (com.jalrorio.oss.fm.progresstracker.exception.ProgressTrackerServiceException) in.read_value((Class) (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.serviceExceptionClass == null ? (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.serviceExceptionClass = com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.loadClass("com.jalrorio.oss.fm.progresstracker.exception.ProgressTrackerServiceException")) : com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.serviceExceptionClass));
                    }
                    // unexpected exception
                    throw new UnexpectedException(_id);
                } catch (RemarshalException re) {
                    // After the retry the method falls through the finally and returns normally.
                    cleanOperationHistory(date);
                } finally {
                    // Releases any exception reply stream set here.
                    _releaseReply(in);
                }
            } catch (SystemException ex) {
                // System exceptions mapped to RemoteException.
                throw Util.mapSystemException(ex);
            }
        } catch (TransactionRolledbackException ex) {
            // Rollback is caught before the generic RemoteException.
            throw new EJBTransactionRolledbackException(null, ex);
        } catch (RemoteException ex) {
            // Other remote failures are wrapped in EJBException.
            throw new EJBException(ex);
        }
    }

    /**
     * Takes an OperationStatusModel and returns nothing. It is the void counterpart of
     * insertOperationStatus, sharing its marshalling class.
     */
    public void updateOperationStatus(OperationStatusModel operationStatus) throws ProgressTrackerServiceException {

        // Outer try mapping RemoteException to EJB exceptions.
        try {
            // Collocation test for updateOperationStatus.
            if (Util.isLocal(this)) {
                // check if we can execute locally
                ServantObject servObj = _servant_preinvoke("updateOperationStatus", (Class) (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.interfaceClass == null ? (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.interfaceClass = com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.loadClass("com.jalrorio.oss.fm.progresstracker.interfaces.ProgressTrackerInterface")) : com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.interfaceClass));

                // if servant available, execute locally
                if (servObj != null) {
                    // The model copy keeps the servant's edits away from the caller's object.
                    try {
                        // copie des valeurs d'entree
                        // ce qui assure  une isolation de la couche EJB, garde-fou s'il y a modification
                        // des objet par le client
                        OperationStatusModel _copy = (OperationStatusModel) Util.copyObject(operationStatus, _orb());

                        // invocation
                        ((com.jalrorio.oss.fm.progresstracker.interfaces.ProgressTrackerInterface) servObj.servant).updateOperationStatus(_copy);

                        // No result, so the method returns once the servant call completes.
                        return;
                    } catch (Throwable ex) {
                        // Exceptions copied before rethrow.
                        Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());

                        // Si c'est une exception "systeme" (transaction, ...),
                        // il faut la transformer en un RemoteException.
                        if (exCopy instanceof com.jalrorio.oss.fm.progresstracker.exception.ProgressTrackerServiceException) {
                            // Service exception rethrown unchanged.
                            throw (com.jalrorio.oss.fm.progresstracker.exception.ProgressTrackerServiceException) exCopy;
                        }

                        // Other throwables are mapped to their remote form.
                        throw Util.wrapException(exCopy);
                    } finally {
                        // Servant released in every case.
                        _servant_postinvoke(servObj);
                    }
                }

                // servant not available, try again
                updateOperationStatus(operationStatus);
                // Returns after the retry has finished.
                return;
            }

            // Remote path for the void status update.
            try {
                // Null on the success path, because the void reply is not kept.
                InputStream in = null;

                try {
                    // Request for updateOperationStatus, reply expected.
                    OutputStream out = (OutputStream) _request("updateOperationStatus", true);
                    // The model is sent as an OperationStatusModel value via
                    // operationStatusModelClass.
                    out.write_value(
                            operationStatus,
                            (Class) (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.operationStatusModelClass == null
                            ? (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.operationStatusModelClass = com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.loadClass("com.jalrorio.oss.fm.progresstracker.model.OperationStatusModel"))
                            : com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.operationStatusModelClass)
                    );

                    // Reply stream discarded; completing normally means the update succeeded.
                    _invoke(out);
                } catch (ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();

                    // Reads the repository id of the server's exception.
                    String _id = in.read_string();
                    // Decodes and throws the service exception.
                    if (_id.equals("IDL:com/jalrorio/oss/fm/progresstracker/exception/ProgressTrackerServiceEx:1.0")) {
                        throw (com.jalrorio.oss.fm.progresstracker.exception.ProgressTrackerServiceException) in.read_value((Class) (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.serviceExceptionClass == null ? (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.serviceExceptionClass = com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.loadClass("com.jalrorio.oss.fm.progresstracker.exception.ProgressTrackerServiceException")) : com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.serviceExceptionClass));
                    }
                    // Alternate id, same exception. Others become UnexpectedException, then
                    // EJBException.
                    if (_id.equals("IDL:com/jalrorio/oss/fm/progresstracker/_exception/ProgressTrackerServiceEx:1.0")) {
                        throw (com.jalrorio.oss.fm.progresstracker.exception.ProgressTrackerServiceException) in.read_value((Class) (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.serviceExceptionClass == null ? (com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.serviceExceptionClass = com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.loadClass("com.jalrorio.oss.fm.progresstracker.exception.ProgressTrackerServiceException")) : com.jalrorio.oss.fm.progresstracker.interfaces._ProgressTrackerInterface_Stub.serviceExceptionClass));
                    }
                    // unexpected exception
                    throw new UnexpectedException(_id);
                } catch (RemarshalException re) {
                    // Resends the update, then leaves through the finally with no return value.
                    updateOperationStatus(operationStatus);
                } finally {
                    // Releases the exception reply stream if one was set.
                    _releaseReply(in);
                }
            } catch (SystemException ex) {
                // CORBA system exceptions become RemoteException.
                throw Util.mapSystemException(ex);
            }
        } catch (TransactionRolledbackException ex) {
            // Rollback keeps its specific EJB exception type.
            throw new EJBTransactionRolledbackException(null, ex);
        } catch (RemoteException ex) {
            // Remaining remote failures become EJBException.
            throw new EJBException(ex);
        }
    }

    /**
     * Resolves a class by name for the static caches. A ClassNotFoundException becomes
     * NoClassDefFoundError, an Error that no catch in the stub methods handles, so it ends the
     * call. Only the message is carried over.
     */
    static Class loadClass(String className) {
        try {
            // Class.forName with one argument loads through the class loader that defined this
            // stub.
            return Class.forName(className);
        } catch (java.lang.ClassNotFoundException ex) {
            throw new java.lang.NoClassDefFoundError(ex.getMessage());
        }
    }
    /**
     * Each cache below is null until the first method that needs it calls loadClass, and is then
     * reused by every stub instance. dateClass serves the three Date-taking methods.
     */
    static Class dateClass;
    /**
     * Used to read every List result as an abstract interface.
     */
    static Class listClass;
    /**
     * Loaded only when an exception reply with one of the two known ids is decoded.
     */
    static Class serviceExceptionClass;
    /**
     * The interface every servant must implement, passed to _servant_preinvoke by all local paths.
     */
    static Class interfaceClass;
    /**
     * Marshalling class for the log model in insertOperationLog and updateOperationLog.
     */
    static Class operationLogModelClass;
    /**
     * Shared by the Long arguments and the Long results.
     */
    static Class longClass;
    /**
     * Shared by the status insert, update and lookup methods.
     */
    static Class operationStatusModelClass;
    /**
     * Used only for the Map returned by getOlIdsForTheGivenOSIds.
     */
    static Class mapClass;
}
