/*
 * A client-side RMI-IIOP stub for JobSession that routes each call either over CORBA or straight
 * to an in-process servant, depending on Util.isLocal. The remote path builds a request, writes
 * any arguments, invokes, reads the reply and always releases it in a finally block. The local
 * path asks the ORB for the servant with _servant_preinvoke, calls it directly and copies
 * arguments, results and exceptions with Util.copyObject so they keep pass-by-value semantics. The
 * only state the methods share is the lazily loaded Class fields, which name the interface each
 * local call expects the servant to implement.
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
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _JobSession_Stub extends Stub implements JobSession
{
    /**
     * Repository IDs this stub reports through _ids: the JobSession interface first, then
     * EJBObject and JobSessionIF.
     */
    private static final String[] _type_ids = {
        "RMI:com.nokia.oss.interfaces.scheduler.jobsession.JobSession:0" +
        "000000000000000",
        "RMI:javax.ejb.EJBObject:0000000000000000",
        "RMI:com.nokia.oss.interfaces.scheduler.jobsession.JobSessionIF:" +
        "0000000000000000"
    };
    
    /**
     * The ORB uses these IDs to check which remote types the object reference supports.
     */
    public String[] _ids() { return _type_ids; }

    /**
     * These start null and are set by loadClass on the first local call that needs them; later
     * calls reuse the cached Class.
     */
    static Class ejbObjectClass;
    static Class removeExceptionClass;
    static Class jobSessionIFClass;

    /**
     * Converts the checked ClassNotFoundException into NoClassDefFoundError, an Error, so the stub
     * methods need not declare it.
     */
    static Class loadClass(String className) {
	try {
	    return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
	}
    }

    public EJBHome getEJBHome() throws RemoteException {
        // A remote target goes through the marshalling branch below; a colocated one takes the
        // servant branch in the else.
        if (!Util.isLocal(this)) {
            org.omg.CORBA_2_3.portable.InputStream _input = null;  
            try {
                try {
                    org.omg.CORBA_2_3.portable.OutputStream _output
                        = (org.omg.CORBA_2_3.portable.OutputStream)
                        _request("_get_EJBHome", true);
                    _input = (org.omg.CORBA_2_3.portable.InputStream)
                        _invoke(_output);
                    // Passing EJBHome.class lets the stream return a reference typed as EJBHome.
                    return (EJBHome)_input.read_Object(EJBHome.class);
                } catch (ApplicationException _exception) {
                    _input = (org.omg.CORBA_2_3.portable.InputStream)
                    _exception.getInputStream();
                    // An application exception reply begins with the exception's repository ID;
                    // getEJBHome declares no application exceptions, so any ID becomes an
                    // UnexpectedException.
                    String _exception_id = _input.read_string();
                    throw new UnexpectedException(_exception_id);
                }catch (RemarshalException _exception) {
                    // RemarshalException means the ORB wants the request sent again, so the method
                    // calls itself to build and send a fresh request.
                    return getEJBHome();
                } finally {
                    // Runs on every exit; _input is still null if _invoke threw before returning a
                    // stream.
                    _releaseReply(_input);
                }
            } catch (SystemException _exception) {
                // CORBA system exceptions are turned into the matching RemoteException subclass so
                // callers only see the declared exception type.
                throw Util.mapSystemException(_exception);
            }
        } else {
            // Asks for the colocated servant as an EJBObject, the interface that declares
            // getEJBHome.
            ServantObject _so = _servant_preinvoke(
                "_get_EJBHome", 
                ejbObjectClass ==null ? 
                (ejbObjectClass=loadClass("javax.ejb.EJBObject")) 
                : ejbObjectClass);
            // A null result means the servant can't be used locally right now; calling again
            // repeats the isLocal check and may take the remote branch.
            if (_so == null) return getEJBHome();
            try {
                // The result is copied so the caller gets its own value, as it would across the
                // wire.
                return (EJBHome)Util.copyObject(((EJBObject)_so.servant).getEJBHome(), _orb());
            } catch (Throwable ex) {
                   // The exception is copied for the same reason, then converted to a
                   // RemoteException for throwing.
                   Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                throw Util.wrapException(exCopy);
            } finally {
                // Ends the local call that _servant_preinvoke started, whether the servant call
                // returned or threw.
                _servant_postinvoke(_so);
            }
        }
    }

    public Handle getHandle() throws RemoteException {
        if (!Util.isLocal(this)) {
            org.omg.CORBA_2_3.portable.InputStream _input = null;  
            try {
                try {
                    org.omg.CORBA_2_3.portable.OutputStream _output
                        = (org.omg.CORBA_2_3.portable.OutputStream)
                        _request("_get_handle", true);
                    _input = (org.omg.CORBA_2_3.portable.InputStream)
                        _invoke(_output);
                    // The handle comes back as an abstract interface, which the stream may deliver
                    // as a value or as an object reference.
                    return (Handle)_input.read_abstract_interface();
                } catch (ApplicationException _exception) {
                    _input = (org.omg.CORBA_2_3.portable.InputStream)
                    _exception.getInputStream();
                    String _exception_id = _input.read_string();
                    throw new UnexpectedException(_exception_id);
                }catch (RemarshalException _exception) {
                    return getHandle();
                } finally {
                    _releaseReply(_input);
                }
            } catch (SystemException _exception) {
                throw Util.mapSystemException(_exception);
            }
        } else {
            ServantObject _so = _servant_preinvoke(
                "_get_handle", 
                ejbObjectClass ==null ? 
                (ejbObjectClass=loadClass("javax.ejb.EJBObject")) 
                : ejbObjectClass);
            if (_so == null) return getHandle();
            try {
                return (Handle)Util.copyObject(((EJBObject)_so.servant).getHandle(), _orb());
            } catch (Throwable ex) {
                   Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    public Object getPrimaryKey() throws RemoteException {
        if (!Util.isLocal(this)) {
            org.omg.CORBA_2_3.portable.InputStream _input = null;  
            try {
                try {
                    org.omg.CORBA_2_3.portable.OutputStream _output
                        = (org.omg.CORBA_2_3.portable.OutputStream)
                        _request("_get_primaryKey", true);
                    _input = (org.omg.CORBA_2_3.portable.InputStream)
                        _invoke(_output);
                    // The primary key's type isn't fixed, so it is read as a CORBA any and
                    // converted to a Java object.
                    return Util.readAny(_input);
                } catch (ApplicationException _exception) {
                    _input = (org.omg.CORBA_2_3.portable.InputStream)
                    _exception.getInputStream();
                    String _exception_id = _input.read_string();
                    throw new UnexpectedException(_exception_id);
                }catch (RemarshalException _exception) {
                    return getPrimaryKey();
                } finally {
                    _releaseReply(_input);
                }
            } catch (SystemException _exception) {
                throw Util.mapSystemException(_exception);
            }
        } else {
            ServantObject _so = _servant_preinvoke(
                "_get_primaryKey", 
                ejbObjectClass ==null ? 
                (ejbObjectClass=loadClass("javax.ejb.EJBObject")) 
                : ejbObjectClass);
            if (_so == null) return getPrimaryKey();
            try {
                return (Object)Util.copyObject(((EJBObject)_so.servant).getPrimaryKey(), _orb());
            } catch (Throwable ex) {
                   Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    public boolean isIdentical(EJBObject arg0) throws RemoteException {
        if (!Util.isLocal(this)) {
            org.omg.CORBA_2_3.portable.InputStream _input = null;  
            try {
                try {
                    org.omg.CORBA_2_3.portable.OutputStream _output
                        = (org.omg.CORBA_2_3.portable.OutputStream)
                        _request("isIdentical", true);
                    // The argument is written as a remote object reference, not as a serialized
                    // value.
                    Util.writeRemoteObject(_output,arg0);
                    _input = (org.omg.CORBA_2_3.portable.InputStream)
                        _invoke(_output);
                    return (boolean)_input.read_boolean();
                } catch (ApplicationException _exception) {
                    _input = (org.omg.CORBA_2_3.portable.InputStream)
                    _exception.getInputStream();
                    String _exception_id = _input.read_string();
                    throw new UnexpectedException(_exception_id);
                }catch (RemarshalException _exception) {
                    return isIdentical(arg0);
                } finally {
                    _releaseReply(_input);
                }
            } catch (SystemException _exception) {
                throw Util.mapSystemException(_exception);
            }
        } else {
            ServantObject _so = _servant_preinvoke(
                "isIdentical", 
                ejbObjectClass ==null ? 
                (ejbObjectClass=loadClass("javax.ejb.EJBObject")) 
                : ejbObjectClass);
            if (_so == null) return isIdentical(arg0);
            try {
                // The argument is copied before the servant sees it, so the servant can't change
                // the caller's object.
                arg0 =(EJBObject)Util.copyObject(arg0, _orb());
                return ((EJBObject)_so.servant).isIdentical(arg0);
            } catch (Throwable ex) {
                   Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    public void remove() throws RemoteException, RemoveException {
        if (!Util.isLocal(this)) {
            org.omg.CORBA_2_3.portable.InputStream _input = null;  
            try {
                try {
                    org.omg.CORBA_2_3.portable.OutputStream _output
                        = (org.omg.CORBA_2_3.portable.OutputStream)
                        _request("remove", true);
                    _invoke(_output);
                    return ;
                } catch (ApplicationException _exception) {
                    _input = (org.omg.CORBA_2_3.portable.InputStream)
                    _exception.getInputStream();
                    String _exception_id = _input.read_string();
                    // RemoveException is the only application exception remove declares; a reply
                    // with its ID is read back as that exception, and any other ID becomes
                    // UnexpectedException.
                    if (_exception_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                        throw (RemoveException)_input.read_value(removeExceptionClass ==null ? (removeExceptionClass=loadClass("javax.ejb.RemoveException")) : removeExceptionClass);
                    } else throw new UnexpectedException(_exception_id);
                }catch (RemarshalException _exception) {
                    // This is a void method, so after the retry finishes, control leaves the try
                    // and the method returns normally.
                    remove();
                } finally {
                    _releaseReply(_input);
                }
            } catch (SystemException _exception) {
                throw Util.mapSystemException(_exception);
            }
        } else {
            ServantObject _so = _servant_preinvoke(
                "remove", 
                ejbObjectClass ==null ? 
                (ejbObjectClass=loadClass("javax.ejb.EJBObject")) 
                : ejbObjectClass);
            // Without a usable local servant, the call is retried through remove(), which may take
            // the remote branch.
            if (_so == null) {
                remove();
                return;
            }
            try {
                ((EJBObject)_so.servant).remove();
                return;
            } catch (Throwable ex) {
                   Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                // A declared RemoveException is rethrown as is; anything else is wrapped into a
                // RemoteException.
                if (exCopy instanceof RemoveException)
                    throw (RemoveException)exCopy;
                else throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    public JobSessionContext execute(JobSessionContext arg0)
            throws RemoteException {
        if (!Util.isLocal(this)) {
            org.omg.CORBA_2_3.portable.InputStream _input = null;  
            try {
                try {
                    org.omg.CORBA_2_3.portable.OutputStream _output
                        = (org.omg.CORBA_2_3.portable.OutputStream)
                        _request("execute", true);
                    // The context is sent by value, serialized into the request, so the server
                    // works on its own copy.
                    _output.write_value((java.io.Serializable)arg0);
                    _input = (org.omg.CORBA_2_3.portable.InputStream)
                        _invoke(_output);
                    // The reply carries the context the server returned, read back as a serialized
                    // value.
                    return (com.nokia.oss.interfaces.scheduler.jobsession.JobSessionContext)_input.read_value();
                } catch (ApplicationException _exception) {
                    _input = (org.omg.CORBA_2_3.portable.InputStream)
                    _exception.getInputStream();
                    String _exception_id = _input.read_string();
                    throw new UnexpectedException(_exception_id);
                }catch (RemarshalException _exception) {
                    return execute(arg0);
                } finally {
                    _releaseReply(_input);
                }
            } catch (SystemException _exception) {
                throw Util.mapSystemException(_exception);
            }
        } else {
            // execute is declared on JobSessionIF, not on EJBObject, so the servant is requested
            // as that interface.
            ServantObject _so = _servant_preinvoke(
            "execute", 
            jobSessionIFClass ==null ? 
                (jobSessionIFClass=loadClass("com.nokia.oss.interfaces.scheduler.jobsession.JobSessionIF")) 
                : jobSessionIFClass);
            // With no local servant, the call is retried and may go remote.
            if (_so == null) return execute(arg0);
            try {
                // The input context is copied first so the servant's changes don't reach the
                // caller's object.
                arg0 =(com.nokia.oss.interfaces.scheduler.jobsession.JobSessionContext)Util.copyObject(arg0, _orb());
                // The returned context is copied as well, so caller and servant never share the
                // same instance.
                return (JobSessionContext)Util.copyObject(((JobSessionIF)_so.servant).execute(arg0), _orb());
            } catch (Throwable ex) {
                   // The exception is copied and wrapped into a RemoteException, the only checked
                   // exception execute declares.
                   Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }
}
