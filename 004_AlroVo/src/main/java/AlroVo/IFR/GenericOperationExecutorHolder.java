/*
 * Holds one GenericOperationExecutor reference so it can be used as an out or inout parameter.
 * Reading narrows the incoming reference through GenericOperationExecutorHelper, and writing and
 * the type code go through the same helper.
 */
package AlroVo.IFR;

public final class GenericOperationExecutorHolder implements org.omg.CORBA.portable.Streamable{
    public GenericOperationExecutor value = null;

    public GenericOperationExecutorHolder() {
    }

    public GenericOperationExecutorHolder(GenericOperationExecutor initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = GenericOperationExecutorHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        GenericOperationExecutorHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return GenericOperationExecutorHelper.type();
    }
}
