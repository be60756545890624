/*
 * Joins the stateful home's operations with ServiceHome and the IDLEntity marker.
 */
package AlroVo.IFR;

public interface GenericStatefulServiceHome extends GenericStatefulServiceHomeOperations, ServiceHome, org.omg.CORBA.portable.IDLEntity
{
}
