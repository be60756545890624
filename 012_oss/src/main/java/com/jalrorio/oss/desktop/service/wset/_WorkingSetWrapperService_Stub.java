/*
 * Client-side RMI-IIOP stub for the WorkingSetWrapperService remote interface. Each interface
 * method either marshals its argument into a CORBA request and unmarshals the reply, or, when the
 * servant lives in the same ORB, calls it directly after copying the argument so the call keeps
 * pass-by-value semantics. Both paths sit in a loop that starts over on RemarshalException or when
 * local dispatch is refused. Application failures arrive as DesktopServiceException, while CORBA
 * system exceptions are mapped to RemoteException and an outer handler turns those into EJB
 * runtime exceptions. The static Class fields are filled lazily by classForName and shared across
 * the methods as marshalling type hints.
 */
package com.jalrorio.oss.desktop.service.wset;

import java.rmi.UnexpectedException;

/**
 * Extends javax.rmi.CORBA.Stub, which supplies the ORB delegate behind _request, _invoke,
 * _releaseReply, _servant_preinvoke, _servant_postinvoke and _orb used in the methods below; the
 * class keeps no per-instance fields of its own, only static ones.
 */
public class _WorkingSetWrapperService_Stub extends javax.rmi.CORBA.Stub
    implements com.jalrorio.oss.desktop.service.wset.WorkingSetWrapperService, java.rmi.Remote
{
    /**
     * Repository ids this stub reports for its remote type through _ids, consulted by the ORB's
     * type checks on this object; the single entry ties the stub to WorkingSetWrapperService.
     */
    private static final java.lang.String _type_ids[] = {
        "RMI:com.jalrorio.oss.desktop.service.wset.WorkingSetWrapperService:0000000000000000"
    };

    /**
     * Returns a clone so a caller that modifies the returned array cannot change the shared static
     * ids seen by every other stub instance.
     */
    public java.lang.String[] _ids()
    {
        return (java.lang.String[]) _type_ids.clone();
    }

    /**
     * Sends a WorkingSetSearchCriteria and returns the Map the service builds for it. The loop is
     * left only by return or throw: a remote call returns the unmarshalled Map, a local call
     * returns a copy of the servant's Map, and a RemarshalException or a null servant object sends
     * control back to the top to choose a path again.
     */
    public java.util.Map queryAlarmingObjects(com.jalrorio.oss.fm.ejb.ws.data.WorkingSetSearchCriteria arg0) throws com.jalrorio.oss.desktop.service.exception.DesktopServiceException
    {
        try
        {
            // Each pass re-evaluates whether the target is local, so a retry after a remarshal or
            // a refused local dispatch may take the other branch.
            while (true)
            {
                // Util.isLocal asks the delegate whether the servant is in this process; remote
                // targets go through full GIOP marshalling, local ones through the direct-call
                // branch below.
                if (!javax.rmi.CORBA.Util.isLocal(this))
                {
                    // Declared outside the inner try so the finally block can release whatever
                    // reply stream was obtained, whether from a normal reply or from an
                    // ApplicationException; it stays null if the request fails before any reply
                    // arrives.
                    org.omg.CORBA_2_3.portable.InputStream in = null;
                    try
                    {
                        try
                        {
                            // The operation name carries the parameter type because
                            // queryAlarmingObjects is overloaded; the server dispatches on this
                            // exact string, and the second argument true asks for a reply.
                            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) this._request("queryAlarmingObjects__com_jalrorio_oss_fm_ejb_ws_data_WorkingSetSearchCriteria", true);
                            // Writes the criteria as a value type with its declared Class as the
                            // expected type; that Class is resolved on first use and then reused
                            // from the static field.
                            out.write_value((java.io.Serializable) arg0, (Class) (classWorkingSetSearchCriteria != null ? classWorkingSetSearchCriteria : (classWorkingSetSearchCriteria = classForName("com.jalrorio.oss.fm.ejb.ws.data.WorkingSetSearchCriteria"))));
                            in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
                            // Map is a Java interface, so the result is read as an abstract
                            // interface that may arrive as a reference or a value; the return
                            // value is fully read before the finally block releases the reply
                            // stream.
                            return (java.util.Map) in.read_abstract_interface(classMap != null ? classMap : (classMap = classForName("java.util.Map")));
                        }
                        catch (org.omg.CORBA.portable.ApplicationException _ex)
                        {
                            in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                            // A user exception reply begins with the repository id of the
                            // exception, and that id decides how the rest of the stream is
                            // decoded.
                            java.lang.String id = in.read_string();
                            // Both accepted ids lead to the same DesktopServiceException class
                            // being read from the stream; any other id becomes an
                            // UnexpectedException, which is a RemoteException. For example a reply
                            // id of IDL:x/Y:1.0 ends, via the outer handler, as an EJBException
                            // whose cause is an UnexpectedException carrying that id.
                            if (id.equals("IDL:com/jalrorio/oss/desktop/service/exception/DesktopServiceEx:1.0"))
                                throw (com.jalrorio.oss.desktop.service.exception.DesktopServiceException) in.read_value((Class) (classDesktopServiceException != null ? classDesktopServiceException : (classDesktopServiceException = classForName("com.jalrorio.oss.desktop.service.exception.DesktopServiceException"))));
                            else if (id.equals("IDL:com/jalrorio/oss/desktop/service/_exception/DesktopServiceEx:1.0"))
                                throw (com.jalrorio.oss.desktop.service.exception.DesktopServiceException) in.read_value((Class) (classDesktopServiceException != null ? classDesktopServiceException : (classDesktopServiceException = classForName("com.jalrorio.oss.desktop.service.exception.DesktopServiceException"))));
                            else
                                throw new UnexpectedException(id);
                        }
                        catch (org.omg.CORBA.portable.RemarshalException _ex)
                        {
                            // The ORB asks for the request to be sent again, for example after a
                            // location forward; the finally block releases the current reply
                            // before the loop builds a fresh request.
                            continue;
                        }
                    }
                    catch (org.omg.CORBA.SystemException ex)
                    {
                        // Converts the CORBA system exception to the matching java.rmi exception;
                        // a TRANSACTION_ROLLEDBACK, for instance, becomes
                        // TransactionRolledbackException and then
                        // EJBTransactionRolledbackException in the outer catch. The throw carries
                        // it out of the loop.
                        throw javax.rmi.CORBA.Util.mapSystemException(ex);
                    }
                    finally
                    {
                        // Runs after success, user exception, remarshal or system failure alike,
                        // handing the reply buffer back to the ORB; in may still be null here.
                        this._releaseReply(in);
                    }
                }
                else
                {
                    // Asks the delegate for the local servant, passing the same operation name as
                    // the remote branch and the expected interface type the servant must have.
                    org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("queryAlarmingObjects__com_jalrorio_oss_fm_ejb_ws_data_WorkingSetSearchCriteria", (Class) (classWorkingSetWrapperService != null ? classWorkingSetWrapperService : (classWorkingSetWrapperService = classForName("com.jalrorio.oss.desktop.service.wset.WorkingSetWrapperService"))));
                    // A null ServantObject means local dispatch is not possible for this request,
                    // so the loop starts over and rechecks isLocal.
                    if (so == null) continue;
                    try
                    {
                        // Copies the argument through the ORB so the servant works on its own
                        // instance; without it, changes the servant made to the criteria would
                        // show up in the caller's object, unlike a real remote call.
                        com.jalrorio.oss.fm.ejb.ws.data.WorkingSetSearchCriteria arg0_copy = (com.jalrorio.oss.fm.ejb.ws.data.WorkingSetSearchCriteria) javax.rmi.CORBA.Util.copyObject(arg0, _orb());
                        // Calls the servant through the interface with no marshalling; the cast
                        // relies on the expected type given to _servant_preinvoke.
                        java.util.Map result = ((com.jalrorio.oss.desktop.service.wset.WorkingSetWrapperService)so.servant).queryAlarmingObjects(arg0_copy);

                        // The result is copied as well, so the caller cannot alter state the
                        // servant still holds through the returned Map.
                        return (java.util.Map) javax.rmi.CORBA.Util.copyObject(result, _orb());
                    }
                    catch (java.lang.Throwable exc)
                    {
                        // Any throwable from the servant or from the copies is itself copied
                        // before it leaves, matching what a remote caller would receive.
                        java.lang.Throwable ex = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(exc, _orb());
                        // DesktopServiceException is the declared application exception and passes
                        // through unchanged apart from the copy.
                        if (ex instanceof com.jalrorio.oss.desktop.service.exception.DesktopServiceException)
                            throw (com.jalrorio.oss.desktop.service.exception.DesktopServiceException) ex;
                        // All other throwables go to Util.wrapException, which produces the
                        // client-side form of a server failure; a RemoteException from it reaches
                        // the outer catch and becomes EJBException.
                        throw (java.rmi.RemoteException) javax.rmi.CORBA.Util.wrapException(ex);
                    }
                    finally
                    {
                        // Runs after every local dispatch that obtained a ServantObject, failed
                        // ones included, so the delegate can close the local call opened in
                        // _servant_preinvoke; the null case skipped the try and so skips this too.
                        _servant_postinvoke(so);
                    }
                }
            }
        }
        // Remote failures surface to callers as EJB exceptions
        catch (javax.transaction.TransactionRolledbackException ex)
        {
            // TransactionRolledbackException is a RemoteException subtype, so it has to be caught
            // before the general RemoteException handler; it is rethrown as
            // EJBTransactionRolledbackException with a null message and the original as cause.
            throw new javax.ejb.EJBTransactionRolledbackException(null, ex);
        }
        catch (java.rmi.RemoteException ex)
        {
            // Every other RemoteException, including UnexpectedException and mapped system
            // exceptions, is wrapped in the unchecked EJBException, leaving
            // DesktopServiceException as the only checked failure callers must handle.
            throw new javax.ejb.EJBException(ex);
        }
    }

    /**
     * String overload of queryAlarmingObjects; it runs the same remote, local and exception steps
     * as the criteria overload, differing only in operation name, in how the argument is written
     * and in skipping the argument copy.
     */
    public java.util.Map queryAlarmingObjects(java.lang.String arg0) throws com.jalrorio.oss.desktop.service.exception.DesktopServiceException
    {
        try
        {
            while (true)
            {
                if (!javax.rmi.CORBA.Util.isLocal(this))
                {
                    org.omg.CORBA_2_3.portable.InputStream in = null;
                    try
                    {
                        try
                        {
                            // For String parameters the overload suffix is CORBA_WStringValue, the
                            // IDL name Java strings map to; the local branch below uses the
                            // identical string.
                            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) this._request("queryAlarmingObjects__CORBA_WStringValue", true);
                            // The String goes out as a value type with java.lang.String as the
                            // expected class, resolved once into classString.
                            out.write_value((java.io.Serializable) arg0, (Class) (classString != null ? classString : (classString = classForName("java.lang.String"))));
                            in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
                            return (java.util.Map) in.read_abstract_interface(classMap != null ? classMap : (classMap = classForName("java.util.Map")));
                        }
                        catch (org.omg.CORBA.portable.ApplicationException _ex)
                        {
                            in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                            java.lang.String id = in.read_string();
                            // The id is read before the exception body, so the stream sits at the
                            // DesktopServiceException value when read_value runs.
                            if (id.equals("IDL:com/jalrorio/oss/desktop/service/exception/DesktopServiceEx:1.0"))
                                throw (com.jalrorio.oss.desktop.service.exception.DesktopServiceException) in.read_value((Class) (classDesktopServiceException != null ? classDesktopServiceException : (classDesktopServiceException = classForName("com.jalrorio.oss.desktop.service.exception.DesktopServiceException"))));
                            else if (id.equals("IDL:com/jalrorio/oss/desktop/service/_exception/DesktopServiceEx:1.0"))
                                throw (com.jalrorio.oss.desktop.service.exception.DesktopServiceException) in.read_value((Class) (classDesktopServiceException != null ? classDesktopServiceException : (classDesktopServiceException = classForName("com.jalrorio.oss.desktop.service.exception.DesktopServiceException"))));
                            else
                                throw new UnexpectedException(id);
                        }
                        catch (org.omg.CORBA.portable.RemarshalException _ex)
                        {
                            // After a remarshal the String is written again into a fresh request;
                            // nothing from the abandoned attempt is reused.
                            continue;
                        }
                    }
                    catch (org.omg.CORBA.SystemException ex)
                    {
                        // A system failure here leaves the loop for good; only RemarshalException
                        // and a null servant object cause another pass.
                        throw javax.rmi.CORBA.Util.mapSystemException(ex);
                    }
                    finally
                    {
                        this._releaseReply(in);
                    }
                }
                else
                {
                    org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("queryAlarmingObjects__CORBA_WStringValue", (Class) (classWorkingSetWrapperService != null ? classWorkingSetWrapperService : (classWorkingSetWrapperService = classForName("com.jalrorio.oss.desktop.service.wset.WorkingSetWrapperService"))));
                    if (so == null) continue;
                    try
                    {
                        // No copy of arg0 here: Strings are immutable, so the servant cannot
                        // change the caller's value, whereas the result Map is still copied below.
                        java.util.Map result = ((com.jalrorio.oss.desktop.service.wset.WorkingSetWrapperService)so.servant).queryAlarmingObjects(arg0);

                        return (java.util.Map) javax.rmi.CORBA.Util.copyObject(result, _orb());
                    }
                    catch (java.lang.Throwable exc)
                    {
                        java.lang.Throwable ex = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(exc, _orb());
                        if (ex instanceof com.jalrorio.oss.desktop.service.exception.DesktopServiceException)
                            throw (com.jalrorio.oss.desktop.service.exception.DesktopServiceException) ex;
                        // A runtime failure inside the local servant takes this route rather than
                        // the DesktopServiceException one.
                        throw (java.rmi.RemoteException) javax.rmi.CORBA.Util.wrapException(ex);
                    }
                    finally
                    {
                        _servant_postinvoke(so);
                    }
                }
            }
        }
        catch (javax.transaction.TransactionRolledbackException ex)
        {
            // A rollback mapped from the CORBA system exception in this String overload ends here
            // as EJBTransactionRolledbackException.
            throw new javax.ejb.EJBTransactionRolledbackException(null, ex);
        }
        catch (java.rmi.RemoteException ex)
        {
            throw new javax.ejb.EJBException(ex);
        }
    }

    /**
     * Set overload of queryAlarmingObjects: the Set is written with writeAbstractObject instead of
     * write_value, and copied before a local servant sees it.
     */
    public java.util.Map queryAlarmingObjects(java.util.Set arg0) throws com.jalrorio.oss.desktop.service.exception.DesktopServiceException
    {
        try
        {
            while (true)
            {
                if (!javax.rmi.CORBA.Util.isLocal(this))
                {
                    org.omg.CORBA_2_3.portable.InputStream in = null;
                    try
                    {
                        try
                        {
                            // The java_util_Set suffix tells this overload apart from the criteria
                            // and String forms when the server dispatches.
                            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) this._request("queryAlarmingObjects__java_util_Set", true);
                            // Set is an interface type, so it is written as an abstract interface,
                            // going out either as an object reference or as a serializable value
                            // depending on its runtime object.
                            javax.rmi.CORBA.Util.writeAbstractObject(out, arg0);
                            in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
                            return (java.util.Map) in.read_abstract_interface(classMap != null ? classMap : (classMap = classForName("java.util.Map")));
                        }
                        catch (org.omg.CORBA.portable.ApplicationException _ex)
                        {
                            in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                            // An exception reply for the Set overload is decoded exactly as for
                            // the other overloads, since each declares only
                            // DesktopServiceException.
                            java.lang.String id = in.read_string();
                            if (id.equals("IDL:com/jalrorio/oss/desktop/service/exception/DesktopServiceEx:1.0"))
                                throw (com.jalrorio.oss.desktop.service.exception.DesktopServiceException) in.read_value((Class) (classDesktopServiceException != null ? classDesktopServiceException : (classDesktopServiceException = classForName("com.jalrorio.oss.desktop.service.exception.DesktopServiceException"))));
                            else if (id.equals("IDL:com/jalrorio/oss/desktop/service/_exception/DesktopServiceEx:1.0"))
                                throw (com.jalrorio.oss.desktop.service.exception.DesktopServiceException) in.read_value((Class) (classDesktopServiceException != null ? classDesktopServiceException : (classDesktopServiceException = classForName("com.jalrorio.oss.desktop.service.exception.DesktopServiceException"))));
                            else
                                throw new UnexpectedException(id);
                        }
                        catch (org.omg.CORBA.portable.RemarshalException _ex)
                        {
                            // A remarshal repeats writeAbstractObject on the same caller Set into
                            // a new request.
                            continue;
                        }
                    }
                    catch (org.omg.CORBA.SystemException ex)
                    {
                        throw javax.rmi.CORBA.Util.mapSystemException(ex);
                    }
                    finally
                    {
                        this._releaseReply(in);
                    }
                }
                else
                {
                    org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("queryAlarmingObjects__java_util_Set", (Class) (classWorkingSetWrapperService != null ? classWorkingSetWrapperService : (classWorkingSetWrapperService = classForName("com.jalrorio.oss.desktop.service.wset.WorkingSetWrapperService"))));
                    if (so == null) continue;
                    try
                    {
                        // The Set is copied so additions or removals made by the servant do not
                        // show in the caller's Set.
                        java.util.Set arg0_copy = (java.util.Set) javax.rmi.CORBA.Util.copyObject(arg0, _orb());
                        java.util.Map result = ((com.jalrorio.oss.desktop.service.wset.WorkingSetWrapperService)so.servant).queryAlarmingObjects(arg0_copy);

                        return (java.util.Map) javax.rmi.CORBA.Util.copyObject(result, _orb());
                    }
                    catch (java.lang.Throwable exc)
                    {
                        java.lang.Throwable ex = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(exc, _orb());
                        if (ex instanceof com.jalrorio.oss.desktop.service.exception.DesktopServiceException)
                            throw (com.jalrorio.oss.desktop.service.exception.DesktopServiceException) ex;
                        throw (java.rmi.RemoteException) javax.rmi.CORBA.Util.wrapException(ex);
                    }
                    finally
                    {
                        _servant_postinvoke(so);
                    }
                }
            }
        }
        catch (javax.transaction.TransactionRolledbackException ex)
        {
            throw new javax.ejb.EJBTransactionRolledbackException(null, ex);
        }
        catch (java.rmi.RemoteException ex)
        {
            throw new javax.ejb.EJBException(ex);
        }
    }

    /**
     * Sends a String and returns a Collection; the remote and local branches mirror the String
     * overload of queryAlarmingObjects but read a Collection instead of a Map.
     */
    public java.util.Collection queryDNs(java.lang.String arg0) throws com.jalrorio.oss.desktop.service.exception.DesktopServiceException
    {
        try
        {
            while (true)
            {
                if (!javax.rmi.CORBA.Util.isLocal(this))
                {
                    org.omg.CORBA_2_3.portable.InputStream in = null;
                    try
                    {
                        try
                        {
                            // queryDNs is overloaded too, hence the CORBA_WStringValue suffix,
                            // which differs from the criteria overload's suffix.
                            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) this._request("queryDNs__CORBA_WStringValue", true);
                            out.write_value((java.io.Serializable) arg0, (Class) (classString != null ? classString : (classString = classForName("java.lang.String"))));
                            in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
                            // Collection, like Map, is read as an abstract interface, with its
                            // class cached in classCollection.
                            return (java.util.Collection) in.read_abstract_interface(classCollection != null ? classCollection : (classCollection = classForName("java.util.Collection")));
                        }
                        catch (org.omg.CORBA.portable.ApplicationException _ex)
                        {
                            in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                            java.lang.String id = in.read_string();
                            if (id.equals("IDL:com/jalrorio/oss/desktop/service/exception/DesktopServiceEx:1.0"))
                                throw (com.jalrorio.oss.desktop.service.exception.DesktopServiceException) in.read_value((Class) (classDesktopServiceException != null ? classDesktopServiceException : (classDesktopServiceException = classForName("com.jalrorio.oss.desktop.service.exception.DesktopServiceException"))));
                            else if (id.equals("IDL:com/jalrorio/oss/desktop/service/_exception/DesktopServiceEx:1.0"))
                                throw (com.jalrorio.oss.desktop.service.exception.DesktopServiceException) in.read_value((Class) (classDesktopServiceException != null ? classDesktopServiceException : (classDesktopServiceException = classForName("com.jalrorio.oss.desktop.service.exception.DesktopServiceException"))));
                            else
                                throw new UnexpectedException(id);
                        }
                        catch (org.omg.CORBA.portable.RemarshalException _ex)
                        {
                            // A remarshal restarts queryDNs from the isLocal check.
                            continue;
                        }
                    }
                    catch (org.omg.CORBA.SystemException ex)
                    {
                        throw javax.rmi.CORBA.Util.mapSystemException(ex);
                    }
                    finally
                    {
                        this._releaseReply(in);
                    }
                }
                else
                {
                    org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("queryDNs__CORBA_WStringValue", (Class) (classWorkingSetWrapperService != null ? classWorkingSetWrapperService : (classWorkingSetWrapperService = classForName("com.jalrorio.oss.desktop.service.wset.WorkingSetWrapperService"))));
                    if (so == null) continue;
                    try
                    {
                        // The String argument is passed uncopied for the same reason as in the
                        // String query above; only the returned Collection is copied.
                        java.util.Collection result = ((com.jalrorio.oss.desktop.service.wset.WorkingSetWrapperService)so.servant).queryDNs(arg0);

                        return (java.util.Collection) javax.rmi.CORBA.Util.copyObject(result, _orb());
                    }
                    catch (java.lang.Throwable exc)
                    {
                        java.lang.Throwable ex = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(exc, _orb());
                        if (ex instanceof com.jalrorio.oss.desktop.service.exception.DesktopServiceException)
                            throw (com.jalrorio.oss.desktop.service.exception.DesktopServiceException) ex;
                        throw (java.rmi.RemoteException) javax.rmi.CORBA.Util.wrapException(ex);
                    }
                    finally
                    {
                        _servant_postinvoke(so);
                    }
                }
            }
        }
        catch (javax.transaction.TransactionRolledbackException ex)
        {
            throw new javax.ejb.EJBTransactionRolledbackException(null, ex);
        }
        catch (java.rmi.RemoteException ex)
        {
            throw new javax.ejb.EJBException(ex);
        }
    }

    /**
     * Criteria overload of queryDNs; it copies the criteria for local calls and reads a Collection
     * from the reply.
     */
    public java.util.Collection queryDNs(com.jalrorio.oss.fm.ejb.ws.data.WorkingSetSearchCriteria arg0) throws com.jalrorio.oss.desktop.service.exception.DesktopServiceException
    {
        try
        {
            while (true)
            {
                if (!javax.rmi.CORBA.Util.isLocal(this))
                {
                    org.omg.CORBA_2_3.portable.InputStream in = null;
                    try
                    {
                        try
                        {
                            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) this._request("queryDNs__com_jalrorio_oss_fm_ejb_ws_data_WorkingSetSearchCriteria", true);
                            // Shares the cached classWorkingSetSearchCriteria with the criteria
                            // overload of queryAlarmingObjects; whichever runs first resolves it.
                            out.write_value((java.io.Serializable) arg0, (Class) (classWorkingSetSearchCriteria != null ? classWorkingSetSearchCriteria : (classWorkingSetSearchCriteria = classForName("com.jalrorio.oss.fm.ejb.ws.data.WorkingSetSearchCriteria"))));
                            in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
                            return (java.util.Collection) in.read_abstract_interface(classCollection != null ? classCollection : (classCollection = classForName("java.util.Collection")));
                        }
                        catch (org.omg.CORBA.portable.ApplicationException _ex)
                        {
                            in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                            java.lang.String id = in.read_string();
                            if (id.equals("IDL:com/jalrorio/oss/desktop/service/exception/DesktopServiceEx:1.0"))
                                throw (com.jalrorio.oss.desktop.service.exception.DesktopServiceException) in.read_value((Class) (classDesktopServiceException != null ? classDesktopServiceException : (classDesktopServiceException = classForName("com.jalrorio.oss.desktop.service.exception.DesktopServiceException"))));
                            else if (id.equals("IDL:com/jalrorio/oss/desktop/service/_exception/DesktopServiceEx:1.0"))
                                throw (com.jalrorio.oss.desktop.service.exception.DesktopServiceException) in.read_value((Class) (classDesktopServiceException != null ? classDesktopServiceException : (classDesktopServiceException = classForName("com.jalrorio.oss.desktop.service.exception.DesktopServiceException"))));
                            else
                                throw new UnexpectedException(id);
                        }
                        catch (org.omg.CORBA.portable.RemarshalException _ex)
                        {
                            continue;
                        }
                    }
                    catch (org.omg.CORBA.SystemException ex)
                    {
                        throw javax.rmi.CORBA.Util.mapSystemException(ex);
                    }
                    finally
                    {
                        this._releaseReply(in);
                    }
                }
                else
                {
                    org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("queryDNs__com_jalrorio_oss_fm_ejb_ws_data_WorkingSetSearchCriteria", (Class) (classWorkingSetWrapperService != null ? classWorkingSetWrapperService : (classWorkingSetWrapperService = classForName("com.jalrorio.oss.desktop.service.wset.WorkingSetWrapperService"))));
                    if (so == null) continue;
                    try
                    {
                        // The copy is made before the servant sees the criteria, so both
                        // criteria-taking methods leave the caller's object to the caller.
                        com.jalrorio.oss.fm.ejb.ws.data.WorkingSetSearchCriteria arg0_copy = (com.jalrorio.oss.fm.ejb.ws.data.WorkingSetSearchCriteria) javax.rmi.CORBA.Util.copyObject(arg0, _orb());
                        java.util.Collection result = ((com.jalrorio.oss.desktop.service.wset.WorkingSetWrapperService)so.servant).queryDNs(arg0_copy);

                        return (java.util.Collection) javax.rmi.CORBA.Util.copyObject(result, _orb());
                    }
                    catch (java.lang.Throwable exc)
                    {
                        java.lang.Throwable ex = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(exc, _orb());
                        if (ex instanceof com.jalrorio.oss.desktop.service.exception.DesktopServiceException)
                            throw (com.jalrorio.oss.desktop.service.exception.DesktopServiceException) ex;
                        // Non-application failures of the local queryDNs are wrapped just as in
                        // the other methods.
                        throw (java.rmi.RemoteException) javax.rmi.CORBA.Util.wrapException(ex);
                    }
                    finally
                    {
                        _servant_postinvoke(so);
                    }
                }
            }
        }
        catch (javax.transaction.TransactionRolledbackException ex)
        {
            throw new javax.ejb.EJBTransactionRolledbackException(null, ex);
        }
        catch (java.rmi.RemoteException ex)
        {
            throw new javax.ejb.EJBException(ex);
        }
    }

    /**
     * Sends a Set and returns a Map; getWorkingSets has a single signature here, so its operation
     * name is the plain method name with no type suffix.
     */
    public java.util.Map getWorkingSets(java.util.Set arg0) throws com.jalrorio.oss.desktop.service.exception.DesktopServiceException
    {
        try
        {
            while (true)
            {
                if (!javax.rmi.CORBA.Util.isLocal(this))
                {
                    org.omg.CORBA_2_3.portable.InputStream in = null;
                    try
                    {
                        try
                        {
                            // The same plain name is passed to _servant_preinvoke below, so both
                            // branches address one operation.
                            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) this._request("getWorkingSets", true);
                            // The Set is written as an abstract interface, as in the Set query.
                            javax.rmi.CORBA.Util.writeAbstractObject(out, arg0);
                            in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
                            return (java.util.Map) in.read_abstract_interface(classMap != null ? classMap : (classMap = classForName("java.util.Map")));
                        }
                        catch (org.omg.CORBA.portable.ApplicationException _ex)
                        {
                            in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                            java.lang.String id = in.read_string();
                            if (id.equals("IDL:com/jalrorio/oss/desktop/service/exception/DesktopServiceEx:1.0"))
                                throw (com.jalrorio.oss.desktop.service.exception.DesktopServiceException) in.read_value((Class) (classDesktopServiceException != null ? classDesktopServiceException : (classDesktopServiceException = classForName("com.jalrorio.oss.desktop.service.exception.DesktopServiceException"))));
                            else if (id.equals("IDL:com/jalrorio/oss/desktop/service/_exception/DesktopServiceEx:1.0"))
                                throw (com.jalrorio.oss.desktop.service.exception.DesktopServiceException) in.read_value((Class) (classDesktopServiceException != null ? classDesktopServiceException : (classDesktopServiceException = classForName("com.jalrorio.oss.desktop.service.exception.DesktopServiceException"))));
                            else
                                throw new UnexpectedException(id);
                        }
                        catch (org.omg.CORBA.portable.RemarshalException _ex)
                        {
                            continue;
                        }
                    }
                    catch (org.omg.CORBA.SystemException ex)
                    {
                        throw javax.rmi.CORBA.Util.mapSystemException(ex);
                    }
                    finally
                    {
                        this._releaseReply(in);
                    }
                }
                else
                {
                    org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("getWorkingSets", (Class) (classWorkingSetWrapperService != null ? classWorkingSetWrapperService : (classWorkingSetWrapperService = classForName("com.jalrorio.oss.desktop.service.wset.WorkingSetWrapperService"))));
                    if (so == null) continue;
                    try
                    {
                        // The servant receives its own copy of the Set, not the caller's instance.
                        java.util.Set arg0_copy = (java.util.Set) javax.rmi.CORBA.Util.copyObject(arg0, _orb());
                        java.util.Map result = ((com.jalrorio.oss.desktop.service.wset.WorkingSetWrapperService)so.servant).getWorkingSets(arg0_copy);

                        return (java.util.Map) javax.rmi.CORBA.Util.copyObject(result, _orb());
                    }
                    catch (java.lang.Throwable exc)
                    {
                        // Exceptions from a local getWorkingSets, including runtime failures in
                        // the servant, are copied before being sorted into application and other
                        // failures.
                        java.lang.Throwable ex = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(exc, _orb());
                        if (ex instanceof com.jalrorio.oss.desktop.service.exception.DesktopServiceException)
                            throw (com.jalrorio.oss.desktop.service.exception.DesktopServiceException) ex;
                        throw (java.rmi.RemoteException) javax.rmi.CORBA.Util.wrapException(ex);
                    }
                    finally
                    {
                        _servant_postinvoke(so);
                    }
                }
            }
        }
        catch (javax.transaction.TransactionRolledbackException ex)
        {
            throw new javax.ejb.EJBTransactionRolledbackException(null, ex);
        }
        catch (java.rmi.RemoteException ex)
        {
            throw new javax.ejb.EJBException(ex);
        }
    }

    /**
     * Sends a WorkingSet and returns the WorkingSet the service hands back, read from the reply on
     * the remote branch and copied through the ORB on the local one.
     */
    public com.jalrorio.oss.fm.ejb.ws.data.WorkingSet create(com.jalrorio.oss.fm.ejb.ws.data.WorkingSet arg0) throws com.jalrorio.oss.desktop.service.exception.DesktopServiceException
    {
        try
        {
            while (true)
            {
                if (!javax.rmi.CORBA.Util.isLocal(this))
                {
                    org.omg.CORBA_2_3.portable.InputStream in = null;
                    try
                    {
                        try
                        {
                            // create is not overloaded, so its operation name is the bare method
                            // name.
                            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) this._request("create", true);
                            // The argument and the result share the cached classWorkingSet,
                            // resolved on whichever use comes first.
                            out.write_value((java.io.Serializable) arg0, (Class) (classWorkingSet != null ? classWorkingSet : (classWorkingSet = classForName("com.jalrorio.oss.fm.ejb.ws.data.WorkingSet"))));
                            in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
                            // WorkingSet is a concrete class, so the reply is read with read_value
                            // and classWorkingSet instead of as an abstract interface.
                            return (com.jalrorio.oss.fm.ejb.ws.data.WorkingSet) in.read_value((Class) (classWorkingSet != null ? classWorkingSet : (classWorkingSet = classForName("com.jalrorio.oss.fm.ejb.ws.data.WorkingSet"))));
                        }
                        catch (org.omg.CORBA.portable.ApplicationException _ex)
                        {
                            in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                            java.lang.String id = in.read_string();
                            if (id.equals("IDL:com/jalrorio/oss/desktop/service/exception/DesktopServiceEx:1.0"))
                                throw (com.jalrorio.oss.desktop.service.exception.DesktopServiceException) in.read_value((Class) (classDesktopServiceException != null ? classDesktopServiceException : (classDesktopServiceException = classForName("com.jalrorio.oss.desktop.service.exception.DesktopServiceException"))));
                            else if (id.equals("IDL:com/jalrorio/oss/desktop/service/_exception/DesktopServiceEx:1.0"))
                                throw (com.jalrorio.oss.desktop.service.exception.DesktopServiceException) in.read_value((Class) (classDesktopServiceException != null ? classDesktopServiceException : (classDesktopServiceException = classForName("com.jalrorio.oss.desktop.service.exception.DesktopServiceException"))));
                            else
                                throw new UnexpectedException(id);
                        }
                        catch (org.omg.CORBA.portable.RemarshalException _ex)
                        {
                            continue;
                        }
                    }
                    catch (org.omg.CORBA.SystemException ex)
                    {
                        throw javax.rmi.CORBA.Util.mapSystemException(ex);
                    }
                    finally
                    {
                        this._releaseReply(in);
                    }
                }
                else
                {
                    org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("create", (Class) (classWorkingSetWrapperService != null ? classWorkingSetWrapperService : (classWorkingSetWrapperService = classForName("com.jalrorio.oss.desktop.service.wset.WorkingSetWrapperService"))));
                    if (so == null) continue;
                    try
                    {
                        // The argument is copied before the servant receives it, as a remote call
                        // would deliver an instance of its own.
                        com.jalrorio.oss.fm.ejb.ws.data.WorkingSet arg0_copy = (com.jalrorio.oss.fm.ejb.ws.data.WorkingSet) javax.rmi.CORBA.Util.copyObject(arg0, _orb());
                        com.jalrorio.oss.fm.ejb.ws.data.WorkingSet result = ((com.jalrorio.oss.desktop.service.wset.WorkingSetWrapperService)so.servant).create(arg0_copy);

                        // The returned WorkingSet is copied too, mirroring the fresh instance a
                        // remote caller unmarshals.
                        return (com.jalrorio.oss.fm.ejb.ws.data.WorkingSet) javax.rmi.CORBA.Util.copyObject(result, _orb());
                    }
                    catch (java.lang.Throwable exc)
                    {
                        java.lang.Throwable ex = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(exc, _orb());
                        if (ex instanceof com.jalrorio.oss.desktop.service.exception.DesktopServiceException)
                            throw (com.jalrorio.oss.desktop.service.exception.DesktopServiceException) ex;
                        throw (java.rmi.RemoteException) javax.rmi.CORBA.Util.wrapException(ex);
                    }
                    finally
                    {
                        _servant_postinvoke(so);
                    }
                }
            }
        }
        catch (javax.transaction.TransactionRolledbackException ex)
        {
            throw new javax.ejb.EJBTransactionRolledbackException(null, ex);
        }
        catch (java.rmi.RemoteException ex)
        {
            throw new javax.ejb.EJBException(ex);
        }
    }

    /**
     * Sends a WorkingSet and returns nothing; with no result to read, success means the reply
     * arrived without an exception.
     */
    public void update(com.jalrorio.oss.fm.ejb.ws.data.WorkingSet arg0) throws com.jalrorio.oss.desktop.service.exception.DesktopServiceException
    {
        try
        {
            while (true)
            {
                if (!javax.rmi.CORBA.Util.isLocal(this))
                {
                    org.omg.CORBA_2_3.portable.InputStream in = null;
                    try
                    {
                        try
                        {
                            // A reply is still requested so a DesktopServiceException from the
                            // server can come back even though there is no result.
                            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) this._request("update", true);
                            out.write_value((java.io.Serializable) arg0, (Class) (classWorkingSet != null ? classWorkingSet : (classWorkingSet = classForName("com.jalrorio.oss.fm.ejb.ws.data.WorkingSet"))));
                            // The reply stream from _invoke is not kept, so in is only set when an
                            // ApplicationException supplies one.
                            _invoke(out);
                            // Returning from inside the try still runs the finally block below
                            // before control leaves the method.
                            return;
                        }
                        catch (org.omg.CORBA.portable.ApplicationException _ex)
                        {
                            in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                            java.lang.String id = in.read_string();
                            if (id.equals("IDL:com/jalrorio/oss/desktop/service/exception/DesktopServiceEx:1.0"))
                                throw (com.jalrorio.oss.desktop.service.exception.DesktopServiceException) in.read_value((Class) (classDesktopServiceException != null ? classDesktopServiceException : (classDesktopServiceException = classForName("com.jalrorio.oss.desktop.service.exception.DesktopServiceException"))));
                            else if (id.equals("IDL:com/jalrorio/oss/desktop/service/_exception/DesktopServiceEx:1.0"))
                                throw (com.jalrorio.oss.desktop.service.exception.DesktopServiceException) in.read_value((Class) (classDesktopServiceException != null ? classDesktopServiceException : (classDesktopServiceException = classForName("com.jalrorio.oss.desktop.service.exception.DesktopServiceException"))));
                            else
                                throw new UnexpectedException(id);
                        }
                        catch (org.omg.CORBA.portable.RemarshalException _ex)
                        {
                            continue;
                        }
                    }
                    catch (org.omg.CORBA.SystemException ex)
                    {
                        throw javax.rmi.CORBA.Util.mapSystemException(ex);
                    }
                    finally
                    {
                        this._releaseReply(in);
                    }
                }
                else
                {
                    org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("update", (Class) (classWorkingSetWrapperService != null ? classWorkingSetWrapperService : (classWorkingSetWrapperService = classForName("com.jalrorio.oss.desktop.service.wset.WorkingSetWrapperService"))));
                    if (so == null) continue;
                    try
                    {
                        // The copy keeps the servant's update from touching the caller's
                        // WorkingSet object.
                        com.jalrorio.oss.fm.ejb.ws.data.WorkingSet arg0_copy = (com.jalrorio.oss.fm.ejb.ws.data.WorkingSet) javax.rmi.CORBA.Util.copyObject(arg0, _orb());
                        ((com.jalrorio.oss.desktop.service.wset.WorkingSetWrapperService)so.servant).update(arg0_copy);
                        // Void return: nothing is copied back, and _servant_postinvoke still runs
                        // in the finally.
                        return;
                    }
                    catch (java.lang.Throwable exc)
                    {
                        java.lang.Throwable ex = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(exc, _orb());
                        if (ex instanceof com.jalrorio.oss.desktop.service.exception.DesktopServiceException)
                            throw (com.jalrorio.oss.desktop.service.exception.DesktopServiceException) ex;
                        throw (java.rmi.RemoteException) javax.rmi.CORBA.Util.wrapException(ex);
                    }
                    finally
                    {
                        _servant_postinvoke(so);
                    }
                }
            }
        }
        catch (javax.transaction.TransactionRolledbackException ex)
        {
            throw new javax.ejb.EJBTransactionRolledbackException(null, ex);
        }
        catch (java.rmi.RemoteException ex)
        {
            throw new javax.ejb.EJBException(ex);
        }
    }

    /**
     * Sends a Set and returns nothing; combines the abstract-interface argument writing of the Set
     * methods with the reply handling of update.
     */
    public void delete(java.util.Set arg0) throws com.jalrorio.oss.desktop.service.exception.DesktopServiceException
    {
        try
        {
            while (true)
            {
                if (!javax.rmi.CORBA.Util.isLocal(this))
                {
                    org.omg.CORBA_2_3.portable.InputStream in = null;
                    try
                    {
                        try
                        {
                            // Plain delete operation name; the reply is requested so a
                            // DesktopServiceException raised by the server can reach the caller.
                            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) this._request("delete", true);
                            javax.rmi.CORBA.Util.writeAbstractObject(out, arg0);
                            // As in update, the reply stream is discarded, so the finally block
                            // releases a null in on success.
                            _invoke(out);
                            return;
                        }
                        catch (org.omg.CORBA.portable.ApplicationException _ex)
                        {
                            in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                            java.lang.String id = in.read_string();
                            if (id.equals("IDL:com/jalrorio/oss/desktop/service/exception/DesktopServiceEx:1.0"))
                                throw (com.jalrorio.oss.desktop.service.exception.DesktopServiceException) in.read_value((Class) (classDesktopServiceException != null ? classDesktopServiceException : (classDesktopServiceException = classForName("com.jalrorio.oss.desktop.service.exception.DesktopServiceException"))));
                            else if (id.equals("IDL:com/jalrorio/oss/desktop/service/_exception/DesktopServiceEx:1.0"))
                                throw (com.jalrorio.oss.desktop.service.exception.DesktopServiceException) in.read_value((Class) (classDesktopServiceException != null ? classDesktopServiceException : (classDesktopServiceException = classForName("com.jalrorio.oss.desktop.service.exception.DesktopServiceException"))));
                            else
                                throw new UnexpectedException(id);
                        }
                        catch (org.omg.CORBA.portable.RemarshalException _ex)
                        {
                            continue;
                        }
                    }
                    catch (org.omg.CORBA.SystemException ex)
                    {
                        throw javax.rmi.CORBA.Util.mapSystemException(ex);
                    }
                    finally
                    {
                        this._releaseReply(in);
                    }
                }
                else
                {
                    org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("delete", (Class) (classWorkingSetWrapperService != null ? classWorkingSetWrapperService : (classWorkingSetWrapperService = classForName("com.jalrorio.oss.desktop.service.wset.WorkingSetWrapperService"))));
                    if (so == null) continue;
                    try
                    {
                        // The Set is copied so the servant's delete cannot change the caller's
                        // Set.
                        java.util.Set arg0_copy = (java.util.Set) javax.rmi.CORBA.Util.copyObject(arg0, _orb());
                        ((com.jalrorio.oss.desktop.service.wset.WorkingSetWrapperService)so.servant).delete(arg0_copy);
                        return;
                    }
                    catch (java.lang.Throwable exc)
                    {
                        java.lang.Throwable ex = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(exc, _orb());
                        if (ex instanceof com.jalrorio.oss.desktop.service.exception.DesktopServiceException)
                            throw (com.jalrorio.oss.desktop.service.exception.DesktopServiceException) ex;
                        throw (java.rmi.RemoteException) javax.rmi.CORBA.Util.wrapException(ex);
                    }
                    finally
                    {
                        _servant_postinvoke(so);
                    }
                }
            }
        }
        catch (javax.transaction.TransactionRolledbackException ex)
        {
            throw new javax.ejb.EJBTransactionRolledbackException(null, ex);
        }
        catch (java.rmi.RemoteException ex)
        {
            throw new javax.ejb.EJBException(ex);
        }
    }

    /**
     * Lazily cached Class objects used as marshalling type hints; each starts null and is set on
     * first use by the conditional expressions above through classForName. The fields are shared
     * by all stub instances and not synchronized, so concurrent first uses may each call
     * classForName.
     */
    static Class classWorkingSetSearchCriteria;
    /**
     * Expected type for abstract-interface reads of Map results.
     */
    static Class classMap;
    /**
     * Expected type for reading a DesktopServiceException body from a user exception reply.
     */
    static Class classDesktopServiceException;
    /**
     * Expected servant type passed to _servant_preinvoke by every local branch.
     */
    static Class classWorkingSetWrapperService;
    /**
     * Expected type for writing String arguments as values.
     */
    static Class classString;
    /**
     * Expected type for abstract-interface reads of Collection results from queryDNs.
     */
    static Class classCollection;
    /**
     * Expected type for writing WorkingSet arguments and reading the WorkingSet result of create.
     */
    static Class classWorkingSet;
    
    /**
     * Resolves a name with Class.forName, which uses the class loader of this stub class, and
     * turns ClassNotFoundException into NoClassDefFoundError so the lookup can sit inside the
     * conditional expressions without checked-exception handling.
     */
    static Class classForName(String className) {
        try {
          return Class.forName(className);
        }
        catch(ClassNotFoundException ex) {
          // The error is unchecked and none of the stub's catch clauses around these lookups take
          // Errors, so a missing class leaves the calling stub method as an Error rather than as a
          // RemoteException or EJBException.
          throw new NoClassDefFoundError(ex.getMessage());
        }
      }
}
