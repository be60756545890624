// Stand-in for the application server's EJB container: it deploys the project's home beans in this
// process and brackets each call of a generated wrapper; it starts the startup singletons and the
// message-driven beans that META-INF/ejb-start.properties files name.
package com.ibm.ejs.container;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;
import javax.ejb.ActivationConfigProperty;
import javax.ejb.MessageDriven;
import javax.ejb.TimerService;
import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.Destination;
import javax.jms.ExceptionListener;
import javax.jms.MessageListener;
import javax.jms.Session;
import javax.naming.Context;

public class EJSContainer {

    private static final EJSContainer DEFAULT = new EJSContainer();

    private final Map<String, EJSHome> homes = new HashMap<String, EJSHome>();

    private final Map<Class<?>, Object> plainHomes = new HashMap<Class<?>, Object>();

    /** The EJB 3 beans bound by a business interface: one each, whichever of its interfaces is asked. */
    private final Map<Class<?>, Object> beans = new HashMap<Class<?>, Object>();

    public static EJSContainer getDefault() {
        return DEFAULT;
    }

    /**
     * The home of a bean class, deployed on first use: its home bean created and its wrappers bound.
     * One home bean class may serve several bean classes (subclasses of its bean), one home each.
     */
    public synchronized EJSHome getHome(String homeBeanClass, String beanClass, ClassLoader loader) throws RemoteException {
        EJSHome home = homes.get(homeBeanClass + " " + beanClass);
        if (home == null) {
            try {
                home = (EJSHome) Class.forName(homeBeanClass, true, loader).getConstructor().newInstance();
                home.deploy(this, Class.forName(beanClass, true, loader));
            } catch (ReflectiveOperationException e) {
                throw new RemoteException("cannot deploy " + homeBeanClass, e);
            }
            homes.put(homeBeanClass + " " + beanClass, home);
        }
        return home;
    }

    /**
     * The home of a bean class that has no generated wrappers: each create method of the home
     * interface makes a bean (its ejbCreate with the same arguments) and returns its remote
     * interface, whose calls go to the bean's method of the same name and parameters. A business
     * interface that is no home (an EJB 3 bean bound by its interface) gives one bean behind it.
     */
    public synchronized Object getPlainHome(final Class<?> homeInterface, final Class<?> beanClass) throws ReflectiveOperationException {
        Object home = plainHomes.get(homeInterface);
        if (home == null && !javax.ejb.EJBHome.class.isAssignableFrom(homeInterface)
                && !javax.ejb.EJBLocalHome.class.isAssignableFrom(homeInterface)) {
            Object bean = bean(beanClass);
            home = proxy(homeInterface, bean, (proxy, method, args) -> call(bean, method.getName(), method.getParameterTypes(), args));
            plainHomes.put(homeInterface, home);
        } else if (home == null) {
            home = proxy(homeInterface, new Object(), (proxy, method, args) -> {
                if (!method.getName().startsWith("create")) {
                    throw new RemoteException(method.getName() + " is not supported by " + homeInterface.getName());
                }
                Object bean = beanClass.getConstructor().newInstance();
                call(bean, "ejb" + Character.toUpperCase(method.getName().charAt(0)) + method.getName().substring(1),
                        method.getParameterTypes(), args);
                return proxy(method.getReturnType(), bean, (remote, m, a) -> call(bean, m.getName(), m.getParameterTypes(), a));
            });
            plainHomes.put(homeInterface, home);
        }
        return home;
    }

    /**
     * The one bean of an EJB 3 bean class, made on first use: its @Resource TimerService fields set
     * and its @PostConstruct methods run.
     */
    private synchronized Object bean(Class<?> beanClass) throws ReflectiveOperationException {
        Object bean = beans.get(beanClass);
        if (bean == null) {
            bean = beanClass.getConstructor().newInstance();
            for (Class<?> c = beanClass; c != null; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (field.isAnnotationPresent(Resource.class) && field.getType() == TimerService.class) {
                        field.setAccessible(true);
                        field.set(bean, new EJSTimerService(bean));
                    }
                }
            }
            for (Method method : beanClass.getMethods()) {
                if (method.isAnnotationPresent(PostConstruct.class)) {
                    call(bean, method);
                }
            }
            beans.put(beanClass, bean);
        }
        return bean;
    }

    private static void call(Object bean, Method method) throws ReflectiveOperationException {
        try {
            method.invoke(bean);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        }
    }

    /**
     * Starts the beans that the server starts with their application: each line
     * {@code name = bean.Class} names a startup singleton, each line
     * {@code name = bean.Class jms/ConnectionFactory} a message-driven bean, which gets the messages
     * of the destination that its activation configuration names through a connection of that
     * factory (both looked up in the naming context given). A bean that fails to start is logged and
     * left out.
     */
    public void start(Properties beansToStart, Context context) {
        for (String name : beansToStart.stringPropertyNames()) {
            String[] line = beansToStart.getProperty(name).trim().split("\\s+");
            try {
                Class<?> beanClass = Class.forName(line[0], true, Thread.currentThread().getContextClassLoader());
                MessageDriven messageDriven = beanClass.getAnnotation(MessageDriven.class);
                if (messageDriven == null) {
                    bean(beanClass);
                } else {
                    startMessageDriven(messageDriven, bean(beanClass), line[1], context);
                }
                Logger.getLogger(EJSContainer.class.getName()).log(Level.INFO, "started {0}", name);
            } catch (Exception | LinkageError e) {
                Logger.getLogger(EJSContainer.class.getName()).log(Level.SEVERE, "cannot start " + name, e);
            }
        }
    }

    private static void startMessageDriven(MessageDriven messageDriven, Object bean, String factoryName, Context context)
            throws Exception {
        String destinationName = null;
        for (ActivationConfigProperty property : messageDriven.activationConfig()) {
            if (property.propertyName().equals("destination")) {
                destinationName = property.propertyValue();
            }
        }
        Connection connection = ((ConnectionFactory) context.lookup(factoryName)).createConnection();
        if (bean instanceof ExceptionListener) {
            connection.setExceptionListener((ExceptionListener) bean);
        }
        Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
        session.createConsumer((Destination) context.lookup(destinationName)).setMessageListener((MessageListener) bean);
        connection.start();
    }

    private static Object proxy(Class<?> type, Object target, java.lang.reflect.InvocationHandler handler) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) ->
                method.getDeclaringClass() == Object.class ? method.invoke(target, args) : handler.invoke(proxy, method, args));
    }

    private static Object call(Object bean, String name, Class<?>[] types, Object[] args) throws Throwable {
        Method method;
        try {
            method = bean.getClass().getMethod(name, types);
        } catch (NoSuchMethodException e) {
            throw new RemoteException(name + " is not a method of " + bean.getClass().getName());
        }
        try {
            return method.invoke(bean, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    public EJSDeployedSupport getEJSDeployedSupport(EJSWrapperBase wrapper) {
        return new EJSDeployedSupport();
    }

    public void putEJSDeployedSupport(EJSDeployedSupport support) {
    }

    /** No authorization runs here, so no call needs its arguments packed. */
    public boolean doesJaccNeedsEJBArguments(EJSWrapperBase wrapper) {
        return false;
    }

    /** The instance that the wrapper's call reaches: its bean, or for a home wrapper the home bean. */
    public Object preInvoke(EJSWrapperBase wrapper, int methodId, EJSDeployedSupport support, Object[] args) throws RemoteException {
        if (wrapper.target == null) {
            throw new RemoteException("the wrapper is not bound to a bean");
        }
        return wrapper.target;
    }

    public void postInvoke(EJSWrapperBase wrapper, int methodId, EJSDeployedSupport support) throws RemoteException {
    }
}
