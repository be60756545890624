/*
 * Forwards each ObjectRegistryService call either straight to a servant in the same ORB or over
 * IIOP as a request, and returns the reply to the caller. Every method follows the same loop: test
 * locality, then either copy the arguments and call the servant, or marshal the arguments, invoke,
 * and unmarshal the result. A remarshal request restarts that loop. RemoteExceptions from either
 * path are turned into unchecked EJB exceptions, because the interface methods declare no checked
 * exceptions. The static class fields are shared by all instances and are filled on first use by
 * loadClass.
 */
package com.jalrorio.oss.nasda.objectregistry.serviceapi;

import javax.rmi.CORBA.Util;

import org.omg.CORBA.portable.ServantObject;

/*
 * RMI-IIOP client stub for ObjectRegistryService. Calls go through the local servant when it is co-located,
 * otherwise they are marshalled over the ORB.
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public class _ObjectRegistryService_Stub extends javax.rmi.CORBA.Stub implements
        com.jalrorio.oss.nasda.objectregistry.serviceapi.ObjectRegistryService, java.rmi.Remote {

    // Repository id the ORB matches against the servant's interface when narrowing or checking
    // type; _ids hands out copies of this array.
    private static final String[] _type_ids = new String[] { "RMI:com.jalrorio.oss.nasda.objectregistry.serviceapi.ObjectRegistryService:0000000000000000" };

    // Returns a clone so a caller that changes entries cannot alter the single static array behind
    // every stub instance.
    @Override
    public String[] _ids() {
        return _type_ids.clone();
    }

    // Looks up by global id with a List and a String; the String is not copied on the local path
    // because Strings are immutable, so only the list needs isolating.
    @Override
    public java.util.List findByGlobalId(java.util.List arg0, java.lang.String arg1) {
        // The outer try turns RemoteException into unchecked EJB exceptions, since the interface
        // method declares no checked exceptions for callers to handle.
        try {
            // Each pass re-tests locality, so a call that is told to remarshal, or whose servant
            // is gone, is retried on whichever path now applies.
            while (true) {
                // Asks the stub's delegate whether the target object lives in this ORB, which
                // allows a direct Java call instead of a network request.
                if (Util.isLocal(this)) {
                    // The operation name passed here must match the name the servant side expects,
                    // as it does on the remote path.
                    ServantObject servantObject = _servant_preinvoke("findByGlobalId",
                            com.jalrorio.oss.nasda.objectregistry.serviceapi.ObjectRegistryService.class);
                    // A null result means no servant could be used for this call; nothing is
                    // invoked and the loop starts over and tests locality again.
                    if (servantObject != null) {
                        try {
                            // Copying through the ORB keeps pass-by-value meaning, so the servant
                            // cannot change the caller's list and the caller cannot change what
                            // the servant keeps.
                            java.util.List cloneArg0 = (java.util.List) javax.rmi.CORBA.Util.copyObject(arg0, _orb());
                            // The servant's result is copied too, so the caller gets its own list
                            // as it would after unmarshalling a remote reply.
                            return (java.util.List) javax.rmi.CORBA.Util.copyObject(
                                    ((com.jalrorio.oss.nasda.objectregistry.serviceapi.ObjectRegistryService) servantObject.servant)
                                            .findByGlobalId(cloneArg0, arg1), _orb());
                        } catch (Throwable throwable) {
                            // The exception is copied for the same reason as the result, so the
                            // caller holds no object graph shared with the servant.
                            Throwable copyThrowable = (Throwable) javax.rmi.CORBA.Util.copyObject(throwable, _orb());
                            // wrapException gives back a RemoteException, which the outer catch
                            // turns into EJBException or EJBTransactionRolledbackException.
                            throw javax.rmi.CORBA.Util.wrapException(copyThrowable);
                        } finally {
                            // Runs on every exit once preinvoke has returned a servant, including
                            // on a thrown exception, so each preinvoke gets its matching
                            // postinvoke.
                            _servant_postinvoke(servantObject);
                        }
                    }
                } else {
                    // Stays null until a reply or error stream exists, which is why the finally
                    // block may release a null reference.
                    org.omg.CORBA.portable.InputStream _input = null;
                    try {
                        try {
                            // The second argument true means a response is expected, so _invoke
                            // waits for the reply instead of sending one-way.
                            org.omg.CORBA.portable.OutputStream _output = (org.omg.CORBA.portable.OutputStream) _request(
                                    "findByGlobalId", true);
                            // The CORBA 2.3 stream type is needed for write_value with a class
                            // argument; the ORB in use has to hand out streams of this type or the
                            // cast fails.
                            org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _output;
                            // The list is declared by interface type, so it is written as an
                            // abstract interface that can carry either an object reference or a
                            // serialized value.
                            javax.rmi.CORBA.Util.writeAbstractObject(_output, arg0);
                            // The String goes as a value of type String; the class is loaded once
                            // and kept in the static field, and later calls reuse it.
                            _out.write_value(arg1, (java.lang.Class) stringClass != null ? stringClass
                                    : (stringClass = loadClass("java.lang.String")));
                            // Sends the marshalled request and returns the reply stream; user
                            // exceptions and remarshal requests arrive here as the exceptions
                            // caught below.
                            _input = _invoke(_output);
                            org.omg.CORBA_2_3.portable.InputStream _in = (org.omg.CORBA_2_3.portable.InputStream) _input;
                            // The result is read back as an abstract interface to match how the
                            // List return is sent, and is cast to List for the caller.
                            return (java.util.List) _in.read_abstract_interface((java.lang.Class) listClass != null ? listClass
                                    : (listClass = loadClass("java.util.List")));
                        } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                            // The error stream is stored in _input so that the finally block
                            // releases it too.
                            _input = _ex.getInputStream();
                            // The repository id of the thrown exception comes first in the reply
                            // body; this stub reads only that id.
                            String _id = _input.read_string();
                            // The interface declares no application exceptions, so any user
                            // exception becomes UnexpectedException carrying the repository id as
                            // its message.
                            throw new java.rmi.UnexpectedException(_id);
                        } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                            // continue runs the finally block first, releasing the old reply,
                            // before the loop rebuilds and resends the whole request.
                            continue;
                        }
                    } catch (org.omg.CORBA.SystemException _sysEx) {
                        // mapSystemException turns a CORBA system exception into its RMI
                        // counterpart; a rolled-back transaction maps to
                        // TransactionRolledbackException, which the outer catch handles.
                        throw javax.rmi.CORBA.Util.mapSystemException(_sysEx);
                    } finally {
                        // Hands the reply or error stream back to the ORB after every return,
                        // throw or retry of this pass.
                        _releaseReply(_input);
                    }
                }
            }
        } catch (javax.transaction.TransactionRolledbackException txEx) {
            // This catch has to come before the RemoteException one, because
            // TransactionRolledbackException is a subclass of RemoteException; the cause is kept
            // and the message is null.
            throw new javax.ejb.EJBTransactionRolledbackException(null, txEx);
        } catch (java.rmi.RemoteException remoteEx) {
            // Any other remote failure, such as the wrapped servant exception or a mapped system
            // exception, reaches the caller as an unchecked EJBException.
            throw new javax.ejb.EJBException(remoteEx);
        }
    }

    // Same flow as findByGlobalId; only the operation name sent and the servant method called
    // differ.
    @Override
    public java.util.List findByDistinguishedName(java.util.List arg0, java.lang.String arg1) {
        try {
            while (true) {
                // Locality is tested again on every pass, so the path can change between retries
                // of this call.
                if (Util.isLocal(this)) {
                    ServantObject servantObject = _servant_preinvoke("findByDistinguishedName",
                            com.jalrorio.oss.nasda.objectregistry.serviceapi.ObjectRegistryService.class);
                    if (servantObject != null) {
                        try {
                            // Only the list is copied; the String argument is passed to the
                            // servant as is.
                            java.util.List cloneArg0 = (java.util.List) javax.rmi.CORBA.Util.copyObject(arg0, _orb());
                            return (java.util.List) javax.rmi.CORBA.Util.copyObject(
                                    ((com.jalrorio.oss.nasda.objectregistry.serviceapi.ObjectRegistryService) servantObject.servant)
                                            .findByDistinguishedName(cloneArg0, arg1), _orb());
                        } catch (Throwable throwable) {
                            Throwable copyThrowable = (Throwable) javax.rmi.CORBA.Util.copyObject(throwable, _orb());
                            throw javax.rmi.CORBA.Util.wrapException(copyThrowable);
                        } finally {
                            _servant_postinvoke(servantObject);
                        }
                    }

                } else {
                    org.omg.CORBA.portable.InputStream _input = null;
                    try {
                        try {
                            // The plain name works here because this method is not overloaded in
                            // the interface; overloaded ones carry mangled names.
                            org.omg.CORBA.portable.OutputStream _output = (org.omg.CORBA.portable.OutputStream) _request(
                                    "findByDistinguishedName", true);
                            org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _output;
                            // List and String are written in parameter order, and the receiving
                            // side has to read them in that same order.
                            javax.rmi.CORBA.Util.writeAbstractObject(_output, arg0);
                            _out.write_value(arg1, (java.lang.Class) stringClass != null ? stringClass
                                    : (stringClass = loadClass("java.lang.String")));
                            _input = _invoke(_output);
                            org.omg.CORBA_2_3.portable.InputStream _in = (org.omg.CORBA_2_3.portable.InputStream) _input;
                            return (java.util.List) _in.read_abstract_interface((java.lang.Class) listClass != null ? listClass
                                    : (listClass = loadClass("java.util.List")));
                        } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                            _input = _ex.getInputStream();
                            String _id = _input.read_string();
                            throw new java.rmi.UnexpectedException(_id);
                        } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                            // Retry after a remarshal request; the previous reply stream is
                            // released by the finally block before the next pass.
                            continue;
                        }
                    } catch (org.omg.CORBA.SystemException _sysEx) {
                        throw javax.rmi.CORBA.Util.mapSystemException(_sysEx);
                    } finally {
                        _releaseReply(_input);
                    }

                }
            }
        } catch (javax.transaction.TransactionRolledbackException txEx) {
            throw new javax.ejb.EJBTransactionRolledbackException(null, txEx);
        } catch (java.rmi.RemoteException remoteEx) {
            throw new javax.ejb.EJBException(remoteEx);
        }
    }

    // Takes a RegistryClient instead of a String, so both arguments must be copied on the local
    // path and the client is sent as a value on the remote path.
    @Override
    public java.util.List findByDn(java.util.List arg0,
            com.jalrorio.oss.nasda.objectregistry.registryservice.RegistryClient arg1) {
        try {
            while (true) {
                if (Util.isLocal(this)) {
                    ServantObject servantObject = _servant_preinvoke("findByDn",
                            com.jalrorio.oss.nasda.objectregistry.serviceapi.ObjectRegistryService.class);
                    if (servantObject != null) {
                        try {
                            // Both arguments are copied in one copyObjects call, so an object
                            // reachable from both the list and the client stays a single shared
                            // object in the copies.
                            Object[] cloneArgs = javax.rmi.CORBA.Util.copyObjects(new Object[] { arg0, arg1 }, _orb());
                            // The copies come back in the order they were passed, index 0 for the
                            // list and index 1 for the client.
                            java.util.List cloneArg0 = (java.util.List) cloneArgs[0];
                            com.jalrorio.oss.nasda.objectregistry.registryservice.RegistryClient cloneArg1 = (com.jalrorio.oss.nasda.objectregistry.registryservice.RegistryClient) cloneArgs[1];
                            return (java.util.List) javax.rmi.CORBA.Util.copyObject(
                                    ((com.jalrorio.oss.nasda.objectregistry.serviceapi.ObjectRegistryService) servantObject.servant)
                                            .findByDn(cloneArg0, cloneArg1), _orb());
                        } catch (Throwable throwable) {
                            // A servant exception is copied and wrapped the same way as in the
                            // other methods before the outer catch turns it into an EJB exception.
                            Throwable copyThrowable = (Throwable) javax.rmi.CORBA.Util.copyObject(throwable, _orb());
                            throw javax.rmi.CORBA.Util.wrapException(copyThrowable);
                        } finally {
                            _servant_postinvoke(servantObject);
                        }
                    }
                } else {
                    org.omg.CORBA.portable.InputStream _input = null;
                    try {
                        try {
                            org.omg.CORBA.portable.OutputStream _output = (org.omg.CORBA.portable.OutputStream) _request(
                                    "findByDn", true);
                            org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _output;
                            javax.rmi.CORBA.Util.writeAbstractObject(_output, arg0);
                            // write_value takes a Serializable, so the client is cast; a
                            // RegistryClient that is not Serializable fails here with
                            // ClassCastException before anything is sent.
                            _out.write_value((java.io.Serializable) arg1,
                                    (java.lang.Class) registryClientClass != null ? registryClientClass
                                            : (registryClientClass = loadClass("com.jalrorio.oss.nasda.objectregistry.registryservice.RegistryClient")));
                            _input = _invoke(_output);
                            org.omg.CORBA_2_3.portable.InputStream _in = (org.omg.CORBA_2_3.portable.InputStream) _input;
                            // Reading the reply happens only after _invoke has returned normally;
                            // error replies go to the catch blocks instead.
                            return (java.util.List) _in.read_abstract_interface((java.lang.Class) listClass != null ? listClass
                                    : (listClass = loadClass("java.util.List")));
                        } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                            _input = _ex.getInputStream();
                            String _id = _input.read_string();
                            throw new java.rmi.UnexpectedException(_id);
                        } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                            continue;
                        }
                    } catch (org.omg.CORBA.SystemException _sysEx) {
                        throw javax.rmi.CORBA.Util.mapSystemException(_sysEx);
                    } finally {
                        _releaseReply(_input);
                    }

                }
            }
        } catch (javax.transaction.TransactionRolledbackException txEx) {
            throw new javax.ejb.EJBTransactionRolledbackException(null, txEx);
        } catch (java.rmi.RemoteException remoteEx) {
            throw new javax.ejb.EJBException(remoteEx);
        }
    }

    // Overload taking a String; its operation name carries the parameter types so the receiver can
    // tell it apart from the RegistryClient overload.
    @Override
    public java.util.List deregister(java.util.List arg0, java.lang.String arg1) {
        try {
            while (true) {
                if (Util.isLocal(this)) {
                    // Mangled name for an overload: each parameter type is appended after a double
                    // underscore, with dots turned into underscores, and java.lang.String appears
                    // as CORBA_WStringValue. For example, (List, String) gives
                    // deregister__java_util_List__CORBA_WStringValue.
                    ServantObject servantObject = _servant_preinvoke("deregister__java_util_List__CORBA_WStringValue",
                            com.jalrorio.oss.nasda.objectregistry.serviceapi.ObjectRegistryService.class);
                    if (servantObject != null) {
                        try {
                            // The String argument is left uncopied, as with the other String
                            // overloads.
                            java.util.List cloneArg0 = (java.util.List) javax.rmi.CORBA.Util.copyObject(arg0, _orb());
                            return (java.util.List) javax.rmi.CORBA.Util.copyObject(
                                    ((com.jalrorio.oss.nasda.objectregistry.serviceapi.ObjectRegistryService) servantObject.servant)
                                            .deregister(cloneArg0, arg1), _orb());
                        } catch (Throwable throwable) {
                            Throwable copyThrowable = (Throwable) javax.rmi.CORBA.Util.copyObject(throwable, _orb());
                            throw javax.rmi.CORBA.Util.wrapException(copyThrowable);
                        } finally {
                            _servant_postinvoke(servantObject);
                        }

                    }
                } else {
                    org.omg.CORBA.portable.InputStream _input = null;
                    try {
                        try {
                            // Must be the same mangled string as the local path uses, so that both
                            // paths reach the same servant method.
                            org.omg.CORBA.portable.OutputStream _output = (org.omg.CORBA.portable.OutputStream) _request(
                                    "deregister__java_util_List__CORBA_WStringValue", true);
                            org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _output;
                            javax.rmi.CORBA.Util.writeAbstractObject(_output, arg0);
                            _out.write_value(arg1,
                                    (java.lang.Class) stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
                            _input = _invoke(_output);
                            org.omg.CORBA_2_3.portable.InputStream _in = (org.omg.CORBA_2_3.portable.InputStream) _input;
                            return (java.util.List) _in.read_abstract_interface((java.lang.Class) listClass != null ? listClass
                                    : (listClass = loadClass("java.util.List")));
                        } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                            _input = _ex.getInputStream();
                            String _id = _input.read_string();
                            // An undeclared user exception from deregistration reaches the caller
                            // as UnexpectedException and, through the outer catch, as
                            // EJBException.
                            throw new java.rmi.UnexpectedException(_id);
                        } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                            continue;
                        }
                    } catch (org.omg.CORBA.SystemException _sysEx) {
                        throw javax.rmi.CORBA.Util.mapSystemException(_sysEx);
                    } finally {
                        _releaseReply(_input);
                    }
                }
            }
        } catch (javax.transaction.TransactionRolledbackException txEx) {
            throw new javax.ejb.EJBTransactionRolledbackException(null, txEx);
        } catch (java.rmi.RemoteException remoteEx) {
            throw new javax.ejb.EJBException(remoteEx);
        }
    }

    // Overload taking a RegistryClient; it differs from the String variant only in the mangled
    // name, the argument copying and how the second argument is written.
    @Override
    public java.util.List deregister(java.util.List arg0,
            com.jalrorio.oss.nasda.objectregistry.registryservice.RegistryClient arg1) {
        try {
            while (true) {
                if (Util.isLocal(this)) {
                    // Here the mangled name ends in the client's fully qualified type, with dots
                    // turned into underscores.
                    ServantObject servantObject = _servant_preinvoke(
                            "deregister__java_util_List__com_jalrorio_oss_nasda_objectregistry_registryservice_RegistryClient",
                            com.jalrorio.oss.nasda.objectregistry.serviceapi.ObjectRegistryService.class);
                    if (servantObject != null) {
                        try {
                            // Both arguments are copied together, so any object the list and the
                            // client share stays shared in the copies.
                            Object[] cloneArgs = javax.rmi.CORBA.Util.copyObjects(new Object[] { arg0, arg1 }, _orb());
                            java.util.List cloneArg0 = (java.util.List) cloneArgs[0];
                            com.jalrorio.oss.nasda.objectregistry.registryservice.RegistryClient cloneArg1 = (com.jalrorio.oss.nasda.objectregistry.registryservice.RegistryClient) cloneArgs[1];
                            return (java.util.List) javax.rmi.CORBA.Util.copyObject(
                                    ((com.jalrorio.oss.nasda.objectregistry.serviceapi.ObjectRegistryService) servantObject.servant)
                                            .deregister(cloneArg0, cloneArg1), _orb());
                        } catch (Throwable throwable) {
                            Throwable copyThrowable = (Throwable) javax.rmi.CORBA.Util.copyObject(throwable, _orb());
                            throw javax.rmi.CORBA.Util.wrapException(copyThrowable);
                        } finally {
                            _servant_postinvoke(servantObject);
                        }
                    }
                } else {
                    org.omg.CORBA.portable.InputStream _input = null;
                    try {
                        try {
                            org.omg.CORBA.portable.OutputStream _output = (org.omg.CORBA.portable.OutputStream) _request(
                                    "deregister__java_util_List__com_jalrorio_oss_nasda_objectregistry_registryservice_RegistryClient", true);
                            org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _output;
                            javax.rmi.CORBA.Util.writeAbstractObject(_output, arg0);
                            // The cast and the registryClientClass lookup match the other
                            // RegistryClient senders, so the value is written with the same class
                            // on every call.
                            _out.write_value((java.io.Serializable) arg1,
                                    (java.lang.Class) registryClientClass != null ? registryClientClass
                                            : (registryClientClass = loadClass("com.jalrorio.oss.nasda.objectregistry.registryservice.RegistryClient")));
                            _input = _invoke(_output);
                            org.omg.CORBA_2_3.portable.InputStream _in = (org.omg.CORBA_2_3.portable.InputStream) _input;
                            return (java.util.List) _in.read_abstract_interface((java.lang.Class) listClass != null ? listClass
                                    : (listClass = loadClass("java.util.List")));
                        } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                            _input = _ex.getInputStream();
                            String _id = _input.read_string();
                            throw new java.rmi.UnexpectedException(_id);
                        } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                            // A remarshal request restarts this overload from the top, including
                            // the locality test and the name lookup.
                            continue;
                        }
                    } catch (org.omg.CORBA.SystemException _sysEx) {
                        throw javax.rmi.CORBA.Util.mapSystemException(_sysEx);
                    } finally {
                        _releaseReply(_input);
                    }

                }
            }
        } catch (javax.transaction.TransactionRolledbackException txEx) {
            throw new javax.ejb.EJBTransactionRolledbackException(null, txEx);
        } catch (java.rmi.RemoteException remoteEx) {
            throw new javax.ejb.EJBException(remoteEx);
        }
    }

    // Same shape as findByDn: a list plus a RegistryClient in, a list out; only the operation name
    // differs.
    @Override
    public java.util.List findByGid(java.util.List arg0,
            com.jalrorio.oss.nasda.objectregistry.registryservice.RegistryClient arg1) {
        try {
            while (true) {
                if (Util.isLocal(this)) {
                    ServantObject servantObject = _servant_preinvoke("findByGid",
                            com.jalrorio.oss.nasda.objectregistry.serviceapi.ObjectRegistryService.class);
                    if (servantObject != null) {
                        try {
                            // One copy call for both arguments keeps shared references intact, as
                            // in findByDn.
                            Object[] cloneArgs = javax.rmi.CORBA.Util.copyObjects(new Object[] { arg0, arg1 }, _orb());
                            java.util.List cloneArg0 = (java.util.List) cloneArgs[0];
                            com.jalrorio.oss.nasda.objectregistry.registryservice.RegistryClient cloneArg1 = (com.jalrorio.oss.nasda.objectregistry.registryservice.RegistryClient) cloneArgs[1];
                            return (java.util.List) javax.rmi.CORBA.Util.copyObject(
                                    ((com.jalrorio.oss.nasda.objectregistry.serviceapi.ObjectRegistryService) servantObject.servant)
                                            .findByGid(cloneArg0, cloneArg1), _orb());
                        } catch (Throwable throwable) {
                            Throwable copyThrowable = (Throwable) javax.rmi.CORBA.Util.copyObject(throwable, _orb());
                            throw javax.rmi.CORBA.Util.wrapException(copyThrowable);
                        } finally {
                            _servant_postinvoke(servantObject);
                        }
                    }
                } else {
                    org.omg.CORBA.portable.InputStream _input = null;
                    try {
                        try {
                            org.omg.CORBA.portable.OutputStream _output = (org.omg.CORBA.portable.OutputStream) _request(
                                    "findByGid", true);
                            org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _output;
                            javax.rmi.CORBA.Util.writeAbstractObject(_output, arg0);
                            // The client is sent as a serialized value, not as an object
                            // reference, so the servant works on its own copy.
                            _out.write_value((java.io.Serializable) arg1,
                                    (java.lang.Class) registryClientClass != null ? registryClientClass
                                            : (registryClientClass = loadClass("com.jalrorio.oss.nasda.objectregistry.registryservice.RegistryClient")));
                            _input = _invoke(_output);
                            org.omg.CORBA_2_3.portable.InputStream _in = (org.omg.CORBA_2_3.portable.InputStream) _input;
                            return (java.util.List) _in.read_abstract_interface((java.lang.Class) listClass != null ? listClass
                                    : (listClass = loadClass("java.util.List")));
                        } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                            _input = _ex.getInputStream();
                            String _id = _input.read_string();
                            throw new java.rmi.UnexpectedException(_id);
                        } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                            // Retry after a remarshal request; nothing from the abandoned pass is
                            // reused apart from the loaded class fields.
                            continue;
                        }
                    } catch (org.omg.CORBA.SystemException _sysEx) {
                        throw javax.rmi.CORBA.Util.mapSystemException(_sysEx);
                    } finally {
                        _releaseReply(_input);
                    }

                }
            }
        } catch (javax.transaction.TransactionRolledbackException txEx) {
            throw new javax.ejb.EJBTransactionRolledbackException(null, txEx);
        } catch (java.rmi.RemoteException remoteEx) {
            throw new javax.ejb.EJBException(remoteEx);
        }
    }

    // Returns a single RegistryClient for a String key, so on the remote path the reply is read as
    // a value, not as an abstract interface.
    @Override
    public com.jalrorio.oss.nasda.objectregistry.registryservice.RegistryClient getClient(java.lang.String arg0) {
        try {
            while (true) {
                if (Util.isLocal(this)) {
                    ServantObject servantObject = _servant_preinvoke("getClient",
                            com.jalrorio.oss.nasda.objectregistry.serviceapi.ObjectRegistryService.class);
                    if (servantObject != null) {
                        try {
                            // Only the result needs copying, because the sole argument is an
                            // immutable String.
                            return (com.jalrorio.oss.nasda.objectregistry.registryservice.RegistryClient) javax.rmi.CORBA.Util
                                    .copyObject(
                                            ((com.jalrorio.oss.nasda.objectregistry.serviceapi.ObjectRegistryService) servantObject.servant)
                                                    .getClient(arg0), _orb());
                        } catch (Throwable throwable) {
                            Throwable copyThrowable = (Throwable) javax.rmi.CORBA.Util.copyObject(throwable, _orb());
                            throw javax.rmi.CORBA.Util.wrapException(copyThrowable);
                        } finally {
                            // Postinvoke runs here too, whether getClient returned or threw.
                            _servant_postinvoke(servantObject);
                        }
                    }
                } else {
                    org.omg.CORBA.portable.InputStream _input = null;
                    try {
                        try {
                            org.omg.CORBA.portable.OutputStream _output = (org.omg.CORBA.portable.OutputStream) _request(
                                    "getClient", true);
                            org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _output;
                            // The key is the only argument and is written with the shared
                            // stringClass.
                            _out.write_value(arg0,
                                    (java.lang.Class) stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
                            _input = _invoke(_output);
                            org.omg.CORBA_2_3.portable.InputStream _in = (org.omg.CORBA_2_3.portable.InputStream) _input;
                            // The reply is read as a value of type RegistryClient, using the same
                            // class field that the senders use.
                            return (com.jalrorio.oss.nasda.objectregistry.registryservice.RegistryClient) _in
                                    .read_value((java.lang.Class) registryClientClass != null ? registryClientClass
                                            : (registryClientClass = loadClass("com.jalrorio.oss.nasda.objectregistry.registryservice.RegistryClient")));
                        } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                            _input = _ex.getInputStream();
                            String _id = _input.read_string();
                            // An unexpected user exception from the lookup is reported by its
                            // repository id only.
                            throw new java.rmi.UnexpectedException(_id);
                        } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                            continue;
                        }
                    } catch (org.omg.CORBA.SystemException _sysEx) {
                        throw javax.rmi.CORBA.Util.mapSystemException(_sysEx);
                    } finally {
                        _releaseReply(_input);
                    }

                }
            }
        } catch (javax.transaction.TransactionRolledbackException txEx) {
            throw new javax.ejb.EJBTransactionRolledbackException(null, txEx);
        } catch (java.rmi.RemoteException remoteEx) {
            throw new javax.ejb.EJBException(remoteEx);
        }
    }

    // Overload taking a String; its mangled name follows the same rule as deregister's String
    // overload.
    @Override
    public java.util.List register(java.util.List arg0, java.lang.String arg1) {
        try {
            while (true) {
                if (Util.isLocal(this)) {
                    // (List, String) gives register__java_util_List__CORBA_WStringValue, and the
                    // remote path below sends the same string.
                    ServantObject servantObject = _servant_preinvoke("register__java_util_List__CORBA_WStringValue",
                            com.jalrorio.oss.nasda.objectregistry.serviceapi.ObjectRegistryService.class);
                    if (servantObject != null) {
                        try {
                            // Only the list is copied, so changes the servant makes to it are not
                            // seen by the caller.
                            java.util.List cloneArg0 = (java.util.List) javax.rmi.CORBA.Util.copyObject(arg0, _orb());
                            return (java.util.List) javax.rmi.CORBA.Util.copyObject(
                                    ((com.jalrorio.oss.nasda.objectregistry.serviceapi.ObjectRegistryService) servantObject.servant)
                                            .register(cloneArg0, arg1), _orb());
                        } catch (Throwable throwable) {
                            Throwable copyThrowable = (Throwable) javax.rmi.CORBA.Util.copyObject(throwable, _orb());
                            throw javax.rmi.CORBA.Util.wrapException(copyThrowable);
                        } finally {
                            _servant_postinvoke(servantObject);
                        }
                    }
                } else {
                    org.omg.CORBA.portable.InputStream _input = null;
                    try {
                        try {
                            org.omg.CORBA.portable.OutputStream _output = (org.omg.CORBA.portable.OutputStream) _request(
                                    "register__java_util_List__CORBA_WStringValue", true);
                            org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _output;
                            // The list goes first as an abstract interface, then the String as a
                            // value, matching the parameter order.
                            javax.rmi.CORBA.Util.writeAbstractObject(_output, arg0);
                            _out.write_value(arg1,
                                    (java.lang.Class) stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
                            _input = _invoke(_output);
                            org.omg.CORBA_2_3.portable.InputStream _in = (org.omg.CORBA_2_3.portable.InputStream) _input;
                            return (java.util.List) _in.read_abstract_interface((java.lang.Class) listClass != null ? listClass
                                    : (listClass = loadClass("java.util.List")));
                        } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                            _input = _ex.getInputStream();
                            String _id = _input.read_string();
                            throw new java.rmi.UnexpectedException(_id);
                        } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                            // Retry after a remarshal request; the finally block releases the
                            // reply from the abandoned pass first.
                            continue;
                        }
                    } catch (org.omg.CORBA.SystemException _sysEx) {
                        throw javax.rmi.CORBA.Util.mapSystemException(_sysEx);
                    } finally {
                        _releaseReply(_input);
                    }

                }

            }
        } catch (javax.transaction.TransactionRolledbackException txEx) {
            throw new javax.ejb.EJBTransactionRolledbackException(null, txEx);
        } catch (java.rmi.RemoteException remoteEx) {
            throw new javax.ejb.EJBException(remoteEx);
        }
    }

    // Overload taking a RegistryClient; it takes the combined copy path and the mangled name that
    // ends in the client type.
    @Override
    public java.util.List register(java.util.List arg0,
            com.jalrorio.oss.nasda.objectregistry.registryservice.RegistryClient arg1) {
        try {
            while (true) {
                if (Util.isLocal(this)) {
                    // This name has to differ from the String overload's, or the receiver could
                    // not tell the two register calls apart.
                    ServantObject servantObject = _servant_preinvoke(
                            "register__java_util_List__com_jalrorio_oss_nasda_objectregistry_registryservice_RegistryClient",
                            com.jalrorio.oss.nasda.objectregistry.serviceapi.ObjectRegistryService.class);
                    if (servantObject != null) {
                        try {
                            // The copied array keeps argument order, so index 1 is cast back to
                            // RegistryClient below.
                            Object[] cloneArgs = javax.rmi.CORBA.Util.copyObjects(new Object[] { arg0, arg1 }, _orb());
                            java.util.List cloneArg0 = (java.util.List) cloneArgs[0];
                            com.jalrorio.oss.nasda.objectregistry.registryservice.RegistryClient cloneArg1 = (com.jalrorio.oss.nasda.objectregistry.registryservice.RegistryClient) cloneArgs[1];
                            return (java.util.List) javax.rmi.CORBA.Util.copyObject(
                                    ((com.jalrorio.oss.nasda.objectregistry.serviceapi.ObjectRegistryService) servantObject.servant)
                                            .register(cloneArg0, cloneArg1), _orb());
                        } catch (Throwable throwable) {
                            Throwable copyThrowable = (Throwable) javax.rmi.CORBA.Util.copyObject(throwable, _orb());
                            throw javax.rmi.CORBA.Util.wrapException(copyThrowable);
                        } finally {
                            _servant_postinvoke(servantObject);
                        }
                    }
                } else {
                    org.omg.CORBA.portable.InputStream _input = null;
                    try {
                        try {
                            org.omg.CORBA.portable.OutputStream _output = (org.omg.CORBA.portable.OutputStream) _request(
                                    "register__java_util_List__com_jalrorio_oss_nasda_objectregistry_registryservice_RegistryClient", true);
                            org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _output;
                            javax.rmi.CORBA.Util.writeAbstractObject(_output, arg0);
                            // Same Serializable cast as the other RegistryClient senders; a client
                            // that does not implement it fails here before the request is sent.
                            _out.write_value((java.io.Serializable) arg1,
                                    (java.lang.Class) registryClientClass != null ? registryClientClass
                                            : (registryClientClass = loadClass("com.jalrorio.oss.nasda.objectregistry.registryservice.RegistryClient")));
                            _input = _invoke(_output);
                            org.omg.CORBA_2_3.portable.InputStream _in = (org.omg.CORBA_2_3.portable.InputStream) _input;
                            return (java.util.List) _in.read_abstract_interface((java.lang.Class) listClass != null ? listClass
                                    : (listClass = loadClass("java.util.List")));
                        } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                            _input = _ex.getInputStream();
                            String _id = _input.read_string();
                            throw new java.rmi.UnexpectedException(_id);
                        } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                            continue;
                        }
                    } catch (org.omg.CORBA.SystemException _sysEx) {
                        // System exceptions from the ORB become RemoteExceptions here and are
                        // wrapped once more by the outer catch.
                        throw javax.rmi.CORBA.Util.mapSystemException(_sysEx);
                    } finally {
                        _releaseReply(_input);
                    }

                }
            }
        } catch (javax.transaction.TransactionRolledbackException txEx) {
            throw new javax.ejb.EJBTransactionRolledbackException(null, txEx);
        } catch (java.rmi.RemoteException remoteEx) {
            throw new javax.ejb.EJBException(remoteEx);
        }
    }

    // Loads a class by name with Class.forName and turns ClassNotFoundException into
    // NoClassDefFoundError; that Error is not caught by the stub methods and so reaches the
    // caller, after the reply stream has been released.
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    // Lazily loaded classes used when marshalling values
    static Class stringClass;
    // Null until a call first reads a List result; from then on every method reuses the loaded
    // class.
    static Class listClass;

    // Null until the first method that sends or reads a RegistryClient runs; getClient, findByDn,
    // findByGid and the RegistryClient overloads share it.
    static Class registryClientClass;

}
