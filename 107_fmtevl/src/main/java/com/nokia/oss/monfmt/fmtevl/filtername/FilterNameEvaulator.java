package com.nokia.oss.monfmt.fmtevl.filtername;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;

/**
 * Interface to get the filter name for its associated entities
 */
public interface FilterNameEvaulator {
    /**
     * Gets the name of the linked filter
     * @return name
     * @throws EntityDeletedException - the entity was deleted in the common model
     * @throws AgentException - a common model error occurred
     */
    String getFilterName() throws EntityDeletedException, AgentException;

    /**
     * Gets the complete name of the linked filter
     * @return name
     * @throws EntityDeletedException - the entity was deleted in the common model
     * @throws AgentException - a common model error occurred
     */
    String getCompleteFilterName() throws EntityDeletedException, AgentException;

}
