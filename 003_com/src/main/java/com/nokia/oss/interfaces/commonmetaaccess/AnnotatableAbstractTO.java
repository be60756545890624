package com.nokia.oss.interfaces.commonmetaaccess;

import java.util.List;

/**
 * Base for meta model elements that carry annotations. getAnnotationList returns null, not an
 * empty list, when there are no annotations. AnnotationDelegate.getAnnotations instead returns a
 * length 0 array in that case, so code that handles both must check each in its own way.
 */
public interface AnnotatableAbstractTO extends ItemAbstractTO {

	/**
	 * Returns a List of AnnotationTO objects attached to this annotatable
	 * element.
	 * 
	 * <p>
	 * The order of the annotations in the list preserves the order given in
	 * adaptation fragment XML presentation, and all AnnotationTO instances are
	 * instantiated, correctly typed and correctly bound to this annotatable item.
	 * If there are no annotations for the given element, the list is null.
	 * If the list has entries, no null entries are included in it.
	 * </p>
	 * 
	 * @return a List of AnnotationTO objects associated with this item.
	 * @see #getAnnotationByTypeId
	 */
	public abstract List getAnnotationList();

	/**
	 * 
	 * Returns the first occurrence of an annotation with a given typeId that is
	 * associated with this meta data element. This is a convenience method, that
	 * is functionally equivalent to iterating through the AnnotationTO list
	 * resulting from calling getAnnotationList on this node.
	 * 
	 * @param typeId
	 *            the type id for which the occurrence is needed.
	 * 
	 * @return the first AnnotationTO with the given typeId. Returns null if no
	 *         such annotation exists for this item.
	 * 
	 * @see #getAnnotationList
	 * 
	 */
	public abstract List getAnnotationByTypeId(String typeId);

}
