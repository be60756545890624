/*
 * Matches when any string in a collection attribute equals, ignoring case, the string form of any
 * element of the array held in the first argument.
 */
package com.nokia.oss.defra.common.evaluator;

import java.util.Collection;
import java.util.HashSet;

class CollectionInIgnoreCaseEvaluator implements Evaluator {

    public CollectionInIgnoreCaseEvaluator() {
    }

    @Override
    public boolean evaluate(Object pAttributeValue, Object[] pArguments) {
        boolean found=false;
        if (pArguments != null) {
            // The first argument must be an Object array; any other type throws
            // ClassCastException.
            Object[] array = (Object[])pArguments[0];
            if (pAttributeValue != null && array != null) {
                Collection<String> leftSideValue = new HashSet<String>(0);
                // A value that is not a Collection leaves the set empty and so gives false.
                // Copying into a HashSet drops duplicate names.
                if(pAttributeValue instanceof Collection<?>){
                    leftSideValue.addAll((Collection<String>) pAttributeValue);
                }
                for (String name : leftSideValue) {
                    if(name != null){
                        int i = 0;
                        // Null names are skipped, and array elements must be non-null. The scan
                        // stops at the first match: "ABC" against {"x", "abc"} matches at index 1.
                        while (!found && i < array.length) {
                            String rsValue = array[i].toString();
                            found = name.equalsIgnoreCase(rsValue);
                            i++;
                        }
                        if(found) break;
                    }
                }
            }
        }
        return found;
    }

}
