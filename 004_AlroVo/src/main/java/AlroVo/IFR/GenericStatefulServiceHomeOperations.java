/*
 * Declares the stateful home's lookup, which returns a StatefulService and can fail with any of
 * five user exceptions.
 */
package AlroVo.IFR;

public interface GenericStatefulServiceHomeOperations extends ServiceHomeOperations
{
	StatefulService get_stateful_service(String service_name, String service_version, ClientInfo client, org.omg.CORBA.Any init_params) throws UnknownService, ServiceDenied, ServiceNotAvailable, ServiceInitializationFailure, GenericDomainError;
}
