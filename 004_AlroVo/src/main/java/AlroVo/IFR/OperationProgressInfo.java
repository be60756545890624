/*
 * Plain data record of an operation's progress counters and a tentative flag; the full constructor
 * stores its arguments unchecked.
 */
package AlroVo.IFR;

import org.omg.CORBA.portable.IDLEntity;

final public class OperationProgressInfo implements IDLEntity
{
	public int actual;
	public int maximum;
	public boolean tentative;

	public OperationProgressInfo ()
	{
	actual = (int)0;
	maximum = (int)0;
	tentative = false;
	}
	public OperationProgressInfo (int actual, int maximum, boolean tentative)
	{
	this.actual = actual;
	this.maximum = maximum;
	this.tentative = tentative;
	}
}
