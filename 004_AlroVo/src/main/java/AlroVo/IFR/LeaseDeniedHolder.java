/*
 * Lets a LeaseDenied value be streamed or passed as an out parameter, delegating reading, writing
 * and its TypeCode to LeaseDeniedHelper.
 */
package AlroVo.IFR;

public final class LeaseDeniedHolder implements org.omg.CORBA.portable.Streamable
{
	public LeaseDenied value = null;

	public LeaseDeniedHolder()
	{
	}

	public LeaseDeniedHolder(LeaseDenied initialValue)
	{
		value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream input)
	{
		// Overwrites any previous value.
		value = LeaseDeniedHelper.read(input);
	}

	public void _write(org.omg.CORBA.portable.OutputStream output)
	{
		LeaseDeniedHelper.write(output, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return LeaseDeniedHelper.type();
	}
}
