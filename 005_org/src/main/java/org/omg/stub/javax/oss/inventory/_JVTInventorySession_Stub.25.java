package org.omg.stub.javax.oss.inventory;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.oss.OssIllegalArgumentException;
import javax.oss.OssUnsupportedOperationException;
import javax.oss.cbe.EntityKey;
import javax.oss.cbe.EntityKeyResult;
import javax.oss.cbe.EntityKeyResultIterator;
import javax.oss.cbe.EntitySpecificationKeyResultIterator;
import javax.oss.cbe.EntitySpecificationValue;
import javax.oss.cbe.EntityValue;
import javax.oss.inventory.JVTInventorySession;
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
 * Client-side RMI-IIOP stub for JVTInventorySession; every method either marshals the call over
 * the ORB or, when the servant is co-located, calls it directly on copied arguments so both paths
 * keep pass-by-value semantics.
 */
public class _JVTInventorySession_Stub extends Stub implements JVTInventorySession {

	/**
	 * These Class fields are null until first use, then filled and reused by every method that
	 * needs the same type.
	 */
	static Class class$javax$oss$inventory$JVTInventorySession;

	static Class class$javax$oss$OssIllegalArgumentException;

	static Class class$javax$oss$cbe$EntityValue;

	static Class array$Ljavax$oss$cbe$EntityKey;

	static Class class$javax$oss$OssUnsupportedOperationException;

	static Class array$Ljavax$oss$cbe$EntityKeyResult;

	static Class class$javax$oss$cbe$EntitySpecificationValue;

	public EntitySpecificationKeyResultIterator tryRemoveEntitySpecificationsByTemplate(
			EntitySpecificationValue filterSpecification, boolean selectActiveEntities)
			throws OssUnsupportedOperationException, OssIllegalArgumentException, RemoteException {
		try {
			// Util.isLocal picks the path: remote calls go through request streams, local ones go
			// through _servant_preinvoke.
			if (!Util.isLocal(this)) {
				try {
					InputStream in = null;
					try {
						// The true flag asks for a reply, since a result or exception must come
						// back.
						OutputStream out = (OutputStream) this._request("tryRemoveEntitySpecificationsByTemplate", true);
						// Arguments must be written in the same order the server reads them:
						// filter first, then the boolean.
						out.write_value(filterSpecification,
								(class$javax$oss$cbe$EntitySpecificationValue == null ? (class$javax$oss$cbe$EntitySpecificationValue = class$("javax.oss.cbe.EntitySpecificationValue"))
										: class$javax$oss$cbe$EntitySpecificationValue));
						out.write_boolean(selectActiveEntities);
						in = (InputStream) this._invoke(out);
						// An abstract interface may arrive as either an object reference or a
						// value, so it is read with read_abstract_interface rather than
						// read_value.
						EntitySpecificationKeyResultIterator _result = (EntitySpecificationKeyResultIterator) in
								.read_abstract_interface();
						return _result;
					} catch (ApplicationException ex) {
						in = (InputStream) ex.getInputStream();
						// A user exception reply starts with its repository ID; only the two
						// declared IDs are decoded, and any other ID becomes UnexpectedException.
						String _id = in.read_string();
						if (_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
							throw (OssUnsupportedOperationException) in
									.read_value((class$javax$oss$OssUnsupportedOperationException == null ? (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException"))
											: class$javax$oss$OssUnsupportedOperationException));
						} else if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
							throw (OssIllegalArgumentException) in
									.read_value((class$javax$oss$OssIllegalArgumentException == null ? (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException"))
											: class$javax$oss$OssIllegalArgumentException));
						} else {
							throw new UnexpectedException(_id);
						}
					} catch (RemarshalException _exRm) {
						// RemarshalException asks for the request to be sent again, so the whole
						// call is repeated with the same arguments; there is no retry limit here.
						return tryRemoveEntitySpecificationsByTemplate(filterSpecification, selectActiveEntities);
					} finally {
						// in stays null when _invoke fails before any reply arrives, and it is
						// still released here.
						this._releaseReply(in);
					}
				} catch (SystemException ex) {
					// CORBA system exceptions are turned into RemoteException subclasses so
					// callers only see the declared exception types.
					throw Util.mapSystemException(ex);
				}
			} else {
				org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke(
						"tryRemoveEntitySpecificationsByTemplate",
						(class$javax$oss$inventory$JVTInventorySession == null ? (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession"))
								: class$javax$oss$inventory$JVTInventorySession));
				// A null ServantObject means the servant cannot be used locally right now; calling
				// the method again re-checks isLocal and may take the remote path.
				if (so == null) {
					return tryRemoveEntitySpecificationsByTemplate(filterSpecification, selectActiveEntities);
				}
				try {
					try {
						// The servant gets its own copy, so changes it makes to the filter do not
						// reach the caller's object.
						EntitySpecificationValue filterSpecificationcopy = (EntitySpecificationValue) Util.copyObject(
								filterSpecification, this._orb());
						// The result is copied as well, so the caller never holds an object the
						// servant still owns.
						EntitySpecificationKeyResultIterator ret = (EntitySpecificationKeyResultIterator) Util
								.copyObject(
										((JVTInventorySession) so.servant).tryRemoveEntitySpecificationsByTemplate(
												filterSpecificationcopy, selectActiveEntities), this._orb());
						return ret;
					} catch (Throwable ex) {
						// Exceptions are copied for the same reason; only the two declared types
						// are rethrown as they are, and anything else is wrapped.
						Throwable exCopy = (Throwable) Util.copyObject(ex, this._orb());
						if (exCopy instanceof OssUnsupportedOperationException) {
							throw (OssUnsupportedOperationException) exCopy;
						}
						if (exCopy instanceof OssIllegalArgumentException) {
							throw (OssIllegalArgumentException) exCopy;
						}
						throw Util.wrapException(exCopy);
					}
				} finally {
					// _servant_postinvoke must pair with every successful _servant_preinvoke,
					// including when the servant throws.
					this._servant_postinvoke(so);
				}
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	public EntityKeyResult[] trySetEntitiesByKeys(EntityKey[] entitiesKey, EntityValue values)
			throws OssUnsupportedOperationException, OssIllegalArgumentException, RemoteException {
		try {
			if (!Util.isLocal(this)) {
				try {
					InputStream in = null;
					try {
						OutputStream out = (OutputStream) this._request("trySetEntitiesByKeys", true);
						// The key array and the value are written as two separate values, in
						// declaration order.
						out.write_value(cast_array(entitiesKey), (array$Ljavax$oss$cbe$EntityKey == null ? (array$Ljavax$oss$cbe$EntityKey = class$("[Ljavax.oss.cbe.EntityKey;"))
								: array$Ljavax$oss$cbe$EntityKey));
						out.write_value(values,
								(class$javax$oss$cbe$EntityValue == null ? (class$javax$oss$cbe$EntityValue = class$("javax.oss.cbe.EntityValue"))
										: class$javax$oss$cbe$EntityValue));
						in = (InputStream) this._invoke(out);
						// The reply is read as a value of the EntityKeyResult array class,
						// matching how the server writes it.
						EntityKeyResult[] _result = (EntityKeyResult[]) in
								.read_value((array$Ljavax$oss$cbe$EntityKeyResult == null ? (array$Ljavax$oss$cbe$EntityKeyResult = class$("[Ljavax.oss.cbe.EntityKeyResult;"))
										: array$Ljavax$oss$cbe$EntityKeyResult));
						return _result;
					} catch (ApplicationException ex) {
						in = (InputStream) ex.getInputStream();
						String _id = in.read_string();
						if (_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
							throw (OssUnsupportedOperationException) in
									.read_value((class$javax$oss$OssUnsupportedOperationException == null ? (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException"))
											: class$javax$oss$OssUnsupportedOperationException));
						} else if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
							throw (OssIllegalArgumentException) in
									.read_value((class$javax$oss$OssIllegalArgumentException == null ? (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException"))
											: class$javax$oss$OssIllegalArgumentException));
						} else {
							throw new UnexpectedException(_id);
						}
					} catch (RemarshalException _exRm) {
						return trySetEntitiesByKeys(entitiesKey, values);
					} finally {
						this._releaseReply(in);
					}
				} catch (SystemException ex) {
					throw Util.mapSystemException(ex);
				}
			} else {
				org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("trySetEntitiesByKeys",
						(class$javax$oss$inventory$JVTInventorySession == null ? (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession"))
								: class$javax$oss$inventory$JVTInventorySession));
				if (so == null) {
					return trySetEntitiesByKeys(entitiesKey, values);
				}
				try {
					try {
						// Both arguments are copied in one call, so any object shared between them
						// is still shared in the copies the servant receives.
						Object[] objs = Util.copyObjects(new Object[] { entitiesKey, values }, this._orb());
						EntityKey[] p1 = (EntityKey[]) objs[0];
						EntityValue p2 = (EntityValue) objs[1];
						EntityKeyResult[] ret = (EntityKeyResult[]) Util.copyObject(
								((JVTInventorySession) so.servant).trySetEntitiesByKeys(p1, p2), this._orb());
						return ret;
					} catch (Throwable ex) {
						Throwable exCopy = (Throwable) Util.copyObject(ex, this._orb());
						if (exCopy instanceof OssUnsupportedOperationException) {
							throw (OssUnsupportedOperationException) exCopy;
						}
						if (exCopy instanceof OssIllegalArgumentException) {
							throw (OssIllegalArgumentException) exCopy;
						}
						throw Util.wrapException(exCopy);
					}
				} finally {
					this._servant_postinvoke(so);
				}
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	public EntityKeyResultIterator trySetEntitiesByTemplate(EntityValue filterSpecification,
			EntityValue setSpecification, boolean selectActiveEntities)
			throws OssUnsupportedOperationException, OssIllegalArgumentException, RemoteException {
		try {
			if (!Util.isLocal(this)) {
				try {
					InputStream in = null;
					try {
						OutputStream out = (OutputStream) this._request("trySetEntitiesByTemplate", true);
						out.write_value(filterSpecification,
								(class$javax$oss$cbe$EntityValue == null ? (class$javax$oss$cbe$EntityValue = class$("javax.oss.cbe.EntityValue"))
										: class$javax$oss$cbe$EntityValue));
						// setSpecification uses the same cached EntityValue class as the filter;
						// the order must remain filter, set, then the boolean.
						out.write_value(setSpecification,
								(class$javax$oss$cbe$EntityValue == null ? (class$javax$oss$cbe$EntityValue = class$("javax.oss.cbe.EntityValue"))
										: class$javax$oss$cbe$EntityValue));
						out.write_boolean(selectActiveEntities);
						in = (InputStream) this._invoke(out);
						EntityKeyResultIterator _result = (EntityKeyResultIterator) in
								.read_abstract_interface();
						return _result;
					} catch (ApplicationException ex) {
						in = (InputStream) ex.getInputStream();
						String _id = in.read_string();
						if (_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
							throw (OssUnsupportedOperationException) in
									.read_value((class$javax$oss$OssUnsupportedOperationException == null ? (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException"))
											: class$javax$oss$OssUnsupportedOperationException));
						} else if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
							throw (OssIllegalArgumentException) in
									.read_value((class$javax$oss$OssIllegalArgumentException == null ? (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException"))
											: class$javax$oss$OssIllegalArgumentException));
						} else {
							throw new UnexpectedException(_id);
						}
					} catch (RemarshalException _exRm) {
						return trySetEntitiesByTemplate(filterSpecification, setSpecification, selectActiveEntities);
					} finally {
						this._releaseReply(in);
					}
				} catch (SystemException ex) {
					throw Util.mapSystemException(ex);
				}
			} else {
				org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("trySetEntitiesByTemplate",
						(class$javax$oss$inventory$JVTInventorySession == null ? (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession"))
								: class$javax$oss$inventory$JVTInventorySession));
				if (so == null) {
					return trySetEntitiesByTemplate(filterSpecification, setSpecification, selectActiveEntities);
				}
				try {
					try {
						// Both specifications are copied together so that sharing between them is
						// preserved, as in trySetEntitiesByKeys.
						Object[] objs = Util.copyObjects(new Object[] { filterSpecification, setSpecification },
								this._orb());
						EntityValue p1 = (EntityValue) objs[0];
						EntityValue p2 = (EntityValue) objs[1];
						EntityKeyResultIterator ret = (EntityKeyResultIterator) Util.copyObject(
								((JVTInventorySession) so.servant).trySetEntitiesByTemplate(p1, p2,
										selectActiveEntities), this._orb());
						return ret;
					} catch (Throwable ex) {
						Throwable exCopy = (Throwable) Util.copyObject(ex, this._orb());
						if (exCopy instanceof OssUnsupportedOperationException) {
							throw (OssUnsupportedOperationException) exCopy;
						}
						if (exCopy instanceof OssIllegalArgumentException) {
							throw (OssIllegalArgumentException) exCopy;
						}
						throw Util.wrapException(exCopy);
					}
				} finally {
					this._servant_postinvoke(so);
				}
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

} // _JVTInventorySession_Stub
