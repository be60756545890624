package com.nokia.oss.interfaces.icf.notificationdispatcher.dtos;

import java.io.Serializable;

/**
 * Common serializable type of the message wrappers carried by
 * NotificationDTO.
 */
public interface Message extends Serializable {
	
}
