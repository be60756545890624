/*
 * Client-side RMI-IIOP proxy that forwards isUserInRole calls on AccessUserValidator either over
 * the ORB or straight to a servant in the same process. Each call loops until it gets an answer,
 * writing the role name and reading back a boolean remotely, or invoking the servant directly when
 * one is local. Transport and remote failures are turned into EJB runtime exceptions, so callers
 * see no checked exceptions.
 */
package com.jalrorio.oss.um.sessionmanagement;

import java.io.Serializable;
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
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.OutputStream;

public class _AccessUserValidator_Stub extends Stub implements AccessUserValidator, Remote
{

    /**
     * Repository ids this stub answers to; _ids hands out a clone so callers cannot alter the
     * shared array.
     */
    private static final String _type_ids[] = {
        "RMI:com.jalrorio.oss.um.sessionmanagement.AccessUserValidator:0000000000000000"
    };

    public String[] _ids()
    {
        return (String[])_type_ids.clone();
    }

    public boolean isUserInRole(String s)
    {
        try
        {
            try
            {
                // Retry until the call completes without a remarshal request or a missing local servant
                while(true)
                {
                    // Util.isLocal is checked on every pass, so a retry can switch between the
                    // remote and local paths.
                    if(!Util.isLocal(this))
                    {
                        InputStream inputstream = null;
                        try
                        {
                            try
                            {
                                // Passing true asks for a reply; the role name is marshalled as a
                                // value of class String.
                                OutputStream outputstream = (OutputStream)_request("isUserInRole", true);
                                outputstream.write_value((Serializable)s, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
                                inputstream = (org.omg.CORBA_2_3.portable.InputStream)_invoke(outputstream);
                                return inputstream.read_boolean();
                            }
                            catch(ApplicationException applicationexception)
                            {
                                // A declared application exception cannot occur for this method,
                                // so its repository id is read and reported as an
                                // UnexpectedException, which the outer handler turns into an
                                // EJBException.
                                inputstream = (org.omg.CORBA_2_3.portable.InputStream)applicationexception.getInputStream();
                                String s1 = inputstream.read_string();
                                throw new UnexpectedException(s1);
                            }
                            catch(RemarshalException remarshalexception)
                            {
                                // The ORB asked for the request to be sent again, so the loop
                                // restarts from the isLocal check.
                                continue;
                            }
                        }
                        catch(SystemException systemexception)
                        {
                            // Converts the CORBA system exception into a RemoteException subtype
                            // for the outer handlers below.
                            throw Util.mapSystemException(systemexception);
                        }
                        finally
                        {
                            // Runs on success and failure alike; inputstream is still null if the
                            // request failed before a reply arrived.
                            _releaseReply(inputstream);
                        }
                    }
                    // A null servant means the local call cannot go ahead, and the loop retries.
                    ServantObject servantobject = _servant_preinvoke("isUserInRole", accessUserValidatorClass != null ? accessUserValidatorClass : (accessUserValidatorClass = loadClass("com.jalrorio.oss.um.sessionmanagement.AccessUserValidator")));
                    if(servantobject == null)
                        continue;
                    try
                    {
                        return ((AccessUserValidator)servantobject.servant).isUserInRole(s);
                    }
                    catch(Throwable throwable)
                    {
                        // The exception is copied through the ORB so the caller gets the same copy
                        // semantics as a remote call.
                        throw Util.wrapException((Throwable)Util.copyObject(throwable, _orb()));
                    }
                    finally
                    {
                        // Releases the servant obtained by _servant_preinvoke, even when the call
                        // threw.
                        _servant_postinvoke(servantobject);
                    }
                }
            }
            catch(TransactionRolledbackException transactionrolledbackexception)
            {
                // This catch must come before the RemoteException catch, since
                // TransactionRolledbackException is a subclass of it.
                throw new EJBTransactionRolledbackException(null, transactionrolledbackexception);
            }
            catch(RemoteException remoteexception)
            {
                throw new EJBException(remoteexception);
            }
        }
        catch(Throwable throwable)
        {
            // Throws any Throwable, checked or not, without wrapping it again, so the EJB
            // exceptions made above reach the caller unchanged.
            throw rethrow(throwable);
        }
    }

    /**
     * Turns a missing class into an error, because the stub cannot work without the classes it
     * marshals.
     */
    static Class loadClass(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T
    {
        throw (T)throwable;
    }

    /**
     * Filled on first use by the ternaries in isUserInRole, then reused.
     */
    static Class stringClass;
    static Class accessUserValidatorClass;
}
