package AlroVo.IFR;

/**
 * Carrier for an UnknownOperation exception in out or inout positions or when read from a stream.
 */
public final class UnknownOperationHolder implements org.omg.CORBA.portable.Streamable
{
    /**
     * UnknownOperation instance */
    public AlroVo.IFR.UnknownOperation value = null;

    /**
     * Default constructor
     */
    public UnknownOperationHolder ()
    {
    }
    /**
     * Constructor with an initial value
     */
    public UnknownOperationHolder (AlroVo.IFR.UnknownOperation initialValue)
    {
        value = initialValue;
    }
    /**
     * Read the instance from the input stream
     */
    public void _read (org.omg.CORBA.portable.InputStream input)
    {
        // Overwrites value with the decoded exception. _write passes value to the helper
        // unchanged, null included.
        value = AlroVo.IFR.UnknownOperationHelper.read (input);
    }
    /**
     * Write the instance on the output stream
     */
    public void _write (org.omg.CORBA.portable.OutputStream output)
    {
        AlroVo.IFR.UnknownOperationHelper.write (output, value);
    }
    /**
     * Return the IDL type's (UnknownOperation) typecode
     */
    public org.omg.CORBA.TypeCode _type ()
    {
        return AlroVo.IFR.UnknownOperationHelper.type ();
    }
}
