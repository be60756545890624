package org.omg.stub.javax.oss.inventory;

import java.io.IOException;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.oss.OssIllegalArgumentException;
import javax.oss.OssUnsupportedOperationException;
import javax.oss.cbe.report.ReportData;
import javax.oss.cbe.report.ReportInfo;
import javax.oss.inventory.JVTInventorySession;
import javax.oss.inventory.ReconciliationPolicy;
import javax.oss.inventory.ReportScopeException;
import javax.oss.inventory.SemanticRuleViolationException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Client-side RMI-IIOP stub for JVTInventorySession. Each method either marshals a request to a
 * remote object or calls a servant in the same ORB, copying values so that the caller sees
 * pass-by-value semantics either way.
 */
public class _JVTInventorySession_Stub extends Stub implements JVTInventorySession {
    /**
     * Class objects are looked up lazily and cached in these fields on first use; each use site
     * checks for null before assigning.
     */
    static Class class$javax$oss$inventory$JVTInventorySession;
    static Class array$Ljava$lang$String;
    static Class class$javax$oss$OssIllegalArgumentException;
    static Class class$javax$oss$OssUnsupportedOperationException;
    static Class class$javax$oss$cbe$report$ReportInfo;
    static Class class$javax$oss$cbe$report$ReportData;
    static Class class$java$io$IOException;
    static Class class$javax$oss$inventory$ReportScopeException;
    static Class class$javax$oss$inventory$ReconciliationPolicy;
    static Class class$javax$oss$inventory$SemanticRuleViolationException;

    public String[] getSupportedOptionalOperations() throws java.rmi.RemoteException {
        try {
            // A local object skips marshalling, but it still goes through copy steps in the else
            // branch so argument and result sharing behaves as it would remotely.
            if (!Util.isLocal(this)) {
                try {
                    InputStream in = null;
                    try {
                        // The getter maps to the IDL attribute operation
                        // "_get_supportedOptionalOperations". The second argument asks the ORB to
                        // wait for a reply.
                        org.omg.CORBA.portable.OutputStream out = _request("_get_supportedOptionalOperations",true);
                        in = (InputStream) _invoke(out);
                        return (String[]) in.read_value((array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;"))));            
                    }  catch (ApplicationException ex) {
                        in = (InputStream) ex.getInputStream();
                        // A user exception reply starts with its repository id. This operation
                        // declares no user exceptions, so any id is reported as unexpected.
                        String id = in.read_string();
                        throw new UnexpectedException(id);
                    } catch (RemarshalException ex) { 
                        // The ORB asked for the request to be sent again, for example after a
                        // location forward. The method retries by calling itself.
                        return getSupportedOptionalOperations();
                    } finally {
                        // This runs on every path. The reply stream is still null if _invoke threw
                        // before returning one.
                        this._releaseReply(in);
                    }
                } catch (SystemException ex) {
                    // Turns a CORBA system exception into the matching RemoteException subtype
                    // that the interface declares.
                    throw Util.mapSystemException(ex);
                }
            } else {
                ServantObject so = this._servant_preinvoke("_get_supportedOptionalOperations", (class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession"))));
                // A null result means the servant cannot be used locally. The retry calls the
                // method again, which runs the isLocal check again.
                if (so == null) {
                    return getSupportedOptionalOperations();
                }
                try {
                    String[] result = ((JVTInventorySession)so.servant).getSupportedOptionalOperations();
                    // Copying the result means the caller never shares the servant's array.
                    return (String[]) Util.copyObject(result, _orb());
                } catch (Throwable ex) {
                    // The exception is copied too, so the caller holds no reference into the
                    // servant's state.
                    Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                    throw Util.wrapException(exCopy);
                } finally {
                    // Pairs with _servant_preinvoke and must run on every path, including after
                    // exceptions.
                    this._servant_postinvoke(so);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    public String[] getUpdateProcedureTypes() throws java.rmi.RemoteException {
        try {
            if (!Util.isLocal(this)) {
                try {
                    InputStream in = null;
                    try {
                        org.omg.CORBA.portable.OutputStream out = _request("_get_updateProcedureTypes",true);
                        in = (InputStream) _invoke(out);
                        return (String[]) in.read_value((array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;"))));            
                    }  catch (ApplicationException ex) {
                        in = (InputStream) ex.getInputStream();
                        String id = in.read_string();
                        throw new UnexpectedException(id);
                    } catch (RemarshalException ex) { 
                        return getUpdateProcedureTypes();
                    } finally {
                        this._releaseReply(in);
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                }
            } else {
                ServantObject so = this._servant_preinvoke("_get_updateProcedureTypes", (class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession"))));
                if (so == null) {
                    return getUpdateProcedureTypes();
                }
                try {
                    String[] result = ((JVTInventorySession)so.servant).getUpdateProcedureTypes();
                    return (String[]) Util.copyObject(result, _orb());
                } catch (Throwable ex) {
                    Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                    throw Util.wrapException(exCopy);
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    public int getValidationMode() throws java.rmi.RemoteException {
        try {
            if (!Util.isLocal(this)) {
                try {
                    org.omg.CORBA.portable.InputStream in = null;
                    try {
                        org.omg.CORBA.portable.OutputStream out = _request("_get_validationMode",true);
                        in = _invoke(out);
                        // IDL long is 32 bits, which matches Java int.
                        return in.read_long();
                    }  catch (ApplicationException ex) {
                        in = ex.getInputStream();
                        String id = in.read_string();
                        throw new UnexpectedException(id);
                    } catch (RemarshalException ex) { 
                        return getValidationMode();
                    } finally {
                        this._releaseReply(in);
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                }
            } else {
                ServantObject so = _servant_preinvoke("_get_validationMode", (class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession"))));
                if (so == null) {
                    return getValidationMode();
                }
                try {
                    int result = ((JVTInventorySession)so.servant).getValidationMode();
                    // A primitive is already passed by value, so no copy is needed here, unlike
                    // the array getters.
                    return (int) result;
                } catch (Throwable ex) {
                    Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                    throw Util.wrapException(exCopy);
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    public ReportInfo importInventoryData(ReportData data, ReconciliationPolicy policy, ReportInfo info) throws OssUnsupportedOperationException, SemanticRuleViolationException, IOException, ReportScopeException, OssIllegalArgumentException, java.rmi.RemoteException {
        try {
            if (!Util.isLocal(this)) {
                try {
                    InputStream in = null;
                    try {
                        // The arguments must be written in the same order as the parameters,
                        // because the server reads them in that order.
                        OutputStream out = (OutputStream) _request("importInventoryData",true);
                        out.write_value(data, (class$javax$oss$cbe$report$ReportData != null ? class$javax$oss$cbe$report$ReportData : (class$javax$oss$cbe$report$ReportData = class$("javax.oss.cbe.report.ReportData"))));
                        out.write_value(policy, (class$javax$oss$inventory$ReconciliationPolicy != null ? class$javax$oss$inventory$ReconciliationPolicy : (class$javax$oss$inventory$ReconciliationPolicy = class$("javax.oss.inventory.ReconciliationPolicy"))));
                        out.write_value(info, (class$javax$oss$cbe$report$ReportInfo != null ? class$javax$oss$cbe$report$ReportInfo : (class$javax$oss$cbe$report$ReportInfo = class$("javax.oss.cbe.report.ReportInfo"))));
                        in = (InputStream) _invoke(out);
                        return (ReportInfo) in.read_value((class$javax$oss$cbe$report$ReportInfo != null ? class$javax$oss$cbe$report$ReportInfo : (class$javax$oss$cbe$report$ReportInfo = class$("javax.oss.cbe.report.ReportInfo"))));            
                    }  catch (ApplicationException ex) {
                        in = (InputStream) ex.getInputStream();
                        String id = in.read_string();
                        // The id strings are compared exactly. Each declared exception is
                        // unmarshalled as its own type. An id that matches none of these becomes
                        // an UnexpectedException.
                        if (id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
                            throw (OssUnsupportedOperationException) in.read_value((class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException"))));
                        }
                        if (id.equals("IDL:javax/oss/inventory/SemanticRuleViolationEx:1.0")) {
                            throw (SemanticRuleViolationException) in.read_value((class$javax$oss$inventory$SemanticRuleViolationException != null ? class$javax$oss$inventory$SemanticRuleViolationException : (class$javax$oss$inventory$SemanticRuleViolationException = class$("javax.oss.inventory.SemanticRuleViolationException"))));
                        }
                        if (id.equals("IDL:java/io/IOEx:1.0")) {
                            throw (IOException) in.read_value((class$java$io$IOException != null ? class$java$io$IOException : (class$java$io$IOException = class$("java.io.IOException"))));
                        }
                        if (id.equals("IDL:javax/oss/inventory/ReportScopeEx:1.0")) {
                            throw (ReportScopeException) in.read_value((class$javax$oss$inventory$ReportScopeException != null ? class$javax$oss$inventory$ReportScopeException : (class$javax$oss$inventory$ReportScopeException = class$("javax.oss.inventory.ReportScopeException"))));
                        }
                        if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                            throw (OssIllegalArgumentException) in.read_value((class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException"))));
                        }
                        throw new UnexpectedException(id);
                    } catch (RemarshalException ex) { 
                        // The same arguments are marshalled again from scratch on retry.
                        return importInventoryData(data,policy,info);
                    } finally {
                        this._releaseReply(in);
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                }
            } else {
                ServantObject so = this._servant_preinvoke("importInventoryData", (class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession"))));
                if (so == null) {
                    return importInventoryData(data,policy,info);
                }
                try {
                    // All three arguments are copied in one call, so objects shared between them
                    // stay shared in the copies. The servant only ever sees these copies, never
                    // the caller's originals.
                    Object[] _params = Util.copyObjects(new Object[] {data,policy,info}, _orb());
                    ReportData dataCopy = (ReportData) _params[0];
                    ReconciliationPolicy policyCopy = (ReconciliationPolicy) _params[1];
                    ReportInfo infoCopy = (ReportInfo) _params[2];
                    ReportInfo result = ((JVTInventorySession)so.servant).importInventoryData(dataCopy,policyCopy,infoCopy);
                    return (ReportInfo) Util.copyObject(result, _orb());
                } catch (Throwable ex) {
                    Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                    // Declared checked exceptions are rethrown as themselves, so callers can catch
                    // them by type. Any other throwable is wrapped.
                    if (exCopy instanceof OssUnsupportedOperationException) {
                        throw (OssUnsupportedOperationException)exCopy;
                    }
                    if (exCopy instanceof SemanticRuleViolationException) {
                        throw (SemanticRuleViolationException)exCopy;
                    }
                    if (exCopy instanceof IOException) {
                        throw (IOException)exCopy;
                    }
                    if (exCopy instanceof ReportScopeException) {
                        throw (ReportScopeException)exCopy;
                    }
                    if (exCopy instanceof OssIllegalArgumentException) {
                        throw (OssIllegalArgumentException)exCopy;
                    }
                    throw Util.wrapException(exCopy);
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

}
