/*
 * Joins OperationConductorOperations with OperationPrincipal and the IDLEntity marker.
 */
package AlroVo.IFR;

public interface OperationConductor extends OperationConductorOperations, OperationPrincipal, org.omg.CORBA.portable.IDLEntity
{
}
