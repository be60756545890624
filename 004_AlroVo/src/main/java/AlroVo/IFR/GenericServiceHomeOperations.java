/*
 * Declares the generic home's lookup, which returns an untyped CORBA Object that callers narrow to
 * the expected service type.
 */
package AlroVo.IFR;

public interface GenericServiceHomeOperations extends ServiceHomeOperations
{
	org.omg.CORBA.Object get_service(String service_name, String service_version, ClientInfo client, org.omg.CORBA.Any init_params) throws UnknownService, ServiceDenied, ServiceNotAvailable, ServiceInitializationFailure, GenericDomainError;
}
