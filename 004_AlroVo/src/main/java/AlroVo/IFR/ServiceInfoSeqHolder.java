/*
 * Mutable box carrying a ServiceInfo array as an out or inout parameter, delegating reading,
 * writing and typecode to ServiceInfoSeqHelper.
 */
package AlroVo.IFR;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

final public class ServiceInfoSeqHolder	implements Streamable
{
	 public ServiceInfo[] value;

	public ServiceInfoSeqHolder ()
	{
	this.value = null;
	}

	public ServiceInfoSeqHolder (ServiceInfo[] initial)
	{
	value = initial;
	}

	public void _read (org.omg.CORBA.portable.InputStream istream)
	{
		// Replaces the whole array with the one read from the stream.
		value = ServiceInfoSeqHelper.read (istream);
		}

	public void _write (org.omg.CORBA.portable.OutputStream ostream)
	{
		ServiceInfoSeqHelper.write (ostream, value);
		}

	public TypeCode _type ()
	{
		return ServiceInfoSeqHelper.type ();
		}

	}
