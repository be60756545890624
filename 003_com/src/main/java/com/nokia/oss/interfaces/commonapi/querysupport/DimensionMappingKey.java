/*
 * Key for dimension mappings; it inherits its naming from BasicNamedItemKey.
 */
package com.nokia.oss.interfaces.commonapi.querysupport;

import com.nokia.oss.interfaces.commonapi.BasicNamedItemKey;

public interface DimensionMappingKey extends BasicNamedItemKey{

}
