/*
 * Static marshalling support for StatefulService object references. type() lazily builds and
 * caches the interface TypeCode from the repository ID. write puts the reference on a stream, and
 * read takes one off and passes it through narrow. insert and extract move a reference in and out
 * of an Any by way of write and read. narrow checks the remote type with _is_a before wrapping,
 * while unchecked_narrow skips that check.
 */
package AlroVo.IFR;

/**
     Helper class for : StatefulService
 **/

abstract public class StatefulServiceHelper
{
    // It is useless to have instances of this class
    private static String _id = "IDL:AlroVo/IFR/StatefulService:1.0";
    /**
     * Insert StatefulService into an any
     */
    public static void insert(org.omg.CORBA.Any a, AlroVo.IFR.StatefulService that)
    {
        org.omg.CORBA.portable.OutputStream out =a.create_output_stream();
        a.type(type());
        write(out, that);
        // The reference is first written into a stream created by the Any, then read back into the
        // Any under the StatefulService TypeCode.
        a.read_value(out.create_input_stream(), type());;
    }
    /**
     * Extract StatefulService from an any
     */
    public static AlroVo.IFR.StatefulService extract(org.omg.CORBA.Any a)
    {
        return read(a.create_input_stream());
    }
    /**
     * Return the StatefulService TypeCode
     */
    private static org.omg.CORBA.TypeCode __typeCode = null;
    synchronized public static org.omg.CORBA.TypeCode type()
    {
        // Because the method is synchronized on the class, concurrent first calls build only one
        // TypeCode.
        if (__typeCode == null)
        {
                __typeCode = org.omg.CORBA.ORB.init().create_interface_tc(AlroVo.IFR.StatefulServiceHelper.id(),"StatefulService");
               
        }
        return __typeCode;
    }
    /**
     * Return the StatefulService IDL ID
     */
    public static String id()
    {
        return _id;
    }
    /**
     * Read StatefulService from a marshalled stream
     */
    public static AlroVo.IFR.StatefulService read(org.omg.CORBA.portable.InputStream istream)
    {
        // The stub class tells the stream which proxy type to build. narrow then returns that
        // proxy as it is, because it already implements the interface.
        return narrow(istream.read_Object(AlroVo.IFR._StatefulServiceStub.class));
    }
    /**
     * Write StatefulService into a marshalled stream
     */
    public static void write(org.omg.CORBA.portable.OutputStream ostream, AlroVo.IFR.StatefulService value)
    {
        ostream.write_Object(value);
    }
    /**
     * Narrow CORBA::Object to StatefulService
     */
    public static AlroVo.IFR.StatefulService narrow(org.omg.CORBA.Object obj)
    {
        if (obj == null)
            return null;
        else if (obj instanceof AlroVo.IFR.StatefulService)
            return (AlroVo.IFR.StatefulService)obj;
        else if (!obj._is_a(id()))
            throw new org.omg.CORBA.BAD_PARAM();
        // This is reached only after _is_a has confirmed the type. The new stub shares the
        // original reference's delegate, so both talk to the same remote object. An argument that
        // is not an ObjectImpl fails the cast with ClassCastException.
        org.omg.CORBA.portable.Delegate dup = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
        AlroVo.IFR._StatefulServiceStub result = new AlroVo.IFR._StatefulServiceStub();
        result._set_delegate(dup);
        return result;
    }
    /**
     * Unchecked Narrow CORBA::Object to StatefulService
     */
    public static AlroVo.IFR.StatefulService unchecked_narrow(org.omg.CORBA.Object obj)
    {
        if (obj == null)
            return null;
        else if (obj instanceof AlroVo.IFR.StatefulService)
            return (AlroVo.IFR.StatefulService)obj;
        else
        {
            // Unlike narrow, this never checks the type, so any ObjectImpl is wrapped.
            org.omg.CORBA.portable.Delegate dup = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
            AlroVo.IFR._StatefulServiceStub result = new AlroVo.IFR._StatefulServiceStub();
            result._set_delegate(dup);
            return result;
        }
    }
}
