/*
 * Turns a click on a Find In menu item into an event tool launch. Each subclass supplies only the
 * tool type. The object type, child-inclusion flag and status data captured at construction are
 * packed into an EventToolLaunchRequest and posted.
 */
package com.jalrorio.oss.fm.mofd.objectstatus.tool.launch;

import com.nokia.oss.mofcli.client.agent.EventToolLaunchAgent;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.ObjectStatusData;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

abstract class AbstractEventActionListener implements ActionListener {
    
    
    private String objectType;
    private boolean includeChildren;
    private ObjectStatusData dataModel;
    
    public AbstractEventActionListener(final String objectType, final boolean includeChildren, final ObjectStatusData dataModel) {
        this.objectType = objectType;
        this.includeChildren = includeChildren;
        this.dataModel = dataModel;
    }
    
    /**
     * Read on every click rather than at construction, so a subclass only has to return its fixed
     * tool kind.
     */
    protected abstract EventToolLaunchAgent.EventToolType getEventToolType();
    
    public void actionPerformed(final ActionEvent e) {
        final EventToolLaunchRequest request = new EventToolLaunchRequest(
                this.objectType,
                getEventToolType(),
                this.includeChildren,
                this.dataModel);
        // A fresh request is built per click, so repeated clicks post independent launches.
        request.post();
    }

}
