package ilog.cpl.model.internal;

import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpAttributeGroup;
import ilog.cpl.model.IlpClass;

import java.util.Collection;

public class IlpModelUtilities {

	/**
	 * Builds a string composed of the group names of the specified group
	 * and of the groups it extends, trimmed of surrounding spaces.
	 */
	public static String getAttributeGroupNames(IlpAttributeGroup attributeGroup,
											    IlpAttribute attribute) {
		StringBuffer buffer = new StringBuffer();
		getAttributeGroupNames(attributeGroup, attribute, buffer);
		// The trim removes spaces left by levels that appended nothing. For group "G" extending
		// class "C" with attribute "x", the result is "G/x C/x".
		return buffer.toString().trim();
	}
	
	// Appends the names from the specified group and the groups it extends.
	public static void getAttributeGroupNames(IlpAttributeGroup attributeGroup,
										       IlpAttribute attribute,
										       StringBuffer buffer) {
		String groupName = null;
		IlpAttributeGroup superClass = null;
		
		// The hierarchy test comes before the IlpClass test, so a group that is both uses
		// getGroupName and getDefaultAttributeGroup.
		if (attributeGroup instanceof IlpAttributeGroupHierarchy) {
			IlpAttributeGroupHierarchy childGroup = (IlpAttributeGroupHierarchy)attributeGroup;
			groupName = 
				childGroup.getGroupName();
			superClass = childGroup.getDefaultAttributeGroup();
		} else if (attributeGroup instanceof IlpClass) {
			IlpClass attributeGroupClass = (IlpClass)attributeGroup;
			groupName = attributeGroupClass.getName();
			superClass = attributeGroupClass.getSuperClass();
		} else if (attributeGroup == null) {
			// A null group ends the recursion without appending anything.
			return;
		} else {
			// in any other case, use the name of the attribute group
			groupName = attributeGroup.getName();
		}
		
        if (attribute != null) {
            if (groupName != null) {
                // use group name and attribute name
                buffer.append(groupName);
                buffer.append("/");
                buffer.append(attribute.getName());
            } else {
                // check if the attribute belongs to the group being treated
                Collection declaredAttributes =
                    attributeGroup.getDeclaredAttributes();
                // With no group name, the attribute is printed only by the group that declares it.
                if (declaredAttributes.contains(attribute)) {
                    buffer.append(attribute.getName());
                }
            }
        } else if (groupName != null) {
            buffer.append(groupName);
        }
		// A space is appended before every parent level, even one that adds no text.
		if (superClass != null) {
			buffer.append(" ");
			// recurse in class if extended
			getAttributeGroupNames(superClass, attribute, buffer);
		}
	}
	
}
