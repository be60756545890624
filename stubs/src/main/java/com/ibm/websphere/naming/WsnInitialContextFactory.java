// Stand-in for the application server's JNDI initial-context factory: names resolve in this process,
// to objects bound here, to the homes that META-INF/ejb-bindings.properties files name, to the beans'
// environment entries of META-INF/ejb-env.properties files (a bean's own module's first), to the JMS objects of
// META-INF/jms-bindings.properties files and to JDBC data sources (jdbc/X). The first initial context
// starts the beans that META-INF/ejb-start.properties files name, as the server starts them.
package com.ibm.websphere.naming;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.rmi.RemoteException;
import java.security.CodeSource;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.naming.Binding;
import javax.naming.CompositeName;
import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameClassPair;
import javax.naming.NameNotFoundException;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;
import javax.naming.spi.InitialContextFactory;
import javax.sql.DataSource;

import com.ibm.ejs.container.EJSContainer;
import com.ibm.ejs.container.EJSHome;

/**
 * A binding line reads {@code jndi/name = home.bean.Class bean.Class}: the name gives the home's
 * remote wrapper, or its local one where the home has no remote wrapper or the name is under
 * java:comp/env and the home has a local wrapper. A bean without generated wrappers is bound by its
 * home interface instead: {@code jndi/name = home.Interface bean.Class} (EJSContainer.getPlainHome), and an EJB 3
 * bean by its business interface in the same form. An environment line reads
 * {@code java:comp/env/name = text} for a String, or {@code java:comp/env/name = (java.lang.Integer) 500}
 * for a value of another type (see environmentValue); a colon in a name is written {@code \:}. A JMS
 * line reads {@code jms/name = some.Class text}: the name gives one object, made as
 * {@code new some.Class(text)} on the first lookup (a connection factory with its broker URL, a
 * topic or queue with its name). A name jdbc/X, also under java:comp/env, gives the data source that
 * the jdbc.X.* system properties configure (see DriverDataSource).
 */
public class WsnInitialContextFactory implements InitialContextFactory {

    public static final String BINDINGS = "META-INF/ejb-bindings.properties";

    public static final String ENVIRONMENT = "META-INF/ejb-env.properties";

    public static final String JMS = "META-INF/jms-bindings.properties";

    public static final String START = "META-INF/ejb-start.properties";

    private static final String COMP_ENV = "java:comp/env/";

    private static final AtomicBoolean STARTED = new AtomicBoolean();

    private static final Map<String, Object> BOUND = new ConcurrentHashMap<String, Object>();

    public Context getInitialContext(Hashtable<?, ?> environment) throws NamingException {
        if (STARTED.compareAndSet(false, true)) {
            EJSContainer.getDefault().start(load(START), new LocalContext("", environment));
        }
        return new LocalContext("", environment);
    }

    static Properties bindings() throws NamingException {
        return load(BINDINGS);
    }

    /** The merged files of each class loader, read once: every lookup consults them. */
    private static final Map<ClassLoader, Map<String, Properties>> LOADED =
            Collections.synchronizedMap(new WeakHashMap<ClassLoader, Map<String, Properties>>());

    static Properties load(String resource) throws NamingException {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        Map<String, Properties> files = LOADED.computeIfAbsent(loader, l -> new ConcurrentHashMap<String, Properties>());
        Properties loaded = files.get(resource);
        if (loaded == null) {
            loaded = read(loader, resource);
            files.put(resource, loaded);
        }
        return loaded;
    }

    private static Properties read(ClassLoader loader, String resource) throws NamingException {
        Properties all = new Properties();
        try {
            Enumeration<URL> urls = loader.getResources(resource);
            while (urls.hasMoreElements()) {
                InputStream in = urls.nextElement().openStream();
                try {
                    all.load(in);
                } finally {
                    in.close();
                }
            }
        } catch (IOException e) {
            NamingException ne = new NamingException("cannot read " + resource);
            ne.setRootCause(e);
            throw ne;
        }
        return all;
    }

    /**
     * An environment entry's value: text, or "(a.b.Type) text" through Type.valueOf(String), or
     * where Type has none through its String constructor (e.g. a JMS connection factory or topic).
     */
    static Object environmentValue(String name, String value) throws NamingException {
        value = value.trim();
        int close = value.indexOf(')');
        if (!value.startsWith("(") || close < 0 || !value.substring(1, close).matches("[\\w$]+(\\.[\\w$]+)+")) {
            return value;
        }
        String type = value.substring(1, close);
        String text = value.substring(close + 1).trim();
        try {
            Class<?> valueClass = Class.forName(type, true, Thread.currentThread().getContextClassLoader());
            try {
                return valueClass.getMethod("valueOf", String.class).invoke(null, text);
            } catch (NoSuchMethodException e) {
                return valueClass.getConstructor(String.class).newInstance(text);
            }
        } catch (ReflectiveOperationException e) {
            NamingException ne = new NamingException("bad environment entry " + name + " = " + value);
            ne.setRootCause(e);
            throw ne;
        }
    }

    /** The object of a JMS line, made once: new some.Class(text), as an environment entry's value. */
    static Object jmsObject(String name, String line) throws NamingException {
        String[] parts = line.trim().split("\\s+", 2);
        Object made = environmentValue(name, "(" + parts[0] + ") " + (parts.length > 1 ? parts[1] : ""));
        Object bound = BOUND.putIfAbsent(name, made);
        return bound != null ? bound : made;
    }

    private static final Map<URL, Properties> MODULES = new ConcurrentHashMap<URL, Properties>();

    /**
     * A bean's own environment first, as each module's is its own on the server: the entry of the
     * ejb-env.properties beside the nearest class on the call stack whose jar (or folder) names it.
     */
    static String callersEntry(String key) {
        return StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).walk(frames -> frames
                .map(frame -> moduleEnvironment(frame.getDeclaringClass()).getProperty(key))
                .filter(Objects::nonNull).findFirst().orElse(null));
    }

    private static Properties moduleEnvironment(Class<?> c) {
        CodeSource source = c.getProtectionDomain().getCodeSource();
        if (source == null || source.getLocation() == null) {
            return new Properties();
        }
        return MODULES.computeIfAbsent(source.getLocation(), location -> {
            Properties module = new Properties();
            try (URLClassLoader jar = new URLClassLoader(new URL[] { location }, null)) {
                URL file = jar.findResource(ENVIRONMENT);
                if (file != null) {
                    try (InputStream in = file.openStream()) {
                        module.load(in);
                    }
                }
            } catch (IOException e) {
                // a module whose file cannot be read has no entries of its own
            }
            return module;
        });
    }

    static final class LocalContext implements Context {

        private final String prefix;
        private final Hashtable<Object, Object> environment;

        LocalContext(String prefix, Hashtable<?, ?> environment) {
            this.prefix = prefix;
            this.environment = environment == null ? new Hashtable<Object, Object>() : new Hashtable<Object, Object>(environment);
        }

        private String full(String name) {
            return prefix.isEmpty() ? name : name.isEmpty() ? prefix : prefix + "/" + name;
        }

        public Object lookup(String name) throws NamingException {
            String key = full(name);
            Object bound = BOUND.get(key);
            if (bound != null) {
                return bound;
            }
            String entry = key.startsWith(COMP_ENV) ? callersEntry(key) : null;
            if (entry == null) {
                entry = load(ENVIRONMENT).getProperty(key);
            }
            if (entry != null) {
                return ContainerConnectionFactory.managed(environmentValue(key, entry));
            }
            String jms = load(JMS).getProperty(key);
            if (jms != null) {
                return jmsObject(key, jms);
            }
            String resource = key.startsWith(COMP_ENV) ? key.substring(COMP_ENV.length()) : key;
            if (resource.startsWith("jdbc/")) {
                DataSource dataSource = DriverDataSource.forName(resource);
                if (dataSource != null) {
                    return dataSource;
                }
            }
            Properties bindings = bindings();
            String binding = bindings.getProperty(key);
            if (binding != null) {
                String[] classes = binding.trim().split("\\s+");
                try {
                    ClassLoader loader = Thread.currentThread().getContextClassLoader();
                    Class<?> homeClass = Class.forName(classes[0], true, loader);
                    if (homeClass.isInterface()) {
                        return EJSContainer.getDefault().getPlainHome(homeClass, Class.forName(classes[1], true, loader));
                    }
                    EJSHome home = EJSContainer.getDefault().getHome(classes[0], classes[1], loader);
                    Object remote = home.getHomeHandle().getEJBHome();
                    Object local = home.getEJBLocalHomeForNaming();
                    return remote != null && (local == null || !key.startsWith(COMP_ENV)) ? remote : local;
                } catch (RemoteException | ReflectiveOperationException e) {
                    NamingException ne = new NamingException("cannot deploy " + key);
                    ne.setRootCause(e);
                    throw ne;
                }
            }
            for (String other : BOUND.keySet()) {
                if (other.startsWith(key + "/")) {
                    return new LocalContext(key, environment);
                }
            }
            for (String other : bindings.stringPropertyNames()) {
                if (other.startsWith(key + "/")) {
                    return new LocalContext(key, environment);
                }
            }
            throw new NameNotFoundException(key);
        }

        public Object lookup(Name name) throws NamingException {
            return lookup(name.toString());
        }

        public void bind(String name, Object obj) throws NamingException {
            rebind(name, obj);
        }

        public void bind(Name name, Object obj) throws NamingException {
            rebind(name.toString(), obj);
        }

        public void rebind(String name, Object obj) throws NamingException {
            BOUND.put(full(name), obj);
        }

        public void rebind(Name name, Object obj) throws NamingException {
            rebind(name.toString(), obj);
        }

        public void unbind(String name) throws NamingException {
            BOUND.remove(full(name));
        }

        public void unbind(Name name) throws NamingException {
            unbind(name.toString());
        }

        public void rename(String oldName, String newName) throws NamingException {
            rebind(newName, lookup(oldName));
            unbind(oldName);
        }

        public void rename(Name oldName, Name newName) throws NamingException {
            rename(oldName.toString(), newName.toString());
        }

        public NamingEnumeration<NameClassPair> list(String name) throws NamingException {
            throw new OperationNotSupportedException("list");
        }

        public NamingEnumeration<NameClassPair> list(Name name) throws NamingException {
            return list(name.toString());
        }

        public NamingEnumeration<Binding> listBindings(String name) throws NamingException {
            throw new OperationNotSupportedException("listBindings");
        }

        public NamingEnumeration<Binding> listBindings(Name name) throws NamingException {
            return listBindings(name.toString());
        }

        public void destroySubcontext(String name) throws NamingException {
            throw new OperationNotSupportedException("destroySubcontext");
        }

        public void destroySubcontext(Name name) throws NamingException {
            destroySubcontext(name.toString());
        }

        public Context createSubcontext(String name) throws NamingException {
            return new LocalContext(full(name), environment);
        }

        public Context createSubcontext(Name name) throws NamingException {
            return createSubcontext(name.toString());
        }

        public Object lookupLink(String name) throws NamingException {
            return lookup(name);
        }

        public Object lookupLink(Name name) throws NamingException {
            return lookup(name);
        }

        public NameParser getNameParser(String name) {
            return new NameParser() {
                public Name parse(String n) throws NamingException {
                    return new CompositeName(n);
                }
            };
        }

        public NameParser getNameParser(Name name) {
            return getNameParser(name.toString());
        }

        public Name composeName(Name name, Name prefix) throws NamingException {
            return ((Name) prefix.clone()).addAll(name);
        }

        public String composeName(String name, String prefix) {
            return prefix.isEmpty() ? name : prefix + "/" + name;
        }

        public Object addToEnvironment(String propName, Object propVal) {
            return environment.put(propName, propVal);
        }

        public Object removeFromEnvironment(String propName) {
            return environment.remove(propName);
        }

        public Hashtable<?, ?> getEnvironment() {
            return environment;
        }

        public void close() {
        }

        public String getNameInNamespace() {
            return prefix;
        }
    }
}
