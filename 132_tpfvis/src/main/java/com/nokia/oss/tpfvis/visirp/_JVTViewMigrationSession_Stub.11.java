package com.nokia.oss.tpfvis.visirp;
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

import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * CORBA stub for the view migration session. Remote calls are marshalled through the ORB;
 * local calls go straight to the servant with copied arguments and results.
 */
public class _JVTViewMigrationSession_Stub extends Stub implements JVTViewMigrationSession {

    /**
     * Sends a view item with a comment and returns the resulting view item. It takes the ORB path
     * when the stub is not local and otherwise calls the servant directly on copies.
     */
    public ViewItemValue setViewItemByValue(ViewItemValue value, String comment)
    throws OssIllegalArgumentException, OssSetException, OssIllegalStateException, ObjectNotFoundException, OssResyncRequiredException, java.rmi.RemoteException {
        if(!Util.isLocal(this)) {
            InputStream in = null;
            try {
                // The operation name must match the name the server side dispatches on. The suffix
                // encodes the parameter types of this overload.
                OutputStream out = (OutputStream)_request("setViewItemByValue__com_nokia_oss_tpfvis_visirp_ViewItemValue__CORBA_WStringValue",true);
                out.write_value(value, class$com$nokia$oss$tpfvis$visirp$ViewItemValue!=null?class$com$nokia$oss$tpfvis$visirp$ViewItemValue:(class$com$nokia$oss$tpfvis$visirp$ViewItemValue=class$("com.nokia.oss.tpfvis.visirp.ViewItemValue")));
                out.write_value(comment, class$java$lang$String!=null?class$java$lang$String:(class$java$lang$String=class$("java.lang.String")));
                in = (InputStream)_invoke(out);
                return (ViewItemValue)in.read_value(class$com$nokia$oss$tpfvis$visirp$ViewItemValue!=null?class$com$nokia$oss$tpfvis$visirp$ViewItemValue:(class$com$nokia$oss$tpfvis$visirp$ViewItemValue=class$("com.nokia.oss.tpfvis.visirp.ViewItemValue")));
            } catch(ApplicationException ex) {
                in = (InputStream)ex.getInputStream();
                // A user exception reply starts with its repository id. The exception value
                // follows it, so the id must be read first.
                String id = in.read_string();
                if(id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                    throw (OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException!=null?class$javax$oss$OssIllegalArgumentException:(class$javax$oss$OssIllegalArgumentException=class$("javax.oss.OssIllegalArgumentException")));
                }
                if(id.equals("IDL:javax/oss/OssSetEx:1.0")) {
                    throw (OssSetException)in.read_value(class$javax$oss$OssSetException!=null?class$javax$oss$OssSetException:(class$javax$oss$OssSetException=class$("javax.oss.OssSetException")));
                }
                if(id.equals("IDL:javax/oss/OssIllegalStateEx:1.0")) {
                    throw (OssIllegalStateException)in.read_value(class$javax$oss$OssIllegalStateException!=null?class$javax$oss$OssIllegalStateException:(class$javax$oss$OssIllegalStateException=class$("javax.oss.OssIllegalStateException")));
                }
                if(id.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0")) {
                    throw (ObjectNotFoundException)in.read_value(class$javax$ejb$ObjectNotFoundException!=null?class$javax$ejb$ObjectNotFoundException:(class$javax$ejb$ObjectNotFoundException=class$("javax.ejb.ObjectNotFoundException")));
                }
                if(id.equals("IDL:javax/oss/OssResyncRequiredEx:1.0")) {
                    throw (OssResyncRequiredException)in.read_value(class$javax$oss$OssResyncRequiredException!=null?class$javax$oss$OssResyncRequiredException:(class$javax$oss$OssResyncRequiredException=class$("javax.oss.OssResyncRequiredException")));
                }
                // A repository id that matches none of the declared exceptions reaches the caller
                // as an UnexpectedException carrying that id.
                throw new java.rmi.UnexpectedException(id);
            } catch(org.omg.CORBA.portable.RemarshalException ex) {
                // The ORB asked for the request to be sent again, for example after a forward.
                // Calling the method again builds a fresh request and marshals both arguments
                // anew.
                return setViewItemByValue(value, comment);
            } catch(org.omg.CORBA.SystemException ex) {
                // ORB system exceptions are turned into RemoteException types for the caller.
                throw Util.mapSystemException(ex);
            } finally {
                // This runs on every path. The variable in is still null when no reply stream was
                // obtained.
                this._releaseReply(in);
            }
        } else {
            // The servant is looked up for the JVTViewSession type, and line 71 casts it to the
            // same type.
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke(
                "setViewItemByValue__com_nokia_oss_tpfvis_visirp_ViewItemValue__CORBA_WStringValue",
                class$com$nokia$oss$tpfvis$visirp$JVTViewSession!=null?class$com$nokia$oss$tpfvis$visirp$JVTViewSession:(class$com$nokia$oss$tpfvis$visirp$JVTViewSession=class$("com.nokia.oss.tpfvis.visirp.JVTViewSession")));
            // A null servant means the local call can't be served in-process right now. Calling
            // the method again re-checks isLocal, so the call may go out through the ORB instead.
            if(so==null) return setViewItemByValue(value, comment);
            try {
                // Both arguments are copied in one call so that an object reachable from both
                // stays shared in the copies. The servant never sees the caller's own instances.
                Object[] _args = Util.copyObjects(new Object[] {
                    value,
                    comment
                }, _orb());
                // The result is copied too, so the caller and the servant never share a mutable
                // object, the same as with a remote call.
                ViewItemValue _result = (ViewItemValue)Util.copyObject(((JVTViewSession)so.servant).setViewItemByValue((ViewItemValue)_args[0], (String)_args[1]), _orb());
                return _result;
            } catch (java.lang.Throwable ex) {
                // The thrown object is copied before it is matched, so the caller never gets the
                // servant's own instance. Declared types are rethrown as they are. Anything else
                // is passed to Util.wrapException.
                java.lang.Throwable exCopy = (java.lang.Throwable)Util.copyObject(ex, _orb());
                if(exCopy instanceof OssIllegalArgumentException) {
                    throw (OssIllegalArgumentException)exCopy;
                }
                if(exCopy instanceof OssSetException) {
                    throw (OssSetException)exCopy;
                }
                if(exCopy instanceof OssIllegalStateException) {
                    throw (OssIllegalStateException)exCopy;
                }
                if(exCopy instanceof ObjectNotFoundException) {
                    throw (ObjectNotFoundException)exCopy;
                }
                if(exCopy instanceof OssResyncRequiredException) {
                    throw (OssResyncRequiredException)exCopy;
                }
                throw Util.wrapException(exCopy);
            } finally {
                // This pairs with _servant_preinvoke and runs even when the servant throws.
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Asks the session to import view files for the given key type and tag folder, and returns the
     * keys of the imported items. Only OssIllegalArgumentException is mapped back to its declared
     * type.
     */
    public ViewItemKey[] tryImportViewFiles(String keyType, FolderKey tagFolderKey)
    throws java.rmi.RemoteException, OssIllegalArgumentException {
        if(!Util.isLocal(this)) {
            InputStream in = null;
            try {
                OutputStream out = (OutputStream)_request("tryImportViewFiles",true);
                out.write_value(keyType, class$java$lang$String!=null?class$java$lang$String:(class$java$lang$String=class$("java.lang.String")));
                out.write_value(tagFolderKey, class$com$nokia$oss$tpfvis$visirp$FolderKey!=null?class$com$nokia$oss$tpfvis$visirp$FolderKey:(class$com$nokia$oss$tpfvis$visirp$FolderKey=class$("com.nokia.oss.tpfvis.visirp.FolderKey")));
                in = (InputStream)_invoke(out);
                // The reply is read as an array of ViewItemKey, so the array class itself is used
                // as the expected type.
                return (ViewItemKey[])in.read_value(array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey!=null?array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey:(array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey=class$("[Lcom.nokia.oss.tpfvis.visirp.ViewItemKey;")));
            } catch(ApplicationException ex) {
                in = (InputStream)ex.getInputStream();
                String id = in.read_string();
                if(id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                    throw (OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException!=null?class$javax$oss$OssIllegalArgumentException:(class$javax$oss$OssIllegalArgumentException=class$("javax.oss.OssIllegalArgumentException")));
                }
                throw new java.rmi.UnexpectedException(id);
            } catch(org.omg.CORBA.portable.RemarshalException ex) {
                return tryImportViewFiles(keyType, tagFolderKey);
            } catch(org.omg.CORBA.SystemException ex) {
                throw Util.mapSystemException(ex);
            } finally {
                this._releaseReply(in);
            }
        } else {
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke(
                "tryImportViewFiles",
                class$com$nokia$oss$tpfvis$visirp$JVTViewMigrationSession!=null?class$com$nokia$oss$tpfvis$visirp$JVTViewMigrationSession:(class$com$nokia$oss$tpfvis$visirp$JVTViewMigrationSession=class$("com.nokia.oss.tpfvis.visirp.JVTViewMigrationSession")));
            if(so==null) return tryImportViewFiles(keyType, tagFolderKey);
            try {
                Object[] _args = Util.copyObjects(new Object[] {
                    keyType,
                    tagFolderKey
                }, _orb());
                ViewItemKey[] _result = (ViewItemKey[])Util.copyObject(((JVTViewMigrationSession)so.servant).tryImportViewFiles((String)_args[0], (FolderKey)_args[1]), _orb());
                return _result;
            } catch (java.lang.Throwable ex) {
                java.lang.Throwable exCopy = (java.lang.Throwable)Util.copyObject(ex, _orb());
                if(exCopy instanceof OssIllegalArgumentException) {
                    throw (OssIllegalArgumentException)exCopy;
                }
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Runs an update procedure and returns its response. The servant is looked up through the
     * JVTSessionRemoteBusiness type rather than this session type.
     */
    public UpdateProcedureResponse update(UpdateProcedureValue value)
    throws OssIllegalArgumentException, java.rmi.RemoteException {
        if(!Util.isLocal(this)) {
            InputStream in = null;
            try {
                OutputStream out = (OutputStream)_request("update",true);
                out.write_value(value, class$javax$oss$UpdateProcedureValue!=null?class$javax$oss$UpdateProcedureValue:(class$javax$oss$UpdateProcedureValue=class$("javax.oss.UpdateProcedureValue")));
                in = (InputStream)_invoke(out);
                return (UpdateProcedureResponse)in.read_value(class$javax$oss$UpdateProcedureResponse!=null?class$javax$oss$UpdateProcedureResponse:(class$javax$oss$UpdateProcedureResponse=class$("javax.oss.UpdateProcedureResponse")));
            } catch(ApplicationException ex) {
                in = (InputStream)ex.getInputStream();
                String id = in.read_string();
                if(id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                    throw (OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException!=null?class$javax$oss$OssIllegalArgumentException:(class$javax$oss$OssIllegalArgumentException=class$("javax.oss.OssIllegalArgumentException")));
                }
                throw new java.rmi.UnexpectedException(id);
            } catch(org.omg.CORBA.portable.RemarshalException ex) {
                return update(value);
            } catch(org.omg.CORBA.SystemException ex) {
                throw Util.mapSystemException(ex);
            } finally {
                this._releaseReply(in);
            }
        } else {
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke(
                "update",
                class$javax$oss$JVTSessionRemoteBusiness!=null?class$javax$oss$JVTSessionRemoteBusiness:(class$javax$oss$JVTSessionRemoteBusiness=class$("javax.oss.JVTSessionRemoteBusiness")));
            if(so==null) return update(value);
            try {
                // With a single argument, copyObject is enough here; there is no second argument
                // to keep shared.
                UpdateProcedureValue _arg = (UpdateProcedureValue)Util.copyObject(value, _orb());
                UpdateProcedureResponse _result = (UpdateProcedureResponse)Util.copyObject(((JVTSessionRemoteBusiness)so.servant).update(_arg), _orb());
                return _result;
            } catch (java.lang.Throwable ex) {
                java.lang.Throwable exCopy = (java.lang.Throwable)Util.copyObject(ex, _orb());
                if(exCopy instanceof OssIllegalArgumentException) {
                    throw (OssIllegalArgumentException)exCopy;
                }
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    // Rethrows any throwable without the compiler requiring it to be declared.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Each of these caches a Class object. It is null until its first use, when the ternary at the
     * use site fills it in once.
     */
    static java.lang.Class class$javax$oss$JVTSessionRemoteBusiness;
    static java.lang.Class class$com$nokia$oss$tpfvis$visirp$JVTViewSession;
    static java.lang.Class class$java$lang$String;
    static java.lang.Class class$javax$oss$OssIllegalArgumentException;
    static java.lang.Class class$javax$oss$UpdateProcedureValue;
    static java.lang.Class class$javax$oss$UpdateProcedureResponse;
    static java.lang.Class class$com$nokia$oss$tpfvis$visirp$ViewItemValue;
    static java.lang.Class class$javax$ejb$ObjectNotFoundException;
    static java.lang.Class array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey;
    static java.lang.Class class$javax$oss$OssResyncRequiredException;
    static java.lang.Class class$javax$oss$OssSetException;
    static java.lang.Class class$javax$oss$OssIllegalStateException;
    static java.lang.Class class$com$nokia$oss$tpfvis$visirp$FolderKey;
    static java.lang.Class class$com$nokia$oss$tpfvis$visirp$JVTViewMigrationSession;
}
