/*
 * Client-side RMI-IIOP stub for the registry service's remote EJB interface. Each method either
 * calls a servant in the same ORB directly or marshals a request to a remote object. In the local
 * path, `_servant_preinvoke` supplies the servant, and `Util` copies arguments, results and
 * exceptions so caller and servant share no mutable state; `_servant_postinvoke` runs in a finally
 * block. In the remote path, `_request` opens a stream named after the IDL operation, `_invoke`
 * sends it, the reply is decoded and `_releaseReply` frees it. Remarshal requests retry by
 * re-calling the method, and system exceptions become RemoteException subclasses.
 */
package com.jalrorio.oss.nasda.objectregistry.registryservice;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.List;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Proxy that implements `ObjectRegistryServiceRemote` by delegating to the CORBA machinery
 * inherited from `Stub`, so callers can use it as a plain Java interface. Every public method,
 * including the inherited EJBObject ones, follows the same local/remote split, and all of them
 * share the lazily filled static Class fields at the end of the class.
 */
public class _ObjectRegistryServiceRemote_Stub extends Stub implements ObjectRegistryServiceRemote {
    /**
     * Repository IDs this stub reports, with the registry interface first and
     * `javax.ejb.EJBObject` second. The ORB compares these against a target's type when answering
     * type queries, so the list must cover every remote interface the stub implements.
     */
    private static final String[] _type_ids = new String[]{"RMI:com.jalrorio.oss.nasda.objectregistry.registryservice.ObjectRegistryServiceRemote:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000"};

    public String[] _ids() {
        // Returns a clone so a caller that edits the returned array cannot change the static array
        // shared by every instance.
        return (String[])((String[])_type_ids.clone());
    }

    /**
     * Overload taking a RegistryClient. It returns the List produced by the servant or read from
     * the reply, and it throws RemoteException for transport, system and undeclared application
     * failures.
     */
    public List deregister(List arg0, RegistryClient arg1) throws RemoteException {
        // True when the ORB reports the target object lives in this process, which allows a direct
        // call instead of marshalling.
        if (Util.isLocal(this)) {
            // The operation name carries the parameter types because `deregister` is overloaded,
            // and the IDL mapping needs a distinct name per overload. Passing the interface class
            // lets the ORB refuse a servant that does not implement it.
            ServantObject so = _servant_preinvoke("deregister__java_util_List__com_jalrorio_oss_nasda_objectregistry_registryservice_RegistryClient", class$com$nsn$oss$nasda$objectregistry$registryservice$ObjectRegistryServiceRemote == null ? (class$com$nsn$oss$nasda$objectregistry$registryservice$ObjectRegistryServiceRemote = class$("com.jalrorio.oss.nasda.objectregistry.registryservice.ObjectRegistryServiceRemote")) : class$com$nsn$oss$nasda$objectregistry$registryservice$ObjectRegistryServiceRemote);
            if (so == null) {
                // A null servant means a local call is not possible at this moment. Calling the
                // method again repeats the isLocal test, which can then fall through to the remote
                // path.
                return this.deregister(arg0, arg1);
            } else {
                try {
                    // Both arguments are copied in one call so that an object reachable from both
                    // stays shared in the copies. The servant then sees by-value semantics exactly
                    // as if the call had crossed the wire.
                    Object[] args = Util.copyObjects(new Object[]{arg0, arg1}, this._orb());
                    List arg0_copy = (List)args[0];
                    RegistryClient arg1_copy = (RegistryClient)args[1];
                    // The returned list is copied back through the ORB, so a caller that changes
                    // it cannot touch the servant's own list.
                    List ret = (List)Util.copyObject(((ObjectRegistryServiceRemote)so.servant).deregister(arg0_copy, arg1_copy), this._orb());
                    return ret;
                } catch (Throwable t) {
                    // The exception is copied before wrapping so the caller never holds an object
                    // graph owned by the servant. `wrapException` then converts it to the form a
                    // client expects.
                    Throwable ex = (Throwable)Util.copyObject(t, this._orb());
                    throw Util.wrapException(ex);
                } finally {
                    // Runs on success, failure and return alike, so every servant obtained by
                    // preinvoke is handed back to the ORB exactly once.
                    this._servant_postinvoke(so);
                }
            }
        } else {
            try {
                // The reply stream stays null until `_invoke` or an application exception supplies
                // one. The finally block passes it to `_releaseReply` either way.
                InputStream $in = null;

                Object result;
                try {
                    // The second argument `true` asks for a response. Without it, `_invoke` would
                    // not return a reply stream to read the result from.
                    OutputStream $out = (OutputStream)this._request("deregister__java_util_List__com_jalrorio_oss_nasda_objectregistry_registryservice_RegistryClient", true);
                    // The list is sent as a value type declared as `java.util.List`. The cast
                    // means a list whose runtime class is not Serializable fails with
                    // ClassCastException before anything is sent.
                    $out.write_value((Serializable)arg0, class$java$util$List == null ? (class$java$util$List = class$("java.util.List")) : class$java$util$List);
                    // RegistryClient is passed to `write_value` without a cast, so its declared
                    // type already extends Serializable and travels by value.
                    $out.write_value(arg1, class$com$nsn$oss$nasda$objectregistry$registryservice$RegistryClient == null ? (class$com$nsn$oss$nasda$objectregistry$registryservice$RegistryClient = class$("com.jalrorio.oss.nasda.objectregistry.registryservice.RegistryClient")) : class$com$nsn$oss$nasda$objectregistry$registryservice$RegistryClient);
                    // Sends the request and blocks for the reply. A user exception arrives as
                    // ApplicationException, and a redirect arrives as RemarshalException.
                    $in = (InputStream)this._invoke($out);
                    // Reads the result as a value of declared type List. The order of reads must
                    // mirror the order in which the server writes.
                    List ret = (List)$in.read_value(class$java$util$List == null ? (class$java$util$List = class$("java.util.List")) : class$java$util$List);
                    return ret;
                } catch (ApplicationException appEx) {
                    // For a user exception the reply stream starts with the exception's repository
                    // ID, which is read next.
                    $in = (InputStream)appEx.getInputStream();
                    String id = $in.read_string();
                    // The method declares no checked exception besides RemoteException, so any
                    // user exception is reported as UnexpectedException carrying the repository
                    // ID.
                    throw new UnexpectedException(id);
                } catch (RemarshalException remarshalEx) {
                    // The ORB asks for the request to be sent again. Re-calling the method builds
                    // a fresh request, and its value is returned after the finally block.
                    result = this.deregister(arg0, arg1);
                } finally {
                    // Releases whichever reply stream was obtained, including on the retry and
                    // exception paths.
                    this._releaseReply($in);
                }

                // Reached only after a remarshal retry, because the normal path returns inside the
                // try.
                return (List)result;
            } catch (SystemException sysEx) {
                // Turns CORBA system exceptions raised anywhere in the remote path, including
                // inside a retry, into the matching RemoteException subclass.
                throw Util.mapSystemException(sysEx);
            }
        }
    }

    /**
     * String overload of `deregister`. It follows the same flow as the RegistryClient overload;
     * only the second parameter type and the operation name differ.
     */
    public List deregister(List arg0, String arg1) throws RemoteException {
        if (Util.isLocal(this)) {
            // Under the overload name mangling, a Java String parameter appears as
            // `CORBA_WStringValue`, which keeps this operation distinct from the RegistryClient
            // overload.
            ServantObject so = _servant_preinvoke("deregister__java_util_List__CORBA_WStringValue", class$com$nsn$oss$nasda$objectregistry$registryservice$ObjectRegistryServiceRemote == null ? (class$com$nsn$oss$nasda$objectregistry$registryservice$ObjectRegistryServiceRemote = class$("com.jalrorio.oss.nasda.objectregistry.registryservice.ObjectRegistryServiceRemote")) : class$com$nsn$oss$nasda$objectregistry$registryservice$ObjectRegistryServiceRemote);
            if (so == null) {
                // Retries through isLocal when no local servant is available.
                return this.deregister(arg0, arg1);
            } else {
                try {
                    // The list and the string are copied together to keep by-value semantics for
                    // the colocated servant.
                    Object[] args = Util.copyObjects(new Object[]{arg0, arg1}, this._orb());
                    List arg0_copy = (List)args[0];
                    String arg1_copy = (String)args[1];
                    // The servant's result is copied before it reaches the caller, just as for the
                    // other overload.
                    List ret = (List)Util.copyObject(((ObjectRegistryServiceRemote)so.servant).deregister(arg0_copy, arg1_copy), this._orb());
                    return ret;
                } catch (Throwable t) {
                    Throwable ex = (Throwable)Util.copyObject(t, this._orb());
                    throw Util.wrapException(ex);
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        } else {
            try {
                InputStream $in = null;

                Object result;
                try {
                    // Must match the name used in the local branch so both paths reach the same
                    // server operation.
                    OutputStream $out = (OutputStream)this._request("deregister__java_util_List__CORBA_WStringValue", true);
                    $out.write_value((Serializable)arg0, class$java$util$List == null ? (class$java$util$List = class$("java.util.List")) : class$java$util$List);
                    // The String is written as a value type declared as `java.lang.String`, which
                    // the mangled name above reflects.
                    $out.write_value(arg1, class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String);
                    $in = (InputStream)this._invoke($out);
                    // The reply holds a single List value, read back with the same declared type
                    // the server used.
                    List ret = (List)$in.read_value(class$java$util$List == null ? (class$java$util$List = class$("java.util.List")) : class$java$util$List);
                    return ret;
                } catch (ApplicationException appEx) {
                    $in = (InputStream)appEx.getInputStream();
                    String id = $in.read_string();
                    // Any user exception is reported by its repository ID as UnexpectedException.
                    throw new UnexpectedException(id);
                } catch (RemarshalException remarshalEx) {
                    // A remarshal re-sends the whole request by re-calling this overload with the
                    // same arguments.
                    result = this.deregister(arg0, arg1);
                } finally {
                    this._releaseReply($in);
                }

                // Only the remarshal path gets here, carrying the retried call's result.
                return (List)result;
            } catch (SystemException sysEx) {
                throw Util.mapSystemException(sysEx);
            }
        }
    }

    /**
     * Lookup by a string key that returns a List. The name is not overloaded, so the plain method
     * name serves as the operation name on both paths.
     */
    public List findByDistinguishedName(List arg0, String arg1) throws RemoteException {
        if (Util.isLocal(this)) {
            ServantObject so = _servant_preinvoke("findByDistinguishedName", class$com$nsn$oss$nasda$objectregistry$registryservice$ObjectRegistryServiceRemote == null ? (class$com$nsn$oss$nasda$objectregistry$registryservice$ObjectRegistryServiceRemote = class$("com.jalrorio.oss.nasda.objectregistry.registryservice.ObjectRegistryServiceRemote")) : class$com$nsn$oss$nasda$objectregistry$registryservice$ObjectRegistryServiceRemote);
            if (so == null) {
                return this.findByDistinguishedName(arg0, arg1);
            } else {
                try {
                    // The arguments are copied for the local servant, so the servant may change
                    // its copies without affecting the caller.
                    Object[] args = Util.copyObjects(new Object[]{arg0, arg1}, this._orb());
                    List arg0_copy = (List)args[0];
                    String arg1_copy = (String)args[1];
                    // Result copying keeps the caller's list separate from any list the servant
                    // keeps.
                    List ret = (List)Util.copyObject(((ObjectRegistryServiceRemote)so.servant).findByDistinguishedName(arg0_copy, arg1_copy), this._orb());
                    return ret;
                } catch (Throwable t) {
                    Throwable ex = (Throwable)Util.copyObject(t, this._orb());
                    throw Util.wrapException(ex);
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        } else {
            try {
                InputStream $in = null;

                Object result;
                try {
                    // The plain name `findByDistinguishedName` is the wire operation, so the
                    // server must expose it under exactly this name.
                    OutputStream $out = (OutputStream)this._request("findByDistinguishedName", true);
                    $out.write_value((Serializable)arg0, class$java$util$List == null ? (class$java$util$List = class$("java.util.List")) : class$java$util$List);
                    $out.write_value(arg1, class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String);
                    $in = (InputStream)this._invoke($out);
                    // Decodes the List result, and the method returns right away.
                    List ret = (List)$in.read_value(class$java$util$List == null ? (class$java$util$List = class$("java.util.List")) : class$java$util$List);
                    return ret;
                } catch (ApplicationException appEx) {
                    $in = (InputStream)appEx.getInputStream();
                    String id = $in.read_string();
                    throw new UnexpectedException(id);
                } catch (RemarshalException remarshalEx) {
                    // The retry re-enters this method, so the isLocal decision is made again for
                    // the new attempt.
                    result = this.findByDistinguishedName(arg0, arg1);
                } finally {
                    this._releaseReply($in);
                }

                return (List)result;
            } catch (SystemException sysEx) {
                throw Util.mapSystemException(sysEx);
            }
        }
    }

    /**
     * Lookup taking a RegistryClient. It follows the same local/remote pattern, with the client
     * object sent by value.
     */
    public List findByDn(List arg0, RegistryClient arg1) throws RemoteException {
        if (Util.isLocal(this)) {
            ServantObject so = _servant_preinvoke("findByDn", class$com$nsn$oss$nasda$objectregistry$registryservice$ObjectRegistryServiceRemote == null ? (class$com$nsn$oss$nasda$objectregistry$registryservice$ObjectRegistryServiceRemote = class$("com.jalrorio.oss.nasda.objectregistry.registryservice.ObjectRegistryServiceRemote")) : class$com$nsn$oss$nasda$objectregistry$registryservice$ObjectRegistryServiceRemote);
            if (so == null) {
                return this.findByDn(arg0, arg1);
            } else {
                try {
                    // Both the list and the RegistryClient are copied, so the servant never holds
                    // the caller's client instance.
                    Object[] args = Util.copyObjects(new Object[]{arg0, arg1}, this._orb());
                    List arg0_copy = (List)args[0];
                    RegistryClient arg1_copy = (RegistryClient)args[1];
                    // The servant's list result is copied before it is returned.
                    List ret = (List)Util.copyObject(((ObjectRegistryServiceRemote)so.servant).findByDn(arg0_copy, arg1_copy), this._orb());
                    return ret;
                } catch (Throwable t) {
                    Throwable ex = (Throwable)Util.copyObject(t, this._orb());
                    throw Util.wrapException(ex);
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        } else {
            try {
                InputStream $in = null;

                Object result;
                try {
                    // `findByDn` is not overloaded, so the method name is used unchanged as the
                    // operation.
                    OutputStream $out = (OutputStream)this._request("findByDn", true);
                    $out.write_value((Serializable)arg0, class$java$util$List == null ? (class$java$util$List = class$("java.util.List")) : class$java$util$List);
                    // The client is marshalled as a value with declared type RegistryClient,
                    // matching the type the server expects for this parameter.
                    $out.write_value(arg1, class$com$nsn$oss$nasda$objectregistry$registryservice$RegistryClient == null ? (class$com$nsn$oss$nasda$objectregistry$registryservice$RegistryClient = class$("com.jalrorio.oss.nasda.objectregistry.registryservice.RegistryClient")) : class$com$nsn$oss$nasda$objectregistry$registryservice$RegistryClient);
                    $in = (InputStream)this._invoke($out);
                    List ret = (List)$in.read_value(class$java$util$List == null ? (class$java$util$List = class$("java.util.List")) : class$java$util$List);
                    return ret;
                } catch (ApplicationException appEx) {
                    $in = (InputStream)appEx.getInputStream();
                    String id = $in.read_string();
                    throw new UnexpectedException(id);
                } catch (RemarshalException remarshalEx) {
                    // A redirected request is retried in full, and any further system exception is
                    // mapped by the outer catch.
                    result = this.findByDn(arg0, arg1);
                } finally {
                    this._releaseReply($in);
                }

                return (List)result;
            } catch (SystemException sysEx) {
                throw Util.mapSystemException(sysEx);
            }
        }
    }

    /**
     * Lookup keyed by a RegistryClient that returns a List. Only the servant method called and the
     * operation name differ from `findByDn`.
     */
    public List findByGid(List arg0, RegistryClient arg1) throws RemoteException {
        if (Util.isLocal(this)) {
            ServantObject so = _servant_preinvoke("findByGid", class$com$nsn$oss$nasda$objectregistry$registryservice$ObjectRegistryServiceRemote == null ? (class$com$nsn$oss$nasda$objectregistry$registryservice$ObjectRegistryServiceRemote = class$("com.jalrorio.oss.nasda.objectregistry.registryservice.ObjectRegistryServiceRemote")) : class$com$nsn$oss$nasda$objectregistry$registryservice$ObjectRegistryServiceRemote);
            if (so == null) {
                return this.findByGid(arg0, arg1);
            } else {
                try {
                    // Copying keeps the RegistryClient passed to the servant separate from the
                    // caller's object.
                    Object[] args = Util.copyObjects(new Object[]{arg0, arg1}, this._orb());
                    List arg0_copy = (List)args[0];
                    RegistryClient arg1_copy = (RegistryClient)args[1];
                    List ret = (List)Util.copyObject(((ObjectRegistryServiceRemote)so.servant).findByGid(arg0_copy, arg1_copy), this._orb());
                    return ret;
                } catch (Throwable t) {
                    Throwable ex = (Throwable)Util.copyObject(t, this._orb());
                    throw Util.wrapException(ex);
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        } else {
            try {
                InputStream $in = null;

                Object result;
                try {
                    // The operation name must equal the one given to `_servant_preinvoke` so local
                    // and remote calls reach the same target method.
                    OutputStream $out = (OutputStream)this._request("findByGid", true);
                    $out.write_value((Serializable)arg0, class$java$util$List == null ? (class$java$util$List = class$("java.util.List")) : class$java$util$List);
                    $out.write_value(arg1, class$com$nsn$oss$nasda$objectregistry$registryservice$RegistryClient == null ? (class$com$nsn$oss$nasda$objectregistry$registryservice$RegistryClient = class$("com.jalrorio.oss.nasda.objectregistry.registryservice.RegistryClient")) : class$com$nsn$oss$nasda$objectregistry$registryservice$RegistryClient);
                    $in = (InputStream)this._invoke($out);
                    List ret = (List)$in.read_value(class$java$util$List == null ? (class$java$util$List = class$("java.util.List")) : class$java$util$List);
                    return ret;
                } catch (ApplicationException appEx) {
                    $in = (InputStream)appEx.getInputStream();
                    String id = $in.read_string();
                    // Undeclared user exceptions surface as UnexpectedException whose message is
                    // the repository ID.
                    throw new UnexpectedException(id);
                } catch (RemarshalException remarshalEx) {
                    // Retries after a remarshal by calling this method again.
                    result = this.findByGid(arg0, arg1);
                } finally {
                    this._releaseReply($in);
                }

                return (List)result;
            } catch (SystemException sysEx) {
                throw Util.mapSystemException(sysEx);
            }
        }
    }

    /**
     * String-keyed lookup that returns a List, following the same flow as
     * `findByDistinguishedName`.
     */
    public List findByGlobalId(List arg0, String arg1) throws RemoteException {
        if (Util.isLocal(this)) {
            ServantObject so = _servant_preinvoke("findByGlobalId", class$com$nsn$oss$nasda$objectregistry$registryservice$ObjectRegistryServiceRemote == null ? (class$com$nsn$oss$nasda$objectregistry$registryservice$ObjectRegistryServiceRemote = class$("com.jalrorio.oss.nasda.objectregistry.registryservice.ObjectRegistryServiceRemote")) : class$com$nsn$oss$nasda$objectregistry$registryservice$ObjectRegistryServiceRemote);
            if (so == null) {
                return this.findByGlobalId(arg0, arg1);
            } else {
                try {
                    // Both arguments are copied through the ORB for the colocated servant.
                    Object[] args = Util.copyObjects(new Object[]{arg0, arg1}, this._orb());
                    List arg0_copy = (List)args[0];
                    String arg1_copy = (String)args[1];
                    List ret = (List)Util.copyObject(((ObjectRegistryServiceRemote)so.servant).findByGlobalId(arg0_copy, arg1_copy), this._orb());
                    return ret;
                } catch (Throwable t) {
                    Throwable ex = (Throwable)Util.copyObject(t, this._orb());
                    throw Util.wrapException(ex);
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        } else {
            try {
                InputStream $in = null;

                Object result;
                try {
                    // The unmangled name `findByGlobalId` is used as the operation on the wire.
                    OutputStream $out = (OutputStream)this._request("findByGlobalId", true);
                    $out.write_value((Serializable)arg0, class$java$util$List == null ? (class$java$util$List = class$("java.util.List")) : class$java$util$List);
                    $out.write_value(arg1, class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String);
                    $in = (InputStream)this._invoke($out);
                    // Reads the List reply, and the method then returns it.
                    List ret = (List)$in.read_value(class$java$util$List == null ? (class$java$util$List = class$("java.util.List")) : class$java$util$List);
                    return ret;
                } catch (ApplicationException appEx) {
                    $in = (InputStream)appEx.getInputStream();
                    String id = $in.read_string();
                    throw new UnexpectedException(id);
                } catch (RemarshalException remarshalEx) {
                    // Each remarshal adds one more nested call of this method.
                    result = this.findByGlobalId(arg0, arg1);
                } finally {
                    this._releaseReply($in);
                }

                return (List)result;
            } catch (SystemException sysEx) {
                throw Util.mapSystemException(sysEx);
            }
        }
    }

    /**
     * Fetches a RegistryClient for a String key, going through the servant directly or the ORB.
     */
    public RegistryClient getClient(String arg0) throws RemoteException {
        if (Util.isLocal(this)) {
            ServantObject so = _servant_preinvoke("getClient", class$com$nsn$oss$nasda$objectregistry$registryservice$ObjectRegistryServiceRemote == null ? (class$com$nsn$oss$nasda$objectregistry$registryservice$ObjectRegistryServiceRemote = class$("com.jalrorio.oss.nasda.objectregistry.registryservice.ObjectRegistryServiceRemote")) : class$com$nsn$oss$nasda$objectregistry$registryservice$ObjectRegistryServiceRemote);
            if (so == null) {
                return this.getClient(arg0);
            } else {
                try {
                    // The String argument goes to the servant without copying, and only the
                    // returned RegistryClient is copied, so the caller cannot alter the servant's
                    // instance.
                    RegistryClient ret = (RegistryClient)Util.copyObject(((ObjectRegistryServiceRemote)so.servant).getClient(arg0), this._orb());
                    return ret;
                } catch (Throwable t) {
                    Throwable ex = (Throwable)Util.copyObject(t, this._orb());
                    throw Util.wrapException(ex);
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        } else {
            try {
                InputStream $in = null;

                Object result;
                try {
                    OutputStream $out = (OutputStream)this._request("getClient", true);
                    // The single String argument is written as a value with declared type String.
                    $out.write_value(arg0, class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String);
                    $in = (InputStream)this._invoke($out);
                    // The reply is one RegistryClient value. The cast assumes the server wrote
                    // that type.
                    RegistryClient ret = (RegistryClient)$in.read_value(class$com$nsn$oss$nasda$objectregistry$registryservice$RegistryClient == null ? (class$com$nsn$oss$nasda$objectregistry$registryservice$RegistryClient = class$("com.jalrorio.oss.nasda.objectregistry.registryservice.RegistryClient")) : class$com$nsn$oss$nasda$objectregistry$registryservice$RegistryClient);
                    return ret;
                } catch (ApplicationException appEx) {
                    $in = (InputStream)appEx.getInputStream();
                    String id = $in.read_string();
                    throw new UnexpectedException(id);
                } catch (RemarshalException remarshalEx) {
                    // A remarshal repeats the lookup with the same key.
                    result = this.getClient(arg0);
                } finally {
                    this._releaseReply($in);
                }

                // Only the retry path returns from here.
                return (RegistryClient)result;
            } catch (SystemException sysEx) {
                throw Util.mapSystemException(sysEx);
            }
        }
    }

    /**
     * EJBObject accessor. Under the Java-to-IDL mapping the getter becomes the attribute read
     * operation `_get_EJBHome`, used on both paths.
     */
    public EJBHome getEJBHome() throws RemoteException {
        if (Util.isLocal(this)) {
            ServantObject so = _servant_preinvoke("_get_EJBHome", class$com$nsn$oss$nasda$objectregistry$registryservice$ObjectRegistryServiceRemote == null ? (class$com$nsn$oss$nasda$objectregistry$registryservice$ObjectRegistryServiceRemote = class$("com.jalrorio.oss.nasda.objectregistry.registryservice.ObjectRegistryServiceRemote")) : class$com$nsn$oss$nasda$objectregistry$registryservice$ObjectRegistryServiceRemote);
            if (so == null) {
                return this.getEJBHome();
            } else {
                try {
                    // The home returned by the servant is copied or connected through the ORB
                    // before it reaches the caller.
                    EJBHome ret = (EJBHome)Util.copyObject(((ObjectRegistryServiceRemote)so.servant).getEJBHome(), this._orb());
                    return ret;
                } catch (Throwable t) {
                    Throwable ex = (Throwable)Util.copyObject(t, this._orb());
                    throw Util.wrapException(ex);
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        } else {
            try {
                // The base CORBA stream types are enough here because only an object reference is
                // read, not a value type.
                org.omg.CORBA.portable.InputStream $in = null;

                Object result;
                try {
                    // No arguments are written, since an attribute read carries only the operation
                    // name.
                    org.omg.CORBA.portable.OutputStream $out = this._request("_get_EJBHome", true);
                    $in = this._invoke($out);
                    // The reply holds an object reference, not a value, so it is read with
                    // `read_Object` and narrowed to EJBHome. Narrowing fails with
                    // ClassCastException if the reference is not an EJBHome.
                    EJBHome ret = (EJBHome)PortableRemoteObject.narrow($in.read_Object(), class$javax$ejb$EJBHome == null ? (class$javax$ejb$EJBHome = class$("javax.ejb.EJBHome")) : class$javax$ejb$EJBHome);
                    return ret;
                } catch (ApplicationException appEx) {
                    $in = appEx.getInputStream();
                    String id = $in.read_string();
                    throw new UnexpectedException(id);
                } catch (RemarshalException remarshalEx) {
                    // A remarshal retries the attribute read.
                    result = this.getEJBHome();
                } finally {
                    this._releaseReply($in);
                }

                return (EJBHome)result;
            } catch (SystemException sysEx) {
                throw Util.mapSystemException(sysEx);
            }
        }
    }

    /**
     * EJBObject accessor mapped to the attribute operation `_get_handle`.
     */
    public Handle getHandle() throws RemoteException {
        if (Util.isLocal(this)) {
            ServantObject so = _servant_preinvoke("_get_handle", class$com$nsn$oss$nasda$objectregistry$registryservice$ObjectRegistryServiceRemote == null ? (class$com$nsn$oss$nasda$objectregistry$registryservice$ObjectRegistryServiceRemote = class$("com.jalrorio.oss.nasda.objectregistry.registryservice.ObjectRegistryServiceRemote")) : class$com$nsn$oss$nasda$objectregistry$registryservice$ObjectRegistryServiceRemote);
            if (so == null) {
                return this.getHandle();
            } else {
                try {
                    // The servant's Handle is copied so the caller gets its own instance.
                    Handle ret = (Handle)Util.copyObject(((ObjectRegistryServiceRemote)so.servant).getHandle(), this._orb());
                    return ret;
                } catch (Throwable t) {
                    Throwable ex = (Throwable)Util.copyObject(t, this._orb());
                    throw Util.wrapException(ex);
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        } else {
            try {
                InputStream $in = null;

                Object result;
                try {
                    // The request has no arguments; `_invoke` only needs the operation name.
                    org.omg.CORBA.portable.OutputStream $out = this._request("_get_handle", true);
                    $in = (InputStream)this._invoke($out);
                    // The Handle is read as an abstract interface, so the reply may hold either an
                    // object reference or a serialized value, and both decode here.
                    Handle ret = (Handle)$in.read_abstract_interface();
                    return ret;
                } catch (ApplicationException appEx) {
                    $in = (InputStream)appEx.getInputStream();
                    String id = $in.read_string();
                    throw new UnexpectedException(id);
                } catch (RemarshalException remarshalEx) {
                    // Retries the whole read when the ORB asks for a remarshal.
                    result = this.getHandle();
                } finally {
                    this._releaseReply($in);
                }

                return (Handle)result;
            } catch (SystemException sysEx) {
                throw Util.mapSystemException(sysEx);
            }
        }
    }

    /**
     * EJBObject accessor mapped to `_get_primaryKey`. The key's declared type is Object, so any
     * type may come back.
     */
    public Object getPrimaryKey() throws RemoteException {
        if (Util.isLocal(this)) {
            ServantObject so = _servant_preinvoke("_get_primaryKey", class$com$nsn$oss$nasda$objectregistry$registryservice$ObjectRegistryServiceRemote == null ? (class$com$nsn$oss$nasda$objectregistry$registryservice$ObjectRegistryServiceRemote = class$("com.jalrorio.oss.nasda.objectregistry.registryservice.ObjectRegistryServiceRemote")) : class$com$nsn$oss$nasda$objectregistry$registryservice$ObjectRegistryServiceRemote);
            if (so == null) {
                return this.getPrimaryKey();
            } else {
                try {
                    // The key is copied so the caller cannot change the servant's key object.
                    Object ret = Util.copyObject(((ObjectRegistryServiceRemote)so.servant).getPrimaryKey(), this._orb());
                    return ret;
                } catch (Throwable t) {
                    Throwable ex = (Throwable)Util.copyObject(t, this._orb());
                    throw Util.wrapException(ex);
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        } else {
            try {
                org.omg.CORBA.portable.InputStream $in = null;

                Object result;
                try {
                    org.omg.CORBA.portable.OutputStream $out = this._request("_get_primaryKey", true);
                    $in = this._invoke($out);
                    // A declared type of Object travels as a CORBA any, so `Util.readAny` decodes
                    // whatever type the server sent.
                    Object ret = Util.readAny($in);
                    return ret;
                } catch (ApplicationException appEx) {
                    $in = appEx.getInputStream();
                    String id = $in.read_string();
                    throw new UnexpectedException(id);
                } catch (RemarshalException remarshalEx) {
                    result = this.getPrimaryKey();
                } finally {
                    this._releaseReply($in);
                }

                // No cast is needed because the declared return type is Object.
                return result;
            } catch (SystemException sysEx) {
                throw Util.mapSystemException(sysEx);
            }
        }
    }

    /**
     * Asks the target whether the given EJBObject refers to the same bean. The argument is a
     * remote reference, not a value.
     */
    public boolean isIdentical(EJBObject arg0) throws RemoteException {
        if (Util.isLocal(this)) {
            ServantObject so = _servant_preinvoke("isIdentical", class$com$nsn$oss$nasda$objectregistry$registryservice$ObjectRegistryServiceRemote == null ? (class$com$nsn$oss$nasda$objectregistry$registryservice$ObjectRegistryServiceRemote = class$("com.jalrorio.oss.nasda.objectregistry.registryservice.ObjectRegistryServiceRemote")) : class$com$nsn$oss$nasda$objectregistry$registryservice$ObjectRegistryServiceRemote);
            if (so == null) {
                return this.isIdentical(arg0);
            } else {
                try {
                    // For a remote object, `copyObject` connects or copies the reference so the
                    // servant receives one usable in its own context.
                    EJBObject arg0_copy = (EJBObject)Util.copyObject(arg0, this._orb());
                    // The boolean result is a primitive, so it is returned without any copy.
                    boolean ret = ((ObjectRegistryServiceRemote)so.servant).isIdentical(arg0_copy);
                    return ret;
                } catch (Throwable t) {
                    Throwable ex = (Throwable)Util.copyObject(t, this._orb());
                    throw Util.wrapException(ex);
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        } else {
            try {
                org.omg.CORBA.portable.InputStream $in = null;

                // A primitive result, filled only by the remarshal retry below.
                boolean result;
                try {
                    org.omg.CORBA.portable.OutputStream $out = this._request("isIdentical", true);
                    // Writes the argument as a remote object reference, so the server compares
                    // references rather than serialized state.
                    Util.writeRemoteObject($out, arg0);
                    $in = this._invoke($out);
                    // The reply is a single boolean read straight from the stream.
                    boolean ret = $in.read_boolean();
                    return ret;
                } catch (ApplicationException appEx) {
                    $in = appEx.getInputStream();
                    String id = $in.read_string();
                    throw new UnexpectedException(id);
                } catch (RemarshalException remarshalEx) {
                    // Retries the comparison on remarshal and returns its answer after the finally
                    // block.
                    result = this.isIdentical(arg0);
                } finally {
                    this._releaseReply($in);
                }

                return result;
            } catch (SystemException sysEx) {
                throw Util.mapSystemException(sysEx);
            }
        }
    }

    /**
     * Overload of `register` taking a RegistryClient. It follows the same flow as the matching
     * `deregister` overload.
     */
    public List register(List arg0, RegistryClient arg1) throws RemoteException {
        if (Util.isLocal(this)) {
            // Mangled with both parameter types because `register` is overloaded, which keeps it
            // apart from the String version below.
            ServantObject so = _servant_preinvoke("register__java_util_List__com_jalrorio_oss_nasda_objectregistry_registryservice_RegistryClient", class$com$nsn$oss$nasda$objectregistry$registryservice$ObjectRegistryServiceRemote == null ? (class$com$nsn$oss$nasda$objectregistry$registryservice$ObjectRegistryServiceRemote = class$("com.jalrorio.oss.nasda.objectregistry.registryservice.ObjectRegistryServiceRemote")) : class$com$nsn$oss$nasda$objectregistry$registryservice$ObjectRegistryServiceRemote);
            if (so == null) {
                return this.register(arg0, arg1);
            } else {
                try {
                    // The list and the client are copied together, preserving any shared
                    // references between them.
                    Object[] args = Util.copyObjects(new Object[]{arg0, arg1}, this._orb());
                    List arg0_copy = (List)args[0];
                    RegistryClient arg1_copy = (RegistryClient)args[1];
                    // The servant's result list is copied before the caller sees it.
                    List ret = (List)Util.copyObject(((ObjectRegistryServiceRemote)so.servant).register(arg0_copy, arg1_copy), this._orb());
                    return ret;
                } catch (Throwable t) {
                    Throwable ex = (Throwable)Util.copyObject(t, this._orb());
                    throw Util.wrapException(ex);
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        } else {
            try {
                InputStream $in = null;

                Object result;
                try {
                    // The same mangled name as the local branch, so both paths hit the same server
                    // overload.
                    OutputStream $out = (OutputStream)this._request("register__java_util_List__com_jalrorio_oss_nasda_objectregistry_registryservice_RegistryClient", true);
                    $out.write_value((Serializable)arg0, class$java$util$List == null ? (class$java$util$List = class$("java.util.List")) : class$java$util$List);
                    // The client is sent by value under its declared type RegistryClient.
                    $out.write_value(arg1, class$com$nsn$oss$nasda$objectregistry$registryservice$RegistryClient == null ? (class$com$nsn$oss$nasda$objectregistry$registryservice$RegistryClient = class$("com.jalrorio.oss.nasda.objectregistry.registryservice.RegistryClient")) : class$com$nsn$oss$nasda$objectregistry$registryservice$RegistryClient);
                    $in = (InputStream)this._invoke($out);
                    List ret = (List)$in.read_value(class$java$util$List == null ? (class$java$util$List = class$("java.util.List")) : class$java$util$List);
                    return ret;
                } catch (ApplicationException appEx) {
                    $in = (InputStream)appEx.getInputStream();
                    String id = $in.read_string();
                    throw new UnexpectedException(id);
                } catch (RemarshalException remarshalEx) {
                    // A redirected request is re-sent by re-calling this overload.
                    result = this.register(arg0, arg1);
                } finally {
                    this._releaseReply($in);
                }

                return (List)result;
            } catch (SystemException sysEx) {
                throw Util.mapSystemException(sysEx);
            }
        }
    }

    /**
     * String overload of `register`. Its operation name uses `CORBA_WStringValue` for the String
     * parameter.
     */
    public List register(List arg0, String arg1) throws RemoteException {
        if (Util.isLocal(this)) {
            ServantObject so = _servant_preinvoke("register__java_util_List__CORBA_WStringValue", class$com$nsn$oss$nasda$objectregistry$registryservice$ObjectRegistryServiceRemote == null ? (class$com$nsn$oss$nasda$objectregistry$registryservice$ObjectRegistryServiceRemote = class$("com.jalrorio.oss.nasda.objectregistry.registryservice.ObjectRegistryServiceRemote")) : class$com$nsn$oss$nasda$objectregistry$registryservice$ObjectRegistryServiceRemote);
            if (so == null) {
                return this.register(arg0, arg1);
            } else {
                try {
                    // The arguments are copied for the local servant to keep call-by-value
                    // behaviour.
                    Object[] args = Util.copyObjects(new Object[]{arg0, arg1}, this._orb());
                    List arg0_copy = (List)args[0];
                    String arg1_copy = (String)args[1];
                    List ret = (List)Util.copyObject(((ObjectRegistryServiceRemote)so.servant).register(arg0_copy, arg1_copy), this._orb());
                    return ret;
                } catch (Throwable t) {
                    Throwable ex = (Throwable)Util.copyObject(t, this._orb());
                    throw Util.wrapException(ex);
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        } else {
            try {
                InputStream $in = null;

                Object result;
                try {
                    // The operation name must match the local one exactly, or the server would
                    // treat it as a different method.
                    OutputStream $out = (OutputStream)this._request("register__java_util_List__CORBA_WStringValue", true);
                    $out.write_value((Serializable)arg0, class$java$util$List == null ? (class$java$util$List = class$("java.util.List")) : class$java$util$List);
                    // The String is written as a value declared as `java.lang.String`.
                    $out.write_value(arg1, class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String);
                    $in = (InputStream)this._invoke($out);
                    List ret = (List)$in.read_value(class$java$util$List == null ? (class$java$util$List = class$("java.util.List")) : class$java$util$List);
                    return ret;
                } catch (ApplicationException appEx) {
                    $in = (InputStream)appEx.getInputStream();
                    String id = $in.read_string();
                    throw new UnexpectedException(id);
                } catch (RemarshalException remarshalEx) {
                    // Retries after remarshal with the same list and string.
                    result = this.register(arg0, arg1);
                } finally {
                    this._releaseReply($in);
                }

                return (List)result;
            } catch (SystemException sysEx) {
                throw Util.mapSystemException(sysEx);
            }
        }
    }

    /**
     * Removes the bean. Unlike the other methods, it tests the remote case first, and it is the
     * only method here with a declared application exception, RemoveException.
     */
    public void remove() throws RemoteException, RemoveException {
        if (!Util.isLocal(this)) {
            try {
                InputStream $in = null;

                try {
                    // There are no arguments and no return value to read. `_invoke` completing
                    // without an exception means the call succeeded.
                    org.omg.CORBA.portable.OutputStream $out = this._request("remove", true);
                    this._invoke($out);
                } catch (ApplicationException appEx) {
                    $in = (InputStream)appEx.getInputStream();
                    String _id = $in.read_string();
                    // This ID is the IDL mapping of RemoveException. Only that user exception is
                    // rethrown as declared; every other ID becomes UnexpectedException.
                    if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                        // Reads the exception's state from the same stream that held its ID, then
                        // throws it to the caller.
                        throw (RemoveException)$in.read_value(class$javax$ejb$RemoveException == null ? (class$javax$ejb$RemoveException = class$("javax.ejb.RemoveException")) : class$javax$ejb$RemoveException);
                    }

                    throw new UnexpectedException(_id);
                } catch (RemarshalException remarshalEx) {
                    // Remarshal retries the removal by calling `remove` again.
                    this.remove();
                } finally {
                    this._releaseReply($in);
                }

            } catch (SystemException sysEx) {
                // Maps system exceptions, including any raised during a retry.
                throw Util.mapSystemException(sysEx);
            }
        } else {
            // Local path: asks the ORB for the colocated servant that implements the registry
            // interface.
            ServantObject so = this._servant_preinvoke("remove", class$com$nsn$oss$nasda$objectregistry$registryservice$ObjectRegistryServiceRemote == null ? (class$com$nsn$oss$nasda$objectregistry$registryservice$ObjectRegistryServiceRemote = class$("com.jalrorio.oss.nasda.objectregistry.registryservice.ObjectRegistryServiceRemote")) : class$com$nsn$oss$nasda$objectregistry$registryservice$ObjectRegistryServiceRemote);
            if (so == null) {
                // No servant available, so the call is retried through the isLocal test.
                this.remove();
            } else {
                try {
                    ((ObjectRegistryServiceRemote)so.servant).remove();
                } catch (Throwable t) {
                    Throwable ex = (Throwable)Util.copyObject(t, this._orb());
                    // A RemoveException is declared by the method, so the copied instance is
                    // thrown unchanged. Anything else is wrapped into the client-side form.
                    if (ex instanceof RemoveException) {
                        throw (RemoveException)ex;
                    } else {
                        throw Util.wrapException(ex);
                    }
                } finally {
                    // Returns the servant to the ORB whether `remove` succeeded or threw.
                    this._servant_postinvoke(so);
                }

            }
        }
    }

    // Resolves a class by name for the cached class fields below.
    static Class class$(String className) {
        // Resolves using `Class.forName`'s default loading rules for this class.
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Converts the checked ClassNotFoundException into an Error, so the expressions that
            // fill the cache fields need no try block.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Each static Class field starts null and is filled on first use by the `== null ? (field =
     * class$(name)) : field` expressions above. Later calls reuse the stored Class. Access is
     * unsynchronized, so concurrent first uses may each perform the lookup.
     */
    static Class class$javax$ejb$EJBHome;

    static Class class$java$lang$String;

    static Class class$javax$ejb$RemoveException;

    /**
     * Cached List class, used as the declared type for every list argument and list result.
     */
    static Class class$java$util$List;

    /**
     * Cached interface class, passed to every `_servant_preinvoke` call as the type the servant
     * must implement.
     */
    static Class class$com$nsn$oss$nasda$objectregistry$registryservice$ObjectRegistryServiceRemote;

    /**
     * Cached RegistryClient class, used when writing and reading RegistryClient values.
     */
    static Class class$com$nsn$oss$nasda$objectregistry$registryservice$RegistryClient;

}
