package com.nokia.oss.interfaces.usermanagement.ejb.useradministration;
import com.nokia.oss.interfaces.usermanagement.exceptions.UMException;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.List;

import javax.ejb.EJBHome;
import javax.ejb.Handle;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

public class _UMUserAdministration_Stub extends Stub implements UMUserAdministration
{

 /**
  * Each Class is looked up by name on first use and then cached in its static field; later calls
  * reuse it.
  */
 static Class class$java$util$List;
 static Class class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration;
 static Class class$java$lang$String;
 static Class class$com$nokia$oss$interfaces$usermanagement$exceptions$UMException;
 static Class class$javax$ejb$EJBHome;

	public EJBHome getEJBHome() throws RemoteException
	{
		// Servant in the same ORB: call it directly and copy the result
		if(Util.isLocal(this))
		{
			ServantObject _so = _servant_preinvoke("_get_EJBHome", ((class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration != null) ? class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration : ( class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration"))));
			// Null means the servant cannot be used locally for this call; calling again starts
			// over from the isLocal check.
			if(_so == null)
				return getEJBHome();
			try
			{
				// The result is copied so the caller gets the same copy semantics as a remote call
				// and never shares objects with the servant.
				EJBHome $result = (EJBHome)Util.copyObject(((UMUserAdministration) (_so.servant)).getEJBHome(), _orb());
				return $result;
			}
			catch(Throwable thrown)
			{
				// The exception is copied for the same reason, then wrapped into the
				// RemoteException form callers expect.
				throw Util.wrapException((Throwable)Util.copyObject(thrown, _orb()));
			}
			finally
			{
				// Must run on every path, including exceptions, so the servant taken by preinvoke
				// is released.
				_servant_postinvoke(_so);
			}
		}
		// Stays null until a reply arrives, so the finally block releases only a reply that was
		// actually read.
		org.omg.CORBA.portable.InputStream _input = null;
		try
		{
			try
			{
				org.omg.CORBA.portable.OutputStream _output = _request("_get_EJBHome", true);
				_input = (org.omg.CORBA.portable.InputStream)_invoke(_output);
				EJBHome $result = (EJBHome)PortableRemoteObject.narrow(_input.read_Object(), (class$javax$ejb$EJBHome != null) ? class$javax$ejb$EJBHome : (class$javax$ejb$EJBHome = class$("javax.ejb.EJBHome")));
				return $result;
			}
			catch(ApplicationException ae)
			{
				// The reply starts with the repository id; this method declares no application
				// exceptions, so any id becomes UnexpectedException.
				_input = ae.getInputStream();
				String _id = _input.read_string();
				throw new UnexpectedException(_id);
			}
			catch(RemarshalException e)
			{
				// The ORB asks for the request to be sent again
				EJBHome ejbhome = getEJBHome();
				return ejbhome;
			}
			finally
			{
				_releaseReply(_input);
			}
		}
		catch(org.omg.CORBA.SystemException ex)
		{
			// CORBA system exceptions are translated into RemoteException subtypes for the RMI
			// caller.
			throw Util.mapSystemException(ex);
		}
	}

	public Handle getHandle() throws RemoteException
	{
		if(Util.isLocal(this))
		{
			ServantObject _so = _servant_preinvoke("_get_handle", ((class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration != null) ? class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration : ( class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration"))));
			if(_so == null)
				return getHandle();
			try
			{
				Handle $result = (Handle)Util.copyObject(((UMUserAdministration) (_so.servant)).getHandle(), _orb());
				return $result;
			}
			catch(Throwable thrown)
			{
				throw Util.wrapException((Throwable)Util.copyObject(thrown, _orb()));
			}
			finally
			{
				_servant_postinvoke(_so);
			}
		}
		InputStream _input = null;
		try
		{
			try
			{
				org.omg.CORBA.portable.OutputStream _output = _request("_get_handle", true);
				_input = (InputStream)_invoke(_output);
				// The handle is read as an abstract interface, so it may arrive either as a value
				// or as an object reference.
				Handle $result = (Handle)_input.read_abstract_interface();
				return $result;
			}
			catch(ApplicationException ae)
			{
				_input = (InputStream)ae.getInputStream();
				String _id = _input.read_string();
				throw new UnexpectedException(_id);
			}
			catch(RemarshalException e)
			{
				Handle handle = getHandle();
				return handle;
			}
			finally
			{
				_releaseReply(_input);
			}
		}
		catch(org.omg.CORBA.SystemException ex)
		{
			throw Util.mapSystemException(ex);
		}
	}

	public Object getPrimaryKey() throws RemoteException
	{
		if(Util.isLocal(this))
		{
			ServantObject _so = _servant_preinvoke("_get_primaryKey", ((class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration != null) ? class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration : ( class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration"))));
			if(_so == null)
				return getPrimaryKey();
			try
			{
				Object $result = Util.copyObject(((UMUserAdministration) (_so.servant)).getPrimaryKey(), _orb());
				return $result;
			}
			catch(Throwable thrown)
			{
				throw Util.wrapException((Throwable)Util.copyObject(thrown, _orb()));
			}
			finally
			{
				_servant_postinvoke(_so);
			}
		}
		org.omg.CORBA.portable.InputStream _input = null;
		try
		{
			try
			{
				ObjectImpl _self = this;
				org.omg.CORBA.portable.OutputStream _output = _self._request("_get_primaryKey", true);
				_input = _self._invoke(_output);
				// The primary key is typed Object, so it arrives as a CORBA any.
				Object $result = Util.readAny(_input);
				return $result;
			}
			catch(ApplicationException ae)
			{
				_input = ae.getInputStream();
				String _id = _input.read_string();
				throw new UnexpectedException(_id);
			}
			catch(RemarshalException e)
			{
				Object object = getPrimaryKey();
				return object;
			}
			finally
			{
				_releaseReply(_input);
			}
		}
		catch(org.omg.CORBA.SystemException ex)
		{
			throw Util.mapSystemException(ex);
		}
	}

	public List getUserProfile(String User) throws UMException, RemoteException
	{
		if(Util.isLocal(this))
		{
			ServantObject _so = _servant_preinvoke("getUserProfile", ((class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration != null) ? class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration : ( class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration"))));
			if(_so == null)
				return getUserProfile(User);
			try
			{
				List $result = (List)Util.copyObject(((UMUserAdministration) (_so.servant)).getUserProfile(User), _orb());
				return $result;
			}
			catch(Throwable thrown)
			{
				// Copied before the type check so the rethrown UMException is independent of the
				// servant's instance.
				Throwable copied = (Throwable)Util.copyObject(thrown, _orb());
				// Declared application exception is passed on as is
				if(copied instanceof UMException)
					throw (UMException)copied;
				throw Util.wrapException(copied);
			}
			finally
			{
				_servant_postinvoke(_so);
			}
		}
		InputStream _input = null;
		try
		{
			try
			{
				ObjectImpl _self = this;
				OutputStream _output = (OutputStream)_self._request("getUserProfile", true);
				// The argument is written as a String value type; the servant side must read it
				// the same way.
				_output.write_value(User, (class$java$lang$String != null) ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
				_input = (InputStream)_self._invoke(_output);
				List $result = (List)_input.read_value((class$java$util$List != null) ? class$java$util$List : (class$java$util$List = class$("java.util.List")));
				return $result;
			}
			catch(ApplicationException ae)
			{
				_input = (InputStream)ae.getInputStream();
				String _id = _input.read_string();
				// Only this repository id is unmarshalled into UMException; any other id becomes
				// UnexpectedException.
				if(_id.equals("IDL:com/nokia/oss/interfaces/usermanagement/exceptions/UMEx:1.0"))
					throw (UMException)_input.read_value((class$com$nokia$oss$interfaces$usermanagement$exceptions$UMException != null) ? class$com$nokia$oss$interfaces$usermanagement$exceptions$UMException : (class$com$nokia$oss$interfaces$usermanagement$exceptions$UMException = class$("com.nokia.oss.interfaces.usermanagement.exceptions.UMException")));
				else
					throw new UnexpectedException(_id);
			}
			catch(RemarshalException e)
			{
				List list = getUserProfile(User);
				return list;
			}
			finally
			{
				_releaseReply(_input);
			}
		}
		catch(org.omg.CORBA.SystemException ex)
		{
			throw Util.mapSystemException(ex);
		}
	}

}
