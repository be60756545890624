/*
 * Builds quoted object selectors from converted values and wraps wildcard matching for CSS names.
 */
package ilog.cpl.css.internal;

import ilog.cpl.util.IlpTypeConverter;
import ilog.cpl.util.internal.IlpWildcardMatcher;

/** 
 * Utilities for the IlpCSSModel.
 */
public class IlpCSSUtilities {
	/**
	 * For a value converted to abc with pseudo-class selected, the result is #"abc":selected; a
	 * null pseudo-class leaves out the colon.
	 */
	public final static String getObjectSelector(IlpTypeConverter converter, Object object, String pseudoClass) {
		String valueStr = converter.createStringValue((Class) null, object);
		StringBuffer result = new StringBuffer();
		result.append('#');
		result.append("\"");
		result.append(valueStr);
		result.append("\"");
		if (pseudoClass != null) {
			result.append(":");
			result.append(pseudoClass);
		}
		return result.toString();
	}
	
	public final static boolean matches(String pattern, String string) {
		// Looks up a matcher for the pattern, then tests the string against that same pattern.
		return IlpWildcardMatcher.getInstance(pattern).matches(pattern, string);
	}
}
