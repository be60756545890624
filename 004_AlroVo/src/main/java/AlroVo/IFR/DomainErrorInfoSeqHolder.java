/*
 * Holds an array of DomainErrorInfo so that a whole sequence can travel through an out or inout
 * parameter. Streaming and the type lookup go to DomainErrorInfoSeqHelper, and value is null until
 * it is set or read.
 */
package AlroVo.IFR;

public final class DomainErrorInfoSeqHolder implements org.omg.CORBA.portable.Streamable{
    public DomainErrorInfo[] value = null;

    public DomainErrorInfoSeqHolder() {
    }

    public DomainErrorInfoSeqHolder(DomainErrorInfo[] initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = DomainErrorInfoSeqHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        DomainErrorInfoSeqHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return DomainErrorInfoSeqHelper.type();
    }
}
