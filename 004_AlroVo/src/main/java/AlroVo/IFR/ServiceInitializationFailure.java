/*
 * User exception reporting that a service failed to initialize, with the cause text kept in its
 * reason field.
 */
package AlroVo.IFR;

import org.omg.CORBA.UserException;

final public class ServiceInitializationFailure	extends UserException
{
	public String reason;
	public ServiceInitializationFailure ()
	{
		super(ServiceInitializationFailureHelper.id ());
	}

	public ServiceInitializationFailure (String reason)
		{
			super(ServiceInitializationFailureHelper.id ());
			this.reason = reason;
		}

	/**
	 * Two spaces and $reason are appended to the helper's id to form the message; the second
	 * argument is stored in reason.
	 */
	public ServiceInitializationFailure (String $reason, String reason)
		{
			super(ServiceInitializationFailureHelper.id () + "  " + $reason);
			this.reason = reason;
		}
	}
