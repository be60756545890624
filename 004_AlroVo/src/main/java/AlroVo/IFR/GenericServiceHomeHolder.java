/*
 * Holds a GenericServiceHome reference for out and inout parameters, reading and writing it
 * through GenericServiceHomeHelper so the same narrow and TypeCode apply.
 */
package AlroVo.IFR;

public final class GenericServiceHomeHolder implements org.omg.CORBA.portable.Streamable
{
	/**
	 * Null until assigned or filled by _read.
	 */
	public GenericServiceHome value = null;

	public GenericServiceHomeHolder()
	{
	}

	public GenericServiceHomeHolder(GenericServiceHome initialValue)
	{
		value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream input)
	{
		value = GenericServiceHomeHelper.read(input);
	}

	public void _write(org.omg.CORBA.portable.OutputStream output)
	{
		GenericServiceHomeHelper.write(output, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return GenericServiceHomeHelper.type();
	}
}
