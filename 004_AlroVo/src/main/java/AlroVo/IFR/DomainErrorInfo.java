/*
 * Pairs an integer error code with an Any that holds further details of any IDL type.
 */
package AlroVo.IFR;

public final class DomainErrorInfo implements org.omg.CORBA.portable.IDLEntity{
    public DomainErrorInfo() {
    }

    public DomainErrorInfo(int _code,
                           org.omg.CORBA.Any _additional_info) {
        code = _code;
        additional_info = _additional_info;
    }

    public int code;

    public org.omg.CORBA.Any additional_info;
}
