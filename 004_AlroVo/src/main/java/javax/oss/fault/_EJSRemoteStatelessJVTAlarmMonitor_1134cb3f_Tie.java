/*
 * Receives CORBA requests for one remote alarm-monitor object, decodes each operation's arguments
 * from the request stream, calls the matching method on the bound target and writes the result or
 * a declared exception into a reply stream. setTarget must bind the target before requests arrive,
 * and orb(ORB) registers the tie through ORB.connect, which installs the delegate that
 * _set_delegate uses to record the ORB that deactivate later disconnects. _invoke is the single
 * entry point: it selects a private handler by operation name, and every handler follows the same
 * read, call, reply sequence. Value types are marshalled against Class objects that are loaded on
 * first use and cached in static fields shared by all instances.
 */
package javax.oss.fault;

import com.ibm.ejs.container.EJSWrapper;

import java.io.Serializable;
import java.rmi.Remote;

import javax.rmi.CORBA.Tie;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA.portable.UnknownException;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.ObjectImpl;

/**
 * Implements Tie so the ORB can hand incoming invocations to _invoke and manage the servant
 * through getTarget, setTarget, orb and deactivate.
 */
public class _EJSRemoteStatelessJVTAlarmMonitor_1134cb3f_Tie extends ObjectImpl implements Tie {

    /**
     * Stays null until setTarget runs; every handler dereferences it, so a request before binding
     * raises NullPointerException, which _invoke reports to the client as UnknownException.
     */
    private EJSRemoteStatelessJVTAlarmMonitor_1134cb3f target = null;
    /**
     * Non-null only while a delegate is installed; deactivate treats a null value as "not
     * connected" and does nothing.
     */
    private ORB orb = null;

    /**
     * Repository ids returned by _ids, naming the remote interfaces this servant answers to; each
     * entry is a Java type name in the RMI repository-id form.
     */
    private static final String _type_ids[] = {
        "RMI:javax.oss.fault.JVTAlarmMonitorSession:0000000000000000",
        "RMI:javax.oss.JVTSession:0000000000000000",
        "RMI:javax.ejb.EJBObject:0000000000000000",
        "RMI:javax.oss.JVTSessionRemoteBusiness:0000000000000000",
        "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000",
        "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000"
    };

    /**
     * Attribute read with no arguments, so the input stream is left unread; getEJBHome exists on
     * EJSWrapper, hence the cast of target.
     */
    private OutputStream _get_EJBHome(InputStream _in, ResponseHandler handler) throws Throwable {
        javax.ejb.EJBHome result = ((EJSWrapper) target).getEJBHome();
        OutputStream out = (OutputStream) handler.createReply();
        // writeRemoteObject sends the home as an object reference, so the client receives a stub
        // rather than a copy.
        Util.writeRemoteObject(out, result);
        return out;
    }

    /**
     * Passing the array class to write_value tells the stream which value type to encode;
     * stringArrayClass is loaded on the first call and reused afterwards.
     */
    private OutputStream _get_alarmSpecificInfoTypes(InputStream _in, ResponseHandler handler) throws Throwable {
        java.lang.String result[] = target.getAlarmSpecificInfoTypes();
        org.omg.CORBA_2_3.portable.OutputStream out =
                (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
        // cast_array only retypes the array as Serializable; the explicit class makes the encoding
        // independent of the runtime type of the value.
        out.write_value((Serializable)cast_array(result) , stringArrayClass != null ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")));
        return out;
    }

    /**
     * Same shape as _get_alarmSpecificInfoTypes: no arguments, a String array result written as a
     * value.
     */
    private OutputStream _get_eventTypes(InputStream _in, ResponseHandler handler) throws Throwable {
        java.lang.String result[] = target.getEventTypes();
        org.omg.CORBA_2_3.portable.OutputStream out =
                (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
        out.write_value((Serializable)cast_array(result) , stringArrayClass != null ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")));
        return out;
    }

    /**
     * A Handle is written with writeAbstractObject, which sends it as a reference if it is a
     * remote object and otherwise serialises it as a value.
     */
    private OutputStream _get_handle(InputStream _in, ResponseHandler handler) throws Throwable {
        javax.ejb.Handle result = ((EJSWrapper) target).getHandle();
        OutputStream out = (OutputStream) handler.createReply();
        Util.writeAbstractObject(out, result);
        return out;
    }

    /**
     * String array attribute; no input is read and no application exception can come back from the
     * target.
     */
    private OutputStream _get_managedEntityTypes(InputStream _in, ResponseHandler handler) throws Throwable {
        java.lang.String result[] = target.getManagedEntityTypes();
        org.omg.CORBA_2_3.portable.OutputStream out =
                (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
        out.write_value((Serializable)cast_array(result) , stringArrayClass != null ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")));
        return out;
    }

    /**
     * String array attribute reply, marshalled through the shared stringArrayClass cache.
     */
    private OutputStream _get_namedQueryTypes(InputStream _in, ResponseHandler handler) throws Throwable {
        java.lang.String result[] = target.getNamedQueryTypes();
        org.omg.CORBA_2_3.portable.OutputStream out =
                (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
        out.write_value((Serializable)cast_array(result) , stringArrayClass != null ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")));
        return out;
    }

    /**
     * The primary key has no static type here, so writeAny encodes it together with its TypeCode
     * and the receiver can decode whatever type it holds.
     */
    private OutputStream _get_primaryKey(InputStream _in, ResponseHandler handler) throws Throwable {
        java.lang.Object result = ((EJSWrapper) target).getPrimaryKey();
        OutputStream out = (OutputStream) handler.createReply();
        Util.writeAny(out, result);
        return out;
    }

    /**
     * String array attribute reply; the operation name is 32 characters long, which is why _invoke
     * handles it under case 32.
     */
    private OutputStream _get_supportedOptionalOperations(InputStream _in, ResponseHandler handler) throws Throwable {
        java.lang.String result[] = target.getSupportedOptionalOperations();
        org.omg.CORBA_2_3.portable.OutputStream out =
                (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
        out.write_value((Serializable)cast_array(result) , stringArrayClass != null ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")));
        return out;
    }

    /**
     * String array attribute reply, written the same way as the other type-list getters.
     */
    private OutputStream _get_updateProcedureTypes(InputStream _in, ResponseHandler handler) throws Throwable {
        java.lang.String result[] = target.getUpdateProcedureTypes();
        org.omg.CORBA_2_3.portable.OutputStream out =
                (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
        out.write_value((Serializable)cast_array(result) , stringArrayClass != null ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")));
        return out;
    }

    /**
     * The version is returned as a String array, not a single String, and is marshalled as an
     * array value.
     */
    private OutputStream _get_version(InputStream _in, ResponseHandler handler) throws Throwable {
        java.lang.String result[] = target.getVersion();
        org.omg.CORBA_2_3.portable.OutputStream out =
                (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
        out.write_value((Serializable)cast_array(result) , stringArrayClass != null ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")));
        return out;
    }

    /**
     * Returns a clone so a caller that modifies the returned array cannot change the static list
     * seen by later callers.
     */
    public String[] _ids() {
        return (String[])_type_ids.clone();
    }

    /**
     * Each handler reads its arguments, calls target and returns a reply stream that the ORB sends
     * back. Declared application exceptions are caught inside the handlers and never reach the
     * catch blocks here.
     */
    public OutputStream _invoke(String method,
                                org.omg.CORBA.portable.InputStream _in,
                                ResponseHandler reply)
        throws SystemException {

        try {
            // The narrower stream type is needed because read_value(Class), used by the handlers,
            // is defined only on the CORBA 2.3 InputStream.
            org.omg.CORBA_2_3.portable.InputStream in =
                (org.omg.CORBA_2_3.portable.InputStream) _in;
            // Dispatch on the operation name, pre-selected by its length
            switch (method.length()) {
            // Names of equal length are tested one after another with equals; a new operation must
            // go under the case equal to its exact character count, e.g. "query" has 5 characters.
            case 5:
                if (method.equals("query"))
                    return query(in, reply);
                break;
            // Example: "update" has length 6, fails the "remove" test and then matches "update",
            // so the update handler runs.
            case 6:
                if (method.equals("remove"))
                    return remove(in, reply);
                if (method.equals("update"))
                    return update(in, reply);
                break;
            // Three 11-character names share this case; the first equals test that matches
            // returns, so their order does not change the result.
            case 11:
                if (method.equals("_get_handle"))
                    return _get_handle(in, reply);
                if (method.equals("isIdentical"))
                    return isIdentical(in, reply);
                if (method.equals("makeComment"))
                    return makeComment(in, reply);
                break;
            // "_get_version" and "_get_EJBHome" are both 12 characters long and are told apart
            // only by equals.
            case 12:
                if (method.equals("_get_version"))
                    return _get_version(in, reply);
                if (method.equals("_get_EJBHome"))
                    return _get_EJBHome(in, reply);
                break;
            case 13:
                if (method.equals("getAlarmCount"))
                    return getAlarmCount(in, reply);
                break;
            // A name with no case at all, e.g. "foo" of length 3, skips the switch entirely and
            // reaches the BAD_OPERATION below.
            case 14:
                if (method.equals("makeAlarmValue"))
                    return makeAlarmValue(in, reply);
                break;
            case 15:
                if (method.equals("_get_primaryKey"))
                    return _get_primaryKey(in, reply);
                if (method.equals("_get_eventTypes"))
                    return _get_eventTypes(in, reply);
                if (method.equals("getAlarmsByKeys"))
                    return getAlarmsByKeys(in, reply);
                break;
            case 18:
                if (method.equals("getEventDescriptor"))
                    return getEventDescriptor(in, reply);
                if (method.equals("makeTrackingRecord"))
                    return makeTrackingRecord(in, reply);
                break;
            case 19:
                if (method.equals("makeNamedQueryValue"))
                    return makeNamedQueryValue(in, reply);
                if (method.equals("getAlarmsByTemplate"))
                    return getAlarmsByTemplate(in, reply);
                break;
            case 20:
                if (method.equals("_get_namedQueryTypes"))
                    return _get_namedQueryTypes(in, reply);
                if (method.equals("tryClearAlarmsByKeys"))
                    return tryClearAlarmsByKeys(in, reply);
                break;
            // "makeAlarmSpecificInfo" is the only 21-character name; a call with another name of
            // that length breaks out and gets BAD_OPERATION.
            case 21:
                if (method.equals("makeAlarmSpecificInfo"))
                    return makeAlarmSpecificInfo(in, reply);
                break;
            case 22:
                if (method.equals("makeManagedEntityValue"))
                    return makeManagedEntityValue(in, reply);
                if (method.equals("tryUnClearAlarmsByKeys"))
                    return tryUnClearAlarmsByKeys(in, reply);
                if (method.equals("tryCommentAlarmsByKeys"))
                    return tryCommentAlarmsByKeys(in, reply);
                break;
            case 23:
                if (method.equals("_get_managedEntityTypes"))
                    return _get_managedEntityTypes(in, reply);
                break;
            // Creates an empty update procedure value from a type name; dispatched only for the
            // exact name "makeUpdateProcedureValue".
            case 24:
                if (method.equals("makeUpdateProcedureValue"))
                    return makeUpdateProcedureValue(in, reply);
                break;
            case 25:
                if (method.equals("_get_updateProcedureTypes"))
                    return _get_updateProcedureTypes(in, reply);
                if (method.equals("makeAlarmCountRequestMask"))
                    return makeAlarmCountRequestMask(in, reply);
                break;
            case 26:
                if (method.equals("tryAcknowledgeAlarmsByKeys"))
                    return tryAcknowledgeAlarmsByKeys(in, reply);
                break;
            case 27:
                if (method.equals("_get_alarmSpecificInfoTypes"))
                    return _get_alarmSpecificInfoTypes(in, reply);
                break;
            case 28:
                if (method.equals("tryUnAcknowledgeAlarmsByKeys"))
                    return tryUnAcknowledgeAlarmsByKeys(in, reply);
                break;
            // The longest operation name; no case exists above 32, so longer names always end in
            // BAD_OPERATION.
            case 32:
                if (method.equals("_get_supportedOptionalOperations"))
                    return _get_supportedOptionalOperations(in, reply);
                break;
            }

            // Reached when the length has no case or no name within the case matches.
            throw new BAD_OPERATION();
        } catch (SystemException ex) {
            // System exceptions, including the BAD_OPERATION above, are rethrown unchanged so the
            // ORB reports their exact type and completion status.
            throw ex;
        } catch (Throwable ex) {
            // Any other Throwable, such as a runtime exception from target or the
            // NoClassDefFoundError raised by loadClass, reaches the client wrapped in
            // UnknownException.
            throw new UnknownException(ex);
        }
    }

    /**
     * Keeps orb consistent with the delegate: a new delegate makes orb the ORB it belongs to, and
     * null clears it.
     */
    public void _set_delegate(Delegate delegate) {
        super._set_delegate(delegate);
        if (delegate != null)
            orb = _orb();
        else
            orb = null;
    }

     /**
      * A plain cast; every Java array type implements Serializable, so any array, and also null,
      * passes.
      */
     private Serializable cast_array(Object obj)
     {
        return (Serializable) obj;
     }

    // Classes resolved lazily for value marshalling
    static Class removeExceptionClass;
    /**
     * Like the other Class fields below, starts null and is set by the conditional expression at
     * its first use; once set, the value is shared by all instances.
     */
    static Class ejbObjectClass;
    static Class stringArrayClass;
    static Class stringClass;
    static Class ossIllegalArgumentExceptionClass;
    static Class eventPropertyDescriptorClass;
    static Class managedEntityValueClass;
    static Class updateProcedureValueClass;
    static Class updateProcedureResponseClass;
    static Class namedQueryValueClass;
    static Class alarmValueClass;
    static Class alarmKeyArrayClass;
    static Class finderExceptionClass;
    static Class alarmValueArrayClass;
    static Class trackingRecordClass;
    static Class ossAlarmDelegatedExceptionClass;
    static Class alarmKeyResultArrayClass;
    static Class ossUnsupportedOperationExceptionClass;
    static Class commentClass;
    static Class alarmSpecificInfoClass;
    static Class alarmCountRequestMaskClass;
    static Class alarmCountsClass;
    /**
     * Class.forName resolves the name with the class loader that defined this tie; array types use
     * descriptor form, e.g. "[Ljava.lang.String;" for String[].
     */
    static Class loadClass(String classname) {
        try {
            return Class.forName(classname);
        } catch (ClassNotFoundException ex) {
            // The checked ClassNotFoundException becomes an Error, so it passes through the
            // handlers' throws Throwable and _invoke turns it into UnknownException.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * Does nothing if the tie was never connected or is already deactivated.
     */
    public void deactivate() {
        if (orb != null) {
            orb.disconnect(this);
            // Clearing the delegate also sets orb to null through _set_delegate, so a second
            // deactivate call does nothing.
            _set_delegate(null);
        }
    }

    /**
     * The request mask is read as a value; the result is written as an AlarmCounts value against
     * its cached class.
     */
    private OutputStream getAlarmCount(InputStream _in, ResponseHandler handler) throws Throwable {
        javax.oss.fault.AlarmCountRequestMask p0 = (javax.oss.fault.AlarmCountRequestMask) _in.read_value(alarmCountRequestMaskClass != null ?alarmCountRequestMaskClass:(alarmCountRequestMaskClass = loadClass("javax.oss.fault.AlarmCountRequestMask")));
        javax.oss.fault.AlarmCounts result = null;
        try {
            result = target.getAlarmCount(p0);
        } catch (javax.oss.OssIllegalArgumentException ex) {
            // An exception reply starts with the exception's repository id so the client can
            // select the class to read, then carries the exception itself as a value.
            String id = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out
                = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(id);
            out.write_value((Serializable)ex ,ossIllegalArgumentExceptionClass != null ?ossIllegalArgumentExceptionClass:(ossIllegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")));
            return out;
        }
        // Reached only when the target returned normally; a checked exception other than
        // OssIllegalArgumentException is not caught here and becomes UnknownException in _invoke.
        org.omg.CORBA_2_3.portable.OutputStream out =
                (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
        out.write_value((Serializable)result ,alarmCountsClass != null ?alarmCountsClass:(alarmCountsClass = loadClass("javax.oss.fault.AlarmCounts")));
        return out;
    }

    /**
     * Arguments are read in declaration order, keys first and then the attribute-name array; the
     * order must match the order in which the client wrote them.
     */
    private OutputStream getAlarmsByKeys(InputStream _in, ResponseHandler handler) throws Throwable {
        javax.oss.fault.AlarmKey[] p0 = (javax.oss.fault.AlarmKey []) _in.read_value(alarmKeyArrayClass != null ?alarmKeyArrayClass:(alarmKeyArrayClass = loadClass("[Ljavax.oss.fault.AlarmKey;")));
        java.lang.String[] p1 = (java.lang.String []) _in.read_value(stringArrayClass != null ?stringArrayClass:(stringArrayClass = loadClass("[Ljava.lang.String;")));
        javax.oss.fault.AlarmValue result[] = null;
        try {
            result = target.getAlarmsByKeys(p0, p1);
        } catch (javax.oss.OssIllegalArgumentException ex) {
            String id = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out
                = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(id);
            out.write_value((Serializable)ex ,ossIllegalArgumentExceptionClass != null ?ossIllegalArgumentExceptionClass:(ossIllegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")));
            return out;
        } catch (javax.ejb.FinderException ex) {
            String id = "IDL:javax/ejb/FinderEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out
                = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(id);
            out.write_value((Serializable)ex ,finderExceptionClass != null ?finderExceptionClass:(finderExceptionClass = loadClass("javax.ejb.FinderException")));
            return out;
        }
        org.omg.CORBA_2_3.portable.OutputStream out =
                (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
        // The AlarmValue array is written against its array class, loaded from the descriptor
        // "[Ljavax.oss.fault.AlarmValue;" on first use.
        out.write_value((Serializable)cast_array(result) ,alarmValueArrayClass != null ?alarmValueArrayClass:(alarmValueArrayClass = loadClass("[Ljavax.oss.fault.AlarmValue;")));
        return out;
    }

    /**
     * Takes a template value and an attribute-name array and returns an iterator over matching
     * alarms.
     */
    private OutputStream getAlarmsByTemplate(InputStream _in, ResponseHandler handler) throws Throwable {
        javax.oss.fault.AlarmValue p0 = (javax.oss.fault.AlarmValue) _in.read_value(alarmValueClass != null ?alarmValueClass:(alarmValueClass = loadClass("javax.oss.fault.AlarmValue")));
        java.lang.String[] p1 = (java.lang.String []) _in.read_value(stringArrayClass != null ?stringArrayClass:(stringArrayClass = loadClass("[Ljava.lang.String;")));
        javax.oss.fault.AlarmValueIterator result = null;
        try {
            result = target.getAlarmsByTemplate(p0, p1);
        } catch (javax.oss.OssIllegalArgumentException ex) {
            String id = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out
                = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(id);
            out.write_value((Serializable)ex ,ossIllegalArgumentExceptionClass != null ?ossIllegalArgumentExceptionClass:(ossIllegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")));
            return out;
        } catch (javax.ejb.FinderException ex) {
            String id = "IDL:javax/ejb/FinderEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out
                = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(id);
            out.write_value((Serializable)ex ,finderExceptionClass != null ?finderExceptionClass:(finderExceptionClass = loadClass("javax.ejb.FinderException")));
            return out;
        }
        OutputStream out = (OutputStream) handler.createReply();
        // writeAbstractObject sends the iterator as a reference if it is a remote object and
        // otherwise serialises it as a value.
        Util.writeAbstractObject(out, result);
        return out;
    }

    /**
     * The String argument is read as a value, not with read_string, because RMI-IIOP sends
     * java.lang.String parameters as values that may be null.
     */
    private OutputStream getEventDescriptor(InputStream _in, ResponseHandler handler) throws Throwable {
        java.lang.String p0 = (java.lang.String) _in.read_value(stringClass != null ?stringClass:(stringClass = loadClass("java.lang.String")));
        javax.oss.EventPropertyDescriptor result = null;
        try {
            result = target.getEventDescriptor(p0);
        } catch (javax.oss.OssIllegalArgumentException ex) {
            String id = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out
                = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(id);
            out.write_value((Serializable)ex ,ossIllegalArgumentExceptionClass != null ?ossIllegalArgumentExceptionClass:(ossIllegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")));
            return out;
        }
        org.omg.CORBA_2_3.portable.OutputStream out =
                (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
        // The descriptor is written as a value, using the cached eventPropertyDescriptorClass.
        out.write_value((Serializable)result ,eventPropertyDescriptorClass != null ?eventPropertyDescriptorClass:(eventPropertyDescriptorClass = loadClass("javax.oss.EventPropertyDescriptor")));
        return out;
    }

    /**
     * Returns the object bound by setTarget, or null before binding.
     */
    public Remote getTarget() {
        return target;
    }

    /**
     * The argument is read as an object reference of the EJBObject type, and isIdentical on
     * EJSWrapper compares it with this bean's wrapper.
     */
    private OutputStream isIdentical(InputStream _in, ResponseHandler handler) throws Throwable {
        javax.ejb.EJBObject p0 = (javax.ejb.EJBObject) _in.read_Object(ejbObjectClass != null ?ejbObjectClass:(ejbObjectClass = loadClass("javax.ejb.EJBObject")));
        boolean result = false;
        result = ((EJSWrapper) target).isIdentical(p0);
        OutputStream out = (OutputStream) handler.createReply();
        // A primitive result is written directly with write_boolean, without a value header.
        out.write_boolean( result );
        return out;
    }

    /**
     * Takes no arguments and declares no exception, so the reply is always a normal one unless the
     * target throws an unchecked error.
     */
    private OutputStream makeAlarmCountRequestMask(InputStream _in, ResponseHandler handler) throws Throwable {
        javax.oss.fault.AlarmCountRequestMask result = target.makeAlarmCountRequestMask();
        org.omg.CORBA_2_3.portable.OutputStream out =
                (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
        out.write_value((Serializable)result ,alarmCountRequestMaskClass != null ?alarmCountRequestMaskClass:(alarmCountRequestMaskClass = loadClass("javax.oss.fault.AlarmCountRequestMask")));
        return out;
    }

    /**
     * One String value in, one AlarmSpecificInfo value out, with no declared exception to catch.
     */
    private OutputStream makeAlarmSpecificInfo(InputStream _in, ResponseHandler handler) throws Throwable {
        java.lang.String p0 = (java.lang.String) _in.read_value(stringClass != null ?stringClass:(stringClass = loadClass("java.lang.String")));
        javax.oss.shared.alarm.AlarmSpecificInfo result = target.makeAlarmSpecificInfo(p0);
        org.omg.CORBA_2_3.portable.OutputStream out =
                (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
        out.write_value((Serializable)result ,alarmSpecificInfoClass != null ?alarmSpecificInfoClass:(alarmSpecificInfoClass = loadClass("javax.oss.shared.alarm.AlarmSpecificInfo")));
        return out;
    }

    /**
     * Builds an alarm value for the given type name; an OssIllegalArgumentException from the
     * target is returned as an exception reply instead of a result.
     */
    private OutputStream makeAlarmValue(InputStream _in, ResponseHandler handler) throws Throwable {
        java.lang.String p0 = (java.lang.String) _in.read_value(stringClass != null ?stringClass:(stringClass = loadClass("java.lang.String")));
        javax.oss.fault.AlarmValue result = null;
        try {
            result = target.makeAlarmValue(p0);
        } catch (javax.oss.OssIllegalArgumentException ex) {
            String id = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out
                = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(id);
            out.write_value((Serializable)ex ,ossIllegalArgumentExceptionClass != null ?ossIllegalArgumentExceptionClass:(ossIllegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")));
            return out;
        }
        org.omg.CORBA_2_3.portable.OutputStream out =
                (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
        out.write_value((Serializable)result ,alarmValueClass != null ?alarmValueClass:(alarmValueClass = loadClass("javax.oss.fault.AlarmValue")));
        return out;
    }

    /**
     * Builds a Comment from a String; nothing is caught, so any exception from target goes
     * straight to _invoke.
     */
    private OutputStream makeComment(InputStream _in, ResponseHandler handler) throws Throwable {
        java.lang.String p0 = (java.lang.String) _in.read_value(stringClass != null ?stringClass:(stringClass = loadClass("java.lang.String")));
        javax.oss.fault.Comment result = target.makeComment(p0);
        org.omg.CORBA_2_3.portable.OutputStream out =
                (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
        out.write_value((Serializable)result ,commentClass != null ?commentClass:(commentClass = loadClass("javax.oss.fault.Comment")));
        return out;
    }

    /**
     * Same read, call, reply pattern as makeAlarmValue, returning a ManagedEntityValue.
     */
    private OutputStream makeManagedEntityValue(InputStream _in, ResponseHandler handler) throws Throwable {
        java.lang.String p0 = (java.lang.String) _in.read_value(stringClass != null ?stringClass:(stringClass = loadClass("java.lang.String")));
        javax.oss.ManagedEntityValue result = null;
        try {
            result = target.makeManagedEntityValue(p0);
        } catch (javax.oss.OssIllegalArgumentException ex) {
            String id = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out
                = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(id);
            out.write_value((Serializable)ex ,ossIllegalArgumentExceptionClass != null ?ossIllegalArgumentExceptionClass:(ossIllegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")));
            return out;
        }
        org.omg.CORBA_2_3.portable.OutputStream out =
                (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
        out.write_value((Serializable)result ,managedEntityValueClass != null ?managedEntityValueClass:(managedEntityValueClass = loadClass("javax.oss.ManagedEntityValue")));
        return out;
    }

    /**
     * Creates a named-query value for a type name; the query handler reads a value of the same
     * class back from clients.
     */
    private OutputStream makeNamedQueryValue(InputStream _in, ResponseHandler handler) throws Throwable {
        java.lang.String p0 = (java.lang.String) _in.read_value(stringClass != null ?stringClass:(stringClass = loadClass("java.lang.String")));
        javax.oss.NamedQueryValue result = null;
        try {
            result = target.makeNamedQueryValue(p0);
        } catch (javax.oss.OssIllegalArgumentException ex) {
            String id = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out
                = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(id);
            out.write_value((Serializable)ex ,ossIllegalArgumentExceptionClass != null ?ossIllegalArgumentExceptionClass:(ossIllegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")));
            return out;
        }
        org.omg.CORBA_2_3.portable.OutputStream out =
                (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
        out.write_value((Serializable)result ,namedQueryValueClass != null ?namedQueryValueClass:(namedQueryValueClass = loadClass("javax.oss.NamedQueryValue")));
        return out;
    }

    /**
     * Creates a TrackingRecord, the same value type that the try*AlarmsByKeys handlers read as
     * their second argument.
     */
    private OutputStream makeTrackingRecord(InputStream _in, ResponseHandler handler) throws Throwable {
        java.lang.String p0 = (java.lang.String) _in.read_value(stringClass != null ?stringClass:(stringClass = loadClass("java.lang.String")));
        javax.oss.fault.TrackingRecord result = target.makeTrackingRecord(p0);
        org.omg.CORBA_2_3.portable.OutputStream out =
                (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
        out.write_value((Serializable)result ,trackingRecordClass != null ?trackingRecordClass:(trackingRecordClass = loadClass("javax.oss.fault.TrackingRecord")));
        return out;
    }

    /**
     * The UpdateProcedureValue it returns has the same class that the update handler reads as its
     * argument.
     */
    private OutputStream makeUpdateProcedureValue(InputStream _in, ResponseHandler handler) throws Throwable {
        java.lang.String p0 = (java.lang.String) _in.read_value(stringClass != null ?stringClass:(stringClass = loadClass("java.lang.String")));
        javax.oss.UpdateProcedureValue result = null;
        try {
            result = target.makeUpdateProcedureValue(p0);
        } catch (javax.oss.OssIllegalArgumentException ex) {
            String id = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out
                = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(id);
            out.write_value((Serializable)ex ,ossIllegalArgumentExceptionClass != null ?ossIllegalArgumentExceptionClass:(ossIllegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")));
            return out;
        }
        org.omg.CORBA_2_3.portable.OutputStream out =
                (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
        out.write_value((Serializable)result ,updateProcedureValueClass != null ?updateProcedureValueClass:(updateProcedureValueClass = loadClass("javax.oss.UpdateProcedureValue")));
        return out;
    }

    /**
     * Delegates to _orb(), which reads the ORB from the installed delegate, so it needs a
     * connected tie.
     */
    public org.omg.CORBA.ORB orb() {
        return _orb();
    }

    /**
     * The parameter hides the field, so the field is not assigned here; it is set when connect
     * installs a delegate and _set_delegate runs.
     */
    public void orb(org.omg.CORBA.ORB orb) {
        orb.connect(this);
    }

    /**
     * The query result is written with writeAbstractObject, so a remote response goes back as a
     * reference and any other response as a value.
     */
    private OutputStream query(InputStream _in, ResponseHandler handler) throws Throwable {
        javax.oss.NamedQueryValue p0 = (javax.oss.NamedQueryValue) _in.read_value(namedQueryValueClass != null ?namedQueryValueClass:(namedQueryValueClass = loadClass("javax.oss.NamedQueryValue")));
        javax.oss.NamedQueryResponse result = null;
        try {
            result = target.query(p0);
        } catch (javax.oss.OssIllegalArgumentException ex) {
            String id = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out
                = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(id);
            out.write_value((Serializable)ex ,ossIllegalArgumentExceptionClass != null ?ossIllegalArgumentExceptionClass:(ossIllegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")));
            return out;
        }
        OutputStream out = (OutputStream) handler.createReply();
        Util.writeAbstractObject(out, result);
        return out;
    }

    /**
     * remove reads no arguments; on success the reply is created empty because the operation
     * returns void.
     */
    private OutputStream remove(InputStream _in, ResponseHandler handler) throws Throwable {
        try {
            ((EJSWrapper) target).remove();
        } catch (javax.ejb.RemoveException ex) {
            String id = "IDL:javax/ejb/RemoveEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out
                = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(id);
            out.write_value((Serializable)ex ,removeExceptionClass != null ?removeExceptionClass:(removeExceptionClass = loadClass("javax.ejb.RemoveException")));
            return out;
        }
        OutputStream out = (OutputStream) handler.createReply();
        return out;
    }

    /**
     * The cast fails with ClassCastException for any Remote that is not
     * EJSRemoteStatelessJVTAlarmMonitor_1134cb3f, and the previous target is then kept.
     */
    public void setTarget(Remote target) {
        this.target = (EJSRemoteStatelessJVTAlarmMonitor_1134cb3f)target;
    }

    /**
     * The tie itself is the CORBA object, so it returns this.
     */
    public org.omg.CORBA.Object thisObject() {
        return this;
    }

    /**
     * Reads the key array and a TrackingRecord, and returns one AlarmKeyResult per outcome that
     * the target reports.
     */
    private OutputStream tryAcknowledgeAlarmsByKeys(InputStream _in, ResponseHandler handler) throws Throwable {
        javax.oss.fault.AlarmKey[] p0 = (javax.oss.fault.AlarmKey []) _in.read_value(alarmKeyArrayClass != null ?alarmKeyArrayClass:(alarmKeyArrayClass = loadClass("[Ljavax.oss.fault.AlarmKey;")));
        javax.oss.fault.TrackingRecord p1 = (javax.oss.fault.TrackingRecord) _in.read_value(trackingRecordClass != null ?trackingRecordClass:(trackingRecordClass = loadClass("javax.oss.fault.TrackingRecord")));
        javax.oss.fault.AlarmKeyResult result[] = null;
        try {
            result = target.tryAcknowledgeAlarmsByKeys(p0, p1);
        } catch (javax.oss.fault.OssAlarmDelegatedException ex) {
            String id = "IDL:javax/oss/fault/OssAlarmDelegatedEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out
                = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(id);
            out.write_value((Serializable)ex ,ossAlarmDelegatedExceptionClass != null ?ossAlarmDelegatedExceptionClass:(ossAlarmDelegatedExceptionClass = loadClass("javax.oss.fault.OssAlarmDelegatedException")));
            return out;
        } catch (javax.oss.OssIllegalArgumentException ex) {
            String id = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out
                = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(id);
            out.write_value((Serializable)ex ,ossIllegalArgumentExceptionClass != null ?ossIllegalArgumentExceptionClass:(ossIllegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")));
            return out;
        }
        org.omg.CORBA_2_3.portable.OutputStream out =
                (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
        out.write_value((Serializable)cast_array(result) ,alarmKeyResultArrayClass != null ?alarmKeyResultArrayClass:(alarmKeyResultArrayClass = loadClass("[Ljavax.oss.fault.AlarmKeyResult;")));
        return out;
    }

    /**
     * Same two arguments, exception mapping and result marshalling as tryAcknowledgeAlarmsByKeys,
     * calling tryClearAlarmsByKeys on the target.
     */
    private OutputStream tryClearAlarmsByKeys(InputStream _in, ResponseHandler handler) throws Throwable {
        javax.oss.fault.AlarmKey[] p0 = (javax.oss.fault.AlarmKey []) _in.read_value(alarmKeyArrayClass != null ?alarmKeyArrayClass:(alarmKeyArrayClass = loadClass("[Ljavax.oss.fault.AlarmKey;")));
        javax.oss.fault.TrackingRecord p1 = (javax.oss.fault.TrackingRecord) _in.read_value(trackingRecordClass != null ?trackingRecordClass:(trackingRecordClass = loadClass("javax.oss.fault.TrackingRecord")));
        javax.oss.fault.AlarmKeyResult result[] = null;
        try {
            result = target.tryClearAlarmsByKeys(p0, p1);
        } catch (javax.oss.fault.OssAlarmDelegatedException ex) {
            String id = "IDL:javax/oss/fault/OssAlarmDelegatedEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out
                = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(id);
            out.write_value((Serializable)ex ,ossAlarmDelegatedExceptionClass != null ?ossAlarmDelegatedExceptionClass:(ossAlarmDelegatedExceptionClass = loadClass("javax.oss.fault.OssAlarmDelegatedException")));
            return out;
        } catch (javax.oss.OssIllegalArgumentException ex) {
            String id = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out
                = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(id);
            out.write_value((Serializable)ex ,ossIllegalArgumentExceptionClass != null ?ossIllegalArgumentExceptionClass:(ossIllegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")));
            return out;
        }
        org.omg.CORBA_2_3.portable.OutputStream out =
                (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
        out.write_value((Serializable)cast_array(result) ,alarmKeyResultArrayClass != null ?alarmKeyResultArrayClass:(alarmKeyResultArrayClass = loadClass("[Ljavax.oss.fault.AlarmKeyResult;")));
        return out;
    }

    /**
     * The second argument here is a Comment, not a TrackingRecord, and three exception types are
     * mapped, including OssUnsupportedOperationException.
     */
    private OutputStream tryCommentAlarmsByKeys(InputStream _in, ResponseHandler handler) throws Throwable {
        javax.oss.fault.AlarmKey[] p0 = (javax.oss.fault.AlarmKey []) _in.read_value(alarmKeyArrayClass != null ?alarmKeyArrayClass:(alarmKeyArrayClass = loadClass("[Ljavax.oss.fault.AlarmKey;")));
        javax.oss.fault.Comment p1 = (javax.oss.fault.Comment) _in.read_value(commentClass != null ?commentClass:(commentClass = loadClass("javax.oss.fault.Comment")));
        javax.oss.fault.AlarmKeyResult result[] = null;
        try {
            result = target.tryCommentAlarmsByKeys(p0, p1);
        } catch (javax.oss.OssUnsupportedOperationException ex) {
            String id = "IDL:javax/oss/OssUnsupportedOperationEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out
                = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(id);
            out.write_value((Serializable)ex ,ossUnsupportedOperationExceptionClass != null ?ossUnsupportedOperationExceptionClass:(ossUnsupportedOperationExceptionClass = loadClass("javax.oss.OssUnsupportedOperationException")));
            return out;
        } catch (javax.oss.fault.OssAlarmDelegatedException ex) {
            String id = "IDL:javax/oss/fault/OssAlarmDelegatedEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out
                = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(id);
            out.write_value((Serializable)ex ,ossAlarmDelegatedExceptionClass != null ?ossAlarmDelegatedExceptionClass:(ossAlarmDelegatedExceptionClass = loadClass("javax.oss.fault.OssAlarmDelegatedException")));
            return out;
        } catch (javax.oss.OssIllegalArgumentException ex) {
            String id = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out
                = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(id);
            out.write_value((Serializable)ex ,ossIllegalArgumentExceptionClass != null ?ossIllegalArgumentExceptionClass:(ossIllegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")));
            return out;
        }
        org.omg.CORBA_2_3.portable.OutputStream out =
                (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
        out.write_value((Serializable)cast_array(result) ,alarmKeyResultArrayClass != null ?alarmKeyResultArrayClass:(alarmKeyResultArrayClass = loadClass("[Ljavax.oss.fault.AlarmKeyResult;")));
        return out;
    }

    /**
     * Reverses an acknowledgement; reads keys and a tracking record and maps the same three
     * exceptions as tryCommentAlarmsByKeys.
     */
    private OutputStream tryUnAcknowledgeAlarmsByKeys(InputStream _in, ResponseHandler handler) throws Throwable {
        javax.oss.fault.AlarmKey[] p0 = (javax.oss.fault.AlarmKey []) _in.read_value(alarmKeyArrayClass != null ?alarmKeyArrayClass:(alarmKeyArrayClass = loadClass("[Ljavax.oss.fault.AlarmKey;")));
        javax.oss.fault.TrackingRecord p1 = (javax.oss.fault.TrackingRecord) _in.read_value(trackingRecordClass != null ?trackingRecordClass:(trackingRecordClass = loadClass("javax.oss.fault.TrackingRecord")));
        javax.oss.fault.AlarmKeyResult result[] = null;
        try {
            result = target.tryUnAcknowledgeAlarmsByKeys(p0, p1);
        } catch (javax.oss.OssUnsupportedOperationException ex) {
            String id = "IDL:javax/oss/OssUnsupportedOperationEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out
                = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(id);
            out.write_value((Serializable)ex ,ossUnsupportedOperationExceptionClass != null ?ossUnsupportedOperationExceptionClass:(ossUnsupportedOperationExceptionClass = loadClass("javax.oss.OssUnsupportedOperationException")));
            return out;
        } catch (javax.oss.fault.OssAlarmDelegatedException ex) {
            String id = "IDL:javax/oss/fault/OssAlarmDelegatedEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out
                = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(id);
            out.write_value((Serializable)ex ,ossAlarmDelegatedExceptionClass != null ?ossAlarmDelegatedExceptionClass:(ossAlarmDelegatedExceptionClass = loadClass("javax.oss.fault.OssAlarmDelegatedException")));
            return out;
        } catch (javax.oss.OssIllegalArgumentException ex) {
            String id = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out
                = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(id);
            out.write_value((Serializable)ex ,ossIllegalArgumentExceptionClass != null ?ossIllegalArgumentExceptionClass:(ossIllegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")));
            return out;
        }
        org.omg.CORBA_2_3.portable.OutputStream out =
                (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
        out.write_value((Serializable)cast_array(result) ,alarmKeyResultArrayClass != null ?alarmKeyResultArrayClass:(alarmKeyResultArrayClass = loadClass("[Ljavax.oss.fault.AlarmKeyResult;")));
        return out;
    }

    /**
     * Reverses a clear; its argument order, exception ids and result encoding match
     * tryUnAcknowledgeAlarmsByKeys.
     */
    private OutputStream tryUnClearAlarmsByKeys(InputStream _in, ResponseHandler handler) throws Throwable {
        javax.oss.fault.AlarmKey[] p0 = (javax.oss.fault.AlarmKey []) _in.read_value(alarmKeyArrayClass != null ?alarmKeyArrayClass:(alarmKeyArrayClass = loadClass("[Ljavax.oss.fault.AlarmKey;")));
        javax.oss.fault.TrackingRecord p1 = (javax.oss.fault.TrackingRecord) _in.read_value(trackingRecordClass != null ?trackingRecordClass:(trackingRecordClass = loadClass("javax.oss.fault.TrackingRecord")));
        javax.oss.fault.AlarmKeyResult result[] = null;
        try {
            result = target.tryUnClearAlarmsByKeys(p0, p1);
        } catch (javax.oss.OssUnsupportedOperationException ex) {
            String id = "IDL:javax/oss/OssUnsupportedOperationEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out
                = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(id);
            out.write_value((Serializable)ex ,ossUnsupportedOperationExceptionClass != null ?ossUnsupportedOperationExceptionClass:(ossUnsupportedOperationExceptionClass = loadClass("javax.oss.OssUnsupportedOperationException")));
            return out;
        } catch (javax.oss.fault.OssAlarmDelegatedException ex) {
            String id = "IDL:javax/oss/fault/OssAlarmDelegatedEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out
                = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(id);
            out.write_value((Serializable)ex ,ossAlarmDelegatedExceptionClass != null ?ossAlarmDelegatedExceptionClass:(ossAlarmDelegatedExceptionClass = loadClass("javax.oss.fault.OssAlarmDelegatedException")));
            return out;
        } catch (javax.oss.OssIllegalArgumentException ex) {
            String id = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out
                = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(id);
            out.write_value((Serializable)ex ,ossIllegalArgumentExceptionClass != null ?ossIllegalArgumentExceptionClass:(ossIllegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")));
            return out;
        }
        org.omg.CORBA_2_3.portable.OutputStream out =
                (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
        out.write_value((Serializable)cast_array(result) ,alarmKeyResultArrayClass != null ?alarmKeyResultArrayClass:(alarmKeyResultArrayClass = loadClass("[Ljavax.oss.fault.AlarmKeyResult;")));
        return out;
    }

    /**
     * Reads an UpdateProcedureValue, runs it on the target and writes the UpdateProcedureResponse
     * back as a value against its cached class.
     */
    private OutputStream update(InputStream _in, ResponseHandler handler) throws Throwable {
        javax.oss.UpdateProcedureValue p0 = (javax.oss.UpdateProcedureValue) _in.read_value(updateProcedureValueClass != null ?updateProcedureValueClass:(updateProcedureValueClass = loadClass("javax.oss.UpdateProcedureValue")));
        javax.oss.UpdateProcedureResponse result = null;
        try {
            result = target.update(p0);
        } catch (javax.oss.OssIllegalArgumentException ex) {
            String id = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out
                = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(id);
            out.write_value((Serializable)ex ,ossIllegalArgumentExceptionClass != null ?ossIllegalArgumentExceptionClass:(ossIllegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")));
            return out;
        }
        org.omg.CORBA_2_3.portable.OutputStream out =
                (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
        out.write_value((Serializable)result ,updateProcedureResponseClass != null ?updateProcedureResponseClass:(updateProcedureResponseClass = loadClass("javax.oss.UpdateProcedureResponse")));
        return out;
    }

}
