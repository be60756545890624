/*
 * An annotatable object with an id, a presentation string and a description. NamedItem extends it
 * and adds no features of its own.
 */
package com.nokia.oss.common;

import com.nokia.oss.interfaces.commonapi.BasicNamedItemValue;

public interface BasicNamedItem extends Annotatable,
										BasicNamedItemValue {

	public abstract String getId();

	public abstract void setId(String value);

	public abstract String getPresentation();

	public abstract void setPresentation(String value);
	
	public abstract String getDescription();

	public abstract void setDescription(String value);

}
