/*
 * Acts as a client-side RMI-IIOP stub for a view state iterator, sending getNext,
 * getNextViewStates and remove either to a servant in the same ORB or across the wire. Each method
 * first asks Util.isLocal. The local path calls the servant directly between _servant_preinvoke
 * and _servant_postinvoke, and copies results and exceptions through the ORB. The remote path
 * marshals the argument, invokes, and unmarshals the reply. loadClass resolves the needed Class
 * objects on first use, and static fields keep them for later calls.
 */
package com.nokia.oss.tpfvis.visirp;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.RemoveException;
import javax.oss.ManagedEntityValueIterator;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA_2_3.portable.InputStream;

/**
 * Extending javax.rmi.CORBA.Stub supplies the request, invoke, reply and servant hooks that every
 * method here relies on.
 */
public class _ViewStateIterator_Stub extends javax.rmi.CORBA.Stub
    implements ViewStateIterator, java.rmi.Remote 
{

    /**
     * Returns a clone so callers cannot change the shared id array.
     */
    public String[] _ids() { return typeIds.clone(); }

    private static final String typeIds[] =
    {
        "RMI:com.nokia.oss.tpfvis.visirp.ViewStateIterator:0000000000000000"
    };


    /**
     * Fetches a batch of managed entity values, passing writeCount unchanged to the servant or
     * onto the wire.
     */
    public javax.oss.ManagedEntityValue[] getNext(int writeCount) throws RemoteException
    {
        if( Util.isLocal(this) )
        {
            // The class given here is the type the local servant must have; it is loaded once and
            // cached in a static field.
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke( "getNext", managedEntityValueIteratorClass != null ? managedEntityValueIteratorClass : (managedEntityValueIteratorClass = loadClass("javax.oss.ManagedEntityValueIterator")));
            // A null servant object means the call cannot be dispatched locally, so it is made
            // again from the top.
            if (null == so) {
		// no local servant available; retry the call
		return getNext(writeCount);
            }
           try
           {
                javax.oss.ManagedEntityValue[] readResult = null;
		try
		{
			readResult = ((ManagedEntityValueIterator)((org.omg.CORBA.portable.ServantObject) so).servant).getNext(writeCount);
			// Copying through the ORB gives local callers the same by-value result a remote call
			// would, rather than the servant's own array.
			readResult = (javax.oss.ManagedEntityValue[])Util.copyObject(readResult, _orb());
		}
		catch(Throwable e)
		{
			// The exception is copied for the same reason and then wrapped as a RemoteException,
			// since the method declares no other checked exception.
			throw Util.wrapException((Throwable)Util.copyObject(e, _orb()));
		}
		return readResult;
           }
           finally
           {
                // Runs on both normal and exceptional exits, so each successful preinvoke is
                // paired with a postinvoke.
                _servant_postinvoke(so);
           }
        }
        else
        {
            OutputStream out = null;
		    InputStream in = null;
            try
            {
		// The true flag asks for a reply, which the array result needs.
		out = (OutputStream)_request("getNext", true);
                // writeCount goes out as a CORBA long, a 32-bit integer matching the Java int.
                out.write_long(writeCount);
		in = (InputStream)_invoke(out);
                // The reply is read as a value of the array class, which is loaded by its binary
                // name on first use.
                return (javax.oss.ManagedEntityValue[])in.read_value( managedEntityValueArrayClass != null ? managedEntityValueArrayClass : (managedEntityValueArrayClass = loadClass("[Ljavax.oss.ManagedEntityValue;")) );
            }
            catch(org.omg.CORBA.portable.ApplicationException ex)
            {
                try
                {
                    in = (InputStream)ex.getInputStream();
                    // A user exception reply starts with its repository id. getNext declares no
                    // such exception, so any id becomes an UnexpectedException.
                    String id = in.read_string();
                    throw new UnexpectedException(id);
                }
                catch(org.omg.CORBA.SystemException sysEx)
                {
                    // A system error while reading the exception reply is mapped to a
                    // RemoteException instead.
                    throw Util.mapSystemException(sysEx);
                }
            }
            catch(org.omg.CORBA.portable.RemarshalException ex)
            {
                // When the ORB asks for remarshalling, the whole call is repeated and may take the
                // local path this time.
                return getNext(writeCount);
            }
            catch(org.omg.CORBA.SystemException ex)
            {
                // Util translates the remaining CORBA system exceptions into RemoteException
                // subtypes.
                throw Util.mapSystemException(ex);
            }
            finally
            {
                // in is still null if no reply was received; the release runs in that case too.
                _releaseReply(in);
            }
        }
    }

    /**
     * Has the same structure as getNext, but returns view states and preinvokes with the
     * ViewStateIterator class, which it shares with remove.
     */
    public com.nokia.oss.tpfvis.visirp.ViewState[] getNextViewStates(int writeCount) throws RemoteException
    {
        if( Util.isLocal(this) )
        {
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke( "getNextViewStates", viewStateIteratorClass != null ? viewStateIteratorClass : (viewStateIteratorClass = loadClass("com.nokia.oss.tpfvis.visirp.ViewStateIterator")));
            if (null == so) {
		// no local servant available; retry the call
		return getNextViewStates(writeCount);
            }
           try
           {
                com.nokia.oss.tpfvis.visirp.ViewState[] readResult = null;
		try
		{
			readResult = ((ViewStateIterator)((org.omg.CORBA.portable.ServantObject) so).servant).getNextViewStates(writeCount);
			readResult = (com.nokia.oss.tpfvis.visirp.ViewState[])Util.copyObject(readResult, _orb());
		}
		catch(Throwable e)
		{
			throw Util.wrapException((Throwable)Util.copyObject(e, _orb()));
		}
		return readResult;
           }
           finally
           {
                _servant_postinvoke(so);
           }
        }
        else
        {
            OutputStream out = null;
		    InputStream in = null;
            try
            {
		out = (OutputStream)_request("getNextViewStates", true);
                out.write_long(writeCount);
		in = (InputStream)_invoke(out);
                return (com.nokia.oss.tpfvis.visirp.ViewState[])in.read_value( viewStateArrayClass != null ? viewStateArrayClass : (viewStateArrayClass = loadClass("[Lcom.nokia.oss.tpfvis.visirp.ViewState;")) );
            }
            catch(org.omg.CORBA.portable.ApplicationException ex)
            {
                try
                {
                    in = (InputStream)ex.getInputStream();
                    String id = in.read_string();
                    throw new UnexpectedException(id);
                }
                catch(org.omg.CORBA.SystemException sysEx)
                {
                    throw Util.mapSystemException(sysEx);
                }
            }
            catch(org.omg.CORBA.portable.RemarshalException ex)
            {
                return getNextViewStates(writeCount);
            }
            catch(org.omg.CORBA.SystemException ex)
            {
                throw Util.mapSystemException(ex);
            }
            finally
            {
                _releaseReply(in);
            }
        }
    }

    /**
     * Releases the iterator on the server. A RemoveException passes through, and any other failure
     * becomes a RemoteException.
     */
    public void remove() throws RemoteException, RemoveException
    {
        if( Util.isLocal(this) )
        {
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke( "remove", viewStateIteratorClass != null ? viewStateIteratorClass : (viewStateIteratorClass = loadClass("com.nokia.oss.tpfvis.visirp.ViewStateIterator")));
            if (null == so) {
		// no local servant available; retry the call
		remove();
		return;
            }
           try
           {

		try
		{
			((ViewStateIterator)((org.omg.CORBA.portable.ServantObject) so).servant).remove();
		}
		catch(Throwable e)
		{
			Throwable ex = (Throwable)Util.copyObject(e, _orb());
			// After copying, the checked RemoveException is rethrown as is, so callers can catch
			// it directly rather than in wrapped form.
			if(ex instanceof RemoveException)
			{
				throw (RemoveException)ex;
			}
			throw Util.wrapException(ex);
		}
           }
           finally
           {
                _servant_postinvoke(so);
           }
        }
        else
        {
            OutputStream out = null;
		    InputStream in = null;
            try
            {
		out = (OutputStream)_request("remove", true);
		// No result is read; the reply matters only for exception handling.
		_invoke(out);
		return;
            }
            catch(org.omg.CORBA.portable.ApplicationException ex)
            {
                try
                {
                    in = (InputStream)ex.getInputStream();
                    String id = in.read_string();
                    // Only this id maps to the declared RemoveException, whose body is then
                    // unmarshalled from the same stream.
                    if (id.equals("IDL:javax/ejb/RemoveEx:1.0"))
		    {
			throw (RemoveException)in.read_value( removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
		    }
                    throw new UnexpectedException(id);
                }
                catch(org.omg.CORBA.SystemException sysEx)
                {
                    throw Util.mapSystemException(sysEx);
                }
            }
            catch(org.omg.CORBA.portable.RemarshalException ex)
            {
                remove();
		return;
            }
            catch(org.omg.CORBA.SystemException ex)
            {
                throw Util.mapSystemException(ex);
            }
            finally
            {
                _releaseReply(in);
            }
        }
    }

    /**
     * Each field starts null and is filled the first time a method needs that class.
     */
    static java.lang.Class managedEntityValueIteratorClass;
    static java.lang.Class removeExceptionClass;
    static java.lang.Class viewStateIteratorClass;
    static java.lang.Class managedEntityValueArrayClass;
    static java.lang.Class viewStateArrayClass;

    static java.lang.Class loadClass(java.lang.String className)
    {
        try
        {
            return java.lang.Class.forName(className); 
        }
        catch(java.lang.ClassNotFoundException ex)
        {
            // A missing class becomes an Error, so callers need not handle the checked
            // ClassNotFoundException; only its message is kept.
            throw new java.lang.NoClassDefFoundError(ex.getMessage());
        }
    }

}
