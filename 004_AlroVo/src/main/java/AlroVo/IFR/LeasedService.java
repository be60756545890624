/*
 * Combines the leased-service operations with the Service and Lessor reference types.
 */
package AlroVo.IFR;

public interface LeasedService extends LeasedServiceOperations, Service, Lessor
{
}
