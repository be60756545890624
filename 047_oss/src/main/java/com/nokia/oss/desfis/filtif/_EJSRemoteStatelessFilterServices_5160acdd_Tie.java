/*
 * Serves remote IIOP calls for a filter-services bean. The ORB passes each request to _invoke with
 * an operation name, and _invoke picks a private handler by the name's length and then its exact
 * text. Each handler reads its arguments from the request stream in a fixed order and calls the
 * shared target wrapper. It then writes either a normal reply holding the result, or an exception
 * reply holding a repository id followed by the checked exception as a value. Requests only
 * succeed after setTarget has stored the wrapper and a connection has installed a delegate;
 * deactivate undoes that connection.
 */
package com.nokia.oss.desfis.filtif;

import com.ibm.ejs.container.EJSWrapper;

import java.io.Serializable;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.Handle;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.RemoveException;
import javax.oss.OssIllegalArgumentException;
import javax.oss.OssIllegalStateException;
import javax.oss.OssResyncRequiredException;
import javax.oss.OssSetException;
import javax.oss.OssUnsupportedOperationException;
import javax.rmi.CORBA.Tie;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA.portable.UnknownException;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.ObjectImpl;

/**
 * Server-side tie. Extending ObjectImpl lets the ORB treat this instance as a CORBA object, and
 * implementing Tie lets the ORB bind it to one remote implementation and route requests to it
 * through _invoke.
 */
public class _EJSRemoteStatelessFilterServices_5160acdd_Tie
        extends     ObjectImpl
        implements  Tie
{
    /**
     * The wrapper that every handler calls into; null until setTarget runs. A request arriving
     * before then fails with a NullPointerException inside the handler, which _invoke turns into
     * UnknownException. The handlers for the standard EJBObject operations cast it to EJSWrapper,
     * while the business handlers call it directly.
     */
    private EJSRemoteStatelessFilterServices_5160acdd target = null;
    /**
     * Written only by _set_delegate and never set directly. It is non-null exactly while a
     * delegate is installed, which is how deactivate decides whether there is a connection to
     * undo.
     */
    private ORB orb = null;

    /**
     * Repository ids reported by _ids, naming every remote interface a client may narrow this
     * object to. A new remote interface must be added here, or clients checking the type will not
     * see it.
     */
    private static final String _type_ids[] = {
            "RMI:com.nokia.oss.desfis.filtif.FilterServices:0000000000000000",
            "RMI:javax.ejb.EJBObject:0000000000000000",
            "RMI:com.nokia.oss.desfis.filtif.FilterServicesBusinessMethods:0000000000000000",
            "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000",
            "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000"
    };

    /**
     * The cast is unconditional. Passing any other Remote throws ClassCastException before the
     * assignment, so the previously stored target stays in place.
     */
    public void setTarget(java.rmi.Remote target) {
        this.target = (EJSRemoteStatelessFilterServices_5160acdd) target;
    }

    public java.rmi.Remote getTarget() {
        return target;
    }

    /**
     * The tie is itself the CORBA object, so the ORB exports this very instance rather than a
     * separate servant.
     */
    public org.omg.CORBA.Object thisObject() {
        return this;
    }

    /**
     * Disconnects from the ORB and then clears the delegate. Clearing it through _set_delegate
     * also sets orb to null, so a second call finds orb null and does nothing.
     */
    public void deactivate() {
        if (orb != null) {
            orb.disconnect(this);
            _set_delegate(null);
        }
    }

    /**
     * Reads the ORB from the installed delegate rather than from the cached field, so it depends
     * on a delegate being present.
     */
    public ORB orb() {
        return _orb();
    }

    /**
     * Does not store the argument. The orb field is filled only when connecting delivers a
     * delegate through _set_delegate, so the field and the delegate cannot drift apart.
     */
    public void orb(ORB orb) {
        orb.connect(this);
    }

    /**
     * Keeps orb in step with the delegate: a non-null delegate records its ORB, and null clears
     * the field. Afterwards, orb != null means connected.
     */
    public void _set_delegate(org.omg.CORBA.portable.Delegate del) {
        super._set_delegate(del);
        if (del != null)
            this.orb = _orb();
        else
            this.orb = null;
    }

    /**
     * Returns a clone so a caller cannot alter the shared static array that every instance
     * reports.
     */
    public String[] _ids() {
        return (String[]) _type_ids.clone();
    };

    /**
     * Entry point the ORB calls once per request; the handler's returned stream is the reply to
     * send. Each SystemException passes through unchanged. Any other throwable, such as an
     * unchecked exception from the target or a checked one a handler does not map, is wrapped in
     * UnknownException, so the client always receives either a reply or a system exception.
     */
    public OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _in,
                                ResponseHandler reply)
            throws SystemException {
        try {
            // Cast to the CORBA 2.3 stream because the handlers need its read_value overload that
            // takes a Class to unmarshal value types.
            InputStream in = (InputStream) _in;
            // Dispatch on the operation name length first, then on the exact name
            switch (method.length()) {
                // Matching on length first limits each name to at most two string comparisons. For
                // example, "remove" has six characters and lands here, and an unknown six-letter
                // name breaks out to BAD_OPERATION.
                case 6:
                    if (method.equals("remove"))
                        return remove(in, reply);
                    else
                        break;

                // isIdentical and _get_handle both have eleven characters, so both are compared
                // before the break.
                case 11:
                    if (method.equals("isIdentical"))
                        return isIdentical(in, reply);
                    // Names beginning with _get_ are the wire form of getter methods, here
                    // getHandle, getEJBHome and getPrimaryKey, mapped as read-only attributes.
                    if (method.equals("_get_handle"))
                        return _get_handle(in, reply);
                    break;

                case 12:
                    if (method.equals("_get_EJBHome"))
                        return _get_EJBHome(in, reply);
                    else
                        break;

                // _get_primaryKey and makeFilterValue both have fifteen characters. Renaming
                // either to another length means moving its test to the matching case.
                case 15:
                    if (method.equals("_get_primaryKey"))
                        return _get_primaryKey(in, reply);
                    else
                        if (method.equals("makeFilterValue"))
                            return makeFilterValue(in, reply);
                        else
                            break;

                case 16:
                    if (method.equals("setFilterByValue"))
                        return setFilterByValue(in, reply);
                    else
                        break;

                case 21:
                    if (method.equals("makeFilterTreeItemKey"))
                        return makeFilterTreeItemKey(in, reply);
                    else
                        break;

                case 23:
                    if (method.equals("makeFilterTreeItemValue"))
                        return makeFilterTreeItemValue(in, reply);
                    else
                        break;

                // setFilterTreeItemByValue and getFilterTreeItemsByKeys share length 24, so both
                // are checked here in turn.
                case 24:
                    if (method.equals("setFilterTreeItemByValue"))
                        return setFilterTreeItemByValue(in, reply);
                    else
                        if (method.equals("getFilterTreeItemsByKeys"))
                            return getFilterTreeItemsByKeys(in, reply);
                        else
                            break;

                case 27:
                    if (method.equals("deleteFilterTreeItemsByKeys"))
                        return deleteFilterTreeItemsByKeys(in, reply);
                    else
                        break;

                case 28:
                    if (method.equals("getFilterTreeItemsByTemplate"))
                        return getFilterTreeItemsByTemplate(in, reply);
                    else
                        break;

                // The two overloads of createFilterTreeItemByValue arrive with their parameter
                // types appended, which is how they are told apart. The 27-character base plus the
                // 49-character suffix for the value type gives 76. The extra "__boolean" suffix of
                // nine characters makes the second form 85.
                case 76:
                    if (method.equals("createFilterTreeItemByValue__com_nokia_oss_desfis_filtif_FilterTreeItemValue"))
                        return createFilterTreeItemByValue__com_nokia_oss_desfis_filtif_FilterTreeItemValue(in, reply);
                    else
                        break;

                case 85:
                    if (method.equals("createFilterTreeItemByValue__com_nokia_oss_desfis_filtif_FilterTreeItemValue__boolean"))
                        return createFilterTreeItemByValue__com_nokia_oss_desfis_filtif_FilterTreeItemValue__boolean(in, reply);
                    else
                        break;
            }
            // Reached when the length matches no case or the exact name differs. BAD_OPERATION is
            // a SystemException, so the first catch below rethrows it untouched.
            throw new BAD_OPERATION();
        } catch (SystemException ex) {
            throw ex;
        } catch (Throwable ex) {
            // Wrapping keeps the rule that only SystemExceptions leave _invoke. Errors are
            // Throwables too, so a NoClassDefFoundError from loadClass also ends here.
            throw new UnknownException(ex);
        }
    }

    /**
     * Resolves a class by name for the lazy caches. Array classes use JVM descriptor names such as
     * "[Ljava.lang.String;", which Class.forName accepts. A missing class is rethrown as
     * NoClassDefFoundError, an unchecked Error that needs no throws clause.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    // Classes used for marshalling, resolved lazily on first use
    static Class class$com$nokia$oss$desfis$filtif$FilterTreeItemValue;
    /**
     * Each cache is filled by a conditional at its point of use, where null means not yet loaded.
     * The fills are unsynchronized, but Class.forName with the same name and loader yields the
     * same Class, so a repeated fill stores the same value.
     */
    static Class class$com$nokia$oss$desfis$filtif$FilterTreeItemKey;
    static Class class$javax$ejb$RemoveException;
    static Class class$javax$ejb$EJBObject;
    static Class class$com$nokia$oss$desfis$filtif$FilterValue;
    static Class class$javax$oss$OssSetException;
    static Class class$javax$oss$OssIllegalArgumentException;
    static Class class$javax$ejb$ObjectNotFoundException;
    static Class class$java$lang$String;
    static Class class$javax$oss$OssUnsupportedOperationException;
    static Class class$javax$ejb$CreateException;
    static Class class$javax$oss$OssResyncRequiredException;
    static Class class$javax$oss$OssIllegalStateException;
    /**
     * The $Array fields hold array classes, which write_value and read_value need in order to
     * marshal whole arrays as single values.
     */
    static Class class$com$nokia$oss$desfis$filtif$FilterTreeItemKey$Array;
    static Class class$com$nokia$oss$desfis$filtif$FilterTreeItemValue$Array;
    static Class class$java$lang$String$Array;

    /**
     * Takes no arguments, so the input stream is not read. The home is written as a remote
     * reference, so the client receives a reference to the home, not a serialized copy.
     */
    private OutputStream _get_EJBHome(InputStream in, ResponseHandler reply)
            throws Throwable {
        EJBHome result = ((EJSWrapper)target).getEJBHome();
        OutputStream _out = (OutputStream)reply.createReply();
        Util.writeRemoteObject(_out,result);
        return _out;
    }

    /**
     * The handle is written with writeAbstractObject, which sends a remote object as a reference
     * and anything else as a serializable value. The handle's runtime type therefore decides its
     * wire form.
     */
    private OutputStream _get_handle(InputStream in, ResponseHandler reply)
            throws Throwable {
        Handle result = ((EJSWrapper)target).getHandle();
        OutputStream _out = (OutputStream)reply.createReply();
        Util.writeAbstractObject(_out,result);
        return _out;
    }

    /**
     * The primary key's static type is Object, so it is wrapped in a CORBA any, which carries its
     * own type code for the client to decode.
     */
    private OutputStream _get_primaryKey(InputStream in, ResponseHandler reply)
            throws Throwable {
        Object result = ((EJSWrapper)target).getPrimaryKey();
        OutputStream _out = (OutputStream)reply.createReply();
        Util.writeAny(_out,result);
        return _out;
    }

    /**
     * Only RemoveException becomes an exception reply. On success, an empty normal reply tells the
     * client that the void call finished; any other failure propagates to _invoke.
     */
    private OutputStream remove(InputStream in, ResponseHandler reply)
            throws Throwable
    {
        try {
            ((EJSWrapper)target).remove();
        } catch (RemoveException e) {
            // The repository id goes out before the value so the client can read the id first and
            // choose which exception class to unmarshal. Every handler below uses the same
            // id-then-value layout.
            String repId = "IDL:javax/ejb/RemoveEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream _out =
                    (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
            _out.write_string(repId);
            // write_value is given the declared exception class so the stream marshals it as that
            // value type; the cache is filled here on first use.
            _out.write_value(e, (class$javax$ejb$RemoveException != null ? class$javax$ejb$RemoveException : (class$javax$ejb$RemoveException = loadClass("javax.ejb.RemoveException"))));
            return _out;
        }
        OutputStream _out = (OutputStream)reply.createReply();
        return _out;
    }

    /**
     * The argument is read as an object reference narrowed to EJBObject. The comparison is
     * delegated to the wrapper, and its boolean result is written as a primitive with no value
     * header.
     */
    private OutputStream isIdentical(InputStream in, ResponseHandler reply)
            throws Throwable
    {
        javax.ejb.EJBObject arg0 = (javax.ejb.EJBObject)in.read_Object((class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = loadClass("javax.ejb.EJBObject"))));
        boolean result = ((EJSWrapper)target).isIdentical(arg0);
        OutputStream _out = (OutputStream)reply.createReply();
        _out.write_boolean(result);
        return _out;
    }

    /**
     * Maps four checked exceptions to exception replies. A successful call returns an empty reply,
     * since setFilterByValue returns nothing.
     */
    private OutputStream setFilterByValue(InputStream in, ResponseHandler reply)
            throws Throwable
    {
         // Arguments are read in declaration order: the filter value, the key array, then the
         // boolean. The stream carries no names, so this order must match the order in which the
         // client wrote them.
         com.nokia.oss.desfis.filtif.FilterValue arg0 = (com.nokia.oss.desfis.filtif.FilterValue)in.read_value((class$com$nokia$oss$desfis$filtif$FilterValue != null ? class$com$nokia$oss$desfis$filtif$FilterValue : (class$com$nokia$oss$desfis$filtif$FilterValue = loadClass("com.nokia.oss.desfis.filtif.FilterValue"))));
        com.nokia.oss.desfis.filtif.FilterTreeItemKey[] arg1 = (com.nokia.oss.desfis.filtif.FilterTreeItemKey[])in.read_value((class$com$nokia$oss$desfis$filtif$FilterTreeItemKey$Array != null ? class$com$nokia$oss$desfis$filtif$FilterTreeItemKey$Array : (class$com$nokia$oss$desfis$filtif$FilterTreeItemKey$Array = loadClass("[Lcom.nokia.oss.desfis.filtif.FilterTreeItemKey;"))));
        boolean arg2 = in.read_boolean();
        try {
            target.setFilterByValue(arg0, arg1, arg2);
        } catch (OssIllegalArgumentException e) {
            String repId = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream _out =
                    (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
            _out.write_string(repId);
            _out.write_value(e, (class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = loadClass("javax.oss.OssIllegalArgumentException"))));
            return _out;
        } catch (OssSetException e) {
            String repId = "IDL:javax/oss/OssSetEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream _out =
                    (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
            _out.write_string(repId);
            _out.write_value(e, (class$javax$oss$OssSetException != null ? class$javax$oss$OssSetException : (class$javax$oss$OssSetException = loadClass("javax.oss.OssSetException"))));
            return _out;
        } catch (ObjectNotFoundException e) {
            String repId = "IDL:javax/ejb/ObjectNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream _out =
                    (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
            _out.write_string(repId);
            _out.write_value(e, (class$javax$ejb$ObjectNotFoundException != null ? class$javax$ejb$ObjectNotFoundException : (class$javax$ejb$ObjectNotFoundException = loadClass("javax.ejb.ObjectNotFoundException"))));
            return _out;
        } catch (OssResyncRequiredException e) {
            String repId = "IDL:javax/oss/OssResyncRequiredEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream _out =
                    (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
            _out.write_string(repId);
            _out.write_value(e, (class$javax$oss$OssResyncRequiredException != null ? class$javax$oss$OssResyncRequiredException : (class$javax$oss$OssResyncRequiredException = loadClass("javax.oss.OssResyncRequiredException"))));
            return _out;
        }
        return (OutputStream)reply.createReply();
    }

    /**
     * One-argument overload. It reads a single tree item value and answers with the new key
     * written as a value of the key class. Only OssIllegalArgumentException is mapped, so any
     * other checked exception from the target reaches _invoke as UnknownException.
     */
    private OutputStream createFilterTreeItemByValue__com_nokia_oss_desfis_filtif_FilterTreeItemValue(InputStream in, ResponseHandler reply)
            throws Throwable
    {
        com.nokia.oss.desfis.filtif.FilterTreeItemValue arg0 = (com.nokia.oss.desfis.filtif.FilterTreeItemValue)in.read_value((class$com$nokia$oss$desfis$filtif$FilterTreeItemValue != null ? class$com$nokia$oss$desfis$filtif$FilterTreeItemValue : (class$com$nokia$oss$desfis$filtif$FilterTreeItemValue = loadClass("com.nokia.oss.desfis.filtif.FilterTreeItemValue"))));
         com.nokia.oss.desfis.filtif.FilterTreeItemKey result;
        try {
            result = target.createFilterTreeItemByValue(arg0);
        } catch (OssIllegalArgumentException e) {
            String repId = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream _out =
                    (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
            _out.write_string(repId);
            _out.write_value(e, (class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = loadClass("javax.oss.OssIllegalArgumentException"))));
            return _out;
        }
        // One reply stream per request: the normal reply is created only after the call has
        // returned, so a failure never leaves a half-written normal reply.
        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
        _out.write_value(result, (class$com$nokia$oss$desfis$filtif$FilterTreeItemKey != null ? class$com$nokia$oss$desfis$filtif$FilterTreeItemKey : (class$com$nokia$oss$desfis$filtif$FilterTreeItemKey = loadClass("com.nokia.oss.desfis.filtif.FilterTreeItemKey"))));
        return _out;
    }

    /**
     * Same as the one-argument overload, except that a boolean follows the value on the wire and
     * both are passed to the target in that order.
     */
    private OutputStream createFilterTreeItemByValue__com_nokia_oss_desfis_filtif_FilterTreeItemValue__boolean(InputStream in, ResponseHandler reply)
            throws Throwable
    {
        com.nokia.oss.desfis.filtif.FilterTreeItemValue arg0 = (com.nokia.oss.desfis.filtif.FilterTreeItemValue)in.read_value((class$com$nokia$oss$desfis$filtif$FilterTreeItemValue != null ? class$com$nokia$oss$desfis$filtif$FilterTreeItemValue : (class$com$nokia$oss$desfis$filtif$FilterTreeItemValue = loadClass("com.nokia.oss.desfis.filtif.FilterTreeItemValue"))));
        boolean arg1 = in.read_boolean();
         com.nokia.oss.desfis.filtif.FilterTreeItemKey result;
        try {
            result = target.createFilterTreeItemByValue(arg0, arg1);
        } catch (OssIllegalArgumentException e) {
            String repId = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream _out =
                    (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
            _out.write_string(repId);
            _out.write_value(e, (class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = loadClass("javax.oss.OssIllegalArgumentException"))));
            return _out;
        }
        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
        _out.write_value(result, (class$com$nokia$oss$desfis$filtif$FilterTreeItemKey != null ? class$com$nokia$oss$desfis$filtif$FilterTreeItemKey : (class$com$nokia$oss$desfis$filtif$FilterTreeItemKey = loadClass("com.nokia.oss.desfis.filtif.FilterTreeItemKey"))));
        return _out;
    }

    /**
     * Reads the string argument as a value type. It maps OssIllegalArgumentException and
     * CreateException, and returns the resulting key as a value of the key class.
     */
    private OutputStream makeFilterTreeItemKey(InputStream in, ResponseHandler reply)
            throws Throwable
    {
        String arg0 = (String)in.read_value((class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String"))));
         com.nokia.oss.desfis.filtif.FilterTreeItemKey result;
        try {
            result = target.makeFilterTreeItemKey(arg0);
        } catch (OssIllegalArgumentException e) {
            String repId = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream _out =
                    (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
            _out.write_string(repId);
            _out.write_value(e, (class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = loadClass("javax.oss.OssIllegalArgumentException"))));
            return _out;
        } catch (CreateException e) {
            String repId = "IDL:javax/ejb/CreateEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream _out =
                    (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
            _out.write_string(repId);
            _out.write_value(e, (class$javax$ejb$CreateException != null ? class$javax$ejb$CreateException : (class$javax$ejb$CreateException = loadClass("javax.ejb.CreateException"))));
            return _out;
        }
        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
        _out.write_value(result, (class$com$nokia$oss$desfis$filtif$FilterTreeItemKey != null ? class$com$nokia$oss$desfis$filtif$FilterTreeItemKey : (class$com$nokia$oss$desfis$filtif$FilterTreeItemKey = loadClass("com.nokia.oss.desfis.filtif.FilterTreeItemKey"))));
        return _out;
    }

    /**
     * Same flow as makeFilterTreeItemKey, with the same two exceptions mapped, but the result is a
     * tree item value written as a value of that class.
     */
    private OutputStream makeFilterTreeItemValue(InputStream in, ResponseHandler reply)
            throws Throwable
    {
        String arg0 = (String)in.read_value((class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String"))));
         com.nokia.oss.desfis.filtif.FilterTreeItemValue result;
        try {
            result = target.makeFilterTreeItemValue(arg0);
        } catch (OssIllegalArgumentException e) {
            String repId = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream _out =
                    (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
            _out.write_string(repId);
            _out.write_value(e, (class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = loadClass("javax.oss.OssIllegalArgumentException"))));
            return _out;
        } catch (CreateException e) {
            String repId = "IDL:javax/ejb/CreateEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream _out =
                    (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
            _out.write_string(repId);
            _out.write_value(e, (class$javax$ejb$CreateException != null ? class$javax$ejb$CreateException : (class$javax$ejb$CreateException = loadClass("javax.ejb.CreateException"))));
            return _out;
        }
        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
        _out.write_value(result, (class$com$nokia$oss$desfis$filtif$FilterTreeItemValue != null ? class$com$nokia$oss$desfis$filtif$FilterTreeItemValue : (class$com$nokia$oss$desfis$filtif$FilterTreeItemValue = loadClass("com.nokia.oss.desfis.filtif.FilterTreeItemValue"))));
        return _out;
    }

    /**
     * Takes one string and returns a filter value. OssIllegalArgumentException is the only
     * exception mapped to an exception reply.
     */
    private OutputStream makeFilterValue(InputStream in, ResponseHandler reply)
            throws Throwable
    {
        String arg0 = (String)in.read_value((class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String"))));
         com.nokia.oss.desfis.filtif.FilterValue result;
        try {
            result = target.makeFilterValue(arg0);
        } catch (OssIllegalArgumentException e) {
            String repId = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream _out =
                    (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
            _out.write_string(repId);
            _out.write_value(e, (class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = loadClass("javax.oss.OssIllegalArgumentException"))));
            return _out;
        }
        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
        _out.write_value(result, (class$com$nokia$oss$desfis$filtif$FilterValue != null ? class$com$nokia$oss$desfis$filtif$FilterValue : (class$com$nokia$oss$desfis$filtif$FilterValue = loadClass("com.nokia.oss.desfis.filtif.FilterValue"))));
        return _out;
    }

    /**
     * write_value takes a Serializable. Every Java array is Serializable, so the cast succeeds for
     * any array, and a null result passes through as null.
     */
    private Serializable castArray(Object array) {
        return (Serializable)array;
    }

    /**
     * Reads the key array and calls the target, mapping three checked exceptions. A successful
     * delete returns nothing, so the reply body is empty.
     */
    private OutputStream deleteFilterTreeItemsByKeys(InputStream in, ResponseHandler reply)
            throws Throwable
    {
        com.nokia.oss.desfis.filtif.FilterTreeItemKey[] arg0 = (com.nokia.oss.desfis.filtif.FilterTreeItemKey[])in.read_value((class$com$nokia$oss$desfis$filtif$FilterTreeItemKey$Array != null ? class$com$nokia$oss$desfis$filtif$FilterTreeItemKey$Array : (class$com$nokia$oss$desfis$filtif$FilterTreeItemKey$Array = loadClass("[Lcom.nokia.oss.desfis.filtif.FilterTreeItemKey;"))));
        try {
            target.deleteFilterTreeItemsByKeys(arg0);
        } catch (OssIllegalStateException e) {
            String repId = "IDL:javax/oss/OssIllegalStateEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream _out =
                    (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
            _out.write_string(repId);
            _out.write_value(e, (class$javax$oss$OssIllegalStateException != null ? class$javax$oss$OssIllegalStateException : (class$javax$oss$OssIllegalStateException = loadClass("javax.oss.OssIllegalStateException"))));
            return _out;
        } catch (ObjectNotFoundException e) {
            String repId = "IDL:javax/ejb/ObjectNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream _out =
                    (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
            _out.write_string(repId);
            _out.write_value(e, (class$javax$ejb$ObjectNotFoundException != null ? class$javax$ejb$ObjectNotFoundException : (class$javax$ejb$ObjectNotFoundException = loadClass("javax.ejb.ObjectNotFoundException"))));
            return _out;
        } catch (OssIllegalArgumentException e) {
            String repId = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream _out =
                    (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
            _out.write_string(repId);
            _out.write_value(e, (class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = loadClass("javax.oss.OssIllegalArgumentException"))));
            return _out;
        }
        return (OutputStream)reply.createReply();
    }

    /**
     * Reads the key array and then a string array, in that order, and passes both to the target.
     * It maps three checked exceptions and returns an array of tree item values.
     */
    private OutputStream getFilterTreeItemsByKeys(InputStream in, ResponseHandler reply)
            throws Throwable
    {
        com.nokia.oss.desfis.filtif.FilterTreeItemKey[] arg0 = (com.nokia.oss.desfis.filtif.FilterTreeItemKey[])in.read_value((class$com$nokia$oss$desfis$filtif$FilterTreeItemKey$Array != null ? class$com$nokia$oss$desfis$filtif$FilterTreeItemKey$Array : (class$com$nokia$oss$desfis$filtif$FilterTreeItemKey$Array = loadClass("[Lcom.nokia.oss.desfis.filtif.FilterTreeItemKey;"))));
        String[] arg1 = (String[])in.read_value((class$java$lang$String$Array != null ? class$java$lang$String$Array : (class$java$lang$String$Array = loadClass("[Ljava.lang.String;"))));
        com.nokia.oss.desfis.filtif.FilterTreeItemValue[] result;
        try {
            result = target.getFilterTreeItemsByKeys(arg0, arg1);
        } catch (OssIllegalArgumentException e) {
            String repId = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream _out =
                    (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
            _out.write_string(repId);
            _out.write_value(e, (class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = loadClass("javax.oss.OssIllegalArgumentException"))));
            return _out;
        } catch (ObjectNotFoundException e) {
            String repId = "IDL:javax/ejb/ObjectNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream _out =
                    (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
            _out.write_string(repId);
            _out.write_value(e, (class$javax$ejb$ObjectNotFoundException != null ? class$javax$ejb$ObjectNotFoundException : (class$javax$ejb$ObjectNotFoundException = loadClass("javax.ejb.ObjectNotFoundException"))));
            return _out;
        } catch (OssUnsupportedOperationException e) {
            String repId = "IDL:javax/oss/OssUnsupportedOperationEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream _out =
                    (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
            _out.write_string(repId);
            _out.write_value(e, (class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = loadClass("javax.oss.OssUnsupportedOperationException"))));
            return _out;
        }
        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
        // The array class tells the stream to marshal the whole result as one array value;
        // castArray only adapts the type to write_value's parameter.
        _out.write_value(castArray(result), (class$com$nokia$oss$desfis$filtif$FilterTreeItemValue$Array != null ? class$com$nokia$oss$desfis$filtif$FilterTreeItemValue$Array : (class$com$nokia$oss$desfis$filtif$FilterTreeItemValue$Array = loadClass("[Lcom.nokia.oss.desfis.filtif.FilterTreeItemValue;"))));
        return _out;
    }

    /**
     * Reads one tree item value and passes it to the target. It maps five checked exceptions, and
     * a successful update is answered with an empty reply.
     */
    private OutputStream setFilterTreeItemByValue(InputStream in, ResponseHandler reply)
            throws Throwable
    {
        com.nokia.oss.desfis.filtif.FilterTreeItemValue arg0 = (com.nokia.oss.desfis.filtif.FilterTreeItemValue)in.read_value((class$com$nokia$oss$desfis$filtif$FilterTreeItemValue != null ? class$com$nokia$oss$desfis$filtif$FilterTreeItemValue : (class$com$nokia$oss$desfis$filtif$FilterTreeItemValue = loadClass("com.nokia.oss.desfis.filtif.FilterTreeItemValue"))));
        try {
            target.setFilterTreeItemByValue(arg0);
        } catch (OssIllegalArgumentException e) {
            String repId = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream _out =
                    (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
            _out.write_string(repId);
            _out.write_value(e, (class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = loadClass("javax.oss.OssIllegalArgumentException"))));
            return _out;
        } catch (OssSetException e) {
            String repId = "IDL:javax/oss/OssSetEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream _out =
                    (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
            _out.write_string(repId);
            _out.write_value(e, (class$javax$oss$OssSetException != null ? class$javax$oss$OssSetException : (class$javax$oss$OssSetException = loadClass("javax.oss.OssSetException"))));
            return _out;
        } catch (OssIllegalStateException e) {
            String repId = "IDL:javax/oss/OssIllegalStateEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream _out =
                    (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
            _out.write_string(repId);
            _out.write_value(e, (class$javax$oss$OssIllegalStateException != null ? class$javax$oss$OssIllegalStateException : (class$javax$oss$OssIllegalStateException = loadClass("javax.oss.OssIllegalStateException"))));
            return _out;
        } catch (ObjectNotFoundException e) {
            String repId = "IDL:javax/ejb/ObjectNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream _out =
                    (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
            _out.write_string(repId);
            _out.write_value(e, (class$javax$ejb$ObjectNotFoundException != null ? class$javax$ejb$ObjectNotFoundException : (class$javax$ejb$ObjectNotFoundException = loadClass("javax.ejb.ObjectNotFoundException"))));
            return _out;
        } catch (OssResyncRequiredException e) {
            String repId = "IDL:javax/oss/OssResyncRequiredEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream _out =
                    (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
            _out.write_string(repId);
            _out.write_value(e, (class$javax$oss$OssResyncRequiredException != null ? class$javax$oss$OssResyncRequiredException : (class$javax$oss$OssResyncRequiredException = loadClass("javax.oss.OssResyncRequiredException"))));
            return _out;
        }
        return (OutputStream)reply.createReply();
    }

    /**
     * Reads a template value and then a string array. It maps two checked exceptions and returns
     * an iterator over matching tree item values.
     */
    private OutputStream getFilterTreeItemsByTemplate(InputStream in, ResponseHandler reply)
            throws Throwable
    {
        com.nokia.oss.desfis.filtif.FilterTreeItemValue arg0 = (com.nokia.oss.desfis.filtif.FilterTreeItemValue)in.read_value((class$com$nokia$oss$desfis$filtif$FilterTreeItemValue != null ? class$com$nokia$oss$desfis$filtif$FilterTreeItemValue : (class$com$nokia$oss$desfis$filtif$FilterTreeItemValue = loadClass("com.nokia.oss.desfis.filtif.FilterTreeItemValue"))));
        String[] arg1 = (String[])in.read_value((class$java$lang$String$Array != null ? class$java$lang$String$Array : (class$java$lang$String$Array = loadClass("[Ljava.lang.String;"))));
         com.nokia.oss.desfis.filtif.FilterTreeItemValueIterator result;
        try {
            result = target.getFilterTreeItemsByTemplate(arg0, arg1);
        } catch (OssIllegalArgumentException e) {
            String repId = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream _out =
                    (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
            _out.write_string(repId);
            _out.write_value(e, (class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = loadClass("javax.oss.OssIllegalArgumentException"))));
            return _out;
        } catch (ObjectNotFoundException e) {
            String repId = "IDL:javax/ejb/ObjectNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream _out =
                    (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
            _out.write_string(repId);
            _out.write_value(e, (class$javax$ejb$ObjectNotFoundException != null ? class$javax$ejb$ObjectNotFoundException : (class$javax$ejb$ObjectNotFoundException = loadClass("javax.ejb.ObjectNotFoundException"))));
            return _out;
        }
        OutputStream _out = (OutputStream)reply.createReply();
        // The iterator is written with writeAbstractObject, so a remote iterator travels as a
        // reference and any other Serializable iterator travels as a copied value.
        Util.writeAbstractObject(_out,result);
        return _out;
    }
}
