/*
 * User exception reporting an unavailable service, holding the cause text in its reason field.
 */
package AlroVo.IFR;

import org.omg.CORBA.UserException;

final public class ServiceNotAvailable	extends UserException
{
	public String reason;
	public ServiceNotAvailable ()
	{
		super(ServiceNotAvailableHelper.id ());
	}

	public ServiceNotAvailable (String reason)
		{
			super(ServiceNotAvailableHelper.id ());
			this.reason = reason;
		}

	/**
	 * The message is the helper's id, two spaces and $reason; reason receives the second argument.
	 */
	public ServiceNotAvailable (String $reason, String reason)
		{
			super(ServiceNotAvailableHelper.id () + "  " + $reason);
			this.reason = reason;
		}
	}
