/*
 * Forwards every call on the JVTRuleSession remote interface, including the methods declared by
 * EJBObject and JVTSessionRemoteBusiness. Each call goes either out as a CORBA request or straight
 * to a servant in the same ORB, chosen per call by Util.isLocal. The remote path opens a request,
 * writes the arguments in declared order, invokes, reads the result and maps exception replies by
 * repository id. The local path brackets the servant call with _servant_preinvoke and
 * _servant_postinvoke and copies object arguments, most results and every caught exception through
 * the ORB. A RemarshalException or a missing servant restarts the call; the only shared state is
 * static Class caches and the repository id list.
 */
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
import javax.naming.NamingException;
import javax.oss.JVTSessionRemoteBusiness;
import javax.ejb.EJBObject;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.Rule;
import javax.ejb.ObjectNotFoundException;
import javax.oss.OssUnsupportedOperationException;
import javax.oss.ManagedEntityValue;
import javax.oss.NamedQueryValue;
import javax.ejb.CreateException;
import javax.oss.UpdateProcedureValue;
import javax.oss.NamedQueryResponse;
import javax.ejb.RemoveException;
import com.nokia.oss.rulejb.rulrgt.NotImplementedException;
import com.nokia.oss.rulejb.rulrgt.ToBeImplementedException;
import java.io.IOException;
import javax.oss.OssIllegalStateException;
import javax.oss.OssResyncRequiredException;
import javax.oss.OssSetException;
import org.xml.sax.SAXException;
import javax.oss.UpdateProcedureResponse;

/**
 * Extends javax.rmi.CORBA.Stub, which is an ObjectImpl, so every _request, _invoke,
 * _servant_preinvoke and _orb call below goes through the ORB delegate this stub is connected to,
 * and the casts to ObjectImpl in some methods always hold.
 */
public class _JVTRuleSession_Stub extends Stub implements JVTRuleSession {

	/**
	 * Hands out a clone, so a caller that edits the returned array cannot change the shared
	 * _type_ids list; the catch only passes any throwable on unchanged through rethrow$.
	 */
	@Override
	public String[] _ids() {
		try {
			return (String[]) _type_ids.clone();
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	/**
	 * Only casts to Serializable, so arrays and value objects fit the write_value(Serializable,
	 * Class) signature; it checks nothing, and a null argument stays null.
	 */
	private Serializable cast_array(java.lang.Object obj) {
		return (Serializable) obj;
	}

	/**
	 * Repository ids of the interfaces this stub stands for, the most derived one first and then
	 * the interfaces it extends; _ids returns copies of this array, never the array itself.
	 */
	private static final String[] _type_ids = {
			"RMI:com.nokia.oss.rulejb.rulirp.JVTRuleSession:0000000000000000",
			"RMI:javax.oss.JVTSession:0000000000000000",
			"RMI:javax.ejb.EJBObject:0000000000000000",
			"RMI:javax.oss.JVTSessionRemoteBusiness:0000000000000000" };

	/**
	 * Sends the key array and the folder key as one request and returns the key array from the
	 * reply. A remarshal request or a missing local servant is handled by calling this method
	 * again with the same arguments, so each retry re-runs the isLocal test and may take the other
	 * path.
	 */
	@Override
	public RuleTreeItemKey[] copyRuleTreeItemsByKeys(
			com.nokia.oss.rulejb.rulirp.RuleTreeItemKey[] arg0,
			com.nokia.oss.rulejb.rulirp.RuleFolderKey arg1)
			throws RemoteException, OssIllegalArgumentException {
		try {
			// Util.isLocal asks the ORB delegate whether the target object lives in this ORB; if
			// it does, the else branch skips marshalling and calls the servant directly.
			if (!Util.isLocal(this)) {
				InputStream in = null;
				try {
					try {
						// The second argument true asks for a reply, so _invoke below blocks for
						// it and returns the reply stream; the operation name must match the one
						// the server side dispatches on.
						OutputStream out = (OutputStream) ((ObjectImpl) this)._request(
								"copyRuleTreeItemsByKeys", true);
						// Arguments are written in the order the server reads them, key array
						// first and folder key second; the Class tells the stream which value type
						// to write and is taken from a cache field, filled on first use.
						out.write_value(cast_array(arg0),
								(array$Lcom$nokia$oss$rulejb$rulirp$RuleTreeItemKey != null) ? array$Lcom$nokia$oss$rulejb$rulirp$RuleTreeItemKey
										: (array$Lcom$nokia$oss$rulejb$rulirp$RuleTreeItemKey = class$("[Lcom.nokia.oss.rulejb.rulirp.RuleTreeItemKey;")));
						out.write_value(
								arg1,
								(class$com$nokia$oss$rulejb$rulirp$RuleFolderKey != null) ? class$com$nokia$oss$rulejb$rulirp$RuleFolderKey
										: (class$com$nokia$oss$rulejb$rulirp$RuleFolderKey = class$("com.nokia.oss.rulejb.rulirp.RuleFolderKey")));
						in = (InputStream) ((ObjectImpl) this)._invoke(out);
						// The reply is read with the same array class the server wrote; a
						// different class would make the cast or the unmarshalling fail.
						RuleTreeItemKey[] $result = (RuleTreeItemKey[]) in.read_value(array$Lcom$nokia$oss$rulejb$rulirp$RuleTreeItemKey != null ? array$Lcom$nokia$oss$rulejb$rulirp$RuleTreeItemKey
								: (array$Lcom$nokia$oss$rulejb$rulirp$RuleTreeItemKey = class$("[Lcom.nokia.oss.rulejb.rulirp.RuleTreeItemKey;")));
						return $result;
					} catch (ApplicationException $ex) {
						in = (InputStream) $ex.getInputStream();
						// An ApplicationException means the server raised a user exception; its
						// reply stream starts with the exception's repository id, which decides
						// which Java type is read next.
						String _id = in.read_string();
						// OssIllegalArgumentException is the only declared user exception here, so
						// any other id becomes an UnexpectedException whose message is that id.
						if (_id
								.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
							throw (OssIllegalArgumentException) in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException
									: (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
						else
							throw new UnexpectedException(_id);
					}
				} catch (RemarshalException $rm) {
					// The ORB asks for the same request to be sent again, so the method calls
					// itself; the finally releases this attempt's reply, which is still null
					// because _invoke threw before assigning it.
					return copyRuleTreeItemsByKeys(arg0, arg1);
				} catch (SystemException ex) {
					// Util.mapSystemException turns the CORBA system exception into the
					// RemoteException subtype that RMI callers expect, so no CORBA type leaks out.
					throw Util.mapSystemException(ex);
				} finally {
					((ObjectImpl) this)._releaseReply(in);
				}
			} else {
				// _servant_preinvoke hands back the servant only if it implements the given
				// interface, here JVTRuleSession; null means no local servant can take the call
				// right now.
				ServantObject $so = ((ObjectImpl) this)._servant_preinvoke("copyRuleTreeItemsByKeys",
						(class$com$nokia$oss$rulejb$rulirp$JVTRuleSession != null) ? class$com$nokia$oss$rulejb$rulirp$JVTRuleSession
								: (class$com$nokia$oss$rulejb$rulirp$JVTRuleSession = class$("com.nokia.oss.rulejb.rulirp.JVTRuleSession")));
				// Without a servant the call starts over through a fresh isLocal test, which may
				// now choose the remote path.
				if ($so == null)
					return copyRuleTreeItemsByKeys(arg0, arg1);
				// Everything after a non-null preinvoke sits in this try so that the finally
				// always runs _servant_postinvoke, which must pair with each successful preinvoke.
				try {
					// Both arguments go through a single copyObjects call, so an object reachable
					// from both stays shared in the copies, as it would after a real remote call.
					Object $arguments[] = new Object[2];
					$arguments[0] = arg0;
					$arguments[1] = arg1;
					$arguments = (java.lang.Object[]) Util.copyObjects($arguments,
							((ObjectImpl) this)._orb());
					// The copies replace the caller's references, so any change the servant makes
					// to the arguments never reaches the caller's objects.
					arg0 = (com.nokia.oss.rulejb.rulirp.RuleTreeItemKey[]) $arguments[0];
					arg1 = (com.nokia.oss.rulejb.rulirp.RuleFolderKey) $arguments[1];
					// The servant is cast to JVTRuleSession, the same interface named in the
					// preinvoke, so the cast matches what the ORB checked.
					RuleTreeItemKey[] $result = ((JVTRuleSession) $so.servant)
							.copyRuleTreeItemsByKeys(arg0, arg1);
					// The result is copied as well, so the caller and the servant never share the
					// returned key objects.
					$result = (com.nokia.oss.rulejb.rulirp.RuleTreeItemKey[]) Util
							.copyObject($result, ((ObjectImpl) this)._orb());
					return $result;
				} catch (Throwable ex) {
					// The exception is copied before it leaves the servant side; the declared type
					// is rethrown as is, and anything else goes through Util.wrapException, whose
					// RemoteException return fits the throws clause.
					Throwable exCopy = (Throwable) Util.copyObject(ex, ((ObjectImpl) this)._orb());
					if (exCopy instanceof javax.oss.OssIllegalArgumentException)
						throw (javax.oss.OssIllegalArgumentException) exCopy;
					throw Util.wrapException(exCopy);
				} finally {
					((ObjectImpl) this)._servant_postinvoke($so);
				}
			}
		} catch (Throwable thrown) {
			// Every throwable, checked or not, passes through rethrow$ unchanged, so this outer
			// catch changes nothing about what the caller sees.
			throw rethrow$(thrown);
		}
	}

	/**
	 * Single-argument overload. It goes out under an operation name that carries its parameter
	 * type list, so the server can tell it apart from the two-argument form below.
	 */
	@Override
	public RuleTreeItemKey createRuleTreeItemByValue(
			com.nokia.oss.rulejb.rulirp.RuleTreeItemValue arg0)
			throws RemoteException, OssIllegalArgumentException {
		try {
			if (!Util.isLocal(this)) {
				InputStream in = null;
				try {
					try {
						// The operation name has the parameter types appended, the form the
						// Java-to-IDL mapping gives overloaded methods; it must stay the same as
						// the name the server registers for this overload.
						OutputStream out = (OutputStream) ((ObjectImpl) this)._request(
								"createRuleTreeItemByValue__com_nokia_oss_rulejb_rulirp_RuleTreeItemValue",
								true);
						// The value is written with its own class as the expected type, so the
						// stream can write it without a type choice of its own.
						out.write_value(
								arg0,
								(class$com$nokia$oss$rulejb$rulirp$RuleTreeItemValue != null) ? class$com$nokia$oss$rulejb$rulirp$RuleTreeItemValue
										: (class$com$nokia$oss$rulejb$rulirp$RuleTreeItemValue = class$("com.nokia.oss.rulejb.rulirp.RuleTreeItemValue")));
						in = (InputStream) ((ObjectImpl) this)._invoke(out);
						// A single RuleTreeItemKey value is read back and cast; the cast fails if
						// the server wrote another type.
						RuleTreeItemKey $result = (RuleTreeItemKey) in.read_value(class$com$nokia$oss$rulejb$rulirp$RuleTreeItemKey != null ? class$com$nokia$oss$rulejb$rulirp$RuleTreeItemKey
								: (class$com$nokia$oss$rulejb$rulirp$RuleTreeItemKey = class$("com.nokia.oss.rulejb.rulirp.RuleTreeItemKey")));
						return $result;
					} catch (ApplicationException $ex) {
						in = (InputStream) $ex.getInputStream();
						String _id = in.read_string();
						// Only an OssIllegalArgumentException id is turned back into its Java
						// type; any other id ends as UnexpectedException.
						if (_id
								.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
							throw (OssIllegalArgumentException) in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException
									: (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
						else
							throw new UnexpectedException(_id);
					}
				} catch (RemarshalException $rm) {
					// A remarshal request is retried by calling the same overload again with the
					// same value.
					return createRuleTreeItemByValue(arg0);
				} catch (SystemException ex) {
					throw Util.mapSystemException(ex);
				} finally {
					((ObjectImpl) this)._releaseReply(in);
				}
			} else {
				// The same overload-specific name is used for the local lookup, so the ORB treats
				// it as the same operation on both paths.
				ServantObject $so = ((ObjectImpl) this)._servant_preinvoke(
						"createRuleTreeItemByValue__com_nokia_oss_rulejb_rulirp_RuleTreeItemValue",
						(class$com$nokia$oss$rulejb$rulirp$JVTRuleSession != null) ? class$com$nokia$oss$rulejb$rulirp$JVTRuleSession
								: (class$com$nokia$oss$rulejb$rulirp$JVTRuleSession = class$("com.nokia.oss.rulejb.rulirp.JVTRuleSession")));
				if ($so == null)
					return createRuleTreeItemByValue(arg0);
				try {
					// One argument needs only copyObject, and the servant receives the copy
					// instead of the caller's object.
					arg0 = (com.nokia.oss.rulejb.rulirp.RuleTreeItemValue) Util.copyObject(arg0,
							((ObjectImpl) this)._orb());
					RuleTreeItemKey $result = ((JVTRuleSession) $so.servant)
							.createRuleTreeItemByValue(arg0);
					// Copying the result keeps the returned key separate from anything the servant
					// holds.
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
	 * Two-argument overload. It differs from the single-argument form only in the boolean written
	 * after the value and in the type suffix of the operation name.
	 */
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
						// The boolean goes out as a plain CDR boolean with no type information,
						// after the value, in the order the server reads them.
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
					// A remarshal request is retried by calling this two-argument overload again
					// with both arguments unchanged.
					return createRuleTreeItemByValue(arg0, arg1);
				} catch (SystemException ex) {
					throw Util.mapSystemException(ex);
				} finally {
					((ObjectImpl) this)._releaseReply(in);
				}
			} else {
				// The lookup uses the name with the boolean suffix, matching the remote operation
				// name above.
				ServantObject $so = ((ObjectImpl) this)._servant_preinvoke(
						"createRuleTreeItemByValue__com_nokia_oss_rulejb_rulirp_RuleTreeItemValue__boolean",
						(class$com$nokia$oss$rulejb$rulirp$JVTRuleSession != null) ? class$com$nokia$oss$rulejb$rulirp$JVTRuleSession
								: (class$com$nokia$oss$rulejb$rulirp$JVTRuleSession = class$("com.nokia.oss.rulejb.rulirp.JVTRuleSession")));
				if ($so == null)
					return createRuleTreeItemByValue(arg0, arg1);
				try {
					// Only the value object is copied; the boolean is a primitive and is already
					// passed by value.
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
	 * Resolves a class by name for the cache fields and turns a ClassNotFoundException into
	 * NoClassDefFoundError, so call sites need not handle a checked exception; Class.forName uses
	 * the loader of this class.
	 */
	static Class class$(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

	/**
	 * Each static Class field caches one class$ lookup. Call sites read the field and, when it is
	 * null, resolve the class and store it in the same expression; two threads may both resolve
	 * it, but both get the same Class back.
	 */
	static Class class$javax$ejb$EJBHome;

	static Class class$javax$ejb$EJBObject;

	static Class class$javax$ejb$RemoveException;

	static Class class$javax$ejb$Handle;

	/**
	 * Fields named array$ hold array classes, which are resolved from the JVM array descriptor,
	 * for example [Ljava.lang.String; for a String array, since an array type has no plain class
	 * name.
	 */
	static Class array$Ljava$lang$String;

	static Class class$javax$oss$JVTSessionRemoteBusiness;

	static Class class$java$lang$String;

	static Class class$javax$oss$EventPropertyDescriptor;

	/**
	 * Used on every path that reads an OssIllegalArgumentException out of an exception reply.
	 */
	static Class class$javax$oss$OssIllegalArgumentException;

	static Class class$javax$oss$ManagedEntityValue;

	static Class class$javax$oss$UpdateProcedureValue;

	static Class class$javax$oss$UpdateProcedureResponse;

	static Class class$javax$oss$NamedQueryValue;

	static Class class$javax$oss$NamedQueryResponse;

	static Class class$com$nokia$oss$rulejb$rulirp$RuleTreeItemValue;

	static Class class$javax$ejb$CreateException;

	/**
	 * Passed as the expected servant type in most local paths; methods declared by other
	 * interfaces pass EJBObject or JVTSessionRemoteBusiness instead.
	 */
	static Class class$com$nokia$oss$rulejb$rulirp$JVTRuleSession;

	static Class class$com$nokia$oss$rulejb$rulirp$RuleTreeItemKey;

	/**
	 * Class of the iterator results, read with read_abstract_interface by the template and query
	 * methods.
	 */
	static Class class$com$nokia$oss$rulejb$rulirp$RuleTreeItemValueIterator;

	static Class class$javax$ejb$ObjectNotFoundException;

	/**
	 * Array class for key arrays, used both to write key-array arguments and to read the key array
	 * returned by copyRuleTreeItemsByKeys.
	 */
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

    /**
     * <p>Stub implementation of the <code>JVTRuleSession</code> method
     * <code>deleteRuleTreeItemsByKeys()</code>.
     *
     * @param   keys The keys of the rule tree items to delete.
     *
     * @throws  OssIllegalStateException Passed on from the rule session.
     *
     * @throws  OssIllegalArgumentException Passed on from the rule session.
     * @throws  NamingException Passed on from the rule session.
     */
    public void deleteRuleTreeItemsByKeys(com.nokia.oss.rulejb.rulirp.RuleTreeItemKey[] keys)
                     throws javax.oss.OssIllegalStateException, OssIllegalArgumentException, NamingException,
                     RemoteException
    {
        // The outer try lets every throwable leave through rethrow$; this is the only catch around
        // the whole loop.
        try
        {
            // The loop is the retry point: a remarshal request or a missing local servant falls
            // through to the next pass, while success returns and failures throw.
            while (true)
            {
                if(!Util.isLocal(this))
                {
                    InputStream in    = null;
                    try
                    {
                        // No value comes back, but asking for a response still lets server
                        // exceptions come back as an ApplicationException.
                        OutputStream out = (OutputStream)_request("deleteRuleTreeItemsByKeys", true);
                        out.write_value(cast_array(keys),
                                        (array$Lcom$nokia$oss$rulejb$rulirp$RuleTreeItemKey == null ?
                                         array$Lcom$nokia$oss$rulejb$rulirp$RuleTreeItemKey =
                                         _JVTRuleSession_Stub.class$("[Lcom.nokia.oss.rulejb.rulirp.RuleTreeItemKey;") :
                                         array$Lcom$nokia$oss$rulejb$rulirp$RuleTreeItemKey));

                        // The reply stream is not stored, since nothing is read from it; in
                        // therefore stays null on success and the finally releases null.
                        _invoke(out);

                        return;
                    }
                    catch(ApplicationException ex)
                    {
                        // Reading the exception body can itself fail with a system exception, so
                        // this inner try maps that failure the same way as one raised by the
                        // request.
                        try
                        {
                            in = (InputStream)ex.getInputStream();
                            String id = in.read_string();

                            // Three declared exceptions are recognised by repository id; in these
                            // ids the Java name ends in Ex instead of Exception.
                            if(id.equals("IDL:javax/oss/OssIllegalStateEx:1.0"))
                            {
                                throw (javax.oss.OssIllegalStateException)
                                    in.read_value((class$javax$oss$OssIllegalStateException == null ?
                                                   class$javax$oss$OssIllegalStateException =
                                                   _JVTRuleSession_Stub.class$("javax.oss.OssIllegalStateException") :
                                                   class$javax$oss$OssIllegalStateException));
                            }
                            else if(id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                            {
                                throw (OssIllegalArgumentException)
                                    in.read_value((class$javax$oss$OssIllegalArgumentException == null ?
                                                   class$javax$oss$OssIllegalArgumentException =
                                                   _JVTRuleSession_Stub.class$("javax.oss.OssIllegalArgumentException") :
                                                   class$javax$oss$OssIllegalArgumentException));
                            }
                            else if(id.equals("IDL:javax/naming/NamingEx:1.0"))
                            {
                                throw (NamingException)
                                    in.read_value((class$javax$naming$NamingException == null ?
                                                   class$javax$naming$NamingException =
                                                   _JVTRuleSession_Stub.class$("javax.naming.NamingException") :
                                                   class$javax$naming$NamingException));
                            }

                            // Reached only when no id matched, because each matched branch throws.
                            throw new UnexpectedException(id);
                        }
                        catch(SystemException sysEx)
                        {
                            throw Util.mapSystemException(sysEx);
                        }
                    }
                    catch(RemarshalException ex)
                    {
                        // send the request again
                    }
                    catch(SystemException ex)
                    {
                        // A system exception from the request or from _invoke is mapped here; one
                        // raised while reading an exception reply is mapped by the inner catch
                        // instead.
                        throw Util.mapSystemException(ex);
                    }
                    finally
                    {
                        _releaseReply(in);
                    }
                } // end if
                else
                {
                    // deleteRuleTreeItemsByKeys is looked up as a JVTRuleSession method, so the
                    // servant must implement that interface.
                    ServantObject servant = _servant_preinvoke("deleteRuleTreeItemsByKeys",
                                                               (class$com$nokia$oss$rulejb$rulirp$JVTRuleSession == null ?
                                                                class$com$nokia$oss$rulejb$rulirp$JVTRuleSession =
                                                                _JVTRuleSession_Stub.class$("com.nokia.oss.rulejb.rulirp.JVTRuleSession") :
                                                                class$com$nokia$oss$rulejb$rulirp$JVTRuleSession));

                    // without a servant the call is tried again
                    if(servant != null)
                    {
                        try
                        {
                            // Only the key array is copied, so the servant cannot change the
                            // caller's array or its keys.
                            com.nokia.oss.rulejb.rulirp.RuleTreeItemKey[] param0 =
                                (com.nokia.oss.rulejb.rulirp.RuleTreeItemKey[])Util.copyObject(keys, this._orb());

                            ((JVTRuleSession)servant.servant).deleteRuleTreeItemsByKeys(param0);

                            return;
                        }
                        catch (Throwable th)
                        {
                            // The copied exception is tested against the three declared types in
                            // turn, and the first match is rethrown as that type.
                            Throwable thCopy =
                                (Throwable)Util.copyObject(th, _orb());
                            if(thCopy instanceof javax.oss.OssIllegalStateException)
                            {
                                throw (javax.oss.OssIllegalStateException)thCopy;
                            }
                            else if(thCopy instanceof OssIllegalArgumentException)
                            {
                                throw (OssIllegalArgumentException)thCopy;
                            }
                            else if(thCopy instanceof NamingException)
                            {
                                throw (NamingException)thCopy;
                            }

                            // Any other throwable, including a runtime one, leaves in the form
                            // Util.wrapException gives it.
                            throw Util.wrapException(thCopy);
                        }
                        finally
                        {
                            _servant_postinvoke(servant);
                        }
                    }
                } // end if
            } // end while
        }
        catch(Throwable undeclared)
        {
            // Passes on any throwable unchanged, checked ones included, while keeping the method's
            // throws clause as written.
            throw rethrow$(undeclared);
        }
    }

    /**
     * Returns the home object of this EJB object. A getter travels as an operation named _get_
     * plus the attribute name, the Java-to-IDL form for attribute reads, and no user exceptions
     * are declared.
     */
    public javax.ejb.EJBHome getEJBHome()
                     throws RemoteException
    {
        try
        {
            while (true)
            {
                if(!Util.isLocal(this))
                {
                    // A plain org.omg.CORBA InputStream is enough here, since an object reference
                    // needs no value-type reading methods.
                    org.omg.CORBA.portable.InputStream in    = null;
                    try
                    {
                        in = _invoke(_request("_get_EJBHome", true));

                        // EJBHome is a remote interface, so the reply holds an object reference;
                        // read_Object with the class yields a stub of that type instead of a
                        // copied value.
                        javax.ejb.EJBHome result = (javax.ejb.EJBHome)
                            in.read_Object((class$javax$ejb$EJBHome == null ?
                                            class$javax$ejb$EJBHome =
                                            _JVTRuleSession_Stub.class$("javax.ejb.EJBHome") :
                                            class$javax$ejb$EJBHome));

                        return result;
                    }
                    catch(ApplicationException ex)
                    {
                        try
                        {
                            in = ex.getInputStream();
                            // No user exceptions are declared for this getter, so any id read from
                            // the reply is reported as UnexpectedException.
                            String id = in.read_string();

                            throw new UnexpectedException(id);
                        }
                        catch(SystemException sysEx)
                        {
                            throw Util.mapSystemException(sysEx);
                        }
                    }
                    catch(RemarshalException ex)
                    {
                        // send the request again
                    }
                    catch(SystemException ex)
                    {
                        throw Util.mapSystemException(ex);
                    }
                    finally
                    {
                        _releaseReply(in);
                    }
                } // end if
                else
                {
                    // getEJBHome is declared by EJBObject, so the servant is looked up and cast as
                    // EJBObject, not as JVTRuleSession.
                    ServantObject servant = _servant_preinvoke("_get_EJBHome",
                                                               (class$javax$ejb$EJBObject == null ?
                                                                class$javax$ejb$EJBObject =
                                                                _JVTRuleSession_Stub.class$("javax.ejb.EJBObject") :
                                                                class$javax$ejb$EJBObject));

                    // without a servant the call is tried again
                    if(servant != null)
                    {
                        try
                        {
                            // copyObject copies values and connects remote objects, so the home
                            // comes back as a reference the caller can use.
                            return (javax.ejb.EJBHome)Util.copyObject(((javax.ejb.EJBObject)servant.servant).getEJBHome(), this._orb());
                        }
                        catch (Throwable th)
                        {
                            // With no declared user exceptions, every caught throwable is copied
                            // and goes through Util.wrapException.
                            throw Util.wrapException((Throwable)Util.copyObject(th, _orb()));
                        }
                        finally
                        {
                            _servant_postinvoke(servant);
                        }
                    }
                } // end if
            } // end while
        }
        catch(Throwable undeclared)
        {
            throw rethrow$(undeclared);
        }
    }

    /**
     * <p>Getter for <codeph>entityTypes</codeph> attribute.</p>
     */
    public String[]  getEntityTypes()
                     throws RemoteException
    {
        // The outer catch hands every throwable to rethrow$, so what leaves is exactly what the
        // body threw.
        try
        {
            while (true)
            {
                if(!Util.isLocal(this))
                {
                    InputStream in    = null;
                    try
                    {
                        in = (InputStream)_invoke(_request("_get_entityTypes", true));

                        // The attribute value comes back as a String array, read with the cached
                        // array class.
                        String[] result = (String[])
                            in.read_value((array$Ljava$lang$String == null ?
                                           array$Ljava$lang$String =
                                           _JVTRuleSession_Stub.class$("[Ljava.lang.String;") :
                                           array$Ljava$lang$String));

                        return result;
                    }
                    catch(ApplicationException ex)
                    {
                        try
                        {
                            in = (InputStream)ex.getInputStream();
                            String id = in.read_string();

                            // entityTypes declares no user exceptions, so every exception reply
                            // ends as UnexpectedException.
                            throw new UnexpectedException(id);
                        }
                        catch(SystemException sysEx)
                        {
                            throw Util.mapSystemException(sysEx);
                        }
                    }
                    catch(RemarshalException ex)
                    {
                        // send the request again
                    }
                    catch(SystemException ex)
                    {
                        throw Util.mapSystemException(ex);
                    }
                    finally
                    {
                        _releaseReply(in);
                    }
                } // end if
                else
                {
                    // Looked up as a JVTRuleSession method; the other type-list getters such as
                    // getEventTypes name JVTSessionRemoteBusiness instead, matching the interface
                    // that declares each method.
                    ServantObject servant = _servant_preinvoke("_get_entityTypes",
                                                               (class$com$nokia$oss$rulejb$rulirp$JVTRuleSession == null ?
                                                                class$com$nokia$oss$rulejb$rulirp$JVTRuleSession =
                                                                _JVTRuleSession_Stub.class$("com.nokia.oss.rulejb.rulirp.JVTRuleSession") :
                                                                class$com$nokia$oss$rulejb$rulirp$JVTRuleSession));

                    // without a servant the call is tried again
                    if(servant != null)
                    {
                        try
                        {
                            // The servant's array is copied before it is returned, so the caller
                            // cannot alter the servant's own array.
                            return (String[])Util.copyObject(((JVTRuleSession)servant.servant).getEntityTypes(), this._orb());
                        }
                        catch (Throwable th)
                        {
                            throw Util.wrapException((Throwable)Util.copyObject(th, _orb()));
                        }
                        finally
                        {
                            _servant_postinvoke(servant);
                        }
                    }
                } // end if
            } // end while
        }
        catch(Throwable undeclared)
        {
            throw rethrow$(undeclared);
        }
    }

    /**
     * <p>Returns the <codeph>EventPropertyDescriptor</codeph> for the event named by
     * <codeph>param0</codeph>.
     *
     * @param   param0 Name of the event for which the
     *          <codeph>EventPropertyDescriptor</codeph> should be obtained.
     *
     * @throws  OssIllegalArgumentException Passed on from the session.
     */
    public javax.oss.EventPropertyDescriptor getEventDescriptor(String param0) throws OssIllegalArgumentException, RemoteException {

        // The loop restarts after a remarshal request or a missing servant; the outer try passes
        // any throwable on through rethrow$.
        try
        {
            while (true)
            {
                if(!Util.isLocal(this))
                {
                    InputStream in    = null;
                    try
                    {
                        OutputStream out = (OutputStream)_request("getEventDescriptor", true);
                        // The event name is written as a String value, the only argument of this
                        // request.
                        out.write_value(param0,
                                        (class$java$lang$String == null ?
                                         class$java$lang$String =
                                         _JVTRuleSession_Stub.class$("java.lang.String") :
                                         class$java$lang$String));

                        in = (InputStream)_invoke(out);

                        // The descriptor comes back as a value object of the cached
                        // EventPropertyDescriptor class.
                        javax.oss.EventPropertyDescriptor result = (javax.oss.EventPropertyDescriptor)
                            in.read_value((class$javax$oss$EventPropertyDescriptor == null ?
                                           class$javax$oss$EventPropertyDescriptor =
                                           _JVTRuleSession_Stub.class$("javax.oss.EventPropertyDescriptor") :
                                           class$javax$oss$EventPropertyDescriptor));

                        return result;
                    }
                    catch(ApplicationException ex)
                    {
                        try
                        {
                            in = (InputStream)ex.getInputStream();
                            String id = in.read_string();

                            // OssIllegalArgumentException is the only user exception mapped back;
                            // other ids fall through to UnexpectedException.
                            if(id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                            {
                                throw (OssIllegalArgumentException)
                                    in.read_value((class$javax$oss$OssIllegalArgumentException == null ?
                                                   class$javax$oss$OssIllegalArgumentException =
                                                   _JVTRuleSession_Stub.class$("javax.oss.OssIllegalArgumentException") :
                                                   class$javax$oss$OssIllegalArgumentException));
                            }

                            throw new UnexpectedException(id);
                        }
                        catch(SystemException sysEx)
                        {
                            throw Util.mapSystemException(sysEx);
                        }
                    }
                    catch(RemarshalException ex)
                    {
                        // send the request again
                    }
                    catch(SystemException ex)
                    {
                        throw Util.mapSystemException(ex);
                    }
                    finally
                    {
                        _releaseReply(in);
                    }
                } // end if
                else
                {
                    // getEventDescriptor is declared by JVTSessionRemoteBusiness, so that
                    // interface is given to the lookup and used for the cast.
                    ServantObject servant = _servant_preinvoke("getEventDescriptor",
                                                               (class$javax$oss$JVTSessionRemoteBusiness == null ?
                                                                class$javax$oss$JVTSessionRemoteBusiness =
                                                                _JVTRuleSession_Stub.class$("javax.oss.JVTSessionRemoteBusiness") :
                                                                class$javax$oss$JVTSessionRemoteBusiness));

                    // without a servant the call is tried again
                    if(servant != null)
                    {
                        try
                        {
                            // The name is passed on without copying; a String cannot change, so
                            // sharing it still gives the by-value result a remote call would.
                            String param0copy =
                                param0;

                            // The descriptor from the servant is copied, so the caller gets its
                            // own object.
                            return (javax.oss.EventPropertyDescriptor)
                                Util.copyObject(((JVTSessionRemoteBusiness)servant.servant).getEventDescriptor(param0copy),
                                                this._orb());
                        }
                        catch (Throwable th)
                        {
                            Throwable thCopy =
                                (Throwable)Util.copyObject(th, _orb());
                            // A copied OssIllegalArgumentException is rethrown as is; anything
                            // else is wrapped.
                            if(thCopy instanceof OssIllegalArgumentException)
                            {
                                throw (OssIllegalArgumentException)thCopy;
                            }

                            throw Util.wrapException(thCopy);
                        }
                        finally
                        {
                            _servant_postinvoke(servant);
                        }
                    }
                } // end if
            } // end while
        }
        catch(Throwable undeclared)
        {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Unlike several neighbours, this getter has no rethrow$ wrapper: every throw in it is already
     * a RemoteException, from UnexpectedException, mapSystemException or wrapException, or an
     * unchecked throwable.
     */
    public String[] getEventTypes()
        throws java.rmi.RemoteException
    {
        // retried after a remarshal request or when no local servant is available
        while (true) {
            if (!javax.rmi.CORBA.Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                org.omg.CORBA.portable.OutputStream out = null;
                try {
                    // out is only the request stream handed to _invoke; nothing is written to it
                    // because the getter takes no arguments.
                    out = _request("_get_eventTypes", true);
                    in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
                    String[] result = (String[])
                        in.read_value(array$Ljava$lang$String == null ? (array$Ljava$lang$String = class$("[Ljava.lang.String;")) : array$Ljava$lang$String);
                    return result;
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    try {
                        in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                        // No user exceptions are declared, so any repository id becomes
                        // UnexpectedException.
                        String _id = in.read_string();
                        throw new java.rmi.UnexpectedException(_id);
                    } catch (org.omg.CORBA.SystemException sysEx) {
                        throw javax.rmi.CORBA.Util.mapSystemException(sysEx);
                    }
                } catch (org.omg.CORBA.portable.RemarshalException ex) {
                    // continue leaves through the finally, so this pass's reply is released before
                    // the next request is made.
                    continue;
                } catch (org.omg.CORBA.SystemException ex) {
                    throw javax.rmi.CORBA.Util.mapSystemException(ex);
                } finally {
                    _releaseReply(in);
                }
            } else {
                // getEventTypes belongs to JVTSessionRemoteBusiness, so the lookup names that
                // interface.
                org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("_get_eventTypes", (class$javax$oss$JVTSessionRemoteBusiness == null ? (class$javax$oss$JVTSessionRemoteBusiness = class$("javax.oss.JVTSessionRemoteBusiness")) : class$javax$oss$JVTSessionRemoteBusiness));
                if (so == null) {
                    continue;
                }
                try {
                    String[] result = ((javax.oss.JVTSessionRemoteBusiness)so.servant).getEventTypes();
                    // The servant's array is copied before it reaches the caller.
                    return (String[]) javax.rmi.CORBA.Util.copyObject(result, _orb());
                } catch (Throwable ex) {
                    Throwable exCopy = (Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
                    throw javax.rmi.CORBA.Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Returns the EJB handle. Handle is read as an abstract interface, so the reply may carry
     * either an object reference or a value, and the stream picks the right form.
     */
    public javax.ejb.Handle getHandle()
        throws java.rmi.RemoteException
    {
        // retried after a remarshal request or when no local servant is available
        while (true) {
            if (!javax.rmi.CORBA.Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                org.omg.CORBA.portable.OutputStream out = null;
                try {
                    out = _request("_get_handle", true);
                    in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
                    // read_abstract_interface checks a flag in the stream to choose between
                    // reading a reference and reading a value.
                    javax.ejb.Handle result = (javax.ejb.Handle)
                        in.read_abstract_interface(class$javax$ejb$Handle == null ? (class$javax$ejb$Handle = class$("javax.ejb.Handle")) : class$javax$ejb$Handle);
                    return result;
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    try {
                        in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                        String _id = in.read_string();
                        throw new java.rmi.UnexpectedException(_id);
                    } catch (org.omg.CORBA.SystemException sysEx) {
                        throw javax.rmi.CORBA.Util.mapSystemException(sysEx);
                    }
                } catch (org.omg.CORBA.portable.RemarshalException ex) {
                    continue;
                } catch (org.omg.CORBA.SystemException ex) {
                    throw javax.rmi.CORBA.Util.mapSystemException(ex);
                } finally {
                    _releaseReply(in);
                }
            } else {
                // getHandle is declared by EJBObject, so the servant is looked up as that type.
                org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("_get_handle", (class$javax$ejb$EJBObject == null ? (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")) : class$javax$ejb$EJBObject));
                if (so == null) {
                    continue;
                }
                try {
                    javax.ejb.Handle result = ((javax.ejb.EJBObject)so.servant).getHandle();
                    // The handle is copied, so the caller does not share the servant's handle
                    // object.
                    return (javax.ejb.Handle) javax.rmi.CORBA.Util.copyObject(result, _orb());
                } catch (Throwable ex) {
                    Throwable exCopy = (Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
                    throw javax.rmi.CORBA.Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Returns the managed entity type names; same structure as getEventTypes, with retries by loop
     * and no rethrow$ wrapper.
     */
    public String[] getManagedEntityTypes()
        throws java.rmi.RemoteException
    {
        // retried after a remarshal request or when no local servant is available
        while (true) {
            if (!javax.rmi.CORBA.Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                org.omg.CORBA.portable.OutputStream out = null;
                try {
                    // The attribute getter name is the attribute name with the _get_ prefix.
                    out = _request("_get_managedEntityTypes", true);
                    in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
                    String[] result = (String[])
                        in.read_value(array$Ljava$lang$String == null ? (array$Ljava$lang$String = class$("[Ljava.lang.String;")) : array$Ljava$lang$String);
                    return result;
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    try {
                        in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                        String _id = in.read_string();
                        throw new java.rmi.UnexpectedException(_id);
                    } catch (org.omg.CORBA.SystemException sysEx) {
                        throw javax.rmi.CORBA.Util.mapSystemException(sysEx);
                    }
                } catch (org.omg.CORBA.portable.RemarshalException ex) {
                    continue;
                } catch (org.omg.CORBA.SystemException ex) {
                    throw javax.rmi.CORBA.Util.mapSystemException(ex);
                } finally {
                    _releaseReply(in);
                }
            } else {
                org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("_get_managedEntityTypes", (class$javax$oss$JVTSessionRemoteBusiness == null ? (class$javax$oss$JVTSessionRemoteBusiness = class$("javax.oss.JVTSessionRemoteBusiness")) : class$javax$oss$JVTSessionRemoteBusiness));
                if (so == null) {
                    // A missing servant sends the call round the loop again, where isLocal is
                    // checked afresh.
                    continue;
                }
                try {
                    String[] result = ((javax.oss.JVTSessionRemoteBusiness)so.servant).getManagedEntityTypes();
                    // The returned array is copied, so the caller's changes stay local.
                    return (String[]) javax.rmi.CORBA.Util.copyObject(result, _orb());
                } catch (Throwable ex) {
                    Throwable exCopy = (Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
                    throw javax.rmi.CORBA.Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Returns the named query type names, with the same remote and local paths as
     * getManagedEntityTypes.
     */
    public String[] getNamedQueryTypes()
        throws java.rmi.RemoteException
    {
        // retried after a remarshal request or when no local servant is available
        while (true) {
            if (!javax.rmi.CORBA.Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                org.omg.CORBA.portable.OutputStream out = null;
                try {
                    out = _request("_get_namedQueryTypes", true);
                    in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
                    String[] result = (String[])
                        in.read_value(array$Ljava$lang$String == null ? (array$Ljava$lang$String = class$("[Ljava.lang.String;")) : array$Ljava$lang$String);
                    return result;
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    try {
                        in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                        String _id = in.read_string();
                        throw new java.rmi.UnexpectedException(_id);
                    } catch (org.omg.CORBA.SystemException sysEx) {
                        throw javax.rmi.CORBA.Util.mapSystemException(sysEx);
                    }
                } catch (org.omg.CORBA.portable.RemarshalException ex) {
                    continue;
                } catch (org.omg.CORBA.SystemException ex) {
                    throw javax.rmi.CORBA.Util.mapSystemException(ex);
                } finally {
                    _releaseReply(in);
                }
            } else {
                // getNamedQueryTypes is declared by JVTSessionRemoteBusiness, so that interface is
                // given for the servant lookup.
                org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("_get_namedQueryTypes", (class$javax$oss$JVTSessionRemoteBusiness == null ? (class$javax$oss$JVTSessionRemoteBusiness = class$("javax.oss.JVTSessionRemoteBusiness")) : class$javax$oss$JVTSessionRemoteBusiness));
                if (so == null) {
                    continue;
                }
                try {
                    String[] result = ((javax.oss.JVTSessionRemoteBusiness)so.servant).getNamedQueryTypes();
                    return (String[]) javax.rmi.CORBA.Util.copyObject(result, _orb());
                } catch (Throwable ex) {
                    Throwable exCopy = (Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
                    throw javax.rmi.CORBA.Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Returns the preference filtering targets; unlike the other type-list getters it is a
     * JVTRuleSession method, which shows in the local lookup.
     */
    public String[] getPreferenceFilteringTargets()
        throws java.rmi.RemoteException
    {
        // retried after a remarshal request or when no local servant is available
        while (true) {
            if (!javax.rmi.CORBA.Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                org.omg.CORBA.portable.OutputStream out = null;
                try {
                    out = _request("_get_preferenceFilteringTargets", true);
                    in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
                    String[] result = (String[])
                        in.read_value(array$Ljava$lang$String == null ? (array$Ljava$lang$String = class$("[Ljava.lang.String;")) : array$Ljava$lang$String);
                    return result;
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    try {
                        in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                        String _id = in.read_string();
                        throw new java.rmi.UnexpectedException(_id);
                    } catch (org.omg.CORBA.SystemException sysEx) {
                        throw javax.rmi.CORBA.Util.mapSystemException(sysEx);
                    }
                } catch (org.omg.CORBA.portable.RemarshalException ex) {
                    continue;
                } catch (org.omg.CORBA.SystemException ex) {
                    throw javax.rmi.CORBA.Util.mapSystemException(ex);
                } finally {
                    _releaseReply(in);
                }
            } else {
                // The lookup names JVTRuleSession, because that interface declares this getter.
                org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("_get_preferenceFilteringTargets", (class$com$nokia$oss$rulejb$rulirp$JVTRuleSession == null ? (class$com$nokia$oss$rulejb$rulirp$JVTRuleSession = class$("com.nokia.oss.rulejb.rulirp.JVTRuleSession")) : class$com$nokia$oss$rulejb$rulirp$JVTRuleSession));
                if (so == null) {
                    continue;
                }
                try {
                    String[] result = ((com.nokia.oss.rulejb.rulirp.JVTRuleSession)so.servant).getPreferenceFilteringTargets();
                    // The servant's array is copied before it reaches the caller.
                    return (String[]) javax.rmi.CORBA.Util.copyObject(result, _orb());
                } catch (Throwable ex) {
                    Throwable exCopy = (Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
                    throw javax.rmi.CORBA.Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Returns the primary key. The value comes back inside a CORBA any, since its declared type is
     * Object, and retries run through a labelled do-while loop.
     */
    public java.lang.Object getPrimaryKey()
        throws RemoteException
    {
// The label marks the retry loop, which the explicit continue targets after a remarshal request
// has been caught.
_get_primaryKey_continue: 
    do
    {
        if(!Util.isLocal(this))
        {
            // A plain CORBA InputStream suffices here because Util.readAny takes that type.
            org.omg.CORBA.portable.InputStream _is = null;
            try
            {
                try
                {
                    _is = ((ObjectImpl)this)._invoke(((ObjectImpl)this)._request("_get_primaryKey", true));
                    // Util.readAny reads a type-coded any and returns the Java object in it, so
                    // the runtime type of the key travels with it.
                    java.lang.Object _arg_result = Util.readAny(_is);
                    java.lang.Object _result = _arg_result;
                    return _result;
                }
                catch(ApplicationException _ax)
                {
                    _is = _ax.getInputStream();
                    String _id = _is.read_string();
                    // No user exceptions are declared, so any id read from the reply becomes
                    // UnexpectedException.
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
                // Mapping sits around the inner try, so system exceptions raised while reading an
                // exception reply are mapped too.
                throw Util.mapSystemException(_sx);
            }
            // Reached only after a remarshal request was caught, because the inner try otherwise
            // returns or throws.
            continue _get_primaryKey_continue;
        }
        // Reached only for a local target; getPrimaryKey is declared by EJBObject.
        ServantObject _so = ((ObjectImpl)this)._servant_preinvoke("_get_primaryKey", class$javax$ejb$EJBObject == null ? (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")) : class$javax$ejb$EJBObject);
        if(_so == null)
            continue;
        try
        {
            java.lang.Object _arg_result = ((EJBObject)_so.servant).getPrimaryKey();
            java.lang.Object _result = _arg_result;
            // The key is copied before it is returned, so the caller never holds the servant's own
            // key object.
            _result = Util.copyObject(_result, ((ObjectImpl)this)._orb());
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
     * Returns the root folder key, with the same labelled retry loop as getPrimaryKey and a value
     * read of the RuleFolderKey class.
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
                    // The key is read as a value of the cached RuleFolderKey class.
                    RuleFolderKey _arg_result = (RuleFolderKey)_is.read_value(class$com$nokia$oss$rulejb$rulirp$RuleFolderKey == null ? (class$com$nokia$oss$rulejb$rulirp$RuleFolderKey = class$("com.nokia.oss.rulejb.rulirp.RuleFolderKey")) : class$com$nokia$oss$rulejb$rulirp$RuleFolderKey);
                    RuleFolderKey _result = _arg_result;
                    return _result;
                }
                catch(ApplicationException _ax)
                {
                    _is = (InputStream)_ax.getInputStream();
                    String _id = _is.read_string();
                    // No user exceptions are declared for this getter, so every exception reply
                    // becomes UnexpectedException.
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
            // Reached only after a remarshal request was caught, which restarts the loop with a
            // new request.
            continue _get_rootFolderKey_continue;
        }
        // Reached only for a local target, because the remote block returns, throws or continues.
        ServantObject _so = ((ObjectImpl)this)._servant_preinvoke("_get_rootFolderKey", class$com$nokia$oss$rulejb$rulirp$JVTRuleSession == null ? (class$com$nokia$oss$rulejb$rulirp$JVTRuleSession = class$("com.nokia.oss.rulejb.rulirp.JVTRuleSession")) : class$com$nokia$oss$rulejb$rulirp$JVTRuleSession);
        if(_so == null)
            continue;
        try
        {
            RuleFolderKey _arg_result = ((JVTRuleSession)_so.servant).getRootFolderKey();
            RuleFolderKey _result = _arg_result;
            // The folder key is copied, so the caller's key is separate from the servant's.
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
     * Sends a path string and reads back a Rule value. No user exceptions are declared, so every
     * exception reply becomes UnexpectedException, and the labelled loop retries after a remarshal
     * request or a missing servant.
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
                    // The path is written as a String value, the only argument of this request.
                    _os.write_value(_arg_ruleFilePath, class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String);
                    _is = (InputStream)((ObjectImpl)this)._invoke(_os);
                    // The reply holds a Rule value, read with the cached Rule class.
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
            // Reached only after a remarshal request was caught, which starts the loop again.
            continue getRuleContent_continue;
        }
        ServantObject _so = ((ObjectImpl)this)._servant_preinvoke("getRuleContent", class$com$nokia$oss$rulejb$rulirp$JVTRuleSession == null ? (class$com$nokia$oss$rulejb$rulirp$JVTRuleSession = class$("com.nokia.oss.rulejb.rulirp.JVTRuleSession")) : class$com$nokia$oss$rulejb$rulirp$JVTRuleSession);
        if(_so == null)
            continue;
        try
        {
            // The path string is passed uncopied, since a String cannot change; only the returned
            // Rule is copied below.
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
     * Sends a template value and a String array and reads back a RuleTreeItemValue array. Two
     * declared exceptions, OssIllegalArgumentException and ObjectNotFoundException, are mapped on
     * both paths.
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
                    // The template goes first and the String array second, the order the server
                    // reads them in.
                    _os.write_value(_arg_template, class$com$nokia$oss$rulejb$rulirp$RuleTreeItemValue == null ? (class$com$nokia$oss$rulejb$rulirp$RuleTreeItemValue = class$("com.nokia.oss.rulejb.rulirp.RuleTreeItemValue")) : class$com$nokia$oss$rulejb$rulirp$RuleTreeItemValue);
                    // cast_array lets the String array fit the write_value signature; the array
                    // class tells the stream how to write it.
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
                    // The two declared ids are tested one after the other; each match throws, so
                    // the final line is reached only for an unknown id.
                    if(_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (OssIllegalArgumentException)_is.read_value(class$javax$oss$OssIllegalArgumentException == null ? (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")) : class$javax$oss$OssIllegalArgumentException);
                    if(_id.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0"))
                        throw (ObjectNotFoundException)_is.read_value(class$javax$ejb$ObjectNotFoundException == null ? (class$javax$ejb$ObjectNotFoundException = class$("javax.ejb.ObjectNotFoundException")) : class$javax$ejb$ObjectNotFoundException);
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
            // Reached only after a remarshal request was caught, restarting the loop with a fresh
            // request.
            continue getRuleTreeItemArrayByTemplate_continue;
        }
        ServantObject _so = ((ObjectImpl)this)._servant_preinvoke("getRuleTreeItemArrayByTemplate", class$com$nokia$oss$rulejb$rulirp$JVTRuleSession == null ? (class$com$nokia$oss$rulejb$rulirp$JVTRuleSession = class$("com.nokia.oss.rulejb.rulirp.JVTRuleSession")) : class$com$nokia$oss$rulejb$rulirp$JVTRuleSession);
        if(_so == null)
            continue;
        try
        {
            // Both arguments are copied in one call, so an object reachable from both stays shared
            // in the copies.
            java.lang.Object _params[] = Util.copyObjects(new java.lang.Object[] {
                _arg_template, _arg_childrenRefName
            }, ((ObjectImpl)this)._orb());
            RuleTreeItemValue _arg_result[] = ((JVTRuleSession)_so.servant).getRuleTreeItemArrayByTemplate((RuleTreeItemValue)_params[0], (String[])_params[1]);
            RuleTreeItemValue _result[] = _arg_result;
            // The returned array is copied, so the caller and the servant hold separate arrays.
            _result = (RuleTreeItemValue[])Util.copyObject(_result, ((ObjectImpl)this)._orb());
            return _result;
        }
        catch(Throwable _ex)
        {
            java.lang.Object _exception = Util.copyObject(_ex, ((ObjectImpl)this)._orb());
            // The copied exception is tested against the declared types in the same order as the
            // remote id checks.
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

    /**
     * Takes a key, a String array and a boolean and returns one RuleTreeItemValue. The boolean
     * goes on the wire as a plain boolean and to the servant uncopied, while the two object
     * arguments are copied together.
     */
    public  RuleTreeItemValue  getRuleTreeItemByKey(RuleTreeItemKey  ruletreeitemkey, String  [] searchparams, boolean  keysort) throws OssIllegalArgumentException, ObjectNotFoundException, java.rmi.RemoteException
    {
        // The outer catch lets every throwable leave unchanged through rethrow$, checked
        // exceptions included.
        try {
        while(true) {
            if(!Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream $in = null;
                try {
                    try {
                        org.omg.CORBA_2_3.portable.OutputStream $out = (org.omg.CORBA_2_3.portable.OutputStream) this._request("getRuleTreeItemByKey",true);
                        // Arguments are written key, array, boolean, the order the server reads
                        // them.
                        $out.write_value(ruletreeitemkey, class$com$nokia$oss$rulejb$rulirp$RuleTreeItemKey != null ? class$com$nokia$oss$rulejb$rulirp$RuleTreeItemKey : (class$com$nokia$oss$rulejb$rulirp$RuleTreeItemKey = class$("com.nokia.oss.rulejb.rulirp.RuleTreeItemKey")));
                        $out.write_value(cast_array(searchparams), array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                        $out.write_boolean(keysort);
                        // _invoke sends the request and returns the reply stream, which the
                        // finally releases after the result is read.
                        $in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke($out);
                        RuleTreeItemValue $result = (RuleTreeItemValue) $in.read_value(class$com$nokia$oss$rulejb$rulirp$RuleTreeItemValue != null ? class$com$nokia$oss$rulejb$rulirp$RuleTreeItemValue : (class$com$nokia$oss$rulejb$rulirp$RuleTreeItemValue = class$("com.nokia.oss.rulejb.rulirp.RuleTreeItemValue")));
                        return $result;
                    } catch(org.omg.CORBA.portable.ApplicationException $ex) {
                        $in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream();
                        String _id = $in.read_string();
                        // The declared ids are matched one after another; an unmatched id reaches
                        // the UnexpectedException below.
                        if(_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")){
                            throw (OssIllegalArgumentException) $in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException  = class$("javax.oss.OssIllegalArgumentException")));
                        }
                        if(_id.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0")){
                            throw (ObjectNotFoundException) $in.read_value(class$javax$ejb$ObjectNotFoundException != null ? class$javax$ejb$ObjectNotFoundException : (class$javax$ejb$ObjectNotFoundException  = class$("javax.ejb.ObjectNotFoundException")));
                        }
                        throw new java.rmi.UnexpectedException(_id);
                    } catch(org.omg.CORBA.portable.RemarshalException $rm) {
                        // continue leaves through the outer finally, so the reply stream of this
                        // pass is released before the next request is built.
                        continue;
                    }
                } catch(org.omg.CORBA.SystemException $ex) {
                    // Catches system exceptions from both the call and the reading of an exception
                    // reply, because it encloses both.
                    throw javax.rmi.CORBA.Util.mapSystemException($ex);
                } finally {
                    this._releaseReply($in);
                }
            } else {
                // Reached only for a local target; the lookup names JVTRuleSession, which declares
                // this method.
                org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("getRuleTreeItemByKey", class$com$nokia$oss$rulejb$rulirp$JVTRuleSession != null ? class$com$nokia$oss$rulejb$rulirp$JVTRuleSession : (class$com$nokia$oss$rulejb$rulirp$JVTRuleSession = class$("com.nokia.oss.rulejb.rulirp.JVTRuleSession")));
                if(so == null) {
                    continue;
                }
                try {
                    // Only the key and the array are copied; keysort is a primitive and is passed
                    // as is.
                    Object[] $copies = javax.rmi.CORBA.Util.copyObjects(new Object[]{ruletreeitemkey, searchparams},this._orb());
                    RuleTreeItemKey ruletreeitemkeyCopy = (RuleTreeItemKey)$copies[0];
                    String  [] searchparamsCopy = (String  [])$copies[1];
                    RuleTreeItemValue  $result = ((JVTRuleSession)so.servant).getRuleTreeItemByKey(ruletreeitemkeyCopy,searchparamsCopy,keysort);
                    // The returned value is copied, so the caller's object is independent of the
                    // servant's.
                    return (RuleTreeItemValue) javax.rmi.CORBA.Util.copyObject($result,this._orb());
                } catch(java.lang.Throwable $ex) {
                    java.lang.Throwable $ex2 = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject($ex,this._orb());
                    // Declared exceptions are rethrown as their own types so callers can catch
                    // them; all others are wrapped.
                    if($ex2 instanceof OssIllegalArgumentException){
                        throw (OssIllegalArgumentException)$ex2;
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

    /**
     * Returns the rule tree item type names, with the loop retry and rethrow$ wrapper used by
     * getRuleTreeItemByKey.
     */
    public  String  [] getRuleTreeItemTypes() throws java.rmi.RemoteException
    {
        try {
        while(true) {
            if(!Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream $in = null;
                try {
                    try {
                        // The _get_ prefix marks an attribute read under the Java-to-IDL mapping;
                        // the request carries no arguments.
                        org.omg.CORBA.portable.OutputStream $out = (org.omg.CORBA_2_3.portable.OutputStream) this._request("_get_ruleTreeItemTypes",true);
                        $in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke($out);
                        String  [] $result = (String  [])$in.read_value(array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                        return $result;
                    } catch(org.omg.CORBA.portable.ApplicationException $ex) {
                        $in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream();
                        String _id = $in.read_string();
                        // No user exceptions are declared, so every id becomes
                        // UnexpectedException.
                        throw new java.rmi.UnexpectedException(_id);
                    } catch(org.omg.CORBA.portable.RemarshalException $rm) {
                        // continue leaves through the outer finally, which releases the reply
                        // before the next request.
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
                    String  [] $result = ((JVTRuleSession)so.servant).getRuleTreeItemTypes();
                    // The type array is copied before it reaches the caller.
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
     * Sends a key array and a String array and reads back a RuleTreeItemValue array. Three
     * declared exceptions are mapped on both paths: OssIllegalArgumentException,
     * OssUnsupportedOperationException and ObjectNotFoundException.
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
                        // Both arrays go through cast_array to fit write_value, keys first and
                        // search parameters second.
                        $out.write_value(cast_array(keys), array$Lcom$nokia$oss$rulejb$rulirp$RuleTreeItemKey != null ? array$Lcom$nokia$oss$rulejb$rulirp$RuleTreeItemKey : (array$Lcom$nokia$oss$rulejb$rulirp$RuleTreeItemKey = class$("[Lcom.nokia.oss.rulejb.rulirp.RuleTreeItemKey;")));
                        $out.write_value(cast_array(searchparams), array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                        $in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke($out);
                        RuleTreeItemValue  [] $result = (RuleTreeItemValue  [])$in.read_value(array$Lcom$nokia$oss$rulejb$rulirp$RuleTreeItemValue != null ? array$Lcom$nokia$oss$rulejb$rulirp$RuleTreeItemValue : (array$Lcom$nokia$oss$rulejb$rulirp$RuleTreeItemValue = class$("[Lcom.nokia.oss.rulejb.rulirp.RuleTreeItemValue;")));
                        return $result;
                    } catch(org.omg.CORBA.portable.ApplicationException $ex) {
                        $in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream();
                        String _id = $in.read_string();
                        // Each of the three declared ids throws its own type; any other id reaches
                        // the UnexpectedException below.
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
                        // continue leaves through the outer finally, releasing this pass's reply
                        // first.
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
                    // The two arrays are copied in one call, keeping any object they share shared
                    // in the copies.
                    Object[] $copies = javax.rmi.CORBA.Util.copyObjects(new Object[]{keys, searchparams},this._orb());
                    RuleTreeItemKey  [] keysCopy = (RuleTreeItemKey  [])$copies[0];
                    String  [] searchparamsCopy = (String  [])$copies[1];
                    RuleTreeItemValue  [] $result = ((JVTRuleSession)so.servant).getRuleTreeItemsByKeys(keysCopy,searchparamsCopy);
                    // The returned array is copied, so the caller owns its own array and values.
                    return (RuleTreeItemValue  []) javax.rmi.CORBA.Util.copyObject($result,this._orb());
                } catch(java.lang.Throwable $ex) {
                    java.lang.Throwable $ex2 = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject($ex,this._orb());
                    // The three declared types are checked in the same order as the remote id
                    // tests; anything else is wrapped.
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

/**
 * Returns an iterator over rule tree items matching a template. The iterator is read as an
 * abstract interface, so the reply may hold either a reference to a remote iterator or a value,
 * and the stream decides which.
 */
public RuleTreeItemValueIterator getRuleTreeItemsByTemplate(RuleTreeItemValue template, String[] propertyNames)	throws OssIllegalArgumentException, ObjectNotFoundException, RemoteException {
        try {
            while(true) {
            if (!Util.isLocal(this)) {
                    // _id holds the operation name here; the repository id read from an exception
                    // reply goes into _id2.
                    String _id = "getRuleTreeItemsByTemplate";
                    InputStream _in = null;
                    OutputStream _out = null;
                    try {
                        // A new request is built on each pass, since a request stream cannot be
                        // reused after a remarshal.
                        _out = (OutputStream)_request(_id, true);
                        _out.write_value(template, class$com$nokia$oss$rulejb$rulirp$RuleTreeItemValue==null ? class$com$nokia$oss$rulejb$rulirp$RuleTreeItemValue = class$("com.nokia.oss.rulejb.rulirp.RuleTreeItemValue") : class$com$nokia$oss$rulejb$rulirp$RuleTreeItemValue);
                        _out.write_value(cast_array(propertyNames), array$Ljava$lang$String == null ? array$Ljava$lang$String = class$("[Ljava.lang.String;") : array$Ljava$lang$String);
                        _in = (InputStream)_invoke(_out);
                        // The result is cast to the iterator type, stored as Object and cast again
                        // on return; both casts check the same type.
                        Object _argRes = (RuleTreeItemValueIterator)_in.read_abstract_interface( class$com$nokia$oss$rulejb$rulirp$RuleTreeItemValueIterator == null ? class$com$nokia$oss$rulejb$rulirp$RuleTreeItemValueIterator = class$("com.nokia.oss.rulejb.rulirp.RuleTreeItemValueIterator") : class$com$nokia$oss$rulejb$rulirp$RuleTreeItemValueIterator);
                        return (RuleTreeItemValueIterator) _argRes;
                    } catch (ApplicationException _ex) {
                        _in = (InputStream)_ex.getInputStream();
                        // _clz holds the resolved exception class, taken from the cache field or
                        // resolved and stored back into it.
                        Class _clz;
                        String _id2 = _in.read_string();
                        // The two declared ids are tested in turn; each match throws, and an
                        // unknown id reaches UnexpectedException.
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
                        // continue leaves through the finally, so the reply is released before the
                        // loop builds a new request.
                        continue;
                    } catch (SystemException _sx) {
                        throw Util.mapSystemException(_sx);
                    } finally {
                        _releaseReply(_in);
                    }
            } else {
                // Reached only for a local target; JVTRuleSession is the interface named for the
                // lookup.
                ServantObject _so = _servant_preinvoke( "getRuleTreeItemsByTemplate", class$com$nokia$oss$rulejb$rulirp$JVTRuleSession==null ? class$com$nokia$oss$rulejb$rulirp$JVTRuleSession = class$("com.nokia.oss.rulejb.rulirp.JVTRuleSession") : class$com$nokia$oss$rulejb$rulirp$JVTRuleSession );
                if (_so == null) continue;
                try {
                    // Template and names are copied together, so an object reachable from both is
                    // shared in the copies too.
                    Object[] _copies = Util.copyObjects(new Object[]{template, propertyNames}, _orb());
                    RuleTreeItemValue template_copy = (RuleTreeItemValue)_copies[0];
                    String[] propertyNames_copy = (String[])_copies[1];
                    RuleTreeItemValueIterator _result = ((JVTRuleSession)_so.servant).getRuleTreeItemsByTemplate( template_copy, propertyNames_copy);
                    // The iterator is passed through copyObject like any result, which copies a
                    // value and connects a remote object.
                    return (RuleTreeItemValueIterator)Util.copyObject(_result, _orb());
                } catch (Throwable ex) {
                    Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                    // The declared types are checked in the same order as the remote id tests
                    // before any wrapping.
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

/**
 * Same as getRuleTreeItemsByTemplate but takes an array of templates and declares
 * OssUnsupportedOperationException instead of ObjectNotFoundException.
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
                        // The template array is written with the RuleTreeItemValue array class and
                        // the names with the String array class, in that order.
                        _out.write_value(cast_array(templates), array$Lcom$nokia$oss$rulejb$rulirp$RuleTreeItemValue == null ? array$Lcom$nokia$oss$rulejb$rulirp$RuleTreeItemValue = class$("[Lcom.nokia.oss.rulejb.rulirp.RuleTreeItemValue;") : array$Lcom$nokia$oss$rulejb$rulirp$RuleTreeItemValue);
                        _out.write_value(cast_array(propertyNames), array$Ljava$lang$String == null ? array$Ljava$lang$String = class$("[Ljava.lang.String;") : array$Ljava$lang$String);
                        _in = (InputStream)_invoke(_out);
                        // The iterator is read as an abstract interface, the same way as in the
                        // single-template method.
                        Object _argRes = (RuleTreeItemValueIterator)_in.read_abstract_interface( class$com$nokia$oss$rulejb$rulirp$RuleTreeItemValueIterator == null ? class$com$nokia$oss$rulejb$rulirp$RuleTreeItemValueIterator = class$("com.nokia.oss.rulejb.rulirp.RuleTreeItemValueIterator") : class$com$nokia$oss$rulejb$rulirp$RuleTreeItemValueIterator);
                        return (RuleTreeItemValueIterator) _argRes;
                    } catch (ApplicationException _ex) {
                        _in = (InputStream)_ex.getInputStream();
                        Class _clz;
                        String _id2 = _in.read_string();
                        // Only the two declared ids are turned back into their Java types; others
                        // become UnexpectedException.
                        if (_id2.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                            _clz = class$javax$oss$OssIllegalArgumentException;
                            if (_clz == null) {
                                _clz = class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException");
                            }
                            throw (OssIllegalArgumentException) _in.read_value(_clz);
                        }
                        if (_id2.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
                            _clz = class$javax$oss$OssUnsupportedOperationException;
                            if (_clz == null) {
                                _clz = class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException");
                            }
                            throw (OssUnsupportedOperationException)_in.read_value(_clz);
                        }
                        throw new UnexpectedException(_id2);
                    } catch (RemarshalException _rx) {
                        // continue leaves through the finally, so the reply is released before the
                        // next request is built.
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
                    // The template array and the names are copied in one call, preserving any
                    // sharing between them.
                    Object[] _copies = Util.copyObjects(new Object[]{templates, propertyNames}, _orb());
                    RuleTreeItemValue[] templates_copy = (RuleTreeItemValue[])_copies[0];
                    String[] propertyNames_copy = (String[])_copies[1];
                    RuleTreeItemValueIterator _result = ((JVTRuleSession)_so.servant).getRuleTreeItemsByTemplates( templates_copy, propertyNames_copy);
                    return (RuleTreeItemValueIterator)Util.copyObject(_result, _orb());
                } catch (Throwable ex) {
                    Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                    // OssIllegalArgumentException and OssUnsupportedOperationException are
                    // rethrown as themselves; all else is wrapped.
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
 * Sends a key array and a names array and reads back a RuleValue array, mapping
 * OssIllegalArgumentException and ObjectNotFoundException.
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
                        // Keys are written first and property names second, the order the server
                        // reads them.
                        _out.write_value(cast_array(keys), array$Lcom$nokia$oss$rulejb$rulirp$RuleTreeItemKey == null ? array$Lcom$nokia$oss$rulejb$rulirp$RuleTreeItemKey = class$("[Lcom.nokia.oss.rulejb.rulirp.RuleTreeItemKey;") : array$Lcom$nokia$oss$rulejb$rulirp$RuleTreeItemKey);
                        _out.write_value(cast_array(propertyNames), array$Ljava$lang$String == null ? array$Ljava$lang$String = class$("[Ljava.lang.String;") : array$Ljava$lang$String);
                        _in = (InputStream)_invoke(_out);
                        // The RuleValue array is read and returned directly, with no local
                        // variable in between.
                        return (RuleValue[])
                            _in.read_value( array$Lcom$nokia$oss$rulejb$rulirp$RuleValue == null ? array$Lcom$nokia$oss$rulejb$rulirp$RuleValue = class$("[Lcom.nokia.oss.rulejb.rulirp.RuleValue;") : array$Lcom$nokia$oss$rulejb$rulirp$RuleValue);
                    } catch (ApplicationException _ex) {
                        _in = (InputStream)_ex.getInputStream();
                        Class _clz;
                        String _id2 = _in.read_string();
                        // Each declared id throws its own type; an unknown id falls through to
                        // UnexpectedException.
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
                        // continue leaves through the finally, releasing the reply before the loop
                        // retries.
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
                    // Keys and names are copied together before the servant sees them.
                    Object[] _copies = Util.copyObjects(new Object[]{keys, propertyNames}, _orb());
                    RuleTreeItemKey[] keys_copy = (RuleTreeItemKey[])_copies[0];
                    String[] propertyNames_copy = (String[])_copies[1];
                    RuleValue[] _result = ((JVTRuleSession)_so.servant).getRuleTreeItemsWithValuesByKeys( keys_copy, propertyNames_copy);
                    // The RuleValue array is copied, so the caller gets its own objects.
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

    /**
     * Returns the supported optional operations. There is no loop: a remarshal request or a
     * missing servant is retried by calling the method again, which re-runs the isLocal test.
     */
    public java.lang.String[] getSupportedOptionalOperations()
		throws java.rmi.RemoteException
	{
        if (!javax.rmi.CORBA.Util.isLocal(this))
        {
            org.omg.CORBA_2_3.portable.InputStream _in = null;
            try
            {
                try
                {
                    // The attribute read is an operation named with the _get_ prefix and no
                    // arguments.
                    org.omg.CORBA.portable.OutputStream _out = _request("_get_supportedOptionalOperations",true);
                    _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
                    // The String array class comes from a class literal here rather than from the
                    // cache field.
                    java.lang.String _result[] = (java.lang.String[]) _in.read_value(java.lang.String[].class);
                    return _result;
                }
                catch(org.omg.CORBA.portable.ApplicationException _ex)
                {
                    _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                    String _id = _in.read_string();
                    // No user exceptions are declared, so any id becomes UnexpectedException.
                    throw new java.rmi.UnexpectedException(_id);
                }
                catch(org.omg.CORBA.portable.RemarshalException _ex)
                {
                    // retry the call
                    return getSupportedOptionalOperations();
                }
            }
            catch(org.omg.CORBA.SystemException _ex)
            {
                // Also catches system exceptions raised while reading the exception reply, since
                // it encloses the whole inner try.
                throw javax.rmi.CORBA.Util.mapSystemException(_ex);
            }
            finally
            {
                _releaseReply(_in);
            }
        }
        else
        {
            // getSupportedOptionalOperations is declared by JVTSessionRemoteBusiness, so that
            // interface is given for the lookup.
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_supportedOptionalOperations",
                    class$javax$oss$JVTSessionRemoteBusiness != null ? class$javax$oss$JVTSessionRemoteBusiness
                    : (class$javax$oss$JVTSessionRemoteBusiness = class$("javax.oss.JVTSessionRemoteBusiness")));
            if(_so == null)
            {
                // A missing servant is retried by calling the method again, which starts with a
                // new isLocal test.
                return getSupportedOptionalOperations();
            }
            try
            {
                java.lang.String[] result = ((javax.oss.JVTSessionRemoteBusiness)_so.servant).getSupportedOptionalOperations();
                // The array is copied before it reaches the caller.
                return (java.lang.String[])javax.rmi.CORBA.Util.copyObject(result, _orb());
            }
            catch(java.lang.Throwable ex)
            {
                java.lang.Throwable exCopy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
                throw javax.rmi.CORBA.Util.wrapException(exCopy);
            }
            finally
            {
                _servant_postinvoke(_so);
            }
        }
	}

	
    /**
     * Returns the update procedure type names, using the same recursive retry and class literal as
     * getSupportedOptionalOperations.
     */
    public String[] getUpdateProcedureTypes()  throws java.rmi.RemoteException
    {
        if (!javax.rmi.CORBA.Util.isLocal(this))
        {
            org.omg.CORBA_2_3.portable.InputStream _in = null;
            try
            {
                try
                {
                    org.omg.CORBA.portable.OutputStream _out = _request("_get_updateProcedureTypes",true);
                    _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
                    // Read with a class literal for the String array, like the optional operations
                    // getter.
                    java.lang.String _result[] = (java.lang.String[]) _in.read_value(java.lang.String[].class);
                    return _result;
                }
                catch(org.omg.CORBA.portable.ApplicationException _ex)
                {
                    _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                    String _id = _in.read_string();
                    // With no declared user exceptions, every id becomes UnexpectedException.
                    throw new java.rmi.UnexpectedException(_id);
                }
                catch(org.omg.CORBA.portable.RemarshalException _ex)
                {
                    // retry the call
                    return getUpdateProcedureTypes();
                }
            }
            catch(org.omg.CORBA.SystemException _ex)
            {
                throw javax.rmi.CORBA.Util.mapSystemException(_ex);
            }
            finally
            {
                _releaseReply(_in);
            }
        }
        else
        {
            // getUpdateProcedureTypes is declared by JVTSessionRemoteBusiness, so that interface
            // is named for the servant lookup.
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_updateProcedureTypes",
                    class$javax$oss$JVTSessionRemoteBusiness != null ? class$javax$oss$JVTSessionRemoteBusiness
                    : (class$javax$oss$JVTSessionRemoteBusiness = class$("javax.oss.JVTSessionRemoteBusiness")));
            if(_so == null)
            {
                // A missing servant is retried by calling the method again.
                return getUpdateProcedureTypes();
            }
            try
            {
                java.lang.String[] result = ((javax.oss.JVTSessionRemoteBusiness)_so.servant).getUpdateProcedureTypes();
                // The servant's array is copied before it is returned.
                return (java.lang.String[])javax.rmi.CORBA.Util.copyObject(result, _orb());
            }
            catch(java.lang.Throwable ex)
            {
                java.lang.Throwable exCopy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
                throw javax.rmi.CORBA.Util.wrapException(exCopy);
            }
            finally
            {
                _servant_postinvoke(_so);
            }
        }
    }

	/**
	 * Sends four strings and a Rule and returns a string. NotImplementedException is the only user
	 * exception mapped besides RemoteException, and retries call the method again.
	 */
	public java.lang.String getXMLString(java.lang.String parm1, java.lang.String parm2, java.lang.String parm3, java.lang.String parm4, com.nokia.oss.rulejb.rulirp.rulestructure.irp.Rule parm5)
		throws
		java.rmi.RemoteException,
		com.nokia.oss.rulejb.rulrgt.NotImplementedException
	{
        if (!javax.rmi.CORBA.Util.isLocal(this))
        {
            org.omg.CORBA_2_3.portable.InputStream _in = null;
            try
            {
                try
                {
                    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request("getXMLString",true);
                    // The four strings are written one by one in parameter order, then the Rule,
                    // the order the server reads them.
                    _out.write_value(parm1, java.lang.String.class);
                    _out.write_value(parm2, java.lang.String.class);
                    _out.write_value(parm3, java.lang.String.class);
                    _out.write_value(parm4, java.lang.String.class);
                    // The Rule is cast to Serializable to fit write_value, and its class literal
                    // names the value type expected.
                    _out.write_value((java.io.Serializable) parm5, com.nokia.oss.rulejb.rulirp.rulestructure.irp.Rule.class);
                    _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
                    java.lang.String _result = (java.lang.String) _in.read_value(java.lang.String.class);
                    return _result;
                }
                catch(org.omg.CORBA.portable.ApplicationException _ex)
                {
                    _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                    String _id = _in.read_string();
                    // NotImplementedException is the only id turned back into a Java exception;
                    // any other becomes UnexpectedException.
                    if (_id.equals("IDL:com/nokia/oss/rulejb/rulrgt/NotImplementedEx:1.0"))
                        throw (com.nokia.oss.rulejb.rulrgt.NotImplementedException)_in.read_value(com.nokia.oss.rulejb.rulrgt.NotImplementedException.class);
                    else
                        throw new java.rmi.UnexpectedException(_id);
                }
                catch(org.omg.CORBA.portable.RemarshalException _ex)
                {
                    // retry the call
                    return getXMLString(parm1, parm2, parm3, parm4, parm5);
                }
            }
            catch(org.omg.CORBA.SystemException _ex)
            {
                throw javax.rmi.CORBA.Util.mapSystemException(_ex);
            }
            finally
            {
                _releaseReply(_in);
            }
        }
        else
        {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getXMLString",
                    class$com$nokia$oss$rulejb$rulirp$JVTRuleSession != null
                    ? class$com$nokia$oss$rulejb$rulirp$JVTRuleSession
                    : (class$com$nokia$oss$rulejb$rulirp$JVTRuleSession = class$("com.nokia.oss.rulejb.rulirp.JVTRuleSession")));
            // A missing servant is retried by calling the method again with the same five
            // arguments.
            if(_so == null)
            {
                return getXMLString(parm1, parm2, parm3, parm4, parm5);
            }
            try
            {
                // All five arguments are copied in one call, so the strings and the Rule reach the
                // servant as copies and any sharing among them is kept.
                Object[] _args = new Object[]{parm1, parm2, parm3, parm4, parm5};
                _args = javax.rmi.CORBA.Util.copyObjects(_args, _orb());
                parm1 = (java.lang.String)_args[0];
                parm2 = (java.lang.String)_args[1];
                parm3 = (java.lang.String)_args[2];
                parm4 = (java.lang.String)_args[3];
                parm5 = (com.nokia.oss.rulejb.rulirp.rulestructure.irp.Rule)_args[4];

                java.lang.String result = ((com.nokia.oss.rulejb.rulirp.JVTRuleSession)_so.servant).getXMLString(parm1, parm2, parm3, parm4, parm5);
                // The String result is returned without copying; a String cannot change, so
                // sharing it matches a by-value return.
                return result;
            }
            catch(java.lang.Throwable ex)
            {
                java.lang.Throwable exCopy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
				// A copied NotImplementedException is rethrown as itself; everything else goes
				// through wrapException.
				if (exCopy instanceof com.nokia.oss.rulejb.rulrgt.NotImplementedException) throw (com.nokia.oss.rulejb.rulrgt.NotImplementedException) exCopy;
                throw javax.rmi.CORBA.Util.wrapException(exCopy);
            }
            finally
            {
                _servant_postinvoke(_so);
            }
        }
    }

    
    /**
     * Asks whether another EJB object is the same as this one. The argument is a remote object, so
     * it goes out as an object reference and the answer comes back as a plain boolean.
     */
    public boolean isIdentical(javax.ejb.EJBObject parm1)
		throws java.rmi.RemoteException
	{
		if (!javax.rmi.CORBA.Util.isLocal(this))
		{
			org.omg.CORBA.portable.InputStream _in = null;
			try
			{
				try
				{
					org.omg.CORBA.portable.OutputStream _out = _request("isIdentical",true);
					// Util.writeRemoteObject writes the argument as an object reference, not as a
					// copied value.
					javax.rmi.CORBA.Util.writeRemoteObject(_out, parm1);
					_in = _invoke(_out);
					// The result is a plain CDR boolean, read without any type information.
					boolean _result = _in.read_boolean();
					return _result;
				}
				catch(org.omg.CORBA.portable.ApplicationException _ex)
				{
					_in = _ex.getInputStream();
					String _id = _in.read_string();
					// No user exceptions are declared, so any id becomes UnexpectedException.
					throw new java.rmi.UnexpectedException(_id);
				}
				catch(org.omg.CORBA.portable.RemarshalException _ex)
				{
					// retry the call
					return isIdentical(parm1);
				}
			}
			catch(org.omg.CORBA.SystemException _ex)
			{
				throw javax.rmi.CORBA.Util.mapSystemException(_ex);
			}
			finally
			{
				_releaseReply(_in);
			}
		}
		else
		{
			// isIdentical is declared by EJBObject, so that interface is named for the lookup.
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("isIdentical",
					class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject
					: (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
			if(_so == null)
			{
				// A missing servant is retried by calling the method again.
				return isIdentical(parm1);
			}
			try
			{
				// The argument passes through copyObject, which connects a remote object, before
				// the servant compares it.
				parm1 = (javax.ejb.EJBObject)javax.rmi.CORBA.Util.copyObject(parm1, _orb());
				boolean result = ((javax.ejb.EJBObject)_so.servant).isIdentical(parm1);
				return result;
			}
			catch(java.lang.Throwable ex)
			{
				java.lang.Throwable exCopy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
				throw javax.rmi.CORBA.Util.wrapException(exCopy);
			}
			finally
			{
				_servant_postinvoke(_so);
			}
		}
	}

    /**
     * Returns whether the rule for a key is locked. Retries call the method again, and the outer
     * try hands every throwable to rethrow$.
     */
    public boolean isRuleLockedByKey(RuleKey key) throws RemoteException, OssIllegalArgumentException {
        try {
            if (!Util.isLocal(this)) {
                InputStream _input = null;
                try {
                    OutputStream _output = (OutputStream)this._request("isRuleLockedByKey", true);
                    // The key is cast to Serializable for write_value and written with the cached
                    // RuleKey class.
                    _output.write_value((java.io.Serializable)key, (class$com$nokia$oss$rulejb$rulirp$RuleKey != null) ? class$com$nokia$oss$rulejb$rulirp$RuleKey : (class$com$nokia$oss$rulejb$rulirp$RuleKey = class$("com.nokia.oss.rulejb.rulirp.RuleKey")));
                    _input = (InputStream)this._invoke(_output);
                    // The answer comes back as a plain boolean, so there is nothing to copy on the
                    // remote path.
                    boolean _result = _input.read_boolean();
                    return _result;
                } catch (ApplicationException _ex) {
                    _input = (InputStream)_ex.getInputStream();
                    String _id = _input.read_string();
                    // OssIllegalArgumentException is the only declared id; anything else is
                    // UnexpectedException.
                    if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                        throw (OssIllegalArgumentException)_input.read_value((class$javax$oss$OssIllegalArgumentException != null) ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    }
                    throw new UnexpectedException(_id);
                } catch (SystemException _ex) {
                    // SystemException and RemarshalException are unrelated types, so the order of
                    // these two catches has no effect.
                    throw Util.mapSystemException(_ex);
                } catch (RemarshalException _ex) {
                    // A remarshal request is retried by calling the method again with the same
                    // key.
                    return this.isRuleLockedByKey(key);
                } finally {
                    this._releaseReply(_input);
                }
            }
            // Reached only for a local target, because the remote block always returns or throws.
            ServantObject _so = this._servant_preinvoke("isRuleLockedByKey", (class$com$nokia$oss$rulejb$rulirp$JVTRuleSession != null) ? class$com$nokia$oss$rulejb$rulirp$JVTRuleSession : (class$com$nokia$oss$rulejb$rulirp$JVTRuleSession = class$("com.nokia.oss.rulejb.rulirp.JVTRuleSession")));
            if (_so == null) {
                return this.isRuleLockedByKey(key);
            }
            try {
                // The key is copied, so the servant cannot change the caller's key; the boolean
                // result needs no copy.
                RuleKey _key = (RuleKey)Util.copyObject((Object)key, this._orb());
                boolean _result = ((JVTRuleSession)_so.servant).isRuleLockedByKey(_key);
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

    /**
     * Makes a ManagedEntityValue for a type name. The String argument is passed to a local servant
     * uncopied, since it cannot change, and only the result is copied.
     */
    public ManagedEntityValue makeManagedEntityValue(String _param0) throws OssIllegalArgumentException, RemoteException {
        try {
            if (!Util.isLocal(this)) {
                InputStream _input = null;
                try {
                    OutputStream _output = (OutputStream)this._request("makeManagedEntityValue", true);
                    // The type name is written as a String value, with a cast to Serializable to
                    // fit write_value.
                    _output.write_value((java.io.Serializable)_param0, (class$java$lang$String != null) ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                    _input = (InputStream)this._invoke(_output);
                    // The result is read as a value of the cached ManagedEntityValue class.
                    ManagedEntityValue _result = (ManagedEntityValue)_input.read_value((class$javax$oss$ManagedEntityValue != null) ? class$javax$oss$ManagedEntityValue : (class$javax$oss$ManagedEntityValue = class$("javax.oss.ManagedEntityValue")));
                    return _result;
                } catch (ApplicationException _ex) {
                    _input = (InputStream)_ex.getInputStream();
                    String _id = _input.read_string();
                    // OssIllegalArgumentException is the only user exception turned back into its
                    // Java type.
                    if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                        throw (OssIllegalArgumentException)_input.read_value((class$javax$oss$OssIllegalArgumentException != null) ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    }
                    throw new UnexpectedException(_id);
                } catch (SystemException _ex) {
                    throw Util.mapSystemException(_ex);
                } catch (RemarshalException _ex) {
                    // A remarshal request is retried by calling the method again.
                    return this.makeManagedEntityValue(_param0);
                } finally {
                    this._releaseReply(_input);
                }
            }
            // makeManagedEntityValue is declared by JVTSessionRemoteBusiness, so that interface is
            // named for the lookup.
            ServantObject _so = this._servant_preinvoke("makeManagedEntityValue", (class$javax$oss$JVTSessionRemoteBusiness != null) ? class$javax$oss$JVTSessionRemoteBusiness : (class$javax$oss$JVTSessionRemoteBusiness = class$("javax.oss.JVTSessionRemoteBusiness")));
            if (_so == null) {
                return this.makeManagedEntityValue(_param0);
            }
            try {
                ManagedEntityValue _result = ((JVTSessionRemoteBusiness)_so.servant).makeManagedEntityValue(_param0);
                // The new value is copied before it reaches the caller.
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

    /**
     * Makes a NamedQueryValue for a type name, with the same structure as makeManagedEntityValue.
     */
    public NamedQueryValue makeNamedQueryValue(String _param0) throws OssIllegalArgumentException, RemoteException {
        try {
            if (!Util.isLocal(this)) {
                InputStream _input = null;
                try {
                    OutputStream _output = (OutputStream)this._request("makeNamedQueryValue", true);
                    // The name goes out as a String value, the only argument.
                    _output.write_value((java.io.Serializable)_param0, (class$java$lang$String != null) ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                    _input = (InputStream)this._invoke(_output);
                    // The reply holds a NamedQueryValue, read with its cached class.
                    NamedQueryValue _result = (NamedQueryValue)_input.read_value((class$javax$oss$NamedQueryValue != null) ? class$javax$oss$NamedQueryValue : (class$javax$oss$NamedQueryValue = class$("javax.oss.NamedQueryValue")));
                    return _result;
                } catch (ApplicationException _ex) {
                    _input = (InputStream)_ex.getInputStream();
                    String _id = _input.read_string();
                    // Only an OssIllegalArgumentException id is mapped; others become
                    // UnexpectedException.
                    if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                        throw (OssIllegalArgumentException)_input.read_value((class$javax$oss$OssIllegalArgumentException != null) ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    }
                    throw new UnexpectedException(_id);
                } catch (SystemException _ex) {
                    throw Util.mapSystemException(_ex);
                } catch (RemarshalException _ex) {
                    // A remarshal request is retried by calling the method again.
                    return this.makeNamedQueryValue(_param0);
                } finally {
                    this._releaseReply(_input);
                }
            }
            // makeNamedQueryValue is declared by JVTSessionRemoteBusiness, which is the interface
            // given for the lookup.
            ServantObject _so = this._servant_preinvoke("makeNamedQueryValue", (class$javax$oss$JVTSessionRemoteBusiness != null) ? class$javax$oss$JVTSessionRemoteBusiness : (class$javax$oss$JVTSessionRemoteBusiness = class$("javax.oss.JVTSessionRemoteBusiness")));
            if (_so == null) {
                return this.makeNamedQueryValue(_param0);
            }
            try {
                NamedQueryValue _result = ((JVTSessionRemoteBusiness)_so.servant).makeNamedQueryValue(_param0);
                // The value is copied, so caller and servant do not share it.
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

    /**
     * Makes a RuleTreeItemKey from a class name, mapping OssIllegalArgumentException and
     * CreateException; retries run through the while loop and the outer try passes throwables on
     * through rethrow$.
     */
    public RuleTreeItemKey makeRuleTreeItemKey(String aClass) throws javax.oss.OssIllegalArgumentException, javax.ejb.CreateException, java.rmi.RemoteException
    {
      try {
        while (true) {
          if (!Util.isLocal(this)) {
	      InputStream _in = null;
	      try {
	        try {
		  OutputStream _out = (OutputStream)_request("makeRuleTreeItemKey",true);
	          // The class name goes out as a String value, the request's only argument.
	          _out.write_value(aClass, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));

	          _in = (InputStream)_invoke(_out);
		  // The key is read and returned in one step; the finally still releases the reply stream
		  // afterwards.
		  return (RuleTreeItemKey) _in.read_value(class$com$nokia$oss$rulejb$rulirp$RuleTreeItemKey != null ? class$com$nokia$oss$rulejb$rulirp$RuleTreeItemKey : (class$com$nokia$oss$rulejb$rulirp$RuleTreeItemKey = class$("com.nokia.oss.rulejb.rulirp.RuleTreeItemKey")));
	        } catch(ApplicationException ex) {
  	          _in = (InputStream)ex.getInputStream();
	          String id = _in.read_string();
	          // The two declared ids are tested in turn; each match throws, and other ids reach
	          // UnexpectedException.
	          if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
		       throw (OssIllegalArgumentException) _in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
	          if (id.equals("IDL:javax/ejb/CreateEx:1.0"))
		       throw (CreateException) _in.read_value(class$javax$ejb$CreateException != null ? class$javax$ejb$CreateException : (class$javax$ejb$CreateException = class$("javax.ejb.CreateException")));
	          throw new UnexpectedException(id);
	        } catch(RemarshalException ex) {
		  // the ORB asks for the request to be sent again
		  continue;
	        }
	      } catch(SystemException ex) {
  		  // Also catches system exceptions raised while reading an exception reply, because it
  		  // encloses the inner try.
  		  throw Util.mapSystemException(ex);
	      } finally {
	          _releaseReply(_in);
	      }
          } else {
	      // Reached only for a local target; the lookup names JVTRuleSession.
	      ServantObject so = _servant_preinvoke("makeRuleTreeItemKey",class$com$nokia$oss$rulejb$rulirp$JVTRuleSession != null ? class$com$nokia$oss$rulejb$rulirp$JVTRuleSession : (class$com$nokia$oss$rulejb$rulirp$JVTRuleSession = class$("com.nokia.oss.rulejb.rulirp.JVTRuleSession")));

	      // no local servant available: start over
	      if (so == null)
		continue;

	      try {
		  // The String argument is passed uncopied, since it cannot change, while the returned key
		  // is copied.
		  return (RuleTreeItemKey) Util.copyObject (((JVTRuleSession) so.servant).makeRuleTreeItemKey(aClass),_orb());
	      } catch (Throwable th) {
		  Throwable exCopy = (Throwable) Util.copyObject(th,_orb());
		  // The two declared types are rethrown as themselves, in the same order as the remote id
		  // checks.
		  if (exCopy instanceof OssIllegalArgumentException) throw (OssIllegalArgumentException) exCopy;
		  if (exCopy instanceof CreateException) throw (CreateException) exCopy;
		  throw Util.wrapException(exCopy);
	      } finally {
		  _servant_postinvoke(so);
	      }
          }
        }
      } catch (Throwable undeclared$) {
          throw rethrow$(undeclared$);
      }
    }

    /**
     * Makes a RuleTreeItemValue from a document string, with the same two declared exceptions and
     * retry shape as makeRuleTreeItemKey.
     */
    public RuleTreeItemValue makeRuleTreeItemValue(String xmiDoc) throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.CreateException
    {
      try {
        while (true) {
          if (!Util.isLocal(this)) {
	      InputStream _in = null;
	      try {
	        try {
		  OutputStream _out = (OutputStream)_request("makeRuleTreeItemValue",true);
	          // The document string is the only argument, written as a String value.
	          _out.write_value(xmiDoc, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));

	          _in = (InputStream)_invoke(_out);
		  // The reply holds a RuleTreeItemValue, read and returned directly.
		  return (RuleTreeItemValue) _in.read_value(class$com$nokia$oss$rulejb$rulirp$RuleTreeItemValue != null ? class$com$nokia$oss$rulejb$rulirp$RuleTreeItemValue : (class$com$nokia$oss$rulejb$rulirp$RuleTreeItemValue = class$("com.nokia.oss.rulejb.rulirp.RuleTreeItemValue")));
	        } catch(ApplicationException ex) {
  	          _in = (InputStream)ex.getInputStream();
	          String id = _in.read_string();
	          // OssIllegalArgumentException and CreateException ids are mapped back; others become
	          // UnexpectedException.
	          if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
		       throw (OssIllegalArgumentException) _in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
	          if (id.equals("IDL:javax/ejb/CreateEx:1.0"))
		       throw (CreateException) _in.read_value(class$javax$ejb$CreateException != null ? class$javax$ejb$CreateException : (class$javax$ejb$CreateException = class$("javax.ejb.CreateException")));
	          throw new UnexpectedException(id);
	        } catch(RemarshalException ex) {
		  // the ORB asks for the request to be sent again
		  continue;
	        }
	      } catch(SystemException ex) {
  		  throw Util.mapSystemException(ex);
	      } finally {
	          _releaseReply(_in);
	      }
          } else {
	      // Local lookup as a JVTRuleSession method.
	      ServantObject so = _servant_preinvoke("makeRuleTreeItemValue",class$com$nokia$oss$rulejb$rulirp$JVTRuleSession != null ? class$com$nokia$oss$rulejb$rulirp$JVTRuleSession : (class$com$nokia$oss$rulejb$rulirp$JVTRuleSession = class$("com.nokia.oss.rulejb.rulirp.JVTRuleSession")));

	      // no local servant available: start over
	      if (so == null)
		continue;

	      try {
		  // The document string goes to the servant uncopied; the built value is copied before it
		  // is returned.
		  return (RuleTreeItemValue) Util.copyObject (((JVTRuleSession) so.servant).makeRuleTreeItemValue(xmiDoc),_orb());
	      } catch (Throwable th) {
		  Throwable exCopy = (Throwable) Util.copyObject(th,_orb());
		  // The copied exception is checked against the two declared types before falling back to
		  // wrapException.
		  if (exCopy instanceof OssIllegalArgumentException) throw (OssIllegalArgumentException) exCopy;
		  if (exCopy instanceof CreateException) throw (CreateException) exCopy;
		  throw Util.wrapException(exCopy);
	      } finally {
		  _servant_postinvoke(so);
	      }
          }
        }
      } catch (Throwable undeclared$) {
          throw rethrow$(undeclared$);
      }
    }

    /**
     * Makes an UpdateProcedureValue from a string; only OssIllegalArgumentException is declared,
     * and the local lookup uses JVTSessionRemoteBusiness.
     */
    public UpdateProcedureValue makeUpdateProcedureValue(String xmiDoc) throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException
    {
      try {
        while (true) {
          if (!Util.isLocal(this)) {
	      InputStream _in = null;
	      try {
	        try {
		  OutputStream _out = (OutputStream)_request("makeUpdateProcedureValue",true);
	          // The string is the only argument, written as a String value.
	          _out.write_value(xmiDoc, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));

	          _in = (InputStream)_invoke(_out);
		  // The result is read as a value of the cached UpdateProcedureValue class.
		  return (UpdateProcedureValue) _in.read_value(class$javax$oss$UpdateProcedureValue != null ? class$javax$oss$UpdateProcedureValue : (class$javax$oss$UpdateProcedureValue = class$("javax.oss.UpdateProcedureValue")));
	        } catch(ApplicationException ex) {
  	          _in = (InputStream)ex.getInputStream();
	          String id = _in.read_string();
	          // Only OssIllegalArgumentException is turned back into its Java type.
	          if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
		       throw (OssIllegalArgumentException) _in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
	          throw new UnexpectedException(id);
	        } catch(RemarshalException ex) {
		  // the ORB asks for the request to be sent again
		  continue;
	        }
	      } catch(SystemException ex) {
  		  throw Util.mapSystemException(ex);
	      } finally {
	          _releaseReply(_in);
	      }
          } else {
	      // makeUpdateProcedureValue is declared by JVTSessionRemoteBusiness, so that interface is
	      // named here.
	      ServantObject so = _servant_preinvoke("makeUpdateProcedureValue",class$javax$oss$JVTSessionRemoteBusiness != null ? class$javax$oss$JVTSessionRemoteBusiness : (class$javax$oss$JVTSessionRemoteBusiness = class$("javax.oss.JVTSessionRemoteBusiness")));

	      // no local servant available: start over
	      if (so == null)
		continue;

	      try {
		  // The argument is passed uncopied and the result copied, as in the other make methods.
		  return (UpdateProcedureValue) Util.copyObject (((JVTSessionRemoteBusiness) so.servant).makeUpdateProcedureValue(xmiDoc),_orb());
	      } catch (Throwable th) {
		  Throwable exCopy = (Throwable) Util.copyObject(th,_orb());
		  if (exCopy instanceof OssIllegalArgumentException) throw (OssIllegalArgumentException) exCopy;
		  throw Util.wrapException(exCopy);
	      } finally {
		  _servant_postinvoke(so);
	      }
          }
        }
      } catch (Throwable undeclared$) {
          throw rethrow$(undeclared$);
      }
    }

  /**
   * Sends a key array and a folder key and returns nothing. OssIllegalArgumentException is the
   * only declared exception, and retries run through the while loop.
   */
  @Override
  public void moveRuleTreeItemsByKeys(RuleTreeItemKey[] keys, RuleFolderKey folderKey)
      throws OssIllegalArgumentException, RemoteException {
    try {
      while (true) {
        if (!Util.isLocal(this)) {
          InputStream in = null;
          try {
            OutputStream out = (OutputStream) _request("moveRuleTreeItemsByKeys", true);
            // Keys are written first and the folder key second, the order the server reads them.
            out.write_value(cast_array(keys),
                array$Lcom$nokia$oss$rulejb$rulirp$RuleTreeItemKey != null ? array$Lcom$nokia$oss$rulejb$rulirp$RuleTreeItemKey
                    : (array$Lcom$nokia$oss$rulejb$rulirp$RuleTreeItemKey = class$("[Lcom.nokia.oss.rulejb.rulirp.RuleTreeItemKey;")));
            out.write_value(folderKey,
                class$com$nokia$oss$rulejb$rulirp$RuleFolderKey != null ? class$com$nokia$oss$rulejb$rulirp$RuleFolderKey
                    : (class$com$nokia$oss$rulejb$rulirp$RuleFolderKey = class$("com.nokia.oss.rulejb.rulirp.RuleFolderKey")));
            // The reply stream is not kept because nothing is read for a void operation, so in
            // stays null unless an exception reply arrives.
            _invoke(out); // invoke the method
            return;
          } catch (ApplicationException e) {
            // Reading the exception reply can raise a system exception, which this inner try maps
            // like one from the call.
            try {
              in = (InputStream) e.getInputStream();
              String id = in.read_string();
              if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                throw (OssIllegalArgumentException) in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException
                    : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
              throw new UnexpectedException(id);
            } catch (SystemException se) {
              throw Util.mapSystemException(se);
            }
          } catch (RemarshalException e) {
            // continue leaves through the finally and builds a new request on the next pass.
            continue;
          } catch (SystemException e) {
            throw Util.mapSystemException(e);
          } finally {
            _releaseReply(in);
          }
        } else {
          ServantObject so = _servant_preinvoke("moveRuleTreeItemsByKeys",
              class$com$nokia$oss$rulejb$rulirp$JVTRuleSession != null ? class$com$nokia$oss$rulejb$rulirp$JVTRuleSession
                  : (class$com$nokia$oss$rulejb$rulirp$JVTRuleSession = class$("com.nokia.oss.rulejb.rulirp.JVTRuleSession")));
          if (so == null)
            continue;

          try {
            JVTRuleSession localServant = (JVTRuleSession) so.servant;

            // Keys and folder key are copied together, so an object reachable from both stays
            // shared in the copies.
            Object localCopies[] = Util.copyObjects((Object[]) new Object[] { keys, folderKey }, _orb());
            RuleTreeItemKey[] keysCopy = (RuleTreeItemKey[]) localCopies[0];
            RuleFolderKey folderKeyCopy = (RuleFolderKey) localCopies[1];
            // Nothing comes back, so there is no result to copy.
            localServant.moveRuleTreeItemsByKeys(keysCopy, folderKeyCopy);
            return;
          } catch (Throwable e) {
            Throwable localEx = (Throwable) Util.copyObject(e, _orb());
            // Only OssIllegalArgumentException is rethrown as itself; every other throwable is
            // wrapped.
            if (localEx instanceof OssIllegalArgumentException)
              throw (OssIllegalArgumentException) localEx;
            throw Util.wrapException(localEx);
          } finally {
            _servant_postinvoke(so);
          }
        }
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Runs a named query and returns its response, read as an abstract interface so the reply may
   * hold either a reference or a value.
   */
  @Override
  public NamedQueryResponse query(NamedQueryValue v) throws OssIllegalArgumentException, RemoteException {
    try {
      while (true) {
        if (!Util.isLocal(this)) {
          InputStream in = null;
          try {
            OutputStream out = (OutputStream) _request("query", true);
            // The query value is the only argument, written with the cached NamedQueryValue class.
            out.write_value(v,
                class$javax$oss$NamedQueryValue != null ? class$javax$oss$NamedQueryValue
                    : (class$javax$oss$NamedQueryValue = class$("javax.oss.NamedQueryValue")));
            in = (InputStream) _invoke(out);
            // read_abstract_interface reads a flag first and then either an object reference or a
            // value of the response type.
            NamedQueryResponse you_are_my_hero = (NamedQueryResponse) in
                .read_abstract_interface(class$javax$oss$NamedQueryResponse != null ? class$javax$oss$NamedQueryResponse
                    : (class$javax$oss$NamedQueryResponse = class$("javax.oss.NamedQueryResponse")));
            return you_are_my_hero;
          } catch (ApplicationException e) {
            try {
              in = (InputStream) e.getInputStream();
              String id = in.read_string();
              // Only OssIllegalArgumentException is mapped back; other ids become
              // UnexpectedException.
              if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                throw (OssIllegalArgumentException) in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException
                    : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
              throw new UnexpectedException(id);
            } catch (SystemException se) {
              throw Util.mapSystemException(se);
            }
          } catch (RemarshalException e) {
            // continue leaves through the finally, so the reply is released before the loop
            // retries.
            continue;
          } catch (SystemException e) {
            throw Util.mapSystemException(e);
          } finally {
            _releaseReply(in);
          }
        } else {
          // query is declared by JVTSessionRemoteBusiness, which is the interface named for the
          // lookup and used for the cast.
          ServantObject so = _servant_preinvoke("query",
              class$javax$oss$JVTSessionRemoteBusiness != null ? class$javax$oss$JVTSessionRemoteBusiness
                  : (class$javax$oss$JVTSessionRemoteBusiness = class$("javax.oss.JVTSessionRemoteBusiness")));
          if (so == null)
            continue;

          try {
            // The query value is copied, so the servant cannot change the caller's object.
            NamedQueryValue localCopy = (NamedQueryValue) Util.copyObject(v, _orb());
            JVTSessionRemoteBusiness localServant = (JVTSessionRemoteBusiness) so.servant;

            NamedQueryResponse localResult = localServant.query(localCopy);
            // The response is copied before it is returned, so the caller has its own object or a
            // connected reference.
            NamedQueryResponse localCopyResult = (NamedQueryResponse) Util.copyObject(localResult, _orb());
            return localCopyResult;
          } catch (Throwable e) {
            Throwable localEx = (Throwable) Util.copyObject(e, _orb());
            if (localEx instanceof OssIllegalArgumentException)
              throw (OssIllegalArgumentException) localEx;
            throw Util.wrapException(localEx);
          } finally {
            _servant_postinvoke(so);
          }
        }
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Runs a named query with string arguments and returns an iterator over rule tree items, read as
   * an abstract interface.
   */
  @Override
  public RuleTreeItemValueIterator queryRuleTreeItems(NamedQueryValue nqv, String[] args)
      throws OssIllegalArgumentException, RemoteException {
    try {
      while (true) {
        if (!Util.isLocal(this)) {
          InputStream in = null;
          try {
            OutputStream out = (OutputStream) _request("queryRuleTreeItems", true);
            // The query value goes first and the string array second, in parameter order.
            out.write_value(nqv,
                class$javax$oss$NamedQueryValue != null ? class$javax$oss$NamedQueryValue
                    : (class$javax$oss$NamedQueryValue = class$("javax.oss.NamedQueryValue")));
            out.write_value(cast_array(args), array$Ljava$lang$String != null ? array$Ljava$lang$String
                : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
            in = (InputStream) _invoke(out);
            // The iterator type decides the class handed to read_abstract_interface, whichever
            // form the reply holds.
            RuleTreeItemValueIterator ret = (RuleTreeItemValueIterator) in
                .read_abstract_interface(class$com$nokia$oss$rulejb$rulirp$RuleTreeItemValueIterator != null ? class$com$nokia$oss$rulejb$rulirp$RuleTreeItemValueIterator
                    : (class$com$nokia$oss$rulejb$rulirp$RuleTreeItemValueIterator = class$("com.nokia.oss.rulejb.rulirp.RuleTreeItemValueIterator")));
            return ret;
          } catch (ApplicationException e) {
            try {
              in = (InputStream) e.getInputStream();
              String id = in.read_string();
              // OssIllegalArgumentException is the only id turned back into a Java exception.
              if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                throw (OssIllegalArgumentException) in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException
                    : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
              throw new UnexpectedException(id);
            } catch (SystemException se) {
              throw Util.mapSystemException(se);
            }
          } catch (RemarshalException e) {
            // continue leaves through the finally and sends a fresh request on the next pass.
            continue;
          } catch (SystemException e) {
            throw Util.mapSystemException(e);
          } finally {
            _releaseReply(in);
          }
        } else {
          ServantObject so = _servant_preinvoke("queryRuleTreeItems",
              class$com$nokia$oss$rulejb$rulirp$JVTRuleSession != null ? class$com$nokia$oss$rulejb$rulirp$JVTRuleSession
                  : (class$com$nokia$oss$rulejb$rulirp$JVTRuleSession = class$("com.nokia.oss.rulejb.rulirp.JVTRuleSession")));
          if (so == null)
            continue;

          try {
            JVTRuleSession localServant = (JVTRuleSession) so.servant;

            // Query and arguments are copied in one call, keeping any object they share shared in
            // the copies.
            Object localCopies[] = Util.copyObjects((Object[]) new Object[] { nqv, args }, _orb());
            NamedQueryValue queryCopy = (NamedQueryValue) localCopies[0];
            String[] argsCopy = (String[]) localCopies[1];
            RuleTreeItemValueIterator localResult = localServant.queryRuleTreeItems(queryCopy, argsCopy);
            // The iterator is passed through copyObject, which copies a value or connects a remote
            // object.
            RuleTreeItemValueIterator localCopyResult = (RuleTreeItemValueIterator) Util.copyObject(localResult, _orb());
            return localCopyResult;

          } catch (Throwable e) {
            Throwable localEx = (Throwable) Util.copyObject(e, _orb());
            // Only OssIllegalArgumentException is rethrown as itself; others are wrapped.
            if (localEx instanceof OssIllegalArgumentException)
              throw (OssIllegalArgumentException) localEx;
            throw Util.wrapException(localEx);
          } finally {
            _servant_postinvoke(so);
          }
        }
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

    /**
     * Removes this EJB object. There is no loop: a remarshal request or a missing servant is
     * retried by calling remove again, and the method ends once that call returns.
     */
    public void remove()
	throws java.rmi.RemoteException, RemoveException
    {

	// No rethrow$ wrapper surrounds this method; all throws are declared types, RemoteException
	// subtypes or unchecked throwables.
	if(!Util.isLocal(this)) {
	    InputStream in = null;
	    try {
		// The reply stream is not read on success, so in stays null unless an exception reply
		// arrives.
		_invoke(_request("remove", true));
	    } catch(RemarshalException re) {
		// retry the request
		remove();
	    } catch(ApplicationException ae) {
		in = (InputStream)ae.getInputStream();
		String id = in.read_string();
		// RemoveException is the only user exception turned back into its Java type; other ids
		// become UnexpectedException.
		if(id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
		    throw (RemoveException)in.read_value(class$javax$ejb$RemoveException == null ? class$javax$ejb$RemoveException = class$("javax.ejb.RemoveException") : class$javax$ejb$RemoveException);
		} else
		    throw new UnexpectedException(id);
	    } catch(SystemException ex) {
		// Also covers system exceptions raised while reading the exception reply, since this catch
		// is on the same try.
		throw Util.mapSystemException(ex);
	    } finally {
		_releaseReply(in);
	    }
	} else {
	    // remove is declared by EJBObject, which is the interface named for the lookup.
	    ServantObject so = _servant_preinvoke("remove", class$javax$ejb$EJBObject == null ? class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject") : class$javax$ejb$EJBObject);
	    if (so == null) {
		// servant not available locally, retry
		remove();
		// The nested call has already done the work, so the method returns instead of going on to
		// the servant path.
		return;
	    }
	    try {

		// The inner try only maps exceptions; the outer finally runs _servant_postinvoke whether
		// the servant call returns or throws.
		try {

		    ((EJBObject)so.servant).remove();
		} catch (Throwable ex) {
		    // The exception is copied first; a RemoveException is rethrown as itself and anything
		    // else is wrapped.
		    Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
		    if(exCopy instanceof RemoveException)
			throw (RemoveException) exCopy;
		    else 
			throw Util.wrapException(exCopy);
		}
	    } finally {
		_servant_postinvoke(so);
	    }
	}

    }

    /**
     * Sends a rule value change message and returns nothing. Retries call the method again, and
     * OssIllegalArgumentException is the only declared exception.
     */
    public void sendRuleValueChangeMessage(RuleValue value)
	throws OssIllegalArgumentException, java.rmi.RemoteException
    {

	// No rethrow$ wrapper here; every throw is a declared type, a RemoteException subtype or
	// unchecked.
	if(!Util.isLocal(this)) {
	    InputStream in = null;
	    try {
		OutputStream out = (OutputStream)_request("sendRuleValueChangeMessage", true);
		// The rule value is the only argument, written with the cached RuleValue class.
		out.write_value(value,class$com$nokia$oss$rulejb$rulirp$RuleValue == null ? class$com$nokia$oss$rulejb$rulirp$RuleValue = class$("com.nokia.oss.rulejb.rulirp.RuleValue") : class$com$nokia$oss$rulejb$rulirp$RuleValue);
		// The reply is not kept since the operation returns nothing.
		_invoke(out);
	    } catch(RemarshalException re) {
		// retry the request
		sendRuleValueChangeMessage(value);
	    } catch(ApplicationException ae) {
		in = (InputStream)ae.getInputStream();
		String id = in.read_string();
		// Only an OssIllegalArgumentException id is mapped back; other ids become
		// UnexpectedException.
		if(id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
		    throw (OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException == null ? class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException") : class$javax$oss$OssIllegalArgumentException);
		} else
		    throw new UnexpectedException(id);
	    } catch(SystemException ex) {
		// Also catches system exceptions from reading an exception reply.
		throw Util.mapSystemException(ex);
	    } finally {
		_releaseReply(in);
	    }
	} else {
	    // Looked up as a JVTRuleSession method.
	    ServantObject so = _servant_preinvoke("sendRuleValueChangeMessage", class$com$nokia$oss$rulejb$rulirp$JVTRuleSession == null ? class$com$nokia$oss$rulejb$rulirp$JVTRuleSession = class$("com.nokia.oss.rulejb.rulirp.JVTRuleSession") : class$com$nokia$oss$rulejb$rulirp$JVTRuleSession);
	    if (so == null) {
		// servant not available locally, retry
		sendRuleValueChangeMessage(value);
		// The nested call has already sent the message, so the method ends here.
		return;
	    }
	    try {

		try {

		    // The value is copied, so the servant cannot change the caller's object.
		    RuleValue localValue = (RuleValue) Util.copyObject(value, _orb());
		    ((JVTRuleSession)so.servant).sendRuleValueChangeMessage(localValue);
		} catch (Throwable ex) {
		    // A copied OssIllegalArgumentException is rethrown as itself; anything else is
		    // wrapped.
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
     * Stores a rule tree item value and returns nothing. Nine checked exception types besides
     * RemoteException are declared and mapped on both paths, and retries call the method again.
     */
    public void setRuleTreeItemByValue(RuleTreeItemValue value)
	throws OssIllegalArgumentException, OssSetException, OssIllegalStateException, ObjectNotFoundException, java.rmi.RemoteException, OssResyncRequiredException, SAXException, ToBeImplementedException, NotImplementedException, IOException
    {

	// No rethrow$ wrapper is needed: every checked type this method can throw is in its throws
	// clause.
	if(!Util.isLocal(this)) {
	    InputStream in = null;
	    try {
		OutputStream out = (OutputStream)_request("setRuleTreeItemByValue", true);
		// The value is the only argument, written with the cached RuleTreeItemValue class.
		out.write_value(value,class$com$nokia$oss$rulejb$rulirp$RuleTreeItemValue == null ? class$com$nokia$oss$rulejb$rulirp$RuleTreeItemValue = class$("com.nokia.oss.rulejb.rulirp.RuleTreeItemValue") : class$com$nokia$oss$rulejb$rulirp$RuleTreeItemValue);
		// Nothing is read from the reply on success, so in stays null.
		_invoke(out);
	    } catch(RemarshalException re) {
		// retry the request
		setRuleTreeItemByValue(value);
	    } catch(ApplicationException ae) {
		in = (InputStream)ae.getInputStream();
		String id = in.read_string();
		// The id is matched against each declared exception in turn; each branch reads its own
		// class, and an unmatched id ends as UnexpectedException.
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
		// Also catches system exceptions raised while the exception reply is being read.
		throw Util.mapSystemException(ex);
	    } finally {
		_releaseReply(in);
	    }
	} else {
	    // Looked up as a JVTRuleSession method.
	    ServantObject so = _servant_preinvoke("setRuleTreeItemByValue", class$com$nokia$oss$rulejb$rulirp$JVTRuleSession == null ? class$com$nokia$oss$rulejb$rulirp$JVTRuleSession = class$("com.nokia.oss.rulejb.rulirp.JVTRuleSession") : class$com$nokia$oss$rulejb$rulirp$JVTRuleSession);
	    if (so == null) {
		// servant not available locally, retry
		setRuleTreeItemByValue(value);
		// The nested call already performed the update, so the method returns.
		return;
	    }
	    try {

		try {

		    // The value is copied, so the servant works on its own object.
		    RuleTreeItemValue localValue = (RuleTreeItemValue) Util.copyObject(value, _orb());
		    ((JVTRuleSession)so.servant).setRuleTreeItemByValue(localValue);
		} catch (Throwable ex) {
		    Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
		    // The copied exception is tested against the nine declared types in the same order as
		    // the remote id chain; the first match is rethrown as that type.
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
   * Sets the schedule change mode from a value and returns nothing. The local case is checked
   * first, and retries run through the while loop; there is no rethrow$ wrapper, since every throw
   * is declared, a RemoteException or unchecked.
   */
  public void setScheduleChangeModeByValue(RuleTreeItemValue ruleTreeItemValue ) throws OssIllegalArgumentException, OssSetException, OssIllegalStateException, ObjectNotFoundException, RemoteException, OssResyncRequiredException, SAXException, ToBeImplementedException, NotImplementedException
  {
    while(true) {
      // The branch order is reversed from most methods here: the local case comes first and the
      // remote request follows after it.
      if( Util.isLocal(this) ) {
        ServantObject servantObject = _servant_preinvoke("setScheduleChangeModeByValue", class$com$nokia$oss$rulejb$rulirp$JVTRuleSession==null ? class$com$nokia$oss$rulejb$rulirp$JVTRuleSession=class$("com.nokia.oss.rulejb.rulirp.JVTRuleSession") : class$com$nokia$oss$rulejb$rulirp$JVTRuleSession);
        // A non-null servant is always followed by _servant_postinvoke through the finally below.
        if (servantObject != null) {
          try {
            // The value is copied, so the servant cannot change the caller's object.
            RuleTreeItemValue ruleTreeItemValue_copy 	= (RuleTreeItemValue)
              Util.copyObject( ruleTreeItemValue, _orb() );
                ((JVTRuleSession)servantObject.servant).setScheduleChangeModeByValue( ruleTreeItemValue_copy );
          } catch(Throwable throwable) {
            Throwable throwable1 	= 
              (Throwable) Util.copyObject(throwable, _orb());
              	
              // The copied exception is tested against the eight declared types, the same set and
              // order as the remote id checks.
              if (throwable1 instanceof OssIllegalArgumentException)
              throw (OssIllegalArgumentException)  throwable1;
              if (throwable1 instanceof OssSetException)
              throw (OssSetException)  throwable1;
              if (throwable1 instanceof OssIllegalStateException)
              throw (OssIllegalStateException) throwable1;
              if (throwable1 instanceof ObjectNotFoundException)
              throw (ObjectNotFoundException)  throwable1;
		  if (throwable1 instanceof OssResyncRequiredException)
              throw (OssResyncRequiredException)  throwable1;
		  if (throwable1 instanceof SAXException)
              throw (SAXException)  throwable1;
              if (throwable1 instanceof ToBeImplementedException)
              throw (ToBeImplementedException)  throwable1;
              if (throwable1 instanceof NotImplementedException)
              throw (NotImplementedException)  throwable1;
              
              throw Util.wrapException(throwable1);
          } finally {
            _servant_postinvoke(servantObject);
          }
          // Reached only when the servant returned normally, and only after the finally has run
          // _servant_postinvoke.
          return;
        }
        // no local servant available: try again
        continue;
      }
      // Reached only for a remote target, since the local branch always returns, throws or
      // continues.
      InputStream inputStream = null;
      try {
        try
        {
          OutputStream outputStream = (OutputStream)_request("setScheduleChangeModeByValue", true);
          // The value is the only argument, written with the cached RuleTreeItemValue class.
          outputStream.write_value(ruleTreeItemValue, class$com$nokia$oss$rulejb$rulirp$RuleTreeItemValue==null ? class$com$nokia$oss$rulejb$rulirp$RuleTreeItemValue=class$("com.nokia.oss.rulejb.rulirp.RuleTreeItemValue") : class$com$nokia$oss$rulejb$rulirp$RuleTreeItemValue);
          // Nothing is read from a successful reply, so inputStream stays null.
          _invoke(outputStream);
          return;
        }
        catch(ApplicationException applicationException)
        {
          inputStream = (InputStream)applicationException.getInputStream();
          // The string read here is the repository id of the exception the server raised.
          String throwable = inputStream.read_string();
          // Each declared id throws its own type; an id matching none of the eight ends as
          // UnexpectedException.
          if (throwable.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
            throw (OssIllegalArgumentException)  inputStream.read_value(class$javax$oss$OssIllegalArgumentException==null ? class$javax$oss$OssIllegalArgumentException=class$("javax.oss.OssIllegalArgumentException") : class$javax$oss$OssIllegalArgumentException);
          if (throwable.equals("IDL:javax/oss/OssSetEx:1.0"))
            throw (OssSetException)  inputStream.read_value(class$javax$oss$OssSetException==null ? class$javax$oss$OssSetException=class$("javax.oss.OssSetException") : class$javax$oss$OssSetException);
          if (throwable.equals("IDL:javax/oss/OssIllegalStateEx:1.0"))
            throw (OssIllegalStateException) inputStream.read_value(class$javax$oss$OssIllegalStateException==null ? class$javax$oss$OssIllegalStateException=class$("javax.oss.OssIllegalStateException") : class$javax$oss$OssIllegalStateException);
          if (throwable.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0"))
            throw (ObjectNotFoundException)  inputStream.read_value(class$javax$ejb$ObjectNotFoundException==null ? class$javax$ejb$ObjectNotFoundException=class$("javax.ejb.ObjectNotFoundException") : class$javax$ejb$ObjectNotFoundException);
          if (throwable.equals("IDL:javax/oss/OssResyncRequiredEx:1.0"))
            throw (OssResyncRequiredException)  inputStream.read_value(class$javax$oss$OssResyncRequiredException==null ? class$javax$oss$OssResyncRequiredException=class$("javax.oss.OssResyncRequiredException") : class$javax$oss$OssResyncRequiredException);
          if (throwable.equals("IDL:org/xml/sax/SAXEx:1.0"))
            throw (SAXException)  inputStream.read_value(class$org$xml$sax$SAXException==null ? class$org$xml$sax$SAXException=class$("org.xml.sax.SAXException") : class$org$xml$sax$SAXException);
          if (throwable.equals("IDL:com/nokia/oss/rulejb/rulrgt/ToBeImplementedEx:1.0"))
            throw (ToBeImplementedException)  inputStream.read_value(class$com$nokia$oss$rulejb$rulrgt$ToBeImplementedException==null ? class$com$nokia$oss$rulejb$rulrgt$ToBeImplementedException=class$("com.nokia.oss.rulejb.rulrgt.ToBeImplementedException") : class$com$nokia$oss$rulejb$rulrgt$ToBeImplementedException);
          if (throwable.equals("IDL:com/nokia/oss/rulejb/rulrgt/NotImplementedEx:1.0"))
            throw (NotImplementedException)  inputStream.read_value(class$com$nokia$oss$rulejb$rulrgt$NotImplementedException==null ? class$com$nokia$oss$rulejb$rulrgt$NotImplementedException=class$("com.nokia.oss.rulejb.rulrgt.NotImplementedException") : class$com$nokia$oss$rulejb$rulrgt$NotImplementedException);
          throw new UnexpectedException(throwable);
        }
        catch(RemarshalException remarshalException) {
          // continue leaves through the finally, so the reply is released before the loop retries.
          continue;
        }
      }
      catch(SystemException systemExc) {
        // Covers system exceptions from the call and from reading the exception reply.
        throw Util.mapSystemException(systemExc);
      }
      finally {
        _releaseReply(inputStream);
      }
    }
  }

  
  /**
   * Unlocks the rule for a key, local case first, with OssIllegalStateException as the only
   * declared user exception; retries run through the while loop.
   */
  public void unlockRuleByKey(RuleKey ruleKey) throws RemoteException, OssIllegalStateException
  {
    while(true) {
      if( Util.isLocal(this) ) {
        ServantObject servantObject = _servant_preinvoke("unlockRuleByKey", class$com$nokia$oss$rulejb$rulirp$JVTRuleSession==null ? class$com$nokia$oss$rulejb$rulirp$JVTRuleSession=class$("com.nokia.oss.rulejb.rulirp.JVTRuleSession") : class$com$nokia$oss$rulejb$rulirp$JVTRuleSession);
        // A servant was found, so the finally below pairs this preinvoke with _servant_postinvoke.
        if (servantObject != null) {
          try {
            // The key is copied, so the servant cannot change the caller's key.
            RuleKey ruleKey_copy 	= (RuleKey)
              Util.copyObject( ruleKey, _orb() );
              	((JVTRuleSession)servantObject.servant).unlockRuleByKey( ruleKey_copy );
          } catch(Throwable throwable) {
            Throwable throwable1 	= 
              (Throwable) Util.copyObject(throwable, _orb());
              	
              // Only OssIllegalStateException is rethrown as itself; other throwables are wrapped.
              if (throwable1 instanceof OssIllegalStateException)
              throw (OssIllegalStateException)  throwable1;
              
              throw Util.wrapException(throwable1);
          } finally {
            _servant_postinvoke(servantObject);
          }
          // Reached only after a normal servant return and after postinvoke has run.
          return;
        }
        // no local servant available: try again
        continue;
      }
      InputStream inputStream = null;
      try {
        try
        {
          OutputStream outputStream = (OutputStream)_request("unlockRuleByKey", true);
          // The key is the only argument, written with the cached RuleKey class.
          outputStream.write_value(ruleKey, class$com$nokia$oss$rulejb$rulirp$RuleKey==null ? class$com$nokia$oss$rulejb$rulirp$RuleKey=class$("com.nokia.oss.rulejb.rulirp.RuleKey") : class$com$nokia$oss$rulejb$rulirp$RuleKey);
          _invoke(outputStream);
          return;
        }
        catch(ApplicationException applicationException)
        {
          inputStream = (InputStream)applicationException.getInputStream();
          String throwable = inputStream.read_string();
          // Only an OssIllegalStateException id is mapped back; others become UnexpectedException.
          if (throwable.equals("IDL:javax/oss/OssIllegalStateEx:1.0"))
            throw (OssIllegalStateException) inputStream.read_value(class$javax$oss$OssIllegalStateException==null ? class$javax$oss$OssIllegalStateException=class$("javax.oss.OssIllegalStateException") : class$javax$oss$OssIllegalStateException);
          throw new UnexpectedException(throwable);
        }
        catch(RemarshalException remarshalException) {
          // continue leaves through the finally and sends the request again on the next pass.
          continue;
        }
      }
      catch(SystemException systemExc) {
        throw Util.mapSystemException(systemExc);
      }
      finally {
        _releaseReply(inputStream);
      }
    }
  }

  /**
   * Applies an update procedure and returns its response, local case first, with
   * OssIllegalArgumentException as the only declared user exception.
   */
  public UpdateProcedureResponse update(UpdateProcedureValue updateProcedureValue) throws OssIllegalArgumentException, RemoteException
  {
    while(true) {
      if( Util.isLocal(this) ) {
        // update is declared by JVTSessionRemoteBusiness, so that interface is named for the
        // lookup and the cast.
        ServantObject servantObject = _servant_preinvoke("update", class$javax$oss$JVTSessionRemoteBusiness==null ? class$javax$oss$JVTSessionRemoteBusiness=class$("javax.oss.JVTSessionRemoteBusiness") : class$javax$oss$JVTSessionRemoteBusiness);
        if (servantObject != null) {
          // response is declared outside the try so it can be returned after the finally has run
          // _servant_postinvoke.
          UpdateProcedureResponse response;
          try {
            // The update value is copied before the servant sees it.
            UpdateProcedureValue updateProcedureValue_copy 	= (UpdateProcedureValue)
              Util.copyObject( updateProcedureValue, _orb() );
              	// The servant's response is copied, so the caller and the servant never share it.
              	response = (UpdateProcedureResponse) Util.copyObject(
              	  ((JVTSessionRemoteBusiness)servantObject.servant).update( updateProcedureValue_copy ), _orb() );
          } catch(Throwable throwable) {
            Throwable throwable1 	= 
              (Throwable) Util.copyObject(throwable, _orb());
              	
              // Only OssIllegalArgumentException is rethrown as itself; everything else is
              // wrapped.
              if (throwable1 instanceof OssIllegalArgumentException)
              throw (OssIllegalArgumentException)  throwable1;
              
              throw Util.wrapException(throwable1);
          } finally {
            _servant_postinvoke(servantObject);
          }
          return response;
        }
        // no local servant available: try again
        continue;
      }
      InputStream inputStream = null;
      try {
        try
        {
          OutputStream outputStream = (OutputStream)_request("update", true);
          // The update value is the only argument, written with the cached UpdateProcedureValue
          // class.
          outputStream.write_value(updateProcedureValue, class$javax$oss$UpdateProcedureValue==null ? class$javax$oss$UpdateProcedureValue=class$("javax.oss.UpdateProcedureValue") : class$javax$oss$UpdateProcedureValue);
          inputStream = (InputStream)_invoke(outputStream);
          // The response is read as a value of the cached UpdateProcedureResponse class and
          // returned; the finally still releases the reply stream.
          return (UpdateProcedureResponse) inputStream.read_value(class$javax$oss$UpdateProcedureResponse==null ? class$javax$oss$UpdateProcedureResponse=class$("javax.oss.UpdateProcedureResponse") : class$javax$oss$UpdateProcedureResponse);
        }
        catch(ApplicationException applicationException)
        {
          inputStream = (InputStream)applicationException.getInputStream();
          String throwable = inputStream.read_string();
          // Only an OssIllegalArgumentException id is mapped back; other ids become
          // UnexpectedException.
          if (throwable.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
            throw (OssIllegalArgumentException)  inputStream.read_value(class$javax$oss$OssIllegalArgumentException==null ? class$javax$oss$OssIllegalArgumentException=class$("javax.oss.OssIllegalArgumentException") : class$javax$oss$OssIllegalArgumentException);
          throw new UnexpectedException(throwable);
        }
        catch(RemarshalException remarshalException) {
          // continue leaves through the finally, so the reply is released before the next attempt.
          continue;
        }
      }
      catch(SystemException systemExc) {
        throw Util.mapSystemException(systemExc);
      }
      finally {
        _releaseReply(inputStream);
      }
    }
  }

  // Rethrows any throwable without the compiler checking it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // At each call site T is inferred as RuntimeException, so a checked throwable needs no throws
    // clause; the cast is erased at run time, so the original throwable leaves unchanged and the
    // method never returns normally.
    throw (T) thrown;
  }
}
