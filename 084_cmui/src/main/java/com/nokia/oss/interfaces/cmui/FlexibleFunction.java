package com.nokia.oss.interfaces.cmui;

import com.nokia.oss.interfaces.cmui.exception.FlexiFunctionException;
import com.nokia.oss.interfaces.cmui.impl.FlexibleFunctionFactory;

import javax.oss.AttributeAccess;

import org.openide.filesystems.FileObject;

/**
 * This abstract class needs to be extended to implement the different flexible functions.
 * The method isEnabled(AttributeAccess att) should be implemented to check whether
 * the intended operation should be allowed or not.
 */
public abstract class FlexibleFunction implements Cloneable {
    
    /**
     * Factory method, returns an instance of the concrete class of the FlexibleFunction.
     * @param fileObject FileObject
     * @return FlexibleFunction
     */
    public static FlexibleFunction getInstance(FileObject fileObject) {
        // The concrete class is chosen by the file object's name, without its extension.
        return FlexibleFunctionFactory.instance().createFunction(fileObject.getName());
    }
     
    /**
     * Stays null until setParameterValue receives a non-null value.
     */
    private String functionEndResult = null;
    
    /**
     * Final, so subclasses keep the shallow Object.clone copy, which shares functionEndResult with
     * the original.
     */
    public final Object clone() throws CloneNotSupportedException {
        return (FlexibleFunction) super.clone();
    }
    
    /**
     * This method is called before opening the editor or creating the entity.
     * In case of a negative check the method should return false to prevent the
     * operation, otherwise true.
     * @param attributeAccess AttributeAccess
     * @return boolean
     */
    public abstract boolean isEnabled(AttributeAccess attributeAccess);
    
    /**
     * This method is called during closing the editor or before creating the entity.
     * @param attributeAccess AttributeAccess
     * @return Object
     * @throws FlexiFunctionException
     */
    public abstract Object perform(AttributeAccess attributeAccess) throws FlexiFunctionException;
    
    
    /**
     * This method is called during closing the editor/create wizard invoked via multiple selection or before creating the entity.
     * @param attributeAccess AttributeAccess
     * @return Object
     * @throws FlexiFunctionException
     */
    public Object perform(AttributeAccess[] attributeAccess) throws FlexiFunctionException {
        // Returns null unless a subclass supports multiple selection.
        return null;
    }
        
    /**
     * Checks whether the function is enabled for multiple selected entities.
     * @param attributeAccess AttributeAccess
     * @return boolean
     */
    public boolean isEnabled (AttributeAccess[] attributeAccess) {
        // Returns false, so multiple selection is disabled unless a subclass overrides this.
        return false;
    }

    public void setParameterValue(final String parameterValue) {
        // A null value leaves the previous result unchanged.
        if(parameterValue != null){
            // Drops the first and last characters, so "(abc)" becomes "abc". Values shorter than
            // two characters throw StringIndexOutOfBoundsException.
            functionEndResult = parameterValue.substring(1, parameterValue.length() - 1);
        }    
    }
    
    public String getParameterValue(){
        return functionEndResult ; 
    }
}
