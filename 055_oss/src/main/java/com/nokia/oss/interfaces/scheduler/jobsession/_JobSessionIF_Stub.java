/*
 * Client-side RMI-IIOP proxy for the JobSessionIF interface, whose only remote method `execute`
 * sends a JobSessionContext and returns one. When the target object lives in another ORB, the call
 * is marshalled through an output stream and the reply is read back. When it is colocated, the
 * servant is called directly on ORB-made copies. Class objects used for value marshalling are
 * loaded by name on first use through `class$` and cached in the two static fields.
 */
package com.nokia.oss.interfaces.scheduler.jobsession;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

public class _JobSessionIF_Stub
        extends Stub
        implements JobSessionIF, Remote {
    
    private static final String[] _type_ids = {
            "RMI:com.nokia.oss.interfaces.scheduler.jobsession.JobSessionIF:0000000000000000"
    };
    
    /**
     * Returns a clone so callers cannot change the shared repository-id array.
     */
    public String[] _ids() {
        return (String[]) _type_ids.clone();
    }
    
    public JobSessionContext execute(JobSessionContext context)
            throws RemoteException {
        // `Util.isLocal` decides between marshalling over the ORB and calling a servant in the
        // same process.
        if (!Util.isLocal(this)) {
            InputStream in = null;
            try {
                try {
                    // `true` asks for a reply. The argument is written as a value type described
                    // by the JobSessionContext class, which is loaded on first use and cached.
                    OutputStream out = (OutputStream) this._request(
                            "execute", true);
                    out.write_value(context,
                            (jobSessionContextClass != null)
                                    ? jobSessionContextClass
                                    : (jobSessionContextClass =
                                            _JobSessionIF_Stub.class$("com.nokia.oss.interfaces.scheduler.jobsession.JobSessionContext")));
                    in = (InputStream) this._invoke(out);
                    return (JobSessionContext) in.read_value((jobSessionContextClass != null)
                            ? jobSessionContextClass
                            : (jobSessionContextClass =
                                    _JobSessionIF_Stub.class$("com.nokia.oss.interfaces.scheduler.jobsession.JobSessionContext")));
                } catch (ApplicationException ex) {
                    in = (InputStream) ex.getInputStream();
                    // The reply stream of an ApplicationException begins with the exception's
                    // repository id. `execute` declares only RemoteException, so every such id is
                    // reported as UnexpectedException.
                    String id = in.read_string();
                    throw new UnexpectedException(id);
                } catch (RemarshalException ex) {
                    // A RemarshalException asks for the request to be sent again, so the whole
                    // call is repeated.
                    return execute(context);
                } finally {
                    // Runs on every exit path, including when `in` is still null.
                    this._releaseReply(in);
                }
            } catch (SystemException ex) {
                // Turns CORBA system exceptions into RemoteException types, as the interface
                // declares.
                throw Util.mapSystemException(ex);
            }
        } else {
            ServantObject so = _servant_preinvoke("execute", (jobSessionIFClass != null)
                    ? jobSessionIFClass
                    : (jobSessionIFClass =
                            _JobSessionIF_Stub.class$("com.nokia.oss.interfaces.scheduler.jobsession.JobSessionIF")));
            // A null servant means it cannot be served locally right now, so the call restarts and
            // `isLocal` is checked again.
            if (so == null)
                return execute(context);
            try {
                // The argument and the result are copied through the ORB, so caller and servant
                // never share an object, as they would not remotely.
                JobSessionContext context_copy = (JobSessionContext) Util.copyObject(context, this._orb());
                JobSessionContext result = ((JobSessionIF) so.servant).execute(context_copy);
                return (JobSessionContext) Util.copyObject(result, this._orb());
            } catch (Throwable ex) {
                // Exceptions are copied too, and `wrapException` turns them into what `execute`
                // may throw.
                Throwable exCopy = (Throwable) Util.copyObject(ex, this._orb());
                throw Util.wrapException(exCopy);
            } finally {
                // Pairs with `_servant_preinvoke` and runs even when the servant throws.
                this._servant_postinvoke(so);
            }
        }
    }
    
    /**
     * Converts the checked ClassNotFoundException into NoClassDefFoundError so callers need no try
     * block.
     */
    static Class class$(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException classnotfoundexception) {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }
    
    static Class jobSessionContextClass;
    static Class jobSessionIFClass;
    
}
