/*
 * Acts as the caller-side proxy for the AdaptationDeploymentController remote bean. Each interface
 * method either encodes its arguments into an IIOP request and decodes the reply, or, when the
 * target servant runs in the same ORB, calls that servant directly on copies of the arguments.
 * Every method has the same two-branch shape, chosen by Util.isLocal. Both branches turn CORBA
 * failures into a RemoteException or into the method's declared checked exception. The static
 * Class fields form a shared lazy cache filled through loadClass, so a type name is normally
 * resolved once rather than on every call.
 */
package com.nokia.oss.interfaces.deploymentcontroller;

/**
 * Because the class extends javax.rmi.CORBA.Stub, _request, _invoke, _releaseReply,
 * _servant_preinvoke, _servant_postinvoke and _orb all work through the ORB delegate attached to
 * this instance, so a delegate must be connected before any method is called.
 */
public class _AdaptationDeploymentController_Stub
    extends javax.rmi.CORBA.Stub
    implements com.nokia.oss.interfaces.deploymentcontroller.AdaptationDeploymentController
{
    /**
     * Holds the repository IDs this stub reports, most-derived interface first and the inherited
     * EJBObject interface second. The ORB matches them against the target's type during narrowing
     * and _is_a checks, so each must keep the exact form of the interface it names.
     */
    private static final String[] _type_ids = { "RMI:com.nokia.oss.interfaces.deploymentcontroller.AdaptationDeploymentController:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000" };

    /**
     * Returns the shared static array itself, not a copy, so callers must treat the result as
     * read-only.
     */
    public String[] _ids() { return (String[]) _type_ids; }

    /**
     * Sends both arguments by value and waits for a reply that carries no result. A
     * DeploymentControllerException is the only checked exception that comes back to the caller as
     * itself; every other failure reaches the caller as a RemoteException or in the form
     * wrapException gives it.
     */
    public void executeDeployment(com.nokia.oss.interfaces.deploymentcontroller.DeploymentContext arg0, com.nokia.oss.interfaces.deploymentcontroller.AdaptationDeploymentInfo arg1) throws com.nokia.oss.interfaces.deploymentcontroller.DeploymentControllerException, java.rmi.RemoteException
    {
        // isLocal is true only when the delegate reports that the servant is in this process. The
        // remote branch goes through the wire encoding, and the local branch goes through
        // _servant_preinvoke.
        if (!javax.rmi.CORBA.Util.isLocal(this)) {
            try {
                // $in stays null unless an ApplicationException supplies a stream, because this
                // void call never keeps the result of _invoke. The finally block therefore
                // releases either null or that exception stream.
                org.omg.CORBA_2_3.portable.InputStream $in = null;
                try {
                    // Passing true asks for a response, so _invoke waits until the server replies
                    // or fails. The request is cast to the CORBA 2.3 stream because only that type
                    // offers write_value for value types.
                    org.omg.CORBA_2_3.portable.OutputStream $out = (org.omg.CORBA_2_3.portable.OutputStream) _request( "executeDeployment", true);
                    // Each argument is written as a value type under its declared class, taken
                    // from the static cache or loaded on first use. The write order must match the
                    // order in which the receiving side reads the parameters.
                    $out.write_value(arg0, (deploymentContextClass != null ? deploymentContextClass : (deploymentContextClass = loadClass("com.nokia.oss.interfaces.deploymentcontroller.DeploymentContext"))));
                    $out.write_value(arg1, (adaptationDeploymentInfoClass != null ? adaptationDeploymentInfoClass : (adaptationDeploymentInfoClass = loadClass("com.nokia.oss.interfaces.deploymentcontroller.AdaptationDeploymentInfo"))));
                    // _invoke throws ApplicationException for a user exception raised by the
                    // server, and RemarshalException when the request must be sent again. A normal
                    // reply needs no reading because the method returns void.
                    _invoke($out);
                } catch(org.omg.CORBA.portable.ApplicationException $ex) {
                    // The exception stream starts with the repository ID of the thrown exception,
                    // and that ID decides how the rest of the stream is read.
                    $in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream();
                    String _id = $in.read_string();
                    // Under the Java-to-IDL naming rule, an exception class whose name ends in
                    // Exception gets an ID ending in Ex, so this literal identifies
                    // DeploymentControllerException. An ID that matches nothing declared becomes
                    // an UnexpectedException whose message is that ID.
                    if (_id.equals("IDL:com/nokia/oss/interfaces/deploymentcontroller/DeploymentControllerEx:1.0")) {
                        // The remainder of the stream holds the exception's state as a value type,
                        // which is read back into a new DeploymentControllerException and thrown
                        // to the caller.
                        throw (com.nokia.oss.interfaces.deploymentcontroller.DeploymentControllerException) $in.read_value((deploymentControllerExceptionClass != null ? deploymentControllerExceptionClass : (deploymentControllerExceptionClass = loadClass("com.nokia.oss.interfaces.deploymentcontroller.DeploymentControllerException"))));
                    } else
                        throw new java.rmi.UnexpectedException(_id);
                } catch(org.omg.CORBA.portable.RemarshalException $rm) {
                    // The ORB asks for the whole request to be sent again, for example after a
                    // location forward, so the method restarts from the isLocal test by calling
                    // itself. Each repeated remarshal adds one stack frame.
                    executeDeployment(arg0,arg1);
                } finally {
                    // Runs on every exit, including the retry path, so the ORB can reclaim any
                    // reply stream this attempt obtained.
                    _releaseReply($in);
                }
            } catch(org.omg.CORBA.SystemException ex) {
                // Low-level CORBA failures, such as a lost connection or a missing object, are
                // converted by mapSystemException into their RemoteException form before they
                // reach the caller.
                throw javax.rmi.CORBA.Util.mapSystemException(ex);
            }
        } else {
            // _servant_preinvoke asks the delegate for the co-located servant, checked against the
            // remote interface class. It returns null when the servant cannot be called directly.
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("executeDeployment", (adaptationDeploymentControllerClass != null ? adaptationDeploymentControllerClass : (adaptationDeploymentControllerClass = loadClass("com.nokia.oss.interfaces.deploymentcontroller.AdaptationDeploymentController"))));
            // With no usable servant, the method calls itself again. That repeats the isLocal
            // test, which can then pick the remote branch.
            if (so == null) {
                this.executeDeployment(arg0, arg1);
                return;
            }
            try {
                // The arguments go through copyObjects together in one array, so an object shared
                // by both arguments stays shared in the copies. The servant never touches the
                // caller's own instances, which gives the same by-value behaviour as a remote
                // call.
                Object args[] = new Object[2];
                args[0] = arg0;
                args[1] = arg1;
                args = (Object[])javax.rmi.CORBA.Util.copyObjects(args,_orb());
                com.nokia.oss.interfaces.deploymentcontroller.DeploymentContext copy_arg0 = (com.nokia.oss.interfaces.deploymentcontroller.DeploymentContext) args[0];
                com.nokia.oss.interfaces.deploymentcontroller.AdaptationDeploymentInfo copy_arg1 = (com.nokia.oss.interfaces.deploymentcontroller.AdaptationDeploymentInfo) args[1];
                ((com.nokia.oss.interfaces.deploymentcontroller.AdaptationDeploymentController)so.servant).executeDeployment(copy_arg0, copy_arg1);
            } catch(Throwable ex) {
                // The thrown exception is copied too, so the caller gets a detached instance. A
                // copied DeploymentControllerException is rethrown as is; anything else goes
                // through wrapException, which yields the form the caller sees.
                Throwable exCopy = (Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
                if (exCopy instanceof com.nokia.oss.interfaces.deploymentcontroller.DeploymentControllerException) {
                    throw (com.nokia.oss.interfaces.deploymentcontroller.DeploymentControllerException)exCopy;
                }
                throw javax.rmi.CORBA.Util.wrapException(exCopy);
            } finally {
                // Always pairs with the preinvoke above, on success or failure, so the delegate
                // can end its local dispatch for this call.
                _servant_postinvoke(so);
            }
        }
    }
    /**
     * Lazily filled cache of Class objects, one for each type the stubs encode, decode or narrow.
     * The fields are static and unsynchronized, so concurrent first calls may each call loadClass,
     * which only repeats the same lookup.
     */
    static Class ejbHomeClass, adaptationDeploymentControllerClass, removeExceptionClass, deploymentContextClass, adaptationDeploymentInfoClass, mapClass, deploymentControllerExceptionClass;

    /**
     * Resolves a name with Class.forName through this class's loader. A missing class is rethrown
     * as NoClassDefFoundError, keeping only the original message, because none of the callers
     * declares ClassNotFoundException.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * Mirrors executeDeployment step by step under the operation name executeUndeployment, with
     * the same two value-type arguments, the same empty reply and the same single declared
     * exception ID.
     */
    public void executeUndeployment(com.nokia.oss.interfaces.deploymentcontroller.DeploymentContext arg0, com.nokia.oss.interfaces.deploymentcontroller.AdaptationDeploymentInfo arg1) throws com.nokia.oss.interfaces.deploymentcontroller.DeploymentControllerException, java.rmi.RemoteException
    {
        if (!javax.rmi.CORBA.Util.isLocal(this)) {
            try {
                // Stays null on a normal reply because the void call discards the result of
                // _invoke.
                org.omg.CORBA_2_3.portable.InputStream $in = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream $out = (org.omg.CORBA_2_3.portable.OutputStream) _request( "executeUndeployment", true);
                    // The write order, context first and then info, must match what the receiving
                    // operation reads.
                    $out.write_value(arg0, (deploymentContextClass != null ? deploymentContextClass : (deploymentContextClass = loadClass("com.nokia.oss.interfaces.deploymentcontroller.DeploymentContext"))));
                    $out.write_value(arg1, (adaptationDeploymentInfoClass != null ? adaptationDeploymentInfoClass : (adaptationDeploymentInfoClass = loadClass("com.nokia.oss.interfaces.deploymentcontroller.AdaptationDeploymentInfo"))));
                    _invoke($out);
                } catch(org.omg.CORBA.portable.ApplicationException $ex) {
                    $in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream();
                    String _id = $in.read_string();
                    if (_id.equals("IDL:com/nokia/oss/interfaces/deploymentcontroller/DeploymentControllerEx:1.0")) {
                        throw (com.nokia.oss.interfaces.deploymentcontroller.DeploymentControllerException) $in.read_value((deploymentControllerExceptionClass != null ? deploymentControllerExceptionClass : (deploymentControllerExceptionClass = loadClass("com.nokia.oss.interfaces.deploymentcontroller.DeploymentControllerException"))));
                    } else
                        throw new java.rmi.UnexpectedException(_id);
                } catch(org.omg.CORBA.portable.RemarshalException $rm) {
                    // A restart by recursion repeats the whole call, including the isLocal choice,
                    // so a retried call can end up on the local branch.
                    executeUndeployment(arg0,arg1);
                } finally {
                    _releaseReply($in);
                }
            } catch(org.omg.CORBA.SystemException ex) {
                throw javax.rmi.CORBA.Util.mapSystemException(ex);
            }
        } else {
            // The operation name given here must equal the servant method the local branch then
            // calls.
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("executeUndeployment", (adaptationDeploymentControllerClass != null ? adaptationDeploymentControllerClass : (adaptationDeploymentControllerClass = loadClass("com.nokia.oss.interfaces.deploymentcontroller.AdaptationDeploymentController"))));
            if (so == null) {
                this.executeUndeployment(arg0, arg1);
                return;
            }
            try {
                Object args[] = new Object[2];
                args[0] = arg0;
                args[1] = arg1;
                // The copies replace the originals before the servant call, so the servant cannot
                // change what the caller passed in.
                args = (Object[])javax.rmi.CORBA.Util.copyObjects(args,_orb());
                com.nokia.oss.interfaces.deploymentcontroller.DeploymentContext copy_arg0 = (com.nokia.oss.interfaces.deploymentcontroller.DeploymentContext) args[0];
                com.nokia.oss.interfaces.deploymentcontroller.AdaptationDeploymentInfo copy_arg1 = (com.nokia.oss.interfaces.deploymentcontroller.AdaptationDeploymentInfo) args[1];
                ((com.nokia.oss.interfaces.deploymentcontroller.AdaptationDeploymentController)so.servant).executeUndeployment(copy_arg0, copy_arg1);
            } catch(Throwable ex) {
                // As in executeDeployment, only DeploymentControllerException passes through
                // unchanged.
                Throwable exCopy = (Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
                if (exCopy instanceof com.nokia.oss.interfaces.deploymentcontroller.DeploymentControllerException) {
                    throw (com.nokia.oss.interfaces.deploymentcontroller.DeploymentControllerException)exCopy;
                }
                throw javax.rmi.CORBA.Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Reads the bean's home through the attribute accessor name _get_EJBHome, the Java-to-IDL form
     * for a getter. No arguments are written.
     */
    public javax.ejb.EJBHome getEJBHome() throws java.rmi.RemoteException
    {
        if (!javax.rmi.CORBA.Util.isLocal(this)) {
            try {
                org.omg.CORBA.portable.InputStream $in = null;
                try {
                    org.omg.CORBA.portable.OutputStream $out = _request( "_get_EJBHome", true);
                    $in = _invoke($out);
                    // The reply holds an object reference, which read_Object returns as a generic
                    // CORBA object. PortableRemoteObject.narrow then checks it against EJBHome and
                    // returns a reference of that type, throwing ClassCastException when it does
                    // not fit.
                    return (javax.ejb.EJBHome)javax.rmi.PortableRemoteObject.narrow($in.read_Object(), (ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome"))));
                } catch(org.omg.CORBA.portable.ApplicationException $ex) {
                    // This operation declares no user exception, so any ID read here becomes an
                    // UnexpectedException.
                    $in = $ex.getInputStream();
                    String _id = $in.read_string();
                    throw new java.rmi.UnexpectedException(_id);
                } catch(org.omg.CORBA.portable.RemarshalException $rm) {
                    // The result of the resent request is returned directly.
                    return getEJBHome();
                } finally {
                    _releaseReply($in);
                }
            } catch(org.omg.CORBA.SystemException ex) {
                throw javax.rmi.CORBA.Util.mapSystemException(ex);
            }
        } else {
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("_get_EJBHome", (adaptationDeploymentControllerClass != null ? adaptationDeploymentControllerClass : (adaptationDeploymentControllerClass = loadClass("com.nokia.oss.interfaces.deploymentcontroller.AdaptationDeploymentController"))));
            if (so == null) {
                return this.getEJBHome();
            }
            try {
                // The servant's result is passed through copyObject before return, so the caller
                // is not handed the servant's own EJBHome object.
                return (javax.ejb.EJBHome)javax.rmi.CORBA.Util.copyObject(((com.nokia.oss.interfaces.deploymentcontroller.AdaptationDeploymentController)so.servant).getEJBHome(),_orb());
            } catch(Throwable ex) {
                Throwable exCopy = (Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
                throw javax.rmi.CORBA.Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Fetches the bean's Handle through the accessor operation _get_handle. The reply needs the
     * CORBA 2.3 stream for abstract-interface reading.
     */
    public javax.ejb.Handle getHandle() throws java.rmi.RemoteException
    {
        if (!javax.rmi.CORBA.Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream $in = null;
                try {
                    org.omg.CORBA.portable.OutputStream $out = _request( "_get_handle", true);
                    $in = (org.omg.CORBA_2_3.portable.InputStream) _invoke($out);
                    // Handle is read as an abstract interface, whose encoding marks whether a
                    // value or an object reference follows, and the result is then cast to Handle.
                    return (javax.ejb.Handle)$in.read_abstract_interface();
                } catch(org.omg.CORBA.portable.ApplicationException $ex) {
                    $in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream();
                    String _id = $in.read_string();
                    throw new java.rmi.UnexpectedException(_id);
                } catch(org.omg.CORBA.portable.RemarshalException $rm) {
                    return getHandle();
                } finally {
                    _releaseReply($in);
                }
            } catch(org.omg.CORBA.SystemException ex) {
                throw javax.rmi.CORBA.Util.mapSystemException(ex);
            }
        } else {
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("_get_handle", (adaptationDeploymentControllerClass != null ? adaptationDeploymentControllerClass : (adaptationDeploymentControllerClass = loadClass("com.nokia.oss.interfaces.deploymentcontroller.AdaptationDeploymentController"))));
            if (so == null) {
                return this.getHandle();
            }
            try {
                // The local Handle goes through copyObject, keeping by-value behaviour for the
                // caller.
                return (javax.ejb.Handle)javax.rmi.CORBA.Util.copyObject(((com.nokia.oss.interfaces.deploymentcontroller.AdaptationDeploymentController)so.servant).getHandle(),_orb());
            } catch(Throwable ex) {
                Throwable exCopy = (Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
                throw javax.rmi.CORBA.Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Fetches the primary key through _get_primaryKey. Its declared type is plain Object, which
     * decides how the reply is decoded.
     */
    public Object getPrimaryKey() throws java.rmi.RemoteException
    {
        if (!javax.rmi.CORBA.Util.isLocal(this)) {
            try {
                org.omg.CORBA.portable.InputStream $in = null;
                try {
                    org.omg.CORBA.portable.OutputStream $out = _request( "_get_primaryKey", true);
                    $in = _invoke($out);
                    // An Object result travels as a CORBA any, and readAny decodes the type code
                    // and value into the matching Java object.
                    return (java.lang.Object)javax.rmi.CORBA.Util.readAny($in);
                } catch(org.omg.CORBA.portable.ApplicationException $ex) {
                    $in = $ex.getInputStream();
                    String _id = $in.read_string();
                    throw new java.rmi.UnexpectedException(_id);
                } catch(org.omg.CORBA.portable.RemarshalException $rm) {
                    return getPrimaryKey();
                } finally {
                    _releaseReply($in);
                }
            } catch(org.omg.CORBA.SystemException ex) {
                throw javax.rmi.CORBA.Util.mapSystemException(ex);
            }
        } else {
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("_get_primaryKey", (adaptationDeploymentControllerClass != null ? adaptationDeploymentControllerClass : (adaptationDeploymentControllerClass = loadClass("com.nokia.oss.interfaces.deploymentcontroller.AdaptationDeploymentController"))));
            if (so == null) {
                return this.getPrimaryKey();
            }
            try {
                // The servant's key goes through copyObject, so the caller cannot alter the
                // servant's key instance.
                return (java.lang.Object)javax.rmi.CORBA.Util.copyObject(((com.nokia.oss.interfaces.deploymentcontroller.AdaptationDeploymentController)so.servant).getPrimaryKey(),_orb());
            } catch(Throwable ex) {
                Throwable exCopy = (Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
                throw javax.rmi.CORBA.Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Asks whether the given EJBObject refers to the same bean as this one. The comparison runs on
     * the server or on the local servant, and the result is a single boolean.
     */
    public boolean isIdentical(javax.ejb.EJBObject arg0) throws java.rmi.RemoteException
    {
        if (!javax.rmi.CORBA.Util.isLocal(this)) {
            try {
                org.omg.CORBA.portable.InputStream $in = null;
                try {
                    org.omg.CORBA.portable.OutputStream $out = _request( "isIdentical", true);
                    // The argument is written as a remote object reference, not as a value, so the
                    // server receives a reference to compare.
                    javax.rmi.CORBA.Util.writeRemoteObject($out, arg0);
                    $in = _invoke($out);
                    // The reply body is only the boolean result.
                    return (boolean)$in.read_boolean();
                } catch(org.omg.CORBA.portable.ApplicationException $ex) {
                    $in = $ex.getInputStream();
                    String _id = $in.read_string();
                    throw new java.rmi.UnexpectedException(_id);
                } catch(org.omg.CORBA.portable.RemarshalException $rm) {
                    return isIdentical(arg0);
                } finally {
                    _releaseReply($in);
                }
            } catch(org.omg.CORBA.SystemException ex) {
                throw javax.rmi.CORBA.Util.mapSystemException(ex);
            }
        } else {
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("isIdentical", (adaptationDeploymentControllerClass != null ? adaptationDeploymentControllerClass : (adaptationDeploymentControllerClass = loadClass("com.nokia.oss.interfaces.deploymentcontroller.AdaptationDeploymentController"))));
            if (so == null) {
                return this.isIdentical(arg0);
            }
            try {
                // With a single argument, copyObject is used instead of the array form used
                // elsewhere.
                javax.ejb.EJBObject copy_arg0 = (javax.ejb.EJBObject) javax.rmi.CORBA.Util.copyObject(arg0, _orb());
                return (boolean)((com.nokia.oss.interfaces.deploymentcontroller.AdaptationDeploymentController)so.servant).isIdentical(copy_arg0);
            } catch(Throwable ex) {
                Throwable exCopy = (Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
                throw javax.rmi.CORBA.Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Uses the same argument handling as executeDeployment, but the reply carries a java.util.Map
     * value, which is returned.
     */
    public java.util.Map prepareDeployment(com.nokia.oss.interfaces.deploymentcontroller.DeploymentContext arg0, com.nokia.oss.interfaces.deploymentcontroller.AdaptationDeploymentInfo arg1) throws com.nokia.oss.interfaces.deploymentcontroller.DeploymentControllerException, java.rmi.RemoteException
    {
        if (!javax.rmi.CORBA.Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream $in = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream $out = (org.omg.CORBA_2_3.portable.OutputStream) _request( "prepareDeployment", true);
                    $out.write_value(arg0, (deploymentContextClass != null ? deploymentContextClass : (deploymentContextClass = loadClass("com.nokia.oss.interfaces.deploymentcontroller.DeploymentContext"))));
                    $out.write_value(arg1, (adaptationDeploymentInfoClass != null ? adaptationDeploymentInfoClass : (adaptationDeploymentInfoClass = loadClass("com.nokia.oss.interfaces.deploymentcontroller.AdaptationDeploymentInfo"))));
                    // Unlike the void operations, the result of _invoke is kept here because the
                    // reply has a body to read. The finally block releases this stream after the
                    // Map has been read.
                    $in = (org.omg.CORBA_2_3.portable.InputStream) _invoke($out);
                    // The Map is read as a value type against the Map interface, so the concrete
                    // map class comes from the type information in the stream.
                    return (java.util.Map)$in.read_value((mapClass != null ? mapClass : (mapClass = loadClass("java.util.Map"))));
                } catch(org.omg.CORBA.portable.ApplicationException $ex) {
                    $in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream();
                    String _id = $in.read_string();
                    if (_id.equals("IDL:com/nokia/oss/interfaces/deploymentcontroller/DeploymentControllerEx:1.0")) {
                        throw (com.nokia.oss.interfaces.deploymentcontroller.DeploymentControllerException) $in.read_value((deploymentControllerExceptionClass != null ? deploymentControllerExceptionClass : (deploymentControllerExceptionClass = loadClass("com.nokia.oss.interfaces.deploymentcontroller.DeploymentControllerException"))));
                    } else
                        throw new java.rmi.UnexpectedException(_id);
                } catch(org.omg.CORBA.portable.RemarshalException $rm) {
                    return prepareDeployment(arg0,arg1);
                } finally {
                    _releaseReply($in);
                }
            } catch(org.omg.CORBA.SystemException ex) {
                throw javax.rmi.CORBA.Util.mapSystemException(ex);
            }
        } else {
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("prepareDeployment", (adaptationDeploymentControllerClass != null ? adaptationDeploymentControllerClass : (adaptationDeploymentControllerClass = loadClass("com.nokia.oss.interfaces.deploymentcontroller.AdaptationDeploymentController"))));
            if (so == null) {
                return this.prepareDeployment(arg0, arg1);
            }
            try {
                Object args[] = new Object[2];
                args[0] = arg0;
                args[1] = arg1;
                args = (Object[])javax.rmi.CORBA.Util.copyObjects(args,_orb());
                com.nokia.oss.interfaces.deploymentcontroller.DeploymentContext copy_arg0 = (com.nokia.oss.interfaces.deploymentcontroller.DeploymentContext) args[0];
                com.nokia.oss.interfaces.deploymentcontroller.AdaptationDeploymentInfo copy_arg1 = (com.nokia.oss.interfaces.deploymentcontroller.AdaptationDeploymentInfo) args[1];
                // The servant's Map goes through copyObject before return, so the caller does not
                // receive the servant's own map instance.
                return (java.util.Map)javax.rmi.CORBA.Util.copyObject(((com.nokia.oss.interfaces.deploymentcontroller.AdaptationDeploymentController)so.servant).prepareDeployment(copy_arg0, copy_arg1),_orb());
            } catch(Throwable ex) {
                Throwable exCopy = (Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
                if (exCopy instanceof com.nokia.oss.interfaces.deploymentcontroller.DeploymentControllerException) {
                    throw (com.nokia.oss.interfaces.deploymentcontroller.DeploymentControllerException)exCopy;
                }
                throw javax.rmi.CORBA.Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Identical in shape to prepareDeployment under the operation name prepareUndeployment,
     * returning the Map read from the reply.
     */
    public java.util.Map prepareUndeployment(com.nokia.oss.interfaces.deploymentcontroller.DeploymentContext arg0, com.nokia.oss.interfaces.deploymentcontroller.AdaptationDeploymentInfo arg1) throws com.nokia.oss.interfaces.deploymentcontroller.DeploymentControllerException, java.rmi.RemoteException
    {
        if (!javax.rmi.CORBA.Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream $in = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream $out = (org.omg.CORBA_2_3.portable.OutputStream) _request( "prepareUndeployment", true);
                    $out.write_value(arg0, (deploymentContextClass != null ? deploymentContextClass : (deploymentContextClass = loadClass("com.nokia.oss.interfaces.deploymentcontroller.DeploymentContext"))));
                    $out.write_value(arg1, (adaptationDeploymentInfoClass != null ? adaptationDeploymentInfoClass : (adaptationDeploymentInfoClass = loadClass("com.nokia.oss.interfaces.deploymentcontroller.AdaptationDeploymentInfo"))));
                    $in = (org.omg.CORBA_2_3.portable.InputStream) _invoke($out);
                    // The concrete class of the returned map again comes from the value's type
                    // information, not from this cast.
                    return (java.util.Map)$in.read_value((mapClass != null ? mapClass : (mapClass = loadClass("java.util.Map"))));
                } catch(org.omg.CORBA.portable.ApplicationException $ex) {
                    $in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream();
                    String _id = $in.read_string();
                    if (_id.equals("IDL:com/nokia/oss/interfaces/deploymentcontroller/DeploymentControllerEx:1.0")) {
                        throw (com.nokia.oss.interfaces.deploymentcontroller.DeploymentControllerException) $in.read_value((deploymentControllerExceptionClass != null ? deploymentControllerExceptionClass : (deploymentControllerExceptionClass = loadClass("com.nokia.oss.interfaces.deploymentcontroller.DeploymentControllerException"))));
                    } else
                        throw new java.rmi.UnexpectedException(_id);
                } catch(org.omg.CORBA.portable.RemarshalException $rm) {
                    return prepareUndeployment(arg0,arg1);
                } finally {
                    _releaseReply($in);
                }
            } catch(org.omg.CORBA.SystemException ex) {
                throw javax.rmi.CORBA.Util.mapSystemException(ex);
            }
        } else {
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("prepareUndeployment", (adaptationDeploymentControllerClass != null ? adaptationDeploymentControllerClass : (adaptationDeploymentControllerClass = loadClass("com.nokia.oss.interfaces.deploymentcontroller.AdaptationDeploymentController"))));
            if (so == null) {
                return this.prepareUndeployment(arg0, arg1);
            }
            try {
                Object args[] = new Object[2];
                args[0] = arg0;
                args[1] = arg1;
                args = (Object[])javax.rmi.CORBA.Util.copyObjects(args,_orb());
                com.nokia.oss.interfaces.deploymentcontroller.DeploymentContext copy_arg0 = (com.nokia.oss.interfaces.deploymentcontroller.DeploymentContext) args[0];
                com.nokia.oss.interfaces.deploymentcontroller.AdaptationDeploymentInfo copy_arg1 = (com.nokia.oss.interfaces.deploymentcontroller.AdaptationDeploymentInfo) args[1];
                // Both the arguments and the returned Map are copies, so neither side shares
                // mutable state with the other.
                return (java.util.Map)javax.rmi.CORBA.Util.copyObject(((com.nokia.oss.interfaces.deploymentcontroller.AdaptationDeploymentController)so.servant).prepareUndeployment(copy_arg0, copy_arg1),_orb());
            } catch(Throwable ex) {
                Throwable exCopy = (Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
                if (exCopy instanceof com.nokia.oss.interfaces.deploymentcontroller.DeploymentControllerException) {
                    throw (com.nokia.oss.interfaces.deploymentcontroller.DeploymentControllerException)exCopy;
                }
                throw javax.rmi.CORBA.Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Removes the bean. It takes no arguments and returns nothing, and RemoveException is the only
     * checked exception it can report as itself.
     */
    public void remove() throws java.rmi.RemoteException, javax.ejb.RemoveException
    {
        if (!javax.rmi.CORBA.Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream $in = null;
                try {
                    // Nothing is written, so the plain OutputStream is enough. The CORBA 2.3 input
                    // type is needed only to read an exception value.
                    org.omg.CORBA.portable.OutputStream $out = _request( "remove", true);
                    _invoke($out);
                } catch(org.omg.CORBA.portable.ApplicationException $ex) {
                    $in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream();
                    String _id = $in.read_string();
                    // This is the ID of javax.ejb.RemoveException under the same Ex naming rule.
                    // Any other ID becomes an UnexpectedException.
                    if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                        throw (javax.ejb.RemoveException) $in.read_value((removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException"))));
                    } else
                        throw new java.rmi.UnexpectedException(_id);
                } catch(org.omg.CORBA.portable.RemarshalException $rm) {
                    // The retry repeats the removal request from the isLocal test.
                    remove();
                } finally {
                    _releaseReply($in);
                }
            } catch(org.omg.CORBA.SystemException ex) {
                throw javax.rmi.CORBA.Util.mapSystemException(ex);
            }
        } else {
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("remove", (adaptationDeploymentControllerClass != null ? adaptationDeploymentControllerClass : (adaptationDeploymentControllerClass = loadClass("com.nokia.oss.interfaces.deploymentcontroller.AdaptationDeploymentController"))));
            if (so == null) {
                this.remove();
                return;
            }
            // The local call has no arguments to copy, so only a thrown exception needs copying.
            try {
                ((com.nokia.oss.interfaces.deploymentcontroller.AdaptationDeploymentController)so.servant).remove();
            } catch(Throwable ex) {
                Throwable exCopy = (Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
                // A copied RemoveException is rethrown as is; every other throwable goes through
                // wrapException.
                if (exCopy instanceof javax.ejb.RemoveException) {
                    throw (javax.ejb.RemoveException)exCopy;
                }
                throw javax.rmi.CORBA.Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

}
