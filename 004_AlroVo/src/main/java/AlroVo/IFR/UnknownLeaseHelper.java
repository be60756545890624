/*
 * Encodes UnknownLease, an exception with no members, so the whole wire form is the repository id
 * string. write emits the id, read consumes one string and returns a new empty instance, and
 * insert and extract move the same bytes through an Any. type caches an exception TypeCode with no
 * members.
 */
package AlroVo.IFR;

/**
 * Marshals the UnknownLease exception: its repository id, then its members in declaration order.
 */
public abstract class UnknownLeaseHelper {
    private static String _id = "IDL:AlroVo/IFR/UnknownLease:1.0";

    public static void insert(org.omg.CORBA.Any a, UnknownLease that) {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        a.type(type());
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static UnknownLease extract(org.omg.CORBA.Any a) {
        return read(a.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;

    synchronized public static org.omg.CORBA.TypeCode type() {
        if (__typeCode == null) {
            // An empty member array gives an exception TypeCode without fields.
            org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[0];
            __typeCode = org.omg.CORBA.ORB.init().create_exception_tc(id(), "UnknownLease", members);
        }
        return __typeCode;
    }

    public static String id() {
        return _id;
    }

    public static UnknownLease read(org.omg.CORBA.portable.InputStream istream) {
        UnknownLease value = new UnknownLease();
        // Consumes the id string, which is the only thing on the stream for this exception.
        istream.read_string();
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, UnknownLease value) {
        ostream.write_string(id());
    }
}
