/*
 * Client-side RMI-IIOP stub for a home interface that creates alarm-monitor sessions and also
 * offers the usual EJB home operations. Each method first asks Util.isLocal whether the target can
 * be reached in this VM. On the remote path it builds a request with _request, sends it with
 * _invoke and reads the reply. Application exceptions are matched by repository id to the declared
 * checked exceptions, system exceptions go through Util.mapSystemException, and a
 * RemarshalException makes the method call itself again. On the local path it takes the co-located
 * servant from _servant_preinvoke, calls it directly with values passed through Util.copyObject,
 * and always ends with _servant_postinvoke. Class objects needed for narrowing, value reads and
 * the servant check are resolved by loadClass on first use and cached in static fields that all
 * stub instances share.
 */
package org.omg.stub.javax.oss.fault;

import java.rmi.UnexpectedException;

import javax.oss.fault.JVTAlarmMonitorSessionHome;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;

/**
 * Implements the home interface by sending each call either across IIOP or straight to a servant
 * in the same VM, with the remote delegate supplied by the Stub base class.
 */
public class _JVTAlarmMonitorSessionHome_Stub extends Stub implements JVTAlarmMonitorSessionHome {

    /**
     * Repository ids for the home interface and for EJBHome, which it extends; the ORB compares
     * the object's type against these during checks such as is_a.
     */
    private static final String[] _type_ids = {
        "RMI:javax.oss.fault.JVTAlarmMonitorSessionHome:0000000000000000",
        "RMI:javax.ejb.EJBHome:0000000000000000"
    };

    /**
     * Returns the shared static array that every instance of this stub reports.
     */
    public String[] _ids() {
        return _type_ids;
    }

    /**
     * Resolves to a remote request named "create" with no arguments, or to a direct call on a
     * local servant; either way the caller receives a session typed by narrowing or copying.
     */
    public javax.oss.fault.JVTAlarmMonitorSession create() throws java.rmi.RemoteException, javax.ejb.CreateException {
        // This test runs again on every retry, so a call may begin on one path and end on the
        // other.
        if (!Util.isLocal(this)) {
            try {
                InputStream $in = null;
                try {
                    // The second argument true means a reply is expected, so _invoke waits for the
                    // result.
                    org.omg.CORBA.portable.OutputStream $out =
                            _request("create", true);

                    $in = (InputStream) _invoke($out);
                    // The reply holds an object reference; narrow checks it and casts it to the
                    // session interface, loading that class the first time and reusing it
                    // afterwards.
                    javax.oss.fault.JVTAlarmMonitorSession $result =
                            (javax.oss.fault.JVTAlarmMonitorSession) PortableRemoteObject.narrow(
                            $in.read_Object(),
                            sessionClass != null ? sessionClass
                            : (sessionClass = loadClass(
                            "javax.oss.fault.JVTAlarmMonitorSession")));

                    return $result;
                } catch (ApplicationException $ex) {
                    // An application exception reply begins with the repository id string,
                    // followed by the marshalled exception value.
                    $in = (InputStream) $ex.getInputStream();
                    String $_id = $in.read_string();

                    // CreateException is the only id mapped back to a declared type; any other id
                    // becomes an UnexpectedException that carries the id as its message.
                    if ($_id.equals("IDL:javax/ejb/CreateEx:1.0"))
                        throw (javax.ejb.CreateException) $in.read_value(
                                createExceptionClass != null ? createExceptionClass
                                : (createExceptionClass = loadClass(
                                "javax.ejb.CreateException")));
                    else
                        throw new UnexpectedException($_id);
                } catch (RemarshalException $rm) {
                    // The ORB asks for the request to be sent again, so the method calls itself
                    // and rebuilds the whole request, including the isLocal test.
                    return create();
                } finally {
                    // Runs on success, on exception and on retry; $in is still null when _invoke
                    // failed before any reply stream existed.
                    _releaseReply($in);
                }
            } catch (SystemException $ex) {
                // Turns a CORBA system exception into the matching java.rmi RemoteException
                // subtype that the method declares.
                throw Util.mapSystemException($ex);
            }
        } else {
            // Asks the ORB for the co-located servant and checks that it is an instance of the
            // home interface.
            ServantObject $so =
                    _servant_preinvoke("create",
                    homeClass != null ? homeClass
                    : (homeClass = loadClass(
                    "javax.oss.fault.JVTAlarmMonitorSessionHome")));


            // A null result means the servant cannot be used locally at this moment; calling again
            // repeats the isLocal test and may take the remote path.
            if ($so == null) {
                return create();
            }
            try {
                javax.oss.fault.JVTAlarmMonitorSession $result =
                        (javax.oss.fault.JVTAlarmMonitorSession) Util.copyObject(((javax.oss.fault.JVTAlarmMonitorSessionHome) $so.servant).create(),
                        _orb());
                return $result;
            } catch (Throwable $ex) {
                // The thrown exception is copied as well; a CreateException is rethrown unchanged,
                // and anything else passes through Util.wrapException into the form a remote
                // client would see.
                Throwable $exCopy =
                        (Throwable) Util.copyObject($ex, _orb());
                if ($exCopy instanceof javax.ejb.CreateException) {
                    throw (javax.ejb.CreateException) $exCopy;
                }
                throw Util.wrapException($exCopy);
            } finally {
                // Every successful preinvoke has to be paired with this call, so it runs even when
                // the servant throws.
                _servant_postinvoke($so);
            }
        }
    }

    /**
     * The operation name is the IDL attribute accessor for the metadata, and the result is read as
     * a valuetype rather than as an object reference.
     */
    public javax.ejb.EJBMetaData getEJBMetaData() throws java.rmi.RemoteException {
        if (!Util.isLocal(this)) {
            try {
                InputStream $in = null;
                try {
                    org.omg.CORBA.portable.OutputStream $out =
                            _request("_get_EJBMetaData", true);

                    $in = (InputStream) _invoke($out);
                    javax.ejb.EJBMetaData $result =
                            (javax.ejb.EJBMetaData) $in.read_value(
                            ejbMetaDataClass != null ? ejbMetaDataClass
                            : (ejbMetaDataClass = loadClass(
                            "javax.ejb.EJBMetaData")));
                    return $result;
                } catch (ApplicationException $ex) {
                    $in = (InputStream) $ex.getInputStream();
                    String $_id = $in.read_string();
                    // No checked exception is declared here, so every application exception id is
                    // reported as an UnexpectedException.
                    throw new UnexpectedException($_id);
                } catch (RemarshalException $rm) {
                    return getEJBMetaData();
                } finally {
                    _releaseReply($in);
                }
            } catch (SystemException $ex) {
                throw Util.mapSystemException($ex);
            }
        } else {
            ServantObject $so =
                    _servant_preinvoke("_get_EJBMetaData",
                    homeClass != null ? homeClass
                    : (homeClass = loadClass(
                    "javax.oss.fault.JVTAlarmMonitorSessionHome")));

            if ($so == null) {
                // Retries through the full method when no local servant is available.
                return getEJBMetaData();
            }
            try {
                javax.ejb.EJBMetaData $result =
                        (javax.ejb.EJBMetaData) Util.copyObject(((javax.oss.fault.JVTAlarmMonitorSessionHome) $so.servant).getEJBMetaData(),
                        _orb());
                return $result;
            } catch (Throwable $ex) {
                Throwable $exCopy =
                        (Throwable) Util.copyObject($ex, _orb());
                throw Util.wrapException($exCopy);
            } finally {
                _servant_postinvoke($so);
            }
        }
    }

    /**
     * Fetches the home handle through its attribute accessor "_get_homeHandle".
     */
    public javax.ejb.HomeHandle getHomeHandle() throws java.rmi.RemoteException {
        if (!Util.isLocal(this)) {
            try {
                InputStream $in = null;
                try {
                    org.omg.CORBA.portable.OutputStream $out =
                            _request("_get_homeHandle", true);

                    $in = (InputStream) _invoke($out);
                    javax.ejb.HomeHandle $result =
                            (javax.ejb.HomeHandle) $in.read_abstract_interface();
                    return $result;
                } catch (ApplicationException $ex) {
                    $in = (InputStream) $ex.getInputStream();
                    String $_id = $in.read_string();
                    throw new UnexpectedException($_id);
                } catch (RemarshalException $rm) {
                    return getHomeHandle();
                } finally {
                    _releaseReply($in);
                }
            } catch (SystemException $ex) {
                throw Util.mapSystemException($ex);
            }
        } else {
            ServantObject $so =
                    _servant_preinvoke("_get_homeHandle",
                    homeClass != null ? homeClass
                    : (homeClass = loadClass(
                    "javax.oss.fault.JVTAlarmMonitorSessionHome")));

            if ($so == null) {
                return getHomeHandle();
            }
            try {
                javax.ejb.HomeHandle $result =
                        (javax.ejb.HomeHandle) Util.copyObject(((javax.oss.fault.JVTAlarmMonitorSessionHome) $so.servant).getHomeHandle(),
                        _orb());
                return $result;
            } catch (Throwable $ex) {
                Throwable $exCopy =
                        (Throwable) Util.copyObject($ex, _orb());
                throw Util.wrapException($exCopy);
            } finally {
                _servant_postinvoke($so);
            }
        }
    }

    /**
     * The operation name includes the parameter type so it differs from the Handle overload below,
     * which shares the method name remove.
     */
    public void remove(java.lang.Object key) throws java.rmi.RemoteException, javax.ejb.RemoveException {
        if (!Util.isLocal(this)) {
            try {
                InputStream $in = null;
                try {
                    org.omg.CORBA.portable.OutputStream $out =
                            _request("remove__java_lang_Object", true);
                    // The key has static type Object, so it is written as a CORBA any that records
                    // its own type code.
                    Util.writeAny($out, key);

                    _invoke($out);
                    return;
                } catch (ApplicationException $ex) {
                    $in = (InputStream) $ex.getInputStream();
                    String $_id = $in.read_string();

                    // Handled the same way as in create, except that the recognised id is
                    // RemoveException.
                    if ($_id.equals("IDL:javax/ejb/RemoveEx:1.0"))
                        throw (javax.ejb.RemoveException) $in.read_value(
                                removeExceptionClass != null ? removeExceptionClass
                                : (removeExceptionClass = loadClass(
                                "javax.ejb.RemoveException")));
                    else
                        throw new UnexpectedException($_id);
                } catch (RemarshalException $rm) {
                    // After the retry returns, control passes through finally and leaves the
                    // method because it returns void.
                    remove(key);
                } finally {
                    _releaseReply($in);
                }
            } catch (SystemException $ex) {
                throw Util.mapSystemException($ex);
            }
        } else {
            ServantObject $so =
                    _servant_preinvoke("remove__java_lang_Object",
                    homeClass != null ? homeClass
                    : (homeClass = loadClass(
                    "javax.oss.fault.JVTAlarmMonitorSessionHome")));

            if ($so == null) {
                // The explicit return stops the retried call from going on to use a null servant.
                remove(key);
                return;
            }
            try {
                // The key is copied before the servant sees it, so changes the servant makes do
                // not reach the caller's object.
                java.lang.Object $theKey =
                        (java.lang.Object) Util.copyObject(key, _orb());
                ((javax.oss.fault.JVTAlarmMonitorSessionHome) $so.servant).remove($theKey);
            } catch (Throwable $ex) {
                Throwable $exCopy =
                        (Throwable) Util.copyObject($ex, _orb());
                if ($exCopy instanceof javax.ejb.RemoveException) {
                    throw (javax.ejb.RemoveException) $exCopy;
                }
                throw Util.wrapException($exCopy);
            } finally {
                _servant_postinvoke($so);
            }
        }
    }

    /**
     * Same flow as the Object overload, but the handle is sent as an abstract interface.
     */
    public void remove(javax.ejb.Handle handle) throws java.rmi.RemoteException, javax.ejb.RemoveException {
        if (!Util.isLocal(this)) {
            try {
                InputStream $in = null;
                try {
                    org.omg.CORBA.portable.OutputStream $out =
                            _request("remove__javax_ejb_Handle", true);
                    // writeAbstractObject writes the handle either as an object reference or as a
                    // value, depending on what it is at runtime.
                    Util.writeAbstractObject($out, handle);

                    _invoke($out);
                    return;
                } catch (ApplicationException $ex) {
                    $in = (InputStream) $ex.getInputStream();
                    String $_id = $in.read_string();

                    if ($_id.equals("IDL:javax/ejb/RemoveEx:1.0"))
                        throw (javax.ejb.RemoveException) $in.read_value(
                                removeExceptionClass != null ? removeExceptionClass
                                : (removeExceptionClass = loadClass(
                                "javax.ejb.RemoveException")));
                    else
                        throw new UnexpectedException($_id);
                } catch (RemarshalException $rm) {
                    remove(handle);
                } finally {
                    _releaseReply($in);
                }
            } catch (SystemException $ex) {
                throw Util.mapSystemException($ex);
            }
        } else {
            ServantObject $so =
                    _servant_preinvoke("remove__javax_ejb_Handle",
                    homeClass != null ? homeClass
                    : (homeClass = loadClass(
                    "javax.oss.fault.JVTAlarmMonitorSessionHome")));

            if ($so == null) {
                remove(handle);
                return;
            }
            try {
                // The copied handle is passed to the servant in place of the caller's original.
                javax.ejb.Handle $theKey =
                        (javax.ejb.Handle) Util.copyObject(handle, _orb());
                ((javax.oss.fault.JVTAlarmMonitorSessionHome) $so.servant).remove($theKey);
            } catch (Throwable $ex) {
                Throwable $exCopy =
                        (Throwable) Util.copyObject($ex, _orb());
                if ($exCopy instanceof javax.ejb.RemoveException) {
                    throw (javax.ejb.RemoveException) $exCopy;
                }
                throw Util.wrapException($exCopy);
            } finally {
                _servant_postinvoke($so);
            }
        }
    }

    /**
     * Uses Class.forName and rethrows a missing class as NoClassDefFoundError, which is unchecked,
     * so callers need no extra throws clause.
     */
    static java.lang.Class loadClass(java.lang.String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException ex) {
            throw new java.lang.NoClassDefFoundError(ex.getMessage());
        }
    }

    // Class references, resolved lazily on first use
    static java.lang.Class removeExceptionClass;
    /**
     * Used by all five local paths as the type _servant_preinvoke checks the servant against.
     */
    static java.lang.Class homeClass;
    static java.lang.Class ejbMetaDataClass;
    /**
     * Used only by create to narrow the returned reference.
     */
    static java.lang.Class sessionClass;
    static java.lang.Class createExceptionClass;
}
