/*
 * Encodes the OperationProgressInfo struct as actual and maximum as CORBA longs followed by
 * tentative as a CORBA boolean, with no repository id in front. read and write must keep this
 * order. For example, actual 40, maximum 100 and tentative true go out as the long 40, the long
 * 100 and then a boolean true. type caches a struct TypeCode listing the three members in the same
 * order, which insert attaches to an Any before loading the bytes written by write.
 */
package AlroVo.IFR;

/**
 * Marshals the OperationProgressInfo struct: its members in declaration order.
 */
public abstract class OperationProgressInfoHelper {
    private static String _id = "IDL:AlroVo/IFR/OperationProgressInfo:1.0";

    public static void insert(org.omg.CORBA.Any a, OperationProgressInfo that) {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        a.type(type());
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static OperationProgressInfo extract(org.omg.CORBA.Any a) {
        return read(a.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;

    synchronized public static org.omg.CORBA.TypeCode type() {
        if (__typeCode == null) {
            org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[3];
            members[0] = new org.omg.CORBA.StructMember("actual", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long), null);
            members[1] = new org.omg.CORBA.StructMember("maximum", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long), null);
            // tk_boolean matches the read_boolean and write_boolean calls used for tentative.
            members[2] = new org.omg.CORBA.StructMember("tentative", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean), null);
            __typeCode = org.omg.CORBA.ORB.init().create_struct_tc(id(), "OperationProgressInfo", members);
        }
        return __typeCode;
    }

    public static String id() {
        return _id;
    }

    public static OperationProgressInfo read(org.omg.CORBA.portable.InputStream istream) {
        OperationProgressInfo value = new OperationProgressInfo();
        // Reads in write's order: actual, then maximum, then tentative.
        value.actual = istream.read_long();
        value.maximum = istream.read_long();
        value.tentative = istream.read_boolean();
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, OperationProgressInfo value) {
        ostream.write_long(value.actual);
        ostream.write_long(value.maximum);
        ostream.write_boolean(value.tentative);
    }
}
