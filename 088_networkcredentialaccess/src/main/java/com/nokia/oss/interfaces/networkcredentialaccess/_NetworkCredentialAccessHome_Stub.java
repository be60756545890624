/*
 * A client-side RMI-IIOP stub for the credential-access home interface, where each operation
 * either marshals a CORBA request to a remote object or, when the target is in the same ORB, calls
 * the servant directly. Remote calls go through _request, _invoke and _releaseReply; they turn
 * declared application exceptions back into CreateException or RemoveException, repeat the call on
 * RemarshalException, and map CORBA system exceptions through Util.mapSystemException. Local calls
 * wrap the servant call in _servant_preinvoke and _servant_postinvoke, and pass arguments, results
 * and exceptions through Util.copyObject to keep the by-value semantics of a remote call. The
 * static Class fields cache lookups made by classForName and are shared by every method.
 */
package com.nokia.oss.interfaces.networkcredentialaccess;

import java.rmi.UnexpectedException;

import javax.ejb.EJBMetaData;
import javax.ejb.HomeHandle;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;

public class _NetworkCredentialAccessHome_Stub
  extends Stub
    implements com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccessHome
{

  /**
   * Repository ids this stub reports to the ORB: the most derived interface first, then EJBHome.
   */
  private static final String _type_ids[] = { 
      "RMI:com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccessHome:0000000000000000",
      "RMI:javax.ejb.EJBHome:0000000000000000"
  };

 /**
  * A clone is returned so callers cannot change the shared static array.
  */
 public String[] _ids() { return (String[]) _type_ids.clone(); }

  // Type-specific operations
  public com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccess create ()
    throws javax.ejb.CreateException, java.rmi.RemoteException
  {
    // Util.isLocal decides the path: when it is false, the call is marshalled and sent; otherwise
    // it falls through to the direct servant call below.
    if (!Util.isLocal(this)) {
        try {
            // Holds the reply stream from either a normal or an exception reply, so that the
            // finally block has one place to release it.
            InputStream $in         =   null;
            try {
                // The second argument true asks for a response, which is needed to read the
                // returned reference.
                org.omg.CORBA.portable.OutputStream $out = 
                    _request ("create", true);
                $in = (InputStream) _invoke ($out);
                // read_Object yields a generic reference, and narrow checks and converts it to the
                // remote interface; the first call loads the interface class and later calls reuse
                // the cached value.
                com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccess $result = 
                    (com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccess)
                    PortableRemoteObject.narrow(
                        $in.read_Object(), 
                        (accessClass != null) ? accessClass : 
                        (accessClass = classForName("com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccess")));
                return $result;
            }
            catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = (InputStream) $ex.getInputStream ();
                // An exception reply starts with the repository id; CreateException is the only id
                // declared for create, and any other id becomes an UnexpectedException carrying
                // that id.
                String _id = $in.read_string ();
                if (_id.equals ("IDL:javax/ejb/CreateEx:1.0"))
                    throw (javax.ejb.CreateException)$in.read_value((createExceptionClass != null) ? createExceptionClass : 
                        (createExceptionClass = classForName("javax.ejb.CreateException")));
                else
                    throw new UnexpectedException (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                // The ORB asks for the request to be sent again, so the whole method reruns,
                // including the isLocal test.
                return create (    );
            } finally {
                _releaseReply ($in);
            }
        } catch (SystemException ex) {
            // Converts the CORBA system exception into the matching Java exception for the caller.
            throw Util.mapSystemException(ex);
        }
    }
    // A null result means the local servant cannot be used for this call, and the method calls
    // itself again so the isLocal test is re-evaluated.
    ServantObject so = _servant_preinvoke ("create", 
            (homeClass != null) ? homeClass : 
            (homeClass = classForName("com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccessHome")));
    if (so == null) {
        return create();
    }
    try {
        NetworkCredentialAccessHome servant = (NetworkCredentialAccessHome)so.servant;
        NetworkCredentialAccess result = servant.create();
        // The result is copied through the stub's ORB so the caller does not get the servant's own
        // object.
        NetworkCredentialAccess $result = 
            (NetworkCredentialAccess)Util.copyObject(result, _orb());
        return $result;
    } catch (Throwable ex) {
        // The exception is copied as well; a CreateException is rethrown as declared, and anything
        // else is converted by Util.wrapException.
        Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
        if (exCopy instanceof javax.ejb.CreateException) {
            throw (javax.ejb.CreateException)exCopy;
        } else {
            throw Util.wrapException(exCopy);
        }
    } finally {
        // Runs on every exit path so that each _servant_preinvoke is paired with a postinvoke.
        _servant_postinvoke(so);
    }
  }

  public javax.ejb.EJBMetaData getEJBMetaData ()
    throws java.rmi.RemoteException
  {
    if (!Util.isLocal(this)) {
        try {
            InputStream $in         =   null;
            try {
                // The getter travels under its attribute-style operation name "_get_EJBMetaData",
                // not the Java method name.
                org.omg.CORBA.portable.OutputStream $out = 
                    _request ("_get_EJBMetaData", true);
                $in = (InputStream) _invoke ($out);
                // The metadata arrives as a value type, so it is read with read_value against the
                // cached EJBMetaData class.
                javax.ejb.EJBMetaData $result = 
                    (javax.ejb.EJBMetaData)$in.read_value(
                        (ejbMetaDataClass != null) ? ejbMetaDataClass : (ejbMetaDataClass = classForName("javax.ejb.EJBMetaData")));
                return $result;
            }
            catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = (InputStream) $ex.getInputStream ();
                String _id = $in.read_string ();
                // This operation declares no application exceptions, so any exception reply
                // becomes an UnexpectedException.
                throw new UnexpectedException (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return getEJBMetaData (    );
            } finally {
                _releaseReply ($in);
            }
        } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        }
    }
    // Same local path as create; only the operation name and the servant method differ.
    ServantObject so = _servant_preinvoke ("_get_EJBMetaData", 
            (homeClass != null) ? homeClass : 
            (homeClass = classForName("com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccessHome")));
    if (so == null) {
        return getEJBMetaData();
    }
    try {
        NetworkCredentialAccessHome servant = (NetworkCredentialAccessHome)so.servant;
        EJBMetaData result = servant.getEJBMetaData();
        EJBMetaData $result = 
            (EJBMetaData)Util.copyObject(result, _orb());
        return $result;
    } catch (Throwable ex) {
        Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
        throw Util.wrapException(exCopy);
    } finally {
        _servant_postinvoke(so);
    }
  }

  public javax.ejb.HomeHandle getHomeHandle ()
    throws java.rmi.RemoteException
  {
    if (!Util.isLocal(this)) {
        try {
            InputStream $in         =   null;
            try {
                org.omg.CORBA.portable.OutputStream $out = 
                    _request ("_get_homeHandle", true);
                $in = (InputStream) _invoke ($out);
                // The handle is read as an abstract interface, which lets the reply carry it
                // either as a reference or as a value.
                javax.ejb.HomeHandle $result = 
                    (javax.ejb.HomeHandle)$in.read_abstract_interface();
                return $result;
            }
            catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = (InputStream) $ex.getInputStream ();
                String _id = $in.read_string ();
                throw new UnexpectedException (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return getHomeHandle (    );
            } finally {
                _releaseReply ($in);
            }
        } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        }
    }
    // A null servant object again leads back to a fresh call of this method.
    ServantObject so = _servant_preinvoke ("_get_homeHandle", 
            (homeClass != null) ? homeClass : 
            (homeClass = classForName("com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccessHome")));
    if (so == null) {
        return getHomeHandle();
    }
    try {
        NetworkCredentialAccessHome servant = (NetworkCredentialAccessHome)so.servant;
        HomeHandle result = servant.getHomeHandle();
        HomeHandle $result = 
            (HomeHandle)Util.copyObject(result, _orb());
        return $result;
    } catch (Throwable ex) {
        Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
        throw Util.wrapException(exCopy);
    } finally {
        _servant_postinvoke(so);
    }
  }

  public void remove (Object object)
    throws java.rmi.RemoteException, javax.ejb.RemoveException
  {
    if (!Util.isLocal(this)) {
        try {
            InputStream $in         =   null;
            try {
                // The parameter type is part of the operation name because remove is overloaded,
                // and the receiver tells the two overloads apart by this name.
                org.omg.CORBA.portable.OutputStream $out = 
                    _request ("remove__java_lang_Object", true);
                // Because the parameter is declared as Object, it is written as a CORBA any, which
                // carries its own type information.
                Util.writeAny($out, object);
                // The method returns void, so no reply body is read and $in stays null unless an
                // exception reply arrives.
                _invoke ($out);
                return;
            }
            catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = (InputStream) $ex.getInputStream ();
                String _id = $in.read_string ();
                if (_id.equals ("IDL:javax/ejb/RemoveEx:1.0"))
                    throw (javax.ejb.RemoveException)$in.read_value(
                        (removeExceptionClass != null) ? removeExceptionClass : (removeExceptionClass = classForName("javax.ejb.RemoveException")));
                else
                    throw new UnexpectedException (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                // Repeats the call after a remarshal request and then returns, since there is no
                // result to pass back.
                remove ( object    );
                return;
            } finally {
                _releaseReply ($in);
            }
        } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        }
    }
    ServantObject so = _servant_preinvoke ("remove__java_lang_Object", 
            (homeClass != null) ? homeClass : 
            (homeClass = classForName("com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccessHome")));
    if (so == null) {
        remove(object);
        return;
    }
    try {
        // The argument is copied before the servant sees it, so changes the servant makes do not
        // reach the caller's object.
        java.lang.Object objectCopy = (java.lang.Object)
            Util.copyObject(object, _orb());

        NetworkCredentialAccessHome servant = (NetworkCredentialAccessHome)so.servant;
        servant.remove(objectCopy);
        return;
    } catch (Throwable ex) {
        Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
        // RemoveException is the only declared checked exception here; every other throwable goes
        // through Util.wrapException.
        if (exCopy instanceof javax.ejb.RemoveException) {
            throw (javax.ejb.RemoveException)exCopy;
        } else {
            throw Util.wrapException(exCopy);
        }
    } finally {
        _servant_postinvoke(so);
    }
  }

  public void remove (javax.ejb.Handle handle)
    throws java.rmi.RemoteException, javax.ejb.RemoveException
  {
    if (!Util.isLocal(this)) {
        try {
            InputStream $in         =   null;
            try {
                org.omg.CORBA.portable.OutputStream $out = 
                    _request ("remove__javax_ejb_Handle", true);
                // A Handle is written as an abstract interface, matching the way the handle is
                // read in getHomeHandle.
                Util.writeAbstractObject($out, handle);
                _invoke ($out);
                return;
            }
            catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = (InputStream) $ex.getInputStream ();
                String _id = $in.read_string ();
                if (_id.equals ("IDL:javax/ejb/RemoveEx:1.0"))
                    throw (javax.ejb.RemoveException)$in.read_value(
                        (removeExceptionClass != null) ? removeExceptionClass : (removeExceptionClass = classForName("javax.ejb.RemoveException")));
                else
                    throw new UnexpectedException (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                // After a remarshal request the handle is sent again unchanged.
                remove ( handle    );
                return;
            } finally {
                _releaseReply ($in);
            }
        } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        }
    }
    ServantObject so = _servant_preinvoke ("remove__javax_ejb_Handle", 
            (homeClass != null) ? homeClass : 
            (homeClass = classForName("com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccessHome")));
    if (so == null) {
        remove(handle);
        return;
    }
    try {
        // The handle is copied so the servant works on its own instance rather than the caller's.
        javax.ejb.Handle handleCopy = (javax.ejb.Handle)
            Util.copyObject(handle, _orb());

        NetworkCredentialAccessHome servant = (NetworkCredentialAccessHome)so.servant;
        servant.remove(handleCopy);
        return;
    } catch (Throwable ex) {
        Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
        if (exCopy instanceof javax.ejb.RemoveException) {
            throw (javax.ejb.RemoveException)exCopy;
        } else {
            throw Util.wrapException(exCopy);
        }
    } finally {
        _servant_postinvoke(so);
    }
  }

  	/**
  	 * Turns ClassNotFoundException into the unchecked NoClassDefFoundError, so that it can be used
  	 * inline in the conditional expressions above; a missing class fails on first use of the
  	 * operation that needs it.
  	 */
  	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}


    /**
     * Each of these fields stays null until the first call that needs it, then holds the loaded
     * Class for all later calls; access is not synchronized.
     */
    static Class ejbMetaDataClass = null;
    static Class homeClass = null;
    static Class removeExceptionClass = null;
    static Class accessClass = null;
    static Class createExceptionClass = null;

}
