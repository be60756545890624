/*
 * Receives remote IIOP calls for an alarm-monitoring stateless session bean and forwards each one
 * to the container wrapper held in target. The ORB calls _invoke with an operation name, and
 * _invoke picks one private handler for that name. Each handler reads its arguments from the
 * request stream in a fixed order, calls target, and writes either a normal reply or an exception
 * reply made of a repository ID string followed by the exception value. The static Class fields
 * cache the types that read_value and write_value need, and loadClass fills them the first time
 * each is used. setTarget must run before any request arrives; the link to the ORB is tracked
 * through _set_delegate, orb and deactivate.
 */
package com.nokia.oss.fms.alairp;

import com.ibm.ejs.container.EJSWrapper;
import com.jalrorio.oss.fm.ejb.data.MaMoValue;
import com.jalrorio.oss.fm.ejb.exceptions.MaMoException;

import java.io.Serializable;
import java.rmi.Remote;
import java.sql.Timestamp;
import java.util.Map;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.FinderException;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.oss.EventPropertyDescriptor;
import javax.oss.ManagedEntityValue;
import javax.oss.ManagedEntityValueIterator;
import javax.oss.NamedQueryResponse;
import javax.oss.NamedQueryValue;
import javax.oss.OssIllegalArgumentException;
import javax.oss.OssUnsupportedOperationException;
import javax.oss.UpdateProcedureResponse;
import javax.oss.UpdateProcedureValue;
import javax.oss.fault.AlarmCountRequestMask;
import javax.oss.fault.AlarmCounts;
import javax.oss.fault.AlarmKey;
import javax.oss.fault.AlarmKeyResult;
import javax.oss.fault.AlarmValue;
import javax.oss.fault.AlarmValueIterator;
import javax.oss.fault.Comment;
import javax.oss.fault.OssAlarmDelegatedException;
import javax.oss.fault.TrackingRecord;
import javax.oss.shared.alarm.AlarmSpecificInfo;
import javax.rmi.CORBA.Tie;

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
 * Extends ObjectImpl so the ORB can hold it as a CORBA object, and implements Tie so RMI-IIOP can
 * bind it to a Remote implementation. Each instance serves the single target stored by setTarget.
 */
public class _EJSRemoteStatelessJVTNokiaAlarmMonitor_6aa60511_Tie
extends ObjectImpl
implements Tie
{

    /**
     * Receives every business call. setTarget casts any Remote to this wrapper type, so a Remote
     * of another type fails there with ClassCastException. Handlers use this field without a null
     * check, so a request that arrives before setTarget ends in _invoke as an UnknownException
     * wrapping a NullPointerException.
     */
    private EJSRemoteStatelessJVTNokiaAlarmMonitor_6aa60511 target = null;
    /**
     * ORB taken from the current delegate. It is written only in _set_delegate, and deactivate
     * treats a non-null value as the sign that this servant is still connected.
     */
    private ORB orb = null;

    /**
     * Repository IDs this servant answers to, returned in this order by _ids. ObjectImpl uses _ids
     * for is_a checks when a client narrows a reference, so each string must match the ID the
     * client stubs expect for that interface.
     */
    private static final String _type_ids[] = {
        "RMI:com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSession:0000000000000000",
        "RMI:javax.oss.fault.JVTAlarmMonitorSession:0000000000000000",
        "RMI:javax.oss.JVTSession:0000000000000000",
        "RMI:javax.ejb.EJBObject:0000000000000000",
        "RMI:javax.oss.JVTSessionRemoteBusiness:0000000000000000",
        "RMI:com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSessionExtension:0000000000000000",
        "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000",
        "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000"
    };

    /**
     * Class objects handed to read_value, write_value and read_Object. Each stays null until the
     * first handler that needs it assigns it through loadClass, and every instance of this class
     * shares them. The null test and the assignment are not synchronized, so concurrent first
     * calls may each call loadClass and each store its result.
     */
    static Class removeExceptionClass = null;
    static Class ejbObjectClass = null;
    /**
     * Serves every String[] argument and result, so attribute names, type lists and interval lists
     * all share this one cache.
     */
    static Class stringArrayClass = null;
    /**
     * Serves every single String argument, such as event names, alarm kinds, user ids and
     * comments.
     */
    static Class stringClass = null;
    static Class illegalArgumentExceptionClass = null;
    static Class eventPropertyDescriptorClass = null;
    static Class managedEntityValueClass = null;
    static Class updateProcedureValueClass = null;
    static Class updateProcedureResponseClass = null;
    static Class namedQueryValueClass = null;
    static Class alarmValueClass = null;
    static Class alarmKeyArrayClass = null;
    static Class finderExceptionClass = null;
    static Class alarmValueArrayClass = null;
    static Class trackingRecordClass = null;
    static Class alarmDelegatedExceptionClass = null;
    static Class alarmKeyResultArrayClass = null;
    static Class unsupportedOperationExceptionClass = null;
    static Class commentClass = null;
    static Class alarmSpecificInfoClass = null;
    static Class alarmCountRequestMaskClass = null;
    static Class alarmCountsClass = null;
    static Class maMoValueArrayClass = null;
    /**
     * Used only by trySetMaintenanceMode's exception reply.
     */
    static Class maMoExceptionClass = null;
    static Class mapClass = null;
    static Class namedQueryValueArrayClass = null;
    /**
     * Used only by queryAlarmListWithCount, the one handler that sends an iterator result with
     * write_value instead of writeAbstractObject.
     */
    static Class iteratorWrapperClass = null;
    /**
     * Used only by getServerDateTime for its result.
     */
    static Class timestampClass = null;

    /**
     * Handles the property-style request for the home interface. It reads nothing from in, asks
     * the container wrapper for the home, and writes it with writeRemoteObject so the client gets
     * a remote reference to the home and not a serialized copy.
     */
    private OutputStream _get_EJBHome(InputStream in, ResponseHandler handler)
        throws Throwable
    {
        // getEJBHome, getHandle, getPrimaryKey, isIdentical and remove are all called through the
        // EJSWrapper type; if target were not an EJSWrapper, this cast would throw
        // ClassCastException and _invoke would wrap it.
        EJBHome _result = ((EJSWrapper) target).getEJBHome();
        OutputStream out = handler.createReply();
        javax.rmi.CORBA.Util.writeRemoteObject(out, _result);
        return out;
    }

    /**
     * Property-style request that reads no arguments and returns the bean's alarm-specific info
     * type names as a String[] value.
     */
    private OutputStream _get_alarmSpecificInfoTypes(InputStream in, ResponseHandler handler)
        throws Throwable
    {
        String _result[] = target.getAlarmSpecificInfoTypes();
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
        // cast_array only views the array as Serializable, and the second argument fixes the
        // declared type, so the ORB writes the String[] repository ID. A null array is written as
        // a null value.
        out.write_value(cast_array(_result), stringArrayClass != null ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")));
        return (OutputStream) out;
    }

    /**
     * Returns the bean's alarm type names with the same String[] encoding that the other type-list
     * getters use; nothing is read from the request.
     */
    private OutputStream _get_alarmTypes(InputStream in, ResponseHandler handler)
        throws Throwable
    {
        String _result[] = target.getAlarmTypes();
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
        out.write_value(cast_array(_result), stringArrayClass != null ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")));
        return (OutputStream) out;
    }

    /**
     * Returns a Map written as a value. The cast to Serializable means the bean's Map must be
     * serializable: a map that is not throws ClassCastException here, and the client sees it as
     * UnknownException.
     */
    private OutputStream _get_allAdminStateType(InputStream in, ResponseHandler handler)
        throws Throwable
    {
        Map _result = target.getAllAdminStateType();
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
        out.write_value((Serializable) _result, mapClass != null ? mapClass : (mapClass = loadClass("java.util.Map")));
        return (OutputStream) out;
    }

    /**
     * Returns the event type names as a String[] value; the names listed here are the ones a
     * client can pass to getEventDescriptor.
     */
    private OutputStream _get_eventTypes(InputStream in, ResponseHandler handler)
        throws Throwable
    {
        String _result[] = target.getEventTypes();
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
        out.write_value(cast_array(_result), stringArrayClass != null ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")));
        return (OutputStream) out;
    }

    /**
     * Returns the bean handle. writeAbstractObject sends a remote reference when the object is a
     * Remote and a serialized value otherwise, so the encoding follows whatever Handle the
     * container returns.
     */
    private OutputStream _get_handle(InputStream in, ResponseHandler handler)
        throws Throwable
    {
        Handle _result = ((EJSWrapper) target).getHandle();
        OutputStream out = handler.createReply();
        javax.rmi.CORBA.Util.writeAbstractObject(out, _result);
        return out;
    }

    /**
     * Returns the managed entity type names as a String[] value; a client can pass any of these
     * names to makeManagedEntityValue.
     */
    private OutputStream _get_managedEntityTypes(InputStream in, ResponseHandler handler)
        throws Throwable
    {
        String _result[] = target.getManagedEntityTypes();
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
        out.write_value(cast_array(_result), stringArrayClass != null ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")));
        return (OutputStream) out;
    }

    /**
     * Returns the named query type names as a String[] value; a client can pass any of these names
     * to makeNamedQueryValue.
     */
    private OutputStream _get_namedQueryTypes(InputStream in, ResponseHandler handler)
        throws Throwable
    {
        String _result[] = target.getNamedQueryTypes();
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
        out.write_value(cast_array(_result), stringArrayClass != null ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")));
        return (OutputStream) out;
    }

    /**
     * Returns the bean's primary key through writeAny, which writes a type code followed by the
     * value, so the client can decode it without knowing its Java type in advance.
     */
    private OutputStream _get_primaryKey(InputStream in, ResponseHandler handler)
        throws Throwable
    {
        Object _result = ((EJSWrapper) target).getPrimaryKey();
        OutputStream out = handler.createReply();
        javax.rmi.CORBA.Util.writeAny(out, _result);
        return out;
    }

    /**
     * Returns a second Map result under the same rule as getAllAdminStateType: the map must be
     * Serializable, or the cast fails and the client gets UnknownException.
     */
    private OutputStream _get_probableCauseTypes(InputStream in, ResponseHandler handler)
        throws Throwable
    {
        Map _result = target.getProbableCauseTypes();
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
        out.write_value((Serializable) _result, mapClass != null ? mapClass : (mapClass = loadClass("java.util.Map")));
        return (OutputStream) out;
    }

    /**
     * Returns the bean's query type names as a String[] value, with no arguments read.
     */
    private OutputStream _get_queryTypes(InputStream in, ResponseHandler handler)
        throws Throwable
    {
        String _result[] = target.getQueryTypes();
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
        out.write_value(cast_array(_result), stringArrayClass != null ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")));
        return (OutputStream) out;
    }

    /**
     * Returns the names of the optional operations the bean reports as supported, as a String[]
     * value.
     */
    private OutputStream _get_supportedOptionalOperations(InputStream in, ResponseHandler handler)
        throws Throwable
    {
        String _result[] = target.getSupportedOptionalOperations();
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
        out.write_value(cast_array(_result), stringArrayClass != null ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")));
        return (OutputStream) out;
    }

    /**
     * Returns the update procedure type names as a String[] value; a client can pass any of these
     * names to makeUpdateProcedureValue.
     */
    private OutputStream _get_updateProcedureTypes(InputStream in, ResponseHandler handler)
        throws Throwable
    {
        String _result[] = target.getUpdateProcedureTypes();
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
        out.write_value(cast_array(_result), stringArrayClass != null ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")));
        return (OutputStream) out;
    }

    /**
     * Returns the version as a String array, not a single string, encoded like the other type-list
     * getters.
     */
    private OutputStream _get_version(InputStream in, ResponseHandler handler)
        throws Throwable
    {
        String _result[] = target.getVersion();
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
        out.write_value(cast_array(_result), stringArrayClass != null ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")));
        return (OutputStream) out;
    }

    /**
     * Returns a clone of the static ID array, so a caller that changes the returned array cannot
     * alter the IDs every instance reports. rethrow passes any Throwable on unchanged, without
     * wrapping it.
     */
    public String[] _ids()
    {
        try
        {
            return (String[]) _type_ids.clone();
        }
        catch(Throwable throwable)
        {
            throw rethrow(throwable);
        }
    }

    /**
     * The ORB calls this for each incoming request. Dispatch switches on s.hashCode() and then
     * confirms with equals, because two different names can share a hash. A name that matches no
     * case, or matches a hash but not the string, falls through to BAD_OPERATION. A
     * SystemException from a handler passes through unchanged; any other Throwable, including
     * runtime exceptions and errors from the bean, is wrapped in UnknownException.
     */
    public OutputStream _invoke(String s, org.omg.CORBA.portable.InputStream inputstream, ResponseHandler responsehandler)
        throws SystemException
    {
        try
        {
            // The cast gives handlers the CORBA 2.3 stream, whose read_value takes a Class
            // argument. A plain org.omg stream that is not of this subtype would throw
            // ClassCastException here, and the catch below would wrap it in UnknownException.
            InputStream in = (InputStream) inputstream;
            // Each case constant is the hashCode of the string tested in that case. A new
            // operation needs a case with its own name's hashCode plus the matching equals test;
            // without both, the request ends in BAD_OPERATION.
            switch(s.hashCode())
            {

            // Names that start with _get_ are the wire names of read-only properties in the
            // Java-to-IDL mapping. Each one maps to a getter on the bean or on the container
            // wrapper and reads no arguments.
            case -1550521068: 
                if(s.equals("_get_EJBHome"))
                    return _get_EJBHome(in, responsehandler);
                break;

            case 191457200: 
                if(s.equals("_get_alarmSpecificInfoTypes"))
                    return _get_alarmSpecificInfoTypes(in, responsehandler);
                break;

            case -702866608: 
                if(s.equals("_get_alarmTypes"))
                    return _get_alarmTypes(in, responsehandler);
                break;

            case -177232587: 
                if(s.equals("_get_allAdminStateType"))
                    return _get_allAdminStateType(in, responsehandler);
                break;

            case 1238034599: 
                if(s.equals("_get_eventTypes"))
                    return _get_eventTypes(in, responsehandler);
                break;

            case 1944413392: 
                if(s.equals("_get_handle"))
                    return _get_handle(in, responsehandler);
                break;

            case -839801889: 
                if(s.equals("_get_managedEntityTypes"))
                    return _get_managedEntityTypes(in, responsehandler);
                break;

            case -503426302: 
                if(s.equals("_get_namedQueryTypes"))
                    return _get_namedQueryTypes(in, responsehandler);
                break;

            case -1011244123: 
                if(s.equals("_get_primaryKey"))
                    return _get_primaryKey(in, responsehandler);
                break;

            case -203375673: 
                if(s.equals("_get_probableCauseTypes"))
                    return _get_probableCauseTypes(in, responsehandler);
                break;

            case 85520185: 
                if(s.equals("_get_queryTypes"))
                    return _get_queryTypes(in, responsehandler);
                break;

            case 512330514: 
                if(s.equals("_get_supportedOptionalOperations"))
                    return _get_supportedOptionalOperations(in, responsehandler);
                break;

            case -277523657: 
                if(s.equals("_get_updateProcedureTypes"))
                    return _get_updateProcedureTypes(in, responsehandler);
                break;

            case -193922256: 
                if(s.equals("_get_version"))
                    return _get_version(in, responsehandler);
                break;

            // From here on, the wire names match the Java method names directly, including the
            // EJBObject methods remove and isIdentical.
            case -1280284364: 
                if(s.equals("getAlarmCount"))
                    return getAlarmCount(in, responsehandler);
                break;

            case -934610812: 
                if(s.equals("remove"))
                    return remove(in, responsehandler);
                break;

            case 667172931: 
                if(s.equals("getAlarmsByKeys"))
                    return getAlarmsByKeys(in, responsehandler);
                break;

            case 291480216: 
                if(s.equals("queryManagedEntities"))
                    return queryManagedEntities(in, responsehandler);
                break;

            case 107944136: 
                if(s.equals("query"))
                    return query(in, responsehandler);
                break;

            case 1579512066: 
                if(s.equals("queryAlarmListWithCount"))
                    return queryAlarmListWithCount(in, responsehandler);
                break;

            case -827033945: 
                if(s.equals("queryAlarmList"))
                    return queryAlarmList(in, responsehandler);
                break;

            case -1385423223: 
                if(s.equals("queryAlarmPipeStatus"))
                    return queryAlarmPipeStatus(in, responsehandler);
                break;

            case 1671011572: 
                if(s.equals("getServerDateTime"))
                    return getServerDateTime(in, responsehandler);
                break;

            case 394844212: 
                if(s.equals("tryClearAlarms"))
                    return tryClearAlarms(in, responsehandler);
                break;

            case -802374091: 
                if(s.equals("tryUnAcknowledgeAlarmsByKeys"))
                    return tryUnAcknowledgeAlarmsByKeys(in, responsehandler);
                break;

            case 934620022: 
                if(s.equals("makeTrackingRecord"))
                    return makeTrackingRecord(in, responsehandler);
                break;

            case 484866024: 
                if(s.equals("countAlarmUpdates"))
                    return countAlarmUpdates(in, responsehandler);
                break;

            case -1110064594: 
                if(s.equals("makeAlarmValue"))
                    return makeAlarmValue(in, responsehandler);
                break;

            case -2054973295: 
                if(s.equals("makeComment"))
                    return makeComment(in, responsehandler);
                break;

            case -274256306: 
                if(s.equals("tryAcknowledgeAlarmsByKeys"))
                    return tryAcknowledgeAlarmsByKeys(in, responsehandler);
                break;

            case -1043521719: 
                if(s.equals("getAlarmsByTemplate"))
                    return getAlarmsByTemplate(in, responsehandler);
                break;

            case 1862786223: 
                if(s.equals("makeAlarmCountRequestMask"))
                    return makeAlarmCountRequestMask(in, responsehandler);
                break;

            case 1906549775: 
                if(s.equals("minMaxPollingIntervalsFMClient"))
                    return minMaxPollingIntervalsFMClient(in, responsehandler);
                break;

            case -1643381901: 
                if(s.equals("getEventDescriptor"))
                    return getEventDescriptor(in, responsehandler);
                break;

            case -910723009: 
                if(s.equals("tryClearAlarmsByKeys"))
                    return tryClearAlarmsByKeys(in, responsehandler);
                break;

            case -480946159: 
                if(s.equals("tryCommentAlarmsByKeys"))
                    return tryCommentAlarmsByKeys(in, responsehandler);
                break;

            case 779906993: 
                if(s.equals("minMaxPollingIntervalsSelfMonitoring"))
                    return minMaxPollingIntervalsSelfMonitoring(in, responsehandler);
                break;

            case 1850412746: 
                if(s.equals("tryUnacknowledgeAlarms"))
                    return tryUnacknowledgeAlarms(in, responsehandler);
                break;

            case -766469931: 
                if(s.equals("trySetNotesIndicator"))
                    return trySetNotesIndicator(in, responsehandler);
                break;

            case -457384492: 
                if(s.equals("makeNamedQueryValue"))
                    return makeNamedQueryValue(in, responsehandler);
                break;

            case -413995089: 
                if(s.equals("trySetMaintenanceMode"))
                    return trySetMaintenanceMode(in, responsehandler);
                break;

            case 12715395: 
                if(s.equals("tryAcknowledgeAlarms"))
                    return tryAcknowledgeAlarms(in, responsehandler);
                break;

            case 981780899: 
                if(s.equals("makeAlarmSpecificInfo"))
                    return makeAlarmSpecificInfo(in, responsehandler);
                break;

            case 570736998: 
                if(s.equals("tryUnClearAlarmsByKeys"))
                    return tryUnClearAlarmsByKeys(in, responsehandler);
                break;

            case 1032082069: 
                if(s.equals("makeUpdateProcedureValue"))
                    return makeUpdateProcedureValue(in, responsehandler);
                break;

            case 1433076925: 
                if(s.equals("makeManagedEntityValue"))
                    return makeManagedEntityValue(in, responsehandler);
                break;

            case 1264756395: 
                if(s.equals("isIdentical"))
                    return isIdentical(in, responsehandler);
                break;

            case -838846263: 
                if(s.equals("update"))
                    return update(in, responsehandler);
                break;

            default:
                break;

            }
            // Reached only when no case returned. BAD_OPERATION is a SystemException, so the first
            // catch below passes it on unchanged instead of wrapping it.
            throw new BAD_OPERATION();
        }
        catch(SystemException systemexception)
        {
            throw systemexception;
        }
        catch(Throwable throwable)
        {
            // _invoke may throw only SystemException. Wrapping keeps that contract and keeps the
            // original Throwable inside the UnknownException.
            throw new UnknownException(throwable);
        }
    }

    /**
     * The ORB calls this when it connects or disconnects the servant. Besides storing the
     * delegate, it keeps the orb field in step: filled from _orb() while a delegate exists and
     * null otherwise.
     */
    public void _set_delegate(Delegate delegate)
    {
        // The superclass must store the delegate first, because _orb() reads that stored delegate.
        // With no delegate, _orb() throws BAD_OPERATION, which is why the null case clears the
        // field and does not call it.
        super._set_delegate(delegate);
        if(delegate != null)
            orb = _orb();
        else
            orb = null;
    }

    /**
     * Lets array results go to write_value, which takes a Serializable. Every Java array passes
     * this cast, and null passes too, so a null result goes out as a null value.
     */
    private Serializable cast_array(Object obj)
    {
        return (Serializable)obj;
    }

    /**
     * Resolves the names cached in the static Class fields through Class.forName, which uses this
     * class's own loader. A missing class becomes NoClassDefFoundError, an Error; it leaves the
     * handler and reaches _invoke, which wraps it in UnknownException.
     */
    static Class loadClass(String s)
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

    /**
     * Reads one NamedQueryValue and asks the bean how many alarm updates match it. The count goes
     * back with write_long, which on the wire is the 32-bit int. An OssIllegalArgumentException
     * produces an exception reply instead of a normal one.
     */
    private OutputStream countAlarmUpdates(InputStream in, ResponseHandler handler)
        throws Throwable
    {
        NamedQueryValue namedQuery = (NamedQueryValue) in.read_value(namedQueryValueClass != null ? namedQueryValueClass : (namedQueryValueClass = loadClass("javax.oss.NamedQueryValue")));
        // The value 0 is never sent: the only way out of the try without assigning _result is the
        // catch, and the catch returns.
        int _result = 0;
        try
        {
            _result = target.countAlarmUpdates(namedQuery);
        }
        catch(OssIllegalArgumentException oss)
        {
            // A user exception travels as its repository ID string followed by the exception
            // value. The client stub reads the ID to pick the exception class to unmarshal, so
            // this string and the class written after it must stay paired.
            String _m = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(_m);
            out.write_value(oss, illegalArgumentExceptionClass != null ? illegalArgumentExceptionClass : (illegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")));
            return (OutputStream) out;
        }
        OutputStream out = handler.createReply();
        out.write_long(_result);
        return out;
    }

    /**
     * Disconnects this servant from its ORB and drops the delegate. If orb is null, there is no
     * delegate, and the method does nothing.
     */
    public void deactivate()
    {
        if(orb != null)
        {
            orb.disconnect(this);
            // Clearing the delegate also sets orb to null through _set_delegate, so further calls
            // to deactivate do nothing.
            _set_delegate(null);
        }
    }

    /**
     * Reads an AlarmCountRequestMask, hands it to the bean, and returns the resulting AlarmCounts
     * as a value. Only OssIllegalArgumentException becomes an exception reply; any other
     * non-system exception leaves through _invoke as UnknownException.
     */
    private OutputStream getAlarmCount(InputStream in, ResponseHandler handler)
        throws Throwable
    {
        AlarmCountRequestMask AlarmCountRequest = (AlarmCountRequestMask) in.read_value(alarmCountRequestMaskClass != null ? alarmCountRequestMaskClass : (alarmCountRequestMaskClass = loadClass("javax.oss.fault.AlarmCountRequestMask")));
        AlarmCounts _result = null;
        try
        {
            _result = target.getAlarmCount(AlarmCountRequest);
        }
        catch(OssIllegalArgumentException oss)
        {
            String _m = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(_m);
            out.write_value(oss, illegalArgumentExceptionClass != null ? illegalArgumentExceptionClass : (illegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")));
            return (OutputStream) out;
        }
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
        out.write_value(_result, alarmCountsClass != null ? alarmCountsClass : (alarmCountsClass = loadClass("javax.oss.fault.AlarmCounts")));
        return (OutputStream) out;
    }

    /**
     * Reads the alarm keys first and the attribute names second, the order in which the stub
     * writes the bean method's parameters. If the two reads were swapped, the casts would fail or
     * the stream would be misread. Two checked exception types each get their own exception reply.
     */
    private OutputStream getAlarmsByKeys(InputStream in, ResponseHandler handler)
        throws Throwable
    {
        AlarmKey alarmKeys[] = (AlarmKey[]) in.read_value(alarmKeyArrayClass != null ? alarmKeyArrayClass : (alarmKeyArrayClass = loadClass("[Ljavax.oss.fault.AlarmKey;")));
        String attrNames[] = (String[]) in.read_value(stringArrayClass != null ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")));
        AlarmValue _result[] = null;
        try
        {
            _result = target.getAlarmsByKeys(alarmKeys, attrNames);
        }
        catch(OssIllegalArgumentException oss)
        {
            String _m = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(_m);
            out.write_value(oss, illegalArgumentExceptionClass != null ? illegalArgumentExceptionClass : (illegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")));
            return (OutputStream) out;
        }
        catch(FinderException fe)
        {
            // FinderException is an EJB exception, so its repository ID uses the javax/ejb prefix
            // and not the OSS one.
            String _m = "IDL:javax/ejb/FinderEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(_m);
            out.write_value(fe, finderExceptionClass != null ? finderExceptionClass : (finderExceptionClass = loadClass("javax.ejb.FinderException")));
            return (OutputStream) out;
        }
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
        out.write_value(cast_array(_result), alarmValueArrayClass != null ? alarmValueArrayClass : (alarmValueArrayClass = loadClass("[Ljavax.oss.fault.AlarmValue;")));
        return (OutputStream) out;
    }

    /**
     * Reads an AlarmValue used as a query template and a list of attribute names, then returns the
     * matching alarms as an AlarmValueIterator. Both OssIllegalArgumentException and
     * FinderException produce exception replies.
     */
    private OutputStream getAlarmsByTemplate(InputStream in, ResponseHandler handler)
        throws Throwable
    {
        AlarmValue alarmQuery = (AlarmValue) in.read_value(alarmValueClass != null ? alarmValueClass : (alarmValueClass = loadClass("javax.oss.fault.AlarmValue")));
        String attrNames[] = (String[]) in.read_value(stringArrayClass != null ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")));
        AlarmValueIterator _result = null;
        try
        {
            _result = target.getAlarmsByTemplate(alarmQuery, attrNames);
        }
        catch(OssIllegalArgumentException oss)
        {
            String _m = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(_m);
            out.write_value(oss, illegalArgumentExceptionClass != null ? illegalArgumentExceptionClass : (illegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")));
            return (OutputStream) out;
        }
        catch(FinderException fe)
        {
            String _m = "IDL:javax/ejb/FinderEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(_m);
            out.write_value(fe, finderExceptionClass != null ? finderExceptionClass : (finderExceptionClass = loadClass("javax.ejb.FinderException")));
            return (OutputStream) out;
        }
        OutputStream out = handler.createReply();
        // writeAbstractObject sends a remote reference when the iterator is a Remote and a
        // serialized copy otherwise, so what the client gets depends on the object the bean
        // returns.
        javax.rmi.CORBA.Util.writeAbstractObject(out, _result);
        return out;
    }

    /**
     * Reads one event name as a String value, so a null name arrives as null and is passed to the
     * bean as it is. The descriptor is written as an EventPropertyDescriptor value.
     */
    private OutputStream getEventDescriptor(InputStream in, ResponseHandler handler)
        throws Throwable
    {
        String eventName = (String) in.read_value(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
        EventPropertyDescriptor _result = null;
        try
        {
            _result = target.getEventDescriptor(eventName);
        }
        catch(OssIllegalArgumentException oss)
        {
            String _m = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(_m);
            out.write_value(oss, illegalArgumentExceptionClass != null ? illegalArgumentExceptionClass : (illegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")));
            return (OutputStream) out;
        }
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
        out.write_value(_result, eventPropertyDescriptorClass != null ? eventPropertyDescriptorClass : (eventPropertyDescriptorClass = loadClass("javax.oss.EventPropertyDescriptor")));
        return (OutputStream) out;
    }

    /**
     * Reads six IDL longs in the fixed order year, month, day, hour, minute, second, and returns
     * the bean's Timestamp as a value. All six share one wire type, so a client that wrote them in
     * another order would have its fields swapped with no error. No exception is mapped to a reply
     * here.
     */
    private OutputStream getServerDateTime(InputStream in, ResponseHandler handler)
        throws Throwable
    {
        int year = in.read_long();
        int month = in.read_long();
        int day = in.read_long();
        int hour = in.read_long();
        int min = in.read_long();
        int sec = in.read_long();
        Timestamp _result = target.getServerDateTime(year, month, day, hour, min, sec);
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
        out.write_value(_result, timestampClass != null ? timestampClass : (timestampClass = loadClass("java.sql.Timestamp")));
        return (OutputStream) out;
    }

    /**
     * Returns the Remote stored by setTarget, or null before setTarget has run.
     */
    public Remote getTarget()
    {
        return target;
    }

    /**
     * Reads the other bean as an object reference with read_Object, which yields a stub of type
     * javax.ejb.EJBObject. It then asks the container wrapper whether that reference points to the
     * same bean and writes the boolean answer directly.
     */
    private OutputStream isIdentical(InputStream in, ResponseHandler handler)
        throws Throwable
    {
        EJBObject ejbObject = (EJBObject) in.read_Object(ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
        boolean _result = ((EJSWrapper) target).isIdentical(ejbObject);
        OutputStream out = handler.createReply();
        out.write_boolean(_result);
        return out;
    }

    /**
     * Factory call that takes no arguments. The mask it returns travels as a value of the same
     * type that getAlarmCount reads, and both use the alarmCountRequestMaskClass cache.
     */
    private OutputStream makeAlarmCountRequestMask(InputStream in, ResponseHandler handler)
        throws Throwable
    {
        AlarmCountRequestMask _result = target.makeAlarmCountRequestMask();
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
        out.write_value(_result, alarmCountRequestMaskClass != null ? alarmCountRequestMaskClass : (alarmCountRequestMaskClass = loadClass("javax.oss.fault.AlarmCountRequestMask")));
        return (OutputStream) out;
    }

    /**
     * Builds an AlarmSpecificInfo for an alarm type name. No exception is mapped to a reply here,
     * so any exception from the bean is handled by _invoke.
     */
    private OutputStream makeAlarmSpecificInfo(InputStream in, ResponseHandler handler)
        throws Throwable
    {
        String alarmType = (String) in.read_value(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
        AlarmSpecificInfo as = target.makeAlarmSpecificInfo(alarmType);
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
        out.write_value(as, alarmSpecificInfoClass != null ? alarmSpecificInfoClass : (alarmSpecificInfoClass = loadClass("javax.oss.shared.alarm.AlarmSpecificInfo")));
        return (OutputStream) out;
    }

    /**
     * Builds an AlarmValue for the kind that was read. Its type is the one getAlarmsByTemplate
     * reads as its template, and both handlers share alarmValueClass.
     */
    private OutputStream makeAlarmValue(InputStream in, ResponseHandler handler)
        throws Throwable
    {
        String alarmKind = (String) in.read_value(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
        AlarmValue _result = null;
        try
        {
            _result = target.makeAlarmValue(alarmKind);
        }
        catch(OssIllegalArgumentException oss)
        {
            String _m = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(_m);
            out.write_value(oss, illegalArgumentExceptionClass != null ? illegalArgumentExceptionClass : (illegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")));
            return (OutputStream) out;
        }
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
        out.write_value(_result, alarmValueClass != null ? alarmValueClass : (alarmValueClass = loadClass("javax.oss.fault.AlarmValue")));
        return (OutputStream) out;
    }

    /**
     * Wraps a text in a Comment value, the same type that tryCommentAlarmsByKeys reads after its
     * keys. No exception is mapped to a reply here.
     */
    private OutputStream makeComment(InputStream in, ResponseHandler handler)
        throws Throwable
    {
        String txt = (String) in.read_value(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
        Comment _result = target.makeComment(txt);
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
        out.write_value(_result, commentClass != null ? commentClass : (commentClass = loadClass("javax.oss.fault.Comment")));
        return (OutputStream) out;
    }

    /**
     * Builds a ManagedEntityValue for a managed entity type name. An OssIllegalArgumentException
     * from the bean becomes an exception reply.
     */
    private OutputStream makeManagedEntityValue(InputStream in, ResponseHandler handler)
        throws Throwable
    {
        String managedEntityType = (String) in.read_value(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
        ManagedEntityValue _result = null;
        try
        {
            _result = target.makeManagedEntityValue(managedEntityType);
        }
        catch(OssIllegalArgumentException oss)
        {
            String _m = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(_m);
            out.write_value(oss, illegalArgumentExceptionClass != null ? illegalArgumentExceptionClass : (illegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")));
            return (OutputStream) out;
        }
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
        out.write_value(_result, managedEntityValueClass != null ? managedEntityValueClass : (managedEntityValueClass = loadClass("javax.oss.ManagedEntityValue")));
        return (OutputStream) out;
    }

    /**
     * Builds a NamedQueryValue for a query name. That type is the input of query,
     * countAlarmUpdates, queryAlarmPipeStatus and queryManagedEntities, and arrays of it feed
     * queryAlarmList and queryAlarmListWithCount.
     */
    private OutputStream makeNamedQueryValue(InputStream in, ResponseHandler handler)
        throws Throwable
    {
        String namedQuery = (String) in.read_value(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
        NamedQueryValue _result = null;
        try
        {
            _result = target.makeNamedQueryValue(namedQuery);
        }
        catch(OssIllegalArgumentException oss)
        {
            String _m = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(_m);
            out.write_value(oss, illegalArgumentExceptionClass != null ? illegalArgumentExceptionClass : (illegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")));
            return (OutputStream) out;
        }
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
        out.write_value(_result, namedQueryValueClass != null ? namedQueryValueClass : (namedQueryValueClass = loadClass("javax.oss.NamedQueryValue")));
        return (OutputStream) out;
    }

    /**
     * Builds a TrackingRecord from a note. That type is the second argument read by the
     * acknowledge, clear, unacknowledge and unclear handlers whose names end in ByKeys.
     */
    private OutputStream makeTrackingRecord(InputStream in, ResponseHandler handler)
        throws Throwable
    {
        String note = (String) in.read_value(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
        TrackingRecord _result = target.makeTrackingRecord(note);
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
        out.write_value(_result, trackingRecordClass != null ? trackingRecordClass : (trackingRecordClass = loadClass("javax.oss.fault.TrackingRecord")));
        return (OutputStream) out;
    }

    /**
     * Builds the UpdateProcedureValue that update reads. An OssIllegalArgumentException from the
     * bean becomes an exception reply.
     */
    private OutputStream makeUpdateProcedureValue(InputStream in, ResponseHandler handler)
        throws Throwable
    {
        String procedureName = (String) in.read_value(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
        UpdateProcedureValue _result = null;
        try
        {
            _result = target.makeUpdateProcedureValue(procedureName);
        }
        catch(OssIllegalArgumentException oss)
        {
            String _m = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(_m);
            out.write_value(oss, illegalArgumentExceptionClass != null ? illegalArgumentExceptionClass : (illegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")));
            return (OutputStream) out;
        }
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
        out.write_value(_result, updateProcedureValueClass != null ? updateProcedureValueClass : (updateProcedureValueClass = loadClass("javax.oss.UpdateProcedureValue")));
        return (OutputStream) out;
    }

    /**
     * Reads no arguments and returns the bean's String array unchanged as a String[] value.
     */
    private OutputStream minMaxPollingIntervalsFMClient(InputStream in, ResponseHandler handler)
        throws Throwable
    {
        String _result[] = target.minMaxPollingIntervalsFMClient();
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
        out.write_value(cast_array(_result), stringArrayClass != null ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")));
        return (OutputStream) out;
    }

    /**
     * Same encoding as minMaxPollingIntervalsFMClient: no arguments, with a String[] value
     * returned as the bean gives it.
     */
    private OutputStream minMaxPollingIntervalsSelfMonitoring(InputStream in, ResponseHandler handler)
        throws Throwable
    {
        String _result[] = target.minMaxPollingIntervalsSelfMonitoring();
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
        out.write_value(cast_array(_result), stringArrayClass != null ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")));
        return (OutputStream) out;
    }

    /**
     * Returns the ORB from the current delegate, not from the cached field. With no delegate set,
     * _orb() throws BAD_OPERATION.
     */
    public ORB orb()
    {
        return _orb();
    }

    /**
     * Connects this servant to the given ORB. The connect call gives the object a delegate through
     * _set_delegate, and that is where the orb field gets filled.
     */
    public void orb(ORB orb)
    {
        orb.connect(this);
    }

    /**
     * Runs one named query and returns the NamedQueryResponse through writeAbstractObject, so it
     * may travel as a reference or as a value. An OssIllegalArgumentException becomes an exception
     * reply.
     */
    private OutputStream query(InputStream in, ResponseHandler handler)
        throws Throwable
    {
        NamedQueryValue namedQuery = (NamedQueryValue) in.read_value(namedQueryValueClass != null ? namedQueryValueClass : (namedQueryValueClass = loadClass("javax.oss.NamedQueryValue")));
        NamedQueryResponse _result = null;
        try
        {
            _result = target.query(namedQuery);
        }
        catch(OssIllegalArgumentException oss)
        {
            String _m = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(_m);
            out.write_value(oss, illegalArgumentExceptionClass != null ? illegalArgumentExceptionClass : (illegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")));
            return (OutputStream) out;
        }
        OutputStream out = handler.createReply();
        javax.rmi.CORBA.Util.writeAbstractObject(out, _result);
        return out;
    }

    /**
     * Reads an array of named queries and then the attribute names, and returns an
     * AlarmValueIterator written as an abstract object, as in getAlarmsByTemplate.
     */
    private OutputStream queryAlarmList(InputStream in, ResponseHandler handler)
        throws Throwable
    {
        NamedQueryValue alarmListNamedQueryValue[] = (NamedQueryValue[]) in.read_value(namedQueryValueArrayClass != null ? namedQueryValueArrayClass : (namedQueryValueArrayClass = loadClass("[Ljavax.oss.NamedQueryValue;")));
        String attributes[] = (String[]) in.read_value(stringArrayClass != null ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")));
        AlarmValueIterator _result = null;
        try
        {
            _result = target.queryAlarmList(alarmListNamedQueryValue, attributes);
        }
        catch(OssIllegalArgumentException oss)
        {
            String _m = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(_m);
            out.write_value(oss, illegalArgumentExceptionClass != null ? illegalArgumentExceptionClass : (illegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")));
            return (OutputStream) out;
        }
        OutputStream out = handler.createReply();
        javax.rmi.CORBA.Util.writeAbstractObject(out, _result);
        return out;
    }

    /**
     * Takes the same inputs as queryAlarmList, but the result is the iterator wrapper type,
     * written with write_value, so it always goes out as a value or null, never as a reference.
     * The handler can also answer with OssUnsupportedOperationException.
     */
    private OutputStream queryAlarmListWithCount(InputStream in, ResponseHandler handler)
        throws Throwable
    {
        NamedQueryValue alarmListNamedQueryValues[] = (NamedQueryValue[]) in.read_value(namedQueryValueArrayClass != null ? namedQueryValueArrayClass : (namedQueryValueArrayClass = loadClass("[Ljavax.oss.NamedQueryValue;")));
        String attributes[] = (String[]) in.read_value(stringArrayClass != null ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")));
        NokiaIteratorWrapper _result = null;
        try
        {
            _result = target.queryAlarmListWithCount(alarmListNamedQueryValues, attributes);
        }
        catch(OssIllegalArgumentException oss)
        {
            String _m = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(_m);
            out.write_value(oss, illegalArgumentExceptionClass != null ? illegalArgumentExceptionClass : (illegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")));
            return (OutputStream) out;
        }
        catch(OssUnsupportedOperationException oss)
        {
            String _m = "IDL:javax/oss/OssUnsupportedOperationEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(_m);
            out.write_value(oss, unsupportedOperationExceptionClass != null ? unsupportedOperationExceptionClass : (unsupportedOperationExceptionClass = loadClass("javax.oss.OssUnsupportedOperationException")));
            return (OutputStream) out;
        }
        
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
        out.write_value(_result, iteratorWrapperClass != null ? iteratorWrapperClass : (iteratorWrapperClass = loadClass("com.nokia.oss.fms.alairp.NokiaIteratorWrapper")));
        return (OutputStream) out;
    }

    /**
     * Reads a named query and attribute names, in the same types and order as
     * queryManagedEntities, and returns a ManagedEntityValueIterator written as an abstract
     * object.
     */
    private OutputStream queryAlarmPipeStatus(InputStream in, ResponseHandler handler)
        throws Throwable
    {
        NamedQueryValue namedQuery = (NamedQueryValue) in.read_value(namedQueryValueClass != null ? namedQueryValueClass : (namedQueryValueClass = loadClass("javax.oss.NamedQueryValue")));
        String attrNames[] = (String[]) in.read_value(stringArrayClass != null ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")));
        ManagedEntityValueIterator _result = null;
        try
        {
            _result = target.queryAlarmPipeStatus(namedQuery, attrNames);
        }
        catch(OssIllegalArgumentException oss)
        {
            String _m = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(_m);
            out.write_value(oss, illegalArgumentExceptionClass != null ? illegalArgumentExceptionClass : (illegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")));
            return (OutputStream) out;
        }
        OutputStream out = handler.createReply();
        javax.rmi.CORBA.Util.writeAbstractObject(out, _result);
        return out;
    }

    /**
     * Reads a named query and attribute names and returns the matching managed entities as an
     * iterator written with writeAbstractObject. Only OssIllegalArgumentException is mapped to a
     * reply.
     */
    private OutputStream queryManagedEntities(InputStream in, ResponseHandler handler)
        throws Throwable
    {
        NamedQueryValue namedQuery = (NamedQueryValue) in.read_value(namedQueryValueClass != null ? namedQueryValueClass : (namedQueryValueClass = loadClass("javax.oss.NamedQueryValue")));
        String attrNames[] = (String[]) in.read_value(stringArrayClass != null ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")));
        ManagedEntityValueIterator _result = null;
        try
        {
            _result = target.queryManagedEntities(namedQuery, attrNames);
        }
        catch(OssIllegalArgumentException oss)
        {
            String _m = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(_m);
            out.write_value(oss, illegalArgumentExceptionClass != null ? illegalArgumentExceptionClass : (illegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")));
            return (OutputStream) out;
        }
        OutputStream out = handler.createReply();
        javax.rmi.CORBA.Util.writeAbstractObject(out, _result);
        return out;
    }

    /**
     * Removes the bean through the container wrapper and reads no arguments. Success gives an
     * empty reply because remove returns void; a RemoveException becomes an exception reply under
     * the javax/ejb repository ID.
     */
    private OutputStream remove(InputStream in, ResponseHandler responsehandler)
        throws Throwable
    {
        try
        {
            ((EJSWrapper) target).remove();
        }
        catch(RemoveException removeex)
        {
            String _msg = "IDL:javax/ejb/RemoveEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) responsehandler.createExceptionReply();
            out.write_string(_msg);
            out.write_value(removeex, removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
            return (OutputStream) out;
        }
        return responsehandler.createReply();
    }

    /**
     * Binds the Remote whose calls this servant serves. The cast accepts only this bean's wrapper
     * type and throws ClassCastException for anything else, including at this point and not later.
     * It must run before the first request.
     */
    public void setTarget(Remote remote1)
    {
        target = (EJSRemoteStatelessJVTNokiaAlarmMonitor_6aa60511)remote1;
    }

    /**
     * Returns this object, because the Tie is itself the CORBA object the ORB dispatches to.
     */
    public org.omg.CORBA.Object thisObject()
    {
        return this;
    }

    /**
     * Reads alarm keys, a user id and a comment, in that order, passes them to the bean, and
     * returns its AlarmKeyResult array as a value. Only OssIllegalArgumentException becomes an
     * exception reply.
     */
    private OutputStream tryAcknowledgeAlarms(InputStream in, ResponseHandler handler)
        throws Throwable
    {
        AlarmKey alarmKeys[] = (AlarmKey[]) in.read_value(alarmKeyArrayClass != null ? alarmKeyArrayClass : (alarmKeyArrayClass = loadClass("[Ljavax.oss.fault.AlarmKey;")));
        // The user id and the comment are both plain String values read through the same cache, so
        // only their position in the stream tells them apart.
        String userId = (String) in.read_value(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
        String comment = (String) in.read_value(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
        AlarmKeyResult _result[] = null;
        try
        {
            _result = target.tryAcknowledgeAlarms(alarmKeys, userId, comment);
        }
        catch(OssIllegalArgumentException oss)
        {
            String _m = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(_m);
            out.write_value(oss, illegalArgumentExceptionClass != null ? illegalArgumentExceptionClass : (illegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")));
            return (OutputStream) out;
        }
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
        out.write_value(cast_array(_result), alarmKeyResultArrayClass != null ? alarmKeyResultArrayClass : (alarmKeyResultArrayClass = loadClass("[Ljavax.oss.fault.AlarmKeyResult;")));
        return (OutputStream) out;
    }

    /**
     * Takes a TrackingRecord in place of the separate user id and comment strings, and can also
     * answer with OssAlarmDelegatedException.
     */
    private OutputStream tryAcknowledgeAlarmsByKeys(InputStream in, ResponseHandler handler)
        throws Throwable
    {
        AlarmKey alarmKeys[] = (AlarmKey[]) in.read_value(alarmKeyArrayClass != null ? alarmKeyArrayClass : (alarmKeyArrayClass = loadClass("[Ljavax.oss.fault.AlarmKey;")));
        TrackingRecord record = (TrackingRecord) in.read_value(trackingRecordClass != null ? trackingRecordClass : (trackingRecordClass = loadClass("javax.oss.fault.TrackingRecord")));
        AlarmKeyResult _result[] = null;
        try
        {
            _result = target.tryAcknowledgeAlarmsByKeys(alarmKeys, record);
        }
        catch(OssAlarmDelegatedException oss)
        {
            // This clause comes before the OssIllegalArgumentException clause. If a thrown
            // exception matched both, the first clause in source order would decide which
            // repository ID the client sees.
            String _m = "IDL:javax/oss/fault/OssAlarmDelegatedEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(_m);
            out.write_value(oss, alarmDelegatedExceptionClass != null ? alarmDelegatedExceptionClass : (alarmDelegatedExceptionClass = loadClass("javax.oss.fault.OssAlarmDelegatedException")));
            return (OutputStream) out;
        }
        catch(OssIllegalArgumentException oss)
        {
            String _m = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(_m);
            out.write_value(oss, illegalArgumentExceptionClass != null ? illegalArgumentExceptionClass : (illegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")));
            return (OutputStream) out;
        }
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
        out.write_value(cast_array(_result), alarmKeyResultArrayClass != null ? alarmKeyResultArrayClass : (alarmKeyResultArrayClass = loadClass("[Ljavax.oss.fault.AlarmKeyResult;")));
        return (OutputStream) out;
    }

    /**
     * Same argument order and result encoding as tryAcknowledgeAlarms: keys, user id, comment, and
     * then an AlarmKeyResult array. Only OssIllegalArgumentException is mapped to a reply.
     */
    private OutputStream tryClearAlarms(InputStream in, ResponseHandler handler)
        throws Throwable
    {
        AlarmKey alarmKeys[] = (AlarmKey[]) in.read_value(alarmKeyArrayClass != null ? alarmKeyArrayClass : (alarmKeyArrayClass = loadClass("[Ljavax.oss.fault.AlarmKey;")));
        String userId = (String) in.read_value(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
        String comment = (String) in.read_value(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
        AlarmKeyResult _result[] = null;
        try
        {
            _result = target.tryClearAlarms(alarmKeys, userId, comment);
        }
        catch(OssIllegalArgumentException oss)
        {
            String _m = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(_m);
            out.write_value(oss, illegalArgumentExceptionClass != null ? illegalArgumentExceptionClass : (illegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")));
            return (OutputStream) out;
        }
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
        out.write_value(cast_array(_result), alarmKeyResultArrayClass != null ? alarmKeyResultArrayClass : (alarmKeyResultArrayClass = loadClass("[Ljavax.oss.fault.AlarmKeyResult;")));
        return (OutputStream) out;
    }

    /**
     * Takes keys and a TrackingRecord. Two checked exception types are mapped, with the delegated
     * case tested first.
     */
    private OutputStream tryClearAlarmsByKeys(InputStream in, ResponseHandler handler)
        throws Throwable
    {
        AlarmKey alarmKeys[] = (AlarmKey[]) in.read_value(alarmKeyArrayClass != null ? alarmKeyArrayClass : (alarmKeyArrayClass = loadClass("[Ljavax.oss.fault.AlarmKey;")));
        TrackingRecord record = (TrackingRecord) in.read_value(trackingRecordClass != null ? trackingRecordClass : (trackingRecordClass = loadClass("javax.oss.fault.TrackingRecord")));
        AlarmKeyResult _result[] = null;
        try
        {
            _result = target.tryClearAlarmsByKeys(alarmKeys, record);
        }
        catch(OssAlarmDelegatedException oss)
        {
            String _m = "IDL:javax/oss/fault/OssAlarmDelegatedEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(_m);
            out.write_value(oss, alarmDelegatedExceptionClass != null ? alarmDelegatedExceptionClass : (alarmDelegatedExceptionClass = loadClass("javax.oss.fault.OssAlarmDelegatedException")));
            return (OutputStream) out;
        }
        catch(OssIllegalArgumentException oss)
        {
            String _m = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(_m);
            out.write_value(oss, illegalArgumentExceptionClass != null ? illegalArgumentExceptionClass : (illegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")));
            return (OutputStream) out;
        }
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
        out.write_value(cast_array(_result), alarmKeyResultArrayClass != null ? alarmKeyResultArrayClass : (alarmKeyResultArrayClass = loadClass("[Ljavax.oss.fault.AlarmKeyResult;")));
        return (OutputStream) out;
    }

    /**
     * Reads keys and then a Comment value. Three exception types are mapped, tested in the order
     * unsupported, delegated, illegal argument; each writes its own repository ID followed by the
     * exception value.
     */
    private OutputStream tryCommentAlarmsByKeys(InputStream in, ResponseHandler handler)
        throws Throwable
    {
        AlarmKey alarmKeys[] = (AlarmKey[]) in.read_value(alarmKeyArrayClass != null ? alarmKeyArrayClass : (alarmKeyArrayClass = loadClass("[Ljavax.oss.fault.AlarmKey;")));
        Comment com = (Comment) in.read_value(commentClass != null ? commentClass : (commentClass = loadClass("javax.oss.fault.Comment")));
        AlarmKeyResult _result[] = null;
        try
        {
            _result = target.tryCommentAlarmsByKeys(alarmKeys, com);
        }
        catch(OssUnsupportedOperationException oss)
        {
            String _m = "IDL:javax/oss/OssUnsupportedOperationEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(_m);
            out.write_value(oss, unsupportedOperationExceptionClass != null ? unsupportedOperationExceptionClass : (unsupportedOperationExceptionClass = loadClass("javax.oss.OssUnsupportedOperationException")));
            return (OutputStream) out;
        }
        catch(OssAlarmDelegatedException oss)
        {
            String _m = "IDL:javax/oss/fault/OssAlarmDelegatedEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(_m);
            out.write_value(oss, alarmDelegatedExceptionClass != null ? alarmDelegatedExceptionClass : (alarmDelegatedExceptionClass = loadClass("javax.oss.fault.OssAlarmDelegatedException")));
            return (OutputStream) out;
        }
        catch(OssIllegalArgumentException oss)
        {
            String _m = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(_m);
            out.write_value(oss, illegalArgumentExceptionClass != null ? illegalArgumentExceptionClass : (illegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")));
            return (OutputStream) out;
        }
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
        out.write_value(cast_array(_result), alarmKeyResultArrayClass != null ? alarmKeyResultArrayClass : (alarmKeyResultArrayClass = loadClass("[Ljavax.oss.fault.AlarmKeyResult;")));
        return (OutputStream) out;
    }
    
    
    
    /**
     * Reads a MaMoValue array, two booleans and a String, in exactly that order, and passes them
     * to the bean. The bean's MaMoValue array goes back as a value, and a MaMoException becomes an
     * exception reply under its own repository ID.
     */
    private OutputStream trySetMaintenanceMode(InputStream in, ResponseHandler handler)
            throws Throwable
    {
    	MaMoValue alarms[] = (MaMoValue[]) in.read_value(maMoValueArrayClass != null ? maMoValueArrayClass : (maMoValueArrayClass = loadClass("[Lcom.jalrorio.oss.fm.ejb.data.MaMoValue;")));
        // The booleans are read with read_boolean rather than read_value because primitives travel
        // bare in the stream, so a client cannot send null for them.
        boolean eps =  in.read_boolean();
        boolean am =  in.read_boolean();
        String mmAid = (String) in.read_value(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
        MaMoValue _result[] = null;
        try
        {
            _result = target.trySetMaintenanceMode(alarms, eps, am, mmAid);
        }
        catch(MaMoException oss)
        {
            String _m = "IDL:com/jalrorio/oss/fm/ejb/exceptions/MaMoEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(_m);
            out.write_value(oss, maMoExceptionClass != null ? maMoExceptionClass : (maMoExceptionClass = loadClass("com.jalrorio.oss.fm.ejb.exceptions.MaMoException")));
            return (OutputStream) out;
        }
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
        out.write_value(cast_array(_result), maMoValueArrayClass != null ? maMoValueArrayClass : (maMoValueArrayClass = loadClass("[Lcom.jalrorio.oss.fm.ejb.data.MaMoValue;")));
        return (OutputStream) out;
    }

    /**
     * Reads a boolean and then a 64-bit IDL long long that carries the Java long. The bean method
     * returns nothing, so the reply is empty, and no exception is mapped here.
     */
    private OutputStream trySetNotesIndicator(InputStream in, ResponseHandler handler)
        throws Throwable
    {
        boolean hasNotes = in.read_boolean();
        long alarmId = in.read_longlong();
        target.trySetNotesIndicator(hasNotes, alarmId);
        return handler.createReply();
    }

    /**
     * Reads keys and a TrackingRecord like the other handlers whose names end in ByKeys. It maps
     * three exception types, tested in the order unsupported, delegated, illegal argument.
     */
    private OutputStream tryUnAcknowledgeAlarmsByKeys(InputStream in, ResponseHandler handler)
        throws Throwable
    {
        AlarmKey alarmKeys[] = (AlarmKey[]) in.read_value(alarmKeyArrayClass != null ? alarmKeyArrayClass : (alarmKeyArrayClass = loadClass("[Ljavax.oss.fault.AlarmKey;")));
        TrackingRecord record = (TrackingRecord) in.read_value(trackingRecordClass != null ? trackingRecordClass : (trackingRecordClass = loadClass("javax.oss.fault.TrackingRecord")));
        AlarmKeyResult _result[] = null;
        try
        {
            _result = target.tryUnAcknowledgeAlarmsByKeys(alarmKeys, record);
        }
        catch(OssUnsupportedOperationException oss)
        {
            String _m = "IDL:javax/oss/OssUnsupportedOperationEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(_m);
            out.write_value(oss, unsupportedOperationExceptionClass != null ? unsupportedOperationExceptionClass : (unsupportedOperationExceptionClass = loadClass("javax.oss.OssUnsupportedOperationException")));
            return (OutputStream) out;
        }
        catch(OssAlarmDelegatedException oss)
        {
            String _m = "IDL:javax/oss/fault/OssAlarmDelegatedEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(_m);
            out.write_value(oss, alarmDelegatedExceptionClass != null ? alarmDelegatedExceptionClass : (alarmDelegatedExceptionClass = loadClass("javax.oss.fault.OssAlarmDelegatedException")));
            return (OutputStream) out;
        }
        catch(OssIllegalArgumentException oss)
        {
            String _m = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(_m);
            out.write_value(oss, illegalArgumentExceptionClass != null ? illegalArgumentExceptionClass : (illegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")));
            return (OutputStream) out;
        }
            
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
        out.write_value(cast_array(_result), alarmKeyResultArrayClass != null ? alarmKeyResultArrayClass : (alarmKeyResultArrayClass = loadClass("[Ljavax.oss.fault.AlarmKeyResult;")));
        return (OutputStream) out;
    }

    /**
     * Same argument order, result encoding and exception mapping as tryUnAcknowledgeAlarmsByKeys;
     * only the bean method called differs.
     */
    private OutputStream tryUnClearAlarmsByKeys(InputStream in, ResponseHandler handler)
        throws Throwable
    {
        AlarmKey alarmKeys[] = (AlarmKey[]) in.read_value(alarmKeyArrayClass != null ? alarmKeyArrayClass : (alarmKeyArrayClass = loadClass("[Ljavax.oss.fault.AlarmKey;")));
        TrackingRecord record = (TrackingRecord) in.read_value(trackingRecordClass != null ? trackingRecordClass : (trackingRecordClass = loadClass("javax.oss.fault.TrackingRecord")));
        AlarmKeyResult _result[] = null;
        try
        {
            _result = target.tryUnClearAlarmsByKeys(alarmKeys, record);
        }
        catch(OssUnsupportedOperationException oss)
        {
            String _m = "IDL:javax/oss/OssUnsupportedOperationEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(_m);
            out.write_value(oss, unsupportedOperationExceptionClass != null ? unsupportedOperationExceptionClass : (unsupportedOperationExceptionClass = loadClass("javax.oss.OssUnsupportedOperationException")));
            return (OutputStream) out;
        }
        catch(OssAlarmDelegatedException oss)
        {
            String _m = "IDL:javax/oss/fault/OssAlarmDelegatedEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(_m);
            out.write_value(oss, alarmDelegatedExceptionClass != null ? alarmDelegatedExceptionClass : (alarmDelegatedExceptionClass = loadClass("javax.oss.fault.OssAlarmDelegatedException")));
            return (OutputStream) out;
        }
        catch(OssIllegalArgumentException oss)
        {
            String _m = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(_m);
            out.write_value(oss, illegalArgumentExceptionClass != null ? illegalArgumentExceptionClass : (illegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")));
            return (OutputStream) out;
        }
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
        out.write_value(cast_array(_result), alarmKeyResultArrayClass != null ? alarmKeyResultArrayClass : (alarmKeyResultArrayClass = loadClass("[Ljavax.oss.fault.AlarmKeyResult;")));
        return (OutputStream) out;
    }

    /**
     * Reads keys, a user id and a comment like tryAcknowledgeAlarms. Here
     * OssIllegalArgumentException is tested before OssUnsupportedOperationException, which is the
     * reverse of the handlers whose names end in ByKeys.
     */
    private OutputStream tryUnacknowledgeAlarms(InputStream in, ResponseHandler handler)
        throws Throwable
    {
        AlarmKey alarmKeys[] = (AlarmKey[]) in.read_value(alarmKeyArrayClass != null ? alarmKeyArrayClass : (alarmKeyArrayClass = loadClass("[Ljavax.oss.fault.AlarmKey;")));
        String userId = (String) in.read_value(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
        String comment = (String) in.read_value(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
        AlarmKeyResult _result[] = null;
        try
        {
            _result = target.tryUnacknowledgeAlarms(alarmKeys, userId, comment);
        }
        catch(OssIllegalArgumentException oss)
        {
            String _m = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(_m);
            out.write_value(oss, illegalArgumentExceptionClass != null ? illegalArgumentExceptionClass : (illegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")));
            return (OutputStream) out;
        }
        catch(OssUnsupportedOperationException oss)
        {
            String _m = "IDL:javax/oss/OssUnsupportedOperationEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(_m);
            out.write_value(oss, unsupportedOperationExceptionClass != null ? unsupportedOperationExceptionClass : (unsupportedOperationExceptionClass = loadClass("javax.oss.OssUnsupportedOperationException")));
            return (OutputStream) out;
        }
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
        out.write_value(cast_array(_result), alarmKeyResultArrayClass != null ? alarmKeyResultArrayClass : (alarmKeyResultArrayClass = loadClass("[Ljavax.oss.fault.AlarmKeyResult;")));
        return (OutputStream) out;
    }

    /**
     * Reads one UpdateProcedureValue, runs it through the bean, and returns the
     * UpdateProcedureResponse as a value. Only OssIllegalArgumentException is mapped to a reply.
     */
    private OutputStream update(InputStream in, ResponseHandler handler)
        throws Throwable
    {
        UpdateProcedureValue updateProcedureValue = (UpdateProcedureValue) in.read_value(updateProcedureValueClass != null ? updateProcedureValueClass : (updateProcedureValueClass = loadClass("javax.oss.UpdateProcedureValue")));
        UpdateProcedureResponse _result = null;
        try
        {
            _result = target.update(updateProcedureValue);
        }
        catch(OssIllegalArgumentException oss)
        {
            String _m = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(_m);
            out.write_value(oss, illegalArgumentExceptionClass != null ? illegalArgumentExceptionClass : (illegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")));
            return (OutputStream) out;
        }
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
        out.write_value(_result, updateProcedureResponseClass != null ? updateProcedureResponseClass : (updateProcedureResponseClass = loadClass("javax.oss.UpdateProcedureResponse")));
        return (OutputStream) out;
    }
    
    /**
     * Throws any Throwable without wrapping it. Generics are erased, so the cast to T is
     * unchecked, and the compiler lets checked exceptions leave a method that declares none. The
     * RuntimeException return type lets callers write throw rethrow(t), which the compiler treats
     * as ending that path; the method itself never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T
    {
        throw (T) t;
    }
}
