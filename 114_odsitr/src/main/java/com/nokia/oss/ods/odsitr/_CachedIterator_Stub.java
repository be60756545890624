/*
 * Acts as the client-side RMI-IIOP stub for the CachedIterator remote interface: each call is
 * either sent as a CORBA request through the ORB or, when the target object lives in the same ORB,
 * made directly on the servant. Every business method runs the same retry loop. When Util.isLocal
 * is false, the method marshals the arguments, invokes, unmarshals the result and maps CORBA
 * failures to RMI exceptions. Otherwise it gets the servant from _servant_preinvoke and copies
 * arguments, results and thrown exceptions with Util.copyObject, so callers see the same
 * pass-by-value behaviour as a remote call. The static Class fields are filled by loadClass on
 * first use and are shared by all instances.
 */
package com.nokia.oss.ods.odsitr;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.oss.ManagedEntityValue;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Extends javax.rmi.CORBA.Stub, which supplies the ORB plumbing used below (_request, _invoke,
 * _releaseReply, _servant_preinvoke, _orb). Implementing CachedIterator lets callers hold this
 * stub in place of the remote object.
 */
public class _CachedIterator_Stub
    extends Stub
    implements CachedIterator
{
    /**
     * Repository IDs returned by _ids, with the most derived interface first and then the
     * interfaces it extends. The ORB uses them to check the object's type, so their spelling and
     * order must match the server side.
     */
    private static final String _type_ids[] = {
        "RMI:com.nokia.oss.ods.odsitr.CachedIterator:0000000000000000",
        "RMI:com.nokia.oss.ods.odsitr.IteratorObject:0000000000000000",
        "RMI:javax.ejb.EJBObject:0000000000000000"
    };
    /**
     * Class objects cached on first use. Each call site tests for null and assigns the result of
     * loadClass inline, without locking, so concurrent first calls may each load and store the
     * value.
     */
    static Class ejbHomeClass;
    static Class ejbObjectClass;
    static Class removeExceptionClass;
    static Class handleClass;
    static Class stringArrayClass;
    static Class iteratorObjectClass;
    static Class managedEntityValueArrayClass;
    /**
     * Returns a copy of the repository IDs, so a caller that changes the returned array cannot
     * alter the shared static one.
     */
    public String[] _ids()
    {
                String as[];
        try
        {
            as = (String[])_type_ids.clone();
        }
        catch(Throwable th)
        {
            throw rethrow(th);
        }
        return as;
    }
    /**
     * Reads the bean's home interface. The request uses the IDL attribute name _get_EJBHome, not
     * the Java method name, so the server can dispatch it.
     */
    public EJBHome getEJBHome()
        throws RemoteException
    {
        // The loop repeats only on RemarshalException or when no local servant is handed out. In
        // both cases isLocal is checked again on the next pass, so a call can switch between the
        // remote and local paths.
        do
        {
            if(!Util.isLocal(this))
            {
                InputStream inputstream = null;
                try
                {
                    // The true flag asks for a reply. _invoke waits for it and returns the stream
                    // holding the result or, on failure, throws one of the exceptions caught
                    // below.
                    inputstream = _invoke(_request("_get_EJBHome", true));
                    EJBHome ejbhome = null;
                    // read_Object unmarshals an object reference and narrows it to the EJBHome
                    // class that loadClass supplies on first use.
                    ejbhome = (EJBHome)inputstream.read_Object(ejbHomeClass == null ? (ejbHomeClass = loadClass("javax.ejb.EJBHome")) : ejbHomeClass);
                    EJBHome ejbhome1 = ejbhome;
                    return ejbhome1;
                }
                catch(ApplicationException applicationexception)
                {
                    // The reply of an ApplicationException starts with the repository ID of the
                    // exception thrown on the server. This method declares no application
                    // exception, so the ID itself becomes the message of an UnexpectedException.
                    inputstream = applicationexception.getInputStream();
                    String s;
                    try
                    {
                        s = inputstream.read_string();
                    }
                    catch(SystemException systemexception)
                    {
                        // A CORBA system exception raised while reading the ID is mapped to its
                        // RMI form, so callers only ever see RemoteException subclasses.
                        throw Util.mapSystemException(systemexception);
                    }
                    throw new UnexpectedException(s);
                }
                catch(RemarshalException _ex)
                {
                    // The ORB asked for the request to be sent again, so this attempt is dropped
                    // and the loop rebuilds the request from scratch.
                    continue;
                }
                catch(SystemException systemexception)
                {
                    // System exceptions from the call itself are mapped the same way, so no
                    // org.omg.CORBA exception leaves the stub.
                    throw Util.mapSystemException(systemexception);
                }
                finally
                {
                    // Runs on every exit from the remote branch, including the
                    // ApplicationException path where inputstream was reassigned, so the reply
                    // stream is given back to the ORB.
                    _releaseReply(inputstream);
                }
            }
            // Same-ORB path: asks for the servant by operation name and by the interface that
            // declares the method, here EJBObject, so the ORB can check that the servant fits.
            ServantObject servantobject = _servant_preinvoke("_get_EJBHome", ejbObjectClass == null ? (ejbObjectClass = loadClass("javax.ejb.EJBObject")) : ejbObjectClass);
            // A null servant means local dispatch cannot be done right now, so control falls to
            // the end of the loop and the call is tried again.
            if(servantobject != null)
            {
                try
                {
                    EJBHome ejbhome2 = ((EJBObject)servantobject.servant).getEJBHome();
                    // The result is copied through the ORB so the caller never shares objects with
                    // the servant.
                    EJBHome ejbhome3 = (EJBHome)Util.copyObject(ejbhome2, _orb());
                    EJBHome ejbhome4 = ejbhome3;
                    return ejbhome4;
                }
                catch(Throwable throwable)
                {
                    // A thrown exception is copied for the same reason, and wrapException turns it
                    // into the exception a remote caller would have received.
                    Throwable throwable2 = (Throwable) Util.copyObject(throwable, _orb());
                    throw Util.wrapException(throwable2);
                }
                finally
                {
                    // Every servant obtained from _servant_preinvoke must be released here,
                    // whether the call returned or threw.
                    _servant_postinvoke(servantobject);
                }
            }
        }
        while(true);
    }
    /**
     * Follows the same protocol as getEJBHome, for the _get_handle attribute.
     */
    public Handle getHandle()
        throws RemoteException
    {
        do
        {
            if(!Util.isLocal(this))
            {
                // Declared with the CORBA 2.3 stream type because read_abstract_interface exists
                // only there.
                org.omg.CORBA_2_3.portable.InputStream inputstream = null;
                try
                {
                    inputstream = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_request("_get_handle", true));
                    Handle handle = null;
                    // Handle maps to an abstract interface, so the reply may hold either an object
                    // reference or a serialized value; read_abstract_interface accepts both.
                    handle = (Handle)inputstream.read_abstract_interface(handleClass == null ? (handleClass = loadClass("javax.ejb.Handle")) : handleClass);
                    Handle handle1 = handle;
                    return handle1;
                }
                catch(ApplicationException applicationexception)
                {
                    inputstream = (org.omg.CORBA_2_3.portable.InputStream)applicationexception.getInputStream();
                    String s;
                    try
                    {
                        s = inputstream.read_string();
                    }
                    catch(SystemException systemexception)
                    {
                        throw Util.mapSystemException(systemexception);
                    }
                    throw new UnexpectedException(s);
                }
                catch(RemarshalException _ex)
                {
                    continue;
                }
                catch(SystemException systemexception)
                {
                    throw Util.mapSystemException(systemexception);
                }
                finally
                {
                    _releaseReply(inputstream);
                }
            }
            ServantObject servantobject = _servant_preinvoke("_get_handle", ejbObjectClass == null ? (ejbObjectClass = loadClass("javax.ejb.EJBObject")) : ejbObjectClass);
            if(servantobject != null)
            {
                try
                {
                    Handle handle2 = ((EJBObject)servantobject.servant).getHandle();
                    Handle handle3 = (Handle)Util.copyObject(handle2, _orb());
                    Handle handle4 = handle3;
                    return handle4;
                }
                catch(Throwable throwable)
                {
                    Throwable throwable1 = (Throwable) Util.copyObject(throwable, _orb());
                    throw Util.wrapException(throwable1);
                }
                finally
                {
                    _servant_postinvoke(servantobject);
                }
            }
        }
        while(true);
    }
    /**
     * Fetches an array of ManagedEntityValue objects from the iterator, passing one int argument
     * to the server.
     */
    public ManagedEntityValue[] getNext(int i)
        throws RemoteException
    {
        do
        {
            if(!Util.isLocal(this))
            {
                org.omg.CORBA_2_3.portable.InputStream inputstream = null;
                try
                {
                    OutputStream outputstream = _request("getNext", true);
                    // A Java int is sent as an IDL long, a 32-bit value, so getNext(50) writes the
                    // four bytes of 50 into the request body.
                    outputstream.write_long(i);
                    inputstream = (org.omg.CORBA_2_3.portable.InputStream)_invoke(outputstream);
                    ManagedEntityValue amanagedentityvalue[] = null;
                    // The array comes back as a value type. Its class is named in JVM array
                    // syntax, "[L...;", because Class.forName needs that form for array classes.
                    amanagedentityvalue = (ManagedEntityValue[])inputstream.read_value(managedEntityValueArrayClass == null ? (managedEntityValueArrayClass = loadClass("[Ljavax.oss.ManagedEntityValue;")) : managedEntityValueArrayClass);
                    ManagedEntityValue amanagedentityvalue1[] = amanagedentityvalue;
                    return amanagedentityvalue1;
                }
                catch(ApplicationException applicationexception)
                {
                    inputstream = (org.omg.CORBA_2_3.portable.InputStream)applicationexception.getInputStream();
                    String s;
                    try
                    {
                        s = inputstream.read_string();
                    }
                    catch(SystemException systemexception)
                    {
                        throw Util.mapSystemException(systemexception);
                    }
                    throw new UnexpectedException(s);
                }
                catch(RemarshalException _ex)
                {
                    continue;
                }
                catch(SystemException systemexception)
                {
                    throw Util.mapSystemException(systemexception);
                }
                finally
                {
                    _releaseReply(inputstream);
                }
            }
            // The servant is checked against IteratorObject, the interface that declares getNext,
            // not against CachedIterator.
            ServantObject servantobject = _servant_preinvoke("getNext", iteratorObjectClass == null ? (iteratorObjectClass = loadClass("com.nokia.oss.ods.odsitr.IteratorObject")) : iteratorObjectClass);
            if(servantobject != null)
            {
                try
                {
                    ManagedEntityValue amanagedentityvalue2[] = ((IteratorObject)servantobject.servant).getNext(i);
                    // The array is copied so the caller cannot change elements the servant still
                    // holds.
                    ManagedEntityValue amanagedentityvalue3[] = (ManagedEntityValue[])Util.copyObject(amanagedentityvalue2, _orb());
                    ManagedEntityValue amanagedentityvalue4[] = amanagedentityvalue3;
                    return amanagedentityvalue4;
                }
                catch(Throwable throwable)
                {
                    Throwable throwable2 = (Throwable) Util.copyObject(throwable, _orb());
                    throw Util.wrapException(throwable2);
                }
                finally
                {
                    _servant_postinvoke(servantobject);
                }
            }
        }
        while(true);
    }
    /**
     * Reads the primary key of the bean behind this reference.
     */
    public Object getPrimaryKey()
        throws RemoteException
    {
        do
        {
            if(!Util.isLocal(this))
            {
                InputStream inputstream = null;
                try
                {
                    inputstream = _invoke(_request("_get_primaryKey", true));
                    Object obj = null;
                    // A Java Object is carried as a CORBA any, so readAny rebuilds whatever type
                    // the server wrote.
                    obj = Util.readAny(inputstream);
                    Object obj1 = obj;
                    return obj1;
                }
                catch(ApplicationException applicationexception)
                {
                    inputstream = applicationexception.getInputStream();
                    String s;
                    try
                    {
                        s = inputstream.read_string();
                    }
                    catch(SystemException systemexception)
                    {
                        throw Util.mapSystemException(systemexception);
                    }
                    throw new UnexpectedException(s);
                }
                catch(RemarshalException _ex)
                {
                    continue;
                }
                catch(SystemException systemexception)
                {
                    throw Util.mapSystemException(systemexception);
                }
                finally
                {
                    _releaseReply(inputstream);
                }
            }
            ServantObject servantobject = _servant_preinvoke("_get_primaryKey", ejbObjectClass == null ? (ejbObjectClass = loadClass("javax.ejb.EJBObject")) : ejbObjectClass);
            if(servantobject != null)
            {
                try
                {
                    Object obj2 = ((EJBObject)servantobject.servant).getPrimaryKey();
                    Object obj3 = Util.copyObject(obj2, _orb());
                    Object obj4 = obj3;
                    return obj4;
                }
                catch(Throwable throwable)
                {
                    Throwable throwable2 = (Throwable) Util.copyObject(throwable, _orb());
                    throw Util.wrapException(throwable2);
                }
                finally
                {
                    _servant_postinvoke(servantobject);
                }
            }
        }
        while(true);
    }
    /**
     * Asks the server whether the given reference names the same bean as this one.
     */
    public boolean isIdentical(EJBObject ejbobject)
        throws RemoteException
    {
        do
        {
            if(!Util.isLocal(this))
            {
                InputStream inputstream = null;
                try
                {
                    org.omg.CORBA.portable.OutputStream outputstream = _request("isIdentical", true);
                    // The argument is written as a remote object reference, not as a copied value,
                    // so the server can compare identities.
                    Util.writeRemoteObject(outputstream, ejbobject);
                    inputstream = _invoke(outputstream);
                    boolean flag = false;
                    flag = inputstream.read_boolean();
                    boolean flag1 = flag;
                    return flag1;
                }
                catch(ApplicationException applicationexception)
                {
                    inputstream = applicationexception.getInputStream();
                    String s;
                    try
                    {
                        s = inputstream.read_string();
                    }
                    catch(SystemException systemexception)
                    {
                        throw Util.mapSystemException(systemexception);
                    }
                    throw new UnexpectedException(s);
                }
                catch(RemarshalException _ex)
                {
                    continue;
                }
                catch(SystemException systemexception)
                {
                    throw Util.mapSystemException(systemexception);
                }
                finally
                {
                    _releaseReply(inputstream);
                }
            }
            ServantObject servantobject = _servant_preinvoke("isIdentical", ejbObjectClass == null ? (ejbObjectClass = loadClass("javax.ejb.EJBObject")) : ejbObjectClass);
            if(servantobject != null)
            {
                try
                {
                    // On the local path the argument is copied before the servant sees it, which
                    // matches what marshalling would produce on the remote path.
                    EJBObject ejbobject1 = (EJBObject)Util.copyObject(ejbobject, _orb());
                    boolean flag2 = ((EJBObject)servantobject.servant).isIdentical(ejbobject1);
                    boolean flag3 = flag2;
                    return flag3;
                }
                catch(Throwable throwable)
                {
                    Throwable throwable2 = (Throwable) Util.copyObject(throwable, _orb());
                    throw Util.wrapException(throwable2);
                }
                finally
                {
                    _servant_postinvoke(servantobject);
                }
            }
        }
        while(true);
    }
    /**
     * Sends an array of strings to the iterator; nothing is returned.
     */
    public void loadValues(String as[])
        throws RemoteException
    {
        do
        {
            if(!Util.isLocal(this))
            {
                org.omg.CORBA_2_3.portable.InputStream inputstream = null;
                try
                {
                    // The request stream is cast to the CORBA 2.3 type because write_value is
                    // defined only there.
                    org.omg.CORBA_2_3.portable.OutputStream outputstream = (org.omg.CORBA_2_3.portable.OutputStream)_request("loadValues", true);
                    // cast_array only supplies the Serializable static type that write_value
                    // expects; a String array is already Serializable, so the cast cannot fail.
                    outputstream.write_value(cast_array(as), stringArrayClass == null ? (stringArrayClass = loadClass("[Ljava.lang.String;")) : stringArrayClass);
                    // The reply carries no result and is not read, so inputstream stays null
                    // unless an ApplicationException sets it.
                    _invoke(outputstream);
                    return;
                }
                catch(ApplicationException applicationexception)
                {
                    inputstream = (org.omg.CORBA_2_3.portable.InputStream)applicationexception.getInputStream();
                    String s;
                    try
                    {
                        s = inputstream.read_string();
                    }
                    catch(SystemException systemexception)
                    {
                        throw Util.mapSystemException(systemexception);
                    }
                    throw new UnexpectedException(s);
                }
                catch(RemarshalException _ex)
                {
                    continue;
                }
                catch(SystemException systemexception)
                {
                    throw Util.mapSystemException(systemexception);
                }
                finally
                {
                    _releaseReply(inputstream);
                }
            }
            ServantObject servantobject = _servant_preinvoke("loadValues", iteratorObjectClass == null ? (iteratorObjectClass = loadClass("com.nokia.oss.ods.odsitr.IteratorObject")) : iteratorObjectClass);
            if(servantobject != null)
            {
                try
                {
                    // The caller's array is copied so that changes the servant makes to it are not
                    // seen by the caller.
                    String as1[] = (String[])Util.copyObject(as, _orb());
                    ((IteratorObject)servantobject.servant).loadValues(as1);
                    return;
                }
                catch(Throwable throwable)
                {
                    Throwable throwable2 = (Throwable) Util.copyObject(throwable, _orb());
                    throw Util.wrapException(throwable2);
                }
                finally
                {
                    _servant_postinvoke(servantobject);
                }
            }
        }
        while(true);
    }
    /**
     * Unlike the other methods, remove declares an application exception, RemoveException, so both
     * its error paths check for that type before falling back to generic handling.
     */
    public void remove()
        throws RemoteException, RemoveException
    {
        do
        {
            if(!Util.isLocal(this))
            {
                org.omg.CORBA_2_3.portable.InputStream inputstream = null;
                try
                {
                    _invoke(_request("remove", true));
                    return;
                }
                catch(ApplicationException applicationexception)
                {
                    inputstream = (org.omg.CORBA_2_3.portable.InputStream)applicationexception.getInputStream();
                    String s;
                    try
                    {
                        s = inputstream.read_string();
                        // If the repository ID names RemoveException, the exception value that
                        // follows is unmarshalled and thrown. It is not a SystemException, so it
                        // leaves the method after the finally block releases the reply. Any other
                        // ID falls through to UnexpectedException.
                        if(s.equals("IDL:javax/ejb/RemoveEx:1.0"))
                            throw (RemoveException)inputstream.read_value(removeExceptionClass == null ? (removeExceptionClass = loadClass("javax.ejb.RemoveException")) : removeExceptionClass);
                    }
                    catch(SystemException systemexception)
                    {
                        throw Util.mapSystemException(systemexception);
                    }
                    throw new UnexpectedException(s);
                }
                catch(RemarshalException _ex)
                {
                    continue;
                }
                catch(SystemException systemexception)
                {
                    throw Util.mapSystemException(systemexception);
                }
                finally
                {
                    _releaseReply(inputstream);
                }
            }
            ServantObject servantobject = _servant_preinvoke("remove", ejbObjectClass == null ? (ejbObjectClass = loadClass("javax.ejb.EJBObject")) : ejbObjectClass);
            if(servantobject != null)
            {
                try
                {
                    ((EJBObject)servantobject.servant).remove();
                    return;
                }
                catch(Throwable throwable)
                {
                    Throwable throwable2 = (Throwable) Util.copyObject(throwable, _orb());
                    // A copied RemoveException is rethrown unchanged because the method declares
                    // it; any other throwable goes through wrapException as in the other methods.
                    if(throwable2 instanceof RemoveException)
                        throw (RemoveException)throwable2;
                    else
                        throw Util.wrapException(throwable2);
                }
                finally
                {
                    _servant_postinvoke(servantobject);
                }
            }
        }
        while(true);
    }
    /**
     * Only changes the static type to Serializable for write_value; the object itself is passed on
     * unchanged.
     */
    private Serializable cast_array(Object obj)
    {
        return (Serializable)obj;
    }
    /**
     * Loads a class by name for the lazy Class fields. A missing class is turned into
     * NoClassDefFoundError, which is unchecked, so the inline initializers at the call sites need
     * no exception handling.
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
    // Rethrows the given throwable unchanged, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // T is inferred at the call site and erased at run time, so the cast never runs and the
        // original object is thrown with no checked-exception declaration needed by callers.
        throw (T)thrown;
    }
}
