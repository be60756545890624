/*
 * Summarizes one or more managed objects for a details view by folding each object's properties
 * through MergeUtils, so shared values show as they are and differing ones show the
 * different-values text. The constructor calls setObjects, which resets the fields and calls
 * addObject for each entity, raising myCount after each one so every merge knows whether its value
 * came first. populateObjectDetailsMap then copies the results into a string map. Lookup paths and
 * operational state are overwritten by each object read, so getObjectClassIcon reflects the last
 * one.
 */
package com.nokia.oss.monfmt.fmthlp.view;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.Aspect;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntitySet;
import com.nokia.oss.mofcli.client.model.CommonAspect;
import com.nokia.oss.mofcli.client.types.AdministrativeStates;
import com.nokia.oss.mofcli.client.types.MaintenanceModes;
import com.nokia.oss.monfmt.fmthlp.util.PropertiesHandler;
import com.jalrorio.oss.fm.model.ObjectStateAttribute;

import java.awt.Image;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.GrayFilter;
import javax.swing.Icon;
import javax.swing.ImageIcon;

import org.netbeans.api.enode.ExtensibleIcons;

public class ObjectDetails {
    
    private String myName;
    private String myDistinguishedName;
    private String mySiteName;
    private String mySiteAddress;
    private String sitePriority;
    private String myMaintenanceRegion;
    private String myLookupPath;
    private String [] myLookupPaths;
    private MaintenanceModes.Mode myMaintenanceMode;            
    private AdministrativeStates.State myAdministrativeState;    
    private String myOperationalState;    
    private String mySystemVersion;    
    private String myObjectClass;
    private int myCount;
    /**
     * Filled only by the constructor, after setObjects; a later setObjects call leaves it as it
     * was.
     */
    private Map<String, String> objectDetailMap = new HashMap<String,String>();
    
    public ObjectDetails(EntitySet mos) throws AgentException {
        setObjects(mos);
        populateObjectDetailsMap();
    }
    
    public Map<String,String> getObjectDetailMap() {
        return objectDetailMap;
    }
    
    /**
     * Alarming-object and controlling-NE keys get the same values. Name, region and version had
     * nulls turned into empty strings by define, but site name, address and priority skip define
     * and can be null.
     */
    private void populateObjectDetailsMap() {
        objectDetailMap.put("AlarmingObjectMR", getMaintenanceRegion());
        objectDetailMap.put("AlarmingObjectName", getName());
        objectDetailMap.put("AlarmingObjectSiteName", getSiteName());
        objectDetailMap.put("AlarmingObjectSiteAddress", getSiteAddress());
        objectDetailMap.put("AlarmingObjectSitePriority", getSitePriority());
        objectDetailMap.put("AlarmingObjectSysVersion", getSystemVersion());
        objectDetailMap.put("ControllingNeName", getName());
        objectDetailMap.put("ControllingNeMR", getMaintenanceRegion());
        objectDetailMap.put("ControllingNeSiteName", getSiteName());
        objectDetailMap.put("ControllingNeSiteAddress", getSiteAddress());
        objectDetailMap.put("ControllingNeSitePriority", getSitePriority());
        objectDetailMap.put("ControllingNeSysVersion", getSystemVersion());
    }
    
    public int getCount() {
        return myCount;
    }

    /**
     * Without lookup paths, for example after an empty set, a default icon from the resource path
     * is shown grey with a localized description. Otherwise icons come from the last object's
     * paths, falling back to its single path when no 16-pixel names are found. The description is
     * the merged class, and the image turns grey when the operational state isn't the OPERATIONAL
     * name.
     */
    public Icon getObjectClassIcon() {
        if (myLookupPaths == null) {
            String details = PropertiesHandler.getMessage(ObjectDetails.class, "ObjectDetails.DefaultIconPath");
            ExtensibleIcons icons = ExtensibleIcons.getInstance(details,true);            
            ImageIcon icon = icons.getDefaultIcon(16); 
            Image image = icon.getImage();
            icon.setImage(GrayFilter.createDisabledImage(image));
            String description = PropertiesHandler.getMessage(ObjectDetails.class, "ObjectDetails.Description");
            icon.setDescription(description);
            return icon; 
        } else {
            ExtensibleIcons icons = ExtensibleIcons.getInstance(myLookupPaths);
            ImageIcon icon = icons.getDefaultIcon(16);
            String [] allIconNames = icons.getAllIconNames(16);
            if (allIconNames == null || allIconNames.length == 0) {                
                icons = ExtensibleIcons.getInstance(myLookupPath, true);
                icon = icons.getDefaultIcon(16);
            }
            icon.setDescription(getObjectClass());
            if (!myOperationalState.equals(ObjectStateAttribute.OPERATIONAL.getName())) {   
                Image image = icon.getImage();
                icon.setImage(GrayFilter.createDisabledImage(image));
            }
            return icon;
        }
    }
    public com.nokia.oss.mofcli.client.types.AdministrativeStates.State getAdministrativeState() {
        return myAdministrativeState;
    }        
    
    public String getOperationalState() {
        return myOperationalState;
    } 
    
    public MaintenanceModes.Mode getMaintenanceMode() {
        return myMaintenanceMode;
    }
        
    public String getDistinguishedName() {
        return myDistinguishedName;
    }    
    
    public String getName() {
        return myName;
    }    
    
    public String getSiteName() {
        return mySiteName;
    }
    
    public String getSiteAddress() {
        return mySiteAddress;
    }
    
    public String getSitePriority() {
        return sitePriority;
    }
    
    public String getMaintenanceRegion() {
        return myMaintenanceRegion;
    }
    
    public String getSystemVersion() {
        return mySystemVersion;
    }
    
    public String getObjectClass() {
        return myObjectClass;
    }

    void setObjects(EntitySet objects) throws AgentException {            

        myCount = 0;
        myName = null;
        myMaintenanceRegion = null;
        myObjectClass = null;
        myDistinguishedName = null;

        mySiteName = null;
        mySiteAddress = null;
        sitePriority = null;
        myMaintenanceRegion = null;

        myLookupPath = null;
        myLookupPaths = null;

        mySystemVersion = null;  
        myObjectClass = null;    
        
        // Only a starting value: the merge at count zero replaces it with the first object's
        // state.
        myAdministrativeState = AdministrativeStates.UNKNOWN;
               
        EntityIterator iterator = objects.iterator();        
        
        // An interrupt stops the loop early, leaving myCount at the number of entities visited,
        // and the flag stays set. myCount also grows for an entity whose values addObject skipped
        // after EntityDeletedException.
        while(iterator.hasNext() && !MergeUtils.isInterrupted()) {             
            addObject(iterator.next());
            myCount++;
        }
        
        // Turns null into "" and a DIFFERENT_STRINGS value into localized text for these three
        // fields only; class, distinguished name and site fields stay as merged.
        myName                 = MergeUtils.define(myName);
        myMaintenanceRegion     = MergeUtils.define(myMaintenanceRegion);
        mySystemVersion        = MergeUtils.define(mySystemVersion);        
    }
  
    /**
     * Reads one entity under a pin and merges its values into the fields using the current
     * myCount. When a call throws EntityDeletedException, the rest of this entity's values are
     * skipped without notice. The finally block releases any pin taken, including when an
     * AgentException leaves the method.
     */
    protected void addObject(DomainEntity object) throws AgentException {
        
        Pin pin = null;
        try {                    

            pin = object.pin();
            
            CommonAspect commonAspect = (CommonAspect)object.getAspect("CommonAspect", pin);

            // Not merged: each object overwrites the paths, so the icon uses those of the last
            // object that got here.
            myLookupPath = object.getServiceRegistryPath();
            myLookupPaths = object.getServiceRegistryPaths();

            String moc = commonAspect.getClassDef().getObjectClassAbbreviation();                        
            myObjectClass = MergeUtils.merge(myObjectClass, moc, myCount);
            
            String version = commonAspect.getRelease();            
            mySystemVersion = MergeUtils.merge(mySystemVersion, version, myCount);
            
            fetchOperationalState(object);
            fetchPresentationName(object);
            
            if (object.isAspectSupported("CommonAspect")) {
                Object dnValue = object.getAttributeValue("CommonAspect", "distinguishedName");                
                // The value is trimmed and a missing one becomes ""; the merge then keeps only the
                // part shared with earlier names.
                String dn = MergeUtils.trim((dnValue!=null) ? (dnValue.toString()).trim() : "");
                myDistinguishedName = MergeUtils.mergeDistinguishedNames(myDistinguishedName, dn, myCount);
            }
            
            myAdministrativeState = MergeUtils.merge(myAdministrativeState, 
                                                     new ObjectState().computeAdminState(object), myCount);
            
            if (object.isAspectSupported("MaintenanceModeAttributes")) {
                Aspect mMode = object.getAspect("MaintenanceModeAttributes", pin);
                MaintenanceModes.Mode mode = (MaintenanceModes.Mode)mMode.getAttributeValue("maintenanceMode");
                // MergeUtils returns the new mode unchanged, so the last object with this aspect
                // decides the mode.
                myMaintenanceMode = MergeUtils.merge(myMaintenanceMode, mode, myCount);            
            }
            updateMrAndSiteData(object, pin);
        } catch (EntityDeletedException e) {
        } finally {
            if (pin != null) {
                object.unpin(pin);
            }
        }
    }      
    
    /**
     * Not merged: each call starts from the OPERATIONAL name and keeps it unless the entity
     * supports Monitoring_ObjectState with a non-null value. So the last object read decides, and
     * one without the attribute counts as operational.
     */
    protected void fetchOperationalState(DomainEntity object) {
        myOperationalState = ObjectStateAttribute.OPERATIONAL.getName();
        Set<String> allAttributes = object.getAllSupportedAttributeNames();        
        if (allAttributes.contains("Monitoring_ObjectState")){
            String operationalState = (String)object.getAttributeValue("Monitoring_ObjectState");
            if(operationalState != null) myOperationalState = operationalState;            
        }
    }
    
    /**
     * Only objects with a populated name take part, and one without a name leaves myName as it
     * was, so "x" followed by no name gives "x".
     */
    protected void fetchPresentationName(DomainEntity object) {
        Map allPopulatedAttributes = object.getAllPopulatedAttributes();
        if(allPopulatedAttributes.containsKey("name")) {
            String name = (String)allPopulatedAttributes.get("name");
            name = MergeUtils.trim(name);
            myName = MergeUtils.merge(myName, name, myCount);
        }
    }
    
    /**
     * Runs only for entities with the RelationshipAspect#Nasda aspect; without it, or without a
     * region or site relation, those fields keep their earlier values. A region without a name is
     * merged as "".
     */
    protected void updateMrAndSiteData(DomainEntity object, Pin pin) throws EntityDeletedException, AgentException {
        if (object.isAspectSupported("RelationshipAspect#Nasda")){
        Aspect mNetwork = object.getAspect("RelationshipAspect#Nasda", pin);
        DomainEntity mrEntity = (DomainEntity) mNetwork.getAttributeValue("Relationship.Maintenance.maintenanceRegion");
        DomainEntity siteEntity = (DomainEntity) mNetwork.getAttributeValue("Relationship.SiteRel.site");
        if(mrEntity != null) {
            // The region entity is pinned only around reading its name.
            Pin mrPin = mrEntity.pin();
            String mrName = mrEntity.getAttributeValue("name") != null ? mrEntity.getAttributeValue("name").toString() : "";
            myMaintenanceRegion = MergeUtils.merge(myMaintenanceRegion,mrName,myCount);
            mrEntity.unpin(mrPin);
        }
        if(siteEntity != null) {
            String siteName = (String)siteEntity.getAttributeValue("name");
            mySiteName = MergeUtils.merge(mySiteName,siteName,myCount);
            String siteAddress = (String)siteEntity.getAttributeValue("address");
            mySiteAddress = MergeUtils.merge(mySiteAddress,siteAddress,myCount);
            Integer sPriority = (Integer)siteEntity.getAttributeValue("priority"); 
            // Assigned rather than merged here: a site without a priority sets the field back to
            // null.
            sitePriority = getStringifiedPriority(sPriority);
        }        
        }        
    }
    
    /**
     * Merges the priority as text with the earlier one, so 3 and 3 give "3" while 3 and 5 give the
     * different-values text; a null priority returns null.
     */
    private String getStringifiedPriority(Integer sPriority) {
        String priorityValue = null;
        if(sPriority != null) priorityValue = MergeUtils.merge(sitePriority,String.valueOf(sPriority),myCount);
        return priorityValue;
    }
    
    /**
     * These setters feed getObjectClassIcon and getOperationalState directly, bypassing addObject.
     */
    protected void setMyLookupPath(String myLookupPath) {
        this.myLookupPath = myLookupPath;
    }

    protected void setMyLookupPaths(String[] myLookupPaths) {
        this.myLookupPaths = myLookupPaths;
    }
    
    protected void setMyOperationalState(String myOperationalState) {
        this.myOperationalState = myOperationalState;
    }      
}
