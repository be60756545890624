/*
 * User exception for a denied service, carrying a reason string in its reason field.
 */
package AlroVo.IFR;

import org.omg.CORBA.UserException;

final public class ServiceDenied	extends UserException
{
	public String reason;
	public ServiceDenied ()
	{
		super(ServiceDeniedHelper.id ());
	}

	public ServiceDenied (String reason)
		{
			super(ServiceDeniedHelper.id ());
			this.reason = reason;
		}

	/**
	 * The message becomes the helper's id, two spaces and $reason, while reason gets the second
	 * argument.
	 */
	public ServiceDenied (String $reason, String reason)
		{
			super(ServiceDeniedHelper.id () + "  " + $reason);
			this.reason = reason;
		}
	}
