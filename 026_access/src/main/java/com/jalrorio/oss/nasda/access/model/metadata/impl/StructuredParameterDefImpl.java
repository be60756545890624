/*
 * Defines a parameter whose datatype is fixed to DATATYPE_STRUCTURE and whose members are
 * described by a ParameterContainerDefImpl. Member lookups are forwarded to that container. Values
 * pass unchanged between the UI and internal forms. A value is valid when every member named by
 * its StructuredValue reports itself valid. Equality and the hash extend the base ones with the
 * container.
 */
package com.jalrorio.oss.nasda.access.model.metadata.impl;

import com.jalrorio.oss.nasda.access.model.NoSuchParameterException;
import com.jalrorio.oss.nasda.access.model.StructuredValue;
import com.jalrorio.oss.nasda.access.model.UIMappingException;
import com.jalrorio.oss.nasda.access.model.metadata.CreationConstraint;
import com.jalrorio.oss.nasda.access.model.metadata.ParameterDef;
import com.jalrorio.oss.nasda.access.model.metadata.StructuredParameterDef;
import com.jalrorio.oss.nasda.access.model.metadata.UpdateConstraint;
import com.jalrorio.oss.nasda.access.model.metadata.util.AnnotationMap;
import com.jalrorio.oss.nasda.access.model.metadata.util.Datatype;
import com.jalrorio.oss.nasda.common.Stringifier;

import java.util.Collection;
import java.util.List;

/**
 * Structured parameter definition implementation class.
 */
public final class StructuredParameterDefImpl
extends ParameterDefImpl
implements StructuredParameterDef
{
	
	
	private static final long 	serialVersionUID = 1L;
	
	
	/**
	 * Never null; a null argument becomes the shared empty container definition.
	 */
	private final	ParameterContainerDefImpl		myPCDef;
	
//	--------------------------------------------------------------------------
//	StructuredParameterDefImpl: public methods
//	--------------------------------------------------------------------------
	
	
	// StructuredParameterDef interface methods
	
	public Collection<ParameterDef> getParameterDefs() {
		return myPCDef.getParameterDefs();
	}
	
	public boolean hasParameter(String parName) {
		return myPCDef.hasParameter(parName);
	}
	
	public ParameterDef getParameterDef(String parName)
	throws NoSuchParameterException {
		try {
			return myPCDef.getParameterDef(parName);
		} catch (NoSuchParameterException e) {
			// The container's exception is replaced by one that names this definition, and the
			// original is not chained.
			throw new NoSuchParameterException(parName, this);
		}
		
	}
	
	public Collection<String> getParameterNames() {
		return myPCDef.getParameterNames();
	}
	
	public int parameterCount() {
		return myPCDef.parameterCount();
	}
	
	
	public StructuredParameterDefImpl(
		String						name,
		ListDef						listDef,
		AnnotationMap				annotations,
		byte[]						uiName,
		byte[]						desc,
		CreationConstraint			creationConstraint,
		UpdateConstraint			updateConstraint,
		ParameterContainerDefImpl	pcDef
	) {
		// The datatype is fixed and units are always null for structured parameters.
		super(
			name,
			Datatype.DATATYPE_STRUCTURE,
			listDef,
			annotations,
			uiName,
			desc,
			creationConstraint,
			updateConstraint,
			null
		);
		myPCDef = (pcDef != null) ? pcDef : ParameterContainerDefImpl.EMPTY_PAR_CONTAINER_DEF;
	}
	
	public ParameterContainerDefImpl getParameterContainerDef() {
		return myPCDef;
	}
	
	
//	--------------------------------------------------------------------------
//	StructuredParameterDefImpl: java.lang.Object overrides
//	--------------------------------------------------------------------------
	
	
    public boolean equals(Object o) {
    	return (o == this) || ((o instanceof StructuredParameterDefImpl) &&
    		equalsInstance((StructuredParameterDefImpl)o));
    }
    
    public int hashCode() {
    	int c1 = super.hashCode();
    	int c2 = myPCDef.hashCode();
    	// Combines the base hash with the container hash; for example, c1 = 2 and c2 = 5 give 2 *
    	// 31 + 5 = 67.
    	return (c1 * 31) + c2;
    }
    
    
//	--------------------------------------------------------------------------
//	StructuredParameterDefImpl: ParameterDefImpl abstract method implementations
//	--------------------------------------------------------------------------
	
	
	/**
	 * @see ParameterDefImpl#doIsValid(Object)
	 */
	protected boolean doIsValid(Object intValue) {
		// The internal value must be a StructuredValue; otherwise this throws ClassCastException,
		// which isValid does not catch because its try block covers only parsing.
		StructuredValue strucVal = (StructuredValue)intValue;
		Collection<String> parNames = strucVal.getParameterNames();
		for (String parName : parNames) {
			// Each member's validity is decided by the StructuredValue itself; a value with no
			// member names is valid.
			if (!strucVal.isValid(parName)) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * @see ParameterDefImpl#doIsValid(List)
	 */
	protected boolean doIsValid(List<Object> intValues) {
		for (int i = 0; i < intValues.size(); i++) {
			Object intValue = intValues.get(i);
			// Validates each element with the single-value check; an empty list is valid.
			if (! doIsValid(intValue)) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * @see ParameterDefImpl#doGetUIValue(Object)
	 */
	protected Object doGetUIValue(Object intValue) throws UIMappingException {
		// An identity mapping, so a UIValueList over structured values returns the same objects it
		// wraps.
		return intValue;
	}
	
	/**
	 * @see ParameterDefImpl#doGetInternalValue(Object)
	 */
	protected Object doGetInternalValue(Object uiValue) throws UIMappingException {
		return uiValue;
	}
	
	@Override
	protected void addMembers(Stringifier s) {
		super.addMembers(s);
		s.setName("components");
		// Always printed, since myPCDef is never null.
		s.add(myPCDef);
	}
	
	
//	--------------------------------------------------------------------------
//	StructuredParameterDefImpl: private instance methods
//	--------------------------------------------------------------------------
	
	
	private boolean equalsInstance(
		StructuredParameterDefImpl			b
	) {
		return 
			super.equals(b) &&
			(myPCDef.equals(b.myPCDef));
	}
	
}
