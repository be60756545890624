package AlroVo.IFR;

/**
 * Remote interface of a performer of asynchronous operations.
 */
public interface OperationPerformer extends OperationPerformerOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity {
}
