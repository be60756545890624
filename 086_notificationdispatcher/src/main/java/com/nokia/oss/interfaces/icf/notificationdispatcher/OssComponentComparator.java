package com.nokia.oss.interfaces.icf.notificationdispatcher;

import java.util.Map;

/**
 * OssComponentComparator provides a matching service to compare the
 * notification attributes with the filter expression corresponding to a consumer
 * in a filtering OSS network element component.
 * 
 * processFilter (Map<String,String> registrationFilterMap, Map<String,String> receivedDataMap)
 * Input Parameters
 * 	registrationFilterMap : Map containing the notification filter for a given consumer
 *  receivedDataMap - Map containing the notification attributes 
 * Output Parameters
 * 	boolean true/ false - true if the notification attributes match the registered notification filter 
 */
public interface OssComponentComparator {

	/**
	 * The argument order matters: the consumer's registered filter comes first and the
	 * notification's received attributes second. True means the notification matches that filter.
	 */
	public boolean processFilter(Map<String,String> registrationFilterMap, Map<String,String> receivedDataMap);

}
