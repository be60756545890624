package com.nokia.oss.desfil.flclie.agents;

import com.nokia.oss.desfil.flclie.exceptions.FilterRuntimeException;
import com.nokia.oss.desfil.flclie.session.FilterSession;
import com.nokia.oss.desfil.flclie.util.Messages;
import com.nokia.oss.desfis.filtif.FilterFolderKey;
import com.nokia.oss.desfis.filtif.FilterFolderValue;
import com.nokia.oss.desfis.filtif.FilterTreeItemKey;
import com.nokia.oss.desfis.filtif.FilterTreeItemValue;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.AbstractAspect;
import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.AspectType;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Implementation class for the used general aspect of a filter.
 *
 */
public class FilterGeneralAspectImp extends AbstractAspect implements FilterGeneralAspect {
	static private final Logger LOGGER = Logger.getLogger(FilterGeneralAspectImp.class.getName());
    
    /**
     * Attributes by name. "parentFolder" is kept as a key here but read and written as a
     * DomainEntity through getAttributeValue and setAttributeValue.
     */
    private Map myAttributes;
	private FilterTreeItemValue myFilterTreeItemValue;

	/**
	 * Required constructor.
     * @param entity the domain entity
	 */
	public FilterGeneralAspectImp(DomainEntityBody entity) {
		super("DESFIL_FilterGeneralAspect", entity, Calendar.getInstance().getTimeInMillis());
		init(entity);
	}

	/**
	 * Primary key 0 marks the root folder. It gets the localized default name and no parent, and
	 * any other key starts with the root folder (key 0) as its parent.
	 */
	private void init(DomainEntityBody entity) {
		myAttributes = new HashMap();

		myAttributes.put("implementationType", FilterFolderValue.class.getName());

		FilterEntityKey feKey = getFilterEntityKey(entity);
		
		if (feKey.getPrimaryKey() == 0) {
			String defaultFolderName = Messages.getString(FilterGeneralAspect.class, "FilterGeneralAspect.DefaultFolderName");
			myAttributes.put("name", defaultFolderName);
			myAttributes.put("parentFolder", null);
		} else {
			FilterEntityKey key = new FilterEntityKey(0, FilterFolderValue.class.getName());
			try {
				myAttributes.put("parentFolder", key.getFilterTreeItemKey());
			} catch (AgentException e) {
				String error = "Unable to set the default parent folder";
				LOGGER.log(Level.SEVERE, error, e);
				throw new FilterRuntimeException(error, e);
			}
		}
		
		// Autoboxed to Long, which is the type getKey casts back to.
		myAttributes.put("key", feKey.getPrimaryKey());
		myAttributes.put("IS_IMPORTED", Boolean.FALSE);
	}

	/**
	 * Constructs a client aspect from the object value.
     * @param entity the domain entity
     * @param itemValue the item value
	 */
	public FilterGeneralAspectImp(DomainEntityBody entity,
                                  FilterTreeItemValue itemValue) {
		// Copies only the attributes this aspect type declares from the item value.
		super("DESFIL_FilterGeneralAspect", entity, Calendar.getInstance().getTimeInMillis());
		myAttributes = new HashMap();
		AspectType myType = getType();
		String attrs[] = myType.getAttributeNames();
		Map attrMap = itemValue.getAttributeValues(attrs);
		myAttributes.putAll(attrMap);
		// The item supplies "key" as a FilterTreeItemKey. It is replaced by its primary key so
		// "key" has the same form init stores, and its type becomes "implementationType".
		FilterTreeItemKey itemKey = (FilterTreeItemKey)myAttributes.get("key");
		myAttributes.put("key", itemKey.getPrimaryFilterTreeItemKey());
		myAttributes.put("implementationType", itemKey.getType());
		// Interning makes equal type names share one String instance.
		itemKey.setType(itemKey.getType().intern());
                
		// Cached so getFilterTreeItemValue returns this item instead of building a new one.
		myFilterTreeItemValue = itemValue;
	}
    

	/**
	 * Returns a clone of the given aspect to bootstrap a modifiable clone
     * @param entity aspect's entity
     * @param aspect the unmodified version
	 */
	private FilterGeneralAspectImp(DomainEntityBody entity, 
                                   FilterGeneralAspectImp aspect) {
		// Shallow copy: the map values are shared with the source. The cached item value is not
		// copied, so the clone rebuilds it from attributes on first request.
		super("DESFIL_FilterGeneralAspect", entity, Calendar.getInstance().getTimeInMillis());		
		myAttributes = new HashMap();
		myAttributes.putAll(aspect.myAttributes);
	}


	/**
	 * @see com.nokia.oss.desmdl.mdlcor.model.AspectBody#getAttributeValue(String)
     */
	public Object getAttributeValue(String key) {
		Object value = myAttributes.get(key);
		// Stored as a key and returned as an entity; a null key gives null.
		if (key.equals("parentFolder")) {
			FilterTreeItemKey parent = (FilterTreeItemKey)value;
			value = keyToDe(parent);
		}
		return value;
	}
        
    public String toString() {
        return this.getEntity().getKey()+" FilterGeneralAspect";
    }

	/**
	 * @see com.nokia.oss.desmdl.mdlcor.model.AspectBody#setAttributeValue(String,Object)
     */
	public void setAttributeValue(String name, Object value) {
		// Only modifiable clones accept writes, and each write stamps a new aspect version with
		// the current time.
		if (!isModifiable()) {
			throw new UnsupportedOperationException();
		}
		if (name.equals("parentFolder")) {
			try {
				// A setter cannot throw the checked AgentException, so it is logged and rethrown
				// unchecked.
				value = deToKey((DomainEntity)value);
			} catch (AgentException e) {
				String error = "Unable to set value " + value + 
					" for attribute " + name;
				LOGGER.log(Level.SEVERE, error, e);
				throw new FilterRuntimeException(error, e);
			}
		}
		myAttributes.put(name, value);
		setAspectVersion(Calendar.getInstance().getTimeInMillis());
	}
	

	/**
	 * Extract the attributes from the domain model and set the
	 * domain model's changes.
	 * @throws ModelException if unable to set the attribute values
	 * @throws EntityDeletedException if unable to set the attribute values
	 * @throws AgentException if unable to set the attribute values
	 */
	public void reset() 
		throws ModelException, EntityDeletedException, AgentException {
		// The entity stays pinned while its current aspect is read, and the finally block unpins
		// it even if the lookup throws. putAll overwrites names present in the source but keeps
		// any others already here.
		Pin pin = getEntity().pin();
		try {
            FilterGeneralAspectImp aspect = 
				(FilterGeneralAspectImp)
				getEntity().getAspect("DESFIL_FilterGeneralAspect", pin);
			myAttributes.putAll(aspect.myAttributes);
			setAspectVersion(aspect.getAspectVersion());
		} finally {
			getEntity().unpin(pin);
		}
	}

	/**
	 * @see com.nokia.oss.desmdl.mdlcor.model.AbstractAspect#getModifiableClone()
	 */
	public AspectBody getModifiableClone() {
		FilterGeneralAspectImp aspect = 
			new FilterGeneralAspectImp(getEntityBody(), this);
		// Only the clone is writable; this instance stays read-only.
		aspect.setModifiable(true);
		return aspect;
	}
	
	/**
	 * Get the object form of this aspect.
	 * @return the object value
	 * @throws AgentException if unable to get the object value
	 */
	public FilterTreeItemValue getFilterTreeItemValue() 
		throws AgentException {
		// Built once on first call; later attribute changes do not update the cached value.
		if (myFilterTreeItemValue == null) {
			myFilterTreeItemValue = 
				FilterSession.getDefault().makeFilterTreeItemValue(getImplementationType());
			FilterTreeItemKey key = myFilterTreeItemValue.makeKey();
			key.setPrimaryFilterTreeItemKey(getKey());
			key.setType(getImplementationType());
			myFilterTreeItemValue.setKey(key);
			myFilterTreeItemValue.setName(getName());
			myFilterTreeItemValue.setParentFolder((FilterFolderKey)myAttributes.get("parentFolder"));
		}
		return myFilterTreeItemValue;
	}
	
	private DomainEntity keyToDe(FilterTreeItemKey key) {
		DomainEntity de = null;
		if (key != null) {
			FilterEntityKey deKey = new FilterEntityKey(key);
			de = DomainEntity.instance("DESFIL_Filter", deKey);
		}
		return de;
	}
	
	private FilterTreeItemKey deToKey(DomainEntity de) 
		throws AgentException {
		if (de == null) {
			return null;
		}
		FilterEntityKey deKey = (FilterEntityKey)de.getKey();
		return deKey.getFilterTreeItemKey();
	}

	/**
	 * @see com.nokia.oss.desfil.flclie.agents.FilterGeneralAspect#getKey()
     */
	public long getKey() {
        // Expects a Long under "key"; a null value throws NullPointerException.
        Long primaryKey = (Long) getAttributeValue("key");
        return primaryKey.longValue();
	}

	/**
	 * @see com.nokia.oss.desfil.flclie.agents.FilterGeneralAspect#setKey(long)
     */
	public void setKey(long key) {
		setAttributeValue("key", key);
	}

	/**
	 * @see com.nokia.oss.desfil.flclie.agents.FilterGeneralAspect#getName()
     */
	public String getName() {
		return (String) getAttributeValue("name");
	}

	/**
	 * @see com.nokia.oss.desfil.flclie.agents.FilterGeneralAspect#setName(String)
     */
	public void setName(String name) {
		setAttributeValue("name", name);
	}

	/**
	 * @see com.nokia.oss.desfil.flclie.agents.FilterGeneralAspect#getParentFolder()
     */
	public DomainEntity getParentFolder() {
		return (DomainEntity) getAttributeValue("parentFolder");
	}

	/**
	 * @see com.nokia.oss.desfil.flclie.agents.FilterGeneralAspect#setParentFolder(DomainEntity)
     */
	public void setParentFolder(DomainEntity parent) {
		setAttributeValue("parentFolder", parent);
	}

	/**
       * @see com.nokia.oss.desfil.flclie.agents.FilterGeneralAspect#getFilterId()
	 */
	public long getFilterId() {
		// Parses the string form, so any stored type whose toString is a decimal number works.
		// Null throws NullPointerException, and other text throws NumberFormatException.
		return Long.parseLong(getAttributeValue("fkFilterId").toString());
	}

	/**
       * @see com.nokia.oss.desfil.flclie.agents.FilterGeneralAspect#setFilterId(long)
	 */
	public void setFilterId(long filterId) {
	}

	/**
       * @see com.nokia.oss.desfil.flclie.agents.FilterGeneralAspect#getImplementationType()
	 */
	public String getImplementationType() {
		return getAttributeValue("implementationType").toString();
	}

	/**
       * @see com.nokia.oss.desfil.flclie.agents.FilterGeneralAspect#setImplementationType(String)
	 */
	public void setImplementationType(String type) {
		setAttributeValue("implementationType", type);
	}

	/**
	 * Returns the cached object value, without creating it.
	 * @return the object value or null
	 */
	public FilterTreeItemValue getFilterTreeItemValueObject() {
		return myFilterTreeItemValue;
	}

       /**
	* Sets the filter as imported (not modifiable).
	*
	* @param isImported whether the filter is imported
	*/
	public void setIsImportedFilter(boolean isImported) {
		   // Goes through setAttributeValue, so it needs a modifiable clone.
		   setAttributeValue("IS_IMPORTED", Boolean.valueOf(isImported));
	}

       /**
	 * Returns if the filter is an imported
	 * filter (not modifiable)
	 *
	 * @return  isImported
	 */
	  public boolean isImportedFilter(){
		    // Reads the map directly, not through getAttributeValue. If "IS_IMPORTED" is absent,
		    // unboxing null throws NullPointerException.
		    return ((Boolean)myAttributes.get("IS_IMPORTED")).booleanValue();
	  }
	 /**
	  * Assumes the entity's key is a FilterEntityKey; anything else throws ClassCastException.
	  */
	 FilterEntityKey getFilterEntityKey(DomainEntityBody entity) {
		return ((FilterEntityKey) entity.getKey());
	}
}
