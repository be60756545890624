/*
 * Encodes UnknownOperation, an exception with no members, as its repository id string alone. write
 * emits that id, and read consumes one string and returns a fresh instance carrying no data. type
 * lazily builds and caches an exception TypeCode with no members, which insert sets on the Any
 * before loading the written bytes.
 */
package AlroVo.IFR;

/**
 * Marshals the UnknownOperation exception: its repository id, then its members in declaration order.
 */
public abstract class UnknownOperationHelper {
    private static String _id = "IDL:AlroVo/IFR/UnknownOperation:1.0";

    public static void insert(org.omg.CORBA.Any a, UnknownOperation that) {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        a.type(type());
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static UnknownOperation extract(org.omg.CORBA.Any a) {
        return read(a.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;

    synchronized public static org.omg.CORBA.TypeCode type() {
        if (__typeCode == null) {
            // A zero-length member array gives an exception TypeCode without fields.
            org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[0];
            __typeCode = org.omg.CORBA.ORB.init().create_exception_tc(id(), "UnknownOperation", members);
        }
        return __typeCode;
    }

    public static String id() {
        return _id;
    }

    public static UnknownOperation read(org.omg.CORBA.portable.InputStream istream) {
        UnknownOperation value = new UnknownOperation();
        // Reading the id string is the whole decode, since the exception carries no members.
        istream.read_string();
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, UnknownOperation value) {
        ostream.write_string(id());
    }
}
