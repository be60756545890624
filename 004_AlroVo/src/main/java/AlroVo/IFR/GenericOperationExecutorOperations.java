package AlroVo.IFR;

/**
 * Defines an operation execution protocol to perform a specific operation by name and parameters passed in a single argument.
 */
public interface GenericOperationExecutorOperations {
    // Operations
    /**
     * Invokes the specified operation by name with the specified arguments.<br>
     * The operation returns any result values in an Any.
     */
    org.omg.CORBA.Any execute_operation(String operation_name, org.omg.CORBA.Any arguments) throws UnknownOperationName, ExecutionDenied, AlroVo.IFR.GenericDomainError;
}
