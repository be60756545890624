package com.jalrorio.oss.nasda.common.ejb;

import com.jalrorio.oss.nasda.common.SystemException;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;

/**
 * An object of this class is used to obtain environment entries from
 * the passed in Context object. If an entry is found whose datatype
 * isn't of the type used to obtain it, then an {@link SystemException}
 * is thrown.
 */
public final class EnvironmentAccessor {

	 /**
     * An interface that implementations of this class return the value for a passed
     * environment entry.
     */
	public interface Reader 
	{
	    /**
	     * Gets the object associated with the specified name in the environment.
	     * 
	     * @param  name the name of the desired environment entry
	     * @return the object associated with the specified name in the environment; may be
	     *         <code>null</code>
	     */
	    Object 	getEntry(String name);
	}
	
	/**
	 * Constructs a new <code>EnvironmentAccessor</code> for
	 * the specified <code>Reader</code> implementation.
	 * 
	 * @param reader the <code>Reader</code> instance to be used to obtain
	 * 				 environment entries
	 */
	public 	EnvironmentAccessor(Reader reader) {
		ValidateArgument.notNull(reader);

		this.myReader = reader;
	}
	    
	/**
	 * Constructs a new <code>EnvironmentAccessor</code> for the specified
	 * Context instance
	 * 
	 * @param ctx the Context instance to be used to obtain environment entries
	 */
	public 	EnvironmentAccessor(Context ctx) {
		this(new ContextReader(ctx));
	}
	
	/**
	 * Constructs a new <code>EnvironmentAccessor</code> for the application's
	 * default environment.
	 */
	public 	EnvironmentAccessor() {
		// Entries are read from the environment naming context of a new InitialContext; failure to
		// create that InitialContext raises a SystemException.
		this(EJBHelper.getEnvironmentNamingContext(getInitialContext()));
	}
	
	/**
	 * Looks up the specified string entry from the
	 * environment. If the entry doesn't exist, an
	 * {@link SystemException} is thrown.
	 * 
	 * @param name the name of the desired environment entry
	 * @return the object associated with the specified name in
	 *         the environment
	 */
	public String	getString(String name)
	{
		return doGetString(name, null);
	}

	/**
	 * Looks up the specified string entry from the
	 * environment. If the entry doesn't exist, the specified
	 * default is returned.
	 * 
	 * @param name the name of the desired environment entry
	 * @param defaultValue the default value
	 * @return the object associated with the specified name in
	 *         the environment
	 */
	public String	getString(String name, String defaultValue)
	{
		return doGetString(name, defaultValue);
	}

	/**
	 * Looks up the specified int entry from the
	 * environment. If the entry doesn't exist, an
	 * {@link SystemException} is thrown.
	 * 
	 * @param name the name of the desired environment entry
	 * @return the object associated with the specified name in
	 *         the environment
	 */
	public int		getInt(String name)
	{
		return doGetInt(name, null);
	}

	/**
	 * Looks up the specified int entry from the
	 * environment. If the entry doesn't exist, the specified
	 * default is returned.
	 * 
	 * @param name the name of the desired environment entry
	 * @param defaultValue the default value
	 * @return the object associated with the specified name in
	 *         the environment
	 */
	public int		getInt(String name, int defaultValue)
	{
		// A null default means "required", so defaults are boxed to stay distinguishable from
		// absence.
		return doGetInt(name, new Integer(defaultValue));
	}

	/**
	 * Looks up the specified long entry from the
	 * environment. If the entry doesn't exist, an
	 * {@link SystemException} is thrown.
	 * 
	 * @param name the name of the desired environment entry
	 * @return the object associated with the specified name in
	 *         the environment
	 */
	public long		getLong(String name)
	{
		return doGetLong(name, null);
	}

	/**
	 * Looks up the specified long entry from the
	 * environment. If the entry doesn't exist, the specified
	 * default is returned.
	 * 
	 * @param name the name of the desired environment entry
	 * @param defaultValue the default value
	 * @return the object associated with the specified name in
	 *         the environment
	 */
	public long		getLong(String name, long defaultValue)
	{
		return doGetLong(name, new Long(defaultValue));
	}

	/**
	 * Looks up the specified boolean entry from the
	 * environment. If the entry doesn't exist, an
	 * {@link SystemException} is thrown.
	 * 
	 * @param name the name of the desired environment entry
	 * @return the object associated with the specified name in
	 *         the environment
	 */
	public boolean	getBoolean(String name)
	{
		return doGetBoolean(name, null);
	}
	
	/**
	 * Looks up the specified boolean entry from the
	 * environment. If the entry doesn't exist, the specified
	 * default is returned.
	 * 
	 * @param name the name of the desired environment entry
	 * @param defaultValue the default value
	 * @return the object associated with the specified name in
	 *         the environment
	 */
	public boolean	getBoolean(String name, boolean defaultValue)
	{
		return doGetBoolean(name, defaultValue ? Boolean.TRUE : Boolean.FALSE);
	}
	
	private final Reader myReader;
	
	private static Context getInitialContext()
	{
		try {
			return new InitialContext();
		}
		catch(NamingException ne) {
			throw new SystemException("Cannot obtain initial context", ne);
		}
	}
	
	/**
	 * A null value counts as missing. A non-null value of the wrong type throws even when a
	 * default exists.
	 */
	private Object 	getEntry(String name, Class<?> datatype, Object defaultValue)
	{
		ValidateArgument.notNull(name);
		Object value = this.myReader.getEntry(name);
		if(value != null) {
			if(!datatype.isInstance(value)) {
				throw new SystemException("Enviroment entry has wrong datatype, entry: " + name
					+ ", value: " + value + ", required datatype: " + datatype.getName());
			}
		}
		else {
			if(defaultValue == null) {
				throw new SystemException("Missing environment entry: " + name);
			}
			value = defaultValue;
		}
		
		return value;
	}
	
	private String 	doGetString(String name, String defaultValue)
	{
		return (String)this.getEntry(name, String.class, defaultValue);
	}
	
	private int	doGetInt(String name, Integer defaultValue)
	{
		// Only an Integer entry is accepted; a Long entry fails the type check.
		Integer value = (Integer)this.getEntry(name, Integer.class, defaultValue);
		return value.intValue();
	}
	
	private long	doGetLong(String name, Long defaultValue)
	{
		// Any Number is accepted and converted with longValue(), so a Double entry is truncated.
		Number value = (Number)this.getEntry(name, Number.class, defaultValue);
		return value.longValue();
	}
	
	private boolean	doGetBoolean(String name, Boolean defaultValue)
	{
		Boolean value = (Boolean)this.getEntry(name, Boolean.class, defaultValue);
		return value.booleanValue();
	}
	
	private static final class ContextReader implements Reader
	{
		/**
		 * ctx is not checked here; a null context fails on the first lookup.
		 */
		ContextReader(Context ctx) 
		{
			this.myCtx = ctx;
		}
			
		/**
		 * JNDI reports an unbound name with NameNotFoundException, which this reports as a
		 * missing entry by returning null, so defaults apply.
		 */
		public Object getEntry(String name)
		{
			try {
				return this.myCtx.lookup(name);
			}
			catch(NameNotFoundException nnfe) {
				return null;
			}
			catch(NamingException ne) {
				throw new SystemException("Cannot obtain environment entry: " + name, ne);
			}
		}
		
		private final Context myCtx;
	}
}
