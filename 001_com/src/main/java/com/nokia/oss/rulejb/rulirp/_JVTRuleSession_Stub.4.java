package com.nokia.oss.rulejb.rulirp;

import com.nokia.oss.rulejb.rulirp.rulestructure.irp.Rule;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.ejb.EJBObject;
import javax.ejb.ObjectNotFoundException;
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
 * Client stub for JVTRuleSession over RMI-IIOP. Each method picks the remote path or the
 * in-process path per call, and retries from the top of its loop.
 */
public class _JVTRuleSession_Stub extends Stub
    implements JVTRuleSession
{

    /**
     * Class objects resolved by name on first use and cached here, so later calls skip the lookup.
     */
    static Class class$javax$ejb$EJBObject;
    static Class array$Ljava$lang$String;
    static Class class$java$lang$String;
    static Class class$javax$oss$OssIllegalArgumentException;
    static Class class$com$nokia$oss$rulejb$rulirp$RuleTreeItemValue;
    static Class class$com$nokia$oss$rulejb$rulirp$JVTRuleSession;
    static Class class$javax$ejb$ObjectNotFoundException;
    static Class array$Lcom$nokia$oss$rulejb$rulirp$RuleTreeItemValue;
    static Class class$com$nokia$oss$rulejb$rulirp$RuleFolderKey;
    static Class class$com$nokia$oss$rulejb$rulirp$rulestructure$irp$Rule;

    /**
     * Remote name "_get_primaryKey" is the IDL attribute accessor form. Only the local path checks
     * the servant against EJBObject rather than JVTRuleSession.
     */
    public java.lang.Object getPrimaryKey()
        throws RemoteException
    {
_get_primaryKey_continue: 
    do
    {
        // Checked again on every loop pass, so a retried call may take the other path.
        if(!Util.isLocal(this))
        {
            org.omg.CORBA.portable.InputStream _is = null;
            try
            {
                try
                {
                    // The true flag asks for a reply. Any non-exception reply is read as one value
                    // of any type.
                    _is = ((ObjectImpl)this)._invoke(((ObjectImpl)this)._request("_get_primaryKey", true));
                    java.lang.Object _arg_result = Util.readAny(_is);
                    java.lang.Object _result = _arg_result;
                    return _result;
                }
                catch(ApplicationException _ax)
                {
                    // The repository id is read before anything else. This method declares no
                    // application exceptions, so every id becomes UnexpectedException.
                    _is = _ax.getInputStream();
                    String _id = _is.read_string();
                    throw new UnexpectedException(_id);
                }
                catch(RemarshalException _rx) { }
                finally
                {
                    ((ObjectImpl)this)._releaseReply(_is);
                }
            }
            catch(SystemException _sx)
            {
                // CORBA system failures reach the caller only as RemoteException subclasses, never
                // as raw CORBA exceptions.
                throw Util.mapSystemException(_sx);
            }
            // Reached only after a RemarshalException, which is swallowed. The finally has already
            // released the reply, and the request is reissued from the top.
            continue _get_primaryKey_continue;
        }
        // A null return means the servant cannot be used in process right now. The loop then
        // starts over instead of failing.
        ServantObject _so = ((ObjectImpl)this)._servant_preinvoke("_get_primaryKey", class$javax$ejb$EJBObject == null ? (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")) : class$javax$ejb$EJBObject);
        if(_so == null)
            continue;
        try
        {
            java.lang.Object _arg_result = ((EJBObject)_so.servant).getPrimaryKey();
            java.lang.Object _result = _arg_result;
            // The result is copied through the ORB so the caller gets value semantics, as over the
            // wire, and shares no mutable state with the servant.
            _result = Util.copyObject(_result, ((ObjectImpl)this)._orb());
            return _result;
        }
        catch(Throwable _ex)
        {
            // Exceptions are copied for the same reason. Util.wrapException turns unchecked
            // throwables and errors into the form a remote caller would see.
            java.lang.Object _exception = Util.copyObject(_ex, ((ObjectImpl)this)._orb());
            throw Util.wrapException((Throwable)_exception);
        }
        finally
        {
            ((ObjectImpl)this)._servant_postinvoke(_so);
        }
    } while(true);
    }

    /**
     * Same remote and local pattern as getPrimaryKey, returning a RuleFolderKey value.
     */
    public RuleFolderKey getRootFolderKey()
        throws RemoteException
    {
_get_rootFolderKey_continue: 
    do
    {
        if(!Util.isLocal(this))
        {
            InputStream _is = null;
            try
            {
                try
                {
                    _is = (InputStream)((ObjectImpl)this)._invoke(((ObjectImpl)this)._request("_get_rootFolderKey", true));
                    RuleFolderKey _arg_result = (RuleFolderKey)_is.read_value(class$com$nokia$oss$rulejb$rulirp$RuleFolderKey == null ? (class$com$nokia$oss$rulejb$rulirp$RuleFolderKey = class$("com.nokia.oss.rulejb.rulirp.RuleFolderKey")) : class$com$nokia$oss$rulejb$rulirp$RuleFolderKey);
                    RuleFolderKey _result = _arg_result;
                    return _result;
                }
                catch(ApplicationException _ax)
                {
                    _is = (InputStream)_ax.getInputStream();
                    String _id = _is.read_string();
                    throw new UnexpectedException(_id);
                }
                catch(RemarshalException _rx) { }
                finally
                {
                    ((ObjectImpl)this)._releaseReply(_is);
                }
            }
            catch(SystemException _sx)
            {
                throw Util.mapSystemException(_sx);
            }
            continue _get_rootFolderKey_continue;
        }
        ServantObject _so = ((ObjectImpl)this)._servant_preinvoke("_get_rootFolderKey", class$com$nokia$oss$rulejb$rulirp$JVTRuleSession == null ? (class$com$nokia$oss$rulejb$rulirp$JVTRuleSession = class$("com.nokia.oss.rulejb.rulirp.JVTRuleSession")) : class$com$nokia$oss$rulejb$rulirp$JVTRuleSession);
        if(_so == null)
            continue;
        try
        {
            RuleFolderKey _arg_result = ((JVTRuleSession)_so.servant).getRootFolderKey();
            RuleFolderKey _result = _arg_result;
            _result = (RuleFolderKey)Util.copyObject(_result, ((ObjectImpl)this)._orb());
            return _result;
        }
        catch(Throwable _ex)
        {
            java.lang.Object _exception = Util.copyObject(_ex, ((ObjectImpl)this)._orb());
            throw Util.wrapException((Throwable)_exception);
        }
        finally
        {
            ((ObjectImpl)this)._servant_postinvoke(_so);
        }
    } while(true);
    }

    /**
     * The path string goes to the servant uncopied on the local path, since String is immutable.
     */
    public Rule getRuleContent(String _arg_ruleFilePath)
        throws RemoteException
    {
getRuleContent_continue: 
    do
    {
        if(!Util.isLocal(this))
        {
            InputStream _is = null;
            try
            {
                try
                {
                    OutputStream _os = (OutputStream)((ObjectImpl)this)._request("getRuleContent", true);
                    // Written as a value type, so a null path is marshalled rather than rejected
                    // here.
                    _os.write_value(_arg_ruleFilePath, class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String);
                    _is = (InputStream)((ObjectImpl)this)._invoke(_os);
                    Rule _arg_result = (Rule)_is.read_value(class$com$nokia$oss$rulejb$rulirp$rulestructure$irp$Rule == null ? (class$com$nokia$oss$rulejb$rulirp$rulestructure$irp$Rule = class$("com.nokia.oss.rulejb.rulirp.rulestructure.irp.Rule")) : class$com$nokia$oss$rulejb$rulirp$rulestructure$irp$Rule);
                    Rule _result = _arg_result;
                    return _result;
                }
                catch(ApplicationException _ax)
                {
                    _is = (InputStream)_ax.getInputStream();
                    String _id = _is.read_string();
                    throw new UnexpectedException(_id);
                }
                catch(RemarshalException _rx) { }
                finally
                {
                    ((ObjectImpl)this)._releaseReply(_is);
                }
            }
            catch(SystemException _sx)
            {
                throw Util.mapSystemException(_sx);
            }
            continue getRuleContent_continue;
        }
        ServantObject _so = ((ObjectImpl)this)._servant_preinvoke("getRuleContent", class$com$nokia$oss$rulejb$rulirp$JVTRuleSession == null ? (class$com$nokia$oss$rulejb$rulirp$JVTRuleSession = class$("com.nokia.oss.rulejb.rulirp.JVTRuleSession")) : class$com$nokia$oss$rulejb$rulirp$JVTRuleSession);
        if(_so == null)
            continue;
        try
        {
            Rule _arg_result = ((JVTRuleSession)_so.servant).getRuleContent(_arg_ruleFilePath);
            Rule _result = _arg_result;
            _result = (Rule)Util.copyObject(_result, ((ObjectImpl)this)._orb());
            return _result;
        }
        catch(Throwable _ex)
        {
            java.lang.Object _exception = Util.copyObject(_ex, ((ObjectImpl)this)._orb());
            throw Util.wrapException((Throwable)_exception);
        }
        finally
        {
            ((ObjectImpl)this)._servant_postinvoke(_so);
        }
    } while(true);
    }

    /**
     * Only this method declares application exceptions. Both paths must keep the same list of
     * exceptions that pass through unwrapped.
     */
    public RuleTreeItemValue[] getRuleTreeItemArrayByTemplate(RuleTreeItemValue _arg_template, String _arg_childrenRefName[])
        throws OssIllegalArgumentException, ObjectNotFoundException, RemoteException
    {
getRuleTreeItemArrayByTemplate_continue: 
    do
    {
        if(!Util.isLocal(this))
        {
            InputStream _is = null;
            try
            {
                try
                {
                    OutputStream _os = (OutputStream)((ObjectImpl)this)._request("getRuleTreeItemArrayByTemplate", true);
                    _os.write_value(_arg_template, class$com$nokia$oss$rulejb$rulirp$RuleTreeItemValue == null ? (class$com$nokia$oss$rulejb$rulirp$RuleTreeItemValue = class$("com.nokia.oss.rulejb.rulirp.RuleTreeItemValue")) : class$com$nokia$oss$rulejb$rulirp$RuleTreeItemValue);
                    // The array is written as one value of type String[]. Element order and nulls
                    // go into that value.
                    _os.write_value(cast_array(_arg_childrenRefName), array$Ljava$lang$String == null ? (array$Ljava$lang$String = class$("[Ljava.lang.String;")) : array$Ljava$lang$String);
                    _is = (InputStream)((ObjectImpl)this)._invoke(_os);
                    RuleTreeItemValue _arg_result[] = (RuleTreeItemValue[])_is.read_value(array$Lcom$nokia$oss$rulejb$rulirp$RuleTreeItemValue == null ? (array$Lcom$nokia$oss$rulejb$rulirp$RuleTreeItemValue = class$("[Lcom.nokia.oss.rulejb.rulirp.RuleTreeItemValue;")) : array$Lcom$nokia$oss$rulejb$rulirp$RuleTreeItemValue);
                    RuleTreeItemValue _result[] = _arg_result;
                    return _result;
                }
                catch(ApplicationException _ax)
                {
                    _is = (InputStream)_ax.getInputStream();
                    String _id = _is.read_string();
                    // These id strings must match the ids the server writes for these exception
                    // types. An unmatched id falls through to UnexpectedException.
                    if(_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (OssIllegalArgumentException)_is.read_value(class$javax$oss$OssIllegalArgumentException == null ? (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")) : class$javax$oss$OssIllegalArgumentException);
                    if(_id.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0"))
                        throw (ObjectNotFoundException)_is.read_value(class$javax$ejb$ObjectNotFoundException == null ? (class$javax$ejb$ObjectNotFoundException = class$("javax.ejb.ObjectNotFoundException")) : class$javax$ejb$ObjectNotFoundException);
                    // Any other id, including one added to the interface without a branch here,
                    // reaches the caller as UnexpectedException.
                    throw new UnexpectedException(_id);
                }
                catch(RemarshalException _rx) { }
                finally
                {
                    ((ObjectImpl)this)._releaseReply(_is);
                }
            }
            catch(SystemException _sx)
            {
                throw Util.mapSystemException(_sx);
            }
            continue getRuleTreeItemArrayByTemplate_continue;
        }
        ServantObject _so = ((ObjectImpl)this)._servant_preinvoke("getRuleTreeItemArrayByTemplate", class$com$nokia$oss$rulejb$rulirp$JVTRuleSession == null ? (class$com$nokia$oss$rulejb$rulirp$JVTRuleSession = class$("com.nokia.oss.rulejb.rulirp.JVTRuleSession")) : class$com$nokia$oss$rulejb$rulirp$JVTRuleSession);
        if(_so == null)
            continue;
        try
        {
            // Both arguments are copied in one call so a reference shared between them stays
            // shared in the copies. The servant cannot change the caller's template or array.
            java.lang.Object _params[] = Util.copyObjects(new java.lang.Object[] {
                _arg_template, _arg_childrenRefName
            }, ((ObjectImpl)this)._orb());
            RuleTreeItemValue _arg_result[] = ((JVTRuleSession)_so.servant).getRuleTreeItemArrayByTemplate((RuleTreeItemValue)_params[0], (String[])_params[1]);
            RuleTreeItemValue _result[] = _arg_result;
            _result = (RuleTreeItemValue[])Util.copyObject(_result, ((ObjectImpl)this)._orb());
            return _result;
        }
        catch(Throwable _ex)
        {
            java.lang.Object _exception = Util.copyObject(_ex, ((ObjectImpl)this)._orb());
            // Declared exceptions are rethrown as their own types after copying. Everything else
            // is wrapped, which matches the remote path.
            if(_exception instanceof OssIllegalArgumentException)
                throw (OssIllegalArgumentException)_exception;
            if(_exception instanceof ObjectNotFoundException)
                throw (ObjectNotFoundException)_exception;
            else
                throw Util.wrapException((Throwable)_exception);
        }
        finally
        {
            ((ObjectImpl)this)._servant_postinvoke(_so);
        }
    } while(true);
    }

}
