// Stand-in for the NASDA object registry service (cell/persistent/NASDA.ObjectRegistryService), run by the container stand-in.
package com.jalrorio.oss.nasda.objectregistry.serviceapi;

import com.jalrorio.oss.nasda.objectregistry.domain.ResultCode;
import com.jalrorio.oss.nasda.objectregistry.registryservice.RegistryClient;

import java.util.ArrayList;
import java.util.List;

import server.Network;
import server.Permissions;

/** The objects of the stand-in server's network (server.Network) by their global ids. */
public class ObjectRegistryServiceBean {

    /** One result for each id: the object's DN, or NOT_FOUND where no object has the id. */
    public List<Result> findByGid(List<Long> globalIds, RegistryClient clientName) {
        List<Result> results = new ArrayList<Result>();
        for (Long gid : globalIds) {
            Network.ManagedObject object = Permissions.object(gid);
            results.add(object == null ? new Result(null, gid, ResultCode.NOT_FOUND) : new Result(object.dn, gid, ResultCode.SUCCESS));
        }
        return results;
    }
}
