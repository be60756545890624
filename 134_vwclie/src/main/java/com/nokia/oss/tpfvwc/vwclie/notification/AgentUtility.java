package com.nokia.oss.tpfvwc.vwclie.notification;

import com.nokia.oss.desmdl.mdlcor.agent.AgentContext;

import org.openide.util.Lookup;

/**
 *
 * Provides access to the MDLCOR agent context.
 *
 */

public final class AgentUtility
{
    private static volatile AgentContext context;

    private AgentUtility()
    {
    }

    /**
     * Single check idiom for safely and efficiently accessing the AgentContext.
     */
    public static AgentContext getAgentContext()
    {
        if (context == null)
        {
            final AgentContext agentContext =
                Lookup.getDefault().lookup(AgentContext.class);
            synchronized (AgentContext.class)
            {
                context = agentContext;
            }
        }
        return context;
    }

}
