package com.nokia.oss.desfis.fisdba;

import com.nokia.oss.desfis.filtif.FilterKey;
import com.nokia.oss.desfis.filtif.FilterValue;
import com.nokia.oss.ods.odsmet.EntityClassKey;
import com.nokia.oss.ods.odsoci.AttributeManager;
import com.nokia.oss.ods.odsrep.EntityClassImpl;

import java.io.Serializable;
import java.util.Date;

import javax.oss.ManagedEntityKey;

/**
 * Filter value that adds a result class, filter id, update timestamp and nested filter to the tree
 * item attributes.
 */
public class FilterValueImpl
                     extends FilterTreeItemValueImpl
                     implements Cloneable, Serializable, FilterValue, Element {

    private static final long serialVersionUID = -9064142613541145599L;
    /**
     * Hides the parent's field of the same name. The overridden getAttributeManager and
     * makeAttributeManager return this one.
     */
    static private AttributeManager myAttributeManager;

    private static final String[] ATTRIBUTE_NAMES =
    {
        new String("resultClassKey"),
        new String("key"),
        new String("fkFilterId"),
        new String("filterId"),
        new String("updateTimestamp"),
        new String("filterType"),
        new String("filter")
    };

    private static final String[] SETTABLE_ATTRIBUTE_NAMES =
    {
        new String("resultClassKey"),
        new String("key"),
        new String("fkFilterId"),
        new String("filterId"),
        new String("updateTimestamp"),
        new String("filterType"),
        new String("filter")
    };

    /** @see FilterTreeItemValueImpl#addAttributesTo(AttributeManager)
     */
    protected void addAttributesTo(AttributeManager anAttributeManager)
    {
        // Some names, such as key and fkFilterId, are also in the parent's list, which is added
        // after this one.
        anAttributeManager.addAttributes( FilterValueImpl.ATTRIBUTE_NAMES );
        super.addAttributesTo(anAttributeManager);
    }

    /** @see FilterTreeItemValueImpl#configureAttributes(AttributeManager)
     */
    protected void configureAttributes(AttributeManager anAttributeManager)
    {
        // The parent's configureAttributes runs afterwards and passes its own settable list to the
        // same manager.
        anAttributeManager.setSettableAttributes( FilterValueImpl.SETTABLE_ATTRIBUTE_NAMES );

        super.configureAttributes(anAttributeManager);
    }

    /** @see FilterTreeItemValueImpl#getAttributeManager()
     */
    protected AttributeManager getAttributeManager()
    {
        return FilterValueImpl.myAttributeManager;
    }

    /** @see FilterTreeItemValueImpl#makeAttributeManager()
     */
    protected AttributeManager makeAttributeManager()
    {
        FilterValueImpl.initializeAttributeManager();

        return FilterValueImpl.myAttributeManager;
    }

    /** Creates an AttributeManager and stores it in the static field.
     */
    static synchronized private void initializeAttributeManager()
    {
        FilterValueImpl.myAttributeManager = new AttributeManager();
    }

    /**
     * Default constructor

     */
    public FilterValueImpl() {
        super();
    }

    /**
     * Constructs a filter for the given result class with the given name.
     * @param filtResultClassKey EntityClassKey defining the class
     * on which the filter is searching.
     * @param name the name of the filter
     */
    public FilterValueImpl(EntityClassKey filtResultClassKey, String name) throws IllegalArgumentException {
    	super();
        // The result class is set before the name, and both attributes are dirty after
        // construction.
        this.setResultClassKey(filtResultClassKey);
        this.setName(name);
    }


	public long getFilterId() {
	    this.checkAttribute("filterId");

        return this.filterId;
	}

	public void setFilterId(long filterId) {
	    this.setDirtyAttribute("filterId");

        this.filterId = filterId;
	}

	/**
	 * @return time when the filter was updated last
	 */	
	public Date getUpdateTimestamp() {
	    // This uses the "updateTimestamp" attribute and its own field, not the parent's
	    // "timeStamp". It returns the stored Date itself, with no copy, so callers share it.
	    this.checkAttribute("updateTimestamp");

        return this.updateTimestamp;
	}

	/**
	 * @param timestamp filter update time
	 */	
	public void setUpdateTimestamp(Date timestamp) {
	    this.setDirtyAttribute("updateTimestamp");

        this.updateTimestamp =timestamp;	
		
	}
	

	/**
	 * @param resultClass key of the class on which the filter is searching
	 */
	public void setResultClassKey(EntityClassKey resultClass) {
	    this.setDirtyAttribute("resultClassKey");

        this.resultKey = resultClass;
	}
	
	/**
	 * Convenience method to set the resultClassKey from the name of the EntityClass
	 * instead of having to get the key.
	 * @param resultClassName name of the result class
	 */
	public final void setResultClassByName(String resultClassName) {
	    // Marks resultClassKey dirty in the same way as setResultClassKey.
	    this.setResultClassKey(EntityClassImpl.makeKeyFromName(resultClassName));
	}

	/**
	 * @return key of the class for which the filter is used
	 */
	public EntityClassKey getResultClassKey()  {
	    this.checkAttribute("resultClassKey");

        return this.resultKey;
	}

	/**
	 * @see com.nokia.oss.desfis.filtif.FilterValue#getManagedEntityKey()
	 */
	public ManagedEntityKey getManagedEntityKey() throws IllegalStateException {
		// A filter's managed entity key is its tree item key.
		return super.getKey();
	}

	/**
	 * @see com.nokia.oss.desfis.filtif.FilterValue#setManagedEntityKey(javax.oss.ManagedEntityKey)
	 */
	public void setManagedEntityKey(ManagedEntityKey key) throws IllegalArgumentException {
		// Only FilterKey instances are accepted. Null is rejected because instanceof is false for
		// null.
		if (key instanceof FilterKey)
			super.setKey((FilterKey)key);
		else
			throw new IllegalArgumentException("key is no instance of " + FilterKey.class.getName());
	}
	
	///////////////////////////////////////////////
	// ****************** cloneable interface to make a deep clone
	///////////////////////////////////////////////

	/**
	 *
	 * @return A clone of the instance.
	 */
	public Object clone()
	{
		FilterValueImpl newFilterValueImpl = (FilterValueImpl)super.clone();

		// The key is copied only when it is populated and not null. Otherwise the clone keeps what
		// super.clone produced.
		if(this.isPopulated("resultClassKey") && this.resultKey != null)
	    {
	    	newFilterValueImpl.resultKey = (EntityClassKey)this.resultKey.clone();
	    }
		return newFilterValueImpl;
	}	
	
	/**
	 * @return printable representation of the instance
	 */
	public String toString()
	{
		StringBuffer result = new StringBuffer(this.getClass().getName());
		result.append(" \"");
		result.append("\"");
		// isPopulated is tested first, so checkAttribute in getResultClassKey is never reached for
		// an unpopulated attribute.
		if(this.isPopulated("resultClassKey") && this.getResultClassKey() != null)
		{
			result.append(" for class ");
			result.append(this.getResultClassKey());
		}
		return result.toString();
	}

	/**
	 * Does nothing.
	 */
	public void accept ( Visitor visitor ) {
        }

	public void setFilter(FilterValue filterValue) {
	    this.setDirtyAttribute("filter");

        // Stores the reference without copying it. clone does not copy it either, so clones share
        // the nested filter.
        filter = filterValue;
	}

    /**
	 * @return a Filter instance
	 */
	public FilterValue getFilter() {
	    this.checkAttribute("filter");

        return filter;
	}
    private EntityClassKey resultKey;
    private long filterId;
    private Date updateTimestamp;
    private FilterValue filter;
}
