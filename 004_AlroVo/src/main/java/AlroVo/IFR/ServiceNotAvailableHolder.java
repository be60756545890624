package AlroVo.IFR;

/**
	Holder class for : ServiceNotAvailable
 **/

public final class ServiceNotAvailableHolder implements org.omg.CORBA.portable.Streamable
{
    /**
     * ServiceNotAvailable instance */
    public AlroVo.IFR.ServiceNotAvailable value = null;

    /**
     * Default constructor
     */
    public ServiceNotAvailableHolder ()
    {
    }
    /**
     * Constructor with an initial value
     */
    public ServiceNotAvailableHolder (AlroVo.IFR.ServiceNotAvailable initialValue)
    {
        // Stores the caller's reference as is; later changes to that object show through value.
        value = initialValue;
    }
    /**
     * Read the instance from the input stream
     */
    public void _read (org.omg.CORBA.portable.InputStream input)
    {
        // Overwrites value with whatever the helper decodes; anything held before is dropped, not
        // merged.
        value = AlroVo.IFR.ServiceNotAvailableHelper.read (input);
    }
    /**
     * Write the instance on the output stream
     */
    public void _write (org.omg.CORBA.portable.OutputStream output)
    {
        // Marshalling goes through the helper so holder and helper share one wire format. A null
        // value is passed on unchanged.
        AlroVo.IFR.ServiceNotAvailableHelper.write (output, value);
    }
    /**
     * Return the IDL type's (ServiceNotAvailable) typecode
     */
    public org.omg.CORBA.TypeCode _type ()
    {
        return AlroVo.IFR.ServiceNotAvailableHelper.type ();
    }
}
