package ilog.cpl.model.edit;

import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpAttributeValueHolder;

/**
 * A method object can be added as a constraint on an editable object.
 * It will be included as part of a {@link IlpValidator} instance.
 */
public interface IlpConstraint {

    /**
	 * Defines a constraint. 
	 * @param attributeValueHolder The editable object on which to apply the 
	 * 		      attribute.
     * @param attribute The attribute considered for validation
	 * @return The validation state. A {@code null} value means 
	 * 		that the constraint applies fine.     
	 */
    IlpValidationState check(IlpAttributeValueHolder attributeValueHolder,
						     IlpAttribute attribute);

}
