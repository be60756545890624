/*
 * Holds an annotation type definition as a transfer object: the names of the types it can annotate
 * and its element definitions, on top of the id, description and presentation inherited from
 * NamedItemTOImpl, which toString reads back.
 */
package com.nokia.oss.common.impl;

import com.nokia.oss.interfaces.commonmetaaccess.AnnotationElementDefTO;
import com.nokia.oss.interfaces.commonmetaaccess.AnnotationTypeDefTO;

import java.io.Serializable;

/**
 * Transfer Object for an annotation type definition.
 */
public class AnnotationTypeDefTOImpl
	extends NamedItemTOImpl
    implements AnnotationTypeDefTO, Serializable  {

    private static final long serialVersionUID = 1L;    

	private String[] myAnnotatableTypes;
	private AnnotationElementDefTO[] myElementDefs;

	public String[] getAnnotatableTypes() {
		return myAnnotatableTypes;
	}

	public AnnotationElementDefTO[] getElementDefs() {
		return myElementDefs;
	}

	/**
	 * Stores the caller's array reference without copying, so later changes to that array show
	 * through the getters; null is kept as null.
	 */
	public void setAnnotatableTypes(final String[] annotatableTypes) {
		myAnnotatableTypes = annotatableTypes;
	}

	public void setElementDefs(final AnnotationElementDefTO[] elementDefs) {
		myElementDefs = elementDefs;
	}

    /**
     * @return String representation of Annotation Type Def
     */
    public String toString() {
        // Prints only the inherited id, description and presentation, each followed by the
        // platform line separator; null values appear as "null".
        StringBuffer sb = new StringBuffer();
        sb.append("Annotation Type Def : ");
        sb.append(System.getProperty("line.separator"));
        sb.append("Id : ");
        sb.append(getId());
        sb.append(System.getProperty("line.separator"));
        sb.append("Description : ");
        sb.append(getDescription());
        sb.append(System.getProperty("line.separator"));
        sb.append("Presentation : ");
        sb.append(getPresentation());
        sb.append(System.getProperty("line.separator"));

        return sb.toString();
    }
}
