package ilog.mt;

/**
 * A synchronization strategy that locks the target before running runnables.
 * The IlSynchronizationStrategy#synchronizeRun method of this strategy locks
 * the <i>context</i> parameter to synchronize accesses before running the
 * specified {@link Runnable}.
 * 
 * @see IlSynchronizationStrategy
 */
public class IlSynchronizeOnLockStrategy extends IlSynchronizationStrategy
{
	/**
	 * Runs the specified runnable in the current thread while holding the lock
	 * of the specified context, or the lock returned by the context if it is an
	 * {@link IlLockProxy}.
	 * 
	 * @see IlSynchronizationStrategy#synchronizeRun
	 */
	@Override
	public boolean synchronizeRun(Runnable run, Object context)
	{
		final Object lock;
		// An IlLockProxy supplies the object to lock on instead of being locked itself.
		if (context instanceof IlLockProxy) {
		  lock = ((IlLockProxy)context).getLock();
		} else {
			lock = context;
		}
		
		// A null lock throws NullPointerException. The runnable runs in the calling thread while
		// the lock is held.
		synchronized(lock) {
		  run.run();
		}
		return true;
	}
}
