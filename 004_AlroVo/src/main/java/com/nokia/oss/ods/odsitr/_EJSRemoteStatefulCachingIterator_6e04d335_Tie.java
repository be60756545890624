/*
 * Serves CORBA requests for a remote caching iterator. Each request names an operation and brings
 * an input stream. _invoke matches the name to a private helper. The helper reads the arguments,
 * calls the matching method on target, and writes the result or exception into a reply stream.
 * setTarget must run before any request arrives, because every helper dereferences target. The
 * Class objects needed for marshalling are looked up on first use and kept in static fields.
 */
package com.nokia.oss.ods.odsitr;

import com.ibm.ejs.container.EJSWrapper;

import java.io.Serializable;
import java.rmi.Remote;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.oss.ManagedEntityValue;
import javax.rmi.CORBA.Tie;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA.portable.UnknownException;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.ObjectImpl;

public class _EJSRemoteStatefulCachingIterator_6e04d335_Tie extends ObjectImpl implements
		Tie {
	/**
	 * The helpers cast target to EJSWrapper for getEJBHome, getHandle, getPrimaryKey, isIdentical
	 * and remove. They call getNext and loadValues on it directly.
	 */
	private EJSRemoteStatefulCachingIterator_6e04d335 target = null;
	/**
	 * _set_delegate sets this from the delegate's ORB and clears it when the delegate is null.
	 * deactivate checks it to tell whether the servant is connected.
	 */
	private ORB orb = null;
	/**
	 * Repository IDs of the remote interfaces this servant supports, starting with the iterator
	 * interface. _ids returns them.
	 */
	private static final String[] _type_ids = { "RMI:com.nokia.oss.ods.odsitr.CachedIterator:0000000000000000",
			"RMI:com.nokia.oss.ods.odsitr.IteratorObject:0000000000000000",
			"RMI:javax.ejb.EJBObject:0000000000000000",
			"RMI:com.ibm.websphere.csi.CSIServant:0000000000000000",
			"RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000" };

	/**
	 * The home is written as a remote object reference, so the client receives a reference rather
	 * than a copy.
	 */
	private OutputStream _get_EJBHome(InputStream in, ResponseHandler rh) throws Throwable {
		EJBHome result = ((EJSWrapper) this.target).getEJBHome();
		OutputStream out = rh.createReply();
		Util.writeRemoteObject(out, result);
		return out;
	}

	/**
	 * writeAbstractObject lets the ORB send the handle as a reference or as a value, depending on
	 * its runtime type.
	 */
	private OutputStream _get_handle(InputStream in, ResponseHandler rh) throws Throwable {
		Handle result = ((EJSWrapper) this.target).getHandle();
		OutputStream out = rh.createReply();
		Util.writeAbstractObject(out, result);
		return out;
	}

	/**
	 * The key's type is not fixed, so it is written as a CORBA any.
	 */
	private OutputStream _get_primaryKey(InputStream in, ResponseHandler rh) throws Throwable {
		Object result = ((EJSWrapper) this.target).getPrimaryKey();
		OutputStream out = rh.createReply();
		Util.writeAny(out, result);
		return out;
	}

	public OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream input,
			ResponseHandler handler) throws SystemException {
		try {
			InputStream in = (InputStream) input;
			// Switches on the character at index 5 as a quick filter, then confirms with equals.
			// "getNext" has 'x' there, "remove" has 'e' and "_get_EJBHome" has 'E'. A name shorter
			// than six characters makes charAt throw, and that throw is wrapped below as
			// UnknownException.
			switch (method.charAt(5)) {
			case 'a':
				if (method.equals("loadValues")) {
					return loadValues(in, handler);
				}
				break;
			case 'x':
				if (method.equals("getNext")) {
					return getNext(in, handler);
				}
				break;
			case 'n':
				if (method.equals("isIdentical")) {
					return isIdentical(in, handler);
				}
				break;
			case 'e':
				if (method.equals("remove")) {
					return remove(in, handler);
				}
				break;
			case 'E':
				if (method.equals("_get_EJBHome")) {
					return _get_EJBHome(in, handler);
				}
				break;
			case 'h':
				if (method.equals("_get_handle")) {
					return _get_handle(in, handler);
				}
				break;
			case 'p':
				if (method.equals("_get_primaryKey")) {
					return _get_primaryKey(in, handler);
				}
			}

			// This is reached by unknown names, including a name whose index-5 character matches a
			// case but whose full text does not.
			throw new BAD_OPERATION();
		} catch (SystemException localSystemException) {
			// CORBA system exceptions pass through unchanged. Any other throwable from a helper or
			// the target becomes UnknownException, so the ORB can report it.
			throw localSystemException;
		} catch (Throwable ex) {
			throw new UnknownException(ex);
		}
	}

	/**
	 * Returns a copy so callers cannot alter the shared static array.
	 */
	public String[] _ids() {
		return ((String[]) (String[]) _type_ids.clone());
	}

	private OutputStream getNext(InputStream in, ResponseHandler rh) throws Throwable {
		// Reads the single int argument as a CORBA long.
		int in1 = in.read_long();

		ManagedEntityValue[] result = this.target.getNext(in1);
		org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) rh
				.createReply();

		// Writes the array as a value type of the ManagedEntityValue[] class. cast_array only
		// retypes it as Serializable to fit write_value.
		out.write_value(cast_array(result),
				managedEntityValueArrayClass != null ? managedEntityValueArrayClass :
					(managedEntityValueArrayClass = loadClass("[Ljavax.oss.ManagedEntityValue;")));

		return out;
	}

	public Remote getTarget() {
		return this.target;
	}

	private OutputStream isIdentical(InputStream in, ResponseHandler rh) throws Throwable {
		// Reads the other object as a reference typed against EJBObject. The reply is a single
		// boolean.
		EJBObject in1 = (EJBObject) in.read_Object((ejbObjectClass != null ? ejbObjectClass :
			(ejbObjectClass = loadClass("javax.ejb.EJBObject"))));

		boolean result = ((EJSWrapper) this.target).isIdentical(in1);
		OutputStream out = rh.createReply();
		out.write_boolean(result);
		return out;
	}

	private OutputStream loadValues(InputStream in, ResponseHandler rh) throws Throwable {
		// The String[] argument arrives as a value. The method returns nothing, so the reply is
		// empty.
		String[] in1 = (String[]) in.read_value((stringArrayClass != null ? stringArrayClass :
			(stringArrayClass = loadClass("[Ljava.lang.String;"))));

		this.target.loadValues(in1);

		return rh.createReply();
	}

	private Serializable cast_array(Object obj) {
		return ((Serializable) obj);
	}

	public ORB orb() {
		return _orb();
	}

	public void orb(ORB orb) {
		// Connecting installs a delegate on this servant, which reaches _set_delegate and records
		// the ORB.
		orb.connect(this);
	}

	private OutputStream remove(InputStream in, ResponseHandler rh) throws Throwable {
		try {
			((EJSWrapper) this.target).remove();
		} catch (RemoveException localRemoveException) {
			// A RemoveException becomes an exception reply. The IDL id string is written first,
			// then the exception as a value. On success the reply is empty.
			String str = "IDL:javax/ejb/RemoveEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) rh
					.createExceptionReply();
			out.write_string(str);
			out.write_value(localRemoveException,
					(removeExceptionClass != null ? removeExceptionClass
							: (removeExceptionClass = loadClass("javax.ejb.RemoveException"))));

			return out;
		}
		return rh.createReply();
	}

	public void setTarget(Remote target) {
		// Any Remote of another type fails here with ClassCastException.
		this.target = ((EJSRemoteStatefulCachingIterator_6e04d335) target);
	}

	public void deactivate() {
		// Acts only while connected. Clearing the delegate afterwards also nulls orb, so a second
		// call does nothing.
		if (this.orb != null) {
			this.orb.disconnect(this);
			_set_delegate(null);
		}
	}

	public void _set_delegate(Delegate del) {
		super._set_delegate(del);
		if (del != null)
			this.orb = _orb();
		else
			this.orb = null;
	}

	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException localClassNotFoundException) {
			// Rethrows a missing class as an unchecked NoClassDefFoundError with the same message.
			throw new NoClassDefFoundError(localClassNotFoundException.getMessage());
		}
	}

	public org.omg.CORBA.Object thisObject() {
		return this;
	}
	/**
	 * These caches stay null until the helper that needs each one first runs.
	 */
	static Class removeExceptionClass;
	static Class ejbObjectClass;
	static Class stringArrayClass;
	static Class managedEntityValueArrayClass;
}
