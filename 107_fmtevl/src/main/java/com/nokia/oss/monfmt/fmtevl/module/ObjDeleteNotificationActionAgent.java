package com.nokia.oss.monfmt.fmtevl.module;

import com.nokia.oss.desmdl.mdlcor.agent.AbstractAgent;
import com.nokia.oss.mofcli.client.agent.ObjDeleteNotificationAgent;

import java.util.Map;
import java.util.logging.Logger;

import org.openide.util.RequestProcessor;

/*
 * This class implements the agent notification of the deleted objects.
 * @see ObjDeleteNotificationAgent
 */
public class ObjDeleteNotificationActionAgent extends AbstractAgent
    implements ObjDeleteNotificationAgent {
    
    private static final String CLASS_NAME = ObjDeleteNotificationActionAgent.class.getSimpleName();
    private static final Logger LOGGER =
        Logger.getLogger(ObjDeleteNotificationActionAgent.class.getName());
    /**
     * Returns the name of the agent.
     * @return Agent name; never <code>null</code>
     * @see com.nokia.oss.desmdl.mdlcor.agent.Agent#getAgentName()
     */
    public String getAgentName() {
        return "ObjDeleteNotificationAgent";
    }
    /**
     * This method notifies the alarm tool about the deleted objects in the background.
     * @param deletedObjs Map
     * @see com.nokia.oss.mofcli.client.agent.ObjDeleteNotificationAgent#notifyObjsDeleted(java.util.Map)
     */
    public void notifyObjsDeleted(final Map<Long, String> deletedObjs) {
        LOGGER.entering(CLASS_NAME, "notifyObjsDeleted", deletedObjs);
        getDefaultReqProcessor().post( new AlarmToolObjDeleteNotifier(deletedObjs));    
        LOGGER.exiting(CLASS_NAME, "notifyObjsDeleted");
    }
    
    private RequestProcessor getDefaultReqProcessor()
    {
        return RequestProcessor.getDefault();
    }
}
