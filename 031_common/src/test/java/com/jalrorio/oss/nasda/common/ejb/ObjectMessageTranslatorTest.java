/*
 * Checks that a translator typed for Integer reports a JMSException, rather than a
 * ClassCastException, when the message carries another type. The proxy answers every call,
 * getObject included, with a String.
 */
package com.jalrorio.oss.nasda.common.ejb;

import static org.junit.jupiter.api.Assertions.assertThrows;

import java.lang.reflect.Proxy;

import javax.jms.JMSException;
import javax.jms.ObjectMessage;

import org.junit.jupiter.api.Test;

class ObjectMessageTranslatorTest {

    @Test
    void aPayloadOfAnotherClassFailsWithJMSException() {
        ObjectMessage msg = (ObjectMessage) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { ObjectMessage.class }, (proxy, method, args) -> "text");

        assertThrows(JMSException.class, () -> new ObjectMessageTranslator<Integer>(Integer.class).getObject(msg));
    }
}
