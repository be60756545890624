package AlroVo.IFR;

/**
 * Carrier for an UnknownLease exception in out or inout positions or when read from a stream.
 */
public final class UnknownLeaseHolder implements org.omg.CORBA.portable.Streamable
{
    /**
     * UnknownLease instance */
    public AlroVo.IFR.UnknownLease value = null;

    /**
     * Default constructor
     */
    public UnknownLeaseHolder ()
    {
    }
    /**
     * Constructor with an initial value
     */
    public UnknownLeaseHolder (AlroVo.IFR.UnknownLease initialValue)
    {
        value = initialValue;
    }
    /**
     * Read the instance from the input stream
     */
    public void _read (org.omg.CORBA.portable.InputStream input)
    {
        // Overwrites value with the decoded exception. _write hands value to the helper unchanged,
        // null included.
        value = AlroVo.IFR.UnknownLeaseHelper.read (input);
    }
    /**
     * Write the instance on the output stream
     */
    public void _write (org.omg.CORBA.portable.OutputStream output)
    {
        AlroVo.IFR.UnknownLeaseHelper.write (output, value);
    }
    /**
     * Return the IDL type's (UnknownLease) typecode
     */
    public org.omg.CORBA.TypeCode _type ()
    {
        return AlroVo.IFR.UnknownLeaseHelper.type ();
    }
}
