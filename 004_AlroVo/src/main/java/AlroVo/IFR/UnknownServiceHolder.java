package AlroVo.IFR;

/**
		Holder class for : UnknownService
 **/

public final class UnknownServiceHolder implements org.omg.CORBA.portable.Streamable
{
    /**
     * UnknownService instance */
    public AlroVo.IFR.UnknownService value = null;

    /**
     * Default constructor
     */
    public UnknownServiceHolder ()
    {
    }
    /**
     * Constructor with an initial value
     */
    public UnknownServiceHolder (AlroVo.IFR.UnknownService initialValue)
    {
        // Keeps the caller's exception object itself, not a copy, until _read replaces it.
        value = initialValue;
    }
    /**
     * Read the instance from the input stream
     */
    public void _read (org.omg.CORBA.portable.InputStream input)
    {
        // Overwrites value with the decoded exception. _write passes value to the helper as it
        // stands, null included.
        value = AlroVo.IFR.UnknownServiceHelper.read (input);
    }
    /**
     * Write the instance on the output stream
     */
    public void _write (org.omg.CORBA.portable.OutputStream output)
    {
        AlroVo.IFR.UnknownServiceHelper.write (output, value);
    }
    /**
     * Return the IDL type's (UnknownService) typecode
     */
    public org.omg.CORBA.TypeCode _type ()
    {
        return AlroVo.IFR.UnknownServiceHelper.type ();
    }
}
