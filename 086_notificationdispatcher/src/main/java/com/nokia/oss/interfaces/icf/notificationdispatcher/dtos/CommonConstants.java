/*
 * Shared key names for sequence identifiers, held as interface constants.
 */
package com.nokia.oss.interfaces.icf.notificationdispatcher.dtos;

public interface CommonConstants {
	String OVERLOAD_SEQUENCE_ID = "OVERLOAD_SEQUENCE_ID";
	String SEQUENCE_ID = "SEQUENCE_ID";
}
