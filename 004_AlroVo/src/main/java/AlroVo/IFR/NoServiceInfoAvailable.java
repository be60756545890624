/*
 * User exception with no fields; the optional string is only appended to the message after two
 * spaces.
 */
package AlroVo.IFR;

public final class NoServiceInfoAvailable extends org.omg.CORBA.UserException
{
	public NoServiceInfoAvailable()
	{
		super(NoServiceInfoAvailableHelper.id());
	}

	public NoServiceInfoAvailable(String $reason)
	{
		super(NoServiceInfoAvailableHelper.id() + "  " + $reason );
	}
}
