package AlroVo.IFR;

/**
 * The operations of a conductor of asynchronous operations, beside those it receives as their principal.
 */
public interface OperationConductorOperations {
}
