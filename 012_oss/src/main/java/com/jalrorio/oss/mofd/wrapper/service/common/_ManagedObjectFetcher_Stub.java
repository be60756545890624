/*
 * Client-side RMI-IIOP proxy for the ManagedObjectFetcher remote interface: each of its three
 * remote methods either marshals the call over CORBA to a remote object or, when the target lives
 * in the same ORB, calls the servant directly. On the remote path arguments are written as
 * abstract objects, the reply is read back as an abstract interface, and user exceptions arrive as
 * an ApplicationException whose repository id picks the declared exception to rebuild and throw.
 * On the local path the servant is borrowed with _servant_preinvoke and handed back with
 * _servant_postinvoke, and arguments, results and thrown exceptions are copied through the ORB so
 * the caller sees pass-by-value behaviour as on a remote call. Class objects needed for
 * unmarshalling are looked up lazily through loadClass and cached in static fields shared by all
 * methods. The first two methods turn RemoteException into EJB runtime exceptions, while
 * getManagedObjects lets it propagate as declared.
 */
package com.jalrorio.oss.mofd.wrapper.service.common;

import com.jalrorio.oss.desktop.service.exception.DesktopServiceException;
import com.jalrorio.oss.nasda.access.irp.InvalidArgumentException;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.List;
import java.util.Map;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EJBTransactionRolledbackException;
import javax.naming.NamingException;
import javax.rmi.CORBA.Util;
import javax.transaction.TransactionRolledbackException;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

public class _ManagedObjectFetcher_Stub extends javax.rmi.CORBA.Stub
        implements com.jalrorio.oss.mofd.wrapper.service.common.ManagedObjectFetcher, java.rmi.Remote {
    /**
     * Repository id the ORB uses to identify the remote type this stub speaks for; it is returned
     * by _ids and must match the id the server side registers.
     */
    private static final String[] _type_ids = { "RMI:com.jalrorio.oss.mofd.wrapper.service.common.ManagedObjectFetcher:0000000000000000" };

    /**
     * Returns a clone so callers cannot alter the shared static array.
     */
    public String[] _ids() {
        return _type_ids.clone();
    }

    /**
     * Sends the list of inputs and returns the map the servant builds; the only checked exception
     * a caller can see is DesktopServiceException.
     */
    @SuppressWarnings("rawtypes")
    public java.util.Map getAllManagedObjects(@SuppressWarnings("rawtypes") java.util.List inputParam1) throws com.jalrorio.oss.desktop.service.exception.DesktopServiceException {
        // Remote failures are not declared here, so they surface as EJB exceptions
        try {
            if (!Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    try {
                        // Opens an output stream for the named operation; true tells the ORB a
                        // reply is expected, so _invoke will wait for it.
                        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) this._request("getAllManagedObjects", true);
                        // Written as an abstract object so the ORB can send the list either by
                        // value or as a reference, depending on its runtime type.
                        Util.writeAbstractObject(_out, inputParam1);
                        // Sends the request and blocks for the reply; a user exception from the
                        // server comes back as ApplicationException, and a request to resend as
                        // RemarshalException.
                        _in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(_out);
                        // The reply is decoded against the Map class, loaded once and cached in
                        // mapClass.
                        @SuppressWarnings({ "rawtypes" })
                        java.util.Map _result = (java.util.Map) _in.read_abstract_interface(mapClass != null ? mapClass :
                                (mapClass = _ManagedObjectFetcher_Stub.loadClass("java.util.Map")));
                        return _result;
                    } catch (ApplicationException appEx) {
                        // The exception's stream starts with the repository id string, so it is
                        // read first and the exception body follows it.
                        _in = (org.omg.CORBA_2_3.portable.InputStream) appEx.getInputStream();
                        String _id = _in.read_string();
                        // Two repository ids are accepted and both rebuild a
                        // DesktopServiceException from the stream.
                        if (_id.equals("IDL:com/jalrorio/oss/desktop/service/exception/DesktopServiceEx:1.0")) {
                            throw (com.jalrorio.oss.desktop.service.exception.DesktopServiceException) _in.read_value(desktopServiceExceptionClass != null ? desktopServiceExceptionClass :
                                    (desktopServiceExceptionClass = _ManagedObjectFetcher_Stub.loadClass("com.jalrorio.oss.desktop.service.exception.DesktopServiceException")));
                        } else if (_id.equals("IDL:com/jalrorio/oss/desktop/service/_exception/DesktopServiceEx:1.0")) {
                            throw (com.jalrorio.oss.desktop.service.exception.DesktopServiceException) _in.read_value(desktopServiceExceptionClass != null ? desktopServiceExceptionClass :
                                    (desktopServiceExceptionClass = _ManagedObjectFetcher_Stub.loadClass("com.jalrorio.oss.desktop.service.exception.DesktopServiceException")));
                        } else {
                            // Any other id is not declared by this method; UnexpectedException is
                            // a RemoteException, so the outer catch turns it into an EJBException.
                            throw new UnexpectedException(_id);
                        }
                    } catch (RemarshalException remarshalEx) {
                        // Resending means running the whole call again, which repeats the isLocal
                        // check and may take the local path this time.
                        return this.getAllManagedObjects(inputParam1);
                    }
                } catch (SystemException sysEx) {
                    // A CORBA system exception is mapped to its RMI counterpart; if that is a
                    // RemoteException, the outer catches convert it to an EJB exception.
                    throw Util.mapSystemException(sysEx);
                } finally {
                    // Runs on success and on every failure, so the reply stream is released even
                    // after an exception body was read from it.
                    this._releaseReply(_in);
                }
            } else {
                // Asks for the servant in this process, checked against the ManagedObjectFetcher
                // interface class.
                ServantObject _so = this._servant_preinvoke("getAllManagedObjects", managedObjectFetcherClass != null ? managedObjectFetcherClass :
                        (managedObjectFetcherClass = _ManagedObjectFetcher_Stub.loadClass("com.jalrorio.oss.mofd.wrapper.service.common.ManagedObjectFetcher")));
                // A null servant means the local call cannot be made now, so the method starts
                // over and re-checks where the object lives.
                if (_so == null) {
                    return this.getAllManagedObjects(inputParam1);
                } else {
                    try {
                        // The argument is copied so the servant works on its own list and cannot
                        // change the caller's one, as with a remote call.
                        List<String> _arg0_copy = (List<String>) Util.copyObject(inputParam1, this._orb());
                        // The result is copied back for the same reason, so caller and servant
                        // never share the map.
                        @SuppressWarnings({ "rawtypes" })
                        Map _result = (Map) Util.copyObject(((ManagedObjectFetcher) _so.servant).getAllManagedObjects(_arg0_copy), this._orb());
                        return _result;
                    } catch (Throwable _ex) {
                        // The thrown object is copied too, then matched against the declared
                        // exception type.
                        Throwable copiedEx = (Throwable) Util.copyObject(_ex, this._orb());
                        if (copiedEx instanceof DesktopServiceException) {
                            throw (DesktopServiceException) copiedEx;
                        } else {
                            // Anything else is wrapped by Util.wrapException into a
                            // RemoteException, which the outer catches then convert.
                            throw Util.wrapException(copiedEx);
                        }
                    } finally {
                        // Must pair with the preinvoke above; being in finally it also runs when
                        // the servant throws.
                        this._servant_postinvoke(_so);
                    }
                }
            }
        } catch (TransactionRolledbackException rolledBackEx) {
            // Caught before its superclass RemoteException so a rolled-back transaction keeps its
            // own EJB type; swapping the two catches would reduce it to a plain EJBException.
            throw new EJBTransactionRolledbackException(null, rolledBackEx);
        } catch (RemoteException remoteEx) {
            throw new EJBException(remoteEx);
        }
    }

    /**
     * Returns a list from the servant without any argument, with the same error handling as
     * getAllManagedObjects.
     */
    @SuppressWarnings("rawtypes")
    public java.util.List getAllDirectlyIntegratedOperationalAgents() throws com.jalrorio.oss.desktop.service.exception.DesktopServiceException {
        // Remote failures are not declared here, so they surface as EJB exceptions
        try {
            if (!Util.isLocal(this)) {
                InputStream _in = null;

                try {
                    try {
                        // Nothing is written after the operation name because the call takes no
                        // arguments.
                        OutputStream _out = (OutputStream) this._request("getAllDirectlyIntegratedOperationalAgents", true);
                        _in = (InputStream) this._invoke(_out);
                        // Decoded against the List class, cached in listClass and shared with
                        // getManagedObjects.
                        @SuppressWarnings({ "rawtypes" })
                        List _result = (List) _in.read_abstract_interface(listClass != null ? listClass :
                                (listClass = _ManagedObjectFetcher_Stub.loadClass("java.util.List")));
                        return _result;
                    } catch (ApplicationException appEx) {
                        _in = (InputStream) appEx.getInputStream();
                        String _id = _in.read_string();
                        // Same two accepted repository ids as in getAllManagedObjects, both
                        // rebuilding DesktopServiceException.
                        if (_id.equals("IDL:com/jalrorio/oss/desktop/service/exception/DesktopServiceEx:1.0")) {
                            throw (DesktopServiceException) _in.read_value(desktopServiceExceptionClass != null ? desktopServiceExceptionClass :
                                    (desktopServiceExceptionClass = _ManagedObjectFetcher_Stub.loadClass("com.jalrorio.oss.desktop.service.exception.DesktopServiceException")));
                        } else if (_id.equals("IDL:com/jalrorio/oss/desktop/service/_exception/DesktopServiceEx:1.0")) {
                            throw (DesktopServiceException) _in.read_value(desktopServiceExceptionClass != null ? desktopServiceExceptionClass :
                                    (desktopServiceExceptionClass = _ManagedObjectFetcher_Stub.loadClass("com.jalrorio.oss.desktop.service.exception.DesktopServiceException")));
                        } else {
                            throw new UnexpectedException(_id);
                        }
                    } catch (RemarshalException remarshalEx) {
                        // Resend by starting the whole call again.
                        return this.getAllDirectlyIntegratedOperationalAgents();
                    }
                } catch (SystemException sysEx) {
                    throw Util.mapSystemException(sysEx);
                } finally {
                    this._releaseReply(_in);
                }
            } else {
                ServantObject _so = this._servant_preinvoke("getAllDirectlyIntegratedOperationalAgents", managedObjectFetcherClass != null ? managedObjectFetcherClass :
                        (managedObjectFetcherClass = _ManagedObjectFetcher_Stub.loadClass("com.jalrorio.oss.mofd.wrapper.service.common.ManagedObjectFetcher")));
                if (_so == null) {
                    // No servant available right now, so the call starts over.
                    return this.getAllDirectlyIntegratedOperationalAgents();
                } else {
                    try {
                        // No argument to copy; only the returned list is copied so the caller gets
                        // its own instance.
                        List _result = (List) Util.copyObject(((ManagedObjectFetcher) _so.servant).getAllDirectlyIntegratedOperationalAgents(), this._orb());
                        return _result;
                    } catch (Throwable _ex) {
                        // Copied before matching, so the rethrown exception does not share state
                        // with the servant's.
                        Throwable copiedEx = (Throwable) Util.copyObject(_ex, this._orb());
                        if (copiedEx instanceof DesktopServiceException) {
                            throw (DesktopServiceException) copiedEx;
                        } else {
                            throw Util.wrapException(copiedEx);
                        }
                    } finally {
                        this._servant_postinvoke(_so);
                    }
                }
            }
        } catch (TransactionRolledbackException rolledBackEx) {
            // Same ordering rule as above: the subclass catch must come first.
            throw new EJBTransactionRolledbackException(null, rolledBackEx);
        } catch (RemoteException remoteEx) {
            throw new EJBException(remoteEx);
        }
    }

    /**
     * Declares RemoteException itself, so unlike the two methods above it does not convert remote
     * failures into EJB exceptions.
     */
    @SuppressWarnings("rawtypes")
    public java.util.List getManagedObjects(@SuppressWarnings("rawtypes") java.util.List inputParam1) throws ClassCastException, java.rmi.RemoteException, com.jalrorio.oss.nasda.access.irp.InvalidArgumentException, javax.naming.NamingException, javax.ejb.CreateException, DesktopServiceException {
        // Remote and local paths follow the same steps as getAllManagedObjects, with a longer list
        // of declared exceptions.
        if (!Util.isLocal(this)) {
            org.omg.CORBA_2_3.portable.InputStream _in = null;
            try {
                try {
                    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) this._request("getManagedObjects", true);
                    Util.writeAbstractObject(_out, inputParam1);
                    _in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(_out);
                    @SuppressWarnings({ "rawtypes" })
                    java.util.List _result = (java.util.List) _in.read_abstract_interface(listClass != null ? listClass :
                            (listClass = _ManagedObjectFetcher_Stub.loadClass("java.util.List")));
                    return _result;
                } catch (ApplicationException appEx) {
                    _in = (org.omg.CORBA_2_3.portable.InputStream) appEx.getInputStream();
                    // The repository id picks which of the declared exception classes the body is
                    // read as; the ids differ, so the order of checks does not change the result.
                    String _id = _in.read_string();
                    if (_id.equals("IDL:java/lang/ClassCastEx:1.0")) {
                        throw (java.lang.ClassCastException) _in.read_value(classCastExceptionClass != null ? classCastExceptionClass :
                                (classCastExceptionClass = _ManagedObjectFetcher_Stub.loadClass("java.lang.ClassCastException")));
                    } else if (_id.equals("IDL:com/jalrorio/oss/nasda/access/irp/InvalidArgumentEx:1.0")) {
                        throw (com.jalrorio.oss.nasda.access.irp.InvalidArgumentException) _in.read_value(invalidArgumentExceptionClass != null ? invalidArgumentExceptionClass :
                                (invalidArgumentExceptionClass = _ManagedObjectFetcher_Stub.loadClass("com.jalrorio.oss.nasda.access.irp.InvalidArgumentException")));
                    } else if (_id.equals("IDL:javax/naming/NamingEx:1.0")) {
                        throw (javax.naming.NamingException) _in.read_value(namingExceptionClass != null ? namingExceptionClass :
                                (namingExceptionClass = _ManagedObjectFetcher_Stub.loadClass("javax.naming.NamingException")));
                    } else if (_id.equals("IDL:javax/ejb/CreateEx:1.0")) {
                        throw (javax.ejb.CreateException) _in.read_value(createExceptionClass != null ? createExceptionClass :
                                (createExceptionClass = _ManagedObjectFetcher_Stub.loadClass("javax.ejb.CreateException")));
                    } else if (_id.equals("IDL:com/jalrorio/oss/desktop/service/exception/DesktopServiceEx:1.0")) {
                        throw (com.jalrorio.oss.desktop.service.exception.DesktopServiceException) _in.read_value(desktopServiceExceptionClass != null ? desktopServiceExceptionClass :
                                (desktopServiceExceptionClass = _ManagedObjectFetcher_Stub.loadClass("com.jalrorio.oss.desktop.service.exception.DesktopServiceException")));
                    } else if (_id.equals("IDL:com/jalrorio/oss/desktop/service/_exception/DesktopServiceEx:1.0")) {
                        throw (com.jalrorio.oss.desktop.service.exception.DesktopServiceException) _in.read_value(desktopServiceExceptionClass != null ? desktopServiceExceptionClass :
                                (desktopServiceExceptionClass = _ManagedObjectFetcher_Stub.loadClass("com.jalrorio.oss.desktop.service.exception.DesktopServiceException")));
                    } else {
                        // An undeclared id reaches the caller as UnexpectedException, a
                        // RemoteException this method declares.
                        throw new UnexpectedException(_id);
                    }
                } catch (RemarshalException remarshalEx) {
                    return this.getManagedObjects(inputParam1);
                }
            } catch (SystemException sysEx) {
                // The mapped exception reaches the caller directly, since RemoteException is
                // declared here.
                throw Util.mapSystemException(sysEx);
            } finally {
                // Releases the reply stream on every outcome, as in the other methods.
                this._releaseReply(_in);
            }
        } else {
            ServantObject _so = this._servant_preinvoke("getManagedObjects", managedObjectFetcherClass != null ? managedObjectFetcherClass :
                    (managedObjectFetcherClass = _ManagedObjectFetcher_Stub.loadClass("com.jalrorio.oss.mofd.wrapper.service.common.ManagedObjectFetcher")));
            if (_so == null) {
                return this.getManagedObjects(inputParam1);
            } else {
                try {
                    // The input list is copied before the servant sees it.
                    List<String> _arg0_copy = (List<String>) Util.copyObject(inputParam1, this._orb());
                    @SuppressWarnings({ "rawtypes" })
                    List _result = (List) Util.copyObject(((ManagedObjectFetcher) _so.servant).getManagedObjects(_arg0_copy), this._orb());
                    return _result;
                } catch (Throwable _ex) {
                    // The exception is copied before it is matched, as on the other local paths.
                    Throwable copiedEx = (Throwable) Util.copyObject(_ex, this._orb());
                    // Checks use instanceof, so a subclass of a declared type is rethrown
                    // unchanged by the first branch it fits.
                    if (copiedEx instanceof ClassCastException) {
                        throw (ClassCastException) copiedEx;
                    } else if (copiedEx instanceof InvalidArgumentException) {
                        throw (InvalidArgumentException) copiedEx;
                    } else if (copiedEx instanceof NamingException) {
                        throw (NamingException) copiedEx;
                    } else if (copiedEx instanceof CreateException) {
                        throw (CreateException) copiedEx;
                    } else if (copiedEx instanceof DesktopServiceException) {
                        throw (DesktopServiceException) copiedEx;
                    } else {
                        // Only exceptions outside the declared types are wrapped into a
                        // RemoteException.
                        throw Util.wrapException(copiedEx);
                    }
                } finally {
                    this._servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Lazily filled Class caches: each starts null, is set by loadClass on first use and then
     * reused by every method that needs the same class.
     */
    @SuppressWarnings("rawtypes")
    static Class mapClass;
    static Class desktopServiceExceptionClass;
    static Class managedObjectFetcherClass;
    @SuppressWarnings("rawtypes")
    static Class listClass;
    static Class classCastExceptionClass;
    static Class invalidArgumentExceptionClass;
    static Class namingExceptionClass;
    static Class createExceptionClass;

    /**
     * Resolves a class by name with Class.forName, which uses the class loader that loaded this
     * stub.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException notFound) {
            // Turned into an Error so the lazy lookups inside expressions need no
            // checked-exception handling.
            throw new NoClassDefFoundError(notFound.getMessage());
        }
    }
}
