/*
 * CORBA server-side tie for the caching-iterator home. The ORB passes each incoming request to
 * _invoke, which picks a handler by operation name. Each handler reads its arguments from the
 * request stream and calls the matching method on the wrapper set through setTarget. It then
 * writes either a normal reply or a CreateException or RemoveException reply. The classes used to
 * read and write values are looked up by name on first use and cached in static fields. The orb
 * field follows the delegate and is used by deactivate, and every handler uses target, so
 * setTarget must run before requests arrive.
 */
package com.nokia.oss.ods.odsitr;

import java.rmi.Remote;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA.portable.UnknownException;
import org.omg.CORBA_2_3.portable.InputStream;

public class _EJSRemoteStatefulCachingIteratorHome_6e04d335_Tie extends org.omg.CORBA_2_3.portable.ObjectImpl implements javax.rmi.CORBA.Tie {

    private EJSRemoteStatefulCachingIteratorHome_6e04d335 target = null;
    private ORB orb = null;

    /**
     * Repository ids this object reports through _ids: the home interface first, then the
     * interfaces it extends or is served with.
     */
    private static final String[] _type_ids = {
         "RMI:com.nokia.oss.ods.odsitr.CachedIteratorHome:0000000000000000",
        "RMI:javax.ejb.EJBHome:0000000000000000",
        "RMI:javax.ejb.EJBObject:0000000000000000",
        "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000",
        "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000"};

    public String[] _ids() {
        // A clone is returned so callers cannot change the shared static array.
        return (String[]) _type_ids.clone();
    }

    public OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _in,
                                ResponseHandler reply)
        throws SystemException {
        try {
            InputStream in = (InputStream) _in;
            // Dispatch switches on the length of the operation name first and compares the full
            // string second; "create" has 6 characters and so falls under case 6. Both remove
            // overloads are 24 characters long, so case 24 tells them apart with equals. A name
            // that matches no case reaches BAD_OPERATION.
            switch (method.length()) {
            case 6: // create
                if (method.equals("create"))
                    return create(in, reply);
                break;
            case 15: // _get_homeHandle
                if (method.equals("_get_homeHandle"))
                    return _get_homeHandle(in, reply);
                break;
            case 16: // _get_EJBMetaData
                if (method.equals("_get_EJBMetaData"))
                    return _get_EJBMetaData(in, reply);
                break;
            case 24: // remove__java_lang_Object remove__javax_ejb_Handle
                if (method.equals("remove__java_lang_Object"))
                    return remove__java_lang_Object(in, reply);
                else if (method.equals("remove__javax_ejb_Handle"))
                    return remove__javax_ejb_Handle(in, reply);
            }
            throw new BAD_OPERATION();
        } catch (SystemException ex) {
            throw ex;
        } catch (Throwable ex) {
            throw new UnknownException(ex);
        }
    }

    public void _set_delegate(Delegate delegate) {
        super._set_delegate(delegate);
        // The cached ORB is read from the new delegate or cleared when the delegate is removed,
        // and deactivate relies on that field.
        if (delegate != null)
            orb = _orb();
        else
            orb = null;
    }

    private OutputStream _get_EJBMetaData(InputStream in, ResponseHandler reply)
        throws Throwable {
        EJBMetaData result = target.getEJBMetaData();
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        // The metadata is written as a value type; the EJBMetaData class is loaded once and then
        // reused from ejbMetaDataClass.
        out.write_value((java.io.Serializable) result, ejbMetaDataClass != null ? ejbMetaDataClass : (ejbMetaDataClass = loadClass("javax.ejb.EJBMetaData")));
        return out;
    }

    private OutputStream _get_homeHandle(InputStream in, ResponseHandler reply)
        throws Throwable {
        HomeHandle result = target.getHomeHandle();
        OutputStream out = reply.createReply();
        // The home handle is written as an abstract interface, so the stream can carry it either
        // as an object reference or as a value.
        Util.writeAbstractObject(out, result);
        return out;
    }

    private OutputStream create(InputStream in, ResponseHandler reply)
        throws Throwable {
        // The three arguments are read in the same order as create's parameters: query, statement
        // generator, serializer.
        String query = (String) in.read_value(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
        com.nokia.oss.ods.odssql.SQLStatementGenerator statementGenerator = (com.nokia.oss.ods.odssql.SQLStatementGenerator) in.read_value(statementGeneratorClass != null ? statementGeneratorClass : (statementGeneratorClass = loadClass("com.nokia.oss.ods.odssql.SQLStatementGenerator")));
        com.nokia.oss.ods.odssql.SQLResultSetSerializer serializer = (com.nokia.oss.ods.odssql.SQLResultSetSerializer) in.read_value(resultSetSerializerClass != null ? resultSetSerializerClass : (resultSetSerializerClass = loadClass("com.nokia.oss.ods.odssql.SQLResultSetSerializer")));
        CachedIterator result;
        try {
            result = target.create(query, statementGenerator, serializer);
        } catch (CreateException ex) {
            // A CreateException goes back as an exception reply that holds the repository id
            // string first and then the exception as a value.
            String id = "IDL:javax/ejb/CreateEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
            out.write_string(id);
            out.write_value(ex, createExceptionClass != null ? createExceptionClass : (createExceptionClass = loadClass("javax.ejb.CreateException")));
            return out;
        }

        OutputStream out = reply.createReply();
        // The new iterator is written as a remote object reference, so the client receives a
        // reference to it, not a serialized copy.
        Util.writeRemoteObject(out, result);
        return out;
    }

    public void deactivate() {
        // The null check makes a second deactivate do nothing, because _set_delegate(null) clears
        // orb.
        if (orb != null) {
            orb.disconnect(this);
            _set_delegate(null);
        }
    }

    public Remote getTarget() {
        return target;
    }

    public ORB orb() {
        return _orb();
    }

    public void orb(ORB orb) {
        orb.connect(this);
    }

    private OutputStream remove__java_lang_Object(InputStream in, ResponseHandler reply)
        throws Throwable {
        // The primary key is read as a CORBA any, so the key is not tied to one declared type.
        java.lang.Object primaryKey = Util.readAny(in);
        try {
            target.remove(primaryKey);
        } catch (RemoveException ex) {
            String id = "IDL:javax/ejb/RemoveEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
            out.write_string(id);
            out.write_value(ex, removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
            return out;
        }

        return reply.createReply();
    }

    private OutputStream remove__javax_ejb_Handle(InputStream in, ResponseHandler reply)
        throws Throwable {
        // The handle is read as an abstract interface of type javax.ejb.Handle, whose class is
        // loaded and cached on first use.
        javax.ejb.Handle handle = (Handle) in.read_abstract_interface(handleClass != null ? handleClass : (handleClass = loadClass("javax.ejb.Handle")));
        try {
            target.remove(handle);
        } catch (RemoveException ex) {
            String id = "IDL:javax/ejb/RemoveEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
            out.write_string(id);
            out.write_value(ex, removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
            return out;
        }

        return reply.createReply();
    }

    public void setTarget(Remote target) {
        this.target = (EJSRemoteStatefulCachingIteratorHome_6e04d335) target;
    }

    public org.omg.CORBA.Object thisObject() {
        return this;
    }

    /**
     * A missing class becomes NoClassDefFoundError; because the handlers run inside _invoke's try,
     * it reaches the client as an UnknownException.
     */
    static Class loadClass(java.lang.String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * Class caches filled on first use by the handlers through loadClass; null means the class has
     * not been looked up yet.
     */
    static Class handleClass = null;
    static Class removeExceptionClass = null;
    static Class ejbMetaDataClass = null;
    static Class stringClass = null;
    static Class statementGeneratorClass = null;
    static Class resultSetSerializerClass = null;
    static Class createExceptionClass = null;
}
