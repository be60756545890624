package org.omg.stub.javax.oss.inventory;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.ejb.DuplicateKeyException;
import javax.ejb.FinderException;
import javax.oss.OssIllegalArgumentException;
import javax.oss.OssResyncRequiredException;
import javax.oss.OssSetException;
import javax.oss.OssUnsupportedOperationException;
import javax.oss.cbe.AssociationValue;
import javax.oss.cbe.EntityKey;
import javax.oss.cbe.EntityValue;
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

// RMI-IIOP stub for the JVT inventory session; each method either marshals a remote
// call or, when the servant is local, calls it directly on copied arguments.
public class _JVTInventorySession_Stub extends Stub implements JVTInventorySession {
    // Lazily resolved class objects, looked up through class$ on first use.
    static Class class$javax$oss$inventory$JVTInventorySession;
    /**
     * Each field starts null and is filled the first time a call needs it. The null check and
     * assignment are repeated at every use.
     */
    static Class class$javax$oss$OssIllegalArgumentException;
    static Class class$javax$oss$cbe$EntityValue;
    static Class class$javax$ejb$DuplicateKeyException;
    static Class array$Ljavax$oss$cbe$EntityValue;
    static Class array$Ljavax$oss$cbe$EntityKey;
    static Class class$javax$oss$OssUnsupportedOperationException;
    static Class class$javax$ejb$FinderException;
    static Class class$javax$oss$OssSetException;
    static Class class$javax$oss$OssResyncRequiredException;
    static Class array$Ljavax$oss$cbe$AssociationValue;

    // This operation sets the specified association values.
    public void setAssociationsByValues(AssociationValue[] associations, boolean mustAlreadyExist)
            throws OssUnsupportedOperationException,
            OssIllegalArgumentException,
            RemoteException,
            FinderException,
            OssSetException,
            OssResyncRequiredException,
            DuplicateKeyException {
        // Picks between marshalling a request and calling a servant in this process. Both branches
        // raise the same declared exception types, so callers cannot tell which path ran.
        if (!Util.isLocal(this)) {
            try {
                InputStream $in = null;
                try {
                    // The true flag asks for a reply. The method returns nothing, but the caller
                    // still has to learn of declared exceptions.
                    OutputStream $out = (OutputStream) _request("setAssociationsByValues", true);
                    // Arguments are written in the parameter order of the remote method and read
                    // back in that same order. Reordering these writes breaks the call.
                    $out.write_value(cast_array(associations), array$Ljavax$oss$cbe$AssociationValue != null ? array$Ljavax$oss$cbe$AssociationValue : (array$Ljavax$oss$cbe$AssociationValue = class$("[Ljavax.oss.cbe.AssociationValue;")));
                    // A primitive is written directly, with no type information.
                    $out.write_boolean(mustAlreadyExist);
                    _invoke($out);
                } catch (ApplicationException $ex) {
                    $in = (InputStream) $ex.getInputStream();
                    // A user exception reply starts with its repository id. It has to be read
                    // before the value, because read_value continues from the position after it.
                    String $id = $in.read_string();
                    if ($id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
                        throw (OssUnsupportedOperationException) $in.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                    } else if ($id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                        throw (OssIllegalArgumentException) $in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    } else if ($id.equals("IDL:javax/ejb/FinderEx:1.0")) {
                        throw (FinderException) $in.read_value(class$javax$ejb$FinderException != null ? class$javax$ejb$FinderException : (class$javax$ejb$FinderException = class$("javax.ejb.FinderException")));
                    } else if ($id.equals("IDL:javax/oss/OssSetEx:1.0")) {
                        throw (OssSetException) $in.read_value(class$javax$oss$OssSetException != null ? class$javax$oss$OssSetException : (class$javax$oss$OssSetException = class$("javax.oss.OssSetException")));
                    } else if ($id.equals("IDL:javax/oss/OssResyncRequiredEx:1.0")) {
                        throw (OssResyncRequiredException) $in.read_value(class$javax$oss$OssResyncRequiredException != null ? class$javax$oss$OssResyncRequiredException : (class$javax$oss$OssResyncRequiredException = class$("javax.oss.OssResyncRequiredException")));
                    } else if ($id.equals("IDL:javax/ejb/DuplicateKeyEx:1.0")) {
                        throw (DuplicateKeyException) $in.read_value(class$javax$ejb$DuplicateKeyException != null ? class$javax$ejb$DuplicateKeyException : (class$javax$ejb$DuplicateKeyException = class$("javax.ejb.DuplicateKeyException")));
                    } else {
                        // An id with no matching branch means the server raised a user exception
                        // this method does not declare.
                        throw new UnexpectedException($id);
                    }
                } catch (RemarshalException $rm) {
                    // The ORB asked for the request to be sent again. The whole method is
                    // re-entered, which rebuilds the request from the original arguments.
                    setAssociationsByValues(associations, mustAlreadyExist);
                } finally {
                    // Runs on every path; $in stays null unless an application exception supplied
                    // a reply stream.
                    _releaseReply($in);
                }
            } catch (SystemException $ex) {
                // CORBA system exceptions, including those raised while marshalling, reach the
                // caller as RemoteException subtypes.
                throw Util.mapSystemException($ex);
            }
        } else {
            ServantObject $so = _servant_preinvoke("setAssociationsByValues", class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
            // No usable local servant was handed out, so the call starts over and the locality
            // check runs again.
            if ($so == null) {
                setAssociationsByValues(associations, mustAlreadyExist);
                return;
            }
            try {
                // The servant runs in this process, so the array is copied through the ORB first.
                // Without the copy the servant could change the caller's AssociationValue objects,
                // which a remote call never can.
                AssociationValue[] copyAssociations = (AssociationValue[]) Util.copyObject(associations, _orb());
                ((JVTInventorySession) $so.servant).setAssociationsByValues(copyAssociations, mustAlreadyExist);
            } catch (Throwable $ex) {
                // The thrown exception is copied too, so the caller never holds an object the
                // servant may still reference.
                Throwable $ex2 = (Throwable) Util.copyObject($ex, _orb());
                // The first matching branch wins. If one of these exception types extends another,
                // the subclass branch has to stay above its superclass or it is never reached.
                if ($ex2 instanceof OssUnsupportedOperationException) {
                    throw (OssUnsupportedOperationException) $ex2;
                } else if ($ex2 instanceof OssIllegalArgumentException) {
                    throw (OssIllegalArgumentException) $ex2;
                } else if ($ex2 instanceof FinderException) {
                    throw (FinderException) $ex2;
                } else if ($ex2 instanceof OssSetException) {
                    throw (OssSetException) $ex2;
                } else if ($ex2 instanceof OssResyncRequiredException) {
                    throw (OssResyncRequiredException) $ex2;
                } else if ($ex2 instanceof DuplicateKeyException) {
                    throw (DuplicateKeyException) $ex2;
                } else {
                    // Anything not declared, including runtime exceptions and errors, is converted
                    // by Util.wrapException instead of escaping unchanged.
                    throw Util.wrapException($ex2);
                }
            } finally {
                // Pairs with _servant_preinvoke and runs even when the servant throws, so the
                // servant obtained above is always handed back.
                _servant_postinvoke($so);
            }
        }
    }

    // This operation sets the entities specified by the entity keys to have the entity
    // values specified by the entityValue argument.
    public void setEntitiesByKeys(EntityKey[] entityKeys, EntityValue entityValue)
            throws OssUnsupportedOperationException,
            OssIllegalArgumentException,
            RemoteException,
            FinderException,
            OssSetException {
        if (!Util.isLocal(this)) {
            try {
                InputStream $in = null;
                try {
                    OutputStream $out = (OutputStream) _request("setEntitiesByKeys", true);
                    // Keys are written before the value, matching the parameter order on the
                    // receiving side.
                    $out.write_value(cast_array(entityKeys), array$Ljavax$oss$cbe$EntityKey != null ? array$Ljavax$oss$cbe$EntityKey : (array$Ljavax$oss$cbe$EntityKey = class$("[Ljavax.oss.cbe.EntityKey;")));
                    $out.write_value(entityValue, class$javax$oss$cbe$EntityValue != null ? class$javax$oss$cbe$EntityValue : (class$javax$oss$cbe$EntityValue = class$("javax.oss.cbe.EntityValue")));
                    _invoke($out);
                } catch (ApplicationException $ex) {
                    $in = (InputStream) $ex.getInputStream();
                    String $id = $in.read_string();
                    if ($id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
                        throw (OssUnsupportedOperationException) $in.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                    } else if ($id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                        throw (OssIllegalArgumentException) $in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    } else if ($id.equals("IDL:javax/ejb/FinderEx:1.0")) {
                        throw (FinderException) $in.read_value(class$javax$ejb$FinderException != null ? class$javax$ejb$FinderException : (class$javax$ejb$FinderException = class$("javax.ejb.FinderException")));
                    } else if ($id.equals("IDL:javax/oss/OssSetEx:1.0")) {
                        throw (OssSetException) $in.read_value(class$javax$oss$OssSetException != null ? class$javax$oss$OssSetException : (class$javax$oss$OssSetException = class$("javax.oss.OssSetException")));
                    } else {
                        // Only four ids are recognized here. A DuplicateKeyEx id would also end in
                        // UnexpectedException, since this method does not declare it.
                        throw new UnexpectedException($id);
                    }
                } catch (RemarshalException $rm) {
                    // Re-sends the whole request after the ORB signalled a remarshal.
                    setEntitiesByKeys(entityKeys, entityValue);
                } finally {
                    _releaseReply($in);
                }
            } catch (SystemException $ex) {
                throw Util.mapSystemException($ex);
            }
        } else {
            ServantObject $so = _servant_preinvoke("setEntitiesByKeys", class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
            if ($so == null) {
                // No usable local servant; start over so the locality check runs again.
                setEntitiesByKeys(entityKeys, entityValue);
                return;
            }
            try {
                // Both arguments go through one copyObjects call rather than two copyObject calls.
                // An object reachable from both the keys and the value then stays a single shared
                // object in the copies, as it would after marshalling.
                Object[] copyArgs = Util.copyObjects(new Object[]{entityKeys, entityValue}, _orb());
                EntityKey[] copyEntityKeys = (EntityKey[]) copyArgs[0];
                EntityValue copyEntityValue = (EntityValue) copyArgs[1];
                ((JVTInventorySession) $so.servant).setEntitiesByKeys(copyEntityKeys, copyEntityValue);
            } catch (Throwable $ex) {
                Throwable $ex2 = (Throwable) Util.copyObject($ex, _orb());
                if ($ex2 instanceof OssUnsupportedOperationException) {
                    throw (OssUnsupportedOperationException) $ex2;
                } else if ($ex2 instanceof OssIllegalArgumentException) {
                    throw (OssIllegalArgumentException) $ex2;
                } else if ($ex2 instanceof FinderException) {
                    throw (FinderException) $ex2;
                } else if ($ex2 instanceof OssSetException) {
                    throw (OssSetException) $ex2;
                } else {
                    // Undeclared types such as DuplicateKeyException land here, unlike in
                    // setAssociationsByValues.
                    throw Util.wrapException($ex2);
                }
            } finally {
                // Always returns the servant taken by _servant_preinvoke, even after an exception.
                _servant_postinvoke($so);
            }
        }
    }

    // This operation sets the entities specified by the entity template to have
    // the entity values specified by the entityValue argument.
    public void setEntitiesByTemplate(EntityValue entityTemplate, EntityValue entityValue)
            throws OssUnsupportedOperationException,
            OssIllegalArgumentException,
            RemoteException,
            FinderException,
            OssSetException {
        if (!Util.isLocal(this)) {
            try {
                InputStream $in = null;
                try {
                    OutputStream $out = (OutputStream) _request("setEntitiesByTemplate", true);
                    // Template and value share one declared type, so only the write order tells
                    // the receiver which is which. Swapping these two writes would still marshal
                    // without error.
                    $out.write_value(entityTemplate, class$javax$oss$cbe$EntityValue != null ? class$javax$oss$cbe$EntityValue : (class$javax$oss$cbe$EntityValue = class$("javax.oss.cbe.EntityValue")));
                    $out.write_value(entityValue, class$javax$oss$cbe$EntityValue != null ? class$javax$oss$cbe$EntityValue : (class$javax$oss$cbe$EntityValue = class$("javax.oss.cbe.EntityValue")));
                    _invoke($out);
                } catch (ApplicationException $ex) {
                    $in = (InputStream) $ex.getInputStream();
                    String $id = $in.read_string();
                    if ($id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
                        throw (OssUnsupportedOperationException) $in.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                    } else if ($id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                        throw (OssIllegalArgumentException) $in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    } else if ($id.equals("IDL:javax/ejb/FinderEx:1.0")) {
                        throw (FinderException) $in.read_value(class$javax$ejb$FinderException != null ? class$javax$ejb$FinderException : (class$javax$ejb$FinderException = class$("javax.ejb.FinderException")));
                    } else if ($id.equals("IDL:javax/oss/OssSetEx:1.0")) {
                        throw (OssSetException) $in.read_value(class$javax$oss$OssSetException != null ? class$javax$oss$OssSetException : (class$javax$oss$OssSetException = class$("javax.oss.OssSetException")));
                    } else {
                        throw new UnexpectedException($id);
                    }
                } catch (RemarshalException $rm) {
                    // Re-sends the whole request after the ORB signalled a remarshal.
                    setEntitiesByTemplate(entityTemplate, entityValue);
                } finally {
                    _releaseReply($in);
                }
            } catch (SystemException $ex) {
                throw Util.mapSystemException($ex);
            }
        } else {
            ServantObject $so = _servant_preinvoke("setEntitiesByTemplate", class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
            if ($so == null) {
                // No usable local servant; start over so the locality check runs again.
                setEntitiesByTemplate(entityTemplate, entityValue);
                return;
            }
            try {
                // Template and value may be the same object; copying them together keeps them one
                // object in the copies, so the servant sees the same aliasing a remote receiver
                // would.
                Object[] copyArgs = Util.copyObjects(new Object[]{entityTemplate, entityValue}, _orb());
                EntityValue copyEntityTemplate = (EntityValue) copyArgs[0];
                EntityValue copyEntityValue = (EntityValue) copyArgs[1];
                ((JVTInventorySession) $so.servant).setEntitiesByTemplate(copyEntityTemplate, copyEntityValue);
            } catch (Throwable $ex) {
                Throwable $ex2 = (Throwable) Util.copyObject($ex, _orb());
                if ($ex2 instanceof OssUnsupportedOperationException) {
                    throw (OssUnsupportedOperationException) $ex2;
                } else if ($ex2 instanceof OssIllegalArgumentException) {
                    throw (OssIllegalArgumentException) $ex2;
                } else if ($ex2 instanceof FinderException) {
                    throw (FinderException) $ex2;
                } else if ($ex2 instanceof OssSetException) {
                    throw (OssSetException) $ex2;
                } else {
                    throw Util.wrapException($ex2);
                }
            } finally {
                // Always returns the servant taken by _servant_preinvoke, even after an exception.
                _servant_postinvoke($so);
            }
        }
    }

    // This operation sets the entities specified by entity templates to have the
    // entity values specified by the entityValue argument.
    public void setEntitiesByTemplates(EntityValue[] entityTemplates, EntityValue entityValue)
            throws OssUnsupportedOperationException,
            OssIllegalArgumentException,
            RemoteException,
            FinderException,
            OssSetException,
            DuplicateKeyException {
        if (!Util.isLocal(this)) {
            try {
                InputStream $in = null;
                try {
                    OutputStream $out = (OutputStream) _request("setEntitiesByTemplates", true);
                    // The template array goes first and the single value second, the same order
                    // the local path passes them to the servant.
                    $out.write_value(cast_array(entityTemplates), array$Ljavax$oss$cbe$EntityValue != null ? array$Ljavax$oss$cbe$EntityValue : (array$Ljavax$oss$cbe$EntityValue = class$("[Ljavax.oss.cbe.EntityValue;")));
                    $out.write_value(entityValue, class$javax$oss$cbe$EntityValue != null ? class$javax$oss$cbe$EntityValue : (class$javax$oss$cbe$EntityValue = class$("javax.oss.cbe.EntityValue")));
                    _invoke($out);
                } catch (ApplicationException $ex) {
                    $in = (InputStream) $ex.getInputStream();
                    String $id = $in.read_string();
                    if ($id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
                        throw (OssUnsupportedOperationException) $in.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                    } else if ($id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                        throw (OssIllegalArgumentException) $in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    } else if ($id.equals("IDL:javax/ejb/FinderEx:1.0")) {
                        throw (FinderException) $in.read_value(class$javax$ejb$FinderException != null ? class$javax$ejb$FinderException : (class$javax$ejb$FinderException = class$("javax.ejb.FinderException")));
                    } else if ($id.equals("IDL:javax/oss/OssSetEx:1.0")) {
                        throw (OssSetException) $in.read_value(class$javax$oss$OssSetException != null ? class$javax$oss$OssSetException : (class$javax$oss$OssSetException = class$("javax.oss.OssSetException")));
                    } else if ($id.equals("IDL:javax/ejb/DuplicateKeyEx:1.0")) {
                        // This method declares DuplicateKeyException, so its id is recognized
                        // here, unlike in the two methods above.
                        throw (DuplicateKeyException) $in.read_value(class$javax$ejb$DuplicateKeyException != null ? class$javax$ejb$DuplicateKeyException : (class$javax$ejb$DuplicateKeyException = class$("javax.ejb.DuplicateKeyException")));
                    } else {
                        throw new UnexpectedException($id);
                    }
                } catch (RemarshalException $rm) {
                    // Re-enters the method with the caller's original arguments, so nothing
                    // written to the abandoned request carries over.
                    setEntitiesByTemplates(entityTemplates, entityValue);
                } finally {
                    _releaseReply($in);
                }
            } catch (SystemException $ex) {
                throw Util.mapSystemException($ex);
            }
        } else {
            ServantObject $so = _servant_preinvoke("setEntitiesByTemplates", class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
            if ($so == null) {
                // No usable local servant; start over so the locality check runs again.
                setEntitiesByTemplates(entityTemplates, entityValue);
                return;
            }
            try {
                // Copied in one call for the same reason as in setEntitiesByKeys: an object shared
                // between a template and the value stays shared.
                Object[] copyArgs = Util.copyObjects(new Object[]{entityTemplates, entityValue}, _orb());
                EntityValue[] copyEntityTemplates = (EntityValue[]) copyArgs[0];
                EntityValue copyEntityValue = (EntityValue) copyArgs[1];
                ((JVTInventorySession) $so.servant).setEntitiesByTemplates(copyEntityTemplates, copyEntityValue);
            } catch (Throwable $ex) {
                Throwable $ex2 = (Throwable) Util.copyObject($ex, _orb());
                if ($ex2 instanceof OssUnsupportedOperationException) {
                    throw (OssUnsupportedOperationException) $ex2;
                } else if ($ex2 instanceof OssIllegalArgumentException) {
                    throw (OssIllegalArgumentException) $ex2;
                } else if ($ex2 instanceof FinderException) {
                    throw (FinderException) $ex2;
                } else if ($ex2 instanceof OssSetException) {
                    throw (OssSetException) $ex2;
                } else if ($ex2 instanceof DuplicateKeyException) {
                    // Kept in step with the remote branch, which also raises
                    // DuplicateKeyException.
                    throw (DuplicateKeyException) $ex2;
                } else {
                    throw Util.wrapException($ex2);
                }
            } finally {
                // Always returns the servant taken by _servant_preinvoke, even after an exception.
                _servant_postinvoke($so);
            }
        }
    }
}
