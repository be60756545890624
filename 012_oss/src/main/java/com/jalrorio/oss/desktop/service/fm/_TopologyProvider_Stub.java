/*
 * Serves as the client-side RMI-IIOP stub for TopologyProvider, turning each interface call into
 * either a CORBA request or a direct call on a servant in the same ORB. Every business method
 * follows the same loop. Util.isLocal picks the path. The remote path marshals the arguments,
 * invokes, and unmarshals a Set or Map. The local path gets the servant through _servant_preinvoke
 * and copies arguments and results with Util.copyObject. The static Class fields are a lazy cache
 * shared by all methods, and a RemarshalException or a null servant restarts the loop. Outer
 * catches convert transport failures into EJB runtime exceptions.
 */
package com.jalrorio.oss.desktop.service.fm;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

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

/**
 * Extending javax.rmi.CORBA.Stub supplies the delegate, ORB access and the
 * _request/_invoke/_servant_preinvoke machinery used below. Implementing TopologyProvider lets
 * callers use an instance wherever the business interface is expected.
 */
public class _TopologyProvider_Stub
        extends Stub
        implements TopologyProvider, Remote {

    /**
     * Repository ids that this stub reports for the remote type. The RMI: prefix marks an RMI-IIOP
     * id rather than an IDL one. The single entry must match the id the server side registers, or
     * narrowing and type checks fail.
     */
    private static final String[] _type_ids = {
        "RMI:com.jalrorio.oss.desktop.service.fm.TopologyProvider:0000000000000000"
    };

    /**
     * Returns the repository ids required by ObjectImpl. A clone is returned so a caller that
     * edits the array cannot change the shared static table.
     */
    public String[] _ids () {
        try {
            // clone on a String[] does not throw a checked exception; the catch only routes
            // anything unexpected through rethrow unchanged.
            return (String[]) _type_ids.clone();}
        catch (Throwable e) {
            throw rethrow(e);
        }
    }


    /**
     * Lazily filled Class cache used when marshalling. Each field stays null until the first
     * method that needs it calls loadClass, and later calls reuse the stored value. A race between
     * threads at worst loads the class twice.
     */
    static Class setClass;
    static Class desktopServiceExceptionClass;
    static Class topologyProviderClass;
    static Class stringClass;
    static Class mapClass;


    /**
     * Sends object_dn and include_descendants and returns the Set produced by the servant. A
     * DesktopServiceException from the servant reaches the caller as that checked type. Other
     * failures surface as EJBException, EJBTransactionRolledbackException, or the original
     * Throwable.
     */
    public java.util.Set getAllChildAlarmingObjectLites (java.lang.String object_dn, boolean include_descendants)
            throws com.jalrorio.oss.desktop.service.exception.DesktopServiceException {
        try {
            // Loops only to retry. Each path either returns or throws, except for
            // RemarshalException and a null ServantObject, which both continue and re-evaluate
            // isLocal from scratch.
            while (true) {
            // Takes the marshalling path when the target is not colocated in this ORB; otherwise
            // the else branch calls the servant directly without serialising over the wire.
            if (!Util.isLocal(this)){
                InputStream in = null;
                try{
                    try{
                    // The second argument true asks for a two-way request, so _invoke waits for
                    // and returns the reply stream that is read below.
                    OutputStream out =
                            (OutputStream)this._request(
                            "getAllChildAlarmingObjectLites", true);
                    // Strings go out as value types with their Class, which lets a null object_dn
                    // be marshalled. The write order must match the order the server reads, so
                    // object_dn comes before the boolean.
                    out.write_value(object_dn, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
                        // Written after object_dn; swapping these two writes would make the server
                        // misread both arguments.
                        out.write_boolean(include_descendants);
                    in = (InputStream)this._invoke(out);
                    // Reads the result as an abstract interface typed by the cached Set class; the
                    // cast holds because the server side returns a Set for this operation.
                    return
        (java.util.Set)in.read_abstract_interface(setClass != null ? setClass : (setClass = loadClass("java.util.Set")));
            } catch(ApplicationException ex){
                        in = (InputStream) ex.getInputStream();
                        // On an application exception the reply stream starts with the repository
                        // id of the thrown exception, so the id is read first to pick how to
                        // decode the rest.
                        String id = in.read_string();
                        // Both this id and the one checked next decode to DesktopServiceException.
                        // An id equal to either of them reads the exception value from the stream
                        // and throws it as the declared checked type.
                        if (id.equals("IDL:com/jalrorio/oss/desktop/service/exception/DesktopServiceEx:1.0"))
                            throw (com.jalrorio.oss.desktop.service.exception.DesktopServiceException)in.read_value(desktopServiceExceptionClass != null ? desktopServiceExceptionClass : (desktopServiceExceptionClass = loadClass("com.jalrorio.oss.desktop.service.exception.DesktopServiceException")));
                        // Second accepted id; decoding is identical to the previous branch, only
                        // the id text differs.
                        if (id.equals("IDL:com/jalrorio/oss/desktop/service/_exception/DesktopServiceEx:1.0"))
                            throw (com.jalrorio.oss.desktop.service.exception.DesktopServiceException)in.read_value(desktopServiceExceptionClass != null ? desktopServiceExceptionClass : (desktopServiceExceptionClass = loadClass("com.jalrorio.oss.desktop.service.exception.DesktopServiceException")));
                        // Any other id becomes UnexpectedException, a RemoteException, which the
                        // outer catch turns into EJBException. For example, an id naming some
                        // undeclared exception lands here.
                        throw new UnexpectedException(id);
            } catch(RemarshalException ex){
                        // retry the invocation
                        continue;
            }
                } catch(SystemException ex){
                        // CORBA system exceptions, such as a communication failure, are mapped to
                        // their RemoteException counterparts and then caught by the outer clauses
                        // below.
                        throw Util.mapSystemException(ex);
            } finally {
                        // Runs on every exit from the remote path, including the
                        // RemarshalException retry. When an ApplicationException arrived, in was
                        // reassigned above, so the exception's reply stream is the one released.
                        this._releaseReply(in);
                    }
            } else {
                // Asks the ORB for a local servant for this operation, typed by the cached
                // TopologyProvider class; the operation name matches the remote request name.
                ServantObject so = _servant_preinvoke("getAllChildAlarmingObjectLites", topologyProviderClass != null ? topologyProviderClass : (topologyProviderClass = loadClass("com.jalrorio.oss.desktop.service.fm.TopologyProvider")));
                // A null result means the call cannot be served locally right now; the loop
                // restarts and isLocal decides again.
                if( so == null )
                    continue;
                try {
                    TopologyProvider target = (TopologyProvider) so.servant;
                    // The returned Set is deep-copied through the ORB so the caller gets by-value
                    // semantics, as over the wire, and cannot alter the servant's own objects.
                    java.util.Set result =
                        (java.util.Set) Util.copyObject(target.getAllChildAlarmingObjectLites(object_dn, include_descendants), _orb());
                    return result;
                } catch (Throwable ex) {
                    // The thrown exception is copied as well, keeping the same isolation for
                    // failures as for results.
                    Throwable exCopy =
                        (Throwable) Util.copyObject(ex, _orb());
                    // A DesktopServiceException is rethrown as itself, so local and remote calls
                    // present the same checked exception to the caller.
                    if( exCopy instanceof com.jalrorio.oss.desktop.service.exception.DesktopServiceException)
                        throw (com.jalrorio.oss.desktop.service.exception.DesktopServiceException) exCopy;
                    // Anything else is converted by Util.wrapException to the client-side form it
                    // would take remotely, and that result is thrown.
                    throw Util.wrapException(exCopy);
                } finally {
                    // Must always pair with the successful _servant_preinvoke above, whether the
                    // servant returned or threw.
                    _servant_postinvoke(so);
                }
            }}
        }
        catch (TransactionRolledbackException ex) {
            // Must stay ahead of the RemoteException clause because TransactionRolledbackException
            // is a RemoteException subclass; reordering would hide it inside a plain EJBException.
            throw new EJBTransactionRolledbackException(
                    null, ex);
        }
        catch (RemoteException ex) {
            // Covers UnexpectedException, mapped system exceptions and wrapped servant failures,
            // all of which are RemoteExceptions, and rethrows them unchecked.
            throw new EJBException(ex);
        }
        catch (Throwable e) {
            // Every other Throwable, including the declared checked exception, is rethrown as-is
            // without wrapping.
            throw rethrow(e);
        }
    }

    /**
     * Takes a List and, unlike the Set-returning operations, yields a Map. The list is the only
     * argument, so marshalling and local copying concern just that one object.
     */
    public java.util.Map getAlarmingObjectLites (java.util.List objects)
            throws com.jalrorio.oss.desktop.service.exception.DesktopServiceException {
        try {
            while (true) {
            if (!Util.isLocal(this)){
                InputStream in = null;
                try{
                    try{
                    OutputStream out =
                            (OutputStream)this._request(
                            "getAlarmingObjectLites", true);
                    // The List is an interface type, so it is written with writeAbstractObject,
                    // which lets the ORB choose between an object reference and a serialised
                    // value.
                    Util.writeAbstractObject(out, objects);
                    in = (InputStream)this._invoke(out);
                    // Decoded through the cached Map class rather than the Set class shared by the
                    // other operations.
                    return
        (java.util.Map)in.read_abstract_interface(mapClass != null ? mapClass : (mapClass = loadClass("java.util.Map")));
            } catch(ApplicationException ex){
                        in = (InputStream) ex.getInputStream();
                        String id = in.read_string();
                        if (id.equals("IDL:com/jalrorio/oss/desktop/service/exception/DesktopServiceEx:1.0"))
                            throw (com.jalrorio.oss.desktop.service.exception.DesktopServiceException)in.read_value(desktopServiceExceptionClass != null ? desktopServiceExceptionClass : (desktopServiceExceptionClass = loadClass("com.jalrorio.oss.desktop.service.exception.DesktopServiceException")));
                        if (id.equals("IDL:com/jalrorio/oss/desktop/service/_exception/DesktopServiceEx:1.0"))
                            throw (com.jalrorio.oss.desktop.service.exception.DesktopServiceException)in.read_value(desktopServiceExceptionClass != null ? desktopServiceExceptionClass : (desktopServiceExceptionClass = loadClass("com.jalrorio.oss.desktop.service.exception.DesktopServiceException")));
                        // Example: an id that matches neither DesktopServiceEx string gives
                        // UnexpectedException(id), which the outer RemoteException clause converts
                        // to EJBException.
                        throw new UnexpectedException(id);
            } catch(RemarshalException ex){
                        // retry the invocation
                        continue;
            }
                } catch(SystemException ex){
                        throw Util.mapSystemException(ex);
            } finally {
                        this._releaseReply(in);
                    }
            } else {
                ServantObject so = _servant_preinvoke("getAlarmingObjectLites", topologyProviderClass != null ? topologyProviderClass : (topologyProviderClass = loadClass("com.jalrorio.oss.desktop.service.fm.TopologyProvider")));
                if( so == null )
                    continue;
                try {
                    TopologyProvider target = (TopologyProvider) so.servant;
                    // The argument list is copied before the servant sees it, so changes the
                    // servant makes to its list never reach the caller's list, matching remote
                    // behaviour.
                    java.util.List new_objects = (java.util.List) Util.copyObject(objects, _orb());
                    java.util.Map result =
                        (java.util.Map) Util.copyObject(target.getAlarmingObjectLites(new_objects), _orb());
                    return result;
                } catch (Throwable ex) {
                    Throwable exCopy =
                        (Throwable) Util.copyObject(ex, _orb());
                    if( exCopy instanceof com.jalrorio.oss.desktop.service.exception.DesktopServiceException)
                        throw (com.jalrorio.oss.desktop.service.exception.DesktopServiceException) exCopy;
                    throw Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(so);
                }
            }}
        }
        catch (TransactionRolledbackException ex) {
            throw new EJBTransactionRolledbackException(
                    null, ex);
        }
        catch (RemoteException ex) {
            throw new EJBException(ex);
        }
        catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Takes no arguments; the request carries only the operation name, and the reply is read as a
     * Set.
     */
    public java.util.Set getAllDirectlyIntegratedOperationalAgents ()
            throws com.jalrorio.oss.desktop.service.exception.DesktopServiceException {
        try {
            while (true) {
            if (!Util.isLocal(this)){
                InputStream in = null;
                try{
                    try{
                    // No write calls follow _request, so _invoke sends an empty argument body for
                    // this operation.
                    OutputStream out =
                            (OutputStream)this._request(
                            "getAllDirectlyIntegratedOperationalAgents", true);
                    in = (InputStream)this._invoke(out);
                    return
        (java.util.Set)in.read_abstract_interface(setClass != null ? setClass : (setClass = loadClass("java.util.Set")));
            } catch(ApplicationException ex){
                        in = (InputStream) ex.getInputStream();
                        String id = in.read_string();
                        if (id.equals("IDL:com/jalrorio/oss/desktop/service/exception/DesktopServiceEx:1.0"))
                            throw (com.jalrorio.oss.desktop.service.exception.DesktopServiceException)in.read_value(desktopServiceExceptionClass != null ? desktopServiceExceptionClass : (desktopServiceExceptionClass = loadClass("com.jalrorio.oss.desktop.service.exception.DesktopServiceException")));
                        if (id.equals("IDL:com/jalrorio/oss/desktop/service/_exception/DesktopServiceEx:1.0"))
                            throw (com.jalrorio.oss.desktop.service.exception.DesktopServiceException)in.read_value(desktopServiceExceptionClass != null ? desktopServiceExceptionClass : (desktopServiceExceptionClass = loadClass("com.jalrorio.oss.desktop.service.exception.DesktopServiceException")));
                        throw new UnexpectedException(id);
            } catch(RemarshalException ex){
                        // retry the invocation
                        continue;
            }
                } catch(SystemException ex){
                        throw Util.mapSystemException(ex);
            } finally {
                        this._releaseReply(in);
                    }
            } else {
                // The same operation name string is used for local dispatch; a mismatch between it
                // and the remote name would make the two paths call different operations.
                ServantObject so = _servant_preinvoke("getAllDirectlyIntegratedOperationalAgents", topologyProviderClass != null ? topologyProviderClass : (topologyProviderClass = loadClass("com.jalrorio.oss.desktop.service.fm.TopologyProvider")));
                if( so == null )
                    continue;
                try {
                    TopologyProvider target = (TopologyProvider) so.servant;
                    // No arguments exist to copy on the local path, so only the returned Set is
                    // copied.
                    java.util.Set result =
                        (java.util.Set) Util.copyObject(target.getAllDirectlyIntegratedOperationalAgents(), _orb());
                    return result;
                } catch (Throwable ex) {
                    Throwable exCopy =
                        (Throwable) Util.copyObject(ex, _orb());
                    if( exCopy instanceof com.jalrorio.oss.desktop.service.exception.DesktopServiceException)
                        throw (com.jalrorio.oss.desktop.service.exception.DesktopServiceException) exCopy;
                    throw Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(so);
                }
            }}
        }
        catch (TransactionRolledbackException ex) {
            throw new EJBTransactionRolledbackException(
                    null, ex);
        }
        catch (RemoteException ex) {
            throw new EJBException(ex);
        }
        catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Another zero-argument operation returning a Set. Its flow is the same as
     * getAllDirectlyIntegratedOperationalAgents except for the operation name.
     */
    public java.util.Set getRootAlarmingObjectLites ()
            throws com.jalrorio.oss.desktop.service.exception.DesktopServiceException {
        try {
            while (true) {
            if (!Util.isLocal(this)){
                InputStream in = null;
                try{
                    try{
                    OutputStream out =
                            (OutputStream)this._request(
                            "getRootAlarmingObjectLites", true);
                    in = (InputStream)this._invoke(out);
                    return
        (java.util.Set)in.read_abstract_interface(setClass != null ? setClass : (setClass = loadClass("java.util.Set")));
            } catch(ApplicationException ex){
                        in = (InputStream) ex.getInputStream();
                        // The id is read before anything else in the exception stream; reading the
                        // value first would desynchronise the stream.
                        String id = in.read_string();
                        if (id.equals("IDL:com/jalrorio/oss/desktop/service/exception/DesktopServiceEx:1.0"))
                            throw (com.jalrorio.oss.desktop.service.exception.DesktopServiceException)in.read_value(desktopServiceExceptionClass != null ? desktopServiceExceptionClass : (desktopServiceExceptionClass = loadClass("com.jalrorio.oss.desktop.service.exception.DesktopServiceException")));
                        if (id.equals("IDL:com/jalrorio/oss/desktop/service/_exception/DesktopServiceEx:1.0"))
                            throw (com.jalrorio.oss.desktop.service.exception.DesktopServiceException)in.read_value(desktopServiceExceptionClass != null ? desktopServiceExceptionClass : (desktopServiceExceptionClass = loadClass("com.jalrorio.oss.desktop.service.exception.DesktopServiceException")));
                        throw new UnexpectedException(id);
            } catch(RemarshalException ex){
                        // retry the invocation
                        continue;
            }
                } catch(SystemException ex){
                        throw Util.mapSystemException(ex);
            } finally {
                        this._releaseReply(in);
                    }
            } else {
                // If no servant is available, the null check below sends control back to the top
                // of the loop instead of failing.
                ServantObject so = _servant_preinvoke("getRootAlarmingObjectLites", topologyProviderClass != null ? topologyProviderClass : (topologyProviderClass = loadClass("com.jalrorio.oss.desktop.service.fm.TopologyProvider")));
                if( so == null )
                    continue;
                try {
                    TopologyProvider target = (TopologyProvider) so.servant;
                    java.util.Set result =
                        (java.util.Set) Util.copyObject(target.getRootAlarmingObjectLites(), _orb());
                    return result;
                } catch (Throwable ex) {
                    Throwable exCopy =
                        (Throwable) Util.copyObject(ex, _orb());
                    if( exCopy instanceof com.jalrorio.oss.desktop.service.exception.DesktopServiceException)
                        throw (com.jalrorio.oss.desktop.service.exception.DesktopServiceException) exCopy;
                    throw Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(so);
                }
            }}
        }
        catch (TransactionRolledbackException ex) {
            throw new EJBTransactionRolledbackException(
                    null, ex);
        }
        catch (RemoteException ex) {
            throw new EJBException(ex);
        }
        catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Takes one distinguished-name String and returns a Set. It mirrors
     * getAllChildAlarmingObjectLites without the include_descendants flag.
     */
    public java.util.Set getChildAlarmingObjectLites (java.lang.String object_dn)
            throws com.jalrorio.oss.desktop.service.exception.DesktopServiceException {
        try {
            while (true) {
            if (!Util.isLocal(this)){
                InputStream in = null;
                try{
                    try{
                    OutputStream out =
                            (OutputStream)this._request(
                            "getChildAlarmingObjectLites", true);
                    // Only one value is written, so the server reads a single String for this
                    // operation.
                    out.write_value(object_dn, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
                    in = (InputStream)this._invoke(out);
                    return
        (java.util.Set)in.read_abstract_interface(setClass != null ? setClass : (setClass = loadClass("java.util.Set")));
            } catch(ApplicationException ex){
                        in = (InputStream) ex.getInputStream();
                        String id = in.read_string();
                        if (id.equals("IDL:com/jalrorio/oss/desktop/service/exception/DesktopServiceEx:1.0"))
                            throw (com.jalrorio.oss.desktop.service.exception.DesktopServiceException)in.read_value(desktopServiceExceptionClass != null ? desktopServiceExceptionClass : (desktopServiceExceptionClass = loadClass("com.jalrorio.oss.desktop.service.exception.DesktopServiceException")));
                        if (id.equals("IDL:com/jalrorio/oss/desktop/service/_exception/DesktopServiceEx:1.0"))
                            throw (com.jalrorio.oss.desktop.service.exception.DesktopServiceException)in.read_value(desktopServiceExceptionClass != null ? desktopServiceExceptionClass : (desktopServiceExceptionClass = loadClass("com.jalrorio.oss.desktop.service.exception.DesktopServiceException")));
                        throw new UnexpectedException(id);
            } catch(RemarshalException ex){
                        // retry the invocation
                        continue;
            }
                } catch(SystemException ex){
                        throw Util.mapSystemException(ex);
            } finally {
                        this._releaseReply(in);
                    }
            } else {
                ServantObject so = _servant_preinvoke("getChildAlarmingObjectLites", topologyProviderClass != null ? topologyProviderClass : (topologyProviderClass = loadClass("com.jalrorio.oss.desktop.service.fm.TopologyProvider")));
                if( so == null )
                    continue;
                try {
                    TopologyProvider target = (TopologyProvider) so.servant;
                    // object_dn is passed to the servant without copying because a String cannot
                    // be modified; only the returned Set is copied.
                    java.util.Set result =
                        (java.util.Set) Util.copyObject(target.getChildAlarmingObjectLites(object_dn), _orb());
                    return result;
                } catch (Throwable ex) {
                    Throwable exCopy =
                        (Throwable) Util.copyObject(ex, _orb());
                    if( exCopy instanceof com.jalrorio.oss.desktop.service.exception.DesktopServiceException)
                        throw (com.jalrorio.oss.desktop.service.exception.DesktopServiceException) exCopy;
                    throw Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(so);
                }
            }}
        }
        catch (TransactionRolledbackException ex) {
            throw new EJBTransactionRolledbackException(
                    null, ex);
        }
        catch (RemoteException ex) {
            throw new EJBException(ex);
        }
        catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Takes a List of parent ids and returns a Set. The argument is marshalled like the List in
     * getAlarmingObjectLites.
     */
    public java.util.Set getAllAlarmingObjectsGid (java.util.List parent_gids)
            throws com.jalrorio.oss.desktop.service.exception.DesktopServiceException {
        try {
            while (true) {
            if (!Util.isLocal(this)){
                InputStream in = null;
                try{
                    try{
                    OutputStream out =
                            (OutputStream)this._request(
                            "getAllAlarmingObjectsGid", true);
                    // The list is written as an abstract object, exactly as in the other
                    // List-taking operations.
                    Util.writeAbstractObject(out, parent_gids);
                    in = (InputStream)this._invoke(out);
                    return
        (java.util.Set)in.read_abstract_interface(setClass != null ? setClass : (setClass = loadClass("java.util.Set")));
            } catch(ApplicationException ex){
                        in = (InputStream) ex.getInputStream();
                        String id = in.read_string();
                        if (id.equals("IDL:com/jalrorio/oss/desktop/service/exception/DesktopServiceEx:1.0"))
                            throw (com.jalrorio.oss.desktop.service.exception.DesktopServiceException)in.read_value(desktopServiceExceptionClass != null ? desktopServiceExceptionClass : (desktopServiceExceptionClass = loadClass("com.jalrorio.oss.desktop.service.exception.DesktopServiceException")));
                        if (id.equals("IDL:com/jalrorio/oss/desktop/service/_exception/DesktopServiceEx:1.0"))
                            throw (com.jalrorio.oss.desktop.service.exception.DesktopServiceException)in.read_value(desktopServiceExceptionClass != null ? desktopServiceExceptionClass : (desktopServiceExceptionClass = loadClass("com.jalrorio.oss.desktop.service.exception.DesktopServiceException")));
                        throw new UnexpectedException(id);
            } catch(RemarshalException ex){
                        // retry the invocation
                        continue;
            }
                } catch(SystemException ex){
                        throw Util.mapSystemException(ex);
            } finally {
                        this._releaseReply(in);
                    }
            } else {
                ServantObject so = _servant_preinvoke("getAllAlarmingObjectsGid", topologyProviderClass != null ? topologyProviderClass : (topologyProviderClass = loadClass("com.jalrorio.oss.desktop.service.fm.TopologyProvider")));
                if( so == null )
                    continue;
                try {
                    TopologyProvider target = (TopologyProvider) so.servant;
                    // A copy of parent_gids goes to the servant, so it works on its own list on
                    // the local path.
                    java.util.List new_parent_gids = (java.util.List) Util.copyObject(parent_gids, _orb());
                    java.util.Set result =
                        (java.util.Set) Util.copyObject(target.getAllAlarmingObjectsGid(new_parent_gids), _orb());
                    return result;
                } catch (Throwable ex) {
                    Throwable exCopy =
                        (Throwable) Util.copyObject(ex, _orb());
                    if( exCopy instanceof com.jalrorio.oss.desktop.service.exception.DesktopServiceException)
                        throw (com.jalrorio.oss.desktop.service.exception.DesktopServiceException) exCopy;
                    throw Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(so);
                }
            }}
        }
        catch (TransactionRolledbackException ex) {
            throw new EJBTransactionRolledbackException(
                    null, ex);
        }
        catch (RemoteException ex) {
            throw new EJBException(ex);
        }
        catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Takes a List of names and returns a Set of results from the servant, following the same flow
     * as getAllAlarmingObjectsGid.
     */
    public java.util.Set getAlarmingObjects (java.util.List dns)
            throws com.jalrorio.oss.desktop.service.exception.DesktopServiceException {
        try {
            while (true) {
            if (!Util.isLocal(this)){
                InputStream in = null;
                try{
                    try{
                    OutputStream out =
                            (OutputStream)this._request(
                            "getAlarmingObjects", true);
                    // A null dns list can be written here because writeAbstractObject handles a
                    // null value.
                    Util.writeAbstractObject(out, dns);
                    in = (InputStream)this._invoke(out);
                    return
        (java.util.Set)in.read_abstract_interface(setClass != null ? setClass : (setClass = loadClass("java.util.Set")));
            } catch(ApplicationException ex){
                        in = (InputStream) ex.getInputStream();
                        String id = in.read_string();
                        if (id.equals("IDL:com/jalrorio/oss/desktop/service/exception/DesktopServiceEx:1.0"))
                            throw (com.jalrorio.oss.desktop.service.exception.DesktopServiceException)in.read_value(desktopServiceExceptionClass != null ? desktopServiceExceptionClass : (desktopServiceExceptionClass = loadClass("com.jalrorio.oss.desktop.service.exception.DesktopServiceException")));
                        if (id.equals("IDL:com/jalrorio/oss/desktop/service/_exception/DesktopServiceEx:1.0"))
                            throw (com.jalrorio.oss.desktop.service.exception.DesktopServiceException)in.read_value(desktopServiceExceptionClass != null ? desktopServiceExceptionClass : (desktopServiceExceptionClass = loadClass("com.jalrorio.oss.desktop.service.exception.DesktopServiceException")));
                        throw new UnexpectedException(id);
            } catch(RemarshalException ex){
                        // retry the invocation
                        continue;
            }
                } catch(SystemException ex){
                        throw Util.mapSystemException(ex);
            } finally {
                        this._releaseReply(in);
                    }
            } else {
                ServantObject so = _servant_preinvoke("getAlarmingObjects", topologyProviderClass != null ? topologyProviderClass : (topologyProviderClass = loadClass("com.jalrorio.oss.desktop.service.fm.TopologyProvider")));
                if( so == null )
                    continue;
                try {
                    TopologyProvider target = (TopologyProvider) so.servant;
                    // The copied list, not dns itself, is what the servant receives.
                    java.util.List new_dns = (java.util.List) Util.copyObject(dns, _orb());
                    java.util.Set result =
                        (java.util.Set) Util.copyObject(target.getAlarmingObjects(new_dns), _orb());
                    return result;
                } catch (Throwable ex) {
                    Throwable exCopy =
                        (Throwable) Util.copyObject(ex, _orb());
                    if( exCopy instanceof com.jalrorio.oss.desktop.service.exception.DesktopServiceException)
                        throw (com.jalrorio.oss.desktop.service.exception.DesktopServiceException) exCopy;
                    throw Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(so);
                }
            }}
        }
        catch (TransactionRolledbackException ex) {
            throw new EJBTransactionRolledbackException(
                    null, ex);
        }
        catch (RemoteException ex) {
            throw new EJBException(ex);
        }
        catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Takes a parent distinguished-name String and returns a Set, with the same flow as
     * getChildAlarmingObjectLites.
     */
    public java.util.Set getAllDescendentDns (java.lang.String parent_dn)
            throws com.jalrorio.oss.desktop.service.exception.DesktopServiceException {
        try {
            while (true) {
            if (!Util.isLocal(this)){
                InputStream in = null;
                try{
                    try{
                    OutputStream out =
                            (OutputStream)this._request(
                            "getAllDescendentDns", true);
                    // parent_dn is written with the cached String class, so the first
                    // string-taking call to run fills stringClass for all of them.
                    out.write_value(parent_dn, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
                    in = (InputStream)this._invoke(out);
                    return
        (java.util.Set)in.read_abstract_interface(setClass != null ? setClass : (setClass = loadClass("java.util.Set")));
            } catch(ApplicationException ex){
                        in = (InputStream) ex.getInputStream();
                        String id = in.read_string();
                        if (id.equals("IDL:com/jalrorio/oss/desktop/service/exception/DesktopServiceEx:1.0"))
                            throw (com.jalrorio.oss.desktop.service.exception.DesktopServiceException)in.read_value(desktopServiceExceptionClass != null ? desktopServiceExceptionClass : (desktopServiceExceptionClass = loadClass("com.jalrorio.oss.desktop.service.exception.DesktopServiceException")));
                        if (id.equals("IDL:com/jalrorio/oss/desktop/service/_exception/DesktopServiceEx:1.0"))
                            throw (com.jalrorio.oss.desktop.service.exception.DesktopServiceException)in.read_value(desktopServiceExceptionClass != null ? desktopServiceExceptionClass : (desktopServiceExceptionClass = loadClass("com.jalrorio.oss.desktop.service.exception.DesktopServiceException")));
                        throw new UnexpectedException(id);
            } catch(RemarshalException ex){
                        // retry the invocation
                        continue;
            }
                } catch(SystemException ex){
                        throw Util.mapSystemException(ex);
            } finally {
                        this._releaseReply(in);
                    }
            } else {
                ServantObject so = _servant_preinvoke("getAllDescendentDns", topologyProviderClass != null ? topologyProviderClass : (topologyProviderClass = loadClass("com.jalrorio.oss.desktop.service.fm.TopologyProvider")));
                if( so == null )
                    continue;
                try {
                    TopologyProvider target = (TopologyProvider) so.servant;
                    // As in the other String-taking operations, only the result is copied, never
                    // the String argument.
                    java.util.Set result =
                        (java.util.Set) Util.copyObject(target.getAllDescendentDns(parent_dn), _orb());
                    return result;
                } catch (Throwable ex) {
                    Throwable exCopy =
                        (Throwable) Util.copyObject(ex, _orb());
                    if( exCopy instanceof com.jalrorio.oss.desktop.service.exception.DesktopServiceException)
                        throw (com.jalrorio.oss.desktop.service.exception.DesktopServiceException) exCopy;
                    throw Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(so);
                }
            }}
        }
        catch (TransactionRolledbackException ex) {
            throw new EJBTransactionRolledbackException(
                    null, ex);
        }
        catch (RemoteException ex) {
            throw new EJBException(ex);
        }
        catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Resolves a class by name for the lazy Class cache. Class.forName uses the loader of this
     * stub class.
     */
    static Class loadClass (String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException ex)
        {
            // A missing class becomes NoClassDefFoundError, an Error that no method here declares
            // or catches specially; it reaches the caller through rethrow unchanged.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
    /**
     * Throws any Throwable without declaring it. The unchecked cast to T is erased, so checked
     * exceptions pass through untouched. The RuntimeException return type lets callers write throw
     * rethrow(e), although the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow (Throwable e) throws T {
        throw (T)e;}
}
