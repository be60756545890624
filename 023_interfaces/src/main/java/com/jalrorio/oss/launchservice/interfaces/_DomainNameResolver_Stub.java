/*
 * Forwards getIpAddress to a DomainNameResolver object. When the ORB reports the target as remote,
 * the call goes out as a request; otherwise it goes straight to the in-process servant. The loop
 * keeps trying until one of the two paths returns or throws. A remarshal request or an unavailable
 * servant restarts it. UnknownHostException reaches the caller on either path. Other remote
 * failures end up as a RemoteException, which the outer handlers turn into unchecked EJB
 * exceptions, with rolled-back transactions mapped separately.
 */
package com.jalrorio.oss.launchservice.interfaces;

import java.net.UnknownHostException;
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

public class _DomainNameResolver_Stub extends Stub
    implements DomainNameResolver, Remote
{

    /**
     * Hands out a copy so callers cannot change the shared static id array.
     */
    public String[] _ids()
    {
        return (String[])__ids.clone();
    }

    public _DomainNameResolver_Stub()
    {
    }

    public String getIpAddress(String name)
        throws UnknownHostException
    {
        try
        {
            // Retried when the ORB asks for remarshalling or no local servant is available
            while(true)
            {
                // Taken when the object is not collocated; collocated calls skip this block and
                // use the servant path below.
                if(!Util.isLocal(this))
                {
                    InputStream _in = null;
                    try
                    {
                        try
                        {
                            // Passing true asks the ORB for a reply. The name is marshalled as a
                            // String value, and the result is read back the same way.
                            OutputStream _out = (OutputStream)_request("getIpAddress", true);
                            _out.write_value(name, (classString != null ? classString : (classString = class$("java.lang.String"))));
                            _in = (InputStream)_invoke(_out);
                            String s1 = (String)_in.read_value(classString != null ? classString : (classString = class$("java.lang.String")));
                            return s1;
                        }
                        catch(ApplicationException _ex)
                        {
                            // A user-exception reply starts with its repository id. Only the id
                            // matched here is unmarshalled as UnknownHostException; any other id
                            // becomes an UnexpectedException carrying that id.
                            _in = (InputStream)_ex.getInputStream();
                            String _id = _in.read_string();
                            if(_id.equals("IDL:java/net/UnknownHostEx:1.0"))
                                throw (UnknownHostException)_in.read_value(classUnknownHostException != null ? classUnknownHostException : (classUnknownHostException = class$("java.net.UnknownHostException")));
                            else
                                throw new UnexpectedException(_id);
                        }
                        catch(RemarshalException _ex)
                        {
                            // Sends a fresh request on the next pass; the finally block still
                            // releases the old reply first.
                            continue;
                        }
                    }
                    catch(SystemException _ex)
                    {
                        // The mapped RemoteException is caught by the outer handlers, which can
                        // yield either the rollback or the generic EJB exception.
                        throw Util.mapSystemException(_ex);
                    }
                    finally
                    {
                        // Runs on every exit, including continue; _in stays null if the request
                        // failed before a reply arrived.
                        _releaseReply(_in);
                    }
                }
                // A null result means local dispatch cannot be used now, so the loop tries again.
                ServantObject so = _servant_preinvoke("getIpAddress", (classDomainNameResolver != null ? classDomainNameResolver : (classDomainNameResolver = class$("com.jalrorio.oss.launchservice.interfaces.DomainNameResolver"))));
                if(so == null)
                    continue;
                try
                {
                    String s = ((DomainNameResolver)so.servant).getIpAddress(name);
                    return s;
                }
                catch(Throwable exception)
                {
                    // The exception is copied through the ORB before it is examined. Only
                    // UnknownHostException is rethrown as is; anything else is wrapped.
                    Throwable exCopy = (Throwable)Util.copyObject(exception, _orb());
                    if(exCopy instanceof UnknownHostException)
                        throw (UnknownHostException)exCopy;
                    throw Util.wrapException(exCopy);
                }
                finally
                {
                    // Must pair with every successful _servant_preinvoke, whether the servant call
                    // returns or throws.
                    _servant_postinvoke(so);
                }
            }
        }
        catch(TransactionRolledbackException e)
        {
            // Caught before RemoteException because TransactionRolledbackException extends it; in
            // the other order this branch would never run.
            throw new EJBTransactionRolledbackException(null, e);
        }
        catch(RemoteException e)
        {
            throw new EJBException(e);
        }
    }

    /**
     * Loads a class by name and reports a missing class as a NoClassDefFoundError.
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
     * The one repository id this stub reports to the ORB through _ids.
     */
    private static final String __ids[] = {
        "RMI:com.jalrorio.oss.launchservice.interfaces.DomainNameResolver:0000000000000000"
    };
    // Classes resolved on first use
    static Class classString;
    static Class classUnknownHostException;
    static Class classDomainNameResolver;

}
