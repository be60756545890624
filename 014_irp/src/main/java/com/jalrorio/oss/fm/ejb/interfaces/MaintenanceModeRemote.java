package com.jalrorio.oss.fm.ejb.interfaces;

import com.jalrorio.oss.fm.ejb.data.MaMoValue;
import com.jalrorio.oss.fm.ejb.exceptions.MaMoException;

import java.util.List;
import java.util.Set;

import javax.ejb.Remote;

/**
 * Remote view of the maintenance mode service. Each result value tells, per object, the state
 * before and after and whether the request failed.
 */
@Remote
public interface MaintenanceModeRemote {

    MaMoValue[] trySetMaintenanceMode(MaMoValue[] mamoValues, boolean includeSubtree) throws MaMoException;

    MaMoValue[] trySetResumeMonitoring(MaMoValue[] mamoValues) throws MaMoException;

    List<MaMoValue> getMaMoValueForListOfFqdn(Set<String> fqdns) throws MaMoException;
}
