package com.nokia.oss.fms.fmsdba.filters;

import com.nokia.oss.fms.fmsdba.MetaData;
import com.nokia.oss.ods.odsmet.DbAttributeKey;
import com.nokia.oss.ods.odsmet.KeyFactory;
import com.nokia.oss.ods.odsrep.KeyFactoryImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * The <code>NonAlarmAttributeMetaData</code> class exposes 
 * the properties of non-alarm attributes.
 */
public class NonAlarmAttributeMetaData implements MetaData {
    
    /**
     * Set once by the static initializer. Both contains methods assume initialize has run.
     */
    private static boolean initialized;
    private static KeyFactory keyFactory;
    /**
     * Keyed by the attribute part of each key, as returned by getAttributeName, and holds nine
     * entries.
     */
    private static Map<String, DbAttributeKey> nonAlarmAttributes;
    
    static {
        initialize();
    }
    
    
    /**
     * Determines whether this {@link NonAlarmAttributeMetaData} contains the non-alarm 
     * attribute represented by the specified {@link DbAttributeKey}.
     * @param dbAttributeKey A {@link DbAttributeKey} object which cannot be <code>null</code>.
     * @return <code>True</code> if this {@link NonAlarmAttributeMetaData} contains the 
     *        non-alarm attribute; <code>false</code> otherwise.
     */
    public static boolean contains(DbAttributeKey dbAttributeKey) {
        
        // Linear search over the values, relying on DbAttributeKey equality.
        return nonAlarmAttributes.values().contains(dbAttributeKey);
    }

    /**
     * Determines whether this {@link NonAlarmAttributeMetaData} contains the specified
     * attribute, by name.
     * @param attributeName Name of the attribute to test for presence in this 
     *      {@link NonAlarmAttributeMetaData}. 
     * @return <code>True</code> if this {@link NonAlarmAttributeMetaData} contains the 
     *        attribute; <code>false</code> otherwise.
     */
    public static boolean contains(String attributeName) {
        
        // Matches the attribute part only, so the aspect is not checked. For example, a siteName
        // attribute under any aspect counts.
        return nonAlarmAttributes.keySet().contains(attributeName);
    }
    
    /**
     * Builds the keys of the non-alarm attributes, indexed by attribute name.
     */
    private static synchronized void initialize() {
                
        // Class loading already runs this once, and the flag makes any further call a no-op.
        if (! initialized) {
            keyFactory = new KeyFactoryImpl();
            nonAlarmAttributes = new HashMap<String, DbAttributeKey>();
            DbAttributeKey dbAttributeKey = createNameKey();
            // Attribute names must be unique across aspects. A repeated name replaces the earlier
            // key, which then counts as neither name nor key.
            nonAlarmAttributes.put(getAttributeName(dbAttributeKey), dbAttributeKey);
            dbAttributeKey = createMRDnKey();
            nonAlarmAttributes.put(getAttributeName(dbAttributeKey), dbAttributeKey);
            dbAttributeKey = createMRNameKey();
            nonAlarmAttributes.put(getAttributeName(dbAttributeKey), dbAttributeKey);
            dbAttributeKey = createSiteDnKey();
            nonAlarmAttributes.put(getAttributeName(dbAttributeKey), dbAttributeKey);
            dbAttributeKey = createSiteNameKey();
            nonAlarmAttributes.put(getAttributeName(dbAttributeKey), dbAttributeKey);
            dbAttributeKey = createSiteAddressKey();
            nonAlarmAttributes.put(getAttributeName(dbAttributeKey), dbAttributeKey);
            dbAttributeKey = createSitePriorityKey();
            nonAlarmAttributes.put(getAttributeName(dbAttributeKey), dbAttributeKey);
            dbAttributeKey = createWorkingSetDNKey();
            nonAlarmAttributes.put(getAttributeName(dbAttributeKey), dbAttributeKey);
            dbAttributeKey = createWorkingSetNameKey();
            nonAlarmAttributes.put(getAttributeName(dbAttributeKey), dbAttributeKey);
            initialized = true;
        }
    }
    
    /**
     * Returns the attribute part of the key as a name.
     */
    private static String getAttributeName(DbAttributeKey dbAttributeKey) {
    	
        // Component 2 is the attribute part, and both the map keys and contains(String) depend on
        // it.
        return ((Object) dbAttributeKey.getKey(2)).toString();
    }
    
    /**
     * All nine keys share the MONFMC_Alarm class and differ only by aspect and attribute. The
     * sender DN aspect used for the match-all condition is not among them.
     */
    private static DbAttributeKey createNameKey() {
    	
        return keyFactory.makeDbAttributeKeyFromName(
                "MONFMC_Alarm", 
                "MONFMC_SenderExt_Aspect", 
                "senderName");
    }    
    
    private static DbAttributeKey createMRDnKey() {
    	
        return keyFactory.makeDbAttributeKeyFromName(
                "MONFMC_Alarm", 
                "MONFMC_MR_Aspect", 
                "mrDN");
    }
    
    private static DbAttributeKey createMRNameKey() {
        
        return keyFactory.makeDbAttributeKeyFromName(
                "MONFMC_Alarm", 
                "MONFMC_MR_Aspect", 
                "MRname");
    }
    
    private static DbAttributeKey createSiteDnKey() {
        
        return keyFactory.makeDbAttributeKeyFromName(
                "MONFMC_Alarm", 
                "MONFMC_Site_Aspect", 
                "siteDN");
    }
    
    private static DbAttributeKey createSiteNameKey() {
        
        return keyFactory.makeDbAttributeKeyFromName(
                "MONFMC_Alarm", 
                "MONFMC_Site_Aspect", 
                "siteName");
    }
    
    private static DbAttributeKey createSiteAddressKey() {
        
        return keyFactory.makeDbAttributeKeyFromName(
                "MONFMC_Alarm", 
                "MONFMC_Site_Aspect",  
                "siteAddress");
    }
    
    private static DbAttributeKey createSitePriorityKey() {
        
        return keyFactory.makeDbAttributeKeyFromName(
                "MONFMC_Alarm", 
                "MONFMC_Site_Aspect",  
                "sitePriority");
    }
    
    private static DbAttributeKey createWorkingSetDNKey() {
        
        return keyFactory.makeDbAttributeKeyFromName(
                "MONFMC_Alarm", 
                "MONFMC_WS_Aspect",  
                "workingSetDn");
    }
    
    private static DbAttributeKey createWorkingSetNameKey() {
        
        return keyFactory.makeDbAttributeKeyFromName(
                "MONFMC_Alarm", 
                "MONFMC_WS_Aspect",
                "workingSetName");
    }
   
}
