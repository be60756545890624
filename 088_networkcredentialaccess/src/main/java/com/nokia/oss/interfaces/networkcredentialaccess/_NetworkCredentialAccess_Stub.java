/*
 * Client-side RMI-over-IIOP proxy for the NetworkCredentialAccess remote interface, which also
 * carries the EJBObject operations. Every public operation follows one pattern. If Util.isLocal
 * reports that the target lives in another process, the arguments are written in declared order
 * onto a request stream, the call is sent with _invoke, and the reply is read back. Otherwise the
 * servant is fetched with _servant_preinvoke and called directly, with many object arguments and
 * results copied through Util.copyObject to keep pass-by-value behaviour. Declared application
 * exceptions are rebuilt from the reply by repository id, and CORBA system exceptions become
 * RemoteExceptions. Class objects needed for marshalling are loaded lazily into static fields
 * through loadClass.
 */
package com.nokia.oss.interfaces.networkcredentialaccess;

import java.io.Serializable;
import java.rmi.UnexpectedException;
import java.util.Map;

import javax.rmi.CORBA.Util;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Depends on a delegate that the ORB attaches when the stub is connected or narrowed; each
 * operation reaches its target only through that delegate, via _request, _invoke and
 * _servant_preinvoke.
 */
public class _NetworkCredentialAccess_Stub
    extends javax.rmi.CORBA.Stub 
    implements com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccess
{

    /**
     * Repository ids of the interfaces this stub supports, most derived first: the credential
     * interface itself, then EJBObject. The ORB compares against this list when checking type
     * compatibility, for example when narrowing a reference.
     */
    private static final String _type_ids[] = {
        "RMI:com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccess:0000000000000000",
        "RMI:javax.ejb.EJBObject:0000000000000000"
    };

    /**
     * Returns a clone, so a caller that edits the array cannot alter the static list shared by
     * every stub instance.
     */
    public String[] _ids() { return (String[]) _type_ids.clone(); }

    // Constructors 
    
    public _NetworkCredentialAccess_Stub() 
    {
        // Creates an unconnected stub; no operation can run until the ORB sets its delegate.
        super();
    }

    
    // Type-specific CORBA::Object operations
    
    public boolean checkCredentials(java.lang.String arg0, java.lang.String arg1, java.lang.String arg2) throws com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccessException, java.rmi.RemoteException    {
        // Util.isLocal is false when the target object lives in another process, so the call goes
        // out over IIOP; when it is true, the else branch calls the servant inside this JVM.
        if (!Util.isLocal(this)) {
            try {
                InputStream in = null;
                try {
                    // Opens a request for the named operation; true marks it as expecting a reply.
                    // The operation name must match the name the server dispatches on.
                    OutputStream out = (OutputStream) this._request("checkCredentials", true);
                    // Each String is written as a value whose expected type is java.lang.String;
                    // that Class is loaded once and cached in classJavaLangString. The three
                    // arguments must be written in the same order the server reads them.
                    out.write_value(arg0, (classJavaLangString != null ? classJavaLangString : (classJavaLangString = loadClass("java.lang.String"))));
                    out.write_value(arg1, (classJavaLangString != null ? classJavaLangString : (classJavaLangString = loadClass("java.lang.String"))));
                    out.write_value(arg2, (classJavaLangString != null ? classJavaLangString : (classJavaLangString = loadClass("java.lang.String"))));
                    in = (InputStream) this._invoke(out);
                    // The result comes back as a primitive CORBA boolean, so no value type is
                    // needed to read it.
                    boolean $result = in.read_boolean();
                    return $result;
                } catch (ApplicationException ex) {
                    in = (InputStream) ex.getInputStream();
                    // A user exception reply starts with the exception's repository id, which must
                    // be read before the exception body.
                    String id = in.read_string();
                    // Only the credential-access exception id is declared for this operation; on a
                    // match, the rest of the stream is read as a NetworkCredentialAccessException
                    // value and thrown to the caller.
                    if (id.equals("IDL:com/nokia/oss/interfaces/networkcredentialaccess/NetworkCredentialAccessEx:1.0")) {
                    throw (com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccessException)in.read_value(classNetworkCredentialAccessException != null ? classNetworkCredentialAccessException : (classNetworkCredentialAccessException = loadClass("com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccessException")));
                    } else {
                        // Any other id names an exception the interface does not declare, so it
                        // surfaces as UnexpectedException carrying the id as its message.
                        throw new UnexpectedException(id);
                    }
                } catch (RemarshalException ex) {
                    // RemarshalException asks for the request to be sent again, for example after
                    // the ORB is redirected to another location; the recursive call starts over,
                    // including the isLocal check.
                    return checkCredentials(arg0, arg1, arg2);
                } finally {
                    // Hands the reply stream back to the ORB on every exit path; in stays null if
                    // neither a reply nor an exception stream was obtained.
                    this._releaseReply(in);
                }
            } catch (SystemException ex) {
                // CORBA system exceptions such as communication failures are translated by
                // Util.mapSystemException into a java.rmi.RemoteException, which is what the
                // remote interface declares.
                throw Util.mapSystemException(ex);
            }
        } else {
            // Asks the ORB for the local servant, checked against the NetworkCredentialAccess
            // class; the returned ServantObject must later be paired with _servant_postinvoke.
            ServantObject so = _servant_preinvoke("checkCredentials", (classNetworkCredentialAccess != null ? classNetworkCredentialAccess : (classNetworkCredentialAccess = loadClass("com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccess"))));
            // A null ServantObject means the local call cannot be made right now; the method calls
            // itself again, which re-evaluates isLocal and may take the remote path instead.
            if (so == null)
                return checkCredentials(arg0, arg1, arg2);
            try {
                // The servant is invoked directly on this thread, with no marshalling.
                com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccess servant = (com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccess)so.servant;
                // @todo - do we need anything special to tell the servant
                //         that this is a local, EJB invocation?
                boolean $result = servant.checkCredentials(arg0, arg1, arg2);
                // The three String arguments and the primitive result pass between caller and
                // servant without copying.
                return $result;
            } catch (Throwable ex) {
                // The exception is copied with ORB rules, so the caller never holds the same
                // instance the servant threw, just as with a remote call.
                Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                // The declared exception is rethrown with its own type.
                if (exCopy instanceof com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccessException) {
                    throw (com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccessException)exCopy;
                } else {
                    // Everything else, including runtime exceptions and errors from the servant,
                    // is passed through Util.wrapException, and the result is thrown.
                    throw Util.wrapException(exCopy);
                }
            } finally {
                // Releases the servant obtained by _servant_preinvoke on every path, including
                // when the servant threw.
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Loads a class by name for the marshalling calls; each caller stores the result in one of the
     * static class fields, so the lookup normally happens once per field.
     */
    static Class loadClass(String name)
    {
        try {
            // Class.forName here resolves the name through the class loader that loaded this stub.
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // A missing class becomes an unchecked NoClassDefFoundError, so the stub methods do
            // not need to declare ClassNotFoundException.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    /**
     * Same remote and local flow as checkCredentials, with two String arguments and a String
     * result.
     */
    public java.lang.String getActualPasswordById(java.lang.String arg0, java.lang.String arg1) throws com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccessException, java.rmi.RemoteException    {
        if (!Util.isLocal(this)) {
            try {
                InputStream in = null;
                try {
                    OutputStream out = (OutputStream) this._request("getActualPasswordById", true);
                    out.write_value(arg0, (classJavaLangString != null ? classJavaLangString : (classJavaLangString = loadClass("java.lang.String"))));
                    out.write_value(arg1, (classJavaLangString != null ? classJavaLangString : (classJavaLangString = loadClass("java.lang.String"))));
                    in = (InputStream) this._invoke(out);
                    // The String result is read as a value typed java.lang.String; it is null if
                    // the server returned null.
                    String $result = (String)in.read_value(classJavaLangString != null ? classJavaLangString : (classJavaLangString = loadClass("java.lang.String")));
                    return $result;
                } catch (ApplicationException ex) {
                    in = (InputStream) ex.getInputStream();
                    String id = in.read_string();
                    if (id.equals("IDL:com/nokia/oss/interfaces/networkcredentialaccess/NetworkCredentialAccessEx:1.0")) {
                    throw (com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccessException)in.read_value(classNetworkCredentialAccessException != null ? classNetworkCredentialAccessException : (classNetworkCredentialAccessException = loadClass("com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccessException")));
                    } else {
                        throw new UnexpectedException(id);
                    }
                } catch (RemarshalException ex) {
                    // Retries the whole call after a remarshal request.
                    return getActualPasswordById(arg0, arg1);
                } finally {
                    this._releaseReply(in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            ServantObject so = _servant_preinvoke("getActualPasswordById", (classNetworkCredentialAccess != null ? classNetworkCredentialAccess : (classNetworkCredentialAccess = loadClass("com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccess"))));
            if (so == null)
                return getActualPasswordById(arg0, arg1);
            try {
                com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccess servant = (com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccess)so.servant;
                // @todo - do we need anything special to tell the servant
                //         that this is a local, EJB invocation?
                String $result = servant.getActualPasswordById(arg0, arg1);
                // The String result reaches the caller exactly as the servant produced it, without
                // a copy.
                return $result;
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                if (exCopy instanceof com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccessException) {
                    throw (com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccessException)exCopy;
                } else {
                    throw Util.wrapException(exCopy);
                }
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Bulk lookup that sends a Collection, two Strings and a boolean flag and receives a Map.
     * Unlike the string-only operations, the local path copies both the object arguments and the
     * result.
     */
    public java.util.Map getBulkNetworkAccessCredential(java.util.Collection arg0, java.lang.String arg1, java.lang.String arg2, boolean arg3) throws com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccessException, java.rmi.RemoteException    {
        if (!Util.isLocal(this)) {
            try {
                InputStream in = null;
                try {
                    OutputStream out = (OutputStream) this._request("getBulkNetworkAccessCredential", true);
                    // write_value needs a Serializable, so the Collection is cast; an
                    // implementation that is not Serializable fails here with ClassCastException
                    // before anything is sent.
                    out.write_value((Serializable) arg0, (classJavaUtilCollection != null ? classJavaUtilCollection : (classJavaUtilCollection = loadClass("java.util.Collection"))));
                    out.write_value(arg1, (classJavaLangString != null ? classJavaLangString : (classJavaLangString = loadClass("java.lang.String"))));
                    out.write_value(arg2, (classJavaLangString != null ? classJavaLangString : (classJavaLangString = loadClass("java.lang.String"))));
                    // The flag is written last, as a primitive boolean; this position must match
                    // the order in which the server reads the arguments.
                    out.write_boolean(arg3);
                    in = (InputStream) this._invoke(out);
                    // The reply Map is read as a value of declared type java.util.Map.
                    Map $result = (Map)in.read_value(classJavaUtilMap != null ? classJavaUtilMap : (classJavaUtilMap = loadClass("java.util.Map")));
                    return $result;
                } catch (ApplicationException ex) {
                    in = (InputStream) ex.getInputStream();
                    String id = in.read_string();
                    if (id.equals("IDL:com/nokia/oss/interfaces/networkcredentialaccess/NetworkCredentialAccessEx:1.0")) {
                    throw (com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccessException)in.read_value(classNetworkCredentialAccessException != null ? classNetworkCredentialAccessException : (classNetworkCredentialAccessException = loadClass("com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccessException")));
                    } else {
                        throw new UnexpectedException(id);
                    }
                } catch (RemarshalException ex) {
                    return getBulkNetworkAccessCredential(arg0, arg1, arg2, arg3);
                } finally {
                    this._releaseReply(in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            ServantObject so = _servant_preinvoke("getBulkNetworkAccessCredential", (classNetworkCredentialAccess != null ? classNetworkCredentialAccess : (classNetworkCredentialAccess = loadClass("com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccess"))));
            if (so == null)
                return getBulkNetworkAccessCredential(arg0, arg1, arg2, arg3);
            try {
                com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccess servant = (com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccess)so.servant;
                // Packs the three object arguments into one array; the boolean arg3 is a primitive
                // and is passed to the servant as is.
                Object[] args = new Object[3];
                args[0] = arg0;
                args[1] = arg1;
                args[2] = arg2;
                // Util.copyObjects copies the array as a whole, so an object referenced by more
                // than one argument stays shared among the copies, as it would after marshalling.
                args = (Object[])Util.copyObjects(args, _orb());
                // The copies replace the original references, so the servant cannot modify the
                // caller's objects.
                arg0 = (java.util.Collection) args[0];
                arg1 = (java.lang.String) args[1];
                arg2 = (java.lang.String) args[2];
                // @todo - do we need anything special to tell the servant
                //         that this is a local, EJB invocation?
                Map $result = servant.getBulkNetworkAccessCredential(arg0, arg1, arg2, arg3);
                // The returned Map is copied too, so later changes by the caller do not reach the
                // servant's map.
                $result = (Map)Util.copyObject($result, _orb());
                return $result;
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                if (exCopy instanceof com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccessException) {
                    throw (com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccessException)exCopy;
                } else {
                    throw Util.wrapException(exCopy);
                }
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * EJBObject operation. The wire name _get_EJBHome is the attribute-getter form of getEJBHome,
     * so it differs from the Java method name.
     */
    public javax.ejb.EJBHome getEJBHome() throws java.rmi.RemoteException    {
        if (!Util.isLocal(this)) {
            try {
                org.omg.CORBA.portable.InputStream in = null;
                try {
                    org.omg.CORBA.portable.OutputStream out = this._request("_get_EJBHome", true);
                    in = this._invoke(out);
                    // The home arrives as a generic object reference and is narrowed with
                    // PortableRemoteObject.narrow to EJBHome, rather than cast directly.
                    javax.ejb.EJBHome $result = (javax.ejb.EJBHome)PortableRemoteObject.narrow(in.read_Object(), (classJavaxEjbEJBHome != null ? classJavaxEjbEJBHome : (classJavaxEjbEJBHome = loadClass("javax.ejb.EJBHome"))));
                    return $result;
                } catch (ApplicationException ex) {
                    in = ex.getInputStream();
                    String id = in.read_string();
                    // This operation declares no application exceptions, so any user exception
                    // reply becomes UnexpectedException.
                    throw new UnexpectedException(id);
                } catch (RemarshalException ex) {
                    return getEJBHome();
                } finally {
                    this._releaseReply(in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            // EJBObject operations reach the same servant, so the local lookup still checks
            // against the NetworkCredentialAccess class.
            ServantObject so = _servant_preinvoke("_get_EJBHome", (classNetworkCredentialAccess != null ? classNetworkCredentialAccess : (classNetworkCredentialAccess = loadClass("com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccess"))));
            if (so == null)
                return getEJBHome();
            try {
                com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccess servant = (com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccess)so.servant;
                // @todo - do we need anything special to tell the servant
                //         that this is a local, EJB invocation?
                javax.ejb.EJBHome $result = servant.getEJBHome();
                // The home is passed through Util.copyObject, as a remote call would pass it.
                $result = (javax.ejb.EJBHome)Util.copyObject($result, _orb());
                return $result;
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                // Only RemoteException is declared, so every throwable is mapped by
                // Util.wrapException.
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Wire name _get_handle is the attribute form of getHandle; the flow matches getEJBHome.
     */
    public javax.ejb.Handle getHandle() throws java.rmi.RemoteException    {
        if (!Util.isLocal(this)) {
            try {
                InputStream in = null;
                try {
                    org.omg.CORBA.portable.OutputStream out = this._request("_get_handle", true);
                    in = (InputStream) this._invoke(out);
                    // Handle is read as an abstract interface, because it may arrive either as an
                    // object reference or as a value.
                    javax.ejb.Handle $result = (javax.ejb.Handle)in.read_abstract_interface();
                    return $result;
                } catch (ApplicationException ex) {
                    in = (InputStream) ex.getInputStream();
                    String id = in.read_string();
                    throw new UnexpectedException(id);
                } catch (RemarshalException ex) {
                    return getHandle();
                } finally {
                    this._releaseReply(in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            ServantObject so = _servant_preinvoke("_get_handle", (classNetworkCredentialAccess != null ? classNetworkCredentialAccess : (classNetworkCredentialAccess = loadClass("com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccess"))));
            if (so == null)
                return getHandle();
            try {
                com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccess servant = (com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccess)so.servant;
                // @todo - do we need anything special to tell the servant
                //         that this is a local, EJB invocation?
                javax.ejb.Handle $result = servant.getHandle();
                // The local handle is copied, so the caller gets its own instance.
                $result = (javax.ejb.Handle)Util.copyObject($result, _orb());
                return $result;
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Sends one NetworkCredentialAccessRequest value and receives one NetworkCredential value; the
     * local path copies both the request and the result.
     */
    public com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredential getNetworkAccessCredential(com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccessRequest arg0) throws com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccessException, java.rmi.RemoteException    {
        if (!Util.isLocal(this)) {
            try {
                InputStream in = null;
                try {
                    OutputStream out = (OutputStream) this._request("getNetworkAccessCredential", true);
                    // The request object is marshalled as a value of its declared class, so it has
                    // to be serializable under RMI-IIOP rules.
                    out.write_value(arg0, (classNetworkCredentialAccessRequest != null ? classNetworkCredentialAccessRequest : (classNetworkCredentialAccessRequest = loadClass("com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccessRequest"))));
                    in = (InputStream) this._invoke(out);
                    // The reply holds a NetworkCredential value, which is null if the server
                    // returned null.
                    com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredential $result = (com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredential)in.read_value(classNetworkCredential != null ? classNetworkCredential : (classNetworkCredential = loadClass("com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredential")));
                    return $result;
                } catch (ApplicationException ex) {
                    in = (InputStream) ex.getInputStream();
                    String id = in.read_string();
                    if (id.equals("IDL:com/nokia/oss/interfaces/networkcredentialaccess/NetworkCredentialAccessEx:1.0")) {
                    throw (com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccessException)in.read_value(classNetworkCredentialAccessException != null ? classNetworkCredentialAccessException : (classNetworkCredentialAccessException = loadClass("com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccessException")));
                    } else {
                        throw new UnexpectedException(id);
                    }
                } catch (RemarshalException ex) {
                    return getNetworkAccessCredential(arg0);
                } finally {
                    this._releaseReply(in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            ServantObject so = _servant_preinvoke("getNetworkAccessCredential", (classNetworkCredentialAccess != null ? classNetworkCredentialAccess : (classNetworkCredentialAccess = loadClass("com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccess"))));
            if (so == null)
                return getNetworkAccessCredential(arg0);
            try {
                com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccess servant = (com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccess)so.servant;
                // The servant works on a copy of the request, so it cannot modify the caller's
                // object, and the caller cannot change it during the call.
                arg0 = (com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccessRequest)Util.copyObject(arg0, _orb());
                // @todo - do we need anything special to tell the servant
                //         that this is a local, EJB invocation?
                com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredential $result = servant.getNetworkAccessCredential(arg0);
                // The credential is copied before it is returned, so caller and servant do not
                // share it.
                $result = (com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredential)Util.copyObject($result, _orb());
                return $result;
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                if (exCopy instanceof com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccessException) {
                    throw (com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccessException)exCopy;
                } else {
                    throw Util.wrapException(exCopy);
                }
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Fetches a Map for a Collection of ids. The collection is marshalled as in
     * getBulkNetworkAccessCredential and must be Serializable.
     */
    public java.util.Map getNetworkAccessCredentialsByIds(java.util.Collection arg0) throws com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccessException, java.rmi.RemoteException    {
        if (!Util.isLocal(this)) {
            try {
                InputStream in = null;
                try {
                    OutputStream out = (OutputStream) this._request("getNetworkAccessCredentialsByIds", true);
                    out.write_value((Serializable) arg0, (classJavaUtilCollection != null ? classJavaUtilCollection : (classJavaUtilCollection = loadClass("java.util.Collection"))));
                    in = (InputStream) this._invoke(out);
                    Map $result = (Map)in.read_value(classJavaUtilMap != null ? classJavaUtilMap : (classJavaUtilMap = loadClass("java.util.Map")));
                    return $result;
                } catch (ApplicationException ex) {
                    in = (InputStream) ex.getInputStream();
                    String id = in.read_string();
                    if (id.equals("IDL:com/nokia/oss/interfaces/networkcredentialaccess/NetworkCredentialAccessEx:1.0")) {
                    throw (com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccessException)in.read_value(classNetworkCredentialAccessException != null ? classNetworkCredentialAccessException : (classNetworkCredentialAccessException = loadClass("com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccessException")));
                    } else {
                        throw new UnexpectedException(id);
                    }
                } catch (RemarshalException ex) {
                    return getNetworkAccessCredentialsByIds(arg0);
                } finally {
                    this._releaseReply(in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            ServantObject so = _servant_preinvoke("getNetworkAccessCredentialsByIds", (classNetworkCredentialAccess != null ? classNetworkCredentialAccess : (classNetworkCredentialAccess = loadClass("com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccess"))));
            if (so == null)
                return getNetworkAccessCredentialsByIds(arg0);
            try {
                com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccess servant = (com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccess)so.servant;
                // With a single object argument there is no sharing across parameters to keep, so
                // copyObject is used instead of copyObjects.
                arg0 = (java.util.Collection)Util.copyObject(arg0, _orb());
                // @todo - do we need anything special to tell the servant
                //         that this is a local, EJB invocation?
                Map $result = servant.getNetworkAccessCredentialsByIds(arg0);
                // The result Map is copied on return, like the bulk lookup's result.
                $result = (Map)Util.copyObject($result, _orb());
                return $result;
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                if (exCopy instanceof com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccessException) {
                    throw (com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccessException)exCopy;
                } else {
                    throw Util.wrapException(exCopy);
                }
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Marshalling is identical to getNetworkAccessCredential; only the operation name sent to the
     * server and the servant method invoked differ.
     */
    public com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredential getNetworkAccessCredentialsWithoutCheckingAuthorization(com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccessRequest arg0) throws com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccessException, java.rmi.RemoteException    {
        if (!Util.isLocal(this)) {
            try {
                InputStream in = null;
                try {
                    OutputStream out = (OutputStream) this._request("getNetworkAccessCredentialsWithoutCheckingAuthorization", true);
                    out.write_value(arg0, (classNetworkCredentialAccessRequest != null ? classNetworkCredentialAccessRequest : (classNetworkCredentialAccessRequest = loadClass("com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccessRequest"))));
                    in = (InputStream) this._invoke(out);
                    com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredential $result = (com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredential)in.read_value(classNetworkCredential != null ? classNetworkCredential : (classNetworkCredential = loadClass("com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredential")));
                    return $result;
                } catch (ApplicationException ex) {
                    in = (InputStream) ex.getInputStream();
                    String id = in.read_string();
                    if (id.equals("IDL:com/nokia/oss/interfaces/networkcredentialaccess/NetworkCredentialAccessEx:1.0")) {
                    throw (com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccessException)in.read_value(classNetworkCredentialAccessException != null ? classNetworkCredentialAccessException : (classNetworkCredentialAccessException = loadClass("com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccessException")));
                    } else {
                        throw new UnexpectedException(id);
                    }
                } catch (RemarshalException ex) {
                    return getNetworkAccessCredentialsWithoutCheckingAuthorization(arg0);
                } finally {
                    this._releaseReply(in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            ServantObject so = _servant_preinvoke("getNetworkAccessCredentialsWithoutCheckingAuthorization", (classNetworkCredentialAccess != null ? classNetworkCredentialAccess : (classNetworkCredentialAccess = loadClass("com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccess"))));
            if (so == null)
                return getNetworkAccessCredentialsWithoutCheckingAuthorization(arg0);
            try {
                com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccess servant = (com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccess)so.servant;
                // As in getNetworkAccessCredential, the request is copied before the servant sees
                // it.
                arg0 = (com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccessRequest)Util.copyObject(arg0, _orb());
                // @todo - do we need anything special to tell the servant
                //         that this is a local, EJB invocation?
                com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredential $result = servant.getNetworkAccessCredentialsWithoutCheckingAuthorization(arg0);
                $result = (com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredential)Util.copyObject($result, _orb());
                return $result;
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                if (exCopy instanceof com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccessException) {
                    throw (com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccessException)exCopy;
                } else {
                    throw Util.wrapException(exCopy);
                }
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Wire name _get_primaryKey. The key's type is plain Object, so it travels as a CORBA any.
     */
    public java.lang.Object getPrimaryKey() throws java.rmi.RemoteException    {
        if (!Util.isLocal(this)) {
            try {
                org.omg.CORBA.portable.InputStream in = null;
                try {
                    org.omg.CORBA.portable.OutputStream out = this._request("_get_primaryKey", true);
                    in = this._invoke(out);
                    // Util.readAny turns the any into the Java object it carries.
                    Object $result = Util.readAny(in);
                    return $result;
                } catch (ApplicationException ex) {
                    in = ex.getInputStream();
                    String id = in.read_string();
                    throw new UnexpectedException(id);
                } catch (RemarshalException ex) {
                    return getPrimaryKey();
                } finally {
                    this._releaseReply(in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            ServantObject so = _servant_preinvoke("_get_primaryKey", (classNetworkCredentialAccess != null ? classNetworkCredentialAccess : (classNetworkCredentialAccess = loadClass("com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccess"))));
            if (so == null)
                return getPrimaryKey();
            try {
                com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccess servant = (com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccess)so.servant;
                // @todo - do we need anything special to tell the servant
                //         that this is a local, EJB invocation?
                Object $result = servant.getPrimaryKey();
                // The key is copied, so the caller cannot alter the servant's primary key object.
                $result = Util.copyObject($result, _orb());
                return $result;
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Two String arguments and a NetworkCredential result; on the local path only the result is
     * copied.
     */
    public com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredential getStandAloneCredentials(java.lang.String arg0, java.lang.String arg1) throws com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccessException, java.rmi.RemoteException    {
        if (!Util.isLocal(this)) {
            try {
                InputStream in = null;
                try {
                    OutputStream out = (OutputStream) this._request("getStandAloneCredentials", true);
                    out.write_value(arg0, (classJavaLangString != null ? classJavaLangString : (classJavaLangString = loadClass("java.lang.String"))));
                    out.write_value(arg1, (classJavaLangString != null ? classJavaLangString : (classJavaLangString = loadClass("java.lang.String"))));
                    in = (InputStream) this._invoke(out);
                    com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredential $result = (com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredential)in.read_value(classNetworkCredential != null ? classNetworkCredential : (classNetworkCredential = loadClass("com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredential")));
                    return $result;
                } catch (ApplicationException ex) {
                    in = (InputStream) ex.getInputStream();
                    String id = in.read_string();
                    if (id.equals("IDL:com/nokia/oss/interfaces/networkcredentialaccess/NetworkCredentialAccessEx:1.0")) {
                    throw (com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccessException)in.read_value(classNetworkCredentialAccessException != null ? classNetworkCredentialAccessException : (classNetworkCredentialAccessException = loadClass("com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccessException")));
                    } else {
                        throw new UnexpectedException(id);
                    }
                } catch (RemarshalException ex) {
                    return getStandAloneCredentials(arg0, arg1);
                } finally {
                    this._releaseReply(in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            ServantObject so = _servant_preinvoke("getStandAloneCredentials", (classNetworkCredentialAccess != null ? classNetworkCredentialAccess : (classNetworkCredentialAccess = loadClass("com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccess"))));
            if (so == null)
                return getStandAloneCredentials(arg0, arg1);
            try {
                com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccess servant = (com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccess)so.servant;
                // @todo - do we need anything special to tell the servant
                //         that this is a local, EJB invocation?
                com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredential $result = servant.getStandAloneCredentials(arg0, arg1);
                // The credential is copied on return, as in getNetworkAccessCredential.
                $result = (com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredential)Util.copyObject($result, _orb());
                return $result;
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                if (exCopy instanceof com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccessException) {
                    throw (com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccessException)exCopy;
                } else {
                    throw Util.wrapException(exCopy);
                }
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Returns a Boolean object rather than a primitive, so unlike checkCredentials the result is
     * marshalled as a value and may be null.
     */
    public java.lang.Boolean isCNUMEnabled(com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccessRequest arg0) throws com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccessException, java.rmi.RemoteException    {
        if (!Util.isLocal(this)) {
            try {
                InputStream in = null;
                try {
                    OutputStream out = (OutputStream) this._request("isCNUMEnabled", true);
                    out.write_value(arg0, (classNetworkCredentialAccessRequest != null ? classNetworkCredentialAccessRequest : (classNetworkCredentialAccessRequest = loadClass("com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccessRequest"))));
                    in = (InputStream) this._invoke(out);
                    // Read as a java.lang.Boolean value; a null reply stays null.
                    Boolean $result = (Boolean)in.read_value(classJavaLangBoolean != null ? classJavaLangBoolean : (classJavaLangBoolean = loadClass("java.lang.Boolean")));
                    return $result;
                } catch (ApplicationException ex) {
                    in = (InputStream) ex.getInputStream();
                    String id = in.read_string();
                    if (id.equals("IDL:com/nokia/oss/interfaces/networkcredentialaccess/NetworkCredentialAccessEx:1.0")) {
                    throw (com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccessException)in.read_value(classNetworkCredentialAccessException != null ? classNetworkCredentialAccessException : (classNetworkCredentialAccessException = loadClass("com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccessException")));
                    } else {
                        throw new UnexpectedException(id);
                    }
                } catch (RemarshalException ex) {
                    return isCNUMEnabled(arg0);
                } finally {
                    this._releaseReply(in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            ServantObject so = _servant_preinvoke("isCNUMEnabled", (classNetworkCredentialAccess != null ? classNetworkCredentialAccess : (classNetworkCredentialAccess = loadClass("com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccess"))));
            if (so == null)
                return isCNUMEnabled(arg0);
            try {
                com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccess servant = (com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccess)so.servant;
                // The request is copied before the servant sees it.
                arg0 = (com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccessRequest)Util.copyObject(arg0, _orb());
                // @todo - do we need anything special to tell the servant
                //         that this is a local, EJB invocation?
                Boolean $result = servant.isCNUMEnabled(arg0);
                // The Boolean result is copied like the other object results on the local path.
                $result = (Boolean)Util.copyObject($result, _orb());
                return $result;
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                if (exCopy instanceof com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccessException) {
                    throw (com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccessException)exCopy;
                } else {
                    throw Util.wrapException(exCopy);
                }
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Compares this EJB object with another. The argument is a remote object, so it is written as
     * a reference rather than as a value.
     */
    public boolean isIdentical(javax.ejb.EJBObject arg0) throws java.rmi.RemoteException    {
        if (!Util.isLocal(this)) {
            try {
                org.omg.CORBA.portable.InputStream in = null;
                try {
                    org.omg.CORBA.portable.OutputStream out = this._request("isIdentical", true);
                    // Util.writeRemoteObject writes the EJBObject as an object reference,
                    // connecting it to the ORB if it is not yet connected.
                    Util.writeRemoteObject(out, arg0);
                    in = this._invoke(out);
                    boolean $result = in.read_boolean();
                    return $result;
                } catch (ApplicationException ex) {
                    in = ex.getInputStream();
                    String id = in.read_string();
                    throw new UnexpectedException(id);
                } catch (RemarshalException ex) {
                    return isIdentical(arg0);
                } finally {
                    this._releaseReply(in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            ServantObject so = _servant_preinvoke("isIdentical", (classNetworkCredentialAccess != null ? classNetworkCredentialAccess : (classNetworkCredentialAccess = loadClass("com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccess"))));
            if (so == null)
                return isIdentical(arg0);
            try {
                com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccess servant = (com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccess)so.servant;
                // The argument is copied with ORB rules before the servant compares it.
                arg0 = (javax.ejb.EJBObject)Util.copyObject(arg0, _orb());
                // @todo - do we need anything special to tell the servant
                //         that this is a local, EJB invocation?
                boolean $result = servant.isIdentical(arg0);
                // The primitive boolean result needs no copy.
                return $result;
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Removes the EJB object. Besides RemoteException it declares javax.ejb.RemoveException, the
     * only application exception recognized in the reply.
     */
    public void remove() throws java.rmi.RemoteException, javax.ejb.RemoveException    {
        if (!Util.isLocal(this)) {
            try {
                InputStream in = null;
                try {
                    org.omg.CORBA.portable.OutputStream out = this._request("remove", true);
                    // There is no result to read, so the method returns as soon as _invoke
                    // succeeds.
                    this._invoke(out);
                    return;
                } catch (ApplicationException ex) {
                    in = (InputStream) ex.getInputStream();
                    String id = in.read_string();
                    // On a RemoveException repository id, the body is unmarshalled and thrown as
                    // RemoveException.
                    if (id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                    throw (javax.ejb.RemoveException)in.read_value(classJavaxEjbRemoveException != null ? classJavaxEjbRemoveException : (classJavaxEjbRemoveException = loadClass("javax.ejb.RemoveException")));
                    } else {
                        throw new UnexpectedException(id);
                    }
                } catch (RemarshalException ex) {
                    // After a remarshal the call is repeated; control then passes through the
                    // finally block and out of the method, returning normally if the retry
                    // succeeded.
                    remove();
                } finally {
                    this._releaseReply(in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            ServantObject so = _servant_preinvoke("remove", (classNetworkCredentialAccess != null ? classNetworkCredentialAccess : (classNetworkCredentialAccess = loadClass("com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccess"))));
            // With no servant available, the call is retried from the top and then returns, since
            // there is no result to pass back.
            if (so == null) {
                remove();
                return;
            }
            try {
                com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccess servant = (com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccess)so.servant;
                // @todo - do we need anything special to tell the servant
                //         that this is a local, EJB invocation?
                servant.remove();
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                // A RemoveException from the servant is rethrown as such; all other throwables go
                // through Util.wrapException.
                if (exCopy instanceof javax.ejb.RemoveException) {
                    throw (javax.ejb.RemoveException)exCopy;
                } else {
                    throw Util.wrapException(exCopy);
                }
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Lazily filled Class caches for the marshalling calls; each is null until first use and is
     * set by whichever method first calls loadClass for it. Access is unsynchronized, so two
     * threads may both load the same name before either assignment is seen.
     */
    static java.lang.Class classNetworkCredentialAccessRequest;
    static java.lang.Class classNetworkCredential;
    static java.lang.Class classNetworkCredentialAccessException;
    static java.lang.Class classNetworkCredentialAccess;
    /**
     * Shared by every String argument and result in the stub.
     */
    static java.lang.Class classJavaLangString;
    static java.lang.Class classJavaUtilCollection;
    static java.lang.Class classJavaUtilMap;
    static java.lang.Class classJavaLangBoolean;
    static java.lang.Class classJavaxEjbEJBHome;
    static java.lang.Class classJavaxEjbRemoveException;

}
