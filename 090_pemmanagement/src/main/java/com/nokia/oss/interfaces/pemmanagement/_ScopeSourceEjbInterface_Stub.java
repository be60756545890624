/*
 * Client-side RMI-IIOP stub for ScopeSourceEjbInterface. Each method either marshals its call
 * through the ORB to a remote object, or calls the servant directly when Util.isLocal reports the
 * target in the same ORB. In the remote path, arguments go into the stream from _request, _invoke
 * sends it, the result is read back, and the reply is released in a finally block; CORBA system
 * exceptions become RemoteExceptions. In the local path, _servant_preinvoke obtains the servant,
 * arguments and results pass through Util.copyObject to keep by-value semantics, and
 * _servant_postinvoke closes every preinvoke. The static Class fields are shared caches that
 * class$ fills on first use.
 */
package com.nokia.oss.interfaces.pemmanagement;

import java.rmi.UnexpectedException;

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Extending javax.rmi.CORBA.Stub supplies the ORB delegate behind _request, _invoke,
 * _releaseReply, _servant_preinvoke, _servant_postinvoke and _orb.
 */
public class _ScopeSourceEjbInterface_Stub
    extends Stub
    implements ScopeSourceEjbInterface
{

    /**
     * Reports the repository ids this reference supports, which the ORB uses for type checks such
     * as narrowing.
     */
    public String[] _ids()
    {
        // Returns a clone so a caller cannot alter the shared static array.
        return (String[]) __ids.clone();
    }

    /**
     * The interface's own id comes first, followed by the EJBObject id it inherits.
     */
    private static String __ids[] = {
        "RMI:com.nokia.oss.interfaces.pemmanagement.ScopeSourceEjbInterface:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000"
    }
;

    public java.util.Collection getChildScopes(com.nokia.oss.interfaces.pem.PEMScope parentScope)
        throws java.rmi.RemoteException
    {
        // When the target is not local the call is marshalled; in is declared outside the inner
        // try so the finally block can release the reply.
        if(!Util.isLocal(this)) { try { InputStream in = null;
            try {
                OutputStream out = (OutputStream)_request("getChildScopes", true);
                // The argument is written as a value type; its Class is looked up once through
                // class$ and then reused from pemScopeClass.
                out.write_value(parentScope, pemScopeClass != null ? pemScopeClass : (pemScopeClass = class$("com.nokia.oss.interfaces.pem.PEMScope")));
                in = (InputStream)_invoke(out);
                // The reply holds a single value, read back as a Collection.
                java.util.Collection $result = (java.util.Collection)in.read_value(collectionClass != null ? collectionClass : (collectionClass = class$("java.util.Collection")));
                return $result;
            }
            catch(org.omg.CORBA.portable.ApplicationException ex)
            {
                in = (InputStream)ex.getInputStream();
                // An ApplicationException carries a user exception whose repository id is read
                // first; getChildScopes declares no user exceptions, so any id becomes an
                // UnexpectedException.
                String id = in.read_string();
                throw new UnexpectedException(id);
            }
            catch(org.omg.CORBA.portable.RemarshalException _ex)
            {
                // RemarshalException asks for the request to be sent again; calling the method
                // anew restarts from the Util.isLocal test.
                return getChildScopes(parentScope);
            }
            finally
            {
                // Runs on success and failure alike; in is still null if _invoke threw before a
                // reply arrived.
                _releaseReply(in);
            }
            } catch(SystemException ex) {
                // Util.mapSystemException turns the CORBA system exception into a RemoteException
                // so callers only see the declared type.
                throw Util.mapSystemException(ex);
            }  }
        // Local path: asks the ORB for the servant, passing the type it must implement.
        ServantObject so = _servant_preinvoke("getChildScopes", scopeSourceEjbInterfaceClass != null ? scopeSourceEjbInterfaceClass : (scopeSourceEjbInterfaceClass = class$("com.nokia.oss.interfaces.pemmanagement.ScopeSourceEjbInterface")));
        if(so == null) {
            // A null ServantObject means the servant cannot be used directly here; restarting the
            // method re-tests Util.isLocal, so the call may go remote.
            return getChildScopes(parentScope);
        }
        try {
            // The argument is copied so the servant cannot change the caller's object, as with a
            // real remote call.
            com.nokia.oss.interfaces.pem.PEMScope parentScopeCopy = (com.nokia.oss.interfaces.pem.PEMScope)Util.copyObject(parentScope, _orb());
            // The result is copied too, so the caller does not share the servant's object.
            java.util.Collection $result = (java.util.Collection)Util.copyObject(((com.nokia.oss.interfaces.pemmanagement.ScopeSourceEjbInterface)so.servant).getChildScopes(parentScopeCopy), _orb());
            return $result;
        } catch(Throwable ex) {
            // The thrown object is copied as well, then Util.wrapException converts it into the
            // exception a remote caller would see.
            Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
            throw Util.wrapException(exCopy);
        } finally {
            // Pairs with the preinvoke above even when the servant throws.
            _servant_postinvoke(so);

        }
	 }

    /**
     * The EJBObject home attribute is requested under the operation name _get_EJBHome.
     */
    public javax.ejb.EJBHome getEJBHome()
        throws java.rmi.RemoteException
    {
        if(!Util.isLocal(this)) { try { org.omg.CORBA.portable.InputStream in = null;
            try {
                in = _invoke(_request("_get_EJBHome", true));
                // read_Object yields a plain CORBA reference; PortableRemoteObject.narrow checks
                // it and converts it to EJBHome.
                javax.ejb.EJBHome $result = (javax.ejb.EJBHome)PortableRemoteObject.narrow(in.read_Object(), ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = class$("javax.ejb.EJBHome")));
                return $result;
            }
            catch(org.omg.CORBA.portable.ApplicationException ex)
            {
            	in = ex.getInputStream();
                // No user exceptions are declared here, so any repository id becomes an
                // UnexpectedException.
                String id = in.read_string();
                throw new UnexpectedException(id);
            }
            catch(org.omg.CORBA.portable.RemarshalException _ex)
            {
                // Resends the request from scratch, including the locality test.
                return getEJBHome();
            }
            finally
            {
                _releaseReply(in);
            }
            } catch(SystemException ex) {
                throw Util.mapSystemException(ex);
            } }
        ServantObject so = _servant_preinvoke("_get_EJBHome", scopeSourceEjbInterfaceClass != null ? scopeSourceEjbInterfaceClass : (scopeSourceEjbInterfaceClass = class$("com.nokia.oss.interfaces.pemmanagement.ScopeSourceEjbInterface")));
        if(so == null) {
            return getEJBHome();
        }
        try {
            // The home returned by the servant is copied before it reaches the caller.
            javax.ejb.EJBHome $result = (javax.ejb.EJBHome)Util.copyObject(((com.nokia.oss.interfaces.pemmanagement.ScopeSourceEjbInterface)so.servant).getEJBHome(), _orb());
            return $result;
        } catch(Throwable ex) {
            Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
            throw Util.wrapException(exCopy);
        } finally {
            _servant_postinvoke(so);

        }
	 }

    /**
     * The handle attribute is fetched with the operation name _get_handle.
     */
    public javax.ejb.Handle getHandle()
        throws java.rmi.RemoteException
    {
        if(!Util.isLocal(this)) { try { InputStream in = null;
            try {
                in = (InputStream)_invoke(_request("_get_handle", true));
                // A Handle is read as an abstract interface, so it may arrive either as an object
                // reference or as a value.
                javax.ejb.Handle $result = (javax.ejb.Handle)in.read_abstract_interface();
                return $result;
            }
            catch(org.omg.CORBA.portable.ApplicationException ex)
            {
                in = (InputStream)ex.getInputStream();
                String id = in.read_string();
                throw new UnexpectedException(id);
            }
            catch(org.omg.CORBA.portable.RemarshalException _ex)
            {
                return getHandle();
            }
            finally
            {
                _releaseReply(in);
            }
            } catch(SystemException ex) {
                throw Util.mapSystemException(ex);
            }  }
        ServantObject so = _servant_preinvoke("_get_handle", scopeSourceEjbInterfaceClass != null ? scopeSourceEjbInterfaceClass : (scopeSourceEjbInterfaceClass = class$("com.nokia.oss.interfaces.pemmanagement.ScopeSourceEjbInterface")));
        if(so == null) {
            return getHandle();
        }
        try {
            // The handle is copied before it is handed back.
            javax.ejb.Handle $result = (javax.ejb.Handle)Util.copyObject(((com.nokia.oss.interfaces.pemmanagement.ScopeSourceEjbInterface)so.servant).getHandle(), _orb());
            return $result;
        } catch(Throwable ex) {
            Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
            throw Util.wrapException(exCopy);
        } finally {
            _servant_postinvoke(so);

        }
	 }

    /**
     * Same marshalling pattern as getChildScopes, but a single PEMScope comes back instead of a
     * Collection.
     */
    public com.nokia.oss.interfaces.pem.PEMScope getParentScope(com.nokia.oss.interfaces.pem.PEMScope inputScope)
        throws java.rmi.RemoteException
    {
        if(!Util.isLocal(this)) { try { InputStream in = null;
            try {
                OutputStream out = (OutputStream)_request("getParentScope", true);
                // Argument and result are both PEMScope, so one cache field serves the write and
                // the read.
                out.write_value(inputScope, pemScopeClass != null ? pemScopeClass : (pemScopeClass = class$("com.nokia.oss.interfaces.pem.PEMScope")));
                in = (InputStream)_invoke(out);
                com.nokia.oss.interfaces.pem.PEMScope $result = (com.nokia.oss.interfaces.pem.PEMScope)in.read_value(pemScopeClass != null ? pemScopeClass : (pemScopeClass = class$("com.nokia.oss.interfaces.pem.PEMScope")));
                return $result;
            }
            catch(org.omg.CORBA.portable.ApplicationException ex)
            {
                in = (InputStream)ex.getInputStream();
                String id = in.read_string();
                throw new UnexpectedException(id);
            }
            catch(org.omg.CORBA.portable.RemarshalException _ex)
            {
                // Resending restarts the whole call with the same inputScope.
                return getParentScope(inputScope);
            }
            finally
            {
                _releaseReply(in);
            }
            } catch(SystemException ex) {
                throw Util.mapSystemException(ex);
            }  }
        ServantObject so = _servant_preinvoke("getParentScope", scopeSourceEjbInterfaceClass != null ? scopeSourceEjbInterfaceClass : (scopeSourceEjbInterfaceClass = class$("com.nokia.oss.interfaces.pemmanagement.ScopeSourceEjbInterface")));
        if(so == null) {
            return getParentScope(inputScope);
        }
        try {
            // The input scope is copied before the servant sees it, and the returned scope is
            // copied again on the next line.
            com.nokia.oss.interfaces.pem.PEMScope inputScopeCopy = (com.nokia.oss.interfaces.pem.PEMScope)Util.copyObject(inputScope, _orb());
            com.nokia.oss.interfaces.pem.PEMScope $result = (com.nokia.oss.interfaces.pem.PEMScope)Util.copyObject(((com.nokia.oss.interfaces.pemmanagement.ScopeSourceEjbInterface)so.servant).getParentScope(inputScopeCopy), _orb());
            return $result;
        } catch(Throwable ex) {
            Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
            throw Util.wrapException(exCopy);
        } finally {
            _servant_postinvoke(so);

        }
	 }

    /**
     * The primary key attribute is fetched with the operation name _get_primaryKey.
     */
    public Object getPrimaryKey()
        throws java.rmi.RemoteException
    {
        if(!Util.isLocal(this)) { try { org.omg.CORBA.portable.InputStream in = null;
            try {
                in = _invoke(_request("_get_primaryKey", true));
                // The declared type is Object, so the reply is read as a CORBA any and turned into
                // a Java object by Util.readAny.
                Object $result = Util.readAny(in);
                return $result;
            }
            catch(org.omg.CORBA.portable.ApplicationException ex)
            {
                in = ex.getInputStream();
                String id = in.read_string();
                throw new UnexpectedException(id);
            }
            catch(org.omg.CORBA.portable.RemarshalException _ex)
            {
                return getPrimaryKey();
            }
            finally
            {
                _releaseReply(in);
            }
            } catch(SystemException ex) {
                throw Util.mapSystemException(ex);
            }  }
        ServantObject so = _servant_preinvoke("_get_primaryKey", scopeSourceEjbInterfaceClass != null ? scopeSourceEjbInterfaceClass : (scopeSourceEjbInterfaceClass = class$("com.nokia.oss.interfaces.pemmanagement.ScopeSourceEjbInterface")));
        if(so == null) {
            return getPrimaryKey();
        }
        try {
            // The key is copied so the caller cannot modify the servant's instance.
            Object $result = Util.copyObject(((com.nokia.oss.interfaces.pemmanagement.ScopeSourceEjbInterface)so.servant).getPrimaryKey(), _orb());
            return $result;
        } catch(Throwable ex) {
            Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
            throw Util.wrapException(exCopy);
        } finally {
            _servant_postinvoke(so);

        }
	 }

    /**
     * Queries scopes by a class name string, returning a Collection.
     */
    public java.util.Collection getScopes(String className)
        throws java.rmi.RemoteException
    {
        if(!Util.isLocal(this)) { try { InputStream in = null;
            try {
                OutputStream out = (OutputStream)_request("getScopes", true);
                // The String goes out as a value type through write_value with its Class, not as a
                // plain CORBA string.
                out.write_value(className, stringClass != null ? stringClass : (stringClass = class$("java.lang.String")));
                in = (InputStream)_invoke(out);
                java.util.Collection $result = (java.util.Collection)in.read_value(collectionClass != null ? collectionClass : (collectionClass = class$("java.util.Collection")));
                return $result;
            }
            catch(org.omg.CORBA.portable.ApplicationException ex)
            {
                in = (InputStream)ex.getInputStream();
                String id = in.read_string();
                throw new UnexpectedException(id);
            }
            catch(org.omg.CORBA.portable.RemarshalException _ex)
            {
                return getScopes(className);
            }
            finally
            {
                _releaseReply(in);
            }
            } catch(SystemException ex) {
                throw Util.mapSystemException(ex);
            }  }
        ServantObject so = _servant_preinvoke("getScopes", scopeSourceEjbInterfaceClass != null ? scopeSourceEjbInterfaceClass : (scopeSourceEjbInterfaceClass = class$("com.nokia.oss.interfaces.pemmanagement.ScopeSourceEjbInterface")));
        if(so == null) {
            return getScopes(className);
        }
        try {
            // className is passed without copying because Strings are immutable; only the returned
            // Collection is copied.
            java.util.Collection $result = (java.util.Collection)Util.copyObject(((com.nokia.oss.interfaces.pemmanagement.ScopeSourceEjbInterface)so.servant).getScopes(className), _orb());
            return $result;
        } catch(Throwable ex) {
            Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
            throw Util.wrapException(exCopy);
        } finally {
            _servant_postinvoke(so);

        }
	 }

    /**
     * Compares this bean's identity with x on the server side.
     */
    public boolean isIdentical(javax.ejb.EJBObject x)
        throws java.rmi.RemoteException
    {
        if(!Util.isLocal(this)) { try { org.omg.CORBA.portable.InputStream in = null;
            try {
                org.omg.CORBA.portable.OutputStream out = _request("isIdentical", true);
                // x is written as an object reference through Util.writeRemoteObject rather than
                // as a value.
                Util.writeRemoteObject(out, x);
                in = _invoke(out);
                // The reply is a single CORBA boolean.
                boolean $result = in.read_boolean();
                return $result;
            }
            catch(org.omg.CORBA.portable.ApplicationException ex)
            {
                in = ex.getInputStream();
                String id = in.read_string();
                throw new UnexpectedException(id);
            }
            catch(org.omg.CORBA.portable.RemarshalException _ex)
            {
                return isIdentical(x);
            }
            finally
            {
            	_releaseReply(in);
            }
            } catch(SystemException ex) {
                throw Util.mapSystemException(ex);
            }  }
        ServantObject so = _servant_preinvoke("isIdentical", scopeSourceEjbInterfaceClass != null ? scopeSourceEjbInterfaceClass : (scopeSourceEjbInterfaceClass = class$("com.nokia.oss.interfaces.pemmanagement.ScopeSourceEjbInterface")));
        if(so == null) {
            return isIdentical(x);
        }
        try {
            // x is copied under RMI semantics before the servant compares it.
            javax.ejb.EJBObject xCopy = (javax.ejb.EJBObject)Util.copyObject(x, _orb());
            // The boolean result is a primitive, so no copy is needed.
            boolean $result = ((com.nokia.oss.interfaces.pemmanagement.ScopeSourceEjbInterface)so.servant).isIdentical(xCopy);
            return $result;
        } catch(Throwable ex) {
            Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
            throw Util.wrapException(exCopy);
        } finally {
            _servant_postinvoke(so);

        }
	 }

    public void remove()
        throws java.rmi.RemoteException, javax.ejb.RemoveException
    {
        if(!Util.isLocal(this)) { try { InputStream in = null;
            try {
                // remove has no result to read; on success control reaches the return after the
                // outer try.
                _invoke(_request("remove", true));
            }
            catch(org.omg.CORBA.portable.ApplicationException ex)
            {
                in = (InputStream)ex.getInputStream();
                String id = in.read_string();
                // RemoveException is the only user exception remove declares, matched by its
                // repository id.
                if(id.equals("IDL:javax/ejb/RemoveEx:1.0"))
                {
                    // The exception value is unmarshalled as a RemoveException and thrown
                    // unchanged; any other id becomes an UnexpectedException.
                    throw (javax.ejb.RemoveException)in.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = class$("javax.ejb.RemoveException")));
                }
                else
                {
                    throw new UnexpectedException(id);
                }
            }
            catch(org.omg.CORBA.portable.RemarshalException _ex)
            {
                // After the resend completes, the finally block runs and the method returns
                // normally.
                remove();
            }
            finally
            {
            	_releaseReply(in);
            }
            } catch(SystemException ex) {
                throw Util.mapSystemException(ex);
            }  return; }
        ServantObject so = _servant_preinvoke("remove", scopeSourceEjbInterfaceClass != null ? scopeSourceEjbInterfaceClass : (scopeSourceEjbInterfaceClass = class$("com.nokia.oss.interfaces.pemmanagement.ScopeSourceEjbInterface")));
        if(so == null) {
            // Re-enters remove, which re-tests locality and may take the remote path.
            remove();
            // Needed because the method is void; without it control would fall into the servant
            // call with a null ServantObject.
            return;
        }
        try {
            ((com.nokia.oss.interfaces.pemmanagement.ScopeSourceEjbInterface)so.servant).remove();
        } catch(Throwable ex) {
            // The copy is made before the type test, so the RemoveException rethrown is the copy.
            Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
            // A declared RemoveException is rethrown as itself; everything else goes through
            // Util.wrapException.
            if(exCopy instanceof javax.ejb.RemoveException)
                throw (javax.ejb.RemoveException)exCopy;
            throw Util.wrapException(exCopy);
        } finally {
            _servant_postinvoke(so);

        }
	 }

    /**
     * Resolves a class by name; a ClassNotFoundException becomes an unchecked
     * NoClassDefFoundError, so callers need no extra throws clause.
     */
    static Class class$(String s)
    {
        try
        { return Class.forName(s); }
        catch(ClassNotFoundException classnotfoundexception)
        { throw new NoClassDefFoundError(classnotfoundexception.getMessage()); }
    }

    /**
     * These Class fields start null; each use site tests the field and assigns the result of
     * class$ on first need.
     */
    static Class ejbHomeClass;
    static Class scopeSourceEjbInterfaceClass;
    static Class removeExceptionClass;
    static Class stringClass;
    static Class collectionClass;
    static Class pemScopeClass;
}
