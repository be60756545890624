package org.omg.stub.javax.oss.inventory;
import java.rmi.UnexpectedException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Generated CORBA stub for the inventory session interface.
 * The entity setter methods are sent to the remote object, or handed to the
 * local servant with copied arguments when the object is local.
 */
public class _JVTInventorySession_Stub extends Stub implements javax.oss.inventory.JVTInventorySession {

	/**
	 * Class objects are cached in these fields on first use and stay null until then. Every use
	 * tests for null before assigning, and there is no locking.
	 */
	static java.lang.Class class$javax$oss$inventory$JVTInventorySession = null;
	static java.lang.Class class$javax$oss$OssIllegalArgumentException = null;
	static java.lang.Class class$javax$oss$cbe$EntityValue = null;
	static java.lang.Class class$javax$ejb$DuplicateKeyException = null;
	static java.lang.Class array$Ljavax$oss$cbe$EntityValue = null;
	static java.lang.Class class$javax$ejb$ObjectNotFoundException = null;
	static java.lang.Class class$javax$ejb$FinderException = null;
	static java.lang.Class class$javax$oss$OssSetException = null;
	static java.lang.Class class$javax$oss$OssResyncRequiredException = null;
	static java.lang.Class class$javax$oss$cbe$EntitySpecificationValue = null;
	static java.lang.Class array$Ljavax$oss$cbe$EntitySpecificationValue = null;

	
    /**
     * Sends the entity array and flag to the session. When the stub is local, it hands copies to
     * the servant instead. A RemarshalException, or a servant that cannot be obtained, restarts
     * the whole call, so the local or remote choice is made again.
     */
    public void setEntitiesByValues(javax.oss.cbe.EntityValue[] values, boolean flag) throws javax.oss.OssIllegalArgumentException,
                                                                    java.rmi.RemoteException,
                                                                    javax.ejb.FinderException,
                                                                    javax.oss.OssSetException,
                                                                    javax.oss.OssResyncRequiredException,
                                                                    javax.ejb.DuplicateKeyException
    {
        // The local or remote choice is made on each call rather than fixed when the stub is
        // created.
        if (!javax.rmi.CORBA.Util.isLocal(this)) {
            try {
                InputStream in = null;
                try {
                    // Passing true asks the ORB for a reply, which is needed to receive the
                    // declared exceptions.
                    OutputStream out = (OutputStream)_request("setEntitiesByValues",true);
                    // The array goes first and the flag second. The receiving side reads them in
                    // that order.
                    out.write_value(
                        cast_array(values)
                        ,array$Ljavax$oss$cbe$EntityValue != null ? array$Ljavax$oss$cbe$EntityValue : 
                            (array$Ljavax$oss$cbe$EntityValue = class$("[Ljavax.oss.cbe.EntityValue;")));
                    out.write_boolean(flag);
                    _invoke(out);
                }
                catch(ApplicationException ex) {
                    in = (InputStream) ex.getInputStream();
                    // A user-exception reply starts with the repository id. Only the ids listed
                    // below are turned back into declared exceptions. Any other id becomes an
                    // UnexpectedException, which is a RemoteException.
                    String id = in.read_string();
                    if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (javax.oss.OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : 
                            (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    else if (id.equals("IDL:javax/ejb/FinderEx:1.0"))
                        throw (javax.ejb.FinderException)in.read_value(class$javax$ejb$FinderException != null ? class$javax$ejb$FinderException : 
                            (class$javax$ejb$FinderException = class$("javax.ejb.FinderException")));
                    else if (id.equals("IDL:javax/oss/OssSetEx:1.0"))
                        throw (javax.oss.OssSetException)in.read_value(class$javax$oss$OssSetException != null ? class$javax$oss$OssSetException : 
                            (class$javax$oss$OssSetException = class$("javax.oss.OssSetException")));
                    else if (id.equals("IDL:javax/oss/OssResyncRequiredEx:1.0"))
                        throw (javax.oss.OssResyncRequiredException)in.read_value(class$javax$oss$OssResyncRequiredException != null ? class$javax$oss$OssResyncRequiredException : 
                            (class$javax$oss$OssResyncRequiredException = class$("javax.oss.OssResyncRequiredException")));
                    else if (id.equals("IDL:javax/ejb/DuplicateKeyEx:1.0"))
                        throw (javax.ejb.DuplicateKeyException)in.read_value(class$javax$ejb$DuplicateKeyException != null ? class$javax$ejb$DuplicateKeyException : 
                            (class$javax$ejb$DuplicateKeyException = class$("javax.ejb.DuplicateKeyException")));
                    else
                        throw new UnexpectedException(id);
                }
                catch (RemarshalException rm) {
                    // The ORB has asked for the request to be sent again. The method restarts from
                    // the top, and the retry's outcome is what the caller sees.
                    setEntitiesByValues(values,flag);
                }
                finally {
                    // in stays null after a normal reply and after a remarshal. Only the
                    // user-exception path sets it, and the reply is released in every case.
                    _releaseReply(in);
                }
            }
            catch(SystemException ex) {
                // CORBA system exceptions from sending or from reading the reply leave as
                // RemoteException, matching the throws clause.
                throw Util.mapSystemException(ex);
            }
        } else {
            // Returns null when the servant cannot be used locally for this operation.
            ServantObject so = _servant_preinvoke("setEntitiesByValues",
                    (class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : 
                        (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession"))));
            // Calling itself re-runs the isLocal test, so the call may go out remotely this time.
            if (so == null) {
                setEntitiesByValues(values,flag);
                return;
            }

            try {
                // The array is copied through the ORB, so the servant gets the same by-value
                // semantics as a remote call. Changes it makes do not reach the caller's array.
                // The flag is a primitive and needs no copy.
                javax.oss.cbe.EntityValue[] valuesCopy = (javax.oss.cbe.EntityValue[])Util.copyObject(values, _orb());
                ((javax.oss.inventory.JVTInventorySession)so.servant).setEntitiesByValues(valuesCopy,flag);
            } catch(Throwable ex) {
                // The thrown exception is copied as well, so the caller never holds the servant's
                // own object. Declared types are rethrown as they are. Anything else goes through
                // Util.wrapException.
                Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                if (exCopy instanceof javax.oss.OssIllegalArgumentException)
                    throw (javax.oss.OssIllegalArgumentException)exCopy;
                else if (exCopy instanceof javax.ejb.FinderException)
                    throw (javax.ejb.FinderException)exCopy;
                else if (exCopy instanceof javax.oss.OssSetException)
                    throw (javax.oss.OssSetException)exCopy;
                else if (exCopy instanceof javax.oss.OssResyncRequiredException)
                    throw (javax.oss.OssResyncRequiredException)exCopy;
                else if (exCopy instanceof javax.ejb.DuplicateKeyException)
                    throw (javax.ejb.DuplicateKeyException)exCopy;
                else
                    throw Util.wrapException(exCopy);
            } finally {
                // Pairs with the preinvoke above. It runs whether the servant returns or throws.
                _servant_postinvoke(so);
            }
        }
        return;
    }

    /**
     * This is the single-entity form. Its declared exceptions are ObjectNotFoundException in place
     * of FinderException, with no DuplicateKeyException. The restart rules match the array form.
     */
    public void setEntityByValue(javax.oss.cbe.EntityValue value, boolean flag) throws javax.oss.OssIllegalArgumentException,
                                                               java.rmi.RemoteException,
                                                               javax.ejb.ObjectNotFoundException,
                                                               javax.oss.OssSetException,
                                                               javax.oss.OssResyncRequiredException
    {
        if (!javax.rmi.CORBA.Util.isLocal(this)) {
            try {
                InputStream in = null;
                try {
                    OutputStream out = (OutputStream)_request("setEntityByValue",true);
                    // The value is written before the flag. The receiving side reads them in that
                    // order.
                    out.write_value(
                        value, 
                        class$javax$oss$cbe$EntityValue != null ? class$javax$oss$cbe$EntityValue : 
                            (class$javax$oss$cbe$EntityValue = class$("javax.oss.cbe.EntityValue")));
                    out.write_boolean(flag);
                    _invoke(out);
                }
                catch(ApplicationException ex) {
                    in = (InputStream) ex.getInputStream();
                    // Only these four repository ids map to declared exceptions. Any other id
                    // becomes an UnexpectedException.
                    String id = in.read_string();
                    if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (javax.oss.OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : 
                            (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    else if (id.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0"))
                        throw (javax.ejb.ObjectNotFoundException)in.read_value(class$javax$ejb$ObjectNotFoundException != null ? class$javax$ejb$ObjectNotFoundException : 
                            (class$javax$ejb$ObjectNotFoundException = class$("javax.ejb.ObjectNotFoundException")));
                    else if (id.equals("IDL:javax/oss/OssSetEx:1.0"))
                        throw (javax.oss.OssSetException)in.read_value(class$javax$oss$OssSetException != null ? class$javax$oss$OssSetException : 
                            (class$javax$oss$OssSetException = class$("javax.oss.OssSetException")));
                    else if (id.equals("IDL:javax/oss/OssResyncRequiredEx:1.0"))
                        throw (javax.oss.OssResyncRequiredException)in.read_value(class$javax$oss$OssResyncRequiredException != null ? class$javax$oss$OssResyncRequiredException : 
                            (class$javax$oss$OssResyncRequiredException = class$("javax.oss.OssResyncRequiredException")));
                    else
                        throw new UnexpectedException(id);
                }
                catch (RemarshalException rm) {
                    // The request is re-sent from the top on the ORB's request. The retry's
                    // outcome is what the caller sees.
                    setEntityByValue(value,flag);
                }
                finally {
                    // in is set only when a user exception came back. It is released on every
                    // path.
                    _releaseReply(in);
                }
            }
            catch(SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            // A null result means there is no usable local servant.
            ServantObject so = _servant_preinvoke("setEntityByValue",
                    (class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : 
                        (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession"))));
            if (so == null) {
                // Re-entering re-checks isLocal and may take the remote path.
                setEntityByValue(value,flag);
                return;
            }

            try {
                // Copying keeps by-value semantics, so the servant cannot change the caller's
                // object.
                javax.oss.cbe.EntityValue valueCopy = (javax.oss.cbe.EntityValue)Util.copyObject(value, _orb());
                ((javax.oss.inventory.JVTInventorySession)so.servant).setEntityByValue(valueCopy,flag);
            } catch(Throwable ex) {
                // The exception is copied before rethrowing. Undeclared types are wrapped by
                // Util.wrapException.
                Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                if (exCopy instanceof javax.oss.OssIllegalArgumentException)
                    throw (javax.oss.OssIllegalArgumentException)exCopy;
                else if (exCopy instanceof javax.ejb.ObjectNotFoundException)
                    throw (javax.ejb.ObjectNotFoundException)exCopy;
                else if (exCopy instanceof javax.oss.OssSetException)
                    throw (javax.oss.OssSetException)exCopy;
                else if (exCopy instanceof javax.oss.OssResyncRequiredException)
                    throw (javax.oss.OssResyncRequiredException)exCopy;
                else
                    throw Util.wrapException(exCopy);
            } finally {
                // Always paired with the preinvoke, even when the servant throws.
                _servant_postinvoke(so);
            }
        }
        return;
    }

    /**
     * Same pattern as setEntityByValue, but for a specification value. It declares the same
     * exceptions.
     */
    public void setEntitySpecificationByValue(javax.oss.cbe.EntitySpecificationValue value, boolean flag) throws javax.oss.OssIllegalArgumentException,
                                           java.rmi.RemoteException,
                                           javax.ejb.ObjectNotFoundException,
                                           javax.oss.OssSetException,
                                           javax.oss.OssResyncRequiredException
    {
        if (!javax.rmi.CORBA.Util.isLocal(this)) {
            try {
                InputStream in = null;
                try {
                    OutputStream out = (OutputStream)_request("setEntitySpecificationByValue",true);
                    // The specification value is written first, then the flag.
                    out.write_value(
                        value, 
                        class$javax$oss$cbe$EntitySpecificationValue != null ? class$javax$oss$cbe$EntitySpecificationValue : 
                            (class$javax$oss$cbe$EntitySpecificationValue = class$("javax.oss.cbe.EntitySpecificationValue")));
                    out.write_boolean(flag);
                    _invoke(out);
                }
                catch(ApplicationException ex) {
                    in = (InputStream) ex.getInputStream();
                    // Unlisted repository ids surface as UnexpectedException.
                    String id = in.read_string();
                    if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (javax.oss.OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : 
                            (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    else if (id.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0"))
                        throw (javax.ejb.ObjectNotFoundException)in.read_value(class$javax$ejb$ObjectNotFoundException != null ? class$javax$ejb$ObjectNotFoundException : 
                            (class$javax$ejb$ObjectNotFoundException = class$("javax.ejb.ObjectNotFoundException")));
                    else if (id.equals("IDL:javax/oss/OssSetEx:1.0"))
                        throw (javax.oss.OssSetException)in.read_value(class$javax$oss$OssSetException != null ? class$javax$oss$OssSetException : 
                            (class$javax$oss$OssSetException = class$("javax.oss.OssSetException")));
                    else if (id.equals("IDL:javax/oss/OssResyncRequiredEx:1.0"))
                        throw (javax.oss.OssResyncRequiredException)in.read_value(class$javax$oss$OssResyncRequiredException != null ? class$javax$oss$OssResyncRequiredException : 
                            (class$javax$oss$OssResyncRequiredException = class$("javax.oss.OssResyncRequiredException")));
                    else
                        throw new UnexpectedException(id);
                }
                catch (RemarshalException rm) {
                    // This is a remarshal retry. It restarts the method, including the isLocal
                    // test.
                    setEntitySpecificationByValue(value,flag);
                }
                finally {
                    // in is non-null only on the user-exception path.
                    _releaseReply(in);
                }
            }
            catch(SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            // A null return sends the call back through the top of the method.
            ServantObject so = _servant_preinvoke("setEntitySpecificationByValue",
                    (class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : 
                        (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession"))));
            if (so == null) {
                setEntitySpecificationByValue(value,flag);
                return;
            }

            try {
                // The specification value is copied so the servant's changes do not reach the
                // caller.
                javax.oss.cbe.EntitySpecificationValue valueCopy = (javax.oss.cbe.EntitySpecificationValue)Util.copyObject(value, _orb());
                ((javax.oss.inventory.JVTInventorySession)so.servant).setEntitySpecificationByValue(valueCopy,flag);
            } catch(Throwable ex) {
                // The copied exception is rethrown if declared. Otherwise it is wrapped.
                Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                if (exCopy instanceof javax.oss.OssIllegalArgumentException)
                    throw (javax.oss.OssIllegalArgumentException)exCopy;
                else if (exCopy instanceof javax.ejb.ObjectNotFoundException)
                    throw (javax.ejb.ObjectNotFoundException)exCopy;
                else if (exCopy instanceof javax.oss.OssSetException)
                    throw (javax.oss.OssSetException)exCopy;
                else if (exCopy instanceof javax.oss.OssResyncRequiredException)
                    throw (javax.oss.OssResyncRequiredException)exCopy;
                else
                    throw Util.wrapException(exCopy);
            } finally {
                // Must follow every preinvoke that returned a servant.
                _servant_postinvoke(so);
            }
        }
        return;
    }
    
    /**
     * This is the array form for specifications. It mirrors setEntitiesByValues, including
     * FinderException and DuplicateKeyException.
     */
    public void setEntitySpecificationsByValues(javax.oss.cbe.EntitySpecificationValue[] values, boolean flag) throws javax.oss.OssIllegalArgumentException,
                                            java.rmi.RemoteException,
                                            javax.ejb.FinderException,
                                            javax.oss.OssSetException,
                                            javax.oss.OssResyncRequiredException,
                                            javax.ejb.DuplicateKeyException
    {
        if (!javax.rmi.CORBA.Util.isLocal(this)) {
            try {
                InputStream in = null;
                try {
                    OutputStream out = (OutputStream)_request("setEntitySpecificationsByValues",true);
                    // The specification array goes first and the flag second, in the order the
                    // receiving side reads them.
                    out.write_value(
                        cast_array(values)
                        ,array$Ljavax$oss$cbe$EntitySpecificationValue != null ? array$Ljavax$oss$cbe$EntitySpecificationValue : 
                            (array$Ljavax$oss$cbe$EntitySpecificationValue = class$("[Ljavax.oss.cbe.EntitySpecificationValue;")));
                    out.write_boolean(flag);
                    _invoke(out);
                }
                catch(ApplicationException ex) {
                    in = (InputStream) ex.getInputStream();
                    // Five repository ids map to declared exceptions. Any other id becomes an
                    // UnexpectedException.
                    String id = in.read_string();
                    if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (javax.oss.OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : 
                            (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    else if (id.equals("IDL:javax/ejb/FinderEx:1.0"))
                        throw (javax.ejb.FinderException)in.read_value(class$javax$ejb$FinderException != null ? class$javax$ejb$FinderException : 
                            (class$javax$ejb$FinderException = class$("javax.ejb.FinderException")));
                    else if (id.equals("IDL:javax/oss/OssSetEx:1.0"))
                        throw (javax.oss.OssSetException)in.read_value(class$javax$oss$OssSetException != null ? class$javax$oss$OssSetException : 
                            (class$javax$oss$OssSetException = class$("javax.oss.OssSetException")));
                    else if (id.equals("IDL:javax/oss/OssResyncRequiredEx:1.0"))
                        throw (javax.oss.OssResyncRequiredException)in.read_value(class$javax$oss$OssResyncRequiredException != null ? class$javax$oss$OssResyncRequiredException : 
                            (class$javax$oss$OssResyncRequiredException = class$("javax.oss.OssResyncRequiredException")));
                    else if (id.equals("IDL:javax/ejb/DuplicateKeyEx:1.0"))
                        throw (javax.ejb.DuplicateKeyException)in.read_value(class$javax$ejb$DuplicateKeyException != null ? class$javax$ejb$DuplicateKeyException : 
                            (class$javax$ejb$DuplicateKeyException = class$("javax.ejb.DuplicateKeyException")));
                    else
                        throw new UnexpectedException(id);
                }
                catch (RemarshalException rm) {
                    // This retry restarts the whole method at the ORB's request.
                    setEntitySpecificationsByValues(values,flag);
                }
                finally {
                    // The reply is released on success, on remarshal and on a user exception.
                    _releaseReply(in);
                }
            }
            catch(SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            // A null result means no local servant can take this call.
            ServantObject so = _servant_preinvoke("setEntitySpecificationsByValues",
                    (class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : 
                        (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession"))));
            if (so == null) {
                setEntitySpecificationsByValues(values,flag);
                return;
            }

            try {
                // The whole array is copied through the ORB before the servant sees it.
                javax.oss.cbe.EntitySpecificationValue[] valuesCopy = (javax.oss.cbe.EntitySpecificationValue[])Util.copyObject(values, _orb());
                ((javax.oss.inventory.JVTInventorySession)so.servant).setEntitySpecificationsByValues(valuesCopy,flag);
            } catch(Throwable ex) {
                // Exceptions are copied too. Anything outside the five declared types goes through
                // Util.wrapException.
                Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                if (exCopy instanceof javax.oss.OssIllegalArgumentException)
                    throw (javax.oss.OssIllegalArgumentException)exCopy;
                else if (exCopy instanceof javax.ejb.FinderException)
                    throw (javax.ejb.FinderException)exCopy;
                else if (exCopy instanceof javax.oss.OssSetException)
                    throw (javax.oss.OssSetException)exCopy;
                else if (exCopy instanceof javax.oss.OssResyncRequiredException)
                    throw (javax.oss.OssResyncRequiredException)exCopy;
                else if (exCopy instanceof javax.ejb.DuplicateKeyException)
                    throw (javax.ejb.DuplicateKeyException)exCopy;
                else
                    throw Util.wrapException(exCopy);
            } finally {
                // Releases the servant obtained by preinvoke on every exit path.
                _servant_postinvoke(so);
            }
        }
        return;
    }
    
}
