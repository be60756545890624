/*
 * Client-side RMI-IIOP stub for CommonMetadataService that lets a caller look up ObjectClassDefKey
 * values either for one node or for a set of nodes. If the target is remote, each call writes its
 * argument into a CORBA request and reads the reply. If the servant lives in the same ORB, the
 * stub calls it directly and copies values so that pass-by-value behaviour is kept. Both overloads
 * share one loop that retries on remarshal or on a missing local servant, decodes application
 * exceptions by repository ID, and turns rollbacks and other remote failures into EJB runtime
 * exceptions. Class objects needed for marshalling are resolved on first use through classForName
 * and cached in static fields.
 */
package com.jalrorio.oss.desktop.service.common;

import com.jalrorio.oss.desktop.service.exception.DesktopServiceException;
import com.jalrorio.oss.fm.model.metadata.ObjectClassDefKey;

import java.io.Serializable;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.Map;
import java.util.Set;

import javax.ejb.EJBException;
import javax.ejb.EJBTransactionRolledbackException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;
import javax.transaction.TransactionRolledbackException;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

public class _CommonMetadataService_Stub extends Stub implements CommonMetadataService, Remote {
    /**
     * Repository IDs this stub reports to the ORB; assigned once in the static initializer at the
     * end of the class.
     */
    private static final String[] _type_ids;
    /**
     * Cached Class objects, null until a call first needs one, then filled by classForName and
     * reused by both overloads.
     */
    static Class stringClass;
    static Class objectClassDefKeyClass;
    static Class desktopServiceExceptionClass;
    static Class commonMetadataServiceClass;
    static Class mapClass;

    public String[] _ids() {
        // A clone is returned so callers cannot modify the shared static array.
        return _type_ids.clone();
    }

    public ObjectClassDefKey getObjectClassDefKey(String selectedNode) throws DesktopServiceException {
        try {
            while (true) {
                // Util.isLocal decides the path on every pass of the loop, so a retry can switch
                // between remote and local dispatch.
                if (!Util.isLocal(this)) {
                    InputStream in = null;
                    try {
                        try {
                            // The operation name carries the parameter type, which is how the
                            // receiver tells this overload apart from the Set overload; true asks
                            // for a reply.
                            OutputStream out = (OutputStream) _request("getObjectClassDefKey__CORBA_WStringValue",
                                    true);
                            out.write_value((Serializable) selectedNode,
                                    stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
                            in = (InputStream) _invoke(out);
                            // A remote call ends here with the decoded key; any failure before
                            // this point leaves in unset or points it at an exception stream.
                            ObjectClassDefKey __result = (ObjectClassDefKey) in
                                    .read_value(objectClassDefKeyClass != null ? objectClassDefKeyClass : (objectClassDefKeyClass = classForName(
                                            "com.jalrorio.oss.fm.model.metadata.ObjectClassDefKey")));
                            return __result;
                        } catch (ApplicationException ex2) {
                            in = (InputStream) ex2.getInputStream();
                            // An application exception reply starts with its repository ID, which
                            // must be read before the exception body.
                            String _id = in.read_string();
                            if (_id.equals("IDL:com/jalrorio/oss/desktop/service/exception/DesktopServiceEx:1.0")) {
                                throw (DesktopServiceException) in
                                        .read_value(desktopServiceExceptionClass != null ? desktopServiceExceptionClass : (desktopServiceExceptionClass = classForName(
                                                "com.jalrorio.oss.desktop.service.exception.DesktopServiceException")));
                            } else if (_id.equals("IDL:com/jalrorio/oss/desktop/service/_exception/DesktopServiceEx:1.0")) {
                                // This second repository ID is decoded into the same
                                // DesktopServiceException type as the first.
                                throw (DesktopServiceException) in
                                        .read_value(desktopServiceExceptionClass != null ? desktopServiceExceptionClass : (desktopServiceExceptionClass = classForName(
                                                "com.jalrorio.oss.desktop.service.exception.DesktopServiceException")));
                            } else {
                                // UnexpectedException is a RemoteException, so it ends up in the
                                // outer handler and reaches the caller wrapped in an EJBException.
                                throw new UnexpectedException(_id);
                            }
                        } catch (RemarshalException ex) {
                            // the ORB asked for the request to be sent again
                            continue;
                        }
                    } catch (SystemException ex) {
                        // The CORBA system exception is mapped to a RemoteException; a
                        // TransactionRolledbackException produced here is caught by the first
                        // outer handler, anything else by the second.
                        throw Util.mapSystemException(ex);
                    } finally {
                        // Runs on return, throw and continue; in is still null if the failure came
                        // before _invoke or before the exception stream was taken.
                        this._releaseReply(in);
                    }
                } else {
                    // Returns null when no local servant can serve the call, and the loop then
                    // checks isLocal again.
                    ServantObject so = this._servant_preinvoke("getObjectClassDefKey__CORBA_WStringValue",
                            commonMetadataServiceClass != null ? commonMetadataServiceClass : (commonMetadataServiceClass = classForName(
                                    "com.jalrorio.oss.desktop.service.common.CommonMetadataService")));
                    if (so == null) {
                        // no local servant available, check again how to dispatch
                        continue;
                    }
                    try {
                        // The result is copied so that the caller and the servant do not share the
                        // same object graph.
                        ObjectClassDefKey __result = (ObjectClassDefKey) Util.copyObject(
                                ((CommonMetadataService) so.servant).getObjectClassDefKey(selectedNode), this._orb());
                        return __result;
                    } catch (Throwable ex) {
                        // The thrown value is copied as well; a DesktopServiceException is
                        // rethrown as declared, and any other throwable goes to wrapException,
                        // which converts it into a client-side exception.
                        Object ex_copy = Util.copyObject(ex, this._orb());
                        if (ex_copy instanceof DesktopServiceException) {
                            throw (DesktopServiceException) ex_copy;
                        } else {
                            throw Util.wrapException((Throwable) ex_copy);
                        }
                    } finally {
                        // Each successful _servant_preinvoke is paired with this release, whether
                        // the call returns or throws.
                        this._servant_postinvoke(so);
                    }
                }
            }
        } catch (TransactionRolledbackException e) {
            // A transaction rollback becomes an EJBTransactionRolledbackException with no message
            // and the original as its cause.
            throw new EJBTransactionRolledbackException(null, e);
        } catch (RemoteException e) {
            // Every other remote failure, including UnexpectedException, is rethrown unchecked as
            // an EJBException.
            throw new EJBException(e);
        }
    }

    /**
     * Set overload with the same dispatch, retry and error mapping; only the marshalling of its
     * argument and result differs.
     */
    public Map getObjectClassDefKey(Set selectedNodes) throws DesktopServiceException {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    InputStream in = null;
                    try {
                        try {
                            OutputStream out = (OutputStream) _request("getObjectClassDefKey__java_util_Set", true);
                            // Set is an interface, so it is written as an abstract interface value
                            // rather than with write_value.
                            Util.writeAbstractObject(out, selectedNodes);
                            in = (InputStream) _invoke(out);
                            // The reply is read as an abstract interface typed as Map.
                            Map __result = (Map) in.read_abstract_interface(mapClass != null ? mapClass : (mapClass = classForName("java.util.Map")));
                            return __result;
                        } catch (ApplicationException ex2) {
                            in = (InputStream) ex2.getInputStream();
                            String _id = in.read_string();
                            if (_id.equals("IDL:com/jalrorio/oss/desktop/service/exception/DesktopServiceEx:1.0")) {
                                throw (DesktopServiceException) in
                                        .read_value(desktopServiceExceptionClass != null ? desktopServiceExceptionClass : (desktopServiceExceptionClass = classForName(
                                                "com.jalrorio.oss.desktop.service.exception.DesktopServiceException")));
                            } else if (_id.equals("IDL:com/jalrorio/oss/desktop/service/_exception/DesktopServiceEx:1.0")) {
                                throw (DesktopServiceException) in
                                        .read_value(desktopServiceExceptionClass != null ? desktopServiceExceptionClass : (desktopServiceExceptionClass = classForName(
                                                "com.jalrorio.oss.desktop.service.exception.DesktopServiceException")));
                            } else {
                                throw new UnexpectedException(_id);
                            }
                        } catch (RemarshalException ex) {
                            // the ORB asked for the request to be sent again
                            continue;
                        }
                    } catch (SystemException ex) {
                        throw Util.mapSystemException(ex);
                    } finally {
                        this._releaseReply(in);
                    }
                } else {
                    ServantObject so = this._servant_preinvoke("getObjectClassDefKey__java_util_Set",
                            commonMetadataServiceClass != null ? commonMetadataServiceClass : (commonMetadataServiceClass = classForName(
                                    "com.jalrorio.oss.desktop.service.common.CommonMetadataService")));
                    if (so == null) {
                        // no local servant available, check again how to dispatch
                        continue;
                    }
                    try {
                        // On the local path the Set argument is copied before the servant sees it,
                        // so changes the servant makes do not reach the caller's set; the String
                        // overload passes its argument through without a copy.
                        Set selectedNodes_copy = (Set) Util.copyObject(selectedNodes, this._orb());
                        Map __result = (Map) Util.copyObject(((CommonMetadataService) so.servant).getObjectClassDefKey(selectedNodes_copy),
                                this._orb());
                        return __result;
                    } catch (Throwable ex) {
                        Object ex_copy = Util.copyObject(ex, this._orb());
                        if (ex_copy instanceof DesktopServiceException) {
                            throw (DesktopServiceException) ex_copy;
                        } else {
                            throw Util.wrapException((Throwable) ex_copy);
                        }
                    } finally {
                        this._servant_postinvoke(so);
                    }
                }
            }
        } catch (TransactionRolledbackException e) {
            throw new EJBTransactionRolledbackException(null, e);
        } catch (RemoteException e) {
            throw new EJBException(e);
        }
    }

    /**
     * Converts the checked ClassNotFoundException into a NoClassDefFoundError, so a missing class
     * surfaces as an Error and not as a declared exception.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    static {
        // One RMI repository ID, built from the remote interface name followed by a hash field.
        _type_ids = new String[] { "RMI:com.jalrorio.oss.desktop.service.common.CommonMetadataService:0000000000000000" };
    }
}
