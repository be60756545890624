/*
 * Mutable box carrying an OperationProgressInfo as an out or inout parameter, with reading,
 * writing and typecode delegated to OperationProgressInfoHelper.
 */
package AlroVo.IFR;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

final public class OperationProgressInfoHolder	implements Streamable
{
	 public OperationProgressInfo value;

	public OperationProgressInfoHolder ()
	{
	this.value = null;
	}

	public OperationProgressInfoHolder (OperationProgressInfo initial)
	{
	value = initial;
	}

	public void _read (org.omg.CORBA.portable.InputStream istream)
	{
		// Replaces value with a newly read record rather than filling the existing one.
		value = OperationProgressInfoHelper.read (istream);
		}

	public void _write (org.omg.CORBA.portable.OutputStream ostream)
	{
		OperationProgressInfoHelper.write (ostream, value);
		}

	public TypeCode _type ()
	{
		return OperationProgressInfoHelper.type ();
		}

	}
