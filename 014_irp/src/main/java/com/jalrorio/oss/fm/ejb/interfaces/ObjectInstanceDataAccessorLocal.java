package com.jalrorio.oss.fm.ejb.interfaces;

import com.jalrorio.oss.fm.ejb.exceptions.FMServiceException;
import com.jalrorio.oss.fm.model.AlarmingObjectLite;
import com.jalrorio.oss.fm.model.ConnectivityAttribute;
import com.jalrorio.oss.fm.model.MOAttributes;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import javax.ejb.Local;

/**
 * Local view of the alarming object data service.
 */
@Local
public interface ObjectInstanceDataAccessorLocal {

    /** Light forms of alarming objects by distinguished name; names not found are left out. */
    Map<String, AlarmingObjectLite> getAlarmingObjectLites(Set<String> dns) throws FMServiceException;

    /** The given connectivity attributes of controlling objects, by agent distinguished name. */
    Map<String, MOAttributes> getConnectivityInfo(Collection<String> agentDns,
            Collection<ConnectivityAttribute> attributes) throws FMServiceException;
}
