/*
 * Shows an agent relationship message as a pop-up, but only when an alarm tool or the object
 * explorer tool is open. If checking tool status throws AgentException, the error is logged and
 * the message is dropped without a pop-up.
 */
package com.nokia.oss.mofcli.client.relationship.message.notifier;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.mofcli.client.message.notifier.MessageDispatcher;
import com.nokia.oss.mofcli.client.message.notifier.PopUpMessageNotifier;
import com.nokia.oss.mofcli.client.message.notifier.TimestampedMessage;
import com.nokia.oss.mofcli.client.utility.ToolStatusUtil;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Dispatch message for selection of Agent.
 */
public class AgentMessageDispatcher implements MessageDispatcher<String> {

    private static final String OBJECT_EXPLORER_TOOL_NAME = "com_nokia_oss_mofcli_client_mof_explorer";
    private static final Logger LOGGER = Logger.getLogger(AgentMessageDispatcher.class.getName());

    @Override
    public void dispatchMessage(TimestampedMessage<String> timestampedMessage) {
        try {
            if (isNotifyRequired()) {
                PopUpMessageNotifier.getInstance().notify(timestampedMessage.getMessage());
            }
        } catch (AgentException e) {
            LOGGER.log(Level.SEVERE, "Notifyig of agent relationship to user failed.", e);
        }
    }

    private boolean isNotifyRequired() throws AgentException {
        // Short-circuit evaluation means the explorer check runs only when no alarm tool is open.
        return ToolStatusUtil.isAlarmToolsOpened() || ToolStatusUtil.isExplorerToolOpened(OBJECT_EXPLORER_TOOL_NAME);
    }
}
