/*
 * Acts as the client-side proxy for a remote home interface over RMI-IIOP. Each public method
 * sends the call either through the ORB as a marshalled request or, when the ORB reports the
 * target as colocated, straight to the servant object. Every method runs in an unbounded loop that
 * ends only by returning or throwing; a RemarshalException on the remote path or a null servant on
 * the local path sends control back to the top, where locality is tested again. Remote replies are
 * unmarshalled with classes held in static fields loaded lazily through loadClass, and declared
 * application exceptions are recognised by their repository id string. On the local path,
 * arguments, results and exceptions pass through Util.copyObject so the caller sees copies,
 * keeping pass-by-value semantics.
 */
package com.nokia.oss.ods.odsmet;

public class _RepositoryServicesHome_Stub extends javax.rmi.CORBA.Stub implements com.nokia.oss.ods.odsmet.RepositoryServicesHome {
    /**
     * Repository ids reported by _ids, most derived interface first; the ORB uses them to check
     * which remote types this reference supports.
     */
    private static final java.lang.String[] _type_ids = {"RMI:com.nokia.oss.ods.odsmet.RepositoryServicesHome:0000000000000000", "RMI:javax.ejb.EJBHome:0000000000000000"};

    /**
     * Returns a clone so callers cannot alter the shared static array that every instance of the
     * stub reports.
     */
    public java.lang.String[] _ids() {
        return ((java.lang.String[])_type_ids.clone());
    }

    /**
     * Resolves a class by name for the unmarshalling calls and servant checks; a missing class
     * becomes NoClassDefFoundError, an unchecked Error, so the stub methods need not declare
     * ClassNotFoundException.
     */
    static java.lang.Class loadClass(java.lang.String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException ex) {
            throw new java.lang.NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * Asks the home for a new RepositoryServices reference; CreateException is the only
     * application exception passed through with its own type, while other failures reported by the
     * server or servant are turned into RemoteException subtypes.
     */
    public com.nokia.oss.ods.odsmet.RepositoryServices create() throws javax.ejb.CreateException, java.rmi.RemoteException {
        while (true) {
            // isLocal is rechecked on every pass of the loop, so a retry can switch between the
            // remote and colocated paths.
            if (!javax.rmi.CORBA.Util.isLocal(this)) {
                // Declared outside the try so the finally block can release whichever reply stream
                // was read, including the one taken from an ApplicationException.
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    // The true flag asks for a reply; create takes no arguments, so the request is
                    // sent without writing anything to out.
                    org.omg.CORBA.portable.OutputStream out = this._request("create", true);
                    in = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(out);
                    // The result is read as an object reference, narrowed to the interface class
                    // that is loaded on first use and cached in repositoryServicesClass.
                    com.nokia.oss.ods.odsmet.RepositoryServices $result = (com.nokia.oss.ods.odsmet.RepositoryServices)in.read_Object((repositoryServicesClass != null) ? repositoryServicesClass : (repositoryServicesClass = _RepositoryServicesHome_Stub.loadClass("com.nokia.oss.ods.odsmet.RepositoryServices")));
                    return $result;
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();

                    // An application exception reply starts with the repository id string of the
                    // exception, which selects how the rest of the stream is read.
                    String _id = in.read_string();
                    // Only the id for CreateException is recognised; its body is then read as a
                    // value type.
                    if (_id.equals("IDL:javax/ejb/CreateEx:1.0")) {
                        throw (javax.ejb.CreateException)in.read_value((createExceptionClass != null) ? createExceptionClass : (createExceptionClass = _RepositoryServicesHome_Stub.loadClass("javax.ejb.CreateException")));
                    } else {
                        // For an unrecognised id the rest of the stream is left unread and the id
                        // becomes the message of UnexpectedException.
                        throw new java.rmi.UnexpectedException(_id);
                    }
                } catch (org.omg.CORBA.portable.RemarshalException _rx) {
                    // retry the request
                } catch (org.omg.CORBA.SystemException ex) {
                    // CORBA system exceptions, such as communication failures, are translated into
                    // the matching java.rmi exception.
                    throw javax.rmi.CORBA.Util.mapSystemException(ex);
                } finally {
                    // Runs on success, on every throw and before a retry, returning the reply
                    // stream to the ORB; in stays null when no reply was read.
                    this._releaseReply(in);
                }

            } else {
                // Asks the ORB for the colocated servant, checking it against
                // RepositoryServicesHome, the interface that declares create.
                org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("create", (repositoryServicesHomeClass != null) ? repositoryServicesHomeClass : (repositoryServicesHomeClass = _RepositoryServicesHome_Stub.loadClass("com.nokia.oss.ods.odsmet.RepositoryServicesHome")));
                // A null servant means the call cannot be made locally at this moment, so the loop
                // starts over and tests locality again.
                if (so == null)                continue;
                try {
                    com.nokia.oss.ods.odsmet.RepositoryServicesHome target = (com.nokia.oss.ods.odsmet.RepositoryServicesHome)so.servant;
                    com.nokia.oss.ods.odsmet.RepositoryServices $result   = target.create();
                    // The servant's result is copied through the ORB so the caller cannot share
                    // state with the server-side object, matching what a remote call would give.
                    com.nokia.oss.ods.odsmet.RepositoryServices $result_copy = (com.nokia.oss.ods.odsmet.RepositoryServices)javax.rmi.CORBA.Util.copyObject($result, this._orb());
                    return $result_copy;
                } catch (java.lang.Throwable ex) {
                    // Exceptions are copied the same way before being rethrown; this catch also
                    // covers failures from copying the result above.
                    java.lang.Throwable exCopy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex, this._orb());
                    if (exCopy instanceof javax.ejb.CreateException) {
                        throw (javax.ejb.CreateException)exCopy;
                    } else {
                        // Any other throwable is turned by wrapException into a RemoteException
                        // for the caller.
                        throw javax.rmi.CORBA.Util.wrapException(exCopy);
                    }
                } finally {
                    // Pairs with _servant_preinvoke and runs on every exit from the local path.
                    this._servant_postinvoke(so);
                }

            }
        }
    }

    /**
     * Same remote and local pattern as create, but no application exception is declared, so every
     * application exception id ends as UnexpectedException.
     */
    public javax.ejb.EJBMetaData getEJBMetaData() throws java.rmi.RemoteException {
        while (true) {
            if (!javax.rmi.CORBA.Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    // Attribute getters travel under the _get_ prefix in the Java-to-IDL mapping,
                    // here for the EJBMetaData property of EJBHome.
                    org.omg.CORBA.portable.OutputStream out = this._request("_get_EJBMetaData", true);
                    in = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(out);
                    // EJBMetaData is passed by value, so it is read with read_value rather than as
                    // an object reference.
                    javax.ejb.EJBMetaData $result = (javax.ejb.EJBMetaData)in.read_value((ejbMetaDataClass != null) ? ejbMetaDataClass : (ejbMetaDataClass = _RepositoryServicesHome_Stub.loadClass("javax.ejb.EJBMetaData")));
                    return $result;
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();

                    String _id = in.read_string();
                    throw new java.rmi.UnexpectedException(_id);
                } catch (org.omg.CORBA.portable.RemarshalException _rx) {
                    // retry the request
                } catch (org.omg.CORBA.SystemException ex) {
                    throw javax.rmi.CORBA.Util.mapSystemException(ex);
                } finally {
                    this._releaseReply(in);
                }

            } else {
                // Inherited EJBHome methods check the servant against EJBHome, the interface that
                // declares them, with the class cached in ejbHomeClass.
                org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("_get_EJBMetaData", (ejbHomeClass != null) ? ejbHomeClass : (ejbHomeClass = _RepositoryServicesHome_Stub.loadClass("javax.ejb.EJBHome")));
                if (so == null)                continue;
                try {
                    javax.ejb.EJBHome target = (javax.ejb.EJBHome)so.servant;
                    javax.ejb.EJBMetaData $result   = target.getEJBMetaData();
                    javax.ejb.EJBMetaData $result_copy = (javax.ejb.EJBMetaData)javax.rmi.CORBA.Util.copyObject($result, this._orb());
                    return $result_copy;
                } catch (java.lang.Throwable ex) {
                    java.lang.Throwable exCopy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex, this._orb());
                    throw javax.rmi.CORBA.Util.wrapException(exCopy);
                } finally {
                    this._servant_postinvoke(so);
                }

            }
        }
    }

    /**
     * Returns the handle for this home, following the same retry pattern as getEJBMetaData.
     */
    public javax.ejb.HomeHandle getHomeHandle() throws java.rmi.RemoteException {
        while (true) {
            if (!javax.rmi.CORBA.Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    org.omg.CORBA.portable.OutputStream out = this._request("_get_homeHandle", true);
                    in = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(out);
                    // HomeHandle is mapped as an abstract interface, so the reply may hold either
                    // an object reference or a value, and read_abstract_interface accepts both.
                    javax.ejb.HomeHandle $result = (javax.ejb.HomeHandle)in.read_abstract_interface((homeHandleClass != null) ? homeHandleClass : (homeHandleClass = _RepositoryServicesHome_Stub.loadClass("javax.ejb.HomeHandle")));
                    return $result;
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();

                    String _id = in.read_string();
                    throw new java.rmi.UnexpectedException(_id);
                } catch (org.omg.CORBA.portable.RemarshalException _rx) {
                    // retry the request
                } catch (org.omg.CORBA.SystemException ex) {
                    throw javax.rmi.CORBA.Util.mapSystemException(ex);
                } finally {
                    this._releaseReply(in);
                }

            } else {
                org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("_get_homeHandle", (ejbHomeClass != null) ? ejbHomeClass : (ejbHomeClass = _RepositoryServicesHome_Stub.loadClass("javax.ejb.EJBHome")));
                if (so == null)                continue;
                try {
                    javax.ejb.EJBHome target = (javax.ejb.EJBHome)so.servant;
                    javax.ejb.HomeHandle $result   = target.getHomeHandle();
                    javax.ejb.HomeHandle $result_copy = (javax.ejb.HomeHandle)javax.rmi.CORBA.Util.copyObject($result, this._orb());
                    return $result_copy;
                } catch (java.lang.Throwable ex) {
                    java.lang.Throwable exCopy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex, this._orb());
                    throw javax.rmi.CORBA.Util.wrapException(exCopy);
                } finally {
                    this._servant_postinvoke(so);
                }

            }
        }
    }

    /**
     * Removes an entity by primary key; RemoveException is the only application exception rethrown
     * as itself.
     */
    public void remove(java.lang.Object primaryKey) throws java.rmi.RemoteException, javax.ejb.RemoveException {
        while (true) {
            if (!javax.rmi.CORBA.Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    // Overloaded remove methods get operation names mangled with their parameter
                    // types so the server can tell them apart.
                    org.omg.CORBA.portable.OutputStream out = this._request("remove__java_lang_Object", true);
                    // A java.lang.Object parameter is sent as a CORBA any, carrying its type along
                    // with the value.
                    javax.rmi.CORBA.Util.writeAny(out, primaryKey);
                    // No result is read for a void operation; the stream returned by _invoke is
                    // not kept, so in stays null for the finally block.
                    this._invoke(out);
                    return;
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();

                    String _id = in.read_string();
                    if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                        throw (javax.ejb.RemoveException)in.read_value((removeExceptionClass != null) ? removeExceptionClass : (removeExceptionClass = _RepositoryServicesHome_Stub.loadClass("javax.ejb.RemoveException")));
                    } else {
                        throw new java.rmi.UnexpectedException(_id);
                    }
                } catch (org.omg.CORBA.portable.RemarshalException _rx) {
                    // retry the request
                } catch (org.omg.CORBA.SystemException ex) {
                    throw javax.rmi.CORBA.Util.mapSystemException(ex);
                } finally {
                    this._releaseReply(in);
                }

            } else {
                org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("remove__java_lang_Object", (ejbHomeClass != null) ? ejbHomeClass : (ejbHomeClass = _RepositoryServicesHome_Stub.loadClass("javax.ejb.EJBHome")));
                if (so == null)                continue;
                try {
                    // The key is copied before the servant sees it, so the server side cannot
                    // alter the caller's object.
                    java.lang.Object       primaryKey_copy = (java.lang.Object)javax.rmi.CORBA.Util.copyObject(primaryKey, this._orb());
                    javax.ejb.EJBHome      target       = (javax.ejb.EJBHome)so.servant;
                    target.remove(primaryKey_copy);
                    return;
                } catch (java.lang.Throwable ex) {
                    java.lang.Throwable exCopy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex, this._orb());
                    if (exCopy instanceof javax.ejb.RemoveException) {
                        throw (javax.ejb.RemoveException)exCopy;
                    } else {
                        throw javax.rmi.CORBA.Util.wrapException(exCopy);
                    }
                } finally {
                    this._servant_postinvoke(so);
                }

            }
        }
    }

    /**
     * Removes the object a Handle refers to; apart from the argument encoding and operation name
     * this matches the primary key overload.
     */
    public void remove(javax.ejb.Handle handle) throws java.rmi.RemoteException, javax.ejb.RemoveException {
        while (true) {
            if (!javax.rmi.CORBA.Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    org.omg.CORBA.portable.OutputStream out = this._request("remove__javax_ejb_Handle", true);
                    // Handle is an abstract interface type, so it is written with
                    // writeAbstractObject, which sends it as either a reference or a value.
                    javax.rmi.CORBA.Util.writeAbstractObject(out, handle);
                    this._invoke(out);
                    return;
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();

                    String _id = in.read_string();
                    if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                        throw (javax.ejb.RemoveException)in.read_value((removeExceptionClass != null) ? removeExceptionClass : (removeExceptionClass = _RepositoryServicesHome_Stub.loadClass("javax.ejb.RemoveException")));
                    } else {
                        throw new java.rmi.UnexpectedException(_id);
                    }
                } catch (org.omg.CORBA.portable.RemarshalException _rx) {
                    // retry the request
                } catch (org.omg.CORBA.SystemException ex) {
                    throw javax.rmi.CORBA.Util.mapSystemException(ex);
                } finally {
                    this._releaseReply(in);
                }

            } else {
                org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("remove__javax_ejb_Handle", (ejbHomeClass != null) ? ejbHomeClass : (ejbHomeClass = _RepositoryServicesHome_Stub.loadClass("javax.ejb.EJBHome")));
                if (so == null)                continue;
                try {
                    // The handle is copied for the same reason as the primary key in the other
                    // overload.
                    javax.ejb.Handle       handle_copy  = (javax.ejb.Handle)javax.rmi.CORBA.Util.copyObject(handle, this._orb());
                    javax.ejb.EJBHome      target       = (javax.ejb.EJBHome)so.servant;
                    target.remove(handle_copy);
                    return;
                } catch (java.lang.Throwable ex) {
                    java.lang.Throwable exCopy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex, this._orb());
                    if (exCopy instanceof javax.ejb.RemoveException) {
                        throw (javax.ejb.RemoveException)exCopy;
                    } else {
                        throw javax.rmi.CORBA.Util.wrapException(exCopy);
                    }
                } finally {
                    this._servant_postinvoke(so);
                }

            }
        }
    }

    /**
     * Class objects for unmarshalling and servant checks, each left null until a method first
     * needs it and then reused by every later call.
     */
    static java.lang.Class removeExceptionClass;
    static java.lang.Class ejbHomeClass;
    static java.lang.Class ejbMetaDataClass;
    static java.lang.Class homeHandleClass;
    static java.lang.Class repositoryServicesClass;
    static java.lang.Class createExceptionClass;
    static java.lang.Class repositoryServicesHomeClass;
}
