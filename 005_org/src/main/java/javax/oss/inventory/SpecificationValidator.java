package javax.oss.inventory;

import java.io.Serializable;

import javax.oss.cbe.EntityValue;

/**
 * Defines a validator for specification values<br>
 * <br>
 */
public interface SpecificationValidator extends Cloneable, Serializable {
    /**
     * Specifies whether the value is accepted or not<br>
     * <br>
     * @param newValue new specification value to validate
     * @return true, if the value is accepted, false otherwise
     * @throws IllegalArgumentException if the new value is null
     */
    boolean validate(EntityValue newValue) throws IllegalArgumentException;

    /**
     * Creates and returns a copy of this specification validator
     * @return clone of this specification validator
     */
    Object clone();

}
