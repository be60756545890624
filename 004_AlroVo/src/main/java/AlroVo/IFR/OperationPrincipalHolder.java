/*
 * Mutable box that carries an OperationPrincipal reference as an out or inout parameter, handing
 * all stream and typecode work to OperationPrincipalHelper.
 */
package AlroVo.IFR;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

final public class OperationPrincipalHolder	implements Streamable
{
	 public OperationPrincipal value;

	public OperationPrincipalHolder ()
	{
	this.value = null;
	}

	public OperationPrincipalHolder (OperationPrincipal initial)
	{
	value = initial;
	}

	/**
	 * Overwrites value with whatever reference the stream yields.
	 */
	public void _read (org.omg.CORBA.portable.InputStream istream)
	{
		value = OperationPrincipalHelper.read (istream);
		}

	public void _write (org.omg.CORBA.portable.OutputStream ostream)
	{
		OperationPrincipalHelper.write (ostream, value);
		}

	public TypeCode _type ()
	{
		return OperationPrincipalHelper.type ();
		}

	}
