package com.jalrorio.oss.nasda.common.ejb;

import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.io.Serializable;

/**
 * An immutable pair of JMS connection factory name and destination name.
 */
public final class JMSDestinationPair implements Serializable {
    private final String myConnFactoryName;

    private final String myDestinationName;

    /**
     * Specifies whether the destination is a queue or a topic destination.
     */
    private final boolean myIsQueueDestination;

    private static final long serialVersionUID = 1L;

    /**
     * Constructs a JMS destination pair.
     *
     * @param connFactoryName JNDI name of JMS connection factory.
     * @param destinationName JNDI name of JMS destination.
     * @param isQueueDestination if true, the destination is a queue; otherwise it's a topic.
     */
    public JMSDestinationPair(String connFactoryName, String destinationName,
        boolean isQueueDestination) {
        ValidateArgument.notNull(connFactoryName);
        ValidateArgument.notNull(destinationName);
        myConnFactoryName = connFactoryName;
        myDestinationName = destinationName;
        myIsQueueDestination = isQueueDestination;
    }

    /**
     * Gets the connection factory name.
     *
     * @return the connection factory name.
     */
    public String getConnectionFactoryName() {
        return myConnFactoryName;
    }

    /**
     * Gets the destination name.
     *
     * @return the destination name.
     */
    public String getDestinationName() {
        return myDestinationName;
    }

    /**
     * Checks whether the destination is a queue.
     *
     * @return true if the destination is a queue; otherwise false.
     */
    public boolean isQueueDestination() {
        return myIsQueueDestination;
    }

    @Override
    public boolean equals(Object o) {
        return o == this || o instanceof JMSDestinationPair && equalsInstance((JMSDestinationPair) o);
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 37 * result + myConnFactoryName.hashCode();
        result = 37 * result + myDestinationName.hashCode();
        return result;
    }

    @Override
    public String toString() {
        Stringifier s = new Stringifier(JMSDestinationPair.class);
        s.add(myConnFactoryName);
        s.add(myDestinationName);
        s.add(myIsQueueDestination);
        return s.toString();
    }

    private boolean equalsInstance(JMSDestinationPair b) {
        return myConnFactoryName.equals(b.myConnFactoryName)
            && myDestinationName.equals(b.myDestinationName);
    }
}
