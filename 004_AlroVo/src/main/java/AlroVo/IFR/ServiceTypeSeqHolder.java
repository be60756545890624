package AlroVo.IFR;

/**
 * Carrier for a ServiceTypeSeq in out or inout positions. In Java the sequence is a plain String
 * array.
 */
public final class ServiceTypeSeqHolder implements org.omg.CORBA.portable.Streamable
{
    public java.lang.String value[] = null;

    /**
     * Default constructor
     */
    public ServiceTypeSeqHolder ()
    {
    }
    /**
     * Constructor with an initial value
     */
    public ServiceTypeSeqHolder (java.lang.String[] initialValue)
    {
        // Keeps the caller's array reference, not a copy, so later edits to that array are visible
        // here.
        value = initialValue;
    }
    /**
     * Read the instance from the input stream
     */
    public void _read (org.omg.CORBA.portable.InputStream input)
    {
        value = AlroVo.IFR.ServiceTypeSeqHelper.read (input);
    }
    /**
     * Write the instance on the output stream
     */
    public void _write (org.omg.CORBA.portable.OutputStream output)
    {
        AlroVo.IFR.ServiceTypeSeqHelper.write (output, value);
    }
    /**
     * Return the IDL type's (ServiceTypeSeq) typecode
     */
    public org.omg.CORBA.TypeCode _type ()
    {
        return AlroVo.IFR.ServiceTypeSeqHelper.type ();
    }
}
