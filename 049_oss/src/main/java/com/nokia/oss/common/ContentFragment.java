/*
 * An AdaptationFragment subtype that adds no features of its own.
 */
package com.nokia.oss.common;

import com.nokia.oss.interfaces.commonapi.ContentFragmentValue;

public interface ContentFragment extends AdaptationFragment,
		ContentFragmentValue {

}
