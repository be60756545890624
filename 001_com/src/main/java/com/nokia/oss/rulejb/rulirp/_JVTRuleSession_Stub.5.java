package com.nokia.oss.rulejb.rulirp;
import javax.ejb.ObjectNotFoundException;
import javax.oss.OssIllegalArgumentException;
import javax.oss.OssUnsupportedOperationException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

/**
 * RMI-IIOP client stub for JVTRuleSession.
 */
public class _JVTRuleSession_Stub extends Stub implements com.nokia.oss.rulejb.rulirp.JVTRuleSession
{
    //__________________________________________________________________
    //
    // static non-public fields
    //__________________________________________________________________
    //

    /** Class objects, resolved lazily through class$ on first use. */
    static java.lang.Class array$Ljava$lang$String;

    static java.lang.Class class$javax$oss$OssIllegalArgumentException;

    static java.lang.Class class$com$nokia$oss$rulejb$rulirp$RuleTreeItemValue;

    static java.lang.Class class$com$nokia$oss$rulejb$rulirp$JVTRuleSession;

    static java.lang.Class class$com$nokia$oss$rulejb$rulirp$RuleTreeItemKey;

    static java.lang.Class class$javax$ejb$ObjectNotFoundException;

    static java.lang.Class array$Lcom$nokia$oss$rulejb$rulirp$RuleTreeItemKey;

    static java.lang.Class array$Lcom$nokia$oss$rulejb$rulirp$RuleTreeItemValue;

    static java.lang.Class class$javax$oss$OssUnsupportedOperationException;


    public  RuleTreeItemValue  getRuleTreeItemByKey(RuleTreeItemKey  ruletreeitemkey, String  [] searchparams, boolean  keysort) throws OssIllegalArgumentException, ObjectNotFoundException, java.rmi.RemoteException
    {
        try {
        // Each pass starts a fresh call. A remarshal request or a missing local servant restarts
        // it, and locality is checked again each time, so a retry may take the other path.
        while(true) {
            if(!Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream $in = null;
                try {
                    try {
                        // The flag asks for a reply. The operation name is what the server side
                        // dispatches on, so it must match exactly.
                        org.omg.CORBA_2_3.portable.OutputStream $out = (org.omg.CORBA_2_3.portable.OutputStream) this._request("getRuleTreeItemByKey",true);
                        // Arguments are written in declaration order: key, search params, then the
                        // flag. The receiving side reads them in that same order, so reordering
                        // breaks the call.
                        $out.write_value(ruletreeitemkey, class$com$nokia$oss$rulejb$rulirp$RuleTreeItemKey != null ? class$com$nokia$oss$rulejb$rulirp$RuleTreeItemKey : (class$com$nokia$oss$rulejb$rulirp$RuleTreeItemKey = class$("com.nokia.oss.rulejb.rulirp.RuleTreeItemKey")));
                        $out.write_value(cast_array(searchparams), array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                        $out.write_boolean(keysort);
                        $in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke($out);
                        RuleTreeItemValue $result = (RuleTreeItemValue) $in.read_value(class$com$nokia$oss$rulejb$rulirp$RuleTreeItemValue != null ? class$com$nokia$oss$rulejb$rulirp$RuleTreeItemValue : (class$com$nokia$oss$rulejb$rulirp$RuleTreeItemValue = class$("com.nokia.oss.rulejb.rulirp.RuleTreeItemValue")));
                        return $result;
                    } catch(org.omg.CORBA.portable.ApplicationException $ex) {
                        $in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream();
                        // The reply starts with the repository id of the thrown exception. The id
                        // decides which declared type to read back.
                        String _id = $in.read_string();
                        if(_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")){
                            throw (OssIllegalArgumentException) $in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException  = class$("javax.oss.OssIllegalArgumentException")));
                        }
                        if(_id.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0")){
                            throw (ObjectNotFoundException) $in.read_value(class$javax$ejb$ObjectNotFoundException != null ? class$javax$ejb$ObjectNotFoundException : (class$javax$ejb$ObjectNotFoundException  = class$("javax.ejb.ObjectNotFoundException")));
                        }
                        // Any id not matched above is reported as an UnexpectedException carrying
                        // that id.
                        throw new java.rmi.UnexpectedException(_id);
                    } catch(org.omg.CORBA.portable.RemarshalException $rm) {
                        // A remarshal discards the partly built request and sends the whole call
                        // again.
                        continue;
                    }
                } catch(org.omg.CORBA.SystemException $ex) {
                    // CORBA system exceptions reach the caller as RemoteException subtypes.
                    throw javax.rmi.CORBA.Util.mapSystemException($ex);
                } finally {
                    // This runs on every exit from the remote path, including return, throw and
                    // retry.
                    this._releaseReply($in);
                }
            } else {
                org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("getRuleTreeItemByKey", class$com$nokia$oss$rulejb$rulirp$JVTRuleSession != null ? class$com$nokia$oss$rulejb$rulirp$JVTRuleSession : (class$com$nokia$oss$rulejb$rulirp$JVTRuleSession = class$("com.nokia.oss.rulejb.rulirp.JVTRuleSession")));
                // No servant is available right now, so the loop tries again.
                if(so == null) {
                    continue;
                }
                try {
                    // Both arrays are copied in one call so that any object shared between them
                    // stays shared in the copies. The servant gets by-value arguments, as it would
                    // over the wire. keysort is a primitive and is passed directly.
                    Object[] $copies = javax.rmi.CORBA.Util.copyObjects(new Object[]{ruletreeitemkey, searchparams},this._orb());
                    RuleTreeItemKey ruletreeitemkeyCopy = (RuleTreeItemKey)$copies[0];
                    String  [] searchparamsCopy = (String  [])$copies[1];
                    RuleTreeItemValue  $result = ((JVTRuleSession)so.servant).getRuleTreeItemByKey(ruletreeitemkeyCopy,searchparamsCopy,keysort);
                    // The result is copied so the caller never holds the servant's own objects.
                    return (RuleTreeItemValue) javax.rmi.CORBA.Util.copyObject($result,this._orb());
                } catch(java.lang.Throwable $ex) {
                    // The exception is copied for the same reason. Declared checked types are then
                    // rethrown as they are.
                    java.lang.Throwable $ex2 = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject($ex,this._orb());
                    if($ex2 instanceof OssIllegalArgumentException){
                        throw (OssIllegalArgumentException)$ex2;
                    }
                    if($ex2 instanceof ObjectNotFoundException){
                        throw (ObjectNotFoundException)$ex2;
                    }
                    // Any other throwable is wrapped for the caller instead of being rethrown
                    // directly.
                    throw javax.rmi.CORBA.Util.wrapException($ex2);
                } finally {
                    // Every successful preinvoke is paired with this call, whatever way the try
                    // block exits.
                    this._servant_postinvoke(so);
                }
            }
        }
        } catch(java.lang.Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }


    /**
     * Remote read of the item type names. It declares no application exceptions.
     */
    public  String  [] getRuleTreeItemTypes() throws java.rmi.RemoteException
    {
        try {
        while(true) {
            if(!Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream $in = null;
                try {
                    try {
                        // The wire name uses the attribute-getter form, not the Java method name.
                        // The receiving side expects exactly this string.
                        org.omg.CORBA.portable.OutputStream $out = (org.omg.CORBA_2_3.portable.OutputStream) this._request("_get_ruleTreeItemTypes",true);
                        $in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke($out);
                        String  [] $result = (String  [])$in.read_value(array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                        return $result;
                    } catch(org.omg.CORBA.portable.ApplicationException $ex) {
                        $in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream();
                        String _id = $in.read_string();
                        // No application exceptions are declared here, so every reported id
                        // becomes an UnexpectedException.
                        throw new java.rmi.UnexpectedException(_id);
                    } catch(org.omg.CORBA.portable.RemarshalException $rm) {
                        continue;
                    }
                } catch(org.omg.CORBA.SystemException $ex) {
                    throw javax.rmi.CORBA.Util.mapSystemException($ex);
                } finally {
                    this._releaseReply($in);
                }
            } else {
                org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("_get_ruleTreeItemTypes", class$com$nokia$oss$rulejb$rulirp$JVTRuleSession != null ? class$com$nokia$oss$rulejb$rulirp$JVTRuleSession : (class$com$nokia$oss$rulejb$rulirp$JVTRuleSession = class$("com.nokia.oss.rulejb.rulirp.JVTRuleSession")));
                if(so == null) {
                    continue;
                }
                try {
                    // There are no arguments, so only the result needs copying.
                    String  [] $result = ((JVTRuleSession)so.servant).getRuleTreeItemTypes();
                    return (String  []) javax.rmi.CORBA.Util.copyObject($result,this._orb());
                } catch(java.lang.Throwable $ex) {
                    java.lang.Throwable $ex2 = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject($ex,this._orb());
                    throw javax.rmi.CORBA.Util.wrapException($ex2);
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
        } catch(java.lang.Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }


    /**
     * Batch form of the single-key lookup. It can additionally report an unsupported operation.
     */
    public  RuleTreeItemValue  [] getRuleTreeItemsByKeys(RuleTreeItemKey  [] keys, String  [] searchparams) throws OssIllegalArgumentException, OssUnsupportedOperationException, ObjectNotFoundException, java.rmi.RemoteException
    {
        try {
        while(true) {
            if(!Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream $in = null;
                try {
                    try {
                        org.omg.CORBA_2_3.portable.OutputStream $out = (org.omg.CORBA_2_3.portable.OutputStream) this._request("getRuleTreeItemsByKeys",true);
                        // The key array is written with its array type, then the search params.
                        // This order must match the order the receiving side reads.
                        $out.write_value(cast_array(keys), array$Lcom$nokia$oss$rulejb$rulirp$RuleTreeItemKey != null ? array$Lcom$nokia$oss$rulejb$rulirp$RuleTreeItemKey : (array$Lcom$nokia$oss$rulejb$rulirp$RuleTreeItemKey = class$("[Lcom.nokia.oss.rulejb.rulirp.RuleTreeItemKey;")));
                        $out.write_value(cast_array(searchparams), array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                        $in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke($out);
                        RuleTreeItemValue  [] $result = (RuleTreeItemValue  [])$in.read_value(array$Lcom$nokia$oss$rulejb$rulirp$RuleTreeItemValue != null ? array$Lcom$nokia$oss$rulejb$rulirp$RuleTreeItemValue : (array$Lcom$nokia$oss$rulejb$rulirp$RuleTreeItemValue = class$("[Lcom.nokia.oss.rulejb.rulirp.RuleTreeItemValue;")));
                        return $result;
                    } catch(org.omg.CORBA.portable.ApplicationException $ex) {
                        $in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream();
                        String _id = $in.read_string();
                        // The three declared exception ids are checked in turn. Anything else
                        // falls through to UnexpectedException.
                        if(_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")){
                            throw (OssIllegalArgumentException) $in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException  = class$("javax.oss.OssIllegalArgumentException")));
                        }
                        if(_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")){
                            throw (OssUnsupportedOperationException) $in.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException  = class$("javax.oss.OssUnsupportedOperationException")));
                        }
                        if(_id.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0")){
                            throw (ObjectNotFoundException) $in.read_value(class$javax$ejb$ObjectNotFoundException != null ? class$javax$ejb$ObjectNotFoundException : (class$javax$ejb$ObjectNotFoundException  = class$("javax.ejb.ObjectNotFoundException")));
                        }
                        throw new java.rmi.UnexpectedException(_id);
                    } catch(org.omg.CORBA.portable.RemarshalException $rm) {
                        continue;
                    }
                } catch(org.omg.CORBA.SystemException $ex) {
                    throw javax.rmi.CORBA.Util.mapSystemException($ex);
                } finally {
                    this._releaseReply($in);
                }
            } else {
                org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("getRuleTreeItemsByKeys", class$com$nokia$oss$rulejb$rulirp$JVTRuleSession != null ? class$com$nokia$oss$rulejb$rulirp$JVTRuleSession : (class$com$nokia$oss$rulejb$rulirp$JVTRuleSession = class$("com.nokia.oss.rulejb.rulirp.JVTRuleSession")));
                if(so == null) {
                    continue;
                }
                try {
                    // Both arrays are copied together so elements shared between them remain
                    // shared in the copies.
                    Object[] $copies = javax.rmi.CORBA.Util.copyObjects(new Object[]{keys, searchparams},this._orb());
                    RuleTreeItemKey  [] keysCopy = (RuleTreeItemKey  [])$copies[0];
                    String  [] searchparamsCopy = (String  [])$copies[1];
                    RuleTreeItemValue  [] $result = ((JVTRuleSession)so.servant).getRuleTreeItemsByKeys(keysCopy,searchparamsCopy);
                    return (RuleTreeItemValue  []) javax.rmi.CORBA.Util.copyObject($result,this._orb());
                } catch(java.lang.Throwable $ex) {
                    java.lang.Throwable $ex2 = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject($ex,this._orb());
                    // Only the three declared checked types pass through unchanged. All others are
                    // wrapped.
                    if($ex2 instanceof OssIllegalArgumentException){
                        throw (OssIllegalArgumentException)$ex2;
                    }
                    if($ex2 instanceof OssUnsupportedOperationException){
                        throw (OssUnsupportedOperationException)$ex2;
                    }
                    if($ex2 instanceof ObjectNotFoundException){
                        throw (ObjectNotFoundException)$ex2;
                    }
                    throw javax.rmi.CORBA.Util.wrapException($ex2);
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
        } catch(java.lang.Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }


}
