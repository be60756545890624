/*
 * Lets an OpControlException be streamed or used as an out parameter; reading, writing and its
 * TypeCode all go through OpControlExceptionHelper.
 */
package AlroVo.IFR;

public final class OpControlExceptionHolder implements org.omg.CORBA.portable.Streamable
{
	public OpControlException value = null;

	public OpControlExceptionHolder()
	{
	}

	/**
	 * Stores the given exception without copying it.
	 */
	public OpControlExceptionHolder(OpControlException initialValue)
	{
		value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream input)
	{
		value = OpControlExceptionHelper.read(input);
	}

	public void _write(org.omg.CORBA.portable.OutputStream output)
	{
		OpControlExceptionHelper.write( output, value );
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return OpControlExceptionHelper.type();
	}
}
