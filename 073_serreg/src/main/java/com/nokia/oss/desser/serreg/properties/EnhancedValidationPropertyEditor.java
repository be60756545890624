package com.nokia.oss.desser.serreg.properties;

/**
 * Interface for property editors. This interface allows property 
 * value validation before update.
 * 
 */
public interface EnhancedValidationPropertyEditor {

    /**
     * Returns a value for a property.
     * 
     * @return property value.
     */
    Object getPropertyValue() throws IllegalStateException;
    
    /**
     * Registers validation listener.
     * 
     * @param listener validation listener
     */
    void attachValidationListener(ValidationListener listener);
}
