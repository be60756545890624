/*
 * Mutable box carrying a ServiceInitializationFailure as an out or inout parameter, delegating
 * stream and typecode work to ServiceInitializationFailureHelper.
 */
package AlroVo.IFR;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

final public class ServiceInitializationFailureHolder	implements Streamable
{
	 public ServiceInitializationFailure value;

	public ServiceInitializationFailureHolder ()
	{
	this.value = null;
	}

	public ServiceInitializationFailureHolder (ServiceInitializationFailure initial)
	{
	value = initial;
	}

	public void _read (org.omg.CORBA.portable.InputStream istream)
	{
		// Replaces value with a new exception read from the stream.
		value = ServiceInitializationFailureHelper.read (istream);
		}

	public void _write (org.omg.CORBA.portable.OutputStream ostream)
	{
		ServiceInitializationFailureHelper.write (ostream, value);
		}

	public TypeCode _type ()
	{
		return ServiceInitializationFailureHelper.type ();
		}

	}
