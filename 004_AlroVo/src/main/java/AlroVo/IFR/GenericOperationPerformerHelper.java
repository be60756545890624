/*
 * Moves GenericOperationPerformer references across CORBA streams and Any values, and converts
 * plain object references to this type. read hands the stream's reference to narrow, which yields
 * a local implementation or a stub wrapping the remote delegate. The interface type code is
 * created on first request and cached for later calls.
 */
package AlroVo.IFR;

public abstract class GenericOperationPerformerHelper {
    private static String _id = "IDL:AlroVo/IFR/GenericOperationPerformer:1.0";

    public static void insert(org.omg.CORBA.Any a, GenericOperationPerformer that) {
        // Marshals the reference into a scratch output stream, then reloads the Any from that
        // stream with this interface's type code.
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        a.type(type());
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static GenericOperationPerformer extract(org.omg.CORBA.Any a) {
        return read(a.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;

    /**
     * Synchronized so that two first callers cannot both create and store the type code.
     */
    synchronized public static org.omg.CORBA.TypeCode type() {
        if (__typeCode == null) {
            __typeCode = org.omg.CORBA.ORB.init().create_interface_tc(id(), "GenericOperationPerformer");
        }
        return __typeCode;
    }

    public static String id() {
        return _id;
    }

    public static GenericOperationPerformer read(org.omg.CORBA.portable.InputStream istream) {
        // The stub class passed to read_Object sets which proxy type the stream builds before
        // narrow checks it.
        return narrow(istream.read_Object(_GenericOperationPerformerStub.class));
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, GenericOperationPerformer value) {
        ostream.write_Object((org.omg.CORBA.Object) value);
    }

    /**
     * null returns null, and a local implementation is returned through a plain cast. Otherwise
     * _is_a must confirm this id or BAD_PARAM is thrown, and then the object's delegate is moved
     * into a fresh stub.
     */
    public static GenericOperationPerformer narrow(org.omg.CORBA.Object obj) {
        if (obj == null)
            return null;
        else if (obj instanceof GenericOperationPerformer)
            return (GenericOperationPerformer) obj;
        else if (!obj._is_a(id()))
            throw new org.omg.CORBA.BAD_PARAM();
        else {
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
            _GenericOperationPerformerStub stub = new _GenericOperationPerformerStub();
            stub._set_delegate(delegate);
            return stub;
        }
    }

    /**
     * Skips the _is_a check that narrow makes. It always wraps a non-local object in a stub, even
     * when that object does not support this interface.
     */
    public static GenericOperationPerformer unchecked_narrow(org.omg.CORBA.Object obj) {
        if (obj == null)
            return null;
        else if (obj instanceof GenericOperationPerformer)
            return (GenericOperationPerformer) obj;
        else {
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
            _GenericOperationPerformerStub stub = new _GenericOperationPerformerStub();
            stub._set_delegate(delegate);
            return stub;
        }
    }
}
