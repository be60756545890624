/*
 * Client-side RMI-IIOP stub that forwards each call on a JVTAlarmDelegationSession reference
 * either over the ORB or straight to a servant in the same process. Each business method first
 * asks Util.isLocal. The remote branch opens a request by operation name, writes the arguments
 * with write_value, invokes it, reads the typed reply, and turns a user-exception reply into the
 * matching declared exception by comparing its repository ID. The local branch brackets the
 * servant call with _servant_preinvoke and _servant_postinvoke, and copies arguments, results and
 * exceptions through the ORB so the servant works on copies rather than the caller's objects. Both
 * branches start the whole method over when the ORB asks for a remarshal or the servant cannot be
 * used, and most methods pass anything thrown through rethrow$ unchanged.
 */
package org.omg.stub.javax.oss.fault;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.oss.fault.JVTAlarmDelegationSession;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.portable.ServantObject;
import javax.ejb.FinderException;
import javax.oss.OssIllegalArgumentException;
import javax.oss.fault.AlarmValue;
import javax.oss.fault.AlarmValueIterator;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;
import javax.oss.fault.AlarmDelegationRequest;
import javax.oss.fault.AlarmDelegationResult;
import javax.oss.fault.OssAlarmDelegationIDMismatchException;
import javax.ejb.EJBHome;
import javax.rmi.PortableRemoteObject;
import javax.oss.EventPropertyDescriptor;
import javax.ejb.Handle;
import javax.ejb.EJBObject;
import javax.oss.ManagedEntityValue;
import javax.oss.NamedQueryValue;
import javax.oss.fault.TrackingRecord;
import javax.oss.UpdateProcedureValue;
import javax.oss.NamedQueryResponse;
import javax.ejb.RemoveException;
import javax.oss.fault.AlarmDelegationID;
import javax.oss.fault.OssAlarmDelegationRefusedException;
import javax.oss.fault.OssAlarmDelegationSecurityException;
import javax.oss.OssUnsupportedOperationException;
import javax.oss.fault.AlarmKey;
import javax.oss.fault.AlarmKeyResult;
import javax.oss.UpdateProcedureResponse;

/**
 * Stub supplies the ObjectImpl plumbing used by every method below (_request, _invoke,
 * _releaseReply, _servant_preinvoke, _servant_postinvoke and _orb). Those calls work only after
 * the stub has been connected to an ORB and given a delegate. The class keeps no per-call state of
 * its own; its only shared state is the static Class caches, which are filled lazily.
 */
public class _JVTAlarmDelegationSession_Stub extends Stub implements JVTAlarmDelegationSession {

    /**
     * Repository IDs reported through _ids(). The ORB compares against them when it checks whether
     * this reference supports a given interface, for instance while narrowing. The first entry
     * names the interface this stub implements, and the two after it name further interfaces the
     * stub answers for.
     */
    private static final String[] _type_ids =
{
"RMI:javax.oss.fault.JVTAlarmDelegationSession:0000000000000000","RMI:javax.oss.JVTSession:0000000000000000","RMI:javax.ejb.EJBObject:0000000000000000"};

    /**
     * Returns the shared static array itself, not a copy, so any caller that writes into it
     * changes the IDs for every instance of this stub.
     */
    public String[] _ids() { return _type_ids; }

    /**
     * Lazily filled Class caches, one per type the stub marshals or checks. Each use site tests
     * its field for null, loads the class through class$ on the first need, stores it, and later
     * calls skip the lookup. The array$ fields hold array classes named in JVM descriptor form,
     * for example [Ljava.lang.String; for String[].
     */
    static Class class$javax$ejb$EJBHome;
    /**
     * Passed to _servant_preinvoke by every method as the expected servant type, so the direct
     * local call goes ahead only for a servant of this interface.
     */
    static Class class$javax$oss$fault$JVTAlarmDelegationSession;
    static Class class$javax$ejb$RemoveException;
    /**
     * String[] is read or written through this one field by many methods, so whichever of them
     * runs first fills it for all the others.
     */
    static Class array$Ljava$lang$String;
    static Class class$java$lang$String;
    static Class class$javax$oss$EventPropertyDescriptor;
    static Class class$javax$oss$OssIllegalArgumentException;
    static Class class$javax$oss$ManagedEntityValue;
    static Class class$javax$oss$UpdateProcedureValue;
    static Class class$javax$oss$UpdateProcedureResponse;
    static Class class$javax$oss$NamedQueryValue;
    static Class class$javax$oss$fault$AlarmValue;
    static Class array$Ljavax$oss$fault$AlarmKey;
    static Class array$Ljavax$oss$fault$AlarmValue;
    static Class class$javax$ejb$FinderException;
    static Class class$javax$oss$fault$AlarmDelegationRequest;
    static Class class$javax$oss$fault$AlarmDelegationResult;
    static Class class$javax$oss$fault$OssAlarmDelegationPatternOverlapException;
    static Class class$javax$oss$fault$OssAlarmDelegationPatternDuplicateException;
    static Class class$javax$oss$fault$OssAlarmDelegationRefusedException;
    static Class class$javax$oss$fault$OssAlarmDelegationSecurityException;
    static Class class$javax$oss$shared$alarm$AlarmSpecificInfo;
    static Class class$javax$oss$fault$Comment;
    static Class class$javax$oss$fault$TrackingRecord;
    static Class class$javax$oss$fault$AlarmDelegationID;
    static Class array$Ljavax$oss$fault$AlarmKeyResult;
    static Class class$javax$oss$fault$OssAlarmDelegationIDMismatchException;
    static Class class$javax$oss$OssUnsupportedOperationException;

    /**
     * Narrows an array reference to Serializable so that the write_value(Serializable, Class)
     * overload is chosen. Java arrays always implement Serializable, so the cast cannot fail for
     * the arrays passed in here, and a null array passes through as null.
     */
    private Serializable cast_array(Object obj) {
        return (Serializable) obj;
    }

    /**
     * Loads a class by name and turns ClassNotFoundException into NoClassDefFoundError. A type
     * that cannot be found therefore surfaces as an Error at the first call that needs it, rather
     * than as a checked exception that the stub methods do not declare.
     */
    static Class class$(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Cancels a delegation lease identified by one AlarmDelegationID and returns nothing, so the
     * remote reply matters only when it carries a user exception. The ID-mismatch exception and
     * the illegal-argument exception are declared; the remote branch tests for them in that order
     * and reports any other ID as UnexpectedException.
     */
    public void cancelDelegationLease(javax.oss.fault.AlarmDelegationID id) throws RemoteException, javax.oss.fault.OssAlarmDelegationIDMismatchException, javax.oss.OssIllegalArgumentException {
        if (!(Util.isLocal(this))) {
            try {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    // The second argument of _request, true, asks for a response. This is needed
                    // even though the method is void, because a declared exception can only come
                    // back inside that reply.
                    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("cancelDelegationLease", true);
                    // The Class argument gives the declared type of the value, so the ORB can tell
                    // whether the object actually sent is exactly that type or a subclass.
                    _out.write_value(id, class$javax$oss$fault$AlarmDelegationID != null ? class$javax$oss$fault$AlarmDelegationID : (class$javax$oss$fault$AlarmDelegationID = class$("javax.oss.fault.AlarmDelegationID")));
                    // The stream from a normal reply is not kept, since there is no result to
                    // read. _in therefore stays null on success, and the finally block releases
                    // null.
                    _invoke(_out);
                } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
                    // A user-exception reply starts with the exception's repository ID. The
                    // Java-to-IDL mapping shortens a class name ending in Exception to Ex, so
                    // OssAlarmDelegationIDMismatchException arrives as
                    // IDL:javax/oss/fault/OssAlarmDelegationIDMismatchEx:1.0 and the exception
                    // value follows it in the same stream.
                    String _id = _in.read_string();
                    if (_id.equals("IDL:javax/oss/fault/OssAlarmDelegationIDMismatchEx:1.0")) {
                        throw (javax.oss.fault.OssAlarmDelegationIDMismatchException)_in.read_value(class$javax$oss$fault$OssAlarmDelegationIDMismatchException != null ? class$javax$oss$fault$OssAlarmDelegationIDMismatchException : (class$javax$oss$fault$OssAlarmDelegationIDMismatchException = class$("javax.oss.fault.OssAlarmDelegationIDMismatchException")));
                    } else if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                        throw (javax.oss.OssIllegalArgumentException)_in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    } else {
                        // Any other ID has no Java type here to read the value into, so it becomes
                        // UnexpectedException with the ID as its message.
                        throw new UnexpectedException(_id);
                    }
                } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                    // RemarshalException means the ORB wants the request sent again, for example
                    // after a location forward. The method calls itself with the same argument and
                    // so starts over from the local check.
                    cancelDelegationLease(id);
                } finally {
                    // Runs on every exit from the inner try. _in is non-null only when an
                    // exception reply was read, and the ORB accepts null here.
                    _releaseReply(_in);
                }
            } catch (org.omg.CORBA.SystemException _ex) {
                // CORBA system exceptions, such as a communication failure or an object that no
                // longer exists, are turned into the RemoteException subclass an RMI caller
                // expects.
                throw Util.mapSystemException(_ex);
            }
        } else {
            // Local branch. _servant_preinvoke returns a ServantObject wrapping the co-located
            // servant when it may be called directly and is an instance of the given interface;
            // otherwise it returns null.
            ServantObject _so = _servant_preinvoke("cancelDelegationLease", class$javax$oss$fault$JVTAlarmDelegationSession != null ? class$javax$oss$fault$JVTAlarmDelegationSession : (class$javax$oss$fault$JVTAlarmDelegationSession = class$("javax.oss.fault.JVTAlarmDelegationSession")));
            if (_so == null) {
                // A null ServantObject sends the call back through the whole method, so
                // Util.isLocal is asked again. The explicit return keeps this void method from
                // falling through into the servant code.
                cancelDelegationLease(id);
                return;
            }
            try {
                // The ID is copied through the ORB, so the servant gets the same pass-by-value
                // behaviour a remote call would give and cannot alter the caller's object.
                javax.oss.fault.AlarmDelegationID idCopy = (javax.oss.fault.AlarmDelegationID)Util.copyObject(id, _orb());
                ((JVTAlarmDelegationSession)_so.servant).cancelDelegationLease(idCopy);
            } catch (Throwable _ex) {
                // The exception is copied as well. Declared types are rethrown as the copy;
                // anything else goes through Util.wrapException, which returns the RemoteException
                // the caller sees.
                Throwable _exCopy = (Throwable)Util.copyObject(_ex, _orb());
                if (_exCopy instanceof javax.oss.fault.OssAlarmDelegationIDMismatchException) {
                    throw (javax.oss.fault.OssAlarmDelegationIDMismatchException)_exCopy;
                } else if (_exCopy instanceof javax.oss.OssIllegalArgumentException) {
                    throw (javax.oss.OssIllegalArgumentException)_exCopy;
                } else {
                    throw Util.wrapException(_exCopy);
                }
            } finally {
                // Paired with _servant_preinvoke on every path out of the try, so the ORB's
                // per-call state is released even when the servant throws.
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * A no-argument getter, so Java-to-IDL treats it as a read-only attribute. Its operation name
     * is _get_ followed by the property name with the first letter lowered, here
     * _get_alarmSpecificInfoTypes. Only RemoteException is declared, so any user-exception reply
     * ends as UnexpectedException.
     */
    public String[] getAlarmSpecificInfoTypes() throws RemoteException {
        if (!(Util.isLocal(this))) {
            try {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    // A plain portable OutputStream is enough because nothing is written into the
                    // request. The reply is still cast to the CORBA_2_3 InputStream, because
                    // read_value is needed.
                    org.omg.CORBA.portable.OutputStream _out = _request("_get_alarmSpecificInfoTypes", true);
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                    // The String[] comes back as a value, and a null array returned by the servant
                    // is read back as null.
                    String _result[] = (String[])_in.read_value(array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                    return _result;
                } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
                    String _id = _in.read_string();
                    throw new UnexpectedException(_id);
                } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                    // A fresh attempt with no arguments; whatever that attempt returns or throws
                    // is passed straight on.
                    return getAlarmSpecificInfoTypes();
                } finally {
                    _releaseReply(_in);
                }
            } catch (org.omg.CORBA.SystemException _ex) {
                throw Util.mapSystemException(_ex);
            }
        } else {
            ServantObject _so = _servant_preinvoke("_get_alarmSpecificInfoTypes", class$javax$oss$fault$JVTAlarmDelegationSession != null ? class$javax$oss$fault$JVTAlarmDelegationSession : (class$javax$oss$fault$JVTAlarmDelegationSession = class$("javax.oss.fault.JVTAlarmDelegationSession")));
            if (_so == null) {
                // Starts the getter over when the servant cannot be used directly.
                return getAlarmSpecificInfoTypes();
            }
            try {
                // The servant's array is copied before it is returned, so a caller that changes
                // its elements leaves the servant's array untouched.
                String _result[] = (String[])Util.copyObject(((JVTAlarmDelegationSession)_so.servant).getAlarmSpecificInfoTypes(), _orb());
                return _result;
            } catch (Throwable _ex) {
                Throwable _exCopy = (Throwable)Util.copyObject(_ex, _orb());
                throw Util.wrapException(_exCopy);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Fetches AlarmValue objects for the given keys, limited to the named attributes. Both arrays
     * travel as values. OssIllegalArgumentException and FinderException are the declared user
     * exceptions, and in the remote branch they are recognised as
     * IDL:javax/oss/OssIllegalArgumentEx:1.0 and IDL:javax/ejb/FinderEx:1.0.
     */
    public javax.oss.fault.AlarmValue[] getAlarmsByKeys(javax.oss.fault.AlarmKey[] keys, java.lang.String[] attributeNames) throws javax.oss.OssIllegalArgumentException, RemoteException, javax.ejb.FinderException {
        if (!(Util.isLocal(this))) {
            try {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("getAlarmsByKeys", true);
                    // cast_array selects the Serializable overload of write_value. Keys are
                    // written before attribute names, the order in which the receiving side reads
                    // them.
                    _out.write_value(cast_array(keys), array$Ljavax$oss$fault$AlarmKey != null ? array$Ljavax$oss$fault$AlarmKey : (array$Ljavax$oss$fault$AlarmKey = class$("[Ljavax.oss.fault.AlarmKey;")));
                    _out.write_value(cast_array(attributeNames), array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                    // The reply is a value of type AlarmValue[], so the cast matches what the
                    // server wrote.
                    javax.oss.fault.AlarmValue[] _result = (javax.oss.fault.AlarmValue[])_in.read_value(array$Ljavax$oss$fault$AlarmValue != null ? array$Ljavax$oss$fault$AlarmValue : (array$Ljavax$oss$fault$AlarmValue = class$("[Ljavax.oss.fault.AlarmValue;")));
                    return _result;
                } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
                    String _id = _in.read_string();
                    if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                        throw (javax.oss.OssIllegalArgumentException)_in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    } else if (_id.equals("IDL:javax/ejb/FinderEx:1.0")) {
                        // FinderException is tested only after the illegal-argument ID has failed
                        // to match; each test throws when it matches.
                        throw (javax.ejb.FinderException)_in.read_value(class$javax$ejb$FinderException != null ? class$javax$ejb$FinderException : (class$javax$ejb$FinderException = class$("javax.ejb.FinderException")));
                    } else {
                        throw new UnexpectedException(_id);
                    }
                } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                    // Retries with the original arguments; in this branch they were never replaced
                    // by copies.
                    return getAlarmsByKeys(keys, attributeNames);
                } finally {
                    _releaseReply(_in);
                }
            } catch (org.omg.CORBA.SystemException _ex) {
                throw Util.mapSystemException(_ex);
            }
        } else {
            ServantObject _so = _servant_preinvoke("getAlarmsByKeys", class$javax$oss$fault$JVTAlarmDelegationSession != null ? class$javax$oss$fault$JVTAlarmDelegationSession : (class$javax$oss$fault$JVTAlarmDelegationSession = class$("javax.oss.fault.JVTAlarmDelegationSession")));
            if (_so == null) {
                // Re-enters the method with the caller's arrays, since no copies have been made
                // yet.
                return getAlarmsByKeys(keys, attributeNames);
            }
            try {
                // copyObjects copies both arrays in one call, so an object reachable from both
                // arguments keeps a single copy. That is the same sharing one remote request would
                // produce.
                Object[] _args_copy = Util.copyObjects(new Object[] { keys, attributeNames }, _orb());
                // The parameters are reassigned to the copies, so the servant call below never
                // sees the caller's arrays.
                keys = (javax.oss.fault.AlarmKey[])_args_copy[0];
                attributeNames = (java.lang.String[])_args_copy[1];
                // The returned AlarmValue[] is copied before it goes back to the caller, for the
                // same pass-by-value reason the arguments were copied.
                javax.oss.fault.AlarmValue[] _result = (javax.oss.fault.AlarmValue[])Util.copyObject(((JVTAlarmDelegationSession)_so.servant).getAlarmsByKeys(keys, attributeNames), _orb());
                return _result;
            } catch (Throwable _ex) {
                Throwable _exCopy = (Throwable)Util.copyObject(_ex, _orb());
                // Declared types are tested in the same order as in the remote branch. The first
                // instanceof that matches decides which exception is thrown, and any other
                // Throwable becomes a RemoteException through Util.wrapException.
                if (_exCopy instanceof javax.oss.OssIllegalArgumentException) {
                    throw (javax.oss.OssIllegalArgumentException)_exCopy;
                } else if (_exCopy instanceof javax.ejb.FinderException) {
                    throw (javax.ejb.FinderException)_exCopy;
                } else {
                    throw Util.wrapException(_exCopy);
                }
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Queries alarms that match a template AlarmValue, restricted to the named attributes. Unlike
     * the array-returning methods, the reply is read as an abstract interface, because an
     * AlarmValueIterator may arrive either as an object reference or as a value.
     */
    public AlarmValueIterator getAlarmsByTemplate(AlarmValue template, String attributeNames[])
        throws OssIllegalArgumentException, RemoteException, FinderException
    {
        // The outer try catches every Throwable, including the declared and mapped exceptions
        // thrown below, and passes it to rethrow$, which throws it again unchanged. The caller
        // therefore sees exactly what the inner code threw.
        try
        {
            // The remote block always ends in a return or a throw, so control reaches the local
            // code after it only when Util.isLocal is true.
            if(!Util.isLocal(this))
            {
                // Remote call over IIOP
                try
                {
                    InputStream in = null;
                    try
                    {
                        // The cast to ObjectImpl changes nothing, because the stub already is an
                        // ObjectImpl through Stub.
                        OutputStream out = (OutputStream)((ObjectImpl)this)._request("getAlarmsByTemplate", true);
                        // The template is written first and the attribute names second; the
                        // receiving side reads them in that order.
                        out.write_value(template, class$javax$oss$fault$AlarmValue != null ? class$javax$oss$fault$AlarmValue : (class$javax$oss$fault$AlarmValue = class$("javax.oss.fault.AlarmValue")));
                        out.write_value(cast_array(attributeNames), array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                        in = (InputStream)((ObjectImpl)this)._invoke(out);
                        // read_abstract_interface finds in the stream whether an object reference
                        // or a value follows, and the cast assumes the result is an
                        // AlarmValueIterator.
                        return (AlarmValueIterator)in.read_abstract_interface();
                    }
                    catch(ApplicationException ex)
                    {
                        in = (InputStream)ex.getInputStream();
                        String id = in.read_string();
                        // Repository IDs are tested in turn. Each match throws, so a later test
                        // runs only when the earlier ones did not match.
                        if(id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                            throw (OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                        if(id.equals("IDL:javax/ejb/FinderEx:1.0"))
                            throw (FinderException)in.read_value(class$javax$ejb$FinderException != null ? class$javax$ejb$FinderException : (class$javax$ejb$FinderException = class$("javax.ejb.FinderException")));
                        // Reached only when neither declared ID matched.
                        throw new UnexpectedException(id);
                    }
                    catch(RemarshalException remarshalex)
                    {
                        // Sends the same template and names again from the start.
                        return getAlarmsByTemplate(template, attributeNames);
                    }
                    finally
                    {
                        ((ObjectImpl)this)._releaseReply(in);
                    }
                }
                catch(SystemException ex)
                {
                    throw Util.mapSystemException(ex);
                }
            }
            // Co-located servant: call it directly on copies of the arguments
            ServantObject servantobject = ((ObjectImpl)this)._servant_preinvoke("getAlarmsByTemplate", class$javax$oss$fault$JVTAlarmDelegationSession != null ? class$javax$oss$fault$JVTAlarmDelegationSession : (class$javax$oss$fault$JVTAlarmDelegationSession = class$("javax.oss.fault.JVTAlarmDelegationSession")));
            // When the servant cannot be used, the whole method is entered again, so Util.isLocal
            // is evaluated once more before the next attempt.
            if(servantobject == null)
                return getAlarmsByTemplate(template, attributeNames);
            try
            {
                // Both arguments are copied together so that any sharing between them is kept in
                // the copies.
                Object obj_copy[] = Util.copyObjects(new Object[] {
                    template, attributeNames
                }, ((ObjectImpl)this)._orb());
                AlarmValue alarmvalue = (AlarmValue)obj_copy[0];
                String as[] = (String[])obj_copy[1];
                // Util.copyObject copies a value result, or connects it to the ORB if the iterator
                // is a remote object, before it is handed back.
                return (AlarmValueIterator)Util.copyObject(((JVTAlarmDelegationSession)servantobject.servant).getAlarmsByTemplate(alarmvalue, as), ((ObjectImpl)this)._orb());
            }
            catch(Throwable exception)
            {
                // The exception is copied before it is inspected, so the caller never holds the
                // servant's own exception object.
                Throwable obj = (Throwable)Util.copyObject(exception, ((ObjectImpl)this)._orb());
                if(obj instanceof OssIllegalArgumentException)
                    throw (OssIllegalArgumentException)obj;
                if(obj instanceof FinderException)
                    throw (FinderException)obj;
                // Anything undeclared, including runtime exceptions from the servant, leaves as
                // the RemoteException returned by Util.wrapException.
                throw Util.wrapException(obj);
            }
            finally
            {
                ((ObjectImpl)this)._servant_postinvoke(servantobject);
            }
        }
        catch(Throwable undeclared$)
        {
            // Rethrows whatever reached the outer catch, unchanged.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Sends one AlarmDelegationRequest value and returns the AlarmDelegationResult the server
     * produces. In both branches the ID-mismatch exception is tested before the illegal-argument
     * exception.
     */
    public AlarmDelegationResult getDelegatedAlarms(AlarmDelegationRequest param)
        throws RemoteException, OssAlarmDelegationIDMismatchException, OssIllegalArgumentException
    {
        try
        {
            if(!Util.isLocal(this))
            {
                // Remote call over IIOP
                try
                {
                    InputStream in = null;
                    try
                    {
                        OutputStream out = (OutputStream)((ObjectImpl)this)._request("getDelegatedAlarms", true);
                        // The request object is written as a value, so the server works on its own
                        // copy of it.
                        out.write_value(param, class$javax$oss$fault$AlarmDelegationRequest != null ? class$javax$oss$fault$AlarmDelegationRequest : (class$javax$oss$fault$AlarmDelegationRequest = class$("javax.oss.fault.AlarmDelegationRequest")));
                        in = (InputStream)((ObjectImpl)this)._invoke(out);
                        // The result also comes back as a value and is cast to
                        // AlarmDelegationResult.
                        return (AlarmDelegationResult)in.read_value(class$javax$oss$fault$AlarmDelegationResult != null ? class$javax$oss$fault$AlarmDelegationResult : (class$javax$oss$fault$AlarmDelegationResult = class$("javax.oss.fault.AlarmDelegationResult")));
                    }
                    catch(ApplicationException ex)
                    {
                        in = (InputStream)ex.getInputStream();
                        String s1 = in.read_string();
                        // An ID-mismatch reply is read and thrown as
                        // OssAlarmDelegationIDMismatchException.
                        if(s1.equals("IDL:javax/oss/fault/OssAlarmDelegationIDMismatchEx:1.0"))
                            throw (OssAlarmDelegationIDMismatchException)in.read_value(class$javax$oss$fault$OssAlarmDelegationIDMismatchException != null ? class$javax$oss$fault$OssAlarmDelegationIDMismatchException : (class$javax$oss$fault$OssAlarmDelegationIDMismatchException = class$("javax.oss.fault.OssAlarmDelegationIDMismatchException")));
                        if(s1.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                            throw (OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                        // Any other ID becomes UnexpectedException.
                        throw new UnexpectedException(s1);
                    }
                    catch(RemarshalException remarshalex)
                    {
                        // Retries the request with the same argument.
                        return getDelegatedAlarms(param);
                    }
                    finally
                    {
                        ((ObjectImpl)this)._releaseReply(in);
                    }
                }
                catch(SystemException ex1)
                {
                    throw Util.mapSystemException(ex1);
                }
            }
            // Co-located servant: call it directly on a copy of the argument
            ServantObject servantobject = ((ObjectImpl)this)._servant_preinvoke("getDelegatedAlarms", class$javax$oss$fault$JVTAlarmDelegationSession != null ? class$javax$oss$fault$JVTAlarmDelegationSession : (class$javax$oss$fault$JVTAlarmDelegationSession = class$("javax.oss.fault.JVTAlarmDelegationSession")));
            if(servantobject == null)
                return getDelegatedAlarms(param);
            try
            {
                // With a single argument, copyObject is enough; copyObjects matters only when
                // sharing across several arguments must be kept.
                AlarmDelegationRequest alarmdelegationrequest = (AlarmDelegationRequest)Util.copyObject(param, ((ObjectImpl)this)._orb());
                // The servant's result is copied before it is returned, so caller and servant do
                // not share it.
                return (AlarmDelegationResult)Util.copyObject(((JVTAlarmDelegationSession)servantobject.servant).getDelegatedAlarms(alarmdelegationrequest), ((ObjectImpl)this)._orb());
            }
            catch(Throwable exception3)
            {
                Throwable obj = (Throwable)Util.copyObject(exception3, ((ObjectImpl)this)._orb());
                if(obj instanceof OssAlarmDelegationIDMismatchException)
                    throw (OssAlarmDelegationIDMismatchException)obj;
                if(obj instanceof OssIllegalArgumentException)
                    throw (OssIllegalArgumentException)obj;
                // Undeclared throwables become a RemoteException.
                throw Util.wrapException(obj);
            }
            finally
            {
                ((ObjectImpl)this)._servant_postinvoke(servantobject);
            }
        }
        catch(Throwable undeclared$)
        {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Attribute getter for the EJB home. Java-to-IDL keeps the property name EJBHome as it is,
     * because its first two letters are capitals, so the operation is _get_EJBHome and not
     * _get_eJBHome.
     */
    public EJBHome getEJBHome()
        throws RemoteException
    {
        try
        {
            if(!Util.isLocal(this))
            {
                // Remote call over IIOP
                try
                {
                    // A plain CORBA InputStream is enough here, because only read_string and
                    // read_Object are used, never read_value.
                    org.omg.CORBA.portable.InputStream in = null;
                    try
                    {
                        in = ((ObjectImpl)this)._invoke(((ObjectImpl)this)._request("_get_EJBHome", true));
                        // The home arrives as a plain CORBA object reference. It has to be
                        // narrowed through PortableRemoteObject before the cast to EJBHome can
                        // succeed.
                        return (EJBHome)PortableRemoteObject.narrow(in.read_Object(), class$javax$ejb$EJBHome != null ? class$javax$ejb$EJBHome : (class$javax$ejb$EJBHome = class$("javax.ejb.EJBHome")));
                    }
                    catch(ApplicationException ex)
                    {
                        in = ex.getInputStream();
                        // With no declared user exceptions, any ID in an exception reply ends in
                        // UnexpectedException.
                        String s1 = in.read_string();
                        throw new UnexpectedException(s1);
                    }
                    catch(RemarshalException remarshalex)
                    {
                        // Starts over after a remarshal request.
                        return getEJBHome();
                    }
                    finally
                    {
                        ((ObjectImpl)this)._releaseReply(in);
                    }
                }
                catch(SystemException ex1)
                {
                    throw Util.mapSystemException(ex1);
                }
            }
            // Co-located servant: call it directly
            ServantObject servantobject = ((ObjectImpl)this)._servant_preinvoke("_get_EJBHome", class$javax$oss$fault$JVTAlarmDelegationSession != null ? class$javax$oss$fault$JVTAlarmDelegationSession : (class$javax$oss$fault$JVTAlarmDelegationSession = class$("javax.oss.fault.JVTAlarmDelegationSession")));
            // A null ServantObject means the direct call cannot be used, so the getter runs again
            // from the start.
            if(servantobject == null)
                return getEJBHome();
            try
            {
                // For a remote object such as a home, Util.copyObject connects the reference to
                // the ORB rather than duplicating the bean.
                return (EJBHome)Util.copyObject(((JVTAlarmDelegationSession)servantobject.servant).getEJBHome(), ((ObjectImpl)this)._orb());
            }
            catch(Throwable exception5)
            {
                // The servant's exception is copied and wrapped in one step, so every failure here
                // leaves as a RemoteException.
                throw Util.wrapException((Throwable)Util.copyObject(exception5, ((ObjectImpl)this)._orb()));
            }
            finally
            {
                ((ObjectImpl)this)._servant_postinvoke(servantobject);
            }
        }
        catch(Throwable undeclared$)
        {
            // Passes on whatever was thrown above, unchanged.
            throw rethrow$(undeclared$);
        }
    }

	/**
	 * Attribute getter for the event types, operation _get_eventTypes. No user exceptions are
	 * declared, so an exception reply can only become UnexpectedException.
	 */
	public String[] getEventTypes() throws RemoteException {
		try {
			// in is declared before the branch test, so the finally block of the remote path can
			// release it; the local path never uses it.
			InputStream in = null;
			if (!Util.isLocal(this)) {
				try {
					try {
						in = (InputStream) ((ObjectImpl) this)._invoke(((ObjectImpl) this)._request("_get_eventTypes", true));
						// A null array sent by the server comes back as null.
						String[] tmp = (String[]) in.read_value(array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
						return tmp;
					} catch (ApplicationException appErr) {
						in = (InputStream) appErr.getInputStream();
						String id = in.read_string();
						throw new UnexpectedException(id);
					} catch (RemarshalException reErr) {
						// Retries with no arguments after a remarshal.
						return getEventTypes();
					} finally {
						((ObjectImpl) this)._releaseReply(in);
					}
				} catch (SystemException sysErr) {
					throw Util.mapSystemException(sysErr);
				}
			} else {
				// Uses the same expected type as every other method, so a servant that is not a
				// JVTAlarmDelegationSession is not called directly.
				ServantObject _so = ((ObjectImpl) this)._servant_preinvoke("_get_eventTypes", class$javax$oss$fault$JVTAlarmDelegationSession != null ? class$javax$oss$fault$JVTAlarmDelegationSession : (class$javax$oss$fault$JVTAlarmDelegationSession = class$("javax.oss.fault.JVTAlarmDelegationSession")));
				if (_so == null) {
					// Starts over when the servant cannot be used.
					return getEventTypes();
				}
				try {
					// The servant's array is copied as an Object and cast on return.
					Object tmp = Util.copyObject(((JVTAlarmDelegationSession) _so.servant).getEventTypes(), ((ObjectImpl) this)._orb());
					return (String[]) tmp;
				} catch (Throwable err) {
					// The copy, not the servant's own exception, is what gets wrapped.
					Throwable clone = (Throwable) Util.copyObject(err, ((ObjectImpl) this)._orb());
					throw Util.wrapException(clone);
				} finally {
					((ObjectImpl) this)._servant_postinvoke(_so);
				}
			}
		} catch (Throwable thrown) {
			// passes the exception on unchanged, checked or not
			throw rethrow$(thrown);
		}
	}

	/**
	 * Takes a parameter, so it is mapped as an operation, not an attribute, and keeps its plain
	 * name getEventDescriptor. The event type string travels as a value of class String, and
	 * OssIllegalArgumentException is the only declared user exception.
	 */
	public EventPropertyDescriptor getEventDescriptor(String eventType) throws OssIllegalArgumentException, RemoteException {
		try {
			InputStream in = null;
			if (!Util.isLocal(this)) {
				try {
					try {
						OutputStream out = (OutputStream) ((ObjectImpl) this)._request("getEventDescriptor", true);
						// Writing the String as a value lets a null eventType cross the wire as a
						// null value.
						out.write_value(eventType, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
						in = (InputStream) ((ObjectImpl) this)._invoke(out);
						// The descriptor comes back as a value and is cast to
						// EventPropertyDescriptor.
						EventPropertyDescriptor tmp = (EventPropertyDescriptor) in.read_value(class$javax$oss$EventPropertyDescriptor != null ? class$javax$oss$EventPropertyDescriptor : (class$javax$oss$EventPropertyDescriptor = class$("javax.oss.EventPropertyDescriptor")));
						return tmp;
					} catch (ApplicationException appErr) {
						in = (InputStream) appErr.getInputStream();
						String id = in.read_string();
						if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
							// An illegal-argument reply is read and thrown as
							// OssIllegalArgumentException.
							throw (OssIllegalArgumentException) in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
						} else {
							throw new UnexpectedException(id);
						}
					} catch (RemarshalException reErr) {
						// Sends the same event type again.
						return getEventDescriptor(eventType);
					} finally {
						((ObjectImpl) this)._releaseReply(in);
					}
				} catch (SystemException sysErr) {
					throw Util.mapSystemException(sysErr);
				}
			} else {
				ServantObject _so = ((ObjectImpl) this)._servant_preinvoke("getEventDescriptor", class$javax$oss$fault$JVTAlarmDelegationSession != null ? class$javax$oss$fault$JVTAlarmDelegationSession : (class$javax$oss$fault$JVTAlarmDelegationSession = class$("javax.oss.fault.JVTAlarmDelegationSession")));
				if (_so == null) {
					// Starts over when no usable servant is returned.
					return getEventDescriptor(eventType);
				}
				try {
					// eventType is handed to the servant without a copy. Strings are immutable, so
					// sharing it cannot show up for the caller.
					Object tmp = Util.copyObject(((JVTAlarmDelegationSession) _so.servant).getEventDescriptor(eventType), ((ObjectImpl) this)._orb());
					return (EventPropertyDescriptor) tmp;
				} catch (Throwable err) {
					Throwable clone = (Throwable) Util.copyObject(err, ((ObjectImpl) this)._orb());
					// The declared exception is rethrown as itself; anything else is wrapped.
					if (clone instanceof OssIllegalArgumentException) {
						throw (OssIllegalArgumentException) clone;
					}
					throw Util.wrapException(clone);
				} finally {
					((ObjectImpl) this)._servant_postinvoke(_so);
				}
			}
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	/**
	 * Attribute getter _get_handle. Like the iterator in getAlarmsByTemplate, the Handle is read
	 * with read_abstract_interface, because it may arrive as a reference or as a value.
	 */
	public Handle getHandle() throws RemoteException {
		try {
			InputStream in = null;
			if (!Util.isLocal(this)) {
				try {
					try {
						in = (InputStream) ((ObjectImpl) this)._invoke(((ObjectImpl) this)._request("_get_handle", true));
						// The cast assumes the abstract interface read is a Handle.
						return (Handle) in.read_abstract_interface();
					} catch (ApplicationException appErr) {
						in = (InputStream) appErr.getInputStream();
						String id = in.read_string();
						// No user exceptions are declared, so any ID becomes UnexpectedException.
						throw new UnexpectedException(id);
					} catch (RemarshalException reErr) {
						// Retries after a remarshal request.
						return getHandle();
					} finally {
						((ObjectImpl) this)._releaseReply(in);
					}
				} catch (SystemException sysErr) {
					throw Util.mapSystemException(sysErr);
				}
			} else {
				ServantObject _so = ((ObjectImpl) this)._servant_preinvoke("_get_handle", class$javax$oss$fault$JVTAlarmDelegationSession != null ? class$javax$oss$fault$JVTAlarmDelegationSession : (class$javax$oss$fault$JVTAlarmDelegationSession = class$("javax.oss.fault.JVTAlarmDelegationSession")));
				if (_so == null) {
					// Enters the method again when the servant cannot be called directly.
					return getHandle();
				}
				try {
					// The Handle is copied, or connected if it is a remote object, before it is
					// returned.
					Object tmp = Util.copyObject(((JVTAlarmDelegationSession) _so.servant).getHandle(), ((ObjectImpl) this)._orb());
					return (Handle) tmp;
				} catch (Throwable err) {
					Throwable clone = (Throwable) Util.copyObject(err, ((ObjectImpl) this)._orb());
					throw Util.wrapException(clone);
				} finally {
					((ObjectImpl) this)._servant_postinvoke(_so);
				}
			}
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	/**
	 * Attribute getter _get_managedEntityTypes, with the same shape as getEventTypes: no
	 * arguments, a String[] value reply, and no declared user exceptions.
	 */
	public String[] getManagedEntityTypes() throws RemoteException {
		try {
			InputStream in = null;
			if (!Util.isLocal(this)) {
				try {
					try {
						in = (InputStream) ((ObjectImpl) this)._invoke(((ObjectImpl) this)._request("_get_managedEntityTypes", true));
						// The reply is a String[] value.
						String[] tmp = (String[]) in.read_value(array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
						return tmp;
					} catch (ApplicationException appErr) {
						in = (InputStream) appErr.getInputStream();
						String id = in.read_string();
						throw new UnexpectedException(id);
					} catch (RemarshalException reErr) {
						// Retries after a remarshal request.
						return getManagedEntityTypes();
					} finally {
						((ObjectImpl) this)._releaseReply(in);
					}
				} catch (SystemException sysErr) {
					throw Util.mapSystemException(sysErr);
				}
			} else {
				ServantObject _so = ((ObjectImpl) this)._servant_preinvoke("_get_managedEntityTypes", class$javax$oss$fault$JVTAlarmDelegationSession != null ? class$javax$oss$fault$JVTAlarmDelegationSession : (class$javax$oss$fault$JVTAlarmDelegationSession = class$("javax.oss.fault.JVTAlarmDelegationSession")));
				if (_so == null) {
					// Starts over when no usable servant is returned.
					return getManagedEntityTypes();
				}
				try {
					// The array is copied so that later edits on either side stay apart.
					Object tmp = Util.copyObject(((JVTAlarmDelegationSession) _so.servant).getManagedEntityTypes(), ((ObjectImpl) this)._orb());
					return (String[]) tmp;
				} catch (Throwable err) {
					Throwable clone = (Throwable) Util.copyObject(err, ((ObjectImpl) this)._orb());
					throw Util.wrapException(clone);
				} finally {
					((ObjectImpl) this)._servant_postinvoke(_so);
				}
			}
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	/**
	 * Attribute getter _get_namedQueryTypes, with the same pattern as the other String[] getters.
	 * A server that answers with a user exception can only produce UnexpectedException here.
	 */
	public String[] getNamedQueryTypes() throws RemoteException {
		try {
			InputStream in = null;
			if (!Util.isLocal(this)) {
				try {
					try {
						in = (InputStream) ((ObjectImpl) this)._invoke(((ObjectImpl) this)._request("_get_namedQueryTypes", true));
						// The reply is a String[] value.
						String[] tmp = (String[]) in.read_value(array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
						return tmp;
					} catch (ApplicationException appErr) {
						in = (InputStream) appErr.getInputStream();
						String id = in.read_string();
						throw new UnexpectedException(id);
					} catch (RemarshalException reErr) {
						// Starts the getter over.
						return getNamedQueryTypes();
					} finally {
						((ObjectImpl) this)._releaseReply(in);
					}
				} catch (SystemException sysErr) {
					throw Util.mapSystemException(sysErr);
				}
			} else {
				ServantObject _so = ((ObjectImpl) this)._servant_preinvoke("_get_namedQueryTypes", class$javax$oss$fault$JVTAlarmDelegationSession != null ? class$javax$oss$fault$JVTAlarmDelegationSession : (class$javax$oss$fault$JVTAlarmDelegationSession = class$("javax.oss.fault.JVTAlarmDelegationSession")));
				if (_so == null) {
					// Starts over when no usable servant is returned.
					return getNamedQueryTypes();
				}
				try {
					// The servant's array is copied before it is returned.
					Object tmp = Util.copyObject(((JVTAlarmDelegationSession) _so.servant).getNamedQueryTypes(), ((ObjectImpl) this)._orb());
					return (String[]) tmp;
				} catch (Throwable err) {
					Throwable clone = (Throwable) Util.copyObject(err, ((ObjectImpl) this)._orb());
					throw Util.wrapException(clone);
				} finally {
					((ObjectImpl) this)._servant_postinvoke(_so);
				}
			}
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	/**
	 * Attribute getter _get_primaryKey. Here the local branch is tested first and returns before
	 * the remote code is reached; the order does not change the outcome. The key is typed Object,
	 * so the remote reply is read as a CORBA any, which can carry whatever type the server sends.
	 */
	public Object getPrimaryKey()
		throws RemoteException
	{
		try
		{

			if(Util.isLocal(this))
			{
				// Same local protocol as elsewhere, only reached first.
				ServantObject _so = _servant_preinvoke("_get_primaryKey", class$javax$oss$fault$JVTAlarmDelegationSession != null ? class$javax$oss$fault$JVTAlarmDelegationSession : (class$javax$oss$fault$JVTAlarmDelegationSession = class$("javax.oss.fault.JVTAlarmDelegationSession")));
				if(_so == null)
					return getPrimaryKey();
				try
				{
					// The key is copied, so a mutable key object returned by the servant is not
					// shared with the caller.
					Object result = (Object)Util.copyObject(((JVTAlarmDelegationSession)_so.servant).getPrimaryKey(), _orb());
					return result;
				} catch(Throwable throwable)
				{
					Throwable copied = (Throwable)Util.copyObject(throwable, _orb());
					// Every servant failure leaves as a RemoteException, since no user exception
					// is declared.
					throw Util.wrapException(copied);
				}
				finally
				{
					_servant_postinvoke(_so);
				}
			}
			// Reached only when Util.isLocal returned false.
			try
			{
				org.omg.CORBA.portable.InputStream in = null;
				Object $result = null;
				try
				{
					org.omg.CORBA.portable.OutputStream out = (org.omg.CORBA.portable.OutputStream)_request("_get_primaryKey", true);
					in = _invoke(out);
					// Util.readAny reads a CORBA any and returns the Java object it holds,
					// whatever its type.
					$result = (Object)Util.readAny(in);
					return $result;
				}
				catch(ApplicationException $ex)
				{
					in = $ex.getInputStream();
					String _id = in.read_string();
					// No user exception is declared, so any ID becomes UnexpectedException.
					throw new UnexpectedException(_id);
				}
				catch(RemarshalException $rm)
				{
					// Re-enters the whole getter after a remarshal request.
					Object retried = getPrimaryKey();
					return retried;
				}
				finally
				{
					// Releases the reply stream; it is null unless an exception reply was read.
					_releaseReply(in);
				}
			}
			catch(SystemException ex)
			{
				throw Util.mapSystemException(ex);
			}
		}
		catch(Throwable undeclared)
		{
			throw rethrow$(undeclared);
		}
	}

	/**
	 * Attribute getter _get_supportedOptionalOperations, with the local branch tested first as in
	 * getPrimaryKey. The result is a String[] copied or read as a value, and only RemoteException
	 * is declared.
	 */
	public String[] getSupportedOptionalOperations()
		throws RemoteException
	{
		try
		{

			if(Util.isLocal(this))
			{
				// Asks for the servant with the same expected interface type as the other methods.
				ServantObject _so = _servant_preinvoke("_get_supportedOptionalOperations", class$javax$oss$fault$JVTAlarmDelegationSession != null ? class$javax$oss$fault$JVTAlarmDelegationSession : (class$javax$oss$fault$JVTAlarmDelegationSession = class$("javax.oss.fault.JVTAlarmDelegationSession")));
				if(_so == null)
					return getSupportedOptionalOperations();
				try
				{
					// The array is copied before it is returned.
					String result[] = (String[])Util.copyObject(((JVTAlarmDelegationSession)_so.servant).getSupportedOptionalOperations(), _orb());
					return result;
				} catch(Throwable throwable)
				{
					Throwable copied = (Throwable)Util.copyObject(throwable, _orb());
					throw Util.wrapException(copied);
				}
				finally
				{
					_servant_postinvoke(_so);
				}
			}
			// Remote path, reached only when the stub is not local.
			try
			{
				// The CORBA_2_3 InputStream is needed here because read_value is used on the
				// reply.
				InputStream in = null;
				String $result[] = null;
				try
				{
					org.omg.CORBA.portable.OutputStream out = _request("_get_supportedOptionalOperations", true);
					in = (InputStream)_invoke(out);
					// A null array from the server is read back as null.
					$result = (String[])in.read_value(array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
					return $result;
				}
				catch(ApplicationException $ex)
				{
					in = (InputStream)$ex.getInputStream();
					String _id = in.read_string();
					// Any exception reply becomes UnexpectedException.
					throw new UnexpectedException(_id);
				}
				catch(RemarshalException $rm)
				{
					// Repeats the getter after a remarshal request.
					String retried[] = getSupportedOptionalOperations();
					return retried;
				}
				finally
				{
					_releaseReply(in);
				}
			}
			catch(SystemException ex)
			{
				throw Util.mapSystemException(ex);
			}
		}
		catch(Throwable undeclared)
		{
			throw rethrow$(undeclared);
		}
	}

	/**
	 * Asks whether another EJBObject refers to the same session. The argument is a remote object,
	 * so the remote branch writes it as an object reference rather than a value, and the answer
	 * comes back as a plain CORBA boolean.
	 */
	public boolean isIdentical(EJBObject obj)
		throws RemoteException
	{
		try
		{

			if(Util.isLocal(this))
			{
				// Local check first; the remote code follows after this block.
				ServantObject _so = _servant_preinvoke("isIdentical", class$javax$oss$fault$JVTAlarmDelegationSession != null ? class$javax$oss$fault$JVTAlarmDelegationSession : (class$javax$oss$fault$JVTAlarmDelegationSession = class$("javax.oss.fault.JVTAlarmDelegationSession")));
				if(_so == null)
					return isIdentical(obj);
				try
				{
					// For a remote object, copyObject connects the reference to the ORB instead of
					// duplicating the bean, so the servant compares against the same target.
					EJBObject obj_copy = (EJBObject)Util.copyObject(obj, _orb());
					// A boolean is a primitive, so unlike the other local branches the result is
					// returned without copying.
					boolean result = ((JVTAlarmDelegationSession)_so.servant).isIdentical(obj_copy);
					return result;
				} catch(Throwable throwable)
				{
					Throwable copied = (Throwable)Util.copyObject(throwable, _orb());
					// Any servant failure becomes a RemoteException.
					throw Util.wrapException(copied);
				}
				finally
				{
					_servant_postinvoke(_so);
				}
			}
			try
			{
				org.omg.CORBA.portable.InputStream in = null;
				boolean $result = false;
				try
				{
					org.omg.CORBA.portable.OutputStream out = (org.omg.CORBA.portable.OutputStream)_request("isIdentical", true);
					// Util.writeRemoteObject writes obj as an object reference, so the server
					// receives a reference to the same EJBObject.
					Util.writeRemoteObject(out, obj);
					in = _invoke(out);
					// The result is read as a primitive boolean, so no value type or cast is
					// involved.
					$result = in.read_boolean();
					return $result;
				}
				catch(ApplicationException $ex)
				{
					in = $ex.getInputStream();
					String _id = in.read_string();
					// No user exceptions are declared for this call.
					throw new UnexpectedException(_id);
				}
				catch(RemarshalException $rm)
				{
					// Sends the same argument again after a remarshal request.
					boolean retried = isIdentical(obj);
					return retried;
				}
				finally
				{
					_releaseReply(in);
				}
			}
			catch(SystemException ex)
			{
				throw Util.mapSystemException(ex);
			}
		}
		catch(Throwable undeclared)
		{
			throw rethrow$(undeclared);
		}
	}

	/**
	 * Attribute getter _get_updateProcedureTypes, with the local branch first and a String[]
	 * result; no user exceptions are declared.
	 */
	public String[] getUpdateProcedureTypes()
		throws RemoteException
	{
		try
		{

			if(Util.isLocal(this))
			{
				// Gets the co-located servant, or null if it cannot be called directly.
				ServantObject _so = _servant_preinvoke("_get_updateProcedureTypes", class$javax$oss$fault$JVTAlarmDelegationSession != null ? class$javax$oss$fault$JVTAlarmDelegationSession : (class$javax$oss$fault$JVTAlarmDelegationSession = class$("javax.oss.fault.JVTAlarmDelegationSession")));
				if(_so == null)
					return getUpdateProcedureTypes();
				try
				{
					// The array is copied before it is returned.
					String result[] = (String[])Util.copyObject(((JVTAlarmDelegationSession)_so.servant).getUpdateProcedureTypes(), _orb());
					return result;
				} catch(Throwable throwable)
				{
					Throwable copied = (Throwable)Util.copyObject(throwable, _orb());
					throw Util.wrapException(copied);
				}
				finally
				{
					_servant_postinvoke(_so);
				}
			}
			try
			{
				InputStream in = null;
				String $result[] = null;
				try
				{
					org.omg.CORBA.portable.OutputStream out = _request("_get_updateProcedureTypes", true);
					in = (InputStream)_invoke(out);
					// The reply is read as a String[] value.
					$result = (String[])in.read_value(array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
					return $result;
				}
				catch(ApplicationException $ex)
				{
					in = (InputStream)$ex.getInputStream();
					String _id = in.read_string();
					// Any exception reply becomes UnexpectedException.
					throw new UnexpectedException(_id);
				}
				catch(RemarshalException $rm)
				{
					// Starts the call over after a remarshal request.
					String retried[] = getUpdateProcedureTypes();
					return retried;
				}
				finally
				{
					_releaseReply(in);
				}
			}
			catch(SystemException ex)
			{
				throw Util.mapSystemException(ex);
			}
		}
		catch(Throwable undeclared)
		{
			throw rethrow$(undeclared);
		}
	}

	/**
	 * Attribute getter _get_version, with the same shape as getUpdateProcedureTypes: a String[]
	 * result and only RemoteException declared.
	 */
	public String[] getVersion()
		throws RemoteException
	{
		try
		{

			if(Util.isLocal(this))
			{
				// Gets the servant directly when co-located.
				ServantObject _so = _servant_preinvoke("_get_version", class$javax$oss$fault$JVTAlarmDelegationSession != null ? class$javax$oss$fault$JVTAlarmDelegationSession : (class$javax$oss$fault$JVTAlarmDelegationSession = class$("javax.oss.fault.JVTAlarmDelegationSession")));
				if(_so == null)
					return getVersion();
				try
				{
					// The array is copied so the caller cannot change the servant's array.
					String result[] = (String[])Util.copyObject(((JVTAlarmDelegationSession)_so.servant).getVersion(), _orb());
					return result;
				} catch(Throwable throwable)
				{
					Throwable copied = (Throwable)Util.copyObject(throwable, _orb());
					throw Util.wrapException(copied);
				}
				finally
				{
					_servant_postinvoke(_so);
				}
			}
			try
			{
				InputStream in = null;
				String $result[] = null;
				try
				{
					org.omg.CORBA.portable.OutputStream out = _request("_get_version", true);
					in = (InputStream)_invoke(out);
					// A null array from the server is read back as null.
					$result = (String[])in.read_value(array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
					return $result;
				}
				catch(ApplicationException $ex)
				{
					in = (InputStream)$ex.getInputStream();
					String _id = in.read_string();
					// Any user-exception ID becomes UnexpectedException.
					throw new UnexpectedException(_id);
				}
				catch(RemarshalException $rm)
				{
					// Repeats the getter after a remarshal request.
					String retried[] = getVersion();
					return retried;
				}
				finally
				{
					_releaseReply(in);
				}
			}
			catch(SystemException ex)
			{
				throw Util.mapSystemException(ex);
			}
		}
		catch(Throwable undeclared)
		{
			throw rethrow$(undeclared);
		}
	}

    /**
     * Factory with no arguments that returns a new AlarmDelegationRequest value. Its result has
     * the type that requestAlarmDelegation and getDelegatedAlarms take. No user exception is
     * declared.
     */
    public javax.oss.fault.AlarmDelegationRequest makeAlarmDelegationRequest() throws java.rmi.RemoteException {
            try {
                if (!javax.rmi.CORBA.Util.isLocal(this)) {
        try {
            org.omg.CORBA_2_3.portable.InputStream $in = null;
            try {
                org.omg.CORBA_2_3.portable.OutputStream $out = (org.omg.CORBA_2_3.portable.OutputStream)_request("makeAlarmDelegationRequest", true);
                // The request carries no arguments, so it is invoked as soon as it has been
                // created.
                $in = (org.omg.CORBA_2_3.portable.InputStream)_invoke($out);
                // The reply is a value of the declared request type.
                return (javax.oss.fault.AlarmDelegationRequest)$in.read_value(class$javax$oss$fault$AlarmDelegationRequest != null
                        ? class$javax$oss$fault$AlarmDelegationRequest
                        : (class$javax$oss$fault$AlarmDelegationRequest = class$("javax.oss.fault.AlarmDelegationRequest")));
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream ();
                String $_id = $in.read_string ();
                // Any ID in an exception reply becomes UnexpectedException.
                throw new java.rmi.UnexpectedException ($_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                // Starts over after a remarshal request.
                return makeAlarmDelegationRequest();
            } finally {
                // this._releaseReply is the same call the other methods make without the prefix.
                this._releaseReply($in);
            }
        } catch (org.omg.CORBA.SystemException ex) {
            throw javax.rmi.CORBA.Util.mapSystemException(ex);
        }
                } else {
                    org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("makeAlarmDelegationRequest", class$javax$oss$fault$JVTAlarmDelegationSession != null
                            ? class$javax$oss$fault$JVTAlarmDelegationSession
                            : (class$javax$oss$fault$JVTAlarmDelegationSession = class$("javax.oss.fault.JVTAlarmDelegationSession")));
                    if (so == null) {
                        // Starts over when the servant cannot be used.
                        return makeAlarmDelegationRequest();
                    }

                    try {
                        // The new request object is copied, so the servant keeps no reference the
                        // caller could change.
                        return (javax.oss.fault.AlarmDelegationRequest)javax.rmi.CORBA.Util.copyObject(((javax.oss.fault.JVTAlarmDelegationSession) so.servant).makeAlarmDelegationRequest(), _orb());
                    } catch (Throwable ex) {
                        Throwable exCopy = (Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
                        // Servant failures become a RemoteException.
                        throw javax.rmi.CORBA.Util.wrapException(exCopy);
                    } finally {
                        _servant_postinvoke(so);
                    }
                }
            } catch(Throwable $e) {
                throw rethrow$($e);
            }
    }

    /**
     * Builds an AlarmSpecificInfo from a string. It is the only result type here from
     * javax.oss.shared.alarm, and its Class cache is filled the first time this method runs
     * remotely.
     */
    public javax.oss.shared.alarm.AlarmSpecificInfo makeAlarmSpecificInfo(java.lang.String msg) throws java.rmi.RemoteException {
            try {
                if (!javax.rmi.CORBA.Util.isLocal(this)) {
        try {
            org.omg.CORBA_2_3.portable.InputStream $in = null;
            try {
                org.omg.CORBA_2_3.portable.OutputStream $out = (org.omg.CORBA_2_3.portable.OutputStream)_request("makeAlarmSpecificInfo", true);
                // The string is written as a value of class String, so null is allowed on the
                // wire.
                $out.write_value(msg, class$java$lang$String != null
                        ? class$java$lang$String
                        : (class$java$lang$String = class$("java.lang.String")));
                $in = (org.omg.CORBA_2_3.portable.InputStream)_invoke($out);
                // The reply is read as an AlarmSpecificInfo value.
                return (javax.oss.shared.alarm.AlarmSpecificInfo)$in.read_value(class$javax$oss$shared$alarm$AlarmSpecificInfo != null
                        ? class$javax$oss$shared$alarm$AlarmSpecificInfo
                        : (class$javax$oss$shared$alarm$AlarmSpecificInfo = class$("javax.oss.shared.alarm.AlarmSpecificInfo")));
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream ();
                String $_id = $in.read_string ();
                // No user exception is declared, so any ID becomes UnexpectedException.
                throw new java.rmi.UnexpectedException ($_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                // Sends the same string again after a remarshal request.
                return makeAlarmSpecificInfo(msg);
            } finally {
                this._releaseReply($in);
            }
        } catch (org.omg.CORBA.SystemException ex) {
            throw javax.rmi.CORBA.Util.mapSystemException(ex);
        }
                } else {
                    org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("makeAlarmSpecificInfo", class$javax$oss$fault$JVTAlarmDelegationSession != null
                            ? class$javax$oss$fault$JVTAlarmDelegationSession
                            : (class$javax$oss$fault$JVTAlarmDelegationSession = class$("javax.oss.fault.JVTAlarmDelegationSession")));
                    if (so == null) {
                        // Starts over when the servant cannot be used.
                        return makeAlarmSpecificInfo(msg);
                    }

                    try {
                        // msg is passed without a copy because Strings are immutable; only the
                        // result is copied.
                        return (javax.oss.shared.alarm.AlarmSpecificInfo)javax.rmi.CORBA.Util.copyObject(((javax.oss.fault.JVTAlarmDelegationSession) so.servant).makeAlarmSpecificInfo(msg), _orb());
                    } catch (Throwable ex) {
                        Throwable exCopy = (Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
                        // Any servant failure leaves as a RemoteException.
                        throw javax.rmi.CORBA.Util.wrapException(exCopy);
                    } finally {
                        _servant_postinvoke(so);
                    }
                }
            } catch(Throwable $e) {
                throw rethrow$($e);
            }
    }

    /**
     * Creates an AlarmValue from a string. Its result has the type getAlarmsByTemplate takes as
     * its template, and OssIllegalArgumentException is declared in both branches.
     */
    public javax.oss.fault.AlarmValue makeAlarmValue(java.lang.String message) throws javax.oss.OssIllegalArgumentException,java.rmi.RemoteException {
            try {
                if (!javax.rmi.CORBA.Util.isLocal(this)) {
        try {
            org.omg.CORBA_2_3.portable.InputStream $in = null;
            try {
                org.omg.CORBA_2_3.portable.OutputStream $out = (org.omg.CORBA_2_3.portable.OutputStream)_request("makeAlarmValue", true);
                // The message is written as a String value.
                $out.write_value(message, class$java$lang$String != null
                        ? class$java$lang$String
                        : (class$java$lang$String = class$("java.lang.String")));
                $in = (org.omg.CORBA_2_3.portable.InputStream)_invoke($out);
                // The reply is read as an AlarmValue value.
                return (javax.oss.fault.AlarmValue)$in.read_value(class$javax$oss$fault$AlarmValue != null
                        ? class$javax$oss$fault$AlarmValue
                        : (class$javax$oss$fault$AlarmValue = class$("javax.oss.fault.AlarmValue")));
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream ();
                String $_id = $in.read_string ();
                // An illegal-argument reply is read and thrown as OssIllegalArgumentException; any
                // other ID falls through to UnexpectedException below.
                if ($_id.equals ("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                    throw (javax.oss.OssIllegalArgumentException)$in.read_value(class$javax$oss$OssIllegalArgumentException != null
                            ? class$javax$oss$OssIllegalArgumentException
                            : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                }

                throw new java.rmi.UnexpectedException ($_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                // Retries with the same message.
                return makeAlarmValue(message);
            } finally {
                this._releaseReply($in);
            }
        } catch (org.omg.CORBA.SystemException ex) {
            throw javax.rmi.CORBA.Util.mapSystemException(ex);
        }
                } else {
                    org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("makeAlarmValue", class$javax$oss$fault$JVTAlarmDelegationSession != null
                            ? class$javax$oss$fault$JVTAlarmDelegationSession
                            : (class$javax$oss$fault$JVTAlarmDelegationSession = class$("javax.oss.fault.JVTAlarmDelegationSession")));
                    if (so == null) {
                        // Starts over when no usable servant is returned.
                        return makeAlarmValue(message);
                    }

                    try {
                        // The servant's AlarmValue is copied before it is returned.
                        return (javax.oss.fault.AlarmValue)javax.rmi.CORBA.Util.copyObject(((javax.oss.fault.JVTAlarmDelegationSession) so.servant).makeAlarmValue(message), _orb());
                    } catch (Throwable ex) {
                        Throwable exCopy = (Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
                        // The declared exception is rethrown as the copy; other failures are
                        // wrapped.
                        if (exCopy instanceof javax.oss.OssIllegalArgumentException) {
                            throw (javax.oss.OssIllegalArgumentException)exCopy;
                        }

                        throw javax.rmi.CORBA.Util.wrapException(exCopy);
                    } finally {
                        _servant_postinvoke(so);
                    }
                }
            } catch(Throwable $e) {
                throw rethrow$($e);
            }
    }

    /**
     * Creates a Comment from a string. Its result has the type tryCommentAlarmsByKeys takes, and
     * only RemoteException is declared.
     */
    public javax.oss.fault.Comment makeComment(java.lang.String comment) throws java.rmi.RemoteException {
            try {
                if (!javax.rmi.CORBA.Util.isLocal(this)) {
        try {
            org.omg.CORBA_2_3.portable.InputStream $in = null;
            try {
                org.omg.CORBA_2_3.portable.OutputStream $out = (org.omg.CORBA_2_3.portable.OutputStream)_request("makeComment", true);
                // The comment text is written as a String value.
                $out.write_value(comment, class$java$lang$String != null
                        ? class$java$lang$String
                        : (class$java$lang$String = class$("java.lang.String")));
                $in = (org.omg.CORBA_2_3.portable.InputStream)_invoke($out);
                // The reply is read as a Comment value.
                return (javax.oss.fault.Comment)$in.read_value(class$javax$oss$fault$Comment != null
                        ? class$javax$oss$fault$Comment
                        : (class$javax$oss$fault$Comment = class$("javax.oss.fault.Comment")));
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream ();
                String $_id = $in.read_string ();
                // Any user-exception ID becomes UnexpectedException.
                throw new java.rmi.UnexpectedException ($_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                // Sends the same text again after a remarshal request.
                return makeComment(comment);
            } finally {
                this._releaseReply($in);
            }
        } catch (org.omg.CORBA.SystemException ex) {
            throw javax.rmi.CORBA.Util.mapSystemException(ex);
        }
                } else {
                    org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("makeComment", class$javax$oss$fault$JVTAlarmDelegationSession != null
                            ? class$javax$oss$fault$JVTAlarmDelegationSession
                            : (class$javax$oss$fault$JVTAlarmDelegationSession = class$("javax.oss.fault.JVTAlarmDelegationSession")));
                    if (so == null) {
                        // Starts over when the servant cannot be used.
                        return makeComment(comment);
                    }

                    try {
                        // The text goes to the servant unchanged, and the Comment it returns is
                        // copied.
                        return (javax.oss.fault.Comment)javax.rmi.CORBA.Util.copyObject(((javax.oss.fault.JVTAlarmDelegationSession) so.servant).makeComment(comment), _orb());
                    } catch (Throwable ex) {
                        Throwable exCopy = (Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
                        // Servant failures leave as a RemoteException.
                        throw javax.rmi.CORBA.Util.wrapException(exCopy);
                    } finally {
                        _servant_postinvoke(so);
                    }
                }
            } catch(Throwable $e) {
                throw rethrow$($e);
            }
    }

	/**
	 * Creates a ManagedEntityValue for the given type name. OssIllegalArgumentException is the
	 * declared failure, recognised by ID in the remote branch and by instanceof in the local one.
	 */
	public ManagedEntityValue makeManagedEntityValue(String valueType)
		throws OssIllegalArgumentException, RemoteException
	{
			// Type: ManagedEntityValue
		try
		{
			// Remote branch first; the else below handles the co-located servant.
			if (!Util.isLocal(this))
			{
				try
				{
					InputStream in = null;
					try
					{
						OutputStream out
							= (OutputStream)this._request("makeManagedEntityValue", true);
						// The type name is written as a String value.
						out.write_value(
							valueType,
							class$java$lang$String != null
								? class$java$lang$String
								: (class$java$lang$String = class$("java.lang.String")));
						in = (InputStream)this._invoke(out);
						// The reply is read as a ManagedEntityValue value.
						return (
							ManagedEntityValue)in.read_value(
								class$javax$oss$ManagedEntityValue != null
									? class$javax$oss$ManagedEntityValue
									: (class$javax$oss$ManagedEntityValue = class$("javax.oss.ManagedEntityValue")));
					}
					catch (ApplicationException ex)
					{
						in = (InputStream)ex.getInputStream();
						String _id = in.read_string();
						// The ID is compared with the mapped illegal-argument ID before the
						// exception value is read.
						if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
						{
							// The extra cast to the CORBA_2_3 InputStream changes nothing, because
							// in already has that type through the import.
							throw (OssIllegalArgumentException)((org.omg.CORBA_2_3.portable.InputStream)
								in).read_value(
									class$javax$oss$OssIllegalArgumentException != null
										? class$javax$oss$OssIllegalArgumentException
										: (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
						}
						// Any other ID becomes UnexpectedException.
						throw new UnexpectedException(_id);
					}
					catch (RemarshalException ex)
					{
						// Starts over with the same type name.
						return makeManagedEntityValue(valueType);
					}
					finally
					{
						// Releases the reply stream, which is null unless an exception reply was
						// read.
						this._releaseReply(in);
					}
				}
				catch (SystemException ex)
				{
					// System exceptions are mapped to RemoteException subclasses.
					throw Util.mapSystemException(ex);
				}
			}
			else
			{
				// Asks for the servant with the session interface as the expected type.
				ServantObject so
					= _servant_preinvoke(
						"makeManagedEntityValue",
						class$javax$oss$fault$JVTAlarmDelegationSession != null
							? class$javax$oss$fault$JVTAlarmDelegationSession
							: (class$javax$oss$fault$JVTAlarmDelegationSession =
								class$("javax.oss.fault.JVTAlarmDelegationSession")));
				if (so == null)
				{
					// Starts over when the servant cannot be used.
					return makeManagedEntityValue(valueType);
				}
				try
				{
					// valueType is passed without a copy, as in the other String factories; the
					// servant's result is held in a local until it is copied.
					ManagedEntityValue result
						= ((JVTAlarmDelegationSession)so.servant).makeManagedEntityValue(valueType);
					// The copy, not the servant's object, is returned.
					return (ManagedEntityValue)Util.copyObject(result, this._orb());
				}
				catch (Throwable ex)
				{
					Throwable exCopy = (Throwable)Util.copyObject(ex, this._orb());
					// A declared exception is rethrown as the copy; anything else is wrapped.
					if (exCopy instanceof OssIllegalArgumentException)
					{
						throw (OssIllegalArgumentException) exCopy;
					}
					throw Util.wrapException(exCopy);
				}
				finally
				{
					_servant_postinvoke(so);
				}
			}
		}
		catch (Throwable undeclared$)
		{
			// Passes whatever was thrown above on unchanged.
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Creates a NamedQueryValue for the given type name. Its result has the type query takes, and
	 * the structure matches makeManagedEntityValue.
	 */
	public NamedQueryValue makeNamedQueryValue(String valueType)
		throws OssIllegalArgumentException, RemoteException
	{
			// Type: NamedQueryValue
		try
		{
			if (!Util.isLocal(this))
			{
				try
				{
					InputStream in = null;
					try
					{
						OutputStream out
							= (OutputStream)this._request("makeNamedQueryValue", true);
						// The type name is written as a String value.
						out.write_value(
							valueType,
							class$java$lang$String != null
								? class$java$lang$String
								: (class$java$lang$String = class$("java.lang.String")));
						in = (InputStream)this._invoke(out);
						// The reply is read as a NamedQueryValue value.
						return (
							NamedQueryValue)in.read_value(
								class$javax$oss$NamedQueryValue != null
									? class$javax$oss$NamedQueryValue
									: (class$javax$oss$NamedQueryValue = class$("javax.oss.NamedQueryValue")));
					}
					catch (ApplicationException ex)
					{
						in = (InputStream)ex.getInputStream();
						String _id = in.read_string();
						// Tests for the only declared user exception.
						if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
						{
							// The cast to the CORBA_2_3 InputStream matches the type in already
							// has.
							throw (OssIllegalArgumentException)((org.omg.CORBA_2_3.portable.InputStream)
								in).read_value(
									class$javax$oss$OssIllegalArgumentException != null
										? class$javax$oss$OssIllegalArgumentException
										: (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
						}
						// Any other ID becomes UnexpectedException.
						throw new UnexpectedException(_id);
					}
					catch (RemarshalException ex)
					{
						// Sends the same type name again.
						return makeNamedQueryValue(valueType);
					}
					finally
					{
						this._releaseReply(in);
					}
				}
				catch (SystemException ex)
				{
					throw Util.mapSystemException(ex);
				}
			}
			else
			{
				// Looks up the co-located servant.
				ServantObject so
					= _servant_preinvoke(
						"makeNamedQueryValue",
						class$javax$oss$fault$JVTAlarmDelegationSession != null
							? class$javax$oss$fault$JVTAlarmDelegationSession
							: (class$javax$oss$fault$JVTAlarmDelegationSession =
								class$("javax.oss.fault.JVTAlarmDelegationSession")));
				if (so == null)
				{
					// Starts over when no usable servant is returned.
					return makeNamedQueryValue(valueType);
				}
				try
				{
					// The type name goes uncopied; the result is copied on the next line.
					NamedQueryValue result
						= ((JVTAlarmDelegationSession)so.servant).makeNamedQueryValue(valueType);
					return (NamedQueryValue)Util.copyObject(result, this._orb());
				}
				catch (Throwable ex)
				{
					Throwable exCopy = (Throwable)Util.copyObject(ex, this._orb());
					// The declared exception passes through as the copy.
					if (exCopy instanceof OssIllegalArgumentException)
					{
						throw (OssIllegalArgumentException) exCopy;
					}
					throw Util.wrapException(exCopy);
				}
				finally
				{
					_servant_postinvoke(so);
				}
			}
		}
		catch (Throwable undeclared$)
		{
			// Rethrows unchanged.
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Creates a TrackingRecord for the given type. Its result has the type the four
	 * try...AlarmsByKeys methods that take a TrackingRecord expect. Only RemoteException is
	 * declared.
	 */
	public TrackingRecord makeTrackingRecord(String recordType)
		throws RemoteException
	{
			// Type: TrackingRecord
		try
		{
			if (!Util.isLocal(this))
			{
				try
				{
					InputStream in = null;
					try
					{
						OutputStream out
							= (OutputStream)this._request("makeTrackingRecord", true);
						// The record type is written as a String value.
						out.write_value(
							recordType,
							class$java$lang$String != null
								? class$java$lang$String
								: (class$java$lang$String = class$("java.lang.String")));
						in = (InputStream)this._invoke(out);
						// The reply is read as a TrackingRecord value.
						return (
							TrackingRecord)in.read_value(
								class$javax$oss$fault$TrackingRecord != null
									? class$javax$oss$fault$TrackingRecord
									: (class$javax$oss$fault$TrackingRecord = class$("javax.oss.fault.TrackingRecord")));
					}
					catch (ApplicationException ex)
					{
						in = (InputStream)ex.getInputStream();
						String _id = in.read_string();
						// No user exception is declared, so any ID becomes UnexpectedException.
						throw new UnexpectedException(_id);
					}
					catch (RemarshalException ex)
					{
						// Starts over after a remarshal request.
						return makeTrackingRecord(recordType);
					}
					finally
					{
						this._releaseReply(in);
					}
				}
				catch (SystemException ex)
				{
					throw Util.mapSystemException(ex);
				}
			}
			else
			{
				ServantObject so
					= _servant_preinvoke(
						"makeTrackingRecord",
						class$javax$oss$fault$JVTAlarmDelegationSession != null
							? class$javax$oss$fault$JVTAlarmDelegationSession
							: (class$javax$oss$fault$JVTAlarmDelegationSession =
								class$("javax.oss.fault.JVTAlarmDelegationSession")));
				if (so == null)
				{
					// Starts over when the servant cannot be used.
					return makeTrackingRecord(recordType);
				}
				try
				{
					// The record type is passed unchanged and the new record is copied below.
					TrackingRecord result
						= ((JVTAlarmDelegationSession)so.servant).makeTrackingRecord(recordType);
					return (TrackingRecord)Util.copyObject(result, this._orb());
				}
				catch (Throwable ex)
				{
					Throwable exCopy = (Throwable)Util.copyObject(ex, this._orb());
					// Every servant failure is wrapped into a RemoteException.
					throw Util.wrapException(exCopy);
				}
				finally
				{
					_servant_postinvoke(so);
				}
			}
		}
		catch (Throwable undeclared$)
		{
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Creates an UpdateProcedureValue for the given type name. Its result has the type update
	 * takes, and OssIllegalArgumentException is declared.
	 */
	public UpdateProcedureValue makeUpdateProcedureValue(String valueType)
		throws OssIllegalArgumentException, RemoteException
	{
			// Type: UpdateProcedureValue
		try
		{
			if (!Util.isLocal(this))
			{
				try
				{
					InputStream in = null;
					try
					{
						OutputStream out
							= (OutputStream)this._request("makeUpdateProcedureValue", true);
						// The type name is written as a String value.
						out.write_value(
							valueType,
							class$java$lang$String != null
								? class$java$lang$String
								: (class$java$lang$String = class$("java.lang.String")));
						in = (InputStream)this._invoke(out);
						// The reply is read as an UpdateProcedureValue value.
						return (
							UpdateProcedureValue)in.read_value(
								class$javax$oss$UpdateProcedureValue != null
									? class$javax$oss$UpdateProcedureValue
									: (class$javax$oss$UpdateProcedureValue = class$("javax.oss.UpdateProcedureValue")));
					}
					catch (ApplicationException ex)
					{
						in = (InputStream)ex.getInputStream();
						String _id = in.read_string();
						// Tests for the one declared ID.
						if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
						{
							throw (OssIllegalArgumentException)((org.omg.CORBA_2_3.portable.InputStream)
								in).read_value(
									class$javax$oss$OssIllegalArgumentException != null
										? class$javax$oss$OssIllegalArgumentException
										: (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
						}
						// Any other ID becomes UnexpectedException.
						throw new UnexpectedException(_id);
					}
					catch (RemarshalException ex)
					{
						// Starts over after a remarshal request.
						return makeUpdateProcedureValue(valueType);
					}
					finally
					{
						this._releaseReply(in);
					}
				}
				catch (SystemException ex)
				{
					throw Util.mapSystemException(ex);
				}
			}
			else
			{
				ServantObject so
					= _servant_preinvoke(
						"makeUpdateProcedureValue",
						class$javax$oss$fault$JVTAlarmDelegationSession != null
							? class$javax$oss$fault$JVTAlarmDelegationSession
							: (class$javax$oss$fault$JVTAlarmDelegationSession =
								class$("javax.oss.fault.JVTAlarmDelegationSession")));
				if (so == null)
				{
					// Starts over when no usable servant is returned.
					return makeUpdateProcedureValue(valueType);
				}
				try
				{
					// The servant builds the value from the uncopied type name.
					UpdateProcedureValue result
						= ((JVTAlarmDelegationSession)so.servant).makeUpdateProcedureValue(valueType);
					// The result is copied before it is returned.
					return (UpdateProcedureValue)Util.copyObject(result, this._orb());
				}
				catch (Throwable ex)
				{
					Throwable exCopy = (Throwable)Util.copyObject(ex, this._orb());
					// The declared exception is rethrown as the copy; anything else is wrapped.
					if (exCopy instanceof OssIllegalArgumentException)
					{
						throw (OssIllegalArgumentException) exCopy;
					}
					throw Util.wrapException(exCopy);
				}
				finally
				{
					_servant_postinvoke(so);
				}
			}
		}
		catch (Throwable undeclared$)
		{
			throw rethrow$(undeclared$);
		}
	}

    /**
     * Runs a NamedQueryValue, such as one from makeNamedQueryValue, and returns its
     * NamedQueryResponse. As in getAlarmsByTemplate, the response is read as an abstract
     * interface, so it may be either a reference or a value.
     */
    public NamedQueryResponse query(NamedQueryValue _arg0) throws OssIllegalArgumentException, RemoteException {
     try {
      if(!Util.isLocal(this)) {
          try {
              InputStream in = null;
              try {
                  OutputStream _out = (OutputStream) this._request("query", true);
                  // The query is written as a value, so the server works on its own copy.
                  _out.write_value(_arg0,
                                   class$javax$oss$NamedQueryValue != null ? class$javax$oss$NamedQueryValue :
                                   (class$javax$oss$NamedQueryValue = class$("javax.oss.NamedQueryValue")));
                  in = (InputStream) this._invoke(_out);
                  // The cast assumes the abstract interface read is a NamedQueryResponse.
                  NamedQueryResponse _result = (NamedQueryResponse) in.read_abstract_interface();
                  return _result;
              } catch(ApplicationException _ax) {
                  in = (InputStream) _ax.getInputStream();
                  String _id = in.read_string();
                  // The only declared user exception is OssIllegalArgumentException.
                  if(_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                      throw (OssIllegalArgumentException) in.read_value(
                              class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException :
                              (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                  // Any other ID becomes UnexpectedException.
                  throw new UnexpectedException(_id);
              } catch(RemarshalException _rx) {
                  // Resends the same query after a remarshal request.
                  return this.query(_arg0);
              } finally {
                  this._releaseReply(in);
              }
          } catch(SystemException _sx) {
              throw Util.mapSystemException(_sx);
          }
      } else {
          ServantObject so = this._servant_preinvoke("query",
                                   class$javax$oss$fault$JVTAlarmDelegationSession != null ? class$javax$oss$fault$JVTAlarmDelegationSession :
                                   (class$javax$oss$fault$JVTAlarmDelegationSession =
                                    class$("javax.oss.fault.JVTAlarmDelegationSession")));
          if(so == null) {
              // Starts over when the servant cannot be used.
              return this.query(_arg0);
          }
          try {
              // The query is copied so the servant cannot change the caller's object.
              NamedQueryValue _copy_arg0 = (NamedQueryValue) Util.copyObject(_arg0, this._orb());
              NamedQueryResponse _result = ((JVTAlarmDelegationSession) so.servant).query(_copy_arg0);
              // The response is copied, or connected if it is remote, before it is returned.
              return (NamedQueryResponse) Util.copyObject(_result, this._orb());
          } catch(Throwable _ex) {
              Throwable _tex = (Throwable) Util.copyObject(_ex, this._orb());
              // The declared exception passes through as the copy.
              if (_tex instanceof javax.oss.OssIllegalArgumentException) {
                  throw (javax.oss.OssIllegalArgumentException) _tex;
              }
              throw Util.wrapException(_tex);
          } finally {
              this._servant_postinvoke(so);
          }
      }
     } catch(Throwable undeclared$) {
         throw rethrow$(undeclared$);
     }
  }

    /**
     * Removes the session on the server side. With no arguments and no result, neither branch
     * copies anything but exceptions, and RemoveException is the one declared user exception.
     * Exceptions leave the method as they are thrown below.
     */
    public void remove() throws RemoteException, RemoveException {
      if(!Util.isLocal(this)) {
          try {
              InputStream in = null;
              try {
                  // A normal reply carries nothing to read, so in stays null for the finally
                  // block.
                  this._invoke(this._request("remove", true));
                  return;
              } catch(ApplicationException _ax) {
                  in = (InputStream) _ax.getInputStream();
                  String _id = in.read_string();
                  // A RemoveException reply is read and rethrown; any other ID becomes
                  // UnexpectedException.
                  if(_id.equals("IDL:javax/ejb/RemoveEx:1.0"))
                      throw (RemoveException) in.read_value(
                              class$javax$ejb$RemoveException != null ? class$javax$ejb$RemoveException :
                              (class$javax$ejb$RemoveException = class$("javax.ejb.RemoveException")));
                  throw new UnexpectedException(_id);
              } catch(RemarshalException _rx) {
                  // After a remarshal request the call is repeated, and the return keeps the void
                  // method from continuing.
                  this.remove();
                  return;
              } finally {
                  this._releaseReply(in);
              }
          } catch(SystemException _sx) {
              throw Util.mapSystemException(_sx);
          }
      } else {
          ServantObject so = this._servant_preinvoke("remove",
                                   class$javax$oss$fault$JVTAlarmDelegationSession != null ? class$javax$oss$fault$JVTAlarmDelegationSession :
                                   (class$javax$oss$fault$JVTAlarmDelegationSession =
                                    class$("javax.oss.fault.JVTAlarmDelegationSession")));
          if(so == null) {
              // Starts over when the servant cannot be used, then returns, since nothing is left
              // to do.
              this.remove();
              return;
          }
          try {
              ((JVTAlarmDelegationSession) so.servant).remove();
          } catch(Throwable _ex) {
              // The exception is copied, then rethrown as RemoveException or wrapped into a
              // RemoteException.
              Throwable _tex = (Throwable) Util.copyObject(_ex, this._orb());
              if (_tex instanceof javax.ejb.RemoveException) {
                  throw (javax.ejb.RemoveException) _tex;
              }
              throw Util.wrapException(_tex);
          } finally {
              // Always releases what _servant_preinvoke acquired.
              this._servant_postinvoke(so);
          }
      }
  }

    /**
     * Renews the lease for a delegation ID and returns a fresh AlarmDelegationResult. Four user
     * exceptions are declared and tested in the same order in both branches: ID mismatch, illegal
     * argument, refused, then security.
     */
    public AlarmDelegationResult renewDelegationLease(AlarmDelegationID _arg0) throws RemoteException, OssAlarmDelegationIDMismatchException, OssIllegalArgumentException, OssAlarmDelegationRefusedException, OssAlarmDelegationSecurityException {
     try {
      if(!Util.isLocal(this)) {
          try {
              InputStream in = null;
              try {
                  OutputStream _out = (OutputStream) this._request("renewDelegationLease", true);
                  // The ID is written as a value.
                  _out.write_value(_arg0,
                                   class$javax$oss$fault$AlarmDelegationID != null ? class$javax$oss$fault$AlarmDelegationID :
                                   (class$javax$oss$fault$AlarmDelegationID = class$("javax.oss.fault.AlarmDelegationID")));
                  in = (InputStream) this._invoke(_out);
                  // The result is read as an AlarmDelegationResult value.
                  AlarmDelegationResult _result = (AlarmDelegationResult) in.read_value(
                                                          class$javax$oss$fault$AlarmDelegationResult != null ? class$javax$oss$fault$AlarmDelegationResult :
                                                          (class$javax$oss$fault$AlarmDelegationResult =
                                                           class$("javax.oss.fault.AlarmDelegationResult")));
                  return _result;
              } catch(ApplicationException _ax) {
                  in = (InputStream) _ax.getInputStream();
                  String _id = in.read_string();
                  // Each matching ID throws at once, so the tests after it run only when it did
                  // not match.
                  if(_id.equals("IDL:javax/oss/fault/OssAlarmDelegationIDMismatchEx:1.0"))
                      throw (OssAlarmDelegationIDMismatchException) in.read_value(
                              class$javax$oss$fault$OssAlarmDelegationIDMismatchException != null ? class$javax$oss$fault$OssAlarmDelegationIDMismatchException :
                              (class$javax$oss$fault$OssAlarmDelegationIDMismatchException =
                               class$("javax.oss.fault.OssAlarmDelegationIDMismatchException")));
                  if(_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                      throw (OssIllegalArgumentException) in.read_value(
                              class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException :
                              (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                  if(_id.equals("IDL:javax/oss/fault/OssAlarmDelegationRefusedEx:1.0"))
                      throw (OssAlarmDelegationRefusedException) in.read_value(
                              class$javax$oss$fault$OssAlarmDelegationRefusedException != null ? class$javax$oss$fault$OssAlarmDelegationRefusedException :
                              (class$javax$oss$fault$OssAlarmDelegationRefusedException =
                               class$("javax.oss.fault.OssAlarmDelegationRefusedException")));
                  if(_id.equals("IDL:javax/oss/fault/OssAlarmDelegationSecurityEx:1.0"))
                      throw (OssAlarmDelegationSecurityException) in.read_value(
                              class$javax$oss$fault$OssAlarmDelegationSecurityException != null ? class$javax$oss$fault$OssAlarmDelegationSecurityException :
                              (class$javax$oss$fault$OssAlarmDelegationSecurityException =
                               class$("javax.oss.fault.OssAlarmDelegationSecurityException")));
                  // None of the four declared IDs matched.
                  throw new UnexpectedException(_id);
              } catch(RemarshalException _rx) {
                  // Sends the same ID again after a remarshal request.
                  return this.renewDelegationLease(_arg0);
              } finally {
                  this._releaseReply(in);
              }
          } catch(SystemException _sx) {
              throw Util.mapSystemException(_sx);
          }
      } else {
          ServantObject so = this._servant_preinvoke("renewDelegationLease",
                                   class$javax$oss$fault$JVTAlarmDelegationSession != null ? class$javax$oss$fault$JVTAlarmDelegationSession :
                                   (class$javax$oss$fault$JVTAlarmDelegationSession =
                                    class$("javax.oss.fault.JVTAlarmDelegationSession")));
          if(so == null) {
              // Starts over when no usable servant is returned.
              return this.renewDelegationLease(_arg0);
          }
          try {
              // Copies the ID for the servant, then copies the result for the caller.
              AlarmDelegationID _copy_arg0 = (AlarmDelegationID) Util.copyObject(_arg0, this._orb());
              AlarmDelegationResult _result = ((JVTAlarmDelegationSession) so.servant).renewDelegationLease(_copy_arg0);
              return (AlarmDelegationResult) Util.copyObject(_result, this._orb());
          } catch(Throwable _ex) {
              Throwable _tex = (Throwable) Util.copyObject(_ex, this._orb());
              // The first instanceof that matches decides which exception is thrown.
              if (_tex instanceof javax.oss.fault.OssAlarmDelegationIDMismatchException) {
                  throw (javax.oss.fault.OssAlarmDelegationIDMismatchException) _tex;
              } else if (_tex instanceof javax.oss.OssIllegalArgumentException) {
                  throw (javax.oss.OssIllegalArgumentException) _tex;
              } else if (_tex instanceof javax.oss.fault.OssAlarmDelegationRefusedException) {
                  throw (javax.oss.fault.OssAlarmDelegationRefusedException) _tex;
              } else if (_tex instanceof javax.oss.fault.OssAlarmDelegationSecurityException) {
                  throw (javax.oss.fault.OssAlarmDelegationSecurityException) _tex;
              }
              throw Util.wrapException(_tex);
          } finally {
              this._servant_postinvoke(so);
          }
      }
     } catch(Throwable undeclared$) {
         throw rethrow$(undeclared$);
     }
  }

  // Methods
	// implementation of requestAlarmDelegation(AlarmDelegationRequest)
	public javax.oss.fault.AlarmDelegationResult requestAlarmDelegation(javax.oss.fault.AlarmDelegationRequest request)
throws javax.oss.fault.OssAlarmDelegationPatternOverlapException, java.rmi.RemoteException, javax.oss.fault.OssAlarmDelegationPatternDuplicateException, javax.oss.OssIllegalArgumentException, javax.oss.fault.OssAlarmDelegationRefusedException, javax.oss.fault.OssAlarmDelegationSecurityException
	{
		// Requests delegation for an AlarmDelegationRequest and returns the AlarmDelegationResult.
		// Five user exceptions are declared; the pattern-overlap and pattern-duplicate ones occur
		// only in this method.
		try {
		// An if without braces: the whole try statement after it is the remote branch, and the
		// else further down belongs to this if.
		if (!Util.isLocal(this))
			try {
				org.omg.CORBA_2_3.portable.InputStream in = null;
				try {
					org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request("requestAlarmDelegation",true);
					// The null test is written the other way round from most methods, but the
					// Class is loaded and cached in the same way.
					out.write_value(request,class$javax$oss$fault$AlarmDelegationRequest == null ? (class$javax$oss$fault$AlarmDelegationRequest = class$("javax.oss.fault.AlarmDelegationRequest")) : class$javax$oss$fault$AlarmDelegationRequest);
					in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
					// The result is read as an AlarmDelegationResult value.
					return (javax.oss.fault.AlarmDelegationResult)in.read_value(class$javax$oss$fault$AlarmDelegationResult == null ? (class$javax$oss$fault$AlarmDelegationResult = class$("javax.oss.fault.AlarmDelegationResult")) : class$javax$oss$fault$AlarmDelegationResult);
				}
				catch(org.omg.CORBA.portable.ApplicationException ex) {
					in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
					String _id = in.read_string();
					// The five declared IDs are tested in the order of the throws clause, and each
					// match throws its exception.
					if (_id.equals("IDL:javax/oss/fault/OssAlarmDelegationPatternOverlapEx:1.0"))
						throw (javax.oss.fault.OssAlarmDelegationPatternOverlapException)in.read_value(class$javax$oss$fault$OssAlarmDelegationPatternOverlapException == null ? (class$javax$oss$fault$OssAlarmDelegationPatternOverlapException = class$("javax.oss.fault.OssAlarmDelegationPatternOverlapException")) : class$javax$oss$fault$OssAlarmDelegationPatternOverlapException);
					if (_id.equals("IDL:javax/oss/fault/OssAlarmDelegationPatternDuplicateEx:1.0"))
						throw (javax.oss.fault.OssAlarmDelegationPatternDuplicateException)in.read_value(class$javax$oss$fault$OssAlarmDelegationPatternDuplicateException == null ? (class$javax$oss$fault$OssAlarmDelegationPatternDuplicateException = class$("javax.oss.fault.OssAlarmDelegationPatternDuplicateException")) : class$javax$oss$fault$OssAlarmDelegationPatternDuplicateException);
					if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
						throw (javax.oss.OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException == null ? (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")) : class$javax$oss$OssIllegalArgumentException);
					if (_id.equals("IDL:javax/oss/fault/OssAlarmDelegationRefusedEx:1.0"))
						throw (javax.oss.fault.OssAlarmDelegationRefusedException)in.read_value(class$javax$oss$fault$OssAlarmDelegationRefusedException == null ? (class$javax$oss$fault$OssAlarmDelegationRefusedException = class$("javax.oss.fault.OssAlarmDelegationRefusedException")) : class$javax$oss$fault$OssAlarmDelegationRefusedException);
					if (_id.equals("IDL:javax/oss/fault/OssAlarmDelegationSecurityEx:1.0"))
						throw (javax.oss.fault.OssAlarmDelegationSecurityException)in.read_value(class$javax$oss$fault$OssAlarmDelegationSecurityException == null ? (class$javax$oss$fault$OssAlarmDelegationSecurityException = class$("javax.oss.fault.OssAlarmDelegationSecurityException")) : class$javax$oss$fault$OssAlarmDelegationSecurityException);
					// None of the declared IDs matched.
					throw new UnexpectedException(_id);
				} 
				catch(org.omg.CORBA.portable.RemarshalException ex) {
					// Resends the same request after a remarshal request.
					return requestAlarmDelegation(request);
				} 
				finally {
					_releaseReply(in);
				}
			} 
			catch(org.omg.CORBA.SystemException ex) {
				throw Util.mapSystemException(ex); 
			} 
		else {
			// Local branch: asks for the co-located servant.
			org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("requestAlarmDelegation",class$javax$oss$fault$JVTAlarmDelegationSession == null ? (class$javax$oss$fault$JVTAlarmDelegationSession = class$("javax.oss.fault.JVTAlarmDelegationSession")) : class$javax$oss$fault$JVTAlarmDelegationSession);
			// Starts over when the servant cannot be used.
			if (so == null)
				return requestAlarmDelegation(request);
			try {
				// The request is copied so the servant cannot change the caller's object.
				javax.oss.fault.AlarmDelegationRequest request_copy = (javax.oss.fault.AlarmDelegationRequest)Util.copyObject(request,_orb());
				return (javax.oss.fault.AlarmDelegationResult)Util.copyObject(((JVTAlarmDelegationSession)so.servant).requestAlarmDelegation(request_copy),_orb());
			}
			catch(java.lang.Throwable ex) {
				// The copied exception is checked against the five declared types in the same
				// order as the remote branch.
				java.lang.Throwable ex_copy = (java.lang.Throwable)Util.copyObject(ex,_orb());
				if (ex_copy instanceof javax.oss.fault.OssAlarmDelegationPatternOverlapException)
					throw (javax.oss.fault.OssAlarmDelegationPatternOverlapException)ex_copy;
				if (ex_copy instanceof javax.oss.fault.OssAlarmDelegationPatternDuplicateException)
					throw (javax.oss.fault.OssAlarmDelegationPatternDuplicateException)ex_copy;
				if (ex_copy instanceof javax.oss.OssIllegalArgumentException)
					throw (javax.oss.OssIllegalArgumentException)ex_copy;
				if (ex_copy instanceof javax.oss.fault.OssAlarmDelegationRefusedException)
					throw (javax.oss.fault.OssAlarmDelegationRefusedException)ex_copy;
				if (ex_copy instanceof javax.oss.fault.OssAlarmDelegationSecurityException)
					throw (javax.oss.fault.OssAlarmDelegationSecurityException)ex_copy;
				// Anything else becomes a RemoteException.
				throw Util.wrapException(ex_copy);
			}
			finally {
				_servant_postinvoke(so);
			}
		}
		}
		catch(java.lang.Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	// implementation of tryAcknowledgeAlarmsByKeys(AlarmDelegationID,AlarmKey[],TrackingRecord)
	public javax.oss.fault.AlarmKeyResult[] tryAcknowledgeAlarmsByKeys(javax.oss.fault.AlarmDelegationID id, javax.oss.fault.AlarmKey[] keys, javax.oss.fault.TrackingRecord record)
throws java.rmi.RemoteException, javax.oss.fault.OssAlarmDelegationIDMismatchException, javax.oss.OssIllegalArgumentException
	{
		// Acknowledges the alarms named by keys under a delegation ID and with a TrackingRecord,
		// returning an AlarmKeyResult array. The ID-mismatch and illegal-argument exceptions are
		// declared.
		try {
		if (!Util.isLocal(this))
			try {
				org.omg.CORBA_2_3.portable.InputStream in = null;
				try {
					org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request("tryAcknowledgeAlarmsByKeys",true);
					// The arguments are written as id, keys, record, the order in which the
					// receiving side reads them.
					out.write_value(id,class$javax$oss$fault$AlarmDelegationID == null ? (class$javax$oss$fault$AlarmDelegationID = class$("javax.oss.fault.AlarmDelegationID")) : class$javax$oss$fault$AlarmDelegationID);
					// cast_array picks the Serializable overload for the key array.
					out.write_value(cast_array(keys),array$Ljavax$oss$fault$AlarmKey == null ? (array$Ljavax$oss$fault$AlarmKey = class$("[Ljavax.oss.fault.AlarmKey;")) : array$Ljavax$oss$fault$AlarmKey);
					out.write_value(record,class$javax$oss$fault$TrackingRecord == null ? (class$javax$oss$fault$TrackingRecord = class$("javax.oss.fault.TrackingRecord")) : class$javax$oss$fault$TrackingRecord);
					in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
					// The reply is read as an AlarmKeyResult[] value.
					return (javax.oss.fault.AlarmKeyResult[])in.read_value(array$Ljavax$oss$fault$AlarmKeyResult == null ? (array$Ljavax$oss$fault$AlarmKeyResult = class$("[Ljavax.oss.fault.AlarmKeyResult;")) : array$Ljavax$oss$fault$AlarmKeyResult);
				}
				catch(org.omg.CORBA.portable.ApplicationException ex) {
					in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
					String _id = in.read_string();
					// Tests for the two declared IDs in turn.
					if (_id.equals("IDL:javax/oss/fault/OssAlarmDelegationIDMismatchEx:1.0"))
						throw (javax.oss.fault.OssAlarmDelegationIDMismatchException)in.read_value(class$javax$oss$fault$OssAlarmDelegationIDMismatchException == null ? (class$javax$oss$fault$OssAlarmDelegationIDMismatchException = class$("javax.oss.fault.OssAlarmDelegationIDMismatchException")) : class$javax$oss$fault$OssAlarmDelegationIDMismatchException);
					if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
						throw (javax.oss.OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException == null ? (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")) : class$javax$oss$OssIllegalArgumentException);
					// Any other ID becomes UnexpectedException.
					throw new UnexpectedException(_id);
				} 
				catch(org.omg.CORBA.portable.RemarshalException ex) {
					// Resends all three arguments after a remarshal request.
					return tryAcknowledgeAlarmsByKeys(id,keys,record);
				} 
				finally {
					_releaseReply(in);
				}
			} 
			catch(org.omg.CORBA.SystemException ex) {
				throw Util.mapSystemException(ex); 
			} 
		else {
			org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("tryAcknowledgeAlarmsByKeys",class$javax$oss$fault$JVTAlarmDelegationSession == null ? (class$javax$oss$fault$JVTAlarmDelegationSession = class$("javax.oss.fault.JVTAlarmDelegationSession")) : class$javax$oss$fault$JVTAlarmDelegationSession);
			// Starts over when no usable servant is returned.
			if (so == null)
				return tryAcknowledgeAlarmsByKeys(id,keys,record);
			try {
				// The three arguments are copied together, so sharing between them is kept, and
				// the copies are read back by position: 0 is the id, 1 the keys, 2 the record.
				Object[] copies = Util.copyObjects(new Object[]{id, keys, record},_orb());
				javax.oss.fault.AlarmDelegationID id_copy = (javax.oss.fault.AlarmDelegationID)copies[0];
				javax.oss.fault.AlarmKey[] keys_copy = (javax.oss.fault.AlarmKey[])copies[1];
				javax.oss.fault.TrackingRecord record_copy = (javax.oss.fault.TrackingRecord)copies[2];
				// The servant's result array is copied before it is returned.
				return (javax.oss.fault.AlarmKeyResult[])Util.copyObject(((JVTAlarmDelegationSession)so.servant).tryAcknowledgeAlarmsByKeys(id_copy,keys_copy,record_copy),_orb());
			}
			catch(java.lang.Throwable ex) {
				// Only the two declared types pass through as themselves; anything else is
				// wrapped.
				java.lang.Throwable ex_copy = (java.lang.Throwable)Util.copyObject(ex,_orb());
				if (ex_copy instanceof javax.oss.fault.OssAlarmDelegationIDMismatchException)
					throw (javax.oss.fault.OssAlarmDelegationIDMismatchException)ex_copy;
				if (ex_copy instanceof javax.oss.OssIllegalArgumentException)
					throw (javax.oss.OssIllegalArgumentException)ex_copy;
				throw Util.wrapException(ex_copy);
			}
			finally {
				_servant_postinvoke(so);
			}
		}
		}
		catch(java.lang.Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

    /**
     * Clears the alarms named by alarmKeys under one delegation ID, recording the step in a
     * TrackingRecord, and returns an AlarmKeyResult array. The parameter alarmDelegationIDs is a
     * single AlarmDelegationID, not an array.
     */
    public javax.oss.fault.AlarmKeyResult[] tryClearAlarmsByKeys(javax.oss.fault.AlarmDelegationID alarmDelegationIDs, javax.oss.fault.AlarmKey[] alarmKeys, javax.oss.fault.TrackingRecord trackingRecord) throws java.rmi.RemoteException, javax.oss.fault.OssAlarmDelegationIDMismatchException, javax.oss.OssIllegalArgumentException {
        // anything thrown is passed on unchanged
        try {
            if (!Util.isLocal(this)) {
                try {
                    InputStream in = null;
                    try {
                        // Writes the ID, the key array and the record in that order.
                        OutputStream out = (OutputStream) _request("tryClearAlarmsByKeys", true);
                        out.write_value(alarmDelegationIDs, class$javax$oss$fault$AlarmDelegationID != null ? class$javax$oss$fault$AlarmDelegationID : (class$javax$oss$fault$AlarmDelegationID = class$("javax.oss.fault.AlarmDelegationID")));
                        out.write_value(cast_array(alarmKeys), array$Ljavax$oss$fault$AlarmKey != null ? array$Ljavax$oss$fault$AlarmKey : (array$Ljavax$oss$fault$AlarmKey = class$("[Ljavax.oss.fault.AlarmKey;")));
                        out.write_value(trackingRecord, class$javax$oss$fault$TrackingRecord != null ? class$javax$oss$fault$TrackingRecord : (class$javax$oss$fault$TrackingRecord = class$("javax.oss.fault.TrackingRecord")));
                        in = (InputStream) _invoke(out);
                        // The reply is read as an AlarmKeyResult[] value.
                        javax.oss.fault.AlarmKeyResult[] result = (javax.oss.fault.AlarmKeyResult[]) in.read_value(array$Ljavax$oss$fault$AlarmKeyResult != null ? array$Ljavax$oss$fault$AlarmKeyResult : (array$Ljavax$oss$fault$AlarmKeyResult = class$("[Ljavax.oss.fault.AlarmKeyResult;")));
                        return result;
                    } catch (ApplicationException ex) {
                        in = (InputStream) ex.getInputStream();
                        String _id = in.read_string();
                        if (_id.equals("IDL:javax/oss/fault/OssAlarmDelegationIDMismatchEx:1.0")) {
                            // The exception is read into a local and then thrown, which has the
                            // same effect as throwing it directly.
                            javax.oss.fault.OssAlarmDelegationIDMismatchException _ex = (javax.oss.fault.OssAlarmDelegationIDMismatchException) in.read_value(class$javax$oss$fault$OssAlarmDelegationIDMismatchException != null ? class$javax$oss$fault$OssAlarmDelegationIDMismatchException : (class$javax$oss$fault$OssAlarmDelegationIDMismatchException = class$("javax.oss.fault.OssAlarmDelegationIDMismatchException")));
                            throw _ex;
                        }
                        {
                            // The bare block around these tests adds nothing; it only groups the
                            // remaining checks.
                            if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                                javax.oss.OssIllegalArgumentException _ex = (javax.oss.OssIllegalArgumentException) in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                                throw _ex;
                            } else {
                                // Any other ID becomes UnexpectedException.
                                throw new UnexpectedException(_id);
                            }
                        }
                    } catch (RemarshalException _ex) {
                        // Resends the same three arguments after a remarshal request.
                        return tryClearAlarmsByKeys(alarmDelegationIDs, alarmKeys, trackingRecord);
                    } finally {
                        _releaseReply(in);
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                }
            } else {
                ServantObject so = _servant_preinvoke("tryClearAlarmsByKeys", class$javax$oss$fault$JVTAlarmDelegationSession != null ? class$javax$oss$fault$JVTAlarmDelegationSession : (class$javax$oss$fault$JVTAlarmDelegationSession = class$("javax.oss.fault.JVTAlarmDelegationSession")));
                if (so == null) {
                    // Starts over when the servant cannot be used.
                    return tryClearAlarmsByKeys(alarmDelegationIDs, alarmKeys, trackingRecord);
                }
                try {
                    // All three arguments are copied in one call so sharing between them is kept;
                    // the parameters are then replaced by the copies.
                    Object[] copy = Util.copyObjects(new Object[]{alarmDelegationIDs, alarmKeys, trackingRecord}, _orb());
                    alarmDelegationIDs = (javax.oss.fault.AlarmDelegationID) copy[0];
                    alarmKeys = (javax.oss.fault.AlarmKey[]) copy[1];
                    trackingRecord = (javax.oss.fault.TrackingRecord) copy[2];
                    javax.oss.fault.AlarmKeyResult[] result = ((JVTAlarmDelegationSession) so.servant).tryClearAlarmsByKeys(alarmDelegationIDs, alarmKeys, trackingRecord);
                    // The result is copied before it is returned.
                    result = (javax.oss.fault.AlarmKeyResult[]) Util.copyObject(result, _orb());
                    return result;
                } catch (Throwable _ex) {
                    Throwable ex = (Throwable) Util.copyObject(_ex, _orb());
                    // The ID-mismatch exception is tested before the illegal-argument exception,
                    // as in the remote branch.
                    if (ex instanceof javax.oss.fault.OssAlarmDelegationIDMismatchException) {
                        throw (javax.oss.fault.OssAlarmDelegationIDMismatchException) ex;
                    }
                    if (ex instanceof javax.oss.OssIllegalArgumentException) {
                        throw (javax.oss.OssIllegalArgumentException) ex;
                    }
                    // Anything else becomes a RemoteException.
                    throw Util.wrapException(ex);
                } finally {
                    _servant_postinvoke(so);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Attaches a Comment, such as one from makeComment, to the alarms named by keys under a
     * delegation ID. Compared with tryClearAlarmsByKeys it also declares
     * OssUnsupportedOperationException, which both branches test first.
     */
    public javax.oss.fault.AlarmKeyResult[] tryCommentAlarmsByKeys(javax.oss.fault.AlarmDelegationID alarmDelegationIDs, javax.oss.fault.AlarmKey[] alarmKeys, javax.oss.fault.Comment comment) throws javax.oss.OssUnsupportedOperationException, java.rmi.RemoteException, javax.oss.fault.OssAlarmDelegationIDMismatchException, javax.oss.OssIllegalArgumentException {
        // anything thrown is passed on unchanged
        try {
            if (!Util.isLocal(this)) {
                try {
                    InputStream in = null;
                    try {
                        OutputStream out = (OutputStream) _request("tryCommentAlarmsByKeys", true);
                        out.write_value(alarmDelegationIDs, class$javax$oss$fault$AlarmDelegationID != null ? class$javax$oss$fault$AlarmDelegationID : (class$javax$oss$fault$AlarmDelegationID = class$("javax.oss.fault.AlarmDelegationID")));
                        out.write_value(cast_array(alarmKeys), array$Ljavax$oss$fault$AlarmKey != null ? array$Ljavax$oss$fault$AlarmKey : (array$Ljavax$oss$fault$AlarmKey = class$("[Ljavax.oss.fault.AlarmKey;")));
                        // The comment is written last, after the ID and the key array.
                        out.write_value(comment, class$javax$oss$fault$Comment != null ? class$javax$oss$fault$Comment : (class$javax$oss$fault$Comment = class$("javax.oss.fault.Comment")));
                        in = (InputStream) _invoke(out);
                        // The reply is read as an AlarmKeyResult[] value.
                        javax.oss.fault.AlarmKeyResult[] result = (javax.oss.fault.AlarmKeyResult[]) in.read_value(array$Ljavax$oss$fault$AlarmKeyResult != null ? array$Ljavax$oss$fault$AlarmKeyResult : (array$Ljavax$oss$fault$AlarmKeyResult = class$("[Ljavax.oss.fault.AlarmKeyResult;")));
                        return result;
                    } catch (ApplicationException ex) {
                        in = (InputStream) ex.getInputStream();
                        String _id = in.read_string();
                        // The unsupported-operation ID is checked before the other two.
                        if (_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
                            javax.oss.OssUnsupportedOperationException _ex = (javax.oss.OssUnsupportedOperationException) in.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                            throw _ex;
                        }
                        {
                            // Then ID mismatch, then illegal argument; anything else becomes
                            // UnexpectedException.
                            if (_id.equals("IDL:javax/oss/fault/OssAlarmDelegationIDMismatchEx:1.0")) {
                                javax.oss.fault.OssAlarmDelegationIDMismatchException _ex = (javax.oss.fault.OssAlarmDelegationIDMismatchException) in.read_value(class$javax$oss$fault$OssAlarmDelegationIDMismatchException != null ? class$javax$oss$fault$OssAlarmDelegationIDMismatchException : (class$javax$oss$fault$OssAlarmDelegationIDMismatchException = class$("javax.oss.fault.OssAlarmDelegationIDMismatchException")));
                                throw _ex;
                            } else if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                                javax.oss.OssIllegalArgumentException _ex = (javax.oss.OssIllegalArgumentException) in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                                throw _ex;
                            } else {
                                throw new UnexpectedException(_id);
                            }
                        }
                    } catch (RemarshalException _ex) {
                        // Resends all three arguments after a remarshal request.
                        return tryCommentAlarmsByKeys(alarmDelegationIDs, alarmKeys, comment);
                    } finally {
                        _releaseReply(in);
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                }
            } else {
                ServantObject so = _servant_preinvoke("tryCommentAlarmsByKeys", class$javax$oss$fault$JVTAlarmDelegationSession != null ? class$javax$oss$fault$JVTAlarmDelegationSession : (class$javax$oss$fault$JVTAlarmDelegationSession = class$("javax.oss.fault.JVTAlarmDelegationSession")));
                if (so == null) {
                    // Starts over when no usable servant is returned.
                    return tryCommentAlarmsByKeys(alarmDelegationIDs, alarmKeys, comment);
                }
                try {
                    // The arguments are copied together and the parameters replaced by the copies
                    // at indices 0, 1 and 2.
                    Object[] copy = Util.copyObjects(new Object[]{alarmDelegationIDs, alarmKeys, comment}, _orb());
                    alarmDelegationIDs = (javax.oss.fault.AlarmDelegationID) copy[0];
                    alarmKeys = (javax.oss.fault.AlarmKey[]) copy[1];
                    comment = (javax.oss.fault.Comment) copy[2];
                    javax.oss.fault.AlarmKeyResult[] result = ((JVTAlarmDelegationSession) so.servant).tryCommentAlarmsByKeys(alarmDelegationIDs, alarmKeys, comment);
                    // The result is copied before it is returned.
                    result = (javax.oss.fault.AlarmKeyResult[]) Util.copyObject(result, _orb());
                    return result;
                } catch (Throwable _ex) {
                    Throwable ex = (Throwable) Util.copyObject(_ex, _orb());
                    // Same order of tests as the remote branch.
                    if (ex instanceof javax.oss.OssUnsupportedOperationException) {
                        throw (javax.oss.OssUnsupportedOperationException) ex;
                    }
                    if (ex instanceof javax.oss.fault.OssAlarmDelegationIDMismatchException) {
                        throw (javax.oss.fault.OssAlarmDelegationIDMismatchException) ex;
                    }
                    if (ex instanceof javax.oss.OssIllegalArgumentException) {
                        throw (javax.oss.OssIllegalArgumentException) ex;
                    }
                    // Anything undeclared becomes a RemoteException.
                    throw Util.wrapException(ex);
                } finally {
                    _servant_postinvoke(so);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

	/**
	 * Reverses acknowledgement for the alarms named by keys. The local branch comes first and
	 * returns, and the remote branch follows. Exceptions from either branch leave directly,
	 * without going through rethrow$.
	 */
	@Override
	public AlarmKeyResult[] tryUnAcknowledgeAlarmsByKeys(AlarmDelegationID argd,
			AlarmKey[] argalarmKeys, TrackingRecord argtr)
			throws OssUnsupportedOperationException, RemoteException,
			OssAlarmDelegationIDMismatchException,
			OssIllegalArgumentException {
		if (Util.isLocal(this)) {
			// The null test on the cached Class is inverted compared with most methods, but caches
			// the Class the same way.
			ServantObject _so = _servant_preinvoke("tryUnAcknowledgeAlarmsByKeys", class$javax$oss$fault$JVTAlarmDelegationSession == null ? (class$javax$oss$fault$JVTAlarmDelegationSession = class$("javax.oss.fault.JVTAlarmDelegationSession")) : class$javax$oss$fault$JVTAlarmDelegationSession);
			if (_so == null) {
				// Starts over when the servant cannot be used.
				return tryUnAcknowledgeAlarmsByKeys( argd, argalarmKeys, argtr );
			} 
			try {
				// The three arguments are copied together and read back by position.
				Object[] copies = Util.copyObjects( new Object[]{ argd, argalarmKeys, argtr }, _orb() );
				final javax.oss.fault.AlarmDelegationID argd2 = (javax.oss.fault.AlarmDelegationID) copies[0];
				final javax.oss.fault.AlarmKey[] argalarmKeys2 = (javax.oss.fault.AlarmKey[]) copies[1];
				final javax.oss.fault.TrackingRecord argtr2 = (javax.oss.fault.TrackingRecord) copies[2];
				// The servant works on the copies, and its result is copied again before the
				// caller gets it.
				return (AlarmKeyResult[]) Util.copyObject( ((JVTAlarmDelegationSession)_so.servant).tryUnAcknowledgeAlarmsByKeys( argd2,argalarmKeys2,argtr2 ), _orb() );
			} catch (Throwable e) {
				Throwable exCopy = (Throwable) Util.copyObject( e, _orb() );
				// Declared types are tested in the order unsupported operation, ID mismatch,
				// illegal argument.
				if (exCopy instanceof OssUnsupportedOperationException) throw (OssUnsupportedOperationException) exCopy;
				if (exCopy instanceof OssAlarmDelegationIDMismatchException) throw (OssAlarmDelegationIDMismatchException) exCopy;
				if (exCopy instanceof OssIllegalArgumentException) throw (OssIllegalArgumentException) exCopy;
				// Anything else becomes a RemoteException.
				throw Util.wrapException(exCopy);
			} finally {
				_servant_postinvoke(_so);
			}
		} 
		// Remote branch, reached only when Util.isLocal returned false.
		try {
			org.omg.CORBA_2_3.portable.InputStream _in = null;
			try {
				org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request( "tryUnAcknowledgeAlarmsByKeys", true );
				// Writes the ID, then the key array, then the record.
				_out.write_value( argd, class$javax$oss$fault$AlarmDelegationID == null ? (class$javax$oss$fault$AlarmDelegationID = class$("javax.oss.fault.AlarmDelegationID")) : class$javax$oss$fault$AlarmDelegationID );
				_out.write_value( cast_array(argalarmKeys), array$Ljavax$oss$fault$AlarmKey == null ? (array$Ljavax$oss$fault$AlarmKey = class$("[Ljavax.oss.fault.AlarmKey;")) : array$Ljavax$oss$fault$AlarmKey );
				_out.write_value( argtr, class$javax$oss$fault$TrackingRecord == null ? (class$javax$oss$fault$TrackingRecord = class$("javax.oss.fault.TrackingRecord")) : class$javax$oss$fault$TrackingRecord );
				_in = (org.omg.CORBA_2_3.portable.InputStream) _invoke( _out );
				// The reply is read as an AlarmKeyResult[] value.
				return (AlarmKeyResult[]) _in.read_value( array$Ljavax$oss$fault$AlarmKeyResult == null ? (array$Ljavax$oss$fault$AlarmKeyResult = class$("[Ljavax.oss.fault.AlarmKeyResult;")) : array$Ljavax$oss$fault$AlarmKeyResult );
			} catch (org.omg.CORBA.portable.ApplicationException _exception) {
				_in = (org.omg.CORBA_2_3.portable.InputStream) _exception.getInputStream();
				String _exception_rep_id = _in.read_string();
				// Chained tests on the reply's repository ID; the final else turns an unknown ID
				// into UnexpectedException.
				if ( _exception_rep_id .equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) throw (javax.oss.OssUnsupportedOperationException) _in.read_value( class$javax$oss$OssUnsupportedOperationException == null ? (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")) : class$javax$oss$OssUnsupportedOperationException );
				else if ( _exception_rep_id .equals("IDL:javax/oss/fault/OssAlarmDelegationIDMismatchEx:1.0")) throw (javax.oss.fault.OssAlarmDelegationIDMismatchException) _in.read_value( class$javax$oss$fault$OssAlarmDelegationIDMismatchException == null ? (class$javax$oss$fault$OssAlarmDelegationIDMismatchException = class$("javax.oss.fault.OssAlarmDelegationIDMismatchException")) : class$javax$oss$fault$OssAlarmDelegationIDMismatchException );
				else if ( _exception_rep_id .equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) throw (javax.oss.OssIllegalArgumentException) _in.read_value( class$javax$oss$OssIllegalArgumentException == null ? (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")) : class$javax$oss$OssIllegalArgumentException );
				else throw new UnexpectedException(_exception_rep_id);
			} catch (RemarshalException _exception) {
				// Resends the same three arguments after a remarshal request.
				return tryUnAcknowledgeAlarmsByKeys( argd, argalarmKeys, argtr );
			} finally {
				// Releases the reply stream, which is null unless an exception reply was read.
				_releaseReply( _in );
			}
		} catch (org.omg.CORBA.SystemException ex) {
			// System exceptions become RemoteException subclasses.
			throw Util.mapSystemException(ex);
		}
	}

	/**
	 * Reverses clearing for the alarms named by keys. The code matches
	 * tryUnAcknowledgeAlarmsByKeys except for the operation name and the servant method it calls.
	 */
	@Override
	public AlarmKeyResult[] tryUnClearAlarmsByKeys(AlarmDelegationID argd,
			AlarmKey[] argalarmKeys, TrackingRecord argtr)
			throws OssUnsupportedOperationException, RemoteException,
			OssAlarmDelegationIDMismatchException,
			OssIllegalArgumentException {
		// The local branch comes first.
		if (Util.isLocal(this)) {
			ServantObject _so = _servant_preinvoke("tryUnClearAlarmsByKeys", class$javax$oss$fault$JVTAlarmDelegationSession == null ? (class$javax$oss$fault$JVTAlarmDelegationSession = class$("javax.oss.fault.JVTAlarmDelegationSession")) : class$javax$oss$fault$JVTAlarmDelegationSession);
			if (_so == null) {
				// Starts over when no usable servant is returned.
				return tryUnClearAlarmsByKeys( argd, argalarmKeys, argtr );
			} 
			try {
				// Copies the arguments together so any sharing between them is kept.
				Object[] copies = Util.copyObjects( new Object[]{ argd, argalarmKeys, argtr }, _orb() );
				final javax.oss.fault.AlarmDelegationID argd2 = (javax.oss.fault.AlarmDelegationID) copies[0];
				final javax.oss.fault.AlarmKey[] argalarmKeys2 = (javax.oss.fault.AlarmKey[]) copies[1];
				final javax.oss.fault.TrackingRecord argtr2 = (javax.oss.fault.TrackingRecord) copies[2];
				// The servant's result is copied before it is returned.
				return (AlarmKeyResult[]) Util.copyObject( ((JVTAlarmDelegationSession)_so.servant).tryUnClearAlarmsByKeys( argd2,argalarmKeys2,argtr2 ), _orb() );
			} catch (Throwable e) {
				Throwable exCopy = (Throwable) Util.copyObject( e, _orb() );
				// The same three declared types are tested in the same order as the remote branch.
				if (exCopy instanceof OssUnsupportedOperationException) throw (OssUnsupportedOperationException) exCopy;
				if (exCopy instanceof OssAlarmDelegationIDMismatchException) throw (OssAlarmDelegationIDMismatchException) exCopy;
				if (exCopy instanceof OssIllegalArgumentException) throw (OssIllegalArgumentException) exCopy;
				throw Util.wrapException(exCopy);
			} finally {
				_servant_postinvoke(_so);
			}
		} 
		// Remote branch.
		try {
			org.omg.CORBA_2_3.portable.InputStream _in = null;
			try {
				// The operation name must match the servant method name on the receiving side.
				org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request( "tryUnClearAlarmsByKeys", true );
				_out.write_value( argd, class$javax$oss$fault$AlarmDelegationID == null ? (class$javax$oss$fault$AlarmDelegationID = class$("javax.oss.fault.AlarmDelegationID")) : class$javax$oss$fault$AlarmDelegationID );
				_out.write_value( cast_array(argalarmKeys), array$Ljavax$oss$fault$AlarmKey == null ? (array$Ljavax$oss$fault$AlarmKey = class$("[Ljavax.oss.fault.AlarmKey;")) : array$Ljavax$oss$fault$AlarmKey );
				_out.write_value( argtr, class$javax$oss$fault$TrackingRecord == null ? (class$javax$oss$fault$TrackingRecord = class$("javax.oss.fault.TrackingRecord")) : class$javax$oss$fault$TrackingRecord );
				_in = (org.omg.CORBA_2_3.portable.InputStream) _invoke( _out );
				// The reply is read as an AlarmKeyResult[] value.
				return (AlarmKeyResult[]) _in.read_value( array$Ljavax$oss$fault$AlarmKeyResult == null ? (array$Ljavax$oss$fault$AlarmKeyResult = class$("[Ljavax.oss.fault.AlarmKeyResult;")) : array$Ljavax$oss$fault$AlarmKeyResult );
			} catch (org.omg.CORBA.portable.ApplicationException _exception) {
				_in = (org.omg.CORBA_2_3.portable.InputStream) _exception.getInputStream();
				String _exception_rep_id = _in.read_string();
				// An unknown ID ends in UnexpectedException.
				if ( _exception_rep_id .equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) throw (javax.oss.OssUnsupportedOperationException) _in.read_value( class$javax$oss$OssUnsupportedOperationException == null ? (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")) : class$javax$oss$OssUnsupportedOperationException );
				else if ( _exception_rep_id .equals("IDL:javax/oss/fault/OssAlarmDelegationIDMismatchEx:1.0")) throw (javax.oss.fault.OssAlarmDelegationIDMismatchException) _in.read_value( class$javax$oss$fault$OssAlarmDelegationIDMismatchException == null ? (class$javax$oss$fault$OssAlarmDelegationIDMismatchException = class$("javax.oss.fault.OssAlarmDelegationIDMismatchException")) : class$javax$oss$fault$OssAlarmDelegationIDMismatchException );
				else if ( _exception_rep_id .equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) throw (javax.oss.OssIllegalArgumentException) _in.read_value( class$javax$oss$OssIllegalArgumentException == null ? (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")) : class$javax$oss$OssIllegalArgumentException );
				else throw new UnexpectedException(_exception_rep_id);
			} catch (RemarshalException _exception) {
				// Resends after a remarshal request.
				return tryUnClearAlarmsByKeys( argd, argalarmKeys, argtr );
			} finally {
				_releaseReply( _in );
			}
		} catch (org.omg.CORBA.SystemException ex) {
			throw Util.mapSystemException(ex);
		}
	}

	/**
	 * Applies an UpdateProcedureValue, such as one from makeUpdateProcedureValue, and returns its
	 * UpdateProcedureResponse. The local branch comes first, and OssIllegalArgumentException is
	 * the only declared user exception.
	 */
	@Override
	public UpdateProcedureResponse update(UpdateProcedureValue argupv)
			throws OssIllegalArgumentException, RemoteException {
		if (Util.isLocal(this)) {
			// Looks up the co-located servant.
			ServantObject _so = _servant_preinvoke("update", class$javax$oss$fault$JVTAlarmDelegationSession == null ? (class$javax$oss$fault$JVTAlarmDelegationSession = class$("javax.oss.fault.JVTAlarmDelegationSession")) : class$javax$oss$fault$JVTAlarmDelegationSession);
			if (_so == null) {
				// Starts over when the servant cannot be used.
				return update( argupv );
			} 
			try {
				// The value is copied so the servant cannot change the caller's object.
				final javax.oss.UpdateProcedureValue argupv2 = (javax.oss.UpdateProcedureValue) Util.copyObject( argupv, _orb() );
				// The response is copied before it is returned.
				return (UpdateProcedureResponse) Util.copyObject( ((JVTAlarmDelegationSession)_so.servant).update( argupv2 ), _orb() );
			} catch (Throwable e) {
				Throwable exCopy = (Throwable) Util.copyObject( e, _orb() );
				// Only the declared exception passes through as itself.
				if (exCopy instanceof OssIllegalArgumentException) throw (OssIllegalArgumentException) exCopy;
				throw Util.wrapException(exCopy);
			} finally {
				_servant_postinvoke(_so);
			}
		} 
		try {
			org.omg.CORBA_2_3.portable.InputStream _in = null;
			try {
				// Remote request for operation update, with a response expected.
				org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request( "update", true );
				// The value is written as an UpdateProcedureValue.
				_out.write_value( argupv, class$javax$oss$UpdateProcedureValue == null ? (class$javax$oss$UpdateProcedureValue = class$("javax.oss.UpdateProcedureValue")) : class$javax$oss$UpdateProcedureValue );
				_in = (org.omg.CORBA_2_3.portable.InputStream) _invoke( _out );
				// Unlike query, the response is read with read_value as a plain value, not as an
				// abstract interface.
				return (UpdateProcedureResponse) _in.read_value( class$javax$oss$UpdateProcedureResponse == null ? (class$javax$oss$UpdateProcedureResponse = class$("javax.oss.UpdateProcedureResponse")) : class$javax$oss$UpdateProcedureResponse );
			} catch (org.omg.CORBA.portable.ApplicationException _exception) {
				_in = (org.omg.CORBA_2_3.portable.InputStream) _exception.getInputStream();
				String _exception_rep_id = _in.read_string();
				// Anything other than the illegal-argument ID becomes UnexpectedException.
				if ( _exception_rep_id .equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) throw (javax.oss.OssIllegalArgumentException) _in.read_value( class$javax$oss$OssIllegalArgumentException == null ? (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")) : class$javax$oss$OssIllegalArgumentException );
				else throw new UnexpectedException(_exception_rep_id);
			} catch (RemarshalException _exception) {
				// Resends the same value after a remarshal request.
				return update( argupv );
			} finally {
				_releaseReply( _in );
			}
		} catch (org.omg.CORBA.SystemException ex) {
			throw Util.mapSystemException(ex);
		}
	}

	// Rethrows any throwable, checked or not, without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so at run time nothing is checked and the
		// Throwable is thrown exactly as it is. In a call such as throw rethrow$(x), T is inferred
		// as RuntimeException, so callers need not declare the checked exceptions it may carry.
		// The RuntimeException return type lets callers write throw in front of the call, which
		// tells Java that control ends there.
		throw (T) thrown;
	}

}
