/*
 * Holds one DomainErrorInfo for out and inout parameters. _read replaces value with what
 * DomainErrorInfoHelper reads, and _write and _type pass through the same helper.
 */
package AlroVo.IFR;

public final class DomainErrorInfoHolder implements org.omg.CORBA.portable.Streamable{
    public DomainErrorInfo value = null;

    public DomainErrorInfoHolder() {
    }

    public DomainErrorInfoHolder(DomainErrorInfo initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = DomainErrorInfoHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        DomainErrorInfoHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return DomainErrorInfoHelper.type();
    }
}
