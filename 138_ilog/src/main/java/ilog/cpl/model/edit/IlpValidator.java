package ilog.cpl.model.edit;

import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpAttributeValueHolder;

import java.util.Collection;

/**
 * This interface is used to define a sub-checker object. It can be added as a 
 * constraint or restriction to a checker.
 */
public interface IlpValidator {

    /**
	 * Defines a restriction on an attribute of a class. 
	 * @param attribute The attribute on which to apply the restriction.
	 * @param attributeValueHolder The editable object on which to apply the 
	 * 		      attribute.
	 * @return The new validation state if the restriction applies.
	 * 		{@code null} if the restriction is satisfied.     
	 */
    IlpValidationState check(IlpAttributeValueHolder attributeValueHolder,
						     IlpAttribute attribute);
	
	/**
	 * Returns true if the specified attribute is mandatory. It means a value
	 * must be provided. 
	 */
	boolean hasMandatoryConstraint(IlpAttribute attribute);
	
	/**
	 * Adds a constraint on a specific attribute.
	 */
	void addConstraint(IlpAttribute attribute, IlpConstraint constraint);
	
	/**
	 * Removes a constraint on a specific attribute.
	 */
	void removeConstraint(IlpAttribute attribute, IlpConstraint constraint);
	
	/**
	 * Returns the constraints on a specific attribute.
	 * @return A collection of {@code IlpConstraint} instances.
	 */
	Collection getConstraints(IlpAttribute attribute);
	
}
