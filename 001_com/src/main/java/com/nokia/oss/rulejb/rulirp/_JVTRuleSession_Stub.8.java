package com.nokia.oss.rulejb.rulirp;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.oss.JVTSessionRemoteBusiness;
import javax.oss.ManagedEntityValue;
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
 * Stub for JVTRuleSession. Each method takes the IIOP path when the target is in another ORB, and
 * otherwise calls the servant directly while keeping pass-by-value semantics.
 */
public class _JVTRuleSession_Stub extends Stub implements JVTRuleSession {
    /**
     * Class objects are looked up by name on first use and cached here. They stay null until a
     * method needs them.
     */
    static Class class$javax$oss$JVTSessionRemoteBusiness;
    static Class class$java$lang$String;
    static Class class$javax$oss$OssIllegalArgumentException;
    static Class class$javax$oss$ManagedEntityValue;
    static Class class$javax$oss$NamedQueryValue;
    static Class class$com$nokia$oss$rulejb$rulirp$JVTRuleSession;
    static Class class$com$nokia$oss$rulejb$rulirp$RuleKey;

    public boolean isRuleLockedByKey(RuleKey key) throws RemoteException, OssIllegalArgumentException {
        try {
            // When the object is local, marshalling is skipped and the servant is called through
            // _servant_preinvoke below.
            if (!Util.isLocal(this)) {
                InputStream _input = null;
                try {
                    // The true flag asks for a reply, because the boolean result has to be read
                    // back.
                    OutputStream _output = (OutputStream)this._request("isRuleLockedByKey", true);
                    _output.write_value((java.io.Serializable)key, (class$com$nokia$oss$rulejb$rulirp$RuleKey != null) ? class$com$nokia$oss$rulejb$rulirp$RuleKey : (class$com$nokia$oss$rulejb$rulirp$RuleKey = class$("com.nokia.oss.rulejb.rulirp.RuleKey")));
                    _input = (InputStream)this._invoke(_output);
                    boolean _result = _input.read_boolean();
                    return _result;
                } catch (ApplicationException _ex) {
                    _input = (InputStream)_ex.getInputStream();
                    // A user exception stream starts with its repository ID. Only the
                    // OssIllegalArgumentException ID is unmarshalled; any other ID becomes
                    // UnexpectedException.
                    String _id = _input.read_string();
                    if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                        throw (OssIllegalArgumentException)_input.read_value((class$javax$oss$OssIllegalArgumentException != null) ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    }
                    throw new UnexpectedException(_id);
                } catch (SystemException _ex) {
                    // Maps a CORBA system exception to the RemoteException form the interface
                    // declares.
                    throw Util.mapSystemException(_ex);
                } catch (RemarshalException _ex) {
                    // RemarshalException means the request must be sent again, so the whole call
                    // is repeated. The shown code sets no limit on repeats.
                    return this.isRuleLockedByKey(key);
                } finally {
                    // _input is still null if the failure came before a reply, and _releaseReply
                    // is called in that case too.
                    this._releaseReply(_input);
                }
            }
            // The class passed here must be one the servant implements, because the cast below
            // depends on it.
            ServantObject _so = this._servant_preinvoke("isRuleLockedByKey", (class$com$nokia$oss$rulejb$rulirp$JVTRuleSession != null) ? class$com$nokia$oss$rulejb$rulirp$JVTRuleSession : (class$com$nokia$oss$rulejb$rulirp$JVTRuleSession = class$("com.nokia.oss.rulejb.rulirp.JVTRuleSession")));
            if (_so == null) {
                // A null ServantObject means the local servant cannot be used now. Repeating the
                // call checks isLocal again and may take the remote path.
                return this.isRuleLockedByKey(key);
            }
            try {
                // The key is copied so the servant cannot change the caller's object, as it could
                // not over the wire.
                RuleKey _key = (RuleKey)Util.copyObject((Object)key, this._orb());
                boolean _result = ((JVTRuleSession)_so.servant).isRuleLockedByKey(_key);
                return _result;
            } catch (Throwable _ex) {
                // The exception is copied for the same reason. The declared exception is rethrown
                // as is; anything else goes through Util.wrapException.
                Throwable _exCopy = (Throwable)Util.copyObject(_ex, this._orb());
                if (_exCopy instanceof OssIllegalArgumentException) {
                    throw (OssIllegalArgumentException)_exCopy;
                }
                throw Util.wrapException(_exCopy);
            } finally {
                // Every successful _servant_preinvoke is matched here, whatever the outcome.
                this._servant_postinvoke(_so);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public ManagedEntityValue makeManagedEntityValue(String _param0) throws OssIllegalArgumentException, RemoteException {
        try {
            if (!Util.isLocal(this)) {
                InputStream _input = null;
                try {
                    OutputStream _output = (OutputStream)this._request("makeManagedEntityValue", true);
                    _output.write_value((java.io.Serializable)_param0, (class$java$lang$String != null) ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                    _input = (InputStream)this._invoke(_output);
                    ManagedEntityValue _result = (ManagedEntityValue)_input.read_value((class$javax$oss$ManagedEntityValue != null) ? class$javax$oss$ManagedEntityValue : (class$javax$oss$ManagedEntityValue = class$("javax.oss.ManagedEntityValue")));
                    return _result;
                } catch (ApplicationException _ex) {
                    _input = (InputStream)_ex.getInputStream();
                    String _id = _input.read_string();
                    if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                        throw (OssIllegalArgumentException)_input.read_value((class$javax$oss$OssIllegalArgumentException != null) ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    }
                    throw new UnexpectedException(_id);
                } catch (SystemException _ex) {
                    throw Util.mapSystemException(_ex);
                } catch (RemarshalException _ex) {
                    return this.makeManagedEntityValue(_param0);
                } finally {
                    this._releaseReply(_input);
                }
            }
            // These factory methods are checked against JVTSessionRemoteBusiness, not
            // JVTRuleSession, matching the cast on the servant below.
            ServantObject _so = this._servant_preinvoke("makeManagedEntityValue", (class$javax$oss$JVTSessionRemoteBusiness != null) ? class$javax$oss$JVTSessionRemoteBusiness : (class$javax$oss$JVTSessionRemoteBusiness = class$("javax.oss.JVTSessionRemoteBusiness")));
            if (_so == null) {
                return this.makeManagedEntityValue(_param0);
            }
            try {
                // The String argument is not copied here; only the result is.
                ManagedEntityValue _result = ((JVTSessionRemoteBusiness)_so.servant).makeManagedEntityValue(_param0);
                // The result is copied so the caller does not share state with the servant.
                _result = (ManagedEntityValue)Util.copyObject((Object)_result, this._orb());
                return _result;
            } catch (Throwable _ex) {
                Throwable _exCopy = (Throwable)Util.copyObject(_ex, this._orb());
                if (_exCopy instanceof OssIllegalArgumentException) {
                    throw (OssIllegalArgumentException)_exCopy;
                }
                throw Util.wrapException(_exCopy);
            } finally {
                this._servant_postinvoke(_so);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public NamedQueryValue makeNamedQueryValue(String _param0) throws OssIllegalArgumentException, RemoteException {
        try {
            if (!Util.isLocal(this)) {
                InputStream _input = null;
                try {
                    OutputStream _output = (OutputStream)this._request("makeNamedQueryValue", true);
                    _output.write_value((java.io.Serializable)_param0, (class$java$lang$String != null) ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                    _input = (InputStream)this._invoke(_output);
                    NamedQueryValue _result = (NamedQueryValue)_input.read_value((class$javax$oss$NamedQueryValue != null) ? class$javax$oss$NamedQueryValue : (class$javax$oss$NamedQueryValue = class$("javax.oss.NamedQueryValue")));
                    return _result;
                } catch (ApplicationException _ex) {
                    _input = (InputStream)_ex.getInputStream();
                    String _id = _input.read_string();
                    if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                        throw (OssIllegalArgumentException)_input.read_value((class$javax$oss$OssIllegalArgumentException != null) ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    }
                    throw new UnexpectedException(_id);
                } catch (SystemException _ex) {
                    throw Util.mapSystemException(_ex);
                } catch (RemarshalException _ex) {
                    return this.makeNamedQueryValue(_param0);
                } finally {
                    this._releaseReply(_input);
                }
            }
            ServantObject _so = this._servant_preinvoke("makeNamedQueryValue", (class$javax$oss$JVTSessionRemoteBusiness != null) ? class$javax$oss$JVTSessionRemoteBusiness : (class$javax$oss$JVTSessionRemoteBusiness = class$("javax.oss.JVTSessionRemoteBusiness")));
            if (_so == null) {
                return this.makeNamedQueryValue(_param0);
            }
            try {
                NamedQueryValue _result = ((JVTSessionRemoteBusiness)_so.servant).makeNamedQueryValue(_param0);
                _result = (NamedQueryValue)Util.copyObject((Object)_result, this._orb());
                return _result;
            } catch (Throwable _ex) {
                Throwable _exCopy = (Throwable)Util.copyObject(_ex, this._orb());
                if (_exCopy instanceof OssIllegalArgumentException) {
                    throw (OssIllegalArgumentException)_exCopy;
                }
                throw Util.wrapException(_exCopy);
            } finally {
                this._servant_postinvoke(_so);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

}
