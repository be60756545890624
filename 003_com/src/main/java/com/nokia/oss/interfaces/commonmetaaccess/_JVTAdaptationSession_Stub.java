/*
 * Client-side RMI-IIOP stub that forwards every JVTAdaptationSession call either to a servant in
 * the same process or over CORBA to a remote object. Each business method takes the same path:
 * Util.isLocal picks the branch. The local branch borrows the servant with _servant_preinvoke,
 * copies arguments, results and exceptions through the ORB so callers get pass-by-value behaviour,
 * and gives the servant back with _servant_postinvoke. The remote branch marshals arguments with
 * _request, sends them with _invoke, unmarshals the reply or a declared exception, and starts over
 * on RemarshalException. Static Class fields, filled lazily and shared by all methods, feed the
 * marshalling calls, and rethrow passes failures on unchanged.
 */
package com.nokia.oss.interfaces.commonmetaaccess;

import com.nokia.oss.interfaces.commonapi.AdaptationKey;
import com.nokia.oss.interfaces.commonapi.AdaptationValue;
import com.nokia.oss.interfaces.commonapi.AdaptationValueIterator;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.RemoveException;
import javax.oss.EventPropertyDescriptor;
import javax.oss.ManagedEntityValue;
import javax.oss.NamedQueryResponse;
import javax.oss.NamedQueryValue;
import javax.oss.OssIllegalArgumentException;
import javax.oss.UpdateProcedureResponse;
import javax.oss.UpdateProcedureValue;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Extends javax.rmi.CORBA.Stub, which supplies the ORB plumbing used throughout (_request,
 * _invoke, _releaseReply, _servant_preinvoke, _servant_postinvoke, _orb), and implements
 * JVTAdaptationSession so the stub can be used wherever that interface is expected.
 */
public class _JVTAdaptationSession_Stub extends Stub implements JVTAdaptationSession {

    /**
     * Repository IDs that the ORB reports for this stub through _ids, the first naming
     * JVTAdaptationSession itself. Type checks such as narrowing compare against these exact
     * strings, so renaming an interface without updating its entry here breaks those checks.
     */
    private static final String _type_ids[] = { "RMI:com.nokia.oss.interfaces.commonmetaaccess.JVTAdaptationSession:0000000000000000",
          "RMI:javax.oss.JVTSession:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000"
    };


    /**
     * Required by the ObjectImpl contract; answers with the static _type_ids array itself rather
     * than a copy.
     */
    public String[] _ids() { return _type_ids; }



/**
 * Widens a String[] to Serializable so it fits the write_value(Serializable, Class) signature;
 * Java arrays implement Serializable, so the cast cannot fail for a String[] argument.
 */
private Serializable cast_array(Object obj) {
        return (Serializable) obj;
	}

    /**
     * Resolves a class by name through Class.forName and turns a missing class into
     * NoClassDefFoundError, which is unchecked, so the lazy field initialisers inside the methods
     * can call it inline without declaring ClassNotFoundException.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Only the message of the ClassNotFoundException is carried into the error.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Class objects for the marshalled types. Each is filled on first use by the expression field
     * != null ? field : (field = loadClass(name)) inside the methods and reused afterwards; being
     * static, they are shared by every stub instance.
     */
    static Class ejbHomeClass;
    /**
     * Passed to every _servant_preinvoke call as the expected type of the colocated servant, which
     * the local branch then casts so.servant to.
     */
    static Class jvtAdaptationSessionClass;
    static Class removeExceptionClass;
    /**
     * Class.forName needs the JVM descriptor form [Ljava.lang.String; for an array of String, so
     * that is the name given to loadClass wherever this field is filled.
     */
    static Class stringArrayClass;
    static Class stringClass;
    static Class eventPropertyDescriptorClass;
    static Class ossIllegalArgumentExceptionClass;
    static Class managedEntityValueClass;
    static Class updateProcedureValueClass;
    static Class updateProcedureResponseClass;
    static Class namedQueryValueClass;
    static Class adaptationValueClass;
    static Class adaptationKeyClass;
    static Class objectNotFoundExceptionClass;
    /**
     * Used both to write and to read lists, so java.util.List is the declared wire type for
     * getLatestAdaptationReleases and getSortedAdaptationReleases alike.
     */
    static Class listClass;

    // implementation of getAdaptationByKey
    public AdaptationValue getAdaptationByKey(AdaptationKey adaptationKey, String[] paramSets)
            throws ObjectNotFoundException, OssIllegalArgumentException, RemoteException
    {
        // The outer try routes every failure, checked or not, through rethrow, which throws the
        // same object again, so declared exceptions raised in either branch reach the caller with
        // their own type.
        try {
            // Util.isLocal reports whether this stub refers to an object in the same process; if
            // so, the call goes to the servant object directly and no request is marshalled.
            if (Util.isLocal(this)) {
                // The returned ServantObject is held until _servant_postinvoke in the finally
                // below, which every exit of the inner try reaches.
                ServantObject so = _servant_preinvoke("getAdaptationByKey", (jvtAdaptationSessionClass != null) ? jvtAdaptationSessionClass : (jvtAdaptationSessionClass = loadClass("com.nokia.oss.interfaces.commonmetaaccess.JVTAdaptationSession")));

                // A null result means the ORB will not hand out the servant for this call, so the
                // method starts over from the top; Util.isLocal is consulted again and may now
                // send the call down the remote branch.
                if (so == null)
                    return getAdaptationByKey(adaptationKey, paramSets);

                try {
                    // Both arguments are copied in one Util.copyObjects call rather than one at a
                    // time, so if the same object were passed twice the servant would still see
                    // one shared instance, as it would after real marshalling, while the caller's
                    // originals stay untouched.
                    Object _arguments[] = new Object[2];
                    _arguments[0] = adaptationKey;
                    _arguments[1] = paramSets;
                    _arguments =
                       (Object[]) Util.copyObjects(_arguments, _orb());
                    // From here on the parameters refer to the copies, and only the copies are
                    // given to the servant.
                    adaptationKey = (AdaptationKey) _arguments[0];
                    paramSets = (java.lang.String[]) _arguments[1];
                    // The cast of so.servant to JVTAdaptationSession matches the class passed to
                    // _servant_preinvoke above.
                    AdaptationValue _jvtresult = ((JVTAdaptationSession)so.servant).getAdaptationByKey(adaptationKey, paramSets);

                    // The result is copied as well, so later changes the servant makes to its own
                    // AdaptationValue do not show through to the caller, and changes by the caller
                    // do not reach the servant.
                    return (AdaptationValue) Util.copyObject(_jvtresult, _orb());
                } catch (Throwable ex) {
                    // Exceptions are values too and are copied before being rethrown, so the
                    // caller never holds the servant's own exception instance.
                    Throwable _exception = (Throwable)Util.copyObject(ex, _orb());

                    // The two declared checked exceptions are rethrown with their own type: an
                    // OssIllegalArgumentException raised by the servant arrives at the caller as
                    // an OssIllegalArgumentException, not wrapped.
                    if (_exception instanceof javax.ejb.ObjectNotFoundException)
                        throw (javax.ejb.ObjectNotFoundException)_exception;
                    if (_exception instanceof javax.oss.OssIllegalArgumentException)
                        throw (javax.oss.OssIllegalArgumentException)_exception;

                    // Any undeclared throwable goes through Util.wrapException, which returns the
                    // corresponding client-side exception, and that is what gets thrown.
                    throw Util.wrapException(_exception);
                } finally {
                    // Runs on every exit of the try, including the return and all throws above, so
                    // the servant obtained by _servant_preinvoke is always given back.
                    _servant_postinvoke(so);
                }
            }
            // Remote branch: marshal, invoke, unmarshal. A CORBA SystemException from any of these
            // steps is caught at the end of this block and mapped to an RMI exception.
            try {
                // The second argument true asks for a reply, which this two-way call needs for its
                // result. The cast to the CORBA 2.3 stream is required because write_value with a
                // Class argument exists only on that subtype.
                org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("getAdaptationByKey", true);
                // Arguments are written in declaration order, key first and then paramSets, and
                // must be read in that same order on the receiving side. The Class argument names
                // the declared type the value is encoded against.
                _out.write_value(adaptationKey, (adaptationKeyClass != null) ? adaptationKeyClass : (adaptationKeyClass = loadClass("com.nokia.oss.interfaces.commonapi.AdaptationKey")));
                // The String[] goes out as a value type, widened through cast_array to fit the
                // write_value signature.
                _out.write_value(cast_array(paramSets), (stringArrayClass != null) ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")));
                // Declared null before the try so the finally can hand it to _releaseReply on any
                // path, including when _invoke throws before a reply stream exists.
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    // _invoke sends the request and waits for the reply. A normal reply comes back
                    // as the stream positioned at the result, a user exception as
                    // ApplicationException, and a request the ORB wants sent again as
                    // RemarshalException.
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                    // The result is unmarshalled as an AdaptationValue value type, the same
                    // declared type used by getAdaptationsByTemplate's template and
                    // makeAdaptationValue's result.
                    AdaptationValue _result = (com.nokia.oss.interfaces.commonapi.AdaptationValue)_in.read_value((adaptationValueClass != null) ? adaptationValueClass : (adaptationValueClass = loadClass("com.nokia.oss.interfaces.commonapi.AdaptationValue")));
                    return _result;
                } catch (ApplicationException _exception) {
                    // The stream of an exception reply starts with the repository ID of the thrown
                    // exception, followed by its marshalled state.
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_exception.getInputStream();
                    // The ID is read first, because it decides which Java type the rest of the
                    // stream is unmarshalled as.
                    String _exception_id = _in.read_string();
                    // IDs follow the Java-to-IDL naming, where the Exception suffix becomes Ex:
                    // ObjectNotFoundException travels as IDL:javax/ejb/ObjectNotFoundEx:1.0. A
                    // match reads the exception body as a value and throws it.
                    if(_exception_id.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0"))
                        throw (javax.ejb.ObjectNotFoundException)_in.read_value((objectNotFoundExceptionClass != null) ? objectNotFoundExceptionClass : (objectNotFoundExceptionClass = loadClass("javax.ejb.ObjectNotFoundException")));
                    // Only the two declared IDs are recognised. Any other ID, for example that of
                    // a RemoveException, becomes an UnexpectedException whose message is the ID
                    // itself.
                    if(_exception_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (javax.oss.OssIllegalArgumentException)_in.read_value((ossIllegalArgumentExceptionClass != null) ? ossIllegalArgumentExceptionClass : (ossIllegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")));
                    else
                        throw new UnexpectedException(_exception_id);
                } catch (RemarshalException _exception) {
                    // RemarshalException means the ORB wants the request sent again, as after a
                    // location forward, so the whole method runs again with the same arguments,
                    // which are re-marshalled from scratch.
                    return getAdaptationByKey(adaptationKey, paramSets);
                } finally {
                    // Hands the reply stream back to the ORB on every path out of the inner try.
                    _releaseReply(_in);
                }
            } catch (SystemException ex) {
                // Util.mapSystemException converts the CORBA SystemException into the
                // corresponding java.rmi exception, so callers see RMI failures rather than CORBA
                // ones.
                throw Util.mapSystemException(ex);
            }
        } catch (Throwable th) {
                // Whatever was thrown, whether a declared exception, a mapped system exception or
                // an UnexpectedException, is thrown again as the same object. The throw keyword
                // only satisfies the compiler, since rethrow never returns.
                throw rethrow(th);
        }
    }

    // implementation of getAdaptationsByTemplate
    public AdaptationValueIterator getAdaptationsByTemplate(AdaptationValue adaptationTemplate, String[] paramSets)
            throws ObjectNotFoundException, OssIllegalArgumentException, RemoteException
    {
        try {
            if (Util.isLocal(this)) {
                ServantObject so = _servant_preinvoke("getAdaptationsByTemplate", (jvtAdaptationSessionClass != null) ? jvtAdaptationSessionClass : (jvtAdaptationSessionClass = loadClass("com.nokia.oss.interfaces.commonmetaaccess.JVTAdaptationSession")));

                if (so == null)
                    return getAdaptationsByTemplate(adaptationTemplate, paramSets);

                try {
                    // The template and paramSets are copied together in one call, so sharing
                    // between them is kept and the caller's template object is never given to the
                    // servant.
                    Object _arguments[] = new Object[2];
                    _arguments[0] = adaptationTemplate;
                    _arguments[1] = paramSets;
                    _arguments =
                       (Object[]) Util.copyObjects(_arguments, _orb());
                    adaptationTemplate = (AdaptationValue) _arguments[0];
                    paramSets = (java.lang.String[]) _arguments[1];
                    AdaptationValueIterator _jvtresult = ((JVTAdaptationSession)so.servant).getAdaptationsByTemplate(adaptationTemplate, paramSets);

                    // The iterator result is passed through Util.copyObject like any other result;
                    // that method copies plain values but connects remote objects, so what the
                    // caller receives depends on the kind of AdaptationValueIterator the servant
                    // returns.
                    return (AdaptationValueIterator) Util.copyObject(_jvtresult, _orb());
                } catch (Throwable ex) {
                    Throwable _exception = (Throwable)Util.copyObject(ex, _orb());

                    if (_exception instanceof javax.ejb.ObjectNotFoundException)
                        throw (javax.ejb.ObjectNotFoundException)_exception;
                    if (_exception instanceof javax.oss.OssIllegalArgumentException)
                        throw (javax.oss.OssIllegalArgumentException)_exception;

                    throw Util.wrapException(_exception);
                } finally {
                    _servant_postinvoke(so);
                }
            }
            try {
                org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("getAdaptationsByTemplate", true);
                // The template is written against the AdaptationValue type and shares the
                // adaptationValueClass cache with the result of getAdaptationByKey.
                _out.write_value(adaptationTemplate, (adaptationValueClass != null) ? adaptationValueClass : (adaptationValueClass = loadClass("com.nokia.oss.interfaces.commonapi.AdaptationValue")));
                _out.write_value(cast_array(paramSets), (stringArrayClass != null) ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")));
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                    // The iterator is read with read_abstract_interface, which accepts either an
                    // object reference or a value on the wire, so the server may return a remote
                    // iterator or a serialised one.
                    AdaptationValueIterator _result = (com.nokia.oss.interfaces.commonapi.AdaptationValueIterator)_in.read_abstract_interface();
                    return _result;
                } catch (ApplicationException _exception) {
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_exception.getInputStream();
                    String _exception_id = _in.read_string();
                    if(_exception_id.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0"))
                        throw (javax.ejb.ObjectNotFoundException)_in.read_value((objectNotFoundExceptionClass != null) ? objectNotFoundExceptionClass : (objectNotFoundExceptionClass = loadClass("javax.ejb.ObjectNotFoundException")));
                    if(_exception_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (javax.oss.OssIllegalArgumentException)_in.read_value((ossIllegalArgumentExceptionClass != null) ? ossIllegalArgumentExceptionClass : (ossIllegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")));
                    else
                        throw new UnexpectedException(_exception_id);
                } catch (RemarshalException _exception) {
                    return getAdaptationsByTemplate(adaptationTemplate, paramSets);
                } finally {
                    _releaseReply(_in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } catch (Throwable th) {
                throw rethrow(th);
        }
    }

    // implementation of getEJBHome
    public EJBHome getEJBHome() throws RemoteException
    {
        try {
            if (Util.isLocal(this)) {
                // The Java getter getEJBHome is sent as the IDL attribute read _get_EJBHome. The
                // leading EJB stays upper case because the property name starts with two capitals,
                // whereas getEventTypes becomes _get_eventTypes.
                ServantObject so = _servant_preinvoke("_get_EJBHome", (jvtAdaptationSessionClass != null) ? jvtAdaptationSessionClass : (jvtAdaptationSessionClass = loadClass("com.nokia.oss.interfaces.commonmetaaccess.JVTAdaptationSession")));

                if (so == null)
                    return getEJBHome();

                try {
                    // No arguments, so nothing needs copying before the servant is called.
                    EJBHome _jvtresult = ((JVTAdaptationSession)so.servant).getEJBHome();

                    return (EJBHome) Util.copyObject(_jvtresult, _orb());
                } catch (Throwable ex) {
                    Throwable _exception = (Throwable)Util.copyObject(ex, _orb());

                    // No checked exception beyond RemoteException is declared, so every failure
                    // from the servant goes through wrapException.
                    throw Util.wrapException(_exception);
                } finally {
                    _servant_postinvoke(so);
                }
            }
            try {
                org.omg.CORBA.portable.InputStream _in = null;
                try {
                    // With no arguments, the request stream goes straight into _invoke. The base
                    // CORBA InputStream is enough here because only an object reference is read
                    // back.
                    _in = (org.omg.CORBA.portable.InputStream)_invoke(_request("_get_EJBHome", true));
                    // The home arrives as a CORBA object reference and goes through
                    // PortableRemoteObject.narrow rather than a Java cast to become an EJBHome.
                    EJBHome _result = (javax.ejb.EJBHome)PortableRemoteObject.narrow(_in.read_Object(), (ejbHomeClass != null) ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
                    return _result;
                } catch (ApplicationException _exception) {
                    _in = _exception.getInputStream();
                    String _exception_id = _in.read_string();
                    // With no application exception declared, any exception reply is reported as
                    // an UnexpectedException that carries its repository ID.
                    throw new UnexpectedException(_exception_id);
                } catch (RemarshalException _exception) {
                    // A remarshal request resends the attribute read by calling the method again.
                    return getEJBHome();
                } finally {
                    _releaseReply(_in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } catch (Throwable th) {
                throw rethrow(th);
        }
    }

    // implementation of getEventDescriptor
    public EventPropertyDescriptor getEventDescriptor(String eventType)
            throws OssIllegalArgumentException, RemoteException
    {
        try {
            if (Util.isLocal(this)) {
                ServantObject so = _servant_preinvoke("getEventDescriptor", (jvtAdaptationSessionClass != null) ? jvtAdaptationSessionClass : (jvtAdaptationSessionClass = loadClass("com.nokia.oss.interfaces.commonmetaaccess.JVTAdaptationSession")));

                if (so == null)
                    return getEventDescriptor(eventType);

                try {
                    // eventType is a String and is passed to the servant without copying; Strings
                    // are immutable, so sharing the instance lets neither side change what the
                    // other sees.
                    EventPropertyDescriptor _jvtresult = ((JVTAdaptationSession)so.servant).getEventDescriptor(eventType);

                    return (EventPropertyDescriptor) Util.copyObject(_jvtresult, _orb());
                } catch (Throwable ex) {
                    Throwable _exception = (Throwable)Util.copyObject(ex, _orb());

                    if (_exception instanceof javax.oss.OssIllegalArgumentException)
                        throw (javax.oss.OssIllegalArgumentException)_exception;

                    throw Util.wrapException(_exception);
                } finally {
                    _servant_postinvoke(so);
                }
            }
            try {
                org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("getEventDescriptor", true);
                // Strings go out as value types declared as java.lang.String, the same encoding
                // used by getSortedAdaptationReleases and the three make methods that take a type
                // name.
                _out.write_value(eventType, (stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String")));
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                    // The descriptor is read back as an EventPropertyDescriptor value.
                    EventPropertyDescriptor _result = (javax.oss.EventPropertyDescriptor)_in.read_value((eventPropertyDescriptorClass != null) ? eventPropertyDescriptorClass : (eventPropertyDescriptorClass = loadClass("javax.oss.EventPropertyDescriptor")));
                    return _result;
                } catch (ApplicationException _exception) {
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_exception.getInputStream();
                    String _exception_id = _in.read_string();
                    // Only OssIllegalArgumentException is declared for this call, so its ID is the
                    // single one recognised and every other ID ends as an UnexpectedException.
                    if(_exception_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (javax.oss.OssIllegalArgumentException)_in.read_value((ossIllegalArgumentExceptionClass != null) ? ossIllegalArgumentExceptionClass : (ossIllegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")));
                    else
                        throw new UnexpectedException(_exception_id);
                } catch (RemarshalException _exception) {
                    return getEventDescriptor(eventType);
                } finally {
                    _releaseReply(_in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } catch (Throwable th) {
                throw rethrow(th);
        }
    }

    // implementation of getEventTypes
    public String[] getEventTypes() throws RemoteException
    {
        try {
            if (Util.isLocal(this)) {
                // The attribute-read name for getEventTypes, which must match the operation name
                // the server dispatches on.
                ServantObject so = _servant_preinvoke("_get_eventTypes", (jvtAdaptationSessionClass != null) ? jvtAdaptationSessionClass : (jvtAdaptationSessionClass = loadClass("com.nokia.oss.interfaces.commonmetaaccess.JVTAdaptationSession")));

                if (so == null)
                    return getEventTypes();

                try {
                    String[] _jvtresult = ((JVTAdaptationSession)so.servant).getEventTypes();

                    // The array is copied, so the caller may change the returned String[] without
                    // touching the servant's array.
                    return (String[]) Util.copyObject(_jvtresult, _orb());
                } catch (Throwable ex) {
                    Throwable _exception = (Throwable)Util.copyObject(ex, _orb());

                    throw Util.wrapException(_exception);
                } finally {
                    _servant_postinvoke(so);
                }
            }
            try {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_request("_get_eventTypes", true));
                    // Read back with the String[] class, sharing the cache used for the paramSets
                    // argument of the two lookup methods.
                    String[] _result = (java.lang.String[])_in.read_value((stringArrayClass != null) ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")));
                    return _result;
                } catch (ApplicationException _exception) {
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_exception.getInputStream();
                    String _exception_id = _in.read_string();
                    throw new UnexpectedException(_exception_id);
                } catch (RemarshalException _exception) {
                    return getEventTypes();
                } finally {
                    _releaseReply(_in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } catch (Throwable th) {
                throw rethrow(th);
        }
    }

    // implementation of getHandle
    public Handle getHandle() throws RemoteException
    {
        try {
            if (Util.isLocal(this)) {
                ServantObject so = _servant_preinvoke("_get_handle", (jvtAdaptationSessionClass != null) ? jvtAdaptationSessionClass : (jvtAdaptationSessionClass = loadClass("com.nokia.oss.interfaces.commonmetaaccess.JVTAdaptationSession")));

                if (so == null)
                    return getHandle();

                try {
                    Handle _jvtresult = ((JVTAdaptationSession)so.servant).getHandle();

                    // The Handle result is copied before it reaches the caller, like the other
                    // results on the local path.
                    return (Handle) Util.copyObject(_jvtresult, _orb());
                } catch (Throwable ex) {
                    Throwable _exception = (Throwable)Util.copyObject(ex, _orb());

                    throw Util.wrapException(_exception);
                } finally {
                    _servant_postinvoke(so);
                }
            }
            try {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_request("_get_handle", true));
                    // Handle is read as an abstract interface, so the server may send it either by
                    // value or as an object reference.
                    Handle _result = (javax.ejb.Handle)_in.read_abstract_interface();
                    return _result;
                } catch (ApplicationException _exception) {
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_exception.getInputStream();
                    String _exception_id = _in.read_string();
                    throw new UnexpectedException(_exception_id);
                } catch (RemarshalException _exception) {
                    // A remarshal request resends the attribute read by calling getHandle again.
                    return getHandle();
                } finally {
                    _releaseReply(_in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } catch (Throwable th) {
                throw rethrow(th);
        }
    }

    // implementation of getLatestAdaptationReleases
    public java.util.List getLatestAdaptationReleases(java.util.List adaptationNames)
            throws OssIllegalArgumentException, RemoteException
    {
        try {
            if (Util.isLocal(this)) {
                ServantObject so = _servant_preinvoke("getLatestAdaptationReleases", (jvtAdaptationSessionClass != null) ? jvtAdaptationSessionClass : (jvtAdaptationSessionClass = loadClass("com.nokia.oss.interfaces.commonmetaaccess.JVTAdaptationSession")));

                if (so == null)
                    return getLatestAdaptationReleases(adaptationNames);

                try {
                    // The single List argument is copied with Util.copyObject; with only one
                    // argument there is no sharing across arguments to keep.
                    adaptationNames = (java.util.List) Util.copyObject(adaptationNames, _orb());
                    java.util.List _jvtresult = ((JVTAdaptationSession)so.servant).getLatestAdaptationReleases(adaptationNames);

                    // The returned List is copied too, so neither side sees later changes made to
                    // the other's list.
                    return (java.util.List) Util.copyObject(_jvtresult, _orb());
                } catch (Throwable ex) {
                    Throwable _exception = (Throwable)Util.copyObject(ex, _orb());

                    if (_exception instanceof javax.oss.OssIllegalArgumentException)
                        throw (javax.oss.OssIllegalArgumentException)_exception;

                    throw Util.wrapException(_exception);
                } finally {
                    _servant_postinvoke(so);
                }
            }
            try {
                org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("getLatestAdaptationReleases", true);
                // write_value takes a Serializable, so the List is cast. A List implementation
                // that is not Serializable fails here with ClassCastException, which is not a
                // SystemException and reaches the caller through rethrow.
                _out.write_value((Serializable)adaptationNames, (listClass != null) ? listClass : (listClass = loadClass("java.util.List")));
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                    // The reply is read against java.util.List as the declared type; the concrete
                    // list class comes from the value's own encoding.
                    java.util.List _result = (java.util.List)_in.read_value((listClass != null) ? listClass : (listClass = loadClass("java.util.List")));
                    return _result;
                } catch (ApplicationException _exception) {
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_exception.getInputStream();
                    String _exception_id = _in.read_string();
                    if(_exception_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (javax.oss.OssIllegalArgumentException)_in.read_value((ossIllegalArgumentExceptionClass != null) ? ossIllegalArgumentExceptionClass : (ossIllegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")));
                    else
                        throw new UnexpectedException(_exception_id);
                } catch (RemarshalException _exception) {
                    return getLatestAdaptationReleases(adaptationNames);
                } finally {
                    _releaseReply(_in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } catch (Throwable th) {
                throw rethrow(th);
        }
    }

    // implementation of getManagedEntityTypes
    public String[] getManagedEntityTypes() throws RemoteException
    {
        try {
            if (Util.isLocal(this)) {
                // Attribute-read form of getManagedEntityTypes; the remaining steps match
                // getEventTypes apart from the operation name.
                ServantObject so = _servant_preinvoke("_get_managedEntityTypes", (jvtAdaptationSessionClass != null) ? jvtAdaptationSessionClass : (jvtAdaptationSessionClass = loadClass("com.nokia.oss.interfaces.commonmetaaccess.JVTAdaptationSession")));

                if (so == null)
                    return getManagedEntityTypes();

                try {
                    String[] _jvtresult = ((JVTAdaptationSession)so.servant).getManagedEntityTypes();

                    return (String[]) Util.copyObject(_jvtresult, _orb());
                } catch (Throwable ex) {
                    Throwable _exception = (Throwable)Util.copyObject(ex, _orb());

                    throw Util.wrapException(_exception);
                } finally {
                    _servant_postinvoke(so);
                }
            }
            try {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_request("_get_managedEntityTypes", true));
                    // The entity type names come back as a String[] value.
                    String[] _result = (java.lang.String[])_in.read_value((stringArrayClass != null) ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")));
                    return _result;
                } catch (ApplicationException _exception) {
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_exception.getInputStream();
                    String _exception_id = _in.read_string();
                    throw new UnexpectedException(_exception_id);
                } catch (RemarshalException _exception) {
                    return getManagedEntityTypes();
                } finally {
                    _releaseReply(_in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } catch (Throwable th) {
                throw rethrow(th);
        }
    }

    // implementation of getNamedQueryTypes
    public String[] getNamedQueryTypes() throws RemoteException
    {
        try {
            if (Util.isLocal(this)) {
                // _get_namedQueryTypes is the attribute-read name for getNamedQueryTypes. As with
                // the other getters without arguments, the local path copies only the result.
                ServantObject so = _servant_preinvoke("_get_namedQueryTypes", (jvtAdaptationSessionClass != null) ? jvtAdaptationSessionClass : (jvtAdaptationSessionClass = loadClass("com.nokia.oss.interfaces.commonmetaaccess.JVTAdaptationSession")));

                if (so == null)
                    return getNamedQueryTypes();

                try {
                    String[] _jvtresult = ((JVTAdaptationSession)so.servant).getNamedQueryTypes();

                    return (String[]) Util.copyObject(_jvtresult, _orb());
                } catch (Throwable ex) {
                    Throwable _exception = (Throwable)Util.copyObject(ex, _orb());

                    throw Util.wrapException(_exception);
                } finally {
                    _servant_postinvoke(so);
                }
            }
            try {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_request("_get_namedQueryTypes", true));
                    // The query type names come back as a String[] value.
                    String[] _result = (java.lang.String[])_in.read_value((stringArrayClass != null) ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")));
                    return _result;
                } catch (ApplicationException _exception) {
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_exception.getInputStream();
                    String _exception_id = _in.read_string();
                    throw new UnexpectedException(_exception_id);
                } catch (RemarshalException _exception) {
                    return getNamedQueryTypes();
                } finally {
                    _releaseReply(_in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } catch (Throwable th) {
                throw rethrow(th);
        }
    }

    // implementation of getPrimaryKey
    public Object getPrimaryKey() throws RemoteException
    {
        try {
            if (Util.isLocal(this)) {
                ServantObject so = _servant_preinvoke("_get_primaryKey", (jvtAdaptationSessionClass != null) ? jvtAdaptationSessionClass : (jvtAdaptationSessionClass = loadClass("com.nokia.oss.interfaces.commonmetaaccess.JVTAdaptationSession")));

                if (so == null)
                    return getPrimaryKey();

                try {
                    Object _jvtresult = ((JVTAdaptationSession)so.servant).getPrimaryKey();

                    // The cast to Object changes nothing; the copy gives the caller its own
                    // primary key value.
                    return (Object) Util.copyObject(_jvtresult, _orb());
                } catch (Throwable ex) {
                    Throwable _exception = (Throwable)Util.copyObject(ex, _orb());

                    throw Util.wrapException(_exception);
                } finally {
                    _servant_postinvoke(so);
                }
            }
            try {
                org.omg.CORBA.portable.InputStream _in = null;
                try {
                    // Uses the base CORBA streams, because the result is read with Util.readAny
                    // rather than a value-specific read.
                    _in = _invoke(_request("_get_primaryKey", true));
                    // The primary key is declared as Object, so it travels as a CORBA any carrying
                    // its own type code, and Util.readAny turns it back into the matching Java
                    // object.
                    Object _result = (java.lang.Object)Util.readAny(_in);
                    return _result;
                } catch (ApplicationException _exception) {
                    _in = _exception.getInputStream();
                    String _exception_id = _in.read_string();
                    throw new UnexpectedException(_exception_id);
                } catch (RemarshalException _exception) {
                    // A remarshal request resends the attribute read by calling getPrimaryKey
                    // again.
                    return getPrimaryKey();
                } finally {
                    _releaseReply(_in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } catch (Throwable th) {
                throw rethrow(th);
        }
    }

    // implementation of getSortedAdaptationReleases
    public java.util.List getSortedAdaptationReleases(String adaptationName)
            throws OssIllegalArgumentException, RemoteException
    {
        try {
            if (Util.isLocal(this)) {
                ServantObject so = _servant_preinvoke("getSortedAdaptationReleases", (jvtAdaptationSessionClass != null) ? jvtAdaptationSessionClass : (jvtAdaptationSessionClass = loadClass("com.nokia.oss.interfaces.commonmetaaccess.JVTAdaptationSession")));

                if (so == null)
                    return getSortedAdaptationReleases(adaptationName);

                try {
                    // adaptationName is a String and goes to the servant uncopied, while the
                    // resulting List is copied on the way back.
                    java.util.List _jvtresult = ((JVTAdaptationSession)so.servant).getSortedAdaptationReleases(adaptationName);

                    return (java.util.List) Util.copyObject(_jvtresult, _orb());
                } catch (Throwable ex) {
                    Throwable _exception = (Throwable)Util.copyObject(ex, _orb());

                    if (_exception instanceof javax.oss.OssIllegalArgumentException)
                        throw (javax.oss.OssIllegalArgumentException)_exception;

                    throw Util.wrapException(_exception);
                } finally {
                    _servant_postinvoke(so);
                }
            }
            try {
                org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("getSortedAdaptationReleases", true);
                // The name is written against java.lang.String, as in getEventDescriptor.
                _out.write_value(adaptationName, (stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String")));
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                    // As in getLatestAdaptationReleases, the reply is read against java.util.List.
                    java.util.List _result = (java.util.List)_in.read_value((listClass != null) ? listClass : (listClass = loadClass("java.util.List")));
                    return _result;
                } catch (ApplicationException _exception) {
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_exception.getInputStream();
                    String _exception_id = _in.read_string();
                    if(_exception_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (javax.oss.OssIllegalArgumentException)_in.read_value((ossIllegalArgumentExceptionClass != null) ? ossIllegalArgumentExceptionClass : (ossIllegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")));
                    else
                        throw new UnexpectedException(_exception_id);
                } catch (RemarshalException _exception) {
                    return getSortedAdaptationReleases(adaptationName);
                } finally {
                    _releaseReply(_in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } catch (Throwable th) {
                throw rethrow(th);
        }
    }

    // implementation of getSupportedOptionalOperations
    public String[] getSupportedOptionalOperations() throws RemoteException
    {
        try {
            if (Util.isLocal(this)) {
                // The attribute-read name _get_supportedOptionalOperations follows the
                // getter-to-attribute naming described for getEJBHome.
                ServantObject so = _servant_preinvoke("_get_supportedOptionalOperations", (jvtAdaptationSessionClass != null) ? jvtAdaptationSessionClass : (jvtAdaptationSessionClass = loadClass("com.nokia.oss.interfaces.commonmetaaccess.JVTAdaptationSession")));

                if (so == null)
                    return getSupportedOptionalOperations();

                try {
                    String[] _jvtresult = ((JVTAdaptationSession)so.servant).getSupportedOptionalOperations();

                    return (String[]) Util.copyObject(_jvtresult, _orb());
                } catch (Throwable ex) {
                    Throwable _exception = (Throwable)Util.copyObject(ex, _orb());

                    throw Util.wrapException(_exception);
                } finally {
                    _servant_postinvoke(so);
                }
            }
            try {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_request("_get_supportedOptionalOperations", true));
                    // Reads the String[] reply. Nothing beyond RemoteException is declared, so an
                    // exception reply can only become an UnexpectedException here.
                    String[] _result = (java.lang.String[])_in.read_value((stringArrayClass != null) ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")));
                    return _result;
                } catch (ApplicationException _exception) {
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_exception.getInputStream();
                    String _exception_id = _in.read_string();
                    throw new UnexpectedException(_exception_id);
                } catch (RemarshalException _exception) {
                    return getSupportedOptionalOperations();
                } finally {
                    _releaseReply(_in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } catch (Throwable th) {
                throw rethrow(th);
        }
    }

    // implementation of getUpdateProcedureTypes
    public String[] getUpdateProcedureTypes() throws RemoteException
    {
        try {
            if (Util.isLocal(this)) {
                // Another getter without arguments, sent as the attribute read
                // _get_updateProcedureTypes.
                ServantObject so = _servant_preinvoke("_get_updateProcedureTypes", (jvtAdaptationSessionClass != null) ? jvtAdaptationSessionClass : (jvtAdaptationSessionClass = loadClass("com.nokia.oss.interfaces.commonmetaaccess.JVTAdaptationSession")));

                if (so == null)
                    return getUpdateProcedureTypes();

                try {
                    String[] _jvtresult = ((JVTAdaptationSession)so.servant).getUpdateProcedureTypes();

                    return (String[]) Util.copyObject(_jvtresult, _orb());
                } catch (Throwable ex) {
                    Throwable _exception = (Throwable)Util.copyObject(ex, _orb());

                    throw Util.wrapException(_exception);
                } finally {
                    _servant_postinvoke(so);
                }
            }
            try {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_request("_get_updateProcedureTypes", true));
                    // The procedure type names come back as a String[] value.
                    String[] _result = (java.lang.String[])_in.read_value((stringArrayClass != null) ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")));
                    return _result;
                } catch (ApplicationException _exception) {
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_exception.getInputStream();
                    String _exception_id = _in.read_string();
                    throw new UnexpectedException(_exception_id);
                } catch (RemarshalException _exception) {
                    return getUpdateProcedureTypes();
                } finally {
                    _releaseReply(_in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } catch (Throwable th) {
                throw rethrow(th);
        }
    }

    // implementation of isAdaptationReleaseLatest
    public boolean isAdaptationReleaseLatest(AdaptationKey adaptationKey)
            throws OssIllegalArgumentException, RemoteException
    {
        try {
            if (Util.isLocal(this)) {
                ServantObject so = _servant_preinvoke("isAdaptationReleaseLatest", (jvtAdaptationSessionClass != null) ? jvtAdaptationSessionClass : (jvtAdaptationSessionClass = loadClass("com.nokia.oss.interfaces.commonmetaaccess.JVTAdaptationSession")));

                if (so == null)
                    return isAdaptationReleaseLatest(adaptationKey);

                try {
                    // The key is copied before the servant sees it, so the servant cannot change
                    // the caller's AdaptationKey.
                    adaptationKey = (AdaptationKey) Util.copyObject(adaptationKey, _orb());
                    boolean _jvtresult = ((JVTAdaptationSession)so.servant).isAdaptationReleaseLatest(adaptationKey);

                    // A primitive boolean needs no copying and is returned as it is.
                    return _jvtresult;
                } catch (Throwable ex) {
                    Throwable _exception = (Throwable)Util.copyObject(ex, _orb());

                    if (_exception instanceof javax.oss.OssIllegalArgumentException)
                        throw (javax.oss.OssIllegalArgumentException)_exception;

                    throw Util.wrapException(_exception);
                } finally {
                    _servant_postinvoke(so);
                }
            }
            try {
                org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("isAdaptationReleaseLatest", true);
                // The key is written against the AdaptationKey type, sharing that cache with
                // getAdaptationByKey.
                _out.write_value(adaptationKey, (adaptationKeyClass != null) ? adaptationKeyClass : (adaptationKeyClass = loadClass("com.nokia.oss.interfaces.commonapi.AdaptationKey")));
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                    // The boolean is read directly with read_boolean, because primitives are not
                    // marshalled as value types.
                    boolean _result = (boolean)_in.read_boolean();
                    return _result;
                } catch (ApplicationException _exception) {
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_exception.getInputStream();
                    String _exception_id = _in.read_string();
                    if(_exception_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (javax.oss.OssIllegalArgumentException)_in.read_value((ossIllegalArgumentExceptionClass != null) ? ossIllegalArgumentExceptionClass : (ossIllegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")));
                    else
                        throw new UnexpectedException(_exception_id);
                } catch (RemarshalException _exception) {
                    return isAdaptationReleaseLatest(adaptationKey);
                } finally {
                    _releaseReply(_in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } catch (Throwable th) {
                throw rethrow(th);
        }
    }

    // implementation of isIdentical
    public boolean isIdentical(EJBObject object) throws RemoteException
    {
        try {
            if (Util.isLocal(this)) {
                ServantObject so = _servant_preinvoke("isIdentical", (jvtAdaptationSessionClass != null) ? jvtAdaptationSessionClass : (jvtAdaptationSessionClass = loadClass("com.nokia.oss.interfaces.commonmetaaccess.JVTAdaptationSession")));

                if (so == null)
                    return isIdentical(object);

                try {
                    // The EJBObject argument is passed through Util.copyObject, which copies plain
                    // values and connects remote objects to this ORB.
                    object = (EJBObject) Util.copyObject(object, _orb());
                    boolean _jvtresult = ((JVTAdaptationSession)so.servant).isIdentical(object);

                    return _jvtresult;
                } catch (Throwable ex) {
                    Throwable _exception = (Throwable)Util.copyObject(ex, _orb());

                    // isIdentical declares no application exception, so failures from the servant
                    // always go through wrapException.
                    throw Util.wrapException(_exception);
                } finally {
                    _servant_postinvoke(so);
                }
            }
            try {
                // The base CORBA streams are enough here: the argument is written as an object
                // reference and the result is a primitive.
                org.omg.CORBA.portable.OutputStream _out = _request("isIdentical", true);
                // EJBObject is a remote interface, so it is written as an object reference through
                // Util.writeRemoteObject, which for an exported RMI-IIOP server object first finds
                // its tie and writes that reference.
                Util.writeRemoteObject(_out,object);
                org.omg.CORBA.portable.InputStream _in = null;
                try {
                    _in = _invoke(_out);
                    // The server answers with a single boolean.
                    boolean _result = (boolean)_in.read_boolean();
                    return _result;
                } catch (ApplicationException _exception) {
                    _in = _exception.getInputStream();
                    String _exception_id = _in.read_string();
                    throw new UnexpectedException(_exception_id);
                } catch (RemarshalException _exception) {
                    return isIdentical(object);
                } finally {
                    _releaseReply(_in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } catch (Throwable th) {
                throw rethrow(th);
        }
    }

    // implementation of makeAdaptationValue
    public AdaptationValue makeAdaptationValue() throws RemoteException
    {
        try {
            if (Util.isLocal(this)) {
                ServantObject so = _servant_preinvoke("makeAdaptationValue", (jvtAdaptationSessionClass != null) ? jvtAdaptationSessionClass : (jvtAdaptationSessionClass = loadClass("com.nokia.oss.interfaces.commonmetaaccess.JVTAdaptationSession")));

                if (so == null)
                    return makeAdaptationValue();

                try {
                    // No arguments to copy; only the servant's new AdaptationValue is copied
                    // before it is returned.
                    AdaptationValue _jvtresult = ((JVTAdaptationSession)so.servant).makeAdaptationValue();

                    return (AdaptationValue) Util.copyObject(_jvtresult, _orb());
                } catch (Throwable ex) {
                    Throwable _exception = (Throwable)Util.copyObject(ex, _orb());

                    throw Util.wrapException(_exception);
                } finally {
                    _servant_postinvoke(so);
                }
            }
            try {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_request("makeAdaptationValue", true));
                    // Read back as an AdaptationValue value type, through the class cache shared
                    // with the two lookup methods.
                    AdaptationValue _result = (com.nokia.oss.interfaces.commonapi.AdaptationValue)_in.read_value((adaptationValueClass != null) ? adaptationValueClass : (adaptationValueClass = loadClass("com.nokia.oss.interfaces.commonapi.AdaptationValue")));
                    return _result;
                } catch (ApplicationException _exception) {
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_exception.getInputStream();
                    String _exception_id = _in.read_string();
                    throw new UnexpectedException(_exception_id);
                } catch (RemarshalException _exception) {
                    // A remarshal request resends the call by running makeAdaptationValue again.
                    return makeAdaptationValue();
                } finally {
                    _releaseReply(_in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } catch (Throwable th) {
                throw rethrow(th);
        }
    }

    // implementation of makeManagedEntityValue
    public ManagedEntityValue makeManagedEntityValue(String managedEntityType)
            throws OssIllegalArgumentException, RemoteException
    {
        try {
            if (Util.isLocal(this)) {
                ServantObject so = _servant_preinvoke("makeManagedEntityValue", (jvtAdaptationSessionClass != null) ? jvtAdaptationSessionClass : (jvtAdaptationSessionClass = loadClass("com.nokia.oss.interfaces.commonmetaaccess.JVTAdaptationSession")));

                if (so == null)
                    return makeManagedEntityValue(managedEntityType);

                try {
                    // managedEntityType is a String and is passed through as it is; only the
                    // ManagedEntityValue result is copied.
                    ManagedEntityValue _jvtresult = ((JVTAdaptationSession)so.servant).makeManagedEntityValue(managedEntityType);

                    return (ManagedEntityValue) Util.copyObject(_jvtresult, _orb());
                } catch (Throwable ex) {
                    Throwable _exception = (Throwable)Util.copyObject(ex, _orb());

                    if (_exception instanceof javax.oss.OssIllegalArgumentException)
                        throw (javax.oss.OssIllegalArgumentException)_exception;

                    throw Util.wrapException(_exception);
                } finally {
                    _servant_postinvoke(so);
                }
            }
            try {
                org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("makeManagedEntityValue", true);
                _out.write_value(managedEntityType, (stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String")));
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                    // The result is read against the javax.oss.ManagedEntityValue type.
                    ManagedEntityValue _result = (javax.oss.ManagedEntityValue)_in.read_value((managedEntityValueClass != null) ? managedEntityValueClass : (managedEntityValueClass = loadClass("javax.oss.ManagedEntityValue")));
                    return _result;
                } catch (ApplicationException _exception) {
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_exception.getInputStream();
                    String _exception_id = _in.read_string();
                    // The reply is checked only for the mapped ID of OssIllegalArgumentException;
                    // any other ID ends as an UnexpectedException.
                    if(_exception_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (javax.oss.OssIllegalArgumentException)_in.read_value((ossIllegalArgumentExceptionClass != null) ? ossIllegalArgumentExceptionClass : (ossIllegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")));
                    else
                        throw new UnexpectedException(_exception_id);
                } catch (RemarshalException _exception) {
                    return makeManagedEntityValue(managedEntityType);
                } finally {
                    _releaseReply(_in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } catch (Throwable th) {
                throw rethrow(th);
        }
    }

    // implementation of makeNamedQueryValue
    public NamedQueryValue makeNamedQueryValue(String namedQueryType)
            throws OssIllegalArgumentException, RemoteException
    {
        try {
            if (Util.isLocal(this)) {
                ServantObject so = _servant_preinvoke("makeNamedQueryValue", (jvtAdaptationSessionClass != null) ? jvtAdaptationSessionClass : (jvtAdaptationSessionClass = loadClass("com.nokia.oss.interfaces.commonmetaaccess.JVTAdaptationSession")));

                if (so == null)
                    return makeNamedQueryValue(namedQueryType);

                try {
                    // namedQueryType is a String and is not copied; the NamedQueryValue result is.
                    NamedQueryValue _jvtresult = ((JVTAdaptationSession)so.servant).makeNamedQueryValue(namedQueryType);

                    return (NamedQueryValue) Util.copyObject(_jvtresult, _orb());
                } catch (Throwable ex) {
                    Throwable _exception = (Throwable)Util.copyObject(ex, _orb());

                    if (_exception instanceof javax.oss.OssIllegalArgumentException)
                        throw (javax.oss.OssIllegalArgumentException)_exception;

                    throw Util.wrapException(_exception);
                } finally {
                    _servant_postinvoke(so);
                }
            }
            try {
                org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("makeNamedQueryValue", true);
                _out.write_value(namedQueryType, (stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String")));
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                    // The result is read against javax.oss.NamedQueryValue, the same type that
                    // query later takes as its argument.
                    NamedQueryValue _result = (javax.oss.NamedQueryValue)_in.read_value((namedQueryValueClass != null) ? namedQueryValueClass : (namedQueryValueClass = loadClass("javax.oss.NamedQueryValue")));
                    return _result;
                } catch (ApplicationException _exception) {
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_exception.getInputStream();
                    String _exception_id = _in.read_string();
                    if(_exception_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (javax.oss.OssIllegalArgumentException)_in.read_value((ossIllegalArgumentExceptionClass != null) ? ossIllegalArgumentExceptionClass : (ossIllegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")));
                    else
                        throw new UnexpectedException(_exception_id);
                } catch (RemarshalException _exception) {
                    return makeNamedQueryValue(namedQueryType);
                } finally {
                    _releaseReply(_in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } catch (Throwable th) {
                throw rethrow(th);
        }
    }

    // implementation of makeUpdateProcedureValue
    public UpdateProcedureValue makeUpdateProcedureValue(String updateProcedureType)
            throws OssIllegalArgumentException, RemoteException
    {
        try {
            if (Util.isLocal(this)) {
                ServantObject so = _servant_preinvoke("makeUpdateProcedureValue", (jvtAdaptationSessionClass != null) ? jvtAdaptationSessionClass : (jvtAdaptationSessionClass = loadClass("com.nokia.oss.interfaces.commonmetaaccess.JVTAdaptationSession")));

                if (so == null)
                    return makeUpdateProcedureValue(updateProcedureType);

                try {
                    // updateProcedureType is a String and is not copied; the UpdateProcedureValue
                    // result is.
                    UpdateProcedureValue _jvtresult = ((JVTAdaptationSession)so.servant).makeUpdateProcedureValue(updateProcedureType);

                    return (UpdateProcedureValue) Util.copyObject(_jvtresult, _orb());
                } catch (Throwable ex) {
                    Throwable _exception = (Throwable)Util.copyObject(ex, _orb());

                    if (_exception instanceof javax.oss.OssIllegalArgumentException)
                        throw (javax.oss.OssIllegalArgumentException)_exception;

                    throw Util.wrapException(_exception);
                } finally {
                    _servant_postinvoke(so);
                }
            }
            try {
                org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("makeUpdateProcedureValue", true);
                _out.write_value(updateProcedureType, (stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String")));
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                    // The result is read against javax.oss.UpdateProcedureValue, the type that
                    // update later takes as its argument.
                    UpdateProcedureValue _result = (javax.oss.UpdateProcedureValue)_in.read_value((updateProcedureValueClass != null) ? updateProcedureValueClass : (updateProcedureValueClass = loadClass("javax.oss.UpdateProcedureValue")));
                    return _result;
                } catch (ApplicationException _exception) {
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_exception.getInputStream();
                    String _exception_id = _in.read_string();
                    if(_exception_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (javax.oss.OssIllegalArgumentException)_in.read_value((ossIllegalArgumentExceptionClass != null) ? ossIllegalArgumentExceptionClass : (ossIllegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")));
                    else
                        throw new UnexpectedException(_exception_id);
                } catch (RemarshalException _exception) {
                    return makeUpdateProcedureValue(updateProcedureType);
                } finally {
                    _releaseReply(_in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } catch (Throwable th) {
                throw rethrow(th);
        }
    }

    // implementation of query
    public NamedQueryResponse query(NamedQueryValue qt)
            throws OssIllegalArgumentException, RemoteException
    {
        try {
            if (Util.isLocal(this)) {
                ServantObject so = _servant_preinvoke("query", (jvtAdaptationSessionClass != null) ? jvtAdaptationSessionClass : (jvtAdaptationSessionClass = loadClass("com.nokia.oss.interfaces.commonmetaaccess.JVTAdaptationSession")));

                if (so == null)
                    return query(qt);

                try {
                    // The NamedQueryValue is copied before the servant runs the query, so the
                    // caller's query object stays as it was.
                    qt = (NamedQueryValue) Util.copyObject(qt, _orb());
                    NamedQueryResponse _jvtresult = ((JVTAdaptationSession)so.servant).query(qt);

                    return (NamedQueryResponse) Util.copyObject(_jvtresult, _orb());
                } catch (Throwable ex) {
                    Throwable _exception = (Throwable)Util.copyObject(ex, _orb());

                    if (_exception instanceof javax.oss.OssIllegalArgumentException)
                        throw (javax.oss.OssIllegalArgumentException)_exception;

                    throw Util.wrapException(_exception);
                } finally {
                    _servant_postinvoke(so);
                }
            }
            try {
                org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("query", true);
                // The query travels as a NamedQueryValue value, the type makeNamedQueryValue
                // returns.
                _out.write_value(qt, (namedQueryValueClass != null) ? namedQueryValueClass : (namedQueryValueClass = loadClass("javax.oss.NamedQueryValue")));
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                    // NamedQueryResponse is read as an abstract interface, which lets the server
                    // return it either by value or by reference; update's response, by contrast,
                    // is read as a value.
                    NamedQueryResponse _result = (javax.oss.NamedQueryResponse)_in.read_abstract_interface();
                    return _result;
                } catch (ApplicationException _exception) {
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_exception.getInputStream();
                    String _exception_id = _in.read_string();
                    if(_exception_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (javax.oss.OssIllegalArgumentException)_in.read_value((ossIllegalArgumentExceptionClass != null) ? ossIllegalArgumentExceptionClass : (ossIllegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")));
                    else
                        throw new UnexpectedException(_exception_id);
                } catch (RemarshalException _exception) {
                    return query(qt);
                } finally {
                    _releaseReply(_in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } catch (Throwable th) {
                throw rethrow(th);
        }
    }

    // implementation of remove
    public void remove() throws RemoteException, RemoveException
    {
        // remove has no outer catch with rethrow, so exceptions raised here propagate on their
        // own. The branch is an if/else rather than an early return because there is no result to
        // return.
        if (Util.isLocal(this)) {
            ServantObject so = _servant_preinvoke("remove", (jvtAdaptationSessionClass != null) ? jvtAdaptationSessionClass : (jvtAdaptationSessionClass = loadClass("com.nokia.oss.interfaces.commonmetaaccess.JVTAdaptationSession")));

            if (so == null)
            {
                // When the ORB declines to hand out the servant, remove starts over and then
                // returns, since there is no value to pass back.
                remove();
                return;
            }

            // No arguments and no result, so nothing is copied on the way in to the servant or out
            // of it.
            try {
                ((JVTAdaptationSession)so.servant).remove();

            } catch (Throwable ex) {
                Throwable _exception = (Throwable)Util.copyObject(ex, _orb());

                // RemoveException is the only checked exception declared, so it alone is rethrown
                // with its own type.
                if (_exception instanceof javax.ejb.RemoveException)
                    throw (javax.ejb.RemoveException)_exception;

                throw Util.wrapException(_exception);
            } finally {
                _servant_postinvoke(so);
            }
        } else {
            try {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    // The reply carries no value, so the returned stream is not read.
                    _invoke(_request("remove", true));
                } catch (ApplicationException _exception) {
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_exception.getInputStream();
                    String _exception_id = _in.read_string();
                    // IDL:javax/ejb/RemoveEx:1.0 is the mapped ID of javax.ejb.RemoveException;
                    // any other ID ends as an UnexpectedException.
                    if(_exception_id.equals("IDL:javax/ejb/RemoveEx:1.0"))
                        throw (javax.ejb.RemoveException)_in.read_value((removeExceptionClass != null) ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
                    else
                        throw new UnexpectedException(_exception_id);
                } catch (RemarshalException _exception) {
                    // After a remarshal request the call is resent by running remove again; when
                    // that returns, this call finishes through the finally.
                    remove();
                } finally {
                    _releaseReply(_in);
                }
            } catch (SystemException ex) {
                // CORBA system failures are mapped as in the other methods, because this branch
                // has its own SystemException catch even without the outer rethrow.
                throw Util.mapSystemException(ex);
            }
        }
    }

    // implementation of update
    public UpdateProcedureResponse update(UpdateProcedureValue ut)
            throws OssIllegalArgumentException, RemoteException
    {
        try {
            if (Util.isLocal(this)) {
                ServantObject so = _servant_preinvoke("update", (jvtAdaptationSessionClass != null) ? jvtAdaptationSessionClass : (jvtAdaptationSessionClass = loadClass("com.nokia.oss.interfaces.commonmetaaccess.JVTAdaptationSession")));

                if (so == null)
                    return update(ut);

                try {
                    // The UpdateProcedureValue is copied before the servant sees it, so the
                    // caller's object stays as it was.
                    ut = (UpdateProcedureValue) Util.copyObject(ut, _orb());
                    UpdateProcedureResponse _jvtresult = ((JVTAdaptationSession)so.servant).update(ut);

                    return (UpdateProcedureResponse) Util.copyObject(_jvtresult, _orb());
                } catch (Throwable ex) {
                    Throwable _exception = (Throwable)Util.copyObject(ex, _orb());

                    if (_exception instanceof javax.oss.OssIllegalArgumentException)
                        throw (javax.oss.OssIllegalArgumentException)_exception;

                    throw Util.wrapException(_exception);
                } finally {
                    _servant_postinvoke(so);
                }
            }
            try {
                org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("update", true);
                // The procedure value is written against its declared type, sharing the
                // updateProcedureValueClass cache with the result of makeUpdateProcedureValue.
                _out.write_value(ut, (updateProcedureValueClass != null) ? updateProcedureValueClass : (updateProcedureValueClass = loadClass("javax.oss.UpdateProcedureValue")));
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                    // The response is read as an UpdateProcedureResponse value type.
                    UpdateProcedureResponse _result = (javax.oss.UpdateProcedureResponse)_in.read_value((updateProcedureResponseClass != null) ? updateProcedureResponseClass : (updateProcedureResponseClass = loadClass("javax.oss.UpdateProcedureResponse")));
                    return _result;
                } catch (ApplicationException _exception) {
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_exception.getInputStream();
                    String _exception_id = _in.read_string();
                    if(_exception_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (javax.oss.OssIllegalArgumentException)_in.read_value((ossIllegalArgumentExceptionClass != null) ? ossIllegalArgumentExceptionClass : (ossIllegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")));
                    else
                        throw new UnexpectedException(_exception_id);
                } catch (RemarshalException _exception) {
                    // A remarshal request resends the update by calling the method again with the
                    // same procedure value.
                    return update(ut);
                } finally {
                    _releaseReply(_in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } catch (Throwable th) {
                throw rethrow(th);
        }
    }

    /**
     * Throws cause unchanged while letting callers write throw rethrow(th) without declaring
     * anything: T is inferred as RuntimeException at each call site, so the compiler sees no
     * checked exception, and the RuntimeException return type lets the call follow the throw
     * keyword.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable cause) throws T
    {
        // The cast to T is unchecked and erased, so at run time the original throwable is thrown
        // as it is: an ObjectNotFoundException passed in leaves as that same
        // ObjectNotFoundException.
        throw (T) cause;
    }
}
