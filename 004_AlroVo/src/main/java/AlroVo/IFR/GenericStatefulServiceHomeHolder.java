/*
 * Wraps a GenericStatefulServiceHome reference so it can travel as an out or inout parameter;
 * _read, _write and _type all delegate to GenericStatefulServiceHomeHelper.
 */
package AlroVo.IFR;

public final class GenericStatefulServiceHomeHolder implements org.omg.CORBA.portable.Streamable
{
	public GenericStatefulServiceHome value = null;

	public GenericStatefulServiceHomeHolder()
	{
	}

	public GenericStatefulServiceHomeHolder(GenericStatefulServiceHome initialValue)
	{
		value = initialValue;
	}

	/**
	 * Replaces value with the narrowed reference read from input.
	 */
	public void _read(org.omg.CORBA.portable.InputStream input)
	{
		value = GenericStatefulServiceHomeHelper.read(input);
	}

	public void _write(org.omg.CORBA.portable.OutputStream output)
	{
		GenericStatefulServiceHomeHelper.write(output, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return GenericStatefulServiceHomeHelper.type();
	}
}
