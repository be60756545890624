/*
 * Encodes ServiceInitializationFailure exceptions as the repository id string followed by the
 * reason string. read drops the first string and stores the second in reason, so it must stay in
 * step with write. insert sets the cached exception TypeCode on the Any and then loads the bytes
 * produced by write, while extract decodes them again with read.
 */
package AlroVo.IFR;

/**
 * Marshals the ServiceInitializationFailure exception: its repository id, then its members in declaration order.
 */
public abstract class ServiceInitializationFailureHelper {
    private static String _id = "IDL:AlroVo/IFR/ServiceInitializationFailure:1.0";

    public static void insert(org.omg.CORBA.Any a, ServiceInitializationFailure that) {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        a.type(type());
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static ServiceInitializationFailure extract(org.omg.CORBA.Any a) {
        return read(a.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;

    synchronized public static org.omg.CORBA.TypeCode type() {
        if (__typeCode == null) {
            org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[1];
            // Bound 0 declares reason as an unbounded string.
            members[0] = new org.omg.CORBA.StructMember("reason", org.omg.CORBA.ORB.init().create_string_tc(0), null);
            __typeCode = org.omg.CORBA.ORB.init().create_exception_tc(id(), "ServiceInitializationFailure", members);
        }
        return __typeCode;
    }

    public static String id() {
        return _id;
    }

    public static ServiceInitializationFailure read(org.omg.CORBA.portable.InputStream istream) {
        ServiceInitializationFailure value = new ServiceInitializationFailure();
        // This string is the repository id written first by write; it is read only to move past
        // it.
        istream.read_string();
        value.reason = istream.read_string();
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, ServiceInitializationFailure value) {
        ostream.write_string(id());
        ostream.write_string(value.reason);
    }
}
