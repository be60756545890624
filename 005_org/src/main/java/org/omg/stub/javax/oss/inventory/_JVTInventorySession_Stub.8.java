package org.omg.stub.javax.oss.inventory;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;
import javax.oss.OssIllegalArgumentException;
import javax.oss.OssUnsupportedOperationException;
import javax.oss.cbe.EntityKey;
import javax.oss.cbe.EntityValue;
import javax.oss.cbe.EntityValueIterator;
import javax.oss.inventory.JVTInventorySession;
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
 * Client stub for JVTInventorySession over RMI-IIOP. Each method uses the remote path or the local
 * servant path, and either path may retry until the call completes or throws.
 */
public class _JVTInventorySession_Stub extends Stub implements JVTInventorySession {

    public EntityValueIterator getEntitiesByTemplate(EntityValue template,String[] attributeNames) throws OssIllegalArgumentException, RemoteException, FinderException {
        // The loop only repeats after a RemarshalException or a null servant. Both cases go back
        // through Util.isLocal, so a retry can switch between the remote and local paths.
        while(true) {
            if(!Util.isLocal(this)) {
                try {
                    InputStream $in = null;
                    try {
                        // The operation name and the order of the write_value calls must match
                        // what the server reads. Swapping the two arguments would send them in the
                        // wrong order.
                        OutputStream $out = (OutputStream)this._request("getEntitiesByTemplate",true);
                        $out.write_value(template,(class$javax$oss$cbe$EntityValue != null) ? class$javax$oss$cbe$EntityValue : (class$javax$oss$cbe$EntityValue = class$("javax.oss.cbe.EntityValue")));
                        $out.write_value(cast_array(attributeNames),(array$Ljava$lang$String != null) ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                        $in = (InputStream)this._invoke($out);
                        // The iterator is read as an abstract interface, so the reply may hold
                        // either an object reference or a value.
                        return (EntityValueIterator)$in.read_abstract_interface();
                    } catch(ApplicationException $ex) {
                        // A declared exception's reply starts with its repository ID, which must
                        // be read before the exception value.
                        $in = (InputStream)$ex.getInputStream();
                        String $_id = $in.read_string();
                        // These IDs must match exactly what the server writes. Any other ID
                        // becomes an UnexpectedException.
                        if($_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                            throw (OssIllegalArgumentException)$in.read_value((class$javax$oss$OssIllegalArgumentException != null) ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                        }
                        if($_id.equals("IDL:javax/ejb/FinderEx:1.0")) {
                            throw (FinderException)$in.read_value((class$javax$ejb$FinderException != null) ? class$javax$ejb$FinderException : (class$javax$ejb$FinderException = class$("javax.ejb.FinderException")));
                        }
                        throw new UnexpectedException($_id);
                    } catch(RemarshalException $rm) {
                        // fall through and retry
                    } finally {
                        // $in is still null if the failure happened before a reply arrived. The
                        // reply is released here on return, on a thrown exception and on a retry.
                        this._releaseReply($in);
                    }
                } catch(SystemException $sysEx) {
                    // CORBA system exceptions never escape as they are. They are mapped to the
                    // RemoteException subtype that Util picks.
                    throw Util.mapSystemException($sysEx);
                }
            } else {
                // A null ServantObject means the local servant cannot be used for this call, so
                // the loop starts over.
                ServantObject $so = this._servant_preinvoke("getEntitiesByTemplate",(class$javax$oss$inventory$JVTInventorySession != null) ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
                if($so == null) {
                    continue;
                }
                try {
                    // Arguments are copied through the ORB before the servant sees them. This
                    // keeps pass-by-value semantics, so the servant cannot change the caller's
                    // template or array.
                    Object[] $params = Util.copyObjects(new Object[] { template , attributeNames },this._orb());
                    EntityValue template$copy = (EntityValue)$params[0];
                    String[] attributeNames$copy = (String[])$params[1];
                    // The result is copied too, so the caller and the servant never share the
                    // returned object.
                    return (EntityValueIterator)Util.copyObject(((JVTInventorySession)$so.servant).getEntitiesByTemplate(template$copy,attributeNames$copy),this._orb());
                } catch(Throwable $ex) {
                    // The exception is copied before it is checked. Declared types are rethrown as
                    // they are, and everything else goes through Util.wrapException.
                    Throwable $exCopy = (Throwable)Util.copyObject($ex,this._orb());
                    if($exCopy instanceof OssIllegalArgumentException) {
                        throw (OssIllegalArgumentException)$exCopy;
                    }
                    if($exCopy instanceof FinderException) {
                        throw (FinderException)$exCopy;
                    }
                    throw Util.wrapException($exCopy);
                } finally {
                    // This runs only after a non-null _servant_preinvoke, so every preinvoke is
                    // paired with exactly one postinvoke.
                    this._servant_postinvoke($so);
                }
            }
        }
    }

    /**
     * Same remote and local flow as getEntitiesByTemplate. It takes an array of templates and adds
     * OssUnsupportedOperationException to the declared failures.
     */
    public EntityValueIterator getEntitiesByTemplates(EntityValue[] template,String[] attributeNames) throws OssUnsupportedOperationException, OssIllegalArgumentException, RemoteException, FinderException {
        while(true) {
            if(!Util.isLocal(this)) {
                try {
                    InputStream $in = null;
                    try {
                        OutputStream $out = (OutputStream)this._request("getEntitiesByTemplates",true);
                        $out.write_value(cast_array(template),(array$Ljavax$oss$cbe$EntityValue != null) ? array$Ljavax$oss$cbe$EntityValue : (array$Ljavax$oss$cbe$EntityValue = class$("[Ljavax.oss.cbe.EntityValue;")));
                        $out.write_value(cast_array(attributeNames),(array$Ljava$lang$String != null) ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                        $in = (InputStream)this._invoke($out);
                        return (EntityValueIterator)$in.read_abstract_interface();
                    } catch(ApplicationException $ex) {
                        $in = (InputStream)$ex.getInputStream();
                        String $_id = $in.read_string();
                        // The ID checks run in this order, and the first match decides which
                        // exception is thrown.
                        if($_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
                            throw (OssUnsupportedOperationException)$in.read_value((class$javax$oss$OssUnsupportedOperationException != null) ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                        }
                        if($_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                            throw (OssIllegalArgumentException)$in.read_value((class$javax$oss$OssIllegalArgumentException != null) ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                        }
                        if($_id.equals("IDL:javax/ejb/FinderEx:1.0")) {
                            throw (FinderException)$in.read_value((class$javax$ejb$FinderException != null) ? class$javax$ejb$FinderException : (class$javax$ejb$FinderException = class$("javax.ejb.FinderException")));
                        }
                        throw new UnexpectedException($_id);
                    } catch(RemarshalException $rm) {
                        // fall through and retry
                    } finally {
                        this._releaseReply($in);
                    }
                } catch(SystemException $sysEx) {
                    throw Util.mapSystemException($sysEx);
                }
            } else {
                ServantObject $so = this._servant_preinvoke("getEntitiesByTemplates",(class$javax$oss$inventory$JVTInventorySession != null) ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
                if($so == null) {
                    continue;
                }
                try {
                    Object[] $params = Util.copyObjects(new Object[] { template , attributeNames },this._orb());
                    EntityValue[] template$copy = (EntityValue[])$params[0];
                    String[] attributeNames$copy = (String[])$params[1];
                    return (EntityValueIterator)Util.copyObject(((JVTInventorySession)$so.servant).getEntitiesByTemplates(template$copy,attributeNames$copy),this._orb());
                } catch(Throwable $ex) {
                    Throwable $exCopy = (Throwable)Util.copyObject($ex,this._orb());
                    // The instanceof checks run in declaration order, and the first match wins. A
                    // subtype listed after its supertype would never be reached.
                    if($exCopy instanceof OssUnsupportedOperationException) {
                        throw (OssUnsupportedOperationException)$exCopy;
                    }
                    if($exCopy instanceof OssIllegalArgumentException) {
                        throw (OssIllegalArgumentException)$exCopy;
                    }
                    if($exCopy instanceof FinderException) {
                        throw (FinderException)$exCopy;
                    }
                    throw Util.wrapException($exCopy);
                } finally {
                    this._servant_postinvoke($so);
                }
            }
        }
    }

    /**
     * Looks up a single entity. A missing key comes back as ObjectNotFoundException rather than as
     * a null return.
     */
    public EntityValue getEntityByKey(EntityKey entityKey,String[] attributeNames) throws OssIllegalArgumentException, RemoteException, ObjectNotFoundException {
        while(true) {
            if(!Util.isLocal(this)) {
                try {
                    InputStream $in = null;
                    try {
                        OutputStream $out = (OutputStream)this._request("getEntityByKey",true);
                        $out.write_value(entityKey,(class$javax$oss$cbe$EntityKey != null) ? class$javax$oss$cbe$EntityKey : (class$javax$oss$cbe$EntityKey = class$("javax.oss.cbe.EntityKey")));
                        $out.write_value(cast_array(attributeNames),(array$Ljava$lang$String != null) ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                        $in = (InputStream)this._invoke($out);
                        // Unlike the iterator methods, the result here is read as a value type
                        // rather than as an abstract interface.
                        return (EntityValue)$in.read_value((class$javax$oss$cbe$EntityValue != null) ? class$javax$oss$cbe$EntityValue : (class$javax$oss$cbe$EntityValue = class$("javax.oss.cbe.EntityValue")));
                    } catch(ApplicationException $ex) {
                        $in = (InputStream)$ex.getInputStream();
                        String $_id = $in.read_string();
                        if($_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                            throw (OssIllegalArgumentException)$in.read_value((class$javax$oss$OssIllegalArgumentException != null) ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                        }
                        // ObjectNotFoundException has its own repository ID, separate from
                        // FinderEx.
                        if($_id.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0")) {
                            throw (ObjectNotFoundException)$in.read_value((class$javax$ejb$ObjectNotFoundException != null) ? class$javax$ejb$ObjectNotFoundException : (class$javax$ejb$ObjectNotFoundException = class$("javax.ejb.ObjectNotFoundException")));
                        }
                        throw new UnexpectedException($_id);
                    } catch(RemarshalException $rm) {
                        // fall through and retry
                    } finally {
                        this._releaseReply($in);
                    }
                } catch(SystemException $sysEx) {
                    throw Util.mapSystemException($sysEx);
                }
            } else {
                ServantObject $so = this._servant_preinvoke("getEntityByKey",(class$javax$oss$inventory$JVTInventorySession != null) ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
                if($so == null) {
                    continue;
                }
                try {
                    Object[] $params = Util.copyObjects(new Object[] { entityKey , attributeNames },this._orb());
                    EntityKey entityKey$copy = (EntityKey)$params[0];
                    String[] attributeNames$copy = (String[])$params[1];
                    return (EntityValue)Util.copyObject(((JVTInventorySession)$so.servant).getEntityByKey(entityKey$copy,attributeNames$copy),this._orb());
                } catch(Throwable $ex) {
                    Throwable $exCopy = (Throwable)Util.copyObject($ex,this._orb());
                    if($exCopy instanceof OssIllegalArgumentException) {
                        throw (OssIllegalArgumentException)$exCopy;
                    }
                    if($exCopy instanceof ObjectNotFoundException) {
                        throw (ObjectNotFoundException)$exCopy;
                    }
                    throw Util.wrapException($exCopy);
                } finally {
                    this._servant_postinvoke($so);
                }
            }
        }
    }

    // Cached class instances
    static Class class$javax$oss$inventory$JVTInventorySession;
    /**
     * Each Class field starts as null and is filled from class$ on first use by the matching
     * ternary, then reused on later calls.
     */
    static Class array$Ljava$lang$String;
    static Class class$javax$oss$OssIllegalArgumentException;
    static Class class$javax$oss$cbe$EntityValue;
    static Class class$javax$oss$cbe$EntityKey;
    /**
     * This field is used only by getEntitiesByTemplates.
     */
    static Class array$Ljavax$oss$cbe$EntityValue;
    static Class class$javax$oss$OssUnsupportedOperationException;
    /**
     * This field is used only by getEntityByKey.
     */
    static Class class$javax$ejb$ObjectNotFoundException;
    /**
     * This field is shared by the two template methods.
     */
    static Class class$javax$ejb$FinderException;
}
