/*
 * Declares no methods of its own; it only merges the Service and Lessor operation sets.
 */
package AlroVo.IFR;

public interface LeasedServiceOperations extends ServiceOperations, LessorOperations
{
}
