package com.nokia.oss.rulejb.rulirp;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.ejb.ObjectNotFoundException;
import javax.oss.OssIllegalArgumentException;
import javax.oss.OssUnsupportedOperationException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/*
 * RMI-IDL stub class for JVTRuleSession: remote invocation methods that look up
 * rule tree items by template or by key.
 */
public class _JVTRuleSession_Stub extends Stub implements JVTRuleSession
{
	/**
	 * Class objects for the marshalled types, filled on first use by the null-check pattern at
	 * each call site; a null field only means not yet resolved.
	 */
	static Class array$Ljava$lang$String;
	static Class class$javax$oss$OssIllegalArgumentException;
	static Class class$com$nokia$oss$rulejb$rulirp$RuleTreeItemValue;
	static Class class$com$nokia$oss$rulejb$rulirp$JVTRuleSession;
	static Class class$com$nokia$oss$rulejb$rulirp$RuleTreeItemValueIterator;
	static Class class$javax$ejb$ObjectNotFoundException;
	static Class array$Lcom$nokia$oss$rulejb$rulirp$RuleTreeItemKey;
	static Class array$Lcom$nokia$oss$rulejb$rulirp$RuleTreeItemValue;
	static Class class$javax$oss$OssUnsupportedOperationException;
	static Class array$Lcom$nokia$oss$rulejb$rulirp$RuleValue;

/**
 * Looks up rule tree items matching one template over RMI-IIOP, or by a direct in-process call
 * when the target is local. Only OssIllegalArgumentException and ObjectNotFoundException reach the
 * caller as themselves.
 */
public RuleTreeItemValueIterator getRuleTreeItemsByTemplate(RuleTreeItemValue template, String[] propertyNames)	throws OssIllegalArgumentException, ObjectNotFoundException, RemoteException {
        try {
            // The loop ends only by return or throw. It repeats when the ORB asks for a remarshal
            // or the local servant is unavailable, and isLocal is checked again on each pass.
            while(true) {
            if (!Util.isLocal(this)) {
                    String _id = "getRuleTreeItemsByTemplate";
                    InputStream _in = null;
                    OutputStream _out = null;
                    try {
                        // The operation name must match the name the server dispatches on; true
                        // means a reply is expected.
                        _out = (OutputStream)_request(_id, true);
                        // Arguments are written in the order of the method signature, and the
                        // receiving side reads them in that order, so the two writes must not be
                        // swapped.
                        _out.write_value(template, class$com$nokia$oss$rulejb$rulirp$RuleTreeItemValue==null ? class$com$nokia$oss$rulejb$rulirp$RuleTreeItemValue = class$("com.nokia.oss.rulejb.rulirp.RuleTreeItemValue") : class$com$nokia$oss$rulejb$rulirp$RuleTreeItemValue);
                        _out.write_value(cast_array(propertyNames), array$Ljava$lang$String == null ? array$Ljava$lang$String = class$("[Ljava.lang.String;") : array$Ljava$lang$String);
                        _in = (InputStream)_invoke(_out);
                        // The iterator is read as an abstract interface, so it may arrive as
                        // either an object reference or a value.
                        Object _argRes = (RuleTreeItemValueIterator)_in.read_abstract_interface( class$com$nokia$oss$rulejb$rulirp$RuleTreeItemValueIterator == null ? class$com$nokia$oss$rulejb$rulirp$RuleTreeItemValueIterator = class$("com.nokia.oss.rulejb.rulirp.RuleTreeItemValueIterator") : class$com$nokia$oss$rulejb$rulirp$RuleTreeItemValueIterator);
                        return (RuleTreeItemValueIterator) _argRes;
                    } catch (ApplicationException _ex) {
                        // A declared exception's reply starts with its repository ID, which picks
                        // the class used to unmarshal the rest. The standard Java-to-IDL mapping
                        // turns an "Exception" suffix into "Ex", so the IDs below must keep that
                        // form.
                        _in = (InputStream)_ex.getInputStream();
                        Class _clz;
                        String _id2 = _in.read_string();
                        if (_id2.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                            _clz = class$javax$oss$OssIllegalArgumentException;
                            if (_clz == null) {
                                _clz = class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException");
                            }
                            throw (OssIllegalArgumentException) _in.read_value(_clz);
                        }
                        if (_id2.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0")) {
                            _clz = class$javax$ejb$ObjectNotFoundException;
                            if (_clz == null) {
                                _clz = class$javax$ejb$ObjectNotFoundException = class$("javax.ejb.ObjectNotFoundException");
                            }
                            throw (ObjectNotFoundException)_in.read_value(_clz);
                        }
                        // Any other repository ID is not declared by this method and is reported
                        // with the raw ID as the message.
                        throw new UnexpectedException(_id2);
                    } catch (RemarshalException _rx) {
                        // The ORB asked for the request to be sent again. The finally block still
                        // releases the reply before the next pass builds a new request.
                        continue;
                    } catch (SystemException _sx) {
                        // CORBA system exceptions are mapped to RemoteException or one of its
                        // subclasses.
                        throw Util.mapSystemException(_sx);
                    } finally {
                        // This runs on every exit path, including retries. _in is still null here
                        // if the request failed before a reply arrived.
                        _releaseReply(_in);
                    }
            } else {
                ServantObject _so = _servant_preinvoke( "getRuleTreeItemsByTemplate", class$com$nokia$oss$rulejb$rulirp$JVTRuleSession==null ? class$com$nokia$oss$rulejb$rulirp$JVTRuleSession = class$("com.nokia.oss.rulejb.rulirp.JVTRuleSession") : class$com$nokia$oss$rulejb$rulirp$JVTRuleSession );
                // With no servant available in-process, the call is retried, possibly over the
                // remote path.
                if (_so == null) continue;
                try {
                    // Both arguments are copied in one call so any object shared between them
                    // stays shared in the copies. The servant gets by-value copies and cannot
                    // change the caller's objects.
                    Object[] _copies = Util.copyObjects(new Object[]{template, propertyNames}, _orb());
                    RuleTreeItemValue template_copy = (RuleTreeItemValue)_copies[0];
                    String[] propertyNames_copy = (String[])_copies[1];
                    RuleTreeItemValueIterator _result = ((JVTRuleSession)_so.servant).getRuleTreeItemsByTemplate( template_copy, propertyNames_copy);
                    // The result is copied back so the caller does not share the servant's object.
                    return (RuleTreeItemValueIterator)Util.copyObject(_result, _orb());
                } catch (Throwable ex) {
                    // A thrown exception is copied for the same reason. Declared exceptions are
                    // rethrown as they are, and anything else is converted by wrapException into a
                    // remote-style exception.
                    Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                    if (exCopy instanceof OssIllegalArgumentException) {
                        throw (OssIllegalArgumentException)exCopy;
                    } else if (exCopy instanceof ObjectNotFoundException) {
                        throw (ObjectNotFoundException)exCopy;
                    }
                    throw Util.wrapException(exCopy);
                } finally {
                    // Always paired with the preinvoke above, whether the servant call returned or
                    // threw.
                    _servant_postinvoke(_so);
                }
            }
            }
        } catch (Throwable pThrowable) {
            throw rethrow$(pThrowable);
        }
    }

/**
 * Same flow as the single-template lookup, but it takes an array of templates. Its second declared
 * exception is OssUnsupportedOperationException instead of ObjectNotFoundException, so both
 * exception lists differ from the other methods.
 */
public RuleTreeItemValueIterator getRuleTreeItemsByTemplates(RuleTreeItemValue[] templates, String[] propertyNames)	throws OssIllegalArgumentException, OssUnsupportedOperationException, RemoteException {
        try {
            while(true) {
            if (!Util.isLocal(this)) {
                    String _id = "getRuleTreeItemsByTemplates";
                    InputStream _in = null;
                    OutputStream _out = null;
                    try {
                        _out = (OutputStream)_request(_id, true);
                        // The templates array is marshalled as one value of array type, in the
                        // same position as the server's parameter.
                        _out.write_value(cast_array(templates), array$Lcom$nokia$oss$rulejb$rulirp$RuleTreeItemValue == null ? array$Lcom$nokia$oss$rulejb$rulirp$RuleTreeItemValue = class$("[Lcom.nokia.oss.rulejb.rulirp.RuleTreeItemValue;") : array$Lcom$nokia$oss$rulejb$rulirp$RuleTreeItemValue);
                        _out.write_value(cast_array(propertyNames), array$Ljava$lang$String == null ? array$Ljava$lang$String = class$("[Ljava.lang.String;") : array$Ljava$lang$String);
                        _in = (InputStream)_invoke(_out);
                        Object _argRes = (RuleTreeItemValueIterator)_in.read_abstract_interface( class$com$nokia$oss$rulejb$rulirp$RuleTreeItemValueIterator == null ? class$com$nokia$oss$rulejb$rulirp$RuleTreeItemValueIterator = class$("com.nokia.oss.rulejb.rulirp.RuleTreeItemValueIterator") : class$com$nokia$oss$rulejb$rulirp$RuleTreeItemValueIterator);
                        return (RuleTreeItemValueIterator) _argRes;
                    } catch (ApplicationException _ex) {
                        _in = (InputStream)_ex.getInputStream();
                        Class _clz;
                        String _id2 = _in.read_string();
                        if (_id2.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                            _clz = class$javax$oss$OssIllegalArgumentException;
                            if (_clz == null) {
                                _clz = class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException");
                            }
                            throw (OssIllegalArgumentException) _in.read_value(_clz);
                        }
                        // This ID replaces the ObjectNotFoundEx check used in the other two
                        // methods; the ID list must match the throws clause.
                        if (_id2.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
                            _clz = class$javax$oss$OssUnsupportedOperationException;
                            if (_clz == null) {
                                _clz = class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException");
                            }
                            throw (OssUnsupportedOperationException)_in.read_value(_clz);
                        }
                        throw new UnexpectedException(_id2);
                    } catch (RemarshalException _rx) {
                        continue;
                    } catch (SystemException _sx) {
                        throw Util.mapSystemException(_sx);
                    } finally {
                        _releaseReply(_in);
                    }
            } else {
                ServantObject _so = _servant_preinvoke( "getRuleTreeItemsByTemplates", class$com$nokia$oss$rulejb$rulirp$JVTRuleSession==null ? class$com$nokia$oss$rulejb$rulirp$JVTRuleSession = class$("com.nokia.oss.rulejb.rulirp.JVTRuleSession") : class$com$nokia$oss$rulejb$rulirp$JVTRuleSession );
                if (_so == null) continue;
                try {
                    Object[] _copies = Util.copyObjects(new Object[]{templates, propertyNames}, _orb());
                    RuleTreeItemValue[] templates_copy = (RuleTreeItemValue[])_copies[0];
                    String[] propertyNames_copy = (String[])_copies[1];
                    RuleTreeItemValueIterator _result = ((JVTRuleSession)_so.servant).getRuleTreeItemsByTemplates( templates_copy, propertyNames_copy);
                    return (RuleTreeItemValueIterator)Util.copyObject(_result, _orb());
                } catch (Throwable ex) {
                    Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                    if (exCopy instanceof OssIllegalArgumentException) {
                        throw (OssIllegalArgumentException)exCopy;
                    } else if (exCopy instanceof OssUnsupportedOperationException) {
                        throw (OssUnsupportedOperationException)exCopy;
                    }
                    throw Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
            }
        } catch (Throwable pThrowable) {
            throw rethrow$(pThrowable);
        }
    }

/**
 * Fetches rule tree items with their values for the given keys. Unlike the template lookups, it
 * returns a plain array read as a value, not an iterator read as an abstract interface.
 */
public RuleValue[] getRuleTreeItemsWithValuesByKeys(RuleTreeItemKey[] keys, String[] propertyNames)	throws RemoteException, OssIllegalArgumentException, ObjectNotFoundException {
        try {
            while(true) {
            if (!Util.isLocal(this)) {
                    String _id = "getRuleTreeItemsWithValuesByKeys";
                    InputStream _in = null;
                    OutputStream _out = null;
                    try {
                        _out = (OutputStream)_request(_id, true);
                        _out.write_value(cast_array(keys), array$Lcom$nokia$oss$rulejb$rulirp$RuleTreeItemKey == null ? array$Lcom$nokia$oss$rulejb$rulirp$RuleTreeItemKey = class$("[Lcom.nokia.oss.rulejb.rulirp.RuleTreeItemKey;") : array$Lcom$nokia$oss$rulejb$rulirp$RuleTreeItemKey);
                        _out.write_value(cast_array(propertyNames), array$Ljava$lang$String == null ? array$Ljava$lang$String = class$("[Ljava.lang.String;") : array$Ljava$lang$String);
                        _in = (InputStream)_invoke(_out);
                        // The reply is unmarshalled as an array of RuleValue, so a null array or
                        // empty array comes back exactly as the server returned it.
                        return (RuleValue[])
                            _in.read_value( array$Lcom$nokia$oss$rulejb$rulirp$RuleValue == null ? array$Lcom$nokia$oss$rulejb$rulirp$RuleValue = class$("[Lcom.nokia.oss.rulejb.rulirp.RuleValue;") : array$Lcom$nokia$oss$rulejb$rulirp$RuleValue);
                    } catch (ApplicationException _ex) {
                        _in = (InputStream)_ex.getInputStream();
                        Class _clz;
                        String _id2 = _in.read_string();
                        if (_id2.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                            _clz = class$javax$oss$OssIllegalArgumentException;
                            if (_clz == null) {
                                _clz = class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException");
                            }
                            throw (OssIllegalArgumentException) _in.read_value(_clz);
                        }
                        if (_id2.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0")) {
                            _clz = class$javax$ejb$ObjectNotFoundException;
                            if (_clz == null) {
                                _clz = class$javax$ejb$ObjectNotFoundException = class$("javax.ejb.ObjectNotFoundException");
                            }
                            throw (ObjectNotFoundException)_in.read_value(_clz);
                        }
                        throw new UnexpectedException(_id2);
                    } catch (RemarshalException _rx) {
                        continue;
                    } catch (SystemException _sx) {
                        throw Util.mapSystemException(_sx);
                    } finally {
                        _releaseReply(_in);
                    }
            } else {
                ServantObject _so = _servant_preinvoke( "getRuleTreeItemsWithValuesByKeys", class$com$nokia$oss$rulejb$rulirp$JVTRuleSession==null ? class$com$nokia$oss$rulejb$rulirp$JVTRuleSession = class$("com.nokia.oss.rulejb.rulirp.JVTRuleSession") : class$com$nokia$oss$rulejb$rulirp$JVTRuleSession );
                if (_so == null) continue;
                try {
                    // Keys and property names are copied together, like the arguments of the
                    // template lookups.
                    Object[] _copies = Util.copyObjects(new Object[]{keys, propertyNames}, _orb());
                    RuleTreeItemKey[] keys_copy = (RuleTreeItemKey[])_copies[0];
                    String[] propertyNames_copy = (String[])_copies[1];
                    RuleValue[] _result = ((JVTRuleSession)_so.servant).getRuleTreeItemsWithValuesByKeys( keys_copy, propertyNames_copy);
                    return (RuleValue[])Util.copyObject(_result, _orb());
                } catch (Throwable ex) {
                    Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                    if (exCopy instanceof OssIllegalArgumentException) {
                        throw (OssIllegalArgumentException)exCopy;
                    } else if (exCopy instanceof ObjectNotFoundException) {
                        throw (ObjectNotFoundException)exCopy;
                    }
                    throw Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
            }
        } catch (Throwable pThrowable) {
            throw rethrow$(pThrowable);
        }
    }

}
