/*
 * Declares lease_service, which asks for a lease on a named service given a profile, a requested
 * term, a ClientInfo and an Any of initial parameters. It can refuse through six distinct
 * exceptions.
 */
package AlroVo.IFR;

public interface GenericLeasedServiceHomeOperations extends ServiceHomeOperations {
    // Operations
    /**
     * Returns a service lease for the named service.
     */
    ServiceLeasingContract lease_service(String initial_service_name, String service_profile,
                                         int requested_lease_term, ClientInfo client_info, org.omg.CORBA.Any init_params)
            throws UnknownService, ServiceDenied, ServiceNotAvailable, ServiceInitializationFailure, LeaseDenied, GenericDomainError;
}
