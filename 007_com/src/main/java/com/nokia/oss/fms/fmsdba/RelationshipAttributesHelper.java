package com.nokia.oss.fms.fmsdba;

import com.nokia.oss.fms.alairp.ManagedObject;
import com.nokia.oss.fms.alairp.Named;

import java.util.Collection;
import java.util.HashSet;

/**
 * This class use enum type to get MR, Site, and relationship attribute value for a given 
 * relationship attribute name according to an alarm's sender.
 */
public class RelationshipAttributesHelper {
    
    /**
     * Each constant pairs an attribute name with a way of reading its value from the sender.
     * value() returns the name that createRelationshipAttribute matches against.
     */
    private static enum RelationshipAttribute {
        /**
         * Fallback for attribute names that are not relationship attributes
         */
        EMPTY(""){
            // Returns "" without touching the sender, so any unknown name yields a non-null value
            // even for a null sender.
            @SuppressWarnings("unchecked")
            @Override
            Object getValueForAttribute(ManagedObject sender) {
                return "";
            }
        },
        // relationship attributes from sender
        senderName("senderName") {
            @Override
            @SuppressWarnings("unchecked")
            String getValueForAttribute(ManagedObject sender) {
                return sender.getName();
            }
        },
        
        // relationship attributes from maintenance region
        mrDN("mrDN") {
            @Override
            @SuppressWarnings("unchecked")
            String getValueForAttribute(ManagedObject sender) {
                // Assumes the sender has a maintenance region; a null one throws
                // NullPointerException here.
                return sender.getMaintenanceRegion().getDN();
            }
        },
        MRname("MRname") {
            @Override
            @SuppressWarnings("unchecked")
            String getValueForAttribute(ManagedObject sender) {
                return sender.getMaintenanceRegion().getName();
            }
        },
        
        // relationship attributes from site
        siteDN("siteDN") {
            @Override
            @SuppressWarnings("unchecked")
            String getValueForAttribute(ManagedObject sender) {
                // Assumes the sender has a site; the same applies to the other site attributes.
                return sender.getSite().getDN();
            }
        },
        siteName("siteName") {
            @Override
            @SuppressWarnings("unchecked")
            String getValueForAttribute(ManagedObject sender) {
                return sender.getSite().getName();
            }
        },
        siteAddress("siteAddress") {
            @Override
            @SuppressWarnings("unchecked")
            String getValueForAttribute(ManagedObject sender) {
                return sender.getSite().getAddress();
            }
        },
        sitePriority("sitePriority") {
            @Override
            @SuppressWarnings("unchecked")
            Integer getValueForAttribute(ManagedObject sender) {
                // Returned boxed, so callers receive an Integer through the Object result.
                return sender.getSite().getPriority();
            }
        },
        
        // relationship attributes from workingset
        workingSetDn("workingSetDn") {
            @Override
            @SuppressWarnings("unchecked")
            Object getValueForAttribute(ManagedObject sender) {
                // Values are collected into a HashSet, so duplicate DNs collapse and order is not
                // kept. No working sets give an empty set.
                Collection<Named> workingSets = sender.getWorkingSets();
                Collection<String> workingSetDns = new HashSet<>();
                for (Named workingSet : workingSets) {
                    workingSetDns.add(workingSet.getDN());
                }
                return workingSetDns;
            }    
        },
        workingSetName("workingSetName") {
            @Override
            @SuppressWarnings("unchecked")
            Object getValueForAttribute(ManagedObject sender) {
                Collection<Named> workingSets = sender.getWorkingSets();
                Collection<String> workingSetNames = new HashSet<>();
                for (Named workingSet : workingSets) {
                    workingSetNames.add(workingSet.getName());
                }
                return workingSetNames;
            }    
        };
        
        private String attributeName;
        
        private RelationshipAttribute(String attributeName) {
            this.attributeName = attributeName;
        }
        
        String value(){
            return attributeName;
        }
        
        abstract Object getValueForAttribute(ManagedObject sender);
        
        /**
         * Create the relationship attribute according to the attribute name which is passed in  
         * @param attributeName the attribute name such as "mrDN"
         * @return the relevant attribute type
         */
        public static RelationshipAttribute createRelationshipAttribute(String attributeName) {
            RelationshipAttribute[] values = RelationshipAttribute.values();
            // EMPTY is the fallback when no name matches. Matching is exact and case-sensitive,
            // and a null attributeName throws NullPointerException.
            RelationshipAttribute result = EMPTY;
            for (RelationshipAttribute relationshipAttribute : values) {
                if (attributeName.equals(relationshipAttribute.value())) {
                    result = relationshipAttribute;
                    break;
                }
            }
            return result;
        }
    }

    /**
     * Get the relationship attribute value for a given attribute name  
     * @param sender the sender of returned the managed object for an alarm
     * @param attributeName the name of an attribute
     * @return the relevant MR, Site, and relationship attribute value
     */
    public static Object getValue(ManagedObject sender, String attributeName) {
        // The sender is dereferenced only for a recognised attribute name.
        RelationshipAttribute relationshipAttribute = 
                RelationshipAttribute.createRelationshipAttribute(attributeName);
        return relationshipAttribute.getValueForAttribute(sender);
    }
}
