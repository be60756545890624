/*
 * Encodes the OperationId struct, whose wire form is just the execution_id string with no
 * repository id in front. read and write each handle that one string, and insert and extract carry
 * the same encoding inside an Any. type caches a struct TypeCode with the single unbounded-string
 * member.
 */
package AlroVo.IFR;

/**
 * Marshals the OperationId struct: its members in declaration order.
 */
public abstract class OperationIdHelper {
    private static String _id = "IDL:AlroVo/IFR/OperationId:1.0";

    public static void insert(org.omg.CORBA.Any a, OperationId that) {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        a.type(type());
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static OperationId extract(org.omg.CORBA.Any a) {
        return read(a.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;

    synchronized public static org.omg.CORBA.TypeCode type() {
        if (__typeCode == null) {
            org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[1];
            // Bound 0 makes execution_id an unbounded string.
            members[0] = new org.omg.CORBA.StructMember("execution_id", org.omg.CORBA.ORB.init().create_string_tc(0), null);
            __typeCode = org.omg.CORBA.ORB.init().create_struct_tc(id(), "OperationId", members);
        }
        return __typeCode;
    }

    public static String id() {
        return _id;
    }

    public static OperationId read(org.omg.CORBA.portable.InputStream istream) {
        OperationId value = new OperationId();
        // Struct helpers write no id string first, so the first string on the stream is the member
        // itself.
        value.execution_id = istream.read_string();
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, OperationId value) {
        ostream.write_string(value.execution_id);
    }
}
