/*
 * Client-side RMI-IIOP proxy for ObjectStatusRemote. Each of the seven business methods either
 * marshals its arguments into a CORBA request for a remote servant, or, when the target is hosted
 * in this ORB, calls the servant directly on ORB-made copies of the arguments. Every business
 * method follows one pattern: a retry loop that repeats on RemarshalException or an unavailable
 * local servant, a reply stream released on every exit, and an ApplicationException handler that
 * rebuilds FMServiceException from its repository id. RemoteExceptions raised along the way reach
 * callers as EJBException, or as EJBTransactionRolledbackException for a rolled-back transaction.
 * The Class objects needed for marshalling are loaded on first use into static fields that all
 * methods share.
 */
package com.jalrorio.oss.fm.objectstatus.interfaces;

import com.jalrorio.oss.fm.objectstatus.model.TopMostAssociated;

import java.io.Serializable;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.List;
import java.util.Map;
import java.util.Set;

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
 * Extending javax.rmi.CORBA.Stub supplies the ORB delegate behind _request, _invoke,
 * _releaseReply, _servant_preinvoke, _servant_postinvoke and _orb. Implementing ObjectStatusRemote
 * lets callers hold this stub wherever the bean's remote interface is expected.
 */
public class _ObjectStatusRemote_Stub extends Stub
        implements ObjectStatusRemote, Remote {

    /**
     * @return the repository ids
     */
    public String[] _ids() {
        // The shared static id array is cloned, so a caller that edits the returned array cannot
        // change the id that this stub reports to the ORB.
        try {
            return (String[]) _type_ids.clone();
        } catch (Throwable error) {
            // rethrow throws the caught Throwable unchanged; it only lets this catch-all compile
            // without wrapping.
            throw rethrow(error);
        }
    }

    /**
     * Sends objectStatusType and searchCriteria as value types and reads back a Set; on a
     * co-located servant it makes a direct call on copies instead.
     */
    public Set getAllRootDns(com.jalrorio.oss.fm.objectstatus.model.ObjectStatusType objectStatusType, com.jalrorio.oss.fm.objectstatus.model.ObjectStatusSearchCriteria searchCriteria) throws com.jalrorio.oss.fm.ejb.exceptions.FMServiceException {
        // Outer guard: anything still propagating, including FMServiceException and the EJB
        // exceptions built below, leaves through rethrow with its original type.
        try {
            // Inner guard: this is where RemoteExceptions from either branch are converted into
            // unchecked EJB exceptions.
            try {
                // The loop repeats only after a RemarshalException or a null local servant; every
                // other path either returns or throws.
                while (true) {
                    // isLocal is checked again on every pass, so a retry can move between the
                    // remote and co-located branches.
                    if (!Util.isLocal(this)) {
                        // Declared outside the try so the finally block can release whatever reply
                        // was obtained; it is still null if the request fails before any reply
                        // arrives.
                        InputStream _is = null;
                        try {
                            try {
                                // The operation name must match the name the server dispatches on;
                                // true requests a reply because the call returns a value.
                                OutputStream _os =
                                        (OutputStream) _request("getAllRootDns", true);
                                // write_value takes a Serializable, hence the cast; the Class
                                // argument tells the stream which type is expected, and it is
                                // loaded once, then cached in classObjectStatusType.
                                _os.write_value((Serializable) objectStatusType,
                                        (classObjectStatusType == null ?
                                                (classObjectStatusType =
                                                        _ObjectStatusRemote_Stub.loadClass(
                                                                "com.jalrorio.oss.fm.objectstatus.model.ObjectStatusType")) :
                                                classObjectStatusType));
                                // The order of the writes must follow the parameter order that the
                                // servant reads; if these two writes were swapped, each argument
                                // would be decoded as the other's type.
                                _os.write_value((Serializable) searchCriteria,
                                        (classObjectStatusSearchCriteria == null ?
                                                (classObjectStatusSearchCriteria =
                                                        _ObjectStatusRemote_Stub.loadClass(
                                                                "com.jalrorio.oss.fm.objectstatus.model.ObjectStatusSearchCriteria")) :
                                                classObjectStatusSearchCriteria));
                                // _invoke sends the request and waits for the reply. A
                                // user-exception reply arrives as ApplicationException, and a
                                // request that must be resent arrives as RemarshalException.
                                _is = (InputStream) _invoke(_os);
                                // The result is read with read_abstract_interface because Set is
                                // an interface type, so the stream itself says whether it carries
                                // a value or an object reference.
                                Set set =
                                        (Set) _is.read_abstract_interface((classSet == null ?
                                                (classSet =
                                                        _ObjectStatusRemote_Stub.loadClass("java.util.Set")) :
                                                classSet));
                                // The finally below still runs before the set reaches the caller,
                                // so the reply is always released.
                                return set;
                            } catch (ApplicationException e) {
                                // A user-exception reply is read from the stream that the
                                // exception carries, not from _is as set by _invoke.
                                _is = (InputStream) e.getInputStream();
                                // The body starts with the exception's repository id; reading it
                                // first leaves the stream positioned at the exception value.
                                String _id = _is.read_string();
                                // Only an exact match on this id is rebuilt as FMServiceException;
                                // the server must write this same id, or the exception arrives as
                                // UnexpectedException.
                                if (_id.equals("IDL:com/jalrorio/oss/fm/ejb/exceptions/FMServiceEx:1.0")) {
                                    // The exception value is decoded with the cached
                                    // FMServiceException class and thrown to the caller as the
                                    // declared checked exception.
                                    throw (com.jalrorio.oss.fm.ejb.exceptions.FMServiceException) _is.read_value((classFMServiceException ==
                                            null ?
                                            (classFMServiceException =
                                                    _ObjectStatusRemote_Stub.loadClass(
                                                            "com.jalrorio.oss.fm.ejb.exceptions.FMServiceException")) :
                                            classFMServiceException));
                                } else {
                                    // An unknown id becomes UnexpectedException, a
                                    // RemoteException, with the id as its message; the
                                    // RemoteException handler below turns it into EJBException.
                                    throw new UnexpectedException(_id);
                                }
                            } catch (RemarshalException _rx) {
                                // the request is sent again
                            }
                        } catch (SystemException _sx) {
                            // A CORBA system exception, such as a communication failure, is mapped
                            // to its RMI counterpart and thrown; the outer handlers then convert
                            // it.
                            throw Util.mapSystemException(_sx);
                        } finally {
                            // Runs on every exit from the remote branch, including a remarshal
                            // retry, so each pass of the loop builds a fresh request on a released
                            // stream.
                            _releaseReply(_is);
                        }

                    } else {
                        // Co-located path: the ORB is asked for the servant behind this stub, with
                        // the interface class as the type it must implement, so marshalling can be
                        // skipped.
                        ServantObject _so =
                                _servant_preinvoke("getAllRootDns", (classObjectStatusRemote ==
                                        null ?
                                        (classObjectStatusRemote =
                                                _ObjectStatusRemote_Stub.loadClass(
                                                        "com.jalrorio.oss.fm.objectstatus.interfaces.ObjectStatusRemote")) :
                                        classObjectStatusRemote));
                        // A null ServantObject means the local servant cannot be used now; the
                        // loop starts again and may take the remote branch.
                        if (_so == null)
                            continue;
                        try {
                            // Both arguments are copied in one call, so objects shared between
                            // them stay shared in the copies, and the servant gets the same
                            // by-value semantics as a remote call.
                            Object[] copies =
                                    Util.copyObjects(new Object[] { objectStatusType, searchCriteria },
                                            _orb());
                            // The copies replace the parameters, so changes the servant makes to
                            // its arguments never reach the caller's objects.
                            objectStatusType =
                                    (com.jalrorio.oss.fm.objectstatus.model.ObjectStatusType) copies[0];
                            searchCriteria =
                                    (com.jalrorio.oss.fm.objectstatus.model.ObjectStatusSearchCriteria) copies[1];
                            // A plain Java call on the servant, with no stream or transport in
                            // between.
                            Set $result =
                                    ((ObjectStatusRemote) _so.servant).getAllRootDns(objectStatusType,
                                            searchCriteria);
                            // The result is copied back through the ORB, so the caller never holds
                            // objects that belong to the servant.
                            return (Set) Util.copyObject($result, _orb());
                        } catch (Throwable ex) {
                            // A thrown exception is copied as well, so that its contents are
                            // detached from the servant before it is rethrown.
                            Object copy = Util.copyObject(ex, _orb());
                            // An FMServiceException is rethrown as the declared exception; any
                            // other throwable goes through Util.wrapException, and the result is
                            // thrown from here.
                            if (copy instanceof com.jalrorio.oss.fm.ejb.exceptions.FMServiceException)
                                throw (com.jalrorio.oss.fm.ejb.exceptions.FMServiceException) copy;
                            else
                                throw Util.wrapException((Throwable) copy);
                        } finally {
                            // Every preinvoke that returned a servant must be paired with
                            // postinvoke; the finally makes sure of this even when the servant
                            // throws.
                            _servant_postinvoke(_so);
                        }
                    }
                }
            } catch (TransactionRolledbackException error) {
                // This handler has to precede the RemoteException handler, because
                // TransactionRolledbackException is a subclass of RemoteException. The new
                // exception has a null message and keeps the original as its cause.
                throw new javax.ejb.EJBTransactionRolledbackException(null, error);
            } catch (RemoteException error) {
                // Every other RemoteException, including mapped system exceptions and
                // UnexpectedException, reaches the caller as the unchecked EJBException.
                throw new javax.ejb.EJBException(error);
            }
        } catch (Throwable error) {
            // The original throwable keeps its type, so FMServiceException and the EJB exceptions
            // pass through unchanged.
            throw rethrow(error);
        }
    }

    /**
     * Marshals the status type as a value and the Set and List as abstract objects, and returns a
     * List; retries and error mapping work as in getAllRootDns.
     */
    public List getAllRootObjects(com.jalrorio.oss.fm.objectstatus.model.ObjectStatusType objectStatusType, Set containedTypes, List contextObjectDns) throws com.jalrorio.oss.fm.ejb.exceptions.FMServiceException {
        try {
            try {
                while (true) {
                    // As in every method, this choice is made again on each pass of the loop.
                    if (!Util.isLocal(this)) {
                        InputStream _is = null;
                        try {
                            try {
                                OutputStream _os =
                                        (OutputStream) _request("getAllRootObjects", true);
                                _os.write_value((Serializable) objectStatusType,
                                        (classObjectStatusType == null ?
                                                (classObjectStatusType =
                                                        _ObjectStatusRemote_Stub.loadClass(
                                                                "com.jalrorio.oss.fm.objectstatus.model.ObjectStatusType")) :
                                                classObjectStatusType));
                                // Util.writeAbstractObject is used because the declared type is an
                                // interface; it writes the object as either a value or an object
                                // reference, depending on what it is at run time.
                                Util.writeAbstractObject(_os, containedTypes);
                                // contextObjectDns follows containedTypes, matching the order of
                                // the servant's parameters.
                                Util.writeAbstractObject(_os, contextObjectDns);
                                _is = (InputStream) _invoke(_os);
                                // The List comes back as an abstract interface, read with the
                                // cached java.util.List class.
                                List list =
                                        (List) _is.read_abstract_interface((classList == null ?
                                                (classList =
                                                        _ObjectStatusRemote_Stub.loadClass("java.util.List")) :
                                                classList));
                                return list;
                            } catch (ApplicationException e) {
                                // The exception's own stream takes the place of _is, so the
                                // finally releases this stream.
                                _is = (InputStream) e.getInputStream();
                                String _id = _is.read_string();
                                // The same FMServiceException id is used in every method; any
                                // other id falls through to UnexpectedException.
                                if (_id.equals("IDL:com/jalrorio/oss/fm/ejb/exceptions/FMServiceEx:1.0")) {
                                    throw (com.jalrorio.oss.fm.ejb.exceptions.FMServiceException) _is.read_value((classFMServiceException ==
                                            null ?
                                            (classFMServiceException =
                                                    _ObjectStatusRemote_Stub.loadClass(
                                                            "com.jalrorio.oss.fm.ejb.exceptions.FMServiceException")) :
                                            classFMServiceException));
                                } else {
                                    // The id is kept as the message, so the unknown exception type
                                    // can still be seen inside the resulting EJBException.
                                    throw new UnexpectedException(_id);
                                }
                            } catch (RemarshalException _rx) {
                                // the request is sent again
                            }
                        } catch (SystemException _sx) {
                            // The mapped RemoteException is thrown, and the enclosing handlers
                            // convert it to an EJB exception.
                            throw Util.mapSystemException(_sx);
                        } finally {
                            // Releases either the normal reply or the exception stream, whichever
                            // was read last.
                            _releaseReply(_is);
                        }

                    } else {
                        // The servant is looked up under this method's own operation name.
                        ServantObject _so =
                                _servant_preinvoke("getAllRootObjects", (classObjectStatusRemote ==
                                        null ?
                                        (classObjectStatusRemote =
                                                _ObjectStatusRemote_Stub.loadClass(
                                                        "com.jalrorio.oss.fm.objectstatus.interfaces.ObjectStatusRemote")) :
                                        classObjectStatusRemote));
                        // Continuing rather than failing lets the ORB fall back to the remote path
                        // on the next pass.
                        if (_so == null)
                            continue;
                        try {
                            // Three arguments are copied together; copies[0], copies[1] and
                            // copies[2] follow the array order.
                            Object[] copies =
                                    Util.copyObjects(new Object[] { objectStatusType, containedTypes,
                                                                    contextObjectDns }, _orb());
                            objectStatusType =
                                    (com.jalrorio.oss.fm.objectstatus.model.ObjectStatusType) copies[0];
                            // Index 1 must be the Set and index 2 the List; if the array order
                            // changed without the casts, the casts would fail with
                            // ClassCastException.
                            containedTypes = (java.util.Set) copies[1];
                            contextObjectDns = (java.util.List) copies[2];
                            List $result =
                                    ((ObjectStatusRemote) _so.servant).getAllRootObjects(objectStatusType,
                                            containedTypes,
                                            contextObjectDns);
                            // The List result is copied, so later changes on either side do not
                            // affect the other.
                            return (List) Util.copyObject($result, _orb());
                        } catch (Throwable ex) {
                            // Copying the exception detaches its contents from the servant before
                            // it is rethrown.
                            Object copy = Util.copyObject(ex, _orb());
                            if (copy instanceof com.jalrorio.oss.fm.ejb.exceptions.FMServiceException)
                                throw (com.jalrorio.oss.fm.ejb.exceptions.FMServiceException) copy;
                            else
                                throw Util.wrapException((Throwable) copy);
                        } finally {
                            // Gives the servant back to the ORB whatever the outcome.
                            _servant_postinvoke(_so);
                        }
                    }
                }
            } catch (TransactionRolledbackException error) {
                // A rolled-back transaction is reported as EJBTransactionRolledbackException
                // rather than as a plain EJBException.
                throw new javax.ejb.EJBTransactionRolledbackException(null, error);
            } catch (RemoteException error) {
                // Remaining remote failures are wrapped with the RemoteException as the cause.
                throw new javax.ejb.EJBException(error);
            }
        } catch (Throwable error) {
            // Lets FMServiceException and the unchecked exceptions escape without the compiler
            // asking for extra declarations.
            throw rethrow(error);
        }
    }

    /**
     * Sends the status type as a value, then a Map and a List as abstract objects, and reads a Map
     * back.
     */
    public Map getAssociatedObjectModels(com.jalrorio.oss.fm.objectstatus.model.ObjectStatusType objectStatusType, Map mapObjectModels, List associatedObjectTypes) throws com.jalrorio.oss.fm.ejb.exceptions.FMServiceException {
        try {
            try {
                while (true) {
                    if (!Util.isLocal(this)) {
                        InputStream _is = null;
                        try {
                            try {
                                OutputStream _os =
                                        (OutputStream) _request("getAssociatedObjectModels", true);
                                _os.write_value((Serializable) objectStatusType,
                                        (classObjectStatusType == null ?
                                                (classObjectStatusType =
                                                        _ObjectStatusRemote_Stub.loadClass(
                                                                "com.jalrorio.oss.fm.objectstatus.model.ObjectStatusType")) :
                                                classObjectStatusType));
                                // The Map argument is written as an abstract object because its
                                // declared type is the Map interface.
                                Util.writeAbstractObject(_os, mapObjectModels);
                                // The List follows the Map, matching the servant's parameter
                                // order.
                                Util.writeAbstractObject(_os, associatedObjectTypes);
                                _is = (InputStream) _invoke(_os);
                                // The Map result is read as an abstract interface, using the
                                // classMap that is cached once and shared with three other
                                // methods.
                                Map map =
                                        (Map) _is.read_abstract_interface((classMap == null ?
                                                (classMap =
                                                        _ObjectStatusRemote_Stub.loadClass("java.util.Map")) :
                                                classMap));
                                return map;
                            } catch (ApplicationException e) {
                                // The reply stream for the exception starts with its repository
                                // id.
                                _is = (InputStream) e.getInputStream();
                                String _id = _is.read_string();
                                if (_id.equals("IDL:com/jalrorio/oss/fm/ejb/exceptions/FMServiceEx:1.0")) {
                                    throw (com.jalrorio.oss.fm.ejb.exceptions.FMServiceException) _is.read_value((classFMServiceException ==
                                            null ?
                                            (classFMServiceException =
                                                    _ObjectStatusRemote_Stub.loadClass(
                                                            "com.jalrorio.oss.fm.ejb.exceptions.FMServiceException")) :
                                            classFMServiceException));
                                } else {
                                    // Unknown user exceptions are reported as UnexpectedException,
                                    // which later surfaces as EJBException.
                                    throw new UnexpectedException(_id);
                                }
                            } catch (RemarshalException _rx) {
                                // the request is sent again
                            }
                        } catch (SystemException _sx) {
                            // System exceptions become RMI exceptions here, and EJB exceptions
                            // further out.
                            throw Util.mapSystemException(_sx);
                        } finally {
                            // Runs after a return, a throw or a remarshal alike.
                            _releaseReply(_is);
                        }

                    } else {
                        // Local lookup for this operation; a null result sends control back to the
                        // top of the loop.
                        ServantObject _so =
                                _servant_preinvoke("getAssociatedObjectModels", (classObjectStatusRemote ==
                                        null ?
                                        (classObjectStatusRemote =
                                                _ObjectStatusRemote_Stub.loadClass(
                                                        "com.jalrorio.oss.fm.objectstatus.interfaces.ObjectStatusRemote")) :
                                        classObjectStatusRemote));
                        if (_so == null)
                            continue;
                        try {
                            // The status type, the Map and the List are copied as a group, so any
                            // sharing among them is kept.
                            Object[] copies =
                                    Util.copyObjects(new Object[] { objectStatusType, mapObjectModels,
                                                                    associatedObjectTypes }, _orb());
                            objectStatusType =
                                    (com.jalrorio.oss.fm.objectstatus.model.ObjectStatusType) copies[0];
                            // copies[1] is the Map and copies[2] the List, in the order the array
                            // was built.
                            mapObjectModels = (java.util.Map) copies[1];
                            associatedObjectTypes = (java.util.List) copies[2];
                            Map $result =
                                    ((ObjectStatusRemote) _so.servant).getAssociatedObjectModels(objectStatusType,
                                            mapObjectModels,
                                            associatedObjectTypes);
                            // The returned Map is copied, so the caller never holds the servant's
                            // own map.
                            return (Map) Util.copyObject($result, _orb());
                        } catch (Throwable ex) {
                            Object copy = Util.copyObject(ex, _orb());
                            // Only FMServiceException keeps its checked type; everything else is
                            // wrapped.
                            if (copy instanceof com.jalrorio.oss.fm.ejb.exceptions.FMServiceException)
                                throw (com.jalrorio.oss.fm.ejb.exceptions.FMServiceException) copy;
                            else
                                throw Util.wrapException((Throwable) copy);
                        } finally {
                            // Pairs with the preinvoke above on every outcome.
                            _servant_postinvoke(_so);
                        }
                    }
                }
            } catch (TransactionRolledbackException error) {
                // Thrown with a null message; the cause carries the original rollback exception.
                throw new javax.ejb.EJBTransactionRolledbackException(null, error);
            } catch (RemoteException error) {
                throw new javax.ejb.EJBException(error);
            }
        } catch (Throwable error) {
            // Passes through any throwable that is still propagating, keeping its type.
            throw rethrow(error);
        }
    }

    /**
     * Four arguments, alternating between kinds: statusType as a value, containedTypes as an
     * abstract object, searchCriteria as a value, then contextObjectDns as an abstract object; a
     * Map is returned.
     */
    public Map getImmediateChildren(com.jalrorio.oss.fm.objectstatus.model.ObjectStatusType statusType, List containedTypes, com.jalrorio.oss.fm.objectstatus.model.ObjectStatusSearchCriteria searchCriteria, List contextObjectDns) throws com.jalrorio.oss.fm.ejb.exceptions.FMServiceException {
        try {
            try {
                while (true) {
                    if (!Util.isLocal(this)) {
                        InputStream _is = null;
                        try {
                            try {
                                OutputStream _os =
                                        (OutputStream) _request("getImmediateChildren", true);
                                // The first argument is written as an ObjectStatusType value.
                                _os.write_value((Serializable) statusType,
                                        (classObjectStatusType == null ?
                                                (classObjectStatusType =
                                                        _ObjectStatusRemote_Stub.loadClass(
                                                                "com.jalrorio.oss.fm.objectstatus.model.ObjectStatusType")) :
                                                classObjectStatusType));
                                // The List parameter goes through writeAbstractObject, unlike the
                                // two concrete model types.
                                Util.writeAbstractObject(_os, containedTypes);
                                // searchCriteria is third, between the two lists, and shares the
                                // cached criteria class with getAllRootDns and
                                // getTopMostAssociatedObjects.
                                _os.write_value((Serializable) searchCriteria,
                                        (classObjectStatusSearchCriteria == null ?
                                                (classObjectStatusSearchCriteria =
                                                        _ObjectStatusRemote_Stub.loadClass(
                                                                "com.jalrorio.oss.fm.objectstatus.model.ObjectStatusSearchCriteria")) :
                                                classObjectStatusSearchCriteria));
                                // The last write is the context DN list, which completes the four
                                // arguments in parameter order.
                                Util.writeAbstractObject(_os, contextObjectDns);
                                _is = (InputStream) _invoke(_os);
                                // The result is a Map read as an abstract interface.
                                Map map =
                                        (Map) _is.read_abstract_interface((classMap == null ?
                                                (classMap =
                                                        _ObjectStatusRemote_Stub.loadClass("java.util.Map")) :
                                                classMap));
                                return map;
                            } catch (ApplicationException e) {
                                _is = (InputStream) e.getInputStream();
                                // The first string in the exception reply decides which exception
                                // is rebuilt.
                                String _id = _is.read_string();
                                if (_id.equals("IDL:com/jalrorio/oss/fm/ejb/exceptions/FMServiceEx:1.0")) {
                                    throw (com.jalrorio.oss.fm.ejb.exceptions.FMServiceException) _is.read_value((classFMServiceException ==
                                            null ?
                                            (classFMServiceException =
                                                    _ObjectStatusRemote_Stub.loadClass(
                                                            "com.jalrorio.oss.fm.ejb.exceptions.FMServiceException")) :
                                            classFMServiceException));
                                } else {
                                    // Any id other than the FMServiceException id ends here.
                                    throw new UnexpectedException(_id);
                                }
                            } catch (RemarshalException _rx) {
                                // the request is sent again
                            }
                        } catch (SystemException _sx) {
                            // Maps CORBA failures for this call to RMI exceptions.
                            throw Util.mapSystemException(_sx);
                        } finally {
                            // Each pass of the loop releases its stream before a possible retry.
                            _releaseReply(_is);
                        }

                    } else {
                        // Local lookup for getImmediateChildren.
                        ServantObject _so =
                                _servant_preinvoke("getImmediateChildren", (classObjectStatusRemote ==
                                        null ?
                                        (classObjectStatusRemote =
                                                _ObjectStatusRemote_Stub.loadClass(
                                                        "com.jalrorio.oss.fm.objectstatus.interfaces.ObjectStatusRemote")) :
                                        classObjectStatusRemote));
                        if (_so == null)
                            continue;
                        try {
                            // Four arguments are copied together; the result array keeps the input
                            // order, indices 0 to 3.
                            Object[] copies =
                                    Util.copyObjects(new Object[] { statusType, containedTypes,
                                                                    searchCriteria, contextObjectDns },
                                            _orb());
                            statusType =
                                    (com.jalrorio.oss.fm.objectstatus.model.ObjectStatusType) copies[0];
                            // Index 1 is the containedTypes List; index 2 is the search criteria.
                            containedTypes = (java.util.List) copies[1];
                            searchCriteria =
                                    (com.jalrorio.oss.fm.objectstatus.model.ObjectStatusSearchCriteria) copies[2];
                            // Index 3 is the context DN list.
                            contextObjectDns = (java.util.List) copies[3];
                            Map $result =
                                    ((ObjectStatusRemote) _so.servant).getImmediateChildren(statusType,
                                            containedTypes,
                                            searchCriteria,
                                            contextObjectDns);
                            // The Map result is copied before it is returned, as in the other
                            // methods.
                            return (Map) Util.copyObject($result, _orb());
                        } catch (Throwable ex) {
                            Object copy = Util.copyObject(ex, _orb());
                            // Checks the copied exception, not the original, so the throwable that
                            // is rethrown is the copy.
                            if (copy instanceof com.jalrorio.oss.fm.ejb.exceptions.FMServiceException)
                                throw (com.jalrorio.oss.fm.ejb.exceptions.FMServiceException) copy;
                            else
                                throw Util.wrapException((Throwable) copy);
                        } finally {
                            // Always releases the servant obtained above.
                            _servant_postinvoke(_so);
                        }
                    }
                }
            } catch (TransactionRolledbackException error) {
                // Converts a rollback into the EJB rollback exception.
                throw new javax.ejb.EJBTransactionRolledbackException(null, error);
            } catch (RemoteException error) {
                // Remote failures become EJBException.
                throw new javax.ejb.EJBException(error);
            }
        } catch (Throwable error) {
            // Anything left propagates with its original type.
            throw rethrow(error);
        }
    }

    /**
     * Sends a status type and a list of destination DNs, and returns a TopMostAssociated; it is
     * the only method whose result is read as a concrete value type.
     */
    public TopMostAssociated fetchTopMostAssociatedObjectDns(com.jalrorio.oss.fm.objectstatus.model.ObjectStatusType srcObjStatusType, List destinationObjectDns) throws com.jalrorio.oss.fm.ejb.exceptions.FMServiceException {
        try {
            try {
                while (true) {
                    if (!Util.isLocal(this)) {
                        InputStream _is = null;
                        try {
                            try {
                                // The operation name here has to match the server's name for
                                // fetchTopMostAssociatedObjectDns exactly.
                                OutputStream _os =
                                        (OutputStream) _request("fetchTopMostAssociatedObjectDns",
                                                true);
                                // The source status type is written first, as a value.
                                _os.write_value((Serializable) srcObjStatusType,
                                        (classObjectStatusType == null ?
                                                (classObjectStatusType =
                                                        _ObjectStatusRemote_Stub.loadClass(
                                                                "com.jalrorio.oss.fm.objectstatus.model.ObjectStatusType")) :
                                                classObjectStatusType));
                                // The destination DN list is written second, as an abstract
                                // object.
                                Util.writeAbstractObject(_os, destinationObjectDns);
                                _is = (InputStream) _invoke(_os);
                                // read_value is used instead of read_abstract_interface because
                                // TopMostAssociated is a concrete class, cached in
                                // classTopMostAssociated.
                                TopMostAssociated topmostassociated =
                                        (TopMostAssociated) _is.read_value((classTopMostAssociated ==
                                                null ?
                                                (classTopMostAssociated =
                                                        _ObjectStatusRemote_Stub.loadClass(
                                                                "com.jalrorio.oss.fm.objectstatus.model.TopMostAssociated")) :
                                                classTopMostAssociated));
                                // Returns the decoded value; the finally still releases the reply.
                                return topmostassociated;
                            } catch (ApplicationException e) {
                                _is = (InputStream) e.getInputStream();
                                // Reads the exception id before its value.
                                String _id = _is.read_string();
                                if (_id.equals("IDL:com/jalrorio/oss/fm/ejb/exceptions/FMServiceEx:1.0")) {
                                    throw (com.jalrorio.oss.fm.ejb.exceptions.FMServiceException) _is.read_value((classFMServiceException ==
                                            null ?
                                            (classFMServiceException =
                                                    _ObjectStatusRemote_Stub.loadClass(
                                                            "com.jalrorio.oss.fm.ejb.exceptions.FMServiceException")) :
                                            classFMServiceException));
                                } else {
                                    // Unrecognised ids surface as UnexpectedException.
                                    throw new UnexpectedException(_id);
                                }
                            } catch (RemarshalException _rx) {
                                // the request is sent again
                            }
                        } catch (SystemException _sx) {
                            // CORBA system failures are mapped to RMI exceptions.
                            throw Util.mapSystemException(_sx);
                        } finally {
                            // Releases the reply stream on every path.
                            _releaseReply(_is);
                        }

                    } else {
                        // Looks up a co-located servant for this operation.
                        ServantObject _so =
                                _servant_preinvoke("fetchTopMostAssociatedObjectDns", (classObjectStatusRemote ==
                                        null ?
                                        (classObjectStatusRemote =
                                                _ObjectStatusRemote_Stub.loadClass(
                                                        "com.jalrorio.oss.fm.objectstatus.interfaces.ObjectStatusRemote")) :
                                        classObjectStatusRemote));
                        if (_so == null)
                            continue;
                        try {
                            // Both arguments are copied in one call.
                            Object[] copies =
                                    Util.copyObjects(new Object[] { srcObjStatusType,
                                                                    destinationObjectDns }, _orb());
                            srcObjStatusType =
                                    (com.jalrorio.oss.fm.objectstatus.model.ObjectStatusType) copies[0];
                            // copies[1] is cast back to List, which matches the second element of
                            // the array.
                            destinationObjectDns = (java.util.List) copies[1];
                            TopMostAssociated $result =
                                    ((ObjectStatusRemote) _so.servant).fetchTopMostAssociatedObjectDns(srcObjStatusType,
                                            destinationObjectDns);
                            // A copy of the servant's TopMostAssociated is returned, so the
                            // caller's changes do not reach the servant.
                            return (TopMostAssociated) Util.copyObject($result, _orb());
                        } catch (Throwable ex) {
                            Object copy = Util.copyObject(ex, _orb());
                            // FMServiceException is rethrown directly, and other throwables are
                            // wrapped.
                            if (copy instanceof com.jalrorio.oss.fm.ejb.exceptions.FMServiceException)
                                throw (com.jalrorio.oss.fm.ejb.exceptions.FMServiceException) copy;
                            else
                                throw Util.wrapException((Throwable) copy);
                        } finally {
                            // Releases the servant.
                            _servant_postinvoke(_so);
                        }
                    }
                }
            } catch (TransactionRolledbackException error) {
                // Rollback mapping, as in every method.
                throw new javax.ejb.EJBTransactionRolledbackException(null, error);
            } catch (RemoteException error) {
                // Any other RemoteException becomes EJBException.
                throw new javax.ejb.EJBException(error);
            }
        } catch (Throwable error) {
            // Rethrows without changing the type.
            throw rethrow(error);
        }
    }

    /**
     * Sends a status type, a list, search criteria and a second list, and returns a Map; it
     * mirrors getImmediateChildren except for the operation name and parameter roles.
     */
    public Map getTopMostAssociatedObjects(com.jalrorio.oss.fm.objectstatus.model.ObjectStatusType contextObjectStatusType, List mapListObjects, com.jalrorio.oss.fm.objectstatus.model.ObjectStatusSearchCriteria objectStatusSearchCrit, List subChildren) throws com.jalrorio.oss.fm.ejb.exceptions.FMServiceException {
        try {
            try {
                while (true) {
                    if (!Util.isLocal(this)) {
                        InputStream _is = null;
                        try {
                            try {
                                OutputStream _os =
                                        (OutputStream) _request("getTopMostAssociatedObjects", true);
                                // The context status type is written first.
                                _os.write_value((Serializable) contextObjectStatusType,
                                        (classObjectStatusType == null ?
                                                (classObjectStatusType =
                                                        _ObjectStatusRemote_Stub.loadClass(
                                                                "com.jalrorio.oss.fm.objectstatus.model.ObjectStatusType")) :
                                                classObjectStatusType));
                                // mapListObjects is written as an abstract object in second
                                // position.
                                Util.writeAbstractObject(_os, mapListObjects);
                                // The search criteria are third and use the cached criteria class.
                                _os.write_value((Serializable) objectStatusSearchCrit,
                                        (classObjectStatusSearchCriteria == null ?
                                                (classObjectStatusSearchCriteria =
                                                        _ObjectStatusRemote_Stub.loadClass(
                                                                "com.jalrorio.oss.fm.objectstatus.model.ObjectStatusSearchCriteria")) :
                                                classObjectStatusSearchCriteria));
                                // subChildren is last, completing the four arguments in the
                                // servant's order.
                                Util.writeAbstractObject(_os, subChildren);
                                _is = (InputStream) _invoke(_os);
                                // The reply is read as a Map.
                                Map map =
                                        (Map) _is.read_abstract_interface((classMap == null ?
                                                (classMap =
                                                        _ObjectStatusRemote_Stub.loadClass("java.util.Map")) :
                                                classMap));
                                return map;
                            } catch (ApplicationException e) {
                                _is = (InputStream) e.getInputStream();
                                // The repository id comes first in the exception reply.
                                String _id = _is.read_string();
                                if (_id.equals("IDL:com/jalrorio/oss/fm/ejb/exceptions/FMServiceEx:1.0")) {
                                    throw (com.jalrorio.oss.fm.ejb.exceptions.FMServiceException) _is.read_value((classFMServiceException ==
                                            null ?
                                            (classFMServiceException =
                                                    _ObjectStatusRemote_Stub.loadClass(
                                                            "com.jalrorio.oss.fm.ejb.exceptions.FMServiceException")) :
                                            classFMServiceException));
                                } else {
                                    // Any other exception type is reported as UnexpectedException.
                                    throw new UnexpectedException(_id);
                                }
                            } catch (RemarshalException _rx) {
                                // the request is sent again
                            }
                        } catch (SystemException _sx) {
                            // System exceptions are mapped to RMI exceptions.
                            throw Util.mapSystemException(_sx);
                        } finally {
                            // The stream is released before the next pass or the exit.
                            _releaseReply(_is);
                        }

                    } else {
                        // Local lookup for getTopMostAssociatedObjects.
                        ServantObject _so =
                                _servant_preinvoke("getTopMostAssociatedObjects", (classObjectStatusRemote ==
                                        null ?
                                        (classObjectStatusRemote =
                                                _ObjectStatusRemote_Stub.loadClass(
                                                        "com.jalrorio.oss.fm.objectstatus.interfaces.ObjectStatusRemote")) :
                                        classObjectStatusRemote));
                        if (_so == null)
                            continue;
                        try {
                            // The four arguments are copied as a group, keeping any sharing among
                            // them.
                            Object[] copies =
                                    Util.copyObjects(new Object[] { contextObjectStatusType,
                                                                    mapListObjects, objectStatusSearchCrit,
                                                                    subChildren }, _orb());
                            contextObjectStatusType =
                                    (com.jalrorio.oss.fm.objectstatus.model.ObjectStatusType) copies[0];
                            // copies[1] is mapListObjects and copies[3] is subChildren; both are
                            // cast to List.
                            mapListObjects = (java.util.List) copies[1];
                            objectStatusSearchCrit =
                                    (com.jalrorio.oss.fm.objectstatus.model.ObjectStatusSearchCriteria) copies[2];
                            subChildren = (java.util.List) copies[3];
                            Map $result =
                                    ((ObjectStatusRemote) _so.servant).getTopMostAssociatedObjects(contextObjectStatusType,
                                            mapListObjects,
                                            objectStatusSearchCrit,
                                            subChildren);
                            // The Map result is copied back.
                            return (Map) Util.copyObject($result, _orb());
                        } catch (Throwable ex) {
                            Object copy = Util.copyObject(ex, _orb());
                            // Only FMServiceException keeps its checked type.
                            if (copy instanceof com.jalrorio.oss.fm.ejb.exceptions.FMServiceException)
                                throw (com.jalrorio.oss.fm.ejb.exceptions.FMServiceException) copy;
                            else
                                throw Util.wrapException((Throwable) copy);
                        } finally {
                            // Releases the local servant.
                            _servant_postinvoke(_so);
                        }
                    }
                }
            } catch (TransactionRolledbackException error) {
                // Rollback mapping.
                throw new javax.ejb.EJBTransactionRolledbackException(null, error);
            } catch (RemoteException error) {
                // Remote failures become EJBException.
                throw new javax.ejb.EJBException(error);
            }
        } catch (Throwable error) {
            // Rethrows the remaining throwables unchanged.
            throw rethrow(error);
        }
    }

    /**
     * Sends a status type and a list of source DNs and returns a Map; unlike
     * fetchTopMostAssociatedObjectDns, its result is read as an abstract interface.
     */
    public Map getTopMostAssociatedObjectDns(com.jalrorio.oss.fm.objectstatus.model.ObjectStatusType sourceObjectType, List sourceObjectDns) throws com.jalrorio.oss.fm.ejb.exceptions.FMServiceException {
        try {
            try {
                while (true) {
                    if (!Util.isLocal(this)) {
                        InputStream _is = null;
                        try {
                            try {
                                OutputStream _os =
                                        (OutputStream) _request("getTopMostAssociatedObjectDns", true);
                                // The source object type is written first, as a value.
                                _os.write_value((Serializable) sourceObjectType,
                                        (classObjectStatusType == null ?
                                                (classObjectStatusType =
                                                        _ObjectStatusRemote_Stub.loadClass(
                                                                "com.jalrorio.oss.fm.objectstatus.model.ObjectStatusType")) :
                                                classObjectStatusType));
                                // The source DN list is written second, as an abstract object.
                                Util.writeAbstractObject(_os, sourceObjectDns);
                                _is = (InputStream) _invoke(_os);
                                // Reads the Map result through the shared classMap cache.
                                Map map =
                                        (Map) _is.read_abstract_interface((classMap == null ?
                                                (classMap =
                                                        _ObjectStatusRemote_Stub.loadClass("java.util.Map")) :
                                                classMap));
                                return map;
                            } catch (ApplicationException e) {
                                _is = (InputStream) e.getInputStream();
                                // The repository id decides how the exception reply is decoded.
                                String _id = _is.read_string();
                                if (_id.equals("IDL:com/jalrorio/oss/fm/ejb/exceptions/FMServiceEx:1.0")) {
                                    throw (com.jalrorio.oss.fm.ejb.exceptions.FMServiceException) _is.read_value((classFMServiceException ==
                                            null ?
                                            (classFMServiceException =
                                                    _ObjectStatusRemote_Stub.loadClass(
                                                            "com.jalrorio.oss.fm.ejb.exceptions.FMServiceException")) :
                                            classFMServiceException));
                                } else {
                                    // An unknown id becomes UnexpectedException.
                                    throw new UnexpectedException(_id);
                                }
                            } catch (RemarshalException _rx) {
                                // the request is sent again
                            }
                        } catch (SystemException _sx) {
                            // System exceptions become RMI exceptions.
                            throw Util.mapSystemException(_sx);
                        } finally {
                            // Releases the reply on every exit.
                            _releaseReply(_is);
                        }

                    } else {
                        // Looks up a co-located servant for getTopMostAssociatedObjectDns.
                        ServantObject _so =
                                _servant_preinvoke("getTopMostAssociatedObjectDns", (classObjectStatusRemote ==
                                        null ?
                                        (classObjectStatusRemote =
                                                _ObjectStatusRemote_Stub.loadClass(
                                                        "com.jalrorio.oss.fm.objectstatus.interfaces.ObjectStatusRemote")) :
                                        classObjectStatusRemote));
                        if (_so == null)
                            continue;
                        try {
                            // Both arguments are copied together.
                            Object[] copies =
                                    Util.copyObjects(new Object[] { sourceObjectType, sourceObjectDns },
                                            _orb());
                            sourceObjectType =
                                    (com.jalrorio.oss.fm.objectstatus.model.ObjectStatusType) copies[0];
                            // copies[1] is cast back to List for the source DNs.
                            sourceObjectDns = (java.util.List) copies[1];
                            Map $result =
                                    ((ObjectStatusRemote) _so.servant).getTopMostAssociatedObjectDns(sourceObjectType,
                                            sourceObjectDns);
                            // The returned Map is a copy made by the ORB.
                            return (Map) Util.copyObject($result, _orb());
                        } catch (Throwable ex) {
                            Object copy = Util.copyObject(ex, _orb());
                            // FMServiceException is rethrown directly; other throwables are
                            // wrapped.
                            if (copy instanceof com.jalrorio.oss.fm.ejb.exceptions.FMServiceException)
                                throw (com.jalrorio.oss.fm.ejb.exceptions.FMServiceException) copy;
                            else
                                throw Util.wrapException((Throwable) copy);
                        } finally {
                            // Releases the servant.
                            _servant_postinvoke(_so);
                        }
                    }
                }
            } catch (TransactionRolledbackException error) {
                // Rollback mapping.
                throw new javax.ejb.EJBTransactionRolledbackException(null, error);
            } catch (RemoteException error) {
                // Remote failures become EJBException.
                throw new javax.ejb.EJBException(error);
            }
        } catch (Throwable error) {
            // Keeps the original exception type as it propagates.
            throw rethrow(error);
        }
    }

    /**
     * Class.forName with one argument uses the loader that defined this stub and initializes the
     * class. A ClassNotFoundException is turned into NoClassDefFoundError, an Error, so the
     * caching expressions can call this method inline without handling a checked exception.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * The cast to T is erased at run time, so the original throwable is thrown unchanged, while
     * the compiler infers T as RuntimeException at each call site. The RuntimeException return
     * type lets callers write throw rethrow(error) to end the path; the method never returns
     * normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable error) throws T {
        throw (T) error;
    }

    /**
     * The single repository id for ObjectStatusRemote, which _ids hands out only as a clone.
     */
    private static final String[] _type_ids = {
    "RMI:com.jalrorio.oss.fm.objectstatus.interfaces.ObjectStatusRemote:0000000000000000"};

    // Lazily loaded classes used for marshalling
    static Class classObjectStatusType;
    /**
     * A field is null until the first call that needs its class; the loaded class is then reused.
     * This one serves the criteria arguments of getAllRootDns, getImmediateChildren and
     * getTopMostAssociatedObjects.
     */
    static Class classObjectStatusSearchCriteria;
    /**
     * Used only to read getAllRootDns's Set result.
     */
    static Class classSet;
    /**
     * Used by all seven methods to decode FMServiceException from a user-exception reply.
     */
    static Class classFMServiceException;
    /**
     * Passed to _servant_preinvoke in every co-located branch as the type the servant must
     * implement.
     */
    static Class classObjectStatusRemote;
    /**
     * Used only to read getAllRootObjects's List result.
     */
    static Class classList;
    /**
     * Used to read the Map results of getAssociatedObjectModels, getImmediateChildren,
     * getTopMostAssociatedObjects and getTopMostAssociatedObjectDns.
     */
    static Class classMap;
    /**
     * Used only to read fetchTopMostAssociatedObjectDns's value result.
     */
    static Class classTopMostAssociated;
}
