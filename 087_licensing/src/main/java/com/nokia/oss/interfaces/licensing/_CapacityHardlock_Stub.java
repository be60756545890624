/*
 * Implements CapacityHardlock on the client side over RMI-IIOP, so set, release and check run
 * either as a CORBA request to a remote servant or as a direct call on a servant in the same ORB.
 * Each method loops. When Util.isLocal is false it marshals the arguments, invokes the request and
 * reads any reply; otherwise it gets the servant from _servant_preinvoke and calls it with copied
 * arguments. All three methods share one lazily loaded interface class, and their failures leave
 * through sneakyThrow.
 */
package com.nokia.oss.interfaces.licensing;

import java.io.Serializable;
import java.rmi.Remote;
import java.rmi.UnexpectedException;
import java.util.Set;

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.OutputStream;

public class _CapacityHardlock_Stub extends Stub implements CapacityHardlock, Remote {

    /**
     * The one repository ID returned by _ids, naming to the ORB the single interface this object
     * implements.
     */
    private static final String[] _type_ids = { "RMI:com.nokia.oss.interfaces.licensing.CapacityHardlock:0000000000000000" };

    @Override
    public String[] _ids() {
        return _type_ids;
    }

    /**
     * Resolves a class by name for the local path and turns ClassNotFoundException into the
     * unchecked NoClassDefFoundError, keeping the message.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Interface class passed to _servant_preinvoke. It stays null until the first local call loads
     * it, and all three methods then reuse it.
     */
    static Class capacityHardlockClass;

    @Override
    public void set(Set capacityIds) {
        try {
            // The loop lets a RemarshalException or a null servant restart the call, which then
            // chooses between the remote and local paths again.
            while (true) {
                if (!Util.isLocal(this)) {
                    InputStream in = null;
                    try {
                        // Passing true asks for a reply, so completion or an exception from the
                        // server comes back even though set returns nothing.
                        OutputStream out = (OutputStream)_request("set", true);
                        // The set is written as an abstract object, so Util decides at runtime
                        // between value and reference encoding.
                        Util.writeAbstractObject(out, capacityIds);
                        _invoke(out);
                        break;
                    }
                    catch (ApplicationException applicationException) {
                        try {
                            in = (org.omg.CORBA_2_3.portable.InputStream)applicationException.getInputStream();
                            String className = in.read_string();
                            throw new UnexpectedException(className);
                        }
                        catch (SystemException systemException) {
                            throw Util.mapSystemException(systemException);
                        }
                    }
                    catch (RemarshalException remarshalException) {
                        // The ORB asked for the request to be sent again, so the loop rebuilds it
                        // from scratch.
                        continue;
                    }
                    catch (SystemException systemException) {
                        // Maps a CORBA system exception to the matching java.rmi RemoteException
                        // subclass.
                        throw Util.mapSystemException(systemException);
                    }
                    finally {
                        // Frees any reply stream taken from an application exception.
                        _releaseReply(in);
                    }
                }
                // Local path: asks the ORB for a co-located servant, loading the interface class
                // on first use.
                ServantObject servantObject = _servant_preinvoke("set", capacityHardlockClass == null ? (capacityHardlockClass = loadClass("com.nokia.oss.interfaces.licensing.CapacityHardlock")) : capacityHardlockClass);
                // A null here means no local servant is available after all, so the loop retries
                // and may take the remote path.
                if (servantObject == null)
                    continue;
                try {
                    // The servant works on an ORB copy of the set rather than the caller's, which
                    // keeps the by-value meaning of a remote call.
                    Set set = (Set)Util.copyObject(capacityIds, _orb());
                    ((CapacityHardlock)servantObject.servant).set(set);
                    break;
                }
                catch (Throwable throwable) {
                    // Exceptions from the servant are copied too and then passed through
                    // Util.wrapException, so local and remote callers see the same exception
                    // types.
                    Throwable copiedThrowable = (Throwable)Util.copyObject(throwable, _orb());
                    throw Util.wrapException(copiedThrowable);
                }
                finally {
                    // Always paired with _servant_preinvoke to release the servant, whether the
                    // call returned or threw.
                    _servant_postinvoke(servantObject);
                }
            }
        }
        catch (Throwable undeclared) {
            // A checked RemoteException raised above is rethrown unchanged even though set has no
            // throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public void release(Set capacityIds) {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    InputStream in = null;
                    try {
                        OutputStream out = (OutputStream)_request("release", true);
                        Util.writeAbstractObject(out, capacityIds);
                        _invoke(out);
                        break;
                    }
                    catch (ApplicationException applicationException) {
                        try {
                            in = (org.omg.CORBA_2_3.portable.InputStream)applicationException.getInputStream();
                            String className = in.read_string();
                            throw new UnexpectedException(className);
                        }
                        catch (SystemException systemException) {
                            throw Util.mapSystemException(systemException);
                        }
                    }
                    catch (RemarshalException remarshalException) {
                        continue;
                    }
                    catch (SystemException systemException) {
                        throw Util.mapSystemException(systemException);
                    }
                    finally {
                        _releaseReply(in);
                    }
                }
                ServantObject servantObject = _servant_preinvoke("release", capacityHardlockClass == null ? (capacityHardlockClass = loadClass("com.nokia.oss.interfaces.licensing.CapacityHardlock")) : capacityHardlockClass);
                if (servantObject == null)
                    continue;
                try {
                    Set set = (Set)Util.copyObject(capacityIds, _orb());
                    ((CapacityHardlock)servantObject.servant).release(set);
                    break;
                }
                catch (Throwable throwable) {
                    Throwable copiedThrowable = (Throwable)Util.copyObject(throwable, _orb());
                    throw Util.wrapException(copiedThrowable);
                }
                finally {
                    _servant_postinvoke(servantObject);
                }
            }
        }
        catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public boolean check(Long capacityId) {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    InputStream in = null;
                    try {
                        OutputStream out = (OutputStream)_request("check", true);
                        out.write_value((Serializable)capacityId);
                        in = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(out);
                        // The reply body is the single boolean result, and the finally block
                        // releases in after it is read.
                        boolean result = in.read_boolean();
                        return result;
                    }
                    catch (ApplicationException applicationException) {
                        try {
                            in = (org.omg.CORBA_2_3.portable.InputStream)applicationException.getInputStream();
                            String className = in.read_string();
                            throw new UnexpectedException(className);
                        }
                        catch (SystemException systemException) {
                            throw Util.mapSystemException(systemException);
                        }
                    }
                    catch (RemarshalException remarshalException) {
                        continue;
                    }
                    catch (SystemException systemException) {
                        throw Util.mapSystemException(systemException);
                    }
                    finally {
                        _releaseReply(in);
                    }
                }
                ServantObject servantObject = _servant_preinvoke("check", capacityHardlockClass == null ? (capacityHardlockClass = loadClass("com.nokia.oss.interfaces.licensing.CapacityHardlock")) : capacityHardlockClass);
                if (servantObject == null)
                    continue;
                try {
                    return ((CapacityHardlock)servantObject.servant).check(capacityId);
                }
                catch (Throwable throwable) {
                    Throwable copiedThrowable = (Throwable)Util.copyObject(throwable, _orb());
                    throw Util.wrapException(copiedThrowable);
                }
                finally {
                    _servant_postinvoke(servantObject);
                }
            }
        }
        catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Rethrows any throwable, including checked remote exceptions that the
     * interface methods do not declare.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable is erased, so no check runs and the original throwable is
        // thrown. The RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
