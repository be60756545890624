/*
 * Maps an AttributeType array one-to-one onto DisplayableAttributeDef objects of the same length
 * and order, marking operator-less attributes from MoSearchConstant.NO_OPERATORS.
 */
package com.nokia.oss.tpftpt.tptmos.view;

import com.nokia.oss.desmdl.mdlcor.model.AttributeType;
import com.nokia.oss.tpftpt.tptmos.utility.MoSearchConstant;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates DisplayableAttributeDefs from attribute types, deciding
 * which attributes take an operator.
 */
public class DisplayableAttributeDefConverter 
{

   public DisplayableAttributeDefConverter()
   {
    // nothing to do here
    }

    /**
     * An empty array gives an empty result, and a null array throws NullPointerException.
     */
    public DisplayableAttributeDef[] makeDisplayableAttributeDefs(AttributeType[] attributes)
    {
        List<DisplayableAttributeDef> attributeDefs = new ArrayList<DisplayableAttributeDef>();
        int maxAttributes = attributes.length;
        for (int i=0; i<maxAttributes; ++i)
        {
        	attributeDefs.add(makeDisplayableAttributeDef(attributes[i]));
        }
        return attributeDefs.toArray(new DisplayableAttributeDef[attributeDefs.size()]);
    }

	/**
	 * The match is exact and case-sensitive, and the loop does not stop at the first hit. For
	 * example, "objectClass" gives false and "notes" gives true.
	 */
	private DisplayableAttributeDef makeDisplayableAttributeDef(AttributeType attribute) {
		boolean hasOperator = true;
		for (String attributeWithoutOperator : MoSearchConstant.NO_OPERATORS) {
			if(attributeWithoutOperator.equals(attribute.getName()))
				hasOperator = false;
		}
		return new DisplayableAttributeDef(attribute, hasOperator);
	}
}
