package org.omg.stub.javax.oss.trouble;

/**
 * Client stub for JVTTroubleTicketSession. Each method sends the call over IIOP when the target is
 * remote, or calls the servant in-process when it is local.
 */
public class _JVTTroubleTicketSession_Stub extends javax.rmi.CORBA.Stub
		implements javax.oss.trouble.JVTTroubleTicketSession {
	/**
	 * Class objects are looked up on first use and cached in these fields. The lookups are
	 * unsynchronized, so concurrent first calls may each do the lookup.
	 */
	static java.lang.Class class$javax$oss$trouble$JVTTroubleTicketSession;
	static java.lang.Class array$Ljava$lang$String;
	static java.lang.Class class$javax$oss$OssIllegalArgumentException;
	static java.lang.Class class$javax$oss$cbe$trouble$TroubleTicketValue;
	static java.lang.Class class$javax$oss$cbe$trouble$TroubleTicketKey;
	static java.lang.Class class$javax$ejb$ObjectNotFoundException;

	public java.lang.String[] getNamedQueryTypes()
			throws java.rmi.RemoteException {
		// any throwable is passed on unchanged, checked or not
		try {
			// The local check is repeated on every call, including the retries below, so one stub
			// can switch between the two paths.
			if (!javax.rmi.CORBA.Util.isLocal(this)) {
				try {
					org.omg.CORBA_2_3.portable.InputStream in = null;
					try {
						// The operation name must match the server side exactly. The "_get_"
						// prefix is the IDL accessor form of this property, and true asks for a
						// reply.
						org.omg.CORBA.portable.OutputStream out = this._request(
								"_get_namedQueryTypes", true);
						in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(out);
						java.lang.String[] $result = (java.lang.String[]) in
								.read_value(array$Ljava$lang$String != null ? array$Ljava$lang$String
										: (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
						return $result;
					} catch (org.omg.CORBA.portable.ApplicationException $ex) {
						in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream();
						// The reply's first field is the exception's repository ID. This method
						// declares no application exceptions, so every ID becomes an
						// UnexpectedException.
						String $id = in.read_string();
						throw new java.rmi.UnexpectedException($id);
					} catch (org.omg.CORBA.portable.RemarshalException $rm) {
						// A remarshal request is retried by calling the method again. Nothing
						// limits how many times this can repeat.
						return getNamedQueryTypes();
					} finally {
						// The finally block runs on every exit. If _invoke failed before a reply
						// arrived, in is still null here.
						this._releaseReply(in);
					}
				} catch (org.omg.CORBA.SystemException $ex) {
					// CORBA system exceptions are converted to their RemoteException counterparts,
					// so callers see RMI types only.
					throw javax.rmi.CORBA.Util.mapSystemException($ex);
				}
			} else {
				org.omg.CORBA.portable.ServantObject so = this
						._servant_preinvoke(
								"_get_namedQueryTypes",
								class$javax$oss$trouble$JVTTroubleTicketSession != null ? class$javax$oss$trouble$JVTTroubleTicketSession
										: (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")));
				// A null servant means the local call can't be used right now, so the method
				// starts over and picks its path again.
				if (so == null)
					return getNamedQueryTypes();
				try {
					// The result is copied so the caller gets the same by-value result as a remote
					// call and shares no mutable state with the servant.
					java.lang.String[] $result = (java.lang.String[]) javax.rmi.CORBA.Util
							.copyObject(
									((javax.oss.trouble.JVTTroubleTicketSession) so.servant)
											.getNamedQueryTypes(), _orb());
					return $result;
				} catch (java.lang.Throwable ex) {
					// The exception is copied like a result before it is wrapped for the caller.
					java.lang.Throwable exCopy = (java.lang.Throwable) javax.rmi.CORBA.Util
							.copyObject(ex, _orb());
					throw javax.rmi.CORBA.Util.wrapException(exCopy);
				} finally {
					// Every successful preinvoke is paired with this postinvoke, on every exit.
					this._servant_postinvoke(so);
				}
			}
		} catch (java.lang.Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	public java.lang.Object getPrimaryKey() throws java.rmi.RemoteException {
		// any throwable is passed on unchanged, checked or not
		try {
			if (!javax.rmi.CORBA.Util.isLocal(this)) {
				try {
					org.omg.CORBA.portable.InputStream in = null;
					try {
						org.omg.CORBA.portable.OutputStream out = this._request(
								"_get_primaryKey", true);
						in = this._invoke(out);
						// The declared type is Object, so the key is read as a CORBA any that
						// carries its own type.
						java.lang.Object $result = javax.rmi.CORBA.Util
								.readAny(in);
						return $result;
					} catch (org.omg.CORBA.portable.ApplicationException $ex) {
						in = $ex.getInputStream();
						String $id = in.read_string();
						throw new java.rmi.UnexpectedException($id);
					} catch (org.omg.CORBA.portable.RemarshalException $rm) {
						return getPrimaryKey();
					} finally {
						this._releaseReply(in);
					}
				} catch (org.omg.CORBA.SystemException $ex) {
					throw javax.rmi.CORBA.Util.mapSystemException($ex);
				}
			} else {
				org.omg.CORBA.portable.ServantObject so = this
						._servant_preinvoke(
								"_get_primaryKey",
								class$javax$oss$trouble$JVTTroubleTicketSession != null ? class$javax$oss$trouble$JVTTroubleTicketSession
										: (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")));
				if (so == null)
					return getPrimaryKey();
				try {
					java.lang.Object $result = javax.rmi.CORBA.Util
							.copyObject(
									((javax.oss.trouble.JVTTroubleTicketSession) so.servant)
											.getPrimaryKey(), _orb());
					return $result;
				} catch (java.lang.Throwable ex) {
					java.lang.Throwable exCopy = (java.lang.Throwable) javax.rmi.CORBA.Util
							.copyObject(ex, _orb());
					throw javax.rmi.CORBA.Util.wrapException(exCopy);
				} finally {
					this._servant_postinvoke(so);
				}
			}
		} catch (java.lang.Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	public java.lang.String[] getSupportedOptionalOperations()
			throws java.rmi.RemoteException {
		// any throwable is passed on unchanged, checked or not
		try {
			if (!javax.rmi.CORBA.Util.isLocal(this)) {
				try {
					org.omg.CORBA_2_3.portable.InputStream in = null;
					try {
						org.omg.CORBA.portable.OutputStream out = this._request(
								"_get_supportedOptionalOperations", true);
						in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(out);
						java.lang.String[] $result = (java.lang.String[]) in
								.read_value(array$Ljava$lang$String != null ? array$Ljava$lang$String
										: (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
						return $result;
					} catch (org.omg.CORBA.portable.ApplicationException $ex) {
						in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream();
						String $id = in.read_string();
						throw new java.rmi.UnexpectedException($id);
					} catch (org.omg.CORBA.portable.RemarshalException $rm) {
						return getSupportedOptionalOperations();
					} finally {
						this._releaseReply(in);
					}
				} catch (org.omg.CORBA.SystemException $ex) {
					throw javax.rmi.CORBA.Util.mapSystemException($ex);
				}
			} else {
				org.omg.CORBA.portable.ServantObject so = this
						._servant_preinvoke(
								"_get_supportedOptionalOperations",
								class$javax$oss$trouble$JVTTroubleTicketSession != null ? class$javax$oss$trouble$JVTTroubleTicketSession
										: (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")));
				if (so == null)
					return getSupportedOptionalOperations();
				try {
					java.lang.String[] $result = (java.lang.String[]) javax.rmi.CORBA.Util
							.copyObject(
									((javax.oss.trouble.JVTTroubleTicketSession) so.servant)
											.getSupportedOptionalOperations(),
									_orb());
					return $result;
				} catch (java.lang.Throwable ex) {
					java.lang.Throwable exCopy = (java.lang.Throwable) javax.rmi.CORBA.Util
							.copyObject(ex, _orb());
					throw javax.rmi.CORBA.Util.wrapException(exCopy);
				} finally {
					this._servant_postinvoke(so);
				}
			}
		} catch (java.lang.Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	public javax.oss.cbe.trouble.TroubleTicketValue getTroubleTicketByKey(
			javax.oss.cbe.trouble.TroubleTicketKey key, java.lang.String[] mapFilter)
			throws javax.oss.OssIllegalArgumentException,
			java.rmi.RemoteException, javax.ejb.ObjectNotFoundException {
		// any throwable is passed on unchanged, checked or not
		try {
			if (!javax.rmi.CORBA.Util.isLocal(this)) {
				try {
					org.omg.CORBA_2_3.portable.InputStream in = null;
					try {
						org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) this._request(
								"getTroubleTicketByKey", true);
						// Arguments are written in declaration order, key then mapFilter. The
						// server reads them back in that same order.
						out.write_value(
								key,
								class$javax$oss$cbe$trouble$TroubleTicketKey != null ? class$javax$oss$cbe$trouble$TroubleTicketKey
										: (class$javax$oss$cbe$trouble$TroubleTicketKey = class$("javax.oss.cbe.trouble.TroubleTicketKey")));
						out.write_value(
								cast_array(mapFilter),
								array$Ljava$lang$String != null ? array$Ljava$lang$String
										: (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
						in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(out);
						javax.oss.cbe.trouble.TroubleTicketValue $result = (javax.oss.cbe.trouble.TroubleTicketValue) in
								.read_value(class$javax$oss$cbe$trouble$TroubleTicketValue != null ? class$javax$oss$cbe$trouble$TroubleTicketValue
										: (class$javax$oss$cbe$trouble$TroubleTicketValue = class$("javax.oss.cbe.trouble.TroubleTicketValue")));
						return $result;
					} catch (org.omg.CORBA.portable.ApplicationException $ex) {
						in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream();
						String $id = in.read_string();
						// These IDs must equal the ones the server writes for the two declared
						// exceptions. A mismatch turns them into UnexpectedException.
						if ($id
								.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
							throw (javax.oss.OssIllegalArgumentException) in
									.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException
											: (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
						else if ($id
								.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0"))
							throw (javax.ejb.ObjectNotFoundException) in
									.read_value(class$javax$ejb$ObjectNotFoundException != null ? class$javax$ejb$ObjectNotFoundException
											: (class$javax$ejb$ObjectNotFoundException = class$("javax.ejb.ObjectNotFoundException")));
						else
							throw new java.rmi.UnexpectedException($id);
					} catch (org.omg.CORBA.portable.RemarshalException $rm) {
						return getTroubleTicketByKey(key, mapFilter);
					} finally {
						this._releaseReply(in);
					}
				} catch (org.omg.CORBA.SystemException $ex) {
					throw javax.rmi.CORBA.Util.mapSystemException($ex);
				}
			} else {
				org.omg.CORBA.portable.ServantObject so = this
						._servant_preinvoke(
								"getTroubleTicketByKey",
								class$javax$oss$trouble$JVTTroubleTicketSession != null ? class$javax$oss$trouble$JVTTroubleTicketSession
										: (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")));
				if (so == null)
					return getTroubleTicketByKey(key, mapFilter);
				try {
					// Both arguments are copied in one call so that sharing between them is
					// preserved, as in a remote call.
					java.lang.Object[] args = javax.rmi.CORBA.Util.copyObjects(
							new java.lang.Object[] { key, mapFilter }, _orb());
					javax.oss.cbe.trouble.TroubleTicketKey arg_0 = (javax.oss.cbe.trouble.TroubleTicketKey) args[0];
					java.lang.String[] arg_1 = (java.lang.String[]) args[1];
					javax.oss.cbe.trouble.TroubleTicketValue $result = (javax.oss.cbe.trouble.TroubleTicketValue) javax.rmi.CORBA.Util
							.copyObject(
									((javax.oss.trouble.JVTTroubleTicketSession) so.servant)
											.getTroubleTicketByKey(arg_0, arg_1),
									_orb());
					return $result;
				} catch (java.lang.Throwable ex) {
					java.lang.Throwable exCopy = (java.lang.Throwable) javax.rmi.CORBA.Util
							.copyObject(ex, _orb());
					// The declared exceptions are rethrown as they are. Any other throwable goes
					// through wrapException.
					if (exCopy instanceof javax.oss.OssIllegalArgumentException)
						throw (javax.oss.OssIllegalArgumentException) exCopy;
					if (exCopy instanceof javax.ejb.ObjectNotFoundException)
						throw (javax.ejb.ObjectNotFoundException) exCopy;
					throw javax.rmi.CORBA.Util.wrapException(exCopy);
				} finally {
					this._servant_postinvoke(so);
				}
			}
		} catch (java.lang.Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
}
