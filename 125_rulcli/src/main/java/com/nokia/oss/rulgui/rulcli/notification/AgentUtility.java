/*
 * Holds one shared AgentContext for the notification processors, found on first use through the
 * default Lookup unless setContext has supplied one earlier.
 */
package com.nokia.oss.rulgui.rulcli.notification;

import com.nokia.oss.desmdl.mdlcor.agent.AgentContext;

import org.openide.util.Lookup;

/**
 * This is an utility class. This provides the AgentContext.
 */
public final class AgentUtility {

    /* Context */
    private static AgentContext context;


    static void setContext(AgentContext context) {
        AgentUtility.context = context;
    }


    private AgentUtility() {
    }


    public static AgentContext getAgentContext() {

        if (context == null) {
            AgentContext agentContext =
                Lookup.getDefault().lookup(AgentContext.class);

            // Lookup runs outside the lock; under it the first value stored wins, and a null
            // lookup result leaves the field to be retried on the next call.
            synchronized (AgentContext.class) {
                if (context == null) {
                    context = agentContext;
                }
            }
        }
        return context;
    }
}
