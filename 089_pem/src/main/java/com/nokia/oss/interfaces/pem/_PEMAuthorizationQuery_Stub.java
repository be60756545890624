/*
 * Client-side IIOP stub for the PEMAuthorizationQuery remote EJB interface, forwarding permission,
 * scope and EJB lifecycle calls to the object this stub references. Every method first asks
 * Util.isLocal whether the target is colocated. If it is not, the method marshals its arguments
 * into a CORBA request, invokes it, and unmarshals either the reply or a user exception. If it is,
 * the method borrows the servant through _servant_preinvoke, calls it directly on copied arguments
 * and gives it back with _servant_postinvoke. Class objects needed for value marshalling are
 * looked up through loadClass and cached in static fields shared by every instance.
 */
package com.nokia.oss.interfaces.pem;

import java.io.Serializable;
import java.rmi.UnexpectedException;

import javax.ejb.EJBHome;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Extends javax.rmi.CORBA.Stub, so the ORB delegate behind _request, _invoke, _releaseReply,
 * _servant_preinvoke and _orb is set when the stub is connected. The methods here only drive that
 * delegate.
 */
public class _PEMAuthorizationQuery_Stub
    extends Stub
    implements PEMAuthorizationQuery {

    /**
     * Returns a copy of the repository ids, so a caller that edits the returned array cannot
     * change the ids that every stub instance shares.
     */
    public String[] _ids ( ) {
        return (String[])__ids.clone();
    }

    /**
     * Repository ids the ORB uses to type-check this reference: the application interface first,
     * then the EJBObject base it extends.
     */
    private static final String[] __ids = {
        "RMI:com.nokia.oss.interfaces.pem.PEMAuthorizationQuery:0000000000000000",
        "RMI:javax.ejb.EJBObject:0000000000000000"
    };

    /**
     * Answers whether the permission is granted on the target. The result is a primitive boolean,
     * so neither path needs to copy it. This method shows the pattern every other method follows:
     * a remote branch that marshals arguments and reads the reply, and a local branch that calls
     * the servant in-process.
     */
    public boolean checkPermission (String targetAAI, PEMPermission permission)
        throws java.rmi.RemoteException {
        // Util.isLocal asks the stub's delegate whether the servant lives in this ORB. Only then
        // can the in-process branch below be used.
        if (!Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    // Because checkPermission is overloaded, the operation name has the parameter
                    // types appended, with String written as CORBA_WStringValue. The server
                    // matches on this exact string, so it must stay in step with the signature.
                    // The true flag asks for a reply, which the boolean result needs.
                    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("checkPermission__CORBA_WStringValue__com_nokia_oss_interfaces_pem_PEMPermission",true);
                    // Each write_value needs the declared Class of the parameter. The ternary
                    // loads it through loadClass on first use and stores it in the static field,
                    // so later calls skip the lookup.
                    _out.write_value(targetAAI,(Class)((null != stringClass ) ? stringClass : (stringClass = _PEMAuthorizationQuery_Stub.loadClass("java.lang.String"))));
                    _out.write_value(permission,(Class)((null != permissionClass ) ? permissionClass : (permissionClass = _PEMAuthorizationQuery_Stub.loadClass("com.nokia.oss.interfaces.pem.PEMPermission"))));                    
                    // _invoke sends the request and blocks for the reply stream. A user exception
                    // arrives as ApplicationException and a request to resend arrives as
                    // RemarshalException, each handled below.
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                    boolean _result = _in.read_boolean();
                    return _result;
                }
                catch (ApplicationException _exception) {
                    // For a user exception, the reply stream starts with the exception's
                    // repository id. This method declares no application exception, so any id at
                    // all becomes UnexpectedException carrying that id.
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_exception.getInputStream();
                    String _exception_id = _in.read_string();
                    throw new UnexpectedException(_exception_id);
                }
                catch (RemarshalException _exception) {
                    // RemarshalException means the ORB wants the request sent again, for example
                    // after a location forward, so the whole call is repeated with the same
                    // arguments.
                    return checkPermission(targetAAI, permission);
                }
                finally {
                    // Runs on success, exception and remarshal alike, returning the reply stream
                    // to the ORB. _in can still be null here when _invoke failed before producing
                    // a reply.
                    _releaseReply(_in);
                }
            }
            catch (SystemException ex) {
                // CORBA system exceptions from the ORB are turned into the matching java.rmi
                // RemoteException subtype, which is what the throws clause promises.
                throw Util.mapSystemException(ex);
            }
        }
        else {
            // Asks the ORB for the colocated servant for this operation, checked against the
            // PEMAuthorizationQuery type. Its Class is cached in the same way as the marshalling
            // classes.
            ServantObject so = _servant_preinvoke("checkPermission__CORBA_WStringValue__com_nokia_oss_interfaces_pem_PEMPermission",(Class)((null != authorizationQueryClass ) ? authorizationQueryClass : (authorizationQueryClass = _PEMAuthorizationQuery_Stub.loadClass("com.nokia.oss.interfaces.pem.PEMAuthorizationQuery"))));
            // A null ServantObject means the ORB will not hand the servant out for this call, so
            // the method calls itself again rather than invoking anything here.
            if (so == null)
                return checkPermission(targetAAI, permission);
            try {
                // Copies the arguments through the ORB so the servant sees the same by-value
                // semantics as a remote call. Changes the servant makes to the permission object
                // do not reach the caller's instance.
                Object copy[] = Util.copyObjects(new Object[] {targetAAI, permission}, _orb());
                targetAAI = (String)copy[0];
                permission = (PEMPermission)copy[1];
                // Calls the servant's own implementation directly, skipping any marshalling.
                boolean target__result = ((PEMAuthorizationQuery) so.servant).checkPermission(targetAAI, permission);
                return target__result;
            }
            catch (Throwable ex) {
                // The exception is copied so the caller cannot share state with the servant.
                // Util.wrapException then turns it into a RemoteException or rethrows an unchecked
                // one, because this method declares no application exceptions.
                ex = (Throwable)Util.copyObject(ex, _orb());
                throw Util.wrapException(ex);
            }
            finally {
                // Always releases the servant obtained by _servant_preinvoke, even when the
                // servant threw.
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Same flow as the two-argument overload, with the scope added as a third value argument. The
     * operation name gains a third type suffix so the server can tell the overloads apart.
     */
    public boolean checkPermission (String targetAAI, PEMPermission permission, PEMScope scope)
        throws java.rmi.RemoteException {
        if (!Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("checkPermission__CORBA_WStringValue__com_nokia_oss_interfaces_pem_PEMPermission__com_nokia_oss_interfaces_pem_PEMScope",true);
                        _out.write_value(targetAAI,(Class)((null != stringClass ) ? stringClass : (stringClass = _PEMAuthorizationQuery_Stub.loadClass("java.lang.String"))));
                        _out.write_value(permission,(Class)((null != permissionClass ) ? permissionClass : (permissionClass = _PEMAuthorizationQuery_Stub.loadClass("com.nokia.oss.interfaces.pem.PEMPermission"))));
                        // The scope is marshalled as a value of the declared PEMScope class,
                        // cached in scopeClass and shared with the getUsersPermissions overload.
                        _out.write_value(scope,(Class)((null != scopeClass ) ? scopeClass : (scopeClass = _PEMAuthorizationQuery_Stub.loadClass("com.nokia.oss.interfaces.pem.PEMScope"))));
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                    boolean _result = _in.read_boolean();
                    return _result;
                }
                catch (ApplicationException _exception) {
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_exception.getInputStream();
                    String _exception_id = _in.read_string();
                    throw new UnexpectedException(_exception_id);
                }
                catch (RemarshalException _exception) {
                    return checkPermission(targetAAI, permission, scope);
                }
                finally {
                    _releaseReply(_in);
                }
            }
            catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
        else {
            ServantObject so = _servant_preinvoke("checkPermission__CORBA_WStringValue__com_nokia_oss_interfaces_pem_PEMPermission__com_nokia_oss_interfaces_pem_PEMScope",(Class)((null != authorizationQueryClass ) ? authorizationQueryClass : (authorizationQueryClass = _PEMAuthorizationQuery_Stub.loadClass("com.nokia.oss.interfaces.pem.PEMAuthorizationQuery"))));
            if (so == null)
                return checkPermission(targetAAI, permission, scope);
            try {
                Object copy[] = Util.copyObjects(new Object[] {targetAAI, permission, scope}, _orb());
                targetAAI = (String)copy[0];
                permission = (PEMPermission)copy[1];
                scope = (PEMScope)copy[2];
                boolean target__result = ((PEMAuthorizationQuery) so.servant).checkPermission(targetAAI, permission, scope);
                return target__result;
            }
            catch (Throwable ex) {
                ex = (Throwable)Util.copyObject(ex, _orb());
                throw Util.wrapException(ex);
            }
            finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Checks one target against a collection of scopes and returns the server's Map.
     * checkPermissions is not overloaded, so its operation name is the plain method name.
     */
    public java.util.Map checkPermissions (String targetAAI, java.util.Collection scopes)
        throws java.rmi.RemoteException {
        if (!Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("checkPermissions", true);
                    _out.write_value(targetAAI,(Class)((null != stringClass ) ? stringClass : (stringClass = _PEMAuthorizationQuery_Stub.loadClass("java.lang.String"))));
                    // write_value needs a Serializable value, so a Collection that does not
                    // implement Serializable fails this cast with ClassCastException. That
                    // exception is not a CORBA SystemException, so it is not mapped to a
                    // RemoteException below.
                    _out.write_value((Serializable)scopes,(Class)((null != collectionClass ) ? collectionClass : (collectionClass = _PEMAuthorizationQuery_Stub.loadClass("java.util.Collection"))));
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                    // The reply is read as a value of the declared type java.util.Map. The
                    // concrete map class comes from the value's own encoding.
                    java.util.Map _result = (java.util.Map) _in.read_value((null != mapClass ) ? mapClass : (mapClass = _PEMAuthorizationQuery_Stub.loadClass("java.util.Map")));
                    return _result;
                }
                catch (ApplicationException _exception) {
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_exception.getInputStream();
                    String _exception_id = _in.read_string();
                    throw new UnexpectedException(_exception_id);
                }
                catch (RemarshalException _exception) {
                    return checkPermissions(targetAAI, scopes);
                }
                finally {
                    _releaseReply(_in);
                }
            }
            catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
        else {
            ServantObject so = _servant_preinvoke("checkPermissions",(Class)((null != authorizationQueryClass ) ? authorizationQueryClass : (authorizationQueryClass = _PEMAuthorizationQuery_Stub.loadClass("com.nokia.oss.interfaces.pem.PEMAuthorizationQuery"))));
            if (so == null)
                return checkPermissions(targetAAI, scopes);
            try {
                Object copy[] = Util.copyObjects(new Object[] {targetAAI, scopes}, _orb());
                targetAAI = (String)copy[0];
                scopes = (java.util.Collection)copy[1];
                java.util.Map target__result = ((PEMAuthorizationQuery) so.servant).checkPermissions(targetAAI, scopes);
                // Unlike the boolean methods, an object result is copied before it is returned, so
                // the caller and the servant never hold the same Map.
                target__result = (java.util.Map)Util.copyObject(target__result, _orb());
                return target__result;
            }
            catch (Throwable ex) {
                ex = (Throwable)Util.copyObject(ex, _orb());
                throw Util.wrapException(ex);
            }
            finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Looks a class up by name for the marshalling caches. A ClassNotFoundException becomes
     * NoClassDefFoundError, an unchecked error, so the lookup can sit inside expressions in
     * methods that do not declare it.
     */
    static Class loadClass(String className) {
    try {
            return Class.forName(className);
        } catch(ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

    /**
     * EJBObject accessor. Under the Java-to-IDL mapping a getter is sent as the attribute read
     * _get_EJBHome, with no arguments.
     */
    public EJBHome getEJBHome ( )
        throws java.rmi.RemoteException {
        if (!Util.isLocal(this)) {
            try {
                org.omg.CORBA.portable.InputStream _in = null;
                try {
                    org.omg.CORBA.portable.OutputStream _out = _request("_get_EJBHome", true);
                    _in = _invoke(_out);
                    // The home arrives as a CORBA object reference, so it is narrowed through
                    // PortableRemoteObject rather than cast. A plain cast would fail on a
                    // reference whose stub class is not yet known.
                    EJBHome _result = (EJBHome) PortableRemoteObject.narrow( _in.read_Object(), (Class)((null != _PEMAuthorizationQuery_Stub.ejbHomeClass ) ? _PEMAuthorizationQuery_Stub.ejbHomeClass : (_PEMAuthorizationQuery_Stub.ejbHomeClass = _PEMAuthorizationQuery_Stub.loadClass("javax.ejb.EJBHome"))));
                    return _result;
                }
                catch (ApplicationException _exception) {
                    _in = _exception.getInputStream();
                    String _exception_id = _in.read_string();
                    throw new UnexpectedException(_exception_id);
                }
                catch (RemarshalException _exception) {
                    return getEJBHome();
                }
                finally {
                    _releaseReply(_in);
                }
            }
            catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
        else {
            ServantObject so = _servant_preinvoke("_get_EJBHome",(Class)((null != authorizationQueryClass ) ? authorizationQueryClass : (authorizationQueryClass = _PEMAuthorizationQuery_Stub.loadClass("com.nokia.oss.interfaces.pem.PEMAuthorizationQuery"))));
            if (so == null)
                return getEJBHome();
            try {
                EJBHome target__result = ((PEMAuthorizationQuery) so.servant).getEJBHome();
                // The home reference the servant returns is copied through the ORB, like any other
                // object result on the local path.
                target__result = (EJBHome)Util.copyObject(target__result, _orb());
                return target__result;
            }
            catch (Throwable ex) {
                ex = (Throwable)Util.copyObject(ex, _orb());
                throw Util.wrapException(ex);
            }
            finally {
                _servant_postinvoke(so);
            }
        }
    }


    /**
     * Returns the EJB handle for this object, fetched remotely as the _get_handle attribute.
     */
    public javax.ejb.Handle getHandle ( )
        throws java.rmi.RemoteException {
        if (!Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request("_get_handle", true);
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                    // Handle maps to an abstract interface, so the reply may hold either an object
                    // reference or a value. read_abstract_interface decodes whichever form
                    // arrives.
                    javax.ejb.Handle _result = (javax.ejb.Handle) _in.read_abstract_interface();
                    return _result;
                }
                catch (ApplicationException _exception) {
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_exception.getInputStream();
                    String _exception_id = _in.read_string();
                    throw new UnexpectedException(_exception_id);
                }
                catch (RemarshalException _exception) {
                    return getHandle();
                }
                finally {
                    _releaseReply(_in);
                }
            }
            catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
        else {
            ServantObject so = _servant_preinvoke("_get_handle",(Class)((null != authorizationQueryClass ) ? authorizationQueryClass : (authorizationQueryClass = _PEMAuthorizationQuery_Stub.loadClass("com.nokia.oss.interfaces.pem.PEMAuthorizationQuery"))));
            if (so == null)
                return getHandle();
            try {
                javax.ejb.Handle target__result = ((PEMAuthorizationQuery) so.servant).getHandle();
                target__result = (javax.ejb.Handle)Util.copyObject(target__result, _orb());
                return target__result;
            }
            catch (Throwable ex) {
                ex = (Throwable)Util.copyObject(ex, _orb());
                throw Util.wrapException(ex);
            }
            finally {
                _servant_postinvoke(so);
            }
        }
    }

   /**
    * Returns the bean's primary key. It is declared as Object, which maps to the CORBA any type.
    */
   public Object getPrimaryKey ( )
        throws java.rmi.RemoteException {
        if (!Util.isLocal(this)) {
            try {
                org.omg.CORBA.portable.InputStream _in = null;
                try {
                    org.omg.CORBA.portable.OutputStream _out = _request("_get_primaryKey", true);
                    _in = _invoke(_out);
                    // Util.readAny decodes the any back into a Java object, whatever its runtime
                    // type.
                    Object _result = Util.readAny(_in);
                    return _result;
                }
                catch (ApplicationException _exception) {
                    _in = _exception.getInputStream();
                    String _exception_id = _in.read_string();
                    throw new UnexpectedException(_exception_id);
                }
                catch (RemarshalException _exception) {
                    return getPrimaryKey();
                }
                finally {
                    _releaseReply(_in);
                }
            }
            catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
        else {
            ServantObject so = _servant_preinvoke("_get_primaryKey",(Class)((null != authorizationQueryClass ) ? authorizationQueryClass : (authorizationQueryClass = _PEMAuthorizationQuery_Stub.loadClass("com.nokia.oss.interfaces.pem.PEMAuthorizationQuery"))));
            if (so == null)
                return getPrimaryKey();
            try {
                Object target__result = ((PEMAuthorizationQuery) so.servant).getPrimaryKey();
                target__result = Util.copyObject(target__result, _orb());
                return target__result;
            }
            catch (Throwable ex) {
                ex = (Throwable)Util.copyObject(ex, _orb());
                throw Util.wrapException(ex);
            }
            finally {
                _servant_postinvoke(so);
            }
        }
   }

    /**
     * Sends one identifier and two collections, and returns a Map built by the server. This is the
     * only method that declares two application exceptions, and both paths recreate each one under
     * its own type.
     */
    public java.util.Map getScopedPermissions (String aai, java.util.Collection scopes, java.util.Collection permissions)
        throws com.nokia.oss.interfaces.pem.PEMObjectDoesNotExistException,
        com.nokia.oss.interfaces.pem.PEMIllegalArgumentException,
        java.rmi.RemoteException {
        if (!Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request("getScopedPermissions", true);
                    _out.write_value(aai,(Class)((null != stringClass ) ? stringClass : (stringClass = _PEMAuthorizationQuery_Stub.loadClass("java.lang.String"))));
                    _out.write_value((Serializable)scopes,(Class)((null != collectionClass ) ? collectionClass : (collectionClass = _PEMAuthorizationQuery_Stub.loadClass("java.util.Collection"))));
                    // Both collection arguments share the cached collectionClass. The second
                    // lookup always finds it filled, because the line before populated it.
                    _out.write_value((Serializable)permissions,(Class)((null != collectionClass ) ? collectionClass : (collectionClass = _PEMAuthorizationQuery_Stub.loadClass("java.util.Collection"))));
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                    java.util.Map _result = (java.util.Map) _in.read_value((null != mapClass ) ? mapClass : (mapClass = _PEMAuthorizationQuery_Stub.loadClass("java.util.Map")));
                    return _result;
                }
                catch (ApplicationException _exception) {
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_exception.getInputStream();
                    String _exception_id = _in.read_string();
                    // The repository id chooses the exception to rebuild. For example, if the
                    // server throws PEMIllegalArgumentException, the first comparison fails and
                    // the second matches, so that exception's state is read from the same stream
                    // and thrown as itself.
                    if (_exception_id.equals("IDL:com/nokia/oss/interfaces/pem/PEMObjectDoesNotExistEx:1.0"))
                        throw (PEMObjectDoesNotExistException) _in.read_value((null != objectDoesNotExistClass ) ? objectDoesNotExistClass : (objectDoesNotExistClass = _PEMAuthorizationQuery_Stub.loadClass("com.nokia.oss.interfaces.pem.PEMObjectDoesNotExistException")));
                    if (_exception_id.equals("IDL:com/nokia/oss/interfaces/pem/PEMIllegalArgumentEx:1.0"))
                        throw (PEMIllegalArgumentException) _in.read_value((null != illegalArgumentClass ) ? illegalArgumentClass : (illegalArgumentClass = _PEMAuthorizationQuery_Stub.loadClass("com.nokia.oss.interfaces.pem.PEMIllegalArgumentException")));
                    // An id that matches neither declared exception, such as one for a server-side
                    // runtime exception, ends up here as UnexpectedException with the id as its
                    // message.
                    throw new UnexpectedException(_exception_id);
                }
                catch (RemarshalException _exception) {
                    return getScopedPermissions(aai, scopes, permissions);
                }
                finally {
                    _releaseReply(_in);
                }
            }
            catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
        else {
            ServantObject so = _servant_preinvoke("getScopedPermissions",(Class)((null != authorizationQueryClass ) ? authorizationQueryClass : (authorizationQueryClass = _PEMAuthorizationQuery_Stub.loadClass("com.nokia.oss.interfaces.pem.PEMAuthorizationQuery"))));
            if (so == null)
                return getScopedPermissions(aai, scopes, permissions);
            try {
                Object copy[] = Util.copyObjects(new Object[] {aai, scopes, permissions}, _orb());
                aai = (String)copy[0];
                scopes = (java.util.Collection)copy[1];
                permissions = (java.util.Collection)copy[2];
                java.util.Map target__result = ((PEMAuthorizationQuery) so.servant).getScopedPermissions(aai, scopes, permissions);
                target__result = (java.util.Map)Util.copyObject(target__result, _orb());
                return target__result;
            }
            catch (Throwable ex) {
                ex = (Throwable)Util.copyObject(ex, _orb());
                // On the local path the copied exception is checked by type instead of by id.
                // Declared exceptions are rethrown as they are, and only other throwables go
                // through wrapException.
                if (ex instanceof PEMObjectDoesNotExistException)
                    throw (PEMObjectDoesNotExistException) ex;
                else if (ex instanceof PEMIllegalArgumentException)
                    throw (PEMIllegalArgumentException) ex;
                throw Util.wrapException(ex);
            }
            finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Sends a user identifier with a collection of permission identifiers and returns the server's
     * Collection of scopes. Only PEMObjectDoesNotExistException is declared, so it is the only
     * user exception rebuilt by type.
     */
    public java.util.Collection getScopesForUserAndPermissions (String userAAI, java.util.Collection permissionAAIs)
        throws com.nokia.oss.interfaces.pem.PEMObjectDoesNotExistException,
        java.rmi.RemoteException {
        if (!Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("getScopesForUserAndPermissions", true);
                    _out.write_value(userAAI,(Class)((null != stringClass ) ? stringClass : (stringClass = _PEMAuthorizationQuery_Stub.loadClass("java.lang.String"))));
                    _out.write_value((Serializable)permissionAAIs,(Class)((null != collectionClass ) ? collectionClass : (collectionClass = _PEMAuthorizationQuery_Stub.loadClass("java.util.Collection"))));
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                    // The result is read as a value of the declared Collection class, the same
                    // cached Class used to write the argument.
                    java.util.Collection _result = (java.util.Collection) _in.read_value((null != collectionClass ) ? collectionClass : (collectionClass = _PEMAuthorizationQuery_Stub.loadClass("java.util.Collection")));
                    return _result;
                }
                catch (ApplicationException _exception) {
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_exception.getInputStream();
                    String _exception_id = _in.read_string();
                    if (_exception_id.equals("IDL:com/nokia/oss/interfaces/pem/PEMObjectDoesNotExistEx:1.0"))
                        throw (PEMObjectDoesNotExistException) _in.read_value((null != objectDoesNotExistClass ) ? objectDoesNotExistClass : (objectDoesNotExistClass = _PEMAuthorizationQuery_Stub.loadClass("com.nokia.oss.interfaces.pem.PEMObjectDoesNotExistException")));
                    throw new UnexpectedException(_exception_id);
                }
                catch (RemarshalException _exception) {
                    return getScopesForUserAndPermissions(userAAI, permissionAAIs);
                }
                finally {
                    _releaseReply(_in);
                }
            }
            catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
        else {
            ServantObject so = _servant_preinvoke("getScopesForUserAndPermissions",(Class)((null != authorizationQueryClass ) ? authorizationQueryClass : (authorizationQueryClass = _PEMAuthorizationQuery_Stub.loadClass("com.nokia.oss.interfaces.pem.PEMAuthorizationQuery"))));
            if (so == null)
                return getScopesForUserAndPermissions(userAAI, permissionAAIs);
            try {
                Object copy[] = Util.copyObjects(new Object[] {userAAI, permissionAAIs}, _orb());
                userAAI = (String)copy[0];
                permissionAAIs = (java.util.Collection)copy[1];
                java.util.Collection target__result = ((PEMAuthorizationQuery) so.servant).getScopesForUserAndPermissions(userAAI, permissionAAIs);
                target__result = (java.util.Collection)Util.copyObject(target__result, _orb());
                return target__result;
            }
            catch (Throwable ex) {
                ex = (Throwable)Util.copyObject(ex, _orb());
                if (ex instanceof PEMObjectDoesNotExistException)
                    throw (PEMObjectDoesNotExistException) ex;
                throw Util.wrapException(ex);
            }
            finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Single-argument overload. Its operation name carries only the CORBA_WStringValue suffix,
     * which keeps it apart from the scoped overload below.
     */
    public java.util.Collection getUsersPermissions (String aai)
        throws com.nokia.oss.interfaces.pem.PEMObjectDoesNotExistException,
        java.rmi.RemoteException {
        if (!Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request("getUsersPermissions__CORBA_WStringValue", true);
                    _out.write_value(aai,(Class)((null != stringClass ) ? stringClass : (stringClass = _PEMAuthorizationQuery_Stub.loadClass("java.lang.String"))));
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                    java.util.Collection _result = (java.util.Collection) _in.read_value((null != collectionClass ) ? collectionClass : (collectionClass = _PEMAuthorizationQuery_Stub.loadClass("java.util.Collection")));
                    return _result;
                }
                catch (ApplicationException _exception) {
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_exception.getInputStream();
                    String _exception_id = _in.read_string();
                    if (_exception_id.equals("IDL:com/nokia/oss/interfaces/pem/PEMObjectDoesNotExistEx:1.0"))
                        throw (PEMObjectDoesNotExistException) _in.read_value((null != objectDoesNotExistClass ) ? objectDoesNotExistClass : (objectDoesNotExistClass = _PEMAuthorizationQuery_Stub.loadClass("com.nokia.oss.interfaces.pem.PEMObjectDoesNotExistException")));
                    throw new UnexpectedException(_exception_id);
                }
                catch (RemarshalException _exception) {
                    return getUsersPermissions(aai);
                }
                finally {
                    _releaseReply(_in);
                }
            }
            catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
        else {
            ServantObject so = _servant_preinvoke("getUsersPermissions__CORBA_WStringValue",(Class)((null != authorizationQueryClass ) ? authorizationQueryClass : (authorizationQueryClass = _PEMAuthorizationQuery_Stub.loadClass("com.nokia.oss.interfaces.pem.PEMAuthorizationQuery"))));
            if (so == null)
                return getUsersPermissions(aai);
            try {
                // The only argument is a String, which is immutable, so the servant is called
                // without copying it first. The returned Collection is still copied.
                java.util.Collection target__result = ((PEMAuthorizationQuery) so.servant).getUsersPermissions(aai);
                target__result = (java.util.Collection)Util.copyObject(target__result, _orb());
                return target__result;
            }
            catch (Throwable ex) {
                ex = (Throwable)Util.copyObject(ex, _orb());
                if (ex instanceof PEMObjectDoesNotExistException)
                    throw (PEMObjectDoesNotExistException) ex;
                throw Util.wrapException(ex);
            }
            finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Scoped overload of getUsersPermissions. It adds a PEMScope value to the request and the
     * matching suffix to the operation name, and otherwise follows the same flow.
     */
    public java.util.Collection getUsersPermissions (String aai, PEMScope scope)
        throws com.nokia.oss.interfaces.pem.PEMObjectDoesNotExistException,
        java.rmi.RemoteException {
        if (!Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("getUsersPermissions__CORBA_WStringValue__com_nokia_oss_interfaces_pem_PEMScope", true);
                    _out.write_value(aai,(Class)((null != stringClass ) ? stringClass : (stringClass = _PEMAuthorizationQuery_Stub.loadClass("java.lang.String"))));
                    _out.write_value(scope,(Class)((null != scopeClass ) ? scopeClass : (scopeClass = _PEMAuthorizationQuery_Stub.loadClass("com.nokia.oss.interfaces.pem.PEMScope"))));
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                    java.util.Collection _result = (java.util.Collection) _in.read_value((null != collectionClass ) ? collectionClass : (collectionClass = _PEMAuthorizationQuery_Stub.loadClass("java.util.Collection")));
                    return _result;
                }
                catch (ApplicationException _exception) {
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_exception.getInputStream();
                    String _exception_id = _in.read_string();
                    if (_exception_id.equals("IDL:com/nokia/oss/interfaces/pem/PEMObjectDoesNotExistEx:1.0"))
                        throw (PEMObjectDoesNotExistException) _in.read_value((null != objectDoesNotExistClass ) ? objectDoesNotExistClass : (objectDoesNotExistClass = _PEMAuthorizationQuery_Stub.loadClass("com.nokia.oss.interfaces.pem.PEMObjectDoesNotExistException")));
                    throw new UnexpectedException(_exception_id);
                }
                catch (RemarshalException _exception) {
                    return getUsersPermissions(aai, scope);
                }
                finally {
                    _releaseReply(_in);
                }
            }
            catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
        else {
            ServantObject so = _servant_preinvoke("getUsersPermissions__CORBA_WStringValue__com_nokia_oss_interfaces_pem_PEMScope",(Class)((null != authorizationQueryClass ) ? authorizationQueryClass : (authorizationQueryClass = _PEMAuthorizationQuery_Stub.loadClass("com.nokia.oss.interfaces.pem.PEMAuthorizationQuery"))));
            if (so == null)
                return getUsersPermissions(aai, scope);
            try {
                Object copy[] = Util.copyObjects(new Object[] {aai, scope}, _orb());
                aai = (String)copy[0];
                scope = (PEMScope)copy[1];
                java.util.Collection target__result = ((PEMAuthorizationQuery) so.servant).getUsersPermissions(aai, scope);
                target__result = (java.util.Collection)Util.copyObject(target__result, _orb());
                return target__result;
            }
            catch (Throwable ex) {
                ex = (Throwable)Util.copyObject(ex, _orb());
                if (ex instanceof PEMObjectDoesNotExistException)
                    throw (PEMObjectDoesNotExistException) ex;
                throw Util.wrapException(ex);
            }
            finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Class objects cached for the marshalling and servant calls. Each one starts null, is filled
     * by loadClass the first time a method needs it, and is then shared by every stub instance.
     */
    static Class ejbHomeClass;
    static Class authorizationQueryClass;
    /**
     * Used only by remove, to read a RemoveException from the reply stream.
     */
    static Class removeExceptionClass;
    static Class stringClass;
    static Class permissionClass;
    static Class scopeClass;
    static Class collectionClass;
    static Class objectDoesNotExistClass;
    static Class mapClass;
    static Class illegalArgumentClass;
    
    /**
     * Asks the server whether obj refers to the same EJB as this stub and returns its boolean
     * answer.
     */
    public boolean isIdentical (javax.ejb.EJBObject obj)
        throws java.rmi.RemoteException {
        if (!Util.isLocal(this)) {
            try {
                org.omg.CORBA.portable.InputStream _in = null;
                try {
                    org.omg.CORBA.portable.OutputStream _out = _request("isIdentical", true);
                    // obj is written as a remote object reference rather than as a value.
                    // Util.writeRemoteObject handles both stubs and exported implementation
                    // objects.
                    Util.writeRemoteObject(_out, obj);
                    _in = _invoke(_out);
                    boolean _result = _in.read_boolean();
                    return _result;
                }
                catch (ApplicationException _exception) {
                    _in = _exception.getInputStream();
                    String _exception_id = _in.read_string();
                    throw new UnexpectedException(_exception_id);
                }
                catch (RemarshalException _exception) {
                    return isIdentical(obj);
                }
                finally {
                    _releaseReply(_in);
                }
            }
            catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
        else {
            ServantObject so = _servant_preinvoke("isIdentical",(Class)((null != authorizationQueryClass ) ? authorizationQueryClass : (authorizationQueryClass = _PEMAuthorizationQuery_Stub.loadClass("com.nokia.oss.interfaces.pem.PEMAuthorizationQuery"))));
            if (so == null)
                return isIdentical(obj);
            try {
                // The reference is copied through the ORB before the servant sees it, like every
                // argument on the local path.
                obj = (javax.ejb.EJBObject)Util.copyObject(obj, _orb());
                boolean _result = ((PEMAuthorizationQuery) so.servant).isIdentical(obj);
                return _result;
            }
            catch (Throwable ex) {
                ex = (Throwable)Util.copyObject(ex, _orb());
                throw Util.wrapException(ex);
            }
            finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Removes the EJB behind this stub. The method returns nothing, and RemoveException is its
     * only declared application exception.
     */
    public void remove ( )
        throws java.rmi.RemoteException,
        javax.ejb.RemoveException {
        if (!Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request("remove", true);
                    // No result is expected, so the reply stream is never read and _in stays null
                    // on success. That leaves _releaseReply below with nothing to return.
                    _invoke(_out);
                    return;
                }
                catch (ApplicationException _exception) {
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_exception.getInputStream();
                    String _exception_id = _in.read_string();
                    // The RemoveException id has the Java "Exception" suffix shortened to "Ex",
                    // following the Java-to-IDL mapping. A match rebuilds the RemoveException, and
                    // any other id becomes UnexpectedException.
                    if (_exception_id.equals("IDL:javax/ejb/RemoveEx:1.0"))
                        throw (javax.ejb.RemoveException) _in.read_value((null != removeExceptionClass ) ? removeExceptionClass : (removeExceptionClass = _PEMAuthorizationQuery_Stub.loadClass("javax.ejb.RemoveException")));
                    throw new UnexpectedException(_exception_id);
                }
                catch (RemarshalException _exception) {
                    remove();
                }
                finally {
                    _releaseReply(_in);
                }
            }
            catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
        else {
            ServantObject so = _servant_preinvoke("remove",(Class)((null != authorizationQueryClass ) ? authorizationQueryClass : (authorizationQueryClass = _PEMAuthorizationQuery_Stub.loadClass("com.nokia.oss.interfaces.pem.PEMAuthorizationQuery"))));
            // With no servant available, the call is repeated. The return stops the code below
            // from using the null ServantObject.
            if (so == null) {
                remove();
                return;
            }
            try {
                ((PEMAuthorizationQuery) so.servant).remove();
            }
            catch (Throwable ex) {
                ex = (Throwable)Util.copyObject(ex, _orb());
                // A RemoveException from the servant keeps its type for the caller. Any other
                // throwable is wrapped as a RemoteException or rethrown unchecked.
                if (ex instanceof RemoveException)
                    throw (RemoveException) ex;
                throw Util.wrapException(ex);
            }
            finally {
                _servant_postinvoke(so);
            }
        }
    }

}
