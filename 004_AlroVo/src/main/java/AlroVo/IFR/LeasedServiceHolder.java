/*
 * Carries a LeasedService reference for out and inout parameters, using LeasedServiceHelper for
 * its stream format and TypeCode.
 */
package AlroVo.IFR;

public final class LeasedServiceHolder implements org.omg.CORBA.portable.Streamable
{
	/**
	 * Null until a constructor or _read sets it.
	 */
	public LeasedService value = null;

	public LeasedServiceHolder()
	{
	}

	public LeasedServiceHolder(LeasedService initialValue)
	{
		value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream input)
	{
		value = LeasedServiceHelper.read(input);
	}

	public void _write(org.omg.CORBA.portable.OutputStream output)
	{
		LeasedServiceHelper.write(output, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return LeasedServiceHelper.type();
	}
}
