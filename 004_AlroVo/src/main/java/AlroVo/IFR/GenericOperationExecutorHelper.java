/*
 * Moves GenericOperationExecutor references across CORBA streams and Any values, and converts
 * plain object references to this type. read passes whatever reference the stream yields through
 * narrow, so the caller gets either a local implementation or a stub that shares the remote
 * object's delegate. The interface type code is built once and cached in a static field.
 */
package AlroVo.IFR;

public abstract class GenericOperationExecutorHelper {
    private static String _id = "IDL:AlroVo/IFR/GenericOperationExecutor:1.0";

    public static void insert(org.omg.CORBA.Any a, GenericOperationExecutor that) {
        // Writes the reference into a scratch stream, then reloads the Any from it under this
        // interface's type code.
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        a.type(type());
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static GenericOperationExecutor extract(org.omg.CORBA.Any a) {
        return read(a.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;

    /**
     * Synchronized so that the first concurrent callers create the type code only once.
     */
    synchronized public static org.omg.CORBA.TypeCode type() {
        if (__typeCode == null) {
            __typeCode = org.omg.CORBA.ORB.init().create_interface_tc(id(), "GenericOperationExecutor");
        }
        return __typeCode;
    }

    public static String id() {
        return _id;
    }

    public static GenericOperationExecutor read(org.omg.CORBA.portable.InputStream istream) {
        return narrow(istream.read_Object(_GenericOperationExecutorStub.class));
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, GenericOperationExecutor value) {
        // No cast is needed because GenericOperationExecutor itself extends org.omg.CORBA.Object.
        ostream.write_Object(value);
    }

    /**
     * Returns null for null and casts a local implementation directly. Any other object must
     * confirm through _is_a that it supports this id, or BAD_PARAM is thrown, before its delegate
     * is copied into a new stub.
     */
    public static GenericOperationExecutor narrow(org.omg.CORBA.Object obj) {
        if (obj == null)
            return null;
        else if (obj instanceof GenericOperationExecutor)
            return (GenericOperationExecutor) obj;
        else if (!obj._is_a(id()))
            throw new org.omg.CORBA.BAD_PARAM();
        else {
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
            _GenericOperationExecutorStub stub = new _GenericOperationExecutorStub();
            stub._set_delegate(delegate);
            return stub;
        }
    }

    /**
     * Same as narrow but without the _is_a query, so it never contacts the remote object and never
     * rejects a mismatched type.
     */
    public static GenericOperationExecutor unchecked_narrow(org.omg.CORBA.Object obj) {
        if (obj == null)
            return null;
        else if (obj instanceof GenericOperationExecutor)
            return (GenericOperationExecutor) obj;
        else {
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
            _GenericOperationExecutorStub stub = new _GenericOperationExecutorStub();
            stub._set_delegate(delegate);
            return stub;
        }
    }
}
