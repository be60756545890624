package AlroVo.IFR;

/**
 * Carrier for StatefulService references passed as out or inout parameters.
 */
public final class StatefulServiceHolder implements org.omg.CORBA.portable.Streamable
{
    public AlroVo.IFR.StatefulService value = null;

    /**
     * Default constructor
     */
    public StatefulServiceHolder ()
    {
    }
    /**
     * Constructor with an initial value
     */
    public StatefulServiceHolder (AlroVo.IFR.StatefulService initialValue)
    {
        value = initialValue;
    }
    /**
     * Read the instance from the input stream
     */
    public void _read (org.omg.CORBA.portable.InputStream input)
    {
        // Reads through the helper, so value arrives already narrowed to StatefulService, or as
        // null.
        value = AlroVo.IFR.StatefulServiceHelper.read (input);
    }
    /**
     * Write the instance on the output stream
     */
    public void _write (org.omg.CORBA.portable.OutputStream output)
    {
        AlroVo.IFR.StatefulServiceHelper.write (output, value);
    }
    /**
     * Return the IDL type's (StatefulService) typecode
     */
    public org.omg.CORBA.TypeCode _type ()
    {
        return AlroVo.IFR.StatefulServiceHelper.type ();
    }
}
