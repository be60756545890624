package com.nokia.oss.tpftpt.tptmos.view;

import com.nokia.oss.desmdl.mdlcor.model.AttributeType;
import com.nokia.oss.tpftpt.tptmos.utility.MoSearchConstant;

/**
 * DisplayableAttributeDef. This class defines methods to return a AttributeType, 
 * to say whether the attribute should be displayable or not and 
 * whether the attribute has an operator.
 */
public class DisplayableAttributeDef {
	private AttributeType myAttrib;
	private boolean myIsDisplayable;
	private boolean myHasOperator;

	/**
	 * The version attribute, and "name" outside WSGUI_BaseAspect, keep default fields: a null
	 * attribute type, not displayable, no operator. Check isDisplayable before using
	 * getAttributeType.
	 */
	public DisplayableAttributeDef(AttributeType attributes, boolean hasOperator) { 
		if(!isVersionAttribute(attributes) && !isNameAttributeNotPresentInBase(attributes)) {
			myAttrib = attributes;
			myIsDisplayable = attributes.isVisible();
			myHasOperator = hasOperator;
		}
	}

	private boolean isVersionAttribute(AttributeType attributes) {
		return MoSearchConstant.VERSION.equals(attributes.getName());
	}
	
	/**
	 * True only for a "name" attribute whose aspect is not WSGUI_BaseAspect.
	 */
	private boolean isNameAttributeNotPresentInBase(AttributeType attributes) {

		String aspectName = attributes.getAspectType().getName();
		if ( "name".equals(attributes.getName()) &&
			   ! "WSGUI_BaseAspect".equals(aspectName)    )	{
			return true;
		}
		return false;
	}
	
	public AttributeType getAttributeType() {
		return myAttrib;
	}
	
	public boolean isDisplayable() {
		return myIsDisplayable;
	}
	
	public boolean hasOperator() {
		return myHasOperator;
	}
}
