/*
 * Receives remote calls over IIOP for a stateless session object and forwards each one to the
 * object held in target. The ORB calls _invoke with an operation name. _invoke picks a private
 * handler first by the name's length and then by the name itself. Each handler reads its arguments
 * from the request stream in declared order, calls target, and writes either a normal reply or an
 * exception reply. setTarget must run before any request arrives, and orb, _set_delegate and
 * deactivate keep the ORB connection and the orb field in step. The static Class fields cache type
 * lookups for every instance.
 */
package com.nokia.oss.tpfvis.visirp;

import com.ibm.ejs.container.EJSWrapper;

import java.io.Serializable;
import java.rmi.Remote;

import javax.ejb.RemoveException;
import javax.oss.OssIllegalArgumentException;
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
 * Extending ObjectImpl lets the ORB treat the instance as a CORBA object, and implementing Tie
 * lets the ORB route incoming requests to _invoke.
 */
public class _EJSRemoteStatelessJVTViewStateSession_afc381a5_Tie extends ObjectImpl implements Tie {
    /**
     * Stays null until setTarget runs. A request that arrives earlier fails with a
     * NullPointerException inside its handler, and _invoke reports that as UnknownException.
     */
    private EJSRemoteStatelessJVTViewStateSession_afc381a5 target = null;
    /**
     * Assigned only in _set_delegate, so a non-null value means a delegate is installed;
     * deactivate tests it to decide whether to disconnect.
     */
    private ORB orb = null;
    /**
     * Repository IDs the object reports to the ORB, filled once in the static block and handed out
     * only as copies by _ids.
     */
    private static final String[] _type_ids;

    /**
     * Read of the EJBHome attribute. It takes no arguments, so in is never read. The home goes out
     * through writeRemoteObject, which sends a reference to the remote object rather than a copy
     * of its state.
     */
    private OutputStream _get_EJBHome(InputStream in,
            ResponseHandler reply) throws Throwable {
        javax.ejb.EJBHome $result = null;

        // The cast requires target to be an EJSWrapper as well as the session type. If it is not,
        // the ClassCastException reaches _invoke and becomes UnknownException.
        $result = ((EJSWrapper) target).getEJBHome();

        OutputStream $out = reply.createReply();
        Util.writeRemoteObject($out, $result);
        return $out;
    }

    private OutputStream _get_eventTypes(InputStream in,
            ResponseHandler reply) throws Throwable {
        java.lang.String[] $result = null;

        $result = target.getEventTypes();

        // The reply stream is created only after target returns, so a failing call never leaves a
        // half-written normal reply. The array is written as a value with its declared String[]
        // class, which is looked up once and kept in stringArrayClass.
        OutputStream $out = reply.createReply();
        ((org.omg.CORBA_2_3.portable.OutputStream) $out).write_value(cast_array($result),
                stringArrayClass != null ? stringArrayClass
                : (stringArrayClass = loadClass("[Ljava.lang.String;")));
        return $out;
    }

    /**
     * The handle is written with writeAbstractObject, so it travels as a reference or as a value
     * depending on what the returned object is.
     */
    private OutputStream _get_handle(InputStream in,
            ResponseHandler reply) throws Throwable {
        javax.ejb.Handle $result = null;

        $result = ((EJSWrapper) target).getHandle();

        OutputStream $out = reply.createReply();
        Util.writeAbstractObject($out, $result);
        return $out;
    }

    /**
     * Reads the managed entity type names and returns them in the same way as _get_eventTypes,
     * sharing the cached String[] class.
     */
    private OutputStream _get_managedEntityTypes(InputStream in,
            ResponseHandler reply) throws Throwable {
        java.lang.String[] $result = null;

        $result = target.getManagedEntityTypes();

        OutputStream $out = reply.createReply();
        ((org.omg.CORBA_2_3.portable.OutputStream) $out).write_value(cast_array($result),
                stringArrayClass != null ? stringArrayClass
                : (stringArrayClass = loadClass("[Ljava.lang.String;")));
        return $out;
    }

    /**
     * Returns the named query type names. It has the same shape as the other String[] attribute
     * reads and takes no arguments.
     */
    private OutputStream _get_namedQueryTypes(InputStream in,
            ResponseHandler reply) throws Throwable {
        java.lang.String[] $result = null;

        $result = target.getNamedQueryTypes();

        OutputStream $out = reply.createReply();
        ((org.omg.CORBA_2_3.portable.OutputStream) $out).write_value(cast_array($result),
                stringArrayClass != null ? stringArrayClass
                : (stringArrayClass = loadClass("[Ljava.lang.String;")));
        return $out;
    }

    /**
     * The primary key has no fixed type, so writeAny sends a type code along with the value and
     * the receiver can rebuild it whatever class it is.
     */
    private OutputStream _get_primaryKey(InputStream in,
            ResponseHandler reply) throws Throwable {
        Object $result = null;

        $result = ((EJSWrapper) target).getPrimaryKey();

        OutputStream $out = reply.createReply();
        Util.writeAny($out, $result);
        return $out;
    }

    /**
     * Returns the optional operation names that target reports, marshalled as a String[] value.
     */
    private OutputStream _get_supportedOptionalOperations(InputStream in,
            ResponseHandler reply) throws Throwable {
        java.lang.String[] $result = null;

        $result = target.getSupportedOptionalOperations();

        OutputStream $out = reply.createReply();
        ((org.omg.CORBA_2_3.portable.OutputStream) $out).write_value(cast_array($result),
                stringArrayClass != null ? stringArrayClass
                : (stringArrayClass = loadClass("[Ljava.lang.String;")));
        return $out;
    }

    /**
     * Returns the update procedure type names, marshalled as a String[] value like the other type
     * lists.
     */
    private OutputStream _get_updateProcedureTypes(InputStream in,
            ResponseHandler reply) throws Throwable {
        java.lang.String[] $result = null;

        $result = target.getUpdateProcedureTypes();

        OutputStream $out = reply.createReply();
        ((org.omg.CORBA_2_3.portable.OutputStream) $out).write_value(cast_array($result),
                stringArrayClass != null ? stringArrayClass
                : (stringArrayClass = loadClass("[Ljava.lang.String;")));
        return $out;
    }

    /**
     * Returns a clone so that a caller who changes the array cannot alter the shared static list.
     */
    public String[] _ids() {
        return (String[]) _type_ids.clone();
    }

    /**
     * Entry point for every request. Switching on length narrows each name to at most three equals
     * checks. For example, "remove" and "update" are both 6 long and share case 6, and
     * "_get_handle", "isIdentical" and "queryStates" are all 11 long. Attribute reads arrive with
     * the _get_ prefix, so "_get_eventTypes" (15) sits next to "_get_primaryKey". Checked
     * exceptions declared by the target are answered inside the handlers and never reach the catch
     * blocks here.
     */
    public OutputStream _invoke(String method,
            org.omg.CORBA.portable.InputStream input,
            ResponseHandler reply)
            throws SystemException {
        try {
            // Handlers need read_value(Class), which exists only on the CORBA_2_3 stream type. If
            // the ORB passes another stream type, the cast fails and the result is
            // UnknownException.
            InputStream in = (InputStream) input;

            // dispatch on the operation name length first, then on the name itself
            switch (method.length()) {
                case 5:
                    if (method.equals("query")) {
                        return query(in, reply);
                    }

                    break;
                case 6:
                    if (method.equals("remove")) {
                        return remove(in, reply);
                    }
                    if (method.equals("update")) {
                        return update(in, reply);
                    }

                    break;
                case 11:
                    if (method.equals("_get_handle")) {
                        return _get_handle(in, reply);
                    }
                    if (method.equals("isIdentical")) {
                        return isIdentical(in, reply);
                    }
                    if (method.equals("queryStates")) {
                        return queryStates(in, reply);
                    }

                    break;
                case 12:
                    if (method.equals("_get_EJBHome")) {
                        return _get_EJBHome(in, reply);
                    }

                    break;
                case 15:
                    if (method.equals("_get_primaryKey")) {
                        return _get_primaryKey(in, reply);
                    }
                    if (method.equals("_get_eventTypes")) {
                        return _get_eventTypes(in, reply);
                    }

                    break;
                case 17:
                    if (method.equals("getViewStateByKey")) {
                        return getViewStateByKey(in, reply);
                    }

                    break;
                case 18:
                    if (method.equals("getEventDescriptor")) {
                        return getEventDescriptor(in, reply);
                    }

                    break;
                case 19:
                    if (method.equals("makeNamedQueryValue")) {
                        return makeNamedQueryValue(in, reply);
                    }
                    if (method.equals("getViewStatesByKeys")) {
                        return getViewStatesByKeys(in, reply);
                    }

                    break;
                case 20:
                    if (method.equals("_get_namedQueryTypes")) {
                        return _get_namedQueryTypes(in, reply);
                    }

                    break;
                case 21:
                    if (method.equals("getSubviewStatesByKey")) {
                        return getSubviewStatesByKey(in, reply);
                    }

                    break;
                case 22:
                    if (method.equals("makeManagedEntityValue")) {
                        return makeManagedEntityValue(in, reply);
                    }

                    break;
                case 23:
                    if (method.equals("_get_managedEntityTypes")) {
                        return _get_managedEntityTypes(in, reply);
                    }

                    break;
                case 24:
                    if (method.equals("makeUpdateProcedureValue")) {
                        return makeUpdateProcedureValue(in, reply);
                    }

                    break;
                case 25:
                    if (method.equals("_get_updateProcedureTypes")) {
                        return _get_updateProcedureTypes(in, reply);
                    }
                    break;
                case 32:
                    if (method.equals("_get_supportedOptionalOperations")) {
                        return _get_supportedOptionalOperations(in, reply);
                    }

                    break;
            }

            // Reached when no case matches the length, or when the length matches but the name
            // does not. For example, "delete" is 6 long but equals neither "remove" nor "update".
            throw new BAD_OPERATION();
        } catch (SystemException ex) {
            // CORBA system exceptions, including the BAD_OPERATION above and marshalling errors
            // from the streams, pass through unchanged so the client sees them as they are.
            throw ex;
        } catch (Throwable ex) {
            // Any other Throwable, such as a runtime exception from target or a
            // NoClassDefFoundError from loadClass, is wrapped so the ORB can send it as a system
            // exception.
            throw new UnknownException(ex);
        }
    }

    /**
     * Reads the other object reference, typed as javax.ejb.EJBObject, asks the wrapper whether it
     * denotes the same bean, and replies with one boolean.
     */
    private OutputStream isIdentical(InputStream in,
            ResponseHandler reply) throws Throwable {
        javax.ejb.EJBObject instance = (javax.ejb.EJBObject) in.read_Object(
                ejbObjectClass != null ? ejbObjectClass
                : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));

        boolean $result = false;

        $result = ((EJSWrapper) target).isIdentical(instance);

        OutputStream $out = reply.createReply();
        $out.write_boolean($result);
        return $out;
    }

    /**
     * Keeps orb in step with the delegate. Installing a delegate records its ORB, and passing
     * null, as deactivate does, clears the field so a second deactivate does nothing.
     */
    public void _set_delegate(Delegate delegate) {
        super._set_delegate(delegate);

        if (delegate != null)
            orb = _orb();
        else
            orb = null;
    }

    /**
     * Only a cast, needed because write_value takes a Serializable. Java arrays are Serializable,
     * so it succeeds for String[] and ViewState[], and a null result passes through as null.
     */
    private Serializable cast_array(Object obj) {
        return (Serializable) obj;
    }

    /**
     * A missing class becomes NoClassDefFoundError. It is an Error rather than a checked
     * exception, so the lazy-lookup expressions can call this method anywhere without a try block.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Acts only while connected. After disconnecting, clearing the delegate also resets orb to
     * null through _set_delegate.
     */
    public void deactivate() {
        if (orb != null) {
            orb.disconnect(this);

            _set_delegate(null);
        }
    }

    /**
     * Takes one String argument. If target throws OssIllegalArgumentException, the handler answers
     * with an exception reply instead of a normal one. Any other exception is left to _invoke.
     */
    private OutputStream getEventDescriptor(InputStream in,
            ResponseHandler reply) throws Throwable {
        java.lang.String eventType = (java.lang.String) in.read_value(
                stringClass != null ? stringClass
                : (stringClass = loadClass("java.lang.String")));

        javax.oss.EventPropertyDescriptor $result = null;

        try {
            $result = target.getEventDescriptor(eventType);
        } catch (OssIllegalArgumentException $ex) {
            // The repository ID is written before the exception value so the client side can pick
            // the exception class to unmarshal into before it reads the body.
            String $exName = "IDL:javax/oss/OssIllegalArgumentEx:1.0";

            // createExceptionReply marks the reply as a user exception. A normal reply is never
            // created on this path, because the method returns inside the catch.
            org.omg.CORBA_2_3.portable.OutputStream $out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();

            $out.write_string($exName);
            $out.write_value($ex, ossIllegalArgumentExceptionClass != null ? ossIllegalArgumentExceptionClass
                    : (ossIllegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")));

            return $out;
        }

        OutputStream $out = reply.createReply();
        ((org.omg.CORBA_2_3.portable.OutputStream) $out).write_value($result,
                eventPropertyDescriptorClass != null ? eventPropertyDescriptorClass
                : (eventPropertyDescriptorClass = loadClass("javax.oss.EventPropertyDescriptor")));
        return $out;
    }

    /**
     * Reads one ViewKey value and returns the ViewState array from target. It maps
     * OssIllegalArgumentException in the same way as getEventDescriptor.
     */
    private OutputStream getSubviewStatesByKey(InputStream in,
            ResponseHandler reply) throws Throwable {
        com.nokia.oss.tpfvis.visirp.ViewKey key = (com.nokia.oss.tpfvis.visirp.ViewKey) in.read_value(
                viewKeyClass != null ? viewKeyClass
                : (viewKeyClass = loadClass("com.nokia.oss.tpfvis.visirp.ViewKey")));

        com.nokia.oss.tpfvis.visirp.ViewState[] $result = null;

        try {
            $result = target.getSubviewStatesByKey(key);
        } catch (OssIllegalArgumentException $ex) {
            String $exName = "IDL:javax/oss/OssIllegalArgumentEx:1.0";

            org.omg.CORBA_2_3.portable.OutputStream $out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();

            $out.write_string($exName);
            $out.write_value($ex, ossIllegalArgumentExceptionClass != null ? ossIllegalArgumentExceptionClass
                    : (ossIllegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")));

            return $out;
        }

        // The ViewState[] class is cached separately from the single ViewState class, because
        // write_value needs the exact declared type.
        OutputStream $out = reply.createReply();
        ((org.omg.CORBA_2_3.portable.OutputStream) $out).write_value(cast_array($result),
                viewStateArrayClass != null ? viewStateArrayClass
                : (viewStateArrayClass = loadClass("[Lcom.nokia.oss.tpfvis.visirp.ViewState;")));
        return $out;
    }

    /**
     * Returns whatever setTarget last stored, or null before the first call.
     */
    public Remote getTarget() {
        return target;
    }

    /**
     * Reads one ViewKey and replies with a single ViewState value written with its declared class.
     */
    private OutputStream getViewStateByKey(InputStream in,
            ResponseHandler reply) throws Throwable {
        com.nokia.oss.tpfvis.visirp.ViewKey key = (com.nokia.oss.tpfvis.visirp.ViewKey) in.read_value(
                viewKeyClass != null ? viewKeyClass
                : (viewKeyClass = loadClass("com.nokia.oss.tpfvis.visirp.ViewKey")));

        com.nokia.oss.tpfvis.visirp.ViewState $result = null;

        try {
            $result = target.getViewStateByKey(key);
        } catch (OssIllegalArgumentException $ex) {
            String $exName = "IDL:javax/oss/OssIllegalArgumentEx:1.0";

            org.omg.CORBA_2_3.portable.OutputStream $out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();

            $out.write_string($exName);
            $out.write_value($ex, ossIllegalArgumentExceptionClass != null ? ossIllegalArgumentExceptionClass
                    : (ossIllegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")));

            return $out;
        }

        OutputStream $out = reply.createReply();
        ((org.omg.CORBA_2_3.portable.OutputStream) $out).write_value($result,
                viewStateClass != null ? viewStateClass
                : (viewStateClass = loadClass("com.nokia.oss.tpfvis.visirp.ViewState")));
        return $out;
    }

    /**
     * The keys arrive as one array value, so the client must send them as a ViewKey[] rather than
     * one by one.
     */
    private OutputStream getViewStatesByKeys(InputStream in,
            ResponseHandler reply) throws Throwable {
        com.nokia.oss.tpfvis.visirp.ViewKey[] keys = (com.nokia.oss.tpfvis.visirp.ViewKey[]) in.read_value(
                viewKeyArrayClass != null ? viewKeyArrayClass
                : (viewKeyArrayClass = loadClass("[Lcom.nokia.oss.tpfvis.visirp.ViewKey;")));

        com.nokia.oss.tpfvis.visirp.ViewState[] $result = null;

        try {
            $result = target.getViewStatesByKeys(keys);
        } catch (OssIllegalArgumentException $ex) {
            String $exName = "IDL:javax/oss/OssIllegalArgumentEx:1.0";

            org.omg.CORBA_2_3.portable.OutputStream $out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();

            $out.write_string($exName);
            $out.write_value($ex, ossIllegalArgumentExceptionClass != null ? ossIllegalArgumentExceptionClass
                    : (ossIllegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")));

            return $out;
        }

        OutputStream $out = reply.createReply();
        ((org.omg.CORBA_2_3.portable.OutputStream) $out).write_value(cast_array($result),
                viewStateArrayClass != null ? viewStateArrayClass
                : (viewStateArrayClass = loadClass("[Lcom.nokia.oss.tpfvis.visirp.ViewState;")));
        return $out;
    }

    /**
     * Reads the value type name as a String and replies with the new ManagedEntityValue. An
     * unknown type reported by target as OssIllegalArgumentException goes back as an exception
     * reply.
     */
    private OutputStream makeManagedEntityValue(InputStream in,
            ResponseHandler reply) throws Throwable {
        java.lang.String valueType = (java.lang.String) in.read_value(
                stringClass != null ? stringClass
                : (stringClass = loadClass("java.lang.String")));

        javax.oss.ManagedEntityValue $result = null;

        try {
            $result = target.makeManagedEntityValue(valueType);
        } catch (OssIllegalArgumentException $ex) {
            String $exName = "IDL:javax/oss/OssIllegalArgumentEx:1.0";

            org.omg.CORBA_2_3.portable.OutputStream $out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();

            $out.write_string($exName);
            $out.write_value($ex, ossIllegalArgumentExceptionClass != null ? ossIllegalArgumentExceptionClass
                    : (ossIllegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")));

            return $out;
        }

        OutputStream $out = reply.createReply();
        ((org.omg.CORBA_2_3.portable.OutputStream) $out).write_value($result,
                managedEntityValueClass != null ? managedEntityValueClass
                : (managedEntityValueClass = loadClass("javax.oss.ManagedEntityValue")));
        return $out;
    }

    /**
     * Builds a NamedQueryValue for the given query type name. This same value type is later read
     * as the argument of query and queryStates.
     */
    private OutputStream makeNamedQueryValue(InputStream in,
            ResponseHandler reply) throws Throwable {
        java.lang.String queryType = (java.lang.String) in.read_value(
                stringClass != null ? stringClass
                : (stringClass = loadClass("java.lang.String")));

        javax.oss.NamedQueryValue $result = null;

        try {
            $result = target.makeNamedQueryValue(queryType);
        } catch (OssIllegalArgumentException $ex) {
            String $exName = "IDL:javax/oss/OssIllegalArgumentEx:1.0";

            org.omg.CORBA_2_3.portable.OutputStream $out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();

            $out.write_string($exName);
            $out.write_value($ex, ossIllegalArgumentExceptionClass != null ? ossIllegalArgumentExceptionClass
                    : (ossIllegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")));

            return $out;
        }

        OutputStream $out = reply.createReply();
        ((org.omg.CORBA_2_3.portable.OutputStream) $out).write_value($result,
                namedQueryValueClass != null ? namedQueryValueClass
                : (namedQueryValueClass = loadClass("javax.oss.NamedQueryValue")));
        return $out;
    }

    /**
     * Builds an UpdateProcedureValue for the given procedure type name. The resulting class is
     * cached in the field that update also uses to read its argument.
     */
    private OutputStream makeUpdateProcedureValue(InputStream in,
            ResponseHandler reply) throws Throwable {
        java.lang.String procedureType = (java.lang.String) in.read_value(
                stringClass != null ? stringClass
                : (stringClass = loadClass("java.lang.String")));

        javax.oss.UpdateProcedureValue $result = null;

        try {
            $result = target.makeUpdateProcedureValue(procedureType);
        } catch (OssIllegalArgumentException $ex) {
            String $exName = "IDL:javax/oss/OssIllegalArgumentEx:1.0";

            org.omg.CORBA_2_3.portable.OutputStream $out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();

            $out.write_string($exName);
            $out.write_value($ex, ossIllegalArgumentExceptionClass != null ? ossIllegalArgumentExceptionClass
                    : (ossIllegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")));

            return $out;
        }

        OutputStream $out = reply.createReply();
        ((org.omg.CORBA_2_3.portable.OutputStream) $out).write_value($result,
                updateProcedureValueClass != null ? updateProcedureValueClass
                : (updateProcedureValueClass = loadClass("javax.oss.UpdateProcedureValue")));
        return $out;
    }

    /**
     * Asks the delegate for its ORB. ObjectImpl throws BAD_OPERATION if no delegate is installed.
     */
    public ORB orb() {
        return _orb();
    }

    /**
     * The parameter hides the field, so this method never assigns orb itself. The field is set
     * only when a delegate arrives through _set_delegate.
     */
    public void orb(ORB orb) {
        orb.connect(this);
    }

    /**
     * Reads a NamedQueryValue and forwards it to target. The response is written with
     * writeAbstractObject, so it may go as a reference or as a value.
     */
    private OutputStream query(InputStream in,
            ResponseHandler reply) throws Throwable {
        javax.oss.NamedQueryValue value = (javax.oss.NamedQueryValue) in.read_value(
                namedQueryValueClass != null ? namedQueryValueClass
                : (namedQueryValueClass = loadClass("javax.oss.NamedQueryValue")));

        javax.oss.NamedQueryResponse $result = null;

        try {
            $result = target.query(value);
        } catch (OssIllegalArgumentException $ex) {
            String $exName = "IDL:javax/oss/OssIllegalArgumentEx:1.0";

            org.omg.CORBA_2_3.portable.OutputStream $out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();

            $out.write_string($exName);
            $out.write_value($ex, ossIllegalArgumentExceptionClass != null ? ossIllegalArgumentExceptionClass
                    : (ossIllegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")));

            return $out;
        }

        OutputStream $out = reply.createReply();
        Util.writeAbstractObject($out, $result);
        return $out;
    }

    /**
     * Reads two arguments in order, the query value and then the name array. This order must match
     * the order in which the caller wrote them, or read_value will misread the stream.
     */
    private OutputStream queryStates(InputStream in,
            ResponseHandler reply) throws Throwable {
        javax.oss.NamedQueryValue value = (javax.oss.NamedQueryValue) in.read_value(
                namedQueryValueClass != null ? namedQueryValueClass
                : (namedQueryValueClass = loadClass("javax.oss.NamedQueryValue")));
        java.lang.String[] names = (java.lang.String[]) in.read_value(
                stringArrayClass != null ? stringArrayClass
                : (stringArrayClass = loadClass("[Ljava.lang.String;")));

        com.nokia.oss.tpfvis.visirp.ViewStateIterator $result = null;

        try {
            $result = target.queryStates(value, names);
        } catch (OssIllegalArgumentException $ex) {
            String $exName = "IDL:javax/oss/OssIllegalArgumentEx:1.0";

            org.omg.CORBA_2_3.portable.OutputStream $out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();

            $out.write_string($exName);
            $out.write_value($ex, ossIllegalArgumentExceptionClass != null ? ossIllegalArgumentExceptionClass
                    : (ossIllegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")));

            return $out;
        }

        // The returned iterator goes out through writeAbstractObject like the query response,
        // rather than as a fixed value type.
        OutputStream $out = reply.createReply();
        Util.writeAbstractObject($out, $result);
        return $out;
    }

    /**
     * Takes no arguments and returns nothing, so a successful removal sends an empty normal reply.
     * RemoveException is mapped to its own repository ID, not to the OssIllegalArgumentException
     * one.
     */
    private OutputStream remove(InputStream in,
            ResponseHandler reply) throws Throwable {
        try {
            ((EJSWrapper) target).remove();
        } catch (RemoveException $ex) {
            String $exName = "IDL:javax/ejb/RemoveEx:1.0";

            org.omg.CORBA_2_3.portable.OutputStream $out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();

            $out.write_string($exName);
            $out.write_value($ex, removeExceptionClass != null ? removeExceptionClass
                    : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));

            return $out;
        }

        return reply.createReply();
    }

    /**
     * Casts at setup time, so a target of the wrong type fails here with ClassCastException
     * instead of later during a request.
     */
    public void setTarget(Remote remote) {
        target = (EJSRemoteStatelessJVTViewStateSession_afc381a5) remote;
    }

    /**
     * The tie itself is the CORBA object, since it extends ObjectImpl.
     */
    public org.omg.CORBA.Object thisObject() {
        return this;
    }

    /**
     * Reads an UpdateProcedureValue, forwards it, and writes the UpdateProcedureResponse as a
     * value of its declared class.
     */
    private OutputStream update(InputStream in,
            ResponseHandler reply) throws Throwable {
        javax.oss.UpdateProcedureValue value = (javax.oss.UpdateProcedureValue) in.read_value(
                updateProcedureValueClass != null ? updateProcedureValueClass
                : (updateProcedureValueClass = loadClass("javax.oss.UpdateProcedureValue")));

        javax.oss.UpdateProcedureResponse $result = null;

        try {
            $result = target.update(value);
        } catch (OssIllegalArgumentException $ex) {
            String $exName = "IDL:javax/oss/OssIllegalArgumentEx:1.0";

            org.omg.CORBA_2_3.portable.OutputStream $out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();

            $out.write_string($exName);
            $out.write_value($ex, ossIllegalArgumentExceptionClass != null ? ossIllegalArgumentExceptionClass
                    : (ossIllegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")));

            return $out;
        }

        OutputStream $out = reply.createReply();
        ((org.omg.CORBA_2_3.portable.OutputStream) $out).write_value($result,
                updateProcedureResponseClass != null ? updateProcedureResponseClass
                : (updateProcedureResponseClass = loadClass("javax.oss.UpdateProcedureResponse")));
        return $out;
    }

    static {
        // Lists the session's remote interface first and then further interfaces the object
        // answers to, such as javax.ejb.EJBObject. _ids hands out copies of this array.
        _type_ids = new String[]{"RMI:com.nokia.oss.tpfvis.visirp.JVTViewStateSession:0000000000000000",
                "RMI:javax.oss.JVTSession:0000000000000000",
                "RMI:javax.ejb.EJBObject:0000000000000000",
                "RMI:javax.oss.JVTSessionRemoteBusiness:0000000000000000",
                "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000",
                "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000"};
    }

    // Class objects, looked up on first use and cached
    static Class removeExceptionClass;
    /**
     * The fields are static and package-visible, so all instances share one cache. Two threads
     * racing on an empty field both call Class.forName and store the same Class, so the race only
     * repeats the lookup.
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

    /**
     * The singular and array forms of ViewKey and ViewState are kept in separate fields because
     * read_value and write_value are given the exact declared class.
     */
    static Class viewKeyClass;
    static Class viewStateArrayClass;
    static Class viewStateClass;
    static Class viewKeyArrayClass;
}
