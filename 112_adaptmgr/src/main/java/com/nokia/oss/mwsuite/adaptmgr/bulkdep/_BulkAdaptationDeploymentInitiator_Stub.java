/*
 * Client-side RMI-IIOP proxy for a bulk adaptation deployment bean: it forwards the EJBObject
 * calls and both initiateBulkDeployment overloads either over CORBA or straight to a servant in
 * the same ORB. While the target is remote, each method builds a request by operation name,
 * marshals its arguments, invokes, and unmarshals the reply, retrying on RemarshalException and
 * turning CORBA system exceptions into RemoteExceptions. When the target is local, it borrows the
 * servant through _servant_preinvoke and copies arguments, results and exceptions through the ORB
 * so callers keep pass-by-value behaviour, then releases the servant. The static Class fields are
 * shared lazy caches filled by classForName on first use.
 */
package com.nokia.oss.mwsuite.adaptmgr.bulkdep;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.EJBObject;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Implements the remote business interface, so callers hold this stub as a plain
 * BulkAdaptationDeploymentInitiator and never see the CORBA plumbing.
 */
public class _BulkAdaptationDeploymentInitiator_Stub extends Stub implements BulkAdaptationDeploymentInitiator {


    //
    // Definition of this interface's _type_ids field
    //
    private static final String[] _type_ids = {"RMI:com.nokia.oss.mwsuite.adaptmgr.bulkdep.BulkAdaptationDeploymentInitiator:0000000000000000",
                    "RMI:javax.ejb.EJBObject:0000000000000000"
    };

    /**
     * Returns a copy so a caller cannot alter the shared static array; the bean interface id comes
     * before the EJBObject id.
     */
    public String[] _ids() {
        return (String[]) _type_ids.clone();
    }

    /**
     * Lazily filled class caches: each stays null until the first call that needs it, then holds
     * the looked-up Class for later calls.
     */
    static Class taskClass;
    static Class ejbHomeClass;
    static Class initiatorClass;
    static Class statusClass;
    static Class removeExceptionClass;
    
    /**
     * A missing class becomes a NoClassDefFoundError, which is unchecked, so the caching
     * expressions need no checked-exception handling.
     */
    static Class classForName(String className) {
        try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
    }
    

    /**
     * Asks the bean for its home; the reply is an object reference narrowed to EJBHome.
     */
    public javax.ejb.EJBHome getEJBHome() throws RemoteException {

        // A RemarshalException retries the request
        while (!Util.isLocal(this)) {
            try {
                InputStream in = null;

                try {
                    // The second argument, true, asks for a reply, which the return value needs.
                    org.omg.CORBA.portable.OutputStream $out = _request("_get_EJBHome",
                                                                        true);
                    in = (InputStream) _invoke($out);
                    // read_Object yields a bare CORBA reference, so narrow is needed before the
                    // cast to EJBHome can succeed.
                    return (javax.ejb.EJBHome) PortableRemoteObject
                                                       .narrow(in.read_Object(),
                                                               ((ejbHomeClass != null)
                                                                       ? ejbHomeClass
                                                                       : (ejbHomeClass = classForName("javax.ejb.EJBHome"))));
                } catch (ApplicationException $ex) {
                    in = (InputStream) $ex.getInputStream();
                    // An application-exception reply starts with the repository id; this operation
                    // declares none, so any id ends as UnexpectedException.
                    String $_id = in.read_string();
                    throw new UnexpectedException($_id);
                } catch (RemarshalException $rm) {} finally {
                    // Runs after success, failure and remarshal alike, so each attempt's reply
                    // stream is released before the loop retries or the method exits.
                    _releaseReply(in);
                }
            } catch (SystemException $ex) {
                // Throwing here leaves the loop, so a system exception is never retried, unlike
                // RemarshalException, whose empty catch lets the while loop send the request
                // again.
                throw Util.mapSystemException($ex);
            }
        }

        // Reached only when Util.isLocal is true; passing the interface class lets the ORB check
        // that the servant can serve this call.
        ServantObject $so = _servant_preinvoke("_get_EJBHome",
                                               ((initiatorClass != null)
                                                       ? initiatorClass
                                                       : (initiatorClass = classForName("com.nokia.oss.mwsuite.adaptmgr.bulkdep.BulkAdaptationDeploymentInitiator"))));

        // A null ServantObject means the local servant cannot take this call, so the method starts
        // over; the fresh isLocal check may now send it remotely.
        if ($so == null) {
            return getEJBHome();
        }

        try {
            javax.ejb.EJBHome $result = ((BulkAdaptationDeploymentInitiator) $so.servant)
                                                .getEJBHome();

            // The result is copied so the caller and the bean share no mutable state, as they
            // would not over the wire.
            return (javax.ejb.EJBHome) Util.copyObject($result, _orb());
        } catch (Throwable $ex) {
            // The exception is copied for the same reason, then wrapException maps it to what a
            // remote caller would receive.
            Throwable $exCopy = (Throwable) Util.copyObject($ex, _orb());
            throw Util.wrapException($exCopy);
        } finally {
            // Every successful preinvoke must be matched by this postinvoke, whether the servant
            // returned or threw.
            _servant_postinvoke($so);
        }

    }

    /**
     * Same flow as getEJBHome, but uses CORBA 2.3 streams because the handle is read as an
     * abstract interface, which may arrive as a value or a reference.
     */
    public javax.ejb.Handle getHandle() throws RemoteException {

        while (!Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream in = null;

                try {
                    org.omg.CORBA.portable.OutputStream $out = _request("_get_handle",
                                                                        true);
                    in = (org.omg.CORBA_2_3.portable.InputStream) _invoke($out);
                    return (javax.ejb.Handle) in.read_abstract_interface();
                } catch (ApplicationException $ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream();
                    String $_id = in.read_string();
                    throw new UnexpectedException($_id);
                } catch (RemarshalException $rm) {} finally {
                    _releaseReply(in);
                }
            } catch (SystemException $ex) {
                throw Util.mapSystemException($ex);
            }
        }

        ServantObject $so = _servant_preinvoke("_get_handle",
                                               ((initiatorClass != null)
                                                       ? initiatorClass
                                                       : (initiatorClass = classForName("com.nokia.oss.mwsuite.adaptmgr.bulkdep.BulkAdaptationDeploymentInitiator"))));

        if ($so == null) {
            return getHandle();
        }

        try {
            javax.ejb.Handle $result = ((BulkAdaptationDeploymentInitiator) $so.servant)
                                               .getHandle();

            return (javax.ejb.Handle) Util.copyObject($result, _orb());
        } catch (Throwable $ex) {
            Throwable $exCopy = (Throwable) Util.copyObject($ex, _orb());
            throw Util.wrapException($exCopy);
        } finally {
            _servant_postinvoke($so);
        }

    }

    /**
     * The key's type is not fixed by the interface, so readAny decodes whatever type the reply
     * carries.
     */
    public Object getPrimaryKey() throws RemoteException {

        while (!Util.isLocal(this)) {
            try {
                InputStream in = null;

                try {
                    org.omg.CORBA.portable.OutputStream $out = _request("_get_primaryKey",
                                                                        true);
                    in = (InputStream) _invoke($out);
                    return javax.rmi.CORBA.Util.readAny(in);
                } catch (ApplicationException $ex) {
                    in = (InputStream) $ex.getInputStream();
                    String $_id = in.read_string();
                    throw new UnexpectedException($_id);
                } catch (RemarshalException $rm) {} finally {
                    _releaseReply(in);
                }
            } catch (SystemException $ex) {
                throw Util.mapSystemException($ex);
            }
        }

        ServantObject $so = _servant_preinvoke("_get_primaryKey",
                                               ((initiatorClass != null)
                                                       ? initiatorClass
                                                       : (initiatorClass = classForName("com.nokia.oss.mwsuite.adaptmgr.bulkdep.BulkAdaptationDeploymentInitiator"))));

        if ($so == null) {
            return getPrimaryKey();
        }

        try {
            Object $result = ((BulkAdaptationDeploymentInitiator) $so.servant)
                                     .getPrimaryKey();

            return (Object) Util.copyObject($result, _orb());
        } catch (Throwable $ex) {
            Throwable $exCopy = (Throwable) Util.copyObject($ex, _orb());
            throw Util.wrapException($exCopy);
        } finally {
            _servant_postinvoke($so);
        }

    }

    /**
     * The "__" suffix in the operation name marks the no-argument overload apart from the BulkTask
     * one.
     */
    public BulkDeploymentStatus initiateBulkDeployment()
        throws RemoteException {

        while (!Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream in = null;

                try {
                    org.omg.CORBA.portable.OutputStream $out = _request("initiateBulkDeployment__",
                                                                        true);
                    in = (org.omg.CORBA_2_3.portable.InputStream) _invoke($out);
                    // read_value needs the expected class; the cached statusClass is filled on the
                    // first call.
                    return (BulkDeploymentStatus) in.read_value((statusClass != null)?statusClass:(statusClass = classForName("com.nokia.oss.mwsuite.adaptmgr.bulkdep.BulkDeploymentStatus")));
                } catch (ApplicationException $ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream();
                    String $_id = in.read_string();
                    throw new UnexpectedException($_id);
                } catch (RemarshalException $rm) {} finally {
                    _releaseReply(in);
                }
            } catch (SystemException $ex) {
                throw Util.mapSystemException($ex);
            }
        }

        ServantObject $so = _servant_preinvoke("initiateBulkDeployment__",
                                               ((initiatorClass != null)
                                                       ? initiatorClass
                                                       : (initiatorClass = classForName("com.nokia.oss.mwsuite.adaptmgr.bulkdep.BulkAdaptationDeploymentInitiator"))));

        if ($so == null) {
            return initiateBulkDeployment();
        }

        try {
            BulkDeploymentStatus $result = ((BulkAdaptationDeploymentInitiator) $so.servant)
                                                   .initiateBulkDeployment();

            return (BulkDeploymentStatus) Util.copyObject($result, _orb());
        } catch (Throwable $ex) {
            Throwable $exCopy = (Throwable) Util.copyObject($ex, _orb());
            throw Util.wrapException($exCopy);
        } finally {
            _servant_postinvoke($so);
        }

    }

    /**
     * The operation name carries the parameter type so the server can tell this overload from the
     * no-argument one.
     */
    public BulkDeploymentStatus initiateBulkDeployment(BulkTask task)
        throws RemoteException {

        while (!Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream in = null;

                try {
                	// The cast to a CORBA 2.3 stream is needed because write_value exists only
                	// there.
                	org.omg.CORBA_2_3.portable.OutputStream $out = (org.omg.CORBA_2_3
								.portable.OutputStream) _request("initiateBulkDeployment__com_nokia_oss_mwsuite_adaptmgr_bulkdep_BulkTask",
																 true);
                    // The task is marshalled as a value, so the server receives its own copy, not
                    // a reference back to the caller.
                    $out.write_value(task, ((taskClass != null)
                                                 ? taskClass
                                                 : (taskClass = classForName("com.nokia.oss.mwsuite.adaptmgr.bulkdep.BulkTask"))));
                    in = (org.omg.CORBA_2_3.portable.InputStream) _invoke($out);
                    return (BulkDeploymentStatus) in.read_value((statusClass != null)?statusClass:(statusClass = classForName("com.nokia.oss.mwsuite.adaptmgr.bulkdep.BulkDeploymentStatus")));
                } catch (ApplicationException $ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream();
                    String $_id = in.read_string();
                    throw new UnexpectedException($_id);
                } catch (RemarshalException $rm) {} finally {
                    _releaseReply(in);
                }
            } catch (SystemException $ex) {
                throw Util.mapSystemException($ex);
            }
        }

        ServantObject $so = _servant_preinvoke("initiateBulkDeployment__com_nokia_oss_mwsuite_adaptmgr_bulkdep_BulkTask",
                                               ((initiatorClass != null)
                                                       ? initiatorClass
                                                       : (initiatorClass = classForName("com.nokia.oss.mwsuite.adaptmgr.bulkdep.BulkAdaptationDeploymentInitiator"))));

        if ($so == null) {
            return initiateBulkDeployment(task);
        }

        try {
            // Copying the task before the servant sees it keeps changes made by the bean from
            // reaching the caller's object.
            BulkTask taskCopy = (BulkTask) Util.copyObject(task, _orb());
            BulkDeploymentStatus $result = ((BulkAdaptationDeploymentInitiator) $so.servant)
                    .initiateBulkDeployment(taskCopy);

            return (BulkDeploymentStatus) Util.copyObject($result, _orb());
        } catch (Throwable $ex) {
            Throwable $exCopy = (Throwable) Util.copyObject($ex, _orb());
            throw Util.wrapException($exCopy);
        } finally {
            _servant_postinvoke($so);
        }

    }

    /**
     * Sends the other bean's reference and reads back a single boolean.
     */
    public boolean isIdentical(EJBObject object) throws RemoteException {

        while (!Util.isLocal(this)) {
            try {
                InputStream in = null;

                try {
                    org.omg.CORBA.portable.OutputStream $out = _request("isIdentical",
                                                                        true);
                    // writeRemoteObject writes the given object as a reference, so the server
                    // compares identities rather than copies.
                    Util.writeRemoteObject($out, object);
                    in = (InputStream) _invoke($out);
                    return in.read_boolean();
                } catch (ApplicationException $ex) {
                    in = (InputStream) $ex.getInputStream();
                    String $_id = in.read_string();
                    throw new UnexpectedException($_id);
                } catch (RemarshalException $rm) {} finally {
                    _releaseReply(in);
                }
            } catch (SystemException $ex) {
                throw Util.mapSystemException($ex);
            }
        }

        ServantObject $so = _servant_preinvoke("isIdentical",
                                               ((initiatorClass != null)
                                                       ? initiatorClass
                                                       : (initiatorClass = classForName("com.nokia.oss.mwsuite.adaptmgr.bulkdep.BulkAdaptationDeploymentInitiator"))));

        if ($so == null) {
            return isIdentical(object);
        }

        try {
            EJBObject objectCopy = (EJBObject) Util.copyObject(object, _orb());
            boolean $result = ((BulkAdaptationDeploymentInitiator) $so.servant)
                                      .isIdentical(objectCopy);

            // A primitive boolean needs no ORB copy, unlike the object results elsewhere.
            return $result;
        } catch (Throwable $ex) {
            Throwable $exCopy = (Throwable) Util.copyObject($ex, _orb());
            throw Util.wrapException($exCopy);
        } finally {
            _servant_postinvoke($so);
        }

    }

    /**
     * The only method here with a declared application exception, so it alone inspects the
     * repository id instead of always throwing UnexpectedException.
     */
    public void remove() throws RemoteException, RemoveException {

        while (!Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream in = null;

                try {
                    org.omg.CORBA.portable.OutputStream $out = _request("remove",
                                                                        true);
                    _invoke($out);
                } catch (ApplicationException $ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream();
                    String $_id = in.read_string();

                    // Only this id is unmarshalled as a RemoveException value; any other id still
                    // becomes UnexpectedException.
                    if ($_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                        throw (RemoveException) in.read_value(((removeExceptionClass != null))
                                        ? removeExceptionClass
                                        : (removeExceptionClass = classForName("javax.ejb.RemoveException")));
                    } else {
                        throw new UnexpectedException($_id);
                    }
                } catch (RemarshalException $rm) {
                    // Here a remarshal is handled by calling remove again and returning, not by
                    // letting the while loop repeat.
                    remove();

                    return;
                } finally {
                    _releaseReply(in);
                }
            } catch (SystemException $ex) {
                throw Util.mapSystemException($ex);
            }

            // A void reply has nothing to read, so one successful invoke ends the method.
            return;
        }

        ServantObject $so = _servant_preinvoke("remove",
                                               ((initiatorClass != null)
                                                       ? initiatorClass
                                                       : (initiatorClass = classForName("com.nokia.oss.mwsuite.adaptmgr.bulkdep.BulkAdaptationDeploymentInitiator"))));

        if ($so == null) {
            remove();

            return;
        }

        try {
            ((BulkAdaptationDeploymentInitiator) $so.servant).remove();
        } catch (Throwable $ex) {
            Throwable $exCopy = (Throwable) Util.copyObject($ex, _orb());

            // RemoveException is declared by remove, so the copied exception is rethrown as it is
            // instead of passing through wrapException.
            if ($exCopy instanceof RemoveException) {
                throw (RemoveException) $exCopy;
            }

            throw Util.wrapException($exCopy);
        } finally {
            _servant_postinvoke($so);
        }

    }

    /**
     * Creates a stub with no delegate yet; the ORB must attach one before any call can reach
     * _request or isLocal.
     */
    public _BulkAdaptationDeploymentInitiator_Stub() {
        super();
    }

}
