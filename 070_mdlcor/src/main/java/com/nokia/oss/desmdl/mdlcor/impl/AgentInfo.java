/*
 * Presents one agent's file entry as an info of kind Agent. Its state is Passive until a
 * PluggableAgent is attached through setAgent, and Active after that. Its property sheets come
 * from the attached agent, not from the file. The agent's property changes are fired again to this
 * info's own listeners, and attaching the agent also fires a loaded change.
 */
package com.nokia.oss.desmdl.mdlcor.impl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.PluggableAgent;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.desmdl.mdlcor.util.PropertyUtils;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.openide.filesystems.FileObject;
import org.openide.nodes.Node;
import org.openide.nodes.Sheet;

/**
    Class AgentInfo manages an agent in the system. An agent is
    considered active if it is loaded, and passive otherwise. The
    default state for a new agent is passive.
    <p>
    If an agent needs to define its own attributes, it should override
    the <code>defineProperties()</code> method.
*/
public class AgentInfo extends AbstractInfo
{
    public static final String AGENT_KIND = "Agent";
    public static final String ACTIVE_AGENT = "Active";
    public static final String PASSIVE_AGENT = "Passive";
    public static final String PROPERTY_AGENT_LOADED = "loaded";

    private PluggableAgent myAgent;

    AgentInfo(FileObject file)
    {
        super(file);
    }

    public PluggableAgent getAgent()
    {
        return myAgent;
    }

    public Node.PropertySet[] getPropertySets()
    {
        Node.PropertySet[] properties = PropertyUtils.NO_PROPERTIES;

        // Before an agent is attached, this returns the shared empty sets from PropertyUtils.
        if (isLoaded())
        {
            properties = getAgent().getPropertySets();
        }

        return properties;
    }

    public boolean isLoaded()
    {
        return myAgent != null;
    }

    public void loadAgent()
    throws AgentException
    {
        // Only asks the registry for the agent by this file's name; this method does not attach
        // the agent itself, so isLoaded depends on setAgent alone.
        MediationLayerRegistry registry = MediationLayerRegistry.instance();
        registry.provideAgent(getName());
    }

    public String getKind()
    {
        return AGENT_KIND;
    }

    public String getState()
    {
        String state = PASSIVE_AGENT;

        if (isLoaded())
        {
            state = ACTIVE_AGENT;
        }

        return state;
    }

    void setAgent(PluggableAgent agent)
    {
        // The agent must be non-null, because the forwarding listener is added to it straight
        // away.
        myAgent = agent;
        myAgent.addPropertyChangeListener(new PropertyChangeListener()
        {
            public void propertyChange(PropertyChangeEvent event)
            {
                String property = event.getPropertyName();
                Object oldValue = event.getOldValue();
                Object newValue = event.getNewValue();
                firePropertyChange(property, oldValue, newValue);
            }
        });
        
        // Fired last, so a listener reacting to loaded already gets the agent back from
        // getAgent().
        firePropertyChange(PROPERTY_AGENT_LOADED, false, true);
    }

    protected void defineProperties(Sheet.Set propertySet)
    throws ModelException
    {
        super.defineProperties(propertySet);
        addPropertyToSet(propertySet, PROPERTY_AGENT_LOADED, "isLoaded", String.class);
    }
}
