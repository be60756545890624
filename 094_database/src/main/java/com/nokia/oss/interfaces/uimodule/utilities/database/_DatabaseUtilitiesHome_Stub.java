/*
 * Client-side RMI-IIOP stub for DatabaseUtilitiesHome that forwards each home call to the bean,
 * either over the ORB or directly to an in-process servant. Every method first asks Util.isLocal.
 * On the remote path it writes a request under a wire operation name and reads the reply. It maps
 * application exceptions by repository id, repeats the call on RemarshalException and always
 * releases the reply. On the local path it borrows the servant between _servant_preinvoke and
 * _servant_postinvoke, and copies arguments, results and exceptions through the ORB. Class objects
 * used for unmarshalling are resolved once in static fields.
 */
package com.nokia.oss.interfaces.uimodule.utilities.database;

public class _DatabaseUtilitiesHome_Stub
        extends javax.rmi.CORBA.Stub
        implements com.nokia.oss.interfaces.uimodule.utilities.database.DatabaseUtilitiesHome
{

    /**
     * Repository ids this stub advertises, the home interface first, then EJBHome.
     */
    private static final String[] _type_ids =
            {
                "RMI:com.nokia.oss.interfaces.uimodule.utilities.database.DatabaseUtilitiesHome:0000000000000000",
                "RMI:javax.ejb.EJBHome:0000000000000000"
            };

    public String[] _ids()
    {
        // A clone is returned so a caller who edits the array cannot change the ids shared by
        // every stub instance.
        return (String[]) _type_ids.clone();
    }

    /**
     * Resolved once at class initialization and later handed to read_value; a missing class makes
     * class loading fail instead of a later call.
     */
    static java.lang.Class removeExceptionClass = com.nokia.oss.interfaces.uimodule.utilities.database._DatabaseUtilitiesHome_Stub.loadClass("javax.ejb.RemoveException");

    static java.lang.Class databaseUtilitiesHomeClass = com.nokia.oss.interfaces.uimodule.utilities.database._DatabaseUtilitiesHome_Stub.loadClass("com.nokia.oss.interfaces.uimodule.utilities.database.DatabaseUtilitiesHome");

    /*
     * Returns the class whose name is as specified.
     */
    static private java.lang.Class loadClass(String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Static field initializers cannot throw checked exceptions, so ClassNotFoundException
            // is turned into an Error carrying the same message.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static java.lang.Class ejbMetaDataClass = com.nokia.oss.interfaces.uimodule.utilities.database._DatabaseUtilitiesHome_Stub.loadClass("javax.ejb.EJBMetaData");

    static java.lang.Class databaseUtilitiesClass = com.nokia.oss.interfaces.uimodule.utilities.database._DatabaseUtilitiesHome_Stub.loadClass("com.nokia.oss.interfaces.uimodule.utilities.database.DatabaseUtilities");

    public com.nokia.oss.interfaces.uimodule.utilities.database.DatabaseUtilities create()
            throws javax.ejb.CreateException, java.rmi.RemoteException
    {
        // Remote path, taken when the target is not in this JVM; the else branch calls the servant
        // directly.
        if (!javax.rmi.CORBA.Util.isLocal(this))
        {
            try
            {
                // in stays null until a reply or exception stream is obtained; the finally block
                // hands whatever it holds to _releaseReply.
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try
                {
                    // true requests a response; the operation name must match what the server side
                    // dispatches on.
                    org.omg.CORBA.portable.OutputStream out = _request("create", true);
                    in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
                    // read_Object yields a CORBA reference, and narrow turns it into a typed
                    // DatabaseUtilities stub where a plain cast would fail.
                    return (com.nokia.oss.interfaces.uimodule.utilities.database.DatabaseUtilities) javax.rmi.PortableRemoteObject.narrow(in.read_Object(), com.nokia.oss.interfaces.uimodule.utilities.database._DatabaseUtilitiesHome_Stub.databaseUtilitiesClass);
                } catch (org.omg.CORBA.portable.ApplicationException ex)
                {
                    in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                    // An application exception body starts with the exception's repository id,
                    // which decides how the rest of the stream is read.
                    String _id = in.read_string();
                    if (_id.equals("IDL:javax/ejb/CreateEx:1.0"))
                    {
                        // This id belongs to the declared CreateException, so its state is read as
                        // a value of createExceptionClass and rethrown with its own type.
                        throw (javax.ejb.CreateException) in.read_value(com.nokia.oss.interfaces.uimodule.utilities.database._DatabaseUtilitiesHome_Stub.createExceptionClass);
                    } else
                    {
                        // Any other id is not declared by create, so it is reported as
                        // UnexpectedException carrying the id.
                        throw new java.rmi.UnexpectedException(_id);
                    }
                } catch (org.omg.CORBA.portable.RemarshalException ex) {
                    // The ORB asks for the request to be sent again, so the whole call is
                    // repeated, including the local or remote check.
                    return create();
                } finally {
                    _releaseReply(in);
                }
            } catch (org.omg.CORBA.SystemException ex)
            {
                // ORB failures become RemoteException subclasses, which the throws clause allows.
                throw javax.rmi.CORBA.Util.mapSystemException(ex);
            }
        } else
        {
            // Borrows the in-process servant; each successful borrow must be matched by
            // _servant_postinvoke in the finally block.
            org.omg.CORBA.portable.ServantObject so =
                    _servant_preinvoke("create", com.nokia.oss.interfaces.uimodule.utilities.database._DatabaseUtilitiesHome_Stub.databaseUtilitiesHomeClass);
            if (so == null)
            {
                // No servant could be borrowed, so the call is repeated, which re-runs isLocal and
                // may take the remote path.
                return create();
            }
            try {
                // Copying the result through the ORB keeps pass-by-value semantics, so the caller
                // never shares objects with the servant, as over the wire.
                return (com.nokia.oss.interfaces.uimodule.utilities.database.DatabaseUtilities) javax.rmi.CORBA.Util.copyObject(((com.nokia.oss.interfaces.uimodule.utilities.database.DatabaseUtilitiesHome) so.servant).create(), _orb());
            } catch (java.lang.Throwable ex) {
                // The thrown exception is copied too; only CreateException keeps its type, and
                // everything else goes through wrapException.
                java.lang.Throwable exCopy = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
                if (exCopy instanceof javax.ejb.CreateException) throw (javax.ejb.CreateException) exCopy;
                else throw javax.rmi.CORBA.Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Declared after create but still set before any call, since static initializers run when the
     * class loads.
     */
    static java.lang.Class createExceptionClass = com.nokia.oss.interfaces.uimodule.utilities.database._DatabaseUtilitiesHome_Stub.loadClass("javax.ejb.CreateException");

    public javax.ejb.EJBMetaData getEJBMetaData()
            throws java.rmi.RemoteException
    {
        if (!javax.rmi.CORBA.Util.isLocal(this))
        {
            try
            {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try
                {
                    // Wire name of the EJBMetaData property getter.
                    org.omg.CORBA.portable.OutputStream out = _request("_get_EJBMetaData", true);
                    in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
                    // Metadata arrives as a serialized value, not an object reference, so
                    // read_value is used with ejbMetaDataClass.
                    return (javax.ejb.EJBMetaData) in.read_value(com.nokia.oss.interfaces.uimodule.utilities.database._DatabaseUtilitiesHome_Stub.ejbMetaDataClass);
                } catch (org.omg.CORBA.portable.ApplicationException ex)
                {
                    in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                    String _id = in.read_string();
                    // getEJBMetaData declares no application exceptions, so any one the server
                    // sends is unexpected.
                    throw new java.rmi.UnexpectedException(_id);
                } catch (org.omg.CORBA.portable.RemarshalException ex) {
                    return getEJBMetaData();
                } finally {
                    _releaseReply(in);
                }
            } catch (org.omg.CORBA.SystemException ex)
            {
                throw javax.rmi.CORBA.Util.mapSystemException(ex);
            }
        } else
        {
            org.omg.CORBA.portable.ServantObject so =
                    _servant_preinvoke("_get_EJBMetaData", com.nokia.oss.interfaces.uimodule.utilities.database._DatabaseUtilitiesHome_Stub.databaseUtilitiesHomeClass);
            if (so == null)
            {
                return getEJBMetaData();
            }
            try {
                return (javax.ejb.EJBMetaData) javax.rmi.CORBA.Util.copyObject(((com.nokia.oss.interfaces.uimodule.utilities.database.DatabaseUtilitiesHome) so.servant).getEJBMetaData(), _orb());
            } catch (java.lang.Throwable ex) {
                // Result and exception are copied as in create, but with no declared exceptions
                // every failure is wrapped.
                throw javax.rmi.CORBA.Util.wrapException((java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb()));
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    public javax.ejb.HomeHandle getHomeHandle()
            throws java.rmi.RemoteException
    {
        if (!javax.rmi.CORBA.Util.isLocal(this))
        {
            try
            {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try
                {
                    org.omg.CORBA.portable.OutputStream out = _request("_get_homeHandle", true);
                    in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
                    // HomeHandle travels as an abstract interface, which may be a value or a
                    // reference, so read_abstract_interface reads either form.
                    return (javax.ejb.HomeHandle) in.read_abstract_interface();
                } catch (org.omg.CORBA.portable.ApplicationException ex)
                {
                    in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                    String _id = in.read_string();
                    // No application exceptions are declared here either, so every id ends as
                    // UnexpectedException.
                    throw new java.rmi.UnexpectedException(_id);
                } catch (org.omg.CORBA.portable.RemarshalException ex) {
                    return getHomeHandle();
                } finally {
                    _releaseReply(in);
                }
            } catch (org.omg.CORBA.SystemException ex)
            {
                throw javax.rmi.CORBA.Util.mapSystemException(ex);
            }
        } else
        {
            org.omg.CORBA.portable.ServantObject so =
                    _servant_preinvoke("_get_homeHandle", com.nokia.oss.interfaces.uimodule.utilities.database._DatabaseUtilitiesHome_Stub.databaseUtilitiesHomeClass);
            if (so == null)
            {
                return getHomeHandle();
            }
            try {
                return (javax.ejb.HomeHandle) javax.rmi.CORBA.Util.copyObject(((com.nokia.oss.interfaces.uimodule.utilities.database.DatabaseUtilitiesHome) so.servant).getHomeHandle(), _orb());
            } catch (java.lang.Throwable ex) {
                throw javax.rmi.CORBA.Util.wrapException((java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb()));
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    public void remove(java.lang.Object primaryKey)
            throws java.rmi.RemoteException, javax.ejb.RemoveException
    {
        if (!javax.rmi.CORBA.Util.isLocal(this))
        {
            try
            {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try
                {
                    // The two overloaded remove methods get distinct wire names by appending their
                    // parameter types.
                    org.omg.CORBA.portable.OutputStream out = _request("remove__java_lang_Object", true);
                    // primaryKey is typed Object, so writeAny writes its runtime type along with
                    // the value.
                    javax.rmi.CORBA.Util.writeAny(out, primaryKey);
                    // A void call: the reply stream is not kept, so in stays null on success.
                    _invoke(out);
                } catch (org.omg.CORBA.portable.ApplicationException ex)
                {
                    in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                    String _id = in.read_string();
                    if (_id.equals("IDL:javax/ejb/RemoveEx:1.0"))
                    {
                        // The declared RemoveException is read back as a value and rethrown with
                        // its own type.
                        throw (javax.ejb.RemoveException) in.read_value(com.nokia.oss.interfaces.uimodule.utilities.database._DatabaseUtilitiesHome_Stub.removeExceptionClass);
                    } else
                    {
                        throw new java.rmi.UnexpectedException(_id);
                    }
                } catch (org.omg.CORBA.portable.RemarshalException ex) {
                    // Repeats the call; when it returns normally, this void method simply
                    // completes.
                    remove(primaryKey);
                } finally {
                    _releaseReply(in);
                }
            } catch (org.omg.CORBA.SystemException ex)
            {
                throw javax.rmi.CORBA.Util.mapSystemException(ex);
            }
        } else
        {
            org.omg.CORBA.portable.ServantObject so =
                    _servant_preinvoke("remove__java_lang_Object", com.nokia.oss.interfaces.uimodule.utilities.database._DatabaseUtilitiesHome_Stub.databaseUtilitiesHomeClass);
            if (so == null)
            {
                remove(primaryKey);
                // The return is needed so execution does not go on to use the null servant object.
                return;
            }
            try {
                // The key is copied before the servant sees it, so the servant cannot change the
                // caller's object.
                java.lang.Object primaryKeyCopy = javax.rmi.CORBA.Util.copyObject(primaryKey, _orb());
                ((com.nokia.oss.interfaces.uimodule.utilities.database.DatabaseUtilitiesHome) so.servant).remove(primaryKeyCopy);
            } catch (java.lang.Throwable ex) {
                java.lang.Throwable exCopy = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
                // Only RemoveException passes through typed; any other throwable is wrapped.
                if (exCopy instanceof javax.ejb.RemoveException) throw (javax.ejb.RemoveException) exCopy;
                else throw javax.rmi.CORBA.Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    public void remove(javax.ejb.Handle handle)
            throws java.rmi.RemoteException, javax.ejb.RemoveException
    {
        if (!javax.rmi.CORBA.Util.isLocal(this))
        {
            try
            {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try
                {
                    org.omg.CORBA.portable.OutputStream out = _request("remove__javax_ejb_Handle", true);
                    // A Handle may be a value or a remote reference, so it is written as an
                    // abstract interface.
                    javax.rmi.CORBA.Util.writeAbstractObject(out, handle);
                    _invoke(out);
                } catch (org.omg.CORBA.portable.ApplicationException ex)
                {
                    in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                    String _id = in.read_string();
                    if (_id.equals("IDL:javax/ejb/RemoveEx:1.0"))
                    {
                        throw (javax.ejb.RemoveException) in.read_value(com.nokia.oss.interfaces.uimodule.utilities.database._DatabaseUtilitiesHome_Stub.removeExceptionClass);
                    } else
                    {
                        throw new java.rmi.UnexpectedException(_id);
                    }
                } catch (org.omg.CORBA.portable.RemarshalException ex) {
                    remove(handle);
                } finally {
                    _releaseReply(in);
                }
            } catch (org.omg.CORBA.SystemException ex)
            {
                throw javax.rmi.CORBA.Util.mapSystemException(ex);
            }
        } else
        {
            org.omg.CORBA.portable.ServantObject so =
                    _servant_preinvoke("remove__javax_ejb_Handle", com.nokia.oss.interfaces.uimodule.utilities.database._DatabaseUtilitiesHome_Stub.databaseUtilitiesHomeClass);
            if (so == null)
            {
                remove(handle);
                return;
            }
            try {
                // The handle is copied for the same reason as the primary key in the other remove.
                javax.ejb.Handle handleCopy = (javax.ejb.Handle) javax.rmi.CORBA.Util.copyObject(handle, _orb());
                ((com.nokia.oss.interfaces.uimodule.utilities.database.DatabaseUtilitiesHome) so.servant).remove(handleCopy);
            } catch (java.lang.Throwable ex) {
                java.lang.Throwable exCopy = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
                if (exCopy instanceof javax.ejb.RemoveException) throw (javax.ejb.RemoveException) exCopy;
                else throw javax.rmi.CORBA.Util.wrapException(exCopy);
            } finally {
                // Releases the borrowed servant whether remove succeeded or threw.
                _servant_postinvoke(so);
            }
        }
    }
}
