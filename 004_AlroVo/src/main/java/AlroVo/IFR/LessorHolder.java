/*
 * Streamable box for a Lessor reference, used for out and inout parameters, with all marshalling
 * done by LessorHelper.
 */
package AlroVo.IFR;

public final class LessorHolder implements org.omg.CORBA.portable.Streamable
{
	public Lessor value = null;

	public LessorHolder()
	{
	}

	public LessorHolder(Lessor initialValue)
	{
		value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream input)
	{
		value = LessorHelper.read(input);
	}

	public void _write(org.omg.CORBA.portable.OutputStream output)
	{
		// A null value is passed to the helper as is.
		LessorHelper.write(output, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return LessorHelper.type();
	}
}
