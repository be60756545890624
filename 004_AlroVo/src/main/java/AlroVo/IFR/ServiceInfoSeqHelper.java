/*
 * Encodes a ServiceInfo array as a CORBA sequence: a long count, then each element through
 * ServiceInfoHelper. For example, a two-element array goes out as the long 2 followed by four
 * strings, two per element. type wraps an unbounded sequence of ServiceInfo in an alias carrying
 * this id and caches the result.
 */
package AlroVo.IFR;

/**
 * Marshals the ServiceInfoSeq sequence: its length, then each element.
 */
public abstract class ServiceInfoSeqHelper {
    private static String _id = "IDL:AlroVo/IFR/ServiceInfoSeq:1.0";

    public static void insert(org.omg.CORBA.Any a, ServiceInfo[] that) {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        a.type(type());
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static ServiceInfo[] extract(org.omg.CORBA.Any a) {
        return read(a.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;

    synchronized public static org.omg.CORBA.TypeCode type() {
        if (__typeCode == null) {
            __typeCode = org.omg.CORBA.ORB.init().create_sequence_tc(0, ServiceInfoHelper.type());
            // The sequence TypeCode from the previous line is wrapped in a named alias, and the
            // variable is reused to hold it.
            __typeCode = org.omg.CORBA.ORB.init().create_alias_tc(id(), "ServiceInfoSeq", __typeCode);
        }
        return __typeCode;
    }

    public static String id() {
        return _id;
    }

    public static ServiceInfo[] read(org.omg.CORBA.portable.InputStream istream) {
        // The count read from the stream sizes the array: 0 yields an empty array, and a negative
        // count throws NegativeArraySizeException.
        ServiceInfo[] value = new ServiceInfo[istream.read_long()];
        for (int i = 0; i < value.length; i++) {
            value[i] = ServiceInfoHelper.read(istream);
        }
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, ServiceInfo[] value) {
        // The count goes out first so that read can size its array before decoding the elements.
        ostream.write_long(value.length);
        for (int i = 0; i < value.length; i++) {
            ServiceInfoHelper.write(ostream, value[i]);
        }
    }
}
