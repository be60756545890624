/*
 * Holds one GenericOperationPerformer reference for out and inout parameters. _read narrows the
 * incoming reference through GenericOperationPerformerHelper, and _write and _type use the same
 * helper.
 */
package AlroVo.IFR;

public final class GenericOperationPerformerHolder implements org.omg.CORBA.portable.Streamable{
    public GenericOperationPerformer value = null;

    public GenericOperationPerformerHolder() {
    }

    public GenericOperationPerformerHolder(GenericOperationPerformer initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = GenericOperationPerformerHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        GenericOperationPerformerHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return GenericOperationPerformerHelper.type();
    }
}
