/*
 * Client-side RMI-IIOP stub for the permission checker that either calls a colocated servant
 * directly or marshals the call over the ORB. On the local path it copies arguments, the result
 * and any thrown exception through the ORB so that the caller and the servant never share mutable
 * objects. On the remote path it writes userId and idList, sends the request and reads the Map
 * back, or turns a reported user exception into ViewScopeException. Both paths end the same way:
 * RemoteException becomes EJBException, and a rolled-back transaction becomes
 * EJBTransactionRolledbackException. Class objects are looked up by name once and then cached in
 * static fields.
 */
package com.nokia.oss.tpfvis.viewscope;

import com.nokia.oss.tpfvis.viewscope.exception.ViewScopeException;

import java.io.Serializable;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.List;
import java.util.Map;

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

public class _ViewScopePermissionChecker_Stub extends Stub
        implements ViewScopePermissionChecker, Remote
{
    /**
     * The single repository ID returned by _ids, which lets the ORB check what type the remote
     * object supports.
     */
    private static final String[] _type_ids = 
    {
        "RMI:com.nokia.oss.tpfvis.viewscope.ViewScopePermissionChecker:0000000000000000"
    };
    static Class class$java$lang$String;
    static Class class$java$util$Map;
    static Class class$com$nokia$oss$tpfvis$viewscope$exception$ViewScopeException;
    static Class class$com$nokia$oss$tpfvis$viewscope$ViewScopePermissionChecker;

    public String[] _ids()
    {
        // Returns a copy so that callers can't change the shared static array.
        return _type_ids.clone();
    }

    public Map getPermission(String userId, List idList)
            throws ViewScopeException
    {
        try
        {
            // The loop restarts the whole call from the locality check when no local servant is
            // obtained or when the ORB raises RemarshalException.
            while (true)
            {
                if (Util.isLocal(this)) {
                    // The interface Class is resolved on first use and then cached. A null servant
                    // means the local call can't go ahead, so the loop tries again.
                    ServantObject servantObject = _servant_preinvoke("getPermission", class$com$nokia$oss$tpfvis$viewscope$ViewScopePermissionChecker != null ? class$com$nokia$oss$tpfvis$viewscope$ViewScopePermissionChecker : (class$com$nokia$oss$tpfvis$viewscope$ViewScopePermissionChecker = class$("com.nokia.oss.tpfvis.viewscope.ViewScopePermissionChecker")));
                    if (servantObject != null) {
                        Object value;
                        try
                        {
                            // The list is copied before the servant sees it, so changes made by
                            // the servant don't reach the caller's list.
                            value = (List)javax.rmi.CORBA.Util.copyObject(idList, _orb());
                            value = (Map)javax.rmi.CORBA.Util.copyObject(((ViewScopePermissionChecker)servantObject.servant).getPermission(userId, (List)value), _orb());
                            return (Map)value;
                        }
                        catch (Throwable throwable)
                        {
                            // The exception is copied as well. A ViewScopeException is rethrown as
                            // it is, and anything else is wrapped into a RemoteException, which
                            // the outer catch turns into EJBException.
                            value = javax.rmi.CORBA.Util.copyObject(throwable, _orb());
                            if ((value instanceof ViewScopeException)) {
                                throw ((ViewScopeException)value);
                            }
                            throw javax.rmi.CORBA.Util.wrapException((Throwable)value);
                        }
                        finally
                        {
                            // Runs on success and on failure, so each preinvoke is matched by a
                            // postinvoke.
                            _servant_postinvoke(servantObject);
                        }
                    }
                    // no local servant available: check again
                    continue;
                }
                // Stays null until a reply or an exception stream exists, and the finally block
                // releases whatever it holds.
                InputStream in = null;
                try
                {
                    try
                    {
                        // The true argument asks for a response, because the call returns a Map.
                        OutputStream out = (OutputStream)_request("getPermission", true);
                        out.write_value((Serializable) userId, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                        // Written as an abstract object so that the list can go either by value or
                        // as a remote reference.
                        javax.rmi.CORBA.Util.writeAbstractObject(out, idList);
                        in = (InputStream)_invoke(out);
                        Map result = (Map)in.read_abstract_interface(class$java$util$Map != null ? class$java$util$Map : (class$java$util$Map = class$("java.util.Map")));
                        return result;
                    } catch (ApplicationException appException) {
                        in = (InputStream)appException.getInputStream();
                        // The repository id comes first in the exception stream and decides how
                        // the value after it is read.
                        String exceptionId = in.read_string();
                        if (exceptionId.equals("IDL:com/nokia/oss/tpfvis/viewscope/exception/ViewScopeEx:1.0"))
                            throw ((ViewScopeException)in.read_value(class$com$nokia$oss$tpfvis$viewscope$exception$ViewScopeException != null ? class$com$nokia$oss$tpfvis$viewscope$exception$ViewScopeException : (class$com$nokia$oss$tpfvis$viewscope$exception$ViewScopeException = class$("com.nokia.oss.tpfvis.viewscope.exception.ViewScopeException"))));
                        // A second id spelling is accepted, and it maps to the same exception
                        // class.
                        if (exceptionId.equals("IDL:com/nokia/oss/tpfvis/viewscope/_exception/ViewScopeEx:1.0"))
                            throw ((ViewScopeException)in.read_value(class$com$nokia$oss$tpfvis$viewscope$exception$ViewScopeException != null ? class$com$nokia$oss$tpfvis$viewscope$exception$ViewScopeException : (class$com$nokia$oss$tpfvis$viewscope$exception$ViewScopeException = class$("com.nokia.oss.tpfvis.viewscope.exception.ViewScopeException"))));
                        // Any other id becomes UnexpectedException, a RemoteException, and so ends
                        // up as EJBException.
                        throw new UnexpectedException(exceptionId);
                    } catch (RemarshalException remarshalException) {
                        // the ORB asks for the request to be sent again
                        continue;
                    }
                } catch (SystemException systemException) {
                    // CORBA system exceptions are mapped to RemoteException subtypes. A mapped
                    // TransactionRolledbackException reaches the handler below.
                    throw javax.rmi.CORBA.Util.mapSystemException(systemException);
                } finally {
                    // Releases the reply on every exit, retries included.
                    _releaseReply(in);
                }
            }
        } catch (TransactionRolledbackException transactionRolledbackException) {
            throw new EJBTransactionRolledbackException(null, transactionRolledbackException);
        }
        catch (RemoteException remoteException)
        {
            throw new EJBException(remoteException);
        }
    }

    /**
     * Loads a class by name for the cached fields. A missing class becomes NoClassDefFoundError,
     * an Error, so callers need not declare it.
     */
    static Class class$(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException classNotFoundException)
        {
            throw new NoClassDefFoundError(classNotFoundException.getMessage());
        }
    }
}
