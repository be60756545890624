/*
 * Mutable box carrying a ServiceHome reference as an out or inout parameter, delegating stream and
 * typecode work to ServiceHomeHelper.
 */
package AlroVo.IFR;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

final public class ServiceHomeHolder	implements Streamable
{
	 public ServiceHome value;

	public ServiceHomeHolder ()
	{
	this.value = null;
	}

	public ServiceHomeHolder (ServiceHome initial)
	{
	value = initial;
	}

	public void _read (org.omg.CORBA.portable.InputStream istream)
	{
		// Overwrites value with the reference read from the stream.
		value = ServiceHomeHelper.read (istream);
		}

	public void _write (org.omg.CORBA.portable.OutputStream ostream)
	{
		ServiceHomeHelper.write (ostream, value);
		}

	public TypeCode _type ()
	{
		return ServiceHomeHelper.type ();
		}

	}
