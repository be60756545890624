package com.nokia.oss.sdk.adaptation.fragments;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * <p>A singleton that holds and understands <code>FragmentSpec</code>s.
 * Used to provide instances of the various types of Fragments supported
 * in the O2ML language.</p>
 */
public class FragmentRegistry
{
	/**
	 * Specs are kept in registration order. addFragment allows at most one spec per extension.
	 */
	private List fragmentSpecs = new ArrayList();
	/**
	 * Static reference to the singleton
	 */
	public final static FragmentRegistry INSTANCE = new FragmentRegistry();
	/**
	 * Common FragmentSpec
	 */
  public final static String COMMON_EXTENSION = "common";
  /**
   * Performance fragment
   */
  public final static String PMB_EXTENSION = "pmb";
  /**
   * Performance fragment
   */
  public final static String PMCON_EXTENSION = "pmcon";
  /**
   * Performance fragment
   */
  public final static String PMWH_EXTENSION = "pmwh";
  /**
   * Configuration fragment
   */
  public final static String CMB_EXTENSION = "cmb";
  /**
   * Fault fragment
   */
  public final static String FMB_EXTENSION = "fmb";
  /**
   * Manufacturer fragment
   */
  public final static String MAN_EXTENSION = "man";
  /**
   * Configuration UI fragment 
   */
  public final static String CMUI_EXTENSION = "cmui";
  /**
   * Key performance indicator fragment 
   */
  public final static String KPI_EXTENSION = "kpi";
  /**
   * Report fragment
   */
  public final static String REPORT_EXTENSION = "report";
  /**
   * These values match the constants of the same names in the o2mlaccess ModelInitializer.
   */
  public final static String PEM_EXTENSION = "pem";
  public final static String NE3SWS_EXTENSION = "ne3sws";
  
  /**
   * Returns a read-only view, so later registrations still show through it.
   */
  public List getFragmentSpecs ()
  {
  	// ensure immutable
    return Collections.unmodifiableList( fragmentSpecs );
  }
  
  /**
   * Gets the FragmentSpec for a file extension
   * @param extension The file extension
   * @return The FragmentSpec for the specified extension
   */
	public FragmentSpec getSpecForExtension ( String extension )
	{
		// Stays null when no spec has this extension. A null extension throws
		// NullPointerException.
		FragmentSpec result = null;
		
		for ( Iterator it = fragmentSpecs.iterator(); it.hasNext(); )
		{
		  FragmentSpec spec = (FragmentSpec)it.next();
			if ( extension.equals( spec.getExtension() ) )
			{
				result = spec;
				break;
			}
		}
		
		return result;
	}

  /**
   * Checks to see if the specified string corresponds 
   * to one of the registered file extensions and 
   * returns a boolean representing that condition.
   * @param modelToLoad The name of the file to load
   * @return boolean True if the specified filename is a valid fragment file
   */
  public boolean isValidFragmentFile( String modelToLoad )
  {
    boolean result = false;
    for ( Iterator it = fragmentSpecs.iterator(); it.hasNext(); )
    {
      FragmentSpec spec = (FragmentSpec)it.next();  
      // The dot is part of the suffix, so "a.pmb" matches "pmb" but "apmb" does not. All specs are
      // checked, and the result is true if any one matches.
      result |= modelToLoad.endsWith( "." + spec.getExtension() );
    }
    
    return result;
  }
  
  /**
   * Checks to see that the given filename string corresponds 
   * to the common file type.
   * @param modelToLoad The file name of the file to load
   * @return boolean True if the specified filename is a common fragment 
   * file.
   */
  public boolean isCommonFragmentFile( String modelToLoad )
  {
	// Requires a spec registered for "common". Without one, commonSpec is null and this throws
	// NullPointerException.
	FragmentSpec commonSpec = getSpecForExtension( FragmentRegistry.COMMON_EXTENSION );
    boolean result = modelToLoad.endsWith( "." + commonSpec.getExtension() );
    
    return result;
  }
	
	/**
	 * Checks whether a FragmentSpec is registered for the extension
	 * @param extension
	 * @return boolean True if the specified extension is valid
	 */
	public boolean isExtensionValid(String extension) {
		return getFragmentSpec(extension) != null;		
	}
	
	/**
	 * For a duplicate extension the first registration wins. Later specs are ignored without
	 * notice.
	 */
	public void addFragment( FragmentSpec spec )
	{
		if ( !isExtensionValid( spec.getExtension() ) )
		{
			fragmentSpecs.add( spec );
		}
	}
	
	/**
	 * Should the fragment be validated
	 * @param extension
	 * @return boolean True if fragments with the extension should be validated
	 */
	public boolean shouldValidate(String extension)
	{
		// Unregistered extensions are never validated.
		boolean result = false;
		FragmentSpec spec = getFragmentSpec(extension);
		if (spec != null)
		{
			result = spec.isValidatable();
		}
		return result;
	}
	
	/**
	 * Gets the Fragment specification for a particular extension
	 * @param extension
	 * @return FragmentSpec The specification for creating 
	 * Fragments for a given extension
	 */
	private FragmentSpec getFragmentSpec(String extension)
	{
		FragmentSpec result = null;
		
		// The loop stops at the first match.
		for (Iterator it = fragmentSpecs.iterator(); it.hasNext() && result == null;)
		{
			FragmentSpec spec = ( FragmentSpec )it.next();
			if (extension.equals(spec.getExtension()))
			{
				result = spec;
			}
		}
		
		return result;
	}
}
