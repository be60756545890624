package com.nokia.oss.tpfvis.visirp;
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
 * Client stub for JVTViewMigrationSession. Each method loops until it returns or throws. Calls go
 * over IIOP when the target is remote, or straight to a servant in the same ORB when Util.isLocal
 * says so.
 */
public class _JVTViewMigrationSession_Stub
    extends Stub
    implements JVTViewMigrationSession
{
    /**
     * Class objects for marshalling are cached in these fields. Each one is null until its first
     * use, when the conditional expression at that call site fills it in.
     */
    static Class array$Ljava$lang$String;
    static Class class$com$nokia$oss$tpfvis$visirp$JVTViewSession;
    static Class class$javax$oss$OssIllegalArgumentException;
    static Class class$com$nokia$oss$tpfvis$visirp$ViewItemValue;
    static Class class$com$nokia$oss$tpfvis$visirp$ViewItemValueIterator;
    static Class class$javax$ejb$ObjectNotFoundException;
    static Class array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey;
    static Class array$Lcom$nokia$oss$tpfvis$visirp$ViewItemValue;

    
    public String[] getViewItemTypes()
        throws java.rmi.RemoteException
    {
        try {
            // The loop exists only for retries. A RemarshalException or a null ServantObject sends
            // control back here, and isLocal is checked again on each pass.
            while (true) {
                if(!Util.isLocal(this)) {
                    InputStream $in = null;
                    String[] $result;
                    try {
                        try {
                            // A Java getter maps to an IDL attribute read, so the operation name
                            // is "_get_viewItemTypes". The method takes no arguments, so the
                            // request goes out without writing anything. The true flag asks for a
                            // reply.
                            $in = (InputStream) _invoke(_request("_get_viewItemTypes",
                                                                 true));
                            $result = (String[]) $in.read_value(array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                            return $result;
                        } catch (ApplicationException $ex) {
                            $in = (InputStream) $ex.getInputStream();
                            // The repository ID comes first in the exception body and has to be
                            // read before any value. No exception is declared here, so every ID
                            // ends up as UnexpectedException.
                            String _id = $in.read_string();
                            throw new UnexpectedException(_id);
                        } catch (RemarshalException $rm) {
                            continue;
                        }
                    } catch (SystemException ex) {
                        // CORBA system exceptions reach the caller as RemoteException subclasses.
                        throw Util.mapSystemException(ex);
                    } finally {
                        // Runs on every path. $in is still null if _invoke threw before returning
                        // a reply.
                        _releaseReply($in);
                    }
                } // end of if (!Util.isLocal(this))
                else {
                    ServantObject so =
                        _servant_preinvoke("_get_viewItemTypes", class$com$nokia$oss$tpfvis$visirp$JVTViewSession != null ? class$com$nokia$oss$tpfvis$visirp$JVTViewSession : (class$com$nokia$oss$tpfvis$visirp$JVTViewSession = class$("com.nokia.oss.tpfvis.visirp.JVTViewSession")));
                    // A null ServantObject means no local servant of JVTViewSession type can serve
                    // this call, so the loop retries, possibly over the remote path.
                    if(so == null)
                        continue;
                    try { // for _servant_postinvoke
                        try { // for normal exceptions
                            String[] $result =
                                ((JVTViewSession) so.servant).getViewItemTypes();
                            // The result is copied so the caller never shares mutable state with
                            // the servant. This keeps pass-by-value semantics the same as in the
                            // remote case.
                            return (String[]) Util.copyObject($result, _orb());
                        } catch(Throwable ex) {
                            // Exceptions are copied for the same reason. Util.wrapException turns
                            // checked ones into RemoteException.
                            throw Util.wrapException((Throwable)
                                                     Util.copyObject(ex, _orb()));
                        }
                    } // end of try for normal exceptions
                    finally { // for _servant_postinvoke
                        // Every successful _servant_preinvoke has to be matched by this call,
                        // including when the servant throws.
                        _servant_postinvoke(so);
                    }
                } // end of else
            } // end of while (true)
        } catch (Throwable undeclared$) {
            // Every throwable from both paths passes through rethrow$ before it leaves the method.
            throw rethrow$(undeclared$);
        }
    }

    public ViewItemValue[] getViewItemsByKeys(ViewItemKey[] key,
                                                   String[] param)
        throws javax.oss.OssIllegalArgumentException,
        java.rmi.RemoteException
    {
        try {
            while (true) {
                if(!Util.isLocal(this)) {
                    InputStream $in = null;
                    ViewItemValue[] $result;
                    try {
                        try {
                            OutputStream $out =
                                (OutputStream) _request("getViewItemsByKeys",
                                                                               true);
                            // The write order, key then param, must match the order in which the
                            // receiving side reads the arguments.
                            $out.write_value(cast_array( key),
                                             array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey != null ? array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey : (array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey = class$("[Lcom.nokia.oss.tpfvis.visirp.ViewItemKey;")));
                            $out.write_value(cast_array( param),
                                             array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                            $in = (InputStream) _invoke($out);
                            $result = (ViewItemValue[]) $in.read_value(array$Lcom$nokia$oss$tpfvis$visirp$ViewItemValue != null ? array$Lcom$nokia$oss$tpfvis$visirp$ViewItemValue : (array$Lcom$nokia$oss$tpfvis$visirp$ViewItemValue = class$("[Lcom.nokia.oss.tpfvis.visirp.ViewItemValue;")));
                            return $result;
                        } catch (ApplicationException $ex) {
                            $in = (InputStream) $ex.getInputStream();
                            String _id = $in.read_string();
                            // The ID for each declared exception is matched here, and its body is
                            // then unmarshalled as that type. Any other ID becomes
                            // UnexpectedException.
                            if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                               throw (javax.oss.OssIllegalArgumentException)$in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                            else
                                throw new UnexpectedException(_id);
                        } catch (RemarshalException $rm) {
                            continue;
                        }
                    } catch (SystemException ex) {
                        throw Util.mapSystemException(ex);
                    } finally {
                        _releaseReply($in);
                    }
                } // end of if (!Util.isLocal(this))
                else {
                    ServantObject so =
                        _servant_preinvoke("getViewItemsByKeys", class$com$nokia$oss$tpfvis$visirp$JVTViewSession != null ? class$com$nokia$oss$tpfvis$visirp$JVTViewSession : (class$com$nokia$oss$tpfvis$visirp$JVTViewSession = class$("com.nokia.oss.tpfvis.visirp.JVTViewSession")));
                    if(so == null)
                        continue;
                    try { // for _servant_postinvoke
                        try { // for normal exceptions
                            Object[] $args =
                                Util.copyObjects(new Object[] { key, param }, _orb());
                            ViewItemKey[] key$ = (ViewItemKey[]) $args[0];
                            String[] param$ = (String[]) $args[1];
                            ViewItemValue[] $result =
                                ((JVTViewSession) so.servant).getViewItemsByKeys( key$, param$);
                            return (ViewItemValue[]) Util.copyObject($result, _orb());
                        } catch(Throwable ex) {
                            // The exception is copied before its type is tested. Declared types
                            // are rethrown unchanged, and anything else is wrapped.
                            ex = (Throwable) Util.copyObject(ex, _orb());
                            if (ex instanceof javax.oss.OssIllegalArgumentException)
                                throw (javax.oss.OssIllegalArgumentException)ex;
                            else
                                throw Util.wrapException(ex);
                        }
                    } // end of try for normal exceptions
                    finally { // for _servant_postinvoke
                        _servant_postinvoke(so);
                    }
                } // end of else
            } // end of while (true)
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public ViewItemValueIterator getViewItemsByTemplate(ViewItemValue value, String[] param)
        throws javax.oss.OssIllegalArgumentException,
	       javax.ejb.ObjectNotFoundException,
        java.rmi.RemoteException
    {
        try {
            while (true) {
                if(!Util.isLocal(this)) {
                    InputStream $in = null;
                    ViewItemValueIterator $result;
                    try {
                        try {
                            OutputStream $out =
                                (OutputStream) _request("getViewItemsByTemplate",
                                                                               true);
                            $out.write_value(value,
                                             class$com$nokia$oss$tpfvis$visirp$ViewItemValue != null ? class$com$nokia$oss$tpfvis$visirp$ViewItemValue : (class$com$nokia$oss$tpfvis$visirp$ViewItemValue = class$("com.nokia.oss.tpfvis.visirp.ViewItemValue")));
                            $out.write_value(cast_array( param),
                                             array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                            $in = (InputStream) _invoke($out);
                            // The iterator is read as an abstract interface, so the reply may
                            // carry either an object reference or a value.
                            $result =
                                (ViewItemValueIterator) $in.read_abstract_interface(class$com$nokia$oss$tpfvis$visirp$ViewItemValueIterator != null ? class$com$nokia$oss$tpfvis$visirp$ViewItemValueIterator : (class$com$nokia$oss$tpfvis$visirp$ViewItemValueIterator = class$("com.nokia.oss.tpfvis.visirp.ViewItemValueIterator")));
                            return $result;
                        } catch (ApplicationException $ex) {
                            $in = (InputStream) $ex.getInputStream();
                            String _id = $in.read_string();
                            if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                               throw (javax.oss.OssIllegalArgumentException)$in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                            // This runs only when the previous test failed, since that branch has
                            // already thrown. An ID matching neither type falls to
                            // UnexpectedException.
                            if (_id.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0"))
                               throw (javax.ejb.ObjectNotFoundException)$in.read_value(class$javax$ejb$ObjectNotFoundException != null ? class$javax$ejb$ObjectNotFoundException : (class$javax$ejb$ObjectNotFoundException = class$("javax.ejb.ObjectNotFoundException")));
                            else
                                throw new UnexpectedException(_id);
                        } catch (RemarshalException $rm) {
                            continue;
                        }
                    } catch (SystemException ex) {
                        throw Util.mapSystemException(ex);
                    } finally {
                        _releaseReply($in);
                    }
                } // end of if (!Util.isLocal(this))
                else {
                    ServantObject so =
                        _servant_preinvoke("getViewItemsByTemplate", class$com$nokia$oss$tpfvis$visirp$JVTViewSession != null ? class$com$nokia$oss$tpfvis$visirp$JVTViewSession : (class$com$nokia$oss$tpfvis$visirp$JVTViewSession = class$("com.nokia.oss.tpfvis.visirp.JVTViewSession")));
                    if(so == null)
                        continue;
                    try { // for _servant_postinvoke
                        try { // for normal exceptions
                            // Copied together for the same reason as in getViewItemsByKeys, so
                            // that sharing between value and param is kept.
                            Object[] $args =
                                Util.copyObjects(new Object[] { value, param }, _orb());
                            ViewItemValue value$ = (ViewItemValue) $args[0];
                            String[] param$ = (String[]) $args[1];
                            ViewItemValueIterator $result =
                                ((JVTViewSession) so.servant).getViewItemsByTemplate(value$, param$);
                            return (ViewItemValueIterator) Util.copyObject($result, _orb());
                        } catch(Throwable ex) {
                            ex = (Throwable) Util.copyObject(ex, _orb());
                            if (ex instanceof javax.oss.OssIllegalArgumentException)
                                throw (javax.oss.OssIllegalArgumentException)ex;
                            // This test is reached only when ex is not an
                            // OssIllegalArgumentException. Any other type is wrapped before it is
                            // thrown.
                            if (ex instanceof javax.ejb.ObjectNotFoundException)
                                throw (javax.ejb.ObjectNotFoundException)ex;
                            else
                                throw Util.wrapException(ex);
                        }
                    } // end of try for normal exceptions
                    finally { // for _servant_postinvoke
                        _servant_postinvoke(so);
                    }
                } // end of else
            } // end of while (true)
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

}
