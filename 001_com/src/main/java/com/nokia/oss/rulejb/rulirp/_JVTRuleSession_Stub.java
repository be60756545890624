package com.nokia.oss.rulejb.rulirp;
import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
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
 * Client stub for JVTRuleSession over RMI-IIOP. Each method sends the call through the ORB when
 * the target is remote, or calls the servant directly when it lives in the same ORB, while keeping
 * pass-by-value behaviour either way.
 */
public class _JVTRuleSession_Stub extends Stub implements JVTRuleSession {

	@Override
	public String[] _ids() {
		try {
			// Return a copy so callers cannot change the shared static id list.
			return (String[]) _type_ids.clone();
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	/**
	 * Arrays are Serializable, so this cast always succeeds. It lets an array be passed to
	 * write_value.
	 */
	private Serializable cast_array(java.lang.Object obj) {
		return (Serializable) obj;
	}

	/**
	 * Repository ids this stub claims to support, with the most derived interface first.
	 */
	private static final String[] _type_ids = {
			"RMI:com.nokia.oss.rulejb.rulirp.JVTRuleSession:0000000000000000",
			"RMI:javax.oss.JVTSession:0000000000000000",
			"RMI:javax.ejb.EJBObject:0000000000000000",
			"RMI:javax.oss.JVTSessionRemoteBusiness:0000000000000000" };

	@Override
	public RuleTreeItemKey[] copyRuleTreeItemsByKeys(
			com.nokia.oss.rulejb.rulirp.RuleTreeItemKey[] arg0,
			com.nokia.oss.rulejb.rulirp.RuleFolderKey arg1)
			throws RemoteException, OssIllegalArgumentException {
		try {
			if (!Util.isLocal(this)) {
				InputStream in = null;
				try {
					try {
						// The server reads the arguments in this exact order, so the writes below
						// must keep the order of the parameters. The true flag asks for a reply.
						OutputStream out = (OutputStream) ((ObjectImpl) this)._request(
								"copyRuleTreeItemsByKeys", true);
						// The array class is looked up once and cached in a static field. Two
						// threads may both look it up, but they store the same Class object.
						out.write_value(cast_array(arg0),
								(array$Lcom$nokia$oss$rulejb$rulirp$RuleTreeItemKey != null) ? array$Lcom$nokia$oss$rulejb$rulirp$RuleTreeItemKey
										: (array$Lcom$nokia$oss$rulejb$rulirp$RuleTreeItemKey = class$("[Lcom.nokia.oss.rulejb.rulirp.RuleTreeItemKey;")));
						out.write_value(
								arg1,
								(class$com$nokia$oss$rulejb$rulirp$RuleFolderKey != null) ? class$com$nokia$oss$rulejb$rulirp$RuleFolderKey
										: (class$com$nokia$oss$rulejb$rulirp$RuleFolderKey = class$("com.nokia.oss.rulejb.rulirp.RuleFolderKey")));
						in = (InputStream) ((ObjectImpl) this)._invoke(out);
						RuleTreeItemKey[] $result = (RuleTreeItemKey[]) in.read_value(array$Lcom$nokia$oss$rulejb$rulirp$RuleTreeItemKey != null ? array$Lcom$nokia$oss$rulejb$rulirp$RuleTreeItemKey
								: (array$Lcom$nokia$oss$rulejb$rulirp$RuleTreeItemKey = class$("[Lcom.nokia.oss.rulejb.rulirp.RuleTreeItemKey;")));
						return $result;
					} catch (ApplicationException $ex) {
						in = (InputStream) $ex.getInputStream();
						// The reply starts with the repository id of the exception. Only the
						// declared exception is read back as itself. Any other id becomes an
						// UnexpectedException.
						String _id = in.read_string();
						if (_id
								.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
							throw (OssIllegalArgumentException) in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException
									: (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
						else
							throw new UnexpectedException(_id);
					}
				} catch (RemarshalException $rm) {
					// The ORB asked for the request to be sent again, so the whole call is
					// repeated from the start.
					return copyRuleTreeItemsByKeys(arg0, arg1);
				} catch (SystemException ex) {
					// Turns a CORBA system exception into the matching RemoteException subclass.
					throw Util.mapSystemException(ex);
				} finally {
					((ObjectImpl) this)._releaseReply(in);
				}
			} else {
				// A null result means the servant cannot be used locally now. The retry below then
				// checks isLocal again.
				ServantObject $so = ((ObjectImpl) this)._servant_preinvoke("copyRuleTreeItemsByKeys",
						(class$com$nokia$oss$rulejb$rulirp$JVTRuleSession != null) ? class$com$nokia$oss$rulejb$rulirp$JVTRuleSession
								: (class$com$nokia$oss$rulejb$rulirp$JVTRuleSession = class$("com.nokia.oss.rulejb.rulirp.JVTRuleSession")));
				if ($so == null)
					return copyRuleTreeItemsByKeys(arg0, arg1);
				try {
					Object $arguments[] = new Object[2];
					$arguments[0] = arg0;
					$arguments[1] = arg1;
					// Both arguments are copied in one call so that any object they share stays
					// shared in the copies. The copies keep the servant from changing the caller's
					// objects.
					$arguments = (java.lang.Object[]) Util.copyObjects($arguments,
							((ObjectImpl) this)._orb());
					arg0 = (com.nokia.oss.rulejb.rulirp.RuleTreeItemKey[]) $arguments[0];
					arg1 = (com.nokia.oss.rulejb.rulirp.RuleFolderKey) $arguments[1];
					RuleTreeItemKey[] $result = ((JVTRuleSession) $so.servant)
							.copyRuleTreeItemsByKeys(arg0, arg1);
					// The result is copied so the caller never holds a reference into the
					// servant's state.
					$result = (com.nokia.oss.rulejb.rulirp.RuleTreeItemKey[]) Util
							.copyObject($result, ((ObjectImpl) this)._orb());
					return $result;
				} catch (Throwable ex) {
					// The exception is copied too, so it keeps by-value behaviour. Only the
					// declared exception is thrown as it is. Everything else goes through
					// wrapException.
					Throwable exCopy = (Throwable) Util.copyObject(ex, ((ObjectImpl) this)._orb());
					if (exCopy instanceof javax.oss.OssIllegalArgumentException)
						throw (javax.oss.OssIllegalArgumentException) exCopy;
					throw Util.wrapException(exCopy);
				} finally {
					((ObjectImpl) this)._servant_postinvoke($so);
				}
			}
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	@Override
	public RuleTreeItemKey createRuleTreeItemByValue(
			com.nokia.oss.rulejb.rulirp.RuleTreeItemValue arg0)
			throws RemoteException, OssIllegalArgumentException {
		try {
			if (!Util.isLocal(this)) {
				InputStream in = null;
				try {
					try {
						OutputStream out = (OutputStream) ((ObjectImpl) this)._request(
								"createRuleTreeItemByValue__com_nokia_oss_rulejb_rulirp_RuleTreeItemValue",
								true);
						out.write_value(
								arg0,
								(class$com$nokia$oss$rulejb$rulirp$RuleTreeItemValue != null) ? class$com$nokia$oss$rulejb$rulirp$RuleTreeItemValue
										: (class$com$nokia$oss$rulejb$rulirp$RuleTreeItemValue = class$("com.nokia.oss.rulejb.rulirp.RuleTreeItemValue")));
						in = (InputStream) ((ObjectImpl) this)._invoke(out);
						RuleTreeItemKey $result = (RuleTreeItemKey) in.read_value(class$com$nokia$oss$rulejb$rulirp$RuleTreeItemKey != null ? class$com$nokia$oss$rulejb$rulirp$RuleTreeItemKey
								: (class$com$nokia$oss$rulejb$rulirp$RuleTreeItemKey = class$("com.nokia.oss.rulejb.rulirp.RuleTreeItemKey")));
						return $result;
					} catch (ApplicationException $ex) {
						in = (InputStream) $ex.getInputStream();
						String _id = in.read_string();
						if (_id
								.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
							throw (OssIllegalArgumentException) in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException
									: (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
						else
							throw new UnexpectedException(_id);
					}
				} catch (RemarshalException $rm) {
					// The ORB asked for a resend, so the whole call is repeated.
					return createRuleTreeItemByValue(arg0);
				} catch (SystemException ex) {
					throw Util.mapSystemException(ex);
				} finally {
					((ObjectImpl) this)._releaseReply(in);
				}
			} else {
				ServantObject $so = ((ObjectImpl) this)._servant_preinvoke(
						"createRuleTreeItemByValue__com_nokia_oss_rulejb_rulirp_RuleTreeItemValue",
						(class$com$nokia$oss$rulejb$rulirp$JVTRuleSession != null) ? class$com$nokia$oss$rulejb$rulirp$JVTRuleSession
								: (class$com$nokia$oss$rulejb$rulirp$JVTRuleSession = class$("com.nokia.oss.rulejb.rulirp.JVTRuleSession")));
				if ($so == null)
					return createRuleTreeItemByValue(arg0);
				try {
					// With a single argument, copyObject is enough because there is no sharing
					// between arguments to preserve.
					arg0 = (com.nokia.oss.rulejb.rulirp.RuleTreeItemValue) Util.copyObject(arg0,
							((ObjectImpl) this)._orb());
					RuleTreeItemKey $result = ((JVTRuleSession) $so.servant)
							.createRuleTreeItemByValue(arg0);
					$result = (com.nokia.oss.rulejb.rulirp.RuleTreeItemKey) Util
							.copyObject($result, ((ObjectImpl) this)._orb());
					return $result;
				} catch (Throwable ex) {
					Throwable exCopy = (Throwable) Util.copyObject(ex, ((ObjectImpl) this)._orb());
					if (exCopy instanceof javax.oss.OssIllegalArgumentException)
						throw (javax.oss.OssIllegalArgumentException) exCopy;
					throw Util.wrapException(exCopy);
				} finally {
					((ObjectImpl) this)._servant_postinvoke($so);
				}
			}
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	@Override
	public RuleTreeItemKey createRuleTreeItemByValue(
			com.nokia.oss.rulejb.rulirp.RuleTreeItemValue arg0, boolean arg1)
			throws RemoteException, OssIllegalArgumentException {
		try {
			if (!Util.isLocal(this)) {
				InputStream in = null;
				try {
					try {
						OutputStream out = (OutputStream) ((ObjectImpl) this)._request(
								"createRuleTreeItemByValue__com_nokia_oss_rulejb_rulirp_RuleTreeItemValue__boolean",
								true);
						out.write_value(
								arg0,
								(class$com$nokia$oss$rulejb$rulirp$RuleTreeItemValue != null) ? class$com$nokia$oss$rulejb$rulirp$RuleTreeItemValue
										: (class$com$nokia$oss$rulejb$rulirp$RuleTreeItemValue = class$("com.nokia.oss.rulejb.rulirp.RuleTreeItemValue")));
						// A primitive is written directly, not as a value type. It must follow
						// arg0 to match the read order on the server.
						out.write_boolean(arg1);
						in = (InputStream) ((ObjectImpl) this)._invoke(out);
						RuleTreeItemKey $result = (RuleTreeItemKey) in.read_value(class$com$nokia$oss$rulejb$rulirp$RuleTreeItemKey != null ? class$com$nokia$oss$rulejb$rulirp$RuleTreeItemKey
								: (class$com$nokia$oss$rulejb$rulirp$RuleTreeItemKey = class$("com.nokia.oss.rulejb.rulirp.RuleTreeItemKey")));
						return $result;
					} catch (ApplicationException $ex) {
						in = (InputStream) $ex.getInputStream();
						String _id = in.read_string();
						if (_id
								.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
							throw (OssIllegalArgumentException) in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException
									: (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
						else
							throw new UnexpectedException(_id);
					}
				} catch (RemarshalException $rm) {
					// The ORB asked for a resend, so the whole call is repeated.
					return createRuleTreeItemByValue(arg0, arg1);
				} catch (SystemException ex) {
					throw Util.mapSystemException(ex);
				} finally {
					((ObjectImpl) this)._releaseReply(in);
				}
			} else {
				ServantObject $so = ((ObjectImpl) this)._servant_preinvoke(
						"createRuleTreeItemByValue__com_nokia_oss_rulejb_rulirp_RuleTreeItemValue__boolean",
						(class$com$nokia$oss$rulejb$rulirp$JVTRuleSession != null) ? class$com$nokia$oss$rulejb$rulirp$JVTRuleSession
								: (class$com$nokia$oss$rulejb$rulirp$JVTRuleSession = class$("com.nokia.oss.rulejb.rulirp.JVTRuleSession")));
				if ($so == null)
					return createRuleTreeItemByValue(arg0, arg1);
				try {
					// Only arg0 is copied. The boolean is a primitive and is already passed by
					// value.
					arg0 = (com.nokia.oss.rulejb.rulirp.RuleTreeItemValue) Util.copyObject(arg0,
							((ObjectImpl) this)._orb());
					RuleTreeItemKey $result = ((JVTRuleSession) $so.servant)
							.createRuleTreeItemByValue(arg0, arg1);
					$result = (com.nokia.oss.rulejb.rulirp.RuleTreeItemKey) Util
							.copyObject($result, ((ObjectImpl) this)._orb());
					return $result;
				} catch (Throwable ex) {
					Throwable exCopy = (Throwable) Util.copyObject(ex, ((ObjectImpl) this)._orb());
					if (exCopy instanceof javax.oss.OssIllegalArgumentException)
						throw (javax.oss.OssIllegalArgumentException) exCopy;
					throw Util.wrapException(exCopy);
				} finally {
					((ObjectImpl) this)._servant_postinvoke($so);
				}
			}
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	/**
	 * Resolves a class by name for marshalling. A missing class becomes NoClassDefFoundError,
	 * which is an Error, so the methods above need not declare it.
	 */
	static Class class$(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

	/**
	 * Class caches filled lazily by the lookups above. A null value means the class has not been
	 * resolved yet.
	 */
	static Class class$javax$ejb$EJBHome;

	static Class class$javax$ejb$EJBObject;

	static Class class$javax$ejb$RemoveException;

	static Class class$javax$ejb$Handle;

	static Class array$Ljava$lang$String;

	static Class class$javax$oss$JVTSessionRemoteBusiness;

	static Class class$java$lang$String;

	static Class class$javax$oss$EventPropertyDescriptor;

	static Class class$javax$oss$OssIllegalArgumentException;

	static Class class$javax$oss$ManagedEntityValue;

	static Class class$javax$oss$UpdateProcedureValue;

	static Class class$javax$oss$UpdateProcedureResponse;

	static Class class$javax$oss$NamedQueryValue;

	static Class class$javax$oss$NamedQueryResponse;

	static Class class$com$nokia$oss$rulejb$rulirp$RuleTreeItemValue;

	static Class class$javax$ejb$CreateException;

	static Class class$com$nokia$oss$rulejb$rulirp$JVTRuleSession;

	static Class class$com$nokia$oss$rulejb$rulirp$RuleTreeItemKey;

	static Class class$com$nokia$oss$rulejb$rulirp$RuleTreeItemValueIterator;

	static Class class$javax$ejb$ObjectNotFoundException;

	static Class array$Lcom$nokia$oss$rulejb$rulirp$RuleTreeItemKey;

	static Class array$Lcom$nokia$oss$rulejb$rulirp$RuleTreeItemValue;

	static Class class$javax$oss$OssUnsupportedOperationException;

	static Class class$javax$oss$OssSetException;

	static Class class$javax$oss$OssIllegalStateException;

	static Class class$javax$oss$OssResyncRequiredException;

	static Class class$org$xml$sax$SAXException;

	static Class class$com$nokia$oss$rulejb$rulrgt$ToBeImplementedException;

	static Class class$com$nokia$oss$rulejb$rulrgt$NotImplementedException;

	static Class class$java$io$IOException;

	static Class class$com$nokia$oss$rulejb$rulirp$RuleValue;

	static Class class$com$nokia$oss$rulejb$rulirp$RuleFolderKey;

	static Class class$javax$naming$NamingException;

	static Class class$com$nokia$oss$rulejb$rulirp$rulestructure$irp$Rule;

	static Class class$com$nokia$oss$rulejb$rulirp$RuleKey;

	static Class array$Lcom$nokia$oss$rulejb$rulirp$RuleValue;
}
