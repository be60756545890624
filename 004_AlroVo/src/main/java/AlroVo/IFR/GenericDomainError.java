/*
 * User exception that carries an integer code and an Any of further detail, the same pair of
 * fields that DomainErrorInfo holds.
 */
package AlroVo.IFR;

public final class GenericDomainError extends org.omg.CORBA.UserException {
    public int code;
    public org.omg.CORBA.Any additional_info;

    public GenericDomainError() {
        super(GenericDomainErrorHelper.id());
    }

    public GenericDomainError(int _code,
                              org.omg.CORBA.Any _additional_info) {
        super(GenericDomainErrorHelper.id());
        code = _code;
        additional_info = _additional_info;
    }

    /**
     * Here the exception message is the helper's id, two spaces, then $reason. code and
     * additional_info are set the same way as in the two-field constructor.
     */
    public GenericDomainError(String $reason,
                              int _code,
                              org.omg.CORBA.Any _additional_info) {
        super(GenericDomainErrorHelper.id() + "  " + $reason);
        code = _code;
        additional_info = _additional_info;
    }
}
