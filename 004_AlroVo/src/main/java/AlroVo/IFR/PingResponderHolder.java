/*
 * Mutable box carrying a PingResponder reference as an out or inout parameter, delegating stream
 * and typecode work to PingResponderHelper.
 */
package AlroVo.IFR;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

final public class PingResponderHolder	implements Streamable
{
	 public PingResponder value;

	public PingResponderHolder ()
	{
	this.value = null;
	}

	public PingResponderHolder (PingResponder initial)
	{
	value = initial;
	}

	public void _read (org.omg.CORBA.portable.InputStream istream)
	{
		// Overwrites value with the reference read from the stream.
		value = PingResponderHelper.read (istream);
		}

	public void _write (org.omg.CORBA.portable.OutputStream ostream)
	{
		PingResponderHelper.write (ostream, value);
		}

	public TypeCode _type ()
	{
		return PingResponderHelper.type ();
		}

	}
