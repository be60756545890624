package org.omg.stub.javax.oss.inventory;

import java.io.IOException;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.CreateException;
import javax.ejb.DuplicateKeyException;
import javax.oss.OssIllegalArgumentException;
import javax.oss.OssUnsupportedOperationException;
import javax.oss.cbe.EntitySpecificationKey;
import javax.oss.cbe.EntitySpecificationValue;
import javax.oss.cbe.report.ReportData;
import javax.oss.cbe.report.ReportInfo;
import javax.oss.inventory.JVTInventorySession;
import javax.oss.inventory.ReportScope;
import javax.oss.inventory.ReportScopeException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Client stub for JVTInventorySession over RMI-IIOP. Each method calls a servant in the same ORB
 * when one is available, and otherwise marshals a request to the remote object.
 */
public class _JVTInventorySession_Stub extends Stub implements JVTInventorySession {
    /**
     * Class objects are looked up by name on first use and kept in these fields. Every use site
     * fills its field only while it is still null.
     */
    static Class class$javax$oss$inventory$JVTInventorySession;
    static Class class$javax$oss$OssIllegalArgumentException;
    static Class class$javax$ejb$DuplicateKeyException;
    static Class class$javax$ejb$CreateException;
    static Class class$javax$oss$OssUnsupportedOperationException;
    static Class class$javax$oss$cbe$EntitySpecificationValue;
    static Class class$javax$oss$cbe$EntitySpecificationKey;
    static Class array$Ljavax$oss$cbe$EntitySpecificationValue;
    static Class array$Ljavax$oss$cbe$EntitySpecificationKey;
    static Class class$javax$oss$inventory$ReportScope;
    static Class class$javax$oss$cbe$report$ReportInfo;
    static Class class$javax$oss$cbe$report$ReportData;
    static Class class$java$io$IOException;
    static Class class$javax$oss$inventory$ReportScopeException;

    public EntitySpecificationKey createEntitySpecificationByValue(EntitySpecificationValue value)
        throws OssIllegalArgumentException, RemoteException, DuplicateKeyException, CreateException {
        try {
            // A co-located servant is called directly, but arguments, results and exceptions are
            // still copied so callers see pass-by-value behaviour.
            if (Util.isLocal(this)) {
                ServantObject so = _servant_preinvoke("createEntitySpecificationByValue", class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
                // A null servant means the local call cannot go ahead. The whole method is
                // repeated, which checks locality again.
                if (so == null) {
                    return createEntitySpecificationByValue(value);
                }
                try {
                    // The servant gets a copy, so its changes to the value never reach the
                    // caller's object.
                    EntitySpecificationValue valueCopy = (EntitySpecificationValue)Util.copyObject(value, _orb());
                    EntitySpecificationKey result = (EntitySpecificationKey)Util.copyObject(((JVTInventorySession)so.servant).createEntitySpecificationByValue(valueCopy), _orb());
                    return result;
                } catch(Throwable ex) {
                    // The exception is copied for the same reason as the arguments. Declared types
                    // are rethrown unchanged, and anything else goes through Util.wrapException.
                    Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                    if (exCopy instanceof OssIllegalArgumentException) throw (OssIllegalArgumentException)exCopy;
                    // DuplicateKeyException extends CreateException, so it must be tested first or
                    // it would be thrown as a plain CreateException.
                    if (exCopy instanceof DuplicateKeyException) throw (DuplicateKeyException)exCopy;
                    if (exCopy instanceof CreateException) throw (CreateException)exCopy;
                    throw Util.wrapException(exCopy);
                } finally {
                    // Runs on every exit so each _servant_preinvoke is matched by a
                    // _servant_postinvoke.
                    _servant_postinvoke(so);
                }
            }
            try {
                InputStream in = null;
                try {
                    // The true flag asks for a reply, which the read below depends on.
                    OutputStream out = (OutputStream)this._request("createEntitySpecificationByValue", true);
                    // Arguments must be written in the order and with the types the server reads
                    // them.
                    out.write_value(value, class$javax$oss$cbe$EntitySpecificationValue != null ? class$javax$oss$cbe$EntitySpecificationValue : (class$javax$oss$cbe$EntitySpecificationValue = class$("javax.oss.cbe.EntitySpecificationValue")));
                    in = (InputStream)this._invoke(out);
                    EntitySpecificationKey result = (EntitySpecificationKey)in.read_value(class$javax$oss$cbe$EntitySpecificationKey != null ? class$javax$oss$cbe$EntitySpecificationKey : (class$javax$oss$cbe$EntitySpecificationKey = class$("javax.oss.cbe.EntitySpecificationKey")));
                    return result;
                } catch(ApplicationException ex) {
                    in = (InputStream) ex.getInputStream();
                    // The reply starts with the repository id of the user exception. Only ids that
                    // exactly match a declared exception are decoded, and any other id becomes an
                    // UnexpectedException carrying that id.
                    String id = in.read_string();
                    if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) throw (OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    else if (id.equals("IDL:javax/ejb/DuplicateKeyEx:1.0")) throw (DuplicateKeyException)in.read_value(class$javax$ejb$DuplicateKeyException != null ? class$javax$ejb$DuplicateKeyException : (class$javax$ejb$DuplicateKeyException = class$("javax.ejb.DuplicateKeyException")));
                    else if (id.equals("IDL:javax/ejb/CreateEx:1.0")) throw (CreateException)in.read_value(class$javax$ejb$CreateException != null ? class$javax$ejb$CreateException : (class$javax$ejb$CreateException = class$("javax.ejb.CreateException")));
                    else throw new UnexpectedException(id);
                } catch(RemarshalException ex) {
                    // The ORB asked for the request to be sent again, so the whole call is
                    // repeated, including the locality check.
                    return createEntitySpecificationByValue(value);
                } finally {
                    // The reply stream is released on every path. It is still null if the request
                    // failed before a reply arrived.
                    this._releaseReply(in);
                }
            } catch(SystemException ex) {
                // CORBA system exceptions are turned into RemoteException types for the caller.
                throw Util.mapSystemException(ex);
            }
        } catch(Throwable undeclared$) {
            // Every throwable that escapes the paths above ends up in rethrow$.
            throw rethrow$(undeclared$);
        }
    }

    public EntitySpecificationKey[] createEntitySpecificationsByValues(EntitySpecificationValue[] values)
        throws OssUnsupportedOperationException, OssIllegalArgumentException, RemoteException, DuplicateKeyException, CreateException {
        try {
            if (Util.isLocal(this)) {
                ServantObject so = _servant_preinvoke("createEntitySpecificationsByValues", class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
                if (so == null) {
                    return createEntitySpecificationsByValues(values);
                }
                try {
                    // The whole array is copied, so the servant cannot change the caller's
                    // elements.
                    EntitySpecificationValue[] valuesCopy = (EntitySpecificationValue[])Util.copyObject(values, _orb());
                    EntitySpecificationKey[] result = (EntitySpecificationKey[])Util.copyObject(((JVTInventorySession)so.servant).createEntitySpecificationsByValues(valuesCopy), _orb());
                    return result;
                } catch(Throwable ex) {
                    Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                    if (exCopy instanceof OssUnsupportedOperationException) throw (OssUnsupportedOperationException)exCopy;
                    if (exCopy instanceof OssIllegalArgumentException) throw (OssIllegalArgumentException)exCopy;
                    // DuplicateKeyException is a CreateException, so this test must stay ahead of
                    // the CreateException test.
                    if (exCopy instanceof DuplicateKeyException) throw (DuplicateKeyException)exCopy;
                    if (exCopy instanceof CreateException) throw (CreateException)exCopy;
                    throw Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(so);
                }
            }
            try {
                InputStream in = null;
                try {
                    OutputStream out = (OutputStream)this._request("createEntitySpecificationsByValues", true);
                    // The array Class is looked up by its JVM binary name, for example
                    // "[Ljavax.oss.cbe.EntitySpecificationValue;".
                    out.write_value(cast_array(values), array$Ljavax$oss$cbe$EntitySpecificationValue != null ? array$Ljavax$oss$cbe$EntitySpecificationValue : (array$Ljavax$oss$cbe$EntitySpecificationValue = class$("[Ljavax.oss.cbe.EntitySpecificationValue;")));
                    in = (InputStream)this._invoke(out);
                    // The reply is read as an EntitySpecificationKey array and cast to that type.
                    EntitySpecificationKey[] result = (EntitySpecificationKey[])in.read_value(array$Ljavax$oss$cbe$EntitySpecificationKey != null ? array$Ljavax$oss$cbe$EntitySpecificationKey : (array$Ljavax$oss$cbe$EntitySpecificationKey = class$("[Ljavax.oss.cbe.EntitySpecificationKey;")));
                    return result;
                } catch(ApplicationException ex) {
                    in = (InputStream) ex.getInputStream();
                    // The same id-based decoding as the single-value method, with
                    // OssUnsupportedOperationException added.
                    String id = in.read_string();
                    if (id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) throw (OssUnsupportedOperationException)in.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                    else if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) throw (OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    else if (id.equals("IDL:javax/ejb/DuplicateKeyEx:1.0")) throw (DuplicateKeyException)in.read_value(class$javax$ejb$DuplicateKeyException != null ? class$javax$ejb$DuplicateKeyException : (class$javax$ejb$DuplicateKeyException = class$("javax.ejb.DuplicateKeyException")));
                    else if (id.equals("IDL:javax/ejb/CreateEx:1.0")) throw (CreateException)in.read_value(class$javax$ejb$CreateException != null ? class$javax$ejb$CreateException : (class$javax$ejb$CreateException = class$("javax.ejb.CreateException")));
                    else throw new UnexpectedException(id);
                } catch(RemarshalException ex) {
                    return createEntitySpecificationsByValues(values);
                } finally {
                    this._releaseReply(in);
                }
            } catch(SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } catch(Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public ReportData exportInventoryData(ReportScope scope, ReportInfo info)
        throws OssUnsupportedOperationException, IOException, ReportScopeException, OssIllegalArgumentException, RemoteException {
        try {
            if (Util.isLocal(this)) {
                ServantObject so = _servant_preinvoke("exportInventoryData", class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
                if (so == null) {
                    return exportInventoryData(scope, info);
                }
                try {
                    // Both arguments are copied in one call, so an object reachable from both
                    // scope and info stays shared between scopeCopy and infoCopy.
                    Object[] paramsCopy = Util.copyObjects(new Object [] { scope, info}, _orb());
                    ReportScope scopeCopy = (ReportScope)paramsCopy[0];
                    ReportInfo infoCopy = (ReportInfo)paramsCopy[1];
                    ReportData result = (ReportData)Util.copyObject(((JVTInventorySession)so.servant).exportInventoryData(scopeCopy, infoCopy), _orb());
                    return result;
                } catch(Throwable ex) {
                    Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                    if (exCopy instanceof OssUnsupportedOperationException) throw (OssUnsupportedOperationException)exCopy;
                    if (exCopy instanceof IOException) throw (IOException)exCopy;
                    if (exCopy instanceof ReportScopeException) throw (ReportScopeException)exCopy;
                    if (exCopy instanceof OssIllegalArgumentException) throw (OssIllegalArgumentException)exCopy;
                    throw Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(so);
                }
            }
            try {
                InputStream in = null;
                try {
                    OutputStream out = (OutputStream)this._request("exportInventoryData", true);
                    // scope is written before info, matching the parameter order the server reads.
                    out.write_value(scope, class$javax$oss$inventory$ReportScope != null ? class$javax$oss$inventory$ReportScope : (class$javax$oss$inventory$ReportScope = class$("javax.oss.inventory.ReportScope")));
                    out.write_value(info, class$javax$oss$cbe$report$ReportInfo != null ? class$javax$oss$cbe$report$ReportInfo : (class$javax$oss$cbe$report$ReportInfo = class$("javax.oss.cbe.report.ReportInfo")));
                    in = (InputStream)this._invoke(out);
                    ReportData result = (ReportData)in.read_value(class$javax$oss$cbe$report$ReportData != null ? class$javax$oss$cbe$report$ReportData : (class$javax$oss$cbe$report$ReportData = class$("javax.oss.cbe.report.ReportData")));
                    return result;
                } catch(ApplicationException ex) {
                    in = (InputStream) ex.getInputStream();
                    // IOException and ReportScopeException can also arrive here, each recognised
                    // by its own repository id.
                    String id = in.read_string();
                    if (id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) throw (OssUnsupportedOperationException)in.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                    else if (id.equals("IDL:java/io/IOEx:1.0")) throw (IOException)in.read_value(class$java$io$IOException != null ? class$java$io$IOException : (class$java$io$IOException = class$("java.io.IOException")));
                    else if (id.equals("IDL:javax/oss/inventory/ReportScopeEx:1.0")) throw (ReportScopeException)in.read_value(class$javax$oss$inventory$ReportScopeException != null ? class$javax$oss$inventory$ReportScopeException : (class$javax$oss$inventory$ReportScopeException = class$("javax.oss.inventory.ReportScopeException")));
                    else if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) throw (OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    else throw new UnexpectedException(id);
                } catch(RemarshalException ex) {
                    return exportInventoryData(scope, info);
                } finally {
                    this._releaseReply(in);
                }
            } catch(SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } catch(Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
}
