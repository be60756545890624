package org.omg.stub.javax.oss.inventory;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.oss.cbe.EntityKeyResultIterator;
import javax.oss.cbe.EntitySpecificationKey;
import javax.oss.cbe.EntitySpecificationKeyResult;
import javax.oss.cbe.EntityValue;
import javax.oss.inventory.JVTInventorySession;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ServantObject;

/**
 * CORBA stub for the inventory session.
 */
public class _JVTInventorySession_Stub extends Stub implements JVTInventorySession {
    // Lazily resolved classes used for value marshalling and servant lookup.
    static Class class$javax$oss$inventory$JVTInventorySession;
    static Class class$javax$oss$OssIllegalArgumentException;
    static Class class$javax$oss$cbe$EntityValue;
    static Class array$Ljavax$oss$cbe$EntityValue;
    static Class class$javax$oss$OssUnsupportedOperationException;
    static Class array$Ljavax$oss$cbe$EntitySpecificationKey;
    static Class array$Ljavax$oss$cbe$EntitySpecificationKeyResult;

    @Override
    public EntityKeyResultIterator tryRemoveEntitiesByTemplate(EntityValue entityValue, boolean checkTemplate) throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, RemoteException {
        try {
            // Util.isLocal decides the path. A remote target gets the arguments marshalled onto
            // the wire. A target in the same ORB gets a direct call on the servant with copied
            // arguments.
            if (!Util.isLocal(this)) {
                try {
                    org.omg.CORBA_2_3.portable.InputStream $in = null;

                    try {
                        // The operation name must match the name the server dispatches on. The
                        // second argument asks for a reply, since a result is returned.
                        org.omg.CORBA_2_3.portable.OutputStream $out = (org.omg.CORBA_2_3.portable.OutputStream) _request("tryRemoveEntitiesByTemplate", true);
                        // Arguments are written in declaration order: the value first, then the
                        // flag. The receiving side reads them in that same order, so reordering
                        // these writes corrupts the request.
                        $out.write_value(entityValue, class$javax$oss$cbe$EntityValue != null ? class$javax$oss$cbe$EntityValue
                                : (class$javax$oss$cbe$EntityValue = class$("javax.oss.cbe.EntityValue")));
                        $out.write_boolean(checkTemplate);
                        $in = (org.omg.CORBA_2_3.portable.InputStream) _invoke($out);
                        // The iterator is read as an abstract interface, so it may arrive either
                        // as a remote reference or as a value.
                        EntityKeyResultIterator $result = ((EntityKeyResultIterator) ($in.read_abstract_interface()));
                        return $result;
                    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                        // An application exception reply starts with the repository id as a
                        // string, followed by the exception value.
                        $in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream();
                        String _id = $in.read_string();

                        // These ids must match the ones the server writes. They end in "Ex", not
                        // the Java class name.
                        if (_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
                            throw (javax.oss.OssUnsupportedOperationException) $in.read_value(class$javax$oss$OssUnsupportedOperationException != null
                                    ? class$javax$oss$OssUnsupportedOperationException
                                    : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                        } else if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                            throw (javax.oss.OssIllegalArgumentException) $in.read_value(class$javax$oss$OssIllegalArgumentException != null
                                    ? class$javax$oss$OssIllegalArgumentException
                                    : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                        } else {
                            // Any id not declared for this operation is surfaced as an
                            // UnexpectedException carrying that id.
                            throw new UnexpectedException(_id);
                        }
                    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                        // The ORB asked for the request to be sent again. Calling the method anew
                        // builds a fresh request and repeats the isLocal check.
                        return tryRemoveEntitiesByTemplate(entityValue, checkTemplate);
                    } finally {
                        // This runs on every exit, including the result, exception and retry
                        // paths, so the reply stream is always handed back. If _invoke failed
                        // before a reply arrived, $in is still null here.
                        _releaseReply($in);
                    }
                } catch (SystemException $ex) {
                    // CORBA system exceptions become the RemoteException form the RMI interface
                    // declares.
                    throw Util.mapSystemException($ex);
                }
            } else {
                // A null result means the servant cannot be called directly for this operation.
                ServantObject so = _servant_preinvoke("tryRemoveEntitiesByTemplate", class$javax$oss$inventory$JVTInventorySession != null
                        ? class$javax$oss$inventory$JVTInventorySession
                        : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));

                if (so == null) {
                    // Falls back by calling the method again from the top rather than using the
                    // servant.
                    return tryRemoveEntitiesByTemplate(entityValue, checkTemplate);
                } else {
                    try {
                        // The argument is copied so the servant never shares mutable state with
                        // the caller. This keeps the same by-value behaviour as the remote path.
                        EntityValue $arg0 = (EntityValue) Util.copyObject(entityValue, _orb());
                        EntityKeyResultIterator $result = ((JVTInventorySession) so.servant).tryRemoveEntitiesByTemplate($arg0, checkTemplate);
                        // The result is copied back for the same reason, so the caller cannot
                        // alter the servant's object.
                        $result = (EntityKeyResultIterator) Util.copyObject($result, _orb());
                        return $result;
                    } catch (java.lang.Throwable e1) {
                        Throwable $ex = e1;
                        // The exception is copied too, so its fields are not shared with the
                        // servant.
                        $ex = (Throwable) Util.copyObject($ex, _orb());

                        // Only the declared exceptions are rethrown as they are. Everything else
                        // goes through Util.wrapException.
                        if ($ex instanceof javax.oss.OssUnsupportedOperationException) {
                            throw (javax.oss.OssUnsupportedOperationException) $ex;
                        } else if ($ex instanceof javax.oss.OssIllegalArgumentException) {
                            throw (javax.oss.OssIllegalArgumentException) $ex;
                        }

                        throw Util.wrapException($ex);
                    } finally {
                        // Every successful _servant_preinvoke must be paired with this call,
                        // whether the servant returned or threw.
                        _servant_postinvoke(so);
                    }
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public EntityKeyResultIterator tryRemoveEntitiesByTemplates(EntityValue[] entityValues, boolean checkTemplate) throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, RemoteException {
        try {
            if (!Util.isLocal(this)) {
                try {
                    org.omg.CORBA_2_3.portable.InputStream $in = null;

                    try {
                        org.omg.CORBA_2_3.portable.OutputStream $out = (org.omg.CORBA_2_3.portable.OutputStream) _request("tryRemoveEntitiesByTemplates", true);
                        // The array is written with its array class as the expected type.
                        // "[Ljavax.oss.cbe.EntityValue;" is the JVM name for EntityValue[].
                        $out.write_value(cast_array(entityValues), array$Ljavax$oss$cbe$EntityValue != null ? array$Ljavax$oss$cbe$EntityValue
                                : (array$Ljavax$oss$cbe$EntityValue = class$("[Ljavax.oss.cbe.EntityValue;")));
                        $out.write_boolean(checkTemplate);
                        $in = (org.omg.CORBA_2_3.portable.InputStream) _invoke($out);
                        EntityKeyResultIterator $result = ((EntityKeyResultIterator) ($in.read_abstract_interface()));
                        return $result;
                    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                        $in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream();
                        String _id = $in.read_string();

                        if (_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
                            throw (javax.oss.OssUnsupportedOperationException) $in.read_value(class$javax$oss$OssUnsupportedOperationException != null
                                    ? class$javax$oss$OssUnsupportedOperationException
                                    : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                        } else if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                            throw (javax.oss.OssIllegalArgumentException) $in.read_value(class$javax$oss$OssIllegalArgumentException != null
                                    ? class$javax$oss$OssIllegalArgumentException
                                    : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                        } else {
                            throw new UnexpectedException(_id);
                        }
                    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                        return tryRemoveEntitiesByTemplates(entityValues, checkTemplate);
                    } finally {
                        _releaseReply($in);
                    }
                } catch (SystemException $ex) {
                    throw Util.mapSystemException($ex);
                }
            } else {
                // Same local path as the single-template method, keyed by this operation's name.
                ServantObject so = _servant_preinvoke("tryRemoveEntitiesByTemplates", class$javax$oss$inventory$JVTInventorySession != null
                        ? class$javax$oss$inventory$JVTInventorySession
                        : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));

                if (so == null) {
                    return tryRemoveEntitiesByTemplates(entityValues, checkTemplate);
                } else {
                    try {
                        // The whole array is copied, not just the reference. Servant changes to
                        // elements therefore never reach the caller's array.
                        EntityValue[] $arg0 = (EntityValue[]) Util.copyObject(entityValues, _orb());
                        EntityKeyResultIterator $result = ((JVTInventorySession) so.servant).tryRemoveEntitiesByTemplates($arg0, checkTemplate);
                        $result = (EntityKeyResultIterator) Util.copyObject($result, _orb());
                        return $result;
                    } catch (java.lang.Throwable e1) {
                        Throwable $ex = e1;
                        $ex = (Throwable) Util.copyObject($ex, _orb());

                        if ($ex instanceof javax.oss.OssUnsupportedOperationException) {
                            throw (javax.oss.OssUnsupportedOperationException) $ex;
                        } else if ($ex instanceof javax.oss.OssIllegalArgumentException) {
                            throw (javax.oss.OssIllegalArgumentException) $ex;
                        }

                        throw Util.wrapException($ex);
                    } finally {
                        _servant_postinvoke(so);
                    }
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public EntitySpecificationKeyResult[] tryRemoveEntitySpecificationsByKeys(EntitySpecificationKey[] entitySpecificationKeys) throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, RemoteException {
        try {
            if (!Util.isLocal(this)) {
                try {
                    org.omg.CORBA_2_3.portable.InputStream $in = null;

                    try {
                        org.omg.CORBA_2_3.portable.OutputStream $out = (org.omg.CORBA_2_3.portable.OutputStream) _request("tryRemoveEntitySpecificationsByKeys", true);
                        // This is the only argument, so nothing else is written after it.
                        $out.write_value(cast_array(entitySpecificationKeys), array$Ljavax$oss$cbe$EntitySpecificationKey != null
                                ? array$Ljavax$oss$cbe$EntitySpecificationKey
                                : (array$Ljavax$oss$cbe$EntitySpecificationKey = class$("[Ljavax.oss.cbe.EntitySpecificationKey;")));
                        $in = (org.omg.CORBA_2_3.portable.InputStream) _invoke($out);
                        // Unlike the iterator methods, the result here is a plain value array read
                        // with read_value. It is not an abstract interface.
                        EntitySpecificationKeyResult[] $result = ((EntitySpecificationKeyResult[]) $in.read_value(array$Ljavax$oss$cbe$EntitySpecificationKeyResult != null
                                ? array$Ljavax$oss$cbe$EntitySpecificationKeyResult
                                : (array$Ljavax$oss$cbe$EntitySpecificationKeyResult = class$("[Ljavax.oss.cbe.EntitySpecificationKeyResult;"))));
                        return $result;
                    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                        $in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream();
                        String _id = $in.read_string();

                        if (_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
                            throw (javax.oss.OssUnsupportedOperationException) $in.read_value(class$javax$oss$OssUnsupportedOperationException != null
                                    ? class$javax$oss$OssUnsupportedOperationException
                                    : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                        } else if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                            throw (javax.oss.OssIllegalArgumentException) $in.read_value(class$javax$oss$OssIllegalArgumentException != null
                                    ? class$javax$oss$OssIllegalArgumentException
                                    : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                        } else {
                            throw new UnexpectedException(_id);
                        }
                    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                        return tryRemoveEntitySpecificationsByKeys(entitySpecificationKeys);
                    } finally {
                        _releaseReply($in);
                    }
                } catch (SystemException $ex) {
                    throw Util.mapSystemException($ex);
                }
            } else {
                ServantObject so = _servant_preinvoke("tryRemoveEntitySpecificationsByKeys", class$javax$oss$inventory$JVTInventorySession != null
                        ? class$javax$oss$inventory$JVTInventorySession
                        : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));

                if (so == null) {
                    return tryRemoveEntitySpecificationsByKeys(entitySpecificationKeys);
                } else {
                    try {
                        // The keys are copied for the same by-value reason as in the other local
                        // paths.
                        EntitySpecificationKey[] $arg0 = (EntitySpecificationKey[]) Util.copyObject(entitySpecificationKeys, _orb());
                        EntitySpecificationKeyResult[] $result = ((JVTInventorySession) so.servant).tryRemoveEntitySpecificationsByKeys($arg0);
                        // The result array is copied back before it is returned.
                        $result = (EntitySpecificationKeyResult[]) Util.copyObject($result, _orb());
                        return $result;
                    } catch (java.lang.Throwable e1) {
                        Throwable $ex = e1;
                        $ex = (Throwable) Util.copyObject($ex, _orb());

                        if ($ex instanceof javax.oss.OssUnsupportedOperationException) {
                            throw (javax.oss.OssUnsupportedOperationException) $ex;
                        } else if ($ex instanceof javax.oss.OssIllegalArgumentException) {
                            throw (javax.oss.OssIllegalArgumentException) $ex;
                        }

                        throw Util.wrapException($ex);
                    } finally {
                        _servant_postinvoke(so);
                    }
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

}
