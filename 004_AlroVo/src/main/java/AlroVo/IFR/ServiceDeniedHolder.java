/*
 * Mutable box carrying a ServiceDenied exception as an out or inout parameter, delegating stream
 * and typecode handling to ServiceDeniedHelper.
 */
package AlroVo.IFR;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

final public class ServiceDeniedHolder	implements Streamable
{
	 public ServiceDenied value;

	public ServiceDeniedHolder ()
	{
	this.value = null;
	}

	public ServiceDeniedHolder (ServiceDenied initial)
	{
	value = initial;
	}

	public void _read (org.omg.CORBA.portable.InputStream istream)
	{
		// Replaces value with a new exception built from the stream.
		value = ServiceDeniedHelper.read (istream);
		}

	public void _write (org.omg.CORBA.portable.OutputStream ostream)
	{
		ServiceDeniedHelper.write (ostream, value);
		}

	public TypeCode _type ()
	{
		return ServiceDeniedHelper.type ();
		}

	}
