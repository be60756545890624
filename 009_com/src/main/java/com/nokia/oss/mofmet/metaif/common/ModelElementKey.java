package com.nokia.oss.mofmet.metaif.common;

import java.io.Serializable;

/**
 * The class <code>ModelElementKey</code> is used to uniquely reference 
 * elements of various concrete types which can be represented by an ID, 
 * an adaptation ID and adaptation release.
 * 
 **/
public class ModelElementKey implements Serializable {
    
    private static final long serialVersionUID = 1L;

    /**
     * A reserved string for O2ML predefined type that do NOT belong to an adaptation.
     */
    public static final String NO_ADAPTATION_ID = "PREDEFINED_O2ML_ELEMENT";
    
    /**
     * A reserved string for O2ML predefined type that do NOT belong to an adaptation.
     */
    public static final String NO_RELEASE = "OES";
    
    /**
     * Cached result of createHashCode, returned unchanged by hashCode.
     */
    private int myHashCode;
    private String myAdaptationId;
    private String myAdaptationRelease;
    private String myId;
        
    /**
     * Constructor of class <code>ModelElementKey</code>. 
     * 
     * @param adaptationId the ID of the adaptation.
     * @param adaptationRelease the release of the adaptation.
     * @param Id the id of the model element which belongs to the given adaptation. 
     */
    public ModelElementKey(String adaptationId, String adaptationRelease, String Id) {
        myAdaptationId=adaptationId;
        myAdaptationRelease=adaptationRelease;
        myId=Id;
        
        // The hash is computed once here. This stays valid because the three fields are private
        // and are never reassigned after construction.
        myHashCode=createHashCode(); // store hash code internally: avoids calculation every time
    }


    /**
     * Returns the ID of the adaptation associated with this element key.
     * 
     * @return Returns the adaptationId.
     */
    public String getAdaptationId() {
        return myAdaptationId;
    }

    /**
     * Returns the release of the adaptation associated with this element key.
     * 
     * @return Returns the adaptationRelease.
     */
    public String getAdaptationRelease() {
        return myAdaptationRelease;
    }

    /**
     * Returns the element ID.
     * @return Returns the ID.
     */
    public String getId() {
        return myId;
    }

    @Override
    public boolean equals(Object object) {
        // Any component may be null, and two nulls compare equal. This matches the null constants
        // used in createHashCode.
        boolean isEqual=object==this;
        if(!isEqual && object instanceof ModelElementKey){
            ModelElementKey key=(ModelElementKey)object;
            isEqual=(myId==null? key.myId==null : myId.equals(key.myId))		
            && (myAdaptationRelease==null? key.myAdaptationRelease==null : myAdaptationRelease.equals(key.myAdaptationRelease))
            && (myAdaptationId==null? key.myAdaptationId==null : myAdaptationId.equals(key.myAdaptationId));
        }
        return isEqual;
    }

    /**
     * Calculates a hash code from all members of this instance.
     * The has code can be retrieved using the hashCode() method.
     * 
     * @return the calculated hash code.
     */
    public int createHashCode() {
        // Null components hash to fixed constants. With all three null the result is
        // ((37*97+11)*97+13)*97+17 = 33873678. Long strings may overflow int, which only wraps the
        // hash.
        int hash = 37;
        hash = 97 * hash + (myId != null ? myId.hashCode() : 11);
        hash = 97 * hash + (myAdaptationId != null ? myAdaptationId.hashCode() : 13);
        hash = 97 * hash + (myAdaptationRelease != null ? myAdaptationRelease.hashCode() : 17);
        return hash;
    }
    
    @Override
    public int hashCode() {
        return myHashCode;
    }
    
    @Override
    public String toString() {
    	// Null components print as "null", e.g. "null [AdaptationId=null,
    	// AdaptationRelease=null]".
    	return myId+" [AdaptationId="+myAdaptationId+", AdaptationRelease="+myAdaptationRelease+"]";
    }
    
}
