// Stand-in for the application server's managed JMS connection factories: the beans' sessions join
// no transaction here, so a session asked for as transacted is made an auto-acknowledged one and
// each message is delivered when it is sent.
package com.ibm.websphere.naming;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.Session;

final class ContainerConnectionFactory implements InvocationHandler {

    private final Object target;

    private ContainerConnectionFactory(Object target) {
        this.target = target;
    }

    /** A JMS connection factory as the beans get it from their environment; any other value as it is. */
    static Object managed(Object value) {
        return value instanceof ConnectionFactory ? wrap(value) : value;
    }

    private static Object wrap(Object target) {
        Set<Class<?>> interfaces = new LinkedHashSet<Class<?>>();
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            for (Class<?> i : c.getInterfaces()) {
                if (i.getName().startsWith("javax.jms.")) {
                    interfaces.add(i);
                }
            }
        }
        return Proxy.newProxyInstance(ContainerConnectionFactory.class.getClassLoader(),
                interfaces.toArray(new Class<?>[0]), new ContainerConnectionFactory(target));
    }

    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getName().matches("create\\w*Session") && args != null && args.length == 2 && Boolean.TRUE.equals(args[0])) {
            args = new Object[] { Boolean.FALSE, Integer.valueOf(Session.AUTO_ACKNOWLEDGE) };
        }
        try {
            Object result = method.invoke(target, args);
            return result instanceof Connection ? wrap(result) : result;
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
