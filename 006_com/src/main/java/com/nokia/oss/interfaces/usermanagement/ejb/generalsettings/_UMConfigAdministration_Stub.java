/*
 * Client-side RMI-IIOP stub for the UMConfigAdministration remote interface: each business and
 * EJBObject method either sends a CORBA request to the remote object or, when the ORB reports the
 * target is in this JVM, calls that servant directly. On the remote path a method opens a request
 * by operation name, writes any arguments, invokes it, and unmarshals the reply. It turns user
 * exceptions into declared exceptions or UnexpectedException, and CORBA system exceptions into
 * RemoteException. On the local path it brackets the servant call with _servant_preinvoke and
 * _servant_postinvoke and copies arguments, results and thrown exceptions through the ORB, keeping
 * the by-value behaviour of a remote call. The static Class fields are a lazily filled cache
 * shared by all methods and instances.
 */
package com.nokia.oss.interfaces.usermanagement.ejb.generalsettings;

/**
 * Stub supplies the ORB delegate operations (_request, _invoke, _releaseReply, _servant_preinvoke,
 * _servant_postinvoke, _orb) that every method below goes through, so the stub must have its
 * delegate set before any method runs.
 */
public class _UMConfigAdministration_Stub extends javax.rmi.CORBA.Stub implements com.nokia.oss.interfaces.usermanagement.ejb.generalsettings.UMConfigAdministration
{
    /**
     * Repository ids of the remote interface and of EJBObject, which it extends; the ORB checks
     * type compatibility against these when the stub is narrowed.
     */
    private static final java.lang.String _type_ids[] = {
        "RMI:com.nokia.oss.interfaces.usermanagement.ejb.generalsettings.UMConfigAdministration:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000"
    };
    
    /**
     * Returns a clone so a caller cannot alter the shared static array that identifies the type
     * for every stub instance.
     */
    public java.lang.String[] _ids() { 
        return (java.lang.String[])_type_ids.clone();
    }
    
    /**
     * Resolves a class by name with Class.forName, which uses the loader that defined this stub
     * class; it is used only to fill the static Class caches the first time one is needed.
     */
    static java.lang.Class loadClass(java.lang.String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            // ClassNotFoundException is checked and the stub methods cannot declare it, so a
            // missing class surfaces as the unchecked NoClassDefFoundError carrying the same
            // message.
            throw new
                NoClassDefFoundError(e.getMessage());
        }
    }
    
    /**
     * Static Class caches, one per type that the methods marshal, unmarshal or check; each starts
     * null and is assigned by the inline ternary on first need, with no locking, so concurrent
     * first calls may each run loadClass and assign.
     */
    static java.lang.Class classPolicyConfigurationData;
    
    /**
     * Used only to unmarshal the declared exception in the reply of getPolicyConfigurationData.
     */
    static java.lang.Class classUMException;
    
    /**
     * Passed to _servant_preinvoke as the expected servant type on every local path.
     */
    static java.lang.Class classUMConfigAdministration;
    
    /**
     * Value type of the first argument of setPolicyConfigurationData when it is written to the
     * request.
     */
    static java.lang.Class classUserAuditProfileDTO;
    
    /**
     * Result value type read by the three methods that return a status object.
     */
    static java.lang.Class classUMStatusDTO;
    
    /**
     * Target type for narrowing the object reference read in getEJBHome.
     */
    static java.lang.Class classEJBHome;
    
    /**
     * Used only to unmarshal the declared exception of remove.
     */
    static java.lang.Class classRemoveException;
    
    /**
     * Runs this operation on the target and returns its status object. The body pattern here is
     * repeated by every method below, with only the operation name, the arguments and the way the
     * result is read changing: a remote or colocated branch, a retry on remarshal, and exception
     * mapping.
     */
    public com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO disablePasswordSyntaxCheckPolicyInAD() throws java.rmi.RemoteException {
            // isLocal is true when the ORB places the target in this JVM, which routes the call
            // through the servant branch instead of the wire.
            if (!javax.rmi.CORBA.Util.isLocal(this)) {
                try {
                    // Declared outside the inner try so the finally block can release whichever
                    // reply stream was obtained, from a normal reply or from an
                    // ApplicationException.
                    org.omg.CORBA_2_3.portable.InputStream $in = null;
                    try {
                        // The second argument true asks for a reply; the operation name must match
                        // the one the server dispatches on, so changing it here breaks the call.
                        org.omg.CORBA.portable.OutputStream $out = _request("disablePasswordSyntaxCheckPolicyInAD",true);
                        // _invoke sends the request and waits for the reply; a user exception
                        // raised on the server arrives as ApplicationException rather than as a
                        // return.
                        $in = (org.omg.CORBA_2_3.portable.InputStream)_invoke($out);
                        // The reply body is a UMStatusDTO value, read with its class so the ORB
                        // builds the right type.
                        return (com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO)$in.read_value(classUMStatusDTO != null ? classUMStatusDTO : (classUMStatusDTO = loadClass("com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO")));
                    } catch (org.omg.CORBA.portable.ApplicationException ex) {
                        // This stream is positioned at the repository id of the user exception the
                        // server raised.
                        $in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                        java.lang.String $_id = $in.read_string();
                        // This operation declares no application exception, so any id is
                        // unexpected and is reported by the id alone.
                        throw new java.rmi.UnexpectedException($_id);
                    } catch (org.omg.CORBA.portable.RemarshalException ex) {
                        // RemarshalException means the ORB wants the request sent again, for
                        // example after a location forward, so the whole method is called afresh.
                        return disablePasswordSyntaxCheckPolicyInAD();
                    } finally {
                        // Releases the reply stream in every outcome, including after an exception
                        // was read from it.
                        _releaseReply($in);
                    }
                } catch (org.omg.CORBA.SystemException ex) {
                    // CORBA system exceptions from any step, unmarshalling included, become the
                    // matching RemoteException subclass under the RMI-IIOP mapping.
                    throw javax.rmi.CORBA.Util.mapSystemException(ex);
                }
            } else {
                // Asks the ORB for the colocated servant, checking that it has the expected
                // interface type; the operation name is the same one used on the wire.
                org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("disablePasswordSyntaxCheckPolicyInAD", classUMConfigAdministration != null ? classUMConfigAdministration : (classUMConfigAdministration = loadClass("com.nokia.oss.interfaces.usermanagement.ejb.generalsettings.UMConfigAdministration")));
                // A null result means the servant cannot be used locally now, so the method
                // restarts and isLocal is checked again.
                if (so == null) {
                    return disablePasswordSyntaxCheckPolicyInAD();
                }
                try {
                    // The servant's result is copied through the ORB so the caller gets its own
                    // object, as it would after unmarshalling a remote reply.
                    return (com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO)javax.rmi.CORBA.Util.copyObject(((com.nokia.oss.interfaces.usermanagement.ejb.generalsettings.UMConfigAdministration)so.servant).disablePasswordSyntaxCheckPolicyInAD(), _orb());
                } catch (java.lang.Throwable ex) {
                    // A thrown exception is copied as well, so the caller does not hold the
                    // servant's instance.
                    java.lang.Throwable exCopy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
                    // wrapException converts the copied exception into the client-side form used
                    // for exceptions this method does not declare.
                    throw javax.rmi.CORBA.Util.wrapException(exCopy);
                } finally {
                    // Pairs with _servant_preinvoke on every exit, after a normal return or a
                    // throw, so the ORB can end its local dispatch.
                    _servant_postinvoke(so);
                }
            }
    }
    
    /**
     * Returns the bean's home; as an EJBObject attribute it travels under the operation name
     * _get_EJBHome in the IIOP mapping.
     */
    public javax.ejb.EJBHome getEJBHome() throws java.rmi.RemoteException {
            if (!javax.rmi.CORBA.Util.isLocal(this)) {
                try {
                    org.omg.CORBA.portable.InputStream $in = null;
                    try {
                        org.omg.CORBA.portable.OutputStream $out = _request("_get_EJBHome",true);
                        $in = _invoke($out);
                        // The reply holds an object reference, which must be narrowed rather than
                        // cast so that a stub of the right type is produced.
                        return (javax.ejb.EJBHome)javax.rmi.PortableRemoteObject.narrow($in.read_Object(), classEJBHome != null ? classEJBHome : (classEJBHome = loadClass("javax.ejb.EJBHome")));
                    } catch (org.omg.CORBA.portable.ApplicationException ex) {
                        $in = ex.getInputStream();
                        java.lang.String $_id = $in.read_string();
                        throw new java.rmi.UnexpectedException($_id);
                    } catch (org.omg.CORBA.portable.RemarshalException ex) {
                        return getEJBHome();
                    } finally {
                        _releaseReply($in);
                    }
                } catch (org.omg.CORBA.SystemException ex) {
                    throw javax.rmi.CORBA.Util.mapSystemException(ex);
                }
            } else {
                // Same local dispatch as above; the home reference is copied through the ORB like
                // any other result.
                org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("_get_EJBHome", classUMConfigAdministration != null ? classUMConfigAdministration : (classUMConfigAdministration = loadClass("com.nokia.oss.interfaces.usermanagement.ejb.generalsettings.UMConfigAdministration")));
                if (so == null) {
                    return getEJBHome();
                }
                try {
                    return (javax.ejb.EJBHome)javax.rmi.CORBA.Util.copyObject(((com.nokia.oss.interfaces.usermanagement.ejb.generalsettings.UMConfigAdministration)so.servant).getEJBHome(), _orb());
                } catch (java.lang.Throwable ex) {
                    java.lang.Throwable exCopy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
                    throw javax.rmi.CORBA.Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(so);
                }
            }
    }
    
    /**
     * Returns a handle to this bean under the attribute operation name _get_handle.
     */
    public javax.ejb.Handle getHandle() throws java.rmi.RemoteException {
            if (!javax.rmi.CORBA.Util.isLocal(this)) {
                try {
                    org.omg.CORBA_2_3.portable.InputStream $in = null;
                    try {
                        org.omg.CORBA.portable.OutputStream $out = _request("_get_handle",true);
                        $in = (org.omg.CORBA_2_3.portable.InputStream)_invoke($out);
                        // Handle is read as an abstract interface, so the reply may carry either
                        // an object reference or a value, and the stream decides which from its
                        // encoding.
                        return (javax.ejb.Handle)$in.read_abstract_interface();
                    } catch (org.omg.CORBA.portable.ApplicationException ex) {
                        $in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                        java.lang.String $_id = $in.read_string();
                        throw new java.rmi.UnexpectedException($_id);
                    } catch (org.omg.CORBA.portable.RemarshalException ex) {
                        return getHandle();
                    } finally {
                        _releaseReply($in);
                    }
                } catch (org.omg.CORBA.SystemException ex) {
                    throw javax.rmi.CORBA.Util.mapSystemException(ex);
                }
            } else {
                org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("_get_handle", classUMConfigAdministration != null ? classUMConfigAdministration : (classUMConfigAdministration = loadClass("com.nokia.oss.interfaces.usermanagement.ejb.generalsettings.UMConfigAdministration")));
                if (so == null) {
                    return getHandle();
                }
                try {
                    return (javax.ejb.Handle)javax.rmi.CORBA.Util.copyObject(((com.nokia.oss.interfaces.usermanagement.ejb.generalsettings.UMConfigAdministration)so.servant).getHandle(), _orb());
                } catch (java.lang.Throwable ex) {
                    java.lang.Throwable exCopy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
                    throw javax.rmi.CORBA.Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(so);
                }
            }
    }
    
    /**
     * Fetches the current policy configuration; it is the only business method here that declares
     * UMException, and both branches pass that exception to the caller unchanged.
     */
    public com.nokia.oss.interfaces.usermanagement.dtos.generalsettings.PolicyConfigurationData getPolicyConfigurationData() throws com.nokia.oss.interfaces.usermanagement.exceptions.UMException, java.rmi.RemoteException {
            if (!javax.rmi.CORBA.Util.isLocal(this)) {
                try {
                    org.omg.CORBA_2_3.portable.InputStream $in = null;
                    try {
                        org.omg.CORBA.portable.OutputStream $out = _request("getPolicyConfigurationData",true);
                        $in = (org.omg.CORBA_2_3.portable.InputStream)_invoke($out);
                        return (com.nokia.oss.interfaces.usermanagement.dtos.generalsettings.PolicyConfigurationData)$in.read_value(classPolicyConfigurationData != null ? classPolicyConfigurationData : (classPolicyConfigurationData = loadClass("com.nokia.oss.interfaces.usermanagement.dtos.generalsettings.PolicyConfigurationData")));
                    } catch (org.omg.CORBA.portable.ApplicationException ex) {
                        $in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                        java.lang.String $_id = $in.read_string();
                        // The repository id is compared exactly with the one for UMException; any
                        // other id becomes UnexpectedException.
                        if ($_id.equals("IDL:com/nokia/oss/interfaces/usermanagement/exceptions/UMEx:1.0")) {
                            // The exception object is the value that follows the id in the reply
                            // stream.
                            throw (com.nokia.oss.interfaces.usermanagement.exceptions.UMException)$in.read_value(classUMException != null ? classUMException : (classUMException = loadClass("com.nokia.oss.interfaces.usermanagement.exceptions.UMException")));
                        } else {
                            throw new java.rmi.UnexpectedException($_id);
                        }
                    } catch (org.omg.CORBA.portable.RemarshalException ex) {
                        return getPolicyConfigurationData();
                    } finally {
                        _releaseReply($in);
                    }
                } catch (org.omg.CORBA.SystemException ex) {
                    throw javax.rmi.CORBA.Util.mapSystemException(ex);
                }
            } else {
                org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("getPolicyConfigurationData", classUMConfigAdministration != null ? classUMConfigAdministration : (classUMConfigAdministration = loadClass("com.nokia.oss.interfaces.usermanagement.ejb.generalsettings.UMConfigAdministration")));
                if (so == null) {
                    return getPolicyConfigurationData();
                }
                try {
                    return (com.nokia.oss.interfaces.usermanagement.dtos.generalsettings.PolicyConfigurationData)javax.rmi.CORBA.Util.copyObject(((com.nokia.oss.interfaces.usermanagement.ejb.generalsettings.UMConfigAdministration)so.servant).getPolicyConfigurationData(), _orb());
                } catch (java.lang.Throwable ex) {
                    java.lang.Throwable exCopy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
                    // On the local path the declared exception is recognised by type on the copy
                    // and rethrown as is; anything else goes through wrapException.
                    if (exCopy instanceof com.nokia.oss.interfaces.usermanagement.exceptions.UMException)
                        throw (com.nokia.oss.interfaces.usermanagement.exceptions.UMException)exCopy;
                    throw javax.rmi.CORBA.Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(so);
                }
            }
    }
    
    /**
     * Returns the primary key, which may be of any type, so the reply is read as a CORBA any.
     */
    public java.lang.Object getPrimaryKey() throws java.rmi.RemoteException {
            if (!javax.rmi.CORBA.Util.isLocal(this)) {
                try {
                    org.omg.CORBA.portable.InputStream $in = null;
                    try {
                        org.omg.CORBA.portable.OutputStream $out = _request("_get_primaryKey",true);
                        $in = _invoke($out);
                        return (java.lang.Object)javax.rmi.CORBA.Util.readAny($in);
                    } catch (org.omg.CORBA.portable.ApplicationException ex) {
                        $in = ex.getInputStream();
                        java.lang.String $_id = $in.read_string();
                        throw new java.rmi.UnexpectedException($_id);
                    } catch (org.omg.CORBA.portable.RemarshalException ex) {
                        return getPrimaryKey();
                    } finally {
                        _releaseReply($in);
                    }
                } catch (org.omg.CORBA.SystemException ex) {
                    throw javax.rmi.CORBA.Util.mapSystemException(ex);
                }
            } else {
                org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("_get_primaryKey", classUMConfigAdministration != null ? classUMConfigAdministration : (classUMConfigAdministration = loadClass("com.nokia.oss.interfaces.usermanagement.ejb.generalsettings.UMConfigAdministration")));
                if (so == null) {
                    return getPrimaryKey();
                }
                try {
                    return (java.lang.Object)javax.rmi.CORBA.Util.copyObject(((com.nokia.oss.interfaces.usermanagement.ejb.generalsettings.UMConfigAdministration)so.servant).getPrimaryKey(), _orb());
                } catch (java.lang.Throwable ex) {
                    java.lang.Throwable exCopy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
                    throw javax.rmi.CORBA.Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(so);
                }
            }
    }
    
    /**
     * Asks the target whether the given EJBObject refers to the same bean.
     */
    public boolean isIdentical(javax.ejb.EJBObject object) throws java.rmi.RemoteException {
            if (!javax.rmi.CORBA.Util.isLocal(this)) {
                try {
                    org.omg.CORBA.portable.InputStream $in = null;
                    try {
                        org.omg.CORBA.portable.OutputStream $out = _request("isIdentical",true);
                        // The argument is written as a remote object reference, so the server
                        // receives a reference rather than a copy of state.
                        javax.rmi.CORBA.Util.writeRemoteObject($out, object);
                        $in = _invoke($out);
                        // The whole reply body is one boolean.
                        return $in.read_boolean();
                    } catch (org.omg.CORBA.portable.ApplicationException ex) {
                        $in = ex.getInputStream();
                        java.lang.String $_id = $in.read_string();
                        throw new java.rmi.UnexpectedException($_id);
                    } catch (org.omg.CORBA.portable.RemarshalException ex) {
                        return isIdentical(object);
                    } finally {
                        _releaseReply($in);
                    }
                } catch (org.omg.CORBA.SystemException ex) {
                    throw javax.rmi.CORBA.Util.mapSystemException(ex);
                }
            } else {
                org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("isIdentical", classUMConfigAdministration != null ? classUMConfigAdministration : (classUMConfigAdministration = loadClass("com.nokia.oss.interfaces.usermanagement.ejb.generalsettings.UMConfigAdministration")));
                if (so == null) {
                    return isIdentical(object);
                }
                try {
                    // The argument is copied before the servant sees it, matching what the servant
                    // would receive on the remote path.
                    javax.ejb.EJBObject objectCopy = (javax.ejb.EJBObject)javax.rmi.CORBA.Util.copyObject(object, _orb());
                    return ((com.nokia.oss.interfaces.usermanagement.ejb.generalsettings.UMConfigAdministration)so.servant).isIdentical(objectCopy);
                } catch (java.lang.Throwable ex) {
                    java.lang.Throwable exCopy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
                    throw javax.rmi.CORBA.Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(so);
                }
            }
    }
    
    /**
     * Removes the bean; there is no result, so the remote path reads the reply stream only when an
     * exception comes back.
     */
    public void remove() throws java.rmi.RemoteException,javax.ejb.RemoveException {
            if (!javax.rmi.CORBA.Util.isLocal(this)) {
                try {
                    org.omg.CORBA_2_3.portable.InputStream $in = null;
                    try {
                        org.omg.CORBA.portable.OutputStream $out = _request("remove",true);
                        // The reply stream is not kept, so $in stays null on success.
                        _invoke($out);
                    } catch (org.omg.CORBA.portable.ApplicationException ex) {
                        $in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                        java.lang.String $_id = $in.read_string();
                        // RemoveException is this operation's one declared user exception; its id
                        // is matched and the exception value is read from the stream.
                        if ($_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                            throw (javax.ejb.RemoveException)$in.read_value(classRemoveException != null ? classRemoveException : (classRemoveException = loadClass("javax.ejb.RemoveException")));
                        } else {
                            throw new java.rmi.UnexpectedException($_id);
                        }
                    } catch (org.omg.CORBA.portable.RemarshalException ex) {
                        // After a remarshal the call is repeated, and since the method is void it
                        // falls through once that call returns.
                        remove();
                    } finally {
                        _releaseReply($in);
                    }
                } catch (org.omg.CORBA.SystemException ex) {
                    throw javax.rmi.CORBA.Util.mapSystemException(ex);
                }
            } else {
                org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("remove", classUMConfigAdministration != null ? classUMConfigAdministration : (classUMConfigAdministration = loadClass("com.nokia.oss.interfaces.usermanagement.ejb.generalsettings.UMConfigAdministration")));
                if (so == null) {
                    // The method is void, so after the retry it must return explicitly to skip the
                    // servant call below.
                    remove();
                    return;
                }
                try {
                    ((com.nokia.oss.interfaces.usermanagement.ejb.generalsettings.UMConfigAdministration)so.servant).remove();
                } catch (java.lang.Throwable ex) {
                    java.lang.Throwable exCopy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
                    // The declared RemoveException is rethrown from the copy; all other throwables
                    // are wrapped.
                    if (exCopy instanceof javax.ejb.RemoveException)
                        throw (javax.ejb.RemoveException)exCopy;
                    throw javax.rmi.CORBA.Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(so);
                }
            }
    }
    
    /**
     * Sends an audit profile and a new policy configuration to the target and returns the server's
     * status.
     */
    public com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO setPolicyConfigurationData(com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserAuditProfileDTO dto, com.nokia.oss.interfaces.usermanagement.dtos.generalsettings.PolicyConfigurationData data) throws java.rmi.RemoteException {
            if (!javax.rmi.CORBA.Util.isLocal(this)) {
                try {
                    org.omg.CORBA_2_3.portable.InputStream $in = null;
                    try {
                        // Cast to the CORBA 2.3 stream because write_value for value types is
                        // defined there.
                        org.omg.CORBA_2_3.portable.OutputStream $out = (org.omg.CORBA_2_3.portable.OutputStream)_request("setPolicyConfigurationData",true);
                        // Arguments are written in declaration order, dto then data; the server
                        // reads them in the same order, so swapping these two lines would misread
                        // both values.
                        $out.write_value(dto,classUserAuditProfileDTO != null ? classUserAuditProfileDTO : (classUserAuditProfileDTO = loadClass("com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserAuditProfileDTO")));
                        $out.write_value(data,classPolicyConfigurationData != null ? classPolicyConfigurationData : (classPolicyConfigurationData = loadClass("com.nokia.oss.interfaces.usermanagement.dtos.generalsettings.PolicyConfigurationData")));
                        $in = (org.omg.CORBA_2_3.portable.InputStream)_invoke($out);
                        return (com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO)$in.read_value(classUMStatusDTO != null ? classUMStatusDTO : (classUMStatusDTO = loadClass("com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO")));
                    } catch (org.omg.CORBA.portable.ApplicationException ex) {
                        $in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                        java.lang.String $_id = $in.read_string();
                        throw new java.rmi.UnexpectedException($_id);
                    } catch (org.omg.CORBA.portable.RemarshalException ex) {
                        // The retry marshals the same two arguments again from the start.
                        return setPolicyConfigurationData(dto, data);
                    } finally {
                        _releaseReply($in);
                    }
                } catch (org.omg.CORBA.SystemException ex) {
                    throw javax.rmi.CORBA.Util.mapSystemException(ex);
                }
            } else {
                org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("setPolicyConfigurationData", classUMConfigAdministration != null ? classUMConfigAdministration : (classUMConfigAdministration = loadClass("com.nokia.oss.interfaces.usermanagement.ejb.generalsettings.UMConfigAdministration")));
                if (so == null) {
                    return setPolicyConfigurationData(dto, data);
                }
                try {
                    // Both arguments are copied in one call so that an object reachable from both
                    // dto and data stays shared between the copies, which two separate copyObject
                    // calls would not keep.
                    java.lang.Object[] copies = javax.rmi.CORBA.Util.copyObjects(new java.lang.Object[] {dto, data}, _orb());
                    // The copies come back in the order given: index 0 is dto and index 1 is data.
                    com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserAuditProfileDTO dtoCopy = (com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserAuditProfileDTO)copies[0];
                    com.nokia.oss.interfaces.usermanagement.dtos.generalsettings.PolicyConfigurationData dataCopy = (com.nokia.oss.interfaces.usermanagement.dtos.generalsettings.PolicyConfigurationData)copies[1];
                    return (com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO)javax.rmi.CORBA.Util.copyObject(((com.nokia.oss.interfaces.usermanagement.ejb.generalsettings.UMConfigAdministration)so.servant).setPolicyConfigurationData(dtoCopy, dataCopy), _orb());
                } catch (java.lang.Throwable ex) {
                    java.lang.Throwable exCopy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
                    throw javax.rmi.CORBA.Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(so);
                }
            }
    }
    
    /**
     * Runs the synchronization operation on the target and returns its status; it has the same
     * shape as disablePasswordSyntaxCheckPolicyInAD with a different operation name.
     */
    public com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO syncPolicyConfigurationDataInAD() throws java.rmi.RemoteException {
            if (!javax.rmi.CORBA.Util.isLocal(this)) {
                try {
                    org.omg.CORBA_2_3.portable.InputStream $in = null;
                    try {
                        org.omg.CORBA.portable.OutputStream $out = _request("syncPolicyConfigurationDataInAD",true);
                        $in = (org.omg.CORBA_2_3.portable.InputStream)_invoke($out);
                        return (com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO)$in.read_value(classUMStatusDTO != null ? classUMStatusDTO : (classUMStatusDTO = loadClass("com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO")));
                    } catch (org.omg.CORBA.portable.ApplicationException ex) {
                        $in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                        java.lang.String $_id = $in.read_string();
                        throw new java.rmi.UnexpectedException($_id);
                    } catch (org.omg.CORBA.portable.RemarshalException ex) {
                        return syncPolicyConfigurationDataInAD();
                    } finally {
                        _releaseReply($in);
                    }
                } catch (org.omg.CORBA.SystemException ex) {
                    throw javax.rmi.CORBA.Util.mapSystemException(ex);
                }
            } else {
                org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("syncPolicyConfigurationDataInAD", classUMConfigAdministration != null ? classUMConfigAdministration : (classUMConfigAdministration = loadClass("com.nokia.oss.interfaces.usermanagement.ejb.generalsettings.UMConfigAdministration")));
                if (so == null) {
                    return syncPolicyConfigurationDataInAD();
                }
                try {
                    // The status object from the local servant is copied, as in the other
                    // result-returning methods.
                    return (com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO)javax.rmi.CORBA.Util.copyObject(((com.nokia.oss.interfaces.usermanagement.ejb.generalsettings.UMConfigAdministration)so.servant).syncPolicyConfigurationDataInAD(), _orb());
                } catch (java.lang.Throwable ex) {
                    java.lang.Throwable exCopy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
                    throw javax.rmi.CORBA.Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(so);
                }
            }
    }
}
