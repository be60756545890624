/*
 * Describes an event channel through a resource file's attributes. The constructor requires the
 * agent and domain type attributes, and getUrl builds an entity channel URL from the domain type,
 * or an aspect channel URL when an aspect type is also present. Only the domain type is added to
 * the property sheet.
 */
package com.nokia.oss.desmdl.mdlcor.impl;

import com.nokia.oss.desmdl.mdlcor.LookupException;
import com.nokia.oss.desmdl.mdlcor.event.EventChannelURL;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;

import org.openide.filesystems.FileObject;
import org.openide.nodes.Sheet;

public class EventChannelInfo extends ResourceInfo {
    
    public static final String DOMAIN_TYPE = "domainType";
    public static final String ASPECT_TYPE = "aspectType";

    
    /**
     * The aspect type is optional, so it is not checked here; a missing required attribute makes
     * the constructor fail.
     */
    EventChannelInfo(FileObject file) throws LookupException {
        super(file);
        verifyAttributeExists("agent"); // NOI18N
        verifyAttributeExists(DOMAIN_TYPE); // NOI18N
    }

    public String getDomainType() {
        return getAttribute(DOMAIN_TYPE);
    }

    public String getAspectType() {
        return getAttribute(ASPECT_TYPE);
    }

    public EventChannelURL getUrl() throws ModelException {
        EventChannelURL url = null;
        // A null aspect type selects the entity channel; any value, even an empty one, selects the
        // aspect channel.
        if (getAspectType() == null) {
            url = EventChannelURL.entityChannel(getDomainType());
        } else {
            url = EventChannelURL.aspectChannel(getDomainType(), getAspectType());
        }
        return url;
    }
    
    @Override
    protected void defineProperties(Sheet.Set propertySet) throws ModelException {
        super.defineProperties(propertySet);
        addPropertyToSet(propertySet, DOMAIN_TYPE, "getDomainType", String.class); //NOI18N
    }

}
