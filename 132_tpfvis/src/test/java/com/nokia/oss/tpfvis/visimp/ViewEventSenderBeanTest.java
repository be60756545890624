/*
 * Checks that ViewEventSenderBean.send closes the topic connection it gets from its factory even
 * for a null event list. JDK dynamic proxies stand in for the JMS factory and connection, so no
 * message provider is needed.
 */
package com.nokia.oss.tpfvis.visimp;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicInteger;

import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;

import org.junit.jupiter.api.Test;

class ViewEventSenderBeanTest {

    /** A null event list, which the event creator gives for no items, still closes the topic connection that send opened. */
    @Test
    void sendingNoEventListClosesTheConnection() throws Exception {
        // Counts close calls, so closing twice would fail the exact assertion of one as well.
        AtomicInteger closed = new AtomicInteger();
        TopicConnection connection = (TopicConnection) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {TopicConnection.class}, (proxy, method, args) -> {
                    if (method.getName().equals("close")) {
                        closed.incrementAndGet();
                    }
                    // Every other call returns null, which a proxy can do only for methods
                    // returning an object or void; a primitive return would throw
                    // NullPointerException.
                    return null;
                });
        TopicConnectionFactory factory = (TopicConnectionFactory) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {TopicConnectionFactory.class},
                (proxy, method, args) -> method.getName().equals("createTopicConnection") ? connection : null);
        ViewEventSenderBean sender = new ViewEventSenderBean();
        sender.setTopicConnectionFactory(factory);

        sender.send(null);

        assertEquals(1, closed.get());
    }
}
