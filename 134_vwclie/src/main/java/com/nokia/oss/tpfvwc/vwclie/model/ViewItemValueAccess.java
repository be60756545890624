package com.nokia.oss.tpfvwc.vwclie.model;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.tpfvis.visirp.ViewItemValue;

import javax.oss.AttributeAccess;

/**
 Interface for object which offer access to a ViewItemValue and caching of its data.
 */
public interface ViewItemValueAccess
{

    /**
     Returns the ViewItemValue from the associated cache or updates the
     cache (readthrough).
     @return the ViewItemValue
     @throws AgentException on agent cache access failure
     */
    ViewItemValue getViewItemValue()
    throws AgentException;

    /**
     Access the cached aspect version.
     @return the aspect version on the last read ViewItemValue/ViewData object
     */
    long getAspectVersion();

    /**
     Updates attributes from the the ViewItemValue in the specified
     AttributeAccess instance. Used for establishing the cache.
     @param with given AttributeAccess
     */
    void updateAttributes(AttributeAccess with);
}
