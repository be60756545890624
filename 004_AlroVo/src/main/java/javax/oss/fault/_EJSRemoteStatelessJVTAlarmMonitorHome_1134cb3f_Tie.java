/*
 * Serves CORBA requests for the alarm monitor session home. _invoke picks an operation by name.
 * Each helper reads its arguments, calls the matching method on the home wrapper held in target,
 * and writes either the result or a CreateException or RemoveException as an exception reply. The
 * two remove overloads arrive as separate operation names with the parameter type appended. State
 * is shared through target (from setTarget), orb (kept by _set_delegate) and static Class caches
 * filled on first use.
 */
package javax.oss.fault;

import java.io.Serializable;
import java.rmi.Remote;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;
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

public class _EJSRemoteStatelessJVTAlarmMonitorHome_1134cb3f_Tie extends
		ObjectImpl implements Tie {
	private EJSRemoteStatelessJVTAlarmMonitorHome_1134cb3f target = null;
	private ORB orb = null;
	/**
	 * Repository IDs returned by _ids, starting with the session home interface.
	 */
	private static final String[] _type_ids = { "RMI:javax.oss.fault.JVTAlarmMonitorSessionHome:0000000000000000",
			"RMI:javax.ejb.EJBHome:0000000000000000",
			"RMI:javax.ejb.EJBObject:0000000000000000",
			"RMI:com.ibm.websphere.csi.CSIServant:0000000000000000",
			"RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000" };

	private OutputStream _get_EJBMetaData(InputStream in, ResponseHandler rh) throws Throwable {
		EJBMetaData result = this.target.getEJBMetaData();
		org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) rh
				.createReply();
		// The metadata is sent as a value. If it is not Serializable, the cast throws, and _invoke
		// reports that as UnknownException.
		out.write_value((Serializable) result,
				(ejbMetaDataClass != null ? ejbMetaDataClass :
				(ejbMetaDataClass = loadClass("javax.ejb.EJBMetaData"))));

		return out;
	}

	private OutputStream _get_homeHandle(InputStream in, ResponseHandler rh) throws Throwable {
		HomeHandle result = this.target.getHomeHandle();
		OutputStream out = rh.createReply();
		// The handle goes out as an abstract object, so the ORB chooses reference or value form by
		// its runtime type.
		Util.writeAbstractObject(out, result);
		return out;
	}

	public OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream input,
			ResponseHandler handler) throws SystemException {
		try {
			InputStream in = (InputStream) input;
			// Switches on name length first. "create" is 6 characters and "_get_homeHandle" is 15.
			// "_get_EJBMetaData" is 16, and both remove names are 24, so that case needs two
			// equals tests.
			switch (method.length()) {
			case 6:
				if (method.equals("create")) {
					return create(in, handler);
				}
				break;
			case 24:
				if (method.equals("remove__java_lang_Object")) {
					return remove__java_lang_Object(in, handler);
				}
				if (method.equals("remove__javax_ejb_Handle")) {
					return remove__javax_ejb_Handle(in, handler);
				}
				break;
			case 15:
				if (method.equals("_get_homeHandle")) {
					return _get_homeHandle(in, handler);
				}
				break;
			case 16:
				if (method.equals("_get_EJBMetaData")) {
					return _get_EJBMetaData(in, handler);
				}
				break;
			}
			// Names with no matching length or text end here.
			throw new BAD_OPERATION();
		} catch (SystemException localSystemException) {
			throw localSystemException;
		} catch (Throwable ex) {
			// System exceptions pass through. Everything else is wrapped as UnknownException.
			throw new UnknownException(ex);
		}
	}

	public String[] _ids() {
		// Returns a copy so the static array cannot be changed by callers.
		return ((String[]) (String[]) _type_ids.clone());
	}

	private OutputStream create(InputStream in, ResponseHandler handler) throws Throwable {
		JVTAlarmMonitorSession result = null;
		try {
			result = this.target.create();
		} catch (CreateException localCreateException) {
			// A CreateException is sent as an exception reply: the IDL id string first, then the
			// exception as a value.
			String exName = "IDL:javax/ejb/CreateEx:1.0";

			org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler
					.createExceptionReply();
			out.write_string(exName);
			out.write_value(localCreateException,
					(createExceptionClass != null ? createExceptionClass :
					(createExceptionClass = loadClass("javax.ejb.CreateException"))));

			return out;
		}
		OutputStream out = handler.createReply();
		// On success the new session object goes back as a remote reference.
		Util.writeRemoteObject(out, result);
		return out;
	}

	public Remote getTarget() {
		return this.target;
	}

	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException localClassNotFoundException) {
			// Rethrows a missing class as NoClassDefFoundError with the same message.
			throw new NoClassDefFoundError(localClassNotFoundException.getMessage());
		}
	}

	public ORB orb() {
		return _orb();
	}

	public void orb(ORB orb) {
		// connect installs a delegate, which reaches _set_delegate and records the ORB.
		orb.connect(this);
	}

	private OutputStream remove__java_lang_Object(InputStream in, ResponseHandler handler) throws Throwable {
		// The key is declared as Object, so it is read as a CORBA any.
		Object primaryKey = Util.readAny(in);
		try {
			this.target.remove(primaryKey);
		} catch (RemoveException localRemoveException) {
			String exName = "IDL:javax/ejb/RemoveEx:1.0";

			org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler
					.createExceptionReply();
			out.write_string(exName);
			out.write_value(localRemoveException,
					(removeExceptionClass != null ? removeExceptionClass :
					(removeExceptionClass = loadClass("javax.ejb.RemoveException"))));

			return out;
		}
		return handler.createReply();
	}

	private OutputStream remove__javax_ejb_Handle(InputStream in, ResponseHandler handler) throws Throwable {
		// The handle is read as an abstract interface, which accepts either a reference or a value
		// on the wire.
		Handle homeHandle = (Handle) in
				.read_abstract_interface(handleClass != null ? handleClass :
					(handleClass = loadClass("javax.ejb.Handle")));

		try {
			this.target.remove(homeHandle);
		} catch (RemoveException localRemoveException) {
			String exName = "IDL:javax/ejb/RemoveEx:1.0";

			org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler
					.createExceptionReply();
			out.write_string(exName);
			out.write_value(localRemoveException,
					(removeExceptionClass != null ? removeExceptionClass :
					(removeExceptionClass = loadClass("javax.ejb.RemoveException"))));

			return out;
		}
		return handler.createReply();
	}

	public void setTarget(Remote target) {
		// A Remote of any other type throws ClassCastException.
		this.target = ((EJSRemoteStatelessJVTAlarmMonitorHome_1134cb3f) target);
	}

	public void deactivate() {
		// Does nothing unless connected. _set_delegate(null) also clears orb, so a repeated call
		// has no effect.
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

	public org.omg.CORBA.Object thisObject() {
		return this;
	}
	/**
	 * These caches are null until the helper that needs each class first runs.
	 */
	static Class handleClass;
	static Class removeExceptionClass;
	static Class ejbMetaDataClass;
	static Class createExceptionClass;
}
