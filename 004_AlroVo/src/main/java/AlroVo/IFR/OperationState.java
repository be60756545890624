/*
 * Fixed set of six operation states mapped to ints 0 to 5; each constant registers itself in a
 * shared array so from_int returns that same instance for an int.
 */
package AlroVo.IFR;

import org.omg.CORBA.portable.IDLEntity;

public class OperationState implements IDLEntity
{
	private        int __value;
	private static int __size = 6;
	/**
	 * Declared above the constants so the array exists when their constructors fill it; placed
	 * below them, class initialization would fail.
	 */
	private static OperationState[] __array = new OperationState [__size];

	public static final int _OPST_UNKNOWN = 0;
	public static final OperationState OPST_UNKNOWN = new OperationState (_OPST_UNKNOWN);
	public static final int _OPST_QUEUED = 1;
	public static final OperationState OPST_QUEUED = new OperationState (_OPST_QUEUED);
	public static final int _OPST_EXECUTING = 2;
	public static final OperationState OPST_EXECUTING = new OperationState (_OPST_EXECUTING);
	public static final int _OPST_SUSPENDED = 3;
	public static final OperationState OPST_SUSPENDED = new OperationState (_OPST_SUSPENDED);
	public static final int _OPST_FINISHED = 4;
	public static final OperationState OPST_FINISHED = new OperationState (_OPST_FINISHED);
	public static final int _OPST_CANCELLED = 5;
	public static final OperationState OPST_CANCELLED = new OperationState (_OPST_CANCELLED);

	public int value ()
	{
		return __value;
	}

	/**
	 * from_int(4) returns OPST_FINISHED; -1 or 6 fail the range test and throw BAD_PARAM.
	 */
	public static OperationState from_int (int value)
		{
		if (value >= 0 && value < __size)
			return __array[value];
		else
			throw new org.omg.CORBA.BAD_PARAM ();
		}

	/**
	 * value must lie in 0 to 5, and any later instance with the same value replaces the one
	 * from_int returns.
	 */
	protected OperationState (int value)
	{
		__value = value;
		__array[__value] = this;
	}
}
