package com.nokia.oss.mofcli.client.agent;

import com.nokia.oss.desmdl.mdlcor.agent.ExtendedAspectAgent;

/**
 * Aspect agent for NASDA.
 * 
 * @see ExtendedAspectAgent
 */
public interface NasdaAspectAgent extends ExtendedAspectAgent {
    /**
     * Agent name constant. getSupportedAspects takes a fully qualified MDL class name and returns
     * the aspect names as an array.
     */
    public static final String AGENT_NAME = "MOFCLI_NasdaAspectAgent";

    /**
     * Returns the aspects supported for an MDL class.
     * 
     * @param mdlClassName
     *            Fully qualified class name
     * @return Supported aspect names
     */
    public String[] getSupportedAspects(String mdlClassName);

}
