package org.omg.stub.javax.oss.inventory;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.ejb.ObjectNotFoundException;
import javax.oss.OssIllegalArgumentException;
import javax.oss.OssUnsupportedOperationException;
import javax.oss.cbe.EntitySpecificationKey;
import javax.oss.cbe.EntitySpecificationValue;
import javax.oss.cbe.EntitySpecificationValueIterator;
import javax.oss.inventory.JVTInventorySession;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Stub that forwards the session's entity specification calls over the wire
 * or to a local servant.
 */
public class _JVTInventorySession_Stub
    extends Stub
    implements JVTInventorySession {

    public EntitySpecificationValue getEntitySpecificationByKey(EntitySpecificationKey specKey, String[] attrNames)
        throws OssIllegalArgumentException, RemoteException, ObjectNotFoundException {
        try {
        // Util.isLocal chooses between a colocated servant in this JVM, handled in the else
        // branch, and a GIOP request through the ORB.
        if (!Util.isLocal(this)) {
            try {
                InputStream in = null;
                try {
                    // The operation name must match the one the server-side tie dispatches on, and
                    // the true flag asks for a reply. The local branch passes the same name to
                    // _servant_preinvoke.
                    OutputStream out = (OutputStream) _request("getEntitySpecificationByKey", true);
                    out.write_value(specKey, class$javax$oss$cbe$EntitySpecificationKey != null ? class$javax$oss$cbe$EntitySpecificationKey : (class$javax$oss$cbe$EntitySpecificationKey = _JVTInventorySession_Stub.class$("javax.oss.cbe.EntitySpecificationKey")));
                    out.write_value(cast_array(attrNames), array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = _JVTInventorySession_Stub.class$("[Ljava.lang.String;")));
                    in = (InputStream) _invoke(out);
                    EntitySpecificationValue $result = (EntitySpecificationValue)in.read_value(class$javax$oss$cbe$EntitySpecificationValue != null ? class$javax$oss$cbe$EntitySpecificationValue : (class$javax$oss$cbe$EntitySpecificationValue = _JVTInventorySession_Stub.class$("javax.oss.cbe.EntitySpecificationValue")));
                    return $result;
                } catch(ApplicationException err) {
                    in = (InputStream)err.getInputStream();
                    // A user exception reply starts with the repository id, so the id has to be
                    // read before the exception value can be unmarshalled.
                    String id = in.read_string();
                    // Under the Java-to-IDL mapping, the repository id replaces the "Exception"
                    // suffix of the class name with "Ex". Only declared exceptions are matched
                    // here, and any other id becomes UnexpectedException, which is a
                    // RemoteException.
                    if(id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                      throw (OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = _JVTInventorySession_Stub.class$("javax.oss.OssIllegalArgumentException")));
                    if(id.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0"))
                      throw (ObjectNotFoundException)in.read_value(class$javax$ejb$ObjectNotFoundException != null ? class$javax$ejb$ObjectNotFoundException : (class$javax$ejb$ObjectNotFoundException = _JVTInventorySession_Stub.class$("javax.ejb.ObjectNotFoundException")));
                    throw new UnexpectedException(id);
                } catch(RemarshalException _exception) {
                    // A RemarshalException asks the stub to send the request again, so the method
                    // calls itself and marshals the arguments afresh.
                    return getEntitySpecificationByKey(specKey, attrNames);
                } finally {
                    // The reply stream is released on every path. It is still null if _invoke
                    // threw before returning a stream.
                    _releaseReply(in);
                }
            } catch(SystemException _exception) {
                // CORBA system exceptions reach the caller as RemoteException subclasses, as the
                // throws clause requires.
                throw Util.mapSystemException(_exception);
            }
        } else {
            ServantObject $so = _servant_preinvoke("getEntitySpecificationByKey", class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = _JVTInventorySession_Stub.class$("javax.oss.inventory.JVTInventorySession")));
            // A null ServantObject means local dispatch was refused, so the call starts over
            // through the same method.
            if($so == null)
                return getEntitySpecificationByKey(specKey, attrNames);
            try {
                // Copying the arguments together keeps references shared between them shared in
                // the copies. This preserves the pass-by-value behaviour of a remote call, so the
                // servant cannot change the caller's objects.
                Object[] args = Util.copyObjects(new Object[] {
                    specKey, attrNames }, _orb());
                EntitySpecificationKey specKey$copy = (EntitySpecificationKey)args[0];
                String[] attrNames$copy = (String[])args[1];
                // The result is copied for the same reason, so the caller never holds the
                // servant's own instance.
                EntitySpecificationValue entityspecificationvalue = (EntitySpecificationValue)Util.copyObject(((JVTInventorySession)$so.servant).getEntitySpecificationByKey(specKey$copy, attrNames$copy), _orb());
                return entityspecificationvalue;
            } catch(Throwable ex) {
                // The exception is copied before its type is tested. Declared checked exceptions
                // are rethrown as they are, and anything else goes to Util.wrapException.
                ex = (Throwable)Util.copyObject(ex, _orb());
                if(ex instanceof OssIllegalArgumentException)
                    throw (OssIllegalArgumentException)ex;
                if(ex instanceof ObjectNotFoundException)
                    throw (ObjectNotFoundException)ex;
                throw Util.wrapException(ex);
            } finally {
                // Every non-null _servant_preinvoke is paired with this call, whether the servant
                // returned or threw.
                _servant_postinvoke($so);
            }
        }
        } catch(Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public String getEntitySpecificationType(String specName)
        throws RemoteException {
        try {
        if (!Util.isLocal(this)) {
            try {
                InputStream in = null;
                try {
                    OutputStream out = (OutputStream) _request("getEntitySpecificationType", true);
                    out.write_value(specName, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = _JVTInventorySession_Stub.class$("java.lang.String")));
                    in = (InputStream) _invoke(out);
                    String $result = (String)in.read_value(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = _JVTInventorySession_Stub.class$("java.lang.String")));
                    return $result;
                } catch(ApplicationException err) {
                    in = (InputStream)err.getInputStream();
                    // This operation declares no application exceptions, so any user exception id
                    // is reported as unexpected.
                    String id = in.read_string();
                    throw new UnexpectedException(id);
                } catch(RemarshalException _exception) {
                    return getEntitySpecificationType(specName);
                } finally {
                    _releaseReply(in);
                }
            } catch(SystemException _exception) {
                throw Util.mapSystemException(_exception);
            }
        } else {
            ServantObject $so = _servant_preinvoke("getEntitySpecificationType", class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = _JVTInventorySession_Stub.class$("javax.oss.inventory.JVTInventorySession")));
            if($so == null)
                return getEntitySpecificationType(specName);
            try {
                // Neither the String argument nor the String result is copied. Strings are
                // immutable, so sharing them cannot let either side alter the other's view.
                String type = ((JVTInventorySession)$so.servant).getEntitySpecificationType(specName);
                return type;
            } catch(Throwable ex) {
                ex = (Throwable)Util.copyObject(ex, _orb());
                throw Util.wrapException(ex);
            } finally {
                _servant_postinvoke($so);
            }
        }
        } catch(Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public String[] getEntitySpecificationTypes()
        throws RemoteException {
        try {
        if (!Util.isLocal(this)) {
            try {
                InputStream in = null;
                try {
                    in = (InputStream) _invoke(_request("_get_entitySpecificationTypes", true));
                    String[] $result = (String[])in.read_value(array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = _JVTInventorySession_Stub.class$("[Ljava.lang.String;")));
                    return $result;
                } catch(ApplicationException err) {
                    in = (InputStream)err.getInputStream();
                    String id = in.read_string();
                    throw new UnexpectedException(id);
                } catch(RemarshalException _exception) {
                    return getEntitySpecificationTypes();
                } finally {
                    _releaseReply(in);
                }
            } catch(SystemException _exception) {
                throw Util.mapSystemException(_exception);
            }
        } else {
            ServantObject $so = _servant_preinvoke("_get_entitySpecificationTypes", class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = _JVTInventorySession_Stub.class$("javax.oss.inventory.JVTInventorySession")));
            if($so == null)
                return getEntitySpecificationTypes();
            try {
                // The returned array is copied so that the caller cannot modify the servant's
                // array.
                String types[] = (String[])Util.copyObject(((JVTInventorySession)$so.servant).getEntitySpecificationTypes(), _orb());
                return types;
            } catch(Throwable ex) {
                ex = (Throwable)Util.copyObject(ex, _orb());
                throw Util.wrapException(ex);
            } finally {
                _servant_postinvoke($so);
            }
        }
        } catch(Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public EntitySpecificationValueIterator getEntitySpecificationsByEntityType(String entitySpecType, String[] attrNames)
        throws OssUnsupportedOperationException, OssIllegalArgumentException, RemoteException {
        try {
        if (!Util.isLocal(this)) {
            try {
                InputStream in = null;
                try {
                    OutputStream out = (OutputStream) _request("getEntitySpecificationsByEntityType", true);
                    out.write_value(entitySpecType, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = _JVTInventorySession_Stub.class$("java.lang.String")));
                    out.write_value(cast_array(attrNames), array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = _JVTInventorySession_Stub.class$("[Ljava.lang.String;")));
                    in = (InputStream) _invoke(out);
                    // The iterator is read as an abstract interface, so the reply may carry either
                    // an object reference or a value.
                    EntitySpecificationValueIterator $result = (EntitySpecificationValueIterator)in.read_abstract_interface();
                    return $result;
                } catch(ApplicationException err) {
                    in = (InputStream)err.getInputStream();
                    String id = in.read_string();
                    if(id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0"))
                      throw (OssUnsupportedOperationException)in.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = _JVTInventorySession_Stub.class$("javax.oss.OssUnsupportedOperationException")));
                    if(id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                      throw (OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = _JVTInventorySession_Stub.class$("javax.oss.OssIllegalArgumentException")));
                    throw new UnexpectedException(id);
                } catch(RemarshalException _exception) {
                    return getEntitySpecificationsByEntityType(entitySpecType, attrNames);
                } finally {
                    _releaseReply(in);
                }
            } catch(SystemException _exception) {
                throw Util.mapSystemException(_exception);
            }
        } else {
            ServantObject $so = _servant_preinvoke("getEntitySpecificationsByEntityType", class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = _JVTInventorySession_Stub.class$("javax.oss.inventory.JVTInventorySession")));
            if($so == null)
                return getEntitySpecificationsByEntityType(entitySpecType, attrNames);
            try {
                Object copies[] = Util.copyObjects(new Object[] {
                    entitySpecType, attrNames
                }, _orb());
                String entitySpecType$copy = (String)copies[0];
                String attrNames$copy[] = (String[])copies[1];
                EntitySpecificationValueIterator entityspecificationvalueiterator = (EntitySpecificationValueIterator)Util.copyObject(((JVTInventorySession)$so.servant).getEntitySpecificationsByEntityType(entitySpecType$copy, attrNames$copy), _orb());
                return entityspecificationvalueiterator;
            } catch(Throwable ex) {
                ex = (Throwable)Util.copyObject(ex, _orb());
                if(ex instanceof OssUnsupportedOperationException)
                    throw (OssUnsupportedOperationException)ex;
                if(ex instanceof OssIllegalArgumentException)
                    throw (OssIllegalArgumentException)ex;
                throw Util.wrapException(ex);
            } finally {
                _servant_postinvoke($so);
            }
        }
        } catch(Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * These Class caches are filled on first use at each call site, and a null value means the
     * class has not been looked up yet.
     */
    static Class class$javax$oss$inventory$JVTInventorySession;
    static Class array$Ljava$lang$String;
    static Class class$java$lang$String;
    static Class class$javax$oss$OssIllegalArgumentException;
    static Class class$javax$oss$OssUnsupportedOperationException;
    static Class class$javax$ejb$ObjectNotFoundException;
    static Class class$javax$oss$cbe$EntitySpecificationValue;
    static Class class$javax$oss$cbe$EntitySpecificationKey;

}
