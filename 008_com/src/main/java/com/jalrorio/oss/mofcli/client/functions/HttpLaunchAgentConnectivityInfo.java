/*
 * Reads an attribute from a body that has already been fetched and returns its value. Values that
 * IPValidator accepts as IPv6 are replaced by its formatted form; any other non-null value is
 * returned unchanged as the original object. An unset value throws FlexiFunctionException.
 */
package com.jalrorio.oss.mofcli.client.functions;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.interfaces.cmui.exception.FlexiFunctionException;
import com.nokia.oss.mofcli.client.util.IPValidator;

import java.util.logging.Level;
import java.util.logging.Logger;

public class HttpLaunchAgentConnectivityInfo extends AgentConnectivityInformation{
	
private static Logger logger = Logger.getLogger(HttpLaunchAgentConnectivityInfo.class.getName());
	
	@Override
	public Object getAttributeValue(String attributeName,
			DomainEntityBody domainEntity) throws FlexiFunctionException {
		
		Object attributeValue = null;
		
		attributeValue = domainEntity.getAttributeValue(attributeName);		
		logger.log(Level.INFO," attributeValue value of {0} for {1} is {2} ",new Object[] { domainEntity, attributeName, attributeValue });
		
		if (attributeValue != null)
        {
        	String value = attributeValue.toString();
        	// For example, an IPv4 text fails this check and keeps its original type instead of
        	// being turned into a String.
        	if (IPValidator.isValidIpV6Address(value))
        		attributeValue = IPValidator.getIPV6Format(value);
        	
		}else{
        	throw new FlexiFunctionException("Attribute value of " + domainEntity + "for" + attributeName + "is not set");
        }	
		
		return attributeValue;
	}

}
