/*
 * JMS MessageListener whose work per message is supplied through setOperation.
 */
package com.nokia.oss.desuic.uiclib.oesstate;

import javax.jms.MessageListener;

public interface OperatingMessageListener extends MessageListener {
    public void setOperation(OnMessageOperation<?> operation);
}
