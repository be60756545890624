/*
 * Mutable box carrying an OperationState as an out or inout parameter, delegating stream and
 * typecode handling to OperationStateHelper.
 */
package AlroVo.IFR;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

final public class OperationStateHolder	implements Streamable
{
	 public OperationState value;

	public OperationStateHolder ()
	{
	this.value = null;
	}

	public OperationStateHolder (OperationState initial)
	{
	value = initial;
	}

	public void _read (org.omg.CORBA.portable.InputStream istream)
	{
		// Replaces value with the state read from the stream.
		value = OperationStateHelper.read (istream);
		}

	public void _write (org.omg.CORBA.portable.OutputStream ostream)
	{
		OperationStateHelper.write (ostream, value);
		}

	public TypeCode _type ()
	{
		return OperationStateHelper.type ();
		}

	}
