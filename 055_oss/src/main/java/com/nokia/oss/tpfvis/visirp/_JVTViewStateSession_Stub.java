/*
 * Client-side RMI-IIOP stub for the JVTViewStateSession remote interface, which also carries the
 * session operations it inherits and the EJBObject operations. Every business method first asks
 * Util.isLocal whether the target servant lives in this ORB. If it does not, the method marshals
 * its arguments into a CORBA request, invokes it and unmarshals the reply or a declared user
 * exception. If it does, the method obtains the servant through _servant_preinvoke, copies
 * arguments, results and exceptions to keep pass-by-value semantics, and must end with
 * _servant_postinvoke. Both paths share the static Class caches at the bottom, which are filled
 * lazily through loadClass.
 */
package com.nokia.oss.tpfvis.visirp;

import java.io.Serializable;
import java.rmi.UnexpectedException;

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Extends the javax.rmi.CORBA Stub base class, which supplies _request, _invoke, _releaseReply,
 * _servant_preinvoke, _servant_postinvoke and _orb, and implements the remote interface so callers
 * can use it directly as a JVTViewStateSession.
 */
public class _JVTViewStateSession_Stub extends Stub implements JVTViewStateSession {
    /**
     * Repository IDs this stub reports: the most derived interface first, then the interfaces it
     * inherits. The ORB uses them to decide whether an object reference can be narrowed to this
     * type.
     */
    private static final String _type_ids[] = { "RMI:com.nokia.oss.tpfvis.visirp.JVTViewStateSession:0000000000000000",
            "RMI:javax.oss.JVTSession:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000",
            "RMI:javax.oss.JVTSessionRemoteBusiness:0000000000000000" };

    /**
     * Returns a clone rather than the static array itself, so a caller that edits the returned
     * array cannot change the IDs seen by every other stub instance.
     */
    public String[] _ids() {
        return (String[]) _type_ids.clone();
    } // _ids ()

    /**
     * Reads the EJBHome of this bean, either over IIOP or from a colocated servant. Every other
     * method in the class follows the same two-branch pattern with different marshalling.
     */
    public javax.ejb.EJBHome getEJBHome()
            throws java.rmi.RemoteException {
        // Declared outside the try so the finally block can release whichever reply stream was
        // obtained, either the normal reply or the one carried by an ApplicationException. It
        // stays null if _invoke failed before returning.
        InputStream in = null;
        // Util.isLocal is true only when the reference is bound to a servant in this same ORB.
        // Only then can the in-process branch below skip marshalling.
        if (!Util.isLocal(this)) {
            try {
                try {
                    // An EJBObject accessor maps to an IDL attribute read, so the operation name
                    // is "_get_" followed by the property name with its first letter lowered:
                    // getEJBHome becomes "_get_EJBHome". The second argument, true, asks for a
                    // reply, because a result has to come back.
                    org.omg.CORBA.portable.OutputStream out = _request("_get_EJBHome", true);
                    in = (InputStream) _invoke(out);
                    // The home travels as a CORBA object reference, so read_Object is used instead
                    // of read_value. The Class argument tells the ORB which stub type to build.
                    // The Class is taken from the static cache, or loaded and stored there on
                    // first use.
                    return (javax.ejb.EJBHome) in.read_Object(
                            (ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome"))));
                } catch (ApplicationException ex) {
                    in = ex.getInputStream();
                    // A user-exception reply starts with the exception's repository ID string. It
                    // has to be read before anything else in the stream.
                    String _id = in.read_string();
                    // getEJBHome declares no application exceptions, so any ID that arrives is
                    // reported to the caller as an UnexpectedException whose message is that ID.
                    throw new UnexpectedException(_id);
                } catch (RemarshalException ex) {
                    // A RemarshalException means the ORB wants the request sent again, for example
                    // after the target location changed. The method calls itself from the top,
                    // which also re-checks Util.isLocal.
                    return getEJBHome();
                } finally {
                    // Runs on success, on either exception and after a retry, returning the reply
                    // buffer to the ORB. A null in, when no reply was received, is passed as is.
                    _releaseReply(in);
                } // end try/catch/finally
            } catch (SystemException ex) {
                // CORBA system exceptions are unchecked and do not appear in the interface.
                // Util.mapSystemException converts them to the RemoteException form the remote
                // interface declares, and the result is thrown.
                throw Util.mapSystemException(ex);
            }
        } else {
            // Asks the ORB for the servant, checking that it is an EJBObject, the interface that
            // declares getEJBHome. The ServantObject returned here has to be handed back through
            // _servant_postinvoke.
            ServantObject so = _servant_preinvoke("_get_EJBHome", javax.ejb.EJBObject.class);
            // A null ServantObject means a local call is not possible right now. Calling the
            // method again lets Util.isLocal choose the path afresh, normally the remote one.
            if (so == null) {
                return getEJBHome();
            } // end
            try {
                // Calls the servant directly as a plain Java method, with no marshalling.
                javax.ejb.EJBHome result = ((javax.ejb.EJBObject) so.servant).getEJBHome();
                // The result is copied through the stub's ORB so the caller never shares a live
                // object with the servant, matching what it would get from a real remote call.
                return (javax.ejb.EJBHome) Util.copyObject(result, _orb());
            } catch (Throwable ex) {
                // Exceptions are copied for the same reason as results: the caller gets its own
                // instance, not the servant's.
                Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                // getEJBHome declares no checked exceptions besides RemoteException, so every
                // copied Throwable goes through Util.wrapException. That call turns it into a
                // RemoteException, or the matching unchecked error, for the caller.
                throw Util.wrapException(exCopy);
            } finally {
                // Pairs with _servant_preinvoke and runs even when the servant threw. Without it
                // the ORB would not learn that the local call has finished.
                _servant_postinvoke(so);
            } // end try/catch/finally
        } // end
    } // getEJBHome()

    /**
     * Sends the event name as an argument, so the operation is called by its own name rather than
     * as an attribute. It can fail with OssIllegalArgumentException as well as RemoteException.
     */
    public javax.oss.EventPropertyDescriptor getEventDescriptor(String event)
            throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException {
        org.omg.CORBA_2_3.portable.InputStream in = null;
        if (!Util.isLocal(this)) {
            try {
                try {
                    // The cast to the CORBA_2_3 OutputStream is needed because write_value, which
                    // marshals a value type, exists only on that subclass.
                    OutputStream out = (OutputStream) _request("getEventDescriptor", true);
                    // The String argument is marshalled as an RMI value of type String, using the
                    // cached Class.
                    out.write_value(event,
                            (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))));
                    in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
                    // The descriptor comes back as a value type and is read with the cached
                    // EventPropertyDescriptor class, which is loaded on first use.
                    return (javax.oss.EventPropertyDescriptor) in
                            .read_value((eventPropertyDescriptorClass != null ? eventPropertyDescriptorClass
                                    : (eventPropertyDescriptorClass = loadClass("javax.oss.EventPropertyDescriptor"))));
                } catch (ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                    String _id = in.read_string();
                    // This ID is how the remote side labels an OssIllegalArgumentException. When
                    // it matches, the exception's state follows in the same stream and is read
                    // with read_value, then rethrown as the declared checked exception. Any other
                    // ID falls through to UnexpectedException.
                    if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                        throw (javax.oss.OssIllegalArgumentException) in
                                .read_value((ossIllegalArgumentExceptionClass != null ? ossIllegalArgumentExceptionClass
                                        : (ossIllegalArgumentExceptionClass = loadClass(
                                                "javax.oss.OssIllegalArgumentException"))));
                    } else {
                        // Any other repository ID is an exception the interface does not declare,
                        // so the caller gets an UnexpectedException whose message is that ID.
                        throw new UnexpectedException(_id);
                    } // end
                } catch (RemarshalException ex) {
                    // Resends with the same event name after the ORB requests remarshalling.
                    return getEventDescriptor(event);
                } finally {
                    _releaseReply(in);
                } // end try/catch/finally
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            // Expects JVTSessionRemoteBusiness here because that interface declares
            // getEventDescriptor, and the servant is cast to that type two lines below.
            ServantObject so = _servant_preinvoke("getEventDescriptor",
                    javax.oss.JVTSessionRemoteBusiness.class);
            if (so == null) {
                return getEventDescriptor(event);
            } // end
            try {
                // The String argument is passed to the servant without copying. A String is
                // immutable, so sharing it cannot leak changes in either direction.
                javax.oss.EventPropertyDescriptor result = ((javax.oss.JVTSessionRemoteBusiness) so.servant)
                        .getEventDescriptor(event);
                return (javax.oss.EventPropertyDescriptor) Util.copyObject(result, _orb());
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                // A copied OssIllegalArgumentException is rethrown unchanged because callers
                // declare it. Everything else is wrapped as in the other methods.
                if (exCopy instanceof javax.oss.OssIllegalArgumentException)
                    throw (javax.oss.OssIllegalArgumentException) exCopy;
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            } // end try/catch/finally
        } // end
    } // getEventDescriptor()

    /**
     * Reads the event-type names as the attribute "_get_eventTypes". There are no arguments, and
     * no application exceptions are declared.
     */
    public java.lang.String[] getEventTypes()
            throws java.rmi.RemoteException {
        org.omg.CORBA_2_3.portable.InputStream in = null;
        if (!Util.isLocal(this)) {
            try {
                try {
                    // Attribute naming: getEventTypes becomes "_get_eventTypes" once "get" is
                    // dropped and the E is lowered.
                    org.omg.CORBA.portable.OutputStream out = _request("_get_eventTypes", true);
                    in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
                    // A String[] is unmarshalled as a value whose Class is loaded by its JVM
                    // binary name "[Ljava.lang.String;". The same cached Class serves every
                    // String[] in this stub.
                    return (java.lang.String[]) in
                            .read_value((stringArrayClass != null ? stringArrayClass
                                    : (stringArrayClass = loadClass("[Ljava.lang.String;"))));
                } catch (ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                    String _id = in.read_string();
                    throw new UnexpectedException(_id);
                } catch (RemarshalException ex) {
                    return getEventTypes();
                } finally {
                    _releaseReply(in);
                } // end try/catch/finally
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            ServantObject so = _servant_preinvoke("_get_eventTypes", javax.oss.JVTSessionRemoteBusiness.class);
            if (so == null) {
                return getEventTypes();
            } // end
            try {
                java.lang.String[] result = ((javax.oss.JVTSessionRemoteBusiness) so.servant).getEventTypes();
                return (java.lang.String[]) Util.copyObject(result, _orb());
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            } // end try/catch/finally
        } // end
    } // getEventTypes()

    /**
     * Fetches the EJB Handle for this bean as the attribute "_get_handle". The Handle is declared
     * as an abstract interface.
     */
    public javax.ejb.Handle getHandle()
            throws java.rmi.RemoteException {
        org.omg.CORBA_2_3.portable.InputStream in = null;
        if (!Util.isLocal(this)) {
            try {
                try {
                    org.omg.CORBA.portable.OutputStream out = _request("_get_handle", true);
                    in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
                    // read_abstract_interface is used because a Handle may arrive either as an
                    // object reference or as a value. The ORB reads a discriminator from the
                    // stream and builds whichever form was sent.
                    return (javax.ejb.Handle) in.read_abstract_interface(
                            (handleClass != null ? handleClass : (handleClass = loadClass("javax.ejb.Handle"))));
                } catch (ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                    String _id = in.read_string();
                    throw new UnexpectedException(_id);
                } catch (RemarshalException ex) {
                    return getHandle();
                } finally {
                    _releaseReply(in);
                } // end try/catch/finally
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            ServantObject so = _servant_preinvoke("_get_handle", javax.ejb.EJBObject.class);
            if (so == null) {
                return getHandle();
            } // end
            try {
                javax.ejb.Handle result = ((javax.ejb.EJBObject) so.servant).getHandle();
                return (javax.ejb.Handle) Util.copyObject(result, _orb());
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            } // end try/catch/finally
        } // end
    } // getHandle()

    /**
     * Reads the managed-entity type names as the attribute "_get_managedEntityTypes". Apart from
     * the name, it follows the same steps as getEventTypes.
     */
    public java.lang.String[] getManagedEntityTypes()
            throws java.rmi.RemoteException {
        org.omg.CORBA_2_3.portable.InputStream in = null;
        if (!Util.isLocal(this)) {
            try {
                try {
                    org.omg.CORBA.portable.OutputStream out = _request("_get_managedEntityTypes", true);
                    in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
                    return (java.lang.String[]) in
                            .read_value((stringArrayClass != null ? stringArrayClass
                                    : (stringArrayClass = loadClass("[Ljava.lang.String;"))));
                } catch (ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                    String _id = in.read_string();
                    throw new UnexpectedException(_id);
                } catch (RemarshalException ex) {
                    return getManagedEntityTypes();
                } finally {
                    _releaseReply(in);
                } // end try/catch/finally
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            // Checked against JVTSessionRemoteBusiness, the interface that declares this accessor,
            // so the servant cast below matches the type the ORB verified.
            ServantObject so = _servant_preinvoke("_get_managedEntityTypes",
                    javax.oss.JVTSessionRemoteBusiness.class);
            if (so == null) {
                return getManagedEntityTypes();
            } // end
            try {
                java.lang.String[] result = ((javax.oss.JVTSessionRemoteBusiness) so.servant)
                        .getManagedEntityTypes();
                return (java.lang.String[]) Util.copyObject(result, _orb());
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            } // end try/catch/finally
        } // end
    } // getManagedEntityTypes()

    /**
     * Reads the named-query type names as the attribute "_get_namedQueryTypes".
     */
    public java.lang.String[] getNamedQueryTypes()
            throws java.rmi.RemoteException {
        org.omg.CORBA_2_3.portable.InputStream in = null;
        if (!Util.isLocal(this)) {
            try {
                try {
                    org.omg.CORBA.portable.OutputStream out = _request("_get_namedQueryTypes", true);
                    in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
                    return (java.lang.String[]) in
                            .read_value((stringArrayClass != null ? stringArrayClass
                                    : (stringArrayClass = loadClass("[Ljava.lang.String;"))));
                } catch (ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                    String _id = in.read_string();
                    throw new UnexpectedException(_id);
                } catch (RemarshalException ex) {
                    return getNamedQueryTypes();
                } finally {
                    _releaseReply(in);
                } // end try/catch/finally
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            // Unlike the neighbouring String[] getters, this one checks the servant against
            // JVTViewStateSession itself and casts it to that type below.
            ServantObject so = _servant_preinvoke("_get_namedQueryTypes",
                    com.nokia.oss.tpfvis.visirp.JVTViewStateSession.class);
            if (so == null) {
                return getNamedQueryTypes();
            } // end
            try {
                java.lang.String[] result = ((com.nokia.oss.tpfvis.visirp.JVTViewStateSession) so.servant)
                        .getNamedQueryTypes();
                return (java.lang.String[]) Util.copyObject(result, _orb());
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            } // end try/catch/finally
        } // end
    } // getNamedQueryTypes()

    /**
     * Reads the primary key, whose static type is Object, so the remote branch cannot name a Class
     * to read with.
     */
    public java.lang.Object getPrimaryKey()
            throws java.rmi.RemoteException {
        InputStream in = null;
        if (!Util.isLocal(this)) {
            try {
                try {
                    org.omg.CORBA.portable.OutputStream out = _request("_get_primaryKey", true);
                    in = (InputStream) _invoke(out);
                    // Util.readAny reads a self-describing any from the reply, so the key's actual
                    // type is recovered from the stream rather than from a Class argument.
                    return Util.readAny(in);
                } catch (ApplicationException ex) {
                    in = ex.getInputStream();
                    String _id = in.read_string();
                    throw new UnexpectedException(_id);
                } catch (RemarshalException ex) {
                    return getPrimaryKey();
                } finally {
                    _releaseReply(in);
                } // end try/catch/finally
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            ServantObject so = _servant_preinvoke("_get_primaryKey", javax.ejb.EJBObject.class);
            if (so == null) {
                return getPrimaryKey();
            } // end
            try {
                java.lang.Object result = ((javax.ejb.EJBObject) so.servant).getPrimaryKey();
                // The copied key is returned unchanged. The cast to Object only matches the
                // declared return type.
                return (java.lang.Object) Util.copyObject(result, _orb());
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            } // end try/catch/finally
        } // end
    } // getPrimaryKey()

    /**
     * Returns the states of the subviews below parentKey. The key goes out as a value, the states
     * come back as a ViewState[], and OssIllegalArgumentException is the declared failure.
     */
    public com.nokia.oss.tpfvis.visirp.ViewState[] getSubviewStatesByKey(
            com.nokia.oss.tpfvis.visirp.ViewKey parentKey)
            throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException {
        org.omg.CORBA_2_3.portable.InputStream in = null;
        if (!Util.isLocal(this)) {
            try {
                try {
                    OutputStream out = (OutputStream) _request("getSubviewStatesByKey", true);
                    // ViewKey is marshalled as a value with its cached Class, so the server
                    // receives a copy of the key, not a reference to it.
                    out.write_value(parentKey,
                            (viewKeyClass != null ? viewKeyClass : (viewKeyClass = loadClass("com.nokia.oss.tpfvis.visirp.ViewKey"))));
                    in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
                    // The reply is an array of values, read with the cached ViewState[] Class.
                    // That Class is loaded by its binary name the first time it is needed.
                    return (com.nokia.oss.tpfvis.visirp.ViewState[]) in
                            .read_value((viewStateArrayClass != null ? viewStateArrayClass
                                    : (viewStateArrayClass = loadClass("[Lcom.nokia.oss.tpfvis.visirp.ViewState;"))));
                } catch (ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                    String _id = in.read_string();
                    if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                        throw (javax.oss.OssIllegalArgumentException) in
                                .read_value((ossIllegalArgumentExceptionClass != null ? ossIllegalArgumentExceptionClass
                                        : (ossIllegalArgumentExceptionClass = loadClass(
                                                "javax.oss.OssIllegalArgumentException"))));
                    } else {
                        throw new UnexpectedException(_id);
                    } // end
                } catch (RemarshalException ex) {
                    return getSubviewStatesByKey(parentKey);
                } finally {
                    _releaseReply(in);
                } // end try/catch/finally
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            ServantObject so = _servant_preinvoke("getSubviewStatesByKey",
                    com.nokia.oss.tpfvis.visirp.JVTViewStateSession.class);
            if (so == null) {
                return getSubviewStatesByKey(parentKey);
            } // end
            try {
                // The argument is copied before the servant sees it. Anything the servant changes
                // in the key stays invisible to the caller, as it would over the wire.
                parentKey = (com.nokia.oss.tpfvis.visirp.ViewKey) Util.copyObject(parentKey, _orb());
                com.nokia.oss.tpfvis.visirp.ViewState[] result = ((com.nokia.oss.tpfvis.visirp.JVTViewStateSession) so.servant)
                        .getSubviewStatesByKey(parentKey);
                // The array result is copied too, so later changes by either side to the array or
                // its elements stay private.
                return (com.nokia.oss.tpfvis.visirp.ViewState[]) Util.copyObject(result, _orb());
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                if (exCopy instanceof javax.oss.OssIllegalArgumentException)
                    throw (javax.oss.OssIllegalArgumentException) exCopy;
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            } // end try/catch/finally
        } // end
    } // getSubviewStatesByKey()

    /**
     * Reads the list of optional operations the server supports, as the attribute
     * "_get_supportedOptionalOperations".
     */
    public java.lang.String[] getSupportedOptionalOperations()
            throws java.rmi.RemoteException {
        org.omg.CORBA_2_3.portable.InputStream in = null;
        if (!Util.isLocal(this)) {
            try {
                try {
                    org.omg.CORBA.portable.OutputStream out = _request("_get_supportedOptionalOperations", true);
                    in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
                    return (java.lang.String[]) in
                            .read_value((stringArrayClass != null ? stringArrayClass
                                    : (stringArrayClass = loadClass("[Ljava.lang.String;"))));
                } catch (ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                    String _id = in.read_string();
                    throw new UnexpectedException(_id);
                } catch (RemarshalException ex) {
                    return getSupportedOptionalOperations();
                } finally {
                    _releaseReply(in);
                } // end try/catch/finally
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            ServantObject so = _servant_preinvoke("_get_supportedOptionalOperations",
                    javax.oss.JVTSessionRemoteBusiness.class);
            if (so == null) {
                return getSupportedOptionalOperations();
            } // end
            try {
                java.lang.String[] result = ((javax.oss.JVTSessionRemoteBusiness) so.servant)
                        .getSupportedOptionalOperations();
                return (java.lang.String[]) Util.copyObject(result, _orb());
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            } // end try/catch/finally
        } // end
    } // getSupportedOptionalOperations()

    /**
     * Reads the update-procedure type names as the attribute "_get_updateProcedureTypes".
     */
    public java.lang.String[] getUpdateProcedureTypes()
            throws java.rmi.RemoteException {
        org.omg.CORBA_2_3.portable.InputStream in = null;
        if (!Util.isLocal(this)) {
            try {
                try {
                    org.omg.CORBA.portable.OutputStream out = _request("_get_updateProcedureTypes", true);
                    in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
                    return (java.lang.String[]) in
                            .read_value((stringArrayClass != null ? stringArrayClass
                                    : (stringArrayClass = loadClass("[Ljava.lang.String;"))));
                } catch (ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                    String _id = in.read_string();
                    throw new UnexpectedException(_id);
                } catch (RemarshalException ex) {
                    return getUpdateProcedureTypes();
                } finally {
                    _releaseReply(in);
                } // end try/catch/finally
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            ServantObject so = _servant_preinvoke("_get_updateProcedureTypes",
                    javax.oss.JVTSessionRemoteBusiness.class);
            if (so == null) {
                return getUpdateProcedureTypes();
            } // end
            try {
                java.lang.String[] result = ((javax.oss.JVTSessionRemoteBusiness) so.servant)
                        .getUpdateProcedureTypes();
                return (java.lang.String[]) Util.copyObject(result, _orb());
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            } // end try/catch/finally
        } // end
    } // getUpdateProcedureTypes()

    /**
     * Single-key lookup: sends one ViewKey value and reads back one ViewState value.
     * OssIllegalArgumentException is the only declared application exception.
     */
    public com.nokia.oss.tpfvis.visirp.ViewState getViewStateByKey(
            com.nokia.oss.tpfvis.visirp.ViewKey viewKey)
            throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException {
        org.omg.CORBA_2_3.portable.InputStream in = null;
        if (!Util.isLocal(this)) {
            try {
                try {
                    OutputStream out = (OutputStream) _request("getViewStateByKey", true);
                    out.write_value(viewKey,
                            (viewKeyClass != null ? viewKeyClass : (viewKeyClass = loadClass("com.nokia.oss.tpfvis.visirp.ViewKey"))));
                    in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
                    return (com.nokia.oss.tpfvis.visirp.ViewState) in
                            .read_value((viewStateClass != null ? viewStateClass
                                    : (viewStateClass = loadClass("com.nokia.oss.tpfvis.visirp.ViewState"))));
                } catch (ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                    String _id = in.read_string();
                    if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                        throw (javax.oss.OssIllegalArgumentException) in
                                .read_value((ossIllegalArgumentExceptionClass != null ? ossIllegalArgumentExceptionClass
                                        : (ossIllegalArgumentExceptionClass = loadClass(
                                                "javax.oss.OssIllegalArgumentException"))));
                    } else {
                        throw new UnexpectedException(_id);
                    } // end
                } catch (RemarshalException ex) {
                    return getViewStateByKey(viewKey);
                } finally {
                    _releaseReply(in);
                } // end try/catch/finally
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            ServantObject so = _servant_preinvoke("getViewStateByKey",
                    com.nokia.oss.tpfvis.visirp.JVTViewStateSession.class);
            if (so == null) {
                return getViewStateByKey(viewKey);
            } // end
            try {
                // The key is copied before the local call, keeping caller and servant from sharing
                // a mutable object.
                viewKey = (com.nokia.oss.tpfvis.visirp.ViewKey) Util.copyObject(viewKey, _orb());
                com.nokia.oss.tpfvis.visirp.ViewState result = ((com.nokia.oss.tpfvis.visirp.JVTViewStateSession) so.servant)
                        .getViewStateByKey(viewKey);
                return (com.nokia.oss.tpfvis.visirp.ViewState) Util.copyObject(result, _orb());
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                if (exCopy instanceof javax.oss.OssIllegalArgumentException)
                    throw (javax.oss.OssIllegalArgumentException) exCopy;
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            } // end try/catch/finally
        } // end
    } // getViewStateByKey()

    /**
     * Batch form of getViewStateByKey. It sends a ViewKey[] and reads back a ViewState[].
     */
    public com.nokia.oss.tpfvis.visirp.ViewState[] getViewStatesByKeys(
            com.nokia.oss.tpfvis.visirp.ViewKey[] viewKeys)
            throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException {
        org.omg.CORBA_2_3.portable.InputStream in = null;
        if (!Util.isLocal(this)) {
            try {
                try {
                    OutputStream out = (OutputStream) _request("getViewStatesByKeys", true);
                    // The array is passed through castArray because write_value takes a
                    // Serializable. It is written as a value of the cached ViewKey[] Class, named
                    // "[Lcom.nokia.oss.tpfvis.visirp.ViewKey;" in binary form.
                    out.write_value(castArray(viewKeys),
                            (viewKeyArrayClass != null ? viewKeyArrayClass
                                    : (viewKeyArrayClass = loadClass("[Lcom.nokia.oss.tpfvis.visirp.ViewKey;"))));
                    in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
                    return (com.nokia.oss.tpfvis.visirp.ViewState[]) in
                            .read_value((viewStateArrayClass != null ? viewStateArrayClass
                                    : (viewStateArrayClass = loadClass("[Lcom.nokia.oss.tpfvis.visirp.ViewState;"))));
                } catch (ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                    String _id = in.read_string();
                    if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                        throw (javax.oss.OssIllegalArgumentException) in
                                .read_value((ossIllegalArgumentExceptionClass != null ? ossIllegalArgumentExceptionClass
                                        : (ossIllegalArgumentExceptionClass = loadClass(
                                                "javax.oss.OssIllegalArgumentException"))));
                    } else {
                        throw new UnexpectedException(_id);
                    } // end
                } catch (RemarshalException ex) {
                    return getViewStatesByKeys(viewKeys);
                } finally {
                    _releaseReply(in);
                } // end try/catch/finally
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            ServantObject so = _servant_preinvoke("getViewStatesByKeys",
                    com.nokia.oss.tpfvis.visirp.JVTViewStateSession.class);
            if (so == null) {
                return getViewStatesByKeys(viewKeys);
            } // end
            try {
                // The whole array, together with the keys it holds, is copied before the servant
                // sees it.
                viewKeys = (com.nokia.oss.tpfvis.visirp.ViewKey[]) Util.copyObject(viewKeys, _orb());
                com.nokia.oss.tpfvis.visirp.ViewState[] result = ((com.nokia.oss.tpfvis.visirp.JVTViewStateSession) so.servant)
                        .getViewStatesByKeys(viewKeys);
                // The result array is copied on the way back, just as the arguments were on the
                // way in.
                return (com.nokia.oss.tpfvis.visirp.ViewState[]) Util.copyObject(result, _orb());
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                if (exCopy instanceof javax.oss.OssIllegalArgumentException)
                    throw (javax.oss.OssIllegalArgumentException) exCopy;
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            } // end try/catch/finally
        } // end
    } // getViewStatesByKeys()

    /**
     * Asks whether obj refers to the same bean as this stub. The argument is itself a remote
     * object, so it is not sent as a value.
     */
    public boolean isIdentical(javax.ejb.EJBObject obj)
            throws java.rmi.RemoteException {
        InputStream in = null;
        if (!Util.isLocal(this)) {
            try {
                try {
                    org.omg.CORBA.portable.OutputStream out = _request("isIdentical", true);
                    // Util.writeRemoteObject writes obj as an object reference, or exports it
                    // first if it is a local implementation. The server can then compare
                    // identities rather than compare copies.
                    Util.writeRemoteObject(out, obj);
                    in = (InputStream) _invoke(out);
                    // The answer is a primitive read straight from the reply, so no Class lookup
                    // is needed.
                    return in.read_boolean();
                } catch (ApplicationException ex) {
                    in = ex.getInputStream();
                    String _id = in.read_string();
                    throw new UnexpectedException(_id);
                } catch (RemarshalException ex) {
                    return isIdentical(obj);
                } finally {
                    _releaseReply(in);
                } // end try/catch/finally
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            ServantObject so = _servant_preinvoke("isIdentical", javax.ejb.EJBObject.class);
            if (so == null) {
                return isIdentical(obj);
            } // end
            try {
                // The argument is copied like any other. Its result needs no copy because a
                // boolean is a primitive.
                obj = (javax.ejb.EJBObject) Util.copyObject(obj, _orb());
                boolean result = ((javax.ejb.EJBObject) so.servant).isIdentical(obj);
                // Returned as is, since a primitive cannot be shared between caller and servant.
                return result;
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            } // end try/catch/finally
        } // end
    } // isIdentical()

    /**
     * Asks the server for a new ManagedEntityValue of the named type. The type name travels as a
     * String value, and an unknown name can come back as OssIllegalArgumentException.
     */
    public javax.oss.ManagedEntityValue makeManagedEntityValue(String typeName)
            throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException {
        org.omg.CORBA_2_3.portable.InputStream in = null;
        if (!Util.isLocal(this)) {
            try {
                try {
                    OutputStream out = (OutputStream) _request("makeManagedEntityValue", true);
                    out.write_value(typeName,
                            (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))));
                    in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
                    return (javax.oss.ManagedEntityValue) in
                            .read_value((managedEntityValueClass != null ? managedEntityValueClass
                                    : (managedEntityValueClass = loadClass("javax.oss.ManagedEntityValue"))));
                } catch (ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                    String _id = in.read_string();
                    if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                        throw (javax.oss.OssIllegalArgumentException) in
                                .read_value((ossIllegalArgumentExceptionClass != null ? ossIllegalArgumentExceptionClass
                                        : (ossIllegalArgumentExceptionClass = loadClass(
                                                "javax.oss.OssIllegalArgumentException"))));
                    } else {
                        throw new UnexpectedException(_id);
                    } // end
                } catch (RemarshalException ex) {
                    return makeManagedEntityValue(typeName);
                } finally {
                    _releaseReply(in);
                } // end try/catch/finally
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            ServantObject so = _servant_preinvoke("makeManagedEntityValue",
                    javax.oss.JVTSessionRemoteBusiness.class);
            if (so == null) {
                return makeManagedEntityValue(typeName);
            } // end
            try {
                // The String type name is not copied, since it is immutable. Only the value the
                // servant returns is copied below.
                javax.oss.ManagedEntityValue result = ((javax.oss.JVTSessionRemoteBusiness) so.servant)
                        .makeManagedEntityValue(typeName);
                return (javax.oss.ManagedEntityValue) Util.copyObject(result, _orb());
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                if (exCopy instanceof javax.oss.OssIllegalArgumentException)
                    throw (javax.oss.OssIllegalArgumentException) exCopy;
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            } // end try/catch/finally
        } // end
    } // makeManagedEntityValue()

    /**
     * Creates an empty NamedQueryValue for the given type name, which query and queryStates can
     * then take.
     */
    public javax.oss.NamedQueryValue makeNamedQueryValue(String typeName)
            throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException {
        org.omg.CORBA_2_3.portable.InputStream in = null;
        if (!Util.isLocal(this)) {
            try {
                try {
                    OutputStream out = (OutputStream) _request("makeNamedQueryValue", true);
                    out.write_value(typeName,
                            (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))));
                    in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
                    return (javax.oss.NamedQueryValue) in
                            .read_value((namedQueryValueClass != null ? namedQueryValueClass
                                    : (namedQueryValueClass = loadClass("javax.oss.NamedQueryValue"))));
                } catch (ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                    String _id = in.read_string();
                    if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                        throw (javax.oss.OssIllegalArgumentException) in
                                .read_value((ossIllegalArgumentExceptionClass != null ? ossIllegalArgumentExceptionClass
                                        : (ossIllegalArgumentExceptionClass = loadClass(
                                                "javax.oss.OssIllegalArgumentException"))));
                    } else {
                        throw new UnexpectedException(_id);
                    } // end
                } catch (RemarshalException ex) {
                    return makeNamedQueryValue(typeName);
                } finally {
                    _releaseReply(in);
                } // end try/catch/finally
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            // Unlike the other two factory methods, this one checks the servant against
            // JVTViewStateSession.
            ServantObject so = _servant_preinvoke("makeNamedQueryValue",
                    com.nokia.oss.tpfvis.visirp.JVTViewStateSession.class);
            if (so == null) {
                return makeNamedQueryValue(typeName);
            } // end
            try {
                javax.oss.NamedQueryValue result = ((com.nokia.oss.tpfvis.visirp.JVTViewStateSession) so.servant)
                        .makeNamedQueryValue(typeName);
                return (javax.oss.NamedQueryValue) Util.copyObject(result, _orb());
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                if (exCopy instanceof javax.oss.OssIllegalArgumentException)
                    throw (javax.oss.OssIllegalArgumentException) exCopy;
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            } // end try/catch/finally
        } // end
    } // makeNamedQueryValue()

    /**
     * Creates an UpdateProcedureValue for the given type name, for later use by update.
     */
    public javax.oss.UpdateProcedureValue makeUpdateProcedureValue(String typeName)
            throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException {
        org.omg.CORBA_2_3.portable.InputStream in = null;
        if (!Util.isLocal(this)) {
            try {
                try {
                    OutputStream out = (OutputStream) _request("makeUpdateProcedureValue", true);
                    out.write_value(typeName,
                            (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))));
                    in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
                    return (javax.oss.UpdateProcedureValue) in
                            .read_value((updateProcedureValueClass != null ? updateProcedureValueClass
                                    : (updateProcedureValueClass = loadClass("javax.oss.UpdateProcedureValue"))));
                } catch (ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                    String _id = in.read_string();
                    if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                        throw (javax.oss.OssIllegalArgumentException) in
                                .read_value((ossIllegalArgumentExceptionClass != null ? ossIllegalArgumentExceptionClass
                                        : (ossIllegalArgumentExceptionClass = loadClass(
                                                "javax.oss.OssIllegalArgumentException"))));
                    } else {
                        throw new UnexpectedException(_id);
                    } // end
                } catch (RemarshalException ex) {
                    return makeUpdateProcedureValue(typeName);
                } finally {
                    _releaseReply(in);
                } // end try/catch/finally
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            ServantObject so = _servant_preinvoke("makeUpdateProcedureValue",
                    javax.oss.JVTSessionRemoteBusiness.class);
            if (so == null) {
                return makeUpdateProcedureValue(typeName);
            } // end
            try {
                javax.oss.UpdateProcedureValue result = ((javax.oss.JVTSessionRemoteBusiness) so.servant)
                        .makeUpdateProcedureValue(typeName);
                return (javax.oss.UpdateProcedureValue) Util.copyObject(result, _orb());
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                if (exCopy instanceof javax.oss.OssIllegalArgumentException)
                    throw (javax.oss.OssIllegalArgumentException) exCopy;
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            } // end try/catch/finally
        } // end
    } // makeUpdateProcedureValue()

    /**
     * Runs a named query. The NamedQueryValue goes out as a value, and the response comes back as
     * an abstract interface.
     */
    public javax.oss.NamedQueryResponse query(
            javax.oss.NamedQueryValue queryValue)
            throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException {
        org.omg.CORBA_2_3.portable.InputStream in = null;
        if (!Util.isLocal(this)) {
            try {
                try {
                    OutputStream out = (OutputStream) _request("query", true);
                    out.write_value(queryValue,
                            (namedQueryValueClass != null ? namedQueryValueClass : (namedQueryValueClass = loadClass("javax.oss.NamedQueryValue"))));
                    in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
                    // NamedQueryResponse is read as an abstract interface, so the server may send
                    // either a value or a remote reference. The ORB decides from the stream which
                    // one arrived.
                    return (javax.oss.NamedQueryResponse) in
                            .read_abstract_interface((namedQueryResponseClass != null ? namedQueryResponseClass
                                    : (namedQueryResponseClass = loadClass("javax.oss.NamedQueryResponse"))));
                } catch (ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                    String _id = in.read_string();
                    if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                        throw (javax.oss.OssIllegalArgumentException) in
                                .read_value((ossIllegalArgumentExceptionClass != null ? ossIllegalArgumentExceptionClass
                                        : (ossIllegalArgumentExceptionClass = loadClass(
                                                "javax.oss.OssIllegalArgumentException"))));
                    } else {
                        throw new UnexpectedException(_id);
                    } // end
                } catch (RemarshalException ex) {
                    return query(queryValue);
                } finally {
                    _releaseReply(in);
                } // end try/catch/finally
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            ServantObject so = _servant_preinvoke("query", javax.oss.JVTSessionRemoteBusiness.class);
            if (so == null) {
                return query(queryValue);
            } // end
            try {
                // The query value is copied first, so if the servant fills in or changes the
                // query, the caller's instance is not touched.
                queryValue = (javax.oss.NamedQueryValue) Util.copyObject(queryValue, _orb());
                javax.oss.NamedQueryResponse result = ((javax.oss.JVTSessionRemoteBusiness) so.servant)
                        .query(queryValue);
                return (javax.oss.NamedQueryResponse) Util.copyObject(result, _orb());
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                if (exCopy instanceof javax.oss.OssIllegalArgumentException)
                    throw (javax.oss.OssIllegalArgumentException) exCopy;
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            } // end try/catch/finally
        } // end
    } // query(javax.oss.NamedQueryValue queryValue)

    /**
     * Runs a named query and asks only for the listed property names. It returns a
     * ViewStateIterator, which may be a remote reference or a value.
     */
    public com.nokia.oss.tpfvis.visirp.ViewStateIterator queryStates(
            javax.oss.NamedQueryValue queryValue,
            java.lang.String[] propertyNames)
            throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException {
        org.omg.CORBA_2_3.portable.InputStream in = null;
        if (!Util.isLocal(this)) {
            try {
                try {
                    OutputStream out = (OutputStream) _request("queryStates", true);
                    out.write_value(queryValue,
                            (namedQueryValueClass != null ? namedQueryValueClass
                                    : (namedQueryValueClass = loadClass("javax.oss.NamedQueryValue"))));
                    // The second argument, a String[], goes through castArray and is written as a
                    // value of the cached String[] Class, right after the query value.
                    out.write_value(castArray(propertyNames),
                            (stringArrayClass != null ? stringArrayClass
                                    : (stringArrayClass = loadClass("[Ljava.lang.String;"))));
                    in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
                    // The iterator is read as an abstract interface, which accepts either an
                    // object reference or a value.
                    return (com.nokia.oss.tpfvis.visirp.ViewStateIterator) in
                            .read_abstract_interface((viewStateIteratorClass != null ? viewStateIteratorClass
                                    : (viewStateIteratorClass = loadClass(
                                            "com.nokia.oss.tpfvis.visirp.ViewStateIterator"))));
                } catch (ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                    String _id = in.read_string();
                    if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                        throw (javax.oss.OssIllegalArgumentException) in
                                .read_value((ossIllegalArgumentExceptionClass != null ? ossIllegalArgumentExceptionClass
                                        : (ossIllegalArgumentExceptionClass = loadClass(
                                                "javax.oss.OssIllegalArgumentException"))));
                    } else {
                        throw new UnexpectedException(_id);
                    } // end
                } catch (RemarshalException ex) {
                    return queryStates(queryValue, propertyNames);
                } finally {
                    _releaseReply(in);
                } // end try/catch/finally
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            ServantObject so = _servant_preinvoke("queryStates",
                    com.nokia.oss.tpfvis.visirp.JVTViewStateSession.class);
            if (so == null) {
                return queryStates(queryValue, propertyNames);
            } // end
            try {
                // Both arguments are copied in one Util.copyObjects call rather than two
                // copyObject calls, so an object reachable from both arguments is copied as a
                // whole group. The copies are returned in the same order as the input array.
                Object tmpArray[] = Util.copyObjects(new Object[] { queryValue, propertyNames }, _orb());
                // Index 0 matches queryValue and index 1 matches propertyNames, following the
                // order of the array built above.
                queryValue = (javax.oss.NamedQueryValue) tmpArray[0];
                propertyNames = (java.lang.String[]) tmpArray[1];
                com.nokia.oss.tpfvis.visirp.ViewStateIterator result = ((com.nokia.oss.tpfvis.visirp.JVTViewStateSession) so.servant)
                        .queryStates(queryValue, propertyNames);
                return (com.nokia.oss.tpfvis.visirp.ViewStateIterator) Util.copyObject(result, _orb());
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                if (exCopy instanceof javax.oss.OssIllegalArgumentException)
                    throw (javax.oss.OssIllegalArgumentException) exCopy;
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            } // end try/catch/finally
        } // end
    } // queryStates(javax.oss.NamedQueryValue queryValue, java.lang.String[] propertyNames)

    /**
     * Removes the bean. It returns nothing, and a RemoveException comes back as the declared
     * application exception.
     */
    public void remove()
            throws java.rmi.RemoteException,
            javax.ejb.RemoveException {
        org.omg.CORBA_2_3.portable.InputStream in = null;
        if (!Util.isLocal(this)) {
            try {
                try {
                    org.omg.CORBA.portable.OutputStream out = _request("remove", true);
                    // The reply stream is not assigned, since there is nothing to read on success.
                    // The finally block then releases only an exception reply, when one was
                    // received.
                    _invoke(out);
                } catch (ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                    String _id = in.read_string();
                    // This ID identifies javax.ejb.RemoveException. Its state follows in the
                    // stream and is read with the cached RemoveException Class.
                    if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                        throw (javax.ejb.RemoveException) in
                                .read_value((removeExceptionClass != null ? removeExceptionClass
                                        : (removeExceptionClass = loadClass("javax.ejb.RemoveException"))));
                    } else {
                        throw new UnexpectedException(_id);
                    } // end
                } catch (RemarshalException ex) {
                    // Retries the whole removal after the ORB asks for remarshalling. There is no
                    // return value to pass back.
                    remove();
                } finally {
                    _releaseReply(in);
                } // end try/catch/finally
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            ServantObject so = _servant_preinvoke("remove", javax.ejb.EJBObject.class);
            if (so == null) {
                // Goes back through the top of the method so the path can be chosen again, then
                // returns, because the local servant is unavailable.
                remove();
                // Without this return, control would fall into the try block and dereference the
                // null ServantObject.
                return;
            } // end
            try {
                ((javax.ejb.EJBObject) so.servant).remove();
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                // RemoveException is declared by remove, so a copied instance is rethrown as is.
                // Anything else is wrapped.
                if (exCopy instanceof javax.ejb.RemoveException)
                    throw (javax.ejb.RemoveException) exCopy;
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            } // end try/catch/finally
        } // end
    } // remove()

    /**
     * Submits an update procedure. The UpdateProcedureValue is sent as a value, and an
     * UpdateProcedureResponse value comes back.
     */
    public javax.oss.UpdateProcedureResponse update(
            javax.oss.UpdateProcedureValue updateProcedureValue)
            throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException {
        org.omg.CORBA_2_3.portable.InputStream in = null;
        if (!Util.isLocal(this)) {
            try {
                try {
                    OutputStream out = (OutputStream) _request("update", true);
                    out.write_value(updateProcedureValue,
                            (updateProcedureValueClass != null ? updateProcedureValueClass
                                    : (updateProcedureValueClass = loadClass("javax.oss.UpdateProcedureValue"))));
                    in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
                    // The response is read as a concrete value type, unlike query's response,
                    // which is read as an abstract interface.
                    return (javax.oss.UpdateProcedureResponse) in
                            .read_value((updateProcedureResponseClass != null ? updateProcedureResponseClass
                                    : (updateProcedureResponseClass = loadClass("javax.oss.UpdateProcedureResponse"))));
                } catch (ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                    String _id = in.read_string();
                    if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                        throw (javax.oss.OssIllegalArgumentException) in
                                .read_value((ossIllegalArgumentExceptionClass != null ? ossIllegalArgumentExceptionClass
                                        : (ossIllegalArgumentExceptionClass = loadClass(
                                                "javax.oss.OssIllegalArgumentException"))));
                    } else {
                        throw new UnexpectedException(_id);
                    } // end
                } catch (RemarshalException ex) {
                    return update(updateProcedureValue);
                } finally {
                    _releaseReply(in);
                } // end try/catch/finally
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            ServantObject so = _servant_preinvoke("update", javax.oss.JVTSessionRemoteBusiness.class);
            if (so == null) {
                return update(updateProcedureValue);
            } // end
            try {
                // The argument is copied before the local call. The servant can then change it
                // freely without the caller seeing it.
                updateProcedureValue = (javax.oss.UpdateProcedureValue) Util.copyObject(updateProcedureValue, _orb());
                javax.oss.UpdateProcedureResponse result = ((javax.oss.JVTSessionRemoteBusiness) so.servant)
                        .update(updateProcedureValue);
                return (javax.oss.UpdateProcedureResponse) Util.copyObject(result, _orb());
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                if (exCopy instanceof javax.oss.OssIllegalArgumentException)
                    throw (javax.oss.OssIllegalArgumentException) exCopy;
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            } // end try/catch/finally
        } // end
    } // update()

    /**
     * Lazily filled Class caches shared by all stub instances. Each marshalling expression tests
     * its field for null, and on the first call stores the result of loadClass. They are static so
     * a class is looked up once per class loader, not once per call.
     */
    static Class ejbHomeClass;
    static Class removeExceptionClass;
    static Class handleClass;
    /**
     * Shared by every method that reads or writes a String[]: the four type-list getters,
     * getSupportedOptionalOperations and the propertyNames argument of queryStates.
     */
    static Class stringArrayClass;
    static Class stringClass;
    static Class eventPropertyDescriptorClass;
    static Class ossIllegalArgumentExceptionClass;
    static Class managedEntityValueClass;
    static Class updateProcedureValueClass;
    static Class updateProcedureResponseClass;
    static Class namedQueryValueClass;
    static Class namedQueryResponseClass;
    static Class viewKeyClass;
    /**
     * Used both by getSubviewStatesByKey and by getViewStatesByKeys to read their ViewState[]
     * replies.
     */
    static Class viewStateArrayClass;
    static Class viewStateClass;
    static Class viewKeyArrayClass;
    static Class viewStateIteratorClass;

    // Arrays are handed to write_value as Serializable values.
    private Serializable castArray(final Object obj) {
        // A plain cast: Java arrays implement Serializable, so this lets a typed array be passed
        // where write_value expects a Serializable. It does not change the array.
        return (Serializable) obj;
    }

    /**
     * Loads a class by name for the caches above. The name may be an array binary name, such as
     * "[Ljava.lang.String;" for String[].
     */
    static Class loadClass(String className) {
        try {
            // Uses the loader of this stub class, so the interface types have to be visible from
            // there.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError.
            // That lets the lazy loads sit inside expressions in methods that do not declare it,
            // and a missing class shows up as a linkage error at the first call.
            throw new NoClassDefFoundError(e.getMessage());
        }
    } // static loadClass()
}
