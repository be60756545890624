/*
 * Receives JMS messages on the OES state topic and turns the allowed text payloads into OESState
 * values. Each value is passed to the operation set through setOperation. Other payloads are
 * logged and dropped.
 */
package com.nokia.oss.desuic.uiclib.oesstate;

import com.nokia.oss.interfaces.uimodule.oesstate.OESState;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.TextMessage;

public class OESStateJMSMessageListener implements OperatingMessageListener {

    private OnMessageOperation<OESState> operation;
    private OESStateMapping stateMapping = new OESStateMapping();
    /**
     * The list is filled by an instance initializer of an anonymous ArrayList subclass.
     */
    private List<String> allowedMessages = new ArrayList<String>() {

        {
            add("TO_ADMIN");
            add("IN_ONLINE");
        }
    };
    private Logger logger = Logger.getLogger(getClass().getName());

    public void setOperation(OnMessageOperation<?> operation) {
        this.operation = (OnMessageOperation<OESState>) operation;
    }

    public void onMessage(Message jmsMessage) {
        try {
            String message = extractMessage(jmsMessage);
            // Only the exact texts pass: "IN_ONLINE" maps to ONLINE, and "TO_ADMIN" maps to ADMIN
            // through the mapping's fallback.
            if (allowedMessages.contains(message)) {
                operation.operate(stateMapping.getState(message));
            } else {
                logger.log(Level.INFO, "Error " + message);
            }
        } catch (RuntimeException exception) {
            // Runtime failures, including those thrown by state listeners, are logged here instead
            // of being thrown back to the JMS provider.
            logger.log(Level.SEVERE, "Exception occurred while processing notification.", exception);
        }
    }

    private String extractMessage(Message jmsMessage) {
        if (isCorrectType(jmsMessage)) {
            try {
                return ((TextMessage) jmsMessage).getText();
            } catch (JMSException e) {
                // The fixed text is never an allowed message, so this payload ends up in the
                // informational log.
                return "Unsupported Message text received: " ;
            }
        }
        return "Unsupported Message type received ";
    }

    private boolean isCorrectType(Message jmsMessage) {
        return jmsMessage instanceof TextMessage;
    }
}
