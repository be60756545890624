/*
 * Holds one GenericLeasedServiceHome reference so it can be passed as an out or inout parameter.
 * _read goes through GenericLeasedServiceHomeHelper.read, which narrows the reference, and _write
 * and _type use the same helper.
 */
package AlroVo.IFR;

public final class GenericLeasedServiceHomeHolder implements org.omg.CORBA.portable.Streamable{
    public GenericLeasedServiceHome value = null;

    public GenericLeasedServiceHomeHolder() {
    }

    public GenericLeasedServiceHomeHolder(GenericLeasedServiceHome initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = GenericLeasedServiceHomeHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        GenericLeasedServiceHomeHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return GenericLeasedServiceHomeHelper.type();
    }
}
