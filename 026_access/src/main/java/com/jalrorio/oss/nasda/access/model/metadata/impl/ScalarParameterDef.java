/*
 * Implements the ParameterDefImpl hooks by delegating each value check and each UI/internal
 * mapping to a ConstraintsDef. ConstraintsDef.DEFAULT is used when no constraints were given. The
 * hooks fetch the constraints through getConstraints() on every call, so an override of that
 * method takes effect in all of them. Equality adds a comparison of the stored constraints to the
 * base-class comparison.
 */
package com.jalrorio.oss.nasda.access.model.metadata.impl;

import com.jalrorio.oss.nasda.access.model.UIMappingException;
import com.jalrorio.oss.nasda.access.model.metadata.ConstraintsDef;
import com.jalrorio.oss.nasda.access.model.metadata.CreationConstraint;
import com.jalrorio.oss.nasda.access.model.metadata.UpdateConstraint;
import com.jalrorio.oss.nasda.access.model.metadata.util.AnnotationMap;
import com.jalrorio.oss.nasda.access.model.metadata.util.Datatype;
import com.jalrorio.oss.nasda.common.Stringifier;

import java.util.List;

/**
 * Scalar parameter definition implementation class.
 */
public class ScalarParameterDef
extends ParameterDefImpl
{
	
	
	private static final long serialVersionUID = 1L;
	
	
	
	/**
	 * May be null; getConstraints substitutes DEFAULT, but equals and addMembers use the raw
	 * field, so a null field and an explicit DEFAULT are not equal.
	 */
	private final	ConstraintsDef	myConstraints;
	
	
//	--------------------------------------------------------------------------
//	ScalarParameterDef: public constructors
//	--------------------------------------------------------------------------
	
	
	public ScalarParameterDef(
		String					name,
		Datatype			datatype,
		ListDef					listDef,
		AnnotationMap			annotations,
		byte[]					uiName,
		byte[]					desc,
		CreationConstraint		creationConstraint,
		UpdateConstraint		updateConstraint,
		String					units,
		ConstraintsDef			constraints
	) {
		super(
			name,
			datatype,
			listDef,
			annotations,
			uiName,
			desc,
			creationConstraint,
			updateConstraint,
			units
		);
		myConstraints = constraints;
	}
	
	
//	--------------------------------------------------------------------------
//	ScalarParameterDef: ParameterDef overrides
//	--------------------------------------------------------------------------
	
	
	/**
	 * @see ParameterDef#getConstraints()
	 */
	public ConstraintsDef getConstraints() {
		return (myConstraints != null) ? myConstraints : ConstraintsDef.DEFAULT;
	}
	
	
//	--------------------------------------------------------------------------
//	ScalarParameterDef: java.lang.Object overrides
//	--------------------------------------------------------------------------
	
	/**
	 * Tests this ScalarParameterDef instance for equality with another
	 * object. True is returned only if the object is a ScalarParameterDef
	 * instance and all members are equal to this instance.
	 */
	public boolean equals(Object o) {
		// hashCode is inherited and covers only the base fields; equal objects still hash alike
		// because this equality is stricter.
		return (o == this) || ((o instanceof ScalarParameterDef) &&
			equalsInstance((ScalarParameterDef)o));
	}
	
    //	--------------------------------------------------------------------------
    //	ScalarParameterDef: ParameterDefImpl abstract method implementations
    //	--------------------------------------------------------------------------
    
    
    /**
     * @see ParameterDefImpl#doIsValid(Object)
     */
    protected boolean doIsValid(Object intValue) {
    	ConstraintsDef constraints = getConstraints();
	    // Receives a value already parsed by the base class; this check has no list handling of
	    // its own.
	    return constraints.isValid(intValue);
    }
    
    /**
     * @see ParameterDefImpl#doIsValid(List)
     */
    protected boolean doIsValid(List<Object> intValues) {
    	ConstraintsDef constraints = getConstraints();
    	// Stops at the first invalid element and returns true for an empty list; elements,
    	// including nulls, are passed to the constraints as they are.
    	for (int i = 0; i < intValues.size(); i++) {
    		Object intValue = intValues.get(i);
    		if (! constraints.isValid(intValue)) {
    			return false;
    		}
    	}
    	return true;
    }
    
    /**
     * @see ParameterDefImpl#doGetUIValue(Object)
     */
    protected Object doGetUIValue(Object intValue) throws UIMappingException {
		ConstraintsDef constraints = getConstraints();
		try {
			return constraints.getUIValue(intValue);
		} catch (IllegalArgumentException e) {
			// An IllegalArgumentException from the constraints becomes a UIMappingException that
			// carries the parameter name and the offending value.
			throw new UIMappingException(
				getName(), 
				intValue, 
				e);
		}
	}
	
	/**
	 * @see ParameterDefImpl#doGetInternalValue(Object)
	 */
	protected Object doGetInternalValue(Object uiValue) {
		ConstraintsDef constraints = getConstraints();
		try {
			Object intValue = constraints.getInternalValue(uiValue);
			// The mapped result is normalised by the datatype; a parse failure thrown as
			// IllegalArgumentException is wrapped in the same way as a mapping failure.
			return parseDatatypeValue(intValue);
		} catch (IllegalArgumentException e) {
			throw new UIMappingException(
				getName(), 
				uiValue, 
				e);
		}
		
	}
	
	@Override
	protected void addMembers(Stringifier s) {
		super.addMembers(s);
		// Printed only when constraints were given explicitly; a DEFAULT fallback is not shown.
		if (myConstraints != null) {
			s.setName("constraints");
			s.add(myConstraints);
		}
	}

	
	
//	--------------------------------------------------------------------------
//	ScalarParameterDef: private methods
//	--------------------------------------------------------------------------
	
	
	private boolean equalsInstance(
		ScalarParameterDef b
	) {
		// Constraints are compared first, then super.equals applies the ParameterDefImpl
		// comparison of all base fields.
		return
			((myConstraints == null) ? 
				(b.myConstraints == null) :
					myConstraints.equals(b.myConstraints)
			) &&
			super.equals(b);
	}
	
	
	
//-----------------------------------------------------------------------------
// INNER CLASS: Constraints
//-----------------------------------------------------------------------------
	
	
	/**
	 * Implementation class for {@link ScalarParameterDef} type parameter 
	 * definitions with constraints.
	 */
	public static final class Constraints extends ScalarParameterDef {
		
		private static final long serialVersionUID = 1L;
		
		/**
		 * Set from the same argument that was passed to the ScalarParameterDef constructor, so
		 * both fields refer to the same object.
		 */
		private ConstraintsDef myConstraints;
		
		public Constraints(
			String						name,
			Datatype					datatype,
			ListDef						listDef,
			AnnotationMap				annotations,
			byte[]						uiName,
			byte[]						desc,
			CreationConstraint			creationConstraint,
			UpdateConstraint			updateConstraint,
			String						units,
			ConstraintsDef				constraints
		) {
			super(
				name,
				datatype,
				listDef,
				annotations,
				uiName,
				desc,
				creationConstraint,
				updateConstraint,
				units,
				constraints
			);
			myConstraints = constraints;
		}
		
		/**
		 * @see ParameterDef#getConstraints()
		 */
		public ConstraintsDef getConstraints() {
			return (myConstraints != null) ? myConstraints : ConstraintsDef.DEFAULT;
		}
		
        public boolean equals(Object o) {
        	if (o == this) {
        		return true;
        	}
        	if (o instanceof Constraints) {
        		Constraints b = (Constraints)o;
        		// super.equals is ScalarParameterDef.equals, which already compares the inherited
        		// constraints field; this line then compares this class's own copy as well.
        		return (super.equals(b)) &&
        			((myConstraints == null) ? 
        				(b.myConstraints == null) :
        					myConstraints.equals(b.myConstraints)
        			);
        	}
        	return false;
        }
        
		@Override
		protected void addMembers(Stringifier s) {
			super.addMembers(s);
			if (myConstraints != null) {
				s.setName("constraints");
				s.add(myConstraints);
			}
		}
		
	}

}
