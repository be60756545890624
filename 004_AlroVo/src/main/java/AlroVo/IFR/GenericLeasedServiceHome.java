/*
 * Remote object type that joins the ServiceHome contract with the lease_service operation.
 */
package AlroVo.IFR;

public interface GenericLeasedServiceHome extends org.omg.CORBA.portable.IDLEntity, ServiceHome, GenericLeasedServiceHomeOperations {
}
