package org.omg.stub.javax.oss.inventory;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.ejb.ObjectNotFoundException;
import javax.oss.OssIllegalArgumentException;
import javax.oss.OssUnsupportedOperationException;
import javax.oss.cbe.AssociationKey;
import javax.oss.cbe.AssociationRule;
import javax.oss.cbe.AssociationValue;
import javax.oss.cbe.AssociationValueIterator;
import javax.oss.cbe.EntityKey;
import javax.oss.inventory.JVTInventorySession;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;

/**
 * RMI-IIOP client stub for JVTInventorySession. Each method either marshals the call over IIOP or,
 * when the target lives in this ORB, calls the servant directly, copying values so that both
 * routes behave alike.
 */
public class _JVTInventorySession_Stub extends Stub
        implements JVTInventorySession {
    /**
     * These Class fields start null and are filled on first use. Two threads may both look one up,
     * but they store the same Class, so no lock is used.
     */
    static Class class$javax$oss$inventory$JVTInventorySession;
    /**
     * Shared by every String[] argument, so both array parameters of a method use one cached
     * lookup.
     */
    static Class array$Ljava$lang$String;
    static Class class$java$lang$String;
    static Class class$javax$oss$OssIllegalArgumentException;
    static Class class$javax$oss$cbe$EntityKey;
    static Class class$javax$oss$OssUnsupportedOperationException;
    static Class class$javax$ejb$ObjectNotFoundException;
    static Class class$javax$oss$cbe$AssociationValue;
    static Class class$javax$oss$cbe$AssociationKey;
    static Class class$javax$oss$cbe$AssociationRule;

    public AssociationValueIterator getAllAssociationsRelatedToEntity(
            String[] attributes, EntityKey key, String[] associationNames)
    throws OssUnsupportedOperationException, OssIllegalArgumentException,
            ObjectNotFoundException, RemoteException {
        // The catch below passes exceptions on unchanged.
        try {
            // Chooses between the IIOP path and the local servant path.
            if (!Util.isLocal(this)) {
                try {
                    org.omg.CORBA_2_3.portable.InputStream $in = null;
                    try {
                        org.omg.CORBA_2_3.portable.OutputStream $out =
                                (org.omg.CORBA_2_3.portable.OutputStream) _request("getAllAssociationsRelatedToEntity", true);
                        // The write order must match the order the server reads the arguments.
                        // Reordering these calls breaks decoding on the server.
                        $out.write_value(cast_array(attributes),
                                (array$Ljava$lang$String != null) ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                        $out.write_value(key,
                                (class$javax$oss$cbe$EntityKey != null) ? class$javax$oss$cbe$EntityKey : (class$javax$oss$cbe$EntityKey = class$("javax.oss.cbe.EntityKey")));
                        $out.write_value(cast_array(associationNames),
                                (array$Ljava$lang$String != null) ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                        $in = (org.omg.CORBA_2_3.portable.InputStream) _invoke($out);
                        // The iterator is read as an abstract interface, not as a value like the
                        // other results. The reply may carry an object reference or a value, and
                        // this must agree with how the server writes it.
                        return (AssociationValueIterator) ($in.read_abstract_interface());
                    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                        // A declared exception arrives as a repository id string followed by the
                        // exception value.
                        $in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream();
                        String _id = $in.read_string();
                        // These ids use the Java-to-IDL naming, where a trailing "Exception"
                        // becomes "Ex". Any id not listed surfaces as UnexpectedException.
                        if (_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0"))
                            throw (OssUnsupportedOperationException) $in.read_value((class$javax$oss$OssUnsupportedOperationException != null) ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                        else if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                            throw (OssIllegalArgumentException) $in.read_value((class$javax$oss$OssIllegalArgumentException != null) ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                        else if (_id.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0"))
                            throw (ObjectNotFoundException) $in.read_value((class$javax$ejb$ObjectNotFoundException != null) ? class$javax$ejb$ObjectNotFoundException : (class$javax$ejb$ObjectNotFoundException = class$("javax.ejb.ObjectNotFoundException")));
                        else
                            throw new UnexpectedException(_id);
                    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                        // The ORB asked for the request to be sent again, so the whole call is
                        // retried with the same arguments. There is no limit on the number of
                        // retries.
                        return getAllAssociationsRelatedToEntity(attributes, key, associationNames);
                    } finally {
                        // Runs on every path. $in is still null if no reply was received, for
                        // example when _invoke threw.
                        _releaseReply($in);
                    }
                } catch (SystemException ex) {
                    // CORBA system exceptions reach the caller as RemoteException subclasses.
                    throw Util.mapSystemException(ex);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getAllAssociationsRelatedToEntity", (class$javax$oss$inventory$JVTInventorySession != null) ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
                // A null servant means a direct call is not possible now. The call starts over,
                // which checks isLocal again.
                if (_so == null)
                    return getAllAssociationsRelatedToEntity(attributes, key, associationNames);
                try {
                    Object _arguments[] = new Object[3];
                    _arguments[0] = attributes;
                    _arguments[1] = key;
                    _arguments[2] = associationNames;
                    // The arguments are copied in one call so that references shared between them
                    // stay shared in the copies. The servant gets the same pass-by-value view it
                    // would get over IIOP, and the caller's arrays cannot be changed by it.
                    Object[] copy = Util.copyObjects(_arguments, _orb());
                    attributes = (String[]) copy[0];
                    key = (EntityKey) copy[1];
                    associationNames = (String[]) copy[2];
                    Object returnvalue =
                            ((JVTInventorySession) _so.servant).getAllAssociationsRelatedToEntity(attributes, key, associationNames);
                    // The result is copied too, so the caller and the servant never hold the same
                    // mutable object.
                    return (AssociationValueIterator) Util.copyObject(returnvalue, _orb());
                } catch (Throwable ex) {
                    // This catches whatever the servant or the copying throws. The copy keeps the
                    // servant's exception object away from the caller.
                    Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                    // Only the exceptions declared by the interface are rethrown as they are.
                    // Everything else goes through wrapException.
                    if (exCopy instanceof OssUnsupportedOperationException)
                        throw (OssUnsupportedOperationException) exCopy;
                    else if (exCopy instanceof OssIllegalArgumentException)
                        throw (OssIllegalArgumentException) exCopy;
                    else if (exCopy instanceof ObjectNotFoundException)
                        throw (ObjectNotFoundException) exCopy;
                    else
                        throw Util.wrapException(exCopy);
                } finally {
                    // Must pair with the successful _servant_preinvoke on every exit, including
                    // when an exception is thrown.
                    _servant_postinvoke(_so);
                }
            }
        } catch (Throwable thrown) {
            // passes any exception on unchanged
            throw rethrow$(thrown);
        }

    }

    public AssociationValue getAssociationByKey(AssociationKey key, String[] attributes)
    throws OssUnsupportedOperationException, OssIllegalArgumentException,
            RemoteException, ObjectNotFoundException {
        try {
            if (!Util.isLocal(this)) {
                try {
                    org.omg.CORBA_2_3.portable.InputStream $in = null;
                    try {
                        org.omg.CORBA_2_3.portable.OutputStream $out =
                                (org.omg.CORBA_2_3.portable.OutputStream) _request("getAssociationByKey", true);
                        // Argument order here is key, then attributes. It must match what the
                        // server reads.
                        $out.write_value(key,
                                (class$javax$oss$cbe$AssociationKey != null) ? class$javax$oss$cbe$AssociationKey : (class$javax$oss$cbe$AssociationKey = class$("javax.oss.cbe.AssociationKey")));
                        $out.write_value(cast_array(attributes),
                                (array$Ljava$lang$String != null) ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                        $in = (org.omg.CORBA_2_3.portable.InputStream) _invoke($out);
                        return (AssociationValue) ($in.read_value((class$javax$oss$cbe$AssociationValue != null) ? class$javax$oss$cbe$AssociationValue : (class$javax$oss$cbe$AssociationValue = class$("javax.oss.cbe.AssociationValue"))));
                    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                        $in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream();
                        String _id = $in.read_string();
                        if (_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0"))
                            throw (OssUnsupportedOperationException) $in.read_value((class$javax$oss$OssUnsupportedOperationException != null) ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                        else if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                            throw (OssIllegalArgumentException) $in.read_value((class$javax$oss$OssIllegalArgumentException != null) ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                        else if (_id.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0"))
                            throw (ObjectNotFoundException) $in.read_value((class$javax$ejb$ObjectNotFoundException != null) ? class$javax$ejb$ObjectNotFoundException : (class$javax$ejb$ObjectNotFoundException = class$("javax.ejb.ObjectNotFoundException")));
                        else
                            throw new UnexpectedException(_id);
                    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                        // Retries the same call when the ORB asks for a remarshal.
                        return getAssociationByKey(key, attributes);
                    } finally {
                        _releaseReply($in);
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                }
            } else {
                // Same local path as above, with two arguments.
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getAssociationByKey", (class$javax$oss$inventory$JVTInventorySession != null) ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
                if (_so == null)
                    return getAssociationByKey(key, attributes);
                try {
                    Object _arguments[] = new Object[2];
                    _arguments[0] = key;
                    _arguments[1] = attributes;
                    // The two arguments are copied together to keep any aliasing between them.
                    Object[] copy = Util.copyObjects(_arguments, _orb());
                    key = (AssociationKey) copy[0];
                    attributes = (String[]) copy[1];
                    Object returnvalue =
                            ((JVTInventorySession) _so.servant).getAssociationByKey(key, attributes);
                    return (AssociationValue) Util.copyObject(returnvalue, _orb());
                } catch (Throwable ex) {
                    Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                    if (exCopy instanceof OssUnsupportedOperationException)
                        throw (OssUnsupportedOperationException) exCopy;
                    else if (exCopy instanceof OssIllegalArgumentException)
                        throw (OssIllegalArgumentException) exCopy;
                    else if (exCopy instanceof ObjectNotFoundException)
                        throw (ObjectNotFoundException) exCopy;
                    else
                        throw Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        } catch (Throwable thrown) {
            // passes any exception on unchanged
            throw rethrow$(thrown);
        }

    }

    public AssociationRule getAssociationRule(String iiopName)
    throws OssUnsupportedOperationException, OssIllegalArgumentException,
            RemoteException {
        try {
            if (!Util.isLocal(this)) {
                try {
                    org.omg.CORBA_2_3.portable.InputStream $in = null;
                    try {
                        org.omg.CORBA_2_3.portable.OutputStream $out =
                                (org.omg.CORBA_2_3.portable.OutputStream) _request("getAssociationRule", true);
                        // A single String is sent as a value of type java.lang.String.
                        $out.write_value(iiopName,
                                (class$java$lang$String != null) ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                        $in = (org.omg.CORBA_2_3.portable.InputStream) _invoke($out);
                        return (AssociationRule) ($in.read_value((class$javax$oss$cbe$AssociationRule != null) ? class$javax$oss$cbe$AssociationRule : (class$javax$oss$cbe$AssociationRule = class$("javax.oss.cbe.AssociationRule"))));
                    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                        $in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream();
                        String _id = $in.read_string();
                        // This operation declares no ObjectNotFoundException, so only two ids are
                        // recognised.
                        if (_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0"))
                            throw (OssUnsupportedOperationException) $in.read_value((class$javax$oss$OssUnsupportedOperationException != null) ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                        else if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                            throw (OssIllegalArgumentException) $in.read_value((class$javax$oss$OssIllegalArgumentException != null) ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                        else
                            throw new UnexpectedException(_id);
                    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                        return getAssociationRule(iiopName);
                    } finally {
                        _releaseReply($in);
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                }
            } else {
                // Local call path, same contract as the other methods.
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getAssociationRule", (class$javax$oss$inventory$JVTInventorySession != null) ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
                if (_so == null)
                    return getAssociationRule(iiopName);
                try {
                    // iiopName is passed without copying, because String is immutable and the
                    // servant cannot change it.
                    Object returnvalue =
                            ((JVTInventorySession) _so.servant).getAssociationRule(iiopName);
                    // Only the result needs a copy here.
                    return (AssociationRule) Util.copyObject(returnvalue, _orb());
                } catch (Throwable ex) {
                    Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                    if (exCopy instanceof OssUnsupportedOperationException)
                        throw (OssUnsupportedOperationException) exCopy;
                    else if (exCopy instanceof OssIllegalArgumentException)
                        throw (OssIllegalArgumentException) exCopy;
                    else
                        throw Util.wrapException(exCopy);
                } finally {
                    // Always pairs with _servant_preinvoke above.
                    _servant_postinvoke(_so);
                }
            }
        } catch (Throwable thrown) {
            // passes any exception on unchanged
            throw rethrow$(thrown);
        }
    }
}
