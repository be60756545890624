/*
 * User exception that reports a refused execution together with a reason string.
 */
package AlroVo.IFR;

public final class ExecutionDenied extends org.omg.CORBA.UserException {
    public String reason;

    public ExecutionDenied() {
        super(ExecutionDeniedHelper.id());
    }

    public ExecutionDenied(String _reason) {
        super(ExecutionDeniedHelper.id());
        reason = _reason;
    }

    /**
     * The exception message becomes the helper's id, two spaces, then $reason. The reason field
     * keeps _reason as a separate value.
     */
    public ExecutionDenied(String $reason, String _reason) {
        super(ExecutionDeniedHelper.id() + "  " + $reason);
        reason = _reason;
    }
}
