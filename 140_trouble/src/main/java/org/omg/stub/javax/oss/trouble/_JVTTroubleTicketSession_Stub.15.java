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
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Client stub for JVTTroubleTicketSession. Every method follows one pattern: marshal the call and
 * send it when the target is remote, or call the servant in-process when it is co-located.
 */
public class _JVTTroubleTicketSession_Stub
    extends Stub
    implements JVTTroubleTicketSession
{
    /**
     * Class objects are resolved on first use by the conditional expressions below and cached in
     * these fields.
     */
    static Class class$javax$oss$trouble$JVTTroubleTicketSession;
    static Class class$java$lang$String;
    static Class class$javax$oss$OssIllegalArgumentException;
    static Class class$javax$oss$cbe$trouble$TroubleTicketValue;
    static Class array$Ljavax$oss$cbe$trouble$TroubleTicketValue;
    static Class array$Ljavax$oss$cbe$trouble$TroubleTicketKey;
    static Class array$Ljavax$oss$cbe$trouble$TroubleTicketKeyResult;

    public TroubleTicketKeyResult[] tryCancelTroubleTicketsByKeys(TroubleTicketKey[] param0, String param1) throws OssIllegalArgumentException, RemoteException {
      try {
        // Remote objects are marshalled over IIOP. Co-located objects are called directly on the
        // servant, with arguments and results copied.
        if (!Util.isLocal(this)) {
            try {
                InputStream _in_stream = null;

                // _in_stream stays null if the request fails before a reply arrives. The finally
                // block passes that null to _releaseReply.
                try {
                    OutputStream _out_stream = 
                        (OutputStream)((ObjectImpl) this)._request("tryCancelTroubleTicketsByKeys", true);

                    // Arguments must be written in the same order and with the same types the
                    // servant side reads them. Changing either breaks the wire format.
                    _out_stream.write_value(cast_array(param0), (array$Ljavax$oss$cbe$trouble$TroubleTicketKey != null) ? array$Ljavax$oss$cbe$trouble$TroubleTicketKey : (array$Ljavax$oss$cbe$trouble$TroubleTicketKey = class$("[Ljavax.oss.cbe.trouble.TroubleTicketKey;")));
                    _out_stream.write_value(param1, (class$java$lang$String != null) ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                    // A user exception from the servant comes back as an ApplicationException, not
                    // as a return value.
                    _in_stream = (InputStream)((ObjectImpl) this)._invoke(_out_stream);
                    return (TroubleTicketKeyResult[])_in_stream.read_value((array$Ljavax$oss$cbe$trouble$TroubleTicketKeyResult != null) ? array$Ljavax$oss$cbe$trouble$TroubleTicketKeyResult : (array$Ljavax$oss$cbe$trouble$TroubleTicketKeyResult = class$("[Ljavax.oss.cbe.trouble.TroubleTicketKeyResult;")));
                } catch(ApplicationException ex) {
                    // The exception stream is assigned to _in_stream so the finally block releases
                    // this reply as well.
                    _in_stream = (InputStream)ex.getInputStream();
                    String _id = _in_stream.read_string();

                    // The reply names the exception by repository id before its body. Only this id
                    // is declared; any other id becomes an UnexpectedException whose message is
                    // that id.
                    if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                        throw (OssIllegalArgumentException)_in_stream.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    } else {
                        throw new UnexpectedException(_id);
                    }
                } catch(RemarshalException _ex) {
                    // The ORB asks for the request to be sent again; the call restarts from the
                    // top, re-checking isLocal, with no limit on retries.
                    return tryCancelTroubleTicketsByKeys(param0, param1);
                } finally {
                    ((ObjectImpl) this)._releaseReply(_in_stream);
                }
            } catch(SystemException ex) {
              // ORB system exceptions are turned into RemoteException subtypes, which the
              // interface declares.
              throw Util.mapSystemException(ex);
            }
        } else {
            // Returns null when the servant cannot be called in-process. The fallback below then
            // re-enters the method and tries both paths again.
            ServantObject _so = ((ObjectImpl) this)._servant_preinvoke("tryCancelTroubleTicketsByKeys", (class$javax$oss$trouble$JVTTroubleTicketSession != null) ? class$javax$oss$trouble$JVTTroubleTicketSession : (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")));

            // Every successful _servant_preinvoke is paired with _servant_postinvoke in the
            // finally block below, even when the servant throws.
            if (_so != null) {
              try {
                Object[] _args = {param0, param1};
                // The arguments are copied together so that objects shared between them stay
                // shared, giving the servant copies the caller cannot see changed. This keeps the
                // same pass-by-value meaning as a remote call.
                _args = Util.copyObjects(_args, ((ObjectImpl) this)._orb());
                param0 = (TroubleTicketKey[])_args[0];
                param1 = (String)_args[1];

                // The result is copied as well, so caller and servant never hold the same objects.
                return (TroubleTicketKeyResult[])Util.copyObject((((JVTTroubleTicketSession)_so.servant).tryCancelTroubleTicketsByKeys(param0, param1)), ((ObjectImpl) this)._orb());
              } catch(Throwable ex) {
                // The exception is copied like any return value. Only the declared
                // OssIllegalArgumentException is rethrown as is; anything else goes through
                // wrapException into its client-side form.
                Throwable exCopy = 
                    (Throwable)Util.copyObject(ex, ((ObjectImpl) this)._orb());
                if (exCopy instanceof OssIllegalArgumentException) {
                    throw (OssIllegalArgumentException)exCopy;
                } else {
                    throw Util.wrapException(exCopy);
                }
              } finally {
                ((ObjectImpl) this)._servant_postinvoke(_so);
              }
            } else {
                return tryCancelTroubleTicketsByKeys(param0, param1);
            }
        }
      } catch(Throwable undeclared$) {
        throw rethrow$(undeclared$);
      }
    }

    public TroubleTicketKeyResultIterator tryCancelTroubleTicketsByTemplate(TroubleTicketValue param0, String param1, boolean param2) throws OssIllegalArgumentException, RemoteException {
      try {
        if (!Util.isLocal(this)) {
            try {
                InputStream _in_stream = null;

                try {
                    OutputStream _out_stream = 
                        (OutputStream)((ObjectImpl) this)._request("tryCancelTroubleTicketsByTemplate", true);

                    _out_stream.write_value(param0, (class$javax$oss$cbe$trouble$TroubleTicketValue != null) ? class$javax$oss$cbe$trouble$TroubleTicketValue : (class$javax$oss$cbe$trouble$TroubleTicketValue = class$("javax.oss.cbe.trouble.TroubleTicketValue")));
                    _out_stream.write_value(param1, (class$java$lang$String != null) ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                    _out_stream.write_boolean(param2);
                    _in_stream = (InputStream)((ObjectImpl) this)._invoke(_out_stream);
                    // The iterator is read as an abstract interface, so it may arrive as an object
                    // reference or as a value.
                    return (TroubleTicketKeyResultIterator)_in_stream.read_abstract_interface();
                } catch(ApplicationException ex) {
                    _in_stream = (InputStream)ex.getInputStream();
                    String _id = _in_stream.read_string();

                    if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                        throw (OssIllegalArgumentException)_in_stream.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    } else {
                        throw new UnexpectedException(_id);
                    }
                } catch(RemarshalException _ex) {
                    return tryCancelTroubleTicketsByTemplate(param0, param1, param2);
                } finally {
                    ((ObjectImpl) this)._releaseReply(_in_stream);
                }
            } catch(SystemException ex) {
              throw Util.mapSystemException(ex);
            }
        } else {
            ServantObject _so = ((ObjectImpl) this)._servant_preinvoke("tryCancelTroubleTicketsByTemplate", (class$javax$oss$trouble$JVTTroubleTicketSession != null) ? class$javax$oss$trouble$JVTTroubleTicketSession : (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")));

            if (_so != null) {
              try {
                // param2 is a primitive, so it is passed as is and needs no copy.
                Object[] _args = {param0, param1};
                _args = Util.copyObjects(_args, ((ObjectImpl) this)._orb());
                param0 = (TroubleTicketValue)_args[0];
                param1 = (String)_args[1];

                return (TroubleTicketKeyResultIterator)Util.copyObject((((JVTTroubleTicketSession)_so.servant).tryCancelTroubleTicketsByTemplate(param0, param1, param2)), ((ObjectImpl) this)._orb());
              } catch(Throwable ex) {
                Throwable exCopy = 
                    (Throwable)Util.copyObject(ex, ((ObjectImpl) this)._orb());
                if (exCopy instanceof OssIllegalArgumentException) {
                    throw (OssIllegalArgumentException)exCopy;
                } else {
                    throw Util.wrapException(exCopy);
                }
              } finally {
                ((ObjectImpl) this)._servant_postinvoke(_so);
              }
            } else {
                return tryCancelTroubleTicketsByTemplate(param0, param1, param2);
            }
        }
      } catch(Throwable undeclared$) {
        throw rethrow$(undeclared$);
      }
    }

    public TroubleTicketKeyResultIterator tryCancelTroubleTicketsByTemplates(TroubleTicketValue[] param0, String param1, boolean param2) throws OssIllegalArgumentException, RemoteException {
      try {
        if (!Util.isLocal(this)) {
            try {
                InputStream _in_stream = null;

                try {
                    OutputStream _out_stream = 
                        (OutputStream)((ObjectImpl) this)._request("tryCancelTroubleTicketsByTemplates", true);

                    _out_stream.write_value(cast_array(param0), (array$Ljavax$oss$cbe$trouble$TroubleTicketValue != null) ? array$Ljavax$oss$cbe$trouble$TroubleTicketValue : (array$Ljavax$oss$cbe$trouble$TroubleTicketValue = class$("[Ljavax.oss.cbe.trouble.TroubleTicketValue;")));
                    _out_stream.write_value(param1, (class$java$lang$String != null) ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                    _out_stream.write_boolean(param2);
                    _in_stream = (InputStream)((ObjectImpl) this)._invoke(_out_stream);
                    return (TroubleTicketKeyResultIterator)_in_stream.read_abstract_interface();
                } catch(ApplicationException ex) {
                    _in_stream = (InputStream)ex.getInputStream();
                    String _id = _in_stream.read_string();

                    if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                        throw (OssIllegalArgumentException)_in_stream.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    } else {
                        throw new UnexpectedException(_id);
                    }
                } catch(RemarshalException _ex) {
                    return tryCancelTroubleTicketsByTemplates(param0, param1, param2);
                } finally {
                    ((ObjectImpl) this)._releaseReply(_in_stream);
                }
            } catch(SystemException ex) {
              throw Util.mapSystemException(ex);
            }
        } else {
            ServantObject _so = ((ObjectImpl) this)._servant_preinvoke("tryCancelTroubleTicketsByTemplates", (class$javax$oss$trouble$JVTTroubleTicketSession != null) ? class$javax$oss$trouble$JVTTroubleTicketSession : (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")));

            if (_so != null) {
              try {
                Object[] _args = {param0, param1};
                _args = Util.copyObjects(_args, ((ObjectImpl) this)._orb());
                param0 = (TroubleTicketValue[])_args[0];
                param1 = (String)_args[1];

                return (TroubleTicketKeyResultIterator)Util.copyObject((((JVTTroubleTicketSession)_so.servant).tryCancelTroubleTicketsByTemplates(param0, param1, param2)), ((ObjectImpl) this)._orb());
              } catch(Throwable ex) {
                Throwable exCopy = 
                    (Throwable)Util.copyObject(ex, ((ObjectImpl) this)._orb());
                if (exCopy instanceof OssIllegalArgumentException) {
                    throw (OssIllegalArgumentException)exCopy;
                } else {
                    throw Util.wrapException(exCopy);
                }
              } finally {
                ((ObjectImpl) this)._servant_postinvoke(_so);
              }
            } else {
                return tryCancelTroubleTicketsByTemplates(param0, param1, param2);
            }
        }
      } catch(Throwable undeclared$) {
        throw rethrow$(undeclared$);
      }
    }

}
