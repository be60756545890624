package AlroVo.IFR;

/**
 * Remote interface of the listener that an asynchronous operation reports its end to.
 */
public interface OperationPrincipal extends OperationPrincipalOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity {
}
