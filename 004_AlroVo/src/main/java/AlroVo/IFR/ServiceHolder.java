/*
 * Mutable box carrying a Service reference as an out or inout parameter, delegating stream and
 * typecode work to ServiceHelper.
 */
package AlroVo.IFR;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

final public class ServiceHolder	implements Streamable
{
	 public Service value;

	public ServiceHolder ()
	{
	this.value = null;
	}

	public ServiceHolder (Service initial)
	{
	value = initial;
	}

	public void _read (org.omg.CORBA.portable.InputStream istream)
	{
		// Overwrites value with the reference read from the stream.
		value = ServiceHelper.read (istream);
		}

	public void _write (org.omg.CORBA.portable.OutputStream ostream)
	{
		ServiceHelper.write (ostream, value);
		}

	public TypeCode _type ()
	{
		return ServiceHelper.type ();
		}

	}
