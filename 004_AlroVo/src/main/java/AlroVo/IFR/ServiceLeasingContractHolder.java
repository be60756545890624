/*
 * Mutable box carrying a ServiceLeasingContract as an out or inout parameter, delegating stream
 * and typecode handling to ServiceLeasingContractHelper.
 */
package AlroVo.IFR;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

final public class ServiceLeasingContractHolder	implements Streamable
{
	 public ServiceLeasingContract value;

	public ServiceLeasingContractHolder ()
	{
	this.value = null;
	}

	public ServiceLeasingContractHolder (ServiceLeasingContract initial)
	{
	value = initial;
	}

	public void _read (org.omg.CORBA.portable.InputStream istream)
	{
		// Replaces value with a newly read contract rather than updating the current one.
		value = ServiceLeasingContractHelper.read (istream);
		}

	public void _write (org.omg.CORBA.portable.OutputStream ostream)
	{
		ServiceLeasingContractHelper.write (ostream, value);
		}

	public TypeCode _type ()
	{
		return ServiceLeasingContractHelper.type ();
		}

	}
