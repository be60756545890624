/*
 * Encodes GenericDomainError exceptions for CORBA streams and Any values. On the wire write puts
 * the repository id, then code as a CORBA long, then additional_info as an any; read drops the
 * leading id string and reads the two members in that same order. type builds a matching exception
 * TypeCode once under the class lock and reuses it on later calls.
 */
package AlroVo.IFR;

/**
 * Marshals the GenericDomainError exception: its repository id, then its members in declaration order.
 */
public abstract class GenericDomainErrorHelper {
    private static String _id = "IDL:AlroVo/IFR/GenericDomainError:1.0";

    public static void insert(org.omg.CORBA.Any a, GenericDomainError that) {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        a.type(type());
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static GenericDomainError extract(org.omg.CORBA.Any a) {
        return read(a.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;

    synchronized public static org.omg.CORBA.TypeCode type() {
        if (__typeCode == null) {
            org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[2];
            // tk_long is CORBA's 32-bit signed integer, matching the read_long and write_long
            // calls used for code.
            members[0] = new org.omg.CORBA.StructMember("code", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long), null);
            members[1] = new org.omg.CORBA.StructMember("additional_info", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_any), null);
            __typeCode = org.omg.CORBA.ORB.init().create_exception_tc(id(), "GenericDomainError", members);
        }
        return __typeCode;
    }

    public static String id() {
        return _id;
    }

    public static GenericDomainError read(org.omg.CORBA.portable.InputStream istream) {
        GenericDomainError value = new GenericDomainError();
        istream.read_string();
        value.code = istream.read_long();
        // read_any takes the nested value's own TypeCode from the stream along with its contents,
        // so additional_info can carry a value of any IDL type.
        value.additional_info = istream.read_any();
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, GenericDomainError value) {
        ostream.write_string(id());
        ostream.write_long(value.code);
        ostream.write_any(value.additional_info);
    }
}
