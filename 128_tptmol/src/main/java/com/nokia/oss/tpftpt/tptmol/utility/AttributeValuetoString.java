package com.nokia.oss.tpftpt.tptmol.utility;

import com.nokia.oss.desmdl.mdlcor.model.AttributeType;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.desser.serreg.properties.PropertyEditorRepository;

import java.beans.PropertyEditor;

/**
 * This class provides methods for converting Attribute 
 * values according to the Attribute Type
 * 
 * 
 */
public class AttributeValuetoString {

	private static final String NOT_AVAILABLE_VALUE = ServiceRegistryNode.NOT_AVAILABLE_VALUE.getValue().toString();
	/**
	 * Converts the attribute value to a string according to the Type.
	 * For Boolean types a missing value is taken as FALSE.
	 * Values of the type's value class are converted with the PropertyEditor,
	 * a missing value gives the not available text.
	 * Values of any other class give an empty string.
	 *
	 * @param attributeValue the attribute value
	 * @param attributeType the attribute type
	 *
	 * @return String converted
	 */
	public static String convertAttributeValue(Object attributeValue, final AttributeType attributeType) {		
		String strAttributeValue = "";
		// For Boolean types a null becomes FALSE here, so it never reaches the not available text
		// below.
		if( attributeType.getTypeMetadata().getValueClass().equals(Boolean.class) ) {
			if( attributeValue == null ) {
				attributeValue = Boolean.valueOf("false");
			}
			// For a Boolean value this text is replaced by the editor text in the next block.
			strAttributeValue = ((Boolean) attributeValue).toString();
		}
		// Only null or an instance of the value class reaches the editor; values of other classes
		// keep the text set so far.
		if( attributeValue == null ||
				attributeType.getTypeMetadata().getValueClass().isAssignableFrom(attributeValue.getClass())) {
			final PropertyEditor editor = PropertyEditorRepository.findEditor(attributeType);
			editor.setValue(attributeValue);
			// The editor also receives null, but a null value then yields the not available text
			// instead of the editor text.
			attributeValue = attributeValue == null ? NOT_AVAILABLE_VALUE : editor.getAsText();
			strAttributeValue = attributeValue.toString();
		}
		return strAttributeValue;
	}	
}
