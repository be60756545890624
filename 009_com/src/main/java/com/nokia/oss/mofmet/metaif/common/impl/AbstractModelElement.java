package com.nokia.oss.mofmet.metaif.common.impl;

import com.nokia.oss.mofmet.metaif.common.ModelElement;
import com.nokia.oss.mofmet.metaif.common.ModelElementKey;

/**
 * The class <code>AbstractModelElement</code> is the base class for
 * representing elements of an O2ML model by its model element keys.
 *
 *
 */
public abstract class AbstractModelElement extends AbstractNamedItem implements ModelElement {
    
    /**
     * This class never reassigns the key after construction.
     */
    protected ModelElementKey myKey;

    /** 
     * Creates a new instance of class <code>AbstractModelElement</code> for
     * the given element key.
     * 
     * @param mKey the key the object should represent.
     */
    protected AbstractModelElement(ModelElementKey mKey) {
        // mKey must be non-null, because getId, hashCode, equals and toString all dereference it
        // without a check.
        myKey=mKey;
    }
    
    /**
     * Answers the ID of the key this class represents.
     * 
     * @return the ID of the represented key.
     * 
     * @see com.nokia.oss.mofmet.metaif.common.NamedItem#getId()
     */
    public String getId() {
        return myKey.getId() ;
    }
    
    /**
     * Answers the key that uniquely references this model element.
     * 
     * @return the key that uniquely references this model element.
     * 
     * @see com.nokia.oss.mofmet.metaif.common.ModelElement#getModelElementKey()
     */
    public ModelElementKey getModelElementKey() {
        return myKey;
    }

    /**
     * Answers a hash code for this class.
     * 
     * @return a hash code for this class. 
     * @see java.lang.Object#hashCode()
     */
    public int hashCode() {
        // Delegates to the key, so elements that are equal (and so have equal keys) get equal
        // hashes.
        return myKey.hashCode();
    }
    
    /**
     * Answers true if the given <code>object</code> is an instance of
     * exactly the same class as this instance and its model element key is
     * equal to the model element key of this instance. 
     * 
     * @param object the object which should be tested if it 
     *               represents an equal class like this instance. 
     * @return true if the given <code>object</code> is an instance of
     *         exactly the same class as this instance and its model element key is
     *         equal to the model element key of this instance.
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object object) {
        // Equality needs the exact same runtime class. Two different subclasses sharing one key
        // are therefore never equal, although their hash codes are the same.
        boolean result= this== object;
        if(!result && 
           (object!=null) &&
           (object.getClass()==getClass())){
            AbstractModelElement eleObj=(AbstractModelElement)object;            
            result=myKey.equals(eleObj.myKey);
        }
        return result;        
    }
    
    /**
     * Returns a string representation for this instance.
     * 
     * @return the string representation for this instance. 
     * @see java.lang.Object#toString()
     */
    public String toString() {
        return myKey.toString();
    }
}
