/*
 * Carries the UnknownOperationName repository ID as its message. The reason constructor appends
 * two spaces and the text.
 */
package AlroVo.IFR;

public final class UnknownOperationName	extends org.omg.CORBA.UserException
{
  public UnknownOperationName ()
  {
    super(AlroVo.IFR.UnknownOperationNameHelper.id());
  }
  public UnknownOperationName (String $reason)
  {
    super(AlroVo.IFR.UnknownOperationNameHelper.id() + "  " + $reason);
  }
}
