/*
 * Sends triggerUpload calls on a CORBA object reference. Each attempt picks one of two paths: a
 * remote IIOP request, or a direct call on a servant that lives in the same ORB. The remote path
 * marshals the map, invokes, and on an application exception reads the reply to rebuild a
 * SmirpOperationException. The local path copies the argument and any thrown value through the
 * ORB, so the caller and the servant never share objects. Class objects are looked up on first use
 * and cached in static fields.
 */
package com.jalrorio.oss.smirpoperations.interfaces;

import com.jalrorio.oss.smirpoperations.exception.SmirpOperationException;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.Map;

import javax.ejb.EJBException;
import javax.ejb.EJBTransactionRolledbackException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;
import javax.transaction.TransactionRolledbackException;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

public class _SmirpOperationInterface_Stub extends Stub implements SmirpOperationInterface, Remote{

    /**
     * The single repository id that _ids reports, which the ORB matches against the interface this
     * reference claims to support.
     */
    private static final String[] _type_ids = new String[]{"RMI:com.jalrorio.oss.smirpoperations.interfaces.SmirpOperationInterface:0000000000000000"};

    /**
     * A null value means the class has not been looked up yet; triggerUpload fills these in on
     * first use through classForName.
     */
    static Class smirpOperationExceptionClass;
    static Class smirpOperationInterfaceClass;

    public String[] _ids()
    {
        // Returns a copy so that a caller cannot change the shared static array.
        return (String[])_type_ids.clone();
    }

    public void triggerUpload(final Map configParams)
        throws SmirpOperationException
    {
        try {
            // Retried when the ORB asks for remarshalling or no local servant is available
            while (true) {
                // Util.isLocal is false when the servant is not colocated in this ORB, so the
                // request must be marshalled and sent.
                if (!Util.isLocal(this)) {
                    InputStream inputstream = null;
                    ApplicationException applicationexception;
                    try
                    {
                        OutputStream outputstream = (OutputStream)((ObjectImpl) this)._request("triggerUpload", true);
                        // Written as an abstract object, so the map goes by reference if it is a
                        // remote object and by value otherwise.
                        Util.writeAbstractObject(outputstream, configParams);
                        ((ObjectImpl) this)._invoke(outputstream);
                        return;
                    }
                    catch(ApplicationException applicationexception2)
                    {
                        // Kept so that its reply stream can be decoded in the second try block.
                        applicationexception = applicationexception2;
                    }
                    catch(RemarshalException remarshalexception1)
                    {
                        // The ORB asks for the request to be sent again, so the loop restarts and
                        // checks locality afresh.
                        continue;
                    }
                    catch(SystemException systemexception)
                    {
                        throw Util.mapSystemException(systemexception);
                    }
                    finally {
                        ((ObjectImpl) this)._releaseReply(inputstream);
                    }
                    try
                    {
                        inputstream = (InputStream)applicationexception.getInputStream();
                        String s;
                        // The reply starts with the repository id of the thrown exception. Both
                        // ids checked below decode to SmirpOperationException. Any other id
                        // becomes an UnexpectedException, which is a RemoteException and so
                        // reaches the caller wrapped in an EJBException.
                        s = inputstream.read_string();
                        if(s.equals("IDL:com/jalrorio/oss/smirpoperations/exception/SmirpOperationEx:1.0"))
                            throw (SmirpOperationException)inputstream.read_value(smirpOperationExceptionClass != null ? smirpOperationExceptionClass : (smirpOperationExceptionClass = classForName("com.jalrorio.oss.smirpoperations.exception.SmirpOperationException")));
                        if(s.equals("IDL:com/jalrorio/oss/smirpoperations/_exception/SmirpOperationEx:1.0"))
                            throw (SmirpOperationException)inputstream.read_value(smirpOperationExceptionClass != null ? smirpOperationExceptionClass : (smirpOperationExceptionClass = classForName("com.jalrorio.oss.smirpoperations.exception.SmirpOperationException")));
                        throw new UnexpectedException(s);
                    }
                    catch(SystemException systemexception1)
                    {
                        throw Util.mapSystemException(systemexception1);
                    }
                    finally {
                        ((ObjectImpl) this)._releaseReply(inputstream);
                    }
                }

                // A null result means the servant cannot be used locally right now, so the loop
                // retries.
                ServantObject servantobject = ((ObjectImpl) this)._servant_preinvoke("triggerUpload", smirpOperationInterfaceClass != null ? smirpOperationInterfaceClass : (smirpOperationInterfaceClass = classForName("com.jalrorio.oss.smirpoperations.interfaces.SmirpOperationInterface")));
                if(servantobject == null)
                    continue;
                try
                {
                    // Copying gives the servant pass-by-value behaviour, so its changes to the map
                    // do not reach the caller's map.
                    Map map = (Map)Util.copyObject(configParams, ((ObjectImpl) this)._orb());
                    ((SmirpOperationInterface)servantobject.servant).triggerUpload(map);
                    return;
                }
                catch(Throwable throwable) {
                    // Util.wrapException returns a RemoteException, which the outer catch blocks
                    // then turn into EJB exceptions.
                    Object obj = Util.copyObject(throwable, ((ObjectImpl) this)._orb());
                    if(obj instanceof SmirpOperationException)
                        throw (SmirpOperationException)obj;
                    throw Util.wrapException((Throwable)obj);
                }
                finally {
                    ((ObjectImpl) this)._servant_postinvoke(servantobject);
                }
            }
        }
        catch(TransactionRolledbackException e) {
            // TransactionRolledbackException is a subclass of RemoteException, so it must be
            // caught first to yield the more specific rollback exception.
            throw new EJBTransactionRolledbackException(null, e);
        }
        catch(RemoteException e) {
            throw new EJBException(e);
        }
    }

    /**
     * Turns ClassNotFoundException into an Error, so the lazy lookups in triggerUpload need no
     * checked-exception handling.
     */
    static Class classForName(String s)
    {
        try {
            return Class.forName(s);
        }
        catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
