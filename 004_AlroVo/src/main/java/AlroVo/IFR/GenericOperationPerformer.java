package AlroVo.IFR;

/**
 * Defines an asynchronous operation interface to provide parameters in a single argument to the specified operation.
 */
public interface GenericOperationPerformer extends org.omg.CORBA.portable.IDLEntity, OperationPerformer, GenericOperationPerformerOperations {
}
