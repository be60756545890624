/*
 * A plain transfer object for an annotation element definition, adding a type name, minimum and
 * maximum occurrence counts and a default value to the named-item fields it inherits. Setters
 * store values exactly as given.
 */
package com.nokia.oss.common.impl;

import com.nokia.oss.interfaces.commonmetaaccess.AnnotationElementDefTO;

/*****************************************************************
 * Transfer object for an AnnotationElementDef.
 *
 *****************************************************************/

public class AnnotationElementDefTOImpl extends NamedItemTOImpl implements AnnotationElementDefTO {

    /*
     * (non-Javadoc)
     * 
     * @see java.io.Serializable#serialVersionUID
     */
    private static final long serialVersionUID = 1L;

    /**
     * Creates a new instance of AnnotationElementDefTO.
     */

    public AnnotationElementDefTOImpl() {
        super();
    }

    private String myType;
    /**
     * Both occurrence counts start at 0 until set, and nothing here checks that the minimum is at
     * most the maximum.
     */
    private int myMinOccurs;
    private int myMaxOccurs;
    private String myDefaultValue;

	public String getType()
	{
			return this.myType;
	}

	public int getMinOccurs()
	{
			return this.myMinOccurs;
	}

	public int getMaxOccurs()
	{
			return this.myMaxOccurs;
	}

	public String getDefaultValue()
	{
			return this.myDefaultValue;
	}

	public void setType(String type)
	{
			this.myType = type;
	}

	public void setMinOccurs(int minOccurs)
	{
			this.myMinOccurs = minOccurs;
	}

	public void setMaxOccurs(int maxOccurs)
	{
			this.myMaxOccurs = maxOccurs;
	}

	public void setDefaultValue(String defaultValue)
	{
			this.myDefaultValue = defaultValue;
	}


}
