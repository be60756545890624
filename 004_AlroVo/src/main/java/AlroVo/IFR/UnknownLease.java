/*
 * CORBA user exception whose message is the repository ID, then two spaces and any reason.
 */
package AlroVo.IFR;

public final class UnknownLease	extends org.omg.CORBA.UserException
{
  public UnknownLease ()
  {
    super(AlroVo.IFR.UnknownLeaseHelper.id());
  }
  public UnknownLease (String $reason)
  {
    super(AlroVo.IFR.UnknownLeaseHelper.id() + "  " + $reason);
  }
}
