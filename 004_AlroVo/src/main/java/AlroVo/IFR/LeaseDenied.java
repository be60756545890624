/*
 * User exception raised by renew_lease, with a reason field that may stay null.
 */
package AlroVo.IFR;

public final class LeaseDenied extends org.omg.CORBA.UserException
{
	public String reason = null;

	public LeaseDenied()
	{
		super(LeaseDeniedHelper.id());
	}

	public LeaseDenied(String _reason)
	{
		super(LeaseDeniedHelper.id());
		reason = _reason;
	}

	/**
	 * $reason goes into the message after the id and two spaces; _reason fills the field.
	 */
	public LeaseDenied(String $reason, String _reason)
	{
		super(LeaseDeniedHelper.id() + "  " + $reason);
		reason = _reason;
	}
}
