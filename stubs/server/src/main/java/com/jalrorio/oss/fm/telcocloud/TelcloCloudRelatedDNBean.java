package com.jalrorio.oss.fm.telcocloud;

import com.jalrorio.oss.fm.model.AlarmingObject;
import com.jalrorio.oss.fm.telcocloud.exception.LicenseValidationException;
import com.jalrorio.oss.fm.telcocloud.interfaces.TelcloCloudRelatedDNRemote;

import java.util.Map;

/**
 * The FM services' related DN service bean (Show Related DNs): it needs a feature licence that is not
 * installed here, so it refuses every request as the server does without it.
 */
public class TelcloCloudRelatedDNBean implements TelcloCloudRelatedDNRemote {

    public Map<String, AlarmingObject> getRelatedDNsData(String dn) throws LicenseValidationException {
        throw new LicenseValidationException("The feature licence of related DNs is not valid");
    }
}
