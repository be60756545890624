package AlroVo.IFR;

/**
 * Names one started operation by the execution id that its caller gave to start_operation.
 */
public final class OperationId implements org.omg.CORBA.portable.IDLEntity {
    public String execution_id;

    public OperationId() {
    }

    public OperationId(String _execution_id) {
        execution_id = _execution_id;
    }
}
