package AlroVo.IFR;

/**
 * The operations common to every performer of asynchronous operations.
 */
public interface OperationPerformerOperations {
}
