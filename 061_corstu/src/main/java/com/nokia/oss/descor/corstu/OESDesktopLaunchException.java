/*
 * Unchecked launch failure exception; only same-package code can construct it.
 */
package com.nokia.oss.descor.corstu;

public class OESDesktopLaunchException extends RuntimeException {
	
	OESDesktopLaunchException(String errorMessage) {
		super(errorMessage);
	}
}
