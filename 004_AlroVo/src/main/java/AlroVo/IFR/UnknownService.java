/*
 * CORBA user exception. The second constructor builds its message as the repository ID, two
 * spaces, then the reason.
 */
package AlroVo.IFR;

/**
		UnknownService UserException
 **/

public final class UnknownService	extends org.omg.CORBA.UserException
{
  public UnknownService ()
  {
    super(AlroVo.IFR.UnknownServiceHelper.id());
  }
  public UnknownService (String $reason)
  {
    super(AlroVo.IFR.UnknownServiceHelper.id() + "  " + $reason);
  }
}
