/*
 * Remote object type that joins the ServiceHome contract with GenericServiceHomeOperations.
 */
package AlroVo.IFR;

public interface GenericServiceHome extends org.omg.CORBA.portable.IDLEntity, ServiceHome, GenericServiceHomeOperations {
}
