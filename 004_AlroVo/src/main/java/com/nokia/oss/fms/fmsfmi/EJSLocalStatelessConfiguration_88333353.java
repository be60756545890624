/*
 * Exposes the Configuration lookups to local callers by forwarding each call to a
 * ConfigurationBean instance that the container supplies. Every method runs the same sequence. It
 * borrows an EJSDeployedSupport, builds an argument array only when the container asks for one,
 * calls preInvoke with that method's fixed index to get the bean, and calls the bean. In finally
 * it calls postInvoke with the same index and hands the support object back. Checked exceptions
 * declared on the interface are recorded and rethrown. Anything else is recorded as an unchecked
 * local exception and not rethrown here.
 */
package com.nokia.oss.fms.fmsfmi;

import AlroVo.IFR.ClientInfo;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;
import com.nokia.oss.ods.odsitr.IteratorFactory;
import com.nokia.oss.ods.odsmet.Repository;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Map;

import javax.naming.NamingException;
import javax.sql.DataSource;

import org.omg.CORBA.ORB;

// Local wrapper that routes each call through the container's pre/post invoke handling to the ConfigurationBean.
public class EJSLocalStatelessConfiguration_88333353 extends EJSLocalWrapper
	implements ConfigurationLocal
{

	/**
	 * Method index 0; the name is passed to the bean unchanged and the bean's ClientInfo is
	 * returned as is.
	 */
	public ClientInfo makeClientInfo(String name)
	{
		// The support object is per-call state shared by preInvoke, the catch blocks and
		// postInvoke. It must reach putEJSDeployedSupport on every path, which is why that call
		// sits in the innermost finally.
		EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
		Object args[] = null;
		ClientInfo result = null;
		try
		{
			// The argument array is built only when the container reports that authorization needs
			// the bean arguments; otherwise null goes to preInvoke. Here it has one slot, matching
			// the single parameter.
			if(container.doesJaccNeedsEJBArguments(this))
			{
				args = new Object[1];
				args[0] = name;
			}
			// The index passed to preInvoke must equal the one passed to postInvoke below. Each
			// method in this class uses its own index, 0 through 15 in declaration order, so
			// reordering or copying a method means updating both numbers.
			ConfigurationBean configurationbean = (ConfigurationBean)container.preInvoke(this, 0, ejsdeployedsupport, args);
			result = configurationbean.makeClientInfo(name);
		}
		catch(RemoteException remoteexception) {
			// RemoteException and every other Throwable are only recorded on the support object,
			// which is then handed to postInvoke. Nothing is rethrown from these blocks, so result
			// keeps its initial null.
			ejsdeployedsupport.setUncheckedLocalException(remoteexception); }
		catch(Throwable throwable){
			ejsdeployedsupport.setUncheckedLocalException(throwable); }
		finally
		{
			try
			{
				// Because this sits in finally, postInvoke runs after both a normal bean return
				// and a recorded failure.
				container.postInvoke(this, 0, ejsdeployedsupport);
			}
			catch(RemoteException remoteexception1)
			{
				// A RemoteException raised by postInvoke itself is recorded the same way instead
				// of being propagated.
				ejsdeployedsupport.setUncheckedLocalException(remoteexception1);
			}
			finally
			{
				// This nested finally returns the support object even if postInvoke throws
				// something other than RemoteException.
				container.putEJSDeployedSupport(ejsdeployedsupport);
			}
		}
		// Null here means either the bean returned null or the bean call failed before assigning
		// result.
		return result;
	}

	/**
	 * Method index 1; NamingException is declared on the interface and is the only exception that
	 * reaches the caller from this try block.
	 */
	public IteratorFactory getIteratorFactory()
		throws NamingException
	{
		EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
		Object args[] = null;
		IteratorFactory result = null;
		try
		{
			// With no parameters, the array is empty but still non-null whenever the container
			// requires arguments.
			if(container.doesJaccNeedsEJBArguments(this))
				args = new Object[0];
			ConfigurationBean configurationbean = (ConfigurationBean)container.preInvoke(this, 1, ejsdeployedsupport, args);
			result = configurationbean.getIteratorFactory();
		}
		catch(NamingException namingexception)
		{
			// NamingException is recorded as a checked exception and rethrown unchanged. It has to
			// be caught ahead of the Throwable clause, or it would be swallowed as unchecked.
			ejsdeployedsupport.setCheckedException(namingexception);
			throw namingexception;
		}
		catch(RemoteException remoteexception)
		{
			ejsdeployedsupport.setUncheckedLocalException(remoteexception);
		}
		catch(Throwable throwable)
		{
			ejsdeployedsupport.setUncheckedLocalException(throwable);
		}
		finally
		{
			try
			{
				container.postInvoke(this, 1, ejsdeployedsupport);
			}
			catch(RemoteException remoteexception1)
			{
				ejsdeployedsupport.setUncheckedLocalException(remoteexception1);
			}
			finally
			{
				container.putEJSDeployedSupport(ejsdeployedsupport);
			}
		}
		return result;
	}

	/**
	 * Method index 2; no checked exceptions, so any failure is recorded and null is returned from
	 * this method.
	 */
	public Repository getRepository()
	{
		EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
		Object args[] = null;
		Repository result = null;
		try
		{
			if(container.doesJaccNeedsEJBArguments(this))
				args = new Object[0];
			ConfigurationBean configurationbean = (ConfigurationBean)container.preInvoke(this, 2, ejsdeployedsupport, args);
			result = configurationbean.getRepository();
		}
		catch(RemoteException remoteexception) {
			ejsdeployedsupport.setUncheckedLocalException(remoteexception); }
		catch(Throwable throwable){
			ejsdeployedsupport.setUncheckedLocalException(throwable); }
		finally
		{
			try
			{
				container.postInvoke(this, 2, ejsdeployedsupport);
			}
			catch(RemoteException remoteexception1)
			{
				ejsdeployedsupport.setUncheckedLocalException(remoteexception1);
			}
			finally
			{
				container.putEJSDeployedSupport(ejsdeployedsupport);
			}
		}
		return result;
	}

	/**
	 * Method index 3; plain int passthrough of the bean's limit.
	 */
	public int getKeyQueryLimit()
	{
		EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
		Object args[] = null;
		// The default of 0 is what comes back if the bean call throws and nothing propagates from
		// postInvoke.
		int result = 0;
		try
		{
			if(container.doesJaccNeedsEJBArguments(this))
				args = new Object[0];
			ConfigurationBean configurationbean = (ConfigurationBean)container.preInvoke(this, 3, ejsdeployedsupport, args);
			result = configurationbean.getKeyQueryLimit();
		}
		catch(RemoteException remoteexception) {
			ejsdeployedsupport.setUncheckedLocalException(remoteexception); }
		catch(Throwable throwable){
			ejsdeployedsupport.setUncheckedLocalException(throwable); }
		finally
		{
			try
			{
				container.postInvoke(this, 3, ejsdeployedsupport);
			}
			catch(RemoteException remoteexception1)
			{
				ejsdeployedsupport.setUncheckedLocalException(remoteexception1);
			}
			finally
			{
				container.putEJSDeployedSupport(ejsdeployedsupport);
			}
		}
		return result;
	}

	/**
	 * Method index 4; returns the bean's string unchanged.
	 */
	public String getApplicationDN()
	{
		EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
		Object args[] = null;
		String result = null;
		try
		{
			if(container.doesJaccNeedsEJBArguments(this))
				args = new Object[0];
			ConfigurationBean configurationbean = (ConfigurationBean)container.preInvoke(this, 4, ejsdeployedsupport, args);
			result = configurationbean.getApplicationDN();
		}
		catch(RemoteException remoteexception) {
			ejsdeployedsupport.setUncheckedLocalException(remoteexception); }
		catch(Throwable throwable){
			ejsdeployedsupport.setUncheckedLocalException(throwable); }
		finally
		{
			try
			{
				container.postInvoke(this, 4, ejsdeployedsupport);
			}
			catch(RemoteException remoteexception1)
			{
				ejsdeployedsupport.setUncheckedLocalException(remoteexception1);
			}
			finally
			{
				container.putEJSDeployedSupport(ejsdeployedsupport);
			}
		}
		return result;
	}

	/**
	 * Method index 5; same forwarding as the other string getters.
	 */
	public String getCachedIteratorHomeName()
	{
		EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
		Object args[] = null;
		String result = null;
		try
		{
			if(container.doesJaccNeedsEJBArguments(this))
				args = new Object[0];
			ConfigurationBean configurationbean = (ConfigurationBean)container.preInvoke(this, 5, ejsdeployedsupport, args);
			result = configurationbean.getCachedIteratorHomeName();
		}
		catch(RemoteException remoteexception) {
			ejsdeployedsupport.setUncheckedLocalException(remoteexception); }
		catch(Throwable throwable){
			ejsdeployedsupport.setUncheckedLocalException(throwable); }
		finally
		{
			try
			{
				container.postInvoke(this, 5, ejsdeployedsupport);
			}
			catch(RemoteException remoteexception1)
			{
				ejsdeployedsupport.setUncheckedLocalException(remoteexception1);
			}
			finally
			{
				container.putEJSDeployedSupport(ejsdeployedsupport);
			}
		}
		return result;
	}

	/**
	 * Method index 6; returns the name string only, the DataSource itself comes from getDataSource
	 * at index 14.
	 */
	public String getDataSourceName()
	{
		EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
		Object args[] = null;
		String result = null;
		try
		{
			if(container.doesJaccNeedsEJBArguments(this))
				args = new Object[0];
			ConfigurationBean configurationbean = (ConfigurationBean)container.preInvoke(this, 6, ejsdeployedsupport, args);
			result = configurationbean.getDataSourceName();
		}
		catch(RemoteException remoteexception) {
			ejsdeployedsupport.setUncheckedLocalException(remoteexception); }
		catch(Throwable throwable){
			ejsdeployedsupport.setUncheckedLocalException(throwable); }
		finally
		{
			try
			{
				container.postInvoke(this, 6, ejsdeployedsupport);
			}
			catch(RemoteException remoteexception1)
			{
				ejsdeployedsupport.setUncheckedLocalException(remoteexception1);
			}
			finally
			{
				container.putEJSDeployedSupport(ejsdeployedsupport);
			}
		}
		return result;
	}

	/**
	 * Method index 7; returns the bean's string unchanged.
	 */
	public String getFactoryClass()
	{
		EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
		Object args[] = null;
		String result = null;
		try
		{
			if(container.doesJaccNeedsEJBArguments(this))
				args = new Object[0];
			ConfigurationBean configurationbean = (ConfigurationBean)container.preInvoke(this, 7, ejsdeployedsupport, args);
			result = configurationbean.getFactoryClass();
		}
		catch(RemoteException remoteexception) {
			ejsdeployedsupport.setUncheckedLocalException(remoteexception); }
		catch(Throwable throwable){
			ejsdeployedsupport.setUncheckedLocalException(throwable); }
		finally
		{
			try
			{
				container.postInvoke(this, 7, ejsdeployedsupport);
			}
			catch(RemoteException remoteexception1)
			{
				ejsdeployedsupport.setUncheckedLocalException(remoteexception1);
			}
			finally
			{
				container.putEJSDeployedSupport(ejsdeployedsupport);
			}
		}
		return result;
	}

	/**
	 * Method index 8; returns the bean's string unchanged.
	 */
	public String getSlicedIteratorHomeName()
	{
		EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
		Object args[] = null;
		String result = null;
		try
		{
			if(container.doesJaccNeedsEJBArguments(this))
				args = new Object[0];
			ConfigurationBean configurationbean = (ConfigurationBean)container.preInvoke(this, 8, ejsdeployedsupport, args);
			result = configurationbean.getSlicedIteratorHomeName();
		}
		catch(RemoteException remoteexception) {
			ejsdeployedsupport.setUncheckedLocalException(remoteexception); }
		catch(Throwable throwable){
			ejsdeployedsupport.setUncheckedLocalException(throwable); }
		finally
		{
			try
			{
				container.postInvoke(this, 8, ejsdeployedsupport);
			}
			catch(RemoteException remoteexception1)
			{
				ejsdeployedsupport.setUncheckedLocalException(remoteexception1);
			}
			finally
			{
				container.putEJSDeployedSupport(ejsdeployedsupport);
			}
		}
		return result;
	}

	/**
	 * Method index 9; returns the bean's string unchanged.
	 */
	public String getURL()
	{
		EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
		Object args[] = null;
		String result = null;
		try
		{
			if(container.doesJaccNeedsEJBArguments(this))
				args = new Object[0];
			ConfigurationBean configurationbean = (ConfigurationBean)container.preInvoke(this, 9, ejsdeployedsupport, args);
			result = configurationbean.getURL();
		}
		catch(RemoteException remoteexception) {
			ejsdeployedsupport.setUncheckedLocalException(remoteexception); }
		catch(Throwable throwable){
			ejsdeployedsupport.setUncheckedLocalException(throwable); }
		finally
		{
			try
			{
				container.postInvoke(this, 9, ejsdeployedsupport);
			}
			catch(RemoteException remoteexception1)
			{
				ejsdeployedsupport.setUncheckedLocalException(remoteexception1);
			}
			finally
			{
				container.putEJSDeployedSupport(ejsdeployedsupport);
			}
		}
		return result;
	}

	/**
	 * Method index 10; the interface declares Exception as well as NoSuchFieldException, so the
	 * catch order below decides which failures reach the caller.
	 */
	public String[] getMinMaxPollingIntervalFMClient()
		throws Exception, NoSuchFieldException
	{
		EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
		Object args[] = null;
		String result[] = null;
		try
		{
			if(container.doesJaccNeedsEJBArguments(this))
				args = new Object[0];
			ConfigurationBean configurationbean = (ConfigurationBean)container.preInvoke(this, 10, ejsdeployedsupport, args);
			result = configurationbean.getMinMaxPollingIntervalFMClient();
		}
		catch(NoSuchFieldException nosuchfieldexception)
		{
			ejsdeployedsupport.setCheckedException(nosuchfieldexception);
			throw nosuchfieldexception;
		}
		catch(RuntimeException runtimeexception)
		{
			// RuntimeException is caught ahead of Exception so unchecked failures are only
			// recorded, not rethrown by the Exception clause.
			ejsdeployedsupport.setUncheckedLocalException(runtimeexception);
		}
		catch(RemoteException remoteexception)
		{
			// RemoteException is also caught ahead of Exception, so it is recorded as unchecked
			// instead of being rethrown.
			ejsdeployedsupport.setUncheckedLocalException(remoteexception);
		}
		catch(Exception exception)
		{
			// Any other Exception is a checked one the interface allows, so it is recorded as
			// checked and rethrown; for example an IOException from the bean reaches the caller,
			// while an IllegalStateException does not.
			ejsdeployedsupport.setCheckedException(exception);
			throw exception;
		}
		catch(Throwable throwable)
		{
			// Only Errors and other non-Exception Throwables arrive here; they are recorded and
			// not rethrown.
			ejsdeployedsupport.setUncheckedLocalException(throwable);
		}
		finally
		{
			try
			{
				container.postInvoke(this, 10, ejsdeployedsupport);
			}
			catch(RemoteException remoteexception1)
			{
				ejsdeployedsupport.setUncheckedLocalException(remoteexception1);
			}
			finally
			{
				container.putEJSDeployedSupport(ejsdeployedsupport);
			}
		}
		return result;
	}

	/**
	 * Method index 11; exception handling matches the FMClient variant at index 10 clause for
	 * clause.
	 */
	public String[] getMinMaxPollingIntervalSelfMonitoring()
		throws Exception, NoSuchFieldException
	{
		EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
		Object args[] = null;
		String result[] = null;
		try
		{
			if(container.doesJaccNeedsEJBArguments(this))
				args = new Object[0];
			ConfigurationBean configurationbean = (ConfigurationBean)container.preInvoke(this, 11, ejsdeployedsupport, args);
			result = configurationbean.getMinMaxPollingIntervalSelfMonitoring();
		}
		catch(NoSuchFieldException nosuchfieldexception)
		{
			ejsdeployedsupport.setCheckedException(nosuchfieldexception);
			throw nosuchfieldexception;
		}
		catch(RuntimeException runtimeexception)
		{
			ejsdeployedsupport.setUncheckedLocalException(runtimeexception);
		}
		catch(RemoteException remoteexception)
		{
			ejsdeployedsupport.setUncheckedLocalException(remoteexception);
		}
		catch(Exception exception)
		{
			ejsdeployedsupport.setCheckedException(exception);
			throw exception;
		}
		catch(Throwable throwable)
		{
			ejsdeployedsupport.setUncheckedLocalException(throwable);
		}
		finally
		{
			try
			{
				container.postInvoke(this, 11, ejsdeployedsupport);
			}
			catch(RemoteException remoteexception1)
			{
				ejsdeployedsupport.setUncheckedLocalException(remoteexception1);
			}
			finally
			{
				container.putEJSDeployedSupport(ejsdeployedsupport);
			}
		}
		return result;
	}

	/**
	 * Method index 12; the raw Map from the bean is returned as is.
	 */
	public Map getAllAdminStateType()
	{
		EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
		Object args[] = null;
		Map result = null;
		try
		{
			if(container.doesJaccNeedsEJBArguments(this))
				args = new Object[0];
			ConfigurationBean configurationbean = (ConfigurationBean)container.preInvoke(this, 12, ejsdeployedsupport, args);
			result = configurationbean.getAllAdminStateType();
		}
		catch(RemoteException remoteexception) {
			ejsdeployedsupport.setUncheckedLocalException(remoteexception); }
		catch(Throwable throwable){
			ejsdeployedsupport.setUncheckedLocalException(throwable); }
		finally
		{
			try
			{
				container.postInvoke(this, 12, ejsdeployedsupport);
			}
			catch(RemoteException remoteexception1)
			{
				ejsdeployedsupport.setUncheckedLocalException(remoteexception1);
			}
			finally
			{
				container.putEJSDeployedSupport(ejsdeployedsupport);
			}
		}
		return result;
	}

	/**
	 * Method index 13; the raw Map from the bean is returned as is.
	 */
	public Map getProbableCauseTypes()
	{
		EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
		Object args[] = null;
		Map result = null;
		try
		{
			if(container.doesJaccNeedsEJBArguments(this))
				args = new Object[0];
			ConfigurationBean configurationbean = (ConfigurationBean)container.preInvoke(this, 13, ejsdeployedsupport, args);
			result = configurationbean.getProbableCauseTypes();
		}
		catch(RemoteException remoteexception) {
			ejsdeployedsupport.setUncheckedLocalException(remoteexception); }
		catch(Throwable throwable){
			ejsdeployedsupport.setUncheckedLocalException(throwable); }
		finally
		{
			try
			{
				container.postInvoke(this, 13, ejsdeployedsupport);
			}
			catch(RemoteException remoteexception1)
			{
				ejsdeployedsupport.setUncheckedLocalException(remoteexception1);
			}
			finally
			{
				container.putEJSDeployedSupport(ejsdeployedsupport);
			}
		}
		return result;
	}

	/**
	 * Method index 14; both NamingException and SQLException are declared, and each is recorded as
	 * checked and rethrown.
	 */
	public DataSource getDataSource()
		throws NamingException, SQLException
	{
		EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
		Object args[] = null;
		DataSource result = null;
		try
		{
			if(container.doesJaccNeedsEJBArguments(this))
				args = new Object[0];
			ConfigurationBean configurationbean = (ConfigurationBean)container.preInvoke(this, 14, ejsdeployedsupport, args);
			result = configurationbean.getDataSource();
		}
		catch(NamingException namingexception)
		{
			ejsdeployedsupport.setCheckedException(namingexception);
			throw namingexception;
		}
		catch(SQLException sqlexception)
		{
			ejsdeployedsupport.setCheckedException(sqlexception);
			throw sqlexception;
		}
		catch(RemoteException remoteexception)
		{
			ejsdeployedsupport.setUncheckedLocalException(remoteexception);
		}
		catch(Throwable throwable)
		{
			ejsdeployedsupport.setUncheckedLocalException(throwable);
		}
		finally
		{
			try
			{
				container.postInvoke(this, 14, ejsdeployedsupport);
			}
			catch(RemoteException remoteexception1)
			{
				ejsdeployedsupport.setUncheckedLocalException(remoteexception1);
			}
			finally
			{
				container.putEJSDeployedSupport(ejsdeployedsupport);
			}
		}
		return result;
	}

	/**
	 * Method index 15; the ORB object from the bean is returned as is.
	 */
	public ORB getORB()
	{
		EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
		Object args[] = null;
		ORB result = null;
		try
		{
			if(container.doesJaccNeedsEJBArguments(this))
				args = new Object[0];
			ConfigurationBean configurationbean = (ConfigurationBean)container.preInvoke(this, 15, ejsdeployedsupport, args);
			result = configurationbean.getORB();
		}
		catch(RemoteException remoteexception) {
			ejsdeployedsupport.setUncheckedLocalException(remoteexception); }
		catch(Throwable throwable){
			ejsdeployedsupport.setUncheckedLocalException(throwable); }
		finally
		{
			try
			{
				container.postInvoke(this, 15, ejsdeployedsupport);
			}
			catch(RemoteException remoteexception1)
			{
				ejsdeployedsupport.setUncheckedLocalException(remoteexception1);
			}
			finally
			{
				container.putEJSDeployedSupport(ejsdeployedsupport);
			}
		}
		return result;
	}

	/**
	 * No setup of its own; the container field used by every method is inherited from
	 * EJSLocalWrapper.
	 */
	public EJSLocalStatelessConfiguration_88333353()
	{
	}
}
