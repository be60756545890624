package com.nokia.oss.desser.serreg.properties;

/**
 * Validation callbacks for coordinate editors; reset clears the validation response status.
 */
public interface EnhancedCoordinatePropertyEditor {

    /**
     * Informs whether value is to be used by validating. 
     */
    void propertyValue();

    /**
     * Resets validation response status.
     */
    void reset();
    
}
