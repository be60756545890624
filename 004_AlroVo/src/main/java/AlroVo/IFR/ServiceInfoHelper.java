/*
 * Encodes the ServiceInfo struct as two strings, type_id and then service_id, with no repository
 * id in front. read assigns the strings in the order write emits them, so reordering either side
 * would swap the fields. type caches a struct TypeCode with both members declared as unbounded
 * strings, and ServiceInfoSeqHelper uses both this TypeCode and this read and write for its
 * elements.
 */
package AlroVo.IFR;

/**
 * Marshals the ServiceInfo struct: its members in declaration order.
 */
public abstract class ServiceInfoHelper {
    private static String _id = "IDL:AlroVo/IFR/ServiceInfo:1.0";

    public static void insert(org.omg.CORBA.Any a, ServiceInfo that) {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        a.type(type());
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static ServiceInfo extract(org.omg.CORBA.Any a) {
        return read(a.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;

    synchronized public static org.omg.CORBA.TypeCode type() {
        if (__typeCode == null) {
            org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[2];
            members[0] = new org.omg.CORBA.StructMember("type_id", org.omg.CORBA.ORB.init().create_string_tc(0), null);
            // The member order here matches the wire order used by read and write.
            members[1] = new org.omg.CORBA.StructMember("service_id", org.omg.CORBA.ORB.init().create_string_tc(0), null);
            __typeCode = org.omg.CORBA.ORB.init().create_struct_tc(id(), "ServiceInfo", members);
        }
        return __typeCode;
    }

    public static String id() {
        return _id;
    }

    public static ServiceInfo read(org.omg.CORBA.portable.InputStream istream) {
        ServiceInfo value = new ServiceInfo();
        // The first string is type_id and the second is service_id, as written by write.
        value.type_id = istream.read_string();
        value.service_id = istream.read_string();
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, ServiceInfo value) {
        ostream.write_string(value.type_id);
        ostream.write_string(value.service_id);
    }
}
