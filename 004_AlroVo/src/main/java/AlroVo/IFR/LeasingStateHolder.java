/*
 * Carries a LeasingState for out and inout parameters; reading, writing and the TypeCode come from
 * LeasingStateHelper.
 */
package AlroVo.IFR;

public final class LeasingStateHolder implements org.omg.CORBA.portable.Streamable
{
	public LeasingState value = null;

	public LeasingStateHolder()
	{
	}

	public LeasingStateHolder(LeasingState initialValue)
	{
		value = initialValue;
	}

	/**
	 * Replaces value with whatever LeasingStateHelper.read returns.
	 */
	public void _read(org.omg.CORBA.portable.InputStream input)
	{
		value = LeasingStateHelper.read(input);
	}

	public void _write(org.omg.CORBA.portable.OutputStream output)
	{
		LeasingStateHelper.write(output, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return LeasingStateHelper.type();
	}
}
