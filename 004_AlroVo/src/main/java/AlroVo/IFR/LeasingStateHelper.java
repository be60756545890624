/*
 * Encodes the LeasingState struct as two CORBA longs, no_contracts and then time_to_live, with no
 * repository id in front, unlike the exception helpers. read and write must list the members in
 * the same order. For example, no_contracts 3 and time_to_live 60 go out as the long 3 followed by
 * the long 60, and a reader that took them in reverse would swap the two fields. type caches a
 * struct TypeCode naming both members.
 */
package AlroVo.IFR;

/**
 * Marshals the LeasingState struct: its members in declaration order.
 */
public abstract class LeasingStateHelper {
    private static String _id = "IDL:AlroVo/IFR/LeasingState:1.0";

    public static void insert(org.omg.CORBA.Any a, LeasingState that) {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        a.type(type());
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static LeasingState extract(org.omg.CORBA.Any a) {
        return read(a.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;

    synchronized public static org.omg.CORBA.TypeCode type() {
        if (__typeCode == null) {
            org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[2];
            members[0] = new org.omg.CORBA.StructMember("no_contracts", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long), null);
            members[1] = new org.omg.CORBA.StructMember("time_to_live", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long), null);
            // create_struct_tc, not create_exception_tc, because this type is a plain struct and
            // its wire form carries no id string.
            __typeCode = org.omg.CORBA.ORB.init().create_struct_tc(id(), "LeasingState", members);
        }
        return __typeCode;
    }

    public static String id() {
        return _id;
    }

    public static LeasingState read(org.omg.CORBA.portable.InputStream istream) {
        LeasingState value = new LeasingState();
        // Same order as write: the first long is no_contracts and the second is time_to_live.
        value.no_contracts = istream.read_long();
        value.time_to_live = istream.read_long();
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, LeasingState value) {
        ostream.write_long(value.no_contracts);
        ostream.write_long(value.time_to_live);
    }
}
