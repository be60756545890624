/*
 * Holds two parallel arrays, decoration names and visibility thresholds, where index i of one
 * pairs with index i of the other, and answers name lookups through a map built lazily from them.
 * Whole-array setters copy their input, and indexed setters grow the array as needed. Every setter
 * clears the map so the next getVisibilityThreshold call rebuilds it from the current arrays.
 */
package ilog.tgo.composite.internal;

import java.util.HashMap;
import java.util.Map;

/**
 * Internal use only.
 */
public class IltVisibilityThresholdSupport {

    /**
     * Shared empty defaults, so a new instance starts with zero names and zero thresholds rather
     * than null arrays.
     */
    public static final String[] EMPTY_STRING_ARRAY = new String[0];
    public static final double[] EMPTY_DOUBLE_ARRAY = new double[0];
    private String[] decorationNames = EMPTY_STRING_ARRAY;
    private double[] visibilityThresholds = EMPTY_DOUBLE_ARRAY;
    /**
     * This is a lazy name-to-threshold cache. The setters reset it to null, and it is rebuilt
     * on the next lookup.
     */
    private Map thresholdMap = null;

    // inherit JavaDoc
    public boolean equals(Object obj) {
        if(obj == this) {
            return true;
        }

        // Requires the exact same class, so a subclass instance never equals a base instance.
        if(obj == null || getClass() != obj.getClass()){
            return false;
        }

        IltVisibilityThresholdSupport r = (IltVisibilityThresholdSupport)obj;
        try {
            // Names are compared element by element with equals, and two null entries count as
            // equal. Thresholds are compared with !=, so two NaN values make the instances
            // unequal. The cached map takes no part in the comparison.
            if(this.decorationNames.length != r.decorationNames.length) {
                return false;
            } else {
                for(int i=0; i<decorationNames.length; i++) {
                    if(decorationNames[i] != null) {
                        if(!decorationNames[i].equals(r.decorationNames[i])) {
                            return false;
                        }
                    } else {
                        if(r.decorationNames[i] != null) {
                            return false;
                        }
                    }
                }
                if(visibilityThresholds.length != r.visibilityThresholds.length) {
                    return false;
                } else {
                    for(int i=0; i<visibilityThresholds.length; i++) {
                        if(visibilityThresholds[i] != r.visibilityThresholds[i]) {
                            return false;
                        }
                    }
                    return true;
                }
            }
        } catch(Exception ex) {
            return false;
        }
    }
    
    /**
     * Returns the visibility thresholds associated with specified decoration name.
     */
    public double[] getVisibilityThreshold(String decorationName) {
    	// Pairs each name with the threshold at the same index, and names past the end of the
    	// threshold array get no entry. Example: names {a, b, c} with thresholds {0.5, 2.0} map a
    	// to [0.5] and b to [2.0], so looking up c returns null. With duplicate names the later
    	// index wins.
    	if (thresholdMap == null) {
    		thresholdMap = new HashMap();
    		int length = decorationNames.length;
    		int vLength = visibilityThresholds.length;
    		for (int i=0; i<length; i++) {
    			if (i < vLength) {
    				double value = visibilityThresholds[i];
    				thresholdMap.put(decorationNames[i], new double[] { value });
    			}
    		}
    	}
    	// Returns null for a name with no entry; each hit is a one-element array.
    	return (double[]) thresholdMap.get(decorationName);
    }

    /**
     * Sets the name of all decoration graphic nodes.
     **/
    public void setDecorationNames(String[] names) {
        // Copies the input so later edits by the caller do not change this object; a null argument
        // throws NullPointerException.
        int size = names.length;
        decorationNames = new String[size];
        System.arraycopy(names, 0, decorationNames, 0, size);
        thresholdMap = null;
    }

    /**
     * Sets the name of a decoration at specified index.
     **/
    public void setDecorationNames(int index, String name) throws ArrayIndexOutOfBoundsException {
        if(index < 0) {
            throw new ArrayIndexOutOfBoundsException();
        }
        if (decorationNames == null) {
            decorationNames = new String[index + 1];
            for (int i = 0; i <= index; i++) {
                decorationNames[i] = null;
            }
        } else {
            int oldSize = decorationNames.length;
            // Grows the array to index + 1, keeping old entries and leaving the new slots null.
            // For example, length 2 and index 4 gives length 5 with slots 2 to 4 null before slot
            // 4 is set.
            if (index >= oldSize) {
                String[] newDecorationNames = new String[index + 1];
                System.arraycopy(decorationNames, 0, newDecorationNames, 0, oldSize);
                for (int i = oldSize; i <= index; i++) {
                    newDecorationNames[i] = null;
                }
                decorationNames = newDecorationNames;
            }
        }
        decorationNames[index] = name;
        thresholdMap = null;
    }

    /**
     * Returns the name of all the decoration graphic nodes.
     **/
    public String[] getDecorationNames() {
        // Returns the stored array itself rather than a copy, so writes into it are not seen by a
        // map already built until a setter clears it.
        return (decorationNames != null) ? decorationNames : EMPTY_STRING_ARRAY;
    }

    /**
     * Returns the name of decoration at specified index.
     **/
    public String getDecorationNames(int index) throws ArrayIndexOutOfBoundsException {
        // Bounds are checked against the current length, so an index the indexed setter has not
        // yet grown to throws.
        if(index < 0 || index >= decorationNames.length) {
            throw new ArrayIndexOutOfBoundsException();
        }
        return decorationNames[index];
    }

    /**
     * Sets the visibility thresholds of all the decoration graphic nodes.
     */
    public void setVisibilityThresholds(double[] thresholds) {
        int size = thresholds.length;
        visibilityThresholds = new double[size];
        System.arraycopy(thresholds, 0, visibilityThresholds, 0, size);
        thresholdMap = null;
    }

    /**
     * Sets the visibility threshold of decoration at specified index.
     */
    public void setVisibilityThresholds(int index, double threshold) throws ArrayIndexOutOfBoundsException {
        if(index < 0) {
            throw new ArrayIndexOutOfBoundsException();
        }
        if (visibilityThresholds == null) {
            visibilityThresholds = new double[index + 1];
            for (int i = 0; i <= index; i++) {
                visibilityThresholds[i] = 0.0f;
            }
        } else {
            int oldSize = visibilityThresholds.length;
            // Same growth as for names, but new slots are filled with 0.0, so a gap gets threshold
            // zero; setting index 3 on an empty array gives {0, 0, 0, threshold}.
            if (index >= oldSize) {
                double[] newVisibilityThresholds = new double[index + 1];
                System.arraycopy(visibilityThresholds, 0, newVisibilityThresholds, 0, oldSize);
                for (int i = oldSize; i <= index; i++) {
                    newVisibilityThresholds[i] = 0.0f;
                }
                visibilityThresholds = newVisibilityThresholds;
            }
        }
        visibilityThresholds[index] = threshold;
        thresholdMap = null;
    }

    /**
     * Returns the visibility thresholds of all the decoration graphic nodes.
     */
    public double[] getVisibilityThresholds() {
        return (visibilityThresholds != null) ? visibilityThresholds : EMPTY_DOUBLE_ARRAY;
    }

    /**
     * Returns the visibility threshold of decoration at specified index.
     */
    public double getVisibilityThresholds(int index) throws ArrayIndexOutOfBoundsException {
        if(index < 0 || index >= visibilityThresholds.length) {
            throw new ArrayIndexOutOfBoundsException();
        }
        return visibilityThresholds[index];
    }
}
