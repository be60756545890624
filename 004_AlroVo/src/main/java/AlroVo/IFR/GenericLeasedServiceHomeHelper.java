/*
 * Moves GenericLeasedServiceHome references across CORBA streams and Any values, and converts
 * plain object references to this type. read takes a reference off the stream and passes it
 * through narrow, so the caller gets either a local implementation or a stub bound to the remote
 * object's delegate. The interface type code is created on first use and cached for all later
 * calls.
 */
package AlroVo.IFR;

public abstract class GenericLeasedServiceHomeHelper {
    private static String _id = "IDL:AlroVo/IFR/GenericLeasedServiceHome:1.0";

    public static void insert(org.omg.CORBA.Any a, GenericLeasedServiceHome that) {
        // Marshals the reference into a scratch stream, then reloads the Any from that stream
        // under this interface's type code.
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        a.type(type());
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static GenericLeasedServiceHome extract(org.omg.CORBA.Any a) {
        return read(a.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;

    /**
     * Synchronized so that concurrent first calls create the interface type code only once.
     */
    synchronized public static org.omg.CORBA.TypeCode type() {
        if (__typeCode == null) {
            __typeCode = org.omg.CORBA.ORB.init().create_interface_tc(id(), "GenericLeasedServiceHome");
        }
        return __typeCode;
    }

    public static String id() {
        return _id;
    }

    public static GenericLeasedServiceHome read(org.omg.CORBA.portable.InputStream istream) {
        // The stub class tells the stream which proxy type to build. narrow then checks that the
        // result really supports this interface.
        return narrow(istream.read_Object(_GenericLeasedServiceHomeStub.class));
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, GenericLeasedServiceHome value) {
        ostream.write_Object((org.omg.CORBA.Object) value);
    }

    /**
     * null comes back as null, and a local implementation is cast directly. Otherwise the object
     * is asked whether it supports this id, and BAD_PARAM is thrown if it does not. When it does,
     * its delegate is placed in a new stub.
     */
    public static GenericLeasedServiceHome narrow(org.omg.CORBA.Object obj) {
        if (obj == null)
            return null;
        else if (obj instanceof GenericLeasedServiceHome)
            return (GenericLeasedServiceHome) obj;
        else if (!obj._is_a(id()))
            throw new org.omg.CORBA.BAD_PARAM();
        else {
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
            _GenericLeasedServiceHomeStub stub = new _GenericLeasedServiceHomeStub();
            stub._set_delegate(delegate);
            return stub;
        }
    }

    /**
     * Works like narrow but skips the _is_a check. No remote query is made, and an object of the
     * wrong type is not detected here.
     */
    public static GenericLeasedServiceHome unchecked_narrow(org.omg.CORBA.Object obj) {
        if (obj == null)
            return null;
        else if (obj instanceof GenericLeasedServiceHome)
            return (GenericLeasedServiceHome) obj;
        else {
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
            _GenericLeasedServiceHomeStub stub = new _GenericLeasedServiceHomeStub();
            stub._set_delegate(delegate);
            return stub;
        }
    }
}
