package org.omg.stub.javax.oss.fault;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.ejb.EJBObject;
import javax.oss.fault.JVTAlarmDelegationSession;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;

/**
 * Client-side RMI-IIOP stub for JVTAlarmDelegationSession. Each method either calls a co-located
 * servant directly or sends a request through the ORB, and the caller gets copied values either
 * way.
 */
public class _JVTAlarmDelegationSession_Stub
	extends Stub
	implements JVTAlarmDelegationSession
{

	/**
	 * Both class fields start null, are filled by class$ on first use, and are reused afterwards.
	 */
	static java.lang.Class class$javax$oss$fault$JVTAlarmDelegationSession;
	static java.lang.Class array$Ljava$lang$String;


	public Object getPrimaryKey()
		throws RemoteException
	{
		try
		{

			if(Util.isLocal(this))
			{
				ServantObject _so = _servant_preinvoke("_get_primaryKey", class$javax$oss$fault$JVTAlarmDelegationSession != null ? class$javax$oss$fault$JVTAlarmDelegationSession : (class$javax$oss$fault$JVTAlarmDelegationSession = class$("javax.oss.fault.JVTAlarmDelegationSession")));
				// A null servant means the direct call cannot be made here, so the whole method is
				// re-entered and Util.isLocal is tested again.
				if(_so == null)
					return getPrimaryKey();
				try
				{
					// The result is copied through the ORB so the caller never shares mutable
					// state with the servant, matching what a remote call would give.
					Object result = (Object)Util.copyObject(((JVTAlarmDelegationSession)_so.servant).getPrimaryKey(), _orb());
					return result;
				} catch(Throwable throwable)
				{
					// The exception is copied for the same reason, then wrapped into the form a
					// remote caller would receive.
					Throwable copied = (Throwable)Util.copyObject(throwable, _orb());
					throw Util.wrapException(copied);
				}
				finally
				{
					// This runs after every preinvoke that returned a servant, whether the call
					// succeeded or threw.
					_servant_postinvoke(_so);
				}
			}
			try
			{
				org.omg.CORBA.portable.InputStream in = null;
				Object $result = null;
				try
				{
					// Attribute getters use the operation name with the _get_ prefix. isIdentical
					// below is a plain operation and has no prefix.
					org.omg.CORBA.portable.OutputStream out = (org.omg.CORBA.portable.OutputStream)_request("_get_primaryKey", true);
					in = _invoke(out);
					// An Object return is carried as a CORBA any.
					$result = (Object)Util.readAny(in);
					return $result;
				}
				catch(ApplicationException $ex)
				{
					in = $ex.getInputStream();
					// No application exceptions are declared, so any that arrives is reported as
					// UnexpectedException carrying its repository id.
					String _id = in.read_string();
					throw new UnexpectedException(_id);
				}
				catch(RemarshalException $rm)
				{
					// The ORB asked for the request to be sent again, so the whole method is
					// re-entered. No retry count is kept, so repeated remarshals keep retrying.
					Object retried = getPrimaryKey();
					return retried;
				}
				finally
				{
					// in is still null if the request failed before a reply was read. The finally
					// block runs in every case.
					_releaseReply(in);
				}
			}
			catch(SystemException ex)
			{
				// CORBA system exceptions become RemoteException or one of its subtypes.
				throw Util.mapSystemException(ex);
			}
		}
		catch(Throwable undeclared)
		{
			throw rethrow$(undeclared);
		}
	}

	public String[] getSupportedOptionalOperations()
		throws RemoteException
	{
		try
		{

			if(Util.isLocal(this))
			{
				ServantObject _so = _servant_preinvoke("_get_supportedOptionalOperations", class$javax$oss$fault$JVTAlarmDelegationSession != null ? class$javax$oss$fault$JVTAlarmDelegationSession : (class$javax$oss$fault$JVTAlarmDelegationSession = class$("javax.oss.fault.JVTAlarmDelegationSession")));
				if(_so == null)
					return getSupportedOptionalOperations();
				try
				{
					String result[] = (String[])Util.copyObject(((JVTAlarmDelegationSession)_so.servant).getSupportedOptionalOperations(), _orb());
					return result;
				} catch(Throwable throwable)
				{
					Throwable copied = (Throwable)Util.copyObject(throwable, _orb());
					throw Util.wrapException(copied);
				}
				finally
				{
					_servant_postinvoke(_so);
				}
			}
			try
			{
				InputStream in = null;
				String $result[] = null;
				try
				{
					org.omg.CORBA.portable.OutputStream out = _request("_get_supportedOptionalOperations", true);
					in = (InputStream)_invoke(out);
					// The array class is passed so the value is read back as String[].
					$result = (String[])in.read_value(array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
					return $result;
				}
				catch(ApplicationException $ex)
				{
					in = (InputStream)$ex.getInputStream();
					String _id = in.read_string();
					throw new UnexpectedException(_id);
				}
				catch(RemarshalException $rm)
				{
					String retried[] = getSupportedOptionalOperations();
					return retried;
				}
				finally
				{
					_releaseReply(in);
				}
			}
			catch(SystemException ex)
			{
				throw Util.mapSystemException(ex);
			}
		}
		catch(Throwable undeclared)
		{
			throw rethrow$(undeclared);
		}
	}

	public boolean isIdentical(EJBObject obj)
		throws RemoteException
	{
		try
		{

			if(Util.isLocal(this))
			{
				ServantObject _so = _servant_preinvoke("isIdentical", class$javax$oss$fault$JVTAlarmDelegationSession != null ? class$javax$oss$fault$JVTAlarmDelegationSession : (class$javax$oss$fault$JVTAlarmDelegationSession = class$("javax.oss.fault.JVTAlarmDelegationSession")));
				if(_so == null)
					return isIdentical(obj);
				try
				{
					// The argument is copied before the servant sees it, so the servant cannot
					// change the caller's object.
					EJBObject obj_copy = (EJBObject)Util.copyObject(obj, _orb());
					boolean result = ((JVTAlarmDelegationSession)_so.servant).isIdentical(obj_copy);
					return result;
				} catch(Throwable throwable)
				{
					Throwable copied = (Throwable)Util.copyObject(throwable, _orb());
					throw Util.wrapException(copied);
				}
				finally
				{
					_servant_postinvoke(_so);
				}
			}
			try
			{
				org.omg.CORBA.portable.InputStream in = null;
				boolean $result = false;
				try
				{
					org.omg.CORBA.portable.OutputStream out = (org.omg.CORBA.portable.OutputStream)_request("isIdentical", true);
					// obj is sent as a remote object reference, not by value.
					Util.writeRemoteObject(out, obj);
					in = _invoke(out);
					$result = in.read_boolean();
					return $result;
				}
				catch(ApplicationException $ex)
				{
					in = $ex.getInputStream();
					String _id = in.read_string();
					throw new UnexpectedException(_id);
				}
				catch(RemarshalException $rm)
				{
					boolean retried = isIdentical(obj);
					return retried;
				}
				finally
				{
					_releaseReply(in);
				}
			}
			catch(SystemException ex)
			{
				throw Util.mapSystemException(ex);
			}
		}
		catch(Throwable undeclared)
		{
			throw rethrow$(undeclared);
		}
	}

	public String[] getUpdateProcedureTypes()
		throws RemoteException
	{
		try
		{

			if(Util.isLocal(this))
			{
				ServantObject _so = _servant_preinvoke("_get_updateProcedureTypes", class$javax$oss$fault$JVTAlarmDelegationSession != null ? class$javax$oss$fault$JVTAlarmDelegationSession : (class$javax$oss$fault$JVTAlarmDelegationSession = class$("javax.oss.fault.JVTAlarmDelegationSession")));
				if(_so == null)
					return getUpdateProcedureTypes();
				try
				{
					String result[] = (String[])Util.copyObject(((JVTAlarmDelegationSession)_so.servant).getUpdateProcedureTypes(), _orb());
					return result;
				} catch(Throwable throwable)
				{
					Throwable copied = (Throwable)Util.copyObject(throwable, _orb());
					throw Util.wrapException(copied);
				}
				finally
				{
					_servant_postinvoke(_so);
				}
			}
			try
			{
				InputStream in = null;
				String $result[] = null;
				try
				{
					org.omg.CORBA.portable.OutputStream out = _request("_get_updateProcedureTypes", true);
					in = (InputStream)_invoke(out);
					$result = (String[])in.read_value(array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
					return $result;
				}
				catch(ApplicationException $ex)
				{
					in = (InputStream)$ex.getInputStream();
					String _id = in.read_string();
					throw new UnexpectedException(_id);
				}
				catch(RemarshalException $rm)
				{
					String retried[] = getUpdateProcedureTypes();
					return retried;
				}
				finally
				{
					_releaseReply(in);
				}
			}
			catch(SystemException ex)
			{
				throw Util.mapSystemException(ex);
			}
		}
		catch(Throwable undeclared)
		{
			throw rethrow$(undeclared);
		}
	}

	public String[] getVersion()
		throws RemoteException
	{
		try
		{

			if(Util.isLocal(this))
			{
				ServantObject _so = _servant_preinvoke("_get_version", class$javax$oss$fault$JVTAlarmDelegationSession != null ? class$javax$oss$fault$JVTAlarmDelegationSession : (class$javax$oss$fault$JVTAlarmDelegationSession = class$("javax.oss.fault.JVTAlarmDelegationSession")));
				if(_so == null)
					return getVersion();
				try
				{
					String result[] = (String[])Util.copyObject(((JVTAlarmDelegationSession)_so.servant).getVersion(), _orb());
					return result;
				} catch(Throwable throwable)
				{
					Throwable copied = (Throwable)Util.copyObject(throwable, _orb());
					throw Util.wrapException(copied);
				}
				finally
				{
					_servant_postinvoke(_so);
				}
			}
			try
			{
				InputStream in = null;
				String $result[] = null;
				try
				{
					org.omg.CORBA.portable.OutputStream out = _request("_get_version", true);
					in = (InputStream)_invoke(out);
					$result = (String[])in.read_value(array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
					return $result;
				}
				catch(ApplicationException $ex)
				{
					in = (InputStream)$ex.getInputStream();
					String _id = in.read_string();
					throw new UnexpectedException(_id);
				}
				catch(RemarshalException $rm)
				{
					String retried[] = getVersion();
					return retried;
				}
				finally
				{
					_releaseReply(in);
				}
			}
			catch(SystemException ex)
			{
				throw Util.mapSystemException(ex);
			}
		}
		catch(Throwable undeclared)
		{
			throw rethrow$(undeclared);
		}
	}

}
