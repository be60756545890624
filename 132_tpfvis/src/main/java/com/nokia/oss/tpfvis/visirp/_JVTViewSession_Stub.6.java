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
 * RMI-IIOP client stub for {@link JVTViewSession}.
 */
public class _JVTViewSession_Stub extends Stub implements JVTViewSession
{
    /**
     * These Class fields are looked up on first use and then reused. They start null, and each use
     * site fills its field when it finds it empty.
     */
    static Class array$Ljava$lang$String;
    static Class class$com$nokia$oss$tpfvis$visirp$JVTViewSession;
    static Class class$javax$oss$OssIllegalArgumentException;
    static Class class$com$nokia$oss$tpfvis$visirp$ViewItemValue;
    static Class class$com$nokia$oss$tpfvis$visirp$ViewItemValueIterator;
    static Class class$javax$ejb$ObjectNotFoundException;
    static Class array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey;
    static Class array$Lcom$nokia$oss$tpfvis$visirp$ViewItemValue;

    /**
     * Reads the viewItemTypes attribute, remotely or through a co-located servant.
     */
    public String[] getViewItemTypes() throws java.rmi.RemoteException {
        try {
        while (true) {
            if (!Util.isLocal(this)) {
            InputStream in = null;
            try { 
                // The attribute is read through its IDL getter operation name. The true flag makes
                // the call expect a reply.
                OutputStream 	out = (OutputStream)_request("_get_viewItemTypes", true);
                in = (InputStream)_invoke(out);
                			String[] $result = (java.lang.String[])
                    in.read_value( (array$Ljava$lang$String!=null) ? array$Ljava$lang$String :
                    (array$Ljava$lang$String = class$("[Ljava.lang.String;"))
                            );

                    return $result;
            } catch(ApplicationException $ex) {
                in = (InputStream) $ex.getInputStream();
                // An application exception reply starts with the repository ID. Any ID not handled
                // here becomes an UnexpectedException carrying that ID.
                String $_id = in.read_string();
                throw new UnexpectedException($_id);
            } catch (RemarshalException ex) {
                // The ORB asked for the request to be sent again. Looping rebuilds the request
                // from scratch, so every argument is written again.
                continue;
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            } finally {
                // The reply stream is released on every exit, including retries. This holds even
                // when in is still null because no reply arrived.
                _releaseReply(in);
            }
        } else {
            com.nokia.oss.tpfvis.visirp.JVTViewSession $servant = null;
            ServantObject $so = _servant_preinvoke("_get_viewItemTypes", (class$com$nokia$oss$tpfvis$visirp$JVTViewSession!=null) ? class$com$nokia$oss$tpfvis$visirp$JVTViewSession :
            (class$com$nokia$oss$tpfvis$visirp$JVTViewSession = class$("com.nokia.oss.tpfvis.visirp.JVTViewSession"))
                    );
            if ($so == null) {
                // A null servant object means the local call cannot go ahead. The loop retries,
                // and Util.isLocal is checked again, so the remote path may be taken.
                continue;
            }
            try {
                $servant = (com.nokia.oss.tpfvis.visirp.JVTViewSession) $so.servant;

                				String[] $result = $servant.getViewItemTypes();
                // The result is copied so the caller and the servant never share a mutable array.
                return (String[]) 
                Util.copyObject($result, _orb());
            } catch(Throwable $ex) {
                // An undeclared failure is copied first, so the caller gets no object shared with
                // the servant. It is then passed to Util.wrapException for rethrowing.
                Throwable $exCopy = (Throwable)
                Util.copyObject($ex, _orb());
                throw Util.wrapException($exCopy);
            } finally {
                // Every servant_preinvoke that returned a servant object is paired with this
                // postinvoke, whatever the outcome.
                _servant_postinvoke($so);
            }
        }
            }
        } catch (Throwable undeclared$) {
            // Every throwable that escapes the loop, declared or not, is passed through rethrow$.
            throw rethrow$(undeclared$);
        }
        }

    /**
     * Invokes getViewItemsByKeys, remotely or through a co-located servant.
     */
    public com.nokia.oss.tpfvis.visirp.ViewItemValue[] getViewItemsByKeys(com.nokia.oss.tpfvis.visirp.ViewItemKey[] keys, java.lang.String[] strings) throws javax.oss.OssIllegalArgumentException,java.rmi.RemoteException {
        try {
        while (true) {
            if (!Util.isLocal(this)) {
            InputStream in = null;
            try { 
                OutputStream 	out = (OutputStream)_request("getViewItemsByKeys", true);
out.write_value( cast_array(keys), (array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey!=null) ? array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey :
(array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey = class$("[Lcom.nokia.oss.tpfvis.visirp.ViewItemKey;"))
        );
out.write_value( cast_array(strings), (array$Ljava$lang$String!=null) ? array$Ljava$lang$String :
(array$Ljava$lang$String = class$("[Ljava.lang.String;"))
        );
                in = (InputStream)_invoke(out);
                			com.nokia.oss.tpfvis.visirp.ViewItemValue[] $result = (com.nokia.oss.tpfvis.visirp.ViewItemValue[])
                    in.read_value( (array$Lcom$nokia$oss$tpfvis$visirp$ViewItemValue!=null) ? array$Lcom$nokia$oss$tpfvis$visirp$ViewItemValue :
                    (array$Lcom$nokia$oss$tpfvis$visirp$ViewItemValue = class$("[Lcom.nokia.oss.tpfvis.visirp.ViewItemValue;"))
                            );

                    return $result;
            } catch(ApplicationException $ex) {
                in = (InputStream) $ex.getInputStream();
                String $_id = in.read_string();
                // The ID must match exactly what the server writes for this exception. Only then
                // is the exception body read from the same stream.
                if ($_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                    throw (javax.oss.OssIllegalArgumentException)in.read_value( (class$javax$oss$OssIllegalArgumentException!=null) ? class$javax$oss$OssIllegalArgumentException :
                    (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException"))
                            );
                else
                    throw new UnexpectedException($_id);
            } catch (RemarshalException ex) {
                // A remarshal request restarts the loop, which writes both arguments into a fresh
                // request.
                continue;
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            } finally {
                _releaseReply(in);
            }
        } else {
            com.nokia.oss.tpfvis.visirp.JVTViewSession $servant = null;
            ServantObject $so = _servant_preinvoke("getViewItemsByKeys", (class$com$nokia$oss$tpfvis$visirp$JVTViewSession!=null) ? class$com$nokia$oss$tpfvis$visirp$JVTViewSession :
            (class$com$nokia$oss$tpfvis$visirp$JVTViewSession = class$("com.nokia.oss.tpfvis.visirp.JVTViewSession"))
                    );
            if ($so == null) {
                // With no usable servant the loop retries, possibly going remote this time.
                continue;
            }
            try {
                $servant = (com.nokia.oss.tpfvis.visirp.JVTViewSession) $so.servant;

                // Both arguments are copied in one call, so any object they share stays shared in
                // the copies, as it would over the wire. The servant then cannot change objects
                // the caller still holds.
                Object copies[] = Util.copyObjects(new Object[] {keys,strings}, _orb());
                keys = (com.nokia.oss.tpfvis.visirp.ViewItemKey[])copies[0];
                strings = (java.lang.String[])copies[1];

                				com.nokia.oss.tpfvis.visirp.ViewItemValue[] $result = $servant.getViewItemsByKeys(keys, strings);
                return (com.nokia.oss.tpfvis.visirp.ViewItemValue[]) 
                Util.copyObject($result, _orb());
            } catch(javax.oss.OssIllegalArgumentException $ex) {
                // Declared exceptions are rethrown as copies without wrapping. This catch must
                // stay before the Throwable catch, or they would be wrapped.
                throw (javax.oss.OssIllegalArgumentException)
                Util.copyObject($ex, _orb());
            } catch(Throwable $ex) {
                Throwable $exCopy = (Throwable)
                Util.copyObject($ex, _orb());
                throw Util.wrapException($exCopy);
            } finally {
                _servant_postinvoke($so);
            }
        }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
        }

    /**
     * Invokes getViewItemsByTemplate, remotely or through a co-located servant.
     */
    public com.nokia.oss.tpfvis.visirp.ViewItemValueIterator getViewItemsByTemplate(com.nokia.oss.tpfvis.visirp.ViewItemValue value, java.lang.String[] strings) throws javax.oss.OssIllegalArgumentException,javax.ejb.ObjectNotFoundException,java.rmi.RemoteException {
        try {
        while (true) {
            if (!Util.isLocal(this)) {
            InputStream in = null;
            try { 
                OutputStream 	out = (OutputStream)_request("getViewItemsByTemplate", true);
out.write_value(value, (class$com$nokia$oss$tpfvis$visirp$ViewItemValue!=null) ? class$com$nokia$oss$tpfvis$visirp$ViewItemValue :
(class$com$nokia$oss$tpfvis$visirp$ViewItemValue = class$("com.nokia.oss.tpfvis.visirp.ViewItemValue"))
        );
out.write_value( cast_array(strings), (array$Ljava$lang$String!=null) ? array$Ljava$lang$String :
(array$Ljava$lang$String = class$("[Ljava.lang.String;"))
        );
                in = (InputStream)_invoke(out);
                			// The iterator comes back as an abstract interface, so it may arrive
                			// as either an object reference or a value.
                			com.nokia.oss.tpfvis.visirp.ViewItemValueIterator $result = (com.nokia.oss.tpfvis.visirp.ViewItemValueIterator)
                    in.read_abstract_interface( (class$com$nokia$oss$tpfvis$visirp$ViewItemValueIterator!=null) ? class$com$nokia$oss$tpfvis$visirp$ViewItemValueIterator :
                    (class$com$nokia$oss$tpfvis$visirp$ViewItemValueIterator = class$("com.nokia.oss.tpfvis.visirp.ViewItemValueIterator"))
                            );

                    return $result;
            } catch(ApplicationException $ex) {
                in = (InputStream) $ex.getInputStream();
                String $_id = in.read_string();
                if ($_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                    throw (javax.oss.OssIllegalArgumentException)in.read_value( (class$javax$oss$OssIllegalArgumentException!=null) ? class$javax$oss$OssIllegalArgumentException :
                    (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException"))
                            );
                else if ($_id.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0"))
                    throw (javax.ejb.ObjectNotFoundException)in.read_value( (class$javax$ejb$ObjectNotFoundException!=null) ? class$javax$ejb$ObjectNotFoundException :
                    (class$javax$ejb$ObjectNotFoundException = class$("javax.ejb.ObjectNotFoundException"))
                            );
                else
                    throw new UnexpectedException($_id);
            } catch (RemarshalException ex) {
                // A remarshal request restarts the loop, which writes both arguments into a fresh
                // request.
                continue;
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            } finally {
                _releaseReply(in);
            }
        } else {
            com.nokia.oss.tpfvis.visirp.JVTViewSession $servant = null;
            ServantObject $so = _servant_preinvoke("getViewItemsByTemplate", (class$com$nokia$oss$tpfvis$visirp$JVTViewSession!=null) ? class$com$nokia$oss$tpfvis$visirp$JVTViewSession :
            (class$com$nokia$oss$tpfvis$visirp$JVTViewSession = class$("com.nokia.oss.tpfvis.visirp.JVTViewSession"))
                    );
            if ($so == null) {
                // With no usable servant the loop retries, possibly going remote this time.
                continue;
            }
            try {
                $servant = (com.nokia.oss.tpfvis.visirp.JVTViewSession) $so.servant;

                // Both arguments are copied together so that aliasing between them is kept, and
                // the servant never touches the caller's instances.
                Object copies[] = Util.copyObjects(new Object[] {value,strings}, _orb());
                value = (com.nokia.oss.tpfvis.visirp.ViewItemValue)copies[0];
                strings = (java.lang.String[])copies[1];

                				com.nokia.oss.tpfvis.visirp.ViewItemValueIterator $result = $servant.getViewItemsByTemplate(value, strings);
                return (com.nokia.oss.tpfvis.visirp.ViewItemValueIterator) 
                Util.copyObject($result, _orb());
            } catch(javax.oss.OssIllegalArgumentException $ex) {
                // Declared exceptions must be caught before Throwable so they reach the caller
                // unwrapped.
                throw (javax.oss.OssIllegalArgumentException)
                Util.copyObject($ex, _orb());
            } catch(javax.ejb.ObjectNotFoundException $ex) {
                throw (javax.ejb.ObjectNotFoundException)
                Util.copyObject($ex, _orb());
            } catch(Throwable $ex) {
                Throwable $exCopy = (Throwable)
                Util.copyObject($ex, _orb());
                throw Util.wrapException($exCopy);
            } finally {
                _servant_postinvoke($so);
            }
        }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
        }

}
