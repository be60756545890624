package ilog.tgo;

import ilog.cpl.IlpSystem;
import ilog.cpl.service.IlpContext;
import ilog.cpl.storage.IlpDeploymentParsingException;
import ilog.tgo.model.IltAlarm;
import ilog.tgo.model.IltBellcore;
import ilog.tgo.model.IltBiSONET;
import ilog.tgo.model.IltMisc;
import ilog.tgo.model.IltOSI;
import ilog.tgo.model.IltPerformance;
import ilog.tgo.model.IltSAN;
import ilog.tgo.model.IltSONET;
import ilog.tgo.model.IltTrap;
import ilog.tgo.util.internal.IltForceClassInit;
import ilog.tgo.util.internal.IltUncollectable;

import java.applet.Applet;
import java.beans.Beans;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;

/**
 * This class provides various methods to initialize runtime ILOG TGo environments.
 */
public class
IltSystem
extends IlpSystem
{
	// --------------------------------------------------------------------------
	/**
	 * Utility method used, for instance, in the constructor of Java beans.
	 * <br>
	 * This method calls the {@link #Init Init} method and prints a message to
	 * the console if requested. Then it forces the garbage collector to run
	 * when in design time (for instance when in a graphic builder).
	 * @param instance
	 *   the instance of the bean being initialized. It is only used to print an
	 *   informative message.
	 * @param verbose
	 *   if <code>true</code>, a message is printed out after initialization.
	 */
	public final static void
	BeanInit(
		Object instance, boolean verbose)
	{
		/*
		 * Perform basic system initialization.
		 */
		Init();

		/*
		 * Print a message, for informational purpose only.
		 */
		if (verbose)
			System.err.println("New JavaBean instance: " + instance);

		/*
		 * If running in a graphic builder, force the garbage collector to
		 * run, and perform pending finalizations.
		 */
		if (Beans.isDesignTime()) {
			// Runs only when Beans.isDesignTime() is true, so at run time this method never forces
			// a collection. runFinalization comes after gc so that objects the collection found
			// unreachable have their finalizers run before this method returns.
			java.lang.System.gc();
			java.lang.System.runFinalization();
		}
	}

	// --------------------------------------------------------------------------
	/**
	 * Initializes ILOG TGo with the default deployment.
	 */
	public static void
	Init()
	{
		// -- 1. Invoke super
		IlpSystem.Init();
		
		// -- 2. Force the model classes to be loaded and initialized.
		initModelClasses();
	}

	// --------------------------------------------------------------------------
	/**
	 * Initializes ILOG TGo with a user-provided deployment.
	 * @param deploymentReference
	 *          reference to the deployment file.
	 * @see IlpSystem#Init(String)
	 */
	public static void
	Init(String deploymentReference)
	throws FileNotFoundException, IOException, 
		   IlpDeploymentParsingException
	{
		// The base system is initialized first and the model classes second. If the deployment
		// cannot be found or parsed, the exception propagates and initModelClasses is skipped.
		IlpSystem.Init(deploymentReference);

		/*
		 * Force the model classes to be loaded and initialized.
		 */
		initModelClasses();
	}

	// --------------------------------------------------------------------------
	/**
	 * Initializes ILOG TGo with a user-provided deployment file, based on
	 * a URL that specifies the context.
	 * @param contextURL
	 *          The context URL.
	 * @see IlpSystem#Init(URL, String)
	 */
	public static void
	Init(URL contextURL, String deploymentURLString)
	throws FileNotFoundException, IOException, 
		   IlpDeploymentParsingException
	{
		// Same order as the other overloads: base initialization first. A failure here leaves the
		// model classes uninitialized by this call.
		IlpSystem.Init(contextURL, deploymentURLString);

		/*
		 * Force the model classes to be loaded and initialized.
		 */
		initModelClasses();
	}

	// --------------------------------------------------------------------------
	/**
	 * Initializes ILOG TGo with a user-provided deployment file, based on
	 * a URL that specifies the context.
	 * @param contextURL
	 *          The context URL.
	 * @see IlpSystem#Init(URL, URL)
	 */
	public static void
	Init(URL contextURL, URL deploymentURL)
	throws FileNotFoundException, IOException, 
		   IlpDeploymentParsingException
	{
		// Same order as the other overloads: base initialization first. A failure here leaves the
		// model classes uninitialized by this call.
		IlpSystem.Init(contextURL, deploymentURL);

		/*
		 * Force the model classes to be loaded and initialized.
		 */
		initModelClasses();
	}

	// --------------------------------------------------------------------------
	/**
	 * Initializes ILOG TGo for the specified applet, using the default
	 * deployment.
	 * @see IlpSystem#Init(Applet)
	 */
	public static void
	Init(Applet applet)
	{
		// -- 0. Release uncollectable objects
		releaseUncollectable();

		// -- 1. Invoke super
		IlpSystem.Init(applet);
		
		// -- 2. Force the model classes to be loaded and initialized.
		initModelClasses();
	}

	// --------------------------------------------------------------------------
	/**
	 * Initializes ILOG TGo for the specified applet, using the specified
	 * deployment.
	 * @see IlpSystem#Init(Applet, String)
	 */
	public static void
	Init(Applet applet, String appletParamDeployment)
	throws FileNotFoundException, IOException, 
		   IlpDeploymentParsingException
	{
		// -- 0. Release uncollectable objects
		releaseUncollectable();

		// -- 1. Invoke super
		IlpSystem.Init(applet, appletParamDeployment);
	
		// -- 2. Force the model classes to be loaded and initialized.
		initModelClasses();
	}

	// --------------------------------------------------------------------------
	/**
	 * Initializes ILOG TGo using an externally defined context.
	 * <br>
	 * This method should be used instead of {@link #Init} when running in an
	 * environment that defines its own context. In this case, specify the
	 * {@link ilog.cpl.service.IlpContext IlpContext} object that defines
	 * this context.
	 * @see IlpSystem#Init(IlpContext)
	 */
	public static void
	Init(IlpContext context)
	{
		// -- 1. Invoke super
		IlpSystem.Init(context);
		
		// -- 2. Force the model classes to be loaded and initialized.
		initModelClasses();
	}

	// --------------------------------------------------------------------------
	// Inhibit default constructor
	protected IltSystem() {}

	// --------------------------------------------------------------------------
	private static void
	releaseUncollectable()
	{
		// Only the two applet overloads call this, and they call it before IlpSystem.Init.
		IltUncollectable.Release();
		
		Object referenceWorkbench = null;
	}

	// --------------------------------------------------------------------------
	/*
	 * Forces the Java class loader to load and initialize the model classes,
	 * instead of leaving them to be loaded later on demand.
	 */
	private static void
	initModelClasses()
	{
		// A class literal alone does not trigger class initialization in Java, so each name is
		// handed to LoadInit to make the static initializers run now rather than on first use.
		IltForceClassInit.LoadInit(IltMisc.class.getName());
		IltForceClassInit.LoadInit(IltPerformance.class.getName());
		IltForceClassInit.LoadInit(IltSAN.class.getName());
		IltForceClassInit.LoadInit(IltAlarm.class.getName());
		IltForceClassInit.LoadInit(IltTrap.class.getName());
		IltForceClassInit.LoadInit(IltBellcore.class.getName());
		IltForceClassInit.LoadInit(IltSONET.class.getName());
		IltForceClassInit.LoadInit(IltBiSONET.class.getName());
		IltForceClassInit.LoadInit(IltOSI.class.getName());
	}

	// --------------------------------------------------------------------------
	/**
	 * A flag indicating whether extensions to the style system are at use
	 * in the current configuration.
	 * <br>
	 * <b>Warning: this flag is a technical API, not a client API.</b>
	 */
	public static boolean StyleCompatibilityMode = false;
}
