package ilog.mt;

import ilog.views.util.IlvClassLoaderUtil;

import java.lang.reflect.Constructor;
import java.security.AccessControlException;

/**
 * A synchronization strategy is used to run code in an application in order to
 * synchronize this piece of code with regard to a given object (the
 * <i>context</i> parameter).
 * <p>
 * A strategy method runs the specified {@link Runnable} object either
 * synchronously in the calling thread or asynchronously.
 * </p>
 * <p>
 * If the system property <code>"ilog.mt.IlSynchronization.Strategy.Default"</code>
 * is set, the default synchronization strategy is created following the specified class name.
 * Otherwise an {@link IlSwingThreadSyncStrategy} is created.
 * </p>
 * <p>
 * If the system property <code>"ilog.mt.IlSynchronization.Strategy.Default"</code>
 * is set to an empty string (<code>""</code>), then no default strategy is created.
 * </p>
 */
abstract public class IlSynchronizationStrategy
{
	/**
	 * The name of the Java property for the default synchronization strategy.
	 */
	public final static String DEFAULT_PROPERTY = "ilog.mt.IlSynchronization."
	                                              + "Strategy.Default";

	/**
	 * _defaultCreated ensures creation is tried only once, so a failed or disabled default keeps
	 * returning null.
	 */
	private static IlSynchronizationStrategy _default;
	private static boolean _defaultCreated = false;

	/**
	 * Creates a synchronization strategy.
	 */
	protected IlSynchronizationStrategy()
	{
	}

	/**
	 * Set the default synchronization strategy.
	 * @param sync The strategy to set as default.
	 */
	static public void SetDefault(IlSynchronizationStrategy sync)
	{
		// Setting null after the first GetDefault leaves the default null, because creation is not
		// tried again.
		_default = sync;
	}

	/**
	 * Returns the current default synchronization strategy. The result can be
	 * <code>null</code> if the property has been set to an empty String or the
	 * strategy could not be created.
	 * Only the first call creates the synchronization strategy.
	 * @return The default synchronization strategy.
	 * @see ilog.mt.IlSynchronizationStrategy
	 */
	static public IlSynchronizationStrategy GetDefault()
	{
		if (_default == null && !_defaultCreated) {
			_defaultCreated = true;
			try {
				// Get the default strategy class from the properties
				String strategyClassName = System.getProperty(DEFAULT_PROPERTY);
				// An unset property selects the Swing strategy, while an empty string, tested
				// below, creates no default.
				if (strategyClassName == null) {
					strategyClassName = "ilog.mt.IlSwingThreadSyncStrategy";
				}
				if (strategyClassName.length() != 0) {
					try {
						// The class needs a public no-argument constructor. Any failure here is
						// printed and leaves the default null.
						Constructor constructor = IlvClassLoaderUtil
						  .forName(IlSynchronizationStrategy.class,
						           strategyClassName).getConstructor(null);
						_default = (IlSynchronizationStrategy)
						  constructor.newInstance(null);
					} catch (Exception e) {
						e.printStackTrace(System.err);
					}
				}
			} catch (AccessControlException e) {
				_default = new IlSwingThreadSyncStrategy();
			} catch (Exception e) {
				e.printStackTrace(System.err);
			}
		}
		return _default;
	}

	/**
	 * This method runs the specified runnable according to the strategy to be used.
	 * <p>This method returns a boolean indicating whether the specified runnable
	 * has been handled by this method.</p>
	 *
	 * @param run
	 *          the runnable to be run
	 * @param context
	 *          the object to be synchronized.
	 * @return the result of the strategy.
	 */
	public abstract boolean synchronizeRun(Runnable run, Object context);

	/**
	 * This method behaves exactly like 
	 * {@link ilog.mt.IlSynchronizationStrategy#synchronizeRun}.
	 *  
	 * @param run
	 *          the runnable to be run
	 * @param context
	 *          the object to be synchronized.
	 * @return the result of synchronizeRun.
	 */
	public boolean readLock(Runnable run, Object context)
	{
		return synchronizeRun(run, context);
	}

	/**
	 * This method behaves exactly like 
	 * {@link ilog.mt.IlSynchronizationStrategy#synchronizeRun}.
	 * 
	 * @param run
	 *          the runnable to be run
	 * @param context
	 *          the object to be synchronized.
	 * @return the result of synchronizeRun.
	 */
	public boolean writeLock(Runnable run, Object context)
	{
		return synchronizeRun(run, context);
	}
	
	/**
	 * Returns true if the current thread is the target thread of this
	 * strategy. This default implementation returns false.
	 * 
	 * @return True if the current thread is the target thread of the strategy.
	 */
	public boolean isInTargetThread()
	{
		return false;
	}

}
