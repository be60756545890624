/*
 * Encodes a String array as a CORBA sequence of strings: a long count, then each string in order.
 * For example, a two-element array goes out as the long 2 followed by its two strings. type builds
 * an unbounded string sequence, wraps it in an alias with this id and caches the result for
 * insert.
 */
package AlroVo.IFR;

/**
 * Marshals the ServiceTypeSeq sequence: its length, then each element.
 */
public abstract class ServiceTypeSeqHelper {
    private static String _id = "IDL:AlroVo/IFR/ServiceTypeSeq:1.0";

    public static void insert(org.omg.CORBA.Any a, String[] that) {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        a.type(type());
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static String[] extract(org.omg.CORBA.Any a) {
        return read(a.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;

    synchronized public static org.omg.CORBA.TypeCode type() {
        if (__typeCode == null) {
            // Both zeros mean unbounded: one for the sequence length and one for each string.
            __typeCode = org.omg.CORBA.ORB.init().create_sequence_tc(0, org.omg.CORBA.ORB.init().create_string_tc(0));
            __typeCode = org.omg.CORBA.ORB.init().create_alias_tc(id(), "ServiceTypeSeq", __typeCode);
        }
        return __typeCode;
    }

    public static String id() {
        return _id;
    }

    public static String[] read(org.omg.CORBA.portable.InputStream istream) {
        // A count of 0 gives an empty array, and a negative count throws
        // NegativeArraySizeException.
        String[] value = new String[istream.read_long()];
        for (int i = 0; i < value.length; i++) {
            value[i] = istream.read_string();
        }
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, String[] value) {
        // The length is written first so that read can size its array before reading the strings.
        ostream.write_long(value.length);
        for (int i = 0; i < value.length; i++) {
            ostream.write_string(value[i]);
        }
    }
}
