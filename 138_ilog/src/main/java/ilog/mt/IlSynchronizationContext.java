package ilog.mt;

/**
 * A synchronization context is the interface used to get the synchronization
 * strategy and the lock that protect an object.
 */
public interface IlSynchronizationContext
{
	/**
	 * Returns the synchronization strategy used for this synchronization context.
	 * 
	 * @see IlSynchronizationStrategy
	 * @see #getLock()
	 */
	public IlSynchronizationStrategy getSynchronizationStrategy();

	/**
	 * Returns a lock associated to this synchronization context that can be used
	 * to protect data.
	 */
	public Object getLock();
}
