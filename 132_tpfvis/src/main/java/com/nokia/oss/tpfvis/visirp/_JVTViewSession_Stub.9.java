package com.nokia.oss.tpfvis.visirp;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.CreateException;
import javax.oss.JVTSessionRemoteBusiness;
import javax.oss.NamedQueryResponse;
import javax.oss.NamedQueryValue;
import javax.oss.OssIllegalArgumentException;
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
 * Client-side IIOP stub for JVTViewSession. Each method tries the remote path when the target is
 * not in this process and the local servant path when it is. The loop repeats the call whenever a
 * request has to be re-sent.
 */
public class _JVTViewSession_Stub extends Stub
implements JVTViewSession {
    /**
     * Class objects for marshalling are cached in these fields. Null means not yet looked up; the
     * first use fills the field through class$.
     */
    static Class class$javax$oss$JVTSessionRemoteBusiness;
    static Class class$com$nokia$oss$tpfvis$visirp$JVTViewSession;
    static Class class$java$lang$String;
    static Class class$javax$oss$OssIllegalArgumentException;
    static Class class$javax$oss$NamedQueryValue;
    static Class class$javax$oss$NamedQueryResponse;
    static Class class$com$nokia$oss$tpfvis$visirp$ViewItemValue;
    static Class class$javax$ejb$CreateException;
    static Class array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey;
    static Class class$com$nokia$oss$tpfvis$visirp$FolderKey;

    public ViewItemValue makeViewItemValue(String string) throws OssIllegalArgumentException,
    CreateException,
    RemoteException {
        try {
            // The loop ends only by return or throw. Remarshal requests and an absent local
            // servant both start the call over, and Util.isLocal is checked again each time.
            while (true) {
                if (!Util.isLocal(this)) {
                    InputStream inputStream = null;
                    try {
                        try {
                            OutputStream outputStream = (OutputStream)((ObjectImpl)this)._request("makeViewItemValue", true);
                            // Arguments must be written in the order of the remote signature,
                            // because the server reads them back in that order.
                            outputStream.write_value(string, _JVTViewSession_Stub.class$java$lang$String != null ? _JVTViewSession_Stub.class$java$lang$String : (_JVTViewSession_Stub.class$java$lang$String = _JVTViewSession_Stub.class$("java.lang.String")));
                            inputStream = (InputStream)((ObjectImpl)this)._invoke(outputStream);
                            ViewItemValue viewItemValue = (ViewItemValue)inputStream.read_value(_JVTViewSession_Stub.class$com$nokia$oss$tpfvis$visirp$ViewItemValue != null ? _JVTViewSession_Stub.class$com$nokia$oss$tpfvis$visirp$ViewItemValue : (_JVTViewSession_Stub.class$com$nokia$oss$tpfvis$visirp$ViewItemValue = _JVTViewSession_Stub.class$("com.nokia.oss.tpfvis.visirp.ViewItemValue")));
                            return viewItemValue;
                        }
                        catch (ApplicationException applicationException) {
                            // A declared remote exception arrives as its repository id followed by
                            // the exception value. The id has to be read first to pick the type
                            // for read_value.
                            inputStream = (InputStream)applicationException.getInputStream();
                            String string2 = inputStream.read_string();
                            if (string2.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                                throw (OssIllegalArgumentException)inputStream.read_value(_JVTViewSession_Stub.class$javax$oss$OssIllegalArgumentException != null ? _JVTViewSession_Stub.class$javax$oss$OssIllegalArgumentException : (_JVTViewSession_Stub.class$javax$oss$OssIllegalArgumentException = _JVTViewSession_Stub.class$("javax.oss.OssIllegalArgumentException")));
                            }
                            if (string2.equals("IDL:javax/ejb/CreateEx:1.0")) {
                                throw (CreateException)inputStream.read_value(_JVTViewSession_Stub.class$javax$ejb$CreateException != null ? _JVTViewSession_Stub.class$javax$ejb$CreateException : (_JVTViewSession_Stub.class$javax$ejb$CreateException = _JVTViewSession_Stub.class$("javax.ejb.CreateException")));
                            }
                            // Any repository id not declared by this method becomes an
                            // UnexpectedException carrying that id.
                            throw new UnexpectedException(string2);
                        }
                    }
                    catch (RemarshalException remarshalException) {
                        // The ORB asked for the request to be sent again, for example after a
                        // location forward. The request is rebuilt from scratch on the next pass.
                        continue;
                    }
                    catch (SystemException systemException) {
                        // CORBA system exceptions are turned into the matching
                        // java.rmi.RemoteException subclass.
                        throw Util.mapSystemException(systemException);
                    }
                    finally {
                        ((ObjectImpl)this)._releaseReply(inputStream);
                    }
                }
                // A null servant means the local call cannot go ahead. The loop then retries,
                // possibly over the remote path.
                ServantObject servantObject = ((ObjectImpl)this)._servant_preinvoke("makeViewItemValue", _JVTViewSession_Stub.class$com$nokia$oss$tpfvis$visirp$JVTViewSession != null ? _JVTViewSession_Stub.class$com$nokia$oss$tpfvis$visirp$JVTViewSession : (_JVTViewSession_Stub.class$com$nokia$oss$tpfvis$visirp$JVTViewSession = _JVTViewSession_Stub.class$("com.nokia.oss.tpfvis.visirp.JVTViewSession")));
                if (servantObject == null) {
                    // no local servant available: try the call again
                    continue;
                }
                try {
                    // The result is copied so the caller gets the same by-value semantics as over
                    // the wire. The String argument is passed without a copy.
                    ViewItemValue viewItemValue = (ViewItemValue)Util.copyObject(((JVTViewSession)servantObject.servant).makeViewItemValue(string), ((ObjectImpl)this)._orb());
                    return viewItemValue;
                }
                catch (Throwable throwable) {
                    // The thrown exception is copied too, so the caller never shares state with
                    // the servant. Declared types are rethrown as they are; anything else is
                    // wrapped by Util.wrapException.
                    Throwable throwable2 = (Throwable)Util.copyObject(throwable, ((ObjectImpl)this)._orb());
                    if (throwable2 instanceof OssIllegalArgumentException) {
                        throw (OssIllegalArgumentException)throwable2;
                    }
                    if (throwable2 instanceof CreateException) {
                        throw (CreateException)throwable2;
                    }
                    throw Util.wrapException(throwable2);
                }
                finally {
                    ((ObjectImpl)this)._servant_postinvoke(servantObject);
                }
            }
        }
        catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public void moveViewItemsByKeys(ViewItemKey[] viewItemKeyArray, FolderKey folderKey) throws RemoteException,
    OssIllegalArgumentException {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    InputStream inputStream = null;
                    try {
                        try {
                            OutputStream outputStream = (OutputStream)((ObjectImpl)this)._request("moveViewItemsByKeys", true);
                            // The array is written as a value typed as ViewItemKey[]. The folder
                            // key follows as a second value.
                            outputStream.write_value(this.cast_array(viewItemKeyArray), _JVTViewSession_Stub.array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey != null ? _JVTViewSession_Stub.array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey : (_JVTViewSession_Stub.array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey = _JVTViewSession_Stub.class$("[Lcom.nokia.oss.tpfvis.visirp.ViewItemKey;")));
                            outputStream.write_value(folderKey, _JVTViewSession_Stub.class$com$nokia$oss$tpfvis$visirp$FolderKey != null ? _JVTViewSession_Stub.class$com$nokia$oss$tpfvis$visirp$FolderKey : (_JVTViewSession_Stub.class$com$nokia$oss$tpfvis$visirp$FolderKey = _JVTViewSession_Stub.class$("com.nokia.oss.tpfvis.visirp.FolderKey")));
                            ((ObjectImpl)this)._invoke(outputStream);
                            // This operation has a void result, so nothing is read from the reply.
                            // inputStream stays null on success, and _releaseReply receives null.
                            return;
                        }
                        catch (ApplicationException applicationException) {
                            inputStream = (InputStream)applicationException.getInputStream();
                            String string = inputStream.read_string();
                            if (string.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                                throw (OssIllegalArgumentException)inputStream.read_value(_JVTViewSession_Stub.class$javax$oss$OssIllegalArgumentException != null ? _JVTViewSession_Stub.class$javax$oss$OssIllegalArgumentException : (_JVTViewSession_Stub.class$javax$oss$OssIllegalArgumentException = _JVTViewSession_Stub.class$("javax.oss.OssIllegalArgumentException")));
                            }
                            throw new UnexpectedException(string);
                        }
                    }
                    catch (RemarshalException remarshalException) {
                        continue;
                    }
                    catch (SystemException systemException) {
                        throw Util.mapSystemException(systemException);
                    }
                    finally {
                        ((ObjectImpl)this)._releaseReply(inputStream);
                    }
                }
                ServantObject servantObject = ((ObjectImpl)this)._servant_preinvoke("moveViewItemsByKeys", _JVTViewSession_Stub.class$com$nokia$oss$tpfvis$visirp$JVTViewSession != null ? _JVTViewSession_Stub.class$com$nokia$oss$tpfvis$visirp$JVTViewSession : (_JVTViewSession_Stub.class$com$nokia$oss$tpfvis$visirp$JVTViewSession = _JVTViewSession_Stub.class$("com.nokia.oss.tpfvis.visirp.JVTViewSession")));
                if (servantObject == null) {
                    // no local servant available: try the call again
                    continue;
                }
                try {
                    // Both arguments are copied in one call so that objects shared between the
                    // array and the folder key stay shared in the copies.
                    Object[] objectArray = Util.copyObjects(new Object[]{viewItemKeyArray, folderKey}, ((ObjectImpl)this)._orb());
                    ViewItemKey[] viewItemKeyArray2 = (ViewItemKey[])objectArray[0];
                    FolderKey folderKey2 = (FolderKey)objectArray[1];
                    ((JVTViewSession)servantObject.servant).moveViewItemsByKeys(viewItemKeyArray2, folderKey2);
                    return;
                }
                catch (Throwable throwable) {
                    Throwable throwable2 = (Throwable)Util.copyObject(throwable, ((ObjectImpl)this)._orb());
                    if (throwable2 instanceof OssIllegalArgumentException) {
                        throw (OssIllegalArgumentException)throwable2;
                    }
                    throw Util.wrapException(throwable2);
                }
                finally {
                    ((ObjectImpl)this)._servant_postinvoke(servantObject);
                }
            }
        }
        catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public NamedQueryResponse query(NamedQueryValue namedQueryValue) throws OssIllegalArgumentException,
    RemoteException {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    InputStream inputStream = null;
                    try {
                        try {
                            // Only OssIllegalArgumentException is declared for query. Every other
                            // application exception id ends as UnexpectedException.
                            OutputStream outputStream = (OutputStream)((ObjectImpl)this)._request("query", true);
                            outputStream.write_value(namedQueryValue, _JVTViewSession_Stub.class$javax$oss$NamedQueryValue != null ? _JVTViewSession_Stub.class$javax$oss$NamedQueryValue : (_JVTViewSession_Stub.class$javax$oss$NamedQueryValue = _JVTViewSession_Stub.class$("javax.oss.NamedQueryValue")));
                            inputStream = (InputStream)((ObjectImpl)this)._invoke(outputStream);
                            // The result is read as an abstract interface, so the reply may hold
                            // either a value or an object reference.
                            NamedQueryResponse namedQueryResponse = (NamedQueryResponse)inputStream.read_abstract_interface(_JVTViewSession_Stub.class$javax$oss$NamedQueryResponse != null ? _JVTViewSession_Stub.class$javax$oss$NamedQueryResponse : (_JVTViewSession_Stub.class$javax$oss$NamedQueryResponse = _JVTViewSession_Stub.class$("javax.oss.NamedQueryResponse")));
                            return namedQueryResponse;
                        }
                        catch (ApplicationException applicationException) {
                            inputStream = (InputStream)applicationException.getInputStream();
                            String string = inputStream.read_string();
                            if (string.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                                throw (OssIllegalArgumentException)inputStream.read_value(_JVTViewSession_Stub.class$javax$oss$OssIllegalArgumentException != null ? _JVTViewSession_Stub.class$javax$oss$OssIllegalArgumentException : (_JVTViewSession_Stub.class$javax$oss$OssIllegalArgumentException = _JVTViewSession_Stub.class$("javax.oss.OssIllegalArgumentException")));
                            }
                            throw new UnexpectedException(string);
                        }
                    }
                    catch (RemarshalException remarshalException) {
                        continue;
                    }
                    catch (SystemException systemException) {
                        throw Util.mapSystemException(systemException);
                    }
                    finally {
                        ((ObjectImpl)this)._releaseReply(inputStream);
                    }
                }
                // The servant is requested for JVTSessionRemoteBusiness rather than
                // JVTViewSession, because query is invoked through that interface below.
                ServantObject servantObject = ((ObjectImpl)this)._servant_preinvoke("query", _JVTViewSession_Stub.class$javax$oss$JVTSessionRemoteBusiness != null ? _JVTViewSession_Stub.class$javax$oss$JVTSessionRemoteBusiness : (_JVTViewSession_Stub.class$javax$oss$JVTSessionRemoteBusiness = _JVTViewSession_Stub.class$("javax.oss.JVTSessionRemoteBusiness")));
                if (servantObject == null) {
                    // no local servant available: try the call again
                    continue;
                }
                try {
                    // The query argument is copied before the local call, so the servant cannot
                    // change the caller's object. The response is copied on the way back for the
                    // same reason.
                    NamedQueryValue namedQueryValue2 = (NamedQueryValue)Util.copyObject(namedQueryValue, ((ObjectImpl)this)._orb());
                    NamedQueryResponse namedQueryResponse = (NamedQueryResponse)Util.copyObject(((JVTSessionRemoteBusiness)servantObject.servant).query(namedQueryValue2), ((ObjectImpl)this)._orb());
                    return namedQueryResponse;
                }
                catch (Throwable throwable) {
                    Throwable throwable2 = (Throwable)Util.copyObject(throwable, ((ObjectImpl)this)._orb());
                    if (throwable2 instanceof OssIllegalArgumentException) {
                        throw (OssIllegalArgumentException)throwable2;
                    }
                    throw Util.wrapException(throwable2);
                }
                finally {
                    ((ObjectImpl)this)._servant_postinvoke(servantObject);
                }
            }
        }
        catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
}
