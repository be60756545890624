package com.nokia.oss.mofcli.client.impl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.mofcli.client.model.WorkingSetKey;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Entity body of type WorkingSet_Entity whose display name is taken from its WorkingSet_Aspect.
 */
public class WorkingSetBodyImpl extends DomainEntityBody {

    private static final long serialVersionUID = 2274239387423463669L;
    private static final Logger LOGGER = Logger.getLogger(WorkingSetBodyImpl.class.getName());
    private String displayName;

    public WorkingSetBodyImpl(WorkingSetKey key) {
        super("WorkingSet_Entity", key);
    }

    /**
     * 
     * @return the name attribute to be set as the displayName for the ws
     */
    @Override
    public String getDisplayName() {
        // The display name is recomputed on every call. The lock keeps a concurrent call from
        // interleaving between reading the aspect name and applying the fallback.
        synchronized (this) {
            setDisplayName();
        }
        return displayName;
    }

    /**
     * Making sure that the setting of display name is synchronized
     */
    protected synchronized void setDisplayName() {
        this.displayName = getDisplayNameFromWorkingSetAspect();
        // A null or empty aspect name falls back to "WSET-" followed by the instance attribute.
        if (this.displayName == null || this.displayName.length() == 0) {
            this.displayName = getDefaultDisplayName();
        }
    }

    /**
     * 
     * @return default display name
     */
    private String getDefaultDisplayName() {
        // A null instance attribute yields "WSET-null".
        StringBuilder displayNameValue = new StringBuilder("WSET").append("-").append((String) getAttributeValue("instance"));
        return displayNameValue.toString();
    }

    /**
     * 
     * @return display name of the ws which is set in the aspect
     */
    private String getDisplayNameFromWorkingSetAspect() {
        String name = null;
        try {
            AspectBody workingSetAspect = getWorkingSetAspect();
            name = (String) workingSetAspect.getAttributeValue("name");
        } catch (AgentException ex) {
            // The failure is only logged. The method returns null, so the caller uses the default
            // name.
            LOGGER.log(Level.SEVERE, "Exception occured while accessing the presentation name. The exception is:{0}", ex);
        } catch (EntityDeletedException ex) {
            LOGGER.log(Level.SEVERE, "Exception occured while accessing the presentation name.The exception is:{0}", ex);
        }
        return name;
    }

    /**
     * 
     * @return working set aspect body
     * @throws AgentException 
     * @throws EntityDeletedException
     */
    protected AspectBody getWorkingSetAspect() throws AgentException, EntityDeletedException {
        return getAspect("WorkingSet_Aspect");
    }
}
