package com.nokia.oss.mofcli.client.agent;

import java.util.List;

/**
 * WorkingSetAspectBody provides methods to retrieve specific information from the associated Aspect
 * object.
 * 
 */

public interface WorkingSetAspectBody {

    /**
     * Get the Modified attribute names.
     * 
     * @return
     */
    public List<String> getModifiedAtrributeNames();

}
