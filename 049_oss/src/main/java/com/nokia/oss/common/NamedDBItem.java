/*
 * An annotatable item with id, presentation and description strings. These are declared directly
 * here on an Annotatable subtype rather than inherited from BasicNamedItem.
 */
package com.nokia.oss.common;

import com.nokia.oss.interfaces.commonapi.NamedDBItemValue;

public interface NamedDBItem extends Annotatable, 
									 NamedDBItemValue {

	public abstract String getId();

	public abstract void setId(String value);

	public abstract String getPresentation();

	public abstract void setPresentation(String value);

	public abstract String getDescription();

	public abstract void setDescription(String value);

}
