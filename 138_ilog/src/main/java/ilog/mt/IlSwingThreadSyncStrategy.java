package ilog.mt;

import ilog.views.util.swing.IlvSwingUtil;

/**
 * This class is a synchronization strategy. Its synchronizeRun method runs the
 * specified {@link Runnable} directly if the current thread is the AWT event
 * dispatch thread, and otherwise queues it with
 * {@link ilog.views.util.swing.IlvSwingUtil#invokeLater}.
 * 
 * @see ilog.mt.IlSynchronizationStrategy
 */
public class IlSwingThreadSyncStrategy extends IlSynchronizationStrategy
{
	static final boolean debug = false;

	/**
	 * Runs the specified runnable in the AWT event dispatch thread.
	 * 
	 * @param run
	 *          the runnable to be executed
	 * @param context
	 *          the object to be synchronized
	 * @return always true
	 */
	@Override
	public boolean synchronizeRun(Runnable run, Object context)
	{
		// On the dispatch thread the runnable finishes before this returns. Otherwise it is queued
		// and runs later, and context is not used.
		if (IlvSwingUtil.isDispatchThread()) {
			run.run();
		}
		else {
			IlvSwingUtil.invokeLater(run);
		}
		// Returns true even when the runnable has only been queued.
		return true;
	}

	/**
	 * Returns true if the current thread is the AWT event dispatch thread,
	 * which is the target thread of this strategy.
	 * 
	 * @see IlSynchronizationStrategy#isInTargetThread
	 */
	@Override
	public boolean isInTargetThread()
	{
		return IlvSwingUtil.isDispatchThread();
	}
}
