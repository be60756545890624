package org.omg.stub.javax.oss.fault;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.oss.ManagedEntityValue;
import javax.oss.NamedQueryValue;
import javax.oss.OssIllegalArgumentException;
import javax.oss.UpdateProcedureValue;
import javax.oss.fault.JVTAlarmDelegationSession;
import javax.oss.fault.TrackingRecord;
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
 * Client-side IIOP stub for JVTAlarmDelegationSession. Each method either marshals the call to a
 * remote object or, when the target shares this ORB, calls the servant directly and copies results
 * and exceptions so callers get pass-by-value behaviour either way.
 */
public class _JVTAlarmDelegationSession_Stub extends Stub 
implements JVTAlarmDelegationSession
{
	/**
	 * Class objects used for value marshalling. Each is looked up on first use and then kept in
	 * its field, so null here only means it has not been loaded yet.
	 */
	static Class class$javax$oss$fault$JVTAlarmDelegationSession;
	static Class class$java$lang$String;
	static Class class$javax$oss$OssIllegalArgumentException;
	static Class class$javax$oss$ManagedEntityValue;
	static Class class$javax$oss$UpdateProcedureValue;
	static Class class$javax$oss$NamedQueryValue;
	static Class class$javax$oss$fault$TrackingRecord;

	/**
	 * On the remote path, the only application exception accepted from the server is
	 * OssIllegalArgumentException. Any other reply id becomes an UnexpectedException.
	 */
	public ManagedEntityValue makeManagedEntityValue(String valueType)
		throws OssIllegalArgumentException, RemoteException
	{
			// Type: ManagedEntityValue
		try
		{
			// isLocal is true only when the servant lives in the same ORB, which lets the call
			// skip marshalling.
			if (!Util.isLocal(this))
			{
				try
				{
					InputStream in = null;
					try
					{
						// Passing true requests a reply. The operation name must match the
						// server's dispatch name exactly.
						OutputStream out
							= (OutputStream)this._request("makeManagedEntityValue", true);
						out.write_value(
							valueType,
							class$java$lang$String != null
								? class$java$lang$String
								: (class$java$lang$String = class$("java.lang.String")));
						in = (InputStream)this._invoke(out);
						return (
							ManagedEntityValue)in.read_value(
								class$javax$oss$ManagedEntityValue != null
									? class$javax$oss$ManagedEntityValue
									: (class$javax$oss$ManagedEntityValue = class$("javax.oss.ManagedEntityValue")));
					}
					catch (ApplicationException ex)
					{
						in = (InputStream)ex.getInputStream();
						// A user exception reply starts with its repository id, which must be read
						// before the exception body.
						String _id = in.read_string();
						// The repository id must match exactly. Any other id, including another
						// version suffix, falls through to UnexpectedException.
						if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
						{
							throw (OssIllegalArgumentException)((org.omg.CORBA_2_3.portable.InputStream)
								in).read_value(
									class$javax$oss$OssIllegalArgumentException != null
										? class$javax$oss$OssIllegalArgumentException
										: (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
						}
						throw new UnexpectedException(_id);
					}
					catch (RemarshalException ex)
					{
						// The ORB asked for the request to be sent again, for example after a
						// location forward, so the whole call restarts.
						return makeManagedEntityValue(valueType);
					}
					finally
					{
						// This runs on success, failure and retry, so the reply stream is always
						// handed back. in is still null if _invoke threw.
						this._releaseReply(in);
					}
				}
				catch (SystemException ex)
				{
					// Converts CORBA system exceptions into RemoteException subclasses, so callers
					// only see the declared types.
					throw Util.mapSystemException(ex);
				}
			}
			else
			{
				ServantObject so
					= _servant_preinvoke(
						"makeManagedEntityValue",
						class$javax$oss$fault$JVTAlarmDelegationSession != null
							? class$javax$oss$fault$JVTAlarmDelegationSession
							: (class$javax$oss$fault$JVTAlarmDelegationSession =
								class$("javax.oss.fault.JVTAlarmDelegationSession")));
				// Null means the servant cannot be used locally right now. Retrying checks isLocal
				// again and may take the remote path.
				if (so == null)
				{
					return makeManagedEntityValue(valueType);
				}
				try
				{
					ManagedEntityValue result
						= ((JVTAlarmDelegationSession)so.servant).makeManagedEntityValue(valueType);
					// Copying the result keeps the caller from sharing mutable state with the
					// servant, matching what a remote call would give.
					return (ManagedEntityValue)Util.copyObject(result, this._orb());
				}
				catch (Throwable ex)
				{
					// The exception is copied for the same reason before its type is checked. Only
					// the declared exception is rethrown as is; anything else is wrapped into a
					// RemoteException.
					Throwable exCopy = (Throwable)Util.copyObject(ex, this._orb());
					if (exCopy instanceof OssIllegalArgumentException)
					{
						throw (OssIllegalArgumentException) exCopy;
					}
					throw Util.wrapException(exCopy);
				}
				finally
				{
					// This must pair with every non-null preinvoke, including when the servant
					// throws.
					_servant_postinvoke(so);
				}
			}
		}
		catch (Throwable undeclared$)
		{
			// Any throwable leaving the branches above, including the declared ones, goes through
			// rethrow$.
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Same protocol as makeManagedEntityValue, for named query values.
	 */
	public NamedQueryValue makeNamedQueryValue(String valueType)
		throws OssIllegalArgumentException, RemoteException
	{
			// Type: NamedQueryValue
		try
		{
			if (!Util.isLocal(this))
			{
				try
				{
					InputStream in = null;
					try
					{
						OutputStream out
							= (OutputStream)this._request("makeNamedQueryValue", true);
						out.write_value(
							valueType,
							class$java$lang$String != null
								? class$java$lang$String
								: (class$java$lang$String = class$("java.lang.String")));
						in = (InputStream)this._invoke(out);
						return (
							NamedQueryValue)in.read_value(
								class$javax$oss$NamedQueryValue != null
									? class$javax$oss$NamedQueryValue
									: (class$javax$oss$NamedQueryValue = class$("javax.oss.NamedQueryValue")));
					}
					catch (ApplicationException ex)
					{
						in = (InputStream)ex.getInputStream();
						String _id = in.read_string();
						if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
						{
							throw (OssIllegalArgumentException)((org.omg.CORBA_2_3.portable.InputStream)
								in).read_value(
									class$javax$oss$OssIllegalArgumentException != null
										? class$javax$oss$OssIllegalArgumentException
										: (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
						}
						throw new UnexpectedException(_id);
					}
					catch (RemarshalException ex)
					{
						return makeNamedQueryValue(valueType);
					}
					finally
					{
						this._releaseReply(in);
					}
				}
				catch (SystemException ex)
				{
					throw Util.mapSystemException(ex);
				}
			}
			else
			{
				ServantObject so
					= _servant_preinvoke(
						"makeNamedQueryValue",
						class$javax$oss$fault$JVTAlarmDelegationSession != null
							? class$javax$oss$fault$JVTAlarmDelegationSession
							: (class$javax$oss$fault$JVTAlarmDelegationSession =
								class$("javax.oss.fault.JVTAlarmDelegationSession")));
				if (so == null)
				{
					return makeNamedQueryValue(valueType);
				}
				try
				{
					NamedQueryValue result
						= ((JVTAlarmDelegationSession)so.servant).makeNamedQueryValue(valueType);
					return (NamedQueryValue)Util.copyObject(result, this._orb());
				}
				catch (Throwable ex)
				{
					Throwable exCopy = (Throwable)Util.copyObject(ex, this._orb());
					if (exCopy instanceof OssIllegalArgumentException)
					{
						throw (OssIllegalArgumentException) exCopy;
					}
					throw Util.wrapException(exCopy);
				}
				finally
				{
					_servant_postinvoke(so);
				}
			}
		}
		catch (Throwable undeclared$)
		{
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * This method declares no application exception. Every user exception reply therefore ends as
	 * UnexpectedException, and on the local path every servant exception is wrapped.
	 */
	public TrackingRecord makeTrackingRecord(String recordType)
		throws RemoteException
	{
			// Type: TrackingRecord
		try
		{
			if (!Util.isLocal(this))
			{
				try
				{
					InputStream in = null;
					try
					{
						OutputStream out
							= (OutputStream)this._request("makeTrackingRecord", true);
						out.write_value(
							recordType,
							class$java$lang$String != null
								? class$java$lang$String
								: (class$java$lang$String = class$("java.lang.String")));
						in = (InputStream)this._invoke(out);
						return (
							TrackingRecord)in.read_value(
								class$javax$oss$fault$TrackingRecord != null
									? class$javax$oss$fault$TrackingRecord
									: (class$javax$oss$fault$TrackingRecord = class$("javax.oss.fault.TrackingRecord")));
					}
					catch (ApplicationException ex)
					{
						in = (InputStream)ex.getInputStream();
						String _id = in.read_string();
						throw new UnexpectedException(_id);
					}
					catch (RemarshalException ex)
					{
						return makeTrackingRecord(recordType);
					}
					finally
					{
						this._releaseReply(in);
					}
				}
				catch (SystemException ex)
				{
					throw Util.mapSystemException(ex);
				}
			}
			else
			{
				ServantObject so
					= _servant_preinvoke(
						"makeTrackingRecord",
						class$javax$oss$fault$JVTAlarmDelegationSession != null
							? class$javax$oss$fault$JVTAlarmDelegationSession
							: (class$javax$oss$fault$JVTAlarmDelegationSession =
								class$("javax.oss.fault.JVTAlarmDelegationSession")));
				if (so == null)
				{
					return makeTrackingRecord(recordType);
				}
				try
				{
					TrackingRecord result
						= ((JVTAlarmDelegationSession)so.servant).makeTrackingRecord(recordType);
					return (TrackingRecord)Util.copyObject(result, this._orb());
				}
				catch (Throwable ex)
				{
					Throwable exCopy = (Throwable)Util.copyObject(ex, this._orb());
					throw Util.wrapException(exCopy);
				}
				finally
				{
					_servant_postinvoke(so);
				}
			}
		}
		catch (Throwable undeclared$)
		{
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Same protocol as makeManagedEntityValue, for update procedure values.
	 */
	public UpdateProcedureValue makeUpdateProcedureValue(String valueType)
		throws OssIllegalArgumentException, RemoteException
	{
			// Type: UpdateProcedureValue
		try
		{
			if (!Util.isLocal(this))
			{
				try
				{
					InputStream in = null;
					try
					{
						OutputStream out
							= (OutputStream)this._request("makeUpdateProcedureValue", true);
						out.write_value(
							valueType,
							class$java$lang$String != null
								? class$java$lang$String
								: (class$java$lang$String = class$("java.lang.String")));
						in = (InputStream)this._invoke(out);
						return (
							UpdateProcedureValue)in.read_value(
								class$javax$oss$UpdateProcedureValue != null
									? class$javax$oss$UpdateProcedureValue
									: (class$javax$oss$UpdateProcedureValue = class$("javax.oss.UpdateProcedureValue")));
					}
					catch (ApplicationException ex)
					{
						in = (InputStream)ex.getInputStream();
						String _id = in.read_string();
						if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
						{
							throw (OssIllegalArgumentException)((org.omg.CORBA_2_3.portable.InputStream)
								in).read_value(
									class$javax$oss$OssIllegalArgumentException != null
										? class$javax$oss$OssIllegalArgumentException
										: (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
						}
						throw new UnexpectedException(_id);
					}
					catch (RemarshalException ex)
					{
						return makeUpdateProcedureValue(valueType);
					}
					finally
					{
						this._releaseReply(in);
					}
				}
				catch (SystemException ex)
				{
					throw Util.mapSystemException(ex);
				}
			}
			else
			{
				ServantObject so
					= _servant_preinvoke(
						"makeUpdateProcedureValue",
						class$javax$oss$fault$JVTAlarmDelegationSession != null
							? class$javax$oss$fault$JVTAlarmDelegationSession
							: (class$javax$oss$fault$JVTAlarmDelegationSession =
								class$("javax.oss.fault.JVTAlarmDelegationSession")));
				if (so == null)
				{
					return makeUpdateProcedureValue(valueType);
				}
				try
				{
					UpdateProcedureValue result
						= ((JVTAlarmDelegationSession)so.servant).makeUpdateProcedureValue(valueType);
					return (UpdateProcedureValue)Util.copyObject(result, this._orb());
				}
				catch (Throwable ex)
				{
					Throwable exCopy = (Throwable)Util.copyObject(ex, this._orb());
					if (exCopy instanceof OssIllegalArgumentException)
					{
						throw (OssIllegalArgumentException) exCopy;
					}
					throw Util.wrapException(exCopy);
				}
				finally
				{
					_servant_postinvoke(so);
				}
			}
		}
		catch (Throwable undeclared$)
		{
			throw rethrow$(undeclared$);
		}
	}

}
