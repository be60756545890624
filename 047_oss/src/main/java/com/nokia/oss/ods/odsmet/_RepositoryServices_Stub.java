/*
 * Client-side RMI-IIOP proxy for the RepositoryServices remote interface, forwarding the EJBObject
 * methods and both getRepository overloads either over the ORB or directly to an in-process
 * servant. Every method runs the same loop: for a remote target it builds a request with _request,
 * sends it with _invoke, decodes the reply and releases it; for a local one it borrows the servant
 * through _servant_preinvoke, calls it with copied arguments, copies the result back and returns
 * the servant in _servant_postinvoke. A remarshal request or a missing servant restarts the loop,
 * CORBA system exceptions become RemoteExceptions, and unknown application exceptions become
 * UnexpectedException. The static Class fields are shared, lazily filled type hints for
 * marshalling and servant lookup.
 */
package com.nokia.oss.ods.odsmet;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.Locale;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Extends the portable Stub, so the ORB delegate supplies _request, _invoke, _orb and the servant
 * hooks; the ids in __ids state which remote interfaces this reference claims to support.
 */
public class _RepositoryServices_Stub
    extends Stub
    implements RepositoryServices
{

    /**
     * Returns a clone so callers cannot alter the shared static array of repository ids that _is_a
     * checks rely on.
     */
    public String[] _ids()
    {
        return (String[])__ids.clone();
    }

    /**
     * Loads a class by name for the cached Class fields and turns the checked
     * ClassNotFoundException into NoClassDefFoundError, so the stub methods need not declare it.
     */
    static Class class$(String s)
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

    public EJBHome getEJBHome()
        throws RemoteException
    {
        // Retries when the ORB asks for remarshalling or no local servant is available.
        while(true)
        {
            // Checked again on every pass, so after a null servant lookup the next pass may take
            // the remote branch instead.
            if(!Util.isLocal(this))
            {
                InputStream inputstream = null;
                try
                {
                    try
                    {
                        // The true flag requests a reply; the _get_ prefix is the IDL
                        // attribute-getter form under which the server dispatches this call.
                        org.omg.CORBA.portable.OutputStream outputstream = _request("_get_EJBHome", true);
                        inputstream = _invoke(outputstream);
                        // Passing the EJBHome class lets the ORB narrow the returned object
                        // reference to a stub of that type.
                        EJBHome ejbhome1 = (EJBHome)inputstream.read_Object(ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = class$("javax.ejb.EJBHome")));
                        return ejbhome1;
                    }
                    catch(ApplicationException applicationexception)
                    {
                        // An application exception reply begins with the exception's repository
                        // id; this method declares none, so every id ends up as the message of an
                        // UnexpectedException.
                        inputstream = applicationexception.getInputStream();
                        String s = inputstream.read_string();
                        throw new UnexpectedException(s);
                    }
                    catch(RemarshalException remarshalexception)
                    {
                        // The finally block still runs before the loop repeats, so the reply is
                        // released before the request is rebuilt.
                        continue;
                    }
                }
                catch(SystemException systemexception)
                {
                    // Converts the CORBA system exception into the matching RemoteException
                    // subclass, which is what callers of this interface expect.
                    throw Util.mapSystemException(systemexception);
                }
                finally
                {
                    // Runs on success, failure and remarshal alike; inputstream is still null here
                    // if _invoke threw before returning a stream.
                    _releaseReply(inputstream);
                }
            }
            // EJBObject is the expected servant type because getEJBHome is declared there; null
            // means no local servant of that type is available for this call.
            ServantObject servantobject = _servant_preinvoke("_get_EJBHome", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = class$("javax.ejb.EJBObject")));
            if(servantobject == null)
                continue;
            try
            {
                // Copying through the stub's ORB gives the caller the same by-value result a
                // remote call would produce, rather than an object shared with the servant.
                EJBHome ejbhome = (EJBHome)Util.copyObject(((EJBObject)servantobject.servant).getEJBHome(), _orb());
                return ejbhome;
            }
            catch(Throwable throwable)
            {
                // The thrown exception is copied as well, then wrapped so a local failure reaches
                // the caller in the same form a remote one would.
                throw Util.wrapException((Throwable)Util.copyObject(throwable, _orb()));
            }
            finally
            {
                // Must follow every non-null _servant_preinvoke, on normal and exceptional exits,
                // so the ORB can finish its bookkeeping for the borrowed servant.
                _servant_postinvoke(servantobject);
            }
        }
    }

    /**
     * Same flow as getEJBHome, but the handle is marshalled as an abstract interface rather than a
     * plain object reference.
     */
    public Handle getHandle()
        throws RemoteException
    {
        while(true)
        {
            if(!Util.isLocal(this))
            {
                org.omg.CORBA_2_3.portable.InputStream inputstream = null;
                try
                {
                    try
                    {
                        org.omg.CORBA.portable.OutputStream outputstream = _request("_get_handle", true);
                        // The cast to the CORBA 2.3 stream is needed because
                        // read_abstract_interface is declared only on that type.
                        inputstream = (org.omg.CORBA_2_3.portable.InputStream)_invoke(outputstream);
                        Handle handle1 = (Handle)inputstream.read_abstract_interface(handleClass != null ? handleClass : (handleClass = class$("javax.ejb.Handle")));
                        return handle1;
                    }
                    catch(ApplicationException applicationexception)
                    {
                        inputstream = (org.omg.CORBA_2_3.portable.InputStream)applicationexception.getInputStream();
                        String s = inputstream.read_string();
                        throw new UnexpectedException(s);
                    }
                    catch(RemarshalException remarshalexception)
                    {
                        continue;
                    }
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
            // Handle lookups also go to EJBObject, the interface that declares getHandle.
            ServantObject servantobject = _servant_preinvoke("_get_handle", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = class$("javax.ejb.EJBObject")));
            if(servantobject == null)
                continue;
            try
            {
                Handle handle = (Handle)Util.copyObject(((EJBObject)servantobject.servant).getHandle(), _orb());
                return handle;
            }
            catch(Throwable throwable)
            {
                throw Util.wrapException((Throwable)Util.copyObject(throwable, _orb()));
            }
            finally
            {
                _servant_postinvoke(servantobject);
            }
        }
    }

    /**
     * The primary key's Java type is known only as Object, so the remote path decodes it as a
     * CORBA any.
     */
    public Object getPrimaryKey()
        throws RemoteException
    {
        while(true)
        {
            if(!Util.isLocal(this))
            {
                InputStream inputstream = null;
                try
                {
                    try
                    {
                        org.omg.CORBA.portable.OutputStream outputstream = _request("_get_primaryKey", true);
                        inputstream = _invoke(outputstream);
                        // Util.readAny reads the type code carried in the reply and rebuilds
                        // whatever Java value it describes.
                        Object obj1 = Util.readAny(inputstream);
                        return obj1;
                    }
                    catch(ApplicationException applicationexception)
                    {
                        inputstream = applicationexception.getInputStream();
                        String s = inputstream.read_string();
                        throw new UnexpectedException(s);
                    }
                    catch(RemarshalException remarshalexception)
                    {
                        continue;
                    }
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
            // On the local path the key comes straight from the servant and is then copied through
            // the ORB before it is returned.
            ServantObject servantobject = _servant_preinvoke("_get_primaryKey", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = class$("javax.ejb.EJBObject")));
            if(servantobject == null)
                continue;
            try
            {
                Object obj = Util.copyObject(((EJBObject)servantobject.servant).getPrimaryKey(), _orb());
                return obj;
            }
            catch(Throwable throwable)
            {
                throw Util.wrapException((Throwable)Util.copyObject(throwable, _orb()));
            }
            finally
            {
                _servant_postinvoke(servantobject);
            }
        }
    }

    /**
     * No-argument overload, sent under the _get_repository operation name.
     */
    public Repository getRepository()
        throws RemoteException
    {
        while(true)
        {
            if(!Util.isLocal(this))
            {
                org.omg.CORBA_2_3.portable.InputStream inputstream = null;
                try
                {
                    try
                    {
                        org.omg.CORBA.portable.OutputStream outputstream = _request("_get_repository", true);
                        inputstream = (org.omg.CORBA_2_3.portable.InputStream)_invoke(outputstream);
                        // Repository is read with read_value, so it arrives as a serialized value
                        // rebuilt on this side, not as a remote reference.
                        Repository repository1 = (Repository)inputstream.read_value(repositoryClass != null ? repositoryClass : (repositoryClass = class$("com.nokia.oss.ods.odsmet.Repository")));
                        return repository1;
                    }
                    catch(ApplicationException applicationexception)
                    {
                        inputstream = (org.omg.CORBA_2_3.portable.InputStream)applicationexception.getInputStream();
                        String s = inputstream.read_string();
                        throw new UnexpectedException(s);
                    }
                    catch(RemarshalException remarshalexception)
                    {
                        continue;
                    }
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
            // Business calls look for a RepositoryServicesBusinessMethods servant instead of
            // EJBObject, since that interface declares getRepository.
            ServantObject servantobject = _servant_preinvoke("_get_repository", businessMethodsClass != null ? businessMethodsClass : (businessMethodsClass = class$("com.nokia.oss.ods.odsmet.RepositoryServicesBusinessMethods")));
            if(servantobject == null)
                continue;
            try
            {
                Repository repository = (Repository)Util.copyObject(((RepositoryServicesBusinessMethods)servantobject.servant).getRepository(), _orb());
                return repository;
            }
            catch(Throwable throwable)
            {
                throw Util.wrapException((Throwable)Util.copyObject(throwable, _orb()));
            }
            finally
            {
                _servant_postinvoke(servantobject);
            }
        }
    }

    /**
     * Locale overload, sent as the plain getRepository operation, a name distinct from the
     * no-argument form's, so the server can tell the two overloads apart.
     */
    public Repository getRepository(Locale locale)
        throws RemoteException
    {
        while(true)
        {
            if(!Util.isLocal(this))
            {
                org.omg.CORBA_2_3.portable.InputStream inputstream = null;
                try
                {
                    try
                    {
                        // Cast to the CORBA 2.3 OutputStream because write_value, used to send the
                        // Locale by value, is declared only there.
                        OutputStream outputstream = (OutputStream)_request("getRepository", true);
                        outputstream.write_value(locale, localeClass != null ? localeClass : (localeClass = class$("java.util.Locale")));
                        inputstream = (org.omg.CORBA_2_3.portable.InputStream)_invoke(outputstream);
                        Repository repository1 = (Repository)inputstream.read_value(repositoryClass != null ? repositoryClass : (repositoryClass = class$("com.nokia.oss.ods.odsmet.Repository")));
                        return repository1;
                    }
                    catch(ApplicationException applicationexception)
                    {
                        inputstream = (org.omg.CORBA_2_3.portable.InputStream)applicationexception.getInputStream();
                        String s = inputstream.read_string();
                        throw new UnexpectedException(s);
                    }
                    catch(RemarshalException remarshalexception)
                    {
                        continue;
                    }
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
            // Uses the same operation name as the remote path, so the ORB sees one consistent name
            // for this overload.
            ServantObject servantobject = _servant_preinvoke("getRepository", businessMethodsClass != null ? businessMethodsClass : (businessMethodsClass = class$("com.nokia.oss.ods.odsmet.RepositoryServicesBusinessMethods")));
            if(servantobject == null)
                continue;
            try
            {
                // The argument is copied before the servant sees it, matching the by-value passing
                // a remote call would give.
                Locale locale2 = (Locale)Util.copyObject(locale, _orb());
                Repository repository = (Repository)Util.copyObject(((RepositoryServicesBusinessMethods)servantobject.servant).getRepository(locale2), _orb());
                return repository;
            }
            catch(Throwable throwable)
            {
                throw Util.wrapException((Throwable)Util.copyObject(throwable, _orb()));
            }
            finally
            {
                _servant_postinvoke(servantobject);
            }
        }
    }

    /**
     * Compares this reference with another EJBObject on the server side and reads back a single
     * boolean.
     */
    public boolean isIdentical(EJBObject ejbobject)
        throws RemoteException
    {
        while(true)
        {
            if(!Util.isLocal(this))
            {
                InputStream inputstream = null;
                try
                {
                    try
                    {
                        org.omg.CORBA.portable.OutputStream outputstream = _request("isIdentical", true);
                        // Writes the argument as an object reference, so the server compares
                        // references rather than a serialized copy of the bean.
                        Util.writeRemoteObject(outputstream, ejbobject);
                        inputstream = _invoke(outputstream);
                        boolean flag1 = inputstream.read_boolean();
                        return flag1;
                    }
                    catch(ApplicationException applicationexception)
                    {
                        inputstream = applicationexception.getInputStream();
                        String s = inputstream.read_string();
                        throw new UnexpectedException(s);
                    }
                    catch(RemarshalException remarshalexception)
                    {
                        continue;
                    }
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
            ServantObject servantobject = _servant_preinvoke("isIdentical", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = class$("javax.ejb.EJBObject")));
            if(servantobject == null)
                continue;
            try
            {
                // The argument is copied through the ORB before the servant compares it, as a
                // remote call would pass it.
                EJBObject ejbobject2 = (EJBObject)Util.copyObject(ejbobject, _orb());
                boolean flag = ((EJBObject)servantobject.servant).isIdentical(ejbobject2);
                return flag;
            }
            catch(Throwable throwable)
            {
                throw Util.wrapException((Throwable)Util.copyObject(throwable, _orb()));
            }
            finally
            {
                _servant_postinvoke(servantobject);
            }
        }
    }

    /**
     * Only method with a declared application exception: a RemoveException is rebuilt and rethrown
     * on both paths, while every other failure follows the common pattern.
     */
    public void remove()
        throws RemoteException, RemoveException
    {
        while(true)
        {
            if(!Util.isLocal(this))
            {
                org.omg.CORBA_2_3.portable.InputStream inputstream = null;
                try
                {
                    try
                    {
                        org.omg.CORBA.portable.OutputStream outputstream = _request("remove", true);
                        // No reply body is read, so inputstream stays null on success and the
                        // finally block passes null to _releaseReply.
                        _invoke(outputstream);
                        return;
                    }
                    catch(ApplicationException applicationexception)
                    {
                        inputstream = (org.omg.CORBA_2_3.portable.InputStream)applicationexception.getInputStream();
                        String s = inputstream.read_string();
                        // Compares the reply's repository id with the one under which
                        // RemoveException is marshalled; on a match the exception body is read as
                        // a value and thrown, any other id becomes UnexpectedException.
                        if(s.equals("IDL:javax/ejb/RemoveEx:1.0"))
                            throw (RemoveException)inputstream.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = class$("javax.ejb.RemoveException")));
                        else
                            throw new UnexpectedException(s);
                    }
                    catch(RemarshalException remarshalexception)
                    {
                        continue;
                    }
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
            // The servant is cast to EJBObject below, so the preinvoke asks for that type.
            ServantObject servantobject = _servant_preinvoke("remove", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = class$("javax.ejb.EJBObject")));
            if(servantobject == null)
                continue;
            try
            {
                ((EJBObject)servantobject.servant).remove();
                return;
            }
            catch(Throwable throwable)
            {
                // The copy is tested instead of the original so the caller receives the copied
                // exception in both branches.
                Throwable throwable2 = (Throwable)Util.copyObject(throwable, _orb());
                if(throwable2 instanceof RemoveException)
                {
                    throw (RemoveException)throwable2;
                } else
                {
                    // Any other throwable, checked or not, goes through wrapException like the
                    // other methods' failures.
                    throw Util.wrapException(throwable2);
                }
            }
            finally
            {
                _servant_postinvoke(servantobject);
            }
        }
    }

    /**
     * Repository ids this stub answers for: the remote interface itself first, then EJBObject and
     * RepositoryServicesBusinessMethods, whose methods it forwards.
     */
    private static final String __ids[] = {
        "RMI:com.nokia.oss.ods.odsmet.RepositoryServices:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000", "RMI:com.nokia.oss.ods.odsmet.RepositoryServicesBusinessMethods:0000000000000000"
    };
    /**
     * Class caches shared by all instances, each null until a method first needs it and then
     * filled by class$.
     */
    static Class ejbHomeClass;
    static Class ejbObjectClass;
    static Class removeExceptionClass;
    static Class handleClass;
    static Class localeClass;
    static Class repositoryClass;
    static Class businessMethodsClass;

}
