/*
 * Provides static helpers over adaptation metadata and parameter containers. Two methods collect
 * MOClassDefs from an AdaptationFactory into a HashSet, so a definition reachable through several
 * groups or keys appears once by equals. One walks every group and definition; the other visits
 * only the groups named by the adaptation ids of the given keys. compareMOs checks that each
 * parameter defined for an imported container exists in the current container's definition and has
 * an equal value. It uses equalValues, which recurses through lists and nested containers and,
 * unless null handling is strict, treats null as equal to an empty string or an empty list.
 */
package com.jalrorio.oss.nasda.access.model.metadata.util;

import com.jalrorio.oss.nasda.access.model.ParameterContainer;
import com.jalrorio.oss.nasda.access.model.metadata.AdaptationDef;
import com.jalrorio.oss.nasda.access.model.metadata.AdaptationFactory;
import com.jalrorio.oss.nasda.access.model.metadata.AdaptationGroup;
import com.jalrorio.oss.nasda.access.model.metadata.MOClassDef;
import com.jalrorio.oss.nasda.access.model.metadata.MOClassKey;
import com.jalrorio.oss.nasda.access.model.metadata.ParameterContainerDef;
import com.jalrorio.oss.nasda.access.model.metadata.ParameterDef;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Provides utility methods for adaptation.
 */
public class AdaptationHelper {
    
    public static Set<MOClassDef> getAllMOClassDefs(AdaptationFactory adaptFactory) {
        ValidateArgument.notNull(adaptFactory);        
        // The capacity of 500 only presizes the set; the result may hold any number of
        // definitions.
        Set<MOClassDef> mocDefs = new HashSet<MOClassDef>(500);
        for (AdaptationGroup adaptGroup : adaptFactory.getAdaptationGroups()) {
            for (AdaptationDef adaptDef : adaptGroup.getAdaptationDefs()) {
                mocDefs.addAll(adaptDef.getMOClassDefs());
            }
        }
        return mocDefs;
    }
    
    public static Set<MOClassDef> getMOClassDefs(AdaptationFactory adaptFactory,
            Set<MOClassKey> mocKeys) {
        ValidateArgument.notNull(adaptFactory);
        ValidateArgument.notNull(mocKeys);
        // Presized at five definitions per key.
        Set<MOClassDef> mocDefs = new HashSet<MOClassDef>(mocKeys.size()*5);
        for (MOClassKey mocKey : mocKeys) {
            AdaptationGroup adaptGroup = adaptFactory.getAdaptationGroup(mocKey.getAdaptationId());
            // A key whose adaptation id names no group is skipped, not reported.
            if (adaptGroup != null) {
                mocDefs.addAll(adaptGroup.getMOClassDefs(mocKey));
            }            
        }        
        return mocDefs;
    }
    
    public static boolean compareMOs(ParameterContainer importedMO, ParameterContainer currentMO, boolean strictNulls) {
        ValidateArgument.notNull(importedMO);
        ValidateArgument.notNull(currentMO);
        ParameterContainerDef importedDef = importedMO.getDef();
        
        Collection<ParameterDef> parameterDefs = importedDef.getParameterDefs();
        // With no parameter definitions the result is false, so two parameterless containers never
        // count as matching.
        if (parameterDefs.isEmpty()) {
            return false;
        }

        for (ParameterDef parDef : importedDef.getParameterDefs()) {
            String parName = parDef.getName();
            // Only the imported container's parameters are checked and extras in the current one
            // are ignored, so compareMOs(a, b) can differ from compareMOs(b, a).
            if (!(currentMO.getDef().hasParameter(parName))) {
                return false;                
            }
            Object importedVal = importedMO.getValue(parName);
            Object currentVal = currentMO.getValue(parName);
            if (!equalValues(importedVal, currentVal, strictNulls)) {
                return false;
            }
        }
        return true;
    }    
    
    static boolean equalValues(Object parVal1, Object parVal2,
            boolean strictNull) {
        // When one side is null: null against null is equal, and null against "" or an empty list
        // is equal only when strictNull is false.
        if (parVal1 == null) {
            return parVal2 == null || !strictNull && isEmptyValue(parVal2);
        } else if (parVal2 == null) {
            return parVal1 == null || !strictNull && isEmptyValue(parVal1);
        }

        // Lists match when they have the same size and each position matches under the same null
        // rules, so order matters: [1, 2] against [2, 1] is false.
        if (parVal1 instanceof List<?> && parVal2 instanceof List<?>) {
            List<?> list1 = (List<?>) parVal1;
            List<?> list2 = (List<?>) parVal2;
            if (list1.size() != list2.size()) {
                return false;
            } else {
                int size = list1.size();
                for (int i = 0; i < size; i++) {
                    if (!equalValues(list1.get(i), list2.get(i), strictNull)) {
                        return false;
                    }
                }
                return true;
            }
        } else if (parVal1 instanceof ParameterContainer &&
                parVal2 instanceof ParameterContainer) {
            ParameterContainer pc1 = (ParameterContainer) parVal1;
            ParameterContainer pc2 = (ParameterContainer) parVal2;
            // The definitions must be equal first, then values are compared for each parameter
            // name of the first container's definition.
            if (!pc1.getDef().equals(pc2.getDef())) {
                return false;
            } else {
                for (String parName : pc1.getDef().getParameterNames()) {
                    Object compVal1 = pc1.getValue(parName);
                    Object compVal2 = pc2.getValue(parName);
                    if (!equalValues(compVal1, compVal2, strictNull)) {
                        return false;
                    }
                }
                return true;
            }
        } else {
            // All other pairs, including mixed kinds such as a list against a string, fall back to
            // the first value's equals.
            return parVal1.equals(parVal2);
        }
    }    

    /**
     * A private constructor keeps this static-only class from being instantiated.
     */
    private AdaptationHelper() { }
    
    /**
     * Only a zero-length String or an empty List counts as empty; values such as 0 or false do
     * not.
     */
    private static boolean isEmptyValue(Object val) {
        return isEmptyString(val) || isEmptyList(val);
    }
    
    private static boolean isEmptyString(Object val) {
        return val instanceof String && ((String) val).length() == 0;
    } 
    
    private static boolean isEmptyList(Object val) {
        return val instanceof List && ((List<?>) val).isEmpty();        
    }   
    
}
