/*
 * Checks that a set of UI field values is complete: the array must exist, have exactly the
 * expected length and hold no null entries.
 */
package com.nokia.oss.rulgui.rulcli.util;

public final class NullValueValidator {

	private NullValueValidator(){

	}

	public static boolean isValidValue(final String[] uiComponentValues,final int uiComponentCount){
		boolean valid = true;
		// For {"a", null} with a count of 2 the length check passes, but the null entry makes the
		// result false; an empty array with a count of 0 is valid.
		if(isNull(uiComponentValues) || !isControlsCountEqual(uiComponentValues,uiComponentCount)){
			valid = false;
		}else{
			valid = !isAnyNullValue(uiComponentValues);
		}
		return valid;
	}

	public static boolean isNull(final Object object){
		return object == null;
	}

	private static boolean isControlsCountEqual(final String[] uiComponentValues,final int uiComponentCount){
		return uiComponentValues.length == uiComponentCount;
	}

	private static boolean isAnyNullValue(final String[] values){
		boolean valueNull = false;
		for(String value : values){
			if(isNull(value)){
				valueNull = true;
				break;
			}
		}
		return valueNull;
	}
}
