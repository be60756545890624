/*
 * Marshals UnknownService exceptions for CORBA transport. Only the repository id is written and
 * read, matching a TypeCode with no members. insert encodes into a scratch stream and loads it
 * into the Any tagged with type(), and extract reads it back through read.
 */
package AlroVo.IFR;

/**
 * Marshals the UnknownService exception: its repository id, then its members in declaration order.
 */
public abstract class UnknownServiceHelper {
    private static String _id = "IDL:AlroVo/IFR/UnknownService:1.0";

    public static void insert(org.omg.CORBA.Any a, UnknownService that) {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        a.type(type());
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static UnknownService extract(org.omg.CORBA.Any a) {
        return read(a.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;

    /**
     * Creation is lazy and synchronized, so several threads calling first still get one cached
     * TypeCode, built through the default ORB from ORB.init().
     */
    synchronized public static org.omg.CORBA.TypeCode type() {
        if (__typeCode == null) {
            org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[0];
            __typeCode = org.omg.CORBA.ORB.init().create_exception_tc(id(), "UnknownService", members);
        }
        return __typeCode;
    }

    public static String id() {
        return _id;
    }

    public static UnknownService read(org.omg.CORBA.portable.InputStream istream) {
        UnknownService value = new UnknownService();
        // The id string is read only to advance the stream past it; the returned exception is
        // always a new, empty instance.
        istream.read_string();
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, UnknownService value) {
        ostream.write_string(id());
    }
}
