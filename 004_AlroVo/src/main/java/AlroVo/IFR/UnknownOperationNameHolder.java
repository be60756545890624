package AlroVo.IFR;

/**
 * Carrier for an UnknownOperationName exception in out or inout positions or when read from a
 * stream.
 */
public final class UnknownOperationNameHolder implements org.omg.CORBA.portable.Streamable
{
    /**
     * UnknownOperationName instance */
    public AlroVo.IFR.UnknownOperationName value = null;

    /**
     * Default constructor
     */
    public UnknownOperationNameHolder ()
    {
    }
    /**
     * Constructor with an initial value
     */
    public UnknownOperationNameHolder (AlroVo.IFR.UnknownOperationName initialValue)
    {
        value = initialValue;
    }
    /**
     * Read the instance from the input stream
     */
    public void _read (org.omg.CORBA.portable.InputStream input)
    {
        // Overwrites value with the decoded exception. _write passes value to the helper as it
        // stands, null included.
        value = AlroVo.IFR.UnknownOperationNameHelper.read (input);
    }
    /**
     * Write the instance on the output stream
     */
    public void _write (org.omg.CORBA.portable.OutputStream output)
    {
        AlroVo.IFR.UnknownOperationNameHelper.write (output, value);
    }
    /**
     * Return the IDL type's (UnknownOperationName) typecode
     */
    public org.omg.CORBA.TypeCode _type ()
    {
        return AlroVo.IFR.UnknownOperationNameHelper.type ();
    }
}
