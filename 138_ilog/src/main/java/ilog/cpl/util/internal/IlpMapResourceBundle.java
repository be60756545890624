package ilog.cpl.util.internal;

import ilog.cpl.IlpSystem;
import ilog.views.util.IlvResourceUtil;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * A shared map of resource values collected from resource bundles,
 * mapping keys to Objects.
 */
public class IlpMapResourceBundle
	{   
	/**
	 * The map of resources values.
	 */ 
	protected static Map _Resources = new HashMap();

	/** Loads the named ResourceBundle and adds its resources */
	public static boolean AddResourceBundle( String inResource )
	{
		ResourceBundle aResource = null;
		try
		{
			// English is used when IlpSystem.IsDontSetLocale() is true, the default locale
			// otherwise.
			aResource = IlvResourceUtil.getBundle( inResource,
				IlpSystem.IsDontSetLocale() ? Locale.ENGLISH : Locale.getDefault() );
			return IlpMapResourceBundle.AddResourceBundle( aResource );
		}
		catch( MissingResourceException e )
		{
			// Only a missing bundle returns false; a loaded bundle always returns true.
			return false;
		}
	}

	/** Add the resources of specified ResourceBundle */
	public static boolean AddResourceBundle( ResourceBundle inResourceBundle )
	{
		// All bundles share one map, so a key already present is overwritten by the bundle added
		// last.
		for( Enumeration aKeys = inResourceBundle.getKeys(); aKeys.hasMoreElements(); )
		{
			Object aKey = aKeys.nextElement();
			try
			{
				// ResourceBundle keys are Strings, so the cast holds; a key whose value is missing
				// is skipped.
				Object aValue = inResourceBundle.getObject( (String)aKey );
				// The lock is taken per entry, so a concurrent Get may see a bundle only partly
				// added.
				synchronized( _Resources )
				{
					_Resources.put( aKey, aValue );
				}
			} 
			catch( MissingResourceException e )
			{
			}
		}
		return true;
	}

	/** Gets an object for the given key from the resource bundle. */
	public static Object Get( String inKey )
	{
		synchronized( _Resources )
		{
			return _Resources.get( inKey );
		}
	}

	/**
	 * Gets a string for the given key from the resource bundle. 
	 * @param key The key with which the desired string is associated.
	 */
	public static String GetString( String key, String inDefault )
	{
		Object s = Get(key);
		// No conversion is done: a missing key or a value of another type, such as "5" for
		// GetInteger, gives the default.
		if (s instanceof String) {
		   return (String)s;
		}
		else return inDefault;
	}

	/**
	 * Gets an Integer from  the resource bundle. 
	 * @param key The key with which the desired string is associated.
	 */
	public static Integer GetInteger( String key, Integer inDefault )
	{
		Object s = Get(key);
		if (s instanceof Integer) {
		   return (Integer)s;
		}
		else return inDefault;
	}

	/** 
	 * Gets a Boolean from the resource bundle.
	 * @param key The key with which the desired string is associated.
	 */
	public static Boolean GetBoolean( String key, Boolean inDefault )
	{
		Object s = Get(key);
		if (s instanceof Boolean) {
		   return (Boolean)s;
		}
		else return inDefault;
	}

	}
