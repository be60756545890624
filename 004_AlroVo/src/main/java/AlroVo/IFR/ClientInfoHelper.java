/*
 * Converts ClientInfo values to and from CORBA streams and Any containers, and describes their
 * wire layout with a struct type code. write and read handle the six fields in one fixed order:
 * four strings, then two Any values. That order must match the member order built in type().
 * insert marshals a value through a scratch stream and loads the Any from it under that type code,
 * and extract reads it back. The type code is built once and kept in a shared static field that
 * every later call returns.
 */
package AlroVo.IFR;

public abstract class ClientInfoHelper {
    /**
     * Repository id used both as the struct type code's id and as the result of id().
     */
    private static String _id = "IDL:AlroVo/IFR/ClientInfo:1.0";

    public static void insert(org.omg.CORBA.Any a, ClientInfo that) {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        a.type(type());
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static ClientInfo extract(org.omg.CORBA.Any a) {
        return read(a.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;
    /**
     * True only while type() is building the struct type code, so that a re-entrant call can tell
     * that a build is already under way.
     */
    private static boolean __active = false;

    /**
     * Builds the type code on the first call and caches it. The method lock and the nested lock on
     * TypeCode.class stop two threads from building it at the same time.
     */
    synchronized public static org.omg.CORBA.TypeCode type() {
        if (__typeCode == null) {
            synchronized (org.omg.CORBA.TypeCode.class) {
                if (__typeCode == null) {
                    // Reached only when the same thread re-enters type() during the build, which
                    // the reentrant locks allow. It returns a recursive type code for this id
                    // instead of starting the build again.
                    if (__active) {
                        return org.omg.CORBA.ORB.init().create_recursive_tc(_id);
                    }

                    __active = true;
                    org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember[6];
                    org.omg.CORBA.TypeCode _tcOf_members0 = null;
                    // A bound of 0 makes an unbounded string type code, and each of the four
                    // string members gets one.
                    _tcOf_members0 = org.omg.CORBA.ORB.init().create_string_tc(0);
                    _members0[0] = new org.omg.CORBA.StructMember("client_subsystem",
                            _tcOf_members0,
                            null);
                    _tcOf_members0 = org.omg.CORBA.ORB.init().create_string_tc(0);
                    _members0[1] = new org.omg.CORBA.StructMember("client_computer",
                            _tcOf_members0,
                            null);
                    _tcOf_members0 = org.omg.CORBA.ORB.init().create_string_tc(0);
                    _members0[2] = new org.omg.CORBA.StructMember("client_id",
                            _tcOf_members0,
                            null);
                    _tcOf_members0 = org.omg.CORBA.ORB.init().create_string_tc(0);
                    _members0[3] = new org.omg.CORBA.StructMember("user",
                            _tcOf_members0,
                            null);
                    _tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_any);
                    _members0[4] = new org.omg.CORBA.StructMember("credential",
                            _tcOf_members0,
                            null);
                    _tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_any);
                    _members0[5] = new org.omg.CORBA.StructMember("audit",
                            _tcOf_members0,
                            null);
                    // The member array must list the six fields in the same order that read and
                    // write use, or an Any would describe one field and carry another.
                    __typeCode = org.omg.CORBA.ORB.init().create_struct_tc(
                            id(),
                            "ClientInfo",
                            _members0);
                    __active = false;
                }
            }
        }
        return __typeCode;
    }

    public static String id() {
        return _id;
    }

    /**
     * Fields must be read in exactly the order that write sends them. Swapping two of the string
     * reads would, for example, put the computer name into client_subsystem with no error raised.
     */
    public static ClientInfo read(org.omg.CORBA.portable.InputStream istream) {
        ClientInfo value = new ClientInfo();
        value.client_subsystem = istream.read_string();
        value.client_computer = istream.read_string();
        value.client_id = istream.read_string();
        value.user = istream.read_string();
        value.credential = istream.read_any();
        value.audit = istream.read_any();
        return value;
    }

    /**
     * Sends the four strings and then the two Any values, matching both read and the member order
     * in type().
     */
    public static void write(org.omg.CORBA.portable.OutputStream ostream, ClientInfo value) {
        ostream.write_string(value.client_subsystem);
        ostream.write_string(value.client_computer);
        ostream.write_string(value.client_id);
        ostream.write_string(value.user);
        ostream.write_any(value.credential);
        ostream.write_any(value.audit);
    }
}
