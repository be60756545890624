/*
 * Client-side RMI-IIOP stub for a JVTSession remote object: each interface method either calls the
 * servant directly when it lives in the same ORB or sends a CORBA request and unmarshals the
 * reply. Every method has the same shape. Util.isLocal picks the path. The local path brackets the
 * servant call with _servant_preinvoke and _servant_postinvoke and copies arguments, results and
 * exceptions through Util.copyObject. The remote path marshals arguments, invokes, reads the
 * result, recognises declared exceptions by the repository id in an ApplicationException reply and
 * maps CORBA system exceptions to RemoteException. The static Class fields are lazily filled
 * caches shared by all instances.
 */
package org.omg.stub.javax.oss;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.oss.EventPropertyDescriptor;
import javax.oss.JVTSession;
import javax.oss.ManagedEntityValue;
import javax.oss.NamedQueryResponse;
import javax.oss.NamedQueryValue;
import javax.oss.OssIllegalArgumentException;
import javax.oss.UpdateProcedureResponse;
import javax.oss.UpdateProcedureValue;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Extends the portable Stub so the ORB delegate supplies request creation, invocation and reply
 * handling; implementing JVTSession fixes which operations this stub must provide.
 */
public class _JVTSession_Stub extends Stub implements JVTSession {
	/**
	 * Repository ids the ORB reports for this reference, most derived type first, with the
	 * EJBObject id listed so the reference also passes type checks as an EJBObject.
	 */
	private static final String[] _type_ids = {
		"RMI:javax.oss.JVTSession:0000000000000000",
		"RMI:javax.ejb.EJBObject:0000000000000000"
	};
	
	/**
	 * Returns the shared static array itself rather than a copy, so callers must not modify its
	 * entries; the ORB consults these ids when checking or narrowing the reference.
	 */
	public String[] _ids() {
		return _type_ids;
	}
	
	/**
	 * Class objects resolved on first use by the ternary expressions in the methods and then
	 * reused; null means not loaded yet. If two threads race, both resolve the same class by the
	 * same name, so either assignment leaves a usable value.
	 */
	static Class ejbHomeClass;
	static Class jvtSessionClass;
	static Class removeExceptionClass;
	static Class stringArrayClass;
	static Class stringClass;
	static Class eventPropertyDescriptorClass;
	static Class ossIllegalArgumentExceptionClass;
	static Class managedEntityValueClass;
	static Class updateProcedureValueClass;
	static Class updateProcedureResponseClass;
	static Class namedQueryValueClass;
	
	/**
	 * Resolves a class by name with Class.forName and turns ClassNotFoundException into
	 * NoClassDefFoundError, an unchecked error that can escape methods whose throws clauses do not
	 * list it. The name "[Ljava.lang.String;" passed elsewhere is the JVM binary name for
	 * String[].
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		}
		catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
	/**
	 * Returns the home interface of the bean: locally the servant's result is copied, remotely an
	 * object reference is read from the reply and narrowed to EJBHome.
	 */
	public EJBHome getEJBHome() throws RemoteException {
		// Util.isLocal is true when the target object is served in this ORB, which lets the call
		// skip marshalling altogether.
		if (Util.isLocal(this)) {
			ServantObject servantObj = null;
			// _servant_preinvoke asks the ORB for the servant and registers the start of a local
			// call; the second argument is the interface the servant must implement, loaded and
			// cached on first use.
			servantObj = _servant_preinvoke("_get_EJBHome", jvtSessionClass != null ? jvtSessionClass : (jvtSessionClass = loadClass("javax.oss.JVTSession")));
			// A null servant means the local call cannot go ahead now; calling the method again
			// re-runs the isLocal test, so the retry may take the remote path instead.
			if (servantObj == null) {
				return getEJBHome();
			}
			try {
				// The result is copied through the ORB so the caller gets the same by-value
				// semantics a remote call would give and does not alias objects the servant holds.
				return (EJBHome)Util.copyObject(((JVTSession)servantObj.servant).getEJBHome(), _orb());
			}
			catch (Throwable ex) {
				// The exception is copied for the same reason; wrapException then converts it into
				// the client-side form a remote caller would see, and the throw keeps the compiler
				// satisfied.
				Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
				throw Util.wrapException(exCopy);
			}
			finally {
				// Runs after every preinvoke that returned a servant, on success and on failure,
				// so the ORB can close the local call it opened.
				_servant_postinvoke(servantObj);
			}
		}
		try {
			InputStream _in = null;
			try {
				org.omg.CORBA.portable.OutputStream _out = null;
				// Creates a request for the attribute-style operation name; true means a reply is
				// expected. The name has to match the one the server dispatches on.
				_out = _request("_get_EJBHome", true);
				// _invoke sends the request and waits for the reply; a user exception reply
				// arrives as ApplicationException and a request to resend as RemarshalException.
				_in = (InputStream)_invoke(_out);
				// The reply holds an object reference; narrow checks it and converts it to EJBHome
				// before it is returned.
				return (EJBHome)PortableRemoteObject.narrow(_in.read_Object(), ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
			}
			catch (ApplicationException appEx) {
				// An exception reply begins with the repository id. This operation declares no
				// application exception, so any id ends in an UnexpectedException carrying it.
				_in = (InputStream)appEx.getInputStream();
				String id = _in.read_string();
				throw new UnexpectedException(id);
			}
			catch (RemarshalException remarsEx) {
				// The ORB asks for the request to be sent again, so the whole call is repeated,
				// including the locality check.
				return getEJBHome();
			}
			finally {
				// Hands the reply stream back to the ORB on every exit; _in is still null here if
				// no reply stream was obtained.
				_releaseReply(_in);
			}
		}
		catch (SystemException sysEx) {
			// Only the remote path sits inside this try; CORBA system exceptions from it become
			// the matching RemoteException so the RMI throws clause holds.
			throw Util.mapSystemException(sysEx);
		}
	}
	
	/**
	 * Sends one name and receives an EventPropertyDescriptor; unlike the attribute getters it
	 * marshals an argument and may fail with OssIllegalArgumentException.
	 */
	public EventPropertyDescriptor getEventDescriptor(String name) throws OssIllegalArgumentException, RemoteException {
		if (Util.isLocal(this)) {
			ServantObject servantObj = null;
			servantObj = _servant_preinvoke("getEventDescriptor", jvtSessionClass != null ? jvtSessionClass : (jvtSessionClass = loadClass("javax.oss.JVTSession")));
			if (servantObj == null) {
				return getEventDescriptor(name);
			}
			try {
				// The name reaches the servant uncopied, which is harmless because a String is
				// immutable; only the returned descriptor is copied.
				return (EventPropertyDescriptor)Util.copyObject(((JVTSession)servantObj.servant).getEventDescriptor(name), _orb());
			}
			catch (Throwable ex) {
				Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
				// After copying, the one declared checked exception is rethrown as is so callers
				// can catch it by type; everything else is wrapped.
				if (exCopy instanceof OssIllegalArgumentException) {
					throw (OssIllegalArgumentException)exCopy;
				}
				throw Util.wrapException(exCopy);
			}
			finally {
				_servant_postinvoke(servantObj);
			}
		}
		try {
			org.omg.CORBA_2_3.portable.InputStream _in = null;
			try {
				// The CORBA_2_3 stream type is required for write_value and read_value, which
				// marshal Java objects as valuetypes.
				OutputStream _out = (OutputStream)_request("getEventDescriptor", true);
				// Arguments must be written before _invoke, because the request goes out with
				// whatever the stream holds at that moment.
				_out.write_value(name, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
				_in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
				return (EventPropertyDescriptor)_in.read_value(eventPropertyDescriptorClass != null ? eventPropertyDescriptorClass : (eventPropertyDescriptorClass = loadClass("javax.oss.EventPropertyDescriptor")));
			}
			catch (ApplicationException appEx) {
				_in = (org.omg.CORBA_2_3.portable.InputStream)appEx.getInputStream();
				String id = _in.read_string();
				// A match against the repository id of OssIllegalArgumentException means the
				// exception object follows in the stream and is read and thrown; any other id is
				// reported as unexpected.
				if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
					throw (OssIllegalArgumentException)_in.read_value(ossIllegalArgumentExceptionClass != null ? ossIllegalArgumentExceptionClass : (ossIllegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")));
				}
				throw new UnexpectedException(id);
			}
			catch (RemarshalException remarsEx) {
				return getEventDescriptor(name);
			}
			finally {
				_releaseReply(_in);
			}
		}
		catch (SystemException sysEx) {
			throw Util.mapSystemException(sysEx);
		}
	}
	
	/**
	 * Same attribute-getter pattern as getEJBHome, except the result is a String array read as a
	 * single valuetype.
	 */
	public String[] getEventTypes() throws RemoteException {
		if (Util.isLocal(this)) {
			ServantObject servantObj = null;
			servantObj = _servant_preinvoke("_get_eventTypes", jvtSessionClass != null ? jvtSessionClass : (jvtSessionClass = loadClass("javax.oss.JVTSession")));
			if (servantObj == null) {
				return getEventTypes();
			}
			try {
				// Copying means the caller never shares the array object the servant returned, so
				// changes on either side stay separate.
				return (String[])Util.copyObject(((JVTSession)servantObj.servant).getEventTypes(), _orb());
			}
			catch (Throwable ex) {
				Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
				throw Util.wrapException(exCopy);
			}
			finally {
				_servant_postinvoke(servantObj);
			}
		}
		try {
			org.omg.CORBA_2_3.portable.InputStream _in = null;
			try {
				org.omg.CORBA.portable.OutputStream _out = null;
				_out = _request("_get_eventTypes", true);
				_in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
				// The array class is looked up by its binary name and cached in the field shared
				// with the other String[] getters.
				return (String[])_in.read_value(stringArrayClass != null ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")));
			}
			catch (ApplicationException appEx) {
				_in = (org.omg.CORBA_2_3.portable.InputStream)appEx.getInputStream();
				String id = _in.read_string();
				throw new UnexpectedException(id);
			}
			catch (RemarshalException remarsEx) {
				return getEventTypes();
			}
			finally {
				_releaseReply(_in);
			}
		}
		catch (SystemException sysEx) {
			throw Util.mapSystemException(sysEx);
		}
	}
	
	/**
	 * Returns the bean's Handle; remotely it is read as an abstract interface instead of a plain
	 * object reference.
	 */
	public Handle getHandle() throws RemoteException {
		if (Util.isLocal(this)) {
			ServantObject servantObj = null;
			servantObj = _servant_preinvoke("_get_handle", jvtSessionClass != null ? jvtSessionClass : (jvtSessionClass = loadClass("javax.oss.JVTSession")));
			if (servantObj == null) {
				return getHandle();
			}
			try {
				return (Handle)Util.copyObject(((JVTSession)servantObj.servant).getHandle(), _orb());
			}
			catch (Throwable ex) {
				Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
				throw Util.wrapException(exCopy);
			}
			finally {
				_servant_postinvoke(servantObj);
			}
		}
		try {
			org.omg.CORBA_2_3.portable.InputStream _in = null;
			try {
				org.omg.CORBA.portable.OutputStream _out = null;
				_out = _request("_get_handle", true);
				_in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
				// read_abstract_interface lets the stream say whether a reference or a value
				// follows, so either kind of Handle can be returned.
				return (Handle)_in.read_abstract_interface();
			}
			catch (ApplicationException appEx) {
				_in = (org.omg.CORBA_2_3.portable.InputStream)appEx.getInputStream();
				String id = _in.read_string();
				throw new UnexpectedException(id);
			}
			catch (RemarshalException remarsEx) {
				return getHandle();
			}
			finally {
				_releaseReply(_in);
			}
		}
		catch (SystemException sysEx) {
			throw Util.mapSystemException(sysEx);
		}
	}
	
	/**
	 * Follows the getEventTypes pattern exactly, sharing the stringArrayClass cache; only the
	 * operation name on the wire differs.
	 */
	public String[] getManagedEntityTypes() throws RemoteException {
		if (Util.isLocal(this)) {
			ServantObject servantObj = null;
			servantObj = _servant_preinvoke("_get_managedEntityTypes", jvtSessionClass != null ? jvtSessionClass : (jvtSessionClass = loadClass("javax.oss.JVTSession")));
			if (servantObj == null) {
				return getManagedEntityTypes();
			}
			try {
				return (String[])Util.copyObject(((JVTSession)servantObj.servant).getManagedEntityTypes(), _orb());
			}
			catch (Throwable ex) {
				Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
				throw Util.wrapException(exCopy);
			}
			finally {
				_servant_postinvoke(servantObj);
			}
		}
		try {
			org.omg.CORBA_2_3.portable.InputStream _in = null;
			try {
				org.omg.CORBA.portable.OutputStream _out = null;
				_out = _request("_get_managedEntityTypes", true);
				_in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
				return (String[])_in.read_value(stringArrayClass != null ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")));
			}
			catch (ApplicationException appEx) {
				_in = (org.omg.CORBA_2_3.portable.InputStream)appEx.getInputStream();
				String id = _in.read_string();
				throw new UnexpectedException(id);
			}
			catch (RemarshalException remarsEx) {
				return getManagedEntityTypes();
			}
			finally {
				_releaseReply(_in);
			}
		}
		catch (SystemException sysEx) {
			throw Util.mapSystemException(sysEx);
		}
	}
	
	/**
	 * Follows the getEventTypes pattern, differing only in the operation name sent and the servant
	 * method called.
	 */
	public String[] getNamedQueryTypes() throws RemoteException {
		if (Util.isLocal(this)) {
			ServantObject servantObj = null;
			servantObj = _servant_preinvoke("_get_namedQueryTypes", jvtSessionClass != null ? jvtSessionClass : (jvtSessionClass = loadClass("javax.oss.JVTSession")));
			if (servantObj == null) {
				return getNamedQueryTypes();
			}
			try {
				return (String[])Util.copyObject(((JVTSession)servantObj.servant).getNamedQueryTypes(), _orb());
			}
			catch (Throwable ex) {
				Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
				throw Util.wrapException(exCopy);
			}
			finally {
				_servant_postinvoke(servantObj);
			}
		}
		try {
			org.omg.CORBA_2_3.portable.InputStream _in = null;
			try {
				org.omg.CORBA.portable.OutputStream _out = null;
				_out = _request("_get_namedQueryTypes", true);
				_in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
				return (String[])_in.read_value(stringArrayClass != null ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")));
			}
			catch (ApplicationException appEx) {
				_in = (org.omg.CORBA_2_3.portable.InputStream)appEx.getInputStream();
				String id = _in.read_string();
				throw new UnexpectedException(id);
			}
			catch (RemarshalException remarsEx) {
				return getNamedQueryTypes();
			}
			finally {
				_releaseReply(_in);
			}
		}
		catch (SystemException sysEx) {
			throw Util.mapSystemException(sysEx);
		}
	}
	
	/**
	 * Returns the primary key as a plain Object, since its concrete type is not fixed by the
	 * interface.
	 */
	public Object getPrimaryKey() throws RemoteException {
		if (Util.isLocal(this)) {
			ServantObject servantObj = null;
			servantObj = _servant_preinvoke("_get_primaryKey", jvtSessionClass != null ? jvtSessionClass : (jvtSessionClass = loadClass("javax.oss.JVTSession")));
			if (servantObj == null) {
				return getPrimaryKey();
			}
			try {
				// No cast is needed on the copy because the declared result type is already
				// Object.
				return Util.copyObject(((JVTSession)servantObj.servant).getPrimaryKey(), _orb());
			}
			catch (Throwable ex) {
				Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
				throw Util.wrapException(exCopy);
			}
			finally {
				_servant_postinvoke(servantObj);
			}
		}
		try {
			InputStream _in = null;
			try {
				org.omg.CORBA.portable.OutputStream _out = null;
				_out = _request("_get_primaryKey", true);
				_in = (InputStream)_invoke(_out);
				// The key arrives as a CORBA any; Util.readAny unpacks it into a Java object of
				// whatever type it carries.
				return Util.readAny(_in);
			}
			catch (ApplicationException appEx) {
				_in = (InputStream)appEx.getInputStream();
				String id = _in.read_string();
				throw new UnexpectedException(id);
			}
			catch (RemarshalException remarsEx) {
				return getPrimaryKey();
			}
			finally {
				_releaseReply(_in);
			}
		}
		catch (SystemException sysEx) {
			throw Util.mapSystemException(sysEx);
		}
	}
	
	/**
	 * Another String[] attribute getter with the same shape; the result lists names reported by
	 * the servant.
	 */
	public String[] getSupportedOptionalOperations() throws RemoteException {
		if (Util.isLocal(this)) {
			ServantObject servantObj = null;
			servantObj = _servant_preinvoke("_get_supportedOptionalOperations", jvtSessionClass != null ? jvtSessionClass : (jvtSessionClass = loadClass("javax.oss.JVTSession")));
			if (servantObj == null) {
				return getSupportedOptionalOperations();
			}
			try {
				return (String[])Util.copyObject(((JVTSession)servantObj.servant).getSupportedOptionalOperations(), _orb());
			}
			catch (Throwable ex) {
				Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
				throw Util.wrapException(exCopy);
			}
			finally {
				_servant_postinvoke(servantObj);
			}
		}
		try {
			org.omg.CORBA_2_3.portable.InputStream _in = null;
			try {
				org.omg.CORBA.portable.OutputStream _out = null;
				_out = _request("_get_supportedOptionalOperations", true);
				_in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
				return (String[])_in.read_value(stringArrayClass != null ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")));
			}
			catch (ApplicationException appEx) {
				_in = (org.omg.CORBA_2_3.portable.InputStream)appEx.getInputStream();
				String id = _in.read_string();
				throw new UnexpectedException(id);
			}
			catch (RemarshalException remarsEx) {
				return getSupportedOptionalOperations();
			}
			finally {
				_releaseReply(_in);
			}
		}
		catch (SystemException sysEx) {
			throw Util.mapSystemException(sysEx);
		}
	}
	
	/**
	 * Another String[] attribute getter; keep the operation name and the servant call in step if
	 * either changes.
	 */
	public String[] getUpdateProcedureTypes() throws RemoteException {
		if (Util.isLocal(this)) {
			ServantObject servantObj = null;
			servantObj = _servant_preinvoke("_get_updateProcedureTypes", jvtSessionClass != null ? jvtSessionClass : (jvtSessionClass = loadClass("javax.oss.JVTSession")));
			if (servantObj == null) {
				return getUpdateProcedureTypes();
			}
			try {
				return (String[])Util.copyObject(((JVTSession)servantObj.servant).getUpdateProcedureTypes(), _orb());
			}
			catch (Throwable ex) {
				Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
				throw Util.wrapException(exCopy);
			}
			finally {
				_servant_postinvoke(servantObj);
			}
		}
		try {
			org.omg.CORBA_2_3.portable.InputStream _in = null;
			try {
				org.omg.CORBA.portable.OutputStream _out = null;
				_out = _request("_get_updateProcedureTypes", true);
				_in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
				return (String[])_in.read_value(stringArrayClass != null ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")));
			}
			catch (ApplicationException appEx) {
				_in = (org.omg.CORBA_2_3.portable.InputStream)appEx.getInputStream();
				String id = _in.read_string();
				throw new UnexpectedException(id);
			}
			catch (RemarshalException remarsEx) {
				return getUpdateProcedureTypes();
			}
			finally {
				_releaseReply(_in);
			}
		}
		catch (SystemException sysEx) {
			throw Util.mapSystemException(sysEx);
		}
	}
	
	/**
	 * Compares the given EJBObject with this one on the server side; the argument is marshalled as
	 * a remote reference, not as a value.
	 */
	public boolean isIdentical(EJBObject obj) throws RemoteException {
		if (Util.isLocal(this)) {
			ServantObject servantObj = null;
			servantObj = _servant_preinvoke("isIdentical", jvtSessionClass != null ? jvtSessionClass : (jvtSessionClass = loadClass("javax.oss.JVTSession")));
			if (servantObj == null) {
				return isIdentical(obj);
			}
			try {
				// The argument is copied before the servant sees it, so the servant never holds
				// the caller's instance; the boolean result needs no copy.
				EJBObject copyObj = (EJBObject)Util.copyObject(obj, _orb());
				return ((JVTSession)servantObj.servant).isIdentical(copyObj);
			}
			catch (Throwable ex) {
				Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
				throw Util.wrapException(exCopy);
			}
			finally {
				_servant_postinvoke(servantObj);
			}
		}
		try {
			InputStream _in = null;
			try {
				org.omg.CORBA.portable.OutputStream _out = null;
				_out = _request("isIdentical", true);
				// writeRemoteObject writes obj as an object reference, matching how the server
				// reads the parameter.
				Util.writeRemoteObject(_out, obj);
				_in = (InputStream)_invoke(_out);
				// The normal reply carries only a primitive boolean.
				return _in.read_boolean();
			}
			catch (ApplicationException appEx) {
				_in = (InputStream)appEx.getInputStream();
				String id = _in.read_string();
				throw new UnexpectedException(id);
			}
			catch (RemarshalException remarsEx) {
				return isIdentical(obj);
			}
			finally {
				_releaseReply(_in);
			}
		}
		catch (SystemException sysEx) {
			throw Util.mapSystemException(sysEx);
		}
	}
	
	/**
	 * Sends a name and receives a ManagedEntityValue as a valuetype; the server may answer with
	 * OssIllegalArgumentException instead.
	 */
	public ManagedEntityValue makeManagedEntityValue(String name) throws OssIllegalArgumentException, RemoteException {
		if (Util.isLocal(this)) {
			ServantObject servantObj = null;
			servantObj = _servant_preinvoke("makeManagedEntityValue", jvtSessionClass != null ? jvtSessionClass : (jvtSessionClass = loadClass("javax.oss.JVTSession")));
			if (servantObj == null) {
				return makeManagedEntityValue(name);
			}
			try {
				return (ManagedEntityValue)Util.copyObject(((JVTSession)servantObj.servant).makeManagedEntityValue(name), _orb());
			}
			catch (Throwable ex) {
				Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
				if (exCopy instanceof OssIllegalArgumentException) {
					throw (OssIllegalArgumentException)exCopy;
				}
				throw Util.wrapException(exCopy);
			}
			finally {
				_servant_postinvoke(servantObj);
			}
		}
		try {
			org.omg.CORBA_2_3.portable.InputStream _in = null;
			try {
				OutputStream _out = (OutputStream)_request("makeManagedEntityValue", true);
				// The name is the only argument and is marshalled as a String valuetype, as in the
				// other make methods.
				_out.write_value(name, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
				_in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
				return (ManagedEntityValue)_in.read_value(managedEntityValueClass != null ? managedEntityValueClass : (managedEntityValueClass = loadClass("javax.oss.ManagedEntityValue")));
			}
			catch (ApplicationException appEx) {
				_in = (org.omg.CORBA_2_3.portable.InputStream)appEx.getInputStream();
				String id = _in.read_string();
				if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
					throw (OssIllegalArgumentException)_in.read_value(ossIllegalArgumentExceptionClass != null ? ossIllegalArgumentExceptionClass : (ossIllegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")));
				}
				throw new UnexpectedException(id);
			}
			catch (RemarshalException remarsEx) {
				return makeManagedEntityValue(name);
			}
			finally {
				_releaseReply(_in);
			}
		}
		catch (SystemException sysEx) {
			throw Util.mapSystemException(sysEx);
		}
	}
	
	/**
	 * Same shape as makeManagedEntityValue, with NamedQueryValue as the result type and cache
	 * field.
	 */
	public NamedQueryValue makeNamedQueryValue(String name) throws OssIllegalArgumentException, RemoteException {
		if (Util.isLocal(this)) {
			ServantObject servantObj = null;
			servantObj = _servant_preinvoke("makeNamedQueryValue", jvtSessionClass != null ? jvtSessionClass : (jvtSessionClass = loadClass("javax.oss.JVTSession")));
			if (servantObj == null) {
				return makeNamedQueryValue(name);
			}
			try {
				return (NamedQueryValue)Util.copyObject(((JVTSession)servantObj.servant).makeNamedQueryValue(name), _orb());
			}
			catch (Throwable ex) {
				Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
				if (exCopy instanceof OssIllegalArgumentException) {
					throw (OssIllegalArgumentException)exCopy;
				}
				throw Util.wrapException(exCopy);
			}
			finally {
				_servant_postinvoke(servantObj);
			}
		}
		try {
			org.omg.CORBA_2_3.portable.InputStream _in = null;
			try {
				OutputStream _out = (OutputStream)_request("makeNamedQueryValue", true);
				_out.write_value(name, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
				_in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
				return (NamedQueryValue)_in.read_value(namedQueryValueClass != null ? namedQueryValueClass : (namedQueryValueClass = loadClass("javax.oss.NamedQueryValue")));
			}
			catch (ApplicationException appEx) {
				_in = (org.omg.CORBA_2_3.portable.InputStream)appEx.getInputStream();
				String id = _in.read_string();
				if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
					throw (OssIllegalArgumentException)_in.read_value(ossIllegalArgumentExceptionClass != null ? ossIllegalArgumentExceptionClass : (ossIllegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")));
				}
				throw new UnexpectedException(id);
			}
			catch (RemarshalException remarsEx) {
				return makeNamedQueryValue(name);
			}
			finally {
				_releaseReply(_in);
			}
		}
		catch (SystemException sysEx) {
			throw Util.mapSystemException(sysEx);
		}
	}
	
	/**
	 * Same shape as makeManagedEntityValue, with UpdateProcedureValue as the result type; update
	 * later sends a value of this type back.
	 */
	public UpdateProcedureValue makeUpdateProcedureValue(String name) throws OssIllegalArgumentException, RemoteException {
		if (Util.isLocal(this)) {
			ServantObject servantObj = null;
			servantObj = _servant_preinvoke("makeUpdateProcedureValue", jvtSessionClass != null ? jvtSessionClass : (jvtSessionClass = loadClass("javax.oss.JVTSession")));
			if (servantObj == null) {
				return makeUpdateProcedureValue(name);
			}
			try {
				return (UpdateProcedureValue)Util.copyObject(((JVTSession)servantObj.servant).makeUpdateProcedureValue(name), _orb());
			}
			catch (Throwable ex) {
				Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
				if (exCopy instanceof OssIllegalArgumentException) {
					throw (OssIllegalArgumentException)exCopy;
				}
				throw Util.wrapException(exCopy);
			}
			finally {
				_servant_postinvoke(servantObj);
			}
		}
		try {
			org.omg.CORBA_2_3.portable.InputStream _in = null;
			try {
				OutputStream _out = (OutputStream)_request("makeUpdateProcedureValue", true);
				_out.write_value(name, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
				_in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
				return (UpdateProcedureValue)_in.read_value(updateProcedureValueClass != null ? updateProcedureValueClass : (updateProcedureValueClass = loadClass("javax.oss.UpdateProcedureValue")));
			}
			catch (ApplicationException appEx) {
				_in = (org.omg.CORBA_2_3.portable.InputStream)appEx.getInputStream();
				String id = _in.read_string();
				if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
					throw (OssIllegalArgumentException)_in.read_value(ossIllegalArgumentExceptionClass != null ? ossIllegalArgumentExceptionClass : (ossIllegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")));
				}
				throw new UnexpectedException(id);
			}
			catch (RemarshalException remarsEx) {
				return makeUpdateProcedureValue(name);
			}
			finally {
				_releaseReply(_in);
			}
		}
		catch (SystemException sysEx) {
			throw Util.mapSystemException(sysEx);
		}
	}
	
	/**
	 * Runs a named query: the NamedQueryValue goes to the server by value and a NamedQueryResponse
	 * comes back.
	 */
	public NamedQueryResponse query(NamedQueryValue value) throws OssIllegalArgumentException, RemoteException {
		if (Util.isLocal(this)) {
			ServantObject servantObj = null;
			servantObj = _servant_preinvoke("query", jvtSessionClass != null ? jvtSessionClass : (jvtSessionClass = loadClass("javax.oss.JVTSession")));
			if (servantObj == null) {
				return query(value);
			}
			try {
				// The query value is copied first so the servant works on its own instance,
				// matching the by-value passing of the remote path.
				NamedQueryValue copyValue = (NamedQueryValue)Util.copyObject(value, _orb());
				return (NamedQueryResponse)Util.copyObject(((JVTSession)servantObj.servant).query(copyValue), _orb());
			}
			catch (Throwable ex) {
				Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
				if (exCopy instanceof OssIllegalArgumentException) {
					throw (OssIllegalArgumentException)exCopy;
				}
				throw Util.wrapException(exCopy);
			}
			finally {
				_servant_postinvoke(servantObj);
			}
		}
		try {
			org.omg.CORBA_2_3.portable.InputStream _in = null;
			try {
				OutputStream _out = (OutputStream)_request("query", true);
				_out.write_value(value, namedQueryValueClass != null ? namedQueryValueClass : (namedQueryValueClass = loadClass("javax.oss.NamedQueryValue")));
				_in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
				// The response is read as an abstract interface, whereas update reads its response
				// with read_value.
				return (NamedQueryResponse)_in.read_abstract_interface();
			}
			catch (ApplicationException appEx) {
				_in = (org.omg.CORBA_2_3.portable.InputStream)appEx.getInputStream();
				String id = _in.read_string();
				if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
					throw (OssIllegalArgumentException)_in.read_value(ossIllegalArgumentExceptionClass != null ? ossIllegalArgumentExceptionClass : (ossIllegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")));
				}
				throw new UnexpectedException(id);
			}
			catch (RemarshalException remarsEx) {
				return query(value);
			}
			finally {
				_releaseReply(_in);
			}
		}
		catch (SystemException sysEx) {
			throw Util.mapSystemException(sysEx);
		}
	}
	
	/**
	 * A void operation: only exceptions carry information, so the local path copies nothing on
	 * success and the remote path reads nothing from a normal reply.
	 */
	public void remove() throws RemoteException, RemoveException {
		if (Util.isLocal(this)) {
			ServantObject servantObj = null;
			servantObj = _servant_preinvoke("remove", jvtSessionClass != null ? jvtSessionClass : (jvtSessionClass = loadClass("javax.oss.JVTSession")));
			if (servantObj == null) {
				// The return is needed so control does not fall into the local call below with a
				// null servant after the retry finishes.
				remove();
				return ;
			}
			try {
				((JVTSession)servantObj.servant).remove();
			}
			catch (Throwable ex) {
				Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
				// RemoveException is the declared checked exception here and is rethrown by type
				// after copying; other throwables are wrapped.
				if (exCopy instanceof RemoveException) {
					throw (RemoveException)exCopy;
				}
				throw Util.wrapException(exCopy);
			}
			finally {
				_servant_postinvoke(servantObj);
			}
		}
		else {
			// The remote path sits in an else block because the local branch has no return at its
			// end and would otherwise fall through into a second, remote call.
			try {
				org.omg.CORBA_2_3.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = null;
					_out = _request("remove", true);
					// The normal reply is not read; only the exception handlers below take a
					// stream from the reply.
					_invoke(_out);
				}
				catch (ApplicationException appEx) {
					_in = (org.omg.CORBA_2_3.portable.InputStream)appEx.getInputStream();
					String id = _in.read_string();
					// A match against the RemoveException repository id means the exception object
					// follows and is read and thrown; other ids become UnexpectedException.
					if (id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
						throw (RemoveException)_in.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
					}
					throw new UnexpectedException(id);
				}
				catch (RemarshalException remarsEx) {
					// Resends the request; no return is needed since the method is void and
					// nothing follows the try.
					remove();
				}
				finally {
					_releaseReply(_in);
				}
			}
			catch (SystemException sysEx) {
				throw Util.mapSystemException(sysEx);
			}
		}
	}
	
	/**
	 * Applies an update procedure: the UpdateProcedureValue goes by value and an
	 * UpdateProcedureResponse comes back as a valuetype.
	 */
	public UpdateProcedureResponse update(UpdateProcedureValue value) throws OssIllegalArgumentException, RemoteException {
		if (Util.isLocal(this)) {
			ServantObject servantObj = null;
			servantObj = _servant_preinvoke("update", jvtSessionClass != null ? jvtSessionClass : (jvtSessionClass = loadClass("javax.oss.JVTSession")));
			if (servantObj == null) {
				return update(value);
			}
			try {
				// Copies the argument before the servant sees it, as query does, so changes the
				// servant makes stay off the caller's object.
				UpdateProcedureValue copyValue = (UpdateProcedureValue)Util.copyObject(value, _orb());
				return (UpdateProcedureResponse)Util.copyObject(((JVTSession)servantObj.servant).update(copyValue), _orb());
			}
			catch (Throwable ex) {
				Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
				if (exCopy instanceof OssIllegalArgumentException) {
					throw (OssIllegalArgumentException)exCopy;
				}
				throw Util.wrapException(exCopy);
			}
			finally {
				_servant_postinvoke(servantObj);
			}
		}
		try {
			org.omg.CORBA_2_3.portable.InputStream _in = null;
			try {
				OutputStream _out = (OutputStream)_request("update", true);
				// The value is written as a valuetype of its declared interface class, which must
				// match what the server expects to read.
				_out.write_value(value, updateProcedureValueClass != null ? updateProcedureValueClass : (updateProcedureValueClass = loadClass("javax.oss.UpdateProcedureValue")));
				_in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
				return (UpdateProcedureResponse)_in.read_value(updateProcedureResponseClass != null ? updateProcedureResponseClass : (updateProcedureResponseClass = loadClass("javax.oss.UpdateProcedureResponse")));
			}
			catch (ApplicationException appEx) {
				_in = (org.omg.CORBA_2_3.portable.InputStream)appEx.getInputStream();
				String id = _in.read_string();
				if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
					throw (OssIllegalArgumentException)_in.read_value(ossIllegalArgumentExceptionClass != null ? ossIllegalArgumentExceptionClass : (ossIllegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")));
				}
				throw new UnexpectedException(id);
			}
			catch (RemarshalException remarsEx) {
				return update(value);
			}
			finally {
				_releaseReply(_in);
			}
		}
		catch (SystemException sysEx) {
			throw Util.mapSystemException(sysEx);
		}
	}
}
