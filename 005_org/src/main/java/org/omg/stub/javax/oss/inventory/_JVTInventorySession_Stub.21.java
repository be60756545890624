package org.omg.stub.javax.oss.inventory;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.ejb.ObjectNotFoundException;
import javax.oss.OssIllegalArgumentException;
import javax.oss.OssResyncRequiredException;
import javax.oss.OssSetException;
import javax.oss.OssUnsupportedOperationException;
import javax.oss.cbe.AssociationKeyResult;
import javax.oss.cbe.AssociationValue;
import javax.oss.cbe.EntityKey;
import javax.oss.cbe.EntitySpecificationKey;
import javax.oss.cbe.EntityValue;
import javax.oss.inventory.JVTInventorySession;
import javax.oss.inventory.SemanticRuleViolationException;
import javax.oss.inventory.SpecificationViolationException;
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
 * RMI-IIOP client stub for {@link JVTInventorySession}.
 */
public class _JVTInventorySession_Stub extends Stub implements JVTInventorySession {

    /**
     * Invokes setEntityToDefault on the co-located servant or over IIOP.
     */
    public void setEntityToDefault(javax.oss.cbe.EntityKey param0, javax.oss.cbe.EntitySpecificationKey param1, boolean param2) throws javax.oss.OssUnsupportedOperationException, javax.oss.inventory.SemanticRuleViolationException, javax.oss.OssIllegalArgumentException, javax.ejb.ObjectNotFoundException, javax.oss.OssSetException, javax.oss.inventory.SpecificationViolationException, java.rmi.RemoteException {
        // A co-located servant is called directly instead of through the ORB, but arguments,
        // results and exceptions are still copied so the caller sees the same pass-by-value
        // behaviour as a remote call.
        if (Util.isLocal(this)) {
            // The interface Class is looked up once and kept in a static field, which starts null
            // and is filled on its first use.
            ServantObject so = ((ObjectImpl)this)._servant_preinvoke("setEntityToDefault",
                    (class$javax$oss$inventory$JVTInventorySession != null) ?
                    class$javax$oss$inventory$JVTInventorySession :
                    (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
            // A null servant object means the local call cannot go ahead, so the whole call starts
            // again from the top and re-checks whether the target is local.
            if (so == null) { 
                setEntityToDefault(param0, param1, param2);
            } else {
                try {
                    // Both object arguments go through one copyObjects call so any object
                    // reachable from both stays shared in the copies. The servant therefore cannot
                    // change the caller's instances. The boolean is a primitive and needs no copy.
                    Object args[] = Util.copyObjects(new Object[] {param0, param1}, ((ObjectImpl)this)._orb());
                    param0 = (javax.oss.cbe.EntityKey)args[0];
                    param1 = (javax.oss.cbe.EntitySpecificationKey)args[1];
                    ((JVTInventorySession)so.servant).setEntityToDefault(param0, param1, param2);
                } catch (Throwable ex) {
                    // The exception is copied too, so the caller never holds the instance the
                    // servant threw.
                    Throwable exCopy = (Throwable)Util.copyObject(ex, ((ObjectImpl)this)._orb());
                    // Only the exception types this method declares are rethrown as they are.
                    // Anything else goes to wrapException and reaches the caller as a
                    // RemoteException or an unchecked throwable.
                    if (exCopy instanceof javax.oss.OssUnsupportedOperationException) throw (javax.oss.OssUnsupportedOperationException)exCopy;
                    if (exCopy instanceof javax.oss.inventory.SemanticRuleViolationException) throw (javax.oss.inventory.SemanticRuleViolationException)exCopy;
                    if (exCopy instanceof javax.oss.OssIllegalArgumentException) throw (javax.oss.OssIllegalArgumentException)exCopy;
                    if (exCopy instanceof javax.ejb.ObjectNotFoundException) throw (javax.ejb.ObjectNotFoundException)exCopy;
                    if (exCopy instanceof javax.oss.OssSetException) throw (javax.oss.OssSetException)exCopy;
                    if (exCopy instanceof javax.oss.inventory.SpecificationViolationException) throw (javax.oss.inventory.SpecificationViolationException)exCopy;
                    // A declared exception that is not in the checks above would reach the caller
                    // wrapped instead of as its own type.
                    throw Util.wrapException(exCopy);
                } finally {
                    ((ObjectImpl)this)._servant_postinvoke(so);
                }
            }
            // Without this return the remote path below would run again after a completed local
            // call.
            return;
        }

        try {
            org.omg.CORBA_2_3.portable.InputStream in = null;
            try {
                // The true flag asks for a reply. The ORB needs it to deliver the declared
                // exceptions.
                org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)
                    ((ObjectImpl)this)._request("setEntityToDefault",true);
                // Arguments are written in declaration order, and the receiving side reads them in
                // that same order. Changing the order or a type here breaks the wire format.
                out.write_value(param0, 
                                (class$javax$oss$cbe$EntityKey != null) ? 
                                class$javax$oss$cbe$EntityKey : 
                                (class$javax$oss$cbe$EntityKey = class$("javax.oss.cbe.EntityKey")));
                out.write_value(param1, 
                                (class$javax$oss$cbe$EntitySpecificationKey != null) ? 
                                class$javax$oss$cbe$EntitySpecificationKey : 
                                (class$javax$oss$cbe$EntitySpecificationKey = class$("javax.oss.cbe.EntitySpecificationKey")));
                // The reply of a void operation is never read, so in stays null unless an
                // application exception arrives.
                out.write_boolean(param2);
                ((ObjectImpl)this)._invoke(out);
            } catch (ApplicationException ex) {
                in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                // A user exception reply starts with its repository id string, and the exception
                // value follows it. Each id must match the one the server writes for that
                // exception type.
                String id = in.read_string();
                // An id that matches none of the declared exceptions becomes an
                // UnexpectedException carrying that id.
                if (id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0"))
                    throw (javax.oss.OssUnsupportedOperationException)in.read_value((class$javax$oss$OssUnsupportedOperationException != null) ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                else if (id.equals("IDL:javax/oss/inventory/SemanticRuleViolationEx:1.0"))
                    throw (javax.oss.inventory.SemanticRuleViolationException)in.read_value((class$javax$oss$inventory$SemanticRuleViolationException != null) ? class$javax$oss$inventory$SemanticRuleViolationException : (class$javax$oss$inventory$SemanticRuleViolationException = class$("javax.oss.inventory.SemanticRuleViolationException")));
                else if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                    throw (javax.oss.OssIllegalArgumentException)in.read_value((class$javax$oss$OssIllegalArgumentException != null) ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                else if (id.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0"))
                    throw (javax.ejb.ObjectNotFoundException)in.read_value((class$javax$ejb$ObjectNotFoundException != null) ? class$javax$ejb$ObjectNotFoundException : (class$javax$ejb$ObjectNotFoundException = class$("javax.ejb.ObjectNotFoundException")));
                else if (id.equals("IDL:javax/oss/OssSetEx:1.0"))
                    throw (javax.oss.OssSetException)in.read_value((class$javax$oss$OssSetException != null) ? class$javax$oss$OssSetException : (class$javax$oss$OssSetException = class$("javax.oss.OssSetException")));
                else if (id.equals("IDL:javax/oss/inventory/SpecificationViolationEx:1.0"))
                    throw (javax.oss.inventory.SpecificationViolationException)in.read_value((class$javax$oss$inventory$SpecificationViolationException != null) ? class$javax$oss$inventory$SpecificationViolationException : (class$javax$oss$inventory$SpecificationViolationException = class$("javax.oss.inventory.SpecificationViolationException")));
                else throw new UnexpectedException(id);
            } catch (RemarshalException ex) {
                // A RemarshalException means the ORB wants the request sent again, for example
                // after a location forward. The retry starts over, including the locality check.
                setEntityToDefault(param0, param1, param2);
            } finally {
                ((ObjectImpl)this)._releaseReply(in);
            }
        } catch (SystemException ex) {
            // CORBA system exceptions are turned into their RMI equivalents, such as
            // RemoteException subclasses, so callers deal only with the Java interface's
            // exceptions.
            throw Util.mapSystemException(ex);
        }
    }

    /**
     * Invokes setOverridingSpecificationConstraints on the co-located servant or over IIOP.
     */
    public void setOverridingSpecificationConstraints(javax.oss.cbe.EntityValue param0, boolean param1) throws javax.oss.OssUnsupportedOperationException, javax.oss.inventory.SemanticRuleViolationException, javax.oss.OssIllegalArgumentException, javax.ejb.ObjectNotFoundException, javax.oss.OssSetException, java.rmi.RemoteException, javax.oss.OssResyncRequiredException {
        if (Util.isLocal(this)) {
            ServantObject so = ((ObjectImpl)this)._servant_preinvoke("setOverridingSpecificationConstraints",
                    (class$javax$oss$inventory$JVTInventorySession != null) ?
                    class$javax$oss$inventory$JVTInventorySession :
                    (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
            if (so == null) { 
                setOverridingSpecificationConstraints(param0, param1);
            } else {
                try {
                    // A single argument is enough for copyObject. The boolean is passed as it is.
                    param0 = (javax.oss.cbe.EntityValue)Util.copyObject(param0, ((ObjectImpl)this)._orb());
                    ((JVTInventorySession)so.servant).setOverridingSpecificationConstraints(param0, param1);
                } catch (Throwable ex) {
                    Throwable exCopy = (Throwable)Util.copyObject(ex, ((ObjectImpl)this)._orb());
                    if (exCopy instanceof javax.oss.OssUnsupportedOperationException) throw (javax.oss.OssUnsupportedOperationException)exCopy;
                    if (exCopy instanceof javax.oss.inventory.SemanticRuleViolationException) throw (javax.oss.inventory.SemanticRuleViolationException)exCopy;
                    if (exCopy instanceof javax.oss.OssIllegalArgumentException) throw (javax.oss.OssIllegalArgumentException)exCopy;
                    if (exCopy instanceof javax.ejb.ObjectNotFoundException) throw (javax.ejb.ObjectNotFoundException)exCopy;
                    if (exCopy instanceof javax.oss.OssSetException) throw (javax.oss.OssSetException)exCopy;
                    // This operation declares OssResyncRequiredException in place of
                    // SpecificationViolationException, so its exception checks differ from
                    // setEntityToDefault's.
                    if (exCopy instanceof javax.oss.OssResyncRequiredException) throw (javax.oss.OssResyncRequiredException)exCopy;
                    throw Util.wrapException(exCopy);
                } finally {
                    ((ObjectImpl)this)._servant_postinvoke(so);
                }
            }
            return;
        }

        try {
            org.omg.CORBA_2_3.portable.InputStream in = null;
            try {
                org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)
                    ((ObjectImpl)this)._request("setOverridingSpecificationConstraints",true);
                // The EntityValue goes out as a valuetype using its declared class, and the
                // boolean follows it. The order must match what the receiving side reads.
                out.write_value(param0, 
                                (class$javax$oss$cbe$EntityValue != null) ? 
                                class$javax$oss$cbe$EntityValue : 
                                (class$javax$oss$cbe$EntityValue = class$("javax.oss.cbe.EntityValue")));
                out.write_boolean(param1);
                ((ObjectImpl)this)._invoke(out);
            } catch (ApplicationException ex) {
                in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                String id = in.read_string();
                if (id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0"))
                    throw (javax.oss.OssUnsupportedOperationException)in.read_value((class$javax$oss$OssUnsupportedOperationException != null) ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                else if (id.equals("IDL:javax/oss/inventory/SemanticRuleViolationEx:1.0"))
                    throw (javax.oss.inventory.SemanticRuleViolationException)in.read_value((class$javax$oss$inventory$SemanticRuleViolationException != null) ? class$javax$oss$inventory$SemanticRuleViolationException : (class$javax$oss$inventory$SemanticRuleViolationException = class$("javax.oss.inventory.SemanticRuleViolationException")));
                else if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                    throw (javax.oss.OssIllegalArgumentException)in.read_value((class$javax$oss$OssIllegalArgumentException != null) ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                else if (id.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0"))
                    throw (javax.ejb.ObjectNotFoundException)in.read_value((class$javax$ejb$ObjectNotFoundException != null) ? class$javax$ejb$ObjectNotFoundException : (class$javax$ejb$ObjectNotFoundException = class$("javax.ejb.ObjectNotFoundException")));
                else if (id.equals("IDL:javax/oss/OssSetEx:1.0"))
                    throw (javax.oss.OssSetException)in.read_value((class$javax$oss$OssSetException != null) ? class$javax$oss$OssSetException : (class$javax$oss$OssSetException = class$("javax.oss.OssSetException")));
                else if (id.equals("IDL:javax/oss/OssResyncRequiredEx:1.0"))
                    throw (javax.oss.OssResyncRequiredException)in.read_value((class$javax$oss$OssResyncRequiredException != null) ? class$javax$oss$OssResyncRequiredException : (class$javax$oss$OssResyncRequiredException = class$("javax.oss.OssResyncRequiredException")));
                else throw new UnexpectedException(id);
            } catch (RemarshalException ex) {
                setOverridingSpecificationConstraints(param0, param1);
            } finally {
                ((ObjectImpl)this)._releaseReply(in);
            }
        } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        }
    }

    /**
     * Invokes tryCreateAssociationsByValues on the co-located servant or over IIOP.
     */
    public javax.oss.cbe.AssociationKeyResult[] tryCreateAssociationsByValues(javax.oss.cbe.AssociationValue[] param0) throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException {
        // Unlike the two methods above, the whole body sits inside a catch of every throwable, so
        // anything thrown, declared or not, passes through rethrow$.
        try {
            if (Util.isLocal(this)) {
                ServantObject so = ((ObjectImpl)this)._servant_preinvoke("tryCreateAssociationsByValues",
                        (class$javax$oss$inventory$JVTInventorySession != null) ?
                        class$javax$oss$inventory$JVTInventorySession :
                        (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
                if (so == null) { 
                    // The return is needed here because this method has a result. A plain retry
                    // call would fall through to the remote path.
                    return tryCreateAssociationsByValues(param0);
                } else {
                    try {
                        // The array is copied as a whole, so the servant cannot change the
                        // caller's array or its elements.
                        param0 = (javax.oss.cbe.AssociationValue[])Util.copyObject(param0, ((ObjectImpl)this)._orb());
                        // The result is copied before it is returned, so the caller does not share
                        // the array the servant built.
                        return (javax.oss.cbe.AssociationKeyResult[])Util.copyObject(((JVTInventorySession)so.servant).tryCreateAssociationsByValues(param0), ((ObjectImpl)this)._orb());
                    } catch (Throwable ex) {
                        Throwable exCopy = (Throwable)Util.copyObject(ex, ((ObjectImpl)this)._orb());
                        if (exCopy instanceof javax.oss.OssUnsupportedOperationException) throw (javax.oss.OssUnsupportedOperationException)exCopy;
                        if (exCopy instanceof javax.oss.OssIllegalArgumentException) throw (javax.oss.OssIllegalArgumentException)exCopy;
                        throw Util.wrapException(exCopy);
                    } finally {
                        ((ObjectImpl)this)._servant_postinvoke(so);
                    }
                }
            }

            try {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)
                        ((ObjectImpl)this)._request("tryCreateAssociationsByValues",true);
                    // The array is written with its array Class, and the reply is read back with
                    // the AssociationKeyResult array Class. Both must match the types the server
                    // uses.
                    out.write_value(cast_array(param0), 
                                    (array$Ljavax$oss$cbe$AssociationValue != null) ? 
                                    array$Ljavax$oss$cbe$AssociationValue : 
                                    (array$Ljavax$oss$cbe$AssociationValue = class$("[Ljavax.oss.cbe.AssociationValue;")));
                    in = (org.omg.CORBA_2_3.portable.InputStream)((ObjectImpl)this)._invoke(out);
                    return (javax.oss.cbe.AssociationKeyResult[])in.read_value((array$Ljavax$oss$cbe$AssociationKeyResult != null) ? array$Ljavax$oss$cbe$AssociationKeyResult : (array$Ljavax$oss$cbe$AssociationKeyResult = class$("[Ljavax.oss.cbe.AssociationKeyResult;")));
                } catch (ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    String id = in.read_string();
                    // Only the two exceptions this method declares are recognised. Any other
                    // repository id becomes an UnexpectedException.
                    if (id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0"))
                        throw (javax.oss.OssUnsupportedOperationException)in.read_value((class$javax$oss$OssUnsupportedOperationException != null) ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                    else if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (javax.oss.OssIllegalArgumentException)in.read_value((class$javax$oss$OssIllegalArgumentException != null) ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    else throw new UnexpectedException(id);
                } catch (RemarshalException ex) {
                    // A remarshal retry returns the result of the fresh call. Because the finally
                    // block runs first, the reply from the failed attempt is released before the
                    // new request goes out.
                    return tryCreateAssociationsByValues(param0);
                } finally {
                    ((ObjectImpl)this)._releaseReply(in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /* Class cache */
    static Class class$javax$oss$inventory$JVTInventorySession;
    /**
     * Each cached Class field starts null and is filled by the conditional at its first use.
     * Fields named for arrays hold the array Class, not the element Class.
     */
    static Class class$javax$oss$OssIllegalArgumentException;
    static Class class$javax$oss$cbe$EntityValue;
    static Class class$javax$oss$cbe$EntityKey;
    static Class class$javax$oss$OssUnsupportedOperationException;
    static Class class$javax$ejb$ObjectNotFoundException;
    static Class class$javax$oss$OssSetException;
    static Class class$javax$oss$OssResyncRequiredException;
    static Class class$javax$oss$cbe$EntitySpecificationKey;
    static Class array$Ljavax$oss$cbe$AssociationValue;
    static Class array$Ljavax$oss$cbe$AssociationKeyResult;
    static Class class$javax$oss$inventory$SpecificationViolationException;
    static Class class$javax$oss$inventory$SemanticRuleViolationException;

}
