/*
 * Mutable box carrying a ServiceInfo as an out or inout parameter, delegating stream and typecode
 * handling to ServiceInfoHelper.
 */
package AlroVo.IFR;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

final public class ServiceInfoHolder	implements Streamable
{
	 public ServiceInfo value;

	public ServiceInfoHolder ()
	{
	this.value = null;
	}

	public ServiceInfoHolder (ServiceInfo initial)
	{
	value = initial;
	}

	public void _read (org.omg.CORBA.portable.InputStream istream)
	{
		// Replaces value with a newly read entry.
		value = ServiceInfoHelper.read (istream);
		}

	public void _write (org.omg.CORBA.portable.OutputStream ostream)
	{
		ServiceInfoHelper.write (ostream, value);
		}

	public TypeCode _type ()
	{
		return ServiceInfoHelper.type ();
		}

	}
