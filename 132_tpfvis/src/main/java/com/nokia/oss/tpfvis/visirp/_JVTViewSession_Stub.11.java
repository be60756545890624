package com.nokia.oss.tpfvis.visirp;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.ejb.ObjectNotFoundException;
import javax.oss.JVTSessionRemoteBusiness;
import javax.oss.OssIllegalArgumentException;
import javax.oss.OssIllegalStateException;
import javax.oss.OssResyncRequiredException;
import javax.oss.OssSetException;
import javax.oss.UpdateProcedureResponse;
import javax.oss.UpdateProcedureValue;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * RMI-IIOP client stub for JVTViewSession. Each method calls the servant directly when it is in
 * the same ORB and marshals a request otherwise, copying values in both cases.
 */
public class _JVTViewSession_Stub
    extends Stub
    implements JVTViewSession
{

    // class objects resolved lazily through class$ and used for marshalling
    static Class class$javax$oss$JVTSessionRemoteBusiness;
    static Class class$com$nokia$oss$tpfvis$visirp$JVTViewSession;
    static Class class$java$lang$String;
    static Class class$javax$oss$OssIllegalArgumentException;
    static Class class$javax$oss$UpdateProcedureValue;
    static Class class$javax$oss$UpdateProcedureResponse;
    static Class class$com$nokia$oss$tpfvis$visirp$ViewItemValue;
    static Class class$javax$ejb$ObjectNotFoundException;
    static Class class$javax$oss$OssResyncRequiredException;
    static Class class$javax$oss$OssSetException;
    static Class class$javax$oss$OssIllegalStateException;

    public ViewItemValue setViewItemByValue(ViewItemValue viewItemValue, String viewItemPath)
        throws OssIllegalArgumentException, OssSetException, OssIllegalStateException, ObjectNotFoundException, OssResyncRequiredException, RemoteException
    {
        // Loops only to retry: a RemarshalException sends the request again, and a null servant
        // re-checks whether the object is still local.
        while(true) {
            if(!Util.isLocal(this)) {
                InputStream in = null;
                try {
                    try {
                        try {
                            // This operation name encodes the parameter types and must match the
                            // server side exactly. The arguments are written in declaration order,
                            // value then path.
                            OutputStream out = (OutputStream)_request( "setViewItemByValue__com_nokia_oss_tpfvis_visirp_ViewItemValue__CORBA_WStringValue", true);
                            out.write_value(viewItemValue, class$com$nokia$oss$tpfvis$visirp$ViewItemValue != null ? class$com$nokia$oss$tpfvis$visirp$ViewItemValue : (class$com$nokia$oss$tpfvis$visirp$ViewItemValue = class$("com.nokia.oss.tpfvis.visirp.ViewItemValue")));
                            out.write_value(viewItemPath, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                            in = (InputStream)_invoke(out);
                            ViewItemValue $result = (ViewItemValue)in.read_value(class$com$nokia$oss$tpfvis$visirp$ViewItemValue != null ? class$com$nokia$oss$tpfvis$visirp$ViewItemValue : (class$com$nokia$oss$tpfvis$visirp$ViewItemValue = class$("com.nokia.oss.tpfvis.visirp.ViewItemValue")));
                            return $result;
                        } catch(ApplicationException ex) {
                            in = (InputStream)ex.getInputStream();
                            // The repository id comes first in the reply stream and picks which
                            // declared exception to read. An unknown id becomes
                            // UnexpectedException.
                            String id = in.read_string();
                            if(id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                                throw (OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                            }
                            if(id.equals("IDL:javax/oss/OssSetEx:1.0")) {
                                throw (OssSetException)in.read_value(class$javax$oss$OssSetException != null ? class$javax$oss$OssSetException : (class$javax$oss$OssSetException = class$("javax.oss.OssSetException")));
                            }
                            if(id.equals("IDL:javax/oss/OssIllegalStateEx:1.0")) {
                                throw (OssIllegalStateException)in.read_value(class$javax$oss$OssIllegalStateException != null ? class$javax$oss$OssIllegalStateException : (class$javax$oss$OssIllegalStateException = class$("javax.oss.OssIllegalStateException")));
                            }
                            if(id.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0")) {
                                throw (ObjectNotFoundException)in.read_value(class$javax$ejb$ObjectNotFoundException != null ? class$javax$ejb$ObjectNotFoundException : (class$javax$ejb$ObjectNotFoundException = class$("javax.ejb.ObjectNotFoundException")));
                            }
                            if(id.equals("IDL:javax/oss/OssResyncRequiredEx:1.0")) {
                                throw (OssResyncRequiredException)in.read_value(class$javax$oss$OssResyncRequiredException != null ? class$javax$oss$OssResyncRequiredException : (class$javax$oss$OssResyncRequiredException = class$("javax.oss.OssResyncRequiredException")));
                            }
                            throw new UnexpectedException(id);
                        } catch(RemarshalException $ex) {
                            continue;
                        }
                    } catch(SystemException $ex) {
                        // CORBA system exceptions reach the caller as RemoteException subclasses.
                        throw Util.mapSystemException($ex);
                    }
                } finally {
                    // Runs on success and on error; in is still null if the failure came before a
                    // reply arrived.
                    _releaseReply(in);
                }
            }
            // Uses the same encoded operation name as the remote request, checked against
            // JVTViewSession.
            ServantObject servant = _servant_preinvoke("setViewItemByValue__com_nokia_oss_tpfvis_visirp_ViewItemValue__CORBA_WStringValue", class$com$nokia$oss$tpfvis$visirp$JVTViewSession != null ? class$com$nokia$oss$tpfvis$visirp$JVTViewSession : (class$com$nokia$oss$tpfvis$visirp$JVTViewSession = class$("com.nokia.oss.tpfvis.visirp.JVTViewSession")));
            // A null servant means the local call cannot go ahead; the next pass re-evaluates
            // isLocal and may take the remote path.
            if(servant == null)
                continue;
            ViewItemValue viewItemResult;
            try {
                // Both arguments are copied in one call so that any sharing between them survives
                // the copy and the servant never touches the caller's objects.
                Object copies[] = Util.copyObjects(new Object[] {
                    viewItemValue, viewItemPath
                }, _orb());
                ViewItemValue copiedValue = (ViewItemValue)copies[0];
                String copiedPath = (String)copies[1];
                // The result is copied before returning so the caller gets its own instance.
                viewItemResult = (ViewItemValue)Util.copyObject(((JVTViewSession)servant.servant).setViewItemByValue(copiedValue, copiedPath), _orb());
                return viewItemResult;
            } catch(Throwable thrown) {
                // The thrown exception is copied too, so the caller cannot share state with the
                // in-process servant.
                Throwable copied = (Throwable)Util.copyObject(thrown, _orb());
                if(copied instanceof OssIllegalArgumentException)
                    throw (OssIllegalArgumentException)copied;
                if(copied instanceof OssSetException)
                    throw (OssSetException)copied;
                if(copied instanceof OssIllegalStateException)
                    throw (OssIllegalStateException)copied;
                if(copied instanceof ObjectNotFoundException)
                    throw (ObjectNotFoundException)copied;
                if(copied instanceof OssResyncRequiredException)
                    throw (OssResyncRequiredException)copied;
                // Throwables that are not declared exceptions are converted by Util.wrapException.
                throw Util.wrapException(copied);
            } finally {
                // Must pair with every successful _servant_preinvoke, whether the call returned or
                // threw.
                _servant_postinvoke(servant);
            }
        }
    }

    public UpdateProcedureResponse update(UpdateProcedureValue updateProcedureValue)
        throws OssIllegalArgumentException, RemoteException
    {
        while(true) {
            if(!Util.isLocal(this)) {
                InputStream in = null;
                try {
                    try {
                        try {
                            OutputStream out = (OutputStream)_request("update", true);
                            out.write_value(updateProcedureValue, class$javax$oss$UpdateProcedureValue != null ? class$javax$oss$UpdateProcedureValue : (class$javax$oss$UpdateProcedureValue = class$("javax.oss.UpdateProcedureValue")));
                            in = (InputStream)_invoke(out);
                            UpdateProcedureResponse $result = (UpdateProcedureResponse)in.read_value(class$javax$oss$UpdateProcedureResponse != null ? class$javax$oss$UpdateProcedureResponse : (class$javax$oss$UpdateProcedureResponse = class$("javax.oss.UpdateProcedureResponse")));
                            return $result;
                        } catch(ApplicationException ex) {
                            in = (InputStream)ex.getInputStream();
                            String id = in.read_string();
                            if(id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                                throw (OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                            }
                            throw new UnexpectedException(id);
                        } catch(RemarshalException $ex) {
                            continue;
                        }
                    } catch(SystemException $ex) {
                        throw Util.mapSystemException($ex);
                    }
                } finally {
                    _releaseReply(in);
                }
            }
            // update is declared on JVTSessionRemoteBusiness, so the servant is checked against
            // that interface.
            ServantObject servant = _servant_preinvoke("update", class$javax$oss$JVTSessionRemoteBusiness != null ? class$javax$oss$JVTSessionRemoteBusiness : (class$javax$oss$JVTSessionRemoteBusiness = class$("javax.oss.JVTSessionRemoteBusiness")));
            if(servant == null)
                continue;
            UpdateProcedureResponse response;
            try {
                UpdateProcedureValue copiedValue = (UpdateProcedureValue)Util.copyObject(updateProcedureValue, _orb());
                response = (UpdateProcedureResponse)Util.copyObject(((JVTSessionRemoteBusiness)servant.servant).update(copiedValue), _orb());
                return response;
            } catch(Throwable thrown) {
                Throwable copied = (Throwable)Util.copyObject(thrown, _orb());
                if(copied instanceof OssIllegalArgumentException)
                    throw (OssIllegalArgumentException)copied;
                // Anything other than OssIllegalArgumentException is converted here.
                throw Util.wrapException(copied);
            } finally {
                _servant_postinvoke(servant);
            }
        }
    }
}
