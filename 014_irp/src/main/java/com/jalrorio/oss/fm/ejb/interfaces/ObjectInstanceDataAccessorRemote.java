package com.jalrorio.oss.fm.ejb.interfaces;

import com.jalrorio.oss.fm.ejb.exceptions.FMServiceException;
import com.jalrorio.oss.fm.ejb.ws.data.Associations;
import com.jalrorio.oss.fm.ejb.ws.data.SearchCriteria;
import com.jalrorio.oss.fm.model.AlarmingObject;

import java.util.Map;
import java.util.Set;

import javax.ejb.Remote;

/**
 * Remote view of the alarming object data service.
 */
@Remote
public interface ObjectInstanceDataAccessorRemote {

    /** Agent distinguished name by alarming object distinguished name. */
    Map<String, String> getAgentDNs(Set<String> alarmingObjectDNs) throws FMServiceException;

    /** Alarming objects by distinguished name; names not found are left out. */
    Map<String, AlarmingObject> getAlarmingObjects(Set<String> dns) throws FMServiceException;

    /** Distinguished names of the objects that match, at most associationLimit of them. */
    Associations getAlarmingDns(SearchCriteria searchCriteria, int associationLimit) throws FMServiceException;
}
