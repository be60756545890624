/*
 * Client-side RMI-IIOP stub for a remote alarm monitoring session bean. Each business, EJB and
 * session method takes one of two paths. If the ORB reports a collocated servant, it calls that
 * servant in-process on ORB-made copies of its arguments, result and exceptions, so callers keep
 * pass-by-value semantics. Otherwise it writes the arguments into a CORBA request and reads the
 * reply. Each method repeats the attempt while the ORB raises RemarshalException or declines to
 * hand out a local servant. Application errors arrive as a repository id followed by the exception
 * value and are matched against the declared exceptions. Lazily filled static Class fields give
 * the value reads and writes their types.
 */
package com.nokia.oss.fms.alairp;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.oss.fault.JVTAlarmMonitorSession;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;
import javax.ejb.EJBHome;
import javax.ejb.Handle;
import javax.oss.JVTSessionRemoteBusiness;
import javax.ejb.EJBObject;
import javax.oss.fault.AlarmCountRequestMask;
import javax.oss.shared.alarm.AlarmSpecificInfo;
import org.omg.CORBA.portable.ObjectImpl;
import javax.oss.OssIllegalArgumentException;
import javax.oss.fault.AlarmValue;
import javax.oss.fault.Comment;
import javax.oss.ManagedEntityValue;
import javax.oss.NamedQueryValue;
import javax.oss.fault.TrackingRecord;
import javax.oss.UpdateProcedureValue;
import javax.oss.NamedQueryResponse;
import javax.oss.fault.AlarmValueIterator;
import javax.oss.OssUnsupportedOperationException;
import javax.oss.ManagedEntityValueIterator;
import javax.ejb.RemoveException;
import javax.oss.fault.AlarmKey;
import javax.oss.fault.AlarmKeyResult;
import javax.oss.fault.OssAlarmDelegatedException;
import com.jalrorio.oss.fm.ejb.data.MaMoValue;
import com.jalrorio.oss.fm.ejb.exceptions.MaMoException;
import javax.oss.UpdateProcedureResponse;

/**
 * Every method follows one shape: inside an endless loop or a self-call, Util.isLocal chooses
 * between a direct call on the servant and a marshalled request through the delegate inherited
 * from javax.rmi.CORBA.Stub. The stub has no instance fields, so all per-call state lives in
 * locals; the only shared state is the static Class cache. Declared exceptions come back with
 * their own type, unknown reply ids become UnexpectedException, and CORBA system errors or
 * undeclared servant errors are converted by Util.mapSystemException or Util.wrapException.
 */
public class _JVTNokiaAlarmMonitorSession_Stub extends javax.rmi.CORBA.Stub implements com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSession {
	/**
	 * Repository ids for the stub's own interface and the interfaces it inherits, with the stub's
	 * own interface listed first. _ids hands this list to the ORB for type checks, so an interface
	 * added to the stub's type hierarchy needs an entry here as well. The trailing hash parts are
	 * taken as they stand.
	 */
	private static final String[] _type_ids = {
		"RMI:com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSession:0000000000000000",
		"RMI:javax.oss.fault.JVTAlarmMonitorSession:0000000000000000",
		"RMI:javax.oss.JVTSession:0000000000000000",
		"RMI:javax.ejb.EJBObject:0000000000000000",
		"RMI:javax.oss.JVTSessionRemoteBusiness:0000000000000000",
		"RMI:com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSessionExtension:0000000000000000"
	};

	/**
	 * Returns a clone rather than the static array itself, so a caller that writes into the result
	 * cannot change the ids that later calls, or the ORB, see. Any throwable is passed through
	 * rethrow$ unchanged.
	 */
	public String[] _ids() {
		try {
			return (String[])_type_ids.clone();
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Casting to Serializable makes write_value pick its (Serializable, Class) overload for array
	 * arguments. Every Java array is Serializable, so for the array arguments passed here the cast
	 * cannot fail, and a null array stays null.
	 */
	private Serializable cast_array( Object obj )
	{
		return (Serializable) obj;
	}

	/**
	 * Counts alarm updates matching one named query. The local path copies the query, calls the
	 * servant and returns its int directly, because a primitive needs no copy. The remote path
	 * writes the query as a value and reads the answer with read_long, since an IDL long is 32
	 * bits like a Java int.
	 */
	public int countAlarmUpdates( javax.oss.NamedQueryValue in_nqv ) throws RemoteException,javax.oss.OssIllegalArgumentException {
		try {
			// repeats the call while no local servant is available or the request has to be remarshalled
			while (true) {
				// Util.isLocal asks the stub's delegate whether the target servant lives in this
				// ORB. When it does, the method skips marshalling and calls the servant object
				// itself.
				if( Util.isLocal(this) ) {
					// _servant_preinvoke takes the operation name and the interface type the
					// servant must implement. It returns null when the ORB will not give out a
					// local servant for this call; the continue then sends the loop back to the
					// isLocal test.
					ServantObject so = _servant_preinvoke("countAlarmUpdates", class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession != null ? class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession : (class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession = class$( "com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSession" )) );
					if( so == null ) {
						continue;
					} else {
						try {
							// The query is deep-copied through the ORB before the servant sees it.
							// The servant therefore cannot change the caller's object, just as it
							// could not across a real connection.
							javax.oss.NamedQueryValue in_nqv_copy = (javax.oss.NamedQueryValue) Util.copyObject(in_nqv, _orb());
							return ((JVTNokiaAlarmMonitorSession)so.servant).countAlarmUpdates(in_nqv_copy);
						} catch (Throwable ex) {
							// The thrown object is copied so the caller never holds the servant's
							// own exception instance. A declared OssIllegalArgumentException is
							// rethrown with its own type. Anything else goes through
							// Util.wrapException, which turns it into the client-side exception an
							// RMI caller expects.
							Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
							if (exCopy instanceof javax.oss.OssIllegalArgumentException) {
								throw (javax.oss.OssIllegalArgumentException)exCopy;
							}
							throw Util.wrapException(exCopy);
						} finally {
							// _servant_postinvoke has to pair with every _servant_preinvoke that
							// returned a servant. Placing it in finally makes it run after a
							// normal return and after a throw alike.
							_servant_postinvoke(so);
						}
					}
				}
				// in stays null until a reply stream exists. The finally block therefore releases
				// whichever reply was obtained, whether a normal reply or the stream of an
				// exception reply.
				InputStream in = null;
				try {
					try {
						// _request opens a request for the named operation, and true marks it as
						// expecting a reply. The operation name must equal the one the server side
						// dispatches on, otherwise the call reaches no method.
						OutputStream out = (OutputStream) _request("countAlarmUpdates", true);
						// The argument is written as a value together with its declared class, so
						// the receiving side can read it back as a NamedQueryValue.
						out.write_value(in_nqv, class$javax$oss$NamedQueryValue != null ? class$javax$oss$NamedQueryValue : (class$javax$oss$NamedQueryValue = class$( "javax.oss.NamedQueryValue" )) );
						in = (InputStream)_invoke(out);
						// For example, if the server answers 5, the reply holds a single 32-bit
						// integer and read_long hands back the int 5. No copy is needed because
						// the stream has already produced a fresh value.
						return in.read_long();

					}
					catch(ApplicationException _ex) {
						in = (InputStream)_ex.getInputStream();
						// An application exception reply starts with the repository id of the
						// thrown exception, and the exception's value follows it in the same
						// stream. The id is read first so the code knows which class to read next.
						String id = in.read_string();
						// The id is compared as an exact string, so only this declared exception
						// is rebuilt with its own type. Any other id, whatever exception it names,
						// ends in an UnexpectedException carrying that id as its message.
						if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
							throw (javax.oss.OssIllegalArgumentException)in.read_value( class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$( "javax.oss.OssIllegalArgumentException" )) );
						}
						else {
							throw new UnexpectedException(id);
						}
					}
				}
				catch(RemarshalException _rm) {
					// RemarshalException means the ORB asks for the request to be built and sent
					// again. The loop therefore starts over from the isLocal test and writes the
					// original argument once more.
					continue;
				}
				catch(SystemException ex) {
					// CORBA system exceptions are turned into the matching java.rmi exception by
					// Util.mapSystemException. The caller thus only ever sees the RemoteException
					// family the method declares, never a raw org.omg type.
					throw Util.mapSystemException(ex);
				}
				finally {
					// Releasing the reply hands the stream back to the ORB on every exit from this
					// attempt: a return, a throw, or a continue for a retry.
					_releaseReply(in);
				}
			}
		} catch (Throwable undeclared$) {
			// Every throwable that leaves the loop, checked or unchecked, is rethrown unchanged
			// through rethrow$. Declared exceptions therefore reach the caller with their original
			// type and stack trace.
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Fetches alarm counts for a request mask. Both paths pass the mask by value: locally it is
	 * copied before the servant sees it, and remotely it is written as a value. The AlarmCounts
	 * result is an object, not a primitive as in countAlarmUpdates, so the local path copies it
	 * before returning.
	 */
	public javax.oss.fault.AlarmCounts getAlarmCount( javax.oss.fault.AlarmCountRequestMask in_arcm ) throws RemoteException,javax.oss.OssIllegalArgumentException {
		try {
			// repeats the call while no local servant is available or the request has to be remarshalled
			while (true) {
				if( Util.isLocal(this) ) {
					// The servant is requested as the standard javax.oss.fault session interface,
					// and the servant is cast to that same type just below.
					ServantObject so = _servant_preinvoke("getAlarmCount", class$javax$oss$fault$JVTAlarmMonitorSession != null ? class$javax$oss$fault$JVTAlarmMonitorSession : (class$javax$oss$fault$JVTAlarmMonitorSession = class$( "javax.oss.fault.JVTAlarmMonitorSession" )) );
					if( so == null ) {
						continue;
					} else {
						try {
							javax.oss.fault.AlarmCountRequestMask in_arcm_copy = (javax.oss.fault.AlarmCountRequestMask) Util.copyObject(in_arcm, _orb());
							// Copying the returned counts means later changes the servant makes to
							// its own object cannot show up in the caller's result.
							return (javax.oss.fault.AlarmCounts)Util.copyObject(((JVTAlarmMonitorSession)so.servant).getAlarmCount(in_arcm_copy), _orb());
						} catch (Throwable ex) {
							Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
							if (exCopy instanceof javax.oss.OssIllegalArgumentException) {
								throw (javax.oss.OssIllegalArgumentException)exCopy;
							}
							throw Util.wrapException(exCopy);
						} finally {
							_servant_postinvoke(so);
						}
					}
				}
				InputStream in = null;
				try {
					try {
						OutputStream out = (OutputStream) _request("getAlarmCount", true);
						out.write_value(in_arcm, class$javax$oss$fault$AlarmCountRequestMask != null ? class$javax$oss$fault$AlarmCountRequestMask : (class$javax$oss$fault$AlarmCountRequestMask = class$( "javax.oss.fault.AlarmCountRequestMask" )) );
						in = (InputStream)_invoke(out);
						// read_value with the AlarmCounts class reads back the value type the
						// server wrote. The cast cannot fail for a well-formed reply, because the
						// class given to the stream fixes the type.
						return (javax.oss.fault.AlarmCounts)in.read_value( class$javax$oss$fault$AlarmCounts != null ? class$javax$oss$fault$AlarmCounts : (class$javax$oss$fault$AlarmCounts = class$( "javax.oss.fault.AlarmCounts" )) );

					}
					catch(ApplicationException _ex) {
						in = (InputStream)_ex.getInputStream();
						String id = in.read_string();
						if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
							throw (javax.oss.OssIllegalArgumentException)in.read_value( class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$( "javax.oss.OssIllegalArgumentException" )) );
						}
						else {
							throw new UnexpectedException(id);
						}
					}
				}
				catch(RemarshalException _rm) {
					continue;
				}
				catch(SystemException ex) {
					throw Util.mapSystemException(ex);
				}
				finally {
					_releaseReply(in);
				}
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Returns the alarm-specific info type names. With no arguments and a get prefix, the remote
	 * call goes out under the name _get_alarmSpecificInfoTypes, following the Java-to-IDL rule
	 * that maps a no-argument getter to an attribute read.
	 */
	public String[] getAlarmSpecificInfoTypes() throws RemoteException {
		try {
			// repeats the call while no local servant is available or the request has to be remarshalled
			while (true) {
				if( Util.isLocal(this) ) {
					ServantObject so = _servant_preinvoke("_get_alarmSpecificInfoTypes", class$javax$oss$fault$JVTAlarmMonitorSession != null ? class$javax$oss$fault$JVTAlarmMonitorSession : (class$javax$oss$fault$JVTAlarmMonitorSession = class$( "javax.oss.fault.JVTAlarmMonitorSession" )) );
					if( so == null ) {
						continue;
					} else {
						try {
							// The returned String array is copied, so the caller may change its
							// elements without touching the servant's array.
							return (String[])Util.copyObject(((JVTAlarmMonitorSession)so.servant).getAlarmSpecificInfoTypes(), _orb());
						} catch (Throwable ex) {
							// No checked exception other than RemoteException is declared. Every
							// servant exception is therefore copied and then wrapped, with no
							// instanceof checks.
							throw Util.wrapException((Throwable)Util.copyObject(ex, _orb()));
						} finally {
							_servant_postinvoke(so);
						}
					}
				}
				InputStream in = null;
				try {
					try {
						in = (InputStream)_invoke(_request("_get_alarmSpecificInfoTypes", true));
						return (String[])in.read_value( array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$( "[Ljava.lang.String;" )) );

					}
					catch(ApplicationException _ex) {
						in = (InputStream)_ex.getInputStream();
						String id = in.read_string();
						// With no user exceptions declared, any application exception reply is
						// unexpected, and only its repository id is reported to the caller.
						throw new UnexpectedException(id);
					}
				}
				catch(RemarshalException _rm) {
					continue;
				}
				catch(SystemException ex) {
					throw Util.mapSystemException(ex);
				}
				finally {
					_releaseReply(in);
				}
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Resolves a class by name for the lazily filled Class fields. A missing class surfaces as
	 * NoClassDefFoundError with the original message. NoClassDefFoundError is an Error, so the
	 * stub methods that call this need not declare it.
	 */
	static Class class$(String className) {
		try {
			// Class.forName(String) uses the defining loader of this stub class. Every named type,
			// including the array descriptors, must therefore be visible to that loader.
			return Class.forName(className);
		}
		catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

	/**
	 * Class cache shared by all methods, one field per type the stub reads, writes or asks a
	 * servant to implement. Each use site tests the field for null and, if it is still null,
	 * assigns the result of class$. There is no locking, but threads racing on one field would
	 * each store the Class returned for the same name and loader, so the race only costs extra
	 * lookups.
	 */
	static Class class$javax$ejb$EJBHome;
	static Class class$javax$ejb$EJBObject;
	static Class class$javax$ejb$RemoveException;
	static Class class$javax$ejb$Handle;
	/**
	 * Fields named array$ hold array classes resolved from JVM descriptor names. For example, the
	 * descriptor [Ljava.lang.String; yields the class of String[], which write_value and
	 * read_value need for array arguments and results.
	 */
	static Class array$Ljava$lang$String;
	static Class class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession;
	static Class class$java$lang$String;
	static Class class$javax$oss$EventPropertyDescriptor;
	static Class class$javax$oss$OssIllegalArgumentException;
	static Class class$javax$oss$ManagedEntityValue;
	static Class class$javax$oss$UpdateProcedureValue;
	static Class class$javax$oss$JVTSessionRemoteBusiness;
	static Class class$javax$oss$UpdateProcedureResponse;
	static Class class$javax$oss$NamedQueryValue;
	static Class class$javax$oss$NamedQueryResponse;
	static Class class$javax$oss$fault$AlarmValue;
	static Class class$javax$oss$fault$JVTAlarmMonitorSession;
	static Class array$Ljavax$oss$fault$AlarmKey;
	static Class array$Ljavax$oss$fault$AlarmValue;
	static Class class$javax$ejb$FinderException;
	static Class class$javax$oss$fault$AlarmValueIterator;
	static Class class$javax$oss$fault$TrackingRecord;
	static Class array$Ljavax$oss$fault$AlarmKeyResult;
	static Class class$javax$oss$fault$OssAlarmDelegatedException;
	static Class class$javax$oss$OssUnsupportedOperationException;
	static Class class$javax$oss$fault$Comment;
	static Class class$javax$oss$shared$alarm$AlarmSpecificInfo;
	static Class class$javax$oss$fault$AlarmCountRequestMask;
	static Class class$javax$oss$fault$AlarmCounts;
	static Class array$Lcom$nsn$oss$fm$ejb$data$MaMoValue;
	static Class class$com$nsn$oss$fm$ejb$exceptions$MaMoException;
	static Class class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSessionExtension;
	static Class class$java$util$Map;
	static Class array$Ljavax$oss$NamedQueryValue;
	static Class class$javax$oss$ManagedEntityValueIterator;
	static Class class$com$nokia$oss$fms$alairp$NokiaIteratorWrapper;
	static Class class$java$sql$Timestamp;

    /**
     * Same two paths as the methods above, but the negated isLocal test puts the remote branch
     * first. There is no outer catch through rethrow$ here, so a throwable outside the caught
     * kinds leaves the method directly.
     */
    public String[] getAlarmTypes() throws java.rmi.RemoteException {
        while(true) {
            // Inside the remote branch every outcome leaves the loop except RemarshalException,
            // whose continue starts a new attempt after the finally block releases the reply.
            if(!javax.rmi.CORBA.Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    String[] __result = null;
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _request("_get_alarmTypes",true);
                    in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
                    // The result goes through a local before being returned; the finally block
                    // still releases the reply stream before control reaches the caller.
                    __result = (String[])in.read_value(array$Ljava$lang$String != null?array$Ljava$lang$String:(array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                    return __result;
                } catch(org.omg.CORBA.portable.ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                    String _id = in.read_string();
                    throw new java.rmi.UnexpectedException(_id);
                } catch(org.omg.CORBA.portable.RemarshalException rm) {
                    continue;
                } catch(org.omg.CORBA.SystemException ex) {
                    throw javax.rmi.CORBA.Util.mapSystemException(ex);
                } finally {
                    _releaseReply(in);
                }
            }
            // Reached only when isLocal reported true. A null servant restarts the loop, which
            // asks isLocal again, so the call can still go remote if the answer has changed.
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("_get_alarmTypes",class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession != null?class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession:(class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession = class$("com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSession")));
            if(so == null) {
                continue;
            }
            try {
                // The servant's array is copied before the caller gets it.
                String[] result = (String[])javax.rmi.CORBA.Util.copyObject(((com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSession)so.servant).getAlarmTypes(), _orb());
                return result;
            } catch(java.lang.Throwable ex) {
                throw javax.rmi.CORBA.Util.wrapException((java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb()));
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Fetches alarms for an array of keys, limited to the named attributes. Two user exceptions
     * are declared, OssIllegalArgumentException and FinderException, and both paths map each back
     * to its own type. Any other failure becomes UnexpectedException on the remote path or a
     * wrapped exception on the local path.
     */
    public javax.oss.fault.AlarmValue[] getAlarmsByKeys(javax.oss.fault.AlarmKey[] keys, String[] alarmAttributesNames) throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.FinderException {
        while(true) {
            if(!javax.rmi.CORBA.Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _request("getAlarmsByKeys",true);
                    // Keys first, then attribute names, because the server reads the arguments in
                    // declaration order. Writing them in another order would make the server
                    // misread the stream.
                    out.write_value(cast_array(keys),array$Ljavax$oss$fault$AlarmKey != null?array$Ljavax$oss$fault$AlarmKey:(array$Ljavax$oss$fault$AlarmKey = class$("[Ljavax.oss.fault.AlarmKey;")));
                    out.write_value(cast_array(alarmAttributesNames),array$Ljava$lang$String != null?array$Ljava$lang$String:(array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                    in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
                    javax.oss.fault.AlarmValue[] __result = (javax.oss.fault.AlarmValue[])in.read_value(array$Ljavax$oss$fault$AlarmValue != null?array$Ljavax$oss$fault$AlarmValue:(array$Ljavax$oss$fault$AlarmValue = class$("[Ljavax.oss.fault.AlarmValue;")));
                    return __result;
                } catch(org.omg.CORBA.portable.ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                    String _id = in.read_string();
                    // The ids are tested one after another. The first match reads and throws that
                    // exception's value; if neither matches, control falls through to
                    // UnexpectedException with the id.
                    if(_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                        throw (javax.oss.OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException != null?class$javax$oss$OssIllegalArgumentException:(class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    }
                    if(_id.equals("IDL:javax/ejb/FinderEx:1.0")) {
                        throw (javax.ejb.FinderException)in.read_value(class$javax$ejb$FinderException != null?class$javax$ejb$FinderException:(class$javax$ejb$FinderException = class$("javax.ejb.FinderException")));
                    }
                    throw new java.rmi.UnexpectedException(_id);
                } catch(org.omg.CORBA.portable.RemarshalException rm) {
                    continue;
                } catch(org.omg.CORBA.SystemException ex) {
                    throw javax.rmi.CORBA.Util.mapSystemException(ex);
                } finally {
                    _releaseReply(in);
                }
            }
            // Locally the servant is looked up as the standard session interface, the type
            // getAlarmsByKeys is called through below.
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("getAlarmsByKeys",class$javax$oss$fault$JVTAlarmMonitorSession != null?class$javax$oss$fault$JVTAlarmMonitorSession:(class$javax$oss$fault$JVTAlarmMonitorSession = class$("javax.oss.fault.JVTAlarmMonitorSession")));
            if(so == null) {
                continue;
            }
            try {
                // Util.copyObjects copies both arguments in one pass. Its contract preserves
                // sharing across parameters, so an object reachable from both arguments is still
                // shared in the copies, as it would be after a single marshalling.
                Object[] copyArgs = javax.rmi.CORBA.Util.copyObjects(new Object[] {keys,alarmAttributesNames}, _orb());
                // Reassigning the parameters to their copies means nothing below can reach the
                // caller's own arrays.
                keys = (javax.oss.fault.AlarmKey[])copyArgs[0];
                alarmAttributesNames = (String[])copyArgs[1];
                javax.oss.fault.AlarmValue[] result = (javax.oss.fault.AlarmValue[])javax.rmi.CORBA.Util.copyObject(((javax.oss.fault.JVTAlarmMonitorSession)so.servant).getAlarmsByKeys(keys, alarmAttributesNames), _orb());
                return result;
            } catch(java.lang.Throwable ex) {
                // The copied exception is checked against the throws clause in order,
                // OssIllegalArgumentException and then FinderException. Anything that matches
                // neither is wrapped.
                java.lang.Throwable exCopy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
                if(exCopy instanceof javax.oss.OssIllegalArgumentException) {
                    throw (javax.oss.OssIllegalArgumentException)exCopy;
                }
                if(exCopy instanceof javax.ejb.FinderException) {
                    throw (javax.ejb.FinderException)exCopy;
                }
                throw javax.rmi.CORBA.Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Searches alarms by an AlarmValue template and returns an iterator. The template is written
     * as a value of its declared class and the names as a String array. The iterator is read with
     * read_abstract_interface, because an abstract interface may arrive either as a remote
     * reference or as a value.
     */
    public javax.oss.fault.AlarmValueIterator getAlarmsByTemplate(javax.oss.fault.AlarmValue alarmTemplate, String[] alarmAttributesNames) throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.FinderException {
        while(true) {
            if(!javax.rmi.CORBA.Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _request("getAlarmsByTemplate",true);
                    out.write_value(alarmTemplate,class$javax$oss$fault$AlarmValue != null?class$javax$oss$fault$AlarmValue:(class$javax$oss$fault$AlarmValue = class$("javax.oss.fault.AlarmValue")));
                    out.write_value(cast_array(alarmAttributesNames),array$Ljava$lang$String != null?array$Ljava$lang$String:(array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                    in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
                    // read_abstract_interface first reads a flag that says whether an object
                    // reference or a value follows, then reads that form. The cast therefore holds
                    // for either kind of iterator the server sends.
                    javax.oss.fault.AlarmValueIterator __result = (javax.oss.fault.AlarmValueIterator)in.read_abstract_interface(class$javax$oss$fault$AlarmValueIterator != null?class$javax$oss$fault$AlarmValueIterator:(class$javax$oss$fault$AlarmValueIterator = class$("javax.oss.fault.AlarmValueIterator")));
                    return __result;
                } catch(org.omg.CORBA.portable.ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                    String _id = in.read_string();
                    if(_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                        throw (javax.oss.OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException != null?class$javax$oss$OssIllegalArgumentException:(class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    }
                    if(_id.equals("IDL:javax/ejb/FinderEx:1.0")) {
                        throw (javax.ejb.FinderException)in.read_value(class$javax$ejb$FinderException != null?class$javax$ejb$FinderException:(class$javax$ejb$FinderException = class$("javax.ejb.FinderException")));
                    }
                    throw new java.rmi.UnexpectedException(_id);
                } catch(org.omg.CORBA.portable.RemarshalException rm) {
                    continue;
                } catch(org.omg.CORBA.SystemException ex) {
                    throw javax.rmi.CORBA.Util.mapSystemException(ex);
                } finally {
                    _releaseReply(in);
                }
            }
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("getAlarmsByTemplate",class$javax$oss$fault$JVTAlarmMonitorSession != null?class$javax$oss$fault$JVTAlarmMonitorSession:(class$javax$oss$fault$JVTAlarmMonitorSession = class$("javax.oss.fault.JVTAlarmMonitorSession")));
            if(so == null) {
                continue;
            }
            try {
                // Template and names are copied together. The returned iterator is copied as well,
                // so a value-type iterator is not shared between caller and servant.
                Object[] copyArgs = javax.rmi.CORBA.Util.copyObjects(new Object[] {alarmTemplate,alarmAttributesNames}, _orb());
                alarmTemplate = (javax.oss.fault.AlarmValue)copyArgs[0];
                alarmAttributesNames = (String[])copyArgs[1];
                javax.oss.fault.AlarmValueIterator result = (javax.oss.fault.AlarmValueIterator)javax.rmi.CORBA.Util.copyObject(((javax.oss.fault.JVTAlarmMonitorSession)so.servant).getAlarmsByTemplate(alarmTemplate, alarmAttributesNames), _orb());
                return result;
            } catch(java.lang.Throwable ex) {
                java.lang.Throwable exCopy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
                if(exCopy instanceof javax.oss.OssIllegalArgumentException) {
                    throw (javax.oss.OssIllegalArgumentException)exCopy;
                }
                if(exCopy instanceof javax.ejb.FinderException) {
                    throw (javax.ejb.FinderException)exCopy;
                }
                throw javax.rmi.CORBA.Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Get list of all administrative state types
     */
    public java.util.Map getAllAdminStateType() throws java.rmi.RemoteException {
        // The remote path reads the Map as a value of class java.util.Map. The local path returns
        // an ORB copy of the servant's map, so the caller never holds the servant's own instance.
        try {
            while (true) {
                if (! javax.rmi.CORBA.Util.isLocal(this)) {
                    // $in is declared inside the loop, so each retry starts with no reply left
                    // over from the previous attempt.
                    InputStream $in = null;
                    try {
                        $in =(InputStream)_invoke(_request("_get_allAdminStateType", true));
                        return (java.util.Map)$in.read_value((class$java$util$Map != null ? class$java$util$Map : (class$java$util$Map = class$("java.util.Map"))));
                    } catch (ApplicationException $ex) {
                        $in = (InputStream) $ex.getInputStream();
                        String _id = $in.read_string();
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException $rm) {
                        continue;
                    } catch (SystemException $sysEx) {
                        throw javax.rmi.CORBA.Util.mapSystemException($sysEx);
                    } finally {
                        _releaseReply($in);
                    }
                } else {
                    // The servant is looked up as the package's session interface, the same type
                    // it is cast to in the call below.
                    ServantObject $so = _servant_preinvoke("_get_allAdminStateType", (class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession != null ? class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession : (class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession = class$("com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSession"))));
                    if ($so == null)
                        continue;
                    try {
                        return (java.util.Map)javax.rmi.CORBA.Util.copyObject(((com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSession)$so.servant).getAllAdminStateType(), _orb());
                    } catch (Throwable $ex) {
                        throw javax.rmi.CORBA.Util.wrapException((java.lang.Throwable)javax.rmi.CORBA.Util.copyObject($ex, _orb()));
                    } finally {
                        _servant_postinvoke($so);
                    }
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Returns the bean's home. The home is a remote object, so the remote path reads it with
     * read_Object as an object reference, not as a value. The local path passes the servant's
     * answer through Util.copyObject like every other result.
     */
    public EJBHome getEJBHome() throws java.rmi.RemoteException {
        try {
            while (true) {
                if (! javax.rmi.CORBA.Util.isLocal(this)) {
                    // The base portable InputStream is enough here, because read_Object with a
                    // class argument is defined on it and no value type is read.
                    org.omg.CORBA.portable.InputStream $in = null;
                    try {
                        $in = _invoke(_request("_get_EJBHome", true));
                        return (javax.ejb.EJBHome)$in.read_Object((class$javax$ejb$EJBHome != null) ? class$javax$ejb$EJBHome : (class$javax$ejb$EJBHome = class$("javax.ejb.EJBHome")));
                    } catch (ApplicationException $ex) {
                        $in = $ex.getInputStream();
                        String _id = $in.read_string();
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException $rm) {
                        continue;
                    } catch (SystemException $sysEx) {
                        throw javax.rmi.CORBA.Util.mapSystemException($sysEx);
                    } finally {
                        _releaseReply($in);
                    }
                } else {
                    // The servant is requested as javax.ejb.EJBObject, the interface that declares
                    // getEJBHome. The same type is used for getHandle, getPrimaryKey, isIdentical
                    // and remove in this stub.
                    ServantObject $so = _servant_preinvoke("_get_EJBHome", (class$javax$ejb$EJBObject != null) ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
                    if ($so == null)
                        continue;
                    try {
                        return (javax.ejb.EJBHome)javax.rmi.CORBA.Util.copyObject(((javax.ejb.EJBObject)$so.servant).getEJBHome(), _orb());
                    } catch (Throwable $ex) {
                        throw javax.rmi.CORBA.Util.wrapException((java.lang.Throwable)javax.rmi.CORBA.Util.copyObject($ex, _orb()));
                    } finally {
                        _servant_postinvoke($so);
                    }
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Looks up the property descriptor for an event type name. The name is written as a String
     * value, and only OssIllegalArgumentException is mapped back. Locally eventType is passed to
     * the servant as it is; only the descriptor and any exception are copied.
     */
    public javax.oss.EventPropertyDescriptor getEventDescriptor(java.lang.String eventType) throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException {
        try {
            while (true) {
                if (! javax.rmi.CORBA.Util.isLocal(this)) {
                    org.omg.CORBA_2_3.portable.InputStream $in = null;
                    try {
                        org.omg.CORBA_2_3.portable.OutputStream $out = (org.omg.CORBA_2_3.portable.OutputStream)_request("getEventDescriptor", true);
                        // The name is sent with write_value and the String class, so it travels as
                        // a value like the other String arguments in this stub.
                        $out.write_value(eventType,  (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))));
                        $in = (org.omg.CORBA_2_3.portable.InputStream)_invoke($out);
                        return (javax.oss.EventPropertyDescriptor)$in.read_value((class$javax$oss$EventPropertyDescriptor != null ? class$javax$oss$EventPropertyDescriptor : (class$javax$oss$EventPropertyDescriptor = class$("javax.oss.EventPropertyDescriptor"))));
                    } catch (ApplicationException $ex) {
                        $in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream();
                        String _id = $in.read_string();
                        if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                            throw (javax.oss.OssIllegalArgumentException)$in.read_value((class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException"))));
                        else throw new UnexpectedException(_id);
                    } catch (RemarshalException $rm) {
                        continue;
                    } catch (SystemException $sysEx) {
                        throw javax.rmi.CORBA.Util.mapSystemException($sysEx);
                    } finally {
                        _releaseReply($in);
                    }
                } else {
                    ServantObject $so = _servant_preinvoke("getEventDescriptor", (class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession != null ? class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession : (class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession = class$("com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSession"))));
                    if ($so == null)
                        continue;
                    try {
                        // Only the descriptor is copied. Since a String cannot be changed, handing
                        // the caller's eventType to the servant leaves the caller's value as it
                        // was.
                        return (javax.oss.EventPropertyDescriptor)javax.rmi.CORBA.Util.copyObject(((com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSession)$so.servant).getEventDescriptor(eventType), _orb());
                    } catch (Throwable $ex) {
                        // The copied exception is checked against the single declared type; every
                        // other kind is wrapped.
                        java.lang.Throwable $ex2 = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject($ex, _orb());
                        if ($ex2 instanceof javax.oss.OssIllegalArgumentException)
                            throw (javax.oss.OssIllegalArgumentException)$ex2;
                        else
                            throw javax.rmi.CORBA.Util.wrapException($ex2);
                    } finally {
                        _servant_postinvoke($so);
                    }
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Returns the event type names through the _get_eventTypes attribute read, copying them on the
     * local path. Only RemoteException is declared, so every application exception id becomes
     * UnexpectedException.
     */
    public java.lang.String[] getEventTypes() throws java.rmi.RemoteException {
        try {
            while (true) {
                if (! javax.rmi.CORBA.Util.isLocal(this)) {
                    InputStream $in = null;
                    try {
                        $in =(InputStream)_invoke(_request("_get_eventTypes", true));
                        return (java.lang.String[])$in.read_value((array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;"))));
                    } catch (ApplicationException $ex) {
                        $in = (InputStream) $ex.getInputStream();
                        String _id = $in.read_string();
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException $rm) {
                        continue;
                    } catch (SystemException $sysEx) {
                        throw javax.rmi.CORBA.Util.mapSystemException($sysEx);
                    } finally {
                        _releaseReply($in);
                    }
                } else {
                    ServantObject $so = _servant_preinvoke("_get_eventTypes", (class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession != null ? class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession : (class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession = class$("com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSession"))));
                    if ($so == null)
                        continue;
                    try {
                        return (java.lang.String[])javax.rmi.CORBA.Util.copyObject(((com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSession)$so.servant).getEventTypes(), _orb());
                    } catch (Throwable $ex) {
                        throw javax.rmi.CORBA.Util.wrapException((java.lang.Throwable)javax.rmi.CORBA.Util.copyObject($ex, _orb()));
                    } finally {
                        _servant_postinvoke($so);
                    }
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Methods

    public Handle getHandle() throws RemoteException
    {
        // Returns the bean's handle. javax.ejb.Handle is read with read_abstract_interface, so it
        // can come back as a reference or as a value. No arguments are written, and the request
        // goes out under the attribute name _get_handle.
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    org.omg.CORBA_2_3.portable.InputStream in = null;
                    try {
                        // _request returns the base portable stream, and that is enough for a
                        // request without arguments. The reply, however, is cast to the CORBA_2_3
                        // InputStream because read_abstract_interface is defined only there.
                        final org.omg.CORBA.portable.OutputStream out = this._request("_get_handle", true);
                        in = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(out);
                        return (Handle)in.read_abstract_interface(class$javax$ejb$Handle != null ? class$javax$ejb$Handle : (class$javax$ejb$Handle = class$("javax.ejb.Handle")));
                    } catch (ApplicationException e) {
                        in = (org.omg.CORBA_2_3.portable.InputStream)e.getInputStream();
                        final String id = in.read_string();
                        throw new UnexpectedException(id);
                    } catch (RemarshalException e2) {
                        continue;
                    } catch (SystemException systemException) {
                        throw Util.mapSystemException(systemException);
                    } finally {
                        this._releaseReply(in);
                    }
                }

                // When the ORB gives no servant, the continue returns to the isLocal test at the
                // top of the loop.
                final ServantObject servant = this._servant_preinvoke("_get_handle", class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
                if (servant == null) {
                    continue;
                }

                try {
                    // The servant's handle is copied, so the caller gets its own handle object.
                    return (Handle)Util.copyObject(((javax.ejb.EJBObject)servant.servant).getHandle(), this._orb());
                } catch (Throwable throwable) {
                    throw Util.wrapException((Throwable)Util.copyObject(throwable, this._orb()));
                } finally {
                    this._servant_postinvoke(servant);
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }

    }

    /**
     * Returns the managed entity type names. The request is empty, as in getHandle, but the result
     * is read as a String array value and the servant is looked up as the package's session
     * interface.
     */
    public String[] getManagedEntityTypes() throws RemoteException
    {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    org.omg.CORBA_2_3.portable.InputStream in = null;
                    try {
                        final org.omg.CORBA.portable.OutputStream out = this._request("_get_managedEntityTypes", true);
                        in = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(out);
                        return (String[])in.read_value(array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                    } catch (ApplicationException e) {
                        in = (org.omg.CORBA_2_3.portable.InputStream)e.getInputStream();
                        final String id = in.read_string();
                        throw new UnexpectedException(id);
                    } catch (RemarshalException e2) {
                        continue;
                    } catch (SystemException systemException) {
                        throw Util.mapSystemException(systemException);
                    } finally {
                        this._releaseReply(in);
                    }
                }

                // The servant type here is the package's session interface, not EJBObject as in
                // the EJB accessors around it.
                final ServantObject servant = this._servant_preinvoke("_get_managedEntityTypes", class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession != null ? class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession : (class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession = class$("com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSession")));
                if (servant == null) {
                    continue;
                }

                try {
                    return (String[])Util.copyObject(((com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSession)servant.servant).getManagedEntityTypes(), this._orb());
                } catch (Throwable throwable) {
                    throw Util.wrapException((Throwable)Util.copyObject(throwable, this._orb()));
                } finally {
                    this._servant_postinvoke(servant);
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }

    }

    /**
     * Returns the named query type names. The servant is looked up as
     * javax.oss.JVTSessionRemoteBusiness, the type this stub also uses for
     * getUpdateProcedureTypes, query, makeUpdateProcedureValue and update.
     */
    public String[] getNamedQueryTypes() throws RemoteException
    {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    org.omg.CORBA_2_3.portable.InputStream in = null;
                    try {
                        final org.omg.CORBA.portable.OutputStream out = this._request("_get_namedQueryTypes", true);
                        in = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(out);
                        return (String[])in.read_value(array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                    } catch (ApplicationException e) {
                        in = (org.omg.CORBA_2_3.portable.InputStream)e.getInputStream();
                        final String id = in.read_string();
                        throw new UnexpectedException(id);
                    } catch (RemarshalException e2) {
                        continue;
                    } catch (SystemException systemException) {
                        throw Util.mapSystemException(systemException);
                    } finally {
                        this._releaseReply(in);
                    }
                }

                final ServantObject servant = this._servant_preinvoke("_get_namedQueryTypes", class$javax$oss$JVTSessionRemoteBusiness != null ? class$javax$oss$JVTSessionRemoteBusiness : (class$javax$oss$JVTSessionRemoteBusiness = class$("javax.oss.JVTSessionRemoteBusiness")));
                if (servant == null) {
                    continue;
                }

                try {
                    return (String[])Util.copyObject(((javax.oss.JVTSessionRemoteBusiness)servant.servant).getNamedQueryTypes(), this._orb());
                } catch (Throwable throwable) {
                    throw Util.wrapException((Throwable)Util.copyObject(throwable, this._orb()));
                } finally {
                    this._servant_postinvoke(servant);
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }

    }

    /**
     * Returns the bean's primary key. Its declared type is Object, which the Java-to-IDL mapping
     * carries as a CORBA any, and Util.readAny turns the any back into a Java object. That is why
     * the base portable stream suffices here.
     */
    public Object getPrimaryKey() throws RemoteException
    {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    org.omg.CORBA.portable.InputStream in = null;
                    try {
                        final org.omg.CORBA.portable.OutputStream out = this._request("_get_primaryKey", true);
                        in = this._invoke(out);
                        return Util.readAny(in);
                    } catch (ApplicationException e) {
                        in = e.getInputStream();
                        final String id = in.read_string();
                        throw new UnexpectedException(id);
                    } catch (RemarshalException e2) {
                        continue;
                    } catch (SystemException systemException) {
                        throw Util.mapSystemException(systemException);
                    } finally {
                        this._releaseReply(in);
                    }
                }

                // The primary key belongs to javax.ejb.EJBObject, so the servant is looked up and
                // cast as that type.
                final ServantObject servant = this._servant_preinvoke("_get_primaryKey", class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
                if (servant == null) {
                    continue;
                }

                try {
                    // The key object is copied, so the caller does not share the servant's
                    // instance.
                    return Util.copyObject(((javax.ejb.EJBObject)servant.servant).getPrimaryKey(), this._orb());
                } catch (Throwable throwable) {
                    throw Util.wrapException((Throwable)Util.copyObject(throwable, this._orb()));
                } finally {
                    this._servant_postinvoke(servant);
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }

    }

	/**
	 * Returns the probable cause mapping. It has no outer catch through rethrow$. A system error
	 * raised while reading an exception reply is caught by the nested try, because the sibling
	 * SystemException catch below does not cover exceptions thrown from another catch block.
	 */
	public java.util.Map getProbableCauseTypes() throws java.rmi.RemoteException {
		while (true) {
			if(!javax.rmi.CORBA.Util.isLocal(this)) {
				org.omg.CORBA_2_3.portable.InputStream in = null;
				try {
					org.omg.CORBA.portable.OutputStream out = _request("_get_probableCauseTypes", true);
					in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
					// The same lazy cache test as elsewhere, written with the null case first;
					// either way the field is filled once and then reused.
					java.util.Map __result = (java.util.Map) in.read_value((class$java$util$Map == null ? (class$java$util$Map = class$("java.util.Map")) : class$java$util$Map));
					return __result;
				} catch (org.omg.CORBA.portable.ApplicationException ex) {
					try {
						in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
						// The repository id becomes the UnexpectedException message, since no user
						// exception is declared.
						throw new java.rmi.UnexpectedException(in.read_string());
					} catch (org.omg.CORBA.SystemException se) {
						throw javax.rmi.CORBA.Util.mapSystemException(se);
					}
				} catch (org.omg.CORBA.portable.RemarshalException re) {
					continue;
				} catch (org.omg.CORBA.SystemException ex) {
					throw javax.rmi.CORBA.Util.mapSystemException(ex);
				} finally {
					_releaseReply(in);
				}
			} else {
				// The servant is requested as the extension interface, the type it is cast to
				// below for getProbableCauseTypes.
				org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("_get_probableCauseTypes", (class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSessionExtension == null ? (class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSessionExtension = class$("com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSessionExtension")) : class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSessionExtension));
				if(so == null)
					continue;
				try {
					// map is assigned only if both the servant call and the copy succeed. A
					// failure in either is copied, wrapped and thrown, so the return below never
					// sees an unassigned variable.
					java.util.Map map;
					try
					{
						java.util.Map probableCauseTypes = ((com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSessionExtension) so.servant).getProbableCauseTypes();
						map = (java.util.Map) javax.rmi.CORBA.Util.copyObject(probableCauseTypes, _orb());
					}
					catch(Throwable throwable)
					{
						throw javax.rmi.CORBA.Util.wrapException((Throwable)javax.rmi.CORBA.Util.copyObject(throwable, _orb()));
					}
					return map;
				} finally {
					_servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * Returns the query type names through the _get_queryTypes attribute read. It is built like
	 * getProbableCauseTypes, with a nested try for system errors while reading an exception reply,
	 * and with the package's session interface as the servant type.
	 */
	public java.lang.String[] getQueryTypes() throws java.rmi.RemoteException {
		while (true) {
			if(!javax.rmi.CORBA.Util.isLocal(this)) {
				org.omg.CORBA_2_3.portable.InputStream in = null;
				try {
					org.omg.CORBA.portable.OutputStream out = _request("_get_queryTypes", true);
					in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
					java.lang.String __result[] = (java.lang.String[]) in.read_value((array$Ljava$lang$String == null ? (array$Ljava$lang$String = class$("[Ljava.lang.String;")) : array$Ljava$lang$String));
					return __result;
				} catch (org.omg.CORBA.portable.ApplicationException ex) {
					try {
						in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
						throw new java.rmi.UnexpectedException(in.read_string());
					} catch (org.omg.CORBA.SystemException se) {
						throw javax.rmi.CORBA.Util.mapSystemException(se);
					}
				} catch (org.omg.CORBA.portable.RemarshalException re) {
					continue;
				} catch (org.omg.CORBA.SystemException ex) {
					throw javax.rmi.CORBA.Util.mapSystemException(ex);
				} finally {
					_releaseReply(in);
				}
			} else {
				org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("_get_queryTypes", (class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession == null ? (class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession = class$("com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSession")) : class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession));
				if(so == null)
					continue;
				try {
					java.lang.String[] _arr;
					try
					{
						// The servant's array is held in a local and copied before the inner try
						// ends, so a failure of either step goes to the same wrap-and-throw
						// handler.
						java.lang.String[] queryTypes = ((com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSession) so.servant).getQueryTypes();
						_arr = (java.lang.String[]) javax.rmi.CORBA.Util.copyObject(queryTypes, _orb());
					}
					catch(Throwable throwable)
					{
						throw javax.rmi.CORBA.Util.wrapException((Throwable)javax.rmi.CORBA.Util.copyObject(throwable, _orb()));
					}
					return ((java.lang.String []) (_arr));
				} finally {
					_servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * Fetches the server's date and time as a Timestamp. The six int arguments are written as IDL
	 * longs in parameter order: a call with 10, 20, 30, 40, 50, 60 puts six 32-bit integers on the
	 * wire in that order, and the server must read them in the same order. On the local path the
	 * ints need no copying; only the result is copied.
	 */
	public java.sql.Timestamp getServerDateTime(int capacity, int qualifier, int extentLimit, int conditionLimit, int connectionLimit, int logLimit) throws java.rmi.RemoteException {
		while (true) {
			if(!javax.rmi.CORBA.Util.isLocal(this)) {
				org.omg.CORBA.portable.OutputStream out = null;
				org.omg.CORBA_2_3.portable.InputStream in = null;
				try {
					// The operation name has no attribute prefix because the method takes
					// parameters; only no-argument getters are sent as _get_ attribute reads.
					out = _request("getServerDateTime", true);
					out.write_long(capacity);
					out.write_long(qualifier);
					out.write_long(extentLimit);
					out.write_long(conditionLimit);
					out.write_long(connectionLimit);
					out.write_long(logLimit);
					in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
					// The Timestamp is read as a value of class java.sql.Timestamp, the type the
					// server wrote.
					java.sql.Timestamp __result = (java.sql.Timestamp) in.read_value((class$java$sql$Timestamp == null ? (class$java$sql$Timestamp = class$("java.sql.Timestamp")) : class$java$sql$Timestamp));
					return __result;
				} catch (org.omg.CORBA.portable.ApplicationException ex) {
					try {
						in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
						throw new java.rmi.UnexpectedException(in.read_string());
					} catch (org.omg.CORBA.SystemException se) {
						throw javax.rmi.CORBA.Util.mapSystemException(se);
					}
				} catch (org.omg.CORBA.portable.RemarshalException re) {
					continue;
				} catch (org.omg.CORBA.SystemException ex) {
					throw javax.rmi.CORBA.Util.mapSystemException(ex);
				} finally {
					_releaseReply(in);
				}
			} else {
				org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("getServerDateTime", (class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession == null ? (class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession = class$("com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSession")) : class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession));
				if(so == null)
					continue;
				try {
					java.sql.Timestamp timestamp;
					try
					{
						// The servant receives the six ints as they are; primitives are passed by
						// value in Java, so the caller's values cannot be changed.
						java.sql.Timestamp serverDateTime = ((com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSession) so.servant).getServerDateTime(capacity, qualifier, extentLimit, conditionLimit, connectionLimit, logLimit);
						timestamp = (java.sql.Timestamp) javax.rmi.CORBA.Util.copyObject(serverDateTime, _orb());
					}
					catch(Throwable throwable)
					{
						throw javax.rmi.CORBA.Util.wrapException((Throwable)javax.rmi.CORBA.Util.copyObject(throwable, _orb()));
					}
					return timestamp;
				} finally {
					_servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * Returns the names of the supported optional operations through the
	 * _get_supportedOptionalOperations attribute read. The structure matches getQueryTypes: nested
	 * handling of system errors in the exception-reply path, and the package's session interface
	 * as the servant type.
	 */
	public java.lang.String[] getSupportedOptionalOperations() throws java.rmi.RemoteException {
		while (true) {
			if(!javax.rmi.CORBA.Util.isLocal(this)) {
				org.omg.CORBA_2_3.portable.InputStream in = null;
				try {
					org.omg.CORBA.portable.OutputStream out = _request("_get_supportedOptionalOperations", true);
					in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
					java.lang.String __result[] = (java.lang.String[]) in.read_value((array$Ljava$lang$String == null ? (array$Ljava$lang$String = class$("[Ljava.lang.String;")) : array$Ljava$lang$String));
					return __result;
				} catch (org.omg.CORBA.portable.ApplicationException ex) {
					try {
						in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
						throw new java.rmi.UnexpectedException(in.read_string());
					} catch (org.omg.CORBA.SystemException se) {
						throw javax.rmi.CORBA.Util.mapSystemException(se);
					}
				} catch (org.omg.CORBA.portable.RemarshalException re) {
					continue;
				} catch (org.omg.CORBA.SystemException ex) {
					throw javax.rmi.CORBA.Util.mapSystemException(ex);
				} finally {
					_releaseReply(in);
				}
			} else {
				org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("_get_supportedOptionalOperations", (class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession == null ? (class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession = class$("com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSession")) : class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession));
				if(so == null)
					continue;
				try {
					java.lang.String[] _arr;
					try
					{
						// The servant's array is copied before it is returned, so the caller
						// cannot change the servant's list.
						java.lang.String[] supportedOptionalOperations = ((com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSession) so.servant).getSupportedOptionalOperations();
						_arr = (java.lang.String[]) javax.rmi.CORBA.Util.copyObject(supportedOptionalOperations, _orb());
					}
					catch(Throwable throwable)
					{
						throw javax.rmi.CORBA.Util.wrapException((Throwable)javax.rmi.CORBA.Util.copyObject(throwable, _orb()));
					}
					return ((java.lang.String []) (_arr));
				} finally {
					_servant_postinvoke(so);
				}
			}
		}
	}

            
    // public String[] getUpdateProcedureTypes()
    public String[] getUpdateProcedureTypes() throws java.rmi.RemoteException {
		// Returns the update procedure type names through the _get_updateProcedureTypes attribute
		// read. The local servant is looked up as JVTSessionRemoteBusiness. Since only
		// RemoteException is declared, every application exception id becomes UnexpectedException.
		while (true) {
			if (!javax.rmi.CORBA.Util.isLocal(this)) {
				InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request(
							"_get_updateProcedureTypes", true);
					_in = (InputStream) _invoke(_out);
					// read and return result from stream
					return (String[]) _in
							.read_value((array$Ljava$lang$String != null) ? array$Ljava$lang$String
									: (array$Ljava$lang$String = class$("[Ljava.lang.String;"))); 
				} catch (org.omg.CORBA.portable.ApplicationException _ex) {
					_in = (InputStream) _ex.getInputStream();
					// The name read here is the repository id of the thrown exception and becomes
					// the message of UnexpectedException.
					String _exName = _in.read_string();
					throw new java.rmi.UnexpectedException(_exName);
				} catch (org.omg.CORBA.portable.RemarshalException _rm) {
					continue;  // try to reestablish connection
				} catch (org.omg.CORBA.SystemException _ex) {
					throw javax.rmi.CORBA.Util
							.mapSystemException(_ex);
				} finally {
					_releaseReply(_in);
				}
			} else {
				// local servant gets invoked directly 
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke(
						"_get_updateProcedureTypes", (class$javax$oss$JVTSessionRemoteBusiness != null) ? class$javax$oss$JVTSessionRemoteBusiness
										: (class$javax$oss$JVTSessionRemoteBusiness = class$("javax.oss.JVTSessionRemoteBusiness")));
				// When _so is null the if body is skipped and the while loop comes round again,
				// with the same effect as the explicit continue in other methods.
				if (_so != null) {
					final JVTSessionRemoteBusiness _self = (JVTSessionRemoteBusiness) _so.servant;
					try {
						return (String[]) javax.rmi.CORBA.Util.
								copyObject(_self.getUpdateProcedureTypes(), _orb());
					} catch (Throwable _ex) {
						Throwable _exCopy = (Throwable) javax.rmi.CORBA.Util.copyObject(_ex, 
								_orb());
						throw javax.rmi.CORBA.Util.wrapException(_exCopy);
					} finally {
						_servant_postinvoke(_so);
					}
				}
			}
		}
	}

    // public String[] getVersion()
    public String[] getVersion() throws java.rmi.RemoteException {
		// Returns the version strings through the _get_version attribute read. It is built like
		// getUpdateProcedureTypes, except that the servant is looked up as the package's session
		// interface.
		while (true) {
			if (!javax.rmi.CORBA.Util.isLocal(this)) {
				InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request(
							"_get_version", true
					);
					_in = (InputStream) _invoke(_out);
					// read and return result from stream
					return (String[])_in.read_value( (array$Ljava$lang$String != null) ? array$Ljava$lang$String
									: (array$Ljava$lang$String = class$("[Ljava.lang.String;")) );
				} catch (org.omg.CORBA.portable.ApplicationException _ex) {
					_in = (InputStream) _ex.getInputStream();
					String _exName = _in.read_string();
					throw new java.rmi.UnexpectedException(_exName);
				} catch (org.omg.CORBA.portable.RemarshalException _rm) {
					continue;
				} catch (org.omg.CORBA.SystemException _ex) {
					throw javax.rmi.CORBA.Util
							.mapSystemException(_ex);
				} finally {
					_releaseReply(_in);
				}
			} else {
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke(
						"_get_version", (class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession != null) ? class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession
										: (class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession = class$("com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSession")) );
				// A null servant skips this block and the loop retries from the isLocal test.
				if (_so != null) {
					final JVTNokiaAlarmMonitorSession _self = (JVTNokiaAlarmMonitorSession) _so.servant;
					try {
						return (String[]) javax.rmi.CORBA.Util.copyObject(
								_self.getVersion(),	_orb());
					} catch (Throwable _ex) {
						Throwable _exCopy = (Throwable) javax.rmi.CORBA.Util
								.copyObject(_ex, _orb());
						throw javax.rmi.CORBA.Util.wrapException(_exCopy);
					} finally {
						_servant_postinvoke(_so);
					}
				}
			}
		}
	}

    // public boolean isIdentical( javax.ejb.EJBObject ejbObject)
    public boolean isIdentical(
    		javax.ejb.EJBObject ejbObject)
            throws java.rmi.RemoteException {
		// Asks whether another EJB reference denotes the same bean. Remotely the argument goes as
		// an object reference through Util.writeRemoteObject, not as a value, and the answer is
		// read with read_boolean. Locally the argument goes through Util.copyObject before the
		// servant compares it.
		while (true) {
			if (!javax.rmi.CORBA.Util.isLocal(this)) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request("isIdentical", true);
					// writeRemoteObject writes the argument as a CORBA object reference, so the
					// server receives a reference to the same bean rather than a serialized copy
					// of the stub.
					javax.rmi.CORBA.Util.writeRemoteObject(_out, ejbObject);
					_in = _invoke(_out);
					// A boolean result is a primitive, so neither path copies it.
					return _in.read_boolean();
				} catch (org.omg.CORBA.portable.ApplicationException _ex) {
					_in = _ex.getInputStream();
					String _exName = _in.read_string();
					throw new java.rmi.UnexpectedException(_exName);
				} catch (org.omg.CORBA.portable.RemarshalException _rm) {
					continue;
				} catch (org.omg.CORBA.SystemException _ex) {
					throw javax.rmi.CORBA.Util
							.mapSystemException(_ex);
				} finally {
					_releaseReply(_in);
				}
			} else {
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("isIdentical", 
									(class$javax$ejb$EJBObject != null) ? class$javax$ejb$EJBObject
										: (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
				if (_so != null) {
					final EJBObject _self = (EJBObject) _so.servant;
					try {
						// The argument is copied or connected through the ORB before the servant
						// compares it, so the servant sees it as it would after a remote call.
						javax.ejb.EJBObject copyOfEjbObject = 
								(javax.ejb.EJBObject) javax.rmi.CORBA.Util
										.copyObject(ejbObject, _orb()); 
						return _self.isIdentical(copyOfEjbObject);
					} catch (Throwable _ex) {
						Throwable _exCopy = (Throwable) javax.rmi.CORBA.Util
								.copyObject(_ex, _orb());
						throw javax.rmi.CORBA.Util.wrapException(_exCopy);
					} finally {
						_servant_postinvoke(_so);
					}
				}
			}
		}
	}

    // public javax.oss.fault.AlarmCountRequestMask makeAlarmCountRequestMask ()
    public javax.oss.fault.AlarmCountRequestMask makeAlarmCountRequestMask()
            throws java.rmi.RemoteException {
		// Asks the server for a new AlarmCountRequestMask, the type getAlarmCount takes. No
		// argument is sent; the mask comes back as a value, and the local path copies it before
		// returning.
		while (true) {
			if (!javax.rmi.CORBA.Util.isLocal(this)) {
				InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request(
							"makeAlarmCountRequestMask", true);
					_in = (InputStream) _invoke(_out);
					// read and return result from stream
					return (AlarmCountRequestMask) _in.read_value(
									(class$javax$oss$fault$AlarmCountRequestMask != null) ? class$javax$oss$fault$AlarmCountRequestMask
											: (class$javax$oss$fault$AlarmCountRequestMask = class$("javax.oss.fault.AlarmCountRequestMask")));
				} catch (org.omg.CORBA.portable.ApplicationException _ex) {
					_in = (InputStream) _ex.getInputStream();
					String _exName = _in.read_string();
					throw new java.rmi.UnexpectedException(_exName);
				} catch (org.omg.CORBA.portable.RemarshalException _rm) {
					continue;
				} catch (org.omg.CORBA.SystemException _ex) {
					throw javax.rmi.CORBA.Util.mapSystemException(_ex);
				} finally {
					_releaseReply(_in);
				}
			} else {
				// The servant is looked up as the standard session interface, which is also the
				// type getAlarmCount uses locally.
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke(
						"makeAlarmCountRequestMask",
						(class$javax$oss$fault$JVTAlarmMonitorSession != null) ? class$javax$oss$fault$JVTAlarmMonitorSession
										: (class$javax$oss$fault$JVTAlarmMonitorSession = class$("javax.oss.fault.JVTAlarmMonitorSession")));
				if (_so != null) {
					final JVTAlarmMonitorSession _self = (JVTAlarmMonitorSession) _so.servant;
					try {
						return (AlarmCountRequestMask) javax.rmi.CORBA.Util
								.copyObject(_self.makeAlarmCountRequestMask(), _orb());
					} catch (Throwable _ex) {
						Throwable _exCopy = (Throwable) javax.rmi.CORBA.Util
								.copyObject(_ex, _orb());
						throw javax.rmi.CORBA.Util.wrapException(_exCopy);
					} finally {
						_servant_postinvoke(_so);
					}
				}
			}
		}
	}

  /**
   * Builds an AlarmSpecificInfo from its String argument on the server side. The ObjectImpl casts
   * make the inherited stub calls explicit. Because javax.rmi.CORBA.Stub already extends
   * ObjectImpl, they reach the same methods an unqualified call would.
   */
  @Override
  public AlarmSpecificInfo makeAlarmSpecificInfo(String arg0)
                                            throws RemoteException
  {
    try {
      while (true) {
        if (!javax.rmi.CORBA.Util.isLocal(this)) {
          InputStream in = null;
          try {
            try {
              // The request is created under the plain operation name, since the method takes an
              // argument.
              OutputStream out = (OutputStream)((ObjectImpl) this)._request("makeAlarmSpecificInfo", true);
              out.write_value(arg0, (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))));
              in = (InputStream)((ObjectImpl) this)._invoke(out);
              // The info object is read as a value of its declared class and returned through a
              // local.
              AlarmSpecificInfo ret = ((AlarmSpecificInfo)in.read_value((class$javax$oss$shared$alarm$AlarmSpecificInfo != null ? class$javax$oss$shared$alarm$AlarmSpecificInfo : (class$javax$oss$shared$alarm$AlarmSpecificInfo = class$("javax.oss.shared.alarm.AlarmSpecificInfo")))));
              return ret;
            } catch (ApplicationException _ex) {
              in = (InputStream)_ex.getInputStream();
              String _id = in.read_string();
              // No user exception is declared, so every reply id ends here.
              throw new UnexpectedException(_id);
            }
          } catch (RemarshalException _rx) {
            // the request has to be sent again
            continue;
          } catch (SystemException _sx) {
            throw javax.rmi.CORBA.Util.mapSystemException(_sx);
          } finally {
            ((ObjectImpl) this)._releaseReply(in);
          }
        }

        // Only reached when isLocal is true, because the remote branch above returns or throws in
        // every case except a remarshal, whose continue skips this code.
        ServantObject _so = ((ObjectImpl) this)._servant_preinvoke("makeAlarmSpecificInfo", (class$javax$oss$fault$JVTAlarmMonitorSession != null ? class$javax$oss$fault$JVTAlarmMonitorSession : (class$javax$oss$fault$JVTAlarmMonitorSession = class$("javax.oss.fault.JVTAlarmMonitorSession"))));
        if (_so == null) {
          // no local servant available, start over
          continue;
        }

        try {
          AlarmSpecificInfo _result;
          // The servant gets the caller's arg0 without a copy; a String cannot be changed, so only
          // the result is copied before returning.
          _result = ((JVTAlarmMonitorSession)_so.servant).makeAlarmSpecificInfo(arg0);
          return (AlarmSpecificInfo)javax.rmi.CORBA.Util.copyObject(_result, ((ObjectImpl) this)._orb());
        } catch (Throwable _ex) {
          Throwable _exception = (Throwable)javax.rmi.CORBA.Util.copyObject(_ex, ((ObjectImpl) this)._orb());
          throw javax.rmi.CORBA.Util.wrapException(_exception);
        } finally {
          ((ObjectImpl) this)._servant_postinvoke(_so);
        }
      } // while
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  } // makeAlarmSpecificInfo

 // makeAlarmSpecificInfo

  @Override
  public AlarmValue makeAlarmValue(String arg0)
                            throws OssIllegalArgumentException,
                                   RemoteException
  {
    // Builds an AlarmValue from its String argument. Unlike makeAlarmSpecificInfo it declares
    // OssIllegalArgumentException, so both paths map that one exception back to its own type.
    try {
      while (true) {
        if (!javax.rmi.CORBA.Util.isLocal(this)) {
          InputStream in = null;
          try {
            try {
              OutputStream out = (OutputStream)((ObjectImpl) this)._request("makeAlarmValue", true);
              out.write_value(arg0, (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))));
              in = (InputStream)((ObjectImpl) this)._invoke(out);
              AlarmValue ret = ((AlarmValue)in.read_value((class$javax$oss$fault$AlarmValue != null ? class$javax$oss$fault$AlarmValue : (class$javax$oss$fault$AlarmValue = class$("javax.oss.fault.AlarmValue")))));
              return ret;
            } catch (ApplicationException _ex) {
              in = (InputStream)_ex.getInputStream();
              String _id = in.read_string();
// On a matching id the exception's value is read from the same reply and thrown; any other id
// falls to the next statement.
if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                throw (OssIllegalArgumentException)in.read_value((class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException"))));
              throw new UnexpectedException(_id);
            }
          } catch (RemarshalException _rx) {
            // the request has to be sent again
            continue;
          } catch (SystemException _sx) {
            throw javax.rmi.CORBA.Util.mapSystemException(_sx);
          } finally {
            ((ObjectImpl) this)._releaseReply(in);
          }
        }

        ServantObject _so = ((ObjectImpl) this)._servant_preinvoke("makeAlarmValue", (class$javax$oss$fault$JVTAlarmMonitorSession != null ? class$javax$oss$fault$JVTAlarmMonitorSession : (class$javax$oss$fault$JVTAlarmMonitorSession = class$("javax.oss.fault.JVTAlarmMonitorSession"))));
        if (_so == null) {
          // no local servant available, start over
          continue;
        }

        try {
          AlarmValue _result;
          // arg0 is passed without a copy; only the result and any exception are copied.
          _result = ((JVTAlarmMonitorSession)_so.servant).makeAlarmValue(arg0);
          return (AlarmValue)javax.rmi.CORBA.Util.copyObject(_result, ((ObjectImpl) this)._orb());
        } catch (Throwable _ex) {
          Throwable _exception = (Throwable)javax.rmi.CORBA.Util.copyObject(_ex, ((ObjectImpl) this)._orb());
          // Only OssIllegalArgumentException keeps its type; every other copied exception is
          // wrapped.
          if (_exception instanceof OssIllegalArgumentException) {
             throw (OssIllegalArgumentException)_exception;
          } else {
             throw javax.rmi.CORBA.Util.wrapException(_exception);
          }
        } finally {
          ((ObjectImpl) this)._servant_postinvoke(_so);
        }
      } // while
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  } // makeAlarmValue

 // makeAlarmValue

  @Override
  public Comment makeComment(String arg0)
                      throws RemoteException
  {
    // Builds a Comment from its String argument. No user exception is declared, so every
    // application exception reply becomes UnexpectedException carrying its repository id.
    try {
      while (true) {
        if (!javax.rmi.CORBA.Util.isLocal(this)) {
          InputStream in = null;
          try {
            try {
              OutputStream out = (OutputStream)((ObjectImpl) this)._request("makeComment", true);
              out.write_value(arg0, (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))));
              in = (InputStream)((ObjectImpl) this)._invoke(out);
              Comment ret = ((Comment)in.read_value((class$javax$oss$fault$Comment != null ? class$javax$oss$fault$Comment : (class$javax$oss$fault$Comment = class$("javax.oss.fault.Comment")))));
              return ret;
            } catch (ApplicationException _ex) {
              in = (InputStream)_ex.getInputStream();
              String _id = in.read_string();
              throw new UnexpectedException(_id);
            }
          } catch (RemarshalException _rx) {
            // the request has to be sent again
            continue;
          } catch (SystemException _sx) {
            throw javax.rmi.CORBA.Util.mapSystemException(_sx);
          } finally {
            ((ObjectImpl) this)._releaseReply(in);
          }
        }

        ServantObject _so = ((ObjectImpl) this)._servant_preinvoke("makeComment", (class$javax$oss$fault$JVTAlarmMonitorSession != null ? class$javax$oss$fault$JVTAlarmMonitorSession : (class$javax$oss$fault$JVTAlarmMonitorSession = class$("javax.oss.fault.JVTAlarmMonitorSession"))));
        if (_so == null) {
          // no local servant available, start over
          continue;
        }

        try {
          Comment _result;
          // The servant gets arg0 directly, and the Comment it returns is copied before being
          // handed back.
          _result = ((JVTAlarmMonitorSession)_so.servant).makeComment(arg0);
          return (Comment)javax.rmi.CORBA.Util.copyObject(_result, ((ObjectImpl) this)._orb());
        } catch (Throwable _ex) {
          Throwable _exception = (Throwable)javax.rmi.CORBA.Util.copyObject(_ex, ((ObjectImpl) this)._orb());
          throw javax.rmi.CORBA.Util.wrapException(_exception);
        } finally {
          ((ObjectImpl) this)._servant_postinvoke(_so);
        }
      } // while
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  } // makeComment

 // makeComment

  @Override
  public ManagedEntityValue makeManagedEntityValue(String arg0)
                                            throws OssIllegalArgumentException,
                                                   RemoteException
  {
    // Builds a ManagedEntityValue from its String argument. It follows makeAlarmValue exactly,
    // except that the servant is looked up and cast as the package's session interface instead of
    // the standard one.
    try {
      while (true) {
        if (!javax.rmi.CORBA.Util.isLocal(this)) {
          InputStream in = null;
          try {
            try {
              OutputStream out = (OutputStream)((ObjectImpl) this)._request("makeManagedEntityValue", true);
              out.write_value(arg0, (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))));
              in = (InputStream)((ObjectImpl) this)._invoke(out);
              ManagedEntityValue ret = ((ManagedEntityValue)in.read_value((class$javax$oss$ManagedEntityValue != null ? class$javax$oss$ManagedEntityValue : (class$javax$oss$ManagedEntityValue = class$("javax.oss.ManagedEntityValue")))));
              return ret;
            } catch (ApplicationException _ex) {
              in = (InputStream)_ex.getInputStream();
              String _id = in.read_string();
// A matching id rebuilds the declared exception from the reply; anything else becomes
// UnexpectedException.
if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                throw (OssIllegalArgumentException)in.read_value((class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException"))));
              throw new UnexpectedException(_id);
            }
          } catch (RemarshalException _rx) {
            // the request has to be sent again
            continue;
          } catch (SystemException _sx) {
            throw javax.rmi.CORBA.Util.mapSystemException(_sx);
          } finally {
            ((ObjectImpl) this)._releaseReply(in);
          }
        }

        // The servant type differs from makeAlarmValue: here it is the package's session
        // interface.
        ServantObject _so = ((ObjectImpl) this)._servant_preinvoke("makeManagedEntityValue", (class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession != null ? class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession : (class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession = class$("com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSession"))));
        if (_so == null) {
          // no local servant available, start over
          continue;
        }

        try {
          ManagedEntityValue _result;
          _result = ((JVTNokiaAlarmMonitorSession)_so.servant).makeManagedEntityValue(arg0);
          return (ManagedEntityValue)javax.rmi.CORBA.Util.copyObject(_result, ((ObjectImpl) this)._orb());
        } catch (Throwable _ex) {
          Throwable _exception = (Throwable)javax.rmi.CORBA.Util.copyObject(_ex, ((ObjectImpl) this)._orb());
          if (_exception instanceof OssIllegalArgumentException) {
             throw (OssIllegalArgumentException)_exception;
          } else {
             throw javax.rmi.CORBA.Util.wrapException(_exception);
          }
        } finally {
          ((ObjectImpl) this)._servant_postinvoke(_so);
        }
      } // while
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  } // makeManagedEntityValue

    /**
     * Builds a NamedQueryValue, the argument type of countAlarmUpdates, query and the query
     * methods below. The RemarshalException catch sits inside the try that owns the finally block,
     * so its continue still releases the reply before the loop retries.
     */
    @Override
    public NamedQueryValue makeNamedQueryValue(String s) throws OssIllegalArgumentException, RemoteException {
        try {
            while (true) {
                if (!javax.rmi.CORBA.Util.isLocal(this)) {
                    InputStream in = null;
                    try {
                        try {
                            OutputStream out = (OutputStream) this._request("makeNamedQueryValue", true);
                            // The String argument is written as a value with the String class,
                            // matching how the server reads it.
                            out.write_value(s,
                                    class$java$lang$String != null ? class$java$lang$String
                                            : (class$java$lang$String = class$("java.lang.String")));
                            in = (InputStream) this._invoke(out);
                            return (NamedQueryValue) in.read_value(class$javax$oss$NamedQueryValue != null
                                    ? class$javax$oss$NamedQueryValue
                                    : (class$javax$oss$NamedQueryValue = class$("javax.oss.NamedQueryValue")));
                        } catch (ApplicationException applicationException) {
                            in = (InputStream) applicationException.getInputStream();
                            String id = in.read_string();
                            // OssIllegalArgumentException is the only id rebuilt as its own type;
                            // every other id becomes UnexpectedException.
                            if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                                throw (OssIllegalArgumentException) in.read_value(
                                        class$javax$oss$OssIllegalArgumentException != null
                                                ? class$javax$oss$OssIllegalArgumentException
                                                : (class$javax$oss$OssIllegalArgumentException = class$(
                                                        "javax.oss.OssIllegalArgumentException")));
                            }
                            throw new UnexpectedException(id);
                        } catch (RemarshalException remarshalException) {
                            // the request has to be sent again
                            continue;
                        }
                    } catch (SystemException systemException) {
                        throw javax.rmi.CORBA.Util.mapSystemException(systemException);
                    } finally {
                        this._releaseReply(in);
                    }
                }
                ServantObject servantObject = this._servant_preinvoke("makeNamedQueryValue",
                        class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession != null
                                ? class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession
                                : (class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession = class$(
                                        "com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSession")));
                // A null servant skips the if, and the while loop returns to the isLocal test.
                if (servantObject != null) {
                    try {
                        return (NamedQueryValue) javax.rmi.CORBA.Util.copyObject(
                                ((JVTNokiaAlarmMonitorSession) servantObject.servant).makeNamedQueryValue(s),
                                this._orb());
                    } catch (Throwable thrown) {
                        Throwable copied = (Throwable) javax.rmi.CORBA.Util.copyObject(thrown, this._orb());
                        if (copied instanceof OssIllegalArgumentException) {
                            throw (OssIllegalArgumentException) copied;
                        }
                        throw javax.rmi.CORBA.Util.wrapException(copied);
                    } finally {
                        this._servant_postinvoke(servantObject);
                    }
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Builds a TrackingRecord, the record type passed to the acknowledge, clear and unclear
     * operations that take keys. Only RemoteException is declared, so application exception
     * replies become UnexpectedException.
     */
    @Override
    public TrackingRecord makeTrackingRecord(String s) throws RemoteException {
        try {
            while (true) {
                if (!javax.rmi.CORBA.Util.isLocal(this)) {
                    InputStream in = null;
                    try {
                        try {
                            OutputStream out = (OutputStream) this._request("makeTrackingRecord", true);
                            out.write_value(s,
                                    class$java$lang$String != null ? class$java$lang$String
                                            : (class$java$lang$String = class$("java.lang.String")));
                            in = (InputStream) this._invoke(out);
                            return (TrackingRecord) in.read_value(class$javax$oss$fault$TrackingRecord != null
                                    ? class$javax$oss$fault$TrackingRecord
                                    : (class$javax$oss$fault$TrackingRecord = class$("javax.oss.fault.TrackingRecord")));
                        } catch (ApplicationException applicationException) {
                            in = (InputStream) applicationException.getInputStream();
                            String id = in.read_string();
                            throw new UnexpectedException(id);
                        } catch (RemarshalException remarshalException) {
                            // the request has to be sent again
                            continue;
                        }
                    } catch (SystemException systemException) {
                        throw javax.rmi.CORBA.Util.mapSystemException(systemException);
                    } finally {
                        this._releaseReply(in);
                    }
                }
                // The servant is looked up as the standard session interface, the type
                // makeTrackingRecord is called through below.
                ServantObject servantObject = this._servant_preinvoke("makeTrackingRecord",
                        class$javax$oss$fault$JVTAlarmMonitorSession != null
                                ? class$javax$oss$fault$JVTAlarmMonitorSession
                                : (class$javax$oss$fault$JVTAlarmMonitorSession = class$(
                                        "javax.oss.fault.JVTAlarmMonitorSession")));
                if (servantObject != null) {
                    try {
                        return (TrackingRecord) javax.rmi.CORBA.Util.copyObject(
                                ((JVTAlarmMonitorSession) servantObject.servant).makeTrackingRecord(s), this._orb());
                    } catch (Throwable thrown) {
                        throw javax.rmi.CORBA.Util.wrapException(
                                (Throwable) javax.rmi.CORBA.Util.copyObject(thrown, this._orb()));
                    } finally {
                        this._servant_postinvoke(servantObject);
                    }
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Builds an UpdateProcedureValue, the type update takes. It maps OssIllegalArgumentException
     * on both paths and looks up the servant as JVTSessionRemoteBusiness.
     */
    @Override
    public UpdateProcedureValue makeUpdateProcedureValue(String s)
            throws OssIllegalArgumentException, RemoteException {
        try {
            while (true) {
                if (!javax.rmi.CORBA.Util.isLocal(this)) {
                    InputStream in = null;
                    try {
                        try {
                            OutputStream out = (OutputStream) this._request("makeUpdateProcedureValue", true);
                            out.write_value(s,
                                    class$java$lang$String != null ? class$java$lang$String
                                            : (class$java$lang$String = class$("java.lang.String")));
                            in = (InputStream) this._invoke(out);
                            return (UpdateProcedureValue) in.read_value(class$javax$oss$UpdateProcedureValue != null
                                    ? class$javax$oss$UpdateProcedureValue
                                    : (class$javax$oss$UpdateProcedureValue = class$("javax.oss.UpdateProcedureValue")));
                        } catch (ApplicationException applicationException) {
                            in = (InputStream) applicationException.getInputStream();
                            String id = in.read_string();
                            if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                                throw (OssIllegalArgumentException) in.read_value(
                                        class$javax$oss$OssIllegalArgumentException != null
                                                ? class$javax$oss$OssIllegalArgumentException
                                                : (class$javax$oss$OssIllegalArgumentException = class$(
                                                        "javax.oss.OssIllegalArgumentException")));
                            }
                            throw new UnexpectedException(id);
                        } catch (RemarshalException remarshalException) {
                            // the request has to be sent again
                            continue;
                        }
                    } catch (SystemException systemException) {
                        throw javax.rmi.CORBA.Util.mapSystemException(systemException);
                    } finally {
                        this._releaseReply(in);
                    }
                }
                // JVTSessionRemoteBusiness is also the servant type that update uses, so the value
                // and the operation that consumes it go through the same interface.
                ServantObject servantObject = this._servant_preinvoke("makeUpdateProcedureValue",
                        class$javax$oss$JVTSessionRemoteBusiness != null ? class$javax$oss$JVTSessionRemoteBusiness
                                : (class$javax$oss$JVTSessionRemoteBusiness = class$(
                                        "javax.oss.JVTSessionRemoteBusiness")));
                if (servantObject != null) {
                    try {
                        return (UpdateProcedureValue) javax.rmi.CORBA.Util.copyObject(
                                ((JVTSessionRemoteBusiness) servantObject.servant).makeUpdateProcedureValue(s),
                                this._orb());
                    } catch (Throwable thrown) {
                        Throwable copied = (Throwable) javax.rmi.CORBA.Util.copyObject(thrown, this._orb());
                        if (copied instanceof OssIllegalArgumentException) {
                            throw (OssIllegalArgumentException) copied;
                        }
                        throw javax.rmi.CORBA.Util.wrapException(copied);
                    } finally {
                        this._servant_postinvoke(servantObject);
                    }
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Returns a String array under the operation name minMaxPollingIntervalsFMClient. The name has
     * no get prefix, so it is sent as a normal operation rather than a _get_ attribute read.
     */
    @Override
    public String[] minMaxPollingIntervalsFMClient() throws RemoteException {
        try {
            while (true) {
                if (!javax.rmi.CORBA.Util.isLocal(this)) {
                    InputStream in = null;
                    try {
                        try {
                            in = (InputStream) this._invoke(this._request("minMaxPollingIntervalsFMClient", true));
                            return (String[]) in.read_value(array$Ljava$lang$String != null
                                    ? array$Ljava$lang$String
                                    : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                        } catch (ApplicationException applicationException) {
                            in = (InputStream) applicationException.getInputStream();
                            String id = in.read_string();
                            throw new UnexpectedException(id);
                        } catch (RemarshalException remarshalException) {
                            // the request has to be sent again
                            continue;
                        }
                    } catch (SystemException systemException) {
                        throw javax.rmi.CORBA.Util.mapSystemException(systemException);
                    } finally {
                        this._releaseReply(in);
                    }
                }
                ServantObject servantObject = this._servant_preinvoke("minMaxPollingIntervalsFMClient",
                        class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession != null
                                ? class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession
                                : (class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession = class$(
                                        "com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSession")));
                // A null servant leaves the if and the loop tries again.
                if (servantObject != null) {
                    try {
                        return (String[]) javax.rmi.CORBA.Util.copyObject(
                                ((JVTNokiaAlarmMonitorSession) servantObject.servant).minMaxPollingIntervalsFMClient(),
                                this._orb());
                    } catch (Throwable thrown) {
                        throw javax.rmi.CORBA.Util.wrapException(
                                (Throwable) javax.rmi.CORBA.Util.copyObject(thrown, this._orb()));
                    } finally {
                        this._servant_postinvoke(servantObject);
                    }
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

	/**
	 * Returns a String array from the operation minMaxPollingIntervalsSelfMonitoring. Here the
	 * local branch comes first. The RemarshalException catch is empty, so control leaves the try,
	 * runs finally, and the while loop starts a new attempt, the same effect as continue.
	 */
	@Override
	public String[] minMaxPollingIntervalsSelfMonitoring()
			throws RemoteException {
		try {
			// retried while the servant is unavailable or the request is remarshalled
			while (true) {
				if (Util.isLocal(this)) {
					ServantObject _so = this._servant_preinvoke(
							"minMaxPollingIntervalsSelfMonitoring",
							class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession != null ? class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession
									: (class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession = class$("com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSession")));
					if (_so == null) {
						continue;
					}

					try {
						// The servant's array is copied before it reaches the caller.
						return (String[]) Util.copyObject(((JVTNokiaAlarmMonitorSession) _so.servant)
								.minMaxPollingIntervalsSelfMonitoring(), _orb());
					} catch (Throwable thrown) {
						throw Util.wrapException((Throwable) Util.copyObject(thrown, _orb()));
					} finally {
						this._servant_postinvoke(_so);
					}
				}

				InputStream _in = null;

				try {
					org.omg.CORBA.portable.OutputStream _out = this
							._request("minMaxPollingIntervalsSelfMonitoring", true);

					_in = (InputStream) this._invoke(_out);

					String[] _result = (String[]) _in
							.read_value(array$Ljava$lang$String != null ? array$Ljava$lang$String
									: (array$Ljava$lang$String = class$("[Ljava.lang.String;")));

					return _result;
				} catch (ApplicationException _ex) {
					// The nested try catches system errors raised while reading the exception
					// reply; the SystemException catch next to it cannot see exceptions thrown
					// from this catch block.
					try {
						_in = (InputStream) _ex.getInputStream();
						String _id = _in.read_string();
						throw new UnexpectedException(_id);
					} catch (SystemException ex) {
						throw Util.mapSystemException(ex);
					}
				} catch (RemarshalException _rm) {
				} catch (SystemException ex) {
					throw Util.mapSystemException(ex);
				} finally {
					this._releaseReply((org.omg.CORBA_2_3.portable.InputStream) _in);
				}
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Runs a named query. Locally the query value is copied, handed to a JVTSessionRemoteBusiness
	 * servant, and the response copied back. Remotely the value is written and the
	 * NamedQueryResponse is read as an abstract interface, so it may arrive as a reference or as a
	 * value.
	 */
	@Override
	public NamedQueryResponse query(NamedQueryValue input)
			throws OssIllegalArgumentException, RemoteException {
		try {
			while (true) {
				if (Util.isLocal(this)) {
					ServantObject _so = this
							._servant_preinvoke("query", class$javax$oss$JVTSessionRemoteBusiness != null ? class$javax$oss$JVTSessionRemoteBusiness
									: (class$javax$oss$JVTSessionRemoteBusiness = class$("javax.oss.JVTSessionRemoteBusiness")));
					if (_so == null) {
						continue;
					}
					try {
						// The query is copied so the servant cannot change the caller's
						// NamedQueryValue.
						NamedQueryValue input_copy = (NamedQueryValue) Util
								.copyObject(input, _orb());
						NamedQueryResponse _result = ((JVTSessionRemoteBusiness) _so.servant)
								.query(input_copy);

						return (NamedQueryResponse) Util.copyObject(_result, _orb());
					} catch (Throwable thrown) {
						Throwable ex = (Throwable) Util.copyObject(thrown, _orb());
						if (ex instanceof OssIllegalArgumentException) {
							throw (OssIllegalArgumentException) ex;
						}
						throw Util.wrapException(ex);
					} finally {
						this._servant_postinvoke(_so);
					}
				}

				InputStream _in = null;
				try {
					OutputStream _out = (OutputStream) this._request("query", true);
					_out.write_value(
							input,
							class$javax$oss$NamedQueryValue != null ? class$javax$oss$NamedQueryValue
									: (class$javax$oss$NamedQueryValue = class$("javax.oss.NamedQueryValue")));

					_in = (InputStream) this._invoke(_out);

					// The response type is read with read_abstract_interface rather than
					// read_value, because it may come back as a remote object.
					NamedQueryResponse _result = (NamedQueryResponse) _in
							.read_abstract_interface(class$javax$oss$NamedQueryResponse != null ? class$javax$oss$NamedQueryResponse
									: (class$javax$oss$NamedQueryResponse = class$("javax.oss.NamedQueryResponse")));

					return _result;
				} catch (ApplicationException _ex) {
					try {
						_in = (InputStream) _ex.getInputStream();
						String _id = _in.read_string();

						// Only the declared OssIllegalArgumentException is rebuilt; any other id
						// becomes UnexpectedException.
						if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
							throw ((OssIllegalArgumentException) _in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException
									: (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException"))));
						}
						throw new UnexpectedException(_id);
					} catch (SystemException ex) {
						throw Util.mapSystemException(ex);
					}
				} catch (RemarshalException _rm) {
				} catch (SystemException ex) {
					throw Util.mapSystemException(ex);
				} finally {
					this._releaseReply((org.omg.CORBA_2_3.portable.InputStream) _in);
				}
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Takes an array of named queries and the attribute names to return, and answers with an alarm
	 * iterator. Both arrays are copied together on the local path, and on the remote path they are
	 * written through cast_array. OssIllegalArgumentException is the one user exception mapped
	 * back.
	 */
	@Override
	public AlarmValueIterator queryAlarmList(NamedQueryValue[] input,
			String[] alarmEventAttributeNames)
			throws OssIllegalArgumentException, RemoteException {
		try {
			while (true) {
				if (Util.isLocal(this)) {
					ServantObject _so = this
							._servant_preinvoke(
									"queryAlarmList",
									class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession != null ? class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession
											: (class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession = class$("com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSession")));
					if (_so == null) {
						continue;
					}
					try {
						// Both arrays are copied in one copyObjects call and unpacked by position,
						// index 0 for the queries and 1 for the names, matching the order they
						// were packed in.
						Object[] tmpObjs = Util.copyObjects(new Object[] { input,
								alarmEventAttributeNames }, _orb());

						NamedQueryValue[] input_copy = (NamedQueryValue[]) tmpObjs[0];
						String[] alarmEventAttributeNames_copy = (String[]) tmpObjs[1];

						AlarmValueIterator _result = ((JVTNokiaAlarmMonitorSession) _so.servant)
								.queryAlarmList(input_copy,
										alarmEventAttributeNames_copy);

						return (AlarmValueIterator) Util.copyObject(_result, _orb());
					} catch (Throwable thrown) {
						Throwable ex = (Throwable) Util.copyObject(thrown, _orb());
						if (ex instanceof OssIllegalArgumentException) {
							throw (OssIllegalArgumentException) ex;
						}
						throw Util.wrapException(ex);
					} finally {
						this._servant_postinvoke(_so);
					}
				}

				InputStream _in = null;
				try {
					OutputStream _out = (OutputStream) this._request("queryAlarmList",
							true);
					// The query array goes first and the names second; the array class tells the
					// stream the element type to write.
					_out.write_value(
							cast_array(input),
							array$Ljavax$oss$NamedQueryValue != null ? array$Ljavax$oss$NamedQueryValue
									: (array$Ljavax$oss$NamedQueryValue = class$("[Ljavax.oss.NamedQueryValue;")));
					_out.write_value(
							cast_array(alarmEventAttributeNames),
							array$Ljava$lang$String != null ? array$Ljava$lang$String
									: (array$Ljava$lang$String = class$("[Ljava.lang.String;")));

					_in = (InputStream) this._invoke(_out);

					// The iterator is read as an abstract interface, as in getAlarmsByTemplate.
					AlarmValueIterator _result = (AlarmValueIterator) _in
							.read_abstract_interface(class$javax$oss$fault$AlarmValueIterator != null ? class$javax$oss$fault$AlarmValueIterator
									: (class$javax$oss$fault$AlarmValueIterator = class$("javax.oss.fault.AlarmValueIterator")));

					return _result;
				} catch (ApplicationException _ex) {
					try {
						_in = (InputStream) _ex.getInputStream();
						String _id = _in.read_string();

						if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
							throw ((OssIllegalArgumentException) _in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException
									: (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException"))));
						}
						throw new UnexpectedException(_id);
					} catch (SystemException ex) {
						throw Util.mapSystemException(ex);
					}
				} catch (RemarshalException _rm) {
				} catch (SystemException ex) {
					throw Util.mapSystemException(ex);
				} finally {
					this._releaseReply((org.omg.CORBA_2_3.portable.InputStream) _in);
				}
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

    /**
     * Same inputs as queryAlarmList, but the result is the package's iterator wrapper type, read
     * as a plain value rather than an abstract interface. OssUnsupportedOperationException is
     * declared in addition, so both paths test for two exceptions before falling back.
     */
    public NokiaIteratorWrapper queryAlarmListWithCount(NamedQueryValue[] namedQueryValueArray, String[] stringArray)
            throws OssIllegalArgumentException, OssUnsupportedOperationException, RemoteException {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    // Remote call over IIOP; a remarshal request retries the call
                    InputStream inputStream = null;
                    try {
                        try {
                            OutputStream outputStream = (OutputStream) _request("queryAlarmListWithCount", true);
                            // Query array first, then the names, in declaration order, each with
                            // its array class.
                            outputStream.write_value(cast_array(namedQueryValueArray), array$Ljavax$oss$NamedQueryValue != null ? array$Ljavax$oss$NamedQueryValue : (array$Ljavax$oss$NamedQueryValue = class$("[Ljavax.oss.NamedQueryValue;")));
                            outputStream.write_value(cast_array(stringArray), array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                            inputStream = (InputStream) _invoke(outputStream);
                            return (NokiaIteratorWrapper) inputStream.read_value(class$com$nokia$oss$fms$alairp$NokiaIteratorWrapper != null ? class$com$nokia$oss$fms$alairp$NokiaIteratorWrapper : (class$com$nokia$oss$fms$alairp$NokiaIteratorWrapper = class$("com.nokia.oss.fms.alairp.NokiaIteratorWrapper")));
                        }
                        catch (ApplicationException applicationException) {
                            inputStream = (InputStream) applicationException.getInputStream();
                            String exceptionId = inputStream.read_string();
                            // The illegal-argument id is tested before the unsupported-operation
                            // id; since both are exact string matches, the order does not change
                            // which one is thrown.
                            if (exceptionId.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                                throw (OssIllegalArgumentException) inputStream.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                            }
                            if (exceptionId.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
                                throw (OssUnsupportedOperationException) inputStream.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                            }
                            throw new UnexpectedException(exceptionId);
                        }
                        catch (RemarshalException remarshalException) {
                            continue;
                        }
                        finally {
                            // This finally belongs to the inner try, so the reply is released
                            // before a SystemException reaches the outer mapping catch, and before
                            // a retry.
                            _releaseReply(inputStream);
                        }
                    }
                    catch (SystemException systemException) {
                        throw Util.mapSystemException(systemException);
                    }
                }
                // Collocated servant: call it directly on copies of the arguments
                ServantObject servantObject = _servant_preinvoke("queryAlarmListWithCount", class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession != null ? class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession : (class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession = class$("com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSession")));
                if (servantObject == null) continue;
                try {
                    // Both arrays are copied together, and the servant works only on these copies.
                    Object[] copies = Util.copyObjects(new Object[]{namedQueryValueArray, stringArray}, _orb());
                    NamedQueryValue[] namedQueryValueArrayCopy = (NamedQueryValue[]) copies[0];
                    String[] stringArrayCopy = (String[]) copies[1];
                    return (NokiaIteratorWrapper) Util.copyObject(((JVTNokiaAlarmMonitorSession) servantObject.servant).queryAlarmListWithCount(namedQueryValueArrayCopy, stringArrayCopy), _orb());
                }
                catch (Throwable thrown) {
                    Throwable throwable = (Throwable) Util.copyObject(thrown, _orb());
                    // The instanceof checks follow the throws clause; anything that matches
                    // neither type is wrapped.
                    if (throwable instanceof OssIllegalArgumentException) {
                        throw (OssIllegalArgumentException) throwable;
                    }
                    if (throwable instanceof OssUnsupportedOperationException) {
                        throw (OssUnsupportedOperationException) throwable;
                    }
                    throw Util.wrapException(throwable);
                }
                finally {
                    _servant_postinvoke(servantObject);
                }
            }
        }
        catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Takes a single named query and attribute names and returns a ManagedEntityValueIterator,
     * read as an abstract interface. The query is written as a value, and the names go through
     * cast_array as a String array.
     */
    public ManagedEntityValueIterator queryAlarmPipeStatus(NamedQueryValue namedQueryValue, String[] stringArray)
            throws OssIllegalArgumentException, RemoteException {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    // Remote call over IIOP; a remarshal request retries the call
                    InputStream inputStream = null;
                    try {
                        try {
                            OutputStream outputStream = (OutputStream) _request("queryAlarmPipeStatus", true);
                            // The single NamedQueryValue is written with its class, while the
                            // String array uses the array class.
                            outputStream.write_value(namedQueryValue, class$javax$oss$NamedQueryValue != null ? class$javax$oss$NamedQueryValue : (class$javax$oss$NamedQueryValue = class$("javax.oss.NamedQueryValue")));
                            outputStream.write_value(cast_array(stringArray), array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                            inputStream = (InputStream) _invoke(outputStream);
                            return (ManagedEntityValueIterator) inputStream.read_abstract_interface(class$javax$oss$ManagedEntityValueIterator != null ? class$javax$oss$ManagedEntityValueIterator : (class$javax$oss$ManagedEntityValueIterator = class$("javax.oss.ManagedEntityValueIterator")));
                        }
                        catch (ApplicationException applicationException) {
                            inputStream = (InputStream) applicationException.getInputStream();
                            String exceptionId = inputStream.read_string();
                            if (exceptionId.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                                throw (OssIllegalArgumentException) inputStream.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                            }
                            throw new UnexpectedException(exceptionId);
                        }
                        catch (RemarshalException remarshalException) {
                            continue;
                        }
                        finally {
                            _releaseReply(inputStream);
                        }
                    }
                    catch (SystemException systemException) {
                        throw Util.mapSystemException(systemException);
                    }
                }
                // Collocated servant: call it directly on copies of the arguments
                ServantObject servantObject = _servant_preinvoke("queryAlarmPipeStatus", class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession != null ? class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession : (class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession = class$("com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSession")));
                if (servantObject == null) continue;
                try {
                    // The query and the names are copied in one call and unpacked by position.
                    Object[] copies = Util.copyObjects(new Object[]{namedQueryValue, stringArray}, _orb());
                    NamedQueryValue namedQueryValueCopy = (NamedQueryValue) copies[0];
                    String[] stringArrayCopy = (String[]) copies[1];
                    return (ManagedEntityValueIterator) Util.copyObject(((JVTNokiaAlarmMonitorSession) servantObject.servant).queryAlarmPipeStatus(namedQueryValueCopy, stringArrayCopy), _orb());
                }
                catch (Throwable thrown) {
                    Throwable throwable = (Throwable) Util.copyObject(thrown, _orb());
                    if (throwable instanceof OssIllegalArgumentException) {
                        throw (OssIllegalArgumentException) throwable;
                    }
                    throw Util.wrapException(throwable);
                }
                finally {
                    _servant_postinvoke(servantObject);
                }
            }
        }
        catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Same shape and types as queryAlarmPipeStatus, but sent under the operation name
     * queryManagedEntities and dispatched to the matching servant method; the two must not be
     * interchanged.
     */
    public ManagedEntityValueIterator queryManagedEntities(NamedQueryValue namedQueryValue, String[] stringArray)
            throws OssIllegalArgumentException, RemoteException {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    // Remote call over IIOP; a remarshal request retries the call
                    InputStream inputStream = null;
                    try {
                        try {
                            OutputStream outputStream = (OutputStream) _request("queryManagedEntities", true);
                            outputStream.write_value(namedQueryValue, class$javax$oss$NamedQueryValue != null ? class$javax$oss$NamedQueryValue : (class$javax$oss$NamedQueryValue = class$("javax.oss.NamedQueryValue")));
                            outputStream.write_value(cast_array(stringArray), array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                            inputStream = (InputStream) _invoke(outputStream);
                            // The iterator is read as an abstract interface, so it may arrive as a
                            // remote reference or as a value.
                            return (ManagedEntityValueIterator) inputStream.read_abstract_interface(class$javax$oss$ManagedEntityValueIterator != null ? class$javax$oss$ManagedEntityValueIterator : (class$javax$oss$ManagedEntityValueIterator = class$("javax.oss.ManagedEntityValueIterator")));
                        }
                        catch (ApplicationException applicationException) {
                            inputStream = (InputStream) applicationException.getInputStream();
                            String exceptionId = inputStream.read_string();
                            if (exceptionId.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                                throw (OssIllegalArgumentException) inputStream.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                            }
                            throw new UnexpectedException(exceptionId);
                        }
                        catch (RemarshalException remarshalException) {
                            continue;
                        }
                        finally {
                            _releaseReply(inputStream);
                        }
                    }
                    catch (SystemException systemException) {
                        throw Util.mapSystemException(systemException);
                    }
                }
                // Collocated servant: call it directly on copies of the arguments
                ServantObject servantObject = _servant_preinvoke("queryManagedEntities", class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession != null ? class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession : (class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession = class$("com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSession")));
                if (servantObject == null) continue;
                try {
                    // The servant receives copies, so changes it makes to the query or the names
                    // stay invisible to the caller.
                    Object[] copies = Util.copyObjects(new Object[]{namedQueryValue, stringArray}, _orb());
                    NamedQueryValue namedQueryValueCopy = (NamedQueryValue) copies[0];
                    String[] stringArrayCopy = (String[]) copies[1];
                    return (ManagedEntityValueIterator) Util.copyObject(((JVTNokiaAlarmMonitorSession) servantObject.servant).queryManagedEntities(namedQueryValueCopy, stringArrayCopy), _orb());
                }
                catch (Throwable thrown) {
                    Throwable throwable = (Throwable) Util.copyObject(thrown, _orb());
                    if (throwable instanceof OssIllegalArgumentException) {
                        throw (OssIllegalArgumentException) throwable;
                    }
                    throw Util.wrapException(throwable);
                }
                finally {
                    _servant_postinvoke(servantObject);
                }
            }
        }
        catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

	/**
	 * Removes the bean through EJBObject.remove. Nothing is returned, so the remote path sends the
	 * request and returns as soon as _invoke completes. RemoveException is the single user
	 * exception mapped back on both paths.
	 */
	public void remove() throws RemoteException, RemoveException {
		try {
			while (true) {
				if (!Util.isLocal(this)) {
					InputStream _in = null;
					try {
						// The reply stream from _invoke is not kept, so after a successful call
						// _in is still null when finally runs.
						_invoke(_request("remove", true));
						return;
					} catch (ApplicationException _ex) {
						// The nested try catches system errors raised while the exception reply is
						// read; the sibling SystemException catch does not cover this block.
						try {
							_in = (InputStream)_ex.getInputStream();
							String _id = _in.read_string();
							if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
								throw (RemoveException)_in.read_value((class$javax$ejb$RemoveException != null ? class$javax$ejb$RemoveException : (class$javax$ejb$RemoveException = class$("javax.ejb.RemoveException"))));
							} else {
								throw new UnexpectedException(_id);
							}
						} catch (SystemException _sysEx) {
							throw Util.mapSystemException(_sysEx);
						}
					} catch (RemarshalException _rm) {
						// retry the request
					} catch (SystemException _sysEx) {
						throw Util.mapSystemException(_sysEx);
					} finally {
						_releaseReply(_in);
					}
				} else {
					ServantObject _so = _servant_preinvoke("remove", (class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject"))));
					// A null servant skips the if, and the while loop retries from the isLocal
					// test.
					if (_so != null) {
						try {
							((EJBObject)_so.servant).remove();
							return;
						} catch (Throwable _ex) {
							Throwable _resEx = (Throwable)Util.copyObject(_ex, _orb());
							if (_resEx instanceof RemoveException) {
								throw (RemoveException)_resEx;
							} else {
								throw Util.wrapException(_resEx);
							}
						} finally {
							_servant_postinvoke(_so);
						}
					}
				}
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Acknowledges the alarms named by the keys. ackUser and ackCode are written as String values
	 * after the key array, and the answer is read as an AlarmKeyResult array. Only
	 * OssIllegalArgumentException is mapped back.
	 */
	public AlarmKeyResult[] tryAcknowledgeAlarms(AlarmKey[] alarmKeys, String ackUser, String ackCode) throws OssIllegalArgumentException, RemoteException {
		try {
			while (true) {
				if (!Util.isLocal(this)) {
					InputStream _in = null;
					try {
						OutputStream _out = (OutputStream)_request("tryAcknowledgeAlarms", true);
						// Order on the wire: key array, then ackUser, then ackCode, matching the
						// parameter order the server reads.
						_out.write_value(cast_array(alarmKeys), (array$Ljavax$oss$fault$AlarmKey != null ? array$Ljavax$oss$fault$AlarmKey : (array$Ljavax$oss$fault$AlarmKey = class$("[Ljavax.oss.fault.AlarmKey;"))));
						_out.write_value(ackUser, (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))));
						_out.write_value(ackCode, (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))));
						_in = (InputStream)_invoke(_out);
						return (AlarmKeyResult[])(_in.read_value((array$Ljavax$oss$fault$AlarmKeyResult != null ? array$Ljavax$oss$fault$AlarmKeyResult : (array$Ljavax$oss$fault$AlarmKeyResult = class$("[Ljavax.oss.fault.AlarmKeyResult;")))));
					} catch (ApplicationException _ex) {
						try {
							_in = (InputStream)_ex.getInputStream();
							String _id = _in.read_string();
							if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
								throw (OssIllegalArgumentException)_in.read_value((class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException"))));
							} else {
								throw new UnexpectedException(_id);
							}
						} catch (SystemException _sysEx) {
							throw Util.mapSystemException(_sysEx);
						}
					} catch (RemarshalException _rm) {
						// retry the request
					} catch (SystemException _sysEx) {
						throw Util.mapSystemException(_sysEx);
					} finally {
						_releaseReply(_in);
					}
				} else {
					ServantObject _so = _servant_preinvoke("tryAcknowledgeAlarms", (class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession != null ? class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession : (class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession = class$("com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSession"))));
					if (_so != null) {
						try {
							// All three arguments are copied in one call and unpacked by index 0,
							// 1 and 2, in the order they were packed.
							Object[] _copies = Util.copyObjects(new Object[]{alarmKeys, ackUser, ackCode}, _orb());
							AlarmKey[] alarmKeysCopy = (AlarmKey[])_copies[0];
							String ackUserCopy = (String)_copies[1];
							String ackCodeCopy = (String)_copies[2];
							Object _obj = ((JVTNokiaAlarmMonitorSession)_so.servant).tryAcknowledgeAlarms(alarmKeysCopy, ackUserCopy, ackCodeCopy);
							return (AlarmKeyResult[])(Util.copyObject(_obj, _orb()));
						} catch (Throwable _ex) {
							Throwable _resEx = (Throwable)Util.copyObject(_ex, _orb());
							if (_resEx instanceof OssIllegalArgumentException) {
								throw (OssIllegalArgumentException)_resEx;
							} else {
								throw Util.wrapException(_resEx);
							}
						} finally {
							_servant_postinvoke(_so);
						}
					}
				}
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Acknowledges alarms by key with a TrackingRecord instead of two strings.
	 * OssAlarmDelegatedException is declared as well, and both paths test it before
	 * OssIllegalArgumentException. The servant is looked up as the standard session interface.
	 */
	public AlarmKeyResult[] tryAcknowledgeAlarmsByKeys(AlarmKey[] alarmKeys, TrackingRecord trackingRec) throws OssAlarmDelegatedException, OssIllegalArgumentException, RemoteException {
		try {
			while (true) {
				if (!Util.isLocal(this)) {
					InputStream _in = null;
					try {
						OutputStream _out = (OutputStream)_request("tryAcknowledgeAlarmsByKeys", true);
						_out.write_value(cast_array(alarmKeys), (array$Ljavax$oss$fault$AlarmKey != null ? array$Ljavax$oss$fault$AlarmKey : (array$Ljavax$oss$fault$AlarmKey = class$("[Ljavax.oss.fault.AlarmKey;"))));
						_out.write_value(trackingRec, (class$javax$oss$fault$TrackingRecord != null ? class$javax$oss$fault$TrackingRecord : (class$javax$oss$fault$TrackingRecord = class$("javax.oss.fault.TrackingRecord"))));
						_in = (InputStream)_invoke(_out);
						return (AlarmKeyResult[])(_in.read_value((array$Ljavax$oss$fault$AlarmKeyResult != null ? array$Ljavax$oss$fault$AlarmKeyResult : (array$Ljavax$oss$fault$AlarmKeyResult = class$("[Ljavax.oss.fault.AlarmKeyResult;")))));
					} catch (ApplicationException _ex) {
						try {
							_in = (InputStream)_ex.getInputStream();
							String _id = _in.read_string();
							// The delegated-alarm id is compared first, then the illegal-argument
							// id; an id matching neither becomes UnexpectedException.
							if (_id.equals("IDL:javax/oss/fault/OssAlarmDelegatedEx:1.0")) {
								throw (OssAlarmDelegatedException)_in.read_value((class$javax$oss$fault$OssAlarmDelegatedException != null ? class$javax$oss$fault$OssAlarmDelegatedException : (class$javax$oss$fault$OssAlarmDelegatedException = class$("javax.oss.fault.OssAlarmDelegatedException"))));
							} else if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
								throw (OssIllegalArgumentException)_in.read_value((class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException"))));
							} else {
								throw new UnexpectedException(_id);
							}
						} catch (SystemException _sysEx) {
							throw Util.mapSystemException(_sysEx);
						}
					} catch (RemarshalException _rm) {
						// retry the request
					} catch (SystemException _sysEx) {
						throw Util.mapSystemException(_sysEx);
					} finally {
						_releaseReply(_in);
					}
				} else {
					ServantObject _so = _servant_preinvoke("tryAcknowledgeAlarmsByKeys", (class$javax$oss$fault$JVTAlarmMonitorSession != null ? class$javax$oss$fault$JVTAlarmMonitorSession : (class$javax$oss$fault$JVTAlarmMonitorSession = class$("javax.oss.fault.JVTAlarmMonitorSession"))));
					if (_so != null) {
						try {
							// Keys and tracking record are copied together, so any sharing between
							// them survives in the copies.
							Object[] _copies = Util.copyObjects(new Object[]{alarmKeys, trackingRec}, _orb());
							AlarmKey[] alarmKeysCopy = (AlarmKey[])_copies[0];
							TrackingRecord trackingRecCopy = (TrackingRecord)_copies[1];
							Object _obj = ((JVTAlarmMonitorSession)_so.servant).tryAcknowledgeAlarmsByKeys(alarmKeysCopy, trackingRecCopy);
							return (AlarmKeyResult[])(Util.copyObject(_obj, _orb()));
						} catch (Throwable _ex) {
							Throwable _resEx = (Throwable)Util.copyObject(_ex, _orb());
							// The checks run in the same order as the remote id tests, delegated
							// first, then illegal argument, before wrapping.
							if (_resEx instanceof OssAlarmDelegatedException) {
								throw (OssAlarmDelegatedException)_resEx;
							} else if (_resEx instanceof OssIllegalArgumentException) {
								throw (OssIllegalArgumentException)_resEx;
							} else {
								throw Util.wrapException(_resEx);
							}
						} finally {
							_servant_postinvoke(_so);
						}
					}
				}
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

    
    /**
     * Clears the alarms named by keys, sending s and s2 as String values after the key array. The
     * super. prefixes and the class-qualified static fields reach the same members as unqualified
     * access, since this stub overrides none of the inherited request methods.
     */
    public AlarmKeyResult[] tryClearAlarms(final AlarmKey[] keys, final String s, final String s2) throws OssIllegalArgumentException, RemoteException {
        try {
            // Loops again when the ORB asks for remarshalling or no local servant is available
            while (true) {
                if (!javax.rmi.CORBA.Util.isLocal(this)) {
                    InputStream response = null;
                    try {
                        final OutputStream request = (OutputStream)super._request("tryClearAlarms", true);
                        // Order on the wire: key array, then s, then s2. The server reads them in
                        // this order.
                        request.write_value(cast_array(keys), (_JVTNokiaAlarmMonitorSession_Stub.array$Ljavax$oss$fault$AlarmKey != null) ? _JVTNokiaAlarmMonitorSession_Stub.array$Ljavax$oss$fault$AlarmKey : (_JVTNokiaAlarmMonitorSession_Stub.array$Ljavax$oss$fault$AlarmKey = class$("[Ljavax.oss.fault.AlarmKey;")));
                        request.write_value(s, (_JVTNokiaAlarmMonitorSession_Stub.class$java$lang$String != null) ? _JVTNokiaAlarmMonitorSession_Stub.class$java$lang$String : (_JVTNokiaAlarmMonitorSession_Stub.class$java$lang$String = class$("java.lang.String")));
                        request.write_value(s2, (_JVTNokiaAlarmMonitorSession_Stub.class$java$lang$String != null) ? _JVTNokiaAlarmMonitorSession_Stub.class$java$lang$String : (_JVTNokiaAlarmMonitorSession_Stub.class$java$lang$String = class$("java.lang.String")));
                        response = (InputStream)super._invoke(request);
                        return (AlarmKeyResult[])response.read_value((_JVTNokiaAlarmMonitorSession_Stub.array$Ljavax$oss$fault$AlarmKeyResult != null) ? _JVTNokiaAlarmMonitorSession_Stub.array$Ljavax$oss$fault$AlarmKeyResult : (_JVTNokiaAlarmMonitorSession_Stub.array$Ljavax$oss$fault$AlarmKeyResult = class$("[Ljavax.oss.fault.AlarmKeyResult;")));
                    }
                    catch (ApplicationException ex) {
                        try {
                            response = (InputStream)ex.getInputStream();
                            // The repository id read here decides which exception value, if any,
                            // is read next from the same stream.
                            final String repositoryId = response.read_string();
                            if (repositoryId.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                                throw (OssIllegalArgumentException)response.read_value((_JVTNokiaAlarmMonitorSession_Stub.class$javax$oss$OssIllegalArgumentException != null) ? _JVTNokiaAlarmMonitorSession_Stub.class$javax$oss$OssIllegalArgumentException : (_JVTNokiaAlarmMonitorSession_Stub.class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                            }
                            throw new UnexpectedException(repositoryId);
                        }
                        catch (SystemException systemEx) {
                            throw javax.rmi.CORBA.Util.mapSystemException(systemEx);
                        }
                    }
                    catch (RemarshalException ex) {
                        continue;
                    }
                    catch (SystemException ex) {
                        throw javax.rmi.CORBA.Util.mapSystemException(ex);
                    }
                    finally {
                        super._releaseReply(response);
                    }
                }
                // Reached only on the local path. A null servant leaves the if, and the while loop
                // retries.
                final ServantObject servant_preinvoke = super._servant_preinvoke("tryClearAlarms", (_JVTNokiaAlarmMonitorSession_Stub.class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession != null) ? _JVTNokiaAlarmMonitorSession_Stub.class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession : (_JVTNokiaAlarmMonitorSession_Stub.class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession = class$("com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSession")));
                if (servant_preinvoke != null) {
                    try {
                        // The keys and both strings are copied in one copyObjects call and
                        // unpacked by position.
                        final Object[] copies = javax.rmi.CORBA.Util.copyObjects(new Object[] { keys, s, s2 }, super._orb());
                        final AlarmKey[] keysCopy = (AlarmKey[])copies[0];
                        final String sCopy = (String)copies[1];
                        final String s2Copy = (String)copies[2];
                        return (AlarmKeyResult[])javax.rmi.CORBA.Util.copyObject(((JVTNokiaAlarmMonitorSession)servant_preinvoke.servant).tryClearAlarms(keysCopy, sCopy, s2Copy), super._orb());
                    }
                    catch (Throwable t) {
                        final Throwable copied = (Throwable)javax.rmi.CORBA.Util.copyObject(t, super._orb());
                        if (copied instanceof OssIllegalArgumentException) {
                            throw (OssIllegalArgumentException)copied;
                        }
                        throw javax.rmi.CORBA.Util.wrapException(copied);
                    }
                    finally {
                        super._servant_postinvoke(servant_preinvoke);
                    }
                }
            }
        }
        catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    
    /**
     * Clears alarms by key with a TrackingRecord. Two user exceptions, OssAlarmDelegatedException
     * and OssIllegalArgumentException, are mapped back in that order on both paths. The servant is
     * looked up as the standard session interface.
     */
    public AlarmKeyResult[] tryClearAlarmsByKeys(final AlarmKey[] keys, final TrackingRecord trackingRecord) throws OssAlarmDelegatedException, OssIllegalArgumentException, RemoteException {
        try {
            // Loops again when the ORB asks for remarshalling or no local servant is available
            while (true) {
                if (!javax.rmi.CORBA.Util.isLocal(this)) {
                    InputStream response = null;
                    try {
                        final OutputStream request = (OutputStream)super._request("tryClearAlarmsByKeys", true);
                        request.write_value(cast_array(keys), (_JVTNokiaAlarmMonitorSession_Stub.array$Ljavax$oss$fault$AlarmKey != null) ? _JVTNokiaAlarmMonitorSession_Stub.array$Ljavax$oss$fault$AlarmKey : (_JVTNokiaAlarmMonitorSession_Stub.array$Ljavax$oss$fault$AlarmKey = class$("[Ljavax.oss.fault.AlarmKey;")));
                        request.write_value(trackingRecord, (_JVTNokiaAlarmMonitorSession_Stub.class$javax$oss$fault$TrackingRecord != null) ? _JVTNokiaAlarmMonitorSession_Stub.class$javax$oss$fault$TrackingRecord : (_JVTNokiaAlarmMonitorSession_Stub.class$javax$oss$fault$TrackingRecord = class$("javax.oss.fault.TrackingRecord")));
                        response = (InputStream)super._invoke(request);
                        return (AlarmKeyResult[])response.read_value((_JVTNokiaAlarmMonitorSession_Stub.array$Ljavax$oss$fault$AlarmKeyResult != null) ? _JVTNokiaAlarmMonitorSession_Stub.array$Ljavax$oss$fault$AlarmKeyResult : (_JVTNokiaAlarmMonitorSession_Stub.array$Ljavax$oss$fault$AlarmKeyResult = class$("[Ljavax.oss.fault.AlarmKeyResult;")));
                    }
                    catch (ApplicationException ex) {
                        try {
                            response = (InputStream)ex.getInputStream();
                            final String repositoryId = response.read_string();
                            // Delegated-alarm id first, then illegal-argument id, then the
                            // UnexpectedException fallback for any other id.
                            if (repositoryId.equals("IDL:javax/oss/fault/OssAlarmDelegatedEx:1.0")) {
                                throw (OssAlarmDelegatedException)response.read_value((_JVTNokiaAlarmMonitorSession_Stub.class$javax$oss$fault$OssAlarmDelegatedException != null) ? _JVTNokiaAlarmMonitorSession_Stub.class$javax$oss$fault$OssAlarmDelegatedException : (_JVTNokiaAlarmMonitorSession_Stub.class$javax$oss$fault$OssAlarmDelegatedException = class$("javax.oss.fault.OssAlarmDelegatedException")));
                            }
                            if (repositoryId.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                                throw (OssIllegalArgumentException)response.read_value((_JVTNokiaAlarmMonitorSession_Stub.class$javax$oss$OssIllegalArgumentException != null) ? _JVTNokiaAlarmMonitorSession_Stub.class$javax$oss$OssIllegalArgumentException : (_JVTNokiaAlarmMonitorSession_Stub.class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                            }
                            throw new UnexpectedException(repositoryId);
                        }
                        catch (SystemException systemEx) {
                            throw javax.rmi.CORBA.Util.mapSystemException(systemEx);
                        }
                    }
                    catch (RemarshalException ex) {
                        continue;
                    }
                    catch (SystemException ex) {
                        throw javax.rmi.CORBA.Util.mapSystemException(ex);
                    }
                    finally {
                        super._releaseReply(response);
                    }
                }
                final ServantObject servant_preinvoke = super._servant_preinvoke("tryClearAlarmsByKeys", (_JVTNokiaAlarmMonitorSession_Stub.class$javax$oss$fault$JVTAlarmMonitorSession != null) ? _JVTNokiaAlarmMonitorSession_Stub.class$javax$oss$fault$JVTAlarmMonitorSession : (_JVTNokiaAlarmMonitorSession_Stub.class$javax$oss$fault$JVTAlarmMonitorSession = class$("javax.oss.fault.JVTAlarmMonitorSession")));
                if (servant_preinvoke != null) {
                    try {
                        // Keys and tracking record are copied together before the servant sees
                        // them.
                        final Object[] copies = javax.rmi.CORBA.Util.copyObjects(new Object[] { keys, trackingRecord }, super._orb());
                        final AlarmKey[] keysCopy = (AlarmKey[])copies[0];
                        final TrackingRecord trackingRecordCopy = (TrackingRecord)copies[1];
                        return (AlarmKeyResult[])javax.rmi.CORBA.Util.copyObject(((JVTAlarmMonitorSession)servant_preinvoke.servant).tryClearAlarmsByKeys(keysCopy, trackingRecordCopy), super._orb());
                    }
                    catch (Throwable t) {
                        final Throwable copied = (Throwable)javax.rmi.CORBA.Util.copyObject(t, super._orb());
                        if (copied instanceof OssAlarmDelegatedException) {
                            throw (OssAlarmDelegatedException)copied;
                        }
                        if (copied instanceof OssIllegalArgumentException) {
                            throw (OssIllegalArgumentException)copied;
                        }
                        throw javax.rmi.CORBA.Util.wrapException(copied);
                    }
                    finally {
                        super._servant_postinvoke(servant_preinvoke);
                    }
                }
            }
        }
        catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    
    /**
     * Comments on alarms by key. Three user exceptions are declared and mapped in a fixed order on
     * both paths: unsupported operation, delegated alarm, illegal argument. The Comment is written
     * as a value after the key array.
     */
    public AlarmKeyResult[] tryCommentAlarmsByKeys(final AlarmKey[] keys, final Comment comment) throws OssUnsupportedOperationException, OssAlarmDelegatedException, OssIllegalArgumentException, RemoteException {
        try {
            // Loops again when the ORB asks for remarshalling or no local servant is available
            while (true) {
                if (!javax.rmi.CORBA.Util.isLocal(this)) {
                    InputStream response = null;
                    try {
                        final OutputStream request = (OutputStream)super._request("tryCommentAlarmsByKeys", true);
                        request.write_value(cast_array(keys), (_JVTNokiaAlarmMonitorSession_Stub.array$Ljavax$oss$fault$AlarmKey != null) ? _JVTNokiaAlarmMonitorSession_Stub.array$Ljavax$oss$fault$AlarmKey : (_JVTNokiaAlarmMonitorSession_Stub.array$Ljavax$oss$fault$AlarmKey = class$("[Ljavax.oss.fault.AlarmKey;")));
                        request.write_value(comment, (_JVTNokiaAlarmMonitorSession_Stub.class$javax$oss$fault$Comment != null) ? _JVTNokiaAlarmMonitorSession_Stub.class$javax$oss$fault$Comment : (_JVTNokiaAlarmMonitorSession_Stub.class$javax$oss$fault$Comment = class$("javax.oss.fault.Comment")));
                        response = (InputStream)super._invoke(request);
                        return (AlarmKeyResult[])response.read_value((_JVTNokiaAlarmMonitorSession_Stub.array$Ljavax$oss$fault$AlarmKeyResult != null) ? _JVTNokiaAlarmMonitorSession_Stub.array$Ljavax$oss$fault$AlarmKeyResult : (_JVTNokiaAlarmMonitorSession_Stub.array$Ljavax$oss$fault$AlarmKeyResult = class$("[Ljavax.oss.fault.AlarmKeyResult;")));
                    }
                    catch (ApplicationException ex) {
                        try {
                            response = (InputStream)ex.getInputStream();
                            final String repositoryId = response.read_string();
                            // Three exact id tests in a row, each throwing the exception value
                            // read from the reply; an id matching none of them becomes
                            // UnexpectedException.
                            if (repositoryId.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
                                throw (OssUnsupportedOperationException)response.read_value((_JVTNokiaAlarmMonitorSession_Stub.class$javax$oss$OssUnsupportedOperationException != null) ? _JVTNokiaAlarmMonitorSession_Stub.class$javax$oss$OssUnsupportedOperationException : (_JVTNokiaAlarmMonitorSession_Stub.class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                            }
                            if (repositoryId.equals("IDL:javax/oss/fault/OssAlarmDelegatedEx:1.0")) {
                                throw (OssAlarmDelegatedException)response.read_value((_JVTNokiaAlarmMonitorSession_Stub.class$javax$oss$fault$OssAlarmDelegatedException != null) ? _JVTNokiaAlarmMonitorSession_Stub.class$javax$oss$fault$OssAlarmDelegatedException : (_JVTNokiaAlarmMonitorSession_Stub.class$javax$oss$fault$OssAlarmDelegatedException = class$("javax.oss.fault.OssAlarmDelegatedException")));
                            }
                            if (repositoryId.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                                throw (OssIllegalArgumentException)response.read_value((_JVTNokiaAlarmMonitorSession_Stub.class$javax$oss$OssIllegalArgumentException != null) ? _JVTNokiaAlarmMonitorSession_Stub.class$javax$oss$OssIllegalArgumentException : (_JVTNokiaAlarmMonitorSession_Stub.class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                            }
                            throw new UnexpectedException(repositoryId);
                        }
                        catch (SystemException systemEx) {
                            throw javax.rmi.CORBA.Util.mapSystemException(systemEx);
                        }
                    }
                    catch (RemarshalException ex) {
                        continue;
                    }
                    catch (SystemException ex) {
                        throw javax.rmi.CORBA.Util.mapSystemException(ex);
                    }
                    finally {
                        super._releaseReply(response);
                    }
                }
                final ServantObject servant_preinvoke = super._servant_preinvoke("tryCommentAlarmsByKeys", (_JVTNokiaAlarmMonitorSession_Stub.class$javax$oss$fault$JVTAlarmMonitorSession != null) ? _JVTNokiaAlarmMonitorSession_Stub.class$javax$oss$fault$JVTAlarmMonitorSession : (_JVTNokiaAlarmMonitorSession_Stub.class$javax$oss$fault$JVTAlarmMonitorSession = class$("javax.oss.fault.JVTAlarmMonitorSession")));
                if (servant_preinvoke != null) {
                    try {
                        // Keys and comment are copied together, and the copies are unpacked by
                        // position.
                        final Object[] copies = javax.rmi.CORBA.Util.copyObjects(new Object[] { keys, comment }, super._orb());
                        final AlarmKey[] keysCopy = (AlarmKey[])copies[0];
                        final Comment commentCopy = (Comment)copies[1];
                        return (AlarmKeyResult[])javax.rmi.CORBA.Util.copyObject(((JVTAlarmMonitorSession)servant_preinvoke.servant).tryCommentAlarmsByKeys(keysCopy, commentCopy), super._orb());
                    }
                    catch (Throwable t) {
                        final Throwable copied = (Throwable)javax.rmi.CORBA.Util.copyObject(t, super._orb());
                        // The instanceof order mirrors the remote id order, so both paths report a
                        // given exception the same way.
                        if (copied instanceof OssUnsupportedOperationException) {
                            throw (OssUnsupportedOperationException)copied;
                        }
                        if (copied instanceof OssAlarmDelegatedException) {
                            throw (OssAlarmDelegatedException)copied;
                        }
                        if (copied instanceof OssIllegalArgumentException) {
                            throw (OssIllegalArgumentException)copied;
                        }
                        throw javax.rmi.CORBA.Util.wrapException(copied);
                    }
                    finally {
                        super._servant_postinvoke(servant_preinvoke);
                    }
                }
            }
        }
        catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Sets maintenance mode on an array of MaMoValue entries, with two flags and a mode string,
     * and returns a MaMoValue array. The loop is a do-while(true). A continue there jumps to the
     * always-true condition, so it restarts the body just like the while loops elsewhere.
     * MaMoException is the only user exception mapped back.
     */
    public MaMoValue[] trySetMaintenanceMode(MaMoValue aDesiredMaintenance[], boolean aToNmsDomainOnly, boolean aResetPrevious, String aMode)
        throws MaMoException, RemoteException
    {
        try
        {
        do
        {
            if(Util.isLocal(this))
            {
                // The servant is looked up as the extension interface, the type it is cast to for
                // trySetMaintenanceMode.
                ServantObject _so = ((ObjectImpl)this)._servant_preinvoke("trySetMaintenanceMode", (class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSessionExtension != null ? class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSessionExtension : (class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSessionExtension = class$("com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSessionExtension"))));
                if(_so == null)
                    continue;
                try
                {
                    // Only the two object arguments are copied. The two booleans are primitives
                    // and are passed to the servant as they are.
                    Object __copyobj[] = Util.copyObjects(new Object[] {
                        aDesiredMaintenance, aMode
                    }, ((ObjectImpl)this)._orb());
                    MaMoValue aDesiredMaintenance_copy[] = (MaMoValue[])__copyobj[0];
                    String aMode_copy = (String)__copyobj[1];
                    MaMoValue __result[] = (MaMoValue[])Util.copyObject(((JVTNokiaAlarmMonitorSessionExtension)_so.servant).trySetMaintenanceMode(aDesiredMaintenance_copy, aToNmsDomainOnly, aResetPrevious, aMode_copy), ((ObjectImpl)this)._orb());
                    return __result;
                }
                catch(Throwable ex)
                {
                    Throwable exCopy = (Throwable)Util.copyObject(ex, ((ObjectImpl)this)._orb());
                    if(exCopy instanceof MaMoException)
                        throw (MaMoException)exCopy;
                    else
                        throw Util.wrapException(exCopy);
                }
                finally
                {
                    ((ObjectImpl)this)._servant_postinvoke(_so);
                }
            }
            InputStream _is = null;
            OutputStream _os;
            MaMoValue maMoValue[];
            try
            {
                try
                {
                    _os = (OutputStream)((ObjectImpl)this)._request("trySetMaintenanceMode", true);
                    // Order on the wire: MaMoValue array, the two booleans, then the mode string.
                    // The server reads them in this order.
                    _os.write_value(cast_array(aDesiredMaintenance), array$Lcom$nsn$oss$fm$ejb$data$MaMoValue != null ? array$Lcom$nsn$oss$fm$ejb$data$MaMoValue : (array$Lcom$nsn$oss$fm$ejb$data$MaMoValue = class$("[Lcom.jalrorio.oss.fm.ejb.data.MaMoValue;")));
                    _os.write_boolean(aToNmsDomainOnly);
                    _os.write_boolean(aResetPrevious);
                    _os.write_value(aMode, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                    _is = (InputStream)((ObjectImpl)this)._invoke(_os);
                    maMoValue = (MaMoValue[])_is.read_value(array$Lcom$nsn$oss$fm$ejb$data$MaMoValue != null ? array$Lcom$nsn$oss$fm$ejb$data$MaMoValue : (array$Lcom$nsn$oss$fm$ejb$data$MaMoValue = class$("[Lcom.jalrorio.oss.fm.ejb.data.MaMoValue;")));
                    return maMoValue;
                }
                catch(ApplicationException e)
                {
                    _is = (InputStream)e.getInputStream();
                    String _id = _is.read_string();
                    // Only the MaMoException id is rebuilt as its own type; every other id becomes
                    // UnexpectedException.
                    if(_id.equals("IDL:com/jalrorio/oss/fm/ejb/exceptions/MaMoEx:1.0"))
                        throw (MaMoException)_is.read_value(class$com$nsn$oss$fm$ejb$exceptions$MaMoException != null ? class$com$nsn$oss$fm$ejb$exceptions$MaMoException : (class$com$nsn$oss$fm$ejb$exceptions$MaMoException = class$("com.jalrorio.oss.fm.ejb.exceptions.MaMoException")));
                    throw new UnexpectedException(_id);
                }
                catch(RemarshalException _rm)
                {
                    continue;
                }
            }
            catch(SystemException ex)
            {
                throw Util.mapSystemException(ex);
            }
            finally
            {
                ((ObjectImpl)this)._releaseReply(_is);
            }
        }
        while(true);
        }
        catch(Throwable undeclared$)
        {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Sends a boolean and a task id and expects no result. The long id is written with
     * write_longlong, the 64-bit IDL type, so an id of 42 goes out as one eight-byte integer after
     * the boolean. On the local path both primitives are passed straight to the
     * extension-interface servant.
     */
    public void trySetNotesIndicator(boolean aResetNotesIndicator, long aIndicatorTaskId)
        throws RemoteException
    {
        try
        {
        do
        {
            if(Util.isLocal(this))
            {
                ServantObject _so = ((ObjectImpl)this)._servant_preinvoke("trySetNotesIndicator", (class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSessionExtension != null ? class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSessionExtension : (class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSessionExtension = class$("com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSessionExtension"))));
                if(_so == null)
                    continue;
                try
                {
                    ((JVTNokiaAlarmMonitorSessionExtension)_so.servant).trySetNotesIndicator(aResetNotesIndicator, aIndicatorTaskId);
                    // Nothing is copied, since there are no object arguments and no result.
                    return;
                }
                catch(Throwable ex)
                {
                    throw Util.wrapException((Throwable)Util.copyObject(ex, ((ObjectImpl)this)._orb()));
                }
                finally
                {
                    ((ObjectImpl)this)._servant_postinvoke(_so);
                }
            }
            org.omg.CORBA.portable.OutputStream _os = null;
            org.omg.CORBA.portable.InputStream _is = null;
            try
            {
                try
                {
                    _os = ((ObjectImpl)this)._request("trySetNotesIndicator", true);
                    _os.write_boolean(aResetNotesIndicator);
                    // The boolean is written first and the long second, the order the server reads
                    // them in.
                    _os.write_longlong(aIndicatorTaskId);
                    ((ObjectImpl)this)._invoke(_os);
                    // _invoke's reply is not read because there is no result, so _is stays null
                    // unless an exception reply arrives.
                    return;
                }
                catch(ApplicationException e)
                {
                    _is = e.getInputStream();
                    String _id = _is.read_string();
                    throw new UnexpectedException(_id);
                }
                catch(RemarshalException _rm)
                {
                    continue;
                }
            }
            catch(SystemException ex)
            {
                throw Util.mapSystemException(ex);
            }
            finally
            {
                ((ObjectImpl)this)._releaseReply(_is);
            }
        }
        while(true);
        }
        catch(Throwable undeclared$)
        {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Unacknowledges alarms by key with a TrackingRecord. It is built as a do-while(true) loop
     * like trySetMaintenanceMode and maps three user exceptions in order: unsupported operation,
     * delegated alarm, illegal argument.
     */
    public AlarmKeyResult[] tryUnAcknowledgeAlarmsByKeys(AlarmKey aAlarmKey[], TrackingRecord aTrackingRecord)
        throws OssUnsupportedOperationException, OssAlarmDelegatedException, OssIllegalArgumentException, RemoteException
    {
        try
        {
        do
        {
            if(Util.isLocal(this))
            {
                ServantObject _so = ((ObjectImpl)this)._servant_preinvoke("tryUnAcknowledgeAlarmsByKeys", (class$javax$oss$fault$JVTAlarmMonitorSession != null ? class$javax$oss$fault$JVTAlarmMonitorSession : (class$javax$oss$fault$JVTAlarmMonitorSession = class$("javax.oss.fault.JVTAlarmMonitorSession"))));
                if(_so == null)
                    continue;
                try
                {
                    // Keys and tracking record are copied together and unpacked by position before
                    // the servant call.
                    Object __copyobj[] = Util.copyObjects(new Object[] {
                        aAlarmKey, aTrackingRecord
                    }, ((ObjectImpl)this)._orb());
                    AlarmKey aAlarmKey_copy[] = (AlarmKey[])__copyobj[0];
                    TrackingRecord aTrackingRecord_copy = (TrackingRecord)__copyobj[1];
                    AlarmKeyResult __result[] = (AlarmKeyResult[])Util.copyObject(((JVTAlarmMonitorSession)_so.servant).tryUnAcknowledgeAlarmsByKeys(aAlarmKey_copy, aTrackingRecord_copy), ((ObjectImpl)this)._orb());
                    return __result;
                }
                catch(Throwable ex)
                {
                    Throwable exCopy = (Throwable)Util.copyObject(ex, ((ObjectImpl)this)._orb());
                    // The copied exception is tested against the three declared types in
                    // throws-clause order; anything else is wrapped.
                    if(exCopy instanceof OssUnsupportedOperationException)
                        throw (OssUnsupportedOperationException)exCopy;
                    if(exCopy instanceof OssAlarmDelegatedException)
                        throw (OssAlarmDelegatedException)exCopy;
                    if(exCopy instanceof OssIllegalArgumentException)
                        throw (OssIllegalArgumentException)exCopy;
                    else
                        throw Util.wrapException(exCopy);
                }
                finally
                {
                    ((ObjectImpl)this)._servant_postinvoke(_so);
                }
            }
            InputStream _is = null;
            OutputStream _os;
            AlarmKeyResult alarmKeyResult[];
            try
            {
                try
                {
                    _os = (OutputStream)((ObjectImpl)this)._request("tryUnAcknowledgeAlarmsByKeys", true);
                    // Key array first, tracking record second, each with its declared class.
                    _os.write_value(cast_array(aAlarmKey), array$Ljavax$oss$fault$AlarmKey != null ? array$Ljavax$oss$fault$AlarmKey : (array$Ljavax$oss$fault$AlarmKey = class$("[Ljavax.oss.fault.AlarmKey;")));
                    _os.write_value(aTrackingRecord, class$javax$oss$fault$TrackingRecord != null ? class$javax$oss$fault$TrackingRecord : (class$javax$oss$fault$TrackingRecord = class$("javax.oss.fault.TrackingRecord")));
                    _is = (InputStream)((ObjectImpl)this)._invoke(_os);
                    alarmKeyResult = (AlarmKeyResult[])_is.read_value(array$Ljavax$oss$fault$AlarmKeyResult != null ? array$Ljavax$oss$fault$AlarmKeyResult : (array$Ljavax$oss$fault$AlarmKeyResult = class$("[Ljavax.oss.fault.AlarmKeyResult;")));
                    return alarmKeyResult;
                }
                catch(ApplicationException e)
                {
                    _is = (InputStream)e.getInputStream();
                    String _id = _is.read_string();
                    if(_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0"))
                        throw (OssUnsupportedOperationException)_is.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                    if(_id.equals("IDL:javax/oss/fault/OssAlarmDelegatedEx:1.0"))
                        throw (OssAlarmDelegatedException)_is.read_value(class$javax$oss$fault$OssAlarmDelegatedException != null ? class$javax$oss$fault$OssAlarmDelegatedException : (class$javax$oss$fault$OssAlarmDelegatedException = class$("javax.oss.fault.OssAlarmDelegatedException")));
                    if(_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (OssIllegalArgumentException)_is.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    throw new UnexpectedException(_id);
                }
                catch(RemarshalException _rm)
                {
                    continue;
                }
            }
            catch(SystemException ex)
            {
                throw Util.mapSystemException(ex);
            }
            finally
            {
                ((ObjectImpl)this)._releaseReply(_is);
            }
        }
        while(true);
        }
        catch(Throwable undeclared$)
        {
            throw rethrow$(undeclared$);
        }
    }

  /**
   * Clears-reversal by key with a TrackingRecord, with no loop. After a RemarshalException, whose
   * catch is empty, or after a null servant, control falls past the if/else to the self-call at
   * the end, which starts over with the same arguments. There is no rethrow$ catch; declared
   * exceptions leave the method directly.
   */
  public AlarmKeyResult[] tryUnClearAlarmsByKeys(AlarmKey[] paramArrayOfAlarmKey, TrackingRecord paramTrackingRecord)
    throws OssUnsupportedOperationException, 
    OssAlarmDelegatedException, 
    OssIllegalArgumentException, 
    RemoteException
  {
    if (!Util.isLocal(this)) {
      InputStream localInputStream = null;
      try
      {
        OutputStream localOutputStream = (OutputStream)super._request("tryUnClearAlarmsByKeys", true);
        // Key array first, tracking record second, in the order the server reads them.
        localOutputStream.write_value(cast_array(paramArrayOfAlarmKey), array$Ljavax$oss$fault$AlarmKey != null ? array$Ljavax$oss$fault$AlarmKey : (array$Ljavax$oss$fault$AlarmKey = _JVTNokiaAlarmMonitorSession_Stub.class$("[Ljavax.oss.fault.AlarmKey;")));
        localOutputStream.write_value(paramTrackingRecord, class$javax$oss$fault$TrackingRecord != null ? class$javax$oss$fault$TrackingRecord : (class$javax$oss$fault$TrackingRecord = _JVTNokiaAlarmMonitorSession_Stub.class$("javax.oss.fault.TrackingRecord")));
        localInputStream = (InputStream)super._invoke(localOutputStream);
        AlarmKeyResult[] arrayOfAlarmKeyResult1 = (AlarmKeyResult[])localInputStream.read_value(array$Ljavax$oss$fault$AlarmKeyResult != null ? array$Ljavax$oss$fault$AlarmKeyResult : (array$Ljavax$oss$fault$AlarmKeyResult = _JVTNokiaAlarmMonitorSession_Stub.class$("[Ljavax.oss.fault.AlarmKeyResult;")));
        AlarmKeyResult[] arrayOfAlarmKeyResult2 = arrayOfAlarmKeyResult1;
        return arrayOfAlarmKeyResult2;
      }
      catch (ApplicationException localApplicationException) {
        // The nested try catches system errors raised while the exception reply is read, which the
        // sibling SystemException catch cannot see.
        try { localInputStream = (InputStream)localApplicationException.getInputStream();
          String str = localInputStream.read_string();
          // Three exact id tests, in the order unsupported operation, delegated alarm, illegal
          // argument, then UnexpectedException for anything else.
          if (str.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0"))
            throw ((OssUnsupportedOperationException)localInputStream.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = _JVTNokiaAlarmMonitorSession_Stub.class$("javax.oss.OssUnsupportedOperationException"))));
          if (str.equals("IDL:javax/oss/fault/OssAlarmDelegatedEx:1.0"))
            throw ((OssAlarmDelegatedException)localInputStream.read_value(class$javax$oss$fault$OssAlarmDelegatedException != null ? class$javax$oss$fault$OssAlarmDelegatedException : (class$javax$oss$fault$OssAlarmDelegatedException = _JVTNokiaAlarmMonitorSession_Stub.class$("javax.oss.fault.OssAlarmDelegatedException"))));
          if (str.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
            throw ((OssIllegalArgumentException)localInputStream.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = _JVTNokiaAlarmMonitorSession_Stub.class$("javax.oss.OssIllegalArgumentException"))));
          }
          throw new UnexpectedException(str); } catch (SystemException localSystemException) { throw Util.mapSystemException(localSystemException); 
        }
      } catch (RemarshalException localRemarshalException) {
        // the request is sent again below, once the reply is released
      } catch (SystemException localSystemException) {
        throw Util.mapSystemException(localSystemException);
      } finally {
        super._releaseReply(localInputStream);
      }
    }
    else
    {
      ServantObject localServantObject = super._servant_preinvoke("tryUnClearAlarmsByKeys", class$javax$oss$fault$JVTAlarmMonitorSession != null ? class$javax$oss$fault$JVTAlarmMonitorSession : (class$javax$oss$fault$JVTAlarmMonitorSession = _JVTNokiaAlarmMonitorSession_Stub.class$("javax.oss.fault.JVTAlarmMonitorSession")));
      if (localServantObject != null) {
        try
        {
          // The parameters are reassigned to their copies only inside this try, which returns or
          // throws in every case. A later self-call therefore always receives the caller's
          // original arguments.
          Object[] arrayOfObject1 = Util.copyObjects(new Object[] { paramArrayOfAlarmKey, paramTrackingRecord }, _orb());
          paramArrayOfAlarmKey = (AlarmKey[])arrayOfObject1[0];
          paramTrackingRecord = (TrackingRecord)arrayOfObject1[1];

          AlarmKeyResult[] arrayOfAlarmKeyResult3 = 
            (AlarmKeyResult[])Util.copyObject(((JVTAlarmMonitorSession)localServantObject.servant).tryUnClearAlarmsByKeys(paramArrayOfAlarmKey, paramTrackingRecord), _orb());

          return arrayOfAlarmKeyResult3;
        }
        catch (Throwable localThrowable1)
        {
          Throwable localThrowable2 = (Throwable)Util.copyObject(localThrowable1, _orb());
          // The copied exception is tested against the three declared types in the same order as
          // the remote id checks.
          if ((localThrowable2 instanceof OssUnsupportedOperationException))
            throw ((OssUnsupportedOperationException)localThrowable2);
          if ((localThrowable2 instanceof OssAlarmDelegatedException))
            throw ((OssAlarmDelegatedException)localThrowable2);
          if ((localThrowable2 instanceof OssIllegalArgumentException))
            throw ((OssIllegalArgumentException)localThrowable2);
          throw Util.wrapException(localThrowable2);
        }
        finally {
          super._servant_postinvoke(localServantObject);
        }
      }
    }
    // remarshalled request or no local servant: try again
    return tryUnClearAlarmsByKeys(paramArrayOfAlarmKey, paramTrackingRecord);
  }

  /**
   * Unacknowledges the alarms named by keys, with two String arguments after the key array. It
   * retries by calling itself, as tryUnClearAlarmsByKeys does. It maps OssIllegalArgumentException
   * and then OssUnsupportedOperationException, and locally looks up the servant as the package's
   * session interface.
   */
  public AlarmKeyResult[] tryUnacknowledgeAlarms(AlarmKey[] paramArrayOfAlarmKey, String paramString1, String paramString2) throws OssIllegalArgumentException, OssUnsupportedOperationException, RemoteException {
    if (!Util.isLocal(this)) {
      InputStream localInputStream = null;
      try
      {
        OutputStream localOutputStream = (OutputStream)super._request("tryUnacknowledgeAlarms", true);
        // Order on the wire: key array, then paramString1, then paramString2.
        localOutputStream.write_value(cast_array(paramArrayOfAlarmKey), array$Ljavax$oss$fault$AlarmKey != null ? array$Ljavax$oss$fault$AlarmKey : (array$Ljavax$oss$fault$AlarmKey = _JVTNokiaAlarmMonitorSession_Stub.class$("[Ljavax.oss.fault.AlarmKey;")));
        localOutputStream.write_value(paramString1, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = _JVTNokiaAlarmMonitorSession_Stub.class$("java.lang.String")));
        localOutputStream.write_value(paramString2, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = _JVTNokiaAlarmMonitorSession_Stub.class$("java.lang.String")));
        localInputStream = (InputStream)super._invoke(localOutputStream);
        AlarmKeyResult[] arrayOfAlarmKeyResult1 = (AlarmKeyResult[])localInputStream.read_value(array$Ljavax$oss$fault$AlarmKeyResult != null ? array$Ljavax$oss$fault$AlarmKeyResult : (array$Ljavax$oss$fault$AlarmKeyResult = _JVTNokiaAlarmMonitorSession_Stub.class$("[Ljavax.oss.fault.AlarmKeyResult;")));
        AlarmKeyResult[] arrayOfAlarmKeyResult2 = arrayOfAlarmKeyResult1;
        return arrayOfAlarmKeyResult2;
      }
      catch (ApplicationException localApplicationException) {
        try { localInputStream = (InputStream)localApplicationException.getInputStream();
          String str = localInputStream.read_string();
          // The illegal-argument id is tested before the unsupported-operation id; any other id
          // becomes UnexpectedException.
          if (str.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
            throw ((OssIllegalArgumentException)localInputStream.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = _JVTNokiaAlarmMonitorSession_Stub.class$("javax.oss.OssIllegalArgumentException"))));
          if (str.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0"))
            throw ((OssUnsupportedOperationException)localInputStream.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = _JVTNokiaAlarmMonitorSession_Stub.class$("javax.oss.OssUnsupportedOperationException"))));
          throw new UnexpectedException(str); } catch (SystemException localSystemException) { throw Util.mapSystemException(localSystemException); 
        }
      } catch (RemarshalException localRemarshalException) {
        // the request is sent again below, once the reply is released
      } catch (SystemException localSystemException) {
        throw Util.mapSystemException(localSystemException);
      } finally {
        super._releaseReply(localInputStream);
      }
    }
    else
    {
      ServantObject localServantObject = super._servant_preinvoke("tryUnacknowledgeAlarms", class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession != null ? class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession : (class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession = _JVTNokiaAlarmMonitorSession_Stub.class$("com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSession")));
      if (localServantObject != null) {
        try
        {
          // The three arguments are copied together, and the parameters are reassigned only inside
          // this try, so a later retry still passes the caller's originals.
          Object[] arrayOfObject1 = Util.copyObjects(new Object[] { paramArrayOfAlarmKey, paramString1, paramString2 }, _orb());
          paramArrayOfAlarmKey = (AlarmKey[])arrayOfObject1[0];
          paramString1 = (String)arrayOfObject1[1];
          paramString2 = (String)arrayOfObject1[2];

          AlarmKeyResult[] arrayOfAlarmKeyResult3 = 
            (AlarmKeyResult[])Util.copyObject(((JVTNokiaAlarmMonitorSession)localServantObject.servant).tryUnacknowledgeAlarms(paramArrayOfAlarmKey, paramString1, paramString2), _orb());

          return arrayOfAlarmKeyResult3;
        }
        catch (Throwable localThrowable1)
        {
          Throwable localThrowable2 = (Throwable)Util.copyObject(localThrowable1, _orb());
          if ((localThrowable2 instanceof OssIllegalArgumentException))
            throw ((OssIllegalArgumentException)localThrowable2);
          if ((localThrowable2 instanceof OssUnsupportedOperationException))
            throw ((OssUnsupportedOperationException)localThrowable2);
          throw Util.wrapException(localThrowable2);
        }
        finally {
          super._servant_postinvoke(localServantObject);
        }
      }
    }
    // remarshalled request or no local servant: try again
    return tryUnacknowledgeAlarms(paramArrayOfAlarmKey, paramString1, paramString2);
  }

  /**
   * Applies an UpdateProcedureValue and returns the server's UpdateProcedureResponse, both carried
   * as values. It retries by calling itself, as the two methods above do, and looks up the local
   * servant as JVTSessionRemoteBusiness. OssIllegalArgumentException is the one user exception
   * mapped back.
   */
  public UpdateProcedureResponse update(UpdateProcedureValue paramUpdateProcedureValue)
    throws OssIllegalArgumentException, RemoteException
  {
    if (!Util.isLocal(this)) {
      InputStream localInputStream = null;
      try
      {
        OutputStream localOutputStream = (OutputStream)super._request("update", true);
        // The single argument is written as a value of its declared class.
        localOutputStream.write_value(paramUpdateProcedureValue, class$javax$oss$UpdateProcedureValue != null ? class$javax$oss$UpdateProcedureValue : (class$javax$oss$UpdateProcedureValue = _JVTNokiaAlarmMonitorSession_Stub.class$("javax.oss.UpdateProcedureValue")));
        localInputStream = (InputStream)super._invoke(localOutputStream);
        UpdateProcedureResponse localUpdateProcedureResponse1 = (UpdateProcedureResponse)localInputStream.read_value(class$javax$oss$UpdateProcedureResponse != null ? class$javax$oss$UpdateProcedureResponse : (class$javax$oss$UpdateProcedureResponse = _JVTNokiaAlarmMonitorSession_Stub.class$("javax.oss.UpdateProcedureResponse")));
        UpdateProcedureResponse localUpdateProcedureResponse2 = localUpdateProcedureResponse1;
        return localUpdateProcedureResponse2;
      }
      catch (ApplicationException localApplicationException) {
        try { localInputStream = (InputStream)localApplicationException.getInputStream();
          String str = localInputStream.read_string();
          // A matching id rebuilds the declared exception; any other id becomes
          // UnexpectedException.
          if (str.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
            throw ((OssIllegalArgumentException)localInputStream.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = _JVTNokiaAlarmMonitorSession_Stub.class$("javax.oss.OssIllegalArgumentException"))));
          }
          throw new UnexpectedException(str); } catch (SystemException localSystemException) { throw Util.mapSystemException(localSystemException); 
        }
      } catch (RemarshalException localRemarshalException) {
        // the request is sent again below, once the reply is released
      } catch (SystemException localSystemException) {
        throw Util.mapSystemException(localSystemException);
      } finally {
        super._releaseReply(localInputStream);
      }
    }
    else
    {
      ServantObject localServantObject = super._servant_preinvoke("update", class$javax$oss$JVTSessionRemoteBusiness != null ? class$javax$oss$JVTSessionRemoteBusiness : (class$javax$oss$JVTSessionRemoteBusiness = _JVTNokiaAlarmMonitorSession_Stub.class$("javax.oss.JVTSessionRemoteBusiness")));
      if (localServantObject != null) {
        try
        {
          // With only one argument, copyObject is used instead of copyObjects, and the copy goes
          // to a new local, so the parameter itself stays unchanged for a possible retry.
          UpdateProcedureValue localUpdateProcedureValue = 
            (UpdateProcedureValue)Util.copyObject(paramUpdateProcedureValue, _orb());

          UpdateProcedureResponse localUpdateProcedureResponse3 = 
            (UpdateProcedureResponse)Util.copyObject(((JVTSessionRemoteBusiness)localServantObject.servant).update(localUpdateProcedureValue), _orb());
          return localUpdateProcedureResponse3; } catch (Throwable localThrowable1) {
          Throwable localThrowable2 = (Throwable)Util.copyObject(localThrowable1, _orb());
          if ((localThrowable2 instanceof OssIllegalArgumentException))
            throw ((OssIllegalArgumentException)localThrowable2);
          throw Util.wrapException(localThrowable2);
        }
        finally {
          super._servant_postinvoke(localServantObject);
        }
      }
    }
    // remarshalled request or no local servant: try again
    return update(paramUpdateProcedureValue);
  }

  // Rethrows any throwable without having to declare it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
  {
    // The cast to T is unchecked and erased at run time, so the original throwable is thrown
    // unchanged, checked or not. Callers infer T as RuntimeException and need not declare
    // anything. The RuntimeException return type lets callers write throw rethrow$(x), which ends
    // the catch block for the compiler; the method never actually returns.
    throw (T) thrown;
  }
}
