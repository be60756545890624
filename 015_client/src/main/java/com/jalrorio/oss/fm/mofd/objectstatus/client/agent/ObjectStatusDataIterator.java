package com.jalrorio.oss.fm.mofd.objectstatus.client.agent;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.jalrorio.oss.fm.model.ObjectKey;

import java.util.List;
import java.util.Map;

/**
 * ObjectStatusData iterator.
 * 
 */
public interface ObjectStatusDataIterator {
    /**
     * Returns specific amount of data that a client requests.
     * 
     * @param count count
     * @return specific amount of object status data
     * @throws AgentException agent exception
     */
    List<ObjectStatusData> getNext(int count) throws AgentException;
    
    /**
     * @return true if underlying database has more data for iterator
     */
    boolean hasNext();
    
    /**
     * @return map of failed fetches with complete object identifier and exception messages thrown for fetch trials.
     */
    Map<ObjectKey, String> getFailures();
}
