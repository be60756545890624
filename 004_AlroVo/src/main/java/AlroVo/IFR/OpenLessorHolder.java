/*
 * Holds an OpenLessor reference for out and inout parameters, delegating stream reading, writing
 * and TypeCode lookup to OpenLessorHelper.
 */
package AlroVo.IFR;

public final class OpenLessorHolder implements org.omg.CORBA.portable.Streamable
{
	public OpenLessor value = null;

	public OpenLessorHolder()
	{
	}

	public OpenLessorHolder(OpenLessor initialValue)
	{
		value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream input)
	{
		// The helper narrows the result before it is stored.
		value = OpenLessorHelper.read(input);
	}

	public void _write(org.omg.CORBA.portable.OutputStream output)
	{
		OpenLessorHelper.write(output, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return OpenLessorHelper.type();
	}
}
