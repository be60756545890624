/*
 * Scans every package in the global EMF package registry and collects the Java class names of
 * those classifiers whose instance class is Annotatable or a subtype of it, returning them as a
 * list of strings.
 */
package com.nokia.oss.sdk.adaptation.util;

import com.nokia.oss.common.Annotatable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EPackage;

/**
 * This class defines configuration values.
 */
public class ConfigurationValues {

    /**
     * Returns the class names of all registered classifiers that are Annotatable.
     */
    public static List getAnnotatableTypes() {
        List result = new ArrayList();

        // Iterate over the global package registry
        Iterator iter = EPackage.Registry.INSTANCE.entrySet().iterator();

        // Find the annotatable types
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry)iter.next();

            EPackage epackage = null;

            // Registry values that are not yet EPackage objects, such as lazily loaded
            // descriptors, are skipped rather than resolved.
            if (entry.getValue() instanceof EPackage) {
                epackage = (EPackage)entry.getValue();

                Iterator classifiers = epackage.getEClassifiers().iterator();

                while (classifiers.hasNext()) {
                    EClassifier classifier = (EClassifier)classifiers.next();

                    Class instanceClass = classifier.getInstanceClass();

                    // A classifier with no Java instance class is skipped, because
                    // isAssignableFrom needs a non-null Class.
                    if (null == instanceClass) {
                        continue;
                    }
                    if (Annotatable.class.isAssignableFrom(instanceClass)) {

                        String className = instanceClass.getName();

                        result.add(className);
                    }

                }
            }

        }
        // The list is not deduplicated and follows registry iteration order.
        return result;
    }

}
