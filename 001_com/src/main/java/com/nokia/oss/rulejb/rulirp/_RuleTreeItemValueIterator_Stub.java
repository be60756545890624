/*
 * Client-side CORBA stub that lets callers invoke getNextRuleTreeItemValues and remove on a
 * RuleTreeItemValueIterator. Each method loops until the call completes. For a remote target it
 * marshals a request by operation name, invokes it, and unmarshals either the result or an
 * exception. For a local target it calls the servant directly and copies results and exceptions
 * through the ORB. The static Class fields cache lookups made by loadClass on first use.
 */
package com.nokia.oss.rulejb.rulirp;

import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.portable.ServantObject;

public class _RuleTreeItemValueIterator_Stub extends Stub implements RuleTreeItemValueIterator, Remote
{
	private static final String[] _type_ids = {
		"RMI:com.nokia.oss.rulejb.rulirp.RuleTreeItemValueIterator:0000000000000000",
	};

	@Override
  public String[] _ids()
	{
		// Returning a clone means a caller that changes the returned array cannot alter the shared
		// static one.
		return _type_ids.clone();
	}

	@Override
  public RuleTreeItemValue[] getNextRuleTreeItemValues(int maxItems)
	throws RemoteException
	{
		// The loop retries the call after a RemarshalException, or when no local servant is
		// available.
		while (true)
		{
			if (!Util.isLocal(this))
			{
				org.omg.CORBA_2_3.portable.InputStream _is = null;

				RuleTreeItemValue[] __result = null;

				try
				{
					try
					{
						org.omg.CORBA.portable.OutputStream _os = _request("getNextRuleTreeItemValues",true);
						// The int maxItems is marshalled as a CORBA long, which is 32 bits, so its
						// value is kept unchanged.
						_os.write_long(maxItems);
						_is = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_os);
						__result = (RuleTreeItemValue[])_is.read_value(ruleTreeItemValueArrayClass != null ? ruleTreeItemValueArrayClass : (ruleTreeItemValueArrayClass = loadClass("[Lcom.nokia.oss.rulejb.rulirp.RuleTreeItemValue;")));
						return (RuleTreeItemValue[])__result;
					}
					catch(org.omg.CORBA.portable.ApplicationException appException)
					{
						// An application exception reply starts with a repository id string. This
						// method unmarshals no declared exception type, so any id becomes an
						// UnexpectedException.
						_is = (org.omg.CORBA_2_3.portable.InputStream)appException.getInputStream();
						String id = _is.read_string();
						throw new java.rmi.UnexpectedException(id);
					}
					catch(org.omg.CORBA.portable.RemarshalException e)
					{
						// send the request again
						continue;
					}
					finally
					{
						// The reply stream is released on every exit path, including return, throw
						// and remarshal.
						_releaseReply(_is);
					}
				}
				catch(org.omg.CORBA.SystemException systemException)
				{
					// CORBA system exceptions reach the caller as RemoteException subclasses.
					throw Util.mapSystemException(systemException);
				}
			}
			else
			{
				ServantObject so = _servant_preinvoke("getNextRuleTreeItemValues",ruleTreeItemValueIteratorClass != null ? ruleTreeItemValueIteratorClass : (ruleTreeItemValueIteratorClass = loadClass("com.nokia.oss.rulejb.rulirp.RuleTreeItemValueIterator")));
				// a null servant means the call has to be retried
				if (so != null)
				{
					try
					{
						// Copying the result through the ORB gives the caller the same by-value
						// semantics as the remote path.
						return (RuleTreeItemValue[])Util.copyObject(((RuleTreeItemValueIterator)so.servant).getNextRuleTreeItemValues(maxItems),_orb());
					}
					catch(Throwable ex)
					{
						throw Util.wrapException((Throwable)Util.copyObject(ex,_orb()));
					}
					finally
					{
						_servant_postinvoke(so);
					}
				}
			}
		}
	}

	@Override
  public void remove()
	throws RemoteException, javax.ejb.RemoveException
	{
		while (true)
		{
			if (!Util.isLocal(this))
			{
				org.omg.CORBA_2_3.portable.InputStream _is = null;

				try
				{
					try
					{
						org.omg.CORBA.portable.OutputStream _os = _request("remove",true);
						_invoke(_os);
						return;
					}
					catch(org.omg.CORBA.portable.ApplicationException appException)
					{
						_is = (org.omg.CORBA_2_3.portable.InputStream)appException.getInputStream();
						String id = _is.read_string();
						// Only the RemoveException repository id is read back as that exception
						// type, and every other id becomes an UnexpectedException.
						if (id.equals("IDL:javax/ejb/RemoveEx:1.0"))
						{
							throw (javax.ejb.RemoveException)_is.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
						}
						throw new java.rmi.UnexpectedException(id);
					}
					catch(org.omg.CORBA.portable.RemarshalException e)
					{
						// send the request again
						continue;
					}
					finally
					{
						_releaseReply(_is);
					}
				}
				catch(org.omg.CORBA.SystemException systemException)
				{
					throw Util.mapSystemException(systemException);
				}
			}
			else
			{
				ServantObject so = _servant_preinvoke("remove",ruleTreeItemValueIteratorClass != null ? ruleTreeItemValueIteratorClass : (ruleTreeItemValueIteratorClass = loadClass("com.nokia.oss.rulejb.rulirp.RuleTreeItemValueIterator")));
				// a null servant means the call has to be retried
				if (so != null)
				{
					try
					{
						((RuleTreeItemValueIterator)so.servant).remove();
						return;
					}
					catch(Throwable ex)
					{
						// The exception is copied before the type test, so the RemoveException
						// that is rethrown is the copy.
						if ((ex = (Throwable)Util.copyObject(ex,_orb())) instanceof javax.ejb.RemoveException)
						{
							throw (javax.ejb.RemoveException)ex;
						}
						throw Util.wrapException(ex);
					}
					finally
					{
						_servant_postinvoke(so);
					}
				}
			}
		}
	}

	/**
	 * These caches are filled lazily without locking, so a concurrent first use at worst loads the
	 * same class twice.
	 */
	static Class ruleTreeItemValueArrayClass;
	static Class ruleTreeItemValueIteratorClass;
	static Class removeExceptionClass;
	/**
	 * A missing class surfaces as NoClassDefFoundError rather than a checked exception, so callers
	 * need no extra throws clause.
	 */
	static Class loadClass(String pName)
	{
		try
		{
			return java.lang.Class.forName(pName);
		}
		catch(ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
