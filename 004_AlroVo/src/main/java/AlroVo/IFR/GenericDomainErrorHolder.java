/*
 * Holds one GenericDomainError for out and inout use. Each Streamable method forwards to
 * GenericDomainErrorHelper, and value stays null until a constructor or _read sets it.
 */
package AlroVo.IFR;

public final class GenericDomainErrorHolder implements org.omg.CORBA.portable.Streamable{
    public GenericDomainError value = null;

    public GenericDomainErrorHolder() {
    }

    public GenericDomainErrorHolder(GenericDomainError initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = GenericDomainErrorHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        GenericDomainErrorHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return GenericDomainErrorHelper.type();
    }
}
