/*
 * A NamedItem subtype with no features of its own, so its feature count is 4.
 */
package com.nokia.oss.common;

import com.nokia.oss.interfaces.commonapi.ModelElementValue;

public interface ModelElement extends NamedItem, 
									  ModelElementValue {

}
