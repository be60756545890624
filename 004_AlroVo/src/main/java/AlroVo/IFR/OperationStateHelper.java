/*
 * The single long on the wire comes from value() on write and goes back through
 * OperationState.from_int on read. type caches an enum TypeCode whose name list fixes the
 * positions: 0 is OPST_UNKNOWN, then in order up to 5 for OPST_CANCELLED.
 */
package AlroVo.IFR;

/**
 * Marshals an OperationState as its ordinal.
 */
public abstract class OperationStateHelper {
    private static String _id = "IDL:AlroVo/IFR/OperationState:1.0";

    public static void insert(org.omg.CORBA.Any a, OperationState that) {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        a.type(type());
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static OperationState extract(org.omg.CORBA.Any a) {
        return read(a.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;

    synchronized public static org.omg.CORBA.TypeCode type() {
        if (__typeCode == null) {
            // A CORBA enum member's position in this list is its wire value, so reordering or
            // inserting names changes what each number means.
            __typeCode = org.omg.CORBA.ORB.init().create_enum_tc(id(), "OperationState", new String[] {
                    "OPST_UNKNOWN", "OPST_QUEUED", "OPST_EXECUTING", "OPST_SUSPENDED", "OPST_FINISHED", "OPST_CANCELLED"});
        }
        return __typeCode;
    }

    public static String id() {
        return _id;
    }

    public static OperationState read(org.omg.CORBA.portable.InputStream istream) {
        // Turning the long into a constant is left to OperationState.from_int.
        return OperationState.from_int(istream.read_long());
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, OperationState value) {
        ostream.write_long(value.value());
    }
}
