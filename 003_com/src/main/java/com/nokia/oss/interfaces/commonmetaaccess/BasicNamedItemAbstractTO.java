package com.nokia.oss.interfaces.commonmetaaccess;

/**
 * Common named element: an id that is unique within its adaptation, plus presentation and
 * description strings.
 */
public interface BasicNamedItemAbstractTO extends AnnotatableAbstractTO {

	/**
	 * Returns the id of a NamedItemTO instance. The id and the name of this
	 * NamedItemTO object is unique within the adaptation that was used to
	 * create the model elements.
	 * 
	 * @return the id of a NamedItemTO instance.
	 * 
	 * Setter available for use in creating model elements on the fly, typically
	 * to be used in GUIs, etc.
	 */
	public abstract String getId();

	/**
	 * The setter exists for building model elements on the fly. A changed id must still be unique
	 * within the adaptation, as getId documents.
	 */
	public abstract void setId(String id);

	/**
	 * Returns a suitable presentation string in a language for this model
	 * element (element type, attribute, key, relationship and so on) based on
	 * the model element name, actions for the above elements, available
	 * localization strings, user locale settings and so on.
	 * 
	 * @return the presentation string
	 * 
	 * Setter available for use in creating model elements on the fly, typically
	 * to be used in GUIs, etc.
	 */
	public abstract String getPresentation();

	public abstract void setPresentation(String presStr);

	/**
	 * Returns the description of this model element based on the Annotation
	 * data, see AnnotationTO for more details.
	 * 
	 * @return the description of this model element
	 * 
	 * Setter available for use in creating model elements on the fly, typically
	 * to be used in GUIs, etc.
	 */
	public abstract String getDescription();

	public abstract void setDescription(String descStr);

}
