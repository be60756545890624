package org.omg.stub.javax.oss.trouble;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.oss.OssIllegalArgumentException;
import javax.oss.cbe.trouble.TroubleTicketKey;
import javax.oss.cbe.trouble.TroubleTicketKeyResult;
import javax.oss.cbe.trouble.TroubleTicketKeyResultIterator;
import javax.oss.cbe.trouble.TroubleTicketValue;
import javax.oss.trouble.JVTTroubleTicketSession;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Client-side RMI-IIOP stub for JVTTroubleTicketSession. Each method either marshals a request to
 * a remote servant or, when the servant shares this ORB, calls it directly with copied arguments
 * so callers still see pass-by-value behaviour.
 */
public class _JVTTroubleTicketSession_Stub extends Stub
    implements JVTTroubleTicketSession
{
    /**
     * Closes the tickets named by the keys and returns one result per key. The declared
     * OssIllegalArgumentException is the only application exception passed through as its own
     * type.
     */
    public TroubleTicketKeyResult[] tryCloseTroubleTicketsByKeys(TroubleTicketKey[] param0, String param1) throws OssIllegalArgumentException, RemoteException {
        TroubleTicketKeyResult[] __ret = null;

        // The remote path runs when the target is not in this process. The local path below
        // repeats the same contract without marshalling.
        if (!Util.isLocal(this))
            try
            {
                InputStream in = null;
                OutputStream out = null;
                try
                {
                    // The second argument asks for a reply. The method returns a result, so this
                    // call cannot be one-way.
                    out = (OutputStream) this._request("tryCloseTroubleTicketsByKeys", true);
                    // Arguments must be written in the same order the server reads them.
                    out.write_value(cast_array(param0), ((array$Ljavax$oss$cbe$trouble$TroubleTicketKey != null) ? array$Ljavax$oss$cbe$trouble$TroubleTicketKey : (array$Ljavax$oss$cbe$trouble$TroubleTicketKey = class$("[Ljavax.oss.cbe.trouble.TroubleTicketKey;"))));
                    out.write_value(param1, ((class$java$lang$String != null) ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))));
                    in = (InputStream) this._invoke(out);
                    __ret = (TroubleTicketKeyResult[]) in.read_value(((array$Ljavax$oss$cbe$trouble$TroubleTicketKeyResult != null) ? array$Ljavax$oss$cbe$trouble$TroubleTicketKeyResult : (array$Ljavax$oss$cbe$trouble$TroubleTicketKeyResult = class$("[Ljavax.oss.cbe.trouble.TroubleTicketKeyResult;"))));
                }
                catch(ApplicationException ex)
                {
                    in = (InputStream) ex.getInputStream();

                    // The exception's repository ID comes first in the reply body, ahead of the
                    // exception value itself.
                    String __id = in.read_string();

                    if (__id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (OssIllegalArgumentException) in.read_value(((class$javax$oss$OssIllegalArgumentException != null) ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException"))));

                    // Any repository ID other than the declared exception cannot be mapped to a
                    // Java type here, so only the ID is reported.
                    throw new UnexpectedException(__id);
                }
                catch(RemarshalException ex)
                {
                    // The ORB asks for the request to be sent again, for example after a location
                    // forward. The whole call is repeated from the start.
                    return tryCloseTroubleTicketsByKeys(param0, param1);
                }
                finally
                {
                    // This runs on every exit, including when in is still null because the request
                    // failed before a reply arrived.
                    this._releaseReply(in);
                }

                return __ret;
            }
            catch(SystemException ex)
            {
                // CORBA system exceptions are converted to RemoteException subtypes, so callers
                // only see the declared throws.
                throw Util.mapSystemException(ex);
            }

        ServantObject so = _servant_preinvoke("tryCloseTroubleTicketsByKeys", ((class$javax$oss$trouble$JVTTroubleTicketSession != null) ? class$javax$oss$trouble$JVTTroubleTicketSession : (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession"))));
        // A null servant means the local call cannot be made now. Calling again re-checks isLocal
        // and may take the remote path.
        if (so == null)
            return tryCloseTroubleTicketsByKeys(param0, param1);

        try
        {
            // Both arguments are copied in one call, so objects shared between them stay shared in
            // the copies.
            Object[] __args = Util.copyObjects(new Object[]{ param0, param1 }, _orb());
            TroubleTicketKey[] for0 = (TroubleTicketKey[]) __args[0];
            String for1 = (String) __args[1];

            TroubleTicketKeyResult[] __result = ((JVTTroubleTicketSession)so.servant).tryCloseTroubleTicketsByKeys(for0, for1);

            // The result is copied so the caller cannot change objects the servant still holds.
            TroubleTicketKeyResult[] __result_copy =
                (TroubleTicketKeyResult[])Util.copyObject(__result, _orb());

            return __result_copy;
        }
        catch(Throwable ex)
        {
            // The exception is copied as well, so it is not shared with the servant either.
            Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());

            if (exCopy instanceof OssIllegalArgumentException)
                throw (OssIllegalArgumentException)exCopy;

            // Any other throwable, including unchecked ones, is wrapped for the caller instead of
            // being rethrown as is.
            throw Util.wrapException(exCopy);
        }
        finally
        {
            // This must pair with the preinvoke call on every exit, whether the call returned or
            // threw.
            _servant_postinvoke(so);
        }

    }

    /**
     * Same flow as tryCloseTroubleTicketsByKeys, but with a single template, a boolean flag, and
     * an iterator as the result.
     */
    public TroubleTicketKeyResultIterator tryCloseTroubleTicketsByTemplate(TroubleTicketValue param0, String param1, boolean param2) throws OssIllegalArgumentException, RemoteException {
        TroubleTicketKeyResultIterator __ret = null;

        if (!Util.isLocal(this))
            try
            {
                InputStream in = null;
                OutputStream out = null;
                try
                {
                    out = (OutputStream) this._request("tryCloseTroubleTicketsByTemplate", true);
                    out.write_value(param0, ((class$javax$oss$cbe$trouble$TroubleTicketValue != null) ? class$javax$oss$cbe$trouble$TroubleTicketValue : (class$javax$oss$cbe$trouble$TroubleTicketValue = class$("javax.oss.cbe.trouble.TroubleTicketValue"))));
                    out.write_value(param1, ((class$java$lang$String != null) ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))));
                    // The boolean goes on the wire directly after the string. Its position must
                    // match the server side.
                    out.write_boolean(param2);
                    in = (InputStream) this._invoke(out);
                    // The iterator comes back as an abstract interface, which may arrive either as
                    // an object reference or as a value.
                    __ret = (TroubleTicketKeyResultIterator) in.read_abstract_interface();
                }
                catch(ApplicationException ex)
                {
                    in = (InputStream) ex.getInputStream();

                    String __id = in.read_string();

                    if (__id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (OssIllegalArgumentException) in.read_value(((class$javax$oss$OssIllegalArgumentException != null) ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException"))));

                    throw new UnexpectedException(__id);
                }
                catch(RemarshalException ex)
                {
                    return tryCloseTroubleTicketsByTemplate(param0, param1, param2);
                }
                finally
                {
                    this._releaseReply(in);
                }

                return __ret;
            }
            catch(SystemException ex)
            {
                throw Util.mapSystemException(ex);
            }

        ServantObject so = _servant_preinvoke("tryCloseTroubleTicketsByTemplate", ((class$javax$oss$trouble$JVTTroubleTicketSession != null) ? class$javax$oss$trouble$JVTTroubleTicketSession : (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession"))));
        if (so == null)
            return tryCloseTroubleTicketsByTemplate(param0, param1, param2);

        try
        {
            // Only the object arguments are copied. The primitive boolean is passed straight
            // through to the servant.
            Object[] __args = Util.copyObjects(new Object[]{ param0, param1 }, _orb());
            TroubleTicketValue for0 = (TroubleTicketValue) __args[0];
            String for1 = (String) __args[1];

            TroubleTicketKeyResultIterator __result = ((JVTTroubleTicketSession)so.servant).tryCloseTroubleTicketsByTemplate(for0, for1, param2);

            TroubleTicketKeyResultIterator __result_copy =
                (TroubleTicketKeyResultIterator)Util.copyObject(__result, _orb());

            return __result_copy;
        }
        catch(Throwable ex)
        {
            Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());

            if (exCopy instanceof OssIllegalArgumentException)
                throw (OssIllegalArgumentException)exCopy;

            throw Util.wrapException(exCopy);
        }
        finally
        {
            _servant_postinvoke(so);
        }

    }

    /**
     * Same flow as tryCloseTroubleTicketsByTemplate, but taking an array of templates.
     */
    public TroubleTicketKeyResultIterator tryCloseTroubleTicketsByTemplates(TroubleTicketValue[] param0, String param1, boolean param2) throws OssIllegalArgumentException, RemoteException {
        TroubleTicketKeyResultIterator __ret = null;

        if (!Util.isLocal(this))
            try
            {
                InputStream in = null;
                OutputStream out = null;
                try
                {
                    out = (OutputStream) this._request("tryCloseTroubleTicketsByTemplates", true);
                    out.write_value(cast_array(param0), ((array$Ljavax$oss$cbe$trouble$TroubleTicketValue != null) ? array$Ljavax$oss$cbe$trouble$TroubleTicketValue : (array$Ljavax$oss$cbe$trouble$TroubleTicketValue = class$("[Ljavax.oss.cbe.trouble.TroubleTicketValue;"))));
                    out.write_value(param1, ((class$java$lang$String != null) ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))));
                    out.write_boolean(param2);
                    in = (InputStream) this._invoke(out);
                    __ret = (TroubleTicketKeyResultIterator) in.read_abstract_interface();
                }
                catch(ApplicationException ex)
                {
                    in = (InputStream) ex.getInputStream();

                    String __id = in.read_string();

                    if (__id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (OssIllegalArgumentException) in.read_value(((class$javax$oss$OssIllegalArgumentException != null) ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException"))));

                    throw new UnexpectedException(__id);
                }
                catch(RemarshalException ex)
                {
                    return tryCloseTroubleTicketsByTemplates(param0, param1, param2);
                }
                finally
                {
                    this._releaseReply(in);
                }

                return __ret;
            }
            catch(SystemException ex)
            {
                throw Util.mapSystemException(ex);
            }

        ServantObject so = _servant_preinvoke("tryCloseTroubleTicketsByTemplates", ((class$javax$oss$trouble$JVTTroubleTicketSession != null) ? class$javax$oss$trouble$JVTTroubleTicketSession : (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession"))));
        if (so == null)
            return tryCloseTroubleTicketsByTemplates(param0, param1, param2);

        try
        {
            Object[] __args = Util.copyObjects(new Object[]{ param0, param1 }, _orb());
            TroubleTicketValue[] for0 = (TroubleTicketValue[]) __args[0];
            String for1 = (String) __args[1];

            TroubleTicketKeyResultIterator __result = ((JVTTroubleTicketSession)so.servant).tryCloseTroubleTicketsByTemplates(for0, for1, param2);

            TroubleTicketKeyResultIterator __result_copy =
                (TroubleTicketKeyResultIterator)Util.copyObject(__result, _orb());

            return __result_copy;
        }
        catch(Throwable ex)
        {
            Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());

            if (exCopy instanceof OssIllegalArgumentException)
                throw (OssIllegalArgumentException)exCopy;

            throw Util.wrapException(exCopy);
        }
        finally
        {
            _servant_postinvoke(so);
        }

    }

    /**
     * These fields cache Class objects and are filled on first use. Null means not yet loaded. Two
     * threads racing here only load the same class twice.
     */
    static Class class$javax$oss$trouble$JVTTroubleTicketSession;
    static Class class$java$lang$String;
    static Class class$javax$oss$OssIllegalArgumentException;
    static Class class$javax$oss$cbe$trouble$TroubleTicketValue;
    static Class array$Ljavax$oss$cbe$trouble$TroubleTicketValue;
    static Class array$Ljavax$oss$cbe$trouble$TroubleTicketKey;
    static Class array$Ljavax$oss$cbe$trouble$TroubleTicketKeyResult;
}
