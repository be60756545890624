package com.nokia.oss.desfil.fledit.util;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.monfmc.fmclie.util.ModuleSetting;

import org.openide.ErrorManager;

/**
 * From here default filter could be get and set, filter names could be
 * stringified for presentation.
 *
 */
public class FilterEntry
{

	
    /**
     * The value used to store in ModuleSettings, the NULL as no default selected.
     */
    public static final String NULL_FILTER_VALUE = "NULL";

	/**
     * Contains the default filter entity, which serves as an marker, whether the
     * entity default or not. The null value actually assumes no default
     * filter set, additionally the special string 'NULL' is stored in property
     * with this meaning.
     */
    private static volatile FilterEntry theDefaultFilterEntity;
        
    /**
     * The filter entity, which can be stringified using another value.
     */
	private DomainEntity filterEntity;
	/**
	 * The name shown for this entry, possibly trimmed.
	 */
	private String displayName;
	
	/**
	 * The filter parameters used when filtering using
	 * a filter string.
	 */
	private String[] filterParameters;

	/**
	 * Set only by the string-based constructor. Entity-based entries leave it null, and
	 * string-based entries leave filterEntity null.
	 */
	private String filterAttributes;

	/**
	 * @param filterEntity
	 * @throws EntityDeletedException
	 * @throws AgentException 
	 */
	private FilterEntry (DomainEntity filterEntity) throws EntityDeletedException, AgentException
	{
		// getDisplayName() is the reason this constructor declares the checked exceptions.
		this(filterEntity, filterEntity.getDisplayName());
	}

	/**
	 * @param filterEntity
	 * @param displayName
	 */
	private FilterEntry (DomainEntity filterEntity, String displayName)
	{
		this.filterEntity = filterEntity;
		this.displayName = displayName;
	}

	/**
	 * @param filterAttributes
	 * @param displayName
	 */
	private FilterEntry(String filterAttributes, String displayName) {
		this.filterAttributes = filterAttributes;
		this.displayName = displayName;
	}

	/**
     * Returns the quick filter being set as default.
     * @return the default filter, null if no default filter set.
     */
	public static FilterEntry getDefault()
	{
		// Unsynchronised volatile read. Stays null until getDefaultFilterEntityStringified or
		// setDefaultFilterEntityStringified assigns it.
		return theDefaultFilterEntity;
	}
	
	/**
	 * Constructs the instance of FilterEntity containing the filter entity
	 * and its untrimmed display name.
	 * 
	 * @throws EntityDeletedException
	 * @throws AgentException 
	 */
	public static FilterEntry newInstance(DomainEntity filterEntity) throws EntityDeletedException, AgentException
	{
		return new FilterEntry(filterEntity);
	}

	/**
	 * Constructs the instance of FilterEntity containing the originalFilter
	 * AND the associated trimmedName.
	 * But when entity name length is not greater than the maxLengthForStringifiedFilter
	 * parameter value, then trimmedName when set to originalFilter name.
	 * 
	 * @param maxLengthForStringifiedFilter <=0, entity name does not be trimmed.
	 * 
	 * @throws EntityDeletedException
	 * @throws AgentException 
	 */
	public static FilterEntry newInstance(DomainEntity filterEntity, int maxLengthForStringifiedFilter) throws EntityDeletedException, AgentException
	{
		String substringifiedName = filterEntity.getDisplayName();
		if ( isDisplayNameLengthTooLong(substringifiedName, maxLengthForStringifiedFilter)){
			// Example: name "MyLongFilter" (12 chars) with max 5 gives "MyLon...". The result can
			// be up to three characters longer than the maximum.
			substringifiedName = substringifiedName.substring(0, maxLengthForStringifiedFilter) + "...";
		}

		return new FilterEntry(filterEntity, substringifiedName);
	}

	/**
	 * Constructs the instance of FilterEntity containing the filtering parameters
	 * AND the associated trimmedName.
	 * But when the parameters length is not greater than the maxLengthForStringifiedFilter
	 * parameter value, then trimmedName is set to the filtering parameters.
	 * 
	 * @param maxLengthForStringifiedFilter <=0, name does not be trimmed.
	 * 
	 * @throws EntityDeletedException
	 * @throws AgentException 
	 */
	public static FilterEntry newInstance(String filteringParameters, 
			int maxLengthForStringifiedFilter) throws EntityDeletedException, AgentException
	{
		String substringifiedName = filteringParameters;
		if ( isDisplayNameLengthTooLong(filteringParameters, maxLengthForStringifiedFilter)){
			// Same trimming as for entity names: "abcdefgh" with max 4 becomes "abcd...".
			substringifiedName = filteringParameters.substring(0, maxLengthForStringifiedFilter) + "...";
		}

		return new FilterEntry(filteringParameters, substringifiedName);
	}

	/**
	 * @param filteringParameters
	 * @param maxLengthForStringifiedFilter
	 * @return true when the name is longer than a positive maximum
	 */
	private static boolean isDisplayNameLengthTooLong(String filteringParameters, int maxLengthForStringifiedFilter) {
		// A maximum of zero or less disables trimming, and length() is then never evaluated.
		return (maxLengthForStringifiedFilter > 0) && (filteringParameters.length() > maxLengthForStringifiedFilter);
	}

	@Override
	/**
	 * Returns the trimmed body of entity name.
	 * 
	 */
	public String toString() 
	{
		return this.displayName;
	}

	/**
	 * Returns the original entity filter wrapped by this instance.
	 */
	public DomainEntity getFilterEntity()
	{
		return filterEntity;
	}
	
	/**
	 * Checks whether the original filter entity assigned to this instance
	 * is the default filter.
	 * 
	 * @return true when default filter entity.
	 */
	public boolean isDefault()
	{
		// With no default set, the argument is null, and equals(null) returns false.
		return filterEntity != null && filterEntity.equals((theDefaultFilterEntity != null) ? theDefaultFilterEntity.getFilterEntity() : null);
	}

    // -- access methods to set and get stringified key value for default
    // filter entity in property -------------------------------------
    
    /**
     * Returns the original value of set filter or default as on the module setting, this may be
     * stringified or null or first time NULL as initial stored value. 
     * @return NULL when set default otherwise the a non-null and non-blank value used to set the default filter entity
     */
    public static String getDefaultFilterEntityStringified()
    {
        final ModuleSetting mset = ModuleSetting.getDefault();
        final String bundleName = com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler.getMessage(ToolSettings.class,
                ModuleSetting.getAttributeName(ToolSettings.FILTER_ENTITY_PROPERTY));
        // An unset property falls back to the "NULL" sentinel.
        String entityStringified = mset.getStringProperty(ToolSettings.FILTER_ENTITY_PROPERTY, NULL_FILTER_VALUE, bundleName); 
        
        // The lock guards lazy creation of the cached default. After a default is cached, the
        // stored string is returned as is and the entry is not rebuilt.
        synchronized (FilterEntry.class)
        {
            if ( theDefaultFilterEntity == null && !NULL_FILTER_VALUE.equals(entityStringified)){
                try {
                    theDefaultFilterEntity = new FilterEntry(DomainEntity.instance(entityStringified)); 
                } catch (EntityDeletedException eex) {
                	// On failure, the property is reset and re-read, so the caller gets the reset
                	// value rather than the unusable string.
                	entityStringified = handleException(mset, bundleName, eex);
                } catch (AgentException eex) {
                	entityStringified = handleException(mset, bundleName, eex);
                }
            }
        }
        
        return entityStringified;
    }

	/**
	 * @param mset
	 * @param bundleName
	 * @param eex
	 * @return the stored value after the reset
	 */
	private static String handleException(final ModuleSetting mset,
			final String bundleName, Exception eex) {
		String entityStringified;
		// Report it on log, this may appears just whenever the entity 
		// associated to filter changed, deleted, etc. 
		ToolLogger.notifyError(eex, ErrorManager.WARNING);
		
		// initialize the filter entity, the entity at hand is deleted, or in 
		// any error case. 
		FilterEntry.resetDefaultFilterEntityStringified();
		
		// After the reset, this re-read returns whatever setDefaultFilterEntityStringified just
		// stored.
		entityStringified = mset.getStringProperty(ToolSettings.FILTER_ENTITY_PROPERTY, NULL_FILTER_VALUE, bundleName);
		return entityStringified;
	}
    
    /**
     * Sets the string value of default filter domain Entity
     * @param filterStringified the non-null value used to set the default filter entity, NULL to unset it.
     */
    public static void setDefaultFilterEntityStringified(String filterStringified)
    {
        final ModuleSetting mset = ModuleSetting.getDefault();
        final String typeName=ModuleSetting.getType(ToolSettings.FILTER_ENTITY_PROPERTY);            
        
        // Use the "NULL" sentinel, not null, to clear the default.
        if ( filterStringified == null ){
        	throw new IllegalArgumentException("Null value");
        }
        
        
        // unset the set default as a result -------
        DomainEntity d = null;
        String stored = NULL_FILTER_VALUE;
            
    	if ( !NULL_FILTER_VALUE.equals(filterStringified) )
        {
    	    d = DomainEntity.instance(filterStringified);
            // The value is converted to the property's declared type before it is stored.
            stored = (String)ModuleSetting.toValue(filterStringified, typeName);
        }
    	
    	if ( d == null ){
    		// d is null for the sentinel, which clears the cached default.
    		theDefaultFilterEntity = null;
    	}
    	else
    	{
    		try
            {
    			theDefaultFilterEntity = FilterEntry.newInstance(d);
            }
            catch (EntityDeletedException eex)
            {
            	// initialize the filter entity, the entity at hand is deleted, or in 
        		// any error case. 
        		stored = NULL_FILTER_VALUE;
            }
            catch (AgentException eex)
            {
            	stored = NULL_FILTER_VALUE;
            }
    	}
    	
                
    	
        // Every call also marks the property as not resettable and hidden.
        mset.setToolProperty(ToolSettings.FILTER_ENTITY_PROPERTY, stored);
        mset.setResetable(ToolSettings.FILTER_ENTITY_PROPERTY, false);
        mset.setVisible(ToolSettings.FILTER_ENTITY_PROPERTY, false);
    }
    
    /**
     * Resets the default filter entity to NULL.
     */
    public static void resetDefaultFilterEntityStringified()
    {
    	setDefaultFilterEntityStringified(NULL_FILTER_VALUE);
    }


	/**
	 * @return the filterParameters
	 */
	public String[] getfilterParameters() {
		// Returns a copy, so callers cannot alter this entry's array. The setter keeps the
		// caller's array itself.
		return this.filterParameters.clone();
	}


	/**
	 * @param filterParameters the filterParameters to set
	 */
	public void setfilterParameters(String[] filterParameters) {
		this.filterParameters = filterParameters;
	}


	/**
	 * @return the filterAttributes
	 */
	public String getFilterAttributes() {
		return filterAttributes;
	}


	/**
	 * @param filterAttributes the filterAttributes to set
	 */
	public void setFilterAttributes(String filterAttributes) {
		this.filterAttributes = filterAttributes;
	}
}
