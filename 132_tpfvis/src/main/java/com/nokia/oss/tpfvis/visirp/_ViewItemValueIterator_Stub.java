/*
 * Client-side proxy for a remote iterator over view items, reached over RMI-IIOP. Each method
 * first asks Util.isLocal whether the target shares this ORB. If not, it marshals the int argument
 * into a request, invokes it and unmarshals the reply or the exception. If so, it calls the
 * servant directly between _servant_preinvoke and _servant_postinvoke, copying results and
 * exceptions so callers see pass-by-value behaviour in both cases. Class objects needed for
 * unmarshalling are loaded on first use and cached in static fields; a remarshal request or an
 * unavailable local servant makes the method call itself again.
 */
package com.nokia.oss.tpfvis.visirp;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

public class _ViewItemValueIterator_Stub extends Stub implements com.nokia.oss.tpfvis.visirp.ViewItemValueIterator, Remote
{
    
    /**
     * Repository ids the ORB uses to match this proxy to the remote type.
     */
    private static final String _type_ids[] = {
        "RMI:com.nokia.oss.tpfvis.visirp.ViewItemValueIterator:0000000000000000"
    };
    
    public String[] _ids()
    {
        // A clone is returned so callers cannot alter the shared static array.
        return (String[])_type_ids.clone();
    }
    
    /**
     * Fetches the next batch of entity values; the int is sent as a CORBA long, which is 32 bits
     * and so holds any Java int.
     */
    public javax.oss.ManagedEntityValue[] getNext(int i)
        throws java.rmi.RemoteException
    {
        if(!Util.isLocal(this)){
            org.omg.CORBA_2_3.portable.InputStream inputstream = null;
            try {
                // The second argument asks for a response, so _invoke below blocks until the reply
                // or an exception arrives.
                org.omg.CORBA.portable.OutputStream outputstream = _request("getNext", true);
                outputstream.write_long(i);
                inputstream = (org.omg.CORBA_2_3.portable.InputStream)_invoke(outputstream);
                // The array class is loaded once and then reused from the static field; read_value
                // needs it to rebuild the value array from the stream.
                javax.oss.ManagedEntityValue values[] = (javax.oss.ManagedEntityValue[])inputstream.read_value((managedEntityValueArrayClass == null) ? (managedEntityValueArrayClass = loadClass("[Ljavax.oss.ManagedEntityValue;")) : managedEntityValueArrayClass);
                javax.oss.ManagedEntityValue result[] = values;
                return result;
            } catch(org.omg.CORBA.portable.ApplicationException applicationexception) {
                // The reply carries a user exception whose stream starts with its id; getNext
                // declares no checked exception of its own, so every id ends up as
                // UnexpectedException.
                inputstream = (org.omg.CORBA_2_3.portable.InputStream)applicationexception.getInputStream();
                String s = inputstream.read_string();
                throw new UnexpectedException(s);
            } catch(org.omg.CORBA.portable.RemarshalException _ex) {
                // retry the invocation after a remarshal request
                javax.oss.ManagedEntityValue[] _retval = getNext(i);
                return _retval;
            } catch(org.omg.CORBA.SystemException systemexception) {
                // CORBA system exceptions are turned into the matching java.rmi exceptions for
                // callers of this interface.
                throw Util.mapSystemException(systemexception);
            } finally {
                // Runs on every exit; inputstream is still null when _invoke fails before any
                // reply, and the release call receives that null.
                _releaseReply(inputstream);
            }
        } else {
            // A null ServantObject means the servant cannot be used in-process for this call,
            // which leads to the retry branch below.
            org.omg.CORBA.portable.ServantObject servantobject = _servant_preinvoke("getNext", (managedEntityValueIteratorClass == null) ? (managedEntityValueIteratorClass = loadClass("javax.oss.ManagedEntityValueIterator")) : managedEntityValueIteratorClass);
            if(servantobject != null) {
                Throwable throwable;
                try {
                    // Util.copyObject gives the caller its own copy, so changes to the returned
                    // array do not reach the servant's data, as with a real remote call.
                    javax.oss.ManagedEntityValue copied[] = (javax.oss.ManagedEntityValue[])Util.copyObject(((javax.oss.ManagedEntityValueIterator)servantobject.servant).getNext(i), _orb());
                    javax.oss.ManagedEntityValue values[] = copied;
                    return values;
                } catch(Throwable thrown) {
                    throwable = thrown;
                } finally {
                    // Postinvoke pairs with the successful preinvoke and runs before the captured
                    // exception is rethrown below.
                    _servant_postinvoke(servantobject);
                }
                // The exception is copied through the ORB before wrapping, so the caller never
                // holds the servant's own exception object.
                throw Util.wrapException((Throwable)Util.copyObject(throwable, _orb()));
            } else {
                // no local servant available, try again
                javax.oss.ManagedEntityValue[] _retval = getNext(i);
                return _retval;
            }
        }
    }
    
    /**
     * Same request, reply and local-call sequence as getNext, but the reply is read as an array of
     * view item values.
     */
    public com.nokia.oss.tpfvis.visirp.ViewItemValue[] getNextViewItemValues(int i) throws RemoteException {
		if(!Util.isLocal(this))
                {
                    org.omg.CORBA_2_3.portable.InputStream inputstream = null;
                    try {
                        org.omg.CORBA.portable.OutputStream outputstream = _request("getNextViewItemValues", true);
                        outputstream.write_long(i);
                        inputstream = (org.omg.CORBA_2_3.portable.InputStream)_invoke(outputstream);
                        // Uses its own cached array class, loaded on the first remote call.
                        com.nokia.oss.tpfvis.visirp.ViewItemValue values[] = (com.nokia.oss.tpfvis.visirp.ViewItemValue[])inputstream.read_value((viewItemValueArrayClass == null) ? (viewItemValueArrayClass = loadClass("[Lcom.nokia.oss.tpfvis.visirp.ViewItemValue;")) : viewItemValueArrayClass);
                        com.nokia.oss.tpfvis.visirp.ViewItemValue result[] = values;
                        return result;
                    } catch(org.omg.CORBA.portable.ApplicationException applicationexception) {
                        inputstream = (org.omg.CORBA_2_3.portable.InputStream)applicationexception.getInputStream();
                        String s = inputstream.read_string();
                        throw new UnexpectedException(s);
                    } catch(org.omg.CORBA.portable.RemarshalException _ex) {
                        // retry the invocation after a remarshal request
                        com.nokia.oss.tpfvis.visirp.ViewItemValue[] _retval = getNextViewItemValues(i);
                        return _retval;
                    } catch(org.omg.CORBA.SystemException systemexception) {
                        throw Util.mapSystemException(systemexception);
                    } finally {
                        _releaseReply(inputstream);
                    }
                } else {
                    org.omg.CORBA.portable.ServantObject servantobject = _servant_preinvoke("getNextViewItemValues", (viewItemValueIteratorClass == null) ? (viewItemValueIteratorClass = loadClass("com.nokia.oss.tpfvis.visirp.ViewItemValueIterator")) : viewItemValueIteratorClass);
                    if(servantobject != null) {
                        Throwable throwable;
                        try {
                            // The servant's result is copied through the ORB before it is
                            // returned, matching the remote path.
                            com.nokia.oss.tpfvis.visirp.ViewItemValue copied[] = (com.nokia.oss.tpfvis.visirp.ViewItemValue[])Util.copyObject(((com.nokia.oss.tpfvis.visirp.ViewItemValueIterator)servantobject.servant).getNextViewItemValues(i), _orb());
                            com.nokia.oss.tpfvis.visirp.ViewItemValue values[] = copied;
                            return values;
                        } catch(Throwable thrown) {
                            throwable = thrown;
                        } finally {
                            _servant_postinvoke(servantobject);
                        }
                        throw Util.wrapException((Throwable)Util.copyObject(throwable, _orb()));
                    } else {
                        // no local servant available, try again
                        com.nokia.oss.tpfvis.visirp.ViewItemValue[] _retval = getNextViewItemValues(i);
                        return _retval;
                    }
                }
            }
    
    /**
     * Asks the iterator to release its server-side resources; it returns no value, so the remote
     * path only sends the request and checks for exceptions.
     */
    public void remove()
        throws java.rmi.RemoteException, javax.ejb.RemoveException
    {
        if(!Util.isLocal(this)){
            org.omg.CORBA_2_3.portable.InputStream inputstream = null;
            try {
                org.omg.CORBA.portable.OutputStream outputstream = _request("remove", true);
                _invoke(outputstream);
            }
            catch(org.omg.CORBA.portable.ApplicationException applicationexception) {
                inputstream = (org.omg.CORBA_2_3.portable.InputStream)applicationexception.getInputStream();
                String s = inputstream.read_string();
                // Only a reply id equal to this string is rebuilt as RemoveException from the
                // stream; any other id becomes UnexpectedException.
                if(s.equals("IDL:javax/ejb/RemoveEx:1.0"))
                    throw (javax.ejb.RemoveException)inputstream.read_value((removeExceptionClass == null) ? (removeExceptionClass = loadClass("javax.ejb.RemoveException")) : removeExceptionClass);
                else
                    throw new UnexpectedException(s);
            } catch(org.omg.CORBA.portable.RemarshalException _ex) {
                // retry the invocation after a remarshal request
                remove();
            } catch(org.omg.CORBA.SystemException systemexception) {
                throw Util.mapSystemException(systemexception);
            } finally {
                _releaseReply(inputstream);
            }
        } else {
            // The local branch reuses the cached view item iterator class that
            // getNextViewItemValues also loads.
            org.omg.CORBA.portable.ServantObject servantobject = _servant_preinvoke("remove", (viewItemValueIteratorClass == null) ? (viewItemValueIteratorClass = loadClass("com.nokia.oss.tpfvis.visirp.ViewItemValueIterator")) : viewItemValueIteratorClass);
            if(servantobject != null) {
                Throwable throwable;
                try {
                    ((com.nokia.oss.tpfvis.visirp.ViewItemValueIterator)servantobject.servant).remove();
                    return;
                } catch(Throwable thrown) {
                    throwable = thrown;
                }
                finally {
                    _servant_postinvoke(servantobject);
                }
                // The caught exception is copied first, so the checks below test the copy and
                // never rethrow the servant's own object.
                Throwable throwable2 = (Throwable)Util.copyObject(throwable, _orb());
                // RemoveException is declared by remove, so it is rethrown as is; anything else
                // goes through Util.wrapException.
                if(throwable2 instanceof javax.ejb.RemoveException)
                    throw (javax.ejb.RemoveException)throwable2;
                else
                    throw Util.wrapException(throwable2);
            } else {
                // no local servant available, try again
                remove();
                return;
            }
                }
    }
    
    /**
     * Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError, so the
     * lazy lookups inside the stub methods need no try block.
     */
    static Class loadClass(String s) {
        try {
            return Class.forName(s);
        }
        catch(ClassNotFoundException classnotfoundexception) {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }
    
    /**
     * These lazily filled class caches stay null until the first call that needs each one.
     */
    static Class managedEntityValueArrayClass;
    static Class managedEntityValueIteratorClass;
    static Class removeExceptionClass;
    static Class viewItemValueIteratorClass;
    static Class viewItemValueArrayClass;
}
