/*
 * Remote EJB contract that maps a dn to a Map of AlarmingObject values, failing with a service or
 * license exception; FIXED_JNDI_NAME is the fixed lookup name for it.
 */
package com.jalrorio.oss.fm.telcocloud.interfaces;

import com.jalrorio.oss.fm.model.AlarmingObject;
import com.jalrorio.oss.fm.telcocloud.exception.LicenseValidationException;
import com.jalrorio.oss.fm.telcocloud.exception.TelcloCloudRelatedDNServiceException;

import java.util.Map;

import javax.ejb.Remote;

@Remote
public interface TelcloCloudRelatedDNRemote{
	public static final String FIXED_JNDI_NAME = "cell/persistent/FM.TelcloCloudRelatedDNService";
	
	Map<String, AlarmingObject> getRelatedDNsData(String dn) throws TelcloCloudRelatedDNServiceException, LicenseValidationException;
}
