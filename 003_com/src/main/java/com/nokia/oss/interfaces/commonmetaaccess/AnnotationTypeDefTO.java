/*
 * Named item transfer object listing the type names it may annotate and its AnnotationElementDefTO
 * array, both settable.
 */
package com.nokia.oss.interfaces.commonmetaaccess;

public interface AnnotationTypeDefTO extends NamedItemTO {

	public abstract String[] getAnnotatableTypes();

	public abstract void setAnnotatableTypes(String[] types);

	public abstract AnnotationElementDefTO[] getElementDefs();

	public abstract void setElementDefs(AnnotationElementDefTO[] eltDefBeans);

}
