package com.nokia.oss.tpfvis.visirp;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.ejb.EJBObject;
import javax.ejb.FinderException;
import javax.oss.JVTSessionRemoteBusiness;
import javax.oss.ManagedEntityValue;
import javax.oss.OssIllegalArgumentException;
import javax.oss.OssUnsupportedOperationException;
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
 * Client side of JVTViewSession. Each call runs on the servant directly when it lives in this ORB,
 * and otherwise is sent as a request. The static Class fields start null, are filled on first use
 * and are reused after that.
 */
public class _JVTViewSession_Stub extends Stub implements JVTViewSession {
	static Class class$javax$ejb$EJBObject;

	static Class array$Ljava$lang$String;

	static Class class$javax$oss$JVTSessionRemoteBusiness;

	static Class class$com$nokia$oss$tpfvis$visirp$JVTViewSession;

	static Class class$java$lang$String;

	static Class class$javax$oss$OssIllegalArgumentException;

	static Class class$javax$oss$ManagedEntityValue;

	static Class class$com$nokia$oss$tpfvis$visirp$ViewItemValueIterator;

	static Class array$Lcom$nokia$oss$tpfvis$visirp$ViewItemValue;

	static Class class$javax$oss$OssUnsupportedOperationException;

	static Class class$javax$ejb$FinderException;

	public ViewItemValueIterator getViewItemsByTemplates(ViewItemValue[] viewItemValue, String[] whereClauses) throws OssIllegalArgumentException, OssUnsupportedOperationException, FinderException, RemoteException {
		// any throwable leaves the method unchanged through rethrow$
		try {
			// On the local path, arguments, results and exceptions are copied so the caller and
			// the servant never share mutable objects, as they would not over the wire.
			if (Util.isLocal(this)) {
				ServantObject so = ((ObjectImpl) this)._servant_preinvoke("getViewItemsByTemplates", class$com$nokia$oss$tpfvis$visirp$JVTViewSession != null ? class$com$nokia$oss$tpfvis$visirp$JVTViewSession : (class$com$nokia$oss$tpfvis$visirp$JVTViewSession = _JVTViewSession_Stub.class$("com.nokia.oss.tpfvis.visirp.JVTViewSession")));
				// A null servant means local dispatch was refused, so the whole call starts over
				// from the isLocal check.
				if (so == null) {
					return getViewItemsByTemplates(viewItemValue, whereClauses);
				}
				try {
					Object ret_value;
					// Both arguments are copied in one call so that an object reachable from both
					// stays shared in the copies.
					Object copy_arg_array[] = Util.copyObjects(new Object[] { viewItemValue, whereClauses }, ((ObjectImpl) this)._orb());
					ViewItemValue[] viewItemValueCopy = (ViewItemValue[]) copy_arg_array[0];
					String[] whereClausesCopy = (String[]) copy_arg_array[1];

					ret_value = ((JVTViewSession) so.servant).getViewItemsByTemplates(viewItemValueCopy, whereClausesCopy);
					return (ViewItemValueIterator) Util.copyObject(ret_value, ((ObjectImpl) this)._orb());
				} catch (Throwable th) {
					// Declared checked exceptions are rethrown as they are. Anything else goes
					// through wrapException, which turns it into a RemoteException unless it is
					// already unchecked.
					Throwable th_copy = (Throwable) Util.copyObject(th, ((ObjectImpl) this)._orb());
					if (th_copy instanceof OssIllegalArgumentException) throw (OssIllegalArgumentException) th_copy;
					if (th_copy instanceof OssUnsupportedOperationException) throw (OssUnsupportedOperationException) th_copy;
					if (th_copy instanceof FinderException) throw (FinderException) th_copy;
					throw Util.wrapException(th_copy);
				} finally {
					((ObjectImpl) this)._servant_postinvoke(so);
				}
			}

			OutputStream out = null;
			InputStream _in = null;
			try {
				out = (OutputStream) ((ObjectImpl) this)._request("getViewItemsByTemplates", true);
				// The write order, template array then where clauses, must match the order in
				// which the server reads its arguments.
				out.write_value(cast_array(viewItemValue), array$Lcom$nokia$oss$tpfvis$visirp$ViewItemValue != null ? array$Lcom$nokia$oss$tpfvis$visirp$ViewItemValue : (array$Lcom$nokia$oss$tpfvis$visirp$ViewItemValue = _JVTViewSession_Stub.class$("[Lcom.nokia.oss.tpfvis.visirp.ViewItemValue;")));
				out.write_value(cast_array(whereClauses), array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = _JVTViewSession_Stub.class$("[Ljava.lang.String;")));
				_in = (InputStream) ((ObjectImpl) this)._invoke(out);

				// This is read as an abstract interface, so the iterator may arrive either as a
				// remote reference or as a value.
				ViewItemValueIterator ret_value_0 = (ViewItemValueIterator) _in.read_abstract_interface(class$com$nokia$oss$tpfvis$visirp$ViewItemValueIterator != null ? class$com$nokia$oss$tpfvis$visirp$ViewItemValueIterator : (class$com$nokia$oss$tpfvis$visirp$ViewItemValueIterator = _JVTViewSession_Stub.class$("com.nokia.oss.tpfvis.visirp.ViewItemValueIterator")));

				return ret_value_0;
			} catch (ApplicationException ex) {
				// A user-exception reply starts with its repository id. Only exact matches become
				// declared exceptions, and any other id is reported through UnexpectedException.
				_in = (InputStream) ex.getInputStream();
				String id_0 = _in.read_string();
				if (id_0.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
					throw (OssIllegalArgumentException) _in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = _JVTViewSession_Stub.class$("javax.oss.OssIllegalArgumentException")));
				}
				if (id_0.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
					throw (OssUnsupportedOperationException) _in.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = _JVTViewSession_Stub.class$("javax.oss.OssUnsupportedOperationException")));
				}
				if (id_0.equals("IDL:javax/ejb/FinderEx:1.0")) {
					throw (FinderException) _in.read_value(class$javax$ejb$FinderException != null ? class$javax$ejb$FinderException : (class$javax$ejb$FinderException = _JVTViewSession_Stub.class$("javax.ejb.FinderException")));
				}
				throw new UnexpectedException(id_0);
			} catch (RemarshalException _ex) {
				// retried below
			} catch (SystemException systemException) {
				// CORBA system exceptions reach the caller as RemoteException subclasses.
				throw Util.mapSystemException(systemException);
			} finally {
				((ObjectImpl) this)._releaseReply(_in);
			}
			// Only reached after RemarshalException. The reply has already been released in
			// finally, and the request is then sent again from the start.
			return getViewItemsByTemplates(viewItemValue, whereClauses);
		} catch (Throwable undeclared) {
			throw rethrow$(undeclared);
		}
	}

	/**
	 * Inherited from EJBObject. No application exceptions are declared, so every user exception id
	 * is unexpected.
	 */
	public boolean isIdentical(EJBObject param0) throws RemoteException {
		// any throwable leaves the method unchanged through rethrow$
		try {
			if (Util.isLocal(this)) {
				ServantObject so = ((ObjectImpl) this)._servant_preinvoke("isIdentical", class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = _JVTViewSession_Stub.class$("javax.ejb.EJBObject")));
				if (so == null) {
					return isIdentical(param0);
				}
				try {
					EJBObject arg0_Local = (EJBObject) Util.copyObject(param0, ((ObjectImpl) this)._orb());

					return ((EJBObject) so.servant).isIdentical(arg0_Local);
				} catch (Throwable th) {
					Throwable th_copy = (Throwable) Util.copyObject(th, ((ObjectImpl) this)._orb());
					throw Util.wrapException(th_copy);
				} finally {
					((ObjectImpl) this)._servant_postinvoke(so);
				}
			}

			org.omg.CORBA.portable.OutputStream out = null;
			org.omg.CORBA.portable.InputStream _in = null;
			try {
				out = ((ObjectImpl) this)._request("isIdentical", true);
				// The argument travels as a remote object reference, not by value.
				Util.writeRemoteObject(out, param0);
				_in = ((ObjectImpl) this)._invoke(out);

				boolean ret_value_1 = _in.read_boolean();

				return ret_value_1;
			} catch (ApplicationException ex) {
				_in = ex.getInputStream();
				String id_1 = _in.read_string();
				throw new UnexpectedException(id_1);
			} catch (RemarshalException _ex) {
				// retried below
			} catch (SystemException systemException) {
				throw Util.mapSystemException(systemException);
			} finally {
				((ObjectImpl) this)._releaseReply(_in);
			}
			return isIdentical(param0);
		} catch (Throwable undeclared) {
			throw rethrow$(undeclared);
		}
	}

	public ManagedEntityValue makeManagedEntityValue(String param0) throws OssIllegalArgumentException, RemoteException {
		// any throwable leaves the method unchanged through rethrow$
		try {
			if (Util.isLocal(this)) {
				ServantObject so = ((ObjectImpl) this)._servant_preinvoke("makeManagedEntityValue", class$javax$oss$JVTSessionRemoteBusiness != null ? class$javax$oss$JVTSessionRemoteBusiness : (class$javax$oss$JVTSessionRemoteBusiness = _JVTViewSession_Stub.class$("javax.oss.JVTSessionRemoteBusiness")));
				if (so == null) {
					return makeManagedEntityValue(param0);
				}
				try {
					// The String argument is not copied because Java strings are immutable, so
					// sharing it with the servant is harmless. The result is still copied.
					ManagedEntityValue ret_value_2 = ((JVTSessionRemoteBusiness) so.servant).makeManagedEntityValue(param0);
					return (ManagedEntityValue) Util.copyObject(ret_value_2, ((ObjectImpl) this)._orb());
				} catch (Throwable th) {
					Throwable th_copy = (Throwable) Util.copyObject(th, ((ObjectImpl) this)._orb());
					if (th_copy instanceof OssIllegalArgumentException) throw (OssIllegalArgumentException) th_copy;
					throw Util.wrapException(th_copy);
				} finally {
					((ObjectImpl) this)._servant_postinvoke(so);
				}
			}

			OutputStream out = null;
			InputStream _in = null;
			try {
				out = (OutputStream) ((ObjectImpl) this)._request("makeManagedEntityValue", true);
				// The String is sent as a value type, the same way the array arguments are written
				// above.
				out.write_value(param0, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = _JVTViewSession_Stub.class$("java.lang.String")));
				_in = (InputStream) ((ObjectImpl) this)._invoke(out);

				ManagedEntityValue ret_value_2 = (ManagedEntityValue) _in.read_value(class$javax$oss$ManagedEntityValue != null ? class$javax$oss$ManagedEntityValue : (class$javax$oss$ManagedEntityValue = _JVTViewSession_Stub.class$("javax.oss.ManagedEntityValue")));

				return ret_value_2;
			} catch (ApplicationException ex) {
				_in = (InputStream) ex.getInputStream();
				String id_2 = _in.read_string();
				if (id_2.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
					throw (OssIllegalArgumentException) _in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = _JVTViewSession_Stub.class$("javax.oss.OssIllegalArgumentException")));
				}
				throw new UnexpectedException(id_2);
			} catch (RemarshalException _ex) {
				// retried below
			} catch (SystemException systemException) {
				throw Util.mapSystemException(systemException);
			} finally {
				((ObjectImpl) this)._releaseReply(_in);
			}
			return makeManagedEntityValue(param0);
		} catch (Throwable undeclared) {
			throw rethrow$(undeclared);
		}
	}

}
