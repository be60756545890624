/*
 * Streamable holder for a NoServiceInfoAvailable exception, so that it can be read, written or
 * typed through NoServiceInfoAvailableHelper.
 */
package AlroVo.IFR;

public final class NoServiceInfoAvailableHolder implements org.omg.CORBA.portable.Streamable
{
	public NoServiceInfoAvailable value = null;

	public NoServiceInfoAvailableHolder()
	{
	}

	public NoServiceInfoAvailableHolder(NoServiceInfoAvailable initialValue)
	{
		value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream input)
	{
		// Overwrites value with the exception decoded from input.
		value = NoServiceInfoAvailableHelper.read(input);
	}

	public void _write(org.omg.CORBA.portable.OutputStream output)
	{
		NoServiceInfoAvailableHelper.write( output, value );
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return NoServiceInfoAvailableHelper.type();
	}
}
