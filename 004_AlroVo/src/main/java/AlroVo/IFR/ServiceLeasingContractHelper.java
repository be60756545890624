/*
 * Encodes the ServiceLeasingContract struct as the service member, encoded by LeasedServiceHelper,
 * followed by id and duration as CORBA longs, with no repository id of its own. read and write
 * must keep this order so that each long lands in the right field. type builds its struct TypeCode
 * from LeasedServiceHelper.type() plus two long members and caches it.
 */
package AlroVo.IFR;

/**
 * Marshals the ServiceLeasingContract struct: its members in declaration order.
 */
public abstract class ServiceLeasingContractHelper {
    private static String _id = "IDL:AlroVo/IFR/ServiceLeasingContract:1.0";

    public static void insert(org.omg.CORBA.Any a, ServiceLeasingContract that) {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        a.type(type());
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static ServiceLeasingContract extract(org.omg.CORBA.Any a) {
        return read(a.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;

    synchronized public static org.omg.CORBA.TypeCode type() {
        if (__typeCode == null) {
            org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[3];
            // The nested member's TypeCode comes from LeasedServiceHelper, so building this
            // TypeCode also calls that helper's type().
            members[0] = new org.omg.CORBA.StructMember("service", LeasedServiceHelper.type(), null);
            members[1] = new org.omg.CORBA.StructMember("id", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long), null);
            members[2] = new org.omg.CORBA.StructMember("duration", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long), null);
            __typeCode = org.omg.CORBA.ORB.init().create_struct_tc(id(), "ServiceLeasingContract", members);
        }
        return __typeCode;
    }

    public static String id() {
        return _id;
    }

    public static ServiceLeasingContract read(org.omg.CORBA.portable.InputStream istream) {
        ServiceLeasingContract value = new ServiceLeasingContract();
        // The service member is decoded first, and LeasedServiceHelper consumes its bytes before
        // the two longs are read.
        value.service = LeasedServiceHelper.read(istream);
        // This is the struct's id field, not the static id() that returns the repository id.
        value.id = istream.read_long();
        value.duration = istream.read_long();
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, ServiceLeasingContract value) {
        LeasedServiceHelper.write(ostream, value.service);
        ostream.write_long(value.id);
        ostream.write_long(value.duration);
    }
}
