/*
 * Wraps one ClientInfo so it can be passed as an out or inout argument. _read, _write and _type
 * all forward to ClientInfoHelper, and value stays null until a constructor or _read sets it.
 */
package AlroVo.IFR;

public final class ClientInfoHolder implements org.omg.CORBA.portable.Streamable{
    public ClientInfo value = null;

    public ClientInfoHolder() {
    }

    public ClientInfoHolder(ClientInfo initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = ClientInfoHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        ClientInfoHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return ClientInfoHelper.type();
    }
}
