package com.nokia.oss.descor.corstu;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.security.Policy;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JDialog;

/**
 * From jnlplauncher to DFStartup, one-point in the entire application for all
 * things being run before NB.
 */
public class DFStartup {
    private static Logger logger = Logger.getLogger(DFStartup.class.getName());

    /**
     * A dialogFactory for use by #exitWithErrorMessage and #showDefraLaunchExceptionDialog.
     * initialized to a real dialog, replaceable via #setErrorDialogFactory.
     */
    static DefraLaunchExceptionDialogFactory dialogFactory = new DefraLaunchExceptionDialogFactory();

    final static String JNLP_PROPERTY_PREFIX = "jnlp.defra.";
    
    /**
     * Call main and forward args from commandline. Also: log the
     * netbeans-location resources, set security manager, and start up NB.
     * @param args
     */
    public static void main(String[] args) {
    	// Resources are only listed at FINE level; an IOException while listing them ends the JVM
    	// with status 1 before any setup.
    	logger.log(Level.INFO, "NetAct Monitor is starting...");
		try {
			Enumeration<URL> e = Thread.currentThread().getContextClassLoader()
					.getResources("META-INF/netbeans-location.properties");
			while (e.hasMoreElements())
				logger.fine("nblocationprop: " + e.nextElement());
		} catch (IOException e) {
			logger.log(Level.SEVERE, e.getMessage());
			System.exit(1);
		}
		// Runs before startUp, so warmup and NetBeans both run under the installed policy and
		// SecurityManager.
		fixPolicySecurity();
        new DFStartup().startUp(args);
    }

    
    
    /**
     * Warmup, set up Defra properties and start up NB.
     * @param args commandline args 
     */
    void startUp(String[] args) {
        // Order matters: warmup still sees jnlp.defra.* keys with their prefix, and NetBeans
        // starts only after those keys are renamed.
        doWarmup();
        setupProperties();
        startNetBeans(args);
    }

    /**
     * Java Vendor and version from System properties.
     * @return same.
     */
    private String getJavaVersionString() {
		return System.getProperty("java.vendor") + " "
				+ System.getProperty("java.version");
    }

    /**
     * JRE validation - log warning if unsupported version.
     * @param jreValidator validator for the current runtime.
     */
    private void writeToLogIfVersionNotSupported(JavaRuntimeValidator jreValidator) {
        if(!jreValidator.isCurrentJRESupported()) {
    		logUnsupportedVersion(); 
    	}
    }

    /**
     * Start NB.
     * @param args commandline args
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    void startNetBeans(String[] args) {
		// Any failure here is only logged; main then returns without NetBeans running.
		try {
			Class clazz = Thread.currentThread().getContextClassLoader()
					.loadClass("org.netbeans.modules.apisupport.jnlplauncher.Main");
			logger.finest("Starting NetBeans");
			Method mainMethod = clazz.getDeclaredMethod("main", new Class[] { String[].class });
			// The receiver is null because main is static. The args array is wrapped in Object[]
			// so it is passed as one String[] argument instead of being spread as varargs.
			mainMethod.invoke(null, new Object[] { args });
		} catch (Exception ex) {
			logger.log(Level.SEVERE, ex.getMessage(), ex);
		}
    }

    /**
     * Log a warning for unsupported runtime.
     */
    private void logUnsupportedVersion() {
    	String message = "NetAct\u2122 Monitor supports Oracle (Sun) JRE 1.8, not " + getJavaVersionString() + 
    	".\nUsing later patch releases should not be done outside development environment without extensive testing.";
    	logger.log(Level.WARNING, message);
    }

    /**
     * Log a severe error, bring up an error popup and throw a launch exception.
     * @param errorMessage text of message.
     */
    private void exitWithErrorMessage(String errorMessage) {
        logger.log(Level.SEVERE, errorMessage);
        showDefraLaunchExceptionDialog(errorMessage);
        // With the default factory the dialog is modal, so this throw happens only after the user
        // closes it.
        throw new OESDesktopLaunchException(errorMessage);
    }

    /**
     * Actually pops up a modal error dialog, once it's set up.
     * @param msg text to display. 
     */
    private void showDefraLaunchExceptionDialog(String msg) {
        JDialog dialog = dialogFactory.createDialogInstance(msg);
        dialog.setVisible(true);
    }

    /**
     * Install the runtime policy and a SecurityManager for the app.
     */
    @SuppressWarnings("unchecked")
	private static void fixPolicySecurity() {
        try {
			Class clazzPolicy = Thread.currentThread().getContextClassLoader()
					.loadClass("org.netbeans.modules.apisupport.jnlplauncher.RuntimePolicy");
			// The policy is set while no SecurityManager exists, so setPolicy itself is not
			// permission-checked. Any failure is logged, and startup continues without a
			// SecurityManager.
			// RuntimePolicy and its constructor are package-private in the launcher jar.
			Constructor<?> policyConstructor = clazzPolicy.getDeclaredConstructor();
			policyConstructor.setAccessible(true);
			Policy.setPolicy((Policy) policyConstructor.newInstance());
			System.setSecurityManager(new SecurityManager());
		} catch (Exception e) {
			logger.log(Level.SEVERE, e.getMessage());
		}
    }
 
    /**
     * Warmup - run this for extensions before NB.
     */
    private void doWarmup() {
        try {
        	@SuppressWarnings({ "rawtypes", "unchecked" })
			Class<?> clazz = Thread.currentThread().getContextClassLoader()
					.loadClass("com.nokia.oss.fm.defra.core.warmup.CoreWarmupService");
			Method mainMethod = clazz.getDeclaredMethod("warmupStartup", new Class[] {});
			// Needs an accessible no-arg constructor; warmupStartup is called with no arguments.
			mainMethod.invoke(clazz.newInstance());
		} catch (ClassNotFoundException e) {
			handleCoreWarmupException(e);
		} catch (NoSuchMethodException e) {
			handleCoreWarmupException(e);
		} catch (IllegalAccessException e) {
			handleCoreWarmupException(e);
		} catch (InvocationTargetException e) {
			handleCoreWarmupException(e);
		} catch (InstantiationException e) {
			handleCoreWarmupException(e);
		} catch (RuntimeException e) {
			handleCoreWarmupException(e);
		}
    }
    
    private void handleCoreWarmupException(Exception e) {
    	logger.log(Level.SEVERE, e.getMessage(), e);
		// InvocationTargetException holds the warmup's own exception as its cause, so the user
		// sees that message. If there is no cause or its message is null, e.toString() is shown.
		Throwable cause = e.getCause();
		if (cause != null && cause.getMessage() != null) 
			showDefraLaunchExceptionDialog(cause.getMessage());
		else
			showDefraLaunchExceptionDialog(e.toString());
		// Runs after the dialog returns, so NetBeans never starts after a warmup failure.
		System.exit(1);
    }
    
    /**
     * Transfer properties setup by the jnlp (or anything else setting the jre properties)
     * to "system".
     */
    static void setupProperties() {
        // New keys are collected and set only after the loop, so the map behind the iterator is
        // not changed while iterating. Removing through the iterator is allowed. Example:
        // jnlp.defra.foo=bar becomes foo=bar and overwrites any existing foo.
        List<String[]> newPropList = new ArrayList<String[]>();
        Iterator<Object> propIter = System.getProperties().keySet().iterator();
        
        while (propIter.hasNext()) {
            // Assumes every system property key is a String; any other key throws
            // ClassCastException.
            String key = (String) propIter.next();
            if (key.startsWith(JNLP_PROPERTY_PREFIX)) {
                newPropList.add(new String[] { key.substring(JNLP_PROPERTY_PREFIX.length()), System.getProperty(key) } );
                propIter.remove();
            }
        }
        
        Iterator<String[]> newPropIter = newPropList.iterator();
        
        while (newPropIter.hasNext()) {
            String property[] = newPropIter.next();
            System.setProperty(property[0], property[1]);
        }
    }   
    
    
    /**
     * Swap out the DefraLaunchExceptionDialogFactory.
     * @param replacementDialog factory to use from now on.
     */
    static void setErrorDialogFactory( DefraLaunchExceptionDialogFactory replacementDialog) {
    	// Static, so the replacement applies to every DFStartup instance.
    	dialogFactory = replacementDialog;
    }

}
