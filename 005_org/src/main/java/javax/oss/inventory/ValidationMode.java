/*
 * Integer constants naming the two validation modes: continuous validation is 0 and validation on
 * demand is 1.
 */
package javax.oss.inventory;

import java.io.Serializable;

/******************************************************************
 * 
 * <br>Represents possible validation modes<br>
 * 
 **/

public interface ValidationMode extends Serializable {
    public final static int CONTINUOUS_VALIDATION = 0;

    public final static int VALIDATION_ON_DEMAND = 1;
}
