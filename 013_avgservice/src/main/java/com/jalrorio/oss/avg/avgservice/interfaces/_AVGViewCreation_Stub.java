/*
 * A client proxy for AVGViewCreation that sends generateViews over CORBA/RMI-IIOP, or calls the
 * servant directly when it lives in the same process. On the remote path it marshals the arguments
 * into a request and reads the Future from the reply. On the local path it passes copies of the
 * arguments and of the result. The static Class fields are filled lazily through loadClass. Remote
 * failures are mapped onto EJB exceptions; AvgServiceException is rethrown unchanged.
 */
package com.jalrorio.oss.avg.avgservice.interfaces;

import com.jalrorio.oss.avg.avgservice.exception.AvgServiceException;
import com.jalrorio.oss.avg.avgservice.param.AvgOperations;

import java.io.Serializable;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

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

public class _AVGViewCreation_Stub extends Stub implements AVGViewCreation, Remote {
    /**
     * Repository id the ORB uses to match this proxy to the remote object's type.
     */
    private static final String[] _type_ids = { "RMI:com.jalrorio.oss.avg.avgservice.interfaces.AVGViewCreation:0000000000000000" };
    /**
     * Lazily filled caches shared by all instances; racing threads at worst load a class twice.
     */
    static Class stringClass;
    static Class avgOperationsClass;
    static Class futureClass;
    static Class avgServiceExceptionClass;
    static Class aVGViewCreationClass;

    public _AVGViewCreation_Stub() {
    }

    public String[] _ids() {
        // Returns a clone so callers cannot alter the shared id array.
        return (String[])_type_ids.clone();
    }

    public Future generateViews(String viewName, List defaultName, String defName, AvgOperations oper, Map optPars) throws AvgServiceException {
        try {
            // Repeats only after a RemarshalException or when no local servant is available; every
            // other path returns or throws.
            while (true) {
                if (!Util.isLocal(this)) {
                    InputStream in = null;

                    Future out0;
                    try {
                        OutputStream out = null;

                        try {
                            // The true flag asks for a reply, which _invoke below waits for.
                            out = (OutputStream)this._request("generateViews", true);
                            // Strings and the enum are written as values of a named class; the
                            // List and Map go through writeAbstractObject because their runtime
                            // type may be a value or a remote object.
                            out.write_value((Serializable)viewName, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
                            Util.writeAbstractObject(out, defaultName);
                            out.write_value((Serializable)defName, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
                            out.write_value((Serializable)oper, avgOperationsClass != null ? avgOperationsClass : (avgOperationsClass = loadClass("com.jalrorio.oss.avg.avgservice.param.AvgOperations")));
                            Util.writeAbstractObject(out, optPars);
                            in = (InputStream)this._invoke(out);
                            Future object0 = (Future)in.read_abstract_interface(futureClass != null
                                ? futureClass
                                : (futureClass = loadClass("java.util.concurrent.Future")));
                            out0 = object0;

                            return out0;
                        } catch (ApplicationException appEx) {
                            in = (InputStream)appEx.getInputStream();
                            // The reply starts with the exception's repository id, which selects
                            // the exception to rebuild.
                            String id = in.read_string();
                            if (id.equals("IDL:com/jalrorio/oss/avg/avgservice/exception/AvgServiceEx:1.0")) {
                                throw (AvgServiceException)in.read_value(avgServiceExceptionClass != null ? avgServiceExceptionClass : (avgServiceExceptionClass = loadClass("com.jalrorio.oss.avg.avgservice.exception.AvgServiceException")));
                            }

                            if (id.equals("IDL:com/jalrorio/oss/avg/avgservice/_exception/AvgServiceEx:1.0")) {
                                throw (AvgServiceException)in.read_value(avgServiceExceptionClass != null ? avgServiceExceptionClass : (avgServiceExceptionClass = loadClass("com.jalrorio.oss.avg.avgservice.exception.AvgServiceException")));
                            }

                            // An unknown id becomes an UnexpectedException, a RemoteException, so
                            // it reaches the EJBException mapping below.
                            throw new UnexpectedException(id);
                        } catch (RemarshalException remarshalEx) {
                            // retry the call
                        } finally {
                            // Releases the reply even on failure; in is still null if _invoke
                            // threw before a reply arrived.
                            this._releaseReply(in);
                        }
                    } catch (SystemException sysEx) {
                        // Converts the CORBA system exception to a RemoteException, which the
                        // outer handlers then map.
                        throw Util.mapSystemException(sysEx);
                    }
                } else {
                    // Returns null when the local servant cannot be used, and the loop then tries
                    // again.
                    ServantObject so = this._servant_preinvoke("generateViews", aVGViewCreationClass != null ? aVGViewCreationClass : (aVGViewCreationClass = loadClass("com.jalrorio.oss.avg.avgservice.interfaces.AVGViewCreation")));
                    if (so != null) {
                        try {
                            // Copying keeps pass-by-value behaviour in-process; the two Strings
                            // are immutable and are passed as they are.
                            Object[] copies = Util.copyObjects(new Object[]{defaultName, oper, optPars}, this._orb());
                            List defaultNameCopy = (List)copies[0];
                            AvgOperations operCopy = (AvgOperations)copies[1];
                            Map optParsCopy = (Map)copies[2];
                            Future object1 = (Future)Util.copyObject(((AVGViewCreation)so.servant).generateViews(viewName, defaultNameCopy, defName, operCopy, optParsCopy), this._orb());
                            return object1;
                        } catch (Throwable thrown) {
                            // The thrown object is copied too, and anything other than
                            // AvgServiceException is wrapped into a RemoteException for the outer
                            // handlers.
                            Object copy = Util.copyObject(thrown, this._orb());
                            if (copy instanceof AvgServiceException) {
                                throw (AvgServiceException)copy;
                            } else {
                                throw Util.wrapException((Throwable)copy);
                            }
                        } finally {
                            // Always ends the servant call, even when the servant threw.
                            this._servant_postinvoke(so);
                        }
                    }
                }
            }
        } catch (TransactionRolledbackException e) {
            // This must stay before the RemoteException catch, because
            // TransactionRolledbackException is a subclass of it.
            throw new EJBTransactionRolledbackException(null, e);
        } catch (RemoteException e) {
            throw new EJBException(e);
        }
    }

    /**
     * Turns a missing class into an unchecked NoClassDefFoundError, so the caching expressions
     * need no try block.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
