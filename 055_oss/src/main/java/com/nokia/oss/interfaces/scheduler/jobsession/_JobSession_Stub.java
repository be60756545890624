/*
 * Acts as the client-side RMI-IIOP proxy for a remote job session bean, sending each business or
 * EJBObject call either through the ORB or, when the servant lives in the same ORB, straight to
 * that servant. Remote calls follow one sequence: _request opens an output stream, the arguments
 * are written, _invoke sends the request and returns the reply stream, the result is read, and
 * _releaseReply runs in a finally block. Local calls put the servant call between
 * _servant_preinvoke and _servant_postinvoke, and pass arguments, results and exceptions through
 * Util.copyObject to keep pass-by-value behaviour. Class objects needed for marshalling are loaded
 * on first use and cached in static fields.
 */
package com.nokia.oss.interfaces.scheduler.jobsession;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Extends javax.rmi.CORBA.Stub, so the delegate, the ORB access and the request plumbing are
 * inherited; this class supplies the repository ids and the marshalling for each method.
 */
public class _JobSession_Stub extends Stub
    implements JobSession
{

    /**
     * Returns a clone, so a caller that modifies the array cannot change the shared static list
     * the stub reports as its supported types.
     */
    public String[] _ids()
    {
        return (String[])_type_ids.clone();
    }

    /**
     * Resolves a class by name for the cached Class fields; a missing class is rethrown as
     * NoClassDefFoundError, an Error, so callers need not declare the checked
     * ClassNotFoundException.
     */
    static Class loadClass(String s)
    {
        Class class1;
        try
        {
            class1 = Class.forName(s);
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
        return class1;
    }

    /**
     * Holds no state of its own; the delegate that connects it to a remote object is attached
     * later through the inherited ObjectImpl machinery.
     */
    public _JobSession_Stub()
    {
    }

    /**
     * Sends a context to the session and returns the context that comes back; the remote path
     * marshals it as a valuetype, and the local path hands the servant a copy.
     */
    public JobSessionContext execute(JobSessionContext jobsessioncontext)
        throws RemoteException
    {
        // Util.isLocal reports whether the servant is in this ORB; only then can the
        // direct-dispatch branch below be used.
        if(!Util.isLocal(this)) {
            InputStream inputStream = null;
            JobSessionContext result;

            try {
                try {
                    // The true flag asks for a reply, so _invoke returns the response stream.
                    OutputStream outputStream = (OutputStream) _request("execute", true);
                    // The Class is loaded on the first call and kept in the static field, so later
                    // calls reuse it.
                    outputStream.write_value(jobsessioncontext, jobSessionContextClass != null ? jobSessionContextClass : (jobSessionContextClass = loadClass("com.nokia.oss.interfaces.scheduler.jobsession.JobSessionContext")));
                    inputStream = (InputStream) _invoke(outputStream);
                    result = (JobSessionContext) inputStream.read_value(jobSessionContextClass != null ? jobSessionContextClass : (jobSessionContextClass = loadClass("com.nokia.oss.interfaces.scheduler.jobsession.JobSessionContext")));
                } catch(ApplicationException ex) {
                    // An ApplicationException carries a reply stream that starts with the
                    // exception's repository id; execute declares no application exception, so any
                    // id becomes an UnexpectedException whose message is that id.
                    inputStream = (InputStream) ex.getInputStream();
                    String s = inputStream.read_string();
                    UnexpectedException unexpectedexception = new UnexpectedException(s);
                    throw unexpectedexception;
                } catch(RemarshalException ex) {
                    // RemarshalException means the ORB wants the request sent again, so the whole
                    // call is retried recursively with the same argument.
                    return execute(jobsessioncontext);
                }
            } catch(SystemException ex) {
                // CORBA system exceptions are mapped to RemoteException types, so callers see only
                // the exception types the method declares.
                throw Util.mapSystemException(ex);
            } finally {
                // Releases the reply stream on every exit; inputStream stays null when no reply
                // stream was obtained.
                _releaseReply(inputStream);
            }
            return result;
        } else {
            // _servant_preinvoke returns the local servant for this operation; a null result means
            // direct dispatch is not possible, and the method starts over from the top.
            ServantObject servantobject = _servant_preinvoke("execute", jobSessionIFClass != null ? jobSessionIFClass : (jobSessionIFClass = loadClass("com.nokia.oss.interfaces.scheduler.jobsession.JobSessionIF")));
            if(servantobject == null) {
                return execute(jobsessioncontext);
            } else {
                try {
                    JobSessionContext result;
                    // Copying the argument before the call and the result after it gives the same
                    // pass-by-value behaviour as the remote path.
                    JobSessionContext contextCopy = (JobSessionContext)Util.copyObject(jobsessioncontext, _orb());
                    result = (JobSessionContext)Util.copyObject(((JobSessionIF)servantobject.servant).execute(contextCopy), _orb());
                    return result;
                } catch(Throwable throwable) {
                    // The thrown object is copied as well, then Util.wrapException turns it into
                    // the client-side exception thrown to the caller.
                    Throwable exception = (Throwable)Util.copyObject(throwable, _orb());
                    throw Util.wrapException(exception);
                } finally {
                    // Each successful preinvoke must be paired with a postinvoke, so the call sits
                    // in finally and runs after both returns and exceptions.
                    _servant_postinvoke(servantobject);
                }
            }
        }
    }

    /**
     * Fetches the bean's home through the _get_EJBHome operation, the IDL name of the EJBHome
     * attribute getter.
     */
    public EJBHome getEJBHome()
        throws RemoteException
    {
        if(!Util.isLocal(this)) {
            org.omg.CORBA.portable.InputStream inputStream = null;
            EJBHome result;

            try {
                try {
                    inputStream = _invoke(_request("_get_EJBHome", true));
                    // The home is a remote object reference, so it is read with read_Object and
                    // narrowed to the EJBHome Class.
                    result = (EJBHome) inputStream.read_Object(ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
                } catch(ApplicationException ex) {
                    inputStream = ex.getInputStream();
                    String s = inputStream.read_string();
                    UnexpectedException unexpectedexception = new UnexpectedException(s);
                    throw unexpectedexception;
                } catch(RemarshalException ex) {
                    return getEJBHome();
                }
            } catch(SystemException ex) {
                throw Util.mapSystemException(ex);
            } finally {
                _releaseReply(inputStream);
            }
            return result;
        } else {
            // Local dispatch is checked against EJBObject, the interface that declares getEJBHome.
            ServantObject servantobject = _servant_preinvoke("_get_EJBHome", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
            if(servantobject == null) {
                return getEJBHome();
            } else {
                try {
                    EJBHome result = (EJBHome)Util.copyObject(((EJBObject)servantobject.servant).getEJBHome(), _orb());
                    return result;
                } catch(Throwable throwable) {
                    Throwable exception = (Throwable)Util.copyObject(throwable, _orb());
                    throw Util.wrapException(exception);
                } finally {
                    _servant_postinvoke(servantobject);
                }
            }
        }
    }

    /**
     * Fetches a handle to this bean through the _get_handle attribute operation.
     */
    public Handle getHandle()
        throws RemoteException
    {
        if(!Util.isLocal(this)) {
            InputStream inputStream = null;
            Handle result;

            try {
                try {
                    inputStream = (InputStream) _invoke(_request("_get_handle", true));
                    // Handle is read as an abstract interface, so the reply may hold either an
                    // object reference or a value.
                    result = (Handle) inputStream.read_abstract_interface(handleClass != null ? handleClass : (handleClass = loadClass("javax.ejb.Handle")));
                } catch(ApplicationException ex) {
                    inputStream = (InputStream) ex.getInputStream();
                    String s = inputStream.read_string();
                    UnexpectedException unexpectedexception = new UnexpectedException(s);
                    throw unexpectedexception;
                } catch(RemarshalException ex) {
                    return getHandle();
                }
            } catch(SystemException ex) {
                throw Util.mapSystemException(ex);
            } finally {
                _releaseReply(inputStream);
            }
            return result;
        } else {
            ServantObject servantobject = _servant_preinvoke("_get_handle", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
            if(servantobject == null) {
                return getHandle();
            } else {
                try {
                    Handle result = (Handle)Util.copyObject(((EJBObject)servantobject.servant).getHandle(), _orb());
                    return result;
                } catch(Throwable throwable) {
                    Throwable exception = (Throwable)Util.copyObject(throwable, _orb());
                    throw Util.wrapException(exception);
                } finally {
                    _servant_postinvoke(servantobject);
                }
            }
        }
    }

    /**
     * Returns the bean's primary key through _get_primaryKey; the key's type is not fixed, so the
     * remote reply is decoded as a CORBA any.
     */
    public Object getPrimaryKey()
        throws RemoteException
    {
        if(!Util.isLocal(this)) {
            org.omg.CORBA.portable.InputStream inputStream = null;
            Object result;

            try {
                try {
                    inputStream = _invoke(_request("_get_primaryKey", true));
                    // Util.readAny reads the any and returns the Java object it holds.
                    result = Util.readAny(inputStream);
                } catch(ApplicationException ex) {
                    inputStream = ex.getInputStream();
                    String s = inputStream.read_string();
                    UnexpectedException unexpectedexception = new UnexpectedException(s);
                    throw unexpectedexception;
                } catch(RemarshalException ex) {
                    return getPrimaryKey();
                }
            } catch(SystemException ex) {
                throw Util.mapSystemException(ex);
            } finally {
                _releaseReply(inputStream);
            }
            return result;
        } else {
            ServantObject servantobject = _servant_preinvoke("_get_primaryKey", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
            if(servantobject == null) {
                return getPrimaryKey();
            } else {
                try {
                    Object result = Util.copyObject(((EJBObject)servantobject.servant).getPrimaryKey(), _orb());
                    return result;
                } catch(Throwable throwable) {
                    Throwable exception = (Throwable)Util.copyObject(throwable, _orb());
                    throw Util.wrapException(exception);
                } finally {
                    _servant_postinvoke(servantobject);
                }
            }
        }
    }

    /**
     * Asks the server whether the given EJBObject refers to the same bean as this stub.
     */
    public boolean isIdentical(EJBObject ejbobject)
        throws RemoteException
    {
        if(!Util.isLocal(this)) {
            org.omg.CORBA.portable.InputStream inputStream = null;
            boolean result;

            try {
                try {
                    org.omg.CORBA.portable.OutputStream outputStream = _request("isIdentical", true);
                    // The argument is a remote object, so it is written as an object reference
                    // with writeRemoteObject rather than as a value.
                    Util.writeRemoteObject(outputStream, ejbobject);
                    inputStream = _invoke(outputStream);
                    result = inputStream.read_boolean();
                } catch(ApplicationException ex) {
                    inputStream = ex.getInputStream();
                    String s = inputStream.read_string();
                    UnexpectedException unexpectedexception = new UnexpectedException(s);
                    throw unexpectedexception;
                } catch(RemarshalException ex) {
                    return isIdentical(ejbobject);
                }
            } catch(SystemException ex) {
                throw Util.mapSystemException(ex);
            } finally {
                _releaseReply(inputStream);
            }
            return result;
        } else {
            ServantObject servantobject = _servant_preinvoke("isIdentical", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
            if(servantobject == null) {
                return isIdentical(ejbobject);
            } else {
                try {
                    // Copying the argument keeps the local call consistent with the remote branch,
                    // where the servant never receives the caller's own object.
                    EJBObject objectCopy = (EJBObject)Util.copyObject(ejbobject, _orb());
                    boolean result = ((EJBObject)servantobject.servant).isIdentical(objectCopy);
                    return result;
                } catch(Throwable throwable) {
                    Throwable exception = (Throwable)Util.copyObject(throwable, _orb());
                    throw Util.wrapException(exception);
                } finally {
                    _servant_postinvoke(servantobject);
                }
            }
        }
    }

    /**
     * Removes the bean on the server; unlike the other methods it declares an application
     * exception, RemoveException, which both branches rethrow as that type.
     */
    public void remove()
        throws RemoteException, RemoveException
    {
        if(!Util.isLocal(this)) {
            InputStream inputStream = null;

            try {
                try {
                    // No result is read, so the reply is not kept; inputStream is set only on the
                    // exception path.
                    _invoke(_request("remove", true));
                } catch(ApplicationException ex) {
                    inputStream = (InputStream) ex.getInputStream();
                    String s = inputStream.read_string();
                    // The repository id separates a declared RemoveException from any other user
                    // exception; only this id is decoded as a RemoveException valuetype and
                    // rethrown as-is.
                    if(s.equals("IDL:javax/ejb/RemoveEx:1.0"))
                    {
                        throw (RemoveException)inputStream.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
                    }
                    UnexpectedException unexpectedexception = new UnexpectedException(s);
                    throw unexpectedexception;
                } catch(RemarshalException ex) {
                    // A void method has no result to return, so after the retried call finishes
                    // the method returns at once.
                    remove();
                    return;
                }
            } catch(SystemException ex) {
                throw Util.mapSystemException(ex);
            } finally {
                _releaseReply(inputStream);
            }
        } else {
            ServantObject servantobject = _servant_preinvoke("remove", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
            if(servantobject == null) {
                remove();
            } else {
                try {
                    ((EJBObject)servantobject.servant).remove();
                } catch(Throwable throwable) {
                    Throwable exception = (Throwable)Util.copyObject(throwable, _orb());
                    // The copied exception is rethrown directly when it is a RemoveException, so
                    // callers get the checked type rather than a wrapped one.
                    if(exception instanceof RemoveException)
                    {
                        throw (RemoveException)exception;
                    }
                    throw Util.wrapException(exception);
                } finally {
                    _servant_postinvoke(servantobject);
                }
            }
        }
    }

    /**
     * Repository ids returned through _ids: first JobSession itself, followed by the EJBObject and
     * JobSessionIF ids.
     */
    private static final String _type_ids[] = {
        "RMI:com.nokia.oss.interfaces.scheduler.jobsession.JobSession:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000", "RMI:com.nokia.oss.interfaces.scheduler.jobsession.JobSessionIF:0000000000000000"
    };
    /**
     * Class caches, each filled by loadClass the first time a method needs it; they are static, so
     * all stub instances share them.
     */
    static Class ejbHomeClass;
    static Class ejbObjectClass;
    static Class removeExceptionClass;
    static Class handleClass;
    static Class jobSessionContextClass;
    static Class jobSessionIFClass;

}
