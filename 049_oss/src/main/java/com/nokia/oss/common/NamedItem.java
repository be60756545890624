/*
 * A BasicNamedItem with no added features. It is the parent of the definition types and of
 * ModelElement.
 */
package com.nokia.oss.common;

import com.nokia.oss.interfaces.commonapi.NamedItemValue;

public interface NamedItem extends BasicNamedItem,
				   				   NamedItemValue {

}
