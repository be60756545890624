/*
 * User exception carrying a reason field that stays null when the no-argument constructor is used.
 */
package AlroVo.IFR;

public final class OpControlException extends org.omg.CORBA.UserException
{
	public String reason = null;

	public OpControlException()
	{
		super(OpControlExceptionHelper.id());
	}

	public OpControlException(String _reason)
	{
		super(OpControlExceptionHelper.id());
		reason = _reason;
	}

	/**
	 * Takes two strings: the first extends the message, the second fills reason.
	 */
	public OpControlException(String $reason, String _reason)
	{
		super(OpControlExceptionHelper.id() + "  " + $reason);
		reason = _reason;
	}
}
