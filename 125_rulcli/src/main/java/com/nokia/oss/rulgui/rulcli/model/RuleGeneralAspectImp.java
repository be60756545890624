/*
 * Presents a rule tree item's general attributes (key, name, implementation type, parent folder,
 * rule id) as a model aspect backed by a plain map. In the map, key holds a Long and parentFolder
 * holds a RuleTreeItemKey or null. getAttributeValue and setAttributeValue convert parentFolder to
 * and from DomainEntity, so the typed accessors see entities. setAttributeValue refuses changes
 * unless the instance is modifiable, as the clones from getModifiableClone are, and each change
 * stamps the current time as the aspect version. getCRuleTreeItemValue builds a backend value from
 * the map, and updateAttributes reduces a container so that only a changed name and parent folder
 * stay populated.
 */
package com.nokia.oss.rulgui.rulcli.model;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.AbstractAspect;
import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.AspectType;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.rulejb.rulirp.RuleFolderKey;
import com.nokia.oss.rulejb.rulirp.RuleFolderValue;
import com.nokia.oss.rulejb.rulirp.RulePackageValue;
import com.nokia.oss.rulejb.rulirp.RuleTreeItemKey;
import com.nokia.oss.rulejb.rulirp.RuleTreeItemValue;
import com.nokia.oss.rulejb.rulirp.RuleValue;
import com.nokia.oss.rulgui.rulcli.exceptions.RuleRuntimeException;
import com.nokia.oss.rulgui.rulcli.rule.RuleGeneralAspect;
import com.nokia.oss.rulgui.rulcli.session.SessionManager;
import com.nokia.oss.rulgui.rulcli.util.ClientUtilities;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.logging.Level;
import java.util.logging.Logger;

/** 
 * This class abstracts plain CRuleTreeItemValue of crule with RuleGeneralAspect. Each
 * Aspect implementation should reference some low level object,i.e. the one it abstracts 
 * The reference to crule is kept as attribute values map.
 */
public class RuleGeneralAspectImp extends AbstractAspect implements RuleGeneralAspect, RuleTreeItemValueAccess
{
    private static final Logger LOGGER = Logger.getLogger(RuleGeneralAspectImp.class.getName());

    private Map myAttributes;

    /**
     * Creates a RuleGeneralAspectImp for a new instance of RuleEntity.
     */
    public RuleGeneralAspectImp(DomainEntityBody entity) throws AgentException
    {
        super("RULCLI_RuleGeneralAspect", entity, Calendar.getInstance().getTimeInMillis());
        myAttributes = new HashMap();

        // Defaults for a new entity: folder type, empty name and key 0. Building the parentFolder
        // key from the entity's own key can contact the session and throw AgentException when no
        // template for its type is cached.
        myAttributes.put("implementationType", RuleFolderValue.class.getName());
        myAttributes.put("name", "");
        myAttributes.put("parentFolder", ((RuleEntityKeyImp) entity.getKey()).getCRuleTreeItemKey());
        myAttributes.put("key", 0L);
    }

    /**
     * Creates a RuleGeneralAspectImp from the attributes of the given item value.
     */
    public RuleGeneralAspectImp(DomainEntityBody entity, RuleTreeItemValue itemValue)
    {
        super("RULCLI_RuleGeneralAspect", entity, Calendar.getInstance().getTimeInMillis());
    	AspectType myType = getType();
    	String[] attrs = myType.getAttributeNames();
    	// Copies exactly the attributes named by the aspect type. The backend key object is then
    	// replaced by its primary number and its type, so the map has the same layout as the one
    	// the other constructor builds.
    	Map attrMap = itemValue.getAttributeValues(attrs);
        myAttributes = new HashMap();
        myAttributes.putAll(attrMap);
        
        // Process key, implementationType and parentFolder
        
        RuleTreeItemKey itemKey = (RuleTreeItemKey) myAttributes.get("key");
        myAttributes.put("key", itemKey.getPrimaryRuleTreeItemKey());
        myAttributes.put("implementationType", itemKey.getType());
        RuleTreeItemKey parentKey = (RuleTreeItemKey) myAttributes.get("parentFolder");
        // A parent whose primary key is 0 is stored as null, so getParentFolder returns null for
        // it.
        if(parentKey.getPrimaryRuleTreeItemKey() == 0)
        {
            myAttributes.put("parentFolder", null);
        }
        else
        {
            // Explicitly intern type to ensure only one instance.
            itemKey.setType(itemKey.getType().intern());
        }
    }
    
    private RuleGeneralAspectImp(DomainEntityBody entity, RuleGeneralAspectImp aspect)
    {
        super("RULCLI_RuleGeneralAspect", entity, Calendar.getInstance().getTimeInMillis());
        myAttributes = new HashMap();
        // Copies the map entries into a new map, but the entry values, such as the parent key
        // object, are shared with the source aspect.
        myAttributes.putAll(aspect.myAttributes);
    }

    public  Object getAttributeValue(String key)
    {
        Object value = myAttributes.get(key);
        // Builds a new DomainEntity from the stored parent key on every call; a null key yields
        // null.
        if(key.equals("parentFolder"))
        {
            RuleTreeItemKey parent = (RuleTreeItemKey) value;
            value = keyToDe(parent);
        }

        return value;
    }

    public String toString()
    {
        return getEntity().getKey() + " RuleGeneralAspect";
    }

    public void setAttributeValue(String name, Object value) throws UnsupportedOperationException
    {
        // Every typed setter except setRuleId goes through this check.
        if (!isModifiable())
            throw new UnsupportedOperationException();
        
        if(name.equals("parentFolder"))
        {
            try
            {
                // A null entity is stored as null. If the backend key cannot be built, the error
                // is logged and rethrown as an unchecked RuleRuntimeException.
                value = deToKey((DomainEntity) value);
            }
            catch(AgentException e)
            {
                String error = "Unable to set value " + value + " for attribute " + name;
                LOGGER.log(Level.SEVERE, error, e);
                throw new RuleRuntimeException(error,e);
            }
        }

        myAttributes.put(name, value);
        setAspectVersion(Calendar.getInstance().getTimeInMillis());
    }

    /** Resets changes to the RuleGeneralAspectImp.
     */
    public void reset() throws ModelException, EntityDeletedException, AgentException
    {
        // The pin is released in the finally block even when getAspect throws. putAll merges the
        // fetched values, so keys missing from the fetched aspect keep their local values; the
        // version is taken from the fetched aspect rather than from the clock.
        Pin pin = getEntity().pin();
        try 
        {
            RuleGeneralAspectImp aspect = (RuleGeneralAspectImp) getEntity().getAspect("RULCLI_RuleGeneralAspect", pin);
            myAttributes.putAll(aspect.myAttributes);
            setAspectVersion(aspect.getAspectVersion());
        } 
        finally 
        {
            getEntity().unpin(pin);
        }
    }

    public AspectBody getModifiableClone()
    {
        // The clone gets a fresh time-based version from the private constructor and its own copy
        // of the map.
        RuleGeneralAspectImp aspect = new RuleGeneralAspectImp(getEntityBody(), this);
        aspect.setModifiable(true);
        return aspect;
    }

    public RuleTreeItemValue getCRuleTreeItemValue() throws AgentException
    {
        // Builds a new backend value for the stored implementation type. The stored parentFolder
        // key is passed as is, or null when there is no parent.
        RuleTreeItemValue itemValue = SessionManager.getCRuleSession().makeCRuleTreeItemValue(this.getImplementationType());
        RuleTreeItemKey key = itemValue.makeKey();
        key.setPrimaryRuleTreeItemKey(this.getKey());
        key.setType(getImplementationType());
        itemValue.setKey(key);
        itemValue.setName(this.getName());
        itemValue.setParentFolder((RuleFolderKey) myAttributes.get("parentFolder"));

        return itemValue;
    }

    private DomainEntity keyToDe(RuleTreeItemKey key)
    {
        RuleEntityKeyImp deKey = null;
        
        if(key != null) {
            deKey = new RuleEntityKeyImp(key);
            return DomainEntity.instance("RULCLI_Rule", deKey);
        }

        return null;
    }

    private RuleTreeItemKey deToKey(DomainEntity de) throws AgentException
    {
        RuleEntityKeyImp deKey = null;
        
        if(de == null)return null;
        
        deKey = (RuleEntityKeyImp) de.getKey();
        return deKey.getCRuleTreeItemKey();
    }

    /**
     * @see com.nokia.oss.rulgui.rulcli.rule.RuleGeneralAspect#getKey()
     */
    public long getKey()
    {
        Long primaryKey = (Long) getAttributeValue("key");
        return primaryKey.longValue();
    }

    /**
     * @see com.nokia.oss.rulgui.rulcli.rule.RuleGeneralAspect#setKey(long)
     */
    public void setKey(long key)
    {
        this.setAttributeValue("key", Long.valueOf(key));
    }

    /**
     * @see com.nokia.oss.rulgui.rulcli.rule.RuleGeneralAspect#getName()
     */
    public String getName()
    {
        return (String) this.getAttributeValue("name");
    }

    /**
     * @see com.nokia.oss.rulgui.rulcli.rule.RuleGeneralAspect#setName(java.lang.String)
     */
    public void setName(String name)
    {
        this.setAttributeValue("name", name);
    }

    /**
     * @see com.nokia.oss.rulgui.rulcli.rule.RuleGeneralAspect#getParentFolder()
     */
    public DomainEntity getParentFolder()
    {
        return (DomainEntity) this.getAttributeValue("parentFolder");
    }

    /**
     * @see com.nokia.oss.rulgui.rulcli.rule.RuleGeneralAspect#setParentFolder(com.nokia.oss.desmdl.mdlcor.model.DomainEntity)
     */
    public void setParentFolder(DomainEntity parent)
    {
        this.setAttributeValue("parentFolder", parent);
    }

    /**
     * @see com.nokia.oss.rulgui.rulcli.rule.RuleEntity#getRuleId()
     */
    public long getRuleId()
    {
        // Parses the string form of "fkRuleId", so any stored value whose text is a decimal number
        // works, e.g. Integer 7 gives 7L. A missing value throws NullPointerException.
        return Long.valueOf(getAttributeValue("fkRuleId").toString()).longValue();
    }
    
	/**
	 * Does nothing; the rule id is not stored by this aspect.
	 */
	public void setRuleId(long ruleId){
	}
    

    /**
     * @see com.nokia.oss.rulgui.rulcli.rule.RuleGeneralAspect#getImplementationType()
     */
    public String getImplementationType()
    {
        return getAttributeValue("implementationType").toString();
    }

    /**
     * @see com.nokia.oss.rulgui.rulcli.rule.RuleGeneralAspect#setImplementationType(java.lang.String)
     */
    public void setImplementationType(String type)
    {
        this.setAttributeValue("implementationType", type);
    }

    /**
     * Prepares a container for saving. Name, parent and key are read first because
     * unpopulateAllAttributes changes them. For packages and rules, the change log is converted
     * from UTC to local time and the container's time zone is set to the local default. After all
     * attributes are cleared, the saved values are restored, and name and parentFolder stay
     * populated only if they differ from this aspect's values.
     */
    public void updateAttributes(RuleTreeItemValue container)
    {
        Object tmp_changeLog = null;
        boolean bIsRulePackage = false;

        Object tmp_name = container.getAttributeValue("name");
        Object tmp_parent = container.getAttributeValue("parentFolder");
        Object tmp_key = container.getAttributeValue("key");
    	
        if(container.getKey().getType().equals(RulePackageValue.class.getName()))
        {
            //set the flag
            bIsRulePackage = true;
            //replace UTC with local time and refresh.
            tmp_changeLog = container.getAttributeValue("packageChangeLog");
            ((RulePackageValue)container).setTimeZone(getDefaultTimeZone());
        }
        else if ((container.getKey().getType().equals(RuleValue.class.getName()))){ //Set the timeZone
            //replace UTC with local time and refresh.
        	tmp_changeLog = container.getAttributeValue("changeLog");
            ((RuleValue)container).setTimeZone(getDefaultTimeZone());
        }

        // A missing or empty change log is neither converted nor written back, so after the clear
        // it stays unpopulated.
        if(tmp_changeLog != null && !tmp_changeLog.equals("")){
            tmp_changeLog = ClientUtilities.replaceUTCwithLocalTime(new StringBuffer(), tmp_changeLog.toString());
        }
        container.unpopulateAllAttributes();
        // Now set the ChangeLog again with local Time
        if(tmp_changeLog != null && !tmp_changeLog.equals(""))
        {
            // Picks the key from which the log was read: packages use "packageChangeLog", rules
            // use "changeLog".
            String changeLogKey = (bIsRulePackage) ? "packageChangeLog" : "changeLog";
            container.setAttributeValue(changeLogKey, tmp_changeLog);
        }
        // put back the values in the container, since they are changed when
        // unpopulateAllAttributes is called
        container.setAttributeValue("name", tmp_name);
        container.setAttributeValue("parentFolder", tmp_parent);
        container.setAttributeValue("key", tmp_key);
        // A populated name that is null or equal to this aspect's name counts as unchanged and is
        // unpopulated. For example, container "A" with aspect name "A" is unpopulated, while
        // aspect name "B" makes the container hold "B".
        if (container.isPopulated("name")
                && (container.getAttributeValue("name") == null || container
                                                                           .getAttributeValue("name").equals(getName())))
        {
        	container.unpopulateAttribute("name");
        }
        else
        {
        	container.setAttributeValue("name", getName());
        }

        // Same rule as for the name, but the comparison is against the raw stored key, not the
        // DomainEntity that getParentFolder returns.
        if (container.isPopulated("parentFolder")
                && (container.getAttributeValue("parentFolder") == null || container
                                                                                   .getAttributeValue("parentFolder").equals(myAttributes.get("parentFolder"))))
        	container.unpopulateAttribute("parentFolder");
        else
        	container.setAttributeValue("parentFolder", myAttributes.get("parentFolder"));
    }

    private String getDefaultTimeZone(){
        return TimeZone.getDefault().getID();
    }

	/**
	 * Always 0, because this aspect holds no package id.
	 */
	public int getPackageId() {
		return 0;
	}
}
