/*
 * Encodes NoServiceInfoAvailable, an exception with no members, so its whole wire form is the
 * repository id string. write emits that id, read consumes one string and returns a new empty
 * instance, and insert and extract pass the same bytes through an Any. type caches an exception
 * TypeCode with an empty member list.
 */
package AlroVo.IFR;

/**
 * Marshals the NoServiceInfoAvailable exception: its repository id, then its members in declaration order.
 */
public abstract class NoServiceInfoAvailableHelper {
    private static String _id = "IDL:AlroVo/IFR/NoServiceInfoAvailable:1.0";

    public static void insert(org.omg.CORBA.Any a, NoServiceInfoAvailable that) {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        a.type(type());
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static NoServiceInfoAvailable extract(org.omg.CORBA.Any a) {
        return read(a.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;

    synchronized public static org.omg.CORBA.TypeCode type() {
        if (__typeCode == null) {
            // The zero-length array gives an exception TypeCode with no fields.
            org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[0];
            __typeCode = org.omg.CORBA.ORB.init().create_exception_tc(id(), "NoServiceInfoAvailable", members);
        }
        return __typeCode;
    }

    public static String id() {
        return _id;
    }

    public static NoServiceInfoAvailable read(org.omg.CORBA.portable.InputStream istream) {
        NoServiceInfoAvailable value = new NoServiceInfoAvailable();
        // The id string is the only content on the stream, so reading it and dropping it is the
        // entire decode.
        istream.read_string();
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, NoServiceInfoAvailable value) {
        ostream.write_string(id());
    }
}
