/*
 * User exception whose message is its repository ID, followed by two spaces and the reason when
 * one is given.
 */
package AlroVo.IFR;

public final class UnknownOperation	extends org.omg.CORBA.UserException
{
  public UnknownOperation ()
  {
    super(AlroVo.IFR.UnknownOperationHelper.id());
  }
  public UnknownOperation (String $reason)
  {
    super(AlroVo.IFR.UnknownOperationHelper.id() + "  " + $reason);
  }
}
