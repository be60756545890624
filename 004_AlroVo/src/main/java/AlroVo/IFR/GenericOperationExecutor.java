package AlroVo.IFR;

/**
 * Defines an operation execution protocol to perform a specific operation by name and parameters passed in a single argument.
 */
public interface GenericOperationExecutor extends org.omg.CORBA.portable.IDLEntity, org.omg.CORBA.Object, GenericOperationExecutorOperations {
}
