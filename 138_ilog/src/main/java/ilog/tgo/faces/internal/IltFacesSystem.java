package ilog.tgo.faces.internal;

import ilog.cpl.IlpSystem;
import ilog.cpl.service.IlpContext;
import ilog.cpl.storage.IlpDeploymentParsingException;
import ilog.mt.IlSynchronizationStrategy;
import ilog.mt.IlSynchronizeOnLockStrategy;
import ilog.tgo.IltSystem;
import ilog.views.faces.internalutil.IlvFacesLockProvider;
import ilog.views.util.IlvResourceUtil;

import java.applet.Applet;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;

import javax.faces.context.FacesContext;

/**
 * TGO system access class for JSF.
 * 
 * Each Init() method registers a JSF specific lock provider and a
 * lock based synchronization strategy before delegating to the matching
 * {@link ilog.tgo.IltSystem} Init() method.
 * 
 */
public class IltFacesSystem extends IltSystem {

	/**
	 * Only static methods are offered; the constructor is protected.
	 */
	protected IltFacesSystem() {
	}

	/**
	 * Installs the JSF lock provider and makes lock-based synchronization the default strategy.
	 * Every supported Init() calls this before delegating, so both are in place while IltSystem
	 * initializes.
	 */
	private static void releaseUncollectable() {
		IlvFacesLockProvider.registerProvider(new TgoLock());
		IlSynchronizationStrategy.SetDefault(new IlSynchronizeOnLockStrategy());
	}

	/**
	 * Returns the JSF application specific lock object that has been registered
	 * when an Init() method was called.
	 * 
	 * @return The JSF application specific lock object that must be used when
	 *         manipulating TGO objects in a thread in which the JSF context is
	 *         NOT active.
	 */
	public static Object getTgoLock() {
		// A null FacesContext is passed because TgoLock ignores the context. IlpSystem.class is
		// the identifier TgoLock accepts, so a registered TgoLock answers and returns itself.
		return IlvFacesLockProvider.getLock(null, IlpSystem.class);
	}

	/**
	 * Replaces Init() method in order to do all required JSF specific
	 * initializations, then calls the original Init() method.
	 */
	public static synchronized void Init() {
		// Registration comes first so that initialization already runs under the lock-based
		// strategy.
		releaseUncollectable();
		IltSystem.Init();
	}

	/**
	 * Replaces Init(String mainDeploymentDescriptorName) method in order to do
	 * all required JSF specific initializations, then calls the original
	 * Init(String mainDeploymentDescriptorName) method.
	 * 
	 * @param mainDeploymentDescriptorName
	 *            Deployment filename name of the file that contains the main
	 *            deployment descriptor.
	 * 
	 * @throws FileNotFoundException
	 *             if the specified descriptor file is not found.
	 * 
	 * @throws IOException
	 *             if the deployment descriptor file can not be loaded.
	 * 
	 * @throws IlpDeploymentParsingException
	 *             if the deployment descriptor is not valid.
	 */
	public static synchronized void Init(String mainDeploymentDescriptorName)
			throws FileNotFoundException, IOException,
			IlpDeploymentParsingException {
		releaseUncollectable();
		IltSystem.Init(mainDeploymentDescriptorName);
	}

	/**
	 * Replaces Init(URL codebase, String mainDeploymentDescriptorName) method
	 * in order to do all required JSF specific initializations, then calls the
	 * original Init(URL codebase, String mainDeploymentDescriptorName) method.
	 * 
	 * @param codebase
	 *            A URL on which the mainDeploymentDescriptorName parameter is
	 *            located.
	 * @param mainDeploymentDescriptorName
	 *            Deployment filename name of the file that contains the main
	 *            deployment descriptor.
	 * 
	 * @throws FileNotFoundException
	 *             if the specified descriptor file is not found.
	 * 
	 * @throws IOException
	 *             if the deployment descriptor file can not be loaded.
	 * 
	 * @throws IlpDeploymentParsingException
	 *             if the deployment descriptor is not valid.
	 */
	public static synchronized void Init(URL codebase,
			String mainDeploymentDescriptorName) throws FileNotFoundException,
			IOException, IlpDeploymentParsingException {
		releaseUncollectable();
		IltSystem.Init(codebase, mainDeploymentDescriptorName);
	}

	/**
	 * Replaces Init(URL codebase, URL mainDeploymentDescriptorName) method in
	 * order to do all required JSF specific initializations, then calls the
	 * original Init(URL codebase, URL mainDeploymentDescriptorName) method.
	 * 
	 * @param codebase
	 *            A URL on which the mainDeploymentDescriptorName parameter is
	 *            located.
	 * @param mainDeploymentDescriptorName
	 *            Deployment file URL of the file that contains the main
	 *            deployment descriptor.
	 * 
	 * @throws FileNotFoundException
	 *             if the specified descriptor file is not found.
	 * 
	 * @throws IOException
	 *             if the deployment descriptor file can not be loaded.
	 * 
	 * @throws IlpDeploymentParsingException
	 *             if the deployment descriptor is not valid.
	 */
	public static synchronized void Init(URL codebase,
			URL mainDeploymentDescriptorName) throws FileNotFoundException,
			IOException, IlpDeploymentParsingException {
		releaseUncollectable();
		IltSystem.Init(codebase, mainDeploymentDescriptorName);
	}

	/**
	 * This method is NOT supported in JSF.
	 * 
	 * @param app
	 *            the applet, ignored.
	 * 
	 * @throws IllegalArgumentException
	 *             always.
	 */
	public static synchronized void Init(Applet app)
			throws IllegalArgumentException {
		// Applet-based initialization is always rejected. Nothing is registered and IltSystem is
		// not initialized. The message comes from the "methodNotSupported" resource key.
		throw new IllegalArgumentException(
				IlvResourceUtil
						.getCurrentLocaleString(IltFacesSystem.class,
								"methodNotSupported"));
	}

	/**
	 * This method is NOT supported in JSF.
	 * 
	 * @param app
	 *            the applet, ignored.
	 * @param mainDeploymentDescriptorName
	 *            the deployment name, ignored.
	 * 
	 * @throws IllegalArgumentException
	 *             always.
	 */
	public static synchronized void Init(Applet app,
			String mainDeploymentDescriptorName) throws IllegalArgumentException {
		// Same as the single-argument applet variant: both arguments are ignored and the call
		// always throws.
		throw new IllegalArgumentException(
				IlvResourceUtil
						.getCurrentLocaleString(IltFacesSystem.class,
								"methodNotSupported"));

	}

	/**
	 * Initializes TGO using the given context.
	 * 
	 * @param ctx
	 *            the TGO context.
	 */
	public static synchronized void Init(IlpContext ctx) {
		// The context variant performs the same JSF registration as the other supported Init()
		// methods.
		releaseUncollectable();
		IltSystem.Init(ctx);
	}

	/**
	 * Lock provider whose monitor is the provider object itself. Context and identifier are
	 * ignored when the lock is returned, so every caller that reaches this provider synchronizes
	 * on the same object.
	 */
	private static class TgoLock implements IlvFacesLockProvider.LockProvider {
		@Override
		public Object getLock(FacesContext context, Object arbitraryIdentifier) {
			return this;
		}

		@Override
		public boolean isAppropriateProvider(FacesContext context,
				Object arbitraryIdentifier) {
			// Only a Class identifier that is IlpSystem or a subclass of it is claimed. Any other
			// identifier, including null, is declined.
			if (arbitraryIdentifier instanceof Class)
				return IlpSystem.class.isAssignableFrom(((Class) arbitraryIdentifier));
			return false;
		}

	}
}
