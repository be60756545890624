package org.omg.stub.javax.oss.inventory;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.oss.inventory.JVTInventorySession;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * This stub calls JVTInventorySession either directly on a servant in the same ORB or through
 * IIOP. It copies arguments and results in both cases so that callers see pass-by-value either
 * way.
 */
public class _JVTInventorySession_Stub extends Stub implements JVTInventorySession
{
	/**
	 * These cache Class objects looked up on first use. If two threads both see null, each stores
	 * the same Class, so the race does no harm.
	 */
	static Class class$javax$oss$inventory$JVTInventorySession;
	static Class array$Ljava$lang$String;

	public String[] getManagedEntityTypes() throws RemoteException
	{
		if (Util.isLocal(this))
		{
			ServantObject so = _servant_preinvoke("_get_managedEntityTypes",
					(class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession
							: (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession"))));
			String managedEntityTypes[];
			// A null servant means the local shortcut is unavailable right now, so the call
			// re-enters this method, which checks locality again and may go through the ORB
			// instead.
			if (so == null)
				managedEntityTypes = getManagedEntityTypes();
			else
				try
				{
					// The result is copied so the caller never shares the servant's array, keeping
					// the same by-value behaviour as a remote call.
					managedEntityTypes = (String[]) Util
							.copyObject(((JVTInventorySession) so.servant).getManagedEntityTypes(), _orb());
				}
				catch (Throwable ex)
				{
					// The exception is copied for the same reason as results, so the caller cannot
					// reach the servant's exception object.
					Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
					throw Util.wrapException(exCopy);
				}
				finally
				{
					// This runs on every path after a non-null preinvoke, including exceptions, so
					// each preinvoke has a matching postinvoke.
					_servant_postinvoke(so);
				}
			return managedEntityTypes;
		}
		else
		{
			try
			{
				org.omg.CORBA_2_3.portable.InputStream in = null;
				String managedEntityTypes[];
				try
				{
					// The true flag means a reply is expected, because each of these calls returns
					// a value.
					OutputStream out = _request("_get_managedEntityTypes", true);
					in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
					// Arrays travel as value types, so the expected class is passed in to rebuild
					// a String array.
					managedEntityTypes = (String[]) in.read_value((array$Ljava$lang$String != null ? array$Ljava$lang$String
							: (array$Ljava$lang$String = class$("[Ljava.lang.String;"))));
					return managedEntityTypes;
				}
				catch (ApplicationException ex)
				{
					in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
					// The interface declares no application exceptions, so any exception in the
					// reply is read only as its repository id and reported as unexpected.
					String _id = in.read_string();
					throw new UnexpectedException(_id);
				}
				catch (RemarshalException ex)
				{
					// The ORB asked for the request to be sent again, so the whole call is
					// repeated, including the locality check; the reply stream is released first
					// by the finally block.
					managedEntityTypes = getManagedEntityTypes();
				}
				finally
				{
					// The variable is still null if sending the request failed, and a normal
					// return also passes through here, so the reply is released once on every
					// path.
					_releaseReply(in);
				}
				return managedEntityTypes;
			}
			catch (SystemException ex)
			{
				// ORB system exceptions are turned into the matching RemoteException subtype the
				// interface declares.
				throw Util.mapSystemException(ex);
			}
		}
	}

	public String[] getNamedQueryTypes() throws RemoteException
	{
		if (Util.isLocal(this))
		{
			ServantObject so = _servant_preinvoke("_get_namedQueryTypes",
					(class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession
							: (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession"))));
			String namedQueryTypes[];
			if (so == null)
				namedQueryTypes = getNamedQueryTypes();
			else
				try
				{
					namedQueryTypes = (String[]) Util.copyObject(((JVTInventorySession) so.servant).getNamedQueryTypes(),
							_orb());
				}
				catch (Throwable ex)
				{
					Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
					throw Util.wrapException(exCopy);
				}
				finally
				{
					_servant_postinvoke(so);
				}
			return namedQueryTypes;
		}
		else
		{
			try
			{
				org.omg.CORBA_2_3.portable.InputStream in = null;
				String namedQueryTypes[];
				try
				{
					OutputStream out = _request("_get_namedQueryTypes", true);
					in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
					namedQueryTypes = (String[]) in.read_value((array$Ljava$lang$String != null ? array$Ljava$lang$String
							: (array$Ljava$lang$String = class$("[Ljava.lang.String;"))));
					return namedQueryTypes;
				}
				catch (ApplicationException ex)
				{
					in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
					String _id = in.read_string();
					throw new UnexpectedException(_id);
				}
				catch (RemarshalException ex)
				{
					namedQueryTypes = getNamedQueryTypes();
				}
				finally
				{
					_releaseReply(in);
				}
				return namedQueryTypes;
			}
			catch (SystemException ex)
			{
				throw Util.mapSystemException(ex);
			}
		}
	}

	public int getNamingMode() throws RemoteException
	{
		if (Util.isLocal(this))
		{
			ServantObject so = _servant_preinvoke("_get_namingMode",
					(class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession
							: (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession"))));
			int namingMode;
			if (so == null)
				namingMode = getNamingMode();
			else
				try
				{
					// No copy is needed here because an int is returned by value.
					namingMode = ((JVTInventorySession) so.servant).getNamingMode();
				}
				catch (Throwable ex)
				{
					Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
					throw Util.wrapException(exCopy);
				}
				finally
				{
					_servant_postinvoke(so);
				}
			return namingMode;
		}
		else
		{
			try
			{
				org.omg.CORBA.portable.InputStream in = null;
				int namingMode;
				try
				{
					OutputStream out = _request("_get_namingMode", true);
					in = _invoke(out);
					// A CORBA long is 32 bits, matching the Java int.
					namingMode = in.read_long();
					return namingMode;
				}
				catch (ApplicationException ex)
				{
					in = ex.getInputStream();
					String _id = in.read_string();
					throw new UnexpectedException(_id);
				}
				catch (RemarshalException ex)
				{
					namingMode = getNamingMode();
				}
				finally
				{
					_releaseReply(in);
				}
				return namingMode;
			}
			catch (SystemException ex)
			{
				throw Util.mapSystemException(ex);
			}
		}
	}

	public Object getPrimaryKey() throws RemoteException
	{
		if (Util.isLocal(this))
		{
			ServantObject so = _servant_preinvoke("_get_primaryKey",
					(class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession
							: (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession"))));
			Object primaryKey;
			if (so == null)
				primaryKey = getPrimaryKey();
			else
				try
				{
					primaryKey = Util.copyObject(((JVTInventorySession) so.servant).getPrimaryKey(), _orb());
				}
				catch (Throwable ex)
				{
					Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
					throw Util.wrapException(exCopy);
				}
				finally
				{
					_servant_postinvoke(so);
				}
			return primaryKey;
		}
		else
		{
			try
			{
				org.omg.CORBA.portable.InputStream in = null;
				Object primaryKey;
				try
				{
					OutputStream out = _request("_get_primaryKey", true);
					in = _invoke(out);
					// The declared type is Object, so the value is read as a self-describing any.
					primaryKey = Util.readAny(in);
					return primaryKey;
				}
				catch (ApplicationException ex)
				{
					in = ex.getInputStream();
					String _id = in.read_string();
					throw new UnexpectedException(_id);
				}
				catch (RemarshalException ex)
				{
					primaryKey = getPrimaryKey();
				}
				finally
				{
					_releaseReply(in);
				}
				return primaryKey;
			}
			catch (SystemException ex)
			{
				throw Util.mapSystemException(ex);
			}
		}
	}

	public String[] getSpecificationDefinedEntityTypes() throws RemoteException
	{
		if (Util.isLocal(this))
		{
			ServantObject so = _servant_preinvoke("_get_specificationDefinedEntityTypes",
					(class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession
							: (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession"))));
			String specificationDefinedEntityTypes[];
			if (so == null)
				specificationDefinedEntityTypes = getSpecificationDefinedEntityTypes();
			else
				try
				{
					specificationDefinedEntityTypes = (String[]) Util.copyObject(
							((JVTInventorySession) so.servant).getSpecificationDefinedEntityTypes(), _orb());
				}
				catch (Throwable ex)
				{
					Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
					throw Util.wrapException(exCopy);
				}
				finally
				{
					_servant_postinvoke(so);
				}
			return specificationDefinedEntityTypes;
		}
		else
		{
			try
			{
				org.omg.CORBA_2_3.portable.InputStream in = null;
				String specificationDefinedEntityTypes[];
				try
				{
					OutputStream out = _request("_get_specificationDefinedEntityTypes", true);
					in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
					specificationDefinedEntityTypes = (String[]) in.read_value((array$Ljava$lang$String != null ? array$Ljava$lang$String
							: (array$Ljava$lang$String = class$("[Ljava.lang.String;"))));
					return specificationDefinedEntityTypes;
				}
				catch (ApplicationException ex)
				{
					in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
					String _id = in.read_string();
					throw new UnexpectedException(_id);
				}
				catch (RemarshalException ex)
				{
					specificationDefinedEntityTypes = getSpecificationDefinedEntityTypes();
				}
				finally
				{
					_releaseReply(in);
				}
				return specificationDefinedEntityTypes;
			}
			catch (SystemException ex)
			{
				throw Util.mapSystemException(ex);
			}
		}
	}
}
