package AlroVo.IFR;

/**
 * Defines an asynchronous operation interface to provide parameters in a single argument to the specified operation.
 */
public interface GenericOperationPerformerOperations extends OperationPerformerOperations {
    // Operations
    /**
     * Starts the specified execution using the specified arguments.<br>
     * The result of the operation is delivered to the listener.
     */
    OperationId start_operation(String operation_name, org.omg.CORBA.Object listener, String execution_id, org.omg.CORBA.Any arguments) throws UnknownOperationName, ExecutionDenied, AlroVo.IFR.GenericDomainError;
}
