/*
 * Annotatable base type for fragments, adding nothing beyond annotations.
 */
package com.nokia.oss.common;

import com.nokia.oss.interfaces.commonapi.FragmentValue;

public interface Fragment extends Annotatable, FragmentValue {

}
