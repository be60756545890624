package com.nokia.oss.rulejb.rulirp;
import com.nokia.oss.rulejb.rulrgt.NotImplementedException;
import com.nokia.oss.rulejb.rulrgt.ToBeImplementedException;

import java.io.IOException;
import java.rmi.UnexpectedException;
import javax.ejb.EJBObject;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.RemoveException;
import javax.oss.OssIllegalArgumentException;
import javax.oss.OssIllegalStateException;
import javax.oss.OssResyncRequiredException;
import javax.oss.OssSetException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;
import org.xml.sax.SAXException;

/*
 * Client-side remote method stubs for the rule session: each method either
 * invokes the remote object or, when the object is local, calls the servant
 * directly, and maps any failure back to the declared exception types.
 */
public class _JVTRuleSession_Stub extends Stub implements JVTRuleSession
{
    /**
     * Removes the remote bean. The only application exception it can report is RemoveException.
     */
    public void remove()
	throws java.rmi.RemoteException, RemoveException
    {

	if(!Util.isLocal(this)) {
	    InputStream in = null;
	    try {
		// The second argument, true, asks for a response, which is how application exceptions are
		// returned.
		_invoke(_request("remove", true));
	    } catch(RemarshalException re) {
		// retry the request
		remove();
	    } catch(ApplicationException ae) {
		in = (InputStream)ae.getInputStream();
		// The reply starts with the repository id of the thrown exception, and that id selects the
		// class to unmarshal. Ids not declared for this method become UnexpectedException.
		String id = in.read_string();
		if(id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
		    throw (RemoveException)in.read_value(class$javax$ejb$RemoveException == null ? class$javax$ejb$RemoveException = class$("javax.ejb.RemoveException") : class$javax$ejb$RemoveException);
		} else
		    throw new UnexpectedException(id);
	    } catch(SystemException ex) {
		// CORBA system exceptions are turned into RemoteException subclasses, so callers only see
		// the declared types.
		throw Util.mapSystemException(ex);
	    } finally {
		// The reply stream is set only when an application exception is unmarshalled. On success
		// or remarshal it is still null here.
		_releaseReply(in);
	    }
	} else {
	    // The servant is expected to implement EJBObject, which is where remove is declared.
	    ServantObject so = _servant_preinvoke("remove", class$javax$ejb$EJBObject == null ? class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject") : class$javax$ejb$EJBObject);
	    // A null servant means the local call cannot be made. The retry re-enters the method,
	    // which repeats the isLocal check and may take the remote path.
	    if (so == null) {
		// servant not available locally, retry
		remove();
		// This return is required. Without it, execution would fall through and dereference the
		// null servant object.
		return;
	    }
	    try {

		try {

		    ((EJBObject)so.servant).remove();
		} catch (Throwable ex) {
		    // The exception is copied through the ORB before it is rethrown, so a local caller
		    // gets the same by-value semantics as a remote one. Only RemoveException passes
		    // through as itself; anything else goes to Util.wrapException.
		    Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
		    if(exCopy instanceof RemoveException)
			throw (RemoveException) exCopy;
		    else 
			throw Util.wrapException(exCopy);
		}
	    } finally {
		// Every successful preinvoke must be paired with this call, even when the servant throws.
		// The null case returns before the try, so postinvoke never sees a null.
		_servant_postinvoke(so);
	    }
	}

    }

    public void sendRuleValueChangeMessage(RuleValue value)
	throws OssIllegalArgumentException, java.rmi.RemoteException
    {

	if(!Util.isLocal(this)) {
	    InputStream in = null;
	    try {
		// The value is written as a value type, so a null or a subclass is marshalled with its own
		// type information.
		OutputStream out = (OutputStream)_request("sendRuleValueChangeMessage", true);
		out.write_value(value,class$com$nokia$oss$rulejb$rulirp$RuleValue == null ? class$com$nokia$oss$rulejb$rulirp$RuleValue = class$("com.nokia.oss.rulejb.rulirp.RuleValue") : class$com$nokia$oss$rulejb$rulirp$RuleValue);
		_invoke(out);
	    } catch(RemarshalException re) {
		// retry the request
		sendRuleValueChangeMessage(value);
	    } catch(ApplicationException ae) {
		in = (InputStream)ae.getInputStream();
		String id = in.read_string();
		if(id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
		    throw (OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException == null ? class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException") : class$javax$oss$OssIllegalArgumentException);
		} else
		    throw new UnexpectedException(id);
	    } catch(SystemException ex) {
		throw Util.mapSystemException(ex);
	    } finally {
		_releaseReply(in);
	    }
	} else {
	    // The servant is expected to implement JVTRuleSession so the cast below holds.
	    ServantObject so = _servant_preinvoke("sendRuleValueChangeMessage", class$com$nokia$oss$rulejb$rulirp$JVTRuleSession == null ? class$com$nokia$oss$rulejb$rulirp$JVTRuleSession = class$("com.nokia.oss.rulejb.rulirp.JVTRuleSession") : class$com$nokia$oss$rulejb$rulirp$JVTRuleSession);
	    if (so == null) {
		// servant not available locally, retry
		sendRuleValueChangeMessage(value);
		return;
	    }
	    try {

		try {

		    // The argument is copied before it reaches the servant. This keeps the servant from
		    // sharing or changing the caller's object, just as marshalling would for a remote
		    // call.
		    RuleValue localValue = (RuleValue) Util.copyObject(value, _orb());
		    ((JVTRuleSession)so.servant).sendRuleValueChangeMessage(localValue);
		} catch (Throwable ex) {
		    Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
		    if(exCopy instanceof OssIllegalArgumentException)
			throw (OssIllegalArgumentException) exCopy;
		    else 
			throw Util.wrapException(exCopy);
		}
	    } finally {
		_servant_postinvoke(so);
	    }
	}

    }

    /**
     * Sends the item value to the session. Nine checked exception types can come back, and each
     * one is rethrown as its own type on both the remote and the local path.
     */
    public void setRuleTreeItemByValue(RuleTreeItemValue value)
	throws OssIllegalArgumentException, OssSetException, OssIllegalStateException, ObjectNotFoundException, java.rmi.RemoteException, OssResyncRequiredException, SAXException, ToBeImplementedException, NotImplementedException, IOException
    {

	if(!Util.isLocal(this)) {
	    InputStream in = null;
	    try {
		OutputStream out = (OutputStream)_request("setRuleTreeItemByValue", true);
		out.write_value(value,class$com$nokia$oss$rulejb$rulirp$RuleTreeItemValue == null ? class$com$nokia$oss$rulejb$rulirp$RuleTreeItemValue = class$("com.nokia.oss.rulejb.rulirp.RuleTreeItemValue") : class$com$nokia$oss$rulejb$rulirp$RuleTreeItemValue);
		_invoke(out);
	    } catch(RemarshalException re) {
		// retry the request
		setRuleTreeItemByValue(value);
	    } catch(ApplicationException ae) {
		in = (InputStream)ae.getInputStream();
		String id = in.read_string();
		// The ids are compared by exact string, so their order does not matter. Each one maps to
		// one checked exception in the throws clause.
		if(id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
		    throw (OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException == null ? class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException") : class$javax$oss$OssIllegalArgumentException);
		} else if(id.equals("IDL:javax/oss/OssSetEx:1.0")) {
		    throw (OssSetException)in.read_value(class$javax$oss$OssSetException == null ? class$javax$oss$OssSetException = class$("javax.oss.OssSetException") : class$javax$oss$OssSetException);
		} else if(id.equals("IDL:javax/oss/OssIllegalStateEx:1.0")) {
		    throw (OssIllegalStateException)in.read_value(class$javax$oss$OssIllegalStateException == null ? class$javax$oss$OssIllegalStateException = class$("javax.oss.OssIllegalStateException") : class$javax$oss$OssIllegalStateException);
		} else if(id.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0")) {
		    throw (ObjectNotFoundException)in.read_value(class$javax$ejb$ObjectNotFoundException == null ? class$javax$ejb$ObjectNotFoundException = class$("javax.ejb.ObjectNotFoundException") : class$javax$ejb$ObjectNotFoundException);
		} else if(id.equals("IDL:javax/oss/OssResyncRequiredEx:1.0")) {
		    throw (OssResyncRequiredException)in.read_value(class$javax$oss$OssResyncRequiredException == null ? class$javax$oss$OssResyncRequiredException = class$("javax.oss.OssResyncRequiredException") : class$javax$oss$OssResyncRequiredException);
		} else if(id.equals("IDL:org/xml/sax/SAXEx:1.0")) {
		    throw (SAXException)in.read_value(class$org$xml$sax$SAXException == null ? class$org$xml$sax$SAXException = class$("org.xml.sax.SAXException") : class$org$xml$sax$SAXException);
		} else if(id.equals("IDL:com/nokia/oss/rulejb/rulrgt/ToBeImplementedEx:1.0")) {
		    throw (ToBeImplementedException)in.read_value(class$com$nokia$oss$rulejb$rulrgt$ToBeImplementedException == null ? class$com$nokia$oss$rulejb$rulrgt$ToBeImplementedException = class$("com.nokia.oss.rulejb.rulrgt.ToBeImplementedException") : class$com$nokia$oss$rulejb$rulrgt$ToBeImplementedException);
		} else if(id.equals("IDL:com/nokia/oss/rulejb/rulrgt/NotImplementedEx:1.0")) {
		    throw (NotImplementedException)in.read_value(class$com$nokia$oss$rulejb$rulrgt$NotImplementedException == null ? class$com$nokia$oss$rulejb$rulrgt$NotImplementedException = class$("com.nokia.oss.rulejb.rulrgt.NotImplementedException") : class$com$nokia$oss$rulejb$rulrgt$NotImplementedException);
		} else if(id.equals("IDL:java/io/IOEx:1.0")) {
		    throw (IOException)in.read_value(class$java$io$IOException == null ? class$java$io$IOException = class$("java.io.IOException") : class$java$io$IOException);
		} else
		    throw new UnexpectedException(id);
	    } catch(SystemException ex) {
		throw Util.mapSystemException(ex);
	    } finally {
		_releaseReply(in);
	    }
	} else {
	    ServantObject so = _servant_preinvoke("setRuleTreeItemByValue", class$com$nokia$oss$rulejb$rulirp$JVTRuleSession == null ? class$com$nokia$oss$rulejb$rulirp$JVTRuleSession = class$("com.nokia.oss.rulejb.rulirp.JVTRuleSession") : class$com$nokia$oss$rulejb$rulirp$JVTRuleSession);
	    if (so == null) {
		// servant not available locally, retry
		setRuleTreeItemByValue(value);
		return;
	    }
	    try {

		try {

		    RuleTreeItemValue localValue = (RuleTreeItemValue) Util.copyObject(value, _orb());
		    ((JVTRuleSession)so.servant).setRuleTreeItemByValue(localValue);
		} catch (Throwable ex) {
		    Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
		    // The first matching instanceof wins, so a subclass must be tested before any listed
		    // superclass of it. Throwables of any undeclared type are wrapped.
		    if(exCopy instanceof OssIllegalArgumentException)
			throw (OssIllegalArgumentException) exCopy;
		    else if(exCopy instanceof OssSetException)
			throw (OssSetException) exCopy;
		    else if(exCopy instanceof OssIllegalStateException)
			throw (OssIllegalStateException) exCopy;
		    else if(exCopy instanceof ObjectNotFoundException)
			throw (ObjectNotFoundException) exCopy;
		    else if(exCopy instanceof OssResyncRequiredException)
			throw (OssResyncRequiredException) exCopy;
		    else if(exCopy instanceof SAXException)
			throw (SAXException) exCopy;
		    else if(exCopy instanceof ToBeImplementedException)
			throw (ToBeImplementedException) exCopy;
		    else if(exCopy instanceof NotImplementedException)
			throw (NotImplementedException) exCopy;
		    else if(exCopy instanceof IOException)
			throw (IOException) exCopy;
		    else 
			throw Util.wrapException(exCopy);
		}
	    } finally {
		_servant_postinvoke(so);
	    }
	}

    }

    /**
     * These Class caches are null until first use. The conditional expressions at each call site
     * fill them once and reuse them after that.
     */
    static Class class$javax$ejb$EJBObject;
    static Class class$javax$ejb$RemoveException;
    static Class class$javax$oss$OssIllegalArgumentException;
    static Class class$com$nokia$oss$rulejb$rulirp$RuleTreeItemValue;
    static Class class$com$nokia$oss$rulejb$rulirp$JVTRuleSession;
    static Class class$javax$ejb$ObjectNotFoundException;
    static Class class$javax$oss$OssSetException;
    static Class class$javax$oss$OssIllegalStateException;
    static Class class$javax$oss$OssResyncRequiredException;
    static Class class$org$xml$sax$SAXException;
    static Class class$com$nokia$oss$rulejb$rulrgt$ToBeImplementedException;
    static Class class$com$nokia$oss$rulejb$rulrgt$NotImplementedException;
    static Class class$java$io$IOException;
    static Class class$com$nokia$oss$rulejb$rulirp$RuleValue;
}
