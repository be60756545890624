/*
 * Forwards two password lookups to a NodeManagerCredentialAccessIF object: getPassword takes a
 * node and the other method takes a route. Both methods run the same loop. They send a remote
 * request when the target is not collocated, or call the in-process servant directly. A remarshal
 * request or an unavailable servant restarts the loop. CredentialNotFoundException is passed
 * through from either path. Other failures become a RemoteException, which is then turned into an
 * EJBTransactionRolledbackException or an EJBException. Both methods share the lazily filled
 * static Class fields below.
 */
package com.jalrorio.oss.launchservice.interfaces;

import com.jalrorio.oss.launchservice.exception.CredentialNotFoundException;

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

public class _NodeManagerCredentialAccessIF_Stub extends Stub
    implements NodeManagerCredentialAccessIF, Remote
{

    /**
     * Returns a copy, so the static id array cannot be altered through this method.
     */
    public String[] _ids()
    {
        return (String[])__ids.clone();
    }

    public _NodeManagerCredentialAccessIF_Stub()
    {
    }

    public String getPassword(String node)
        throws CredentialNotFoundException
    {
        try
        {
            // Retried when the ORB asks for remarshalling or no local servant is available
            while(true)
            {
                // Remote path; a collocated target skips it and is called through the servant
                // below.
                if(!Util.isLocal(this))
                {
                    InputStream _in = null;
                    try
                    {
                        try
                        {
                            // The operation name must match what the server side dispatches on.
                            // Passing true asks for a reply.
                            OutputStream _out = (OutputStream)_request("getPassword", true);
                            _out.write_value(node, (classString != null ? classString : (classString = class$("java.lang.String"))));
                            _in = (InputStream)_invoke(_out);
                            String s1 = (String)_in.read_value(classString != null ? classString : (classString = class$("java.lang.String")));
                            return s1;
                        }
                        catch(ApplicationException _ex)
                        {
                            // The reply's repository id picks the exception type to unmarshal; an
                            // id matching neither check becomes an UnexpectedException.
                            _in = (InputStream)_ex.getInputStream();
                            String _id = _in.read_string();
                            if(_id.equals("IDL:com/jalrorio/oss/launchservice/exception/CredentialNotFoundEx:1.0"))
                                throw (CredentialNotFoundException)_in.read_value(classCredentialNotFoundException != null ? classCredentialNotFoundException : (classCredentialNotFoundException = class$("com.jalrorio.oss.launchservice.exception.CredentialNotFoundException")));
                            // A second repository id spelling is also accepted, and both are
                            // unmarshalled into the same CredentialNotFoundException class.
                            if(_id.equals("IDL:com/jalrorio/oss/launchservice/_exception/CredentialNotFoundEx:1.0"))
                                throw (CredentialNotFoundException)_in.read_value(classCredentialNotFoundException != null ? classCredentialNotFoundException : (classCredentialNotFoundException = class$("com.jalrorio.oss.launchservice.exception.CredentialNotFoundException")));
                            else
                                throw new UnexpectedException(_id);
                        }
                        catch(RemarshalException _ex)
                        {
                            // Retries with a new request after the finally block releases the
                            // previous reply stream.
                            continue;
                        }
                    }
                    catch(SystemException _ex)
                    {
                        // The mapped RemoteException is handled by the outer catches of this
                        // method.
                        throw Util.mapSystemException(_ex);
                    }
                    finally
                    {
                        // Runs on every exit; _in is null when no reply was obtained.
                        _releaseReply(_in);
                    }
                }
                // A null servant object sends control back to the top of the loop.
                ServantObject so = _servant_preinvoke("getPassword", (classNodeManagerCredentialAccessIF != null ? classNodeManagerCredentialAccessIF : (classNodeManagerCredentialAccessIF = class$("com.jalrorio.oss.launchservice.interfaces.NodeManagerCredentialAccessIF"))));
                if(so == null)
                    continue;
                try
                {
                    // Direct in-process call with no marshalling of the node argument.
                    String s = ((NodeManagerCredentialAccessIF)so.servant).getPassword(node);
                    return s;
                }
                catch(Throwable exception)
                {
                    // The thrown exception is copied through the ORB. Only
                    // CredentialNotFoundException keeps its checked type; everything else is
                    // wrapped as a remote failure.
                    Throwable exCopy = (Throwable)Util.copyObject(exception, _orb());
                    if(exCopy instanceof CredentialNotFoundException)
                        throw (CredentialNotFoundException)exCopy;
                    throw Util.wrapException(exCopy);
                }
                finally
                {
                    // Ends the local dispatch started by _servant_preinvoke, even when the servant
                    // throws.
                    _servant_postinvoke(so);
                }
            }
        }
        catch(TransactionRolledbackException e)
        {
            // Must stay ahead of the RemoteException catch, since TransactionRolledbackException
            // is a subclass of it.
            throw new EJBTransactionRolledbackException(null, e);
        }
        catch(RemoteException e)
        {
            throw new EJBException(e);
        }
    }

    /**
     * Same flow as getPassword, but keyed by route and sent under its own operation name.
     */
    public String getCitrixLoginPassword(String route)
        throws CredentialNotFoundException
    {
        try
        {
            // Retried when the ORB asks for remarshalling or no local servant is available
            while(true)
            {
                if(!Util.isLocal(this))
                {
                    InputStream _in = null;
                    try
                    {
                        try
                        {
                            // Operation name for the route-keyed lookup, sent with a reply
                            // requested.
                            OutputStream _out = (OutputStream)_request("getCitrixLoginPassword", true);
                            _out.write_value(route, (classString != null ? classString : (classString = class$("java.lang.String"))));
                            _in = (InputStream)_invoke(_out);
                            String s1 = (String)_in.read_value(classString != null ? classString : (classString = class$("java.lang.String")));
                            return s1;
                        }
                        catch(ApplicationException _ex)
                        {
                            // Reads the user exception's repository id before deciding how to
                            // unmarshal the rest of the stream.
                            _in = (InputStream)_ex.getInputStream();
                            String _id = _in.read_string();
                            if(_id.equals("IDL:com/jalrorio/oss/launchservice/exception/CredentialNotFoundEx:1.0"))
                                throw (CredentialNotFoundException)_in.read_value(classCredentialNotFoundException != null ? classCredentialNotFoundException : (classCredentialNotFoundException = class$("com.jalrorio.oss.launchservice.exception.CredentialNotFoundException")));
                            // Accepts the second id spelling as well; both decode to
                            // CredentialNotFoundException.
                            if(_id.equals("IDL:com/jalrorio/oss/launchservice/_exception/CredentialNotFoundEx:1.0"))
                                throw (CredentialNotFoundException)_in.read_value(classCredentialNotFoundException != null ? classCredentialNotFoundException : (classCredentialNotFoundException = class$("com.jalrorio.oss.launchservice.exception.CredentialNotFoundException")));
                            else
                                throw new UnexpectedException(_id);
                        }
                        catch(RemarshalException _ex)
                        {
                            // Starts a new attempt after the ORB asks for remarshalling.
                            continue;
                        }
                    }
                    catch(SystemException _ex)
                    {
                        throw Util.mapSystemException(_ex);
                    }
                    finally
                    {
                        _releaseReply(_in);
                    }
                }
                // Local dispatch for this operation, checked against the interface class shared
                // with getPassword.
                ServantObject so = _servant_preinvoke("getCitrixLoginPassword", (classNodeManagerCredentialAccessIF != null ? classNodeManagerCredentialAccessIF : (classNodeManagerCredentialAccessIF = class$("com.jalrorio.oss.launchservice.interfaces.NodeManagerCredentialAccessIF"))));
                if(so == null)
                    continue;
                try
                {
                    String s = ((NodeManagerCredentialAccessIF)so.servant).getCitrixLoginPassword(route);
                    return s;
                }
                catch(Throwable exception)
                {
                    // The copy gives the caller a separate exception object. The type check below
                    // decides whether it is rethrown as checked or wrapped.
                    Throwable exCopy = (Throwable)Util.copyObject(exception, _orb());
                    if(exCopy instanceof CredentialNotFoundException)
                        throw (CredentialNotFoundException)exCopy;
                    throw Util.wrapException(exCopy);
                }
                finally
                {
                    // Releases the servant obtained above on every path out of the local call.
                    _servant_postinvoke(so);
                }
            }
        }
        catch(TransactionRolledbackException e)
        {
            // A rolled-back transaction gets its own EJB exception type; the null message keeps
            // only the cause.
            throw new EJBTransactionRolledbackException(null, e);
        }
        catch(RemoteException e)
        {
            // Any remaining remote failure reaches the caller as an unchecked EJBException.
            throw new EJBException(e);
        }
    }

    /**
     * Turns a failed class lookup into a NoClassDefFoundError, so callers need not handle the
     * checked exception.
     */
    static Class class$(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException ex)
        {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * The one repository id this stub declares for the remote interface.
     */
    private static final String __ids[] = {
        "RMI:com.jalrorio.oss.launchservice.interfaces.NodeManagerCredentialAccessIF:0000000000000000"
    };
    // Classes resolved on first use
    static Class classString;
    /**
     * Filled on the first unmarshal of a credential exception and reused by both methods.
     */
    static Class classCredentialNotFoundException;
    static Class classNodeManagerCredentialAccessIF;

}
